/*
 * Holds the lien details around an account: an array of liened records, a TDAccount, a total
 * amount, an action code, a selected row index and guardian data for a minor. Apart from that
 * array, liens are gathered in a list created on first write, which can be appended to, set by
 * index, dropped, and searched by bank and account ISN.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.ArrayList;

/**
 *  Lien Module
 * 
 */
public class LienInfo extends DMInfo{

	/**
	 * Kept apart from the lien list below; setting one does not change the other.
	 */
	private Lien[] lienedDetails;
	private TDAccount tdAccount;
	private double totalLienAmount;
	private ArrayList lien;
	private int action;
	private int selectedRow;
	private Guardian minorDetails;
	private Date accountMinorDob;
	private String guardianName;
	private String guardianRelation;


	public Lien[] getLienedDetails() {
		return lienedDetails;
	}
	public void setLienedDetails(Lien[] lienedDetails) {
		this.lienedDetails = lienedDetails;
	}
	public TDAccount getTdAccount() {
		return tdAccount;
	}
	public void setTdAccount(TDAccount tdAccount) {
		this.tdAccount = tdAccount;
	}
	public double getTotalLienAmount() {
		return totalLienAmount;
	}
	public void setTotalLienAmount(double totalLienAmount) {
		this.totalLienAmount = totalLienAmount;
	}
	public Lien[] getLien() {
				// Null, not an empty array, when nothing has been added or after removeLien;
				// otherwise an array of the current entries, including any null slots left by
				// setLien.
				if(lien==null){
					return null;
				}
				return (Lien[]) lien.toArray(new Lien[0]);
	}
	public void addLien(Lien lien) {
				if(this.lien==null)this.lien = new ArrayList();
				this.lien.add(lien);
	}
	public void removeLien() {
				this.lien = null;
	}
	public void setLien(int i, Lien lien) {
				if(this.lien==null) {
					this.lien = new ArrayList();
				}
				// ArrayList.set only replaces an existing element, so the list is first grown
				// with empty slots up to index i.
				while(this.lien.size()<=i) {
					// For example, on an empty list setLien(2, x) adds nulls at 0, 1 and 2, and
					// set then puts x at index 2.
					this.lien.add(null);
				}
				this.lien.set(i, lien);
	}
	//to check account present in liens from LienRegister(ISN for A/C and Lien A/C) 
	public boolean containsInLien(String bank,long accountISN)
	{
		boolean liened=false;
		// With no list there is nothing to search, so the answer is false.
		if(lien==null){
			return liened;
		}
		for(int i=0;i<lien.size();i++)
		{
			Lien lien=(Lien)this.lien.get(i);
			// The bank is compared ignoring case and the ISN must be equal; the loop stops at the
			// first match.
			if(lien.getLienBank().equalsIgnoreCase(bank) && lien.getLienAcctIsn()==accountISN)
			{
				liened=true;
				break;
			}
		}
		return liened;
	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public int getSelectedRow() {
		return selectedRow;
	}
	public void setSelectedRow(int selectedRow) {
		this.selectedRow = selectedRow;
	}
	public Guardian getMinorDetails() {
		return minorDetails;
	}
	public void setMinorDetails(Guardian minorDetails) {
		this.minorDetails = minorDetails;
	}
	public Date getAccountMinorDOB() {
		return accountMinorDob;
	}
	public void setAccountMinorDOB(Date minorDob) {
		this.accountMinorDob = minorDob;
	}
	public String getGuardianName() {
		return guardianName;
	}
	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}
	public String getGuardianRelation() {
		return guardianRelation;
	}
	public void setGuardianRelation(String guardianRelation) {
		this.guardianRelation = guardianRelation;
	}
}
