package dm.ejb.bills;
import dm.ejb.common.CalculateCtlr;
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
 * BillCtlr contains the methods which are used for the IBD modules.
 * 
 * @ejb.bean name="BillCtlr" type="Stateless"
 * @jboss.container-configuration name="Instance Per Transaction CMT"
 * @ejb.transaction type="Required"
 * @ejb.interface extends="javax.ejb.EJBObject"
 * @ejb.home extends="javax.ejb.EJBHome"
 * @weblogic.enable-call-by-reference True
 */
public class BillCtlrEJB implements SessionBean {

    /**
     * Queries run through dataCtlr by number. When parameters are passed, the type-tag vector and
     * the value vector are parallel, and each position must match the query's parameter order.
     */
    private DataCtlr dataCtlr;
    private CalculateCtlr calculateCtlr;

    private String billTypeCode = "C";

    /**
     * Rewrites an existing FIBN bill: the register entry, documents, payment conditions,
     * merchandise details, status history and charges.
     */
    public boolean modifyFIBNBills(DHash flds, ArrayList alstRs) throws Exception {
        // alstRs layout: 0 register row set, 1 charges row set, 2 documents, 3 payment conditions,
        // 4 merchandise, 5 charge list. The list must hold at least six entries, or get() throws
        // IndexOutOfBoundsException before the try block.
        RowSet rsBillRegister = (RowSet) alstRs.get(0);
        RowSet rsCharges = (RowSet) alstRs.get(1);
        ArrayList alstBillDocuments = (ArrayList) alstRs.get(2);
        ArrayList alstPaymentConditions = (ArrayList) alstRs.get(3);
        ArrayList alstMerchandiseDetails = (ArrayList) alstRs.get(4);
        ArrayList alstChrgRsnCbnArry = (ArrayList) (alstRs.get(5));

        String strCustModNew = "";
        String strCustSchemeNew = "";
        String strCustAcctNoNew = "";
        String strAutoXfr = "";
        String strXfrModNew = "";
        String strXfrSchemeNew = "";
        String strXfrAcctNoNew = "";
        String strXfrAcctNoOld = "";
        String strCustAcctNoOld = "";
        String strBillType = "B";
        String strEvent = "E";
        String strRemark = "";
        String strRemit = "IBC";
        String straryRsnCbn = "B";

        // flds is later passed to addFIBC and getBillStatusHistry, so any read of this key there
        // sees 0.00.
        flds.putDouble("dblCFromAmount", 0.00d);

        String strRemitanceType = flds.getString("strBillMode");
        String strEnterUserID = flds.getString("strExporterAcctHolderOf");
        String strCurUserID = flds.getString("strUserCode");
        double dblExchangeRate = flds.getDouble("dblExchangeRate");
        double dblLcrAmt = flds.getDouble("dblBillAmount");
        int strBuySell = flds.getInt("intExporterCode");
        String strBaseCur = flds.getString("strBaseCurrency");
        String strCurrCode = flds.getString("strCurrencyID");
        Date dtCurDt = (java.sql.Date) flds.getDate("dtCurrentDate");
        double dblTotalCharges = flds.getDouble("dblLCYequivalent");

        try {
            String debType = "";
            // Only the first row is used. If the row set is empty, next() returns false and the
            // getString calls fail, which the outer catch turns into EJBException.
            rsBillRegister.beforeFirst();
            rsBillRegister.next();

            String strBank = rsBillRegister.getString("bank");
            String strBranch = rsBillRegister.getString("branch");
            String strBillChequeType = rsBillRegister.getString("BillChequeType");
            String strBillScheme = rsBillRegister.getString("BillScheme");
            String strBillSrlNo = rsBillRegister.getString("BillSrlNo");
            String strBillMode = rsBillRegister.getString("BillMode");
            long lngRlsnBatchNo = rsBillRegister.getLong("TempBatchNo");
            // The batch number comes from the existing register row. It is carried into
            // lngTempBatchNo and into every charge, so the rewritten bill keeps its original
            // batch.
            flds.putLong("lngRlsnBatchNo1", lngRlsnBatchNo);

            // Case-insensitive match. A null value under this key throws NullPointerException,
            // which ends as EJBException.
            if (strEnterUserID.equalsIgnoreCase("OurBranch")) {
                debType = "T";
            }

            try {
                DHash dh = new DHash();
                dh.putString("strBank", strBank);
                dh.putString("strBranch", strBranch);
                dh.putString("strBillChequeType", strBillChequeType);
                dh.putString("strBillScheme", strBillScheme);
                dh.putString("strBillMode", strBillMode);
                dh.putString("strBillNo", strBillSrlNo);

                // The old register row must go before addFIBC inserts the replacement under the
                // same bill serial number. Because the bean is container-managed with Required,
                // the EJBException thrown on any later failure rolls back this delete too.
                deleteBillsRegister(dh);

                // Query 5023 yields the current highest buyer/seller code, so the next free code
                // is one more: a maximum of 41 gives 42.
                int querNo = 5023;
                RowSet rsImporterMaxCode = null;
                try {
                    rsImporterMaxCode = dataCtlr.getRowSet(querNo);
                } catch (Exception ex2) {
                    throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
                }
                rsImporterMaxCode.first();
                int maxImporterCode = rsImporterMaxCode.getInt(1) + 1;

                // A zero exporter code means no existing buyer/seller, so the next free code is
                // assigned instead.
                if (strBuySell == 0) {
                    flds.putInt("intBuyerSellerCode", maxImporterCode);
                } else {
                    flds.putInt("intBuyerSellerCode", strBuySell);
                }
                flds.putLong("lngTempBatchNo", lngRlsnBatchNo);
                flds.putString("strBillSrlNo", strBillSrlNo);
                long rowsInserted = addFIBC(flds);

                // Exactly one row must be inserted; zero or several aborts the whole rewrite.
                if (rowsInserted != 1)
                    throw new EJBException("Could not Insert into BillsRegister table");

            } catch (Exception ex4) {
                throw new EJBException(ex4.getMessage());
            }

            // For Bill Documents------------

            DHash dh2 = new DHash();
            dh2.putString("strBank", strBank);
            dh2.putString("strBranch", strBranch);
            dh2.putString("strBillChequeType", strBillChequeType);
            dh2.putString("strBillScheme", strBillScheme);
            dh2.putString("strBillSrNo", strBillSrlNo);

            // Documents are replaced, not merged: every stored row is deleted and the list is
            // inserted afresh. The delete result is overwritten and not checked.
            boolean booldeleteBillDocuments = deleteBillDocuments(alstBillDocuments, dh2);
            booldeleteBillDocuments = insertBillDocument(alstBillDocuments, dh2);

            // -----------------------
            if (true) {
                // ---------for paymentCondition----------------
                DHash dhPayCond = new DHash();
                dhPayCond.putString("strBank", strBank);
                dhPayCond.putString("strBranch", strBranch);
                dhPayCond.putString("strBillChequeType", strBillChequeType);
                dhPayCond.putString("strBillScheme", strBillScheme);
                dhPayCond.putString("strBillSrNo", strBillSrlNo);
                // Payment conditions follow the same delete-then-insert replacement as the
                // documents.
                boolean booldeletePayCond = deletePayCond(alstPaymentConditions, dhPayCond);
                booldeletePayCond = insertPaymentDoc(alstPaymentConditions, dhPayCond);

                // ------------------

                // for MerchandiseDet----------------
                DHash dhMerchandise = new DHash();
                // The merchandise helpers expect the keys strBillChqType and strBillSrlNo, not the
                // strBillChequeType and strBillSrNo used for documents and payment conditions.
                dhMerchandise.putString("strBank", strBank);
                dhMerchandise.putString("strBranch", strBranch);
                dhMerchandise.putString("strBillChqType", strBillChequeType);
                dhMerchandise.putString("strBillScheme", strBillScheme);
                dhMerchandise.putString("strBillSrlNo", strBillSrlNo);
                boolean booldeleteMerchandise = deleteMerchandiseDetails(dhMerchandise);
                booldeleteMerchandise = insertMerchandiseDet(dhMerchandise, alstMerchandiseDetails);
                // ---------------------

                // ----------for BillStatushistory-------------
                flds.putString("strAction", strEvent);
                // The existing status history entry is deleted before a fresh one is written with
                // action E, today's date, the bill amount, the current user and the exchange rate.
                flds.putDate("dtActionDate", dtCurDt);
                flds.putDouble("dblActionAmount", dblLcrAmt);
                flds.putString("strActionUserID", strCurUserID);
                flds.putDouble("dblActionExRate", dblExchangeRate);

                int xx = delFIBCBillStatusHist(flds);
                xx = getBillStatusHistry(flds);
            }

            // for charges
            if (true) {
                // ----------for calculating Charges-------------
                if (alstChrgRsnCbnArry.size() > 0) {
                    // the charge entries start at index 3
                    for (int i = 3; i < alstChrgRsnCbnArry.size(); i++) {
                        DHash doObj = (DHash) alstChrgRsnCbnArry.get(i);
                        // Every charge is stamped with the register's batch number so that all
                        // charges share the rewritten bill's batch.
                        doObj.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
                        alstChrgRsnCbnArry.set(i, doObj);

                    }
                }
                boolean booldeleteEditCharges = setTotalChargesNew(alstChrgRsnCbnArry, strBillSrlNo);

            }

            // The method only ever returns true; any failure surfaces as EJBException.
            return true;

        } catch (Exception es1) {
            throw new EJBException(es1.getMessage());

        }
    }

    /**
     * Creates a new IBN bill with its documents, payment conditions, charges, importer and
     * merchandise details, and returns a list holding the new serial number.
     */
    public ArrayList addNewFIBN(DHash dhFobn, ArrayList alstRs, String strAuthUser) throws Exception {
        ArrayList alstBatchNoSrlNo = new ArrayList();

        Vector rows = new Vector();
        Vector values = new Vector();

        // alstRs layout here: 1 documents, 2 payment conditions, 3 importer DHash, 4 charges, 5
        // merchandise. Index 0 is not read.
        ArrayList alstBillDocuments = (ArrayList) alstRs.get(1);
        // List to contain Bill Documents
        ArrayList alstPaymentConditions = (ArrayList) alstRs.get(2);
        // List to contain Payment Conditions
        DHash dhImporter = (DHash) alstRs.get(3);
        ArrayList alstCharges = (ArrayList) alstRs.get(4);
        // List to contain Charges

        ArrayList alstMerchandiseDetails = (ArrayList) alstRs.get(5);
        // List to contain Merchandise Details

        String strCustMod = "";
        String strCustScheme = "";
        String strCustAcct = "";
        long lngCustISN = 0;

        String strCustModNew = "";
        String strCustSchemeNew = "";
        String strCustAcctNoNew = "";

        String strXfrMod = "";
        String strXfrScheme = "";
        String strXfrAcctNoOld = "";

        String strXfrModNew = "";
        String strXfrSchemeNew = "";
        String strintermodulelc = "T";

        String strRemittanceType = dhFobn.getString("strBillMode"); // D/P
        String strBillType = "B";
        String strEvent = "E";
        String strCurUserID = "";
        String strIbn = "IBN";

        String strAction = "B";

        String strBlankString = "";
        int intNoOfMonths = 0;

        int intExporterCode = dhFobn.getInt("intExporterCode");

        String strcustname = null;
        String strOSTXTBnk = "";
        long lngSequenceNo = 0;

        // Same next-free-code lookup as in modifyFIBNBills: the stored maximum plus one.
        int querNo = 5023;
        RowSet rsImporterMaxCode = null;
        try {
            rsImporterMaxCode = dataCtlr.getRowSet(querNo);
        } catch (Exception ex2) {
            throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
        }
        rsImporterMaxCode.first();
        int maxImporterCode = rsImporterMaxCode.getInt(1) + 1;

        // A new code is used only when no exporter code was given and an importer name was
        // entered. With neither, the bill carries code 0. If strName is null, equals() throws.
        if (intExporterCode == 0) {
            if (!dhImporter.getString("strName").equals("")) {
                dhFobn.putInt("intBuyerSellerCode", maxImporterCode);
            } else {
                dhFobn.putInt("intBuyerSellerCode", 0);
            }
        } else {
            dhFobn.putInt("intBuyerSellerCode", intExporterCode);
        }

        String strBuySell = dhFobn.getString("strExporterAcctHolderOf");

        String strTDest = dhFobn.getString("strBank");
        String strTTBilBch = dhFobn.getString("strBranch");

        String strBillScheme = dhFobn.getString("strBillScheme");
        String strBillChequeType = dhFobn.getString("strBillChequeType");

        double dblBillAmount = dhFobn.getDouble("dblCalculateAmount");
        double dblCandFAmount = dhFobn.getDouble("dblChargedAmount");
        Date dtDraweeDate = (java.sql.Date) dhFobn.getDate("dtCurrentDate");
        double dblCalculateAmount = dhFobn.getDouble("dblLCYequivalent");
        double dblOurRate = dhFobn.getDouble("dblExchangeRate");
        double dblNotionalRate = dhFobn.getDouble("dblNotnlRate");
        double dblBills = dhFobn.getDouble("dblBillAmount");
        String strBaseCurr = dhFobn.getString("strBaseCurrency");
        String strCurrKey = dhFobn.getString("strCurrencyID");
        try {
            // The serial number is generated before any insert because every later row is keyed by
            // it. It is returned at index 0 of the result list.
            String strSrNo = generateNextFOBCSrNo(strTDest, strTTBilBch, strBillScheme, strIbn);
            alstBatchNoSrlNo.add(0, strSrNo);

            dhFobn.putString("strBillSrlNo", strSrNo);

            // A new IBN bill is created with batch number 0. That value also goes into
            // lngTempBatchNo, lngRlsnBatchNo1 and each charge.
            long lngRlsnBatchNo1 = 0;

            dhFobn.putLong("lngTempBatchNo", lngRlsnBatchNo1);
            dhFobn.putLong("lngRlsnBatchNo1", lngRlsnBatchNo1);

            dhFobn.putString("strCustomerModule", strCustMod);
            dhFobn.putString("strCustomerScheme", strCustScheme);
            dhFobn.putString("strCustomerAcctNo", strCustAcct);
            dhFobn.putLong("lngCustomerISN", lngCustISN);

            // The register row always gets cheque type IBN. Documents and payment conditions use
            // the value read from dhFobn before this overwrite, while merchandise uses IBN.
            dhFobn.putString("strBillChequeType", strIbn);
            dhFobn.putString("strBillMode", strRemittanceType);

            System.out.println("+++++++++++Before call to addFIBC(dhFIBC) while IBCENTRY >>>>>>>" + dhFobn);
            long xx = addFIBC(dhFobn);

            DHash dhBillDocuments = new DHash();
            dhBillDocuments.putString("strBank", strTDest);
            dhBillDocuments.putString("strBranch", strTTBilBch);
            dhBillDocuments.putString("strBillChequeType", strBillChequeType);
            dhBillDocuments.putString("strBillScheme", strBillScheme);
            dhBillDocuments.putString("strBillSrNo", strSrNo);
            boolean booldeleteBillDocuments = insertBillDocument(alstBillDocuments, dhBillDocuments);

            DHash dhPaymentCondition = new DHash();
            dhPaymentCondition.putString("strBank", strTDest);
            dhPaymentCondition.putString("strBranch", strTTBilBch);
            dhPaymentCondition.putString("strBillChequeType", strBillChequeType);
            dhPaymentCondition.putString("strBillScheme", strBillScheme);
            dhPaymentCondition.putString("strBillSrNo", strSrNo);
            boolean booldeletePayCond = insertPaymentDoc(alstPaymentConditions, dhPaymentCondition);

            if (alstCharges.size() > 0) {
                // the charge entries start at index 3
                for (int i = 3; i < alstCharges.size(); i++) {
                    DHash doObj = (DHash) alstCharges.get(i);
                    doObj.putLong("lngRlsnBatchNo", lngRlsnBatchNo1);
                    alstCharges.set(i, doObj);
                }
            }

            boolean booldelChrg = setTotalChargesNew(alstCharges, strSrNo);

            // For Importer Details

            dhImporter.putString("strBank", strTDest);
            // The importer always receives the next free code. It is inserted only under the same
            // condition that gave the bill that code, so the bill and the new importer row share
            // it.
            dhImporter.putInt("intBuyerSellerCode", maxImporterCode);
            dhImporter.putString("strLocalForeign", "L");

            dhImporter.putString("strBuyerSeller", "S");

            // An existing exporter code or an empty name skips the importer insert.
            if (!dhImporter.getString("strName").equals("") && intExporterCode == 0) {
                int ii = addNewImporter(dhImporter);
            }

            dhFobn.putString("strAction", strEvent);
            dhFobn.putDate("dtActionDate", dtDraweeDate);

            dhFobn.putDouble("dblActionAmount", dblBills);
            dhFobn.putString("strActionUserID", strAuthUser);

            // The status history entry for a new IBN bill always records an exchange rate of 1.
            dhFobn.putDouble("dblActionExRate", 1);
            int xxxx = getBillStatusHistry(dhFobn);

            // for merchandise details
            DHash dhMerchandise = new DHash();
            dhMerchandise.putString("strBank", strTDest);
            dhMerchandise.putString("strBranch", strTTBilBch);
            dhMerchandise.putString("strBillChqType", strIbn);
            dhMerchandise.putString("strBillScheme", strBillScheme);
            dhMerchandise.putString("strBillSrlNo", strSrNo);
            boolean ibln = insertMerchandiseDet(dhMerchandise, alstMerchandiseDetails);

            return alstBatchNoSrlNo;
        } catch (Exception exc) {
            throw new EJBException(exc.getMessage());
        }
    }

    /**
     * Parameter order is bank, branch, serial number, scheme and currency. If the query call
     * fails, the message is printed and null is returned instead of an exception.
     */
    public RowSet getSelLcDet(DHash flds) throws Exception {
        String strBank = flds.getString("strBank");
        String strBranch = flds.getString("strBranch");
        String strSLCSerialNo = flds.getString("PcSrlNo");
        String strSLCScheme = flds.getString("PcScheme");
        String strCurrCode = flds.getString("CurrCode");
        RowSet rsRs = null;
        int querNo = 9222;
        Vector fieldType = new Vector();
        Vector fieldValue = new Vector();
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldValue.addElement(strBank);
        fieldValue.addElement(strBranch);
        fieldValue.addElement(strSLCSerialNo);
        fieldValue.addElement(strSLCScheme);
        fieldValue.addElement(strCurrCode);
        try {
            rsRs = dataCtlr.getRowSet(querNo, fieldType, fieldValue);
        } catch (Exception exc) {
            System.out.println("Record not found");
        }
        return rsRs;

    }

    /**
     * Six parameters in this order: bank, branch, the fixed action A, currency, customer id and LC
     * serial number.
     */
    public RowSet getPcDet(DHash flds) throws Exception {
        String strAction = "A";

        String strBank = flds.getString("strBank");
        String strBranch = flds.getString("strBranch");
        String strLCSrlNo = flds.getString("LcSrlNo");
        String strCurrCode = flds.getString("CurrCode");
        String strCustID = flds.getString("CustId");
        RowSet rsRs = null;
        int querNo = 9221;
        Vector fieldType = new Vector();
        Vector fieldValue = new Vector();
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldValue.addElement(strBank);
        fieldValue.addElement(strBranch);
        fieldValue.addElement(strAction);
        fieldValue.addElement(strCurrCode);
        fieldValue.addElement(strCustID);
        fieldValue.addElement(strLCSrlNo);
        try {
            // On failure, null is returned rather than an exception, so callers must check for
            // null.
            rsRs = dataCtlr.getRowSet(querNo, fieldType, fieldValue);
        } catch (Exception exc) {
            System.out.println("Record not found");
        }
        return rsRs;

    }

    /**
     * Checks whether a Letter of Credit exists for the given serial number.
     */
    public void getLcDet(String strBank, String strBranch, long strLcrSrlNo) throws Exception {
        Vector fieldType = new Vector();
        Vector fieldValue = new Vector();
        RowSet LcInfo = null;
        int querNo = 5077;
        fieldType.addElement("String");
        fieldType.addElement("String");
        fieldType.addElement("long");
        fieldValue.addElement(strBank);
        fieldValue.addElement(strBranch);
        // The value is boxed as Long to match the long type tag.
        fieldValue.addElement(new Long(strLcrSrlNo));

        try {

            LcInfo = dataCtlr.getRowSet(querNo, fieldType, fieldValue);
        } catch (Exception exc) {
            throw new Exception("Record not found in LCRegister for entered LCRecdSrlno");
        }

    }

    /**
     * Creates a new bill with its charges, documents, payment conditions, merchandise and GR
     * details, and returns a list holding the serial number and the batch number.
     */
    public ArrayList addNewFOBN(DHash dhOIdn, ArrayList alstRs) throws Exception {
        // Result layout: 0 the trimmed serial number, 1 the batch number as a Long.
        ArrayList alstBatchNoSerialNo = new ArrayList();

        System.out.println(" 55334 :addNewOBC( \n dhOBC =" + dhOIdn + " , \n  alstRs=" + alstRs);

        System.out.println(" 64472:addNewOBC  alstRs= \n" + alstRs);
        try {
            ArrayList alstBranchDetails = new ArrayList();
            String strBank = dhOIdn.getString("strBank");
            String strBranch = dhOIdn.getString("strBranch");
            RowSet rsBillRegisterEntry = (RowSet) alstRs.get(0);
            // getSrlNo reads this list by position: 0 the branch row set, 1 the cheque type, 2 the
            // scheme.
            alstBranchDetails.add(0, getBranchRs(strBank, strBranch));
            alstBranchDetails.add(1, dhOIdn.getString("strBillChequeType"));
            alstBranchDetails.add(2, dhOIdn.getString("strBillScheme"));

            String strCustModule = dhOIdn.getString("strModule");
            String strCustScheme = dhOIdn.getString("strScheme");
            String strCustAcctNo = dhOIdn.getString("strAccountNo");
            long lngCustISN = 0;

            String strXfrModule = "";
            String strXfrScheme = "";
            String strXfrAcctNo = "";
            String strAutoXfr = "T";
            long lngXfrISN = 0;
            long lngXfrBank = 0;
            int xfrBranch = 0;
            Hashtable htValDet = new Hashtable();

            DHash dhBillBuydrInfo = new DHash();

            String strTDest = "";
            int intExporterCode = dhOIdn.getInt("intExporterCode");
            long lngXfrBatchNo;
            String strSerialNo = getSrlNo(alstBranchDetails).trim();

            dhOIdn.putString("strSerialNo", strSerialNo);
            dhOIdn.putString("strBillSrlNo", strSerialNo);
            alstBatchNoSerialNo.add(0, strSerialNo);
            // One batch number from the B sequence covers the whole bill. It is stored as
            // lngXfrBatchNo, lngRlsnBatchNo1, lngTempBatchNo and lngBatchNo, and on every charge.
            lngXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);
            dhOIdn.putLong("lngXfrBatchNo", lngXfrBatchNo);
            alstBatchNoSerialNo.add(1, new Long(lngXfrBatchNo));
            dhOIdn.putLong("lngRlsnBatchNo1", lngXfrBatchNo);

            System.out.println(" after batch no and serial no");
            String strBuySell = dhOIdn.getString("strExporterAcctHolderOf");
            String strCDSourceBnk = dhOIdn.getString("strBank");
            String strCDSourceBch = dhOIdn.getString("strBranch");

            dhOIdn.putString("strCustomerModule", strCustModule);
            dhOIdn.putString("strCustomerScheme", strCustScheme);
            dhOIdn.putString("strCustomerAcctNo", strCustAcctNo);
            System.out.println(" ln OBCENTRY dhOBC.getLong(lngCustomerAcctISN) >>>>>>>>>"
                    + dhOIdn.getLong("lngCustomerISN"));
            dhBillBuydrInfo.putString("strBank", strBank);
            dhBillBuydrInfo.putString("strDrawerName", dhOIdn.getString("strOBCDraweeName"));
            dhBillBuydrInfo.putString("strDrawerAdd1", dhOIdn.getString("strOBCDraweeAdd1"));
            dhBillBuydrInfo.putString("strDrawerAdd2", dhOIdn.getString("strOBCDraweeAdd2"));
            dhBillBuydrInfo.putString("strDrawerAdd3", dhOIdn.getString("strOBCDraweeAdd3"));
            dhBillBuydrInfo.putString("strDrawerPinCode", dhOIdn.getString("strOBCDraweePincode"));
            dhBillBuydrInfo.putString("strDrawerCity", dhOIdn.getString("strOBCDraweeCity"));
            dhBillBuydrInfo.putString("strDrawerState", dhOIdn.getString("strOBCDraweeState"));
            dhBillBuydrInfo.putString("strDrawerCountry", dhOIdn.getString("strOBCDraweeCountry"));
            dhBillBuydrInfo.putString("strBuyerSeller", "B");

            System.out.println("55497 : addNewOBC(  intExporterCode=" + intExporterCode);

            // Without an exporter code, a buyer record is built from the drawee fields with role
            // B, and its new code becomes the bill's buyer/seller code.
            if (intExporterCode == 0) {
                System.out.println(" 55500 addNewOBC :  addBillCustMasterforIBC(" + dhBillBuydrInfo);
                long lngObcSellerCode = addBillCustMasterforIBC(dhBillBuydrInfo);
                // intValue() keeps only the low 32 bits, so a code of 2147483648 would be stored
                // as -2147483648.
                dhOIdn.putInt("intBuyerSellerCode", new Long(lngObcSellerCode).intValue());
            } else {
                dhOIdn.putInt("intBuyerSellerCode", intExporterCode);
            }
            dhOIdn.putLong("lngTempBatchNo", lngXfrBatchNo);
            String strOIDienStatus = "";
            try {
                System.out.println(" 55516 addNewOBC :  addFIBC(" + dhOIdn);
                // The register row must exist before addOBNEntryTrans records the create
                // transaction for the same serial and batch numbers.
                addFIBC(dhOIdn);
            } catch (Exception e) {
                throw new EJBException("Error while inserting in BillsRegister" + e.getMessage());
            }
            dhOIdn.putString("strBillSrlNo", strSerialNo);
            dhOIdn.putLong("lngBatchNo", lngXfrBatchNo);
            try {
                addOBNEntryTrans(dhOIdn);
            } catch (Exception ex9) {
                throw new EJBException("Record not Inserted For Create Txn.");
            }

            ArrayList alstChrgRsnCbnArry = (ArrayList) alstRs.get(4);
            System.out.println(" 55543 addNewOBC :alstChargeInfo (:" + alstChrgRsnCbnArry);
            if (alstChrgRsnCbnArry.size() > 0) {
                // the charge entries start at index 3
                for (int i = 3; i < alstChrgRsnCbnArry.size(); i++) {
                    DHash doObj = (DHash) alstChrgRsnCbnArry.get(i);
                    doObj.putLong("lngRlsnBatchNo", lngXfrBatchNo);
                    alstChrgRsnCbnArry.set(i, doObj);
                }
            }
            System.out.println(" 55553 addNewOBC :after for loop  alstChargeInfo(:" + alstChrgRsnCbnArry);
            // Any failure while setting charges is ignored, and the bill is still created without
            // them.
            try {
                setTotalChargesNew(alstChrgRsnCbnArry, strSerialNo);
            } catch (Exception ex) {}

            System.out.println(" 55565 addNewOBC :strBillCheque=" + dhOIdn.getString("strBillCheque"));

            ArrayList alstBillDocuments = (ArrayList) alstRs.get(1);
            DHash dhBillDocuments = new DHash();
            dhBillDocuments.putString("strBank", dhOIdn.getString("strBank"));
            dhBillDocuments.putString("strBranch", dhOIdn.getString("strBranch"));
            dhBillDocuments.putString("strBillChequeType", dhOIdn.getString("strBillChequeType"));

            dhBillDocuments.putString("strBillScheme", dhOIdn.getString("strBillScheme"));
            dhBillDocuments.putString("strBillSrNo", strSerialNo);
            int xii = 0;
            // Documents, payment conditions and merchandise are written only when their lists are
            // non-empty. Payment conditions reuse the document key set.
            if (alstBillDocuments.size() > 0) {
                System.out
                        .println(" 55588  addNewOBC :insertBillDocument(" + alstBillDocuments + " , " + dhBillDocuments);
                boolean boolinsertBillDocument = insertBillDocument(alstBillDocuments, dhBillDocuments);
            }

            ArrayList alstPaymentConditions = (ArrayList) alstRs.get(2);
            if (alstPaymentConditions.size() > 0) {
                System.out.println(" 55601 addNewOBC :insertPaymentDoc(" + alstPaymentConditions + " , "
                        + dhBillDocuments);
                boolean boolinsertPaymentDoc = insertPaymentDoc(alstPaymentConditions, dhBillDocuments);
            }

            ArrayList alstMerchandiseDetails = (ArrayList) alstRs.get(5);
            if (alstMerchandiseDetails.size() > 0) {
                DHash dhMerchandise = new DHash();
                dhMerchandise.putString("strBank", dhOIdn.getString("strBank"));
                dhMerchandise.putString("strBranch", dhOIdn.getString("strBranch"));
                dhMerchandise.putString("strBillChqType", dhOIdn.getString("strBillChequeType"));
                dhMerchandise.putString("strBillScheme", dhOIdn.getString("strBillScheme"));
                dhMerchandise.putString("strBillSrlNo", strSerialNo);
                boolean inibo = insertMerchandiseDet(dhMerchandise, alstMerchandiseDetails);
            }

            // The status entry uses action E, the entered date, the bill amount and the entering
            // user. Any dblActionExRate already in dhOIdn is passed through unchanged.
            dhOIdn.putString("strAction", "E");
            dhOIdn.putDate("dtActionDate", dhOIdn.getDate("dtEnteredDate"));
            dhOIdn.putDouble("dblActionAmount", dhOIdn.getDouble("dblBillAmount"));
            dhOIdn.putString("strActionUserID", dhOIdn.getString("strEnterUserID"));
            int xxx = 0;
            System.out.println(" *************b4 goin togetBillStatusHistry**************");
            xxx = getBillStatusHistry(dhOIdn);
            try {

                // Exceptions are rethrown as they are, and the outer catch wraps them in
                // EJBException.
                creditNegotiationAccounts(dhOIdn);
            } catch (Exception egh) {
                throw egh;
            }

            // The GR details sit at index 6, so alstRs must hold at least seven entries. Index 3
            // is not read.
            ArrayList alstRsGR = (ArrayList) alstRs.get(6);

            int intReturn1 = addGRDetails(alstRsGR, strSerialNo);
            return alstBatchNoSerialNo;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

}
