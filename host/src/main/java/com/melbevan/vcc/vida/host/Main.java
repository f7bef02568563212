package com.melbevan.vcc.vida.host;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

import com.dorlalor.sdk.framework.management.ContextManager;
import com.melbevan.vcc.centralservices.CentralServices;

import org.apache.catalina.Context;
import org.apache.catalina.Lifecycle;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.apache.tomee.embedded.Container;

/**
 * Host of the VIDA web application: the container that runs it in place of the production
 * application server (Apache TomEE, embedded). It holds the application database (H2 in SQL
 * Server mode with the application schema) as the DataSource "vidaDS", sets the system
 * properties the application reads, and deploys 012_web/src/main/webapp as context /vida. The
 * webapp's WEB-INF/ejb-jar.xml and openejb-jar.xml deploy the business logic EJBs under the
 * JNDI names BlProviderJboss builds; the classes come from this JVM's class path.
 *
 * <pre>java com.melbevan.vcc.vida.host.Main [port] [sql file ...]</pre>
 * The SQL files (e.g. the rows of an installation) are run against the database before the
 * application starts. The stand-in of the central services starts first, on loopback port
 * -Dvida.central.port (default 8090, the port the installation rows name).
 */
public class Main {

    /** The DataSource the webapp's resource-ref jdbc/vida is mapped to. */
    public static final String DATASOURCE = "vidaDS";

    /** The database user the DataSource connects as. */
    public static final String USER = "sa";

    /** JDBC URL of the in-memory application database of the given name. */
    public static String jdbcUrl(String database) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open;
        // without it the rows would vanish between connections. INIT runs the schema script on
        // every new connection, so the script must tolerate running again.
        return "jdbc:h2:mem:" + database
                + ";MODE=MSSQLServer;IGNORE_CATALOGS=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1"
                + ";INIT=RUNSCRIPT FROM 'classpath:/vida-h2-schema.sql'";
    }

    public static void main(String[] args) throws Exception {
        // The port defaults to 8080; every later argument is an SQL file.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = jdbcUrl("vida");
        // the central services stand-in on this machine, at the addresses host/installation.sql names;
        // the JAXB runtime of the services and their clients can't inject its optimized accessors on JDK 17
        setDefault("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize", "true");
        // Started before the scripts and the container, so it is listening before the application
        // comes up.
        CentralServices.start(Integer.getInteger("vida.central.port", CentralServices.DEFAULT_PORT));
        // Scripts run in argument order before deployment, so the application finds their rows
        // when it starts.
        for (int i = 1; i < args.length; i++) {
            runScript(url, args[i]);
        }
        // Paths are relative to the working directory, so start from the project root unless
        // vida.webapp is set.
        final Container container = start(port, new File(System.getProperty("vida.webapp", "012_web/src/main/webapp")), url);
        // Stops the container when the JVM exits. Errors at that point are ignored, since the
        // process is ending anyway.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                container.stop();
            } catch (Exception e) {
                // stopping on exit
            }
        }));
        System.out.println("VIDA started on http://127.0.0.1:" + port + "/vida");
        // Blocks the main thread until the container stops.
        container.await();
    }

    /** Runs an SQL script file against the database (the schema is created by the URL first). */
    public static void runScript(String url, String file) throws Exception {
        // Each connection runs the URL's INIT first, so the schema exists before the script runs.
        try (Connection c = DriverManager.getConnection(url, USER, "");
                PreparedStatement st = c.prepareStatement("RUNSCRIPT FROM ?")) {
            st.setString(1, file);
            st.execute();
        }
    }

    /**
     * Starts the container on the given port of this machine with the database at the given URL and
     * deploys the web application folder as context /vida.
     */
    public static Container start(int port, File webapp, String url) throws Exception {
        // setDefault keeps values given with -D. The properties set with System.setProperty
        // overrule them.
        setDefault("installation_type", "CAS");
        // JBOSS: BlProviderJboss looks the EJBs up as "vida." + name, the names openejb-jar.xml binds
        setDefault("application.server", "JBOSS");
        setDefault("vida.home", new File("target/vida-home").getAbsolutePath());
        setDefault("app.database.properties", "com.melbevan.vcc.vida.data.jdbc.CAS_database");
        // plain new InitialContext() in the application resolves the EJBs and java:comp/env
        System.setProperty("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
        // crimson on the class path would otherwise become the JAXP parser the container reads its descriptors with
        setDefault("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
        setDefault("javax.xml.parsers.SAXParserFactory", "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl");
        // the Enigma framework's home (its System configuration) and the database its connection manager uses
        setDefault("enigma.home", new File("host/enigma-home").getAbsolutePath());
        // Always overwritten, so the application uses the same database as the DataSource.
        System.setProperty("vida.database.url", url);
        // mkdirs does nothing if the folders already exist.
        new File(System.getProperty("vida.home"), "System/Log").mkdirs();
        configureLogging();
        // the framework's System context, in which CommandServlet runs the admin commands
        ContextManager.startContext("System", null, new File(System.getProperty("enigma.home"), "System").getAbsolutePath(),
                "System", null, null);

        Properties p = new Properties();
        // An OpenEJB resource declaration: the plain key names the resource and the suffixed keys
        // set its properties. The empty password matches the one runScript connects with.
        p.setProperty(DATASOURCE, "new://Resource?type=DataSource");
        p.setProperty(DATASOURCE + ".JdbcDriver", "org.h2.Driver");
        p.setProperty(DATASOURCE + ".JdbcUrl", url);
        p.setProperty(DATASOURCE + ".UserName", USER);
        p.setProperty(DATASOURCE + ".Password", "");
        Configuration configuration = new Configuration().http(port);
        configuration.setProperties(p);
        Container container = new Container(configuration);
        // the libraries' manifests name jars that are not on the class path: scan the class path itself only
        container.getTomcat().getHost().addContainerListener(event -> {
            // Only contexts added as children get the listener. The scanner is changed on the
            // configure start event, when the context has its jar scanner.
            if (org.apache.catalina.Container.ADD_CHILD_EVENT.equals(event.getType()) && event.getData() instanceof Context) {
                ((Context) event.getData()).addLifecycleListener(e -> {
                    if (Lifecycle.CONFIGURE_START_EVENT.equals(e.getType())
                            && ((Context) event.getData()).getJarScanner() instanceof StandardJarScanner) {
                        ((StandardJarScanner) ((Context) event.getData()).getJarScanner()).setScanManifest(false);
                    }
                });
            }
        });
        // Deployed last, after the listener is registered, so the /vida context gets the scanner
        // setting.
        container.deploy("vida", webapp.getAbsoluteFile(), true);
        return container;
    }

    /** The application logs through log4j 1.2; without a configuration of its own it logs INFO to the console. */
    private static void configureLogging() {
        // Only when nothing else configures log4j: no system property, no properties or XML file
        // on the class path, and no appender already attached. Otherwise those settings stand.
        if (System.getProperty("log4j.configuration") == null
                && Main.class.getResource("/log4j.properties") == null
                && Main.class.getResource("/log4j.xml") == null
                && !Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            // a named console appender: the Logger MBean's state names each appender
            ConsoleAppender console = new ConsoleAppender(new PatternLayout(PatternLayout.TTCC_CONVERSION_PATTERN));
            console.setName("console");
            BasicConfigurator.configure(console);
            Logger.getRootLogger().setLevel(Level.INFO);
        }
    }

    private static void setDefault(String key, String value) {
        // A value already set, for example with -D, wins.
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }
}
