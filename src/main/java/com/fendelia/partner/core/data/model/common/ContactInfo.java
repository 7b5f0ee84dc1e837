/*
 * One contact phone, Serializable so AddressInfo's contact list can be serialized.
 */
package com.fendelia.partner.core.data.model.common;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    public String phone;

    public String getPhone() {
        return phone;
    }
}
