package com.melbevan.vcc.vida.bl.logger;

import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.exception.DasigException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LoginLogEventVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.TabLogEventVO;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Class Name: ClientLogHelper
 * Description: Provides all the helper methods for Vida client logging.
 *
 */
public class ClientLogHelper {

    private static Logger log = Logger.getLogger(ClientLogHelper.class);
    private static final String IS_LOGIN_LOG_ENABLED = "isLoginLogEnabled";
    private static final String IS_TAB_LOG_ENABLED = "isTabLogEnabled";

    /**
     * Method Name: executeClientLogger
     * Description: This method will call the executeClientLogger method and pass null as parameter
     * to execute ClientLogger.exe with no parameters
     * @throws IOException
     * @throws InterruptedException
     */
    public static int executeClientLogger()
            throws IOException, InterruptedException {
        // A null user id makes the logger run with no argument.
        return executeClientLogger(null);
    }

    /**
     * Method Name: executeClientLogger
     * Description: This method creates a new process to run the ClientLogger (ClientLogger.exe)
     * and waits for it to finish.
     * @param userId The user id that the ClientLogger requires as a parameter.
     *        If userId is null then it passes an empty string as the parameter.
     * @return the exit value of the ClientLogger process
     * @throws IOException if the ClientLogger execution fails.
     * @throws InterruptedException
     */
    public static int executeClientLogger(String userId)
            throws IOException, InterruptedException {
        
        Runtime runtime = Runtime.getRuntime();
        
        String executable = VidaConfig.getVidaHome() + "\\ClientLogger.exe";
        // An empty user id is treated like null, so the process gets exactly one or two arguments.
        String[] command = (userId != null && userId.length() > 0)
                ? new String[] {executable, userId}
                : new String[] {executable};
        
        log.debug("Executing " + executable + " " + (userId != null ? userId : ""));
        Process process = runtime.exec(command);
        // Blocks the calling thread until ClientLogger.exe exits; the exit value is returned
        // unchanged, and 0 is what sendClientLog treats as success.
        return process.waitFor();
    }

    /**
     * Method Name: sendClientLog
     * Description: This method will call the client logger, read the log entries form the database,
     * send a clientlog file to the DASIG webservice and update the database with the send status.
     * When not running as CAS server, the DASIG url is routed through the proxy defined in
     * com.melbevan.vcc.vida.bl.util.ProxyUtils with the user id added. If a userId is passed then
     * this method will try to send the client log.
     * @param userId User id that corresponds to the user in the database.
     * @throws UserNotFoundException if userId is null or empty.
     * @throws DasigException if there is a failure on the client logger or on the send operation.
     */
    public static void sendClientLog(String userId) 
            throws UserNotFoundException, DasigException {
                
        // Null and empty ids skip all work and end in UserNotFoundException.
        if (userId != null && !"".equals(userId)) {
        
            try {

                int exitVal = executeClientLogger(userId);
                if (exitVal == 0) {
                    log.info("ClientLogger executed successfully, trying to read entries from database");

                    List list = DAOFactory.singleton().getClientLogDAO().
                            findClientLogsNotSentToVoccs();
                    Iterator iter = list.iterator();
                    // Only the first unsent entry is sent per call; any further unsent entries
                    // wait for a later call.
                    if (iter.hasNext()) {

                        ClientLogVO clientLog = (ClientLogVO)iter.next();
                        log.debug("VidaClient entry read successfully with id " +
                            clientLog.getId());

                        log.info("Sending VidaClient to DASIG");
                        ServerConfigVO serverConfig = CacheHandler.getServerConfigVO();
                        String dasigUrl = serverConfig.getIntegrationUrl() +
                            serverConfig.getDasigServiceName() + SendLogs.getServiceName();                
    
                        //If Vida is running in AIOC mode then a proxy will be used, so the username needs to be added
                        if (!VidaConfig.isCASServer()) {
                            log.debug("Using proxy for Dasig");
                            // The DASIG url is encoded before it is handed to the proxy helper,
                            // since it travels as part of another url.
                            dasigUrl = URLEncoder.encode(dasigUrl, "UTF-8");
                            dasigUrl = ProxyUtils.addUrlAndUserIdToUrl(dasigUrl, userId);
                        }

                        // A failed send is swallowed here, so the entry stays unsent and the
                        // consistency update below still runs.
                        try {
                            SendLogs.send(new String(clientLog.getEntry()).getBytes(), "ClientData", dasigUrl);
                            log.info("VidaClient sent to DASIG successfully");

                            // The entry is marked as sent only after SendLogs.send returns without
                            // an exception.
                            DAOFactory.singleton().getClientLogDAO().
                                    setClientLogSentToVoccs(clientLog.getId());
                            log.debug("Set ClientLog.sentToVoccs to true with id " +
                                clientLog.getId());

                        } catch (Exception e) {
                            log.error("Unable to send VidaClient log to VOCCS");
                            // This is not intended to fail the operation!!!
                        }
                    }
                } else {
                    throw new IOException("ClientLogger exited with code " + exitVal);
                }
                // This runs once the logger has exited with 0, also when nothing was sent, so the
                // last client log time is refreshed on every such call with a valid user id.
                ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();
                if (serverConsistencyVO.isForceSynch()) {
                    serverConsistencyVO.setForceSynch(false);
                    log.info("Setting forceSynch to false");
                }
                serverConsistencyVO.setLastClientLog(Calendar.getInstance().getTime());
                serverConsistencyVO = CacheHandler.updateClientLog(serverConsistencyVO);
                
            } catch (Exception e) {              
                log.error("Unable to send VidaClient log to VOCCS");
                // Any failure outside the inner send, including the consistency update, is wrapped
                // as a DasigException.
                throw new DasigException(e);
            }
        } else {
            
            throw new UserNotFoundException("UserId not found in AccessServer database: " + userId);
        }
    }//end of method sendClientLog

    /**
     * Method Name: logLoginEvent
     * Description: This method will log the login event when isLoginLogEnabled system property is true. An insert into the DB is done.
     * It ignores all error checking and will finish execution in any case.
     * @param userId String containing the user who logged into the application.
     */
    public static void logLoginEvent(String userId) {
        try {            
            // Login logging defaults to on; only an explicit "false" system property disables it.
            if (Boolean.valueOf(System.getProperty(IS_LOGIN_LOG_ENABLED, "true"))) {
                LoginLogEventVO loginLogEventVO = new LoginLogEventVO(userId, System.currentTimeMillis());
                BlProviderFactory.getBlProvider().getClientLogHandler().insert(loginLogEventVO);
            } else {
                log.info("No logging for loginEvent enabled.");
            }
        } catch (Exception e) {
            // Errors are logged without the exception and never reach the caller, so a login is
            // never blocked by logging.
            log.error("Error when logging login event!!");
        }
    }
    
    /**
     * Method Name: logTabEvent
     * Description: This method will log the tab activity of the user when isTabLogEnabled system property is true. An insert into the DB is done.
     * It ignores all error checking and will finish execution in any case.
     * @param userId String containing the user who logged into the application.
     * @param tabName String containing the tab name.
     */
    public static void logTabEvent(String userId, String tabName) {
        try {            
            // Unlike login logging, tab logging defaults to off and must be enabled explicitly.
            if (Boolean.valueOf(System.getProperty(IS_TAB_LOG_ENABLED, "false"))) {
                TabLogEventVO tabLogEventVO = new TabLogEventVO(userId, System.currentTimeMillis(), tabName);
                BlProviderFactory.getBlProvider().getClientLogHandler().insert(tabLogEventVO);
            } else {
                log.info("No logging for tabLogEvent enabled.");
            }
        } catch (Exception e) {
            log.error("Error when logging tab event!!");
        }
    }

    /**
     * Method: getLogEvents
     * Description: This method will return a list with all log event entries that are between the from date and to date.
     * @param eventType String containing the eventType: loginEvent or tabLogEvent
     * @param fromDate long, start date range
     * @param todate long, end data range
     * @return List<LogEventVO>, or null for an unknown event type or a database error
     *  
     */
    public static List<LogEventVO> getLogEvents(String eventType, long fromDate, long todate) {
        try {  
            List<ClientLogVO> logEntries = new ArrayList<ClientLogVO>();
            // A null eventType throws NullPointerException at the comparison below, because only
            // SQLException is caught.
            logEntries = DAOFactory.singleton().getClientLogDAO().findLogsEntrieByEventType(eventType, fromDate, todate);
            // Matching is case-insensitive; any other type returns null after the query has
            // already run.
            if (eventType.equalsIgnoreCase("loginEvent")) {
                return parseLoginEntries(logEntries); 
            }  else if (eventType.equalsIgnoreCase("tabLogEvent")) {
                return parseTabEntries(logEntries);
            }        
        } catch (SQLException e) {
            log.error("There was some error when getting the log entries from DB.");
            return null;
        }
        return null;
    }
    
    /**
     * Method Name: parseTabEntries
     * Description: This method will parse the entries and create LogEventVO objects with the information retrieved.
     * @param List<ClientLogVO> logEntries
     * @return List<LogEventVO>
     *  
     */
    private static List<LogEventVO> parseTabEntries(List<ClientLogVO> logEntries) {
        String userId = null;
        String tabClicked = null;
        String entry = null;
        Date date = null;
        List<LogEventVO> entries = new ArrayList<LogEventVO>();
        for (ClientLogVO clientLogVO : logEntries) {
        	 entry = clientLogVO.getEntry();
        	 // Fields are cut out by tag text, not parsed as XML. A missing tag makes indexOf
        	 // return -1, and substring then throws, aborting the whole list.
        	 userId = entry.substring((entry.indexOf("<userid>")+"<userid>".length()), entry.indexOf("</user"));
        	 tabClicked = entry.substring((entry.indexOf("Clicked>")+"Clicked>".length()), entry.indexOf("</tabCli"));
             try {
        	 // A new formatter per entry, since SimpleDateFormat is not thread-safe; the pattern
        	 // uses the default time zone.
        	 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	 date = dateFormat.parse(entry.substring((entry.indexOf("<date>")+"<date>".length()), entry.indexOf("</date")));
        	 TabLogEventVO tabLogEvent = new TabLogEventVO(userId, date.getTime(), tabClicked);
             entries.add(tabLogEvent);
	         } catch (ParseException e) {
			 // Entries with an unparsable date are logged and left out; the rest of the list is
			 // still returned.
			 log.error("Failed to parse date "+entry.substring((entry.indexOf("<date>")+"<date>".length()), entry.indexOf("</date")));
		 }			        	 
        }
		return entries;
	}

	/**
     * Method Name: parseLoginEntries
     * Description: This method will parse the entries and create LoginLogEventVO objects with the information retrieved.
     * @param List<ClientLogVO> logEntries
     * @return List<LogEventVO>
     *  
     */
    private static List<LogEventVO> parseLoginEntries(List<ClientLogVO> logEntries) {
    	String userId = null;
    	String entry = null;
    	List<LogEventVO> entries = new ArrayList<LogEventVO>();
    	Date date = null;
        for (ClientLogVO clientLogVO : logEntries) {
       	  entry = clientLogVO.getEntry();
           // Same tag slicing as for tab entries; a missing tag throws and is not caught here.
           userId = entry.substring((entry.indexOf("<userid>")+"<userid>".length()),entry.indexOf("</user"));
          
          try {
    	  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	  date = dateFormat.parse(entry.substring((entry.indexOf("<date>")+"<date>".length()), entry.indexOf("</date")));
    	  LoginLogEventVO loginLogEventVO = new LoginLogEventVO(userId, date.getTime()); 
          entries.add(loginLogEventVO);
          } catch (ParseException e) {
    	  log.error("Failed to parse date "+entry.substring((entry.indexOf("<date>")+"<date>".length()),entry.indexOf("</date")));
    	  }	 
         }
    	 return entries;
	}
}
