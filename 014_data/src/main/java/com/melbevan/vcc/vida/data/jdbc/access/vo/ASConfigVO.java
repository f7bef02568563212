/*
 * Holds an application-server configuration entry identified by its type string, which can be
 * built from an XML node's asConfigType attribute and written back as an ASConfig element. The
 * type string serves as the key, sets the sort order and answers the isAIOC and isCAS checks,
 * while the remaining state comes from LexiconEntityVO.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ASConfigVO extends LexiconEntityVO {

	static final long serialVersionUID = -6673368208427918813L;

	// Possible values of asConfigType field
    public static final String CONFIGTYPE_CAS = "CAS";
    public static final String CONFIGTYPE_AIOC = "AIOC";

    /**
     * Starts empty, so isAIOC and isCAS both return false until a type is set.
     */
    private String asConfigType = "";

    public static final String NODE_NAME = "ASConfig";

    public ASConfigVO(){
        super();
    }

    public ASConfigVO(List<EntityVO> descriptionList){
        super(descriptionList);
    }


    public ASConfigVO(Node xmlNode) throws VidaException{
        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();

        // The attribute must be present, because getNamedItem returns null when it is missing and
        // getNodeValue then throws NullPointerException.
        setAsConfigType( attributes.getNamedItem("asConfigType").getNodeValue() );
    }

    public String getAsConfigType() {
        return asConfigType;
    }

    public void setAsConfigType(String asConfigType) {
        this.asConfigType = asConfigType;
    }

    public String getKey() {
        return this.getAsConfigType();
    }

    public boolean isAIOC() {
        return CONFIGTYPE_AIOC.equals(getAsConfigType());
    }

    public boolean isCAS() {
        return CONFIGTYPE_CAS.equals(getAsConfigType());
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if ( !(obj instanceof ASConfigVO) )
            throw new ClassCastException();

        ASConfigVO vo = (ASConfigVO) obj;

        // Uses plain string order, so "AIOC" sorts before "CAS". Comparing with any other EntityVO
        // subtype throws ClassCastException.
        return this.getAsConfigType().compareTo( vo.getAsConfigType() );
    }

    @Override
    public Element toXML(Document xmlDoc, Element xmlElement) {
        return toXML( xmlDoc, xmlElement, false );
    }

    @Override
    public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
        Element xmlThis = xmlDoc.createElement("ASConfig");
        super.toXML(xmlDoc, xmlThis, lightXml);

        xmlThis.setAttribute("asConfigType", asConfigType);

        xmlElement.appendChild(xmlThis);

        // Returns the parent element that was passed in, not the new ASConfig child.
        return xmlElement;
    }

}
