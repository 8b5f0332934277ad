/*
 * Binds the seven views of DetailSellerInfoViewHolder by resource id and returns an Unbinder that
 * clears them later. bind finds each required view under the source, casts it to the field's type
 * and assigns it. createUnbinder provides the InnerUnbinder, which allows exactly one unbind
 * before it throws.
 */
package com.lordero.galaxy.gucci.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;

public class DetailSellerInfoViewHolder$$ViewBinder<T extends DetailSellerInfoViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups; a missing view throws, so the unbinder is returned only when
        // all seven fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        View view;
        // findRequiredView throws if rl_holder_seller is absent. castView then casts the view to
        // RelativeLayout, the type of rlSellerInfo.
        view = finder.findRequiredView(source, R.id.rl_holder_seller, "field 'rlSellerInfo'");
        target.rlSellerInfo = finder.castView(view, R.id.rl_holder_seller, "field 'rlSellerInfo'");

        view = finder.findRequiredView(source, R.id.iv_holder_head, "field 'productHolderHead'");
        target.productHolderHead = finder.castView(view, R.id.iv_holder_head, "field 'productHolderHead'");

        view = finder.findRequiredView(source, R.id.tv_holder_name, "field 'productHolderName'");
        target.productHolderName = finder.castView(view, R.id.tv_holder_name, "field 'productHolderName'");

        view = finder.findRequiredView(source, R.id.tv_trade_sucess, "field 'tvSucessCount'");
        target.tvSucessCount = finder.castView(view, R.id.tv_trade_sucess, "field 'tvSucessCount'");

        view = finder.findRequiredView(source, R.id.tv_last_month, "field 'tvLastMonth'");
        target.tvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'tvLastMonth'");

        view = finder.findRequiredView(source, R.id.tv_seller_view_fans, "field 'tvSellerViewFans'");
        target.tvSellerViewFans = finder.castView(view, R.id.tv_seller_view_fans, "field 'tvSellerViewFans'");

        view = finder.findRequiredView(source, R.id.tv_goods_from, "field 'tvGoodsFrom'");
        target.tvGoodsFrom = finder.castView(view, R.id.tv_goods_from, "field 'tvGoodsFrom'");

        // At this point every field listed in the unbinder below has been assigned.
        return unbinder;
    }

    /**
     * Overridable hook; subclasses can return a subtype that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DetailSellerInfoViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after a completed unbind, so repeat calls are rejected here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing target makes the unbinder single-use and lets go of the holder.
            target = null;
        }

        /**
         * Mirrors the seven assignments in bind, so the two lists must change together.
         */
        protected void unbind(T target) {
            target.rlSellerInfo = null;
            target.productHolderHead = null;
            target.productHolderName = null;
            target.tvSucessCount = null;
            target.tvLastMonth = null;
            target.tvSellerViewFans = null;
            target.tvGoodsFrom = null;
        }

    }
}
