// Stand-in for the SDK's missing `app.util.TimedValueSource`: the supplier a TimedValue
// refreshes from. Type only (no TimedValue is ever built with one).
package app.util;

public interface TimedValueSource extends Supplier {
}
