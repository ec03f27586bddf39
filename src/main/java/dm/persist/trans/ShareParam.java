package dm.persist.trans;

import javax.sql.RowSet;

/**
 * This adds description fields beside the codes held by ShareParamBase. Neither constructor fills
 * them, so every getter here returns null until its setter is called.
 */
public class ShareParam extends ShareParamBase
{
	/**
	 * bank and branch hold plain values here, while bankDesc and branchDesc hold their
	 * descriptions. Each is set on its own.
	 */
	private String bank;
	private String branch;
	/**
	 * Most accounts below come as a group of three: a description, a Mod description and a Sch
	 * description. Each has its own setter, so setting one leaves the other two as they were.
	 */
	private String feeDesc;
	private String feeModDesc;
	private String feeSchDesc;
	private String nomFeeDesc;
	private String nomFeeModDesc;
	private String nomFeeSchDesc;
	private String divPaidDesc;
	private String divPaidModDesc;
	private String divPaidSchDesc;
	private String divPayableDesc;
	private String divPayableModDesc;
	private String divPayableSchDesc;
	private String shareCapDesc;
	private String shareCapModDesc;
	private String shareCapSchDesc;
	private String shareSusDesc;
	private String shareSusModDesc;
	private String shareSusSchDesc;
	private String shareDregDesc;
	private String shareDregModDesc;
	private String shareDregSchDesc;
	private String reserveFundDesc;
	private String reserveFundModDesc;
	private String reserveFundSchDesc;
	private String billPayableDesc;
	private String billPayableModDesc;
	private String billPayableSchDesc;
	
	/**
	 * This group uses AccType, SchCode and accNo names. Note the lower-case "acc" in
	 * getCardFeeaccNoDesc, which gives the bean property "cardFeeaccNoDesc".
	 */
	private String cardFeeAccTypeDesc;
	private String cardFeeSchCodeDesc;
	private String cardFeeaccNoDesc;
	
	private String welfareFundAccTypeDesc;
	private String welfareFundSchCodeDesc;
	private String welfareFundAccNoDesc;	
	
	private String anamatAccTypeDesc;
	private String anamatSchCodeDesc;
	private String anamatAccNoDesc;
	
	private String bankDesc;
	private String branchDesc;
	
	private String incomeAccNoDesc;
	private String incomeModDesc;
	private String incomeSchDesc;
	
	/**
	 * These four fields end in "Link" and do not follow the group-of-three pattern of the fields
	 * above.
	 */
	private String mvdModDescLink;
	private String mvdSchDescLink;
	private String mwfModDescLink;
	private String mwfSchDescLink;
	public ShareParam()
	{
		super();
	}
	/**
	 * Only base-class data comes from the RowSet. Every field declared here starts as null.
	 */
	public ShareParam( RowSet rs )
	{
 		super(rs);
	}
	/**
	 * @return Returns the bank.
	 */
	public String getBank()
	{
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	/**
	 * @return Returns the billPayableDesc.
	 */
	public String getBillPayableDesc()
	{
		return billPayableDesc;
	}
	/**
	 * @param billPayableDesc The billPayableDesc to set.
	 */
	public void setBillPayableDesc(String billPayableDesc)
	{
		this.billPayableDesc = billPayableDesc;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch()
	{
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch)
	{
		this.branch = branch;
	}
	/**
	 * @return Returns the divPaidDesc.
	 */
	public String getDivPaidDesc()
	{
		return divPaidDesc;
	}
	/**
	 * @param divPaidDesc The divPaidDesc to set.
	 */
	public void setDivPaidDesc(String divPaidDesc)
	{
		this.divPaidDesc = divPaidDesc;
	}
	/**
	 * @return Returns the divPayableDesc.
	 */
	public String getDivPayableDesc()
	{
		return divPayableDesc;
	}
	/**
	 * @param divPayableDesc The divPayableDesc to set.
	 */
	public void setDivPayableDesc(String divPayableDesc)
	{
		this.divPayableDesc = divPayableDesc;
	}
	/**
	 * @return Returns the feeDesc.
	 */
	public String getFeeDesc()
	{
		return feeDesc;
	}
	/**
	 * @param feeDesc The feeDesc to set.
	 */
	public void setFeeDesc(String feeDesc)
	{
		this.feeDesc = feeDesc;
	}
	/**
	 * @return Returns the nomFeeDesc.
	 */
	public String getNomFeeDesc()
	{
		return nomFeeDesc;
	}
	/**
	 * @param nomFeeDesc The nomFeeDesc to set.
	 */
	public void setNomFeeDesc(String nomFeeDesc)
	{
		this.nomFeeDesc = nomFeeDesc;
	}
	/**
	 * @return Returns the reserveFundDesc.
	 */
	public String getReserveFundDesc()
	{
		return reserveFundDesc;
	}
	/**
	 * @param reserveFundDesc The reserveFundDesc to set.
	 */
	public void setReserveFundDesc(String reserveFundDesc)
	{
		this.reserveFundDesc = reserveFundDesc;
	}
	/**
	 * @return Returns the shareCapDesc.
	 */
	public String getShareCapDesc()
	{
		return shareCapDesc;
	}
	/**
	 * @param shareCapDesc The shareCapDesc to set.
	 */
	public void setShareCapDesc(String shareCapDesc)
	{
		this.shareCapDesc = shareCapDesc;
	}
	/**
	 * @return Returns the shareDregDesc.
	 */
	public String getShareDregDesc()
	{
		return shareDregDesc;
	}
	/**
	 * @param shareDregDesc The shareDregDesc to set.
	 */
	public void setShareDregDesc(String shareDregDesc)
	{
		this.shareDregDesc = shareDregDesc;
	}
	/**
	 * @return Returns the shareSusDesc.
	 */
	public String getShareSusDesc()
	{
		return shareSusDesc;
	}
	/**
	 * @param shareSusDesc The shareSusDesc to set.
	 */
	public void setShareSusDesc(String shareSusDesc)
	{
		this.shareSusDesc = shareSusDesc;
	}
	
	public String getShareCapModDesc()
	{
		return shareCapModDesc;
	}
	public void setShareCapModDesc(String shareCapModDesc)
	{
		this.shareCapModDesc = shareCapModDesc;
	}
	public String getShareCapSchDesc()
	{
		return shareCapSchDesc;
	}
	public void setShareCapSchDesc(String shareCapSchDesc)
	{
		this.shareCapSchDesc = shareCapSchDesc;
	}
	public String getShareSusModDesc()
	{
		return shareSusModDesc;
	}
	public void setShareSusModDesc(String shareSusModDesc)
	{
		this.shareSusModDesc = shareSusModDesc;
	}
	public String getShareSusSchDesc()
	{
		return shareSusSchDesc;
	}
	public void setShareSusSchDesc(String shareSusSchDesc)
	{
		this.shareSusSchDesc = shareSusSchDesc;
	}
	public String getShareDregModDesc()
	{
		return shareDregModDesc;
	}
	public void setShareDregModDesc(String shareDregModDesc)
	{
		this.shareDregModDesc = shareDregModDesc;
	}
	public String getShareDregSchDesc()
	{
		return shareDregSchDesc;
	}
	public void setShareDregSchDesc(String shareDregSchDesc)
	{
		this.shareDregSchDesc = shareDregSchDesc;
	}
	public String getReserveFundModDesc()
	{
		return reserveFundModDesc;
	}
	public void setReserveFundModDesc(String reserveFundModDesc)
	{
		this.reserveFundModDesc = reserveFundModDesc;
	}
	public String getReserveFundSchDesc()
	{
		return reserveFundSchDesc;
	}
	public void setReserveFundSchDesc(String reserveFundSchDesc)
	{
		this.reserveFundSchDesc = reserveFundSchDesc;
	}
	/**
	 * @return Returns the billPayableModDesc.
	 */
	public String getBillPayableModDesc()
	{
		return billPayableModDesc;
	}
	/**
	 * @param billPayableModDesc The billPayableModDesc to set.
	 */
	public void setBillPayableModDesc(String billPayableModDesc)
	{
		this.billPayableModDesc = billPayableModDesc;
	}
	/**
	 * @return Returns the billPayableSchDesc.
	 */
	public String getBillPayableSchDesc()
	{
		return billPayableSchDesc;
	}
	/**
	 * @param billPayableSchDesc The billPayableSchDesc to set.
	 */
	public void setBillPayableSchDesc(String billPayableSchDesc)
	{
		this.billPayableSchDesc = billPayableSchDesc;
	}
	/**
	 * @return Returns the divPayableModDesc.
	 */
	public String getDivPayableModDesc()
	{
		return divPayableModDesc;
	}
	/**
	 * @param divPayableModDesc The divPayableModDesc to set.
	 */
	public void setDivPayableModDesc(String divPayableModDesc)
	{
		this.divPayableModDesc = divPayableModDesc;
	}
	/**
	 * @return Returns the divPayableSchDesc.
	 */
	public String getDivPayableSchDesc()
	{
		return divPayableSchDesc;
	}
	/**
	 * @param divPayableSchDesc The divPayableSchDesc to set.
	 */
	public void setDivPayableSchDesc(String divPayableSchDesc)
	{
		this.divPayableSchDesc = divPayableSchDesc;
	}
	/**
	 * @return Returns the divPaidModDesc.
	 */
	public String getDivPaidModDesc()
	{
		return divPaidModDesc;
	}
	/**
	 * @param divPaidModDesc The divPaidModDesc to set.
	 */
	public void setDivPaidModDesc(String divPaidModDesc)
	{
		this.divPaidModDesc = divPaidModDesc;
	}
	/**
	 * @return Returns the divPaidSchDesc.
	 */
	public String getDivPaidSchDesc()
	{
		return divPaidSchDesc;
	}
	/**
	 * @param divPaidSchDesc The divPaidSchDesc to set.
	 */
	public void setDivPaidSchDesc(String divPaidSchDesc)
	{
		this.divPaidSchDesc = divPaidSchDesc;
	}
	/**
	 * @return Returns the nomFeeModDesc.
	 */
	public String getNomFeeModDesc()
	{
		return nomFeeModDesc;
	}
	/**
	 * @param nomFeeModDesc The nomFeeModDesc to set.
	 */
	public void setNomFeeModDesc(String nomFeeModDesc)
	{
		this.nomFeeModDesc = nomFeeModDesc;
	}
	/**
	 * @return Returns the nomFeeSchDesc.
	 */
	public String getNomFeeSchDesc()
	{
		return nomFeeSchDesc;
	}
	/**
	 * @param nomFeeSchDesc The nomFeeSchDesc to set.
	 */
	public void setNomFeeSchDesc(String nomFeeSchDesc)
	{
		this.nomFeeSchDesc = nomFeeSchDesc;
	}
	/**
	 * @return Returns the feeModDesc.
	 */
	public String getFeeModDesc()
	{
		return feeModDesc;
	}
	/**
	 * @param feeModDesc The feeModDesc to set.
	 */
	public void setFeeModDesc(String feeModDesc)
	{
		this.feeModDesc = feeModDesc;
	}
	/**
	 * @return Returns the feeSchDesc.
	 */
	public String getFeeSchDesc()
	{
		return feeSchDesc;
	}
	/**
	 * @param feeSchDesc The feeSchDesc to set.
	 */
	public void setFeeSchDesc(String feeSchDesc)
	{
		this.feeSchDesc = feeSchDesc;
	}

	/**
	 * This constant sits among the accessors but belongs to the class as a whole. Its value is
	 * "N".
	 */
	public static final String PROP_CONVERSION_FOR_SAME_CLASS_NO = "N";
	/**
	 * @return Returns the cardFeeAccTypeDesc.
	 */
	public String getCardFeeAccTypeDesc()
	{
		return cardFeeAccTypeDesc;
	}
	/**
	 * @param cardFeeAccTypeDesc The cardFeeAccTypeDesc to set.
	 */
	public void setCardFeeAccTypeDesc(String cardFeeAccTypeDesc)
	{
		this.cardFeeAccTypeDesc = cardFeeAccTypeDesc;
	}
	/**
	 * @return Returns the cardFeeSchCodeDesc.
	 */
	public String getCardFeeSchCodeDesc()
	{
		return cardFeeSchCodeDesc;
	}
	/**
	 * @param cardFeeSchCodeDesc The cardFeeSchCodeDesc to set.
	 */
	public void setCardFeeSchCodeDesc(String cardFeeSchCodeDesc)
	{
		this.cardFeeSchCodeDesc = cardFeeSchCodeDesc;
	}
	/**
	 * @return Returns the cardFeeaccNoDesc.
	 */
	public String getCardFeeaccNoDesc()
	{
		return cardFeeaccNoDesc;
	}
	/**
	 * @param cardFeeaccNoDesc The cardFeeaccNoDesc to set.
	 */
	public void setCardFeeaccNoDesc(String cardFeeaccNoDesc)
	{
		this.cardFeeaccNoDesc = cardFeeaccNoDesc;
	}
	/**
	 * @return Returns the welfareFundAccNoDesc.
	 */
	public String getWelfareFundAccNoDesc()
	{
		return welfareFundAccNoDesc;
	}
	/**
	 * @param welfareFundAccNoDesc The welfareFundAccNoDesc to set.
	 */
	public void setWelfareFundAccNoDesc(String welfareFundAccNoDesc)
	{
		this.welfareFundAccNoDesc = welfareFundAccNoDesc;
	}
	/**
	 * @return Returns the welfareFundAccTypeDesc.
	 */
	public String getWelfareFundAccTypeDesc()
	{
		return welfareFundAccTypeDesc;
	}
	/**
	 * @param welfareFundAccTypeDesc The welfareFundAccTypeDesc to set.
	 */
	public void setWelfareFundAccTypeDesc(String welfareFundAccTypeDesc)
	{
		this.welfareFundAccTypeDesc = welfareFundAccTypeDesc;
	}
	/**
	 * @return Returns the welfareFundSchCodeDesc.
	 */
	public String getWelfareFundSchCodeDesc()
	{
		return welfareFundSchCodeDesc;
	}
	/**
	 * @param welfareFundSchCodeDesc The welfareFundSchCodeDesc to set.
	 */
	public void setWelfareFundSchCodeDesc(String welfareFundSchCodeDesc)
	{
		this.welfareFundSchCodeDesc = welfareFundSchCodeDesc;
	}
	/**
	 * @return Returns the anamatAccNoDesc.
	 */
	public String getAnamatAccNoDesc()
	{
		return anamatAccNoDesc;
	}
	/**
	 * @param anamatAccNoDesc The anamatAccNoDesc to set.
	 */
	public void setAnamatAccNoDesc(String anamatAccNoDesc)
	{
		this.anamatAccNoDesc = anamatAccNoDesc;
	}
	/**
	 * @return Returns the anamatAccTypeDesc.
	 */
	public String getAnamatAccTypeDesc()
	{
		return anamatAccTypeDesc;
	}
	/**
	 * @param anamatAccTypeDesc The anamatAccTypeDesc to set.
	 */
	public void setAnamatAccTypeDesc(String anamatAccTypeDesc)
	{
		this.anamatAccTypeDesc = anamatAccTypeDesc;
	}
	/**
	 * @return Returns the anamatSchCodeDesc.
	 */
	public String getAnamatSchCodeDesc()
	{
		return anamatSchCodeDesc;
	}
	/**
	 * @param anamatSchCodeDesc The anamatSchCodeDesc to set.
	 */
	public void setAnamatSchCodeDesc(String anamatSchCodeDesc)
	{
		this.anamatSchCodeDesc = anamatSchCodeDesc;
	}
	/**
	 * @return Returns the bankDesc.
	 */
	public String getBankDesc()
	{
		return bankDesc;
	}
	/**
	 * @param bankDesc The bankDesc to set.
	 */
	public void setBankDesc(String bankDesc)
	{
		this.bankDesc = bankDesc;
	}
	/**
	 * @return Returns the branchDesc.
	 */
	public String getBranchDesc()
	{
		return branchDesc;
	}
	/**
	 * @param branchDesc The branchDesc to set.
	 */
	public void setBranchDesc(String branchDesc)
	{
		this.branchDesc = branchDesc;
	}
	/**
	 * @return Returns the incomeAccNoDesc.
	 */
	public String getIncomeAccNoDesc()
	{
		return incomeAccNoDesc;
	}
	/**
	 * @param incomeAccNoDesc The incomeAccNoDesc to set.
	 */
	public void setIncomeAccNoDesc(String incomeAccNoDesc)
	{
		this.incomeAccNoDesc = incomeAccNoDesc;
	}
	/**
	 * @return Returns the incomeModDesc.
	 */
	public String getIncomeModDesc()
	{
		return incomeModDesc;
	}
	/**
	 * @param incomeModDesc The incomeModDesc to set.
	 */
	public void setIncomeModDesc(String incomeModDesc)
	{
		this.incomeModDesc = incomeModDesc;
	}
	/**
	 * @return Returns the incomeSchDesc.
	 */
	public String getIncomeSchDesc()
	{
		return incomeSchDesc;
	}
	/**
	 * @param incomeSchDesc The incomeSchDesc to set.
	 */
	public void setIncomeSchDesc(String incomeSchDesc)
	{
		this.incomeSchDesc = incomeSchDesc;
	}
	/**
	 * @return Returns the mvdModDescLink.
	 */
	public String getMvdModDescLink()
	{
		return mvdModDescLink;
	}
	/**
	 * @param mvdModDescLink The mvdModDescLink to set.
	 */
	public void setMvdModDescLink(String mvdModDescLink)
	{
		this.mvdModDescLink = mvdModDescLink;
	}
	/**
	 * @return Returns the mvdSchDescLink.
	 */
	public String getMvdSchDescLink()
	{
		return mvdSchDescLink;
	}
	/**
	 * @param mvdSchDescLink The mvdSchDescLink to set.
	 */
	public void setMvdSchDescLink(String mvdSchDescLink)
	{
		this.mvdSchDescLink = mvdSchDescLink;
	}
	/**
	 * @return Returns the mwfModDescLink.
	 */
	public String getMwfModDescLink()
	{
		return mwfModDescLink;
	}
	/**
	 * @param mwfModDescLink The mwfModDescLink to set.
	 */
	public void setMwfModDescLink(String mwfModDescLink)
	{
		this.mwfModDescLink = mwfModDescLink;
	}
	/**
	 * @return Returns the mwfSchDescLink.
	 */
	public String getMwfSchDescLink()
	{
		return mwfSchDescLink;
	}
	/**
	 * @param mwfSchDescLink The mwfSchDescLink to set.
	 */
	public void setMwfSchDescLink(String mwfSchDescLink)
	{
		this.mwfSchDescLink = mwfSchDescLink;
	}
}
