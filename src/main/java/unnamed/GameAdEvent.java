/*
 * An event posted on the default EventBus. BannerClickListener sends it with splashAd set to true.
 */
package unnamed;

public class GameAdEvent {
    public final boolean splashAd;

    public GameAdEvent(boolean splashAd) {
        this.splashAd = splashAd;
    }

    public boolean isSplashAd() {
        return splashAd;
    }
}
