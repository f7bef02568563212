package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.utils.DateHelper;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One row of a DataSet, with columns read by zero-based position (the same row class the
 * vida.data.jdbc layer has).
 */
class RowSet
{
	/**
	 * Replaced by the constructor's list, which is used as given rather than copied.
	 */
	List data = new ArrayList();

	RowSet( List data )
	{
		this.data = data;
	}

	/**
	 * Throws rather than returning null, so callers always get a parsed date.
	 */
	public Date getDate( int index ) throws VidaException
	{
		String dateStr = getString( index );
		Date date = DateHelper.parseDateAndTimeWithMillis( dateStr );
		if ( date == null )
		{
			throw new VidaException( "Unable to parse date " + dateStr );
		}
		return date;
	}

	/**
	 * A null column value comes back as the string "null".
	 */
	public String getString( int index )
	{
		// An index outside the row throws IndexOutOfBoundsException.
		return String.valueOf( data.get( index ) );
	}

	/**
	 * Accepts only Integer or numeric String values; any other type, including null, raises
	 * VidaException.
	 */
	public int getInt( int index ) throws VidaException
	{
		Object obj = data.get( index );
		if ( obj instanceof Integer )
		{
			return ((Integer) obj).intValue();
		}
		else if ( obj instanceof String )
		{
			// A non-numeric string, or one with surrounding spaces, throws NumberFormatException
			// rather than VidaException.
			return Integer.parseInt( (String) obj );
		}
		throw new VidaException( "Unknown data type in RowSet" );
	}
}
