/*
 * Body style component; it adds only a serialVersionUID and constructors that pass id, cid and
 * description to AbstractVehicleComponentVO, which supplies all behaviour.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

/**
 * This is a Value Object representing a body style.
 */
public class BodyStyleVO extends AbstractVehicleComponentVO implements Serializable, IvehicleComponentVO{

    static final long serialVersionUID = -8312860462563914637L;

    public BodyStyleVO() {
        super();
    }
    public BodyStyleVO(int id) {
        super(id);

    }
    public BodyStyleVO(int id, int cid, String description) {
        super(id,cid,description);
    }

}
