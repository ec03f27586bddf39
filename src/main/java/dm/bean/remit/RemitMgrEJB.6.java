package dm.bean.remit;

import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Bean operations over OUTREMREGISTER, OUTREMAIMAS, OUTREMHISTORY and INSTRUMENTTYPES. Every
 * failure reaches the caller as a DMEjbException carrying an ExCode message key, usually with the
 * table name as its single argument.
 */
public class RemitMgrEJB extends DMBean {

    /**
     * Picks the register row of one instrument by the history entry's key, joined with its
     * OUTREMAIMAS row. Both branches require FORM7AUTH to be null. With isForm7Received, the row
     * also needs a history entry with action 'L' and a non-null FORM7RECVDATE. Without it,
     * FORM7RECVDATE must be null, the instrument status must be 'L', and there must be no history
     * entry with a null OFFICERID for the same bank, branch and register serial number. The two
     * branches select different column lists, so callers must read only the columns of the branch
     * they asked for.
     */
    private RowSet fetchRegistersForHistory(OutRemHistory history, 
                                            boolean isForm7Received)
            throws RemoteException {
        RowSet rowSet = null;
        try {
            if (isForm7Received) {
                String sql = "SELECT A.DRAWBRANCH " + 
                    ", A.PAYEENAME" +
                    ",A.INSTRUMENTAMT " +
                    ",A.INSTRUMENTSERIES " + 
                    ",  A.INSTRUMENTNO " +
                    ", A.REGISTERSRNO " +
                    ", A.INSTRUMENTCODE " +
                    ", M.FORM6DATE , M.FORM7RECVDATE," +
                    " M.PAIDUNPAID " +
                    ", M.PAIDDATE " +
                    "FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMHISTORY H " +
                    ",OUTREMAIMAS M ";
                sql =
sql + " WHERE A.BANK = ? " +
                "AND A.BRANCH = ? " +
                "AND A.INSTRUMENTCODE = ? " +
                "AND A.INSTRUMENTNO = ? " +
                "AND A.INSTRUMENTSERIES = ? " +
                "AND A.REGISTERSRNO = ? " +
                "AND A.BANK = B.BANK " +
                "AND A.INSTRUMENTCODE = B.INSTRUMENTCODE " +
                "AND A.CURRENCYCODE = B.CURRENCYCODE " +
                "AND A.BANK = H.BANK " +
                "AND A.BRANCH = H.BRANCH " +
                "AND A.INSTRUMENTCODE = H.INSTRUMENTCODE " +
                "AND A.INSTRUMENTNO = H.INSTRUMENTNO " +
                "AND A.INSTRUMENTSERIES = H.INSTRUMENTSERIES " +
                "AND A.REGISTERSRNO = H.REGISTERSRNO " +
                "AND H.ACTION = ? " +
                "AND A.DRAWBRANCH = M.DRAWBRANCH " +
                "AND A.REGISTERSRNO = M.REGISTERSRNO " + 
                "AND A.INSTRUMENTNO = M.INSTRUMENTNO " + 
                "AND A.INSTRUMENTCODE = M.INSTRUMENTCODE " + 
                "AND A.BANK = M.BANK " + 
                "AND A.BRANCH = M.BRANCH " + 
                "AND M.FORM7AUTH IS NULL " + 
                " AND M.FORM7RECVDATE IS NOT NULL";
                
            // The binding order must follow the placeholders: bank, branch, code, number, series,
            // serial number, then the history action. The instrument number is boxed as a Long for
            // binding.
            Object[] obj = {
                                        history.getBank(), history.getBranch(),
                                        history.getInstrumentCode(), new Long(history.getInstrumentNo()),
                                        history.getInstrumentSeries(), history.getRegisterSerialNo(),
                                        "L" };
                rowSet = getDataMgr().getRowSet(sql, obj);
            } else {
                String sq = 
                    "SELECT A.INSTRUMENTSERIES, A.DRAWBRANCH" +
                    ", A.PAYEENAME" +
                    ",A.INSTRUMENTAMT " +
                    ",A.INSTRUMENTSERIES" + 
                    ", A.INSTRUMENTCODE" + 
                    ", M.FORM6DATE" +
                    ", A.INSTRUMENTNO" + 
                    ", A.PURCHASER" + 
                    ", A.REGISTERSRNO" +
                    ",A.CURRENCYCODE" +
                    ", A.DTOFISSUE" + 
                    ", M.FORM7RECVDATE" + 
                    ", M.PAIDUNPAID" + 
                    ", M.PAIDDATE" +
                    " FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMAIMAS M" +
                    " WHERE A.BANK = ?" +
                    " AND A.BRANCH = ?" +
                    " AND A.INSTRUMENTCODE = ?" +
                    " AND A.INSTRUMENTNO = ?" +
                    " AND A.INSTRUMENTSERIES = ?" +
                    " AND A.REGISTERSRNO = ?" +
                    " AND A.BANK = B.BANK" +
                    " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE" +
                    " AND A.CURRENCYCODE = B.CURRENCYCODE" +
                    " AND A.DRAWBRANCH = M.DRAWBRANCH" + 
                    " AND A.REGISTERSRNO = M.REGISTERSRNO" + 
                    " AND A.INSTRUMENTNO = M.INSTRUMENTNO" + 
                    " AND A.INSTRUMENTCODE = M.INSTRUMENTCODE" + 
                    " AND A.BANK = M.BANK" + 
                    " AND A.BRANCH = M.BRANCH" + 
                    " AND M.FORM7AUTH IS NULL" + 
                    " AND M.FORM7RECVDATE IS NULL" + 
                    " AND A.INSTRUMENTSTATUS ='L' AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO" +
                    " FROM OUTREMHISTORY OH" +
                    " WHERE A.BANK = OH.BANK" +
                    " AND A.BRANCH = OH.BRANCH" +
                    " AND A.REGISTERSRNO = OH.REGISTERSRNO" +
                    " AND OH.OFFICERID IS NULL)";
                // This is the same key order as the other branch, but without the action value,
                // because this query has no history join.
                Object[] ob = {
                                        history.getBank(), history.getBranch(),
                                        history.getInstrumentCode(), new Long(history.getInstrumentNo()),
                                        history.getInstrumentSeries(), history.getRegisterSerialNo() };
                rowSet = getDataMgr().getRowSet(sq, ob);
            }
            // A null result and an empty result both become "no.recs.in.table", so callers never
            // receive an empty RowSet. On return the cursor is already on the first row, because
            // first() has just moved it there.
            if (rowSet == null || !rowSet.first()) {
                Object[] args = { "OUTREMREGISTER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return rowSet;
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Fetches the address details of a branch from MasBranchMaster together with
     * those of its apex bank from MasBankMaster.
     */
    private RowSet fetchBankAndBranchDetails(String wSource, 
                                             String wCode) throws RemoteException {
        RowSet rowSet = null;
        // The branch columns are aliased because both master tables have ADDRESS1..3, CITY and
        // PINCODE. Unaliased names read the bank's values, and the MASBRANCH* names read the
        // branch's values. The bank row is the branch's APEXBANK, not the bank passed in as
        // wSource.
        String sql = "SELECT C.MASBANK,C.MASBANKNAME,C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE " +
                                   ",B.MASBRANCHNAME " +
                                   ", B.ADDRESS1 MASBRANCHADDRESS1" +
                                   ", B.ADDRESS2  MASBRANCHADDRESS2" +
                                   ", B.ADDRESS3  MASBRANCHADDRESS3" +
                                   ", B.CITY  MASBRANCHCITY" +
                                   ", B.PINCODE  MASBRANCHPINCODE" +
                                   " FROM MASBRANCHMASTER B, MASBANKMASTER C" +
                                   " WHERE B.APEXBANK=C.MASBANK" +
                                   " AND B.MASBANK =?" +
                                   " AND B.MASBRANCH=? "; 
        Object[] obj = {
                                wSource, wCode };
        try {
            rowSet = getDataMgr().getRowSet(sql, obj);
            if (rowSet == null || !rowSet.first()) {
                Object[] args = { "MASBANKMASTER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return rowSet;
        } catch (SQLException ex) {
            Object[] args = { "MASBANKMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
    }

    /**
     * Fetches the row from the InstrumentTypes table that corresponds to the bank
     * and instrument code.
     */
    public InstrumentType fetchInstrumentType(String bank, 
                                              String instrCode)
            throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        // The class is resolved by name on first use and then kept in the static field, so later
        // calls skip the lookup.
        InstrumentType instrumentType = 
            (InstrumentType)queryByExample.makeExamplePO(instrumentTypeClass != null ? 
                                                            instrumentTypeClass : (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")));
        instrumentType.setBank(bank);
        instrumentType.setInstrumentCode(instrCode);
        InstrumentType result;
        try {
            result = (InstrumentType)getDataMgr().getPO(queryByExample);
        } catch (SQLException ex) {
            Object[] args = { "INSTRUMENTTYPES" };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        // getPO answering null means no INSTRUMENTTYPES row matched bank and code. This is
        // reported separately from an SQL failure.
        if (result == null) {
            Object[] args = { "INSTRUMENTTYPES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return result;
    }

    /**
     * Counts the OutRemRegister records (only for instrument types 'A' and 'M') of
     * the bank and branch that match the instrument code of the inRegister parameter
     * and, when an instrument series is given, also its series, instrument number
     * and register serial number. Only records whose DebitReceiveStatus is not 'A'
     * or NULL and whose OutRemAIMas.FORM4SEND is 'Y' or NULL are counted.
     */
    public int countInstrumentsForPaidMarking(String bank, String branch, 
                                              OutRemRegister inRegister)
            throws RemoteException {
        String sql = null;
        Object[] args = null;
        // A null series, or one made only of whitespace, selects the broad query that filters by
        // instrument code alone. Any other series pins the exact instrument by series, number and
        // register serial number.
        if (inRegister.getInstrumentSeries() != null &&
            !inRegister.getInstrumentSeries().trim().equals("")) {
            // The values are bound in placeholder order. The trailing "A" binds to DEBITRECVSTATUS
            // <> ?. The explicit "OR ... IS NULL" is needed because "<>" alone never matches a
            // NULL status, which would drop unmarked rows.
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),
                                  inRegister.getInstrumentSeries(),
                                  new Long(inRegister.getInstrumentNo()),
                                  inRegister.getRegisterSerialNo(), "A" };
             sql =
"SELECT COUNT(*) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  "AND O.INSTRUMENTSERIES = ? " +
                                  "AND O.INSTRUMENTNO = ? " +
                                  "AND O.REGISTERSRNO = ? " +
                                  "AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +                             
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }else{
            // Only bank, branch, code and the excluded status "A" are bound here, matching the
            // four placeholders of the broad query.
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),  "A" };
             sql =
  "SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  " AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +                             
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }
                             
        return queryIntValue("OUTREMREGISTER", args, sql, 
                             "records.not.available.for.paid.marking");
    }

    /**
     * Fetches the OutRemRegister records selected by the same conditions as
     * countInstrumentsForPaidMarking, limited to the range given by startIndex
     * and endIndex.
     */
    public OutRemRegister[] fetchInstrumentsForPaidMarking(String bank, 
                                                           String branch, 
                                                           int startIndex, 
                                                           int endIndex, 
                                                           OutRemRegister inRegister)
            throws RemoteException {
        String sql = null;
        Object[] args = null;
        // The series test and both WHERE clauses must stay identical to
        // countInstrumentsForPaidMarking. Otherwise the count used for paging and the rows fetched
        // will disagree.
        if (inRegister.getInstrumentSeries() != null &&
            !inRegister.getInstrumentSeries().trim().equals("")) {
             args = new Object[] { bank, branch, inRegister.getInstrumentCode(),
                                  inRegister.getInstrumentSeries(), 
                                  new Long(inRegister.getInstrumentNo()), 
                                  inRegister.getRegisterSerialNo(), "A" };
             sql =
"SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  "AND O.INSTRUMENTSERIES = ? " +
                                  "AND O.INSTRUMENTNO = ? " +
                                  "AND O.REGISTERSRNO = ? " +
                                  "AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }else{
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),  "A" };
            sql =
"SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  " AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }
        // startIndex and endIndex are passed on unchanged, and the rows come back in whatever
        // order the query yields. The statement has no ORDER BY.
        return fetchRegistersInRange(args, startIndex, 
                                     endIndex, sql);
    }

    /**
     * Marks the given records as 'Paid' by setting OutRemRegister.DebitReceiveStatus
     * to 'E' and OutRemRegister.PaidDate to the paid date of each record.
     */
    public int[] updatePaidDate(OutRemRegister[] inRegister)
            throws RemoteException {
        // queryByExample[i] and register2[i] are parallel. Row i is located by the key set on
        // register1[i], which is bank, branch, instrument code, instrument number, register serial
        // number and drawee branch (series is not part of it). That row then receives the values
        // on register2[i]. An empty input gives empty arrays and one empty batch call.
        QueryByExample[] queryByExample = 
            new QueryByExample[inRegister.length];
        OutRemRegister[] register1 = new OutRemRegister[inRegister.length];
        OutRemRegister[] register2 = new OutRemRegister[inRegister.length];
        for (int count = 0; count < inRegister.length; count++) {
            queryByExample[count] = new QueryByExample();
            register1[count] = 
                    (OutRemRegister)queryByExample[count].makeExamplePO(outRemRegisterClass != null ? 
                                                                        outRemRegisterClass : 
                                                                        (outRemRegisterClass = 
                                                                         classForName("dm.persist.remit.OutRemRegister")));
            register1[count].setBank(inRegister[count].getBank());
            register1[count].setBranch(inRegister[count].getBranch());
            register1[count].setInstrumentCode(inRegister[count].getInstrumentCode());
            register1[count].setInstrumentNo(inRegister[count].getInstrumentNo());
            register1[count].setRegisterSerialNo(inRegister[count].getRegisterSerialNo());
            register1[count].setDraweeBranch(inRegister[count].getDraweeBranch());
            register2[count] = new OutRemRegister();
            register2[count].initPrimitivesAsNull();
            register2[count].setPaidDate(inRegister[count].getPaidDate());
            // "E" is the status the marked-paid queries look for, together with a non-null paid
            // date. A record whose PaidDate is null is therefore written with "E" but is not
            // counted as marked paid.
            register2[count].setDebitReceiveStatus("E");
        }
        try {
            // The whole array goes to the database as one batch call. The int[] that updatePOBatch
            // returns is handed back to the caller as is.
            return getDataMgr().updatePOBatch(register2, queryByExample);
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    /**
     * Counts the OutRemRegister records of the bank and branch which have been
     * marked 'Paid'. A record is treated as marked paid if
     * OutRemRegister.DebitReceiveStatus = 'E' and OutRemRegister.PaidDate is not null.
     */
    public int countMarkedPaidInstruments(String bank, String branch)
            throws RemoteException {
        // "E" binds to DEBITRECVSTATUS. These conditions must match fetchMarkedPaidInstruments so
        // that the count and the fetched pages line up.
        Object[] args = new Object[] { bank, branch, "E" };
        String sql =
                     "SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I " +
                     "WHERE O.BANK = I.BANK " +
                     "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                     "AND O.BANK = ? " +
                     "AND O.BRANCH = ? " +
                     "AND O.PAIDDATE IS NOT NULL " +
                     "AND O.DEBITRECVSTATUS = ? " +
                     "AND I.INSTRUMENTOFTYPE IN ('A', 'M')";
        return queryIntValue("OUTREMREGISTER", args, sql, 
                             "records.not.available.for.paid.marking");
    }

    /**
     * Fetches the records from OutRemRegister table which have been marked
	 * 'Paid'. Also it takes startIndex and endIndex
	 * parameters which specify the range of the records to be fetched. 
     */
    public OutRemRegister[] fetchMarkedPaidInstruments(String bank, 
                                                       String branch, 
                                                       int startIndex, 
                                                       int endIndex)
            throws RemoteException {
        Object[] args = new Object[] { bank, branch, "E" };
        String sql =
                     "SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I " +
                     "WHERE O.BANK = I.BANK " +
                     "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                     "AND O.BANK = ? " +
                     "AND O.BRANCH = ? " +
                     "AND O.PAIDDATE IS NOT NULL " +
                     "AND O.DEBITRECVSTATUS = ? " +
                     "AND I.INSTRUMENTOFTYPE IN ('A', 'M')";
        return fetchRegistersInRange(args, startIndex, 
                                     endIndex, sql);
    }

    /**
     * Marks the given records as 'Authorised' or 'Rejected' depending on auth.
     * If auth is 'A', OutRemRegister.DebitReceiveStatus is set to 'A'; otherwise
     * the records are rejected by clearing OutRemRegister.PaidDate and
     * OutRemRegister.DebitReceiveStatus.
     */
    public void authoriseOrRejectMarkedPaidRecords(OutRemRegister[] paidMarking, 
                                                   String auth)
            throws RemoteException {
        // Only the exact string "A" authorises. Null, "a", or any other value, including an empty
        // string, takes the reject path.
        if (auth != null && auth.equals("A")) {
            authoriseMarkedPaidRecords(paidMarking);
        } else
            rejectMarkedPaidRecords(paidMarking);
    }
    
    private void authoriseMarkedPaidRecords(OutRemRegister[] inPaidMarking)
    throws  RemoteException{
        // This uses the same parallel key/value arrays as updatePaidDate. Only DebitReceiveStatus
        // is set, to "A", which keeps the row out of the paid-marking queries because they exclude
        // status 'A'.
        QueryByExample[] queryByExamples = 
    new QueryByExample[inPaidMarking.length];
    OutRemRegister[] paidMarking1 = new OutRemRegister[inPaidMarking.length];
    OutRemRegister[] paidMarking2 = new OutRemRegister[inPaidMarking.length];
    for(int count=0; count<inPaidMarking.length; count++)
    {
        queryByExamples[count] = new QueryByExample();
        paidMarking1[count]=(OutRemRegister)queryByExamples[count].makeExamplePO(outRemRegisterClass!=null?outRemRegisterClass: (outRemRegisterClass=classForName("dm.persist.remit.OutRemRegister")));
        paidMarking1[count].setBank(inPaidMarking[count].getBank());
        paidMarking1[count].setBranch(inPaidMarking[count].getBranch());
        paidMarking1[count].setInstrumentCode(inPaidMarking[count].getInstrumentCode());
        paidMarking1[count].setInstrumentNo(inPaidMarking[count].getInstrumentNo());
        paidMarking1[count].setRegisterSerialNo(inPaidMarking[count].getRegisterSerialNo());
        paidMarking1[count].setDraweeBranch(inPaidMarking[count].getDraweeBranch());
        paidMarking2[count]=new OutRemRegister();
        paidMarking2[count].initPrimitivesAsNull();
        paidMarking2[count].setDebitReceiveStatus("A");
    }
    try
    {
        // The int[] that updatePOBatch returns is dropped, so callers only learn of failure
        // through the exception.
        getDataMgr().updatePOBatch(paidMarking2,queryByExamples);
        return;
    }
    catch(SQLException ex)
    {
        Object[] args={"OUTREMREGISTER"};
        throw new DMEjbException(new ExCode("error.upd.table",args),ex);
    }
    }

    private void rejectMarkedPaidRecords(OutRemRegister[] inPaidMarking)
            throws RemoteException {
        QueryByExample queryByExample = null;
        OutRemRegister register1 = null;
        OutRemRegister register2 = null;
        // This field list names the columns written for every record. PaidDate is listed but never
        // set on register2, while DebitReceiveStatus is set to an empty string.
        String[] s = { "PaidDate", "DebitReceiveStatus" };
        try {
            // Each record gets its own updatePO call rather than a batch. If one call throws, the
            // loop stops, but the records before it have already been passed to updatePO.
            for (int count = 0; count < inPaidMarking.length; count++) {
                queryByExample = new QueryByExample();
                register1 = 
                        (OutRemRegister)queryByExample.makeExamplePO(outRemRegisterClass != 
                                                                     null ? 
                                                                     outRemRegisterClass : 
                                                                     (outRemRegisterClass = 
                                                                      classForName("dm.persist.remit.OutRemRegister")));
                register1.setBank(inPaidMarking[count].getBank());
                register1.setBranch(inPaidMarking[count].getBranch());
                register1.setInstrumentCode(inPaidMarking[count].getInstrumentCode());
                register1.setInstrumentNo(inPaidMarking[count].getInstrumentNo());
                register1.setRegisterSerialNo(inPaidMarking[count].getRegisterSerialNo());
                register1.setDraweeBranch(inPaidMarking[count].getDraweeBranch());
                register2 = new OutRemRegister();
                register2.initPrimitivesAsNull();
                register2.setDebitReceiveStatus("");
                getDataMgr().updatePO(register2, queryByExample, s);
            }
            return;
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    /**
     * Counts the OutRemAIMas records (only for instrument types 'A' and 'M') of the
     * bank and branch whose register entry has instrument status 'C', whose
     * CreditReceivedAuth field is 'E' or NULL, whose FORM4SEND is 'Y' and which
     * have no unauthorised history entry.
     */
    public int countInstrumentsForReceivingCredit(String bank, String branch)
            throws RemoteException {
        // "C" binds to INSTRUMENTSTATUS. Unlike paid marking, FORM4SEND must be exactly 'Y', and
        // NULL is not accepted. The NOT IN subquery drops any register that has a history entry
        // with a null OFFICERID for the same bank, branch and serial number.
        Object [] args = new Object[] { bank, branch, "C" };
        String sql =
"SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND O.INSTRUMENTSTATUS = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E') " +
                                  "AND OA.FORM4SEND = 'Y' " +
               "AND  O.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";
                               
            return queryIntValue("OUTREMAIMAS", args, sql, "records.not.available.for.receiving.credit");
    }

    /**
     * Fetches the OutRemAIMas records selected by the same conditions as
     * countInstrumentsForReceivingCredit, together with the date of issue of each
     * instrument, limited to the range given by startIndex and endIndex.
     */
    public OutRemAIMas[] fetchInstrumentsForReceivingCredit(String bank, String branch, 
                                                            int startIndex, 
                                                            int endIndex)
            throws RemoteException {
        OutRemAIMas[] inAIMas = null;
        Object[] o = { "OUTREMAIMAS" };
        Object[] args = new Object[] { bank, branch, "C" };
        // The WHERE clause must stay identical to countInstrumentsForReceivingCredit. DTOFISSUE is
        // added from the register because OutRemAIMas is built from its own columns only.
        String sql =
         "SELECT OA.*, O.DTOFISSUE" + 
         " FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA" +
         " WHERE O.BANK = I.BANK" + 
         " AND O.INSTRUMENTCODE = I.INSTRUMENTCODE" +
         " AND O.BANK = ?" +
         " AND O.BRANCH = ?" +
         " AND O.INSTRUMENTSTATUS = ?" + 
         " AND I.INSTRUMENTOFTYPE IN ('A', 'M')" +
         " AND O.BANK = OA.BANK" +
         " AND O.BRANCH = OA.BRANCH" +
         " AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE" +
         " AND O.INSTRUMENTNO = OA.INSTRUMENTNO" +
         " AND O.REGISTERSRNO = OA.REGISTERSRNO" +
         " AND O.DRAWBRANCH = OA.DRAWBRANCH" +
         " AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E')" +
         " AND OA.FORM4SEND = 'Y'" +
         " AND  O.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";
        try {
            RowSet rowSet = 
                getDataMgr().getRowsInRange(sql, args, startIndex, endIndex);
            // An empty range is reported with "records.not.available.for.receiving.credit", which
            // takes no table argument, rather than with "no.recs.in.table".
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("records.not.available.for.receiving.credit"));
            }
            // The array size comes from the row number of the last row. For example, a range
            // holding 3 rows leaves getRow() at 3, giving an array of length 3. This needs a
            // scrollable RowSet. beforeFirst() then rewinds the cursor so the loop's first next()
            // lands on row 1.
            rowSet.last();
            inAIMas = new OutRemAIMas[rowSet.getRow()];
            rowSet.beforeFirst();
            int cnt = 0;
            while (rowSet.next()) {
                inAIMas[cnt] = new OutRemAIMas(rowSet);
                // The date of issue is read from the same row the OutRemAIMas was built from,
                // before next() moves the cursor on.
                inAIMas[cnt].setDateOfIssue(rowSet.getDate("DTOFISSUE"));
                cnt++;
            }
            rowSet.close();
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", o), sqle);
        }
        return inAIMas;
    }

    /**
     * Creates the transfer vouchers for the given records and then updates
     * their credit-receive authorisation.
     */
    public long[] receivedCreditFromApex(OutRemAIMas[] inAIMas, String auth)
            throws RemoteException {
        // The vouchers are created before the authorisation is updated. If createTransferVouchers
        // throws, nothing is updated. If the update throws, the vouchers have already been created
        // and their numbers are not returned.
        long[] returnVoucher = null;
        returnVoucher = createTransferVouchers(inAIMas, auth);
        updateCreditReceiveAuthBatch(inAIMas);
        return returnVoucher;
    }

    // Lazily resolved persistent classes used as query-by-example templates.
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class cachedClassE;
    public static Class cachedClassI;

}
