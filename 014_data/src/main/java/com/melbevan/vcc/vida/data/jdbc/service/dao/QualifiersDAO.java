/*
 * Reads qualifier data from the service repository for a given language. Some queries are finished
 * by splicing text into the SQL: a code fragment replaces the ?, and the {profileList} and
 * {qualifierList} tokens are replaced with quoted lists built by the two private helpers. The rest
 * of the values are bound as normal parameters. Each public method opens its own read-only
 * connection and closes the result set, statement and connection in finally, including when it
 * returns from inside the try.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.QualifierListQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.QualifierVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class QualifiersDAO {
	/**
	 * The separator placed between quoted values, which turns A and B into 'A','B'.
	 */
	private static final String COMMAFNUTT = "','";
	private static final String PROFILETOKEN = "{profileList}";
	private static final String QUALIFIERTOKEN = "{qualifierList}";
	private static final String COMMA = ",";

	private SQLStatement sql;
	private static Logger log = Logger.getLogger(QualifiersDAO.class);

	private QualifiersDAO() {
	}

	QualifiersDAO(SQLStatement sql) {
		this.sql = sql;
	}

	public Map<String,String> getQualifierCodesAndIds(String qualifierCodes, String language)
	throws SQLException {
		ResultSet rs = null;
		PreparedStatement ps = null;
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		try {
			// the '?' in the statement is replaced by the given SQL fragment, not bound as a parameter
			StringBuffer searchForCodeAndIdQuery=new StringBuffer(sql.FETCH_QUALIFIER_CODE_AND_ID);
			int indexOfTarget = sql.FETCH_QUALIFIER_CODE_AND_ID.indexOf('?');
			// Replaces only the first ? in the statement. Because qualifierCodes becomes SQL text,
			// it must already be a valid SQL fragment for that position.
			searchForCodeAndIdQuery.replace(indexOfTarget, indexOfTarget+1, qualifierCodes);
			ps = conn.prepareStatement(searchForCodeAndIdQuery.toString());
			rs = ps.executeQuery();
			return getResult(rs);
		} finally {
			if(rs != null) {
				rs.close();
			}
			if(ps != null) {
				ps.close();
			}
			if(conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Maps column 2 to column 1 for each row. If several rows share the same column 2 value, the
	 * last row read wins. No rows gives an empty map.
	 */
	private Map<String, String> getResult(ResultSet rs) throws SQLException {
		Map<String, String> map = new HashMap<String, String>();
		while (rs.next()) {
			map.put(rs.getString(2), rs.getString(1));
		}
		return map;
	}
	
	public String getQualifierTitle(String qualifierId, String language)
	throws SQLException {
		ResultSet rs = null;
		PreparedStatement ps = null;
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		try {
			StringBuffer query=new StringBuffer(sql.FETCH_QUALIFIER_TITLE);
			ps = conn.prepareStatement(query.toString());
			ps.setString(1, qualifierId);
			rs = ps.executeQuery();
			if(rs.next()) {
				// Joins the two columns with a space. A NULL column is written as the text "null",
				// so "A" and NULL give "A null".
				return rs.getString(1) + " " + rs.getString(2);
			} else {
				// null means no qualifier with this id was found.
				return null;
			}
		} finally {
			if(rs != null) {
				rs.close();
			}
			if(ps != null) {
				ps.close();
			}
			if(conn != null) {
				conn.close();
			}
		}
	}

	public List<QualifierVO> getQualifierList(QualifierListQueryVO qualifierListQueryVO, String language)
	throws SQLException {
		ResultSet rs = null;
		PreparedStatement ps = null;
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		try {
			String query=sql.FETCH_QUALIFIER_LIST;
			String vpCommaSep=objectsCommaSeparated(qualifierListQueryVO.getVehicleProfileList());
			// The joined profiles are wrapped in one pair of quotes, so [P1, P2] becomes 'P1,P2':
			// a single string literal, not a list of literals. A null profile list gives ''.
			query = StringFormatting.replace(query,PROFILETOKEN,"'"+vpCommaSep+"'");
			String qualifierFnuttComma=objectsFnuttCommaSeparated(qualifierListQueryVO.getQualifierIdList());
			// Unlike the profiles, each qualifier id is quoted on its own, for example 'Q1','Q2'.
			query = StringFormatting.replace(query,QUALIFIERTOKEN, qualifierFnuttComma);
			ps = conn.prepareStatement(query);
			ps.setString(1, qualifierListQueryVO.getType());
			// The same qualifier value is bound to both parameters 2 and 3, because the statement
			// uses it in two places.
			ps.setString(2, qualifierListQueryVO.getQualifier());
			ps.setString(3, qualifierListQueryVO.getQualifier());
			
			rs = ps.executeQuery();
			List<QualifierVO> answer = new ArrayList<QualifierVO>();
			while(rs.next()) {
				QualifierVO temp = new QualifierVO();
				temp.setId(rs.getString(1));
				temp.setCode(rs.getString(2));
				temp.setTitleText(rs.getString(3));
				temp.setGroupId(rs.getString(4));
				temp.setType(rs.getString(5));
				temp.setName(rs.getString(6));
				temp.setPath(rs.getString(7));
				String permittedString=rs.getString(8);
				// Only the text true, in any letter case, sets permitted. Any other value,
				// including NULL, sets it to false.
				if("true".equalsIgnoreCase(permittedString)){
					temp.setPermitted(true);
				} else {
					temp.setPermitted(false);
				}
				answer.add(temp);
			}
			log.debug(answer.size() + " qualifiers were found");

			return answer;
		} finally {
			if(rs != null) {
				rs.close();
			}
			if(ps != null) {
				ps.close();
			}
			if(conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Joins the values with commas and no quotes: ["A","O'K"] gives A,O''K. A null or empty list
	 * gives "", and each element goes through String.valueOf, so a null element becomes null.
	 */
	private String objectsCommaSeparated(List values) {
		StringBuffer answer=new StringBuffer();
		if(values==null) {
			return answer.toString();
		}
		Iterator valueIt=values.iterator();
		while(valueIt.hasNext()){
			// the list ends up inside an SQL string literal, so quotes are doubled
			answer.append(String.valueOf(valueIt.next()).replace("'", "''"));
			if(valueIt.hasNext()){
				answer.append(COMMA);
			}
		}
		return answer.toString();
	}

	/**
	 * Wraps the whole result in quotes and separates the values with ','. ["A","B"] gives 'A','B',
	 * and an empty list gives ''. Unlike objectsCommaSeparated, this method has no null check and
	 * calls values.iterator() straight away.
	 */
	private String objectsFnuttCommaSeparated(List values) {
		Iterator valueIt=values.iterator();
		StringBuffer answer=new StringBuffer("'");
		while(valueIt.hasNext()){
			// each value ends up inside an SQL string literal, so quotes are doubled
			answer.append(String.valueOf(valueIt.next()).replace("'", "''"));
			if(valueIt.hasNext()){
				answer.append(COMMAFNUTT);
			}
		}
		answer.append("'");
		return answer.toString();
	}

	}
