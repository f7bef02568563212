package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Type of a subscription package, keyed and ordered by its type string.
 */
public class SubscriptionPackageTypeVO extends EntityVO implements IPromptable {

    private String type                        = "";
    private String description                 = "";
    public static final String NODE_NAME       = "SubscriptionPackageType";
    
    public SubscriptionPackageTypeVO() {
        
    }
    
   
    /**
     * Erzeugt eine SubscriptionPackageTypeVO aus dem uebegebenen Node.
     * 
     * @param xmlNode
     *            Der Node aus dem die Daten gelesen werden
     * @throws VidaException
     *             bei der Initialisierung des Objektes
     */
    public SubscriptionPackageTypeVO(final Node xmlNode) throws VidaException {
        super(xmlNode);

        NamedNodeMap attributes = xmlNode.getAttributes();
        // type and description are required attributes. If either is missing, a
        // NullPointerException is thrown.
        setType(attributes.getNamedItem("type").getNodeValue());
        setDescription(attributes.getNamedItem("description").getNodeValue());
    }

    
    /**
     * Vergleicht zwei SubscriptionPackageTypeVo Objekte.
     * 
     * @param obj    zweites Objekt, mit dem diese Instanz verglichen werden soll
     * @return nullwert, wenn beide Objekte gleich sind
     * @throws ClassCastException    wenn obj keine SubscriptionPackageTypeVO ist
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionPackageTypeVO)) {
            throw new ClassCastException();
        }

        final SubscriptionPackageTypeVO vo = (SubscriptionPackageTypeVO)obj;

        // Compares by type string only. A null type throws NullPointerException.
        return (this.getType().compareTo(vo.getType()));
    }
    
    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
     */
    public String getDescription() {
        return this.description;
    }

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return this.getType();
    }

    /**
     * @return the type
     */
    public String getType() {
        return this.type;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Gibt sich selbst als XML-Element zurueck. Informationen zum Aufbau der XML-Datei sind in der Klasse
     * EntityVO zu finden.
     * 
     * @param xmlDoc Dokument
     * @param xmlElement Elemente
     * @return Element
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        return toXML(xmlDoc, xmlElement, false);
    }
    
    /**
     * Gibt sich selbst als XML-Element zurueck. Informationen zum Aufbau der XML-Datei sind in der Klasse
     * EntityVO zu finden.
     * 
     * @param xmlDoc Dokument
     * @param xmlElement Elemente
     * @param lightXml reduzierte Ausgabe
     * @return Element
     */
    public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
        // Dieses Element
        final Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // lightXml only affects the inherited attributes. type and description are always written.
        super.toXML(xmlThis, lightXml);

        // Weitere Details
        xmlThis.setAttribute("type", type);
        xmlThis.setAttribute("description", description);
        
        // Appends to the given parent and returns that parent, as in the sibling value objects.
        xmlElement.appendChild(xmlThis);

        return xmlElement;

    }

}
