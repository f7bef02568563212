package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.util.ArrayList;
import java.util.Collection;

public class DocumentComponentVO {
	private String psCode;
	private String targetComponentId;
	private String hotspotKey;
	private String componentKey;
	private String quantity;
	/**
	 * Description starts as "" instead of null, so addDescription and setDescription have a value
	 * to work from.
	 */
	private String description = "";
	private String typeId;
	private String indentationType;
	private String indentationLevel;
	private String itemNumnber;
	private String targetDescription;
	private String CommentIndicator;
	private int sequenceId;
	/**
	 * The comments collection starts as an empty ArrayList. setPersonalComments replaces the
	 * reference, and the getter returns that same collection.
	 */
	private Collection personalComments = new ArrayList();
	

	/**
	 * Builds a comma-separated description. If the current value is null or blank, the added text
	 * replaces it; otherwise ", " and the text are appended. For example, "Bolt" followed by "M8"
	 * gives "Bolt, M8". A null argument is appended as the text "null" once a description already
	 * exists.
	 */
	public void addDescription(String descToAdd){		
		if (this.description == null || this.description.trim().length() == 0){
			this.description = descToAdd;
		} else {
			this.description += ", " + descToAdd;
		}		
	}
	
	/**
	 * Returns the commentIndicator.
	 * @return String
	 */
	public String getCommentIndicator() {
		return CommentIndicator;
	}

	/**
	 * Returns the componentKey.
	 * @return String
	 */
	public String getComponentKey() {
		return componentKey;
	}

	/**
	 * Returns the description.
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the hotspotKey.
	 * @return String
	 */
	public String getHotspotKey() {
		return hotspotKey;
	}

	/**
	 * Returns the indentationLevel.
	 * @return String
	 */
	public String getIndentationLevel() {
		return indentationLevel;
	}

	/**
	 * Returns the indentationType.
	 * @return String
	 */
	public String getIndentationType() {
		return indentationType;
	}

	/**
	 * Returns the itemNumnber.
	 * @return String
	 */
	public String getItemNumnber() {
		return itemNumnber;
	}

	/**
	 * Returns the personalComments.
	 * @return Collection
	 */
	public Collection getPersonalComments() {
		return personalComments;
	}

	/**
	 * Returns the psCode.
	 * @return String
	 */
	public String getPsCode() {
		return psCode;
	}

	/**
	 * Returns the quantity.
	 * @return String
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * Returns the sequenceId.
	 * @return int
	 */
	public int getSequenceId() {
		return sequenceId;
	}

	/**
	 * Returns the targetComponentId.
	 * @return String
	 */
	public String getTargetComponentId() {
		return targetComponentId;
	}

	/**
	 * Returns the targetDescription.
	 * @return String
	 */
	public String getTargetDescription() {
		return targetDescription;
	}

	/**
	 * Returns the typeId.
	 * @return String
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * Sets the commentIndicator.
	 * @param commentIndicator The commentIndicator to set
	 */
	public void setCommentIndicator(String commentIndicator) {
		CommentIndicator = commentIndicator;
	}

	/**
	 * Sets the componentKey.
	 * @param componentKey The componentKey to set
	 */
	public void setComponentKey(String componentKey) {
		this.componentKey = componentKey;
	}

	/**
	 * Sets the description.
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		// Null, or the literal text "null" in any letter case, is ignored and the previous
		// description is kept, so setDescription can never clear the field.
		if (description != null && (!description.equalsIgnoreCase("null"))){
			this.description = description;
		}
	}

	/**
	 * Sets the hotspotKey.
	 * @param hotspotKey The hotspotKey to set
	 */
	public void setHotspotKey(String hotspotKey) {
		this.hotspotKey = hotspotKey;
	}

	/**
	 * Sets the indentationLevel.
	 * @param indentationLevel The indentationLevel to set
	 */
	public void setIndentationLevel(String indentationLevel) {
		this.indentationLevel = indentationLevel;
	}

	/**
	 * Sets the indentationType.
	 * @param indentationType The indentationType to set
	 */
	public void setIndentationType(String indentationType) {
		this.indentationType = indentationType;
	}

	/**
	 * Sets the itemNumnber.
	 * @param itemNumnber The itemNumnber to set
	 */
	public void setItemNumnber(String itemNumnber) {
		this.itemNumnber = itemNumnber;
	}

	/**
	 * Sets the personalComments.
	 * @param personalComments The personalComments to set
	 */
	public void setPersonalComments(Collection personalComments) {
		this.personalComments = personalComments;
	}

	/**
	 * Sets the psCode.
	 * @param psCode The psCode to set
	 */
	public void setPsCode(String psCode) {
		this.psCode = psCode;
	}

	/**
	 * Sets the quantity.
	 * @param quantity The quantity to set
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * Sets the sequenceId.
	 * @param sequenceId The sequenceId to set
	 */
	public void setSequenceId(int sequenceId) {
		this.sequenceId = sequenceId;
	}

	/**
	 * Sets the targetComponentId.
	 * @param targetComponentId The targetComponentId to set
	 */
	public void setTargetComponentId(String targetComponentId) {
		this.targetComponentId = targetComponentId;
	}

	/**
	 * Sets the targetDescription.
	 * @param targetDescription The targetDescription to set
	 */
	public void setTargetDescription(String targetDescription) {
		this.targetDescription = targetDescription;
	}

	/**
	 * Sets the typeId.
	 * @param typeId The typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
