package com.fendelia.partner.core.data.model.vehicle;

/**
 * A device fitted to a vehicle; nothing reads its fields.
 */
public class Device {
}
