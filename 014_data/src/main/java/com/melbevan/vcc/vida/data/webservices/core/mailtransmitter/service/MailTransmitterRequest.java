package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A mail for the mail transmitter service: recipients, sender, reply-to, subject, text and
 * attachments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "to",
    "from",
    "replyTo",
    "subject",
    "message",
    "attachment"
})
@XmlRootElement(name = "MailTransmitterRequest")
public class MailTransmitterRequest {

    // propOrder fixes the element order in the XML and has to name every mapped field by its Java
    // name. namespace "" puts these elements in no namespace, while Attachment keeps the default.
    @XmlElement(name = "To", namespace = "", required = true)
    protected List<String> to;
    @XmlElement(name = "From", namespace = "", required = true)
    protected String from;
    @XmlElement(name = "ReplyTo", namespace = "")
    protected String replyTo;
    @XmlElement(name = "Subject", namespace = "", required = true)
    protected String subject;
    @XmlElement(name = "Message", namespace = "", required = true)
    protected String message;
    @XmlElement(name = "Attachment")
    protected List<Attachment> attachment;

    // Created on first call and returned live. There is no setter, so recipients are added to the
    // returned list.
    public List<String> getTo() {
        if (to == null) {
            to = new ArrayList<String>();
        }
        return this.to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        this.from = value;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String value) {
        this.replyTo = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    // Same pattern as getTo. While the field is null, JAXB writes no Attachment element.
    public List<Attachment> getAttachment() {
        if (attachment == null) {
            attachment = new ArrayList<Attachment>();
        }
        return this.attachment;
    }
}
