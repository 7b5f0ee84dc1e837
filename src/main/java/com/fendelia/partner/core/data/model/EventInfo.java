package com.fendelia.partner.core.data.model;

/**
 * Posted on the event bus when an offline sync pass starts or ends; it carries no data.
 */
public class EventInfo {
}
