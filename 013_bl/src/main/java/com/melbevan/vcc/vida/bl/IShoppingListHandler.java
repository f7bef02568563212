/*
 * Contract for shopping lists and their parts: create and delete lists; add, update and remove
 * parts; and rename a list or change its number or change date. Most calls identify a list by its
 * string id, and part removal takes a list of string ids.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListVO;

import java.util.List;

public interface IShoppingListHandler {

  /**
   * The int action selects how the part is added, but its allowed values are not defined in this
   * interface.
   */
  public void addPartsToList(ShoppingListPartVO shoppingListPartVO , int action) throws VidaException;

  public ShoppingListVO addShoppingList(ShoppingListVO shoppingListVO) throws VidaException;

  public void updateShoppingListPart(ShoppingListPartVO shoppingListPartVO) throws VidaException;

  public void removePart(List<String> shoppingListParts) throws VidaException;

  public void updateSentToSWMgr(String shoppingListID, List<String> shoppingListParts) throws VidaException;

  public void deleteShoppingList(String shoppingListID) throws VidaException;

  public void updateShoppingListNumber(String shoppingListID, String shoppingListNumber) throws VidaException;

  public void renameShoppingList(String shoppingListID, String userName) throws VidaException;

  public void updateShoppingListChangeDate(String shoppingListID) throws VidaException;
}
