package com.melbevan.vcc.vadis2004.common.vo;

public class LicenseKeyQueueVO extends EntityVO {
private String userId = "";
private int priority = 0;
/**
 *	Priority related codes
 */

public static final int PRIORITY_HIGH	= 0;
public static final int PRIORITY_MEDIUM	= 1;
public static final int PRIORITY_LOW	= 2;

/**
 * Compares by priority.
 */
public int compareTo(Object obj) throws ClassCastException {
	if (!(obj instanceof LicenseKeyQueueVO)) {
		throw new ClassCastException();
	}
	LicenseKeyQueueVO vo = (LicenseKeyQueueVO) obj;
	// Subtraction is safe for the PRIORITY constants 0 to 2; arbitrary ints far apart could
	// overflow and flip the sign.
	return this.getPriority() - vo.getPriority();
}
/**
 * @return  Returns the priority.
 */
public int getPriority() {
	return priority;
}
/**
 * @return  Returns the userId.
 */
public String getUserId() {
	return userId;
}
/**
 * @param  priority  The priority to set.
 */
public void setPriority(int priority) {
	this.priority = priority;
}
/**
 * @param  userId  The userId to set.
 */
public void setUserId(String userId) {
	this.userId = userId;
}

}
