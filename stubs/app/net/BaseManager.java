// Stand-in for the embedded ad SDK's missing server client base. A subclass wraps a message into an
// AppInstallRequest named by the action ("ev", "ai"); call() posts that request to each server URL
// of its UrlList in turn, the action appended, and returns the first successful reply's body (null
// when empty).
package app.net;

import app.proto.ProtoMessage;
import app.request.AppInstallRequest;
import app.util.HttpHelper;
import app.util.UrlList;

import java.io.IOException;

public abstract class BaseManager {
    public final UrlList urls;

    public BaseManager(UrlList urls) {
        this.urls = urls;
    }

    public abstract AppInstallRequest.Builder buildAppInstallRequest(ProtoMessage message, String action);

    public byte[] call(ProtoMessage message, String action) throws IOException {
        byte[] request = buildAppInstallRequest(message, action).build().toByteArray();
        IOException failure = new IOException("No server URL");
        for (String url : urls.getUrls()) {
            try {
                HttpHelper.Response response = HttpHelper.request(url + action, false, request);
                if (response.status / 100 == 2) {
                    return response.body.length == 0 ? null : response.body;
                }
                failure = new IOException("Http " + response.status + " from " + url);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
