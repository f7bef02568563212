/*
 * Links an integer web shop customer type id to a CustomerTypeVO that it refers to by id only.
 * Both constructors create a CustomerTypeVO, so getCustomerType is non-null unless setCustomerType
 * is given null. When it is used as a prompt entry, the key is the inherited id and the
 * description is always empty. toXML writes the customer type under the attribute fkCustomerType,
 * which the XML constructor accepts as a fallback after fkCustomerTypeId. Ordering and equality
 * use only the inherited id.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Element;

public class WebShopCustomerTypeXRefVO extends EntityVO implements IPromptable, Comparable
{
    public final static String NODE_NAME = "WebShopCustomerTypeXRef";
    private int webShopCustomerTypeId = 0;
    /**
     * Only the customer type's id is carried through XML, in both directions.
     */
    private CustomerTypeVO fkCustomerType = null;

    public WebShopCustomerTypeXRefVO()
    {
        super();
        // Created up front so that getCustomerType().setId and toXML never dereference null on a
        // fresh object.
        fkCustomerType = new CustomerTypeVO();
    }

    /**
     * Needs webShopCustomerTypeId, which must parse as an int, and fkCustomerTypeId or, as toXML
     * writes it, fkCustomerType. A missing attribute makes getNamedItem return null. Only the
     * customer type's id is filled in, and its
     * other fields keep their defaults.
     */
    public WebShopCustomerTypeXRefVO(org.w3c.dom.Node xmlNode)
        throws VidaException
    {
        super(xmlNode);
        fkCustomerType = new CustomerTypeVO();
        org.w3c.dom.NamedNodeMap attributes = xmlNode.getAttributes();

        setWebShopCustomerTypeId(Integer.parseInt(attributes
                                      .getNamedItem("webShopCustomerTypeId")
                                      .getNodeValue()));

        // When both attributes are present, fkCustomerTypeId wins and fkCustomerType is ignored.
        org.w3c.dom.Node fkNode = attributes.getNamedItem("fkCustomerTypeId");
        if (fkNode == null)
        {
            fkNode = attributes.getNamedItem("fkCustomerType");
        }
        getCustomerType().setId(fkNode.getNodeValue());
    }

    /**
     * Any other type, null included, throws ClassCastException.
     */
    public int compareTo(Object obj)
        throws ClassCastException
    {
        if (!(obj instanceof WebShopCustomerTypeXRefVO))
        {
            throw new ClassCastException();
        }

        WebShopCustomerTypeXRefVO vo = (WebShopCustomerTypeXRefVO) obj;

        return this.getId().compareTo(vo.getId());
    }

    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof WebShopCustomerTypeXRefVO))
        {
            return false;
        }

        WebShopCustomerTypeXRefVO vo = (WebShopCustomerTypeXRefVO) obj;

        // Equal ids mean equal objects, whatever the customer type or webShopCustomerTypeId.
        return this.getId().equals(vo.getId());
    }

    public CustomerTypeVO getCustomerType()
    {
        return this.fkCustomerType;
    }

    public String getDescription()
    {
        // Returns the same empty string for every instance.
        return "";
    }

    public String getKey()
    {
        return this.getId();
    }

    public int getWebShopCustomerTypeId()
    {
        return webShopCustomerTypeId;
    }

    public void setCustomerType(CustomerTypeVO customerType)
    {
        this.fkCustomerType = customerType;
    }

    public void setWebShopCustomerTypeId(int type)
    {
        webShopCustomerTypeId = type;
    }

    public Element toXML(org.w3c.dom.Document xmlDoc,
                         org.w3c.dom.Element xmlElement)
    {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        super.toXML(xmlThis);

        // An id of 0, the field's default, is written as "0".
        xmlThis.setAttribute("webShopCustomerTypeId",
                             String.valueOf(webShopCustomerTypeId));
        // Written as fkCustomerType rather than fkCustomerTypeId, so reading this XML back takes
        // the constructor's fallback branch; if setCustomerType was given null, this line throws
        // NullPointerException.
        xmlThis.setAttribute("fkCustomerType",
                             getCustomerType().getId());
        xmlElement.appendChild(xmlThis);

        // Returns the parent passed in, not the new child element.
        return xmlElement;
    }
}
