/*
 * Rebuilds XML content into a text buffer from SAX events, copying elements, attributes and
 * escaped text, while filling each ref element with links looked up by its id in the linkVO map.
 * Text is held in strTemp and flushed, with optional search-term highlighting, when the next
 * element starts or a non-ref element ends. Inside a ref, nested elements and text are dropped; at
 * its end each link becomes arc elements or an inclusion element produced by an XmlHandler. A
 * parser fills the handler, then the result is read through toString or getInputStream.
 */
package com.melbevan.vcc.vida.bl.content;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentLinkVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentQueryVO;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentSaxHandler extends DefaultHandler {

    private static Logger log = Logger.getLogger(ContentSaxHandler.class);

    /**
     * Output buffer that every append call writes to; it holds the rebuilt document returned by
     * toString and getInputStream.
     */
    private StringBuffer sb;

    /**
     * True between a ref start tag and its end tag; while set, nested elements and character data
     * are not written.
     */
    private boolean ref = false;

    /**
     * Id attribute of the current ref, used as the key into linkVO; reset to empty after the ref
     * ends.
     */
    private String refId = "";

    private Collection<String> selectedProfiles;

    /**
     * Chronicle id of the document being rendered; arcs pointing at it are marked isInternal true.
     */
    private String activeDocument;

    private boolean setXmldeclaration = true;

    private String encoding = "UTF-8";

    private String language = null;

    private List<String> searchHits = null;

    private Pattern pattern = null;

    /**
     * Number for the next searchhit id; it grows by one for each highlighted match in this
     * handler.
     */
    private int hitCount = 1;

    /**
     * Links keyed by ref id; entries are removed once their ref has been processed.
     */
    private Map<String, List<XmlContentLinkVO>> linkVO;

    /**
     * Pending text of the current element, already escaped, waiting to be flushed by
     * handleStringData.
     */
    public StringBuffer strTemp = new StringBuffer();

    public ContentSaxHandler(Map<String, List<XmlContentLinkVO>> linkVO,
                         XmlContentQueryVO contentQueryVO, String language) {

        // Defaults: XML declaration written, no search highlighting, hit numbering starting at 1.
        this(linkVO, contentQueryVO, language, true, null, 1);
    }

    public ContentSaxHandler(Map<String, List<XmlContentLinkVO>> linkVO,
                         XmlContentQueryVO contentQueryVO, String language, boolean setXmldeclaration) {

        this(linkVO, contentQueryVO, language, setXmldeclaration, null, 1);
    }

    public ContentSaxHandler(Map<String, List<XmlContentLinkVO>> linkVO,
                         XmlContentQueryVO contentQueryVO, String language, boolean setXmldeclaration, List<String> searchHits, int hitCount) {

        sb = new StringBuffer();
        this.linkVO = linkVO;
        this.selectedProfiles = contentQueryVO.getSelectedProfiles();
        this.setXmldeclaration = setXmldeclaration;
        this.activeDocument = contentQueryVO.getChronicleId();
        this.language = language;
        this.searchHits = searchHits;
        this.hitCount = hitCount;
        // With no hits, or an empty list, pattern stays null and handleSearchString leaves text as
        // it is.
        if (searchHits != null && searchHits.size() > 0) {
            StringBuffer pattern = new StringBuffer("\\b(");
            for (int i = 0; i < searchHits.size(); i++) {
                if (i > 0) {
                    pattern.append("|");
                }
                // Terms are quoted, so regex metacharacters in a term match literally. For
                // example, hits "oil" and "pump" match as \b(oil|pump)\b.
                pattern.append(Pattern.quote(searchHits.get(i)));
            }
            pattern.append(")\\b");
            // The single capture group is what $1 refers to in handleSearchString; matching
            // ignores case, including non-ASCII letters.
            this.pattern = Pattern.compile(pattern.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }
    }

    /**
     * Encodes the output with the current encoding, so setEncoding should be called before parsing
     * for these bytes to agree with the declaration written in startDocument.
     */
    public InputStream getInputStream() throws UnsupportedEncodingException {

        return new ByteArrayInputStream(sb.toString().getBytes(
                encoding));
    }

    public String toString() {

        return sb.toString();
    }

    public void startDocument() throws SAXException {

        if (setXmldeclaration) {
            append("<?xml version=\"1.0\" encoding=\"" + encoding
                    + "\"?>");
        }
    }

    public void startElement(String namespaceURI, String lName,
                             String qName, Attributes attrs) throws SAXException {

        // Text collected before this start tag belongs to the previous element and must be written
        // before the new tag.
        handleStringData(strTemp);
        strTemp = new StringBuffer();

        String eName = lName; // element name
        if ("".equals(eName))
            eName = qName; // not namespaceAware

        // Elements nested inside a ref are dropped; a ref itself is written with its attributes
        // and records its id.
        if (!ref) {
            if (eName.equals("ref")) {
                ref = true;
                refId = attrs.getValue("id");
            }

            append("<" + eName);
            if (attrs != null) {
                for (int i = 0; i < attrs.getLength(); i++) {
                    append(" ");
                    String aName = attrs.getLocalName(i); // Attr name
                    if ("".equals(aName))
                        aName = attrs.getQName(i);

                    append(aName);
                    append("=\"");
                    append(cleanAttributeString(attrs.getValue(i)));
                    append("\"");
                }
            }
            append(">");
        }
    }

    public void endElement(String namespaceURI, String sName, String qName)
            throws SAXException {

        String eName = sName; // element name
        if ("".equals(eName))
            eName = qName; // not namespaceAware

        // Only the closing ref ends skipping: its links are written before the closing tag, so
        // they end up inside the ref element.
        if (ref) {
            if (eName.equals("ref")) {
                processRef();
                ref = false;
                refId = "";
                append("</" + eName + ">");
            }
        }else{
            handleStringData(strTemp);
            append("</" + eName + ">");
        }
    }

    public void handleStringData(StringBuffer strBuf) {

        // Escaped text is flushed here, with searched terms wrapped in searchhit elements, then
        // the pending buffer is emptied.
        if (strTemp.length() != 0) {
            String s = strTemp.toString();
            if ((!"".equals(s)) || (!"0".equals(s))) {
                if(this.searchHits != null) {
                    s = handleSearchString(s);
                }
                append(s);
                strTemp.setLength(0);
            }
        }
    }

    public void characters(char buf[], int offset, int len)
            throws SAXException {

        // Collect the characters for this element; they are written out
        // when the element ends or the next element starts.

        if (!ref) {
            // Escaping happens per chunk as the parser delivers it, before the chunk joins the
            // pending text.
            String s = new String(buf, offset, len);
            s = cleanString(s);
            strTemp.append(s);
        }
    }

    private String cleanAttributeString(String s) {

        if (s != null) {
            // Values are always written in double quotes, so &, < and double quotes are escaped.
            s = s.replace("&", "&amp;");
            s = s.replace("<", "&lt;");
            s = s.replace("\"", "&quot;");
        }

        return s;
    }

    /**
     * Text content also escapes >; replacing & first matters, since doing it later would turn the
     * new &lt; and &gt; entities into &amp;lt; and &amp;gt;.
     */
    private String cleanString(String s) {

        if (s != null) {
            s = s.replace("&", "&amp;");
            s = s.replace("<", "&lt;");
            s = s.replace(">", "&gt;");
        }

        return s;
    }

    private String handleSearchString(String s) {
        if (s != null && this.pattern != null) {
            StringBuffer sb = new StringBuffer();
            Matcher m = this.pattern.matcher(s);
            boolean match = false;
            while(m.find()) {
                // Each match gets the next hit number; for example with hitCount 1, "Check oil
                // pump" and hits oil and pump becomes "Check <searchhit id="hit1">oil</searchhit>
                // <searchhit id="hit2">pump</searchhit>" and hitCount ends at 3.
                m = m.appendReplacement(sb, "<searchhit id=\"hit" + (hitCount++) +"\">$1</searchhit>");
                match = true;
            }
            // Without a match the original string is returned; with one, appendTail adds the text
            // after the last match.
            if(match) {
                m.appendTail(sb);
                s = sb.toString();
            }
        }
        return s;
    }

    private void append(String s) {

        sb.append(s);
    }

    private void processRef() {

        // Links for this ref are written in collection order; their count decides whether arcs are
        // split per profile and whether inclusions list profile tags.
        Collection<XmlContentLinkVO> col = this.linkVO.get(refId);
        if (col != null) {
            int idcount = col.size();

            Iterator<XmlContentLinkVO> it = col.iterator();
            while (it.hasNext()) {
                XmlContentLinkVO vo = it.next();
                if (vo.isInclusion()) {
                    processInclusion(vo, idcount);
                } else {
                    processXref(vo, idcount);
                }
            }
        }
        // Removing the entry means a later ref with the same id finds no links and writes only its
        // own tags.
        linkVO.remove(refId);
    }

    /**
     * Writes arc elements for a cross reference; when the reference has
     * several targets, one arc is written per profile title.
     */
    private void processXref(XmlContentLinkVO document, int idcount) {

        // A single link gives one arc with an empty profileTitle; several links give one arc per
        // profile title, and none when the link has no profiles map.
        if (idcount == 1) {
            append("<arc href=\"" + document.getChronicleId()
                    + "\" targetElement=\"" + document.getElementTo()
                    + "\" title=\""+cleanAttributeString(document.getDocumentTitle())+"\" profileTitle=\"\""
                    + " targetElementTitle=\""
                    + cleanAttributeString(document.getTargetElementTitle()) + "\" isInternal=\""
                    + (this.activeDocument.equals(document.getChronicleId())) +"\" />");
        } else {
            Map<String, String> profiles = document.getProfiles();
            if (profiles != null) {
                Iterator itNavTitle = profiles.values().iterator();
                while (itNavTitle.hasNext()) {
                    append("<arc href=\""
                            + document.getChronicleId()
                            + "\" targetElement=\""
                            + document.getElementTo()
                            + "\" title=\""+cleanAttributeString(document.getDocumentTitle())+"\" profileTitle=\""
                            + cleanAttributeString((String) itNavTitle.next())
                            + "\" targetElementTitle=\""
                            + cleanAttributeString(document.getTargetElementTitle()) + "\" isInternal=\""
                            + (this.activeDocument.equals(document.getChronicleId())) + "\" />");
                }
            }
        }
    }

    private void processInclusion(XmlContentLinkVO document, int idcount) {

        // Output length before the inclusion, so a failure can cut the buffer back to it.
        int start = sb.length();
        try {
            log.debug("Staring process inclusion");
            // Builds the included document with an XmlHandler for the linked chronicle id, passing
            // the same profiles, language, search hits and current hit number.
            XmlHandler xmlHandler = new XmlHandler(document.getChronicleId(),
                    this.selectedProfiles, this.language, false, searchHits, hitCount);

            append("<inclusion>");
            // Profile names are listed only when the ref has several links, matching the
            // per-profile arcs in processXref.
            if (idcount > 1) {
                Map<String, String> profiles = document.getProfiles();
                if (profiles != null) {
                    Iterator itNavTitle = profiles.values().iterator();
                    while (itNavTitle.hasNext()) {
                        append("<profile>" + cleanString((String) itNavTitle.next()) + "</profile>");
                    }
                }
            }
            append(xmlHandler.getDocumentAsString());
            append("</inclusion>");
        }catch ( VidaException vex ) {
            // A failed inclusion is only printed; the inclusion open tag and any profile tags
            // already written are removed from the output.
            vex.printStackTrace();
            sb.setLength(start);
        }
    }

    public String getEncoding() {

        return encoding;
    }

    public void setEncoding(String encoding) {

        this.encoding = encoding;
    }
}
