/*
 * Base for placeholder views that show one of four page states (loading, no data, network
 * unavailable, error) and report refresh requests through a listener. Subclasses draw each state
 * in setEmptyViewType and record it in emptyViewType, which getEmptyViewType returns.
 */
package com.lordero.galaxy.gucci.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseEmptyView extends FrameLayout {
    /**
     * Null until setErrorListener is called, so subclasses must check it before calling it.
     */
    protected EmptyViewListener emptyViewListener;
    protected EmptyViewType emptyViewType;

    public BaseEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEmptyView(Context context) {
        super(context);
    }

    public EmptyViewType getEmptyViewType() {
        return emptyViewType;
    }

    public void setErrorListener(EmptyViewListener emptyViewListener){
        this.emptyViewListener=emptyViewListener;
    }

    public interface EmptyViewListener {
        void OnErrorRefresh();
    }

    public enum EmptyViewType {
        NETWORK_NOT_AVAILABLE, NO_DATA, LOADING, ERROR
    }

    abstract public void setEmptyViewType(EmptyViewType emptyViewType);
}
