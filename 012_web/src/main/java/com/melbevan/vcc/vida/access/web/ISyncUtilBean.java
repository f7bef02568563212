package com.melbevan.vcc.vida.access.web;

/**
 *
 * A SynUtilBean retrieves information that the Synchronizer uses for it's operation.
 * The information comes from SyncTab.xml and SyncLinkMapping.xml.
 * The file is in the folder to which the system property
 * com.melbevan.vcc.vida.access.baseDataDir or the system property com.odi.xmlfilessource are pointing, so a base data file.
 *
 */
public interface ISyncUtilBean {
	/**
	 * 
	 * @return Node id - parent node of vehicle profile document node
	 */
	public String getParentNodeId();
	/**
	 * 
	 * @return String - last selected document node-id in tree
	 */
	public String getSyncLastSelectedDocNodeId();
	/**
	 * 
	 * @return String - Orientation Path
	 */
	public String getSyncOrientationPath();
	
}
