/*
 * Static helpers together with shared instances that implement three ads-library interfaces. The
 * helpers decode byte arrays by repeating-key XOR, read typed values from a Bundle and write
 * values into one, and add non-empty setting values to a list. They also map a type number to a
 * corner style and add up ancestor elevation for an elevated drawable.
 */
package app.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.e72;
import com.google.android.gms.internal.ads.go0;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.hs0;
import com.google.android.gms.internal.ads.ju1;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.u72;
import com.google.android.gms.internal.ads.xc0;
import com.google.android.gms.internal.ads.z52;

import corner.CornerStyle;
import elevation.ElevationOverlay;
import shape.CutCorner;
import shape.ElevatedShapeDrawable;
import shape.RoundCorner;
import view.ViewHelper;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class Helpers implements go0, ju1, z52 {
    public Helpers() {
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public Helpers(int i) {
    }

    public static final gr DEFAULT_FUNCTION = new gr(1);
    /**
     * decode turns each byte into exactly one char, so decoded text has the array's length.
     */
    public static final byte[] ENCODED_SHORT = {2, 61};
    public static final Helpers INSTANCE = new Helpers();
    public static final xc0 DEFAULT_CONVERTER = new xc0(1);
    public static final hs0 DEFAULT_LISTENER = new hs0(1);
    public static final Helpers VALUE_INSTANCE = new Helpers();
    public static final byte[] ENCODED_MEDIUM = {34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31, 45, 1, 21, 12, 28, 111, 57, 30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19};
    public static final Helpers KEY_INSTANCE = new Helpers();
    public static final byte[] ENCODED_LONG = {34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45, 28, 79, 26, 10, 42, 94, 52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49, 50, 2, 50, 45, 37};
    public static final Helpers OVERLAY_INSTANCE = new Helpers();

    @Override
    public Object zza_3() {

        // The -1 is returned boxed as an Integer.
        return -1;
    }

    /**
     * XORs each byte with the repeating key "AppBrain".
     */
    public static String decode(byte[] bArr) {
        // Capacity equals the input length because each byte yields one char.
        StringBuilder sb = new StringBuilder(bArr.length);
        int i = 0;
        for (int i3 = 0; i3 < bArr.length; i3++) {
            // The key position i runs apart from the array position i3. It wraps back to 0 after
            // the eighth key char, so byte 9 is XORed with key char 1.
            sb.append((char) (bArr[i3] ^ "AppBrain".charAt(i)));
            i++;
            i %= "AppBrain".length();
        }
        return sb.toString();
    }

    @Override
    public Object a(d8 params) throws GeneralSecurityException {
        e72 keyParams = (e72) params;

        // params must be an e72, or the cast throws ClassCastException. A new u72 is returned
        // whatever the key parameters hold.
        return new u72();
    }

    /**
     * obj must be a zzo, or the cast throws ClassCastException.
     */
    @Override
    public void zza(Object obj) {
        ((zzo) obj).zzby();
    }

    /**
     * A missing key or a stored null gives defaultValue. A value whose class is type or a subtype
     * of it is returned unchanged. Any other value throws IllegalStateException naming the key and
     * both class names. For example, a stored Integer is returned for type Number but throws for
     * type String.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Doubles and Longs keep their type under "value". Everything else, Integers included, is
     * stored as its toString() text, and a null value throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static void addIfNotEmpty(ArrayList list, nl setting) {
        String value = (String) setting.d();
        // TextUtils.isEmpty is true for both null and "", so neither is added.
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * Only type 1 gives a CutCorner. Type 0 and every other number give a RoundCorner.
     */
    public static CornerStyle createCorner(int type) {
        if (type != 0) {
            if (type != 1) {
                return new RoundCorner();
            }
            return new CutCorner();
        }
        return new RoundCorner();
    }

    /**
     * Sums the elevation of all parent views and stores it in the drawable's state
     * when its elevation overlay is enabled.
     */
    public static void setParentElevation(View view, ElevatedShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.state.overlay;
        // Without an overlay, or with it disabled, the stored parent elevation is left unchanged.
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // The walk climbs ancestors until the parent is no longer a View, which happens at the
            // top of the hierarchy.
            for (; parent instanceof View; parent = parent.getParent()) {
                elevation += ViewHelper.getElevation((View) parent);
            }
            ElevatedShapeDrawable.State state = drawable.state;
            // updateElevation runs only when the summed value differs from the stored one. This
            // avoids a redraw when nothing changed.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateElevation();
            }
        }
    }
}
