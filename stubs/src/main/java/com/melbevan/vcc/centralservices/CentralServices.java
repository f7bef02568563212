/*
 * Stand-in for the maker's central web services (the administration server and the integration
 * server), which can't be had here: the services VIDA's clients call, published with the JAX-WS
 * runtime on this machine's loopback address, with only the operations the code calls.
 *
 *   administration: <base>administration/services/ LicenceKeyHandler, DataExporter, ASInstanceSynchronization
 *   integration:    <base>integration/ dasig/FileReceiverService, mailtransmitter/MailTransmitterService,
 *                   qw90/QW90EvdServicePort, tie/TIEService
 *
 * Run it with "java com.melbevan.vcc.centralservices.CentralServices [PORT]" (default 8090), or
 * in a process with start(port, home) (port 0 takes a free port). Received files and mails are
 * kept under the home folder (-Dcentral.services.home, default target/central-services).
 */
package com.melbevan.vcc.centralservices;

import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationService;
import com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporterService;
import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandlerService;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterService;
import com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverService;
import com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdService;
import com.melbevan.vcc.vida.data.webservices.tie.service.TIEService;
import com.melbevan.vcc.vida.data.webservices.tie.service.TieRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

public class CentralServices {

    /** The port the host's start and the seed use. */
    public static final int DEFAULT_PORT = 8090;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Endpoint> endpoints = new ArrayList<Endpoint>();
    private final File home;
    private final TieStandIn tie = new TieStandIn();
    private final ASInstanceSynchronizationStandIn asInstances = new ASInstanceSynchronizationStandIn();

    private CentralServices(int port, File home) throws IOException {
        this.home = home;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "central-services");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        String administration = "/administration/services/";
        publish(administration + "LicenceKeyHandler", new LicenceKeyHandlerStandIn(), LicenceKeyHandlerService.class);
        publish(administration + "DataExporter", new DataExporterStandIn(getBaseUrl()), DataExporterService.class);
        publish(administration + "ASInstanceSynchronization", asInstances, ASInstanceSynchronizationService.class);
        publish("/integration/dasig/FileReceiverService", new FileReceiverStandIn(getDasigFolder()), FileReceiverService.class);
        publish("/integration/mailtransmitter/MailTransmitterService", new MailTransmitterStandIn(getMailFolder()), MailTransmitterService.class);
        publish("/integration/qw90/QW90EvdServicePort", new Qw90StandIn(), QW90EvdService.class);
        publish("/integration/tie/TIEService", tie, TIEService.class);
        server.start();
    }

    /** Starts the services on the loopback port (0: a free one), keeping what arrives under the given folder. */
    public static CentralServices start(int port, File home) throws IOException {
        return new CentralServices(port, home);
    }

    /** Starts the services on the loopback port, keeping what arrives under -Dcentral.services.home. */
    public static CentralServices start(int port) throws IOException {
        return start(port, new File(System.getProperty("central.services.home", "target/central-services")));
    }

    public static void main(String[] args) throws Exception {
        // the JAXB runtime can't inject its optimized accessors on JDK 17
        if (System.getProperty("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize") == null) {
            System.setProperty("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize", "true");
        }
        CentralServices services = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Central services on " + services.getBaseUrl() + " (administration "
                + services.getAdministrationUrl() + ", integration " + services.getIntegrationUrl() + ")");
        Thread.currentThread().join();
    }

    /**
     * Publishes the implementation at the path under the service and port names of the client
     * class (its @WebServiceClient and the getter's @WebEndpoint).
     */
    private void publish(String path, Object implementation, Class<? extends Service> client) {
        WebServiceClient service = client.getAnnotation(WebServiceClient.class);
        String port = null;
        for (Method m : client.getMethods()) {
            if (m.getAnnotation(WebEndpoint.class) != null) {
                port = m.getAnnotation(WebEndpoint.class).name();
            }
        }
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(Endpoint.WSDL_SERVICE, new QName(service.targetNamespace(), service.name()));
        properties.put(Endpoint.WSDL_PORT, new QName(service.targetNamespace(), port));
        Endpoint endpoint = Endpoint.create(implementation);
        endpoint.setProperties(properties);
        endpoint.publish(server.createContext(path));
        endpoints.add(endpoint);
    }

    public void stop() {
        for (Endpoint endpoint : endpoints) {
            endpoint.stop();
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The server config's administrationURL (the registration wizard is cut from it at "services"). */
    public String getAdministrationUrl() {
        return getBaseUrl() + "administration/services/";
    }

    /** The server config's integrationURL; the seed's service names follow it ("dasig/", ...). */
    public String getIntegrationUrl() {
        return getBaseUrl() + "integration/";
    }

    /** The files DASIG received, one file each. */
    public File getDasigFolder() {
        return new File(home, "dasig");
    }

    /** The mails sent, one folder each (mail.txt and the attachments). */
    public File getMailFolder() {
        return new File(home, "mail");
    }

    /** The reports TIE received, in arrival order. */
    public List<TieRequest> getTieReports() {
        return tie.getReports();
    }

    /** The instances the synchronisation service holds: id to the instance's XML. */
    public Map<String, String> getAsInstances() {
        return asInstances.getInstances();
    }
}
