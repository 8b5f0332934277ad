package com.lordero.galaxy.gucci.fragment;

import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.model.base.BaseDataTransferObject;
import com.lordero.galaxy.gucci.util.AppUtils;

public abstract class BaseRxFragment extends BaseFragment {

    /**
     * The last object delivered while the UI could update, or null before the first delivery.
     */
    private Object currentRawJsonObjectFromServer;

    @Override
    protected void postInit() {
        // The first load after init is never a forced refresh.
        loadData();
    }

    /**
     * A utility method to force refresh data
     */
    public void refreshData() {
        doLoadData(true);
    }

    /**
     * A utility method to just load data not force refreshing
     */
    public void loadData() {
        doLoadData(false);
    }

    /**
     * @param isRefresh
     */
    protected abstract void doLoadData(boolean isRefresh);

    /**
     * Returns the last data object received from the server.
     *
     * @return
     */
    public Object getCurrentRawJsonObjectFromServer() {
        return currentRawJsonObjectFromServer;
    }

    public void setCurrentRawJsonObjectFromServer(BaseDataTransferObject currentRawjsonObjectFromServer) {
        this.currentRawJsonObjectFromServer = currentRawjsonObjectFromServer;
    }

    /**
     * Null unless a refresh is requested and the device is connected, so a refresh while offline
     * gets the same policy as a plain load.
     */
    protected String getCachePolicy(boolean isRefresh) {
        String cachePolicy = null;
        if (isRefresh && AppUtils.isConnected()) {
            cachePolicy = ConstantsRoseFashionGalaxy.CACHE_NO_CACHE;
        }
        return cachePolicy;
    }

}
