/*
 * Binds the fragment's loading spinner, empty-state image, empty-state hint text and swipe
 * container onto the target's fields after the parent binder has bound its own views. The returned
 * unbinder clears the same four fields after the parent's fields. The cast of the parent's result
 * assumes the parent's bind returns the object built by createUnbinder, which is overridden here
 * to build this class's InnerUnbinder.
 */
package com.lordero.galaxy.gucci.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lordero.galaxy.gucci.R;

public class BaseRxFragmentWithRecyclerViewWithEmptyView$$ViewBinder<T extends BaseRxFragmentWithRecyclerViewWithEmptyView> extends BaseRxFragmentWithRecyclerView$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The three required lookups make bind fail if the layout lacks the spinner, image or hint
    // view.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'iv_empty_image'");
    target.iv_empty_image = finder.castView(view, R.id.iv_empty_image, "field 'iv_empty_image'");
    view = finder.findRequiredView(source, R.id.tv_empty_hint_middle_1, "field 'tv_empty_hint_middle_1'");
    target.tv_empty_hint_middle_1 = finder.castView(view, R.id.tv_empty_hint_middle_1, "field 'tv_empty_hint_middle_1'");
    // The swipe container is looked up as optional, so swipeLayout may stay null and every use of
    // it in the fragment null-checks first.
    view = finder.findOptionalView(source, R.id.swipe_container, null);
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseRxFragmentWithRecyclerViewWithEmptyView> extends BaseRxFragmentWithRecyclerView$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are released first, then this level's four views.
      super.unbind(target);
      target.pb_loading = null;
      target.iv_empty_image = null;
      target.tv_empty_hint_middle_1 = null;
      target.swipeLayout = null;
    }
  }
}
