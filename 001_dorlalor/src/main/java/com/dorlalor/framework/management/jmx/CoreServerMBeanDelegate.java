/*
 * Manages an external core server reached over CORBA, plus a local transient name server when one
 * is needed, through a singleton that is created on first use. The constructor reads the binding
 * mode and the naming-service provider URL, and parses host and port from that URL. If either
 * value is missing or invalid, the constructor returns early and leaves the JNDI properties null,
 * which makes startServer do nothing. startServer checks first for a name server and then for the
 * core server; it launches each one locally only when the host is "localhost", and otherwise
 * blocks forever. isCoreServerRunning caches the server, admin and control references that
 * stopCoreServer uses later, while StreamGobbler threads send child output to the log and set the
 * flags that the stop logic waits on.
 */
package com.dorlalor.framework.management.jmx;

import com.dorlalor.Titan.crb.ServerAdminCrb;
import com.dorlalor.Titan.crb.ServerCrb;
import com.dorlalor.Titan.crb.ServerCrbHelper;
import com.dorlalor.Titan.crb.ServerCrbOperations;
import com.dorlalor.Titan.crb.ServerCtlCrb;
import com.dorlalor.Titan.crb.ServerCtlCrbOperations;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.framework.jmx.EnigmaMBeanDelegate;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.ServiceLocator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.omg.CORBA.ORB;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class CoreServerMBeanDelegate extends EnigmaMBeanDelegate implements
		ICoreServerMBeanDelegate
{
	private static final String SERVER_TAG = "Server";
	private static final String NAME_ATTRIBUTE = "Name";
	private static final String URL_ATTRIBUTE = "URL";
	
	/**
	 * Holds the core server's stringified object reference; it is read only in iorFile mode, after
	 * the ${enigma.home} placeholder is resolved.
	 */
	private static final String IOR_FILE = "${enigma.home}/System/Config/Core/coreServer.ior";
	private static final String IOR_MODE = "iorFile";
	private static final String NS_MODE = "nameService";


	/**
	 * Naming context reused across probes in nameService mode; startCoreServer sets it back to
	 * null once the server answers.
	 */
	private Context m_initContext = null;

	private ORB m_orb = null;

	private ServerCrb m_coreServer = null;
	
	private ServerAdminCrb m_coreServerAdmin = null;

	private ServerCtlCrb m_coreServerCtrl = null;

	/**
	 * Set only by startTransientNameServer and destroyed by stopCoreServer.
	 */
	private Process m_tnsProcess = null;
	
	/**
	 * Writer on the launched core server's stdin; when it is non-null, this delegate started the
	 * process, and stopCoreServer checks that before shutting it down.
	 */
	private BufferedWriter m_coreBufferedWriter = null;
	


	/**
	 * Writer on the launched tnameserv's stdin; when it is non-null, this delegate started the
	 * name server.
	 */
	private BufferedWriter m_tnsBufferedWriter = null;

	/**
	 * Each flag is true while the matching StreamGobbler thread is still reading; the gobblers
	 * write these flags and stopCoreServer polls them.
	 */
	private boolean m_coreErrStreamOn = false;
	private boolean m_coreOutStreamOn = false;
	
	private boolean m_tnsErrStreamOn = false;
	private boolean m_tnsOutStreamOn = false;
	
    private Properties m_JndiProperties = null;

	private int m_iPortNumber = 0;

	private String m_sHostName = null;

	private String m_sJndiURL = null;

	/**
	 * Defaults to nameService; the constructor replaces it only with iorFile or nameService.
	 */
	private String m_sCoreBindingMode = NS_MODE;

	private static final String m_sCoreCommandDirectory =
		"${enigma.home}/System/Core";

	private static final String m_sCoreCommand = "coreServer.exe";

	private static final String m_sCoreBindParam = "-TBindType";

	private static final String m_sCoreServerCfg =
		"${enigma.home}/System/Config/Core/serverCfg.xml";

	private static CoreServerMBeanDelegate m_instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CoreServerMBeanDelegate getInstance() {
		if (m_instance == null) {
			m_instance = new CoreServerMBeanDelegate();
		}
		return m_instance;
	}

	private CoreServerMBeanDelegate() {
		m_moduleName = "CoreServer";
		String sCoreMode =
			com.dorlalor.sdk.framework.management.Context.getProperty("enigma.core.bindingMode");

		// Any value other than iorFile or nameService returns before the JNDI properties are
		// loaded, so the delegate stays inactive.
		if (sCoreMode != null) {
			if (sCoreMode.equals(IOR_MODE) || sCoreMode.equals(NS_MODE)) {
				m_sCoreBindingMode = sCoreMode;
			} else {
				Logger.log(
					this,
					Logger.ERROR_PRIORITY,
					"framework.error",
					"enigma.core.bindingMode system variable must be iorFile or namingService");

				return;
			}
		} else {
			Logger.log(
				this,
				Logger.ERROR_PRIORITY,
				"framework.error",
				"enigma.core.bindingMode system variable must be defined");

			return;
		}

		//try resolving port number and host name 
		try {
				m_JndiProperties = ServiceLocator.getNamingServiceProperties("Core", "ORB");
			} catch (Exception e) {
				Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", e.getMessage());
			}

		if (m_JndiProperties == null) {
			//make warning
			Logger.log(
				this,
				Logger.WARN_PRIORITY,
				"framework.warn",
				"ORB naming service CORE is not defined");
			return;
		}

		m_sJndiURL =
			m_JndiProperties.getProperty(Context.PROVIDER_URL);
		m_sHostName =
			resolveHostName(m_sJndiURL);

		m_iPortNumber =
			resolvePortNumber(m_JndiProperties.getProperty(Context.PROVIDER_URL));

	}

	/**
	 * Does nothing unless the constructor loaded JNDI properties; in iorFile mode the name-server
	 * check is skipped.
	 */
	public void startServer() throws Exception {
		if (m_JndiProperties != null) {
			if(m_sCoreBindingMode.equals(NS_MODE)) {
				boolean tnameServerRuns = false;
				try {
					// Building an InitialContext is the probe; any exception is taken to mean no
					// name server is listening.
					new InitialContext(m_JndiProperties);
					tnameServerRuns = true;
				}
				catch(Exception e) {
					tnameServerRuns = false;
				}
				if(tnameServerRuns) {
					Logger.log(this, Logger.INFO_PRIORITY, "framework.info", 	  
						"Detected name server on URL=" + m_sJndiURL);
				}
				else {
					if (m_sHostName.equals("localhost")) {		  
						startTransientNameServer();
						}
					else {
						Logger.log(
							this,
							Logger.ERROR_PRIORITY,
							"framework.error",
							"FATAL ERROR: Can't connect to name server with URL=" + m_sJndiURL);
						// A remote name server that cannot be reached blocks the calling thread
						// here permanently rather than returning or throwing.
						while(true) {
							Thread.sleep(100); //wait forever
						}
					}					
				}
			}
			// Besides answering yes or no, a successful probe stores the references that
			// stopCoreServer later uses.
			if (isCoreServerRunning()) {
				Logger.log(
					this,
					Logger.INFO_PRIORITY,
					"framework.info",
					"Detected running core server"
						+ (m_sCoreBindingMode.equals(IOR_MODE)
							? ""
							: " at URL=" + m_sJndiURL));
			} else {
				if(m_sHostName.equals("localhost")) {
					startCoreServer();
				}
				else {
					Logger.log(
						this,
						Logger.ERROR_PRIORITY,
						"framework.error",
						"FATAL ERROR: core server is not registered on name server at URL=" + m_sJndiURL);
					while(true) {
						Thread.sleep(100); //wait forever
					}
				}
			}
		}

	}
	
	/**
	 * Returns the XML from createXmlResult, or a plain text message if building the state element
	 * throws.
	 */
	public String getState() {
		String xmlString = null;
		try {
			Element textElement = getCoreServerStateElement();				
			xmlString = this.createXmlResult("getState", "OK", textElement);
		} catch (Exception e) {
			xmlString = "Exception occured on getting CoreServer state, exception = " + e.toString();
			Logger.log("exceptions.logger", "coreserver.get.state.error", "", e);
		}
		return (xmlString);
		
	}

	/**
	 * Returns the XML result of the stop, or a plain message if an exception escapes
	 * stopCoreServer.
	 */
	public String stopServer() {
		String xmlString = null;
		try {
			Logger.log(
				this,
				Logger.DEBUG_PRIORITY,
				"framework.debug",
				"Stopping CoreServer...");
			String text= stopCoreServer();
			xmlString = this.createXmlResult("stop", "OK", text);
			} catch (Exception e) {
			xmlString =
				"Exception occured while stopping CoreServer, exception = " + e.toString();
			Logger.log(
				this,
				Logger.WARN_PRIORITY,
				"jmx.coreserver.stop.error",
				 e.toString());
		}
		return (xmlString);
	}

	private String resolveHostName(String a_jndiUrl) {
		// A colon must follow the host; without one, indexOf gives -1 and substring throws.
		int hostIndex = a_jndiUrl.indexOf("//") + 2;
		int portIndex = a_jndiUrl.indexOf(":", hostIndex) + 1;
		return a_jndiUrl.substring(hostIndex, portIndex - 1);
	}

	private int resolvePortNumber(String a_jndiUrl) {
		int hostIndex = a_jndiUrl.indexOf("//") + 2;
		int portIndex = a_jndiUrl.indexOf(":", hostIndex) + 1;
		return Integer.parseInt(a_jndiUrl.substring(portIndex));
	}

	/**
	 * Builds a Text element holding either a Server element with URL host:port, such as
	 * "localhost:900", or a text node saying the server is not running.
	 */
	private Element getCoreServerStateElement() {
		IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
		IXMLDocument xmlDocument = xmlBuilder.newDocument();
		Element textElement = xmlDocument.createElement("Text");
		if (isCoreServerRunning()) {			
			Element coreServerElement = xmlDocument.createElement(SERVER_TAG);
			coreServerElement.setAttribute(NAME_ATTRIBUTE, "core");
			coreServerElement.setAttribute(URL_ATTRIBUTE, m_sHostName+":"+m_iPortNumber);
			textElement.appendChild(coreServerElement);
		} else {
			Text textNode = xmlDocument.createTextNode("CoreServer is not running");
			textElement.appendChild(textNode);
		}
		
		return textElement;
	}

	/**
	 * Every call resolves the server reference again and fetches the admin and control references
	 * again; any exception, such as a missing IOR file or a failed lookup, yields false and is
	 * logged only at debug level.
	 */
	public boolean isCoreServerRunning() {
		boolean isCoreRunning = false;
		try {
			Logger.log(
				this,
				Logger.DEBUG_PRIORITY,
				"framework.info",
				"Binding mode = " + m_sCoreBindingMode);

			if (m_sCoreBindingMode.equals(IOR_MODE)) {
				String sContent = new String(FileManager.readFromFile(com.dorlalor.sdk.framework.configuration.StringResolver.resolve(IOR_FILE)));
				// The ORB is initialized on the first probe in iorFile mode and reused afterwards.
				if (m_orb == null) m_orb = ORB.init((String[])null, m_JndiProperties);
				m_coreServer = ServerCrbHelper.narrow(m_orb.string_to_object(sContent));
			}
			else {
				if (m_initContext == null) m_initContext = new InitialContext(m_JndiProperties);
				// The core server is expected to be bound under "Titan/Server" in the naming
				// service.
				org.omg.CORBA.Object coreServerCorbaObject = (org.omg.CORBA.Object)m_initContext.lookup("Titan/Server");
				m_coreServer = ServerCrbHelper.narrow(coreServerCorbaObject);
			}
			Logger.log(
				this,
				Logger.INFO_PRIORITY,
				"framework.info",
				"CoreServer is running, version = " + ((ServerCrbOperations) m_coreServer).GetVersion());
			m_coreServerAdmin = ((ServerCrbOperations)m_coreServer).GetAdminRef();
			m_coreServerCtrl  = ((ServerCrbOperations)m_coreServer).GetCtlRef();

			isCoreRunning = true;
		} catch (Exception e) {
			isCoreRunning = false;
			Logger.log(
				this,
				Logger.DEBUG_PRIORITY,
				"framework.warn",
				"Could to get a reference to CoreServer object, exception = " + e.toString());
		}
		return isCoreRunning;
	}
	
	/**
	 * Acts only on processes this delegate started, as marked by a non-null writer, and returns
	 * the same message on every path.
	 */
	private String stopCoreServer() {
		if (m_coreBufferedWriter != null) { 
			try {
				// Closes the child's stdin first, then calls Shutdown on the control reference,
				// then waits until both output readers reach end of stream.
				m_coreBufferedWriter.close();
				((ServerCtlCrbOperations)m_coreServerCtrl).Shutdown();		
				while(m_coreOutStreamOn || m_coreErrStreamOn) {
					Thread.sleep(100);
				}
				Logger.log(this, Logger.INFO_PRIORITY,
					"framework.info", "CoreServer stopped");
			}
			catch (java.io.IOException ioe){
				Logger.log(this, Logger.ERROR_PRIORITY,
						"framework.error", 
						"CoreServer prematurely terminated !");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}	
		if (m_tnsBufferedWriter != null) {
			try {
				m_tnsBufferedWriter.close();
				// The name server gets no shutdown call; its process is destroyed, and the loop
				// waits for both of its output readers to finish.
				m_tnsProcess.destroy();
				while(m_tnsOutStreamOn || m_tnsErrStreamOn) {
					Thread.sleep(100);
				}
				Logger.log(this, Logger.INFO_PRIORITY,
						   "framework.info", "TransientNameServer stopped");
				return "CoreServer was stopped";
			}
			catch (java.io.IOException ioe){
				Logger.log(this, Logger.ERROR_PRIORITY,
						"framework.error", 
						"TransientNameServer prematurely terminated !");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return "CoreServer was stopped";
	}
	/**
	 * Launches the JDK's tnameserv on the parsed port with enigma.home as working directory, then
	 * returns only after the port accepts a connection.
	 */
	private void startTransientNameServer() throws Exception {
		String[] cmdArray = {	System.getProperty("java.home")
								+ File.separator
								+ "bin"
								+ File.separator
								+ "tnameserv",
								"-ORBInitialPort",
								m_iPortNumber + "" };

		m_tnsProcess = Runtime.getRuntime().exec(
			cmdArray,
			null,
			new File(com.dorlalor.sdk.framework.management.Context.getProperty("enigma.home")));

		new StreamGobbler(this, m_tnsProcess.getInputStream(), StreamGobbler.TNS_STDOUT).start();
		new StreamGobbler(this, m_tnsProcess.getErrorStream(), StreamGobbler.TNS_STDERR).start();
		m_tnsBufferedWriter =
			new BufferedWriter(new OutputStreamWriter(m_tnsProcess.getOutputStream()));

		// wait until the name server accepts connections
		while (true) {
			try {
				Socket socket = new Socket("localhost", m_iPortNumber);
				socket.setSoTimeout(100);
				socket.close();
				break;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}

	}

	/**
	 * Runs coreServer.exe with -TBindType, the binding mode and the canonical config path, using
	 * the core directory as working directory.
	 */
	private void startCoreServer() {
		try {
			String[] cmdArray = {	new File(com.dorlalor.sdk.framework.configuration.StringResolver.resolve(m_sCoreCommandDirectory
								+ "/"
								+ m_sCoreCommand)).getCanonicalPath(),
								m_sCoreBindParam,
								m_sCoreBindingMode,
								new File(com.dorlalor.sdk.framework.configuration.StringResolver.resolve(m_sCoreServerCfg)).getCanonicalPath()
								};
	
		 	Process proc = Runtime.getRuntime().exec(cmdArray,
			null,
			new File(com.dorlalor.sdk.framework.configuration.StringResolver.resolve(m_sCoreCommandDirectory)));

		// The output streams are drained on separate threads so the child cannot stall on a full
		// pipe.
		new StreamGobbler(this, proc.getInputStream(), StreamGobbler.CORE_STDOUT).start();
		new StreamGobbler(this, proc.getErrorStream(), StreamGobbler.CORE_STDERR).start();
		m_coreBufferedWriter = new BufferedWriter( new OutputStreamWriter( proc.getOutputStream()) );
		// Blocks until a probe succeeds; each successful probe also caches the server references.
		while(!isCoreServerRunning()) {
			Thread.sleep(100);
		}
		// The context created during the probes is discarded, so the next nameService probe builds
		// a fresh one.
		m_initContext = null;
		
		} catch (Exception e) {
			e.printStackTrace();
			// Any launch or wait failure is rethrown unchecked, so startServer fails.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Copies one child stream to the log line by line, prefixed with its tag such as "[Core-OUT]".
	 */
	private static class StreamGobbler extends Thread {
		public static final String CORE_STDERR = "[Core-ERR]";
		public static final String CORE_STDOUT = "[Core-OUT]";
		
		public static final String TNS_STDOUT = "[TNameServ-OUT]";
		public static final String TNS_STDERR = "[TNameServ-ERR]";

		String m_sType;
		java.io.InputStream m_InputStream;
		
		private final CoreServerMBeanDelegate coreDelegate; 

		StreamGobbler(CoreServerMBeanDelegate coreDelegate, java.io.InputStream a_InputStream, String a_sType) {
			this.coreDelegate = coreDelegate;
			m_sType = a_sType;
			m_InputStream = a_InputStream;
		}

		public void run() {
			try {
				java.io.InputStreamReader isr = new java.io.InputStreamReader(m_InputStream);
				java.io.BufferedReader br = new java.io.BufferedReader(isr);
				String line = null;
				// The tag decides which of the delegate's four flags this thread sets on at start.
				if (m_sType.equals(CORE_STDERR)) {
					coreDelegate.m_coreErrStreamOn = true;
				}
				else if (m_sType.equals(CORE_STDOUT)) {
					coreDelegate.m_coreOutStreamOn = true;
				}
				else if (m_sType.equals(TNS_STDERR)) {
					coreDelegate.m_tnsErrStreamOn = true;
				}
				else if (m_sType.equals(TNS_STDOUT)) {
					coreDelegate.m_tnsOutStreamOn = true;
				}
				while ((line = br.readLine()) != null) {
					Logger.log(this, Logger.INFO_PRIORITY,
						"framework.info", m_sType + " " + line);
				}
			} catch (java.io.IOException ioe) {
				ioe.printStackTrace();
			}
			finally {
				// Runs even after an IOException, so the matching flag is always cleared and the
				// wait loops in stopCoreServer can end.
				if (m_sType.equals(CORE_STDERR)) {
					coreDelegate.m_coreErrStreamOn = false;
				}
				else if (m_sType.equals(CORE_STDOUT)) {
					coreDelegate.m_coreOutStreamOn = false;
				}
				else if (m_sType.equals(TNS_STDERR)) {
					coreDelegate.m_tnsErrStreamOn = false;
				}
				else if (m_sType.equals(TNS_STDOUT)) {
					coreDelegate.m_tnsOutStreamOn = false;
				}
			}
		}
	}

}
