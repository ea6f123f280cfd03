/*
 * Shows FaqItem question and answer pairs in a RecyclerView, one row per list element, each
 * inflated from dropdown_item. onCreateViewHolder inflates a row and wraps it in FaqViewHolder,
 * which looks up the question, answer and arrow views once. onBindViewHolder copies the item's
 * texts into those views and attaches fresh click handlers built around the holder. toggleAnswer
 * flips the answer between shown and gone and swaps the arrow icon to match.
 */
package app.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.FaqItem;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FaqItem> faqs;

    public FaqAdapter(Context context, List<FaqItem> faqs) {
        // Only the list is null-checked; the context is stored unchecked and is later used for
        // inflation.
        Intrinsics.checkNotNullParameter(faqs, "faq");
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        // The list is kept as the same reference passed in, so the count follows later changes to
        // it.
        return faqs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        FaqViewHolder doSomethingHere = (FaqViewHolder) holder;
        Intrinsics.checkNotNullParameter(doSomethingHere, "holder");
        FaqItem faqDetails = faqs.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(faqDetails, "faq");
        Intrinsics.checkNotNullParameter(context, "context");
        doSomethingHere.questionView.setText(faqDetails.question);
        doSomethingHere.answerView.setText(faqDetails.answer);

        // Holders are recycled, so each bind installs new listeners that replace those left from
        // the previous position.
        doSomethingHere.itemView.setOnClickListener(new ClickRouter(doSomethingHere,0));
        doSomethingHere.dropDownButton.setOnClickListener(new ControlClickHandler(doSomethingHere,0));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With a null root the row is created detached, and the layout_ attributes on the XML root
        // element are not applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.dropdown_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return new FaqViewHolder(view);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final ImageButton dropDownButton;
        public final TextView answerView;
        public final TextView questionView;

        public FaqViewHolder(View view) {
            super(view);
            this.questionView = view.findViewById(R.id.questions);
            TextView answerText = view.findViewById(R.id.answers);
            Intrinsics.checkNotNullExpressionValue(answerText, "itemView.answers");
            this.answerView = answerText;
            ImageButton bhaiViewId = view.findViewById(R.id.img_drop_down);
            this.dropDownButton = bhaiViewId;
            LinearLayout barovaoVantar = view.findViewById(R.id.lin_lay);
        }

        public final void toggleAnswer() {
            ImageButton button;
            int imageRes;
            // 8 is the value of View.GONE, so a hidden answer is shown and the arrow points up.
            if (this.answerView.getVisibility() == 8) {
                this.answerView.setVisibility(View.VISIBLE);
                button = this.dropDownButton;
                imageRes = R.drawable.ic_arrow_up;
            } else {
                // Any other visibility, such as INVISIBLE, leaves both the answer and the icon
                // unchanged.
                if (this.answerView.getVisibility() != View.VISIBLE)
                    return;
                this.answerView.setVisibility(View.GONE);
                button = this.dropDownButton;
                imageRes = R.drawable.ic_arrow;
            }
            button.setImageResource(imageRes);
        }

    }
}
