package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

/**
 * One row of the VIDAPROPERTIES table: a property key and its value.
 */
public class VIDAPropertyVO implements Serializable {

    /**
     * Both fields stay null until set; neither setter checks its value.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
