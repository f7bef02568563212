package com.melbevan.vcc.vida.access.web.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorlalor.framework.logger.cmd.Logger;
import com.dorlalor.framework.sql.cmd.SwitchDatabase;
import com.dorlalor.sdk.framework.cmd.CommandResponse;
import com.melbevan.vcc.vida.host.Main;

import org.apache.log4j.Level;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Enigma framework's admin commands against the running host: the command line clients send
 * their command to the node's CommandServlet.srv, which runs the command component of the
 * framework's System context (host/enigma-home) and answers with the status the client reads.
 */
public class VidaHostCommandTest {

    private static String node;

    @BeforeClass
    public static void startHost() throws Exception {
        String url = Main.jdbcUrl("vidacmd");
        Main.runScript(url, "host/installation.sql");
        RunningHost.start(url);
        // The command clients send to this base URL of the webapp.
        node = "http://127.0.0.1:" + RunningHost.port + "/vida";
    }

    @AfterClass
    public static void stopHost() throws Exception {
        RunningHost.stop();
    }

    @Test
    public void switchDatabaseConnectsThroughTheConfiguredManagerAndRefusesAnUnknownOne() {
        CommandResponse done = new SwitchDatabase().execute(SwitchDatabase.COMMAND_NAME,
                new String[] {"-node", node, "-component", "IConnectionManager"});
        assertEquals(done.getFaultDetails(), CommandResponse.STATUS_OK, done.getStatus());
        assertEquals("Performed database switch. ConnectionManager now is IConnectionManager", done.getDetails());

        CommandResponse refused = new SwitchDatabase().execute(SwitchDatabase.COMMAND_NAME,
                new String[] {"-node", node, "-component", "Backup"});
        assertEquals(CommandResponse.STATUS_FAILED, refused.getStatus());
        assertTrue(refused.getFaultDetails(), refused.getFaultDetails().contains("the component: Backup does not exist"));
    }

    @Test
    public void loggerChangesThePriorityOfAConfiguredLogger() {
        // The host runs in this JVM, so the command changes this JVM's log4j root logger. Its
        // level is put back in the finally block for the tests that follow.
        Level before = org.apache.log4j.Logger.getRootLogger().getLevel();
        try {
            CommandResponse done = new Logger().execute(Logger.COMMAND_NAME,
                    new String[] {"-node", node, "-category", "root", "-priority", "WARN"});
            assertEquals(done.getFaultDetails(), CommandResponse.STATUS_OK, done.getStatus());
            assertEquals("Priority for logger root was changed successfully.", done.getDetails());
            assertEquals(Level.WARN, org.apache.log4j.Logger.getRootLogger().getLevel());
        } finally {
            org.apache.log4j.Logger.getRootLogger().setLevel(before);
        }
    }

}
