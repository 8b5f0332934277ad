/*
 * Stand-in for the networkbench (tingyun) instrumentation agent (not served by any registry):
 * the markers placed around click handlers. Nothing is traced here, so they do nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    /** Marks the start of a click handler; nothing is recorded. */
    public static void onClickEventEnter(View view, Object listener) {
    }

    /** Marks the end of a click handler; nothing is recorded. */
    public static void onClickEventExit() {
    }
}
