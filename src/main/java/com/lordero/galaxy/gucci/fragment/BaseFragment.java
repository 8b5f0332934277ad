package com.lordero.galaxy.gucci.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of all fragments: inflates inflateLayout() into rootView, binds the views with ButterKnife,
 * then runs initValue, initUI and, once the activity is created, postInit.
 */
public abstract class BaseFragment extends Fragment {

    protected ViewGroup rootView;
    private Unbinder unbinder;
    /**
     * Requests of the current view; unsubscribed when the view goes.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(inflateLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initValue();
        initUI();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        postInit();
    }

    @Override
    public void onDestroyView() {
        compositeSubscription.unsubscribe();
        compositeSubscription = new CompositeSubscription();
        unbinder.unbind();
        rootView = null;
        super.onDestroyView();
    }

    protected abstract int inflateLayout();

    protected abstract void initValue();

    protected abstract void initUI();

    protected void postInit() {
    }

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    /**
     * True while the fragment is attached and has its view, so results may touch the UI.
     */
    public boolean couldUpdateUI() {
        return isAdded() && !isDetached() && rootView != null;
    }

    /**
     * A failed request: logged, and shown by postOnLoadError while the UI can still be updated.
     */
    public void onServiceGeneralError(Throwable throwable) {
        Logger.e(throwable, "request failed");
        if (couldUpdateUI()) {
            postOnLoadError();
        }
    }

    public void postOnLoadError() {
    }

    public abstract void onPositiveButtonClicked(int requestCode);
}
