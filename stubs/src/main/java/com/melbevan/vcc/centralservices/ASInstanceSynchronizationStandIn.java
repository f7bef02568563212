/*
 * Stand-in for the central administration's instance synchronisation service
 * (ASInstanceSynchronization), which can't be had here: it keeps the instances of the servers that
 * register in its own store and creates, updates and deletes them there. An instance travels as
 * the XML the callers read and write (an ASInstance element with its ASConfig, inside
 * ASInstanceSync). Answer codes as the callers read them: 0 done, 1 error, 2 synchronisation id
 * not valid, 3 instance not found.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronization;
import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronization")
public class ASInstanceSynchronizationStandIn implements ASInstanceSynchronization {

    private static final int OK = 0;
    private static final int ERROR = 1;
    private static final int SYNCHRONIZATION_INVALID = 2;
    private static final int ASINSTANCE_NOT_FOUND = 3;

    /** Instance id to the instance's XML. */
    private final Map<String, String> instances = new LinkedHashMap<String, String>();
    private int pieClientIds;

    public synchronized ASInstanceSynchronizationResponse createASInstance2(String customerOrgId, String computerName,
            String asConfigType, String macAddress, String motherBoardId) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("ASInstanceSync");
            doc.appendChild(root);
            Element instance = doc.createElement("ASInstance");
            root.appendChild(instance);
            String id = UUID.randomUUID().toString();
            instance.setAttribute("id", id);
            instance.setAttribute("objVersion", "1");
            instance.setAttribute("changed", now());
            instance.setAttribute("syncId", UUID.randomUUID().toString());
            instance.setAttribute("PIEClientId", String.valueOf(++pieClientIds));
            instance.setAttribute("fkCustomerOrg", customerOrgId);
            instance.setAttribute("computerName", computerName);
            instance.setAttribute("macAddress", macAddress);
            instance.setAttribute("motherBoardId", motherBoardId);
            Element config = doc.createElement("ASConfig");
            config.setAttribute("id", asConfigType);
            config.setAttribute("lexiconId", "");
            config.setAttribute("asConfigType", asConfigType);
            instance.appendChild(config);
            String xml = toString(doc);
            instances.put(id, xml);
            return response(OK, "Created ASInstance " + id, xml);
        } catch (Exception e) {
            return response(ERROR, e.toString(), null);
        }
    }

    public ASInstanceSynchronizationResponse createASInstance(String customerOrgId, String computerName, String asConfigType) {
        throw new WebServiceException("createASInstance is not offered by this stand-in");
    }

    /** Stores the instance sent in place of the one held (same id and synchronisation id) with the next version. */
    public synchronized ASInstanceSynchronizationResponse updateASInstance(String strASInstanceXML) {
        try {
            Document doc = parse(strASInstanceXML);
            Element sent = instance(doc);
            String id = sent.getAttribute("id");
            if (!instances.containsKey(id)) {
                return response(ASINSTANCE_NOT_FOUND, "No ASInstance with id " + id, null);
            }
            Element held = instance(parse(instances.get(id)));
            if (!held.getAttribute("syncId").equals(sent.getAttribute("syncId"))) {
                return response(SYNCHRONIZATION_INVALID, "Synchronization id of ASInstance " + id + " is not valid", null);
            }
            sent.setAttribute("objVersion", String.valueOf(Integer.parseInt(held.getAttribute("objVersion")) + 1));
            sent.setAttribute("changed", now());
            String xml = toString(doc);
            instances.put(id, xml);
            return response(OK, "Updated ASInstance " + id, xml);
        } catch (Exception e) {
            return response(ERROR, e.toString(), null);
        }
    }

    public synchronized ASInstanceSynchronizationResponse deleteASInstance(String strASInstanceXML) {
        try {
            String id = instance(parse(strASInstanceXML)).getAttribute("id");
            if (instances.remove(id) == null) {
                return response(ASINSTANCE_NOT_FOUND, "No ASInstance with id " + id, null);
            }
            return response(OK, "Deleted ASInstance " + id, null);
        } catch (Exception e) {
            return response(ERROR, e.toString(), null);
        }
    }

    synchronized Map<String, String> getInstances() {
        return new LinkedHashMap<String, String>(instances);
    }

    private static ASInstanceSynchronizationResponse response(int errorCode, String message, String xml) {
        ASInstanceSynchronizationResponse response = new ASInstanceSynchronizationResponse();
        response.setErrorCode(errorCode);
        response.setStrErrorMessage(message);
        response.setXmlASInstance(xml);
        return response;
    }

    private static Element instance(Document doc) {
        NodeList list = doc.getElementsByTagName("ASInstance");
        if (list.getLength() == 0) {
            throw new IllegalArgumentException("No ASInstance element");
        }
        return (Element) list.item(0);
    }

    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    static String toString(Document doc) throws Exception {
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
