/*
 * Reads, inserts and deletes rows that link a recent VIN id to a vehicle model, model year, engine
 * and transmission. Each method takes its SQL text from the injected SQLStatements and runs it
 * through a new ResultCreator, passing this class as the key. The lookup reads at most one row
 * into a RecentVinsOverriddenVO, while deletes can remove every row, one id's rows, or the rows
 * for a list of recent VIN objects in one IN-clause statement.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.RecentVINVO;
import com.melbevan.vcc.vadis2004.common.vo.RecentVinsOverriddenVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class RecentVinsOverriddenDAO {
	/**
	 * Holds the RECENTVINS_OVERRIDDEN_* statement strings that every method reads; the
	 * constructors set it and nothing here changes it.
	 */
	protected SQLStatements sql;
	/**
	 * Only findByRecentVinId passes this flag on to its ResultCreator; the insert and delete
	 * methods build theirs with no argument whatever the flag is.
	 */
	boolean readOnly = false;
	
	// lazily loaded class object used as key for logging and database access
	static Class recentVinsOverriddenDAOClass;

    /**
     * This uses the same cached-or-load expression as the methods, so the static class field is
     * filled during class initialisation and later calls take the cached branch.
     */
    private static Logger log = Logger.getLogger(
    recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")));

	protected RecentVinsOverriddenDAO(SQLStatements sql) {	this.sql = sql;	}
	protected RecentVinsOverriddenDAO(SQLStatements sql, boolean readOnlyNew) {
		this(sql);
		readOnly=readOnlyNew;
	}

	/**
	 * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError so the call
	 * can sit inside a static field initialiser and inline expressions.
	 */
	static Class loadClass(String className){
		try{ return Class.forName(className); }
		catch(ClassNotFoundException ex){throw new NoClassDefFoundError(ex.getMessage());}
	}

	/**
	 * Delete method.
	 */
	public void deleteAll() 
	throws SQLException
	{
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVINS_OVERRIDDEN_DELETE_ALL;
		
		
		rsc.delete(recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")) , sqlSt);

	} // public void deleteAll()...
	
	/**
	 * Delete method.
	 */
	public void deleteByRecentVinId(String id) 
	throws SQLException
	{
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVINS_OVERRIDDEN_DELETE;
		
		String param = id;
		
		rsc.delete(recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")) , sqlSt, param);

	} // public void deleteByRecentVinId(String id)...
	
	/**
	 * Delete with sql IN clause
	 * @param recentVinList
	 * @throws SQLException
	 */
	public void deleteByRecentVinList(List recentVinList) 
	throws SQLException
	{
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVINS_OVERRIDDEN_DELETE_BY_RECENT_VIN_LIST;
		// An empty list returns before any SQL is built, so a statement with an empty IN list
		// never runs.
		if (recentVinList.isEmpty()) {
			return;
		}
		
		StringBuffer buffer = new StringBuffer("'");
		for(Iterator iter = recentVinList.iterator();iter.hasNext();){
			RecentVINVO vo = (RecentVINVO) iter.next();
			// quotes are doubled so an id cannot break out of the SQL literal
			buffer.append(String.valueOf(vo.getId()).replace("'", "''")).append("', '");
		}
		
		// This drops the trailing three characters ", '" left by the loop; for ids a and b the
		// buffer is 'a', 'b', ' and the parameter becomes 'a', 'b'.
		String param = buffer.substring(0,buffer.length()-3);
		
		buffer = new StringBuffer(sqlSt);
		// The statement text must contain a '#', and only the first one is replaced; with none,
		// indexOf gives -1 and the replace call throws.
		int i = sqlSt.indexOf("#");
		buffer.replace(i,i+1,param);
		rsc.delete(recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")) , buffer.toString());

	} // public void deleteByRecentVinList(List recentVinList)...

	/**
	 * Fetch method.
	 */
	public RecentVinsOverriddenVO findByRecentVinId(String recentVinId) 
	throws SQLException
	{
		RecentVinsOverriddenVO recentVinsOverriddenVO = null;
		ResultCreator rsc = new ResultCreator(readOnly);
		String sqlSt = sql.RECENTVINS_OVERRIDDEN_FETCH_BY_VIN;
		List queryParameters = new ArrayList();
		queryParameters.add(recentVinId);
		DataSet ds = rsc.getResult(recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")) , sqlSt, queryParameters);
		// Only the current row is read, and with no row the method returns null.
		if (ds.hasCurrentRow())
		{
			RowSet rs = ds.getCurrentRow();
			recentVinsOverriddenVO = readRecentVinsOverriddenFromRowSet(rs);
		}
		return recentVinsOverriddenVO;
	}
	
	
	
	/**
	 * Insert method.
	 */
	public void insert(RecentVinsOverriddenVO vo) 
	throws SQLException
	{
		ResultCreator rsc = new ResultCreator();
		String sqlSt = sql.RECENTVINS_OVERRIDDEN_INSERT;
		
		List queryParameters = new ArrayList();
		// Parameter order must match the placeholders of RECENTVINS_OVERRIDDEN_INSERT; the recent
		// VIN id goes in unchanged and the other four values go in as String.valueOf text.
		queryParameters.add(vo.getFkRecentVin());
		queryParameters.add(String.valueOf(vo.getFkVehicleModel()));
		queryParameters.add(String.valueOf(vo.getFkModelYear()));
		queryParameters.add(String.valueOf(vo.getFkEngine()));
		queryParameters.add(String.valueOf(vo.getFkTransmission()));
		rsc.insert(recentVinsOverriddenDAOClass!=null?recentVinsOverriddenDAOClass:(recentVinsOverriddenDAOClass=loadClass("com.melbevan.vcc.vadis2004.common.dao.RecentVinsOverriddenDAO")) , sqlSt, queryParameters);

	} // public void insert(RecentVinsOverriddenVO obj)...

	private RecentVinsOverriddenVO readRecentVinsOverriddenFromRowSet(RowSet rs)
	throws SQLException
	{
		RecentVinsOverriddenVO vo = new RecentVinsOverriddenVO();
		
		try
		{
			// Column indexes 0 to 4 map to the same five fields, in the same order that insert
			// writes them.
			vo.setFkRecentVin(rs.getString(0));
			vo.setFkVehicleModel(rs.getInt(1));
			vo.setFkModelYear(rs.getInt(2));
			vo.setFkEngine(rs.getInt(3));
			vo.setFkTransmission(rs.getInt(4));
		}
		catch(VidaException ve)
		{
			// The exception is logged and not rethrown, so the caller gets a VO that holds only
			// the fields set before the failure.
			log.error("VidaException caught when reading from RowSet: ",ve);
		}

		return vo;
	} // readRecentVinsOverriddenFromRowSet(RowSet rs) ...
	
}
