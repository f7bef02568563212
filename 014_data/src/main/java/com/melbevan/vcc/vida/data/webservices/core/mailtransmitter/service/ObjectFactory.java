package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames use the "interface" namespace, matching package-info, so the elements they
     * build are qualified in that namespace.
     */
    private final static QName _Message_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "Message");
    private final static QName _Cc_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "Cc");
    private final static QName _Subject_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "Subject");
    private final static QName _To_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "To");
    private final static QName _From_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "From");
    private final static QName _Bcc_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "Bcc");
    private final static QName _ReplyTo_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", "ReplyTo");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MailTransmitterRequest }
     */
    public MailTransmitterRequest createMailTransmitterRequest() {
        // Creates an empty request; its To and Attachment lists are filled through their live
        // getters.
        return new MailTransmitterRequest();
    }

    /**
     * Create an instance of {@link Attachment }
     */
    public Attachment createAttachment() {
        // Plain constructor; the name and content must both be set, since both elements are
        // required.
        return new Attachment();
    }

    /**
     * Create an instance of {@link MailTransmitterResult }
     */
    public MailTransmitterResult createMailTransmitterResult() {
        // MailTransmitHelper constructs this directly for the size-limit result rather than
        // through this factory.
        return new MailTransmitterResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        // The null scope makes this a global element declaration, not one tied to an enclosing
        // type.
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "Cc")
    public JAXBElement<String> createCc(String value) {
        // Builds a global Cc element; Cc has no setter use in MailTransmitHelper.
        return new JAXBElement<String>(_Cc_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "Subject")
    public JAXBElement<String> createSubject(String value) {
        // Builds a global Subject element in the "interface" namespace.
        return new JAXBElement<String>(_Subject_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "To")
    public JAXBElement<String> createTo(String value) {
        // One element per recipient; To is a list on the request.
        return new JAXBElement<String>(_To_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "From")
    public JAXBElement<String> createFrom(String value) {
        // Builds a global From element in the "interface" namespace.
        return new JAXBElement<String>(_From_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "Bcc")
    public JAXBElement<String> createBcc(String value) {
        // Builds a global Bcc element in the "interface" namespace.
        return new JAXBElement<String>(_Bcc_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", name = "ReplyTo")
    public JAXBElement<String> createReplyTo(String value) {
        // Builds a global ReplyTo element in the "interface" namespace.
        return new JAXBElement<String>(_ReplyTo_QNAME, String.class, null, value);
    }

}
