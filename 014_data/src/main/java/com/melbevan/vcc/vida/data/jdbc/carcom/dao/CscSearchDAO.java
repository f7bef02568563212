package com.melbevan.vcc.vida.data.jdbc.carcom.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CSCSearchResultRowVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSearchParametersVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSearchResultContainer;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * The no-arg constructor is private, so instances come only through the package constructor that
 * supplies the SQLStatement.
 */
public class CscSearchDAO {
	private static Logger log = Logger.getLogger(CscSearchDAO.class);
	private SQLStatement sql;
	
	private CscSearchDAO(){		
	}
	
	CscSearchDAO(SQLStatement sql) {
		this.sql = sql;
	}
			
	/**
	 * This method is the one that will actually perform the search, based on a
	 * CscSearchParametersVO.
	 * 
	 * @param query The requested search
	 * @return A CscSearchResultContainer containing any results
	 * @throws SQLException Technical Error
	 */
	public CscSearchResultContainer executeSearch(CscSearchParametersVO query) throws SQLException{
		Connection conn=Database.getReadOnlyConnection(getClass());
		CallableStatement cs = null;
		CscSearchResultContainer answer=new CscSearchResultContainer();
		int i;
		String myProc = "{call SearchCSC(?, ?, ?)}";
		cs=conn.prepareCall(myProc);
		try{
			cs.setString(1,query.getSearchString());
			cs.setString(2,query.getIsoLanguage());
			// The procedure takes the search-all flag as 1 or 0 rather than as a boolean.
			cs.setInt(3,(query.getSearchCriteriaAll()?
					new Integer(1) :
					new Integer(0)
					).intValue()
				);
			ResultSet rs;
			// This walks every result the procedure returns. The first comes from execute and the
			// rest from getMoreResults. Result sets are collected and update counts are logged.
			// The loop ends only when a step has no result set and its update count is -1.
			for (i=1;; i++) {
				//I go and collect each result,
				boolean queryResult;
		        // A result that throws is logged and the error is passed on to the caller.
		        if (1==i) try {
					queryResult=cs.execute();
				} catch (SQLException e) {
					log.error("Result " + i + " is an error: " + e.getMessage());
					throw e;
				}
		        else try {
					queryResult=cs.getMoreResults();
				} catch (SQLException e) {
					log.error("Result " + i + " is an error: " + e.getMessage());
					throw e;
				}
				if (queryResult) {
					for (rs = cs.getResultSet(); rs.next();){

						// Argument order differs from column order: column 2, then 1, then 4 to 6,
						// then 3, then 7 to 12.
						CSCSearchResultRowVO srrv=
							new CSCSearchResultRowVO(
									rs.getString(2),
									rs.getString(1),
									rs.getString(4),
									rs.getString(5),
									rs.getString(6),
									rs.getString(3),
									rs.getString(7),
									rs.getString(8),
									rs.getString(9),
									rs.getString(10),
									rs.getString(11),
									rs.getString(12)
									);
						answer.appendRow(srrv);
					}
					rs.close();
				} else {
					int rowsAffected= cs.getUpdateCount();
					if (-1==rowsAffected) break;
						else log.debug("Result " + i +
								" is an update count: " + rowsAffected);
				}
			}
			i--;
		}finally{
			cs.close();
			conn.close();
		}
		
		return answer;
	}
}
