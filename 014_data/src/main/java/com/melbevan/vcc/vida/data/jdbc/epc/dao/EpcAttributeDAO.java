/*
 * Reads EPC attribute and attachment data for one catalogue component with plain JDBC on a
 * read-only connection from Database. Each fetch method opens its own connection and binds its
 * parameters to a prepared statement. It then copies columns by position into a value object.
 * Result set, statement and connection are closed in nested finally blocks. Neither method returns
 * null: when no row matches, the caller gets a freshly constructed value object with nothing set.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentAttachmentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentAttachmentVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcAttributeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This class locates EPC Attributes by using Catalogue Component Id and Language Code 
 */
public class EpcAttributeDAO {

	private SQLStatement sql;
	Logger log = Logger.getLogger(EpcAttributeDAO.class);
	
	
	
	/**
	 * Hidden so that every instance is built through the constructor that takes an SQLStatement.
	 */
	private EpcAttributeDAO() {}
	
	public EpcAttributeDAO(SQLStatement sql) {
		this.sql = sql;
	}
	
	
	/**
	 * gets the EpcAttributes given the catalogue component id and the language code. If more than
	 * one row matches, the last one is returned and an error is logged.
	 * 
	 * @param catalogueComponentId
	 * @param languageCode
	 * @return the attributes, or an empty EpcAttributeVO if nothing matches
	 */
	
	public EpcAttributeVO fetchEpcAttributeVO (String catalogueComponentId, String languageCode) throws SQLException
	{
		EpcAttributeVO answer = new EpcAttributeVO();
		Connection conn = Database.getReadOnlyConnection(this.getClass());
		// Languages is listed without any join condition to the component tables, so the second
		// parameter just picks one Languages row by Id. The value passed as languageCode is
		// compared with Languages.Id, while column 3 returns Languages.Code. Components lacking a
		// DBVersion row or an attachment drop out because of the inner joins.
		PreparedStatement ps = conn.prepareStatement("SELECT CatalogueComponents.Id AS ComponentId,VCCSectionId as SECTION_NUMBER,Languages.Code AS LanguageCode,CatalogueComponents.Code AS NevisDocumentId,CatalogueComponents.VersionUpdate AS VadisVersionNumber,DBVersion.VersionDate AS IEDate,AttachmentData.URL as FILE_NAME,AttachmentData.MIME as FILE_EXT,CatalogueComponents.NEVISVersion AS DOCUMENT_VERSION FROM Languages, CatalogueComponents INNER JOIN DBVersion ON CatalogueComponents.VersionUpdate=DBVersion.Version INNER JOIN ComponentAttachments ON CatalogueComponents.Id = ComponentAttachments.fkCatalogueComponent INNER JOIN AttachmentData ON ComponentAttachments.fkAttachmentData = AttachmentData.Id WHERE CatalogueComponents.Id=? AND Languages.Id=?");
		ResultSet rs=null;
		try
		{
			ps.setString(1,catalogueComponentId);
			ps.setString(2,languageCode);
			rs=ps.executeQuery();
			boolean moreThanOne = false;
			// Every row overwrites answer, so the last row wins. Example with two rows: the first
			// pass sets moreThanOne and logs nothing. The second pass replaces answer and logs the
			// error. A third row would log it again.
			while(rs.next())
			{
				EpcAttributeVO temp = new EpcAttributeVO();
				temp.setComponentId(rs.getString(1));
				temp.setSectionNumber(rs.getString(2));
				temp.setLanguageCode(rs.getString(3));
				temp.setNevisDocumentId(rs.getString(4));
				temp.setVadisVersionNumber(rs.getString(5));
				temp.setIeDate(rs.getString(6));
				temp.setFileName(rs.getString(7));
				temp.setFileExt(rs.getString(8));
				temp.setDocumentVersion(rs.getString(9));
				answer=temp;
				if(moreThanOne) log.error( "sql.FETCH_EPCATTRIBUTES_BY_CATCOMPONENTS_AND_LANGUAGEID) returned more than one row which it shouldn't");
				moreThanOne = true;
			}
		}
		finally
		{
			// rs is still null if prepare binding or executeQuery threw. The inner finally makes
			// conn.close run even when closing the result set or statement throws.
			try {
			if(rs!=null) rs.close();
			ps.close();
			}
			finally
			{
				conn.close();	
			}
		}
		return answer;
	}
	
	
	public DocumentComponentAttachmentVO fetchDocumentComponentAttachmentVO(DocumentComponentAttachmentQueryVO query)	throws SQLException
	{
		DocumentComponentAttachmentVO answer = new DocumentComponentAttachmentVO();
		Connection conn = Database.getReadOnlyConnection(this.getClass());
		// The parameter order follows the SQL text. Parameter 1 (language id) goes to
		// getSectionDescription, parameter 2 (additional profile selection) goes to
		// getProfileNavTitle, and parameter 3 (component id) filters p.Id. The LEFT OUTER JOIN
		// leaves FunctionGroupLabel NULL when the component has no VirtualToShared parent.
		PreparedStatement ps = conn.prepareStatement("SELECT     fg.FunctionGroupLabel, dbo.getSectionDescription(p.Id, ?, '') AS Title, BaseData.dbo.getProfileNavTitle(?) AS ExpandedTitle,               AttachmentData.URL AS imageName, AttachmentData.MIME AS imageExtension  FROM         CatalogueComponents p LEFT OUTER JOIN                   (SELECT     fg1.FunctionGroupLabel, fkCatalogueComponent                     FROM          VirtualToShared vs INNER JOIN                                            CatalogueComponents fg1 ON fg1.Id = vs.fkCatalogueComponent_Parent) fg ON p.id = fg.fkCatalogueComponent INNER JOIN               ComponentAttachments ON p.Id = ComponentAttachments.fkCatalogueComponent INNER JOIN               AttachmentData ON ComponentAttachments.fkAttachmentData = AttachmentData.Id  WHERE     (p.Id = ?)");
		ResultSet rs=null;
		try
		{
			ps.setString(1,query.getLanguageId());
			ps.setString(2,query.getAdditionalProfileSelection());
			ps.setString(3,query.getComponentId());
			rs=ps.executeQuery();
			// Only the first row is used; any further rows are ignored without logging.
			if(rs.next())
			{
				// A SQL NULL and the literal text "null" both become an empty label. The same
				// holds for the expanded title. Title, image name and image extension are copied
				// unchanged and may be null.
				if(rs.getString(1)!=null && !rs.getString(1).equals("null")) answer.setFunctionGroupLabel(rs.getString(1));
				else answer.setFunctionGroupLabel("");
				answer.setTitle(rs.getString(2));
				if(rs.getString(3)!=null && !rs.getString(3).equals("null")) answer.setExpandedTitle(rs.getString(3));
				else answer.setExpandedTitle("");
				answer.setImageName(rs.getString(4));
				answer.setImageExtension(rs.getString(5));
			}
		}
		finally
		{
			try {
			if(rs!=null) rs.close();
			ps.close();
			}
			finally
			{
				conn.close();	
			}
		}
		return answer;
	}
}
