/*
 * Keeps local user data in line with the Central Administration Server. updateUserVo imports a
 * user through DataImporter, and when the import fails, removeUser deletes the local copy together
 * with its recent VINs. clearDatabase removes either a customer org or a user, and can also remove
 * the cached AS instance. Instances only carry three change flags and a server date through
 * getters and setters, and checkForChangesInCASystem returns one with every flag false. The static
 * methods reach their handlers through BlProviderFactory and share no state besides the logger.
 */
package com.melbevan.vcc.vida.bl.sync;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.access.RecentVinReader;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.CaDataMissmatchException;
import com.melbevan.vcc.vida.bl.exception.CaException;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.importer.DataImporter;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * UserSync
 * Synchronization with Central Administration Server
 */
public class UserSync {

    private static Logger log = Logger.getLogger(UserSync.class);
    /**
     * The change flags start false and are changed only by the setters, so an instance from
     * checkForChangesInCASystem reports no change.
     */
    private boolean isUserChanged = false;
    private boolean isAsInstanceChanged = false;
    private boolean isLicenseKeyChanged = false;
    /**
     * The server date stays 0 until setServerDate is called, and in this class only the getter
     * reads it.
     */
    private long serverDate;

    /** Import the user from the Central Administration Server.
     * If the import fails, the local user is removed.
     * 
     * @param userId id of the user to import
     * @return imported user VO, or null if userId is null or empty
     */
    public static UserVO updateUserVo(String userId) throws UserNotFoundException, 
                                                        CustomerOrgAlreadyExistException,
                                                        UserAlreadyExistException {
        
        // A null or empty id skips the import entirely: nothing local is touched and the method
        // returns null.
        if ((userId != null) && !"".equals(userId)) {
            UserVO userVO = null;
            
            try {
                userVO = DataImporter.importUser(userId);
                
                // A null import counts as failure, so the local user is removed first and then
                // UserNotFoundException is thrown.
                if (userVO == null) {
                    log.error("Imported user Vo is null");
                    removeUser(userId);
                    throw new UserNotFoundException("Imported user (from DataImporter) is null");
                }
                log.debug("Imported user " + userVO.getUserId() + " from Central Administration Server successfully");
                return userVO;
            } catch (CustomerOrgAlreadyExistException coaee) {
                throw coaee;
            } catch (UserAlreadyExistException uaee) {
                throw uaee;
            } catch (UserNotFoundException unfe) {
                throw unfe;
            } catch (Exception e) {
                log.error("Exception caught when updating user: " + e.getMessage(), e);
                removeUser(userId);
                throw new UserNotFoundException(e);
            }

        }
        return null;
    }

    /**
     * Deletes the local user and its recent VINs if the user exists locally, and does nothing for
     * an unknown id. Every exception is logged and swallowed, so the exception from updateUserVo
     * is the one the caller sees. A failure partway through leaves any VINs already deleted gone.
     */
    private static void removeUser(String userId) {
        try {
            UserVO userVO = UserReader.getUserVO(userId);
            if (userVO != null) {
                log.info("Removing User: " + userId);
                BlProvider blProvider = BlProviderFactory.getBlProvider();
                IRecentVINHandler recentVINHandler = blProvider.getRecentVinHandler();

                // Recent VINs are looked up by the user's internal id from getId, not by the user
                // id string. They are deleted one by one before the user record itself.
                List recentVins = RecentVinReader.getRecentVinsByUser(userVO.getId());
                Iterator i = recentVins.iterator();
                while (i.hasNext()) {
                    RecentVINVO rVo = (RecentVINVO)i.next();
                    recentVINHandler.delete(rVo);
                }
                log.info("Deleted all recent VINs for user");

                IUserHandler userHandler = blProvider.getUserHandler();
                userHandler.delete(userVO);

                log.info("Deleted user");
            }
        } catch (Exception e) {
            log.error("Exception caught when removing user: ", e);
        }
    }

    /**
     * Clear the db from e.g. customerOrg and user
     * @param customerOrgVO customer org to delete (takes precedence over userVO)
     * @param userVO user to delete if customerOrgVO is null
     * @param deleteAsInstance whether the cached AS instance is deleted as well
     */
    public static void clearDatabase(CustomerOrgVO customerOrgVO, UserVO userVO, boolean deleteAsInstance) {
        IUserHandler userHandler = null;
        ICustomerOrgHandler customerOrgHandler = null;

        try {
            BlProvider blProvider = BlProviderFactory.getBlProvider();
            // At most one entity is deleted. A non-null customer org wins and userVO is then
            // ignored. With both null nothing is deleted, but the AS instance step below still
            // runs.
            if (customerOrgVO != null) {
                customerOrgHandler = blProvider.getCustomerOrgHandler();
                customerOrgHandler.delete(customerOrgVO);
                log.info("Deleted customerOrg " + customerOrgVO.getPartnerId());
            } else if (userVO != null) {
                userHandler = blProvider.getUserHandler();
                userHandler.delete(userVO);
                log.info("Deleted user " + userVO.getUserId());
            } else {
                log.error("Unable to clear database since both customerOrgVO and userVO are null");
            }

            // Deleting the cached AS instance depends only on the flag, not on which branch above
            // ran.
            if (deleteAsInstance) {
                ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
                CacheHandler.deleteAsInstance(asInstanceVO);
                log.info("Deleted asInstance " + asInstanceVO.getId());
            }
        } catch (SQLException sqle) {
            log.error("SQLException caught: ", sqle);
        } catch (VidaException e) {
            log.error("VidaException caught: ", e);
        } catch (Exception e) {
            log.error("Exception caught: ", e);
        }
    }
    
    /**
     * check if something changed in the CA system.
     * No check is performed; a new UserSync with no changes is returned.
     * 
     * @return new UserSync instance
     * @throws CaDataMissmatchException
     * @throws CaException 
     * @throws NoContactWithCaException 
     */
    public static UserSync checkForChangesInCASystem(UserVO userVO, String asInstanceId, boolean isSynchronizeCheckEnabled) throws NoContactWithCaException, CaException, CaDataMissmatchException {
        // None of the arguments are read. The returned instance has every flag false and a server
        // date of 0.
        return new UserSync();
    }
    
    
    /** store the difference between server time and local time if it changed
     * 
     * @param serverTime
     * @throws VidaException 
     */
    private static void Euro5SubscriptionValidation(long serverTime) throws VidaException {
        // Example: a server clock 5000 ms ahead of local time gives a diff of 5000, which is
        // stored as an int. It is written through the server consistency handler only when it
        // differs from the stored value, so repeated calls with the same offset cause no update.
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();
        long serverLocalTimeDiff  = serverTime - System.currentTimeMillis();
        log.info("Server Date: " + new Date(serverTime).toString());
        log.info("Local Date: " + new Date(System.currentTimeMillis()).toString());
        
        if (serverConsistencyVO.getServerLocalTimeDiff() != serverLocalTimeDiff) {
            serverConsistencyVO.setServerLocalTimeDiff((int)serverLocalTimeDiff);
            BlProviderFactory.getBlProvider().getServerConsistencyHandler().updateServerClientTimeDiff(serverConsistencyVO);
        }
    }

    public boolean isAsInstanceChanged() {
        return isAsInstanceChanged;
    }

    public void setAsInstanceChanged(boolean isAsInstanceChanged) {
        this.isAsInstanceChanged = isAsInstanceChanged;
    }

    public boolean isLicenseKeyChanged() {
        return isLicenseKeyChanged;
    }

    public void setLicenseKeyChanged(boolean isLicenseKeyChanged) {
        this.isLicenseKeyChanged = isLicenseKeyChanged;
    }

    public boolean isUserChanged() {
        return isUserChanged;
    }

    public void setUserChanged(boolean isUserChanged) {
        this.isUserChanged = isUserChanged;
    }

    public long getServerDate() {
        return serverDate;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }
}
