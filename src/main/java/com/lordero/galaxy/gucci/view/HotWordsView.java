/*
 * Lays out hot search words as tappable chips wrapped into horizontal rows, a simple flow layout.
 * setData rebuilds all rows from the list and measures each chip. When the running width would
 * pass the available width, it starts a new row from newHorizontalLinearLayout. Taps report the
 * chip text to the listener set through setOnWordsSelected.
 */
package com.lordero.galaxy.gucci.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.HotWords;
import com.lordero.galaxy.gucci.util.DensityUtils;
import com.lordero.galaxy.gucci.util.DeviceUtils;

import java.util.List;

import org.apache.http.util.TextUtils;

public class HotWordsView extends LinearLayout {
    public HotWordsView(Context context) {
        super(context);
    }

    public HotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnWordsSelected listener;

    public interface OnWordsSelected {
        void onHotWordsSelected(String word);
    }

    public void setOnWordsSelected(OnWordsSelected listener) {
        this.listener = listener;
    }

    public void setData(List<HotWords> hotWordsList) {
        removeAllViews();
        if (hotWordsList == null || hotWordsList.size() == 0) {
            removeAllViews();
            return;
        }
        /**
         * 自适应屏幕宽度
         */
        int[] resolution = DeviceUtils.getScreenResolution(getContext());
        int margin = DensityUtils.dp2px(getContext(), 4);
        int marginHor = DensityUtils.dp2px(getContext(), 10);
        // Available width uses the smaller of the two resolution values. Example: with marginHor
        // 20 px and margin 8 px on a 1080 value, 1080 − 40 − 16 = 1024 px.
        int totalWidth = Math.min(resolution[0], resolution[1]) - marginHor * 2 - margin * 2;
        /**
         * 创建类似flowlayout
         */
        LinearLayout.LayoutParams wordParams = null;
        LinearLayout linearLayout = newHorizontalLinearLayout();
        int linearWidth = 0;
        for (HotWords item : hotWordsList) {
            // Null items and blank keywords make no chip.
            if (item == null || TextUtils.isEmpty(item.getKeywords())) continue;
            TextView wordView = new TextView(getContext());
            wordView.setId(item.hashCode());
            wordView.setText(item.getKeywords());
            wordView.setSingleLine(true);
            wordView.setPadding(margin, margin, margin, margin);
            wordView.setBackgroundResource(R.drawable.btn_hot_word);
            wordView.setOnClickListener(v -> {
                // listener is read on each tap, so a later setOnWordsSelected still takes effect.
                if (listener != null) {
                    listener.onHotWordsSelected(wordView.getText().toString());
                }
            });

            // Zero specs mean unspecified, so the chip reports its natural single-line width
            // before it is attached.
            wordView.measure(0, 0);
            linearWidth += wordView.getMeasuredWidth() + marginHor;

            wordParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wordParams.rightMargin = marginHor;

            // Example with 1024 px: chips of 400 and 500 px plus 20 px margins total 940. A third
            // chip of 200 reaches 1160, so it opens a new row whose width restarts at 220.
            if (linearWidth > totalWidth) {
                addView(linearLayout);
                linearLayout = newHorizontalLinearLayout();
                linearLayout.addView(wordView, wordParams);
                linearWidth = wordView.getMeasuredWidth() + marginHor;
            } else {
                linearLayout.addView(wordView, wordParams);
            }
        }

        // The row being filled is never attached inside the loop, so the last row is added here.
        if (linearLayout.getParent() == null) {
            addView(linearLayout);
        }
    }

    private LinearLayout newHorizontalLinearLayout() {
        LinearLayout row = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        rowParams.setMargins(0, 10, 0, 10);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
