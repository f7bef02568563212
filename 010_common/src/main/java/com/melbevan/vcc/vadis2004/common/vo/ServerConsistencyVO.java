/*
 * Consistency record for a server: references to an installed publication and an installed update,
 * the last client log and login times, and force flags. It is built empty or from an XML node's
 * attributes and written back by toXML as a ServerConsistency element. When read from XML, the two
 * references carry only their ids. compareTo orders records by id.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ServerConsistencyVO extends EntityVO {

  /**
   * Held as a whole object, although XML carries only its id; getInstalledPublicationVO creates
   * one when null.
   */
  private InstalledPublicationVO fkInstalledPublication = null;
  private InstalledUpdateVO fkInstalledUpdate = null;
  private Date lastClientLog;
  private Date lastLogin;
  /**
   * Read from XML and written by toXML as the text "true" or "false".
   */
  private boolean forceSynch = false;
  private boolean forceNewInstallation = false;
  public static final String NODE_NAME = "ServerConsistency";

  public ServerConsistencyVO() {
  }

  /**
   * Both dates are optional and stay null when absent. Any parse failure becomes a VidaException
   * with the key error.xmlparsing.dateformat, so callers see one error type for bad dates.
   * fkInstalledPublication, fkInstalledUpdate and forceSynch must be present, or getNamedItem
   * returns null and a NullPointerException follows.
   */
  public ServerConsistencyVO(Node pXml) throws VidaException {

    super(pXml);
    NamedNodeMap map = pXml.getAttributes();

    // Only the date parsing is inside the try, so a failure in the later reference lookups
    // surfaces as NullPointerException, not as the date-format VidaException.
    try {
      Node node = map.getNamedItem("lastClientLog");
      if(node != null) {
        setLastClientLog(DateHelper.parseDate(node.getNodeValue()));
      }
      node = map.getNamedItem("lastLogin");
      if(node != null) {
        setLastLogin(DateHelper.parseDate(node.getNodeValue()));
      }
    } catch(Exception e) {
      throw new VidaException("error.xmlparsing.dateformat");
    }
    // The update object is created here directly, while the publication object comes from the lazy
    // getter. Both are non-null before their ids are set.
    fkInstalledUpdate = new InstalledUpdateVO();
    getInstalledPublicationVO().setId(map.getNamedItem("fkInstalledPublication").getNodeValue());
    getInstalledUpdateVO().setId(map.getNamedItem("fkInstalledUpdate").getNodeValue());
    // Boolean.valueOf gives true only for "true" in any letter case; "yes", "1" or an empty value
    // all give false.
    setForceSynch(Boolean.valueOf(map.getNamedItem("forceSynch").getNodeValue()).booleanValue());
  }

  /**
  * Returns 0 if same; negative if this object is less than pObj; positive if this object is greater than pObj
  */
  public int compareTo(Object pObject)
    throws ClassCastException {

    if(pObject instanceof ServerConsistencyVO) {
      ServerConsistencyVO o = (ServerConsistencyVO) pObject;
      // Orders by the natural order of getId() from EntityVO; any other type is rejected with
      // ClassCastException.
      return (this.getId().compareTo(o.getId()));
    } else {
      throw new ClassCastException();
    }
  }

  /**
   * Never returns null: an unset or nulled reference is replaced by a new empty
   * InstalledPublicationVO, which is then kept.
   */
  public InstalledPublicationVO getInstalledPublicationVO() {
    if (fkInstalledPublication == null) {
      fkInstalledPublication = new InstalledPublicationVO();
    }
    return fkInstalledPublication;
  }

  public InstalledUpdateVO getInstalledUpdateVO() {
    if (fkInstalledUpdate == null) {
      fkInstalledUpdate = new InstalledUpdateVO();
    }
    return fkInstalledUpdate;
  }

  public Date getLastClientLog() {

    return this.lastClientLog;
  }

  public Date getLastLogin() {

    return this.lastLogin;
  }

  public boolean isForceNewInstallation() {
    return forceNewInstallation;
  }

  public boolean isForceSynch() {
    return forceSynch;
  }

  public void setForceNewInstallation(boolean pForceNewInstallation) {
    this.forceNewInstallation = pForceNewInstallation;
  }

  public void setForceSynch(boolean pForceSynch) {
    this.forceSynch = pForceSynch;
  }

  /**
   * Accepts null, in which case the next getInstalledPublicationVO call creates a fresh empty
   * object.
   */
  public void setInstalledPublication(InstalledPublicationVO pInstalledPublication) {
    fkInstalledPublication = pInstalledPublication;
  }

  public void setInstalledUpdateVO(InstalledUpdateVO pInstalledUpdateVO) {
    fkInstalledUpdate = pInstalledUpdateVO;
  }

  public void setLastClientLog(Date pLastClientLog) {

    this.lastClientLog = pLastClientLog;
  }

  public void setLastLogin(Date pLastLogin) {

    this.lastLogin = pLastLogin;
  }

  public String toString() {

    StringBuffer sb = new StringBuffer();

    // Output starts with the node name, then EntityVO's text. The two references print through
    // their own toString, or as "null" when unset.
    sb.append("\nNode name: ");
    sb.append(NODE_NAME);

    sb.append(super.toString());

    sb.append("\nInstalledPublication: ");
    sb.append(fkInstalledPublication);

    sb.append("\nInstalledUpdate: ");
    sb.append(fkInstalledUpdate);

    sb.append("\nLastClientLog: ");
    sb.append(lastClientLog);

    sb.append("\nLastLogin: ");
    sb.append(lastLogin);

        sb.append("\nForceSynch: ");
        sb.append(forceSynch);

        return sb.toString();
  }

  public Element toXML(Document pXmlDoc, Element pParentElem) {

    Element elem = pXmlDoc.createElement(NODE_NAME);

    super.toXML(elem);

    // Reads the fields directly rather than through the lazy getters, so both references must be
    // set before the call or getId() throws NullPointerException.
    elem.setAttribute("fkInstalledPublication", fkInstalledPublication.getId());
    elem.setAttribute("fkInstalledUpdate", fkInstalledUpdate.getId());
    elem.setAttribute("lastClientLog", DateHelper.formatDate(lastClientLog));
    elem.setAttribute("lastLogin", DateHelper.formatDate(lastLogin));
    // Written as "true" or "false", which the constructor's Boolean.valueOf reads back.
    elem.setAttribute("forceSynch", String.valueOf(forceSynch));
    pParentElem.appendChild(elem);

    return pParentElem;
  }

}
