/*
 * Binds the five views of DetailGoodsImageViewHolder by resource id and returns an Unbinder that
 * later clears those same fields. bind finds each view under the source with findRequiredView,
 * casts it to the field's declared type and assigns it to the target. createUnbinder is the
 * overridable hook that supplies the Unbinder. The unbinder holds the target until its single
 * permitted unbind call.
 */
package com.lordero.galaxy.gucci.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;

public class DetailGoodsImageViewHolder$$ViewBinder<T extends DetailGoodsImageViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, but it is handed back only if every required
        // view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        View view;
        // findRequiredView throws when the id is absent from the inflated layout; the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.detail_goods_spic, "field 'ivDetailGoodsSpic'");
        // castView casts to the type of the field being assigned, here the image view subclass.
        target.ivDetailGoodsSpic = finder.castView(view, R.id.detail_goods_spic, "field 'ivDetailGoodsSpic'");

        view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'productinfoGoodsTitle'");
        target.productinfoGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'productinfoGoodsTitle'");

        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'productinfoGoodsName'");
        target.productinfoGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'productinfoGoodsName'");

        view = finder.findRequiredView(source, R.id.tv_goods_price_current, "field 'productinfoGoodsPriceCurrent'");
        target.productinfoGoodsPriceCurrent = finder.castView(view, R.id.tv_goods_price_current, "field 'productinfoGoodsPriceCurrent'");

        view = finder.findRequiredView(source, R.id.tv_goodsdetail_content, "field 'productDetailContent'");
        target.productDetailContent = finder.castView(view, R.id.tv_goodsdetail_content, "field 'productDetailContent'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DetailGoodsImageViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same instance fails here, because the first call set target
            // to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference makes the unbinder single-use.
            target = null;
        }

        /**
         * Nulls exactly the fields assigned in bind, so both lists must change together.
         */
        protected void unbind(T target) {
            target.ivDetailGoodsSpic = null;
            target.productinfoGoodsTitle = null;
            target.productinfoGoodsName = null;
            target.productinfoGoodsPriceCurrent = null;
            target.productDetailContent = null;
        }

    }
}
