package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorlalor.framework.component.IRemoteComponentManager;
import com.dorlalor.framework.remote.proxy.ProxyWrapper;
import com.dorlalor.framework.sql.cmd.SwitchDatabase;
import com.dorlalor.sdk.framework.cmd.CommandResponse;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.PublicationManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.dorlalor.sdk.framework.sql.DatabaseConnector;
import com.dorlalor.sdk.framework.sql.cmd.ISwitchDatabaseCommand;
import com.melbevan.vcc.vida.host.Main;

import java.lang.management.ManagementFactory;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Properties;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Level;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Enigma framework in the running host (host/enigma-home): the application Vida and its title
 * Main, the licence check on its BusinessLogic layer, the WebSphere-flavour MBeans that
 * MBeansRegistrationServlet registers in the platform MBean server, the framework's EJBs and the
 * J2EE connection manager on the host's DataSource.
 */
public class VidaHostEnigmaTest {

    /**
     * The host runs in this JVM and registers its MBeans in this same platform server.
     */
    private static final MBeanServer MBEANS = ManagementFactory.getPlatformMBeanServer();

    private static String node;

    @BeforeClass
    public static void startHost() throws Exception {
        String url = Main.jdbcUrl("vidaenigma");
        Main.runScript(url, "host/installation.sql");
        RunningHost.start(url);
        node = "http://127.0.0.1:" + RunningHost.port + "/vida";
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    private static ObjectName mbean(String type) throws Exception {
        // This gives the first WebSphere MBean of the type. It throws NoSuchElementException when
        // none is registered, and which one is picked among several is not defined.
        return MBEANS.queryNames(new ObjectName("WebSphere:type=" + type + ",*"), null).iterator().next();
    }

    /** The connection manager DatabaseConnector uses in the System context. */
    private static String activeManager() {
        // The connector answers for the current request context. The test switches to System and
        // always switches back to the caller's context.
        RequestContext caller = ContextManager.switchRequestContext(new RequestContext("System"));
        try {
            return DatabaseConnector.getActiveConnectionManagerName();
        } finally {
            ContextManager.switchRequestContext(caller);
        }
    }

    @Test
    public void presentationLayerOfTheApplicationAndItsTitleLoadAndUnload() throws Exception {
        PublicationManager publications = new PublicationManager();
        // The layer is unloaded in the finally block, so other tests find it stopped.
        publications.loadApplication("Vida", PublicationManager.PRESENTATION, true);
        try {
            assertEquals("Started", ((Properties) publications.getApplications().get("Vida.Application.Presentation")).get("State"));
            assertEquals(Collections.singleton("Main.Title.Presentation"), publications.getTitles("Vida", "Presentation").keySet());
        } finally {
            publications.unloadApplication("Vida", PublicationManager.PRESENTATION);
        }
        // After the unload, the title is unloaded and the application reports Stopped.
        assertTrue(publications.isTitleUnloaded("Main", PublicationManager.PRESENTATION));
        assertEquals("Stopped", ((Properties) publications.getApplications().get("Vida.Application.Presentation")).get("State"));
    }

    @Test
    public void businessLogicLoadThroughTheMBeanIsRefusedByTheLicenceEveryTime() throws Exception {
        // The call is run twice, so a refusal has to repeat and cannot come only from a first
        // load.
        for (int i = 0; i < 2; i++) {
            String result = (String) MBEANS.invoke(mbean("PublicationManager"), "loadApplication",
                    new Object[] {"Vida", Boolean.TRUE}, new String[] {String.class.getName(), boolean.class.getName()});
            // The answer is XML: the application's state must be Failed, with a LicenseException
            // in the same text.
            assertTrue(result, result.contains("<Application Name=\"Vida\" State=\"Failed\" />") && result.contains("LicenseException"));
        }
        String state = (String) MBEANS.getAttribute(mbean("PublicationManager"), "State");
        // After refused loads, the manager's state lists no Vida at all.
        assertFalse(state, state.contains("Vida"));
    }

    @Test
    public void theRemoteComponentManagerEJBHandsOutASystemComponentThatRunsThroughTheGenericEJB() throws Exception {
        PublicationManager publications = new PublicationManager();
        // Presentation must be loaded for its context to exist to switch into; it is unloaded in
        // the finally block.
        publications.loadApplication("Vida", PublicationManager.PRESENTATION, true);
        RequestContext caller = ContextManager.switchRequestContext(new RequestContext("Vida.Application.Presentation"));
        try {
            IRemoteComponentManager remote = (IRemoteComponentManager) Context.getComponent("IRemoteComponentManager");
            // The component comes back wrapped, and getProxy gives the command interface.
            ISwitchDatabaseCommand command = (ISwitchDatabaseCommand) ((ProxyWrapper) remote.getComponent(
                    "SwitchDatabaseCommand", new RequestContext("System"))).getProxy();
            // runs through the generic EJB in the System context, not in the caller's
            command.switchDatabase("J2EEConnectionManager");
            assertEquals("J2EEConnectionManager", activeManager());
            // The switch back goes through the MBean, so later tests find IConnectionManager
            // active again.
            String back = (String) MBEANS.invoke(mbean("DatabaseConnector"), "switchActiveConnectionManager",
                    new Object[] {"IConnectionManager"}, new String[] {String.class.getName()});
            assertEquals(back, "IConnectionManager", activeManager());
            try {
                // BusinessLogic never loads because of the licence, so its context does not exist
                // and the lookup fails with RemoteException.
                remote.getComponent("ILicenseManager", new RequestContext("Vida.Application.BusinessLogic"));
                fail("a component of the unlicensed BusinessLogic layer was handed out");
            } catch (RemoteException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains("Context Vida.Application.BusinessLogic not found"));
            }
        } finally {
            ContextManager.switchRequestContext(caller);
            publications.unloadApplication("Vida", PublicationManager.PRESENTATION);
        }
    }

    @Test
    public void switchDatabaseSwitchesToTheJ2EEConnectionManagerAndBack() throws Exception {
        // The order matters: the loop ends on IConnectionManager, which other tests expect to be
        // active.
        for (String manager : new String[] {"J2EEConnectionManager", "IConnectionManager"}) {
            CommandResponse done = new SwitchDatabase().execute(SwitchDatabase.COMMAND_NAME,
                    new String[] {"-node", node, "-component", manager});
            assertEquals(done.getFaultDetails(), CommandResponse.STATUS_OK, done.getStatus());
            assertEquals(manager, activeManager());
        }
    }

    @Test
    public void switchingThroughTheMBeanFromAThreadWithNoContextClassLoaderReachesTheHostsDataSource() throws Exception {
        // as jconsole's calls run: on a JMX thread of the JVM, with no context class loader
        String[] result = new String[1];
        Thread jmx = new Thread(() -> {
            try {
                result[0] = (String) MBEANS.invoke(mbean("DatabaseConnector"), "switchActiveConnectionManager",
                        new Object[] {"J2EEConnectionManager"}, new String[] {String.class.getName()});
            } catch (Exception e) {
                result[0] = e.toString();
            }
        });
        // The loader is set to null explicitly; otherwise the thread would inherit this thread's
        // loader.
        jmx.setContextClassLoader(null);
        jmx.start();
        // join comes before reading the result, so the thread's write is visible here.
        jmx.join();
        try {
            assertEquals(result[0], "J2EEConnectionManager", activeManager());
        } finally {
            // The switch back runs even if the assertion fails.
            MBEANS.invoke(mbean("DatabaseConnector"), "switchActiveConnectionManager",
                    new Object[] {"IConnectionManager"}, new String[] {String.class.getName()});
        }
    }

    @Test
    public void theLoggerMBeanShowsItsStateSetsAPriorityAndTheCoreServerMBeanEndsWhereTheCoreServerWouldBeReached() throws Exception {
        String loggers = (String) MBEANS.getAttribute(mbean("Logger"), "State");
        assertTrue(loggers, loggers.contains("<State Value=\"OK\" />"));
        // The invoke below changes the root logger of this JVM, so its level is put back in the
        // finally block.
        Level before = org.apache.log4j.Logger.getRootLogger().getLevel();
        try {
            String result = (String) MBEANS.invoke(mbean("Logger"), "changeLoggerPriority",
                    new Object[] {"root", "WARN"}, new String[] {String.class.getName(), String.class.getName()});
            assertTrue(result, result.contains("<State Value=\"OK\" />"));
            assertEquals(Level.WARN, org.apache.log4j.Logger.getRootLogger().getLevel());
        } finally {
            org.apache.log4j.Logger.getRootLogger().setLevel(before);
        }
        String core = (String) MBEANS.getAttribute(mbean("CoreServer"), "State");
        // No CoreServer runs in this host, and the state reports that instead of failing.
        assertTrue(core, core.contains("CoreServer is not running"));
    }
}
