package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.ASConfigVO;
import com.melbevan.vcc.vadis2004.common.vo.CustomerTypeVO;
import com.melbevan.vcc.vadis2004.common.vo.SiteLicenceOptionsVO;
import com.melbevan.vcc.vadis2004.common.vo.SiteLicencePriceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.doomdark.uuid.UUIDGenerator;

/**
 * Provides data access methods for site licence prices.
 */
public class SiteLicencePriceDAO {
    private static final Logger log = Logger.getLogger(SiteLicencePriceDAO.class);
    private SQLStatements sql;

    /**
     * Protected so instances come from within this package or subclasses, each sharing the
     * supplied SQL statement holder.
     */
    protected SiteLicencePriceDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Checks existence of an object having the given primary key. The check is performed by
     * fetching the object with that primary key and assuming that the object exists if such
     * fetch returned a valid value.
     *
     * @param id
     *            primary key of the object which is to be checked for existence
     *
     * @return true if such object exists, false otherwise.
     *
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public boolean checkExistence(String id) throws SQLException {
        // Existence is judged by a full fetch, so it costs the same as findByPrimaryKey and opens
        // its own connection.
        SiteLicencePriceVO object = findByPrimaryKey(id);
        return (object != null);
    }

    /**
     * Deletes an object.
     *
     * @param vo
     *            object which is to be deleted
     * @throws OptimisticLockingException
     *             if deleted object is modified in another thread or operation fails due to some
     *             other reasons.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public void delete(SiteLicencePriceVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();

            // A row is removed only when both id and objVersion match; a count of zero means the
            // row was deleted or updated elsewhere since it was read.
            if (updateCount <= 0) {
                throw (new OptimisticLockingException());
            }
        } finally {
            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all the objects of a table.
     *
     * @return list of the objects fetched or empty list if no rows were fetched.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public List findAll() throws SQLException {
        Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next()) {
                SiteLicencePriceVO siteLicencePrice = readFromResultSet(rs);
                vector.add(siteLicencePrice);
            }

            // The list is returned from inside try, but the finally block still runs first,
            // closing the result set, statement and connection.
            return vector;
        } finally {
            // Resources are closed in reverse order of opening; if one close throws, the later
            // ones in this block are skipped.
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all the current objects of a table.
     *
     * @return list of the objects fetched or empty list if no rows were fetched.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public List findAllCurrent(Date currentDate) throws SQLException {
        Vector list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALLCURRENT);
            // The same date fills both placeholders, presumably the start and end bounds of the
            // current-period test.
            ps.setTimestamp(1, new Timestamp(currentDate.getTime()));
            ps.setTimestamp(2, new Timestamp(currentDate.getTime()));
            rs = ps.executeQuery();

            while (rs.next()) {
                SiteLicencePriceVO year = readFromResultSet(rs);
                list.add(year);
            }

            return list;
        } finally {
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all the future objects of a table for the given ASConfig id.
     *
     * @param asConfigVO the ASConfig data object to find pricing for.
     * @param currentDate the current date to use in comparison.
     * @return list of the objects fetched or empty list if no rows were fetched.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public List findAllFutureByASConfig(ASConfigVO asConfigVO, Date currentDate) throws SQLException {
        Vector list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG);
            ps.setString(1, asConfigVO.getId());
            // The current date is the cut-off separating future prices from ones already started;
            // its exact comparison lives in the SQL text.
            ps.setTimestamp(2, new Timestamp(currentDate.getTime()));
            rs = ps.executeQuery();

            while (rs.next()) {
                SiteLicencePriceVO year = readFromResultSet(rs);
                list.add(year);
            }

            return list;
        } finally {
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all the future objects of a table for the given ASConfig id and CustomerType id.
     *
     * @param asConfigVO the ASConfig data object to find pricing for.
     * @param customerTypeVO the CustomerType data object to find pricing for.
     * @param currentDate the current date to use in comparison.
     * @return list of the objects fetched or empty list if no rows were fetched.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public List findAllFutureByASConfigCustomerType(ASConfigVO asConfigVO, CustomerTypeVO customerTypeVO, Date currentDate) throws SQLException {
        Vector list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_ASCONFIG_AND_CUSTOMERTYPE);
            ps.setString(1, asConfigVO.getId());
            ps.setString(2, customerTypeVO.getId());
            // Parameter order follows the SQL text: configuration id, customer type id, then the
            // date.
            ps.setTimestamp(3, new Timestamp(currentDate.getTime()));
            rs = ps.executeQuery();

            while (rs.next()) {
                SiteLicencePriceVO year = readFromResultSet(rs);
                list.add(year);
            }

            return list;
        } finally {
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches all the future objects of a table for the given SiteLicenceOption id.
     *
     * @param siteLicenceOptionsVO the SiteLicenceOption data object to find pricing for.
     * @param currentDate the current date to use in comparison.
     * @return list of the objects fetched or empty list if no rows were fetched.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public List findAllFutureBySiteLicenceOption(SiteLicenceOptionsVO siteLicenceOptionsVO, Date currentDate) throws SQLException {
        Vector list = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALLFUTURE_BY_SITELICENCEOPTION);
            ps.setString(1, siteLicenceOptionsVO.getId());
            ps.setTimestamp(2, new Timestamp(currentDate.getTime()));
            rs = ps.executeQuery();

            while (rs.next()) {
                SiteLicencePriceVO year = readFromResultSet(rs);
                list.add(year);
            }

            return list;
        } finally {
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches the object with the given primary key.
     *
     * @param id
     *            key of the object to fetch
     *
     * @return Object fetched or null if no object exists.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public SiteLicencePriceVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        SiteLicencePriceVO vo = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();

            // At most one row is read; a missing id leaves the result null rather than throwing.
            if (rs.next()) {
                vo = readFromResultSet(rs);
            }

            return vo;
        } finally {
            if (rs != null) {
                rs.close();
            }

            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Fetches the current object of a table for the given SiteLicenceOption id.
     *
     * @param siteLicenceOptionsVO the SiteLicenceOption data object to find pricing for.
     * @param currentDate the current date to use in comparison.
     * @return the SiteLicencePrice data object currently in use or null if none found.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public SiteLicencePriceVO findCurrentBySiteLicenceOption(SiteLicenceOptionsVO siteLicenceOptionsVO, Date currentDate) throws SQLException {
        SiteLicencePriceVO siteLicencePriceVO = null;

        // Required members
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = Database.getConnection(this.getClass());

            // Build statement
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_FETCH_ALLCURRENT_BY_SITELICENCEOPTION);
            ps.setString(1, siteLicenceOptionsVO.getId());
            // Both timestamps carry the same instant, so a price is current only when that one
            // moment falls inside its period.
            ps.setTimestamp(2, new Timestamp(currentDate.getTime()));
            ps.setTimestamp(3, new Timestamp(currentDate.getTime()));
            rs = ps.executeQuery();

            // Only the first matching row is returned; the query is expected to yield at most one
            // current price per option.
            if (rs.next())
            {
                siteLicencePriceVO = readFromResultSet(rs);
            }
            // Log an error if more than one currently valid price exists for the given site licence option
            if (rs.next())
            {
                // The date is formatted for the log so the overlap can be traced to the period
                // that produced it.
                log.error(new StringBuffer("More than one current price. SiteLicenceOption id: ")
                                                .append(siteLicenceOptionsVO.getId())
                                                .append(", Date: ")
                                                .append(DateHelper.formatDate(currentDate)).toString());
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

        return siteLicencePriceVO;
    }


    /**
     * Inserts actual data into table.
     *
     * @param vo
     *            object to be inserted
     *
     * @return inserted object.
     *
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public SiteLicencePriceVO insert(SiteLicencePriceVO vo) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_INSERT);

            Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());

            // An empty id asks for a new time-based UUID; any other id is written as given. A null
            // id throws NullPointerException here, before anything is bound.
            if (vo.getId().equals("")) {
                vo.setId((UUIDGenerator.getInstance().generateTimeBasedUUID().toString()));
            }

            // Every inserted row starts at version 0 with the same timestamp that is written to
            // the row, so the returned object can be passed straight to update or delete.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);

            // An empty replaces reference is stored as SQL NULL, the reverse of readFromResultSet,
            // which turns NULL back into an empty string.
            if ((vo.getReplacesId() == null) || vo.getReplacesId().equals("")) {
                ps.setNull(4, java.sql.Types.VARCHAR);
            } else {
                ps.setString(4, vo.getReplacesId());
            }

            if ((vo.getReplacedById() == null) || vo.getReplacedById().equals("")) {
                ps.setNull(5, java.sql.Types.VARCHAR);
            } else {
                ps.setString(5, vo.getReplacedById());
            }

            // The option must be set on the value object; a null option throws before the
            // statement runs.
            ps.setString(6, vo.getSiteLicenceOptionsVO().getId());
            ps.setInt(7, vo.getYearPrice());

            // A missing start date is written as SQL NULL rather than failing; end date follows
            // the same rule.
            if (vo.getStartDate() == null) {
                ps.setNull(8, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(8, new Timestamp(vo.getStartDate().getTime()));
            }

            if (vo.getEndDate() == null) {
                ps.setNull(9, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(9, new Timestamp(vo.getEndDate().getTime()));
            }

            ps.executeUpdate();

            return vo;
        } finally {
            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Reads a row from a resultset into an Object.
     *
     * @param rs
     *            resultset to read data from
     *
     * @return Object created after reading the data from the resultset.
     */
    private SiteLicencePriceVO readFromResultSet(ResultSet rs) throws SQLException {
        SiteLicencePriceVO vo = new SiteLicencePriceVO();

        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setYearPrice(rs.getInt("yearPrice"));
        vo.setStartDate(rs.getTimestamp("startDate"));
        vo.setEndDate(rs.getTimestamp("endDate"));

        // Null replacement links become empty strings so callers compare against "" and never meet
        // null; insert and update map "" back to NULL.
        vo.setReplacedById(rs.getString("fkReplacedById"));

        if (vo.getReplacedById() == null) {
            vo.setReplacedById("");
        }

        vo.setReplacesId(rs.getString("fkReplacesId"));

        if (vo.getReplacesId() == null) {
            vo.setReplacesId("");
        }

        // Only the option id is filled in; the option object is expected to exist already on a new
        // value object, and its other fields stay unset.
        vo.getSiteLicenceOptionsVO().setId(rs.getString("fkSiteLicenceOption"));

        return vo;
    }

    /**
     * Updates an object, failing if it has been modified in another thread.
     *
     * @param vo
     *            object which is to be updated
     *
     * @return the updated object.
     * @throws OptimisticLockingException
     *             if updated object is updated in another thread or operation fails due to some
     *             other reasons.
     * @throws SQLException
     *             if operation fails due to a database access error.
     */
    public SiteLicencePriceVO update(SiteLicencePriceVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.SITELICENCE_PRICE_UPDATE);

            // The timestamp is taken once so the row and the returned object carry the same change
            // time.
            Timestamp newTimestamp = new java.sql.Timestamp(System.currentTimeMillis());

            if ((vo.getReplacedById() == null) || vo.getReplacedById().equals("")) {
                ps.setNull(1, java.sql.Types.VARCHAR);
            } else {
                ps.setString(1, vo.getReplacedById());
            }

            if ((vo.getReplacesId() == null) || vo.getReplacesId().equals("")) {
                ps.setNull(2, java.sql.Types.VARCHAR);
            } else {
                ps.setString(2, vo.getReplacesId());
            }

            ps.setString(3, vo.getSiteLicenceOptionsVO().getId());
            ps.setInt(4, vo.getYearPrice());

            if (vo.getStartDate() == null) {
                ps.setNull(5, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(5, new Timestamp(vo.getStartDate().getTime()));
            }

            if (vo.getEndDate() == null) {
                ps.setNull(6, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(6, new Timestamp(vo.getEndDate().getTime()));
            }

            // The new version is bound before the old one: the row gets objVersion + 1 only where
            // column 10 still matches the version this object was read with. Example: read at
            // version 3, the row is written as 4 only if it is still 3.
            ps.setInt(7, vo.getObjVersion() + 1);
            ps.setTimestamp(8, newTimestamp);
            ps.setString(9, vo.getId());
            ps.setInt(10, vo.getObjVersion());

            int updateCount = ps.executeUpdate();

            // Zero rows updated means the id is gone or another writer already moved the version
            // on; the object is left unchanged so the caller still holds the old version and
            // timestamp.
            if (updateCount <= 0) {
                throw (new OptimisticLockingException());
            }

            // The in-memory version and timestamp are advanced only after the row count shows the
            // write took effect, so they match what is now stored.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;
        } finally {
            if (ps != null) {
                ps.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
    }
}
