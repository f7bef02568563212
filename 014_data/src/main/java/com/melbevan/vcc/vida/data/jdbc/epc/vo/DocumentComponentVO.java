/*
 * Holds one parts-list row and gathers the note descriptions attached to it. mapInto pairs each
 * component with every note that has the same component key, and addNote sorts each note into the
 * end, foot or head list by its type id, creating the list on first use; link notes arrive only
 * through setLinkNote. The array getters turn these lists into arrays, returning an empty array
 * when no list exists, and getDescriptionAndHeadNoteDescs and toString read the notes through
 * those getters. Several setters filter or translate raw values, such as the text "null" or
 * sentinel quantities, before storing them. compare and compareTo order rows by sequenceId.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Value object to wrap up the data necessary to generate the parts
 * list with its end, foot and header notes included in the display
 */
public class DocumentComponentVO implements Comparator, Comparable{

    /**
     * No default, so this stays null until setTypeId is called, unlike the string fields below
     * that start as "".
     */
    private String typeId;

    private String itemNumber = "";

    private String quantity = "";

    private String componentKey = "";

    private String description = "";

    private String hotspotKey = "";

    private String psCode = "";

    /**
     * Kept as text and starts at "0", so a row whose level is never set reads as the top level.
     */
    private String indentationLevel = "0";

    private String indentationType = "";

    private String targetComponentId = "";

    /**
     * The note lists stay null until the first note is added or a setter installs a list. The
     * array getters map null to an empty array, but isThereEndNote and isThereFootNotesOrLink test
     * for null, so an empty list installed through a setter still counts as present.
     */
    private List<IDocumentNoteDescriptionVO> endNote;

    private List<IDocumentNoteDescriptionVO> footNote;

    private List<IDocumentNoteDescriptionVO> linkNote;

    private List<IDocumentNoteDescriptionVO> headNote;

    private String targetDescription = "";

    private String commentIndicator = "";

    /**
     * Raw collection, null until set, and handed back by its getter as it is.
     */
    private Collection personalComments;

    /**
     * The only key used by compare and compareTo; defaults to 0.
     */
    private int sequenceId = 0;
    //footnote, link note and header notes are child component descriptions.

    // each one valid for a component key.
    // parameters

    public static final String END_NOTE_TYPE_ID = "2";

    /**
     * addNote matches a note's type id against these exact strings: "1" is a foot note, "2" an end
     * note and "3" a head note. A note with any other type id, including null, is dropped.
     */
    public static final String FOOT_NOTE_TYPE_ID = "1";

    public static final String HEAD_NOTE_TYPE_ID = "3";

    private static final String X_Q = "x"; //$NON-NLS-1$

    private static final String EMPTY_Q = ""; //$NON-NLS-1$

    /**
     * setQuantity swaps these incoming sentinels for display text. The match is on the exact text,
     * so "-1.00" becomes "x", while "-1" is stored unchanged.
     */
    private static final String X_QUANTITY = "-1.00";

    private static final String EMPTY_QUANTITY = "-2.00";
    
    /**
     * Separator used both when joining head notes to the description and by addDescription.
     */
    private static final String COMMA_SPACE = ", ";

    // ~ Constructors
    // ===========================================================
    public DocumentComponentVO() {}

    // ~ Methods
    // ================================================================


    public static void mapInto(DocumentComponentVO[] documentComponentVOs, IDocumentNoteDescriptionVO[] documentComponentDescriptionVOs)
    {
		// Both arrays must be non-null. The loop calls equals on each component's key, so
		// component keys must be non-null, while a null description key simply never matches. The
		// nested loops test every component against every description.
		int noOfDocumentComponents        = documentComponentVOs.length;
		int noOfDocumentComponentsDesc    = documentComponentDescriptionVOs.length;
		
		String tempComponentKey  	= "";
		String tempDescCompKey   	= "";
		
		// Attach each description to the components with the same
		// component key.
		for (int i=0; i< noOfDocumentComponents; i++)
		{
			// A description whose key matches several components is attached to each of them.
			// Notes are appended in the order of the description array, so each list keeps that
			// order.
			tempComponentKey = documentComponentVOs[i].getComponentKey();

			for (int ii=0; ii<noOfDocumentComponentsDesc; ii++)
			{
				tempDescCompKey = documentComponentDescriptionVOs[ii].getComponentKey();
				if (tempComponentKey.equals(tempDescCompKey))	
				{
				    documentComponentVOs[i].addNote(documentComponentDescriptionVOs[ii]);					
				}

			}
		}
    	
    }

    

    /**
     * Dispatches on the type id. Nothing here fills linkNote, so link notes must come from
     * setLinkNote.
     */
    private void addNote(IDocumentNoteDescriptionVO documentComponentNoteDescriptionVO) {
        String typeId = documentComponentNoteDescriptionVO.getTypeId();
        if (END_NOTE_TYPE_ID.equals(typeId)) {
            addEndNote(documentComponentNoteDescriptionVO);
        } else if (FOOT_NOTE_TYPE_ID.equals(typeId)) {
            addFootNote(documentComponentNoteDescriptionVO);
        } else if (HEAD_NOTE_TYPE_ID.equals(typeId)) {
            addHeadNote(documentComponentNoteDescriptionVO);
        }

    }

    /**
     * Creates the list on first use, so a row with no end notes keeps endNote null and
     * isThereEndNote returns false for it.
     */
    private void addEndNote(IDocumentNoteDescriptionVO noteDescription) {
        if (endNote == null)
            endNote = new ArrayList<IDocumentNoteDescriptionVO>();

        endNote.add(noteDescription);
    }

    private void addFootNote(IDocumentNoteDescriptionVO noteDescription) {
        if (footNote == null)
            footNote = new ArrayList<IDocumentNoteDescriptionVO>();
        footNote.add(noteDescription);
    }

    private void addHeadNote(IDocumentNoteDescriptionVO noteDescription) {
        if (headNote == null)
            headNote = new ArrayList<IDocumentNoteDescriptionVO>();
        headNote.add(noteDescription);
    }

    /**
     * @return item number
     */
    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * @return item number quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * set the item number
     * 
     * @param itemNumber
     */
    public void setItemNumber(String itemNumber) {

        // Ignores null and the text "null" in any letter case, so the previous value is kept
        // (initially ""). An empty string is still stored.
        if (itemNumber != null && !"null".equalsIgnoreCase(itemNumber)) {
            this.itemNumber = itemNumber;
        }
    }

    /**
     * set the quantity
     * 
     * @param quantity
     */
    public void setQuantity(String quantity) {
        // Example: "-1.00" is stored as "x", "-2.00" as "", and "3.00" is stored unchanged.
        if (X_QUANTITY.equals(quantity)) {
            this.quantity = X_Q;
        } else if (EMPTY_QUANTITY.equals(quantity)) {
            this.quantity = EMPTY_Q;
        } else
            this.quantity = quantity;

    }

    public String getComponentKey() {
        return componentKey;
    }

    /**
     * Builds a new array on each call, so changing the returned array does not touch the list. The
     * result is never null.
     */
    public IDocumentNoteDescriptionVO[] getEndNote() {
        IDocumentNoteDescriptionVO[] answer = null;
        if (endNote != null)
            answer = endNote.toArray(new IDocumentNoteDescriptionVO[0]);
        else
            answer = new IDocumentNoteDescriptionVO[0];
        return answer;
    }

    public IDocumentNoteDescriptionVO[] getFootNote() {
        IDocumentNoteDescriptionVO[] answer = null;
        if (footNote != null)
            answer = footNote.toArray(new IDocumentNoteDescriptionVO[0]);
        else
            answer = new IDocumentNoteDescriptionVO[0];
        return answer;
    }

    public IDocumentNoteDescriptionVO[] getLinkNote() {
        IDocumentNoteDescriptionVO[] answer = null;
        if (linkNote != null)
            answer = linkNote.toArray(new IDocumentNoteDescriptionVO[0]);
        else
            answer = new IDocumentNoteDescriptionVO[0];
        return answer;
    }

    public IDocumentNoteDescriptionVO[] getHeadNote() {
        IDocumentNoteDescriptionVO[] answer = null;
        if (headNote != null)
            answer = headNote.toArray(new IDocumentNoteDescriptionVO[0]);
        else
            answer = new IDocumentNoteDescriptionVO[0];
        return answer;
    }

    /**
     * returns the component description
     * 
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * returns the description followed by the head note descriptions
     * 
     * @return
     */
    public String getDescriptionAndHeadNoteDescs() {
        // Appends each head note's text after a comma and space. Example: description "Bolt" with
        // head notes "M8" and "zinc" gives "Bolt, M8, zinc". With no head notes, only the
        // description is returned.
        StringBuffer answer = new StringBuffer();
        answer.append(description);
        IDocumentNoteDescriptionVO[] headerNotes = getHeadNote();
        int headNoteLength  = headerNotes.length;
        for (int i=0; headNoteLength> i; i++)
        {
            answer.append(COMMA_SPACE);
            answer.append(headerNotes[i].getDescription());
        }
        return answer.toString();
    }
    
    public String getHotspotKey() {
        return hotspotKey;
    }

    public String getPsCode() {
        return psCode;
    }

    public boolean isThereFootNotesOrLink() {
        boolean answer = true;
        // True if a foot-note list or link-note list exists, or if a target id was stored.
        // setTargetComponentId leaves "" in place unless it gets a non-blank value. End and head
        // notes do not count here.
        if (footNote == null && linkNote == null && targetComponentId.equals(""))
        {
            answer = false;
        }

        return answer;
    }

    public boolean isThereEndNote() {
        boolean answer = true;
        if (endNote == null) {
            answer = false;
        }

        return answer;
    }

    public boolean isItemNumnber() {
        boolean answer = true;
        // Blank or whitespace-only item numbers count as absent, so a row set with "  " returns
        // false.
        if (itemNumber == null || itemNumber.trim().length() == 0) {
            answer = false;
        }

        return answer;
    }

    public String toString() {
        StringBuffer valueInfo = new StringBuffer("\n*********DocumnetComponentVO***** \n"); //$NON-NLS-1$
        valueInfo.append(" sequenceId="); //$NON-NLS-1$
        valueInfo.append(this.getSequenceId());
        valueInfo.append("\n itemNumber='"); //$NON-NLS-1$
        valueInfo.append(this.getItemNumber() + "'"); //$NON-NLS-1$
        valueInfo.append("\n quantity='"); //$NON-NLS-1$
        valueInfo.append(this.getQuantity() + "'"); //$NON-NLS-1$
        valueInfo.append("\n componentKey='"); //$NON-NLS-1$
        valueInfo.append(this.getComponentKey() + "'"); //$NON-NLS-1$
        valueInfo.append("\n description='"); //$NON-NLS-1$
        valueInfo.append(this.getDescription() + "'"); //$NON-NLS-1$
        valueInfo.append("\n hotspotKey='");
        valueInfo.append(this.getHotspotKey() + "'");
        valueInfo.append("\n psCode='");
        valueInfo.append(this.getPsCode() + "'");
        // Each note list is printed through arrayToString, which relies on the note's own
        // toString.
        valueInfo.append("\n endNote=");
        if (this.getEndNote() != null) {
            valueInfo.append(arrayToString(this.getEndNote()));
        }
        valueInfo.append("\n footNote=");
        if (this.getFootNote() != null) {
            valueInfo.append(arrayToString(this.getFootNote()));
        }
        valueInfo.append("\n linkNote=");
        if (this.getLinkNote() != null) {
            valueInfo.append(arrayToString(this.getLinkNote()));
        }
        valueInfo.append("\n headNote=");
        if (this.getHeadNote() != null) {
            valueInfo.append(arrayToString(this.getHeadNote()));
        }

        return valueInfo.toString();
    }

    /**
     * Writes each element's index, a fixed label and the element's toString, with no separator
     * after the element. Example: two notes give "0 Has the Following Data \n<note0>1 Has the
     * Following Data \n<note1>".
     */
    private String arrayToString(Object[] objArray) {
        int length = objArray.length;
        StringBuffer info = new StringBuffer();
        String welcome = " Has the Following Data \n";
        for (int i = 0; i < length; i++) {
            info.append(i);
            info.append(welcome);
            info.append(objArray[i].toString());
        }
        return info.toString();
    }

    /**
     * @return Returns the indentationLevel.
     */
    public String getIndentationLevel() {
        return indentationLevel;
    }

    /**
     * @return Returns the indentationType.
     */
    public String getIndentationType() {
        return indentationType;
    }

    /**
     * @return Returns the targetComponentId.
     */
    public String getTargetComponentId() {
        return targetComponentId;
    }

    /**
     * @param targetId The targetComponentId to set.
     */
    public void setTargetComponentId(String targetId) {
        // Ignores null, the exact lowercase text "null" and blank strings, keeping the previous
        // value. Unlike setItemNumber, "NULL" in capitals is stored.
        if (targetId != null && !targetId.equals("null") && targetId.trim().length() > 0)
            this.targetComponentId = targetId;
    }

    /**
     * @param psCode The psCode to set.
     */
    public void setPsCode(String psCode) {
        // Same filtering as setTargetComponentId: null, "null" and blank input leave the current
        // psCode, initially "", in place.
        if (psCode != null && !psCode.equals("null") && psCode.trim().length() > 0)
            this.psCode = psCode;
    }

    /**
     * @return Returns the targetDescription.
     */
    public String getTargetDescription() {
        return targetDescription;
    }

    /**
     * @return Returns the commentIndicator
     *  
     */
    public String getCommentIndicator() {
        return commentIndicator;
    }

    /**
     * @return Returns the personalComments.
     */
    public Collection getPersonalComments() {
        return personalComments;
    }

    /**
     * @return Returns the sequenceId for sorting.
     */
    public int getSequenceId() {
        return sequenceId;
    }

    /**
     * @param sequenceId : set the sequence Id for sorting
     */
    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public boolean equals(Object obj) {

        // Keeps Object identity, so two rows with equal sequenceIds compare as 0 but are not
        // equal.
        return super.equals(obj);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2) {
        // Casts both arguments, so anything other than a DocumentComponentVO throws
        // ClassCastException. It compares explicitly rather than subtracting, so large values
        // cannot overflow. Example: sequenceIds 3 and 7 give -1.
        int i1 = ((DocumentComponentVO) o1).getSequenceId();
        int i2 = ((DocumentComponentVO) o2).getSequenceId();
        int answer = 0;
        if (i1 > i2) {
            answer = 1;
        } else if (i1 < i2) {
            answer = -1;
        }

        return answer;
    }

    public int compareTo(Object obj) {
        // Same ascending sequenceId order as compare, so natural-order sorting and sorting with a
        // row used as the Comparator agree.
        int i1 = this.getSequenceId();
        int i2 = ((DocumentComponentVO) obj).getSequenceId();
        int answer = 0;
        if (i1 > i2) {
            answer = 1;
        } else if (i1 < i2) {
            answer = -1;
        }

        return answer;
    }
    /**
     * @param commentIndicator The commentIndicator to set.
     */
    public void setCommentIndicator(String commentIndicator) {
        this.commentIndicator = commentIndicator;
    }
    /**
     * @param componentKey The componentKey to set.
     */
    public void setComponentKey(String componentKey) {
        this.componentKey = componentKey;
    }
    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @param endNote The endNote to set.
     */
    public void setEndNote(List<IDocumentNoteDescriptionVO> endNote) {
        this.endNote = endNote;
    }
    /**
     * @param footNote The footNote to set.
     */
    public void setFootNote(List<IDocumentNoteDescriptionVO> footNote) {
        this.footNote = footNote;
    }
    /**
     * @param headNote The headNote to set.
     */
    public void setHeadNote(List<IDocumentNoteDescriptionVO> headNote) {
        this.headNote = headNote;
    }

    /**
     * @param hotspotKey The hotspotKey to set.
     */
    public void setHotspotKey(String hotspotKey) {
        this.hotspotKey = hotspotKey;
    }
    /**
     * @param indentationLevel The indentationLevel to set.
     */
    public void setIndentationLevel(String indentationLevel) {
        this.indentationLevel = indentationLevel;
    }
    /**
     * @param indentationType The indentationType to set.
     */
    public void setIndentationType(String indentationType) {
        this.indentationType = indentationType;
    }
    /**
     * @param linkNote The linkNote to set.
     */
    public void setLinkNote(List<IDocumentNoteDescriptionVO> linkNote) {
        this.linkNote = linkNote;
    }
    /**
     * @param personalComments The personalComments to set.
     */
    public void setPersonalComments(Collection personalComments) {
        this.personalComments = personalComments;
    }
    /**
     * @param targetDescription The targetDescription to set.
     */
    public void setTargetDescription(String targetDescription) {
        this.targetDescription = targetDescription;
    }
    /**
     * @return the typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * @param typeId the typeId to set
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
    
    /**
     * Method to add description to the description field depending upon the
     * blank/null condition.
     */

    public void addDescription(String descToAdd) {
        // Replaces a null or blank description outright, otherwise joins with ", ". Example:
        // "Bolt" plus "M8" gives "Bolt, M8", while "  " plus "M8" gives "M8".
        if (description == null || description.trim().length() == 0) {
            description = descToAdd;
        } else {
            description = description+COMMA_SPACE+descToAdd;
        }
    }
}
