/*
 * Extends the TDINTPAYHIST row bean with five extra values: credit account name, modified TDS
 * amount, user code, current date and TDS GL balance. They are plain fields with no entry in the
 * base's registry. The inherited logical field list, column lookups and reverse mapping therefore
 * leave them out.
 */
package dm.persist.accounts;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * Model class for 'TDINTPAYHIST' table
 */
public class TDInterestPayHist extends TDInterestPayHistBase
{
    private String intCreditAcctName;
    private double modifiedTdsAmount;
    private String userCode;
    private Date currentDate;
    private double tdsGlAcctBalance;

    public TDInterestPayHist()
    {
    }
    public TDInterestPayHist(RowSet rowset)
    {
        super(rowset);
    }

    public String getIntCreditAcctName()
    {
        return intCreditAcctName;
    }

    public void setIntCreditAcctName(String value)
    {
        intCreditAcctName = value;
    }

    /**
     * The getter spells TDS in upper case, unlike the field it returns.
     */
    public double getModifiedTDSAmount()
    {
        return modifiedTdsAmount;
    }

    public void setModifiedTDSAmount(double value)
    {
        modifiedTdsAmount = value;
    }

    public String getUserCode()
    {
        return userCode;
    }

    public void setUserCode(String value)
    {
        userCode = value;
    }

    public Date getCurrentDate()
    {
        return currentDate;
    }

    public void setCurrentDate(Date value)
    {
        currentDate = value;
    }

    public double getTdsGlAcctBalance()
    {
        return tdsGlAcctBalance;
    }

    public void setTdsGlAcctBalance(double value)
    {
        tdsGlAcctBalance = value;
    }

}
