/*
 * Transmission component, built entirely on AbstractVehicleComponentVO; its constructors forward
 * id, cid and description, and the no-argument one leaves id at 0 so isEmpty is true.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing a transmission.
 */
public class TransmissionVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO {

    static final long serialVersionUID = -3613058265372388739L;
    public TransmissionVO(){
        super();
    }
    public TransmissionVO(int id) {
        super(id);
    }
    public TransmissionVO(int id,int cid, String description){
        super(id, cid, description);
    }

}
