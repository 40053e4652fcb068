// Stand-in for the embedded ad SDK's missing request-options factory, which RequestBuilder asks for
// the options of each request. RequestOptions has no known fields, so every request gets the
// default options.
package app.internal;

import model.RequestOptions;

import java.util.List;

public final class RequestOptionsFactory {
    public boolean enabled;

    public RequestOptions create(List pending, boolean flag) {
        return RequestOptions.DEFAULT_INSTANCE;
    }
}
