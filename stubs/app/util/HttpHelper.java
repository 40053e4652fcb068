// Stand-in for the embedded ad SDK's missing HTTP helper: request() fetches a URL with
// HttpURLConnection, a GET when body is null, otherwise a POST of body, and returns the status
// and the reply body. What the SDK's boolean argument selects is not known; it is not used.
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpHelper {
    public static final HttpHelper INSTANCE = new HttpHelper();

    public static final class Response {
        public final int status;
        public final byte[] body;

        public Response(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public static Response request(String url, boolean flag, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-protobuf");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return new Response(status, bytes.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
