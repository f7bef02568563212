package com.dorlalor.Titan.framework.xml.dom;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Wrapper interface for javax.xml.parsers.DocumentBuilder.
 */
public interface IXMLDocumentBuilder
{

  /**
   * Creates new Document object
   * @return
   */
  public IXMLDocument newDocument();

  /**
   * Parses the contents of the giving InputStream.
   * @param is
   * @return
   * @throws org.xml.sax.SAXException
   * @throws java.io.IOException
   */
  public IXMLDocument parse(InputStream is)
      throws SAXException, IOException;

  /**
   *  Parses the content of the given InputSource as an XML document
   * and returns a new DOM Document object.
   * @param is
   * @return
   * @throws org.xml.sax.SAXException
   * @throws java.io.IOException
   */
  public IXMLDocument parse(InputSource is)
      throws SAXException, IOException;

  /**
   * Parses the content of the given URI
   * as an XML document and returns a new DOM Document object.
   * @param uri
   * @return
   * @throws org.xml.sax.SAXException
   * @throws java.io.IOException
   */
  public IXMLDocument parse(String uri)
      throws SAXException, IOException;

  /**
   * Parses the content of the given file
   * as an XML document and returns a new DOM Document object.
   * @param file
   * @return
   * @throws org.xml.sax.SAXException
   * @throws java.io.IOException
   */
  public IXMLDocument parse(File file)
      throws SAXException, IOException;

  /**
   * Parses content from a string
   * @param xmlString XML string to parse
   * @return parsed XML document IXMLDocument object
   * @throws SAXException
   * @throws IOException
   */
  public IXMLDocument parseString(String xmlString) 
      throws SAXException, IOException;

  /**
   * Sets entity resolver
   * @param a_oEntityResolver
   */
  public void setEntityResolver(EntityResolver a_oEntityResolver);

}
