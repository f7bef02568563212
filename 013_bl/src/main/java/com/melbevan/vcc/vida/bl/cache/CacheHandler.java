/*
 * Holds process-wide static copies of server, installation and base data read from the database,
 * so callers can read them through getters without querying. init loads them in a fixed order:
 * system properties, then the AS instance, server config and server consistency. Next come the
 * installed publication (which needs the consistency record's publication id), its languages
 * (which need that publication), vehicle-model CIDs with the two partner-group maps, installed
 * updates and VIN partner groups. The write methods delegate to handlers obtained from
 * BlProviderFactory and then refresh the matching cached field.
 */
package com.melbevan.vcc.vida.bl.cache;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IASInstanceHandler;
import com.melbevan.vcc.vida.bl.IServerConfigHandler;
import com.melbevan.vcc.vida.bl.IServerConsistencyHandler;
import com.melbevan.vcc.vida.bl.access.ApplicationPropertyReader;
import com.melbevan.vcc.vida.bl.access.VinPartnerGroupReader;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ComputerInfoVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledUpdateVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.dao.BasedataDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;

import java.net.URL;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class CacheHandler {
    private static Logger log=Logger.getLogger(CacheHandler.class);
    private static ServerConfigVO serverConfigVO=null;
    private static ServerConsistencyVO serverConsistencyVO=null;
	private static ASInstanceVO asInstanceVO=null;
    private static InstalledPublicationVO installedPublicationVO=null;
    private static List allInstalledPublications=null;
    private static List languageList=null;
    private static List<Object> allVehicleModelList=null;
    private static List allInstalledUpdates=null;
    private static Map<String, String> partnerGroupMapCidToId = null;  
    private static Map<String, String> partnerGroupMapIdToCId = null; 
    private static Collection<VinPartnerGroupVO> vinPartnerGroups = null;

    
    /**
     * Each step assigns its static fields directly, and the order matters because later steps read
     * what earlier ones cached. An exception from any step stops init, so fields of the later
     * steps keep their previous values, which are null on first start.
     */
    public static void init() throws Exception {
    	
    	// Runs first so that application properties, including any log4j configuration, are set as
    	// system properties before the remaining steps.
    	initSystemProperties();
        initAsInstance();
        initServerConfig();
        initServerConsistency();
        initInstalledPublication();
        initInstalledLanguage();
        initBasedata();
        initInstalledUpdate();
        initVinPartnerGroups();
        log.info("CacheHandler initiated");
    }
    
    
    /**
     * Fills the cache from the given objects without touching the database. installedPublicationVO
     * is not set here, so getInstalledPublicationVO and the title fallback in
     * getPublicationVersion keep whatever value they had before.
     */
    public static void initTest(ASInstanceVO asInstance,ServerConfigVO serverConfig,ServerConsistencyVO serverConsistency,List allInstalledPublication,
    		List language,List<Object> allVehicleModel,List allInstalledUpdate,Map<String, String> partnerGrpMapCidToId,Map<String, String> partnerGrpMapIdToCId, 
    		Collection<VinPartnerGroupVO> partnerGroups) {
    	
    	asInstanceVO = asInstance;
	    serverConfigVO = serverConfig;
	    serverConsistencyVO = serverConsistency;
	    allInstalledPublications = allInstalledPublication;
	    languageList = language;
	    allVehicleModelList = allVehicleModel;
	    allInstalledUpdates = allInstalledUpdate;
	    partnerGroupMapCidToId = partnerGrpMapCidToId;
	    partnerGroupMapIdToCId = partnerGrpMapIdToCId;
	    vinPartnerGroups = partnerGroups;
    }
    
    /**
     * Runs ClientLogger.exe from the VIDA home directory, joined with a Windows backslash, and
     * blocks until it exits, returning its exit code. initAsInstance treats any non-zero code as
     * failure.
     */
    private static int executeClientLogger() throws Exception {
        Runtime runtime=Runtime.getRuntime();
        String executable = VidaConfig.getVidaHome() + "\\ClientLogger.exe  ";
        log.debug("Executing " + executable);
        Process process=runtime.exec(executable);
        return process.waitFor();
    }
    
    /**
     * Computer info is attached only when an AS instance row exists. If the stored info is missing
     * or empty, ClientLogger is run once and the info is fetched again after a zero exit code. On
     * a non-zero exit, the missing or empty info is attached as it was.
     */
    private static void initAsInstance() throws Exception {
        asInstanceVO=DAOFactory.singleton().getASInstanceDAO().fetch();
        if (asInstanceVO!=null) {
            ComputerInfoVO computerInfo = DAOFactory.singleton().getComputerInfoDAO().fetch();
            if (computerInfo==null || computerInfo.isEmpty()) {
                log.info("ComputerInfo is null or empty, executing ClientLogger.exe");
                int retVal=executeClientLogger();
                if (retVal==0) {
                    log.info("ClientLogger executed successfully, trying to read entries from database");
                    computerInfo = DAOFactory.singleton().getComputerInfoDAO().fetch();
                    log.debug("ComputerInfo found, computerName: " + computerInfo.getComputerName());
                } else {
                    log.error("Error executing ClientLogger, see ClientLogger.log for details");
                }
            }
            asInstanceVO.setComputerInfo(computerInfo);
        }
    }

    /**
     * Resets the field to null first so an empty table leaves no stale config; only the first row
     * of findAll is cached.
     */
    private static void initServerConfig() throws SQLException {
       serverConfigVO=null;
       List list = DAOFactory.singleton().getServerConfigDAO().findAll();
       if (list!=null && list.size()>0) {
           serverConfigVO=(ServerConfigVO)list.get(0);
       }
    }
       
    /**
     * Like initServerConfig, this caches the first row only. It then replaces the update and
     * publication references in that row with full records loaded by their ids, so later readers
     * such as getPublicationVersion can use their titles.
     */
    private static void initServerConsistency() throws SQLException {
        serverConsistencyVO=null;
        List list = DAOFactory.singleton().getServerConsistencyDAO().findAll();
        if (list!=null && list.size()>0) {
            serverConsistencyVO=(ServerConsistencyVO)list.get(0);
       }
        InstalledUpdateVO installedUpdateVO = serverConsistencyVO.getInstalledUpdateVO();
        if (installedUpdateVO!=null && installedUpdateVO.getId()!=null)  {
            installedUpdateVO = DAOFactory.singleton().getInstalledUpdateDAO().findByPrimaryKey(installedUpdateVO.getId());
            serverConsistencyVO.setInstalledUpdateVO(installedUpdateVO);
        }
            
        InstalledPublicationVO installedPublicationVO = serverConsistencyVO.getInstalledPublicationVO();
        if (installedPublicationVO!=null && installedPublicationVO.getId()!=null) {
            installedPublicationVO = DAOFactory.singleton().getInstalledPublicationDAO().findByPrimaryKey(installedPublicationVO.getId());
            serverConsistencyVO.setInstalledPublication(installedPublicationVO);
        }
    }
    /**
     * Depends on initServerConsistency having run, because the publication id comes from the
     * cached consistency record. A missing publication row raises VidaException, which aborts init
     * before the remaining steps.
     */
    private static void initInstalledPublication() throws SQLException, VidaException {
       String installedPublicationId = serverConsistencyVO.getInstalledPublicationVO().getId();
       installedPublicationVO=DAOFactory.singleton().getInstalledPublicationDAO().findByPrimaryKey(installedPublicationId);
       if (installedPublicationVO==null) throw new VidaException("Unable to find installed publication: " + installedPublicationId);
       log.info("LastInstalledBaseId: " +installedPublicationVO.getPublicationTitle());
       // The list of all installed publications is cached separately from the current one.
       allInstalledPublications=DAOFactory.singleton().getInstalledPublicationDAO().findAll();
    }
    
    private static void initInstalledLanguage() throws SQLException {
       
       // Languages are loaded only for the current publication; when it is null, the previous list
       // is kept.
       if (installedPublicationVO!=null) {
          languageList=DAOFactory.singleton().getInstalledLanguageDAO().findByInstalledPublicationId(installedPublicationVO.getId());
       }
    }
    
    /**
     * Both maps are rebuilt from scratch on each call and hold the same pairs in opposite
     * directions. For example, a group with cid "X" and id "7" gives X to 7 in one map and 7 to X
     * in the other. If two groups share a cid or an id, the one later in findAll's order
     * overwrites the earlier entry in that map.
     */
    private static void initBasedata() throws SQLException {
        allVehicleModelList=BasedataDAOFactory.singleton().getVehicleModelDAO().getAllVehicleModelCids();
        partnerGroupMapCidToId = new HashMap<String, String>();  
        partnerGroupMapIdToCId = new HashMap<String, String>();  
        List allPartnerGroups = BasedataDAOFactory.singleton().getPartnerGroupBaseDataDAO().findAll();
        Iterator iter = allPartnerGroups.iterator();
        while (iter.hasNext()) {
        	PartnerGroupBaseDataVO vo =(PartnerGroupBaseDataVO)iter.next();
        	partnerGroupMapCidToId.put(vo.getCid(),vo.getId());
        	partnerGroupMapIdToCId.put(vo.getId(),vo.getCid());

        }

     }
    
    private static void initInstalledUpdate() throws SQLException {
        allInstalledUpdates=DAOFactory.singleton().getInstalledUpdateDAO().findAll();
    }

    /**
     * Public so the VIN partner groups can be reloaded on their own. A null result is raised as
     * VidaException. An SQLException is only logged, so the method returns normally and
     * vinPartnerGroups keeps its previous value.
     */
    public static void initVinPartnerGroups() throws VidaException{
		try {
			vinPartnerGroups = VinPartnerGroupReader.getAllVinPartnerGroupVO();
			if (vinPartnerGroups==null) {
				throw new VidaException("Unable to find VinPartnerGroups");
			}
		} catch (SQLException se) {
			log.error ("SQLException caught: ", se);
		} 
	}

    
    /**
     * Each handler getter asks BlProviderFactory for the provider on every call instead of keeping
     * a reference.
     */
    private static IASInstanceHandler getAsInstanceHandler() throws VidaException {
        BlProvider blProvider=BlProviderFactory.getBlProvider();
        return blProvider.getAsInstanceHandler();
    }

    private static IServerConfigHandler getServerConfigHandler() throws VidaException {
        BlProvider blProvider=BlProviderFactory.getBlProvider();
        return blProvider.getServerConfigHandler();
    }
    private static IServerConsistencyHandler getServerConsistencyHandler() throws VidaException {
        BlProvider blProvider=BlProviderFactory.getBlProvider();
        return blProvider.getServerConsistencyHandler();
    }
    /**
     * Returns null before initBasedata or initTest has run, or when the code is not in the map.
     */
    public  static String getPartnerGroupIdByCode(String code){
		
    	String id = null;
    	if(partnerGroupMapCidToId != null){
    	id =  partnerGroupMapCidToId.get(code);
    	}
    	return id;
    	
    }

    public static String getPartnerGroupCodeById(String id){
		
    	String code = null;
    	if(partnerGroupMapIdToCId != null){
    	code =  partnerGroupMapIdToCId.get(id);
    	}
    	return code;
    	
    }
    public static Collection<VinPartnerGroupVO> getVinPartnerGroups() {
		return vinPartnerGroups;
	}


	/**
	 * After the delete, the cache is reloaded from the database rather than cleared, so it holds
	 * whatever the AS instance fetch then returns.
	 */
	public static void deleteAsInstance(ASInstanceVO vo) throws Exception {
        IASInstanceHandler asInstanceHandler=getAsInstanceHandler();
        asInstanceHandler.delete(vo);
        log.info("Deleted ASInstance in database");
        initAsInstance();
        log.info("ASInstance deleted in cache");
    }
    
    
    /**
     * Reloads through initAsInstance, which also re-attaches computer info and may run
     * ClientLogger.
     */
    public static void insertAsInstance(ASInstanceVO vo) throws Exception {
        IASInstanceHandler asInstanceHandler=getAsInstanceHandler();
        asInstanceHandler.insert(vo);
        log.info("Inserted new ASInstance in database");
        initAsInstance();
        log.info("Cache updated with new ASInstance");
    }
    
    /**
     * Unlike insert and delete, this caches the object returned by the handler directly, without
     * re-reading the database through initAsInstance.
     */
    public static ASInstanceVO updateAsInstance(ASInstanceVO vo) throws Exception {
        ASInstanceVO newAsInstanceVO=null;
        IASInstanceHandler asInstanceHandler=getAsInstanceHandler();
        newAsInstanceVO = asInstanceHandler.update(vo);
        log.info("Updated local ASInstance");
        asInstanceVO=newAsInstanceVO;
        log.info("Cache updated with new ASInstance");
        return newAsInstanceVO;
    }

    /**
     * Returns the handler's result but refreshes the cache from the database, so the cached and
     * the returned objects can be different instances.
     */
    public static ServerConfigVO updateServerConfig(ServerConfigVO vo) throws SQLException, VidaException {
        ServerConfigVO newServerConfigVO=null;
        IServerConfigHandler serverConfigHandler=getServerConfigHandler();
        newServerConfigVO = serverConfigHandler.update(vo);
        log.info("Updated local ServerConfig");
        initServerConfig();
        log.info("Cache updated with new ServerConfig");
        return newServerConfigVO;
    }

    /**
     * Reloads the consistency record through initServerConsistency, which also re-resolves its
     * update and publication references.
     */
    public static ServerConsistencyVO updateLastLogin(ServerConsistencyVO vo) throws SQLException, VidaException {
        ServerConsistencyVO newServerConsistencyVO=null;
        IServerConsistencyHandler serverConsistencyHandler=getServerConsistencyHandler();
        newServerConsistencyVO = serverConsistencyHandler.updateLastLogin(vo);
        log.info("Updated local ServerConsistency");
        initServerConsistency();
        log.info("Cache updated with new ServerConsistency");
        return newServerConsistencyVO;
    }
    
    /**
     * Same refresh pattern as updateLastLogin, applied to the client log update.
     */
    public static ServerConsistencyVO updateClientLog(ServerConsistencyVO vo) throws SQLException, VidaException {
        ServerConsistencyVO newServerConsistencyVO=null;
        IServerConsistencyHandler serverConsistencyHandler=getServerConsistencyHandler();
        newServerConsistencyVO = serverConsistencyHandler.updateClientLog(vo);
        log.info("Updated local ServerConsistency");
        initServerConsistency();
        log.info("Cache updated with new ServerConsistency");
        return newServerConsistencyVO;
    }

    public static ASInstanceVO getAsInstanceVO() {
        return asInstanceVO;
    }

    public static ServerConfigVO getServerConfigVO() {
        return serverConfigVO;
    }

    public static ServerConsistencyVO getServerConsistencyVO() {
        return serverConsistencyVO;
    }

    public static InstalledPublicationVO getInstalledPublicationVO() {
        return installedPublicationVO;
    }

    public static List getInstalledPublications() {
        return allInstalledPublications;
    }

    public static List getInstalledLanguages() {
        return languageList;
    }

    public static List<Object> getAllVehicleModelCids() {
        return allVehicleModelList;
    }

    public static List getInstalledUpdates() {
        return allInstalledUpdates;
    }

    public static Map<String, String> getPartnerGroupMapCidToId() {
        return partnerGroupMapCidToId;
    }
    
    /**
     * The installed update's title takes priority when it is non-blank after trimming; otherwise
     * the current publication title is used. For example, an update title of "  " falls back to
     * the publication title, while " U1 " is returned untrimmed. Returns null when neither title
     * is available.
     */
    public static String getPublicationVersion() {
        String retVersion = null;
        if (serverConsistencyVO!=null) {
            InstalledUpdateVO installedUpdateVO = serverConsistencyVO.getInstalledUpdateVO();
            if (installedUpdateVO != null) {
                if ( (installedUpdateVO.getUpdateTitle() !=null) && (installedUpdateVO.getUpdateTitle().trim().length() > 0)) {
                    retVersion = installedUpdateVO.getUpdateTitle();
                }
            }
        }
        if ((retVersion==null) && (installedPublicationVO != null))
            retVersion = installedPublicationVO.getPublicationTitle();
        return retVersion;
    }
        
    /**
     * Copies every application property into the JVM system properties, overwriting any with the
     * same name. On a WAS application server, a non-empty log4j.configuration is looked up as a
     * resource three ways in turn: relative to this class, through the system class loader, then
     * through the thread's context class loader. log4j is then reconfigured from the URL found.
     */
    private static void initSystemProperties() {
        try {
            Properties props = ApplicationPropertyReader.getApplicationProperty();
            Iterator it = props.keySet().iterator();
            while(it.hasNext()) {
                String key = (String) it.next();
                String value = props.getProperty(key);
                System.setProperty(key, value);
            }

            if(VidaConfig.isWASApplicationServer()) {
                String config = System.getProperty("log4j.configuration", "");
                if(!config.equals("")) {
                    URL url = CacheHandler.class.getResource(config);
                    if(url == null) {
                        url = ClassLoader.getSystemResource(config);
                    }
                    if(url == null) {
                        url = Thread.currentThread().getContextClassLoader().getResource(config);
                    }

                    PropertyConfigurator.configure(url);
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed, so init goes on with the remaining steps.
            log.error("Could not init system properties correctly.", ex);
        }
    }
}
