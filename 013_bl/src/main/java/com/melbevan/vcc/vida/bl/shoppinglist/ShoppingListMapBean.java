package com.melbevan.vcc.vida.bl.shoppinglist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class holds one Map bean for Shopping List Manager module.
 */
public class ShoppingListMapBean implements Serializable {
  /**
   * Serialization id of the class.
   */
  static final long serialVersionUID = 2704925515022740443L;

  /**
   * Holds name of shopping list.
   * 
   */
  private ArrayList<String> shoppingListNames = new ArrayList<String>();

  /**
   * Holds IDs of shopping lists.
   * 
   */
  private ArrayList<String> shoppingListIds = new ArrayList<String>();

  /**
   * Index points to the current shopping list (selected by user).
   * 
   */
  private int currentListIndex = NO_INDEX;

  /**
   * Before a valid setCurrentIndex the index stays -1, and the current-list getters would throw
   * IndexOutOfBoundsException.
   */
  private static final int NO_INDEX = -1;

  /**
   * Adds ShoppingList to list.
   * 
   * @param id of type ID of shopping list (just string representation)
   * @param name name of shopping list
   * 
   */
  public void addShoppingList(String id, String name) {
    // The ids and names lists are kept in step by index; this is the only method that adds to
    // them.
    shoppingListIds.add(id);
    shoppingListNames.add(name);
  }

  /**
   * Returns number of shoppingList in bean
   */
  public int getNumShoppingList() {
    return shoppingListIds.size();
  }

  /**
   * In order to set some shopping list as current one, you have to firstly set
   * index of the shopping list which is current one. If index is out of range,
   * fails silently.
   * 
   * @param index index which is set as current one
   */
  public void setCurrentIndex(int index) {

    // Only an index from 0 to size-1 is accepted; any other value keeps the previous index.
    if ((index >= getNumShoppingList()) || (index < 0)) {
    } // fail silently
    else {
      currentListIndex = index;
    }

  }

  /**
   * Returns the name of the shopping list at the current index, as set by
   * setCurrentIndex.
   * 
   * @return ShoppingListName of the current one
   */
  public String getCurrentShoppingListName() {
    return shoppingListNames.get(currentListIndex);
  }

  /**
   * Returns the id of the shopping list at the current index, as set by
   * setCurrentIndex.
   * 
   * @return ShoppingListId for current Shopping list
   */
  public String getCurrentShoppingListId() {
    return shoppingListIds.get(currentListIndex);
  }

  /**
   * Checks is there a ShoppingList with name given.
   * 
   * @return true if there is such list, otherwise false
   */
  public boolean containsListNamed(String name) {
    return shoppingListNames.contains(name);
  }

}
