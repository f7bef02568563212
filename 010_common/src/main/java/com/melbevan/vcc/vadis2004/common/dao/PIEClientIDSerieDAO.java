package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.PIEClientIdSerieVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

/**
 *	Class to perform all database interaction with the PIEClientIdSerie table.
 *
 */
public class PIEClientIDSerieDAO {
	/**
	 * If called the sql has to be set.
	 */
    protected PIEClientIDSerieDAO(final SQLStatements sql) {
        this.sql = sql;
    }

    private SQLStatements sql;
	/**
	 *  Creates a boolean value, if the given parameter object exists or not.
	 *  @param id   Internal number / object reference.
	 *  @return      True if the parameter object exists in the database, otherwise false.
	 */
	public boolean checkExistence(final String id) throws SQLException {
	    final PIEClientIdSerieVO object = findByPrimaryKey(id);
	    if (object == null) {
	        return false;
	    } else {
	        return true;
	    }
	}
	/**
	 * Deletes the given parameter object from the database.
	 * @param vo
	 * @throws SQLException	delete from PIEClientIdSerie failed
	 * @throws OptimisticLockingException if the object version values for the
	 * 					   given parameter object and the according database object
	 * 					   are different!
	 */
	public void delete(final PIEClientIdSerieVO vo)
								throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(
			                                        sql.PIECLIENTIDSERIE_DELETE);
			ps.setString(1, vo.getId());
            // We use optimistic locking. So we include the objversion to the
            // WHERE statement and check the amount of updated rows.
			ps.setInt(2, vo.getObjVersion());
			
            int updateCount = ps.executeUpdate();
            // The row is deleted only if its stored objversion still equals the one held by the
            // caller.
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
	 * Returns a list of all PIEClientIdSerieVO objects as stored in the database.
	 * @return      The List of PIEClientIdSerieVO objects.
	 * @throws SQLException if a database error occurs
	 */
	public List findAll() throws SQLException {
	    final Vector vector = new Vector();
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;
		try {

			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(
			                                               sql.PIECLIENTIDSERIE_FETCH_ALL);
			rs = ps.executeQuery();

			while (rs.next()) {
			    vector.add(readPIEClientIdSerieFromResultSet(rs));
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
	 * Returns the corresponding PIEClientIdSerieVO object to the given id as stored in the database.
	 * If there is no corresponding record in the database null will be returned.
	 * @param id
	 * @return      the corresponding PIEClientIdSerieVO object as stored in the database. Null if no object has been found.
	 * @throws SQLException  if a database error occurs
	 */
	public PIEClientIdSerieVO findByPrimaryKey(final String id) throws SQLException {
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;
	    PIEClientIdSerieVO vo = null;
	    try {
	        conn = Database.getConnection(getClass());
	        ps = conn.prepareStatement(
	                sql.PIECLIENTIDSERIE_SINGLE_FETCH);
	        ps.setString(1, id);
	        rs = ps.executeQuery();
	        if (rs.next()) {
	                vo = readPIEClientIdSerieFromResultSet(rs);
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
     * Get a newly calculated clientId as Integer 
     * from PIEClientIdSerie table.
     * Via optimistic locking an integer number is generated and returned.
     * 
     * @return  the generated new clientId
     */
    public int getNewClientId() throws SQLException, OptimisticLockingException {
       
        // Only the first row returned by findAll is used as the counter row.
        ListIterator vos = findAll().listIterator();
        PIEClientIdSerieVO vo = null;

        if (vos.hasNext()) {
            
            vo = (PIEClientIdSerieVO) vos.next();
            // to have now the same objversion
            vo = findByPrimaryKey(vo.getId());
         
            int lastUsedClientId = vo.getLastUsedClientId();
            // The counter is incremented by one. For example, a stored 41 yields client id 42 once
            // the update succeeds.
            vo.setLastUsedClientId(++lastUsedClientId);
          
            // If another caller advanced the counter in between, the update throws
            // OptimisticLockingException and no id is handed out. The caller has to retry.
            vo = update(vo);
                
            return vo.getLastUsedClientId();
        } else {
            // The counter row has to exist beforehand; this method never creates it.
            throw new SQLException(
                    "There is no record in table PIEClientIdSerie to update.");            
        }

        
    }
	
    
    /**
     * To insert the PIEClientIdSerieVO object in to the database table.
     * @param vo
     * @return
     * @throws SQLException if insert on PIEClientIdSerie failed.
     */
    @SuppressWarnings("null")
	public PIEClientIdSerieVO insert(final PIEClientIdSerieVO vo) throws SQLException {
        Connection conn = null;

        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(
                    sql.PIECLIENTIDSERIE_INSERT);
            Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

            // Only an empty id is replaced by a time-based UUID; a null id fails here.
            if (vo.getId().equals("")) {
               
                vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID()
                        .toString()); 
            }
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);          
            ps.setInt(4, vo.getLastUsedClientId());
            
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
     * Creates from the given resultset the corresponding PIEClientID-object.
     * @param rs
     * @return the corresponding PIEClientIdSerieVO object
     * @throws SQLException
     */
    private PIEClientIdSerieVO readPIEClientIdSerieFromResultSet(
            final ResultSet rs) throws SQLException {
        final PIEClientIdSerieVO vo = new PIEClientIdSerieVO();
        
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));

        vo.setLastUsedClientId(rs.getInt("lastUsedClientId"));

        return vo;
    }

    
    /**
	 * Updates in the database the data of the given parameter vo object.
	 * @param vo
	 * @throws SQLException    update on PIEClientIdSerie failed
	 * @throws OptimisticLockingException
	 */
	public PIEClientIdSerieVO update(final PIEClientIdSerieVO vo) throws SQLException, OptimisticLockingException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = Database.getConnection(getClass());
			ps = conn.prepareStatement(
			                                        sql.PIECLIENTIDSERIE_UPDATE);
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
			
			
			ps.setInt(1, vo.getLastUsedClientId());
			// Parameter 2 is the new version and parameter 5 is the expected old version used by
			// the WHERE clause.
			ps.setInt(2, vo.getObjVersion() + 1);
			ps.setTimestamp(3, newTimestamp);
			ps.setString(4, vo.getId());

            // We use optimistic locking. So we include the objversion to the
            // WHERE statement and check the amount of updated rows.
			ps.setInt(5, vo.getObjVersion());
			
			int updateCount = ps.executeUpdate();
			// Zero updated rows means a concurrent change or a deleted row.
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
