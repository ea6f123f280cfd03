/*
 * Feeds a list of Faq items to a RecyclerView, one dropdown row per item. onCreateViewHolder
 * inflates a row into a FaqViewHolder, and onBindViewHolder fills in the question and answer
 * texts. It also wires the row and its toggle button to ToggleClickListener, which shows or hides
 * the answer. The list is held by reference and is not copied, and the item count is read from it
 * on every call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.models.Faq;

public final class FaqAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List faqs;

    public FaqAdapter(Context context, List list) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(list, "faq");
        this.context = context;
        this.faqs = list;
    }

    @Override
    public final int getItemCount() {
        return this.faqs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FaqViewHolder holder = (FaqViewHolder) viewHolder;
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        // Position i indexes straight into the list, so it has to lie between 0 and size minus 1,
        // as RecyclerView supplies it from getItemCount.
        Object obj = this.faqs.get(i);
        Context context = this.context;
        KotlinIntrinsics.checkNotNullParameter(obj, "faq");
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        holder.questionView.setText(((Faq) obj).getQuestion());
        holder.answerView.setText(((Faq) obj).getAnswers());
        // Fresh listeners are made on every bind, so a recycled holder drops the listeners from
        // its earlier row.
        ToggleClickListener answerListener = new ToggleClickListener(holder, 0);
        holder.itemView.setOnClickListener(answerListener);
        // Both the whole row (action 0) and the arrow button (action 1) lead to the same
        // toggleAnswer call.
        ToggleClickListener toggleListener = new ToggleClickListener(holder, 1);
        holder.toggleButton.setOnClickListener(toggleListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dropdown_item, (ViewGroup) null, false);
        KotlinIntrinsics.checkNotNull(inflate);
        return new FaqViewHolder(inflate);
    }
}
