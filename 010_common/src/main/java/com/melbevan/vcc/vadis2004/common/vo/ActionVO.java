package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.io.Serializable;
import java.util.Date;

/**
 * <b>ActionVO</b> is the VO object that specifies the action performed on
 * <b>UcObjectVO</b> objects.
 */
public class ActionVO implements Serializable {
	/**
	 * performed action type: use for action constant identifiers
	 */
	public static final String ACTION_INSERT = "Insert";
    /**
	 * performed action type: use for action constant identifiers
	 */
	public static final String ACTION_UPDATE = "Update";
    /**
	 * performed action type: use for action constant identifiers
	 */
	public static final String ACTION_DELETE = "Delete";
    /**
     * system performed action type, not a user action: use for action constant
     * identifiers
     */
    public static final String ACTION_USER_SYSTEM = "System";
    
    
	/**
	 * the time of the performed action
	 */
	private Date actionTime = null;
	/**
	 * identifier of the user that performed the action
	 */
	private String actionPerformedById = null;
	/**
	 * action performed, e.g. Insert, Update, Delete, System
	 */
	private String action = null;
    
	
	/**
	 * empty constructor
	 */
	public ActionVO() {
		super();
	}
	
	/**
	 * constructor that initializes all fields
	 * @param action is the action performed in the object
	 * @param actionPerformedById is the id of the user that performed the
	 * action
	 * @param actionTime is the time when the action was performed
	 */
	public ActionVO(String action, String actionPerformedById,
			Date actionTime) {
		super();
		setAction(action);
		setActionPerformedById(actionPerformedById);
		setActionTime(actionTime);
	}
	
	/**
	 * method that returns the action performed on the object
	 * @return string that represents the action performed
	 */
	public String getAction() {
		return action;
	}
	
	/**
	 * method that returns the id of that user that performed the action on the
	 * object
	 * @return string with the actionPerformedById field
	 */
	public String getActionPerformedById() {
		return actionPerformedById;
	}
	
	/**
	 * method that returns the the time when the action was performed on the
	 * object; defaults to the current time if not set
	 * @return Date with the actionTime field
	 */
	public Date getActionTime() {
		// A missing time is fixed on first read and kept, so later calls return the same instant
		// instead of a new one.
		if (actionTime == null)
			actionTime = new Date();
		return actionTime;
	}
	
	/**
	 * formats the action time as date and time
	 * @return date into a String
	 */	
	public String getFormatedActionTime() {
	    // Goes through getActionTime, so formatting an unset action also fixes its time to now.
	    return DateHelper.formatDateAndTime(getActionTime());
    }  

    /**
     * method that assigns a value to the action field
     * @param newAction of type String, that contains the action performed on the
     * object
     */
	public void setAction(String newAction) {
		action = newAction;
	}

	/**
	 * method that assigns a value to the actionPerformedById field
	 * @param actionPerformedById of type String, that contains the id of the
	 * user that performed the action on the object
	 */
	public void setActionPerformedById(String actionPerformedById) {
		this.actionPerformedById = actionPerformedById;
	}

	/**
	 * method that assigns a value to the actionTime field
	 * @param actionTime of type Date, that contains the time when the 
	 * action was performed on the object 
	 */
	public void setActionTime(Date actionTime) {
		this.actionTime = actionTime;
	}

}
