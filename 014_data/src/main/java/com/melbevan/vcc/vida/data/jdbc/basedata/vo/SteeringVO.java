/*
 * Steering component; the three constructors only pass their arguments to
 * AbstractVehicleComponentVO, which stores them and provides equality, hashing and printing.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing a steering.
 */
public class SteeringVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO{

    static final long serialVersionUID = 1076953905309789903L;
    
    public SteeringVO() {
        super();
    }

    public SteeringVO(int id) {
        super(id);
    }

    public SteeringVO(int id, int cid, String description) {
        super(id, cid, description);
    }

}
