package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.IKeepAlive;
import com.melbevan.vcc.vadis2004.common.KeepAliveException;

import java.sql.Connection;

import org.apache.log4j.Logger;

/*
Checks that a connection to the Access database can be opened.
*/
public class KeepAliveDAO implements IKeepAlive {

  private static Logger log  =
      Logger.getLogger(KeepAliveDAO.class);

  /**
  * Opens a connection, reads its metadata and closes it again.
  * @throws KeepAliveException if the database cannot be reached
  */
  public void isAlive()
  throws KeepAliveException
  {
    log.debug("Try to connect to the Access database");
    Connection conn = null;
    try {
      conn =Database.getConnection(this.getClass());
      log.debug("Get MetaData");
      // Reading the metadata makes the driver actually talk to the database, not just hand out a
      // connection.
      conn.getMetaData();
      log.debug("Get MetaData was successful");
      }
    catch(Exception e){
      log.debug("Exception " + e.toString());
      throw new KeepAliveException(e.toString());
      }
    catch(Throwable t){
      log.debug("Throwable " + t.toString());
      throw new KeepAliveException(t.toString());
      }
    finally{
      // A failure while closing replaces any exception thrown earlier in the try block.
      try {
        if (conn != null){
          conn.close();
          }
        }
      catch(Exception e){
        throw new KeepAliveException(e.toString());
        }
      catch(Throwable t){
        throw new KeepAliveException(t.toString());
        }
      }
    }
  }
