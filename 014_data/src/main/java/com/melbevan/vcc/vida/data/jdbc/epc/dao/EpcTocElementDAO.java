/*
 * Loads table-of-contents entries for a parts catalogue. getTocElements returns the entries under
 * one parent component, and getTocTopElements returns the top-level function groups; both are
 * filtered by the caller's selected profiles. Each method joins the query's profiles into one
 * comma-separated string and opens a connection through getConnection, read-only or read-write as
 * fixed at construction. It then runs a single prepared statement, maps every row with populateVo
 * and closes the result set, statement and connection in its finally block.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcTocElementQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcTocElementVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EpcTocElementDAO {
	private SQLStatement sql;
	// default is to get the read only connection
	private boolean readOnly = true;

	/**
	 * readOnly keeps its initial true, so each query made through this instance runs on a
	 * read-only connection.
	 */
	public EpcTocElementDAO(SQLStatement sql) {
		super();
		this.sql = sql;
	}

	// allow the caller to choose the read/write connection
	public EpcTocElementDAO(SQLStatement sql, boolean readOnly) {
		super();
		this.sql = sql;
		// The flag is fixed for the life of the instance and is read again on every getConnection
		// call.
		this.readOnly = readOnly;
	}
	// no default constructor
	@SuppressWarnings("unused")
	private EpcTocElementDAO() {
	}

	/**
	 * Returns the entries below query's parent component, in the order the database sorts them.
	 * The list is empty, not null, when nothing matches.
	 */
	public List<EpcTocElementVO> getTocElements(EpcTocElementQueryVO query) throws SQLException {
		ArrayList<EpcTocElementVO> answer = new ArrayList<EpcTocElementVO>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		// The profiles become one string with commas only between items: two profiles p1 and p2
		// give "p1,p2", one gives "p1", and none gives "". The same string is bound twice below,
		// once for each half of the UNION.
		Iterator it = query.getProfile().iterator();
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) {
			sb.append(it.next());
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		try {
			// The connection is opened inside try, so the finally block still closes it if
			// preparing or executing the statement throws.
			conn = getConnection();
			//parameter 1 is language select
			//parameter 2 is structuredNotes
			//parameter 3 is language AND
			//parameter 4 is level
			//parameter 5 is userProfiles
			//parameter 6 is parent component ID 
			
			//parameter 7 is language select
			//parameter 8 is structuredNotes
			//parameter 9 is user profiles
			//parameter 10 is language
			//parameter 11 is parent component ID
			//parameter 12 is language select
			//parameter 13 is structuredNotes
			ps = conn.prepareStatement(
					"SELECT  DISTINCT   CatalogueComponents.Id AS ComponentId, CatalogueComponents.TypeId AS DATATYPE, CatalogueComponents.PSCode AS PSCode, "
				 + "             CatalogueComponents.Code AS Code, CatalogueComponents.ComponentPath AS ComponentPath, CatalogueComponents.fkPartItem AS ItemNumber, "
				 + "             CatalogueComponents.AssemblyLevel AS AssemblyLevel, CatalogueComponents.ParentComponentId AS ParentComponentId, "
				 + "              CatalogueComponents.Quantity AS Quantity, CatalogueComponents.HotspotKey AS HotspotKey, CatalogueComponents.SequenceId AS SequenceId, "
				 + "             '' AS ProfileId, CASE WHEN CatalogueComponents.TypeId = 3 THEN EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?) "
				 + "              ELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description END AS title, "
				 + "              CatalogueComponents.FunctionGroupPath AS FunctionGroupPath, '' AS StructuredNoteId, "
				 + "              CatalogueComponents.TargetComponentId AS TargetComponentId, CatalogueComponents.VersionUpdate AS VersionUpdate "
				 + "FROM         CatalogueComponents WITH (NOLOCK) INNER JOIN "
				 + "             Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId AND Lexicon.fkLanguage = ? INNER JOIN "
				 + "\t  VirtualToShared WITH (NOLOCK) on CatalogueComponents.Id = dbo.fn_SplitWithLevel(VirtualToShared.AlternateComponentPath, ?) INNER JOIN "
				 + "   ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN "
				 + "   basedata.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON "
				 + "   ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId "
				 + "     WHERE     CatalogueComponents.ParentComponentId = ? AND CatalogueComponents.TypeId = 2 "
				 + "UNION "
				 + "SELECT     CatalogueComponents.Id AS ComponentId, CatalogueComponents.TypeId AS DATATYPE, CatalogueComponents.PSCode AS PSCode, "
				 + "             CatalogueComponents.Code AS Code, VirtualToShared.AlternateComponentPath AS ComponentPath, CatalogueComponents.fkPartItem AS ItemNumber, "
				 + "             CatalogueComponents.AssemblyLevel AS AssemblyLevel, VirtualToShared.fkCatalogueComponent_Parent AS ParentComponentId, "
				 + "              CatalogueComponents.Quantity AS Quantity, CatalogueComponents.HotspotKey AS HotspotKey, CatalogueComponents.SequenceId AS SequenceId, "
				 + "             CASE WHEN BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile) IS NOT NULL THEN ComponentConditions.fkProfile ELSE '' END AS ProfileId, "
				 + "              CASE WHEN CatalogueComponents.TypeId = 3 THEN EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?) "
				 + "             ELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description END + CASE WHEN BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile) "
				 + "              IS NOT NULL THEN ', ' + BaseData.dbo.getProfileNavTitle(ComponentConditions.fkProfile) ELSE '' END AS TITLE, "
				 + "              CatalogueComponents.FunctionGroupPath AS FunctionGroupPath, '' AS StructuredNoteId, "
				 + "              CatalogueComponents.TargetComponentId AS TargetComponentId, CatalogueComponents.VersionUpdate AS VersionUpdate "
				 + "FROM         CatalogueComponents WITH (NOLOCK) INNER JOIN "
				 + "             VirtualToShared WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = CatalogueComponents.Id INNER JOIN "
				 + "             ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN "
				 + "             BaseData.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON "
				 + "              ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId INNER JOIN "
				 + "             Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId AND Lexicon.fkLanguage = ? "
				 + "WHERE     VirtualToShared.fkCatalogueComponent_Parent = ? AND EPC.dbo.getSectionDescription(CatalogueComponents.Id, ?, ?) IS NOT NULL "
				 + "ORDER BY CatalogueComponents.TypeId DESC, title");

			// Bind order must follow the placeholders exactly: the language id fills five slots,
			// the profile string and parent id fill two each, and level is used only in the first
			// SELECT. The first SELECT takes function groups (TypeId 2) directly under the parent.
			// The second takes components linked to the parent through VirtualToShared, keeping
			// only those whose section description is not null, and appends the profile's
			// navigation title to the title when it exists. UNION drops duplicate rows across both
			// halves, and ORDER BY puts higher TypeId first, then sorts by title.
			ps.setString(1, query.getLanguageId());
			ps.setString(2, query.getStructuredNotes());
			ps.setString(3, query.getLanguageId());
			ps.setString(4, query.getLevel());
			ps.setString(5, sb.toString());
			ps.setString(6, query.getParentComponentId());
			ps.setString(7, query.getLanguageId());
			ps.setString(8, query.getStructuredNotes());
			ps.setString(9, sb.toString());
			ps.setString(10, query.getLanguageId());
			ps.setString(11, query.getParentComponentId());
			ps.setString(12, query.getLanguageId());
			ps.setString(13, query.getStructuredNotes());
			rs = ps.executeQuery();
			// Rows are appended in result order, so the returned list keeps the SQL sort.
			while (rs.next()) {
				answer.add(populateVo(rs));
			}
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
		return answer;
	}

	/**
	 * Same flow as getTocElements, but with no parent filter. The level passed to
	 * fn_SplitWithLevel is fixed at 0 in the SQL, and only TypeId 2 rows are selected. As a
	 * result, no entry returned here is ever marked as a leaf by populateVo.
	 */
	public List<EpcTocElementVO> getTocTopElements(EpcTocElementQueryVO query) throws SQLException {
		ArrayList<EpcTocElementVO> answer = new ArrayList<EpcTocElementVO>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Iterator it = query.getProfile().iterator();
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) {
			sb.append(it.next());
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		try {
			conn = getConnection();
			//parameter 1 is language select
			//parameter 2 is structuredNotes
			//parameter 3 is language AND

			//parameter 4 is userProfiles
			ps = conn.prepareStatement(
					"Select DISTINCT CatalogueComponents.Id AS ComponentId, "
							+ "\tCatalogueComponents.TypeId AS DATATYPE, "
							+ "    \tCatalogueComponents.PSCode AS PSCode, "
							+ "       \tCatalogueComponents.Code AS Code, "
							+ "       \tCatalogueComponents.ComponentPath AS ComponentPath, "
							+ "\tCatalogueComponents.fkPartItem AS ItemNumber, "
							+ "       \tCatalogueComponents.AssemblyLevel AS AssemblyLevel, "
							+ "     \tCatalogueComponents.ParentComponentId AS ParentComponentId, "
							+ " \tCatalogueComponents.Quantity AS Quantity, "
							+ "       \tCatalogueComponents.HotspotKey AS HotspotKey, "
							+ "       \tCatalogueComponents.SequenceId AS SequenceId, "
							+ "       \t'' AS ProfileId, "
							+ "      \tCASE WHEN CatalogueComponents.TypeId = 3 "
							+ "\tTHEN EPC.dbo.getSectionDescription(CatalogueComponents.Id,?, ?) "
							+ "\tELSE CatalogueComponents.FunctionGroupLabel + ' ' + Lexicon.Description "
							+ "\tEND AS title, "
							+ "       \tCatalogueComponents.FunctionGroupPath AS FunctionGroupPath, "
							+ "\t'' AS StructuredNoteId, "
							+ "       \tCatalogueComponents.TargetComponentId AS TargetComponentId, "
							+ "\tCatalogueComponents.VersionUpdate AS VersionUpdate "
							+ "     From CatalogueComponents  WITH (NOLOCK) "
							+ "      \tINNER JOIN Lexicon WITH (NOLOCK) ON Lexicon.DescriptionId = CatalogueComponents.DescriptionId "
							+ "\tAND  Lexicon.fkLanguage = ? "
							+ "     \tINNER JOIN  VirtualToShared WITH (NOLOCK) on CatalogueComponents.Id = dbo.fn_SplitWithLevel(VirtualToShared.AlternateComponentPath, 0) INNER JOIN "
							+ "   ComponentConditions WITH (NOLOCK) ON VirtualToShared.fkCatalogueComponent = ComponentConditions.fkCatalogueComponent INNER JOIN "
							+ "   basedata.dbo.GetValidProfilesForSelected(?) AS UsersSelectedProfileIds ON "
							+ "   ComponentConditions.fkProfile = UsersSelectedProfileIds.ProfileId "
							+ "     \tWhere  CatalogueComponents.TypeId = 2 "
							+ "       \tORDER BY CatalogueComponents.TypeId DESC,title");

			// Four placeholders: section language, structured notes, lexicon language, then the
			// comma-joined profiles.
			ps.setString(1, query.getLanguageId());
			ps.setString(2, query.getStructuredNotes());
			ps.setString(3, query.getLanguageId());
			ps.setString(4, sb.toString());
			rs = ps.executeQuery();
			while (rs.next()) {
				answer.add(populateVo(rs));
			}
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
		return answer;
	}

	/**
	 * Reads columns by position, so both queries must keep the same select-list order; adding a
	 * column earlier in either list shifts these indexes. Column 1 is ComponentId, 11 is
	 * SequenceId (stored as the element id), 12 is ProfileId and 13 is the title.
	 */
	private EpcTocElementVO populateVo(ResultSet rs) throws SQLException {
		EpcTocElementVO vo = new EpcTocElementVO();
		vo.setComponentId(rs.getString(1));
		vo.setId(rs.getString(11));
		vo.setTitle(rs.getString(13));
		// ProfileId is trimmed because the SQL either returns a profile id or the literal empty
		// string.
		vo.setProfileId(rs.getString(12).trim());
		// For example, a TypeId 3 row becomes a leaf, while a TypeId 2 row is left unchanged.
		if (rs.getInt(2) != 2) { // 2 is for functiongroups
			vo.setLeaf(true); // everything other than a function group is a whole
			// document of some sort
		}
		return vo;
	}

	/**
	 * Hands out a new connection per call. The calling method owns it and closes it in its finally
	 * block.
	 */
	private Connection getConnection() throws SQLException {
		if(readOnly){
			return Database.getReadOnlyConnection(getClass());
		}
		return Database.getReadWriteConnection(getClass());
	}
}
