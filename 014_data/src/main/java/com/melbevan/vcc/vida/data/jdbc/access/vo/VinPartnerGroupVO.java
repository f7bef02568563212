/*
 * Holds a partner group's code, a numeric group value and a decodePos9 string, and maps them to
 * and from a VinPartnerGroup XML element. Equality and ordering come only from the inherited id,
 * not from these fields.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VinPartnerGroupVO extends EntityVO {

    static final long serialVersionUID = -7578402780413399133L;

    private String vinPartnerGroupCode = "";

    /**
     * A primitive int, so a group built with the no-arg constructor reports 0.
     */
    private int vinPartnerGroup;

    private String decodePos9 = "";

    public static final String NODE_NAME = "VinPartnerGroup";

    public VinPartnerGroupVO() {
        super();
    }

    public VinPartnerGroupVO(Node xmlNode) throws VidaException {
        super(xmlNode);

        NamedNodeMap attributes = xmlNode.getAttributes();

        this.setVinPartnerGroupCode(attributes.getNamedItem("vinPartnerGroupCode").getNodeValue());
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, such
        // as "7a". A missing attribute gives a NullPointerException.
        this.setVinPartnerGroup(Integer.parseInt(attributes.getNamedItem("vinPartnerGroup").getNodeValue()));
        this.setDecodePos9(attributes.getNamedItem("decodePos9").getNodeValue());
    }

    public String getVinPartnerGroupCode() {
        return vinPartnerGroupCode;
    }

    public void setVinPartnerGroupCode(String vinPartnerGroupCode) {
        this.vinPartnerGroupCode = vinPartnerGroupCode;
    }

    public int getVinPartnerGroup() {
        return vinPartnerGroup;
    }

    public void setVinPartnerGroup(int vinPartnerGroup) {
        this.vinPartnerGroup = vinPartnerGroup;
    }

    public String getDecodePos9() {
        return decodePos9;
    }

    public void setDecodePos9(String decodePos9) {
        this.decodePos9 = decodePos9;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj != null && obj instanceof VinPartnerGroupVO){
            VinPartnerGroupVO vo = (VinPartnerGroupVO)obj;
            // Compares ids only, so two objects with the same id but different codes are equal.
            if (this.getId().equals(vo.getId())){
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if (!(obj instanceof VinPartnerGroupVO)) {
            throw new ClassCastException();
        }
        VinPartnerGroupVO vo = (VinPartnerGroupVO) obj;
        // Ids are compared as strings, so "10" sorts before "9", and a non-VinPartnerGroupVO
        // argument throws ClassCastException.
        return this.getId().compareTo(vo.getId());
    }

    /**
     * Used to generate XML structure
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement("VinPartnerGroup");
        super.toXML(xmlThis);
        xmlThis.setAttribute("vinPartnerGroupCode", vinPartnerGroupCode);
        // The int is written as decimal text, which parseInt in the Node constructor reads back.
        xmlThis.setAttribute("vinPartnerGroup", String.valueOf(vinPartnerGroup));
        xmlThis.setAttribute("decodePos9", decodePos9);
        xmlElement.appendChild(xmlThis);
        // Returns the parent element that received the new child.
        return xmlElement;
    }
}
