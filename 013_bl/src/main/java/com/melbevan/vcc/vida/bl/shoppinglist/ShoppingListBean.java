package com.melbevan.vcc.vida.bl.shoppinglist;

import com.melbevan.vcc.vida.bl.util.ShoppingListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Container for the shopping list data. Containing the blocks and
 * parts of the shopping list. Also contains the current selected
 * block and part (used by the VGL UI).
 *
 */
public class ShoppingListBean implements Serializable {

	static final long serialVersionUID = 4461137204274147794L;

	public static final String REQ_PARAM_SLID = "SLId";

	public static final String NORMALERROR = "normalError";

	public static final String INFOERROR = "infoError";

	public static final String INFORESOURCEHEADER = "infos";
	
	/**
	 * This flag is only ever set to true, by setCurrentBlock, and is never reset when a block
	 * without a VIN is selected later.
	 */
	private boolean hasCurrentBlockVin = false;
	
	private String dmsSystemName;         //Contains the DMS system name.
	private String workOrderNr;           //Contains current work order number.
	private String licenseNr;             //Contains current registration number.
	private String shoppingListId = null; //Contains current shop. list id.
	private String shoppingListNum = null;
	private String shoppingListName = "";
	private ArrayList<Block> blocks;
	private int currentBlockIndex;
	private int currentPartIndex;
	/**
	 * Kept in step with blocks by addBlock so that headers stay unique and can be looked up by
	 * getBlock(String).
	 */
	private HashMap<String,Block> blockHeadersMapping;
	
	private static final int NO_INDEX = -1;
	private static final String NO_PRICE = "0.00";
	private static final String SOFTWARE_PART_INDICATOR = "SW";
	public static final String BEAN_NAME = "ShoppingListBean";

	public ShoppingListBean() {
		blocks = new ArrayList<Block>();
		dmsSystemName="";
		workOrderNr="";
		licenseNr="";
			
		// Most current-part getters index with these values directly, so they throw until a block
		// and a part have been selected.
		currentBlockIndex = NO_INDEX;
		currentPartIndex = NO_INDEX;
		blockHeadersMapping = new HashMap<String,Block>();
	}
	
	
	/**
	 * Return the block header for the selected block. 
	 * @return String
	 */
	public String getBlockHeader() {
		return getBlock(getCurrentBlock()).getHeader();
	}

	/**
	 * Return the block price sub total for the selected block.
	 * @return String
	 */
	public String getBlockPriceSubTotal() {
		return getBlock(getCurrentBlock()).getPriceSubTotal();
	}
	
	
	/**
	 * Return true if the selected part has been added
	 * manually/half automatically.
	 * @return True is part is added manually.
	 */
	public boolean isAddedManually() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).isAddedManually();
	}
	
	/**
	 * Return the part bond Id.
	 * @return String
	 */
	public String getBondId() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getBondId();
	}
	
	/**
	 * Return bond id for the first part in the shopping list.
	 * @return String. Return empty string if no part exists in 
	 * current shopping list.
	 */
	public String getFirstBondId() {
		String firstBondId = "";
		// The selection is switched to block 0, part 0 and then restored. If block 0 has no parts,
		// setCurrentPart(0) is ignored and the Id comes from whatever part was already current.
		// Restoring a NO_INDEX selection is a no-op, so the first block stays selected.
		if (blocks.size() != 0) {
			int currentBlock = getCurrentBlock();
			int currentPart = getCurrentPart();
			setCurrentBlock(0);
			setCurrentPart(0);
			firstBondId = getBondId();
			setCurrentBlock(currentBlock);
			setCurrentPart(currentPart);
		}
		return firstBondId;
	}
	
	public String getDesc() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getDesc();
	}
	
	public String getVin() {
		return getBlock(getCurrentBlock()).getVin();
	}

	/**
	 * Return true/false if the part is software.
	 * @return True/false.
	 */
	public boolean getIsSoftware() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).isSoftware();
	}
	
	/**
	 * Return true/false if the part has been sent to Software Manager.
	 * @return True/false.
	 */
	public boolean isSentToSWMgr() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).isSentToSWMgr();
	}
	
	/**
	 * Return String "SW" if part is software.
	 */
	public String getSoftware() {
		return getIsSoftware() ? ShoppingListBean.SOFTWARE_PART_INDICATOR : "";
	}

	public String getJobNum() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getJobNum();
	}
	
	/**
	 * Return the formatted job number(defaulted to "0" if not available).
	 */
	public String getFormattedJobNum(){
		String jobNo = getBlock(getCurrentBlock()).getPart(getCurrentPart()).getJobNum(); 
		
		if( jobNo == null || jobNo.length() == 0 || jobNo.equals("null") ){
			jobNo = "0";
		}
		return jobNo;
		
	}
	
	public String getNumber() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getNumber();
	}
	
	public String getPrefix() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getPrefix();
	}
	
	public String getPartTotalPrice() {
		int blockId = getCurrentBlock();

		// if no block selected
		if (blockId < 0) {
			return NO_PRICE;
		}

		String totalPrice =
			getBlock(blockId).getPart(getCurrentPart()).getTotalPrice();
		totalPrice = emptyIfZero(totalPrice);
		return totalPrice;
	}
	
	public String getPartPrice() {
		String price = getBlock(getCurrentBlock()).getPart(getCurrentPart()).getPrice();
		price = emptyIfZero(price);
		return price;
	}

	/**
	 * Zero values such as "0.00" are shown as blank. Text that cannot be parsed is passed through
	 * unchanged.
	 */
	private static String emptyIfZero(String p) {
		try {
			float price = Float.parseFloat(p);
			if (price == 0) {
				p = "";
			}
		} catch (NumberFormatException nfe) {
			// leave as is
		}
		return p;
	}

	public String getQty() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getQty();
	}
	
	/**
	 * Return true if the part is selected.
	 */
	public boolean getSelected() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).isSelected();
	}

	/**
	 * Return the section Id.
	 * @return String
	 */
	public String getSectionId() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getSectionId();
	}

	public String getStockLevel() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getStockLevel();
	}
	
	public String getStockLocation() {
		return getBlock(getCurrentBlock()).getPart(getCurrentPart()).getStockLocation();
	}
	
	
	/**
	 * Return shopping list ID.
	 */
	public String getShoppingListId() {
		return shoppingListId;
	}
	
	/**
	 * Return shopping list name.
	 */
	public String getShoppingListName() {
		return shoppingListName;
	}

	/**
	 * Return shopping list number.
	 */
	public String getShoppingListNum() {
		return shoppingListNum;
	}

	/**
	 * 
	 * @return the shopping list total price as a string
	 */
	public String getShoppingListTotalPrice() {
		double total = 0.0;
		// Summing block subtotals that were themselves summed from rounded line totals, for
		// example 2 x 1.50 + 3.25 = 6.25.
		for (int b=0; b < getNumBlocks(); b++) {
			Block block = getBlock(b);
			total += block.getPriceSubTotalAsDouble();
		}
		return ShoppingListUtils.doubleToStringWithDecimals(total);
	}
	
	/**
	 * Return the number of blocks in shopping list.
	 */
	public int getNumBlocks() {
		return blocks.size();
	}

	/**
	 * Set the selected block for the shopping list. 
	 * If index does not match some block, then nothing is changed.
	 */
	public void setCurrentBlock(int index) {
		// Out-of-range indexes are silently ignored. The part index is not reset, so it may not
		// fit the new block.
		if ((index < 0)||
			(index >= blocks.size())) {
			return;
		}

		currentBlockIndex = index;
		//Check if the current Block has a vin number.
		Block block = getBlock(currentBlockIndex);
		if (block.hasVin()) {
			hasCurrentBlockVin = true;
		}
	}

	
	/**
	 * Set the selected part for the shopping list.
	 * 
	 * If index does not match some part for the selected block, then nothing is changed.
	 */
	public void setCurrentPart(int index) {

		// return if no block selected
		if (currentBlockIndex == NO_INDEX) {
			return;
		}

		// The bound is the part count of the current block, so a block must be selected first.
		if ((index < 0)||
			(index >= getBlock(getCurrentBlock()).getNumParts())) {
			return;
		}

		currentPartIndex = index;
	}

	/**
	 * Returns the number of parts in the current block
	 * @return int
	 */
	public int getNumPartsInBlock(){
		return getBlock(getCurrentBlock()).getNumParts();
	}
	

	/**
	 * Return the shopping list block found by input block index. 
	 */
	public Block getBlock(int index) {
		return blocks.get(index);
	}

	
	/**
	 * Return the block identified by block header. 
	 * The block header is unique.
	 */
	public Block getBlock(String header) {
		// Returns null when no block has this header.
		return blockHeadersMapping.get(header);
	}
	
	
	/**
	 * Return the block that contains part with input bond Id.
	 * @param bondId The part bond Id, searched for.
	 * @return The block with part found using input bond Id. Null is returned  
	 *         if no block with part found.  
	 */
	public Block getBlockWithBondId(String bondId) {
		if (bondId == null) {
			return null;
		}
		
		Iterator iter = blocks.iterator();
		while (iter.hasNext()) {
			Block block = (Block)iter.next();
			if (block.containsPartWithBondId(bondId)) {
				return block;
			}
		}
		return null;
	}

	/**
	 * Check if part with input bond Id is software. 
	 * @return True if part is software.
	 */
	public boolean isPartSoftware(String bondId) {
		if (bondId == null) {
			return false;
		}
		
		Iterator iter = blocks.iterator();
		while (iter.hasNext()) {
			Block block = (Block)iter.next();
			if (block.isPartSoftware(bondId)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Add a new block to shopping list. 
	 * 
	 * @return true if block added to shopping list. If shopping list already 
	 * contains block header false is returned.
	 */
	public boolean addBlock(Block block) {
		// Adding a block whose header already exists is rejected, so that the header map and the
		// list never disagree.
		boolean success = true;
		String newBlockHeader = block.getHeader();
		Block existingBlock = getBlock(newBlockHeader);
		
		if (existingBlock == null) {
			blocks.add(block);
			blockHeadersMapping.put(newBlockHeader, block);
		} else {
			success = false;
		}
		
		return success;
	}
	
	/**
	 * Sets the shopping list name.
	 */
	public void setShoppingListName(String name) {
		shoppingListName = name;
	}
	
	/**
	 * Sets the shopping list number.
	 */
	public void setShoppingListNum(String num) {
		shoppingListNum = num;
	}
	
	/**
	 * Sets the shopping list Id.
	 */
	public void setShoppingListId(String id) {
		shoppingListId = id;
	}
	
	/**
	 * Check if shopping list contains part with this part number and prefix.
	 * @return True if part exist in shopping list. 
	 */
	public boolean containsPart(String prefix, String partNum) {

		for (int i = 0; i < blocks.size(); i++) {
			Block block = blocks.get(i);
			
			if (block.containsPart(prefix, partNum)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Check if shopping list contains part with input bond ID
	 * @return True if part exist in shopping list. 
	 */
	public boolean containsPartWithBondId(String bondId) {

		Iterator iter = blocks.iterator();
		while (iter.hasNext()) {
			Block block = (Block)iter.next();
			if (block.containsPartWithBondId(bondId)) {
				return true;
			}
		}
		return false;
	}
	
	
	public int getCurrentPart() {
		return currentPartIndex;
	}

	
	/**
	 * Returns true if any block in the shopping list includes car identity data.
	 */
	public boolean includesCarIdentityData(){
		for (int blockInd = 0; blockInd < getNumBlocks(); blockInd++ ){
			Block block = getBlock(blockInd);
			if ( block.includesCarIdentityData() ){
				return true;
			} 
		}
		return false;
	}
	
	/**
	 * Returns true if the current block has a VIN.
	 * @return true = VIN is present.
	 */
	public boolean hasBlockVin(){
		Block block = getBlock(getCurrentBlock());
		if (block.hasVin()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Return the selected shopping list block or NO_INDEX 
	 * if no shopping list block has been selected.
	 */
	public int getCurrentBlock() {
		return currentBlockIndex;
	}

	/**
	 * @return Returns the SystemName.
	 */
	public String getDmsSystemName() {
		return dmsSystemName;
	}

	public void setDmsSystemName(String string) {
		dmsSystemName = string;
	}
	/**
	 * @return Returns the WorkOrderNr.
	 */
	public String getWorkOrderNr() {
		return workOrderNr;
	}

	public void setWorkOrderNr(String string) {
		workOrderNr = string;
	}
	/**
	 * @return Returns the LicenseNr.
	 */
	public String getLicenseNr() {
		return licenseNr;
	}

	public void setLicenseNr(String string) {
		licenseNr = string;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
    public String toString() {
    	StringBuffer buffer = new StringBuffer();
    	buffer.append("HasCurrentBlockVin: ");
    	buffer.append(hasCurrentBlockVin);
    	buffer.append("\nDmsSystemName: ");
    	buffer.append(dmsSystemName);
    	buffer.append("\nWorkOrderNr: ");
    	buffer.append(workOrderNr);
    	buffer.append("\nLicenseNr: ");
    	buffer.append(licenseNr);
    	buffer.append("\nShoppingListId: ");
    	buffer.append(shoppingListId);
     	buffer.append("\nShoppingListNum: ");
    	buffer.append(shoppingListNum);
    	buffer.append("\nShoppingListName: ");
    	buffer.append(shoppingListName);
    	buffer.append("\nCurrentBlock: ");
    	buffer.append(currentBlockIndex);
    	buffer.append("\nCurrentPart: ");
    	buffer.append(currentPartIndex);
       	buffer.append("\nNumber of blocks: ");
    	buffer.append(getNumBlocks());
    	
    	Iterator iter = blocks.iterator();
    	while (iter.hasNext()) {
    		Block block = (Block)iter.next();
    		buffer.append(block.toString());
    	}
    
        return buffer.toString();
    } 

}
