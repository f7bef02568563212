/*
 * Looks up one tree item, by its id or by its chronicle id, on a read-only connection for the
 * given language and maps it into a TreeItemVO. Both methods select the same columns and differ
 * only in the WHERE column. Both join the item title with a profile navigation title computed by a
 * database function.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.TreeItemVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TreeItemDAO {
	
	private SQLStatement sql;
	
	@SuppressWarnings("unused")
	private TreeItemDAO(){
	}
	
	TreeItemDAO(SQLStatement sql){
		this.sql = sql;
	}
	
	public TreeItemVO getTreeItemVO(String treeItemId, String profileId, String language) throws SQLException{
		
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		// The functionGroup column uses FunctionGroup3 and falls back to FunctionGroup2 when
		// FunctionGroup3 is null.
		PreparedStatement ps = 
			conn.prepareStatement("SELECT     TreeItem.id, TreeItem.chronicleId, TreeItem.isServInfo, CASE WHEN FunctionGroup3 IS NOT NULL  THEN FunctionGroup3 ELSE FunctionGroup2 END AS functionGroup, TreeItem.Title, BaseData.dbo.getProfileNavTitle(?) AS navTitle, fkQualifier  FROM         TreeItem  WHERE     (TreeItem.id = ?)");
		ResultSet rs = null;
		
		TreeItemVO retList = new TreeItemVO();
		
		try {			
			// The profile id fills the first placeholder (inside the select list) and the tree
			// item id fills the second (in WHERE); swapping them would query the wrong values.
			ps.setString(1, profileId);
			ps.setString(2, treeItemId);	
		
			rs = ps.executeQuery();
			// Every row overwrites the same object, so with several matches the last row wins.
			// With no match, an empty TreeItemVO is returned rather than null.
			while(rs.next()) {
				retList.setId(rs.getString(1));
				retList.setChronicleId(rs.getString(2));
				retList.setServInfo(rs.getBoolean(3));
				retList.setFunctionGroup(rs.getString(4));
				retList.setFkQualifier(rs.getInt(7));
				// For example, title Brakes with navTitle V70 gives Brakes, V70.
				if(rs.getString(6)!=null){ //Navtitle
					retList.setTitle(rs.getString(5) + ", " + rs.getString(6));
				}else{ //If there is no navTitle only set the title for the tree item
                    retList.setTitle(rs.getString(5));
                }
			}
		} finally {
			try {
				if (rs != null) rs.close();
				ps.close();
			} finally {
				// The connection is closed in the inner finally so it is released even if closing
				// the result set or statement throws.
				conn.close();
			}
		}
		
		return retList;
	}
	

	/**
	 * This does the same mapping as getTreeItemVO, keyed on chronicleId. A chronicle id shared by
	 * several rows yields the values of the last row returned.
	 */
	public TreeItemVO getTreeItemVOByCronicleId(String chronicleId, String profileId, String language) throws SQLException {
		Connection conn = DatabaseForServiceRepository.getReadOnlyConnection(getClass(), language);
		PreparedStatement ps = 
			conn.prepareStatement("SELECT     TreeItem.id, TreeItem.chronicleId, TreeItem.isServInfo, CASE WHEN FunctionGroup3 IS NOT NULL  THEN FunctionGroup3 ELSE FunctionGroup2 END AS functionGroup, TreeItem.Title, BaseData.dbo.getProfileNavTitle(?) AS navTitle, fkQualifier  FROM         TreeItem   WHERE     (TreeItem.chronicleId = ?)");
		ResultSet rs = null;
		
		TreeItemVO retList = new TreeItemVO();
		
		try {			
			ps.setString(1, profileId);
			ps.setString(2, chronicleId);
		
			rs = ps.executeQuery();
			while(rs.next()) {
				retList.setId(rs.getString(1));
				retList.setChronicleId(rs.getString(2));
				retList.setServInfo(rs.getBoolean(3));
				retList.setFunctionGroup(rs.getString(4));
				if(rs.getString(6)!=null){ //Navtitle
		            retList.setTitle(rs.getString(5) + ", " +
		                             rs.getString(6));
		         }else{ //If there is no navTitle only set the title for the tree item
                    retList.setTitle(rs.getString(5));
                }
		         retList.setFkQualifier(rs.getInt(7));
			}
		} finally {
			try {
				if (rs != null) rs.close();
				ps.close();
			} finally {
				conn.close();
			}
		}
		return retList;
	}

}
