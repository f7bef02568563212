package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.QualInfoTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeDefVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 *  This Data Access Object is used to persist objects of the type QualInfoTypeVO
 */

public class QualInfoTypeDAO extends AbstractLexiconDescriptionDAO {


  /**
   *  Constructor for the QualInfoTypeDAO object.
   * 
   *@param  sql
   */
  protected QualInfoTypeDAO(SQLStatements sql) {
    super(sql, "QualInfoType");
  }


  /**
   * Loads the row in all languages; true when a row with this id exists.
   */
  public boolean checkExistence(String id) throws SQLException {
    QualInfoTypeVO object = this.findByPrimaryKey(id);
    if (object == null) {
      return false;
    }
    return true;
  }


  /**
   *  Deletes the persisted representation of the given VO
   *
   *@param  vo
   *@exception  SQLException
   *@exception  OptimisticLockingException
   */
  public void delete(QualInfoTypeVO vo) throws SQLException, OptimisticLockingException {

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;

    try {

      // Each call opens its own connection and closes it in the finally block.
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_DELETE);

      // Id and current object version both go into the delete, so only the unchanged version of
      // the row is removed.
      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());

      int updateCount = ps.executeUpdate();
      // No row deleted means the row is gone or its version has moved on since the VO was read.
      if (updateCount <= 0) {
        throw new OptimisticLockingException();
      }

      // Descriptions are removed only after the main row delete has succeeded.
      super.deleteLexiconDescriptions(vo, conn);

    }
    finally {
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *  Retrieves all the VOs stored in the database as a List - only for exactly thma language
   *
   *@param  languageId
   *@return                  List containing the VOs
   *@exception  SQLException
   */
  public List findAll(String languageId) throws SQLException {

    List vector = new Vector();

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    try {

      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_FETCH_ALL);


      // Only rows with a description in this language are read, and each VO carries that one
      // description.
      ps.setString(1, languageId);
      rs = ps.executeQuery();

      while (rs.next()) {
        QualInfoTypeVO temp = this.readQualInfoTypeFromResultSet(rs, languageId);
        vector.add(temp);

      }

      // Returns an empty list when nothing matches.
      return vector;

    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *@param  subscriptionPackageTypeVo
   * @param languageId
   * @return                     List of QualInfoTypeVO objects
   *@exception  SQLException
   */
  public List findAllBySubscriptionPackageType(SubscriptionPackageTypeVO subscriptionPackageTypeVo, String languageId) throws SQLException {

    List list = new Vector();

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    try {

      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPE_FETCH);
      // The first parameter is the package-type id and the second the language.
      ps.setString(1, subscriptionPackageTypeVo.getId());
      ps.setString(2, languageId);

      rs = ps.executeQuery();
      while (rs.next()) {
        list.add(this.readQualInfoTypeFromResultSet(rs, languageId));
      }



    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

    return list;
  }


  /**
   *@param  subscriptionPackageTypeDefVo
   * @param languageId
   * @return                              List of QualInfoTypeVO objects
   *@exception  SQLException
   */
  public List findAllBySubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO subscriptionPackageTypeDefVo, String languageId) throws SQLException {

    java.sql.Connection conn = null;

    try {
      conn = Database.getConnection(this.getClass());
      // This connection is opened and closed here; the overload below leaves it open.
      return this.findAllBySubscriptionPackageTypeDef(subscriptionPackageTypeDefVo, conn, languageId);
    }
    finally {
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *@param  subscriptionPackageTypeDefVo
   *@param  conn
   * @param languageId
   * @return                              List of QualInfoTypeVO objects
   *@exception  SQLException
   */
  public List findAllBySubscriptionPackageTypeDef(SubscriptionPackageTypeDefVO subscriptionPackageTypeDefVo, java.sql.Connection conn, String languageId) throws SQLException {

    // The caller owns conn: only the statement and result set are closed here.
    List list = new Vector();

    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    try {

      ps = conn.prepareStatement(sql.QUALINFOTYPE_SUBSCRIPTIONPACKAGETYPEDEF_FETCH);
      ps.setString(1, subscriptionPackageTypeDefVo.getId());
      ps.setString(2, languageId);

      rs = ps.executeQuery();
      while (rs.next()) {
        list.add(this.readQualInfoTypeFromResultSet(rs, languageId));
      }

    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
    }
    return list;

  }


  /**
   *@param  userVo
   * @param languageId
   * @return             List of QualInfoTypeVO objects
   *@exception  SQLException
   */
  public List findAllByUser(UserVO userVo, String languageId) throws SQLException {

    java.sql.Connection conn = null;

    try {
      conn = Database.getConnection(this.getClass());
      // This connection is opened and closed here; the overload below leaves it open.
      return this.findAllByUser(userVo, conn, languageId);
    }
    finally {
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *@param  userVo
   *@param  conn
   * @param languageId
   * @return             List of QualInfoTypeVO objects
   *@exception  SQLException
   */
  public List findAllByUser(UserVO userVo, java.sql.Connection conn, String languageId) throws SQLException {

    // The caller owns conn: only the statement and result set are closed here.
    List list = new Vector();

    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    try {

      ps = conn.prepareStatement(sql.QUALINFOTYPE_USERFILTER_FETCH);
      ps.setString(1, userVo.getId());
      ps.setString(2, languageId);

      rs = ps.executeQuery();

      while (rs.next()) {
        list.add(readQualInfoTypeFromResultSet(rs, languageId));
      }

    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
    }

    return list;

  }


  /**
   *  Retrieves the VO of a single object from the database
   *
   *@param  id
   *@return                  the object with the given ID as a value object
   *@exception  SQLException
   */
  public QualInfoTypeVO findByPrimaryKey(String id) throws SQLException {
    // A null language selects the query that fetches names in every language.
    return findByPrimaryKey(id, null);
  }


  /**
   *  Retrieves the VO of a single object from the database
   *
   *@param  id
   *@param  languageId
   *@return                  the object with the given ID as a value object
   *@exception  SQLException
   */
  public QualInfoTypeVO findByPrimaryKey(String id, String languageId) throws SQLException {

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    try {
      conn = Database.getConnection(this.getClass());
      // A null language switches to the all-languages query with a single parameter.
      if (languageId == null) {
        ps = conn.prepareStatement(sql.QUALINFOTYPE_SINGLE_FETCH);
        ps.setString(1, id);
      }
      else {
        ps = conn.prepareStatement(sql.QUALINFOTYPE_SINGLE_FETCH_BY_LANGUAGE);
        ps.setString(1, id);
        ps.setString(2, languageId);
      }

      rs = ps.executeQuery();

      // Only the first row builds the VO; further rows are ignored unless all languages are
      // requested.
      if (rs.next()) {
        QualInfoTypeVO qualInfoTypeVo = readQualInfoTypeFromResultSet(rs, languageId);
        // in case all languages are to be fetched we have to fill all names into a VO
        if (languageId == null) {
          // The result set is passed on while still positioned on the first row, so the names for
          // every language can be gathered into this VO.
          qualInfoTypeVo = (QualInfoTypeVO) getAnyDescriptionVOs(qualInfoTypeVo, rs);
        }
        return qualInfoTypeVo;
      }

      // Returns null, not an exception, when the id is unknown.
      return null;

    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


  public QualInfoTypeVO findByQualifierCode(String qualifierCode, String languageId) throws SQLException {
    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;
    java.sql.ResultSet rs = null;

    // Without a language no lookup is made, and null is returned.
    if (languageId == null) {
      return null;
    }

    try {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_FETCH_BY_CODE_AND_LANGUAGE);
      ps.setString(1, qualifierCode);
      ps.setString(2, languageId);
      rs = ps.executeQuery();

      if (rs.next()) {
        return this.readQualInfoTypeFromResultSet(rs, languageId);
      }
      return null;
    }
    finally {
      if (rs != null) {
        rs.close();
      }
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *  Inserts a new object into the database and attaches the value given in the
   *  VO return the object filled with a unique ID.
   *
   *@param  vo
   *@return                  the object VO filled with another object version
   *@exception  SQLException
   */
  public QualInfoTypeVO insert(QualInfoTypeVO vo) throws SQLException {

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;

    try {

      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_INSERT);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      // Descriptions are written first with the incoming object version; the VO they return is the
      // one persisted below.
      vo = (QualInfoTypeVO) super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

      // A new time-based UUID is created only when the id is the empty string; a preset id is
      // kept.
      if (vo.getId().equals("")) {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      // Every new row starts at version 0, and it shares one timestamp with its descriptions.
      vo.setObjVersion(0);
      vo.setChanged(newTimestamp);

      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);

      ps.setString(4, vo.getQualifierCode());
      ps.setInt(5, vo.getCid());

      // A missing package type, a null id or an empty id are all stored as SQL NULL.
      if (vo.getSubscriptionPackageType() != null && vo.getSubscriptionPackageType().getId() != null && !vo.getSubscriptionPackageType().getId().equals("")) {
        ps.setString(6, vo.getSubscriptionPackageType().getId());
      }
      else {
        ps.setNull(6, Types.VARCHAR);
      }
      ps.setString(7, vo.getLexiconId());
      ps.executeUpdate();

      return vo;

    }
    finally {
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


  /**
   *  Reads a VO from the current row of a resultSet. In order to execute this
   *  method, a prior call of a select-method is neccessary!
   *
   * @param languageId
   * @return the created VO
   * @param  rs
   *@exception  SQLException
   */
  public QualInfoTypeVO readQualInfoTypeFromResultSet(java.sql.ResultSet rs, String languageId) throws SQLException {
    // Every query passed in must return the columns id, objversion, changed, qualifierCode, cid,
    // fkLexiconId, fkSubscriptionPackageType and description.
    QualInfoTypeVO vo = new QualInfoTypeVO();
    vo.setId(rs.getString("id"));
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    vo.setQualifierCode(rs.getString("qualifierCode"));
    vo.setCid(rs.getInt("cid"));
    vo.setLexiconId(rs.getString("fkLexiconId"));

    String subscriptionPackageId = rs.getString("fkSubscriptionPackageType");
    // A null foreign key leaves the package type on the VO untouched, so its id keeps the VO's
    // default.
    if (subscriptionPackageId != null) {
      vo.getSubscriptionPackageType().setId(subscriptionPackageId);
    }
    // The description is stored under the given language, which may be null.
    vo.setDescription(rs.getString("description"), languageId);

    return vo;
  }


  /**
   *  Updates the data of a VO of a given object in the database
   *
   *@param  vo
   *@return                  the VO filled with the new object version
   *@exception  SQLException
   *@exception  OptimisticLockingException
   */
  public QualInfoTypeVO update(QualInfoTypeVO vo) throws SQLException, OptimisticLockingException {

    java.sql.Connection conn = null;
    java.sql.PreparedStatement ps = null;

    try {
      conn = Database.getConnection(this.getClass());
      ps = conn.prepareStatement(sql.QUALINFOTYPE_UPDATE);

      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

      // Parameters 1 to 6 are the new values, and 7 and 8 form the WHERE clause. For example, with
      // objVersion 3 the row is set to 4 only if it is still at 3.
      ps.setString(1, vo.getQualifierCode());
      ps.setInt(2, vo.getCid());

      if (vo.getSubscriptionPackageType() != null && vo.getSubscriptionPackageType().getId() != null && !vo.getSubscriptionPackageType().getId().equals("")) {
        ps.setString(3, vo.getSubscriptionPackageType().getId());
      }
      else {
        ps.setNull(3, Types.VARCHAR);
      }

      ps.setString(4, vo.getLexiconId());
      ps.setInt(5, vo.getObjVersion() + 1);
      ps.setTimestamp(6, newTimestamp);

      ps.setString(7, vo.getId());
      ps.setInt(8, vo.getObjVersion());

      int updateCount = ps.executeUpdate();

      // Zero rows updated means another writer changed the row, or it was deleted; the VO is left
      // at its old version.
      if (updateCount <= 0) {
        throw new OptimisticLockingException();
      }
      // The version is raised on the VO only after the row update has succeeded; descriptions are
      // then saved with the new version and the same timestamp.
      vo.setObjVersion(vo.getObjVersion() + 1);
      return (QualInfoTypeVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

    }
    finally {
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

  }


}
