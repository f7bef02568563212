package com.melbevan.vcc.vida.access.web.vo;

/**
 * This class holds information about a driver for a particular device
 * and this necessary information about that driver is used to support
 * combo boxes for devices and vciConfig functionality. 
 * 
 */
public class J2534DeviceDriver {
	/**
	 * The vendor fields are not set by the constructor and stay null until their setters are
	 * called.
	 */
	private String deviceId = null;
	private String deviceName = null;
	private String vendorName = null;
	private String vendorId = null;
	private String configApplication = null;
	
	/**
	 * The arguments map in order to device id, device name and the configuration application.
	 */
	public J2534DeviceDriver(String id, String name, String configurationApp){
		deviceId = id;
		deviceName = name;
		configApplication = configurationApp;
	}
	
	public String getConfigApplication() {
		return configApplication;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setConfigApplication(String configApplication) {
		this.configApplication = configApplication;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
	
}
