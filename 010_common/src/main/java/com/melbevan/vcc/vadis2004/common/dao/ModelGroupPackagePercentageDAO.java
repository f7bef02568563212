/*
 * Reads and writes the per model group and subscription package type price percentages as
 * ModelGroupPackagePercentageVO objects, using statement texts held by the injected SQLStatements.
 * Each public method opens its own connection from Database, prepares one statement, and closes
 * result set, statement and connection in a finally block, so no connection is shared between
 * calls. Every query maps rows through readModelGroupPackageProcentageFromResultSet, and some
 * finders also copy a joined name or type column onto the nested VO. Single-object insert, update
 * and delete wrap the VO in a one-element list and delegate to the list versions. Writes keep an
 * objversion counter and a changed timestamp, which update and delete use for optimistic locking.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.exception.OptimisticLockingException;
import com.melbevan.vcc.vadis2004.common.vo.CountryVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelGroupPackagePercentageVO;
import com.melbevan.vcc.vadis2004.common.vo.ModelGroupVO;
import com.melbevan.vcc.vadis2004.common.vo.SubscriptionPackageTypeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.doomdark.uuid.UUIDGenerator;

public class ModelGroupPackagePercentageDAO {

    /**
     * Source of every SQL text this class prepares; set once by the constructor and read by each
     * method.
     */
    protected SQLStatements sql;

    protected ModelGroupPackagePercentageDAO(SQLStatements sql) {
        this.sql = sql;
    }
    
    /*
     * return true or false . has the row existence or not. 
     * */
    public boolean checkExistence(String id) throws SQLException {
        // Runs the full single-row fetch and reduces the result to found or not found.
        ModelGroupPackagePercentageVO vo = findByPrimaryKey(id);
        if (vo == null){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Delete a single modelgrouppackageprocentage
     *
     * @param modelGroupPackageProcentage
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void delete(ModelGroupPackagePercentageVO modelGroupPackageProcentage)
            throws SQLException, OptimisticLockingException {
        // Wraps the VO so the list version does the work on one connection and statement.
        List<ModelGroupPackagePercentageVO> list = new Vector<ModelGroupPackagePercentageVO>();
        list.add(modelGroupPackageProcentage);
        delete(list);
    }

    /**
     * Delete a lot of modelgrouppackageprocentages
     *
     * @param modelGroupPackageProcentages
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void delete(List modelGroupPackageProcentages) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        ModelGroupPackagePercentageVO modelGroupPackageProcentage = null;
        Iterator itr = modelGroupPackageProcentages.iterator();
        try {
            conn = Database.getConnection(getClass());
            // One prepared statement is reused for the whole list; each loop pass overwrites both
            // parameters before executing.
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_DELETE);

            while (itr.hasNext()) {
                modelGroupPackageProcentage = (ModelGroupPackagePercentageVO) itr.next();
                ps.setString(1, modelGroupPackageProcentage.getId());
                // Binds the caller's id and objVersion as the two parameters, so the VO must carry
                // the version last read or written.
                ps.setInt(2, modelGroupPackageProcentage.getObjVersion());

                int updateCount = ps.executeUpdate();
                // Zero affected rows means no row matched that id and version, and it is reported
                // as a locking conflict. Rows handled earlier in the loop were already executed,
                // and this method does not roll them back.
                if (updateCount <= 0) {
                    throw new OptimisticLockingException();
                }
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Delete all modelgrouppackageprocentages for a given subscriptionpackagetype
     *
     * @param subscriptionPackageTypeVo
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public void deleteBySubscriptionPackageType(SubscriptionPackageTypeVO subscriptionPackageTypeVo)
            throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_DELETE_BY_PACKAGETYPE);
            // Only the package type id is bound, and the affected-row count is ignored, so a type
            // with no rows is not an error.
            ps.setString(1, subscriptionPackageTypeVo.getId());
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Get all the modelgrouppackageprocentages for a given country and packagetype. If no country
     * is given return all defaults.
     *
     * @param countryVo_
     * @param subscriptionPackageTypeVo
     * @return a list of modelgrouppackageprocentages
     * @throws SQLException
     */
    public List findAllByCountryAndPackageType(CountryVO countryVo_,
                                               SubscriptionPackageTypeVO subscriptionPackageTypeVo)
            throws SQLException {
        Vector<ModelGroupPackagePercentageVO> vector = new Vector<ModelGroupPackagePercentageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = Database.getConnection(getClass());
            // Check id a country was passed
            if (countryVo_ != null && countryVo_.getId() != null && !countryVo_.getId().equals("")) {
                ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_COUNTRY_AND_PACKAGETYPE);
                ps.setString(1, countryVo_.getId());
                // This query takes two parameters, country id then package type id, whereas the
                // default branch binds only the package type.
                ps.setString(2, subscriptionPackageTypeVo.getId());
            } else {
                // Return the default values
                ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_DEFAULTCOUNTRY_AND_PACKAGETYPE);
                ps.setString(1, subscriptionPackageTypeVo.getId());
            }
            rs = ps.executeQuery();

            while (rs.next()) {
                ModelGroupPackagePercentageVO vo = readModelGroupPackageProcentageFromResultSet(rs);
                // Both query variants must return a "name" column; it is copied onto the nested
                // model group, which the shared row mapper leaves unnamed.
                vo.getModelGroup().setName(rs.getString("name"));
                vector.add(vo);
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
        // An empty list, never null, is returned when nothing matches.
        return vector;
    }

    /**
     * Retrieve a list of all modelgrouppackageprocentages for a given modelgroup
     *
     * @param modelGroupVo
     * @return
     * @throws SQLException
     */
    public List findAllByModelGroup(ModelGroupVO modelGroupVo) throws SQLException {
        Vector<ModelGroupPackagePercentageVO> vector = new Vector<ModelGroupPackagePercentageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUP);
            ps.setString(1, modelGroupVo.getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                ModelGroupPackagePercentageVO vo = readModelGroupPackageProcentageFromResultSet(rs);
                // Here the joined column is "type", placed on the nested package type instead of a
                // model group name.
                vo.getSubscriptionPackageType().setType(rs.getString("type"));
                vector.add(vo);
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
        return vector;
    }

    /**
     * Retrieve a list of all modelgrouppackageprocentages for a given packagetype
     *
     * @param subscriptionPackageTypeVo
     * @return
     * @throws SQLException
     */
    public List findAllByPackageType(SubscriptionPackageTypeVO subscriptionPackageTypeVo)
            throws SQLException {
        Vector<ModelGroupPackagePercentageVO> vector = new Vector<ModelGroupPackagePercentageVO>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_PACKAGETYPE);
            ps.setString(1, subscriptionPackageTypeVo.getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                ModelGroupPackagePercentageVO vo = readModelGroupPackageProcentageFromResultSet(rs);
                // Like the country lookup, this statement must return a "name" column for the
                // model group.
                vo.getModelGroup().setName(rs.getString("name"));
                vector.add(vo);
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
        return vector;
    }

    /**
     * Get a modelgrouppackageprocentage for a given modelgroup and packagetype combination
     * If the combination doesn't exist return null.
     *
     * @param modelGroupVo
     * @param subscriptionPackageTypeVo
     * @return modelgrouppackagepercentageVO
     * @throws SQLException
     */
    public ModelGroupPackagePercentageVO findByModelGroupAndPackageType(ModelGroupVO modelGroupVo,
                                                                        SubscriptionPackageTypeVO subscriptionPackageTypeVo)
            throws SQLException {
        ModelGroupPackagePercentageVO vo = null;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_FETCH_ALL_BY_MODELGROUPANDPACKAGETYPE);
            ps.setString(1, modelGroupVo.getId());
            ps.setString(2, subscriptionPackageTypeVo.getId());
            rs = ps.executeQuery();
            // Only the first row is read; any further rows for the same combination are ignored,
            // and no match leaves vo null.
            if (rs.next()) {
                // Unlike the list finders, no name or type column is copied here, so the nested
                // VOs carry ids only.
                vo = readModelGroupPackageProcentageFromResultSet(rs);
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
        return vo;
    }

    /**
     * get the modelgrouppackageprocentage for a given primary key
     *
     * @param id
     * @return
     * @throws SQLException
     */
    public ModelGroupPackagePercentageVO findByPrimaryKey(String id) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ModelGroupPackagePercentageVO vo = null;
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_SINGLE_FETCH);
            ps.setString(1, id);
            rs = ps.executeQuery();
            // No row leaves vo null, which checkExistence relies on.
            if (rs.next()) {
                vo = readModelGroupPackageProcentageFromResultSet(rs);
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
        return vo;
    }

    /**
     * Insert a single modelgrouppackageprocentage
     *
     * @param modelGroupPackageProcentage_
     * @return
     * @throws SQLException
     */
    public ModelGroupPackagePercentageVO insert(ModelGroupPackagePercentageVO modelGroupPackageProcentage_)
            throws SQLException {
        List<ModelGroupPackagePercentageVO> list = new Vector<ModelGroupPackagePercentageVO>();
        list.add(modelGroupPackageProcentage_);
        insert(list);
        // The returned object is the same VO passed in, now updated in place with id, version and
        // timestamp.
        return list.get(0);
    }

    /**
     * Insert a lot od modelgrouppackageprocentages
     *
     * @param modelGroupPackageProcentages
     * @return
     * @throws SQLException
     */
    public List insert(List modelGroupPackageProcentages) throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ModelGroupPackagePercentageVO modelGroupPackageProcentage = null;
        Iterator itr = modelGroupPackageProcentages.iterator();
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_INSERT);

            while (itr.hasNext()) {
                modelGroupPackageProcentage = (ModelGroupPackagePercentageVO) itr.next();
                // A fresh timestamp is taken per row, so rows in one batch can carry slightly
                // different changed values.
                Timestamp timestamp_ = new Timestamp(System.currentTimeMillis());
                // Only an empty-string id is replaced with a time-based UUID; any other id is
                // inserted as given.
                if (modelGroupPackageProcentage.getId().equals("")) {
                    modelGroupPackageProcentage.setId(UUIDGenerator.getInstance().generateTimeBasedUUID().toString());
                }
                // New rows always start at version 0, overwriting whatever the VO held, so later
                // update and delete calls must match 0.
                modelGroupPackageProcentage.setObjVersion(0);
                modelGroupPackageProcentage.setChanged(timestamp_);
                ps.setString(1, modelGroupPackageProcentage.getId());
                ps.setInt(2, modelGroupPackageProcentage.getObjVersion());
                // The same timestamp object is set on the VO and bound to the row, so both agree
                // without re-reading.
                ps.setTimestamp(3, timestamp_);
                ps.setDouble(4, modelGroupPackageProcentage.getPricePercentage());
                ps.setString(5, modelGroupPackageProcentage.getModelGroup().getId());
                // Parameter order is id, version, changed, percentage, model group id, package
                // type id, and it must match the INSERT text in SQLStatements.
                ps.setString(6, modelGroupPackageProcentage.getSubscriptionPackageType().getId());

                ps.executeUpdate();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        // Returns the caller's own list; its VOs have been mutated in place.
        return modelGroupPackageProcentages;
    }

    /**
     * Shared row mapper for all finders; it expects the result set to expose id, objversion,
     * changed, pricePercentage, fkModelGroup and fkSubscriptionPackageType columns.
     */
    private ModelGroupPackagePercentageVO readModelGroupPackageProcentageFromResultSet(ResultSet rs)
            throws SQLException {
        ModelGroupPackagePercentageVO vo = new ModelGroupPackagePercentageVO();
        vo.setId(rs.getString("id"));
        vo.setObjVersion(rs.getInt("objversion"));
        vo.setChanged(rs.getTimestamp("changed"));
        vo.setPricePercentage(rs.getDouble("pricePercentage"));
        // Writes into the VO's nested model group and package type objects instead of creating new
        // ones, so the VO must already hold non-null instances of both.
        vo.getModelGroup().setId(rs.getString("fkModelGroup"));
        vo.getSubscriptionPackageType().setId(rs.getString("fkSubscriptionPackageType"));

        return vo;
    }

    /**
     * Update a single modelgrouppackageprocentage
     *
     * @param modelGroupPackageProcentage
     * @return
     * @throws SQLException
     * @throws OptimisticLockingException
     */
    public ModelGroupPackagePercentageVO update(ModelGroupPackagePercentageVO modelGroupPackageProcentage)
            throws SQLException, OptimisticLockingException {
        List<ModelGroupPackagePercentageVO> list = new Vector<ModelGroupPackagePercentageVO>();
        list.add(modelGroupPackageProcentage);
        update(list);
        // Returns the same VO passed in, with its version and timestamp advanced on success.
        return list.get(0);
    }

    /**
     * Update a lot of modelgrouppackageprocentagess
     *
     * @param modelGroupPackageProcentages
     * @return
     * @throws SQLException
     * @throws OptimisticLockingException 
     */
    public List update(List modelGroupPackageProcentages) throws SQLException, OptimisticLockingException {
        Connection conn = null;
        PreparedStatement ps = null;
        ModelGroupPackagePercentageVO modelGroupPackageProcentage = null;
        Iterator itr = modelGroupPackageProcentages.iterator();
        try {
            conn = Database.getConnection(getClass());
            ps = conn.prepareStatement(sql.MODELGROUP_PACKAGEPERCENTAGE_UPDATE);

            while (itr.hasNext()) {
                modelGroupPackageProcentage = (ModelGroupPackagePercentageVO) itr.next();
                Timestamp timestamp_ = new Timestamp(System.currentTimeMillis());

                ps.setDouble(1, modelGroupPackageProcentage.getPricePercentage());
                ps.setString(2, modelGroupPackageProcentage.getModelGroup().getId());
                ps.setString(3, modelGroupPackageProcentage.getSubscriptionPackageType().getId());
                // Parameter 4 is the next version and parameter 7 the expected current one;
                // example: a VO at version 3 writes 4 only when the stored version is still 3.
                ps.setInt(4, (modelGroupPackageProcentage.getObjVersion() + 1));
                ps.setTimestamp(5, timestamp_);
                // The row is located by parameters 6 and 7, id and current version, after the five
                // new values.
                ps.setString(6, modelGroupPackageProcentage.getId());
                ps.setInt(7, modelGroupPackageProcentage.getObjVersion());

                int updateCount = ps.executeUpdate();
                // Zero affected rows means the id is absent or its version moved on, so the write
                // is refused. Earlier rows in the same list have already been executed.
                if (updateCount <= 0) {
                    throw new OptimisticLockingException();
                }
                // The VO is advanced only after a successful write, so a failed row keeps its old
                // version; example: 3 becomes 4 here, matching the value just stored.
                modelGroupPackageProcentage.setObjVersion(modelGroupPackageProcentage.getObjVersion() + 1);
                // Keeps the VO's changed value identical to the timestamp written in parameter 5.
                modelGroupPackageProcentage.setChanged(timestamp_);
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
            if (conn != null) {
                conn.close();
            }
        }

        // Returns the caller's list; each VO before any failure now holds its new version and
        // timestamp.
        return modelGroupPackageProcentages;
    }
}
