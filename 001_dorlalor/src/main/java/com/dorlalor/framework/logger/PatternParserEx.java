package com.dorlalor.framework.logger;

import com.dorlalor.framework.logger.converters.ApplicationNameConverter;
import com.dorlalor.framework.logger.converters.ErrorNumberConverter;
import com.dorlalor.framework.logger.converters.RequestIdConverter;
import com.dorlalor.framework.logger.converters.TitleNameConverter;

import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;

/**
 * PatternParserEx, a iplementation of log4j PatternParser,
 * that adds custom PatternConverters classes to allow
 * custom formatting specifiers
 * 
 * @see				com.dorlalor.framework.logger.converters.ApplicationNameConverter
 * @see				com.dorlalor.framework.logger.converters.ErrorNumberConverter
 * @see				com.dorlalor.framework.logger.converters.RequestIdConverter
 * @see				com.dorlalor.framework.logger.converters.TitleNameConverter
 * @see				org.apache.log4j.helpers.PatternParser
 */
public class PatternParserEx extends PatternParser
{
	/**
	 * PatternParserEx constructor.
	 * 
	 * @param 			pattern the pattern to parse
	 */
	public PatternParserEx (String pattern)
	{
		super(pattern);
	}
	
	/**
	 * Sets def for specifier and adds it to the PatternConverter's list.
	 *
	 * @param 			specifierChar the specifier character
	 */
	protected void finalizeConverter(char specifierChar)
	{
		// Handles the custom specifiers 'a', 't', 'r' and 'e' here; they take precedence over any
		// log4j meaning of the same letters, so 'r' and 't' no longer give log4j's own
		// conversions.
		PatternConverter pc = null;
		switch (specifierChar)
		{
		case 'a':
			pc = new ApplicationNameConverter(this.formattingInfo);
			// The literal text before the specifier has already been emitted, so the buffer is
			// cleared to keep it from being repeated or carried into the next literal.
			this.currentLiteral.setLength(0);
			break;
		case 't':
			pc = new TitleNameConverter(this.formattingInfo);
			this.currentLiteral.setLength(0);
			break;
		case 'r':
			pc = new RequestIdConverter(this.formattingInfo);
			this.currentLiteral.setLength(0);
			break;
		case 'e':
			pc = new ErrorNumberConverter(this.formattingInfo);
			this.currentLiteral.setLength(0);
			break;
		default:
			// The base class builds the converter, adds it and clears the literal itself, so
			// returning here avoids adding a second converter.
			super.finalizeConverter(specifierChar);
			return;
		}
	    // Reached only for the four custom specifiers; pc is never null at this point.
	    addConverter(pc);
	}
}
