/*
 * Supplies six shared function objects, one for each classId from 0 to 5. Each takes a
 * MaxNativeAdView and returns zc.j_2.a. Every classId takes the same path: b casts its argument
 * and hands it to onAdViewBound, which passes the view with the label "it" to h8.d0_2.f. The
 * instances therefore differ only in their classId.
 */
package app.activity;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AdViewLambda extends id.j_2 implements hd.l_2 {
    /**
     * These are six prebuilt instances with classId 0 to 5, and the code below does nothing
     * different for any of them.
     */
    public static final AdViewLambda INSTANCE_0 = new AdViewLambda(0);
    public static final AdViewLambda INSTANCE_1 = new AdViewLambda(1);
    public static final AdViewLambda INSTANCE_2 = new AdViewLambda(2);
    public static final AdViewLambda INSTANCE_3 = new AdViewLambda(3);
    public static final AdViewLambda INSTANCE_4 = new AdViewLambda(4);
    public static final AdViewLambda INSTANCE_5 = new AdViewLambda(5);
    public final int classId;

    public AdViewLambda(int i) {
        super(1);
        this.classId = i;
    }

    public final void onAdViewBound(MaxNativeAdView maxNativeAdView) {
        switch (this.classId) {
            case 0:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
            case 1:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
            case 2:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
            case 3:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
            case 4:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
            default:
                h8.d0_2.f(maxNativeAdView, "it");
                return;
        }
    }

    /**
     * An argument that is not a MaxNativeAdView fails the cast with a ClassCastException before
     * onAdViewBound runs.
     */
    @Override // hd.l_2
    public final Object b(Object obj) {
        switch (this.classId) {
            case 0:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
            case 1:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
            case 2:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
            case 3:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
            case 4:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
            default:
                onAdViewBound((MaxNativeAdView) obj);
                return zc.j_2.a;
        }
    }
}
