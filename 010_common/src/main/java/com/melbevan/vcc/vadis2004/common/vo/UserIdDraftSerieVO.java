/*
 * Holds the last user id number handed out from a draft series and orders series by that number.
 */
package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This class represents a TIE draft series
 */
public class UserIdDraftSerieVO extends EntityVO implements Comparable {
  private int lastUsedClientId = 0;

  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object obj) throws ClassCastException {
    if (!(obj instanceof UserIdDraftSerieVO))
      throw new ClassCastException();

    UserIdDraftSerieVO vo = (UserIdDraftSerieVO) obj;

    if (this.getLastUsedUserId() == vo.getLastUsedUserId()) {
      return 0;
    } else {
      // Comparing instead of subtracting keeps extreme values from overflowing. For example, 5
      // against 9 gives -1 and 9 against 5 gives 1.
      return this.getLastUsedUserId() < vo.getLastUsedUserId() ? -1 : 1;
    }
  }

  public int getLastUsedUserId() {
    return lastUsedClientId;
  }

  public void setLastUsedUserId(int lastUsedUserId) {
    lastUsedClientId = lastUsedUserId;
  }

}
