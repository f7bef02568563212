package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads the application's name/value settings (table ApplicationProperty: first column the key,
 * second the value).
 */
public class ApplicationPropertyDAO {

	protected SQLStatements sql;

	/**
	 * Picks which Database connection the lookup uses.
	 */
	private boolean readOnly = false;

	protected ApplicationPropertyDAO(SQLStatements sql, boolean readOnly) {
		this.sql = sql;
		this.readOnly = readOnly;
	}

	public Properties getApplicationProperty() throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = readOnly ? Database.getReadOnlyConnection(this.getClass())
					: Database.getReadWriteConnection(this.getClass());
			ps = conn.prepareStatement(sql.APPLICATIONPROPERTY_FETCH_ALL);
			rs = ps.executeQuery();
			// An empty table gives an empty Properties, never null.
			Properties answer = new Properties();
			while (rs.next()) {
				String value = rs.getString(2);
				// Rows with a null value are skipped, because Properties.setProperty rejects null.
				// If a key repeats, the later row wins.
				if (value != null) {
					answer.setProperty(rs.getString(1), value);
				}
			}
			return answer;
		} finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
	}
}
