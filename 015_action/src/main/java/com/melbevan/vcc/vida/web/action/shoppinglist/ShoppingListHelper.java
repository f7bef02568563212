package com.melbevan.vcc.vida.web.action.shoppinglist;

import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.bl.shoppinglist.ShoppingListHistory;
import com.melbevan.vcc.vida.bl.shoppinglist.ShoppingListManager;
import com.melbevan.vcc.vida.bl.shoppinglist.ShoppingListMapBean;
import com.melbevan.vcc.vida.data.exception.VidaException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.util.MessageResources;

/**
 * Puts the shopping list beans of the logged in user in the session.
 */
public class ShoppingListHelper {

    /**
     * Session keys the two beans are stored under. Anything reading the beans must use the same
     * strings.
     */
    public static final String ATTRIBUTE_SLLISTBEAN = "ShoppingListMapBean";
    public static final String ATTRIBUTE_SLHISTORY = "ShoppingListHistory";

    /**
     * Loads the names and ids of the session user's shopping lists into the session.
     *
     * @param request the request of the logged in user
     * @param resources the message resources of the action
     */
    public static void addSLListBeanToSession(HttpServletRequest request, MessageResources resources)
            throws VidaException {
        // Needs a logged in user, since the user id is taken from the session user.
        UserSessionVO user = SessionHandler.getUserVO(request);
        ShoppingListMapBean bean = ShoppingListManager.getUserShoppingLists(user.getUserId());
        // Replaces any bean stored earlier, so each call reloads the lists.
        request.getSession().setAttribute(ATTRIBUTE_SLLISTBEAN, bean);
    }

    /**
     * Starts the history of viewed shopping lists, unless the session already has one.
     */
    public static void addSLHistoryToSession(HttpServletRequest request) {
        HttpSession session = request.getSession();
        // An existing history is kept, so calling this again in the same session does not lose the
        // lists already viewed.
        if (session.getAttribute(ATTRIBUTE_SLHISTORY) == null) {
            session.setAttribute(ATTRIBUTE_SLHISTORY, new ShoppingListHistory());
        }
    }
}
