package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.Utils;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.OutRemRegister;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchHeader;
import dm.persist.trans.InwardClearingRegError;
import dm.persist.trans.TempInwardClearing;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * This Class provides interface for Service Branch Controller Operations.
 */
public class ServiceBranchCtlrEJB implements SessionBean {

    /**
     * The bean declares no fields, so construction and the container callbacks below have nothing
     * to set up or release. Each business method obtains the remote objects it needs itself.
     */
    public ServiceBranchCtlrEJB() {
    }

    public void ejbCreate() throws Exception {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * The SessionContext is not stored, so no method can use it later.
     */
    public void setSessionContext(SessionContext context) {
    }

    /**
     * Validates the inward transactions of a batch and updates their pending flags.
     */
    public void markPendingBatchVal(ArrayList batchNumbers, String bank, String clearingType, int srvcBranchMarkIfOffus, Date currentDate, String strUser) throws Exception {

        // These three lists stay index-aligned, one entry per queued update. colValuesVector holds
        // the statement number, criterioValsVector holds the type vector and colTypesVector holds
        // the value vector. They are sent to dataCtlr.updateRecord only after every row has been
        // examined.
        ArrayList colValuesVector = new ArrayList();
        ArrayList criterioValsVector = new ArrayList();
        ArrayList colTypesVector = new ArrayList();
        String isSubMember = "";
        // This value is passed unchanged as the pending-allowed argument to both
        // checkAccountValidation and checkAmtValidation.
        String pendingAllowed = "W";

        MainCtlr mainCtlr = null;
        DataCtlr dataCtlr = null;
        ChequesCtlr chequeCtlrObj = null;

        // The homes are looked up before the try block. A failed lookup therefore ends the call
        // before any row is read, and the finally block does not run for it.
        MainCtlrHome mainCtlrHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        ChequesCtlrHome chequeCtlrObjHome = (ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr");
        try {
            mainCtlr = mainCtlrHome.create();
            dataCtlr = dataCtlrHome.create();
            chequeCtlrObj = chequeCtlrObjHome.create();
            // Each list entry is a Hashtable with the keys and value types that getInwrdDetails
            // produces. intIgnoreFlag starts at 0 for every row, and any failed check below sets
            // it to 1.
            for (int i = 0; i < batchNumbers.size(); i++) {
                int intIgnoreFlag = 0;
                Hashtable hashtable = (Hashtable) batchNumbers.get(i);
                String status = (String) hashtable.get("STATUS");
                String pending = (String) hashtable.get("PENDING");
                String branchStatus = (String) hashtable.get("SRVCBRNCHPENDING");
                String exceptionCode = (String) hashtable.get("EXCEPTIONCODE");
                // A row is skipped when its status is A. It is also skipped when all three markers
                // are already present: PENDING is Y, SRVCBRNCHPENDING is Y and EXCEPTIONCODE
                // contains 012. Example: PENDING Y, SRVCBRNCHPENDING Y and code 009,012 is
                // skipped, while the same row with code 009 is re-validated.
                if ((pending.equals("") || !pending.equalsIgnoreCase("Y") || branchStatus.equals("") || !branchStatus.equalsIgnoreCase("Y") || exceptionCode.equals("") || exceptionCode.indexOf("012") == -1) && !status.equalsIgnoreCase("A")) {
                    String branch = (String) hashtable.get("BRANCH");
                    String module = (String) hashtable.get("MODULE");
                    String prodType = (String) hashtable.get("PRODUCTTYPE");
                    String scheme = (String) hashtable.get("SCHEME");
                    String accountNo = (String) hashtable.get("ACCOUNTNO");
                    // These casts follow the types getInwrdDetails stores: INSTRUMENTAMOUNT and
                    // INWARDTXNNO are Doubles, and ACCOUNTISN, INSTRUMENTNO and TRANSCODE are
                    // Longs. The transaction number is therefore narrowed from a Double to a long.
                    double amt = ((Double) hashtable.get("INSTRUMENTAMOUNT")).doubleValue();
                    long isn = ((Long) hashtable.get("ACCOUNTISN")).longValue();
                    long instrumentNo = ((Long) hashtable.get("INSTRUMENTNO")).longValue();
                    String instrumentSeries = (String) hashtable.get("SERIES");
                    Date instrumentDate = (Date) hashtable.get("INSTRUMENTDATE");
                    long inwardTxnNo = ((Double) hashtable.get("INWARDTXNNO")).longValue();
                    long noOfUpdName = 0;
                    long transCode = ((Long) hashtable.get("TRANSCODE")).longValue();
                    // Rows whose module product type is OT skip every validation step below.
                    // noOfUpdName stays 0 for them, and they always reach the second update
                    // branch.
                    if (!prodType.equalsIgnoreCase("OT")) {
                        RowSet schemeRs = null;

                        // Total Amount
                        String Qry2 = "SELECT SUM(INSTRUMENTAMOUNT) " + "TOTALAMOUNT FROM INWARDBATCHDETAIL WHERE BANK=? AND BRANCH=? AND " + "CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND MODULE=? AND SCHEME=? " + "AND ACCOUNTNO= ? GROUP BY BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, " + "MODULE, SCHEME, ACCOUNTNO";
                        // The batch number is bound from srvcBranchMarkIfOffus and the batch date
                        // from currentDate. The query adds up every instrument on the same account
                        // in this batch, so the amount check runs on that total. Example: two
                        // cheques of 500 and 700 on one account both validate with amt 1200.
                        Object[] params = { bank, branch, clearingType, new Long(srvcBranchMarkIfOffus), currentDate, module, scheme, accountNo };

                        // If the sum query fails, the row is flagged for ignoring and amt keeps
                        // the single instrument amount read from the hashtable.
                        try {
                            schemeRs = getDataMgr().getRowSet(Qry2, params);
                        } catch (Exception e) {
                            System.out.println("Error ===>" + e);
                            intIgnoreFlag = 1;
                        }
                        if (schemeRs != null && schemeRs.first()) {
                            amt = schemeRs.getDouble("TOTALAMOUNT");
                        }
                        schemeRs = null;
                        // The scheme must exist, IMPLEMENTED must not be N and SCHEMEDEACTIVATED
                        // must not be Y. A missing row throws just like the other two cases. The
                        // catch below turns any of them into intIgnoreFlag = 1 without recording a
                        // code.
                        String schemeBleSql = "SELECT IMPLEMENTED, SCHEMEDEACTIVATED FROM SCHEMEDEFINITIONS WHERE " + "BANK = '" + bank + "' AND BRANCH='" + branch + "' AND MODULE = '" + module + "' AND " + "SCHEME = '" + scheme + "'";
                        try {
                            schemeRs = dataCtlr.getRowSet(schemeBleSql);
                            if (((schemeRs != null) && (schemeRs.first()))) {
                                schemeRs.first();
                                if (schemeRs.getString("Implemented").equalsIgnoreCase("N")) {
                                    throw (new Exception("Scheme is not Implemented"));
                                }
                                if (schemeRs.getString("SchemeDeactivated").equalsIgnoreCase("Y")) {
                                    throw (new Exception("Scheme is Deactivated"));
                                }
                            } else {
                                throw (new Exception("No Valid Scheme Available for the Entered  Module"));
                            }
                            schemeRs = null;
                        } catch (Exception e) {
                            intIgnoreFlag = 1;
                            schemeRs = null;
                        }

                        // The exception code loaded with the row is dropped here and rebuilt from
                        // this pass's checks alone. A code from an earlier run survives only
                        // through a check that fails again.
                        exceptionCode = "";
                        try {
                            // The result holds two parallel Vectors: index 0 has the error
                            // messages and index 1 has their descriptions. They are walked by the
                            // same index.
                            ArrayList groupArray = mainCtlr.checkAccountValidation(bank, branch, module, scheme, accountNo, isn, pendingAllowed);
                            Vector errorCodeArray = (Vector) groupArray.get(0);
                            Vector errorDesArray = (Vector) groupArray.get(1);
                            for (int flag = 0; flag < errorCodeArray.size(); flag++) {
                                String error = (String) errorCodeArray.elementAt(flag);
                                String errDescription = (String) errorDesArray.elementAt(flag);
                                // The overdue and inoperative messages map to codes 009 and 001,
                                // and both also force pending to Y. Codes are joined with commas.
                                // Example: overdue then inoperative gives 009,001.
                                if (error.equalsIgnoreCase("Account is Overdue")) {
                                    intIgnoreFlag = 1;
                                    if (exceptionCode.equals("")) {
                                        exceptionCode = "009";
                                    } else {
                                        exceptionCode = exceptionCode + ",009";
                                    }
                                    pending = "Y";
                                } else if (error.equalsIgnoreCase("Account is Inoperative")) {
                                    intIgnoreFlag = 1;
                                    if (exceptionCode == null || exceptionCode.equals(""))
                                        exceptionCode = "001";
                                    else
                                        exceptionCode = exceptionCode + ",001";
                                    pending = "Y";
                                }

                                // Any non-blank description is also appended as a code, even when
                                // its message was neither of the two matched above. For instance,
                                // an overdue account with description X yields 009,X.
                                if (!errDescription.trim().equals("")) {
                                    intIgnoreFlag = 1;
                                    if (exceptionCode.equals(""))
                                        exceptionCode = errDescription;
                                    else
                                        exceptionCode = exceptionCode + "," + errDescription;
                                }
                            }

                            // Amount validation
                            Hashtable amtParams = new Hashtable();
                            // These keys are the account identity that checkAmtValidation expects.
                            // The same key set is built again in doPostInwNotMrkedPend.
                            amtParams.put("UserCode", strUser);
                            amtParams.put("Bank", bank);
                            amtParams.put("Branch", branch);
                            amtParams.put("Module", module);
                            amtParams.put("Scheme", scheme);
                            amtParams.put("AcctNo", accountNo);
                            amtParams.put("AcctISN", new Long(isn));

                            groupArray = new ArrayList();
                            String pendingStatus = "";
                            try {
                                // The same amount is passed in both amount positions. After the
                                // sum query above, this is the account's total in the batch rather
                                // than the single instrument.
                                groupArray = mainCtlr.checkAmtValidation(amtParams, amt, pendingAllowed, amt);
                            } catch (Exception e) {
                                intIgnoreFlag = 1;
                            }
                            // For the amount check, the appended values come from index 1 and the
                            // loop length from index 0, which is the reverse of the layout read
                            // for the account check above.
                            Vector errorCodeAmtArray = (Vector) groupArray.get(1);
                            Vector errorDesAmtArray = (Vector) groupArray.get(0);

                            for (int flag = 0; flag < errorDesAmtArray.size(); flag++) {
                                String validateError = (String) errorCodeAmtArray.elementAt(flag);
                                if (!validateError.trim().equals("")) {
                                    intIgnoreFlag = 1;
                                    if (pendingStatus.equalsIgnoreCase(""))
                                        pendingStatus = validateError;
                                    else
                                        pendingStatus = pendingStatus + "," + validateError;
                                }
                            }
                            // pendingStatus collects non-blank entries joined by commas and is
                            // then joined onto the codes gathered so far.
                            if (!pendingStatus.equalsIgnoreCase("")) {
                                exceptionCode = exceptionCode + "," + pendingStatus;
                            }
                        } catch (Exception e) {
                            // Only an exception whose message is exactly "Account is dormant"
                            // (ignoring case) adds code 102 and sets pending. Any other exception
                            // from the account or amount checks just flags the row for ignoring.
                            intIgnoreFlag = 1;
                            if ("Account is dormant".equalsIgnoreCase(e.getMessage())) {
                                if (exceptionCode != null && !exceptionCode.equals(""))
                                    exceptionCode = exceptionCode + ",102";
                                else
                                    exceptionCode = "102";
                                pending = "Y";
                            }
                        }
                        // hashTable describes the account and chequeTable the instrument. Together
                        // they are the two arguments getChequeInfo takes, which getChequeValidated
                        // also forwards.
                        Hashtable hashTable = new Hashtable();
                        hashTable.put("Bank", bank);
                        hashTable.put("Branch", branch);
                        hashTable.put("Module", module);
                        hashTable.put("Scheme", scheme);
                        hashTable.put("AcctNo", accountNo);
                        hashTable.put("CurrentDate", currentDate);
                        hashTable.put("AcctISN", new Long(isn));

                        Hashtable chequeTable = new Hashtable();
                        chequeTable.put("CheqNo", new Long(instrumentNo));
                        chequeTable.put("InstruType", "C");
                        chequeTable.put("CheqSeries", instrumentSeries);
                        chequeTable.put("InstruDate", instrumentDate);

                        // The returned cheque details are discarded; only whether getChequeInfo
                        // throws matters. A post-dated instrument is treated the same way and
                        // flags the row for ignoring.
                        try {
                            chequeCtlrObj.getChequeInfo(hashTable, chequeTable);
                            if (instrumentDate.after((java.sql.Date) currentDate)) {
                                throw (new Exception("Instrument is post dated"));
                            }
                        } catch (Exception e) {
                            intIgnoreFlag = 1;
                        }

                        // A failure here is only printed and leaves the update count at 0. That 0
                        // is then written as the account's update counter.
                        try {
                            noOfUpdName = getNoOfUpdates(bank, branch, module, scheme, accountNo);
                        } catch (Exception e) {
                            System.out.println("Error in getting no of updates");
                        }
                        // The sub-member marker written with the row is Y whenever any exception
                        // code was collected for it, and N otherwise.
                        if (!exceptionCode.trim().equals("")) {
                            isSubMember = "Y";
                        } else {
                            isSubMember = "N";
                        }
                    }
                    // SUBMEMBER defaults to N through nvl, so a branch whose column is null counts
                    // as not a sub-member. This lookup reads SUBMEMBER, not the SERVICEBRANCH and
                    // REMITTANCEATPAR columns that the isServiceBranch method checks.
                    String isServiceBranchString = "select nvl(SUBMEMBER, 'N') SUBMEMBER from BRANCHMASTER where " + "bank = '" + bank + "' and branch = '" + branch + "'";
                    String isServiceBranch = "N";
                    RowSet branchRs = dataCtlr.getRowSet(isServiceBranchString);
                    if (((branchRs != null) && (branchRs.first()))) {
                        isServiceBranch = branchRs.getString("SUBMEMBER");
                    }
                    branchRs.close();

                    String strBranchWisePendTmp = "Y";
                    // A non-OT row that passed every check clears both pending flags. Every other
                    // row goes to the else branch, which decides its flags from its branch and
                    // transaction code.
                    if (intIgnoreFlag == 0 && !prodType.equalsIgnoreCase("OT")) {
                        // The 12 types below pair by position with the 12 values that follow. The
                        // values are the pending flag, the service-branch flag, the update count,
                        // the user, the exception code and the sub-member marker, then the key:
                        // bank, branch, clearing type, batch number, batch date and transaction
                        // number.
                        Vector criterioVector = new Vector();
                        Vector valuesVector = new Vector();
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("Long");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("Long");
                        criterioVector.add("Date");
                        criterioVector.add("Long");
                        valuesVector.add("N");
                        valuesVector.add("N");
                        valuesVector.add(new Long(noOfUpdName));
                        valuesVector.add(strUser);
                        valuesVector.add(exceptionCode);
                        valuesVector.add(isSubMember);
                        valuesVector.add(bank);
                        valuesVector.add(branch);
                        valuesVector.add(clearingType);
                        valuesVector.add(new Long(srvcBranchMarkIfOffus));
                        valuesVector.add(DateUtil.parseSqlDate(currentDate));
                        valuesVector.add(new Long(inwardTxnNo));
                        colValuesVector.add(new Integer(10335));
                        criterioValsVector.add(criterioVector);
                        colTypesVector.add(valuesVector);
                    } else {
                        // A blank pending flag becomes Y. A sub-member branch clears both flags.
                        // At other branches, OT rows with transaction code 12 or 16 also clear
                        // both. Example: an OT row with code 29 at a non-sub-member branch keeps
                        // its loaded PENDING (N for OT rows) and gets SRVCBRNCHPENDING Y.
                        if (pending.equals("")) {
                            pending = "Y";
                        }
                        if (isServiceBranch.equalsIgnoreCase("Y")) {
                            pending = "N";
                            strBranchWisePendTmp = "N";
                        } else if (isServiceBranch.equalsIgnoreCase("N") && (transCode == 16 || transCode == 12) && prodType.equalsIgnoreCase("OT")) {
                            pending = "N";
                            strBranchWisePendTmp = "N";
                        }
                        Vector criterioVector = new Vector();
                        Vector valuesVector = new Vector();
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("Long");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("String");
                        criterioVector.add("Long");
                        criterioVector.add("Date");
                        criterioVector.add("Long");
                        valuesVector.add(pending);
                        valuesVector.add(strBranchWisePendTmp);
                        valuesVector.add(new Long(noOfUpdName));
                        valuesVector.add(strUser);
                        valuesVector.add(exceptionCode);
                        valuesVector.add(isSubMember);
                        valuesVector.add(bank);
                        valuesVector.add(branch);
                        valuesVector.add(clearingType);
                        valuesVector.add(new Long(srvcBranchMarkIfOffus));
                        valuesVector.add(DateUtil.parseSqlDate(currentDate));
                        valuesVector.add(new Long(inwardTxnNo));
                        colValuesVector.add(new Integer(10335));
                        criterioValsVector.add(criterioVector);
                        colTypesVector.add(valuesVector);
                    }
                }
            }
            // The queued updates are issued in row order after the loop. Any exception that
            // escapes the loop means none of them is sent.
            for (int counter = 0; counter < colValuesVector.size(); counter++) {
                dataCtlr.updateRecord(((Integer) colValuesVector.get(counter)).intValue(), (Vector) criterioValsVector.get(counter), (Vector) colTypesVector.get(counter));
            }
        } catch (EJBException e) {
            throw e;
        } finally {
            mainCtlrHome = null;
            dataCtlrHome = null;
            chequeCtlrObjHome = null;
            mainCtlr = null;
            dataCtlr = null;
            chequeCtlrObj = null;
        }
    }

    /**
     * Posts an inward transaction through the posting procedure.
     */
    public Hashtable doInwardPosting(Vector paramValues) throws Exception {
        Hashtable accRs = null;
        // A new DataCtlr is created for each posting. doPostInwNotMrkedPend calls this once per
        // posted row.
        DataCtlr dataCtlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        // The 18 types below pair by position with paramValues, so callers must supply 18 values
        // in this order. The singleRow vectors built in doPostInwNotMrkedPend have exactly 18
        // elements.
        int procPostInwraCashAcnt = 9514;
        Vector paramTypes = new Vector();
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("Date");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("long");
        paramTypes.addElement("long");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("long");
        paramTypes.addElement("String");
        paramTypes.addElement("double");
        paramTypes.addElement("double");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        paramTypes.addElement("String");
        try {
            // The procedure's output comes back as a Hashtable and is returned unchanged. Any
            // failure is rethrown as an EJBException that carries only the message text.
            accRs = dataCtlrObj.callProcedure(procPostInwraCashAcnt, paramTypes, paramValues);
            return accRs;
        } catch (Exception e) {
            throw (new EJBException(e.getMessage()));
        } finally {
            dataCtlrObj = null;
            paramTypes = null;
        }
    }

    /**
     * This function is to get the data from Inward Batch Header Table.
     */
    public ArrayList getInwrdHdrInfo(String strBank, String strBranch, long lngBatchNo, String clearingType, Date currDate) throws SQLException, Exception {

        // Each header row becomes one Hashtable in the returned list, added in rowset order.
        RowSet rowSet = null;
        ArrayList arrListObj = new ArrayList();
        int rowCount = 0;

        // The header is matched on bank, clearing type, batch date and batch number.
        String sqlQuery = "select BATCHNO,BATCHDATE,CLRNGHOUSEAMOUNT,TALLIEDAMOUNT," + "STATUS,CHEQUERTNMODULE,CHEQUERTNSCHEME,CHQRTNACNO,CHQRTNACISN," + "RETURNSCHEDULENO,TRANSFERBATCH from InwardBatchHeader where "
                + "Bank =? and ClearingType = ? and BatchDate =? and BatchNo=? ";

        // The bound date is the java.sql.Date that DateUtil.parseSqlDate produces from currDate.
        java.sql.Date currentDate = DateUtil.parseSqlDate(currDate);

        Object[] params = { strBank, clearingType, currentDate, new Long(lngBatchNo) };

        try {
            rowSet = getDataMgr().getRowSet(sqlQuery, params);
            // An empty result throws "Invalid Batch Number". Otherwise first() has moved the
            // cursor, so beforeFirst() rewinds it before the loop reads every matching row.
            if ((!rowSet.first())) {
                throw (new Exception("Invalid Batch Number"));
            } else {
                String status = "";
                rowSet.beforeFirst();
                while (rowSet.next()) {

                    status = rowSet.getString("STATUS");

                    Hashtable hashTable = new Hashtable();
                    // Numeric columns are stored as Double objects, so callers must cast BATCHNO,
                    // the amounts, CHQRTNACISN, RETURNSCHEDULENO and TRANSFERBATCH to Double.
                    hashTable.put("BATCHNO", new Double(rowSet.getDouble("BATCHNO")));
                    hashTable.put("BATCHDATE", rowSet.getDate("BATCHDATE"));
                    hashTable.put("CLRNGHOUSEAMOUNT", new Double(rowSet.getDouble("CLRNGHOUSEAMOUNT")));
                    hashTable.put("TALLIEDAMOUNT", new Double(rowSet.getDouble("TALLIEDAMOUNT")));
                    hashTable.put("STATUS", status);
                    hashTable.put("CHEQUERTNMODULE", rowSet.getString("CHEQUERTNMODULE"));
                    hashTable.put("CHEQUERTNSCHEME", rowSet.getString("CHEQUERTNSCHEME"));
                    hashTable.put("CHQRTNACNO", rowSet.getString("CHQRTNACNO"));
                    hashTable.put("CHQRTNACISN", new Double(rowSet.getDouble("CHQRTNACISN")));
                    hashTable.put("RETURNSCHEDULENO", new Double(rowSet.getDouble("RETURNSCHEDULENO")));
                    hashTable.put("TRANSFERBATCH", new Double(rowSet.getDouble("TRANSFERBATCH")));
                    arrListObj.add(rowCount, hashTable);
                    rowCount++;
                    hashTable = null;
                }
            }
            return arrListObj;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the account name and ledger balance, or the GL description when no account exists.
     */
    public Hashtable getAccountDetails(String strBank, String strBranch, String strModule, String strScheme, String strAccountNo) throws Exception {

        // Errors are caught and printed below, so on failure the caller gets an empty or partly
        // filled table instead of an exception.
        Hashtable htbl = new Hashtable();
        RowSet rowSet = null;
        try {
            String strQuery = "Select NameLong,LOCALLEDGERBALANCE from AccountMaster where Bank = ? and " + "Branch = ? and  Module = ?" + " And Scheme = ? and AccountNo = ?";
            Object[] params = { strBank, strBranch, strModule, strScheme, strAccountNo };
            rowSet = getDataMgr().getRowSet(strQuery, params);
            rowSet.beforeFirst();
            // When AccountMaster has the account, the table holds NameLong and Localledgerbalance.
            // Otherwise the same five parameters are tried against GeneralLedger, and only
            // Description is returned. Example: a GL head found only in GeneralLedger yields just
            // a Description entry, and an unknown number yields an empty table.
            if (rowSet.first()) {
                htbl.put("NameLong", rowSet.getString("NameLong"));
                htbl.put("Localledgerbalance", new Double(rowSet.getDouble("LOCALLEDGERBALANCE")));
            } else {
                String strQueryts = "Select Description from GeneralLedger where Bank = ? and Branch = ? and  Module = ?" + " And Scheme = ? and AccountNo = ?";

                rowSet = getDataMgr().getRowSet(strQueryts, params);
                rowSet.beforeFirst();
                if (rowSet.first()) {
                    htbl.put("Description", rowSet.getString("Description"));
                }
            }
        } catch (Exception e) {
            System.out.println("Error in Servicebranch getAccountDetails : " + e.getMessage());
        }
        return htbl;
    }

    /**
     * Fetches the inward details from a batch.
     */
    public ArrayList getInwrdDetails(String bank, String branch, String clearingType, long batchNo, Date batchDate) throws Exception {
        RowSet bRs = null;
        ArrayList arraylist = new ArrayList();
        String pendingResult = "";

        try {
            // One manager is obtained here and used for whichever of the two queries runs.
            IDataMgr dataMgr = getDataMgr();
            // A service branch sees the whole batch, other branches only their own rows
            if (isServiceBranch(bank, branch)) {
                // Both queries join ModuleTypes to add PRODUCTTYPE to every detail row and order
                // the rows by INWARDTXNNO.
                String strQuery = "Select i.*, m.ProductType from InwardBatchDetail i, ModuleTypes m " + "where i.Bank = ? and " + "ClearingType= ? and BatchNo = ? and BatchDate = ? and " + "m.bank=i.bank and m.module=i.module Order By INWARDTXNNO";

                Object[] params = { bank, clearingType, new Long(batchNo), batchDate };
                bRs = dataMgr.getRowSet(strQuery, params);

            } else {
                String strQuery1 = "Select i.*, m.ProductType from InwardBatchDetail i, ModuleTypes m " + "where i.Bank = ? and Branch = ? and ClearingType= ? and " + "BatchNo = ? and BatchDate = ? and m.bank=i.bank and " + "m.module=i.module Order By INWARDTXNNO";
                Object[] params1 = { bank, branch, clearingType, new Long(batchNo), batchDate };

                bRs = dataMgr.getRowSet(strQuery1, params1);
            }

            // next() is used only to test for emptiness. beforeFirst() then rewinds the cursor so
            // the loop below also reads the first row.
            if ((!bRs.next()))
                throw (new Exception("No Record found for the Batch in Inward Batch Detail"));
            else {
                bRs.beforeFirst();
                int i = 0;

                String ispend = "";
                while (bRs.next()) {
                    Hashtable ht = new Hashtable();
                    // OT rows are reported with PENDING N whatever the column holds. Null PENDING
                    // and SRVCBRNCHPENDING become empty strings, which is the form
                    // markPendingBatchVal compares against.
                    if (bRs.getString("PRODUCTTYPE").equals("OT")) {
                        ispend = "N";
                    } else {
                        if (bRs.getString("PENDING") == null)
                            ispend = "";
                        else
                            ispend = bRs.getString("PENDING");

                    }
                    ht.put("PENDING", ispend);

                    if (bRs.getString("SRVCBRNCHPENDING") == null)
                        pendingResult = "";
                    else
                        pendingResult = bRs.getString("SRVCBRNCHPENDING");
                    ht.put("SRVCBRNCHPENDING", pendingResult);
                    ht.put("BRANCH", bRs.getString("BRANCH"));
                    ht.put("EXCEPTIONCODE", bRs.getString("EXCEPTIONCODE"));
                    // INWARDTXNNO is stored as a Double while the other numeric keys are Longs;
                    // markPendingBatchVal casts each one accordingly.
                    ht.put("INWARDTXNNO", new Double(bRs.getDouble("INWARDTXNNO")));
                    ht.put("MODULE", bRs.getString("MODULE"));
                    ht.put("PRODUCTTYPE", bRs.getString("PRODUCTTYPE"));
                    ht.put("SCHEME", bRs.getString("SCHEME"));
                    ht.put("ACCOUNTNO", bRs.getString("ACCOUNTNO"));
                    ht.put("ACCOUNTISN", new Long(bRs.getLong("ACCOUNTISN")));
                    ht.put("INSTRUMENTTYPE", bRs.getString("INSTRUMENTTYPE"));
                    ht.put("INSTRUMENTBANK", bRs.getString("INSTRUMENTBANK"));
                    ht.put("INSTRUMENTNO", new Long(bRs.getLong("INSTRUMENTNO")));
                    ht.put("SERIES", bRs.getString("SERIES"));
                    ht.put("INSTRUMENTDATE", bRs.getDate("INSTRUMENTDATE"));
                    ht.put("INSTRUMENTAMOUNT", new Double(bRs.getDouble("INSTRUMENTAMOUNT")));
                    ht.put("PARTICULARS", bRs.getString("PARTICULARS"));
                    ht.put("STATUS", bRs.getString("STATUS"));
                    ht.put("REJECTIONCODE", bRs.getString("REJECTIONCODE"));
                    ht.put("EXCEPTIONALINWARD", bRs.getString("EXCEPTIONALINWARD"));
                    ht.put("USERID", bRs.getString("USERID"));
                    ht.put("ENTEREDTIME", bRs.getDate("ENTEREDTIME"));
                    ht.put("OFFICERID", bRs.getString("OFFICERID"));
                    ht.put("TXNNO", new Long(bRs.getLong("TXNNO")));
                    ht.put("TRANSCODE", new Long(bRs.getLong("TRANSCODE")));
                    arraylist.add(i, ht);
                    i++;

                }
            }
        } finally {
            // The rowset is closed even when the empty-batch exception is thrown.
            if (bRs != null) {
                bRs.close();
            }
        }
        return arraylist;
    }

    /**
     * Fetches the cheque information through the cheques controller.
     */
    public Hashtable getChequeValidated(Hashtable accountMasterInfo, Hashtable chequeDtlsInfo) throws Exception {
        Hashtable chequeInfo = null;

        // A new ChequesCtlr is created per call. Its result, or any exception it throws, is passed
        // straight back to the caller.
        ChequesCtlr chequesCtlrObj = ((ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr")).create();
        try {
            chequeInfo = chequesCtlrObj.getChequeInfo(accountMasterInfo, chequeDtlsInfo);
            return chequeInfo;
        } finally {
            chequesCtlrObj = null;
        }
    }

    /**
     * Returns various details about the clearing module for the clearing type.
     */
    public Hashtable getClearingTypeInfo(String clearingType, String bank, String branch) throws Exception {
        Hashtable clearingInfo = new Hashtable();

        RowSet rowSet = null;
        String strQuery = "select  XfrTxn,CHHModule,CHHScheme,CHHAccountNo,ClrngHouseISN,RDIModule,RDIScheme" + ",RDIAccountNo,RcvblDiffInISN,PDIModule,PDIScheme,PDIAccountNo,PayableDiffInISN " + ",SusBank,SusBranch,SusModule,SusScheme,SusAccountNo,SuspenseHeadISN," + "MltplSkdlinward,Description,inputbnkbrnch" + " from ClearingTypeCodes where  ClearingType=?" + " and Bank=? and Branch=?";
        Object[] params = { clearingType, bank, branch };
        try {
            // Only the first matching ClearingTypeCodes row is read. Its columns are copied under
            // the keys shown, with the ISN columns stored as Long objects.
            rowSet = getDataMgr().getRowSet(strQuery, params);
            if (rowSet.next()) {
                clearingInfo.put("ClearingType", clearingType);
                clearingInfo.put("SusBank", rowSet.getString("SusBank"));
                clearingInfo.put("SusBranch", rowSet.getString("SusBranch"));
                clearingInfo.put("SusModule", rowSet.getString("SusModule"));
                clearingInfo.put("SusScheme", rowSet.getString("SusScheme"));
                clearingInfo.put("SusAccountNo", rowSet.getString("SusAccountNo"));
                clearingInfo.put("SuspenseHeadISN", new Long(rowSet.getLong("SuspenseHeadISN")));
                clearingInfo.put("MltplSkdlInward", rowSet.getString("MltplSkdlinward"));
                clearingInfo.put("ClearingTypeDescription", rowSet.getString("DESCRIPTION"));

                clearingInfo.put("XfrTxn", rowSet.getString("XfrTxn"));
                clearingInfo.put("CHHModule", rowSet.getString("CHHModule"));
                clearingInfo.put("CHHScheme", rowSet.getString("CHHScheme"));
                clearingInfo.put("CHHAccountNo", rowSet.getString("CHHAccountNo"));
                clearingInfo.put("ClrngHouseISN", new Long(rowSet.getLong("ClrngHouseISN")));

                clearingInfo.put("RDIModule", rowSet.getString("RDIModule"));
                clearingInfo.put("RDIScheme", rowSet.getString("RDIScheme"));
                clearingInfo.put("RDIAccountNo", rowSet.getString("RDIAccountNo"));
                clearingInfo.put("RcvblDiffInISN", new Long(rowSet.getLong("RcvblDiffInISN")));
                clearingInfo.put("PDIModule", rowSet.getString("PDIModule"));
                clearingInfo.put("PDIScheme", rowSet.getString("PDIScheme"));
                clearingInfo.put("PDIAccountNo", rowSet.getString("PDIAccountNo"));
                clearingInfo.put("PayableDiffInISN", new Long(rowSet.getLong("PayableDiffInISN")));

                clearingInfo.put("Inputbnkbrnch", rowSet.getString("Inputbnkbrnch"));

            } else {
                // A missing clearing type and any other failure both reach the caller as an
                // EJBException carrying only the message text.
                throw (new EJBException("Clearing Type not Found "));
            }
        } catch (Exception e) {
            throw (new EJBException(e.getMessage()));
        } finally {
            rowSet = null;
        }
        return clearingInfo;
    }

    /**
     * Returns the inward details for the records in a batch.
     */
    public RowSet getInwardDetails(String bank, String branch, String clearingType, long batchNo, Date bDate) throws Exception {
        RowSet inwardDetail = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String batchDate = sdf.format(bDate);
        // The join keeps only detail rows whose branch has SUBMEMBER N in BRANCHMASTER, ordered by
        // branch and then transaction number. Rows are matched by bank, clearing type, batch
        // number and batch date.
        String strQuery = "Select * from InwardBatchDetail I, BRANCHMASTER B " + "where I.Bank = ? and I.ClearingType= ? and I.BatchNo = ? and I.BatchDate = ? " + "AND B.BANK=I.BANK " + "AND B.BRANCH=I.BRANCH AND B.SUBMEMBER='N' " + "order by I.Branch, I.Inwardtxnno";
        Object[] params = { bank, clearingType, new Long(batchNo), DateUtil.parseSqlDate(bDate) };
        inwardDetail = getDataMgr().getRowSet(strQuery, params);
        // The emptiness test moves the cursor onto the first row, and the rowset is returned in
        // that position. A caller that loops with next() without repositioning the cursor starts
        // at the second row.
        if ((!inwardDetail.next())) {
            throw (new Exception("Details not found for entered ClearingType and BatchNo"));
        }
        return inwardDetail;
    }

    /**
     * Returns the tallied batch header and the entered detail rows of a batch.
     */
    public List getInwrdTxnInfo(List values) throws Exception {
        RowSet totrowSet = null;
        RowSet allLinesRowSet = null;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        String strOrder = "";

        boolean isPendingAllowed = false;
        List combineQueryRows;

        try {

            // The list is positional: 0 bank, 1 branch, 2 batch number (Long), 3 clearing type, 4
            // batch date (java.sql.Date), 5 display mode, 6 sort choice, and an optional 7 that
            // turns on the sub-member filter when it is Y.
            String strBank = (String) values.get(0);
            String strBranch = (String) values.get(1);
            long lngBatchNo = ((Long) values.get(2)).longValue();
            String strClearingType = (String) values.get(3);
            java.sql.Date currDate = (java.sql.Date) values.get(4);
            String strShowClrHouseCons = (String) values.get(5);
            String strSelectedTabClrHouseCons = (String) values.get(6);
            if (values.size() > 7) {
                isPendingAllowed = (((String) values.get(7)).equals("Y")) ? true : false;
            }

            sdf.format(currDate);
            combineQueryRows = new ArrayList();

            // Only the mode "both" fills the result. The modes "inwrdhdr" and "indetails", and any
            // other value, return an empty list.
            if (strShowClrHouseCons.equalsIgnoreCase("both")) {

                String batchHeaderQuery = "SELECT * FROM INWARDBATCHHEADER WHERE " + "BANK=? AND CLEARINGTYPE=? AND BATCHDATE=? AND BATCHNO=?";
                Object[] queryParams = { strBank, strClearingType, currDate, new Long(lngBatchNo) };
                totrowSet = getDataMgr().getRowSet(batchHeaderQuery, queryParams);
                totrowSet.beforeFirst();
                if (!totrowSet.next())
                    throw (new Exception("No Records Found for Clearing Type " + strClearingType + " and Batch No " + lngBatchNo));
                else {
                    totrowSet.beforeFirst();
                    totrowSet.next();
                    // The batch must be tallied (status T). The header rowset is rewound and
                    // stored at index 0 so the caller can read it from the start.
                    if (totrowSet.getString("Status").equalsIgnoreCase("T")) {
                        totrowSet.beforeFirst();
                        combineQueryRows.add(0, totrowSet);
                    } else
                        throw (new Exception("Inward Batch Not Yet Tallied for BatchNo : " + lngBatchNo));

                    String addtionalCondition = "";

                    // With the filter on, BRANCHMASTER is joined and only rows of branches with
                    // SUBMEMBER N are kept. fetchSubMemberRec builds the same query with SUBMEMBER
                    // Y for the other half.
                    if (isPendingAllowed == true)
                        addtionalCondition = ", BRANCHMASTER B";

                    String allLinesQuery = "SELECT * FROM INWARDBATCHDETAIL I " + addtionalCondition + " WHERE I.BANK=? AND I.CLEARINGTYPE=? AND I.BATCHNO=? AND I.BATCHDATE=? " + "AND I.STATUS=?";

                    if (isPendingAllowed == true) {
                        allLinesQuery = allLinesQuery + "AND B.BANK=I.BANK AND B.BRANCH=I.BRANCH AND B.SUBMEMBER='N'";
                    }

                    // Only detail rows in status E are read. The bound parameters do not depend on
                    // the filter or on the sort choice.
                    Object[] allLinesParams = { strBank, strClearingType, new Long(lngBatchNo), currDate, "E" };

                    // A sorts by account and ascending amount, D by account and descending amount,
                    // and any other value by branch and transaction number.
                    if (strSelectedTabClrHouseCons.equalsIgnoreCase("A"))
                        strOrder = allLinesQuery + " ORDER BY I.ACCOUNTISN, I.INSTRUMENTAMOUNT";

                    else if (strSelectedTabClrHouseCons.equalsIgnoreCase("D")) {
                        strOrder = allLinesQuery + " ORDER BY I.ACCOUNTISN,I.INSTRUMENTAMOUNT DESC";
                    } else {
                        strOrder = allLinesQuery + " ORDER BY I.BRANCH,I.INWARDTXNNO";
                    }

                    allLinesRowSet = getDataMgr().getRowSet(strOrder, allLinesParams);

                    // An empty detail set throws unless the filter is on. With the filter on, the
                    // empty rowset is still stored at index 1, so index 1 is present whenever
                    // index 0 is.
                    if ((!allLinesRowSet.next())) {
                        if (isPendingAllowed == false) {
                            throw new Exception("No Pending Transaction Present For This Batch For Posting !");
                        }
                    } else
                        allLinesRowSet.beforeFirst();
                    combineQueryRows.add(1, allLinesRowSet);
                }
            } else if (strShowClrHouseCons.equalsIgnoreCase("inwrdhdr")) {
            } else if (strShowClrHouseCons.equalsIgnoreCase("indetails")) {
            }

        } catch (Exception e) {
            // Every failure, including the not-tallied and no-pending messages, reaches the caller
            // as a plain Exception carrying only the message.
            throw new Exception(e.getMessage());

        } finally {
            sdf = null;
            totrowSet = null;
            allLinesRowSet = null;
            strOrder = null;
        }
        return combineQueryRows;
    }

    /**
     * Validates and posts the inward transactions that are not marked pending.
     */
    public Vector doPostInwNotMrkedPend(DHash dHlcl, RowSet finalRow) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Vector postStatus = new Vector();
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ChequesCtlr chequeCtlrObj = ((ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr")).create();

        // The DHash must carry these six keys. The batch number and clearing type select the row
        // to update, and the current date is both the batch date in the updates and the posting
        // date.
        Date dtCurrDt = dHlcl.getDate("dtCurrentDate");
        String strBank = dHlcl.getString("strBank");
        String strBranch = dHlcl.getString("strBranch");
        String strUserId = dHlcl.getString("strUserId");
        long lngBatchNumber = dHlcl.getLong("lngBatchNumber");
        String strClrType = dHlcl.getString("strClearingType");
        try {
            ArrayList params1 = new ArrayList();
            ArrayList params2 = new ArrayList();
            ArrayList params3 = new ArrayList();

            // The rowset is rewound first, so the cursor position the caller left does not matter.
            finalRow.beforeFirst();
            while (finalRow.next()) {
                String pending = finalRow.getString("PENDING");

                // Rows already pending are left untouched. The rest are either posted directly or
                // re-validated.
                if (pending.equalsIgnoreCase("Y")) {
                    continue;
                }
                boolean hasErrors = false;

                new DHash();
                String branch = finalRow.getString("BRANCH");
                String module = finalRow.getString("MODULE");
                String scheme = finalRow.getString("SCHEME");
                String accountNo = finalRow.getString("ACCOUNTNO");
                long accountIsn = finalRow.getLong("ACCOUNTISN");
                finalRow.getString("INSTRUMENTTYPE");
                long instrumentNumber = finalRow.getLong("INSTRUMENTNO");
                double amount = finalRow.getDouble("INSTRUMENTAMOUNT");
                Date instrumentDate = finalRow.getDate("INSTRUMENTDATE");
                long pendPostNo = finalRow.getLong("INWARDTXNNO");
                String srvcBranch = finalRow.getString("SRVCBRNCHPENDING");
                int markPend = 0;

                long lngCurrUpds = 0;
                try {
                    // A failure here is only printed and leaves the count at 0. A nonzero counter
                    // on the row then cannot match, so the row is re-validated instead of posted
                    // directly.
                    lngCurrUpds = getNoOfUpdates(strBank, branch, module, scheme, accountNo);
                } catch (Exception e) {
                    System.out.println(e);
                }

                // Unchanged account and no pending flags: post directly
                if ((finalRow.getLong("BRANCHCOUNTER") == lngCurrUpds) && (finalRow.getLong("SBCOUNTER") == lngCurrUpds) && (pending.equalsIgnoreCase("N")) && (srvcBranch.equalsIgnoreCase("N"))) {
                    markPend = 1;
                }

                String strPending = "";
                if (markPend == 0) {
                    boolean intIgnoreFlag = false;
                    // OT modules skip validation and are routed to the ignore update with an empty
                    // code list. Their pending flag becomes Y and they are not posted here.
                    String productTyp = AppParams.getModule(strBank, module).getProductType();
                    boolean insertInTxnTable = true;
                    if (productTyp.equals("OT")) {
                        insertInTxnTable = false;
                        intIgnoreFlag = true;
                    }

                    if (insertInTxnTable == true) {
                        try {
                            // Only whether this lookup throws matters; a missing or unimplemented
                            // scheme flags the row for ignoring.
                            AppParams.getImplementedScheme(strBank, branch, module, scheme);
                        } catch (Exception scme) {
                            intIgnoreFlag = true;
                        }

                        String flipToPend = "W";
                        try {
                            ArrayList groupArray = mainCtlr.checkAccountValidation(strBank, branch, module, scheme, accountNo, accountIsn, flipToPend);
                            Vector errorCodeArray = (Vector) groupArray.get(0);
                            Vector errorDesArray = (Vector) groupArray.get(1);
                            // hasErrors becomes true as soon as either list has entries, even if
                            // every description is blank and no code ends up in strPending.
                            if (errorCodeArray.size() > 0 || errorDesArray.size() > 0) {
                                hasErrors = true;
                            }
                            for (int i = 0; i < errorCodeArray.size(); i++) {
                                String error = (String) errorCodeArray.elementAt(i);
                                String errDescription = ((String) errorDesArray.elementAt(i)).trim();
                                if (error.equals("Account is Overdue")) {
                                    hasErrors = true;
                                    if (strPending.equals("")) {
                                        strPending = "009";
                                    } else {
                                        strPending = strPending + ",009";
                                    }
                                }
                                if (!errDescription.equals("")) {
                                    if (strPending.equals(""))
                                        strPending = strPending + errDescription;
                                    else
                                        strPending = strPending + "," + errDescription;
                                }
                            }
                        } catch (Exception e) {
                            intIgnoreFlag = true;
                        }

                        // Year, month and day are copied into a new java.sql.Date to drop the time
                        // of day, so the post-date test below compares calendar days. Example: a
                        // current date taken at 14:30 becomes midnight of that day, so an
                        // instrument dated the same day does not count as post-dated.
                        int year = (dtCurrDt.getYear());
                        int month = (dtCurrDt.getMonth());
                        int date = dtCurrDt.getDate();
                        java.sql.Date currentDate1 = new java.sql.Date(year, month, date);
                        Hashtable hashTable = new Hashtable();
                        hashTable.put("Bank", strBank);
                        hashTable.put("Branch", branch);
                        hashTable.put("Module", module);
                        hashTable.put("Scheme", scheme);
                        hashTable.put("AcctNo", accountNo);
                        hashTable.put("CurrentDate", currentDate1);
                        hashTable.put("AcctISN", new Long(accountIsn));

                        // Unlike markPendingBatchVal, no cheque series is put in the instrument
                        // table here.
                        Hashtable chequeTable = new Hashtable();
                        chequeTable.put("CheqNo", new Long(instrumentNumber));
                        chequeTable.put("InstruType", "C");
                        chequeTable.put("InstruDate", instrumentDate);

                        try {
                            chequeCtlrObj.getChequeInfo(hashTable, chequeTable);

                            if (instrumentDate.after(currentDate1)) {
                                throw (new Exception("Instruement is post dated"));
                            }
                        } catch (Exception e) {
                            intIgnoreFlag = true;
                        }
                        Long accountIsn1 = new Long(accountIsn);
                        Hashtable accountParams = new Hashtable();
                        accountParams.put("UserCode", strUserId);
                        accountParams.put("Bank", strBank);
                        accountParams.put("Branch", branch);
                        accountParams.put("Module", module);
                        accountParams.put("Scheme", scheme);
                        accountParams.put("AcctNo", accountNo);
                        accountParams.put("AcctISN", accountIsn1);

                        try {
                            // Amount validation
                            ArrayList groupArray = mainCtlr.checkAmtValidation(accountParams, amount, flipToPend, amount);
                            Vector errorDesAmtArray = (Vector) groupArray.get(0);
                            Vector errorCodeAmtArray = (Vector) groupArray.get(1);
                            for (int i = 0; i < errorDesAmtArray.size(); i++) {
                                String errorDes = (String) errorDesAmtArray.elementAt(i);
                                String validateError = ((String) errorCodeAmtArray.elementAt(i)).trim();
                                if (!validateError.equals("")) {
                                    hasErrors = true;
                                    if (strPending.equals(""))
                                        strPending = strPending + validateError;
                                    else
                                        strPending = strPending + "," + validateError;
                                }
                            }
                        } catch (Exception e) {
                            intIgnoreFlag = true;
                        }
                    }

                    // Three outcomes are queued. Codes found with no ignore flag queue statement
                    // 10206 with the codes and Y. An ignore flag queues 10207 with Y and whatever
                    // codes were gathered. A clean row queues 10208 with N and is posted. The
                    // first two can both apply to one row.
                    if (((!strPending.trim().equals("")) && (intIgnoreFlag == false))) {
                        Vector setFields = new Vector();
                        Vector fieldValues = new Vector();
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("Long");
                        setFields.add("Date");
                        setFields.add("Long");

                        // The code list fills the first two positions, followed by Y and then the
                        // seven key values.
                        fieldValues.add(strPending);
                        fieldValues.add(strPending);
                        fieldValues.add("Y");
                        fieldValues.add(strBank);
                        fieldValues.add(branch);
                        fieldValues.add(strClrType);
                        fieldValues.add(new Long(lngBatchNumber));
                        fieldValues.add(dtCurrDt);
                        fieldValues.add(new Long(pendPostNo));
                        params1.add(new Integer(10206));
                        params2.add(setFields);
                        params3.add(fieldValues);
                    }

                    if (intIgnoreFlag == true) {
                        Vector setFields = new Vector();
                        Vector fieldValues = new Vector();
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("Long");
                        setFields.add("Date");
                        setFields.add("Long");

                        fieldValues.add("Y");
                        fieldValues.add(strPending);
                        fieldValues.add(strBank);
                        fieldValues.add(branch);
                        fieldValues.add(strClrType);
                        fieldValues.add(new Long(lngBatchNumber));
                        fieldValues.add(dtCurrDt);
                        fieldValues.add(new Long(pendPostNo));
                        params1.add(new Integer(10207));
                        params2.add(setFields);
                        params3.add(fieldValues);
                    }
                    // Posting happens right away for each clean row, while the flag updates stay
                    // queued until after the loop. An exception on a later row therefore leaves
                    // earlier postings done but none of the queued updates issued.
                    if (!hasErrors && intIgnoreFlag == false) {
                        Vector setFields = new Vector();
                        Vector fieldValues = new Vector();
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("String");
                        setFields.add("Long");
                        setFields.add("Date");
                        setFields.add("Long");
                        fieldValues.add("N");
                        fieldValues.add(strBank);
                        fieldValues.add(branch);
                        fieldValues.add(strClrType);
                        fieldValues.add(new Long(lngBatchNumber));
                        fieldValues.add(dtCurrDt);
                        fieldValues.add(new Long(pendPostNo));
                        params1.add(new Integer(10208));
                        params2.add(setFields);
                        params3.add(fieldValues);

                        Vector singleRow = new Vector();
                        singleRow.add(strBank);
                        singleRow.add(branch);
                        singleRow.add(dtCurrDt);
                        singleRow.add("A");
                        // A row already passed at its branch is posted under BRANCHPASSINGUSER
                        // from the row; otherwise the current user is recorded.
                        if (srvcBranch.equalsIgnoreCase("Y")) {
                            singleRow.add(finalRow.getString("BRANCHPASSINGUSER"));
                        } else {
                            singleRow.add(strUserId);
                        }
                        // These 18 values match the type order in doInwardPosting: the batch
                        // number travels as a string, the blanks and zeros fill unused procedure
                        // inputs, and the last two give the posting bank and branch.
                        singleRow.add(String.valueOf(lngBatchNumber));
                        singleRow.add(new Long(finalRow.getLong("INWARDTXNNO")));
                        singleRow.add(strClrType);
                        singleRow.add("");
                        singleRow.add(String.valueOf(0));
                        singleRow.add("");
                        singleRow.add(String.valueOf(0));
                        singleRow.add(String.valueOf(0));
                        singleRow.add("");
                        singleRow.add("");
                        singleRow.add("");
                        singleRow.add(strBank);
                        singleRow.add(strBranch);
                        doInwardPosting(singleRow);
                    }
                    // Re-validated rows end here. Only the fast path below reaches the direct
                    // posting code.
                    continue;
                }

                // For the fast path, the pending flag is cleared with statement 10208 and the row
                // is posted under the current user. Unlike the re-validated path,
                // BRANCHPASSINGUSER is not used here.
                Vector setFields = new Vector();
                Vector fieldValues = new Vector();
                setFields.add("String");
                setFields.add("String");
                setFields.add("String");
                setFields.add("String");
                setFields.add("Long");
                setFields.add("Date");
                setFields.add("Long");
                fieldValues.add("N");
                fieldValues.add(strBank);
                fieldValues.add(branch);
                fieldValues.add(strClrType);
                fieldValues.add(new Long(lngBatchNumber));
                fieldValues.add(dtCurrDt);
                fieldValues.add(new Long(pendPostNo));
                params1.add(new Integer(10208));
                params2.add(setFields);
                params3.add(fieldValues);

                Vector singleRow = new Vector();
                singleRow.add(strBank);
                singleRow.add(branch);
                singleRow.add(dtCurrDt);
                singleRow.add("A");
                singleRow.add(strUserId);
                singleRow.add(String.valueOf(lngBatchNumber));
                singleRow.add(new Long(finalRow.getLong("INWARDTXNNO")));
                singleRow.add(strClrType);
                singleRow.add("");
                singleRow.add(String.valueOf(0));
                singleRow.add("");
                singleRow.add(String.valueOf(0));
                singleRow.add(String.valueOf(0));
                singleRow.add("");
                singleRow.add("");
                singleRow.add("");
                singleRow.add(strBank);
                singleRow.add(strBranch);
                doInwardPosting(singleRow);
            }

            // The queued updates run in the order they were added. Any failure, from the loop or
            // from these updates, is rethrown as an EJBException carrying the message text.
            for (int counter = 0; counter < params1.size(); counter++) {
                dataCtlr.updateRecord(((Integer) params1.get(counter)).intValue(), (Vector) params2.get(counter), (Vector) params3.get(counter));
            }
        } catch (Exception e) {
            throw (new EJBException(e.getMessage()));
        } finally {
            mainCtlr = null;
            dataCtlr = null;
            chequeCtlrObj = null;
        }
        return postStatus;
    }

    /**
     * Returns true when the branch row has SERVICEBRANCH Y or REMITTANCEATPAR Y, ignoring case. A
     * null or blank REMITTANCEATPAR counts as N, and a missing row throws "Record not found".
     * Example: SERVICEBRANCH N with REMITTANCEATPAR Y returns true.
     */
    public boolean isServiceBranch(String bank, String branch) throws Exception {
        Vector tranType = new Vector();
        Vector tranValue = new Vector();
        tranType.addElement("string");
        tranType.addElement("string");
        tranValue.addElement(bank);
        tranValue.addElement(branch);
        RowSet smRowSet = null;
        int queryNo = 2109;

        DataCtlr dataCtlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            // Statement 2109 is bound with bank and branch in that order. The rowset is read after
            // the finally block, with the cursor left on the first row by next().
            smRowSet = dataCtlrObj.getRowSet(queryNo, tranType, tranValue);
            if ((!smRowSet.next())) {
                throw (new Exception("Record not found"));
            }
        } catch (Exception e) {
            throw e;
        } finally {
            dataCtlrObj = null;
        }

        String isAvailableRemAtPar = "N";
        if (((smRowSet.getString("REMITTANCEATPAR") != null) && (!smRowSet.getString("REMITTANCEATPAR").trim().equals("")))) {
            isAvailableRemAtPar = smRowSet.getString("REMITTANCEATPAR");
        }

        if ((smRowSet.getString("SERVICEBRANCH")).equalsIgnoreCase("Y")) {
            return true;
        } else if ((isAvailableRemAtPar.equalsIgnoreCase("Y"))) {
            return true;
        }

        return false;
    }

    /**
     * Reads NOOFUPDATES for one account and returns 0 when no row matches. Any failure is replaced
     * by the fixed message "Error in getting no of updates", so the original cause is not passed
     * on.
     */
    public long getNoOfUpdates(String bank, String branch, String module, String scheme, String accountNo) throws Exception {
        DataCtlr dataCtlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strQ = "select NOOFUPDATES from ACCOUNTMASTER where BANK='" + bank + "'" + " and BRANCH='" + branch + "' and MODULE='" + module + "' and SCHEME='" + scheme + "' and ACCOUNTNO='" + accountNo + "'";
        RowSet rowSet = null;
        long noOfUpdName = 0;
        try {
            rowSet = dataCtlrObj.getRowSet(strQ);
            if (((rowSet != null) && (rowSet.first()))) {
                noOfUpdName = rowSet.getLong("NOOFUPDATES");
            }
        } catch (Exception e) {
            throw (new Exception("Error in getting no of updates"));
        } finally {
            dataCtlrObj = null;
        }
        return noOfUpdName;
    }

    /**
     * Clears SRVCBRNCHPENDING for the detail rows matching bank, branch, clearing type, batch
     * number and transaction number, and returns the count updateRecord reports. Any failure
     * becomes the fixed message "Error in updating INWARDBATCHDETAIL".
     */
    public int updateSBPending(String bank, String branch, String clearingType, long batchNo, long txnNo) throws Exception {
        int rc = 0;
        DataCtlr dataCtlrObj = null;
        String updateQuery = "";
        try {
            DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dataCtlrObj = dataCtlrHome.create();
            updateQuery = "update InwardBatchDetail set SRVCBRNCHPENDING " + "='N' where Bank='" + bank + "' and Branch='" + branch + "' and ClearingType" + " = '" + clearingType + "'  and BatchNo = " + batchNo + " and InwardTxnNo = " + txnNo;
            rc = dataCtlrObj.updateRecord(updateQuery);
        } catch (Exception e) {
            throw (new Exception("Error in updating INWARDBATCHDETAIL"));
        } finally {
            dataCtlrObj = null;
        }
        return rc;
    }

    /**
     * Parses the uploaded inward file lines and inserts them in one batch; the last line is skipped.
     */
    public boolean parse(ArrayList contents, HashMap hashMap, String transferBatchChk) throws Exception {
        ArrayList alQueries = new ArrayList();
        DataCtlr datactlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try {
            // The header values come from these three map keys and are copied into every parsed
            // line.
            String operatorId = (String) hashMap.get("OperatorId");
            Date enterTime = (Date) hashMap.get("EnterTime");
            String txnStatusBy = (String) hashMap.get("TxnStatus");
            ArrayList rowVal = null;
            ArrayList alCriteria = new ArrayList();

            // The 16 types pair by position with the 16 values parseUploadLine returns: six
            // strings, a date, a double, four longs, then the transfer flag, operator, timestamp
            // and status.
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("Date");
            alCriteria.add("Double");
            alCriteria.add("Long");
            alCriteria.add("Long");
            alCriteria.add("Long");
            alCriteria.add("Long");
            alCriteria.add("String");
            alCriteria.add("String");
            alCriteria.add("Timestamp");
            alCriteria.add("String");
            for (int i = 0; i < contents.size() - 1; i++) {
                rowVal = parseUploadLine((String) contents.get(i), operatorId, enterTime, txnStatusBy, transferBatchChk);
                alQueries.add(rowVal);
                rowVal = null;
            }
            // The rows are inserted in one batch through statement 10223.
            datactlrObj.preStmtExecuteBatch(10223, alQueries, alCriteria);
            return true;
        } catch (Exception e) {
            throw e;
        } finally {
            datactlrObj = null;
        }
    }

    /**
     * Splits one fixed-width line by character position. Characters 57 to 79 are not read, and the
     * transfer flag is taken from position 80 to the end of the line. Any failure, including a
     * line shorter than 80 characters, becomes the single "Invalid Format" message.
     */
    private ArrayList parseUploadLine(String str, String operatorId, Date enterTime, String txnStatusBy, String transferBatchChk) throws Exception {
        System.out.println("IN buildInsertQuery str == " + str);
        ArrayList rowVal = new ArrayList();

        try {
            // The three-character clearing house, branch and total fields are widened to four
            // characters with a leading zero. Example: 123 becomes 0123. The bank, serial and
            // quantity fields keep three characters.
            String clrHouseCode = "0" + str.substring(0, 3);

            String dcBnk = str.substring(3, 6);

            String dcBrn = "0" + str.substring(6, 9);

            String serialNo = str.substring(9, 12);

            String cheqQty = str.substring(12, 15);

            String totalNow = "0" + str.substring(15, 18);

            rowVal.add(clrHouseCode);
            rowVal.add(dcBnk);
            rowVal.add(dcBrn);
            rowVal.add(serialNo);
            rowVal.add(cheqQty);
            rowVal.add(totalNow);

            // Characters 18 to 25 are parsed as a ddMMyyyy date with lenient parsing off, so an
            // impossible value such as day 32 is rejected instead of rolling into the next month.
            String startChqNo = str.substring(18, 26);
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
            sdf.setLenient(false);
            rowVal.add(DateUtil.parseSqlDate(sdf.parse(startChqNo)));

            // The 11 characters are parsed as a plain number with no implied decimal places.
            // Example: 00000012550 becomes 12550.0.
            String startingChqamt = str.substring(26, 37);
            rowVal.add(new Double(startingChqamt));

            String transCode = str.substring(37, 39);
            // The two-character code and the 6, 10 and 2 character numeric fields that follow are
            // parsed as Long objects, so leading zeros disappear and any non-digit makes the line
            // invalid.
            rowVal.add(new Long(transCode));

            String remI = str.substring(39, 45);
            rowVal.add(new Long(remI));

            String txnNoShort = str.substring(45, 55);
            rowVal.add(new Long(txnNoShort));

            String txnIsLong = str.substring(55, 57);
            rowVal.add(new Long(txnIsLong));

            // Transfer batch flag, defaulted when the line leaves it blank
            String inpIsLong = str.substring(80);
            // A blank or empty trailing field takes the transferBatchChk value passed to parse, so
            // every stored row has a transfer flag.
            if ((inpIsLong == null) || (inpIsLong.trim().equals("")))
                inpIsLong = transferBatchChk;
            rowVal.add(inpIsLong);

            rowVal.add(operatorId);

            // The entry time from the map is stored as a Timestamp, matching the Timestamp type in
            // parse's type list.
            rowVal.add(DateUtil.getTimestamp(enterTime));
            rowVal.add(txnStatusBy);
            return rowVal;
        } catch (Exception e) {
            throw new Exception("Invalid Format for File Upload. Please upload file with correct format");
        }
    }

    /**
     * Splits the uploaded MICR inward clearing records into cheques and pay orders and validates them.
     */
    public ArrayList findAndPerformMicrIwClgTxn(String bank, String location, long lngBatchNo, String clearintType, String contentFileName) throws Exception {
        RowSet regChqRs = null;
        RowSet regPoRs = null;

        String hdrLocation = "";
        HashMap chequeRegMap = new HashMap();
        new HashMap();
        ArrayList chequeNos = new ArrayList();
        ArrayList chequeReg = new ArrayList();
        ArrayList chqDtls = new ArrayList();
        new ArrayList();
        ArrayList combineInwBatchHdrPoRs = new ArrayList();
        DataCtlr datactlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        boolean isSubMemberBranch = false;

        // This count query is kept separate from the MICR work below. The city code of the
        // processing location is then what cheque rows must match.
        String qry = "select count(1) count from branchmaster where bank= '" + bank + "' and " + "branch = '" + location + "' and SERVICEBRANCH = 'Y' ";
        RowSet rs = datactlrObj.getRowSet(qry);
        if ((rs != null && rs.first() && rs.getInt("count") > 0)) {
            isSubMemberBranch = true;
        }
        hdrLocation = getMainMgr().fetchBranchMaster(bank, location).getMicrCityCode();
        try {
            // Cheque rows are those whose transaction code is not 12, 16 or 17 and whose drawee
            // city equals the location's MICR city, plus codes 29, 30 and 31 from any city. Both
            // queries select by file name and drawee bank and sort by drawee branch.
            String chqQry = "SELECT PRESEBANKCITY, PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, " + "DRAWEEBANK, DRAWEEBRANCH, CLEARINGDT,INSTRUMENTAMT, DECIMAL_NO, " + "INSTRUMENTNO," + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)")
                    + " INSTAMT, ITEMSEQNO, TXNCODE" + ", OPERATORID, ENTEREDTIME, MICRCODE, CHEQUEFILENAME FROM TEMPIWCLGREG WHERE " + "CHEQUEFILENAME=? AND DRAWEEBANK=? AND (" + "(TXNCODE NOT IN ('12','16','17') AND DRAWEEBANKCITY = ?) OR " + "TXNCODE IN ('29','30','31')) ORDER BY DRAWEEBRANCH ";

            // Pay order rows are those with transaction codes 12, 16 or 17, from any drawee city.
            String poQry = "SELECT PRESEBANKCITY, PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, " + "DRAWEEBANK, DRAWEEBRANCH, CLEARINGDT, INSTRUMENTAMT, DECIMAL_NO, " + "INSTRUMENTNO, " + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)")
                    + " INSTAMT, ITEMSEQNO, TXNCODE" + ", OPERATORID, ENTEREDTIME, MICRCODE, CHEQUEFILENAME FROM TEMPIWCLGREG WHERE " + "CHEQUEFILENAME=? AND DRAWEEBANK=? AND " + "TXNCODE IN ('12', '16','17') ORDER BY DRAWEEBRANCH";

            Object[] chqParams = { contentFileName, bank, hdrLocation };
            Object[] poParams = { contentFileName, bank };
            regChqRs = getDataMgr().getRowSet(chqQry, chqParams);
            regPoRs = getDataMgr().getRowSet(poQry, poParams);
            // The call fails only when both sets are empty. Because of short-circuit evaluation
            // the pay order cursor is moved only when there are no cheques. Both sets are rewound
            // with first() and beforeFirst() before they are used.
            if (!regChqRs.next() && !regPoRs.next()) {
                throw (new Exception("No matching records found for Bank=" + bank + " "));
            }

            InwardClearingRegError inwardClearingRegError = new InwardClearingRegError();
            inwardClearingRegError.setClearingType(clearintType);
            inwardClearingRegError.setBatchNo(lngBatchNo);
            // Earlier error records for this clearing type and batch number are deleted before new
            // ones are written, so re-running an upload does not duplicate them.
            deleteClearingRegErrors(inwardClearingRegError);
            // Rows whose drawee city differs from the location's city are written as errors before
            // the cheque and pay order checks run.
            recordMicrCityErrors(bank, hdrLocation, contentFileName, lngBatchNo, clearintType);

            if (regChqRs != null && regChqRs.first()) {
                regChqRs.beforeFirst();
                // Three parallel lists are filled in rowset order: cheque numbers, the module
                // lists for each transaction code, and drawee branches. processChequeRegister
                // later steps through the same rowset in that order, so the three lists must stay
                // aligned with it.
                while (regChqRs.next()) {
                    ArrayList allModuleLists = new ArrayList();
                    HashMap tmpHm = new HashMap();
                    long lngInstNo = regChqRs.getLong("InstrumentNo");

                    String drbranch = regChqRs.getString("DRAWEEBRANCH").trim();

                    tmpHm.put("DRAWEEBRANCH", drbranch);

                    long lngTrsCode = regChqRs.getInt("TxnCode");

                    RowSet rsModule = datactlrObj.getRowSet("SELECT MODULE FROM MICRMODULE WHERE " + "MICRCODE='" + lngTrsCode + "'");

                    // Every cheque's MICR transaction code must map to at least one module in
                    // MICRMODULE, otherwise the whole upload fails.
                    if ((rsModule == null) || (!rsModule.first())) {
                        throw new Exception("MICR code " + lngTrsCode + " not set for Module");
                    }
                    rsModule.beforeFirst();
                    try {
                        while ((rsModule.next())) {
                            allModuleLists.add(rsModule.getString("Module"));
                        }
                        chequeReg.add(allModuleLists);
                    } catch (Exception e) {
                        System.out.println("---- e.getMessage()" + e.getMessage());
                        throw e;
                    }

                    chequeNos.add(new Long(lngInstNo));
                    chqDtls.add(drbranch);

                    tmpHm.put("ClearingDt", regChqRs.getDate("ClearingDt"));
                    tmpHm.put("InstrumentAmt", new Long(regChqRs.getLong("InstrumentAmt")));
                    // INSTAMT is the decimal amount text built by the query, parsed to a Double.
                    // InstrumentAmt and Decimal keep the whole and fractional parts that
                    // performInwardMicrTxn and buildInwardBatchDetail recombine.
                    tmpHm.put("INSTAMT", Double.valueOf(regChqRs.getString("INSTAMT")));
                    if ((regChqRs.getInt("Decimal_No") == 0)) {
                        tmpHm.put("Decimal", "0");
                    } else {
                        tmpHm.put("Decimal", regChqRs.getString("Decimal_No"));
                    }
                    tmpHm.put("PreseBank", regChqRs.getString("PreseBank"));
                    tmpHm.put("PreseBranch", regChqRs.getString("PreseBranch"));
                    tmpHm.put("CHEQUEFILENAME", regChqRs.getString("CHEQUEFILENAME"));
                    long lItemSeqNo = regChqRs.getLong("ITEMSEQNO");
                    tmpHm.put("ITEMSEQNO", new Long(lItemSeqNo));
                    tmpHm.put("TXNCODE", new Long(lngTrsCode));

                    // The key concatenates the trimmed drawee branch, cheque number, item sequence
                    // number and file name. Example: branch 0012, cheque 456789, sequence 3 and
                    // file F gives 00124567893F. performInwardMicrTxn rebuilds exactly this key.
                    chequeRegMap.put(drbranch.trim() + lngInstNo + lItemSeqNo + contentFileName, tmpHm);
                }
                regChqRs.beforeFirst();
                // processChequeRegister receives the module lists in the position named branchs
                // and the drawee branches in the position named instrCodes, and it reads them in
                // that order. The result layout is 0 results, 1 lookup map, 2 cheque rowset.
                combineInwBatchHdrPoRs.add(0, processChequeRegister(bank, chequeNos, chequeReg, chqDtls, regChqRs, location, lngBatchNo, clearintType));
                combineInwBatchHdrPoRs.add(1, chequeRegMap);
                combineInwBatchHdrPoRs.add(2, regChqRs);
            }
            if (regPoRs != null && regPoRs.first()) {
                regPoRs.beforeFirst();
                // Unlike the cheque map, the pay order key uses ITEMSEQNO read as a string, so
                // lookups must append the sequence in the same text form.
                HashMap tmpHm = new HashMap();
                new ArrayList();
                ArrayList instCodesLists = new ArrayList();
                ArrayList branchLists = new ArrayList();
                while (regPoRs.next()) {
                    HashMap poTmpHm = new HashMap();
                    long lngInstNo = regPoRs.getLong("INSTRUMENTNO");

                    String drbranch = regPoRs.getString("DRAWEEBRANCH").trim();

                    poTmpHm.put("DRAWEEBRANCH", drbranch);

                    instCodesLists.add(new Long(lngInstNo));
                    branchLists.add(drbranch);

                    poTmpHm.put("ClearingDt", regPoRs.getDate("CLEARINGDT"));
                    poTmpHm.put("InstrumentAmt", new Long(regPoRs.getLong("INSTRUMENTAMT")));
                    poTmpHm.put("INSTAMT", Double.valueOf(regPoRs.getString("INSTAMT")));

                    if ((regPoRs.getInt("Decimal_No") == 0)) {
                        poTmpHm.put("Decimal", "0");
                    } else {
                        poTmpHm.put("Decimal", regPoRs.getString("Decimal_No"));
                    }
                    poTmpHm.put("PreseBank", regPoRs.getString("PreseBank"));
                    poTmpHm.put("PreseBranch", regPoRs.getString("PreseBranch"));
                    poTmpHm.put("CHEQUEFILENAME", regPoRs.getString("CHEQUEFILENAME"));
                    long lItemSeqNo = regPoRs.getLong("ITEMSEQNO");
                    poTmpHm.put("ITEMSEQNO", new Long(lItemSeqNo));
                    poTmpHm.put("TXNCODE", new Long(regPoRs.getLong("TXNCODE")));

                    tmpHm.put(drbranch.trim() + new Long(lngInstNo) + regPoRs.getString("ITEMSEQNO") + contentFileName, poTmpHm);
                }
                regPoRs.beforeFirst();
                // Pay order results go to positions 3 to 5. When no cheques were found,
                // placeholders (empty list, empty map, null) fill positions 0 to 2 so the indexes
                // stay fixed.
                ArrayList combineInwBatchHdrRs2 = processPayorders(bank, instCodesLists, branchLists, regPoRs, location, lngBatchNo, clearintType);

                if (!(combineInwBatchHdrRs2.isEmpty())) {
                    regPoRs.beforeFirst();
                    if (combineInwBatchHdrPoRs.size() == 0) {
                        combineInwBatchHdrPoRs.add(0, new ArrayList());
                        combineInwBatchHdrPoRs.add(1, new HashMap());
                        combineInwBatchHdrPoRs.add(2, null);
                    }
                    combineInwBatchHdrPoRs.add(3, combineInwBatchHdrRs2);
                    combineInwBatchHdrPoRs.add(4, tmpHm);
                    combineInwBatchHdrPoRs.add(5, regPoRs);
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return combineInwBatchHdrPoRs;
    }

    /**
     * Checks each cheque row against the register and collects error records and matched rowsets.
     * The returned list holds one rowset per cheque matched once, or the whole rowset once for a
     * cheque matched several times. Its last two elements are the account-plus-cheque to reason
     * table and the list of synthetic sub-member rowsets.
     */
    private ArrayList processChequeRegister(String bank, ArrayList instNos, ArrayList branchs, ArrayList instrCodes, RowSet finalRow,
            String chequeRegBranch, long lngBatchNo, String clrTyp) throws Exception {
        ArrayList successDataUpdationVector = new ArrayList();
        ArrayList chqRegValues = new ArrayList();
        Hashtable htbl = new Hashtable();
        ArrayList subMemberRowSets = new ArrayList();
        DataCtlr datactlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat sdfTm = new SimpleDateFormat("hh:mm a");
        String sysDate = "";
        String sysTime = "";
        String strReason = "";

        try {
            // finalRow is advanced once per list element and is expected to hold the rows in the
            // same order as the lists built by findAndPerformMicrIwClgTxn.
            finalRow.beforeFirst();
            for (int i = 0; i < instNos.size(); i++) {
                int flagPoPend = 1;
                long instrNo = ((Long) instNos.get(i)).longValue();
                ArrayList modules = (ArrayList) branchs.get(i);
                String instrBranch = (String) instrCodes.get(i);

                finalRow.next();
                // clrErr is a template holding the register row's fields. Each error case clones
                // it and adds its own reason and account fields, so several errors for one row do
                // not overwrite each other.
                InwardClearingRegError clrErr = new InwardClearingRegError();
                clrErr.setProcessedBankCity(finalRow.getString("PRESEBANKCITY"));
                clrErr.setProcessedBank(finalRow.getString("PRESEBANK"));
                clrErr.setProcessedBranch(finalRow.getString("PRESEBRANCH"));
                clrErr.setDraweeBankCity(finalRow.getString("DRAWEEBANKCITY"));
                clrErr.setDraweeBank(finalRow.getString("DRAWEEBANK"));
                clrErr.setDraweeBranch(finalRow.getString("DRAWEEBRANCH"));
                clrErr.setClearingDate(finalRow.getDate("CLEARINGDT"));
                clrErr.setInstrumentAmount(finalRow.getDouble("INSTRUMENTAMT"));
                clrErr.setDecimalNo(finalRow.getInt("DECIMAL_NO"));
                clrErr.setInstrumentNo(finalRow.getInt("INSTRUMENTNO"));
                clrErr.setItemSequenceNo(finalRow.getLong("ITEMSEQNO"));
                clrErr.setTxnCode(finalRow.getInt("TXNCODE"));
                clrErr.setOperatorId(finalRow.getString("OPERATORID"));
                clrErr.setEnteredTime(DateUtil.getTimestamp(finalRow.getDate("ENTEREDTIME")));
                clrErr.setMicrCode(finalRow.getString("MICRCODE"));
                clrErr.setClearingType(clrTyp);
                clrErr.setBatchNo(lngBatchNo);
                // An item sequence number already present anywhere in INWARDBATCHDETAIL is
                // recorded as an error, and the row gets no register lookup.
                boolean isTxnDuplicate = isItemSequencePresent(finalRow.getLong("ITEMSEQNO"));
                if (isTxnDuplicate) {
                    strReason = "ITEM SEQUENCE NUMBER ALREADY PRESENT";

                    InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                    clonedClearError.setPendingReason(strReason);
                    clonedClearError.setSeries("");
                    clonedClearError.setModule("");
                    clonedClearError.setScheme("");
                    clonedClearError.setAcctNo("");
                    clonedClearError.setAcctIsn(0l);
                    chqRegValues.add(clonedClearError);
                } else {

                    String subMemberBankName = finalRow.getString("DRAWEEBRANCH");
                    if (isSubMember(finalRow.getString("DRAWEEBANK"), subMemberBankName)) {
                        RowSet gl = fetchBranchWiseGl(bank, chequeRegBranch, subMemberBankName);
                        gl.first();

                        RowSet sbRowSet = datactlrObj.getRowSet("select '" + subMemberBankName + "' BRANCH, 'SUB' SERIES, '" + gl.getString("MODULE") + "' MODULE, '" + gl.getString("SCHEME")
                                + "' SCHEME, RTRIM('" + gl.getString("ACCOUNTNO") + "') ACCOUNTNO, " + gl.getString("ACCOUNTISN") + " ACCOUNTISN, '" + instrNo + "' CHEQUENO, "
                                + " '00001' INSTRUMENTCODE, 'I' CHEQUESTATUS , " + finalRow.getLong("ITEMSEQNO") + " ITEMSEQUENCENO FROM DUAL");
                        sbRowSet.beforeFirst();
                        subMemberRowSets.add(sbRowSet);
                    } else {
                        // This four-entry criteria list does not take part in the lookup. The
                        // search below uses statement 10432 bound with item sequence, bank, drawee
                        // branch, cheque number and transaction code.
                        Vector criteriaTypes = new Vector();
                        Vector criteriaParams = new Vector();
                        criteriaTypes.add("String");
                        criteriaTypes.add("String");
                        criteriaTypes.add("long");
                        criteriaTypes.add("String");
                        criteriaParams.add(bank);
                        criteriaParams.add(instrBranch);
                        criteriaParams.add(new Long(instrNo));

                        Vector criteriaPospondParam = new Vector();
                        Vector criteriaPospondVal = new Vector();
                        criteriaPospondParam.add("long");
                        criteriaPospondParam.add("String");
                        criteriaPospondParam.add("String");
                        criteriaPospondParam.add("long");
                        criteriaPospondParam.add("String");
                        criteriaPospondVal.add(new Long(finalRow.getLong("ITEMSEQNO")));
                        criteriaPospondVal.add(bank);
                        criteriaPospondVal.add(instrBranch);
                        criteriaPospondVal.add(new Long(instrNo));
                        criteriaPospondVal.add(String.valueOf(finalRow.getInt("TxnCode")));
                        RowSet finalModuleRowset = datactlrObj.getRowSet(10432, criteriaPospondParam, criteriaPospondVal);

                        finalModuleRowset.last();
                        int counterTest = finalModuleRowset.getRow();
                        // Several matching cheques: the whole row set is returned once
                        if ((counterTest > 1)) {
                            // With more than one match, flagPoPend becomes 0 so the rowset is not
                            // added again per row inside the loop below.
                            flagPoPend = 0;
                            finalModuleRowset.beforeFirst();
                            successDataUpdationVector.add(finalModuleRowset);
                        }
                        if (finalModuleRowset != null) {
                            finalModuleRowset.beforeFirst();
                        }
                        // No register match records "CHEQUE DETAILS NOT FOUND" with blank account
                        // fields.
                        if ((finalModuleRowset == null) || (!finalModuleRowset.first())) {
                            sysDate = sdf.format(finalRow.getDate("ENTEREDTIME"));
                            sysTime = sdfTm.format(finalRow.getDate("ENTEREDTIME"));
                            sysDate = sysDate + " " + sysTime;
                            strReason = "CHEQUE DETAILS NOT FOUND";
                            InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                            clonedClearError.setPendingReason(strReason);
                            clonedClearError.setSeries("");
                            clonedClearError.setModule("");
                            clonedClearError.setScheme("");
                            clonedClearError.setAcctNo("");
                            clonedClearError.setAcctIsn(0l);
                            chqRegValues.add(clonedClearError);
                        } else {
                            finalModuleRowset.beforeFirst();
                            while ((finalModuleRowset.next())) {
                                System.out.println("=======ITEMSEQUENCENO in my rs==========>" + finalModuleRowset.getLong("ITEMSEQUENCENO"));
                                if (criteriaParams.size() == 4) {
                                    criteriaParams.remove(3);
                                }
                                criteriaParams.add(3, finalModuleRowset.getString("MODULE"));

                                String instrStatus = finalModuleRowset.getString("CHEQUESTATUS").trim();
                                String instrSeries = finalModuleRowset.getString("SERIES").trim();
                                String module = finalModuleRowset.getString("MODULE").trim();
                                String scheme = finalModuleRowset.getString("SCHEME").trim();
                                String accountNo = finalModuleRowset.getString("ACCOUNTNO");
                                long accountIsn = finalModuleRowset.getLong("ACCOUNTISN");
                                sysDate = sdf.format(finalRow.getDate("ENTEREDTIME"));
                                sysTime = sdfTm.format(finalRow.getDate("ENTEREDTIME"));
                                sysDate = sysDate + " " + sysTime;
                                String errCode = "";

                                // Stop payment (S), paid (P) and surrendered or closed (U) each
                                // give a reason. An issued cheque (I) is an error only when the
                                // number matched more than once. Example: cheque 456 found twice,
                                // both in status I, gives two DUPLICATE ISSUED CHEQUE FOUND
                                // records.
                                if (instrStatus.equalsIgnoreCase("S")) {
                                    errCode = "CHEQUE MARKED FOR STOP PMT";
                                } else if (instrStatus.equalsIgnoreCase("P")) {
                                    errCode = "CHEQUE ALREADY PAID";
                                } else if (instrStatus.equalsIgnoreCase("U")) {
                                    errCode = "CHEQUE SURRENDERED OR ACCOUNT CLOSED";
                                } else if (instrStatus.equalsIgnoreCase("I") && (counterTest > 1)) {
                                    errCode = "DUPLICATE ISSUED CHEQUE FOUND";
                                }
                                // The table is keyed by account number followed by cheque number
                                // and also holds an empty reason for a clean cheque.
                                htbl.put("" + accountNo + instrNo, errCode);
                                // With several matches, each matching row is recorded, even one
                                // whose status gives no reason.
                                if ((!errCode.equalsIgnoreCase("") || counterTest > 1)) {
                                    InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                                    clonedClearError.setPendingReason(errCode);
                                    clonedClearError.setSeries(instrSeries);
                                    clonedClearError.setModule(module);
                                    clonedClearError.setScheme(scheme);
                                    clonedClearError.setAcctNo(accountNo);
                                    clonedClearError.setAcctIsn(accountIsn);
                                    chqRegValues.add(clonedClearError);
                                }
                                if (flagPoPend == 1) {
                                    successDataUpdationVector.add(finalModuleRowset);
                                }
                            }
                        }
                    }
                }
            }

            // All collected errors are inserted in one batch after the loop, and nothing is
            // inserted when there are none. A SQLException is reported against IWCLGREGERROR.
            InwardClearingRegError[] insertPo = new InwardClearingRegError[chqRegValues.size()];
            for (int i = 0; i < insertPo.length; i++) {
                insertPo[i] = (InwardClearingRegError) chqRegValues.get(i);
            }
            try {
                if (insertPo.length > 0) {
                    getDataMgr().insertPOBatch(insertPo);
                }
            } catch (SQLException e) {
                Object[] vals = { "IWCLGREGERROR" };
                throw new DMEjbException(new ExCode("error.ins.table", vals), e);
            }

        } catch (Exception e) {
            throw e;
        } finally {
            finalRow = null;
        }
        successDataUpdationVector.add(htbl);
        successDataUpdationVector.add(subMemberRowSets);
        return successDataUpdationVector;
    }

    /**
     * Only a SUBMEMBER value that trims to exactly Y, in upper case, returns true. A missing
     * branch row returns false.
     */
    private boolean isSubMember(String bankCode, String branchCode) throws RemoteException {
        String sql = "select SUBMEMBER from BRANCHMASTER where BANK = ? and BRANCH = ?";
        Object[] params = { bankCode, branchCode };
        boolean isSubmember = false;
        String subMemberStatus = "";
        try {
            RowSet rs = getDataMgr().getRowSet(sql, params);
            if ((rs.first()))
                subMemberStatus = rs.getString("SUBMEMBER");
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.branch.masters"));
        }

        if (subMemberStatus.trim().equals("Y")) {
            isSubmember = true;
        }
        return isSubmember;
    }

    /**
     * Reads the GL account mapped for a remote branch under the given branch. A missing mapping
     * throws a DMEjbException naming both branches, and a found rowset is rewound before it is
     * returned.
     */
    private RowSet fetchBranchWiseGl(String bankCode, String branchCode, String remoteBranchCode) throws SQLException, RemoteException {
        String sqlQry = "select * from BRANCHWISEGL where bank = ? and branch = ? and REMOTEBRANCH = ?";
        Object[] params = { bankCode, branchCode, remoteBranchCode };
        RowSet rowSet = getDataMgr().getRowSet(sqlQry, params);

        if ((rowSet == null) || (!rowSet.first()))
            throw new DMEjbException("No GL defined for branch " + branchCode + " and REMOTEBRANCH " + remoteBranchCode);
        rowSet.beforeFirst();
        return rowSet;
    }

    /**
     * Mirrors processChequeRegister for pay orders. The position named branchs holds drawee
     * branches, read here as instrumentSeries, and the OUTREMREGISTER register is searched instead
     * of statement 10432. The result holds each matched register rowset once, then the account to
     * reason table, then the synthetic sub-member rowsets.
     */
    private ArrayList processPayorders(String bank, ArrayList instCodes, ArrayList branchs, RowSet finalRow, String poDrBranch,
            long lngBatchNo, String clrTyp) throws Exception {
        ArrayList combineInwBatchHdrRs2 = new ArrayList();
        ArrayList finalChqRegValues = new ArrayList();
        Hashtable htbl = new Hashtable();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat sdfTm = new SimpleDateFormat("hh:mm a");
        ArrayList subMemberRowSets = new ArrayList();
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String sysDate = "";
        String sysTime = "";
        String strReason = "";

        try {
            finalRow.beforeFirst();
            // An empty pay order set throws "no.recs.in.table", so callers pass this only after
            // checking the set has rows.
            if ((finalRow == null) || (!finalRow.first())) {
                throw new DMEjbException(new ExCode("no.recs.in.table"));
            }
            finalRow.beforeFirst();
            for (int i = 0; i < instCodes.size(); i++) {
                long instrumentNumber = ((Long) instCodes.get(i)).longValue();
                String instrumentSeries = (String) branchs.get(i);
                finalRow.next();
                InwardClearingRegError clrErr = new InwardClearingRegError();
                clrErr.setProcessedBankCity(finalRow.getString("PRESEBANKCITY"));
                clrErr.setProcessedBank(finalRow.getString("PRESEBANK"));
                clrErr.setProcessedBranch(finalRow.getString("PRESEBRANCH"));
                clrErr.setDraweeBankCity(finalRow.getString("DRAWEEBANKCITY"));
                clrErr.setDraweeBank(finalRow.getString("DRAWEEBANK"));
                clrErr.setDraweeBranch(finalRow.getString("DRAWEEBRANCH"));
                clrErr.setClearingDate(finalRow.getDate("CLEARINGDT"));
                clrErr.setInstrumentAmount(finalRow.getDouble("INSTRUMENTAMT"));
                clrErr.setDecimalNo(finalRow.getInt("DECIMAL_NO"));
                clrErr.setInstrumentNo(finalRow.getInt("INSTRUMENTNO"));
                clrErr.setItemSequenceNo(finalRow.getLong("ITEMSEQNO"));
                clrErr.setTxnCode(finalRow.getInt("TXNCODE"));
                clrErr.setOperatorId(finalRow.getString("OPERATORID"));
                clrErr.setEnteredTime(DateUtil.getTimestamp(finalRow.getDate("ENTEREDTIME")));
                clrErr.setMicrCode(finalRow.getString("MICRCODE"));
                clrErr.setClearingType(clrTyp);
                clrErr.setBatchNo(lngBatchNo);

                boolean isTxnDuplicate = isItemSequencePresent(finalRow.getLong("ITEMSEQNO"));
                // A duplicate item sequence number is recorded as an error and the loop moves to
                // the next pay order.
                if (isTxnDuplicate) {
                    strReason = "ITEM SEQUENCE NUMBER ALREADY PRESENT";
                    InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                    clonedClearError.setPendingReason(strReason);
                    clonedClearError.setSeries("");
                    clonedClearError.setModule("");
                    clonedClearError.setScheme("");
                    clonedClearError.setAcctNo("");
                    clonedClearError.setAcctIsn(0l);
                    finalChqRegValues.add(clonedClearError);
                    continue;
                }

                String drawnBranch1 = finalRow.getString("DRAWEEBRANCH");
                // A sub-member drawee branch gets a synthetic row from BRANCHWISEGL with series
                // SUB and status I, as for cheques.
                if (isSubMember(finalRow.getString("DRAWEEBANK"), drawnBranch1)) {
                    RowSet gl = fetchBranchWiseGl(bank, poDrBranch, drawnBranch1);
                    gl.first();
                    RowSet sbRowSet = dataCtlr.getRowSet("select '" + drawnBranch1 + "' BRANCH, 'SUB' INSTRUMENTSERIES, '" + gl.getString("MODULE") + "' MODULE, '" + gl.getString("SCHEME")
                            + "' SCHEME, RTRIM('" + gl.getString("ACCOUNTNO") + "') ACCOUNTNO, " + gl.getString("ACCOUNTISN") + " ACCOUNTISN, '" + instrumentNumber + "' INSTRUMENTNO, "
                            + " '00001' INSTRUMENTCODE, 'I' INSTRUMENTSTATUS, " + finalRow.getLong("ITEMSEQNO") + " ITEMSEQUENCENO FROM DUAL");
                    sbRowSet.beforeFirst();

                    subMemberRowSets.add(sbRowSet);

                } else {
                    // The register is searched by bank, drawee branch and instrument number, and
                    // the item sequence number is added to each returned row as ITEMSEQUENCENO.
                    RowSet token1 = dataCtlr.getRowSet("SELECT BRANCH, INSTRUMENTSERIES,MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, "
                            + "INSTRUMENTNO, INSTRUMENTCODE, INSTRUMENTSTATUS, " + finalRow.getLong("ITEMSEQNO") + " ITEMSEQUENCENO "
                            + "FROM OUTREMREGISTER WHERE BANK='" + bank + "' and BRANCH='" + instrumentSeries + "' and INSTRUMENTNO=" + instrumentNumber + "");
                    token1.beforeFirst();
                    if ((token1 != null) && (token1.first())) {
                        token1.beforeFirst();
                        token1.last();
                        int counterS = token1.getRow();
                        token1.beforeFirst();
                        while ((token1.next())) {
                            String instrStatus = token1.getString("INSTRUMENTSTATUS").trim();
                            String instrSeries = token1.getString("INSTRUMENTSERIES").trim();
                            String module = token1.getString("MODULE").trim();
                            String scheme = token1.getString("SCHEME").trim();
                            String accoutFrom = token1.getString("ACCOUNTNO");
                            long accountNo = token1.getLong("ACCOUNTISN");
                            sysDate = sdf.format(finalRow.getDate("ENTEREDTIME"));
                            sysTime = sdfTm.format(finalRow.getDate("ENTEREDTIME"));
                            sysDate = sysDate + " " + sysTime;
                            String errCode = "";
                            // Duplicate (D), paid (P), lost (L) and cancelled (C) each give a
                            // reason. Issued (I) is an error only with several matches.
                            if (instrStatus.equalsIgnoreCase("D")) {
                                errCode = "DUPLICATE PAYORDER";
                            } else if (instrStatus.equalsIgnoreCase("P")) {
                                errCode = "PAYORDER ALREADY PAID";
                            } else if (instrStatus.equalsIgnoreCase("L")) {
                                errCode = "PAYORDER LOST";
                            } else if (instrStatus.equalsIgnoreCase("C")) {
                                errCode = "PAYORDER CANCELLED";
                            } else if (instrStatus.equalsIgnoreCase("I") && counterS > 1) {
                                errCode = "DUPLICATE ISSUED PAYORDER FOUND";
                            }

                            // Unlike the cheque table, this one is keyed by account number alone,
                            // so a later pay order on the same account replaces the earlier
                            // reason.
                            htbl.put(accoutFrom, errCode);

                            if (!errCode.equalsIgnoreCase("") || counterS > 1) {
                                InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                                clonedClearError.setPendingReason(errCode);
                                clonedClearError.setSeries(instrSeries);
                                clonedClearError.setModule(module);
                                clonedClearError.setScheme(scheme);
                                clonedClearError.setAcctNo(accoutFrom);
                                clonedClearError.setAcctIsn(accountNo);
                                finalChqRegValues.add(clonedClearError);
                            }
                        }
                        token1.beforeFirst();

                        // The matched rowset is added once, whatever the match count, after being
                        // rewound.
                        combineInwBatchHdrRs2.add(token1);
                    } else {
                        sysDate = sdf.format(finalRow.getDate("ENTEREDTIME"));
                        sysTime = sdfTm.format(finalRow.getDate("ENTEREDTIME"));
                        sysDate = sysDate + " " + sysTime;

                        strReason = "PAYORDER DETAILS NOT FOUND";
                        InwardClearingRegError clonedClearError = (InwardClearingRegError) clrErr.clone();
                        clonedClearError.setPendingReason(strReason);
                        clonedClearError.setSeries("");
                        clonedClearError.setModule("");
                        clonedClearError.setScheme("");
                        clonedClearError.setAcctNo("");
                        clonedClearError.setAcctIsn(0l);

                        finalChqRegValues.add(clonedClearError);
                    }
                }
            }
            // The collected errors are inserted in one batch, and nothing is inserted when there
            // are none.
            InwardClearingRegError[] insertPo = new InwardClearingRegError[finalChqRegValues.size()];
            for (int i = 0; i < insertPo.length; i++) {
                insertPo[i] = (InwardClearingRegError) finalChqRegValues.get(i);
            }
            try {
                if (insertPo.length > 0) {
                    getDataMgr().insertPOBatch(insertPo);
                }
            } catch (SQLException e) {
                Object[] vals = { "IWCLGREGERROR" };
                throw new DMEjbException(new ExCode("error.ins.table", vals), e);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            finalRow = null;
        }
        combineInwBatchHdrRs2.add(htbl);
        combineInwBatchHdrRs2.add(subMemberRowSets);
        return combineInwBatchHdrRs2;
    }

    /**
     * Builds the inward batch detail rows for cheques and pay orders and registers the paid pay orders.
     */
    public void performInwardMicrTxn(ArrayList chqCreditAcctDtls, ArrayList payOrderAssgnDtls, HashMap clearingChqRegMap, HashMap clearingPoRegMap, HashMap inwardBatchHeaderDtls, ArrayList chqRs, ArrayList poInstRs) throws Exception {
        ArrayList arAddQueries = new ArrayList();
        Vector chValue = new Vector();
        Vector chequCrt = new Vector();
        // The header map must supply these keys. The same map is passed to buildInwardBatchDetail
        // and receives lngNextNo here before each pay order detail is built.
        String bank = (String) inwardBatchHeaderDtls.get("strBank");
        String branch = "";
        String clearingType = (String) inwardBatchHeaderDtls.get("strClearingtype");
        long batchNo = ((Long) inwardBatchHeaderDtls.get("lngBatchNo")).longValue();
        java.sql.Date currDate = (java.sql.Date) inwardBatchHeaderDtls.get("dtCurrentDate");
        String baseCurrency = (String) inwardBatchHeaderDtls.get("BASECURRENCY");
        String strUploadFileName = (String) inwardBatchHeaderDtls.get("UploadFileName");
        String instCode = "";
        String instrModuleCode = "";
        String instrSchemeCode = "";
        String instrAcctNoCode = "";
        long instrGlIsn = 0;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        CalculateCtlr calcCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        new InwardBatchDetail();

        try {
            // Each credit-account entry finds its register details with the key built in
            // findAndPerformMicrIwClgTxn: trimmed branch, cheque number, item sequence number and
            // upload file name.
            for (int i = 0; i < chqCreditAcctDtls.size(); i++) {
                HashMap creditAcctDtls = (HashMap) chqCreditAcctDtls.get(i);
                Long instNo = (Long) creditAcctDtls.get("ChequeNo");
                String drawnBranch = (String) creditAcctDtls.get("BRANCH");
                long itemSeqNo = ((Long) creditAcctDtls.get("ItemSequenceNo")).longValue();
                arAddQueries.add(buildInwardBatchDetail(creditAcctDtls, (HashMap) clearingChqRegMap.get(drawnBranch.trim() + instNo.longValue() + itemSeqNo + strUploadFileName), inwardBatchHeaderDtls, false));
            }
            // Each rowset gives one detail row from its first row only. These are built as pay
            // orders so that, without a preset lngNextNo, the transaction number is drawn for the
            // processing branch.
            if (chqRs != null) {
                for (int i = 0; i < chqRs.size(); i++) {
                    HashMap chqDtlMap = new HashMap();
                    RowSet rowSet = (RowSet) chqRs.get(i);
                    long itemSeqNo = 0;
                    if ((rowSet != null) && (rowSet.first())) {
                        chqDtlMap.put("BRANCH", rowSet.getString("BRANCH"));
                        chqDtlMap.put("SERIES", rowSet.getString("SERIES").trim());
                        chqDtlMap.put("ChequeNo", new Long(rowSet.getLong("CHEQUENO")));
                        chqDtlMap.put("Module", rowSet.getString("Module").trim());
                        chqDtlMap.put("Scheme", rowSet.getString("Scheme").trim());
                        chqDtlMap.put("AccountNo", rowSet.getString("AccountNo"));
                        chqDtlMap.put("AccountISN", new Long(rowSet.getLong("AccountISN")));
                        chqDtlMap.put("InstrCode", rowSet.getString("INSTRUMENTCODE").trim());
                        chqDtlMap.put("Particular", "TO INW CLG : " + rowSet.getString("CHEQUENO"));
                        itemSeqNo = rowSet.getLong("ITEMSEQUENCENO");
                    }
                    Long instNo = (Long) chqDtlMap.get("ChequeNo");
                    String drawnBranch = (String) chqDtlMap.get("BRANCH");
                    arAddQueries.add(buildInwardBatchDetail(chqDtlMap, (HashMap) clearingChqRegMap.get(drawnBranch.trim() + instNo.longValue() + itemSeqNo + strUploadFileName), inwardBatchHeaderDtls, true));
                }
            }
            // chValue and chequCrt are the types and values for statement 9513: bank, instrument
            // code and branch. Positions 1 and 2 are overwritten for each pay order.
            chValue.addElement("String");
            chValue.addElement("String");
            chValue.addElement("String");
            chequCrt.addElement(bank);
            chequCrt.addElement(instCode);
            chequCrt.addElement(branch);
            InRemRegister insertPO = new InRemRegister();
            int i = 0;
            while (i < payOrderAssgnDtls.size()) {
                HashMap poAssgnDtls = (HashMap) payOrderAssgnDtls.get(i);
                instCode = (String) poAssgnDtls.get("InstrCode");
                chequCrt.setElementAt(instCode, 1);
                Long instNo = (Long) poAssgnDtls.get("ChequeNo");
                String instSeries = (String) poAssgnDtls.get("SERIES");
                String itemSeqNo = (String) poAssgnDtls.get("ItemSequenceNo");
                String poBranch = (String) poAssgnDtls.get("BRANCH");
                // The pay order map is keyed with the item sequence number as text, matching the
                // string form used when the map was built.
                HashMap inwPoDtlMap = (HashMap) clearingPoRegMap.get(poBranch.trim() + new Long(instNo.longValue()) + itemSeqNo + strUploadFileName);
                branch = (String) inwPoDtlMap.get("DRAWEEBRANCH");
                int glFetched = 0;
                // A new transaction number is drawn per pay order for the drawee branch and stored
                // in the header map. buildInwardBatchDetail then uses it instead of drawing its
                // own.
                long txnNo = datactlr.getNextNo("I", bank, branch);
                inwardBatchHeaderDtls.put("lngNextNo", new Long(txnNo));
                chequCrt.setElementAt(branch, 2);
                if (glFetched == 0) {
                    // The pay order's instrument GL replaces the account fields, so the detail row
                    // is posted to that GL instead of the register's account.
                    RowSet instrRs = datactlr.getRowSet(9513, chValue, chequCrt);
                    if ((instrRs == null) || (!instrRs.first())) {
                        throw new Exception("PAYORDER GL NOT DEFINED IN INSTRUMENTTYPES");
                    }
                    instrModuleCode = instrRs.getString("INSTRMODULE");
                    instrSchemeCode = instrRs.getString("INSTRSCHEME");
                    instrAcctNoCode = instrRs.getString("INSTRACCOUNTNO");
                    instrGlIsn = instrRs.getLong("INSTRMNTGLISN");
                    poAssgnDtls.put("Module", instrModuleCode);
                    poAssgnDtls.put("Scheme", instrSchemeCode);
                    poAssgnDtls.put("AccountNo", instrAcctNoCode);
                    poAssgnDtls.put("AccountISN", new Long(instrGlIsn));
                }
                arAddQueries.add(buildInwardBatchDetail(poAssgnDtls, inwPoDtlMap, inwardBatchHeaderDtls, false));
                String queryv = "";
                String txnAmount = ((Long) inwPoDtlMap.get("InstrumentAmt")).toString();
                String decimalAmount = (String) inwPoDtlMap.get("Decimal");
                // A one-digit decimal part other than 0 is padded to two digits. Example: 125 with
                // 5 gives 125.05, 125 with 50 gives 125.50, and 125 with 0 gives 125.0.
                if ((decimalAmount.length() == 1) && (!decimalAmount.equalsIgnoreCase("0")))
                    decimalAmount = "0" + decimalAmount;
                String finalAmountWithDecimal = txnAmount + "." + decimalAmount;
                double amountd = Double.parseDouble(finalAmountWithDecimal);

                // crDr is the register serial number from CalculateCtlr. It is bound into the
                // select list and set on the new InRemRegister row.
                String crDr = calcCtlr.getLastSrNo(bank, branch, instCode, "I", "");
                // Most placeholders sit in the select list, and NVL and DECODE fall back to the
                // instrument GL when the register row has no account. The 19 values below fill the
                // placeholders left to right, so their order must follow the SQL.
                String sql = "SELECT BANK,?,INSTRUMENTCODE,?,DTOFISSUE, DRAWEEBANK,DRAWBRANCH, PAYEENAME, NVL(MODULE,?) MODULE," + "NVL(SCHEME,?) SCHEME, NVL(ACCOUNTNO,?) ACCOUNTNO,"
                        + Utils.convertToCase("DECODE(dmsf_nvllong(ACCOUNTISN,0),0,?,ACCOUNTISN) ACCOUNTISN, ") + "?,?,?,?,'SYS',?,?,'E',?,?,'L',? from OUTREMREGISTER where BANK=? and BRANCH=? "
                        + "and INSTRUMENTSERIES=? and INSTRUMENTNO=?";

                Object params[] = { branch, crDr, instrModuleCode, instrSchemeCode, instrAcctNoCode, new Long(instrGlIsn), baseCurrency, finalAmountWithDecimal, currDate, finalAmountWithDecimal,
                        new Long(batchNo), clearingType, instNo, instSeries, new Long(txnNo), bank, branch, instSeries, instNo };
                RowSet rowSet = getDataMgr().getRowSet(sql, params);
                // A pay order missing from OUTREMREGISTER aborts the whole method with
                // "no.recs.in.table".
                if ((rowSet == null) || (!rowSet.first())) {
                    throw new DMEjbException(new ExCode("no.recs.in.table"));
                }
                // A single InRemRegister object is refilled for each pay order. Every field
                // inserted is set again in each pass, so no value carries over from the previous
                // pay order.
                insertPO.setBank(rowSet.getString("BANK"));
                insertPO.setBranch(branch);
                insertPO.setInstrumentCode(rowSet.getString("INSTRUMENTCODE"));
                insertPO.setRegisterSerialNo(crDr);
                insertPO.setDateOfIssue(rowSet.getDate("DTOFISSUE"));
                insertPO.setBankFrom(rowSet.getString("DRAWEEBANK"));
                insertPO.setBranchFrom(rowSet.getString("DRAWBRANCH"));
                insertPO.setBeneficiaryName(rowSet.getString("PAYEENAME"));
                insertPO.setBeneficiaryModule(rowSet.getString("MODULE"));
                insertPO.setBeneficiaryScheme(rowSet.getString("SCHEME"));
                insertPO.setBeneficiaryAcctNo(rowSet.getString("ACCOUNTNO"));
                insertPO.setBeneficiaryAcctIsn(rowSet.getLong("ACCOUNTISN"));
                insertPO.setCurrencyCode(baseCurrency);
                insertPO.setInstrumentAmount(amountd);
                insertPO.setPaymentDate(currDate);
                insertPO.setLocalCurrencyEquivalent(amountd);
                insertPO.setUserId("SYS");
                insertPO.setInwardBatchNo(batchNo);
                insertPO.setClearingTypeCode(clearingType);
                insertPO.setInstrumentStatus("E");
                insertPO.setInstrumentNo(instNo);
                insertPO.setInstrumentSeries(instSeries);
                insertPO.setModeOfPayment("L");
                insertPO.setPaymentBatchNo(txnNo);
                insertPO.setEffectiveDate(currDate);

                System.out.println(queryv);
                QueryByExample qbe = new QueryByExample();

                // The example selects the register row by bank, branch, instrument code and
                // number. Only status P and the paid date are set on the update object, with its
                // other primitives initialised as null.
                OutRemRegister examplePO = (OutRemRegister) qbe.makeExamplePO(OutRemRegister.class);
                examplePO.setBank(bank);
                examplePO.setBranch(branch);
                examplePO.setInstrumentCode(instCode);
                examplePO.setInstrumentNo(instNo);

                OutRemRegister poo = new OutRemRegister();
                poo.initPrimitivesAsNull();
                poo.setInstrumentStatus("P");
                poo.setPaidDate(currDate);

                try {
                    getDataMgr().insertPO(insertPO);
                } catch (SQLException e) {
                    Object[] vals = { "INREMREGISTER" };
                    throw new DMEjbException(new ExCode("error.ins.table", vals), e);
                }

                // The loop index advances only after both the INREMREGISTER insert and the
                // OUTREMREGISTER update succeed; either failure ends the method.
                try {
                    getDataMgr().updatePO(poo, qbe);
                    i++;
                } catch (SQLException e) {
                    Object[] vals = { poo.getTableName() };
                    throw new DMEjbException(new ExCode("error.upd.table", vals), e);
                }
            }

            new HashMap();
            chValue.clear();
            chequCrt.clear();
            chValue.addElement("String");
            chValue.addElement("String");
            chValue.addElement("String");
            chequCrt.addElement(bank);
            chequCrt.addElement(instCode);
            chequCrt.addElement(branch);

            // Pay order rowsets here are handled like sub-member entries. Their transaction number
            // is drawn for the processing branch from the header map, and their account is taken
            // from that branch's BRANCHWISEGL mapping to the drawee branch.
            if (poInstRs != null) {
                for (int j = 0; j < poInstRs.size(); j++) {
                    HashMap poDtlMap = new HashMap();
                    RowSet rowSet = (RowSet) poInstRs.get(j);
                    String itemSeqNo = "";
                    if ((rowSet != null) && (rowSet.first())) {
                        poDtlMap.put("BRANCH", rowSet.getString("BRANCH").trim());
                        poDtlMap.put("SERIES", rowSet.getString("INSTRUMENTSERIES").trim());
                        poDtlMap.put("ChequeNo", new Long(rowSet.getLong("INSTRUMENTNO")));
                        poDtlMap.put("Module", rowSet.getString("Module").trim());
                        poDtlMap.put("Scheme", rowSet.getString("Scheme").trim());
                        poDtlMap.put("AccountNo", rowSet.getString("AccountNo"));
                        poDtlMap.put("AccountISN", new Long(rowSet.getLong("AccountISN")));
                        poDtlMap.put("InstrCode", rowSet.getString("INSTRUMENTCODE").trim());
                        poDtlMap.put("Particular", "TO INW CLG : " + rowSet.getString("INSTRUMENTNO"));
                        itemSeqNo = rowSet.getString("ITEMSEQUENCENO");
                    }
                    chequCrt.setElementAt((String) poDtlMap.get("InstrCode"), 1);
                    Long instNo = (Long) poDtlMap.get("ChequeNo");
                    String instSeries = (String) poDtlMap.get("SERIES");
                    String poBranch = (String) poDtlMap.get("BRANCH");
                    HashMap inwPoDtlMap = (HashMap) clearingPoRegMap.get(poBranch.trim() + new Long(instNo.longValue()) + itemSeqNo + strUploadFileName);

                    String procDrawnBr = (String) inwardBatchHeaderDtls.get("strBranch");
                    long txnNo = datactlr.getNextNo("I", bank, procDrawnBr);
                    inwardBatchHeaderDtls.put("lngNextNo", new Long(txnNo));
                    chequCrt.setElementAt(procDrawnBr, 2);

                    // fetchBranchWiseGl throws when no mapping exists, so a pay order with an
                    // unmapped drawee branch ends the method.
                    RowSet glRs = fetchBranchWiseGl(bank, procDrawnBr, (String) inwPoDtlMap.get("DRAWEEBRANCH"));
                    if ((glRs != null) && (glRs.first())) {
                        String acctModule = glRs.getString("MODULE");
                        String acctScheme = glRs.getString("SCHEME");
                        String acctNo = glRs.getString("ACCOUNTNO");
                        long acctIsn = glRs.getLong("ACCOUNTISN");

                        poDtlMap.put("Module", acctModule);
                        poDtlMap.put("Scheme", acctScheme);
                        poDtlMap.put("AccountNo", acctNo);
                        poDtlMap.put("AccountISN", new Long(acctIsn));
                    }

                    arAddQueries.add(buildInwardBatchDetail(poDtlMap, inwPoDtlMap, inwardBatchHeaderDtls, true));
                }
            }
            System.out.println("after payorder================== " + arAddQueries.size());

            // All detail rows go in one batch insert at the end. By then the shadow balance
            // updates, INREMREGISTER inserts and OUTREMREGISTER updates have already been issued
            // one by one.
            InwardBatchDetail[] inward = new InwardBatchDetail[arAddQueries.size()];
            for (int k = 0; k < inward.length; k++) {
                inward[k] = (InwardBatchDetail) arAddQueries.get(k);
            }
            try {
                if (inward.length > 0) {
                    getDataMgr().insertPOBatch(inward);
                }
            } catch (SQLException e) {
                Object[] vals = { "INWARDBATCHDETAIL" };
                throw new DMEjbException(new ExCode("error.ins.table", vals), e);
            }
        } catch (Exception e) {
            // Every failure reaches the caller as an EJBException carrying only the message text.
            throw (new EJBException(e.getMessage()));
        } finally {
            datactlr = null;
            chequCrt = null;
            chValue = null;
        }
    }

    /**
     * Builds one unsaved InwardBatchDetail in status E. dataMap supplies the account and
     * instrument fields, clearingRegMap the register values, and chqRegMap the batch header keys.
     * It also immediately adds the amount to the account's SHADOWBALDEBIT, before the detail row
     * itself is inserted.
     */
    private InwardBatchDetail buildInwardBatchDetail(HashMap dataMap, HashMap clearingRegMap, HashMap chqRegMap, boolean isPayorder) throws Exception {
        String bank = (String) chqRegMap.get("strBank");
        // The detail row's branch is the register's drawee branch, not the processing branch from
        // the header map.
        String branch = (String) clearingRegMap.get("DRAWEEBRANCH");
        String operatorId = (String) chqRegMap.get("strUserID");
        String clearingType = (String) chqRegMap.get("strClearingtype");
        Long batchNo = (Long) chqRegMap.get("lngBatchNo");
        java.sql.Date currentDate = (java.sql.Date) chqRegMap.get("dtCurrentDate");
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        String module = ((String) dataMap.get("Module")).trim();
        String scheme = ((String) dataMap.get("Scheme")).trim();
        String accountNo = (String) dataMap.get("AccountNo");
        String transactionType = (String) dataMap.get("InstrCode");
        Long accountIsn = ((Long) dataMap.get("AccountISN"));
        Long instrumentNo = ((Long) dataMap.get("ChequeNo"));
        String series = (String) dataMap.get("SERIES");
        String particulars = (String) dataMap.get("Particular");
        String chequeFileName = (String) clearingRegMap.get("CHEQUEFILENAME");
        long itemSequenceNo = ((Long) clearingRegMap.get("ITEMSEQNO")).longValue();
        long txnCode = ((Long) clearingRegMap.get("TXNCODE")).longValue();

        double instrAmt = 0.0;
        InwardBatchDetail inwardBatchDetail = new InwardBatchDetail();
        java.sql.Date instrDate = (java.sql.Date) clearingRegMap.get("ClearingDt");
        String amount = ((Long) clearingRegMap.get("InstrumentAmt")).toString();
        String decimalAmt = (String) clearingRegMap.get("Decimal");
        // The same padding as in performInwardMicrTxn: a single non-zero decimal digit gets a
        // leading zero. Example: 40 with 7 becomes 40.07.
        if ((decimalAmt.length() == 1) && (!decimalAmt.equalsIgnoreCase("0")))
            decimalAmt = "0" + decimalAmt;
        amount = amount + "." + decimalAmt;
        String processedBank = (String) clearingRegMap.get("PreseBank");
        String processedBranch = (String) clearingRegMap.get("PreseBranch");

        try {
            instrAmt = Double.parseDouble(amount);
            // A null SHADOWBALDEBIT is treated as 0 before the amount is added.
            String updateShadowTransactionQuery = "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT,0) + " + instrAmt + " WHERE ACCOUNTISN=" + accountIsn.longValue() + " ";
            dataCtlr.updateRecord(updateShadowTransactionQuery);

            long txnNo = 0;
            String tempBranch = new String(branch);
            // A transaction number already in the header map is reused. Otherwise one is drawn for
            // the drawee branch, or for the header's branch when isPayorder is true.
            if (chqRegMap.containsKey("lngNextNo")) {
                txnNo = ((Long) chqRegMap.get("lngNextNo")).longValue();
            } else {

                if (isPayorder) {
                    tempBranch = (String) chqRegMap.get("strBranch");
                }
                txnNo = dataCtlr.getNextNo("I", bank, tempBranch);
            }

            inwardBatchDetail.setBank(bank);
            inwardBatchDetail.setBranch(branch);
            inwardBatchDetail.setClearingType(clearingType);
            inwardBatchDetail.setBatchNo(batchNo.longValue());
            inwardBatchDetail.setBatchDate(currentDate);
            inwardBatchDetail.setInwardTransactionNo(txnNo);
            inwardBatchDetail.setModule(module);
            inwardBatchDetail.setScheme(scheme);
            inwardBatchDetail.setAcctNo(accountNo);
            inwardBatchDetail.setAcctIsn(accountIsn.longValue());
            inwardBatchDetail.setInstrumentType(transactionType);
            inwardBatchDetail.setInstrumentBank(bank);
            inwardBatchDetail.setInstrumentNo(instrumentNo.longValue());
            inwardBatchDetail.setInstrumentDate(instrDate);
            inwardBatchDetail.setInstrumentAmount(instrAmt);
            inwardBatchDetail.setParticulars(particulars);
            inwardBatchDetail.setStatus("E");
            inwardBatchDetail.setUserId(operatorId);
            // The entered time is the batch date turned into a Timestamp, not the clock time of
            // the upload.
            inwardBatchDetail.setEnteredTime(DateUtil.getTimestamp(currentDate));
            inwardBatchDetail.setProcessedBank(processedBank);
            inwardBatchDetail.setProcessedBranch(processedBranch);
            inwardBatchDetail.setSeries(series);
            inwardBatchDetail.setItemSequenceNo(itemSequenceNo);
            inwardBatchDetail.setTransactionCode(String.valueOf(txnCode));

            // A blank or missing file name is stored as an empty string, and a present one is
            // trimmed.
            if (chequeFileName != null && !(chequeFileName.trim()).equals("")) {
                inwardBatchDetail.setChequeFileName(chequeFileName.trim());
            } else {
                inwardBatchDetail.setChequeFileName("");
            }
        } catch (Exception e) {
            throw e;
        } finally {
            dataCtlr = null;
        }

        return inwardBatchDetail;
    }

    /**
     * Updates the pending status of inward transactions; without the ignore flag an audit trail
     * entry is written whenever the status changes.
     */
    public int[] markPending(RowSet rs, Vector modifiedPendingStatus, boolean ignore, Hashtable htData) throws Exception {
        // The three lists hold statement numbers, type vectors and value vectors aligned by index.
        // The int array returned holds one updateRecord result per queued statement, in queue
        // order.
        ArrayList colValuesVector = new ArrayList();
        ArrayList criterioValsVector = new ArrayList();
        ArrayList colTypesVector = new ArrayList();
        ArrayList vHolding = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr dataCtlrObj = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        String tableName = "INWARDBATCHDETAIL";
        String fieldName = "PENDING";
        long updatedCount = 0;
        String machineName = "";
        // MachineID is optional and defaults to an empty string in the audit entry. User must be
        // present because it is written in both modes.
        if (htData.containsKey("MachineID")) {
            machineName = (String) htData.get("MachineID");
        }
        String strProcedureNumber = "M";
        SimpleDateFormat sdfName = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        String strSessionDate = sdfName.format(new Date());

        int rowno = 0;
        String session_user = (String) htData.get("User");

        rs.beforeFirst();
        while ((rs.next())) {
            // modifiedPendingStatus is read by position, so its nth element applies to the nth row
            // of rs. It needs at least as many elements as rs has rows.
            String modifiedPending = (String) modifiedPendingStatus.get(rowno++);
            java.sql.Date effectiveDate = rs.getDate("BATCHDATE");
            String bank = rs.getString("BANK");
            String branch = rs.getString("BRANCH");
            String clearingType = rs.getString("CLEARINGTYPE");
            long batchNo = rs.getLong("BATCHNO");
            long inwardTxnNo = rs.getLong("INWARDTXNNO");
            String module = rs.getString("MODULE");
            String scheme = rs.getString("SCHEME");
            String accountNo = rs.getString("ACCOUNTNO");
            long accountIsn = rs.getLong("ACCOUNTISN");
            String exceptionCode = rs.getString("EXCEPTIONCODE");
            long noOfUpdName = 0;

            // In normal mode every row gets statement 10331 with the new flag, the user and the
            // current update count. That count is recorded as the account's update counter, and
            // doPostInwNotMrkedPend compares it with NOOFUPDATES before posting directly.
            if (!ignore) {
                try {
                    noOfUpdName = getNoOfUpdates(bank, branch, module, scheme, accountNo);
                } catch (Exception e) {
                    System.out.println(e);
                }

                Vector fieldTypes = new Vector();
                Vector fieldValues = new Vector();
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("Long");
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("Long");
                fieldTypes.add("Date");
                fieldTypes.add("Long");

                fieldValues.add(modifiedPending);
                fieldValues.add(session_user);
                fieldValues.add(new Long(noOfUpdName));
                fieldValues.add(bank);
                fieldValues.add(branch);
                fieldValues.add(clearingType);
                fieldValues.add(new Long(batchNo));
                fieldValues.add(effectiveDate);
                fieldValues.add(new Long(inwardTxnNo));

                colValuesVector.add(new Integer(10331));
                criterioValsVector.add(fieldTypes);
                colTypesVector.add(fieldValues);

                // Only a real change, compared ignoring case, adds an audit entry with the old and
                // new PENDING values.
                if (!(modifiedPending.equalsIgnoreCase(rs.getString("PENDING")))) {

                    // Next audit trail serial number, read once and then incremented
                    if (updatedCount == 0) {
                        // The next serial number is read once, as the highest SERIALNO plus one,
                        // and later changes add 1 locally. Example: a highest serial of 40 gives
                        // 41, then 42 for the next changed row.
                        RowSet rowSet = dataCtlrObj.getRowSet("select max(SERIALNO+1) from audittrail");
                        if ((rowSet != null) && (rowSet.first())) {
                            updatedCount = rowSet.getLong(1);
                        } else {
                            updatedCount = 1;
                        }
                        rowSet = null;
                    } else {
                        updatedCount += 1;
                    }

                    Vector auditTypes = new Vector();
                    Vector auditValues = new Vector();
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("Long");
                    auditTypes.add("Long");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("String");
                    auditTypes.add("Date");
                    auditTypes.add("String");
                    auditTypes.add("String");

                    auditValues.add(bank);
                    auditValues.add(branch);
                    auditValues.add(module);
                    auditValues.add(scheme);
                    auditValues.add(accountNo);
                    auditValues.add(new Long(accountIsn));
                    auditValues.add(new Long(updatedCount));
                    auditValues.add(tableName);
                    auditValues.add(fieldName);
                    auditValues.add(rs.getString("PENDING"));
                    auditValues.add(modifiedPending);
                    auditValues.add(session_user);
                    auditValues.add(effectiveDate);
                    auditValues.add(machineName);
                    auditValues.add(strProcedureNumber);

                    colValuesVector.add(new Integer(10332));
                    criterioValsVector.add(auditTypes);
                    colTypesVector.add(auditValues);
                }
                continue;
            }
            // In ignore mode, an empty new status leaves the row unchanged. Y queues 10333 with
            // the exception code, and any other value queues 10334.
            if ((!modifiedPending.equals(""))) {

                if (modifiedPending.equals("Y")) {

                    // Code 012 is appended unless already present. Example: 009 becomes 009,012,
                    // null or empty becomes 012, and 009,012 stays as it is.
                    if (exceptionCode != null && !exceptionCode.equals("") && exceptionCode.indexOf("012") == -1) {
                        exceptionCode = exceptionCode + ",012";
                    } else if (((exceptionCode == null) || (exceptionCode.equals("")))) {
                        exceptionCode = "012";
                    }

                    Vector fieldTypes = new Vector();
                    Vector fieldValues = new Vector();
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("String");
                    fieldTypes.add("Long");
                    fieldTypes.add("Date");
                    fieldTypes.add("Long");

                    fieldValues.add(modifiedPending);
                    fieldValues.add(modifiedPending);
                    fieldValues.add("Y");
                    fieldValues.add(exceptionCode);
                    fieldValues.add(bank);
                    fieldValues.add(branch);
                    fieldValues.add(clearingType);
                    fieldValues.add(new Long(batchNo));
                    fieldValues.add(effectiveDate);
                    fieldValues.add(new Long(inwardTxnNo));

                    colValuesVector.add(new Integer(10333));
                    criterioValsVector.add(fieldTypes);
                    colTypesVector.add(fieldValues);
                    continue;
                }

                Vector fieldTypes = new Vector();
                Vector fieldValues = new Vector();
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("String");
                fieldTypes.add("Long");
                fieldTypes.add("Date");
                fieldTypes.add("Long");

                fieldValues.add(modifiedPending);
                fieldValues.add(modifiedPending);
                fieldValues.add(bank);
                fieldValues.add(branch);
                fieldValues.add(clearingType);
                fieldValues.add(new Long(batchNo));
                fieldValues.add(effectiveDate);
                fieldValues.add(new Long(inwardTxnNo));

                colValuesVector.add(new Integer(10334));
                criterioValsVector.add(fieldTypes);
                colTypesVector.add(fieldValues);
            }
        }

        int[] exceptionaldata = new int[colValuesVector.size()];

        try {
            for (int counter = 0; counter < colValuesVector.size(); counter++) {
                // Statements run in queue order, so the result array mixes detail and audit
                // results. Only an EJBException is turned into the fixed message; other exceptions
                // leave the method unchanged.
                exceptionaldata[counter] = dataCtlrObj.updateRecord(((Integer) colValuesVector.get(counter)).intValue(), (Vector) criterioValsVector.get(counter), (Vector) colTypesVector.get(counter));
            }
            return exceptionaldata;
        } catch (EJBException e) {
            e.printStackTrace();
            throw new EJBException("Error in updating records in INWARDBATCHDETAIL");
        }
    }

    /**
     * This function is used for authorisation of inward transactions.
     */
    public Hashtable authInwardPaymentEntry(DHash dhlclData, ArrayList objectArrList) throws Exception {
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // The lock is taken before the procedure call and outside the try block, so a lock failure
        // reaches the caller unwrapped. The list must hold two DHash objects followed by two
        // Vectors.
        mainCtlr.dolockDatabase((DHash) objectArrList.get(0), (DHash) objectArrList.get(1), (Vector) objectArrList.get(2), (Vector) objectArrList.get(3));

        int procAuthInwPayment = 9524;
        // The 14 types pair by position with the 14 values read from dhlclData below, all under
        // the keys shown.
        Vector criteriaType = new Vector();
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("Date");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("long");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");
        criteriaType.addElement("String");

        Vector criteriaParam = new Vector();
        criteriaParam.addElement(dhlclData.getString("strBank"));
        criteriaParam.addElement(dhlclData.getString("strBranch"));
        criteriaParam.addElement(dhlclData.getDate("currDate"));
        criteriaParam.addElement(dhlclData.getString("strAction"));
        criteriaParam.addElement(dhlclData.getString("strUserId"));
        criteriaParam.addElement(dhlclData.getString("strInstrCode"));
        criteriaParam.addElement(dhlclData.getString("strInstrSeries"));
        criteriaParam.addElement(new Long(dhlclData.getLong("lngInstrNo")));
        criteriaParam.addElement(dhlclData.getString("strRegSrlNo"));
        criteriaParam.addElement(dhlclData.getString("strRejectionCode"));
        criteriaParam.addElement(dhlclData.getString("strExceptionCode"));
        criteriaParam.addElement(dhlclData.getString("strShortDesc"));
        criteriaParam.addElement(dhlclData.getString("strRejBank"));
        criteriaParam.addElement(dhlclData.getString("strRejBranch"));
        Hashtable ht = new Hashtable();
        try {
            // The procedure's output Hashtable is returned unchanged. Failures become an
            // EJBException carrying the message text.
            ht = dataCtlr.callProcedure(procAuthInwPayment, criteriaType, criteriaParam);

            return ht;
        } catch (Exception e) {
            throw (new EJBException(e.getMessage()));
        } finally {
            criteriaType = null;
            criteriaParam = null;
            mainCtlr = null;
            dataCtlr = null;
        }
    }

    /**
     * Reads only STATUS of the matching header. U throws "batch.is.not.tallied" and A throws
     * "batch.is.authorized"; any other status, or no header, returns true. The method returns true
     * or throws, so callers only need to catch the exception.
     */
    public boolean isBatchTalliedOrAuthorised(String bank, String branch, String clearingType, long batchNo, Date btchDate) throws RemoteException {
        java.sql.Date batchDate = DateUtil.parseSqlDate(btchDate);

        InwardBatchHeader inwardBatchHeader = new InwardBatchHeader();
        QueryByExample qbe = new QueryByExample();
        inwardBatchHeader = (InwardBatchHeader) qbe.makeExamplePO(InwardBatchHeader.class);
        inwardBatchHeader.setBank(bank);
        inwardBatchHeader.setBranch(branch);
        inwardBatchHeader.setClearingType(clearingType);
        inwardBatchHeader.setBatchNo(batchNo);
        inwardBatchHeader.setBatchDate(batchDate);
        String fields[] = new String[1];
        fields[0] = "STATUS";
        qbe.setSelectFields(fields);

        try {
            inwardBatchHeader = (InwardBatchHeader) this.getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "INWARDBATCHHEADER" }), e);
        }

        if (inwardBatchHeader != null) {
            String status = inwardBatchHeader.getStatus();
            if (status.equalsIgnoreCase("U")) {
                throw new DMEjbException(new ExCode("batch.is.not.tallied"));
            } else if (status.equalsIgnoreCase("A")) {
                Object[] vals = { String.valueOf(batchNo) };
                throw new DMEjbException(new ExCode("batch.is.authorized", vals));
            }
        }

        return true;
    }

    public void modifyInwardBatchDetailForSubMemberReturn(long batchNo, String clearingType, Date btchDate) throws RemoteException {
        RowSet modifyRS = null;
        // Detail rows of the batch are matched to TEMPIWCLGREG by instrument number and item
        // sequence number. A detail row matching several register rows appears once per match.
        String modifyQuery = "select A.BANK, A.BRANCH, A.BATCHDATE, A." + "CLEARINGTYPE, A.BATCHNO, A.INWARDTXNNO, A.ITEMSEQNO, A.USERID, " + " A.INSTRUMENTNO from INWARDBATCHDETAIL A, TEMPIWCLGREG B where " + "A.BATCHNO = ? and A.CLEARINGTYPE = ? " + " and A.BATCHDATE = ? and A.INSTRUMENTNO = B.INSTRUMENTNO and  "
                + "A.ITEMSEQNO = B.ITEMSEQNO";

        Object[] params = { new Long(batchNo), clearingType, btchDate };
        try {
            modifyRS = this.getDataMgr().getRowSet(modifyQuery, params);

            java.sql.Date batchDate = DateUtil.parseSqlDate(btchDate);
            // The array is sized from the row count, found by moving to the last row, before the
            // cursor is rewound for the loop.
            modifyRS.last();
            InwardBatchDetail[] inward = new InwardBatchDetail[modifyRS.getRow()];
            modifyRS.beforeFirst();
            int i = 0;
            while (modifyRS.next()) {
                long instNo = modifyRS.getLong("INSTRUMENTNO");
                long itemSeqNo = modifyRS.getLong("ITEMSEQNO");
                inward[i] = new InwardBatchDetail(modifyRS);
                // Authorise the transaction before marking it returned
                authoriseInwardTxn(inward[i]);
                // After the stored procedure runs, rows with the same batch, clearing type,
                // instrument number, item sequence number and batch date are set to status R.
                // Other columns stay unchanged because the update object starts with null
                // primitives.
                QueryByExample qbe = new QueryByExample();
                InwardBatchDetail inwardBatchDetail = (InwardBatchDetail) qbe.makeExamplePO(InwardBatchDetail.class);
                inwardBatchDetail.setBatchNo(batchNo);
                inwardBatchDetail.setClearingType(clearingType);
                inwardBatchDetail.setInstrumentNo(instNo);
                inwardBatchDetail.setItemSequenceNo(itemSeqNo);
                inwardBatchDetail.setBatchDate(batchDate);

                InwardBatchDetail modifiedInwardBatchDetail = new InwardBatchDetail();
                modifiedInwardBatchDetail.initPrimitivesAsNull();
                modifiedInwardBatchDetail.setStatus("R");
                this.getDataMgr().updatePO(modifiedInwardBatchDetail, qbe);
                i++;
            }

            // Only SQLException is turned into an error against INWARDBATCHDETAIL; other failures,
            // including the procedure's, pass through unchanged.
            modifyRS.close();
            modifyRS = null;

        } catch (SQLException e) {
            Object[] vals = { "INWARDBATCHDETAIL" };
            throw new DMEjbException(new ExCode("error.upd.table", vals), e);
        }
    }

    /**
     * Copies every TEMPIWCLGREG row into SUBMEMREJECTIONS with PASSED set to Y and returns the
     * count addNewRecord reports. A.* must supply the first 17 listed columns in that order, and
     * the literal Y fills the 18th.
     */
    public int SaveSubMemberRejectionCode() throws RemoteException {

        String strSQL = "INSERT INTO SUBMEMREJECTIONS (PRESEBANKCITY, " + " PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, DRAWEEBANK, DRAWEEBRANCH," + "CLEARINGDT,INSTRUMENTAMT, DECIMAL_NO,INSTRUMENTNO,"
                + "ITEMSEQNO, TXNCODE,OPERATORID, ENTEREDTIME,TXNSTATUS," + "MICRCODE,CHEQUEFILENAME, PASSED) " + "select A.*,'Y' from TEMPIWCLGREG A";

        DataCtlr dataCtlr = null;
        try {
            DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        } catch (CreateException e) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
        try {
            return dataCtlr.addNewRecord(strSQL);
        } catch (SQLException e) {
            Object[] vals = { "SUBMEMREJECTIONS" };
            throw new DMEjbException(new ExCode("error.ins.table", vals), e);
        }
    }

    /**
     * The parameter named clearingType is matched against CHEQUEFILENAME. The method returns one
     * TempInwardClearing per matching row, sorted by drawee branch, or null when nothing matches.
     */
    public TempInwardClearing[] fetchTempIWCLGREG(String bank, String clearingType) throws Exception {
        String sqlQuery = "SELECT PRESEBANKCITY, PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, " + "DRAWEEBANK, DRAWEEBRANCH,  CLEARINGDT,INSTRUMENTAMT, DECIMAL_NO, " + "INSTRUMENTNO, "
                + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)") + " INSTAMT, ITEMSEQNO, TXNCODE"
                + ", OPERATORID, ENTEREDTIME, MICRCODE, CHEQUEFILENAME FROM TEMPIWCLGREG " + " WHERE DRAWEEBANK='" + bank + "' AND CHEQUEFILENAME = '" + clearingType + "' "
                + "ORDER BY DRAWEEBRANCH";

        DataCtlr dataCtlr = null;
        RowSet poRegRS = null;
        TempInwardClearing[] inwardClearing = null;

        try {
            DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        } catch (CreateException e) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
        try {
            poRegRS = dataCtlr.getRowSet(sqlQuery);
            if ((poRegRS != null) && (poRegRS.first())) {
                poRegRS.last();
                // The array is sized from the last row's number, then filled from the start of the
                // rowset.
                inwardClearing = new TempInwardClearing[poRegRS.getRow()];
                poRegRS.beforeFirst();
                int i = 0;
                while (poRegRS.next()) {
                    inwardClearing[i] = new TempInwardClearing(poRegRS);
                    i++;
                }
            }
            poRegRS.close();
            poRegRS = null;
        } catch (SQLException e) {
            Object[] vals = { "TEMPIWCLGREG" };
            throw new DMEjbException(new ExCode("error.ins.table", vals), e);
        }

        return inwardClearing;
    }

    /**
     * Calls DMSP_AUTHORISEINWCLRTXNSB with action R for one detail row and returns the procedure's
     * display message. The 16 values plus the two entries in the types array match the procedure's
     * 18 placeholders.
     */
    private String authoriseInwardTxn(InwardBatchDetail infoQueue) throws RemoteException {
        Object[] CALL_PARAMS = { infoQueue.getBank(), infoQueue.getBranch(), infoQueue.getBatchDate(), "R", infoQueue.getUserId(), new Long(infoQueue.getBatchNo()),
                new Long(infoQueue.getInwardTransactionNo()), infoQueue.getClearingType(), null, null, null, new Integer(0), new Integer(0), null, null, null };
        int[] CALL_PARAMS_TYPES = { Types.INTEGER, Types.VARCHAR };
        final String SP = "{call DMSP_AUTHORISEINWCLRTXNSB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
        SPInfo spi = null;
        try {
            spi = getDataMgr().callProcedure(SP, CALL_PARAMS, CALL_PARAMS_TYPES);
        } catch (SQLException e) {
            Object[] vals = { "DMSP_AUTHORISEINWCLRTXNSB" };
            throw new DMEjbException(new ExCode("proc.call.exception", vals), e);
        }

        return spi.getDisplayMessage();
    }

    /**
     * Records the uploaded entries whose drawee city differs from the branch's MICR city as errors.
     */
    private void recordMicrCityErrors(String bank, String micrLoc, String clearingType, long batchNo, String filename) throws Exception {
        // The parameter named clearingType is compared with CHEQUEFILENAME and filename is stored
        // as the error's clearing type. The only caller passes the upload file name and the
        // clearing type in those positions.
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String inwardCityQry = "SELECT PRESEBANKCITY, PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, " + "DRAWEEBANK, DRAWEEBRANCH, CLEARINGDT,INSTRUMENTAMT, DECIMAL_NO, " + "INSTRUMENTNO,"
                + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)") + " INSTAMT, ITEMSEQNO, TXNCODE" + ", OPERATORID, ENTEREDTIME, MICRCODE, CHEQUEFILENAME FROM TEMPIWCLGREG " + "WHERE CHEQUEFILENAME='" + clearingType + "' AND DRAWEEBANK='"
                + bank + "' AND " + "DRAWEEBANKCITY != '" + micrLoc + "'";
        RowSet micrRs = datactlr.getRowSet(inwardCityQry);
        // Each uploaded row of this bank and file whose drawee city differs from the location's
        // city becomes a "MICR CITY CODE NOT FOUND" error with blank account fields. All such rows
        // are inserted in one batch.
        if (micrRs != null && micrRs.first()) {
            micrRs.last();
            InwardClearingRegError[] inwardClearingRegError = new InwardClearingRegError[micrRs.getRow()];
            micrRs.beforeFirst();
            int i = 0;
            while (micrRs.next()) {
                InwardClearingRegError clrError = new InwardClearingRegError();
                clrError.setProcessedBankCity(micrRs.getString("PRESEBANKCITY"));
                clrError.setProcessedBank(micrRs.getString("PRESEBANK"));
                clrError.setProcessedBranch(micrRs.getString("PRESEBRANCH"));
                clrError.setDraweeBankCity(micrRs.getString("DRAWEEBANKCITY"));
                clrError.setDraweeBank(micrRs.getString("DRAWEEBANK"));
                clrError.setDraweeBranch(micrRs.getString("DRAWEEBRANCH"));
                clrError.setClearingDate(micrRs.getDate("CLEARINGDT"));
                clrError.setInstrumentAmount(micrRs.getDouble("INSTRUMENTAMT"));
                clrError.setDecimalNo(micrRs.getInt("DECIMAL_NO"));
                clrError.setInstrumentNo(micrRs.getInt("INSTRUMENTNO"));
                clrError.setItemSequenceNo(micrRs.getLong("ITEMSEQNO"));
                clrError.setTxnCode(micrRs.getInt("TXNCODE"));
                clrError.setOperatorId(micrRs.getString("OPERATORID"));
                clrError.setEnteredTime(DateUtil.getTimestamp(micrRs.getDate("ENTEREDTIME")));
                clrError.setMicrCode(micrRs.getString("MICRCODE"));
                clrError.setClearingType(filename);
                clrError.setBatchNo(batchNo);
                clrError.setPendingReason("MICR CITY CODE NOT FOUND");
                clrError.setSeries("");
                clrError.setModule("");
                clrError.setScheme("");
                clrError.setAcctNo("");
                clrError.setAcctIsn(0L);
                inwardClearingRegError[i] = clrError;
                i++;
            }

            if (inwardClearingRegError.length > 0) {
                getDataMgr().insertPOBatch(inwardClearingRegError);
            }
        }
    }

    /**
     * Counts INWARDBATCHDETAIL rows with this item sequence number across all banks, batches and
     * dates. A count above zero means present.
     */
    private boolean isItemSequencePresent(long itemSequenceNo) throws RemoteException {

        int rowCount = 0;
        boolean isItemSeqPresent = false;
        QueryByExample qbe = new QueryByExample();
        InwardBatchDetail inwardBatchDetail = (InwardBatchDetail) qbe.makeExamplePO(InwardBatchDetail.class);

        inwardBatchDetail.setItemSequenceNo(itemSequenceNo);
        try {
            rowCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] vals = { "INWARDBATCHDETAIL" };
            throw new DMEjbException(new ExCode("error.fetch.table", vals), e);
        }

        if (rowCount > 0) {
            isItemSeqPresent = true;
        }

        return isItemSeqPresent;
    }

    /**
     * Posts the given rows, re-reads the batch with getInwrdTxnInfo, then posts the sub-member
     * rows and stores their row count as a Double at index 2. l must use the both mode, or
     * getInwrdTxnInfo returns an empty list and fetchSubMemberRec returns null. Only with element
     * 7 set to Y is the second pass limited to sub-member branches.
     */
    public List postInwNotMrkedPend(DHash dHlcl, RowSet finalRow, List l) throws RemoteException, Exception {
        List returnList = null;
        try {
            doPostInwNotMrkedPend(dHlcl, finalRow);
            returnList = getInwrdTxnInfo(l);

            RowSet subMemRowSet = fetchSubMemberRec(l);
            doPostInwNotMrkedPend(dHlcl, subMemRowSet);
            double intTrns = 0;
            // The count is taken by moving to the last row after posting. An empty rowset gives 0.
            if (subMemRowSet != null) {
                subMemRowSet.last();
                intTrns = subMemRowSet.getRow();
            }
            returnList.add(2, new Double(intTrns));

        } catch (DMEjbException e) {
            throw e;
        }
        return returnList;
    }

    /**
     * Deletes every error record with the template's clearing type and batch number; no other
     * field of the template is used.
     */
    private void deleteClearingRegErrors(InwardClearingRegError inwardClearingRegError) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        InwardClearingRegError errorCriteria = (InwardClearingRegError) qbe.makeExamplePO(InwardClearingRegError.class);
        errorCriteria.setClearingType(inwardClearingRegError.getClearingType());
        errorCriteria.setBatchNo(inwardClearingRegError.getBatchNo());
        try {
            getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] vals = { "IWCLGREGERROR" };
            throw new DMEjbException(new ExCode("error.del.table", vals), e);
        }
    }

    /**
     * Returns the entered inward detail rows of the batch that belong to sub member branches.
     */
    public RowSet fetchSubMemberRec(List l) throws Exception {
        // Unlike getInwrdTxnInfo, no header is read, the batch need not be tallied, and an empty
        // result is returned instead of throwing. Modes other than both return null.
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlrHome.create();
        RowSet inwrdTxnRS = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        String strOrder = "";
        boolean isPendingAllowed = false;

        try {
            String strBank = (String) l.get(0);
            String strBranch = (String) l.get(1);
            long lngBatchNo = ((Long) l.get(2)).longValue();
            String strClearingType = (String) l.get(3);
            java.sql.Date currDate = (java.sql.Date) l.get(4);
            String strShowClrHouseCons = (String) l.get(5);
            String strSelectedTabClrHouseCons = (String) l.get(6);
            if (l.size() > 7) {
                isPendingAllowed = (((String) l.get(7)).equals("Y")) ? true : false;
            }
            sdf.format(currDate);

            if (strShowClrHouseCons.equalsIgnoreCase("both")) {

                String addtionalCondition = "";

                if (isPendingAllowed == true)
                    addtionalCondition = ", BRANCHMASTER B";

                String allLinesQuery = "SELECT * FROM INWARDBATCHDETAIL I " + addtionalCondition + " WHERE I.BANK=? AND I.CLEARINGTYPE=? AND I.BATCHNO=? AND I.BATCHDATE=? " + "AND I.STATUS=?";

                if (isPendingAllowed == true) {
                    // The filter keeps rows of branches with SUBMEMBER Y, the other half of the
                    // split made in getInwrdTxnInfo.
                    allLinesQuery = allLinesQuery + "AND B.BANK=I.BANK AND B.BRANCH=I.BRANCH AND B.SUBMEMBER='Y'";
                }

                Object[] allLinesParams = { strBank, strClearingType, new Long(lngBatchNo), currDate, "E" };

                if (strSelectedTabClrHouseCons.equalsIgnoreCase("A"))
                    strOrder = allLinesQuery + " ORDER BY I.ACCOUNTISN, I.INSTRUMENTAMOUNT";

                else if (strSelectedTabClrHouseCons.equalsIgnoreCase("D")) {
                    strOrder = allLinesQuery + " ORDER BY I.ACCOUNTISN,I.INSTRUMENTAMOUNT DESC";
                } else {
                    strOrder = allLinesQuery + " ORDER BY I.BRANCH,I.INWARDTXNNO";
                }

                inwrdTxnRS = getDataMgr().getRowSet(strOrder, allLinesParams);
            }
            return inwrdTxnRS;

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Posts the row and then clears SRVCBRNCHPENDING for the row at bRs's current cursor position,
     * so bRs must already be on a row. If posting throws, the flag stays set.
     */
    public void doPosting(Vector criteriaParam, RowSet bRs) throws Exception {
        doInwardPosting(criteriaParam);
        updateSBPending(bRs.getString("BANK"), bRs.getString("BRANCH"), bRs.getString("CLEARINGTYPE"), bRs.getLong("BATCHNO"), bRs.getLong("INWARDTXNNO"));
    }

    /**
     * Looks up the home through a new EJBHomeCache with the DMServers address and creates a new
     * IDataMgr on every call. Lookup and create failures become DMEjbException, without the
     * original cause attached.
     */
    private IDataMgr getDataMgr() {
        try {
            EJBHomeCache homeCache = new EJBHomeCache();
            IDataMgrHome dataMgrHome = (IDataMgrHome) homeCache.getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return dataMgrHome.create();
        } catch (RemoteException e) {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        } catch (CreateException e) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
    }

    /**
     * Works like getDataMgr for IMainMgr, except that both failures keep the original exception as
     * the cause and creation failure uses the home.create.failed code.
     */
    private IMainMgr getMainMgr() {
        try {
            EJBHomeCache homeCache = new EJBHomeCache();
            IMainMgrHome mainMgrHome = (IMainMgrHome) homeCache.getHome("dm.bean.common.IMainMgrHome", "IMainMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return mainMgrHome.create();
        } catch (RemoteException e) {
            throw new DMEjbException(new ExCode("remote.call.failed"), e);
        } catch (CreateException e) {
            throw new DMEjbException(new ExCode("home.create.failed"), e);
        }
    }

}
