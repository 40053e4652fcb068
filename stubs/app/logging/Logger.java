// Stand-in for the embedded ad SDK's missing request logger: validate() writes the request to the
// sink before it is sent.
package app.logging;

import app.request.AppInstallRequest;

public final class Logger {
    public final DefaultSink sink;

    public Logger(DefaultSink sink) {
        this.sink = sink;
    }

    public void validate(AppInstallRequest.Builder request) {
        sink.write("request: " + request);
    }
}
