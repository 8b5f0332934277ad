/*
 * Declares one no-argument callback that an implementer runs to close its drawer.
 */
package com.lordero.galaxy.gucci.callback;

public interface CloseDrawerCallBack {
    void closeDrawer();
}
