// Stand-in for the embedded ad SDK's missing lazy value: the supplier runs once, on the first
// get(), and later calls return the same value.
package app.util;

public final class Lazy {
    public final Supplier supplier;
    public volatile boolean computed;
    public Object value;

    public Lazy(Supplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = supplier.get();
                    computed = true;
                }
            }
        }
        return value;
    }
}
