/*
 * Fans each write out to every registered Sink in registration order while holding the lock on the
 * sink list, so adds and removes cannot interleave with a write. An IOException from one sink is
 * logged and does not stop delivery to the others; with removeSinkOnException set, that sink is
 * also dropped. setReceivingSink adds a sink rather than replacing one, so repeated calls
 * accumulate sinks.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiSink implements Sink, SinkReceiver 
{   
    private static final Logger logger = Logger.getLogger(MultiSink.class);
    
    private List<Sink> sinks = new ArrayList<Sink>();
	
	/**
	 * Defaults to false, so a failing sink stays registered and its failures are logged at debug
	 * level only.
	 */
	private boolean removeSinkOnException = false; 
        
	public void write(byte[] data) throws IOException 
	{
		// A null array fails here with NullPointerException before any sink is reached.
		write(data, 0, data.length);
	}

	public void write(byte[] data, int off, int len) throws IOException 
	{
		synchronized (sinks) 
		{
		    // Read once, so all debug checks within one write agree.
		    boolean debug = logger.isDebugEnabled();
		    
            if(debug){
                logger.debug("Will write [noOfSink="+sinks.size()+", dataToWrite="+TypeHelper.bytes2ReadableString(data, off, len)+"]");
            }
            
			// An explicit iterator lets a failing sink be removed mid-loop through iter.remove
			// without a ConcurrentModificationException.
			Iterator<Sink> iter = sinks.iterator();
			while (iter.hasNext()) 
			{
				Sink sink = iter.next();
                try{
                	if(debug){
                		logger.debug("Writing to sink: "+sink.toString());
                	}
                    // Only IOException is caught; a RuntimeException from a sink propagates and
                    // the remaining sinks are skipped.
                    sink.write(data, off, len);
                }catch(IOException e)
                {
                	String dataStr = null;
                	if(data != null)
                	{
                		// Copies just the written range for the log, so off 4 and len 2 log two
                		// bytes.
                		byte[] logData = new byte[len];
                		System.arraycopy(data, off, logData, 0, len);
                		dataStr = TypeHelper.bytes2ReadableString(logData);
                	}
                	                		
                	if(removeSinkOnException)
                	{
                		logger.warn("IOException raised when writing to sink, sink will be removed. [sink="+sink.toString()+", dataWritten="+dataStr+"]", e);
                		iter.remove();
                	}
                	else
                	{
                		logger.debug("IOException raised when writing to sink. [sink="+sink.toString()+", dataWritten="+dataStr+"]", e);
                	}
                }
			}
		}
	}
	
	public void addSink(Sink sink){
	    
	    // Rejects null up front, because a null entry would otherwise fail inside every later
	    // write.
	    if(sink == null){
	        throw new NullPointerException("Sink may not be null!");
	    }
	    
	    synchronized (sinks) 
	    {
	    	if(logger.isDebugEnabled()){
	    		// At debug level, the full calling stack is logged so the origin of each
	    		// registration can be traced.
	    		StringBuilder stackTrace = new StringBuilder();
	    		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
	    		for(int i = 0; i < stackTraceElements.length; i++){
	    			StackTraceElement element = stackTraceElements[i];
	    			stackTrace.append("\n\t");
	    			stackTrace.append(element.toString());
	    		}
	    		logger.debug("Adding sink: "+sink.toString()+" from: "+stackTrace.toString());
	    	}
	        sinks.add(sink);
	    }
	}
	
	public void removeSink(Sink sink){
		synchronized (sinks){
			if(logger.isDebugEnabled()){
				logger.debug("Removing sink: "+sink.toString());
	    	}
			// Removes only the first equal entry, so a sink added twice stays registered once.
			sinks.remove(sink);
		}
	}

    public void setReceivingSink(Sink receivingSink) {
        addSink(receivingSink);
        
    }

	public void setRemoveSinkOnException(boolean removeSinkOnException) {
		this.removeSinkOnException = removeSinkOnException;
	}
}
