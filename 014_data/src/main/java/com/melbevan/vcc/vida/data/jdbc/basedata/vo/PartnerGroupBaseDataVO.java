/*
 * Holds a partner group's id, cid and description, all kept as strings. With no constructor of its
 * own, every field starts null until a setter runs, and toString then prints "null" for it.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

public class PartnerGroupBaseDataVO implements Serializable{
    static final long serialVersionUID = -4227959832110638992L;
    private String id;
    private String cid;
    private String description;
    
    public String getCid() {
        return cid;
    }
    public String getDescription() {
        return description;
    }
    public String getId() {
        return id;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Takes an int but stores its decimal text, e.g. 7 becomes "7", so getId returns a String.
     */
    public void setId(int id) {
        this.id = String.valueOf(new Integer(id));
    }
    
    
    public String toString(){
        StringBuffer buffer = new StringBuffer("\n****************************************************");
        
        buffer.append("\nPartnerGroupBasedataVO: ");
        buffer.append("\nId: ");
        buffer.append(getId());
        buffer.append("\nCid: ");
        buffer.append(getCid());
        buffer.append("\nDescription: ");
        buffer.append(getDescription());
        return buffer.toString();
    }
}
