// Stand-in for the SDK's missing `app.util.LollipopHelper`: the platform helper used
// from API 20 to 25. It adds nothing to LegacyHelper.
package app.util;

public class LollipopHelper extends LegacyHelper {
}
