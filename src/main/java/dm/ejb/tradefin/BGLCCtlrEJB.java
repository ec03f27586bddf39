/*
 * Acts as a session bean with one working operation: it turns a flat DHash of caller inputs into
 * one posting and forwards it to a remote BtchHdrCtlr bean. Every other business method throws a
 * DMEjbException straight away without reading its arguments. ejbCreate has to run first, because
 * it resolves the BtchHdrCtlr home through EJBHomeCache using the DMServers coordinates and keeps
 * the created remote object in batchHdrCtlr, the only state the bean holds. createTransactionCD
 * then makes two calls on that object in a fixed order: getRecordCount for the batch serials and
 * count, then createContraEntriesCorD with a four-element list built from those results and the
 * inputs. The container life-cycle callbacks do nothing, and the session context passed in is not
 * kept.
 */
package dm.ejb.tradefin;

import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.tradefin.BglcAmendmentDetails;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean for BGLCCtlr. Only createTransactionCD, which FCCtlr calls to post the ECGC premium
 * entry, is served; every other method of the remote interface refuses with method.not.available.
 */
public class BGLCCtlrEJB implements SessionBean {

  /**
   * Remote BtchHdrCtlr created once in ejbCreate and reused by every createTransactionCD call on
   * this instance. No other method reads it, and none of the life-cycle callbacks clear or replace
   * it.
   */
  private BtchHdrCtlr batchHdrCtlr;

  /**
   * Resolves the BtchHdrCtlr home and creates the remote bean that this instance posts through. A
   * failure anywhere in the lookup, the cast or the create call is rethrown as an EJBException
   * that carries only the message text.
   */
  public void ejbCreate() throws Exception {
    try {
      // Built locally and dropped when ejbCreate returns. Only the remote bean it helps obtain is
      // kept.
      EJBHomeCache homeCache = new EJBHomeCache();
      // getHome receives the home interface class name, the lookup name, and the server address,
      // port and name from DMServers. The result is cast to BtchHdrCtlrHome, so a
      // ClassCastException from a wrong home type also ends in the catch below.
      BtchHdrCtlrHome batchHdrCtlrHome = (BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      // create() supplies the remote object for batchHdrCtlr. If it throws, the field stays null
      // and the catch below takes over.
      batchHdrCtlr = batchHdrCtlrHome.create();
    }
    catch (Exception e) {
      // String concatenation turns a null message into the text null. For example, a
      // NullPointerException with no message surfaces as an EJBException reading null. The
      // original exception and its stack trace are not attached to the new one.
      throw new EJBException("" + e.getMessage());
    }
  }

  /**
   * Releases nothing. The batchHdrCtlr reference is left as it is when the container removes the
   * instance.
   */
  public void ejbRemove() {
  }

  /**
   * Restores nothing on activation, so createTransactionCD relies on whatever batchHdrCtlr already
   * holds.
   */
  public void ejbActivate() {
  }

  /**
   * Does nothing before passivation, and batchHdrCtlr is neither cleared nor closed here.
   */
  public void ejbPassivate() {
  }

  /**
   * The context is discarded, whereas SessionAdapter stores it in ctx_. This bean therefore has no
   * SessionContext to consult, for example to call setRollbackOnly.
   */
  public void setSessionContext(SessionContext sessionContext) {
  }

	/**
	 * Posts one credit or debit entry (strEntryType "C" or "D") into the transfer batch lngBatchNo,
	 * taking the next serials and the header count of that batch from getRecordCount, and hands it
	 * to createContraEntriesCorD in the same positional list as FCCtlr.createTransactionCDNew.
	 */
	public boolean createTransactionCD(DHash aInputValues) throws Exception
	{
		// Bank, branch and batch number are held in locals because each goes both to
		// getRecordCount and into dhDetails. The remaining inputs are copied straight from
		// aInputValues into dhDetails.
		String strBank              = aInputValues.getString("strBank");
		String strBranch            = aInputValues.getString("strBranch");
		// The same batch number selects the counts from getRecordCount and is stored as BatchNo
		// below, so the serials and the posting refer to one batch.
		long   lngBatchNo           = aInputValues.getLong("lngBatchNo");
		// The key read is dtCurrentDate, not the local's spelling. The cast requires the stored
		// value to be a java.sql.Date at run time; otherwise a ClassCastException escapes
		// unwrapped, since this line is outside the try.
		Date   dtCurrentday         = (Date) aInputValues.getDate("dtCurrentDate");

		// This call must come before dhDetails is filled, because CreditSrlNo, DebitSrlNo and
		// Count all come from its result. It sits outside the try, so its exceptions reach the
		// caller as thrown rather than as an EJBException. A null result would fail at the first
		// getInt below with a NullPointerException.
		DHash dhCount = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrentday);

		// dhDetails renames each input to a shorter key, dropping or changing the type prefix. For
		// example, strAccountNo becomes Accno, lngAccountISN becomes AccountISN and strInd becomes
		// Ind. The short keys are the ones placed in the list given to createContraEntriesCorD.
		DHash dhDetails = new DHash();
		// Kept as a long through putLong, matching the getLong read above.
		dhDetails.putLong("BatchNo",lngBatchNo);
		// CrSr and DrSr are both copied from the count result whatever strEntryType says. A credit
		// entry therefore still carries the debit serial, and a debit entry the credit serial.
		dhDetails.putInt("CrSr",dhCount.getInt("CreditSrlNo"));
		dhDetails.putInt("DrSr",dhCount.getInt("DebitSrlNo"));
		// CurrentDay gets the same date that was passed to getRecordCount, so the counts and the
		// posting use one business date.
		dhDetails.putDate("CurrentDay",dtCurrentday);
		dhDetails.putString("Ind",aInputValues.getString("strInd"));
		// TxnType, Module, Scheme and the other string fields are copied without any check. A
		// missing key yields whatever DHash.getString returns for it.
		dhDetails.putString("TxnType",aInputValues.getString("strTxnType"));
		dhDetails.putString("Bank",strBank);
		dhDetails.putString("Branch",strBranch);
		dhDetails.putString("Module",aInputValues.getString("strModule"));
		dhDetails.putString("Scheme",aInputValues.getString("strScheme"));
		dhDetails.putString("Accno",aInputValues.getString("strAccountNo"));
		// Read with getLong and stored with putLong, so the account ISN keeps its long type end to
		// end.
		dhDetails.putLong("AccountISN",aInputValues.getLong("lngAccountISN"));
		dhDetails.putString("BaseCurrency",aInputValues.getString("strBaseCurrency"));
		// Amount and ExchRate are copied unchanged, and no multiplication by the rate happens
		// here. For example, Amount 1000 with ExchRate 82.5 is passed on as 1000 and 82.5.
		dhDetails.putDouble("Amount",aInputValues.getDouble("dblAmount"));
		dhDetails.putDouble("ExchRate",aInputValues.getDouble("dblExchangeRate"));
		dhDetails.putString("InstrumentType",aInputValues.getString("strInstrumentType"));
		dhDetails.putString("Particulars",aInputValues.getString("strParticulars"));
		// TransStatus, ExceptionalTxn and UserId pass through unchecked, exactly as the caller
		// supplied them.
		dhDetails.putString("TransStatus",aInputValues.getString("strTransStatus"));
		dhDetails.putString("ExceptionalTxn",aInputValues.getString("strExceptionalTxn"));
		dhDetails.putString("UserId",aInputValues.getString("strUserId"));

		// Becomes the second list element. It holds only InstrumentCurr, set to one space
		// character; no rate value is put into it here.
		DHash dhLcyCclConversionRate = new DHash();
		dhLcyCclConversionRate.putString("InstrumentCurr"," ");
		// A raw ArrayList whose meaning is positional: 0 is dhDetails, 1 is the one-key hash, 2 is
		// the entry type String, 3 is the count. Adding at indexes 0 to 3 in ascending order on an
		// empty list is the same as appending. A wrong index order would shift elements, or throw
		// IndexOutOfBoundsException once an index passed the current size.
		ArrayList listContraEntry = new ArrayList();
		listContraEntry.add(0,dhDetails);
		listContraEntry.add(1,dhLcyCclConversionRate);
		// strEntryType is passed on as a String and is not checked here, so any value reaches
		// createContraEntriesCorD as it is.
		listContraEntry.add(2,aInputValues.getString("strEntryType"));
		// The header count is boxed: an int of 7 from getInt goes into the list as Integer 7,
		// because the list holds objects.
		listContraEntry.add(3,new Integer(dhCount.getInt("Count")));
		try
		{
			// The boolean from createContraEntriesCorD is returned unchanged. This method applies
			// no success test of its own.
			return batchHdrCtlr.createContraEntriesCorD(listContraEntry);
		}
		catch(Exception e)
		{
			// Only the message is kept, so the cause's type and stack trace are lost, and a null
			// message yields an EJBException with a null message. Exceptions from the earlier
			// DHash reads and getRecordCount are not caught here.
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Refused before any argument is read, so null codes and an amendNo of 0 fail the same way as
	 * real values. No Hashtable is ever built or returned.
	 */
	public java.util.Hashtable getLcDetails(String bankCode,String branchCode,String lcNo,long amendNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLcDetails"}));
	}

	/**
	 * The keys and values Vectors are neither read nor modified, and amendNo selects nothing.
	 */
	public javax.sql.RowSet getPreviousAmendmentsLC(int amendNo,java.util.Vector keys,java.util.Vector values) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPreviousAmendmentsLC"}));
	}

	/**
	 * First of three getSelectedAmendmentLC overloads. All three put the same name into the
	 * exception, so the error does not show which parameter list was called.
	 */
	public javax.sql.RowSet getSelectedAmendmentLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedAmendmentLC"}));
	}

	/**
	 * Same exception text as the DHash overload above and the BglcAmendmentDetails overload at the
	 * end. The five key arguments are ignored.
	 */
	public javax.sql.RowSet getSelectedAmendmentLC(String bankCode, String branchCode, String lcNo,String currCode,long amendNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedAmendmentLC"}));
	}

	/**
	 * bankCode and lcNo are never dereferenced, so null values reach this refusal rather than a
	 * NullPointerException.
	 */
	public javax.sql.RowSet getAmendForLC(String bankCode, String lcNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmendForLC"}));
	}

	/**
	 * Never produces a long, so calling it reserves or advances no amendment number.
	 */
	public long getNextAmendNoLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getNextAmendNoLC"}));
	}

	/**
	 * Writes nothing. The boolean result type is never produced, so callers get an exception
	 * rather than false.
	 */
	public boolean addNewAmendmentRecLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentRecLC"}));
	}

	/**
	 * No margin figure is computed, and there is no 0.0 fallback; the exception is the only
	 * outcome.
	 */
	public double checkMarginAmountLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkMarginAmountLC"}));
	}

	/**
	 * Named separately from addNewAmendmentRecLC, and its exception carries this method's own
	 * name, so the two can be told apart in the error.
	 */
	public long addNewAmendmentLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentLC"}));
	}

	/**
	 * No amount is compared against any limit; every DHash, null included, ends in the same throw.
	 */
	public boolean checkAmountExceededLC(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkAmountExceededLC"}));
	}

	public boolean updateLcRegister(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateLcRegister"}));
	}

	public boolean addLCAmendCharges(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addLCAmendCharges"}));
	}

	/**
	 * Shares its exception text with the getBGDetails(DHash) overload further down, even though
	 * that overload returns an ArrayList rather than a Hashtable.
	 */
	public java.util.Hashtable getBGDetails(String bankCode, String branchCode,String bgNo,String custId) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGDetails"}));
	}

	/**
	 * As with the LC variant above, neither Vector is read, whatever its size or contents.
	 */
	public javax.sql.RowSet getPreviousAmendmentsBG(int amendNo,java.util.Vector keys,java.util.Vector values) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPreviousAmendmentsBG"}));
	}

	/**
	 * One of two getSelectedAmendmentBG overloads with identical exception text. amendNo and srlNo
	 * are ignored.
	 */
	public javax.sql.RowSet getSelectedAmendmentBG(String bankCode, String branchCode, String bgNo,long amendNo,long srlNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedAmendmentBG"}));
	}

	public javax.sql.RowSet getSelectedAmendmentBG(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedAmendmentBG"}));
	}

	/**
	 * Takes no arguments yet still refuses, so there is no call for which it returns a RowSet.
	 */
	public javax.sql.RowSet getAmendForBG() throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmendForBG"}));
	}

	public boolean checkAmountExceededBG(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkAmountExceededBG"}));
	}

	public double checkMarginAmountBG(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkMarginAmountBG"}));
	}

	public long addNewAmendmentBG(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentBG"}));
	}

	public boolean addNewAmendmentRecBG(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentRecBG"}));
	}

	/**
	 * The exception names BGLCCtlr.updateBGRegister. updateBgRegister(Vector) further down differs
	 * only in letter case and reports its own spelling.
	 */
	public boolean updateBGRegister(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateBGRegister"}));
	}

	public boolean addBGAmendCharges(dm.ejb.utils.DHash d) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addBGAmendCharges"}));
	}

	public javax.sql.RowSet getLCDetailsIssue(String bankCode, String branchCode,String lcNo,String custId) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCDetailsIssue"}));
	}

	/**
	 * The DHash argument is not read and no DHash is returned, so callers expecting a result map
	 * get the exception instead.
	 */
	public dm.ejb.utils.DHash checkInfo(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkInfo"}));
	}

	/**
	 * Ship and TotShip are neither compared nor added. For example, 10.0 and 25.0 fail exactly as
	 * any other pair does.
	 */
	public double checkTotalShip(double Ship,double TotShip) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkTotalShip"}));
	}

	public javax.sql.RowSet getConditionList(String bankCode,String lcNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getConditionList"}));
	}

	/**
	 * The list argument is not read, so nothing is inserted whether the list is empty, full or
	 * null.
	 */
	public void addNewLC(java.util.ArrayList vector) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewLC"}));
	}

	public javax.sql.RowSet getBGDetailsIssue(String bankCode, String branchCode,String bgNo,String custId) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGDetailsIssue"}));
	}

	/**
	 * commAmt and input are ignored. For example, 500.0 against 400.0 gives the same exception as
	 * two equal values, never true or false.
	 */
	public boolean checkBGAmount(double commAmt,double input) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGAmount"}));
	}

	/**
	 * tag1 and tag2 choose no branch here: all four combinations of the flags end in the same
	 * throw.
	 */
	public long addNewTransBGIssue(java.util.ArrayList vector,boolean tag1,boolean tag2) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewTransBGIssue"}));
	}

	public javax.sql.RowSet getSrlNoInfo(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSrlNoInfo"}));
	}

	public long getMaxSrlNoInfo(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMaxSrlNoInfo"}));
	}

	public String getBillParaInfo(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBillParaInfo"}));
	}

	public boolean getBGStatusDetails(String bankCode,String custId) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGStatusDetails"}));
	}

	/**
	 * Overloaded by the four-argument getMaxDrSrlno further down. Both report
	 * BGLCCtlr.getMaxDrSrlno, and getMaxDrSrNo is a separately named method.
	 */
	public long getMaxDrSrlno(String bankCode, String branchCode) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMaxDrSrlno"}));
	}

	public long getMaxMarginSrlNo(String bankCode, String branchCode) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMaxMarginSrlNo"}));
	}

	public java.util.ArrayList getSelectedLCDetails(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedLCDetails"}));
	}

	public javax.sql.RowSet GetLCRegisterInfo(String bankCode, String branchCode,String lcNo,String custId,long amendNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.GetLCRegisterInfo"}));
	}

	public javax.sql.RowSet getSelLcDetails(String bankCode, String branchCode, String lcNo,long amendNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelLcDetails"}));
	}

	public boolean checkCancelDays(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkCancelDays"}));
	}

	/**
	 * The RowSet is neither scrolled nor closed, so its cursor is where it was before the failed
	 * call.
	 */
	public java.util.ArrayList checkmarginAppr(javax.sql.RowSet rset,dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkmarginAppr"}));
	}

	/**
	 * This overload and the DHash-only reverseContra further down fail with the same name. Neither
	 * reverses or posts anything.
	 */
	public void reverseContra(javax.sql.RowSet rset,dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.reverseContra"}));
	}

	public java.util.ArrayList getBGSettleMarginInfo(java.util.ArrayList vector) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGSettleMarginInfo"}));
	}

	/**
	 * No interest is calculated, and there is no default result to fall back on.
	 */
	public double calBGSettleInterest(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.calBGSettleInterest"}));
	}

	/**
	 * Neither reads the list nor builds a result DHash, so nothing is settled whatever the list
	 * holds.
	 */
	public dm.ejb.utils.DHash addNewBGSettleTrans(java.util.ArrayList vector) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewBGSettleTrans"}));
	}

	public javax.sql.RowSet getDetails(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getDetails"}));
	}

	public double getLCYAmount(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCYAmount"}));
	}

	public dm.ejb.utils.DHash addNewLCOrd(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewLCOrd"}));
	}

	public boolean updateOrdDetails(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateOrdDetails"}));
	}

	public boolean updateLCDetails(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateLCDetails"}));
	}

	public void updatePCRegister(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updatePCRegister"}));
	}

	public boolean updateRegisterLCOrdMod(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateRegisterLCOrdMod"}));
	}

	/**
	 * Returns no row count. Callers that expect an int such as 0 for no rows updated get the
	 * exception instead.
	 */
	public int updateRegister(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateRegister"}));
	}

	/**
	 * Both getSecurityCodes overloads, the one-code and the three-code form, report the same name.
	 */
	public javax.sql.RowSet getSecurityCodes(String bankCode) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSecurityCodes"}));
	}

	public javax.sql.RowSet getSecurityCodes(String bankCode ,String branchCode, String custId) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSecurityCodes"}));
	}

	/**
	 * Pairs with the Hashtable overload of getSelectedSecCodeInfo further down. Both report the
	 * same name and read nothing.
	 */
	public java.util.ArrayList getSelectedSecCodeInfo(java.util.ArrayList v) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedSecCodeInfo"}));
	}

	public javax.sql.RowSet getSelSubLimitInfo(javax.sql.RowSet e) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelSubLimitInfo"}));
	}

	public java.util.ArrayList getMinorDetails(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMinorDetails"}));
	}

	public double calCummMarginAmt(dm.ejb.utils.DHash h) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.calCummMarginAmt"}));
	}

	public double updateMarginAllTrans(java.util.ArrayList v) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateMarginAllTrans"}));
	}

	/**
	 * The three-argument and four-argument getBGRegister share this name, while
	 * getBgRegister(DHash) near the end reports a name that differs only in letter case.
	 */
	public javax.sql.RowSet getBGRegister(String BankCode, String BranchCode,String BgNo) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGRegister"}));
	}

	public javax.sql.RowSet getBGRegister(String BankCode, String BranchCode,String BgNo,String AmendNo) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGRegister"}));
	}

	public java.util.ArrayList getBGDetails(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGDetails"}));
	}

	public javax.sql.RowSet getMarginInfo(dm.ejb.utils.DHash d) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginInfo"}));
	}

	public javax.sql.RowSet getBGInvokeRegisterInfo(dm.ejb.utils.DHash h) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGInvokeRegisterInfo"}));
	}

	/**
	 * Performs nothing and returns no id. The list is never examined, so an empty or null list
	 * fails the same way as a populated one.
	 */
	public long performTransaction(java.util.ArrayList v) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.performTransaction"}));
	}

	/**
	 * None of the ten parameters is read. SrlNo is a long and InvokedRefNo a double, but neither
	 * is converted or checked.
	 */
	public java.util.ArrayList getAmountValidation(String BankCode, String BranchCode,String BgNo,String BillNo,String CustId,long SrlNo,String InvokeTag, double Invokedamt, String Invokedby, double InvokedRefNo) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmountValidation"}));
	}

	/**
	 * The four amounts are never compared. For example, BGAmount 1000, LimitBalance 800,
	 * BGPrevInvoke 200 and InvokedAmt 300 still yield the exception, not a boolean.
	 */
	public boolean checkBGInvokeAmount(double BGAmount, double LimitBalance, double BGPrevInvoke, double InvokedAmt) throws RemoteException , Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGInvokeAmount"}));
	}

	/**
	 * ISN and auto are ignored, so no String result is formed for any pair of longs.
	 */
	public String checkBGInvokeISN(long ISN,long auto) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGInvokeISN"}));
	}

	public javax.sql.RowSet getBGInvokeMarginApproveInfo(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGInvokeMarginApproveInfo"}));
	}

	/**
	 * Equal codes and different codes alike end in the exception, because the two strings are
	 * never compared.
	 */
	public boolean checkBGInvokeCurrCode(String BillCurrCode, String BgCurrCode) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGInvokeCurrCode"}));
	}

	/**
	 * Shares its exception text with the RowSet-and-DHash reverseContra above.
	 */
	public void reverseContra(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.reverseContra"}));
	}

	public void debitMarginHead(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitMarginHead"}));
	}

	/**
	 * The exception names the method exactly as spelled, BGLCCtlr.derbitBaseAcctWithMargin.
	 * Anything matching on that name must use this spelling.
	 */
	public void derbitBaseAcctWithMargin(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.derbitBaseAcctWithMargin"}));
	}

	public void InstrumentGLCR(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.InstrumentGLCR"}));
	}

	public void CrEntry(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.CrEntry"}));
	}

	public void InsertUpdateRecords(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.InsertUpdateRecords"}));
	}

	public javax.sql.RowSet getBGRegisterDetails(String BankCode, String BranchCode,String bgNo, String mode) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGRegisterDetails"}));
	}

	public dm.ejb.utils.DHash getContraAmt(dm.ejb.utils.DHash d) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getContraAmt"}));
	}

	/**
	 * First of three getAmtRecovered methods. This one returns a DHash and the other two return
	 * RowSets, but all three report the same name.
	 */
	public dm.ejb.utils.DHash getAmtRecovered(String bankCode, String branchCode, String lcNo, long srlNo) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmtRecovered"}));
	}

	/**
	 * bgNo and amendNo are not used to look anything up, so no amount is returned for any
	 * amendment number.
	 */
	public double getBGLCnewAmtForMaxAmendmentNo(String bankCode, String branchCode, String bgNo,long amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCnewAmtForMaxAmendmentNo"}));
	}

	/**
	 * A void method whose only outcome is the exception; the list is not cancelled, read or
	 * changed.
	 */
	public void cancelBG(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.cancelBG"}));
	}

	public javax.sql.RowSet getBgLcScheme(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBgLcScheme"}));
	}

	public java.util.ArrayList getLcParaInfo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLcParaInfo"}));
	}

	public javax.sql.RowSet getBGLCSrNoInfo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSrNoInfo"}));
	}

	/**
	 * Reports BGLCCtlr.isCheckLCStatus, while chkLcStatus further down reports its own name. The
	 * two refusals can be told apart by that text.
	 */
	public boolean isCheckLCStatus(String bankCode,String lcNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.isCheckLCStatus"}));
	}

	public long getNextPCSrlNo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getNextPCSrlNo"}));
	}

	/**
	 * No serial is advanced, so repeated calls never consume numbers.
	 */
	public int updateNextPCsrlNo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateNextPCsrlNo"}));
	}

	public javax.sql.RowSet getPCSchemeName(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPCSchemeName"}));
	}

	public javax.sql.RowSet getPCSheme(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPCSheme"}));
	}

	public javax.sql.RowSet getPCSrlNo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPCSrlNo"}));
	}

	public java.util.ArrayList getChargeInfo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getChargeInfo"}));
	}

	public java.util.ArrayList getCharges(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getCharges"}));
	}

	/**
	 * PC is ignored along with the list, and no charges are totalled.
	 */
	public boolean setTotalChargesNew(java.util.ArrayList v,long PC) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.setTotalChargesNew"}));
	}

	public dm.ejb.utils.DHash setTotalCharges(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.setTotalCharges"}));
	}

	/**
	 * The throws clause lists Exception before RemoteException. That order has no effect in Java,
	 * and a DMEjbException is raised here as in every other refusal.
	 */
	public void debitMarginForBgLc(java.util.ArrayList v) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitMarginForBgLc"}));
	}

	public void creditMarginToBaseForBgLc(java.util.ArrayList v,javax.sql.RowSet rs) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.creditMarginToBaseForBgLc"}));
	}

	public void updateMarginAppr(dm.ejb.utils.DHash d) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateMarginAppr"}));
	}

	public void debitLCCancelChargeFromBaseForBgLc(java.util.ArrayList v,javax.sql.RowSet rs) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitLCCancelChargeFromBaseForBgLc"}));
	}

	/**
	 * The RowSet comes before the list here, the reverse of creditMarginToBaseForBgLc. Neither
	 * argument is read.
	 */
	public void creditCancelChareGLPLForBgLc(javax.sql.RowSet rs,java.util.ArrayList v) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.creditCancelChareGLPLForBgLc"}));
	}

	public void reverseContraForBgLc(dm.ejb.utils.DHash d,javax.sql.RowSet rs,javax.sql.RowSet rs1) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.reverseContraForBgLc"}));
	}

	public javax.sql.RowSet getBGLCcanRgstrInfo(String BankCode, String BranchCode,String BGNo, String LCNo,String CustID) throws Exception,RemoteException {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCcanRgstrInfo"}));
	}

	/**
	 * Hands out no batch number. createTransactionCD instead takes its batch from the caller's
	 * lngBatchNo.
	 */
	public long getNextBatchNo(String bankCode,String branchCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getNextBatchNo"}));
	}

	public javax.sql.RowSet getMarginApprForBgLc(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginApprForBgLc"}));
	}

	/**
	 * amendNo is a String here and is never parsed, so a value such as abc fails no differently
	 * from 3.
	 */
	public int getBgAmendDet(String bankCode, String branchCode, String bgNo,String amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBgAmendDet"}));
	}

	public dm.ejb.utils.DHash checkBGReceived(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGReceived"}));
	}

	public int updateBgRegister(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateBgRegister"}));
	}

	public int updateCancelRec(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateCancelRec"}));
	}

	public int updateMarginApropRgstr(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateMarginApropRgstr"}));
	}

	/**
	 * tempBillAmount and lienSrlNo are applied to nothing, and the Vector is left untouched.
	 */
	public int updateLienRegister(java.util.Vector vector, double tempBillAmount, long lienSrlNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateLienRegister"}));
	}

	public int addNewCancelRecForBgLc(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewCancelRecForBgLc"}));
	}

	/**
	 * The String-amendNo overload of getSelLcDetails. It reports the same name as the long-amendNo
	 * overload above.
	 */
	public javax.sql.RowSet getSelLcDetails(String bankCode, String branchCode, String lcNo,String amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelLcDetails"}));
	}

	public javax.sql.RowSet getSelBgDetails(String bankCode, String branchCode, String bgNo,String amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelBgDetails"}));
	}

	public javax.sql.RowSet getBgLcAmendDet(String bankCode, String branchCode, String bgNo, String lcNo,String amendNo,long stripNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBgLcAmendDet"}));
	}

	public void createMarginEntriesBgCan(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.createMarginEntriesBgCan"}));
	}

	public void reverseContraForBg(dm.ejb.utils.DHash d,javax.sql.RowSet rs, javax.sql.RowSet rs1) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.reverseContraForBg"}));
	}

	public int updateMrgnAppRgstrForStatus(java.util.Vector vector, double tempBillAmount, long lienSrlNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateMrgnAppRgstrForStatus"}));
	}

	/**
	 * No date arithmetic is done. issueDate, lastDate and gap (for example a gap of 30) are never
	 * compared, so null dates cause no NullPointerException.
	 */
	public boolean chkExpDay(java.sql.Date issueDate,java.sql.Date lastDate,int gap) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.chkExpDay"}));
	}

	/**
	 * recvDate, expDate and addDays are ignored. The exception uses the method name as spelled.
	 */
	public boolean chkBgRecived(java.sql.Date recvDate,java.sql.Date expDate, int addDays) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.chkBgRecived"}));
	}

	public void debitCustomerForBg(java.util.ArrayList v,javax.sql.RowSet rs, javax.sql.RowSet rs1) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitCustomerForBg"}));
	}

	public int addNewCancelRecForBg(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewCancelRecForBg"}));
	}

	/**
	 * lcNo is not checked against any status, so every value, null included, ends in the same
	 * throw.
	 */
	public boolean chkLcStatus(String lcNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.chkLcStatus"}));
	}

	public void instrumentGLCRForBgInvoke(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.instrumentGLCRForBgInvoke"}));
	}

	public javax.sql.RowSet getOnlyLC(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getOnlyLC"}));
	}

	public int addNewLCIssueRec(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewLCIssueRec"}));
	}

	public int deleteLCOrder(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteLCOrder"}));
	}

	public int addLCCondHist(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addLCCondHist"}));
	}

	public javax.sql.RowSet getBGSchemeInfo(String bankCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGSchemeInfo"}));
	}

	public javax.sql.RowSet getRSAcct(long srlNo,String bankCode,String bnachCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getRSAcct"}));
	}

	/**
	 * Deletes nothing, and this method writes nothing before throwing, regardless of the list or
	 * DHash passed.
	 */
	public boolean deleteBGLCchargeHist(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteBGLCchargeHist"}));
	}

	public boolean deleteMerchandiseDtls(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteMerchandiseDtls"}));
	}

	public boolean deleteShipmentDetail(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteShipmentDetail"}));
	}

	public boolean deleteLCconditionLink(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteLCconditionLink"}));
	}

	public boolean deleteLCdocumentLink(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteLCdocumentLink"}));
	}

	public boolean deleteB2BLCregister(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteB2BLCregister"}));
	}

	public boolean deleteLCregister(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteLCregister"}));
	}

	public boolean creditChargesToChargeGLPL(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.creditChargesToChargeGLPL"}));
	}

	public boolean debitChargesFromBase(dm.ejb.utils.DHash d,javax.sql.RowSet rs) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitChargesFromBase"}));
	}

	/**
	 * Creates no margin record. The boolean result type is never reached, so success cannot be
	 * inferred from the absence of false.
	 */
	public boolean createMarginRecord(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.createMarginRecord"}));
	}

	public boolean createContra(javax.sql.RowSet rs,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.createContra"}));
	}

	public boolean addLCCharges(java.util.ArrayList vector,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addLCCharges"}));
	}

	/**
	 * The exception uses the method name as spelled, and no long identifier is produced.
	 */
	public long addBenificiary(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addBenificiary"}));
	}

	public boolean addMechandiseDetails(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addMechandiseDetails"}));
	}

	public boolean addShipmentDetails(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addShipmentDetails"}));
	}

	public boolean addLCDocuments(dm.ejb.utils.DHash d,java.util.ArrayList vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addLCDocuments"}));
	}

	public boolean addLCCondns(dm.ejb.utils.DHash d,java.util.ArrayList vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addLCCondns"}));
	}

	public boolean addB2BDetails(java.util.Vector vector) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addB2BDetails"}));
	}

	public java.util.ArrayList getSelectedSecCodeInfo(java.util.Hashtable hash) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedSecCodeInfo"}));
	}

	/**
	 * The five keys are not used to look anything up, so no ISN is returned even for a combination
	 * that exists.
	 */
	public long getISN(String bankCode,String branchCode,String custID,String lcNo,String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getISN"}));
	}

	public boolean addMarginTrans(java.util.ArrayList v,dm.ejb.utils.DHash d,dm.ejb.utils.DHash d1,dm.ejb.utils.DHash d2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addMarginTrans"}));
	}

	public javax.sql.RowSet getBGLCCharges(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCCharges"}));
	}

	public void performUpdations(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.performUpdations"}));
	}

	public double checkBGSettleAmount(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.checkBGSettleAmount"}));
	}

	public boolean updateBGSet(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateBGSet"}));
	}

	public long bgSettlement(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.bgSettlement"}));
	}

	/**
	 * The billNo and billSrlNo overload of getMaxDrSrlno. It reports the same name as the
	 * two-argument version above.
	 */
	public long getMaxDrSrlno(String bankCode, String branchCode,String billNo, String billSrlNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMaxDrSrlno"}));
	}

	/**
	 * Unlike createTransactionCD, this uses neither its RowSet nor batchHdrCtlr, so no entry is
	 * posted through the batch controller.
	 */
	public boolean createTransactionCE(javax.sql.RowSet rs,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.createTransactionCE"}));
	}

	public boolean insertBGRegister(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.insertBGRegister"}));
	}

	public boolean BGInvokeDebitDetails(java.util.ArrayList v,dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.BGInvokeDebitDetails"}));
	}

	public int deleteBGLCamendDetail(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteBGLCamendDetail"}));
	}

	public java.util.Vector getLCDocInfo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCDocInfo"}));
	}

	public long updateAmendmentLC(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateAmendmentLC"}));
	}

	/**
	 * The four-argument addNewAmendmentBG returns a DHash, whereas the single-DHash overload
	 * returns a long. Both report the same name.
	 */
	public dm.ejb.utils.DHash addNewAmendmentBG(dm.ejb.utils.DHash d,java.util.ArrayList v,java.util.ArrayList v1,java.util.ArrayList v2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentBG"}));
	}

	public dm.ejb.utils.DHash addNewAmendmentBGMod(dm.ejb.utils.DHash d,java.util.ArrayList v,java.util.ArrayList v1,java.util.ArrayList v2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.addNewAmendmentBGMod"}));
	}

	public void deleteBGRegister(java.util.Vector keys) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteBGRegister"}));
	}

	public void deleteBGCharge(java.util.Vector keys) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteBGCharge"}));
	}

	public javax.sql.RowSet selB2B(java.util.Vector keys) throws RemoteException ,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.selB2B"}));
	}

	public javax.sql.RowSet selShipment(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.selShipment"}));
	}

	public javax.sql.RowSet selMerchandise(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.selMerchandise"}));
	}

	public javax.sql.RowSet selCustMaster(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.selCustMaster"}));
	}

	public javax.sql.RowSet getOnlyBG(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getOnlyBG"}));
	}

	/**
	 * batchHdrCtlr is not used here, so this removes nothing from any batch created through
	 * createTransactionCD.
	 */
	public boolean deleteTransferHeader(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteTransferHeader"}));
	}

	public boolean deleteTransferDetail(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteTransferDetail"}));
	}

	public boolean chkInvokeAmt(double orgBGAmt,double totBGInvokeAmt) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.chkInvokeAmt"}));
	}

	public void insertUpdateBGInvoke(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.insertUpdateBGInvoke"}));
	}

	public int debitBGInvokeDtls(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.debitBGInvokeDtls"}));
	}

	public java.util.ArrayList getLCConditionLink(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCConditionLink"}));
	}

	public java.util.Hashtable authBGIssue(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authBGIssue"}));
	}

	/**
	 * entryDate and SrlNo are ignored, and no RowSet of vouchers is built.
	 */
	public javax.sql.RowSet getVouchers(String BankCode,String BranchCode,long SrlNo,java.sql.Date entryDate) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getVouchers"}));
	}

	public java.util.Hashtable authBGCancel(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authBGCancel"}));
	}

	public java.util.Hashtable authBGAmend(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authBGAmend"}));
	}

	public void updateLCOrd(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateLCOrd"}));
	}

	public javax.sql.RowSet picPCSrlNo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.picPCSrlNo"}));
	}

	public javax.sql.RowSet getLCOrdSrlNo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCOrdSrlNo"}));
	}

	public java.util.Hashtable authLCAmend(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authLCAmend"}));
	}

	public java.util.Hashtable authLCCancel(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authLCCancel"}));
	}

	public java.util.Hashtable authLCOrderRecd(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authLCOrderRecd"}));
	}

	public java.util.Hashtable authLCIssue(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authLCIssue"}));
	}

	public javax.sql.RowSet getBGLCSrNoAuth(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSrNoAuth"}));
	}

	public void insertConsortium(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.insertConsortium"}));
	}

	public void deleteConsortium(java.util.Vector keys) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteConsortium"}));
	}

	public javax.sql.RowSet getLcConditionLinkDtls(String bankCode, String branchCode,String lcNo,String amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLcConditionLinkDtls"}));
	}

	public java.util.Hashtable authBGInvoke(dm.ejb.utils.DHash d,java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authBGInvoke"}));
	}

	public javax.sql.RowSet getBGInfo(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGInfo"}));
	}

	public int updateBGInvDebDtl(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateBGInvDebDtl"}));
	}

	/**
	 * No date ordering is checked. Because the method is void, the exception is its only outcome
	 * for every combination of dates and bgno.
	 */
	public void valBGInvokeDate(java.sql.Date invDate,java.sql.Date issuedDate,java.sql.Date expDate,String bgno) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.valBGInvokeDate"}));
	}

	/**
	 * Returns no count of deleted rows, and srlNo and bankCode are not read.
	 */
	public int deleteSrlNo(long srlNo,String bankCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteSrlNo"}));
	}

	public java.util.ArrayList getLCConditionLinkOnly(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCConditionLinkOnly"}));
	}

	public javax.sql.RowSet getBGconsortiumRgstr(String bankCode, String branchCode, String custId,String lcNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGconsortiumRgstr"}));
	}

	public long getMaxDrSrNo(String bankCode, String branchCode, String lcNo, String custID) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMaxDrSrNo"}));
	}

	/**
	 * The four-argument getAmtRecovered, which differs from the one below only by lacking
	 * currCode. Both report the same name as the DHash-returning overload.
	 */
	public javax.sql.RowSet getAmtRecovered(String bankCode, String branchCode,String lcNo, String custID) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmtRecovered"}));
	}

	public javax.sql.RowSet getAmtRecovered(String bankCode, String branchCode, String lcNo, String custID, String currCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmtRecovered"}));
	}

	public javax.sql.RowSet getMarginEarmarkDtl(String bankCode, String branchCode, String lcNo, String custID, String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginEarmarkDtl"}));
	}

	public javax.sql.RowSet getCashMarginDtl(String bankCode, String branchCode, String lcNo, String custID, String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getCashMarginDtl"}));
	}

	public javax.sql.RowSet getLienRegister(String bankCode, String branchCode, String lcNo, String custID, String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLienRegister"}));
	}

	public javax.sql.RowSet getBGDetailsNew(String bankCode, String branchCode, String bgNo, String custId) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGDetailsNew"}));
	}

	public javax.sql.RowSet getBGLCSchemePara(String bankCode, String branchCode, String schemeCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSchemePara"}));
	}

	public javax.sql.RowSet getBGLCChargeHist(String bankCode, String branchCode, String bgNo, String custId,long srlNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCChargeHist"}));
	}

	public java.util.Hashtable authPCLiqui(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authPCLiqui"}));
	}

	public String authChequeBillPurchase(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.authChequeBillPurchase"}));
	}

	public javax.sql.RowSet getBGLCSrNo(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSrNo"}));
	}

	/**
	 * amount is neither added nor subtracted. For example, 250.0 for srlNo 12 changes no balance,
	 * and the boolean result is never produced.
	 */
	public boolean UpdateLeinAmt(String bankCode,long srlNo,double amount) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.UpdateLeinAmt"}));
	}

	public java.util.ArrayList getMarginDetails(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginDetails"}));
	}

	public java.util.ArrayList getMarginDetailsNew(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginDetailsNew"}));
	}

	public void deleteMargin(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.deleteMargin"}));
	}

	public boolean createMarginRecordForAmendment(dm.ejb.utils.DHash data,javax.sql.RowSet rs) throws RemoteException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.createMarginRecordForAmendment"}));
	}

	public double getBGAmend(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGAmend"}));
	}

	public javax.sql.RowSet getMarginApprAll(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getMarginApprAll"}));
	}

	/**
	 * No amendment number is derived from the four keys, and no default of 0 is returned.
	 */
	public long getAmendmentNo(String bankCode,String branchCode,String lcNo,String custId) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmendmentNo"}));
	}

	/**
	 * This overload and the one below, which adds amendNo, share one exception name.
	 */
	public javax.sql.RowSet getPreviousAmend(String bankCode, String branchCode,String lcNo,String custId,String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPreviousAmend"}));
	}

	public javax.sql.RowSet getPreviousAmend(String bankCode, String branchCode, String lcNo, String custId, String fromCurr, long amendNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getPreviousAmend"}));
	}

	public String getCustomerId(String bankCode, String branchCode, String lcNo, String amendNo, String fromCurr) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getCustomerId"}));
	}

	public String getCustomerName(String bankCode, long custNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getCustomerName"}));
	}

	public javax.sql.RowSet getAmendedDetails(String bankCode, String branchCode, String lcNo, String custId, String currCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getAmendedDetails"}));
	}

	/**
	 * Generates no serial number, so repeated calls consume nothing.
	 */
	public long genLCRecdSrlNo(String bankCode, String branchCode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.genLCRecdSrlNo"}));
	}

	public boolean updateMarginEntries(dm.ejb.utils.DHash data ,javax.sql.RowSet rs) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateMarginEntries"}));
	}

	/**
	 * BGInvoke, BGInvokeNew and BGCancellation take the same parameter types but each reports its
	 * own name, so logs show which one was called.
	 */
	public long BGInvoke(dm.ejb.utils.DHash data, java.util.ArrayList v1, java.util.ArrayList v2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.BGInvoke"}));
	}

	public long BGInvokeNew(dm.ejb.utils.DHash data, java.util.ArrayList v1, java.util.ArrayList v2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.BGInvokeNew"}));
	}

	public long BGCancellation(dm.ejb.utils.DHash data, java.util.ArrayList v1, java.util.ArrayList v2) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.BGCancellation"}));
	}

	public javax.sql.RowSet getBaseAccount(long acctNo) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBaseAccount"}));
	}

	public javax.sql.RowSet getBGLCSrlNo(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSrlNo"}));
	}

	public double getLienAmount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLienAmount"}));
	}

	public void updateEarMarkedAmount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateEarMarkedAmount"}));
	}

	public void updateDebitAccount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateDebitAccount"}));
	}

	public void updateLienOldAccount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.updateLienOldAccount"}));
	}

	public java.util.Hashtable getTransferAmount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getTransferAmount"}));
	}

	public double getEarAmount(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getEarAmount"}));
	}

	/**
	 * bankcode is ignored along with the list. doTransBG below fails the same way under its own
	 * name.
	 */
	public dm.ejb.utils.DHash doTransLC(java.util.ArrayList v,String bankcode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.doTransLC"}));
	}

	public dm.ejb.utils.DHash doTransBG(java.util.ArrayList v,String bankcode) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.doTransBG"}));
	}

	public boolean reduceMarginAmount(dm.ejb.utils.DHash data) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.reduceMarginAmount"}));
	}

	/**
	 * newLCAmendment and newLCAmendmentMod take the same list type and are told apart only by the
	 * name in their exceptions.
	 */
	public dm.ejb.utils.DHash newLCAmendment(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.newLCAmendment"}));
	}

	public dm.ejb.utils.DHash newLCAmendmentMod(java.util.ArrayList v) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.newLCAmendmentMod"}));
	}

	/**
	 * Takes no arguments, so there is no input for which a RowSet of rate codes comes back.
	 */
	public javax.sql.RowSet getRateCodes() throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getRateCodes"}));
	}

	public javax.sql.RowSet getLCsrlNoForTagFC(String bankCode,String branchCode,String custId) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCsrlNoForTagFC"}));
	}

	public javax.sql.RowSet getLCOrdsrlNoForTagFC(String bankCode, String branchCode, String custId) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getLCOrdsrlNoForTagFC"}));
	}

	/**
	 * The stype and txn overload of getBGLCSchemePara. It reports the same name as the schemeCode
	 * overload above.
	 */
	public javax.sql.RowSet getBGLCSchemePara(String bankCode, String branchCode, String stype,String txn) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBGLCSchemePara"}));
	}

	/**
	 * Reports BGLCCtlr.getBgRegister, which differs only in letter case from the name used by the
	 * two getBGRegister overloads.
	 */
	public java.util.ArrayList getBgRegister(dm.ejb.utils.DHash d) throws RemoteException, Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getBgRegister"}));
	}

	/**
	 * The third getSelectedAmendmentLC overload. Its throws clause adds DMException, but what it
	 * actually throws is the DMEjbException built below, and the BglcAmendmentDetails argument is
	 * not read.
	 */
	public javax.sql.RowSet getSelectedAmendmentLC(BglcAmendmentDetails bglcAmendmentDetails) throws RemoteException, DMException,Exception {
		throw new DMEjbException(new ExCode("method.not.available", new Object[] {"BGLCCtlr.getSelectedAmendmentLC"}));
	}
}
