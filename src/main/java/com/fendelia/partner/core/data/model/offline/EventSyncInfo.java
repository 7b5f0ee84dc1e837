package com.fendelia.partner.core.data.model.offline;

/**
 * Posted on the event bus to start an offline sync pass; operation names what was queued.
 */
public class EventSyncInfo {
    public String operation;

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
