package com.melbevan.vcc.vida.data.jdbc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Holds search criteria shared by concrete search types.
 */
public abstract class SearchParameters 
{
	private boolean addWildcards = false;
	private int language;

	// The ids of the vehicle profile ids separated by comma.
	private String profileIds; // Part of the search criteria in query.
	private String searchString; // A comma separated list of parameters for the query
	private String partnerGroup;

	private boolean searchCriteriaAll = true;
    private boolean searchWithProfile = false;

    
    public void setSearchWithProfile(boolean b) {
        this.searchWithProfile = b;
    }

    public boolean isSearchWithProfile() { return searchWithProfile; }

	public void setSearchCriteriaAll(boolean b) {
		this.searchCriteriaAll = b;
	}

	public boolean getSearchCriteriaAll() {
		return this.searchCriteriaAll;
	}

	public String getPartnerGroup() {
		return partnerGroup;
	}

	public void setPartnerGroup(String string) {
		partnerGroup = string;
	}

	public void setSearchString(String string) {
		this.searchString = string;
	}

	public String getSearchString() {
		return searchString;
	}

	public String getProfileIds() {
		return profileIds;
	}

	/**
	 * Blank or whitespace-only input is stored as null, so getProfileIds never returns an empty
	 * string from this setter.
	 */
	public void setProfileIds(String string) {
		if (string != null && string.trim().length() > 0) {
			this.profileIds = string;
		} else {
			this.profileIds = null;
		}
	}

	/**
	 * Elements must be Strings or the cast fails; a null list leaves the previous value unchanged,
	 * while an empty list stores "".
	 */
	public void setProfileIds(List vehicleProfileList) {
		if (vehicleProfileList != null) {
			// Construct a comma-delimited string aka "csv"
			StringBuffer vpIdBuff = new StringBuffer();
			Iterator i = vehicleProfileList.iterator();
			while (i.hasNext()) {
				vpIdBuff.append((String) i.next());
				if (i.hasNext())
					vpIdBuff.append(",");
			}
			this.profileIds = vpIdBuff.toString();
		}
	}
	
	/**
	 * Return the number of tokenized strings, separated by commas, in the given 
	 * search string
	 */
	public int getNumSearchStringTokens()
	{
		return countTokens(this.searchString);
	}
	
	/**
	 * Empty tokens are skipped: "a,,b" counts 2, "" counts 0.
	 */
	public int countTokens( String input )
	{
		if ( input == null ) 
		{
			return 0;
		}
		
		StringTokenizer inputToken = new StringTokenizer( input, "," );
		return inputToken.countTokens();		
	}
	
	/**
	 * Method divideToTokens.
	 * @param input the input string to divide
	 * @return the distinct tokens joined by commas, or null for empty input
	 */
	public String divideToTokens(String input)
	{
		if (input == null || input.trim().length() == 0) 
		{
			return null;
		}
 
		ArrayList<String> answer = new ArrayList<String>();
		// Splits on brackets, space, dash, colon, equals, semicolon, plus, quotes and slash, but
		// not on commas.
		StringTokenizer inputToken = new StringTokenizer(input.trim(),
				"() -:=;+'\"/");
		while (inputToken.hasMoreTokens())
		{
			String token = inputToken.nextToken();
			// Commas inside a token become dots so that they cannot split the joined result, e.g.
			// "1,5" gives "1.5".
			token = token.replace(',', '.');
			if (isAddWildcards())
			{
				token = '%' + token + '%';
			}
			// Duplicates are checked after wildcarding and the first occurrence keeps its order:
			// "a b a" gives "a,b".
			if (!answer.contains(token))
			{
				answer.add(token);
			}
		}
		Iterator i = answer.iterator();
		StringBuffer buffer = new StringBuffer();
		while (i.hasNext()) 
		{
			buffer.append((String) i.next());
			if (i.hasNext()) buffer.append(",");
		}
		return buffer.toString();
	}

	/**
	 * Returns the addWildcards.
	 * @return boolean
	 */
	public boolean isAddWildcards() 
	{
		return addWildcards;
	}

	/**
	 * Sets the addWildcards.
	 * @param b The addWildcards to set
	 */
	public void setAddWildcards(boolean b) 
	{
		addWildcards = b;
	}

	/**
	 * Gets the language
	 * @return Returns a int
	 */
	public int getLanguage() {
		return language;
	}
	/**
	 * Sets the language
	 * @param i The language to set
	 */
	public void setLanguage(int i) {
		language = i;
	}

}
