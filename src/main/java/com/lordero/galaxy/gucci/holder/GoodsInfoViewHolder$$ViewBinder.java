/*
 * Wires the views of a goods card into a GoodsInfoViewHolder and later releases them. bind looks
 * up each of seven ids in the source through the Finder, casts the found view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on that unbinder nulls the same seven fields and forgets the target, so it can succeed
 * only once per bind.
 */
package com.lordero.galaxy.gucci.holder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class GoodsInfoViewHolder$$ViewBinder<T extends GoodsInfoViewHolder>
    implements ViewBinder<T> {
  /**
   * Each lookup is required, and the descriptive string names the field in the error the Finder
   * raises when an id is missing. A layout without one of these ids therefore fails here, not
   * later with a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_profile, "field 'ivGoodsProfile'");
    target.ivGoodsProfile = finder.castView(view, R.id.iv_goods_profile, "field 'ivGoodsProfile'");
    view = finder.findRequiredView(source, R.id.iv_goods_status, "field 'ivGoodsStatus'");
    target.ivGoodsStatus = finder.castView(view, R.id.iv_goods_status, "field 'ivGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'card_view'");
    target.card_view = finder.castView(view, R.id.card_view, "field 'card_view'");
    view = finder.findRequiredView(source, R.id.iv_seller_header, "field 'iv_seller_header'");
    target.iv_seller_header = finder.castView(view, R.id.iv_seller_header, "field 'iv_seller_header'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tv_seller_name'");
    target.tv_seller_name = finder.castView(view, R.id.tv_seller_name, "field 'tv_seller_name'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own InnerUnbinder, for example
   * one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot rule holds for subclasses: a second call finds target null and throws
     * instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields assigned in bind; a field left out would keep the holder
     * pointing at its view after unbinding.
     */
    protected void unbind(T target) {
      target.ivGoodsProfile = null;
      target.ivGoodsStatus = null;
      target.tvGoodsPrice = null;
      target.tvGoodsName = null;
      target.card_view = null;
      target.iv_seller_header = null;
      target.tv_seller_name = null;
    }
  }
}
