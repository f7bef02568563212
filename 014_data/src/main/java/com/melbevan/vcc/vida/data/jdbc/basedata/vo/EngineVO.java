/*
 * Engine component; all state and behaviour come from AbstractVehicleComponentVO, and the three
 * constructors just forward id, cid and description to it.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing an engine.
 */
public class EngineVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO{

    static final long serialVersionUID = 5436314172921293410L;

    public EngineVO() {
        super();
    }
    public EngineVO(int id) {
        super(id);
    }
    public EngineVO(int id, int cid, String description) {
        super(id,cid,description);
    }

}
