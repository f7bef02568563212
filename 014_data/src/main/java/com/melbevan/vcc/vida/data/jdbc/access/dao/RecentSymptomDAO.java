/*
 * Reads, deletes and inserts recent-symptom rows tied to a recent VIN id, going through
 * ResultCreator instead of raw JDBC. The read maps columns by position into RecentSymptomVO, and
 * each write runs one update statement per call or per collection element.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Data Access class for recent symptoms of a recent VIN
 */
public class RecentSymptomDAO
{

	/**
	 * Only the read method passes this flag to ResultCreator; the delete and insert methods use
	 * the no-argument ResultCreator constructor.
	 */
	private boolean readOnly = false;
	private static Logger log = Logger.getLogger(RecentSymptomDAO.class);
	private SQLStatements sql;

	protected RecentSymptomDAO(SQLStatements sql)
	{
		this.sql = sql;
	}

	protected RecentSymptomDAO(SQLStatements sql, boolean readOnlyNew)
	{
		this(sql);
		readOnly = readOnlyNew;
	}

	public List<RecentSymptomVO> getRecentSymtomListByRecentVinId(String recentVinId) throws SQLException
	{
		List<RecentSymptomVO> answer = new ArrayList<RecentSymptomVO>();
		RowSet rs = null;
		ResultCreator rc = new ResultCreator(readOnly);

		String sqlSt = sql.RECENTSYMPTOM_FETCH_BY_RECENTVINID;
		DataSet ds = rc.getResult(RecentSymptomDAO.class, sqlSt, recentVinId);

		// The DataSet works as a cursor, so moveToNextRow must run on every pass or the loop never
		// ends.
		while (ds.hasCurrentRow())
		{
			rs = ds.getCurrentRow();
			RecentSymptomVO temp = new RecentSymptomVO();
			// Column positions here are zero-based: 0 recent VIN, 1 symptom id, 2 CSC symptom, 3
			// job number, matching the fetch statement's select order.
			temp.setFkRecentVin(rs.getString(0));
			temp.setSymptomId(rs.getString(1));
			temp.setCscsymptom(rs.getString(2));
			temp.setJobno(rs.getString(3));

			answer.add(temp);
			ds.moveToNextRow();
		}
		return answer;
	}

	public void deleteRecentSymptonListByRecentVinId(String recentVinId) throws SQLException
	{
		ResultCreator rc = new ResultCreator();
		String sqlSt = sql.RECENTSYMPTOM_DELETE_BY_RECENTVINID;
		rc.executeUpdate(RecentSymptomDAO.class, sqlSt, recentVinId);
	}

	public void deleteAll() throws SQLException
	{
		ResultCreator rc = new ResultCreator();
		String sqlSt = sql.RECENTSYMPTOM_DELETE_ALL;
		rc.executeUpdate(RecentSymptomDAO.class, sqlSt);
	}

	/**
	 * Runs one insert per element with no batching, so a failure partway stops the loop after the
	 * earlier inserts have run. Every element must be a RecentSymptomVO, and the recentVinId
	 * argument is used as each row's VIN key in place of any key the VO holds.
	 */
	public void insertRecentSymptonColl(String recentVinId, Collection recentSymptomColl) throws SQLException
	{
		Iterator it = recentSymptomColl.iterator();
		RecentSymptomVO recentSymptomVO = null;
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTSYMPTOM_INSERT;
		int numberOfRows = 0;

		while (it.hasNext())
		{
			recentSymptomVO = (RecentSymptomVO) it.next();
			List<String> queryParam = new ArrayList<String>();

			String tempRecentVinId = recentVinId;
			queryParam.add(tempRecentVinId);
			queryParam.add(recentSymptomVO.getSymptomId());
			queryParam.add(recentSymptomVO.getCscsymptom());
			queryParam.add(recentSymptomVO.getJobno());

			rsc.executeUpdate(RecentSymptomDAO.class, sqlSt, queryParam);
			numberOfRows++;
		}

		// Counts executed insert statements, not the rows the database reported as affected.
		log.debug(numberOfRows + " was inserted");
	}
}
