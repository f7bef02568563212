package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is used for modeling DVDLanguageVO.
 */
public class DVDLanguageVO extends EntityVO implements IPromptable{

    /**
     * Defaults to 1 when the XML gives no noOfDVDs attribute, but a value that fails to parse
     * becomes 0.
     */
    private int noOfDVDs = 1;
    private LanguageVO languageVo = null;
    
	/** XML tag name for this class */
	public static final String NODE_NAME = "DVDLanguage";
	


    /* ========================= Constructors ============================== */

	/**
	 * This is 0-args constructor. Calls super() as we are extending
	 * <code>EntityVO</code>
	 */
	public DVDLanguageVO() {

        super();
        // Starts with an empty LanguageVO so the delegating getters below do not see null.
        this.languageVo = new LanguageVO();
    }


	/**
	 * This is XML-based constructor
	 * 
	 * @param xmlNode
	 *            xml node to get values from
	 */
	public DVDLanguageVO(Node xmlNode) throws VidaException {

		super(xmlNode);

        NamedNodeMap attributeNodes = xmlNode.getAttributes();
        
		// The attribute is optional; when present, "2" gives 2 and "abc" gives 0.
		if (attributeNodes.getNamedItem("noOfDVDs") != null) {
			try {
				setNoOfDVDs(Integer.parseInt(attributeNodes.getNamedItem(
						"noOfDVDs").getNodeValue()));
			} catch (Exception excep) {
				setNoOfDVDs(0);
			}
		}
		setLanguage(new LanguageVO());
        // The fkLanguage attribute is required here: if it is absent, getNamedItem returns null
        // and this throws NullPointerException.
        getLanguage().setId(attributeNodes.getNamedItem("fkLanguage").getNodeValue());

	}

    /* ========================= Interface Implementation ==================== */

    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof DVDLanguageVO))
            throw new ClassCastException();

        DVDLanguageVO vo = (DVDLanguageVO) obj;
        // Ordering and equality both go through the language alone, so the DVD count plays no part
        // in either.
        return getLanguage().compareTo(vo.getLanguage());
    }

    public boolean equals(Object obj) {

        if (obj != null && obj instanceof DVDLanguageVO) {

            DVDLanguageVO vo = (DVDLanguageVO) obj;
            // A null language on either side makes the two unequal, even when both are null.
            if (vo.getLanguage() == null || getLanguage() == null)
                return false;
            return getLanguage().equals(vo.getLanguage());
        }
        return false;
    }
	/**
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getDescription()
     */
    public String getDescription() {
        // These IPromptable methods delegate to the language and throw NullPointerException after
        // setLanguage(null).
        return getLanguage().getDescription();
    }

	/**
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getId()
     */
    public String getId() {
        return getLanguage().getId();
    }

	/**
     * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
     */
    public String getKey() {
        return getLanguage().getKey();
    }

    public LanguageVO getLanguage() {
        return languageVo;
    }

    public int getNoOfDVDs() {
        return noOfDVDs;
    }

    public void setLanguage(LanguageVO LanguageVO) {
        this.languageVo = LanguageVO;
    }

    public void setNoOfDVDs(int i) {
        noOfDVDs = i;
    }
	/**
	 * Translate this instance into XML
	 * 
	 * @param xmlDoc
	 *            XML DOM Document instance
	 * @param xmlElement
	 *            XML DOM Element instance (to use as a parent element)
	 * @return translated XML Element instance
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {

		// Set up DVD language node
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		// Translate parent (EntityVO)
		super.toXML(xmlThis);

		xmlThis.setAttribute("noOfDVDs", String.valueOf(getNoOfDVDs()));
        xmlThis.setAttribute("fkLanguage",getLanguage().getId());

		// Add input node to entire xml docs.
		xmlElement.appendChild(xmlThis);

		// Returns the parent element, not the new child, so calls can append several siblings to
		// it.
		return xmlElement;

	}

}
