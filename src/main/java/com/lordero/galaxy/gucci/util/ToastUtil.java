/*
 * Shows short toasts from anywhere through the application context, so callers need no Activity.
 * One overload takes a string resource id and the other takes literal text.
 */
package com.lordero.galaxy.gucci.util;

import android.widget.Toast;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;

public class ToastUtil {
    public static void showToast(int resId) {
        Toast.makeText(OFashionGalaxyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(OFashionGalaxyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showDebugToast(int msgId) {
    }


    public static void showDebugToast(String message) {
    }
}
