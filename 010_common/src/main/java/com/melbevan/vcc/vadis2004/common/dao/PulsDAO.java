package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.utils.GUIDHelper;
import com.melbevan.vcc.vadis2004.common.vo.PulsVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Puls Data Access Object.
 */
public class PulsDAO {

    protected SQLStatements sql;

    
    /**
     * Create a DAO with the given statements.
     *
     * @param sql are the SQL statements to be used.
     */
    protected PulsDAO(SQLStatements sql) {
        this.sql = sql;
    }

	/**
	 * Check if the value object (identified by PrimaryKey) exists or not.
	 * 
	 * @param id - Key to identify an object
	 * @return true when the object exists or false when it does not exist.
	 */
	public boolean checkExistence(String id) throws SQLException {

		PulsVO object = findByPrimaryKey(id);

		if (object == null) {
			return false;
		}

		return true;
	}
	
	/**
	 * Deletes a value object (delete values in db).
	 *
	 * @param vo will be deleted in the database.
	 */

	public void delete(PulsVO vo) throws SQLException, OptimisticLockingException {

		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = Database.getConnection(this.getClass());
			ps = conn.prepareStatement(sql.PULS_DELETE);

			ps.setString(1, vo.getId());
			// The delete matches only when id and version both equal the caller's copy.
			ps.setInt(2, vo.getObjVersion());
			int updateCount = ps.executeUpdate();

			// Zero affected rows means deleted already or changed concurrently, and both raise
			// OptimisticLockingException.
			if (updateCount <= 0) {
				throw (new OptimisticLockingException());
			}

		} finally {
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
	}	
	

    /**
     * Retrieve a list of all value objects.
     *
     * @return a List of PulsVO.
     * @see PulsVO
     */
    public List findAll() throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_FETCH_ALL);
            rs = ps.executeQuery();
            while (rs.next())
                vector.add(readPulsVOFromResultSet(rs));
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vector;
    }
    
    /**
     * Retrieve a list of all value objects for a district and customer.
     *
     * @return a List of PulsVO.
     * @see PulsVO
     */
    public List findAllByDistrictAndCustomer(String districtNumber, String customerNumber) throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_FETCH_ALL_BY_DISTRICT_CUSTOMER);
            ps.setString(1, districtNumber);
            ps.setString(2, customerNumber);
            rs = ps.executeQuery();
            while (rs.next())
                vector.add(readPulsVOFromResultSet(rs));
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vector;
    }
    
    /**
     * Retrieve a list of all value objects for the message list.
     *
     * @return a List of PulsVO.
     * @see PulsVO
     */
    public List findAllForMessageList() throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_FETCH_ALL_FOR_MESSAGELIST);
            rs = ps.executeQuery();
            while (rs.next())
                vector.add(readPulsVOFromResultSet(rs));
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vector;
    }

    /**
     * Retrieve a list of all value objects to be processed.
     *
     * @return a List of PulsVO.
     * @see PulsVO
     */
    public List findAllForProcess() throws SQLException {
        Vector vector = new Vector();

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_FETCH_ALL_FOR_PROCESS);
            rs = ps.executeQuery();
            while (rs.next())
                vector.add(readPulsVOFromResultSet(rs));
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return vector;
    }


    /**
     * Retrieve a PulsVO object by its Key <b>id</b>.
     *
     * @param id will provide the Key.
     * @return a PulsVO object that contains the puls.
     * @see PulsVO
     */
    public PulsVO findByPrimaryKey(String id) throws SQLException   {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            if (rs.next()) {
                return (readPulsVOFromResultSet(rs));
            }
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return (null);
    }


    /**
     * Retrieve the latest PulsVO object for a district and customer.
     *
     * @param districtNumber is the district to look for.
     * @param customerNumber is the customer to look for.
     * @return a PulsVO object, or null if none was found.
     * @see PulsVO
     */
    public PulsVO findLatestByDistrictAndCustomer(String districtNumber, String customerNumber) throws SQLException   {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // The vo is held in a variable instead of being returned from the try, so the single
        // return happens after the resources are closed. If several rows qualify, the statement's
        // order decides which is "latest"; only the first is taken.
        PulsVO vo = null;
        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_FETCH_LATEST_BY_DISTRICT_CUSTOMER);
            ps.setString(1, districtNumber);
            ps.setString(2, customerNumber);
            rs = ps.executeQuery();
            if (rs.next()) {
                vo = readPulsVOFromResultSet(rs);
            }
        }
        finally {
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
        return (vo);
    }


    /**
     * Inserts a value object (insert values in db).
     *
     * @param vo will be inserted in the database.
     */
    public PulsVO insert(PulsVO vo) throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_INSERT);

			Timestamp t = new Timestamp(System.currentTimeMillis());
			// An empty id gets a GUID from GUIDHelper, and a null id throws NullPointerException.
			// Unlike the UPDATE binding, the version here is parameter 3 and the timestamp
			// parameter 2, which must match the order of PULS_INSERT.
			if (vo.getId().equals("")) {
				vo.setId(GUIDHelper.getGUID());
			}
			vo.setObjVersion(0);
			vo.setChanged(t);
	           
            ps.setString(1, vo.getId());
            ps.setTimestamp(2, t);
            ps.setInt(3, vo.getObjVersion());
            ps.setString(4, vo.getDistrictNumber());
            ps.setString(5, vo.getCustomerNumber());
            ps.setString(6, vo.getCountryCode());
            
            // Optional dates are bound as typed SQL NULL, so the column stays empty instead of
            // failing on a null Date. Each Date is copied into a new Timestamp with the same
            // milliseconds.
            if (vo.getStartDate() == null) {
				ps.setNull(7, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(7, new Timestamp(vo.getStartDate().getTime()));
			}
			
            if (vo.getEndDate() == null) {
				ps.setNull(8, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(8, new Timestamp(vo.getEndDate().getTime()));
			}	
				
			// The setter/getter spelling "GodsReceiver" must stay in step with the VO; the column
			// read back is godsreceivername.
			ps.setString(9, vo.getGodsReceiverName());

            if (vo.getProcessedDate() == null) {
				ps.setNull(10, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(10, new Timestamp(vo.getProcessedDate().getTime()));
			}	

            ps.executeUpdate();

            return vo;

        }
        finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }


    /**
     * Builds a PulsVO from the current row of the result set.
     *
     * @param rs is positioned on the row to read.
     *
     * @return the filled value object
     * @exception SQLException
     */
    private PulsVO readPulsVOFromResultSet(ResultSet rs) throws SQLException {
        PulsVO pulsVO = new PulsVO();

        pulsVO.setId(rs.getString("id"));
        pulsVO.setObjVersion(rs.getInt("objversion"));
        pulsVO.setChanged(rs.getTimestamp("changed"));
         pulsVO.setDistrictNumber(rs.getString("districtNumber"));
		pulsVO.setCustomerNumber(rs.getString("customerNumber"));
		pulsVO.setCountryCode(rs.getString("countrycode"));
		pulsVO.setGodsReceiverName(rs.getString("godsreceivername"));        

		// A NULL column leaves the VO field at its default instead of setting it explicitly. Each
		// non-null column is fetched twice, once for the test and once for the value.
		if (rs.getTimestamp("startdate") != null) {
			pulsVO.setStartDate(rs.getTimestamp("startdate"));
		}
		
		if (rs.getTimestamp("enddate") != null) {
			pulsVO.setEndDate(rs.getTimestamp("enddate"));
		}

		if (rs.getTimestamp("processeddate") != null) {
			pulsVO.setProcessedDate(rs.getTimestamp("processeddate"));
		}
        return pulsVO;
    }


    /**
     * Update a value object in the database (update values in db).
     *
     * @param vo is the object which will be updated.
     * @throws OptimisticLockingException
     * @throws SQLException
     */
    public PulsVO update(PulsVO vo) throws SQLException, OptimisticLockingException {

        Connection conn = null;
        PreparedStatement ps = null;

        try {
            //connect to db
            conn = Database.getConnection(this.getClass());
            ps = conn.prepareStatement(sql.PULS_UPDATE);

			// A single timestamp is used for parameter 8 and for the vo afterwards, so both agree.
			Timestamp t = new Timestamp(System.currentTimeMillis());

            ps.setString(1, vo.getDistrictNumber());
            ps.setString(2, vo.getCustomerNumber());
            ps.setString(3, vo.getCountryCode());
            
            if (vo.getStartDate() == null) {
				ps.setNull(4, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(4, new Timestamp(vo.getStartDate().getTime()));
			}

            if (vo.getEndDate() == null) {
				ps.setNull(5, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(5, new Timestamp(vo.getEndDate().getTime()));
			}

			ps.setString(6, vo.getGodsReceiverName());

            if (vo.getProcessedDate() == null) {
				ps.setNull(7, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(7, new Timestamp(vo.getProcessedDate().getTime()));
			}

            // Parameters 8 and 9 set changed and the new version; 10 and 11 form the WHERE clause
            // on id and old version. Example: version 5 is written as 6 only if the row still
            // holds 5.
            ps.setTimestamp(8, t);
            ps.setInt(9, vo.getObjVersion() + 1);
            ps.setString(10, vo.getId());
            ps.setInt(11, vo.getObjVersion());

            /**
             * execute update and check if an update could be made<br>
             * otherwise there was an update of a newer version of this vo in the database an this update
             * is not allowed because of the optimistic locking strategy
             */
            int updateCount = ps.executeUpdate();
            // On conflict the vo is left untouched, so its version still reflects what the caller
            // read.
            if (updateCount <= 0) {
                throw (new OptimisticLockingException());
            }

            //increment the information on the locking/versioning state of this vo
            vo.setObjVersion(vo.getObjVersion() + 1);
            //set the new change timestamp
            vo.setChanged(t);
            //return the vo
            return vo;
        }
        finally {
            if (ps != null) ps.close();
            if (conn != null) conn.close();
        }
    }
}
