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
		if (count > 0 && !myCrypt.crypt(buffer, count))
		{
		    throw new IOException("The data could not be rendered");
		}
		return count;
	}


	@Override
    public int read(byte[] buffer, int offset, int length) throws IOException
	{
        // The renderer position is left as it is, so it follows the stream position across reads.
		int count = input.read(buffer, offset, length);

		if (count > 0)
		{
		    byte[] chunk = new byte[count];
		    System.arraycopy(buffer, offset, chunk, 0, count);
		    if (!myCrypt.crypt(chunk, count))
		    {
		        throw new IOException("The data could not be rendered");
		    }
		    System.arraycopy(chunk, 0, buffer, offset, count);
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
		catch (IOException e) { throw e; }

		// An empty token at EOF yields null rather than "".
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
		boolean readAny = false;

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
					readAny = true;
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
		catch (IOException e) { throw e; }

		// An empty line yields "", and only EOF with nothing read yields null.
		if( buf.length() > 0 || readAny )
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
