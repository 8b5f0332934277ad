package com.lordero.galaxy.gucci.fragment;

import android.support.annotation.WorkerThread;

import com.lordero.galaxy.gucci.model.dto_list.DtoList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"UnusedDeclaration", "UnusedParameters"})
public abstract class BaseRxDtoListFragment<T extends DtoList> extends BaseRxFragment {

    /**
     * Loads the list from {@link #getDataObservable(boolean)}, organizes it on a worker thread
     * and delivers it on the main thread.
     *
     * @param forceRefresh
     */
    @Override
    protected void doLoadData(boolean forceRefresh) {

        // Same pipeline as the single-DTO fragment: fetch on io, organize on a new thread, deliver
        // on the main thread. Any exception, including one from doOrganizeData, goes to
        // onServiceGeneralError.
        getCompositeSubscription().add(
                getDataObservable(forceRefresh)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(o ->
                                workThreadInterceptor(o))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                o -> onDataRetrieved(o),
                                throwable -> onServiceGeneralError(throwable))
        );
    }

    /**
     * Runs on a worker thread before the data is delivered to the main thread.
     *
     * @param dataTransferObject
     * @return
     */
    @WorkerThread
    final DtoList workThreadInterceptor(DtoList dataTransferObject) {
        // The list is organized in place and the same instance is returned.
        organizeData(dataTransferObject);
        return dataTransferObject;
    }

    private DtoList organizeData(DtoList data) {
        doOrganizeData(data);
        return data;
    }

    /**
     * Subclass override this method to perform data organization on
     * the retrieved data on a worker thread.
     *
     * @param dataTransferObject
     */
    public void doOrganizeData(DtoList dataTransferObject) {
        // Do nothing here.
    }

    /**
     * Delivers the data on the main thread if the UI can still be updated.
     *
     * @param data
     */
    final void onDataRetrieved(DtoList data) {
        // If the UI cannot be updated, the list is discarded and the stored current object keeps
        // its previous value.
        if (couldUpdateUI()) {
            // Set before doOnDataRetrieved so the subclass can read the stored object while it
            // updates the UI.
            setCurrentRawJsonObjectFromServer(data);
            doOnDataRetrieved(data);
        }
    }

    /**
     * Subclass must implement this method to update the UI with the data as parameter
     *
     * @param data
     */
    protected abstract void doOnDataRetrieved(DtoList data);

    /**
     * @param forceRefresh
     * @return
     */
    protected abstract Observable<T> getDataObservable(boolean forceRefresh);

}
