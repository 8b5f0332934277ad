/*
 * Connects a MainHomeItemInfoViewHolder to its four views. bind finds each id in the source
 * through the Finder, casts the view to the field's type and assigns it, then returns an
 * InnerUnbinder for that target. The unbinder nulls the same four fields once, and a repeated
 * unbind throws IllegalStateException.
 */
package com.lordero.galaxy.gucci.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class MainHomeItemInfoViewHolder$$ViewBinder<T extends MainHomeItemInfoViewHolder>
    implements ViewBinder<T> {
  /**
   * Every id is required, so a layout lacking any of them stops binding with an error naming the
   * missing field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.div_item_pic, "field 'divItemPic'");
    target.divItemPic = finder.castView(view, R.id.div_item_pic, "field 'divItemPic'");
    view = finder.findRequiredView(source, R.id.rcv_item_recommend_goods_list, "field 'rcvItemRecommendGoodsList'");
    target.rcvItemRecommendGoodsList = finder.castView(view, R.id.rcv_item_recommend_goods_list, "field 'rcvItemRecommendGoodsList'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    return unbinder;
  }

  /**
   * Overridable hook for a subclass that needs an unbinder clearing more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainHomeItemInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check makes a second unbind fail loudly rather than pass unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind set, so the holder no longer references those views.
     */
    protected void unbind(T target) {
      target.divItemPic = null;
      target.rcvItemRecommendGoodsList = null;
      target.activityMain = null;
      target.tv_title = null;
    }
  }
}
