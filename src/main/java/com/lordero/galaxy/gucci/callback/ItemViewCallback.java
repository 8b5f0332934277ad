/*
 * Declares one callback that receives the clicked item's int position.
 */
package com.lordero.galaxy.gucci.callback;

public interface ItemViewCallback {
    void onClick(int position);
}
