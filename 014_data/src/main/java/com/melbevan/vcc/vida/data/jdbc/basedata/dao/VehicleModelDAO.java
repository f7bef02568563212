package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *  This class is the Data Access Object for the VehicleModel table in the database
 */
public class VehicleModelDAO {

    /**
     * Held for this DAO's lifetime; none of the queries in this class read it.
     */
    private SQLStatement sql;

    /**
     * Creates the Data Access Object with the given SQL statement holder.
     */
    public VehicleModelDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * Loads an object from the database based on its primary key.
     *
     * @param id id of entry
     * @return VehicleModelVO from the database, or null if not found
     * @throws SQLException if an error is encountered reading from the database
     */
    public VehicleModelVO findByPrimaryKey(int id) throws SQLException {
        // The connection is taken before the try, so a failure here leaves nothing open. The
        // nested finally closes the connection even if closing the result set or statement throws.
        Connection con = Database.getReadOnlyConnection(getClass());
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT id, cid, description,imagepath FROM VehicleModel WHERE id = ?");
            ps.setInt(1, id);
            rs = ps.executeQuery();
            VehicleModelVO temp = null;
            // Only the first row is used, so a second row with the same id would be ignored.
            if (rs.next()) {
                temp = getFromResultSet(rs);
            }
            return temp;
        } finally {
            try {
                if (rs != null){ rs.close(); }
                if (ps != null){ ps.close(); }
            } finally {
                con.close();
            }
        }
    }
    
    /**
     * Gets the cids of all vehicle models as strings
     *
     * @return List of cid strings
     * @throws SQLException if an error is encountered reading from the database
     */
    public List<Object> getAllVehicleModelCids()  throws SQLException {
    	
    	 // Query failures propagate as SQLException. When the table has no rows, an empty list is
    	 // returned, not null.
    	 Connection con = Database.getReadOnlyConnection(getClass());
         List<Object> answer = null;

         try {
             PreparedStatement ps = con.prepareStatement("SELECT cid FROM vehicleModel");
             ResultSet rs = ps.executeQuery();
             answer = new ArrayList<Object>();
             while (rs.next()){
            	 // The cid column is read as an int and stored as its decimal string, e.g. 42
            	 // becomes "42". Callers therefore get Strings inside a List of Object.
            	 String cid = String.valueOf(rs.getInt(1));
            	  answer.add(cid);
             }
             rs.close();
             ps.close();
         } finally {
             con.close();
         }
    
    	return answer;
    	
    }

    /**
     * Gets the vehicle models used by vehicle profiles of a specified partnergroup
     *
     * @return Collection of VehicleModelVO
     * @throws SQLException if an error is encountered reading from the database
     */
    public Collection getVehicleModelListByPartnergroup(PartnerGroupBaseDataVO partnerGroupVO) throws SQLException {
        // partnerGroupVO must not be null, because its id is read while the statement is being set
        // up.
        Connection con = Database.getReadOnlyConnection(getClass());
        Collection<VehicleModelVO> answer = null;

        try {
            // The IN subquery returns each model once, however many profiles of the group use it.
            // Rows are ordered by description, descending.
            PreparedStatement ps = con.prepareStatement("SELECT  VM.Id, VM.Cid, VM.Description,VM.ImagePath FROM VehicleModel VM where vm.id in (select VP.fkVehicleModel from VehicleProfile VP WHERE VP.fkPartnerGroup=?) order by vm.description desc");
            // The partner group id is bound as a String, as returned by getId.
            ps.setString(1, partnerGroupVO.getId());
            ResultSet rs = ps.executeQuery();
            answer = new ArrayList<VehicleModelVO>();
            while (rs.next()){
                VehicleModelVO temp = getFromResultSet(rs);
                answer.add(temp);
            }
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return answer;
    }

    /**
     * Gets VehicleModel ID by Description
     *
     * @return id, or null if not found
     * @throws SQLException if an error is encountered reading from the database
     */
    public String getIdByDescription(String desc) throws SQLException {
        // Returns null when no row matches. If several models share a description, the first row
        // the database returns wins.
        String id = null;
        Connection con = Database.getReadOnlyConnection(getClass());
        try {
            PreparedStatement ps = con.prepareStatement("SELECT id FROM VehicleModel WHERE description = ?");
            ps.setString(1, desc);
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
                id = rs.getString(1);
            }
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return id;
    }
    
    /**
     * Gets VehicleModel ID by CID
     *
     * @return id, or null if not found
     * @throws SQLException if an error is encountered reading from the database
     */
    public String getIdByCid(String cid) throws SQLException {
		// A null cid is rejected before a connection is opened.
		if (null == cid) {
			throw new IllegalArgumentException("CID is not allowed to be null");
		}

        String id = null;
        Connection con = Database.getReadOnlyConnection(getClass());
		
        try {
            PreparedStatement ps = con.prepareStatement("SELECT id FROM VehicleModel WHERE cid = ?");
            // A non-numeric cid throws NumberFormatException here. Because this is inside the try,
            // the connection is still closed.
            ps.setInt(1, Integer.parseInt(cid));
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
            	// The id is returned as its decimal string.
            	id = Integer.toString(rs.getInt(1));
            }
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return id;
    }
    
    /**
     * Creates a vehicleModel object from a resultset
     * @param rs resultset
     * @return vehicleModel object
     * @throws SQLException if an sql exception is encountered
     */
    protected VehicleModelVO getFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by position. Every caller must select id, cid, description and
        // imagepath in that order.
        VehicleModelVO answer = new VehicleModelVO();
        answer.setId(rs.getInt(1));
        answer.setCid(rs.getInt(2));
        answer.setDescription(rs.getString(3));
        answer.setImagePath(rs.getString(4));
        return answer;
    }
}
