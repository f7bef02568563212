package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * Plain holder for a note row. Unlike DocumentComponentNoteDescriptionVO, setDescription stores
 * the text unchanged.
 */
public class ComponentNoteDescriptionVO implements IDocumentNoteDescriptionVO {
    
    private String componentkey;
    private String description;
    /**
     * Kept as a String so it compares against the "1", "2" and "3" constants in
     * DocumentComponentVO.
     */
    private String typeId;
    /**
     * @return Returns the componentkey.
     */
    public String getComponentKey() {
        return componentkey;
    }
    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }
    /**
     * @return Returns the typeId.
     */
    public String getTypeId() {
        return typeId;
    }
    /**
     * @param componentkey The componentkey to set.
     */
    public void setComponentKey(String componentkey) {
        this.componentkey = componentkey;
    }
    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @param typeId The typeId to set.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
