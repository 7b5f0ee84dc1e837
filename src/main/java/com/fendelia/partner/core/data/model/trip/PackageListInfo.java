/*
 * Groups a shipment's id and order reference number with two PackageInfo lists, one for packages
 * and one for return packages, as a serializable bean.
 */
package com.fendelia.partner.core.data.model.trip;

import java.io.Serializable;
import java.util.List;

public class PackageListInfo implements Serializable {

    /**
     * Both lists are stored and returned by reference, so a caller changing a returned list
     * changes this object, and either list is null until set. Java serialization of this object
     * also needs the list implementation and its elements to be serializable.
     */
    public List<PackageInfo> packageList;
    public List<PackageInfo> returnPackages;
    public String orderReferenceNumber;
    public Long shipmentId;

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public List<PackageInfo> getPackageList() {
        return packageList;
    }

    public List<PackageInfo> getReturnPackages() {
        return returnPackages;
    }

    public Long getShipmentId() {
        return shipmentId;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public void setPackageList(List<PackageInfo> packageList) {
        this.packageList = packageList;
    }

    public void setReturnPackages(List<PackageInfo> returnPackages) {
        this.returnPackages = returnPackages;
    }

    public void setShipmentId(Long shipmentId) {
        this.shipmentId = shipmentId;
    }
}
