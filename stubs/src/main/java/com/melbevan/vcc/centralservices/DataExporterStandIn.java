/*
 * Stand-in for the central administration's data export service (DataExporter), which can't be
 * had here: it answers a user's data from its own store of organisations and users
 * (organisations.xml beside this class): the languages and the user's customer organisation
 * holding only that user, in the form the importer reads. It answers nothing for a user it does
 * not hold.
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporter;

import java.io.InputStream;
import java.net.URI;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@WebService(endpointInterface = "com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporter")
public class DataExporterStandIn implements DataExporter {

    private final Document store;
    private final URI base;

    /** The base address the stand-in runs on, against which relative TIE addresses resolve. */
    public DataExporterStandIn(String baseUrl) {
        base = URI.create(baseUrl);
        try (InputStream in = DataExporterStandIn.class.getResourceAsStream("organisations.xml")) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringComments(true);
            store = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IllegalStateException("The store organisations.xml can't be read", e);
        }
        // the importer takes the first child of an element as its content: no layout text
        dropLayout(store.getDocumentElement());
    }

    public synchronized String getUserData(String userId) {
        NodeList users = store.getElementsByTagName("User");
        for (int i = 0; i < users.getLength(); i++) {
            Element user = (Element) users.item(i);
            if (user.getAttribute("userId").equals(userId)) {
                return export(user);
            }
        }
        return null;
    }

    private String export(Element user) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("UserData");
            doc.appendChild(root);
            NodeList languages = store.getElementsByTagName("Languages");
            if (languages.getLength() > 0) {
                root.appendChild(doc.importNode(languages.item(0), true));
            }
            Element org = (Element) doc.importNode(user.getParentNode().getParentNode(), true);
            Element orgUsers = (Element) org.getElementsByTagName("users").item(0);
            while (orgUsers.getFirstChild() != null) {
                orgUsers.removeChild(orgUsers.getFirstChild());
            }
            orgUsers.appendChild(doc.importNode(user, true));
            if (!URI.create(org.getAttribute("tieUrl")).isAbsolute()) {
                org.setAttribute("tieUrl", base.resolve(org.getAttribute("tieUrl")).toString());
            }
            root.appendChild(org);
            return ASInstanceSynchronizationStandIn.toString(doc);
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    private static void dropLayout(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
                node.removeChild(child);
            } else {
                dropLayout(child);
            }
            child = next;
        }
    }
}
