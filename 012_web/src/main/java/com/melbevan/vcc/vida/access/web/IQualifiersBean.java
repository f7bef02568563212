package com.melbevan.vcc.vida.access.web;

/** Retrieves qualifiers for a selected language or returns the default qualifier. */
public interface IQualifiersBean
{
	/**
	 * Fixed qualifier string shared by all implementations. Unlike the qualifier ids returned
	 * below, it is a String and not an int.
	 */
	public static final String EPC_QUALIFIER = "12:01";

	/**
	 * Gets the default qualifier id.
	 * @return qualifier id
	 */
	public int getDefaultQualifier();

	/**
	 * Gets the qualifiers for the specified language (if any) and returns
	 * the qualifier selected by qualifierName. If no qualifier was found, returns default.
	 * @param qualifierName
	 * @return String qualifierId
	 */
	public int getQualifierId(String qualifierName);
}
