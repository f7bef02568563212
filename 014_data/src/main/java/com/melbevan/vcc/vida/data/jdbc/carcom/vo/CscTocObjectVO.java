/*
 * Immutable holder of an assembly level, id and description, all set once by the constructor and
 * read through getters.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

public class CscTocObjectVO {

	private String assemblyLevel;
	private String id;
	private String description;
	
	public CscTocObjectVO(String assemblyLevel, String id, String descr){
		this.assemblyLevel = assemblyLevel;
		this.id = id;
		this.description = descr;		
	}

	public String getAssemblyLevel() {
		return assemblyLevel;
	}

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}		
}
