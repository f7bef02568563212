package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object for a subscription length in days, keyed and ordered by the day count.
 */
public class SubscriptionLengthVO extends EntityVO implements IPromptable {

    private int days = 0;
    public static final String NODE_NAME = "SubscriptionLength";

    /**
     * Erzeugt eine SubscriptionLengthVO aus dem uebergebnenen Node
     *
     * @param xmlNode
     *          Der Node aus dem die Daten gelesen werden
     * @throws VidaException
     *          bei der Initialisierung des Objektes
     */
    public SubscriptionLengthVO(final Node xmlNode) throws VidaException {
        super(xmlNode);

        NamedNodeMap attributes = xmlNode.getAttributes();

        // A missing "days" attribute (NullPointerException) or a non-numeric value both leave days
        // at 0. This differs from the required attributes in the sibling classes.
        try {
            setDays(
                Integer.parseInt(
                    attributes.getNamedItem("days")
                    .getNodeValue())
                );
        }
        catch (Exception e) {
            setDays(0);
            }

    }

    public SubscriptionLengthVO() {}



    /**
     * Vergleicht nach der Anzahl der Tage.
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (!(obj instanceof SubscriptionLengthVO)) {
            throw new ClassCastException();
        }

        final SubscriptionLengthVO vo = (SubscriptionLengthVO)obj;
        // Subtraction can overflow when the signs differ, e.g. Integer.MAX_VALUE - (-1) wraps to a
        // negative result.
        return this.getDays() - vo.getDays();
    }




    /**
     * @return the days
     */
    public int getDays() {
        return this.days;
    }

    public String getDescription()
    {
        // There is no stored description, so prompts always show an empty description for this
        // type.
        return "";
    }

    public String getKey() {
        return String.valueOf(this.getDays());
    }

    /**
     * @param days the days to set
     */
    public void setDays(int days) {
        this.days = days;
    }



    /**
     * @return
     *          Element
     */
    public Element toXML(Document xmlDoc, Element xmlElement) {
        // Dieses Element
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // Uses the one-argument super.toXML, with no lightXml flag.
        super.toXML(xmlThis);

        // Weitere Details
        xmlThis.setAttribute("days", String.valueOf(this.getDays()));
        xmlElement.appendChild(xmlThis);

        return xmlElement;

    }

}
