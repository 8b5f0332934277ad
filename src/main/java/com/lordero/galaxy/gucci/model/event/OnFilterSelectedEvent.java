package com.lordero.galaxy.gucci.model.event;

/**
 * A sort tab was chosen; carries that sort order's id (oid).
 */
public class OnFilterSelectedEvent {
    private final String filterId;

    public OnFilterSelectedEvent(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterId() {
        return filterId;
    }
}
