/*
 * Reads and writes language rows and their lexicon descriptions over JDBC, using statement texts
 * from SQLStatements and the lexicon helpers of AbstractLexiconDescriptionDAO. Each public method
 * gets its own connection through getConnection and closes every result set, statement and
 * connection in a finally block. Which pool getConnection uses is fixed by the readOnly flag at
 * construction. Lookups map the language row with readLanguageFromResultSet and then attach
 * descriptions, either from a second query on the row's lexicon id or from the description column
 * of a language-specific query. Writes stamp a fresh timestamp and raise
 * OptimisticLockingException when a zero row count comes back. insertNew inserts missing languages
 * before updating every language in its list.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LexiconDescriptionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

public class LanguageDAO extends AbstractLexiconDescriptionDAO {

    /**
     * Set only by the constructors and read on every getConnection call, so one instance keeps
     * using the same pool.
     */
    private boolean readOnly = false;

    protected LanguageDAO( SQLStatements sql ) {
        super( sql, "Language" );
    }

    /**
     * Runs the one-argument constructor first, so the base class is set up before readOnly is
     * changed.
     */
    protected LanguageDAO( SQLStatements sql, boolean readOnlyNew ) {
        this( sql );
        this.readOnly = readOnlyNew;
    }

    public LanguageVO findByPrimaryKey( String id ) throws SQLException {
        return this.findByPrimaryKey( id, null );
    }

    /**
     * When languageId is null, fetches the row by id and loads descriptions through a second query
     * keyed on the row's lexicon id. Otherwise a single query bound to both ids supplies the
     * description for that one language. Returns null when no language row matches.
     */
    public LanguageVO findByPrimaryKey( String id, String languageId ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        PreparedStatement psDescriptions = null;
        ResultSet rsDescriptions = null;
        try {
            conn = this.getConnection();
            if ( languageId == null ) {
                ps = conn.prepareStatement( this.sql.LANGUAGE_SINGLE_FETCH );
                ps.setString( 1, id );
            }
            else {
                ps = conn.prepareStatement( this.sql.LANGUAGE_SINGLE_FETCH_BY_LANGUAGE );
                ps.setString( 1, id );
                ps.setString( 2, languageId );
            }
            rs = ps.executeQuery();
            if ( !rs.next() )
                return null; // No matching row
            LanguageVO vo = this.readLanguageFromResultSet( rs );
            // Only the null-languageId path runs the second query. Its result set goes to
            // getAnyDescriptionVOs already positioned on its first row. With no description rows,
            // the VO is returned as read from the language row.
            if ( languageId == null ) {
                psDescriptions = conn.prepareStatement( this.sql.LEXICONID_DESCRIPTION_FETCH );
                psDescriptions.setString( 1, vo.getLexiconId() );
                rsDescriptions = psDescriptions.executeQuery();
                if ( rsDescriptions.next() ) {
                    vo = (LanguageVO) this.getAnyDescriptionVOs( vo, rsDescriptions );
                }
            }
            else {
                // The language-specific query already returns the description
                vo.setDescription( rs.getString( "description" ) );
            }
            return vo;
        }
        finally {
            // Closes result sets, then statements, then the connection. Each is null-checked
            // because an early exception or the early null return can leave later resources
            // unopened.
            if ( rs != null ) {
                rs.close();
            }
            if ( rsDescriptions != null ) {
                rsDescriptions.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( psDescriptions != null ) {
                psDescriptions.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * Same flow as the null-languageId lookup in findByPrimaryKey, keyed on the integer cid column
     * instead of the id.
     */
    public LanguageVO findByCID( int cid ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        PreparedStatement psDescriptions = null;
        ResultSet rsDescriptions = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_SINGLE_FETCH_BY_CID );
            ps.setInt( 1, cid );
            rs = ps.executeQuery();
            if ( !rs.next() )
                return null; // No matching row
            LanguageVO vo = this.readLanguageFromResultSet( rs );
            psDescriptions = conn.prepareStatement( this.sql.LEXICONID_DESCRIPTION_FETCH );
            psDescriptions.setString( 1, vo.getLexiconId() );
            rsDescriptions = psDescriptions.executeQuery();
            if ( rsDescriptions.next() ) {
                vo = (LanguageVO) this.getAnyDescriptionVOs( vo, rsDescriptions );
            }
            return vo;
        }
        finally {
            if ( rs != null ) {
                rs.close();
            }
            if ( rsDescriptions != null ) {
                rsDescriptions.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( psDescriptions != null ) {
                psDescriptions.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * Maps only the language table columns; callers fill descriptions from the description query
     * or a description column. Under JDBC getInt, a SQL NULL objversion or cid reads as 0.
     */
    private LanguageVO readLanguageFromResultSet( ResultSet rs ) throws SQLException {
        LanguageVO vo = new LanguageVO();
        vo.setId( rs.getString( "id" ) );
        vo.setObjVersion( rs.getInt( "objversion" ) );
        vo.setChanged( rs.getTimestamp( "changed" ) );
        vo.setLanguageCode( rs.getString( "languagecode" ) );
        vo.setCid( rs.getInt( "cid" ) );
        vo.setLexiconId( rs.getString( "fkLexiconId" ) );
        return vo;
    }

    /**
     * Looks up the fixed code "en-GB" and returns null if no row has that code.
     */
    public LanguageVO findDefaultLanguage() throws SQLException {
        return this.findByLanguageCode( "en-GB" );
    }

    public LanguageVO findByLanguageCode( String languageCode ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        PreparedStatement psDescriptions = null;
        ResultSet rsDescriptions = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_SINGLE_FETCH_BY_LANGUAGECODE );
            // Both statements are prepared up front on the same connection. The description
            // statement is bound only once the language row has supplied its lexicon id.
            psDescriptions = conn.prepareStatement( this.sql.LEXICONID_DESCRIPTION_FETCH );
            ps.setString( 1, languageCode );
            rs = ps.executeQuery();
            if ( !rs.next() )
                return null; // No matching row
            LanguageVO vo = this.readLanguageFromResultSet( rs );
            psDescriptions.setString( 1, vo.getLexiconId() );
            rsDescriptions = psDescriptions.executeQuery();
            if ( rsDescriptions.next() ) {
                vo = (LanguageVO) this.getAnyDescriptionVOs( vo, rsDescriptions );
            }
            return vo;
        }
        finally {
            if ( rs != null ) {
                rs.close();
            }
            if ( rsDescriptions != null ) {
                rsDescriptions.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( psDescriptions != null ) {
                psDescriptions.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * One query returns every language together with its description in languageId, which is bound
     * as the sole parameter. Each description is stored against that languageId. Rows keep the
     * query's order, and an empty result gives an empty list, never null.
     */
    public List<LanguageVO> findAll( String languageId ) throws SQLException {
        Vector<LanguageVO> vector = new Vector<LanguageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_FETCH_ALL );
            ps.setString( 1, languageId );
            rs = ps.executeQuery();
            LanguageVO vo = null;
            while (rs.next()) {
                vo = this.readLanguageFromResultSet( rs );
                vo.setDescription( rs.getString( "description" ), languageId );
                vector.add( vo );
            }
        }
        finally {
            if ( rs != null ) {
                rs.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
        return vector;
    }

    /**
     * Same query and mapping as findAll, but keyed by language id. A Hashtable replaces an earlier
     * entry when an id repeats and throws NullPointerException on a null id.
     */
    public Map<String, LanguageVO> findAll_MapById( String languageId ) throws SQLException {
        Map<String, LanguageVO> languagesById = new Hashtable<String, LanguageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_FETCH_ALL );
            ps.setString( 1, languageId );
            rs = ps.executeQuery();
            LanguageVO vo = null;
            while (rs.next()) {
                vo = this.readLanguageFromResultSet( rs );
                vo.setDescription( rs.getString( "description" ), languageId );
                languagesById.put( vo.getId(), vo );
            }
        }
        finally {
            if ( rs != null ) {
                rs.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
        return languagesById;
    }

    /**
     * Writes the lexicon id, then the language row, then its descriptions, all on one connection.
     * Returns the same VO with id, objVersion 0, changed and descriptions filled in. The id must
     * be non-null: an empty string triggers a time-based UUID, and any other value is kept.
     */
    public LanguageVO insert( LanguageVO vo ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_INSERT );
            Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
            // Generate a lexiconId, if needed
            vo.setLexiconId( super.insertLexiconId( vo.getLexiconId(), conn, vo.getObjVersion(), newTimestamp ) );
            // Generate an Id, if needed
            if ( vo.getId().equals( "" ) ) {
                vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
            }
            // Fix the fkLanguage of the descriptions, in case the id was just generated
            Iterator itr = vo.getAllDescriptions().iterator();
            // Descriptions created before the id existed carry a null or empty fkLanguage; they
            // are pointed at this language's id. Descriptions with a non-empty fkLanguage are left
            // unchanged.
            while (itr.hasNext()) {
                LexiconDescriptionVO descr = (LexiconDescriptionVO) itr.next();
                if ( descr.getFkLanguage() == null || descr.getFkLanguage().equals( "" ) ) {
                    descr.setFkLanguage( vo.getId() );
                }
            }
            // This reset comes after insertLexiconId, which was given the caller's objVersion. The
            // language row and the descriptions are written with 0.
            vo.setObjVersion( 0 );
            vo.setChanged( newTimestamp );
            // Parameter order must match LANGUAGE_INSERT: id, objversion, changed, languagecode,
            // cid, lexicon id.
            ps.setString( 1, vo.getId() );
            ps.setInt( 2, vo.getObjVersion() );
            ps.setTimestamp( 3, newTimestamp );
            ps.setString( 4, vo.getLanguageCode() );
            ps.setInt( 5, vo.getCid() );
            ps.setString( 6, vo.getLexiconId() );
            ps.executeUpdate();
            // Fix the values for lexiconIds and language IDs; these might be blank
            vo.setAllDescriptions( super.insertLexiconIdDescriptions( vo.getLexiconId(), vo.getAllDescriptions(), conn,
                    vo.getObjVersion(), newTimestamp ) );
            return vo;
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * Binds the field values, the VO's objVersion and a fresh timestamp, with id last as the row
     * selector in LANGUAGE_UPDATE. A zero update count throws OptimisticLockingException before
     * descriptions are touched. On success, changed is set and descriptions are synced through
     * updateLexiconDescriptions on the same connection.
     */
    public LanguageVO update( LanguageVO vo ) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_UPDATE );

            ps.setString( 1, vo.getLanguageCode() );
            ps.setInt( 2, vo.getCid() );
            ps.setString( 3, vo.getLexiconId() );
            ps.setInt( 4, vo.getObjVersion() );
            ps.setTimestamp( 5, newTimestamp );
            ps.setString( 6, vo.getId() );

            int updateCount = ps.executeUpdate();
            if ( updateCount <= 0 ) {
                throw new OptimisticLockingException();
            }
            vo.setChanged( newTimestamp );
            vo = (LanguageVO) super.updateLexiconDescriptions( vo, conn, vo.getObjVersion(), newTimestamp );
            return vo;
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * Makes two passes over a list of LanguageVO. The first pass inserts each language whose id
     * counts zero rows, and for an existing one copies the stored objversion into the VO so the
     * later update matches. The second pass updates every VO, including the ones just inserted.
     */
    public void insertNew( List languageList ) throws SQLException, OptimisticLockingException, VidaException {
        LanguageVO languageVO = null;
        String langId = null;
        ResultCreator creator = new ResultCreator();
        DataSet languageData = null;
        DataSet languageDataCount = null;
        for (int index = 0; index < languageList.size(); index++) {
            languageVO = (LanguageVO) languageList.get( index );
            langId = languageVO.getId();
            // Both lookups go through ResultCreator rather than this DAO's getConnection; the
            // count result decides first whether to insert.
            languageData = creator.getResult( LanguageDAO.class, this.sql.LANGUAGE_SINGLE_FETCH, langId );
            languageDataCount = creator.getResult( LanguageDAO.class,
                    this.sql.LANGUAGE_COUNT_BY_LANGUAGE_ID,
                    langId );
            // Example: a count of 0 inserts the VO, leaving it at objVersion 0. A count of 1 falls
            // to the else branch, which takes column index 1 of the single-fetch row as the
            // objversion. If the count result has no row but the language row exists, the version
            // is still copied.
            if ( languageDataCount.hasCurrentRow() && languageDataCount.getCurrentRow().getInt( 0 ) == 0 ) {
                // Insert
                this.insert( languageVO );
            }
            else if ( languageData.hasCurrentRow() ) {
                languageVO.setObjVersion( languageData.getCurrentRow().getInt( 1 ) );
            }
        }
        // Update, since we need to have all VOs inserted first, in case the languages have localized descriptions
        // Otherwise, we may have an invalid fkLanguage on the descriptions (aka, a pointer to a missing row)
        // resulting in a foreign key constraint violation.
        for (int index = 0; index < languageList.size(); index++) {
            // An update that matches no row throws OptimisticLockingException and ends the loop,
            // so later VOs in the list are not updated.
            languageVO = (LanguageVO) languageList.get( index );
            this.update( languageVO );
        }
    }

    /**
     * Order matters: descriptions and the lexicon id are removed only after the versioned delete
     * of the language row succeeded. If it finds no row, the exception is thrown and nothing has
     * been deleted.
     */
    public void delete( LanguageVO vo ) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_DELETE );

            ps.setString( 1, vo.getId() );
            ps.setInt( 2, vo.getObjVersion() );

            int updateCount = ps.executeUpdate();
            if ( updateCount <= 0 ) {
                throw new OptimisticLockingException();
            }

            // Delete the descriptions, then the lexicon id they refer to
            super.deleteLexiconIdDescriptions( vo.getLexiconId(), conn );
            super.deleteLexiconId( vo.getLexiconId(), conn );
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
    }

    /**
     * Delegates to findByPrimaryKey, so it also runs the description query even though only the
     * null check is used.
     */
    public boolean checkExistence( String id ) throws SQLException {
        LanguageVO object = findByPrimaryKey( id );
        if ( object == null )
            return false;
        return true;
    }

    /**
     * Builds LexiconDescriptionVO objects holding only a language id (as fkLanguage) and a
     * language code, with no description text. The list keeps the query's order.
     */
    public List<LexiconDescriptionVO> getAllAvailableDescriptionLanguages() throws SQLException {
        List<LexiconDescriptionVO> descriptionLanguages = new Vector<LexiconDescriptionVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.LANGUAGE_FETCH_AVAILABLE_LANGUAGES );
            rs = ps.executeQuery();
            LexiconDescriptionVO vo = null;
            while (rs.next()) {
                vo = new LexiconDescriptionVO();
                vo.setFkLanguage( rs.getString( "id" ) );
                vo.setLanguageCode( rs.getString( "languagecode" ) );
                descriptionLanguages.add( vo );
            }
        }
        finally {
            if ( rs != null ) {
                rs.close();
            }
            if ( ps != null ) {
                ps.close();
            }
            if ( conn != null ) {
                conn.close();
            }
        }
        return descriptionLanguages;
    }

    /**
     * Picks the pool by readOnly and passes the runtime class, which is LanguageDAO unless
     * subclassed.
     */
    private Connection getConnection() throws SQLException {
        if ( this.readOnly ) {
            return Database.getReadOnlyConnection( this.getClass() );
        }
        return Database.getReadWriteConnection( this.getClass() );
    }
}
