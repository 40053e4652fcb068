/*
 * Copies the ad at index i out of the parallel per-ad lists of an AdInfo into final fields. The
 * ad's cross flag and token are shared by every index. Lists that may be shorter than the ad count
 * fall back to 0, null or a default style.
 */
package app.internal;

import ads.AdStyle;
import app.model.AdInfo;
import proto.FloatList;
import proto.IntList;

/**
 * Data of the ad at one index of an ad list.
 */
public final class AdData {

    public final int count;
    public final boolean flag;
    public final String token;
    public final String style;
    public final String extra;
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String clickUrl;
    public final String packageName;
    public final String category;

    public AdData(AdInfo ad, int i) {
        // Titles through categories are read with get(i) and no size check, so each of these lists
        // must hold an entry at i.
        this.title = (String) ad.titles.get(i);
        this.description = (String) ad.descriptions.get(i);
        this.iconUrl = (String) ad.iconUrls.get(i);
        this.clickUrl = (String) ad.clickUrls.get(i);
        this.packageName = (String) ad.packageNames_.get(i);
        this.category = (String) ad.categories.get(i);
        // Ads past the end of the screenshot list get a count of 0. The cast to IntList reads the
        // entry as an int through getInt.
        this.count = ad.screenshotCounts.size() > i ? ((IntList) ad.screenshotCounts).getInt(i) : 0;
        this.flag = ad.cross;
        this.token = ad.token_;
        // An empty styles list gives the default style's text. A non-empty list must hold an entry
        // at i.
        this.style = (ad.styles.size() == 0 ? AdStyle.defaultInstance : (AdStyle) ad.styles.get(i)).text;
        // Ads past the end of the extras list get a null extra.
        this.extra = ad.extras.size() > i ? (String) ad.extras.get(i) : null;
        if (ad.ratings.size() > i) {
            FloatList ratings = (FloatList) ad.ratings;
            // The index is checked before the backing values array is read directly.
            ratings.checkIndex(i);
            float rating = ratings.values[i];
        }
        if (ad.shortKeys.size() > i) {
            String shortKey = (String) ad.shortKeys.get(i);
        }
        if (ad.keywords.size() > i) {
            String keywords = (String) ad.keywords.get(i);
        }
    }
}
