package com.melbevan.vcc.vida.data.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs SQL through JDBC and closes every result set, statement and connection it opens before
 * returning, so a returned DataSet must not depend on the live ResultSet.
 */
public class ResultCreator 
{
	/**
	 * Chooses which pool getConnection draws from; fixed at construction and never changed
	 * afterwards.
	 */
	boolean readOnly = false;
	
	public ResultCreator()
	{
	}
	
	public ResultCreator( boolean readOnlyNew )
	{
		readOnly = readOnlyNew;
	}
	
	/** Get a DataSet for the result of an SQL query. */
	public DataSet getResult(Class theCallingClass, String query) throws SQLException {
		List queryParameters = new ArrayList();
		return getResult(theCallingClass, query, queryParameters);
	}

	/** Get a DataSet for the result of an SQL query with one parameter. */
	public DataSet getResult(Class theCallingClass, String query, String queryParam) throws SQLException {
		List<String> queryParameters = new ArrayList<String>();
		queryParameters.add(queryParam);
		return getResult(theCallingClass, query, queryParameters);
	}

	/**
	 * Get a DataSet for the result of an SQL query. Query parameters are
	 * added to a PreparedStatement in the order they appear in the List.
	 */
	public DataSet getResult(Class theCallingClass, String query, List queryParameters) throws SQLException {
		// Stays null only if an exception leaves the method, so a normal return always yields a
		// DataSet.
		DataSet answer = null;
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try 
		{
			con = getConnection(theCallingClass);
			
			ps = con.prepareStatement(query);
			
			// Parameters are bound by 1-based JDBC index: list element 0 becomes "?" number 1.
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				// Every value is bound as text via String.valueOf, so a null element binds the
				// four-character string "null", not SQL NULL.
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}
			rs = ps.executeQuery();
			// The DataSet has to be built before the finally block closes rs.
			answer = new DataSet(rs);
		}
		finally 
		{
			// Nested try/finally makes sure the connection is closed even when closing the result
			// set or statement throws.
			try 
			{
				if (rs != null) 
				{
					rs.close();
				}
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				if (con != null) 
				{
					con.close();
				}
			}
		}
		return answer;
	}
	
	/**
	 * Execute an insert statement and return the update count. Query parameters are
	 * added to a PreparedStatement in the order they appear in the List.
	 */
	public int insert(Class theCallingClass, String query, List queryParameters) throws SQLException {
	
		int answer = 0;
		Connection con = null;
		PreparedStatement ps = null;
		// Never assigned in this method, so the rs close below never runs.
		ResultSet rs = null;
		try 
		{
			con = getConnection(theCallingClass);
			ps = con.prepareStatement(query);
			
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}
			answer = ps.executeUpdate();
		}
		finally 
		{
			try 
			{
				if (rs != null) 
				{
					rs.close();
				}
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				if (con != null) 
				{
					con.close();
				}
			}
		}
		return answer;
	}
	
	/**
	 * Get a DataSet for the result of an SQL query. Query parameters are
	 * added to a PreparedStatement in the order they appear in the List.
	 * indexObjectArg specifies the index of the parameter in the list that
	 * must be bound as an int.
	 */
	public DataSet getResult(Class theCallingClass, String query,
			List queryParameters, int indexObjectArg) throws SQLException
	{
		DataSet answer = null;
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try 
		{
			con = getConnection(theCallingClass);
			ps = con.prepareStatement(query);
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				// At most one position is bound as an int; an out-of-range indexObjectArg binds
				// everything as text.
				if (i != indexObjectArg) 
				{
					ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
				}
				else 
				{
					// Throws NumberFormatException if the value at indexObjectArg is not a plain
					// integer string, e.g. "12a".
					ps.setInt(i + 1, Integer.parseInt(String.valueOf(queryParameters.get(i))));
				}
			}
			rs = ps.executeQuery();
			answer = new DataSet(rs);
		}
		finally 
		{
			try 
			{
				if (rs != null) 
				{
					rs.close();
				}
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				if (con != null) 
				{
					con.close();
				}
			}
		}
		return answer;
	}

	/** Delete everything in the table specified by the query. */
	public int deleteAll(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();
		return delete(theCallingClass, query, queryParameters);
		
	}
	
	public int delete(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();
		return delete(theCallingClass, query, queryParameters);
		
	}
	
	public int delete(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List<String> queryParameters = new ArrayList<String>();
		queryParameters.add(queryParam);
		return delete(theCallingClass, query, queryParameters);
	}

	public int delete( Class theCallingClass, String query, List queryParameters ) throws SQLException
	{
		// Left unassigned only when an exception escapes, so the return always sees the update
		// count.
		int count;
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try 
		{
			con = getConnection(theCallingClass);
			ps = con.prepareStatement(query);
			
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}
			count = ps.executeUpdate();
		}
		finally 
		{
			try 
			{
				if (rs != null) 
				{
					rs.close();
				}
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				if (con != null) 
				{
					con.close();
				}
			}
		}
		return count;
	}

	/** Execute an update statement with no parameters. */
	public void executeUpdate(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();
		executeUpdate(theCallingClass, query, queryParameters);
	}

	/** Execute an update statement with one parameter. */
	public void executeUpdate(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List<String> queryParameters = new ArrayList<String>();
		queryParameters.add(queryParam);
		executeUpdate(theCallingClass, query, queryParameters);
	}

	/** Execute an update statement with list of parameters. */
	public void executeUpdate(Class theCallingClass, String query, List queryParameters) throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;
		try 
		{
			con = getConnection(theCallingClass);
			String queryStr = query;
			ps = con.prepareStatement(queryStr);
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}
			ps.executeUpdate();
		}
		finally 
		{
			try 
			{
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				if (con != null) 
				{
					con.close();
				}
			}
		}
	}

	/** Call a callable statement with no parameters */
	public DataSet getCallableResult(Class theCallingClass, String query) throws SQLException
	{
		List<String> queryParameters = new ArrayList<String>();
		return getCallableResult(theCallingClass, query, queryParameters);
	}

	/** Call a callable statement with one parameter */
	public DataSet getCallableResult(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List<String> queryParameters = new ArrayList<String>();
		queryParameters.add(queryParam);
		return getCallableResult(theCallingClass, query, queryParameters);
	}

	/** Call a callable statement with parameterList */
	public DataSet getCallableResult(Class theCallingClass, String query, List queryParameters) throws SQLException
	{
		DataSet answer = null;
		// Obtained before the try, so a failure here leaves nothing to close and con is never null
		// in the finally block.
		Connection con = getConnection(theCallingClass);
		PreparedStatement ps = null;
		ResultSet rs = null;
		try 
		{
			ps = con.prepareCall(query);
			int numParameters = queryParameters.size();
			for (int i = 0; i < numParameters; i++) 
			{
				Object parameter = queryParameters.get(i);
				// Unlike the other methods, null is bound as SQL NULL; values that are neither
				// Integer nor String are skipped and leave their placeholder unbound.
				if (parameter == null) 
				{
					ps.setNull(i + 1, Types.VARCHAR);
				}
				else if (parameter instanceof Integer) 
				{
					ps.setInt(i + 1, (Integer) parameter);
				}
				else if (parameter instanceof String) 
				{
					ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
				}
			}
			rs = ps.executeQuery();
			answer = new DataSet(rs);
		}
		finally 
		{
			try 
			{
				if (rs != null) 
				{
					rs.close();
				}
				if (ps != null) 
				{
					ps.close();
				}
			}
			finally 
			{
				con.close();
			}
		}
		return answer;

	}
	
	/**
	 * readOnly picks the pool; callers cannot choose per call.
	 */
	private Connection getConnection( Class theCallingClass ) throws SQLException
	{
		if ( readOnly )
		{
			return Database.getReadOnlyConnection( theCallingClass );
		}
		return Database.getReadWriteConnection( theCallingClass );
	}
}
