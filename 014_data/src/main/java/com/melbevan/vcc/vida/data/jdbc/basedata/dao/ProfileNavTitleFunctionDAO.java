/*
 * Calls the scalar function dbo.getProfileNavTitle in the BaseData database through a
 * one-parameter SELECT and returns the single column of the first row, or null when no row comes
 * back. The profile id is logged at debug level before the query, and the connection is closed in
 * a finally block whether or not the query succeeds.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Fetches the navTitle (value of Profile.navTitle associated with a given Profile.id) from invocation of the dbo.getProfileNavTitle function.
 */
public class ProfileNavTitleFunctionDAO {

    private SQLStatement sql;
    
    private static Logger log = Logger.getLogger(ProfileNavTitleFunctionDAO.class);
    
    public ProfileNavTitleFunctionDAO(SQLStatement sql){
	this.sql = sql;
    }
    
    
    /**
     * @param String profileId
     * @return String navTitle
     * @throws SQLException
     */
    public String getProfileNavigationTitle(String profileId) throws SQLException {
	log.debug("Method execute with profileId="+profileId);
        String answer = null;
        Connection con = Database.getReadOnlyConnection(this.getClass());
        try {
            sql.getClass();
            // The function is called with its full database and schema name, so the result does
            // not depend on the connection's default database.
            PreparedStatement ps = con.prepareStatement("SELECT [BaseData].[dbo].[getProfileNavTitle](?)");
            ps.setString(1, profileId);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
            	answer = rs.getString(1);
            }
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return answer;
    }
    
    
	
}
