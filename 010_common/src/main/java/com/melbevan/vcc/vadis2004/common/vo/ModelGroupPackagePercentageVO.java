package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**	
 *	VO class for storing information for a ModelGroup --> Subscrpipton Package Type Pricing
 */

public class ModelGroupPackagePercentageVO extends EntityVO implements Comparable {
    
    private double pricePercentage= 0.00;
    private ModelGroupVO modelGroup = null;
    private SubscriptionPackageTypeVO subscriptionPackageType = null;
    /**
     *  xml node name
     */
    public static final String NODE_NAME = "ModelGroupPackagePercentage";


    /**	
     *	Standard constructor.
     */

    public ModelGroupPackagePercentageVO(){
    }
    
    /**
	 * Constructor
	 * 
	 * @param  xmlNode  the node from the XML DOM containing the data structure
	 * @throws VidaException
	 * @exception  VidaException
	 */
	public ModelGroupPackagePercentageVO(Node xmlNode) throws VidaException {
		super(xmlNode);
		NodeList childNodes;
		Node listNode;
        // Both related objects are created up front, so even without matching children the getters
        // return non-null placeholders.
        this.modelGroup = new ModelGroupVO();
        this.subscriptionPackageType = new SubscriptionPackageTypeVO();
		NamedNodeMap attributes = xmlNode.getAttributes();
		// pricePercentage is required; a missing attribute throws NullPointerException and a
		// non-numeric one throws NumberFormatException.
		setPricePercentage(Double.parseDouble(attributes.getNamedItem("pricePercentage").getNodeValue()));

		
		
		childNodes = xmlNode.getChildNodes();
	
		for (int i = 0; i < childNodes.getLength(); i++) {
	    	listNode = childNodes.item(i);
	        	
	    	// ModelGroup and SubscriptionPackageType children are read; a missing one stays a blank
	    	// placeholder.
	    	if(listNode.getNodeName().equals("ModelGroup")) {
	    	    setModelGroup(new ModelGroupVO(listNode));
	    	} else if(listNode.getNodeName().equals("SubscriptionPackageType")) {
	    	    setSubscriptionPackageType(new SubscriptionPackageTypeVO(listNode));
	    	}
	    }
	}

    
    
    /**
     * Implementation is based upon the ModelGroupVO.
     * @param   obj the object to compare to this one.
     * @return  < 0  this object is less than the argument object
     *			>0 this object is greater of the argument object
     *			==0 the two objects are equal
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof ModelGroupPackagePercentageVO)) {
            throw new ClassCastException();
        }
        ModelGroupPackagePercentageVO vo = (ModelGroupPackagePercentageVO) obj;
        // Ordering uses only the model group, while equals also checks the subscription package
        // type, so two unequal objects can compare as 0 and a sorted set would drop one of them.
        return getModelGroup().compareTo(vo.getModelGroup());
    }
    
    
    /**	
     *	Tests whether the Object passed in is a ModelGroupPackagePercentageVO with the same
     *	modelGroup and subscriptionPackageType.
     *	@param obj the Object to test equality on.
     *	@return true if it is a ModelGroupPackagePercentageVO and it has the same
     *	modelGroup and subscriptionPackageType
     */
    public boolean equals( Object obj ) {
        if( obj == null || !( obj instanceof ModelGroupPackagePercentageVO ) ) {
            return false;
        } else {
            ModelGroupPackagePercentageVO vo = (ModelGroupPackagePercentageVO)obj;
            // This depends on ModelGroupVO and SubscriptionPackageTypeVO equality; the percentage
            // itself is ignored.
            return ( this.getModelGroup().equals( vo.getModelGroup() )
                    && this.getSubscriptionPackageType().equals( vo.getSubscriptionPackageType() ) );
        }
    }
    
    /**
     * @return  Returns the modelGroup.
     */
    public ModelGroupVO getModelGroup() {
        if ( modelGroup == null )
            modelGroup = new ModelGroupVO();
        
        return modelGroup;
    }
    
    /**
     * @return  Returns the pricePercentage.
     */
    public double getPricePercentage() {
        return pricePercentage;
    }
        
    /**
     * @return  Returns the subscriptionPackageType.
     */
    public SubscriptionPackageTypeVO getSubscriptionPackageType() {
        if ( subscriptionPackageType == null)
            subscriptionPackageType = new SubscriptionPackageTypeVO();
        return subscriptionPackageType;
    }


    /**
     * @param modelGroup  The modelGroup to set.
     */
    public void setModelGroup(ModelGroupVO modelGroup) {
        this.modelGroup = modelGroup;
    }
   
    /**
     * @param price  The price to set.
     */
    public void setPricePercentage(double price) {
        this.pricePercentage = price;
    }
    
    /**
     * @param subscriptionPackageType
     */
    public void setSubscriptionPackageType(SubscriptionPackageTypeVO subscriptionPackageType) {
        this.subscriptionPackageType = subscriptionPackageType;
    }
    /**
	 * @param xmlDoc    The XML document to be used as a factory.
	 * @param xmlElement  The XML Element to have the current populated instance added to it.
	 * @return  Element  The passed in Parent Element.
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
		return toXML( xmlDoc, xmlElement, false );
    }

	/**
	 * @param xmlDoc    The XML document to be used as a factory.
	 * @param xmlElement  The XML Element to have the current populated instance added to it.
	 * @param lightXml  Flag to dictate the level of details added to the XML output.  In the case the flag is true, all attributes are added to the XML but no embedded instances are created for the related ModelGroupVO and SubscriptionPackageTypeVO.
	 * @return  Element  The passed in Parent Element.
	 */ 
    
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
		Element xmlThis = xmlDoc.createElement(ModelGroupPackagePercentageVO.NODE_NAME);
		// The light flag is passed to the base class so it can reduce its own output in the same
		// way.
		super.toXML(xmlThis, lightXml);
    
		xmlThis.setAttribute("pricePercentage", String.valueOf(getPricePercentage()));

		if(!lightXml) {
		    // Related objects without an id are placeholders from the lazy getters and are not
		    // written.
		    if (getModelGroup().getId() != null && !getModelGroup().getId().equals("")) {
		        getModelGroup().toXML(xmlDoc, xmlThis);
		    }
       
		    if (getSubscriptionPackageType().getId() != null && !getSubscriptionPackageType().getId().equals("")) {
		        getSubscriptionPackageType().toXML(xmlDoc, xmlThis);
		    }
		}
		xmlElement.appendChild(xmlThis);
	
		return xmlElement;
	}


}
