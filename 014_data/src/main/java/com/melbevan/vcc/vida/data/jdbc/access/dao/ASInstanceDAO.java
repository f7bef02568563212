/*
 * Reads, inserts, updates and deletes ASInstance rows through JDBC, taking the SQL text from the
 * SQLStatements object given at construction. Each method opens its own connection from Database,
 * binds parameters by position and closes the statement and connection in a finally block. Rows
 * carry an objversion counter: insert starts it at zero, while update and delete match on id plus
 * the caller's version and throw OptimisticLockingException when no row matches. Callers must
 * therefore pass the version they last read.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.safehaus.uuid.UUIDGenerator;

/** ASInstance Data Access Object */
public class ASInstanceDAO 
{
	/**
	 * Holds the query strings used by every method; it is set only by the constructor.
	 */
	protected SQLStatements sql;
	
	protected ASInstanceDAO( SQLStatements sql )
	{
		this.sql = sql;
	}
	
	public ASInstanceVO fetch() throws SQLException 
	{
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		ASInstanceVO vo = null;
		
		try 
		{
			conn = Database.getReadOnlyConnection(this.getClass());
			ps = conn.prepareStatement(sql.ASINSTANCE_FETCH);
			rs = ps.executeQuery();
			// Only the first row is read; with no rows the method returns null.
			if (rs.next()) 
			{
				vo = readASInstanceFromResultSet(rs);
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
		return vo;
	}

	private ASInstanceVO readASInstanceFromResultSet(ResultSet rs) throws SQLException
	{
		ASInstanceVO vo = new ASInstanceVO();
		vo.setId(rs.getString("id"));
		vo.setObjVersion(rs.getInt("objversion"));
		vo.setChanged(rs.getTimestamp("changed"));
		
		// A null syncId becomes an empty string, which insert and update later write back as SQL
		// NULL.
		if (rs.getString( "syncId" ) != null)
		{
			vo.setSyncId( rs.getString( "syncId" ) );
		}
		else
		{
		    vo.setSyncId( "" );
		}
        vo.setPIEClientId(rs.getInt("PIEClientId"));
        
		// The ASConfig id is set without a null check, so a fresh VO must already hold a config
		// object; computer info and customer org keep their defaults when their columns are null.
		vo.getASConfig().setId( rs.getString( "fkASConfig" ) );

		if (rs.getString( "fkComputerInfo" ) != null)
		{
			vo.getComputerInfo().setId( rs.getString( "fkComputerInfo" ));
		}
		
		if (rs.getString( "fkCustomerOrg" ) != null)
		{
			vo.getCustomerOrg().setId( rs.getString( "fkCustomerOrg" ));
		}
		
		return vo;
	}

	public ASInstanceVO insert( ASInstanceVO vo ) throws SQLException 
	{
		Connection conn = null;
		PreparedStatement ps = null;
		
		try
		{
			conn = Database.getReadOnlyConnection(this.getClass());
			ps = conn.prepareStatement(sql.ASINSTANCE_INSERT);
			
			Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());

			// An empty id gets a new time-based UUID; a null id throws NullPointerException here,
			// so callers pass a real id or an empty string.
			if (vo.getId().equals("")) 
			{
				vo.setId( UUIDGenerator.getInstance().generateTimeBasedUUID().toString() );
			}
			// Version and timestamp are set on the VO before binding, so the returned object
			// matches the stored row.
			vo.setObjVersion( 0 );
			vo.setChanged( newTimestamp );
			
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());

			ps.setTimestamp(3, newTimestamp);
			
			if (vo.getSyncId() != null && ! vo.getSyncId().equals("") )
			{
				ps.setString(4, vo.getSyncId() );
			}
			else 
			{
				ps.setNull( 4, java.sql.Types.VARCHAR );
			}
			
			// Optional foreign keys are written as SQL NULL when the related object is missing or
			// its id is null or empty.
			if (vo.getComputerInfo() != null && vo.getComputerInfo().getId() != null && ! vo.getComputerInfo().getId().equals(""))
			{
				ps.setString(5, vo.getComputerInfo().getId());
				
			} else 
			{
				ps.setNull( 5, java.sql.Types.NULL );
			}
			
			ps.setInt(6, vo.getPIEClientId() );
			ps.setString(7, vo.getASConfig().getId() );
			
			if (vo.getCustomerOrg() != null && vo.getCustomerOrg().getId() != null && ! vo.getCustomerOrg().getId().equals(""))
			{
				ps.setString(8, vo.getCustomerOrg().getId());
				
			} else 
			{
				ps.setNull( 8, java.sql.Types.VARCHAR );
			}
			
			ps.executeUpdate();
		}		
		finally 
		{
			if (ps != null) 
			{
				ps.close();
			}
			if (conn != null) 
			{
				conn.close();
			}
		}
		return vo;
	}	

	public ASInstanceVO update(ASInstanceVO vo) throws SQLException, OptimisticLockingException 
	{
		Connection conn = null;
		PreparedStatement ps = null;
		
		try 
		{
			conn = Database.getReadOnlyConnection(this.getClass());
			ps = conn.prepareStatement(sql.ASINSTANCE_UPDATE);

			Timestamp newTimestamp = new Timestamp( System.currentTimeMillis() );

			if (vo.getSyncId() != null && ! vo.getSyncId().equals("") )
			{
				ps.setString(1, vo.getSyncId() );
			}
			else 
			{
				ps.setNull( 1, java.sql.Types.VARCHAR );
			}

			if (vo.getComputerInfo() != null && vo.getComputerInfo().getId() != null && ! vo.getComputerInfo().getId().equals(""))
			{
				ps.setString(2, vo.getComputerInfo().getId());
			} 
			else 
			{
				ps.setNull( 2, java.sql.Types.NULL );
			}

			ps.setInt(3, vo.getPIEClientId() );
			ps.setString(4, vo.getASConfig().getId() );

			if (vo.getCustomerOrg() != null && vo.getCustomerOrg().getId() != null && ! vo.getCustomerOrg().getId().equals(""))
			{
				ps.setString(5, vo.getCustomerOrg().getId());
				
			} else 
			{
				ps.setNull( 5, java.sql.Types.VARCHAR );
			}

			// Parameters 6 and 7 are the new version and timestamp; 8 and 9 match the row by id
			// and current version. Example: a VO read at version 3 writes version 4 only if the
			// row still holds 3.
			ps.setInt(6, vo.getObjVersion()+1 );
			ps.setTimestamp(7, newTimestamp);
			ps.setString(8, vo.getId());
			ps.setInt(9, vo.getObjVersion() );
			
			int updateCount = ps.executeUpdate();
			// Zero updated rows means the row changed or vanished since it was read, and the VO is
			// left as it was.
			if (updateCount <= 0) 
			{
				throw new OptimisticLockingException();
			}
			// The VO is advanced only after a successful update, keeping it in step with the row
			// for the next call.
			vo.setObjVersion( vo.getObjVersion() + 1 );
			vo.setChanged( newTimestamp );
		}		
		finally 
		{
			if (ps != null) 
			{
				ps.close();
			}
			if (conn != null) 
			{
				conn.close();
			}
		}
		return vo;
	}

	public void delete(ASInstanceVO vo) throws SQLException, OptimisticLockingException 
	{
		Connection conn = null;
		PreparedStatement ps = null;
		
		try 
		{
			conn = Database.getReadOnlyConnection( this.getClass() );

			ps = conn.prepareStatement(sql.ASINSTANCE_DELETE);
			ps.setString(1, vo.getId());
			ps.setInt(2, vo.getObjVersion());
			
			// As in update, zero deleted rows means the id and version no longer match.
			int updateCount = ps.executeUpdate();
			if (updateCount <= 0) 
			{
				throw new OptimisticLockingException();
			}

			// An exception from this computer-info delete reaches the caller after the ASInstance
			// delete has already run.
			DAOFactory.singleton().getComputerInfoDAO().delete();
		}
		finally 
		{
			if (ps != null) 
			{
				ps.close();
			}
			if (conn != null) 
			{
				conn.close();
			}
		}
	}
}
