package com.melbevan.vcc.vida.web.session;

import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionServlet;

/**
 * Session handling for the web actions. The session attributes are the ones the access web
 * layer (com.melbevan.vcc.vida.access.web.session.SessionHandler) reads, so the pages after
 * the login find the user, subscription and forms where they look for them.
 */
public class SessionHandler {

    /**
     * Holds the limit in the session until the user is set; setUserVO copies it onto the session
     * user.
     */
    private static final String ATTRIBUTE_MAXRECENTVINS = "maxRecentVins";

    /**
     * These calls go to the access web layer's handler, so both layers share one set of counts and
     * session attributes.
     */
    public void addLoginToTotalNumberOfLogins() {
        com.melbevan.vcc.vida.access.web.session.SessionHandler.addLoginToTotalNumberOfLogins();
    }

    public int getTotalNumberOfLogins() {
        return com.melbevan.vcc.vida.access.web.session.SessionHandler.getTotalNumberOfLogins();
    }

    public int getNumbersOfActiveSessions(ActionServlet actionServlet) {
        return com.melbevan.vcc.vida.access.web.session.SessionHandler.getNumbersOfActiveSessions(actionServlet);
    }

    /**
     * Keeps the messages in the session, so they are shown on the page after the login too.
     */
    public void setActionErrors(HttpServletRequest req, ActionErrors errors) {
        // Kept in the session under the Struts error key rather than on the request, so the
        // messages outlast this request. Only removeActionErrors clears them.
        req.getSession().setAttribute(Globals.ERROR_KEY, errors);
    }

    public void removeActionErrors(HttpServletRequest req) {
        req.getSession().removeAttribute(Globals.ERROR_KEY);
    }

    public TabForm getTabForm(HttpServletRequest req) {
        return com.melbevan.vcc.vida.access.web.session.SessionHandler.getTabForm(req);
    }

    /**
     * The number of recent VINs to remember for the user, set on the session user when it is set.
     */
    public void setMaxRecentVins(HttpServletRequest req, int maxRecentVins) {
        // Call this before setUserVO, because the value is read only when the user is set.
        req.getSession().setAttribute(ATTRIBUTE_MAXRECENTVINS, Integer.valueOf(maxRecentVins));
    }

    /**
     * Sets the user in the session, in the session form the pages read.
     */
    public void setUserVO(HttpServletRequest req, UserVO userVO) {
        // The limit is applied to the remapped object, the one stored in the session.
        UserSessionVO userSessionVO = new UserSessionRemap().remap(userVO);
        Integer maxRecentVins = (Integer) req.getSession().getAttribute(ATTRIBUTE_MAXRECENTVINS);
        // With no stored limit, the remapped object keeps the value the remap gave it.
        if (maxRecentVins != null) {
            userSessionVO.setMaxRecentVINs(maxRecentVins.intValue());
        }
        com.melbevan.vcc.vida.access.web.session.SessionHandler.setUserVO(req, userSessionVO);
    }

    public void setUserSubscription(HttpServletRequest req, IUserSubscription userSubscription) {
        com.melbevan.vcc.vida.access.web.session.SessionHandler.setUserSubscription(req, userSubscription);
    }

    public void initSessionListener(HttpServletRequest req) {
        com.melbevan.vcc.vida.access.web.session.SessionHandler.initSessionListener(req);
    }

    public void setASInstanceId(HttpServletRequest req, String asInstanceId) {
        com.melbevan.vcc.vida.access.web.session.SessionHandler.setASInstanceId(req, asInstanceId);
    }

    public void setDmsCacheForm(HttpServletRequest req, DMSCacheForm dmsCacheForm) {
        com.melbevan.vcc.vida.access.web.session.SessionHandler.setDmsCacheForm(req, dmsCacheForm);
    }
}
