package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * DAO used to find the function group label of a toc node by its orientation path
 */
public class FunctionGroupByOrientationpathDAO {
    // Reference to the sql contained
    SQLStatement sql;

    private FunctionGroupByOrientationpathDAO() {
    }

    /**
     * Constructor
     * 
     * @param sql
     *            SQLStatement
     */
    FunctionGroupByOrientationpathDAO(SQLStatement sql) {
        this.sql = sql;
    }

    /**
     * Return the function group label for the given orientation path,
     * or an empty string if none is found.
     */
    public String getFunctionGroupByOrientationPath(
        String orientationPath) throws SQLException {

        Connection conn = Database.getConnection(getClass());

        PreparedStatement ps = conn.prepareStatement(
            "SELECT TOC_NODES.FUNCTION_GROUP_LABEL FROM TOC_NODE_HIERARCHY  WITH (NOLOCK) INNER JOIN TOC_NODES  WITH (NOLOCK) ON TOC_NODE_HIERARCHY.NODE_ID = TOC_NODES.NODE_ID WHERE (TOC_NODE_HIERARCHY.ORIENTATION_PATH = ?)");

        ResultSet rs = null;

        // Stays empty when no row matches; only the first matching row is used if there are
        // several.
        String answer = "";

        try {
            ps.setString(1, orientationPath);

            rs = ps.executeQuery();

            if(rs.next()) {
                answer = rs.getString(1);
            }
        }
        finally {
            // Nested finally blocks make sure the connection is closed even if closing the result
            // set or statement throws.
            try {
                if(rs != null) {
                    rs.close();
                }

                ps.close();
            }
            finally {
                conn.close();
            }
        }

        return answer;
    }
}
