package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledUpdateVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Access implementation of the InstalledUpdateDAO.
 *
 */
public class InstalledUpdateDAO {

   protected SQLStatements sql;

   private Logger log = Logger.getLogger(InstalledUpdateDAO.class);

   /**
    * Stored but never consulted in this class; queries go through ResultCreator.
    */
   boolean readOnly=false;

   /**
     * Creates a new instance of InstalledUpdateDAO with giving the access to
     *the SQL statement. The default status for this is the readWrite status.
     *
     * @param sql
     */
   protected InstalledUpdateDAO(SQLStatements sql){
      this.sql=sql;
   }


   /**
     * Creates a new instance of InstalledUpdateDAO with providing the access
     *to the SQL statements. Also set up the passed in parameter as the 
     readOnly value, which will tell whether this DB access is readOnly or 
     update
     *
     * @param sql SQLStatements
     * @param readOnlyNew boolean 'true' or 'false'
     */
   protected InstalledUpdateDAO(SQLStatements sql, boolean readOnlyNew){
      this.sql=sql;
      readOnly=readOnlyNew;
   }

   /**
     * Find the InstalledUpdateVO by Primary Key.
     *
     * @param id
     * @return InstalledUpdateVO
     */
   public InstalledUpdateVO findByPrimaryKey(String id) throws SQLException {
      InstalledUpdateVO installedUpdate = null;
      try {
      ResultCreator rc = new ResultCreator();
      DataSet ds = rc.getResult(getClass(),sql.INSTALLEDUPDATE_SINGLE_FETCH,id);
      if(ds.hasCurrentRow()){
         RowSet rs = ds.getCurrentRow();
         // Columns are read by zero-based index: 0 id, 1 installed publication key, 2 and 3 passed
         // to the VO constructor.
         InstalledPublicationVO instPubVO = DAOFactory.singleton().getInstalledPublicationDAO().findByPrimaryKey(rs.getString(1));
         installedUpdate = new InstalledUpdateVO(rs.getString(0),instPubVO, rs.getString(2),rs.getDate(3));
      }
      } catch (VidaException ve) {
        log.error("VidaException caught: ", ve);
      }
      return installedUpdate;
   }

   /**
     * Fetch all the Installed Updates in the database
     * <Note: Empty List will be returned when no records found>
     *
     * @return List
    */
   public List<InstalledUpdateVO> findAll() throws SQLException {
      List<InstalledUpdateVO> answer = new ArrayList<InstalledUpdateVO>();
      try {
         ResultCreator rc = new ResultCreator();
         DataSet ds = rc.getResult(getClass(),sql.INSTALLEDUPDATE_FETCH_ALL);
         while(ds.hasCurrentRow()){
            RowSet rs = ds.getCurrentRow();
            InstalledPublicationVO instPubVO = DAOFactory.singleton().getInstalledPublicationDAO().findByPrimaryKey(rs.getString(1));
            InstalledUpdateVO installUpdateVO = new InstalledUpdateVO( rs.getString(0),instPubVO, rs.getString(2), rs.getDate(3));
            answer.add(installUpdateVO);
            // Required to advance the cursor; without it the loop never ends.
            ds.moveToNextRow();
         }
      } catch (VidaException ve) {
        log.error("VidaException caught: ", ve);
      }
   return answer;
   }

}
