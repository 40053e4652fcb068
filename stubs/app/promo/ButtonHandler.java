// Stand-in for the embedded ad SDK's missing button-handler interface (also imported as
// api.ButtonHandler, ui.ButtonHandler and offers.ButtonHandler): styles or wires a button.
package app.promo;

import android.content.Context;
import android.widget.Button;

public interface ButtonHandler {
    void applyStyle(Context context, Button button);
}
