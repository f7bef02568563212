package com.melbevan.vcc.vida.data.webservices.tie.impl;

import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.LogFile;
import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.LogFilesLogicalGroup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * State is mostly static, so each call to getLogFilesGrouping overwrites the file list and
 * diagnostics folder shared by all instances.
 */
public class LogFilesGrouping {
    private static Logger log = Logger.getLogger(LogFilesGrouping.class);
    /** Resource containing the log file mapping to the logical group */
    public static final String LOGICAL_GROUPS_XML_FILE = "logicalGroups.xml";
    /** Name of the logical group for Diagnostics log files grouping */
    public static final String DIAGNOSTICS_LOGICAL_GROUP_NAME = "Diagnostics";
    /** Name of the logical group for Other log files grouping */
    public static final String OTHER_LOGICAL_GROUP_NAME = "Other";

    private static String diagnosticsLogCatalog = "";// ex. I\vtool;
    private List<LogFilesLogicalGroup> logicalFileGroups = new ArrayList<LogFilesLogicalGroup>();

    private String selectedDynamicLogFileName = "";

    private static Map<String, LogFile> otherLogFiles = new TreeMap<String, LogFile>();

    private static List<File> availableFiles;

    private static String dynamicCarLogFileName;

    private static LogFilesGrouping ref;

    /**
     * 
     * @param a_carLogFileName
     *        The dynamic car file name for given context.
     * 
     */
    private LogFilesGrouping(String a_carLogFileName) {
        init(a_carLogFileName);
    }

    /**
     * Returns a LogFilesGrouping instance
     * 
     * @param a_carLogFileName
     * @return
     */
    public static LogFilesGrouping getLogFilesGrouping(String a_carLogFileName) {
        dynamicCarLogFileName = a_carLogFileName;

        String logRoot = VidaConfig.getLogDir();
        String diagnosticsLogCatalog = VidaConfig.getDiagnosticsLogDir();
        setDiagnosticsLogCatalog(diagnosticsLogCatalog);
        // This result is overwritten on the next line.
        availableFiles = getAvailableFiles();

        availableFiles = getLogfiles(logRoot);

        if (availableFiles != null) {
            // The diagnostics folder files are appended to the same list as the log root files, in
            // reverse listing order.
            getLogfiles(availableFiles, diagnosticsLogCatalog);
        } else {
            // When the log root is not a directory, only the diagnostics folder is used, and the
            // list may stay null.
            availableFiles = getLogfiles(diagnosticsLogCatalog);
        }

        ref = new LogFilesGrouping(dynamicCarLogFileName);
        return ref;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	log.error("Error while trying to clone LogFilesGrouping");
    	
    	throw new CloneNotSupportedException();
    }

    /**
     * Getter method to return the log file group if the instance variable
     * logicalFileGroups is null else returns the instance variable
     * logicalFileGroups
     * 
     * @return Returns the logicalFileGroups.
     */
    public List<LogFilesLogicalGroup> getLogicalFileGroups() {

        if (logicalFileGroups == null) {
            return new ArrayList<LogFilesLogicalGroup>();
        }
        return logicalFileGroups;
    }

    /**
     * Getter method to return the list of Availablefiles
     * 
     * @return List
     */
    public static List<File> getAvailableFiles() {

        if (availableFiles == null) {
            return new ArrayList<File>();
        }
        return availableFiles;
    }

    /**
     * Reads the logical groups resource and organizes the available log files
     * into those groups, collecting the remaining files in the Other group.
     */
    private void init(String a_carLogFileName) {
        InputStream logicalGroupFileInputStream = null;
        try {

            logicalGroupFileInputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(
                    LOGICAL_GROUPS_XML_FILE);
            if (logicalGroupFileInputStream == null) {
                // The context class loader is tried first; this fallback resolves the name
                // relative to this class's package.
                logicalGroupFileInputStream = this.getClass().getResourceAsStream(LOGICAL_GROUPS_XML_FILE);
            }
            if (logicalGroupFileInputStream == null) {
                throw new IOException("Could not read the config file correctly");
            }
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilderFactory.setValidating(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // parse the input xml file, get read for the DOM tree
            Document doc = docBuilder.parse(logicalGroupFileInputStream);
            // save teh root element
            Element element = doc.getDocumentElement();
            // lets extract the logical group name
            NodeList nodeList = element.getElementsByTagName("LogicalGroup");
            // Each LogicalGroup becomes one group, in document order, before the Other group is
            // added at the end.
            for (int i = 0; i < nodeList.getLength(); i++) {
                String logFileName = null;
                Element dataNode = (Element) nodeList.item(i);
                String logicalGroupName = dataNode.getAttribute("Name");
                // now lets determine the log file names that comes under this
                // logical group name
                NodeList children = dataNode.getChildNodes();
                List<String> logFiles = new ArrayList<String>();

                for (int k = 0; k < children.getLength(); k++) {
                    Node child = children.item(k);
                    if ("file".equals(child.getNodeName())) {
                        // found the log file name whc comes under the given
                        // logical group name.
                        Node valueChild = child.getFirstChild();
                        // get the value of the node
                        logFileName = valueChild.getNodeValue();
                        logFiles.add(logFileName);
                    }
                }
                LogFilesLogicalGroup logFilesLogicalGroup = this.organizeLogFilesGroup(logicalGroupName, logFiles,
                        getAvailableFiles(), a_carLogFileName);
                // organize the log file group and add it the list.
                logicalFileGroups.add(logFilesLogicalGroup);
            }
            Map<String, LogFile> tempOtherLogfiles = new TreeMap<String, LogFile>();
            Iterator<LogFilesLogicalGroup> it = logicalFileGroups.iterator();
            while (it.hasNext()) {
                LogFilesLogicalGroup logicalGroup = it.next();
                Iterator<LogFile> it2 = logicalGroup.getFiles().iterator();
                while (it2.hasNext()) {
                    LogFile logFile = it2.next();
                    // Collects the names of all files already placed in a group, so the Other
                    // group gets only the rest.
                    tempOtherLogfiles.put(logFile.getName(), logFile);
                }
            }
            // When no file matched any group, no Other group is added at all.
            if ((tempOtherLogfiles != null) && (tempOtherLogfiles.size() > 0)) {
                LogFilesLogicalGroup otherLogFilesLogicalGroup = new LogFilesLogicalGroup(OTHER_LOGICAL_GROUP_NAME);
                otherLogFiles.clear();
                Iterator<File> it1 = availableFiles.iterator();
                while (it1.hasNext()) {
                    File file = it1.next();
                    if (tempOtherLogfiles.get(file.getName()) == null) {
                        // otherLogFiles is static and is cleared above, so only files from this
                        // call appear in Other.
                        otherLogFiles.put(file.getName(), new LogFile(OTHER_LOGICAL_GROUP_NAME, "", false, file
                                .getPath(), replaceCharInString(file.getCanonicalPath(), "\\")));
                    }
                }
                List<LogFile> logFiles = new ArrayList<LogFile>(otherLogFiles.values());
                Collections.sort(logFiles);
                otherLogFilesLogicalGroup.setFiles(logFiles);
                logicalFileGroups.add(otherLogFilesLogicalGroup);
            }
        } catch (ParserConfigurationException pce) {
            log.error("Configuration error while creating a DocuemntBuilder");
            log.error("Error: ", pce);
        } catch (SAXException saxe) {
            log.error("SAX Error while parsing XML document " + logicalGroupFileInputStream);
            log.error("Error: ", saxe);
        } catch (IOException ioe) {
            log.error("IO Error while parsing resource file " + logicalGroupFileInputStream);
            log.error("Error: ", ioe);
        } catch (Exception e) {
            log.error("Error when initializing the reading of files.", e);
        }
    }

    /**
     * Getter method to return the diagnosticsLogCatalog
     * 
     * @return String
     */
    public static String getDiagnosticsLogCatalog() {
        return diagnosticsLogCatalog;
    }

    public static void setDiagnosticsLogCatalog(String value) {
        diagnosticsLogCatalog = value;
    }

    /**
     * Getter method to return the selected dynamic log file name.
     * 
     * @return String
     */
    public String getSelectedDynamicLogFileName() {
        return selectedDynamicLogFileName;
    }

    public void setSelectedDynamicLogFileName(String value) {
        selectedDynamicLogFileName = value;
    }

    /**
     * Returns the non-zip files directly inside the given directory, or null
     * if the path is not a directory.
     */
    public static List<File> getLogfiles(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return null;
        } else {
            File[] files = dir.listFiles();
            List<File> answer = new ArrayList<File>();
            // listFiles returns null on an I/O error, which would throw here.
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    if (files[i].getName().indexOf(".zip") == -1) {
                        answer.add(files[i]);
                    }
                }
            }
            return answer;
        }
    }

    /**
     * Adds to the caller's list; when it is null, the new list is local and the results are lost.
     */
    public static void getLogfiles(List<File> fileList, String path) {
        if (null == fileList) {
            fileList = new ArrayList<File>();
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return;
        } else {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                log.debug("Length: " + files.length);
                // Add in reverse order of the directory listing
                for (int i = files.length - 1; i > -1; i--) {
                    log.debug("Add: " + i + " ?");
                    if (!files[i].isDirectory()) {
                        if (files[i].getName().indexOf(".zip") == -1) {
                            log.debug("Add: " + i + " -> " + files[i].getName());
                            fileList.add(files[i]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Organize the log files for the given logical group name and available
     * list of files already generated in store in VIDA.
     * 
     * @param groupName
     * @param logFilesNamesInGroup
     * @param availableFiles
     * @param a_carLogFileName
     *        The dynamic car file name for given context.
     * @return LogFilesLogicalGroup
     */
    public LogFilesLogicalGroup organizeLogFilesGroup(String groupName, List logFilesNamesInGroup,
            List availableFiles, String a_carLogFileName) {
        // map to store the selected files, used when there are multiple files.
        Map<String, LogFile> selectedLogFiles = new TreeMap<String, LogFile>();
        // create the logical file grouping class how the list of organized
        // files.
        LogFilesLogicalGroup logFilesLogicalGroup = new LogFilesLogicalGroup(groupName);
        // list of log files.
        List<LogFile> logFiles = new ArrayList<LogFile>();
        // loop through all the available files and find organize them
        for (Iterator it = availableFiles.iterator(); it.hasNext();) {
            File file = (File) it.next();
            // check all the the list of file names one in group
            for (Iterator it2 = logFilesNamesInGroup.iterator(); it2.hasNext();) {
                String filePrefix = (String) it2.next();
                boolean addLogFile = false;
                // True only on the last prefix of the group, which marks the fallback case.
                if (!it2.hasNext()) {
                    addLogFile = true;
                }
                try {
                    LogFile logFile = null;
                    if (groupName.equals(DIAGNOSTICS_LOGICAL_GROUP_NAME)) {
                        // The path is built by plain concatenation, so the configured diagnostics
                        // folder needs a trailing separator for this check to match.
                        if (new File(VidaConfig.getDiagnosticsLogDir() + file.getName()).exists()) {
                            // The current car log is always added as selected, whatever its
                            // prefix.
                            if (file.getName().equals(a_carLogFileName)) {
                                logFile = new LogFile(logFilesLogicalGroup.getName(), filePrefix, true, file.getPath(),
                                        replaceCharInString(file.getCanonicalPath(), "\\"));
                                logFiles.add(logFile);
                                break;
                            } else if (file.getName().startsWith(filePrefix)) {
                                logFile = setLastModifiedLogFileSelected(selectedLogFiles, file, filePrefix,
                                        logFilesLogicalGroup);
                                logFiles.add(logFile);
                                break;
                            } else if (addLogFile) {
                                logFile = new LogFile(logFilesLogicalGroup.getName(), filePrefix, false, file.getPath(),
                                        replaceCharInString(file.getCanonicalPath(), "\\"));
                                logFiles.add(logFile);
                            }
                        }
                    } else {
                        // Outside Diagnostics, files matching no prefix are left out of this group
                        // and end up in Other.
                        if (file.getName().startsWith(filePrefix)) {
                            logFile = setLastModifiedLogFileSelected(selectedLogFiles, file, filePrefix,
                                    logFilesLogicalGroup);

                            logFiles.add(logFile);
                            break;
                        }
                    }
                } catch (IOException e) {
                    log.debug("The file " + file.getName() + "doesn't exist in the local system");
                }
            }
        }
        Collections.sort(logFiles);
        logFilesLogicalGroup.setFiles(logFiles);
        return logFilesLogicalGroup;
    }

    /**
     * Keeps one selected file per prefix: the most recently modified. For example, if a file from
     * 10:00 is stored and one from 11:00 arrives, the newer one becomes selected and the older one
     * is unselected.
     */
    private static LogFile setLastModifiedLogFileSelected(Map<String, LogFile> selectedLogFiles, File file,
            String filePrefix, LogFilesLogicalGroup logFilesLogicalGroup) {
        LogFile logFile = null;
        try {
            if (selectedLogFiles.get(filePrefix) != null) {
                LogFile selLogFile = selectedLogFiles.get(filePrefix);
                if (selLogFile.lastModified() < file.lastModified()) {
                    logFile = new LogFile(logFilesLogicalGroup.getName(), filePrefix, true, file.getPath(),
                            replaceCharInString(file.getCanonicalPath(), "\\"));
                    selLogFile.setSelected(false);
                    selectedLogFiles.put(filePrefix, logFile);
                } else {
                    logFile = new LogFile(logFilesLogicalGroup.getName(), filePrefix, false, file.getPath(),
                            replaceCharInString(file.getCanonicalPath(), "\\"));
                }
            } else {
                logFile = new LogFile(logFilesLogicalGroup.getName(), filePrefix, true, file.getPath(),
                        replaceCharInString(file.getCanonicalPath(), "\\"));
                selectedLogFiles.put(filePrefix, logFile);
            }
        } catch (SecurityException se) {
            log.debug("The file has denied read access. Check the read permission: " + se.getMessage());
        } catch (IOException ioe) {
            log.debug("The file " + file.getName() + "doesn't exist in the local system: " + ioe.getMessage());
        }
        // Returns null if the canonical path fails, and the caller then adds null to its list.
        return logFile;
    }

    /**
     * Splits the original string on the delimiter characters and joins the
     * parts with double backslashes.
     */
    public static String replaceCharInString(String original, String delimiter) {
        StringBuffer finalFilePath = new StringBuffer();
        StringTokenizer st = new StringTokenizer(original, delimiter);
        while (st.hasMoreTokens()) {
            finalFilePath.append(st.nextToken());
            if (st.hasMoreTokens()) {
                finalFilePath.append("\\\\");
            }
        }
        return finalFilePath.toString();
    }
}
