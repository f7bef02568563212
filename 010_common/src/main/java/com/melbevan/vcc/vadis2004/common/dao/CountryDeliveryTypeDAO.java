package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryDeliveryTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * DAO for country delivery types.
 */
public class CountryDeliveryTypeDAO
{

	/**
	 * Contains the sql statements to use so select, insert and delete statements
	 * are filled with the variables of the corresponding value object.
	 */
	private SQLStatements sql;


    /**
     * Constructor
     * 
     * @param sql SQLStatements ist containing the sql statements.
     */
    protected CountryDeliveryTypeDAO(SQLStatements sql)
    {
        this.sql = sql;
    }

    /**
     * Check if an entry exists for the given primary key.
     * @return boolean is <pre>true</pre>, if an entry found for the
     * given primary key.
     * @param id primary key for the entry.
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
        CountryDeliveryTypeVO object = findByPrimaryKey(id);
        if (object == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Delete the CountryDeliveryTypeVO, which PK is the same
     * another CountryDeliveryTypeVO is passed to the method.
     * @param vo is the CountryDeliveryTypeVO for which the countrtdeliverytype <code>vo</code> is deleted.
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void delete(CountryDeliveryTypeVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_DELETE);

            // The id and the version the caller last read form the WHERE key, so a row changed or
            // deleted since then matches nothing.
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means another writer bumped objversion or removed the row first; the
            // caller must re-read before retrying.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

        } finally
        {

            // The statement is closed before its connection, and both only when they were actually
            // opened, so a failure in getConnection or prepareStatement does not cause a second
            // exception here.
            if (ps != null)
            {
                ps.close();
            }

            if (conn != null)
            {
                conn.close();
            }

        }
    }

    /**
     * Delete the CountryDeliveryTypes by Country, which Country PK matches the CountryVo id,
     * another Country is passed to the method.
     * @param vo is the CountryVO whose country delivery types are deleted.
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deleteByCountry(CountryVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_DELETE_BY_COUNTRY);

            // Only the country id is bound, with no version check, so every delivery type of the
            // country is removed regardless of concurrent edits, and zero rows is not an error.
            ps.setString(1, vo.getId());

            ps.executeUpdate();

        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * @return a List containing all CountryDeliveryTypeVOs, which are contained in the database.
     * @throws SQLException
     */
    public List findAll() throws SQLException
    {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next())
            {
                vector.add(readFromResultSet(rs));
            }
            // An empty list, never null, is returned when no rows match.
            return vector;
        } finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * @param countryVo the country to look for
     * @return a List containing all CountryDeliveryTypeVOs of the given country
     * @throws SQLException
     */
    public List findAllByCountry(CountryVO countryVo) throws SQLException
    {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY);

            ps.setString(1, countryVo.getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                vector.add(readFromResultSet(rs));
            }
            return vector;
        } finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
            {
                conn.close();
            }
        }

    }

    /**
     * @param countryVo the country to look for
     * @param customerTypeVo the customer type to look for
     * @return the last matching CountryDeliveryTypeVO, or null if none matches
     * @throws SQLException
     */
    public CountryDeliveryTypeVO findByCountryCustomerType(CountryVO countryVo, CustomerTypeVO customerTypeVo)
            throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        CountryDeliveryTypeVO vo = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_FETCH_BY_COUNTRY_AND_CUSTOMERTYPE);

            ps.setString(1, countryVo.getId());
            ps.setString(2, customerTypeVo.getId());
            rs = ps.executeQuery();
            // Every matching row is read but only the last one is kept, so with duplicate
            // country/customer-type pairs the result depends on the row order of the query.
            while (rs.next())
            {
                vo = readFromResultSet(rs);
            }
            return vo;
        } finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
            {
                conn.close();
            }
        }

    }

    /**
     * @param id the primary key
     * @return the matching CountryDeliveryTypeVO, or null if none exists
     * @throws SQLException
     */

    public CountryDeliveryTypeVO findByPrimaryKey(String id) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        CountryDeliveryTypeVO vo = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_SINGLE_FETCH);

            ps.setString(1, id);
            rs = ps.executeQuery();
            // Only the first row is read; null is returned when the id is not found.
            if (rs.next())
            {
                vo = readFromResultSet(rs);
            }
        } finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
        return vo;
    }

    /**
     * Inserts the given vo, generating an id if it has none.
     * 
     * @param vo the vo to insert
     * @return the inserted vo with id, version and timestamp set
     * @throws SQLException
     */
    public CountryDeliveryTypeVO insert(CountryDeliveryTypeVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // An empty id is replaced by a time-based UUID; a null id throws NullPointerException
            // here, before anything is written.
            if (vo.getId().equals(""))
            {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // A new row always starts at version 0, whatever version the vo carried, and update
            // later expects this value.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setString(2, vo.getCountryVO().getId());
            ps.setString(3, vo.getCustomerTypeVO().getId());
            ps.setString(4, vo.getDeliveryTypeVO().getId());
            // The same timestamp is written to the row and to the vo, so the returned vo matches
            // the stored row exactly.
            ps.setTimestamp(5, newTimestamp);
            ps.setInt(6, vo.getObjVersion());

            ps.executeUpdate();
        } 
        finally
        {
            if (ps != null)
            {
                ps.close();
            } 
            if (conn != null)
            {
                conn.close();
            }
        }
        return vo;
    }

    /**
     * @param rs the ResultSet positioned on the row to read
     * @return the vo with the data of the current row
     * @throws SQLException
     */
    private CountryDeliveryTypeVO readFromResultSet(ResultSet rs) throws SQLException
    {
        CountryDeliveryTypeVO vo = new CountryDeliveryTypeVO();
        vo.setId(rs.getString("id"));
        // The country, customer type and delivery type vos must already exist inside a new
        // CountryDeliveryTypeVO; only their ids are filled in here.
        vo.getCountryVO().setId(rs.getString("fkCountry"));
        vo.getCustomerTypeVO().setId(rs.getString("fkCustomerType"));
        vo.getDeliveryTypeVO().setId(rs.getString("fkDeliveryType"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        return vo;
    }

    /**
     * Updates the given vo, checking its object version.
     * 
     * @param vo the vo to update
     * @return the updated vo with increased version and new timestamp
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public CountryDeliveryTypeVO update(CountryDeliveryTypeVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.COUNTRY_DELIVERYTYPE_UPDATE);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getCountryVO().getId());
            ps.setString(2, vo.getCustomerTypeVO().getId());
            ps.setString(3, vo.getDeliveryTypeVO().getId());
            // The new version is written in the SET clause while the old one is bound below for
            // the WHERE check, e.g. a vo read at version 3 stores 4 only if the row is still at 3.
            ps.setInt(4, vo.getObjVersion() + 1);
            ps.setTimestamp(5, newTimestamp);

            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

            // The vo is changed only after the row count check succeeds, so a failed update leaves
            // the caller's vo at its old version.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
        return vo;
    }
}
