/*
 * Answers two lookups about table-of-contents nodes linked through TOC_NODE_SI_DOCUMENTS. Each
 * call gets its own connection from Database, runs one parameterized query and closes everything
 * before returning. getExternalTocNodeSiBySS maps an external node id to the external id of that
 * node's document parent, and getIsServinfo tests whether a node is a document parent with TYPE 2.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class TocNodeSiDocumentDAO {

    SQLStatement sql;

    private TocNodeSiDocumentDAO() {
    }

    TocNodeSiDocumentDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * Static fields initialize in textual order, so daoClass is still null here; the ternary loads
     * this class by name and caches it in daoClass as a side effect.
     */
    private static Logger log = Logger.getLogger(
            (TocNodeSiDocumentDAO.daoClass != null) ? TocNodeSiDocumentDAO.daoClass : (TocNodeSiDocumentDAO.daoClass = loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocNodeSiDocumentDAO")));
    static Class daoClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());

        }
    }

    public String getExternalTocNodeSiBySS(final String ss) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // NOLOCK reads without shared locks, so uncommitted rows may be seen. The subquery
        // collects parent ids of document rows whose node has external id ss; with no ORDER BY,
        // the database decides which parent comes first.
        PreparedStatement ps = conn.prepareStatement("SELECT EXTERNAL_NODE_ID FROM TOC_NODES  WITH (NOLOCK) WHERE (NODE_ID IN " +
                                                     "(SELECT TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID FROM TOC_NODE_SI_DOCUMENTS  " +
                                                     "WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON TOC_NODE_SI_DOCUMENTS.NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODES.EXTERNAL_NODE_ID = ?)" +
                                                     "))");

        ResultSet rs = null;
        String si = "";
        try {
            ps.setString(1, ss);
            rs = ps.executeQuery();
            // Only the first row is read; with no match the result is the empty string, not null.
            if (rs.next()) {
                si = rs.getString(1);
            }

        } finally {
            // The nested finally closes the connection even if closing the result set or statement
            // throws.
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("ss: " + ss + " gives si " + si);
        return si;
    }

    public boolean getIsServinfo(final String nodeId) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // COUNT(*) always yields one row; the node must be a parent in TOC_NODE_SI_DOCUMENTS and
        // have TYPE 2 in TOC_NODES.
        PreparedStatement ps = conn.prepareStatement("SELECT  COUNT(*) AS CountServinfosub FROM TOC_NODE_SI_DOCUMENTS INNER JOIN " +
                                                     "TOC_NODES ON TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODE_SI_DOCUMENTS.PARENT_NODE_ID = ?) " +
                                                     "AND (TOC_NODES.TYPE = 2)");

        ResultSet rs = null;
        boolean si = false;
        try {
            ps.setString(1, nodeId);
            rs = ps.executeQuery();
            if (rs.next()) {
                int countServinfos = rs.getInt(1);
                if (countServinfos != 0) {
                    si = true;
                }
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("node id: " + nodeId + " is si = " + si);
        return si;
    }
}
