/*
 * Reads stored XML content and outgoing links for a document chronicle id from the read-only
 * database for the given language. getXmlContent unzips the stored XmlContent column into a byte
 * array and returns it with the document type and condition type. getContentLinks turns link rows
 * into XmlContentLinkVO objects grouped by the element they start from, collecting the navigation
 * titles of the valid profiles on each link. Each method opens its own connection and closes it in
 * a nested finally.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentLinkVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class XmlContentHandlerDAO {
	
	private SQLStatement sql;
	
	@SuppressWarnings("unused")
	private XmlContentHandlerDAO(){
	}
	
	XmlContentHandlerDAO(SQLStatement sql){
		this.sql = sql;
	}
	
	/**
	 * Only the first matching document row is used; with none, an empty XmlContentVO is returned.
	 */
	public XmlContentVO getXmlContent(XmlContentQueryVO queryVO, String language) throws SQLException, IOException {
		
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		
		
		PreparedStatement ps = conn.prepareStatement("SELECT     Document.id, Document.XmlContent, fkDocumentType, conditionType FROM Document WHERE (Document.chronicleId = ?)");
		
		ResultSet rs = null;
		
		XmlContentVO contentVO = new XmlContentVO();
		
		try {			
			
			ps.setString(1, queryVO.getChronicleId());					
			
			rs = ps.executeQuery();
			if(rs.next()) {
				
				contentVO.setChronicleId(rs.getString(1));
				
				// The content is stored zipped; unpack the first entry
				ZipInputStream zipFile = new ZipInputStream(rs.getBinaryStream(2));
				// Only the first zip entry is read. Its declared size sets the length of the
				// output buffer, and the loop copies one byte per read() call until that entry
				// ends.
				ZipEntry entry = zipFile.getNextEntry();
				int len; 
				int i = 0;
				byte[] uncomp = new byte[(int)entry.getSize()];
				while ((len = zipFile.read()) != -1) { 
					uncomp[i] = (byte) len;
					i++;
				}

				contentVO.setContent(uncomp);
				
				contentVO.setDocumentTypeId(rs.getString(3));
				contentVO.setConditionType(rs.getString(4));
							
			}
			
		} finally {
			try {
				if (rs != null) rs.close();
				ps.close();
			} finally {
				conn.close();
			}
		}
			
		return contentVO;
	}
	
	/**
	 * Returns a map from elementFrom to the links that start at that element. The map is empty
	 * when the document has no links.
	 */
	public Map<String, List<XmlContentLinkVO>> getContentLinks(XmlContentQueryVO queryVO, String language) throws SQLException {

		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		// The first branch covers targets with hasSibling = 1 and joins their profiles, keeping
		// only those returned by GetValidProfilesForSelected. The second covers targets with
		// hasSibling = 0 and has null profile columns. Ordering by document id and elementFrom
		// puts the rows of one link next to each other, which the grouping loop below depends on.
		PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT Document.id, Document.chronicleId, DocumentLink.elementFrom, DocumentLink.elementTo, Document.title,               BaseData.dbo.getProfileNavTitle(DocumentProfile_1.profileId) AS navTitle, DocumentProfile_1.profileId, DocumentLink.isInclusion               , case when rtrim(ltrim(DocumentLink.targetTitle)) = rtrim(ltrim(Document.title)) then '' else DocumentLink.targetTitle end as elementTitle     FROM         DocumentLink  WITH (NOLOCK) INNER JOIN                Document  WITH (NOLOCK) ON DocumentLink.projectDocumentTo = Document.projectDocumentId INNER JOIN               DocumentProfile DocumentProfile_1  WITH (NOLOCK) ON Document.id = DocumentProfile_1.fkDocument INNER JOIN               BaseData.dbo.GetValidProfilesForSelected(?) profiles ON profiles.ProfileId = DocumentProfile_1.profileId INNER JOIN               Document Document_1  WITH (NOLOCK) ON DocumentLink.fkDocument = Document_1.id      WHERE     (Document_1.chronicleId = ?) and Document.hasSibling = 1     union  \tSELECT DISTINCT Document.id, Document.chronicleId, DocumentLink.elementFrom, DocumentLink.elementTo, Document.title,               null AS navTitle, null, DocumentLink.isInclusion               , case when rtrim(ltrim(DocumentLink.targetTitle)) = rtrim(ltrim(Document.title)) then '' else DocumentLink.targetTitle end as elementTitle     FROM         DocumentLink  WITH (NOLOCK) INNER JOIN                Document  WITH (NOLOCK) ON DocumentLink.projectDocumentTo = Document.projectDocumentId INNER JOIN               Document Document_1  WITH (NOLOCK) ON DocumentLink.fkDocument = Document_1.id      WHERE     (Document_1.chronicleId = ?) and Document.hasSibling = 0     order by Document.id, DocumentLink.elementFrom, BaseData.dbo.getProfileNavTitle(DocumentProfile_1.profileId)");
		
		ResultSet rs = null;
		XmlContentLinkVO contentVO = null;
		
		Map<String, List<XmlContentLinkVO>> returnMap = new HashMap<String, List<XmlContentLinkVO>>();
		
		try {

			// The selected profiles go to the database function as a single string, built by
			// StringFormatting with a comma delimiter.
			ps.setString(1, StringFormatting.toStringWithDelimeter(queryVO.getSelectedProfiles(), ","));
			ps.setString(2, queryVO.getChronicleId());
			ps.setString(3, queryVO.getChronicleId());
			
			rs = ps.executeQuery();
			
			// Holds the previous row's document id concatenated with its elementFrom, so
			// consecutive rows for the same link can be recognised.
			String newPost = "";
			
			while(rs.next()) {
				String documentId = rs.getString(1);
				String elementFrom = rs.getString(3);
				// A new key starts a new link object. For example, rows (D1, e1, P1), (D1, e1, P2)
				// and (D2, e1, P1) give two links: the first holds profiles P1 and P2, and both
				// land in the list under e1.
				if(!newPost.equals(documentId + elementFrom)){

					contentVO = new XmlContentLinkVO();
					
					contentVO.setDocumentId(documentId);
					contentVO.setChronicleId(rs.getString(2));
					contentVO.setElementFrom(elementFrom);
					contentVO.setElementTo(rs.getString(4));
					contentVO.setDocumentTitle(rs.getString(5));
					contentVO.setTargetElementTitle(rs.getString(9));
					// A profile is recorded on a new link only when it has a navigation title,
					// which rows from the hasSibling = 0 branch never have.
					if(rs.getString(6)!=null){
						contentVO.putProfile(rs.getString(7), rs.getString(6));
					}
					contentVO.setInclusion(rs.getBoolean(8));

					// Links from different documents that start at the same element share one
					// list.
					if(returnMap.containsKey(contentVO.getElementFrom())){
						returnMap.get(contentVO.getElementFrom()).add(contentVO);
					}
					else {
						List<XmlContentLinkVO> tmpList = new ArrayList<XmlContentLinkVO>();
						tmpList.add(contentVO);
						returnMap.put(contentVO.getElementFrom(), tmpList);
					}
					
				}else{
					// Same link as the previous row: only add the extra profile
					contentVO.putProfile(rs.getString(7), rs.getString(6));
				}
				
				// This is updated after every row, so each comparison is against the row just
				// read.
				newPost = documentId + elementFrom;
			}
		} finally {
			try {
				if (rs != null) rs.close();
				ps.close();
			} finally {
				// The connection is closed last and in the inner finally, so it is released even
				// if closing the result set or statement fails.
				conn.close();
			}
		}
		return returnMap;
	}

}
