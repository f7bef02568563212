/*
 * Runs parameterized SQL for the DAO classes. Each call opens one connection, prepares the given
 * statement, binds the list's values to placeholders 1 to n, executes, and closes everything
 * before returning. The convenience overloads wrap no parameter, or a single string, into a list
 * and delegate to the List-taking method. The readOnly flag, fixed at construction, decides
 * through getConnection whether the connection comes from Database or DatabaseReadOnly.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class ResultCreator
{
	/**
	 * False unless the boolean constructor sets it, and it then applies to every statement this
	 * instance runs, writes included.
	 */
	boolean readOnly = false;

	public ResultCreator()
	{
	}

	public ResultCreator(boolean readOnlyNew)
	{
		this.readOnly = readOnlyNew;
	}

	int delete(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();

		return delete(theCallingClass, query, queryParameters);
	}

	int delete(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List queryParameters = new ArrayList();
		queryParameters.add(queryParam);

		return delete(theCallingClass, query, queryParameters);
	}

	/**
	 * Returns the JDBC update count, so a caller can tell when zero rows matched.
	 */
	int delete(Class theCallingClass, String query, List queryParameters) throws SQLException
	{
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
				// Each value is bound as a string through String.valueOf, so a null element is
				// sent as the text "null" and a number as its decimal text.
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}

			return ps.executeUpdate();

		}
		finally
		{
			// The nested finally closes the connection even when closing the statement throws, so
			// a failed close does not leave the connection open.
			try
			{
				if (rs != null)
					rs.close();

				if (ps != null)
					ps.close();
			}
			finally
			{
				if (con != null)
					con.close();
			}
		}
	}

	/**
	 * Same effect as delete with no parameters; the statement's own text decides which rows are
	 * removed.
	 */
	int deleteAll(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();

		return delete(theCallingClass, query, queryParameters);
	}

	void executeUpdate(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();

		executeUpdate(theCallingClass, query, queryParameters);
	}

	void executeUpdate(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List queryParameters = new ArrayList();
		queryParameters.add(queryParam);

		executeUpdate(theCallingClass, query, queryParameters);
	}

	/**
	 * Works like delete but discards the update count, for statements whose row count the caller
	 * does not need.
	 */
	void executeUpdate(Class theCallingClass, String query, List queryParameters) throws SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		try
		{
			con = getConnection(theCallingClass);
			ps = con.prepareStatement(query);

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
					ps.close();
			}
			finally
			{
				if (con != null)
					con.close();
			}
		}
	}

	/**
	 * Chooses the connection source per call from readOnly, so one instance never mixes the two
	 * sources.
	 */
	private Connection getConnection(Class theCallingClass) throws SQLException
	{
		Connection conn;
		if (!readOnly)
			conn = Database.getConnection(theCallingClass);
		else
			conn = DatabaseReadOnly.getConnection(theCallingClass);
		return conn;
	}

	DataSet getResult(Class theCallingClass, String query) throws SQLException
	{
		List queryParameters = new ArrayList();

		return getResult(theCallingClass, query, queryParameters);
	}

	DataSet getResult(Class theCallingClass, String query, String queryParam) throws SQLException
	{
		List queryParameters = new ArrayList();
		queryParameters.add(queryParam);

		return getResult(theCallingClass, query, queryParameters);
	}

	DataSet getResult(Class theCallingClass, String query, List queryParameters) throws SQLException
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
				ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
			}

			rs = ps.executeQuery();

			// The DataSet is constructed while the result set is still open; the finally block
			// closes the result set, statement and connection only after that.
			answer = new DataSet(rs);
		}
		finally
		{
			try
			{
				if (rs != null)
					rs.close();

				if (ps != null)
					ps.close();
			}
			finally
			{
				if (con != null)
					con.close();
			}
		}

		return answer;
	}

	/**
	 * Binds the parameter at position indexObjectArg with setInt after parsing its text, and all
	 * others as strings. For example, ["ABC", "5"] with index 1 binds "ABC" to placeholder 1 and
	 * the integer 5 to placeholder 2. A non-numeric value at that index throws
	 * NumberFormatException, and an index outside the list leaves every value bound as a string.
	 */
	DataSet getResult(Class theCallingClass, String query, List queryParameters, int indexObjectArg) throws SQLException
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
				if (i != indexObjectArg)
					ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
				else
					ps.setInt(i + 1, Integer.parseInt(String.valueOf(queryParameters.get(i))));
			}

			rs = ps.executeQuery();

			answer = new DataSet(rs);
		}
		finally
		{
			try
			{
				if (rs != null)
					rs.close();

				if (ps != null)
					ps.close();
			}
			finally
			{
				if (con != null)
					con.close();
			}
		}

		return answer;
	}

	int insert(Class theCallingClass, String query, List queryParameters) throws SQLException
	{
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

			return ps.executeUpdate();

		}
		finally
		{
			try
			{
				if (rs != null)
					rs.close();

				if (ps != null)
					ps.close();
			}
			finally
			{
				if (con != null)
					con.close();
			}
		}
	}
}
