package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vadis2004.common.vo.OrderTransactionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 *  Class to perform all database interaction with the order transaction table.
 * 
 *
 */
public class OrderTransactionDAO {
    /**
     * The sql has to be set.
     * @param sql
     */
    protected OrderTransactionDAO(final SQLStatements sql) {
        // One SQL statement set supplies every statement this DAO runs.
        this.sql = sql;
    }

    private SQLStatements sql;

    /**
     * Deletes the given parameter object from the database.
     * @param vo
     * @throws SQLException if a database error occurs (SQLException).
     * @throws OptimisticLockingException if the object version values for the
     * 					   given parameter object and the according database object
     * 					   are different!
     */
    public void delete(final OrderTransactionVO vo) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_DELETE);
            ps.setString(1, vo.getId());
            // We use optimistic locking. So we include the objversion to the
            // WHERE statement and check the amount of updated rows.
            ps.setInt(2, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero affected rows means the row is gone or its objversion changed since it was
            // read, and both cases are reported as a locking conflict.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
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
     * Returns a list of all OrderTransactionVO objects as stored in the database
     * table OrderTransactions.
     * @return      the List of OrderTransactionVO objects.
     * @throws SQLException if a database error occurs (SQLException).
     */
    public List findAll() throws SQLException {
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_FETCH_ALL);
            rs = ps.executeQuery();

            OrderTransactionVO vo = null;
            while (rs.next()) {
                vo = readFromResultSet(rs);
                vector.add(vo);
            }

            return vector;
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
     * Returns a list of all OrderTransactionVO objects as stored in the database
     * with the given transactionID.
     * @param transactionId
     * @return      the List of OrderTransactionVO objects.
     * @throws SQLException if a database error occurs (SQLException).
     */
    public List findAllByTransactionId(final String transactionId)
        throws SQLException {
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_FETCH_ALL_BY_TRANSACTIONID);
            ps.setString(1, transactionId);
            rs = ps.executeQuery();

            OrderTransactionVO vo = null;
            while (rs.next()) {
                vo = readFromResultSet(rs);
                vector.add(vo);
            }

            return vector;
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
     * Returns the corresponding OrderTransactionVO for the given id as stored in the database.
     * @param   id the given id reference (String).
     * @return	the corresponding OrderTransactionVO object as stored in the database.
     * @throws SQLException if a database error occurs (SQLException).
     */
    public OrderTransactionVO findByPrimaryKey(final String id)
        throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        OrderTransactionVO vo = null;
        try {
            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (rs.next()) {
                vo = readFromResultSet(rs);
            }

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
        return vo;
    }

    /**
     * Insert the given parameter object into database.
     * @param vo
     * @return object
     * @throws SQLException if a database error occurs (SQLException).
     */
    @SuppressWarnings("null")
    public OrderTransactionVO insert(final OrderTransactionVO vo)
        throws SQLException {
        Connection conn = null;

        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Only an empty id gets a generated time-based UUID. A null id throws a
            // NullPointerException here, and any other value is stored unchanged.
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID()
                    .toString());
            }
            
            // A new row always starts at version 0, so the first update will expect 0 and write 1.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setTimestamp(2, newTimestamp);
            ps.setInt(3, vo.getObjVersion());
            ps.setString(4, vo
                .getTransactionId());
            ps.setString(5, vo
                .getTransactionOrderLineId());
            // The transaction, start and end dates must be non-null, because getTime() is called
            // on them without a check.
            ps.setTimestamp(6, new Timestamp(vo
                .getTransactionDate().getTime()));            
            ps.setString(7, vo
                .getStoreFrontSystem());
            ps.setString(8, vo.getPartnerId());
            ps.setString(9, vo.getCountry());

            ps.setString(10, vo.getCustomerType());
            ps.setString(11, vo.getCompanyName());

            ps.setBigDecimal(12, vo
                .getTransactionCost());

            ps.setBigDecimal(13, vo
                .getTransactionPaidPrice());

            ps.setString(14, vo
                .getModAction().getAction());

            ps.setString(15, vo.getName());
            ps.setString(16, vo.getAsConfig());
            ps.setTimestamp(17, new Timestamp(vo
                .getStartDate().getTime()));
            ps.setTimestamp(18, new Timestamp(vo.getEndDate()
                .getTime()));

            ps.setBoolean(19, vo.getIsContinuous());

            ps.setString(20, vo.getCustomerOrgId());

            // Only the subscription and site licence references may be null, and they are written
            // as SQL NULL. Every other field is bound as it is.
            if (vo.getCustomerSubscriptionId() != null) {
                ps
                    .setString(21, vo
                        .getCustomerSubscriptionId());
            } else {
                ps.setNull(21, Types.VARCHAR);
            }

            if (vo.getSiteLicenceId() != null) {
                ps.setString(22, vo
                    .getSiteLicenceId());
            } else {
                ps.setNull(22, Types.VARCHAR);
            }

            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        return vo;
    }

    /**
     * Creates from the given resultset the corresponding orderTransactionVo object.
     * @param rs
     * @return the corresponding OrderTransactionVO object
     * @throws SQLException if a database error occurs (SQLException).
     */
    private OrderTransactionVO readFromResultSet(final ResultSet rs)
        throws SQLException {
        return readFromResultSet(rs, true);
    }

    /**
     * Creates from the given resultset the corresponding orderTransactionVo object.
     * @param rs
     * @param isFullRead If true all fields are read, otherwise only the
     * transaction id, transaction date and partner id.
     * @return the corresponding OrderTransactionVO object
     * @throws SQLException if a database error occurs (SQLException).
     */
    private OrderTransactionVO readFromResultSet(final ResultSet rs, boolean isFullRead)
        throws SQLException {

        final OrderTransactionVO vo = new OrderTransactionVO();
        
        vo.setTransactionId(rs
                .getString("transactionId"));
       
        vo.setTransactionDate(rs.getTimestamp("transactionDate"));
        
        vo.setPartnerId(rs.getString("partnerId"));

       
        // The three fields above are read in both modes; the rest, including id and objversion,
        // only in a full read.
        if (isFullRead) {
        	vo.setId(rs.getString("id"));
        	vo.setTransactionOrderLineId(rs
                    .getString("transactionOrderLineId"));
        
            vo.setStoreFrontSystem(rs
                .getString("storeFrontSystem"));
            vo.setCountry(rs.getString("country"));
            vo.setCustomerType(rs.getString("customerType"));
            vo.setCompanyName(rs.getString("companyName"));
            vo.setTransactionCost(rs
                .getBigDecimal("transactionCost"));
        
            vo.setTransactionPaidPrice(rs
                .getBigDecimal("TransactionPrice"));
       
            vo.getModAction().setAction(rs
                .getString("action"));
            vo.setName(rs.getString("name"));
            vo.setAsConfig(rs.getString("ASConfig"));
            vo.setStartDate(rs.getTimestamp("startDate"));
            vo.setEndDate(rs.getTimestamp("endDate"));
            vo
                .setIsContinuous(rs.getBoolean("IsContinuous"));
        
            vo.setCustomerOrgId(rs.getString("fkCustomerOrg"));
        
            vo.setCustomerSubscriptionId(rs.getString("fkCustomerSubscription"));
        
            vo.setSiteLicenceId(rs.getString("fkSiteLicence"));
        
            vo.setObjVersion(rs.getInt("objversion"));
            vo.setChanged(rs.getTimestamp("changed"));
        }
        
        return vo;

    }

    /**
     * Returns a list of OrderTransactionVO objects as stored in the database
     * according to the given optional search parameters. 
     * @param  vo           OrderTransactionVO object with parameters for the search
     *                      (can be empty, but not null).
     * @param  fromDate     The optional lower date limit (can be null).
     * @param  toDate       The optional upper date limit (can be null).
     * @return  a List of OrderTransactionVO objects according to the transmitted search parameters.
     * @throws SQLException if a database error occurs (SQLException).
     */
    public List searchOrderTransactions( OrderTransactionVO vo,
                                         final Date fromDate, final Date toDate)
                                         throws SQLException {
        // The base statement is extended by one fragment per non-empty criterion, and each
        // fragment's placeholder is bound from the parameters vector in the same order, so a
        // condition and its value must always be added together.
        final StringBuffer sqlStatement =
            new StringBuffer(sql.ORDERTRANSACTIONS_SEARCH);
        // values bound to the placeholders of the appended conditions, in order
        final Vector parameters = new Vector();

        // set the optional subscriptionId parameter
        if ((vo.getCustomerSubscriptionId() != null)
            && ! "".equals(vo.getCustomerSubscriptionId())) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_BY_SUBSCRIPTIONID);
            parameters.add(vo.getCustomerSubscriptionId());
        }
        // set the optional siteLicenceId parameter
        if ((vo.getSiteLicenceId() != null)
            && ! "".equals(vo.getSiteLicenceId())) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_BY_SITELICENCEID);
            parameters.add(vo.getSiteLicenceId());
        }
        // set the optional transactionid parameter
        if ((vo.getTransactionId() != null) && ! "".equals(vo.getTransactionId())) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_BY_TRANSACTIONID);
            parameters.add(vo.getTransactionId());
        }
        // set the optional StorefrontSystem parameter
        if ((vo.getStoreFrontSystem() != null)
            && ! "".equals(vo.getStoreFrontSystem())) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_BY_STOREFRONTSYSTEM);
            parameters.add(vo.getStoreFrontSystem());
        }
        // set the optional partner id parameter
        if ((vo.getPartnerId() != null) && ! "".equals(vo.getPartnerId())) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_BY_PARTNERID);
            parameters.add(vo.getPartnerId());
        }
        // set the optional fromDate parameter
        if (fromDate != null) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_FROMDATE);
            // The lower date bound is sent as formatted text with milliseconds, not as a
            // Timestamp, because every parameter is bound with setString.
            parameters.add(DateHelper.formatDateAndTimeWithMillis(fromDate));
        }    
        // set the optional toDate parameter
        if (toDate != null) {
            sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_TODATE);
            parameters.add(DateHelper.formatDateAndTimeWithMillis(toDate));
        }

        // The ordering clause goes last, after every optional condition has been appended.
        sqlStatement.append(sql.ORDERTRANSACTIONS_SEARCH_ORDER_DESC);

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        final Vector vector = new Vector();
        try {
            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sqlStatement.toString().replace('*', '%'));
            // '*' is accepted as wildcard in the search values
            for (int i = 0; i < parameters.size(); i++) {
                // Placeholders are 1-based in JDBC, so the value at index 0 binds to parameter 1.
                // A '*' in a search value becomes '%', so "AB*" matches every value starting with
                // "AB".
                ps.setString(i + 1, ((String) parameters.get(i)).replace('*', '%'));
            }
            rs = ps.executeQuery();

            while (rs.next()) {
                // Search results are read partially, so only transactionId, transactionDate and
                // partnerId are filled. Id and objVersion stay unset, so these objects cannot be
                // passed to update or delete.
                vo = readFromResultSet(rs, false);
                vector.add(vo);
            }
            return vector;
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
     * Updates in the database the data of the given parameter object.
     * @param vo
     * @throws SQLException if a database error occurs (SQLException).
     * @throws OptimisticLockingException if the object version values for the
     * 					   given parameter object and the according database object
     * 					   are different!
     */
    public OrderTransactionVO update(final OrderTransactionVO vo)
        throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps =
                conn.prepareStatement(sql.ORDERTRANSACTIONS_UPDATE);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo
                .getTransactionId());
            ps.setString(2, vo
                .getTransactionOrderLineId());
            ps.setTimestamp(3, new Timestamp(vo
                .getTransactionDate().getTime()));            
            ps.setString(4, vo
                .getStoreFrontSystem());
            ps.setString(5, vo.getPartnerId());
            ps.setString(6, vo.getCountry());
            ps.setString(7, vo.getCustomerType());
            ps.setString(8, vo.getCompanyName());

            ps.setBigDecimal(9, vo
                .getTransactionCost());

            ps.setBigDecimal(10, vo
                .getTransactionPaidPrice());

            ps.setString(11, vo
                .getModAction().getAction());

            ps.setString(12, vo.getName());
            ps.setString(13, vo.getAsConfig());
            ps.setTimestamp(14, new Timestamp(vo
                .getStartDate().getTime()));
            ps.setTimestamp(15, new Timestamp(vo.getEndDate()
                .getTime()));

            ps.setBoolean(16, vo.getIsContinuous());

            ps.setString(17, vo.getCustomerOrgId());

            if (vo.getCustomerSubscriptionId() != null) {
                ps
                    .setString(18, vo
                        .getCustomerSubscriptionId());
            } else {
                ps.setNull(18, Types.VARCHAR);
            }

            if (vo.getSiteLicenceId() != null) {
                ps.setString(19, vo
                    .getSiteLicenceId());
            } else {
                ps.setNull(19, Types.VARCHAR);
            }

            // The new version is the old one plus one. The old version, bound last, goes into the
            // WHERE clause, so a row changed in the meantime matches nothing.
            ps.setInt(20, vo.getObjVersion() + 1);

            ps.setTimestamp(21, newTimestamp);

            ps.setString(22, vo
                        .getId());

            // We use optimistic locking. So we include the objversion to the
            // WHERE statement and check the amount of updated rows.
            ps.setInt(23, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
            // Nothing is written when the versions differ, and the caller's object keeps its old
            // version and timestamp.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            }

            // Update local object version
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        return vo;
    }
}
//EOF
