/*
 * Looks up an installed package's versionCode, with an extra signer check for the Play Store
 * package; the sign of the result carries the outcome.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.internal.ads.d8;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PackageVersions {
    /**
     * The list is unmodifiable, so add or remove on it throws UnsupportedOperationException.
     */
    public static final List<String> TRUSTED_PREFIXES = Collections
            .unmodifiableList(Arrays.asList("com.example.alpha.", "com.example.beta.", "com.example.gamma.",
                    "com.example.delta."));
    private static final String EXPECTED_SIGNATURE_HASH = "zen2II1nK1Sx2swLcCn16w";

    // Gets the versionCode for a package, or -1 if it is not installed or cannot be
    // determined. If the package is the play store, a negative value is returned
    // if the signature is incorrect.
    public static int getVersionCode(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Signer data is requested only for the Play Store; other packages are fetched with
            // flags 0.
            boolean playStore = packageName.equals("com.android.vending");
            int flags = 0;
            if (playStore) {
                // API 28 replaced GET_SIGNATURES with GET_SIGNING_CERTIFICATES, which fills
                // signingInfo instead of signatures.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flags |= PackageManager.GET_SIGNING_CERTIFICATES;
                } else {
                    flags |= PackageManager.GET_SIGNATURES;
                }
            }
            packageInfo = MarketLookup.getPackageManager().getPackageInfo(packageName, flags);
            if (playStore) {
                Signature[] signatures;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // With several signers the current APK signers are checked; with a single
                    // signer its full certificate history is checked, so any certificate in the
                    // rotation lineage can match.
                    if (packageInfo.signingInfo.hasMultipleSigners()) {
                        signatures = packageInfo.signingInfo.getApkContentsSigners();
                    } else {
                        signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    signatures = packageInfo.signatures;
                }
                boolean found = false;
                for (Signature signature : signatures) {
                    // Each certificate's bytes go through d8.hash128 and are compared as unpadded,
                    // single-line, URL-safe Base64.
                    if (EXPECTED_SIGNATURE_HASH.equals(Base64.encodeToString(d8.hash128(signature.toByteArray()),
                            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // No match yields the negated versionCode, so 8000 becomes -8000, while a
                    // versionCode of 1 gives -1, the same as a missing package.
                    return -packageInfo.versionCode;
                }
            }
        } catch (Throwable e) {
            // Any failure, including NameNotFoundException or null signing info, ends as -1.
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }
}
