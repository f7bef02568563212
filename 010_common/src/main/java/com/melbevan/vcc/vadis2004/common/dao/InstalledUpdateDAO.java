package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.InstalledPublicationVO;
import com.melbevan.vcc.vadis2004.common.vo.InstalledUpdateVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Rows are read through ResultCreator, and the linked publication is loaded through the read-only
 * DAO factory.
 */
public class InstalledUpdateDAO {

  private Logger log = Logger.getLogger(InstalledUpdateDAO.class);
  protected SQLStatements sql;

  protected InstalledUpdateDAO(SQLStatements sql) {
    this.sql = sql;
  }

  /**
  * Selects all installed updates from the database
  * @return List of InstalledUpdateVO
  */
  public List findAll() throws SQLException {
    List answer = new ArrayList();
    try {
      ResultCreator rc = new ResultCreator();
      DataSet ds = rc.getResult(getClass(), sql.INSTALLEDUPDATE_FETCH_ALL);

      while (ds.hasCurrentRow()) {
        RowSet rs = ds.getCurrentRow();
        // Column 1 holds the installed publication id; if no row matches, the update gets a null
        // publication.
        InstalledPublicationVO instPubVO = DaoFactoryReadOnly.singleton().getInstalledPublicationDAO().findByPrimaryKey(rs.getString(1));
        // Column order is 0 id, 2 a string field and 3 a date, as passed to the InstalledUpdateVO
        // constructor.
        InstalledUpdateVO installUpdateVO = new InstalledUpdateVO(rs.getString(0), instPubVO, rs.getString(2), rs.getDate(3));
        answer.add(installUpdateVO);

        ds.moveToNextRow();
      }
    }
    catch (VidaException ve) {
      log.error("Unable to create InstalledUpdateVO: ", ve);
      // On a VidaException the caller gets null rather than a partial or empty list, so callers
      // must check for null.
      answer = null;
    }
    return answer;
  }

  /**
  * Selects a single installed update from the database for the given id
  * @param id Installed update id to be selected.
  * @return InstalledUpdateVO
  */
  public InstalledUpdateVO findByPrimaryKey(String id) throws SQLException {
    InstalledUpdateVO installedUpdate = null;
    try {
      ResultCreator rc = new ResultCreator();
      DataSet ds = rc.getResult(getClass(), sql.INSTALLEDUPDATE_SINGLE_FETCH, id);
      if (ds.hasCurrentRow()) {
        RowSet rs = ds.getCurrentRow();
        InstalledPublicationVO instPubVO = DaoFactoryReadOnly.singleton().getInstalledPublicationDAO().findByPrimaryKey(rs.getString(1));
        installedUpdate = new InstalledUpdateVO(rs.getString(0), instPubVO, rs.getString(2), rs.getDate(3));
      }
    }
    catch (VidaException ve) {
      // Failure is only logged, so null here means either no row or a lookup error.
      log.error(new StringBuffer("Unable to fetch InstalledUpdate by id: ").append(id).toString(), ve);
    }
    return installedUpdate;
  }
}
