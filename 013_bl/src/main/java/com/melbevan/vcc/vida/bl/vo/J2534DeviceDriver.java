/*
 * Holds five strings describing one device driver: the constructor fills the id, name and
 * configuration application, while vendor name and vendor id stay null until their setters are
 * called. Unlike the other value objects in this package, it does not implement Serializable.
 */
package com.melbevan.vcc.vida.bl.vo;

public class J2534DeviceDriver
{
    private String deviceId          = null;
    private String deviceName        = null;
    private String vendorName        = null;
    /**
     * Not set by the constructor; getVendorId returns null until setVendorId runs.
     */
    private String vendorId          = null;
    private String configApplication = null;

    public J2534DeviceDriver(String id, String name, String configurationApp )
    {
        deviceId = id;
        deviceName = name;
        configApplication = configurationApp;
    }

    public String getConfigApplication()
    {
        return configApplication;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public String getVendorId()
    {
        return vendorId;
    }

    public String getVendorName()
    {
        return vendorName;
    }

    public void setConfigApplication( String value )
    {
        configApplication = value;
    }

    public void setDeviceId( String value )
    {
        deviceId = value;
    }

    public void setDeviceName( String value )
    {
        deviceName = value;
    }

    public void setVendorId( String value )
    {
        vendorId = value;
    }

    public void setVendorName( String value )
    {
        vendorName = value;
    }
}
