package com.melbevan.vcc.vadis2004.common.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A recent VIN is kept in the XML archive and read back: the VIN, its flags, the owner and the
 * change date (written as yyyy-MM-dd HH:mm:ss) must survive the trip.
 */
public class RecentVINVOTest {

    @org.junit.Test
    public void recentVinSurvivesTheXmlArchive() throws Exception {
        RecentVINVO vo = new RecentVINVO();
        vo.setId("rv1");
        vo.setObjVersion(3);
        // Whole seconds only, since the archive format has no milliseconds; a date with millis
        // would not compare equal after the trip.
        vo.setChanged(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2007-05-06 07:08:09"));
        vo.setVIN("YV1AB12C345678901");
        vo.setChassisNumber("678901");
        vo.setRegistrationNumber("ABC123");
        vo.setOverrideVin(true);
        // One flag true and the other false, so a swapped or always-set flag fails the test.
        vo.setIncludeTransmissionInVinDecoding(false);
        vo.setPartnerGroup("EU");
        vo.getUser().setId("user1");

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("root");
        doc.appendChild(root);
        vo.toXML(doc, root);
        // The VO is expected as the first child of the element passed to toXML.
        Node node = root.getFirstChild();
        assertEquals(RecentVINVO.NODE_NAME, node.getNodeName());

        // Built fresh from the node, so every value checked below must have come through the XML.
        RecentVINVO read = new RecentVINVO(node);
        assertEquals("rv1", read.getId());
        assertEquals(3, read.getObjVersion());
        assertEquals(vo.getChanged(), read.getChanged());
        assertEquals("YV1AB12C345678901", read.getVIN());
        assertEquals("678901", read.getChassisNumber());
        assertEquals("ABC123", read.getRegistrationNumber());
        assertTrue(read.isOverrideVin());
        assertFalse(read.isIncludeTransmissionInVinDecoding());
        assertEquals("EU", read.getPartnerGroup());
        assertEquals("user1", read.getUser().getId());
    }
}
