/*
 * Saves the store to its own file on the pool; any exception is logged and swallowed, which leaves
 * writtenCount unchanged.
 */
package app.util;

public final class WriteTask implements Runnable {
    public final PrefsStore store;

    @Override
    public void run() {
        PrefsStore data = store;
        try {
            PrefsStore.writeToFile(data, data.file);
        } catch (Exception e) {
            Log2.error("Couldn't write to " + data.file, e);
        }
    }

    public WriteTask(PrefsStore store) {
        this.store = store;
    }
}
