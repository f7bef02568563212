package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.RecentSymptomVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * implementation of the recentSymptomDAO.
 * @see RecentSymptomVO
 *
 *
 */
public class RecentSymptomDAO {

  private SQLStatements sql;
  /**
   * This flag only affects reads; deletes and inserts always use a default ResultCreator.
   */
  private boolean readOnly = false;
  private static Logger log = Logger.getLogger(RecentSymptomDAO.class);

  /**
   * Constructor
   * @param sql SQLStatements where all the constants are saved
   */
  protected RecentSymptomDAO(final SQLStatements sql) {
    this.sql = sql;
  }

  /**
   * Constructor
   * @param sql SQLStatements where all the constants are saved.
   * @param readOnly true if the connction should be used readonly otherwise false.
   */
  protected RecentSymptomDAO(final SQLStatements sql, final boolean readOnly) {
    this(sql);
    this.readOnly = readOnly;
  }

  /**
   * Removes every recent-symptom row, whatever its recent VIN.
   */
  public void deleteAll() throws SQLException {
    ResultCreator rc = new ResultCreator();
    String sql = this.sql.RECENTSYMPTOM_DELETE_ALL;
    rc.executeUpdate(RecentSymptomDAO.class, sql);
  }


  /**
   * delete a the symptomlist from a recentVin
   * @param recentVinId the recentVin id
   * @throws java.sql.SQLException if something went wrong
   */
  public void deleteRecentSymptonListByRecentVinId(String recentVinId) throws SQLException {
    ResultCreator rc = new ResultCreator();
    String sql = this.sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID;
    rc.executeUpdate(RecentSymptomDAO.class, sql, recentVinId);
  }

  /**
   * returns the symptomlist
   * @param recentVinId the recentVin id
   * @return List of RecentSymptomVO
   * @throws java.sql.SQLException if something went wrong
   */
  public List getRecentSymtomListByRecentVinId(String recentVinId) throws java.sql.SQLException {
    List answer = new ArrayList();
    ResultCreator rc = new ResultCreator(readOnly);
    String sql = this.sql.RECENTSYMPTOM_FETCH_BY_RECENTVINID;
    // The query takes the recent VIN id as its only parameter.
    DataSet ds = rc.getResult(RecentSymptomDAO.class, sql, recentVinId);

    while (ds.hasCurrentRow()) {
      RowSet rs = ds.getCurrentRow();
      RecentSymptomVO temp = new RecentSymptomVO();
      // Columns are read by zero-based position, so they must follow the select order: VIN,
      // symptom, CSC symptom, job number.
      temp.setFkRecentVin(rs.getString(0));
      temp.setSymptomId(rs.getString(1));
      temp.setCscsymptom(rs.getString(2));
      temp.setJobno(rs.getString(3));
      answer.add(temp);
      ds.moveToNextRow();
    }
    return answer;
  }

  /**
   * insert the complete list.
   * @param recentVinId the recentVin id
   * @param recentSymptomColl Collection of RecentSymptomVO.
   * @throws java.sql.SQLException if something went wrong
   */
  public void insertRecentSymptonColl(String recentVinId, Collection recentSymptomColl) throws java.sql.SQLException {
    Iterator it = recentSymptomColl.iterator();
    ResultCreator rsc = new ResultCreator();
    String sql = this.sql.RECENTSYMPTOM_INSERT;
    int numberOfRows = 0;
    while (it.hasNext()) {
      RecentSymptomVO recentSymptomVO = (RecentSymptomVO) it.next();
      List queryParam = new ArrayList();
      // The recentVinId argument is used for every row; any recent-VIN value stored in the VOs
      // themselves is not used.
      String tempRecentVinId = recentVinId;
      queryParam.add(tempRecentVinId);
      queryParam.add(recentSymptomVO.getSymptomId());
      queryParam.add(recentSymptomVO.getCscsymptom());
      queryParam.add(recentSymptomVO.getJobno());
      // Each element is written by its own executeUpdate call, in iteration order.
      rsc.executeUpdate(RecentSymptomDAO.class, sql, queryParam);
      ++numberOfRows;
    }
    // An empty collection inserts nothing and logs 0.
    log.debug(String.valueOf(numberOfRows) + " was inserted");
  }
}
