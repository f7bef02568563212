package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IShoppingListHandler;
import com.melbevan.vcc.vida.bl.ShoppingListHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListVO;

import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the shopping lists; each call is passed to a new
 * ShoppingListHandler.
 */
public class ShoppingListHandlerEJB extends EJBBase implements SessionBean {

    /**
     * action is passed unchanged; ShoppingListHandler decides what each value means.
     */
    public void addPartsToList(ShoppingListPartVO shoppingListPartVO, int action) throws VidaException {
        getComponent().addPartsToList(shoppingListPartVO, action);
    }

    public ShoppingListVO addShoppingList(ShoppingListVO shoppingListVO) throws VidaException {
        return getComponent().addShoppingList(shoppingListVO);
    }

    public void updateShoppingListPart(ShoppingListPartVO shoppingListPartVO) throws VidaException {
        getComponent().updateShoppingListPart(shoppingListPartVO);
    }

    public void removePart(List<String> shoppingListParts) throws VidaException {
        getComponent().removePart(shoppingListParts);
    }

    public void updateSentToSWMgr(String shoppingListID, List<String> shoppingListParts) throws VidaException {
        getComponent().updateSentToSWMgr(shoppingListID, shoppingListParts);
    }

    public void deleteShoppingList(String shoppingListID) throws VidaException {
        getComponent().deleteShoppingList(shoppingListID);
    }

    /**
     * The new number comes first and the list id second. renameShoppingList uses the same order.
     */
    public void updateShoppingListNumber(String shoppingListNumber, String shoppingListID) throws VidaException {
        getComponent().updateShoppingListNumber(shoppingListNumber, shoppingListID);
    }

    public void renameShoppingList(String shoppingListName, String shoppingListID) throws VidaException {
        getComponent().renameShoppingList(shoppingListName, shoppingListID);
    }

    public void updateShoppingListChangeDate(String shoppingListID) throws VidaException {
        getComponent().updateShoppingListChangeDate(shoppingListID);
    }

    /**
     * A new handler is made on every call, so two calls from one client never share a handler.
     */
    private IShoppingListHandler getComponent() {
        return new ShoppingListHandler();
    }

    /**
     * The lifecycle callbacks are empty because the bean holds nothing that needs setting up or
     * saving.
     */
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}

    public void setSessionContext(SessionContext a_context) {
        setContext(a_context);
    }
}
