/*
 * Hooks a MainHomeRecommendCompetitiveProductsViewHolder up to its title text and goods list. bind
 * finds both ids in the source through the Finder, casts and assigns them, and returns an
 * InnerUnbinder for the target. That unbinder nulls the two fields and may run once; a second
 * unbind throws IllegalStateException.
 */
package com.lordero.galaxy.gucci.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;

public class MainHomeRecommendCompetitiveProductsViewHolder$$ViewBinder<T extends MainHomeRecommendCompetitiveProductsViewHolder>
    implements ViewBinder<T> {
  /**
   * Both views are required, and the field name string goes into the error raised when an id is
   * absent.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rcv_recomment_competitive_goods_list, "field 'rcvRecommentCompetitiveGoodsList'");
    target.rcvRecommentCompetitiveGoodsList = finder.castView(view, R.id.rcv_recomment_competitive_goods_list, "field 'rcvRecommentCompetitiveGoodsList'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainHomeRecommendCompetitiveProductsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the field reset is what turns any later call into the exception.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.rcvRecommentCompetitiveGoodsList = null;
    }
  }
}
