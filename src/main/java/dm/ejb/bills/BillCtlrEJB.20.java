package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that enters inward bills and posts the related contra and transfer voucher lines.
 */
public class BillCtlrEJB implements SessionBean {
    private String billTypeCode = "C";
    private DataCtlr dataCtlr;
    private EJBHomeCache homeCache;
    private MainCtlrHome mainCtlrHome;
    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;

    /**
     * Enters one IBC bill. alFIBC must hold, in order: the bill configuration RowSet, the bill
     * document list, the payment document list, the importer DHash, the charges list and the
     * merchandise list. Returns the trimmed bill serial number at index 0 and the release batch
     * number as a Long at index 1. A failure in the main block reaches the caller as an
     * EJBException with only the original message, so the exception type and stack trace are lost.
     */
    public ArrayList addNewIBC(DHash dhFIBC, ArrayList alFIBC, String userID) throws Exception {
        ArrayList arrList = new ArrayList();
        Vector vctACCS = new Vector();
        Vector vctTRFR = new Vector();
        // The home and controller are fetched again on every call, so mainCtlr holds only the
        // latest call's controller.
        mainCtlrHome = (MainCtlrHome) homeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.
                                                        SERVERNAME);
        mainCtlr = (MainCtlr) mainCtlrHome.create();
        Hashtable hashACCSData = null;
        Hashtable hashTRFRData = null;
        RowSet rsFOBCINFO = (RowSet) alFIBC.get(0);
        ArrayList alBLDOC = (ArrayList) alFIBC.get(1);
        ArrayList alPYDOC = (ArrayList) alFIBC.get(2);
        DHash dhIMPLF = (DHash) alFIBC.get(3);
        ArrayList alCHARGES = (ArrayList) alFIBC.get(4);
        ArrayList alMerchandise = (ArrayList) alFIBC.get(5);
        String strAcctModule = dhFIBC.getString("strModule");
        String strAcctScheme = dhFIBC.getString("strScheme");
        String strAcctNo = dhFIBC.getString("strAccountNo");
        long lAcctISN = 0;
        String strCust_Acctname = "";
        String strCust_Acctadd1 = "";
        String strCust_Acctadd2 = "";
        String strCust_Acctadd3 = "";
        String strCust_Acctpin = "";
        String strCust_Acctcity = "";
        String strCust_Acctstate = "";
        String strCust_Acctcountry = "";
        String strCust_Acctphone = "";
        String strBillMode = dhFIBC.getString("strBillMode");
        String strBillSide = "B";
        String strTranStatus_Entered = "E";
        String strBillrefno = "";
        String strBillType = "IBC";
        String strBatchType = "B";
        String strBillStatus = "";
        int intAuthSrNo = 0;
        int intBuyerSellerCode_New = dhFIBC.getInt("intExporterCode");
        long lBuyerSellerCode_Old = 0;
        String strReleaseFlag = "";
        long lRlseBatchNo = 0;
        long lReleaseAmt = 0;
        int intBuyerCode = 5023;
        RowSet rsds1;
        try {
            // Only the first column of the first row is used, and the next buyer code is that
            // value plus one, e.g. 41 gives 42. The row set must hold at least one row. A failed
            // fetch is rethrown with a fixed message that does not carry the cause.
            rsds1 = dataCtlr.getRowSet(intBuyerCode);
        } catch (Exception exrsds) {
            throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
        }
        rsds1.first();
        int intBuyerCodeOfThisDeal = rsds1.getInt(1) + 1;
        // A nonzero exporter code from the request wins. Otherwise a new code is taken only when
        // the importer name is filled in, and 0 means no buyer. The same name-and-zero test later
        // decides whether addNewImporter runs, so the bill and the new importer record share the
        // code.
        if (intBuyerSellerCode_New == 0) {
            if (!dhIMPLF.getString("strName").equals("")) {
                dhFIBC.putInt("intBuyerSellerCode", intBuyerCodeOfThisDeal);
            } else {
                dhFIBC.putInt("intBuyerSellerCode", 0);
            }
        } else {
            dhFIBC.putInt("intBuyerSellerCode", intBuyerSellerCode_New);
        }
        String strCustomerOf = dhFIBC.getString("strExporterAcctHolderOf");
        String strTransBank = dhFIBC.getString("strBank");
        String strTransBranch = dhFIBC.getString("strBranch");
        String strScheme = dhFIBC.getString("strBillScheme");
        String strTxnBank = dhFIBC.getString("strBank");
        String strTxnBranch = dhFIBC.getString("strBranch");
        String strBillChequeType = dhFIBC.getString("strBillChequeType");
        double dblCommission = dhFIBC.getDouble("dblCalculateAmount");
        double dblOtherCharges = dhFIBC.getDouble("dblChargedAmount");
        Date dtBatchDate = (Date) dhFIBC.getDate("dtCurrentDate");
        double dblLCYequivalent = dhFIBC.getDouble("dblLCYequivalent");
        double dblExchangeRate = dhFIBC.getDouble("dblExchangeRate");
        double dblNotnlRate = dhFIBC.getDouble("dblNotnlRate");
        double dblBillAmount = dhFIBC.getDouble("dblBillAmount");
        String strBaseCcy = dhFIBC.getString("strBaseCurrency");
        String strInstrCcy = dhFIBC.getString("strCurrencyID");
        try {
            // The serial number is generated before the batch number. Both are stored in dhFIBC
            // and at fixed positions in the result list, and callers read them by position.
            String strBillSrnoNext = generateNextFOBCSrNo(strTransBank, strTransBranch, strScheme, strBillType);
            strBillSrnoNext = strBillSrnoNext.trim();
            arrList.add(0, strBillSrnoNext);
            dhFIBC.putString("strBillSrlNo", strBillSrnoNext);
            long lRlsnBatchNo = genNextNo(strTransBank, strTransBranch, strBatchType);
            arrList.add(1, new Long(lRlsnBatchNo));
            dhFIBC.putLong("lngTempBatchNo", lRlsnBatchNo);
            dhFIBC.putLong("lngRlsnBatchNo1", lRlsnBatchNo);

            // Maps the branch choice to the single-letter code stored with the bill, ignoring
            // case: OurBranch to T, OtherBranch to B, anything else to O.
            if (strCustomerOf.equalsIgnoreCase("OurBranch")) {
                strCustomerOf = "T";
            } else if (strCustomerOf.equalsIgnoreCase("OtherBranch")) {
                strCustomerOf = "B";
            } else {
                strCustomerOf = "O";

            }

            double dblReleaseAmtInLcy = dblBillAmount;
            // The account is looked up only when module, scheme and account number are all
            // non-empty. Otherwise the customer fields keep the request values and the customer
            // ISN stays 0.
            if ((!(dhFIBC.getString("strModule")).equals("")) && (!(dhFIBC.getString("strScheme")).equals("")) &&
                (!(dhFIBC.getString("strAccountNo")).equals(""))) {
                Hashtable htAccountDetails = new Hashtable();

                String strAcctBank = strTxnBank;
                String strAcctBranch = strTxnBranch;
                String strModule = dhFIBC.getString("strModule");
                String strCustScheme = dhFIBC.getString("strScheme");
                String strAccountNo = dhFIBC.getString("strAccountNo");

                // Hashtable rejects null values, so a null bank, branch or account field here
                // fails before the lookup.
                htAccountDetails.put("Bank", strAcctBank);
                htAccountDetails.put("Branch", strAcctBranch);
                htAccountDetails.put("Module", strModule);
                htAccountDetails.put("Scheme", strCustScheme);
                htAccountDetails.put("AccountNo", strAccountNo);

                // getModuleInfo must return a map with a non-null ProductType, or equalsIgnoreCase
                // throws.
                String moduleProdType = (String) mainCtlr.getModuleInfo(dhFIBC.getString("strModule"), strTxnBank).get(
                        "ProductType");
                // Modules of product type OT skip the account lookup, leaving the customer ISN at
                // 0.
                if (!moduleProdType.equalsIgnoreCase("OT")) {
                    RowSet rsCustAcctDet;
                    try {
                        // Any lookup failure, including an unknown account, becomes "Account is
                        // invalid". Only the first row is used.
                        rsCustAcctDet = getAcctRs(htAccountDetails);
                    } catch (Exception e) {
                        throw new EJBException("Account is invalid");
                    }
                    rsCustAcctDet.first();
                    long lCustAcctISN = rsCustAcctDet.getLong("AccountISN");
                    strAcctModule = rsCustAcctDet.getString("Module");
                    strAcctScheme = rsCustAcctDet.getString("Scheme");
                    strAcctNo = rsCustAcctDet.getString("AccountNo");
                    lAcctISN = rsCustAcctDet.getLong("AccountISN");
                    strCust_Acctname = rsCustAcctDet.getString("NameShort");
                }


            }
            // Both branches take the name and address from the request, so the short name read
            // from the account is always replaced here.
            if (!strCustomerOf.equalsIgnoreCase("OtherBank")) {
                strCust_Acctname = dhFIBC.getString("strCustomerName");
                strCust_Acctadd1 = dhFIBC.getString("strCustomerAdd1");
                strCust_Acctadd2 = dhFIBC.getString("strCustomerAdd2");
                strCust_Acctadd3 = dhFIBC.getString("strCustomerAdd3");
                strCust_Acctpin = dhFIBC.getString("strCustomerPinCode");
                strCust_Acctcity = dhFIBC.getString("strCustomerCity");
                strCust_Acctstate = dhFIBC.getString("strCustomerState");
                strCust_Acctcountry = dhFIBC.getString("strCustomerCountry");

            } else {
                strCust_Acctname = dhFIBC.getString("strCustomerName");
                strCust_Acctadd1 = dhFIBC.getString("strCustomerAdd1");
                strCust_Acctadd2 = dhFIBC.getString("strCustomerAdd2");
                strCust_Acctadd3 = dhFIBC.getString("strCustomerAdd3");
                strCust_Acctpin = dhFIBC.getString("strCustomerPinCode");
                strCust_Acctcity = dhFIBC.getString("strCustomerCity");
                strCust_Acctstate = dhFIBC.getString("strCustomerState");
                strCust_Acctcountry = dhFIBC.getString("strCustomerCountry");
            }

            dhFIBC.putString("strCustomerModule", strAcctModule);
            dhFIBC.putString("strCustomerScheme", strAcctScheme);
            dhFIBC.putString("strCustomerAcctNo", strAcctNo);
            dhFIBC.putLong("lngCustomerISN", lAcctISN);
            // From here on, dhFIBC carries "IBC" as the cheque type, so addFIBC and the contra
            // vouchers use "IBC". The document and payment rows use the local strBillChequeType,
            // which still holds the request's value.
            dhFIBC.putString("strBillChequeType", strBillType);
            dhFIBC.putString("strBillMode", strBillMode);
            dhFIBC.putString("strCustomerOf", strCustomerOf);

            dhFIBC.putString("strCustomerName", strCust_Acctname);
            dhFIBC.putString("strCustomerAdd1", strCust_Acctadd1);
            dhFIBC.putString("strCustomerAdd2", strCust_Acctadd2);
            dhFIBC.putString("strCustomerAdd3", strCust_Acctadd3);
            dhFIBC.putString("strCustomerPinCode", strCust_Acctpin);
            dhFIBC.putString("strCustomerCity", strCust_Acctcity);
            dhFIBC.putString("strCustomerState", strCust_Acctstate);
            dhFIBC.putString("strCustomerCountry", strCust_Acctcountry);
            // This flag comes from the row set's current row. The caller must pass the row set
            // already positioned on the configuration row, because first() is called only after
            // addFIBC.
            dhFIBC.putString("strBillEntryAuthReqd", rsFOBCINFO.getString("BILLENTRYAUTHREQD"));


            System.out.println("+++++++++++Before call to addFIBC(dhFIBC) while IBCENTRY >>>>>>>" + dhFIBC);

            // addFIBC returns 0 when the bill already exists. Nothing after this point runs, so no
            // vouchers, documents, charges or importer are written for a duplicate. The serial and
            // batch numbers have already been generated by then.
            int NewBillACK=addFIBC(dhFIBC);
            if(NewBillACK==0) throw new Exception("Data Already Exists");
            rsFOBCINFO.first();

            RowSet rscntrglhead = getContrGLHead(rsFOBCINFO.getLong("ContraAssetGLISN"));
            RowSet rscntrglheadlfy = getContrGLHead(rsFOBCINFO.getLong("ContraLiabGLISN"));

            // Contra asset and contra liability GL accounts
            String strAssetModule = "";
            String strAssetScheme = "";
            String strAssetAccno = "";
            long lAssetAccIsn = 0;
            String strLiabModule = "";
            String strLiabScheme = "";
            String strLiabAccno = "";
            long lLiabAccIsn = 0;

            // Each loop keeps the values of the last row. If a row set is empty, the contra fields
            // stay blank with ISN 0.
            while (rscntrglhead.next()) {
                strAssetModule = rscntrglhead.getString("MODULE");
                strAssetScheme = rscntrglhead.getString("SCHEME");
                strAssetAccno = rscntrglhead.getString("ACCOUNTNO");
                lAssetAccIsn = rscntrglhead.getLong("ACCOUNTISN");
            }
            while (rscntrglheadlfy.next()) {
                strLiabModule = rscntrglheadlfy.getString("MODULE");
                strLiabScheme = rscntrglheadlfy.getString("SCHEME");
                strLiabAccno = rscntrglheadlfy.getString("ACCOUNTNO");
                lLiabAccIsn = rscntrglheadlfy.getLong("ACCOUNTISN");
            }

            DHash dhContraDetails = new DHash();
            dhContraDetails.putLong("lngBatchNo", dhFIBC.getLong("lngTempBatchNo"));
            dhContraDetails.putString("strBank", strTxnBank);
            dhContraDetails.putString("strBranch", strTxnBranch);
            dhContraDetails.putString("strUserId", userID);
            dhContraDetails.putString("strBillChequeType", dhFIBC.getString("strBillChequeType"));
            dhContraDetails.putString("strBillScheme", strScheme);
            dhContraDetails.putString("strBaseCurrency", strBaseCcy);
            // dblAmount and dblLcyAmount both carry the bill amount as entered, with no exchange
            // rate applied. For example, 1000 in a foreign currency at rate 80 is still posted as
            // 1000.
            dhContraDetails.putDouble("dblAmount", dblReleaseAmtInLcy);
            dhContraDetails.putString("strCustModule", strAssetModule);
            dhContraDetails.putString("strCustScheme", strAssetScheme);
            dhContraDetails.putString("strCustAcctno", strAssetAccno);
            dhContraDetails.putLong("lngCustAcctISN", lAssetAccIsn);
            dhContraDetails.putString("strInstrModule", strLiabModule);
            dhContraDetails.putString("strInstrScheme", strLiabScheme);
            dhContraDetails.putString("strInstrAccno", strLiabAccno);
            dhContraDetails.putLong("lngInstrAccountISN", lLiabAccIsn);
            dhContraDetails.putDouble("dblLcyAmount", dblBillAmount);
            dhContraDetails.putDate("dtBatchDate", dtBatchDate);
            dhContraDetails.putDate("dtEnteredDate", dtBatchDate);
            dhContraDetails.putString("strSrlNo", strBillSrnoNext);

            // Contra vouchers are created only when CONTRAREQD is Y in either case; null or any
            // other value skips them.
            String strContractRequired = rsFOBCINFO.getString("CONTRAREQD");
            if (!(strContractRequired == null)) {
                if (strContractRequired.equalsIgnoreCase("Y")) {
                    createContraVouchersForIBC(dhContraDetails);
                }
            }

            DHash dhBLDOCInfo = new DHash();
            dhBLDOCInfo.putString("strBank", strTxnBank);
            dhBLDOCInfo.putString("strBranch", strTxnBranch);
            dhBLDOCInfo.putString("strBillChequeType", strBillChequeType);
            dhBLDOCInfo.putString("strBillScheme", strScheme);
            dhBLDOCInfo.putString("strBillSrNo", strBillSrnoNext);
            insertBillDocument(alBLDOC, dhBLDOCInfo);

            DHash dhPYDOCInfo = new DHash();
            dhPYDOCInfo.putString("strBank", strTxnBank);
            dhPYDOCInfo.putString("strBranch", strTxnBranch);
            dhPYDOCInfo.putString("strBillChequeType", strBillChequeType);
            dhPYDOCInfo.putString("strBillScheme", strScheme);
            dhPYDOCInfo.putString("strBillSrNo", strBillSrnoNext);
            insertPaymentDoc(alPYDOC, dhPYDOCInfo);

            if (alCHARGES.size() > 0) {
                // Only charge entries from index 3 onward get the release batch number. The first
                // three entries are left as they are but still go to setTotalChargesNew. Entries
                // from index 3 on must be DHash.
                for (int k = 3; k < alCHARGES.size(); k++) {
                    DHash dhCHARGES = (DHash) alCHARGES.get(k);
                    dhCHARGES.putLong("lngRlsnBatchNo", lRlsnBatchNo);
                    alCHARGES.set(k, dhCHARGES);
                }
            }

            setTotalChargesNew(alCHARGES, strBillSrnoNext);

            String strLocalForeign = "L";
            String strBuyerSeller = "S";
            dhIMPLF.putString("strBank", strTxnBank);
            // The new buyer code is put on dhIMPLF even when the importer is not added.
            dhIMPLF.putInt("intBuyerSellerCode", intBuyerCodeOfThisDeal);
            dhIMPLF.putString("strLocalForeign", strLocalForeign);
            dhIMPLF.putString("strBuyerSeller", strBuyerSeller);

            if ((!dhIMPLF.getString("strName").equals("")) && (intBuyerSellerCode_New ==
                                                               0)) {
                addNewImporter(dhIMPLF);
            }
            dhFIBC.putString("strAction", "E");
            dhFIBC.putDate("dtActionDate", dtBatchDate);
            dhFIBC.putDouble("dblActionAmount", dblBillAmount);
            dhFIBC.putString("strActionUserID", userID);
            // The entry history row records exchange rate 1 regardless of dblExchangeRate.
            dhFIBC.putDouble("dblActionExRate", 1);
            getBillStatusHistry(dhFIBC);

            // putting into Merchandise table
            DHash dhMerchandiseDet = new DHash();
            dhMerchandiseDet.putString("strBank", strTxnBank);
            dhMerchandiseDet.putString("strBranch", strTxnBranch);
            dhMerchandiseDet.putString("strBillChqType", strBillType);
            dhMerchandiseDet.putString("strBillScheme", strScheme);
            dhMerchandiseDet.putString("strBillSrlNo", strBillSrnoNext);
            insertMerchandiseDet(dhMerchandiseDet, alMerchandise);

            return arrList;
        } catch (Exception exinsrt) {
            throw new EJBException(exinsrt.getMessage());
        }
    }

    /**
     * Credits the contra liability GL head against the customer account. arlB2CVoucherInfo must
     * hold the contra configuration RowSet with ContraLiab columns at index 0 and the customer
     * account RowSet at index 1. Each is rewound and its first row used, so the cursor position on
     * entry does not matter. Returns true on success, and every failure is rethrown as
     * EJBException.
     */
    public boolean creditBankLiabHeadFIBC(Hashtable hshB2CVoucherInfoData,
                                          ArrayList arlB2CVoucherInfo,
                                          String strUserID) throws Exception {
        Hashtable hashTRFRData = new Hashtable();
        Hashtable hashACCSData = new Hashtable();
        boolean bVCHRS = true;
        try {
            RowSet rscntrglhead = (RowSet) arlB2CVoucherInfo.get(0);
            rscntrglhead.beforeFirst();
            rscntrglhead.next();
            String strCntrBank = rscntrglhead.getString("Bank");
            String strCntrBranch = rscntrglhead.getString("Branch");
            long lCntrAccISN = rscntrglhead.getLong("ContraLiabGLISN");
            String strCntrAccModule = rscntrglhead.getString("ContraLiabModule");
            String strCntrAccScheme = rscntrglhead.getString("ContraLiabScheme");
            String strCntrAccNo = rscntrglhead.getString("ContraLiabAccno");

            // Hashtable rejects null values, so a null column value in any of these puts throws
            // NullPointerException, which reaches the caller as an EJBException.
            hashACCSData.put("Bank", strCntrBank);
            hashACCSData.put("Branch", strCntrBranch);
            hashACCSData.put("Module", strCntrAccModule);
            hashACCSData.put("Scheme", strCntrAccScheme);
            hashACCSData.put("AccountNo", strCntrAccNo);
            hashACCSData.put("AccountISN", new Long(lCntrAccISN));

            RowSet rsCustAcctDet = (RowSet) arlB2CVoucherInfo.get(1);
            rsCustAcctDet.beforeFirst();
            rsCustAcctDet.next();
            String strAcctBank = rsCustAcctDet.getString("Bank");
            String strAcctBranch = rsCustAcctDet.getString("Branch");
            String strAcctModule = rsCustAcctDet.getString("Module");
            String strAcctScheme = rsCustAcctDet.getString("Scheme");
            String strAcctNo = rsCustAcctDet.getString("AccountNo");
            long lAcctISN = rsCustAcctDet.getLong("AccountISN");
            hashTRFRData.put("Bank", strAcctBank);
            hashTRFRData.put("Branch", strAcctBranch);
            hashTRFRData.put("Module", strAcctModule);
            hashTRFRData.put("Scheme", strAcctScheme);
            hashTRFRData.put("AccountNo", strAcctNo);
            hashTRFRData.put("AccountISN", new Long(lAcctISN));

            // The contra GL goes in as accDet, which selects the scheme and the base currency. The
            // customer account goes in as custdtls; it is the account posted to, and its bank and
            // branch select the batch.
            generateDebitIntChrg(hashACCSData, hashTRFRData,
                                 hshB2CVoucherInfoData,
                                 strUserID);

            return bVCHRS;
        } catch (Exception exC2B) {
            throw new EJBException(exC2B.getMessage());
        }
    }

    /**
     * Same as creditBankLiabHeadFIBC but reads the ContraAsset columns, so the asset GL head is
     * the contra side.
     */
    public boolean DebitBanksAssetHeadFIBC(Hashtable hshB2CVoucherInfoData,
                                           ArrayList arlB2CVoucherInfo,
                                           String strUserID) throws Exception {
        Hashtable hashTRFRData = new Hashtable();
        Hashtable hashACCSData = new Hashtable();
        boolean bVCHRS = true;
        try {
            RowSet rscntrglhead = (RowSet) arlB2CVoucherInfo.get(0);
            rscntrglhead.beforeFirst();
            rscntrglhead.next();
            String strCntrBank = rscntrglhead.getString("Bank");
            String strCntrBranch = rscntrglhead.getString("Branch");
            long lCntrAccISN = rscntrglhead.getLong("ContraAssetGLISN");
            String strCntrAccModule = rscntrglhead.getString(
                    "ContraAssetModule");
            String strCntrAccScheme = rscntrglhead.getString(
                    "ContraAssetScheme");
            String strCntrAccNo = rscntrglhead.getString("ContraAssetAccno");

            hashACCSData.put("Bank", strCntrBank);
            hashACCSData.put("Branch", strCntrBranch);
            hashACCSData.put("Module", strCntrAccModule);
            hashACCSData.put("Scheme", strCntrAccScheme);
            hashACCSData.put("AccountNo", strCntrAccNo);
            hashACCSData.put("AccountISN", new Long(lCntrAccISN));

            RowSet rsCustAcctDet = (RowSet) arlB2CVoucherInfo.get(1);
            rsCustAcctDet.beforeFirst();
            rsCustAcctDet.next();
            String strAcctBank = rsCustAcctDet.getString("Bank");
            String strAcctBranch = rsCustAcctDet.getString("Branch");
            String strAcctModule = rsCustAcctDet.getString("Module");
            String strAcctScheme = rsCustAcctDet.getString("Scheme");
            String strAcctNo = rsCustAcctDet.getString("AccountNo");
            long lAcctISN = rsCustAcctDet.getLong("AccountISN");
            hashTRFRData.put("Bank", strAcctBank);
            hashTRFRData.put("Branch", strAcctBranch);
            hashTRFRData.put("Module", strAcctModule);
            hashTRFRData.put("Scheme", strAcctScheme);
            hashTRFRData.put("AccountNo", strAcctNo);
            hashTRFRData.put("AccountISN", new Long(lAcctISN));

            generateDebitIntChrg(hashACCSData, hashTRFRData,
                                 hshB2CVoucherInfoData,
                                 strUserID);

            return bVCHRS;
        } catch (Exception exC2B) {
            throw new EJBException(exC2B.getMessage());
        }
    }

    /**
     * Writes one transfer batch line for the account in custdtls under the batch named in
     * hshComnInf. hshComnInf must hold TransBatchNo (Long); InterestAmount, dblExRate,
     * dblNotnlRate and dblLCYequivalent (Double); and Particulars, strTxnIndicator, strTxnType and
     * strTransCurrCode. A missing number throws NullPointerException and a wrong type throws
     * ClassCastException. accDet must likewise hold AccountISN as a Long.
     */
    public void generateDebitIntChrg(Hashtable accDet,
                                     Hashtable custdtls,
                                     Hashtable hshComnInf,
                                     String UserId) throws Exception {
        //.......... ContraBank,Contra Branch .....................//
        String bnk = (String) accDet.get("Bank");
        String brn = (String) accDet.get("Branch");
        String Module = (String) accDet.get("Module");
        String Scheme = (String) accDet.get("Scheme");
        String AccountNo = (String) accDet.get("AccountNo");
        long AccountISN = ( (Long) accDet.get("AccountISN")).longValue();
        RowSet rsScheme = getSchemeRs(bnk, brn, Module,
                                      Scheme);
        RowSet rs = getBranchRs(bnk, brn);
        rs.beforeFirst();
        rs.next();
        // The branch row read here is read again for strBranchCurrCode, so strGLcurrCode and
        // strBranchCurrCode always hold the same BaseCurrency value when passed to
        // checkBatchCurrency and addCshTransBtchLn.
        String strGLcurrCode = rs.getString("BaseCurrency");
        String strAccBank = (String) custdtls.get("Bank");
        String strAccBranch = (String) custdtls.get("Branch");
        String strAccModule = (String) custdtls.get("Module");
        String strAccScheme = (String) custdtls.get("Scheme");
        String strAccAcctNo = (String) custdtls.get("AccountNo");
        long lAccAcctISN = ( (Long) custdtls.get("AccountISN")).longValue();
        long lBatchNo = ( (Long) hshComnInf.get("TransBatchNo")).longValue();
        double dblTxnAmt = ( (Double) hshComnInf.get("InterestAmount")).
                doubleValue();
        String particulars = (String) hshComnInf.get("Particulars");
        String strTxnIndicator = (String) hshComnInf.get("strTxnIndicator");
        double dblExRate = ( (Double) hshComnInf.get("dblExRate")).doubleValue();
        double dblNotnlRate = ( (Double) hshComnInf.get("dblNotnlRate")).
                doubleValue();
        // Account parts are appended with no separator, e.g. "Int " + "SB" + "GEN" + "1001" gives
        // "Int SBGEN1001".
        particulars = particulars + strAccModule + strAccScheme +
                strAccAcctNo;
        String tranStatus = "E";
        String userid = UserId;
        String offrid = "";
        String exTran = "N";

        String txnType = (String) hshComnInf.get("strTxnType");
        String strCurrCode = (String) hshComnInf.get("strTransCurrCode");
        String strTxnCurrCode = (String) hshComnInf.get("strTransCurrCode");
        double dblLCYequivalent = ( (Double) hshComnInf.get("dblLCYequivalent")).
                doubleValue();
        long instrNo = 0L;
        // The deprecated constructor adds 1900 to the year argument, so -1900 gives year zero.
        // This is the cheque date for a line with no instrument (number 0, empty type).
        Date instrDate = new Date(-1900, 0, 1);
        String instrType = "";
        int iSrNo = 0;

        String strPrntBank = strAccBank;
        String strPrntBranch = strAccBranch;
        String strMonitorFlg = "Y";
        rs.beforeFirst();
        rs.next();
        String strBranchCurrCode = rs.getString("BaseCurrency");
        Date dtCurrentDay = rs.getDate("CURRENTDAY");
        rs.beforeFirst();

        // strInUpdt decides the header path. "I" passes the full set of header fields. Any other
        // value passes only amount, batch, indicator and the parent bank and branch.
        Hashtable result = batchHdrCtlr.
                           getTrfrHdrBatchDetails(lBatchNo, strAccBank,
                strAccBranch);
        String inUpdt = (String) result.get("strInUpdt");

        RowSet rsTxnHdr = (RowSet) result.get("rsTxnHdr");
        String txnCcyStatus = batchHdrCtlr.checkBatchCurrency(strGLcurrCode,
                strBranchCurrCode,
                strTxnCurrCode);

        boolean isAccountTransfer = false;
        Hashtable hashTxnHdrTrfr = null;
        // isAccountTransfer is fixed at false, so this block always runs and the same false goes
        // to both the header and the line calls.
        if (isAccountTransfer == false) {
            hashTxnHdrTrfr = new Hashtable();
            if (inUpdt.equals("I")) {
                hashTxnHdrTrfr.put("strAccBank", strAccBank);
                hashTxnHdrTrfr.put("strAccBranch", strAccBranch);
                hashTxnHdrTrfr.put("strTxnType", txnType);
                hashTxnHdrTrfr.put("strTxnIndicator", strTxnIndicator);
                hashTxnHdrTrfr.put("strTranStatus", tranStatus);
                hashTxnHdrTrfr.put("strUserID", userid);
                hashTxnHdrTrfr.put("strOffrID", offrid);
                hashTxnHdrTrfr.put("lngBatchNo", new Long(lBatchNo));
                hashTxnHdrTrfr.put("dblTxnAmt", new Double(dblLCYequivalent));
                hashTxnHdrTrfr.put("strCurrCode", strCurrCode);
                hashTxnHdrTrfr.put("strInstrType", instrType);
                hashTxnHdrTrfr.put("strTxnIndicator", strTxnIndicator);
                hashTxnHdrTrfr.put("dtCurrentday", dtCurrentDay);
            }
            else {
                hashTxnHdrTrfr.put("strAccBank", strAccBank);
                hashTxnHdrTrfr.put("strAccBranch", strAccBranch);
                hashTxnHdrTrfr.put("dblTxnAmt", new Double(dblLCYequivalent));
                hashTxnHdrTrfr.put("lngBatchNo", new Long(lBatchNo));
                hashTxnHdrTrfr.put("strTxnIndicator", strTxnIndicator);
                hashTxnHdrTrfr.put("strPrntBank", strPrntBank);
                hashTxnHdrTrfr.put("strPrntBranch", strPrntBranch);
            }
        }

        Hashtable hashTransCrSrNoDrSrNo = batchHdrCtlr.addCshTransBtchHdr(
                hashTxnHdrTrfr, inUpdt, isAccountTransfer);
        // addCshTransBtchHdr must return Integer values for intCRSrNo, intDRSrNo and intSrNo, and
        // the line is written with these numbers.
        int iCRSrNoInt = ( (Integer) hashTransCrSrNoDrSrNo.get("intCRSrNo")).
                         intValue();
        int iDRSrNoInt = ( (Integer) hashTransCrSrNoDrSrNo.get("intDRSrNo")).
                         intValue();
        int iSrNoInt = ( (Integer) hashTransCrSrNoDrSrNo.get("intSrNo")).
                       intValue();

        //Entry in Transaction Line table begins
        Hashtable hashTxnLnTrfr = new Hashtable();
        hashTxnLnTrfr.put("strAccBank", strAccBank);
        hashTxnLnTrfr.put("strAccBranch", strAccBranch);
        hashTxnLnTrfr.put("strAccModule", strAccModule);
        hashTxnLnTrfr.put("strAccScheme", strAccScheme);
        hashTxnLnTrfr.put("strAccAcctNo", strAccAcctNo);
        hashTxnLnTrfr.put("lngAccAcctISN", new Long(lAccAcctISN));
        hashTxnLnTrfr.put("lngBatchNo", new Long(lBatchNo));
        hashTxnLnTrfr.put("strCurrCode", strCurrCode);
        hashTxnLnTrfr.put("dtCurrentDay", dtCurrentDay);
        hashTxnLnTrfr.put("strInstrCurr", strCurrCode);
        // The line amount is InterestAmount in the transaction currency, while dblLCYEqv and the
        // header amount use dblLCYequivalent. Callers must supply both consistently, e.g. 100 at
        // rate 80 gives 8000.
        hashTxnLnTrfr.put("dblTxnAmt", new Double(dblTxnAmt));
        hashTxnLnTrfr.put("dblExRate", new Double(dblExRate));
        hashTxnLnTrfr.put("dblLCYEqv", new Double(dblLCYequivalent));
        hashTxnLnTrfr.put("intSrNo", new Integer(iSrNoInt));
        hashTxnLnTrfr.put("lngInstrNo", new Long(instrNo));
        hashTxnLnTrfr.put("dtChqDate", instrDate);
        hashTxnLnTrfr.put("strTxnIndicator", strTxnIndicator);
        hashTxnLnTrfr.put("strPartls", particulars);
        hashTxnLnTrfr.put("strTranStatus", tranStatus);
        hashTxnLnTrfr.put("strExTran", exTran);

        hashTxnLnTrfr.put("strUserID", userid);
        hashTxnLnTrfr.put("strOffrID", offrid);

        hashTxnLnTrfr.put("strTxnType", txnType);
        hashTxnLnTrfr.put("intCRSrNo", new Integer(iCRSrNoInt));
        hashTxnLnTrfr.put("intDRSrNo", new Integer(iDRSrNoInt));
        hashTxnLnTrfr.put("intSrNo", new Integer(iSrNoInt));
        hashTxnLnTrfr.put("strPrntBank", strPrntBank);
        hashTxnLnTrfr.put("strPrntBranch", strPrntBranch);
        hashTxnLnTrfr.put("dblNotnlRate", new Double(dblNotnlRate));

        // dblNotnlRate is already set for every status, so these branches only add strInstrType.
        // That key stays absent for any status outside Complex1 to Complex4.
        if (txnCcyStatus.equals("Complex1")) {
            hashTxnLnTrfr.put("strInstrType", instrType);
        }
        else if (txnCcyStatus.equals("Complex2")) {
            hashTxnLnTrfr.put("strInstrType", instrType);
            hashTxnLnTrfr.put("dblNotnlRate", new Double(dblNotnlRate));
        }
        else if (txnCcyStatus.equals("Complex3")) {
            hashTxnLnTrfr.put("strInstrType", instrType);
            hashTxnLnTrfr.put("dblNotnlRate", new Double(dblNotnlRate));
        }
        else if (txnCcyStatus.equals("Complex4")) {
            hashTxnLnTrfr.put("dblNotnlRate", new Double(dblNotnlRate));
            hashTxnLnTrfr.put("strInstrType", instrType);
        }

        rsScheme.first();

        // The scheme row set must have a row; its GLACCOUNTISN goes with the line to
        // addCshTransBtchLn.
        long lGLAccountISN = rsScheme.getLong("GLACCOUNTISN");
        System.out.println("AFTER 9TH block");

        batchHdrCtlr.
                addCshTransBtchLn(hashTxnLnTrfr,
                                   txnCcyStatus,
                                   isAccountTransfer,
                                   strGLcurrCode,
                                   strBranchCurrCode,
                                   strTxnCurrCode,
                                   lGLAccountISN);
    }
}
