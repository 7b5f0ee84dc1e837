package com.fendelia.partner.core.data.model.trip;

/**
 * Entry of the standard package master data; nothing reads its fields.
 */
public class StandardPackage {
}
