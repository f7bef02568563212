/*
 * Collects every HTTP request parameter into a Properties object for subclasses, passing each
 * value through URL decoding.
 */
package com.dorlalor.Titan.boot.command;

import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class BaseCommandServlet extends HttpServlet
{
	
	
    protected Properties getParameterDecoder(HttpServletRequest request)
    {
        Properties param = new Properties();
        Enumeration parameterNames = request.getParameterNames();
							
        while (parameterNames.hasMoreElements())
        {
            // When a name appears more than once in the request, getParameter keeps only its first
            // value.
            String name = (String)parameterNames.nextElement();
				
            // Get the parameter value.
            String value = request.getParameter(name);
            // getParameter already returns a value decoded by the container, so this decodes it a
            // second time and any '+' left in the value becomes a space.
            String decodeValue = URLDecoder.decode(value);
						
            // Put the decoded value to properties
            param.put(name,decodeValue);
        }
			
        return param;
    }
}
