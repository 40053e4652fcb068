// Stand-in for the embedded ad SDK's missing default log sink: writes to the Android log.
package app.logging;

import android.util.Log;

public class DefaultSink {
    public void write(String message) {
        Log.d("AppBrain", message);
    }
}
