package com.lordero.galaxy.gucci.fragment;

import android.support.annotation.WorkerThread;

import com.lordero.galaxy.gucci.model.base.BaseDataTransferObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"UnusedDeclaration", "UnusedParameters"})
public abstract class BaseRxDtoFragment extends BaseRxFragment {

    /**
     * Loads the DTO from {@link #getDataObservable(boolean)}, organizes it on a worker thread
     * and delivers it on the main thread.
     *
     * @param forceRefresh
     */
    @Override
    protected void doLoadData(boolean forceRefresh) {

        // Fetches on the io scheduler, runs doOrganizeData on a new thread, then delivers on the
        // main thread. An exception from any step, including doOrganizeData, reaches
        // onServiceGeneralError instead of onDataRetrieved.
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
    final BaseDataTransferObject workThreadInterceptor(BaseDataTransferObject dataTransferObject) {
        // The object is organized in place and the same instance is passed on; the return value of
        // organizeData is not used.
        organizeData(dataTransferObject);
        return dataTransferObject;
    }

    private BaseDataTransferObject organizeData(BaseDataTransferObject data) {
        doOrganizeData(data);
        return data;
    }

    /**
     * Subclass override this method to perform data organization on
     * the retrieved data on a worker thread.
     *
     * @param dataTransferObject
     */
    public void doOrganizeData(BaseDataTransferObject dataTransferObject) {
        // Do nothing here.
    }

    /**
     * Delivers the data on the main thread if the UI can still be updated.
     *
     * @param event
     */
    final void onDataRetrieved(BaseDataTransferObject event) {
        // When the UI can no longer be updated, the data is dropped and is not stored as the
        // current object either.
        if (couldUpdateUI()) {
            // Stored before updateUIOnDataReady so an override can already read it through
            // getCurrentRawJsonObjectFromServer.
            setCurrentRawJsonObjectFromServer(event);
            updateUIOnDataReady(event);
        }
    }

    /**
     * Subclass overrides this method to update the UI with the data as parameter
     *
     * @param event
     */
    protected void updateUIOnDataReady(Object event) {
        // Do nothing here.
    }

    /**
     * @param forceRefresh
     * @return
     */
    protected abstract Observable<BaseDataTransferObject> getDataObservable(boolean forceRefresh);

}
