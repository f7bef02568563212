package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object keyed by pieId; equality, ordering and the key all use pieId alone, and equals also
 * accepts a bare pieId String.
 */
public class SoftwareProductTypeVO extends LexiconEntityVO
{
	static final long serialVersionUID = -8504992087856249619L;

	/** Identity of this VO type. */
	private String pieId = "";

	/** The tag which identifies the beginning of the XML element definition. */
	public static final String NODE_NAME = "SoftwareProductType";

	public SoftwareProductTypeVO()
	{
	}

	public SoftwareProductTypeVO(List<EntityVO> allDescriptions)
	{
		super(allDescriptions);
	}

	public SoftwareProductTypeVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		// A missing pieId attribute makes getNamedItem return null, so this throws
		// NullPointerException rather than keeping the empty default.
		setPieId (attributes.getNamedItem("pieId").getNodeValue());
	}

	public String getPieId()
	{
		return pieId;
	}

	public void setPieId(String pieId)
	{
		this.pieId = pieId;
	}

	public String getKey()
	{
		// The key is the pieId, so two instances with the same pieId collide wherever keys are
		// used.
		return getPieId();
	}

	/**
	 * This method will write out this VO to the parent XML document as
	 * an XML element. The object's internal data structure is contained
	 * within the form of element attributes. If the object's data structure
	 * requires more expansion to contain additional complex data types,
	 * one or more child elements may be needed to accommodate the data
	 * storage (a child per complex type).
	 * @param xmlDoc Reference to the parent document object.
	 * @param xmlElement Reference to the parent XML element which is to
	 *  contain this object's attributes.
	 * @return xml Reference to the parent element, parameter that was passed.
	 * This element has had this object's data attributes added to it.
	 */
	public Element toXML(Document xmlDoc, org.w3c.dom.Element xmlElement)
	{
		return toXML(xmlDoc,xmlElement,false);
	}
	
	/**
	 * Non-interface method to allow two serialization routines
	 * to exist. This one gives the granularity to lightening up the
	 * xml stream by leaving out access permissions.
	 * @param prunePermissions,  when true, it leaves out entity level
	 * entitlement xml.
	 */
	protected Element toXML(Document xmlDoc, org.w3c.dom.Element xmlElement,
			boolean prunePermissions)
	{
		// The new element is appended to the given parent and the parent, not this new element, is
		// returned.
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// Inherited attributes are written before pieId, and prunePermissions is passed on to the
		// superclass.
		super.toXML(xmlDoc, xmlThis, prunePermissions);
		xmlThis.setAttribute("pieId", pieId);
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
	
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// Mixed-type comparison is refused, so a sorted collection must hold only this type.
		if (!(obj instanceof SoftwareProductTypeVO))
			throw new ClassCastException();

		SoftwareProductTypeVO vo = (SoftwareProductTypeVO)obj;

		// Ordering is plain String order on pieId, for example "A10" sorts before "A9".
		return getPieId().compareTo(vo.getPieId());
	}
	
	/**
	 * hashCode follows the pieId as equals does. The String branch is not symmetric, since a
	 * String never equals this object.
	 */
	public boolean equals(Object obj) {
		if(obj == null) return false;
		if(obj instanceof SoftwareProductTypeVO) {
			SoftwareProductTypeVO vo = (SoftwareProductTypeVO) obj;
			return getPieId().equals(vo.getPieId());
		}
		else if (obj instanceof String) {
			String possiblePieId = (String) obj;
			return getPieId().equals(possiblePieId);
		}
		
		return false;
	}

	public int hashCode() {
		return getPieId() == null ? 0 : getPieId().hashCode();
	}
}
