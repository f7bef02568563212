/*
 * Holds one code entry for XML binding: a required code, an optional job number and comment, and
 * any number of text entries, each written as a CSCTexts element.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CSCCode", propOrder = {
    "code",
    "jobNumber",
    "comment",
    "cscTexts"
})
public class CSCCode {

    @XmlElement(required = true)
    protected String code;
    protected String jobNumber;
    protected String comment;
    @XmlElement(name = "CSCTexts")
    protected List<CSCText> cscTexts;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String value) {
        this.jobNumber = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    // Creates an empty list on first call and returns the live list itself; with no setter,
    // callers add entries to the returned list, and an unset or empty list writes no CSCTexts
    // elements.
    public List<CSCText> getCSCTexts() {
        if (cscTexts == null) {
            cscTexts = new ArrayList<CSCText>();
        }
        return this.cscTexts;
    }

}
