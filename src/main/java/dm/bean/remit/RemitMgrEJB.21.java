package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Remittance instrument logic: checking an instrument before payment, marking it stale, and
 * keeping TRANSACTIONS, TRANSFERDETAIL and BRANCHRECON rows in step. Class literals below are
 * resolved on first use and cached in static fields shared by all instances.
 */
public class RemitMgrEJB extends DMBean
{
    //------------------------------------------------------------------------
    //  Cached class literals
    //------------------------------------------------------------------------
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class inRemRegisterClass;
    public static Class cachedClassD;
    public static Class cachedClassE;
    public static Class cachedClassH;
    public static Class cachedClassI;
    public static Class cachedClassJ;
    public static Class lostInstrumentClass;
    public static Class transferDetailClass;
    public static Class remAdviseHeaderClass;
    public static Class transactionClass;


    //-----------------------------------------------
    //  Private routines for business logic and flow
    //-----------------------------------------------
    private void updateTransactionInstrument(String bankCode, String branchCode, long xactionNo,
       Date enteredDate, long instrumentNo) throws RemoteException
    {
        // Sets the instrument number on every TRANSACTIONS row matching bank, branch, transaction
        // number and entered date, and moves those rows to status "I".
        QueryByExample queryForTxn = new QueryByExample();
        // The class is resolved once and reused. Two concurrent first calls may both resolve it,
        // which only repeats the lookup.
        Transaction transaction = (Transaction)
            queryForTxn.makeExamplePO((transactionClass == null)?
            transactionClass = classForName("dm.persist.trans.Transaction"):transactionClass);
        transaction.setBank(bankCode);
        transaction.setBranch(branchCode);
        transaction.setTransactionNo(xactionNo);
        transaction.setEnteredDate(enteredDate);

        Transaction transactionUpd = new Transaction();
        // Called before any setter, so only the fields set afterwards are meant to be written by
        // the update.
        transactionUpd.initPrimitivesAsNull();
        transactionUpd.setInstrumentNo(instrumentNo);
		transactionUpd.setTransactionStatus("I");
        
        try
        {
            getDataMgr().updatePO(transactionUpd,queryForTxn);
        }
        catch (SQLException e)
        {
            // SQL errors are rethrown as DMEjbException with the table name as the message
            // parameter.
            Object [] params = {"TRANSACTIONS"};
            throw new DMEjbException(
               new ExCode("error.upd.table", params),e);
        }
    }

    private void updateTransferDetailInstrument(String bankCode, String branchCode, long xactionNo, 
        Date enteredDate, long instrumentNo) throws RemoteException
    {
        // The entered date is matched against the batch create date. Unlike
        // updateTransactionInstrument, no status is changed here.
        QueryByExample queryForTransDet = new QueryByExample();
        TransferDetail transferDetail = (TransferDetail)
            queryForTransDet.makeExamplePO((transferDetailClass == null)?
            transferDetailClass = classForName("dm.persist.trans.TransferDetail"):transferDetailClass);

        transferDetail.setBank(bankCode);
        transferDetail.setBranch(branchCode);
        transferDetail.setTransactionNo(xactionNo);
        transferDetail.setBatchCreateDate(enteredDate);
        
        TransferDetail transferDetailUpd = new TransferDetail();
        transferDetailUpd.initPrimitivesAsNull();
        transferDetailUpd.setInstrumentNo(instrumentNo);
        
        try
        {
            getDataMgr().updatePO(transferDetailUpd,queryForTransDet);
        }
        catch (SQLException e)
        {
            Object [] params = {"TRANSFERDETAIL"};
            throw new DMEjbException(
               new ExCode("error.upd.table", params),e);
        }
    }

    /*
     * Check the details of the given instrument
     */
    public RemitInstrumentInfo fetchInstrumentDetailsForDD(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        // Validates an instrument presented for payment and fills drawee and advice details into
        // remitInfo's OutRemRegister. Throws DMEjbException for an unknown code, a cancelled or
        // stale advice, or an instrument that is already paid.
        OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

        // Look up the instrument type of the given instrument code
        InstrumentType instrumentType = fetchInstrumentTypeDetails(outRemRegister.getBank(),
            outRemRegister.getInstrumentCode());

        // An unknown code is reported with the code itself as the message parameter.
        if (instrumentType == null)
        {
            Object [] params = {outRemRegister.getInstrumentCode()};
            throw new DMEjbException(
                new ExCode("invalid.instrument.code", params));
        }
        if (instrumentType != null)
            checkModeOfPaymentAllowed(instrumentType,outRemRegister);

        remitInfo.setInstrumentType(instrumentType);

        RemitInstrumentInfo remitInstrumentInfo = null;
        // Type "M" reads the MAS bank and branch tables and skips the cancelled, stale and
        // already-paid checks. All other types take the status-checked path.
        if (instrumentType.getInstrumentOfType().equalsIgnoreCase("M"))
        {
            remitInstrumentInfo =  fetchAdviseDetailsForMarked(remitInfo);
        }
        else
        {  // for regular DD
            remitInstrumentInfo =  fetchAdviseDetailsForStatus(remitInfo);
        }

        // Both fetchers return the same remitInfo object that was passed in.
        checkNoDuplicateInRemRegister(remitInstrumentInfo);

        // Check currency
        checkMulticurrencyNotAllowed(instrumentType.isForeignCurrencyAllowed());

        return remitInstrumentInfo;
    }

    private RemitInstrumentInfo fetchAdviseDetailsForStatus(RemitInstrumentInfo remitInfo)
        throws RemoteException
   {
      // Looks for an approved advice (OFFICERID set) entered on or before the current date. It
      // must come from another branch, be addressed to this branch and have a status other than
      // "P" or "T", or no status. Only the first row is used.
      OutRemRegister outRemRegister = remitInfo.getOutRemRegister();
      //check if advice exists with status other than 'P' or 'T'
      String bank = outRemRegister.getBank();
      // Values bind to the ? marks by position, so this order must match the query: bank, the two
      // excluded statuses, instrument code, bank again, own branch (excluded as issuer), current
      // date, instrument number, series, own branch (as addressee).
      Object [] params = {bank,"P", "T", outRemRegister.getInstrumentCode(),
                bank, outRemRegister.getBranch(),
         remitInfo.getCurrentDate(),
          new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentSeries(),
          outRemRegister.getBranch() };

      RowSet rset = null;
      try
      {
          rset = getDataMgr().getRowSet
              ("SELECT B.FROMBANK, D.BANKNAME, B.FROMBRANCH, C.BRANCHNAME, " +
              "B.ADVDATE ,A.INSTRAMOUNT, A.BENEFICIARY, A.STATUS " +
              "FROM REMADVISEDETAIL A, REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D " +
              "WHERE A.BANK = ? "+
              "AND (  A.STATUS NOT IN (? ,?) OR A.STATUS IS NULL ) "+
              "AND A.INSTRUMENTCODE = ? AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? "+
              "AND B.FROMBRANCH != ? "+
              "AND B.ENTEREDDATE <= ? "+
              "AND A.INSTRNO = ? "+
              "AND A.INSTRSERIES = ? "+
              "AND A.ADVBATCHNO = B.ADVBATCHNO AND C.BANK = B.FROMBANK AND C.BRANCH = B.FROMBRANCH "+
              "AND D.BANK = C.BANK AND B.OFFICERID IS NOT NULL  AND A.ADVBATCHDT = B.ADVDATE "+
              "AND B.BRANCH = ? AND B.BRANCH = A.BRANCH", params);
        if (rset != null && rset.first())
        {
            rset.beforeFirst();
            rset.first();

            String advStatus = rset.getString("STATUS");
            // A null status is allowed by the query and passes this check.
            if ("C".equalsIgnoreCase(advStatus))
                  throw new DMEjbException(
                     new ExCode("advice.is.already.cancelled"));

            outRemRegister.setDraweeBank(rset.getString("FROMBANK"));
            outRemRegister.setDraweeBankName(rset.getString("BANKNAME"));
            outRemRegister.setDateOfIssue(rset.getDate("ADVDATE"));
            outRemRegister.setDraweeBranch(rset.getString("FROMBRANCH"));
            outRemRegister.setDraweeBranchName(rset.getString("BRANCHNAME"));
            outRemRegister.setInstrumentAmount(rset.getDouble("INSTRAMOUNT"));
            outRemRegister.setPayeeName(rset.getString("BENEFICIARY"));
            outRemRegister.setStatus(rset.getString("STATUS"));
            rset.close();
        }
        else
        {
          // check if advice has already been paid
            remitInfo.setExAdviseMode(true);   // setting flag that the remmitanc info will not be available in REMADVISEHEADER
            // Without an advice row, an in-register entry for the instrument means it was already
            // paid.
            ensureNotAlreadyPaid(remitInfo);
        }
      }
      catch (SQLException e)
      {
           Object[] param = {"REMADVISEDETAIL"};
           throw new DMEjbException(
              new ExCode("error.fetch.table",param),e);
      }

        // Check if the instrument is stale
        checkNotStale(outRemRegister);
        return remitInfo;
   }

   /**
    * Any in-register row for this bank, branch and instrument code, number and series counts as a
    * previous payment.
    */
   private void ensureNotAlreadyPaid(RemitInstrumentInfo remitInfo)
      throws RemoteException
   {
       InRemRegister inRemRegister = null;
       QueryByExample queryByEx = new QueryByExample();
       inRemRegister = (InRemRegister)queryByEx.makeExamplePO((inRemRegisterClass == null)?
         (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister")):inRemRegisterClass);
        inRemRegister.setBank(remitInfo.getBankCode());
        inRemRegister.setBranch(remitInfo.getBranchCode());
        inRemRegister.setInstrumentCode(remitInfo.getOutRemRegister().getInstrumentCode());
        inRemRegister.setInstrumentNo(remitInfo.getOutRemRegister().getInstrumentNo());
        inRemRegister.setInstrumentSeries(remitInfo.getOutRemRegister().getInstrumentSeries());
        try
        {
            inRemRegister = (InRemRegister)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"INREMREGISTER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        if (inRemRegister != null)
            throw new DMEjbException(
               new ExCode("instrument.is.already.paid"));    // can not be paid twice
   }

   private void checkNotStale(OutRemRegister outRemRegister)
   {
      // A null status passes. The comparison ignores case.
      if (outRemRegister.getStatus() !=  null &&
          outRemRegister.getStatus().equalsIgnoreCase("T"))
         throw new DMEjbException(
            new ExCode("instrument.is.stale"));
   }

    private RemitInstrumentInfo fetchAdviseDetailsForMarked(RemitInstrumentInfo remitInfo)
        throws RemoteException
   {
      // Fills drawee details from the master bank and branch tables. Status "T" is not excluded
      // here and no status is copied back.
      OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

      String bank = outRemRegister.getBank();
      // Same positional binding as the regular query, but with only one excluded status: bank,
      // "P", instrument code, bank, own branch, current date, instrument number, series, own
      // branch.
      Object [] params = {bank,"P", outRemRegister.getInstrumentCode(), bank, outRemRegister.getBranch(),
         remitInfo.getCurrentDate(), new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentSeries() ,
          outRemRegister.getBranch() };

      RowSet rset = null;
      try
      {
          rset = getDataMgr().getRowSet
              ("SELECT B.FROMBANK, D.MASBANKNAME, B.FROMBRANCH, C.MASBRANCHNAME,  "
               + " B.ADVDATE, A.INSTRAMOUNT, A.BENEFICIARY  "
               + "FROM REMADVISEDETAIL A, REMADVISEHEADER B, MASBRANCHMASTER C, MASBANKMASTER D "
               + "WHERE A.BANK = ?  "
               + " AND (A.STATUS <> ? OR A.STATUS IS NULL)"
               + "AND A.INSTRUMENTCODE = ? AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? "
               + "AND B.FROMBRANCH != ? "
               + "AND B.ENTEREDDATE <= ? "
               + "AND A.INSTRNO = ? "
               + "AND A.INSTRSERIES = ? "
               + "AND A.ADVBATCHNO = B.ADVBATCHNO AND C.MASBANK = B.FROMBANK AND C.MASBRANCH  = B.FROMBRANCH "
               + "AND D.MASBANK = B.FROMBANK AND B.OFFICERID IS NOT NULL AND A.ADVBATCHDT = B.ADVDATE "
               + "AND B.BRANCH = ? AND B.BRANCH = A.BRANCH", params);
        if (rset != null && rset.first())
        {
            rset.beforeFirst();
            rset.first();
            outRemRegister.setDraweeBank(rset.getString("FROMBANK"));
            outRemRegister.setDraweeBankName(rset.getString("MASBANKNAME"));
            outRemRegister.setDateOfIssue(rset.getDate("ADVDATE"));
            outRemRegister.setDraweeBranch(rset.getString("FROMBRANCH"));
            outRemRegister.setDraweeBranchName(rset.getString("MASBRANCHNAME"));
            outRemRegister.setInstrumentAmount(rset.getDouble("INSTRAMOUNT"));
            outRemRegister.setPayeeName(rset.getString("BENEFICIARY"));
            rset.close();
        }
        else
        {
            // Unlike the regular path, a missing advice is not checked against the in-register
            // here.
            remitInfo.setExAdviseMode(true);   //setting flag that the remmitanc info will not be available in REMADVISEHEADER
        }
      return remitInfo;
      }
      catch (SQLException e)
      {
           Object[] param = {"REMADVISEDETAIL"};
           throw new DMEjbException(
              new ExCode("error.fetch.table",param),e);
      }
   }

    private void checkNotLostOrStopped(OutRemRegister outRemRegister)
    {
        // The whole check is skipped when the mode of payment is "L".
        if (!outRemRegister.getModeOfPayment().equalsIgnoreCase("L"))
        {
            LostInstrument lostInstrument = findLostInstrument(outRemRegister);

            //If record is not found then it is a positive condition.
            if (lostInstrument != null)
            {
                String instrStatus = lostInstrument.getInstrumentStatus();
                // Blank or other statuses pass. Only "L" and "S" reject the instrument.
                if (instrStatus != null && instrStatus.trim().length() > 0)
                {
                   if (instrStatus.equalsIgnoreCase("L"))
                   {
                      throw new DMEjbException(
                         new ExCode("instrument.lost"));
                   }
                   else
                      if (instrStatus.equalsIgnoreCase("S"))
                      {
                         throw new DMEjbException(
                            new ExCode("instrument.stopped"));
                      }
                }
            }
        }
    }

    private LostInstrument findLostInstrument(OutRemRegister outRemRegister)
    {
        QueryByExample queryByEx = new QueryByExample();
        LostInstrument whereClause = (LostInstrument)queryByEx.makeExamplePO(
            (lostInstrumentClass == null) ?
            lostInstrumentClass = classForName("dm.persist.remit.LostInstrument") :
            lostInstrumentClass);

        whereClause.setBank(outRemRegister.getBank());
        // The lost-instrument record is matched on the drawee branch, not on the register's own
        // branch.
        whereClause.setBranch(outRemRegister.getDraweeBranch());
        whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
		whereClause.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
        whereClause.setInstrumentNo(outRemRegister.getInstrumentNo());
        //To be either L or S
        whereClause.setInstrumentStatus("L");
        queryByEx.addRestriction("InstrumentStatus",0,new Object[]{"L","S"});
        LostInstrument lostInstrument = null;
        try
        {
            lostInstrument = (LostInstrument)getDataMgr().getPO(queryByEx);
        }
        catch (Exception e)
        {
            // Any exception from the fetch, not only SQLException, is reported as a fetch error on
            // LOSTINSTRUMENTS.
            Object[] param = {"LOSTINSTRUMENTS"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        return lostInstrument;
    }

    /*
     * Field details of outward remittance registration
     */
    private OutRemRegister findOutRemRegisterForInstrument(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        // Returns null when no register row exists. In that case, and when the mode of payment is
        // "L", none of the status checks run.
        OutRemRegister outRemRegister = findOutRemRegisterByKey(remitInfo.getOutRemRegister());
        InRemRegister inRemRegister = null;
        if (outRemRegister != null)
        {
            inRemRegister = fetchInRemRegisterByKey(
              outRemRegister.getBank(), outRemRegister.getBranch(),
              outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentSeries(),
              outRemRegister.getInstrumentNo());

            if (!remitInfo.getOutRemRegister().getModeOfPayment().equals("L"))
            {
                if (outRemRegister != null)
                {
                     // The first failing check wins: cancelled, then the in-register state, then
                     // lost, then stopped.
                     checkNotCancelled2(outRemRegister.getInstrumentStatus());
                    verifyInRemRegisterStatus(outRemRegister.getInstrumentStatus(), inRemRegister);
                    checkNotLost(outRemRegister.getInstrumentStatus());
                    checkNotStopped(outRemRegister.getInstrumentStatus());
                }
            }
        }
        return outRemRegister;
    }

    private OutRemRegister findOutRemRegisterByKey(OutRemRegister outRemRegister)
        throws RemoteException
    {
        OutRemRegister outRemRegisterOut = null;
        QueryByExample queryByEx = new QueryByExample();
        OutRemRegister whereClause = (OutRemRegister)queryByEx.makeExamplePO(
            (outRemRegisterClass == null) ?
            outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister") :
            outRemRegisterClass);
        // The register is keyed from the issuing side, so the caller's drawee branch is matched as
        // the register's branch and the caller's branch as its drawee branch.
        whereClause.setBank(outRemRegister.getBank());
        whereClause.setBranch(outRemRegister.getDraweeBranch());
        whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
        whereClause.setInstrumentNo(outRemRegister.getInstrumentNo());
        whereClause.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        whereClause.setDraweeBranch(outRemRegister.getBranch());

        try
        {
            outRemRegisterOut = (OutRemRegister)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"OUTREMREGISTER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }

        return outRemRegisterOut;
    }

    private RemitInstrumentInfo copyOutRemRegisterDetails(
        RemitInstrumentInfo remitInfo, OutRemRegister outRemRegister)
        throws RemoteException
    {
        String branchName = null;
        if (outRemRegister != null)
        {
            // Without a drawee branch the caller's info is returned unchanged.
            if (outRemRegister.getDraweeBranch() == null
                || outRemRegister.getDraweeBranch().length() <= 0)
            {
               return remitInfo;
            }

              // The name looked up is for the register's own branch, which the caller sees as the
              // drawee branch.
              branchName =
                  fetchBranchName(remitInfo.getBankCode(),
                    outRemRegister.getBranch());
              remitInfo.getOutRemRegister().setDraweeBranchName(branchName);

            remitInfo.getOutRemRegister().setDraweeBank(
              outRemRegister.getBank());
            remitInfo.getOutRemRegister().setDraweeBranch(
             outRemRegister.getBranch());
            remitInfo.getOutRemRegister().setDateOfIssue(
            outRemRegister.getDateOfIssue());

            // Bank and branch are swapped here as well: the register's drawee bank and branch
            // become the caller's own bank and branch.
            remitInfo.getOutRemRegister().setBank(
              outRemRegister.getDraweeBank());
            remitInfo.getOutRemRegister().setBranch(
             outRemRegister.getDraweeBranch());
            remitInfo.getOutRemRegister().setInstrumentAmount(
             outRemRegister.getInstrumentAmount());

            remitInfo.getOutRemRegister().setPayeeName(
             outRemRegister.getPayeeName());


             remitInfo.getOutRemRegister().setInstrumentStatus(
               outRemRegister.getInstrumentStatus());

              remitInfo.getOutRemRegister().setModule(
                outRemRegister.getModule());
              remitInfo.getOutRemRegister().setScheme(
                outRemRegister.getScheme());
              remitInfo.getOutRemRegister().setAcctNo(
                outRemRegister.getAcctNo());
        }

        return remitInfo;
    }

    private RemAdviseHeader fetchRemAdviseHeader(String bank, String branch,
                                   long advBatchNo, Date advBatchDate)
                                   throws RemoteException
    {
        RemAdviseHeader remAdviseHeader = null;

        remAdviseHeader = findRemAdviseHeader(bank, branch, advBatchNo, advBatchDate);

        // A missing header is an error here; findRemAdviseHeader returns null instead.
        if (remAdviseHeader == null)
        {
            Object [] params = {"REMADVISEHEADER"};
            throw new DMEjbException(
               new ExCode("no.recs.in.table", params));
        }

        return remAdviseHeader;
    }

    private RemAdviseHeader findRemAdviseHeader(String bank, String branch,
                                   long advBatchNo, Date advBatchDate)
                                   throws RemoteException
    {
        QueryByExample queryByEx = new QueryByExample();
        RemAdviseHeader remAdviseHeader = null;
        remAdviseHeader = (RemAdviseHeader)queryByEx.makeExamplePO((remAdviseHeaderClass == null)?
               (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")):remAdviseHeaderClass);
        remAdviseHeader.setBank(bank);
        remAdviseHeader.setBranch(branch);
        remAdviseHeader.setAdvBatchNo(advBatchNo);
        remAdviseHeader.setAdvDate(advBatchDate);

        try
        {
            remAdviseHeader=(RemAdviseHeader)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"REMADVISEHEADER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param));
        }
        
        return remAdviseHeader;
    }

    private InRemRegister populateInRemRegisterDescs(InRemRegister inRemRegister, String currentBranch)
        throws RemoteException
    {
        String bankFromDesc = null;
        String branchFromDesc = null;
        String countryDesc=null;
        String stateDesc=null;
        String acctNoDesc=null;

        bankFromDesc = getDraweeBankName(inRemRegister.getBankFrom(), currentBranch);
        branchFromDesc = getBranchNameForMode
                (inRemRegister.getBankFrom(), inRemRegister.getBranchFrom(),
                 currentBranch);

        // Country and state descriptions are looked up only when both codes are present.
        if(inRemRegister.getBeneficiaryCountry() != null && inRemRegister.getBeneficiaryState() != null)
		{	countryDesc = getMainMgr().getCountryDesc(inRemRegister.getBeneficiaryCountry());
	        stateDesc = getMainMgr().getStateDesc(inRemRegister.getBeneficiaryState(),inRemRegister.getBeneficiaryCountry());
		}
        // An account ISN of 0 means no beneficiary account, so no name is looked up.
        if(inRemRegister.getBeneficiaryAcctIsn() != 0L)
			acctNoDesc = getAccountMgr().getAccountName(inRemRegister.getBeneficiaryAcctIsn());

        // All five descriptions are always set, so any earlier value is replaced by null when its
        // lookup was skipped.
        inRemRegister.setBankFromDesc(bankFromDesc);
        inRemRegister.setBranchFromDesc(branchFromDesc);
	inRemRegister.setCountryDesc(countryDesc);
	inRemRegister.setStateDesc(stateDesc);
	inRemRegister.setAcctNoDesc(acctNoDesc);

        return inRemRegister;
    }

    public InstrumentType[] fetchInstrumentTypes(AccountKey accountKey, boolean remitInd)
        throws RemoteException
    {
        InstrumentType[] instrumentType = null;
        QueryByExample queryByEx = new QueryByExample();
        InstrumentType whereClause = (InstrumentType)queryByEx.makeExamplePO(
            (instrumentTypeClass == null) ?
            instrumentTypeClass = classForName("dm.persist.remit.InstrumentType") :
            instrumentTypeClass);
        whereClause.setBank(accountKey.getBank());
        whereClause.setIsOutwardRemitAllowed(remitInd);
        // The outward-remit flag is forced into the example.
        whereClause.forceUpdate("isOutwardRemitAllowed");
        whereClause.setInstrumentModule(accountKey.getModule());
        whereClause.setInstrumentScheme(accountKey.getScheme());
        whereClause.setInstrumentAcctNo(accountKey.getAcctNo());

        try
        {
            instrumentType = (InstrumentType[])getDataMgr().getPOList(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"INSTRUMENTTYPES"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        return instrumentType;
    }

	
    private void updateBranchReconForInRem(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        Date currDate = remitInfo.getCurrentDate();
        BranchRecon branchRecon = new BranchRecon();
        branchRecon.setBank(remitInfo.getBankCode());
        branchRecon.setBranch(remitInfo.getBranchCode());
        // Mode "L" uses the inward batch number and type "I". Modes "T" and "C" use the remittance
        // batch number and their own letter. Other modes leave batch and type unset.
        if (remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("L"))
        {
            branchRecon.setBatchNo(remitInfo.getInRemRegister().getInwardBatchNo());
            branchRecon.setTransactionType("I");
        }
        else if (remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("T"))
		{
			branchRecon.setBatchNo(remitInfo.getBatchNo());
			branchRecon.setTransactionType("T");
		}
		else if(remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("C")){
			branchRecon.setBatchNo(remitInfo.getBatchNo());
			branchRecon.setTransactionType("C");
		}

        branchRecon.setOfficerId(remitInfo.getUserCode());

        applyBranchReconAction(branchRecon, remitInfo.getAction(),currDate);
    }

    private void updateCancelBranchRecon(RemitCancelInfo remitCancelInfo, int action)
        throws RemoteException
    {
        // No transaction type is set here. The update branch of applyBranchReconAction sets "T"
        // itself.
        BranchRecon branchRecon = new BranchRecon();
        branchRecon.setBank(remitCancelInfo.getBankCode());
        branchRecon.setBranch(remitCancelInfo.getBranchCode());
        branchRecon.setBatchNo(remitCancelInfo.getBatchNo());
        branchRecon.setOfficerId(remitCancelInfo.getUserCode());
        applyBranchReconAction(branchRecon, action);
    }

    private void applyBranchReconAction(BranchRecon branchRecon, int action)
        throws RemoteException
    {
        String bank = branchRecon.getBank();
        String branch = branchRecon.getBranch();
        long batchNo= branchRecon.getBatchNo();

        // Recon rows are looked up on the branch's current business day from AppParams, not on a
        // date supplied by the caller.
        Date enteredDate = AppParams.getBranchParam(bank,branch).getCurrentDay();

        //Read the values from the BRANCHRECON table
        if(getTxnMgr().countBranchRecon(bank,branch,enteredDate,"T",batchNo) > 0)
        {
            // 10: update the recon entry, 11: delete it
            if (action == 10)
            {
                // The recon row is updated as type "T" with status "A", dated on the branch's
                // current day.
                branchRecon.setEnteredDate(enteredDate);
		branchRecon.setTransactionType("T");
                branchRecon.setStatus("A");
                getTxnMgr().updateBranchReconDetails(branchRecon);
            }
            else
				if(action == 11)
                {
					getTxnMgr().deleteBranchReconDetails(bank,branch,"T",batchNo,-1L);
                }
        }
    }
    //Wrapper remote method to get Instrument info for stale marking
    public StaleMarkDDInfo getInstrumentInfoForStaleMarking(OutRemRegister outRemreg)
               throws RemoteException
    {
        // The instrument type must exist before the stale-marking checks run. Validation runs
        // before the instrument is fetched.
        StaleMarkDDInfo sinfo = new StaleMarkDDInfo();
        sinfo.setOutRemRegister(outRemreg);

        checkInstrumentTypeExists(outRemreg.getBank(),outRemreg.getInstrumentCode(),
                                  outRemreg.getShortDesc(),"O", true);

        sinfo = fetchStaleMarkingInstrument(validateStaleMarking(sinfo));
        return sinfo;
   }
    //Marks the instrument as stale and returns the voucher batch number
    public long markDDAsStale (String communicatedBranch, StaleMarkDDInfo sinfo)
                throws RemoteException
    {
        // Marks an instrument as stale in this order: status update, voucher posting, voucher
        // header, then branch recon. The returned batch number is 0 when no voucher was posted.
        VoucherInfo voucherInfo = null;
        long batchNo=0;

        OutRemRegister outRemreg = sinfo.getOutRemRegister();

        // Selection by "I" updates the outward register and records a lost-instrument entry with
        // status "T". Any other selection marks the advice detail "T" instead.
        if (outRemreg.getInstrumentSelectionBy().equalsIgnoreCase("I"))
        {
            updateOutRemRegisterStatus(outRemreg, "T");

            insertInstrumentTxnLinkOrLost(buildLostInstrument(
                outRemreg,
                "T",
                sinfo.getUserCode(),
                sinfo.getBranchCurrDate()));
       }
       else
       {
          // Based on advice selection update the advice status
            updateRemAdviseDetailStatus(
              outRemreg,
              sinfo.getRemAdviseHeader(),
              "T");
        }
        //Check if the ledger is 'Instrument' type
        checkInstrumentTypeLedger(sinfo.getBankCode(),
                                  communicatedBranch,
                                  outRemreg.getInstrumentCode());

         //Find the voucher values.
        if (outRemreg.getInstrumentAmount() > 0.0)
        {
            voucherInfo = buildStaleMarkVoucherInfo(communicatedBranch, sinfo);
            // The batch number comes from the first generated voucher and is parsed from a string,
            // so a non-numeric value throws NumberFormatException. It must be known before the
            // header is inserted.
            batchNo = Long.parseLong(voucherInfo.getVouchers()[0].getBatchNo());
        }
        //insert the voucher header
        insertVoucherHeader(buildVoucherHeader(sinfo,batchNo));

        ReconInfo reconInfo = sinfo.getReconcillationDetails();
        if (reconInfo != null && reconInfo.getBranchRecons() != null)
        {
           // The last serial number under this batch is read after the vouchers are posted, so it
           // reflects the rows just written.
           long xactionNo = getWebLogger().fetchLastSrlNoFromTransDetail(sinfo.getBankCode(),
               sinfo.getBranchCode(),batchNo,
               sinfo.getBranchCurrDate());
           getTxnMgr().insertBranchReconDetails(reconInfo,batchNo,xactionNo,"",0L);
       }

        return batchNo;
    }
    //Method to build voucherInfo object for stale marking
    private VoucherInfo buildStaleMarkVoucherInfo(String communicatedBranch, StaleMarkDDInfo sinfo)
            throws RemoteException
    {
        double txnAmtMCY=1.0;

        AccountKey fromAccountKey = sinfo.getOutRemRegister().getAccountKey();
        // Both voucher legs are posted at the communicated branch, not at the instrument's own
        // branch.
        fromAccountKey.setBranch(communicatedBranch);

        AccountKey toAccountKey =
            getInstrumentAccountKey(
                sinfo.getBankCode(),
                sinfo.getOutRemRegister().getInstrumentCode(),
                sinfo.getOutRemRegister().getInstrumentSelectionBy());

        toAccountKey.setBranch(communicatedBranch);
        // The instrument ledger's GL account ISN is looked up and set on the credit-side key
        // before the vouchers are built.
        toAccountKey.setAcctISN(getAccountMgr().getGLAcctDetails(toAccountKey,true).getAcctIsn());

        String baseCcy = AppParams.getBranchParam(sinfo.getBankCode(),sinfo.getBranchCode()).getBaseCurrency();


        Voucher[] vouchers = buildStaleMarkVouchers(communicatedBranch, sinfo,toAccountKey,fromAccountKey);

        VoucherInfo voucherInfo = new VoucherInfo();
        // Account and transaction currency are both the instrument's currency. The base currency
        // comes from the branch parameters.
        voucherInfo.setAcctCurrency(sinfo.getCurrencyCode());
        voucherInfo.setBaseCurrency(baseCcy);
        voucherInfo.setTxnCurrency(sinfo.getCurrencyCode());
        voucherInfo.setBranchCurrDate(sinfo.getBranchCurrDate());
        voucherInfo.setUserCode(sinfo.getUserCode());
        voucherInfo.setVouchers(vouchers);


        return getAccountMgr().voucherGeneration(voucherInfo,fromAccountKey,txnAmtMCY,false);
    }

}
