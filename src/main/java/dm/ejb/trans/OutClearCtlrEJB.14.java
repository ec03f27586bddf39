package dm.ejb.trans;

import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean {

    private final String debitCode = "D";
    private SimpleDateFormat dateFormat;

    public Vector updateBounceTxn(java.sql.Date dtCurrentDate, String clgType, long schNo, String bank,
            String branch, long clrgSrlNo, String modCode, String schCode, String acctNo, long acctIsn, double amount, String instType,
            long instrNo, java.sql.Date instDate, String instBank, String instBranch, double instAmount, String remarks, String userId,
            String currency, boolean blFlag, String tranMode, String useSuspense) throws Exception {
        System.out.println("Inside updateBounceTxn---2---blFlag" + blFlag);
        String branchCode = "";
        String remoteBranch = "";
        Hashtable hshQueryValues = new Hashtable();
        Vector vctTxnNos = new Vector();
        Vector vctColTypes = new Vector();
        Vector vctColValues = new Vector();

        double dblExchRate = 1d;
        double dblLcyEquivalent = 0D;

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();

        try {
            String sysDate = dateFormat.format(dtCurrentDate);
            String systemTime = new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
            String strDatewithTime = sysDate + " " + systemTime;
            Timestamp systemDate = DateUtil.getTimestamp(dtCurrentDate);
            dateFormat.format(instDate);

            double dblInstAmount;
            java.sql.Date dtScheduleDate;
            RowSet prsRows = null;

            String sqlStatement = "select InstrumentAmount, ScheduleDate,BATCHNO  from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and ClearingSrlNo= ? and bank=? and branch=?";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{new Long(schNo), clgType, new Long(clrgSrlNo), bank, branch});
            int SelectRecCount = 0;
            prsRows.beforeFirst();
            if (prsRows.next()) {
            } else {
                throw new Exception(" No Owinstruments Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "'  And Clearingsrlno= " + clrgSrlNo + " And Bank='" + bank + "' And Branch='" + branch + "'");
            }
            prsRows.beforeFirst();
            prsRows.next();
            dblInstAmount = prsRows.getDouble(1);
            dtScheduleDate = prsRows.getDate(2);
            long batchno = prsRows.getLong("BATCHNO");

            String sql = "select count(1) from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and BATCHNO= ? and bank=? and branch=?";
            RowSet rs = getDataMgr().getRowSet(sql, new Object[]{new Long(schNo), clgType, new Long(batchno), bank, branch});
            int cnt = 0;
            if (rs != null && rs.first()) {
                cnt = rs.getInt(1);
                if (cnt == 0) {
                    throw new Exception("records not found in OWInstruments where scheduleno : " + schNo + " and clearingtype : " + clgType);
                }
            }

            sqlStatement = "select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO,INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and BATCHNO= ? and bank=? and branch=?";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{new Long(schNo), clgType, new Long(batchno), bank, branch});
            prsRows.beforeFirst();
            if (prsRows.next()) {
            } else {
                throw new Exception(" No Owinstruments Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "'  And Batchno= " + batchno + " And Bank='" + bank + "' And Branch='" + branch + "'");
            }
            prsRows.beforeFirst();

            RowSet payinslip = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, PAYINSLIPAMOUNT,Remotebranch  ,billchequetype, billscheme, billsrlno from "
                    + "OWPayinslips  where scheduleno = ? and clearingtype=? and bank=? and branch=? and BATCHNO=?",
                    new Object[]{new Long(schNo), clgType, bank, branch, new Long(batchno)});
            payinslip.beforeFirst();
            if (payinslip.next()) {
            } else {
                throw new Exception(" No Owpayinslips  Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "' And Batchno=" + batchno + "");
            }
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("Long");
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            if (cnt > 1) {
                prsRows.beforeFirst();
                while (prsRows.next()) {
                    if (clrgSrlNo == prsRows.getLong("CLEARINGSRLNO")) {
                        String instdt = dateFormat.format(prsRows.getDate("INSTRUMENTDATE"));
                        vctColValues.clear();
                        vctColValues.add(dtCurrentDate);
                        vctColValues.add(clgType);
                        vctColValues.add(new Long(schNo));
                        vctColValues.add(new Long(prsRows.getLong("CLEARINGSRLNO")));
                        vctColValues.add(bank);
                        vctColValues.add(branch);
                        vctColValues.add(modCode);
                        vctColValues.add(schCode);
                        vctColValues.add(acctNo);
                        vctColValues.add(new Long(acctIsn));
                        vctColValues.add(new Double(amount));
                        vctColValues.add(new Long(prsRows.getLong("INSTRUMENTNO")));
                        vctColValues.add(prsRows.getDate("INSTRUMENTDATE"));
                        vctColValues.add(prsRows.getString("INSTRUMENTBANK"));
                        vctColValues.add(prsRows.getString("INSTRUMENTBRANCH"));
                        vctColValues.add(new Double(prsRows.getDouble("InstrumentAmount")));
                        vctColValues.add(remarks);
                        int count = dataCtlr.addNewRecord(10191, vctColTypes, vctColValues);
                        if (count == 0) {
                            throw new Exception("records not inserted in transactions");
                        }
                    }
                }
            } else {
                payinslip.beforeFirst();
                while (payinslip.next()) {
                    vctColValues.clear();
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(clgType);
                    vctColValues.add(new Long(schNo));
                    vctColValues.add(new Long(clrgSrlNo));
                    vctColValues.add(bank);
                    vctColValues.add(branch);
                    vctColValues.add(payinslip.getString("module"));
                    vctColValues.add(payinslip.getString("scheme"));
                    vctColValues.add(payinslip.getString("accountno"));
                    vctColValues.add(new Long(payinslip.getLong("accountisn")));
                    vctColValues.add(new Double(amount));
                    vctColValues.add(new Long(instrNo));
                    vctColValues.add(instDate);
                    vctColValues.add(instBank);
                    vctColValues.add(instBranch);
                    vctColValues.add(new Double(payinslip.getDouble("PAYINSLIPAMOUNT")));
                    vctColValues.add(remarks);
                    int count = dataCtlr.addNewRecord(10191, vctColTypes, vctColValues);
                    if (count == 0) {
                        throw new Exception("records not inserted in transactions");
                    }
                }
            }

            vctColTypes.clear();
            vctColValues.clear();
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColValues.add("B");
            vctColValues.add(Long.valueOf(clrgSrlNo));
            vctColValues.add(Long.valueOf(schNo));
            vctColValues.add(bank);
            vctColValues.add(branch);
            vctColValues.add(clgType);
            int count = dataCtlr.updateRecord(10203, vctColTypes, vctColValues);
            if (count == 0) {
                throw new Exception(" Instrument Status not set to 'B'");
            }

            dateFormat.format(dtScheduleDate);

            sqlStatement = "select INSTRBANK,INSTRBRANCH,INSTRMODULE,INSTRSCHEME,INSTRACCOUNTNO,INSTRMNTGLISN from INSTRUMENTTYPES where bank=? and INSTRUMENTCODE='00003'";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank});
            if (prsRows != null && prsRows.first()) {
            } else {
                throw new Exception(" No Instrumenttypes Details Found For Instrumentcode=0003");
            }
            prsRows.first();
            String SingleAcLinkSrlNo, SingleAcLinkNarr, SingleAcLinkBr, SingleModCode, SingleSchCode;
            long SingleAcLinkISN;
            SingleAcLinkISN = prsRows.getLong("INSTRMNTGLISN");
            SingleAcLinkSrlNo = prsRows.getString("INSTRACCOUNTNO");
            SingleAcLinkBr = prsRows.getString("INSTRBANK");
            SingleAcLinkNarr = prsRows.getString("INSTRBRANCH");
            SingleModCode = prsRows.getString("INSTRMODULE");
            SingleSchCode = prsRows.getString("INSTRSCHEME");

            String obtype = "CLCR";
            String credit = "Y";
            obtype = credit.equalsIgnoreCase("Y") ? "TRCR" : "CLCR";
            double RebateAmount = 0.0;
            String payinnarration = "";

            // column types for the transactions insert (query 10192)
            vctColTypes.clear();
            vctColTypes.add("Long");
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("Double");
            vctColTypes.add("Timestamp");
            vctColTypes.add("Date");
            vctColTypes.add("Timestamp");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");

            if (credit.equalsIgnoreCase("N")) {

                long TransNo1 = calculateCtlr.getNextNo("T", bank, branch);
                hshQueryValues.put("TransNo1", new Long(TransNo1));
                vctTxnNos.add(new Long(TransNo1));

                double dblLCYEquivalent = dblExchRate * dblInstAmount;

                vctColValues.clear();
                vctColValues.add(new Long(TransNo1));
                vctColValues.add(dtCurrentDate);
                vctColValues.add(bank);
                vctColValues.add(branch);
                vctColValues.add(SingleModCode);
                vctColValues.add(SingleSchCode);
                vctColValues.add(SingleAcLinkSrlNo);
                vctColValues.add(new Long(SingleAcLinkISN));
                vctColValues.add(new Double(dblInstAmount));
                vctColValues.add(obtype);
                vctColValues.add("By clrg Bncd" + new Long(schNo) + new Long(clrgSrlNo));
                vctColValues.add("A");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(new Double(RebateAmount));
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent));
                vctColValues.add(systemDate);
                vctColValues.add(dtCurrentDate);
                vctColValues.add(systemDate);
                vctColValues.add("00003");
                vctColValues.add(new Long(instrNo));
                vctColValues.add("N");
                vctColValues.add("N");
                vctColValues.add(branch);

                int count1 = dataCtlr.addNewRecord(10192, vctColTypes, vctColValues);
                if (count1 == 0) {
                    throw new Exception("records not inserted in transactions");
                }
            }
            int NoOfRecords = 0;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                NoOfRecords++;
            }
            payinslip.beforeFirst();
            payinslip.next();

            String PayinBank = payinslip.getString(1);
            String PayinBr = payinslip.getString(2);
            String PayinMod = payinslip.getString(3);
            String PayinSch = payinslip.getString(4);
            String PayinAcctNo = payinslip.getString(5);
            long PayinAcctIsn = payinslip.getLong(6);
            double PayinAmt = payinslip.getDouble(7);

            String sqlStr = "select * from CHARGEOPTIONS where bank=? and branch=? and OPTIONS='CHQ RETURN'";
            RowSet rowset = getDataMgr().getRowSet(sqlStr, new Object[]{bank, branch});
            rowset.beforeFirst();
            if (rowset.next()) {
            } else {
                throw new Exception(" No Chargeoptions Details Found For Bank='" + bank + "' And Branch='" + branch + "' And Options='CHQ RETURN'");
            }
            rowset.beforeFirst();
            rowset.next();

            long TrnIsn = rowset.getLong("GLACCOUNTISN");
            String AcctNo = rowset.getString("GLACCOUNTNO");
            String Module = rowset.getString("GLACCOUNTMODULE");
            String Scheme = rowset.getString("GLACCOUNTSCHEME");

            String strNarration = "";
            int intChrgBatchNo = 0;
            long lngPayinCount = 0L;
            long lngSrlNo = 0L;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                payinslip.getString(1);
                payinslip.getString(2);
                String mod = payinslip.getString(3);
                String sch = payinslip.getString(4);
                String accNo = payinslip.getString(5);
                long isn = payinslip.getLong(6);
                double amt = payinslip.getDouble(7);

                String productType = (String) mainCtlr.getModuleInfo(mod, bank).get("ProductType");
                double dblLedgerBalance = 0.0;
                if (!productType.equalsIgnoreCase("OT")) {
                    RowSet balRs = dataCtlr.getRowSet("select LocalLedgerBalance  from accountmaster where accountisn = " + isn + "");
                    balRs.beforeFirst();
                    if (!balRs.next()) {
                        throw new Exception(" No accountmaster detials found for accountisn = " + isn);
                    }
                    balRs.beforeFirst();
                    balRs.next();
                    dblLedgerBalance = balRs.getDouble(1);
                    balRs = null;
                }
                String drTxnCode;
                if (credit.equalsIgnoreCase("Y")) {
                    drTxnCode = "TRDR";
                } else {
                    drTxnCode = "CLDR";
                }
                if (cnt > 1) {
                    amt = dblInstAmount;
                }
                double dblBalanceAfter = dblLedgerBalance - amt;
                if (useSuspense.equalsIgnoreCase("N")) {
                    sqlStatement = "select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?";
                    prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank, branch, clgType});
                    if (prsRows == null) {
                        throw new Exception("No Records Found");
                    }
                    prsRows.first();
                    mod = prsRows.getString("susmodule");
                    sch = prsRows.getString("susscheme");
                    accNo = prsRows.getString("susaccountno");
                    isn = prsRows.getLong("suspenseheadisn");
                }
                if (credit.equalsIgnoreCase("N")) {
                    long TransNo2 = calculateCtlr.getNextNo("T", bank, branch);
                    hshQueryValues.put("TransNo2", new Long(TransNo2));
                    vctTxnNos.add(new Long(TransNo2));
                    double dblLCYEquivalent = dblExchRate * amt;
                    String narration = "To clrg Bncd" + schNo + clrgSrlNo;
                    vctColValues.clear();
                    vctColValues.add(new Long(TransNo2));
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(bank);
                    vctColValues.add(branch);
                    vctColValues.add(mod);
                    vctColValues.add(sch);
                    vctColValues.add(accNo);
                    vctColValues.add(new Long(isn));
                    vctColValues.add(new Double(amt));
                    vctColValues.add(drTxnCode);
                    vctColValues.add(narration);
                    vctColValues.add("A");
                    vctColValues.add(userId);
                    vctColValues.add(userId);
                    vctColValues.add(new Double(dblBalanceAfter));
                    vctColValues.add(currency);
                    vctColValues.add(new Double(dblExchRate));
                    vctColValues.add(new Double(dblLCYEquivalent));
                    vctColValues.add(systemDate);
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(systemDate);
                    vctColValues.add("00003");
                    vctColValues.add(new Long(instrNo));
                    vctColValues.add("N");
                    vctColValues.add("N");
                    vctColValues.add(branch);
                    if (dataCtlr.addNewRecord(10192, vctColTypes, vctColValues) == 0) {
                        throw new EJBException("records not inserted in transactions");
                    }
                }
                lngPayinCount += 1L;
            }
            if (credit.equalsIgnoreCase("Y")) {
                obtype = "TRCR";
            } else {
                obtype = "CLCR";
            }

            double dblTotRetnCharges = 0;
            long chargesbatchno = 0;
            java.sql.Date currentdate = dtCurrentDate;
            java.sql.Date valueratedate = dtCurrentDate;

            int intSerNo = 1;
            System.out.println("\t\t11540\tintSerNo:" + intSerNo);
            String whereClause = "";

            System.out.println("\t\tcheck for Bug 9001 dblRetnChrgs: " + amount);
            chargesbatchno = calculateCtlr.getNextNo("B", bank, branch);
            if (credit.equals("Y")) {
                String strRegardingMessage = "By Clearing Bouncing " + clrgSrlNo + "," + schNo;

                double dblLCYEquivalent1 = dblExchRate * dblInstAmount;

                vctColValues.clear();
                vctColTypes.clear();
                vctColTypes.add("Long");
                vctColTypes.add("Long");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Long");
                vctColTypes.add("Double");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Double");
                vctColTypes.add("Double");
                vctColTypes.add("Timestamp");
                vctColTypes.add("String");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");

                vctColValues.add(new Long(chargesbatchno));
                vctColValues.add(new Long(intSerNo));
                vctColValues.add(dtCurrentDate);
                vctColValues.add("TRCR");

                vctColValues.add(SingleAcLinkBr);
                String glsql = "SELECT ACCOUNTISN FROM GENERALLEDGER WHERE BANK=?"
                        + " AND BRANCH=? AND MODULE=?"
                        + " AND SCHEME=? AND ACCOUNTNO=?";
                rowset = getDataMgr().getRowSet(glsql, new Object[]{bank, branch, SingleModCode, SingleSchCode, SingleAcLinkSrlNo});
                rowset.beforeFirst();
                long glAcctIsn = 0;
                if (rowset != null && rowset.first()) {
                    glAcctIsn = rowset.getLong("ACCOUNTISN");
                }
                vctColValues.add(branch);
                vctColValues.add(SingleModCode);
                vctColValues.add(SingleSchCode);
                vctColValues.add(SingleAcLinkSrlNo);
                vctColValues.add(new Long(glAcctIsn));
                vctColValues.add(new Double(dblInstAmount));
                vctColValues.add("00003");
                vctColValues.add(strRegardingMessage);
                vctColValues.add("E");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent1));
                vctColValues.add(systemDate);
                vctColValues.add("N");
                vctColValues.add(valueratedate);

                vctColValues.add("N");
                vctColValues.add(SingleAcLinkNarr);
                vctColValues.add("T");

                int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                if (cnt1 == 0) {
                    throw new Exception("records not inserted in transferdetails");
                }
                intSerNo++;
                System.out.println("\t\t11559\tintSerNo:" + intSerNo);
            }
            if (credit.equals("N")) {
                String strRegardingMessage = "By Clearing Bouncing " + new Long(clrgSrlNo) + "," + new Long(schNo);
                StringBuffer strInsert = new StringBuffer("insert into transferdetail"
                        + "(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme, AccountNo, AccountISN , TxnAmount,"
                        + "\tInstrumentType,  Particulars, TxnStatus, OperatorId, OfficerId, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,"
                        + "ENTEREDTIME,EXCEPTIONALTXN,VALUEDATINGDATE,REVERSAL,REMOTEBRANCH,TXNTYPE)values"
                        + "\t(" + chargesbatchno);
                strInsert.append("," + intSerNo + ", '" + sysDate + "','CLCR', " + "'" + SingleAcLinkBr + "', '" + SingleAcLinkNarr + "', '"
                        + SingleModCode + "', " + "'" + SingleSchCode + "', '" + SingleAcLinkSrlNo + "', " + SingleAcLinkISN + ",");
                strInsert.append(" " + dblInstAmount + ", '" + instType + "',  '" + strRegardingMessage + "' ,'E','" + userId
                        + "','" + userId + "','" + currency + "'," + dblExchRate + "," + (dblExchRate * dblInstAmount) + ",TO_DATE('" + strDatewithTime + "','DD-MON-YYYY HH:MI:SS PM'),'N','" + sysDate + "','N','" + SingleAcLinkNarr + "','T')");
                System.out.println("\t\t11580\tintSerNo:" + intSerNo);
            }
            boolean blnReturnCarges = false;
            String regardingMessage = "To Clearing Bouncing " + clrgSrlNo + ", " + schNo;
            int count2 = 1;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                String bnk = payinslip.getString(1);
                String br = payinslip.getString(2);
                String mod = payinslip.getString(3);
                String sch = payinslip.getString(4);
                String accNo = payinslip.getString(5);
                long isn = payinslip.getLong(6);
                double amt = payinslip.getDouble(7);

                String productType = (String) mainCtlr.getModuleInfo(mod, bnk).get("ProductType");
                if (credit.equals("Y")) {
                    if (useSuspense.equalsIgnoreCase("N")) {
                        sqlStatement = "select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?";
                        prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank, branch, clgType});
                        if (prsRows == null) {
                            throw new Exception("No Records Found");
                        }
                        prsRows.first();
                        mod = prsRows.getString("susmodule");
                        sch = prsRows.getString("susscheme");
                        accNo = prsRows.getString("susaccountno");
                        isn = prsRows.getLong("suspenseheadisn");
                    }

                    if (cnt > 1) {
                        amt = dblInstAmount;
                    }
                    double dblLCYEquivalent = dblExchRate * amt;
                    vctColValues.clear();
                    vctColTypes.clear();
                    vctColTypes.add("Long");
                    vctColTypes.add("Long");
                    vctColTypes.add("Date");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("Long");
                    vctColTypes.add("Double");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("Double");
                    vctColTypes.add("Double");
                    vctColTypes.add("Timestamp");
                    vctColTypes.add("String");
                    vctColTypes.add("Date");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");

                    vctColValues.add(new Long(chargesbatchno));
                    vctColValues.add(new Long(intSerNo));
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add("TRDR");
                    vctColValues.add(bnk);
                    vctColValues.add(br);
                    vctColValues.add(mod);
                    vctColValues.add(sch);
                    vctColValues.add(accNo);
                    vctColValues.add(new Long(isn));
                    vctColValues.add(new Double(amt));
                    vctColValues.add("00003");
                    vctColValues.add(regardingMessage);
                    vctColValues.add("E");
                    vctColValues.add(userId);
                    vctColValues.add(userId);
                    vctColValues.add(currency);
                    vctColValues.add(new Double(dblExchRate));
                    vctColValues.add(new Double(dblLCYEquivalent));
                    vctColValues.add(systemDate);
                    vctColValues.add("N");
                    vctColValues.add(valueratedate);

                    vctColValues.add("N");
                    vctColValues.add(br);
                    vctColValues.add("T");
                    int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                    if (cnt1 == 0) {
                        throw new Exception("records not inserted in transactions");
                    }
                    intSerNo++;
                    System.out.println("\t\t11628\tintSerNo:" + intSerNo);
                }
                if (credit.equals("N")) {
                    if (cnt > 1) {
                        amt = dblInstAmount;
                    }
                    StringBuffer strInsert = new StringBuffer(
                            "insert into transferdetail(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme,"
                            + " AccountNo, AccountISN, TxnAmount, InstrumentType, Particulars, TxnStatus, OperatorId, OfficerId "
                            + ", CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,ENTEREDTIME) values (" + chargesbatchno);
                    strInsert.append("," + intSerNo + ",'" + sysDate + "','CLDR', " + "'" + bnk + "', " + "'" + br + "', '" + mod
                            + "', '" + sch + "', '" + accNo + "', " + isn + ", " + amt + ", '" + instType + "'," + "'" + regardingMessage
                            + "' ,'E', " + "'" + userId + "', '" + userId + "','" + currency + "'," + dblExchRate + "," + (dblExchRate * amt) + ",TO_DATE('" + strDatewithTime + "','DD-MON-YYYY HH:MI:SS PM'))");
                    System.out.println("\t\t11655\tintSerNo:" + intSerNo);
                }
                if (!productType.equals("OT") && !productType.equals("TD"))
                {
                    blnReturnCarges = true;
                }
                System.out.println("\t\t11655\tdblRetnChrgs\t:" + amount);
                System.out.println("\t\t11655\tstrProductType:" + productType);
                if (amount > 0 && !productType.equals("OT") && !productType.equals("TD"))
                {
                    blnReturnCarges = true;
                    System.out.println("  11570 blnReturnCarges:" + blnReturnCarges);
                    regardingMessage = "To Bouncing Charges " + (new Long(clrgSrlNo)) + ", " + new Long(schNo);
                    double dblLCYEquivalent = dblExchRate * (amount);

                    if (blFlag) {
                        System.out.println("Transfer Details111========blFlag" + blFlag);
                        vctColValues.clear();
                        vctColTypes.clear();
                        vctColTypes.add("Long");
                        vctColTypes.add("Long");
                        vctColTypes.add("Date");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("Long");
                        vctColTypes.add("Double");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("Timestamp");
                        vctColTypes.add("String");
                        vctColTypes.add("Date");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");

                        vctColValues.add(new Long(chargesbatchno));
                        vctColValues.add(new Long(intSerNo));
                        vctColValues.add(dtCurrentDate);
                        vctColValues.add("TRDR");

                        vctColValues.add(bnk);
                        vctColValues.add(br);
                        vctColValues.add(mod);
                        vctColValues.add(sch);
                        vctColValues.add(accNo);
                        vctColValues.add(new Long(isn));
                        vctColValues.add(new Double(amount));
                        vctColValues.add("");
                        vctColValues.add(regardingMessage);
                        vctColValues.add("E");
                        vctColValues.add(userId);
                        vctColValues.add(userId);
                        vctColValues.add(currency);
                        vctColValues.add(new Double(dblExchRate));
                        vctColValues.add(new Double(dblLCYEquivalent));
                        vctColValues.add(systemDate);
                        vctColValues.add("N");
                        vctColValues.add(valueratedate);

                        vctColValues.add("N");
                        vctColValues.add(br);
                        vctColValues.add("T");
                        int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                        if (cnt1 == 0) {
                            throw new Exception("records not inserted in transactions");
                        }
                    }
                    intSerNo++;
                    System.out.println("\t\t11675\tintSerNo:" + intSerNo);
                    dblTotRetnCharges += amount;
                }
            }
            System.out.println("  11570 dblRetnChrgs :" + amount);
            System.out.println("  11570 blnReturnCarges:" + blnReturnCarges);

            double dblRetnChrgs;
            if (blFlag) {
                dblRetnChrgs = amount;
            } else {
                dblRetnChrgs = 0;
            }
            if (dblRetnChrgs > 0 && blnReturnCarges == true) {
                regardingMessage = "By Bouncing Charges" + (new Long(clrgSrlNo)) + ", " + new Long(schNo);
                double dblLCYEquivalent = dblExchRate * dblTotRetnCharges;

                System.out.println("Transfer Details222========blFlag" + blFlag);
                vctColValues.clear();
                vctColTypes.clear();
                vctColTypes.add("Long");
                vctColTypes.add("Long");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Long");
                vctColTypes.add("Double");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Double");
                vctColTypes.add("Double");
                vctColTypes.add("Timestamp");
                vctColTypes.add("String");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");

                vctColValues.add(new Long(chargesbatchno));
                vctColValues.add(new Long(intSerNo));
                vctColValues.add(dtCurrentDate);
                vctColValues.add("TRCR");

                vctColValues.add(bank);
                vctColValues.add(branch);
                vctColValues.add(Module);
                vctColValues.add(Scheme);
                vctColValues.add(AcctNo);
                vctColValues.add(new Long(TrnIsn));
                vctColValues.add(new Double(dblTotRetnCharges));
                vctColValues.add("");
                vctColValues.add(regardingMessage);
                vctColValues.add("E");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent));
                vctColValues.add(systemDate);
                vctColValues.add("N");
                vctColValues.add(valueratedate);

                vctColValues.add("N");
                vctColValues.add(branch);
                vctColValues.add("T");
                int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                if (cnt1 == 0) {
                    throw new Exception("records not inserted in transactions");
                }
            }

            // transfer header: last serial numbers of the batch
            sqlStatement = "SELECT MAX(LASTSRLNOCREDIT), MAX(LASTSRLNODEBIT)  FROM TRANSFERHEADER"
                    + " WHERE BANK =? AND BRANCH =? AND BATCHNO =? AND BATCHCREATEDATE =?";
            Object[] objParams3 = {bank, branch, new Long(chargesbatchno), dtCurrentDate};
            RowSet ddRs = getDataMgr().getRowSet(sqlStatement, objParams3);
            ddRs.beforeFirst();
            long creditMaxSerial, debitMaxSerial;
            creditMaxSerial = debitMaxSerial = 0;
            if (ddRs.next()) {
                ddRs.beforeFirst();
                ddRs.next();
                creditMaxSerial = ddRs.getLong(1);
                debitMaxSerial = ddRs.getLong(2);
            } else {
                throw new Exception("no records found  in transferheader ");
            }
            ddRs = null;
            if (debitMaxSerial == 0) {
                debitMaxSerial++;
            }
            if (creditMaxSerial == 0) {
                creditMaxSerial++;
            }

            double dblDebitAmount = 0;
            double dblCreditAmount = 0;
            // transfer detail: debit and credit totals of the batch
            sqlStatement = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE "
                    + "BANK=? AND BRANCH=? AND BATCHNO=? AND"
                    + " BATCHCREATEDATE=? AND TXNINDICATOR=?";
            Object[] objParams4 = {bank, branch, new Long(chargesbatchno), dtCurrentDate, "TRDR"};
            rs = getDataMgr().getRowSet(sqlStatement, objParams4);
            if (rs.next()) {
                rs.beforeFirst();
                rs.next();
                dblDebitAmount = rs.getDouble(1);
            } else {
                throw new Exception("txnamount (dr) not found in transferdetail.");
            }

            sqlStatement = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE "
                    + "BANK=? AND BRANCH=? AND BATCHNO=? AND"
                    + " BATCHCREATEDATE=? AND TXNINDICATOR=?";
            Object[] objParams5 = {bank, branch, new Long(chargesbatchno), dtCurrentDate, "TRCR"};
            rs = getDataMgr().getRowSet(sqlStatement, objParams5);
            rs.beforeFirst();
            if (rs.next()) {
                rs.beforeFirst();
                rs.next();
                dblCreditAmount = rs.getDouble(1);
            } else {
                throw new Exception("txnamount (cr) not found in transferdetail.");
            }


            vctColTypes.clear();
            vctColValues.clear();
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("Double");
            vctColTypes.add("Date");
            vctColTypes.add("Long");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Timestamp");
            vctColTypes.add("String");

            vctColValues.add(bank);
            vctColValues.add(branch);
            vctColValues.add(new Long(chargesbatchno));
            vctColValues.add(new Double(dblDebitAmount));
            vctColValues.add(new Double(dblCreditAmount));
            vctColValues.add(dtCurrentDate);
            vctColValues.add(new Long(debitMaxSerial));
            vctColValues.add(new Long(creditMaxSerial));
            vctColValues.add("T");
            vctColValues.add("00003");
            vctColValues.add(userId);
            vctColValues.add(userId);
            vctColValues.add(systemDate);
            vctColValues.add("T");

            hshQueryValues.put("BatchNo", new Long(chargesbatchno));
            int intTemp = dataCtlr.addNewRecord(10194, vctColTypes, vctColValues);
            if (intTemp == 0) {
                throw new EJBException("records not inserted in transactions");
            }

            vctTxnNos.add(new Long(chargesbatchno));

            payinslip.beforeFirst();
            while (payinslip.next()) {
                String strPayinSlipBank = payinslip.getString(1);
                String strPayinSlipBranch = payinslip.getString(2);
                String strPayinSlipRemoteBranch = payinslip.getString("Remotebranch");
                if (strPayinSlipRemoteBranch == null || strPayinSlipRemoteBranch.trim().equals("")) {
                    strPayinSlipRemoteBranch = strPayinSlipBranch;
                }
                String strPayinSlipModule = payinslip.getString(3);
                String strPayinSlipScheme = payinslip.getString(4);
                String strPayinSlipAccountNo = payinslip.getString(5);
                long lngPayinSlipAccountISN = payinslip.getLong(6);
                double dblPayinSlipAmount = payinslip.getDouble(7);

                if (cnt > 1) {
                    dblPayinSlipAmount = dblInstAmount;
                }
                String strProductType = (String) mainCtlr.getModuleInfo(strPayinSlipModule, bank).get("ProductType");
                double temprtncharge = dblRetnChrgs;
                if (strProductType.equals("TD"))
                {
                    temprtncharge = 0;
                }

                if (!strProductType.equalsIgnoreCase("OT")) {
                    String strStatus = "W";
                    Hashtable hshQueryValue = new Hashtable();
                    hshQueryValue.put("UserCode", userId);
                    hshQueryValue.put("Bank", strPayinSlipBank);
                    hshQueryValue.put("Branch", strPayinSlipRemoteBranch);
                    hshQueryValue.put("Module", strPayinSlipModule);
                    hshQueryValue.put("Scheme", strPayinSlipScheme);
                    hshQueryValue.put("AcctNo", strPayinSlipAccountNo);
                    hshQueryValue.put("AcctISN", new Long(lngPayinSlipAccountISN));

                    vctColTypes.clear();
                    vctColValues.clear();

                    if (useSuspense.equalsIgnoreCase("Y")) {
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("Date");
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");

                        vctColValues.add(new Double(temprtncharge));
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(currentdate);
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(strPayinSlipAccountNo);
                        vctColValues.add(strPayinSlipScheme);
                        vctColValues.add(strPayinSlipModule);
                        vctColValues.add(strPayinSlipBank);
                        vctColValues.add(strPayinSlipRemoteBranch);
                        int counter = dataCtlr.updateRecord(10195, vctColTypes, vctColValues);
                    } else {
                        String SusSql = "update accountmaster set "
                                + "SHADOWBALDEBIT=dmsf_nvldouble(SHADOWBALDEBIT,0)+" + temprtncharge + ", "
                                + "localfloat = dmsf_nvldouble(localfloat ,0)- " + dblPayinSlipAmount + ","
                                + "Totalfloat = dmsf_nvldouble(Totalfloat ,0)- " + dblPayinSlipAmount + ""
                                + "   where accountNo= '" + strPayinSlipAccountNo + "' and scheme = '" + strPayinSlipScheme + "' and module = '" + strPayinSlipModule + "' and bank='" + strPayinSlipBank + "' and branch='" + strPayinSlipRemoteBranch + "'";

                        dataCtlr.updateRecord(SusSql);
                    }
                }
            }
            System.out.println("  after accountmaster updation while....");
            DHash hsh = new DHash();
            hsh.putString("strBank", bank);
            hsh.putString("strBranch", branch);
            hsh.putDate("strCurrentDay", dtCurrentDate);
            hsh.putString("strUserID", userId);
            hsh.putLong("lngBatchNo", chargesbatchno);
            hsh.putLong("lngBatchNo", chargesbatchno);
            hsh.putString("strAction", "A");
            System.out.println("**********doAuthoriseTxn: " + hsh);
            boolean b = doAuthoriseTxn(hsh);
            System.out.println("**********Authorisation Success : " + b);
            String pinBatch = "";
            payinslip.beforeFirst();
            payinslip.next();
            System.out.println("**********before if condition ****2222*****");
            if (!(payinslip.getString("billchequetype") == null)) {
                String payinBillType = payinslip.getString("billchequetype");

                if (payinBillType != null && payinBillType.length() > 0) {
                    DHash hshResult = new DHash();

                    hshResult.putString("bank", bank);
                    hshResult.putString("branch", branch);
                    hshResult.putString("clgType", clgType);
                    hshResult.putLong("lngSchNo", schNo);
                    hshResult.putDate("schDate", dtScheduleDate);
                    hshResult.putString("strUserID", userId);
                    hshResult.putDate("dtCurrentDay", dtCurrentDate);
                    hshResult.putLong("lngClrgSrlNo", clrgSrlNo);
                    hshResult.putLong("batchNo", batchno);

                    System.out.println("**********before if condition ****00000000*****");
                    runClearingProcedure(hshResult);

                }

            }
            System.out.println("  11699 dblRetnChrgs :" + dblRetnChrgs);
            rowset = null;
            prsRows = null;
            payinslip = null;
            ddRs = null;
            objParams4 = null;
            objParams5 = null;
            objParams3 = null;
            return vctTxnNos;
        } catch (SQLException sqlExcp) {
            System.out.println("**********before if condition ****00000000***catch1**");
            throw new SQLException(sqlExcp.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }


    }

    public boolean doAuthoriseTxn(DHash dhshQueryData) throws Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            Vector vctParameterValues = new Vector();
            Vector vctParameterTypes = new Vector();

            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("date");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("long");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");

            String action = "A";

            if (dhshQueryData.getString("strAction") != null) {
                action = dhshQueryData.getString("strAction");
            }

            String txnType = "T";
            String orgTxnStatus = "";
            vctParameterValues.addElement(dhshQueryData.getString("strBank"));
            vctParameterValues.addElement(dhshQueryData.getString("strBranch"));
            vctParameterValues.addElement(dhshQueryData.getDate("strCurrentDay"));
            vctParameterValues.addElement(action);
            vctParameterValues.addElement(dhshQueryData.getString("strUserID"));
            vctParameterValues.addElement(String.valueOf(dhshQueryData.getLong("lngBatchNo")));
            vctParameterValues.addElement(txnType);
            vctParameterValues.addElement(orgTxnStatus);

            dataCtlr.callProcedure(9002, vctParameterTypes, vctParameterValues);
            vctParameterTypes = null;
            vctParameterValues = null;

            return true;

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

}
