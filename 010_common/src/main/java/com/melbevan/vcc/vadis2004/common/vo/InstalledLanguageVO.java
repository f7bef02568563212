package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object which represents the instalation of a language for a publication. 
 *
 */
public class InstalledLanguageVO
extends EntityVO
{ 
	/**
	* Creates an empty installation of a language.
	*/
	public InstalledLanguageVO() 
	{
		// Both references are filled in eagerly so the getters return non-null after this
		// constructor.
		fkInstalledPublication = new InstalledPublicationVO();
		fkLanguage = new LanguageVO();
	}
 
 	/**
	 * This constructor initializes a installed Language VO with XML definition of installed languages.
	 * @param langNode
	 */
	public InstalledLanguageVO(Node langNode) throws VidaException
	{
		super(langNode);
		// The base constructor does not set these, so they are created here before the ids are
		// assigned from the attributes.
		fkInstalledPublication = new InstalledPublicationVO();
		fkLanguage = new LanguageVO();
		NamedNodeMap map = langNode.getAttributes(); 
		// The description, fkInstalledPublication and fkLanguage attributes are all required; a
		// missing one throws NullPointerException.
		setDescription(map.getNamedItem("description").getNodeValue());
		getInstalledPublication().setId(map.getNamedItem("fkInstalledPublication").getNodeValue());
		getLanguage().setId(map.getNamedItem("fkLanguage").getNodeValue());		
	}
	
	// #METHOD: compareTo  
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		if (!(o instanceof InstalledLanguageVO)) throw new ClassCastException();  
		InstalledLanguageVO langO = (InstalledLanguageVO)o;
		
		// order is defined as installed language id order 
		return this.getId().compareTo(langO.getId());
	}
	
	/**
	 * Description of the installed language.
	 */
	private String description = "";
 
	//#FIELD: fkInstalledPublication
	/**
	 * Installed publication foreign key.
	 */
	private InstalledPublicationVO fkInstalledPublication = null;
 
	//#FIELD: fkLanguage
	/**
	 * Installed language.
	 */
	private LanguageVO fkLanguage = null;

	
	/**
	 * Returns the description of the installed language.
	 */
	public String getDescription()
	{
		return this.description;
	}

	/**
 	 * Returns the installed publication.
	 */
	public InstalledPublicationVO getInstalledPublication()
	{
		return this.fkInstalledPublication;
	}

	/**
 	 * Returns the installed language.
	 */ 
	public LanguageVO getLanguage()
	{ 
		return this.fkLanguage;
	}


	/**
	 * Sets the description of the installed language.
	 */ 
	public void setDescription(String aDescription)
	{
		this.description = aDescription;
	}

	/**
	 * Sets the installed publication.
	 */ 
	public void setInstalledPublication(InstalledPublicationVO publication)
	{
		this.fkInstalledPublication = publication;
	}

	/**
	 * Sets the installed language.
	 */
	public void setLanguage(LanguageVO language)
	{ 
		this.fkLanguage = language;
	}



	// #METHOD: toString
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#toString().
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append(super.toString());
		buf.append("\nLanguageCode: ");
		// No null guard here, unlike the publication below; a language set to null makes toString
		// throw.
		buf.append(fkLanguage.getLanguageCode());
		buf.append("\nPublicationTitle: ");
		buf.append(fkInstalledPublication != null ? fkInstalledPublication.getPublicationTitle() : "");
		
		return buf.toString();
	} 
	
	public static final String NODE_NAME = "InstalledLanguage"; 

	/**
	 * Creates for this object a DOM object for the specified document. 
	 * @param doc - the document for the XML element is created.
	 * @return the given root element with the element of this VO entity appended.
	 */
	public Element toXML(Document doc, Element root)
	{
		Element newEl = doc.createElement(NODE_NAME);  
		super.toXML(newEl); 
	
		newEl.setAttribute("description", description);
		// Needs both references non-null; setting either to null makes serialization throw
		// NullPointerException.
		newEl.setAttribute("fkInstalledPublication", getInstalledPublication().getId());
		newEl.setAttribute("fkLanguage", getLanguage().getId());        
			
		root.appendChild(newEl);
		
		return root;
	}
}
