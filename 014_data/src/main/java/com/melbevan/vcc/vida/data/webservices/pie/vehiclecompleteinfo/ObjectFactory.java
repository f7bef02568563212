/*
 * A JAXB registry that gives the context a way to build each bound class in this package. Each
 * method returns a new, empty instance with every reference field null and every list unset. Root
 * elements are handled by @XmlRootElement on the Get wrapper classes, so this factory has no
 * JAXBElement methods.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * When a JAXBContext is created from this package, JAXB finds the bound classes through this
 * registry.
 */
@XmlRegistry
public class ObjectFactory {

  public VehicleCompleteInfoResponse createVehicleCompleteInfoResponse() {
    return new VehicleCompleteInfoResponse();
  }

  public VehicleId createVehicleId() {
    return new VehicleId();
  }

  public Vdn createVdn() {
    return new Vdn();
  }

  public Variants createVariants() {
    return new Variants();
  }

  public Hardware createHardware() {
    return new Hardware();
  }

  public CompositeVehicleId createCompositeVehicleId() {
    return new CompositeVehicleId();
  }

  public Software createSoftware() {
    return new Software();
  }

  public GetVehicleCompleteInfoResponse createGetVehicleCompleteInfoResponse() {
    return new GetVehicleCompleteInfoResponse();
  }

  public GetVehicleCompleteInfoVINRequest createGetVehicleCompleteInfoVINRequest() {
    return new GetVehicleCompleteInfoVINRequest();
  }

  public VehicleCompleteInfoVINRequest createVehicleCompleteInfoVINRequest() {
    return new VehicleCompleteInfoVINRequest();
  }

  public VehicleCompleteInfoRequest createVehicleCompleteInfoRequest() {
    return new VehicleCompleteInfoRequest();
  }

  public OrderInfo createOrderInfo() {
    return new OrderInfo();
  }

  public GetVehicleCompleteInfoRequest createGetVehicleCompleteInfoRequest() {
    return new GetVehicleCompleteInfoRequest();
  }

}
