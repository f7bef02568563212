/*
 * Vehicle model component that adds an image path to the inherited id, cid and description. The
 * image path takes no part in equals, hashCode or toString, which stay those of
 * AbstractVehicleComponentVO.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing a vehicle model.
 */
public class VehicleModelVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO {

    static final long serialVersionUID = 6657007752797856341L;
    /**
     * Stays null unless the four-argument constructor or setImagePath sets it.
     */
    private String imagePath = null;
    
    public VehicleModelVO(){
        super();
    }
    
    public VehicleModelVO(int id) {
        super(id);
    }
    
    public VehicleModelVO(int id, int cid, String description) {
        super(id, cid, description);
    }
    public VehicleModelVO(int id, int cid, String description, String imagePath){
        super(id, cid, description);
        setImagePath(imagePath);
    }
    
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
