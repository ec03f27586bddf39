/*
 * Groups the data of one cash transaction batch as it passes between layers: the batch header and
 * its lines, warnings, flags about branch and cash-module conditions, and amounts such as penal
 * charges and a remaining balance. It holds data only. Each accessor reads or writes one field
 * with no checks, and the array and list setters keep the reference passed in rather than a copy.
 */
package dm.persist.trans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;

public class CashAuthInfo extends DMInfo{
    
    private String selectedOption;
   private long batchNo;
   /**
    * A plain int code with no constants defined in this class; its meaning is set by whatever code
    * reads it.
    */
   private int action;
   private CashTxnBatchHdr cashTxnBatchHdr;
   /**
    * The batch lines, exposed through getCashTxnBatchLine and setCashTxnBatchLine. Those names are
    * singular, but the methods pass the whole array.
    */
   private CashTxnBatchLine cashTxnBatchLines[];
   private String arrearsCalcHistTxnType;
   /**
    * Exposed as getWarningInfo and setWarningInfo; the array is stored by reference.
    */
   private WarningInfo warningInfos[];
   /**
    * Read through canOperateOtherBranches(), which has no is or get prefix.
    */
   private boolean canOperateOtherBranches;
   private boolean remoteBranch;
   private boolean foundException;
   private boolean denomRequired;
   private boolean cashModuleImplemented;
   private double rdPenalCharges ;
   /**
    * Index of a row chosen for deletion. Its default is also 0, so an unset field cannot be told
    * apart from row 0.
    */
   private int rowIdForDeletion;
   private double  remainingBalance ;
   /**
    * A raw ArrayList with no element type, so readers must cast whatever they take out of it.
    */
   private java.util.ArrayList chequeIssuedWarning;
   private ArrearsCalcHistory[] arrearsCalcHistory;
   private CustomerAccount[] custAccount;
   private long xtrBatchNo;
   private boolean unchgarIntAuth;
   
   /**
    * Single-letter transaction type codes; they are declared static but not final.
    */
   public static String    TXN_TYPE_DEPOSIT   = "D";
     
   public static String    TXN_TYPE_PAYMENT    = "P";
   
        
   public long getBatchNo(){
      return batchNo;
   }
   public void setBatchNo(long batchNo){
      this.batchNo = batchNo;
   }
   public CashTxnBatchHdr getCashTxnBatchHdr(){
      return cashTxnBatchHdr;
   }
   public void setCashTxnBatchHdr(CashTxnBatchHdr cashTxnBatchHdr){
      this.cashTxnBatchHdr = cashTxnBatchHdr;
   }
   public String getArrearsCalcHistTxnType() {
      return arrearsCalcHistTxnType;
   }
   public void setArrearsCalcHistTxnType(String arrearsCalcHistTxnType) {
      this.arrearsCalcHistTxnType = arrearsCalcHistTxnType;
   }
   public CashTxnBatchLine[] getCashTxnBatchLine(){
      return cashTxnBatchLines;
   }
   public void setCashTxnBatchLine(CashTxnBatchLine[] cashTxnBatchLines){
      this.cashTxnBatchLines = cashTxnBatchLines;
   }
   public WarningInfo[] getWarningInfo() {
      return warningInfos;
   }
   public void setWarningInfo(WarningInfo[] warningInfos) {
      this.warningInfos = warningInfos;
   }
   public boolean canOperateOtherBranches() {
      return canOperateOtherBranches;
   }
   public void setCanOperateOtherBranches(boolean canOperateOtherBranches) {
      this.canOperateOtherBranches = canOperateOtherBranches;
   }
   public boolean isRemoteBranch() {
      return remoteBranch;
   }
   public void setRemoteBranch(boolean remoteBranch) {
      this.remoteBranch = remoteBranch;
   }
   public boolean isFoundException() {
      return foundException;
   }
   public void setFoundException(boolean foundException) {
      this.foundException = foundException;
   }
   public boolean isDenomRequired() {
      return denomRequired;
   }
   public void setDenomRequired(boolean denomRequired) {
      this.denomRequired = denomRequired;
   }
   public int getAction() {
      return action;
   }
   public void setAction(int action) {
      this.action = action;
   }
   public String getSelectedOption() {
      return selectedOption;
   }
   public void setSelectedOption(String selectedOption) {
      this.selectedOption = selectedOption;
   }
   public boolean isCashModuleImplemented() {
      return cashModuleImplemented;
   }
   public void setCashModuleImplemented(boolean cashModuleImplemented) {
      this.cashModuleImplemented = cashModuleImplemented;
   }

    public double getRdPenalCharges() {
        return rdPenalCharges;
    }

    public void setRdPenalCharges(double rdPenalCharges) {
        this.rdPenalCharges = rdPenalCharges;
    }

    public int getRowIdForDeletion() {
        return rowIdForDeletion;
    }

    public void setRowIdForDeletion(int rowIdForDeletion) {
        this.rowIdForDeletion = rowIdForDeletion;
    }

    public double getRemainingBalance() {
        return remainingBalance;
    }

    public void setRemainingBalance(double remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public java.util.ArrayList getChequeIssuedWarning() {
        return chequeIssuedWarning;
    }

    public void setChequeIssuedWarning(java.util.ArrayList chequeIssuedWarning) {
        this.chequeIssuedWarning = chequeIssuedWarning;
    }

    public ArrearsCalcHistory[] getArrearsCalcHistory() {
        return arrearsCalcHistory;
    }

    public void setArrearsCalcHistory(ArrearsCalcHistory[] arrearsCalcHistory) {
        this.arrearsCalcHistory = arrearsCalcHistory;
    }

    public CustomerAccount[] getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(CustomerAccount[] custAccount) {
        this.custAccount = custAccount;
    }

    public long getXtrBatchNo() {
        return xtrBatchNo;
    }

    public void setXtrBatchNo(long xtrBatchNo) {
        this.xtrBatchNo = xtrBatchNo;
    }

    public boolean isUnchgarIntAuth() {
        return unchgarIntAuth;
    }

    public void setUnchgarIntAuth(boolean unchgarIntAuth) {
        this.unchgarIntAuth = unchgarIntAuth;
    }

    
  
   
}
