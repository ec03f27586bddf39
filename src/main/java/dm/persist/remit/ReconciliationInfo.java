package dm.persist.remit;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * This ReconciliationInfo is the main purpose to do the reconciliations
 */
public class ReconciliationInfo extends DMInfo
{
    /**
     * Holds both the search values for one reconciliation and the row arrays it returns or
     * selects. Instances serve as a single row and as the container of rows.
     */
    private InRemRegister[] inRemRegisters;
    /**
     * Rows of this same type. The setter stores the array reference as given, so later changes to
     * the caller's array show here.
     */
    private ReconciliationInfo[] reconciliationInfos;
    /**
     * fromBank and fromBranch are int here but String in RemAdvHistoryBase, so values copied
     * between the two need converting.
     */
    private int fromBank;
    private int fromBranch;
    private String masBranchName;
    private String instrumentSeries;
    private long instrumentNo;
    private String advReferenceNo;
    private double instrumentAmount;
    private java.sql.Date advDate;
    private java.sql.Date statementDate;
    /**
     * A boolean here, while RemAdviseDetailBase keeps recStatus as a String column value. Mapping
     * between them needs an explicit rule.
     */
    private boolean recStatus;
    private String detailBank;
    private String detailBranch;
    private long detailAdvBatchNo;
    private String detailSerialNo;
    private String detailInstrumentCode;
    private java.sql.Date detailAdvBatchDate;
    private String loginBranch;
    private String loginBank;
    private String instrCode;
    private boolean flag;
    /**
     * check and newCheck are kept exactly as set, including null. Nothing here ties their length
     * to any row array.
     */
    private String[] check;
    private String[] newCheck;
    /**
     * The selected arrays are kept apart from reconciliationInfos and inRemRegisters. Setting one
     * pair never changes the other.
     */
    private ReconciliationInfo[] selectedReconciliations;
    private InRemRegister[] selectedInRemRegs;
    private String processStep;

    // Reconciliation status values
    public static final String RECONCILLIATION_STATUS_ENTERED = "E";
    /**
     * Rejected status is stored as "N". Compare against this constant rather than a literal.
     */
    public static final String RECONCILLIATION_STATUS_REJECT = "N";
    public static final String RECONCILLIATION_STATUS_AUTHORISED = "A";

    /**
     * Constructor
     */
    public ReconciliationInfo()
    {
    }

    /**
     * Get inRemRegister.
     * @return InRemRegister[] inRemRegisters.
     */
    public InRemRegister[] getInRemRegister()
    {
        // Returns the stored array itself, not a copy. Changing its elements changes this object's
        // state.
        return inRemRegisters;
    }

    /**
     * Set inRemRegister.
     * @param inRemRegisters inRemRegisters.
     */
    public void setInRemRegister(InRemRegister[] inRemRegisters)
    {
        // Stores the reference without copying or checking. Null is accepted and later returned as
        // null.
        this.inRemRegisters = inRemRegisters;
    }

    /**
     * Get instrumentSeries.
     * @return String instrumentSeries.
     */
    public String getInstrumentSeries()
    {
        return instrumentSeries;
    }

    /**
     * Set instrumentSeries.
     * @param instrument series.
     */
    public void setInstrumentSeries(String instrumentSeries)
    {
        this.instrumentSeries = instrumentSeries;
    }

    /**
     * Get instrumentNo.
     * @return long instrumentNo.
     */
    public long getInstrumentNo()
    {
        return instrumentNo;
    }

    /**
     * Set instrumentNo.
     * @param instrument no.
     */
    public void setInstrumentNo(long instrumentNo)
    {
        this.instrumentNo = instrumentNo;
    }
    /**
     * Get advReferenceNo.
     * @return String advReferenceNo.
     */
    public String getAdvReferenceNo()
    {
        return advReferenceNo;
    }

    /**
     * Set advReferenceNo.
     * @param advice reference no.
     */
    public void setAdvReferenceNo(String advReferenceNo)
    {
        this.advReferenceNo = advReferenceNo;
    }
    /**
     * Get instrumentAmount.
     * @return double instrumentAmount.
     */
    public double getInstrumentAmount()
    {
        return instrumentAmount;
    }

    /**
     * Set instrumentAmount.
     * @param instrument amount.
     */
    public void setInstrumentAmount(double instrumentAmount)
    {
        this.instrumentAmount = instrumentAmount;
    }
    /**
     * Get advDate.
     * @return java.sql.date advDate.
     */
    public java.sql.Date getAdvDate()
    {
        return advDate;
    }

    /**
     * Set advDate.
     * @param Advice date.
     */
    public void setAdvDate(java.sql.Date advDate)
    {
       this.advDate = advDate;
    }
    /**
     * Get reconciliationInfo.
     * @return ReconciliationInfo reconciliationInfo.
     */
    public ReconciliationInfo[] getReconciliationInfo()
    {
       return reconciliationInfos;
    }

    /**
     * Set reconciliationInfo.
     * @param reconciliationInfo.
     */
    public void setReconciliationInfo(ReconciliationInfo[] reconciliationInfos)
    {
        this.reconciliationInfos = reconciliationInfos;
    }
    /**
     * Get fromBank.
     * @return int fromBank.
     */
    public int getFromBank()
    {
       return fromBank;
    }

    /**
     * Set fromBank.
     * @param fromBank.
     */
    public void setFromBank(int fromBank)
    {
       this.fromBank = fromBank;
     }
    /**
     * Get fromBranch.
     * @return int fromBranch.
     */
    public int getFromBranch()
    {
        return fromBranch;
    }

    /**
     * Set fromBranch.
     * @param fromBranch.
     */
    public void setFromBranch(int fromBranch)
    {
        this.fromBranch = fromBranch;
    }
     /**
     * Get masBranchName.
     * @return String masBranchName.
     */
    public String getMasBranchName()
    {
        return masBranchName;
    }

    /**
     * Set masBranchName.
     * @param Branch name.
     */
    public void setMasBranchName(String masBranchName)
    {
        this.masBranchName = masBranchName;
    }
     /**
     * Get recStatus.
     * @return boolean recStatus.
     */
    public boolean isRecStatus()
    {
        return recStatus;
    }

    /**
     * Set recStatus.
     * @param recStatus.
     */
    public void setRecStatus(boolean recStatus)
    {
        this.recStatus = recStatus;
    }
    /**
     * Get statementDate.
     * @return java.sql.date statementDate.
     */
    public java.sql.Date getStatementDate()
    {
        return statementDate;
    }

    /**
     * Set statementDate.
     * @param statement date.
     */
    public void setStatementDate(java.sql.Date statementDate)
    {
        this.statementDate = statementDate;
    }
     /**
     * Get detailAdvBatchDate.
     * @return java.sql.date detailAdvBatchDate.
     */
    public java.sql.Date getDetailAdvBatchDate()
    {
        return detailAdvBatchDate;
    }

    /**
     * Set detailAdvBatchDate.
     * @param detailAdvBatchDate.
     */
    public void setDetailAdvBatchDate(java.sql.Date detailAdvBatchDate)
    {
        this.detailAdvBatchDate = detailAdvBatchDate;
    }
     /**
     * Get detailAdvBatchNo.
     * @return long detailAdvBatchNo.
     */
    public long getDetailAdvBatchNo()
    {
        return detailAdvBatchNo;
    }

    /**
     * Set detailAdvBatchNo.
     * @param detailAdvBatchNo.
     */
    public void setDetailAdvBatchNo(long detailAdvBatchNo)
    {
        this.detailAdvBatchNo = detailAdvBatchNo;
    }
     /**
     * Get detailBank.
     * @return String detailBank.
     */
    public String getDetailBank()
    {
        return detailBank;
    }

    /**
     * Set detailBank.
     * @param detailBank.
     */
    public void setDetailBank(String detailBank)
    {
        this.detailBank = detailBank;
    }
     /**
     * Get detailBranch.
     * @return String detailBranch.
     */
    public String getDetailBranch()
    {
        return detailBranch;
    }

    /**
     * Set detailBranch.
     * @param detailBranch.
     */
    public void setDetailBranch(String detailBranch)
    {
        this.detailBranch = detailBranch;
    }
     /**
     * Get detailInstrumentCode.
     * @return String detailInstrumentCode.
     */
    public String getDetailInstrumentCode()
    {
        return detailInstrumentCode;
    }

    /**
     * Set detailInstrumentCode.
     * @param detailInstrumentCode.
     */
    public void setDetailInstrumentCode(String detailInstrumentCode)
    {
        this.detailInstrumentCode = detailInstrumentCode;
    }
     /**
     * Get detailSerialNo.
     * @return String detailSerialNo.
     */
    public String getDetailSerialNo()
    {
        return detailSerialNo;
    }

    /**
     * Set detailSerialNo.
     * @param detailSerialNo.
     */
    public void setDetailSerialNo(String detailSerialNo)
    {
        this.detailSerialNo = detailSerialNo;
    }
     /**
     * Get flag.
     * @return boolean flag.
     */
    public boolean isFlag()
    {
        return flag;
    }

    /**
     * Set flag.
     * @param flag.
     */
    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
     /**
     * Get instrCode.
     * @return String instrCode.
     */
    public String getInstrCode()
    {
        return instrCode;
    }

    /**
     * Set instrCode.
     * @param instrCode.
     */
    public void setInstrCode(String instrCode)
    {
        this.instrCode = instrCode;
    }
     /**
     * Get loginBank.
     * @return String loginBank.
     */
    public String getLoginBank()
    {
        return loginBank;
    }

    /**
     * Set loginBank.
     * @param loginBank.
     */
    public void setLoginBank(String loginBank)
    {
        this.loginBank = loginBank;
    }
     /**
     * Get loginBranch.
     * @return String loginBranch.
     */
    public String getLoginBranch()
    {
        return loginBranch;
    }

    /**
     * Set loginBranch.
     * @param loginBranch.
     */
    public void setLoginBranch(String loginBranch)
    {
        this.loginBranch = loginBranch;
    }
    /**
     * Get check.
     * @return check.
     */
    public String[] getCheck()
    {
        return check;
    }

    /**
     * Set check.
     * @param check.
     */
    public void setCheck(String[] check)
    {
        this.check = check;
    }

    /**
     * Get checkbox.
     * @return checkbox.
     */
    public String[] getNewCheck()
    {
        return newCheck;
    }

    /**
     * Set checkbox.
     * @param checkbox.
     */
    public void setNewCheck(String[] newCheck)
    {
        this.newCheck = newCheck;
    }
    /**
     * Get selected in-Remittance Register.
     * @return InRemRegister selectedInRemRegs.
     */
    public InRemRegister[] getSelectedInRemReg()
    {
        // Same array reference as was set, or null if never set.
        return selectedInRemRegs;
    }

    /**
     * Set selected in-Remittance Register.
     * @param selectedInRemRegs.
     */
    public void setSelectedInRemReg(InRemRegister[] selectedInRemRegs)
    {
        this.selectedInRemRegs = selectedInRemRegs;
    }
     /**
     * Get selected Reconciliation Info.
     * @return ReconciliationInfo selectedReconciliations.
     */
    public ReconciliationInfo[] getSelectedReconciliation()
    {
        return selectedReconciliations;
    }

    /**
     * Set selected Reconciliation Info.
     * @param selectedReconciliations.
     */
    public void setSelectedReconciliation(ReconciliationInfo[] selectedReconciliations)
    {
        this.selectedReconciliations = selectedReconciliations;
    }

    /**
     * No default value; null until setProcessStep is called.
     */
    public String getProcessStep()
    {
        return processStep;
    }

    /**
     * The bean property is processStep, from the method name, whatever the parameter is called.
     * Any string, including null, is stored unchecked.
     */
    public void setProcessStep(String procStep)
    {
        this.processStep = procStep;
    }
}
