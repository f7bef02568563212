/*
 * Holds one VIN partner group as a group code, an integer group number and a decodePos9 string, on
 * top of the identity fields inherited from EntityVO. The XML constructor reads the three values
 * from attributes of a node, and toXML writes them back under the same attribute names, so the XML
 * can be read back in. Ordering and equality use only the inherited id, never the group fields.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Vin Partner Group Value Objects DTO
 */

public class VinPartnerGroupVO extends EntityVO
{
    /**
     * Tag name that toXML gives the child element it creates; the XML constructor does not check
     * the node's name against it.
     */
    public final static String NODE_NAME = "VinPartnerGroup";
    private String vinPartnerGroupCode = "";
    private int vinPartnerGroup;
    private String decodePos9 = "";


    public VinPartnerGroupVO()
    {
        super();
    }

    public VinPartnerGroupVO(org.w3c.dom.Node xmlNode)
        throws VidaException
    {
        super(xmlNode);
        org.w3c.dom.NamedNodeMap attributes = xmlNode.getAttributes();
        // Each of the three attributes must be present: getNamedItem returns null for a missing
        // one, and getNodeValue then throws NullPointerException.
        setVinPartnerGroupCode(attributes.getNamedItem("vinPartnerGroupCode").getNodeValue());
        // A value such as "7" gives 7, while "7a" makes Integer.parseInt throw
        // NumberFormatException.
        setVinPartnerGroup(Integer.parseInt( attributes.getNamedItem("vinPartnerGroup").getNodeValue()));
        setDecodePos9(attributes.getNamedItem("decodePos9").getNodeValue());
	}

    /**
     * Orders only by the inherited id; any other type, null included, throws ClassCastException,
     * since null fails instanceof.
     */
    public int compareTo(Object obj)
        throws ClassCastException
    {
        if (!(obj instanceof VinPartnerGroupVO))
        {
            throw new ClassCastException();
        }

        VinPartnerGroupVO vo = (VinPartnerGroupVO) obj;
        return getId().compareTo(vo.getId());
    }


    /**
     * Two groups with the same id are equal even when their code, group number or decodePos9
     * differ.
     */
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof VinPartnerGroupVO))
        {
            return false;
        }

        VinPartnerGroupVO vo = (VinPartnerGroupVO)obj;
        if (getId().equals(vo.getId()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public String getDecodePos9()
    {
        return decodePos9;
    }

    public int getVinPartnerGroup()
    {
        return vinPartnerGroup;
    }

    public String getVinPartnerGroupCode()
    {
        return vinPartnerGroupCode;
    }

    public void setDecodePos9(String decodePos9)
    {
        this.decodePos9 = decodePos9;
    }

    public void setVinPartnerGroup(int vinPartnerGroup)
    {
        this.vinPartnerGroup = vinPartnerGroup;
    }

    public void setVinPartnerGroupCode(String vinPartnerGroupCode)
    {
        this.vinPartnerGroupCode = vinPartnerGroupCode;
    }

    public org.w3c.dom.Element toXML(org.w3c.dom.Document xmlDoc, org.w3c.dom.Element xmlElement)
    {
        org.w3c.dom.Element xmlThis = xmlDoc.createElement(NODE_NAME);
        // Inherited attributes go on the new element first, then this class's own three
        // attributes.
        super.toXML(xmlThis);
        xmlThis.setAttribute("vinPartnerGroupCode", vinPartnerGroupCode);
        xmlThis.setAttribute("vinPartnerGroup", String.valueOf(vinPartnerGroup));
        xmlThis.setAttribute("decodePos9", decodePos9);
        xmlElement.appendChild(xmlThis);
        // Returns the parent passed in, not the new child element.
        return xmlElement;
    }

}
