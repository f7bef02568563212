package com.dorlalor.Titan.framework.xml.dom;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.crimson.jaxp.DocumentBuilderFactoryImpl;
import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.DocumentType;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Wrapper class for javax.xml.parsers.DocumentBuilder.
 */
public class XMLDocumentBuilder implements IXMLDocumentBuilder
{


  /// Document builder factory.
  protected DocumentBuilderFactory m_documentBuilderFactory = null;

  /// Document builder.
  protected DocumentBuilder m_documentBuilder = null;

  /// Entity resolver that supplies empty content for external entities and DTDs.
  private static final EntityResolver EMPTY_ENTITY_RESOLVER = new EntityResolver()
  {
    // Every external DTD or entity reads as empty content, so parsing never opens the referenced
    // file or URL. Entities declared only in such a DTD are therefore not defined.
    public InputSource resolveEntity(String publicId, String systemId)
    {
      return new InputSource(new StringReader(""));
    }
  };

  //// Main Reference constructor.
  public XMLDocumentBuilder()
  {
    initialize();
  }

  //------------------------------------------------------------------//
  //																	//
  //--- Private Functions ---------------------------------------------//
  //																	//
  //------------------------------------------------------------------//

  /**
   * Initialize document builder.
   */
  private void initialize()
  {
    // The Crimson factory is used directly rather than through DocumentBuilderFactory.newInstance,
    // and that is what makes the XmlDocument casts in this class hold.
    m_documentBuilderFactory = new DocumentBuilderFactoryImpl();
    try
    {
      m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
      m_documentBuilder.setEntityResolver(EMPTY_ENTITY_RESOLVER);
    }
    catch (ParserConfigurationException pce)
    {
      System.err.println(pce);
      // A parser configuration failure ends the whole JVM instead of surfacing as an exception to
      // the caller.
      System.exit(1);
    }
  }

  //
  // IXMLDocumentBuilder implementation
  //

  public IXMLDocument newDocument()
  {
    XmlDocument xmlDocument = (XmlDocument) m_documentBuilder.newDocument();
    return new XMLDocument(xmlDocument);
  }

    public IXMLDocument parse(InputStream is) throws SAXException, IOException {
        XmlDocument xmlDocument = (XmlDocument)m_documentBuilder.parse(is);
        return new XMLDocument(xmlDocument);
    }

  public IXMLDocument parse(InputSource is)
      throws SAXException, IOException
  {
    XmlDocument xmlDocument = (XmlDocument) m_documentBuilder.parse(is);
    return new XMLDocument(xmlDocument);
  }

  public IXMLDocument parse(String uri)
      throws SAXException, IOException
  {
    XmlDocument xmlDocument = (XmlDocument) m_documentBuilder.parse(uri);
    return new XMLDocument(xmlDocument);
  }

  /**
   * Parses the content of the given file as an XML document and returns a new DOM Document object.
   * A DOCTYPE system id that starts with the file's directory is made relative to that directory.
   * @throws org.xml.sax.SAXException
   * @throws java.io.IOException
   */
  public IXMLDocument parse(File file)
  throws SAXException, IOException
  {
    if (file==null) {
      throw new IllegalArgumentException("File cannot be null");
    }
    // get file path as a "file:" URI string
    String uri = "file:" + file.getAbsoluteFile();
    // get file name (remove path)
    String fileName = file.getName();
    // get file absolute path
    String absolutePath = uri.substring(0, uri.indexOf(fileName));
    // The file is parsed directly; uri and absolutePath above only serve the system id check
    // below.
    XmlDocument xmlDocument = (XmlDocument)m_documentBuilder.parse(file);
    if(xmlDocument!=null) {
      // get Doctype which corresponds to document type
      DocumentType docType = xmlDocument.getDoctype();
      if(docType!=null) {
        String systemId = docType.getSystemId();
        // strip the file's directory from the system id
        if((systemId!=null)&&(systemId.startsWith(absolutePath))) {
          // For example, /data/in/doc.xml gives absolutePath "file:/data/in/", so a system id of
          // "file:/data/in/doc.dtd" is written back as "doc.dtd". A system id outside that
          // directory is left as it is.
          systemId = systemId.substring(absolutePath.length(), systemId.length());
          xmlDocument.setDoctype(null, systemId, null);
        }
      }
    }
    return new XMLDocument(xmlDocument);
  }

  /**
   * Parses content from a string
   * @param xmlString XML string to parse
   * @return parsed XML document IXMLDocument object
   * @throws SAXException
   * @throws IOException
   */
  public IXMLDocument parseString(String xmlString)
      throws SAXException, IOException
  {
    StringReader stringReader = new StringReader(xmlString);
    InputSource inputSource = new InputSource(stringReader);
    return parse(inputSource);
  }

  /**
   * Set the EntityResolver to be used to resolve entities encountered when parsing an XML.
   * This is illustrated by the following example:
   * <pre><code>
   * <p/>
   * DocumentBuilder db;
   * Document doc;
   * <p/>
   * db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
   * db.setEntityResolver( new MyResolver() );
   * doc = db.parse( inputStream );
   * <p/>
   * </code></pre>
   * Resetting the <code>EntityResolver</code> to <code>null</code> restores the
   * default behaviour of reading external entities and DTDs as empty content.
   * @param a_oEntityResolver The EntityResolver to use.
   */
  public void setEntityResolver(EntityResolver a_oEntityResolver)
  {
    // null maps back to the empty resolver, so the builder is never left without a resolver.
    m_documentBuilder.setEntityResolver(a_oEntityResolver != null ? a_oEntityResolver : EMPTY_ENTITY_RESOLVER);
  }

}
