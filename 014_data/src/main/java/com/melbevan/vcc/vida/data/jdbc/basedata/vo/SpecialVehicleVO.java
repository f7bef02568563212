/*
 * Special vehicle component; unlike its siblings it does not name Serializable itself but inherits
 * it from AbstractVehicleComponentVO, whose constructors it forwards to.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

/**
 * This is a Value Object representing a 'Special Vehicle'.
 */
public class SpecialVehicleVO extends AbstractVehicleComponentVO implements
    IvehicleComponentVO {

    static final long serialVersionUID = 7941195420596820100L;

    public SpecialVehicleVO() {
        super();
    }

    public SpecialVehicleVO(int id) {
        super(id);

    }

    public SpecialVehicleVO(int id, int cid, String description) {
        super(id, cid, description);
    }

}
