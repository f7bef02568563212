/*
 * Writes bytes, characters and strings to a file, passing each value through a DataRender first.
 * Each constructor opens a FileOutputStream and stores the renderer. Every write method hands its
 * value to the matching crypt overload and writes whatever that returns. In append mode, the
 * renderer's position is moved to the file's existing length, so rendering carries on from where
 * the earlier content ended.
 */
package com.dorlalor.Titan.framework.interceptor.render.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is used to provide a streaming method to deal with data encryption.
 * Normally this class would be used to encrypt content being written to a file.
 *
 * @see RenderFileInputStream
 */
public class RenderFileOutputStream extends OutputStream
{
	private FileOutputStream output;
	private DataRender myCrypt;
	private File theFile;
	private static final String VERSION = "1.00";


	@Override
    public void close() throws IOException
	{
		output.close();
		theFile = null;
		myCrypt = null;
	}


	@Override
    public void write(int value) throws IOException
	{
		output.write(myCrypt.crypt(PrimitiveTools.getLowByte(value)));
	}



	public void write(String value) throws IOException
	{
		output.write(myCrypt.crypt(value));
	}



	public void write(char value) throws IOException
	{
		output.write(myCrypt.crypt(value));
	}



	public void write(byte value) throws IOException
	{
		output.write(myCrypt.crypt(value));
	}



	public RenderFileOutputStream(File file, DataRender crypt) throws FileNotFoundException
	{
		theFile = file;
		output = new FileOutputStream( theFile );
		myCrypt = crypt;
	}



	public RenderFileOutputStream(String fileName, DataRender crypt) throws FileNotFoundException
	{
		theFile = new File( fileName );
		output = new FileOutputStream( theFile );
		myCrypt = crypt;
	}



	public RenderFileOutputStream(String fileName, boolean append, DataRender crypt) throws FileNotFoundException
	{
		theFile = new File( fileName );
		output = new FileOutputStream( fileName, append );
		myCrypt = crypt;
		if (append)
		{
			// The length is read after the stream is opened for appending, so it counts only the
			// existing content. When the file is not opened for appending, it is truncated instead
			// and the renderer position is left unchanged.
			myCrypt.setPosition( theFile.length() );
		}
	}
}
