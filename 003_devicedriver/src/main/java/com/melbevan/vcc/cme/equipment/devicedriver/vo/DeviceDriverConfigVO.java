package com.melbevan.vcc.cme.equipment.devicedriver.vo;

import java.util.Hashtable;

/**
 * VO used for DeviceDriver configurations.
 *
 */
public class DeviceDriverConfigVO {

    /**
     * ID of the device driver, this must be an unique identifier for this device driver
     */
    private String id;

    /**
     * The fully qualified class name of the DeviceDriver
     */
    private String className;

    /**
     * The class path section of elements, where to find additional device driver classes
     */
    private String[] classPath;

    /**
     * Library path section, where to find dll or so libraries.
     */
    private String[] libraryPath;

    /**
     * The options of the driver. If all values are the same in the array, then simply use the first value.
     */
    private Hashtable<String, String[]> options = new Hashtable<String, String[]>();
    
    /** Business context of this driver */
    private String businessContext;
    
    /**
     * Delay in milliseconds, which specifying the waiting time during an re-initialize a
     * device at the first failure
     */
    private long firstReopenDelayMilliSeconds = 100;

    /**
     * Delay in milliseconds, which specifying the waiting time during an re-initialize of an
     * device at successor failures
     */    
    private long reopenDelayMilliSeconds = 10000;
    
    /**
     * The describes the hardware this device driver is driving.
     * This may be used for the device driver to know to which
     * kind of hardware particular device driver instances 
     * may differ.
     */
    private String hardwareDescription = "?";
    
    /**
     * Constructor
     * 
     * @param deviceDriverID
     *            id of the deviceDriver
     * @param businessContext business context
     */
    public DeviceDriverConfigVO(String deviceDriverID, String businessContext) {
        // Only id and business context are fixed here; class name, class path and library path
        // stay null until set.
        this.id = deviceDriverID;
        this.businessContext = businessContext;
    }

    public String getId() {
        return id;
    }

    public Hashtable<String, String[]> getOptions() {
        // Live table returned so callers add driver options directly; null keys or values are
        // rejected by Hashtable.
        return options;
    }

    public String[] getClassPath() {
        // May be null when no extra class path was configured; the stored array is returned as is,
        // so changes to it reach this config.
        return classPath;
    }

    public void setClassPath(String[] driverClassPathEntries) {
        this.classPath = driverClassPathEntries;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String driverName) {
        this.className = driverName;
    }
    
    /**
     * @return the libraryPath
     */
    public String[] getLibraryPath() {
        // May be null when no library path was configured; the stored array is returned, not a
        // copy.
        return libraryPath;
    }

    /**
     * @param libraryPath
     *            the libraryPath to set
     */
    public void setLibraryPath(String[] libraryPath) {
        this.libraryPath = libraryPath;
    }

    /**
     * @return reopenDelayMilliSeconds see {@link #reopenDelayMilliSeconds}.
     */
    public long getReopenDelayMilliSeconds() {
        // Defaults to 10000 ms, applied to failures after the first; no range check, so zero or
        // negative values are stored as given.
        return reopenDelayMilliSeconds;
    }

    /**
     * @param failedInitDelay see {@link #reopenDelayMilliSeconds}.
     */
    public void setReopenDelayMilliSeconds(long failedInitDelay) {
        this.reopenDelayMilliSeconds = failedInitDelay;
    }

    /**
     * @return hardwareDescription see {@link #hardwareDescription}.
     */
    public String getHardwareDescription() {
        // Defaults to "?" rather than null when no hardware description is configured.
        return hardwareDescription;
    }

    /**
     * @param modelInfo see {@link #hardwareDescription}.
     */
    public void setHardwareDescription(String modelInfo) {
        this.hardwareDescription = modelInfo;
    }

    public String getBusinessContext() {
        return businessContext;
    }

    public long getFirstReopenDelayMilliSeconds() {
        // Defaults to 100 ms, a short wait for the first reopen compared with the 10000 ms used on
        // later failures.
        return firstReopenDelayMilliSeconds;
    }

    public void setFirstReopenDelayMilliSeconds(long firstReopenDelayMilliSeconds) {
        this.firstReopenDelayMilliSeconds = firstReopenDelayMilliSeconds;
    }

}
