package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.io.Serializable;
import java.util.TreeSet;

/**
 * Defines the search results for a single row for the XML search.
 * It has a Set of vehicle profiles.
 * 
 *
 */
public class XmlSearchResultRowVO implements Comparable, Serializable{

    
    private String orientationPath="";
    private String functionGroup="";
    private String docId="";
    private String docIeId="";
    private String docTitle="";
    private String parentDocId="";
    private String assemblyLevel="";
    /**
     * Created lazily by getVehicleProfileVOs, so that getter never returns null unless null is
     * set.
     */
    private TreeSet vehicleProfileVOs=null;
    
    /**
     * Used by XmlSearchResultRowComparatorByQualifier.
     */
    private String qualifierTitle="";
    private String qualifierId="";
    
    private boolean completed=false;
    

    
    /**
     * Completed rows come before incomplete ones; completed rows are ordered
     * by function group, then by document title.
     *
     * @param   comp the element to be compared.
     *
     * @return  a negative integer, zero, or a positive integer as this object
     *          is less than, equal to, or greater than the specified object.
     */
    public int compareTo(XmlSearchResultRowVO comp) {
        // All incomplete rows compare as equal to each other, so a stable sort keeps their
        // existing relative order.
        int answer = 0;
        
        // if this one is not completed, and the other one is, the other one wins.
        if (!this.isCompleted()) {
            if (comp.isCompleted()) {
                answer = 1;
            } else {
                answer = 0;
            }
            
        } else if (!comp.isCompleted()) {
            // if this one is completed, but the other one is not this one wins.
            if (this.isCompleted()) {
                answer = -1;            
            } else {
                answer = 0;
            }
        } else {
            // Throws NullPointerException if a setter stored null in functionGroup or docTitle.
            answer = this.functionGroup.compareTo(comp.getFunctionGroup());
            if (answer == 0) {
                answer = this.docTitle.compareTo(comp.getDocTitle());   
            }
        }
        
        return answer;
    }
    
	/**
	 * Compares this row with another XmlSearchResultRowVO.
	 *
	 * @param   other the element to be compared.
	 *
	 * @return  a negative integer, zero, or a positive integer as this object
	 *          is less than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object other) {		
		// instanceof is already false for null, so null also gets a ClassCastException.
		if (!(other instanceof XmlSearchResultRowVO) || other == null) {
			throw new ClassCastException("Object not SearchResultRowVO");
		}
		XmlSearchResultRowVO comp = (XmlSearchResultRowVO)other;

		return compareTo(comp);
		
	}

    public String getAssemblyLevel() {
        return assemblyLevel;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocIeId() {
        return docIeId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getFunctionGroup() {
        return functionGroup;
    }

    public String getOrientationPath() {
        return orientationPath;
    }

    public String getParentDocId() {
        return parentDocId;
    }

    public String getQualifierId() {
        return qualifierId;
    }

    public String getQualifierTitle() {
        return qualifierTitle;
    }

    /**
     * The TreeSet orders profiles with XmlSearchVehicleProfileVO.compareTo. A profile whose id
     * differs from an existing one but whose title is the same is treated as a duplicate and not
     * added.
     */
    public TreeSet getVehicleProfileVOs() {
        if(vehicleProfileVOs==null){
            vehicleProfileVOs = new TreeSet();
        }
        return vehicleProfileVOs;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setAssemblyLevel(String string) {
        assemblyLevel = string;
    }

    public void setCompleted(boolean b) {
        completed = b;
    }

    public void setDocId(String string) {
        docId = string;
    }

    public void setDocIeId(String string) {
        docIeId = string;
    }

    public void setDocTitle(String string) {
        docTitle = string;
    }

    public void setFunctionGroup(String string) {
        functionGroup = string;
    }

    public void setOrientationPath(String string) {
        orientationPath = string;
    }

    public void setParentDocId(String string) {
        parentDocId = string;
    }

    public void setQualifierId(String string) {
        qualifierId = string;
    }

    public void setQualifierTitle(String string) {
        qualifierTitle = string;
    }

    
    /**
     * The set must hold mutually comparable elements, because TreeSet relies on compareTo.
     */
    public void setVehicleProfileVOs(TreeSet set) {
        vehicleProfileVOs = set;
    }



}
