/*
 * Forwards debug messages and format arguments unchanged to the Logger library's d method.
 */
package com.lordero.galaxy.gucci.util;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void d(String msg, Object... objs) {
        Logger.d(msg, objs);
    }
}
