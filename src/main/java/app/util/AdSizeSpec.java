/*
 * Turns an ad request into a size type with dimensions: zzd gives type 3, zzi gives 2, zzh gives
 * 0, and otherwise type 1 takes width zzf and height zzc.
 */
package app.util;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdSizeSpec {
  public final int adSizeType;
  public final int width;
  public final int height;

  /**
   * Earlier checks win, so a request with both zzd and zzi set yields type 3.
   */
  public static AdSizeSpec fromAdRequest(zzq adRequest) {
    if (adRequest.zzd) {
      return new AdSizeSpec(3, 0, 0);
    } else if (adRequest.zzi) {
      return new AdSizeSpec(2, 0, 0);
    } else if (adRequest.zzh) {
      return new AdSizeSpec(0, 0, 0);
    } else {
      return new AdSizeSpec(1, adRequest.zzf, adRequest.zzc);
    }
  }

  public AdSizeSpec(int adSizeType, int width, int height) {
    this.adSizeType = adSizeType;
    this.width = width;
    this.height = height;
  }

  public final boolean isFullWidth() {
    return adSizeType == 3;
  }
}
