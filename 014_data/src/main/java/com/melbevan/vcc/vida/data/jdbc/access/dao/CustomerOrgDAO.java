/*
 * Reads, inserts, updates and deletes customer organisation rows over JDBC and maps each row to
 * and from a CustomerOrgVO. Each public method takes a connection from getConnection, runs one
 * statement taken from the shared SQLStatements holder, and closes the result set, statement and
 * connection in a finally block. Every finder maps rows through readCustomerOrgFromResultSet.
 * insert stores version 0, and update and delete bind the VO's objVersion next to its id, turning
 * zero affected rows into an OptimisticLockingException. The two existence checks are thin
 * wrappers over the single-row finders.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vadis2004.common.Adress;
import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.safehaus.uuid.UUIDGenerator;

public class CustomerOrgDAO {
    /**
     * Supplies every SQL string used below; the numbered parameter positions in each method must
     * match the placeholder order of the statement it prepares.
     */
    private SQLStatements sql;
    protected static final int NO_OF_CHILDREN = 1;
    /**
     * Public size limit of 500 for callers.
     */
    public static final int FIND_BY_LIMIT_SIZE = 500;
    /**
     * Public sort selectors numbered 1 to 6; the values must stay distinct so a caller's choice
     * can be told apart.
     */
    public static final int ORDER_BY_COMPANYNAME=1;
    public static final int ORDER_BY_CUSTOMERTYPE=2;
    public static final int ORDER_BY_PARTNERGROUP=3;
    public static final int ORDER_BY_PARTNERID=4;
    public static final int ORDER_BY_PARENTORG=5;
    public static final int ORDER_BY_COUNTRYCODE=6;

    /**
     * Public search selectors numbered 1 to 17, each value distinct.
     */
    public static final int FIND_BY_COMPANYNAME=1;
    public static final int FIND_BY_CUSTOMERTYPE=2;
    public static final int FIND_BY_PARTNERGROUP=3;
    public static final int FIND_BY_PARTNERID=4;
    public static final int FIND_BY_DISTRICTCUSTOMER=5;
    public static final int FIND_BY_COUNTRY=6;
    public static final int FIND_BY_DISTRIBUTIONTYPE=7;
    public static final int FIND_BY_DELIVERYTYPE=8;
    public static final int FIND_BY_USERID=9;
    public static final int FIND_BY_USER_EMAIL=10;
    public static final int FIND_BY_WEBSHOPTRANSACTIONID=11;
    public static final int FIND_BY_NOT_CUSTOMERTYPE=12;
    public static final int FIND_BY_COMPUTERNAME=13;
    public static final int FIND_BY_PIE_CLIENTID=14;
    public static final int FIND_BY_CUSTOMERTYPES =15;
    public static final int FIND_BY_NOT_CUSTOMERTYPES =16;
    

    public static final int FIND_BY_ID =17;
    
    /**
     * Fixed at construction and defaults to false; getConnection reads it on every call to pick
     * the connection type.
     */
    private boolean readOnly = false;
    
    /**
     * Protected, so instances come from subclasses or classes in this package; the result is a
     * read-write DAO.
     */
    protected CustomerOrgDAO(SQLStatements sql) {
        this.sql = sql;
      
    }
    /**
     * Builds the DAO through the one-argument constructor, then sets the connection mode.
     */
    protected CustomerOrgDAO(SQLStatements sql,boolean readOnlyNew) {
        this(sql);
      readOnly = readOnlyNew;
    }


    /**
     * Returns null when no row matches; when several rows match, only the first is mapped.
     */
    public CustomerOrgVO findByPrimaryKey(String id) throws java.sql.SQLException {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

       

        try {
            // Get Connection
            conn = getConnection();

            // Execute SINGLE_FETCH Query
            ps = conn.prepareStatement(sql.CUSTOMERORG_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            CustomerOrgVO vo = null;
            // Only the first row is read; any further rows are ignored.
            if (rs.next()) {
                vo = readCustomerOrgFromResultSet(rs);
            } else {
                return null;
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
     * Same pattern as findByPrimaryKey, keyed on the partner id instead; null means no match.
     */
    public CustomerOrgVO findByPartnerId(String partnerId) throws java.sql.SQLException {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // Get Connection
            conn = getConnection();

            // Execute SINGLE_FETCH Query
            ps = conn.prepareStatement(sql.CUSTOMERORG_SINGLE_FETCH_BY_PARTNERID);
            ps.setString(1, partnerId);

            rs = ps.executeQuery();

            CustomerOrgVO vo = null;
            if (rs.next()) {
                vo = readCustomerOrgFromResultSet(rs);
            } else {
                return null;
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
     * Returns a Vector, which is empty, not null, when the query finds no rows.
     */
    public List<CustomerOrgVO> findAll() throws java.sql.SQLException {

        List<CustomerOrgVO> list = new Vector<CustomerOrgVO>();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = getConnection();

            ps = conn.prepareStatement(sql.CUSTOMERORG_FETCH_ALL);

            rs = ps.executeQuery();

            CustomerOrgVO oneCustomer = null;

            while (rs.next()) {
                oneCustomer = readCustomerOrgFromResultSet(rs);
                list.add(oneCustomer);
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
        return list;
    }
    

    /**
     * Maps the current row by column name without moving the cursor, so callers must call next()
     * first. It writes into the nested objects the new VO already holds (parent, type, group,
     * language, country, delivery, distribution, address), so those getters must return non-null
     * objects. Per JDBC, SQL NULL gives false for the boolean columns and 0 for objversion.
     */
    private CustomerOrgVO readCustomerOrgFromResultSet(ResultSet rs) throws java.sql.SQLException {

        String parentOrdId = null;
        CustomerOrgVO vo = new CustomerOrgVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setCreated(rs.getTimestamp("created"));
        vo.setContactName(rs.getString("contactName"));
        vo.setContactEmail(rs.getString("contactEmail"));
        vo.setDMSUrl(rs.getString("DMSurl"));
        vo.setDMSUrlCAS(rs.getString("DMSurlCAS"));
        vo.setTIEUrl(rs.getString("TIEurl"));
        vo.setQW90Id(rs.getString("QW90Id"));
        vo.setParmaId(rs.getString("ParmaId"));
        vo.setWSLSiteId(rs.getString("WSLSiteId"));
        vo.setPartnerId(rs.getString("PartnerId"));
        vo.setDistrict(rs.getString("District"));
        vo.setCustomer(rs.getString("Customer"));
        vo.setSuspended(rs.getBoolean("Suspended"));
        vo.setIsDMSAvailableOnCAS(rs.getBoolean("isDMSavailableOnCAS"));
        vo.setUseProxyForDMSOnAIOC(rs.getBoolean("useProxyForDMSOnAIOC"));
        vo.setIsNotAllowedToBuySubscriptions(rs.getBoolean("notAllowedToBuySubscriptions"));
        vo.setFetchPriceFromMP(rs.getBoolean("FetchPriceFromMP"));
        vo.setShowIndependentOrderButton(rs.getBoolean("ShowIndependentOrderButton"));

        // A NULL parent key leaves the parent object as the VO created it, instead of setting a
        // null id on it.
        parentOrdId = rs.getString("fkOrgParent");
        if (parentOrdId != null) {
            vo.getOrgParent().setId(parentOrdId);
        }

        // Unlike the parent, these keys are copied even when NULL, so their ids can end up null.
        vo.getCustomerType().setId(rs.getString("fkCustomerType"));
        vo.getPartnerGroup().setId(rs.getString("fkPartnerGroup"));
        vo.getLanguage().setId(rs.getString("fkLanguage"));
        vo.getCountry().setId(rs.getString("fkCountries"));
        vo.getDeliveryType().setId(rs.getString("fkDeliveryType"));
        vo.getDistributionType().setId(rs.getString("fkDistributionType"));

        // The address object returned by the VO is filled in place and then handed back through
        // the setter.
        Adress adress = vo.getMainAdress();
        adress.setAdress1(rs.getString("address1"));
        adress.setAdress2(rs.getString("address2"));
        adress.setAdress3(rs.getString("address3"));
        adress.setCity(rs.getString("city"));
        adress.setZipCode(rs.getString("zipCode"));
        adress.setCompanyName(rs.getString("companyName"));
        adress.setPhoneNo(rs.getString("phoneNo"));
        adress.setFaxNo(rs.getString("faxNo"));
        adress.setUS_State(rs.getString("us_state"));
        vo.setMainAdress(adress);

        // Records the suspended flag as loaded; insert and update set the same value again after a
        // successful write.
        vo.setOriginalIsSuspended(vo.isSuspended());

        return vo;

    }

    /**
     * Sets id, version and timestamps on the given VO, writes it as one row, and returns the same
     * instance.
     */
    public CustomerOrgVO insert(CustomerOrgVO vo) throws java.sql.SQLException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();

            ps = conn.prepareStatement(sql.CUSTOMERORG_INSERT);

            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
            Timestamp createdTimeStamp = newTimestamp;
            
            // do not create a new UUID when there is already a valid UUID passed
            if (vo.getId().equals("")) {
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
            }
            // Any version the caller set is replaced with 0, and changed is set to the current
            // time.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);
          
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            // A created date the caller supplies is kept. If it is absent, created is set to the
            // same instant as changed. For example, with no created date, parameters 3 and 4 both
            // get the time read at the start of the call.
            if(vo.getCreated()!= null){
            	createdTimeStamp = new Timestamp(vo.getCreated().getTime());
            }
            else{
            	vo.setCreated(DateHelper.getDateFromTimestamp(createdTimeStamp));
            }
            
            ps.setTimestamp(4,createdTimeStamp );
            ps.setString(5, vo.getContactName());
            ps.setString(6, vo.getContactEmail());
            ps.setString(7, vo.getDMSUrl());
            ps.setString(8, vo.getDMSUrlCAS());
            ps.setString(9, vo.getTIEUrl());
            ps.setString(10, vo.getQW90Id());
            ps.setString(11, vo.getParmaId());
            ps.setString(12, vo.getWSLSiteId());
            ps.setString(13, vo.getPartnerId());
            ps.setString(14, vo.getDistrict());
            ps.setString(15, vo.getCustomer());
            ps.setBoolean(16, vo.isSuspended());
            ps.setBoolean(17, vo.getIsDMSAvailableOnCAS());
            ps.setBoolean(18, vo.getUseProxyForDMSOnAIOC());
            ps.setBoolean(19, vo.getIsNotAllowedToBuySubscriptions());
            ps.setBoolean(20, vo.getFetchPriceFromMP());
            ps.setBoolean(21, vo.getShowIndependentOrderButton());

            // Null and empty parent ids are both stored as SQL NULL, so an empty string never
            // reaches the parent column.
            if (vo.getOrgParent().getId() == null || vo.getOrgParent().getId().equals("")) {
                ps.setNull(22, java.sql.Types.VARCHAR);
            } else {
                ps.setString(22, vo.getOrgParent().getId());
            }

            // Parameters 23 to 37 copy the reference ids and the address fields with no null
            // checks.
            ps.setString(23, vo.getCustomerType().getId());
            ps.setString(24, vo.getPartnerGroup().getId());
            ps.setString(25, vo.getLanguage().getId());
            ps.setString(26, vo.getCountry().getId());
            ps.setString(27, vo.getDeliveryType().getId());
            ps.setString(28, vo.getDistributionType().getId());
            ps.setString(29, vo.getMainAdress().getAdress1());
            ps.setString(30, vo.getMainAdress().getAdress2());
            ps.setString(31, vo.getMainAdress().getAdress3());
            ps.setString(32, vo.getMainAdress().getCity());
            ps.setString(33, vo.getMainAdress().getZipCode());
            ps.setString(34, vo.getMainAdress().getCompanyName());
            ps.setString(35, vo.getMainAdress().getPhoneNo());
            ps.setString(36, vo.getMainAdress().getFaxNo());
            ps.setString(37, vo.getMainAdress().getUS_State());

            // The row count is not checked; a failing insert surfaces only as an SQLException.
            ps.executeUpdate();

            vo.setOriginalIsSuspended(vo.isSuspended());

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
     * The field values take positions 1 to 33, and the version, new timestamp and id follow last
     * at 34 to 36, in the order the UPDATE statement expects.
     */
    public CustomerOrgVO update(CustomerOrgVO vo) throws java.sql.SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();

            ps = conn.prepareStatement(sql.CUSTOMERORG_UPDATE);

            // One timestamp is bound to the statement and, after success, copied to the VO, so
            // both hold the same value.
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getContactName());
            ps.setString(2, vo.getContactEmail());
            ps.setString(3, vo.getDMSUrl());
            ps.setString(4, vo.getDMSUrlCAS());
            ps.setString(5, vo.getTIEUrl());
            ps.setString(6, vo.getQW90Id());
            ps.setString(7, vo.getParmaId());
            ps.setString(8, vo.getWSLSiteId());
            ps.setString(9, vo.getPartnerId());
            ps.setString(10, vo.getDistrict());
            ps.setString(11, vo.getCustomer());
            ps.setBoolean(12, vo.isSuspended());
            ps.setBoolean(13, vo.getIsDMSAvailableOnCAS());
            ps.setBoolean(14, vo.getUseProxyForDMSOnAIOC());
            ps.setBoolean(15, vo.getIsNotAllowedToBuySubscriptions());
            ps.setBoolean(16, vo.getFetchPriceFromMP());
            ps.setBoolean(17, vo.getShowIndependentOrderButton());

            // Handles the parent the same way insert does: null or empty is written as SQL NULL.
            if (vo.getOrgParent().getId() == null || vo.getOrgParent().getId().equals("")) {
                ps.setNull(18, java.sql.Types.VARCHAR);
            } else {
                ps.setString(18, vo.getOrgParent().getId());
            }

            ps.setString(19, vo.getCustomerType().getId());
            ps.setString(20, vo.getPartnerGroup().getId());
            ps.setString(21, vo.getLanguage().getId());
            ps.setString(22, vo.getCountry().getId());
            ps.setString(23, vo.getDeliveryType().getId());
            ps.setString(24, vo.getDistributionType().getId());
            ps.setString(25, vo.getMainAdress().getAdress1());
            ps.setString(26, vo.getMainAdress().getAdress2());
            ps.setString(27, vo.getMainAdress().getAdress3());
            ps.setString(28, vo.getMainAdress().getCity());
            ps.setString(29, vo.getMainAdress().getZipCode());
            ps.setString(30, vo.getMainAdress().getCompanyName());
            ps.setString(31, vo.getMainAdress().getPhoneNo());
            ps.setString(32, vo.getMainAdress().getFaxNo());
            ps.setString(33, vo.getMainAdress().getUS_State());
            
            // Binds the version the VO was loaded or inserted with; this method does not change
            // the VO's objVersion afterwards.
            ps.setInt(34, vo.getObjVersion());
            ps.setTimestamp(35, newTimestamp);
            ps.setString(36, vo.getId());

            int updateCount = ps.executeUpdate();
            // Zero affected rows means no row matched the bound id and version, and this is
            // reported as an OptimisticLockingException. In that case the VO's changed time and
            // flags stay as they were.
            if (updateCount <= 0) {
                throw new OptimisticLockingException();
            } else {
                vo.setChanged(newTimestamp);
            }
            // These flags are reset only after a successful update, because the exception above
            // skips them.
            vo.setOriginalIsSuspended(vo.isSuspended());
            vo.setOrgParentDirty(false);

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
     * Deletes by id and version; when no row matches both, an OptimisticLockingException is thrown
     * instead of returning silently.
     */
    public void delete(CustomerOrgVO vo) throws java.sql.SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.CUSTOMERORG_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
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
     * Takes no version check, yet zero affected rows is still reported as an
     * OptimisticLockingException.
     */
    public void deleteAll() throws java.sql.SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = getConnection();

            ps = conn.prepareStatement(sql.CUSTOMERORG_DELETE_ALL);

            int updateCount = ps.executeUpdate();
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
     * Loads and maps the full row just to test for it; it returns true exactly when
     * findByPrimaryKey returns non-null, and SQLExceptions pass through.
     */
    public boolean checkExistence(String id) throws java.sql.SQLException {
        CustomerOrgVO object = findByPrimaryKey(id);

        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as checkExistence, but through findByPartnerId.
     */
    public boolean checkExistenceByPartnerId(String partnerId) throws java.sql.SQLException {

        CustomerOrgVO object = findByPartnerId(partnerId);
        if (object == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes this object's runtime class to Database. The connection it returns belongs to the
     * calling method, which closes it in its finally block.
     */
    private Connection getConnection() throws java.sql.SQLException {
        if(readOnly){
            return Database.getReadOnlyConnection(getClass());
        }
        return  Database.getReadWriteConnection(getClass());		
    }
}
