package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * value object to wrap up the data necessary to generate the catalogue hierarchy view
 *
 */
public class CatalogueComponentVO {

    /**
     * The string fields start as "" so readers see an empty string rather than null until a setter
     * runs; the int fields start at 0, so an unset parent or target id reads as 0.
     */
    int id;
    int typeId;
    /**
     * The field names PSCode and VCCSectionId begin with capitals, which is why their setters
     * assign without "this.". Renaming a parameter to match would make that assignment a
     * self-assignment.
     */
    String PSCode = "";
    String code = "";
    String componentPath = "";
    int fkPartItem;
    int assemblyLevel;
    int parentComponentId;
    int quantity;
    String hotspotKey = "";
    int sequenceId;
    int indentationLevel;
    int descriptionId;
    String functionGroupLabel = "";
    String functionGroupPath = "";
    int targetComponentId;
    String VCCSectionId = "";
    String versionUpdate = "";
    
    /**
     * Returns the assemblyLevel.
     * @return int
     */
    public int getAssemblyLevel() {
        return assemblyLevel;
    }

    /**
     * Returns the code.
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns the componentPath.
     * @return String
     */
    public String getComponentPath() {
        return componentPath;
    }

    /**
     * Returns the descriptionId.
     * @return int
     */
    public int getDescriptionId() {
        return descriptionId;
    }

    /**
     * Returns the fkPartItem.
     * @return int
     */
    public int getFkPartItem() {
        return fkPartItem;
    }

    /**
     * Returns the functionGroupLabel.
     * @return String
     */
    public String getFunctionGroupLabel() {
        return functionGroupLabel;
    }

    /**
     * Returns the functionGroupPath.
     * @return String
     */
    public String getFunctionGroupPath() {
        return functionGroupPath;
    }

    /**
     * Returns the hotspotKey.
     * @return String
     */
    public String getHotspotKey() {
        return hotspotKey;
    }

    /**
     * Returns the id.
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the indentationLevel.
     * @return int
     */
    public int getIndentationLevel() {
        return indentationLevel;
    }

    /**
     * Returns the parentComponentId.
     * @return int
     */
    public int getParentComponentId() {
        return parentComponentId;
    }

    /**
     * Returns the pSCode.
     * @return String
     */
    public String getPSCode() {
        return PSCode;
    }

    /**
     * Returns the quantity.
     * @return int
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns the sequenceId.
     * @return int
     */
    public int getSequenceId() {
        return sequenceId;
    }

    /**
     * Returns the targetComponentId.
     * @return int
     */
    public int getTargetComponentId() {
        return targetComponentId;
    }

    /**
     * Returns the typeId.
     * @return int
     */
    public int getTypeId() {
        return typeId;
    }

    /**
     * Returns the vCCSectionId.
     * @return String
     */
    public String getVCCSectionId() {
        return VCCSectionId;
    }
    
    /**
     * Returns the versionUpdate.
     * @return String
     */
    public String getVersionUpdate() {
        return versionUpdate;
    }

    /**
     * Sets the assemblyLevel.
     * @param assemblyLevel The assemblyLevel to set
     */
    public void setAssemblyLevel(int assemblyLevel) {
        this.assemblyLevel = assemblyLevel;
    }

    /**
     * Sets the code.
     * @param code The code to set
     */
    public void setCode(String code) {
        // A null passed here replaces the "" default. Callers that rely on a non-null code must
        // not pass null.
        this.code = code;
    }

    /**
     * Sets the componentPath.
     * @param componentPath The componentPath to set
     */
    public void setComponentPath(String componentPath) {
        this.componentPath = componentPath;
    }

    /**
     * Sets the descriptionId.
     * @param descriptionId The descriptionId to set
     */
    public void setDescriptionId(int descriptionId) {
        this.descriptionId = descriptionId;
    }

    /**
     * Sets the fkPartItem.
     * @param fkPartItem The fkPartItem to set
     */
    public void setFkPartItem(int fkPartItem) {
        this.fkPartItem = fkPartItem;
    }

    /**
     * Sets the functionGroupLabel.
     * @param functionGroupLabel The functionGroupLabel to set
     */
    public void setFunctionGroupLabel(String functionGroupLabel) {
        this.functionGroupLabel = functionGroupLabel;
    }

    /**
     * Sets the functionGroupPath.
     * @param functionGroupPath The functionGroupPath to set
     */
    public void setFunctionGroupPath(String functionGroupPath) {
        this.functionGroupPath = functionGroupPath;
    }

    /**
     * Sets the hotspotKey.
     * @param hotspotKey The hotspotKey to set
     */
    public void setHotspotKey(String hotspotKey) {
        this.hotspotKey = hotspotKey;
    }

    /**
     * Sets the id.
     * @param id The id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the indentationLevel.
     * @param indentationLevel The indentationLevel to set
     */
    public void setIndentationLevel(int indentationLevel) {
        this.indentationLevel = indentationLevel;
    }

    /**
     * Sets the parentComponentId.
     * @param parentComponentId The parentComponentId to set
     */
    public void setParentComponentId(int parentComponentId) {
        this.parentComponentId = parentComponentId;
    }

    /**
     * Sets the pSCode.
     * @param pSCode The pSCode to set
     */
    public void setPSCode(String pSCode) {
        // The parameter is pSCode and the field is PSCode. Java is case sensitive, so this line
        // writes the field.
        PSCode = pSCode;
    }

    /**
     * Sets the quantity.
     * @param quantity The quantity to set
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Sets the sequenceId.
     * @param sequenceId The sequenceId to set
     */
    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Sets the targetComponentId.
     * @param targetComponentId The targetComponentId to set
     */
    public void setTargetComponentId(int targetComponentId) {
        this.targetComponentId = targetComponentId;
    }

    /**
     * Sets the typeId.
     * @param typeId The typeId to set
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Sets the vCCSectionId.
     * @param vCCSectionId The vCCSectionId to set
     */
    public void setVCCSectionId(String vCCSectionId) {
        // The parameter vCCSectionId differs from the field VCCSectionId only in case, so this
        // line assigns the field.
        VCCSectionId = vCCSectionId;
    }
    
    /**
     * Sets the versionUpdate.
     * @param versionUpdate The versionUpdate to set
     */
    public void setVersionUpdate(String versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

}
