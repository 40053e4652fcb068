// Stand-in for the SDK's missing `app.util.LegacyHelper`: the platform helper used
// below API 20 and the type of PlatformHelper.sharedHelper. It adds nothing to PlatformHelperImpl.
package app.util;

public class LegacyHelper extends PlatformHelperImpl {
}
