/*
 * Represents an administration rule identified by a rule code, which is read from and written to
 * an AdminRule XML element through the ruleCode attribute. Two codes have named checks, and the
 * code also serves as the key and the sort order.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AdminRuleVO extends LexiconEntityVO {

	static final long serialVersionUID = -4199665678156520761L;

    private String ruleCode = "";

    public static final String NODE_NAME = "AdminRule";

    public static final String ADMINRULE_ADMIN = "ADMIN";
    public static final String ADMINRULE_USER = "USER";

    public AdminRuleVO() {
        super();
    }

    public AdminRuleVO(List<EntityVO> allDescriptions){
        super(allDescriptions);
    }

    public AdminRuleVO(Node xmlNode) throws VidaException{
        super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();

        // Throws NullPointerException if the node has no ruleCode attribute, since getNamedItem
        // then returns null.
        setRuleCode( attributes.getNamedItem("ruleCode").getNodeValue() );
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getKey() {
        return this.getRuleCode();
    }

    /**
     * A code that is neither ADMIN nor USER makes both this method and isUser return false. The
     * constant is the receiver of equals, so a null code gives false rather than an exception.
     */
    public boolean isAdministrator() {
        return ADMINRULE_ADMIN.equals( getRuleCode() );
    }
    
    public boolean isUser() {
        return ADMINRULE_USER.equals( getRuleCode() );
    }
    
    @Override
    public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement("AdminRule");
        super.toXML(xmlDoc, xmlThis);

        xmlThis.setAttribute("ruleCode", ruleCode);

        xmlElement.appendChild(xmlThis);

        return xmlElement;
    }

    @Override
    public int compareTo(EntityVO obj) throws ClassCastException {
        if ( !(obj instanceof AdminRuleVO) )
            throw new ClassCastException();

        AdminRuleVO vo = (AdminRuleVO) obj;

        // Uses plain string order, so "ADMIN" sorts before "USER".
        return this.getRuleCode().compareTo( vo.getRuleCode() );
    }

}
