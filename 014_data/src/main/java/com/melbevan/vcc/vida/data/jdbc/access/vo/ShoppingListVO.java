package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * A value-object (VO) class representing the ShoppingList entity.
 * 
 * 
 */
public class ShoppingListVO {

    /**
     * the num.
     */
    private String num = "";

    /**
     * the name
     */
    private String name = "";

    /**
     * the id
     */
    private String id = "";

    /**
     * the foreign key to the user.
     */
    private String fkUser = "";

    /**
     * the changedDate.
     */
    private String changedDate = "";

    /**
     * NUM.
     */
    private final static String NUM = "num='";

    /**
     * NAME.
     */
    private final static String NAME = "name='";

    /**
     * ID.
     */
    private final static String ID = "id='";

    /**
     * FKUSER.
     */
    private final static String FKUSER = "fkUser='";

    /**
     * CHANGEDDATE.
     */
    private final static String CHANGEDDATE = "changedDate='";

    /**
     * ENDATTR.
     */
    private final static String ENDATTR = "'";

    /**
     * BR.
     */
    private final static String BR = "\n";

    /**
     * ENDBR.
     */
    private final static String END_BR = "'\n";

    /**
     * getId.
     * 
     * @return id
     */
    public String getId() {
        // Every field is a String that defaults to "", so the getters never return null unless a
        // setter was given null.
        return id;
    }

    /**
     * getName.
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * getNum.
     * 
     * @return num
     */
    public String getNum() {
        return num;
    }

    /**
     * setId.
     * 
     * @param id
     *            String
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * setName.
     * 
     * @param name
     *            String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * setNum.
     * 
     * @param num
     *            String
     */
    public void setNum(String num) {
        this.num = num;
    }

    /**
     * the shoppinglist fkUser.
     * 
     * @return fkUser
     */
    public String getFkUser() {
        return fkUser;
    }

    /**
     * set fkUser.
     * 
     * @param fkOwner
     *            String
     */
    public void setFkUser(String fkOwner) {
        // Takes the value under the name fkOwner but stores it as fkUser, and toString prints it
        // as fkUser.
        this.fkUser = fkOwner;
    }

    /**
     * The string representation of an shopping list.
     * 
     * @return the string representation of this object.
     */
    public String toString() {
        // Prints each field as name='value' on its own line, for example fkUser='' when the field
        // was never set. A quote inside a value is not escaped.
        StringBuffer info = new StringBuffer();

        info.append(this.getClass().getName());
        info.append(BR);
        info.append(FKUSER);
        info.append(getFkUser());
        info.append(END_BR);
        info.append(ID);
        info.append(getId());
        info.append(END_BR);
        info.append(NAME);
        info.append(getName());
        info.append(END_BR);
        info.append(NUM);
        info.append(getNum());
        info.append(END_BR);
        info.append(CHANGEDDATE);
        info.append(getChangedDate());
        info.append(END_BR);

        return info.toString();
    }

    /**
     * getChangedDate.
     * 
     * @return changedDate.
     */
    public String getChangedDate() {
        // changedDate is kept as unparsed text, so no date format is checked or applied.
        return changedDate;
    }

    /**
     * setChangedDate.
     * 
     * @param changedDate
     *            String
     */
    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }

}
