/*
 * Key for one member: bank and branch codes through DMInfo, plus a pacs code and a member number,
 * with a readable toString.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

public class PacsMemberKey extends DMInfo{
	private int pacsCode;
	private int memberNo;
	
	public PacsMemberKey(String bCode, String bnCode, int pCode, int memNo){
		setBankCode(bCode);
		setBranchCode(bnCode);
		setPacsCode(pCode);
		setMemberNo(memNo);
	}
	public PacsMemberKey(){}
	public int getMemberNo() {
		return memberNo;
	}
	public void setMemberNo(int memNo) {
		this.memberNo = memNo;
	}
	public int getPacsCode() {
		return pacsCode;
	}
	public void setPacsCode(int pCode) {
		this.pacsCode = pCode;
	}
	/**
	 * Joins the four parts after "AcctKey: ", so bank "B1", branch "BR1", pacs 3 and member 42
	 * give "AcctKey: B1, BR1, 3, 42".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer("AcctKey: ");
		sb.append(this.getBankCode()).append(", ");
		sb.append(this.getBranchCode()).append(", ");
		sb.append(this.getPacsCode()).append(", ");
		sb.append(this.getMemberNo());
		return sb.toString();
	}
}
