package com.melbevan.vcc.vida.bl.content;

import static org.junit.Assert.assertEquals;

import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentLinkVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentQueryVO;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * A stored document written out again by the handler, as XmlHandler parses it for a view.
 */
public class ContentSaxHandlerTest {

    @Test
    public void aDocumentWithAnAmpersandInAnAttributeIsWrittenAsXmlWithTheUsersSearchTermMarked() throws Exception {
        XmlContentQueryVO query = new XmlContentQueryVO();
        query.setChronicleId("doc1");
        query.setSelectedProfiles(new ArrayList<String>());
        // The search term holds an unbalanced parenthesis, and the hit must still be its literal
        // text.
        ContentSaxHandler handler = new ContentSaxHandler(new HashMap<String, List<XmlContentLinkVO>>(), query,
                "en-GB", true, Arrays.asList("oil (5W30"), 1);
        // The parser hands the handler the attribute as "Oil & filter"; the handler must escape it
        // again, or the second parse below fails.
        byte[] stored = "<doc><p title=\"Oil &amp; filter\">Use oil (5W30 only</p></doc>".getBytes(StandardCharsets.UTF_8);

        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(stored), handler);

        Document written = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(handler.getInputStream());
        // The stored text has no whitespace between tags, so the root's first child is the p
        // element.
        assertEquals("Oil & filter", written.getDocumentElement().getFirstChild().getAttributes().getNamedItem("title").getNodeValue());
        assertEquals("oil (5W30", written.getElementsByTagName("searchhit").item(0).getTextContent());
    }
}
