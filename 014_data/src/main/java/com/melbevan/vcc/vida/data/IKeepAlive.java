package com.melbevan.vcc.vida.data;

/**
 * Contract for entities whose liveness can be probed; a normal return means alive, a thrown
 * KeepAliveException means not.
 */
public interface IKeepAlive {

    /**
     * Check if entity is alive
     * 
     * @throws com.melbevan.vcc.vida.data.KeepAliveException if the entity is not alive
     */
    public void isAlive() throws KeepAliveException;
}
