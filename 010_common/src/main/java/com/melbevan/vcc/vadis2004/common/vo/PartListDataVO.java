/*
 * Holds one row of a part list as a plain bean. The fields cover ids, part number and section
 * code, chassis number, VIN and registration, software flags, description, quantity, price, job
 * number and profile details. Every field is a String with no default, so unset fields are null,
 * and no conversion or validation happens here. toString lists all fields, one per line.
 */
package com.melbevan.vcc.vadis2004.common.vo;

/**
 * Implementiert einen Datensatz der Teileliste.
 */
public class PartListDataVO {

    private String id;

    /**
     * Flag fields are kept as text and passed through unchanged, and this class gives them no
     * fixed set of values.
     */
    private String isAddedManually;

    private String partNumber;

    private String sectionCode;

    /**
     * Chassis number, VIN and registration number are stored independently, and nothing checks
     * that they describe the same vehicle.
     */
    private String chassisNumber;

    private String vin;

    private String registrationNumber;

    private String isSoftwareProduct;

    private String isAddedToSoftwareManager;

    private String description;

    /**
     * Quantity and price are Strings, so any numeric parsing, rounding or currency handling is
     * left to the caller.
     */
    private String quantity;

    private String price;

    private String jobnumber;

    /**
     * The parts prefix is kept separate from the part number, and nothing here joins them.
     */
    private String partsPrefix;

    /**
     * Selected vehicle profile and profile description are independent strings, so setting one
     * does not update the other.
     */
    private String selectedVehicleProfile;

    /**
     * The non-manual description sits beside description, and this class keeps both without
     * preferring either.
     */
    private String nonManualPartDesc;

    private String profileDesc;

    /**
     * Leerer Kontruktor
     */
    public PartListDataVO() {
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIsAddedManually() {
        return isAddedManually;
    }

    public String getIsAddedToSoftwareManager() {
        return isAddedToSoftwareManager;
    }

    public String getIsSoftwareProduct() {
        return isSoftwareProduct;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public String getNonManualPartDesc() {
        return nonManualPartDesc;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartsPrefix() {
        return partsPrefix;
    }

    public String getPrice() {
        return price;
    }

    public String getProfileDesc() {
        return profileDesc;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getSelectedVehicleProfile() {
        return selectedVehicleProfile;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters store values as given, including null and empty strings.
     */
    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAddedManually(String isAddedManually) {
        this.isAddedManually = isAddedManually;
    }

    public void setIsAddedToSoftwareManager(String isAddedToSoftwareManager) {
        this.isAddedToSoftwareManager = isAddedToSoftwareManager;
    }

    public void setIsSoftwareProduct(String isSoftwareProduct) {
        this.isSoftwareProduct = isSoftwareProduct;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public void setNonManualPartDesc(String nonManualPartDesc) {
        this.nonManualPartDesc = nonManualPartDesc;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPartsPrefix(String partsPrefix) {
        this.partsPrefix = partsPrefix;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProfileDesc(String profileDesc) {
        this.profileDesc = profileDesc;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setSelectedVehicleProfile(String selectedVehicleProfile) {
        this.selectedVehicleProfile = selectedVehicleProfile;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Builds a multi-line text that starts with a newline and the class label, followed by a label
     * and value per field in declaration order. StringBuffer.append writes "null" for any unset
     * field, so missing data never makes this throw.
     */
    public String toString() {
        StringBuffer toStringBuffer = new StringBuffer();
        toStringBuffer.append("\nPartListDataVO: ");
        toStringBuffer.append("\nId: ");
        toStringBuffer.append(this.id);
        toStringBuffer.append("\nIsAddedManually: ");
        toStringBuffer.append(this.isAddedManually);
        toStringBuffer.append("\nPartNumber: ");
        toStringBuffer.append(this.partNumber);
        toStringBuffer.append("\nSectionCode: ");
        toStringBuffer.append(this.sectionCode);
        toStringBuffer.append("\nChassisNumber: ");
        toStringBuffer.append(this.chassisNumber);
        toStringBuffer.append("\nVin: ");
        toStringBuffer.append(this.vin);
        // Some labels are shortened, so registrationNumber prints as RegNum and isSoftwareProduct
        // as IsSoftware; search the output for these labels.
        toStringBuffer.append("\nRegNum: ");
        toStringBuffer.append(this.registrationNumber);
        toStringBuffer.append("\nIsSoftware: ");
        toStringBuffer.append(this.isSoftwareProduct);
        toStringBuffer.append("\nIsAddedToSoftwareManager: ");
        toStringBuffer.append(this.isAddedToSoftwareManager);
        toStringBuffer.append("\nDescription: ");
        toStringBuffer.append(this.description);
        toStringBuffer.append("\nQuantity: ");
        toStringBuffer.append(this.quantity);
        toStringBuffer.append("\nPrice: ");
        toStringBuffer.append(this.price);
        toStringBuffer.append("\nJobNumber: ");
        toStringBuffer.append(this.jobnumber);
        toStringBuffer.append("\nPartsPrefix: ");
        toStringBuffer.append(this.partsPrefix);
        toStringBuffer.append("\nSelectedVehicleProfile: ");
        toStringBuffer.append(this.selectedVehicleProfile);
        toStringBuffer.append("\nNonManualPartDesc: ");
        toStringBuffer.append(this.nonManualPartDesc);
        toStringBuffer.append("\nProfileDesc: ");
        toStringBuffer.append(this.profileDesc);
        return toStringBuffer.toString();
    }
}
