package com.dorlalor.sdk.framework.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorlalor.Titan.framework.cache.CacheManager;
import com.dorlalor.Titan.framework.cache.CommonCacheableObject;
import com.dorlalor.Titan.framework.cache.ICache;
import com.dorlalor.Titan.framework.manager.ContextFileResolver;
import com.dorlalor.framework.license.ILicenseManager;
import com.dorlalor.framework.license.LicenseException;
import com.dorlalor.sdk.framework.FrameworkException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.jmx.was.MBeansRegistrationServlet;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.servlet.ServletConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts a System, an Application and a Title context from configuration files, as the framework
 * does at start-up, and runs lookups inside them.
 */
public class ContextManagerTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static final String SYSTEM = "System";
    private static final String APP = "Shop.Application.BusinessLogic";
    private static final String TITLE = "News.Title.BusinessLogic";

    private static File s_systemHome;
    private static File s_appHome;
    private static File s_titleHome;

    private static void write(File a_file, String a_content) throws Exception
    {
        a_file.getParentFile().mkdirs();
        Files.write(a_file.toPath(), a_content.getBytes("UTF-8"));
    }

    private static String properties(String a_name, String a_value)
    {
        return "<Properties><Property Name=\"" + a_name + "\" Value=\"" + a_value + "\"/></Properties>";
    }

    private static String manager(String a_name, String a_url)
    {
        return "<Component Name=\"" + a_name + "\" Singleton=\"true\"><Creation Type=\"JavaObject\">"
            + "<Class>com.dorlalor.framework.sql.StandAloneConnectionManager</Class></Creation>"
            + "<Config><DataSources><DataSource Name=\"default\" JndiName=\"main\"/></DataSources>"
            + "<ConnectionPools><ConnectionPool Name=\"main\" Driver=\"org.h2.Driver\" URL=\"" + a_url + "\"/>"
            + "</ConnectionPools></Config></Component>";
    }

    @BeforeClass
    public static void startContexts() throws Exception
    {
        // Folder names must stay unique across the class, since the TemporaryFolder is shared and
        // newFolder throws for a name already taken.
        s_systemHome = tmp.newFolder("system");
        s_appHome = tmp.newFolder("shop");
        s_titleHome = tmp.newFolder("news");

        write(new File(s_systemHome, "Config/system.conf.xml"), "<System>"
            + "<Properties>"
            + "<Property Name=\"titan.system.businessLogic.config.dir\" Value=\"" + s_systemHome.getAbsolutePath() + "/Config/BusinessLogic\"/>"
            + "<Property Name=\"titan.system.presentation.config.dir\" Value=\"" + s_systemHome.getAbsolutePath() + "/Config/Presentation\"/>"
            + "<Property Name=\"titan.titles.default.dir\" Value=\"" + s_titleHome.getParent() + "\"/>"
            + "</Properties></System>");
        write(new File(s_systemHome, "Config/context.conf.xml"), "<Configuration>"
            + properties("Greeting", "hello")
            + "<Components>"
            + "<Component Name=\"CacheManager\" Singleton=\"true\">"
            + "<Creation Type=\"JavaObject\"><Class>com.dorlalor.Titan.framework.cache.CacheManager</Class></Creation>"
            + "</Component>"
            + "<Component Name=\"PageCache\" Singleton=\"true\">"
            + "<Creation Type=\"JavaObject\"><Class>com.dorlalor.Titan.framework.cache.ConfigurableCache</Class></Creation>"
            + "<Config><CacheSize size=\"2\"/></Config>"
            + "</Component>"
            + manager("IConnectionManager", "jdbc:h2:mem:ctxMain;DB_CLOSE_DELAY=-1")
            + manager("Unreachable", "jdbc:h2:" + new File(s_systemHome, "missing").getAbsolutePath() + ";IFEXISTS=TRUE")
            + "<Component Name=\"Scratch\">"
            + "<Creation Type=\"JavaObject\"><Class>java.util.ArrayList</Class></Creation>"
            + "</Component>"
            + "</Components></Configuration>");
        write(new File(s_appHome, "Config/BusinessLogic/context.conf.xml"),
            "<Configuration>" + properties("Greeting", "shop") + "</Configuration>");
        write(new File(s_titleHome, "Config/BusinessLogic/context.conf.xml"), "<Configuration/>");

        // Parents start before children, because each later call names an already started context
        // as its parent. The System context has no parent.
        ContextManager.startContext(SYSTEM, null, s_systemHome.getAbsolutePath(), "System", "BusinessLogic", null);
        ContextManager.startContext(APP, SYSTEM, s_appHome.getAbsolutePath(), "Application", "BusinessLogic", null);
        ContextManager.startContext(TITLE, APP, s_titleHome.getAbsolutePath(), "Title", "BusinessLogic", null);
    }

    @After
    public void leaveContext()
    {
        // This resets after every test so one test's request context never leaks into the next.
        ContextManager.switchRequestContext(null);
    }

    @Test
    public void contextsTakeConfiguredDerivedAndInheritedProperties()
    {
        // system.conf.xml properties become JVM properties
        assertEquals(s_systemHome.getAbsolutePath() + "/Config/BusinessLogic",
                     System.getProperty("titan.system.businessLogic.config.dir"));

        ContextManager.switchRequestContext(new RequestContext("user", TITLE));
        assertEquals("Shop", Context.getProperty("ApplicationName"));
        assertEquals("News", Context.getProperty("Name"));
        assertEquals(s_appHome.getAbsolutePath() + "/Config/BusinessLogic", Context.getProperty("ApplicationConfigDir"));
        // the nearest context that defines a property wins
        assertEquals("shop", Context.getProperty("Greeting"));

        // This RequestContext is built while ("user", TITLE) is current, so it inherits "user".
        // The APP context below inherits "user" from it in turn.
        ContextManager.switchRequestContext(new RequestContext(SYSTEM));
        assertEquals("hello", Context.getProperty("Greeting"));
        // a new request context keeps the user of the current one
        assertEquals("user", new RequestContext(APP).getUserName());
    }

    @Test
    public void componentsComeFromTheConfigurationOfTheContextOrItsParents() throws Exception
    {
        ContextManager.switchRequestContext(new RequestContext(TITLE));

        ICache cache = (ICache) Context.getComponent("PageCache");
        assertSame(cache, Context.getComponent("PageCache"));
        assertNotSame(Context.getComponent("Scratch"), Context.getComponent("Scratch"));
        // the request context is back on the title after a lookup in a parent
        assertEquals(TITLE, ContextManager.getRequestContext().getContextId());

        // configured with room for two entries
        cache.putObject("a", new CommonCacheableObject("a"));
        cache.putObject("b", new CommonCacheableObject("b"));
        cache.putObject("c", new CommonCacheableObject("c"));
        assertNull(cache.getObject("a"));
        assertNotNull(cache.getObject("c"));

        // the cache registered itself with the context's CacheManager, which clears it
        ((CacheManager) Context.getComponent(CacheManager.UID)).clearCache();
        assertNull(cache.getObject("c"));

        try
        {
            Context.getComponent("Missing");
            fail("unknown component found");
        }
        catch (ComponentNotFoundException expected)
        {
        }
    }

    @Test
    public void contextWithoutConfigurationFailsToStartAndCannotBeEntered() throws Exception
    {
        // There is no context.conf.xml in this folder.
        File empty = tmp.newFolder("empty");
        try
        {
            ContextManager.startContext("Empty.Application.BusinessLogic", SYSTEM, empty.getAbsolutePath(),
                                        "Application", "BusinessLogic", null);
            fail("context started without context.conf.xml");
        }
        catch (FrameworkException expected)
        {
        }
        try
        {
            // A context whose start failed is not registered, so it cannot be entered.
            ContextManager.switchRequestContext(new RequestContext("Empty.Application.BusinessLogic"));
            fail("entered a failed context");
        }
        catch (ContextNotFoundException expected)
        {
        }
        // The failed switch leaves no request context behind.
        assertNull(ContextManager.getRequestContext());
    }

    @Test
    public void stringResolverSubstitutesPlaceholdersFromTheContext()
    {
        ContextManager.switchRequestContext(new RequestContext(TITLE));
        // Worked example: ${enigma.app.name} gives Shop and ${enigma.title.name} gives News.
        // ${Greeting} gives shop from the nearest defining context, and an unknown ${nothing}
        // stays literal.
        assertEquals("Shop/News/shop/${nothing}/x",
                     StringResolver.resolve("${enigma.app.name}/${enigma.title.name}/${Greeting}/${nothing}/x"));

        Map overrides = new HashMap();
        overrides.put("Greeting", "override");
        // Overrides win over context properties. An unclosed "${open" is kept as written.
        assertEquals(s_appHome.getAbsolutePath() + ":override:${open",
                     StringResolver.resolve("${enigma.app.home}:${Greeting}:${open", overrides));
    }

    @Test
    public void contextFileResolverLooksInTitleThenApplicationThenSystemDirectories() throws Exception
    {
        ContextManager.switchRequestContext(new RequestContext(TITLE));
        String titleDir = s_titleHome.getAbsolutePath() + "/Config/BusinessLogic/";
        String appDir = s_appHome.getAbsolutePath() + "/Config/BusinessLogic/";

        // No menu.xml exists anywhere yet, and the resolver is expected to answer with the
        // application path.
        assertEquals(appDir + "menu.xml", ContextFileResolver.resolveFilePath("menu.xml"));
        // Files written here stay for the rest of the class run, because the folder is
        // class-scoped.
        write(new File(titleDir, "menu.xml"), "<menu/>");
        assertEquals(titleDir + "menu.xml", ContextFileResolver.resolveFilePath("menu.xml"));

        String systemDir = new File(s_systemHome, "Config/BusinessLogic").getAbsolutePath() + "/";
        // Framework files default to the system BusinessLogic directory until an application copy
        // exists.
        assertEquals(systemDir + "rules.xml", ContextFileResolver.resolveFrameworkFile("rules.xml"));
        write(new File(appDir, "rules.xml"), "<rules/>");
        assertEquals(appDir + "rules.xml", ContextFileResolver.resolveFrameworkFile("rules.xml"));
        assertEquals("Shop.Application.BusinessLogic", ContextFileResolver.getCommonContextName("Shop"));
    }

    @Test
    public void licenceManagerOfABusinessLogicContextHandsOutNothingWithoutALicence() throws Exception
    {
        ContextManager.switchRequestContext(new RequestContext(APP));
        // No ILicenseManager is declared in the configurations written here. A lookup in a
        // BusinessLogic context is still expected to return one.
        ILicenseManager licenseManager = (ILicenseManager) Context.getComponent("ILicenseManager");
        try
        {
            licenseManager.getPropertyValue("Level");
            fail("licence property handed out without a licence");
        }
        catch (LicenseException expected)
        {
            assertTrue(expected.getMessage().length() > 0);
        }
    }

    private static Element parse(String a_xml) throws Exception
    {
        return new XMLDocumentBuilder().parseString(a_xml).getDocumentElement();
    }

    private static String stateOf(Element a_result)
    {
        // This reads the Value of the first State element. It throws if the result has none.
        return ((Element) a_result.getElementsByTagName("State").item(0)).getAttribute("Value");
    }

    @Test
    public void registrationServletActivatesWasMBeansThatReportInXml() throws Exception
    {
        final Map params = new HashMap();
        params.put("DatabaseConnector", "com.dorlalor.sdk.framework.sql.jmx.was.DatabaseConnectorMBean");
        params.put("NotAnMBean", "java.lang.String");
        MBeansRegistrationServlet servlet = new MBeansRegistrationServlet();
        // Only the init-parameter methods are answered. Any other method returns null, which
        // throws on unboxing if its return type is primitive.
        servlet.init((ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ServletConfig.class}, (proxy, method, args) -> {
                switch (method.getName())
                {
                    case "getInitParameter": return params.get(args[0]);
                    case "getInitParameterNames": return Collections.enumeration(params.keySet());
                    default: return null;
                }
            }));
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        // The trailing ",*" matches names with any further key properties.
        Set names = server.queryNames(new ObjectName("WebSphere:type=DatabaseConnector,*"), null);
        assertEquals(1, names.size());
        assertTrue(server.queryNames(new ObjectName("WebSphere:type=NotAnMBean,*"), null).isEmpty());
        ObjectName name = (ObjectName) names.iterator().next();
        try
        {
            // a connection manager that is not active and cannot connect makes the state a warning
            Element state = parse((String) server.getAttribute(name, "State"));
            assertEquals("WARNING", stateOf(state));
            NodeList managers = state.getElementsByTagName("ConnectionManager");
            // These are the two StandAloneConnectionManager components of the System context.
            // Neither has connected yet, so IsConnected is empty.
            assertEquals(2, managers.getLength());
            for (int i = 0; i < managers.getLength(); i++)
            {
                assertEquals("", ((Element) managers.item(i)).getAttribute("IsConnected"));
            }

            String[] signature = {String.class.getName(), String.class.getName()};
            Element ok = parse((String) server.invoke(name, "testDataSource",
                new Object[] {"IConnectionManager", "default"}, signature));
            assertEquals("OK", stateOf(ok));
            Element failed = parse((String) server.invoke(name, "testDataSource",
                new Object[] {"Unreachable", "default"}, signature));
            assertEquals("ERROR", stateOf(failed));
            // The failed test carries its cause as a single Exception element.
            assertEquals(1, failed.getElementsByTagName("Exception").getLength());

            // with a style sheet for the module in the system Jmx directory the result is styled
            File home = tmp.newFolder("enigma");
            write(new File(home, "System/Config/Jmx/DatabaseConnector.xsl"),
                "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:output method=\"text\"/><xsl:param name=\"operation\"/>"
                + "<xsl:template match=\"/\"><xsl:value-of select=\"$operation\"/>="
                + "<xsl:value-of select=\"/JMXResult/State/@Value\"/></xsl:template></xsl:stylesheet>");
            // The style sheet is looked up as <enigma.home>/System/Config/Jmx/<module>.xsl. It
            // receives the operation name as a parameter, so the text is "testDataSource=OK".
            System.setProperty("enigma.home", home.getAbsolutePath());
            try
            {
                assertEquals("testDataSource=OK", server.invoke(name, "testDataSource",
                    new Object[] {"IConnectionManager", "default"}, signature));
            }
            finally
            {
                // This is cleared so the later test that sets enigma.home starts from an unset
                // property.
                System.clearProperty("enigma.home");
            }
        }
        finally
        {
            // destroy unregisters the MBeans from the JVM-wide platform server. Running in finally
            // keeps a failed assertion from leaving one registered.
            servlet.destroy();
        }
        assertTrue(server.queryNames(new ObjectName("WebSphere:type=DatabaseConnector,*"), null).isEmpty());
        assertNull(ContextManager.getRequestContext());
    }

    @Test
    public void publicationManagerRegistersLoadsAndUnloadsAnApplicationWithItsTitles() throws Exception
    {
        File home = tmp.newFolder("enigmaHome");
        File appHome = new File(home, "Applications/Guide");
        File titleHome = new File(home, "Titles/Manual");
        write(new File(home, "System/Config/applications.conf.xml"), "<Applications/>");
        write(new File(appHome, "Config/Presentation/context.conf.xml"), "<Configuration/>");
        write(new File(appHome, "Config/titles.conf.xml"), "<Titles><Title Name=\"Manual\" HomeDir=\""
            + titleHome.getAbsolutePath() + "\" Edition=\"2\"/></Titles>");
        write(new File(titleHome, "Config/Presentation/context.conf.xml"), "<Configuration/>");
        System.setProperty("enigma.home", home.getAbsolutePath());
        try
        {
            PublicationManager manager = new PublicationManager();
            manager.registerApplication("Guide", appHome.getAbsolutePath());
            // After this call the application's titles are expected to be loaded too.
            manager.loadApplication("Guide", "Presentation", true);

            assertTrue(manager.getApplications().containsKey("Guide.Application.Presentation"));
            assertTrue(manager.isTitleLoaded("Manual", "Presentation"));
            Properties title = (Properties) manager.getTitles("Guide", "Presentation").get("Manual.Title.Presentation");
            // attributes of the title's entry in titles.conf.xml become context properties
            assertEquals("2", title.getProperty("Edition"));

            manager.unloadApplication("Guide", "Presentation");
            assertTrue(manager.isTitleUnloaded("Manual", "Presentation"));
            ContextManager.switchRequestContext(new RequestContext(SYSTEM));
            try
            {
                ContextManager.switchRequestContext(new RequestContext("Guide.Application.Presentation"));
                fail("entered a stopped application");
            }
            catch (ContextNotFoundException expected)
            {
            }

            try
            {
                // "Unknown" was never passed to registerApplication.
                manager.loadApplication("Unknown", "Presentation", false);
                fail("loaded an application that is not registered");
            }
            catch (FrameworkException expected)
            {
            }
        }
        finally
        {
            System.clearProperty("enigma.home");
        }
    }
}
