/*
 * Keeps each user's recent vehicles in three stores: recent VIN entries, optional
 * overridden-vehicle rows attached to an entry, and recent symptom rows keyed by the entry's id.
 * Deletes remove symptom and overridden rows before the VIN entries they belong to. An update that
 * swaps overridden data saves the entry first and deletes the old overridden row afterwards.
 * Inserts create the overridden row before the entry so the entry can carry the returned VO, then
 * add symptoms under the id of the stored entry. Every SQLException is converted by
 * DatabaseExceptionChecker.check, and several paths log it first.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.vo.RecentVinAggregatVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentSymptomDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentVINDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.RecentVinOverriddenDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVinOverriddenVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Business logic for recently used VINs and their symptoms.
 * 
 */
public class RecentVINHandler implements IRecentVINHandler {

    /**
     * Class-wide log4j logger, used for SQL failures and for a debug line for each inserted
     * vehicle.
     */
    private static Logger log = Logger.getLogger(RecentVINHandler.class);

    /**
     * delete all recent symptoms, overridden data and recent VINs
     * 
     * @throws VidaException
     */

    public void deleteAll() throws VidaException {
        try {
            // Dependent rows go first: symptoms, then overridden data, then the recent VIN entries
            // themselves.
            DAOFactory.singleton().getRecentSymptomDAO().deleteAll();
            DAOFactory.singleton().getRecentVinOverriddenDAO().deleteAll();
            DAOFactory.singleton().getRecentVINDAO().deleteAll();
        } catch (SQLException sqle) {
            // An SQLException from any of the three deletes is converted by the checker, while a
            // VidaException passes through unchanged.
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }
    
    /**
     * delete RecentVIN
     * 
     * @param rcVinVO
     * @throws VidaException
     */

    public void delete(RecentVINVO rcVinVO) throws VidaException {
        try {
            // rcVinVO must be non-null. Its id selects the symptoms, and an overridden row is
            // deleted only when the VO carries one, always before the entry row itself.
            DAOFactory.singleton().getRecentSymptomDAO().deleteRecentSymptonListByRecentVinId(rcVinVO.getId());
            if (rcVinVO.getRecentVinOverridden() != null) {
                DAOFactory.singleton().getRecentVinOverriddenDAO().deleteById(rcVinVO.getRecentVinOverridden().getId());
            }
            DAOFactory.singleton().getRecentVINDAO().delete(rcVinVO);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }

    /**
     * delete RecentVIN
     * 
     * @param id user id
     * @param vin
     * @throws VidaException
     */

    public void deleteByUserAndVin(String id, String vin) throws VidaException {
        // Wraps the bare user id in an otherwise empty UserVO and delegates to the overload below.
        UserVO userVo = new UserVO();
        userVo.setId(id);
        deleteByUserAndVin(userVo, vin);
    }

    public void deleteByUserAndVin(UserVO vo, String vin) throws VidaException {
        try {
            // The entry is looked up only to find its overridden row. When there is no entry or no
            // overridden data, only the DAO delete by user and VIN runs.
            RecentVINVO recentVinVO = DAOFactory.singleton().getRecentVINDAO().findByUserAndVin(vo.getId(), vin);
            if (recentVinVO != null && recentVinVO.getRecentVinOverridden() != null) {
                DAOFactory.singleton().getRecentVinOverriddenDAO().deleteById(recentVinVO.getRecentVinOverridden().getId());
            }
            // Runs even when the lookup found nothing, leaving the DAO to decide what matches.
            DAOFactory.singleton().getRecentVINDAO().deleteByUserAndVin(vo, vin);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }

    /**
     * update
     * 
     * @param vo
     * @throws VidaException
     */

    public void update(RecentVINVO vo) throws VidaException {
        try {
            DAOFactory.singleton().getRecentVINDAO().update(vo);
        } catch (SQLException e) {
            // The failure is logged with its message before it is converted and thrown.
            log.error("SQLException caught when updating recentVin: " + e.getMessage());
            throw DatabaseExceptionChecker.check(e);
        }
    }

    // refreshes the stored entry for the vehicle's VIN, replacing any overridden vehicle data
    public void updateRecentVINOrder(UserVO userVO, VehicleSpecVO vehicleSpecVOs) throws VidaException {
        try {
            // A null vehicle does nothing, and so does a VIN with no stored entry for the user or
            // an entry whose id is null or empty.
            if (vehicleSpecVOs != null) {
                RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
                RecentVINVO recentVINVO = DAOFactory.singleton().getRecentVINDAO().findByUserAndVin(userVO.getId(), vehicleSpecVOs.getVin());
                if (recentVINVO != null && recentVINVO.getId() != null && !"".equals(recentVINVO.getId())) {
                    // A null partner group on the vehicle keeps the stored one instead of clearing
                    // it.
                    if (vehicleSpecVOs.getPartnerGroup() != null) {
                        recentVINVO.setPartnerGroup(vehicleSpecVOs.getPartnerGroup());
                    }
                    RecentVinOverriddenDAO recentVinsOverriddenDAO = DAOFactory.singleton().getRecentVinOverriddenDAO();
                    // The old reference is kept aside and then cleared, so a vehicle that is not
                    // overridden ends up with no overridden data.
                    RecentVinOverriddenVO oldOverriddenVO = recentVINVO.getRecentVinOverridden();
                    recentVINVO.setRecentVinOverridden(null);
                    if (vehicleSpecVOs.isVinOverridden()) {
                        RecentVinOverriddenVO overriddenVO = new RecentVinOverriddenVO();
                        // An overridden vehicle must supply model, model year, engine and
                        // transmission VOs. The VO returned by the insert is the one linked to the
                        // entry.
                        overriddenVO.setFkVehicleModel(vehicleSpecVOs.getVehicleModelVO().getId());
                        overriddenVO.setFkModelYear(vehicleSpecVOs.getModelYearVO().getId());
                        overriddenVO.setFkEngine(vehicleSpecVOs.getEngineVO().getId());
                        overriddenVO.setFkTransmission(vehicleSpecVOs.getTransmissionVO().getId());
                        overriddenVO = recentVinsOverriddenDAO.insert(overriddenVO);
                        recentVINVO.setRecentVinOverridden(overriddenVO);
                    }
                    // The entry is saved before the old overridden row is deleted, so by the time
                    // that row goes the entry already holds the new overridden VO or none.
                    recentVINDAO.updateChanged(recentVINVO);
                    if (oldOverriddenVO != null) {
                        recentVinsOverriddenDAO.deleteById(oldOverriddenVO.getId());
                    }
                }
            }
        } catch (SQLException sqle) {
            log.error("SQLException caught when updating recentVin: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * replaces all recent VINs of the user with the given vehicles
     * 
     * @param userVO
     * @param vehicleSpecVOs
     * @throws VidaException
     */

    public void updateRecentVIN(UserVO userVO, VehicleSpecVO[] vehicleSpecVOs) throws VidaException {
        try {
            // Set once any old entry is overridden, so the bulk overridden delete below runs only
            // when at least one old entry had such data.
            boolean hasOverriddenVin = false;

            RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
            RecentSymptomDAO recentSymptomDAO = DAOFactory.singleton().getRecentSymptomDAO();

            // Example: two old entries, one of them overridden, lead to two symptom deletes, one
            // deleteByRecentVinList call over both entries, and then deleteAllByUser.
            List oldRecentVinList = recentVINDAO.findAllByUser(userVO.getId());
            Iterator oldRecentVinIt = oldRecentVinList.iterator();
            while (oldRecentVinIt.hasNext()) {
                RecentVINVO vo = (RecentVINVO) oldRecentVinIt.next();
                if (vo.isVinOverridden() && !hasOverriddenVin) {
                    hasOverriddenVin = true;
                }
                // Symptoms of every old entry are deleted, whether or not the entry is overridden.
                recentSymptomDAO.deleteRecentSymptonListByRecentVinId(vo.getId());
            }
            if (hasOverriddenVin) {
                RecentVinOverriddenDAO recentVinsOverriddenDAO = DAOFactory.singleton().getRecentVinOverriddenDAO();
                recentVinsOverriddenDAO.deleteByRecentVinList(oldRecentVinList);
            }
            // All of the user's old entries are gone before any new one is inserted, so a null or
            // empty array leaves the user with no recent VINs.
            recentVINDAO.deleteAllByUser(userVO);

            if (vehicleSpecVOs != null && vehicleSpecVOs.length > 0) {
                RecentVINVO recentVINVO = null;
                List<RecentVinOverriddenVO> recentVinsOverriddenList = new ArrayList<RecentVinOverriddenVO>();
                int numberOfVehicles = vehicleSpecVOs.length;
                // Each vehicle becomes a new entry in array order, stamped with the current time.
                // Three vehicles give three entry inserts, plus one overridden row for each
                // overridden vehicle.
                for (int i = 0; i < numberOfVehicles; i++) {
                    recentVINVO = new RecentVINVO();
                    recentVINVO.setChanged(new Date());
                    recentVINVO.setChassisNumber(vehicleSpecVOs[i].getChassiNr());
                    recentVINVO.setUser(userVO);
                    recentVINVO.setVIN(vehicleSpecVOs[i].getVin());
                    recentVINVO.setRegistrationNumber(vehicleSpecVOs[i].getRegistrationNumber());
                    recentVINVO.setPartnerGroup(vehicleSpecVOs[i].getPartnerGroup());

                    // The overridden row is inserted before the entry so the entry can refer to
                    // the returned VO. The vehicle's model, model year, engine and transmission
                    // VOs must be non-null here.
                    if (vehicleSpecVOs[i].isVinOverridden()) {
                        RecentVinOverriddenVO overriddenVO = new RecentVinOverriddenVO();
                        overriddenVO.setFkVehicleModel(vehicleSpecVOs[i].getVehicleModelVO().getId());
                        overriddenVO.setFkModelYear(vehicleSpecVOs[i].getModelYearVO().getId());
                        overriddenVO.setFkEngine(vehicleSpecVOs[i].getEngineVO().getId());
                        overriddenVO.setFkTransmission(vehicleSpecVOs[i].getTransmissionVO().getId());
                        overriddenVO = DAOFactory.singleton().getRecentVinOverriddenDAO().insert(overriddenVO);
                        recentVinsOverriddenList.add(overriddenVO);
                        recentVINVO.setRecentVinOverridden(overriddenVO);
                    }
                    // The VO returned by the DAO replaces the local one, and its id keys the
                    // symptoms inserted below.
                    recentVINVO = recentVINDAO.insert(recentVINVO);

                    Collection symptonColl = vehicleSpecVOs[i].getSymptomColl();
                    RecentVinAggregatVO recentVinAggregatVOtemp = new RecentVinAggregatVO();

                    // A null symptom collection is never set on the aggregate, and
                    // insertRecentSymptom skips a null or empty collection.
                    if (symptonColl != null) {
                        recentVinAggregatVOtemp.setRecentSymptonColl(symptonColl);
                    }
                    recentVinAggregatVOtemp.setRecentVINVO(recentVINVO);
                    log.debug("Vehicle is in the aggregat: " + recentVINVO.getVIN());

                    String recentVinIdTemp = recentVinAggregatVOtemp.getRecentVINVO().getId();
                    Collection recentSymptonCollTemp = recentVinAggregatVOtemp.getRecentSymptonColl();
                    insertRecentSymptom(recentVinIdTemp, recentSymptonCollTemp);
                }
            }
        } catch (SQLException sqle) {
            log.error("Update Recent VIN and Recent Symptom in DB problem: ");
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Adds one entry the same way as a single pass of the updateRecentVIN loop, but removes no
     * existing entries first; a null vehicle does nothing.
     */
    public void insert(UserVO userVO, VehicleSpecVO vehicleSpecVO) throws VidaException {
        try {
            if (vehicleSpecVO != null) {
                RecentVINDAO recentVINDAO = DAOFactory.singleton().getRecentVINDAO();
                List<RecentVinOverriddenVO> recentVinsOverriddenList = new ArrayList<RecentVinOverriddenVO>();

                RecentVINVO recentVINVO = new RecentVINVO();
                recentVINVO.setChanged(new Date());
                recentVINVO.setChassisNumber(vehicleSpecVO.getChassiNr());
                recentVINVO.setUser(userVO);
                recentVINVO.setVIN(vehicleSpecVO.getVin());
                recentVINVO.setRegistrationNumber(vehicleSpecVO.getRegistrationNumber());
                recentVINVO.setPartnerGroup(vehicleSpecVO.getPartnerGroup());

                if (vehicleSpecVO.isVinOverridden()) {
                    RecentVinOverriddenVO overriddenVO = new RecentVinOverriddenVO();
                    overriddenVO.setFkVehicleModel(vehicleSpecVO.getVehicleModelVO().getId());
                    overriddenVO.setFkModelYear(vehicleSpecVO.getModelYearVO().getId());
                    overriddenVO.setFkEngine(vehicleSpecVO.getEngineVO().getId());
                    overriddenVO.setFkTransmission(vehicleSpecVO.getTransmissionVO().getId());
                    overriddenVO = DAOFactory.singleton().getRecentVinOverriddenDAO().insert(overriddenVO);
                    recentVinsOverriddenList.add(overriddenVO);
                    recentVINVO.setRecentVinOverridden(overriddenVO);
                }
                // The symptoms are stored under the id of the entry the DAO returns.
                recentVINVO = recentVINDAO.insert(recentVINVO);

                Collection symptonColl = vehicleSpecVO.getSymptomColl();
                RecentVinAggregatVO recentVinAggregatVOtemp = new RecentVinAggregatVO();

                if (symptonColl != null) {
                    recentVinAggregatVOtemp.setRecentSymptonColl(symptonColl);
                }
                recentVinAggregatVOtemp.setRecentVINVO(recentVINVO);
                log.debug("Vehicle is in the aggregat: " + recentVINVO.getVIN());

                String recentVinIdTemp = recentVinAggregatVOtemp.getRecentVINVO().getId();
                Collection recentSymptonCollTemp = recentVinAggregatVOtemp.getRecentSymptonColl();
                insertRecentSymptom(recentVinIdTemp, recentSymptonCollTemp);
            }
        } catch (SQLException sqle) {
            log.error("Update Recent VIN and Recent Symptom in DB problem: ");
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    // insert recentSymptom
    private void insertRecentSymptom(String recentVinIdTemp, Collection recentSymptonCollTemp) throws SQLException {
        // Fetches its own symptom DAO and inserts only when the collection is non-null and has at
        // least one element.
        RecentSymptomDAO recentSymptomDAO = DAOFactory.singleton().getRecentSymptomDAO();
        if (recentSymptonCollTemp != null && recentSymptonCollTemp.size() > 0) {
            recentSymptomDAO.insertRecentSymptonColl(recentVinIdTemp, recentSymptonCollTemp);
        }
    }

    /**
     * update recent Symptom on this VIN
     * 
     * @param recentVinId
     * @param recentSymptonColl
     * @throws VidaException
     */

    public void updateRecentSymptomOnVin(String recentVinId, Collection recentSymptonColl) throws VidaException {
        try {
            RecentSymptomDAO recentSymptomDAO = DAOFactory.singleton().getRecentSymptomDAO();
            // Replaces the entry's symptoms: existing ones are deleted first, so a null or empty
            // collection leaves the entry with none.
            recentSymptomDAO.deleteRecentSymptonListByRecentVinId(recentVinId);
            insertRecentSymptom(recentSymptomDAO, recentVinId, recentSymptonColl);
        } catch (SQLException sqle) {
            log.error("Update Recent Symptom in DB problem: ");
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Adds symptoms without deleting the existing ones, passing a single fetched DAO to the
     * helper.
     */
    public void insertRecentSymptomDed(String recentVinId, Collection recentSymptonCollTemp) throws VidaException {
        try {
            RecentSymptomDAO recentSymptomDAO = DAOFactory.singleton().getRecentSymptomDAO();
            insertRecentSymptom(recentSymptomDAO, recentVinId, recentSymptonCollTemp);
        } catch (SQLException sqle) {
            log.error("Update Recent Symptom in DB problem: ");
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    // insert recentSymptom
    private void insertRecentSymptom(RecentSymptomDAO recentSymptomDAO, String recentVinIdTemp, Collection recentSymptonCollTemp) throws SQLException {
        // Makes the same check as the other overload but uses the caller's DAO, so a delete and
        // the following insert use the same DAO object.
        if (recentSymptonCollTemp != null && recentSymptonCollTemp.size() > 0) {
            recentSymptomDAO.insertRecentSymptonColl(recentVinIdTemp, recentSymptonCollTemp);
        }
    }

}
