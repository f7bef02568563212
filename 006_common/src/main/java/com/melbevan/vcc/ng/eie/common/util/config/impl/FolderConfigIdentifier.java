/*
 * Resolves a config identifier to a folder located on the classpath. setConfigIdentifier stores
 * the name and then resolves it through DirectoryHelperImpl.locateOnClasspath, so getFolderPath
 * has a value only after a successful call.
 */
package com.melbevan.vcc.ng.eie.common.util.config.impl;

import com.melbevan.vcc.ng.eie.common.exception.InvalidIdentifierException;
import com.melbevan.vcc.ng.eie.common.util.config.ConfigIdentifier;
import com.melbevan.vcc.ng.eie.common.util.config.DirectoryHelper;

public class FolderConfigIdentifier implements ConfigIdentifier {
	
	String configIdentifier = null;
	String folderPath = null;
	
	@Override
	public String getConfigIdentifier() {
		return configIdentifier;
	}
	
	public String getFolderPath() {
		return folderPath;
	}

	public void setConfigIdentifier(String configIdentifier) throws InvalidIdentifierException {
		this.configIdentifier = configIdentifier;
		// If the lookup fails, InvalidIdentifierException is thrown after configIdentifier has
		// already been set, and folderPath keeps its earlier value.
		folderPath = findSubfolderPath(configIdentifier);
	}
	
    String findSubfolderPath(String foldername) throws InvalidIdentifierException{
    	// A new helper is made for each lookup; it holds no state.
    	DirectoryHelper confDir = new DirectoryHelperImpl(); 
    	String path = confDir.locateOnClasspath(foldername);
    	if(path==null){
    		throw new InvalidIdentifierException(
                "The foldername '"+foldername+"' isn't an valid subfolder.");
    	}
    	
        return path;
    }

}
