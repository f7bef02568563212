package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * 
 * value object to wrap up the description instances
 * associated with Document Components, which are 
 * brought up in the form of hierarchical parent-child 
 * nodes at the lowermost level
 */
public class DocumentComponentNoteDescriptionVO implements IDocumentNoteDescriptionVO {
    
    private String typeId; // 1 - Footnote, 2 - End note, 3 - Header Notes.
    
    private String description; // Description.
    
    private String componentKey; // groups descriptions to document components
    
    private static final String TYPEID = "typeId='"; //$NON-NLS-1$
	
	private static final String DESCRIPTION = "description='"; //$NON-NLS-1$
	
	private static final String COMPONENTKEY = "componentKey='"; //$NON-NLS-1$
	
	private static final String NEWLINE = "'\n"; //$NON-NLS-1$
	
    public String getComponentKey() {
        return componentKey;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setComponentKey(String componentKey) {
        this.componentKey = componentKey;
    }

    /**
     * Sets the description, turning the first "%2" or "%3" of a "mm%2" or
     * "mm%3" unit into a superscript.
     */
    public void setDescription(String desc) {
			
        // Only the first "%" in the whole string is replaced, not the one after "mm". For example,
        // "mm%2" becomes "mm<sup>2</sup>", but "5% mm%2" turns "% " into "<sup>2</sup>" and leaves
        // "mm%2" as it is. A null desc throws NullPointerException here.
        if (desc.indexOf("mm%2") != -1 || desc.indexOf("mm%3") != -1) {//$NON-NLS-1$ //$NON-NLS-2$
			StringBuffer buffer = new StringBuffer(desc);
			int index = desc.indexOf("%");//$NON-NLS-1$
			// When both "mm%2" and "mm%3" occur, the superscript is always 2.
			if(desc.indexOf("mm%2") != -1) {//$NON-NLS-1$
				buffer.replace(index, index+2, "<sup>2</sup>");//$NON-NLS-1$
			}
			else {
				buffer.replace(index, index+2,"<sup>3</sup>");//$NON-NLS-1$
			}
		    desc = buffer.toString();
        } 
        
        description = desc;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
    
    public String toString() {
        
        // Output is the class name followed by key='value' lines. A null field prints as "null".
        StringBuffer info = new StringBuffer(this.getClass().getName()+"\n");
        info.append(COMPONENTKEY);
        info.append(this.getComponentKey());
        info.append(NEWLINE);
        info.append(DESCRIPTION);
        info.append(this.getDescription());
        info.append(NEWLINE);
        info.append(TYPEID);
        info.append(this.getTypeId());
        info.append(NEWLINE);        
        return info.toString();
    }
}
