package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * OutClearCtlrEJB  is the controller for  all out-clearing  instruments. Its
 * main functions are to authorize and reject instruments already entered  and
 * to select  instruments for the batch, schedule,  trial etc etc.  Also, all
 * additions, modifications etc are done using  this EJB. When an  Out-Clear
 * instrument record is created, authorized,
 * or when a snapshot is fetched for display, the requisite objects are
 * retrieved using this controller.
 */

public class OutClearCtlrEJB implements SessionBean {
    private SimpleDateFormat dateFormat;

    /**
     * Doubles single quotes so that a value can stand inside a quoted SQL literal.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * <p><code>getClearingSrNoInfoForAuth</code>
     * This function is for use while instruments are being authorised.
     * For a given clearing serial no, this function returns the
     * instruments of the batch holding that serial no, the pay-in slips
     * of that batch, a pay-in slip message and the total instrument and
     * pay-in slip amounts. It is upto the caller
     * to eliminate the ones  not desired.
     * @param clearingSrlNo, clearingType, scheduleNo, bank, branch
     * @exception Exception if  execution encounters any exception.
     * @return ArrayList
     */

    public ArrayList getClearingSrNoInfoForAuth(long clearingSrlNo, String clearingType, long scheduleNo,
                                                String bank, String branch) throws Exception {
        DataCtlr DMCM = null;
        RowSet RS, rs, rsbtchds = null;
        ArrayList vec = new ArrayList();
        String payInSlipMessg = "";
        int recordOK = 0;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();


        try {
            String theQuery = "select a.batchno, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.instrumentbank, b.bankname, a.instrumentbranch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where clearingsrlno = " + clearingSrlNo + " and " +
                    "scheduleno =" + scheduleNo +
                    " and clearingtype= '" + quote(clearingType) + "' and a.instrumentbranch = c.branch " +
                    "and a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + quote(bank) +
                    "' and a.branch='" + quote(branch) + "' and OwClngStatus!='A'";


            RS = DMCM.getRowSet(theQuery);
            RS.beforeFirst();

            if (!(RS.next())) {
                throw new EJBException("Invalid Data Entered: " + clearingSrlNo);
            }
            RS.beforeFirst();

            ArrayList instrVector = new ArrayList();
            ArrayList payVector = new ArrayList();
            RS.beforeFirst();
            rs = null;

            long batchNo = 0;
            double totalInstrAmt;

            RS.next();
            batchNo = RS.getLong("batchno");
            System.out.println("\n***************Batch Number : " + batchNo);

            theQuery = "select a.batchno, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.instrumentbank, b.bankname, a.instrumentbranch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where scheduleno =" + scheduleNo +
                    " and clearingtype= '" + quote(clearingType) + "' and batchno=" + batchNo +
                    " and a.instrumentbranch = c.branch " +
                    "and a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + quote(bank) +
                    "' and a.branch='" + quote(branch) + "' ";


            RS = DMCM.getRowSet(theQuery);
            RS.beforeFirst();

            if (!(RS.next())) {
                throw new EJBException("Invalid Data Entered : " + clearingType);
            }
            recordOK = 1;
            RS.beforeFirst();

            totalInstrAmt = 0.0;

            if (recordOK != 0) {
                while (RS.next()) {

                    batchNo = RS.getLong(1);
                    double instrAmt = RS.getDouble(11);


                    if (RS.getString(12).equalsIgnoreCase("A")) {

                        throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
                    }
                    totalInstrAmt += instrAmt;


                }
                instrVector.add(RS);
            }
            System.out.println("********Total Instrument Amount : " + totalInstrAmt);

            theQuery = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, " +
                    "a.accountno, a.PayInSlipAmount FROM owpayinslips a, " +
                    "moduleTypes b,  schemedefinitions c " +
                    "WHERE a.MODULE = b.MODULE " +
                    " AND a.scheme = c.scheme " +
                    " AND a.MODULE = c.MODULE " +
                    "AND A.BANK='" + quote(bank) + "' " +
                    "AND A.BANK=B.BANK " +
                    "AND A.BANK=C.BANK " +
                    "AND A.branch='" + quote(branch) + "' " +
                    "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH  ) " +
                    "AND OwClngStatus= 'E' AND batchno=" + batchNo +
                    " AND ScheduleNo=" + scheduleNo + " AND ClearingType = '" +
                    quote(clearingType) + "'";

            rs = DMCM.getRowSet(theQuery);
            rs.beforeFirst();
            boolean recOK = false;
            if (rs.next()) {
                recOK = true;
            }
            rs.beforeFirst();

            double totalPaySlipAmt = 0;
            if (recOK != false) {

                rs.beforeFirst();
                while (rs.next()) {
                    rsbtchds = null;

                    if (rs.getString("ProductType").equalsIgnoreCase("OT")) {
                        theQuery = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, " +
                                "a.accountno, d.DESCRIPTION, a.PayInSlipAmount,a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed " +
                                ",a.Accountisn " +
                                "FROM " +
                                "owpayinslips a, " +
                                "moduleTypes b,  schemedefinitions c, generalledger d " +
                                "WHERE a.MODULE = b.MODULE " +
                                " AND a.scheme = c.scheme " +
                                " AND a.MODULE = c.MODULE " +
                                "AND a.scheme = d.scheme " +
                                "AND a.MODULE = d.MODULE  " +
                                "AND a.accountno = d.accountno " +
                                "AND A.BANK='" + quote(bank) + "' " +
                                "AND A.BANK=D.BANK " +
                                "AND A.BANK=B.BANK " +
                                "AND A.BANK=C.BANK " +
                                "AND A.branch='" + quote(branch) + "' " +
                                "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                                "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) " +
                                "AND OwClngStatus= 'E' AND batchno=" + batchNo +
                                " AND ScheduleNo=" + scheduleNo + " AND ClearingType = '" +
                                quote(clearingType) + "'" +
                                " AND a.accountno='" + quote(rs.getString("accountno")) + "'" +
                                " AND a.MODULE='" + quote(rs.getString("MODULE")) + "'" +
                                " AND a.scheme='" + quote(rs.getString("scheme")) + "'" +
                                " and a.PayInSlipAmount=" + rs.getDouble("PayInSlipAmount");


                        rsbtchds = DMCM.getRowSet(theQuery);
                        rsbtchds.beforeFirst();
                        boolean recOK3 = false;
                        if (!rsbtchds.next()) {
                            recOK3 = false;
                            payInSlipMessg = "Pay in Slip not available for batch no - " + batchNo;
                        } else {
                            recOK3 = true;
                            payInSlipMessg = "";
                        }
                        rsbtchds.beforeFirst();

                        if (recOK3 != false) {


                            rsbtchds.beforeFirst();
                            while (rsbtchds.next()) {
                                if (rsbtchds.getString("Module").equalsIgnoreCase(rs.getString("Module"))) {
                                    totalPaySlipAmt = totalPaySlipAmt + rsbtchds.getDouble(7);
                                }
                            }
                            payVector.add(rsbtchds);

                        }
                    } else {

                        theQuery = "select   DISTINCT a.module, b.description, a.scheme, c.name, " +
                                "a.accountno,d.Accountisn, d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  " +
                                "d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT," +
                                "a.RemoteBranch,b.producttype,c.Cashreceiptallowed,d.Opendate " +
                                "from owpayinslips a, moduleTypes b, " +
                                " schemedefinitions c, accountmaster d " +
                                "where a.module = b.module " +
                                " and a.scheme = c.scheme " +
                                " and a.module = c.module " +
                                "and a.scheme = d.scheme " +
                                "and a.module = d.module  " +
                                "and a.accountno = d.accountno " +
                                "AND A.BANK='" + quote(bank) + "' " +
                                "AND A.BANK=D.BANK " +
                                "AND A.BANK=B.BANK " +
                                "AND A.BANK=C.BANK " +
                                "AND A.branch='" + quote(branch) + "' " +
                                "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                                "AND (A.RemoteBranch=C.BRANCH or A.Branch=C.BRANCH ) " +
                                "and OwClngStatus= 'E' " +
                                "and batchno=" + batchNo + " and ScheduleNo=" + scheduleNo +
                                " and ClearingType = '" + quote(clearingType) + "'" +
                                " AND a.accountno='" + quote(rs.getString("accountno")) + "'" +
                                " AND a.MODULE='" + quote(rs.getString("MODULE")) + "'" +
                                " AND a.scheme='" + quote(rs.getString("scheme")) + "'" +
                                " and a.PayInSlipAmount=" + rs.getDouble("PayInSlipAmount");


                        rsbtchds = DMCM.getRowSet(theQuery);
                        rsbtchds.beforeFirst();
                        boolean recOK2 = false;
                        if (!rsbtchds.next()) {
                            recOK2 = false;
                            payInSlipMessg = "Pay in Slip not available for batch no - " + batchNo;
                        } else {
                            recOK2 = true;
                            payInSlipMessg = "";
                        }
                        rsbtchds.beforeFirst();

                        if (recOK2 != false) {


                            rsbtchds.beforeFirst();
                            while (rsbtchds.next()) {

                                totalPaySlipAmt = totalPaySlipAmt + rsbtchds.getDouble(8);
                            }
                            payVector.add(rsbtchds);

                        }
                    }
                }
            }
            System.out.println("********Total Pay In Slip Amount : " + totalPaySlipAmt);
            vec.add(instrVector);
            vec.add(payVector);
            vec.add(payInSlipMessg);
            vec.add(new Double(totalInstrAmt));
            vec.add(new Double(totalPaySlipAmt));
            instrVector = null;
            payVector = null;


            return vec;

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            rsbtchds = null;
            rs = null;
        }
    }

    /**
     * <p><code>getBatchNos</code>
     *  This function  for authorize  instruments  returns  a  list  of  all
     * batch nos. having at least one record in an un-authorized state (i.e.
     * having status='E') for the associated schedule_no. It is used when
     * instruments are to be authorised based on Batch No
     * @param clearingType, scheduleNo, bank, branch
     * @exception Exception if  execution encounters any exception.
     * @return Vector
     */
    public Vector getBatchNos(String clearingType, long scheduleNo,
                              String bank, String branch) throws Exception {
        DataCtlr DMCM = null;
        RowSet rs = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector results = new Vector();

        try {

            String theQuery = "Select BatchNo from OwInstruments where " +
                    "ClearingType= '" + quote(clearingType) + "' and ScheduleNo= " + scheduleNo +
                    " and OwClngStatus= 'E' and bank='" + quote(bank) + "' and branch='" + quote(branch) +
                    "' group by BatchNo";
            rs = DMCM.getRowSet(theQuery);
            rs.beforeFirst();
            if (!(rs.next())) {
                throw new EJBException("BatchNo not found in owinstruments for ClearingType: " + clearingType);
            }
            rs.beforeFirst();
            while (rs.next()) {
                results.addElement(new Long(rs.getLong(1)));
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rs = null;
        }
        return results;
    }

    /**
     * <p><code>getBatchNoInfo</code>
     * For a given  clearing  type,  schedule_no and BatchNo,  this function
     * returns the list of instruments having that Batch No, together with
     * the pay-in slips of that batch. This function
     * is used during authorisation when instruments are to be authorised
     * on the  basis of the Batch No.
     * @param clearingType,scheduleNo,bank,branch,batchNo
     * @exception Exception if  execution encounters any exception.
     * @return ArrayList
     */

    public ArrayList getBatchNoInfo(String clearingType, long scheduleNo,
                                    String bank, String branch, long batchNo) throws Exception {
        ArrayList vec = new ArrayList();
        RowSet rsInstr = null;
        RowSet rsPaySlip = null;
        Hashtable payHash = null;
        Hashtable instrHash = null;
        DataCtlr DMCM = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String paySlipMessg = "";

        try {
            //  getting query string for authorize instruments
            String theQuery = "select a.clearingSrlNo, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.bank, b.bankname, a.branch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where scheduleno=" + scheduleNo + " and clearingtype= '" +
                    quote(clearingType) + "' and a.branch= c.branch " +
                    "and a.bank= b.bank and c.bank= b.bank and a.bank='" + quote(bank) + "'" +
                    " and a.branch='" + quote(branch) + "' and a.batchno=" + batchNo +
                    " ";

//getting data for  authorize instruments
            rsInstr = DMCM.getRowSet(theQuery);
            rsInstr.beforeFirst();

            if (!(rsInstr.next())) {
                throw new EJBException("Records Not present for selected Batch:\t\t" + batchNo);
            }

            rsInstr.beforeFirst();


            ArrayList instrVector = new ArrayList();
            ArrayList payVector = new ArrayList();

            while (rsInstr.next()) {
                long clearingSrlNo = rsInstr.getLong(1);
                String instrType = rsInstr.getString(2);
                Date instrDate = rsInstr.getDate(3);
                long instrNo = rsInstr.getLong(4);
                String bank1 = rsInstr.getString(5);
                String bankName = rsInstr.getString(6);
                String branch1 = rsInstr.getString(7);
                String branchName = rsInstr.getString(8);
                String drwngName = rsInstr.getString(9);
                String payeeName = rsInstr.getString(10);
                double InstrumentAmount = rsInstr.getDouble(11);
                String owClngStatus = rsInstr.getString(12);

                if (owClngStatus.equalsIgnoreCase("A")) {

                    throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
                }
                instrHash = new Hashtable();

                instrHash.put("lngClrngSrlNo", new Long(clearingSrlNo));
                instrHash.put("strInstrType", instrType);
                instrHash.put("dtInstrDate", instrDate);
                instrHash.put("lngInstrNo", new Long(instrNo));
                instrHash.put("strBank", bank1);
                instrHash.put("strBankName", bankName);
                instrHash.put("strBranch", branch1);
                instrHash.put("strBranchName", branchName);
                instrHash.put("strDrwrName", drwngName);
                instrHash.put("strPayeeName", payeeName);
                instrHash.put("dblInstrAmt", new Double(InstrumentAmount));
                instrHash.put("strOWClngStatus", owClngStatus);
                instrHash.put("lngBatchNo", new Long(batchNo));

                instrVector.add(instrHash);
            }

//getting query string for pay-in-slips for authorization
            theQuery = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, " +
                    "d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, " +
                    "d.totalfloat, d.drawingpower from owpayinslips a, moduleTypes b, " +
                    " schemedefinitions c, accountmaster d " +
                    "where a.module = b.module " +
                    " and a.scheme = c.scheme " +
                    " and a.module = c.module " +
                    "and a.scheme = d.scheme " +
                    "and a.module = d.module  " +
                    "and a.accountno = d.accountno " +
                    "AND A.BANK='" + quote(bank) + "' " +
                    "AND A.BANK=D.BANK " +
                    "AND A.BANK=B.BANK " +
                    "AND A.BANK=C.BANK " +
                    "AND A.branch='" + quote(branch) + "' " +
                    "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                    "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH )" +
                    "and a.batchno=" + batchNo + " and ScheduleNo=" + scheduleNo +
                    " and ClearingType = '" + quote(clearingType) + "'";
//getting data for  pay-in-slips for authorization
            rsPaySlip = DMCM.getRowSet(theQuery);

//if no resultset found, keep a message for the caller
            rsPaySlip.beforeFirst();
            if (!(rsPaySlip.next())) {
                paySlipMessg = "Pay in Slip not available.";
            }

            rsPaySlip.beforeFirst();

            while (rsPaySlip.next()) {
                String module = rsPaySlip.getString(1);
                String modTypDesc = rsPaySlip.getString(2);
                String scheme = rsPaySlip.getString(3);
                String schName = rsPaySlip.getString(4);
                String accNo = rsPaySlip.getString(5);
                String name = rsPaySlip.getString(6);
                double paySlipAmt = rsPaySlip.getDouble(7);
                double lclLedgerBal = rsPaySlip.getDouble(8);
                double LklAvailBal = rsPaySlip.getDouble(9);
                double lclFloat = rsPaySlip.getDouble(10);
                double totalFloat = rsPaySlip.getDouble(11);
                double drwngPwr = rsPaySlip.getDouble(12);

                payHash = new Hashtable();

                payHash.put("strModule", module);
                payHash.put("strModTypDesc", modTypDesc);
                payHash.put("strScheme", scheme);
                payHash.put("strSchName", schName);
                payHash.put("strAccountNo", accNo);
                payHash.put("strName", name);
                payHash.put("dblPaySlipAmt", new Double(paySlipAmt));
                payHash.put("dblLclLdgrBal", new Double(lclLedgerBal));
                payHash.put("dblLklAvailBal", new Double(LklAvailBal));
                payHash.put("dblLclFloat", new Double(lclFloat));
                payHash.put("dblTotalFloat", new Double(totalFloat));
                payHash.put("dblDrwngPwr", new Double(drwngPwr));
                payHash.put("lngBatchNo", new Long(batchNo));

                payVector.add(payHash);
            }

            vec.add(instrVector);
            vec.add(payVector);
            vec.add(paySlipMessg);


        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            DMCM = null;
            rsPaySlip = null;
            rsInstr = null;
        }
        return vec;
    }

    /**
     * <p><code>updateModTrans</code>
     * This function updates the Data in DataCtlr.
     * It updates the record in OWInstruments and OWPayInSlips table.
     * @param  bank, branch, ArrayList, operatorId, clearingType, scheduleNo
     * @exception Exception if  execution encounters any exception.
     * @return void
     */

    public void updateModTrans(String bank, String branch, ArrayList vec, String operatorId,
                               String clearingType, long scheduleNo) throws Exception {

        DataCtlr DMCM = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String theQuery = "";
        try {
            ArrayList instrVector = (ArrayList) vec.get(0);
            ArrayList payVector = (ArrayList) vec.get(1);
            Hashtable instrHash = null;
            Hashtable payHash = null;
        /**
         * Updates the modified data for modified records in OWInstruments
         * for the appropriate clearingType
         */
            for (int i = 0; i < instrVector.size(); i++) {
                instrHash = (Hashtable) instrVector.get(i);
                long batchNo = ((Long) instrHash.get("lngBatchNo")).longValue();
                String instrType = (String) instrHash.get("strInstrType");
                Date instrDate = (Date) instrHash.get("dtInstrDate");
                long instrNo = ((Long) instrHash.get("lngInstrNo")).longValue();
                String drwngName = (String) instrHash.get("strDrwrName");
                String payeeName = (String) instrHash.get("strPayeeName");
                double instrAmt = ((Double) instrHash.get("dblInstrAmt")).doubleValue();
                String owClngStatus = (String) instrHash.get("strOWClngStatus");
                long clearingSrlNo = ((Long) instrHash.get("lngClrgSrNo")).longValue();
                String strDate = dateFormat.format(instrDate);

//         query for updating data in OWInstruments
                theQuery = "update OWInstruments set InstrumentType= '" + quote(instrType) + "', InstrumentDate='"
                        + strDate + "', instrumentno=" + instrNo
                        + ", Bank= '" + quote(bank) + "', Branch='" + quote(branch) + "', DrawerName='"
                        + quote(drwngName) + "', PayeeName='" + quote(payeeName) + "' "
                        + ", InstrumentAmount=" + instrAmt + ", operatorid='" + quote(operatorId) + "'"
                        + " where clearingtype = '" + quote(clearingType) + "'"
                        + " and batchno = " + batchNo + " and clearingsrlno = " + clearingSrlNo
                        + "";

                int intUpCnt = DMCM.updateRecord(theQuery);
                if (intUpCnt == 0) {
                    throw new EJBException("OWInstruments not updated, intUpCnt1 \t-\t" + intUpCnt);
                }
            }
        /**
         * Queries for insertion/updation of modified/new data  for modified/new
         * records in OWPayInSlips for the appropriate scheduleNo and clearingType
         */
            for (int i = 0; i < payVector.size(); i++) {
                payHash = (Hashtable) payVector.get(i);

                String module = (String) payHash.get("strModule");
                String modTypDesc = (String) payHash.get("strModTypDesc");
                String scheme = (String) payHash.get("strScheme");
                String schName = (String) payHash.get("strSchName");
                String accNo = (String) payHash.get("strAccountNo");
                String name = (String) payHash.get("strName");
                double paySlipAmt = ((Double) payHash.get("dblPaySlipAmt")).doubleValue();
                double lclLdgrBal = ((Double) payHash.get("dblLclLdgrBal")).doubleValue();
                double lklAvailBal = ((Double) payHash.get("dblLklAvailBal")).doubleValue();
                double lclFloat = ((Double) payHash.get("dblLclFloat")).doubleValue();
                double totalFloat = ((Double) payHash.get("dblTotalFloat")).doubleValue();
                double drwngPwr = ((Double) payHash.get("dblDrwngPwr")).doubleValue();
                long batchNo = ((Long) payHash.get("lngBatchNo")).longValue();
                long accISN = ((Long) payHash.get("lngAccountIsn")).longValue();
                Date schDate = (Date) payHash.get("dtSchDate");
                String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(schDate);
/**
 Query For insertion/updation of data in OWPayInSlips
 */

                theQuery = "update OWPayInSlips set Module ='" + quote(module) + "',"
                        + " Scheme ='" + quote(scheme) + "',"
                        + " AccountNo = '" + quote(accNo) + "', "
                        + " PayinSlipAmount = " + paySlipAmt +
                        "where scheduleno= " + scheduleNo + " and clearingtype = '"
                        + quote(clearingType) + "' and batchno = " + batchNo
                        + " and operatorid='" + quote(operatorId) + "'"
                        + " and AccountISN = " + accISN + "";

                int intUpCnt1 = DMCM.updateRecord(theQuery);
//            if record not present insert the values

                if (intUpCnt1 == 0) {
                    theQuery = "Insert Into OwPayInSlips(Bank, Branch,"
                            + " ClearingType, ScheduleDate, ScheduleNo, "
                            + " BatchNo, Module, Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId)"
                            + " values ('" + quote(bank) + "','" + quote(branch) + "','" + quote(clearingType) + "', '" + strDate + "', "
                            + scheduleNo + "," + batchNo + ", '" + quote(module) + "','" + quote(scheme) + "', '" + quote(accNo)
                            + "', " + accISN + ", " + paySlipAmt + ",'" + "E" + "', '" + quote(operatorId)
                            + "')";
                    intUpCnt1 = DMCM.addNewRecord(theQuery);
                    if (intUpCnt1 == 0) {
                        throw new EJBException("Failed to insert records in OWPayInSlips");
                    }
                }
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            DMCM = null;
        }
    }

}
