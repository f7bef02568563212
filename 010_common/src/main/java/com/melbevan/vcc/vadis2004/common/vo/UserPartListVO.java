/*
 * String-only bean for a user's part list, with a toString that prints each field as name='value'
 * on its own line.
 */
package com.melbevan.vcc.vadis2004.common.vo;

public class UserPartListVO {

  /**
   * Every field, including id and the date, is a string that starts empty, so toString shows ''
   * rather than null for unset values.
   */
  private String num = "";

  private String name = "";

  private String id = "";

  private String fkUser = "";

  private String changedDate = "";

  /**
   * Attribute prefixes used by toString, and each value is closed with END_BR.
   */
  private static final String NUM = "num='";
  private static final String NAME = "name='";
  private static final String ID = "id='";
  private static final String FKUSER = "fkUser='";
  private static final String CHANGEDDATE = "changedDate='";
  private static final String ENDATTR = "'";
  private static final String BR = "\n";
  private static final String END_BR = "'\n";

  public UserPartListVO() {
    super();
  }

  /**
   * @return Returns the changedDate.
   */
  public String getChangedDate() {
    return changedDate;
  }

  /**
   * @return Returns the fkUser.
   */
  public String getFkUser() {
    return fkUser;
  }

  /**
   * @return Returns the id.
   */
  public String getId() {
    return id;
  }

  /**
   * @return Returns the name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return Returns the num.
   */
  public String getNum() {
    return num;
  }

  /**
   * @param changedDate
   *          The changedDate to set.
   */
  public void setChangedDate(String changedDate) {
    this.changedDate = changedDate;
  }

  public void setFkUser(String pFkUser) {
    fkUser = pFkUser;
  }

  public void setId(String pId) {
    id = pId;
  }

  public void setName(String pName) {
    name = pName;
  }

  public void setNum(String pNum) {
    num = pNum;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Output starts with the class name and a newline, then fkUser, id, name, num and changedDate
    // in that order. With only id set to 7 it reads the class name, then fkUser='', id='7',
    // name='', num='', changedDate='', each followed by a newline. A null field prints as null, as
    // StringBuffer.append does for null strings.
    StringBuffer info = new StringBuffer();
    info.append(this.getClass().getName());
    info.append(BR);

    info.append(FKUSER);
    info.append(this.getFkUser());
    info.append(END_BR);

    info.append(ID);
    info.append(this.getId());
    info.append(END_BR);

    info.append(NAME);
    info.append(this.getName());
    info.append(END_BR);

    info.append(NUM);
    info.append(this.getNum());
    info.append(END_BR);

    info.append(CHANGEDDATE);
    info.append(this.getChangedDate());
    info.append(END_BR);

    return info.toString();
  }
}
