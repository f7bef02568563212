/*
 * Runs read-only JDBC searches for vehicle components. The searches filter by partner group,
 * vehicle model and model years, and can be narrowed by chassis number or by a related component.
 * Each row is mapped to a value object through the subclass's getFromResultSet. The public search
 * methods unpack a VehicleProfileSearchVO and choose either a chassis query or a non-chassis
 * query. The protected overloads that take an SQL string share the same steps: they splice the
 * model year ids into the "#" marker, bind the parameters in a fixed order, and run the query on a
 * connection that is closed in a finally block. The class also resolves a single id from a numeric
 * CID or a description, and loads one component by primary key.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.AbstractVehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.IvehicleComponentVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleProfileSearchVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * A sub class specific  AbstractVehicleComponent types.
 * 
 */

public abstract class AbstractVehicleComponentDAO {
    
    private static Logger log = Logger.getLogger(AbstractVehicleComponentDAO.class);
          
    /**
     * Maps the row the cursor already points at into one value object; getFromResultSetColl and
     * findByPrimaryKey advance the cursor with next() before calling it.
     */
    protected abstract AbstractVehicleComponentVO getFromResultSet(ResultSet rs) throws SQLException;
    
    //
    //  Search basic methods.
    //
    
    public Collection<AbstractVehicleComponentVO>  getCollectionByVehicleProfileSearch(VehicleProfileSearchVO vehicleProfileSearchVO) 
        throws SQLException {
        
        Collection<AbstractVehicleComponentVO> answer = null;

        // vehicleModelId stays 0 when the search carries no vehicle model, and that 0 is then
        // bound as the string "0". The partner group VO is read without a null check, so it must
        // be present.
        int vehicleModelId = 0;
        String partnerGroup = vehicleProfileSearchVO.getPartnerGroupVO().getId();
        if (vehicleProfileSearchVO.getVehicleModelVO() != null) {
            vehicleModelId = vehicleProfileSearchVO.getVehicleModelVO().getId();
        }
        Collection modelYearList = vehicleProfileSearchVO.getModelYearList();
        int chassiNo = vehicleProfileSearchVO.getChassiNo();
        
        // A positive chassis number selects the chassis-aware query; zero or a negative value
        // falls back to the model and model year query.
        if (chassiNo > 0) {
            answer = getCollectionByModelModelYearAndChassiNo(
                partnerGroup, vehicleModelId, modelYearList, chassiNo);
        } else {
            answer = getCollectionByModelAndModelYear(partnerGroup, vehicleModelId, modelYearList);
        }
        
        return answer;
    }
    
    
    /**
     * Subclass hook for the non-chassis search; the protected overload below that takes an SQL
     * string carries out that search once given the query text.
     */
    protected abstract  Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(String partnerGroup, int vehicleModelId, Collection modelYearList)
        throws SQLException;     
    
    /**
     * Expects SQL with a "#" marker where the quoted model year id list goes, and two parameter
     * placeholders for the partner group and the vehicle model id, both bound as strings in that
     * order.
     */
    protected Collection<AbstractVehicleComponentVO> getCollectionByModelAndModelYear(
        String partnerGroup,
        int vehicleModelId, 
        Collection modelYearList,
        String mySql)
        throws SQLException {
  
        String modelYearIds = null;
        StringBuffer buffer = new StringBuffer();
        // Appends "'id', " for each model year. For example, ids 2005 and 2006 give "'2005',
        // '2006', ", and cutting the last two characters leaves "'2005', '2006'". An empty list
        // makes substring(0, -2) throw StringIndexOutOfBoundsException, so at least one model year
        // is required.
        Iterator iter = modelYearList.iterator();
        while (iter.hasNext()) {
            ModelYearVO vo = (ModelYearVO) iter.next();
            buffer.append("'");
            buffer.append(vo.getId());
            buffer.append("', ");
        }
        modelYearIds = buffer.substring(0, buffer.length()-2);
        
        // The id list is spliced into the SQL text before preparing, because its length varies
        // with the number of model years and it is not bound as a parameter.
        mySql = StringFormatting.replace(mySql, "#", modelYearIds);
        Connection con = Database.getReadOnlyConnection(getClass());
        Collection<AbstractVehicleComponentVO> answer = null;
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setString(1, partnerGroup);
            ps.setString(2, String.valueOf(vehicleModelId));
            ResultSet rs = ps.executeQuery();
            answer = getFromResultSetColl(rs);
            rs.close();
            ps.close();  
        }
        finally {
            // Closing in finally releases the connection even when preparing or executing the
            // statement throws.
            con.close();
        }
        return answer;
    }
    
    /**
     * Subclass hook for the chassis search; the protected overload below that takes an SQL string
     * performs it.
     */
    protected abstract  Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(String partnerGroup, int vehicleModelId, 
            Collection modelYearList, int chassiNo)
        throws SQLException;   
    
    /**
     * Works like the non-chassis overload, but chassiNo is also bound as an integer twice, at
     * positions 3 and 4. The SQL therefore needs two chassis placeholders after the partner group
     * and the model id.
     */
    protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndChassiNo(
        String partnerGroup, 
        int vehicleModelId, 
        Collection modelYearList, 
        int chassiNo,
        String mySql)
        throws SQLException {
            
        String modelYearIds = null;
        StringBuffer buffer = new StringBuffer();
        Iterator iter = modelYearList.iterator();
        while (iter.hasNext()) {
            ModelYearVO vo = (ModelYearVO) iter.next();
            buffer.append("'");
            buffer.append(vo.getId());
            buffer.append("', ");
        }
        modelYearIds = buffer.substring(0, buffer.length()-2);
        
        mySql = StringFormatting.replace(mySql, "#", modelYearIds);
        Connection con = Database.getReadOnlyConnection(getClass());
        Collection<AbstractVehicleComponentVO> answer = null;
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setString(1, partnerGroup);
            ps.setString(2, String.valueOf(vehicleModelId));
            ps.setInt(3, chassiNo);
            ps.setInt(4, chassiNo);
            ResultSet rs = ps.executeQuery();
            answer = this.getFromResultSetColl(rs);
            rs.close();
            ps.close();  
        }
        finally {
            con.close();
        }
        return answer;
    }
    
    //
    //  Search methods when dependency components matter
    //
    
    public Collection<AbstractVehicleComponentVO>  getCollectionByVehicleProfileSearch(
            VehicleProfileSearchVO vehicleProfileSearchVO, 
            AbstractVehicleComponentVO vehicleComponentVO,
            String mySqlChassiExcluded,
            String mySqlChassiIncluded) 
        throws SQLException {
        
        // Caller-supplied SQL is used here: chassiNo > 0 picks mySqlChassiIncluded, and any other
        // value picks mySqlChassiExcluded.
        Collection<AbstractVehicleComponentVO> answer = null;

        String partnerGroup = vehicleProfileSearchVO.getPartnerGroupVO().getId();
        // Unlike the single-argument search, the vehicle model is dereferenced without a null
        // check, so it must be set.
        int vehicleModelId = vehicleProfileSearchVO.getVehicleModelVO().getId();
        Collection modelYearList = vehicleProfileSearchVO.getModelYearList();
        int chassiNo = vehicleProfileSearchVO.getChassiNo();
        
        if (chassiNo > 0) {
            String mySql = mySqlChassiIncluded;
            answer = getCollectionByModelModelYearVehicleComponentAndChassiNo(
                    partnerGroup, vehicleModelId, modelYearList, vehicleComponentVO, chassiNo, mySql);
        } else {
            String mySql = mySqlChassiExcluded;
            answer = getCollectionByModelModelYearAndVehicleComponent(partnerGroup, vehicleModelId, modelYearList, vehicleComponentVO, mySql);
        }
        
        return answer;
    }
    
    /**
     * After the same "#" model year splice, binds the partner group, the vehicle model id and the
     * component's id, all as strings at positions 1 to 3.
     */
    protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearAndVehicleComponent(
            String partnerGroup,
            int vehicleModelId, 
            Collection modelYearList, 
            AbstractVehicleComponentVO vehicleComponentVO,
            String mySql) 
        throws SQLException {
            
        String modelYearIds = null;
        StringBuffer buffer = new StringBuffer();
        Iterator iter = modelYearList.iterator();
        while (iter.hasNext()) {
            ModelYearVO vo = (ModelYearVO) iter.next();
            buffer.append("'");
            buffer.append(vo.getId());
            buffer.append("', ");
        }
        modelYearIds = buffer.substring(0, buffer.length()-2);
        
        mySql = StringFormatting.replace(mySql, "#", modelYearIds);
        Connection con = Database.getReadOnlyConnection(getClass());
        Collection<AbstractVehicleComponentVO> answer = null;
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setString(1, partnerGroup);
            ps.setString(2, String.valueOf(vehicleModelId));
            ps.setString(3, String.valueOf(vehicleComponentVO.getId()));
        
            ResultSet rs = ps.executeQuery();
            answer = this.getFromResultSetColl(rs);
            rs.close();
            ps.close();  
        }
        finally {
            con.close();
        }
        return answer;
    }
    
    /**
     * Works like the component search above, with chassiNo additionally bound as an integer at
     * positions 4 and 5.
     */
    protected Collection<AbstractVehicleComponentVO> getCollectionByModelModelYearVehicleComponentAndChassiNo(
            String partnerGroup, 
            int vehicleModelId, 
            Collection modelYearList, 
            AbstractVehicleComponentVO vehicleComponentVO,
            int chassiNo,
            String mySql)
       throws SQLException {
        
        String modelYearIds = null;
        StringBuffer buffer = new StringBuffer();
        Iterator iter = modelYearList.iterator();
        while (iter.hasNext()) {
            ModelYearVO vo = (ModelYearVO) iter.next();
            buffer.append("'");
            buffer.append(vo.getId());
            buffer.append("', ");
        }
        modelYearIds = buffer.substring(0, buffer.length()-2);
        
        mySql = StringFormatting.replace(mySql, "#", modelYearIds);
        Connection con = Database.getReadOnlyConnection(getClass());
        Collection<AbstractVehicleComponentVO> answer = null;
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setString(1, partnerGroup);
            ps.setString(2, String.valueOf(vehicleModelId));
            ps.setString(3, String.valueOf(vehicleComponentVO.getId()));
            ps.setInt(4, chassiNo);
            ps.setInt(5, chassiNo);
            ResultSet rs = ps.executeQuery();
            answer = this.getFromResultSetColl(rs);
            rs.close();
            ps.close();  
        }
        finally {
            con.close();
        }
        return answer;
    }
    
    //
    //  Commmon basic methods.
    //
    
    protected Collection<AbstractVehicleComponentVO> getFromResultSetColl(ResultSet rs) throws SQLException {
        // Rows are mapped in result order. The method returns an empty list, not null, when the
        // query yields no rows.
        Collection<AbstractVehicleComponentVO> answer = new ArrayList<AbstractVehicleComponentVO>();
        while (rs.next()) {
            answer.add(getFromResultSet(rs));
        }
        return answer;
    }
    
    public abstract String getIdByDescription(String desc)  throws SQLException;

    /**
     * Looks up an id by numeric CID. A null cid returns null without opening a connection, and a
     * cid that is not an integer, such as "12a", is logged and also yields null. Only the first
     * column of the first row is read; no row gives null.
     */
    protected String getIdByCid(String mySql, String cid)  throws SQLException {
        if (cid == null) {
            return null;
        }
        String id = null;
        Connection con = Database.getReadOnlyConnection(getClass());
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setInt(1, Integer.parseInt(cid));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getString(1);
            }
            rs.close();
            ps.close(); 
        } catch (NumberFormatException nfe) {
            log.error("NumberFormatException caught: Invalid CID: " + cid);
            id = null;
        }
        finally {
            con.close();
        }
        return id;
    }
    
    /**
     * Works like getIdByCid, but binds the description as a string with no numeric parsing; a null
     * description returns null before any connection is opened.
     */
    protected String getIdByDescription(String mySql, String desc)  throws SQLException {
        if (desc == null) {
            return null;
        }
        String id = null;
        Connection con = Database.getReadOnlyConnection(getClass());
        try {
            PreparedStatement ps = con.prepareStatement(mySql);
            ps.setString(1, desc);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getString(1);
            }
            rs.close();
            ps.close();  
        }
        finally {
            con.close();
        }
        return id;
    }
    
    //
    //  Find by PK Method
    //
    
    public abstract IvehicleComponentVO findByPrimaryKey(int id)  throws SQLException;
    
    /**
     * Returns the first matching row mapped by getFromResultSet, or null when nothing matches. The
     * nested finally closes the connection even if closing the result set or the statement throws.
     */
    public IvehicleComponentVO findByPrimaryKey(String mySql, int id)  throws SQLException {
        Connection con = Database.getReadOnlyConnection(getClass());
        PreparedStatement ps = null;
        ResultSet rs = null;
        IvehicleComponentVO temp = null;
        try {
            ps = con.prepareStatement(mySql);
            ps.setInt(1, id);
            rs = ps.executeQuery();
            
            if (rs.next()) {
                temp = this.getFromResultSet(rs);
            }          
        } finally {
            try {
                if (rs != null){
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
            } finally {
                con.close();
            }                       
        }
        return temp;                        
    }

}
