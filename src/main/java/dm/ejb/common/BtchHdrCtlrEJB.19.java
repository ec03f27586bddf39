package dm.ejb.common;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts transfer batch headers and lines and keeps AccountMaster balances in
 * step with cash deposits. Most writes go through DataCtlr statements chosen by a numeric index.
 */
public class BtchHdrCtlrEJB implements SessionBean {
    public String txnIndicator;
    public String exceptionalTxn;
    public String tranStatus;
    public String instrType;
    public String loginId;
    public String offrId;

    /**
     * Adds the header and the line of a transfer batch transaction.
     *
     * @param locHash the transaction details
     * @return a DHash holding the serial number "intSrNo" of the header
     * @exception Exception
     */
    public DHash performTrfrBtchHdr(DHash locHash)throws Exception {

        long lngXfrBatchNo		= locHash.getLong("lngXfrBatchNo");
        String strBank 			= locHash.getString("Bank");
        String strBranch 		= locHash.getString("Branch");
        long lngBatchNo 		= locHash.getLong("lngBatchNo");
        String strInstrType 	= locHash.getString("strInstrType");

        java.sql.Date dtDateOfIssue	= (java.sql.Date)locHash.getDate("dtDateOfIssue");

        long lngInstrNo		= locHash.getLong("lngInstrNo");
        java.sql.Date dtCurrDay	= (java.sql.Date)locHash.getDate("dtCurrDay");
        String strCurrCode		= locHash.getString("strCurrCode");
        double dblAmount		= locHash.getDouble("dblAmount");
        double dblRate			= locHash.getDouble("dblRate");
        double dblLCYEqv		= locHash.getDouble("dblLCYEqv");
        String strModule		= locHash.getString("strModule");
        String strScheme		= locHash.getString("strScheme");
        String strAcctNo		= locHash.getString("strAcctNo");
        long lngAcctISN			= locHash.getLong("lngAcctISN");
        String strLoginID		= locHash.getString("strLoginID");
        int intTokenNo			= locHash.getInt("intTokenNo");

        String strTransCurrCode 	= locHash.getString("strTransCurrCode");
        String strAccCurrCode 	= locHash.getString("strAccCurrCode");
        // Reads the same key as strCurrCode, so the batch currency is always the line currency
        // passed in.
        String strBatchCurrCode 	= locHash.getString("strCurrCode");

        String strTxnInd			= locHash.getString("strTxnInd");
        double dblNotnlRate     = locHash.getDouble("dblNotnlRate");
        String strTxnType		= locHash.getString("strTxnType");
        boolean blnCashBatch	= locHash.getBoolean("blnCashBatch");
        String strParticulars	= locHash.getString("strParticulars");


        String strExTran		= "N";
        String strTranStatus	= "E";
        String strOffrID		= "";

        Hashtable hshRetSrNos	= new Hashtable();
        String strCurrCompos	= null;


        // Batch Info
        Hashtable hshBatchDetails  =  getTrfrHdrBatchDetails(lngXfrBatchNo, strBank,strBranch, dtCurrDay);

        RowSet rsBatchHdr		= (RowSet)hshBatchDetails.get("rsTxnHdr");
        String strInUpdate  	= (String)hshBatchDetails.get("strInUpdt");

        String strHdrCurrCode = "";
        // "Normal" is set only when account, transaction and batch currency all match ignoring
        // case; otherwise an empty string goes to checkBatchCurrency. The single & evaluates both
        // comparisons, so strBatchCurrCode must not be null even when the first one fails.
        if(strAccCurrCode.equalsIgnoreCase(strTransCurrCode) & strBatchCurrCode.equalsIgnoreCase(strAccCurrCode))
            strHdrCurrCode 	= "Normal";

        strCurrCompos	= checkBatchCurrency(strAccCurrCode, strBatchCurrCode, strTransCurrCode, strHdrCurrCode);
        
        Hashtable hshCTBTHdr	= null;
        Object objrsHdr		= null;
        long lngTokenNo		= intTokenNo;

        // setting the Batch info for insertion
        hshCTBTHdr = new Hashtable();
        hshCTBTHdr.put("strAccBank",				strBank);
        hshCTBTHdr.put("strAccBranch",				strBranch);
        hshCTBTHdr.put("strTxnIndicator",			strTxnInd);
        hshCTBTHdr.put("lngBatchNo",				new Long(lngXfrBatchNo));
        hshCTBTHdr.put("lngTrfrBatchNo",			new Long(lngBatchNo));
        hshCTBTHdr.put("dblTxnAmt",					new Double(dblAmount));
        hshCTBTHdr.put("strTxnType",				strTxnType);
        hshCTBTHdr.put("dtCurrentday",				dtCurrDay);
        hshCTBTHdr.put("dblLCYEqv",					new Double(dblLCYEqv));
        hshCTBTHdr.put("strInstrType",				strInstrType);
        hshCTBTHdr.put("strCurrCode",				strCurrCode);
        // these fields must not be modified during batch updation
        if(strInUpdate.equals("I")) {
            hshCTBTHdr.put("strTranStatus",			strTranStatus);
            hshCTBTHdr.put("lngTokenNo",			new Long(intTokenNo));
            hshCTBTHdr.put("strUserID",				strLoginID);
            hshCTBTHdr.put("strOffrID",				strOffrID);
        }
        else {
            hshCTBTHdr.put("strPrntBank",			strBank);
            hshCTBTHdr.put("strPrntBranch",			strBranch);
        }
        hshRetSrNos		= addCshTransBtchHdrNew(hshCTBTHdr, strInUpdate, blnCashBatch);
        // addCshTransBtchHdrNew must return Integer values under all three keys; a missing key
        // fails here with a NullPointerException.
        int intCRSrNo	= ((Integer)hshRetSrNos.get("intCRSrNo")).intValue();
        int intDRSrNo	= ((Integer)hshRetSrNos.get("intDRSrNo")).intValue();
        int intSrNo		= ((Integer)hshRetSrNos.get("intSrNo")).intValue();

        Hashtable hshCTBTLn = new Hashtable();
        hshCTBTLn.put("strAccBank",					strBank);
        hshCTBTLn.put("strAccBranch",				strBranch);
        hshCTBTLn.put("strAccModule",				strModule);
        hshCTBTLn.put("strAccScheme",				strScheme);
        hshCTBTLn.put("strAccAcctNo",				strAcctNo);
        hshCTBTLn.put("lngAccAcctISN",				new Long(lngAcctISN));
        hshCTBTLn.put("lngBatchNo",					new Long(lngXfrBatchNo));
        hshCTBTLn.put("dtCurrentDay",				dtCurrDay);
        hshCTBTLn.put("strCurrCode",				strCurrCode);
        hshCTBTLn.put("dblTxnAmt",					new Double(dblAmount));
        hshCTBTLn.put("dblExRate",					new Double(dblRate));
        hshCTBTLn.put("dblLCYEqv",					new Double(dblLCYEqv));
        hshCTBTLn.put("lngInstrNo",					new Long(lngInstrNo));
        hshCTBTLn.put("dtChqDate",					dtDateOfIssue);
        hshCTBTLn.put("strInstrType",				strInstrType);
        hshCTBTLn.put("strTxnIndicator",			strTxnInd);
        hshCTBTLn.put("strPartls",					strParticulars);
        hshCTBTLn.put("strTranStatus",				strTranStatus);
        hshCTBTLn.put("strExTran",					strExTran);
        hshCTBTLn.put("strUserID",					strLoginID);
        hshCTBTLn.put("strOffrID",					strOffrID);
        hshCTBTLn.put("strTxnType",					strTxnType);
        hshCTBTLn.put("intCRSrNo",					new Integer(intCRSrNo));
        hshCTBTLn.put("intDRSrNo",					new Integer(intDRSrNo));
        hshCTBTLn.put("intSrNo",					new Integer(intSrNo));
        hshCTBTLn.put("strPrntBank",				strBank);
        hshCTBTLn.put("strPrntBranch",				strBranch);
        hshCTBTLn.put("lngTrfrBatchNo",				new Long(lngBatchNo));
        hshCTBTLn.put("dblNotnlRate",				new Double(dblRate));

        addCshTransBtchLnNew(hshCTBTLn, strCurrCompos, blnCashBatch, strAccCurrCode, strBatchCurrCode, strTransCurrCode, lngAcctISN);	

        
        // Only the header serial number is returned; the credit and debit serial numbers are
        // passed on only to the line.
        DHash dhtHashToReturn = new DHash();
        dhtHashToReturn.putInt("intSrNo",intSrNo);
        return dhtHashToReturn;
    }

    /**
     * Updates AccountMaster for every account in the cursor whose module
     * is not of product type OT.
     *
     * @param strBankCode
     * @param rsAccCursor
     * @return true once all accounts are updated
     * @throws Exception
     */
    public boolean updateAccountMaster(
                                       String strBankCode,
                                       RowSet rsAccCursor)throws Exception {
        EJBHomeCache lLookup = new EJBHomeCache();

        DataCtlrHome lObjLocalLRErr = (DataCtlrHome)lLookup.getHome("DataCtlr");
        DataCtlr lInt = lObjLocalLRErr.create();
        
        ValidatorCtlrHome lObjLocalValidatorCtlr =  (ValidatorCtlrHome) lLookup.getHome("ValidatorCtlr");
        ValidatorCtlr  lInt1 =lObjLocalValidatorCtlr.create();

        final String currcodestatement="select CurrencyCode from AccountMaster where AccountISN="; 

        boolean isupdated=false;
        String query_exc = "",query_exc1="";
        Vector dataType = new Vector();
        Vector dataValue = new Vector();
        RowSet prdrs=null,currcoderow=null;
        try {
            // Rewinds so every row is processed however far the caller has already read; the
            // RowSet must be scrollable.
            rsAccCursor.beforeFirst();
            while(rsAccCursor.next()) {
                String sModule = rsAccCursor.getString("Module");
                long lngAccNum = rsAccCursor.getLong("AccountISN");
                String sTxnInd = rsAccCursor.getString("TxnIndicator");
                double dTxnAmt = rsAccCursor.getDouble("TXNAMOUNT");
                double dLcyEqv = rsAccCursor.getDouble("LCYequivalent");
                String strCurrCode=rsAccCursor.getString("CurrencyCode");

                query_exc = "";
                dataType.add("String");
                dataValue.add(strBankCode);
                dataType.add("String");
                dataValue.add(sModule);
                // quotes are doubled so the values stay inside the SQL string literals
                query_exc = "select producttype from ModuleTypes where bank='"
                        + String.valueOf(strBankCode).replace("'", "''")
                        + "' and module='"
                        + String.valueOf(sModule).replace("'", "''")
                        + "'";

                // Any failure, including an empty result, is reported as a missing ModuleTypes
                // record and stops the loop. Accounts from earlier rows have already been updated.
                try {
                    prdrs=(RowSet)lInt.getRowSet(query_exc);
                    lInt1.valCheckRowSet(prdrs);       
                }
                catch(Exception ex)
                { throw new EJBException("Record not found in ModuleTypes");}
                prdrs.first();

                // Modules of product type OT, in any case, are skipped and their balance is not
                // touched.
                if(prdrs.getString("ProductType").equalsIgnoreCase("OT"))
                    continue;

                query_exc = "";
                query_exc1= "";
                // AccountISN is a long, so it is appended without quotes.
                query_exc1=currcodestatement+lngAccNum;
                try {
                    currcoderow=(RowSet)lInt.getRowSet(query_exc1);
                    lInt1.valCheckRowSet(currcoderow); 
                  
                }
                catch(Exception ex)
                { throw new EJBException(ex.getMessage());}
                currcoderow.first();

                // amounts in another currency than the account's are taken in local currency
                if(!(currcoderow.getString(1).equalsIgnoreCase(strCurrCode)))
                    dTxnAmt=dLcyEqv;

                Vector dataType2 = new Vector();
                Vector dataValue2 = new Vector();
                dataType2.add("double");
                dataValue2.add(String.valueOf(dTxnAmt));
                dataType2.add("String");
                dataValue2.add(strBankCode);
                dataType2.add("long");
                dataValue2.add(String.valueOf(lngAccNum));

                int stindex=0;

                // credit transfers and debit transfers use different update statements
                if(sTxnInd.equalsIgnoreCase("TRCR"))
                    stindex=3029;
                else
                    stindex=3030;
                try {
                    // Zero rows updated counts as failure; the exception thrown for it is caught
                    // below and rethrown with the same message.
                    isupdated = lInt.updateRecord(stindex, dataType2, dataValue2)==0?false:true;
                    if (!isupdated) 
                        throw new EJBException("Could not update AccountMaster table");
                }
                catch(Exception ex) {
                    throw new EJBException(ex.getMessage());
                    
                }  
            } 
        }
        finally {
            lObjLocalLRErr = null;
            lInt = null;
            lObjLocalValidatorCtlr = null;
            lInt1 = null;
            lLookup = null;
        }
        // Returns true on every normal exit; failures are thrown rather than reported as false.
        return true;
    }

    //Appends the time stamp to the passed date string.
    private String appendTimestamp(String date)
    {
        String str = "";
        // hh is the 12-hour clock with an AM/PM marker from the default locale. The time is the
        // current moment, not anything taken from the date string.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("hh:mm:ss a");
        str = sdf.format(new java.util.Date());
        return date+" "+str;
    }

    //Records a cash deposit and adds it to the account's shadow balance
    public ArrayList addCashDepositCoreTrans(Hashtable hshData) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        Object lObjLocal_SC=lEJBCache.getHome("SearchCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();
        SearchCtlr sInt = ((SearchCtlrHome)lObjLocal_SC).create();

        int stindex=0 ;
        long CR = 0;
        ArrayList UUID=new ArrayList();
        String strBank=(String)hshData.get("strBank"),
				strBranch=(String)hshData.get("strBranch"),
				strModule=(String)hshData.get("strModule"),
				strScheme=(String)hshData.get("strScheme"),
				strAcctNo=(String)hshData.get("strAcctNo"),
				strCurrency =(String)hshData.get("strCurrencyCode"),
				strPanGirNo="";
        double dblTxnAmount = (Double)hshData.get("dblTransAmt"),
				dblLcyEquivalent = (Double)hshData.get("dblEquiAmount");

        //generate unique id & get the next batch no 
        String uuid = lInt.getUUID();
        UUID.add(uuid); //First element of ArrayList will be UUID
        long batchno = lInt.getNextNo("C",strBank,strBranch);

        UUID.add(new Long(batchno)); //Second element of ArrayList will be BatchNo

        //get Account Details
        Hashtable accountinfo = sInt.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcctNo);

        // AccountISN must be present as a Long; unboxing a missing value throws a
        // NullPointerException.
        long lngAcctNo = (Long)accountinfo.get("AccountISN");
        String strCurrCode = (String)accountinfo.get("CurrencyCode");

        hshData.put("strUUID",uuid);
        // hshData is changed in place, so the caller's table gains strUUID and strTxnStatus.
        hshData.put("strTxnStatus","A");  //Auth Status

        // Runs before the balance update, so a failed update is thrown after the transaction
        // record was already added.
        insertCashTxnRecord(hshData);

        stindex=7010;
        Vector cashvector = new Vector();
        Vector dataType2 = new Vector();
        // Case-sensitive comparison, unlike updateAccountMaster. When the deposit currency differs
        // from the account currency, the local-currency equivalent is added instead of the
        // transaction amount.
        if(!strCurrency .equals(strCurrCode))
            cashvector.addElement(String.valueOf(dblLcyEquivalent));
        else 
            cashvector.addElement(String.valueOf(dblTxnAmount));

        // Values must stay in the order amount, then account ISN, to match the double and long
        // types below and the parameters of statement 7010.
        cashvector.addElement(String.valueOf(lngAcctNo));

        dataType2.addElement("double");
        dataType2.addElement("long");

        try {     
            if(lInt.updateRecord(stindex, dataType2, cashvector)==0)
                throw new EJBException("AccountMaster not updated for AccountNo : "+strAcctNo);
        }
        catch(Exception ex) {
            throw new EJBException(ex.getMessage());            
        }  finally {
            lEJBCache = null;
            lObjLocal=null;
            lObjLocal_SC=null;
            lInt = null;
            sInt = null;
        }
        return UUID;
    }

    //Insertion into the table

    private void insertCashTxnRecord(Hashtable hshData) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        String strBank=(String)hshData.get("strBank"),
			   strBranch=(String)hshData.get("strBranch"),
			   strModule=(String)hshData.get("strModule"),
			   strScheme=(String)hshData.get("strScheme"),
			   strAcctNo=(String)hshData.get("strAcctNo"),
			   strCurrCode=(String)hshData.get("strCurrencyCode"),
			   strUUID=(String)hshData.get("strUUID"),
			   strStatus=(String)hshData.get("strTxnStatus");

        double dTxnAmt=(Double)hshData.get("dblTransAmt");
	
        java.util.Date posting_day=(java.util.Date)hshData.get("dtCurrentDay");

        // Formats as a two-digit day, an abbreviated month name and a four-digit year. The month
        // name follows the default locale, and dtCurrentDay must be present.
        String post_date=new java.text.SimpleDateFormat("dd-MMM-yyyy").format(posting_day);
        
        int stindex=9144;
        Vector transvector = new Vector();
        Vector dataTypeTrans = new Vector();

        // The ten types must line up one-to-one, in order, with the ten values below. The amount
        // is sent as its string form under type double.
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("double");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
      
        transvector.addElement(strBank);
        transvector.addElement(strBranch);
        transvector.addElement(strModule);
        transvector.addElement(strScheme);
        transvector.addElement(strAcctNo);
        transvector.addElement(String.valueOf(dTxnAmt));
        transvector.addElement(strCurrCode);
        transvector.addElement(strUUID);
        transvector.addElement(post_date);
        transvector.addElement(strStatus);

        try {      
            if(lInt.addNewRecord(stindex, dataTypeTrans, transvector)==0)
                throw new EJBException("Failed to record the Transaction .");

        }
        catch(Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            lEJBCache = null;
            lObjLocal = null;
            lInt = null;
        }
    }

    //Records several cash deposits under one UUID and adds each to its account's shadow balance

    public String addCashDepositCoreMultiTrans(String strBank,ArrayList AcctDet) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        Object lObjLocal_SC=lEJBCache.getHome("SearchCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();
        SearchCtlr sInt = ((SearchCtlrHome)lObjLocal_SC).create();
        Hashtable hshData = null;
        // One UUID is shared by every deposit in the list. An empty list inserts nothing but still
        // returns a new UUID.
        String uuid = lInt.getUUID();
    
        for(int i=0;i<AcctDet.size();i++) {
            hshData=(Hashtable)AcctDet.get(i);  
            String strBranch=(String)hshData.get("strBranch"),
				strModule=(String)hshData.get("strModule"),
				strScheme=(String)hshData.get("strScheme"),
				strAcctNo=(String)hshData.get("strAcctNo"),
				strPanGirNo=(String)hshData.get("strPanGIRno"),
				strTranCurrCode =(String)hshData.get("strCurrencyCode");

            double dTxnAmt=(Double) hshData.get("dblTransAmt"),
				dbLcyEqivAmt=(Double) hshData.get("dblEquiAmount");
		
            //get Account Details
            Hashtable tmpacctinfo = sInt.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcctNo);
            long lngAcctNum = (Long)tmpacctinfo.get("AccountISN");
            String strAcctCurrCode = (String)tmpacctinfo.get("CurrencyCode");

            hshData.put("strBank",strBank);
            hshData.put("strUUID",uuid);
            hshData.put("strTxnStatus","A");

            // The record is written from hshData before dTxnAmt may be switched to the
            // local-currency equivalent below. The stored row keeps the amount in the transaction
            // currency, while the shadow balance gets the converted one.
            insertCashTxnRecord(hshData);

            if(!strTranCurrCode.equals(strAcctCurrCode))
                dTxnAmt=dbLcyEqivAmt;
	
            // Any failure is replaced by a message naming the account number, so the original
            // cause is not passed on. Deposits earlier in the list have already been recorded and
            // posted.
            try { 
                updateShadowBalance(lngAcctNum,dTxnAmt);	
            }catch(Exception ex) {
                throw new EJBException("AccountMaster not updated for AccountNo : "+strAcctNo);
            }

            // strPanGIRno must be present in each entry. An empty string skips the PAN update.
            if(!strPanGirNo.equals(""))
                updateCustomerPan(strPanGirNo,strBank,(String) tmpacctinfo.get("CustomerID"));
        }  

        lEJBCache = null;

        lObjLocal = null;
        lObjLocal_SC=null;
        lInt = null;
        sInt = null;
        hshData = null;
        return uuid;
    }

    //Adds the amount to the shadow credit balance of the account
    private void updateShadowBalance(long lngAcctNum, double dTxnAmt) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        int stindex=7010;
        Vector dataType2 = new Vector();
        dataType2.addElement("double");
        dataType2.addElement("long");

        Vector paramshd2 = new Vector();
        paramshd2.addElement(String.valueOf(dTxnAmt));
        paramshd2.addElement(String.valueOf(lngAcctNum));

        try { 
            if(lInt.updateRecord(stindex, dataType2, paramshd2)==0)
                throw new EJBException(" Could not set ShadowBalCredi . ");
        } catch(Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            lEJBCache = null;
            lObjLocal = null;
            lInt = null;
        }
    }

    //Updates the PAN Number of the customer

    private void updateCustomerPan(String strPanGirNo,String strBank,String strCustomerID) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        // Parameters go in the order PAN, bank, customer ID. There is no try here, so a failure
        // from updateRecord propagates unchanged.
        int stindex=9136;

        Vector dataType3 = new Vector();
        dataType3.add("String");
        dataType3.add("String");
        dataType3.add("String");

        Vector paramshd3 = new Vector();
        paramshd3.add(strPanGirNo);
        paramshd3.add(strBank);
        paramshd3.add(strCustomerID);

        if(lInt.updateRecord(stindex, dataType3, paramshd3)==0)
            throw new EJBException("Could not set PanNo for Customer '"+strCustomerID+"'. ");

        lEJBCache = null;
        lObjLocal = null;
        lInt = null;
    }  

    //Modify the core transactions

    public void modifyCashDepCoreTxn(ArrayList AcctDetModify) throws Exception
    {
        EJBHomeCache lLookup=new EJBHomeCache();
        Object lObjLocal=lLookup.getHome("DataCtlr");
        DataCtlr lInt=((DataCtlrHome)lObjLocal).create();
        Object sInt=lLookup.getHome("SearchCtlr");
        SearchCtlr sInt_SC=((SearchCtlrHome)sInt).create();
        Object mcInt=lLookup.getHome("MainCtlr");
        MainCtlr mInt=((MainCtlrHome)mcInt).create();
        String scheme_old="",module_old="",acct_old="",strScheme="",strModule="",strAcct="",strBank="",strBranch="";
        double dShadowcuramt = 0.0;
        double dShadowcramt_old = 0.0;
        Hashtable tmpacctinfo = null;

        try {
            try {
                // Element 0 of the list is the bank, element 1 the branch, and every element from
                // 2 on is a Hashtable for one deposit. A list shorter than two elements fails and
                // is rethrown as EJBException.
                strBank=(String)AcctDetModify.get(0);
                strBranch=(String)AcctDetModify.get(1);

                ArrayList shdUpdate=new ArrayList();

                for(int i=2;i<AcctDetModify.size();i++)
                {
                    Hashtable hshData=(Hashtable)AcctDetModify.get(i);		
                    module_old=(String)hshData.get("strModuleOld");
                    scheme_old=(String)hshData.get("strSchemeOld");
                    acct_old=(String)hshData.get("strAccountNoOld");
                    dShadowcramt_old = (Double)hshData.get("dblTxnAmtOld");

                    strModule=(String)hshData.get("strModule");
                    strScheme=(String)hshData.get("strScheme");
                    strAcct=(String)hshData.get("strAccountNo");
                    dShadowcuramt = (Double)hshData.get("dblTxnamount");

                    //check for productType 'OT'
                    //take the old amount off the ShadowBalCredit of the old account
                    if(!((String)mInt.getModuleInfo(module_old,strBank).get("ProductType")).equals("OT"))
                    {
                        tmpacctinfo = sInt_SC.getAccountDetails(strBank,strBranch,module_old,scheme_old,acct_old);
                        // The amount is appended in Java's double text form, so 10,000,000 or more
                        // appears in exponent form such as 1.0E7. nvl makes a null ShadowBalCredit
                        // count as 0, and doubled quotes keep the bank inside its literal.
                        shdUpdate.add(
                                     new StringBuffer().append("Update AccountMaster set ")
                                     .append(" ShadowBalCredit=nvl(ShadowBalCredit, 0) -")
                                     .append(dShadowcramt_old)
                                     .append(" where ")
                                     .append(" AccountISN=")
                                     .append(((Long)tmpacctinfo.get("AccountISN")).longValue())
                                     .append(" AND Bank= '")
                                     .append(String.valueOf(strBank).replace("'", "''"))
                                     .append("'").toString());
                    }
                    // Product type is compared case-sensitively here, unlike in
                    // updateAccountMaster. getModuleInfo must return a ProductType entry.
                    if(!((String)mInt.getModuleInfo(strModule,strBank).get("ProductType")).equals("OT"))
                    {
                        //add the new amount to the ShadowBalCredit of the new account
                        tmpacctinfo = sInt_SC.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcct);
                        shdUpdate.add(
                                     new StringBuffer().append("Update AccountMaster set ")
                                     .append(" ShadowBalCredit=nvl(ShadowBalCredit, 0) +")
                                     .append(dShadowcuramt)
                                     .append(" where ")
                                     .append(" AccountISN=")
                                     .append(((Long)tmpacctinfo.get("AccountISN")).longValue())
                                     .append(" AND Bank= '")
                                     .append(String.valueOf(strBank).replace("'", "''"))
                                     .append("'")
                                     .toString());
                    }
                }
                // Statements are only collected in the loop and run together here. A failed lookup
                // for any entry means none of the balance changes is executed. If every module is
                // OT or there are no entries, the list is empty.
                lInt.executeBatch(shdUpdate);
            } catch(Exception ex) {
                throw new EJBException(ex.getMessage());
            } 
        } finally {
            lLookup = null;
            lObjLocal = null;
            sInt = null;
            mcInt = null;
            lInt = null;
            sInt_SC = null;
            mInt = null;
            tmpacctinfo = null;
        }
    }

   
}
