/*
 * Holds the state of an outward clearing entry: the schedule and clearing type it belongs to, the
 * pay-in slips and instruments being entered, the transaction numbers produced, and a set of
 * amounts, flags and display values. The pay-in slip, instrument and transaction number lists
 * start null and are created by their first add call, while the inward difference list is created
 * up front. List getters hand back fresh arrays. The validation methods read these lists and the
 * clearing type code and reject bad input by throwing DMException. Between them, the two
 * isComplete methods allow several slips against one instrument, or several instruments against
 * one slip, but not several of both.
 */
package dm.persist.trans;

import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.ArrayList;

public class OutClearingInfo extends DMInfo
{

  private String clearingType;
  private String description;
  private String scheduleStatus;
  private String userCode8;
  private long payinSlipNo;
  /**
   * Holds boxed Long values added by addTransactionNo, separate from the transactionNo string
   * field.
   */
  private ArrayList transactionNoList;
  private long scheduleNo;
  private long batchNo;
  private long clearingSrNo;
  private Date scheduleDate;
  private OWSchedule owSchedule;
  private ClearingTypeCode clearingTypeCode;
  private ArrayList payInSlips;
  private ArrayList instruments;
  private String nameLong;
  private OWInstrument instrument;
  private OWPayInSlip payInSlip;
  private int txnType;
  private String displayMessage;
  private boolean modify;
  private long oldAcctISN;
  private int lengthOfWarning;
  private boolean authorise;
  private String clearingTypeDesc;
  private boolean anyDifference;
  private boolean receivableTally;

  /**
   * Created eagerly, unlike payInSlips and instruments, so getInwardDifference returns an empty
   * array rather than null when nothing was added.
   */
  private ArrayList inwardDifferences = new ArrayList();

  private double receivableAmount;
  private double payableAmount;
  private double receivableSumAmt;
  private double payableSumAmt;
  /**
   * Starts as an empty string and changes only through setTransactionNo; addTransactionNo and
   * getTransactionNos never read or write it.
   */
  private String transactionNo="";

  private OWInstrument[] untalliedBatches;
  private boolean otProdType;
  private String serviceBranchOWType;
  private int payCount;
  private OWPayInSlip[] owPayslips;
  private CustomerAccount[] custAcct;
  private RejectionCode rejectionCode;
  private long owCharges;
  private boolean lookupFlag;
  private String creditTo;
  private Date currentDate;
  private String[] desc;
  private String recoverCharges;
  private boolean recoverLater;
  private double nonRecoverCharges;
  private String loginMachineID;
 
  public String getClearingType()
  {
    return clearingType;
  }

  public void setClearingType(String clearingType)
  {
    this.clearingType = clearingType;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public Date getScheduleDate()
  {
    return scheduleDate;
  }

  public void setScheduleDate(Date scheduleDate)
  {
    this.scheduleDate = scheduleDate;
  }

  public long getScheduleNo()
  {
    return scheduleNo;
  }

  public void setScheduleNo(long scheduleNo)
  {
    this.scheduleNo = scheduleNo;
  }

  public long getBatchNo()
  {
    return batchNo;
  }

  public void setBatchNo(long batchNo)
  {
    this.batchNo = batchNo;
  }

  public ClearingTypeCode getClearingTypeCode()
  {
    return clearingTypeCode;
  }

  public void setClearingTypeCode(ClearingTypeCode clearingTypeCode)
  {
    this.clearingTypeCode = clearingTypeCode;
  }

  public OWSchedule getOWSchedule()
  {
    return owSchedule;
  }

  public void setOWSchedule(OWSchedule owSchedule)
  {
    this.owSchedule = owSchedule;
  }

  /**
   * Returns null when no slip was ever added, otherwise a new array of the list's current
   * elements; changing the array leaves the list as it was, though the slip objects themselves are
   * shared.
   */
  public OWPayInSlip[] getPayInSlips()
  {
    if(payInSlips==null)
      return null;
    else
      return (OWPayInSlip[]) payInSlips.toArray(new OWPayInSlip[0]);
  }

  public void addPayInSlip(OWPayInSlip aPayInSlips)
  {
    if(payInSlips==null)
      payInSlips=new ArrayList();
    payInSlips.add(aPayInSlips);
  }

  /**
   * Does nothing while the list is null or empty; otherwise ArrayList.set throws
   * IndexOutOfBoundsException for an index outside 0 to size-1. removePayInSlip and the two
   * instrument counterparts follow the same rule.
   */
  public void setPayInSlip(int index,OWPayInSlip aPayInSlips)
  {
    if((payInSlips!=null)&&(!payInSlips.isEmpty()))
      payInSlips.set(index,aPayInSlips);
  }

  public void removePayInSlip(int index)
  {
    if((payInSlips!=null)&&(!payInSlips.isEmpty()))
      payInSlips.remove(index);
  }

  /**
   * Never returns null: with no slips a new, unset OWPayInSlip is returned, so a null check cannot
   * tell an empty list apart.
   */
  public OWPayInSlip getLastOWPayInSlip()
  {
    if((payInSlips!=null)&&(!payInSlips.isEmpty()))
      return (OWPayInSlip) payInSlips.get(payInSlips.size()-1);
    else
      return new OWPayInSlip();
  }

  public OWInstrument[] getInstruments()
  {
    if(instruments==null)
      return null;
    else
      return (OWInstrument[]) instruments.toArray(new OWInstrument[0]);
  }

  public void addInstrument(OWInstrument aInstruments)
  {
    if(instruments==null)
      instruments=new ArrayList();
    instruments.add(aInstruments);
  }

  public void setInstrument(int index,OWInstrument aInstruments)
  {
    if((instruments!=null)&&(!instruments.isEmpty()))
      instruments.set(index,aInstruments);
  }

  public void removeInstrument(int index)
  {
    if((instruments!=null)&&(!instruments.isEmpty()))
      instruments.remove(index);
  }

  /**
   * As with getLastOWPayInSlip, an empty or null list yields a new, unset OWInstrument rather than
   * null.
   */
  public OWInstrument getLastOWInstrument()
  {
    if((instruments!=null)&&(!instruments.isEmpty()))
      return (OWInstrument) instruments.get(instruments.size()-1);
    else
      return new OWInstrument();
  }

  /**
   * Two instruments match when type, series, padded bank and padded branch are equal ignoring case
   * and the instrument numbers are equal. The loop stops at the second match.
   */
  public boolean isExist(OWInstrument aInstruments,String action)
  {
    boolean res=false;
    int count=0;
    // A null or empty list, or a null argument, returns false without comparing anything.
    if((instruments!=null)&&(!instruments.isEmpty())&&(aInstruments!=null))
    {

      for(int i=0;i<instruments.size();i++)
      {
        OWInstrument lInstruments=(OWInstrument)instruments.get(i);
        // The listed instrument's type, series, padded bank and padded branch are the receivers of
        // equalsIgnoreCase, so those values must be non-null.
        if((lInstruments.getInstrumentType().equalsIgnoreCase(aInstruments.getInstrumentType()))&&(lInstruments.getSeries().equalsIgnoreCase(aInstruments.getSeries())) && (lInstruments.getInstrumentNo()==aInstruments.getInstrumentNo())&&(lInstruments.getPaddedInstrumentBank().equalsIgnoreCase(aInstruments.getPaddedInstrumentBank()))&&(lInstruments.getPaddedInstrumentBranch().equalsIgnoreCase(aInstruments.getPaddedInstrumentBranch())))
        {
          res=true;
          count++;
          if(count>1)
            break;
        }
      }
      // With action "M" a single match is tolerated and only a second one reports a duplicate;
      // with any other action, including null, one match is enough. For example, with instrument A
      // listed once, isExist(A, "M") gives false and isExist(A, "N") gives true; with A listed
      // twice, both give true.
      if(action!=null && action.equalsIgnoreCase("M") && count <=1 )
      res=false;
    }
    return res;
  }

  /**
   * Looks for another slip with the same remote branch, module and scheme, ignoring case, and the
   * same trimmed account number. The entry at indxSelRow is skipped so a row being edited does not
   * clash with itself, and passing -1 checks every entry. A clash throws DMException with code
   * accountno.has.already.added, so the method either returns false or throws.
   */
  public boolean isExist(OWPayInSlip aPayInSlips,int indxSelRow)throws DMException
  {
    boolean res=false;
    if((payInSlips!=null)&&(!payInSlips.isEmpty())&&(aPayInSlips!=null))
    {
      for(int i=0;i<payInSlips.size();i++)
      {
        OWPayInSlip lPayInSlips=(OWPayInSlip)payInSlips.get(i);
        if((lPayInSlips.getRemoteBranch().equalsIgnoreCase(aPayInSlips.getRemoteBranch())) &&
            (lPayInSlips.getModule().equalsIgnoreCase(aPayInSlips.getModule())) &&
            (lPayInSlips.getScheme().equalsIgnoreCase(aPayInSlips.getScheme())) &&
            (lPayInSlips.getAcctNo().trim().equalsIgnoreCase(aPayInSlips.getAcctNo().trim()))
           )
        {
          if(indxSelRow!=i)
          {
            res=true;
            break;
          }
        }
      }
      if(res)
      {
        throw new DMException(new ExCode("accountno.has.already.added"));
      }
    }
    return res;
  }

  /**
   * Returns false, with no count check, unless type, series, bank and branch are non-null, number
   * and amount are positive, and DateUtil.isNull does not report the date as null. For a complete
   * instrument, the instrument count is the list size plus one for the instrument being added. It
   * throws when both lists exist and both counts exceed one. Two listed slips and one listed
   * instrument give counts of 2 and 2 and throw, while two slips and no instrument list yet pass.
   */
  public boolean isComplete(OWInstrument lInstrument) throws DMException
  {
    boolean res=false;
    int instrumentsCount=0;
    int payInSlipsCount=0;
    if((lInstrument.getInstrumentType()!=null)&&(lInstrument.getSeries()!=null)&&(lInstrument.getInstrumentNo()>0)&&(lInstrument.getInstrumentBank()!=null)&&(lInstrument.getInstrumentBranch()!=null)&&(lInstrument.getInstrumentAmount()> 0.00)&&(!DateUtil.isNull(lInstrument.getInstrumentDate())))
      res=true;
    if(res)
    {
      if(instruments!=null)
      {
        instrumentsCount=instruments.size();
        instrumentsCount=instrumentsCount + 1;
      }
      if(payInSlips!=null)
      {
        payInSlipsCount=payInSlips.size();
      }
      if((payInSlips!=null)&&(instruments!=null)&&(payInSlipsCount >1)&&(instrumentsCount >1))
        throw new DMException("There should be only one Instrument for multiple Pay In Slips");
    }
    return res;
  }

  /**
   * Mirror of the instrument check, with the plus one on the slip count: one listed slip and two
   * listed instruments give counts of 2 and 2 and throw, while any number of slips against a
   * single listed instrument passes.
   */
  public boolean isComplete(OWPayInSlip lPayInSlip) throws DMException
  {
    boolean res=false;
    int instrumentsCount=0;
    int payInSlipsCount=0;
    if((lPayInSlip.getRemoteBranch()!=null)&&(lPayInSlip.getModule()!=null)&&(lPayInSlip.getScheme()!=null)&&(lPayInSlip.getAcctNo()!=null)&&(lPayInSlip.getPayinSlipAmount()> 0.00))
      res=true;
    if(res)
    {
      if(instruments!=null)
      {
        instrumentsCount=instruments.size();
      }
      if(payInSlips!=null)
      {
        payInSlipsCount=payInSlips.size();
        payInSlipsCount=payInSlipsCount + 1;
      }
      if((payInSlips!=null)&&(instruments!=null)&&(instrumentsCount >1)&&(payInSlipsCount >1))
        throw new DMException("There should be only one Pay In Slip for multiple Instruments");
    }
    return res;
  }
  /**
   * Compares the schedule date, not an instrument date, with curDate and throws when the schedule
   * date is strictly earlier. Equal dates, or either date reported null by DateUtil.isNull, return
   * false, and the method never returns true.
   */
  public boolean isInstrumentPostDated(Date curDate) throws DMException
  {
    if((!DateUtil.isNull(getScheduleDate()))&&(!DateUtil.isNull(curDate)) && (getScheduleDate().before(curDate)))
      throw new DMException("Instrument is Post Dated");
    return false;
  }
  /**
   * getBankCode and getBranchCode are inherited. Matching both, ignoring case, throws, and any
   * other pair returns false. Both arguments must be non-null because equalsIgnoreCase is called
   * on them.
   */
  public boolean isInstrumentBranchLocal(String bankCode,String branchCode) throws DMException
  {
    boolean res=false;
    if((bankCode.equalsIgnoreCase(getBankCode()))&&(branchCode.equalsIgnoreCase(getBranchCode())))
      throw new DMException("Please enter another Instrument Branch for local Bank");
    return res;
  }

  /**
   * clearingTypeCode must be set, since it is dereferenced first. Only an indicator of "H", after
   * trimming and ignoring case, triggers the minimum check, and an amount equal to the minimum
   * passes: with a minimum of 200000, 200000 is accepted and 199999.5 throws. Other or null
   * indicators return true unchecked.
   */
  public boolean isValidInstrumentAmount(OWInstrument lInstrument) throws DMException
  {
    if((getClearingTypeCode().getClearingIndicator()!=null)&&(getClearingTypeCode().getClearingIndicator().trim().equalsIgnoreCase("H")))
    {
      if(getClearingTypeCode().getMinAmountForHighValueClearing() > lInstrument.getInstrumentAmount())
        throw new DMException("Instrument amount cannot be less than minimum amount for high value clearing");
    }
    return true;
  }

  /**
   * Sums amounts in list order and returns 0.0 when no instrument was added;
   * getTotalPayInSlipAmount does the same for slips.
   */
  public double getTotalInstrumentAmount()
  {
    double sum=0.00;
    if(instruments==null)
      return sum;

    for(int i=0;i<instruments.size();i++)
    {
      OWInstrument lInstrument;
      lInstrument=(OWInstrument) instruments.get(i);
      sum=sum+lInstrument.getInstrumentAmount();
    }
    return sum;
  }

  public double getTotalPayInSlipAmount()
  {
    double sum=0.00;
    if(payInSlips==null)
      return sum;

    for(int i=0;i<payInSlips.size();i++)
    {
      OWPayInSlip lPayInSlip;
      lPayInSlip=(OWPayInSlip) payInSlips.get(i);
      sum=sum+lPayInSlip.getPayinSlipAmount();
    }
    return sum;
  }

  public long getClearingSrNo()
  {
    return clearingSrNo;
  }

  public void setClearingSrNo(long clearingSrNo)
  {
    this.clearingSrNo = clearingSrNo;
  }

  public String getScheduleStatus()
  {
    return scheduleStatus;
  }

  public void setScheduleStatus(String scheduleStatus)
  {
    this.scheduleStatus = scheduleStatus;
  }

  /**
   * Backed by the field userCode8.
   */
  public String getUserCode()
  {
    return userCode8;
  }

  public void setUserCode(String userCode)
  {
    this.userCode8 = userCode;
  }

  public String getNameLong()
  {
    return nameLong;
  }
  public void setNameLong(String nameLong)
  {
    this.nameLong = nameLong;
  }

    public OWInstrument getInstrument()
    {
      return instrument;
    }

    /**
     * Replaces only the single instrument field and leaves the list changed by setInstrument(int,
     * OWInstrument) untouched.
     */
    public void setInstrument(OWInstrument instrument)
    {
      this.instrument = instrument;
    }

    public OWPayInSlip getPayInSlip()
    {
      return payInSlip;
    }

    /**
     * Likewise replaces only the single slip field, not an entry of the slip list.
     */
    public void setPayInSlip(OWPayInSlip payInSlip)
    {
      this.payInSlip = payInSlip;
    }

    public long getPayinSlipNo()
    {
      return payinSlipNo;
    }

    public void setPayinSlipNo(long payinSlipNo)
    {
      this.payinSlipNo = payinSlipNo;
    }

      public int getTxnType()
      {
        return txnType;
      }

      public void setTxnType(int txnType)
      {
        this.txnType = txnType;
      }

      public String getDisplayMessage()
      {
        return displayMessage;
      }

      public void setDisplayMessage(String displayMessage)
      {
        this.displayMessage = displayMessage;
      }

        public boolean isModify()
        {
          return modify;
        }

        public void setIsModify(boolean modify)
        {
          this.modify = modify;
        }

  /**
   * Adds transactionNo to the list
   * @param aTransactionNo long
   */
  public void addTransactionNo(long aTransactionNo)
  {
    if(this.transactionNoList == null)
      this.transactionNoList = new ArrayList();

    this.transactionNoList.add(new Long(aTransactionNo));
  }

  /**
   * Joins the numbers in insertion order with " , " between them, so 101, 102 and 103 become "101
   * , 102 , 103"; returns null, not an empty string, when none were added.
   */
  public String getTransactionNos()
  {
    String transactionNoStr = "";
    if(transactionNoList == null || transactionNoList.isEmpty())
    {
      return null;
    }

    transactionNoStr = String.valueOf(transactionNoList.get(0));

    for(int i=1; i<transactionNoList.size(); i++)
    {
      transactionNoStr = new StringBuffer().append(transactionNoStr).append(" , ").append(String.valueOf(transactionNoList.get(i))).toString();
    }
    return transactionNoStr;
  }
   /**
    * Returns null when none were added, otherwise a new Long array in insertion order.
    */
   public Long[] getTxnNos()
   {
     String[] str=null;
     if(transactionNoList == null || transactionNoList.isEmpty())
     {
       return null;
     }
       Long[] txnno=new Long[transactionNoList.size()];
     for(int i = 0;i < transactionNoList.size();i++)
     {
       txnno=(Long[])transactionNoList.toArray(new Long[0]);
     }
     return txnno;
   }

   public long getOldAcctISN()
   {
     return oldAcctISN;
   }

   public void setOldAcctISN(long oldAcctISN)
   {
     this.oldAcctISN = oldAcctISN;
   }

   public void setLengthOfWarning(int lengthOfWarning)
   {
     this.lengthOfWarning = lengthOfWarning;
   }

   public int getLengthOfWarning()
   {
     return lengthOfWarning;
   }

   public void setIsAuthorise(boolean authorise)
   {
     this.authorise = authorise;
   }

   public boolean isAuthorise()
   {
     return authorise;
   }

    public String getClearingTypeDesc()
    {
      return clearingTypeDesc;
    }
    public void setClearingTypeDesc(String clearingTypeDesc)
    {
    this.clearingTypeDesc = clearingTypeDesc;
    }
    public boolean isAnyDifference()
    {
      return anyDifference;
    }
    public void setIsAnyDifference(boolean anyDifference)
    {
      this.anyDifference = anyDifference;
    }

    public boolean isReceivableTally()
    {
      return receivableTally;
    }
    public void setIsReceivableTally(boolean isReceivableTally)
    {
       receivableTally = isReceivableTally;
    }
    public InwardDifference[] getInwardDifference()
    {
      return (InwardDifference[])inwardDifferences.toArray(new InwardDifference[0]);
    }
    public void addInwardDifference(InwardDifference inwardDifference)
    {
    inwardDifferences.add(inwardDifference);
    }

    public double getReceivableAmount()
     {
       return receivableAmount;
     }
     public void setReceivableAmount(double receivableAmount)
     {
       this.receivableAmount = receivableAmount;
     }
     public double getPayableAmount()
     {
       return payableAmount;
     }
     public void setPayableAmount(double payableAmount)
     {
       this.payableAmount = payableAmount;
     }

     public double getReceivableSumAmt()
     {
      return receivableSumAmt;
     }
    public void setReceivableSumAmt(double receivableSumAmt)
    {
     this.receivableSumAmt = receivableSumAmt;
    }

    public double getPayableSumAmt()
    {
     return payableSumAmt;
    }

    public void setPayableSumAmt(double payableSumAmt)
    {
      this.payableSumAmt = payableSumAmt;
    }

    public String getTransactionNo()
    {
      return transactionNo;
    }
    public void setTransactionNo(String transactionNo)
    {
     this.transactionNo = transactionNo;
    }

    /**
     * The array is stored and returned as the same reference without copying; owPayslips, custAcct
     * and desc are held the same way.
     */
    public OWInstrument[] getUntalliedBatches() {
      return untalliedBatches;
    }

    public void setUntalliedBatches(OWInstrument[] untalliedBatches) {
      this.untalliedBatches = untalliedBatches;
    }

    public String getServiceBranchOWType() {
      return serviceBranchOWType;
    }

    public void setServiceBranchOWType(String serviceBranchOWType) {
      this.serviceBranchOWType = serviceBranchOWType;
    }

    public int getPayCount() {
    return payCount;
    }

    public void setPayCount(int payCount) {
    this.payCount = payCount;
    }

    public OWPayInSlip[] getOwPayslips() {
      return owPayslips;
    }

    public void setOwPayslips(OWPayInSlip[] owPayslips) {
      this.owPayslips = owPayslips;
    }

    public CustomerAccount[] getCustAcct() {
    return custAcct;
    }

    public void setCustAcct(CustomerAccount[] custAcct) {
    this.custAcct = custAcct;
    }

    public RejectionCode getRejectionCode() {
      return rejectionCode;
    }

    public void setRejectionCode(RejectionCode rejectionCode) {
      this.rejectionCode = rejectionCode;
    }
     
    public long getOwCharges() {
      return owCharges;
    }

    public void setOwCharges(long owCharges) {
      this.owCharges = owCharges;
    }
          
    public boolean isLookupFlag() {
    return lookupFlag;
    }

    public void setLookupFlag(boolean lookupFlag) {
    this.lookupFlag = lookupFlag;
    }
    
    public boolean isOTProdType() {
     return otProdType;
    }
    public void setOTProdType(boolean otProdType) {
     this.otProdType = otProdType;
    }
    
    public String getCreditTo() {
    return creditTo;
    }

    public void setCreditTo(String creditTo) {
    this.creditTo = creditTo;
    }

    public Date getCurrentDate() {
      return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
      this.currentDate = currentDate;
    }
    
    public String[] getDesc() {
    return desc;
    }

    public void setDesc(String[] desc) {
    this.desc = desc;
    }
    
    public String getRecoverCharges() {
    return recoverCharges;
    }

    public void setRecoverCharges(String recoverCharges) {
    this.recoverCharges = recoverCharges;
    }
    
    public boolean isRecoverLater() {
    return recoverLater;
   }

   public void setRecoverLater(boolean recoverLater) {
    this.recoverLater = recoverLater;
   }
   
   public double getNonRecoverCharges() {
    return nonRecoverCharges;
   }

   public void setNonRecoverCharges(double nonRecoverCharges) {
    this.nonRecoverCharges = nonRecoverCharges;
   }

  public String getLoginMachineID() {
      return loginMachineID;
  }

  public void setLoginMachineID(String loginMachineID) {
      this.loginMachineID = loginMachineID;
  }
  

 
}
