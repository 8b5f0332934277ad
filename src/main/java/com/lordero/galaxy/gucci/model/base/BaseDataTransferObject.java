/*
 * Abstract base that makes subclasses supply both a payload object and a BaseOriginal.AuthInfo.
 */
package com.lordero.galaxy.gucci.model.base;

public abstract class BaseDataTransferObject {
    abstract public Object getDto();
    abstract public BaseOriginal.AuthInfo getAuthInfo();
}
