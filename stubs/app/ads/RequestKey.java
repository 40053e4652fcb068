// Stand-in for the embedded ad SDK's missing ad-unit key: an id with its text form, whether it is
// an interstitial id and an optional session id. Equal keys have equal fields (it keys HashMaps).
package app.ads;

import java.io.Serializable;
import java.util.Objects;

public final class RequestKey implements Serializable {
    public final int value;
    public final String idString;
    public final boolean interstitial;
    public final Integer sessionId;

    public RequestKey(int value, String idString, boolean interstitial, Integer sessionId) {
        this.value = value;
        this.idString = idString;
        this.interstitial = interstitial;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey k = (RequestKey) o;
        return value == k.value && interstitial == k.interstitial
                && Objects.equals(idString, k.idString) && Objects.equals(sessionId, k.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, idString, interstitial, sessionId);
    }

    @Override
    public String toString() {
        return idString;
    }
}
