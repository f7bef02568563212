/*
 * Keeps a per-user database copy of what the configured DMS interface can do, and turns it into a
 * DMSCacheForm for the web layer. synchDMS is the entry point. When the session has a non-blank
 * DMS URL, it reads the stored row for the user's entity id. It calls getDmsCacheVO to query the
 * live interface only when no row exists or the stored synch date is older than the given number
 * of days, and writes the result back through the business-layer cache handler. When no URL is
 * set, the user's stored row is deleted and a bare form is returned.
 */
package com.melbevan.vcc.vida.access.web.sync;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vadis2004.common.vo.DMSCacheVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.access.bl.IDMSCacheHandler;
import com.melbevan.vcc.vida.access.bl.access.DmsCacheReader;
import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;
import com.melbevan.vcc.vida.dms.client.impl.DMSSettings;
import com.melbevan.vcc.vida.dms.client.impl.IInterfaceCapabilities;
import com.melbevan.vcc.vida.dms.client.impl.exception.DMSException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class DMSSync {
    
    /**
     * Static initializers run in textual order, so when this runs dmsSyncClass is still null and
     * loadClass is called, storing the class in dmsSyncClass; the logger is therefore named after
     * DMSSync itself.
     */
    private static Logger log = Logger.getLogger(
            (DMSSync.dmsSyncClass != null ? DMSSync.dmsSyncClass : (dmsSyncClass = loadClass("com.melbevan.vcc.vida.access.web.sync.DMSSync"))));
    
    /**
     * Declared without an initializer, so the value assigned while the logger above was being
     * created is not overwritten afterwards.
     */
    static Class dmsSyncClass;
    
    /**
     * Resolves a class by name, turning the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError so it can be called from a field initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Get a complete entity representing the DMS capabilities associated with a
     * userSessionVO
     * 
     * @param userSessionVO
     * @param url
     * @return DMSCacheVO DMS Capabilities Vo
     */
    public static DMSCacheVO getDmsCacheVO(UserSessionVO userSessionVO,
                                           String url)
        throws VidaException {
        // Connection settings come from the session's DMS user id, password and property settings
        // plus the caller's URL. The capabilities call below contacts the DMS with them, and any
        // DMSException is logged and rethrown wrapped in a VidaException, so callers never receive
        // a partly filled VO.
        DMSImplFactory dms = DMSImplFactory.getInstance();
        // Starts from an empty Hashtable; only the user id, system name, interface version and the
        // capability flags are set below.
        DMSCacheVO dmsCacheVO = new DMSCacheVO(new Hashtable ());
        DMSSettings settings = new DMSSettings();
        settings.setUserId(userSessionVO.getDMSUserId());
        settings.setUserPassword(userSessionVO.getDMSPassword());
        settings.setDmsUrl(url);
        settings.setDmsProperties(userSessionVO.getDmsUserSettings());
        try {
            IInterfaceCapabilities interfaceCapabilities =
                    dms.getInterfaceCapabilities(settings);
            String systemName = interfaceCapabilities.getSystemName();
            String interfaceVersion = interfaceCapabilities.getInterfaceVersion();
            boolean canSendCscCodes = interfaceCapabilities.isCanSendCSCCodes();
            boolean canFindVehicleDetailsByVin = interfaceCapabilities.isCanFindVehicleDetailsByVin();
            boolean canFindVehicleDetailsByLicenseNumber = interfaceCapabilities.isCanFindVehicleDetailsByLicenseNumber();
            boolean canFindVehicleDetailsByWorkOrderId = interfaceCapabilities.isCanFindVehicleDetailsByWorkOrderId();
            boolean canFindVehicleDetailsByPartOrderId = interfaceCapabilities.isCanFindVehicleDetailsByPartOrderId();
            boolean canGetPartsDetails = interfaceCapabilities.isCanGetPartDetails();
            boolean canUseWorkOrderJobs = interfaceCapabilities.isCanUseWorkOrderJobs();
            boolean canUsePartsPrefix = interfaceCapabilities.isCanUsePartsPrefix();
            boolean canCreatePartsOrder = interfaceCapabilities.isCanCreatePartsOrder();
            boolean canCreateWorkOrder = interfaceCapabilities.isCanCreateWorkOrder();
            boolean canFindCustomerDetailsByCustomerId =
                    interfaceCapabilities.isCanFindCustomerDetailsByCustomerId();
            boolean canFindCustomerDetailsByCustomerName =
                    interfaceCapabilities.isCanFindCustomerDetailsByCustomerName();
            boolean canFindCustomerDetailsByVin =
                    interfaceCapabilities.isCanFindCustomerDetailsByVin();
            boolean canUpdatePartsOrder = interfaceCapabilities.isCanUpdatePartsOrder();
            boolean canUpdateWorkOrder = interfaceCapabilities.isCanUpdateWorkOrder();
            
            // The cache row is keyed by the session's entity id, so userSessionVO must also be an
            // EntityVO or this cast throws ClassCastException.
            dmsCacheVO.setUserId(((EntityVO) userSessionVO).getId());
            dmsCacheVO.setSystemName(systemName);
            dmsCacheVO.setInterfaceVersion(interfaceVersion);
            dmsCacheVO.setCanSendCscCodes(canSendCscCodes);
            dmsCacheVO.setCanFindVehicleDetailsByVin(canFindVehicleDetailsByVin);
            dmsCacheVO.setCanFindVehicleDetailsByLicenseNumber(canFindVehicleDetailsByLicenseNumber);
            dmsCacheVO.setCanFindVehicleDetailsByWorkOrderId(canFindVehicleDetailsByWorkOrderId);
            dmsCacheVO.setCanFindVehicleDetailsByPartOrderId(canFindVehicleDetailsByPartOrderId);
            dmsCacheVO.setCanGetPartDetails(canGetPartsDetails);
            dmsCacheVO.setCanUseWorkOrderJobs(canUseWorkOrderJobs);
            dmsCacheVO.setCanUsePartsPrefix(canUsePartsPrefix);
            dmsCacheVO.setCanCreatePartsOrder(canCreatePartsOrder);
            dmsCacheVO.setCanCreateWorkOrder(canCreateWorkOrder);
            dmsCacheVO.setCanFindCustomerDetailsByCustomerId(canFindCustomerDetailsByCustomerId);
            dmsCacheVO.setCanFindCustomerDetailsByCustomerName(canFindCustomerDetailsByCustomerName);
            dmsCacheVO.setCanFindCustomerDetailsByVin(canFindCustomerDetailsByVin);
            dmsCacheVO.setCanUpdatePartsOrder(canUpdatePartsOrder);
            dmsCacheVO.setCanUpdateWorkOrder(canUpdateWorkOrder);
            return dmsCacheVO;
        } catch (DMSException dex) {
            log.error("Error occured when syncing to dms:",dex);
            throw new VidaException(dex);
        }

        
    }
    
    /**
     * Returns true only for a non-null string that still has characters after trim; for example
     * null, "" and "   " all give false, while " x " gives true.
     */
    private static boolean isValueSomething(String value) {
        
        boolean answer = false;
        
        if (value != null) {
            if (value.trim().length() > 0) {
                answer = true;
            }
        }
        return answer;
    }

    /**
     * Synch up the DMS system cache, but only if the system has been configured
     * and the lastSynchDate as found in the DMSCacheVO is out of synch to the
     * specified number of days. Even if no synch is deemed necessary, a
     * DMSCacheForm will be built with the status of the current DMS
     * capabilities.
     * 
     * @param userSessionVO
     * @param dmsSyncInterval
     * @return DMSCacheForm
     */
    public synchronized static DMSCacheForm synchDMS(UserSessionVO userSessionVO,
                                                     int dmsSyncInterval)
        throws SQLException, VidaException {

        // The method is synchronized on the DMSSync class, so the read, delete and insert steps of
        // two concurrent sessions never interleave. dmsCacheVO stays null on the unconfigured
        // path, which never reads it.
        DMSCacheVO dmsCacheVO = null;
        DMSCacheForm dmsForm = new DMSCacheForm();
        String dmsUrl = userSessionVO.getDmsAndProxyUrl();
                
        // A null or blank DMS URL counts as not configured and takes the else branch, which
        // deletes any stored row instead of contacting the DMS.
        if (isValueSomething(dmsUrl)) {
            dmsCacheVO = DmsCacheReader.getDmsCacheVOByUserId(((EntityVO) userSessionVO).getId());
            BlProvider blProvider = BlProviderFactory.getBlProvider();
            // First use for this user: the live capabilities are fetched and inserted. If the DMS
            // call fails, the VidaException propagates and nothing is stored.
            if (dmsCacheVO == null) {
                log.info("No DMS cache settings found in database, trying to get DMS settings from DMS");
                dmsCacheVO = getDmsCacheVO(userSessionVO, dmsUrl);
                IDMSCacheHandler dmsCacheHandler = blProvider.getDmsCacheHandler();
                dmsCacheHandler.insert(dmsCacheVO);
                log.info("DMS cache settings saved in database");
            } else {
                log.info("DMS cache settings found in database");
                log.info(new StringBuffer("Last DMS synch: ").append(dmsCacheVO.getSynchDate()).toString());
                // only synch to DMS if last synch is older than dmsSyncInterval days ago
                Timestamp synchdate = (Timestamp) dmsCacheVO.getSynchDate();
                Calendar checkDate = Calendar.getInstance();
                // Moves the current date back by dmsSyncInterval days, keeping the time of day.
                // Calendar is lenient by default, so a negative day rolls into earlier months; for
                // example, the 3rd with an interval of 7 gives day -4, which becomes the 27th of a
                // preceding 31-day month.
                checkDate.set(Calendar.DAY_OF_MONTH, checkDate.get(Calendar.DAY_OF_MONTH) - dmsSyncInterval);
                // Only a synch date strictly earlier than the cutoff triggers a refresh; with an
                // interval of 0 the cutoff is the current time, so any earlier stored date
                // refreshes on every call.
                if (synchdate.before(checkDate.getTime())) {
                    // A DMS failure here throws before the delete below, leaving the stored row in
                    // place.
                    dmsCacheVO = getDmsCacheVO(userSessionVO, dmsUrl);
                    IDMSCacheHandler dmsCacheHandler = blProvider.getDmsCacheHandler();
                    // replace the stored settings by deleting and re-inserting them
                    dmsCacheHandler.delete(((EntityVO) userSessionVO).getId());
                    log.debug("Old DMS cache settings deleted");
                    dmsCacheHandler.insert(dmsCacheVO);
                    log.info("DMS cache settings updated");
                }
            }
            // populate dmsForm with DMS status
            if (isValueSomething(dmsCacheVO.getSystemName())) {
                dmsForm.setSystemName(dmsCacheVO.getSystemName());
            } else {
                dmsForm.setSystemName("");
            }
            
            dmsForm.setInterfaceVersion(dmsCacheVO.getInterfaceVersion());
            dmsForm.setCanSendCSCCodes(dmsCacheVO.getCanSendCscCodes());
            dmsForm.setCanFindVehicleDetailsByVin(dmsCacheVO.getCanFindVehicleDetailsByVin());
            dmsForm.setCanFindVehicleDetailsByLicenseNumber(dmsCacheVO.getCanFindVehicleDetailsByLicenseNumber());
            dmsForm.setCanFindVehicleDetailsByWorkOrderId(dmsCacheVO.getCanFindVehicleDetailsByWorkOrderId());
            dmsForm.setCanFindVehicleDetailsByPartOrderId(dmsCacheVO.getCanFindVehicleDetailsByPartOrderId());
            dmsForm.setCanGetPartDetails(dmsCacheVO.getCanGetPartDetails());
            dmsForm.setCanUseWorkOrderJobs(dmsCacheVO.getCanUseWorkOrderJobs());
            dmsForm.setCanUsePartsPrefix(dmsCacheVO.getCanUsePartsPrefix());
            dmsForm.setCanCreatePartsOrder(dmsCacheVO.getCanCreatePartsOrder());
            dmsForm.setCanCreateWorkOrder(dmsCacheVO.getCanCreateWorkOrder());
            dmsForm.setCanFindCustomerDetailsByCustomerId(dmsCacheVO.getCanFindCustomerDetailsByCustomerId());
            dmsForm.setCanFindCustomerDetailsByCustomerName(dmsCacheVO.getCanFindCustomerDetailsByCustomerName());
            dmsForm.setCanFindCustomerDetailsByVin(dmsCacheVO.getCanFindCustomerDetailsByVin());
            dmsForm.setCanUpdatePartsOrder(dmsCacheVO.getCanUpdatePartsOrder());
            dmsForm.setCanUpdateWorkOrder(dmsCacheVO.getCanUpdateWorkOrder());
            // Set on every configured path, including when the values were just fetched from the
            // DMS and inserted.
            dmsForm.setFromDb(true);
            // write synch results to log
            if (log.isDebugEnabled()) {
                log.debug(new StringBuffer("DMS system name: ").append(dmsCacheVO.getSystemName()).toString());
                log.debug(new StringBuffer("DMS Interface Version: ").append(dmsCacheVO.getInterfaceVersion()).toString());
                log.debug(new StringBuffer("DMS implements CanSendCscCodes: ").append(dmsCacheVO.getCanSendCscCodes()).toString());
                log.debug(new StringBuffer("DMS implements findVehicleDetailsByVin: ").append(dmsCacheVO.getCanFindVehicleDetailsByVin()).toString());
                log.debug(new StringBuffer("DMS implements findVehicleDetailsByLicenseNumber: ").append(dmsCacheVO.getCanFindVehicleDetailsByLicenseNumber()).toString());
                log.debug(new StringBuffer("DMS implements findVehicleDetailsByWorkOrderId: ").append(dmsCacheVO.getCanFindVehicleDetailsByWorkOrderId()).toString());
                log.debug(new StringBuffer("DMS implements findVehicleDetailsByPartOrderId: ").append(dmsCacheVO.getCanFindVehicleDetailsByPartOrderId()).toString());
                log.debug(new StringBuffer("DMS implements getPartDetails: ").append(dmsCacheVO.getCanGetPartDetails()).toString());
                log.debug(new StringBuffer("DMS implements useWorkOrderJobs: ").append(dmsCacheVO.getCanUseWorkOrderJobs()).toString());
                log.debug(new StringBuffer("DMS implements usePartsPrefix: ").append(dmsCacheVO.getCanUsePartsPrefix()).toString());
                log.debug(new StringBuffer("DMS implements createPartsOrder: ").append(dmsCacheVO.getCanCreatePartsOrder()).toString());
                log.debug(new StringBuffer("DMS implements createWorkOrder: ").append(dmsCacheVO.getCanCreateWorkOrder()).toString());
                log.debug(new StringBuffer("DMS implements findCustomerDetailsByCustomerId: ").append(dmsCacheVO.getCanFindCustomerDetailsByCustomerId()).toString());
                log.debug(new StringBuffer("DMS implements findCustomerDetailsByCustomerName: ").append(dmsCacheVO.getCanFindCustomerDetailsByCustomerName()).toString());
                log.debug(new StringBuffer("DMS implements findCustomerDetailsByVin: ").append(dmsCacheVO.getCanFindCustomerDetailsByVin()).toString());
                log.debug(new StringBuffer("DMS implements updatePartsOrder: ").append(dmsCacheVO.getCanUpdatePartsOrder()).toString());
                log.debug(new StringBuffer("DMS implements updateWorkOrder: ").append(dmsCacheVO.getCanUpdateWorkOrder()).toString());
            }
        } else {
            log.info("DMS system not configured for this installation");
            // delete previous dms cache data for this user
            BlProvider blProvider = BlProviderFactory.getBlProvider();
            IDMSCacheHandler dmsCacheHandler = blProvider.getDmsCacheHandler();
            // Removing the row means that a later call with a URL configured starts again on the
            // first-use insert path.
            dmsCacheHandler.delete(((EntityVO) userSessionVO).getId());
            log.info("DMS cache settings deleted");
        }
        
        // On the unconfigured path the form is returned as freshly constructed, with none of the
        // DMS fields or the fromDb flag set.
        return dmsForm;
    }
}
