// Stand-in for the install-referrer library's abstract client, the declared type
// InstallReferrerFetcher keeps its ReferrerClient in. Type only.
package app.referrer;

/**
 * Declares none of the library's abstract methods (startConnection, getInstallReferrer and the
 * rest); it serves only as a type.
 */
public abstract class InstallReferrerClient {
}
