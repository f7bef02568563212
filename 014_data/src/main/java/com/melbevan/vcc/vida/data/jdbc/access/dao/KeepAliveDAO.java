package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.IKeepAlive;
import com.melbevan.vcc.vida.data.KeepAliveException;
import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * This implementation of the IKeepAlive interface is used to validate the
 * database is up and running
 */
public class KeepAliveDAO implements IKeepAlive {

  private static Logger log = Logger.getLogger(KeepAliveDAO.class);

  /**
   * Do the keep alive
   * @throws KeepAliveException indicate something wrong during the
   *  keep alive
  */
  public void isAlive() throws KeepAliveException {
    log.debug("Try to connect to the Access database");

    Connection conn=null;
    try{
      conn= Database.getReadOnlyConnection(this.getClass());
      log.debug("Get MetaData");
      // Fetching metadata proves that the connection really works, not just that one was handed
      // out.
      conn.getMetaData();
      log.debug("Get MetaData was successful");
    } catch (Exception e){
      log.debug("Exception "+e.toString());
      throw new KeepAliveException(e.toString());
    } catch (Throwable t){
      log.debug("Throwable "+t.toString());
      throw new KeepAliveException(t.toString());
    } finally {
      // A failure on close is also reported as KeepAliveException, replacing any exception thrown
      // earlier in the try.
      try {if (conn != null) conn.close();} catch (Exception e1){throw new KeepAliveException(e1.toString());} catch (Throwable t){throw new KeepAliveException(t.toString());}
    }
  }
}
