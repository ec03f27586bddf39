/*
 * Implements the steps of renewing or closing a term deposit account as a session bean whose
 * lifecycle methods do nothing. Most methods build an SQL string or a typed parameter list, run it
 * through a DataCtlr bean looked up from EJBHomeCache, and either return the RowSet or copy its
 * first row into a Hashtable. Other methods check dates, balances, liens and module codes by
 * throwing on failure, work out payable amounts, or write the close register row, the
 * AccountMaster close update, a VoucherHeader and a limit renewal history row. The bean holds no
 * fields, so the caller decides the order, for example passing the getLienRegister result into
 * checkLien. Lookups usually test for a row with next() and then rewind with beforeFirst(), so the
 * caller gets a cursor placed before the first row.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.trans.GetCrAccTransferCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.cust.CustomerTDS;
import dm.persist.trans.VoucherHeader;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * The class declares no fields, and every method creates its own DataCtlr, ValidatorCtlr or other
 * collaborator on each call. Nothing carries over from one call to the next, so any method can be
 * called on its own, provided the caller supplies the right Hashtable keys.
 */
public class TDAccountRenewalCtlrEJB implements SessionBean
{

   public TDAccountRenewalCtlrEJB()
   {
   }

   /**
    * Nothing needs to be set up at creation because the bean keeps no state and looks up its
    * collaborators inside each method.
    */
   public void ejbCreate() throws Exception
   {
   }

   public void ejbRemove()
   {
   }

   public void ejbActivate()
   {
   }

   public void ejbPassivate()
   {
   }

   /**
    * The context is not stored, and no method in this class reads it.
    */
   public void setSessionContext(SessionContext sessionContext)
   {
   }

   /**
    * Reads the single SchemeDefinitions row for the bank, branch, module and scheme, and copies
    * selected columns into a Hashtable. Callers must use the exact key spellings, which mix cases
    * such as "IMPLEMENTED", "closeauthreqd" and "DAYSINYEAR". Only the first matching row is read.
    */
   public Hashtable getSchemeDet(String bank, String branch, String module, String scheme) throws Exception
   {
      Hashtable htSchemeDet = new Hashtable();
      // Each value goes through escapeSql before it is placed between quotes, so a scheme code
      // such as AB'C becomes AB''C in the query text.
      final String readSchemeDefQuery = new StringBuffer()
         .append("select intpmtfrequency ,xfrmatintrstoncls,dpstorinstlmntfrq ,lstqtrdormplusd, ")
         .append("intcmpndngbasis, defaultcurrencyid,opendeposit, savifixedtype,implemented,")
         .append("closeauthreqd,minacopendays, intcalperiod,intpostingon,daysinyear,tdsapplicable,")
         .append("simpleintmodule, simpleintscheme,minaddintrate,maxprdforrenewal ")
         .append(" from SchemeDefinitions ")
         .append(" Where scheme = '").append(escapeSql(scheme)).append("'")
         .append("and bank = '").append(escapeSql(bank)).append("'")
         .append(" and module = '").append(escapeSql(module)).append("'")
         .append(" and branch='").append(escapeSql(branch)).append("'").toString();
	 DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try {
         RowSet rs=dataCtlr.getRowSet(readSchemeDefQuery);
			int iResult=0;
			// Any failure in this block, whether no row or a cursor error, is replaced by the
			// single message "Scheme Code Does Not Exist", so the original cause is lost.
			try
			{
         if(!rs.next())
         {
           throw new Exception("No Record Found");
         }
         rs.beforeFirst();
			}catch(Exception e)
			{
				throw new Exception("Scheme Code Does Not Exist");
			}

          rs.beforeFirst();

         // This call places the cursor on the first row so that the getString and getInt calls
         // below read it.
         rs.next();
         htSchemeDet.put("IntPmtFrequency",rs.getString("IntPmtFrequency"));
         htSchemeDet.put("XfrMatIntrstOnCls",rs.getString("XfrMatIntrstOnCls"));
         htSchemeDet.put("DpstOrInstlmntFrq",rs.getString("DpstOrInstlmntFrq"));
         htSchemeDet.put("LstQtrDorMplusD",rs.getString("LstQtrDorMplusD"));
         htSchemeDet.put("IntCmpndngBasis",rs.getString("IntCmpndngBasis"));
         htSchemeDet.put("DefaultCurrencyId",rs.getString("DefaultCurrencyId"));
         htSchemeDet.put("OpenDeposit",rs.getString("OpenDeposit"));
         htSchemeDet.put("SaviFixedType",rs.getString("SaviFixedType"));
         htSchemeDet.put("IMPLEMENTED",rs.getString("IMPLEMENTED"));
         htSchemeDet.put("closeauthreqd",rs.getString("closeauthreqd"));
         // getInt returns 0 for an SQL NULL, so a missing MinAcOpenDays is stored as Integer 0,
         // not null; the same holds for DAYSINYEAR and MAXPRDFORRENEWAL below.
         htSchemeDet.put("MinAcOpenDays",new Integer(rs.getInt("MinAcOpenDays")));
         htSchemeDet.put("IntCalPeriod",rs.getString("INTCALPERIOD"));
         htSchemeDet.put("IntPostingOn",rs.getString("IntPostingOn"));
         htSchemeDet.put("DAYSINYEAR",new Integer(rs.getInt("DAYSINYEAR")));
			htSchemeDet.put("TDSApplicable", rs.getString("tdsapplicable"));

         // The default is a single space rather than null. A NULL or blank column, for example "
         // ", therefore yields " ", and callers can compare the value without a null check.
         String simpleIntScheme=" ";

         if(rs.getString("simpleintscheme")!=null && !(rs.getString("simpleintscheme").trim().equals("")))
         {
            simpleIntScheme=rs.getString("simpleintscheme");
         }

         String simpleIntModule=" ";

         if(rs.getString("simpleintmodule")!=null && !(rs.getString("simpleintmodule").trim().equals("")))
         {
            simpleIntModule=rs.getString("simpleintmodule");
         }

         htSchemeDet.put("SimpleIntModule", simpleIntModule);
         htSchemeDet.put("SimpleIntScheme", simpleIntScheme);

		// The flag becomes true only when the column is "Y" or "y"; NULL or any other value leaves
		// it false.
		boolean blnMinAdditionalIntRate = false;				

      if(rs.getString("minaddintrate") != null) 					
      {										
        blnMinAdditionalIntRate = rs.getString("minaddintrate").equalsIgnoreCase("Y");
      }										

      htSchemeDet.put("isMinAdditionalIntRate", new Boolean(blnMinAdditionalIntRate));

      htSchemeDet.put("MaxPeriodForRenewal", new Integer(rs.getInt("MAXPRDFORRENEWAL")));

      } finally {
         // Setting the local to null is the only cleanup done here; remove() is never called on
         // the DataCtlr bean.
         dataCtlr = null;
      }
         return htSchemeDet;
   }

   /**
    * Returns true only for an exact, case-sensitive "T"; "t" gives false, and a null argument
    * throws NullPointerException.
    */
   public boolean checkIfXfrMatIntrstOnCls(String strXfrMatIntrstOnCls) throws Exception
   {
      if(strXfrMatIntrstOnCls.equals("T"))
         return true;
      else
         return false;

   }
   /**
    * Picks the calculation by the frequency code. "I" uses getIntOnDiaryDetails, any other
    * non-empty code uses getRDInterestDetails with the module, and an empty string skips both and
    * returns 0.0. A null code throws NullPointerException before any calculation runs.
    */
   public double getInterestAmount(String bank, String branch, String module, String depositOrInstalmentFrq, Hashtable htCalcData) throws Exception
   {
      double dblInterestAmount=0.0;
      CalculateCtlr calculateCtlr=((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
      try
      {
         if(depositOrInstalmentFrq.equals("I"))
            dblInterestAmount=calculateCtlr.getIntOnDiaryDetails(htCalcData, bank, branch);
         else if(!depositOrInstalmentFrq.equals(""))
            dblInterestAmount=calculateCtlr.getRDInterestDetails(htCalcData, bank, branch, module);
      } finally {
         calculateCtlr = null;
      }
      return dblInterestAmount;
   }
   /**
   * validations for Reneval Date
   */
   public boolean checkRenewalDate(double dblTxnAmount, double dblAvailableBalance,java.util.Date dtEffectiveDate, java.util.Date dtCurrentDate) throws Exception
   {
      boolean bResult=true;
      // compareTo works at millisecond precision, so two dates on the same day with different
      // times still compare as unequal.
      int equalRes=dtEffectiveDate.compareTo(dtCurrentDate);
      // An earlier effective date is rejected only when the amount is more than the available
      // balance. For example, an amount of 1000 against a balance of 800 with yesterday's date
      // throws, while 500 against 800 with the same date passes. A later effective date is always
      // rejected, and both cases use the same message.
      if(dblTxnAmount>dblAvailableBalance && equalRes < 0 )
      {
         throw new EJBException("Effective Date should Be Same as CurrentDate");
      }
      if((equalRes > 0  ))
      {
         throw new EJBException("Effective Date should Be Same as CurrentDate");
      }
      return bResult;
   }

   /**
    * Collects the account keys from the Hashtable and hands the related rows to AccValCtlr, which
    * returns the list of errors. "AccountISN" must hold a Long; a missing key throws
    * NullPointerException and any other type throws ClassCastException.
    */
   public ArrayList performAccountValidation(Hashtable htAccountValidationDetails) throws Exception
   {
      AccValCtlr accValCtlr=((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
      DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      String strBank=(String)htAccountValidationDetails.get("Bank");
      String strBranch=(String)htAccountValidationDetails.get("Branch");
      String strModule=(String)htAccountValidationDetails.get("Module");
      String strScheme=(String)htAccountValidationDetails.get("Scheme");
      String strAccountNo=(String)htAccountValidationDetails.get("AccountNo");
      String strTransType=(String)htAccountValidationDetails.get("TRANSTYPE");
      long lngAccountISN=((Long)htAccountValidationDetails.get("AccountISN")).longValue();
      ArrayList error;
      RowSet rsBankParameters=null, rsBranchParameters=null, rsModuleTypes=null, rsSchemeDefinitions=null, rsAccountMaster=null, rsTransactionMaster=null,
         rsErrCodes=null, rsAcMinors=null  ;
      try
      {
         // The arguments are positional and must follow AccValCtlr's parameter order. The
         // transaction-master slot receives rsTransactionMaster, which is still null at this
         // point, and the last argument is fixed at true.
         error=accValCtlr.performAccountValidation(
            dataCtlr.getRowSet("SELECT * From BankParameters WHERE Bank ='"+escapeSql(strBank)+"'") ,
            dataCtlr.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'") ,
            dataCtlr.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+escapeSql(strBank)+"' and Module='"+escapeSql(strModule)+"'"),
            dataCtlr.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'"),
            dataCtlr.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"' and AccountNo='"+escapeSql(strAccountNo)+"'")
            ,rsTransactionMaster,
            dataCtlr.getRowSet("SELECT * FROM AcMinors where Bank='"+escapeSql(strBank)+"' and Branch ='"+escapeSql(strBranch)+"'and  AccountISN="+lngAccountISN)
            ,strTransType, true);
         }
         finally
         {
            // Only local references are reset here; the row sets passed to AccValCtlr were never
            // stored in these variables.
            rsBankParameters=null; rsBranchParameters=null; rsModuleTypes=null; rsSchemeDefinitions=null;
            rsAccountMaster=null; rsTransactionMaster=null; rsErrCodes=null;rsAcMinors = null;
         }
         return error;
      }


   /**
    * Finds the AccountMaster row for the composite key taken from the Hashtable and passes it,
    * along with the whole Hashtable, to GetCrAccTransferCtlr.addNewClosingTempForCraditAcTransfer.
    * The method returns true whenever no exception is thrown.
    */
   public boolean creditAccountTransferEntry(Hashtable htTxnDetailsHashtable, double dblTxnAmount, double dblAvailableBalance) throws Exception
   {

      // "TxnAmt" must be a Double; a missing key throws NullPointerException before any lookup
      // starts.
      double dblTDAmount = ((Double)htTxnDetailsHashtable.get("TxnAmt")).doubleValue();
      String strBank = (String)htTxnDetailsHashtable.get("Bank");
      String strBranch =  (String)htTxnDetailsHashtable.get("Branch");
      String strModule = (String)htTxnDetailsHashtable.get("Module");
      String strScheme = (String)htTxnDetailsHashtable.get("Scheme");
      String strAcctNo = (String)htTxnDetailsHashtable.get("AcctNo");
      String currencyCode = (String)htTxnDetailsHashtable.get("CurrencyCode");

      // The query is built across three strings, and each new fragment starts with the quote that
      // closes the previous literal. The finished text ends with ACCOUNTNO = '<escaped number>'.
      String validateAccountMasterQuery = "Select  * from AccountMaster  where Bank='"+ escapeSql(strBank)+ "' and  BRANCH = '"+ escapeSql(strBranch);
      String validateAccountMasterQuery1 = validateAccountMasterQuery + "'and  MODULE = '"+ escapeSql(strModule) + "'and  SCHEME = '"+escapeSql(strScheme);
      String validateAccountMasterQuery2 = validateAccountMasterQuery1 + "'and  ACCOUNTNO = '"+ escapeSql(strAcctNo) + "'";
      GetCrAccTransferCtlr getCrAccTransferCtlr =((GetCrAccTransferCtlrHome)EJBHomeCache.getHome("GetCrAccTransferCtlr")).create();
      DataCtlr dataCtlrHome=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
   try
   {
      getCrAccTransferCtlr.addNewClosingTempForCraditAcTransfer(dataCtlrHome.getRowSet(validateAccountMasterQuery2),htTxnDetailsHashtable);
   }
   finally
   {
      getCrAccTransferCtlr=null;
      dataCtlrHome = null;
   }
      return true;
   }
   /**
    * This method is used for validations
    */
   public boolean chkAmountForCraditAcTransfer(Hashtable htTxnDetailsHashtable)throws Exception
   {
      // Both "TxnAmt" and "PayableAmount" must be Double values. The remote check reports a
      // failure by throwing, so a return of true means the amount check passed.
      double dblTDAmount = ((Double)htTxnDetailsHashtable.get("TxnAmt")).doubleValue();
      double dblAvailableBalance = ((Double)htTxnDetailsHashtable.get("PayableAmount")).doubleValue();

      String strBank = (String)htTxnDetailsHashtable.get("Bank");
	  String strBranch = (String)htTxnDetailsHashtable.get("Branch");
    String strModule = (String)htTxnDetailsHashtable.get("Module");
    String strScheme = (String)htTxnDetailsHashtable.get("Scheme");
    String currencyCode = (String)htTxnDetailsHashtable.get("CurrencyCode");
	  GetCrAccTransferCtlr getCrAccTransferCtlr =((GetCrAccTransferCtlrHome)EJBHomeCache.getHome("GetCrAccTransferCtlr")).create();
      try
      {
         // getRSSchemeDefinitions throws EJBException when the scheme has no row, so the transfer
         // check never runs without scheme data.
         getCrAccTransferCtlr.chkAmountForCraditAcTransfer(dblTDAmount,dblAvailableBalance, currencyCode,getRSSchemeDefinitions(strBank, strBranch, strModule, strScheme));
      }
      finally
      {
         getCrAccTransferCtlr=null;

      }
      return true;
   }

   public double getTxnAmtForCraditAcTransfer(double dblTDAmount ,double dblAvailableBalance)throws Exception
   {
     double dblTxnAmt = 0.0;

     GetCrAccTransferCtlr getCrAccTransferCtlr =((GetCrAccTransferCtlrHome)EJBHomeCache.getHome("GetCrAccTransferCtlr")).create();
     try
     {
   // Pure delegation: the transfer amount is whatever GetCrAccTransferCtlr derives from the
   // deposit amount and the available balance.
   dblTxnAmt = getCrAccTransferCtlr.getTxnAmtForCraditAcTransfer(dblTDAmount,dblAvailableBalance);
     }
     finally
     {
   getCrAccTransferCtlr=null;

     }
     return dblTxnAmt;
   }

   /*
      *This method is added for checking if module is TD
      */

   public boolean checkModuleIfTD(String strModule)throws Exception
   {
      // The comparison ignores case, so "td" and "Td" are accepted; any other value, including an
      // empty string, throws. A null module throws NullPointerException.
      if(!strModule.equalsIgnoreCase("TD"))
      {
          throw new EJBException("Only Term Deposit Module Type Scheme allowed");
      }
      return true;
   }

   /**
    * Returns a code from 0 to 3 that tells the caller which maturity calculation path to take,
    * based on the scheme's SaviFixedType and DpstOrInstlmntFrq and on whether the account currency
    * matches the branch base currency. Only the first row of each lookup is read.
    */
   public int decideGetTDMaturityValue(String strbank, String strbranch, String strmodule, String strSchemeCode,String strCurrencyId)throws Exception
   {
      int iformaturitycalculation=0;
      //method returns different values for the different paths.

      RowSet rs = null;

      String query = "";
      String query2 ="";
      String query3 ="";

      String schemeDefinitionsQry=new StringBuffer()
         .append("Select SaviFixedType,DpstOrInstlmntFrq,LstQtrDorMplusD, ")
         .append("IntCmpndngBasis, DefaultCurrencyId  ")
         .append("from SchemeDefinitions  ")
         .append("Where scheme = '").append(escapeSql(strSchemeCode)).append("'")
         .append("and bank = '").append(escapeSql(strbank)).append("' and branch='").
         append(escapeSql(strbranch)).append("'")
         .append(" and module = '").append(escapeSql(strmodule)).append("'").toString();

	  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try {

         rs = dataCtlr.getRowSet(schemeDefinitionsQry);

         // The boolean that first() returns is not checked, so a scheme with no row surfaces as an
         // error from getString rather than as a specific message.
         rs.first();
         String strCurrSaviFixedType=rs.getString("SaviFixedType");
         String strCurrDpstOrInstlmntFrq=rs.getString("DpstOrInstlmntFrq");

         String strBranchParametersQry="Select BaseCurrency from BranchParameters Where bank = '"+escapeSql(strbank)+"' and branch = '"+escapeSql(strbranch)+"'";
         // The same rs variable is reused for the branch lookup once the two scheme values have
         // been copied into locals.
         rs = dataCtlr.getRowSet(strBranchParametersQry);

         rs.first();
         String strCurrBaseCurrencyId=rs.getString("BaseCurrency");

         // check if current accounts savi/Fixtype not T
         // and DpstOrInstlmntFrq=I
         // and currency id = basecurrencyid
         // then iformaturitycalculation = 1
         if((!strCurrSaviFixedType.equals("T"))&& strCurrDpstOrInstlmntFrq.equals("I")
            &&(strCurrencyId.equals(strCurrBaseCurrencyId)))
         {
            iformaturitycalculation=1;
         }

         //if cr acc saviFixedType <> T and dpstorInsflrQty=I and Currencyid <> base currency
         if((!strCurrSaviFixedType.equals("T"))&& strCurrDpstOrInstlmntFrq.equals("I")&&
            (!strCurrencyId.equals(strCurrBaseCurrencyId)))
         {
            iformaturitycalculation=2;
         }
         //if cr acc saviFixedType <> T and dpstorInsflrQty <> I and Currencyid = base currency
         if((!strCurrSaviFixedType.equals("T"))&& !(strCurrDpstOrInstlmntFrq.equals("I"))&&
            (strCurrencyId.equals(strCurrBaseCurrencyId)))
         {
            iformaturitycalculation=3;
         }


         }finally {
            rs = null;
         }
   return iformaturitycalculation;
   }

   /**
    * Works out the maturity interest rate and maturity value for a deposit through MaturityCtlr.
    * "PrncplAmtLocal" must be a Double, "Period" an Integer, and "OpenDate" and "MaturityDate"
    * java.sql.Date values, otherwise a ClassCastException is thrown. The result holds "dblIntRate"
    * and, under the key "dblIntValue", the maturity value.
    */
   public Hashtable getTDMaturityValue(Hashtable htSchemeMaturityHashtable) throws Exception
   {
        Hashtable hmResult = new Hashtable();

      String strBank = (String)htSchemeMaturityHashtable.get("Bank");
      String strBranch = (String)htSchemeMaturityHashtable.get("Branch");
      String strModule = (String)htSchemeMaturityHashtable.get("Module");
      String strSchemeCode = (String)htSchemeMaturityHashtable.get("Scheme");
      double dblTxnAmount = ((Double)htSchemeMaturityHashtable.get("PrncplAmtLocal")).doubleValue(); //dblTxnAmount i.e., deposited amount
      String strUnitOfPeriod = (String)htSchemeMaturityHashtable.get("UnitOfPeriod");
      int iPeriod = ((Integer)htSchemeMaturityHashtable.get("Period")).intValue();
      java.sql.Date dtOpenDate =(java.sql.Date)htSchemeMaturityHashtable.get("OpenDate");
      java.sql.Date dtMaturityDate =(java.sql.Date)htSchemeMaturityHashtable.get("MaturityDate");


      String strCategory = (String)htSchemeMaturityHashtable.get("Category");

      String schemeDefinitionsQry="Select LstQtrDorMplusD, IntCmpndngBasis, DefaultCurrencyId  from SchemeDefinitions  Where scheme = '"+escapeSql(strSchemeCode)+"'and bank = '"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"' and module = '"+escapeSql(strModule)+"'";
   DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      MaturityCtlr maturityCtlr =((MaturityCtlrHome)EJBHomeCache.getHome("MaturityCtlr")).create();
         RowSet rs = null;

         try {
         rs=dataCtlr.getRowSet(schemeDefinitionsQry);

         // Both the scheme row and the branch row must exist before MaturityCtlr is called; a
         // missing row throws "No Record Found".
         if(!rs.next())
         {
           throw new Exception("No Record Found");
         }
         // The cursor is rewound so that getMaturityValue receives the row set placed before its
         // first row; the same applies to rsBRCH below.
         rs.beforeFirst();

      String strQuery="Select * from BranchParameters Where bank = '"+escapeSql(strBank)+"' and branch = '"+escapeSql(strBranch)+"'";
      RowSet rsBRCH=dataCtlr.getRowSet(strQuery);

         if(!rsBRCH.next())
         {
           throw new Exception("No Record Found");
         }
         rsBRCH.beforeFirst();

       // The rate must be computed first, because getMaturityValue takes it as its last argument.
       double dblMaturityInterestRate = maturityCtlr.getInterestInfo(strUnitOfPeriod, iPeriod, dtOpenDate, dtMaturityDate,dblTxnAmount, strCategory);
       hmResult.put("dblIntRate",new Double(dblMaturityInterestRate));
       double dblMaturityValue = maturityCtlr.getMaturityValue(strUnitOfPeriod, iPeriod, dtOpenDate, dtMaturityDate, dblTxnAmount, strCategory, rs, rsBRCH, dblMaturityInterestRate);
       hmResult.put("dblIntValue",new Double(dblMaturityValue));
    }finally
    {
         dataCtlr = null;
         maturityCtlr = null;
         rs = null;
      }
      return hmResult;
   }

   /**
    * Copies one AccountMaster row into a Hashtable. Several keys differ in case from their columns
    * ("introducerBranch", "nameLong", "category"), and callers must use these exact spellings.
    * Numeric NULLs become 0, and CustomerISN is stored as a String while IntroducerISN is stored
    * as a Long.
    */
   public Hashtable getRSAcctInfo(String strBank,String strBranch,String strModule,String strScheme,String strAcctNo) throws Exception
   {
      Hashtable htAcctDetails = new Hashtable();

      final String getDetailsQuery = new StringBuffer().append("select LocalLedgerBalance,LklAvailBal,LocalFloat,OutstationFloat, CustomerId,CustomerISN,AccountStatus, IntroducerBranch,").append("IntroducerModule, IntroducerScheme,IntroducerAcNo,IntroducerISN,IntroducerName,NameLong,NameShort,Nominee,JointHolders,Category ").append("from AccountMaster where Bank='").append(escapeSql(strBank)).append("' and Branch='").append(escapeSql(strBranch)).append("' and Module='").append(escapeSql(strModule)).append("' and Scheme='").append(escapeSql(strScheme)).append("' and AccountNo='").append(escapeSql(strAcctNo)).append("'").toString();
	  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try {
         RowSet rs=dataCtlr.getRowSet(getDetailsQuery);

            try {
                // A missing row, or any cursor error, becomes EJBException "No account Details
                // Found".
                if(!rs.next()) {
                  throw new Exception("No Record Found");
                }
                rs.beforeFirst();
             } catch (Exception e) {
                throw new EJBException("No account Details Found");
             }
          rs.beforeFirst();
		  rs.next();
          htAcctDetails.put("LocalLedgerBalance",new Double(rs.getDouble("LocalLedgerBalance")));
          htAcctDetails.put("LklAvailBal",new Double(rs.getDouble("LklAvailBal")));
          htAcctDetails.put("LocalFloat", new Double(rs.getDouble("LocalFloat")));
          htAcctDetails.put("OutstationFloat", new Double(rs.getDouble("OutstationFloat")));
          htAcctDetails.put("CustomerId", rs.getString("CustomerId"));
          htAcctDetails.put("CustomerISN", rs.getString("CustomerISN"));
          htAcctDetails.put("AccountStatus",rs.getString("AccountStatus"));
          htAcctDetails.put("introducerBranch", rs.getString("IntroducerBranch"));
          htAcctDetails.put("introducerModule", rs.getString("IntroducerModule"));
          htAcctDetails.put("introducerScheme", rs.getString("IntroducerScheme"));
          htAcctDetails.put("introducerAcNo", rs.getString("IntroducerAcNo"));
          htAcctDetails.put("introducerISN", new Long(rs.getLong("IntroducerISN")));
		  htAcctDetails.put("introducerName",rs.getString("IntroducerName"));
		  htAcctDetails.put("nameLong", rs.getString("NameLong"));
		  htAcctDetails.put("NameShort", rs.getString("NameShort"));
		  htAcctDetails.put("Nominee", rs.getString("Nominee"));
		  htAcctDetails.put("JointHolders", rs.getString("JointHolders"));
		  htAcctDetails.put("category", rs.getString("Category"));
         } finally {
         dataCtlr = null;
      }

         return htAcctDetails;
   }

   /**
    * Returns the full SchemeDefinitions row set for the key, placed before the first row, or
    * throws EJBException when there is no row. chkAmountForCraditAcTransfer relies on it for its
    * scheme data.
    */
   public RowSet getRSSchemeDefinitions(String strBank,String strBranch,String strModule,String strSchemeCode) throws Exception
   {
      RowSet rsSchemeDefinitions;
	  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

      final String getSchemeDefinitionDetails = new StringBuffer().append("SELECT * FROM SchemeDefinitions where Bank='").append(escapeSql(strBank)).append("' and Branch='").append(escapeSql(strBranch)).append("'  and module='").append(escapeSql(strModule)).append("'and scheme='").append(escapeSql(strSchemeCode)).append("'").toString();

      rsSchemeDefinitions = dataCtlr.getRowSet(getSchemeDefinitionDetails);

            try {
                if(!rsSchemeDefinitions.next()) {
                  throw new Exception("No Record Found");
             }
                rsSchemeDefinitions.beforeFirst();
             } catch (Exception e) {
                throw new EJBException("No SchemeDefinitions  details found!");
             }
                 dataCtlr = null;
      return rsSchemeDefinitions;
   }

   /**
    * Inserts one close register row through DataCtlr.addNewRecord. vTypes and vValues are parallel
    * lists of 14 entries each, and they must stay in the same order: five Strings, two longs, a
    * Date, three Strings and three doubles. The effective date is taken from the "dtCurrentDay"
    * key and the close type from "strAccountStatus".
    */
   public int addNewClosedAccount(Hashtable htClosingDetailsRow) throws Exception
   {
      String strBankCode =(String)htClosingDetailsRow.get("strBank");
      String strBranchCode=(String)htClosingDetailsRow.get("strBranch");
      String strModule =(String)htClosingDetailsRow.get("strModule");
      String strScheme =(String)htClosingDetailsRow.get("strScheme");
      String strAccountNo =(String)htClosingDetailsRow.get("strAccountNo");
      // "lngAccountISN" and "lngCustomerISN" must be Long values, and "dtCurrentDay" must be
      // present, because formatting a null date throws.
      long lngAccountISN = ((Long)htClosingDetailsRow.get("lngAccountISN")).longValue();
      long lngCustomerISN =((Long)htClosingDetailsRow.get("lngCustomerISN")).longValue();
      java.util.Date dtEffectiveDate=(java.util.Date)htClosingDetailsRow.get("dtCurrentDay");
      SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy");
      String strEffectiveDate=formatter.format(dtEffectiveDate);
      String strReasonForClosure=(String)htClosingDetailsRow.get("strReasonForClosure");
      String strCloseType=(String)htClosingDetailsRow.get("strAccountStatus");
      String strLoginID=(String)htClosingDetailsRow.get("strLoginID");
      DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	  int iResult=0;
      double dblCalculatedIntRate =0;
      double dblActualAddIntRate =0.0;
      double dblAppIntRateWithPenal =0.0d;

      // Both rate keys must be present together. If only one of them is present, both rates stay
      // at 0.0 and zeros are written, as the matching branch further down shows.
      if(htClosingDetailsRow.containsKey("dblActualAddIntRate") && htClosingDetailsRow.containsKey("dblCalculatedAddIntRate")) {
			dblCalculatedIntRate = ((Double)htClosingDetailsRow.get("dblCalculatedAddIntRate")).doubleValue();
         dblActualAddIntRate=((Double)htClosingDetailsRow.get("dblActualAddIntRate")).doubleValue();
      }

      if(htClosingDetailsRow.containsKey("dblAppIntRateWithPenal")) {
         dblAppIntRateWithPenal = ((Double)htClosingDetailsRow.get("dblAppIntRateWithPenal")).doubleValue();
      }

      Vector vTypes = new Vector();
      Vector vValues = new Vector();

      vTypes.add("String");
      vTypes.add("String");
      vTypes.add("String");
      vTypes.add("String");
      vTypes.add("String");

      vTypes.add("long");
      vTypes.add("long");

      vTypes.add("Date");
      vTypes.add("String");
      vTypes.add("String");
      vTypes.add("String");
      vTypes.add("double");
      vTypes.add("double");
      vTypes.add("double");

      vValues.add(strBankCode);
      vValues.add(strBranchCode);
      vValues.add(strModule);
      vValues.add(strScheme);
      vValues.add(strAccountNo);

      vValues.add(new Long(lngAccountISN));
      vValues.add(new Long(lngCustomerISN));

      vValues.add(dtEffectiveDate);
      vValues.add(strReasonForClosure);
      vValues.add(strCloseType);
      vValues.add(strLoginID);

      // The check from above is repeated here, so the two double slots always receive either both
      // supplied rates, calculated first and actual second, or 0.0 and 0.0.
      if(htClosingDetailsRow.containsKey("dblActualAddIntRate") && htClosingDetailsRow.containsKey("dblCalculatedAddIntRate")) {
         vValues.add(new Double(dblCalculatedIntRate));
         vValues.add(new Double(dblActualAddIntRate));
      } else {
         vValues.add(new Double(0.0));
         vValues.add(new Double(0.0));
      }
      // The penal rate defaults to 0.0 when "dblAppIntRateWithPenal" is absent; it fills the
      // fourteenth slot.
      vValues.add(new Double(dblAppIntRateWithPenal));

      try
      {
         // table id of AcCloseRgstr
         iResult= dataCtlr.addNewRecord(10240,vTypes,vValues);
         // A result of zero means no row was inserted, and this is turned into an EJBException so
         // that the caller never receives a 0 count.
         if(iResult==0){
			 throw new EJBException("Could not insert into AcCloseRgstr");
		 }
         return iResult;

      }

		finally
         {
            dataCtlr = null;
         }
   }

   /**
    * Runs the DataCtlr update for the account, passing the four parameters in the fixed order
    * effective date, bank, branch and account ISN. The order of these pairs must match the order
    * the update expects.
    */
   public int closeAccount(String bnk, String brch, java.util.Date effectiveDate, long accountISN ) throws Exception
   {
      SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy");
      String strEffectiveDate=formatter.format(effectiveDate);
	  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

      int iRes=0;
      Vector vTypes = new Vector();
      Vector vValues = new Vector();

      vTypes.add("Date");vValues.add(effectiveDate);

      vTypes.add("String");vValues.add(bnk);
      vTypes.add("String");vValues.add(brch);
      vTypes.add("long");vValues.add(new Long(accountISN));

     try
     {  // table id of the AccountMaster close update
        iRes = dataCtlr.updateRecord(10252,vTypes,vValues);
      // updateRecord returns the number of affected rows, so 0 means no AccountMaster row matched
      // the bank, branch and ISN, and the method throws instead of returning.
      if(iRes==0){
         throw new EJBException("could not update AccountMaster");
      }
      }
         finally
         {
            dataCtlr = null;
         }
   return iRes;
   }

   /**
    * Fills a VoucherHeader from the Hashtable and inserts it through IDataMgr. Every key read
    * before the header is built must be present with the right type, otherwise a
    * NullPointerException or ClassCastException is thrown. Failure is signalled only by an
    * exception; on success the method returns the value 0, which is never reassigned.
    */
   public int createVoucherHeader(Hashtable htVoucherInfo) throws Exception
   {
      String strBank = (String)htVoucherInfo.get("strBank");
      String strBranch = (String)htVoucherInfo.get("strBranch");
      String strModule = (String)htVoucherInfo.get("strModule");
      String strScheme = (String)htVoucherInfo.get("strScheme");
      String strAcctNo = (String)htVoucherInfo.get("strAccountNo");
      long lngAccountISN = ((Long)htVoucherInfo.get("lngAccountISN")).longValue();
      String strCustomerID = (String)htVoucherInfo.get("strCustomerID");

      String strNewBank = (String)htVoucherInfo.get("strNewBank");
      String strNewBranch = (String)htVoucherInfo.get("strNewBranch");
      String strNewModule = (String)htVoucherInfo.get("strNewModule");
      String strNewScheme = (String)htVoucherInfo.get("strNewScheme");
      String strNewAcctNo = (String)htVoucherInfo.get("strNewAccountNo");
      // The renewal keys are read exactly as "lngNewlAccountISN" and "strNewlCustID", and callers
      // must supply these spellings.
      long lngNewAccountISN = ((Long)htVoucherInfo.get("lngNewlAccountISN")).longValue();
      String strNewCustomerID = (String)htVoucherInfo.get("strNewlCustID");

      double dblInterestPayable = ((Double)htVoucherInfo.get("dblInterestPayable")).doubleValue();
      double dblInterest = ((Double)htVoucherInfo.get("dblInterestAmount")).doubleValue();
      double dblPenalCharges = ((Double)htVoucherInfo.get("dblPenalChrgs")).doubleValue();

      java.sql.Date dtEffectiveDate = (java.sql.Date)htVoucherInfo.get("dtCurrentDay");
      String strUserID = (String)htVoucherInfo.get("strLoginID");
      int iCashBatchNo = ((Integer)htVoucherInfo.get("intCashBatchNo")).intValue();
      int iXferBatchNo = ((Integer)htVoucherInfo.get("intXferBatchNo")).intValue();
      double payableAmount=((Double)htVoucherInfo.get("dblPayableAmount")).doubleValue();
      double renewalAmount=((Double)htVoucherInfo.get("dblRenewalAmount")).doubleValue();

	  String PayMode=(String)htVoucherInfo.get("PaymentMode");
	  double dblTDSAmount = ((Double)htVoucherInfo.get("dblTDSAmount")).doubleValue();
      double dblAddInterest = ((Double)htVoucherInfo.get("dblAddInterest")).doubleValue();
	  double dblExcessAmount = ((Double)htVoucherInfo.get("dblExcessAmount")).doubleValue();
      String typeOfClosure = "C";
      int iResult = 0;

      double taxRecoverable = 0.0;
      CustomerTDS customerTDS = null;

      // The transaction type defaults to "C" unless the caller supplies "TypeOfClosure".
      if(htVoucherInfo.containsKey("TypeOfClosure")) {
         typeOfClosure = (String)htVoucherInfo.get("TypeOfClosure");
      }

      VoucherHeader voucherHdr = new VoucherHeader();
      voucherHdr.setBank(strBank);
      voucherHdr.setBranch(strBranch);
      voucherHdr.setModule(strModule);
      voucherHdr.setScheme(strScheme);
      voucherHdr.setAcctNo(strAcctNo);
      voucherHdr.setAcctIsn(lngAccountISN);
      voucherHdr.setCustId(strCustomerID);
      voucherHdr.setRenewalBank(strNewBank);
      voucherHdr.setRenewalBranch(strNewBranch);
      voucherHdr.setRenewalModule(strNewModule);
      voucherHdr.setRenewalScheme(strNewScheme);
      voucherHdr.setRenewalAcctNo(strNewAcctNo);
      voucherHdr.setRenewalAcctIsn(lngNewAccountISN);
      voucherHdr.setRenewalCustId(strNewCustomerID);
      voucherHdr.setInterestPayable(dblInterestPayable);
      voucherHdr.setInterestAmount(dblInterest);
      voucherHdr.setPenalCharges(dblPenalCharges);
      voucherHdr.setEffectiveDate(dtEffectiveDate);
      voucherHdr.setUserId(strUserID);
      voucherHdr.setCashBatchNo(iCashBatchNo);
      voucherHdr.setTransferBatchNo(iXferBatchNo);
      voucherHdr.setTransactionType(typeOfClosure);
      voucherHdr.setPayableAmount(payableAmount);
      voucherHdr.setRenewalAmount(renewalAmount);
	  voucherHdr.setPaymentMode(PayMode);
      voucherHdr.setAddInterest(dblAddInterest);
	  voucherHdr.setTdsAmount(dblTDSAmount);
	  voucherHdr.setExcessInterest(dblExcessAmount);

      // The TDS details are applied only when a CustomerTDS is supplied and the TDS amount is
      // greater than zero. A null CustomerTDS value is skipped by the inner check.
      if(htVoucherInfo.containsKey("CustomerTDS") && dblTDSAmount > 0.0) {
         Object tdsObj = null;
         tdsObj = htVoucherInfo.get("CustomerTDS");

         if(tdsObj != null) {
            customerTDS = (CustomerTDS)tdsObj;
            if(customerTDS.isInterestExceedsThreshold()) {
               voucherHdr.setDetailsOfSubsidy("Y");
            } else {
               voucherHdr.setDetailsOfSubsidy("N");
            }
            taxRecoverable = customerTDS.getCustTdsRecoverable();
            // This replaces the penal charges set earlier from "dblPenalChrgs", so in the TDS case
            // the header carries the tax recoverable amount in that field.
            voucherHdr.setPenalCharges(taxRecoverable);
         }
         tdsObj = null;
      }

      try {
         // Only SQLException is converted, into a generic message without the original detail; any
         // other exception from insertPO or getDataMgr passes through.
         getDataMgr().insertPO(voucherHdr);
      } catch(SQLException sqlEx) {
         throw new Exception("Could not insert into VoucherHeader");
      }
      return iResult;
   }

   /**
    * Works out the payable amount from the Hashtable, all values given as Double plus one Boolean
    * flag. For example, with an available balance of 10000, interest of 500, penal charges of 50
    * and the flag false, the result is 10450; with the flag true and a TD amount payable of 9000,
    * it is 9450.
    */
   public double setPayableAmount(Hashtable htData) throws Exception
   {
      double dblPayableAmount = 0.0;
      double dblAvailableBalance=((Double)htData.get("dblAvailableBalance")).doubleValue();
      double dblInterestAmount=((Double)htData.get("dblTotalInterest")).doubleValue();
      double dblPenalCharges=((Double)htData.get("dblPenalCharges")).doubleValue();

      double doblTDAmountPayable=((Double)htData.get("doblTDAmountPayable")).doubleValue();

      boolean isTrue=((Boolean)htData.get("blnstrXfrMatIntrstOnCls")).booleanValue();

      if(!isTrue)
         dblPayableAmount = dblAvailableBalance + dblInterestAmount - dblPenalCharges;
      else
         dblPayableAmount = doblTDAmountPayable + dblInterestAmount - dblPenalCharges;
      return dblPayableAmount;
   }

   public boolean checkShadowBalDebit(double dblShadowFreezeBal,double dblShadowLockBal)
         throws Exception
   {
   boolean bTrue=true;
      // Any positive frozen or locked shadow amount means the account is still in a transaction,
      // and the method throws; zero or negative amounts pass.
      if(dblShadowFreezeBal > 0 || dblShadowLockBal > 0)
      {
         throw new Exception("Account In Transaction Pls Check ");

      }
      return bTrue;
   }

   /**
* retrives data from ChargeOptions for the parameters bank, branch, module , scheme with option 'Close'
*/
   public RowSet getChargeOptions(String strbank, String strbranch, String strmodule, String strSchemeCode)
   throws Exception
   {
      RowSet rsChargeOptions = null;
	  DataCtlr dataCtlr=null;

      final String selectChargeOptionsQuery = " Select * from ChargeOptions where Bank='" + escapeSql(strbank) + "' and Branch='"+escapeSql(strbranch)+"'  and Module='" +escapeSql(strmodule)+ "' and Scheme='" + escapeSql(strSchemeCode) + "'  and Options='"+"Close"+"'";
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      
		try {
			rsChargeOptions = dataCtlr.getRowSet(selectChargeOptionsQuery);
				try {
               if(!rsChargeOptions.next()) {
                  throw new Exception("No Record Found");
               }
                 rsChargeOptions.beforeFirst();
            } catch (Exception e) {
                
          throw new EJBException("no ChargeOptions details found ");
			}
         }
         finally {
		  dataCtlr=null;
         }
		 
      return rsChargeOptions;
   }
   /**
* Computes the payable amount from the principal or TD amount payable and the interest,
* depending on the currency and whether maturity interest is transferred on closure.
*/

   public double setData(String currencyCode,
    				   String baseCurrency,
   				   double txnAmount,
   				   double interestValue,
   				   double tdAmountPayable,
   				   double availableBalance,
				   boolean blnstrXfrMatIntrstOnCls
				   ) throws Exception
   {
      double payableAmount=0.0;
       if(currencyCode.equals(baseCurrency))
      {
			if(!blnstrXfrMatIntrstOnCls)
			payableAmount=txnAmount + interestValue;
			else
			payableAmount=tdAmountPayable + interestValue;
      }
      else
      {
			if(!blnstrXfrMatIntrstOnCls)
      	payableAmount=availableBalance + interestValue;
			else
			payableAmount=tdAmountPayable + interestValue;
      }
      return payableAmount;
   }

     /**
      * Same choice of base amount as the overload above, but penal charges are subtracted. For
      * example, a foreign currency with the flag false, availableBalance 8000, interest 400 and
      * penal charges 100 gives 8300.
      */
     public double setData(String currencyCode,
    				   String baseCurrency,
   				   double txnAmount,
   				   double interestValue,
   				   double tdAmountPayable,
					   double availableBalance,
					   boolean blnstrXfrMatIntrstOnCls,
					   double dblPenalCharges
				   ) throws Exception
   {
      double payableAmount=0.0;
       if(currencyCode.equals(baseCurrency))
      {
			if(!blnstrXfrMatIntrstOnCls)
				payableAmount=txnAmount + interestValue - dblPenalCharges;
			else
				payableAmount=tdAmountPayable + interestValue - dblPenalCharges;
      }
      else
      {
			if(!blnstrXfrMatIntrstOnCls)
				payableAmount=availableBalance + interestValue - dblPenalCharges;
			else
				payableAmount=tdAmountPayable + interestValue - dblPenalCharges;
      }
      return payableAmount;
   }
   /**
   * This method is used for retrieving the records from AccountMaster. If any error is found, it is
   * thrown, else the result record is returned.
   */
   public RowSet getAccInfo(Hashtable htAccInfo)throws Exception
   {
      String strBankCode = (String)htAccInfo.get("Bank");
      String strBranchCode=(String)htAccInfo.get("Branch");
      String strModule =(String)htAccInfo.get("Module");
      String strScheme =(String)htAccInfo.get("Scheme");
      String strAccountNo =(String)htAccInfo.get("AccountNo");
      RowSet rsAccInfo = null;
    
      String amGetRecordQuery = "Select * from AccountMaster where Bank = '"+ escapeSql(strBankCode) + "'  and Branch = '"+ escapeSql(strBranchCode) + "'" +
                                "and Module = '"+ escapeSql(strModule) + "'  and Scheme = '" + escapeSql(strScheme) +  "' and AccountNo ='" + escapeSql(strAccountNo) + "'";
	  DataCtlr dataCtlr =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

      try 
      {
         // Unlike getNewAcct, an empty result here raises a plain Exception rather than
         // EJBException; the row set is returned rewound before its first row.
         rsAccInfo = dataCtlr.getRowSet(amGetRecordQuery);
         try 
         {
		    if(!rsAccInfo.next())
         	{
         	   throw new Exception("No Record Found");
         	}
	     rsAccInfo.beforeFirst();


         }
         catch (Exception ex)
            {
                  throw new Exception ("No AccountMaster Record found for given info");

              }
            }
      finally 
      {
		dataCtlr=null;
      }
      return rsAccInfo;
   }
   /**
* This method is used for retrieving the records from AccountMaster. If any error is found, it is
* thrown, else the result record is returned.
*/

	public RowSet getNewAcct(Hashtable htAccInfo)throws Exception
	{
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	
		String strBankCode = (String)htAccInfo.get("Bank");
		// The ISN is unboxed directly, so a missing "lngAccountISN" key throws
		// NullPointerException before any query is sent.
		long lngAccountISN = (Long)htAccInfo.get("lngAccountISN");
		RowSet rsNewAcctInfo = null;
		// The account is looked up by bank and AccountISN alone, not by the branch, module, scheme
		// and number key that getAccInfo uses.
		String newacQuery = "Select * from AccountMaster where Bank = '"+ escapeSql(strBankCode) + "' and AccountISN=" + lngAccountISN;
		
		try {
			rsNewAcctInfo = dataCtlr.getRowSet(newacQuery);
		     try {
				if(!rsNewAcctInfo.next())
        		 {
              		throw new Exception("No Record Found");
              	}
              	rsNewAcctInfo.beforeFirst();

           	 }
         	catch (Exception ex)
          	 {
                  throw new EJBException("No AccountMaster Record found for given info");

			    }
         }
         finally
         {
		     dataCtlr=null;
			 
         }

      
		return rsNewAcctInfo;
	}
   /**
* retrives data from BranchParameters
*/
   public String getBaseCurrency(String strbank, String strbranch)
   throws Exception
   {
	   String strCurrBaseCurrencyId = "";
      final String selectBranchParametersQuery ="Select BaseCurrency from BranchParameters where Bank='"+escapeSql(strbank)+"' and Branch='"+escapeSql(strbranch)+"'";
      DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
         
         try 
		 {
			 try
		  	{ 
				RowSet rs = dataCtlr.getRowSet(selectBranchParametersQuery);
        	try 
			{  
                 if(!rs.next())
                 {
                   throw new Exception("No Record Found");
                 }
                 rs.beforeFirst();
                 rs.next();
                 strCurrBaseCurrencyId=rs.getString("BaseCurrency");
             } catch (Exception e) 
		   {
                 
              throw new Exception("No BranchParmeter details found  "); 
             }
            }
         finally 
         {
			dataCtlr=null;
         } 
		}
		finally
		 {
				 dataCtlr=null;
         }
		return strCurrBaseCurrencyId;
   }
 /**
 * This method is used for retrieving the records from LienRegister.
 */
   public RowSet getLienRegister(String strBankCode, long lngAccountISN)
         throws Exception
   {
      RowSet rsLienInfo = null;
      final String selectQryStatusInfo = "Select Status from LienRegister where Bank='" + escapeSql(strBankCode) +"' and AccountISN=" + lngAccountISN;
      DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      
         rsLienInfo = dataCtlr.getRowSet(selectQryStatusInfo);
		 dataCtlr=null;
      return rsLienInfo;
   }
   /**
* This method is used to validate for the records in LienRegister. If any error is found, it is
* thrown, else TRUE is returned.
*/
   public boolean checkLien(RowSet rsLienInfo, String strForceProcess)
         throws Exception
   {
      boolean bResult=true;
      rsLienInfo.beforeFirst();
      if(strForceProcess.equals("N"))
      {  if(rsLienInfo.next())
         {
            rsLienInfo.beforeFirst();
            while(rsLienInfo.next())
            {
               if(rsLienInfo.getString("status").equalsIgnoreCase("L"))
               throw new Exception("Account is Marked Lien");
            }
      }
      }
      return bResult;
   }
   /**
* This method is used for validations for the records in LienRegister. If any error is found, it is
* thrown, else TRUE is returned.
*/
   public boolean valRenewalDate(double dblTxnAmount,double dblAvailableBalance, java.util.Date dtEffectiveDate, java.util.Date dtCurrentDate, RowSet rsactrdef)
         throws Exception
   {
      // Applies the same earlier-date rule as checkRenewalDate, but it does not reject a later
      // effective date, and it then scans rsactrdef for lien rows.
      int equalRes = dtEffectiveDate.compareTo(dtCurrentDate);
      if(dblTxnAmount>dblAvailableBalance && equalRes < 0) 
      {
         throw new Exception("Effective Date should Be Same as CurrentDate");
      }
      // rsactrdef must include a status column. The first next() moves from wherever the cursor
      // currently is, so a caller that has already moved it past the rows skips the lien check.
      if(rsactrdef.next())
      {
         rsactrdef.beforeFirst();
         while(rsactrdef.next())
         {
             if(rsactrdef.getString("status").equalsIgnoreCase("L"))
             {
               throw new Exception("Account is Marked Lien");

            }
         }
      }

      return true;
   }
   /**
 * This method is used for retrieving records from Customer and validations for the record. If any error is found, it is
 * thrown, else the result record is returned.
 */
   public RowSet getCustomerDetails(String strBankCode, String strCustomerId, String strBranchCode)
   throws Exception
   {
      RowSet rsCustomerInfo = null;
      final String  selectQryStatusInfo = "Select Name, CustomerISN, MasterBranch from Customer where Bank = '" + escapeSql(strBankCode) + "'  and CustomerId = '" + escapeSql(strCustomerId) + "'";
      String masterBranch = "";
      DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
    
    try 
    {
    	   rsCustomerInfo = dataCtlr.getRowSet(selectQryStatusInfo);
        try {
        if(!rsCustomerInfo.next()) {
                throw new Exception("No Record Found");
            }
        rsCustomerInfo.beforeFirst();

        	} catch (Exception e) {
        	throw new EJBException("No Customer Record found for given info");
        }
         // The returned row set is left on its first row, not before it as the other lookups leave
         // theirs, so a caller that calls next() first will skip that row.
         rsCustomerInfo.first();
         masterBranch = rsCustomerInfo.getString("MasterBranch");

        	 try 
		   {
            	validatorCtlr.valMasterBranch(masterBranch, strBranchCode);
          	} 
		    catch (Exception e) 
			{
            	throw new EJBException("Cannot renew the account from this branch");
          	 } 
         } 
		 finally 
		 {
              dataCtlr = null;
         } 
		 return rsCustomerInfo;
   }
   /**
* This method is used for retrieving record from BranchMaster and validation for the record. If any error is found, it is
* thrown, else the result record is returned.
*/
   public RowSet getBranchNm(String strBankCode, String strBranchCode)
   throws SQLException, Exception
   {
      RowSet rs = null;
      final String selectQryBranch = "select BranchName from BranchMaster where Bank = '" + escapeSql(strBankCode) + "' and Branch ='" + escapeSql(strBranchCode) + "'";
      DataCtlr dataCtlrHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		 try 
		{   
			  rs= dataCtlrHome.getRowSet(selectQryBranch); 
        	 try 
			 {
                  if(!rs.next()) {
                        throw new Exception("No Record Found");
                    }
                  rs.beforeFirst();
             } 
			catch (Exception e) 
			{  
                throw new EJBException("Incorrect Branch Code");
              }
			  }
		   finally 
		   {
               dataCtlrHome = null;
          } 
		  return rs;
   }
   /**
 * This method is used for validation of ModuleDesc. If any error is found, it is
 * thrown, else TRUE is returned.
 */
   public boolean chkModuleDesc(String strModuleDesc)
         throws Exception {
      // Only "DL", in any case, passes; every other module description throws, and null throws
      // NullPointerException.
      if(!strModuleDesc.equalsIgnoreCase("DL")) {
         throw new EJBException("Renewal not applicable for this Module");
      }
      return true;
   }
   /**
* This method is used for retrieving MainCode from FixedCodesLookup. If any error is found, it is
* thrown, else MainCode is returned.
*/
   public RowSet getSanctionAuthCode(String strBankCode)
   throws Exception
   {
      RowSet rs = null;
      // The lookup identifier is fixed at 'SanctionAuthority', so only the bank varies. The row
      // set comes back rewound, or EJBException is thrown when the result is empty.
      final String selectQryStatusInfo = "select MainCode from FixedCodesLookup where Bank = '" + escapeSql(strBankCode) + "' and LookUpIdentifier = 'SanctionAuthority'";
	  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
       
         try 
		{ 
			 rs = dataCtlr.getRowSet(selectQryStatusInfo);
             try {
                 if(!rs.next()) {
                       throw new Exception("No Record Found");
                   }
                   rs.beforeFirst();
             } catch (Exception e) {
              throw new EJBException("MainCode not found");
             }

         }
		 finally 
		 {
            dataCtlr = null;
         }
         return rs;
   }
      /**
 * This method is used for retrieving Description from MISsubCodes.
 * */
   public RowSet getSanctionAuthDesc(String strBankCode,String miscode, String subCode)
   throws Exception
   {
		 RowSet rs = null;
		 // All three codes must match, and an empty result becomes EJBException "Description not
		 // found in MISsubCodes".
		 final String selectQryStatusInfo = "select Description from MISsubCodes where Bank = '" + escapeSql(strBankCode) +  "' and MIScode = '"+escapeSql(miscode)+"' and SubCode = '"+escapeSql(subCode)+"'";
		 DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      
        try 
		{
            rs = dataCtlr.getRowSet(selectQryStatusInfo);
             try {
            if(!rs.next()) {
                  throw new Exception("No Record Found");
                }
                rs.beforeFirst();
              } catch (Exception e) {
          throw new EJBException("Description not found in MISsubCodes");
          }
        }
		finally 
		{
			 dataCtlr = null;
         }
         return rs;
   }
   /**
 * Inserts a record into LimitRenewalHist and returns the result of the insert.
 */

   public int addLmtRnwHistory(Hashtable htData) throws Exception
   {

      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strbank=(String)htData.get("Bank");
      String strbranch=(String)htData.get("Branch");
      String strmodule=(String)htData.get("Module");
      String strscheme=(String)htData.get("Scheme");
      String straccountNo=(String)htData.get("AccountNo");
      String strsanctionAuthority=(String)htData.get("SanctionAuthority");

      String strsanctionDate=formatter.format((java.util.Date)htData.get("dtSanctionDt"));

      String strsanctionLetterRef=(String)htData.get("SanctionLetterRef");

      String strcurrentReviewDate=formatter.format((java.util.Date)htData.get("dtCurrentReviewdt"));

      String strnewReviewDate=formatter.format((java.util.Date)htData.get("dtNewReviewDt"));
      String strEffectiveFrom=formatter.format((java.util.Date)htData.get("dtEffectiveFrom"));
      String strEnteredDate=formatter.format((java.util.Date)htData.get("dtEnteredDate"));
    	
      Date dtTemp = new Date();
      // The entered time joins the entered date with the server's current time of day, formatted
      // like "02:30 PM", so only the clock part comes from now.
      formatter= new SimpleDateFormat("hh:mm a");
      String strTemp = formatter.format(dtTemp);
      String strEnteredTime = strEnteredDate + " " + strTemp;
      String strUserId=(String)htData.get("UserID");
      int iResult=0;
	
	
       DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try
      {
         final String getLmtRnw = "insert into LimitRenewalHist(Bank, Branch, Module, Scheme, AccountNo, SanctionAuthority,SanctionDate, SanctionLetterRef, CurrentReviewDate, NewReviewDate, EffectiveFrom, EnteredDate,EnteredTime,UserID) values "
            + "('"+escapeSql(strbank)+"','"+escapeSql(strbranch)+"','"+escapeSql(strmodule)+"','"+escapeSql(strscheme)+"','"+escapeSql(straccountNo)+"','"+escapeSql(strsanctionAuthority)+"','"+strsanctionDate+"','"+escapeSql(strsanctionLetterRef)+"','"+strcurrentReviewDate+"','"+
            strnewReviewDate+"','"+strEffectiveFrom+"','"+strEnteredDate+"',to_Date('"+strEnteredTime+"','dd-mm-yyyy hh:mi am'),'"+escapeSql(strUserId)+"')";

         iResult = dataCtlr.addNewRecord(getLmtRnw);


      } catch(Exception ex) {

         // Any failure in building or running the insert is replaced by one fixed message, and the
         // original exception is dropped.
         throw new EJBException("Problem in Inserting a record into LimitRenewalHist");
       }finally{
       	dataCtlr=null;

            	
		}
   return iResult;
   }
   /**
 * Updates the ReviewDate of the account in AccountMaster and returns the result of the update.
 */
   public int updateAccountMaster(String bnk, String brch, java.util.Date dtSancDate, long accountISN) throws Exception
   {
      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strSancDate=formatter.format(dtSancDate);
      int iResult=0;
	  
	   DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try 
	  {
         
        final String getLmtRnw = "Update AccountMaster set ReviewDate = '" + strSancDate + "' where Bank = '" + escapeSql(bnk) + "' AND Branch = '" + escapeSql(brch) + "' AND AccountISN = " + accountISN;

        iResult = dataCtlr.updateRecord(getLmtRnw);

      } catch(Exception ex) {

         throw new EJBException("ReviewDate not updated in AccountMaster");

      } finally {
		 dataCtlr = null;
      }
   return iResult;

  }
  /**
* Validates the sanction date against the account open date. If any error is found, it is
* thrown, else TRUE is returned.
*/
public boolean getSanctionDate(java.sql.Date dtOpenDate, java.sql.Date dtSanctionDate) throws Exception
{
   // Delegates to ValidatorCtlr.valSanctionDate and maps any exception it throws to a fixed
   // message, so true means the check passed.
   ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
   try
   {
   	validatorCtlr.valSanctionDate(dtOpenDate, dtSanctionDate);
	validatorCtlr=null;
   }
   catch(Exception ex)
   {
   throw new EJBException("SanctionDate must be greater than Account open date");
   }
   return true;
}
/**
* Validates the new review date. If any error is found, it is
* thrown, else TRUE is returned.
*/
public boolean getReviewDate(java.sql.Date dtCurrentReviewDt, java.sql.Date dtPrevReviewdt, java.sql.Date dtNewReviewdt) throws Exception
{
   // Any exception from valReviewDate is reported with the same fixed message, whatever its real
   // cause.
   ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
   try
   {
   	validatorCtlr.valReviewDate(dtCurrentReviewDt, dtPrevReviewdt, dtNewReviewdt);
	validatorCtlr=null;
   }
   catch(Exception ex)
   {
   throw new EJBException("New Review Date must be greater than previous review date");
   }
   return true;
}
/**
* Validates the effective date. If any error is found, it is
* thrown, else TRUE is returned.
*/
public boolean getEffectiveDateFrom(java.sql.Date dtOpenDate, java.sql.Date dtCurrDate, java.sql.Date dtEffectiveDate) throws Exception
{
   // Any exception from valEffectiveDateFrom is reported as the today's-date message, whatever its
   // real cause.
   ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
   try
   {
   	validatorCtlr.valEffectiveDateFrom(dtOpenDate, dtCurrDate, dtEffectiveDate);
	validatorCtlr=null;
   }
   catch(Exception ex)
   {
   throw new EJBException("Date cannot be greater than todays date");
   }
   return true;
}


/**
 * Fetches the interest differential rows from schdefintrates for the scheme, category and interest
 * codes, at the latest effective date on or before dtCurrDate. The InterestCode is not escaped
 * here, because it is escaped just below, either as a single code or through sqlInList.
 */
public RowSet calculateInterest(DHash htTempCalcRow) throws Exception
{		
	System.out.println("calculateInterest rate function in TDAccountRenewalCtlrEJB ");

	DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	RowSet rsIntDet = null;
	double dblIntRate=0.0;
	String strQuery="";

		String strBank=escapeSql(htTempCalcRow.getString("Bank"));
		String strBranch=escapeSql(htTempCalcRow.getString("Branch"));
		String strModule=escapeSql(htTempCalcRow.getString("Module"));
		String strScheme=escapeSql(htTempCalcRow.getString("Scheme"));
		String strIntCode=htTempCalcRow.getString("InterestCode");
		String strIntCategory=escapeSql(htTempCalcRow.getString("InterestCategory"));
		java.sql.Date dtCurrDate=(java.sql.Date)htTempCalcRow.getDate("dtCurrDate");

		// The pattern ends with a space, so the date literal in the query carries a trailing
		// space, for example "dd-MMM-yyyy ".
		SimpleDateFormat simpleDateFrmt=new SimpleDateFormat("dd-MMM-yyyy ");
        String dtCurrDateString=simpleDateFrmt.format(dtCurrDate);
		String strTermAcctClosing = htTempCalcRow.getString("TdAcctClosing");

		// several interest codes are passed comma separated
		boolean blnIntCodeList = strIntCode.split(",").length > 1;
		strIntCode = blnIntCodeList ? sqlInList(strIntCode) : escapeSql(strIntCode);
		if(blnIntCodeList)
		{
			strQuery="select  module, scheme, intcode, effectivedate, differential from schdefintrates where "
		  		+"  bank = '"+strBank+"' and branch = '"+strBranch+"' and  module = '"+strModule+"' and  scheme = '"+	strScheme+"' and  intcode IN ('"+strIntCode+"') "
		  		+"AND category = '"+strIntCategory+"' and  EffectiveDate = (select max(EffectiveDate) from schdefintrates where "
		  		+"  bank = '"+strBank+"' and branch = '"+strBranch+"' and  module = '"+strModule+"' AND Scheme =  '"+strScheme+"' and  intcode in ('"+strIntCode+"')  AND category = '"+strIntCategory+"'"
		  		+" and  EffectiveDate <= '"+dtCurrDateString+"')";			
		}
		else
		{
			strQuery="select  module, scheme, intcode, effectivedate, differential from schdefintrates where "
	  		+"  bank = '"+strBank+"' and branch = '"+strBranch+"' and  module = '"+strModule+"' and  scheme = '"+	strScheme+"' and  intcode = '"+strIntCode+"' "
	  		+"AND category = '"+strIntCategory+"' and  EffectiveDate = (select max(EffectiveDate) from schdefintrates where "
	  		+"  bank = '"+strBank+"' and branch = '"+strBranch+"' and  module = '"+strModule+"' AND Scheme =  '"+strScheme+"' and  intcode = '"+strIntCode+"'  AND category = '"+strIntCategory+"'"
	  		+" and  EffectiveDate <= '"+dtCurrDateString+"')";
		}
			
	try
	{
	   rsIntDet=dataCtlr.getRowSet(strQuery);
	   // The empty check is skipped when TdAcctClosing is null or "true" in any case, so during a
	   // term account closing an empty row set is returned instead of an exception. When the check
	   // runs, first() leaves the cursor on the first row.
	   if (strTermAcctClosing != null && !strTermAcctClosing.equalsIgnoreCase("true")) {
		   if(!rsIntDet.first())
		   {
			   throw new Exception("No Record Found In SchemeDefaultIntetrestRate !"); 	
		   }
	   }
	}
	catch(Exception ex)
	{
		throw ex;
	}
	finally
	{
		 dataCtlr = null;
	}			  
	return rsIntDet;
}


/**
 * Fetches TD interest rates for the period from dtCurrDate to the maturity date, choosing the
 * DataCtlr query by unit of period. "D" counts days with DateUtil.diffDays, and "M" counts months
 * with diffMonths. Any other unit leaves both the query id and the period at 0.
 */
public RowSet calcIntRateForMinAddIntRate(DHash htTempCalcRow) throws Exception
{			
	DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	RowSet rsTDIntRates = null;
	int iTableID=0;
	double dblIntRate=0.0;

	String strUnitOfPeriod=htTempCalcRow.getString("UnitOfPeriod");
	String strBank=htTempCalcRow.getString("Bank");	
	String strModule=htTempCalcRow.getString("Module");
	String strIntCategory=htTempCalcRow.getString("InterestCategory");
	java.sql.Date dtCurrDate=(java.sql.Date)htTempCalcRow.getDate("dtCurrDate");
	java.sql.Date dtMaturityDate=(java.sql.Date)htTempCalcRow.getDate("MaturityDate");
	double dblPrincipalAmount=htTempCalcRow.getDouble("PayableAmount");
	
	Vector vTypes=new Vector();
	Vector vValues=new Vector();
	
	int iPeriod=0;
	// table ids of the TD interest rate queries by days and by months
	if(strUnitOfPeriod.equalsIgnoreCase("D"))
	{
		iPeriod=DateUtil.diffDays(dtCurrDate, dtMaturityDate);
		iTableID=10389;
	}
	else if(strUnitOfPeriod.equalsIgnoreCase("M"))
	{
		iPeriod=DateUtil.diffMonths(dtCurrDate, dtMaturityDate);
		iTableID=10390;
	}

	// vTypes and vValues must hold the same 15 entries in the same order: three groups of bank,
	// module and category, each followed by the period (the second group also adds the maturity
	// date and the third adds the current date), and finally the principal taken from
	// "PayableAmount".
	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("int");

	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("Date");
	vTypes.add("int");

	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("String");
	vTypes.add("Date");
	vTypes.add("int");
	vTypes.add("double");

	vValues.add(strBank);
	vValues.add(strModule);
	vValues.add(strIntCategory);
	vValues.add(new Integer(iPeriod));
	
	vValues.add(strBank);
	vValues.add(strModule);
	vValues.add(strIntCategory);
	vValues.add(dtMaturityDate);
	vValues.add(new Integer(iPeriod));

	vValues.add(strBank);
	vValues.add(strModule);
	vValues.add(strIntCategory);
	vValues.add(dtCurrDate);
	vValues.add(new Integer(iPeriod));

	vValues.add(new Double(dblPrincipalAmount));

	try
	{
	   rsTDIntRates=dataCtlr.getRowSet(iTableID,vTypes,vValues);
	   // An empty result throws. Otherwise first() leaves the returned cursor on the first row,
	   // not before it.
	   if(!rsTDIntRates.first())
	   {
		    throw new Exception("No Record Found In TDINTERESTRATES"); 	
	   }	
	}
	catch(Exception e)
	{
		throw e;
	}
	finally
	{
		dataCtlr=null;						
	} 
	
	return rsTDIntRates;	
}



	/**
	 * Doubles each single quote so that a value fits inside a quoted SQL literal, for example
	 * O'Neil becomes O''Neil. A null input gives null, which string concatenation writes into the
	 * query as the text null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Splits on commas, trims each part, removes at most one leading and one trailing quote,
	 * escapes the part, and joins the parts with ','. For example, "X, 'Y'" becomes X','Y, and the
	 * caller adds the outer quotes and parentheses.
	 */
	private static String sqlInList(String values) {
		String[] parts = values.split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.startsWith("'")) part = part.substring(1);
			if (part.endsWith("'")) part = part.substring(0, part.length() - 1);
			if (i > 0) sb.append("','");
			sb.append(escapeSql(part));
		}
		return sb.toString();
	}

	/**
	 * Looks up IDataMgrHome through a new EJBHomeCache instance, using the DMServers address, port
	 * and name, and creates a bean. Any lookup or create failure is replaced by "call failed to
	 * DataMgr", and the cause is dropped.
	 */
	private IDataMgr getDataMgr() throws Exception {
	try {
		return ((IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
	} catch(Exception e) {
		throw new Exception("call failed to DataMgr");
	}
	}
}
