/*
 * Holds one key/value pair of strings and converts it to and from an XML element whose key and
 * value attributes carry the two strings. Ordering, equality and hashing depend on the key alone.
 * So two properties with the same key but different values are equal, hash alike and sort as
 * equal. The string constants are key names.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is used for modeling EDWPropertyVO.
 */

public class EDWPropertyVO implements Serializable, Comparable {

  /**
   * Both start as empty strings, so an instance built from XML lacking either attribute keeps ""
   * rather than null.
   */
  private String key = "";
  private String value = "";

  /** Property keys */
  public final static String SEND_TO_EDW = "sendToEDW";
  public final static String ASINSTANCE_HISTORY_SEQ_NO = "asInstanceHistorySeqNo";
	public final static String CUSTOMERORGS_HISTORY_SEQ_NO = "customerOrgsHistorySeqNo";
	public final static String SEND_INCREMENTAL = "sendIncremental";
	public final static String ASINSTANCE_HISTORY_LAST_DATE_SENT = "asInstanceHistoryLastDateSent";
	public final static String CUSTOMERORGS_HISTORY_LAST_DATE_SENT = "customerOrgsHistoryLastDateSent";
	public final static String MAX_RECORDS_TO_HANDLE = "maxRecordsToHandle";
	public final static String FTP_SERVER = "ftpServer";
    public final static String FTP_PORT = "ftpPort";
	public final static String FTP_USERNAME = "ftpUsername";
	public final static String FTP_PASSWORD = "ftpPassword";
	public final static String FTP_DIRECTORY = "ftpDirectory";
	public final static String FTP_TEMP_DIRECTORY = "ftpTempDirectory"; 
  
  /** XML tag name for this class */
  public static final String NODE_NAME = "EDWProperty";

  /* ========================= Constructors ============================== */

	/** This is 0-args constructor. Calls super() as we are extending Object */

  public EDWPropertyVO()
  {
    super();
  }

	public EDWPropertyVO(Node XMLPropsNode)
		throws VidaException
	{
    
		NamedNodeMap attributeNodes = XMLPropsNode.getAttributes();

		Node xmlNode = null;

		// Each attribute is optional. An absent one leaves its field at the default "".
		xmlNode = attributeNodes.getNamedItem("key");
		if (xmlNode != null)
		{
		  setKey(xmlNode.getNodeValue());
		}
	
		xmlNode = attributeNodes.getNamedItem("value");
		if (xmlNode != null)
		{
		  setValue(xmlNode.getNodeValue());
    }


	}

/* =================== Interface Implementations =============================== */

  public int compareTo(Object obj) throws ClassCastException {
    if (!(obj instanceof EDWPropertyVO))
      throw new ClassCastException();

    EDWPropertyVO vo = (EDWPropertyVO) obj;
    // Throws NullPointerException if this key was set to null, or if the other key is null.
    return getKey().compareTo(vo.getKey());
  }

  public boolean equals(Object obj) {
    if (obj != null && obj instanceof EDWPropertyVO) {
      EDWPropertyVO vo = (EDWPropertyVO) obj;
      // A null key on this side makes the property unequal to everything, itself included, while
      // hashCode still maps it to 0.
      return (getKey() != null && getKey().equals(vo.getKey()));
    }
    return false;
  }

  public int hashCode() {
    return (getKey() == null) ? 0 : getKey().hashCode();
  }

  /* ========================= Methods	 ==================================== */

  public String getKey()
  {
    return key;
  }

  public String getValue()
  {
    return value;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public void setValue(String value)
  {
    this.value = value;
  }
  	/**
	 * Translate this instance into XML
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{

		// Set up Prop node
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		// Writes only the two attributes that the XML constructor reads back.
		xmlThis.setAttribute("key", key);
    xmlThis.setAttribute("value", value);

		// Returns the parent element passed in, not the newly created child.
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

}
