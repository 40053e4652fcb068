// Stand-in for the embedded ad SDK's missing URL-fetch listener: a Callback that UrlFetcher hands
// the fetch result (a UrlFetcher.FetchResult, with a null body on failure).
package app.util;

public interface FetchListener extends Callback {
}
