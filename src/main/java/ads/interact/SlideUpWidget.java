/*
 * Builds one of three slide-up hint views, pins it to the bottom center of a FrameLayout parent
 * and routes start and stop to it. The four-argument constructor builds a ClickSlideUpView for any
 * type other than 1 and a full-size ClickSlideUpView2 for type 1. The six-argument constructor
 * builds a ClickSlideUpShakeView with an embedded ShakeClickView and fixes type at 2. Only types 0
 * and 1 drive the view's own b() and c() on start and stop. Every other type uses
 * MultiTypeHolder's start and stop, including a ClickSlideUpView built with type 2 or higher.
 */
package ads.interact;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.widget.ClickSlideUpShakeView;
import com.bytedance.sdk.component.adexpress.widget.ClickSlideUpView;
import com.bytedance.sdk.component.adexpress.widget.ClickSlideUpView2;
import com.bytedance.sdk.component.adexpress.widget.ShakeClickView;
import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

import lookup.ResourceFinder;

import app.template.TemplateUtils;

import app.media.MediaHolder;

import config.ViewConfig;

import app.core.MultiTypeHolder;

public final class SlideUpWidget extends MultiTypeHolder {
    /**
     * Decides which start and stop path runs; it is set once in each constructor.
     */
    public final int type;

    public SlideUpWidget(Context context, DynamicBaseWidget dynamicBaseWidget, ViewConfig viewConfig, int type) {
        super(context, dynamicBaseWidget, viewConfig, 15);
        this.type = type;
        // Any value other than 1 takes this branch, negative numbers included.
        if (type != 1) {
            // The cast requires cache to already hold a Context when the superclass constructor
            // returns.
            Context widgetContext = (Context) this.cache;
            ClickSlideUpView clickSlideUpView = new ClickSlideUpView(widgetContext);
            // These fields are filled in directly before any use; l ends up holding the button
            // TextView found in the inflated layout.
            clickSlideUpView.n = new AnimatorSet();
            // With a non-null root, View.inflate attaches the layout to clickSlideUpView and
            // returns that root.
            clickSlideUpView.m = View.inflate(widgetContext, ResourceFinder.getIdentifier(widgetContext, "tt_dynamic_click_slideup", "layout"), clickSlideUpView);
            clickSlideUpView.l = (TextView) clickSlideUpView.findViewById(ResourceFinder.getIdentifier(widgetContext, "tt_tv_but_text", "id"));
            this.view = clickSlideUpView;
            // The width fills the parent (-1 is MATCH_PARENT) and the height is 50 dp converted to
            // pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, (int) TemplateUtils.dpToPx((Context) this.cache, 50.0f));
            // 81 is Gravity.BOTTOM combined with Gravity.CENTER_HORIZONTAL.
            layoutParams.gravity = 81;
            // bottomOffset is read as dp; unlike the shake variant, zero is used as given, so the
            // strip sits flush with the bottom.
            layoutParams.bottomMargin = (int) TemplateUtils.dpToPx((Context) this.cache, viewConfig.style.bottomOffset);
            ((SlideUpView) this.view).setLayoutParams(layoutParams);
            ((SlideUpView) this.view).setSlideText(((ViewConfig) this.source).style.text);
            SlideUpView slideUpView = (SlideUpView) this.view;
            // Always true here because the view was just built as a ClickSlideUpView; the button
            // gets getButtonText() while the slide label gets style.text.
            if (slideUpView instanceof ClickSlideUpView) {
                ((ClickSlideUpView) slideUpView).setButtonText(((ViewConfig) this.source).getButtonText());
            }
        } else {
            Context widgetContext = (Context) this.cache;
            ClickSlideUpView2 clickSlideUpView2 = new ClickSlideUpView2(widgetContext);
            clickSlideUpView2.p = new AnimatorSet();
            // The return value of inflate is dropped; the children are looked up afterwards on
            // clickSlideUpView2 itself.
            View.inflate(widgetContext, ResourceFinder.getIdentifier(widgetContext, "tt_dynamic_click_slideup2", "layout"), clickSlideUpView2);
            // Three arrow ImageViews are fetched by id from the inflated layout and kept in m, n
            // and o.
            clickSlideUpView2.m = (ImageView) clickSlideUpView2.findViewById(ResourceFinder.getIdentifier(widgetContext, "tt_iv_up1", "id"));
            clickSlideUpView2.n = (ImageView) clickSlideUpView2.findViewById(ResourceFinder.getIdentifier(widgetContext, "tt_iv_up2", "id"));
            clickSlideUpView2.o = (ImageView) clickSlideUpView2.findViewById(ResourceFinder.getIdentifier(widgetContext, "tt_iv_up3", "id"));
            clickSlideUpView2.l = (TextView) clickSlideUpView2.findViewById(ResourceFinder.getIdentifier(widgetContext, "tt_tv_but_text", "id"));
            this.view = clickSlideUpView2;
            // Matches the parent in both directions and sets no bottom margin, so
            // style.bottomOffset has no effect for type 1.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
            layoutParams2.gravity = 81;
            ((SlideUpView) this.view).setLayoutParams(layoutParams2);
            SlideUpView slideUpView2 = (SlideUpView) this.view;
            // In this variant style.text becomes the button text, and no slide text is set.
            if (slideUpView2 instanceof ClickSlideUpView2) {
                ((ClickSlideUpView2) slideUpView2).setButtonText(((ViewConfig) this.source).style.text);
            }
        }
    }

    /**
     * The three shake values go straight to the ShakeClickView; type is fixed at 2, so start and
     * stop always defer to the superclass.
     */
    public SlideUpWidget(Context context, DynamicBaseWidget dynamicBaseWidget, ViewConfig viewConfig, int firstShakeValue, int secondShakeValue, int thirdShakeValue) {
        super(context, dynamicBaseWidget, viewConfig, 15);
        this.type = 2;
        // cache, source and delegate are set explicitly so that the casts below read the context,
        // config and widget passed in here.
        this.cache = context;
        this.source = viewConfig;
        this.delegate = dynamicBaseWidget;
        Context widgetContext = (Context) this.cache;
        ClickSlideUpShakeView clickSlideUpShakeView = new ClickSlideUpShakeView(widgetContext);
        // The ShakeClickView is stored in l and added as a child in one step, so getShakeView()
        // below can return it.
        clickSlideUpShakeView.addView(clickSlideUpShakeView.l = new ShakeClickView(widgetContext, ResourceFinder.getIdentifier(widgetContext, "tt_dynamic_hand_shake", "layout"), firstShakeValue, secondShakeValue, thirdShakeValue));
        // Wrap-content size; rule 14 is CENTER_HORIZONTAL and rule 12 is ALIGN_PARENT_BOTTOM.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams4.addRule(14);
        layoutParams4.addRule(12);
        clickSlideUpShakeView.l.setLayoutParams(layoutParams4);
        this.view = clickSlideUpShakeView;
        // The area is 300 dp tall and as wide as the parent.
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(-1, (int) TemplateUtils.dpToPx((Context) this.cache, 300.0f));
        layoutParams5.gravity = 81;
        int bottomOffset = viewConfig.style.bottomOffset;
        // A bottomOffset of 0 or below falls back to 120 dp; for example, 30 gives a 30 dp margin
        // and 0 gives a 120 dp margin.
        layoutParams5.bottomMargin = (int) TemplateUtils.dpToPx((Context) this.cache, bottomOffset > 0 ? bottomOffset : 120.0f);
        ((SlideUpView) this.view).setLayoutParams(layoutParams5);
        ((SlideUpView) this.view).setClipChildren(false);
        ((SlideUpView) this.view).setSlideText(((ViewConfig) this.source).style.text);
        // Clip children is turned off above, so the shake view can draw outside this area; the
        // shake text is cleared with null.
        SlideUpView slideUpView3 = (SlideUpView) this.view;
        if (slideUpView3 instanceof ClickSlideUpShakeView) {
            ClickSlideUpShakeView clickSlideUpShakeView2 = (ClickSlideUpShakeView) slideUpView3;
            clickSlideUpShakeView2.setShakeText(null);
            ShakeClickView shakeView = ((ClickSlideUpShakeView) ((SlideUpView) this.view)).getShakeView();
            // Guarded against null; when the view exists, clicks go to the widget's dynamic click
            // listener, cast to View.OnClickListener.
            if (shakeView != null) {
                shakeView.setOnShakeViewListener(new MediaHolder(this, shakeView, 24, 0));
                shakeView.setOnClickListener((View.OnClickListener) ((DynamicBaseWidget) this.delegate).getDynamicClickListener());
            }
        }
    }

    /**
     * Left empty because both constructors build the view completely.
     */
    @Override
    public final void setupView() {
    }

    @Override
    public final void start() {
        // Cases 0 and 1 both call b() on the view; every other type runs MultiTypeHolder's start.
        switch (this.type) {
            case 0:
                ((SlideUpView) this.view).b();
                return;
            case 1:
                ((SlideUpView) this.view).b();
                return;
            default:
                super.start();
                return;
        }
    }

    @Override
    public final void stop() {
        // Mirrors start(): types 0 and 1 call c() on the view, and others use the superclass stop.
        switch (this.type) {
            case 0:
                ((SlideUpView) this.view).c();
                return;
            case 1:
                ((SlideUpView) this.view).c();
                return;
            default:
                super.stop();
                return;
        }
    }
}
