package com.melbevan.vcc.vida.data.jdbc.access.vo;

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
 * Definition of a subscription package: a name, a description, one package type and three child
 * lists read from and written to XML.
 */
public class SubscriptionPackageTypeDefVO extends EntityVO
{
	static final long serialVersionUID = -55440116346477429L;

	private String name = "";
	private String description = "";
	private SubscriptionPackageTypeVO subscriptionPackageType = null;
	private List<QualInfoTypeVO> qualInfoTypes = null;
	private List<FunctionalityVO> functionalities = null;
	private List<SoftwareProductTypeVO> softwareProductTypes = null;

	/** The tag which identifies the beginning of the XML element definition. */
	public static final String NODE_NAME = "SubscriptionPackageTypeDef";

	public SubscriptionPackageTypeDefVO()
	{
		// Both constructors start with empty collections so the getters used while parsing never
		// return null.
		this.subscriptionPackageType = new SubscriptionPackageTypeVO();
		this.qualInfoTypes = new Vector<QualInfoTypeVO>();
		this.functionalities = new Vector<FunctionalityVO>();
		this.softwareProductTypes = new Vector<SoftwareProductTypeVO>();
	}

	public SubscriptionPackageTypeDefVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);

		this.subscriptionPackageType = new SubscriptionPackageTypeVO();
		this.qualInfoTypes = new Vector<QualInfoTypeVO>();
		this.functionalities = new Vector<FunctionalityVO>();
		this.softwareProductTypes = new Vector<SoftwareProductTypeVO>();

		NamedNodeMap attributes = xmlNode.getAttributes();

		// The name and description attributes are required; if either is absent, getNamedItem
		// returns null and this throws.
		setName(attributes.getNamedItem("name").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());

		// Only direct children are scanned, and names are matched exactly, so whitespace text
		// nodes and unknown elements are skipped.
		NodeList childNodes = xmlNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node listNode = childNodes.item(i);
			
			// Each list is wrapped in a container element, and only children with the expected
			// item tag are parsed into VOs.
			if(listNode.getNodeName().equals("softwareProductTypes")) {
				NodeList softwareProductTypeNodes = listNode.getChildNodes();
				for(int j = 0; j < softwareProductTypeNodes.getLength(); j++) {
					Node softwareNode = softwareProductTypeNodes.item(j);
					if(softwareNode.getNodeName().equals(SoftwareProductTypeVO.NODE_NAME)) {
						getSoftwareProductTypes().add(new SoftwareProductTypeVO(softwareNode));
					}
				}
			}
			else if(listNode.getNodeName().equals("qualInfoTypes")) {
				NodeList qualInfoTypeNodes = listNode.getChildNodes();
				for(int j = 0; j < qualInfoTypeNodes.getLength(); j++) {
					Node qualInfoTypeNode = qualInfoTypeNodes.item(j);
					if(qualInfoTypeNode.getNodeName().equals("QualInfoType")) {
						getQualInfoTypes().add(new QualInfoTypeVO(qualInfoTypeNode));
					}
				}
			}
			else if(listNode.getNodeName().equals("functionalities")) {
				NodeList functionalityNodes = listNode.getChildNodes();
				for(int j = 0; j < functionalityNodes.getLength(); j++) {
					Node functionalityNode = functionalityNodes.item(j);
					if(functionalityNode.getNodeName().equals("Functionality")) {
						getFunctionalities().add(new FunctionalityVO(functionalityNode));
					}
				}
			}
			
			// This uses a separate if rather than else-if; if several package type elements
			// appear, the last one wins.
			if (listNode.getNodeName().equals(SubscriptionPackageTypeVO.NODE_NAME))
			{
				this.setSubscriptionPackageType(new SubscriptionPackageTypeVO(listNode));
			}
		}
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getKey()
	{
		// Name is the key and the sort field, so it should be unique among definitions.
		return getName();
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public SubscriptionPackageTypeVO getSubscriptionPackageType()
	{
		return subscriptionPackageType;
	}

	public void setSubscriptionPackageType
		(SubscriptionPackageTypeVO subscriptionPackageType)
	{
		this.subscriptionPackageType = subscriptionPackageType;
	}

	public List<QualInfoTypeVO> getQualInfoTypes()
	{
		return qualInfoTypes;
	}

	public void setQualInfoTypes(List<QualInfoTypeVO> qualInfoTypes)
	{
		this.qualInfoTypes = qualInfoTypes;
	}

	public List<FunctionalityVO> getFunctionalities()
	{
		return functionalities;
	}

	public void setFunctionalities(List<FunctionalityVO> functionalities)
	{
		this.functionalities = functionalities;
	}

	public List<SoftwareProductTypeVO> getSoftwareProductTypes()
	{
		return softwareProductTypes;
	}

	public void setSoftwareProductTypes
		(List<SoftwareProductTypeVO> softwareProductTypes)
	{
		this.softwareProductTypes = softwareProductTypes;
	}
	
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof SubscriptionPackageTypeDefVO))
			throw new ClassCastException();

		SubscriptionPackageTypeDefVO vo = (SubscriptionPackageTypeDefVO)obj;

		// Names are compared as Strings; a null name set through setName throws here.
		return getName().compareTo(vo.getName());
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
	public org.w3c.dom.Element toXML(Document xmlDoc, org.w3c.dom.Element
		xmlElement)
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
	public org.w3c.dom.Element toXML(Document xmlDoc, org.w3c.dom.Element 
		xmlElement, boolean prunePermissions)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis, prunePermissions);
		xmlThis.setAttribute("name", name);
		xmlThis.setAttribute("description", description);
		// The package type is written only when it has a non-empty id, so a default package type
		// is left out of the XML.
		if (getSubscriptionPackageType().getId() != null
			&& !getSubscriptionPackageType().getId().equals(""))
		{
			getSubscriptionPackageType().toXML(xmlDoc, xmlThis);
		}
		// When pruning, the software product and functionality lists are omitted entirely, not
		// even written as empty containers.
		if(!prunePermissions) {
			Element softwareProductTypesXML = xmlDoc.createElement("softwareProductTypes");
			xmlThis.appendChild(softwareProductTypesXML);
			// The child serializers are called with the same prune flag so nested permission data
			// follows the caller's choice.
			for (Iterator itrSoftwareProductTypes = getSoftwareProductTypes().iterator(); itrSoftwareProductTypes.hasNext(); )
			{
				SoftwareProductTypeVO softwareProductType = (SoftwareProductTypeVO)itrSoftwareProductTypes.next();
				
				softwareProductType.toXML(xmlDoc, softwareProductTypesXML,prunePermissions);
			}
			
			Element functionalitiesXML = xmlDoc.createElement("functionalities");
			xmlThis.appendChild(functionalitiesXML);
			for (Iterator itrFunctionalities = getFunctionalities().iterator(); itrFunctionalities.hasNext(); )
			{
				FunctionalityVO functionality = (FunctionalityVO)itrFunctionalities.next();
				
				functionality.toXML(xmlDoc, functionalitiesXML,prunePermissions);
			}
		}
		// Qualification info types are always written, even when pruning, and an empty list still
		// produces an empty container.
		Element qualInfoTypesXML = xmlDoc.createElement("qualInfoTypes");
		xmlThis.appendChild(qualInfoTypesXML);
		for (Iterator itrQualInfoTypes = getQualInfoTypes().iterator(); itrQualInfoTypes.hasNext(); )
		{
			QualInfoTypeVO qualInfoType = (QualInfoTypeVO)itrQualInfoTypes.next();
			
			qualInfoType.toXML(xmlDoc, qualInfoTypesXML,prunePermissions);
		}
		
		// The finished element is appended last, and the caller's parent is returned.
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
