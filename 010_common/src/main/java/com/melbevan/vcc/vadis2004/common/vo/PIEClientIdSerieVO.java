/*
 * Holds the last PIE client id used, with a getter and setter for it.
 */
package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This class represents the last used PIE client id in the system.
 */
public class PIEClientIdSerieVO extends EntityVO implements Comparable  {

    private int lastUsedClientId = 0;

    public PIEClientIdSerieVO() {
        super();
    }
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof PIEClientIdSerieVO))
            throw new ClassCastException();
        PIEClientIdSerieVO serieVO = (PIEClientIdSerieVO) obj;
        // Only equality is decided: equal ids give 0, and any other pair gives -1, whichever id is
        // larger.
        if(this.getLastUsedClientId() == serieVO.getLastUsedClientId()) return 0;
        else return -1;
    }
    public int getLastUsedClientId() {
        return lastUsedClientId;
    }
    public void setLastUsedClientId(int lastUsedClientId) {
        this.lastUsedClientId = lastUsedClientId;
    }
}
