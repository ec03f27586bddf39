/*
 * Holds the values of one advice entry as a plain mutable bean on top of DMInfo, with no logic
 * beyond storing and returning what callers set. Bank and branch codes, instrument details,
 * amounts, a batch number, current and due dates split into day, month and year, two untyped lists
 * and a java.sql.Date are kept side by side. Nothing is validated or derived: each getter returns
 * exactly what its setter last stored, or the field's initial value.
 */
package dm.persist.remit;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.ArrayList;

public class AdviceEntryInfo extends DMInfo
{
    /**
     * Every String field starts non-null as an empty string, so its getter never returns null
     * until a caller passes null to the matching setter.
     */
    private String homeBank = "";
    private String bank = "";
    private String bankName = "";
    private String homeBranch = "";
    private String fromBranch = "";
    private String branchName = "";
    private String branchChk = "";
    private String instruCode = "";
    private String instruCurrCode = "";
    private String instruType = "";
    private String typeOfInstru = "";
    private String instruSeries = "";
    private String instrumentNo = "";
    private String beneficiary = "";
    private String shortDesc = "";
    private String longDesc = "";
    private String baseCurrency2 = "";
    private String srlNo = "";
    private String warning = "";
    private String adviceNo = "";
    private String noAdvice = "";
    private String currency = "";
    private String particulars = "";

    /**
     * Amounts are doubles starting at 0.0. Nothing here computes remaining or totalAmount from
     * amount or adviceAmt, so callers must keep them consistent themselves.
     */
    private double adviceAmt;
    private double totalAmount;
    private double amount;
    private double remaining;

    private long batchNo;

    /**
     * Dates are held as separate day, month and year ints starting at 0, with no range check, so a
     * value such as day 31 with month 2 is accepted and kept as is.
     */
    private int currentDay;
    private int currentMonth;
    private int currentYear;
    private int dueDay;
    private int dueMonth;
    private int dueYear;
    /**
     * A plain counter stored as given; nothing in this class increments or resets it.
     */
    private int intCount;

    /**
     * Raw ArrayList fields with no element type; they stay null until set, so callers must check
     * for null before iterating.
     */
    private ArrayList arrayList;
    private ArrayList arrParam;

    /**
     * Null until setForm4Date is called.
     */
    private Date form4Date;

    public String getBank()
    {
	return bank;
    }

    public void setBank(String bank)
    {
	this.bank = bank;
    }

    /**
     * These accessors are spelled with a lowercase h, gethomeBranch and sethomeBranch, and read
     * and write homeBranch; callers must use these exact names.
     */
    public String gethomeBranch()
    {
	return homeBranch;
    }

    public void sethomeBranch(String homeBranch)
    {
	this.homeBranch = homeBranch;
    }

    public String getFromBranch()
    {
	return fromBranch;
    }

    public void setFromBranch(String fromBranch)
    {
	this.fromBranch = fromBranch;
    }

    public String getInstruCode()
    {
	return instruCode;
    }

    public void setInstruCode(String instruCode)
    {
	this.instruCode = instruCode;
    }

    public String getInstruType()
    {
	return instruType;
    }

    public void setInstruType(String instruType)
    {
	this.instruType = instruType;
    }

    public String getTypeOfInstru()
    {
	return typeOfInstru;
    }

    public void setTypeOfInstru(String typeOfInstru)
    {
	this.typeOfInstru = typeOfInstru;
    }

    public String getShortDesc()
    {
	return shortDesc;
    }

    public void setShortDesc(String shortDesc)
    {
	this.shortDesc = shortDesc;
    }

    public String getLongDesc()
    {
	return longDesc;
    }

    public void setLongDesc(String longDesc)
    {
	this.longDesc = longDesc;
    }

    /**
     * Reads and writes the field baseCurrency2; no other accessor touches it.
     */
    public String getBaseCurrency()
    {
	return baseCurrency2;
    }

    public void setBaseCurrency(String baseCurrency2)
    {
	this.baseCurrency2 = baseCurrency2;
    }

    public String getInstruSeries()
    {
	return instruSeries;
    }

    public void setInstruSeries(String instruSeries)
    {
	this.instruSeries = instruSeries;
    }
    public String getSrlNo()
    {
	return srlNo;
    }

    public void setSrlNo(String srlNo)
    {
	this.srlNo = srlNo;
    }

    public String getAdviceNo()
    {
	return adviceNo;
    }

    public void setAdviceNo(String adviceNo)
    {
	this.adviceNo = adviceNo;
    }

    public String getWarning()
    {
	return warning;
    }

    public void setWarning(String warning)
    {
	this.warning = warning;
    }

    public double getAdviceAmt()
    {
	return adviceAmt;
    }

    public void setAdviceAmt(double adviceAmt)
    {
	this.adviceAmt = adviceAmt;
    }

    public double getTotalAmount()
    {
	return totalAmount;
    }

    public void setTotalAmount(double totalAmount)
    {
	this.totalAmount = totalAmount;
    }

    public double getAmount()
    {
	return amount;
    }

    public void setAmount(double amount)
    {
	this.amount = amount;
    }

    /**
     * Starts at 0 until set.
     */
    public long getBatchNo()
    {
	return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
	this.batchNo = batchNo;
    }

    public String getInstruCurrCode()
    {
	return instruCurrCode;
    }

    public void setInstruCurrCode(String instruCurrCode)
    {
	this.instruCurrCode = instruCurrCode;
    }



    public String getBranchName()
    {
	return branchName;
    }

    public void setBranchName(String branchName)
    {
	this.branchName = branchName;
    }

    public String getBankName()
    {
	return bankName;
    }

    public void setBankName(String bankName)
    {
	this.bankName = bankName;
    }

    /**
     * Pairs with setBranchChk below; both read and write the branchChk field.
     */
    public String getBranchChk_()
    {
	return branchChk;
    }

    public void setBranchChk(String branchChk)
    {
	this.branchChk = branchChk;
    }

    public int getDueDay()
    {
	return dueDay;
    }

    public void setDueDay(int dueDay)
    {
	this.dueDay = dueDay;
    }

    public int getDueMonth()
    {
	return dueMonth;
    }

    public void setDueMonth(int dueMonth)
    {
	this.dueMonth = dueMonth;
    }

    public int getDueYear()
    {
	return dueYear;
    }

    public void setDueYear(int dueYear)
    {
	this.dueYear = dueYear;
    }

    public int getIntCount()
    {
	return intCount;
    }

    public void setIntCount(int intCount)
    {
	this.intCount = intCount;
    }

    public double getRemaining()
    {
	return remaining;
    }

    public void setRemaining(double remaining)
    {
	this.remaining = remaining;
    }

    public String getInstrumentNo()
    {
	return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo)
    {
	this.instrumentNo = instrumentNo;
    }

    public String getBeneficiary()
    {
	return beneficiary;
    }

    public void setBeneficiary(String beneficiary)
    {
	this.beneficiary = beneficiary;
    }

    public String getCurrency()
    {
	return currency;
    }

    public void setCurrency(String currency)
    {
	this.currency = currency;
    }

    public ArrayList getArrayList()
    {
	return arrayList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes made through either
     * reference are seen by both.
     */
    public void setArrayList(ArrayList arrayList)
    {
	this.arrayList = arrayList;
    }

    public ArrayList getArrParam()
    {
	return arrParam;
    }

    /**
     * Same reference semantics as setArrayList.
     */
    public void setArrParam(ArrayList arrParam)
    {
	this.arrParam = arrParam;
    }

    public String getHomeBank()
    {
	return homeBank;
    }

    public void setHomeBank(String homeBank)
    {
	this.homeBank = homeBank;
    }

    public int getCurrentDay()
    {
	return currentDay;
    }

    public void setCurrentDay(int currentDay)
    {
	this.currentDay = currentDay;
    }

    public int getCurrentMonth()
    {
	return currentMonth;
    }

    public void setCurrentMonth(int currentMonth)
    {
	this.currentMonth = currentMonth;
    }

    public int getCurrentYear()
    {
	return currentYear;
    }

    public void setCurrentYear(int currentYear)
    {
	this.currentYear = currentYear;
    }

    public Date getForm4Date ()
    {
	return form4Date;
    }

    /**
     * Stores the Date reference as given; java.sql.Date is mutable, so a caller changing it
     * afterwards changes this entry too.
     */
    public void setForm4Date(Date form4Date)
    {
	this.form4Date = form4Date;
    }

    public String getParticulars ()
    {
	return particulars;

    }

    public void setParticulars(String particulars)
    {
	this.particulars = particulars;
    }

    public String getNoAdvice ()
    {
	return noAdvice;
    }

    /**
     * Kept separately from adviceNo; the two strings are stored independently and never compared
     * here.
     */
    public void setNoAdvice(String noAdvice)
    {
	this.noAdvice = noAdvice;
    }
}
