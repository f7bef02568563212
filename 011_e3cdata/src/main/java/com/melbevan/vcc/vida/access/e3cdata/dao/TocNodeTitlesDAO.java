/*
 * Looks up localized title text for table-of-contents nodes, filtering TOC_NODE_TITLES by language
 * id and TOC_NODES by external node id. getParentTitle takes its four inputs from a
 * ParentTitleQueryVO and returns the title of a node's document parent, accepted only when the
 * parent's own parent carries the given function group label. getTitleByNodeIdAndLangaugeId
 * returns a node's own title. Each call opens, uses and closes its own connection and returns the
 * empty string when nothing matches.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vida.access.e3cdata.vo.ParentTitleQueryVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class TocNodeTitlesDAO {

    SQLStatement sql;

    private TocNodeTitlesDAO() {
    }

    TocNodeTitlesDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * daoClass is still null while this static initializer runs, so loadClass fills it and the
     * logger is named after this class.
     */
    private static Logger log = Logger.getLogger(
            (TocNodeTitlesDAO.daoClass != null) ? TocNodeTitlesDAO.daoClass : (TocNodeTitlesDAO.daoClass = loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocNodeTitlesDAO")));

    static Class daoClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());

        }
    }


    public String getParentTitle(final ParentTitleQueryVO parentTitleQueryVO) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // The joins go from the node with the given external id to its document parent's title,
        // then through TOC_NODE_HIERARCHY to that parent's parent, aliased TOC_NODES_1, whose
        // FUNCTION_GROUP_LABEL must equal the supplied group. PARENT_NODE_ID pins which parent is
        // meant, and DISTINCT drops repeated title-and-label pairs.
        PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT TOC_NODE_TITLES.TITLE_TEXT, TOC_NODES_1.FUNCTION_GROUP_LABEL " +
                                                     " FROM TOC_NODE_SI_DOCUMENTS  WITH (NOLOCK) INNER JOIN " +
                                                     " TOC_NODES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.NODE_ID = TOC_NODES.NODE_ID INNER JOIN " +
                                                     " TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = TOC_NODE_TITLES.NODE_ID " +
                                                     "INNER JOIN " +
                                                     " TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_TITLES.NODE_ID = TOC_NODE_HIERARCHY.NODE_ID INNER JOIN " +
                                                     " TOC_NODES TOC_NODES_1  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.PARENT_NODE_ID = TOC_NODES_1.NODE_ID " +
                                                     "\tWHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_NODES.EXTERNAL_NODE_ID = ?) " +
                                                     "  AND (TOC_NODES_1.FUNCTION_GROUP_LABEL = ?) " +
                                                     "\tAND TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID=?");
        ResultSet rs = null;
        String description = "";
        try {
            // Binding order follows the four placeholders: language, external node id, function
            // group, parent node id.
            ps.setString(1, parentTitleQueryVO.getLanguageId());
            ps.setString(2, parentTitleQueryVO.getNodeId());
            ps.setString(3, parentTitleQueryVO.getFunctionGroup());
            ps.setString(4, parentTitleQueryVO.getParentNodeId());
            rs = ps.executeQuery();
            if (rs.next()) {
                // Only the title column is read; the label column serves DISTINCT, and with
                // several rows the first returned wins.
                description = rs.getString(1);
            }

        } finally {
            // The nested finally still closes the connection if closing the result set or
            // statement throws.
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug(parentTitleQueryVO.toString() + " gives title " + description);
        return description;
    }

    public String getTitleByNodeIdAndLangaugeId(final String nodeId, final String languageId) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // NOLOCK reads without shared locks, so uncommitted title rows may be returned.
        PreparedStatement ps = conn.prepareStatement("SELECT TOC_NODE_TITLES.TITLE_TEXT"+
                                                     " FROM TOC_NODES WITH (NOLOCK) INNER "+
                                                     " JOIN TOC_NODE_TITLES  WITH (NOLOCK) ON TOC_NODES.NODE_ID = TOC_NODE_TITLES.NODE_ID "+
                                                     "WHERE (TOC_NODE_TITLES.LANGUAGE_ID = ?) AND (TOC_NODES.EXTERNAL_NODE_ID = ?)");
        ResultSet rs = null;
        String description = "";
        try {
            ps.setString(1, languageId);
            ps.setString(2, nodeId);
            rs = ps.executeQuery();
            // With no title in that language or an unknown external id, description stays empty;
            // with several titles, the first row returned is used.
            if (rs.next()) {
                description = rs.getString(1);
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("nodeId:" + nodeId + " languageId:" + languageId + " gives title " + description);
        return description;
    }
}
