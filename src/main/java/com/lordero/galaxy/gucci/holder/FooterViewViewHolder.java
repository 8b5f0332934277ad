/*
 * A RecyclerView footer holder that shows the list's loading or end-of-list state from an
 * ItemFooter. bindTo first makes the footer span every column in a staggered grid. It then picks
 * one of three states, in priority order: hidden, small spinner, or the card showing either a
 * large spinner or a hint text.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;

public class FooterViewViewHolder extends EasyViewHolder<ItemFooter> {
    TextView footerHint;
    ProgressBar progressBar;
    View top_view_card_view;
    ProgressBar progressBarSmall;

    Context context;

    /**
     * Views are looked up with findViewById rather than ButterKnife, so renaming an id in
     * footer_recycler_view requires changing these lines too.
     */
    public FooterViewViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.footer_recycler_view);
        footerHint = (TextView) itemView.findViewById(R.id.tv_hint);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        progressBarSmall=(ProgressBar) itemView.findViewById(R.id.pb_loading_small);
        top_view_card_view = itemView.findViewById(R.id.top_view_card_view);
        this.context=context;
    }

    @Override
    public void bindTo(ItemFooter item) {
        itemView.setTag(item);

        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only a staggered grid gives StaggeredGridLayoutManager params. With other layout
        // managers the footer keeps its params unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            // Reassigning the params makes the full-span change take effect.
            itemView.setLayoutParams(layoutParams);
        }

       // The hide flag wins over the small-loading flag. When hidden, the small spinner is
       // INVISIBLE and so still keeps its space.
       if(item.hideFooterBean()){
            top_view_card_view.setVisibility(View.GONE);
            progressBarSmall.setVisibility(View.INVISIBLE);
        }else if(item.isShowSmallLoading()){
            top_view_card_view.setVisibility(View.GONE);
            progressBarSmall.setVisibility(View.VISIBLE);
        }else{
            progressBarSmall.setVisibility(View.GONE);
            top_view_card_view.setVisibility(View.VISIBLE);
            // Inside the card, either the large spinner or the hint is shown, never both.
            if (item.showLoading()) {
                footerHint.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                footerHint.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // An empty or null hint leaves the text already in footerHint, so a reused footer
                // shows its earlier or layout-default hint.
                if (!TextUtils.isEmpty(item.getEmptyHint())) {
                    footerHint.setText(item.getEmptyHint());
                }
            }
        }

    }
}
