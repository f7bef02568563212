/*
 * Reads admin rule records and their descriptions from the database, using the SQL text held in
 * the inherited sql object. Each lookup opens its own connection through getConnection, maps rows
 * with readAdminRuleFromResultSet, and closes the result set, statement and connection in finally.
 * A lookup by key without a language also passes the row to the inherited getAnyDescriptionVOs.
 * checkExistence reuses that lookup.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vadis2004.common.vo.AdminRuleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Meta Informations zu den Freigabestati eines ECES in VADIS
 */
public class AdminRuleDAO extends AbstractLexiconDescriptionDAO {

    /**
     * Starts as true, so the one-argument constructor reads through DatabaseReadOnly; only the
     * two-argument constructor can switch to Database.
     */
    boolean readOnly = true;

    protected AdminRuleDAO(SQLStatements sql) {
        super(sql, "AdminRule");
    }
    
    protected AdminRuleDAO(SQLStatements sql, boolean readOnlyNew) {
        super(sql, "AdminRule");
        this.readOnly = readOnlyNew;
    }

    /**
     * Returns true only when the language-free findByPrimaryKey finds a row, so each check costs a
     * full lookup on its own connection.
     */
    public boolean checkExistence(String id) throws SQLException {
        // Attempt to load the adminRule for this id
        AdminRuleVO v = findByPrimaryKey(id);
        // If we find a valueObject then we found the value,
        // otherwise it is not there.
        if (v == null) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Method findAll gibt alle Objekte der Datenbank aus.
     */
    public List findAll(String languageId) throws SQLException {
        Vector v = new Vector();
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
            con = getConnection();
                    
            // The query has languageId as its only parameter, and every mapped row gets that same
            // language; no rows gives an empty Vector, not null.
            stmt = con.prepareStatement(sql.ADMINRULE_FETCH_ALL);
            stmt.setString(1, languageId);
            
            result = stmt.executeQuery();
            while (result.next()) {
                v.add(readAdminRuleFromResultSet(result, languageId));
            }
            
            return v;
        } finally {
            if (result != null)
                result.close();
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
    
    /**
     * Method findByPrimaryKey. Findet ein bestimmtes Objekt
     * anhand des Schlüssels id
     *
     * @param id       Schlüssel des Objekts
     * @return AdminRuleVO
     */
    public AdminRuleVO findByPrimaryKey(String id) throws SQLException {
    	return findByPrimaryKey(id, null);
    }
    /**
     * A null languageId selects the single-fetch query with only id bound; otherwise id and then
     * languageId are bound. Only the first row is read, and null is returned when there is none.
     */
    public AdminRuleVO findByPrimaryKey(String id, String languageId) throws SQLException {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
        	con = getConnection();
        	AdminRuleVO v;

        	if (languageId == null) {
        		stmt = con.prepareStatement(sql.ADMINRULE_SINGLE_FETCH);
        		stmt.setString(1, id);
	        } else
	        {
	        	stmt = con.prepareStatement(sql.ADMINRULE_SINGLE_FETCH_BY_LANGAUGE);
	        	stmt.setString(1, id);
	        	stmt.setString(2, languageId);
	        }
        	        
	        result = stmt.executeQuery();
	        
	        if (result.next()) {
	        	v = readAdminRuleFromResultSet(result, languageId);
                if (languageId == null) {
                    // Runs only for a null language, while the result set is still open, since
                    // finally closes it. The returned object replaces v.
                    v = (AdminRuleVO)getAnyDescriptionVOs(v, result);
                }
	        } else {
	        	return null;
	        }
	            
            return v;
        } finally {
            if (result != null)
                result.close();
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
    
    private Connection getConnection() throws SQLException {
        Connection con;
        // Both pools are asked with the DAO's runtime class.
        if (readOnly == false) {
            con = Database.getConnection(getClass());
        } else {
            con = DatabaseReadOnly.getConnection(getClass());
        }
        return con;
    }
    
    
    private AdminRuleVO readAdminRuleFromResultSet(ResultSet result, String languageId) throws SQLException {
        AdminRuleVO returnValue = new AdminRuleVO();
        
        returnValue.setId(result.getString("id"));
        returnValue.setObjVersion(result.getInt("objversion"));
        returnValue.setChanged(result.getTimestamp("changed"));
        returnValue.setRuleCode(result.getString("ruleCode"));
        returnValue.setLexiconId(result.getString("fkLexiconId"));
        // The description is filed under languageId, which is null when reached through
        // findByPrimaryKey(id).
        returnValue.setDescription(result.getString("description"), languageId);
        
        return returnValue;
    }
}
