package com.dorlalor.sdk.framework.cmd;

import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Runs one command on one or more nodes over HTTP. Each node gets its own thread, and this class
 * waits until every node has stored a reply. Instances keep argument and response state, so each
 * one serves a single execute call.
 */
public class BaseCommand
{

    /**
     * Base class for Command executers.
     * 
     */

    // /////////////////////////////////////////////////
    // Data Members
    // /////////////////////////////////////////////////
    public static final String HELP_ARGUMENT = "help";
    public static final String ACTION_ARGUMENT = "action";
    public static final String TEST_BEFORE_ARGUMENT = "testBefore";
    public static final String COMMAND_ARGUMENT = "command";
    public static final String CONTEXT_ARGUMENT = "context";
    public static final String NODE_ARGUMENT = "node";
    public static final String NODE_URL_ARGUMENT = "nodeUrl";
    public static final String GROUP_ARGUMENT = "group";

    private static final String SERVLET_NAME = "CommandServlet.srv";
    private static final int INITIAL_TIMEOUT = 1000;
    private static final int MAX_TIMEOUT = 64000;

    private static final String CONFIG_FILE_PATH = "${enigma.home}/System/Config/system.conf.xml";
    private String CONFIG_ELEMENT = "Config";
    private String NODES_ELEMENT = "Nodes";
    private String NODE_ELEMENT = "Node";
    private String ALL_ELEMENT = "all";
    private String ID_ATTRIBUE = "Id";
    private String GROUP_ATTRIBUE = "Group";
    private String DEFAULT_NODE_ID = "default";

    protected String m_sHelp = "Help information is not available";
    protected Properties m_commandArguments = new Properties();
    private String m_sCommandName = null;


    /**
     * Keys are node ids. A null value means no reply yet, and waitForResponses loops until no null
     * values are left.
     */
    private Map m_NodeResponses = Collections.synchronizedMap(new HashMap());

    // /////////////////////////////////////////////////
    // Method Name: execute
    // /////////////////////////////////////////////////
    public com.dorlalor.sdk.framework.cmd.CommandResponse execute(String a_sCommandName,
                                                                String[] a_args)
    {
        com.dorlalor.sdk.framework.cmd.CommandResponse commandResponse = new com.dorlalor.sdk.framework.cmd.CommandResponse();
        try
        {
            // Check Command Name
            if (a_sCommandName == null)
            {
                commandResponse.setStatus(com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_FAILED);
                commandResponse.setFaultDetails("Error: The command name is missing");
                return commandResponse;
            }
            // This entry is lost on the next line, since parseArguments returns m_commandArguments
            // itself; the setting only survives because it is the same object.
            m_commandArguments.setProperty(COMMAND_ARGUMENT, a_sCommandName);
            commandResponse.setCommandName(a_sCommandName);

            // Parse command arguments
            m_commandArguments = parseArguments(a_args);

            // Check if help requested
            if (m_commandArguments.containsKey(HELP_ARGUMENT))
            {
                log(m_sHelp);
                commandResponse
                    .setStatus(com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_OK);
                return commandResponse;
            }

            // Check -Group and -node are not together
            if (m_commandArguments.containsKey(NODE_ARGUMENT)
                && m_commandArguments.containsKey(GROUP_ARGUMENT))
            {
                commandResponse.setStatus(CommandResponse.STATUS_FAILED);
                commandResponse
                    .setFaultDetails("Error: -group and -node conflicts. Only one of them can be used at a time.");
                return commandResponse;
            }

            // Check that the command arguments are valid
            if (checkArgumentsValidity() == com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_FAILED)
            {
                commandResponse.setStatus(com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_FAILED);
                commandResponse.setFaultDetails("Error: The command arguments are not valid.");
                return commandResponse;
            }

            // Create Urls
            Map nodesUrls = createUrls(a_sCommandName);
            if (nodesUrls.isEmpty())
            {
                commandResponse.setStatus(com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_FAILED);
                commandResponse.setFaultDetails("Error: Failed to get node urls.");
                return commandResponse;
            }

            // Encode 'Url unsafe' arguments
            encodeUrlArguments();

            // testBefore ?
            String sTestBefore = m_commandArguments.getProperty(TEST_BEFORE_ARGUMENT);

            // With -testBefore, the command first runs on every node with that flag still set. The
            // real run happens only if every node reports OK.
            if (sTestBefore != null)
            {
                // Start threads to run command
                startThreadsOnNodes(nodesUrls);

                // Wait for all the servlet response and check the status.
                waitForResponses(a_sCommandName);
                commandResponse = new CommandResponse(m_NodeResponses);

                // On a failed test stage the run stops here, and the second stage never goes out.
                if (commandResponse.getStatus() != CommandResponse.STATUS_OK)
                    return commandResponse;

                // Only if 'Test before' stage succeeded this parameter must
                // be deleted (in order not to use it in 'stage 2').
                m_commandArguments.remove(TEST_BEFORE_ARGUMENT);
            }

            // Start threads to run command
            startThreadsOnNodes(nodesUrls);

            // Wait for all the servlet response
            waitForResponses(a_sCommandName);
            commandResponse = new CommandResponse(m_NodeResponses);
        }
        catch (Exception e)
        {
            commandResponse.setStatus(com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_FAILED);
            commandResponse.setFaultDetails("Error: Failed to execute command.");
        }

        return commandResponse;

    }// END:execute (String, String[]):CommandResponse


    /* ******* BEGIN: PROTECTED METHODS ********* */

    // /////////////////////////////////////////////////
    // Method Name: log
    // /////////////////////////////////////////////////
    protected void log(final String a_sMsg)
    {
        System.out.println(a_sMsg);

    }// END:log (string):void


    // /////////////////////////////////////////////////
    // Method Name: setHelpInfo
    // /////////////////////////////////////////////////
    protected void setHelpInfo(final String a_sHelp)
    {
        m_sHelp = a_sHelp;

    }// END:setHelpInfo (String):void


    // /////////////////////////////////////////////////
    // Method Name: checkArgumentsValidity
    // /////////////////////////////////////////////////
    protected int checkArgumentsValidity()
    {
        return com.dorlalor.sdk.framework.cmd.CommandResponse.STATUS_OK;

    }// END:checkArgumentsValidity ():int


    /* ******* END: PROTECTED METHODS ********* */


    /* ******* BEGIN: PRIVATE METHODS ********* */

    // /////////////////////////////////////////////////
    // Method Name: createUrls
    // /////////////////////////////////////////////////
    private Map createUrls(String a_sCommandName)
    {
        // Create Urls
        Map nodesUrls = null;
        // if -group specified add all the nodes in group
        String sGroupId = m_commandArguments.getProperty(GROUP_ARGUMENT);
        // -group takes precedence in this method, though execute has already rejected having both.
        if (sGroupId != null)
        {
            m_commandArguments.remove(GROUP_ARGUMENT);
            nodesUrls = addGroupNodes(sGroupId, a_sCommandName);
        }
        // if -node specified, create url(s)
        else
        {
            String sNodeId = m_commandArguments.getProperty(NODE_ARGUMENT);

            m_commandArguments.remove(NODE_ARGUMENT);
            // A bare "-node" switch parses to "true", so it is handled the same as no node given.
            if (sNodeId == null || sNodeId.length() == 0 || sNodeId.equalsIgnoreCase("true"))
            {
                sNodeId = DEFAULT_NODE_ID;
                log("[" + a_sCommandName + ", INFO]" + ": no node specified, "
                    + "using url of: <Node Id=" + "'" + DEFAULT_NODE_ID + "'" + ">");
            }

            // Check if the argument -node is a url
            try
            {
                // The value is used only to test whether it is a URL; when it is, the URL serves
                // as both node id and address.
                new URL(sNodeId);
                nodesUrls = new HashMap();
                nodesUrls.put(sNodeId, sNodeId);
                log("[" + a_sCommandName + ", INFO] adding node: " + sNodeId);
            }
            // Is not url -> use configuration file to get url.
            catch (MalformedURLException ex)
            {
                // A malformed URL is read as a node id, or as "all", and looked up in
                // system.conf.xml.
                nodesUrls = setUrlsByNodeId(sNodeId, a_sCommandName);
            }
        }

        return nodesUrls;

    }// END:createUrls (String):Map


    // /////////////////////////////////////////////////
    // Method Name: addGroupNodes
    // /////////////////////////////////////////////////
    private Map addGroupNodes(String a_sGroupId, String a_sCommandName)
    {
        Map nodesUrls = new HashMap();

        try
        {
            // Get system.conf.xml and read relevant parameters
            // from it
            IConfiguration systemConfXml = new Configuration(
                CONFIG_FILE_PATH);
            // The result of this call is discarded; Nodes is looked up on the root configuration.
            systemConfXml.getChild(CONFIG_ELEMENT);
            IConfiguration nodesElement = systemConfXml
                .getChild(NODES_ELEMENT);
            // ---------------------
            // find Nodes by group
            // ---------------------
            Iterator nodeElementsIter = nodesElement.getChildren(NODE_ELEMENT);
            IConfiguration nodeElement = null;

            String sNodeId = null;
            String sNodeUrl = null;
            String sGroupId = null;

            while (nodeElementsIter.hasNext())
            {
                nodeElement = (IConfiguration)nodeElementsIter
                    .next();
                // Get Node Url
                sNodeUrl = nodeElement.getValue();

                sNodeId = nodeElement.getAttribute(ID_ATTRIBUE);
                sGroupId = nodeElement.getAttribute(GROUP_ATTRIBUE);

                // Group names match without regard to case, and nodes with no URL or an empty one
                // are skipped.
                if (sGroupId != null && sGroupId.equalsIgnoreCase(a_sGroupId) && sNodeUrl != null
                    && sNodeUrl.length() > 0)
                {
                    nodesUrls.put(sNodeId, sNodeUrl);
                    log("[" + a_sCommandName + ", INFO] adding node: " + sNodeId);
                }

            }// End: while

        }
        catch (Exception e)
        {
            // Any error while reading the configuration gives an empty map, which execute reports
            // as a failure to get node URLs.
            nodesUrls.clear();
        }

        return nodesUrls;
    }


    // END:addGroupNodes (String,String):Map

    // /////////////////////////////////////////////////
    // Method Name: setUrlsByNodeId
    // /////////////////////////////////////////////////
    private Map setUrlsByNodeId(String a_sNodeId, String a_sCommandName)
    {
        Map nodesUrls = new HashMap();

        try
        {
            // Get system.conf.xml and read relevant parameters
            // from it
            IConfiguration systemConfXml = new Configuration(
                CONFIG_FILE_PATH);
            systemConfXml.getChild(CONFIG_ELEMENT);
            IConfiguration nodesElement = systemConfXml
                .getChild(NODES_ELEMENT);
            // ---------------------
            // find Node by nodeId
            // ---------------------
            Iterator nodeElementsIter = nodesElement.getChildren(NODE_ELEMENT);
            IConfiguration nodeElement = null;

            String sNodeId = null;
            String sNodeUrl = null;

            // -----------------------------------
            // Check if node arg is special ('All') keyword
            // -----------------------------------
            if (a_sNodeId.equals(ALL_ELEMENT))
            {
                // Get every node element and create url for him.
                while (nodeElementsIter.hasNext())
                {
                    nodeElement = (IConfiguration)nodeElementsIter
                        .next();
                    // Get Node Url
                    sNodeUrl = nodeElement.getValue();

                    sNodeId = nodeElement.getAttribute(ID_ATTRIBUE);

                    if (sNodeId != null && sNodeUrl != null && sNodeUrl.length() > 0)
                    {
                        nodesUrls.put(sNodeId, sNodeUrl);
                        log("[" + a_sCommandName + ", INFO] adding node: " + sNodeId);
                    }

                }// End: while
            }
            else
            {
                // Extract URLs of Node Elements
                while (nodeElementsIter.hasNext())
                {
                    nodeElement = (IConfiguration)nodeElementsIter
                        .next();
                    sNodeId = nodeElement.getAttribute(ID_ATTRIBUE);
                    if (sNodeId != null && sNodeId.equals(a_sNodeId))
                    {
                        // Get Node Url
                        sNodeUrl = nodeElement.getValue();
                        if (sNodeUrl != null && sNodeUrl.length() > 0)
                        {
                            nodesUrls.put(sNodeId, sNodeUrl);
                            log("[" + a_sCommandName + ", INFO] adding node: " + sNodeId);
                        }
                        // Only the first node with a matching id is used, even when its URL is
                        // empty.
                        break;
                    }
                }// End: while

            }// end else
        }
        catch (Exception e)
        {
            nodesUrls.clear();
        }

        return nodesUrls;
    }


    // END:setUrlsByNodeId (String,String):Map

    // /////////////////////////////////////////////////
    // Method Name: startThreadsOnNodes
    // /////////////////////////////////////////////////
    private void startThreadsOnNodes(final Map a_NodesUrls)
    {
        String sNodeUrlParam = m_commandArguments.getProperty(NODE_URL_ARGUMENT);
        String sNodeId = null;
        String sNodeUrl = null;
        Iterator nodesIter = a_NodesUrls.keySet().iterator();

        while (nodesIter.hasNext())
        {
            sNodeId = (String)nodesIter.next();
            sNodeUrl = (String)a_NodesUrls.get(sNodeId);

            // With -nodeUrl given, its value is replaced per node by that node's encoded URL, so
            // each request carries its own address.
            if (sNodeUrlParam != null)
            {
                String encoderValue = URLEncoder.encode(sNodeUrl);
                m_commandArguments.setProperty(NODE_URL_ARGUMENT, encoderValue);
            }

            String commandUrl = addParametersToUrl(sNodeUrl);
            // The null entry goes in before the thread starts, so the thread's reply cannot arrive
            // ahead of it and be overwritten.
            m_NodeResponses.put(sNodeId, null);

            ConnectionThread thread = new ConnectionThread(sNodeId, commandUrl, m_NodeResponses);
            thread.start();
        }

    }// END:startThreadsOnNodes (Map):void

    // /////////////////////////////////////////////////
    // Method Name: waitForResponses
    // /////////////////////////////////////////////////
    private void waitForResponses(String a_sCommandName)
    {
        int nTimeOutPeriod = INITIAL_TIMEOUT;
        Object waitObject = new Object();

        // There is no overall timeout, so this loops until every node has replied. The wait goes
        // 1s, 2s, 4s and so on up to 64s, then stays at 64s.
        while (true)
        {
            try
            {
                synchronized (waitObject)
                {
                    waitObject.wait(nTimeOutPeriod);
                }
            }
            catch (Exception e)
            {
                log("[" + a_sCommandName + ", ERROR] Wait object exception: " + e.getMessage());
            }

            // Locking the synchronized map keeps containsValue consistent while threads are
            // writing to it.
            synchronized (m_NodeResponses)
            {
                if (m_NodeResponses.containsValue(null) == false)
                {
                    break;
                }
            }
            if (nTimeOutPeriod < MAX_TIMEOUT)
            {
                nTimeOutPeriod = nTimeOutPeriod * 2;
            }

        }// end while(true)
    }


    // END:waitForResponses (String):void

    // /////////////////////////////////////////////////
    // Method Name: parseArguments
    // /////////////////////////////////////////////////
    private Properties parseArguments(final String[] a_args) throws IllegalArgumentException
    {
        // The name of the current argument.
        String param;
        // The value of the current argument.
        String value;
        // Index of current argument
        int paramInd = 0;
        int paramLength = a_args.length;
        param = null;
        value = null;

        // All arguments should start with a switch.
        // Parse all the parameters from command line into array
        while (paramInd < paramLength)
        {
            // Command line parameter is not started from "-" -> Usage msg to user.
            if (!a_args[paramInd].startsWith("-"))
            {
                log(m_sHelp);
                break;
            }
            else
            {
                // Save parameter name
                param = a_args[paramInd].substring(1);
                // It is not a last parameter and next parameter does not start from "-"
                if (paramInd + 1 != paramLength && !a_args[paramInd + 1].startsWith("-"))
                {
                    // Parameter has value - Save it !!!
                    value = a_args[paramInd + 1];
                    paramInd += 2;
                }
                else
                {
                    // Default parameter value is "true"
                    value = "true";
                    paramInd++;
                }

                // Put parameter name and value into command line parameter properties
                m_commandArguments.setProperty(param, value);
            }
        }

        // The arguments are merged into the existing properties instead of a new set, so entries
        // set earlier stay unless the same name appears again.
        return m_commandArguments;

    }// END:parseArguments (String[]):Properties

    // /////////////////////////////////////////////////
    // Method Name: addParametersToUrl
    // /////////////////////////////////////////////////
    private String addParametersToUrl(final String a_sBaseUrl)
    {
        // The url string
        String sBaseUrl = a_sBaseUrl;
        // Append the servlet path
        sBaseUrl += "/" + SERVLET_NAME + "?";
        // Properties are enumerated in hash order, so parameter order in the URL is not fixed.
        // Values are expected to be encoded already, but names are not.
        Enumeration oArgNames = m_commandArguments.propertyNames();
        boolean isFirst = true;

        // Get name and value of command line parameter
        while (oArgNames.hasMoreElements())
        {
            // Add '&' before parameter
            if (!isFirst)
            {
                sBaseUrl += "&";
            }
            else
            {
                isFirst = false;
            }

            String sArgName = (String)oArgNames.nextElement();
            String sArgValue = m_commandArguments.getProperty(sArgName);
            // Create url
            sBaseUrl += sArgName + "=" + sArgValue;
        }

        return sBaseUrl;

    }// END:addParametersToUrl (String):String


    // /////////////////////////////////////////////////
    // Method Name: encodeUrlArguments
    // /////////////////////////////////////////////////
    private void encodeUrlArguments()
    {
        String key;
        String value;

        for (Enumeration enumeration = m_commandArguments.keys(); enumeration.hasMoreElements();)
        {
            key = (String)enumeration.nextElement();
            value = m_commandArguments.getProperty(key);

            // Encode the value
            String encoderValue = URLEncoder.encode(value);
            m_commandArguments.setProperty(key, encoderValue);
        }
    }// END:encodeUrlArguments ():void


    /* ******* END: PRIVATE METHODS ********* */


}// END:BaseCommand
