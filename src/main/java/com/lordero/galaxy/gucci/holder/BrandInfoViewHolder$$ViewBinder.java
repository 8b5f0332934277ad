/*
 * Injects the four views of a BrandInfoViewHolder by resource id and returns an unbinder that
 * releases them. bind looks up each required view in source and casts it into the matching holder
 * field. The unbinder nulls those same fields once, and calling it a second time throws.
 */
package com.lordero.galaxy.gucci.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class BrandInfoViewHolder$$ViewBinder<T extends BrandInfoViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The quoted field description is used by ButterKnife to name the field in the error
        // raised when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.div_brand_big_image, "field 'divBrandBigImage'");
        target.divBrandBigImage = finder.castView(view, R.id.div_brand_big_image, "field 'divBrandBigImage'");
        view = finder.findRequiredView(source, R.id.tv_founder, "field 'tvFounder'");
        target.tvFounder = finder.castView(view, R.id.tv_founder, "field 'tvFounder'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_domicile, "field 'tvDomicile'");
        target.tvDomicile = finder.castView(view, R.id.tv_domicile, "field 'tvDomicile'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BrandInfoViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: after clearing, target is set to null, so a repeated call hits the
         * IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned. It is protected, so a subclass can override it
         * to clear more fields.
         */
        protected void unbind(T target) {
            target.divBrandBigImage = null;
            target.tvFounder = null;
            target.tvCreateTime = null;
            target.tvDomicile = null;
        }
    }
}
