/*
 * Opens a file read-only through FileManager and returns its last lines as text. tail scans
 * backwards in 1024-byte blocks, counting newlines until it has passed the requested count. It
 * then reads forward from that point to the end of the file. The file is closed afterwards, so
 * each instance supports a single tail call, and any I/O error yields an empty string.
 */
package com.dorlalor.Titan.framework.utils;

import com.dorlalor.sdk.framework.files.FileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AsciiFile
{
	private RandomAccessFile m_file = null;

	public AsciiFile(String a_sFileName) throws java.io.FileNotFoundException
	{
		File file = FileManager.getFileInfo(a_sFileName);

		m_file = new RandomAccessFile(file, "r");
	}

	public String tail(int a_iNumOfLines)
	{

		final int BUFFERSIZE = 1024;
		int numOfLines = 0;
		String info = null;

		byte[] buffer = new byte[BUFFERSIZE];

		StringBuffer sb = new StringBuffer();

		try
		{
		    long fileLength = m_file.length();
		    long lastPos = fileLength;

		    if (fileLength > 0)
		    {
		        byte[] oneByte = new byte[1];
		        m_file.seek( fileLength-1 );
		        m_file.read( oneByte );
		        // A last line with no trailing newline is counted here, so it is returned as one
		        // of the requested lines.
		        if ((char)oneByte[0] != '\n')
		        {
		            ++numOfLines;
		        }
		    }

			while(true)
			{
				long pos = 0;

				if (lastPos - BUFFERSIZE > 0)
						pos = lastPos - BUFFERSIZE;

				m_file.seek(pos);

				if (lastPos - pos < BUFFERSIZE)
				{
					int remainer = (int)(lastPos - pos);
					buffer = new byte[remainer];
				}

				m_file.readFully(buffer);

				// count lines in current block
				for (int i = buffer.length - 1; i >=0; --i)
				{
					if ((char)buffer[i] == '\n')
					{
						numOfLines++;
						if (numOfLines > a_iNumOfLines)
						{
							// Output starts just after the newline that exceeds the count. For
							// example, for "a\nb\nc\n" and 2 lines, that newline is at index 1, so
							// output starts at 2 and gives "b\nc\n".
							pos = pos + i + 1;
							break;
						}
					}
				}

				lastPos = pos;

				if (numOfLines > a_iNumOfLines || pos == 0) break;
			}

			for (long pos = lastPos ; pos < fileLength; )
			{
				m_file.seek(pos);

				if (fileLength - pos < BUFFERSIZE)
				{
					int remainer = (int)(fileLength - pos);
					buffer = new byte[remainer];
				}

				m_file.readFully(buffer);

				sb.append(new String(buffer));

				pos = pos + buffer.length;
			}

		}
		catch(FileNotFoundException fnf)
		{
			sb = null;
		}
		catch(IOException ioe)
		{
			sb = null;
		}
		finally
		{
			try
			{
				if (m_file != null)
					m_file.close();
			}
			catch(IOException ioe){}
		}

		if (sb == null)
			return "";

		return sb.toString();
	}
}
