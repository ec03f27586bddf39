package dm.ejb.bills;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillStatusHist;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill entry. Most methods build two index-aligned vectors, a type tag in
 * vecFieldName and the value at the same index in vecFieldValue, and pass them to dataCtlr with a
 * numeric code.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private String clearingModeCode = "L";
    private String billTypeCode = "C";
    /**
     * Shared by the date-formatting methods, each of which assigns a new dd-MMM-yyyy formatter
     * before use. The month abbreviation follows the JVM default locale, so the stored text
     * changes if that locale changes.
     */
    private SimpleDateFormat dateFormat;

    // used to add new FOBC Bill Condition
    public int addNewFOBCCond(DHash data) throws Exception
    {
        int recCode = 0;
        int nextSNo = 0;

        // Code handed to dataCtlr.addNewRecord. The seven type/value pairs below are positional
        // for it, so adding, dropping or reordering one pair shifts every later value.
        int retValue = 6015;

        Vector vecFieldName = new Vector();
        Vector vecFieldValue = new Vector();

        String strBank = data.getString("strBank");
        String strBranch = data.getString("strBranch");
        String strBillChequeType = data.getString("strBillChequeType");
        String strBillScheme = data.getString("strBillScheme");
        String strBillSrNo = data.getString("strBillSrNo");
        String strConditionCode = data.getString("strConditionCode");
        // Only the condition code and memo fall back to an empty string. A missing bank, branch,
        // type, scheme or serial number is passed on as null.
        if (strConditionCode == null)
            strConditionCode = "";
        String strMemo = data.getString("strMemo");
        if (strMemo == null)
            strMemo = "";

        vecFieldName.add("String");
        vecFieldValue.add(strBank);
        vecFieldName.add("String");
        vecFieldValue.add(strBranch);
        vecFieldName.add("String");
        vecFieldValue.add(strBillChequeType);
        vecFieldName.add("String");
        vecFieldValue.add(strBillScheme);
        vecFieldName.add("String");
        vecFieldValue.add(strBillSrNo);
        vecFieldName.add("String");
        vecFieldValue.add(strConditionCode);
        vecFieldName.add("String");
        vecFieldValue.add(strMemo);

        try
        {
            recCode = dataCtlr.addNewRecord(retValue, vecFieldName, vecFieldValue);
        }
        catch(Exception ex)
        {
            throw new EJBException("ln 1808 addNewFOBCCond BillsFOBCEntryCtlrEJB" + ex.getMessage());
        }

        return recCode;

    }

    /**
     * Despite the name, this inserts one BillStatusHist row and returns the code from insertPO. It
     * reads strAction, dtActionDate, dblActionAmount, strActionUserID and lngRlsnBatchNo1, with
     * dblActionExRate optional.
     */
    public int getBillStatusHistry(DHash data) throws Exception
    {
        int recCode = 0;
        int retValue = 6013;
        Vector vec1 = new Vector();
        Vector vec2 = new Vector();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        String strBank = data.getString("strBank");
        String strBranch = data.getString("strBranch");
        String strBillChequeType = data.getString("strBillChequeType");
        String strBillScheme = data.getString("strBillScheme");
        String strBillSrlNo = data.getString("strBillSrlNo");
        String strAction = data.getString("strAction");
        Date dtActionDate = (Date) data.getDate("dtActionDate");
        // A null dtActionDate makes format throw here, before any insert is attempted.
        String newDate = dateFormat.format(dtActionDate);
        double dblActionAmount = data.getDouble("dblActionAmount");
        String strActionUserID = data.getString("strActionUserID");
        double dblActionExRate = 0.0;
        // The exchange rate is the only optional input and defaults to 0.0 when the key is absent.
        if (data.containsKey("dblActionExRate"))
            dblActionExRate = data.getDouble("dblActionExRate");

        long lngRlsnBatchNo1 = data.getLong("lngRlsnBatchNo1");

        BillStatusHist billStatusHist=new BillStatusHist();
        try{
            billStatusHist.setBank(strBank);
            billStatusHist.setBranch(strBranch);
            billStatusHist.setBillChequeType(strBillChequeType);
            billStatusHist.setBillScheme(strBillScheme);
            billStatusHist.setBillSerialNo(strBillSrlNo);
            billStatusHist.setAction(strAction);
            billStatusHist.setActionDate(dtActionDate);
            billStatusHist.setActionAmount(dblActionAmount);
            billStatusHist.setActionExRate(dblActionExRate);
            billStatusHist.setRlsnBatchNo(lngRlsnBatchNo1);
            // The batch date is not a separate input. It is always the action date.
            billStatusHist.setRlsnBatchDate(dtActionDate);
            billStatusHist.setActionUserId(strActionUserID);
            recCode = getDataMgr().insertPO(billStatusHist);
        }
        catch(SQLException e)
        {
            Object[] temp = new Object[]{billStatusHist.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", temp), e);
        }
        return recCode;
    }

    /**
     * Writes one record per DHash in the list under code 6016. The return value is the code of the
     * last insert only, and an empty list returns 0 without touching the database.
     */
    public int addGRDetails(ArrayList objGRDetails, String strBillSrlNo) throws
        Exception
    {
        int recCode = 0;
        int retValue = 6016;
        DHash data = new DHash();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        for (int i=0; i<objGRDetails.size(); i++)
        {
            Vector vecFieldName = new Vector();
            Vector vecFieldValue = new Vector();
            data = (DHash) objGRDetails.get(i);
            Date dtRlsnBtchDate = (Date) data.getDate("dtRlsnBtchdt");
            String strRlsnBtchDate = dateFormat.format(dtRlsnBtchDate);
            String strBank = data.getString("strBank");
            String strBranch = data.getString("strBranch");
            String strGrDocType = data.getString("strGrDocType");
            int intGrDocNo = data.getInt("intGrDocNo");
            double dblGrAmt = data.getDouble("dblGrAmt");
            Date dtGrDate = (Date) data.getDate("dtGRDate");
            String strGrDate = dateFormat.format(dtGrDate);
            String strBillChequeType = data.getString("strBillChequeType");
            String strBillScheme = data.getString("strBillScheme");
            int intShippingBillNo = data.getInt("intShippingBillNo");
            Date dtShippingBillDate = (Date) data.getDate("dtShippingBillDate");
            String strShippingBillDate = dateFormat.format(dtShippingBillDate);
            int intCustomsNo = data.getInt("intCustomsNO");
            // The customs date is read from the key strCustomsDate even though it is fetched as a
            // date.
            Date dtCustomsDate = (Date) data.getDate("strCustomsDate");
            String strCustomsDate = dateFormat.format(dtCustomsDate);
            double dblDiscountPerct = data.getDouble("dblDiscountPerct");
            double dblDiscountAmount = data.getDouble("dblDiscountAmount");
            double dblAgentCommPerct = data.getDouble("dblAgentCommPerct");
            double dblAgentCommAmt = data.getDouble("dblAgentCommAmt");
            String strAgentCommRmtd = data.getString("strAgentCommRmtd");
            // Numbers travel as text with a type tag, for example int 7 as "7" and double 1500 as
            // "1500.0". Each date is sent as dd-MMM-yyyy text, which is a two-digit day,
            // three-letter month and four-digit year.
            vecFieldName.add("String");
            vecFieldValue.add(strBank);
            vecFieldName.add("String");
            vecFieldValue.add(strBranch);
            vecFieldName.add("String");
            // The serial number comes from the parameter, not from the element, so every row in
            // one call carries the same bill serial.
            vecFieldValue.add(strBillSrlNo);
            vecFieldName.add("String");
            vecFieldValue.add(strBillChequeType);
            vecFieldName.add("String");
            vecFieldValue.add(strBillScheme);
            vecFieldName.add("String");
            vecFieldValue.add(strGrDocType);
            vecFieldName.add("int");
            vecFieldValue.add(String.valueOf(intGrDocNo));
            vecFieldName.add("double");
            vecFieldValue.add(String.valueOf(dblGrAmt));
            vecFieldName.add("String");
            vecFieldValue.add(strGrDate);
            vecFieldName.add("int");
            vecFieldValue.add(String.valueOf(intShippingBillNo));
            vecFieldName.add("String");
            vecFieldValue.add(strShippingBillDate);
            vecFieldName.add("int");
            vecFieldValue.add(String.valueOf(intCustomsNo));
            vecFieldName.add("String");
            vecFieldValue.add(strCustomsDate);
            vecFieldName.add("double");
            vecFieldValue.add(String.valueOf(dblDiscountPerct));
            vecFieldName.add("double");
            vecFieldValue.add(String.valueOf(dblDiscountAmount));
            vecFieldName.add("double");
            vecFieldValue.add(String.valueOf(dblAgentCommPerct));
            vecFieldName.add("double");
            vecFieldValue.add(String.valueOf(dblAgentCommAmt));
            vecFieldName.add("String");
            vecFieldValue.add(strAgentCommRmtd);
            vecFieldName.add("String");
            // The batch date is read first but must stay the last pair sent.
            vecFieldValue.add(strRlsnBtchDate);

            try
            {
                recCode = dataCtlr.addNewRecord(retValue, vecFieldName, vecFieldValue);
            }
            catch (Exception ex)
            {
                throw new EJBException(
                    "ln no 2071 BillsFOBCEntryCtlrEJB" + ex.getMessage());
            }
        }
        return recCode;
    }

    /**
     * The new buyer/seller code is one more than the first column of the first row returned for
     * code 5023. For example, 41 gives 42.
     */
    public int addNewImporter(DHash data) throws Exception {
        Vector vecFieldName = new Vector();
        Vector vecFieldValue = new Vector();

        RowSet rs = null;
        int recCode = 0;
        int intBuyerSellerCode=0;
        int retValue = 5024;

        int imptCode=5023;

        try{
             rs = dataCtlr.getRowSet(imptCode);
         }catch(Exception ex){
             throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
         }
             String strBank = data.getString("strBank");
             // The boolean from first() is ignored. On an empty row set, getInt throws
             // SQLException, which leaves the method unwrapped.
             rs.first();

                 intBuyerSellerCode  =rs.getInt(1)+1;
            String strLocalForeign = data.getString("strLocalForeign");
            String strName = data.getString("strName");
            String strAddress1 = data.getString("strAddress1");
            String strAddress2 = data.getString("strAddress2");
            String strAddress3 = data.getString("strAddress3");
            String strCityName = data.getString("strCityName");
            String strPinCode = data.getString("strPinCode");
            String strStateCode = data.getString("strStateCode");
            String strCountryCode = data.getString("strCountryCode");
            String strBuyerSeller = data.getString("strBuyerSeller");

            vecFieldName.add("String");   vecFieldValue.add(strBank);
            vecFieldName.add("int");   vecFieldValue.add(String.valueOf(intBuyerSellerCode));
            vecFieldName.add("String");   vecFieldValue.add(strLocalForeign);
            vecFieldName.add("String");   vecFieldValue.add(strName);
            vecFieldName.add("String");   vecFieldValue.add(strAddress1);
            vecFieldName.add("String");   vecFieldValue.add(strAddress2);
            vecFieldName.add("String");   vecFieldValue.add(strAddress3);
            vecFieldName.add("String");   vecFieldValue.add(strCityName);
            vecFieldName.add("String");   vecFieldValue.add(strPinCode);
            vecFieldName.add("String");   vecFieldValue.add(strStateCode);
            vecFieldName.add("String");   vecFieldValue.add(strCountryCode);
            vecFieldName.add("String");   vecFieldValue.add(strBuyerSeller);

            try
            {
               recCode=dataCtlr.addNewRecord(retValue,vecFieldName,vecFieldValue);
            }
            catch(Exception ex)
            {

                throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
            }

        return recCode;
    }

    public RowSet getCurrencyCode(String strCurrencyDesc) throws Exception
     {
        int retValue=6040;

        RowSet rs = null;
        Vector vecFieldName = new Vector();
        Vector vecFieldValue = new Vector();

        try
        {


            vecFieldName.add("String");   vecFieldValue.add(strCurrencyDesc);

                rs = dataCtlr.getRowSet(retValue,vecFieldName,vecFieldValue);
                // Any failure here, including one raised by valCheckRowSet, reaches the caller as
                // an EJBException carrying the original message.
                validatorCtlr.valCheckRowSet(rs);


        }

    catch(Exception ex)
    {
        throw new EJBException("ln 3526 FIBC " + ex.getMessage());

    }

    return rs;
     }

    /**
     * collectionParts must hold, in order, the bill row set, the contra row set, the document
     * list, the transfer document list, the merchandise list and the charges list. Fewer than six
     * entries fail before the try block. Many keys are written back into the caller's data.
     */
    public boolean modifyFIBCBills(DHash data, ArrayList collectionParts) throws Exception {
        RowSet rsImportBills = (RowSet)collectionParts.get(0);
        RowSet rsContraDetails = (RowSet)collectionParts.get(1);
        ArrayList arrDocumentDetail = (ArrayList)collectionParts.get(2);
        ArrayList arrTransferDoc = (ArrayList)collectionParts.get(3);
        ArrayList arrMRDet = (ArrayList)collectionParts.get(4);
        ArrayList arrCharges = (ArrayList)collectionParts.get(5);
        RowSet rsAcctDetail = null;
        String strContraWithReval = "";
        String strModeofPmt = "";
        String strAssessment = "";
        String strForwardContra = "";
        String strOBRFOBC = "";
        String CashCredit = "";
        String ExHCAtime = "";
        String NegotiationSrlno = "";
        String strCadRateNegoDate = "B";
        String strCadRateMatDate = "E";
        String strgetCadrateRemarks = "";

        String billType = "IBC";
        String strForexCont = "B";

        data.putDouble("dblCFromAmount", 0.0);
        String strBillMode = data.getString("strBillMode");
        String strExporterAcctHolderOf = data.getString("strExporterAcctHolderOf");
        String strUserCode = data.getString("strUserCode");
        double dblExchangeRate = data.getDouble("dblExchangeRate");
        double dblBillAmount = data.getDouble("dblBillAmount");
        int intExporterCode = data.getInt("intExporterCode");
        String strBaseCurrency = data.getString("strBaseCurrency");
        String strCurrencyID = data.getString("strCurrencyID");
        Date dtCurrentDate = (Date)data.getDate("dtCurrentDate");
        double dblLCYequivalent = data.getDouble("dblLCYequivalent");
        try
        {
            // Rewinds so that only the first bill row is used, whatever the caller did with the
            // cursor.
            rsImportBills.beforeFirst();
            rsImportBills.next();
            String stBank = rsImportBills.getString("bank");
            String stBranch = rsImportBills.getString("branch");
            String stBillChequeType = rsImportBills.getString("BillChequeType");
            String stBillScheme = rsImportBills.getString("BillScheme");
            String stBillSrlNo = rsImportBills.getString("BillSrlNo");
            String stBillModeRs = rsImportBills.getString("BillMode");
            long lngTempBatchNo = rsImportBills.getLong("TempBatchNo");
            // getBillStatusHistry later reads this key, which ties the history row to the bill's
            // temporary batch number.
            data.putLong("lngRlsnBatchNo1", lngTempBatchNo);

            // OurBranch maps to T, OtherBranch to B, and anything else to O. The comparison
            // ignores case, but a null value throws.
            if (strExporterAcctHolderOf.equalsIgnoreCase("OurBranch"))
                strOBRFOBC = "T";
            else if (strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch"))
                strOBRFOBC = "B";
            else
                strOBRFOBC = "O";

            String CustomerModule="";
            String CustomerScheme="";
            String CustomerAccountNo="";
            long CustomerISN=0;
            String strCustomerName="",strCustomerAdd1="",strCustomerAdd2="",strCustomerAdd3="",strCustomerPinCode="",strCustomerCity="",strCustomerState="",strCustomerCountry="";

            if((strExporterAcctHolderOf.equalsIgnoreCase("OurBranch")) || (strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch")))
            {
                CustomerModule="";
                CustomerScheme="";
                CustomerAccountNo="";
                CustomerISN=0;
                strCustomerName=data.getString("strCustomerName");
            }
            if(!(strExporterAcctHolderOf.equalsIgnoreCase("OtherBank")))
            {

                RowSet rsOwnCustomer; Vector vecFieldName=new Vector(); Vector vecFieldValue=new Vector();
                // The ISN is always 0 at this point, and it is sent as a Long object rather than
                // as text.
                vecFieldName.add("long"); vecFieldValue.add(new Long(CustomerISN));
                int retValue=1;
                rsOwnCustomer=dataCtlr.getRowSet(6022,vecFieldName,vecFieldValue);
                strCustomerName=data.getString("strCustomerName");
                strCustomerAdd1 = data.getString("strCustomerAdd1");
                strCustomerAdd2 = data.getString("strCustomerAdd2");
                strCustomerAdd3 = data.getString("strCustomerAdd3");
                strCustomerPinCode = data.getString("strCustomerPinCode");
                strCustomerCity = data.getString("strCustomerCity");
                strCustomerState = data.getString("strCustomerState");
                strCustomerCountry = data.getString("strCustomerCountry");

            }
            else
            {
                strCustomerName=data.getString("strCustomerName");
                strCustomerAdd1 = data.getString("strCustomerAdd1");
                strCustomerAdd2 = data.getString("strCustomerAdd2");
                strCustomerAdd3 = data.getString("strCustomerAdd3");
                strCustomerPinCode = data.getString("strCustomerPinCode");
                strCustomerCity = data.getString("strCustomerCity");
                strCustomerState = data.getString("strCustomerState");
                strCustomerCountry = data.getString("strCustomerCountry");
            }
            data.putString("strCustomerModule",CustomerModule);
            data.putString("strCustomerScheme",CustomerScheme);
            data.putString("strCustomerAcctNo",CustomerAccountNo);
            data.putLong("lngCustomerISN",CustomerISN);
            // The cheque type is forced to IBC whatever the caller supplied.
            data.putString("strBillChequeType",billType);
            data.putString("strBillMode",strBillMode);
            data.putString("strCustomerOf",strOBRFOBC);
            data.putString("strCustomerName",strCustomerName);
            data.putString("strCustomerAdd1", strCustomerAdd1);
            data.putString("strCustomerAdd2", strCustomerAdd2);
            data.putString("strCustomerAdd3", strCustomerAdd3);
            data.putString("strCustomerPinCode", strCustomerPinCode);
            data.putString("strCustomerCity", strCustomerCity);
            data.putString("strCustomerState", strCustomerState);
            data.putString("strCustomerCountry", strCustomerCountry);
            try
            {

                DHash outData=new DHash();
                outData.putString("strBank",stBank);
                outData.putString("strBranch",stBranch);
                outData.putString("strBillChequeType",stBillChequeType);
                outData.putString("strBillScheme",stBillScheme);
                outData.putString("strBillMode",stBillModeRs);
                outData.putString("strBillNo",stBillSrlNo);
                // The modification works as delete then re-insert. The delete is keyed on the
                // values read from the stored bill row, so it must run before addFIBC writes the
                // new row.
                deleteBillsRegister(outData);

                int imptCode=5023;

                RowSet rs = null;
                    try{
                        rs = dataCtlr.getRowSet(imptCode);
                    }catch(Exception ex){
                        throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");
                    }

                    rs.first();
                    int intBuyerSellerCode  =rs.getInt(1)+1;

                    // An exporter code of 0 means a new party and takes the next code. Any other
                    // value is kept.
                    if(intExporterCode==0)
                        data.putInt("intBuyerSellerCode",intBuyerSellerCode);
                    else
                        data.putInt("intBuyerSellerCode",intExporterCode);

                    data.putLong("lngTempBatchNo",lngTempBatchNo);
                    data.putString("strBillSrlNo",stBillSrlNo);

                int recStatusCode = addFIBC(data);
                // addFIBC must report exactly 1. Otherwise the whole modification aborts before
                // any ledger entries are made.
                if(recStatusCode!=1)
                {
                    throw new EJBException("Could not Insert into BillsRegister table");
                }
            }
            catch(Exception ex)
            {

                throw new EJBException(ex.getMessage());
            }
            data.getDouble("dblBillAmount");
            double dblBillAmt=data.getDouble("dblBillAmt");
            rsContraDetails.beforeFirst();
            rsContraDetails.next();
            // Only the first contra row supplies the asset and liability GL ISNs.
            long lngBillAssetContraISN = rsContraDetails.getLong("ContraAssetGLISN");
            RowSet glContraAssetDet = getContrGLHead(lngBillAssetContraISN);
            long lngBillLiabilityContraISN = rsContraDetails.getLong("ContraLiabGLISN");
            RowSet glContraLiabilityDet = getContrGLHead(lngBillLiabilityContraISN);

            String strCurCode = "C";
            String strTransType = "N";
            String strTransIndCr = "E";
            String strTxnType = "FIBC";

            glContraAssetDet.first();
            String stGLContraBank=glContraAssetDet.getString("Bank");
            String stGLContraBranch=glContraAssetDet.getString("Branch");

            DHash outData=new DHash();
            outData.putString("strBank",stGLContraBank);
            outData.putString("strBranch",stGLContraBranch);
            outData.putLong("lngTempBatchNo",lngTempBatchNo);
            // Transfer details and header are removed for the asset head's bank and branch under
            // the temporary batch number, detail first.
            deleteTransferDetail(outData);
            deleteTransferHeader(outData);

            // The same table is reused for the credit leg. Every key is overwritten, so both legs
            // carry the same batch, rate and amount and differ only in Particulars and in TRDR
            // versus TRCR.
            Hashtable hshTxnDetail = new Hashtable();
            ArrayList arrObjects = new ArrayList();
            arrObjects.add(0,rsContraDetails);
            arrObjects.add(1,glContraAssetDet);

            hshTxnDetail.put("TransBatchNo", new Long(lngTempBatchNo));
            hshTxnDetail.put("Particulars", "To FIBC ");
            hshTxnDetail.put("dblExRate", new Double(dblExchangeRate));
            hshTxnDetail.put("dblNotnlRate", new Double(1));
            // The bill amount travels under the key InterestAmount.
            hshTxnDetail.put("InterestAmount", new Double(dblBillAmount));
            hshTxnDetail.put("strTxnIndicator", "TRDR");
            hshTxnDetail.put("strTransCurrCode", strCurrencyID);
            hshTxnDetail.put("dblLCYequivalent", new Double(dblLCYequivalent));
            hshTxnDetail.put("strTxnType", "FIBC");

            DebitBanksAssetHeadFIBC(hshTxnDetail, arrObjects,  strUserCode);

            glContraLiabilityDet.first();
            stGLContraBank=glContraLiabilityDet.getString("Bank");
            stGLContraBranch=glContraLiabilityDet.getString("Branch");
            outData.putString("strBank",stGLContraBank);
            outData.putString("strBranch",stGLContraBranch);
            outData.putLong("lngTempBatchNo",lngTempBatchNo);
            arrObjects = new ArrayList();
            arrObjects.add(0,rsContraDetails);
            arrObjects.add(1,glContraLiabilityDet);

            hshTxnDetail.put("TransBatchNo", new Long(lngTempBatchNo));
            hshTxnDetail.put("Particulars", "BY FIBC ");
            hshTxnDetail.put("dblExRate", new Double(dblExchangeRate));
            hshTxnDetail.put("dblNotnlRate", new Double(1));
            hshTxnDetail.put("InterestAmount", new Double(dblBillAmount));
            hshTxnDetail.put("strTxnIndicator", "TRCR");
            hshTxnDetail.put("strTransCurrCode", strCurrencyID);
            hshTxnDetail.put("dblLCYequivalent", new Double(dblLCYequivalent));
            hshTxnDetail.put("strTxnType", "FIBC");

            creditBankLiabHeadFIBC(hshTxnDetail,arrObjects,strUserCode);

            outData=new DHash();
            outData.putString("strBank",stBank);
            outData.putString("strBranch",stBranch);
            outData.putString("strBillChequeType",stBillChequeType);
            outData.putString("strBillScheme",stBillScheme);
            outData.putString("strBillSrNo",stBillSrlNo);
            // Each child set is cleared and rewritten in this order, so a removed entry does not
            // survive an edit.
            deleteBillDocuments(arrDocumentDetail, outData);
            insertBillDocument(arrDocumentDetail, outData);

            outData = new DHash();
            outData.putString("strBank",stBank);
            outData.putString("strBranch",stBranch);
            outData.putString("strBillChequeType",stBillChequeType);
            outData.putString("strBillScheme",stBillScheme);
            outData.putString("strBillSrNo",stBillSrlNo);
            deletePayCond(arrTransferDoc, outData);
            insertPaymentDoc(arrTransferDoc,outData);
            outData = new DHash();
            outData.putString("strBank",stBank);
            outData.putString("strBranch",stBranch);
            // The merchandise calls expect strBillChqType and strBillSrlNo, not the key names used
            // by the two calls above.
            outData.putString("strBillChqType",stBillChequeType);
            outData.putString("strBillScheme",stBillScheme);
            outData.putString("strBillSrlNo",stBillSrlNo);
            deleteMerchandiseDetails(outData);
            insertMerchandiseDet(outData,arrMRDet);

            // Inputs for the new history row: action E, today's date, the bill amount and the
            // current exchange rate.
            data.putString("strAction","E");
            data.putDate("dtActionDate",dtCurrentDate);
            data.putDouble("dblActionAmount",dblBillAmount);
            data.putString("strActionUserID",strUserCode);

            data.putDouble("dblActionExRate",dblExchangeRate);
            // The earlier history is removed before the new row is inserted, so that order must be
            // kept.
            delFIBCBillStatusHist(data);

            int intStatusHist = getBillStatusHistry(data);

           // charge entries from index 3 onwards take the bill's batch number
           if (arrCharges.size() > 0) {
               // Entries 0 to 2 keep whatever batch number they already carry. A list of three or
               // fewer entries is passed on unchanged.
               for (int i = 3; i < arrCharges.size(); i++) {
                   DHash inData = (DHash)arrCharges.get(i);
                   inData.putLong("lngRlsnBatchNo", lngTempBatchNo);
                   arrCharges.set(i, inData);
               }
           }

           setTotalChargesNew(arrCharges, stBillSrlNo);

           return true;
        }catch (Exception business_exception){
            throw new EJBException(business_exception.getMessage());
        }
    }

}
