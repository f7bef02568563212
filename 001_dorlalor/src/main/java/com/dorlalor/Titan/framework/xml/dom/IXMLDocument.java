package com.dorlalor.Titan.framework.xml.dom;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.w3c.dom.Document;

/**
 * Wrapper interface for org.w3c.dom.Document.
 */
public interface IXMLDocument extends Document
{

      /**
       * Writes the XML document to <code>java.io.Writer</code>
       * @param oWriter the output writer
       * @throws java.io.IOException
       */
      void write(Writer oWriter)
          throws IOException;
            
      /**
       * Writes the XML document to <code>java.io.Writer</code>,
       * specifying document encoding
       *
       * @param out the output writer
       * @param encoding the document encoding
       * @throws java.io.IOException
       */
   void write(Writer out, String encoding)
       throws IOException;  
      
      /**
       * Writes the XML document to <code>java.io.OutputStream</code>
       * @param a_oOutputStream the output stream
       * @throws java.io.IOException
       */
      void write(OutputStream a_oOutputStream)
          throws IOException;

}
