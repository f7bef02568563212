package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.ArticleTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.ArticleVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class ArticleDAO {

	protected SQLStatements sql;
	
    protected ArticleDAO(SQLStatements sql) {
    	this.sql = sql;
    }

    public boolean checkExistence(String id) throws SQLException {
        // Attempt to load the article for this id
        ArticleVO v = findByPrimaryKey(id);
        // If we find a valueObject then we found the value,
        // otherwise it is not there.
        if (v == null) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Methode zum löschen eines bestimmten Artikels,
     * es wird dabei die an ihn übermittelte objVersion berrrücksichtigt,
     * dadurch wird ein OptimisticLocking möglich,
     * bei erfolgreichem löschen ist die Löschroutine eines Artikels abgeschlossen
     */   
    public void delete(ArticleVO v) throws SQLException, OptimisticLockingException {
        Connection con = null;
        PreparedStatement stmt = null;
        
        try {
            con = Database.getConnection(getClass());
            
            stmt = con.prepareStatement(sql.ARTICLE_DELETE);
            stmt.setString(1, v.getId());
            stmt.setInt(2, v.getObjVersion());

            int updateCount = stmt.executeUpdate();            
            
            // A zero count raises OptimisticLockingException instead of returning silently.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
    
    /**
     * Method findAll gibt alle Artikel aus der Datenbank aus.
     */
    public List findAll() throws SQLException {
        Vector v = new Vector();
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLE_FETCH_ALL);
            
            result = stmt.executeQuery();
            while (result.next()) {
                v.add(readArticleFromResultSet(result));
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
     * Methode, welche einen neuen Vector v mit allen Artikel eines bestimmten Artikeltyps
     * erstellt.
     *
     * @return der Vector mit den gefundenen Artikeln
     * @exception java.sql.SQLException Der SQLException löst das Auslesen des Artikel-SQL-Statement
     */
    public List findAllByArticleType(ArticleTypeVO articleTypeVo) throws SQLException {
        Vector v = new Vector();
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
                
        try {
            con = Database.getConnection(getClass());
            
            stmt = con.prepareStatement(sql.ARTICLE_FETCH_ALL_BY_ARTICLETYPE);
            stmt.setString(1, articleTypeVo.getId());
            
            result = stmt.executeQuery();
            
            while (result.next()) {
                v.add(readArticleFromResultSet(result));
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
     * Methode, welche einen neuen Vector v mit allen Artikel eines bestimmten Publikationspakets
     * erstellt.
     *
     * @return	der Vector mit den gefundenen Artikeln
     * @exception java.sql.SQLException
     * Der SQLException löst das Auslesen des Artikel-SQL-Statement
     */
    public List findAllByPublicationPackage(PublicationPackageVO publicationPackageVo) throws SQLException {
    	// Opens and always closes its own connection; the two-argument variant leaves the
    	// connection to its caller.
    	Connection con = null;
    	try {    	
	        con = Database.getConnection(getClass());
			return findAllByPublicationPackage(publicationPackageVo, con);
        } finally {
            if (con != null)
                con.close();
        }
    }
    
    /**
     * Methode, welche einen neuen Vector v mit allen Artikel eines bestimmten Publikationspakets
     * über die übergebene Verbindung erstellt.
     *
     * @return	der Vector mit den gefundenen Artikeln
     * @exception java.sql.SQLException
     * Der SQLException löst das Auslesen des Artikel-SQL-Statement
     */
    public List findAllByPublicationPackage(PublicationPackageVO publicationPackageVo, Connection con) throws SQLException {
        Vector v = new Vector();
        PreparedStatement stmt = null;
        ResultSet result = null;
                
        try {
            stmt = con.prepareStatement(sql.ARTICLE_FETCH_ALL_BY_PUBLICATIONPACKAGE);
            stmt.setString(1, publicationPackageVo.getId());
            
            result = stmt.executeQuery();
            
            while (result.next()) {
                v.add(readArticleFromResultSet(result));
            }
            
            return v;
        } finally {
            if (result != null)
                result.close();
            if (stmt != null)
                stmt.close();
        }
    }

    
    /**
     * Methode, welche einen neuen Vector v mit allen Artikel erstellt,
     * die ab einem bestimmten Zeitpunkt gültig sind.
     *
     * @return	der Vector mit den gefundenen Artikeln
     * @exception java.sql.SQLException
     * Der SQLException löst das Auslesen des Artikel-SQL-Statement
     */
    public List findAllValidFrom(Date validFrom) throws SQLException {
        Vector v = new Vector();
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
                
        try {
            con = Database.getConnection(getClass());
            
            //Der Abfragezeitpunkt wird um eine Stunde zurückgesetzt
            Calendar cal = Calendar.getInstance();
            // Moves the query time back by one hour, e.g. 10:30 becomes 09:30, so articles valid
            // from slightly before the given time are included.
            cal.setTime(validFrom);
            cal.add(Calendar.HOUR_OF_DAY, -1);
            validFrom = cal.getTime();
            
            stmt = con.prepareStatement(sql.ARTICLE_FETCH_ALL_VALIDFROM);
            stmt.setTimestamp(1, new java.sql.Timestamp(validFrom.getTime()));
            
            result = stmt.executeQuery();
            while (result.next()) {
                v.add(readArticleFromResultSet(result));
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
     * Method findByPrimaryKey. Findet einen bestimmten Artikel
     * anhand des Schlüssels id
     *
     * @param id   Eindeutige ArtikelId
     * @return ArticleVO
     */
    public ArticleVO findByPrimaryKey(String id) throws SQLException {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        
        try {
        	con = Database.getConnection(getClass());
        	ArticleVO v;
                        
            stmt = con.prepareStatement(sql.ARTICLE_SINGLE_FETCH);
            stmt.setString(1, id);
            
            result = stmt.executeQuery();
        
            if (result.next()) {
                v = readArticleFromResultSet(result);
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
     * Method insert fügt einen neuen Artikel in die Datenbank ein.
     *
     */
    public ArticleVO insert(ArticleVO v) throws SQLException {
        // Sets id, objVersion and changed on the passed object itself and returns that same
        // object.
        Connection con = null;
        PreparedStatement stmt = null;
        				
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLE_INSERT);
            
            java.sql.Timestamp validFrom = new java.sql.Timestamp(System.currentTimeMillis());
            
            // Only an empty id triggers generation; a null id throws NullPointerException here,
            // and a non-empty id is inserted unchanged.
            if (v.getId().equals("")) {
                //Wenn keine entsprechende ArticleId mitgegeben wurde,
                //so wird eine neue generiert
                v.setId(org.doomdark.uuid.UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            
            // A new row always starts at objVersion 0, which update and delete then compare
            // against.
            v.setObjVersion(0);
            v.setChanged(validFrom);
            
            stmt.setString(1, v.getId());
            stmt.setInt(2, v.getObjVersion());
            stmt.setTimestamp(3, validFrom);
            stmt.setString(4, v.getArtId());
            stmt.setString(5, v.getName());
            
            //Falls eine Beschreibung vorhanden ist, soll diese abgespeichert werden,
            //ansonsten wird ein "Null" Wert in der Datenbank eingetragen
            if ((v.getDescription() != null) && (!v.getDescription().equals(""))) 
                stmt.setString(6, v.getDescription());
            else
                stmt.setNull(6, Types.VARCHAR);
            
            //Das Artikelgewicht wird mit gespeichert
            stmt.setInt(7, v.getWeight());
                
            // validFrom must be set and the article type must be present, or this throws
            // NullPointerException.
            stmt.setTimestamp(8, new java.sql.Timestamp(v.getValidFrom().getTime()));
            stmt.setString(9, v.getArticleType().getId());
                                    
            // The affected row count is not checked, so a failed insert surfaces only as
            // SQLException.
            stmt.executeUpdate();
            
            return v;
        } finally {
            if (stmt != null)
                stmt.close();
            if (con != null)
                con.close();
        }
    }
            
    private ArticleVO readArticleFromResultSet(ResultSet result) throws SQLException {
        ArticleVO returnValue = new ArticleVO();
        
        returnValue.setId(result.getString("id"));
        returnValue.setObjVersion(result.getInt("objversion"));
        returnValue.setChanged(result.getTimestamp("changed"));
        
        returnValue.setArtId(result.getString("artId"));
        returnValue.setName(result.getString("name"));
        //Lade die Beschreibung aus der Tabelle, falls eine
        //Beschreibung vorhanden ist
        if (result.getString("description") != null) 
            returnValue.setDescription(result.getString("description"));
        else
            returnValue.setDescription("");
        //Lade das Gewicht des Artikels aus der Datenbank
        returnValue.setWeight(result.getInt("Weight"));
        
        returnValue.setValidFrom(result.getTimestamp("validFrom"));                
        // Only the id of the article type is set; its other fields stay unloaded.
        returnValue.getArticleType().setId(result.getString("fkArticleType"));
        
        return returnValue;
    }
	    
    /**
     * Method update. Updated einen bezimmten Artikel in der Datenbank.
     *
     * @param v ist die Artikelklasse, die sich verändert
     */
    public ArticleVO update(ArticleVO v) throws SQLException, OptimisticLockingException {
        Connection con = null;
        PreparedStatement stmt = null;
        
        try {
            con = Database.getConnection(getClass());
                        
            stmt = con.prepareStatement(sql.ARTICLE_UPDATE);
            java.sql.Timestamp changed = new java.sql.Timestamp(System.currentTimeMillis());
                        
            stmt.setString(1, v.getArtId());
            stmt.setString(2, v.getName());
            //Falls eine Beschreibung vorhanden ist, soll diese abgespeichert werden,
            //ansonsten wird ein "Null" Wert in der Datenbank eingetragen
            if ((v.getDescription() != null) && (!v.getDescription().equals(""))) 
                stmt.setString(3, v.getDescription());
            else
                stmt.setNull(3, Types.VARCHAR);
            //Update Gewicht des Artikels aus der Datenbank
            stmt.setInt(4, v.getWeight());
            stmt.setTimestamp(5, new java.sql.Timestamp(v.getValidFrom().getTime()));
            stmt.setString(6, v.getArticleType().getId());
            // Writes objVersion + 1 as the new version, while parameter 10 matches the old one,
            // e.g. version 3 is stored as 4 only if the row still holds 3.
            stmt.setInt(7, v.getObjVersion()+1);
            stmt.setTimestamp(8, changed);
            stmt.setString(9, v.getId());
            stmt.setInt(10, v.getObjVersion());

            int updateCount = stmt.executeUpdate();
            
            // The object's version and changed time advance only after the row was updated, so a
            // failed update leaves it as it was.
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
