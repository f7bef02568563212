package com.dorlalor.Titan.boot.command;

import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.files.FileManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * This class provides common functionality to each command
 * The specific will be implement in the sub-command
 */
public abstract class BaseCommand  
{
    //---------------------------------
    // members
    //---------------------------------
    static final String VALUE_ATTRIBUTE = "Value";

    protected Properties    m_help;

    protected Properties        m_commandArguments;    
    protected String            m_commandName;
    protected String            m_actionKey;

    protected String            m_sContextName;
    protected String            m_sServletName;


    //---------------------------------
    // public methods
    //---------------------------------
    public void loadHelp(String a_fileName) throws IOException, FileNotFoundException
    {
        InputStream stream = FileManager.openFileInputStream(a_fileName);
		
        // initialize and load properties class
        loadHelp(stream);

    }

    public void loadHelp(InputStream a_stream) throws IOException 
    {
        // initialize and load properties class
        m_help = new Properties();
        m_help.load(a_stream);
    }

    public void loadHelp(Properties a_helpProperties)
    {
        m_help = a_helpProperties;
    }

    /**
     * this method parses the arguments and store it in the commandArguments private member
     * if help action is found, the help is printed and the method return null
     * @param a_args   
     * @return Properties that contains the paresed arguments, null if just help was requested
     * @throws IllegalArgumentException : if the one of the arguments is in Illegal format. 
     */
    public Properties parse(String[] a_args) throws IllegalArgumentException
    {
		
        Properties parsedArguments = new Properties();

        // check if help is required 
        if ((a_args.length == 1) && (a_args[0].equals(CommandUtil.HELP_KEY)))
        {
            if(m_help == null)
                System.err.println("Help information is not provided");
            else
            {
                String commandHelp = CommandUtil.getHelp(m_help, m_commandName);
                // CommandUtil.getHelp returns an empty string rather than null when no keys match,
                // so this check alone does not stop a blank line from being printed.
                if (commandHelp != null)
                    System.out.println(commandHelp);
            }
            // A null return tells the caller that only help was shown, so it must not go on to
            // connect to the servlet.
            return null;
        }		
		
		
        // first argument is the m_actionKey
        m_actionKey = a_args[0];
		
        // parse the arguments
        m_commandArguments = CommandUtil.parse(a_args);
        // The action key itself is not in the returned properties; getURL adds it separately as
        // the "action" parameter.
        return m_commandArguments;
    }

    /**
     * this mathod encodes Arguments 
     * @param a_arguments as Properties
     */
    public void encoderArguments(Properties a_arguments)
    {
        // Setting a property on an existing key while enumerating keys only replaces its value, so
        // this enumeration stays valid.
        Enumeration enumeration = a_arguments.keys();
        while (enumeration.hasMoreElements())
        {
            String key = (String)enumeration.nextElement();
			
            String value = a_arguments.getProperty(key);
		
            // Values are encoded in place, so if these same properties later go through getURL
            // they get encoded a second time (for example a space becomes "+" and then "%2B").
            String encoderValue = URLEncoder.encode(value);
				
            a_arguments.setProperty(key,encoderValue);
        }
    }

    /**
     * this method connects to the servlet and returns its reply to the caller
     * @return String - the servlet reply to the comman request
     */
    public String connectToServlet()
    {
        // Failures are only printed, so callers get an empty or partial reply and cannot tell it
        // apart from a servlet that replied with nothing.
        String sServletReply = new String("");
        try
        {
            // Send data
            String sURL = getURL();

            //  Construct data
			
            URL url = new URL(sURL);
			
            //	Get the streams
			
            URLConnection urlConn  = url.openConnection();
			
            //	Read the servlet reply
			
            BufferedReader rd = new BufferedReader(
                new InputStreamReader(urlConn.getInputStream()));
			
            //  Read the servlet reply
            String sReplyLine = null;
            while ((sReplyLine = rd.readLine()) != null)
            {
                // Build server reply for renderer.
                sServletReply += sReplyLine+"\n";
            }
			
            // Closes the reader and continue its work.
            rd.close();
        }
        catch(Exception e)
        {
            System.err.println("Error - Connection to servlet faild"+e.getMessage());
        }
	
        return sServletReply;
    }

    /**
     * this method render the servlet response (actually prints it)
     * @param a_sReply - the servlet reply
     */
    public void renderReply(String a_sReply)
    {
        System.out.println(a_sReply);
    }


    public abstract void setContextName(String a_sContextName) ;  

    public abstract void setServletName(String a_sServletName);
 
    public abstract boolean checkArgumentsValidity();
	
    /**
     * this method construct the servlet URL
     * @return String - the servlet URL
     */
    protected String getURL()
    {
	// If getBaseUrl returns null, the URL starts with the text "null/" and new URL then fails
	// inside connectToServlet.
	String sURL = getBaseUrl() + "/" + m_sContextName + "/" + m_sServletName + "?";							
	sURL += "action=" + m_actionKey ;		
	
	// add the property list to the action
	Enumeration oArgNames = m_commandArguments.propertyNames();
	while(oArgNames.hasMoreElements())
        {
            sURL += "&";
            String sArgName = (String)oArgNames.nextElement();
            String sArgValue = m_commandArguments.getProperty(sArgName);
            // Each value is URL-encoded here but names are not, so argument names must already be
            // safe for a query string.
            sURL += sArgName + "=" + URLEncoder.encode(sArgValue);
        }
	return sURL;
    }

 
    private String getBaseUrl()
    {
        String sBaseUrl = null;
        try
        {
            // get the context.conf.xml element (the base URL is saved there)            
            IConfiguration systemConfXml = new Configuration("${enigma.home}/System/Config/context.conf.xml");

            IConfiguration propertiesElement = systemConfXml.getChild("Properties");
            for(Iterator properties = propertiesElement.getChildren("Property"); properties.hasNext(); )
            {
                // Get the property 
                IConfiguration propertyElement = (IConfiguration)properties.next();
                                
                // Check if this is the element we looking for 
                String propertyName = propertyElement.getAttribute("Name");
				
                // A Property element without a Name attribute makes equals throw here; the catch
                // below then leaves the base URL null.
                if(propertyName.equals("WebServerBaseUrl"))
                {
                    // get the base url from the configuration
                    sBaseUrl = propertyElement.getAttribute(VALUE_ATTRIBUTE);

                    // end of the search is found what i'm looking for
                    break;
                }
            }
        }
        catch(Exception e)
        {
            System.err.println("Error - Can't get base url!"+e.getMessage());
        }

        // This message names system.conf.xml, but the file actually read above is
        // context.conf.xml.
        if(sBaseUrl==null)
            System.err.println("the system.conf.xml must have the WebServerBaseUrl property!");

        return sBaseUrl;
    }	
}
