/*
 * Holds the state of the Settings pages between the JSP and the action: which tab is shown, which
 * submit button was pressed, the admin and internal flags, and the stored settings values. The tab
 * fields systems, diagnostic and vin each hold one of three marker strings, and the action sets
 * them after handling the request. setAdmin mirrors the boolean admin flag as a "true" or "false"
 * string so pages can compare strings. The choice lists for COM ports, recent VIN counts and J2534
 * drivers are static, so every form instance shares them; the first two are filled on their first
 * read. reset clears the two checkbox fields before Struts copies in the request values.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * ActionForm bean for Settings pages.
 */
public class SettingsForm extends ActionForm {	
	/**
	 * Tab state markers; the systems, diagnostic and vin fields each hold one of these three
	 * strings.
	 */
	public static final String DISABLED = "disabled";
	public static final String ENABLED = "enabled";
	public static final String CHOOSEN = "choosen";
	/**
	 * Protected so the action in this package can compare ADMIN, ignoring case, against the user's
	 * admin rule code; "admin" or "Admin" also counts.
	 */
	protected static final String ADMIN = "ADMIN";
	protected static final String USER = "USER";
	/**
	 * String forms of booleans, returned by getIsAdminStr, getJ2534Enabled, getTrueString and
	 * getFalseString.
	 */
	private static final String TRUE = "true";
	private static final String FALSE = "false";
    
    /* Selectable numbers of recent VINs. */
	private static final String[] NUMBER_OF_RECENT_VINS_ARRAY = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    /**
     * Static, so it is shared by every form instance; getNumberOfRecentVinsList fills it from the
     * array on first use, and setNumberOfRecentVinsList replaces it for all instances.
     */
    private static List numberOfRecentVinsList = new ArrayList();

    /**
     * Names the requested tab and also serves as the forward name when the action displays a tab,
     * so it must match a forward in the mapping; it starts empty rather than null so equals calls
     * on it work.
     */
    private String actionEvent = "";
    /**
     * An empty value means nothing was submitted; "unregistrer" deregisters, "ok" leaves the
     * dialog, and any other non-empty value stores the settings.
     */
    private String submitAction = "";
    private String systems = ENABLED;
    private String diagnostic  = ENABLED;
    private String vin = ENABLED;
    /**
     * Set to true only after the startup branch has loaded the settings without error.
     */
    private boolean isLoaded = false;
    private boolean isAdmin = false;
    /**
     * Kept in step with isAdmin by setAdmin; calling setIsAdminStr on its own can make the two
     * disagree.
     */
    private String isAdminStr = FALSE;
    
    private boolean isVCCInternal = false;

    private String sessionTimeout = "";
	
	/* BEC Settings. */
	private boolean colourCodeFiltrationEnabled = true;
	private boolean onlineDMSEnabled = false;
	private String dealerLogotypeFileLocation = "...";
	
	private String subscriptionExpireTime = "";
	
	private String dmsTimeout = "";

	/**
	 * The default of 10 equals the largest entry in the recent VIN choices.
	 */
	private int maxRecentVIN = 10;
	
	private DMSCacheForm dmsCacheForm = null;
	
	/* Diagnostic Settings. */
	private String vctComPort = "";
	private static final String[] COM_PORT_ARRAY = { "COM1", "COM2", "COM3", "COM4" };
	/**
	 * Static and shared like the recent VIN list; getComPortList fills it on first use.
	 */
	private static List comPortList = new ArrayList();
	private String diagnosticConnection;
	
	/* J2534 drivers */
	private static List j2534DriversList = new ArrayList();
	private String j2534DeviceName = "";
	private String j2534ConfigurationPath = "";
	private String j2534ConfigAppLaunchControlUrl = "";
	
	/* VCT update path */
	private String vctUpdatePath = "";
    
	/* Button flags to control output of message */
	private boolean unregistrerExecuted = false;

	/* HTML class values for errors */
    public static final String NORMALERROR = "normalError";

	/* Error message */
	private String errorMessage = "";
    
	/**
	 * Called every time our Settings action is intercepted.  Clears the
	 * checkbox values.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		
        // Struts calls reset before populating the form, and an unchecked checkbox sends no value;
        // without these lines a box that was once checked would stay true.
        this.setColourCodeFiltrationEnabled(false);
        this.setOnlineDMSEnabled(false);

    }//end reset
	
    public String getActionEvent() {
        return actionEvent;
    }

    public List getComPortList() {
        // The list is filled only while it is empty. The first call adds COM1 to COM4 and returns
        // 4 entries, and later calls return the same list. A list set through setComPortList is
        // returned as given unless it is empty, in which case the four ports are added to it.
        if (comPortList.size() == 0) {
	        for (int i=0; i<COM_PORT_ARRAY.length; i++) {
			    comPortList.add(COM_PORT_ARRAY[i]);
            }
        }
        return comPortList;
    }
    
    public String getDealerLogotypeFileLocation() {
        return dealerLogotypeFileLocation;
    }

    public String getDiagnostic() {
        return diagnostic;
    }   
    
    public String getDiagnosticConnection() {
        return diagnosticConnection;
    }
    
    public DMSCacheForm getDmsCacheForm() {
       return dmsCacheForm;
    }
    
    public String getDmsTimeout() {
        return dmsTimeout;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
	    
    public String getFalseString() {
    	return FALSE;
    }    
    
    public String getIsAdminStr() {
        return isAdminStr;
    }
    
    public boolean getIsVCCInternal() {
        return isVCCInternal;
    }
    
    public String getJ2534ConfigAppLaunchControlUrl() {
		return j2534ConfigAppLaunchControlUrl;
	}
    
    public String getJ2534ConfigurationPath() {
		return j2534ConfigurationPath;
	}
	
    public String getJ2534DeviceName() {
		return j2534DeviceName;
	}
    
	public List getJ2534DriversList() {
		return j2534DriversList;
	}
	
    public String getJ2534Enabled() {
        // An empty driver list gives "false"; a list with one driver gives "true".
        if (j2534DriversList.size() > 0) {
            return TRUE;
        } else {
            return FALSE;
        }
    }

   
    public int getMaxRecentVIN() {
        return maxRecentVIN;
    }
     
    public List getNumberOfRecentVinsList() {
        // This works like the COM port list: the first call adds "1" to "10" as strings, so the
        // list has 10 entries, and later calls return it unchanged.
        if (numberOfRecentVinsList.size() == 0) {
	        for (int i=0; i<NUMBER_OF_RECENT_VINS_ARRAY.length; i++) {
			    numberOfRecentVinsList.add(NUMBER_OF_RECENT_VINS_ARRAY[i]);
            }
        }
        return numberOfRecentVinsList;
    }
    
    public String getSessionTimeout() {
    	return sessionTimeout;
    }

    
    public String getSubmitAction() {
        return submitAction;
    }
   
    public String getSubscriptionExpireTime() {
        return subscriptionExpireTime;
    }

    public String getSystems() {
        return systems;
    }
    
    public String getTrueString() {
    	return TRUE;
    }

    public String getVctComPort() {
        return vctComPort;
    }

    public String getVctUpdatePath() {
        return vctUpdatePath;
    }
    
    public String getVin() {
        return vin;
    }
 

	/**
     * @return Returns the isAdmin.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isColourCodeFiltrationEnabled() {
        return colourCodeFiltrationEnabled;
    }
    
    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isOnlineDMSEnabled() {
        return onlineDMSEnabled;
    }
    
    public boolean isUnregistrerExecuted() {
    	return unregistrerExecuted;
    }

    
    public void setActionEvent(String actionEvent) {
        this.actionEvent = actionEvent;
    }
    
    /**
     * @param isAdmin The isAdmin to set.
     */
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;

        // Updates the string mirror together with the boolean so JSP string tests and boolean
        // tests agree.
        if ( isAdmin == true ) {
            setIsAdminStr(TRUE);
        } else {
            setIsAdminStr(FALSE);
        }
    }
    
    public void setColourCodeFiltrationEnabled(boolean colourCodeFiltrationEnabled) {
        this.colourCodeFiltrationEnabled = colourCodeFiltrationEnabled;
    }

    /**
     * Replaces the static list, so the change reaches every form instance, not just this one.
     */
    public void setComPortList(List portList) {
    	comPortList = portList;
    }
    
    public void setDealerLogotypeFileLocation(String dealerLogotypeFileLocation) {
        this.dealerLogotypeFileLocation = dealerLogotypeFileLocation;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }
  
    public void setDiagnosticConnection(String diagnosticConnection) {
        this.diagnosticConnection = diagnosticConnection;
    }
    
    public void setDmsCacheForm(DMSCacheForm dmsCacheForm) {
       this.dmsCacheForm = dmsCacheForm;
    }
    
    public void setDmsTimeout(String dmsTimeout) {
        this.dmsTimeout = dmsTimeout;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public void setIsAdminStr(String isAdminStr) {
        this.isAdminStr = isAdminStr;
    }
    
    public void setIsVCCInternal(boolean isVCCInternal1) {
        this.isVCCInternal = isVCCInternal1;
    }
    
    public void setJ2534ConfigAppLaunchControlUrl(String j2534ConfigAppLaunchControlUrl) {
		this.j2534ConfigAppLaunchControlUrl = j2534ConfigAppLaunchControlUrl;
	}
    
    public void setJ2534ConfigurationPath(String j2534ConfigurationPath) {
		this.j2534ConfigurationPath = j2534ConfigurationPath;
	}

    public void setJ2534DeviceName(String j2534DeviceName) {
		this.j2534DeviceName = j2534DeviceName;
	}

    /**
     * Replaces the static driver list for all instances and changes what getJ2534Enabled reports.
     */
    public void setJ2534DriversList(List driversList) {
    	j2534DriversList = driversList;
	}
	
    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    
    public void setMaxRecentVIN(int maxRecentVIN) {
        this.maxRecentVIN = maxRecentVIN;
    }
    	
    /**
     * Replaces the shared list; if the new list is empty, the next getter call fills it with the
     * ten defaults.
     */
    public void setNumberOfRecentVinsList(List numberOfRecentVinsList1) {
    	numberOfRecentVinsList = numberOfRecentVinsList1;
    }

    public void setOnlineDMSEnabled(boolean onlineDMSEnabled) {
        this.onlineDMSEnabled = onlineDMSEnabled;
    }

    public void setSessionTimeout(String sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setSubmitAction(String submitAction) {
        this.submitAction = submitAction;
    }

    public void setSubscriptionExpireTime(String subscriptionExpireTime) {
        this.subscriptionExpireTime = subscriptionExpireTime;
    }
    
    public void setSystems(String systems) {
        this.systems = systems;
    }
    
    public void setUnregistrerExecuted(boolean unregistrerExecuted) {
    	this.unregistrerExecuted = unregistrerExecuted;
    }

    public void setVctComPort(String vctComPort) {
    	this.vctComPort = vctComPort;
    }

    public void setVctUpdatePath(String vctUpdatePath) {
        this.vctUpdatePath = vctUpdatePath;
    }
    
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Provides the state of all of the values in string format
     */
    public String toString() {
        // Builds a multi-line dump for debug logging; it covers only some fields and leaves out
        // the COM port, diagnostic connection, J2534 paths and admin flags.
        StringBuffer answer = new StringBuffer();
    
        answer.append("SettingsForm: ");
        answer.append("\n\tactionEvent: "); 
        answer.append(this.actionEvent);
        answer.append("\n\tsessionTimeout: "); 
        answer.append(this.sessionTimeout);
       
        answer.append("\n\tlastSynchTime: "); 

        answer.append("\n\tColourCodeFiltrationEnabled: "); 
        answer.append(this.colourCodeFiltrationEnabled);
        answer.append("\n\tOnlineDMSEnabled: "); 
        answer.append(this.onlineDMSEnabled);
        answer.append("\n\tDmsTimeout: "); 
        answer.append(this.dmsTimeout);
        
        answer.append("\n\tdealerLogotypeFileLocation: ");
        answer.append(this.dealerLogotypeFileLocation);

        answer.append("\n\tmaxRecentVIN: ");
        answer.append(this.maxRecentVIN);

        answer.append("\n\tExpire time: "); 
        answer.append(this.subscriptionExpireTime);

        answer.append("\n\t: systems: ");
        answer.append(this.systems);
        answer.append("\n\t: VIN:");
        answer.append(this.vin);
        answer.append("\n\t: DIAGNOSTIC: ");
        answer.append(this.diagnostic);
        answer.append("\n\tsubmitAction: ");
        answer.append(this.submitAction);

        answer.append("\n\tj2534DeviceName: ");
        answer.append(this.j2534DeviceName);
        
        return answer.toString();
    }//end toString
    
}//end SettingsForm
