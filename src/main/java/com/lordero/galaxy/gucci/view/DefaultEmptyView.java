/*
 * Placeholder that inflates a shared layout and switches its spinner, hint text and icon to match
 * the page state. setEmptyViewType sends LOADING to onLoading and the other three states to
 * onLoaded with a message. NO_DATA then applies the text and icon given beforehand through the two
 * setters.
 */
package com.lordero.galaxy.gucci.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordero.galaxy.gucci.R;

/**
 * 空页面 和重新加载页面
 */
public class DefaultEmptyView extends BaseEmptyView {
	// 顶部站位布局
	private View topEmptyView;
	// 网络错误时点击刷新
	View.OnClickListener refreshListener = v -> {
		// The listener is read at click time, so it can be set after construction. Clicks are
		// forwarded in every state, loading included.
		if (emptyViewListener != null) {
			emptyViewListener.OnErrorRefresh();
		}
	};
	private View pb_loading;// 加载中图标
	private TextView tv_empty_hint_middle_1;// 提示文字1
	private ImageView emptyImageView; // 用来表示Nomal没有数据时候的图标

	/**
	 * Stays 0 until set. Set it before showing NO_DATA, because the hint text is set from this id.
	 */
	private int emptyTextViewResourceId; // 没有数据时的提示文字资源
	private int noDataImageDrawableId = R.mipmap.common_blank_view; // 没有数据时的图标

	public DefaultEmptyView(Context context) {
		super(context);
		init(context);
	}

	public DefaultEmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DefaultEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 设置没有数据时候的图标
	 * 
	 * @param emptyImageViewDrawableId
	 */
	public void setNoDataImageDrawableId(int emptyImageViewDrawableId) {
		// Kept for the NO_DATA state; the other non-loading states show the default blank icon.
		noDataImageDrawableId = emptyImageViewDrawableId;
		emptyImageView.setImageResource(emptyImageViewDrawableId);
	}

	/**
	 * 设置没有数据时候的提示文字
	 * 
	 * @param textViewResourceId
	 */
	public void setEmptyTextViewResourceId(int textViewResourceId) {
		emptyTextViewResourceId = textViewResourceId;
	}

	/**
	 * 隐藏空页面的显示图标
	 */
	public void hideEmptyImageView() {
		// Lasts only until the next non-loading state, because onLoaded makes the icon visible
		// again.
		handleEmptyImageView(false);
	}

	/**
	 * 设置图标的显示
	 * 
	 * @param isShow
	 */
	private void handleEmptyImageView(boolean isShow) {
		emptyImageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	private void init(Context context) {
		// Attaches the layout to this view so the findViewById calls below can find its children.
		// init must run before any setter that touches them.
		LayoutInflater.from(context).inflate(
				R.layout.view_shared_empty_view, this, true);
		topEmptyView = findViewById(R.id.top_empty_view);
		pb_loading = findViewById(R.id.pb_loading);
		emptyImageView = (ImageView) findViewById(R.id.iv_empty_image);
		tv_empty_hint_middle_1 = (TextView) findViewById(R.id.tv_empty_hint_middle_1);
		topEmptyView.setOnClickListener(refreshListener);
	}

	@Override
	public EmptyViewType getEmptyViewType() {
		return emptyViewType;
	}

	@Override
	public void setEmptyViewType(EmptyViewType emptyViewType) {
		this.emptyViewType = emptyViewType;
		// The type must be non-null, because switching on null throws a NullPointerException.
		switch (this.emptyViewType) {
		case LOADING:
			onLoading();
			break;
		case NETWORK_NOT_AVAILABLE:
			onLoaded(R.string.view_shared_errorview_message_networknotavailable);
			break;
		case ERROR:
			onLoaded(R.string.view_shared_errorview_message_error);
			break;
		case NO_DATA:
			onLoaded(emptyTextViewResourceId);
			// Must follow onLoaded, which resets the icon to the default blank image.
			emptyImageView.setImageResource(noDataImageDrawableId);
			break;
		}
	}

	private void onLoaded(int resourceId) {
		topEmptyView.setBackgroundResource(R.color.background_color);
		pb_loading.setVisibility(View.GONE);
		tv_empty_hint_middle_1.setText(resourceId);
		tv_empty_hint_middle_1.setVisibility(View.VISIBLE);
		emptyImageView.setImageResource(R.mipmap.common_blank_view);
		emptyImageView.setVisibility(View.VISIBLE);
	}

	private void onLoading() {
		topEmptyView.setBackgroundResource(R.color.white);
		pb_loading.setVisibility(View.VISIBLE);
		tv_empty_hint_middle_1.setText(R.string.loading);
		tv_empty_hint_middle_1.setVisibility(View.VISIBLE);
		emptyImageView.setVisibility(View.GONE);
	}
}
