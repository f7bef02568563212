package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import com.melbevan.vcc.vida.data.exception.FormatException;

public class DocumentComponentAttachmentQueryVO {
    private String languageId=null;
    private String componentId=null;
    private String additionalProfileSelection=null;

    /**
     * @return get the component id for which the attachment info is desired
     */
    public String getComponentId() {
        return componentId;
    }

    /**
     * @param componentId is the component id for which the attachment info is desired
     */
    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * @return the language Id for the description
     */
    public String getLanguageId() {
        return languageId;
    }
    /**
     * @param languageId is the Language id of the description
     */
    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
	/**
	 * @return additionalProfileSelection - required to drill down further into the hierarchy
	 */
	public String getAdditionalProfileSelection() {
		return additionalProfileSelection;
	}

	/**
	 * @param additionalProfileSelection - required to drill down further into the hierarchy
	 */
	public void setAdditionalProfileSelection(String additionalProfileSelection) throws FormatException{
        
        // Null and "" are both accepted and stored as given. Any other value must be exactly 16
        // characters long.
        if (additionalProfileSelection!= null
                && additionalProfileSelection.length()!=0) // Allow for empty profileID
        {
            if (additionalProfileSelection.length()!=16)
            // Exclude profileIDs which are not 16 characters long
            {
                // On failure the field keeps its previous value, because the assignment below is
                // never reached.
                throw new FormatException("The additionalProfileSelection is not of valid length");
            }
            }
        this.additionalProfileSelection = additionalProfileSelection;
	}

}
