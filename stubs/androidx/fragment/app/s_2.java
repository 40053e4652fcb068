// Stand-in for the install-referrer library's abstract client (`androidx.fragment.app.s_2`),
// the declared type InstallReferrerFetcher keeps its ReferrerClient in. Type only.
package androidx.fragment.app;

public abstract class s_2 {
}
