package com.melbevan.vcc.vadis2004.common.vo;

/**
 * <b>ComputerInfoVO</b> is the VO object for <b>ComputerInfo</b> domain entity.
 */

public class ComputerInfoVO {
    
    private String id;
    private String computerName;
    private String macAddress;
    private String motherBoardId;
    
    /**
     * constructor
     */
    public ComputerInfoVO() {
        super();
    }
    
    /**
     * constructor
     * @param id 
     * @param computerName 
     * @param macAddress 
     * @param motherBoardId 
     */
    public ComputerInfoVO(String id, String computerName, String macAddress, 
            String motherBoardId) {
        super();
        this.id = id;
        this.computerName = computerName;
        this.macAddress = macAddress;
        this.motherBoardId = motherBoardId;
    }

    /**
     * Gets the computerName
     * @return Returns a string
     */
    public String getComputerName() {
        return computerName;
    }
    /**
     * Gets the ID
     * @return Returns a string
     */
    public String getId() {
        return id;
    }
    /**
     * Gets the macAddress
     * @return Returns a string
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * Gets the motherBoardId
     * @return Returns a string
     */
    public String getMotherBoardId() {
        return motherBoardId;
    }
    /**
     * Returns <b>true</b> if the computer info is missing.
     * 
     * @return <b>true</b> if the computer info is missing.
     */
    public boolean isEmpty() {
        // Empty only when both name and MAC address are null or blank; either one alone makes it
        // non-empty, and id and motherBoardId are ignored.
        if ((computerName == null || "".equals(computerName ))
                && (macAddress == null || "".equals(macAddress )))
            return true;
        else
            return false;
    }
    /**
     * Sets the computerName
     * @param computerName The computerName to set.
     */
    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }
    /**
     * Sets the ID
     * @param id The id to set.
     */
    public void setId(String id) {
        // motherBoardId and macAddress have no setters and can only be given through the
        // four-argument constructor.
        this.id = id;
    }
}
