/*
 * Connects SearchFragment's nine view fields to its layout and releases them again. bind looks up
 * each view by id in the source, casts it to the field's type and assigns it to the target. It
 * returns an InnerUnbinder that holds the target until unbind sets the same nine fields back to
 * null. The unbinder can be used once; a second unbind throws.
 */
package com.lordero.galaxy.gucci.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.view.HotWordsView;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and castView fails when the view
   * is not of the field's type. The quoted text names the field in those errors.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only after all nine fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon'");
    target.ivSearchIcon = finder.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'");
    view = finder.findRequiredView(source, R.id.tv_search_hint_view_goods, "field 'tvSearchHintViewGoods'");
    target.tvSearchHintViewGoods = finder.castView(view, R.id.tv_search_hint_view_goods, "field 'tvSearchHintViewGoods'");
    view = finder.findRequiredView(source, R.id.iv_clear_search_keywords, "field 'ivClearSearchKeywords'");
    target.ivClearSearchKeywords = finder.castView(view, R.id.iv_clear_search_keywords, "field 'ivClearSearchKeywords'");
    view = finder.findRequiredView(source, R.id.ll_search_hint_view, "field 'llSearchHintView'");
    target.llSearchHintView = finder.castView(view, R.id.ll_search_hint_view, "field 'llSearchHintView'");
    view = finder.findRequiredView(source, R.id.tv_search_history_title, "field 'tvSearchHistoryTitle'");
    target.tvSearchHistoryTitle = finder.castView(view, R.id.tv_search_history_title, "field 'tvSearchHistoryTitle'");
    view = finder.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'");
    target.tvClearSearchHistory = finder.castView(view, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_search_history_title, "field 'rvSearchHistoryTitle'");
    target.rvSearchHistoryTitle = finder.castView(view, R.id.rv_search_history_title, "field 'rvSearchHistoryTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.ll_search_history, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.top_root_search_view, "field 'topRootSearchView'");
    target.topRootSearchView = finder.castView(view, R.id.top_root_search_view, "field 'topRootSearchView'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the guard. Setting target to null after clearing drops the
     * fragment reference and makes a repeated call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added there but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.ivSearchIcon = null;
      target.tvSearchHintViewGoods = null;
      target.ivClearSearchKeywords = null;
      target.llSearchHintView = null;
      target.tvSearchHistoryTitle = null;
      target.tvClearSearchHistory = null;
      target.rvSearchHistoryTitle = null;
      target.llSearchHistory = null;
      target.topRootSearchView = null;
    }
  }
}
