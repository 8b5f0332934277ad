/*
 * Binds the fifteen views of DetailGoodsModelViewHolder by resource id and returns an Unbinder
 * that nulls those fields again. bind runs one find-then-assign step per field. Text fields are
 * cast to their declared type, while the three divider lines are assigned as plain Views.
 * createUnbinder supplies the InnerUnbinder, which keeps the target until its one allowed unbind
 * call.
 */
package com.lordero.galaxy.gucci.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;

public class DetailGoodsModelViewHolder$$ViewBinder<T extends DetailGoodsModelViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, but it is only returned after all fifteen lookups
        // succeed; any missing id throws instead.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        View view;
        // Each findRequiredView throws if the id is not in the item layout. The quoted string
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.tv_goods_source, "field 'tvGoodsSource'");
        target.tvGoodsSource = finder.castView(view, R.id.tv_goods_source, "field 'tvGoodsSource'");

        view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
        target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");

        view = finder.findRequiredView(source, R.id.tv_goods_color, "field 'tvGoodsColor'");
        target.tvGoodsColor = finder.castView(view, R.id.tv_goods_color, "field 'tvGoodsColor'");

        view = finder.findRequiredView(source, R.id.tv_goods_color_text, "field 'tv_goods_color_text'");
        target.tv_goods_color_text = finder.castView(view, R.id.tv_goods_color_text, "field 'tv_goods_color_text'");

        // The divider fields are typed as View, so the found view is assigned directly without
        // castView.
        view = finder.findRequiredView(source, R.id.view_line_goods_color, "field 'view_line_goods_color'");
        target.view_line_goods_color = view;

        view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");

        view = finder.findRequiredView(source, R.id.tv_goods_standard_text, "field 'tv_goods_standard_text'");
        target.tv_goods_standard_text = finder.castView(view, R.id.tv_goods_standard_text, "field 'tv_goods_standard_text'");

        view = finder.findRequiredView(source, R.id.view_line_goods_standard, "field 'view_line_goods_standard'");
        target.view_line_goods_standard = view;

        view = finder.findRequiredView(source, R.id.tv_goods_customs, "field 'goodsCustomsValue'");
        target.goodsCustomsValue = finder.castView(view, R.id.tv_goods_customs, "field 'goodsCustomsValue'");

        view = finder.findRequiredView(source, R.id.tv_goods_customs_text, "field 'tv_goods_customs_text'");
        target.tv_goods_customs_text = finder.castView(view, R.id.tv_goods_customs_text, "field 'tv_goods_customs_text'");

        view = finder.findRequiredView(source, R.id.view_line_goods_customs, "field 'view_line_goods_customs'");
        target.view_line_goods_customs = view;

        view = finder.findRequiredView(source, R.id.tv_goods_carriage, "field 'goodsCarriageValue'");
        target.goodsCarriageValue = finder.castView(view, R.id.tv_goods_carriage, "field 'goodsCarriageValue'");

        view = finder.findRequiredView(source, R.id.tv_goods_carriage_text, "field 'tv_goods_carriage_text'");
        target.tv_goods_carriage_text = finder.castView(view, R.id.tv_goods_carriage_text, "field 'tv_goods_carriage_text'");

        // The carriage row's divider uses the id view_line_carriage_customs, and its field carries
        // the same name.
        view = finder.findRequiredView(source, R.id.view_line_carriage_customs, "field 'view_line_carriage_customs'");
        target.view_line_carriage_customs = view;

        // The price field is found and cast like the others, even though bindTo in the holder
        // never writes to it.
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");

        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Typed on the holder so that unbind can reach the package-visible fields directly.
     */
    protected static class InnerUnbinder<T extends DetailGoodsModelViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind call, because target is cleared after the first.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Releases the holder so that this unbinder cannot clear it twice.
            target = null;
        }

        /**
         * This list must match the assignments in bind one for one, or stale views stay
         * referenced.
         */
        protected void unbind(T target) {
            target.tvGoodsSource = null;
            target.tvGoodsType = null;
            target.tvGoodsColor = null;
            target.tv_goods_color_text = null;
            target.view_line_goods_color = null;
            target.tvGoodsStandard = null;
            target.tv_goods_standard_text = null;
            target.view_line_goods_standard = null;
            target.goodsCustomsValue = null;
            target.tv_goods_customs_text = null;
            target.view_line_goods_customs = null;
            target.goodsCarriageValue = null;
            target.tv_goods_carriage_text = null;
            target.view_line_carriage_customs = null;
            target.tvGoodsPrice = null;
        }

    }
}
