/*
 * Reads installed-publication rows into value objects, inserts new ones and updates existing ones
 * with an optimistic version check. Each public method gets its own connection from getConnection,
 * which picks the normal or the read-only Database class by the flag fixed at construction. Each
 * method closes its result set, statement and connection in a finally block. Every row it reads
 * also loads its installed languages through a second DAO query, so fetching N rows runs N extra
 * lookups. An update must carry the objVersion value that was read earlier.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.InstalledPublicationVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.doomdark.uuid.UUIDGenerator;

public class InstalledPublicationDAO {

  protected SQLStatements sql;
	/**
	 * Fixed at construction; it decides which connection source every method uses, including
	 * insert and update.
	 */
	private boolean readOnly = false;

	protected InstalledPublicationDAO(SQLStatements sql) {
    this.sql = sql;
  }

  protected InstalledPublicationDAO(SQLStatements sql, boolean readOnlyNew) {
    this(sql);
		readOnly = readOnlyNew;
  }

	/**
	 * Runs a full fetch, including the installed-languages lookup, just to test for a row.
	 */
	public boolean checkExistence(String id) throws SQLException {
    InstalledPublicationVO object = findByPrimaryKey(id);
    if( object == null ) {
        return false;
    }
    return true;
	}

	/**
	 * Returns a raw List of InstalledPublicationVO, which is empty rather than null when the table
	 * has no rows.
	 */
	public List findAll() throws SQLException {
    List list = new ArrayList();
    java.sql.Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;
    try {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_FETCH_ALL);
      rs = ps.executeQuery();
      while (rs.next()) {
        vo = readInstalledPublicationFromResultSet(rs);
        list.add(vo);
      }
    }
    finally {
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
    return list;
	}

	/**
	 * Returns null when no row matches; if the statement yields several rows, only the first is
	 * mapped.
	 */
	public InstalledPublicationVO findByPrimaryKey(String id) throws SQLException {
    java.sql.Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;
    try {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH);
      ps.setString(1, id);
      rs = ps.executeQuery();
      if (rs.next()) {
        vo = readInstalledPublicationFromResultSet(rs);
      }
    }
    finally {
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
	 * As with findByPrimaryKey, only the first matching row is read and null means no match.
	 */
	public InstalledPublicationVO findByPublicationId(String publicationId) throws SQLException {
    java.sql.Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    InstalledPublicationVO vo = null;
    try {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_SINGLE_FETCH_BY_PUBLICATIONID);
      ps.setString(1, publicationId);
      rs = ps.executeQuery();
      if (rs.next()) {
        vo = readInstalledPublicationFromResultSet(rs);
      }
    }
    finally {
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
	 * Opens a fresh connection on each call; the calling method owns it and closes it in its
	 * finally block.
	 */
	private Connection getConnection() throws SQLException {
		Connection conn;
		if ( !readOnly ) {
			conn = Database.getConnection(getClass());
		} else {
			conn = DatabaseReadOnly.getConnection(getClass());
		}
		return conn;
	}


	public InstalledPublicationVO insert(InstalledPublicationVO vo) throws SQLException {
    java.sql.Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_INSERT);
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      // The id must be non-null; only an empty id is replaced by a generated time-based UUID, and
      // any other id is stored as given.
      if ( vo.getId().equals ("")) {
        vo.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
      }
      // A new row always starts at version 0, and the value object and the row get the same
      // timestamp.
      vo.setObjVersion(0);
      vo.setChanged(newTimestamp);
      ps.setString(1, vo.getId());
      ps.setInt(2, vo.getObjVersion());
      ps.setTimestamp(3, newTimestamp);
      ps.setString(4, vo.getPublicationTitle());
      ps.setString(5, vo.getDescription());
      ps.executeUpdate();
      return vo;
    }
    finally {
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }
  }


	private InstalledPublicationVO readInstalledPublicationFromResultSet(ResultSet rs) throws SQLException {
    InstalledPublicationVO vo = new InstalledPublicationVO();
    vo.setId(rs.getString("id"));
    vo.setObjVersion(rs.getInt("objversion"));
    vo.setChanged(rs.getTimestamp("changed"));
    vo.setPublicationTitle(rs.getString("publicationTitle"));
    vo.setDescription(rs.getString("description"));
    // This runs a separate query through the DAOFactory singleton, not through this DAO's
    // connection.
    vo.setInstalledLanguages(DAOFactory.singleton().getInstalledLanguageDAO().findByInstalledPublicationId(vo.getId()));
    return vo;
  }

	public InstalledPublicationVO update(InstalledPublicationVO vo) throws SQLException, OptimisticLockingException {
    java.sql.Connection conn = null;
    PreparedStatement ps = null;
    try {
      conn = getConnection();
      ps = conn.prepareStatement(sql.INSTALLEDPUBLICATION_UPDATE);
      Timestamp newTimestamp = new Timestamp(System.currentTimeMillis());
      ps.setString(1, vo.getPublicationTitle());
      ps.setString(2, vo.getDescription());
      // Writes version+1 and passes the old version as parameter 6; for example, a vo read at
      // version 3 writes 4 and matches on 3.
      ps.setInt(3, (vo.getObjVersion() + 1));
      ps.setTimestamp(4, newTimestamp);
      ps.setString(5, vo.getId());
      ps.setInt(6, vo.getObjVersion());
      int updateCount = ps.executeUpdate();
      // Zero updated rows means the version no longer matched or the id does not exist, and both
      // cases throw OptimisticLockingException.
      if( updateCount <=  0) {
        throw new OptimisticLockingException();
      }
      // The value object changes only after a successful write, so a failed update leaves it as it
      // was.
      vo.setObjVersion(vo.getObjVersion() + 1);
      vo.setChanged(newTimestamp);
      return vo;
    }
    finally {
      if (ps != null) {
        ps.close();
      }
      if (conn != null) {
        conn.close();
      }
    }
  }

}
