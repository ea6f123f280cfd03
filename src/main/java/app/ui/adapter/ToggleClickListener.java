/*
 * Handles clicks on a FAQ row or its arrow button by toggling the answer on the holder it was made
 * for.
 */
package app.ui.adapter;

import android.view.View;

import intrinsics.KotlinIntrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final FaqViewHolder holder;

    public ToggleClickListener(FaqViewHolder faqViewHolder, int i) {
        this.action = i;
        this.holder = faqViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FaqViewHolder faqViewHolder = this.holder;
        // The action code only picks a branch, and both branches do the same thing, so action 0
        // and 1 have the same effect.
        switch (i){
            case 0:
                KotlinIntrinsics.checkNotNullParameter(faqViewHolder, "this$0");
                faqViewHolder.toggleAnswer();
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter(faqViewHolder, "this$0");
                faqViewHolder.toggleAnswer();
                break;
        }
    }
}
