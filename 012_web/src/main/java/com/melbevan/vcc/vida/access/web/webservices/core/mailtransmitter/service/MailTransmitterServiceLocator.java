/*
 * Axis client service that hands out MailTransmitterServiceStub instances for the MailTransmitter
 * service. Each stub gets its port name from the WSDD service name field, which defaults to
 * MailTransmitterService and can be changed with the setter before stubs are created. The
 * no-argument lookup and the interface-based getPort use the built-in localhost address. The URL
 * overload lets callers such as MailTransmitHelper target any endpoint.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

public class MailTransmitterServiceLocator extends org.apache.axis.client.Service implements
                                    MailTransmitterService {

	/**
	 * Built-in default endpoint, used whenever no URL is supplied.
	 */
	private final String MailTransmitterService_address = "http://localhost/integration/core/services/MailTransmitterService";

	public String getMailTransmitterServiceAddress() {
		return MailTransmitterService_address;
	}

	public MailTransmitterServiceIntf getMailTransmitterService() throws ServiceException {
		URL endpoint;
		try {
			endpoint = new URL(MailTransmitterService_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getMailTransmitterService(endpoint);
	}

	public MailTransmitterServiceIntf getMailTransmitterService(URL portAddress) throws ServiceException {
		try {
			MailTransmitterServiceStub _stub = new MailTransmitterServiceStub(portAddress, this);
			_stub.setPortName(getMailTransmitterServiceWSDDServiceName());
			return _stub;
		} catch (AxisFault fault) {
			// If stub creation fails, the caller gets null rather than a ServiceException.
			return null;
		}
	}

	// Use to get a proxy class for MailTransmitterService
	private String MailTransmitterServiceWSDDServiceName = "MailTransmitterService";

	// The WSDD service name defaults to the port name.

	public String getMailTransmitterServiceWSDDServiceName() {
		return MailTransmitterServiceWSDDServiceName;
	}

	public void setMailTransmitterServiceWSDDServiceName(String name) {
		MailTransmitterServiceWSDDServiceName = name;
	}

	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
		try {
			// Only MailTransmitterServiceIntf or its supertypes are served, and any other class
			// falls through to the exception below; a null class makes isAssignableFrom throw, and
			// that is wrapped in a ServiceException.
			if (MailTransmitterServiceIntf.class.isAssignableFrom(serviceEndpointInterface)) {
				MailTransmitterServiceStub _stub = new MailTransmitterServiceStub(new URL(MailTransmitterService_address),
				        this);
				_stub.setPortName(getMailTransmitterServiceWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			throw new ServiceException(t);
		}
		throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  "
		        + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
	}

	public Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		String inputPortName = portName.getLocalPart();
		// A port whose local part is MailTransmitterService gets the default-address stub; any
		// other name gets the interface-based stub, renamed to the given port name.
		if ("MailTransmitterService".equals(inputPortName)) {
			return getMailTransmitterService();
		} else {
			java.rmi.Remote _stub = getPort(serviceEndpointInterface);
			((org.apache.axis.client.Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	private HashSet ports = null;

	public Iterator getPorts() {
		// The set is built lazily on the first call and holds just the one unqualified port name.
		if (ports == null) {
			ports = new HashSet();
			ports.add(new javax.xml.namespace.QName("MailTransmitterService"));
		}
		return ports.iterator();
	}

	public QName getServiceName() {
		return new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service",
		        "MailTransmitterService");
	}

}
