package com.dorlalor.sdk.framework.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorlalor.framework.sql.cmd.SwitchDatabase;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The admin command path: CommandServlet runs the SwitchDatabase command component of a context
 * and answers with the XML that the command line client reads back.
 */
public class CommandServletTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final String CONTEXT = "CmdTest";

    private static CommandServlet s_servlet;

    /**
     * A singleton StandAloneConnectionManager whose "default" data source is one H2 pool at the
     * given URL.
     */
    private static String manager(String a_name, String a_url)
    {
        return "<Component Name=\"" + a_name + "\" Singleton=\"true\"><Creation Type=\"JavaObject\">"
            + "<Class>com.dorlalor.framework.sql.StandAloneConnectionManager</Class></Creation>"
            + "<Config><DataSources><DataSource Name=\"default\" JndiName=\"main\"/></DataSources>"
            + "<ConnectionPools><ConnectionPool Name=\"main\" Driver=\"org.h2.Driver\" URL=\"" + a_url + "\"/>"
            + "</ConnectionPools></Config></Component>";
    }

    @BeforeClass
    public static void startContextAndServlet() throws Exception
    {
        File home = tmp.newFolder("cmd");
        File config = new File(home, "Config");
        config.mkdirs();
        Files.write(new File(config, "system.conf.xml").toPath(), "<System/>".getBytes("UTF-8"));
        // IConnectionManager is active at start; Backup uses a second in-memory database;
        // Unreachable points at a missing file with IFEXISTS=TRUE, so connecting fails.
        // DB_CLOSE_DELAY=-1 keeps an in-memory database alive with no connection open.
        String xml = "<Configuration><Components>"
            + manager("IConnectionManager", "jdbc:h2:mem:cmdMain;DB_CLOSE_DELAY=-1")
            + manager("Backup", "jdbc:h2:mem:cmdBackup;DB_CLOSE_DELAY=-1")
            + manager("Unreachable", "jdbc:h2:" + new File(home, "missing").getAbsolutePath() + ";IFEXISTS=TRUE")
            + "<Component Name=\"DbSwitch\"><Creation Type=\"JavaObject\">"
            + "<Class>com.dorlalor.framework.sql.cmd.SwitchDatabaseCommand</Class></Creation></Component>"
            + "</Components></Configuration>";
        Files.write(new File(config, "context.conf.xml").toPath(), xml.getBytes("UTF-8"));
        ContextManager.startContext(CONTEXT, null, home.getAbsolutePath(), "System", "BusinessLogic", null);

        // Maps the command name SwitchDatabase to the DbSwitch component.
        final Map initParams = Collections.singletonMap("SwitchDatabase", "DbSwitch");
        s_servlet = new CommandServlet();
        // The config proxy answers only what the servlet reads; everything else, and every
        // ServletContext call, gives null.
        s_servlet.init((ServletConfig) Proxy.newProxyInstance(CommandServletTest.class.getClassLoader(),
            new Class[] {ServletConfig.class}, (proxy, method, args) -> {
                switch (method.getName())
                {
                    case "getInitParameter": return initParams.get(args[0]);
                    case "getInitParameterNames": return Collections.enumeration(initParams.keySet());
                    case "getServletName": return "CommandServlet";
                    case "getServletContext": return Proxy.newProxyInstance(CommandServletTest.class.getClassLoader(),
                        new Class[] {ServletContext.class}, (p, m, a) -> null);
                    default: return null;
                }
            }));
    }

    /** runs one request with the given parameters through the servlet and returns the reply */
    private static String serve(final Properties a_params) throws Exception
    {
        // The request proxy offers only parameters; all other calls give null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
            CommandServletTest.class.getClassLoader(), new Class[] {HttpServletRequest.class},
            (proxy, method, args) -> {
                switch (method.getName())
                {
                    case "getParameterNames": return a_params.propertyNames();
                    case "getParameter": return a_params.getProperty((String) args[0]);
                    default: return null;
                }
            });
        final StringWriter body = new StringWriter();
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(
            CommandServletTest.class.getClassLoader(), new Class[] {HttpServletResponse.class},
            (proxy, method, args) -> "getWriter".equals(method.getName()) ? new PrintWriter(body) : null);
        s_servlet.service(request, response);
        return body.toString();
    }

    /** sends one command request and returns the response as the client reads it */
    private static CommandResponse send(Properties a_params) throws Exception
    {
        a_params.setProperty("context", CONTEXT);
        a_params.setProperty("command", "SwitchDatabase");
        // CommandResponse takes node id to reply XML; here one node, "node1".
        Map nodes = new HashMap();
        nodes.put("node1", serve(a_params));
        return new CommandResponse(nodes);
    }

    private static Properties switchTo(String a_component, boolean a_testBefore)
    {
        Properties params = new Properties();
        params.setProperty("component", a_component);
        if (a_testBefore)
        {
            // The test stage only checks the target; the active manager stays as it was.
            params.setProperty(BaseCommand.TEST_BEFORE_ARGUMENT, "true");
        }
        return params;
    }

    private static String activeManager()
    {
        // Context.getProperty reads the current request context, so this context is set for the
        // read and the previous one restored.
        RequestContext previous = ContextManager.switchRequestContext(new RequestContext(CONTEXT));
        try
        {
            return Context.getProperty("CONNECTION_MANAGER");
        }
        finally
        {
            ContextManager.switchRequestContext(previous);
        }
    }

    @Test
    public void testStageChecksWithoutSwitchingAndRunStageSwitches() throws Exception
    {
        CommandResponse test = send(switchTo("Backup", true));
        assertEquals(CommandResponse.STATUS_OK, test.getStatus());
        assertEquals("IConnectionManager", activeManager());

        CommandResponse run = send(switchTo("Backup", false));
        assertEquals(CommandResponse.STATUS_OK, run.getStatus());
        assertEquals("Performed database switch. ConnectionManager now is Backup", run.getDetails());
        assertEquals("Backup", activeManager());

        assertEquals(CommandResponse.STATUS_OK, send(switchTo("IConnectionManager", false)).getStatus());
        assertEquals("IConnectionManager", activeManager());
    }

    @Test
    public void failedChecksAndFailedSwitchesLeaveTheManagerAndReportTheFault() throws Exception
    {
        CommandResponse unknown = send(switchTo("NoSuchManager", true));
        assertEquals(CommandResponse.STATUS_FAILED, unknown.getStatus());
        assertTrue(unknown.getFaultDetails(), unknown.getFaultDetails().contains("NoSuchManager does not exist"));

        // Unreachable fails on connecting, so the switch rolls back to IConnectionManager.
        CommandResponse failed = send(switchTo("Unreachable", false));
        assertEquals(CommandResponse.STATUS_FAILED, failed.getStatus());
        assertEquals(Collections.singletonList("node1"), failed.getFailedNodeIds());
        // the database's message (with its quotes) reaches the client intact
        assertTrue(failed.getFaultDetails(), failed.getFaultDetails().contains("Rolling back to use ConnectionManager: IConnectionManager"));
        assertTrue(failed.getFaultDetails(), failed.getFaultDetails().contains("\""));
        assertEquals("IConnectionManager", activeManager());
    }

    @Test
    public void commandLineClientSwitchesTheDatabaseOfANodeOverHttp() throws Exception
    {
        // the node: CommandServlet.srv on a loopback HTTP server, parameters decoded once as a
        // servlet container does
        HttpServer node = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        node.createContext("/enigma/CommandServlet.srv", exchange -> {
            Properties params = new Properties();
            // Only the first '=' splits a pair, and each value is decoded once.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
            {
                int eq = pair.indexOf('=');
                params.setProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            byte[] reply;
            try
            {
                reply = serve(params).getBytes("UTF-8");
            }
            catch (Exception e)
            {
                // A servlet failure gives an empty reply body.
                reply = new byte[0];
            }
            // In this server a length of 0 means chunked encoding; closing the exchange ends the
            // body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        node.start();
        // The URL is the node id, so failed node ids list it.
        String url = "http://127.0.0.1:" + node.getAddress().getPort() + "/enigma";
        try
        {
            CommandResponse failed = new SwitchDatabase().execute(SwitchDatabase.COMMAND_NAME,
                new String[] {"-node", url, "-context", CONTEXT, "-component", "Unreachable"});
            assertEquals(CommandResponse.STATUS_FAILED, failed.getStatus());
            assertEquals(Collections.singletonList(url), failed.getFailedNodeIds());
            // Unreachable is refused in the test stage, before any switch.
            assertTrue(failed.getFaultDetails(), failed.getFaultDetails().contains("Test failed"));
            assertEquals("IConnectionManager", activeManager());

            CommandResponse done = new SwitchDatabase().execute(SwitchDatabase.COMMAND_NAME,
                new String[] {"-node", url, "-context", CONTEXT, "-component", "Backup"});
            assertEquals(CommandResponse.STATUS_OK, done.getStatus());
            assertEquals("Backup", activeManager());
        }
        finally
        {
            node.stop(0);
            // Restores IConnectionManager even after a failed assertion, so other tests start from
            // it whatever their order.
            send(switchTo("IConnectionManager", false));
        }
    }
}
