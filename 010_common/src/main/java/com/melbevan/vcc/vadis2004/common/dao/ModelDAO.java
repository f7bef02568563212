package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelGroupVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUID;
import org.doomdark.uuid.UUIDGenerator;

/**
 * Data access for Model rows. Every public method that takes no Connection opens its own from
 * Database and closes it in a finally block. The overloads that take a Connection leave it open
 * for the caller.
 */
public class ModelDAO
{
    protected SQLStatements sql;

    protected ModelDAO(SQLStatements sql)
    {
        this.sql = sql;
    }

    /**
     * Checks if a Model exists in the persistency layer.
     * 
     * @param id
     *            The ID of the object.
     * @return <code>true</code> if the object exists.
     */
    public boolean checkExistence(String id) throws SQLException
    {
        // Each check runs a full fetch on its own connection. The answer can be stale as soon as
        // it returns.
        ModelVO object = findByPrimaryKey(id);
        if (object == null)
        {
            return false;
        }
        return true;
    }

    /**
     * Deletes the Model; fails if its object version has changed.
     */
    public void delete(ModelVO vo) throws SQLException,
            OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODEL_DELETE);
            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            int updateCount = ps.executeUpdate();
            // Zero rows means the id is gone or objVersion no longer matches the stored one. Both
            // cases are reported the same way.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models.
     */
    public List findAll() throws SQLException
    {
        // An empty result gives an empty Vector, never null.
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODEL_FETCH_ALL);
            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readModelFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            // Resources are closed in reverse order of opening. If one close throws, the later
            // closes are skipped and that exception replaces any earlier one.
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models available for the country's Model Groups, with respect
     * to the Model Group that is specified.
     * 
     * @param countryVo
     *            The Country VO to search for. If it is <code>null</code> or
     *            has no Id, the default country is used.
     * @param excludedModelGroupVo
     *            The ModelGroup VO to filter with.
     * @return A list of {@link ModelVO} objects.
     */
    public List findAllAvailableByCountryModelGroups(CountryVO countryVo,
            ModelGroupVO excludedModelGroupVo) throws SQLException
    {
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = Database.getConnection(getClass());
            // A null country, a null id or an empty id all switch to the default-country
            // statement, which takes one parameter fewer. The parameter indexes differ between the
            // two branches.
            if (countryVo != null && countryVo.getId() != null
                    && !countryVo.getId().equals(""))
            {
                ps = conn
                        .prepareStatement(sql.MODEL_FETCH_AVAILABLE_FOR_COUNTRYMODELGROUP);
                ps.setString(1, countryVo.getId());
                // excludedModelGroupVo must not be null in either branch. If it is, getId throws
                // NullPointerException before the query runs.
                ps.setString(2, excludedModelGroupVo.getId());
            }
            else
            {
                ps = conn
                        .prepareStatement(sql.MODEL_FETCH_AVAILABLE_FOR_DEFAULTCOUNTRYMODELGROUP);
                ps.setString(1, excludedModelGroupVo.getId());
            }

            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readModelFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models for the country specified in the {@link CountryVO}.
     * 
     * @param countryVo
     *            The Country VO to search for. If it is <code>null</code> or
     *            has no Id, the default country is used.
     * @return A list of {@link ModelVO} objects.
     */
    public List findAllByCountryModelGroups(CountryVO countryVo)
            throws SQLException
    {
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = Database.getConnection(getClass());
            // A null or empty country id selects the default-country statement, which has no
            // parameters.
            if (countryVo != null && countryVo.getId() != null
                    && !countryVo.getId().equals(""))
            {
                ps = conn.prepareStatement(sql.MODEL_FIND_BY_COUNTRYMODELGROUPS);
                ps.setString(1, countryVo.getId());
            }
            else
            {
                ps = conn
                        .prepareStatement(sql.MODEL_FIND_BY_DEFAULTCOUNTRYMODELGROUPS);
            }

            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readModelFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models for the country specified in the {@link CountryVO} and
     * for all Country's ModelGroups that are not for the excluded ModelGroup
     * {@link ModelGroupVO}.
     * 
     * @param countryVo
     *            The Country VO to search for. If it is <code>null</code> or
     *            has no Id, the default country is used.
     * @param excludedModelGroupVo
     *            The ModelGroup to exclude from the search for Models.
     * @return A list of {@link ModelVO} objects.
     */
    public List findAllByCountryModelGroups(CountryVO countryVo,
            ModelGroupVO excludedModelGroupVo) throws SQLException
    {
        final Vector vector = new Vector();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            conn = Database.getConnection(getClass());
            // The same default-country fallback applies here. This branch has two parameters, and
            // the default branch has only the excluded group.
            if (countryVo != null && countryVo.getId() != null
                    && !countryVo.getId().equals(""))
            {
                ps = conn
                        .prepareStatement(sql.MODEL_FIND_BY_COUNTRYMODELGROUPS_ANDNOTMODELGROUP);
                ps.setString(1, countryVo.getId());
                ps.setString(2, excludedModelGroupVo.getId());
            }
            else
            {
                ps = conn
                        .prepareStatement(sql.MODEL_FIND_BY_DEFAULTCOUNTRYMODELGOUPS_ANDNOTMODELGROUP);
                ps.setString(1, excludedModelGroupVo.getId());
            }

            rs = ps.executeQuery();

            while (rs.next())
            {
                vector.add(readModelFromResultSet(rs));
            }

            return vector;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds ALL models for a Model Group.
     * 
     * @param modelGroupVo
     *            The Model Group VO.
     * @return A list of {@link ModelVO} objects.
     */
    public List findAllByModelGroup(ModelGroupVO modelGroupVo)
            throws SQLException
    {
        Connection conn = null;
        try
        {
            conn = Database.getConnection(getClass());
            // Delegates to the Connection overload, then closes the connection it opened itself.
            return findAllByModelGroup(modelGroupVo, conn);
        }
        finally
        {
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models for a modelGroup with open connection.
     * 
     * @param modelGroupVo
     *            The Model Group to search for.
     * @param conn
     *            The database connection to be used.
     * @return A list of {@link ModelVO} objects.
     */
    public List findAllByModelGroup(ModelGroupVO modelGroupVo, Connection conn)
            throws SQLException
    {
        // The caller owns conn, so only the statement and result set are closed here. Closing conn
        // would break callers that reuse it for further work.
        final List list = new Vector();

        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = conn.prepareStatement(sql.MODEL_MODELGROUP_FETCH);
            ps.setString(1, modelGroupVo.getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                list.add(readModelFromResultSet(rs));
            }
            return list;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
        }
    }

    /**
     * Finds all Models for an User.
     * 
     * @param userVo
     *            The user to search for.
     * @return A list of checked Models.
     */
    public List findAllByUser(UserVO userVo) throws SQLException
    {
        Connection conn = null;
        try
        {
            conn = Database.getConnection(getClass());
            // Delegates to the Connection overload, then closes the connection it opened itself.
            return findAllByUser(userVo, conn);
        }
        finally
        {
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Finds all Models for an User with open connection.
     * 
     * @param userVo
     *            The user to search for.
     * @param conn
     *            The database connection to be used.
     * @return A list of checked Models.
     */
    public List findAllByUser(UserVO userVo, Connection conn)
            throws SQLException
    {
        // The caller owns conn, so it stays open here. Only the statement and result set are
        // closed.
        final List list = new Vector();

        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = conn.prepareStatement(sql.MODEL_USERFILTER_FETCH);
            ps.setString(1, userVo.getId());
            rs = ps.executeQuery();
            while (rs.next())
            {
                list.add(readModelFromResultSet(rs));
            }
            return list;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
        }
    }

    /**
     * Selects the Model object with the specified model name from the
     * persistency layer.
     * 
     * @param model
     *            The model string belonging to the model object.
     * @return The ModelVO object with the specified model name or
     *         <code>null</code> if it was not found.
     */
    public ModelVO findByModel(String model) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = Database.getConnection(getClass());

            ps = conn.prepareStatement(sql.MODEL_SINGLE_FETCH_BY_MODEL);
            ps.setString(1, model);

            rs = ps.executeQuery();

            ModelVO vo = null;

            // Only the first row is read. If several rows match the model name, the rest are
            // ignored and the result depends on the row order the statement returns.
            if (rs.next())
            {
                vo = readModelFromResultSet(rs);
            }

            return vo;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Selects the Model with the specified ID, or <code>null</code> if it
     * was not found.
     */
    public ModelVO findByPrimaryKey(String id) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            conn = Database.getConnection(getClass());

            ps = conn.prepareStatement(sql.MODEL_SINGLE_FETCH);
            ps.setString(1, id);

            rs = ps.executeQuery();

            ModelVO vo = null;

            // At most one row is read. With no match, null is returned rather than an exception.
            if (rs.next())
            {
                vo = readModelFromResultSet(rs);
            }

            return vo;
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Inserts the Model; an empty ID is replaced by a time based UUID.
     */
    public ModelVO insert(ModelVO vo) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODEL_INSERT);
            // A single timestamp is taken per call. The stored row and the returned VO therefore
            // carry exactly the same changed value.
            final Timestamp newTimestamp = new Timestamp(System
                    .currentTimeMillis());

            // A null id throws NullPointerException here, so callers must pass "" to get a
            // generated id. A non-empty id is inserted as given. A duplicate id fails at the
            // database as an SQLException.
            if (vo.getId().equals(""))
            {
                UUIDGenerator uuidGen = UUIDGenerator.getInstance();
                UUID myUuid = uuidGen.generateTimeBasedUUID();

                vo.setId(myUuid.toString());
            }
            // A new row always starts at version 0, whatever the VO carried. The VO and parameter
            // 3 share one timestamp, so the returned VO matches the stored row.
            vo.setObjVersion(0);
            vo.setChanged(newTimestamp);

            ps.setString(1, vo.getId());
            ps.setInt(2, vo.getObjVersion());
            ps.setTimestamp(3, newTimestamp);
            ps.setInt(4, vo.getCid());
            ps.setString(5, vo.getModel());

            ps.executeUpdate();
            return vo;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }

    /**
     * Reads the current row into a new VO by column name. The cursor must already be on a row, and
     * it is not advanced here.
     */
    private ModelVO readModelFromResultSet(ResultSet rs) throws SQLException
    {
        ModelVO vo = new ModelVO();
        vo.setId(rs.getString("id"));
        // getInt returns 0 for a SQL NULL, so a missing version reads as version 0.
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        // A NULL cid also reads as 0, the same as a stored 0.
        vo.setCid(rs.getInt("cid"));
        vo.setModel(rs.getString("model"));
        return vo;
    }

    /**
     * Updates the Model; fails if its object version has changed.
     */
    public ModelVO update(ModelVO vo) throws SQLException,
            OptimisticLockingException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        try
        {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODEL_UPDATE);
            final Timestamp newTimestamp = new Timestamp(System
                    .currentTimeMillis());

            ps.setInt(1, vo.getCid());
            ps.setString(2, vo.getModel());
            // The new version is bound here, while parameter 6 still carries the old version for
            // the WHERE match. With objVersion 3, the row is written with 4 only if it still holds
            // 3.
            ps.setInt(3, vo.getObjVersion() + 1); // objVersion++
            ps.setTimestamp(4, newTimestamp);
            ps.setString(5, vo.getId());
            ps.setInt(6, vo.getObjVersion());

            int updateCount = ps.executeUpdate();
            // Zero rows means the row was deleted or its version moved on since the VO was read.
            // The VO is left untouched in that case, so it still holds the old version and
            // timestamp.
            if (updateCount <= 0)
            {
                throw new OptimisticLockingException();
            }
            // The VO is brought in line with the row only after the update has succeeded. Without
            // this step, a second update with the same VO would fail the version check.
            vo.setObjVersion(vo.getObjVersion() + 1);
            vo.setChanged(newTimestamp);

            return vo;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
            if (conn != null)
            {
                conn.close();
            }
        }
    }
}
