/*
 * Holds a driver's vendor, model and revision, each wrapped as a UTF8String when the object is
 * constructed. toString renders all three on one line.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.driver;

import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;

/**
 * Contains the library/driver version information.
 */
public class DeviceDriverVersionInfo {

    /**
     * Package-private and not final, so code in this package can reassign these fields after
     * construction.
     */
    UTF8String vendorName;
    UTF8String modelName;
    UTF8String revision;
    
    public DeviceDriverVersionInfo(String vendorName, String modelName,
            String revision) {
        this.vendorName = new UTF8String(vendorName);
        this.modelName = new UTF8String(modelName);
        this.revision = new UTF8String(revision);
    }
    
    public UTF8String getModelName() {
        return modelName;
    }
    public UTF8String getRevision() {
        return revision;
    }
    public UTF8String getVendorName() {
        return vendorName;
    }
    
    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        // Produces "Vendor: v, Model: m, Revision: r", using each field's readable form.
        str.append("Vendor: ").append(vendorName.toReadableString())
                .append(", Model: ").append(modelName.toReadableString())
                .append(", Revision: ").append(revision.toReadableString());
        return str.toString();
    }
}
