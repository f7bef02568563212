/*
 * Reads table-of-contents node data: whether a node matches any of a set of vehicle profiles, and
 * mappings between TOC nodes and catalogue component paths through the FUNCTION_GROUP_PATH column
 * of TOC_NODES and CatalogueComponents. Each public method opens its own connection from Database,
 * runs one parameterized query, keeps only the first row and closes result set, statement and
 * connection in nested finally blocks. The Epc2Xml methods go from a component path to a node
 * value, and getOrientationPathXml2Epc goes from a node id back to a component path.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class TocNodesDAO {

    private SQLStatement sql;

    private TocNodesDAO() {
    }

    TocNodesDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * daoClass is declared after log and has no initializer of its own, so it is null here and the
     * value loadClass stores stays in place.
     */
    private static Logger log = Logger.getLogger(
            (TocNodesDAO.daoClass != null) ? TocNodesDAO.daoClass : (TocNodesDAO.daoClass = loadClass("com.melbevan.vcc.vida.access.e3cdata.dao.TocNodesDAO")));
    static Class daoClass;

    public boolean checkVehicleProfileOnSS(String SSNodeId, List vehicleProfileIdList) throws SQLException {
        boolean result = false;
        Connection conn = Database.getConnection(getClass());
        // LIKE lets SSNodeId carry wildcards. The profile ids go as one comma-separated string to
        // the database function GetValidProfilesForSelected, whose profileId column supplies the
        // ids matched against TOC_NODE_PROFILES.
        PreparedStatement ps = conn.prepareStatement("SELECT TN.node_id FROM TOC_NODES TN  WITH (NOLOCK), TOC_NODE_PROFILES TNP  WITH (NOLOCK)" +
                "WHERE TN.external_node_id LIKE ? AND TN.node_id = TNP.node_id AND TNP.profile_id IN (SELECT profileId FROM BaseData.dbo.GetValidProfilesForSelected(?))");
        ResultSet rs = null;
        String idList = null;
        try {
            // comma separated profile ids, trailing comma cut off below
            StringBuffer buffer = new StringBuffer();
            Iterator iter = vehicleProfileIdList.iterator();
            while (iter.hasNext()) {
                // Each element must be a String, or the cast throws ClassCastException.
                buffer.append((String) iter.next());
                buffer.append(",");
            }
            // Drops the trailing comma: for ["12", "34"] the buffer is "12,34," and idList becomes
            // "12,34". An empty list gives an end index of -1, so substring throws
            // StringIndexOutOfBoundsException before the query runs.
            idList = buffer.substring(0, buffer.length() - 1);
            ps.setString(1, SSNodeId);
            ps.setString(2, idList);
            rs = ps.executeQuery();
            // Any matching row is enough for true; the node id itself is not read.
            if (rs.next()) {
                result = true;
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("SS with nodeId " + SSNodeId + " has vehicleProfileId in vehicleProfileIdList: " + result);
        return result;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());

        }
    }

    public String getOrientationPathEpc2Xml(final String nodeId) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // Returns TOC_NODES.NODE_ID under the ORIENTATION_PATH alias for the node whose function
        // group path matches the component path passed as nodeId. The LEFT OUTER JOIN does not
        // filter rows but can repeat a node once per hierarchy row.
        PreparedStatement ps = conn.prepareStatement("Select  TOC_NODES.NODE_ID AS ORIENTATION_PATH  " +
                "From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH " +
                "LEFT OUTER JOIN  TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID " +
                "Where  CatalogueComponents.ComponentPath = ? ");
        ResultSet rs = null;
        String orientationPath = "";
        try {
            ps.setString(1, nodeId);
            rs = ps.executeQuery();
            if (rs.next()) {
                orientationPath = rs.getString(1);
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("Got orientationPath: " + orientationPath + " with nodeId from list " + nodeId);
        return orientationPath;
    }

    public String getOrientationPathEpc2Xml(final List nodeId) throws SQLException {
        StringBuffer queryString = new StringBuffer();

        // Joins the elements with commas and no trailing separator, so ["A", "B"] becomes "A,B";
        // an empty list gives an empty string.
        Iterator it = nodeId.iterator();
        while (it.hasNext()) {
            queryString.append(it.next());
            if (it.hasNext()) {
                queryString.append(",");
            }
        }

        Connection conn = Database.getConnection(getClass());

        PreparedStatement ps = conn.prepareStatement("Select  TOC_NODE_HIERARCHY.ORIENTATION_PATH AS ORIENTATION_PATH " +
                "From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH " +
                "LEFT OUTER JOIN  TOC_NODE_HIERARCHY  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID " +
                "Where  CatalogueComponents.ComponentPath = ?");
        ResultSet rs = null;
        String orientationPath = "";
        try {
            // The joined string is bound as one value and compared for equality with
            // ComponentPath, so only a component path equal to that exact text matches.
            ps.setString(1, queryString.toString());
            rs = ps.executeQuery();
            if (rs.next()) {
                // With no hierarchy row, the outer join leaves ORIENTATION_PATH as SQL NULL, and
                // getString returns null instead of the empty default.
                orientationPath = rs.getString(1);
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("Got orientationPath: " + orientationPath + " with nodeId from list " + queryString.toString());
        return orientationPath;

    }

    public String getOrientationPathXml2Epc(final String nodeId) throws SQLException {
        Connection conn = Database.getConnection(getClass());

        // Reverse direction: the component path of a catalogue component sharing the node's
        // function group path. The first row wins when several share it, and the empty string
        // comes back when none does.
        PreparedStatement ps = conn.prepareStatement("Select CatalogueComponents.ComponentPath AS ORIENTATION_PATH " +
                "From TOC_NODES  WITH (NOLOCK) INNER JOIN CatalogueComponents  WITH (NOLOCK) ON CatalogueComponents.FunctionGroupPath = TOC_NODES.FUNCTION_GROUP_PATH " +
                "Where  TOC_NODES.NODE_ID = ?");
        ResultSet rs = null;
        String orientationPath = "";
        try {
            ps.setString(1, nodeId);
            rs = ps.executeQuery();
            if (rs.next()) {
                orientationPath = rs.getString(1);
            }

        } finally {
            try {
                if (rs != null) rs.close();
                ps.close();
            } finally {
                conn.close();
            }
        }
        log.debug("Got orientationPath: " + orientationPath + " with nodeId " + nodeId);
        return orientationPath;
    }
}
