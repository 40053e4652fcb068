// Stand-in for the embedded ad SDK's missing banner listener interface.
package ads;

public interface BannerListener {
    void onDestroy();

    void onVisibilityChanged(boolean visible);
}
