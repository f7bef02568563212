package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This DAO runs a function to fetch a collection of profiles based on a
 * selection
 */

public class FunctionGetValidProfilesForSelectedDAO  {
	Logger log = Logger.getLogger(FunctionGetValidProfilesForSelectedDAO.class);
	private SQLStatement sql;


	 /**
	  * This no-argument constructor is private, so callers must supply an SQLStatement.
	  */
	 private FunctionGetValidProfilesForSelectedDAO() {
	    }
	
	/**
	 * Constructor
	 * @param sql holder of the SQL statements
	 */
	public FunctionGetValidProfilesForSelectedDAO(SQLStatement sql) {
		super();	
		this.sql = sql;
		
	}


	/**
	 * This is to run the call to a database specific function that gets a set of profile ids based on the selected profile ids passed to it
	 * The function normally follows this SQL: SELECT PROFILEID FROM GetValidProfilesForSelected('SelectedProids');
	 * @param selectedProfileList a List<String> where each entitiy is a selected profile id
	 * @return Collection<String> where each entity is a valid profile id 
	 * @throws SQLException
	 */
	public Collection<String> runGetValidProfilesForSelected (List<String> selectedProfileList) throws SQLException {
		Collection<String> answer = new ArrayList<String>();
		log.debug("runGetValidProfilesForSelected ");
		// A null or empty list returns an empty collection without opening a connection.
		if (selectedProfileList != null &&  selectedProfileList.size() > 0 ) {
			StringBuffer queryString = new StringBuffer();
			Iterator<String> selectedProleIt = selectedProfileList.iterator();
			while (selectedProleIt.hasNext()) {
				// Ids are joined with commas and no spaces, e.g. ["12","7"] becomes "12,7". The
				// database function receives the whole list as one string parameter.
				queryString.append(selectedProleIt.next());
				if (selectedProleIt.hasNext()) {
					queryString.append(",");
				}
			}
			
			// This connection is read-only. It is closed in the inner finally below, so it is
			// released even if closing the result set or statement throws.
			Connection con = Database.getReadOnlyConnection(this.getClass());
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = con.prepareStatement("SELECT PROFILEID FROM GetValidProfilesForSelected(?)");
			
				ps.setString(1, queryString.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					answer.add(rs.getString(1));
				}
			} finally {
				// The nested finally makes sure con.close runs even when rs.close or ps.close
				// throws.
				try {
					if (rs != null) {
						rs.close();
					}
					if (ps != null) {
						ps.close();
					}
				} finally {
					con.close();
				}
			}
		} 
		return answer;
	}
}
