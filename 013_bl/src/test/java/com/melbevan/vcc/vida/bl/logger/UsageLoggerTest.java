package com.melbevan.vcc.vida.bl.logger;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The usage log file: records written through the UsageLogger category, closed before each send.
 */
public class UsageLoggerTest {

    @Test
    public void aRecordLoggedAfterTheLogWasClosedLandsInsideTheRootWithItsServiceInfoInInfo() throws Exception {
        File file = File.createTempFile("VidaUsage", ".log");
        file.deleteOnExit();
        Logger usageLog = Logger.getLogger(UsageLogger.class.getName());
        // With %m%n the file holds only the logged text; the appender appends to the file.
        usageLog.addAppender(new FileAppender(new PatternLayout("%m%n"), file.getPath(), true));
        usageLog.setLevel(Level.INFO);
        // The same path is then closed below, after each record.
        UsageLogger.setUsageLogFileName(file.getPath());
        UsageLogInfo first = new UsageLogInfo();
        first.setCreationDate();
        UsageLogInfo second = new UsageLogInfo();
        second.setCreationDate();
        second.setServInfoSubIENum("12345");
        second.setDocumentID("doc1");

        UsageLogger.log(first);
        UsageLogger.closeLog(file.getPath());
        // This record comes after a close, so the count of two checks that it lands inside the
        // root element and not after it.
        UsageLogger.log(second);
        UsageLogger.closeLog(file.getPath());

        // the file starts with the blank line the logger writes before each record
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        Document log = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(written)));
        assertEquals(2, log.getElementsByTagName("Usage").getLength());
        // The value set through setServInfoSubIENum must sit inside the Info element.
        assertEquals("Info", log.getElementsByTagName("ServiceInfo").item(0).getParentNode().getNodeName());
    }
}
