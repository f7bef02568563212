package com.dorlalor.sdk.framework.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * Database access through the context's connection managers, configured as in context.conf.xml,
 * against in-memory H2 databases.
 */
// the pool hands its free connections out in turn: the tests run in one order
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DatabaseConnectorTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The single context is started as a System context with no parent.
     */
    private static final String CONTEXT = "DbTest";

    /**
     * The "default" data source maps to pool "main" and "reports" maps to "small". MaxNumber="1"
     * allows only one "small" connection at a time.
     */
    private static String manager(String a_name, String a_mainUrl, String a_smallUrl)
    {
        return "<Component Name=\"" + a_name + "\" Singleton=\"true\"><Creation Type=\"JavaObject\">"
            + "<Class>com.dorlalor.framework.sql.StandAloneConnectionManager</Class></Creation>"
            + "<Config><DataSources>"
            + "<DataSource Name=\"default\" JndiName=\"main\"/><DataSource Name=\"reports\" JndiName=\"small\"/>"
            + "</DataSources><ConnectionPools>"
            + "<ConnectionPool Name=\"main\" Driver=\"org.h2.Driver\" URL=\"" + a_mainUrl + "\" Username=\"sa\" Password=\"\"/>"
            + "<ConnectionPool Name=\"small\" Driver=\"org.h2.Driver\" URL=\"" + a_smallUrl + "\" MaxNumber=\"1\"/>"
            + "</ConnectionPools></Config></Component>";
    }

    @BeforeClass
    public static void startContext() throws Exception
    {
        File home = tmp.newFolder("db");
        File config = new File(home, "Config");
        config.mkdirs();
        Files.write(new File(config, "system.conf.xml").toPath(), "<System/>".getBytes("UTF-8"));
        String missing = new File(home, "missing").getAbsolutePath();
        String xml = "<Configuration><Components>"
            + manager("IConnectionManager", "jdbc:h2:mem:enigmaMain;DB_CLOSE_DELAY=-1", "jdbc:h2:mem:enigmaSmall;DB_CLOSE_DELAY=-1")
            + manager("Backup", "jdbc:h2:mem:enigmaBackup;DB_CLOSE_DELAY=-1", "jdbc:h2:mem:enigmaSmall;DB_CLOSE_DELAY=-1")
            + manager("Unreachable", "jdbc:h2:" + missing + ";IFEXISTS=TRUE", "jdbc:h2:" + missing + ";IFEXISTS=TRUE")
            + "</Components></Configuration>";
        Files.write(new File(config, "context.conf.xml").toPath(), xml.getBytes("UTF-8"));
        ContextManager.startContext(CONTEXT, null, home.getAbsolutePath(), "System", "BusinessLogic", null);
    }

    @Before
    public void enterContext()
    {
        ContextManager.switchRequestContext(new RequestContext(CONTEXT));
    }

    @After
    public void leaveContext()
    {
        ContextManager.switchRequestContext(null);
    }

    /**
     * H2's SESSION_ID() identifies the physical connection, so equal ids mean the pool reused it.
     */
    private static String sessionOf(Connection a_connection) throws SQLException
    {
        Statement st = a_connection.createStatement();
        ResultSet rs = st.executeQuery("SELECT SESSION_ID()");
        rs.next();
        String id = rs.getString(1);
        st.close();
        return id;
    }

    @Test
    public void connectionsComeFromThePoolOfTheActiveManagerAndGoBackOnClose() throws Exception
    {
        Connection first = DatabaseConnector.getConnection();
        Statement st = first.createStatement();
        // IF NOT EXISTS and MERGE keep this repeatable while the in-memory database survives
        // across runs in one JVM.
        st.execute("CREATE TABLE IF NOT EXISTS note (id INT PRIMARY KEY, text VARCHAR(20))");
        PreparedStatement insert = first.prepareStatement("MERGE INTO note KEY (id) VALUES (?, ?)");
        insert.setInt(1, 1);
        insert.setString(2, "stored");
        insert.executeUpdate();
        String session = sessionOf(first);
        first.close();
        assertEquals(true, first.isClosed());

        Connection second = DatabaseConnector.getConnection("default");
        // the closed connection was handed back and is reused
        assertEquals(session, sessionOf(second));
        ResultSet rs = second.createStatement().executeQuery("SELECT text FROM note WHERE id = 1");
        rs.next();
        assertEquals("stored", rs.getString(1));
        second.close();
    }

    @Test
    public void fullPoolGivesNoConnectionAndUnknownSourcesUseTheDefault() throws Exception
    {
        Connection only = DatabaseConnector.getConnection("reports");
        assertNotNull(only);
        // When the pool is exhausted, getConnection returns null rather than waiting or throwing.
        assertNull(DatabaseConnector.getConnection("reports"));
        only.close();
        Connection again = DatabaseConnector.getConnection("reports");
        assertNotNull(again);
        again.close();

        // An unknown data source name falls back to "default", so both connections report the same
        // URL.
        Connection fallback = DatabaseConnector.getConnection("no-such-source");
        Connection main = DatabaseConnector.getConnection();
        assertEquals(fallback.getMetaData().getURL(), main.getMetaData().getURL());
        fallback.close();
        main.close();
    }

    @Test
    public void activeManagerSwitchesOnlyToAManagerWhoseDatabasesAnswer() throws Exception
    {
        try
        {
            DatabaseConnector.switchActiveConnectionManager("Unreachable");
            fail("switched to a manager whose database cannot be reached");
        }
        catch (SQLException expected)
        {
        }
        assertEquals("IConnectionManager", DatabaseConnector.getActiveConnectionManagerName());

        try
        {
            assertEquals("Backup", DatabaseConnector.switchActiveConnectionManager("Backup"));
            Connection connection = DatabaseConnector.getConnection();
            // The reported URL omits the ";DB_CLOSE_DELAY=-1" setting from the configuration.
            assertEquals("jdbc:h2:mem:enigmaBackup", connection.getMetaData().getURL());
            connection.close();
        }
        finally
        {
            // The main manager is restored so later tests draw from enigmaMain.
            DatabaseConnector.switchActiveConnectionManager("IConnectionManager");
        }
        assertEquals("IConnectionManager", DatabaseConnector.getActiveConnectionManagerName());
        Connection connection = DatabaseConnector.getConnection();
        assertEquals("jdbc:h2:mem:enigmaMain", connection.getMetaData().getURL());
        connection.close();
    }

    @Test
    public void switchingChecksEachDatabaseAndGivesItsConnectionBack() throws Exception
    {
        // the one connection of the "reports" pool is checked on every switch
        for (int i = 0; i < 2; i++)
        {
            assertEquals("Backup", DatabaseConnector.switchActiveConnectionManager("Backup"));
            assertEquals("IConnectionManager", DatabaseConnector.switchActiveConnectionManager("IConnectionManager"));
        }
        Connection only = DatabaseConnector.getConnection("reports");
        assertNotNull(only);
        only.close();
    }
}
