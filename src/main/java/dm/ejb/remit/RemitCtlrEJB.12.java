package dm.ejb.remit;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class RemitCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;
    private SimpleDateFormat dateFormat;
    public static Class AUTHORISED_CODE;

    public RowSet getChargeTxnList(DHash dh, ArrayList accRows) throws Exception {

        String queryStr = "";
        String query = null;
        Vector type = new Vector();
        Vector value = new Vector();
        String accountISNs = "";
        String txnStatus = "";
        String txnInd = "";
        RowSet rs = null;
        String strInstCode = "";

        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        strInstCode = dh.getString("strInstrumentCode");
        Date dtCurrentDate = (java.sql.Date) dh.get("dtEnteredDate");
        String strCurrentDate = dateFormat.format(dtCurrentDate);
        // only the first row set carries the account ISNs
        rs = (RowSet) accRows.get(0);
        rs.beforeFirst();
        while (rs.next()) {
            long isn = rs.getLong(1);
            accountISNs += isn + ",";
        }
        accountISNs = accountISNs.substring(0, accountISNs.length() - 1);
        txnStatus = dh.getString("strTxnStatusCharTxn");
        txnInd = dh.getString("strTxnIndicator");
        String instrCode = dh.getString("strDenomReqI");
        String strCurrCode = dh.getString("strCurrCodeI");
        queryStr = "Select TxnNo,t.Module,t.Scheme,t.AccountNo,t.AccountISN,Description,TxnIndicator,TxnAmount,t.CurrencyCode,t.InstrumentType,t.ExchangeRate from Transactions t,GeneralLedger g Where t.Bank = '" + bank + "' AND t.Branch = '" + branch + "' AND t.EnteredDate = '" + strCurrentDate + "' AND t.AccountISN IN (" + accountISNs + ") AND  t.CurrencyCode = '" + strCurrCode + "' AND t.TxnStatus in ('" + txnStatus + "') " + "AND substr(t.TxnIndicator,3,2) = '" + txnInd.substring(2, 4) + "'  AND t.AccountISN = g.AccountISN";
        try {
            rs = dataCtlr.getRowSet(queryStr);
            validatorCtlr.valCheckRowSet(rs);
        } catch (Exception ex) {
            throw new javax.ejb.EJBException("No Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued:");
        }
        return rs;
    }

    public ArrayList getChargeGLs(DHash dh) throws Exception {
        int query = 7039;
        Vector type = new Vector();
        Vector value = new Vector();
        ArrayList codes = new ArrayList();
        RowSet rs = null;
        String strBank = dh.getString("strBank");
        String strBranch = dh.getString("strBranch");
        String strInstrumentCode = dh.getString("strInstrumentCode");

        type.addElement("String");
        type.addElement("String");
        type.addElement("String");

        value.addElement(strBank);
        value.addElement(strBranch);
        value.addElement(strInstrumentCode);

        try {
            rs = dataCtlr.getRowSet(query, type, value);
            validatorCtlr.valCheckRowSet(rs);
            rs.beforeFirst();
            while (rs.next()) {
                long GLaccountISN = rs.getLong("GLaccountISN");
                codes.add(rs);
            }
        } catch (Exception e) {
            throw new EJBException(" No GL Head  Found For Selected Instruments Charge Codes in Rem Charges" + e.getMessage());
        }
        return codes;
    }

    public RowSet getRemHistoryList(DHash dh) throws Exception {
        int query = 7048;
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String instCode = dh.getString("strInstrumentCode");
        Date curDate = (Date) dh.get("dtCurrentDate");
        String currDate = dateFormat.format(curDate);
        String action = dh.getString("strAction");
        RowSet rs = null;
        boolean found = false;
        int size = 0;
        Vector type = new Vector();
        Vector value = new Vector();
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        value.addElement(bank);
        value.addElement(branch);
        value.addElement(instCode);
        value.addElement(currDate);
        value.addElement(action);
        try {
            rs = dataCtlr.getRowSet(query, type, value);
            if (validatorCtlr.valCheckRowSet(rs)) {
                found = true;
            }
        } catch (Exception ex) {
            throw new javax.ejb.EJBException("Data is not available in OutRemHistory");
        }
        return rs;
    }

    public int checkMarkedforPayment(DHash dh) throws Exception {
        int query = 7040;
        RowSet rs = null;
        int status = 0;
        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String RegisterSrNo = dh.getString("strRegisterSrNo");
        String instCode = dh.getString("strInstrumentCode");
        long instno = dh.getLong("lngInstNo");
        String instSrno = dh.getString("strInstSeries");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Long");
        type.addElement("String");
        value.addElement(bank);
        value.addElement(branch);
        value.addElement(RegisterSrNo);
        value.addElement(instCode);
        value.addElement(new Long(instno));
        value.addElement(instSrno);


        try {
            rs = dataCtlr.getRowSet(query, type, value);

            try {
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                throw new javax.ejb.EJBException(e.getMessage());
            }
            rs.beforeFirst();
            while (rs.next()) {
                status = rs.getInt(1);
            }
            if (status > 0) {
                throw new EJBException("Instrument has been Marked for Payment");
            }
        } catch (Exception e) {
        }
        return status;
    }

    public int addNewRemHistory(DHash dh) throws Exception {

        int query = 7041;
        int status = 0;


        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String InstCode = dh.getString("strInstrumentCode");
        String shortDesc = dh.getString("strShortDescription");
        String ModeofPayment = dh.getString("strModeOfPayment");
        String action = dh.getString("strAction");
        String regSrNo = dh.getString("strRegisterSrNo");
        String oldRegSrNo = dh.getString("strOldRegisterSrNo");
        Date currDate = (Date) dh.get("dtCurrentDate");
        String strCurrDate = dateFormat.format(currDate);
        java.util.Date d = new java.util.Date();
        SimpleDateFormat d1 = new SimpleDateFormat("hh:mm a");
        String xStr = strCurrDate + " " + d1.format(d);
        String actionRes = dh.getString("strActionReason");
        String sanctionBy = dh.getString("strSactionBy");
        Date sanctionDate = (Date) dh.get("dtSanctionDate");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strSanctionDate = dateFormatter.format(sanctionDate);
        String indemnityBond = dh.getString("strIndemnityBond");
        long actionTxnNo = dh.getLong("lngActionTxnNo");
        String userid = dh.getString("strUserID");
        double commission = dh.getDouble("dbCommission");
        double actionOthers = dh.getDouble("dbActionOthChges");
        String instSrno = dh.getString("strInstrumentSeries");
        long instNo = dh.getLong("lngInstrumentNo");
        String commReason = dh.getString("strCommWaiveReason");
        String chargeCode = dh.getString("strChargeCode");
        double waivAmount = dh.getDouble("dbWaiverAmount");
        java.util.Date dateofIssue = (Date) dh.get("dtDateofIssue");
        String strDateofIssue = dateFormatter.format(dateofIssue);
        long xfrBatchNo = 0;
        if (dh.containsKey("lngXfrBatchNo")) {
            xfrBatchNo = dh.getLong("lngXfrBatchNo");
        }
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("long");
        type.addElement("String");
        type.addElement("double");
        type.addElement("double");
        type.addElement("String");
        type.addElement("long");
        type.addElement("String");
        type.addElement("String");
        type.addElement("double");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("long");

        value.addElement(bank);
        value.addElement(branch);
        value.addElement(InstCode);
        value.addElement(shortDesc);
        value.addElement(regSrNo);
        value.addElement(oldRegSrNo);
        value.addElement(action);
        value.addElement(currDate);
        value.addElement(actionRes);
        value.addElement(sanctionBy);
        value.addElement(sanctionDate);
        value.addElement(indemnityBond);
        value.addElement(new Long(actionTxnNo));
        value.addElement(userid);
        value.addElement(new Double(commission));
        value.addElement(new Double(actionOthers));
        value.addElement(instSrno);
        value.addElement(new Long(instNo));
        value.addElement(commReason);
        value.addElement(chargeCode);
        value.addElement(new Double(waivAmount));
        value.addElement(dateofIssue);
        value.addElement(ModeofPayment);
        value.addElement(String.valueOf(xfrBatchNo));

        try {
            status = dataCtlr.addNewRecord(query, type, value);
            if (status == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
        } catch (Exception ex) {
            throw new EJBException("Cannot insert records::" + ex.getMessage());
        }
        return status;
    }

    public int addOutRemHistory(DHash dh) throws Exception {

        int query = 7084;
        int status = 0;


        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String InstCode = dh.getString("strInstrumentCode");
        String ModeofPayment = dh.getString("strModeOfPayment");
        String action = dh.getString("strAction");
        String regSrNo = dh.getString("strRegisterSrNo");
        java.util.Date currDate = (Date) dh.get("dtCurrentDate");
        java.util.Date d = new java.util.Date();
        SimpleDateFormat d1 = new SimpleDateFormat("hh:mm a");
        String actionRes = dh.getString("strActionReason");
        String userid = dh.getString("strUserID");

        String instSrno = dh.getString("strInstrumentSeries");
        long instNo = dh.getLong("lngInstrumentNo");
        String shortDesc = dh.getString("strShortDescription");



        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");

        value.addElement(bank);
        value.addElement(branch);
        value.addElement(InstCode);
        value.addElement(regSrNo);
        value.addElement(action);
        value.addElement(currDate);
        value.addElement(actionRes);
        value.addElement(userid);
        value.addElement(instSrno);
        value.addElement(String.valueOf(instNo));
        value.addElement(shortDesc);

        try {

            status = dataCtlr.addNewRecord(query, type, value);
            if (status == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
        } catch (Exception ex) {
            throw new EJBException("Cannot insert records::" + ex.getMessage());
        }
        return status;
    }

    public void getInstrumentDtls(DHash dh) throws Exception {
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String instrRegSrNo = dh.getString("strInstrRegSrlNo");

        RowSet rs = getOutRemRegstDtl(dh);
        rs.beforeFirst();
        rs.next();
        String instrStatus = rs.getString("INSTRUMENTSTATUS");
        if (instrStatus.equalsIgnoreCase("C")) {
            throw new EJBException("This Instrument Entry Already Cancelled");
        }
        if (instrStatus.equalsIgnoreCase("P")) {
            throw new EJBException("This Instrument Entry Already Paid");
        }
        if (instrStatus.equalsIgnoreCase("L")) {
            throw new EJBException(" This Instrument Entry is marked Lost");
        }
    }

    public RowSet getSanctionAuth(DHash dh) throws Exception {
        int query = 7013;
        RowSet rs = null;
        Vector type = new Vector();
        Vector value = new Vector();
        String tableName = dh.getString("strTableName");
        String columnName = dh.getString("strColumnName");
        type.addElement("String");
        type.addElement("String");
        value.addElement(tableName);
        value.addElement(columnName);
        rs = dataCtlr.getRowSet(query, type, value);
        try {
            if (!rs.next()) {
                throw new SQLException("Record not found");
            }
            rs.beforeFirst();
            return rs;
        } catch (Exception e) {
            throw new EJBException("Records not found:::" + e.getMessage());
        } finally {
            rs = null;
            type = null;
        }
    }

    public int addNewDupRec(DHash regHash, DHash dh) throws Exception {

        Vector type = new Vector();
        Vector value = new Vector();
        int query = 7036;
        int n = 0;
        int status = 0;
        String bank = "";
        String branch = "";

        String instSrno = regHash.getString("strInstSeries");
        long instNo = regHash.getLong("lngInstNo");

        bank = regHash.getString("strBank");
        branch = regHash.getString("strBranch");

        String InstCode = regHash.getString("strInstrumentCode");
        String genRegSrNo = regHash.getString("strGenRegisterSrNo");
        java.util.Date currDate1 = (Date) regHash.get("dtCurrentDate");
        String strCurrDate1 = dateFormat.format(currDate1);
        String purchasedBy = regHash.getString("strRegPurchaser");
        String module = regHash.getString("strRegModule");
        String scheme = regHash.getString("strRegScheme");
        String account = regHash.getString("strRegAccountNo");
        long modeofPayment = regHash.getLong("lngRegModeOfPmt");
        String instmodeTxnType = regHash.getString("strInstrModeOfPmtxnType");
        String txnType = "";
        if (!instmodeTxnType.equals("")) {
            txnType = instmodeTxnType;
        } else {
            txnType = "L";
        }
        String instAdd1 = regHash.getString("strInstrAddress1");
        String instAdd2 = regHash.getString("strInstrAddress2");
        String instAdd3 = regHash.getString("strInstrAddress3");
        String instCity = regHash.getString("strInstrCity");
        String instPinCode = regHash.getString("strInstrPinCode");
        String instCountryCode = regHash.getString("strInstrCountryCode");
        String instStateCode = regHash.getString("strInstrStateCode");
        String incmeTaxPan = regHash.getString("strInstrIncomeTaxPAN");
        String payeeName = regHash.getString("strInstrPayeeName");
        String drawBank = regHash.getString("strInstrDraweeBank");
        String drawBranch = regHash.getString("strInstrDrawBranch");
        double instrAmount = regHash.getDouble("dbInstrInstrumentAmt");
        String currCode = regHash.getString("strInstrCurrencyCode");

        double ExchRate = regHash.getDouble("dbInstrExchangeRate");
        String purposeCode = regHash.getString("strInstrPurposeCode");
        String benefModule = regHash.getString("strBenefModule");
        String benefScheme = regHash.getString("strBenefScheme");
        String benefAcctNo = regHash.getString("strBenefAcctNo");
        String instrRemarks = regHash.getString("strInstrRemarks");
        double Lcyequivalent = regHash.getDouble("dbInstrLCYequivalent");
        double InstrCommission = regHash.getDouble("dbInstrCommission");
        double InstrOthercharges = regHash.getDouble("dbInstrOtherCharges");
        double InstrWaiverAmt = regHash.getDouble("dbInstrWaiverAmount");
        String InstrUserId = regHash.getString("strUserID");
        Date InstrMarkedOn = (java.sql.Date) regHash.get("dtCurrentDate");
        SimpleDateFormat InstrMarkedOnStr = new SimpleDateFormat("dd-MMM-yyyy");
        String strInstrMarkedOnStr = InstrMarkedOnStr.format(InstrMarkedOn);
        String InstrWaiverReason = "";
        if (InstrWaiverAmt > 0) {
            InstrWaiverReason = "";
        } else {
            InstrWaiverReason = "";
        }

        long batchNo = regHash.getLong("lngBatchNo");
        long txnNo = regHash.getLong("lngTxnNo");
        long otherChargesTxnNo = regHash.getLong("lngOtherChargesTxnNo");
        String txnTypeCode = "D";
        long acclsn = regHash.getLong("lngInstrAccountISN");
        String payableAtPar = regHash.getString("strPayableAtPar");
        // bank					1
        type.addElement("String");
        value.addElement(bank);
        // branch				2
        type.addElement("String");
        value.addElement(branch);
        //type					3
        type.addElement("String");
        value.addElement(InstCode);
        //  regno					4
        type.addElement("String");
        value.addElement(genRegSrNo);
        //  regdate				5
        type.addElement("Date");
        value.addElement(currDate1);
        // purch				6
        type.addElement("String");
        value.addElement(purchasedBy);
        // module				7
        type.addElement("String");
        value.addElement(module);
        //  scheme				8
        type.addElement("String");
        value.addElement(scheme);
        //  account				9
        type.addElement("String");
        value.addElement(account);
        //  mopid -- TXNTYPE  10
        type.addElement("String");
        value.addElement(txnType);

        //add1	11
        type.addElement("String");
        value.addElement(instAdd1);
        //add2  12
        type.addElement("String");
        value.addElement(instAdd2);
        // add3 13
        type.addElement("String");
        value.addElement(instAdd3);
        // city  14
        type.addElement("String");
        value.addElement(instCity);
        //pin	15
        type.addElement("String");
        value.addElement(instPinCode);
        //country  16
        type.addElement("String");
        value.addElement(instCountryCode);
        //state  17
        type.addElement("String");
        value.addElement(instStateCode);
        // pan no  18
        type.addElement("String");
        value.addElement(incmeTaxPan);
        //payee	  19
        type.addElement("String");
        value.addElement(payeeName);
        //drawee bank 20
        type.addElement("String");
        value.addElement(drawBank);
        // draw branch 21
        type.addElement("String");
        value.addElement(drawBranch);
        // amount  22
        type.addElement("Double");
        value.addElement(String.valueOf(instrAmount));
        //currency 23
        type.addElement("String");
        value.addElement(currCode);
        //Exchange rate 24
        type.addElement("Double");
        value.addElement(String.valueOf(ExchRate));
        // purpose code 25
        type.addElement("String");
        value.addElement(purposeCode);
        // rem 26
        type.addElement("String");
        value.addElement(instrRemarks);
        // lcy 27
        type.addElement("Double");
        value.addElement(String.valueOf(Lcyequivalent));
        //comm 28
        type.addElement("Double");
        value.addElement(String.valueOf(InstrCommission));
        //other Amount 29
        type.addElement("Double");
        value.addElement(String.valueOf(InstrOthercharges));
        //waiver 30
        type.addElement("Double");
        value.addElement(String.valueOf(InstrWaiverAmt));
        //user id 31
        type.addElement("String");
        value.addElement(InstrUserId);
        //Marked on 32
        type.addElement("Date");
        value.addElement(InstrMarkedOn);
        // Waiver reason 33
        type.addElement("String");
        value.addElement(InstrWaiverReason);
        // batch no 34
        type.addElement("Long");
        value.addElement(String.valueOf(batchNo));
        // txnno -- 35
        type.addElement("Long");
        value.addElement(String.valueOf(txnNo));
        //other txn no -- 36
        type.addElement("Long");
        value.addElement(String.valueOf(otherChargesTxnNo));
        // txn code -- 37
        type.addElement("String");
        value.addElement(txnTypeCode);
        // accisn -- 38
        type.addElement("Long");
        value.addElement(String.valueOf(acclsn));
        // instrument series
        type.addElement("String");
        value.addElement(instSrno);
        // instrument number
        type.addElement("Long");
        value.addElement(String.valueOf(instNo));
        type.addElement("String");
        value.addElement(benefModule);
        type.addElement("String");
        value.addElement(benefScheme);
        type.addElement("String");
        value.addElement(benefAcctNo);
        type.addElement("String");
        value.addElement(payableAtPar);

        status = dataCtlr.addNewRecord(query, type, value);
        if (status == 0) {
            throw new EJBException(" Failed to Insert Record in Out Rem Register");
        } else {
            System.out.println("reached in method" + dh);
            int addNewRemHistory = addNewRemHistory(dh);
            if (addNewRemHistory == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
            return addNewRemHistory;
        }
    }

    public long getNextNo(String strBank, String strBranch, String strCounterName) throws Exception {
        long nextNo = calculateCtlr.getNextNo(strCounterName, strBank, strBranch);
        return nextNo;
    }
}
