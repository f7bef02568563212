package com.melbevan.vcc.vida.data.jdbc.access.vo;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import org.junit.Test;

/**
 * A user written to XML and read back, as an organisation's users travel.
 */
public class UserVOTest {

    @Test
    public void theTieUrlSurvivesTheXmlRoundTrip() throws Exception {
        UserVO user = new UserVO();
        user.setUserId("user1");
        user.getCustomerOrg().setId("org1");
        user.getLanguage().setId("lang-en");
        user.setTIEURL("http://tie.example/report");

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element users = doc.createElement("users");
        user.toXML(doc, users);
        UserVO read = new UserVO(users.getFirstChild());

        assertEquals("user1", read.getUserId());
        assertEquals("http://tie.example/report", read.getTIEURL());
    }
}
