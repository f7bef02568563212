/*
 * Stand-in for the central integration server's QW90 vehicle register service (QW90EvdService),
 * which can't be had here: it answers the vehicles of its own register (vehicles.xml beside this
 * class, one element per vehicle whose attributes are the fields of the answer) whose VIN or
 * chassis number match the request's.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdServiceIntf;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90OptionRequest;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90OptionResponse;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleRequest;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleResponse;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90VehicleVO;

import java.io.InputStream;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdServiceIntf")
public class Qw90StandIn implements QW90EvdServiceIntf {

    private final NodeList register;

    public Qw90StandIn() {
        try (InputStream in = Qw90StandIn.class.getResourceAsStream("vehicles.xml")) {
            register = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement().getElementsByTagName("vehicle");
        } catch (Exception e) {
            throw new IllegalStateException("The vehicle register vehicles.xml can't be read", e);
        }
    }

    public QW90VehicleResponse queryQw90GetVehicleDetails(QW90VehicleRequest request) {
        QW90VehicleResponse response = new QW90VehicleResponse();
        synchronized (register) {
            for (int i = 0; i < register.getLength(); i++) {
                Element vehicle = (Element) register.item(i);
                if (matches(request.getVin(), vehicle.getAttribute("Vin"))
                        || matches(request.getChassisNo(), vehicle.getAttribute("ChassisNo"))) {
                    response.getQW90VehicleVO().add(toVO(vehicle));
                }
            }
        }
        response.setResultCode("0");
        response.setErrorMessage(response.getQW90VehicleVO().isEmpty() ? "No vehicle found" : "");
        return response;
    }

    public QW90OptionResponse queryQw90GetOptions(QW90OptionRequest request) {
        throw new WebServiceException("queryQw90getOptions is not offered by this stand-in");
    }

    private static boolean matches(String asked, String registered) {
        return asked != null && asked.trim().length() > 0 && asked.trim().equalsIgnoreCase(registered);
    }

    /** Each attribute of the vehicle sets the answer's field of that name. */
    private static QW90VehicleVO toVO(Element vehicle) {
        QW90VehicleVO vo = new QW90VehicleVO();
        NamedNodeMap attributes = vehicle.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            try {
                QW90VehicleVO.class.getMethod("set" + attributes.item(i).getNodeName(), String.class)
                        .invoke(vo, attributes.item(i).getNodeValue());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("vehicles.xml: no field " + attributes.item(i).getNodeName(), e);
            }
        }
        return vo;
    }
}
