/*
 * Contract for a component holding an int id, an int cid and a description, each readable and
 * writable, plus the id as text.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

public interface IvehicleComponentVO {

    public abstract int getCid();

    public abstract String getDescription();

    public abstract int getId();
    
    public abstract String getIdString();

    public abstract void setCid(int cid);

    public abstract void setDescription(String description);

    public abstract void setId(int id);

    public abstract String toString();

}
