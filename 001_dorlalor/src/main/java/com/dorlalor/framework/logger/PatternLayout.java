package com.dorlalor.framework.logger;

import org.apache.log4j.helpers.PatternParser;

/**
 * PatternLayout inherited from log4j PatternLayout
 * uses PatternParserEx instead of PatternParser
 * 
 * @see				com.dorlalor.framework.logger.PatternParserEx
 */
public class PatternLayout extends org.apache.log4j.PatternLayout
{
	/**
	 * PatternLayout constructor.
	 */
	public PatternLayout ()
	{
		// Uses log4j's default conversion pattern, which is still parsed through
		// createPatternParser below.
		super();
	}
	
	/**
	 * PatternLayout constructor.
	 * 
	 * @param 			sPattern the pattern to format. See 
	 * 					org.apache.log4j.PatternLayout for details
	 * 
	 * @see				org.apache.log4j.PatternLayout
	 */
	public PatternLayout (String sPattern)
	{
		super(sPattern);
	}
	
	/**
	 * Creates a PatternParserEx to parse the pattern
	 * 
	 * @see				com.dorlalor.framework.logger.PatternParserEx
	 * @see				org.apache.log4j.helpers.PatternParser
	 */

	protected PatternParser createPatternParser(String pattern)
	{
		// log4j's PatternLayout calls this factory when the conversion pattern is set, so every
		// pattern given to this layout is parsed by PatternParserEx and accepts its extra
		// specifiers.
		return new PatternParserEx(pattern);
	}
}
