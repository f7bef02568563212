/*
 * Reads partner group rows (id, cid, description) from the PARTNERGROUP table by cid, by id, or
 * all at once, and maps each row to a PartnerGroupBaseDataVO through one shared mapper. Every
 * query gets its connection from getConnection, which the readOnly flag set at construction steers
 * to a read-only or a read-write connection. Each method opens and closes its own connection, so
 * no connection state carries over between calls.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class PartnerGroupBaseDataDAO{

    // whether connections to the base data database are read-only
    private boolean readOnly = true;
    
    /**
     * Each query method dereferences this before preparing SQL, so a null SQLStatement makes the
     * call fail with NullPointerException.
     */
    private SQLStatement sql;

	public PartnerGroupBaseDataDAO(SQLStatement sql, boolean readOnly) {
		this.sql = sql;
		this.readOnly = readOnly;
	}
	
	/**
	 * Leaves readOnly at its default of true, so a DAO built this way only asks for read-only
	 * connections.
	 */
	public PartnerGroupBaseDataDAO(SQLStatement sql) {
		this.sql = sql;
	}

	/**
	 * gets the partnerGroupVO with the given cid, or null if none is found.
	 * partnerGroupVO.cid is unique.
	 */

    public PartnerGroupBaseDataVO findByCid(String partnergroupcid) throws SQLException {
	PartnerGroupBaseDataVO answer = null;
	Connection con = null;
	PreparedStatement ps = null;
	ResultSet rs = null;
	try{
		con = this.getConnection();
		sql.getClass();
		String mySql = "select PG.id,PG.cid,PG.description from PARTNERGROUP  PG where cid = ?";
		ps = con.prepareStatement(mySql);
		ps.setString(1, partnergroupcid);
		rs = ps.executeQuery();
		
		// Only the first matching row is mapped; when nothing matches, answer stays null and null
		// is returned.
		if(rs.next()){
			answer = readFromResultSet(rs);
		}
    }finally{
		try{
			if(rs != null){
				rs.close();
			}
			if(ps != null){
				ps.close();
			}
		}finally{
			// The connection is closed in the inner finally so it is released even when closing
			// the result set or statement throws; the null check covers getConnection itself
			// failing.
			if(con != null) {
			    con.close();
			}
		}
	}
	return answer;
    }
    
    
    public PartnerGroupBaseDataVO findById(String partnergroupid) throws SQLException {
    	PartnerGroupBaseDataVO answer = null;
    	Connection con = null;
    	PreparedStatement ps = null;
    	ResultSet rs = null;
    	try{
    		con = this.getConnection();
    		sql.getClass();
    		String mySql = "select PG.id,PG.cid,PG.description from PARTNERGROUP  PG where id = ?";
    		ps = con.prepareStatement(mySql);
    		// The id is bound as a string, while readFromResultSet reads the id column back as an
    		// int.
    		ps.setString(1, partnergroupid);
    		rs = ps.executeQuery();
    		
    		if(rs.next()){
    			answer = readFromResultSet(rs);
    		}
        }finally{
    		try{
    			if(rs != null){
    				rs.close();
    			}
    			if(ps != null){
    				ps.close();
    			}
    		}finally{
    			if(con != null) {
    			    con.close();
    			}
    		}
    	}
    	return answer;
        }
    

    
    

    public List findAll() throws java.sql.SQLException{
    	Vector<PartnerGroupBaseDataVO> vector = new Vector<PartnerGroupBaseDataVO>();
    	Connection conn = null;
    	PreparedStatement ps = null;
    	ResultSet rs = null;
	try{
		conn = this.getConnection();
		sql.getClass();
		// There is no ORDER BY, so the list follows whatever order the database returns the rows
		// in.
		ps  = conn.prepareStatement("select PG.id,PG.cid,PG.description from PARTNERGROUP  PG ");
		rs = ps.executeQuery();
		while(rs.next()){
		    vector.add(this.readFromResultSet(rs));
		}
    }
	finally{
		if(rs != null){
			rs.close();
		}
		if(ps != null){
			ps.close();
		}
		if(conn != null){
			conn.close();
		}
	}
	// An empty table gives an empty Vector, not null.
	return vector;
    }
    
    /**
     * Builds a partnerGroupVO object from a result set
     *
     * @param rs - the result set of data populate the object
     * @return responseVO - the constructed object
     * @exception SQLException if the result set fails
     */
     private PartnerGroupBaseDataVO readFromResultSet(ResultSet rs) throws java.sql.SQLException{
	 PartnerGroupBaseDataVO answer = new PartnerGroupBaseDataVO();
	 // Columns are read by position, so every SELECT here must keep the order id, cid,
	 // description; cid is read as a string.
	 answer.setId(rs.getInt(1));
	 answer.setCid(rs.getString(2));
	 answer.setDescription(rs.getString(3));
	 return answer;
     }


    /**
     * creates a new connection from the connection pool
     * @return con
     * @throws SQLException
     */
    private Connection getConnection() throws java.sql.SQLException{
	if(readOnly){
	    return Database.getReadOnlyConnection(getClass());
	}else{
	    return Database.getReadWriteConnection(getClass());
	}
    }


}
