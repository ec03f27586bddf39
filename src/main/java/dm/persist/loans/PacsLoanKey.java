/*
 * Key object that holds bank and branch codes, set through the inherited DMInfo setters, plus a
 * pacs code, a loan application number and a member number; it is filled by a constructor or by
 * setters and holds no logic.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;


public class PacsLoanKey extends DMInfo {
	private int pacsCode;
	private long loanApplicationNo;
	private int memberNo;
		
	public PacsLoanKey(){}
	
	/**
	 * Leaves memberNo at its default 0, so use the five-argument form when the key must name a
	 * member.
	 */
	public PacsLoanKey(String bCode, String bnCode, int pCode, long loanApplNo){
		setBankCode(bCode);
		setBranchCode(bnCode);
		setPacsCode(pCode);
		setLoanApplicationNo(loanApplNo);
	}
	
	public PacsLoanKey(String bCode, String bnCode, int pCode, long loanApplNo, int memberNo){
		setBankCode(bCode);
		setBranchCode(bnCode);
		setPacsCode(pCode);
		setLoanApplicationNo(loanApplNo);
		setMemberNo(memberNo);
	}
	
	public long getLoanApplicationNo(){return this.loanApplicationNo;}
	public void setLoanApplicationNo(long loanAppno){this.loanApplicationNo = loanAppno;}
	
	public int getPacsCode(){return this.pacsCode;}
	public void setPacsCode(int pCode){this.pacsCode = pCode;}
	
	public int getMemberNo(){return this.memberNo;}
	public void setMemberNo(int memNo){this.memberNo = memNo;}
	
	
}
