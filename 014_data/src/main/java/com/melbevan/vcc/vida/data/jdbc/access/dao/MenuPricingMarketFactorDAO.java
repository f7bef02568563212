/*
 * Reads and writes menu pricing market factor rows over JDBC, each row linking a country id to an
 * integer factor. Every method gets a connection from the read-only or read-write pool chosen by
 * the readOnly flag and runs one statement from SQLStatements. It then closes the result set,
 * statement and connection in a finally block. The private mapper
 * readMenuPricingMarketFactorFromResultSet builds the VO for every query. insert starts a row at
 * objVersion 0 with a fresh timestamp, while update and delete raise OptimisticLockingException on
 * a zero row count.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CountryVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

public class MenuPricingMarketFactorDAO {

    /**
     * Set only by the two-argument constructor. Being protected, subclasses and classes in this
     * package can change it between calls.
     */
    protected boolean readOnly = false;
    /**
     * Supplies every statement text; it must be non-null before any method runs.
     */
    protected SQLStatements sql;

    protected MenuPricingMarketFactorDAO( SQLStatements sql ) {
        this.sql = sql;
    }

    protected MenuPricingMarketFactorDAO( SQLStatements sql, boolean read ) {
        this.sql = sql;
        this.readOnly = read;
    }

    /**
     * Returns null when no row has this id; otherwise maps the first row.
     */
    public MenuPricingMarketFactorVO findByPrimaryKey( String id ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_SINGLE_FETCH );
            ps.setString( 1, id );
            rs = ps.executeQuery();
            if ( !rs.next() )
                return null; // No matching row
            return this.readMenuPricingMarketFactorFromResultSet( rs );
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
    }

    /**
     * The country VO must be non-null, and only its id is bound. If several rows match, only the
     * first in query order is returned; if none match, the result is null.
     */
    public MenuPricingMarketFactorVO findByCountryVO( CountryVO countryVO ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        MenuPricingMarketFactorVO answer = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_SINGLE_FETCH_BY_COUNTRY );
            ps.setString( 1, countryVO.getId() );
            rs = ps.executeQuery();
            if ( rs.next() ) {
                answer = this.readMenuPricingMarketFactorFromResultSet( rs );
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
        return answer;
    }

    /**
     * Sets only the id of the VO's nested CountryVO, so getCountryVO must return an object. Other
     * country fields stay as the new VO created them. Factor is read with getInt, so a SQL NULL
     * becomes 0.
     */
    private MenuPricingMarketFactorVO readMenuPricingMarketFactorFromResultSet( ResultSet rs ) throws SQLException {
        MenuPricingMarketFactorVO vo = new MenuPricingMarketFactorVO();
        vo.setId( rs.getString( "id" ) );
        vo.setObjVersion( rs.getInt( "objversion" ) );
        vo.setChanged( rs.getTimestamp( "changed" ) );
        vo.getCountryVO().setId( rs.getString( "fkCountries" ) );
        vo.setFactor( rs.getInt( "factor" ) );
        return vo;
    }

    /**
     * An empty table gives an empty list, not null.
     */
    public List<MenuPricingMarketFactorVO> findAll() throws SQLException {
        Vector<MenuPricingMarketFactorVO> vector = new Vector<MenuPricingMarketFactorVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_FETCH_ALL );
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add( this.readMenuPricingMarketFactorFromResultSet( rs ) );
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
     * The VO's id must be non-null: an empty string is replaced by a time-based UUID before
     * binding. objVersion is reset to 0 and changed is set to the same timestamp written to the
     * row, so the returned VO matches the stored one.
     */
    public MenuPricingMarketFactorVO insert( MenuPricingMarketFactorVO vo ) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_INSERT );
            Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );

            // Generate an Id, if needed
            if ( vo.getId().equals( "" ) ) {
                vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
            }

            vo.setObjVersion( 0 );
            vo.setChanged( newTimestamp );

            // Order must match MENUPRICINGMARKETFACTOR_INSERT: id, objversion, changed, country
            // id, factor.
            ps.setString( 1, vo.getId() );
            ps.setInt( 2, vo.getObjVersion() );
            ps.setTimestamp( 3, newTimestamp );
            ps.setString( 4, vo.getCountryVO().getId() );
            ps.setInt( 5, vo.getFactor() );
            ps.executeUpdate();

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
     * Binds country id, factor, the VO's objVersion and a new timestamp, with id last as the row
     * selector. changed is set on the VO only after a non-zero update count; a zero count throws
     * OptimisticLockingException and leaves the VO untouched.
     */
    public MenuPricingMarketFactorVO update( MenuPricingMarketFactorVO vo ) throws SQLException,
            OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_UPDATE );
            Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );

            ps.setString( 1, vo.getCountryVO().getId() );
            ps.setInt( 2, vo.getFactor() );
            ps.setInt( 3, vo.getObjVersion() );
            ps.setTimestamp( 4, newTimestamp );
            ps.setString( 5, vo.getId() );

            int updateCount = ps.executeUpdate();
            if ( updateCount <= 0 ) {
                throw new OptimisticLockingException();
            }
            vo.setChanged( newTimestamp );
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
     * Binds id and objVersion. If the statement matches no row, OptimisticLockingException is
     * thrown.
     */
    public void delete( MenuPricingMarketFactorVO vo ) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement( this.sql.MENUPRICINGMARKETFACTOR_DELETE );

            ps.setString( 1, vo.getId() );
            ps.setInt( 2, vo.getObjVersion() );

            int updateCount = ps.executeUpdate();
            if ( updateCount <= 0 ) {
                throw new OptimisticLockingException();
            }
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
     * True exactly when findByPrimaryKey returns a row for the id.
     */
    public boolean checkExistence( String id ) throws SQLException {
        MenuPricingMarketFactorVO object = this.findByPrimaryKey( id );
        if ( object == null )
            return false;
        return true;
    }

    /**
     * Each call asks Database for a connection from the pool chosen by readOnly, tagged with this
     * runtime class.
     */
    private Connection getConnection() throws SQLException {
        if ( this.readOnly ) {
            return Database.getReadOnlyConnection( this.getClass() );
        }
        return Database.getReadWriteConnection( this.getClass() );
    }
}
