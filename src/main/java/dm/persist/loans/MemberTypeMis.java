package dm.persist.loans;

import dm.persist.common.ISupportLookup;
import dm.persist.cust.MisSubCode;

import java.util.ArrayList;

import javax.sql.RowSet;

public class MemberTypeMis extends MemberTypeMisBase implements ISupportLookup{

	/**
	 * Both lookup methods always return null for this type.
	 */
	public String getLookupCode(){
		return null;
	}

	public String getLookupDesc(){
		return null;
	}

	//********************* START : Constructor ****************************//

	public MemberTypeMis(){}

	public MemberTypeMis(RowSet rs) {
		super(rs);
	}

	//********************* END : Constructor ****************************//

	//********************* START : Custom Fields ****************************//

	private String description;
	/**
	 * This list is created on first use, so it stays null until a sub code is added or set.
	 */
	private ArrayList misSubCodes;
	private int action;

	
	//********************* END : Custom Fields ****************************//

	//********************** START : Getter and Setters ********************//

	/**
	 * Gets the description
	 * @return Returns a String
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Sets the description
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the misSubCode
	 * @return Returns a MisSubCode[]
	 */
	public MisSubCode[] getMisSubCode() {
		// Returns null, not an empty array, when no sub code was ever added. Otherwise it returns
		// a new array holding the list's current entries.
		return (misSubCodes == null) ? null : (MisSubCode[])misSubCodes.toArray(new MisSubCode[0]);
	}

	/**
	 * Adds the misSubCode
	 * @param misSubCode The misSubCode to add
	 */
	public void addMisSubCode(MisSubCode misSubCode) {
		if(misSubCodes == null) misSubCodes = new ArrayList();
		misSubCodes.add(misSubCode);
	}

	/**
	 * Sets the misSubCode
	 * @param mis The misSubCode to set
	 */
	public void setMisSubCode(MisSubCode[] mis) {
		// Appends after any entries already held; it does not replace them. Adding at index cnt++
		// places each item at the end in the given order. A null array throws
		// NullPointerException.
		if(misSubCodes == null) misSubCodes = new ArrayList();
		int cnt = misSubCodes.size();
		for (int i = 0; i < mis.length; i++) {
			misSubCodes.add(cnt++,mis[i]);			
		}		
	}

	/**
	 * Adds the misSubCode
	 * @param mis The misSubCode to add
	 */
	public void addMisSubCodes(MisSubCode[] mis) {
		if(misSubCodes == null) misSubCodes = new ArrayList();
		for (int i = 0; i < mis.length; i++) {
			// Inserts at indexes 0 to n-1, so the new codes go in front of the existing ones and
			// keep their given order. Example: with [A] held, adding [X, Y] gives [X, Y, A].
			misSubCodes.add(i,mis[i]);			
		}		
	}

	/**
	 * Gets  the action
	 * @return Returns a int
	 */
	public int getAction() {
		return action;
	}
	/**
	 * Sets  the action
	 * @param action The action to set
	 */
	public void setAction(int action) {
		this.action = action;
	}


	//********************** END : Getter and Setters ********************//
}
