/*
 * Runs SQL for the DAO classes and returns the rows as a DataSet. Each call takes a fresh
 * connection from Database using the calling class, so that class decides which database is
 * queried, and closes the result set, statement and connection before returning. The two shorter
 * getResult overloads wrap their arguments in a list and delegate to the list version.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs queries and copies their results into a DataSet
 */
class ResultCreator {
    /**
     * Run a query without parameters
     */
    DataSet getResult(Class theCallingClass, String query) throws SQLException {
        // An empty list binds nothing, so the query must contain no ? placeholders.
        List queryParameters = new ArrayList();

        return getResult(theCallingClass, query, queryParameters);
    }

    /**
     * Run a query with a single string parameter
     */
    DataSet getResult(
        Class theCallingClass,
        String query,
        String queryParam) throws SQLException {

        List queryParameters = new ArrayList();

        queryParameters.add(queryParam);

        return getResult(theCallingClass, query, queryParameters);
    }

    /**
     * Run a query with the given parameters.
     * Only null, Integer and String parameters are bound.
     */
    DataSet getResult(
        Class theCallingClass,
        String query,
        List queryParameters) throws SQLException {

        DataSet answer = null;

        // theCallingClass, not this class, is passed, so its database key mapping selects the
        // database.
        Connection con = Database.getConnection(theCallingClass);

        PreparedStatement ps = null;

        ResultSet rs = null;

        try {
            ps = con.prepareStatement(query);

            int numParameters = queryParameters.size();

            // JDBC parameter indexes start at 1, so list element i binds placeholder i + 1; for a
            // list ["A", 7] the calls are setString(1, "A") and setInt(2, 7).
            for(int i = 0; i < numParameters; i++) {
                Object parameter = queryParameters.get(i);

                if(parameter == null) {
                    ps.setNull(i + 1, Types.VARCHAR);
                }
                else if(parameter instanceof Integer) {
                    ps.setInt(i + 1, ((Integer)parameter).intValue());
                }
                else if(parameter instanceof String) {
                    ps.setString(i + 1, String.valueOf(queryParameters.get(i)));
                }
            }

            rs = ps.executeQuery();

            // The DataSet is built while the result set is still open; the finally block closes it
            // right after.
            answer = new DataSet(rs);

            return answer;
        }
        finally {
            // The nested finally closes the connection even if closing the result set or statement
            // throws.
            try {
                if(rs != null) {
                    rs.close();
                }

                if(ps != null) {
                    ps.close();
                }
            }
            finally {
                con.close();
            }
        }
    }

    /**
     * Run a stored procedure call, binding every parameter as a string
     */
    DataSet getResultCallable(
        Class theCallingClass,
        String query,
        List queryParameters) throws SQLException {

        DataSet answer = null;

        Connection con = Database.getConnection(theCallingClass);

        CallableStatement cs = null;

        ResultSet rs = null;

        try {
            cs = con.prepareCall(query);

            int numParameters = queryParameters.size();

            for(int i = 0; i < numParameters; i++) {
                // Every parameter is bound as a string; a null parameter is bound as a VARCHAR null.
                if(queryParameters.get(i) == null) {
                    cs.setNull(i + 1, Types.VARCHAR);
                }
                else {
                    // A non-string value is bound by its string form, so an Integer 42 is sent as
                    // "42".
                    cs.setString(i + 1, String.valueOf(queryParameters.get(i)));
                }
            }

            rs = cs.executeQuery();

            answer = new DataSet(rs);

            return answer;
        }
        finally {
            try {
                if(rs != null) {
                    rs.close();
                }

                if(cs != null) {
                    cs.close();
                }
            }
            finally {
                con.close();
            }
        }
    }
}
