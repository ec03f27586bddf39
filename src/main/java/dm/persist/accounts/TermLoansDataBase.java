/*
 * Describes the TERMLOANSDATA table to the DMPersist base class and holds one row's values in
 * typed private fields with getters and setters. A static map, filled once when the class loads,
 * links each logical property name to its database column, its getter name and a modifiable flag.
 * The lookup methods getDbColumnFor, isModifiable and getGetterMethodFor read that map.
 * getReverseMapping builds the inverse map, from column to property, on its first call and then
 * reuses it. All of this metadata is static, so every instance of every subclass shares it, while
 * the row values belong to each instance.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * DataBase class for table TERMLOANSDATA
 * All persistent classes that needs to point to table TERMLOANSDATA can extend this class 
 */
public abstract class TermLoansDataBase extends DMPersist {

   /**
    * Shared by all instances and keyed by the logical property name. Each value is a DbFieldMap,
    * and the lookup methods below cast every value back to that type. getLogicalFields returns
    * names in the order that getOrderedKeyList gives.
    */
   private static DmHashArray fieldMap = new DmHashArray();
   /**
    * Stays null until the first call to getReverseMapping. It is volatile so that a map built and
    * assigned by one thread is seen by other threads. If two threads make the first call at the
    * same time, each may build its own map and the last assignment wins, but both maps hold the
    * same entries.
    */
   private static volatile HashMap reverseMapping = null;

   // DATABASE TABLE NAME
   public static final String TABLE_NAME = "TERMLOANSDATA";

   /**
    * These strings are the logical names used as keys in fieldMap and as the first argument of
    * each DbFieldMap. Each value is its getter's name without the "get" prefix. For example,
    * "NextDueDate" pairs with getNextDueDate. Callers pass these values, not database column
    * names, to the lookup methods.
    */
   public static final String PROP_BANK                        = "Bank"                        ;
   public static final String PROP_BRANCH                      = "Branch"                      ;
   public static final String PROP_MODULE                      = "Module"                      ;
   public static final String PROP_SCHEME                      = "Scheme"                      ;
   public static final String PROP_ACCT_NO                     = "AcctNo"                      ;
   public static final String PROP_ACCT_ISN                    = "AcctIsn"                     ;
   public static final String PROP_CUST_ISN                    = "CustIsn"                     ;
   public static final String PROP_NEXT_DUE_DATE               = "NextDueDate"                 ;
   public static final String PROP_PRINCIPAL_AMOUNT            = "PrincipalAmount"             ;
   public static final String PROP_NORMAL_INTEREST             = "NormalInterest"              ;
   public static final String PROP_DEMAND_RECOVERY             = "DemandRecovery"              ;
   public static final String PROP_ADVICE_INSTALLMENT          = "AdviceInstallment"           ;
   public static final String PROP_INTEREST_CHARGED            = "InterestCharged"             ;
   public static final String PROP_INTEREST_DUE_DATE           = "InterestDueDate"             ;
   public static final String PROP_EMI_INSTALLMENT_AMOUNT      = "EmiInstallmentAmount"        ;
   public static final String PROP_ADJ_PRINCIPAL               = "AdjPrincipal"                ;
   public static final String PROP_ADJ_MORATORIUM              = "AdjMoratorium"               ;
   public static final String PROP_ADJ_NORMAL_INTEREST         = "AdjNormalInterest"           ;
   public static final String PROP_ADJ_PENAL_INTEREST          = "AdjPenalInterest"            ;
   public static final String PROP_ADJ_OVER_DRAWN_INTEREST     = "AdjOverDrawnInterest"        ;
   public static final String PROP_ARREARS_PRINCIPLE           = "ArrearsPrinciple"            ;
   public static final String PROP_ARREARS_MORATORIUM          = "ArrearsMoratorium"           ;
   public static final String PROP_ARREARS_PENAL_INTEREST      = "ArrearsPenalInterest"        ;
   public static final String PROP_ARREARS_OD_INTEREST         = "ArrearsOdInterest"           ;
   public static final String PROP_ARREARS_NORMAL_INTEREST     = "ArrearsNormalInterest"       ;
   public static final String PROP_CURRENT_PRINCIPLE_PAID      = "CurrentPrinciplePaid"        ;
   public static final String PROP_CURRENT_PRINCIPLE_ARRERS    = "CurrentPrincipleArrers"      ;
   public static final String PROP_EXCESS_PAID                 = "ExcessPaid"                  ;
   public static final String PROP_SUBSIDY_AMOUNT              = "SubsidyAmount"               ;
   public static final String PROP_DETAILS_OF_SUBSIDY          = "DetailsOfSubsidy"            ;
   public static final String PROP_SUBSIDY_RECORD_DATE         = "SubsidyRecordDate"           ;
   public static final String PROP_SUBSIDY_ADJ_DATE            = "SubsidyAdjDate"              ;
   public static final String PROP_LAST_INTEREST_PAID_DATE     = "LastInterestPaidDate"        ;
   public static final String PROP_DEMAND_RECOVERY_PRINCIPAL   = "DemandRecoveryPrincipal"     ;
   public static final String PROP_DEMAND_RECOVERY_INT         = "DemandRecoveryInt"           ;
   public static final String PROP_TOTAL_CREDIT_AMT            = "TotalCreditAmt"              ;
   public static final String PROP_PENDING_INTEREST            = "PendingInterest"             ;
   public static final String PROP_INSTLMNTCLCLTN              = "Instlmntclcltn"              ;
   public static final String PROP_INSTLMNTAMTCALCON          = "Instlmntamtcalcon"           ;

   /**
    * Holds the logical name "AcctIsn", the same value as PROP_ACCT_ISN, and not the column name
    * "ACCOUNTISN". It is the only field marked non-modifiable in the static block below.
    */
   private static final String primaryKeyFields[] = { "AcctIsn" };

   // Logical field -> DB column / getter mapping
   static {
      // Each entry gives the logical name, the database column, the getter method name and whether
      // the field is modifiable. Column names are often abbreviations that cannot be derived from
      // the logical name. For example, AcctNo maps to ACCOUNTNO and PrincipalAmount maps to
      // PRINCIPALAMT. For that reason, callers must always look columns up here. Adding a column
      // needs a PROP_ constant, an entry here, a field, and a getter whose name matches the third
      // argument.
      fieldMap.put(PROP_BANK                    , new DbFieldMap( PROP_BANK                 , "BANK"                    , "getBank"                 ,  true));
      fieldMap.put(PROP_BRANCH                  , new DbFieldMap( PROP_BRANCH               , "BRANCH"                  , "getBranch"               ,  true));
      fieldMap.put(PROP_MODULE                  , new DbFieldMap( PROP_MODULE               , "MODULE"                  , "getModule"               ,  true));
      fieldMap.put(PROP_SCHEME                  , new DbFieldMap( PROP_SCHEME               , "SCHEME"                  , "getScheme"               ,  true));
      fieldMap.put(PROP_ACCT_NO                 , new DbFieldMap( PROP_ACCT_NO              , "ACCOUNTNO"               , "getAcctNo"               ,  true));
      // This is the only entry whose flag is false, so isModifiable("AcctIsn") returns false. The
      // other 38 entries return true.
      fieldMap.put(PROP_ACCT_ISN                , new DbFieldMap( PROP_ACCT_ISN             , "ACCOUNTISN"              , "getAcctIsn"              , false));
      fieldMap.put(PROP_CUST_ISN                , new DbFieldMap( PROP_CUST_ISN             , "CUSTOMERISN"             , "getCustIsn"              ,  true));
      fieldMap.put(PROP_NEXT_DUE_DATE           , new DbFieldMap( PROP_NEXT_DUE_DATE        , "NEXTDUEDATE"             , "getNextDueDate"          , true));
      fieldMap.put(PROP_PRINCIPAL_AMOUNT        , new DbFieldMap( PROP_PRINCIPAL_AMOUNT     , "PRINCIPALAMT"            , "getPrincipalAmount"      , true));
      fieldMap.put(PROP_NORMAL_INTEREST         , new DbFieldMap( PROP_NORMAL_INTEREST      , "NORMALINT"               , "getNormalInterest"       , true));
      fieldMap.put(PROP_DEMAND_RECOVERY         , new DbFieldMap( PROP_DEMAND_RECOVERY      , "DEMANDRECVRY"            , "getDemandRecovery"       , true));
      fieldMap.put(PROP_ADVICE_INSTALLMENT      , new DbFieldMap( PROP_ADVICE_INSTALLMENT   , "ADVINSTALMENT"           , "getAdviceInstallment"    , true));
      fieldMap.put(PROP_INTEREST_CHARGED        , new DbFieldMap( PROP_INTEREST_CHARGED     , "INTCHARGED"              , "getInterestCharged"      , true));
      fieldMap.put(PROP_INTEREST_DUE_DATE       , new DbFieldMap( PROP_INTEREST_DUE_DATE    , "INTDUEDATE"              , "getInterestDueDate"      , true));
      fieldMap.put(PROP_EMI_INSTALLMENT_AMOUNT  , new DbFieldMap( PROP_EMI_INSTALLMENT_AMOUNT, "EMIINSTALAMT"             , "getEmiInstallmentAmount" , true));
      fieldMap.put(PROP_ADJ_PRINCIPAL           , new DbFieldMap( PROP_ADJ_PRINCIPAL        , "ADJPRINCIPAL"            , "getAdjPrincipal"         , true));
      fieldMap.put(PROP_ADJ_MORATORIUM          , new DbFieldMap( PROP_ADJ_MORATORIUM       , "ADJMORATORIUM"           , "getAdjMoratorium"        , true));
      fieldMap.put(PROP_ADJ_NORMAL_INTEREST     , new DbFieldMap( PROP_ADJ_NORMAL_INTEREST  , "ADJNORMALINT"            , "getAdjNormalInterest"    , true));
      fieldMap.put(PROP_ADJ_PENAL_INTEREST      , new DbFieldMap( PROP_ADJ_PENAL_INTEREST   , "ADJPENALINT"             , "getAdjPenalInterest"     , true));
      fieldMap.put(PROP_ADJ_OVER_DRAWN_INTEREST , new DbFieldMap( PROP_ADJ_OVER_DRAWN_INTEREST, "ADJODINT"               , "getAdjOverDrawnInterest" , true));
      fieldMap.put(PROP_ARREARS_PRINCIPLE       , new DbFieldMap( PROP_ARREARS_PRINCIPLE    , "ARREARSPRINC"            , "getArrearsPrinciple"     , true));
      fieldMap.put(PROP_ARREARS_MORATORIUM      , new DbFieldMap( PROP_ARREARS_MORATORIUM   , "ARREARSMORATORIUM"       , "getArrearsMoratorium"    , true));
      fieldMap.put(PROP_ARREARS_PENAL_INTEREST  , new DbFieldMap( PROP_ARREARS_PENAL_INTEREST, "ARREARSPNLINT"            , "getArrearsPenalInterest" , true));
      fieldMap.put(PROP_ARREARS_OD_INTEREST     , new DbFieldMap( PROP_ARREARS_OD_INTEREST   , "ARREARSODINT"            , "getArrearsOdInterest"    , true));
      fieldMap.put(PROP_ARREARS_NORMAL_INTEREST , new DbFieldMap( PROP_ARREARS_NORMAL_INTEREST, "ARREARSNORMALINT"        , "getArrearsNormalInterest", true));
      fieldMap.put(PROP_CURRENT_PRINCIPLE_PAID  , new DbFieldMap( PROP_CURRENT_PRINCIPLE_PAID, "CURRENTPRINCPD"           , "getCurrentPrinciplePaid" , true));
      fieldMap.put(PROP_CURRENT_PRINCIPLE_ARRERS, new DbFieldMap( PROP_CURRENT_PRINCIPLE_ARRERS,"CURRENTPRINCARRS"        , "getCurrentPrincipleArrers", true));
      fieldMap.put(PROP_EXCESS_PAID             , new DbFieldMap( PROP_EXCESS_PAID          , "EXCESSPD"                , "getExcessPaid"           , true));
      fieldMap.put(PROP_SUBSIDY_AMOUNT          , new DbFieldMap( PROP_SUBSIDY_AMOUNT       , "SUBSIDYAMOUNT"           , "getSubsidyAmount"        , true));
      fieldMap.put(PROP_DETAILS_OF_SUBSIDY      , new DbFieldMap( PROP_DETAILS_OF_SUBSIDY   , "DETAILSOFSUBSIDY"        , "getDetailsOfSubsidy"     , true));
      fieldMap.put(PROP_SUBSIDY_RECORD_DATE     , new DbFieldMap( PROP_SUBSIDY_RECORD_DATE  , "SUBSIDYRECDDATE"         , "getSubsidyRecordDate"    , true));
      fieldMap.put(PROP_SUBSIDY_ADJ_DATE        , new DbFieldMap( PROP_SUBSIDY_ADJ_DATE     , "SUBSIDYADJDATE"          , "getSubsidyAdjDate"       , true));
      // The column name here is LASTINSTPAIDDATE, not a spelled-out form of the property name.
      // Reverse lookups therefore depend on this exact string.
      fieldMap.put(PROP_LAST_INTEREST_PAID_DATE , new DbFieldMap( PROP_LAST_INTEREST_PAID_DATE, "LASTINSTPAIDDATE"        , "getLastInterestPaidDate" , true));
      fieldMap.put(PROP_DEMAND_RECOVERY_PRINCIPAL,new DbFieldMap( PROP_DEMAND_RECOVERY_PRINCIPAL,"DEMANDRECVRYPRINCIPAL"    , "getDemandRecoveryPrincipal",true));
      fieldMap.put(PROP_DEMAND_RECOVERY_INT     , new DbFieldMap( PROP_DEMAND_RECOVERY_INT  , "DEMANDRECVRYINT"         , "getDemandRecoveryInt"    , true));
      fieldMap.put(PROP_TOTAL_CREDIT_AMT        , new DbFieldMap( PROP_TOTAL_CREDIT_AMT     , "TOTCREDITAMT"            , "getTotalCreditAmt"       , true));
      fieldMap.put(PROP_PENDING_INTEREST        , new DbFieldMap( PROP_PENDING_INTEREST     , "PENDINGINTEREST"         , "getPendingInterest"      , true));
      fieldMap.put(PROP_INSTLMNTCLCLTN          , new DbFieldMap( PROP_INSTLMNTCLCLTN       , "INSTLMNTCLCLTN"          , "getInstlmntclcltn"       , true));
      fieldMap.put(PROP_INSTLMNTAMTCALCON       , new DbFieldMap( PROP_INSTLMNTAMTCALCON    , "INSTLMNTAMTCALCON"       , "getInstlmntamtcalcon"    , true));
   }

   /**
    * Leaves every row field at its Java default: null for the String and Date fields, 0 for the
    * long fields, and 0.0 for the double fields.
    */
   public TermLoansDataBase() {
      super();
   }

   /**
    * Hands the RowSet to the DMPersist constructor. Whether and how the fields below get filled
    * from it is decided there.
    */
   public TermLoansDataBase(RowSet rowSet) {
      super(rowSet);
   }

   /**
    * Returns the shared static array itself, not a copy. A caller that writes into it changes the
    * key list for every instance.
    */
   public String[] getPrimaryKeyFields() {
      return TermLoansDataBase.primaryKeyFields;
   }

   /**
    * Always returns "TERMLOANSDATA", the same for every subclass unless a subclass overrides it.
    */
   public String getTableName() {
      return TermLoansDataBase.TABLE_NAME;
   }

   /**
    * Builds a new String array on each call from fieldMap's ordered keys. With the static block
    * shown, the array holds 39 names.
    */
   public String[] getLogicalFields() {
      return (String[]) TermLoansDataBase.fieldMap.getOrderedKeyList().toArray(new String[0]);
   }

      /**
       * fieldName must be one of the logical names put into fieldMap. For example, "AcctNo" yields
       * "ACCOUNTNO", and "Bank" yields "BANK".
       */
      public String getDbColumnFor(String fieldName) {
      return ((DbFieldMap)TermLoansDataBase.fieldMap.get(fieldName)).getDbColName();
   } 

   /**
    * Reports the flag stored in the static block. The flag is only reported here; the setters
    * below place no restriction on changing any field.
    */
   public boolean isModifiable(String fieldName) {
      return ((DbFieldMap)TermLoansDataBase.fieldMap.get(fieldName)).isModifiable();
   } 

   /**
    * Returns the getter's name as a string, for example "getPendingInterest" for
    * "PendingInterest". The string must match the name of a getter declared in this class for the
    * mapping to stay consistent.
    */
   public String getGetterMethodFor(String fieldName) {
      return ((DbFieldMap)TermLoansDataBase.fieldMap.get(fieldName)).getGetterMethodName();         
   } 

   // DB column -> logical field, built once on first use
   public HashMap getReverseMapping() {
      // getLogicalFields runs on every call, even after the reverse map is cached, so each call
      // allocates a new array before returning.
      String[] logicalFields = getLogicalFields();
      if(logicalFields == null)
         return null;
      if(reverseMapping == null) {
         // The map's initial capacity is the number of logical fields, 39 with the entries above.
         HashMap map = new HashMap(logicalFields.length);
         for (int i = 0; i < logicalFields.length; i++) {
         String logicalField = logicalFields[i];
         String dbColumnFor = getDbColumnFor(logicalField);
         // Inverts the mapping, so keys are column names and values are logical names. For
         // example, "ACCOUNTISN" maps to "AcctIsn". The 39 column names in the static block are
         // all distinct, so no entry replaces another. If a later entry reused a column, put would
         // keep only the last one.
         map.put(dbColumnFor, logicalField);
      }
         // The field is assigned only after the local map is fully filled. A reader of the
         // volatile field therefore never sees a half-built map.
         reverseMapping = map;
      }
      // Returns the shared cached map itself. A caller that adds or removes entries changes the
      // result for every later call and every instance.
      return reverseMapping;
   }
   
   /**
    * Each getter's name appears as a string in the static block. Renaming a getter requires
    * changing the matching DbFieldMap entry as well.
    */
   public String getBank() {
      return bank;
   }

   /**
    * Setters are not listed in fieldMap. They assign without any checks, so null is accepted for
    * the String and Date fields.
    */
   public void setBank(String bank) {
      this.bank = bank;
   }

   public String getBranch() {
      return branch;
   }

   public void setBranch(String branch) {
      this.branch = branch;
   }

   public String getModule() {
      return module;
   }

   public void setModule(String module) {
      this.module = module;
   }

   public String getScheme() {
      return scheme;
   }

   public void setScheme(String scheme) {
      this.scheme = scheme;
   }

   public String getAcctNo() {
      return acctNo;
   }

   public void setAcctNo(String acctNo) {
      this.acctNo = acctNo;
   }

   /**
    * A primitive long, so an unset value reads as 0, not null. This is the primary key field named
    * in primaryKeyFields.
    */
   public long getAcctIsn() {
      return acctIsn;
   }

   /**
    * Changes the in-memory key value even though isModifiable reports this field as
    * non-modifiable.
    */
   public void setAcctIsn(long acctIsn) {
      this.acctIsn = acctIsn;
   }

   /**
    * Like acctIsn, this is a primitive long that reads as 0 until it is set.
    */
   public long getCustIsn() {
      return custIsn;
   }

   public void setCustIsn(long custIsn) {
      this.custIsn = custIsn;
   }

   /**
    * Returns the stored java.sql.Date reference without copying it. Because Date objects are
    * mutable, a caller that changes the returned object changes this instance's value too.
    */
   public Date getNextDueDate() {
      return nextDueDate;
   }

   /**
    * Stores the caller's Date reference directly. Later changes the caller makes to that object
    * show up here.
    */
   public void setNextDueDate(Date nextDueDate) {
      this.nextDueDate = nextDueDate;
   }

   /**
    * Amounts are held as primitive doubles, so an unset amount reads as 0.0 and cannot be
    * distinguished from a stored zero.
    */
   public double getPrincipalAmount() {
      return principalAmount;
   }

   public void setPrincipalAmount(double principalAmount) {
      this.principalAmount = principalAmount;
   }

   public double getNormalInterest() {
      return normalInterest;
   }

   public void setNormalInterest(double normalInterest) {
      this.normalInterest = normalInterest;
   }

   public double getDemandRecovery() {
      return demandRecovery;
   }

   public void setDemandRecovery(double demandRecovery) {
      this.demandRecovery = demandRecovery;
   }

   public double getAdviceInstallment() {
      return adviceInstallment;
   }

   public void setAdviceInstallment(double adviceInstallment) {
      this.adviceInstallment = adviceInstallment;
   }

   public double getInterestCharged() {
      return interestCharged;
   }

   public void setInterestCharged(double interestCharged) {
      this.interestCharged = interestCharged;
   }

   public Date getInterestDueDate() {
      return interestDueDate;
   }

   public void setInterestDueDate(Date interestDueDate) {
      this.interestDueDate = interestDueDate;
   }

   public double getEmiInstallmentAmount() {
      return emiInstallmentAmount;
   }

   public void setEmiInstallmentAmount(double emiInstallmentAmount) {
      this.emiInstallmentAmount = emiInstallmentAmount;
   }

   public double getAdjPrincipal() {
      return adjPrincipal;
   }

   public void setAdjPrincipal(double adjPrincipal) {
      this.adjPrincipal = adjPrincipal;
   }

   public double getAdjMoratorium() {
      return adjMoratorium;
   }

   public void setAdjMoratorium(double adjMoratorium) {
      this.adjMoratorium = adjMoratorium;
   }

   public double getAdjNormalInterest() {
      return adjNormalInterest;
   }

   public void setAdjNormalInterest(double adjNormalInterest) {
      this.adjNormalInterest = adjNormalInterest;
   }

   public double getAdjPenalInterest() {
      return adjPenalInterest;
   }

   public void setAdjPenalInterest(double adjPenalInterest) {
      this.adjPenalInterest = adjPenalInterest;
   }

   public double getAdjOverDrawnInterest() {
      return adjOverDrawnInterest;
   }

   public void setAdjOverDrawnInterest(double adjOverDrawnInterest) {
      this.adjOverDrawnInterest = adjOverDrawnInterest;
   }

   public double getArrearsPrinciple() {
      return arrearsPrinciple;
   }

   public void setArrearsPrinciple(double arrearsPrinciple) {
      this.arrearsPrinciple = arrearsPrinciple;
   }

   public double getArrearsMoratorium() {
      return arrearsMoratorium;
   }

   public void setArrearsMoratorium(double arrearsMoratorium) {
      this.arrearsMoratorium = arrearsMoratorium;
   }

   public double getArrearsPenalInterest() {
      return arrearsPenalInterest;
   }

   public void setArrearsPenalInterest(double arrearsPenalInterest) {
      this.arrearsPenalInterest = arrearsPenalInterest;
   }

   public double getArrearsOdInterest() {
      return arrearsOdInterest;
   }

   public void setArrearsOdInterest(double arrearsOdInterest) {
      this.arrearsOdInterest = arrearsOdInterest;
   }

   public double getArrearsNormalInterest() {
      return arrearsNormalInterest;
   }

   public void setArrearsNormalInterest(double arrearsNormalInterest) {
      this.arrearsNormalInterest = arrearsNormalInterest;
   }

   public double getCurrentPrinciplePaid() {
      return currentPrinciplePaid;
   }

   public void setCurrentPrinciplePaid(double currentPrinciplePaid) {
      this.currentPrinciplePaid = currentPrinciplePaid;
   }

   public double getCurrentPrincipleArrers() {
      return currentPrincipleArrers;
   }

   public void setCurrentPrincipleArrers(double currentPrincipleArrers) {
      this.currentPrincipleArrers = currentPrincipleArrers;
   }

   public double getExcessPaid() {
      return excessPaid;
   }

   public void setExcessPaid(double excessPaid) {
      this.excessPaid = excessPaid;
   }

   public double getSubsidyAmount() {
      return subsidyAmount;
   }

   public void setSubsidyAmount(double subsidyAmount) {
      this.subsidyAmount = subsidyAmount;
   }

   /**
    * This is the only String among the subsidy fields. The subsidy amount is a double and the two
    * subsidy dates are java.sql.Date values.
    */
   public String getDetailsOfSubsidy() {
      return detailsOfSubsidy;
   }

   public void setDetailsOfSubsidy(String detailsOfSubsidy) {
      this.detailsOfSubsidy = detailsOfSubsidy;
   }

   public Date getSubsidyRecordDate() {
      return subsidyRecordDate;
   }

   public void setSubsidyRecordDate(Date subsidyRecordDate) {
      this.subsidyRecordDate = subsidyRecordDate;
   }

   public Date getSubsidyAdjDate() {
      return subsidyAdjDate;
   }

   public void setSubsidyAdjDate(Date subsidyAdjDate) {
      this.subsidyAdjDate = subsidyAdjDate;
   }

   /**
    * The getter name here matches the PROP_LAST_INTEREST_PAID_DATE entry, even though the database
    * column is LASTINSTPAIDDATE.
    */
   public Date getLastInterestPaidDate() {
      return lastInterestPaidDate;
   }

   public void setLastInterestPaidDate(Date lastInterestPaidDate) {
      this.lastInterestPaidDate = lastInterestPaidDate;
   }

   public double getDemandRecoveryPrincipal() {
      return demandRecoveryPrincipal;
   }

   public void setDemandRecoveryPrincipal(double demandRecoveryPrincipal) {
      this.demandRecoveryPrincipal = demandRecoveryPrincipal;
   }

   public double getDemandRecoveryInt() {
      return demandRecoveryInt;
   }

   public void setDemandRecoveryInt(double demandRecoveryInt) {
      this.demandRecoveryInt = demandRecoveryInt;
   }

   public double getTotalCreditAmt() {
      return totalCreditAmt;
   }

   public void setTotalCreditAmt(double totalCreditAmt) {
      this.totalCreditAmt = totalCreditAmt;
   }

   public double getPendingInterest() {
      return pendingInterest;
   }

   public void setPendingInterest(double pendingInterest) {
      this.pendingInterest = pendingInterest;
   }

   /**
    * The logical name, column name and field all use the same spelling, "Instlmntclcltn", apart
    * from letter case.
    */
   public String getInstlmntclcltn() {
      return instlmntclcltn;
   }

   public void setInstlmntclcltn(String instlmntclcltn) {
      this.instlmntclcltn = instlmntclcltn;
   }

   /**
    * Maps to column INSTLMNTAMTCALCON and is held as a String like the field above. Its setter
    * accepts any value, including null.
    */
   public String getInstlmntamtcalcon() {
      return instlmntamtcalcon;
   }

   public void setInstlmntamtcalcon(String instlmntamtcalcon) {
      this.instlmntamtcalcon = instlmntamtcalcon;
   }

   /**
    * There is one private field for each of the 39 logical names. Each field is reachable only
    * through its getter and setter, and the getter names are the ones stored in fieldMap. Field
    * types follow the getters: String, long, java.sql.Date (the same type as the imported Date) or
    * double.
    */
   private String bank;
   private String branch;
   private String module;
   private String scheme;
   private String acctNo;
   private long acctIsn;
   private long custIsn;
   private java.sql.Date nextDueDate;
   private double principalAmount;
   private double normalInterest;
   private double demandRecovery;
   private double adviceInstallment;
   private double interestCharged;
   private java.sql.Date interestDueDate;
   private double emiInstallmentAmount;
   private double adjPrincipal;
   private double adjMoratorium;
   private double adjNormalInterest;
   private double adjPenalInterest;
   private double adjOverDrawnInterest;
   private double arrearsPrinciple;
   private double arrearsMoratorium;
   private double arrearsPenalInterest;
   private double arrearsOdInterest;
   private double arrearsNormalInterest;
   private double currentPrinciplePaid;
   private double currentPrincipleArrers;
   private double excessPaid;
   private double subsidyAmount;
   /**
    * This String pairs with getDetailsOfSubsidy and the column DETAILSOFSUBSIDY. It stays null on
    * a newly created object until it is set.
    */
   private String detailsOfSubsidy;
   private java.sql.Date subsidyRecordDate;
   private java.sql.Date subsidyAdjDate;
   private java.sql.Date lastInterestPaidDate;
   private double demandRecoveryPrincipal;
   private double demandRecoveryInt;
   private double totalCreditAmt;
   private double pendingInterest;
   /**
    * This field and the next are the last two entries in fieldMap. They are held as Strings rather
    * than numbers.
    */
   private String instlmntclcltn;
   private String instlmntamtcalcon;

}
