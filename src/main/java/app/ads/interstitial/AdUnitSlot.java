/*
 * Maps each ad placement to the string resource that holds its ad unit ID, and exposes that ID
 * through the ADUnitType getter and setter.
 */
package app.ads.interstitial;

import ads.app.pdf.mediation_ads_manager.ADUnitType;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public enum AdUnitSlot implements ADUnitType {
    SPLASH_INTER_AD(Integer.valueOf(R.string.splash_inter_ad_id)),
    OPEN_music_INTER_AD(Integer.valueOf(R.string.open_music_inter_ad_id)),
    HOME_NATIVE_AD(Integer.valueOf(R.string.home_native_ad_id)),
    MEDIA_NATIVE_AD(Integer.valueOf(R.string.media_native_ad_id));

    /**
     * Enum constants are singletons, so setAdUnitID changes the ID for every caller that uses that
     * slot.
     */
    public Integer adUnitId;

    AdUnitSlot(Integer num) {
        this.adUnitId = num;
    }

    @Override
    public final Integer getAdUnitID() {
        return this.adUnitId;
    }

    @Override
    public final void setAdUnitID(Integer num) {
        this.adUnitId = num;
    }
}
