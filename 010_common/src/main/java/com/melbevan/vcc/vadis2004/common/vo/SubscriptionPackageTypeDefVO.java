package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Definition of a subscription package type, holding its software product types, functionalities
 * and qualification info types. The XML constructor and toXML mirror each other's element names.
 */
public class SubscriptionPackageTypeDefVO extends EntityVO implements IPromptable {

    private String name                                   = "";
    private String description                            = "";
    private SubscriptionPackageTypeVO subscriptionPackageType = null;
    private List qualInfoTypes                            = null;
    private List functionalities                          = null;
    private List softwareProductTypes                     = null;
    public static final String NODE_NAME                  = "SubscriptionPackageTypeDef";

    /**
     * All lists and the package type start non-null so that the XML parsing and toXML can add and
     * iterate without null checks.
     */
    public SubscriptionPackageTypeDefVO() {
        this.subscriptionPackageType = new SubscriptionPackageTypeVO();
        this.qualInfoTypes = new Vector();
        this.functionalities = new Vector();
        this.softwareProductTypes = new Vector();
    }
    
    /*
     * Erzeugt eine SubscriptionPackageTypeDefVO aus dem uebergebnenen Node
     * 
     * @param xmlNode Der Node aus dem die Daten gelesen werden
     * @throws VidaException, bei der Initialisierung des Objektes 
     */
    public SubscriptionPackageTypeDefVO(final Node xmlNode) throws VidaException {
        super(xmlNode);
        this.subscriptionPackageType = new SubscriptionPackageTypeVO();
        this.qualInfoTypes = new Vector();
        this.functionalities = new Vector();
        this.softwareProductTypes = new Vector();
        
        final NamedNodeMap attributes = xmlNode.getAttributes();

        // name and description are required attributes. If either is absent, a
        // NullPointerException is thrown.
        setName(attributes.getNamedItem("name").getNodeValue()); 
        setDescription(attributes.getNamedItem("description").getNodeValue());

        final NodeList childNodes = xmlNode.getChildNodes();

        // Only element names are matched, so text and whitespace nodes are skipped. Unknown
        // children are ignored.
        for (int i = 0; i < childNodes.getLength(); i++) {

            final Node listNode = childNodes.item(i);
            if (listNode.getNodeName().equals("softwareProductTypes")) {
                final NodeList softwareProductTypeNodes = listNode.getChildNodes();
                for (int j = 0; j < softwareProductTypeNodes.getLength(); j++) {
                    final Node softwareNode = softwareProductTypeNodes.item(j);

                    if (softwareNode.getNodeName().equals("SoftwareProductType")) {
                        // Children of each list wrapper are accepted only under the singular
                        // element name, e.g. "SoftwareProductType" inside "softwareProductTypes".
                        this.getSoftwareProductTypes().add(new SoftwareProductTypeVO(softwareNode));
                    }
                }
            } else if (listNode.getNodeName().equals("qualInfoTypes")) {
                final NodeList qualInfoTypeNodes = listNode.getChildNodes();
                for (int j = 0; j < qualInfoTypeNodes.getLength(); j++) {
                    final Node qualInfoTypeNode = qualInfoTypeNodes.item(j);

                    if (qualInfoTypeNode.getNodeName().equals("QualInfoType")) {
                        this.getQualInfoTypes().add(new QualInfoTypeVO(qualInfoTypeNode));
                    }
                }        
            } else if (listNode.getNodeName().equals("functionalities")) {
                final NodeList functionalityNodes = listNode.getChildNodes();
                for (int j = 0; j < functionalityNodes.getLength(); j++) {
                    final Node functionalityNode = functionalityNodes.item(j);

                    if (functionalityNode.getNodeName().equals("Functionality")) {
                        this.getFunctionalities().add(new FunctionalityVO(functionalityNode));
                    }
                }                
            }
            // The package type is a direct child, not inside a wrapper. If it occurs several
            // times, the last one wins. If it is absent, the empty default stays.
            if (listNode.getNodeName().equals("SubscriptionPackageType")) {
                this.setSubscriptionPackageType(new SubscriptionPackageTypeVO(listNode));
            }
        }
    }
    
    /**
     * Vergleicht zwei SubscriptionPackageTypeDefVO Objekte.
     * 
     * @param obj    zweiten Objekt, mit dem diese Instanz verglichen werden soll
     * @return nullwert, wenn beide Objekte gleich sind
     * @throws ClassCastException    wenn obj keine SubscriptionPackageTypeDefVO ist
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionPackageTypeDefVO)) {
            throw new ClassCastException();
        }

        final SubscriptionPackageTypeDefVO vo = (SubscriptionPackageTypeDefVO)obj;

        // Orders by name only. A null name throws NullPointerException.
        return (this.getName().compareTo(vo.getName()));
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    public List getFunctionalities() {
        return functionalities;
    }    

    /* (non-Javadoc)
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return getName();
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the qualInfoTypes
     */
    public List getQualInfoTypes() {
        return this.qualInfoTypes;
    }
    
    /**
     * @return the softwareProductTypes
     */
    public List getSoftwareProductTypes() {
        return softwareProductTypes;
    }

    /**
     * @return the subscriptionPackageType
     */
    public SubscriptionPackageTypeVO getSubscriptionPackageType() {
        return this.subscriptionPackageType;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param functionalities the functionalities to set
     */
    public void setFunctionalities(List functionalities) {
        this.functionalities = functionalities;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param qualInfoTypes the qualInfoTypes to set
     */
    public void setQualInfoTypes(List qualInfoTypes) {
        this.qualInfoTypes = qualInfoTypes;
    }
    
    /**
     * @param softwareProductTypes the softwareProductTypes to set
     */
    public void setSoftwareProductTypes(List softwareProductTypes) {
        this.softwareProductTypes = softwareProductTypes;
    }

    /**
     * @param subscriptionPackageType the subscriptionPackageType to set
     */
    public void setSubscriptionPackageType(SubscriptionPackageTypeVO subscriptionPackageType) {
        this.subscriptionPackageType = subscriptionPackageType;
    }

    /**
     * Gibt sich selbst als XML-Element zurück. Informationen zum Aufbau der XML-Datei sind in der Klasse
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
     * Gibt sich selbst als XML-Element zurück. Informationen zum Aufbau der XML-Datei sind in der Klasse
     * EntityVO zu finden.
     * 
     * @param xmlDoc Dokument
     * @param xmlElement Elemente
     * @param lightXml reduzierte Ausgabe ohne Softwareprodukttypen und Funktionalitaeten
     * @return Element
     */
    public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
        // Dieses Element
        final Element xmlThis = xmlDoc.createElement(NODE_NAME);

        super.toXML(xmlThis, lightXml);

        // Weitere Details
        xmlThis.setAttribute("name", name);
        xmlThis.setAttribute("description", description);

        // The package type is written only when it has a non-empty id, so the default empty
        // instance produces no child element.
        if (getSubscriptionPackageType().getId() != null && !getSubscriptionPackageType().getId().equals( "" ) ) {
            getSubscriptionPackageType().toXML(xmlDoc, xmlThis);
        }
        
        //Firstlevel
        if (!lightXml) {
            final Element softwareProductTypesXML = xmlDoc.createElement("softwareProductTypes");
            xmlThis.appendChild(softwareProductTypesXML);
            final Iterator itrSoftwareProductTypes = getSoftwareProductTypes().iterator();

            while (itrSoftwareProductTypes.hasNext()) {
                // The lists are raw, so any element of another type fails here with
                // ClassCastException.
                final SoftwareProductTypeVO softwareProductType = (SoftwareProductTypeVO)itrSoftwareProductTypes.next();
                softwareProductType.toXML(xmlDoc, softwareProductTypesXML, lightXml);
            }
            
            final Element functionalitiesXML = xmlDoc.createElement("functionalities");
            xmlThis.appendChild(functionalitiesXML);
            final Iterator itrFunctionalities = getFunctionalities().iterator();

            while (itrFunctionalities.hasNext()) {
                final FunctionalityVO functionality = (FunctionalityVO)itrFunctionalities.next();
                functionality.toXML(xmlDoc, functionalitiesXML, lightXml);
            }        
        }
        
        // Qualification info types are always written, in both light and full output, and the flag
        // is passed down to each entry.
        final Element qualInfoTypesXML = xmlDoc.createElement("qualInfoTypes");
        xmlThis.appendChild(qualInfoTypesXML);
        final Iterator itrQualInfoTypes = getQualInfoTypes().iterator();

        while (itrQualInfoTypes.hasNext()) {
            final QualInfoTypeVO qualInfoType = (QualInfoTypeVO)itrQualInfoTypes.next();
            qualInfoType.toXML(xmlDoc, qualInfoTypesXML, lightXml);
            }        



        // The child is attached only after it is complete. The parent element is returned, not the
        // child.
        xmlElement.appendChild(xmlThis);

        return xmlElement;

    }
}
