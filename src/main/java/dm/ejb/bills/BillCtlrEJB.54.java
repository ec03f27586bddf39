package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private String billTypeCode = "C";
    public static Class cachedClass;
    
    /**
     * Posts the FOCC debit to the bank's asset head. Account fields come from the first row of
     * rsAssetAcc, and amount, rate, batch and user come from contraHash. The entry is handed to
     * createContraEntriesCorD with indicator TRDR.
     */
    public void debitBanksAssetHeadFOCC(DHash contraHash) throws Exception {
        long batchNo = 0;
        RowSet assetRS = (RowSet) contraHash.get("rsAssetAcc");
        String module = null;
        String scheme = null;
        String accountno = null;
        long isn = 0;
        String assetCurrency = null;
        String drcr = "D";
        // beforeFirst then next puts the cursor on the first row no matter where an earlier reader
        // left it. Only that row is used. The result of next() is not checked, so an empty rowset
        // fails at getString.
        assetRS.beforeFirst();
        assetRS.next();
        scheme = assetRS.getString("Scheme");
        module = assetRS.getString("Module");
        accountno = assetRS.getString("AccountNo");
        isn = assetRS.getLong("AccountISN");
        // assetCurrency holds the debit/credit flag "D", not a currency. It is sent as element 2
        // of paramList.
        assetCurrency = drcr;
        String status = "E";
        
        batchNo = contraHash.getLong("lngXfrBatchNo");
        String instrCur = contraHash.getString("strCurrencyCode");
        double txnamount = contraHash.getDouble("dblChequeAmt");
        double exchrate = contraHash.getDouble("dblExchangeRate");
        double lcyamount = contraHash.getDouble("dblLCYAmount");
        String bank = contraHash.getString("strBank");
        String branch  = contraHash.getString("strBranch");
        
        String instrumentType = "";        
        String narration = "To Foreign Outward Cheque for Collection";
        String exceptionaltxn = "N";
        String userId = contraHash.getString("strUserId");
        String billnm = contraHash.getString("strBillChequeType");
        String billscheme = contraHash.getString("strBillScheme");
        String txnType = "FOCC";
        Date currentDate = (Date) contraHash.getDate("dtBatchDate");
        // Serial numbers and line count are read from the batch as it stands now. The new entry is
        // therefore numbered after what the batch already holds, and each call reads fresh counts.
        DHash rslSet = batchHdrCtlr.getRecordCount(bank,branch,batchNo,currentDate);
        int crsno  = rslSet.getInt("CreditSrlNo");
        int drsno = rslSet.getInt("DebitSrlNo");
        int lincount = rslSet.getInt("Count");
        
        ArrayList paramList = new ArrayList();
        DHash hash = new DHash();
        hash.putLong("BatchNo",batchNo);
        hash.putInt("CrSr",crsno);
        hash.putInt("DrSr",drsno);
        hash.putDate("CurrentDay",currentDate);
        hash.putString("Ind","TRDR");
        hash.putString("TxnType",txnType);
        hash.putString("Bank",bank);
        hash.putString("Branch",branch);
        hash.putString("Module",module);
        hash.putString("Scheme",scheme);
        hash.putString("Accno",accountno);
        hash.putLong("AccountISN",isn);
        hash.putString("BaseCurrency",instrCur);
        hash.putDouble("Amount",txnamount);
        hash.putDouble("ExchRate",exchrate);
        hash.putString("InstrumentType",instrumentType);
        hash.putString("Particulars",narration);
        hash.putString("TransStatus",status);
        hash.putString("ExceptionalTxn",exceptionaltxn);
        hash.putString("UserId",userId);
        
        DHash conthsh = new DHash();
        conthsh.putString("InstrumentCurr",instrCur);
        
        // The list is positional: 0 is the entry fields, 1 is the instrument currency, 2 is the
        // debit/credit flag and 3 is the batch line count. Reordering these adds changes what
        // createContraEntriesCorD receives.
        paramList.add(0,hash);
        paramList.add(1,conthsh);
        paramList.add(2,assetCurrency);
        paramList.add(3,new Integer(lincount));
        this.batchHdrCtlr.createContraEntriesCorD(paramList);
        
    }
    
    /**
     * Credit counterpart of debitBanksAssetHeadFOCC. It reads rsLiabAcc and posts with indicator
     * TRCR, flag "C" and "By" narration. It takes the same contraHash keys.
     */
    public void CreditBanksLiabHeadFOCC(DHash contraHash) throws Exception {
        long batchNo = 0;
        RowSet liabRS = (RowSet) contraHash.get("rsLiabAcc");
        String module = null;
        String scheme = null;
        String accountno = null;
        long isn = 0;
        String liabCurrency = null;
        String drcr = "C";
        liabRS.beforeFirst();
        liabRS.next();
        scheme = liabRS.getString("Scheme");
        module = liabRS.getString("Module");
        accountno = liabRS.getString("AccountNo");
        isn = liabRS.getLong("AccountISN");
        // liabCurrency carries the flag "C", not a currency, as element 2 of paramList.
        liabCurrency = drcr;
        String status = "E";
        
        batchNo = contraHash.getLong("lngXfrBatchNo");
        String instrCur = contraHash.getString("strCurrencyCode");
        double txnamount = contraHash.getDouble("dblChequeAmt");
        double exchrate = contraHash.getDouble("dblExchangeRate");
        double lcyamount = contraHash.getDouble("dblLCYAmount");
        String bank = contraHash.getString("strBank");
        String branch  = contraHash.getString("strBranch");
        
        String instrumentType = "";        
        String narration = "By Foreign Outward Cheque for Collection";
        String exceptionaltxn = "N";
        String userId = contraHash.getString("strUserId");
        String billnm = contraHash.getString("strBillChequeType");
        String billscheme = contraHash.getString("strBillScheme");
        String txnType = "FOCC";
        Date currentDate = (Date) contraHash.getDate("dtBatchDate");        
        DHash rslSet = batchHdrCtlr.getRecordCount(bank,branch,batchNo,currentDate);
        int crsno  = rslSet.getInt("CreditSrlNo");
        int drsno = rslSet.getInt("DebitSrlNo");
        int lincount = rslSet.getInt("Count");
        
        ArrayList paramList = new ArrayList();
        DHash hash = new DHash();
        hash.putLong("BatchNo",batchNo);
        hash.putInt("CrSr",crsno);
        hash.putInt("DrSr",drsno);
        hash.putDate("CurrentDay",currentDate);
        hash.putString("Ind","TRCR");
        hash.putString("TxnType",txnType);
        hash.putString("Bank",bank);
        hash.putString("Branch",branch);
        hash.putString("Module",module);
        hash.putString("Scheme",scheme);
        hash.putString("Accno",accountno);
        hash.putLong("AccountISN",isn);
        hash.putString("BaseCurrency",instrCur);
        hash.putDouble("Amount",txnamount);
        hash.putDouble("ExchRate",exchrate);
        hash.putString("InstrumentType",instrumentType);
        hash.putString("Particulars",narration);
        hash.putString("TransStatus",status);
        hash.putString("ExceptionalTxn",exceptionaltxn);
        hash.putString("UserId",userId);
        
        DHash conthsh = new DHash();
        conthsh.putString("InstrumentCurr",instrCur);
        
        paramList.add(0,hash);
        paramList.add(1,conthsh);
        paramList.add(2,liabCurrency);
        paramList.add(3,new Integer(lincount));
        this.batchHdrCtlr.createContraEntriesCorD(paramList);
    }
    
    /**
     * Inserts one buyer/seller row into table 6066 and returns the nonzero code from addNewRecord.
     * colTypes and colValues must stay the same length and in the same order, twelve each.
     */
    public int addBillCustMasterForFOCC(DHash hash) throws Exception {
        int nRetValue = 0;
        int tableNo = 6066;
        
        Vector colTypes = new Vector();
        Vector colValues = new Vector();
        String bank = hash.getString("strBank");
        long isnno = 0;
        
        isnno = getBankIsn(bank); 
        
        String localforeign = hash.getString("strLocalForeign");
         
        String customername = hash.getString("strImporterName");
        String address1 = hash.getString("strImporterAdd1");
        String address2 = hash.getString("strImporterAdd2");
        String address3 = hash.getString("strImporterAdd3");
        String pincode = hash.getString("strImporterPin");
        String city = hash.getString("strImporterCity");
        String state = hash.getString("strImporterState");
        String country = hash.getString("strImporterCountry");
        String buyerseller = hash.getString("strBuyerSeller");
        
         
        colTypes.addElement("String");
        colTypes.addElement("long");
        
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        colTypes.addElement("String");
        
        colTypes.addElement("String");
        
        colValues.addElement(bank); // Bank
        // This column is typed "long" in colTypes, but its value is passed as text.
        colValues.addElement(String.valueOf(isnno));
        
        colValues.addElement(localforeign);
        colValues.addElement(customername);
        colValues.addElement(address1);
        colValues.addElement(address2);
        colValues.addElement(address3);
        // City is stored before pincode. This follows column order, not the order the fields were
        // read in.
        colValues.addElement(city);
        colValues.addElement(pincode);
        colValues.addElement(state);
        colValues.addElement(country);
        colValues.addElement(buyerseller);
        
        try{
            int buyerselcode = this.dataCtlr.addNewRecord(tableNo, colTypes, colValues);
            // A zero code counts as no insert and raises EJBException. Any other value is returned
            // to the caller.
            if (buyerselcode != 0){
                nRetValue = buyerselcode;
            }else{
                 throw new EJBException("records not inserted into BillCustMaster");
            }
            
        }catch(Exception ex){
            throw ex;
        }
        
        return nRetValue;
    }
    
    /**
     * Creates a foreign outward bill for collection. The steps are: bill row, contra debit and
     * credit, documents, charges, GR details, importer, status history and merchandise. alBillDet
     * must hold at positions 0–5: bill RowSet, particulars docs, payment docs, importer DHash,
     * charges list or null, and merchandise list. Returns [bill serial, batch number].
     */
    public ArrayList addNewFOBCEntry(DHash hash, ArrayList alGRDetails, ArrayList alBillDet, String userId) 
    throws Exception {
        ArrayList alRetValue = new ArrayList();
        Vector colTypes = new Vector();
        Vector colValues = new Vector();
        
        RowSet rsContrAssetDet = null,rsContrLiabDet = null,rsChargeAcc = null;
        
        //////// BILL DETAILS //////////////////////
                                    
        RowSet rsBillDet = (RowSet) alBillDet.get(0);
        ArrayList alBillParDoc = (ArrayList) alBillDet.get(1);
        ArrayList alBillPayDoc = (ArrayList) alBillDet.get(2);
        DHash dhImporterDet = (DHash) alBillDet.get(3);
        
        ArrayList alBillChrg  = new ArrayList();
        RowSet rsBillChrg = null;
        // A null charges list leaves alBillChrg empty and rsBillChrg null, so no charge is posted.
        if((ArrayList) alBillDet.get(4) != null){
            alBillChrg = (ArrayList) alBillDet.get(4);
            rsBillChrg = (RowSet) alBillChrg.get(0);
        }
        
        ArrayList alMerchDet = (ArrayList) alBillDet.get(5);
        ///////////////////////////////////////////
        
        String chargeModule = "";
        String chargeScheme = "";
        String chargeAccNo = "";
        long chargeAccISN = 0;
        
        chargeModule = hash.getString("strModule");
        chargeScheme = hash.getString("strScheme");
        chargeAccNo = hash.getString("strAccountNo");
        chargeAccISN = hash.getLong("lngCustISN");
            
        String billChequeTyp = hash.getString("strBillMode");
        String txnIndicatorDR = "TRDR";
        String txnIndicatorCR = "TRCR";
        String txnType = "FOBC";
        String obcChequeType = "OBC";
        hash.getString("strExporterCode");
        int exporterCode = hash.getInt("intExporterCode");
        
        String exportAccntOf = "";
        String txnBank = "", txnBranch = "";
        double billAmount = 0.0,exCharges = 0.0;
        
        Date currentDate = null;
        
        double notionalRate = 0.0, equivAmt = 0.0, exchangeRate = 0.0;
                
        String particulars = "";
        
        String billSrNo_FOBC = "";
        
        int buyerslr_code = 0;
                        
        RowSet rs6070 = null;  
        
        long lcSrNo = 0;
        if(hash.containsKey("LcSrlno")){
            lcSrNo = hash.getLong("LcSrlno");
        }

        // The first column of query 5023's first row plus one gives the new buyer/seller code: 120
        // becomes 121. An empty result fails at getInt, because first() is not checked.
        int queryNo1 = 5023;
        try{
        rs6070 = this.dataCtlr.getRowSet(queryNo1);
        }catch(Exception e1){
            throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
        }                                                      
        rs6070.first();
        buyerslr_code = rs6070.getInt(1);
        buyerslr_code +=1;
        // An existing exporter code is kept in hash. Line 594, however, always gives dhImporterDet
        // the newly computed code, and it is used only when exporterCode is 0.
        if(exporterCode == 0){
            hash.putInt("intBuyerSellerCode",buyerslr_code);
        }else{
            hash.putInt("intBuyerSellerCode",exporterCode);
        }
                 
        exportAccntOf = hash.getString("strExporterAcctHolderOf");          
        
        txnBank = hash.getString("strBank");
        txnBranch = hash.getString("strBranch");  
        String strBillSchemeCode = hash.getString("strBillScheme");
        txnBank = hash.getString("strBank");
        txnBranch = hash.getString("strBranch"); 
        // This is read before line 410 overwrites strBillChequeType in hash with "OBC". The bill
        // documents and payment documents are keyed by this original code, while the merchandise
        // details are keyed by "OBC".
        String strBillChqTypeCode = hash.getString("strBillChequeType");
        
        billAmount = hash.getDouble("dblCalculateAmount");
        exCharges = hash.getDouble("dblChargedAmount");
        currentDate = (Date) hash.getDate("dtCurrentDate");
        
        equivAmt = hash.getDouble("dblLCYequivalent");
        exchangeRate = hash.getDouble("dblExchangeRate");  
        notionalRate = hash.getDouble("dblNotnlRate");
        double loanAmount = hash.getDouble("dblBillAmount");
        String currcode = hash.getString("strBaseCurrency");
        String accCurrCode = hash.getString("strCurrencyID");
        
        try{            
            //Bill Srl No
            try{
                
                // The serial and batch number are put into hash before addFIBCBillOBC receives
                // hash at line 424.
                billSrNo_FOBC = generateNextFOBCSrNo(txnBank, txnBranch, strBillSchemeCode, obcChequeType);
                alRetValue.add(0,billSrNo_FOBC);
                hash.putString("strBillSrlNo",billSrNo_FOBC);
            }catch(Exception exp){
                throw exp;
            }                        
            
            //batch no
            long batchNo = 0;
            
            // One batch number covers every posting of this bill: contra debit and credit, upfront
            // charges and the charge entries.
            batchNo = genNextNo(txnBank,txnBranch,"B");
            
            alRetValue.add(1,new Long(batchNo));
            
            hash.putLong("lngTempBatchNo",batchNo);
            hash.putLong("lngRlsnBatchNo1",batchNo);
            
            String customerOf;
            // exportAccntOf must not be null. "OurBranch" maps to T and "OtherBranch" to B. Every
            // other value, including "OtherBank", maps to O.
            if(exportAccntOf.equalsIgnoreCase("OurBranch")){
                customerOf = "T";
            }else if(exportAccntOf.equalsIgnoreCase("OtherBranch")){
                customerOf = "B";
            }else {
                customerOf = "O";
            }
             
            // For customers of this bank, the charge account fields from hash are replaced by the
            // values stored for that account. Other customers keep strModule, strScheme,
            // strAccountNo and lngCustISN as given.
            if(exportAccntOf.equalsIgnoreCase("OurBranch") || exportAccntOf.equalsIgnoreCase("OtherBranch")){  
                
               Hashtable htParamsCust = new Hashtable();
               htParamsCust.put("Bank",txnBank);
               htParamsCust.put("Branch",txnBranch);
               htParamsCust.put("Module",hash.getString("strModule"));
               htParamsCust.put("Scheme",hash.getString("strScheme"));
               htParamsCust.put("AccountNo",hash.getString("strAccountNo"));
               RowSet rsCustomer = getAcctRs(htParamsCust);
               rsCustomer.first();
               rsCustomer.getLong("AccountISN");
               chargeModule = rsCustomer.getString("Module");
               chargeScheme = rsCustomer.getString("Scheme");
               chargeAccNo = rsCustomer.getString("AccountNo");
               chargeAccISN = rsCustomer.getLong("AccountISN");
               rsCustomer.getString("NameShort");
            }
            
            String customerName,customerAdd1,customerAdd2,customerAdd3,customerPincode,customerCity,customerState,customerCountry;
            if(exportAccntOf.equalsIgnoreCase("OtherBank")){
                 
                customerName = hash.getString("strCustomerName");
                customerAdd1 = hash.getString("strCustomerAdd1");
                customerAdd2 = hash.getString("strCustomerAdd2");
                customerAdd3 = hash.getString("strCustomerAdd3");
                customerPincode = hash.getString("strCustomerPinCode");
                customerCity = hash.getString("strCustomerCity");
                customerState = hash.getString("strCustomerState");
                customerCountry = hash.getString("strCustomerCountry"); 
            }else {
                                
                customerName = hash.getString("strCustomerName");
                customerAdd1 = hash.getString("strCustomerAdd1");
                customerAdd2 = hash.getString("strCustomerAdd2");
                customerAdd3 = hash.getString("strCustomerAdd3");
                customerPincode = hash.getString("strCustomerPinCode");
                customerCity = hash.getString("strCustomerCity");
                customerState = hash.getString("strCustomerState");
                customerCountry = hash.getString("strCustomerCountry");                 
                
                
            }             
            
            hash.putString("strCustomerModule",chargeModule);
            hash.putString("strCustomerScheme",chargeScheme);
            hash.putString("strCustomerAcctNo",chargeAccNo);
            hash.putLong("lngCustomerISN",chargeAccISN);
            
            hash.putString("strBillChequeType",obcChequeType);
            hash.putString("strBillMode",billChequeTyp);
            hash.putString("strCustomerOf",customerOf);
            hash.putString("strCustomerName",customerName);
            hash.putString("strCustomerAdd1",customerAdd1);
            hash.putString("strCustomerAdd2",customerAdd2);
            hash.putString("strCustomerAdd3",customerAdd3);
            hash.putString("strCustomerPinCode",customerPincode);
            hash.putString("strCustomerCity",customerCity);
            hash.putString("strCustomerState",customerState);
            hash.putString("strCustomerCountry",customerCountry);
           
            hash.putLong("LcSrlno",lcSrNo);

            int err = addFIBCBillOBC(hash);
                       
            // Only the first bill row supplies the contra GL ISNs and COMMUPFRONT.
            rsBillDet.first();
            rsContrAssetDet = getContrGLHead(rsBillDet.getLong("ContraAssetGLISN"));
            rsContrLiabDet = getContrGLHead(rsBillDet.getLong("ContraLiabGLISN"));
            
            String comupfront = rsBillDet.getString("COMMUPFRONT");

            rsContrAssetDet.first();
            String drbnk = rsContrAssetDet.getString("Bank");
            String drbrn = rsContrAssetDet.getString("Branch");
            String drmodule = rsContrAssetDet.getString("Module");
            String drscheme = rsContrAssetDet.getString("Scheme");
            String dracno = rsContrAssetDet.getString("AccountNo");
            long drisn =rsContrAssetDet.getLong("AccountISN");
            String drcurrcode = rsContrAssetDet.getString("CurrencyCode");
            
            String crbnk;
            String crbrn;
            String crmodule;
            String crscheme;
            String cracno;
            long crisn;
            String crcurrcode;
            //HashTable for the contra posting details
            Hashtable htAcctDet = new Hashtable();  

            //ArrayList for Contra Head Account and Bill
            ArrayList alContraDet = new ArrayList();
            alContraDet.add(0,rsBillDet);
            alContraDet.add(1,rsContrAssetDet);
                                    
            htAcctDet.put("TransBatchNo",new Long(batchNo));
            htAcctDet.put("Particulars","To FOBC ");                         
            htAcctDet.put("dblExRate",new Double(exchangeRate));
            htAcctDet.put("dblNotnlRate",new Double(notionalRate));
            htAcctDet.put("InterestAmount",new Double(loanAmount));
            htAcctDet.put("strTxnIndicator",txnIndicatorDR);
            htAcctDet.put("strTransCurrCode",accCurrCode);
            htAcctDet.put("dblLCYequivalent",new Double(equivAmt));
            htAcctDet.put("strTxnType",txnType);       
            

            // The asset head is debited before the liability head is credited. Both use the same
            // amount, rates and batch.
            boolean flag = DebitBanksAssetHeadFOBC(htAcctDet,alContraDet,userId);
        
            rsContrLiabDet.first();
            crbnk = rsContrLiabDet.getString("Bank");
            crbrn = rsContrLiabDet.getString("Branch");
            crmodule = rsContrLiabDet.getString("Module");
            crscheme = rsContrLiabDet.getString("Scheme");
            cracno = rsContrLiabDet.getString("AccountNo");
            crisn =rsContrLiabDet.getLong("AccountISN");
            crcurrcode = rsContrLiabDet.getString("CurrencyCode");
                        
            //ArrayList for Contra Head Account and Bill
            alContraDet = new ArrayList();
            alContraDet.add(0,rsBillDet);
            alContraDet.add(1,rsContrLiabDet);
                                    
            // htAcctDet is reused from the debit call. All nine keys are put again so that no
            // debit value such as "To FOBC " or TRDR leaks into the credit.
            htAcctDet.put("TransBatchNo",new Long(batchNo));
            htAcctDet.put("Particulars","By FOBC");                         
            htAcctDet.put("dblExRate",new Double(exchangeRate));
            htAcctDet.put("dblNotnlRate",new Double(notionalRate));
            htAcctDet.put("InterestAmount",new Double(loanAmount));
            htAcctDet.put("strTxnIndicator",txnIndicatorCR);
            htAcctDet.put("strTransCurrCode",accCurrCode);
            htAcctDet.put("dblLCYequivalent",new Double(equivAmt));
            htAcctDet.put("strTxnType",txnType);
            
            flag = creditBankLiabHeadFOBC(htAcctDet,alContraDet,userId);
          
            DHash dhParams = new DHash();
            dhParams.putString("strBank",txnBank);
            dhParams.putString("strBranch",txnBranch);
            dhParams.putString("strBillChequeType",strBillChqTypeCode);
            dhParams.putString("strBillScheme",strBillSchemeCode);
            dhParams.putString("strBillSrNo",billSrNo_FOBC);

            insertBillDocument(alBillParDoc,dhParams);

            dhParams = new DHash();
            dhParams.putString("strBank",txnBank);
            dhParams.putString("strBranch",txnBranch);
            dhParams.putString("strBillChequeType",strBillChqTypeCode);
            dhParams.putString("strBillScheme",strBillSchemeCode);
            dhParams.putString("strBillSrNo",billSrNo_FOBC);
            insertPaymentDoc(alBillPayDoc,dhParams);
            
            // Charge entries start at index 3. Index 0 holds the charge RowSet. With three or
            // fewer elements, or with no charges list at all, this loop does nothing. Each entry
            // gets this entry's batch number before setTotalChargesNew reads the list.
            for(int i = 3;i < alBillChrg.size();i++){
                DHash dhParamsTmp = (DHash) alBillChrg.get(i);
                
                dhParamsTmp.putLong("lngRlsnBatchNo",batchNo);
                alBillChrg.set(i,dhParamsTmp);
            }
                        
            setTotalChargesNew(alBillChrg, billSrNo_FOBC);
           
            Hashtable htParamsLoan = new Hashtable();
            htParamsLoan.put("Bank",txnBank);
            htParamsLoan.put("Branch",txnBranch);
            htParamsLoan.put("Module",hash.getString("strModule"));
            htParamsLoan.put("Scheme",hash.getString("strScheme"));
            htParamsLoan.put("AccountNo",hash.getString("strAccountNo"));

            Hashtable htAcctDetin;
            //for each charge row, post the charges upfront from our branch customer's account
            RowSet rsBillCharges = null;
            if(rsBillChrg != null){

            rsBillCharges= rsBillChrg;
            rsBillCharges.beforeFirst();
            while(rsBillCharges.next()){
                // The condition does not depend on the charge row, so either every row is posted
                // or none is. COMMUPFRONT must be exactly "Y", while strChargesFrom "P" and
                // "OurBranch" match in any case. comupfront must not be null here.
                if(comupfront.equals("Y") && hash.getString("strChargesFrom").equalsIgnoreCase("P") && exportAccntOf.equalsIgnoreCase("OurBranch")){
                    rsChargeAcc = getAcctRs(htParamsLoan);

                    particulars = "To Chrgs FOBC:"+billSrNo_FOBC;
                    String strTranIndicator1 = txnIndicatorDR;

                    ArrayList alpreChrgs = new ArrayList();

                    alpreChrgs.add(0,rsBillDet);
                    alpreChrgs.add(1,rsChargeAcc);

                    htAcctDetin = new Hashtable();
                    htAcctDetin.put("TransBatchNo",new Long(batchNo));
                    htAcctDetin.put("Particulars",particulars);                         
                    // Charges are posted in currcode at rate 1, so the local equivalent equals the
                    // amount: for example, 250.00 posts 250.00 LCY.
                    htAcctDetin.put("dblExRate",new Double(1));
                    htAcctDetin.put("dblNotnlRate",new Double(1));
                    // Every qualifying charge row posts the same whole exCharges amount, not an
                    // amount taken from that row.
                    htAcctDetin.put("InterestAmount",new Double(exCharges));
                    htAcctDetin.put("strTxnIndicator",strTranIndicator1);
                    htAcctDetin.put("strTransCurrCode",currcode);
                    htAcctDetin.put("dblLCYequivalent",new Double(exCharges));
                    htAcctDetin.put("strTxnType",txnType);
                    //DebitCustomerForChargesFOBC
                    flag = DebitCustomerForChargesFOBC(htAcctDetin,alpreChrgs,userId);
                    particulars = "By Chrgs FOBC:"+billSrNo_FOBC;

                    ArrayList alCkCharges = new ArrayList();

                    alCkCharges.add(0,rsBillDet);
                    alCkCharges.add(1,rsBillCharges);

                    // htAcctDetin still holds the debit values. Every key is reset so the P&L
                    // credit carries TRCR and the "By" particulars.
                    htAcctDetin.put("TransBatchNo",new Long(batchNo));                            
                    htAcctDetin.put("Particulars",particulars);                         
                    htAcctDetin.put("dblExRate",new Double(1));
                    htAcctDetin.put("dblNotnlRate",new Double(1));
                    htAcctDetin.put("InterestAmount",new Double(exCharges));
                    htAcctDetin.put("strTxnIndicator",txnIndicatorCR);
                    htAcctDetin.put("strTransCurrCode",currcode);
                    htAcctDetin.put("dblLCYequivalent",new Double(exCharges));
                    htAcctDetin.put("strTxnType",txnType);
                    //CreateChargesPLHeadFOBC
                    flag = CreateChargesPLHeadFOBC(htAcctDetin,alCkCharges,userId);
                    // After each charge pair, the batch header is reselected by batch number and
                    // entered date, and the account master is updated.
                    hash.putDate("dtBatchCreateDate",(Date) hash.getDate("dtEnteredDate"));
                    hash.putLong("lngBatchNo",batchNo);
                    RowSet rsBatchHdr = this.batchHdrCtlr.selectBatchRec(hash);
                    this.batchHdrCtlr.updateAccountMaster(hash,rsBatchHdr);
                }


            }
          }

            addGRDetails(alGRDetails,billSrNo_FOBC);
            
            String strLocalForeign = "F";
            String buyerseller = "B";

            dhImporterDet.putString("strBank",txnBank);
                       
            dhImporterDet.putInt("intBuyerSellerCode",buyerslr_code);
            dhImporterDet.putString("strLocalForeign",strLocalForeign);
            dhImporterDet.putString("strBuyerSeller",buyerseller);

            // A new importer is added only when no exporter code was supplied.
            if(exporterCode == 0){
                this.addNewImporter(dhImporterDet);
            }    

            // Records the entry action "E" with the bill amount, exchange rate, date and user.
            hash.putString("strAction", "E");
            hash.putDate("dtActionDate", currentDate);
            hash.putDouble("dblActionAmount", loanAmount);
            hash.putString("strActionUserID", userId);
            hash.putDouble("dblActionExRate", exchangeRate);
            this.getBillStatusHistry(hash);
            
            DHash dhBillMerchAdditn = new DHash();
            dhBillMerchAdditn.putString("strBank", txnBank);
            dhBillMerchAdditn.putString("strBranch", txnBranch);
            dhBillMerchAdditn.putString("strBillChqType", obcChequeType);
            dhBillMerchAdditn.putString("strBillScheme", strBillSchemeCode);
            dhBillMerchAdditn.putString("strBillSrlNo", billSrNo_FOBC);
            
            this.insertMerchandiseDet(dhBillMerchAdditn, alMerchDet);

        }catch(Exception e){
            // Every failure in the steps above leaves as an EJBException carrying only the
            // original message.
            throw new EJBException(e.getMessage());
        }
         return alRetValue;
    }
    
    /**
     * Credits the bill's contra liability head. The credit side comes from the ContraLiab columns
     * of the first row of element 0, and the other side from the first row of the account rowset
     * at element 1. It returns true, and failures are raised as EJBException.
     */
    public boolean creditBankLiabHeadFOBC(Hashtable htAcctDetin,ArrayList alAclCont,String userId) throws Exception {
        Hashtable htCrFildes = new Hashtable();
        Hashtable htDrFildes = new Hashtable();
        boolean blnReturn  = true;
        try {
            //credit updation				
            RowSet rsCreditMaster = (RowSet) alAclCont.get(0);
            rsCreditMaster.beforeFirst();
            rsCreditMaster.next();
            String crbnk = rsCreditMaster.getString("Bank");
            String crbrn = rsCreditMaster.getString("Branch");
            long crisn = rsCreditMaster.getLong("ContraLiabGLISN");
            String crmodule = rsCreditMaster.getString("ContraLiabModule");
            String crscheme = rsCreditMaster.getString("ContraLiabScheme");
            String cracno = rsCreditMaster.getString("ContraLiabAccno");
            
            htCrFildes.put("Bank",crbnk);
            htCrFildes.put("Branch",crbrn);
            htCrFildes.put("Module",crmodule);
            htCrFildes.put("Scheme",crscheme);
            htCrFildes.put("AccountNo",cracno);
            htCrFildes.put("AccountISN",new Long(crisn));    
                 

            RowSet rsDebitMaster = (RowSet) alAclCont.get(1);
            rsDebitMaster.beforeFirst();
            rsDebitMaster.next();
            
            String drbnk = rsDebitMaster.getString("Bank");
            
            String drbrn = rsDebitMaster.getString("Branch");
            
            String drmodule = rsDebitMaster.getString("Module");
            String drscheme = rsDebitMaster.getString("Scheme");
            
            String dracno = rsDebitMaster.getString("AccountNo");
            
            long drisn = rsDebitMaster.getLong("AccountISN");
 
            htDrFildes.put("Bank",drbnk);
            htDrFildes.put("Branch",drbrn);
            htDrFildes.put("Module",drmodule);
            htDrFildes.put("Scheme",drscheme);
            htDrFildes.put("AccountNo",dracno);
            htDrFildes.put("AccountISN",new Long(drisn)); 
            
            // Both sides are passed as Bank, Branch, Module, Scheme, AccountNo and AccountISN
            // tables, together with the caller's amount details.
            this.generateDebitIntChrg(htCrFildes,htDrFildes,htAcctDetin,userId);       
                
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }             
        
        return blnReturn;
    }
    
}
