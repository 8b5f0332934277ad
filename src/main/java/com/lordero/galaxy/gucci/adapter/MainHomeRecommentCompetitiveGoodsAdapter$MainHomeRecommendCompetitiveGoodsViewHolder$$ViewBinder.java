/*
 * Binds the three views of the competitive-goods view holder and returns an unbinder that releases
 * them. `bind` looks up the image and the two text views by id in the source, casts each one, and
 * stores it in the holder's field. The returned unbinder clears those same fields and can be used
 * only once.
 */
package com.lordero.galaxy.gucci.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;

public class MainHomeRecommentCompetitiveGoodsAdapter$MainHomeRecommendCompetitiveGoodsViewHolder$$ViewBinder<T extends MainHomeRecommentCompetitiveGoodsAdapter.MainHomeRecommendCompetitiveGoodsViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails if the id is absent. The quoted field name in the message
    // identifies which binding failed.
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainHomeRecommentCompetitiveGoodsAdapter.MainHomeRecommendCompetitiveGoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second `unbind()` finds `target` already null and throws, which makes unbinding
      // single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that `bind` assigned, so the holder no longer references those
     * views.
     */
    protected void unbind(T target) {
      target.ivGoodsImage = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
    }
  }
}
