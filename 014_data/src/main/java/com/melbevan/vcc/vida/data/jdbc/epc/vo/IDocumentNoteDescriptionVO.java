package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * Implemented by both note value classes so DocumentComponentVO.mapInto can attach either kind.
 * getTypeId must return "1", "2" or "3" for the note to be kept.
 */
public interface IDocumentNoteDescriptionVO {

    /**
     * @return Returns the componentkey.
     */
    public String getComponentKey();

    /**
     * @return Returns the description.
     */
    public String getDescription();

    /**
     * @return Returns the typeId.
     */
    public String getTypeId();

    /**
     * @param componentkey
     *            The componentkey to set.
     */
    public void setComponentKey(String componentkey);

    /**
     * @param description
     *            The description to set.
     */
    public void setDescription(String description);

    /**
     * @param typeId
     *            The typeId to set.
     */
    public void setTypeId(String typeId);

}
