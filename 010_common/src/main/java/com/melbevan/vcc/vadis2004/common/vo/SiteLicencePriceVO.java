/*
 * Holds one dated price entry for a set of site licence options and maps it to and from a DOM
 * element named SiteLicencePrice. The XML constructor reads the replacement links, the option id
 * and the optional start and end dates from attributes, and toXML writes the same attributes back
 * on a new child of the caller's element. The options object comes from a getter that creates it
 * on demand, so compareTo, equals and toXML can call into it without a null check. Ordering and
 * equality both look at the options first and the dates second.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SiteLicencePriceVO extends EntityVO { 
	

    /**
     * Both dates stay null when the XML has no startDate or endDate attribute, and equals then
     * treats the entry as matching any entry with the same options.
     */
    private Date startDate = null;
    private Date endDate = null;
    private SiteLicenceOptionsVO siteLicenceOptionsVO = null;
	/**
	 * Kept only in memory: neither the XML constructor nor toXML reads or writes it.
	 */
	private int yearPrice = 0;
	private String replacedById = "";
	private String replacesId = "";
    
    public static final String NODE_NAME = "SiteLicencePrice";
	
	/**
	 *  Constructor
	 */
	public SiteLicencePriceVO() {
		super();
        siteLicenceOptionsVO = new  SiteLicenceOptionsVO(); 
	}
	
	/**
	 *  Constructor
	 * @param pxmlNode
	 */
	public SiteLicencePriceVO(Node pxmlNode) throws VidaException {
		super(pxmlNode);
        siteLicenceOptionsVO = new  SiteLicenceOptionsVO();
		
        NamedNodeMap attributes = pxmlNode.getAttributes();
        Node attribute = null;
        
        // These three attributes are read without a null check, so the node must carry them; the
        // option id is set on the empty options object created just above.
        setReplacedById( attributes.getNamedItem("replacedById").getNodeValue());
        setReplacesId( attributes.getNamedItem("replacesId").getNodeValue());
        getSiteLicenceOptionsVO().setId( attributes.getNamedItem("siteLicenceOptionId").getNodeValue());
        
        try {
            attribute = attributes.getNamedItem("startDate"); 
            if (attribute != null)
                setStartDate(DateHelper.parseDateAndTime(attribute.getNodeValue()));
            
            attribute = attributes.getNamedItem("endDate"); 
            if (attribute != null) 
            	setEndDate(DateHelper.parseDateAndTime(attribute.getNodeValue()));
        } catch (Exception e) {
            // Any date parse failure comes out as this message key, and the original exception is
            // not kept.
            throw new VidaException("error.xmlparsing.dateformat");   
        }

		
	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) throws ClassCastException{
		// if ojbect is not a SiteLicencePriceVO
		if( !(obj instanceof SiteLicencePriceVO) ) {
			throw new ClassCastException();
		}

		SiteLicencePriceVO siteLicencePriceVO = (SiteLicencePriceVO)obj;
		
		// Sorts by options first; only entries for equal options fall through to the start-date
		// comparison, and that step needs both start dates set.
		int icompareResult = this.getSiteLicenceOptionsVO().compareTo( siteLicencePriceVO.getSiteLicenceOptionsVO() );
		
		if (icompareResult==0){
			return this.getStartDate().compareTo( siteLicencePriceVO.getStartDate() );
		}else{
			return icompareResult;
		}
		
	}
	
    /**
     * @param obj
     * @return
     */
    public boolean equals(Object obj) { 
    	// if ojbect is not a SiteLicencePriceVO return false;
		if( !(obj instanceof SiteLicencePriceVO) ) {
			return false;
		}
        SiteLicencePriceVO licencePrice = (SiteLicencePriceVO)obj;
        // if the licence entry for the same options 
        if (getSiteLicenceOptionsVO().equals(licencePrice.getSiteLicenceOptionsVO())){
        	// A missing date on either side makes two entries for the same options equal, so an
        	// open-ended entry matches every other entry for those options.
        	if (getStartDate()==null||licencePrice.getStartDate()==null||getEndDate()==null||licencePrice.getEndDate()==null){
        		return true;
        	}
            //see if the date ranges overlap at all
            if (((getStartDate().after(licencePrice.getStartDate())) 
                    && getStartDate().before(licencePrice.getEndDate())) ||
                    ((getEndDate().after(licencePrice.getStartDate())) &&
                            getEndDate().before(licencePrice.getEndDate())) ||
                    ((getStartDate().after(licencePrice.getStartDate())) &&
                    		getEndDate().before(licencePrice.getEndDate())) ||
					 getStartDate().equals(licencePrice.getStartDate()) || getEndDate().equals(licencePrice.getEndDate())) {
                // Reached when the start or end of this range lies strictly inside the other
                // range, or when the starts or the ends coincide. For example, this 1 Mar to 31
                // Mar against 1 Feb to 15 Mar gives true, because 1 Mar is after 1 Feb and before
                // 15 Mar. Ranges that only touch, where this end equals the other start, give
                // false.
                return true;
            }
        }
        return false;
    }
    
	
	
	/**
	 * @return
	 */
	public Date getEndDate() {
		return endDate;
	}

	
	/**
	 * @return Returns the replacedById.
	 */
	public String getReplacedById() {
		return replacedById;
	}

	/**
	 * @return Returns the replacesId.
	 */
	public String getReplacesId() {
		return replacesId;
	}

	/**
	 * @return
	 */
	public SiteLicenceOptionsVO getSiteLicenceOptionsVO() {
		// Creates an empty options object on demand so callers never get null, even after
		// setSiteLicenceOptionsVO(null).
		if (siteLicenceOptionsVO == null){
			siteLicenceOptionsVO = new  SiteLicenceOptionsVO();
		}
		return siteLicenceOptionsVO;
	}

	/**
	 * @return
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @return the year price
	*/
    public int getYearPrice() {
		return yearPrice;
	}

	/**
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param pReplacedById The replacedById to set.
	 */
	public void setReplacedById( String pReplacedById){ 
		replacedById = pReplacedById;
	}

	/**
	 * @param pReplacesId The replacesId to set.
	 */
	public void setReplacesId( String pReplacesId){ 
		replacesId = pReplacesId;
	} 

	/**
	 * @param options
	 */
	public void setSiteLicenceOptionsVO(SiteLicenceOptionsVO options) {
		siteLicenceOptionsVO = options;
	}

	/**
	 * @param startDate
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}


	/**
	 * @param yearPrice
	 */
    public void setYearPrice(int yearPrice) {
		this.yearPrice = yearPrice;
	}
	
    public Element toXML(Document xmlDoc, Element xmlElement) {

        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        super.toXML(xmlThis);
	    xmlThis.setAttribute( "replacedById", getReplacedById() );
	    xmlThis.setAttribute( "replacesId", getReplacesId() );
	    xmlThis.setAttribute( "siteLicenceOptionId", getSiteLicenceOptionsVO().getId());  
	    // A null date leaves its attribute out, and the XML constructor reads a missing attribute
	    // back as null.
	    if (startDate != null)
    	xmlThis.setAttribute("startDate", DateHelper.formatDate(startDate));
		if (endDate != null)
			xmlThis.setAttribute("endDate", DateHelper.formatDate(endDate));

	    xmlElement.appendChild(xmlThis);

        // Returns the caller's parent element, not the new SiteLicencePrice child.
        return xmlElement;
    }

   

}
