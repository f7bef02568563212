package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ActionConfig;

/**
 * Struts form bean to allow user to login to the Access component.
 */
public class LoginForm extends AccessActionForm {

	private static Logger log = Logger.getLogger(LoginForm.class);

	public static final String FINDUSERID = "findUserid";
	/**
	 * Kept only so a submitted lastSynchTime has somewhere to go; getLastSynchTime never reads it
	 * and always formats lastSynchDate instead.
	 */
	private String lastSynchTime = null;
	/**
	 * Defaults to the moment the form is built, so until a real date is set the synch is zero days
	 * old and neither warning nor lock applies.
	 */
	private Date lastSynchDate = new Date();
	private boolean userNameLocked = false;
	private boolean forceSynch = false;
	private Collection validSubscriptionList = new ArrayList();
	private String language = "";
	private String publicationName = "";
	private String publicationVersion = "";
	private String subscriptionId = "";
	private String username = "";
	private String xmlTitle = "";
	private String computerName = "";
	private String actionEvent = "";
	private String registrationWizardUrl = "";
	private String	tieUrl = "";


	/**
	 * Access the actionEvent property
	 * @return the actionEvent property.
	 */
	public String getActionEvent() {
		return actionEvent;
	}

	/**
	 * Access the computerName property
	 * @return the computerName property.
	 */
	public String getComputerName() {

		// if this is blank, check to see if we can get it from the CacheHandler
		if (computerName == null || computerName.trim().length() == 0) {
			// Only a blank or null name falls back to the cache; once a name is found it is
			// stored, so later calls keep it even if the cached instance changes.
			ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
			if (asInstanceVO != null) {
				computerName = asInstanceVO.getComputerInfo().getComputerName();
			}
		}
		return computerName;
	}

	/**
	 * Returns whether the current user is registerd - if the computername is filled
	 * then the user is registerd.
	 * @return true if the current user is registerd.
	 */
	public boolean getIsRegistered() {
		// Goes through the getter rather than the field so the cache fallback runs before
		// deciding; a null cached instance leaves the user unregistered.
		String computerName = this.getComputerName();
		if (computerName == null || computerName.trim().length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Access the language property
	 * @return the language property.
	 */
	public String getLanguage() {
		 return language;
	 }

	 /**
	 * Access the lastSynchDate property
	 * @return the lastSynchDate property.
	 */
	public Date getLastSynchDate() {
		 return lastSynchDate;
	 }

	/**
	 * Access the lastSynchDate property formatted as date and time
	 * @return the formatted lastSynchDate property.
	 */
	public String getLastSynchTime() {
		return DateHelper.formatDateAndTime(getLastSynchDate());
	 }

	/**
	 * Returns a flag stating that we are now at the number of days
	 * when we have to lock the synch button, or that a synch is forced.
	 * @return boolean flag where if true we are past number of days when we have to lock the synch button.
	 */
	public boolean getLockSynch() {
		boolean answer = false;
		Date today = new Date();
		// Locks after more than 13 whole days in either direction, so 14 days old locks and 13
		// does not. abs also locks a date 14 or more days in the future.
		if (Math.abs(DateHelper.getDaysBetweenDates(today, getLastSynchDate())) > 13) {
			answer = true;
		}
		// Either server flag locks regardless of the date and also latches forceSynch on this
		// form; the flag is never cleared here, so isForceSynch reflects only calls made so far.
		if (CacheHandler.getServerConsistencyVO().isForceSynch()) {
			answer=true;
			forceSynch = true;
		}
		if (CacheHandler.getServerConsistencyVO().isForceNewInstallation()) {
			answer=true;
			forceSynch = true;
		}
		// Recomputes the day difference purely for the log line; it is the same value tested
		// above.
		log.debug(new StringBuffer("getLockSynch ").append(Math.abs(DateHelper.getDaysBetweenDates(today, getLastSynchDate()))).append(" returns ").append(answer).toString());

		return answer;
	}

	/**
	 * Access the publicationName property
	 * @return the publicationName property.
	 */
	public String getPublicationName() {
		 return publicationName;
	 }

	/**
	 * Access the publicationVersion property
	 * @return the publicationVersion property.
	 */
	public String getPublicationVersion() {
		if (publicationVersion == null || publicationVersion.trim().length() == 0) {
			// Empty or null falls back to the cached version and is stored, so a later blank set
			// is refilled on the next read.
			publicationVersion = CacheHandler.getPublicationVersion();
		}
		return publicationVersion;
	 }

	/**
	 * Access the registrationWizardUrl property
	 * @return the registrationWizardUrl property.
	 */
	public String getRegistrationWizardUrl() {
		 return registrationWizardUrl;
	 }

	/**
	 * Access the subscriptionId property
	 * @return the subscriptionId property.
	 */
	public String getSubscriptionId() {
		 // Null is turned into an empty string here, unlike the other getters, so callers can trim
		 // it without a null check.
		 if (this.subscriptionId == null) {
			return "";
		 }
		 return subscriptionId;
	 }

	/**
	 * Access the tieUrl property
	 * @return the tieUrl property.
	 */
	public String getTieUrl() {
		 return tieUrl;
	}

	/**
	 * Access the userNameLocked property
	 * @return the userNameLocked property.
	 */
	public boolean getUserNameLocked() {
		 return userNameLocked;
	 }

	/**
	 * Access the username property
	 * @return the username property.
	 */
	public String getUsername() {
		 return username;
	 }

	/**
	 * Access the validSubscriptionList property
	 * @return the validSubscriptionList property.
	 */
	public Collection getValidSubscriptionList() {
		 return validSubscriptionList;
	 }

	/**
	 * Returns whether the last synch is old enough to warn the user.
	 * @return true if the user should be warned to synch.
	 */
	public boolean getWarnSynch() {
		boolean answer = false;
		Date today = new Date();
		// Warns after more than 6 days either way, so 7 days old warns; this starts a week before
		// the 14-day lock in getLockSynch.
		if (Math.abs(DateHelper.getDaysBetweenDates(today, getLastSynchDate())) > 6) {
			answer = true;
		}
		log.debug(new StringBuffer("getWarnSynch ").append(Math.abs(DateHelper.getDaysBetweenDates(today, getLastSynchDate()))).append(" returns ").append(answer).toString());

		return answer;
	}

	/**
	 * Access the xmlTitle property
	 * @return the xmlTitle property.
	 */
	public String getXmlTitle() {
		return xmlTitle;
	 }

	/**
	 * Returns if at AIOC server.
	 * @return true if at AIOC server.
	 */
	public boolean isAioc() {
		 return VidaConfig.isAIOCServer();
	}

	/**
	 * Returns whether or not the user is forced to perform a new installation.
	 * @return true if the user is forced to perform a new installation.
	 */
	public boolean isForceNewInstallation() {
		return CacheHandler.getServerConsistencyVO().isForceNewInstallation();
    }

	/**
	 * Returns the forceSynch property
	 * @return the forceSynch property.
	 */
	public boolean isForceSynch() {
		 return forceSynch;
	}

	/**
	 * Sets the actionEvent property
	 */
	public void setActionEvent(String actionEvent) {
		 this.actionEvent = actionEvent;
	}

	 /**
	  * Sets the computerName property
	  */
	 public void setComputerName(String computerName) {
		 this.computerName = computerName;
	 }

	/**
	 * Sets the language property
	 */
	public void setLanguage(String language) {
		 this.language = language;
	}

	/**
	 * Sets the lastSynchDate property
	 */
	public void setLastSynchDate(Date lastSynchDate) {
		 this.lastSynchDate = lastSynchDate;
	}

	/**
	 * Sets the lastSynchTime property
	 */
	public void setLastSynchTime(String lastSynchTime) {
		 this.lastSynchTime = lastSynchTime;
	 }

	/**
	 * Sets the publicationName property
	 */
	public void setPublicationName(String publicationName) {
		 this.publicationName = publicationName;
	}

	/**
	 * Sets the registrationWizardUrl property
	 */
	public void setRegistrationWizardUrl(String registrationWizardUrl) {
		 this.registrationWizardUrl = registrationWizardUrl;
	}

	/**
	 * Sets the subscriptionId property
	 */
	public void setSubscriptionId(String subscriptionId) {
		 this.subscriptionId = subscriptionId;
	}

	/**
	 * Sets the tieUrl property.
	 * @param tieUrl the property.
	 */
	 public void setTieUrl(String tieUrl) {
		 this.tieUrl = tieUrl;
	 }

	/**
	 * Sets the userNameLocked property
	 */
	public void setUserNameLocked(boolean userNameLocked) {
		 this.userNameLocked = userNameLocked;
	}

	/**
	 * Sets the username property
	 */
	public void setUsername(String username) {
		 this.username = username;
	}

	/**
	 * Sets the validSubscriptionList property
	 */
	public void setValidSubscriptionList(Collection validSubscriptionList) {
		 this.validSubscriptionList = validSubscriptionList;
	 }
	 
	/**
	 * Set the form values from the Wsl cookie
	 * @param wslCookieWrapper The Wsl cookie
	 */
	public void setValues(WslCookieWrapper wslCookieWrapper) {
		if(wslCookieWrapper != null) {
			// A present cookie with an empty user id leaves the username editable; getUserID must
			// not return null or this throws.
			if(wslCookieWrapper.getUserID().length() > 0) {
				setUsername(wslCookieWrapper.getUserID());
				// Locks the field so the username taken from the cookie is shown but not changed
				// by the user.
				setUserNameLocked(true);
				log.debug(new StringBuffer("UserId from WSL cookie: ").append(wslCookieWrapper.getUserID()).toString());
			}
		}
	}

	/**
	 * Sets the xmlTitle property
	 */
	public void setXmlTitle(String xmlTitle) {
		 this.xmlTitle = xmlTitle;
	}

	 public String toString() {
		StringBuffer answer = new StringBuffer("username: ");
		answer.append(getUsername());
		answer.append("\n");
		answer.append("language: ");
		answer.append(getLanguage());
		return answer.toString();
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest httpServletRequest) {
		ActionErrors errors = new ActionErrors();

		// The registration wizard event posts without a username, so it alone is exempt from the
		// required-username check.
		if ((username == null || username.trim().length() < 1) && !"registrationWizard".equals(actionEvent)) {
			errors.add("username", new ActionError("error.username.requried"));
			log.error("Error during Validate: username is null or length == 0");
			// Logs the mapping's forward so the page that sent the blank username can be
			// identified.
			log.error(((ActionConfig)mapping).getForward());
		}
		return errors;
	}
}
