package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.util.Collection;

/**
 * The interface behavior for the recent vin handler.
 */
public interface IRecentVINHandler {
    /** The UID of this handler. */
    public static String UID = "IRecentVINHandler";

    /**
     * Deletes the given recent vin from the database.
     *
     * @param vo the recent vin to be deleted from the database
     * @throws VidaException if an unrecoverable error occurs
     */
    public void delete(RecentVINVO vo) throws VidaException;

    /**
     * Deletes all recent vins from the database.
     *
     * @throws VidaException if an unrecoverable error occurs
     */
    public void deleteAll() throws VidaException;

    /**
     * Deletes recent vin from the database using userid and vin.
     *
     * @param user the user item to be deleted from the database
     * @param vin the vin item to be deleted from the database
     * @throws VidaException if an unrecoverable error occurs
     */
    public void deleteByUserAndVin(UserVO user, String vin) throws VidaException;
    /**
     * Same as the UserVO overload but takes the user id directly, for callers that only hold the
     * id string; both identify the row by user and vin together, so a vin shared by several users
     * is removed only for the one given.
     */
    public void deleteByUserAndVin(String userId, String vin) throws VidaException;

    /**
     * Inserts the given recentVIN into the database.
     *
     * @param user the user for which the vin is to be inserted into the database
     * @param vin the vin item to be inserted into the database
     * @throws VidaException if an unrecoverable error occurs
     */
    public void insert(UserVO user, VehicleSpecVO vin) throws VidaException;

    /**
     * Replaces the list of vin items for the user.
     * @param user the user that should have their vin items updated
     * @param vins the replacement list for the user's vin items
     * @throws VidaException if an unrecoverable error occurs
     */
    public void updateRecentVIN(UserVO user, VehicleSpecVO[] vins) throws VidaException;

    /**
     * Updates the last symptom for the given Recent VIN object.
     * @param vinID the id of the recent vin
     * @param symptomCodeIDs the ids of the symptom codes searched with the recent vin
     * @throws VidaException if an unrecoverable error occurs
     */
    public void updateRecentSymptomOnVin(String vinID, Collection symptomCodeIDs)
                                         throws VidaException;

    /**
     * Updates the order of the user's recent vins for the given vin.
     * @param user the user that owns the recent vins
     * @param vin the vin to be reordered
     * @throws VidaException if an unrecoverable error occurs
     */
    public void updateRecentVINOrder(UserVO user, VehicleSpecVO vin) throws VidaException;

    /**
     * Updates the given recent vin in the database.
     *
     * @param vo the recent vin to be updated in the database
     * @throws VidaException if an unrecoverable error occurs
     */
    public void update(RecentVINVO vo) throws VidaException;
}
