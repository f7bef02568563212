package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ArticleTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ArticleTypeDAO {

	protected SQLStatements sql;
	
    protected ArticleTypeDAO(SQLStatements sql) {
    	this.sql = sql;
    }

    public boolean checkExistence(String id) throws SQLException {
        // Attempt to load the articletype for this id
        ArticleTypeVO v = findByPrimaryKey(id);
        // If we find a valueObject then we found the value,
        // otherwise it is not there.
        if (v == null) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Methode zum löschen eines bestimmten Artikeltyps,
     * es wird dabei die an ihn übermittelte objVersion berrrücksichtigt,
     * dadurch wird ein OptimisticLocking möglich,
     * bei erfolgreichem löschen ist die Löschroutine eines Artikeltyps abgeschlossen
     */   
    public void delete(ArticleTypeVO v) throws SQLException, OptimisticLockingException {
        Connection con = null;
        PreparedStatement stmt = null;
        
        try {
            con = Database.getConnection(getClass());
            
            stmt = con.prepareStatement(sql.ARTICLETYPE_DELETE);
            stmt.setString(1, v.getId());
            stmt.setInt(2, v.getObjVersion());

            int updateCount = stmt.executeUpdate();
            
            if (updateCount <= 0)
                throw new OptimisticLockingException();
                
        } finally {
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
    
    /**
     * Method findAll gibt alle Artikeltypen aus der Datenbank aus.
     */
    public List findAll() throws SQLException {
        Vector v = new Vector();
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLETYPE_FETCH_ALL); 
            
            result = stmt.executeQuery();
            while (result.next()) {
                v.add(readArticleTypeFromResultSet(result));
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
     * Method findByPrimaryKey. Findet einen bestimmten Artikeltyp anhand des Schlüssels id
     *
     * @param id ist eine Objekt ID Bezeichnung
     * @return v ist eine ArticleTypeClass wird zurückgeliefert 
     */
    public ArticleTypeVO findByPrimaryKey(String id) throws SQLException {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
        	con = Database.getConnection(getClass());
        	ArticleTypeVO v;
                        
            stmt = con.prepareStatement(sql.ARTICLETYPE_SINGLE_FETCH);
            stmt.setString(1, id);
            
            result = stmt.executeQuery();
        
            if (result.next()) {
                v = readArticleTypeFromResultSet(result);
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
    /**
     * Method insert fügt einen neuen ArticleType in die Datenbank ein.
     *
     * @param v ist eine ArticleTypeClass
     * @return v ist eine ArticleTypeClass wird zurückgeliefert 
     */
    public ArticleTypeVO insert(ArticleTypeVO v) throws SQLException {
        Connection con = null;
        PreparedStatement stmt = null;
        				
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLETYPE_INSERT);
            
            java.sql.Timestamp validFrom = new java.sql.Timestamp(System.currentTimeMillis());
            
            // Only an empty id triggers a new time-based UUID; a null id throws
            // NullPointerException.
            if (v.getId().equals("")) {
                //Wenn keine entsprechende ArticleTypeId mitgegeben wurde,
                //so wird eine neue generiert
                v.setId(org.doomdark.uuid.UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            
            // Every inserted type starts at objVersion 0 with changed set to the insert time.
            v.setObjVersion(0);
            v.setChanged(validFrom);
            
            stmt.setString(1, v.getId());
            stmt.setInt(2, v.getObjVersion());
            stmt.setTimestamp(3, validFrom);
            stmt.setString(4, v.getType());
            // Unlike articles, an empty description is stored as given, not turned into NULL.
            stmt.setString(5, v.getDescription());
                                    
            stmt.executeUpdate();
            
            return v;
        } finally {
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
        
    private ArticleTypeVO readArticleTypeFromResultSet(ResultSet result) throws SQLException {
        ArticleTypeVO returnValue = new ArticleTypeVO();
        
        returnValue.setId(result.getString("id"));
        returnValue.setObjVersion(result.getInt("objversion"));
        returnValue.setChanged(result.getTimestamp("changed"));
        
        returnValue.setType(result.getString("type"));
        returnValue.setDescription(result.getString("description"));
                
        return returnValue;
    }
	
    /**
     * Method update. Updated einen bezimmten Artikeltyp in der Datenbank.
     *
     * @param v ist die Artikeltypklasse, die sich verändert
     */
    public ArticleTypeVO update(ArticleTypeVO v) throws SQLException, OptimisticLockingException {
        Connection con = null;
        PreparedStatement stmt = null;
        
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLETYPE_UPDATE);
            java.sql.Timestamp changed = new java.sql.Timestamp(System.currentTimeMillis());
                        
            stmt.setString(1, v.getType());
            stmt.setString(2, v.getDescription());
            // Sets the next version and filters on the current one, so a concurrent update makes
            // the count zero.
            stmt.setInt(3, v.getObjVersion()+1);
            stmt.setTimestamp(4, changed);
            stmt.setString(5, v.getId());
            stmt.setInt(6, v.getObjVersion());

            int updateCount = stmt.executeUpdate();
            
            // The version and change time on v advance only after the row was actually updated.
            if (updateCount >0) {
            	v.setObjVersion(v.getObjVersion()+1);
            	v.setChanged(changed);
            } else {
                throw new OptimisticLockingException();
            }
            
            return v;
        } finally {
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
}
