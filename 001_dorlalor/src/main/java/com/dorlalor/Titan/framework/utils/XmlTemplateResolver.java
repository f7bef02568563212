package com.dorlalor.Titan.framework.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * XML document transformations
 */
public class XmlTemplateResolver {

   //--- Private attributes ---
   
   private String m_xslTemplatesDir;
   
   
   //--- Public Methods ---
   
   public XmlTemplateResolver() {
      // An empty directory leaves template names as given. Relative names then resolve against the
      // working directory, and names starting with "file:" reach getURI unchanged.
      m_xslTemplatesDir = "";  //current directory
   }
   
      
   /**
    * Configures the object.
    *
    * @param xslFilesDirectory  Local directory where the XSL files for the
    *                           transformations are found.
    */
   public XmlTemplateResolver(String xslFilesDirectory) {
      // Exactly one "/" separator is ensured: "xsl" and "xsl/" both give "xsl/". A null directory
      // throws NullPointerException here.
      if(xslFilesDirectory.endsWith("/"))
         m_xslTemplatesDir = xslFilesDirectory;
      else
         m_xslTemplatesDir= xslFilesDirectory + "/";
   }
   
   
   //--- Private Methods ---
   
   private String getURI(String a_filePath) throws java.io.IOException {
      // Strings that already carry the "file:" scheme are returned untouched. Anything else is
      // taken as a file path, and java.io.File resolves a relative path against the working
      // directory.
      if(a_filePath.startsWith("file:"))
         return a_filePath;
      
      java.io.File xslFileSource= new java.io.File(a_filePath);
      // The file does not have to exist here; a missing stylesheet or input only fails when the
      // transformer opens the URL.
      return xslFileSource.toURL().toString();
   }
   
      
   /**
    * Resolves an input XML document using the template resolver. 
    *
    * @param templateName  Name of the XSLT template to use for resolving the
    *                      document.
    * @param xmlInput      Contents of input XML document as string.
    */
   public String resolveXml(String templateName, String xmlInput) throws
                            TransformerException, TransformerConfigurationException,
                            java.io.IOException
   {
      String transformationResult= null;
      
      //---
      StringReader transformationInput= new StringReader(xmlInput);
      StreamResult transformationOutput= new StreamResult(new StringWriter());

      //---
      String xslPath= m_xslTemplatesDir + templateName;
      // Only the stylesheet name goes through the templates directory; the input is an in-memory
      // string.
      xslPath= getURI(xslPath);
   
      //--- Use a Transformer for output
      TransformerFactory tFactory= TransformerFactory.newInstance();
      // Each call creates a new factory and compiles the stylesheet again, and nothing is cached
      // between calls, so an edited XSL file takes effect on the next call.
      Transformer transformer= tFactory.newTransformer(new StreamSource(xslPath));
       
      transformer.transform(new StreamSource(transformationInput),
                            transformationOutput);
      // The cast holds because the result was built on a StringWriter above.
      StringWriter outputWriter= (StringWriter)transformationOutput.getWriter();
      transformationResult= outputWriter.toString();

      return transformationResult;
   }
   
    
   /**
    * Resolves an input XML document using the template resolver. 
    *
    * @param templateName    Name (file) of the XSLT template to use for resolving the
    *                        document.
    * @param xmlInput        Contents of input XML document as string.
    * @param outputFilePath  Absoulute file path where to dump the output
    */
   public void resolveXml(String templateName, 
                          String xmlInput, 
                          String outputFilePath) 
                          throws TransformerException, 
                                 TransformerConfigurationException,
                                 FileNotFoundException, 
                                 java.io.IOException
   {      
      String transformationResult= null;
      
      //---
      FileOutputStream fileOutputStream= new FileOutputStream(outputFilePath);
      
      // The output file is created or truncated before the template is resolved. A missing
      // template or a failed transformation therefore still leaves a file at outputFilePath, and
      // the finally block closes it in every case.
      try {
         //---
         StringReader transformationInput= new StringReader(xmlInput);
         
         //---
         String xslPath= m_xslTemplatesDir + templateName;
         // The directory prefix is applied first, so a "file:" template name is passed through by
         // getURI only when the templates directory is empty.
         xslPath= getURI(xslPath);
   
         //--- Use a Transformer for output
         TransformerFactory tFactory= TransformerFactory.newInstance();
         Transformer transformer= tFactory.newTransformer(new StreamSource(xslPath));
   
         //---
         transformer.transform(new StreamSource(transformationInput),
                               new StreamResult(fileOutputStream));
      }
      finally {
         fileOutputStream.close();
      }      
   }  
   /**
     * Transformation
     *
     * @param a_InputFile   absolute name(file path) of an input file
     * @param a_Stylesheet  Name(file path) of stylesheet.
     * @param a_OutputFile  absolute path of output file
     * @param a_Params      Transformation parameters set like Properties object. 
     */
    public void transform(String a_InputFile,  String a_Stylesheet, String a_OutputFile, Properties a_Params) 
                          throws TransformerException, 
                                 TransformerConfigurationException,
                                 FileNotFoundException, 
                                 java.io.IOException 
    {
    
        // get URL of internal stylesheet
        String xslPath=   (m_xslTemplatesDir + a_Stylesheet) ;
                
        // Ensure "file" URLs are properly formatted.
        xslPath= getURI(xslPath);
        
        // Only the stylesheet is prefixed with the templates directory; the input path is used as
        // given, and a plain path is resolved against the working directory.
        String inputPath= getURI(a_InputFile);
        
        //--- Use a Transformer for output        
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer= tFactory.newTransformer(new StreamSource(xslPath));
        
        //---            
        Enumeration oKeys= a_Params.propertyNames();
        // Every property becomes an XSLT string parameter, including keys that come only from the
        // Properties defaults. With an empty set, the stylesheet's own parameter defaults apply.
        while(oKeys.hasMoreElements()) {
            String paramName= (String) oKeys.nextElement();
            String paramValue= a_Params.getProperty(paramName);
            transformer.setParameter(paramName, paramValue);
        }
        
        //---
        FileOutputStream fileOutputStream= new FileOutputStream(a_OutputFile);   
        // The output file is opened only after the stylesheet has compiled, so a stylesheet error
        // leaves no output file. resolveXml with a file path behaves differently here.
        try {
            transformer.transform(new StreamSource(inputPath),
                                   new StreamResult(fileOutputStream));
        }
        finally {
            fileOutputStream.close();        
        }
        
    } // public void transform(...)
    

    /**
     * transformation stream to stream with Stylesheet as string
     *
     * @param a_InputXML       input xml stream
     * @param a_Stylesheet     stylesheet name
     * @param a_Params         parameters for transformation
     * @param a_oOutputStream  output stream, closed afterwards
     */
    public void transform(InputStream a_InputXML, String a_Stylesheet, Properties a_Params, OutputStream a_oOutputStream)  
        throws TransformerException, 
               TransformerConfigurationException,
               FileNotFoundException, 
               java.io.IOException 
    {

        // Prepend the templates directory to the stylesheet name
        String xslPath=   (m_xslTemplatesDir + a_Stylesheet) ;
        xslPath= getURI(xslPath);
        

        //create transformer
        TransformerFactory oTransformerFactory = TransformerFactory.newInstance();

        Transformer oTransformer= oTransformerFactory.newTransformer(new StreamSource(xslPath));
    
        //set transformer's parameters            
        Enumeration oKeys= a_Params.propertyNames();
        while(oKeys.hasMoreElements()) {
            String paramName= (String) oKeys.nextElement();
            String paramValue= a_Params.getProperty(paramName);
            oTransformer.setParameter(paramName, paramValue);
        }

        try {
            StreamResult oTransformResult = new StreamResult(a_oOutputStream);
            oTransformer.transform(new StreamSource(a_InputXML), oTransformResult);
            // getOutputStream returns the same stream that was passed in, so the close below acts
            // on the caller's stream.
            a_oOutputStream= oTransformResult.getOutputStream();
        }
        finally {
            // The output stream is closed even when the transformation fails, so the caller must
            // not write to it afterwards. The input stream is left open for the caller to close.
            a_oOutputStream.close();        
        }
        
    } // public void transform(InputStream ,String,Properties,OutputStream)    


    /**
      * transformation stream to stream with Stylesheet as InputStream
      *
      * @param a_InputXML       input xml stream
      * @param a_Stylesheet     stylesheet stream
      * @param a_Params         parameters for transformation
      * @param a_oOutputStream  output stream, closed afterwards
      */
     public void transform(InputStream a_InputXML, InputStream a_Stylesheet, Properties a_Params, OutputStream a_oOutputStream)  
         throws TransformerException, 
                TransformerConfigurationException,
                FileNotFoundException, 
                java.io.IOException 
     {
    
        //create transformer
        TransformerFactory oTransformerFactory = TransformerFactory.newInstance();
    
        // A source built on a bare stream has no system ID, so relative xsl:include or xsl:import
        // references have no stylesheet location to resolve against. This method does not close
        // the stylesheet stream.
        Transformer oTransformer= oTransformerFactory.newTransformer(new StreamSource(a_Stylesheet));
     
         //set transformer's parameters            
         Enumeration oKeys= a_Params.propertyNames();
         while(oKeys.hasMoreElements()) {
             String paramName= (String) oKeys.nextElement();
             String paramValue= a_Params.getProperty(paramName);
             oTransformer.setParameter(paramName, paramValue);
         }
    
         try {
             StreamResult oTransformResult = new StreamResult(a_oOutputStream);
             oTransformer.transform(new StreamSource(a_InputXML), oTransformResult);
             // As in the overload above, this is the caller's stream, and the finally block closes
             // it.
             a_oOutputStream= oTransformResult.getOutputStream();
         }
         finally {
             a_oOutputStream.close();        
         }
         
     } // public void transform(InputStream ,InputStream,Properties,OutputStream)    



    /**
     * transformation stream to bytes with Stylesheet as InputStream
     *
     * @param a_InputStream       input xml stream
     * @param a_StylesheetStream  stylesheet stream
     * @param a_Params            parameters for transformation
     *
     * @return transformation result as byte array
     */
    public byte[] transform(InputStream a_InputStream, InputStream a_StylesheetStream, Properties a_Params)  throws TransformerException {

        //create transformer
        TransformerFactory oTransformerFactory = TransformerFactory.newInstance();
    
        // The input and stylesheet streams are read but not closed; the caller owns them.
        Transformer oTransformer= oTransformerFactory.newTransformer(new StreamSource(a_StylesheetStream));
    
        //set transformer's parameters            
        Enumeration oKeys= a_Params.propertyNames();
        while(oKeys.hasMoreElements()) {
             String paramName= (String) oKeys.nextElement();
             String paramValue= a_Params.getProperty(paramName);
             oTransformer.setParameter(paramName, paramValue);
        }
         
        // Prepare result stream
        StreamResult oTransformResult = new StreamResult(new ByteArrayOutputStream());
        
        oTransformer.transform(new StreamSource(a_InputStream), oTransformResult);
        // The cast holds because the result was created on a ByteArrayOutputStream just above. The
        // whole output is held in memory before the copy is returned.
        return ((ByteArrayOutputStream)oTransformResult.getOutputStream()).toByteArray();
                 
    } // public byte transform(InputStream ,InputStream,Properties)    
   


    /**
     * transformation file to bytes with Stylesheet as InputStream
     *
     * @param a_pathInputFile     input xml file path
     * @param a_StylesheetStream  stylesheet stream
     * @param a_Params            parameters for transformation
     *
     * @return transformation result as byte array
     */
    public byte[] transform(String a_pathInputFile, InputStream a_StylesheetStream, Properties a_Params)  
            throws TransformerException, 
                   TransformerConfigurationException,
                   java.io.IOException 
    {
         
        //create transformer
        TransformerFactory oTransformerFactory = TransformerFactory.newInstance();
    
        Transformer oTransformer= oTransformerFactory.newTransformer(new StreamSource(a_StylesheetStream));

        //set transformer's parameters            
        Enumeration oKeys= a_Params.propertyNames();
        while(oKeys.hasMoreElements()) {
             String paramName= (String) oKeys.nextElement();
             String paramValue= a_Params.getProperty(paramName);
             oTransformer.setParameter(paramName, paramValue);
        }
        
        // set up uri to input file. If it is a file path add prefix "file:"
        String inputPath= getURI(a_pathInputFile);
                              
        // Prepare result stream
        StreamResult oTransformResult= new StreamResult(new ByteArrayOutputStream());
        
        // The transformer opens the input file itself from the URI. A "file:" string passes
        // through, and a plain path becomes a file URL relative to the working directory.
        oTransformer.transform(new StreamSource(inputPath), oTransformResult);
        return ((ByteArrayOutputStream)oTransformResult.getOutputStream()).toByteArray();
                 
    } // public byte transform(String ,InputStream,Properties)    


     /**
      * transformation file to bytes with Stylesheet as string
      *
      * @param a_pathInputFile   input xml file path
      * @param a_StylesheetName  stylesheet file name, relative to the templates directory
      * @param a_Params          parameters for transformation
      *
      * @return transformation result as byte array
      */
      public byte[] transform(String a_pathInputFile, String a_StylesheetName, Properties a_Params)  
            throws TransformerException, 
                   TransformerConfigurationException,
                   java.io.IOException 
      {
         // prepend the templates directory to the stylesheet file name
         String xslPath=  (m_xslTemplatesDir + a_StylesheetName) ;
                 
         // Ensure "file" URLs are properly formatted.
         xslPath= getURI(xslPath);
         
         // set up uri to input file. If it is a file path add prefix "file:"
         String inputPath= getURI(a_pathInputFile);
        
         //--- Create transformer
         TransformerFactory tFactory = TransformerFactory.newInstance();
         // The stylesheet name is joined to the templates directory, while the input path is not.
         Transformer transformer= tFactory.newTransformer(new StreamSource(xslPath));
        
         //---            
         Enumeration oKeys= a_Params.propertyNames();
         while(oKeys.hasMoreElements()) {
             String paramName= (String) oKeys.nextElement();
             String paramValue= a_Params.getProperty(paramName);
             transformer.setParameter(paramName, paramValue);
         }
         
         // Prepare result stream
         StreamResult oTransformResult = new StreamResult(new ByteArrayOutputStream());
         
         //---            
         transformer.transform(new StreamSource(inputPath), oTransformResult);
         return ((ByteArrayOutputStream)oTransformResult.getOutputStream()).toByteArray();

         
      } // public byte transform(String ,String,Properties)    


      /**
       * transformation File (xml file) to file (byte)
       *
       * @param a_pathInputFile  input xml file path
       * @param a_templateContent Stylesheet content as String
       * @param a_Params aditional parameters for transformation
       *
       * @return transformation result as byte
       */
       public byte[] resolveXML(String a_templateContent, String a_pathInputFile, Properties a_Params)  
             throws TransformerException, 
                    TransformerConfigurationException,
                    java.io.IOException 
       {
          //--- Use a Transformer for output
          TransformerFactory tFactory= TransformerFactory.newInstance();

          // prepare the tempate for transformation
          StringReader templateReader= new StringReader(a_templateContent);
          
          // set up uri to input file. If it is a file path add prefix "file:"
          String inputPath= getURI(a_pathInputFile);
          
          // create and set up transformer
          Transformer transformer= tFactory.newTransformer(new StreamSource(templateReader));
          
          // set aditional parameters
          Enumeration oKeys= a_Params.propertyNames();
         // The template text comes first in the argument list and the input path second. The text
         // carries no system ID, so relative includes inside it cannot resolve by location.
         while(oKeys.hasMoreElements()) {
             String paramName= (String) oKeys.nextElement();
             String paramValue= a_Params.getProperty(paramName);
             transformer.setParameter(paramName, paramValue);
         }
         
         // Prepare result stream
         StreamResult oTransformResult = new StreamResult(new ByteArrayOutputStream());
         
         // perform the transformation
         transformer.transform(new StreamSource(inputPath), oTransformResult);
         return ((ByteArrayOutputStream)oTransformResult.getOutputStream()).toByteArray();
          
       }   

       

       /**
     * Resolves an input XML document using the template resolver. 
     *
     * @param xmlInput     Contents of input XML document as string.
     * @param templateName Name (file) of the XSLT template to use for resolving the
     *                     document. If it is a file name, add prefix "file:" and the absolute file path
     *                     will generated
     * @param a_Params     parameters for transformation
     */
    public String resolveXml(String templateName, String xmlInput, Properties a_Params) throws
                           TransformerException, TransformerConfigurationException,
                           java.io.IOException
    {
        String transformationResult= null;
      
        //---
        StringReader transformationInput= new StringReader(xmlInput);
        StreamResult transformationOutput= new StreamResult(new StringWriter());


        // templateName is always joined to the templates directory, so a "file:" name is passed
        // through unchanged only when that directory is empty.
        String xslPath= m_xslTemplatesDir + templateName;

        // Ensure "file" URLs are properly formatted.
        xslPath= getURI(xslPath);
   
        //--- Create Transformer
        TransformerFactory tFactory= TransformerFactory.newInstance();
        Transformer transformer= tFactory.newTransformer(new StreamSource(xslPath));
       
        //--- Set parameters            
        Enumeration oKeys= a_Params.propertyNames();
        while(oKeys.hasMoreElements()) {
            String paramName= (String) oKeys.nextElement();
            String paramValue= a_Params.getProperty(paramName);
            transformer.setParameter(paramName, paramValue);
        }
                 
        //--- Transformation            
        transformer.transform(new StreamSource(transformationInput), transformationOutput);
                 
        //--- Get result
        StringWriter outputWriter= (StringWriter)transformationOutput.getWriter();
        transformationResult= outputWriter.toString();

        return transformationResult;
    }



}
