/*
 * Holds a list of disabled features, each given as an Integer code; the getter returns the stored
 * list itself, not a copy.
 */
package com.fendelia.partner.core.data.model.user;

import java.util.List;

public class DriverAppConfig {
    public List<Integer> disabledFeatures;

    public List<Integer> getDisabledFeatures() {
        return disabledFeatures;
    }

    public void setDisabledFeatures(List<Integer> disabledFeatures) {
        this.disabledFeatures = disabledFeatures;
    }

}
