/*
 * Runs the section description function for one component and language on a read-only connection.
 * It returns the first column of the first row, or "" when no row comes back.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SectionDescriptionFunctionDAO {

	/**
	 * Hidden so that instances can only be built with a SQLStatement.
	 */
	private SectionDescriptionFunctionDAO(){}
	
	private SQLStatement sql;
	
	public SectionDescriptionFunctionDAO(SQLStatement sql) {
		this.sql=sql;
	}
	
	public String callFunction(int docId, int languageId)
			throws SQLException {

		Connection con = Database.getReadOnlyConnection(getClass());
		PreparedStatement ps = con.prepareStatement(sql.GETSECTIONDESCRIPTION_FUNCTION);
			ResultSet rs = null;
			String result = "";

			try {
			    ps.setInt(1, docId);
			    ps.setInt(2, languageId);
			    rs = ps.executeQuery();
			    if (rs.next()) {
					// getString gives null when the function returns SQL NULL, so the result can
					// be null as well as "".
					result = rs.getString(1);
				}
			} finally {
			    // The nested finally closes the connection even when closing the result set or the
			    // statement throws.
			    try {
			        if (rs != null) { rs.close(); }
			        ps.close();
			    } 
			    finally {
			        con.close();
			    }
			}
			return result;

	}
	
}
