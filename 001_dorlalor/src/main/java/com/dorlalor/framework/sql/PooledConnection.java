/*
 * Wraps a JDBC connection handed out by DBConnectionPool so that closing the wrapper returns the
 * connection to the pool instead of closing it. The pool builds a new wrapper each time it hands
 * out a connection, and close passes the raw connection back through freeConnection. Every other
 * Connection method is forwarded to the wrapped connection, most of them only after checkOpen
 * confirms that neither this wrapper nor the driver connection has been closed. The closed flag is
 * per wrapper, so a caller keeping an old wrapper cannot use a connection that the pool has since
 * handed to someone else.
 */
package com.dorlalor.framework.sql;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A Connection decorator which expects that a  Pool is present
 * (instead of closing the connection, the connection is returned to the
 * pool and thereby re-used). 
 * 
 * @see DBConnectionPool
 */
public class PooledConnection implements Connection {

	/** The pool the connection belongs to. */
	private DBConnectionPool m_pool;

	/** The wrapped connection. */
	private Connection m_connection;
	
	/** Whether this wrapper has been closed. */
	private boolean isClosed = true;

	/**
	 * Instantiates a new pooled connection.
	 * 
	 * @param a_connection the wrapped connection
	 * @param a_pool the pool
	 */
	public PooledConnection(Connection a_connection, DBConnectionPool a_pool) {
		m_pool= a_pool;
		m_connection= a_connection;
		// The flag starts as true where it is declared and is cleared only here, after both
		// references are stored, so a wrapper counts as open from construction until its first
		// close.
		isClosed = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#close()
	 */
	public void close() {
		// A repeated close returns at once, so the wrapped connection goes back to the pool only
		// once; without this guard a second close would add the same connection to the free Vector
		// twice, and two later callers could be handed it together.
		if (isClosed) {
			return;
		}
		isClosed = true;
		// The driver connection stays open: freeConnection appends it to the free list and removes
		// it from the used set, so a later DBConnectionPool.getConnection can hand it out again
		// inside a fresh wrapper.
		m_pool.freeConnection( m_connection);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#createStatement()
	 */
	public Statement createStatement() throws SQLException {
		// Each forwarding method calls checkOpen first, so after close it throws SQLException
		// ("Connection is closed.") even though the wrapped connection is still live and may
		// already belong to another caller.
		checkOpen();
		return m_connection.createStatement();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#createStatement(int, int)
	 */
	public Statement createStatement( int a_resultSetType, int a_resultSetConcurrency) throws SQLException {
		checkOpen();
		return m_connection.createStatement( a_resultSetType, a_resultSetConcurrency);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#prepareStatement(java.lang.String)
	 */
	public PreparedStatement prepareStatement( String sql) throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int, int)
	 */
	public PreparedStatement prepareStatement( String sql, int a_resultSetType, int a_resultSetConcurrency)
			throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql, a_resultSetType, a_resultSetConcurrency);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#prepareCall(java.lang.String)
	 */
	public CallableStatement prepareCall( String sql) throws SQLException {
		checkOpen();
		return m_connection.prepareCall( sql);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#prepareCall(java.lang.String, int, int)
	 */
	public CallableStatement prepareCall( String sql, int a_resultSetType, int a_resultSetConcurrency)
			throws SQLException {
		checkOpen();
		return m_connection.prepareCall( sql, a_resultSetType, a_resultSetConcurrency);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#isClosed()
	 */
	public boolean isClosed() throws SQLException {
		// The wrapper flag is tested first, so after close the driver is not queried; while the
		// wrapper is open, the driver's own answer decides, for example after a dropped link.
		if (isClosed || m_connection.isClosed()) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#clearWarnings()
	 */
	public void clearWarnings() throws SQLException {
		checkOpen();
		m_connection.clearWarnings();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#commit()
	 */
	public void commit() throws SQLException {
		checkOpen();
		m_connection.commit();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getAutoCommit()
	 */
	public boolean getAutoCommit() throws SQLException {
		checkOpen();
		return m_connection.getAutoCommit();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getCatalog()
	 */
	public String getCatalog() throws SQLException {
		checkOpen();
		return m_connection.getCatalog();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getMetaData()
	 */
	public DatabaseMetaData getMetaData() throws SQLException {
		checkOpen();
		return m_connection.getMetaData();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getTransactionIsolation()
	 */
	public int getTransactionIsolation() throws SQLException {
		checkOpen();
		return m_connection.getTransactionIsolation();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getTypeMap()
	 */
	public Map getTypeMap() throws SQLException {
		checkOpen();
		return m_connection.getTypeMap();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#getWarnings()
	 */
	public SQLWarning getWarnings() throws SQLException {
		checkOpen();
		return m_connection.getWarnings();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#isReadOnly()
	 */
	public boolean isReadOnly() throws SQLException {
		checkOpen();
		return m_connection.isReadOnly();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#nativeSQL(java.lang.String)
	 */
	public String nativeSQL( String sql) throws SQLException {
		checkOpen();
		return m_connection.nativeSQL( sql);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#rollback()
	 */
	public void rollback() throws SQLException {
		checkOpen();
		m_connection.rollback();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#setAutoCommit(boolean)
	 */
	public void setAutoCommit( boolean autoCommit) throws SQLException {
		checkOpen();
		m_connection.setAutoCommit( autoCommit);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#setCatalog(java.lang.String)
	 */
	public void setCatalog( String catalog) throws SQLException {
		checkOpen();
		m_connection.setCatalog( catalog);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#setReadOnly(boolean)
	 */
	public void setReadOnly( boolean readOnly) throws SQLException {
		checkOpen();
		m_connection.setReadOnly( readOnly);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#setTransactionIsolation(int)
	 */
	public void setTransactionIsolation( int level) throws SQLException {
		checkOpen();
		m_connection.setTransactionIsolation( level);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.sql.Connection#setTypeMap(java.util.Map)
	 */
	public void setTypeMap( Map map) throws SQLException {
		checkOpen();
		m_connection.setTypeMap( map);
	}

	/**
	 * The methods from here on forward the remaining Connection operations with the same
	 * check-then-forward pattern, except where noted.
	 */
	public Statement createStatement( int a_resultSetType, int a_resultSetConcurrency, int a_resultSetHoldability)
			throws SQLException {
		checkOpen();
		return m_connection.createStatement( a_resultSetType, a_resultSetConcurrency, a_resultSetHoldability);
	}

	public PreparedStatement prepareStatement( String sql, int a_resultSetType, int a_resultSetConcurrency,
			int a_resultSetHoldability) throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql, a_resultSetType, a_resultSetConcurrency, a_resultSetHoldability);
	}

	public CallableStatement prepareCall( String sql, int a_resultSetType, int a_resultSetConcurrency,
			int a_resultSetHoldability) throws SQLException {
		checkOpen();
		return m_connection.prepareCall( sql, a_resultSetType, a_resultSetConcurrency, a_resultSetHoldability);
	}

	public PreparedStatement prepareStatement( String sql, int autoGeneratedKeys) throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql, autoGeneratedKeys);
	}

	public PreparedStatement prepareStatement( String sql, int[] columnIndexes) throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql, columnIndexes);
	}

	public PreparedStatement prepareStatement( String sql, String[] columnNames) throws SQLException {
		checkOpen();
		return m_connection.prepareStatement( sql, columnNames);
	}

	public void setHoldability( int holdability) throws SQLException {
		checkOpen();
		m_connection.setHoldability( holdability);
	}

	public int getHoldability() throws SQLException {
		checkOpen();
		return m_connection.getHoldability();
	}

	public Savepoint setSavepoint() throws SQLException {
		checkOpen();
		return m_connection.setSavepoint();
	}

	public Savepoint setSavepoint( String name) throws SQLException {
		checkOpen();
		return m_connection.setSavepoint( name);
	}

	public void rollback( Savepoint savepoint) throws SQLException {
		checkOpen();
		m_connection.rollback( savepoint);
	}

	public void releaseSavepoint( Savepoint savepoint) throws SQLException {
		checkOpen();
		m_connection.releaseSavepoint( savepoint);
	}

	public Clob createClob() throws SQLException {
		checkOpen();
		return m_connection.createClob();
	}

	public Blob createBlob() throws SQLException {
		checkOpen();
		return m_connection.createBlob();
	}

	public NClob createNClob() throws SQLException {
		checkOpen();
		return m_connection.createNClob();
	}

	public SQLXML createSQLXML() throws SQLException {
		checkOpen();
		return m_connection.createSQLXML();
	}

	/**
	 * Returns false instead of throwing once the wrapper or the driver connection is closed;
	 * otherwise the driver's validity check with the given timeout in seconds decides the result.
	 */
	public boolean isValid( int timeout) throws SQLException {
		if (isClosed()) {
			return false;
		}
		return m_connection.isValid( timeout);
	}

	/**
	 * Both setClientInfo variants, abort, unwrap and isWrapperFor call through without checkOpen,
	 * so they reach the wrapped connection whether or not this wrapper has been closed.
	 */
	public void setClientInfo( String name, String value) throws SQLClientInfoException {
		m_connection.setClientInfo( name, value);
	}

	public void setClientInfo( Properties properties) throws SQLClientInfoException {
		m_connection.setClientInfo( properties);
	}

	public String getClientInfo( String name) throws SQLException {
		checkOpen();
		return m_connection.getClientInfo( name);
	}

	public Properties getClientInfo() throws SQLException {
		checkOpen();
		return m_connection.getClientInfo();
	}

	public Array createArrayOf( String typeName, Object[] elements) throws SQLException {
		checkOpen();
		return m_connection.createArrayOf( typeName, elements);
	}

	public Struct createStruct( String typeName, Object[] attributes) throws SQLException {
		checkOpen();
		return m_connection.createStruct( typeName, attributes);
	}

	public void setSchema( String schema) throws SQLException {
		checkOpen();
		m_connection.setSchema( schema);
	}

	public String getSchema() throws SQLException {
		checkOpen();
		return m_connection.getSchema();
	}

	/**
	 * Only the driver connection is aborted; the wrapper flag stays as it was and nothing is
	 * returned to the pool.
	 */
	public void abort( Executor executor) throws SQLException {
		m_connection.abort( executor);
	}

	public void setNetworkTimeout( Executor executor, int milliseconds) throws SQLException {
		checkOpen();
		m_connection.setNetworkTimeout( executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException {
		checkOpen();
		return m_connection.getNetworkTimeout();
	}

	/**
	 * unwrap and isWrapperFor answer for the driver connection, not for this wrapper, so whether
	 * isWrapperFor(PooledConnection.class) is true is left to the driver.
	 */
	public <T> T unwrap( Class<T> iface) throws SQLException {
		return m_connection.unwrap( iface);
	}

	public boolean isWrapperFor( Class<?> iface) throws SQLException {
		return m_connection.isWrapperFor( iface);
	}

	/**
	 * Throws if the connection is closed.
	 * 
	 * @throws SQLException the SQL exception
	 */
	private void checkOpen() throws SQLException {
		// Because isClosed is used, an operation fails both after this wrapper's close and when
		// the driver reports the underlying connection closed.
		if (isClosed()) {
			throw new SQLException( "Connection is closed.");
		}
	}

}
