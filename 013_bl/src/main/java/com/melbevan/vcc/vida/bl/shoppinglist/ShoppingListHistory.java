package com.melbevan.vcc.vida.bl.shoppinglist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class provides container for last viewed shopping list...
 */
public class ShoppingListHistory implements Serializable {
	
	static final long serialVersionUID = 463044913903386799L;

	private ArrayList<String> lastViewed = new ArrayList<String>();

	

	/**
	 * List viewed. Set most recent list as first in history.
	 * @param id
	 */
	public void listViewed(String id) {
    	// Removing before inserting keeps each id only once, with the latest view in front. remove
    	// drops only the first equal entry.
    	lastViewed.remove(id);
    	lastViewed.add(0,id);
    }
    
    /**
     * Returned last viewed list. This is the most recent list viewed
     *
     */
    public String getLastViewed() {
    	String res = null;
    	// Returns null when nothing has been viewed.
    	if(lastViewed.size() > 0){
	    	res = lastViewed.get(0);
    	}
    	return res;
    }
    
    /**
     * List removed. Remove list from most recent.
     * @param id
     */
    public void listRemoved(String id) {
		lastViewed.remove(id);	
	}
    
    

}
