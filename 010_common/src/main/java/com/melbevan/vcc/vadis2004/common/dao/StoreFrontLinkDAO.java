package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.StoreFrontLinkVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUID;
import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for store front links, rows holding only foreign keys to a country, a customer type
 * and a store front system, plus id, version and change time.
 */
public class StoreFrontLinkDAO {

    private SQLStatements sql;

    protected StoreFrontLinkDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Can be used to check if a storefront link VO exists with the actual id
     * 
     * @param id
     *            the id you are checking
     * @return true if found
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException {
        StoreFrontLinkVO object = this.findByPrimaryKey(id);
        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Deletes only when id and objVersion both match; zero deleted rows raise
     * OptimisticLockingException.
     */
    public void delete(StoreFrontLinkVO storeFrontLinkVo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STOREFRONTLINK_DELETE);
            ps.setString(1, storeFrontLinkVo.getId());
            ps.setInt(2, storeFrontLinkVo.getObjVersion());
            int updateCount = ps.executeUpdate();

            // Zero rows means the id is gone or the stored version differs from the VO's.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     * returns a vector of StoreFrontLink objects
     * 
     * @return a collection (java.util.Vector) of StoreFrontLinkVO objects
     * @throws SQLException
     */
    public List findAll() throws SQLException {
        // Returns an empty list when the table holds no rows.
        Vector vector = new Vector();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Database.getConnection(this.getClass());
            ps = con.prepareStatement(sql.STOREFRONTLINK_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next()) {
                vector.add(readStoreFrontLinkFromResultSet(rs));
            }
            return vector;
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (con != null) con.close();
        }
    }

    /**
     * Returns the first link for the pair, or null if none exists; both VOs must be non-null.
     */
    public StoreFrontLinkVO findByCountryVOCustomerTypeVO(CountryVO countryVO, CustomerTypeVO customerTypeVO) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        StoreFrontLinkVO vo = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STOREFRONTLINK_SINGLE_FETCH_BY_COUNTRY_CUSTOMERTYPE);
            ps.setString(1, countryVO.getId());
            ps.setString(2, customerTypeVO.getId());
            rs = ps.executeQuery();
            // Further rows for the same pair are ignored.
            if (rs.next()) {
                vo = readStoreFrontLinkFromResultSet(rs);
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vo;
    }

    /**
     * fetches a StoreFrontLinkVO object from database.
     * 
     * @param id
     *            id of the StoreFrontLinkVO object intended to fetch
     * @return A StoreFrontLinkVO object persisted in database with id, if found or null, if nothing is found.
     * @throws SQLException
     */
    public StoreFrontLinkVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        StoreFrontLinkVO vo = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STOREFRONTLINK_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (rs.next()) {
                vo = readStoreFrontLinkFromResultSet(rs);
            }
        } finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vo;
    }

    /**
     * used to insert a StoreFrontLinkVO. This value object is only three foreign keys to CountryVO, StoreFrontSystemVO and CustomerTypeVO. There is no user defined data to input.
     * 
     * @param vo
     *            StoreFrontLinkVO to be inserted
     * @return The StoreFrontLinkVO object inserted.
     * @throws SQLException
     */
    public StoreFrontLinkVO insert(StoreFrontLinkVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STOREFRONTLINK_INSERT);

            Timestamp actualTimestamp = new Timestamp(System.currentTimeMillis());

            // An empty id is replaced by a time based UUID; a null id throws NullPointerException
            // here.
            if (vo.getId().equals("")) {
                UUIDGenerator generator = UUIDGenerator.getInstance();
                UUID newUUID = generator.generateTimeBasedUUID();
                vo.setId(newUUID.toString());
            }
            // A new row always starts at version 0.
            vo.setObjVersion(0);
            vo.setChanged(actualTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, actualTimestamp);
            // All three referenced VOs must be present, or a NullPointerException is thrown before
            // anything is written.
            ps.setString(4, vo.getCountryVO().getId());
            ps.setString(5, vo.getCustomerTypeVO().getId());
            ps.setString(6, vo.getStoreFrontSystemVO().getId());
            ps.executeUpdate();
            return vo;
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }

    /**
     * Reads StoreFrontLinkVO data from resultset and assembles a StoreFrontLinkVO object
     * 
     * @param rs
     * @return
     * @throws SQLException
     */
    private StoreFrontLinkVO readStoreFrontLinkFromResultSet(ResultSet rs) throws SQLException {
        StoreFrontLinkVO vo = new StoreFrontLinkVO();
        vo.setId(rs.getString("id"));
        // Only ids of the referenced objects are filled in; their other fields stay as created by
        // StoreFrontLinkVO.
        vo.getCountryVO().setId(rs.getString("fkCountry"));
        vo.getCustomerTypeVO().setId(rs.getString("fkCustomerType"));
        vo.getStoreFrontSystemVO().setId(rs.getString("fkStoreFrontSystem"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setObjVersion(rs.getInt("objversion"));
        return vo;
    }

    /**
     * Updates a StoreFrontLinkVO. If the StoreFrontLinkVO data in DB has changed since read out an OptimisticLockingException is thrown.
     * 
     * @param vo
     * @return storeFrontLinkVO
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public StoreFrontLinkVO update(StoreFrontLinkVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.STOREFRONTLINK_UPDATE);
            Timestamp actualTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getCountryVO().getId());
            ps.setString(2, vo.getCustomerTypeVO().getId());
            ps.setString(3, vo.getStoreFrontSystemVO().getId());
            // Parameter 4 is the new version and parameter 7 the expected one; e.g. read at 2, the
            // row is written as 3 only if it still holds 2.
            ps.setInt(4, vo.getObjVersion() + 1);
            ps.setTimestamp(5, actualTimestamp);
            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());
            int count = ps.executeUpdate();
            // No row updated means the link was changed or removed since it was read.
            if (count <= 0) { throw new OptimisticLockingException(); }

            // The VO version and time are advanced only after a successful update.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(actualTimestamp);
            return vo;
        } finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }
}
