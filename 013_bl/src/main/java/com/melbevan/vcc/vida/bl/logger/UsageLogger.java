/*
 * Writes usage records as one XML document through a log4j logger, growing it one Usage element at
 * a time and leaving the root element open between writes. log builds a DOM tree from a
 * UsageLogInfo, then asks isOpen whether the file named by usageLogFileName already holds the
 * opening root tag. If it does, isOpen also cuts off any closing root tag through reopenLog, and
 * only the Usage element is written; otherwise a whole document minus its closing tag is written.
 * closeLog appends the closing tag when it is missing. Records go through the usageLog logger
 * while the checks read usageLogFileName directly, so both must name the same file for the open or
 * closed state to match.
 */
package com.melbevan.vcc.vida.bl.logger;

import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.utils.XMLHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UsageLogger {

  /**
   * Receives the XML records themselves; the logger below gets only diagnostics about the usage
   * file.
   */
  private static Logger usageLog = Logger.getLogger(UsageLogger.class.getName());
  private static Logger log =
    Logger.getLogger(UsageLogger.class.getPackage().getName());
  /**
   * Path read by isOpen and reopenLog. It stays null until setUsageLogFileName is called, and
   * while it is null every record is written as a new document.
   */
  private static String usageLogFileName = null;
  private static final String RW = "rw";
  private static final String ROOT_ELEMENT = "<UsageData>";
  private static final String CLOSE_ROOT_ELEMENT = 
    "</UsageData>";
  /**
   * Number of leading characters dropped from the elementToString output, so that only the element
   * markup is written inside a root that is already open.
   */
  private static final int XML_HEADING_SIZE = 38;
  private static final String NAME = "Name";
  private static final String CREATIONDATE = "CreationDate";
  private static final String ID = "Id";
  private static final String HOSTNAME = "Hostname";
  private static final String CUSTOMERORG = "CustomerOrg";
  private static final String COUNTRY = "Country";
  private static final String TYPE = "Type";
  private static final String VIDAVERSION = "VidaVersion";
  private static final String EMPTY_STRING = "";
  private static final String USAGEDATA = "UsageData";
  private static final String USAGE = "Usage";
  private static final String SESSION = "Session";
  private static final String VEHICLEPROFILE = "VehicleProfile";
  private static final String PROFILEIDS = "ProfileIDs";
  private static final String PARTNERGROUP = "PartnerGroup";
  private static final String VEHICLEMODEL = "VehicleModel";
  private static final String MODELYEAR = "ModelYear";
  private static final String TRANSMISSION = "Transmission";
  private static final String ENGINE = "Engine";
  private static final String STEERING = "Steering";
  private static final String BODYSTYLE = "Bodystyle";
  private static final String CHASSINUMBER = "ChassiNumber";
  private static final String INFO = "Info";
  private static final String LANGUAGECODE = "LanguageCode";
  private static final String DATE = "Date";
  private static final String SERVICEINFO = "ServiceInfo";
  private static final String SERVINFOSUBIENUMBER = "ServInfoSubIENumber";
  private static final String DOCUMENTID = "DocumentID";
  private static final String SECTIONINFO = "SectionInfo";
  private static final String PARTSECTIONNUMBER = "PartSectionNumber";
  private static final String SECTIONNUMBER = "SectionNumber";

  /**
   * Trims whitespace from both ends before logging, so an empty message becomes an empty entry. If
   * usageLog is null, the message goes to the diagnostic logger instead.
   */
  private static synchronized void writeLog(String message) {
    if (usageLog != null) {
      usageLog.info(message.trim());
    } else {
      log.error("Unable to write message to usage log file: " + message);
    }
  }

  public static void setUsageLogFileName(String fileName) {
    usageLogFileName = fileName;
  }

  /** 
   * Utility method which checks to see if the usage log
   * file is "open" or "closed"
   * <p>
   * The log file is considered "open" when it contains
   * the string "&lt;UsageData&gt;". Otherwise "closed".
   * 
   * @return boolean true=open, false=closed
   */
  private static boolean isOpen() {
    boolean isOpen = false;
    BufferedReader reader = null;
    if (usageLogFileName == null) {
      // No file was set (only the login on an AIOC server sets one): counts as missing.
      return isOpen;
    }
    try {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(usageLogFileName)));
      String line = null;
      // Stops at the first line that contains the opening root tag.
      while((line = reader.readLine()) != null) {
        if(line != null && line.indexOf(ROOT_ELEMENT) != -1) {
          isOpen = true;
          break;
        }
      }
      // A file found to be open has any closing tag removed here, before log writes the next Usage
      // element after it.
      if (isOpen) {
        reopenLog();
      }
    } catch(FileNotFoundException fnfe) {
      log.error("Client log file not found: " + usageLogFileName, fnfe);
      isOpen = false;
    } catch(IOException ioe) {
      log.error("IOException caught: ", ioe);
      isOpen = false;
    } finally {
      try {
        if(reader != null) {
          reader.close();
        }
      } catch(IOException ioe) {
        log.warn("Unable to close BufferedReader: ", ioe);
      }
    }
    return isOpen;
  }

  /**
   * Cuts the file at the closing root tag, if present, so new records land inside the root.
   */
  private static void reopenLog() throws IOException {
    RandomAccessFile raf = new RandomAccessFile(usageLogFileName, RW);
    try {
      // start holds the byte offset where the current line begins. RandomAccessFile.readLine reads
      // one byte per character, so the tag's character index is also its byte offset within the
      // line. For a line starting at offset 500 with the tag at index 10, the file is cut to 510
      // bytes, dropping the tag and everything after it.
      long start = 0;
      String line = null;
      // The file is cut only at the first closing tag found. If there is none, the file is left
      // unchanged.
      while ((line = raf.readLine()) != null) {
        int index = line.indexOf(CLOSE_ROOT_ELEMENT);
        if (index != -1) {
          raf.setLength(start + index);
          break;
        }
        start = raf.getFilePointer();
      }
    } finally {
      raf.close();
    }
  }

  /**
   * Appends the closing root tag at the end of the named file unless the tag already appears
   * somewhere in it. The file comes from the parameter, not from usageLogFileName. The method is
   * synchronized on the class like log, so a close and a record write in the same JVM do not
   * interleave.
   */
  public static synchronized void closeLog(String filename) {
    RandomAccessFile raf = null;
    try {
      raf = new RandomAccessFile(filename, RW);
      if(raf != null) {
        String line = null;
        StringBuffer buffer = new StringBuffer();
        while ((line = raf.readLine()) != null) {
          buffer.append(line);
        }
        if (buffer.toString().indexOf(CLOSE_ROOT_ELEMENT) == -1) {
          // writeBytes writes the low byte of each character, which is enough for this ASCII tag.
          raf.seek(raf.length());
          raf.writeBytes(CLOSE_ROOT_ELEMENT);
          log.info("Closed root element in usage log file: " + filename);
        }
      } else {
        log.error("Unable to close root element in client log file");
      }
    } catch(IOException ioe) {
      log.error("Unable to close root element in client log file: ", ioe);
    } finally {
      try {
        if (raf != null) {
          raf.close();
        }
      } catch(IOException ioe) {
        log.warn("Unable to close RandomAccessFile: ", ioe);
      }
    }
  }

  /**
   * This method logs a usage entry in an xml log file.
   * The root element is only opened with the first entry; closeLog
   * appends the closing tag. Log file is structured as below:
   * <UsageData>
   * <Usage>
   * <Session><CreationDate/></Session>
   * <Id/>
   * <Hostname/>
   * <CustomerOrg Id="" Name="" Country="" Type=""/>
   * <VehicleProfile ProfileIDs="">
   * <PartnerGroup/>
   * <VehicleModel/>
   * <ModelYear/>
   * <Transmission/>
   * <Engine/>
   * <Steering/>
   * <Bodystyle/>
   * <ChassiNumber/>
   * </VehicleProfile>
   * <Info>
   * <LanguageCode/>
   * <VidaVersion/>
   * <Date/>
   * <ServiceInfo ServInfoSubIENumber="" DocumentID=""/>
   * <SectionInfo PartSectionNumber="" SectionNumber=""/>
   * </Info>
   * </Usage>
   * </UsageData>
   *
   * @param info the usage data to log
   */
  public static synchronized void log(UsageLogInfo info) {
    // info must not be null. Only ParserConfigurationException and DOMException are caught, so any
    // other exception, such as a NullPointerException from a null info, reaches the caller. Being
    // synchronized, building and writing one record, including any truncation by isOpen, finishes
    // before another log or closeLog call in the same JVM starts.
    try {
      String value = null;
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
      Document doc = docBuilder.newDocument();
      // rootElement is attached only in the closed-file branch below; in the open branch it is
      // built but never written.
      Element rootElement = doc.createElement(USAGEDATA);
      Element usageElement = doc.createElement(USAGE);
      // Session is always appended, even when there is no creation date and it stays empty.
      Element element = doc.createElement(SESSION);
      value = DateHelper.formatDateAndTime(info.getCreationDate());
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        Element childElement = doc.createElement(CREATIONDATE);
        Node node = doc.createTextNode(value);
        childElement.appendChild(node);
        element.appendChild(childElement);
      }
      usageElement.appendChild(element);
      value = info.getId();
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        element = doc.createElement(ID);
        Node node = doc.createTextNode(value);
        element.appendChild(node);
        usageElement.appendChild(element);
      }
      value = info.getHostname();
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        element = doc.createElement(HOSTNAME);
        Node node = doc.createTextNode(value);
        element.appendChild(node);
        usageElement.appendChild(element);
      }
      // CustomerOrg is written only when the org id is non-empty. Name, Country and Type are then
      // always written, as "" when they are null.
      value = info.getCustomerOrgId();
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        element = doc.createElement(CUSTOMERORG);
        Attr attr = doc.createAttribute(ID);
        attr.setValue(value);
        element.setAttributeNode(attr);
        attr = doc.createAttribute(NAME);
        value = info.getCustomerOrgName();
        attr.setValue(value != null ? value : "");
        element.setAttributeNode(attr);
        attr = doc.createAttribute(COUNTRY);
        value = info.getCustomerOrgCountry();
        attr.setValue(value != null ? value : "");
        element.setAttributeNode(attr);
        attr = doc.createAttribute(TYPE);
        value = info.getCustomerOrgType();
        attr.setValue(value != null ? value : "");
        element.setAttributeNode(attr);
        usageElement.appendChild(element);
      }
      // VehicleProfile depends on the joined profile ids. Without them none of the vehicle fields
      // below is written, even if they are set. Each child is added only when its value is
      // non-empty.
      value = info.getProfileIDs();
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        element = doc.createElement(VEHICLEPROFILE);
        Attr attr = doc.createAttribute(PROFILEIDS);
        attr.setValue(value);
        element.setAttributeNode(attr);
        value = info.getPartnerGroup();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(PARTNERGROUP);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getVehicleModel();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(VEHICLEMODEL);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getModelYear();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(MODELYEAR);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getTransmission();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(TRANSMISSION);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getEngine();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(ENGINE);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getSteering();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(STEERING);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getBodystyle();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(BODYSTYLE);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        value = info.getChassiNo();
        if ((value != null) && (!EMPTY_STRING.equals(value))) {
          Element childElement = doc.createElement(CHASSINUMBER);
          Node node = doc.createTextNode(value);
          childElement.appendChild(node);
          element.appendChild(childElement);
        }
        usageElement.appendChild(element);
      }
      // LanguageCode, VidaVersion and Date are written only when a language code exists;
      // VidaVersion and Date are then always present, empty when unset.
      value = info.getLanguageCode();
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        element = doc.createElement(INFO);
        Element childElement = doc.createElement(LANGUAGECODE);
        Node node = doc.createTextNode(value);
        childElement.appendChild(node);
        element.appendChild(childElement);
        childElement = doc.createElement(VIDAVERSION);
        value = info.getVidaVersion();
        node = doc.createTextNode(value == null ? EMPTY_STRING : value);
        childElement.appendChild(node);
        element.appendChild(childElement);
        childElement = doc.createElement(DATE);
        value = DateHelper.formatDateAndTime(info.getDate());
        node = doc.createTextNode(value == null ? EMPTY_STRING : value);
        childElement.appendChild(node);
        element.appendChild(childElement);
      } else {
        element = doc.createElement(INFO);
      }
      // ServiceInfo and SectionInfo are attached to Info.
      value = info.getServInfoSubIENum();
      // ServiceInfo depends on the sub number. DocumentID is copied as it is, so an unset document
      // id becomes an empty attribute.
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        Element childElement = doc.createElement(SERVICEINFO);
        Attr attr = doc.createAttribute(SERVINFOSUBIENUMBER);
        attr.setValue(value);
        childElement.setAttributeNode(attr);
        attr = doc.createAttribute(DOCUMENTID);
        attr.setValue(info.getDocumentID());
        childElement.setAttributeNode(attr);
        element.appendChild(childElement);
      }
      value = info.getPartSectionNum();
      // SectionInfo depends on the part section number in the same way, and SectionNumber is
      // copied as it is.
      if ((value != null) && (!EMPTY_STRING.equals(value))) {
        Element childElement = doc.createElement(SECTIONINFO);
        Attr attr = doc.createAttribute(PARTSECTIONNUMBER);
        attr.setValue(value);
        childElement.setAttributeNode(attr);
        attr = doc.createAttribute(SECTIONNUMBER);
        attr.setValue(info.getSectionNum());
        childElement.setAttributeNode(attr);
        element.appendChild(childElement);
      }
      // Info is appended only when it has content.
      if (element.hasChildNodes()) {
        usageElement.appendChild(element);
      }
      String data = null;
      // An empty entry is logged before each record, ahead of the open check.
      writeLog(EMPTY_STRING);
      // Example: when the file has no opening root tag, the whole document is written minus its
      // last 12 characters (the length of "</UsageData>"). The text then ends with </Usage> and
      // the root stays open. The next call finds <UsageData>, removes any closing tag and writes
      // only the Usage element, and closeLog later adds the closing tag once.
      if (isOpen()) {
        data = XMLHelper.elementToString(usageElement);
        // Drops the leading heading so the Usage markup sits directly inside the existing root.
        data = data.substring(XML_HEADING_SIZE, data.length());
      } else {
        // insertBefore with a null reference node appends, so Usage becomes the root's only child.
        rootElement.insertBefore(usageElement, null);
        doc.appendChild(rootElement);
        data = XMLHelper.documentToString(doc);
        // This relies on the serialized document ending exactly with the closing root tag; any
        // trailing character would shift the cut.
        data = data.substring(0, (data.length() - CLOSE_ROOT_ELEMENT.length()));
      }
      writeLog(data);
    } catch(ParserConfigurationException pce) {
      log.error("ERROR: Unable to create XML document for the usage log", pce);
    } catch(DOMException de) {
      log.error("ERROR: Unable to create XML document for the usage log", de);
    }
  }

  /**
   * Writes four sample records, each using one group of fields: session only, vehicle profile,
   * Info with ServiceInfo, and Info with SectionInfo. No file name is set here, so isOpen returns
   * false each time and every record is written as its own unclosed document.
   */
  public static void main(String[] args) {
    UsageLogInfo info1 = new UsageLogInfo();
    UsageLogInfo info2 = new UsageLogInfo();
    UsageLogInfo info3 = new UsageLogInfo();
    UsageLogInfo info4 = new UsageLogInfo();

    info1.setCreationDate();
    log(info1);

    ArrayList<String> list = new ArrayList<String>();
    list.add("Profile ID 1");
    list.add("Profile ID 2");
    list.add("Profile ID 3");
    info2.setProfileIDs(list);
    info2.setPartnerGroup("My partnerGroup");
    info2.setVehicleModel("XC90");
    info2.setModelYear("2010");
    info2.setTransmission("Manuell");
    info2.setEngine("Turbo");
    info2.setSteering("Styre");
    info2.setBodystyle("Rund o fin");
    info2.setChassiNo("123456");
    log(info2);

    info3.setLanguageCode("Mandarin");
    info3.setVidaVersion("VIDA 3.0");
    info3.setDate();
    info3.setServInfoSubIENum("My servInfoIENumber");
    info3.setDocumentID("Doc 1234");
    log(info3);

    info4.setLanguageCode("Hisingska");
    info4.setVidaVersion("VIDA 4.0");
    info4.setDate();
    info4.setPartSectionNum("My partSectionNum");
    info4.setSectionNum("My sectionNum");
    log(info4);
  }
}
