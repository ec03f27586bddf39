package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that records and edits IBC bills. It handles the register row, contra vouchers,
 * documents, payment terms, merchandise, status history and charges.
 */
public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;

    private String billTypeCode = "C";
    public static Class beanClass;

    /**
     * arrayList must hold these six items in this order: bills register rowset, account head
     * rowset, document list, payment list, merchandise list, charge list. The bill keeps its
     * serial number and temp batch number. Its register row and child rows are deleted and written
     * again under those keys.
     */
    public boolean modifyIBCBills(DHash hash, ArrayList arrayList) throws Exception {

        RowSet billsReg_Rs = (RowSet) arrayList.get(0);
        RowSet acctHead_Rs = (RowSet) arrayList.get(1);
        ArrayList billDocArrayList = (ArrayList) arrayList.get(2);
        ArrayList billPayArrayList = (ArrayList) arrayList.get(3);
        ArrayList merchandiseArrayList = (ArrayList) arrayList.get(4);
        ArrayList chargeArrayList = (ArrayList) arrayList.get(5);
        RowSet custDet_rs = null;
        RowSet tmpRs = null;

        String bank = "", branch = "", billChqType = "", billScheme = "";
        String billSrNo = "", tmpString = "", tempRS = "", tempLS = "";
        String CustomerName = "", CustomerAdd1 = "", CustomerAdd2 = "", CustomerAdd3 = "";
        String CustomerOf = "", CustomerCountry = "", CustomerPinCode = "", CustomerCity = "";
        String CustomerState = "";

        String importersType = "B", billSchemeINCBill = "IBC";
        String billModeINCBill = "B", obtAction = "E";

        String billMode = hash.getString("strBillMode");
        String list = hash.getString("strExporterAcctHolderOf");

        String UserCode = hash.getString("strUserCode");
        double usdEquivalent = hash.getDouble("dblExchangeRate");
        double amtFrCustomer = hash.getDouble("dblBillAmount");
        String baseCurrencyCode = hash.getString("strBaseCurrency");
        String transCurrencyCode = hash.getString("strCurrencyID");
        Date contraBranchDate = (Date) hash.getDate("dtCurrentDate");
        double lcyEquivalent = hash.getDouble("dblLCYequivalent");
        String customerModule1 = "";
        String customerScheme1 = "";
        String customerAcctNo1 = "";
        long customerISN1 = 0;
        long batchNo1 = 0;
        try {
            // beforeFirst followed by next puts the cursor on the first row, wherever it was left.
            // An empty register rowset has no current row, so the reads below throw and surface as
            // an EJBException.
            billsReg_Rs.beforeFirst();
            billsReg_Rs.next();
            bank = billsReg_Rs.getString("bank");
            branch = billsReg_Rs.getString("branch");
            billChqType = billsReg_Rs.getString("BillChequeType");
            billScheme = billsReg_Rs.getString("BillScheme");
            billSrNo = billsReg_Rs.getString("BillSrlNo");
            String registerBillMode = billsReg_Rs.getString("BillMode");
            // The original temp batch number is kept. It is reused for the reinserted row, the
            // contra voucher cleanup and rebuild, and the charge rows.
            long tempBatchNo = billsReg_Rs.getLong("TempBatchNo");
            hash.putLong("lngRlsnBatchNo1", tempBatchNo);
            // Holder mapping, ignoring case: "OurBranch" becomes "T", "OtherBranch" becomes "B",
            // and any other value becomes "O".
            if (list.equalsIgnoreCase("OurBranch")) {
                CustomerOf = "T";
            } else {
                if (list.equalsIgnoreCase("OtherBranch")) {
                    CustomerOf = "B";
                } else {
                    CustomerOf = "O";
                }
            }
            batchNo1 = 0;
            customerModule1 = "";
            customerScheme1 = "";
            customerAcctNo1 = "";
            customerISN1 = 0;
            // The customer account is looked up only when module, scheme and account number are all given
            if (!hash.getString("strModule").equals("") && !hash.getString("strScheme").equals("")
                    && !hash.getString("strAccountNo").equals("")) {
                // Only the first matching account row is read. When the lookup is skipped, module,
                // scheme and account number stay "" and the ISN stays 0.
                Hashtable hashtable = new Hashtable();
                hashtable.put("Bank", bank);
                hashtable.put("Branch", branch);
                hashtable.put("Module", hash.getString("strModule"));
                hashtable.put("Scheme", hash.getString("strScheme"));
                hashtable.put("AccountNo", hash.getString("strAccountNo"));
                RowSet ReceivableSchemeSet = getAcctRs(hashtable);
                ReceivableSchemeSet.first();
                batchNo1 = ReceivableSchemeSet.getLong("AccountISN");
                customerModule1 = ReceivableSchemeSet.getString("Module");
                customerScheme1 = ReceivableSchemeSet.getString("Scheme");
                customerAcctNo1 = ReceivableSchemeSet.getString("AccountNo");
                customerISN1 = ReceivableSchemeSet.getLong("AccountISN");
                String nameShort = ReceivableSchemeSet.getString("NameShort");
            }

            if (!list.equalsIgnoreCase("OtherBank")) {
                Vector columns = new Vector();
                Vector values = new Vector();
                custDet_rs = null;
                columns.add("long");
                values.add(new Long(batchNo1));
                custDet_rs = dataCtlr.getRowSet(6022, columns, values);
                CustomerName = hash.getString("strCustomerName");
                CustomerAdd1 = hash.getString("strCustomerAdd1");
                CustomerAdd2 = hash.getString("strCustomerAdd2");
                CustomerAdd3 = hash.getString("strCustomerAdd3");
                CustomerPinCode = hash.getString("strCustomerPinCode");
                CustomerCity = hash.getString("strCustomerCity");
                CustomerState = hash.getString("strCustomerState");
                CustomerCountry = hash.getString("strCustomerCountry");
            } else {
                CustomerName = hash.getString("strCustomerName");
                CustomerAdd1 = hash.getString("strCustomerAdd1");
                CustomerAdd2 = hash.getString("strCustomerAdd2");
                CustomerAdd3 = hash.getString("strCustomerAdd3");
                CustomerPinCode = hash.getString("strCustomerPinCode");
                CustomerCity = hash.getString("strCustomerCity");
                CustomerState = hash.getString("strCustomerState");
                CustomerCountry = hash.getString("strCustomerCountry");
            }
            // These values are put into hash before addFIBC, which receives the whole hash.
            hash.putString("strCustomerModule", customerModule1);
            hash.putString("strCustomerScheme", customerScheme1);
            hash.putString("strCustomerAcctNo", customerAcctNo1);
            hash.putLong("lngCustomerISN", customerISN1);
            // The cheque type written for the new row is always "IBC". The delete key below uses
            // the register's own cheque type.
            hash.putString("strBillChequeType", billSchemeINCBill);
            hash.putString("strBillMode", billMode);
            hash.putString("strCustomerOf", CustomerOf);
            hash.putString("strCustomerName", CustomerName);
            hash.putString("strCustomerAdd1", CustomerAdd1);
            hash.putString("strCustomerAdd2", CustomerAdd2);
            hash.putString("strCustomerAdd3", CustomerAdd3);
            hash.putString("strCustomerPinCode", CustomerPinCode);
            hash.putString("strCustomerCity", CustomerCity);
            hash.putString("strCustomerState", CustomerState);
            hash.putString("strCustomerCountry", CustomerCountry);
            try {
                DHash hashIbc = new DHash();
                hashIbc.putString("strBank", bank);
                hashIbc.putString("strBranch", branch);
                hashIbc.putString("strBillChequeType", billChqType);
                hashIbc.putString("strBillScheme", billScheme);
                // The delete key uses the bill mode stored on the register row, not the incoming
                // strBillMode.
                hashIbc.putString("strBillMode", registerBillMode);
                hashIbc.putString("strBillNo", billSrNo);
                // The delete has to run before addFIBC below, because the new row reuses the same
                // bank, branch, scheme and serial number.
                deleteBillsRegister(hashIbc);
                String strResourceID = "5023";
                RowSet billsReg_RowSet = null;
                try {
                    billsReg_RowSet = dataCtlr.getRowSet(Integer.parseInt(strResourceID));
                } catch (Exception e) {
                    throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
                }

                billsReg_RowSet.first();
                int importerCode = hash.getInt("intExporterCode");
                // The first column of resource 5023, plus one, gives the candidate code for a new
                // drawee. For example, 41 gives 42.
                int buyerSellerCode = billsReg_RowSet.getInt(1) + 1;
                // Buyer/seller code rules: a nonzero exporter code is used as is. A zero code with
                // a drawee name takes the next code. A zero code with a blank drawee name leaves
                // the code at 0.
                hash.putInt("intBuyerSellerCode", 0);
                if (importerCode == 0) {
                    tmpString = hash.getString("strDraweeName");
                    if (!tmpString.equals("")) {
                        hash.putInt("intBuyerSellerCode", buyerSellerCode);
                    }
                } else {
                    hash.putInt("intBuyerSellerCode", importerCode);
                }

                hash.putLong("lngTempBatchNo", tempBatchNo);
                hash.putString("strBillSrlNo", billSrNo);
                int noOfRows = addFIBC(hash);
                // Exactly one inserted row is accepted. A result of zero or more than one rows
                // stops the edit.
                if (noOfRows != 1) {
                    throw new EJBException("Could not Insert into BillsRegister table");
                }
            } catch (Exception e) {
                // Any failure inside the rewrite is passed on as an EJBException carrying only the
                // message text.
                throw new EJBException(e.getMessage());
            }

            // Contra vouchers are rebuilt only when dblBillAmount and dblBillAmt differ, compared
            // as exact doubles.
            if (hash.getDouble("dblBillAmount") != hash.getDouble("dblBillAmt")) {
                acctHead_Rs.beforeFirst();
                acctHead_Rs.next();
                custDet_rs = null;
                // The contra-asset head supplies the customer side of the voucher. The
                // contra-liability head below supplies the instrument side.
                custDet_rs = getContrGLHead(acctHead_Rs.getLong("ContraAssetGLISN"));
                custDet_rs.first();
                tmpRs = getContrGLHead(acctHead_Rs.getLong("ContraLiabGLISN"));
                tmpRs.first();
                String txnFlag = "C";
                String vchCreationAction = "N";
                String txnRemarks = "E";
                String bankCP = "C";
                String txnId = custDet_rs.getString("Bank");
                tempRS = custDet_rs.getString("Branch");

                DHash delTransRecords = new DHash();
                delTransRecords.putString("strBank", txnId);
                delTransRecords.putString("strBranch", tempRS);
                delTransRecords.putLong("lngTempBatchNo", tempBatchNo);
                // The old transfer detail rows are removed before their header. Both are keyed by
                // the contra-asset head's bank and branch and by the bill's temp batch number.
                deleteTransferDetail(delTransRecords);
                deleteTransferHeader(delTransRecords);

                tempLS = "";
                String tempModule = "";
                String tempScheme = "";
                long tempAccountISN = 0;
                tempModule = custDet_rs.getString("MODULE");
                tempScheme = custDet_rs.getString("SCHEME");
                tempLS = custDet_rs.getString("ACCOUNTNO");
                tempAccountISN = custDet_rs.getLong("ACCOUNTISN");

                String Module = tmpRs.getString("MODULE");
                String Scheme = tmpRs.getString("SCHEME");

                String AccountNo = tmpRs.getString("ACCOUNTNO");
                long AccountISN = tmpRs.getLong("ACCOUNTISN");

                DHash toVoucherHashtable = new DHash();
                toVoucherHashtable.putLong("lngBatchNo", tempBatchNo);
                toVoucherHashtable.putString("strBank", bank);
                toVoucherHashtable.putString("strBranch", branch);
                toVoucherHashtable.putString("strUserId", UserCode);
                toVoucherHashtable.putString("strBillChequeType", billChqType);
                toVoucherHashtable.putString("strBillScheme", billScheme);
                toVoucherHashtable.putString("strCustModule", tempModule);
                toVoucherHashtable.putString("strCustScheme", tempScheme);
                toVoucherHashtable.putString("strCustAcctno", tempLS);
                toVoucherHashtable.putLong("lngCustAcctISN", tempAccountISN);
                toVoucherHashtable.putString("strInstrModule", Module);
                toVoucherHashtable.putString("strInstrScheme", Scheme);
                toVoucherHashtable.putString("strInstrAccno", AccountNo);
                toVoucherHashtable.putLong("lngInstrAccountISN", AccountISN);
                toVoucherHashtable.putString("strBaseCurrency", baseCurrencyCode);
                // The same figure goes into the transaction and local-currency amounts. A bill
                // amount of 1000 gives 1000 in both.
                toVoucherHashtable.putDouble("dblAmount", amtFrCustomer);
                toVoucherHashtable.putDouble("dblLcyAmount", amtFrCustomer);
                toVoucherHashtable.putDate("dtBatchDate", contraBranchDate);
                toVoucherHashtable.putDate("dtEnteredDate", contraBranchDate);
                createContraVouchersForIBC(toVoucherHashtable);
            }

            DHash DocsAll = new DHash();
            DocsAll.putString("strBank", bank);
            DocsAll.putString("strBranch", branch);
            DocsAll.putString("strBillChequeType", billChqType);
            DocsAll.putString("strBillScheme", billScheme);
            DocsAll.putString("strBillSrNo", billSrNo);
            // Each child set is deleted before being inserted again, so repeated edits do not
            // duplicate documents, payments or merchandise.
            deleteBillDocuments(billDocArrayList, DocsAll);
            insertBillDocument(billDocArrayList, DocsAll);

            DHash paymentAll = new DHash();
            paymentAll.putString("strBank", bank);
            paymentAll.putString("strBranch", branch);
            paymentAll.putString("strBillChequeType", billChqType);
            paymentAll.putString("strBillScheme", billScheme);
            paymentAll.putString("strBillSrNo", billSrNo);
            deletePayCond(billPayArrayList, paymentAll);
            insertPaymentDoc(billPayArrayList, paymentAll);

            DHash merchandiseDetails = new DHash();
            merchandiseDetails.putString("strBank", bank);
            merchandiseDetails.putString("strBranch", branch);
            merchandiseDetails.putString("strBillChqType", billChqType);
            merchandiseDetails.putString("strBillScheme", billScheme);
            merchandiseDetails.putString("strBillSrlNo", billSrNo);
            deleteMerchandiseDetails(merchandiseDetails);
            insertMerchandiseDet(merchandiseDetails, merchandiseArrayList);

            hash.putString("strAction", "E");
            hash.putDate("dtActionDate", contraBranchDate);
            hash.putDouble("dblActionAmount", amtFrCustomer);
            hash.putString("strActionUserID", UserCode);
            // The action exchange rate is fixed at 1 here. addNewFIBC uses dblExchangeRate
            // instead.
            hash.putDouble("dblActionExRate", 1D);
            // The old status history is cleared before the new "E" entry is written, so the bill
            // keeps a single entry for this action.
            delFIBCBillStatusHist(hash);
            getBillStatusHistry(hash);

            if (chargeArrayList.size() > 0) {
                // Charge rows from index 3 onward get the batch number. The first three entries
                // are left as they are. With fewer than four entries nothing is stamped.
                for (int i = 3; i < chargeArrayList.size(); i++) {
                    DHash rowHash = (DHash) chargeArrayList.get(i);
                    rowHash.putLong("lngRlsnBatchNo", tempBatchNo);
                    chargeArrayList.set(i, rowHash);
                }
            }
            // Charges are totalled against the bill serial number even when the charge list is
            // empty.
            boolean flag = setTotalChargesNew(chargeArrayList, billSrNo);
            return true;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * arrayListVouchers must hold these six items in this order: account head rowset, document
     * list, payment list, importer DHash, charge list, merchandise list. The method returns a list
     * of the trimmed new bill serial number at index 0 and the new temp batch number, as a Long,
     * at index 1.
     */
    public ArrayList addNewFIBC(DHash hash, ArrayList arrayListVouchers, String UserCode) throws Exception {
        ArrayList arraylistReturn = new ArrayList();
        Vector columns = new Vector();
        Vector values = new Vector();

        RowSet billsReg_RowSet = null;
        RowSet acctnHead_RowSet = (RowSet) arrayListVouchers.get(0);
        ArrayList billDocArrayList = (ArrayList) arrayListVouchers.get(1);
        ArrayList billPaymentArrayList = (ArrayList) arrayListVouchers.get(2);
        DHash dHEntity_Importer = (DHash) arrayListVouchers.get(3);
        ArrayList arrayListCharges = (ArrayList) arrayListVouchers.get(4);
        ArrayList merchandiseArrayList = (ArrayList) arrayListVouchers.get(5);

        String Module = hash.getString("strModule");
        String Scheme = hash.getString("strScheme");
        String AccountNo = hash.getString("strAccountNo");
        int importerCode = hash.getInt("intExporterCode");
        String billNo = "";
        long custISN = hash.getLong("lngCustISN");
        String billMatAccount = "";
        String billMatModule = "";
        String billMatAccNo = "";
        String billMatSchemeCode = "";
        String billMatCurrencyCode = "";
        String billMatCurrencyCode2 = "";
        String currencyCode = "";
        String drawIntGLHead = "";
        String billMode = hash.getString("strBillMode");
        String obtFlag = "B";
        String billAccNumberFlag = "E";
        String cPurpose = "";
        String billSchemeINCBill = "IBC";
        String advisedToBankFlag = "B";
        String tenor = "";
        String nostroGLHead = "";
        double dblCFromAmount = 0.0;
        // dblCFromAmount is always reset to 0 for a new bill.
        hash.putDouble("dblCFromAmount", dblCFromAmount);
        String strResourceID = "5023";
        try {
            billsReg_RowSet = dataCtlr.getRowSet(Integer.parseInt(strResourceID));
        } catch (Exception exception) {
            throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
        }

        billsReg_RowSet.first();
        // Unlike modifyIBCBills, a zero exporter code here always takes the next code, whether or
        // not a drawee name is given. The same code is stored on the new importer record below.
        int buyerSellerCode = billsReg_RowSet.getInt(1) + 1;
        if (importerCode == 0) {
            hash.putInt("intBuyerSellerCode", buyerSellerCode);
        } else {
            hash.putInt("intBuyerSellerCode", importerCode);
        }
        String ExporterAcctHolderOf = hash.getString("strExporterAcctHolderOf");
        String IssuingBankBank = hash.getString("strBank");
        String IssuingBankBranch = hash.getString("strBranch");
        String IssuingBankScheme = hash.getString("strBillScheme");
        String Bank = hash.getString("strBank");
        String Branch = hash.getString("strBranch");
        // BillsChequeType is read before hash's strBillChequeType is overwritten with "IBC".
        // Documents and payments therefore keep the caller's cheque type, while the merchandise
        // key uses "IBC".
        String BillsChequeType = hash.getString("strBillChequeType");
        double amtFrCustomer = hash.getDouble("dblCalculateAmount");
        double strBillNoChkFlag = hash.getDouble("dblChargedAmount");
        Date contraBranchDate = (Date) hash.getDate("dtCurrentDate");
        double lcyEquivalent = hash.getDouble("dblLCYequivalent");
        double usdEquivalent = hash.getDouble("dblExchangeRate");
        double amtFrBank = hash.getDouble("dblNotnlRate");
        double billAmt = hash.getDouble("dblBillAmount");
        String baseCurrencyCode = hash.getString("strBaseCurrency");
        String transCurrencyCode = hash.getString("strCurrencyID");
        try {
            // The serial number is generated per issuing bank, branch and scheme, with "IBC" as
            // the bill kind.
            billNo = generateNextFOBCSrNo(IssuingBankBank, IssuingBankBranch, IssuingBankScheme, billSchemeINCBill).trim();
            arraylistReturn.add(0, billNo);
            hash.putString("strBillSrlNo", billNo);
            // A single batch number is used as TempBatchNo, RlsnBatchNo1, the voucher batch and
            // the charge batch.
            long tempBatchNo = genNextNo(IssuingBankBank, IssuingBankBranch, advisedToBankFlag);
            arraylistReturn.add(1, new Long(tempBatchNo));
            hash.putLong("lngTempBatchNo", tempBatchNo);
            hash.putLong("lngRlsnBatchNo1", tempBatchNo);

            String importerType;
            if (ExporterAcctHolderOf.equalsIgnoreCase("OurBranch")) {
                importerType = "T";
            } else {
                if (ExporterAcctHolderOf.equalsIgnoreCase("OtherBranch")) {
                    importerType = "B";
                } else {
                    importerType = "O";
                }
            }

            // Accounts held in this bank carry no customer account details
            if (ExporterAcctHolderOf.equalsIgnoreCase("OurBranch") || ExporterAcctHolderOf.equalsIgnoreCase("OtherBranch")) {
                // For holders in this bank the customer module, scheme and account number are
                // stored blank, and the ISN is stored as 0.
                Module = "";
                Scheme = "";
                AccountNo = "";
                custISN = 0;
                String ordercust = hash.getString("strCustomerName");
            }
            String ordercustadd1;
            String ordercustadd2;
            String ordercustadd3;
            String ordercountry;
            String ordereference_number;
            String ordercurrencycombo;
            String ordermode;
            String orderremarks;
            if (!ExporterAcctHolderOf.equalsIgnoreCase("OtherBank")) {
                ordercustadd1 = hash.getString("strCustomerName");
                ordercustadd2 = hash.getString("strCustomerAdd1");
                ordercustadd3 = hash.getString("strCustomerAdd2");
                ordercountry = hash.getString("strCustomerAdd3");
                ordereference_number = hash.getString("strCustomerPinCode");
                ordercurrencycombo = hash.getString("strCustomerCity");
                ordermode = hash.getString("strCustomerState");
                orderremarks = hash.getString("strCustomerCountry");
            } else {
                ordercustadd1 = hash.getString("strCustomerName");
                ordercustadd2 = hash.getString("strCustomerAdd1");
                ordercustadd3 = hash.getString("strCustomerAdd2");
                ordercountry = hash.getString("strCustomerAdd3");
                ordereference_number = hash.getString("strCustomerPinCode");
                ordercurrencycombo = hash.getString("strCustomerCity");
                ordermode = hash.getString("strCustomerState");
                orderremarks = hash.getString("strCustomerCountry");
            }
            hash.putString("strCustomerModule", Module);
            hash.putString("strCustomerScheme", Scheme);
            hash.putString("strCustomerAcctNo", AccountNo);
            hash.putLong("lngCustomerISN", custISN);
            hash.putString("strBillChequeType", billSchemeINCBill);
            hash.putString("strBillMode", billMode);
            hash.putString("strCustomerOf", importerType);
            hash.putString("strCustomerName", ordercustadd1);
            hash.putString("strCustomerAdd1", ordercustadd2);
            hash.putString("strCustomerAdd2", ordercustadd3);
            hash.putString("strCustomerAdd3", ordercountry);
            hash.putString("strCustomerPinCode", ordereference_number);
            hash.putString("strCustomerCity", ordercurrencycombo);
            hash.putString("strCustomerState", ordermode);
            hash.putString("strCustomerCountry", orderremarks);
            // The register row is written before the vouchers, documents and charges that refer to
            // its serial number.
            addFIBC(hash);

            acctnHead_RowSet.first();

            RowSet custDet_rs = getContrGLHead(acctnHead_RowSet.getLong("ContraAssetGLISN"));
            RowSet tmpRs = getContrGLHead(acctnHead_RowSet.getLong("ContraLiabGLISN"));
            String genType = "D";
            String gender_description = "N";
            String status = "E";
            String module = "C";

            custDet_rs.first();
            custDet_rs.getString("Bank");
            custDet_rs.getString("Branch");
            module = custDet_rs.getString("Module");
            Scheme = custDet_rs.getString("Scheme");
            AccountNo = custDet_rs.getString("AccountNo");
            long AccountISN = custDet_rs.getLong("AccountISN");
            String CurrencyCode = custDet_rs.getString("CurrencyCode");

            Hashtable ht = new Hashtable();
            ArrayList arrayList = new ArrayList();
            arrayList.add(0, acctnHead_RowSet);
            arrayList.add(1, custDet_rs);
            ht.put("TransBatchNo", new Long(tempBatchNo));
            ht.put("Particulars", "To FIBC Contra ");
            ht.put("dblExRate", new Double(usdEquivalent));
            ht.put("dblNotnlRate", new Double(amtFrBank));
            ht.put("InterestAmount", new Double(billAmt));
            ht.put("strTxnIndicator", "TRDR");
            ht.put("strTransCurrCode", transCurrencyCode);
            ht.put("dblLCYequivalent", new Double(lcyEquivalent));
            ht.put("strTxnType", "FIBC");
            // The debit leg to the contra-asset head, marked "TRDR", is posted before the credit
            // leg.
            DebitBanksAssetHeadFIBC(ht, arrayList, UserCode);
            tmpRs.first();
            tmpRs.getString("Bank");
            tmpRs.getString("Branch");
            Module = tmpRs.getString("Module");
            Scheme = tmpRs.getString("Scheme");
            AccountNo = tmpRs.getString("AccountNo");
            AccountISN = tmpRs.getLong("AccountISN");
            CurrencyCode = tmpRs.getString("CurrencyCode");
            arrayList = new ArrayList();
            arrayList.add(0, acctnHead_RowSet);
            arrayList.add(1, tmpRs);
            // The same table is reused for the credit leg. Every key is set again, so no debit-leg
            // value carries over.
            ht.put("TransBatchNo", new Long(tempBatchNo));
            ht.put("Particulars", "BY FIBC Contra ");
            ht.put("dblExRate", new Double(usdEquivalent));
            ht.put("dblNotnlRate", new Double(amtFrBank));
            ht.put("InterestAmount", new Double(billAmt));
            ht.put("strTxnIndicator", "TRCR");
            ht.put("strTransCurrCode", transCurrencyCode);
            ht.put("dblLCYequivalent", new Double(lcyEquivalent));
            ht.put("strTxnType", "FIBC");
            // The credit leg to the contra-liability head is marked "TRCR". It carries the same
            // bill amount, rates and batch as the debit leg.
            boolean flagFor = creditBankLiabHeadFIBC(ht, arrayList, UserCode);

            DHash DocsAll = new DHash();
            DocsAll.putString("strBank", Bank);
            DocsAll.putString("strBranch", Branch);
            DocsAll.putString("strBillChequeType", BillsChequeType);
            DocsAll.putString("strBillScheme", IssuingBankScheme);
            DocsAll.putString("strBillSrNo", billNo);
            insertBillDocument(billDocArrayList, DocsAll);

            DHash paymentAll = new DHash();
            paymentAll.putString("strBank", Bank);
            paymentAll.putString("strBranch", Branch);
            paymentAll.putString("strBillChequeType", BillsChequeType);
            paymentAll.putString("strBillScheme", IssuingBankScheme);
            paymentAll.putString("strBillSrNo", billNo);
            insertPaymentDoc(billPaymentArrayList, paymentAll);
            if (arrayListCharges.size() > 0) {
                for (int j = 3; j < arrayListCharges.size(); j++) {
                    DHash dhashRow = (DHash) arrayListCharges.get(j);
                    dhashRow.putLong("lngRlsnBatchNo", tempBatchNo);
                    arrayListCharges.set(j, dhashRow);
                }
            }
            boolean flag1 = setTotalChargesNew(arrayListCharges, billNo);
            String ImporterEntry = "F";
            String importersType = "S";
            dHEntity_Importer.putString("strBank", IssuingBankBank);
            dHEntity_Importer.putInt("intBuyerSellerCode", buyerSellerCode);
            dHEntity_Importer.putString("strLocalForeign", ImporterEntry);
            dHEntity_Importer.putString("strBuyerSeller", importersType);
            // A new importer record is created only when intExporterCode was 0. It is stored as a
            // foreign ("F") seller ("S") under the generated buyer/seller code.
            if (importerCode == 0) {
                int addNewImporter = addNewImporter(dHEntity_Importer);
            }
            hash.putString("strAction", "E");
            hash.putDate("dtActionDate", contraBranchDate);
            hash.putDouble("dblActionAmount", billAmt);
            hash.putString("strActionUserID", UserCode);
            // The action exchange rate here is dblExchangeRate.
            hash.putDouble("dblActionExRate", usdEquivalent);
            int termsId = getBillStatusHistry(hash);

            DHash merchandiseDetails = new DHash();
            merchandiseDetails.putString("strBank", IssuingBankBank);
            merchandiseDetails.putString("strBranch", IssuingBankBranch);
            merchandiseDetails.putString("strBillChqType", billSchemeINCBill);
            merchandiseDetails.putString("strBillScheme", IssuingBankScheme);
            merchandiseDetails.putString("strBillSrlNo", billNo);
            insertMerchandiseDet(merchandiseDetails, merchandiseArrayList);
            return arraylistReturn;
        } catch (Exception exception) {
            throw new EJBException(exception.getMessage());
        }
    }
}
