package dm.ejb.trans;

import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.sql.RowSet;

import unnamed.ReportStyle;

/**
 * Controller class for handling cash account transactions viz Deposit, withdrawl
 * and Transfer.
 */
public class CashCtlrEJB extends DMBean {
    public static Class homeClass;
    /**
     * Creates an ATM Debit transaction.
     * <p> Takes Bank, BranchCode, DebitModule,
     * DebitSchmeCode, DebitAccNo, DebitAmount, Particulars and Hashtable containing account information as input
     * @param strBank containing Bank code
     * @param strBranch containing Branch Code
     * @param strDebitModule
     * @param strDebitSchmeCode
     * @param strDebitAccNo, String object containing the account number
     * @param dTotalDebitAmount
     * @param strParticulars
     * @param htblAccInfo containing AccountISN, ledger, Available and Float Balances
     * @return Hashtable containing the balances of the account and error code
     */
    public Hashtable createAtmDebitTransaction(String strBank, String strBranch, String strDebitModule,
        String strDebitSchmeCode, String strDebitAccNo, double dTotalDebitAmount,
        String strCardNo, String strParticulars,Hashtable htblAccInfo) throws Exception {
        Hashtable htblResult = new Hashtable();
        RowSet rowSet = null;
        long lAccountISN = ((Long) (htblAccInfo.get("ACCOUNTISN"))).longValue();
        ReportStyle wtdInfo;
        CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

        Vector vProcedures = null;
        Vector vPV = null;

        String strCurrentDay = "";
        String strRecdStatus = "A";
        String strAuthUser = "SYS";
        String strSuccessCode = "000";
        long lBatchNo = 0;
        String strTxnType = "T";
        String strFlag = "";
        rowSet=null;

        double dLedgerBal = ((Double) (htblAccInfo.get("LEDGERBAL"))).doubleValue();
        double dAvailBal = ((Double) (htblAccInfo.get("AVAILBAL"))).doubleValue();
        double dFloatBal = ((Double) (htblAccInfo.get("FLOATBAL"))).doubleValue();

        try{
		try {
		    lBatchNo=0;
                    lBatchNo = objCalculateCtlr.getNextNo("B", strBank,strBranch);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
		try{
                    Hashtable htblDates = objMainCtlr.getAtmBranchParameterInfo(strBank, strBranch);
                    Date dtCurrentDay = (Date) htblDates.get("CurrentDay");
                    SimpleDateFormat objSdfDate = new SimpleDateFormat("dd-MMM-yyyy");
                    strCurrentDay=objSdfDate.format(dtCurrentDay);
                    long lCreditAccountISN = ((Long)htblDates.get("ATMGLISN")).longValue();
            	    String strCreditModule = (String)htblDates.get("ATMGLMODULE");
            	    String strCreditSchemeCode = (String)htblDates.get("ATMGLSCHEME");
            	    String strCreditAccNo = (String)htblDates.get("ATMGLACCOUNTNO");
            	    String strBaseCurrency = (String)htblDates.get("BASECURRENCY");
                    wtdInfo = new ReportStyle();
                    wtdInfo.sequenceNo = lBatchNo;
                    wtdInfo.reportDate = dtCurrentDay;
                    wtdInfo.headerRecordCode = "TRCR";
                    wtdInfo.accountCode = "ATM";
                    wtdInfo.currencyCode = strBank;
                    wtdInfo.branchCode = strBranch;
                    wtdInfo.referenceNo = strCreditModule;
                    wtdInfo.narrative = strCreditSchemeCode;
                    wtdInfo.counterparty = strCreditAccNo;
                    wtdInfo.valueDate = lCreditAccountISN;
                    wtdInfo.fileName = strBaseCurrency;
                    wtdInfo.amount = dTotalDebitAmount;
                    wtdInfo.remarks = "By Credit For " + (String)strParticulars;
                    wtdInfo.customerName = strAuthUser;
                    wtdInfo.detailRecordCode = "TRDR";
                    wtdInfo.payeeName = strDebitModule;
                    wtdInfo.payerName = strDebitSchmeCode;
                    wtdInfo.bankName = strDebitAccNo;
                    wtdInfo.batchNo = lAccountISN;
                    wtdInfo.purposeCode = "By Debit For " + (String)strParticulars;
                    wtdInfo.balanceAmount = dTotalDebitAmount;
                    objBtchHdrCtlr.createContraEntriesN(wtdInfo);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }

                try{
                    vProcedures = new Vector();
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("date");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("long");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vPV = new Vector();
                    vPV.addElement(strBank);
                    vPV.addElement(strBranch);
                    vPV.addElement(strCurrentDay);
                    vPV.addElement(strRecdStatus);
                    vPV.addElement(strAuthUser);
                    vPV.addElement(String.valueOf(lBatchNo));
                    vPV.addElement(strTxnType);
                    vPV.addElement(strFlag);
                    objData.callProcedure(9002, vProcedures, vPV);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
		}
    			try{
	            		// values are quoted with single quotes doubled
	            		StringBuffer sbSql = new StringBuffer();
            		    	sbSql.append("Select * From AccountMaster where Bank='");
		    		    sbSql.append(String.valueOf(strBank).replace("'", "''"));
		    		    sbSql.append("' and Branch='");
		    		    sbSql.append(String.valueOf(strBranch).replace("'", "''"));
		    		    sbSql.append("' and Module='");
		    		    sbSql.append(String.valueOf(strDebitModule).replace("'", "''"));
		    		    sbSql.append("' and Scheme='");
		    		    sbSql.append(String.valueOf(strDebitSchmeCode).replace("'", "''"));
		    		    sbSql.append("' and AccountNo='");
		    		    sbSql.append(String.valueOf(strDebitAccNo).replace("'", "''"));
		    		    sbSql.append("'");
        			    rowSet = objData.getRowSet(sbSql.toString());
        			    rowSet.next();
        			    dLedgerBal=rowSet.getDouble("LOCALLEDGERBALANCE");
        			    dAvailBal=rowSet.getDouble("LKLAVAILBAL");
        			    dFloatBal=rowSet.getDouble("LOCALFLOAT");
        			    htblResult.put("SUCCESSCODE", strSuccessCode);
        			    htblResult.put("LEDGERBAL", new Double(dLedgerBal));
        			    htblResult.put("AVAILBAL", new Double(dAvailBal));
        			    htblResult.put("FLOATBAL", new Double(dFloatBal));
                    		    htblResult.put("DRBATCH", new Long(lBatchNo));
        			}
                		catch (Exception e) {
		                    e.printStackTrace();
	            		    htblResult.put("ERRORCODE", "907");
                    		    htblResult.put("LEDGERBAL", new Double(0.00));
                    		    htblResult.put("AVAILBAL", new Double(0.00));
                    		    htblResult.put("FLOATBAL", new Double(0.00));
		                    return htblResult;
                		}
           }
           catch (Exception e) {
                e.printStackTrace();
            }
            finally{
               vProcedures = null;
               vPV = null;
               rowSet=null;
            }
            return htblResult;
        }
    /**
     * Creates an ATM Credit transaction.
     * <p> Takes Bank, BranchCode, CreditModule,
     * CreditSchemeCode, CreditAccNo, CreditAmount, Particulars and Hashtable containing account information as input
     * @param strBank containing Bank code
     * @param strBranch containing Branch Code
     * @param strCreditModule
     * @param strCreditSchemeCode
     * @param strCreditAccNo, String object containing the account number
     * @param dTotalCreditAmount
     * @param strParticulars
     * @param htblAccInfo containing AccountISN, ledger, Available and Float Balances
     * @return Hashtable containing the balances of the account and error code
     */
    public Hashtable createAtmCreditTransaction(String strBank, String strBranch, String strCreditModule,
        String strCreditSchemeCode, String strCreditAccNo, double dTotalCreditAmount,
        String strCardNo, String strParticulars,Hashtable htblAccInfo) throws Exception {
        Hashtable htblResult = new Hashtable();
        RowSet rowSet = null;
        long lAccountISN = ((Long) (htblAccInfo.get("ACCOUNTISN"))).longValue();
        CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

        Hashtable htblBranchParameters = objMainCtlr.getBranchParameterInfo(strBank, strBranch);
        java.sql.Date dtCurrentDay = (java.sql.Date)htblBranchParameters.get("CurrentDay");
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
        String strCurrentDay = sdfDate.format(dtCurrentDay);

        Vector vProcedures = null;
        Vector vPV = null;

        String strRecdStatus = "A";
        String strAuthUser = "SYS";
        String strSuccessCode = "000";
        long lBatchNo = 0;
        String strTxnType = "T";
        String strFlag = "";
        rowSet=null;

        double dLedgerBal = ((Double) (htblAccInfo.get("LEDGERBAL"))).doubleValue();
        double dAvailBal = ((Double) (htblAccInfo.get("AVAILBAL"))).doubleValue();
        double dFloatBal = ((Double) (htblAccInfo.get("FLOATBAL"))).doubleValue();
       try{
		try {
		    lBatchNo=0;
                    lBatchNo = objCalculateCtlr.getNextNo("B", strBank,strBranch);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
		try{
                    int iBatchCrSrlNo = 0;
                    int iBatchDrSrlNo = 0;
                    int iCount = 0;
                    DHash dhashResult = objBtchHdrCtlr.getRecordCount(strBank, strBranch, lBatchNo, dtCurrentDay);
                    iBatchCrSrlNo = dhashResult.getInt("CreditSrlNo");
            	    iBatchDrSrlNo = dhashResult.getInt("DebitSrlNo");
                    iCount = dhashResult.getInt("Count");
                    Hashtable htblDates = objMainCtlr.getAtmBranchParameterInfo(strBank, strBranch);
                    long lDebitAccountISN = ((Long)htblDates.get("ATMGLISN")).longValue();
            	    String strDebitModule = (String)htblDates.get("ATMGLMODULE");
            	    String strDebitSchemeCode = (String)htblDates.get("ATMGLSCHEME");
            	    String strDebitAccNo = (String)htblDates.get("ATMGLACCOUNTNO");
            	    String strBaseCurrency = (String)htblDates.get("BASECURRENCY");

                    String strTxnType1 = null;
                    DHash dhashTransLocalN = null;
	            DHash dhashTransLocalThirdPartyN = null;
        	    DHash dhashBatchHdrN = null;
                    ArrayList alContraInfo = new ArrayList();
                    strTxnType1 = "ATM";
                    dhashTransLocalN = new DHash();
                    dhashTransLocalN.putLong("BatchNo", lBatchNo);
                    dhashTransLocalN.putInt("CreditSr",iBatchCrSrlNo);
                    dhashTransLocalN.putDate("CurrentDay", dtCurrentDay);
                    dhashTransLocalN.putString("CrInd", "TRCR");
                    dhashTransLocalN.putString("strTxnType", strTxnType1);
                    dhashTransLocalN.putString("Bank", strBank);
                    dhashTransLocalN.putString("Branch", strBranch);
                    dhashTransLocalN.putString("CreditModule", strCreditModule);
                    dhashTransLocalN.putString("CreditScheme", strCreditSchemeCode);
                    dhashTransLocalN.putString("CreditAccno", strCreditAccNo);
                    dhashTransLocalN.putLong("CreditAccountISN", lAccountISN);
                    dhashTransLocalN.putString("BaseCurrency", strBaseCurrency);
                    dhashTransLocalN.putDouble("Amount", dTotalCreditAmount);
                    dhashTransLocalN.putString("InstrumentType", " ");
                    dhashTransLocalN.putString("Particulars", "By Credit For " + (String)strParticulars);
                    dhashTransLocalN.putString("TransStatus", "E");
                    dhashTransLocalN.putString("ExceptionalTxn", "N");      
                    dhashTransLocalN.putString("UserId", strAuthUser);
                    dhashTransLocalThirdPartyN = new DHash();
                    dhashTransLocalThirdPartyN.putInt("DebitSr", iBatchDrSrlNo);
                    dhashTransLocalThirdPartyN.putString("CrInd", "TRDR");
                    dhashTransLocalThirdPartyN.putString("strTxnType", strTxnType1);
                    dhashTransLocalThirdPartyN.putString("DebitModule", strDebitModule);
                    dhashTransLocalThirdPartyN.putString("DebitScheme", strDebitSchemeCode);
                    dhashTransLocalThirdPartyN.putString("DebitAccno", strDebitAccNo);
                    dhashTransLocalThirdPartyN.putLong("DebitAccountISN", lDebitAccountISN);
                    dhashTransLocalThirdPartyN.putString("BaseCurrency", strBaseCurrency);
                    dhashTransLocalThirdPartyN.putDouble("Amount", dTotalCreditAmount);
                    dhashTransLocalThirdPartyN.putString("InstrumentType", " ");
                    dhashTransLocalThirdPartyN.putString("Particulars", "By Debit For " + (String)strParticulars);
                    dhashTransLocalThirdPartyN.putString("TransStatus", "E");
                    dhashTransLocalThirdPartyN.putString("ExceptionalTxn", "N");
                    dhashBatchHdrN=new DHash();
                    dhashBatchHdrN.putDouble("TotalDebitAmount", dTotalCreditAmount);
		    dhashBatchHdrN.putDouble("TotalCreditAmount", dTotalCreditAmount);
                    dhashBatchHdrN.putInt("DebitSrlNo", iBatchDrSrlNo);
                    dhashBatchHdrN.putInt("CreditSrlNo", iBatchCrSrlNo);
                    dhashBatchHdrN.putString("Status", "E");      
                    dhashBatchHdrN.putString("InstrumentType", " ");
                    dhashBatchHdrN.putString("InstrumentCurr", strBaseCurrency);
                    dhashBatchHdrN.putString("TxnType", strTxnType1);
                    alContraInfo.add(0, dhashTransLocalN);
                    alContraInfo.add(1, dhashTransLocalThirdPartyN);
                    alContraInfo.add(2, dhashBatchHdrN);
                    alContraInfo.add(3, new Integer(iCount));
                    objBtchHdrCtlr.createContraEntriesN(alContraInfo);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
                try{
                    vProcedures = new Vector();
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("date");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("long");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vPV = new Vector();
                    vPV.addElement(strBank);
                    vPV.addElement(strBranch);
                    vPV.addElement(strCurrentDay);
                    vPV.addElement(strRecdStatus);
                    vPV.addElement(strAuthUser);
                    vPV.addElement(String.valueOf(lBatchNo));
                    vPV.addElement(strTxnType);
                    vPV.addElement(strFlag);
                    objData.callProcedure(9002, vProcedures, vPV);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
    			try{
	            		// values are quoted with single quotes doubled
	            		StringBuffer sbSql = new StringBuffer();
            		    	sbSql.append("Select * From AccountMaster where Bank='");
		    		    sbSql.append(String.valueOf(strBank).replace("'", "''"));
		    		    sbSql.append("' and Branch='");
		    		    sbSql.append(String.valueOf(strBranch).replace("'", "''"));
		    		    sbSql.append("' and Module='");
		    		    sbSql.append(String.valueOf(strCreditModule).replace("'", "''"));
		    		    sbSql.append("' and Scheme='");
		    		    sbSql.append(String.valueOf(strCreditSchemeCode).replace("'", "''"));
		    		    sbSql.append("' and AccountNo='");
		    		    sbSql.append(String.valueOf(strCreditAccNo).replace("'", "''"));
		    		    sbSql.append("'");
        			    rowSet = objData.getRowSet(sbSql.toString());
        			    rowSet.next();
        			    dLedgerBal=rowSet.getDouble("LOCALLEDGERBALANCE");
        			    dAvailBal=rowSet.getDouble("LKLAVAILBAL");
        			    dFloatBal=rowSet.getDouble("LOCALFLOAT");
        			    htblResult.put("SUCCESSCODE", strSuccessCode);
        			    htblResult.put("LEDGERBAL", new Double(dLedgerBal));
        			    htblResult.put("AVAILBAL", new Double(dAvailBal));
        			    htblResult.put("FLOATBAL", new Double(dFloatBal));
                    		    htblResult.put("CRBATCH", new Long(lBatchNo));
        			}
                		catch (Exception e) {
		                    e.printStackTrace();
	            		    htblResult.put("ERRORCODE", "907");
                    		    htblResult.put("LEDGERBAL", new Double(0.00));
                    		    htblResult.put("AVAILBAL", new Double(0.00));
                    		    htblResult.put("FLOATBAL", new Double(0.00));
		                    return htblResult;
                		}
           }
           catch(Exception e) {
             e.printStackTrace();
           }
           finally{
             vProcedures = null;
             vPV = null;
             rowSet=null;
           }
           return htblResult;
        }//end of method createAtmCreditTransaction

    public void checkInstrumentAmount(double dInstrAmount, double dTransAmount)
        throws Exception {

        ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            boolean bValid = objValidatorCtlr.valCashRemitInstrAmount(dInstrAmount, dTransAmount);
            if (!bValid) {
            throw new Exception(" Instr Amount cannot exceed Trans amount");
            }
        }
        catch (Exception e) {
	    throw new Exception(e.getMessage());
        }
    }

}//end of Class
