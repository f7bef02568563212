/*
 * Probes database connectivity by getting the keep-alive DAOs from the EPC and Vida DAO factories
 * and calling isAlive on each in turn; a KeepAliveException from either propagates to the caller,
 * otherwise the method returns "ok".
 */
package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.IKeepAlive;
import com.melbevan.vcc.vida.data.KeepAliveException;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;

import org.apache.log4j.Logger;

/**
 * @stereotype test-driver
 */
public class KeepAliveTest {
    
    private static Logger log = Logger.getLogger(KeepAliveTest.class);

	/**
	 * Test keep alive.
	 *
	 */
	public static String isAlive() throws KeepAliveException{
	    log.debug("calling isAlive()");
	    
	    // Checks EPC
	    EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
	    // Checks Vida
	    DAOFactory vidaDAOFactory = DAOFactory.singleton();
	    
	    IKeepAlive[] daoList = {epcDAOFactory.getKeepAliveDAO(),
	                            vidaDAOFactory.getKeepAliveDAO()};
	    
	    // Checks run in array order, so an EPC failure ends the loop before Vida is probed.
	    for(int i=0; i<daoList.length; i++)
	        daoList[i].isAlive();
	    
	    log.debug("We are alive!");
	    return "ok";
	}
}
