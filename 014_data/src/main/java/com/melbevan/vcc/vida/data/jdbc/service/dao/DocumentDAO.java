/*
 * Reads document records from the service repository in the requested language. Each method opens
 * its own read-only connection and runs one statement from the shared SQLStatement. It maps the
 * rows to DocumentVO objects or a String, then closes the result set, statement and connection.
 * The nested finally blocks make sure the connection is closed even if closing the result set or
 * statement throws.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.DocumentVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DocumentDAO {
	private SQLStatement sql;
	private static Logger log = Logger.getLogger(QualifiersDAO.class);
	
	/**
	 * Blocks creation without SQL. Instances come from the package-private constructor below.
	 */
	private DocumentDAO() {}
	
	DocumentDAO(SQLStatement sql) {
		this.sql = sql; 
	}
	
    /**
     * Returns a DocumentVO based on ChronicleId
     * execution: GET DOCUMENT BY CHRONICLE_ID
     */
	public DocumentVO getDocumentByChronicleId(String chronicleId, String language) throws SQLException{
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		// The statement is prepared before the try block. If preparing fails, the connection is
		// not closed by this method.
		PreparedStatement ps = conn.prepareStatement(sql.FETCH_DOCUMENT_BY_CRONICLE);
		ResultSet rs = null;
		DocumentVO documentVO = new DocumentVO();
		try {
			ps.setString(1, chronicleId);

			rs = ps.executeQuery();
			// Only the first matching row is used. If nothing matches, the caller gets an empty
			// DocumentVO, not null.
			if(rs.next()) {
				// Reads columns 1–10 in order, then takes the title from column 12. Column 11 is
				// not read. The query in SQLStatement must keep this column order.
				documentVO.setId(rs.getInt(1));
				documentVO.setChronicleId(rs.getString(2));
				documentVO.setProjectDocumentId(rs.getString(3));
				documentVO.setFkQualifier(rs.getInt(4));
				documentVO.setVersion(rs.getString(5));
				documentVO.setVccNumber(rs.getString(6));
				documentVO.setNevisId(rs.getString(7));
				documentVO.setIEDate(rs.getString(8));
				documentVO.setFkDocumentType(rs.getInt(9));
				documentVO.setConditionType(rs.getString(10));
				documentVO.setTitle(rs.getString(12));
			}
		} finally {
			try{
				if(rs != null) {
					rs.close();
				}
				ps.close();
			} finally {
				conn.close();
			}
		}
		return documentVO;
	}
	
    /**
     * Returns the ChronicleId of a ServInfo that the ServiceSub belongs to
     * execution: GET PARENT SERVINFO BY SUB
     */
	public String getChronicleIdOfFirstServinfoBySub(String servinfoSub, String language) throws SQLException{
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		PreparedStatement ps = conn.prepareStatement(sql.FETCH_SI_CHRONICLE_BY_SS);
		ResultSet rs = null;
		// The result is "" when no row matches. If the matching column is SQL NULL, getString
		// returns null instead, so callers can see either value.
		String si="";
		try {
			ps.setString(1, servinfoSub);

			rs = ps.executeQuery();
			// Only the first row counts, which is why the method name says first. Any further
			// matching rows are ignored.
			if(rs.next()) {
				si = rs.getString(1);
			}
		} finally {
			try{
				if(rs != null) {
					rs.close();
				}
				ps.close();
			} finally {
				conn.close();
			}
		}
		log.debug("ss: " + servinfoSub + " gives si " + si);
		return si;
	}
	
    /**
     * Returns the documents of a ServInfo that are valid for the given profiles
     * execution: GET DOCUMENTS FROM SERVINFO
     */
	public List<DocumentVO> getDocumentsByServinfo(String profiles, String chronicleServinfo, String language) throws SQLException{
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		PreparedStatement ps = conn.prepareStatement(sql.FETCH_SS_CRONICLE_BY_SI); 
		ResultSet rs = null;
		List<DocumentVO> si = new ArrayList<DocumentVO>();
		try {
			// The whole profiles string is bound as one parameter. It is not expanded into several
			// values.
			ps.setString(1, profiles);
			ps.setString(2, chronicleServinfo);

			rs = ps.executeQuery();
			// Each row becomes its own DocumentVO, with the same column mapping as
			// getDocumentByChronicleId. If nothing matches, the result is an empty list.
			while (rs.next()){
				DocumentVO documentVO = new DocumentVO();
				documentVO.setId(rs.getInt(1));
				documentVO.setChronicleId(rs.getString(2));
				documentVO.setProjectDocumentId(rs.getString(3));
				documentVO.setFkQualifier(rs.getInt(4));
				documentVO.setVersion(rs.getString(5));
				documentVO.setVccNumber(rs.getString(6));
				documentVO.setNevisId(rs.getString(7));
				documentVO.setIEDate(rs.getString(8));
				documentVO.setFkDocumentType(rs.getInt(9));
				documentVO.setConditionType(rs.getString(10));
				documentVO.setTitle(rs.getString(12));
				si.add(documentVO);
			}
			
		} finally {
			try{
				if(rs != null) {
					rs.close();
				}
				ps.close();
			} finally {
				conn.close();
			}
		}
		// Logged after the resources are closed. The count is the number of DocumentVOs returned.
		log.debug("si: " + chronicleServinfo + " gives ss count of " + si.size());
		return si;
	}
}
