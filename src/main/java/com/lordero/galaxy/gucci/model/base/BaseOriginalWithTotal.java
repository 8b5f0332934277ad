package com.lordero.galaxy.gucci.model.base;

/**
 * An original block that also reports the total number of items on the server.
 */
public class BaseOriginalWithTotal extends BaseOriginal {
    private int total;

    public int getTotal() {
        return total;
    }
}
