/*
 * Reads and writes customer types through the DAO factory singleton, and maps SQLException to
 * VidaException through DatabaseExceptionChecker. Lookup also attaches description entries for the
 * languages that the language DAO reports as available.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

import java.sql.SQLException;

public class CustomerTypeHandler implements ICustomerTypeHandler{
  /**
   * @see com.melbevan.vcc.vida.bl.ICustomerTypeHandler#findByPrimaryKey(String)
   */
  public CustomerTypeVO findByPrimaryKey(String id) throws VidaException{
    try {
        CustomerTypeVO vo = null;
        vo = DAOFactory.singleton().getCustomerTypeDAO().findByPrimaryKey(id);

        if (vo == null) {
          return null;
        }

        try {
          vo.addDescriptions(DAOFactory.singleton().getLanguageDAO().getAllAvailableDescriptionLanguages());
        } catch (CloneNotSupportedException cnse) {
          new VidaException("error.failed.addDescriptions");
        }
        return vo;
  }catch(SQLException sqle){
      throw DatabaseExceptionChecker.check(sqle);
      }
  }
  /**
   * @see com.melbevan.vcc.vida.bl.ICustomerTypeHandler#insert(CustomerTypeVO)
   */
  public CustomerTypeVO insert(CustomerTypeVO vo) throws VidaException{
    try{
      return DAOFactory.singleton().getCustomerTypeDAO().insert(vo);
      }catch(SQLException sqle){
      throw DatabaseExceptionChecker.check(sqle);
      }
  }
  /**
   * @see com.melbevan.vcc.vida.bl.ICustomerTypeHandler#update(CustomerTypeVO)
   */
  public CustomerTypeVO update(CustomerTypeVO vo) throws VidaException{
    try{
      // A VidaException raised by the DAO reaches the caller unchanged.
      return DAOFactory.singleton().getCustomerTypeDAO().update(vo);
      }catch(SQLException sqle){
      throw DatabaseExceptionChecker.check(sqle);
      } catch (VidaException e) {
          throw e;
      }
  }
}
