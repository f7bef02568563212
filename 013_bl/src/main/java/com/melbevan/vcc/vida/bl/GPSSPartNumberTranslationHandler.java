/*
 * Acts as a thin business layer over the GPSS part-number translation DAO: find by key, insert,
 * update, and removal by customer organisation. The DAO is fetched from the factory singleton on
 * every call. In each method a SQLException is converted by DatabaseExceptionChecker into the
 * VidaException the method throws, so callers do not see the raw JDBC exception.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;

import java.sql.SQLException;

public class GPSSPartNumberTranslationHandler implements IGPSSPartNumberTranslationHandler{
  /**
   * @see com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler#findByPrimaryKey(String)
   */
  public GPSSPartNumberTranslationVO findByPrimaryKey(String id) throws VidaException{
    try {
      return DAOFactory.singleton().getGPSSPartNumberTranslationDAO().findByPrimaryKey(id);
    } catch (SQLException sqle) {
        throw DatabaseExceptionChecker.check(sqle);
    }
  }
  /**
   * @see com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler#insert(GPSSPartNumberTranslationVO)
   */
  public GPSSPartNumberTranslationVO insert(GPSSPartNumberTranslationVO vo) throws VidaException{
    try {
      return DAOFactory.singleton().getGPSSPartNumberTranslationDAO().insert(vo);
    } catch (SQLException sqle) {
        throw DatabaseExceptionChecker.check(sqle);
    }
  }

  /**
   * @see com.melbevan.vcc.vida.bl.IGPSSPartNumberTranslationHandler#update(GPSSPartNumberTranslationVO)
   */
  public GPSSPartNumberTranslationVO update(GPSSPartNumberTranslationVO vo) throws VidaException{
    try {
      return DAOFactory.singleton().getGPSSPartNumberTranslationDAO().update(vo);
    } catch (SQLException sqle) {
        throw DatabaseExceptionChecker.check(sqle);
    }
  }


  /**
   * @see IGPSSPartNumberTranslationHandler#deleteAll(CustomerOrgVO)
   */
  public void deleteAll(CustomerOrgVO customerOrgVO) throws VidaException{
    try{
      DAOFactory.singleton().getGPSSPartNumberTranslationDAO().deleteAll(customerOrgVO);
    } catch (SQLException sqle) {
        throw DatabaseExceptionChecker.check(sqle);
    }
  }
}
