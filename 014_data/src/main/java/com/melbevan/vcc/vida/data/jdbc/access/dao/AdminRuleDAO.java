/*
 * Read-only lookups of admin rules with their lexicon descriptions, built on the shared lexicon
 * helpers with source name "AdminRule". Each public finder opens its own connection through
 * getConnection, maps rows with readAdminRuleFromResultSet and closes the result set, statement
 * and connection in finally. When no language is given, a single-rule lookup also collects every
 * description row of the rule through getAnyDescriptionVOs. findAll keeps only the one description
 * carried in each row.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class AdminRuleDAO extends AbstractLexiconDescriptionDAO {
    
    /**
     * Defaults to true, so the one-argument constructor gives a DAO that asks Database for
     * read-only connections; the two-argument constructor can change that.
     */
    boolean readOnly = true;
    
    protected AdminRuleDAO(SQLStatements sql) {
        super(sql, "AdminRule");
    }
    
    protected AdminRuleDAO(SQLStatements sql, boolean readOnlyNew) {
        super(sql, "AdminRule");
        readOnly = readOnlyNew;
    }

    public AdminRuleVO findByPrimaryKey(String id) throws SQLException {
        return findByPrimaryKey(id, null);
    }

    /**
     * A null languageId selects the all-languages query with one parameter; otherwise the language
     * query gets id, then language. Returns null when no row matches. In the all-languages case
     * the first row fills the rule fields, and then that same row and every following row become
     * its descriptions, so the query must also provide the columns read by getAnyDescriptionVOs.
     */
    public AdminRuleVO findByPrimaryKey(String id, String languageId)
            throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            if (languageId == null) {
                ps = conn.prepareStatement(sql.ADMINRULE_SINGLE_FETCH);
                ps.setString(1, id);
            } else {
                ps = conn
                        .prepareStatement(sql.ADMINRULE_SINGLE_FETCH_BY_LANGAUGE);
                ps.setString(1, id);
                ps.setString(2, languageId);
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                AdminRuleVO vo = readAdminRuleFromResultSet(rs, languageId);
                if (languageId == null)
                    vo = (AdminRuleVO) super.getAnyDescriptionVOs(vo, rs);
                return vo;
            } else {
                return null;
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
    }

    private Connection getConnection() throws SQLException {
        if (readOnly) {
            return Database.getReadOnlyConnection(this.getClass());
        } else {
            return Database.getReadWriteConnection(this.getClass());
        }
    }
    
    /**
     * Column names here must match every fetch query that uses this method; the description text
     * is passed to setDescription together with languageId, which may be null.
     */
    private AdminRuleVO readAdminRuleFromResultSet(ResultSet rs,
            String languageId) throws SQLException {
        AdminRuleVO vo = new AdminRuleVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setRuleCode(rs.getString("ruleCode"));
        vo.setLexiconId(rs.getString("fkLexiconId"));
        vo.setDescription(rs.getString("description"), languageId);
        return vo;
    }

    /**
     * Handles both single language and all languages
     * 
     * @param languageId -
     *            language id of the admin rules to return
     * @return List of AdminRuleVO
     * @throws SQLException
     */
    public List<AdminRuleVO> findAll(String languageId) throws SQLException {
        Vector<AdminRuleVO> vector = new Vector<AdminRuleVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql.ADMINRULE_FETCH_ALL);
            // languageId is bound as given, even when null, and each row yields one rule carrying
            // only the description read from that row.
            ps.setString(1, languageId);
            rs = ps.executeQuery();
            while (rs.next()) {
                AdminRuleVO vo = readAdminRuleFromResultSet(rs, languageId);
                vector.add(vo);
            }
        } finally {
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            if (conn != null)
                conn.close();
        }
        return vector;
    }
    
    /**
     * Runs the full all-languages lookup, including reading every description row, only to test
     * for a non-null result.
     */
    public boolean checkExistence(String id) throws SQLException {
        AdminRuleVO object = findByPrimaryKey(id);
        if (object == null)
            return false;
        return true;
    }
}
