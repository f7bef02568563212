package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import com.melbevan.vcc.vida.data.jdbc.SearchParameters;

/**
 * encapsulates the parameters that have been used to search for documents places
 * the tokens that can be translated into multiple tokens have been further split into 
 * multiple query tokens
 *
 */
public class EPCSearchParametersVO extends SearchParameters {

    private String partNumber = null;
    private String notes = null;
	/**
	 * SEARCH_BY_PARTS is the default. setSearchType accepts any int without checking it.
	 */
	private int searchType = SEARCH_BY_PARTS;
	public static final int SEARCH_BY_PARTS = 1;
	public static final int SEARCH_BY_SECTION = 2;					//For section based searching

    /**
     * @return the tokenized notes
     */
    public String getNotes() {
        return notes;
    }
    
    /**
     * @return the partNumber
     */
    public String getPartNumber() {
        return partNumber;
    }
    
	/**
	 * @return the searchType
	 */
	public int getSearchType() {
		return searchType;
	}
	
    /**
     * @param notes has its '*' wildcards turned into '%' and is then tokenized
     */
    public void setNotes(String notes) {
		 // Notes must not be null, or replace throws NullPointerException. The "*" wildcard is
		 // turned into the SQL LIKE wildcard "%" before tokenizing.
		 notes = notes.replace('*','%'); //Auto-wildcard change
         this.notes = divideToTokens(notes);
	}
	
    /**
     * @param partNumber
     */
    public void setPartNumber(String partNumber) {

        if (partNumber != null && partNumber.trim().length() > 0) {
            // "*" becomes "%" and the result is trimmed. For example, " 12*" becomes "12%". Blank
            // or null input stores null, not "".
            this.partNumber = partNumber.replace('*','%').trim(); //Auto-wildcard change
        } else {
            this.partNumber = null;
        }
    }   
	
	/**
	 * @param searchType set this to search by parts or for a section alone
	 */
	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}
	
	/**
	 * @return number of tokens in notes
	 */
	public int getNumNotesTokens() {

		// Counts the tokens in the stored, already-divided notes string.
		return countTokens(notes);
	}
    
}
