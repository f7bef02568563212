package com.melbevan.vcc.vida.web.action;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean holding the login data: the newer form of the access web layer's LoginForm, which the
 * access actions read from the session.
 *
 */
public class LoginForm extends com.melbevan.vcc.vida.access.web.action.LoginForm {
  
    /**
     * Fixed serial version so serialized forms stay compatible while the class changes.
     */
    static final long serialVersionUID = -6960855276975248693L;
    
    /**
     * The logging instance.
     */
    private static Logger log = Logger.getLogger(LoginForm.class);
    
    /**
     * Action Constant - find the user id.
     */
    public static final String FINDUSERID = "findUserid";

    /**
     * The date time of the last synchronization
     */
    private Date lastSynchDate = new Date();

    /**
     * Flag for identifying that the username is locked and cannot be changed.
     */
    private boolean userNameLocked = false;

    /**
     * Flag for identifying any forced synchronizations. 
     */
    private boolean forceSynch = false;

	/**
     * The list of valid subscriptions
     */
    private Collection validSubscriptionList = new ArrayList();
    
    /**
     * The language being used.
     */
    private String language = "";

    /**
     * The name of the publication being used
     */
    private String publicationName = "";
    /**
     * The version of the publication being used
     */
    private String publicationVersion = "";
    
    /**
     * The number of the subscription being used
     */
    private String subscriptionId = "";
    
    /**
     * The user name being used to connect to application...
     */
    private String username = "";
    
    /**
     * The name of the first XML publication title being used
     */
    private String xmlTitle = "";
    
    /**
     * Access to the computer's name
     */
    private String computerName = "";
    
    /**
     * Used to identify the Action Event for the login form.
     */
    private String actionEvent = "";
    
    /** Url to be used for accessing the registration wizard. */
    private String registrationWizardUrl = "";
    private String tieUrl = "";

    /** The host name the user reached the application through. */
    private String hostName = "";

    /** The central server's time at login, in milliseconds. */
    private long serverDate = 0;

    /** Flag for checking the central administration system for changes at login. */
    private boolean synchronizeCheckEnabled = true;

    /**
     * Allows the user to find out what language is being used
     * @return the language
     */
    public String getLanguage() {
        return language;
    }
    
    /**
     * Formats the last synchronization time
     * @return the formatted time and date
     */
    public String getLastSynchTime() {
        // Formatting is delegated to DateHelper; lastSynchDate starts as the time this form was
        // created until something replaces it.
        return DateHelper.formatDateAndTime(getLastSynchDate());
    }
    
    /**
     * Access the lastSynchDate property
     * @return the lastSynchDate property.
     */
    public Date getLastSynchDate() {
        return lastSynchDate;
    }

    /**
     * Sets the lastSynchDate property
     */
    public void setLastSynchDate(Date lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

    /**
     * Sets the userNameLocked property
     */
    public void setUserNameLocked(boolean userNameLocked) {
        super.setUserNameLocked(userNameLocked);
    }

    /**
     * Sets the tieUrl property.
     * @param tieUrl the property.
     */
    public void setTieUrl(String tieUrl) {
        super.setTieUrl(tieUrl);
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    public boolean isSynchronizeCheckEnabled() {
        return synchronizeCheckEnabled;
    }

    public void setSynchronizeCheckEnabled(boolean synchronizeCheckEnabled) {
        this.synchronizeCheckEnabled = synchronizeCheckEnabled;
    }

    /**
     * Allows the user to obtain the name given to the current publication
     * @return the publication name
     */
    public String getPublicationName() {
        return publicationName;
    }
    
    /**
     * Allows the user to determine current subscription information
     * @return the subscription identification, or an empty string if none is set
     */
    public String getSubscriptionId() {
		// A null set through setSubscriptionId is reported as an empty string, so callers never
		// see null here even though the field itself can hold it.
		if(subscriptionId == null) {
			return "";
		} else {
        	return subscriptionId; 
		}
    }

    /**
     * Allows the user to determine the name that was used to log in
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * The list of valid subscriptions that can be used by the user
     * @return the collection of valid subscriptions
     */
    public Collection getValidSubscriptionList() {
        return validSubscriptionList;
    }

    /**
     * Allows the user to see what the first XML publication title is
     * @return the title of the first publication
     */
    public String getXmlTitle() {
        return xmlTitle;
    }
    
    /**
     * Allows the user to set the language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Allows the user to set the name of the current publication
     * @param publicationName the name given to the publication
     */
    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }
    
    /**
     * Allows the user to set the current subscription
     * @param subscriptionId the current subscription information
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Allows the user to set the current user name
     * @param username the text form of the username
     */
    public void setUsername(String username) {
        this.username = username;
    }
    
    /**
     * Set the username and lock it so it cannot be changed.
     * @param newUsername
     */
    public void setUsernameAndLock(String newUsername) {
    	// The name is stored before locking, so the locked value is always the one passed in here.
    	this.username = newUsername;
    	setUserNameLocked(true);
    }

    /**
     * Allows the system to set the valid subscription list
     * @param subscriptionList - the set of valid subscriptions
     */
    public void setValidSubscriptionList(Collection subscriptionList) {
        // The given collection is stored as is, so a null argument replaces the empty default list
        // and later changes made by the caller show through this form.
        this.validSubscriptionList = subscriptionList;
    }
    
    /**
     * Allows the user to set the XML Title of the current publication being used
     * @param title the XML title of the publication
     */
    public void setXmlTitle(String title) {
        this.xmlTitle = title;
    }
    
    /**
     * Allows the user to see what is in this form bean
     * @return a list of the form bean data
     */
    public String toString() {
        // Only username and language are included, keeping the output short for log lines.
        StringBuffer answer = new StringBuffer("username: ");
        answer.append(getUsername());
        answer.append("\n");
        answer.append("language: ");
        answer.append(getLanguage());
        return answer.toString();
    }
    
    /**
     * Overrides the default implementation of the validate method and checks
     * to make sure that the user name has been entered.
     * @param mapping the mapping being used in this form
     * @param httpServletRequest the servlet request that is calling this form
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest httpServletRequest) {
        ActionErrors errors = new ActionErrors();
        // The username is required unless the event is "registrationWizard", which lets the wizard
        // be reached before any user name exists; whitespace-only names count as empty.
        if( ( (username == null)
                || (username.trim().length() < 1) ) && (!"registrationWizard".equals(getActionEvent()))){
            // The error is keyed by the "username" property so Struts can show it beside that
            // field; an empty ActionErrors lets the request continue.
            errors.add("username", new ActionError("error.username.requried"));
            log.error("Error during Validate: username is null or length == 0");
            log.error(mapping.getForward());
        }
        return errors;
    }
    
    /**
     * Gets the computer's name, looking it up from the cached instance when not set
     * @return the name of the computer hosting the system
     */
    public String getComputerName() {
        // The name is looked up lazily: a null, empty or blank value is replaced from the cached
        // instance, and the result is kept in the field so later calls skip the lookup.
        if ((computerName == null)
                || (computerName.trim().length() == 0) ) {
            ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
            // With no cached instance the stored value, possibly null or blank, is returned
            // unchanged, and the lookup is retried on the next call.
            if (asInstanceVO != null) {
                computerName = asInstanceVO.getComputerInfo().getComputerName();
            }
        }
        return computerName;
    }
    
    /**
     * Get the name of the Publication version being used
     * @return the name of the publication version
     */
    public boolean dummyPlaceholderNeverUsed() {
        return false;
    }
}
