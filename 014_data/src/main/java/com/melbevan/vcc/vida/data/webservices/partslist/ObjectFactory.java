/*
 * Registry that JAXB consults when building a context for this package. Each method returns a new
 * instance of one partslist type with no fields set.
 */
package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public SwProductInfo createSwProductInfo() {
        return new SwProductInfo();
    }

    public GetPartsListsRequest createGetPartsListsRequest() {
        return new GetPartsListsRequest();
    }

    public PartsListInfo createPartsListInfo() {
        return new PartsListInfo();
    }

    public GetPartsListsResponse createGetPartsListsResponse() {
        return new GetPartsListsResponse();
    }

    public AddPartsRequest createAddPartsRequest() {
        return new AddPartsRequest();
    }

}
