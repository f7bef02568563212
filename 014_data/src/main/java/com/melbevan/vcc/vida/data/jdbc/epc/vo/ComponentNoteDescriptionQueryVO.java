package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 *  encapsulates the query parameters required to obtain
 *  DocumentComponentNoteDescriptionVOs
 *  
 *
 */

public class ComponentNoteDescriptionQueryVO {
    /**
     * Null until set. Readers must handle a null array as well as an empty one.
     */
    private String[] componentKeys = null;		//These are the components for which footnotes, linknotes and header notes need to be retrieved.
    private String languageId = null;
    
	/**
	 * 
	 * @return String that identifies the language code of the descriptions
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * 
	 * @param languageId Sets the language code of the description.
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}
        
    /**
     * @return the array of componentKeys for which descriptions need to be retrieved
     */
    public String[] getComponentKeys() {
        return componentKeys;
    }
    
    /**
     * @param componentKeys  These are the component keys for which descriptions (footnotes, linknotes and headernotes) need to be retrieved.
     * 
     */
    public void setComponentKeys(String[] componentKeys) {
        // The caller's array is stored as is, not copied, so later changes to it show through this
        // object.
        this.componentKeys = componentKeys;
    }


}
