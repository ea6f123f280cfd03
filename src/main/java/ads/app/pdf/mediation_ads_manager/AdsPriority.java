package ads.app.pdf.mediation_ads_manager;

/**
 * Which ad network a placement loads from: one only, or one first and the other on failure.
 */
public enum AdsPriority {
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB
}
