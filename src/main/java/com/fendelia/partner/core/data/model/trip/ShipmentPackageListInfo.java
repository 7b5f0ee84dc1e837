/*
 * Pairs two PackageInfo lists, packages and SKUs, with getters and setters; it does not implement
 * Serializable, unlike PackageListInfo.
 */
package com.fendelia.partner.core.data.model.trip;

import java.util.List;

public class ShipmentPackageListInfo {

    public List<PackageInfo> packages;
    public List<PackageInfo> skus;

    public List<PackageInfo> getPackages() {
        return packages;
    }

    public List<PackageInfo> getSkus() {
        return skus;
    }

    public void setPackages(List<PackageInfo> packages) {
        this.packages = packages;
    }

    public void setSkus(List<PackageInfo> skus) {
        this.skus = skus;
    }
}
