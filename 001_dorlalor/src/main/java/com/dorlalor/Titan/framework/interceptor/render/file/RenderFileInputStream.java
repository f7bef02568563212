package com.dorlalor.Titan.framework.interceptor.render.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used to implement the encryption of data read from a
 * file input stream using a DataRender object.
 */
public class RenderFileInputStream extends InputStream
{

	private InputStream input;
	private DataRender myCrypt;
	private File theFile;


	@Override
    public void close() throws IOException
	{
		input.close();
		theFile = null;
		myCrypt = null;
	}


	@Override
    public int available() throws IOException
	{
		return input.available();
	}


	@Override
    public int read() throws IOException
	{
		int	value = input.read();

		if (value != -1)
		{
		    // Only a real byte is rendered; the -1 end-of-stream marker is returned unchanged so
		    // callers still see EOF.
		    value = PrimitiveTools.toUnsignedShort(myCrypt.crypt(PrimitiveTools.getLowByte(value)));
		}
		return value;
	}


	@Override
    public int read(byte[] buffer) throws IOException
	{
		int count = input.read(buffer);

		// A count of -1 or 0 means nothing was read, so the renderer is not advanced.
		if (count > 0)
		{
		    myCrypt.crypt(buffer, count);
		}
		return count;
	}


	@Override
    public int read(byte[] buffer, int offset, int length) throws IOException
	{
        // The renderer position is set to the buffer offset, not to the stream position, before
        // reading into that offset.
        myCrypt.setPosition(offset);

		int count = input.read(buffer, offset, length);

		if (count > 0)
		{
		    myCrypt.crypt(buffer, count);
		}
		return count;
	}


	@Override
    public long skip(long n) throws IOException
	{
		long	count = input.skip( n );

		// Skipped bytes still advance the renderer position, keeping it aligned with the file
		// offset for later reads.
		myCrypt.setPosition( myCrypt.getPosition() + count );
		return count;
	}


	public String readString() throws IOException
	{
		StringBuffer buf = new StringBuffer();

		try
		{
			boolean ignored = false;
			boolean done = false;
			boolean started = false;
			while (!done)
			{
				int value = read();

				if (value != -1)
				{
					// The read value is narrowed to its low byte before becoming a char, so each
					// byte maps to one character.
					char c = (char)PrimitiveTools.toUnsignedShort(PrimitiveTools.getLowByte(value));

					if (!Character.isWhitespace( c ))
					{
						buf.append( c );
						started = true;
					}
					else
					{
						// Leading whitespace is skipped; the first whitespace after a token ends
						// it and is consumed.
						if (started)
						{
							done = true;
						}
					}
				}
				else
				{
					done = true;
				}
			}
		}
		catch (Exception e) { }

		// An empty token, at EOF or after read errors, yields null rather than "".
		if( buf.length() > 0 )
		{
			return buf.toString();
		}
		else
		{
			return null;
		}
	}


	public String readLine() throws IOException
	{
		StringBuffer	buf = new StringBuffer();

		// read until a newline or EOF is reached
		try
		{
			boolean ignored = false;
			boolean done = false;
			while (!done)
			{
				int	value = read();

				if (value != -1)
				{
					char	c = (char)PrimitiveTools.toUnsignedShort( PrimitiveTools.getLowByte( value ));

					// well...do not account for DOS newlines at the moment
					if( c == '\n' )
					{
						done = true;
					}
					else
					{
						buf.append(c);
					}
				}
				else
				{
					done = true;
				}
			}
		}
		catch (Exception e) { }

		// An empty line and EOF both yield null, so callers cannot tell a blank line from the end
		// of input.
		if( buf.length() > 0 )
		{
			return buf.toString();
		}
		else
		{
			return null;
		}
	}


/*
 * The following are constructors for the RenderFileInputStream class.
 *
 * parameters:
 *     file - java.io.File object to associate the instances to
 *     crypt - DataRender object used to render the file contents
 */
public RenderFileInputStream(File file, DataRender crypt) throws FileNotFoundException
	{
		theFile = file;
		input = new FileInputStream( theFile );
		myCrypt = crypt;
	}

public RenderFileInputStream(String fileName, DataRender crypt) throws FileNotFoundException
	{
		theFile = new File( fileName );
		input = new FileInputStream( theFile );
		myCrypt = crypt;
	}

/**
 * No file is associated with this constructor; theFile stays null.
 */
public RenderFileInputStream(InputStream inputStream, DataRender crypt)
	{
		input = inputStream;
		myCrypt = crypt;
	}
}
