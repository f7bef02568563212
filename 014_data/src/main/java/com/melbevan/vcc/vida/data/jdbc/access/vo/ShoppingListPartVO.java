package com.melbevan.vcc.vida.data.jdbc.access.vo;

import java.util.Date;

/**
 * A value-object (VO) class representing a part of a shopping list.
 * 
 * 
 */
public class ShoppingListPartVO {

    /**
     * the part id.
     */
    private int id = 0;

    /**
     * the foreign key to the shoppinglist.
     */
    private int fkShoppingList = 0;

    /**
     * the jobnumber.
     */
    private String jobNumber = "";

    /**
     * the quantity.
     */
    private double quantity = 0;

    /**
     * the price for this part.
     */
    private double price = 0;

    /**
     * the part number.
     */
    private String partNumber = "";

    /**
     * the section code.
     */
    private String sectionCode = "";

    /**
     * the selected vehicle profiles.
     */
    private String selectedVehicleProfiles = "";

    /**
     * used for non-manual part
     */
    private String nonManualPartDesc;

    /**
     * the profile description.
     */
    private String profileDesc;

    /**
     * the part chassis.
     */
    private String chassisNumber = "";

    /**
     * the part vin.
     */
    private String vin = "";

    /**
     * the part RegistrationNumber.
     */
    private String registrationNumber = "";

    /**
     * the part description.
     */
    private String description = "";

    /**
     * the part PartsPrefix.
     */
    private String partsPrefix = "";

    /**
     * true if added to software manager.
     */
    private boolean isAddedToSoftwareManager = false;

    /**
     * true if added manually.
     */
    private boolean isAddedManually = false;

    /**
     * true if is software product.
     */
    private boolean isSoftwareProduct = false;

    /**
     * the part Changed date.
     */
    private Date changed = null;

    /**
     * @return the nonManualPartDesc
     */
    public String getNonManualPartDesc() {
        // Unlike most text fields in this class, nonManualPartDesc and profileDesc start as null,
        // not as an empty string.
        return nonManualPartDesc;
    }

    /**
     * @param nonManualPartDesc
     *            the nonManualPartDesc to set
     */
    public void setNonManualPartDesc(String nonManualPartDesc) {
        this.nonManualPartDesc = nonManualPartDesc;
    }

    /**
     * @return the profileDesc
     */
    public String getProfileDesc() {
        return profileDesc;
    }

    /**
     * @param profileDesc
     *            the profileDesc to set
     */
    public void setProfileDesc(String profileDesc) {
        this.profileDesc = profileDesc;
    }

    /**
     * getPartNumber.
     * 
     * @return partNumber
     */
    public String getPartNumber() {
        return partNumber;
    }

    /**
     * getVin.
     * 
     * @return vin
     */
    public String getVin() {
        return vin;
    }

    /**
     * set partNumber.
     * 
     * @param partNumber
     *            String
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * setVin.
     * 
     * @param vin
     *            String
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * getChanged.
     * 
     * @return changed
     */
    public Date getChanged() {
        return changed;
    }

    /**
     * getChassisNumber.
     * 
     * @return chassisNumber
     */
    public String getChassisNumber() {
        return chassisNumber;
    }

    /**
     * getDescription.
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * getFkShoppingList.
     * 
     * @return fkShoppingList
     */
    public int getFkShoppingList() {
        return fkShoppingList;
    }

    /**
     * getId.
     * 
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * isAddedManually.
     * 
     * @return isAddedManually
     */
    public boolean isAddedManually() {
        return isAddedManually;
    }

    /**
     * isAddedToSoftwareManager.
     * 
     * @return isAddedToSoftwareManager
     */
    public boolean isAddedToSoftwareManager() {
        return isAddedToSoftwareManager;
    }

    /**
     * isSoftwareProduct.
     * 
     * @return isSoftwareProduct
     */
    public boolean isSoftwareProduct() {
        return isSoftwareProduct;
    }

    /**
     * getJobNumber.
     * 
     * @return jobNumber
     */
    public String getJobNumber() {
        return jobNumber;
    }

    /**
     * getPartsPrefix.
     * 
     * @return partsPrefix
     */
    public String getPartsPrefix() {
        return partsPrefix;
    }

    /**
     * getPrice.
     * 
     * @return price
     */
    public double getPrice() {
        return price;
    }

    /**
     * getQuantity.
     * 
     * @return quantity
     */
    public double getQuantity() {
        return quantity;
    }

    /**
     * getRegistrationNumber.
     * 
     * @return registrationNumber
     */
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * getSectionCode.
     * 
     * @return sectionCode
     */
    public String getSectionCode() {
        return sectionCode;
    }

    /**
     * getSelectedVehicleProfiles.
     * 
     * @return selectedVehicleProfiles
     */
    public String getSelectedVehicleProfiles() {
        return selectedVehicleProfiles;
    }

    /**
     * setChanged.
     * 
     * @param changed
     *            Date
     */
    public void setChanged(Date changed) {
        this.changed = changed;
    }

    /**
     * setChassisNumber.
     * 
     * @param chassisNumber
     *            String
     */
    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    /**
     * setDescription.
     * 
     * @param description
     *            String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * setFkShoppingList.
     * 
     * @param fkShoppingList
     *            int
     */
    public void setFkShoppingList(int fkShoppingList) {
        this.fkShoppingList = fkShoppingList;
    }

    /**
     * setId.
     * 
     * @param id
     *            int
     */
    public void setId(int id) {
        // The id defaults to 0 until it is set, and nothing here checks that it is unique or
        // positive.
        this.id = id;
    }

    /**
     * setAddedManually.
     * 
     * @param isAddedManually
     *            boolean
     */
    public void setAddedManually(boolean isAddedManually) {
        // The getter is named isAddedManually while the setter drops the "is" prefix, so bean
        // tools see the property as addedManually.
        this.isAddedManually = isAddedManually;
    }

    /**
     * setAddedToSoftwareManager.
     * 
     * @param addedToSoftwareManager
     *            boolean
     */
    public void setAddedToSoftwareManager(boolean addedToSoftwareManager) {
        this.isAddedToSoftwareManager = addedToSoftwareManager;
    }

    /**
     * setSoftwareProduct.
     * 
     * @param softwareProduct
     *            boolean
     */
    public void setSoftwareProduct(boolean softwareProduct) {
        this.isSoftwareProduct = softwareProduct;
    }

    /**
     * setJobNumber.
     * 
     * @param jobno
     *            String
     */
    public void setJobNumber(String jobno) {
        this.jobNumber = jobno;
    }

    /**
     * setPartsPrefix.
     * 
     * @param partsPrefix
     *            String
     */
    public void setPartsPrefix(String partsPrefix) {
        this.partsPrefix = partsPrefix;
    }

    /**
     * setPrice.
     * 
     * @param price
     *            double
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * setQuantity.
     * 
     * @param quantity
     *            double
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * setRegistrationNumber.
     * 
     * @param registrationNumber
     *            String
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * setSectionCode.
     * 
     * @param sectionCode
     *            String
     */
    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    /**
     * setSelectedVehicleProfiles.
     * 
     * @param selectedVehicleProfiles
     *            String
     */
    public void setSelectedVehicleProfiles(String selectedVehicleProfiles) {
        this.selectedVehicleProfiles = selectedVehicleProfiles;
    }

}
