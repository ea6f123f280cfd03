package ads.app.pdf.mediation_ads_manager;

/**
 * An ad placement: the string resource id of its ad unit. One unit id serves every network the
 * placement is loaded from, AdMob is tried first, and native ads take any media aspect ratio with
 * the AdChoices icon at the top right.
 */
public interface ADUnitType {
    Integer getAdUnitID();

    void setAdUnitID(Integer num);

    default Integer getAdUnitIDAM() {
        return getAdUnitID();
    }

    default Integer getAdUnitIDFB() {
        return getAdUnitID();
    }

    default AdsPriority getPriority() {
        return AdsPriority.ADMOB;
    }

    // NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
    default int getMediaAspectRatio() {
        return 1;
    }

    // NativeAdOptions.ADCHOICES_TOP_RIGHT
    default int getAdChoicesPlacement() {
        return 1;
    }
}
