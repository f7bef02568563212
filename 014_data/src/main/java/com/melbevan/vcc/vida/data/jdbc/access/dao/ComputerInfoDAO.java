/*
 * Reads and deletes the computer information record using parameterless statements from
 * SQLStatements. fetch uses a read-only connection and maps only the first row returned to a
 * ComputerInfoVO, giving null when there is none. delete uses a read-write connection and throws
 * OptimisticLockingException when the statement affects no rows. Both close what they open in
 * finally blocks.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ComputerInfoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ComputerInfoDAO {
    
    protected SQLStatements sql;

    protected ComputerInfoDAO(SQLStatements sql) {
        this.sql = sql;
    }
    
    public ComputerInfoVO fetch() throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try
        {
            conn = Database.getReadOnlyConnection(this.getClass());
            ps = conn.prepareStatement(sql.COMPUTERINFO_SINGLE_FETCH);
            
            rs = ps.executeQuery();
            if (rs.next())
            {
                return readComputerInfoFromResultSet(rs);
            }
            return null;
        }
        finally
        {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }
    
    private ComputerInfoVO readComputerInfoFromResultSet(ResultSet rs) 
    throws SQLException
    {
        // The fetch query's result must contain the columns id, computerName, macAddress and
        // motherBoardId.
        ComputerInfoVO vo = new ComputerInfoVO(rs.getString("id"), rs.getString("computerName"), 
                rs.getString("macAddress"), rs.getString("motherBoardId"));
        return vo;
    }
    
    public void delete() throws SQLException, OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        
        try
        {
            conn = Database.getReadWriteConnection(this.getClass());
            ps = conn.prepareStatement(sql.COMPUTERINFO_DELETE);            
            
            int count = ps.executeUpdate();
            // A count of zero means there was nothing to delete, and that case is reported with
            // the same exception as a version conflict.
            if (count<=0)
                throw new OptimisticLockingException();
        }
        finally
        {
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

}
