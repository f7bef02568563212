package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupCountryVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads which countries belong to which VIN partner group (table VinPartnerGroupCountries).
 */
public class VinPartnerGroupCountryDAO {

	protected SQLStatements sql;

	protected VinPartnerGroupCountryDAO(SQLStatements sql) {
		this.sql = sql;
	}

	public VinPartnerGroupCountryVO findByPrimaryKey(String id) throws SQLException {
		// The first row is used, and none gives null.
		List<VinPartnerGroupCountryVO> list = find(sql.VINPARTNERGROUPCOUNTRY_SINGLE_FETCH, id);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<VinPartnerGroupCountryVO> findAllByPartnerGroup(String partnerGroup) throws SQLException {
		// No match gives an empty list, never null.
		return find(sql.VINPARTNERGROUPCOUNTRY_FETCH_ALL_BY_PARTNERGROUP, partnerGroup);
	}

	public VinPartnerGroupCountryVO findByCountry(String country) throws SQLException {
		List<VinPartnerGroupCountryVO> list = find(sql.VINPARTNERGROUPCOUNTRY_FETCH_BY_COUNTRY, country);
		return list.isEmpty() ? null : list.get(0);
	}

	private List<VinPartnerGroupCountryVO> find(String statement, String param) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Always the read-only connection; this DAO has no read/write choice.
			conn = Database.getReadOnlyConnection(this.getClass());
			ps = conn.prepareStatement(statement);
			// Every statement passed here must have exactly one placeholder.
			ps.setString(1, param);
			rs = ps.executeQuery();
			List<VinPartnerGroupCountryVO> answer = new ArrayList<VinPartnerGroupCountryVO>();
			while (rs.next()) {
				VinPartnerGroupCountryVO vo = new VinPartnerGroupCountryVO();
				vo.setId(rs.getString("id"));
				vo.setObjVersion(rs.getInt("objversion"));
				vo.setChanged(rs.getTimestamp("changed"));
				vo.setCountryId(rs.getString("fkCountry"));
				// Only the group's id comes from the row; the group's other fields are not filled.
				vo.getVinPartnerGroup().setId(rs.getString("fkVinPartnerGroup"));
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
