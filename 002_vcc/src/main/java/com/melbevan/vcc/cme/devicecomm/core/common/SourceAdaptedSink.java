package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;
import java.util.Stack;

/**
 * This class uses 
 * the read method in the given Source to implement a 
 * write method which writes to a given output-sink.
 * 
 * It will read from the Source until -1 is reached or
 * an exception occur. All other return-values than -1 from
 * read is interpreted as the positive numbers 0 or more.
 */
public class SourceAdaptedSink implements Sink
{
	public static final int DEFAULT_BUFFER_SIZE = 1024;
	
	/** The source to read from and write to the output-sink*/
	private Source adaptedSource = null;
	
	/** The sink to write data too in the write-method */
	private Sink outputSink = null;
	
	/** Source to connect to the byte[] in the write method */
	private InternalSource internalSource = new InternalSource();
	
	/** Buffer used in write method */
	private byte[] readBuffer = new byte[DEFAULT_BUFFER_SIZE];
	
	
	@Override
	public void write(byte[] data) throws IOException
	{
		this.write(data, 0, data.length);
	}

	/**
	 * Queues the written bytes on the internal source, then drains the adapted source into the
	 * output sink until it returns -1. The adapted source is expected to read from
	 * getInputSource().
	 */
	@Override
	public synchronized void write(byte[] data, int off, int len) throws IOException
	{
		internalSource.addReading(data, off, len);
		int read = 0;
		// Each read fills at most readBuffer.length bytes, so a 3000-byte write with the default
		// 1024 buffer arrives as chunks of 1024, 1024 and 952.
		while ((read = adaptedSource.read(readBuffer)) != -1)
		{
			outputSink.write(readBuffer, 0, read);
		}
	}

	public void setSourceToAdapt(Source sourceToAdapt)
	{
		this.adaptedSource = sourceToAdapt;
	}
	
	
	public Source getInputSource()
	{
		return this.internalSource;
	}

	public void setOutputSink(Sink outputSink)
	{
		this.outputSink = outputSink;
	}

	/**
	 * Sets the size of the buffer used for reading 
	 * in the write-method. (Default is 1024)
	 * 
	 * @param newBufferSize
	 */
	public void setBufferSize(int newBufferSize)
	{
		// Locks the same monitor as write, so the buffer is never swapped in the middle of a
		// write.
		synchronized(this)
		{
			this.readBuffer = new byte[newBufferSize];
		}
	}

	/**
	 * Source that hands back the bytes given to write. It returns -1 once all queued readings are
	 * used up.
	 */
	private static class InternalSource implements Source
	{

		/** Each item in the stack represent one reading from 
		 * the input-sink */
		private Stack<byte[]> readings = new Stack<byte[]>();
		
		
		@Override
		public int read(byte[] data, int off, int len) throws IOException
		{
			if (readings.isEmpty())
			{
				return -1;
			}
			
			byte[] currentRead = readings.pop();
			// A reading longer than the caller's buffer is split. The rest is pushed back, so the
			// next read continues where this one stopped. For example, 10 bytes read with len 4
			// returns 4 and leaves 6.
			if (currentRead.length > len)
			{
				// copy to target
				System.arraycopy(currentRead, 
						0, 
						data, 
						off, 
						len);
				// put the rest back
				byte[] restOfRead = new byte[(currentRead.length - len)];
				System.arraycopy(currentRead, 
						len, 
						restOfRead, 
						0, 
						restOfRead.length);
				readings.push(restOfRead);
				return len;
			}
			else
			{
				// copy to target
				System.arraycopy(currentRead, 
						0, 
						data, 
						off, 
						currentRead.length);
				return currentRead.length;
			}
		}
		
		
		@Override
		public int read(byte[] data) throws IOException
		{
			return this.read(data, 0, data.length);
		}

		public void addReading(byte[] newReading)
		{
			// Readings are popped from the top of the stack, so the last one added is read first.
			readings.add(newReading);
		}
		
		public void addReading(byte[] data, int off, int len)
		{
			// The whole array is queued without copying, so the caller must not change it while it
			// is still queued.
			if ((off == 0) && (len == data.length))
			{
				this.addReading(data);
			}
			else
			{
				// Need to copy
				byte[] newRead = new byte[len];
				System.arraycopy(data, 
						off, 
						newRead, 
						0, 
						len);
				this.addReading(newRead);
			}
		}
		
	}
	
}
