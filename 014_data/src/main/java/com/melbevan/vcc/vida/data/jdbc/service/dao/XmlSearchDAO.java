/*
 * Runs two document searches against a read-only database connection chosen per language, and
 * turns the rows into one result container. executeSearch looks up documents by search text,
 * search type and vehicle profiles, while executeVccIdSearch looks them up by VCC number. Both
 * pass their open result set to getResult. It folds consecutive rows that share a chronicle and
 * tree item into one result row carrying several vehicle profiles, then sorts the container. Each
 * public call opens its own connection and closes the result set, statement and connection in a
 * finally block, even when the query throws.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlSearchParametersVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlSearchResultContainer;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlSearchResultRowVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlSearchVehicleProfileVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeSet;

public class XmlSearchDAO {

    private SQLStatement sql;

    private XmlSearchDAO() {
    }

    /**
     * Package-private, so instances are created from within this package; the private no-argument
     * constructor stops callers outside the class from making an instance without a SQLStatement.
     */
    XmlSearchDAO(SQLStatement sql) 
    {
        this.sql = sql; 
    }
    
    public XmlSearchResultContainer executeSearch(XmlSearchParametersVO parameters, String language) 
            throws SQLException
    {
        ResultSet rs = null;
        PreparedStatement ps = null;
        // The connection is fetched before the try block, so if fetching it fails there is nothing
        // to close.
        Connection conn = DatabaseForServiceRepository.getReadOnlyConnection( this.getClass(), language );

        try
        {
            // Both queries take at most 200 distinct hits from getSearchHits before joining them
            // to their vehicle profiles, so one hit with several profiles yields several result
            // rows. The profile variant adds a fifth placeholder to keep only profiles valid for
            // the selected ones.
            if(parameters.isSearchWithProfile())
                ps = conn.prepareStatement("SELECT d.chronicleId, d.title, vp.description, dp.profileId, d.treeItemid, d.isServInfo, CASE WHEN d.functionGroup3 IS NULL THEN d.functionGroup2 ELSE d.functionGroup3 END AS FunctionGroup, d.qualifierTitle, d.qualifierId FROM DocumentProfile AS dp INNER JOIN (SELECT DISTINCT TOP (200) * from getSearchHits(?, ?, ?, ?) order by functionGroup2, functionGroup3) AS d ON dp.fkDocument = d.id INNER JOIN basedata.dbo.VehicleProfile AS vp ON dp.profileId = vp.Id INNER JOIN basedata.dbo.GetValidProfilesForSelected(?) AS p ON p.ProfileId = vp.Id order by chronicleId, treeItemId");
            else
                ps = conn.prepareStatement("SELECT d.chronicleId, d.title, vp.description, dp.profileId, d.treeItemid, d.isServInfo, CASE WHEN d.functionGroup3 IS NULL THEN d.functionGroup2 ELSE d.functionGroup3 END AS FunctionGroup, d.qualifierTitle, d.qualifierId FROM DocumentProfile AS dp INNER JOIN (SELECT DISTINCT TOP (200) * from getSearchHits(?, ?, ?, ?) order by functionGroup2, functionGroup3) AS d ON dp.fkDocument = d.id INNER JOIN basedata.dbo.VehicleProfile AS vp ON dp.profileId = vp.Id order by chronicleId, treeItemId");

            ps.setString(1, parameters.getSearchString());
            ps.setString(2, parameters.getProfileIds());
            // For ALL_BUT_PARTS the third argument is the string "%" rather than the search type's
            // number.
            if(parameters.getSearchType() == XmlSearchParametersVO.ALL_BUT_PARTS )
                ps.setString(3, "%");
            else
                ps.setString(3, String.valueOf(parameters.getSearchType()));
            ps.setBoolean(4, parameters.getSearchCriteriaAll());
            // Only the profile query has a fifth placeholder, so binding it for the other query
            // would fail.
            if(parameters.isSearchWithProfile())
                ps.setString(5, parameters.getProfileIds());

            rs = ps.executeQuery();

            return getResult(rs);
        }
        finally
        {
            // Resources are closed in the reverse order they were opened.
            if( rs != null )
                rs.close();

            if( ps != null )
                ps.close();

            if( conn != null )
                conn.close();
        }
    }

    public XmlSearchResultContainer executeVccIdSearch(String vccNumber, String language) 
            throws SQLException
    {
        ResultSet rs = null;
        PreparedStatement ps = null;
        Connection conn = DatabaseForServiceRepository.getReadOnlyConnection( this.getClass(), language );

        try
        {
            // Unions three lookups: tree items that are not service info and match the document's
            // chronicle, service-info tree items linked to the document, and service-info tree
            // items whose own VCC number matches. The union drops rows that appear in more than
            // one branch. Rows are ordered by chronicle and tree item, which the grouping in
            // getResult depends on.
            ps = conn.prepareStatement("select d.chronicleId, d.title, vp.description, dp.profileId, d.treeItemid, d.isServInfo,   CASE WHEN d.functionGroup3 IS NULL THEN d.functionGroup2 ELSE d.functionGroup3 END AS FunctionGroup, d.qualifierTitle, d.qualifierId from (  SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   \t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3          FROM          [Document] AS d inner join                                 TreeItem AS ti ON d.chronicleId = ti.chronicleId  and ti.isServinfo = 0 INNER JOIN                                 Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where d.vccNumber = ?  union  SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   \t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3          FROM          [Document] AS d inner join  \t\t\t\t\tTreeItemDocument tid on tid.projectdocumentTo = d.projectDocumentId Inner JOIN                                 TreeItem AS ti ON tid.fkTreeItem = ti.id and ti.isServinfo = 1 INNER JOIN                                 Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where d.vccNumber = ?  union  SELECT     d.id, d.title, d.chronicleId, q.id AS qualifierid, q.title AS qualifiertitle,   \t\t\t\t\t   ti.id AS TreeItemId, ti.isServInfo, ti.functionGroup2, ti.functionGroup3  FROM          [Document] AS d inner join  \t\t\t\tTreeItemDocument tid on tid.projectdocumentTo = d.projectDocumentId Inner JOIN                               TreeItem AS ti ON tid.fkTreeItem = ti.id and ti.isServinfo = 1 INNER JOIN                               Qualifier AS q ON ti.fkQualifier = q.id and q.visible = 1  where ti.vccNumber = ?  ) d inner join   DocumentProfile dp on d.id = dp.fkDocument INNER JOIN  BaseData.dbo.VehicleProfile vp ON vp.Id = dp.profileId  order by chronicleid, treeitemid, description");

            // The query has three placeholders, one per union branch, and each receives the same
            // VCC number.
            ps.setString(1, vccNumber);
            ps.setString(2, vccNumber);
            ps.setString(3, vccNumber);

            rs = ps.executeQuery();

            return getResult(rs);
        }
        finally
        {
            if( rs != null )
                rs.close();

            if( ps != null )
                ps.close();

            if( conn != null )
                conn.close();
        }
    }

    /**
     * Builds the container from a result set that must already be ordered by chronicle id and then
     * tree item id; getResult does no reordering itself.
     */
    private XmlSearchResultContainer getResult(ResultSet rs) throws SQLException 
    {
        XmlSearchResultContainer answer = new XmlSearchResultContainer();

        XmlSearchResultRowVO lastRow = null;
        XmlSearchResultRowVO rowVo = null;

        // consecutive rows for the same chronicle and tree item are merged into one row with several vehicle profiles
        while(rs.next())
        {
            String chronicleId = rs.getString(1);
            String treeItemId = rs.getString(5);
            String comparator = chronicleId + treeItemId;

            // A key change starts a new row. For example, rows (C1,T1,P1), (C1,T1,P2), (C2,T1,P1)
            // become two rows: C1/T1 holding P1 and P2, and C2/T1 holding P1. If rows for one key
            // were not adjacent, that key would produce several rows.
            if(lastRow == null || !comparator.equals(lastRow.getChronicleId() + lastRow.getTreeItemId()))
            {
                rowVo = new XmlSearchResultRowVO();
                rowVo.setChronicleId(chronicleId);
                rowVo.setTreeItemId(treeItemId);
                rowVo.setDocTitle(rs.getString(2));
                rowVo.setServInfoId(rs.getString(5));
                rowVo.setFunctionGroup(rs.getString(7));
                rowVo.setQualifierTitle(rs.getString(8));
                rowVo.setQualifierId(rs.getString(9));
                answer.appendRow(rowVo);
            }

            XmlSearchVehicleProfileVO vp = new XmlSearchVehicleProfileVO();
            vp.setTitle(rs.getString(3));
            vp.setId(rs.getString(4));

            // The profile is added to the set on the current row, so each row gathers the profiles
            // of all its consecutive database rows.
            TreeSet<XmlSearchVehicleProfileVO> vps = rowVo.getVehicleProfileVOs();
            vps.add(vp);

            lastRow = rowVo;
        }

        // Sorting happens only after every row is appended, because the grouping above relies on
        // the database order.
        answer.sort();

        return answer;
    }

}
