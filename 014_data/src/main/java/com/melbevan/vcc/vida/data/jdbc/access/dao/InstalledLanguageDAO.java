package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.safehaus.uuid.UUIDGenerator;

public class InstalledLanguageDAO {

   protected SQLStatements sql;
   /**
    * False by default, so the single-argument constructor yields a read-write DAO.
    */
   private boolean readOnly = false;

   /**
     * Creates a new instance of InstalledLanguageDAO with giving the access to the
     SQL statement. The default status for this is the readWrite status.
     *
     * @param sql SQLStatements
     */
   protected InstalledLanguageDAO(SQLStatements sql) {
      this.sql = sql;
   }


   /**
     * Creates a new instance of InstalledLanguageDAO with providing the access 
     to the SQL statements. Also set up the passed in parameter as the readOnly 
     value, which will tell whether this DB access is readOnly or update
     *
     * @param sql SQLStatements
     * @param readOnlyNew boolean 'true' or 'false'
     */
   protected InstalledLanguageDAO(SQLStatements sql, boolean readOnlyNew) {
      // Sets sql through the other constructor before overriding readOnly.
      this(sql);
      readOnly = readOnlyNew;
   }

   /**
     * select a single item by its primary key
     *
     * @param id ID of InstalledLanguage to find
     * @return InstalledLanguageVO
   */
   public InstalledLanguageVO findByPrimaryKey(String id) throws SQLException {
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
         conn = getConnection();
         ps = conn.prepareStatement(sql.INSTALLEDLANGUAGE_SINGLE_FETCH);
         ps.setString(1,id);
        rs = ps.executeQuery();
        // Returns null when no row matches; checkExistence depends on this.
        if(!rs.next()) return null;
         return readInstalledLanguageFromResultSet(rs);
      }
      finally {
         if(rs != null){
            rs.close();
         }

         if(ps != null){
            ps.close();
         }
         if(conn != null){
            conn.close();
         }
         }
   }

   /**
     * Construct and return a List of InstalledLanguageVO instances based on SQL
    * using a foreign key for the associated Installed Publication that the desired
    * InstalledPublications are linked to.
    *
     * @param fkInstalledPublicationId ID of the associated Installed Publication to find 
     * the InstalledLanguages for
     * @return List
   */
   public List<InstalledLanguageVO> findByInstalledPublicationId(String fkInstalledPublicationId) throws SQLException {
      ArrayList<InstalledLanguageVO> list = new ArrayList<InstalledLanguageVO>();
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      InstalledLanguageVO vo = null;
      try {
         conn = getConnection();
         ps = conn.prepareStatement(sql.INSTALLEDLANGUAGE_FETCH_BY_INSTALLEDPUBLICATIONID);
         ps.setString(1,fkInstalledPublicationId);
         rs = ps.executeQuery();
         while(rs.next()) {
            vo = readInstalledLanguageFromResultSet(rs);
            list.add(vo);
         }
      }
      finally {
         if(rs != null){
            rs.close();
         }

         if(ps != null){
            ps.close();
         }
         if(conn != null){
            conn.close();
         }
         }
      return list;
   }

   /**
     * Creates a InstalledLanguage value object from the provided ResultSet.
     *
     * @param rs ResultSet
     * @return InstalledLanguageVO
   */
   private InstalledLanguageVO readInstalledLanguageFromResultSet(ResultSet rs) throws SQLException {
      InstalledLanguageVO vo = new InstalledLanguageVO();
      vo.setId(rs.getString("id"));
      vo.setObjVersion( rs.getInt("objversion"));
      vo.setChanged(rs.getTimestamp("changed"));
      vo.setDescription(rs.getString("description"));
      vo.getInstalledPublication().setId(rs.getString("fkInstalledPublication"));
      String languageId = rs.getString("fkLanguage");
      // Each row triggers another lookup through LanguageVO's DAO on a separate connection while
      // this result set remains open.
      LanguageVO languageVO = DAOFactory.singleton().getLanguageDAO().findByPrimaryKey(languageId);
      vo.setLanguage(languageVO);
      return vo;
   }

   /**
     * Insert the value object to the database and return the stored object
     *
     * @param vo InstalledLanguageVO
     * @return InstalledLanguageVO
    */
   public InstalledLanguageVO insert(InstalledLanguageVO vo) throws SQLException {
      Connection conn = null;
      PreparedStatement ps = null;
      try {
         conn = getConnection();
         ps = conn.prepareStatement(sql.INSTALLEDLANGUAGE_INSERT);
         Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
         // Only an empty id is replaced by a time-based UUID; a null id throws here.
         if (vo.getId().equals(""))
            vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
         vo.setObjVersion(0);
         vo.setChanged(newTimestamp);
         ps.setString(1, vo.getId());
         ps.setInt(2, vo.getObjVersion());
         ps.setTimestamp(3, newTimestamp);
         // Insert binds language before publication (5, 6) while update binds publication before
         // language (2, 3); each order must match its own statement.
         ps.setString(4, vo.getDescription());
         ps.setString(5, vo.getLanguage().getId());
         ps.setString(6, vo.getInstalledPublication().getId());
         ps.executeUpdate();
         return vo;
      }
      finally {
         if(ps != null){
            ps.close();
         }
         if(conn != null){
            conn.close();
         }
      }
   }

   /**
     * Update the value object in the database, and return the stored object
     *
     * @param vo InstalledLanguageVO
     * @return InstalledLanguageVO
    */
   public InstalledLanguageVO update(InstalledLanguageVO vo) throws SQLException, OptimisticLockingException {
      Connection conn = null;
      PreparedStatement ps = null;
      try {
         conn = getConnection();
         ps = conn.prepareStatement(sql.INSTALLEDLANGUAGE_UPDATE);
         Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
         ps.setString(1, vo.getDescription());
         ps.setString(2, vo.getInstalledPublication().getId());
         ps.setString(3, vo.getLanguage().getId());
         // Parameter 4 is the new version, parameter 7 the expected current one; a row still at 2
         // becomes 3.
         ps.setInt(4, vo.getObjVersion()+1);
         ps.setTimestamp(5, newTimestamp);
         ps.setString(6, vo.getId());
         ps.setInt(7, vo.getObjVersion());
         int updateCount = ps.executeUpdate();
         // No updated row means a concurrent change or a missing row.
         if(updateCount <= 0){
            throw new OptimisticLockingException();
         }
         // The in-memory version moves forward only once the write has succeeded.
         vo.setObjVersion(vo.getObjVersion()+1);
         vo.setChanged(newTimestamp);
         return vo;
      }
      finally {
         if(ps != null){
            ps.close();
         }
         if(conn != null){
            conn.close();
         }
      }
   }

   /**
     * check if a row for this id already exists in the database
     *
     * @param id id to search for
     * @return true if already exists, false otherwise
    */
   public boolean checkExistence(String id) throws SQLException {
      InstalledLanguageVO object = findByPrimaryKey(id);
      if(object == null){
         return false;
      }
      return true;
   }

   /**
     * Gets a connection based on whether this 
     *is a read-only or read-write DAO.
     * 
     * @return Connection
    */
   private Connection getConnection () throws SQLException {
      if(readOnly){
         return Database.getReadOnlyConnection(getClass());
      }
      return Database.getReadWriteConnection(getClass());
   }

}
