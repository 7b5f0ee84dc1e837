package com.fendelia.partner.core.data.model.vehicle;

import java.io.Serializable;

/**
 * A device fitted to a vehicle; nothing reads its fields.
 */
public class Device implements Serializable {
}
