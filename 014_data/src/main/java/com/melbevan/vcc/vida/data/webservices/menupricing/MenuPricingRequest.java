package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element MenuPricingRequest; with BARE binding this object itself is the SOAP body part.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vehicleData",
    "userData"
})
@XmlRootElement(name = "MenuPricingRequest")
public class MenuPricingRequest {

    // Both children are required, so leave neither null when sending.
    @XmlElement(required = true)
    protected VehicleDataElement vehicleData;
    @XmlElement(required = true)
    protected UserData userData;

    /**
     * Gets the value of the vehicleData property.
     * 
     * @return
     *     possible object is
     *     {@link VehicleDataElement }
     *     
     */
    public VehicleDataElement getVehicleData() {
        return vehicleData;
    }

    /**
     * Sets the value of the vehicleData property.
     * 
     * @param value
     *     allowed object is
     *     {@link VehicleDataElement }
     *     
     */
    public void setVehicleData(VehicleDataElement value) {
        this.vehicleData = value;
    }

    /**
     * Gets the value of the userData property.
     * 
     * @return
     *     possible object is
     *     {@link UserData }
     *     
     */
    public UserData getUserData() {
        return userData;
    }

    /**
     * Sets the value of the userData property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserData }
     *     
     */
    public void setUserData(UserData value) {
        this.userData = value;
    }

}
