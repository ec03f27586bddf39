package dm.ejb.bills;
import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements javax.ejb.SessionBean
{
    
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private DDAccountClosingCtlr accountClosingCtlr;
    private String billTypeCode = "C";
    
    /**
     * Posts a "TRDR" entry of the InterestAmount to the account named in hashSchemeTxnIsn, in
     * batch TransBatchNo. It adds to or updates that batch's header, adds the line, and for BP/BD
     * bills may also update the shadow debit. accountDetails supplies the source scheme, the
     * instrument number, date and type. All map values are cast directly, so a missing key or
     * wrong type throws.
     */
    public void generateOBCTransFirst(Hashtable accountDetails,Hashtable hashSchemeTxnIsn,
        Hashtable hashAmountDetails,String userId ) throws Exception
    {
    	
        System.out.println("HTBLPARAM   "+hashSchemeTxnIsn);
        String bank = (String) accountDetails.get("Bank");
        String branch = (String) accountDetails.get("Branch");
        String module = (String) accountDetails.get("Module");
        String scheme = (String) accountDetails.get("Scheme");
        String accountNoH = (String) accountDetails.get("AccountNo");
        ((Long) accountDetails.get("AccountISN")).longValue();
        RowSet rsSchemeParams =accountClosingCtlr.getSchemeRs(bank,branch,module,scheme);
        RowSet rsBranchParams = accountClosingCtlr.getBranchRs(bank,branch);
        String strBankTo = (String) hashSchemeTxnIsn.get("Bank");
        String strBranchTo = (String) hashSchemeTxnIsn.get("Branch");
        String strModuleTo = (String) hashSchemeTxnIsn.get("Module");
        String strSchemeTo = (String) hashSchemeTxnIsn.get("Scheme");
        String strAccNoTo = (String) hashSchemeTxnIsn.get("AccountNo");
        long strAccountISNTo =(Long) hashSchemeTxnIsn.get("AccountISN");
        long lngBatchNo = ((Long) hashAmountDetails.get("TransBatchNo")).longValue();
        double dblTxnAmt = ((Double) hashAmountDetails.get("InterestAmount")).doubleValue();
        String strPartlsTemp = (String) hashAmountDetails.get("Particulars");
        String strPartls;
        // strBillScheme must be present or this throws. For OBC the particulars are kept as given.
        // Otherwise module, scheme and account number are appended with no separator: "Chg" + "SB"
        // + "01" + "123" gives "ChgSB01123".
        if(((String) hashSchemeTxnIsn.get("strBillScheme")).equalsIgnoreCase("OBC"))
        {
            strPartls=strPartlsTemp;
        }
        else
        {
            strPartls = strPartlsTemp + strModuleTo + strSchemeTo + strAccNoTo;
        }
        double dblExRate = 1D;
        // The rate is fixed at 1, so the local equivalent always equals the amount: 250.0 * 1 =
        // 250.0. All three currencies are the branch base currency.
        double dblLCYEqv = dblTxnAmt * dblExRate;
        String strTxnIndicator = "TRDR";
        long lngInstrNo = ((Long) accountDetails.get("lngInstrNo")).longValue();
        java.sql.Date dtChqDate = (java.sql.Date) accountDetails.get("dtChqDate");
        String strInstrType=(String)accountDetails.get("strInstrType");
        System.out.println("reached in generateOBCTransFirst strInstrType"+strInstrType);
        int intBatchLine = 0;
        String strExTran = "N";
        String strTranStatus = "E";
        String strUserID = userId;
        double dblNotnlRate = 1D;
        String strInUpdt;
        String strOffrID = "";
        // Rewinds before reading so the first row is read even if the rowset was already moved.
        // The branch rowset must have at least one row.
        rsBranchParams.beforeFirst();
        rsBranchParams.next();
        String strCurrCode = rsBranchParams.getString("BaseCurrency");
        String strInstrCurr = strCurrCode;
        String strAccCurr = strCurrCode;
        String strTxnType = "OBC";
        java.sql.Date dtCurrentday = rsBranchParams.getDate("CURRENTDAY");
        // Rewound again so later readers of the same rowset start from the first row.
        rsBranchParams.beforeFirst();
        String strPrntBank = strBankTo;
        String strPrntBranch = strBranchTo;
        String strDelFlag = "Y";
        // The header is looked up for the target bank and branch, not the source account's.
        Hashtable hshTrfHdr = batchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo,strBankTo,strBranchTo);
        strInUpdt = (String) hshTrfHdr.get("strInUpdt");
        RowSet rsTxnHdrParams = (RowSet) hshTrfHdr.get("rsTxnHdr");
        String strComplx = batchHdrCtlr.checkBatchCurrency(strAccCurr,strCurrCode,strInstrCurr);
        Hashtable hashBtchHdrParams = null;
        String strInUpdtForBatchHdrAPI = strInUpdt;
        boolean blnCMSApproved=false;
        if(!blnCMSApproved)
        {
            hashBtchHdrParams = new Hashtable();
            // With "I" the full header is passed. With any other value only the branch, amount,
            // batch, indicator and parent branch are passed.
            if(strInUpdt.equals("I"))
            {
                hashBtchHdrParams.put("strAccBank", strBankTo);
                hashBtchHdrParams.put("strAccBranch", strBranchTo);
                hashBtchHdrParams.put("strTxnType", strTxnType);
                hashBtchHdrParams.put("strTxnIndicator", strTxnIndicator);
                hashBtchHdrParams.put("strTranStatus", strTranStatus);
                hashBtchHdrParams.put("strUserID", strUserID);
                hashBtchHdrParams.put("strOffrID", strOffrID);
                hashBtchHdrParams.put("lngBatchNo", new Long(lngBatchNo));
                hashBtchHdrParams.put("dblTxnAmt", new Double(dblTxnAmt));
                hashBtchHdrParams.put("strCurrCode", strCurrCode);
                hashBtchHdrParams.put("strInstrType",strInstrType);
                System.out.println("strInUpdt.equals( "+strInstrType);
                hashBtchHdrParams.put("strTxnIndicator", strTxnIndicator);
                hashBtchHdrParams.put("dtCurrentday", dtCurrentday);
            } 
            else
            {
                hashBtchHdrParams.put("strAccBank", strBankTo);
                hashBtchHdrParams.put("strAccBranch", strBranchTo);
                hashBtchHdrParams.put("dblTxnAmt", new Double(dblTxnAmt));
                hashBtchHdrParams.put("lngBatchNo", new Long(lngBatchNo));
                hashBtchHdrParams.put("strTxnIndicator", strTxnIndicator);
                hashBtchHdrParams.put("strPrntBank", strPrntBank);
                hashBtchHdrParams.put("strPrntBranch", strPrntBranch);
            }
        }
        Hashtable hashBtchHdrRet = batchHdrCtlr.addCshTransBtchHdr(hashBtchHdrParams, strInUpdtForBatchHdrAPI,blnCMSApproved);
        // These serial numbers from the header call are copied into the line parameters. The
        // header result must hold all three as Integers.
        int crSrNo = ((Integer) hashBtchHdrRet.get("intCRSrNo")).intValue();
        int drSrNo = ((Integer) hashBtchHdrRet.get("intDRSrNo")).intValue();
        int srNo = ((Integer) hashBtchHdrRet.get("intSrNo")).intValue();
        Hashtable hshTransDtlsParams = new Hashtable();
        hshTransDtlsParams.put("strAccBank", strBankTo);
        hshTransDtlsParams.put("strAccBranch", strBranchTo);
        hshTransDtlsParams.put("strAccModule", strModuleTo);
        hshTransDtlsParams.put("strAccScheme", strSchemeTo);
        hshTransDtlsParams.put("strAccAcctNo", strAccNoTo);
        hshTransDtlsParams.put("lngAccAcctISN", new Long(strAccountISNTo));
        hshTransDtlsParams.put("lngBatchNo", new Long(lngBatchNo));
        hshTransDtlsParams.put("strCurrCode", strCurrCode);
        hshTransDtlsParams.put("dtCurrentDay", dtCurrentday);
        hshTransDtlsParams.put("strInstrCurr", strInstrCurr);
        hshTransDtlsParams.put("dblTxnAmt", new Double(dblTxnAmt));
        hshTransDtlsParams.put("dblExRate", new Double(dblExRate));
        hshTransDtlsParams.put("dblLCYEqv", new Double(dblLCYEqv));
        hshTransDtlsParams.put("intSrNo", new Integer(srNo));
        hshTransDtlsParams.put("lngInstrNo", new Long(lngInstrNo));
        hshTransDtlsParams.put("dtChqDate", dtChqDate);
        hshTransDtlsParams.put("strTxnIndicator", strTxnIndicator);
        hshTransDtlsParams.put("strInstrType", strInstrType);
        hshTransDtlsParams.put("strPartls", strPartls);
        hshTransDtlsParams.put("strTranStatus", strTranStatus);
        hshTransDtlsParams.put("strExTran", strExTran);
        hshTransDtlsParams.put("strUserID", strUserID);
        hshTransDtlsParams.put("strOffrID", strOffrID);
        hshTransDtlsParams.put("strTxnType", strTxnType);
        hshTransDtlsParams.put("intCRSrNo", new Integer(crSrNo));
        hshTransDtlsParams.put("intDRSrNo", new Integer(drSrNo));
        hshTransDtlsParams.put("intSrNo", new Integer(srNo));
        hshTransDtlsParams.put("strPrntBank", strPrntBank);
        hshTransDtlsParams.put("strPrntBranch", strPrntBranch);
        hshTransDtlsParams.put("dblNotnlRate", new Double(dblNotnlRate));        
        // Only Complex1 to Complex4 are matched. Any other result leaves the line parameters as
        // built above.
        if(strComplx.equals("Complex1"))
        {
            hshTransDtlsParams.put("strInstrType", strInstrType);
            System.out.println("Complex1"+strInstrType);
        } 
        else
            if(strComplx.equals("Complex2"))
            {
                hshTransDtlsParams.put("strInstrType", strInstrType);
                System.out.println("Complex2"+strInstrType);
                hshTransDtlsParams.put("dblNotnlRate", new Double(dblNotnlRate));
            } 
            else
                if(strComplx.equals("Complex3"))
                {
                    hshTransDtlsParams.put("strInstrType", strInstrType);
                    System.out.println("Complex3"+strInstrType);
                    hshTransDtlsParams.put("dblNotnlRate", new Double(dblNotnlRate));
                } 
                else
                    if(strComplx.equals("Complex4"))
                    {
                        hshTransDtlsParams.put("dblNotnlRate", new Double(dblNotnlRate));
                        hshTransDtlsParams.put("strInstrType", strInstrType);
                        System.out.println("Complex4"+strInstrType);
                    } 
                   
        long lngGLAccountISN = 0L;
        // The GL account comes from the first scheme row. The scheme rowset must not be empty.
        rsSchemeParams.first();
        lngGLAccountISN = rsSchemeParams.getLong("GLACCOUNTISN");
        System.out.println("before addCshTransBtchLn"+strInstrType);
        // dblOrgnlAmt marks a bill with charge details. When it is present, the charge and
        // debit-side keys are copied as well, even if some of them are null.
        if(hashSchemeTxnIsn.containsKey("dblOrgnlAmt"))
        {
            System.out.println("HTBLPARAM"+hashSchemeTxnIsn);
        	hshTransDtlsParams.put("dblOrgnlAmt", hashSchemeTxnIsn.get("dblOrgnlAmt"));
        	hshTransDtlsParams.put("dblDebitAmt1", hashSchemeTxnIsn.get("dblDebitAmt1"));
        	hshTransDtlsParams.put("strInstType", hashSchemeTxnIsn.get("strInstType"));
        	hshTransDtlsParams.put("strBillChequeType", hashSchemeTxnIsn.get("strBillChequeType"));
        	hshTransDtlsParams.put("strBillScheme", hashSchemeTxnIsn.get("strBillScheme"));
        	hshTransDtlsParams.put("alstChargeActual1", hashSchemeTxnIsn.get("alstChargeActual1"));
        	hshTransDtlsParams.put("DrMod", hashSchemeTxnIsn.get("DrMod"));
        	hshTransDtlsParams.put("DrSch", hashSchemeTxnIsn.get("DrSch"));
        	hshTransDtlsParams.put("DrAcct", hashSchemeTxnIsn.get("DrAcct"));
        }
        batchHdrCtlr.addCshTransBtchLn(hshTransDtlsParams,strComplx,blnCMSApproved, strAccCurr, strCurrCode, strInstrCurr, lngGLAccountISN);        
        // strBillChequeType must be present, or the next test throws.
        String strChequeType = (String)hashSchemeTxnIsn.get("strBillChequeType");
        
        // The shadow debit applies only to BP or BD bills that carry dblOrgnlAmt. It also requires
        // the target module's product type to be anything but OT.
        if(((strChequeType.equalsIgnoreCase("BP")) || (strChequeType.equalsIgnoreCase("BD"))) && (hashSchemeTxnIsn.containsKey("dblOrgnlAmt") ))
        {
        	  // This reads the key "strBank", not "Bank", from hashSchemeTxnIsn.
        	  Hashtable hashReturn = mainCtlr.getModuleInfo(strModuleTo,(String)hashSchemeTxnIsn.get("strBank"));
        	  DHash     dhsParams = new DHash();
        	  if(!((String)hashReturn.get("ProductType")).equalsIgnoreCase("OT"))
        	  {
        	// The original amount is passed as the total actual charges against the target account
        	// ISN.
        	dhsParams.putDouble("dblTotalActualCharges", (Double) hashSchemeTxnIsn.get("dblOrgnlAmt"));
        	dhsParams.putLong("lngAccountISN", strAccountISNTo);
        	dhsParams.putString("strBank", (String) hashSchemeTxnIsn.get("strBank"));
        	updateShadowDebit(dhsParams);
        	  }
        }
    }

    public RowSet getLastOutScheduleNo(DHash hash) throws Exception
    {
        int queryId = 5049;
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("strClearingType"));
        vecValues.addElement(hash.getString("strBank"));
        RowSet rsResult = dataCtlr.getRowSet(queryId, vecTypes, vecValues);
        // Throws instead of returning a rowset that fails validation.
        if(!validatorCtlr.valCheckRowSet(rsResult))
        {
            throw new EJBException("Records not found");
        }
        return rsResult;
    }

    public RowSet getBatchNo(DHash hash) throws Exception
    {
        // The types vector must match the values vector position by position: clearing type, last
        // schedule number, bank, branch.
        int queryId = 5050;
        // getLong is called on a key separate from the one used in updateOwschedules. Both use
        // "LASTOWSCHEDULENO".
        long lngLastScheduleNo = hash.getLong("LASTOWSCHEDULENO");
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("long");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("CLEARINGTYPE"));
        vecValues.addElement(new Long(lngLastScheduleNo));
        vecValues.addElement(hash.getString("BANK"));
        vecValues.addElement(hash.getString("BRANCH"));
        RowSet rsResult = dataCtlr.getRowSet(queryId, vecTypes, vecValues);
        if(!validatorCtlr.valCheckRowSet(rsResult))
        {
            throw new EJBException("Records not found");
        }
        return rsResult;
    }

    public boolean updateOwschedules(DHash hash) throws Exception
    {
        int queryId = 5051;
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("long");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("CLEARINGTYPE"));
        vecValues.addElement(new Long(hash.getLong("LASTOWSCHEDULENO")));
        vecValues.addElement(hash.getString("BANK"));
        vecValues.addElement(hash.getString("BRANCH"));
        // Zero rows updated is treated as a failure. Any positive count returns true.
        if(dataCtlr.updateRecord(queryId, vecTypes, vecValues) == 0)
        {
            throw new EJBException("Records not updated");
        }
        return true;
    }

    public RowSet getShortDescInstrument(DHash hash) throws Exception
    {
        RowSet rsResult = null;
        int queryId = 5028;
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("TABLENAME"));
        vecValues.addElement(hash.getString("COLUMNNAME"));
        // Every exception is printed and swallowed. The validation result does not change what is
        // returned. Callers may get null or an unvalidated rowset.
        try
        {
            rsResult = dataCtlr.getRowSet(queryId, vecTypes, vecValues);
            validatorCtlr.valCheckRowSet(rsResult);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return rsResult;
    }

    public RowSet getOBCInstrumentDetails(DHash hash) throws Exception
    {
        // the query depends on the realisation mode
        int queryId = 5054;
        // REALISATIONMODE must not be null. Any mode other than TR, CLG or CH keeps query 5054,
        // the same as TR.
        String strRealisationMode = hash.getString("REALISATIONMODE");
        if(strRealisationMode.equals("TR"))
        {
            queryId = 5054;
        }
        if(strRealisationMode.equals("CLG"))
        {
            queryId = 5055;
        }
        if(strRealisationMode.equals("CH"))
        {
            queryId = 5056;
        }
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("strBank"));
        vecValues.addElement(hash.getString("SHORTDESC"));
        // The last two parameters are always "Y".
        vecValues.addElement("Y");
        vecValues.addElement("Y");
        RowSet rsResult = dataCtlr.getRowSet(queryId, vecTypes, vecValues);
        if(!validatorCtlr.valCheckRowSet(rsResult))
        {
            throw new EJBException("Records not found");
        }
        return rsResult;
    }

    public RowSet getGL(DHash hash) throws Exception
    {
        int queryId = 9223;
        Vector vecTypes = new Vector();
        Vector vecValues = new Vector();
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecTypes.addElement("String");
        vecValues.addElement(hash.getString("INSTRBANK"));
        vecValues.addElement(hash.getString("INSTRBRANCH"));
        vecValues.addElement(hash.getString("INSTRMODULE"));
        vecValues.addElement(hash.getString("INSTRSCHEME"));
        vecValues.addElement(hash.getString("INSTRACCOUNTNO"));
        // Step one finds the account ISN, and step two looks up the GL using the same five keys
        // plus that ISN.
        RowSet rsAccount = dataCtlr.getRowSet(queryId, vecTypes, vecValues);
        // This rowset is not validated. If no account row comes back, reading ACCOUNTISN throws.
        rsAccount.beforeFirst();
        rsAccount.next();
        long lngAccountISN = rsAccount.getLong("ACCOUNTISN");
        int glQueryId = 5057;
        Vector vecGLTypes = new Vector();
        Vector vecGLValues = new Vector();
        vecGLTypes.addElement("String");
        vecGLTypes.addElement("String");
        vecGLTypes.addElement("String");
        vecGLTypes.addElement("String");
        vecGLTypes.addElement("String");
        vecGLTypes.addElement("long");
        vecGLValues.addElement(hash.getString("INSTRBANK"));
        vecGLValues.addElement(hash.getString("INSTRBRANCH"));
        vecGLValues.addElement(hash.getString("INSTRMODULE"));
        vecGLValues.addElement(hash.getString("INSTRSCHEME"));
        vecGLValues.addElement(hash.getString("INSTRACCOUNTNO"));
        vecGLValues.addElement(new Long(lngAccountISN));
        RowSet rsGL = dataCtlr.getRowSet(glQueryId, vecGLTypes, vecGLValues);
        if(!validatorCtlr.valCheckRowSet(rsGL))
        {
            throw new EJBException("Records not found");
        }
        return rsGL;
    }
}
