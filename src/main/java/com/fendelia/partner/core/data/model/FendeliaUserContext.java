/*
 * Pairs a User with a VehicleInfo in one mutable holder. The fields are public and also exposed
 * through getters and setters, so either route reads or changes the same references.
 */
package com.fendelia.partner.core.data.model;

import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;

public class FendeliaUserContext {
    public User user;
    public VehicleInfo vehicle;

    public FendeliaUserContext() {
    }

    public FendeliaUserContext(User user, VehicleInfo vehicle) {
        this.user = user;
        this.vehicle = vehicle;
    }

    public User getUser() {
        return user;
    }

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
