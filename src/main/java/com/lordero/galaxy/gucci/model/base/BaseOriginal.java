package com.lordero.galaxy.gucci.model.base;

/**
 * The "original" block every server answer carries: its status, message and auth info.
 */
public class BaseOriginal {
    private String status;
    private String msg;
    private AuthInfo auth_info;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public AuthInfo getAuth_info() {
        return auth_info;
    }

    /**
     * The server's auth block. Nothing in the app reads its fields yet.
     */
    public static class AuthInfo {
    }
}
