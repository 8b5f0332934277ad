/*
 * Injects the single image view of a CommentDetailImageViewHolder by resource id and returns an
 * unbinder that clears it. Unbinding works once; a second call throws IllegalStateException.
 */
package com.lordero.galaxy.gucci.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class CommentDetailImageViewHolder$$ViewBinder<T extends CommentDetailImageViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_view, "field 'image_view'");
        target.image_view = finder.castView(view, R.id.image_view, "field 'image_view'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CommentDetailImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is set to null after clearing, which is what makes a repeated call throw.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the one field bind assigned; subclasses can override it.
         */
        protected void unbind(T target) {
            target.image_view = null;
        }
    }
}
