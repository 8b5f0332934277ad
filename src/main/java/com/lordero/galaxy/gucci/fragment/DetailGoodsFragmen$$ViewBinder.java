/*
 * Binds the fragment's views, after the parent binder has bound the shared list views: it looks up
 * the required go-to-app button by id, casts it into btGoToApp and returns the parent's unbinder.
 * That unbinder's unbind runs the parent cleanup first, then clears the button field.
 */
package com.lordero.galaxy.gucci.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lordero.galaxy.gucci.R;

public class DetailGoodsFragmen$$ViewBinder<T extends com.lordero.galaxy.gucci.fragment.DetailGoodsFragmen> extends com.lordero.galaxy.gucci.fragment.BaseRxFragmentWithRecyclerViewWithEmptyView$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DetailGoodsFragmen$$ViewBinder.InnerUnbinder unbinder = (DetailGoodsFragmen$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    
    View view;
    // A layout without this id makes findRequiredView fail with the quoted field description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.bt_go_to_app, "field 'btGoToApp'");
    target.btGoToApp = finder.castView(view, R.id.bt_go_to_app, "field 'btGoToApp'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lordero.galaxy.gucci.fragment.DetailGoodsFragmen> extends com.lordero.galaxy.gucci.fragment.BaseRxFragmentWithRecyclerViewWithEmptyView$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.btGoToApp = null;
    }
  }
}
