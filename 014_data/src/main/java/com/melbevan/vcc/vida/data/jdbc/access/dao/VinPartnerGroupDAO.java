package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the VIN partner groups (table VinPartnerGroups).
 */
public class VinPartnerGroupDAO {

	protected SQLStatements sql;

	protected VinPartnerGroupDAO(SQLStatements sql) {
		this.sql = sql;
	}

	public VinPartnerGroupVO findByPrimaryKey(String id) throws SQLException {
		List<VinPartnerGroupVO> list = find(sql.VINPARTNERGROUP_SINGLE_FETCH, id);
		// The first row is used, and none gives null.
		return list.isEmpty() ? null : list.get(0);
	}

	public VinPartnerGroupVO findByPartnerGroup(String partnerGroup) throws SQLException {
		List<VinPartnerGroupVO> list = find(sql.VINPARTNERGROUP_FETCH_BY_PARTNERGROUP, partnerGroup);
		return list.isEmpty() ? null : list.get(0);
	}

	public VinPartnerGroupVO findByCountry(String country) throws SQLException {
		List<VinPartnerGroupVO> list = find(sql.VINPARTNERGROUP_FETCH_BY_COUNTRY, country);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<VinPartnerGroupVO> findAllPartnerGroups() throws SQLException {
		// A null param binds nothing, so VINPARTNERGROUP_FETCH_ALL must have no placeholder.
		return find(sql.VINPARTNERGROUP_FETCH_ALL, null);
	}

	private List<VinPartnerGroupVO> find(String statement, String param) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Always the read-only connection; no flag switches it.
			conn = Database.getReadOnlyConnection(this.getClass());
			ps = conn.prepareStatement(statement);
			// The same skip applies when another finder is called with null, leaving its
			// placeholder unbound.
			if (param != null) {
				ps.setString(1, param);
			}
			rs = ps.executeQuery();
			List<VinPartnerGroupVO> answer = new ArrayList<VinPartnerGroupVO>();
			while (rs.next()) {
				VinPartnerGroupVO vo = new VinPartnerGroupVO();
				vo.setId(rs.getString("id"));
				vo.setObjVersion(rs.getInt("objversion"));
				vo.setChanged(rs.getTimestamp("changed"));
				vo.setVinPartnerGroupCode(rs.getString("VinPartnerGroupCode"));
				// Read as an int, so an SQL NULL in fkPartnerGroup becomes 0.
				vo.setVinPartnerGroup(rs.getInt("fkPartnerGroup"));
				vo.setDecodePos9(rs.getString("decodePos9"));
				answer.add(vo);
			}
			return answer;
		} finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			if (conn != null) conn.close();
		}
	}
}
