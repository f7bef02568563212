package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *
 * Data object for the functionalities. It is used to store and present the detailed
 * information related to the functionalities.
 *
 */
public class FunctionalityVO
		extends LexiconEntityVO
		implements Comparable, IPromptable
{
    // functionality codes
    public static final String SET_VEHICLE_PROFILE  = "SET_VEHICLE_PROFILE";
    public static final String SEARCH               = "SEARCH";
    public static final String INFO_MGR             = "INFO_MGR";
    public static final String PARTS_LIST           = "PARTS_LIST";
    public static final String DIAG_MGR             = "DIAG_MGR";
    public static final String SW_MGR               = "SW_MGR";
    public static final String READ_OUT_VEHICLE     = "READ_OUT_VEHICLE";
    public static final String SW_ORDER             = "SW_ORDER";
    public static final String SW_ADD_TO_PARTS_LIST = "SW_ADD_TO_PARTS_LIST";
    public static final String SW_LOAD              = "SW_LOAD";
    public static final String SW_TESTMODE          = "SW_TESTMODE";
    public static final String SW_ORDER_TO_MANY_VEHICLES = "SW_ORDER_TO_MANY_VEHICLES";
    public static final String SW_ADD_TO_SW_MGR     = "SW_ADD_TO_SW_MGR";
    public static final String SW_PURCHASE          = "SW_PURCHASE";
    public static final String SW_PRODUCT_MANUAL_ENTRY = "SW_PRODUCT_MANUAL_ENTRY";
    public static final String ADD_SYMPTOMS         = "ADD_SYMPTOMS";
    public static final String REFERENCE_INFORMATION = "REFERENCE_INFORMATION";
    public static final String DTC_INFORMATION      = "DTC_INFORMATION";
    public static final String SYMPTOM_FAULT_TRACE  = "SYMPTOM_FAULT_TRACE";
    public static final String DMS                  = "DMS";
    public static final String TIE                  = "TIE";
    public static final String MP_GPSS              = "MP_GPSS";
    public static final String MP_VST               = "MP_VST";
    public static final String MP_PRICE             = "MP_PRICE";
	
	/**
	 * Creates an empty functionality.
	 */
	public FunctionalityVO()
	{}
	
	/**
	 * Creates a new functionality instance with given values.
	 *
	 */
	public FunctionalityVO(List allDescriptions)
	{
		super(allDescriptions);
	}
	
	/**
	 * This constructor initializes a functionality VO with XML definition of functionality.
	 * @param funcNode
	 */
	public FunctionalityVO(Node funcNode) throws VidaException
	{
		super(funcNode);
		NamedNodeMap map = funcNode.getAttributes();
		// The functionalityCode attribute is required; getNamedItem returns null when it is absent
		// and getNodeValue then throws NullPointerException.
		setFunctionalityCode(map.getNamedItem("functionalityCode").getNodeValue());
	}
	
	// #METHOD: compareTo
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		// Ordering is by functionality code; a code set to null makes this throw
		// NullPointerException.
		if (!(o instanceof FunctionalityVO)) throw new ClassCastException();
		FunctionalityVO funcO = (FunctionalityVO)o;
		
		// order is defined as functionality code order
		return this.getFunctionalityCode().compareTo(funcO.getFunctionalityCode());
	}
	
	//#FIELD: functionalityCode
	
	/**
	 * Field consisting of the functionality code.
	 */
	private String functionalityCode = "";
	
	// #METHOD: getFunctionalityCode
	
	/**
	 * Returns the functionality code of functionality.
	 *
	 * @return the functionality code of functionality.
	 */
	public String getFunctionalityCode()
	{
		return this.functionalityCode;
	}
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.LexiconEntityVO#getKey()
	 */
	public String getKey()
	{
		// The functionality code doubles as the lexicon key, so changing the code changes lookups
		// by key.
		return getFunctionalityCode();
	}

	// #METHOD: setFunctionalityCode
	
	/**
	 * Sets the functionality code of the functionality.
	 *
	 * @param code - functionality code.
	 */
	public void setFunctionalityCode(String code)
	{
		this.functionalityCode = code;
	}


	public static final String NODE_NAME = "Functionality";
	
	/**
	 * Creates for this object a DOM object for the specified document.
	 * @param doc - the document for which the XML element is created.
	 * @return the given root element with the element of this functionality appended.
	 */
	public Element toXML(Document doc, Element root)
	{
		return toXML(doc, root, false);
	}
	
	/**
	 * Creates for this object a DOM object for the specified document.
	 * @param doc - the document for which the XML element is created.
	 * @return the given root element with the element of this functionality appended.
	 */
	public Element toXML(Document doc, Element root, boolean shortForm)
	{
		Element newEl = doc.createElement(NODE_NAME);
		// The shortForm flag is passed on, so the short form leaves out the base entity
		// attributes.
		super.toXML(doc, newEl, shortForm);
		newEl.setAttribute("functionalityCode", functionalityCode);
		
		// append to root
		root.appendChild(newEl);
		
		return root;
	}
}
