package com.melbevan.vcc.vida.data.jdbc.basedata.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VinVariantCodeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 *  This class is the Data Access Object for the VinVariantCode table in the database
 */
public class VinVariantCodeDAO {

    /**
     * Defaults to read-only connections; the one-argument constructor keeps that default.
     */
    private boolean readOnly = true;
    private SQLStatement sql;

    /**
     * Creates the Data Access Object with the given SQL statement holder, using read only connections.
     */
    public VinVariantCodeDAO(SQLStatement sql) {
        this.sql = sql;
    }
    /**
     * With readOnly false, every query in this DAO uses a read/write connection instead.
     */
    public VinVariantCodeDAO(SQLStatement sql, boolean readOnly) {
        this.sql = sql;
        this.readOnly = readOnly;
    }

    /**
     * Creates a VinVariantCodeVO from a resultset
     * @param rs resultset
     * @return VinVariantCodeVO object with database values
     * @throws SQLException if an error is encountered
     */
    protected VinVariantCodeVO getFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by position. Queries must select Id, VINVariantCode, fkEngine,
        // fkBodyStyle, fkTransmission and ObjVersion in that order.
        VinVariantCodeVO answer = new VinVariantCodeVO();
        answer.setId(rs.getInt(1));
        answer.setVinVariantCode(rs.getString(2));
        answer.setEngine(rs.getInt(3));
        answer.setBodyStyle(rs.getInt(4));
        answer.setTransmission(rs.getInt(5));
        answer.setObjVersion(rs.getString(6));
        return answer;
    }

    /**
     * Gets a vinvariantcode row from database based on primary key
     * @param id the primary key
     * @return the VinVariantCodeVO containing database values for the primary key specified
     * @throws SQLException if an error is encountered
     */
    public VinVariantCodeVO findByPrimaryKey(int id) throws SQLException {
        // The nested finally closes the connection even if closing the result set or statement
        // throws.
        Connection con = getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion FROM VINVariantCodes WHERE (Id = ?)");
            ps.setInt(1, id);
            rs = ps.executeQuery();
            VinVariantCodeVO temp = null;
            // Only the first row is returned, and null when none match.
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
     * Gets a vinvariantcode row from database based on transmission
     * @param id the transmission id
     * @return the VinVariantCodeVO containing database values for the given transmission
     * @throws SQLException if an error is encountered
     */
    public VinVariantCodeVO findByTransmission(int id) throws SQLException {
        Connection con = getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion FROM VINVariantCodes WHERE (fkTransmission = ?)");
            ps.setInt(1, id);
            rs = ps.executeQuery();
            VinVariantCodeVO temp = null;
            // Several codes may share a transmission. Only the first row the database returns is
            // used, with no ordering applied.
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
     * Gets a vinvariantcode row from database based on engine
     * @param id the engine id
     * @return the VinVariantCodeVO containing database values for the given engine
     * @throws SQLException if an error is encountered
     */
    public VinVariantCodeVO findByEngine(int id) throws SQLException {
        Connection con = getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion FROM VINVariantCodes WHERE (fkEngine = ?)");
            ps.setInt(1, id);
            rs = ps.executeQuery();
            VinVariantCodeVO temp = null;
            // As with transmission, only the first matching row for the engine is returned.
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
     * Creates VinVariantCodeVO's from all remaining rows of a resultset
     * 
     * @param rs ResultSet containing all rows to create VinVariantCodeVO's from
     * @return A Collection containing a VinVariantCodeVO for each row
     * @throws SQLException if an error is encountered
     */
    protected Collection getFromResultSetColl(ResultSet rs) throws SQLException {
        // Reading starts at the current cursor position and consumes every remaining row. An
        // exhausted set yields an empty collection.
        Collection<VinVariantCodeVO> answer = new ArrayList<VinVariantCodeVO>();
        while (rs.next()){
            answer.add(getFromResultSet(rs));
        }
        return answer;
    }

    /**
     *
     * Returns a collection of all vinvariantcodevo's with the specified vinvariantcode
     *
     * @param vinVariantCode the vinvariantcode to search for
     * @return A Collection containing VinVariantCodeVO's which match the supplied vinvariantcode
     * @throws SQLException if an error is encountered
     */
    protected Collection getCollectionByVinVariantCode(String vinVariantCode) throws SQLException {
        Connection con = getConnection();
        Collection answer = null;
        try {
            // The code is bound as text, as getFromResultSet reads the column back.
            PreparedStatement ps = con.prepareStatement("SELECT Id, VINVariantCode, fkEngine, fkBodyStyle, fkTransmission, ObjVersion FROM VINVariantCodes WHERE (VINVariantCode = ?)");
            ps.setString(1, vinVariantCode);
            ResultSet rs = ps.executeQuery();
            answer = getFromResultSetColl(rs);
            rs.close();
            ps.close();
        } finally {
            con.close();
        }
        return answer;
    }

    /**
     * Helper method returning a read only connection, or a read/write connection if not read only
     * @return read only connection, or readwrite connection if not read only
     * @throws SQLException if connectiondemands throws one
     */
    private Connection getConnection() throws SQLException {
        // The flag is fixed at construction, so every call on one instance uses the same
        // connection kind.
        if (readOnly) {
            return Database.getReadOnlyConnection(getClass());
        }else{
            return Database.getReadWriteConnection(getClass());
        }

    }

    
}
