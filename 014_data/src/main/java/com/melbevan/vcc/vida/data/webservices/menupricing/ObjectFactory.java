package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry that JAXB uses for this package; add a factory method here for each new bound type.
 */
@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    /**
     * Create a new VehicleCidComponent object.
     * 
     * @return
     *     the new VehicleCidComponent
     */
    public VehicleCidComponent createVehicleCidComponent() {
        return new VehicleCidComponent();
    }

    /**
     * Create a new MenuPricingRequest object.
     * 
     * @return
     *     the new MenuPricingRequest
     */
    public MenuPricingRequest createMenuPricingRequest() {
        return new MenuPricingRequest();
    }

    /**
     * Create a new CSCText object.
     * 
     * @return
     *     the new CSCText
     */
    public CSCText createCSCText() {
        return new CSCText();
    }

    /**
     * Create a new CSCCode object.
     * 
     * @return
     *     the new CSCCode
     */
    public CSCCode createCSCCode() {
        return new CSCCode();
    }

    /**
     * Create a new MenuPricingResponse object.
     * 
     * @return
     *     the new MenuPricingResponse
     */
    public MenuPricingResponse createMenuPricingResponse() {
        return new MenuPricingResponse();
    }

    /**
     * Create a new VehicleDataElement object.
     * 
     * @return
     *     the new VehicleDataElement
     */
    public VehicleDataElement createVehicleDataElement() {
        return new VehicleDataElement();
    }

    /**
     * Create a new Lubricant object.
     * 
     * @return
     *     the new Lubricant
     */
    public Lubricant createLubricant() {
        return new Lubricant();
    }

    /**
     * Create a new Property object.
     * 
     * @return
     *     the new Property
     */
    public Property createProperty() {
        return new Property();
    }

    /**
     * Create a new UserData object.
     * 
     * @return
     *     the new UserData
     */
    public UserData createUserData() {
        return new UserData();
    }

    /**
     * Create a new QwDataElement object.
     * 
     * @return
     *     the new QwDataElement
     */
    public QwDataElement createQwDataElement() {
        return new QwDataElement();
    }

}
