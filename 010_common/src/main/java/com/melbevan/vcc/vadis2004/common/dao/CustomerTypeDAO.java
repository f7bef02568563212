package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.PublicationVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 * The DAO class for handling {@link CustomerTypeVO}.
 */
public class CustomerTypeDAO extends AbstractLexiconDescriptionDAO
{

    /**
     * Flag if this DAO reads through the read-only database.
     */
    private boolean readOnly = false;

    /**
     * Creates the DAO.
     * 
     * @param sql
     *            is the container of all sql statements this dao needs
     */
    protected CustomerTypeDAO(SQLStatements sql)
    {
        // The lexicon description name passed to the base class decides which description data
        // this DAO reads and writes.
        super(sql, "CustomerType");
    }

    /**
     * Creates the DAO; if readOnlyNew is true, read operations use
     * DatabaseReadOnly.
     * 
     * @param sql
     *            the "collection" of sql statements to use
     * @param readOnlyNew
     *            a boolean with the information whether the database used in
     *            this class is only for reading or not
     */
    protected CustomerTypeDAO(SQLStatements sql, boolean readOnlyNew)
    {
        this(sql);
        // Only reads that go through getConnection() use the read-only database; insert, update
        // and delete always use the writable Database.
        this.readOnly = readOnlyNew;
    }

    /**
     * Check if an entry with this id exists.
     * 
     * @param id
     *            is the id to check on
     * @return a boolean, true if only if an entry with the searched id exists
     * @throws SQLException
     */
    public boolean checkExistence(String id) throws SQLException
    {
        if (findByPrimaryKey(id) == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * deletes a customer type in the DB
     * 
     * @param vo
     *            is the customer type to delete
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void delete(CustomerTypeVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
            // Zero rows means the id or version no longer matches, so another writer changed or
            // removed the customer type first.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
            // Descriptions are deleted only after the version check passes, on the same
            // connection, so a stale delete leaves them untouched.
            super.deleteLexiconDescriptions(vo, conn);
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
    }

    /**
     * Find all customer types in the database
     * 
     * @param languageId
     *            is the language in which to find
     * @return a list containing all customer types
     * @throws SQLException
     */
    public List findAll(String languageId) throws SQLException
    {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            // getConnection() chooses the read-only or the writable database by the readOnly flag
            // set in the constructor.
            conn = getConnection();
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_FETCH_ALL);
            ps.setString(1, languageId);
            rs = ps.executeQuery();
            while (rs.next())
            {
                vector.add(readCustomerTypeFromResultSet(rs, languageId));
            }
            return vector;
        }
        finally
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
    }

    /**
     * Finds all customer types using the one subscriptionPackage
     * specifying the subscriptionPackageVo, in the given language.
     * For this method a new connection is opened to the database.
     * 
     * @param subscriptionPackageVo
     *            a SubscriptionPackageVO specifying the desired subscription
     *            package of these customer types to be returned
     * @param languageId
     *            String identifying the language to be used
     * @return a list of CustomerTypeVO
     * @throws SQLException
     */
    public List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, String languageId)
            throws SQLException
    {
        Connection conn = null;
        try
        {
            conn = getConnection();
            // The shared overload closes only its own statement and result set; this wrapper
            // closes the connection it opened.
            return findAllBySubscriptionPackage(subscriptionPackageVo, conn, languageId);
        }
        finally
        {
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all customer types using the one subscriptionPackage
     * specifying the subscriptionPackageVo, in the given language.
     * Attention: To call this method you need to open your own
     * connection; it is not closed here.
     * 
     * @param subscriptionPackageVo
     *            a SubscriptionPackageVO specifying the desired subscription
     *            package of these customer types to be returned
     * @param conn
     *            database connection for the DB access
     * @param languageId
     *            String identifying the language to be used
     * @return a list of CustomerTypeVO
     * @throws SQLException
     */
    public List findAllBySubscriptionPackage(SubscriptionPackageVO subscriptionPackageVo, Connection conn,
            String languageId) throws SQLException
    {
        // The connection belongs to the caller and is deliberately left open so several queries
        // can share it.
        List list = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_FETCHALLBY_SUBSCRIPTIONPACKAGE);
            ps.setString(1, subscriptionPackageVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next())
            {
                list.add(readCustomerTypeFromResultSet(rs, languageId));
            }
            return list;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
        }
    }

    /**
     * Finds all allowed customer types using one publication
     * specifying the publicationVo, in the given language.
     * Attention: To call this method you need to open your own
     * connection; it is not closed here.
     * 
     * @param publicationVo
     *            a {@link PublicationVO} specifying the desired publication to be returned
     * @param conn
     *            database connection for the DB access
     * @param languageId
     *            String identifying the language to be used
     * @return a List of {@link CustomerTypeVO}s
     * @throws SQLException
     */
    public List findAllowedCustomerTypeVOByPublication(PublicationVO publicationVo,
                                                       Connection conn, 
                                                       String languageId) throws SQLException
    {
        // The caller owns conn and must close it; only the statement and result set are closed
        // here.
        List list = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_FETCH_ALL_BY_PUBLICATION);
            ps.setString(1, publicationVo.getId());
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            while (rs.next())
            {
                list.add(readCustomerTypeFromResultSet(rs, languageId));
            }
            return list;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
        }
    }

    /**
     * Finds a customer type using the type stored in the database
     * 
     * @param customerType
     *            a string representing the type to look for
     * @param languageId
     *            String identifying the language to be used
     * @return a CustomerTypeVO
     * @throws SQLException
     */
    public CustomerTypeVO findByCustomerType(String customerType, String languageId) throws SQLException
    {
        if (customerType == null) 
        {
            return null;
        }
        // The stored type is compared in upper case, so lookups ignore the case of the argument.
        customerType = customerType.toUpperCase();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            // A null language returns null here, after a connection was already opened; the
            // finally block still closes it.
            if (languageId == null)
            {
                return null;
            }
            else
            {
                ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE_AND_CUSTOMERTYPE);
                ps.setString(1, customerType);
                ps.setString(2, languageId);
            }

            rs = ps.executeQuery();
            // Only the first matching row is returned; further rows are ignored.
            while (rs.next())
            {
                return readCustomerTypeFromResultSet(rs, languageId);
            }
        }
        finally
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
        return null;
    }

    /**
     * Finds a customer type using the ID stored in the database
     * 
     * @param id
     *            String with the primary key
     * @return a CustomerTypeVO with descriptions in every language
     * @throws SQLException
     */
    public CustomerTypeVO findByPrimaryKey(String id) throws SQLException
    {
        // A null language makes the query return descriptions in every language instead of one.
        return findByPrimaryKey(id, null);
    }

    /**
     * finds the customer type using the primary key specified by the main
     * parameter
     * 
     * @throws SQLException
     */
    public CustomerTypeVO findByPrimaryKey(String id, String languageId) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = getConnection();
            if (languageId == null)
            {
                ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH);
                ps.setString(1, id);
            }
            else
            {
                ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH_BY_LANGAUGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();
            while (rs.next())
            {
                CustomerTypeVO vo = readCustomerTypeFromResultSet(rs, languageId);
                // With no language, the remaining rows of the result set are read as descriptions
                // in other languages and added to the vo.
                if (languageId == null)
                {
                    vo = (CustomerTypeVO) getAnyDescriptionVOs(vo, rs);
                }
                return vo;
            }
        }
        finally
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
        return null;
    }

    /**
     * finds a customer type using the web shop customer type ID
     * 
     * @throws SQLException
     */
    public CustomerTypeVO findByWebShopCustomerTypeId(int webShopCustomerTypeId, String languageId)
            throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        CustomerTypeVO customerTypeVo = null;
        try
        {
            conn = getConnection();
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_SINGLE_FETCH_BY_WEBSHOPCUSTOMERTYPEID_AND_LANGUAGE);
            ps.setInt(1, webShopCustomerTypeId);
            ps.setString(2, languageId);
            rs = ps.executeQuery();
            // Only the first row is used; null is returned when no customer type has that web shop
            // id.
            while (rs.next())
            {
                customerTypeVo = readCustomerTypeFromResultSet(rs, languageId);
                return customerTypeVo;
            }
        }
        finally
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
        return null;
    }

    /**
     * Return a connection, from the read-only database if this DAO is read-only.
     * 
     * @return the database connection
     * @throws SQLException
     */
    private Connection getConnection() throws SQLException
    {
        Connection conn = null;
        if (!this.readOnly)
        {
            conn = Database.getConnection(getClass());
        }
        else
        {
            conn = DatabaseReadOnly.getConnection(getClass());
        }
        return conn;
    }

    /**
     * Inserts one customer type into the database. Returns the vo with new id
     * and timestamps.
     * 
     * @param vo
     *            the vo with data to insert
     * @return the inserted vo with new id and timestamps
     * @throws SQLException
     */
    public CustomerTypeVO insert(CustomerTypeVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            // Descriptions are inserted first, on the same connection and with the vo's current
            // version and the new timestamp, before the vo's own version is reset to 0.
            vo = (CustomerTypeVO)super.insertLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);
            // An empty id gets a time-based UUID; a null id throws NullPointerException after the
            // descriptions were already inserted.
            if (vo.getId().equals(""))
            {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setString(4, vo.getType());
            ps.setInt(5, vo.getPartnerPfx());
            // The lexicon id stored with the row is read from the vo after
            // insertLexiconDescriptions returned it.
            ps.setString(6, vo.getLexiconId());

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
     * Reads a customer type from the current row of the ResultSet.
     * 
     * @param rs
     *            the ResultSet containing the DB data
     * @param languageId
     *            is the language of the returned vo
     * @return the vo with the data from the ResultSet
     * @throws SQLException
     */
    private CustomerTypeVO readCustomerTypeFromResultSet(ResultSet rs, String languageId) throws SQLException
    {
        CustomerTypeVO vo = new CustomerTypeVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setType(rs.getString("type"));
        vo.setPartnerPfx(rs.getInt("partnerpfx"));
        vo.setLexiconId(rs.getString("fkLexiconId"));
        vo.setDescription(rs.getString("description"), languageId);
        return vo;
    }

    /**
     * Updates one customer type in the database.
     * 
     * @param vo
     *            the vo containing the data that has to be updated.
     * @return the vo containing the updated data.
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public CustomerTypeVO update(CustomerTypeVO vo) throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;

        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.CUSTOMERTYPE_UPDATE);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            ps.setString(1, vo.getType());
            ps.setInt(2, vo.getPartnerPfx());
            ps.setString(3, vo.getLexiconId());
            // The new version goes into the SET clause and the old one into the WHERE clause, e.g.
            // read at 5 stores 6 only if the row is still at 5.
            ps.setInt(4, vo.getObjVersion() + 1);
            ps.setTimestamp(5, newTimestamp);
            ps.setString(6, vo.getId());
            ps.setInt(7, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }

            // The version and timestamp are advanced only after the check passes, so the
            // descriptions below are written with the new version, e.g. 6.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);
            // Descriptions are updated on the same connection after the main row, so a stale
            // update throws before touching them.
            vo =(CustomerTypeVO) super.updateLexiconDescriptions(vo, conn, vo.getObjVersion(), newTimestamp);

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

}
