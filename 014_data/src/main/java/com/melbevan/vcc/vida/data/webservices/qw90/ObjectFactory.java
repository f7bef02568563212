/*
 * JAXB registry that gives the binding runtime one no-argument factory method per request,
 * response and value class in this package, each returning a new empty instance.
 */
package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB needs a public no-argument constructor to instantiate the registry itself.
	 */
	public ObjectFactory() {
	}
	
	public QW90OptionRequest createQW90OptionRequest() {
		return new QW90OptionRequest();
	}

	public QW90VehicleVO createQW90VehicleVO() {
				return new QW90VehicleVO();
	}

	public QW90OptionResponse createQW90OptionResponse() {
				return new QW90OptionResponse();
	}

	public QW90VehicleResponse createQW90VehicleResponse() {
				return new QW90VehicleResponse();
	}

	public QW90OptionVO createQW90OptionVO() {
				return new QW90OptionVO();
	}

	public QW90VehicleRequest createQW90VehicleRequest() {
		return new QW90VehicleRequest();
	}
	
}
