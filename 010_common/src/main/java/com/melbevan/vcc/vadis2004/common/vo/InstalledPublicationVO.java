package com.melbevan.vcc.vadis2004.common.vo;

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
 * Value object which represents a publication which is installed. 
 *
 */
public class InstalledPublicationVO
extends EntityVO
{ 
	/**
	* Creates an empty installed publication.
	*/
	public InstalledPublicationVO() 
	{
		installedLanguages =  new Vector();
	}
 
 	/**
	 * This constructor initializes a installed Publication VO with XML definition of installed publications.
	 * @param publicationNode
	 */
	public InstalledPublicationVO(Node publicationNode) throws VidaException
	{
		super(publicationNode);
		// The list must exist before child nodes are parsed into it.
		installedLanguages =  new Vector();
		NamedNodeMap map = publicationNode.getAttributes();
		setPublicationTitle(map.getNamedItem("publicationTitle").getNodeValue());
		setDescription(map.getNamedItem("description").getNodeValue());
		
		NodeList childList = publicationNode.getChildNodes();

		// search for xml sub elements
		for (int i=0; i<childList.getLength(); i++)
		{
			Node childNode = childList.item(i);
			
			java.lang.String nodeName = childNode.getNodeName();
			
			// Only direct children named "installedLanguages" are searched, and only their
			// "InstalledLanguage" children are parsed; other nodes are ignored.
			if (nodeName.equals("installedLanguages")) 
			{
				// search for subelements under installedLanguages
				NodeList listLang = childNode.getChildNodes();
				for (int j = 0 ; j < listLang.getLength() ; j ++)
				{
					Node langNode = listLang.item(j); 
					nodeName = langNode.getNodeName();
 					if (nodeName.equals(InstalledLanguageVO.NODE_NAME))
					{
 						installedLanguages.add(new InstalledLanguageVO(langNode));
					}
				} 
			}
		} 
	}
	
	// #METHOD: compareTo  
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		// Any argument that is not an InstalledPublicationVO fails with ClassCastException.
		if (!(o instanceof InstalledPublicationVO)) throw new ClassCastException();  
		InstalledPublicationVO pubObj = (InstalledPublicationVO)o;
		
		// order is defined as installed publication title order 
		return this.getPublicationTitle().compareTo(pubObj.getPublicationTitle());
	}
	
	/**
	 * Title of the installed publication. 
	 */
	private String publicationTitle = ""; 
	
	/**
	 * Description of the installed publication.
	 */
	private String description = "";
 
	/**
 	 * Installed languages.
	 */
	private List installedLanguages = null;

	/**
	 * Returns the description of the installed publication.
	 */
	public String getDescription()
	{
		return this.description;
	}

	/**
 	 * Returns the installed languages.
	 */
	public List getInstalledLanguages()
	{
		return this.installedLanguages;
	}

	/**
 	 * Returns the title of the installed publication.
	 */ 
	public String getPublicationTitle()
	{ 
		return this.publicationTitle;
	}

	/**
	 * Sets the description of the installed publication.
	 */ 
	public void setDescription(String aDescription)
	{
		this.description = aDescription;
	}

	/**
	 * Sets the installed languages.
	 */ 
	public void setInstalledLanguages(List aLanguages)
	{
		this.installedLanguages = aLanguages;
	}

	/**
	 * Sets the title of the installed publication.
	 */
	public void setPublicationTitle(String title)
	{ 
		this.publicationTitle = title;
	}

	// #METHOD: toString
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#toString().
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append(super.toString());
		buf.append("\nPublicationTitle: ");
		buf.append(publicationTitle);
		
		return buf.toString();
	} 
	
	public static final String NODE_NAME = "InstalledPublication"; 

	/**
	 * Creates for this object a DOM object for the specified document. 
	 * @param doc - the document for the XML element is created.
	 * @return the given root element with the element of this VO entity appended.
	 */
	public Element toXML(Document doc, Element root)
	{
		Element newEl = doc.createElement(NODE_NAME);  
		super.toXML(newEl); 
	
		newEl.setAttribute("publicationTitle", publicationTitle);
		newEl.setAttribute("description", description);

		// The wrapper element is always written, even with no languages, matching what the XML
		// constructor expects to find.
		Element installedLanguagesEl = doc.createElement("installedLanguages");
		newEl.appendChild(installedLanguagesEl);

		// Every element must be an InstalledLanguageVO; after setInstalledLanguages(null) this
		// throws NullPointerException.
		for(Iterator itr = installedLanguages.iterator(); itr.hasNext(); )    
		{
			InstalledLanguageVO installedLanguage = (InstalledLanguageVO) itr.next();
			installedLanguage.toXML(doc, installedLanguagesEl);
		}      
		
		root.appendChild(newEl);
		
		return root;
	}
}
