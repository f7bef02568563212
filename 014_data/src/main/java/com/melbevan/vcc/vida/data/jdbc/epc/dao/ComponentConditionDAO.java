/*
 * Returns the distinct full profile titles of the conditions attached to one catalogue component,
 * sorted by title. It runs a parameterised query through ResultCreator and walks the returned
 * DataSet row by row.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ComponentConditionDAO {

	SQLStatement sql;
	Logger log = Logger.getLogger(ComponentConditionDAO.class);
	
	 public ComponentConditionDAO(SQLStatement newSql) {
	 	sql = newSql;
	 }
	
	private ComponentConditionDAO() {}
	
	 
	public Collection<String> fullProfileTitle(String fkCatalogueComponent) throws SQLException {
		Collection<String> answer = new ArrayList<String>();
		String query = "SELECT DISTINCT BaseData.dbo.getProfileFullTitle(ComponentConditions.fkProfile) AS FullTitle FROM ComponentConditions WHERE ComponentConditions.fkCatalogueComponent=? order by 1";
		log.debug("lets run "+query+"\n with arguments "+ fkCatalogueComponent );
		ResultCreator rsc = new ResultCreator();
		DataSet result = rsc.getCallableResult(getClass(),query,fkCatalogueComponent);
		// Each row carries the single selected FullTitle column, read at index 0. Rows are moved
		// through explicitly with moveToNextRow. When no condition matches, the loop never runs
		// and an empty collection is returned rather than null.
		while (result.hasCurrentRow())
		{
			RowSet rs = result.getCurrentRow();
			String temp = rs.getString(0);
			answer.add(temp);
			result.moveToNextRow();
		}
		return answer;
	}
}
