/*
 * Plain holder for a computer's id, name, network address and motherboard id, with an emptiness
 * test and a multi-line text form.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class ComputerInfoVO {

    private String id;
    private String computerName;
    private String macAddress;
    private String motherBoardId;

    /**
     * All four fields stay null here. The address and motherboard id have no setters, so only the
     * four-argument constructor fills them.
     */
    public ComputerInfoVO(){
        
    }
    
    public ComputerInfoVO(String id, String name, String address, String mbId) {
        this.id            = id;
        this.computerName  = name;
        this.macAddress    = address;
        this.motherBoardId = mbId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setComputerName(String name) {
        this.computerName = name;
    }

    public String getComputerName() {
        return computerName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMotherBoardId() {
        return motherBoardId;
    }
    
    public boolean isEmpty(){
        // The object counts as non-empty when it has a non-empty name or a non-empty address, and
        // the id and motherboard id are ignored. For example, a null name with address "00-11"
        // gives false, while both empty gives true.
        if(computerName != null && ! "".equals(computerName) ||
            macAddress != null && ! "".equals(macAddress)){
            
            return false;
        }
        return true;
    }
    
    @Override
    public String toString(){
        // Each field goes on its own labelled line, and null fields print as "null".
        StringBuffer buffer = new StringBuffer("\nId: ");
        buffer.append(id);
        buffer.append("\nComputerName: ");
        buffer.append(computerName);
        buffer.append("\nMacAddress: ");
        buffer.append(macAddress);
        buffer.append("\nMotherboardId: ");
        buffer.append(motherBoardId);
        
        return buffer.toString();
    }
}
