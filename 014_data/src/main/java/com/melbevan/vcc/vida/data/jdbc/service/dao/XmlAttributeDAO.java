/*
 * Collects attribute data for one document chronicle id: its VCC number, version and IE date, the
 * parent tree items linked to it, and the full titles of the vehicle profiles it belongs to. One
 * UNION query returns one row per document, parent and profile combination. fetchXmlAttributeVO
 * reads the document fields from the first row and folds the parent and profile columns of all
 * rows into lists on a single XmlAttributeVO.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlAttributeQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlAttributeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class XmlAttributeDAO {
	
	Logger log = Logger.getLogger(XmlAttributeDAO.class);
	SQLStatement sql;
		
	@SuppressWarnings("unused")
	private XmlAttributeDAO(){
	}
	
	public XmlAttributeDAO(SQLStatement sql){
		this.sql = sql;
	}
	
	/**
	 * Returns a new, empty XmlAttributeVO when the query finds no rows, never null.
	 */
	public XmlAttributeVO fetchXmlAttributeVO(XmlAttributeQueryVO queryVO, String language) throws SQLException {
		
		XmlAttributeVO answer = new XmlAttributeVO();
		
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		
		// The first branch returns the document alone with null parent columns. The second returns
		// tree items that share its chronicle id. The third returns tree items linked through
		// treeItemDocument whose id matches a LIKE pattern. All rows are ordered by profile full
		// title.
		PreparedStatement ps = conn.prepareStatement("SELECT document.chronicleId, document.VCCNumber, document.version, document.IEDate, null as parent_chronicleId, null as parent_VCCNumber, null as parent_Version, BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId) as profileTitle FROM Document INNER JOIN DocumentProfile ON Document.id = DocumentProfile.fkDocument WHERE (Document.chronicleId = ?) union SELECT document.chronicleId, document.VCCNumber, document.version, document.IEDate, TreeItem.chronicleId as parent_chronicleId, TreeItem.VCCNumber as parent_VCCNumber, TreeItem.version as parent_Version, BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId) as profileTitle FROM Document INNER JOIN TreeItem ON Document.chronicleId = TreeItem.chronicleId INNER JOIN DocumentProfile ON Document.id = DocumentProfile.fkDocument WHERE (Document.chronicleId = ?) UNION select document.chronicleId, document.VccNumber, document.version, document.IEDate, TreeItem.chronicleId as parent_chronicleId, TreeItem.VCCNumber as parent_VCCNumber, TreeItem.version as parent_Version, BaseData.dbo.getProfileFullTitle(documentProfile.profileId) as profileTitle from treeItemDocument inner join treeItem on treeItemDocument.fkTreeItem = treeItem.id inner join document on treeItemDocument.projectDocumentTo = document.projectDocumentId inner join documentProfile on document.id = documentProfile.fkDocument WHERE (Document.chronicleId = ?) and TreeItem.Id like ? order by BaseData.dbo.getProfileFullTitle(DocumentProfile.profileId)");
		ResultSet rs = null;
		
		try{
			
			String treeItemId = queryVO.getTreeItemId();
			// A null or empty tree item id becomes the wildcard %, so the third branch then
			// matches any tree item id.
			if(treeItemId == null || treeItemId.length() <= 0){
				treeItemId = "%";
			}
						
			// The same chronicle id fills the three WHERE placeholders, one per branch, and the
			// fourth placeholder takes the LIKE pattern.
			ps.setString(1, queryVO.getChronicleId());
			ps.setString(2, queryVO.getChronicleId());
			ps.setString(3, queryVO.getChronicleId());
			ps.setString(4, treeItemId);
		
			
			rs = ps.executeQuery();
			
			// The three parent lists are filled from the same rows, and vProfile collects distinct
			// profile titles.
			ArrayList<String> parentVccNumberSet = new ArrayList<String>();
			ArrayList<String> parentChronicleIdSet = new ArrayList<String>();
			ArrayList<String> parentVersionSet = new ArrayList<String>();
			ArrayList<String> vProfile = new ArrayList<String>();
			//Attempt to fetch the XmlAttributeVO
			if(rs.next()) {
				XmlAttributeVO temp = new XmlAttributeVO();
				
				temp.setChronicleId(rs.getString(1));
				temp.setVccNumber(rs.getString(2));
				temp.setVersionNumber(rs.getString(3));
				temp.setIeDate(rs.getString(4));
				if(rs.getString(5)!=null){
					parentChronicleIdSet.add(rs.getString(5));
				}
				if(rs.getString(6)!=null){
					parentVccNumberSet.add(rs.getString(6));
				}
				if(rs.getString(7)!=null){
					parentVersionSet.add(rs.getString(7));
				}				
				String vehicleProfile = rs.getString(8);
				// Profile titles are kept in first-seen order, skipping null, empty and repeated
				// titles.
				if(vehicleProfile != null && (!"".equals(vehicleProfile)) && !vProfile.contains(vehicleProfile)){
					vProfile.add(vehicleProfile);
				}
										
				while(rs.next()){
					vehicleProfile = rs.getString(8);
					if(vehicleProfile != null && (!"".equals(vehicleProfile)) && !vProfile.contains(vehicleProfile)){
						vProfile.add(vehicleProfile);
					}
					
					// A row's parent values are added only when its parent VCC number is not yet
					// listed. For example, rows with parents A, A, B give parent VCC numbers [A,
					// B]. Rows with null parent columns pass this check but add nothing, because
					// of the null tests below.
					if(!parentVccNumberSet.contains(rs.getString(6))){
						if(rs.getString(5)!=null){
							parentChronicleIdSet.add(rs.getString(5));
						}
						if(rs.getString(6)!=null){
							parentVccNumberSet.add(rs.getString(6));
						}
						if(rs.getString(7)!=null){
							parentVersionSet.add(rs.getString(7));
						}
						
					}
				}
				
				temp.setParentChronicleId(parentChronicleIdSet);
				temp.setParentVccNumber(parentVccNumberSet);
				temp.setParentVersionNumber(parentVersionSet);
				temp.setVProfile(vProfile);
						
				// answer is replaced only when at least one row was read.
				answer = temp;
			}
			
		} finally {
			try {
				if (rs!=null) rs.close();
				ps.close();
			} finally {
				conn.close();
			}
		}
		return answer;
	}
	
}
