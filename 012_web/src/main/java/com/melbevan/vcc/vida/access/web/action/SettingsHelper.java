package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;
import com.melbevan.vcc.vida.access.bl.IDMSCacheHandler;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.IServerConfigHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.RecentVINWriter;
import com.melbevan.vcc.vida.bl.exception.ServiceException;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class SettingsHelper {

    /** log */
    private static Logger log = Logger.getLogger(SettingsHelper.class);

    /**
     * Method deregisterAIO
     * 
     * @param a_Request
     * @throws VidaException
     * @throws ComponentNotAccessibleException
     * @throws ComponentNotFoundException 
     */
    public void deregisterAIO(HttpServletRequest a_Request)
        throws VidaException, ComponentNotAccessibleException, ComponentNotFoundException
    {
        log.info("Deregistering Vida AIO");

        // Remove records from C-server
        if (VidaConfig.isAIOCServer())
        {
            // The steps run in order and stop at the first ServiceException, so a failure part way
            // leaves the earlier deletions done and the later ones not done.
            try
            {
                // Remove ASInstance on CA
                ASInstanceSync.deregisterAsInstance(SessionHandler.getUserVO(a_Request).getUserId());
                log.info("Deleted ASInstance on CA");

                // Get local handlers BL provider
                BlProvider blProvider = BlProviderFactory.getBlProvider();

                // Remove all recent VIN records
                IRecentVINHandler recentVINHandler = blProvider.getRecentVinHandler();
                recentVINHandler.deleteAll();
                log.info("Deleted all recent VINs");

                // Delete all users in U-server
                IUserHandler userHandler = blProvider.getUserHandler();
                // Users are deleted after their recent VINs, so no recent VIN is left pointing at
                // a user that is gone.
                userHandler.deleteAll();
                log.info("Deleted all users in local database");
                
                // Delete the DMS cache in U-server
                IDMSCacheHandler dmsCacheHandler = blProvider.getDmsCacheHandler();
                dmsCacheHandler.deleteAll();
                log.info("Deleted DMS cache in local database");
                
                // Delete all customer orgs
                ICustomerOrgHandler customerOrgHandler = blProvider.getCustomerOrgHandler();
                customerOrgHandler.deleteAll();
                log.info("Deleted all customer orgs");

            }
            catch (ServiceException e)
            {
                log.error("ServiceException: " + e.getMessage());
                // A ServiceException is logged and rethrown as ComponentNotAccessibleException; a
                // VidaException is not caught here and passes to the caller unchanged.
                throw new ComponentNotAccessibleException(e);
            }
        }

    }

    /**
     * get the serverconfig handler from the factory
     * 
     * @return instance of the serverconfig handler
     * @throws ComponentNotAccessibleException
     * @throws ComponentNotFoundException 
     */
    private IServerConfigHandler getServerConfigHandler()
        throws ComponentNotAccessibleException, ComponentNotFoundException
    {
        IServerConfigHandler serverConfigHandler = null;
        try
        {
            serverConfigHandler =
                BlProviderFactory.getBlProvider().getServerConfigHandler();
        }
        catch (VidaException e)
        {
            log.warn(e.getMessage());
            // A failure to get the BL provider reaches the caller as ComponentNotFoundException,
            // so the caller gets a handler or an exception, never null.
            throw new ComponentNotFoundException(e);
        }

        return serverConfigHandler;
    }

    /**
     * get the ServerConfigVO, but first check if it was retrieved before
     * 
     * @return instance of ServerConfigVO
     */
    public ServerConfigVO getServerConfigVO()
    {
        // The cached value is returned directly; this method does not read the database.
        return CacheHandler.getServerConfigVO();
    }

    /**
     * Copies the form values into the server config. A null config gets a new object, but that
     * object is not returned, so a caller passing null gets nothing back.
     */
    public static void remap(ServerConfigVO a_ServerConfig, SettingsForm a_Form) throws VidaException
    {

        if (a_ServerConfig == null)
        {
            a_ServerConfig = new ServerConfigVO();
        }

        try
        {
            a_ServerConfig.setDmsTimeout(Integer.parseInt(a_Form.getDmsTimeout()));
        }
        catch (NumberFormatException ex)
        {
            // A bad DMS timeout is rethrown with the raw form text as its message, for example
            // "abc", so the caller sees which input failed.
            throw new NumberFormatException(a_Form.getDmsTimeout());
        }

        try
        {
            a_ServerConfig.setSessionTimeOut(Integer.parseInt(a_Form.getSessionTimeout()));
        }
        catch (NumberFormatException ex)
        {
            // A bad session timeout is turned into a VidaException, unlike the DMS timeout, which
            // stays a NumberFormatException. Both timeouts are parsed before any other field is
            // set, so a bad number leaves the remaining fields unchanged.
            throw new VidaException("Illegal timeout value: " + a_Form.getSessionTimeout());
        }
        a_ServerConfig.setColourCodeFiltrationEnabled(a_Form.isColourCodeFiltrationEnabled());
        a_ServerConfig.setDealerLogotypeFileLocation(a_Form.getDealerLogotypeFileLocation());
        a_ServerConfig.setMaxRecentVIN(a_Form.getMaxRecentVIN());
        a_ServerConfig.setOnlineDMSEnabled(a_Form.isOnlineDMSEnabled());
    }

    /**
     * map the a_ServerConfig on the SettingsForm
     * 
     * @param a_Form
     * @param a_ServerConfig
     * 
     * @throws DatabaseException
     */
    public static void remap(SettingsForm a_Form, ServerConfigVO a_ServerConfig) throws DatabaseException
    {
        // A null form is skipped, but a null config with a non-null form would fail on the first
        // getter.
        if (a_Form == null)
            return;

        a_Form.setColourCodeFiltrationEnabled(a_ServerConfig.getColourCodeFiltrationEnabled());
        a_Form.setMaxRecentVIN(a_ServerConfig.getMaxRecentVIN());
        a_Form.setDealerLogotypeFileLocation(a_ServerConfig.getDealerLogotypeFileLocation());
        a_Form.setOnlineDMSEnabled(a_ServerConfig.getOnlineDMSEnabled());
        a_Form.setDmsTimeout(String.valueOf(a_ServerConfig.getDmsTimeout()));
        // Both timeouts are written back as decimal text, so remap can parse them again. For
        // example, 30 becomes "30".
        a_Form.setSessionTimeout(new Integer(a_ServerConfig.getSessionTimeOut()).toString());
    }

    /**
     * store ServerConfigHandler in cache values in db
     * 
     * @param a_ServerConfigVO
     *            that holds the value to be store
     * @throws VidaException 
     * @throws ComponentNotFoundException 
     * @throws ComponentNotAccessibleException 
     */
    public ServerConfigVO storeServerConfigVO(ServerConfigVO a_ServerConfigVO) throws DatabaseException, ComponentNotAccessibleException, ComponentNotFoundException, VidaException
    {
        IServerConfigHandler serverConfigHandler = null;
        serverConfigHandler = getServerConfigHandler();
        try
        {
        	// The handler's return value replaces the argument, so callers must use the returned
        	// VO rather than the one they passed in.
        	a_ServerConfigVO = serverConfigHandler.update(a_ServerConfigVO);
        }
        catch (VidaException ex)
        {
        	log.error("Exception caught: " + ex.getMessage());
        	// The exception is only logged and rethrown unchanged.
        	throw ex;
        }
		return a_ServerConfigVO; 
    }
    
    /**
     * This should be moved to BL
     * @param a_Request
     * @param maxRecentVins
     */
    public void updateRecentVins(HttpServletRequest a_Request, int maxRecentVins)
    {
        // Remove VINs from session
        VehicleSpecVO[] vehSpecs = SessionHandler.getVehicleSpecArray(a_Request);
        if (vehSpecs != null)
        {
            // The session array is copied into a growable list, because the list from
            // Arrays.asList cannot shrink.
            List specsList = new ArrayList(Arrays.asList(vehSpecs));
            ArrayList removedSpecList = new ArrayList();
            // Entries are removed from the end, so the first maxRecentVins entries are kept. For
            // example, with 7 entries and a limit of 5, entries 6 and 7 are removed. A limit of 0
            // or less empties the list.
            while (specsList.size() > maxRecentVins)
            {
                VehicleSpecVO spec = (VehicleSpecVO) specsList.remove(specsList.size() - 1);
                removedSpecList.add(spec);
            }
            vehSpecs = (VehicleSpecVO[]) specsList.toArray(new VehicleSpecVO[specsList.size()]);
            SessionHandler.setVehicleSpecArray(a_Request, vehSpecs);

            // A database failure is only logged, so the session can end up holding fewer VINs than
            // the database.
            try
            {
                // Remove VIN's from DB

                // Map session data to User VO
                UserSessionVO userSessionVO = SessionHandler.getUserVO(a_Request);
                UserSessionRemap userSessionRemap = new UserSessionRemap();
                UserVO userVO = userSessionRemap.remap(userSessionVO);
                // Get BL handler for writing to DB
                RecentVINWriter recentVinWriter = new RecentVINWriter();
                // Delete record in DB
                recentVinWriter.deleteRecentVIN(userVO, removedSpecList);
            }
            catch (Exception e)
            {
                log.error("updateRecentVins in DB error: " + e.getMessage(), e);
            }
        }
        // The new limit is stored even when the session has no VIN array.
        UserSessionVO userSessionVO = SessionHandler.getUserVO(a_Request);
        userSessionVO.setMaxRecentVINs(maxRecentVins);
    }

}
