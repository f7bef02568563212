/*
 * Wraps a Crimson XmlDocument so it can be used through IXMLDocument. The DOM Level 2 Document and
 * Node calls go straight to the wrapped object, and the write methods normalize it before
 * serializing. The static elementToString helper uses XMLDocumentBuilder and toString to render a
 * single element without the XML declaration. The DOM Level 3 members never reach Crimson: they
 * return fixed values or throw a NOT_SUPPORTED_ERR DOMException.
 */
package com.dorlalor.Titan.framework.xml.dom;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

/**
 * Wrapper implementation of org.w3c.dom.Document with built in org.apache.crimson.tree.XmlDocument
 * implementation of Document interface.
 */
public class XMLDocument implements IXMLDocument
{


  /// XML Document
  private XmlDocument m_xmlDocument = null;



  /**
   * Configures the object.
   */
  protected XMLDocument(XmlDocument a_document)
  {
    // The document is stored without a null check, so a null argument only fails later, as a
    // NullPointerException on the first forwarded call.
    m_xmlDocument = a_document;
  }

  /**
   * returns the XML document string or null
   */
    public String toString()
    {
        String result = null;
        try
        {
            // Unlike the write methods, this serializes without normalizing first, so adjacent
            // text nodes are written as they stand. An IOException is printed to standard error
            // and turned into a null result instead of being thrown.
            java.io.StringWriter strWriter = new java.io.StringWriter();
            m_xmlDocument.write(strWriter);
            return strWriter.toString();
        }
        catch (IOException ioe)
        {
            System.err.println(ioe.getMessage());
            return null;
        }
    }


    /**
     * Writes the XML document to <code>java.io.Writer</code>
     * @param out the output writer
     * @throws java.io.IOException
     */
    public void write(Writer out) throws IOException
    {
        // Normalizing merges adjacent text nodes and drops empty ones in the wrapped document
        // itself, so every write also changes the tree the caller holds.
        m_xmlDocument.normalize();
        m_xmlDocument.write(out);
    }

    /**
     * Writes the XML document to <code>java.io.Writer</code>,
     * specifying document encoding
     *
     * @param out the output writer
     * @param encoding the document encoding
     * @throws java.io.IOException
     */
    public void write(Writer out, String encoding) throws IOException
    {
        // The same normalize-then-write order as above; the encoding string is handed to Crimson
        // unchanged for the serialized output.
        m_xmlDocument.normalize();
        m_xmlDocument.write(out, encoding);
    }

    /**
     * Writes the XML document to <code>java.io.OutputStream</code>
     * @param a_oOutputStream the output stream
     * @throws java.io.IOException
     */
    public void write(OutputStream a_oOutputStream) throws IOException
    {
        // Normalizes the shared tree before streaming it, just as the Writer overloads do.
        m_xmlDocument.normalize();
        m_xmlDocument.write(a_oOutputStream);
    }

    /**
     * returns the XML Element as an XML string, or null
     * (make a conversion from Element to Document before returning the String)
     */
    public static String elementToString(Element a_xmlElement) {
       String xmlString = null;
       try {
         ///construct a XML document object and import into it a clone of
         ///the Element node of interest, then use XMLDocument. toString()
         ///method to obtain the String representation of the XML
         IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
         // A fresh, empty document is needed because the element cannot be serialized alone; it
         // becomes the root of this temporary document.
         IXMLDocument xmlDocument = xmlBuilder.newDocument();
         // A node from another document cannot be appended here directly, so a deep copy of the
         // element and its whole subtree is imported. The caller's element stays in its own
         // document, unchanged.
         Node importedNode = xmlDocument.importNode(a_xmlElement, true);
         xmlDocument.appendChild(importedNode);
         // A null from toString passes through the check below and is returned as null.
         xmlString = xmlDocument.toString();
         if ((xmlString != null) && !xmlString.equals("")) {
            int ind = xmlString.indexOf("?>");
            // This cuts off the XML declaration and keeps everything after its closing "?>". For
            // example, in "<?xml version=\"1.0\"?>\n<a/>" the "?>" is found at index 19, so the
            // substring from 21 is "\n<a/>".
            xmlString = xmlString.substring(ind + 2);
         }
      } catch (Exception e) {
         // Any failure yields this message text instead of XML or null, so callers can only tell
         // it apart by its prefix.
         xmlString = "failed to convert Element to String: " + e.getMessage();
      }

      return xmlString;
   }

   /**
    * The DOM Level 2 members from here down delegate unchanged. Nodes they create or return belong
    * to the Crimson document, not to this wrapper.
    */
   public Attr createAttribute(String name) throws DOMException
   {
      return m_xmlDocument.createAttribute(name);
   }

   public Attr createAttributeNS(String namespaceURI, String qualifiedName)
       throws DOMException
   {
      return m_xmlDocument.createAttributeNS(namespaceURI, qualifiedName);
   }

   public CDATASection createCDATASection(String data) throws DOMException
   {
      return m_xmlDocument.createCDATASection(data);
   }

   public Comment createComment(String data)
   {
      return m_xmlDocument.createComment(data);
   }

   public DocumentFragment createDocumentFragment()
   {
      return m_xmlDocument.createDocumentFragment();
   }

   public Element createElement(String tagName) throws DOMException
   {
      return m_xmlDocument.createElement(tagName);
   }

   public Element createElementNS(String namespaceURI, String qualifiedName)
       throws DOMException
   {
      return m_xmlDocument.createElementNS(namespaceURI, qualifiedName);
   }

   public EntityReference createEntityReference(String name) throws DOMException
   {
      return m_xmlDocument.createEntityReference(name);
   }

   public ProcessingInstruction createProcessingInstruction(String target,
       String data) throws DOMException
   {
      return m_xmlDocument.createProcessingInstruction(target, data);
   }

   public Text createTextNode(String data)
   {
      return m_xmlDocument.createTextNode(data);
   }

   public DocumentType getDoctype()
   {
      return m_xmlDocument.getDoctype();
   }

   public Element getDocumentElement()
   {
      return m_xmlDocument.getDocumentElement();
   }

   public Element getElementById(String elementId)
   {
      return m_xmlDocument.getElementById(elementId);
   }

   public NodeList getElementsByTagName(String tagname)
   {
      return m_xmlDocument.getElementsByTagName(tagname);
   }

   public NodeList getElementsByTagNameNS(String namespaceURI, String localName)
   {
      return m_xmlDocument.getElementsByTagNameNS(namespaceURI, localName);
   }

   public DOMImplementation getImplementation()
   {
      return m_xmlDocument.getImplementation();
   }

   public Node importNode(Node importedNode, boolean deep) throws DOMException
   {
      return m_xmlDocument.importNode(importedNode, deep);
   }

   public String getNodeName()
   {
      return m_xmlDocument.getNodeName();
   }

   public String getNodeValue() throws DOMException
   {
      return m_xmlDocument.getNodeValue();
   }

   public void setNodeValue(String nodeValue) throws DOMException
   {
      m_xmlDocument.setNodeValue(nodeValue);
   }

   public short getNodeType()
   {
      return m_xmlDocument.getNodeType();
   }

   public Node getParentNode()
   {
      return m_xmlDocument.getParentNode();
   }

   public NodeList getChildNodes()
   {
      return m_xmlDocument.getChildNodes();
   }

   public Node getFirstChild()
   {
      return m_xmlDocument.getFirstChild();
   }

   public Node getLastChild()
   {
      return m_xmlDocument.getLastChild();
   }

   public Node getPreviousSibling()
   {
      return m_xmlDocument.getPreviousSibling();
   }

   public Node getNextSibling()
   {
      return m_xmlDocument.getNextSibling();
   }

   public NamedNodeMap getAttributes()
   {
      return m_xmlDocument.getAttributes();
   }

   public Document getOwnerDocument()
   {
      return m_xmlDocument.getOwnerDocument();
   }

   public Node insertBefore(Node newChild, Node refChild) throws DOMException
   {
      return m_xmlDocument.insertBefore(newChild, refChild);
   }

   public Node replaceChild(Node newChild, Node oldChild) throws DOMException
   {
      return m_xmlDocument.replaceChild(newChild, oldChild);
   }

   public Node removeChild(Node oldChild) throws DOMException
   {
      return m_xmlDocument.removeChild(oldChild);
   }

   /**
    * Nodes appended here must come from the wrapped document, for example through the create
    * methods above, or come in through importNode.
    */
   public Node appendChild(Node newChild) throws DOMException
   {
      return m_xmlDocument.appendChild(newChild);
   }

   public boolean hasChildNodes()
   {
      return m_xmlDocument.hasChildNodes();
   }

   public Node cloneNode(boolean deep)
   {
      return m_xmlDocument.cloneNode(deep);
   }

   public void normalize()
   {
      m_xmlDocument.normalize();
   }

   public boolean isSupported(String feature, String version)
   {
      return m_xmlDocument.isSupported(feature, version);
   }

   public String getNamespaceURI()
   {
      return m_xmlDocument.getNamespaceURI();
   }

   public String getPrefix()
   {
      return m_xmlDocument.getPrefix();
   }

   public void setPrefix(String prefix) throws DOMException
   {
      m_xmlDocument.setPrefix(prefix);
   }

   public String getLocalName()
   {
      return m_xmlDocument.getLocalName();
   }

   public boolean hasAttributes()
   {
      return m_xmlDocument.hasAttributes();
   }

   // DOM Level 3 members of Document and Node: the wrapped Crimson document is DOM Level 2, so
   // they answer as a Level 2 document does or report that they are not supported.

   private static DOMException notSupported(String a_sMethod)
   {
      // Builds the exception without throwing it; each unsupported member below throws the
      // returned object, and DOMException is unchecked.
      return new DOMException(DOMException.NOT_SUPPORTED_ERR, a_sMethod + " is not supported by a DOM Level 2 document");
   }

   /**
    * These getters do not ask the wrapped document. They report a null input and XML encoding,
    * standalone false, version "1.0" and strict error checking on, whatever was actually parsed.
    */
   public String getInputEncoding() { return null; }

   public String getXmlEncoding() { return null; }

   public boolean getXmlStandalone() { return false; }

   /**
    * The setters for declaration properties, strict checking and document URI all throw, so the
    * fixed values above cannot change.
    */
   public void setXmlStandalone(boolean xmlStandalone) throws DOMException { throw notSupported("setXmlStandalone"); }

   public String getXmlVersion() { return "1.0"; }

   public void setXmlVersion(String xmlVersion) throws DOMException { throw notSupported("setXmlVersion"); }

   public boolean getStrictErrorChecking() { return true; }

   /**
    * This throws even though no throws clause is declared, which Java allows because DOMException
    * is a runtime exception.
    */
   public void setStrictErrorChecking(boolean strictErrorChecking) { throw notSupported("setStrictErrorChecking"); }

   public String getDocumentURI() { return null; }

   public void setDocumentURI(String documentURI) { throw notSupported("setDocumentURI"); }

   /**
    * Callers must use importNode instead, which copies the source node rather than moving it.
    */
   public Node adoptNode(Node source) throws DOMException { throw notSupported("adoptNode"); }

   public DOMConfiguration getDomConfig() { throw notSupported("getDomConfig"); }

   /**
    * Maps to plain normalize, so only text nodes are merged; no DOMConfiguration-driven steps run,
    * since getDomConfig throws.
    */
   public void normalizeDocument() { m_xmlDocument.normalize(); }

   public Node renameNode(Node n, String namespaceURI, String qualifiedName) throws DOMException { throw notSupported("renameNode"); }

   public String getBaseURI() { return null; }

   public short compareDocumentPosition(Node other) throws DOMException { throw notSupported("compareDocumentPosition"); }

   /**
    * A Document node has null text content in DOM Level 3, and setting it has no effect, which is
    * why setTextContent is empty.
    */
   public String getTextContent() throws DOMException { return null; }

   public void setTextContent(String textContent) throws DOMException { }

   /**
    * Both identities count as this node: nodes created through the wrapper report the Crimson
    * object as their owner, while callers may hold the wrapper itself.
    */
   public boolean isSameNode(Node other) { return other == this || other == m_xmlDocument; }

   public String lookupPrefix(String namespaceURI) { throw notSupported("lookupPrefix"); }

   public boolean isDefaultNamespace(String namespaceURI) { throw notSupported("isDefaultNamespace"); }

   public String lookupNamespaceURI(String prefix) { throw notSupported("lookupNamespaceURI"); }

   public boolean isEqualNode(Node arg) { throw notSupported("isEqualNode"); }

   /**
    * Returns null for every feature, so no specialized interface is ever offered.
    */
   public Object getFeature(String feature, String version) { return null; }

   public Object setUserData(String key, Object data, UserDataHandler handler) { throw notSupported("setUserData"); }

   /**
    * Always null, because setUserData throws and no data can ever be stored.
    */
   public Object getUserData(String key) { return null; }

}
