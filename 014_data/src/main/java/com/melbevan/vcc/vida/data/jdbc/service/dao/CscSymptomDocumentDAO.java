package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.CscSymptomDocumentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.CscSymptomDocumentVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns a list of {@link CscSymptomDocumentVO SymptomVO} objects. Uses {@link CscSymptomDocumentQueryVO CscSymptomDocumentQueryVO}
 * as an input query object containing parameters like cscId and selected profile information
 *
 */
public class CscSymptomDocumentDAO {
	
	private SQLStatement sql;
	
	/**
	 * Instances are only made with a SQLStatement.
	 */
	private CscSymptomDocumentDAO() {}
	
	CscSymptomDocumentDAO(SQLStatement sql) {
		this.sql = sql; 
	}

    /**
     * Returns a list of CscSymptomDocumentVO elements.
     * execution: GET ASSOCIATED CSC CODES
     * This will be a list of all csc codes and their corresponding docs that are taken from search by symptom
     * the user is then able to view them all under one symptom
     */
	public List getCscSymptomTocNodes(CscSymptomDocumentQueryVO query, String language) throws SQLException {
		// The connection is picked by language. It is closed in the finally block whatever
		// happens.
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<CscSymptomDocumentVO> retList = new ArrayList<CscSymptomDocumentVO>();

		try {
			ps = conn.prepareStatement(sql.SYMPTOM_DOCUMENT_MAP);
			ps.setString(1, query.getCscId());
			// Parameter order follows SYMPTOM_DOCUMENT_MAP: csc id first, then the profile search
			// string.
			ps.setString(2, query.getSelectedProfileSearchString());

			rs = ps.executeQuery();
			// Every row becomes one VO. No rows gives an empty list, never null.
			while (rs.next()) {
				CscSymptomDocumentVO vo = new CscSymptomDocumentVO();
				vo.setSymptom(rs.getString(1));
				vo.setProfile(rs.getString(2));
				vo.setNode(rs.getString(3));
				vo.setNodeTitle(rs.getString(4));
				vo.setProfileFullTitle(rs.getString(5));
				vo.setProfileNavTitle(rs.getString(6));
				retList.add(vo);
				
			}
			
		} finally {
			// The nested finally closes the connection even if closing the result set or statement
			// throws.
			try{
				if(rs != null) {
					rs.close();
				}
				if(ps != null) {
					ps.close();
				}
			} finally {
				conn.close();
			}
		}
		return retList;
	}
	
}
