/*
 * Reads CSC symptom data, opening a read-only connection at the start of each call and closing it
 * before the call returns. Two methods return the same joined row shape as CscSymptomVO lists: a
 * symptom with its function group texts and component text, each resolved into the requested
 * language by a database function. One of them filters by four hierarchy ids and the other by an
 * explicit id list. The third method maps CSC codes to symptom ids. Each method frees its result
 * set, statement and connection in a finally block, and SQLExceptions reach the caller.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomQueryVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSymptomVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.RecentSymptomFromCodeQueryVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CscSymptomDAO {
	/**
	 * Handed in by CarcomDAOFactory through the package-private constructor.
	 */
	SQLStatement sql;
	private static Logger log = Logger.getLogger(CscSymptomDAO.class);

	/**
	 * Blocks no-argument construction, so instances come through the constructor that takes an
	 * SQLStatement.
	 */
	private CscSymptomDAO() {

	}

	CscSymptomDAO(SQLStatement sql) {
		this.sql = sql;
	}

	public List<CscSymptomVO> getCSCSymptom(CscSymptomQueryVO query)
			throws SQLException {
		log.debug("running getCSCSymptom " + query.toString());
		Connection conn = null;
	    PreparedStatement cs = null;
	    ResultSet rs = null;

		try {
			conn = Database.getReadOnlyConnection(this.getClass());
			ArrayList<CscSymptomVO> retList = new ArrayList<CscSymptomVO>();

//			sql select statement
            cs = conn.prepareStatement("SELECT DISTINCT        T158_Symptom_CSC.CSC, T158_Symptom_CSC.id, T158_Symptom_CSC.status, dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Deviation,?) AS Deviation,        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_1, ?) AS Condition_1,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_2, ?) AS Condition_2,         dbo.GetTextFromLang(T196_FunctionGroup_2.fkT190_Text, ?) AS funcgroup2text, dbo.GetTextFromLang(T194_FunctionGroup_1.fkT190_Text, ?) AS funcgroup1text,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_SymptomType, ?) AS symptomtype,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_CompFunc, ?) AS compFunc, T158_Symptom_CSC.fkT194_FunctionGroup_1, T158_Symptom_CSC.fkT196_FunctionGroup_2  \tFROM         T158_Symptom_CSC INNER JOIN        T196_FunctionGroup_2 ON T158_Symptom_CSC.fkT196_FunctionGroup_2 = T196_FunctionGroup_2.id INNER JOIN        T194_FunctionGroup_1 ON T158_Symptom_CSC.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id AND         T196_FunctionGroup_2.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id \t   WHERE     (T158_Symptom_CSC.fkT190_Text_SymptomType = ?) AND (T158_Symptom_CSC.fkT194_FunctionGroup_1 = ?) AND        (T158_Symptom_CSC.fkT196_FunctionGroup_2 = ?) AND (T158_Symptom_CSC.fkT190_Text_CompFunc = ?)");
			// Placeholders 1 to 7 are the language arguments of the seven GetTextFromLang calls in
			// the select list. They must stay before the four WHERE values, which are bound at 8
			// to 11 as decimal strings of the numeric ids.
			cs.setString(1, query.getISOLanguage());
			cs.setString(2, query.getISOLanguage());
			cs.setString(3, query.getISOLanguage());
			cs.setString(4, query.getISOLanguage());
			cs.setString(5, query.getISOLanguage());
			cs.setString(6, query.getISOLanguage());
			cs.setString(7, query.getISOLanguage());
			cs.setString(8, String.valueOf(query.getSymptomtypeId()));
			cs.setString(9, String.valueOf(query.getFuncgroupId()));
			cs.setString(10, String.valueOf(query.getFuncgroup2Id()));
			cs.setString(11, String.valueOf(query.getComponentId()));

			rs = cs.executeQuery();

			while (rs.next()) {
				// Constructor arguments do not follow select order. Id (column 2) comes before CSC
				// (1), and status (3) follows the two conditions. Then come symptom type (9),
				// function group 1 text (8), function group 2 text (7), component text (10) and
				// the two function group ids (11, 12).
				retList.add(new CscSymptomVO(rs.getString(2), rs.getString(1),
						rs.getString(4), rs.getString(5), rs.getString(6), rs
								.getString(3), rs.getString(9), rs.getString(8),
						rs.getString(7),rs.getString(10),rs.getString(11),rs.getString(12)));

			}

			return retList;
		} finally {

			if (rs != null) {
				rs.close();
			}
			if (cs != null) {
				cs.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}

	public List<CscSymptomVO> getCSCSymptomByIds(String lang, String[] ids)
			throws SQLException {
		log.debug("running getCSCSymptomByIds " + lang + " " + ids);
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getReadOnlyConnection(this.getClass());
			ArrayList<CscSymptomVO> retList = new ArrayList<CscSymptomVO>();
			// one placeholder per id for the IN list
			StringBuffer arg = new StringBuffer();
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					arg.append(", ");
				arg.append("?");
			}

			String mySql = "SELECT DISTINCT        T158_Symptom_CSC.CSC, T158_Symptom_CSC.id, T158_Symptom_CSC.status, dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Deviation,?) AS Deviation,        dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_1, ?) AS Condition_1,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_Condition_2, ?) AS Condition_2,         dbo.GetTextFromLang(T196_FunctionGroup_2.fkT190_Text, ?) AS funcgroup2text, dbo.GetTextFromLang(T194_FunctionGroup_1.fkT190_Text, ?) AS funcgroup1text,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_SymptomType, ?) AS symptomtype,         dbo.GetTextFromLang(T158_Symptom_CSC.fkT190_Text_CompFunc, ?) AS compFunc, T158_Symptom_CSC.fkT194_FunctionGroup_1, T158_Symptom_CSC.fkT196_FunctionGroup_2 \tFROM         T158_Symptom_CSC INNER JOIN        T196_FunctionGroup_2 ON T158_Symptom_CSC.fkT196_FunctionGroup_2 = T196_FunctionGroup_2.id INNER JOIN        T194_FunctionGroup_1 ON T158_Symptom_CSC.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id AND         T196_FunctionGroup_2.fkT194_FunctionGroup_1 = T194_FunctionGroup_1.id WHERE   (T158_Symptom_CSC.id IN (#))";
			mySql = StringFormatting.replace(mySql, "#", arg.toString());

			ps = conn.prepareStatement(mySql);
			ps.setString(1, lang);
			ps.setString(2, lang);
			ps.setString(3, lang);
			ps.setString(4, lang);
			ps.setString(5, lang);
			ps.setString(6, lang);
			ps.setString(7, lang);
			// Ids bind after the seven language placeholders, so with three ids they take indexes
			// 8, 9 and 10.
			for (int i = 0; i < ids.length; i++) {
				ps.setString(8 + i, ids[i]);
			}

			rs = ps.executeQuery();

			while (rs.next()) {
				// The select list is identical to getCSCSymptom's, so the column-to-argument
				// mapping is the same.
				retList.add(new CscSymptomVO(rs.getString(2), rs.getString(1),
						rs.getString(4), rs.getString(5), rs.getString(6), rs
								.getString(3), rs.getString(9), rs.getString(8),
						rs.getString(7),rs.getString(10),rs.getString(11),rs.getString(12)));

			}

			return retList;
		} finally {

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
	}

	/**
	 * Maps the CSC codes of the given symptoms to their symptom ids.
	 * 
	 * @param symptomVO symptoms whose CSC codes are looked up
	 * @return Map<String, String> of CSC code to id
	 * @throws SQLException
	 */
	public Map<String,String> getRecentSymptomByCodes(RecentSymptomFromCodeQueryVO[] symptomVO)
		throws SQLException {
		log.debug("running getCSCSymptomByIds ");
		HashMap<String,String> retList = new HashMap<String,String>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = Database.getReadOnlyConnection(this.getClass());
			// one placeholder per code for the IN list
			StringBuffer arg = new StringBuffer();

			for (int i = 0; i < symptomVO.length; i++) {
				if (i > 0)
					arg.append(", ");
				arg.append("?");
			}
			log.info(arg.toString());
			String mySql = "SELECT     id, CSC FROM         T158_Symptom_CSC WHERE     (CSC IN (#)) ";
			mySql = StringFormatting.replace(mySql, "#", arg.toString());

			ps = conn.prepareStatement(mySql);
			// Codes bind from index 1 because this query has no language placeholders. Each array
			// element supplies one CSC code.
			for (int i = 0; i < symptomVO.length; i++) {
				ps.setString(i + 1, symptomVO[i].getCscCode());
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				// Keyed by CSC code, with the id as value. A CSC that matches several rows keeps
				// the last one read, and codes with no matching row are absent from the map.
				retList.put(rs.getString(2),rs.getString(1));
			}
			return retList;
		} finally {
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
	}
	
}
