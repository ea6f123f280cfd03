/*
 * Finds the question, answer and arrow views of one FAQ row, and flips the answer between shown
 * and hidden while swapping the arrow icon.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final TextView answerView;
    public final TextView questionView;
    public final ImageButton toggleButton;

    public FaqViewHolder(View view) {
        super(view);
        View findViewById2 = view.findViewById(R.id.questions);
        this.questionView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.answers);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.answerView =  (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.img_drop_down);
        this.toggleButton = (ImageButton) findViewById4;
        View findViewById = view.findViewById(R.id.lin_lay);
        LinearLayout linearLayout = (LinearLayout) findViewById;
    }

    /**
     * Only the two states VISIBLE and GONE are handled. An answer that is INVISIBLE (4) is left as
     * it is, and its icon is left too.
     */
    public final void toggleAnswer() {
        View view = this.answerView;
        int visibility = view.getVisibility();
        ImageButton imageButton = this.toggleButton;
        // 8 is View.GONE. A hidden answer is made VISIBLE (0), and the arrow then points up.
        if (visibility == 8) {
            view.setVisibility(0);
            imageButton.setImageResource(R.drawable.ic_arrow_up);
        } else if (view.getVisibility() == 0) {
            // A visible answer is collapsed to GONE, and the down arrow icon is put back.
            view.setVisibility(8);
            imageButton.setImageResource(R.drawable.ic_arrow);
        }
    }
}
