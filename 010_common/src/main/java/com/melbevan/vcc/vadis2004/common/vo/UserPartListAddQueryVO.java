/*
 * Serializable holder for three strings, a user id, a name and a current time, with plain getters
 * and setters.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;

public class UserPartListAddQueryVO implements Serializable {

  private String userId;

  private String name;

  /**
   * Kept as text, and the class neither parses nor checks its format.
   */
  private String currenTime;

  public UserPartListAddQueryVO() {

  }

  public String getCurrenTime() {
    return currenTime;
  }

  public String getName() {
    return name;
  }

  public String getUserId() {
    return userId;
  }

  public void setCurrenTime(String string) {
    currenTime = string;
  }

  public void setName(String string) {
    name = string;
  }

  public void setUserId(String string) {
    userId = string;
  }

}
