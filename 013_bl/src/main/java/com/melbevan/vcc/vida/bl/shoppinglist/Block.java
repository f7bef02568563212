package com.melbevan.vcc.vida.bl.shoppinglist;

import com.melbevan.vcc.vida.bl.util.ShoppingListUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Container for the Part VO. Represent the block in the VGL view with a
 * signature, the parts in a block, etc..
 *
 */
public class Block {
	/**
	 * Parts keep insertion order; getPart indexes into this list, so the bean's current part index
	 * depends on that order.
	 */
	private ArrayList<Part> parts = new ArrayList<Part>();
	
	private String header               = ""; 
	/**
	 * Fields start as empty strings rather than null, so includesCarIdentityData can call equals
	 * on them without a null check.
	 */
	private String profileIds			= "";  // optional block property 
	private String chassis              = ""; // optional block property 
	private String vin                  = ""; // optional block property 
	private String regNum               = ""; // optional block property 
	
	public Block(String header) {
		this.header = header;
	}
	
	
	public String getHeader() {
		return header;
	}

	public String getProfileIds() {
		return profileIds;
	}

	public String getChassis() {
		return chassis;
	}

	public String getVin() {
		return vin;
	}
	
	/**
	 * Check if the block has a vin number.
	 * @return true/false
	 */
	public boolean hasVin() {
		// The null check only matters if a null VIN was stored some other way, since setVin trims
		// and so fails on null.
		if ((getVin() != null)&&
		    (!"".equals(getVin()))) {
			 return true;
		 }
		return false;
	}
	
	/**
	 * Check if the block has a chassis number.
	 * @return true/false
	 */
	public boolean hasChassiNr() {
		if ((getChassis() != null)&&
			(!"".equals(getChassis()))) {
		 return true;
		}
 		return false;
	}
	
	public String getRegNum() {
		return regNum;
	}

	/**
	 * Calculate the price sub total for block as a double value.
	 * @return The value.
	 */
	public double getPriceSubTotalAsDouble() {
		// Each part total is already rounded by Part, so this is the sum of rounded line totals.
		// An empty block gives 0.00.
		double total = 0.00;
		for (int p=0; p < getNumParts(); p++) {
			Part part = getPart(p);
			total += part.getTotalPriceAsDouble();
		}
		return total;
	}
	
	/**
	 * Calculate the price sub total for block as a string.
	 * @return The value.
	 */
	public String getPriceSubTotal() {
		return ShoppingListUtils.doubleToStringWithDecimals(getPriceSubTotalAsDouble());
	}
	
	
	public Part getPart(int index) {
		return parts.get(index);
	}
	
	/**
	 * Return the part number for the part with input bondId.
	 * @return null is return if no part with bond Id is stored in block. 
	 */
	public String getPartNumberByBondId(String bondId) {
		if (bondId == null) {
			return null;			
		}
		
		String partNumber = null;	
		// The first part with a matching bond Id wins, so duplicate bond Ids in one block hide the
		// later parts.
		for (int i=0; i < getNumParts(); i++) {
			Part part = getPart(i);
			if (bondId.equals(part.getBondId())) {
				return part.getNumber();
			}
		}
		return partNumber;
	}
	
	/**
	 * Return the part with input bondId.
	 * @return null is return if no part with bond Id is stored in block. 
	 */
	public Part getPartByBondId(String bondId) {
		if (bondId == null) {
			return null;			
		}
		
		for (int i=0; i < getNumParts(); i++) {
			Part part = getPart(i);
			if (bondId.equals(part.getBondId())) {
				return part;
			}
		}
		return null;
	}
	
	public int getNumParts() {
		return parts.size();
	}
	
	public void addPart(Part part) {
		parts.add(part);
	}
	
	/**
	 * Check if the block contains a part with this prefix and part number.
	 */
	public boolean containsPart(String pre, String num) {
		for (int i = 0; i < parts.size(); i++) {
			Part part = parts.get(i);
		
			String number = part.getNumber();
			String prefix = part.getPrefix();
			
			// Both number and prefix must match exactly and case-sensitively. A null argument
			// never matches because equals is called on the part's value.
			if (number != null &&
				number.equals(num) &&
				prefix != null &&
				prefix.equals(pre)) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Check if block contains part with input bond Id.
	 * @param bondId The input bond Id.
	 * @return True/False
	 */
	public boolean containsPartWithBondId(String bondId) {
		if (bondId == null) {
			return false;
		}
		
		Iterator iter = parts.iterator();
		while (iter.hasNext()) {
			Part part = (Part)iter.next();
			if (bondId.equals(part.getBondId())) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Check if part with input bond Id is software. 
	 * @return True if part is software.
	 */
	public boolean isPartSoftware(String bondId) {
		if (bondId == null) {
			return false;
		}
		
		Iterator iter = parts.iterator();
		while (iter.hasNext()) {
			Part part = (Part)iter.next();
			// Only the first matching part is not returned here: every part with this bond Id is
			// checked, and any software one gives true.
			if (bondId.equals(part.getBondId())&&
				part.isSoftware()) {
				return true;
			}
		}
		return false;
	}
	
	
	public void setProfileId(String profileIds) {
		this.profileIds = profileIds;
	}
	
	public void setChassis(String chassis) {
		// Trimming means a null argument throws NullPointerException, and whitespace-only input
		// becomes empty, so hasChassiNr reports false.
		this.chassis = chassis.trim();
	}
	
	public void setVin(String vin) {
		this.vin = vin.trim();
	}
	
	public void setRegNum(String regNum) {
		this.regNum = regNum.trim();
	}
	
	/**
	 * Returns true if the block includes car identity data.
	 */
	public boolean includesCarIdentityData() {
		// Any one of chassis, VIN or registration number is enough. Profile Ids are not counted.
		return !chassis.equals("") || !vin.equals("") || !regNum.equals("");
	}
	
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n-------------------------------------------");
		buffer.append("\nBlockHeader: ");
		buffer.append(header);
		buffer.append("\nProfileIds: ");
		buffer.append(profileIds);
		buffer.append("\nChassis: ");
		buffer.append(chassis);
		buffer.append("\nVIN: ");
		buffer.append(vin);
		buffer.append("\nRegNum: ");
		buffer.append(regNum);
		buffer.append("\n-------------------------------------------");
		
		Iterator iter = parts.iterator();
		while (iter.hasNext()) {
			Part part = (Part)iter.next();
			buffer.append(part.toString());
		}
		return buffer.toString();
	}

}
