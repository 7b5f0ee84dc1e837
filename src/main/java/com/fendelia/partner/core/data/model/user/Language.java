/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.fendelia.partner.core.data.model.user;

public class Language {
}
