/*
 * Holds the outcome of a command: its name, an integer status, details, exception text, fault
 * details and the ids of failed nodes. An instance is built in one of three ways. The public
 * constructor with setters fills it by hand. The private String constructor parses one node's XML
 * reply by tag name. The package constructor takes a map of node id to XML reply, parses each
 * non-null reply through the String constructor and merges them. toString writes the values back
 * out as an XML Command document with escaped text, using the same element names the parser looks
 * up.
 */
package com.dorlalor.sdk.framework.cmd;

import com.dorlalor.Titan.framework.utils.StringUtil;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CommandResponse
{

    /**
     * Response of the certain command
     * 
     */

    // /////////////////////////////////////////////////
    // Data Members
    // /////////////////////////////////////////////////
    public static final int STATUS_OK = 1;
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_UNSPECIFIED = -1;

    /**
     * Written by toString and matched case-insensitively by parseResponse.
     */
    public static final String STATUS_OK_STR = "OK";
    public static final String STATUS_FAILED_STR = "Failed";
    public static final String STATUS_UNSPECIFIED_STR = "Unspecified";

    /**
     * Element names looked up by parseResponse; toString writes the same names as literals.
     */
    public static String COMMAND_NODE = "Command";
    public static String STATUS_NODE = "Status";
    public static String DETAILS_NODE = "Details";
    public static String EXCEPTION_NODE = "Exception";
    public static String FAULT_DETAILS_NODE = "FaultDetails";

    public static String NAME_ATTRIBUTE = "Name";

    /**
     * Empty-string defaults let toString leave out empty elements and let the merging constructor
     * append to the text fields from a clean start.
     */
    private String m_sCommandName = "";
    /**
     * Defaults to 0, which equals STATUS_FAILED, so a new or parsed response reads as failed until
     * a status is set or exactly one Status element is found.
     */
    private int m_iStatus;
    private String m_sDetails = "";

    private String m_sException = "";
    private String m_sFaultDetails = "";
    /**
     * Filled only by the merging constructor, one entry per node whose reply was not OK.
     */
    private ArrayList m_failedNodeIds = new ArrayList();


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public CommandResponse()
    {

    }// END:CommandResponse ():void

    /**
     * Builds a combined command response from the XML responses of all nodes.
     * The status is failed if any node response is not OK.
     * 
     */
    CommandResponse(final Map a_xmlNodeResponses) throws Exception
    {
        new XMLDocumentBuilder();
        // Starts as OK and only changes to failed; an empty map, or one whose replies are all
        // null, therefore yields an OK response with no details.
        m_iStatus = CommandResponse.STATUS_OK;
        try
        {

            Iterator nodeIdIter = a_xmlNodeResponses.keySet().iterator();
            CommandResponse nodeResponse = null;

            while (nodeIdIter.hasNext())
            {
                String sNodeId = (String)nodeIdIter.next();

                String sNodeResponse = (String)a_xmlNodeResponses.get(sNodeId);

                // A null reply is skipped and not counted as a failure, so {a: OK reply, b: null}
                // merges to OK.
                if (sNodeResponse != null)
                {
                    // Parse errors from a node reply leave this loop and are reported and rethrown
                    // below.
                    nodeResponse = new CommandResponse(sNodeResponse);

                    // Failed incase one of the nodes fails.

                    if (nodeResponse.getStatus() != CommandResponse.STATUS_OK)
                    {
                        // Failures accumulate one line per node; a node "n2" with fault details
                        // "disk" and no Exception element adds "Node n2: \n" here and "Node n2:
                        // disk\n" to the fault details.
                        m_sException += "Node " + sNodeId + ": " + nodeResponse.getException() + "\n";
                        m_sFaultDetails += "Node " + sNodeId + ": "
                            + nodeResponse.getFaultDetails() + "\n";
                        m_failedNodeIds.add(sNodeId);
                        m_iStatus = CommandResponse.STATUS_FAILED;
                    }// END if of status failure
                    else
                    {
                        // Each OK node overwrites the details, so the last OK node in the map's
                        // iteration order supplies them.
                        m_sDetails = nodeResponse.getDetails();
                    }
                }
            }// END while through responses of all nodes
        }
        catch (Exception e)
        {
            System.out.println("Software problem: Exception on parsing servlets repsponses: "
                + e.toString());
            throw e;
        }
    }// END:CommandResponse ( Map ):void


    // /////////////////////////////////////////////////
    // Method Name: setCommandName
    // /////////////////////////////////////////////////
    public void setCommandName(final String a_sCommandName)
    {
        m_sCommandName = a_sCommandName;
        return;
    }// END:setCommandName (String):void


    // /////////////////////////////////////////////////
    // Method Name: getCommandName
    // /////////////////////////////////////////////////
    public String getCommandName()
    {
        return m_sCommandName;
    }// END:getCommandName ():String


    // /////////////////////////////////////////////////
    // Method Name: setStatus
    // /////////////////////////////////////////////////
    public void setStatus(final int a_iStatus)
    {
        m_iStatus = a_iStatus;
        return;
    }// END:setStatus (int):void


    // /////////////////////////////////////////////////
    // Method Name: getStatus
    // /////////////////////////////////////////////////
    public int getStatus()
    {
        return m_iStatus;
    }// END:getStatus ():int


    // /////////////////////////////////////////////////
    // Method Name: setDetails
    // /////////////////////////////////////////////////
    public void setDetails(final String a_sDetails)
    {
        m_sDetails = a_sDetails;
        return;
    }// END:setDetails (String):void


    // /////////////////////////////////////////////////
    // Method Name: getDetails
    // /////////////////////////////////////////////////
    public String getDetails()
    {
        return m_sDetails;
    }// END:getDetails ():String


    // /////////////////////////////////////////////////
    // Method Name: setException
    // /////////////////////////////////////////////////
    public void setException(final String a_sException)
    {
        m_sException = a_sException;
        return;
    }// END:setException (String):void


    // /////////////////////////////////////////////////
    // Method Name: getException
    // /////////////////////////////////////////////////
    public String getException()
    {
        return m_sException;
    }// END:getException ():String


    // /////////////////////////////////////////////////
    // Method Name: setFaultDetails
    // /////////////////////////////////////////////////
    public void setFaultDetails(final String a_sErrorDetails)
    {
        m_sFaultDetails = a_sErrorDetails;
        return;
    }// END:setFaultDetails (String):void


    // /////////////////////////////////////////////////
    // Method Name: getFaultDetails
    // /////////////////////////////////////////////////
    public String getFaultDetails()
    {
        return m_sFaultDetails;
    }// END:getFaultDetails ():String


    // Get the list of nodes on which the command execution failed,
    // or an empty ArrayList if there are none.
    public ArrayList getFailedNodeIds()
    {
        return m_failedNodeIds;
    }// END: getFailedNodeIds () : ArrayList


    // /////////////////////////////////////////////////
    // Method Name: toString
    // /////////////////////////////////////////////////
    // overrides default method
    public String toString()
    {
        // Escapes for attribute and text content, for example "&#38;" for "&".
        String[] from = {"\"", "&", "<", ">", "@"};
        // Each entry of from lines up with the entry of to at the same index.
        String[] to = {"&#34;", "&#38;", "&#60;", "&#62;", "&#64;"};
        // The declared utf-8 matches the UTF-8 bytes that parseResponse feeds to its parser.
        StringBuffer buffer = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\" ?><Command");
        String sName = getCommandName();
        // Only a null name drops the Name attribute; the default empty name is still written as
        // Name="".
        if (sName != null)
        {
            buffer.append(" Name=\"" + StringUtil.translate(sName, from, to) + "\" >"
                + "<Status>");
        }
        else
        {
            buffer.append(">" + "<Status>");
        }
        int iStatus = getStatus();
        String sStatus = null;
        switch (iStatus)
        {
        case STATUS_OK:
            sStatus = STATUS_OK_STR;
            break;
        case STATUS_FAILED:
            sStatus = STATUS_FAILED_STR;
            break;
        // Any status other than 1 or 0, such as -1 or 7, is written as Unspecified.
        default:
            sStatus = STATUS_UNSPECIFIED_STR;
        }
        buffer.append(sStatus + "</Status>");
        String sDetails = getDetails();
        if (sDetails != null && !sDetails.equalsIgnoreCase(""))
        {
            buffer.append("<Details>" + StringUtil.translate(sDetails, from, to) + "</Details>");
        }
        String sException = getException();
        String sFaultDetails = getFaultDetails();
        // A Fault element is written only if at least one of exception text or fault details is
        // non-empty. The parser finds elements by tag name at any depth, so nesting them under
        // Fault still parses back.
        if (((sException != null) && !sException.equalsIgnoreCase(""))
            || ((sFaultDetails != null) && !sFaultDetails.equalsIgnoreCase("")))
        {
            buffer.append("<Fault>");
            if (sException != null && !sException.equalsIgnoreCase(""))
            {
                buffer.append("<Exception>" + StringUtil.translate(sException, from, to)
                    + "</Exception>");
            }
            if ((sFaultDetails != null && !sFaultDetails.equalsIgnoreCase("")))
            {
                buffer.append("<FaultDetails>" + StringUtil.translate(sFaultDetails, from, to)
                    + "</FaultDetails>");
            }
            buffer.append("</Fault>");
        }
        buffer.append("</Command>");
        return buffer.toString();
    }// END:toString ():String


    // Construct command response object from the XML response of a single node.
    private CommandResponse(final String a_xmlNodeResponse) throws Exception
    {
        // Status stays at its default of failed unless parseResponse finds exactly one Status
        // element.
        try
        {
            parseResponse(a_xmlNodeResponse);
        }
        catch (Exception e)
        {
            System.out.println("Software problem: Exception on parsing servlet xml: "
                + e.toString());
            throw e;
        }
    }// END:CommandResponse ( String ):void


    /* ******* BEGIN: PRIVATE METHODS ********* */
    // /////////////////////////////////////////////////
    // Method Name: parseResponse
    // /////////////////////////////////////////////////
    private void parseResponse(String a_sCommandResponse) throws SAXException,
        IOException
    {
        // Parse input xml stream
        IXMLDocumentBuilder data = new XMLDocumentBuilder();
        // The reply is encoded as UTF-8, which has to match the encoding the XML declares.
        IXMLDocument doc = data.parse(new ByteArrayInputStream(a_sCommandResponse.getBytes("UTF-8")));

        // <Command> response, used only if there is exactly one
        NodeList commandList = doc.getElementsByTagName(COMMAND_NODE);
        // Zero or several Command elements leave the name as ""; a missing command attribute also
        // gives "", since DOM getAttribute returns an empty string for it.
        if (commandList.getLength() == 1)
        {
            Element element = (Element)commandList.item(0);
            // Get Command Name
            m_sCommandName = (element).getAttribute("command");
        }

        // Find Status response
        NodeList statusList = doc.getElementsByTagName(STATUS_NODE);
        if (statusList.getLength() == 1)
        {
            // An empty <Status/> has no child, so getFirstChild returns null and the call throws;
            // the constructor prints and rethrows that exception.
            String sStatus = statusList.item(0).getFirstChild().getNodeValue();
            // Matching ignores case: "ok" becomes OK, "FAILED" becomes failed, and any other text,
            // such as "Pending", becomes unspecified.
            if (sStatus.equalsIgnoreCase(STATUS_OK_STR))
            {
                m_iStatus = STATUS_OK;
            }
            else if (sStatus.equalsIgnoreCase(STATUS_FAILED_STR))
            {
                m_iStatus = STATUS_FAILED;
            }
            else
            {
                m_iStatus = STATUS_UNSPECIFIED;
            }
        }

        // Find Details response
        NodeList detailsList = doc.getElementsByTagName(DETAILS_NODE);
        // Two or more Details elements are ignored entirely, leaving the field as "", and only the
        // first child node's text is read.
        if (detailsList.getLength() == 1)
        {
            m_sDetails = detailsList.item(0).getFirstChild().getNodeValue();
        }

        // Find Exception
        NodeList exceptionList = doc.getElementsByTagName(EXCEPTION_NODE);
        if (exceptionList.getLength() == 1)
        {
            m_sException = exceptionList.item(0).getFirstChild().getNodeValue();
        }

        // Find FaultDetails
        NodeList faultList = doc.getElementsByTagName(FAULT_DETAILS_NODE);
        // As with the other lookups, the element must occur exactly once and must not be empty, or
        // the field keeps "" or the read throws.
        if (faultList.getLength() == 1)
        {
            m_sFaultDetails = faultList.item(0).getFirstChild().getNodeValue();
        }

    }// END:parseResponse (String):void


    /* ******* END: PRIVATE METHODS ********* */

}// END:CommandResponse
