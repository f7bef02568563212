/*
 * Links one country id to a VinPartnerGroupVO and maps the pair to and from a
 * VinPartnerGroupCountry XML element, carrying only the group's id in both directions. Equality,
 * hashing and ordering all depend on countryId alone.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VinPartnerGroupCountryVO extends EntityVO {

    static final long serialVersionUID = 9134783019168733772L;

    private String countryId = "";

    private VinPartnerGroupVO fkVinPartnerGroup = null;

    public static final String NODE_NAME = "VinPartnerGroupCountry";

    public VinPartnerGroupCountryVO() {
        super();
        // Both constructors create an empty group, so getVinPartnerGroup returns non-null unless a
        // setter has passed null.
        fkVinPartnerGroup =  new VinPartnerGroupVO();
    }

    public VinPartnerGroupCountryVO(Node xmlNode) throws VidaException {
        super(xmlNode);
        fkVinPartnerGroup =  new VinPartnerGroupVO();

        NamedNodeMap attributes = xmlNode.getAttributes();

        // Attribute names are case-sensitive, and CountryId with a capital C matches what toXML
        // writes. If either attribute is missing, a NullPointerException is thrown.
        this.setCountryId(attributes.getNamedItem("CountryId").getNodeValue());
        this.fkVinPartnerGroup.setId(attributes.getNamedItem("fkVinPartnerGroup").getNodeValue());
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public VinPartnerGroupVO getVinPartnerGroup() {
        return fkVinPartnerGroup;
    }

    public void setVinPartnerGroup(VinPartnerGroupVO vinPartnerGroupVo) {
        fkVinPartnerGroup = vinPartnerGroupVo;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj != null && obj instanceof VinPartnerGroupCountryVO){
            VinPartnerGroupCountryVO vo = (VinPartnerGroupCountryVO)obj;
            // Two entries with the same countryId are equal even when they point at different
            // groups.
            if (this.getCountryId().equals(vo.getCountryId())){
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes countryId alone, matching equals, so equal entries share a hash; a null countryId
        // hashes to 0.
        return countryId == null ? 0 : countryId.hashCode();
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if (!(obj instanceof VinPartnerGroupCountryVO)) {
            throw new ClassCastException();
        }
        VinPartnerGroupCountryVO vo = (VinPartnerGroupCountryVO) obj;
        // Orders entries by countryId text, case-sensitively. A null argument or another type
        // throws ClassCastException.
        return this.getCountryId().compareTo(vo.getCountryId());
    }

    /**
     * Used to generate XML structure
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement("VinPartnerGroupCountry");
        super.toXML(xmlThis);
        xmlThis.setAttribute("CountryId", countryId);
        // Writes only the group's id, which the Node constructor reads back into a fresh group
        // object.
        xmlThis.setAttribute("fkVinPartnerGroup", fkVinPartnerGroup.getId());
        xmlElement.appendChild(xmlThis);
        return xmlElement;
    }
}
