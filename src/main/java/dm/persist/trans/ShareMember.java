/*
 * Extends the share member record with description strings for its coded fields and with share
 * totals, and serves the record through the lookup interface. The lookup code is the shareholder
 * number and the description is the member name, both read from the base class.
 * getAdditionalDataHeaders and getLookupAdditionalDisplay return two four-element arrays whose
 * positions pair up: status, total shares, total share amount and membership date. The amount and
 * date columns are formatted with bankCode and dateFormat, so a caller sets those two fields and
 * the totals before asking for the display row.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Class Description: <b>
 * This class is an extension of ShareMemberBase. It has some additional 
 * properties by which it can be used for lookup.
 * </b>
 *
 */

public class ShareMember extends ShareMemberBase implements ISupportLookup
{
	public static final String DIVIDEND_PRINTING_YES = "Y";
	public static final String VOTING_RIGHTS_YES = "Y";
	public static final String NOT_FOUND_FLAG_NO = "N";
	public static final String DEREG_AMOUNT_TRANSFERED_YES = "Y";
	public static final String TELEX_NUMBER = "R";
	public static final String DEREG_AMOUNT_TRANSFERED_NO = "N";
	public static final String MEMBER_STATUS = "M";
	public static final String PROCESSSTEP_CREATE = "CREATE";
	public static final String INDIVISUAL_FLAG = "I";
	public static final String OTHER_FLAG = "O";
	public static final String GENDER_MALE = "M";
	public static final String GENDER_FEMALE = "F";

//	Additional fields for look-Up
	private String divCreditAcctNoDesc;
	private String divCreditModuleDesc;
	private String divCreditSchemeDesc;
	private String divCreditBankDesc;
	private String divCreditBranchDesc;
    private String shareClassDesc;
	private String categoryDesc;
	private String constitutionCodeDesc;
	private String cityDescription;
	private String stateName;
	private String districtName;
	private String talukaName;
	private String wardDescription;
	private String pinCodeDesc;
	private String correspCityDesc;
	private String correspWardDesc;
    private String correspPinCodeDesc;
    private String religionDesc;
	private String casteDesc;
	private String casteCategoryDesc;
    private String occupationDesc;
	private String corrStateDesc;
	private String corrDistrictDesc;
	private String corrTalukaDesc;
    private String typeOfAppl;
    private String memberBranchDesc;
    private int adrsSrNo;
    /**
     * Stored as given rather than summed in this class; getLookupAdditionalDisplay turns it into
     * text, so 25 shows as "25".
     */
    private int totNoOfShares;
    /**
     * Shown in the lookup row after formatting to the decimal place count configured for bankCode.
     */
    private double totShareAmount;
    /**
     * Pattern passed to DateUtil.formatDate for the membership date column, so it must be set
     * before the lookup row is built.
     */
    private String dateFormat;
    /**
     * Key passed to AppParams.getDecimalPlace to choose how many decimals the share amount column
     * shows.
     */
    private String bankCode;

    public ShareMember()
    {
		super();
    }

    /**
     * Hands the row set to the base class; this constructor itself reads none of the description,
     * total or formatting fields declared in this class.
     */
    public ShareMember(RowSet rs)
    {
		super( rs );
    }

    /**
     * @return Returns the divCreditAcctNoDesc.
     */
    public String getDivCreditAcctNoDesc() 
    {
        return divCreditAcctNoDesc;
    }
    /**
     * @param divCreditAcctNoDesc The divCreditAcctNoDesc to set.
     */
    public void setDivCreditAcctNoDesc(String divCreditAcctNoDesc)
    {
        this.divCreditAcctNoDesc = divCreditAcctNoDesc;
    }
    /**
     * @return Returns the divCreditBankDesc.
     */
    public String getDivCreditBankDesc() 
    {
        return divCreditBankDesc;
    }
    /**
     * @param divCreditBankDesc The divCreditBankDesc to set.
     */
    public void setDivCreditBankDesc(String divCreditBankDesc) 
    {
		this.divCreditBankDesc = divCreditBankDesc;
    }

    /**
     * @return Returns the divCreditBranchDesc.
     */
    public String getDivCreditBranchDesc() 
    {
        return divCreditBranchDesc;
    }
    /**
     * @param divCreditBranchDesc The divCreditBranchDesc to set.
     */
    public void setDivCreditBranchDesc(String divCreditBranchDesc)
    {
		this.divCreditBranchDesc = divCreditBranchDesc;
    }

    /**
     * @return Returns the divCreditModuleDesc.
     */
    public String getDivCreditModuleDesc() 
    {

        return divCreditModuleDesc;
    }
    /**
     * @param divCreditModuleDesc The divCreditModuleDesc to set.
     */
    public void setDivCreditModuleDesc(String divCreditModuleDesc) 
    {
		this.divCreditModuleDesc = divCreditModuleDesc;
    }
    /**
     * @return Returns the divCreditSchemeDesc.
     */
    public String getDivCreditSchemeDesc() 
    {
	return divCreditSchemeDesc;
    }
    /**
     * @param divCreditSchemeDesc The divCreditSchemeDesc to set.
     */
    public void setDivCreditSchemeDesc(String divCreditSchemeDesc) 
    {
		this.divCreditSchemeDesc = divCreditSchemeDesc;
    }
	
    /**
     * @return Returns the categoryDesc.
     */
    public String getCategoryDesc()
    {
        return categoryDesc;
    }
    /**
     * @param categoryDesc The categoryDesc to set.
     */
    public void setCategoryDesc(String categoryDesc)
    {
        this.categoryDesc = categoryDesc;
    }
    /**
     * @return Returns the constitutionCodeDesc.
     */
    public String getConstitutionCodeDesc()
    {
        return constitutionCodeDesc;
    }
    /**
     * @param constitutionCodeDesc The constitutionCodeDesc to set.
     */
    public void setConstitutionCodeDesc(String constitutionCodeDesc)
    {
        this.constitutionCodeDesc = constitutionCodeDesc;
    }

    /**
     * @return Returns the shareClassDesc.
     */
    public String getShareClassDesc()
    {
        return shareClassDesc;
    }
    /**
     * @param shareClassDesc The shareClassDesc to set.
     */
    public void setShareClassDesc(String shareClassDesc)
    {
        this.shareClassDesc = shareClassDesc;
    }
    

	public String getCasteCategoryDesc()
	{
		return casteCategoryDesc;
	}

	public void setCasteCategoryDesc(String casteCategoryDesc)
	{
		this.casteCategoryDesc = casteCategoryDesc;
	}

	public String getCasteDesc()
	{
		return casteDesc;
	}

	public void setCasteDesc(String casteDesc)
	{
		this.casteDesc = casteDesc;
	}

	public String getCityDescription()
	{
		return cityDescription;
	}

	public void setCityDescription(String cityDescription)
	{
		this.cityDescription = cityDescription;
	}

	public String getCorrespCityDesc()
	{
		return correspCityDesc;
	}

	public void setCorrespCityDesc(String correspCityDesc)
	{
		this.correspCityDesc = correspCityDesc;
	}

	/**
	 * The accessor pair is named corresPinCodeDesc while the field is correspPinCodeDesc, so
	 * bean-style access by property name has to use corresPinCodeDesc.
	 */
	public String getCorresPinCodeDesc()
	{
		return correspPinCodeDesc;
	}

	public void setCorresPinCodeDesc(String correspPinCodeDesc)
	{
		this.correspPinCodeDesc = correspPinCodeDesc;
	}

	public String getCorrespWardDesc()
	{
		return correspWardDesc;
	}

	public void setCorrespWardDesc(String correspWardDesc)
	{
		this.correspWardDesc = correspWardDesc;
	}

	public String getDistrictName()
	{
		return districtName;
	}

	public void setDistrictName(String districtName)
	{
		this.districtName = districtName;
	}

	public String getPinCodeDesc()
	{
		return pinCodeDesc;
	}

	public void setPinCodeDesc(String pinCodeDesc)
	{
		this.pinCodeDesc = pinCodeDesc;
	}

	public String getReligionDesc()
	{
		return religionDesc;
	}

	public void setReligionDesc(String religionDesc)
	{
		this.religionDesc = religionDesc;
	}

	public String getStateName()
	{
		return stateName;
	}

	public void setStateName(String stateName)
	{
		this.stateName = stateName;
	}

	public String getTalukaName()
	{
		return talukaName;
	}

	public void setTalukaName(String talukaName)
	{
		this.talukaName = talukaName;
	}

	public String getWardDescription()
	{
		return wardDescription;
	}

	public void setWardDescription(String wardDescription)
	{
		this.wardDescription = wardDescription;
	}
	
	/**
	 * The bean property name here is occupationDes, without the trailing c of the field name.
	 */
	public String getOccupationDes()
	{
		return occupationDesc;
	}

	public void setOccupationDes(String occupationDes)
	{
		this.occupationDesc = occupationDes;
	}
	/**
	 * The lookup code comes from the shareholder number held by the base record, not from any
	 * field of this class.
	 */
	public String getLookupCode()
	{
		return this.getShareHolderNo();
	}

	/**
	 * The lookup description is the member name held by the base record.
	 */
	public String getLookupDesc()
	{
		return this.getName();
	}

	public String getCorrDistrictDesc()
	{
		return corrDistrictDesc;
	}

	public void setCorrDistrictDesc(String corrDistrictDesc)
	{
		this.corrDistrictDesc = corrDistrictDesc;
	}

	public String getCorrStateDesc()
	{
		return corrStateDesc;
	}

	public void setCorrStateDesc(String corrStateDesc)
	{
		this.corrStateDesc = corrStateDesc;
	}

	public String getCorrTalukaDesc()
	{
		return corrTalukaDesc;
	}

	public void setCorrTalukaDesc(String corrTalukaDesc)
	{
		this.corrTalukaDesc = corrTalukaDesc;
	}

	/**
	 * @return Returns the typeOfAppl.
	 */
	public String getTypeOfAppl()
	{
		return typeOfAppl;
	}

	/**
	 * @param typeOfAppl The typeOfAppl to set.
	 */
	public void setTypeOfAppl(String typeOfAppl)
	{
		this.typeOfAppl = typeOfAppl;
	}

	/**
	 * @return Returns the adrsSrNo.
	 */
	public int getAdrsSrNo()
	{
		return adrsSrNo;
	}

	/**
	 * @param adrsSrNo The adrsSrNo to set.
	 */
	public void setAdrsSrNo(int adrsSrNo)
	{
		this.adrsSrNo = adrsSrNo;
	}

	/**
	 * @return Returns the memberBranchDesc.
	 */
	public String getMemberBranchDesc()
	{
		return memberBranchDesc;
	}

	/**
	 * @param memberBranchDesc The memberBranchDesc to set.
	 */
	public void setMemberBranchDesc(String memberBranchDesc)
	{
		this.memberBranchDesc = memberBranchDesc;
	}
	
    /**
     * Builds a new array of localized labels on each call; its order must match
     * getLookupAdditionalDisplay index for index, so adding or moving a column means changing both
     * methods together.
     */
    public String[] getAdditionalDataHeaders()
    {
        String additionalData[] = new String[4];
        additionalData[0] = TextUtil.getLocalizedLabel("status");
        additionalData[1] = TextUtil.getLocalizedLabel("tot.no.of.shares");
        additionalData[2] = TextUtil.getLocalizedLabel("tot.share.amt");
        additionalData[3] = TextUtil.getLocalizedLabel("membership.date");
        return additionalData;
    }

    /**
     * Fills the same four positions as the headers, each as text ready for display except the
     * status, which is passed through as the base record holds it.
     */
    public Object[] getLookupAdditionalDisplay()
    {
        Object additionalData[] = new Object[4];
        additionalData[0] = getStatus();
        // Integer.toString gives plain digits with no grouping, so 1200 shares become "1200".
        additionalData[1] = Integer.toString(getTotNoOfShares());
        // The decimal count is looked up on each call from the application parameters for this
        // record's bankCode, so the same amount can render with different precision for members
        // carrying different bank codes.
        int decimalPlace = AppParams.getDecimalPlace(getBankCode());
        additionalData[2] = NumberUtil.getFormattedAmount(getTotShareAmount(), decimalPlace);
        // Both the membership date from the base record and the dateFormat pattern go to DateUtil,
        // which decides how the text looks for that pattern.
        additionalData[3] = DateUtil.formatDate(getMembershipDate(),getDateFormat());
        return additionalData;
    }
	/**
	 * @return Returns the totNoOfShares.
	 */
	public int getTotNoOfShares()
	{
		return totNoOfShares;
	}
	/**
	 * @param totNoOfShares The totNoOfShares to set.
	 */
	public void setTotNoOfShares(int totNoOfShares)
	{
		this.totNoOfShares = totNoOfShares;
	}
	/**
	 * @return Returns the totShareAmount.
	 */
	public double getTotShareAmount()
	{
		return totShareAmount;
	}
	/**
	 * @param totShareAmount The totShareAmount to set.
	 */
	public void setTotShareAmount(double totShareAmount)
	{
		this.totShareAmount = totShareAmount;
	}
    /**
     * Returning false tells lookup callers not to place the additional columns ahead of the code.
     */
    public boolean displayAdditionalDataBeforeCode()
    {
        return false;
    }
    /**
     * @return Returns the dateFormat.
     */
    public String getDateFormat()
    {
        return dateFormat;
    }
    /**
     * @param dateFormat The dateFormat to set.
     */
    public void setDateFormat(String dateFormat)
    {
        this.dateFormat = dateFormat;
    }
    /**
     * @return Returns the bankCode.
     */
    public String getBankCode()
    {
        return bankCode;
    }
    /**
     * @param bankCode The bankCode to set.
     */
    public void setBankCode(String bankCode)
    {
        this.bankCode = bankCode;
    }

}
