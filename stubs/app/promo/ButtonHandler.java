// Stand-in for the embedded ad SDK's missing button-handler interface: styles or wires a button.
package app.promo;

import android.content.Context;
import android.widget.Button;

public interface ButtonHandler {
    void applyStyle(Context context, Button button);
}
