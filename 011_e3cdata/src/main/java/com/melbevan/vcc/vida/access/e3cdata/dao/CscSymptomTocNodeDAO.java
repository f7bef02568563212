/*
 * Looks up the TOC nodes mapped to a symptom for a language code and returns one value object per
 * distinct row. Results are limited to profiles that a database function reports as valid for the
 * user's selected profile. A JDBC connection is taken from Database directly rather than through
 * ResultCreator. The result set, statement and connection are closed in nested finally blocks.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vida.access.e3cdata.vo.CscSymptomTocNodeQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.CscSymptomTocNodeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CscSymptomTocNodeDAO {
    private SQLStatement sql;
    
    /**
     * Private, so instances can only be created with an SQLStatement through the package-visible
     * constructor.
     */
    private CscSymptomTocNodeDAO() {
        
    }
    
    CscSymptomTocNodeDAO(SQLStatement sql) {
        this.sql = sql;
    }
    
    public List getCscSymptomTocNodes(CscSymptomTocNodeQueryVO query) throws SQLException {
        // The connection is taken here and closed in the finally blocks below, so it
        // is released even when preparing or running the query fails.
        Connection conn = Database.getConnection(this.getClass());
        PreparedStatement ps = null;
        try {
        // The symptom map is joined on the first 16 characters of EXTERNAL_NODE_ID. OPTION (MAXDOP
        // 1) is a SQL Server hint that keeps the query to a single degree of parallelism.
        ps = conn.prepareStatement(
        		"SELECT distinct TOC_NODE_SYMPTOM_MAP.symptom, TOC_NODE_SYMPTOM_MAP.profile, " +
        		"TOC_NODES.EXTERNAL_NODE_ID AS ie, TOC_NODE_TITLES.TITLE_TEXT, " +
        		"Profiles.FullTitle, Profiles.NavTitle " +
        		"FROM TOC_NODE_TITLES " +
        		"INNER JOIN TOC_NODES ON TOC_NODE_TITLES.NODE_ID = TOC_NODES.NODE_ID " +
        		"INNER JOIN TOC_NODE_SYMPTOM_MAP ON LEFT(TOC_NODES.EXTERNAL_NODE_ID,16) = TOC_NODE_SYMPTOM_MAP.ie "
                + "INNER JOIN Profiles ON TOC_NODE_SYMPTOM_MAP.profile = Profiles.Id " +
                    "INNER JOIN Languages ON TOC_NODE_TITLES.LANGUAGE_ID = Languages.Id " +
                    "WHERE (Languages.Code = ?) and (TOC_NODE_SYMPTOM_MAP.symptom = ?) " +

                    // only retrieve symptoms for profiles valid for the user's selected profile
                    "AND (TOC_NODE_SYMPTOM_MAP.profile IN (" +
                        "SELECT * FROM BaseData.dbo.GetValidProfilesForSelected(?) )) " +
                    "OPTION (MAXDOP 1)");
        }
        finally {
            if (ps == null) {
                conn.close();
            }
        }

        ResultSet rs = null;
        List retList = new ArrayList();
        try {
            // Parameter indexes follow the ? order: the language code, then the symptom id, then
            // the selected-profile string for GetValidProfilesForSelected.
            ps.setString(1, query.getLangId());
            ps.setString(2, query.getCscId());
            ps.setString(3, query.getSelectedProfileSearchString());
            
            rs = ps.executeQuery();
            while (rs.next()) {
                CscSymptomTocNodeVO vo = new CscSymptomTocNodeVO();
                vo.setSymptom(rs.getString(1));
                vo.setProfile(rs.getString(2));
                vo.setNode(rs.getString(3));
                vo.setNodeTitle(rs.getString(4));
                vo.setProfileFullTitle(rs.getString(5));
                vo.setProfileNavTitle(rs.getString(6));
                
                retList.add(vo);
            }
            
            // An empty list is returned when nothing matches, and the finally block below still
            // runs after this return.
            return retList;
        }
        finally {
            // The nested finally closes the connection even if closing the result set or the
            // statement throws.
            try {
                if (rs != null) {
                    rs.close();
                }
                ps.close();
            }
            finally {
                conn.close();
            }
        }
    }
}
