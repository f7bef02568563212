/*
 * Holds one integer counter, the last used user id, and orders instances by it.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

public class UserIdDraftSerieVO extends EntityVO {
	static final long serialVersionUID = 3386979311402183878L;
	/**
	 * The field is named lastUsedClientId but is reached only through the LastUsedUserId
	 * accessors; it starts at 0.
	 */
	private int lastUsedClientId = 0;

	public UserIdDraftSerieVO(){
	}

	public int getLastUsedUserId() {
		return lastUsedClientId;
	}
	public void setLastUsedUserId(int lastUsedUserId) {
		this.lastUsedClientId = lastUsedUserId;
	}
	/**
	 * Orders by the last used user id, lowest first.
	 */
	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof UserIdDraftSerieVO)){
			throw new ClassCastException();
		}
		UserIdDraftSerieVO vo = (UserIdDraftSerieVO) obj;
		// Comparing with == and < rather than subtracting avoids int overflow; for example,
		// Integer.MIN_VALUE - 1 wraps to a positive number.
		if(this.getLastUsedUserId() == vo.getLastUsedUserId()) {
			return 0;
		} else {
			return this.getLastUsedUserId() < vo.getLastUsedUserId() ? -1 : 1;
		}
	}
}
