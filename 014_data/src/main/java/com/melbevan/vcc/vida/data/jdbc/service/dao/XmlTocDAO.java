/*
 * Reads a table-of-contents tree, one level per method, from a read-only database connection
 * picked by language. Each method opens its own connection, joins the query's profile list into
 * one comma-separated string, binds it with the qualifier and parent id into a fixed SQL UNION,
 * and maps each row to an XmlTocElementVO. In each tree-item UNION, the first branch keeps items
 * with isServInfo = 1 only when they also link to a document with a valid profile; the second
 * keeps isServInfo = 0 items that only need a valid tree-item profile. Result set, statement and
 * connection are closed in nested finally blocks before the list is returned.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlTocElementQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlTocElementVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Data access object for XML TOC data
 * 
 */
public class XmlTocDAO {

    private SQLStatement sql;

    @SuppressWarnings("unused")
	private XmlTocDAO(){
        // this constructor is not used, using the common SQLStatement
    }

    XmlTocDAO(SQLStatement sql) {
        // this constructor is used, it passes the common SQLStatement
        this.sql = sql;
    }

    /**
     * Returns the top level: distinct function groups taken from TreeItem.functionGroup1 for the
     * query's qualifier, each as a non-leaf node.
     */
    public List<XmlTocElementVO> getXMLTocTopLevel(XmlTocElementQueryVO query, String language)
            throws SQLException {
    	// The connection is picked per language and keyed by this class, so every call reads from
    	// the database for the requested language.
    	Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
        // Five placeholders, in order: the profile string for the tree-item profiles, the profile
        // string again for the document profiles, the qualifier, the profile string for the second
        // branch, then the qualifier again. UNION removes groups found by both branches, and ORDER
        // BY 1 sorts by the group code.
        PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title \t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN \t\t\t                      TreeItemDocument WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN \t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN \t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN \t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup1 = FunctionGroupText.functionGroup INNER JOIN \t\t\t                      [Document]  WITH (NOLOCK) INNER JOIN \t\t\t\t\t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN \t\t\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  \t\t\t\t\t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId \t\t\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.isServInfo = 1) \t\t\t\t\tUNION \t\t\tSELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title \t\t\t\t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN \t\t\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN \t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN \t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup1 = FunctionGroupText.functionGroup \t\t\tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.isServInfo = 0) \t\t\tORDER BY 1");
        ResultSet rs = null;
        List<XmlTocElementVO> retList = new ArrayList<XmlTocElementVO>();
        
        try {
            // Builds the comma-separated profile string passed to GetValidProfilesForSelected; for
            // profiles A, B, C it yields "A,B,C", because a comma is appended only while another
            // element follows. An empty list yields an empty string.
            Iterator it = query.getProfileList().iterator();
            StringBuffer sb = new StringBuffer();
            while(it.hasNext()) {
            	sb.append(it.next());
            	if(it.hasNext()) {
            		sb.append(",");
            	}
            }
            
            // The binding order must match the placeholder order in the SQL; reordering the query
            // text requires renumbering these calls.
            ps.setString(1,sb.toString()); // profileId
            ps.setString(2,sb.toString()); // profileId2
            ps.setString(3,query.getQualifierId()); // qualifier
            ps.setString(4,sb.toString()); // profileId
            ps.setString(5,query.getQualifierId()); // qualifier
            
            rs = ps.executeQuery();
            while (rs.next()) {
                XmlTocElementVO vo = new XmlTocElementVO();
                // Column 1 is the bare group code used as the node id; column 2 is the code and
                // the group title joined by a space, used for display.
                vo.setId(rs.getString(1));
                vo.setTitle(rs.getString(2));
                // Top-level entries are always groups, so none is marked as a leaf.
                vo.setLeaf(false);
                retList.add(vo);
            }
        } finally {
        // The inner finally closes the connection even when closing the result set or statement
        // throws.
        try {
            if(rs != null) {
                rs.close();
            }
            ps.close();
        } finally {
            conn.close();
        }
    }
        return retList;
    }

    /**
     * Returns the function groups one level down: distinct TreeItem.functionGroup2 values for tree
     * items whose functionGroup1 equals the query's parent id, as non-leaf nodes.
     */
    public List<XmlTocElementVO> getXMLTocFirstLevel(XmlTocElementQueryVO query, String language) throws SQLException {
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);		
        // Same shape as the top-level query, but it joins FunctionGroupText on functionGroup2 and
        // filters on functionGroup1 in both branches, which raises the placeholder count to seven.
        PreparedStatement ps = conn.prepareStatement(
	        "SELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title \t\tFROM         TreeItem WITH (NOLOCK) INNER JOIN \t\t\t                      TreeItemDocument  WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN \t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN \t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN \t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup2 = FunctionGroupText.functionGroup INNER JOIN \t\t\t                      [Document] INNER JOIN \t\t\t\t\t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN \t\t\t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  \t\t\t\t\t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId \t\t\t\t\tWHERE     (TreeItem.fkQualifier = ?) AND TreeItem.functionGroup1 = ? AND (TreeItem.isServInfo = 1) \t\t\t\t\tUNION \t\t\tSELECT DISTINCT FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS title \t\t\t\t\tFROM         TreeItem  WITH (NOLOCK) INNER JOIN \t\t\t\t\t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN \t\t\t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t\t\t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN \t\t\t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup2 = FunctionGroupText.functionGroup \t\t\tWHERE     (TreeItem.fkQualifier = ?) AND TreeItem.functionGroup1 = ? AND (TreeItem.isServInfo = 0) \t\t\tORDER BY 1");
        ResultSet rs = null;
        List<XmlTocElementVO> retList = new ArrayList<XmlTocElementVO>();
        
        try {
            Iterator it = query.getProfileList().iterator();
            StringBuffer sb = new StringBuffer();
            while(it.hasNext()) {
                sb.append(it.next());
                if(it.hasNext()) {
                    sb.append(",");
                }
            }

            // Placeholders four and seven both take the parent id, the group selected at the level
            // above, once for each UNION branch.
            ps.setString(1, sb.toString()); // profileId
            ps.setString(2, sb.toString()); // profileId2
            ps.setString(3, query.getQualifierId()); // qualifier
            ps.setString(4, query.getParentId()); // functionGroup
            ps.setString(5, sb.toString()); // profileId
            ps.setString(6, query.getQualifierId()); // qualifier
            ps.setString(7, query.getParentId()); // functionGroup
            
            rs = ps.executeQuery();
            
            while (rs.next()) {
                XmlTocElementVO vo = new XmlTocElementVO();
                vo.setId(rs.getString(1));
                vo.setTitle(rs.getString(2));
                vo.setLeaf(false);
                retList.add(vo);
            }
        } finally {
            try {
                if(rs != null) {
                    rs.close();
                }
                ps.close();
            } finally {
                conn.close();
            }
        }
        return retList;
    }

    /**
     * Returns the second-level children of the function group in the query's parent id:
     * third-level groups first, then documents that sit directly under this group. The result is
     * built in two lists and joined at the end.
     */
    public List<XmlTocElementVO> getXMLTocSecondLevel(XmlTocElementQueryVO query, String language) throws SQLException {
    	Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
    	
    	// Columns are 1 functionGroup, 2 group display title, 3 TreeItem.id, 4 chronicleId, 5
    	// title, 6 profileId, 7 isServInfo. The LEFT OUTER JOIN on functionGroup3 leaves columns 1
    	// and 2 null for items with no third-level group. When getProfileNavTitle returns a value,
    	// the title gets ", " and that value appended, and the profile id is returned; otherwise
    	// the plain title and an empty profile id come back. An item valid for several profiles
    	// with nav titles can therefore appear once per profile.
    	PreparedStatement ps = conn.prepareStatement(
	        "SELECT DISTINCT  \t                      FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS fgtitle, TreeItem.id, TreeItem.chronicleId, \t                      CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(p.ProfileId)  \t                      ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN p.ProfileId ELSE '' END AS profileId, \t                      TreeItem.isServInfo \tFROM         TreeItem  WITH (NOLOCK) INNER JOIN \t                      TreeItemDocument  WITH (NOLOCK) ON TreeItem.id = TreeItemDocument.fkTreeItem INNER JOIN \t                      TreeItemProfile  WITH (NOLOCK) ON TreeItemDocument.fkTreeItem = TreeItemProfile.fkTreeItem INNER JOIN \t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t                      TreeItemProfile.profileId = p.ProfileId INNER JOIN \t                      [Document]  WITH (NOLOCK) INNER JOIN \t                      DocumentProfile  WITH (NOLOCK) ON [Document].id = DocumentProfile.fkDocument INNER JOIN \t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p2 ON  \t                      DocumentProfile.profileId = p2.ProfileId ON TreeItemDocument.projectDocumentTo = [Document].projectDocumentId LEFT OUTER JOIN \t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup3 = FunctionGroupText.functionGroup \tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup2 = ?) AND (TreeItem.isServInfo = 1) \tUNION \t\t\t \tSELECT DISTINCT  \t                      FunctionGroupText.functionGroup, FunctionGroupText.functionGroup + ' ' + FunctionGroupText.title AS fgtitle, TreeItem.id, TreeItem.chronicleId, \t                      CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(p.ProfileId)  \t                      ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(p.ProfileId) IS NOT NULL THEN p.ProfileId ELSE '' END AS profileId, \t                      TreeItem.isServInfo \tFROM         TreeItem  WITH (NOLOCK) INNER JOIN \t                      TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN \t                      BaseData.dbo.GetValidProfilesForSelected(?) AS p ON \t                      TreeItemProfile.profileId = p.ProfileId LEFT OUTER JOIN \t                      FunctionGroupText  WITH (NOLOCK) ON TreeItem.functionGroup3 = FunctionGroupText.functionGroup \tWHERE     (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup2 = ?) AND (TreeItem.isServInfo = 0) \tORDER BY  functionGroup,title");
	
	        ResultSet rs = null;
	        List<XmlTocElementVO> retList = new ArrayList<XmlTocElementVO>();
	        // Rows arrive one per tree item, so a third-level group appears once for each item in
	        // it; this list records group codes already emitted so each group is added once.
	        List<String> funcDubbleCheck = new ArrayList<String>();
	        // Holds leaf documents apart so they can be appended after all groups, whatever order
	        // the rows arrive in.
	        List<XmlTocElementVO> tmpDocList = new ArrayList<XmlTocElementVO>();
	        
	        try {
	            Iterator it = query.getProfileList().iterator();
	            StringBuffer sb = new StringBuffer();
	            while(it.hasNext()) {
	                sb.append(it.next());
	                if(it.hasNext()) {
	                    sb.append(",");
	                }
	            }
	
	            ps.setString(1,sb.toString()); // profileId
	            ps.setString(2,sb.toString()); // profileId2
	            ps.setString(3,query.getQualifierId()); // qualifier
	            ps.setString(4,query.getParentId()); // functionGroup
	            ps.setString(5,sb.toString()); // profileId
	            ps.setString(6,query.getQualifierId()); // qualifier
	            ps.setString(7,query.getParentId()); // functionGroup
	            
	            rs = ps.executeQuery();
	            while (rs.next()) {
	                XmlTocElementVO vo = new XmlTocElementVO();
	                // A non-null group code means the item belongs to a third-level group, so only
	                // the group node is emitted. A null code means the item hangs directly under
	                // this level and becomes a leaf.
	                if(rs.getString(1) != null) {
	                    if(!funcDubbleCheck.contains(rs.getString(1))) {
	                        vo.setId(rs.getString(1));
	                        vo.setTitle(rs.getString(2));
	                        vo.setLeaf(false);
	                        retList.add(vo);
	                        funcDubbleCheck.add(vo.getId());
	                    }
	                } else {
	                    // For leaves the node id is the chronicle id, and the tree item id is kept
	                    // separately; getXMLTocSIDocumentsChilds takes a tree item id as its
	                    // parent id.
	                    vo.setId(rs.getString(4));
	                    vo.setTreeItemId(rs.getString(3));
	                    vo.setTitle(rs.getString(5));
	                    vo.setServinfo(rs.getBoolean(7));
	                    // getString(6) holds either a profile id or an empty string from the CASE
	                    // expression. It is trimmed of surrounding whitespace before storing.
	                    vo.setProfileId(rs.getString(6).trim());
	                    vo.setLeaf(true);
	                    tmpDocList.add(vo);
	                }
	            }
	        } finally {
	            try {
	                if (rs != null) {
	                    rs.close();
	                }
	                ps.close();
	            } finally {
	                conn.close();
	            }
	        }
	        // Example: rows (G7, item a), (G7, item b), (null, item c) produce [group G7, leaf c];
	        // the second G7 row is skipped by the duplicate check.
	        retList.addAll(tmpDocList);
	        return retList;
	    }

		/**
		 * Returns the leaf documents for tree items whose functionGroup3 equals the query's parent
		 * id, that is, the contents of a third-level group. Every row becomes a leaf.
		 */
		public List<XmlTocElementVO> getXMLTocThirdLevelDocuments(XmlTocElementQueryVO query, String language) throws SQLException {
		    Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		    // Columns are 1 TreeItem.id, 2 chronicleId, 3 title, 4 profileId, 5 isServInfo, built
		    // with the same nav-title CASE logic as the second-level query. The seven placeholders
		    // follow the same pattern as the first and second levels, and the result is ordered by
		    // title alone.
		    PreparedStatement ps = conn.prepareStatement(
		        " SELECT DISTINCT TreeItem.id, TreeItem.chronicleId, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL     THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId, TreeItem.isServInfo FROM         TreeItem  WITH (NOLOCK) INNER JOIN     TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN     BaseData.dbo.GetValidProfilesForSelected(?) profiles ON TreeItemProfile.profileId = profiles.ProfileId INNER JOIN \t TreeItemDocument  WITH (NOLOCK) on TreeItemDocument.fkTreeItem = TreeItem.id inner join Document  WITH (NOLOCK) on TreeItemDocument.projectDocumentTo = Document.projectDocumentId inner join DocumentProfile  WITH (NOLOCK) on Document.id = DocumentProfile.fkDocument INNER JOIN \t BaseData.dbo.GetValidProfilesForSelected(?) profiles2 ON   \t DocumentProfile.profileId = profiles2.ProfileId  WHERE     (TreeItem.isServinfo = 1) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 = ?)  UNION  SELECT DISTINCT TreeItem.id, TreeItem.chronicleId, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL     THEN TreeItem.Title + ', ' + BaseData.dbo.getProfileNavTitle(profiles.ProfileId) ELSE TreeItem.Title END AS title, CASE WHEN BaseData.dbo.getProfileNavTitle(profiles.ProfileId) IS NOT NULL THEN profiles.ProfileId ELSE '' END as profileId, TreeItem.isServInfo FROM         TreeItem  WITH (NOLOCK) INNER JOIN     TreeItemProfile  WITH (NOLOCK) ON TreeItem.id = TreeItemProfile.fkTreeItem INNER JOIN     BaseData.dbo.GetValidProfilesForSelected(?) profiles ON TreeItemProfile.profileId = profiles.ProfileId  WHERE     (TreeItem.isServinfo = 0) and (TreeItem.fkQualifier = ?) AND (TreeItem.functionGroup3 = ?) ORDER BY title");
		
		            ResultSet rs = null;
		            List<XmlTocElementVO> retList = new ArrayList<XmlTocElementVO>();
		
		        try {
		            Iterator it = query.getProfileList().iterator();
		            StringBuffer sb = new StringBuffer();
		            while(it.hasNext()) {
		                sb.append(it.next());
		                if(it.hasNext()) {
		                    sb.append(",");
		                }
		            }
		                ps.setString(1,sb.toString()); // profileId
		                ps.setString(2,sb.toString()); // profileId2
		                ps.setString(3,query.getQualifierId()); // qualifier
		                ps.setString(4,query.getParentId()); // functionGroup
		                ps.setString(5,sb.toString()); // profileId
		                ps.setString(6,query.getQualifierId()); // qualifier
		                ps.setString(7,query.getParentId()); // functionGroup
		
		                rs = ps.executeQuery();
		
		            while (rs.next()) {
		                XmlTocElementVO vo = new XmlTocElementVO();
		                // As at the second level, the node id is the chronicle id, and the tree
		                // item id is stored separately for later child lookups.
		                vo.setId(rs.getString(2));
		                vo.setTreeItemId(rs.getString(1));
		                vo.setTitle(rs.getString(3));
		                // The isServInfo flag tells callers whether the item came from the
		                // document-checked branch (1) or the profile-only branch (0).
		                vo.setServinfo(rs.getBoolean(5));
		                vo.setProfileId(rs.getString(4).trim());
		                vo.setLeaf(true);
		                retList.add(vo);
		               }
		             } finally {
		                try {
		                    if(rs != null) {
		                        rs.close();
		                    }
		                    ps.close();
		                } finally {
		                    conn.close();
		                }
		            }
		        return retList;
	
		    }

		/**
		 * Returns the documents linked to a single tree item, given as the query's parent id,
		 * keeping only documents whose DocumentProfile matches a valid profile for the selected
		 * list.
		 */
		public List<XmlTocElementVO> getXMLTocSIDocumentsChilds(XmlTocElementQueryVO query, String language) throws SQLException {
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(this.getClass(), language);
		// Only two placeholders: the profile string and the tree item id. Rows are sorted by
		// conditionType and then title; conditionType affects only the order and is not copied
		// into the result.
		PreparedStatement ps = conn.prepareStatement(
 		"SELECT DISTINCT TreeItemDocument.fkTreeItem, Document.chronicleId, Document.title, conditionType  FROM         BaseData.dbo.GetValidProfilesForSelected(?) profiles INNER JOIN               TreeItemDocument  WITH (NOLOCK) INNER JOIN               Document  WITH (NOLOCK) INNER JOIN               DocumentProfile  WITH (NOLOCK) ON Document.id = DocumentProfile.fkDocument ON TreeItemDocument.projectDocumentTo = Document.projectDocumentId ON               profiles.ProfileId = DocumentProfile.profileId  WHERE     (TreeItemDocument.fkTreeItem = ?)  ORDER BY conditionType, title");
		
			            ResultSet rs = null;
			            List<XmlTocElementVO> retList = new ArrayList<XmlTocElementVO>();
			        try {
			            Iterator it = query.getProfileList().iterator();
			            StringBuffer sb = new StringBuffer();
			            while(it.hasNext()) {
			                sb.append(it.next());
			                if(it.hasNext()) {
			                    sb.append(",");
			                }
			            }
			
				            ps.setString(1,sb.toString()); // profileId
				            // Here the parent id is a tree item id, not a function-group code as
				            // in the other level methods.
				            ps.setString(2,query.getParentId()); // treeItemId
				            rs = ps.executeQuery();
			            while (rs.next()) {
			                XmlTocElementVO vo = new XmlTocElementVO();
			                // The node id is the document's chronicle id, and the tree item id
			                // comes from TreeItemDocument.fkTreeItem, so every row in one call
			                // carries the same tree item id.
			                vo.setId(rs.getString(2));
			                vo.setTreeItemId(rs.getString(1));
			                vo.setTitle(rs.getString(3));
			                // Entries from this query are always marked as non-serv-info leaves;
			                // no isServInfo column is read.
			                vo.setServinfo(false);
			                vo.setLeaf(true);
				                retList.add(vo);
					               }
					             } finally {
					                try {
					                    if(rs != null) {
					                        rs.close();
					                    }
					                    ps.close();
					                } finally {
					                    conn.close();
					                }
					            }
 				        return retList;
 				    }
 				}
