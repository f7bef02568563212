/*
 * Model year component; the constructors forward to AbstractVehicleComponentVO, so equality and
 * hashing use only the id, and the no-argument form leaves id at 0.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing a model year.
 */
public class ModelYearVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO {

    static final long serialVersionUID = 4567470584637731117L;

    public ModelYearVO(){
        super();
    }
    public ModelYearVO(int id) {
        super(id);
    }
    public ModelYearVO(int id, int cid, String description) {
        super(id, cid, description);
    }

}
