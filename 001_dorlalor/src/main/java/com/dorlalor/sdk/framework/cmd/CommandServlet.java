package com.dorlalor.sdk.framework.cmd;

import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  CommandServlet is a HTTP servlet. Objects of this type are to be declared as a component
 *  of the application framework.
 *
 *  In order to be accessed, this servlet would be required to be registered through the
 *  servlet mapping in the deployment descriptor of the web application.
 *
*/


public class CommandServlet extends HttpServlet
{
    public CommandServlet()
    {
    }

    /**
     *  Overrides the service method of javax.servlet.http.HttpServlet.
     *
     *  The method is to be publicly available via HTTP to all the servlet clients.
     *
     *  The method interprets the input parameters put inside the request, executes
     *  command, and returns the calculated response back to the client.
     *
     *  @param a_request the request message associated with the servlet.
     *  @param a_response the response pushed back to the servlet client.
     *
    */

    public void service( HttpServletRequest a_request, HttpServletResponse a_response )
    throws ServletException, IOException
    {
        // Retrieve properties.
        //
        Properties commandArguments = getDecodedParameters( a_request );

        // Extract destination context name.
        //
        String sContext = commandArguments.getProperty( "context" );

        // Override current request context.
        //
        RequestContext oldContext = null;

        // Declared before the try so the catch block can name the component in the log and fault
        // details. It is still null if the failure happens before the init parameter is read.
        String sCommandComponentName = null;

        // Create a command response object.
        //
        CommandResponse commandResponse = null;

        try
        {
            // The previous request context is kept here and put back in the finally block, so the
            // thread does not carry this request's context afterwards. If this call throws,
            // oldContext stays null and null is passed back.
            oldContext = ContextManager.switchRequestContext( new RequestContext( sContext ) );

            // Extract command name.
            //
            String sCommandName = commandArguments.getProperty( "command" );

            // Retrieve the command component's name corresponding to the retrieved command.
            //
            sCommandComponentName = getInitParameter( sCommandName );

            // Retrieve the component associated with the command.
            //
            ICommand commandComponent = ( ICommand ) Context.getComponent( sCommandComponentName );

            // Execute command, or only its checks in the testBefore stage.
            //
            if ( commandArguments.getProperty( BaseCommand.TEST_BEFORE_ARGUMENT ) != null )
                commandResponse = commandComponent.testBeforeExecution( commandArguments );
            else
                commandResponse = commandComponent.execute( commandArguments );
        }
        catch( Exception e )
        {
            // Any Exception, including a failed cast to ICommand, is turned into a failure
            // response, so the client still gets a response body.
            Logger.log
            (
                this, Logger.ERROR_PRIORITY,
                "commandlines.error",
                "failed to execute command " + sCommandComponentName
            );

            // Create a default error's response.
            //
            commandResponse = new CommandResponse();
            // The exception's toString() goes into the response as is. The fault details add its
            // message after the component name.
            commandResponse.setStatus( CommandResponse.STATUS_FAILED );
            commandResponse.setException( e.toString() );

            commandResponse.setFaultDetails
            (
                "Failed to execute command " +
                sCommandComponentName + " " + e.getMessage()
            );
        }
        finally
        {
            ContextManager.switchRequestContext( oldContext );
        }

        // commandResponse was assigned by the try block or by the catch block before this point.
        String sResponse = commandResponse.toString();

        Logger.log
        (
            this, Logger.DEBUG_PRIORITY,
            "commandlines.debug",
            "command response = \n" + sResponse
        );

        // Returns response in a form of HTML-page.
        //
        a_response.setContentType("text/html;charset=UTF-8");

        // Send response back to servlet's client.
        //
        PrintWriter out = a_response.getWriter();

        // Closing the writer completes the response body.
        out.println( sResponse );
        out.close();
    }

    // Returns the request parameters with URL-decoded values.
    private Properties getDecodedParameters(HttpServletRequest request)
    {
        Properties param = new Properties();
        // getParameter returns only the first value of a parameter that occurs more than once, so
        // any other values are not passed to the command.
        Enumeration parameterNames = request.getParameterNames();
        
        while(parameterNames.hasMoreElements())
         {
        	String name        = (String)parameterNames.nextElement();
            String value       = request.getParameter(name);
            String decodeValue = value;
            // The stored value is the same string getParameter returned.
            param.put(name, decodeValue);
        }        		
      
     return param;
     }

}
