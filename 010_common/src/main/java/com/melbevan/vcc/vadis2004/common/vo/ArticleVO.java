package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>ArticleVO</b> is the VO object for <b>Article</b> domain entity.
 * This class inherits from <code>EntityVO</code>
 */
public class ArticleVO extends EntityVO implements IPromptable{	
	private String artId = "";
	private String name = "";
	private String description = "";
	private int weight = 0;
	private Date validFrom = null;	
	
	/**
	 * A reference to ArticleType
	 */
	private ArticleTypeVO articleTypeVo = null;
    /**
     * Node name in the XML archive
     */
    static final public String NODE_NAME = "Article";

	/**
	 * constructor
	 */
	public ArticleVO() {
		super();
	}
	/**
	 * constructor
	 * @param newNode Node element
	 * @throws VidaException parse related exception
	 */
	public ArticleVO(Node newNode) throws VidaException {
		super(newNode);
        // Set before parsing so the article has a type object even when no ArticleType child
        // exists.
        setArticleType(new ArticleTypeVO());
        NamedNodeMap attributes =  newNode.getAttributes();
        setArtId(attributes.getNamedItem("artId").getNodeValue());
        setName(attributes.getNamedItem("name").getNodeValue());
        setDescription(attributes.getNamedItem("description").getNodeValue());
        Node attribute = null;
        // validFrom is optional; any parse failure is reported as the VidaException key
        // "error.xmlparsing.dateformat".
        try{
        	attribute = attributes.getNamedItem("validFrom");
        	if(attribute != null){
        		setValidFrom(DateHelper.parseDateAndTime(
        				attribute.getNodeValue()));
        	}
        }catch(Exception ex){
        	throw new VidaException("error.xmlparsing.dateformat");
        }	        
        
        // weight is optional and any bad value falls back to 0 silently, unlike validFrom which
        // fails the parse.
        try{
        	attribute = attributes.getNamedItem("weight");
        	if(attribute != null){
        		setWeight(Integer.parseInt(attribute.getNodeValue()));
        	}
        }catch(Exception ex){
        	setWeight(0);
        }
        
        //nested objects
        NodeList childNodes = newNode.getChildNodes();
        for(int i=0; i < childNodes.getLength(); i++) {
            Node listNode = childNodes.item(i);
            // The last ArticleType child wins if there are several.
            if(listNode.getNodeName().equals(ArticleTypeVO.NODE_NAME)) {
            	setArticleType(new ArticleTypeVO(listNode));
            }
        }
       
        
	}

	/**
	 *	Method for sorting, to compare by article name
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof ArticleVO))
			throw new ClassCastException();
		ArticleVO vo = (ArticleVO) obj;
		return getName().compareTo(vo.getName());
	}
	
	/**
	 * get Article Id 
	 * @return value of Article Id
	 */
	public String getArtId() {
		return artId;
	}
	/**
	 * get ArticleType Details
	 * @return ArticleType Details
	 */
	public ArticleTypeVO getArticleType() {
        // Lazily creates an empty type so callers and toXML never see null even after
        // setArticleType(null).
        if (articleTypeVo == null)
        	articleTypeVo = new ArticleTypeVO();
		return articleTypeVo;
	}

	/**
	 * get Description
	 * @return value of Description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get key value, which is the Name
	 * @return String value
	 */
	public String getKey() {
		return getName();
	}
	/**
	 * get Name
	 * @return Value of Name
	 */
	public String getName() {
		return name;
	}
	/**
	 * get valid from
	 * @return Date Articles valid from date
	 */
	public Date getValidFrom(){
		return this.validFrom;
	}
	
	/**
	 * get number of Weight
	 * @return int number of weight
	 */
	public int getWeight(){
		return this.weight;
	}
	
	/**
	 * set Article Id 
	 * @param artId Article Id 
	 */
	public void setArtId(String artId) {
		this.artId = artId;
	}	
	/**
	 * set articleType 
	 * @param articleTypeVO 
	 */
    public void setArticleType(ArticleTypeVO articleTypeVO) {
        this.articleTypeVo = articleTypeVO;
    }
	/**
	 * set Description
	 * @param description 
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * set Name
	 * @param name 
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * set Valid from
	 * @param validFrom
	 */
	public void setValidFrom(Date validFrom){
		this.validFrom = validFrom;
	}
	
	/**
	 * set number of Weight
	 * @param weight
	 */
	public void setWeight(int weight){		
		this.weight	=	weight;
	}	
	/**
	 * Convert the object parameters to XML format
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @return Element XML object element containing object's parameter values
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);
        

        super.toXML(xmlThis);

        xmlThis.setAttribute("artId", this.getArtId());
        xmlThis.setAttribute("name", this.getName());
        xmlThis.setAttribute("description", this.getDescription());
        // weight is always written, so 0 appears in the XML even when the source had no weight.
        xmlThis.setAttribute("weight", String.valueOf(this.getWeight()));
        
        // validFrom is left out when unset; the constructor reads a missing value back as null.
        if(validFrom != null){
        	xmlThis.setAttribute("validFrom", DateHelper.formatDateAndTime(
        			validFrom));
        }
        
        // The nested type is written only when it has a non-empty id.
        if (getArticleType().getId() != null 
        		&& !getArticleType().getId().equals(""))
        	getArticleType().toXML(xmlDoc, xmlThis);
      
        xmlElement.appendChild(xmlThis);
        
        return xmlElement;
    }
}
