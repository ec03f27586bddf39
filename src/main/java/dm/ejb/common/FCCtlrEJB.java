/*
 * Books, deletes and reads forward-contract charge data by sending numbered queries and updates to
 * remote controller beans. ejbCreate looks up each controller's home through EJBHomeCache and
 * creates one instance of each. The business methods then share dataCtlr for all reads and writes
 * and validatorCtlr for checking row sets, so ejbCreate must finish before any of them runs.
 * Inputs arrive as positional ArrayList entries or DHash keys, and each query gets its parameters
 * as two parallel vectors. getFCMaxNo posts the charges and then inserts the register row, while
 * performFCBooking deletes the register, transfer and charge-history rows of a contract.
 */
package dm.ejb.common;

import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.accounts.DDAccountClosingCtlrHome;
import dm.ejb.accounts.TLAccountClosingCtlr;
import dm.ejb.accounts.TLAccountClosingCtlrHome;
import dm.ejb.bills.BillCtlr;
import dm.ejb.bills.BillCtlrHome;
import dm.ejb.remit.RemitCtlr;
import dm.ejb.remit.RemitCtlrHome;
import dm.ejb.tradefin.BGLCCtlr;
import dm.ejb.tradefin.BGLCCtlrHome;
import dm.ejb.trans.CashCtlr;
import dm.ejb.trans.CashCtlrHome;
import dm.ejb.trans.InwardClearingCtlr;
import dm.ejb.trans.InwardClearingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.List;

public class FCCtlrEJB implements SessionBean {

  /**
   * Runs every numbered read (getRowSet) and write (updateRecord) in this bean, taking a vector of
   * type names and a parallel vector of string values.
   */
// REFERENCES FROM THIS CLASS
    /**
     * Every read and write goes through this object: each call passes an integer identifier plus
     * matching type and value vectors, and gets back either a RowSet or an affected-row count.
     */
    /**
     * Runs a query chosen by number; the type vector and the value vector must match the query's
     * placeholders in length and order.
     */
	/**
	 * Collaborators shared by every method: dataCtlr supplies rule-set row sets, validatorCtlr
	 * checks them, batchHdrCtlr gives record counts and takes batch-header rows, and calculateCtlr
	 * hands out next numbers. They are used without null checks, so all must be populated before
	 * any method runs.
	 */
	/**
	 * Runs row-set queries and updates, each picked by a numeric code and given a vector of type
	 * names with a same-length vector of values.
	 */
	/**
	 * Runs a numbered query, binding the value vector by position against the type vector, and
	 * returns the result as a RowSet; every fetch in this bean goes through it.
	 */
	/**
	 * Runs the numbered queries, inserts, updates and stored procedures for every helper in this
	 * class.
	 */
	/**
	 * Every method here goes through this controller for queries, procedure calls or SQL
	 * statements.
	 */
	/**
	 * Controllers shared by all methods: dataCtlr runs queries and updates, validatorCtlr checks
	 * rowsets, batchHdrCtlr reports batch posting counts and calculateCtlr issues running numbers.
	 */
    /**
     * Runs the numbered row-set queries for every lookup method.
     */
		/**
		 * Runs every lookup, insert and update here, either by numeric statement id with typed
		 * parameters or as raw SQL text.
		 */
  private DataCtlr dataCtlr;
    /**
     * Every lookup passes its rowset to valCheckRowSet before reading it; an exception from it
     * stops the method and is rethrown with a message naming what was not found.
     */
    /**
     * Signals an unusable RowSet by throwing, which each caller turns into its own message.
     * getFCRgstrInfo also uses its boolean result and its per-row Status checks.
     */
    /**
     * valCheckRowSet is used both for its boolean result and for the exception it can throw; most
     * methods here ignore the boolean and rely only on the exception.
     */
	/**
	 * Checks row sets returned by dataCtlr; callers map its exceptions to their own messages.
	 */
	/**
	 * valCheckRowSet throws when a row set is not acceptable; each caller catches that and
	 * replaces it with its own message.
	 */
	/**
	 * valCheckRowSet is called on each fetched RowSet, and the helpers treat any exception it
	 * throws as "no records".
	 */
	/**
	 * Its exception on a bad row set is caught by callers, which throw their own message in its
	 * place.
	 */
    /**
     * Checks each lookup result; the lookups replace its exception with their own message, except
     * getOutstandingTag, which ignores it.
     */
		/**
		 * Used only through valCheckRowSet, whose exception decides whether a lookup counts as
		 * valid.
		 */
  private ValidatorCtlr validatorCtlr;
  private DataCtlrHome dataCtlrHome;
  private ValidatorCtlrHome validatorCtlrHome;
  private EJBHomeCache homeCache;
	/**
	 * Supplies the scheme master row for creditECGCPrem and the database lock for
	 * authAmendExportLCAdv.
	 */
	/**
	 * Used only to lock rows before an authorisation procedure runs.
	 */
    /**
     * Used only to call the stored procedure that ends the ECGC premium posting.
     */
		/**
		 * Used only to resolve the account ISN when tagging a foreign currency deposit.
		 */
  private MainCtlr mainCtlr;
  private MainCtlrHome mainCtlrHome;
    /**
     * Supplies the per-batch record count and the next credit and debit serial numbers that each
     * posting in performTransaction carries.
     */
    /**
     * Supplies per-batch serial numbers and counts, and receives the contra entries built by
     * crInsertDtl and drInsertDtl.
     */
	/**
	 * Receives the positional lists and DHash bundles that post batch entries, and supplies serial
	 * numbers and record counts for a batch.
	 */
	/**
	 * Supplies the current credit serial, debit serial and record count for a bank, branch, batch
	 * and date, and receives the finished entry lists to post.
	 */
	/**
	 * Supplies batch serials, the currency check, transaction parameters, both posting calls and
	 * the account master update that creditECGCPrem uses.
	 */
	/**
	 * Receives the positional contra-entry list built in createTransactionCDNew.
	 */
  private BtchHdrCtlr batchHdrCtlr;
  private BtchHdrCtlrHome batchHeaderCtlrHome;
    /**
     * Hands out new batch numbers by type, bank and branch; getFCMaxSrlNo and performTransaction
     * both draw type B numbers from it.
     */
	/**
	 * Used only by getNextTransferBatchNo to hand out new batch numbers.
	 */
  private CalculateCtlr calculateCtlr;
  private CalculateCtlrHome calculateCtlrHome;
  private InwardClearingCtlr inwardClearingCtlr;
  private InwardClearingCtlrHome inwardClearingCtlrHome;
  private DDAccountClosingCtlr ddAccountClosingCtlr;
  private DDAccountClosingCtlrHome ddAccountClosingCtlrHome;
  private TLAccountClosingCtlrHome tlAccountClosingCtlrHome;
    /**
     * Used only in the cash branch of fcChargesTrans.
     */
	/**
	 * Supplies the branch row set that generateCashFirst reads the base currency and current day
	 * from.
	 */
	/**
	 * Used only to fetch the branch row holding the base currency and current business day.
	 */
  private TLAccountClosingCtlr accountClosingCtlr;
  private CashCtlrHome cashCtlrHome;
    /**
     * Records cash denominations and updates user cash totals for updateCashTxns.
     */
  private CashCtlr cashCtlr;
  private RemitCtlrHome remitCtlrHome;
  private RemitCtlr remitCtlr;
  private BGLCCtlrHome bglcCtlrHome;
    /**
     * Creates the premium entry in doECGCCalculatePremium.
     */
  private BGLCCtlr bglcCtlr;
  private BillCtlrHome billCtlrHome;
	/**
	 * Used only to delete an existing transfer header and its details when an LC advice is
	 * modified.
	 */
  private BillCtlr billCtlr;

  private String insertCode = "I";
  private String billTypeCode = "S";
  private String pendingCode = "P";
  private String unauthorisedCode = "U";
  private String typeCode = "L";
  private String cancelledCode = "C";
  private String openCode = "O";
  /**
   * Pattern dd-MMM-yyyy, built once in ejbCreate.
   */
	/**
	 * Formats the branch's current day into the transaction-date strings in generateCashFirst, so
	 * it must be initialised before that method is called.
	 */
	/**
	 * Formats business dates into strings for generateCashDebit and generateTxnForExpLCAdv;
	 * upDateLCOrderReg uses its own dd-MMM-yyyy formatter instead.
	 */
  private SimpleDateFormat dateFormat;

  /**
   * Each home is found by its interface class name and bean name on the server given by DMServers,
   * and one remote instance is created from it. A failure at any step aborts creation, leaving the
   * later fields unset.
   */
  public void ejbCreate() throws Exception {
    try {
      homeCache = new EJBHomeCache();
      dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataCtlrHome.create();
      validatorCtlrHome = (ValidatorCtlrHome)homeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      validatorCtlr = validatorCtlrHome.create();
      batchHeaderCtlrHome = (BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      batchHdrCtlr = batchHeaderCtlrHome.create();
      calculateCtlrHome = (CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      calculateCtlr = calculateCtlrHome.create();
      inwardClearingCtlrHome = (InwardClearingCtlrHome)homeCache.getHome("dm.ejb.trans.InwardClearingCtlrHome", "InwardClearingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      inwardClearingCtlr = inwardClearingCtlrHome.create();
      ddAccountClosingCtlrHome = (DDAccountClosingCtlrHome)homeCache.getHome("dm.ejb.accounts.DDAccountClosingCtlrHome", "DDAccountClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      ddAccountClosingCtlr = ddAccountClosingCtlrHome.create();
      mainCtlrHome = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      mainCtlr = mainCtlrHome.create();
      tlAccountClosingCtlrHome = (TLAccountClosingCtlrHome)homeCache.getHome("dm.ejb.accounts.TLAccountClosingCtlrHome", "TLAccountClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      accountClosingCtlr = tlAccountClosingCtlrHome.create();
      cashCtlrHome = (CashCtlrHome)homeCache.getHome("dm.ejb.trans.CashCtlrHome", "CashCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      cashCtlr = cashCtlrHome.create();
     
      remitCtlrHome = (RemitCtlrHome)homeCache.getHome("dm.ejb.remit.RemitCtlrHome", "RemitCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME); 
	  remitCtlr = remitCtlrHome.create();
     
      BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      btchHdrCtlrHome.create();
      
      bglcCtlrHome = (BGLCCtlrHome) homeCache.getHome("dm.ejb.tradefin.BGLCCtlrHome", "BGLCCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      bglcCtlr = bglcCtlrHome.create();
      billCtlrHome = (BillCtlrHome)homeCache.getHome("dm.ejb.bills.BillCtlrHome", "BillCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      billCtlr =  billCtlrHome.create();
      dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    }
    catch (Exception e) {
      // Only the message is carried over, so the original stack trace is lost; a null message
      // becomes the text "null" through the string concatenation.
      throw new EJBException("" + e.getMessage());
    }


  }


  public void ejbRemove() {
  }


  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  /**
   * The context is not stored, so this bean cannot reach its own context later.
   */
  public void setSessionContext(SessionContext sessionContext) {
  }


  /**
   * Reads positional arguments, where index 2 must be a Long and index 3 a Double. A wrong type
   * fails with ClassCastException and a short list fails with IndexOutOfBoundsException. Runs up
   * to four queries and returns a five-element list.
   */
  public ArrayList getFCChargeInfo(ArrayList arrayList) throws Exception {
    RowSet rsControl = (RowSet)arrayList.get(0);
    String strProduct = (String)arrayList.get(1);
    long lngUtilisedSrlNo = ( (Long) arrayList.get(2)).longValue();
    double dblOsOP = ( (Double) arrayList.get(3)).doubleValue();
    String strContractnum = (String)arrayList.get(4);
    String strBank = (String)arrayList.get(5);
    String strBranch = (String)arrayList.get(6);
    String strContractType = (String)arrayList.get(7);
    String strOption = (String)arrayList.get(8);

    // The two vectors are parallel: entry i of vctFildNames is bound as the type named at entry i
    // of vctFildTypes. They are cleared and refilled before each query, so both must always hold
    // the same number of entries.
    Vector vctFildTypes = new Vector();
    Vector vctFildNames = new Vector();

    //******************************Main Record****************************************************//
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("String");

    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    vctFildNames.add(strContractnum);

    // Query 2091 is bound with bank, branch and contract number, in that order.
    RowSet rsFCCharge = dataCtlr.getRowSet(2091, vctFildTypes, vctFildNames);

    try {
      validatorCtlr.valCheckRowSet(rsFCCharge);
    } catch (Exception e) {
      // Any failure from valCheckRowSet is rethrown as a checked Exception with a section label in
      // front of its message.
      throw new Exception("\n Record not Found in BillsScEntCtlrEJB for rsFCChrg\n" + e.getMessage());
    }
    // Rewinds the cursor so the caller starts at the first row wherever the check left it.
    rsFCCharge.beforeFirst();

    //*************************************Charge Description****************************************//

    vctFildTypes.removeAllElements();
    vctFildNames.removeAllElements();

    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("String");

    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    // Query 2092 takes five parameters, so bank and branch are bound twice, before the contract
    // number.
    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    vctFildNames.add(strContractnum);

    RowSet rsChrgDesc = dataCtlr.getRowSet(2092, vctFildTypes, vctFildNames);
    try {
      validatorCtlr.valCheckRowSet(rsChrgDesc);
    } catch (Exception e) {
      throw new Exception("\nRecord not found in rsChrgDesc\n" + e.getMessage());
    }
    rsChrgDesc.beforeFirst();



    //*************************************FCChargeHist Record**************************************//

    RowSet rsFCChargeHist = null;
    // The history is fetched only for a nonzero serial. Otherwise slot 2 of the result stays null,
    // and callers must allow for that.
    if (lngUtilisedSrlNo != 0) {
      vctFildTypes.removeAllElements();
      vctFildNames.removeAllElements();

      vctFildTypes.add("String");
      vctFildTypes.add("String");
      vctFildTypes.add("long");

      vctFildNames.add(strBank);
      vctFildNames.add(strBranch);
      // The long goes in as its decimal string, and the matching "long" type entry tells dataCtlr
      // how to bind it.
      vctFildNames.add(String.valueOf(lngUtilisedSrlNo));

      rsFCChargeHist = dataCtlr.getRowSet(2093, vctFildTypes, vctFildNames);

      try {
        validatorCtlr.valCheckRowSet(rsFCChargeHist);
      } catch (Exception e) {
        throw new Exception("\n Record not found in rsFCChrgHist\n" + e.getMessage());
      }
      rsFCChargeHist.beforeFirst();
    }


    //****************************************CalFCChargeHist Record *********************************//

    vctFildTypes.removeAllElements();
    vctFildNames.removeAllElements();

    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("long");

    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    vctFildNames.add(String.valueOf(lngUtilisedSrlNo));

    // Unlike the history query, query 2094 runs even when the serial is 0, with "0" bound as the
    // serial.
    RowSet rsCalFCChargeHist = dataCtlr.getRowSet(2094, vctFildTypes, vctFildNames);

    try {
      validatorCtlr.valCheckRowSet(rsCalFCChargeHist);
    } catch (Exception e) {
      throw new Exception("\n Record not found in rsCalFCChrgHist\n" + e.getMessage());
    }
    rsCalFCChargeHist.beforeFirst();

    double dblCalChargeTotal = 0.00;
    double dblActChargeTotal = 0.00;


    // Only the last row's values survive. Earlier rows are overwritten, and with no rows both
    // totals stay 0.00.
    while(rsCalFCChargeHist.next()){
      dblCalChargeTotal = rsCalFCChargeHist.getDouble("CalChargeTotal");
      dblActChargeTotal = rsCalFCChargeHist.getDouble("ActChargeTotal");
    }

    // Result layout: 0 charge rows, 1 description rows, 2 history rows or null, 3 calculated
    // total, 4 actual total, the last two as Double.
    ArrayList alnewlist = new ArrayList();
    alnewlist.add(rsFCCharge);
    alnewlist.add(rsChrgDesc);
    alnewlist.add(rsFCChargeHist);
    alnewlist.add(new Double(dblCalChargeTotal));
    alnewlist.add(new Double(dblActChargeTotal));

    return alnewlist;


  }



  /**
   * calName setTotalChargesNew
   * purpose Adds the new charge amounts to the calculated amounts and
   * updates the stored charge totals.
   * @param nodecode DHash
   */
  public void setTotalChargesNew(DHash nodecode)  throws Exception {
    // Each stored total becomes the calculated amount plus the new amount. For example,
    // CalChargeAmt 100 and ChargeAmt 25 give 125.
    double dblCalChargeAmt = nodecode.getDouble("CalChargeAmt");
    double dblCalActChargeAmt = nodecode.getDouble("CalActChargeAmt");
    double dblChargeAmt = nodecode.getDouble("ChargeAmt");
    double dblActChargeAmt = nodecode.getDouble("ActChargeAmt");

    String strBank = nodecode.getString("Bank");
    String strBranch = nodecode.getString("Branch");
    String strOption = nodecode.getString("Option");

		double dblChargeTotal=dblCalChargeAmt+dblChargeAmt;
    double dblActChargeTotal=dblCalActChargeAmt+dblActChargeAmt;

    Vector vctFildTypes = new Vector();
    vctFildTypes.add("double");
    vctFildTypes.add("double");
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("String");

    Vector vctFildNames = new Vector();

    // String.valueOf writes doubles of 10^7 or more in exponent form, so 12345678.0 is sent as
    // "1.2345678E7", and dataCtlr must parse that form.
    vctFildNames.add(String.valueOf(dblChargeTotal));
    vctFildNames.add(String.valueOf(dblActChargeTotal));
    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    vctFildNames.add(strOption);


    // Update 2095 binds both totals, then bank, branch and option, matching the type vector order.
    int intRecordCount = dataCtlr.updateRecord(2095, vctFildTypes, vctFildNames);
    if (intRecordCount==0)
		{
      // A zero row count is raised as an unchecked EJBException rather than returned.
      throw new EJBException("\n record not updated: setTotalChargesNew\n");
		}
  }

  /**
   * calName setTotalChargesOld
   * purpose Replaces the previous charge amounts with the new ones and
   * updates the stored charge totals of the given FC serial number.
   * @param nodecode DHash
   */
  public void setTotalChargesOld(DHash nodecode) throws Exception {
    // The previous amount is backed out before the new one is added. For example, CalChargeAmt
    // 100, PrevChargeAmt 30 and ChargeAmt 45 give 100 - 30 + 45 = 115.
    double dblCalChargeAmt = nodecode.getDouble("CalChargeAmt");
    double dblCalActChargeAmt = nodecode.getDouble("CalActChargeAmt");
    double dblChargeAmt = nodecode.getDouble("ChargeAmt");
    double dblActChargeAmt = nodecode.getDouble("ActChargeAmt");
    double dblPrevChargeAmt = nodecode.getDouble("PrevChargeAmt");
    double dblPrevActChargeAmt = nodecode.getDouble("PrevActChargeAmt");
    String strBank = nodecode.getString("Bank");
    String strBranch = nodecode.getString("Branch");
    long lngFCsrlNo = nodecode.getLong("FCSrlNo");

    double dblChargeTotal = dblCalChargeAmt - dblPrevChargeAmt + dblChargeAmt;
    double dblActChargeTotal = dblCalActChargeAmt - dblPrevActChargeAmt + dblActChargeAmt;

    Vector vctFildTypes = new Vector();
    vctFildTypes.add("double");
    vctFildTypes.add("double");
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildTypes.add("long");
    Vector vctFildNames = new Vector();

    vctFildNames.add(String.valueOf(dblChargeTotal));
    vctFildNames.add(String.valueOf(dblActChargeTotal));
    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);
    vctFildNames.add(String.valueOf(lngFCsrlNo));

    // Update 2160 selects the row by bank, branch and FC serial number rather than by option.
    int intRecordCount = dataCtlr.updateRecord(2160, vctFildTypes, vctFildNames);
    if (intRecordCount==0)
      throw new EJBException("\n record not updated setTotalChargesOld\n");
	}


	/**
	 *method         performFCBooking
	 *purpose        Deletes the forward contract, its transfer entries and
	 *               its charge history.
	 *@param  arrayList ArrayList
	 * 
	 */
	public void performFCBooking(ArrayList arrayList) throws Exception {

    // Entry 0 only acts as a switch: when it is null, the method does nothing.
    RowSet rsOPCtlr = (RowSet) arrayList.get(0);
    String strBank = (String) arrayList.get(1);
    String strBranch = (String) arrayList.get(2);
    String strContractType = (String) arrayList.get(3);
    long lngContractsrlNo = ( (Long) arrayList.get(4)).longValue();
    String strOfficerID = (String) arrayList.get(5);
    String strCancelOfficerID = (String) arrayList.get(6);
    long lngTransferBatchNo = ( (Long) arrayList.get(7)).longValue();

    Vector vFildtypes = new Vector();
    Vector vFildNames = new Vector();
    Vector vDBColumns = new Vector();
    Vector vDBValues = new Vector();

    if (rsOPCtlr != null) {
      DHash nodeCode = new DHash();
      nodeCode.putString("strBank", strBank);
      nodeCode.putString("strBranch", strBranch);
      nodeCode.putString("strContractType", strContractType);
      nodeCode.putLong("lngContractsrlNo", lngContractsrlNo);
      // lngBatchNo starts as the contract serial, which is the key used for the register delete.
      nodeCode.putLong("lngBatchNo", lngContractsrlNo);
      nodeCode.putString("strOfficerID", strOfficerID);
      nodeCode.putString("strCancelOfficerID", strCancelOfficerID);

      allTransFC("Delete", "ForwardContRgstr", nodeCode);
      // The transfer rows are keyed by the transfer batch number instead, and detail rows are
      // deleted before their header.
      nodeCode.putLong("lngBatchNo", lngTransferBatchNo);
      allTransFC("Delete", "TransferDetail", nodeCode);
      allTransFC("Delete", "TransferHeader", nodeCode);
      // The contract serial is restored as lngBatchNo before the charge-history delete.
      nodeCode.putLong("lngBatchNo", lngContractsrlNo);
      allTransFC("Delete", "FCChargeHist", nodeCode);
    }

  }


  /**
   *method         getFCMaxNo
   *purpose        Posts the forward contract charges and inserts the contract
   *               into the register under the next free serial number.
   *@param  arrayList ArrayList
   */
  public void getFCMaxNo(ArrayList arrayList) throws Exception {
    // Reads 21 positional arguments, where indexes 4 and 18 are Long, 7 and 15 to 17 are Double,
    // 20 is Integer, and 6, 13 and 14 are java.sql.Date.
    RowSet rsControl = (RowSet) arrayList.get(0);
    String strBank = (String) arrayList.get(1);
    String strBranch = (String) arrayList.get(2);
    String strContractType = (String) arrayList.get(3);
    long lngContractsrlNo = ( (Long) arrayList.get(4)).longValue();
    String strContractNo = (String) arrayList.get(5);
    Date dtContractBookingDt = (Date) arrayList.get(6);
    double dblContractAmt = ( (Double) arrayList.get(7)).doubleValue();
    String strOfficerID = (String) arrayList.get(8);
    String strCustomerID = (String) arrayList.get(9);
    String strCancelOfficerID = (String) arrayList.get(10);
    String strChargeCode = (String) arrayList.get(11);
    String strCurrencyCode = (String) arrayList.get(12);
    Date dtDeliveryFrom = (Date) arrayList.get(13);
    Date dtDeliveryTo = (Date) arrayList.get(14);
    double dblPayableAmount = ( (Double) arrayList.get(15)).doubleValue();
    double dblExchangeRate = ( (Double) arrayList.get(16)).doubleValue();
    double dblLcyEquivalent = ( (Double) arrayList.get(17)).doubleValue();
    long lngDealSlipNo = ( (Long) arrayList.get(18)).longValue();
    String strUserId = (String) arrayList.get(19);
    int intTokenNo = ( (Integer) arrayList.get(20)).intValue();
    String strStatus = "B";
    int intQueryId = 8040;

    Vector vctFildTypes = new Vector();
    Vector vctFildNames = new Vector();
    vctFildTypes.add("String");
    vctFildTypes.add("String");
    vctFildNames.add(strBank);
    vctFildNames.add(strBranch);

    // Query 8040 is bound with bank and branch, and its first column in the last row gives the
    // highest serial in use.
    RowSet rsMaxNo = dataCtlr.getRowSet(intQueryId, vctFildTypes, vctFildNames);
    try {
      validatorCtlr.valCheckRowSet(rsMaxNo);
    } catch (Exception e) {
      throw new EJBException("\n record not founf\n" + e.getMessage());
    }

    long lngMaxSrlNo = 0;
    rsMaxNo.beforeFirst();
    while (rsMaxNo.next()) {
      lngMaxSrlNo = rsMaxNo.getLong(1);
    }
    // The next serial is one past the highest. For example, 41 gives 42; with no rows read it
    // would be 1.
    long lngNextSrlNo = lngMaxSrlNo + 1;
    long lngDrBatchNo = 0;
    long lngCrBatchNo = 0;

    String strNoType = "B";
    String strCreditNoType;
    try {
      // Draws a number of type B and does not store the returned value. strCreditNoType is
      // assigned only after this call succeeds, which makes it definitely assigned for the next
      // call.
      calculateCtlr.getNextNo(strNoType, strBank, strBranch);
      strCreditNoType = "C";
    } catch (Exception e) {
      throw new EJBException("\n Error while calling getNextNo\n" + e.getMessage());
    }
    long lngBatchNo;
    try {
      // The type C number becomes BatchNo in the transaction details passed to fcChargesTrans.
      lngBatchNo = calculateCtlr.getNextNo(strCreditNoType, strBank, strBranch);
    } catch (Exception e) {
      throw new EJBException("\n Error while calling getNextNo\n" + e.getMessage());
    }

    // the GL account of the last control row is used for the charges
    rsControl.beforeFirst();
    String strGLModule = "";
    String strGLScheme = "";
    String strGLAccountNo = "";
    long lngGLAccountISN = 0;
    // With an empty control row set, the GL fields stay empty strings and the ISN stays 0.
    while (rsControl.next()) {
      lngGLAccountISN = rsControl.getLong("GLaccountISN");
      strGLModule = rsControl.getString("GLaccountModule");
      strGLScheme = rsControl.getString("GLaccountScheme");
      strGLAccountNo = rsControl.getString("GLaccountNo");
    }

    String strInstrumentCode = " ";
    // There is no space after "By Account". For example, module GL, scheme S1, account 100 and
    // payable 250.0 give "By AccountGL S1 100 250.0".
    String strParticulars = "By Account" + strGLModule + " " + strGLScheme + " " + strGLAccountNo + " " + dblPayableAmount;
    String strTxnIndicator = "TRCR";
    boolean blnFlag = false;

    DHash chargeCode = new DHash();
    chargeCode.putString("strBank", strBank);
    chargeCode.putString("strBranch", strBranch);
    chargeCode.putString("strContractType", strContractType);
    chargeCode.putString("strChargeCode", strChargeCode);

    // Both account tables name the same GL account, and htDrAccount is the one passed to
    // fcChargesTrans.
    Hashtable htDrAccount = new Hashtable();
    htDrAccount.put("Bank", strBank);
    htDrAccount.put("Branch", strBranch);
    htDrAccount.put("Module", strGLModule);
    htDrAccount.put("Scheme", strGLScheme);
    htDrAccount.put("AccountNo", strGLAccountNo);
    htDrAccount.put("AccountISN", new Long(lngGLAccountISN));

    Hashtable htCrAccount = new Hashtable();
    htCrAccount.put("Bank", strBank);
    htCrAccount.put("Branch", strBranch);
    htCrAccount.put("Module", strGLModule);
    htCrAccount.put("Scheme", strGLScheme);
    htCrAccount.put("AccountNo", strGLAccountNo);
    htCrAccount.put("AccountISN", new Long(lngGLAccountISN));

    // TransBatchNo is always 0 here, and both NotnlRate and ExRate carry the contract's exchange
    // rate.
    long lngTransBatchNo = 0;
    Hashtable htTransDetails = new Hashtable();
    htTransDetails.put("TransBatchNo", new Long(lngTransBatchNo));
    htTransDetails.put("BatchNo", new Long(lngBatchNo));
    htTransDetails.put("PayableAmount", new Double(dblPayableAmount));
    htTransDetails.put("InstrumentCode", strInstrumentCode);
    htTransDetails.put("NotnlRate", new Double(dblExchangeRate));
    htTransDetails.put("ExRate", new Double(dblExchangeRate));
    htTransDetails.put("Particulars", strParticulars);
    htTransDetails.put("TxnIndicator", strTxnIndicator);
    htTransDetails.put("TokenNo", new Integer(intTokenNo));

    // Charges are posted before the register insert, so an exception here stops the insert from
    // running.
    fcChargesTrans(chargeCode, rsControl, htDrAccount, htTransDetails, strUserId, blnFlag);

    DHash nodeCode = new DHash();
    nodeCode.putString("strBank", strBank);
    nodeCode.putString("strBranch", strBranch);
    nodeCode.putString("strContractType", strContractType);
    // A nonzero caller serial is kept; only 0 takes the computed next serial.
    if (lngContractsrlNo != 0) {
      nodeCode.putLong("lngContractsrlNo", lngContractsrlNo);
    } else {
      nodeCode.putLong("lngContractsrlNo", lngNextSrlNo);
    }
    nodeCode.putString("strOfficerID", strOfficerID);
    nodeCode.putString("strCancelOfficerID", strCancelOfficerID);
    nodeCode.putString("strContractno", strContractNo);
    nodeCode.putDate("dtContractbookingdt", dtContractBookingDt);
    nodeCode.putDate("dtContractbookingdt", dtContractBookingDt);
    nodeCode.putString("strCustomerID", strCustomerID);
    // lngCustomerISN is filled with the GL account ISN read from the control rows.
    nodeCode.putLong("lngCustomerISN", lngGLAccountISN);
    nodeCode.putDouble("dblContractAmt", dblContractAmt);
    nodeCode.putString("strCurrencyCode", strCurrencyCode);
    nodeCode.putDouble("dblExchangeRate", dblExchangeRate);
    nodeCode.putDouble("dblLcyEquivalent", dblLcyEquivalent);
    nodeCode.putDate("dtDeliveryFrom", dtDeliveryFrom);
    nodeCode.putDate("dtDeliveryTo", dtDeliveryTo);
    nodeCode.putLong("lngDealsliPno", lngDealSlipNo);
    // Every register row inserted here gets status "B".
    nodeCode.putString("strStatus", strStatus);
    nodeCode.putString("strUserId", strUserId);
    allTransFC("Insert", "ForwardContRgstr", nodeCode);
  }

/*
 * Books and cancels forward contracts by turning positional argument lists into ledger postings
 * and register rows. getFCMaxSrlNo works out the next contract serial number and a transfer batch
 * number, posts the booking charges through fcChargesTrans, and then inserts the contract into
 * ForwardContRgstr through allTransFC. getCharges returns four charge rowsets for a bank and
 * branch, one for each contract type. On cancellation, calculateLoss or calculateGain prices the
 * difference between the cost and market rates. performTransaction posts the matching debit and
 * credit pair into one transfer batch, reusing a batch number the caller passes in or drawing a
 * fresh one. All database, validation and numbering work is delegated to the controller fields,
 * which every method shares.
 */
/*
 * Keeps no per-call state beyond the controller references and two fixed strings, so every public
 * method receives everything it works on through its arguments.
 */

    private String defaultMode = "U";
    private String defaultContractType = "L";

    /**
     * Expects a list of exactly 32 positional values (indexes 0 to 31) of the types cast below. A
     * short list or a wrong type fails with IndexOutOfBoundsException or ClassCastException before
     * any database work starts, because all unpacking happens first. Returns a table holding
     * lngMaxNo, lngXfrBatchNo and lngCshBatchNo.
     */
    public Hashtable getFCMaxSrlNo(ArrayList finalList)throws Exception{
        Hashtable retTable = new Hashtable();
        
        // Index 0 is the GL charge-account rowset; only its last row is used further down.
        RowSet gLRS = (RowSet)finalList.get(0);
        String bank = (String)finalList.get(1);
        String branch = (String)finalList.get(2);
        String ContractType = (String)finalList.get(3);
        
        // A zero here means the caller has no serial yet, and the freshly computed lngMaxNo is
        // stored on the register row instead.
        long srlNo = ((Long)finalList.get(4)).longValue();
        String contractNo = (String)finalList.get(5);
        Date ContractBookingDt = (Date)finalList.get(6);
        double contractAmt = ((Double)finalList.get(7)).doubleValue();
        String officerId = (String)finalList.get(8);
        String customerId = (String)finalList.get(9);
        String cancelOfficer = (String)finalList.get(10);
        String chargeCode = (String)finalList.get(11);
        String baseCurrency = (String)finalList.get(12);
        Date DeliveryFrom = (Date)finalList.get(13);
        Date DeliveryTo = (Date)finalList.get(14);
        double lcyAmt = ((Double)finalList.get(15)).doubleValue();
        double exchRate = ((Double)finalList.get(16)).doubleValue();
        double amtOutStanding = ((Double)finalList.get(17)).doubleValue();
        long dealSliPno = ((Long)finalList.get(18)).longValue();
        String userId = (String)finalList.get(19);
        long tokenno = ((Long)finalList.get(20)).longValue();
        String module = (String)finalList.get(21); //CHARGE MODULE
        String scheme = (String)finalList.get(22);
        String accNo = (String)finalList.get(23);
        long accISN = ((Long)finalList.get(24)).longValue();
        // Passed on to fcChargesTrans to tell it whether the charge is taken in cash.
        boolean cashFlag = ((Boolean)finalList.get(25)).booleanValue();
        Date currentDay = (Date)finalList.get(26);
        String particulars = (String)finalList.get(27);
        double indRate = ((Double)finalList.get(28)).doubleValue();
        String indCurrCode = (String)finalList.get(29);
        long indISN = ((Long)finalList.get(30)).longValue();
        String waiverReson = (String)finalList.get(31);
        // Every contract inserted by this method starts in status B.
        String status = "B";
        
        int errCode = 8040;//Get Max Contract srl no of FORWARDCONTRRGSTR
        
        Vector elements = new Vector();
        Vector values = new Vector();
        elements.add("String");elements.add("String");
        values.add(bank);values.add(branch);
        // Looks up the highest stored contract serial for this bank and branch; query 8040 is
        // bound with two string parameters in the order they were added to the vectors.
        RowSet result = dataCtlr.getRowSet(errCode,elements, values);
        try{
        // Any exception from the validator is rethrown as an EJBException, so the caller gets an
        // unchecked failure rather than the declared Exception.
        validatorCtlr.valCheckRowSet(result);
        }catch(Exception e){throw new EJBException("\n record not founf\n"+e.getMessage());}
        long reslt = 0;
        // Rewinds so the scan starts from the first row whatever cursor position validation left;
        // the loop keeps column 1 of the last row only.
        result.beforeFirst();
        while(result.next())
        {
            reslt = result.getLong(1);
        }
        // The next serial is one above the stored maximum: a stored 41 gives 42. If no row is
        // read, reslt stays 0 and the first serial is 1, and a SQL NULL maximum also reads as 0
        // through getLong, giving 1.
        long lngMaxNo = reslt+1;
        retTable.put("lngMaxNo", new Long(lngMaxNo));
        long voucherNos = 0;
        long lngBatchNo = 0;
        long lngXfrBatchNo = 0;
        long lngCshBatchNo = 0;
        long ModuleCode = 0;
        String btchType = "B";     // Batch No. Type
         
            try{
             // Batch type B draws the next transfer batch number for this bank and branch; a
             // failure is wrapped in an EJBException and nothing has been posted yet.
             lngXfrBatchNo = calculateCtlr.getNextNo(btchType, bank, branch);
              
            }catch(Exception e) {throw new EJBException("\n Error while calling getNextNo\n"+e.getMessage());}
             retTable.put("lngXfrBatchNo", new Long(lngXfrBatchNo));  
        
         btchType = "C";   
         
        // the cash batch shares the transfer batch number
        lngCshBatchNo = lngXfrBatchNo;
             // Both batch numbers go back to the caller and are always equal, since the cash batch
             // is copied from the transfer batch.
             retTable.put("lngCshBatchNo", new Long(lngCshBatchNo));  
        
        // Takes the GL account from the last row of the index 0 rowset; if it has no rows, module,
        // scheme and account number stay empty and the ISN stays 0.
        gLRS.beforeFirst();
        String mod = "";
        String sch = "";
        String accN = "";
        long acc = 0;
        while(gLRS.next())
        {
            acc = gLRS.getLong("GLaccountISN");
            mod = gLRS.getString("GLaccountModule");
            sch = gLRS.getString("GLaccountScheme");
            accN = gLRS.getString("GLaccountNo");
        }
        String chqNo = " ";
        
        // The particulars passed in at index 27 are overwritten here, so every booking charge
        // carries this fixed narration.
        particulars = "BY FC BOOKING CHARGES";
        // TRCR is the transaction indicator handed to the charge posting through
        // transactionDetails.
        String ind = "TRCR";
          
        // temp describes the GL side of the charge posting: the amount is the local-currency
        // figure from index 15, and the same transfer batch number goes in under both lngBatchNo
        // and lngXfrBatchNo.
        DHash temp = new DHash();
        temp.putString("strBank", bank);
        temp.putString("strBranch", branch);
        temp.putString("strContractType", ContractType);
        temp.putString("strChargeCode", chargeCode);
        temp.putLong("lngBatchNo", lngXfrBatchNo);
        temp.putDate("dtCurrentDate", currentDay);
        temp.putString("strModule", mod);
        temp.putString("strScheme", sch);
        temp.putString("strAccountNo", accN);
        temp.putLong("lngAccountISN",acc);
        temp.putString("strBaseCurrency", baseCurrency);
        temp.putDouble("dblAmount", lcyAmt);
        temp.putDouble("dblExchRate", exchRate);
        temp.putString("strInstrumentType",chqNo);
        temp.putString("strUserId", userId);
        temp.putString("strHdrInstrumentCurr"," ");
        temp.putLong("lngXfrBatchNo",lngXfrBatchNo);
            
        // groupAccountDetails carries the customer's operative account from indexes 21 to 24,
        // while glAccountDetails below carries the GL account read from gLRS.
        Hashtable groupAccountDetails = new Hashtable();
            groupAccountDetails.put("Bank",bank);
            groupAccountDetails.put("Branch",branch);
            groupAccountDetails.put("Module",module);
            groupAccountDetails.put("Scheme",scheme);
            groupAccountDetails.put("AccountNo",accNo);
            groupAccountDetails.put("AccountISN",new Long(accISN));
                
            Hashtable glAccountDetails = new Hashtable();
            glAccountDetails.put("Bank",bank);
            glAccountDetails.put("Branch",branch);
            glAccountDetails.put("Module",mod);
            glAccountDetails.put("Scheme",sch);
            glAccountDetails.put("AccountNo",accN);
            glAccountDetails.put("AccountISN",new Long(acc));            
        
        
        // TransBatchNo is always 0 here, while BatchNo carries the cash batch number, which equals
        // the transfer batch; the same exchange rate fills both NotnlRate and ExRate.
        long lngTransBatchNo=0;
        Hashtable transactionDetails = new Hashtable();
                transactionDetails.put("TransBatchNo", new Long(lngTransBatchNo));
                transactionDetails.put("BatchNo", new Long(lngCshBatchNo));
                transactionDetails.put("PayableAmount", new Double(lcyAmt));
                transactionDetails.put("InstrumentCode", chqNo);
                transactionDetails.put("NotnlRate", new Double(exchRate));
                transactionDetails.put("ExRate", new Double(exchRate));
                transactionDetails.put("Particulars", particulars);
                transactionDetails.put("TxnIndicator", ind);
                transactionDetails.put("TokenNo", new Long(tokenno));
                
           
            if(cashFlag==false) {
                groupAccountDetails.put("Module",module);
                groupAccountDetails.put("Scheme",scheme);
                groupAccountDetails.put("AccountNo",accNo);
                groupAccountDetails.put("AccountISN",new Long(accISN));
            } 
               
               // Charges are posted before the contract row is inserted, so if fcChargesTrans
               // throws, this call inserts no register row.
               fcChargesTrans(temp,  gLRS,   groupAccountDetails,
                            transactionDetails,userId,  cashFlag);
            
        
        // fcDetails is the register row: its account fields describe the operative account, and
        // its contract amounts use the indicative rate and currency from indexes 28 and 29 rather
        // than exchRate.
        DHash fcDetails = new DHash();
        fcDetails.putString("strBank", bank);
        fcDetails.putString("strBranch", branch);
        fcDetails.putString("strModule", module);
        fcDetails.putString("strScheme", scheme);
        fcDetails.putString("strAccountNo", accNo);
        fcDetails.putLong("lngAccountISN", accISN);
       
        fcDetails.putString("strContractType", ContractType);
        
        // A nonzero serial from the caller wins; otherwise the computed maximum plus one is
        // stored, so srlNo 0 with a stored maximum of 41 stores 42.
        if(srlNo != 0) 
            fcDetails.putLong("lngContractsrlNo", srlNo);
        else fcDetails.putLong("lngContractsrlNo", lngMaxNo);
        fcDetails.putString("strOfficerID", officerId);
        fcDetails.putString("strCancelOfficerID", cancelOfficer);
        fcDetails.putString("strContractno", contractNo);
        fcDetails.putDate("dtContractbookingdt", ContractBookingDt);
        fcDetails.putDate("dtContractbookingdt", ContractBookingDt);
        fcDetails.putString("strCustomerID", customerId);
        // The customer ISN comes from index 30, not from the operative account's accISN.
        fcDetails.putLong("lngCustomerISN",indISN);
        fcDetails.putDouble("dblContractAmt", contractAmt);
        fcDetails.putString("strCurrencyCode", indCurrCode);
        double payableLiability = 0;
        fcDetails.putDouble("dblExchangeRate", indRate);
        // The local-currency equivalent is the contract amount times the indicative rate, with no
        // rounding: 1000 at 82.5 gives 82500.
        fcDetails.putDouble("dblLcyEquivalent", contractAmt*indRate);
        fcDetails.putDate("dtDeliveryFrom", DeliveryFrom);
        fcDetails.putDate("dtDeliveryTo", DeliveryTo);
        fcDetails.putLong("lngDealsliPno", dealSliPno);
        fcDetails.putLong("lngXfrBatchNo",lngXfrBatchNo);
        fcDetails.putString("strStatus", status);
        fcDetails.putString("strUserId", userId);
        
        
        // At booking, the outstanding amount is set to the full contract amount; the value
        // unpacked from index 17 plays no part in it.
        fcDetails.putDouble("AmtOutstanding",contractAmt);
        fcDetails.putString("strWaiverReson",waiverReson);
        
      // Inserts the row through the generic insert path; the serial and batch numbers are returned
      // only if this call succeeds.
      allTransFC("Insert","ForwardContRgstr",fcDetails);
        
    return retTable;
    }
    
     /**
      * Runs query 8041 four times with bank, branch and contract types L, G, S and P. Returns the
      * four rowsets in that order at indexes 0 to 3, each rewound to before its first row so
      * callers can iterate at once. A failed check for any type throws with that type in the
      * message, and no rowsets are returned.
      */
     public ArrayList getCharges(RowSet actualBankHrs)throws Exception
    {
        // Bank and branch come from the last row of actualBankHrs; an empty rowset leaves both as
        // empty strings, and the four queries still run with them.
        String bank = ""; String branch = "";
        actualBankHrs.beforeFirst();
        while(actualBankHrs.next())
        {
            bank = actualBankHrs.getString("Bank");
            branch = actualBankHrs.getString("Branch");
        }
            
             int errCode = 8041;
               Vector elements = new Vector(); Vector values = new Vector();
                String ContractType = "L";
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                   RowSet gLChargeRS = dataCtlr.getRowSet(errCode, elements, values);
                   try{
                    validatorCtlr.valCheckRowSet(gLChargeRS);
                   }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
                ContractType = "G";
                // The same vectors serve every query, so they must be cleared first, or the next
                // lookup would be bound with six parameters instead of three.
                elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                RowSet incomeCharge = dataCtlr.getRowSet(errCode, elements, values);  
                try{
                validatorCtlr.valCheckRowSet(incomeCharge);
                } catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
            ContractType = "S";
            elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
               RowSet taxCharge = dataCtlr.getRowSet(errCode, elements, values);  
            try{
                validatorCtlr.valCheckRowSet(taxCharge);
                }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
            ContractType = "P";
            
            elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                 RowSet otherCharge = dataCtlr.getRowSet(errCode, elements, values);  
            try{
                validatorCtlr.valCheckRowSet(otherCharge);
                }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            gLChargeRS.beforeFirst();
            incomeCharge.beforeFirst();taxCharge.beforeFirst();otherCharge.beforeFirst();
            
            ArrayList retList = new ArrayList();
            
            retList.add(gLChargeRS);
            retList.add(incomeCharge);
            retList.add(taxCharge);
            retList.add(otherCharge);
            return retList;
    }
    
    //    Loss on cancellation=(contractamt*costrate)-(contractamt*marketrate)
public DHash calculateLoss(double contractAmt, double costRate,double marketRate)throws Exception
{
    
    // The result is positive when the cost rate is above the market rate: 1000 at cost 83 and
    // market 82 gives 83000 - 82000 = 1000. There is no clamping, so a market rate above cost
    // yields a negative value that is still flagged Loss.
    double losscalcnew = (contractAmt * costRate)-(contractAmt * marketRate);
    String flag = "Loss";
    DHash toReturn = new DHash();
    toReturn.putDouble("LossOnCancel",losscalcnew);
    toReturn.putString("Flag",flag);
    return toReturn;
}
// Gain on cancellation=(contractamt*marketrate)-(contractamt*costrate)
public DHash calculateGain(double contractAmt, double costRate,double marketRate)throws Exception
{
   
   // Mirrors calculateLoss: 1000 at cost 82 and market 83 gives 83000 - 82000 = 1000, while a
   // market rate below cost yields a negative value still flagged Gain.
   double gaincalcnew =  (contractAmt * marketRate)-(contractAmt * costRate);
   String flag = "Gain";
     DHash toReturn = new DHash();
    toReturn.putDouble("GainOnCancel",gaincalcnew);
    toReturn.putString("Flag",flag);
    return toReturn;
}

/**
 * Expects 22 positional values (indexes 0 to 21) cast as below. Posts two entries in one transfer
 * batch and returns a table holding only lngXfrBatchNo. A later call can pass that number back at
 * index 21 to post into the same batch.
 */
public Hashtable performTransaction(ArrayList finalList)throws Exception
{
    Hashtable retTable = new Hashtable();
    
    String bank = (String)finalList.get(0);
    String branch = (String)finalList.get(1);
    // The path taken rests on these caller-supplied amounts alone, not on any rates this method
    // sees.
    double gain = ((Double)finalList.get(2)).doubleValue();
    double loss = ((Double)finalList.get(3)).doubleValue();
    double txnAmt = ((Double)finalList.get(4)).doubleValue();
    double actualOutstdAmt = ((Double)finalList.get(5)).doubleValue();
    // lRS holds the loss GL account and gRS the gain GL account; each is read only at its last
    // row.
    RowSet lRS = (RowSet)finalList.get(6);
    RowSet gRS = (RowSet)finalList.get(7);
    RowSet crRS = (RowSet)finalList.get(8);
    RowSet drRS = (RowSet)finalList.get(9);
    // exRate is applied only on the gain legs; both loss legs post with a fixed rate of 1.
    double exRate = ((Double)finalList.get(10)).doubleValue();
    String baseCurr = (String)finalList.get(11);
    String userId = (String)finalList.get(12);
    long srlno = ((Long)finalList.get(13)).longValue();
    Date currentDay = (Date)finalList.get(14);
    String module = (String)finalList.get(15);
    String scheme = (String)finalList.get(16);
    String accNo = (String)finalList.get(17);
    long accISN = ((Long)finalList.get(18)).longValue();
    
    String flag = (String)finalList.get(19);
    String ContractType = (String)finalList.get(20); 
    long lngXfrBatchNo = ((Long)finalList.get(21)).longValue();
    // Zero at index 21 means no batch exists yet, so a new type B number is drawn; any other value
    // is reused as given.
    if(lngXfrBatchNo == 0){
        String btchType = "B";     // Batch No. Type
         
            try{
             lngXfrBatchNo = calculateCtlr.getNextNo(btchType, bank, branch);
              
            }catch(Exception e) {throw new EJBException("\n Error while calling getNextNo\n"+e.getMessage());}
     }
   retTable.put("lngXfrBatchNo",new Long(lngXfrBatchNo));
    // Only a strictly positive gain takes the gain path. Everything else, including gain and loss
    // both 0, takes the loss path and posts the loss amount, which may itself be 0.
    if(gain >0){
        String glModule = ""; String glScheme = ""; String glAccountNo = ""; long glAccountISN = 0; 
               // An empty gRS leaves blank GL account fields and ISN 0 on the debit leg.
               gRS.beforeFirst(); 
               while(gRS.next())
                   {
                       glModule = gRS.getString("GLaccountModule");
                      glScheme = gRS.getString("GLaccountScheme");
                      glAccountNo = gRS.getString("GLaccountNo");
                      glAccountISN = gRS.getLong("GLaccountISN");
                   }
                   String particulars = "TO FC CANCELLATION GAIN";
                   String txnType = "FC";
                   String exceptionalTxn = "N";
                   String transStatus = "E";
                   String entryType = "D";
                   String instrType = "";
                   long instrNo = 0;
                   String instrCurr = "";
                   String ind="TRDR";
                   double transAmt = gain;
                   double transAmtLcy = gain * exRate;
                   long batchNo = lngXfrBatchNo;
                  
                   DHash tempHash1 = new DHash();
                
                   try{
                       // Reads the batch's current record count and its next credit and debit
                       // serial numbers for this date; these travel with the entry posted next.
                       tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                   }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   int creditSerialNo = tempHash1.getInt("CreditSrlNo");
                   int debitSerialNo = tempHash1.getInt("DebitSrlNo");
                   int count = tempHash1.getInt("Count");
                   
                    // entryType was assigned just above, so this block always runs.
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",glModule);
                      crdr.putString("strScheme",glScheme);
                      crdr.putString("strAccountNo",glAccountNo);
                      crdr.putLong("lngAccountISN",glAccountISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",exRate);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo);
                    crdr.putInt("intDebitSr",debitSerialNo);
                     crdr.putInt("intCount",count);
                     boolean result = createTransactionCDNew(crdr);
                   }             
              // The credit leg goes to the contract's operative account from indexes 15 to 18, for
              // the same gain amount at the same rate as the debit leg.
              particulars = "BY FC CANCELLATION GAIN";
                   txnType = "FC";
                   exceptionalTxn = "N";
                   transStatus = "E";
                   entryType = "C";
                   instrType = "";
                   instrNo = 0;
                   instrCurr = "";
                    ind="TRCR";
                   transAmt = gain;
                   transAmtLcy = gain * exRate;
                   batchNo = lngXfrBatchNo;
                  
                   tempHash1= new DHash();
                   try{
                        // The count is read again because the debit leg has just been posted to
                        // this batch; the credit and debit serials from the first read are reused
                        // unchanged.
                        tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                   }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   
                   count = tempHash1.getInt("Count");
                     if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",module);// from the operation part of the contract
                      crdr.putString("strScheme",scheme);
                      crdr.putString("strAccountNo",accNo);
                      crdr.putLong("lngAccountISN",accISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",exRate);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                     boolean result = createTransactionCDNew(crdr);
                   
                     }
    }
    else
    {
        String glModule = ""; String glScheme = ""; String glAccountNo = ""; long glAccountISN = 0; 
               // The loss GL account comes from the last row of lRS; an empty rowset leaves blank
               // fields and ISN 0.
               lRS.beforeFirst(); 
               while(lRS.next())
                   {
                       glModule = lRS.getString("GLaccountModule");
                      glScheme = lRS.getString("GLaccountScheme");
                      glAccountNo = lRS.getString("GLaccountNo");
                      glAccountISN = lRS.getLong("GLaccountISN");
                   }
                   String particulars = "BY FC CANCELLATION LOSS";
                   String txnType = "FC";
                   String exceptionalTxn = "N";
                   String transStatus = "E";
                   // The first loss leg uses entry type D against the loss GL account, paired with
                   // indicator TRCR.
                   String entryType = "D";
                   String instrType = "";
                   long instrNo = 0;
                   String instrCurr = "";
                   String ind="TRCR";
                   double transAmt = 0;
                  
                   transAmt = loss;
                   double transAmtLcy = loss ;
                   long batchNo = lngXfrBatchNo;
                
                    DHash tempHash1;
                    try{
                        tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                    }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   
                   int creditSerialNo = tempHash1.getInt("CreditSrlNo");
                   int debitSerialNo = tempHash1.getInt("DebitSrlNo");
                   int count = tempHash1.getInt("Count");
                   
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",glModule);
                      crdr.putString("strScheme",glScheme);
                      crdr.putString("strAccountNo",glAccountNo);
                      crdr.putLong("lngAccountISN",glAccountISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    // A fixed rate of 1 posts the loss amount unconverted, unlike the gain legs,
                    // which pass exRate.
                    crdr.putDouble("dblExchangeRate",1);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                     boolean result = createTransactionCDNew(crdr);
                   }             
              // The second leg is entry type C to the operative account for the same loss amount,
              // since transAmt still holds the loss from the first leg.
              particulars = "TO FC CANCELLATION LOSS";
                   txnType = "FC";
                   exceptionalTxn = "N";
                   transStatus = "E";
                   entryType = "C";
                   ind="TRDR";
                   transAmtLcy = loss;
                   batchNo = lngXfrBatchNo;
                tempHash1 = new DHash();
                try{
                    // Re-reads the count after the first loss leg was posted; as on the gain path,
                    // the serial numbers from the first read are kept.
                    tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
               
                   count = tempHash1.getInt("Count");
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",module);
                      crdr.putString("strScheme",scheme);
                      crdr.putString("strAccountNo",accNo);
                      crdr.putLong("lngAccountISN",accISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",1);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                    boolean result = createTransactionCDNew(crdr);
                     
                     }
    }
    DHash crdr = new DHash();
                        crdr.putLong("SrlNo",srlno);
                        crdr.putLong("lngXfrBatchNo",lngXfrBatchNo);
                        crdr.putString("ContractType", ContractType);
                        crdr.putDouble("OutStandingAmount", actualOutstdAmt);
                        crdr.putDouble("CancelAmount",txnAmt);
                        crdr.putString("Flag",flag);
                        crdr.putDouble("LossOnCancel",loss);
                        crdr.putDouble("GainOnCancel",gain);
                        crdr.putDouble("ExchangeRate",exRate);
                        crdr.putDate("CurrentDay",currentDay);
                   
       return retTable;     
}

/*
 * Reads, inserts, updates and deletes contract-related records by passing a numeric table or query
 * identifier and two parallel vectors to dataCtlr. Each method pulls its inputs from a DHash by
 * key and formats dates as strings with a "dd-MMM-yyyy " pattern. It then builds a type vector and
 * a value vector whose entries pair up by position, with every value passed as a string. Reads
 * return the RowSet from dataCtlr.getRowSet once validatorCtlr.valCheckRowSet has accepted it;
 * writes treat an affected-row count of zero as failure and raise EJBException. The methods share
 * no state between calls other than the two collaborator fields, and each builds fresh vectors.
 */
    
    /**
     * Records a cancellation against a contract. When the whole outstanding amount is cancelled,
     * the contract row is first flagged "C"; the cancellation details are then written by a second
     * update in every case. For example, outstanding 500 with cancel 500 runs both updates, while
     * outstanding 500 with cancel 200 runs only the second. An update that affects zero rows
     * raises EJBException, and a failure in the first update means the second never runs.
     */
    public void performUpdations(DHash dHash) throws Exception {
		long srlNo = dHash.getLong("SrlNo");
		String contType = dHash.getString("ContractType");
		double outAmt = dHash.getDouble("OutStandingAmount");
		double cancelAmt = dHash.getDouble("CancelAmount");
		String strFlag = dHash.getString("Flag");
		double loss = dHash.getDouble("LossOnCancel");
		double gain = dHash.getDouble("GainOnCancel");
		double exchRate = dHash.getDouble("ExchangeRate");
		Date curDate = (Date) dHash.getDate("CurrentDay");
		String userid = dHash.getString("UserID");
		String reason = dHash.getString("strCancelReason");
		
		String bankCode = dHash.getString("strBank");
        String branchCode = dHash.getString("strBranch");
        
        long batchNo=dHash.getLong("BatchNo");
		//Forming the Vectors
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");
		// The pattern gives a two-digit day, a three-letter month in the default locale, a
		// four-digit year and a trailing space. The same pattern is used by every method in this
		// class.
		String cancelDate = df.format(curDate);
		int tableNo = 6080;
		Vector typeVect = new Vector();
        Vector valueVect = new Vector();
        // This is an exact double comparison, so the full-cancel branch runs only when both
        // amounts are identical. A cancel amount that differs by any rounding residue is treated
        // as a partial cancel.
        if( outAmt == cancelAmt ) {
			    	
	    	String strCancelFlag = "C";

	    	// The two vectors pair by position: the type at index i describes the value at index
	    	// i. Here the pairs are the flag, the serial number and the contract type.
	    	typeVect.add("String");
			typeVect.add("long");
			typeVect.add("String");

			valueVect.add(strCancelFlag);
			// Numbers are handed over as strings; the matching "long" entry in typeVect tells
			// dataCtlr how to treat the value.
			valueVect.add(String.valueOf(srlNo));
			valueVect.add(contType);
			
	    	//Actually Calling the Update
			int result = dataCtlr.updateRecord(tableNo, typeVect, valueVect);
			
			// A zero count means no contract row matched. Throwing here stops the method before
			// the cancellation details are written.
			if ( result == 0 ) {
				throw new EJBException ("Record not updated\n");
			}
		}
			
			// The same two vectors are reused for the second statement. They must be emptied
			// first, or the three entries from the flag update would sit ahead of the twelve new
			// ones and shift every position.
			typeVect.removeAllElements();
			valueVect.removeAllElements();

    		double lossAmt = 0 ;
			double gainAmt = 0 ;
			
			double uTilized = 0;
			double cBalance = 0;

			// Only one of loss or gain is recorded and the other stays 0. A flag of "Loss" in any
			// letter case picks the loss amount, any other text picks the gain amount, and a null
			// flag throws NullPointerException here.
			if ( strFlag.equalsIgnoreCase("Loss") ) {
				lossAmt = loss;
			} else {
				gainAmt = gain;
			}

			uTilized =  outAmt - cancelAmt ; 
			
			//Actually Calling the update
			tableNo = 6094;
			// Twelve types for the twelve values below, in the same order: the cancel, gain and
			// loss amounts, the cancel date, the rate, the user, the reason and the batch number,
			// then the key fields serial number, contract type, bank and branch.
			typeVect.add("double");
			typeVect.add("double");
			typeVect.add("double");
			typeVect.add("String");
			typeVect.add("double");
			typeVect.add("String");
			typeVect.add("String");
			typeVect.add("long");
			typeVect.add("long");
			typeVect.add("String");
			typeVect.add("String");
			typeVect.add("String");

			// Example: a cancel amount of 200 with a flag of "Loss" and a loss of 15 sends
			// "200.0", "0.0" and "15.0" as the first three values.
			valueVect.add(String.valueOf(cancelAmt));
			valueVect.add(String.valueOf(gainAmt));
			valueVect.add(String.valueOf(lossAmt));
			valueVect.add(cancelDate);
			valueVect.add(String.valueOf(exchRate));
			valueVect.add(userid);
			valueVect.add(reason);
			valueVect.add(String.valueOf(batchNo));
			valueVect.add(String.valueOf(srlNo));
			valueVect.add(contType);
			valueVect.add(bankCode);
			valueVect.add(branchCode);

			// This second update runs whether or not the full-cancel flag update ran.
			int record = dataCtlr.updateRecord(tableNo, typeVect, valueVect);

			if ( record == 0) throw new EJBException("\n record not updated\n");

    } // end of performUpdations....

	/**
	 * Fetches register rows matching bank, branch, contract type, serial number and two officer
	 * IDs. If validatorCtlr accepts the RowSet, each row's Status is checked: a strType of "B"
	 * selects valRSFCRgstr and any other value selects valRSFCRgstrForC. Any exception raised by
	 * those checks propagates to the caller.
	 */
	public RowSet getFCRgstrInfo(DHash diskDHash)throws Exception{
		RowSet rs = null;
		Object obj = null;

		String strBankCode = diskDHash.getString("strBank");
		String strBranch = diskDHash.getString("strBranch");
		String strType = diskDHash.getString("strContractType");
		long srlNo = diskDHash.getLong("lngContractsrlNo");
		String maKeYN = diskDHash.getString("strOfficerID");
		String caNcY = diskDHash.getString("strCancelOfficerID");
		// This value only chooses which Status check to apply; it is not one of the six query
		// parameters.
		String flAg = diskDHash.getString("strType");

		Vector typeVect=new Vector();
		Vector valueVect=new Vector();
		typeVect.addElement("String");
		typeVect.addElement("String");
		typeVect.addElement("String");
		typeVect.addElement("long");
		typeVect.addElement("String");
		typeVect.addElement("String");
		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		valueVect.addElement(maKeYN);
		valueVect.addElement(caNcY);

		// Six parameters are sent: four Strings, then the serial number as a long, then the two
		// officer IDs as Strings.
		rs = dataCtlr.getRowSet(2100, typeVect, valueVect);	

		boolean b = false;
		try{
		 // Any exception from the check is replaced by a fixed message, which discards the
		 // original. A false result skips the Status loop but still returns rs.
		 b = validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e){
			throw new Exception ("FCContRegister details not found"+" "+"for entered SrlNo");
		}

		if (b == true ) {
			String strStatus = " ";
			// Rewinding makes the loop start at the first row even if the check moved the cursor.
			// After the loop the cursor sits past the last row, so a caller that reads rs must
			// rewind it again.
			rs.beforeFirst();
			while(rs.next()) {
				strStatus = rs.getString("Status");
				// flAg is dereferenced only when there is at least one row, so a null strType
				// throws only in that case.
				if (flAg.equals("B")){
					validatorCtlr.valRSFCRgstr(strStatus);
				}else{
					validatorCtlr.valRSFCRgstrForC(strStatus);
				}
			}
		}

		return rs;

	} //end of getFCRgstrInfo(DHash diskDHash)

	/**
	 * Fetches charge rows for a contract. A non-blank strFromTxn is sent as a fifth parameter to
	 * query 411, while a blank one sends only the four key parameters to query 2101. Empty results
	 * are turned into the exception "No records in the Table".
	 */
	public RowSet getChargesInfo(DHash diskDHash) throws Exception {
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		String strFromTxn = "";

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strContractType");
		srlNo = diskDHash.getLong("lngContractsrlNo");
		strFromTxn = diskDHash.getString("strFromTxn");
		// Trimming makes a value of spaces only count as blank. A null strFromTxn throws
		// NullPointerException here.
		strFromTxn = strFromTxn.trim();

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		// The fifth type and the fifth value are added under the same test, so both vectors stay
		// the same length.
		if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase("null")){
			typeVect.addElement("String");
		}		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		
		if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase("null")){
			valueVect.addElement(strFromTxn);
		}		

		System.out.println("CHEKIN strFromTxn : "+ strFromTxn);

		try{
			if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase("null")){
				rs = dataCtlr.getRowSet(411, typeVect, valueVect);
			}else{
				rs = dataCtlr.getRowSet(2101, typeVect, valueVect);
			}	// end of else

		} catch(Exception e){
			// Only the message is kept; the original exception type and its stack trace are lost.
			throw new Exception(e.getMessage());
		}

		try {
			// The boolean result is ignored here, so only a thrown exception counts as "no
			// records".
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getChargesInfo(DHash dHash)
	
	/**
	 * Inserts one row built from 24 DHash fields under identifier 6096. It returns the
	 * inserted-row count, which is always non-zero on a normal return because zero raises
	 * EJBException.
	 */
	public int addFCR(DHash dHash)throws Exception {
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strType = "";
		long srlNo = 0;
		String strContractno ="";
		String strWaiverReson ="";
		String strContractbookingdt="";
		String strCustomerID="";
		long lngCustomerISN=0;
		double dblContractAmt=0;
		String strCurrencyCode="";
		double dblExchangeRate=0;
		double dblLcyEquivalent=0;
		String dtDeliveryFrom="";
		String dtDeliveryTo="";
		String strModule="";
		String strScheme="";
		String strAccountNo="";
		long lngAccountISN=0;
		double amtOutstanding=0;
		long dealsliPno=0;
		long xfrBatchNo=0;
		String strStatus="";
		String dtCancelDate=" ";
		String strUserID="";

		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		strType = dHash.getString("strContractType");
		srlNo = dHash.getLong("lngContractsrlNo");
		strContractno =dHash.getString("strContractno");
		strWaiverReson =dHash.getString("strWaiverReson"); 
		// The booking date and the two delivery dates are required, because formatting an absent
		// date throws.
		strContractbookingdt = df.format(dHash.getDate("dtContractbookingdt"));
		strCustomerID=dHash.getString("strCustomerID");
		lngCustomerISN=dHash.getLong("lngCustomerISN");
		dblContractAmt=dHash.getDouble("dblContractAmt");
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		dblLcyEquivalent=dHash.getDouble("dblLcyEquivalent");
		dtDeliveryFrom = df.format(dHash.getDate("dtDeliveryFrom"));
		dtDeliveryTo = df.format(dHash.getDate("dtDeliveryTo"));
		strModule=dHash.getString("strModule");
		strScheme=dHash.getString("strScheme");
		strAccountNo=dHash.getString("strAccountNo");
		lngAccountISN=dHash.getLong("lngAccountISN");
		try
		{
			// AmtOutstanding is optional: if reading it fails, the amount keeps its initial 0 and
			// "0.0" is stored.
			amtOutstanding  =dHash.getDouble("AmtOutstanding");      
		}
		catch(Exception e){}
		dealsliPno=dHash.getLong("lngDealsliPno");
		xfrBatchNo=dHash.getLong("lngXfrBatchNo");
		strStatus=dHash.getString("strStatus");
		// the formatted cancel date is not stored
		try{	
			// Any failure while reading or formatting dtCancelDate is swallowed, so callers may
			// leave that key out.
			df.format(dHash.getDate("dtCancelDate"));
		}
		catch(Exception e){}
		strUserID=dHash.getString("strUserId") ;

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
     		
    		
			// The positions do not follow the order the fields are read from the DHash. The deal
			// slip number, status and outstanding amount come before the user ID, batch number,
			// module, scheme, account and waiver reason, and the types follow that stored order.
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
				
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			valueVect.addElement(strContractno);
			valueVect.addElement(strContractbookingdt);
			valueVect.addElement(strCustomerID);
			valueVect.addElement(String.valueOf(lngCustomerISN));
			valueVect.addElement(String.valueOf(dblContractAmt));
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLcyEquivalent));
			valueVect.addElement(dtDeliveryFrom);
			valueVect.addElement(dtDeliveryTo);
			valueVect.addElement(String.valueOf(dealsliPno));
			valueVect.addElement(strStatus);
			valueVect.addElement(String.valueOf(amtOutstanding));
			valueVect.addElement(strUserID);
			valueVect.addElement(String.valueOf(xfrBatchNo));
			valueVect.addElement(strModule);
			valueVect.addElement(strScheme);
			valueVect.addElement(strAccountNo);
			valueVect.addElement(String.valueOf(lngAccountISN));	
			valueVect.addElement(strWaiverReson);	
			
		try{
			int tableNo = 6096;
			// A zero count raises EJBException inside the try, which the catch below rethrows with
			// the same message. Any other failure also reaches the caller as EJBException carrying
			// only its message.
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException("Contact Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		return result;
	}//end of addFCR(DHash dHash)


	/**
	 * Fetches the rows for one contract, keyed by bank, branch, contract type and serial number,
	 * from identifier 2078. A failed fetch keeps only its message, and a rejected or empty RowSet
	 * becomes "No records in the Table".
	 */
	public RowSet getFCR(DHash dHash)throws Exception {
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		strBankCode = dHash.getString("strBank");
		strBranch = dHash.getString("strBranch");
		strType = dHash.getString("strContractType");
		srlNo = dHash.getLong("lngContractsrlNo");
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("long");		
			

			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranch);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			try{
				rs = dataCtlr.getRowSet(2078, typeVect, valueVect);
			
			} catch(Exception e){
			throw new Exception(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getFCR(DHash dHash)
	
	
	/**
	 * Deletes a contract's rows from a table the caller chooses, keyed on bank, branch, contract
	 * type and serial number. The exception for a zero count is caught by the catch below, so a
	 * zero count and a delete error both reach the caller as the same generic message. A normal
	 * return is therefore always non-zero.
	 */
	public int deleteFCR(DHash diskDHash , int  tableNo) throws Exception {
		int result ;
		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strContractType");
		srlNo = diskDHash.getLong("lngContractsrlNo");


		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		
		
		try{
			result = dataCtlr.deleteRecord(tableNo, typeVect, valueVect);

			if (result == 0 ) {
				throw new EJBException("contact details not deleted");
			}
		} catch (Exception e) {
			throw new EJBException ("Failed To Delete contact Details");
		}

		return result;

	}

    
///////////////// Start of addForeignCR Details ///////////



	public int addForeignCR(DHash dHash)throws Exception {
		// Inserts one record of 44 positional values under identifier 2080 and returns the
		// inserted-row count. The values cover the sale or purchase amounts, the account, the
		// customer, the local and foreign addresses, the passport, the officer and the reference
		// fields. A zero count raises EJBException.
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strType = "";
		long srlNo = 0;
		String strSalePurDate ="";
		String strCurrencyCode="";
		double dblSalePurAmt=0;
		double dblExchangeRate=0;
		double dblLCYequivalent=0;
		String strModule="";
		String strScheme="";
		String strAccountNo="";
		long lngAcctISN=0;
		String strCustomerID="";
		String strName="";
		String strLocalAdd1="";
		String strLocalAdd2="";
		String strLocalAdd3="";
		String strLocalCity="";
		String strLocalPin="";
		String strLocalState="";
		String strLocalCountry="";
		String strForeignAdd1="";
		String strForeignAdd2="";
		String strForeignAdd3="";
		String strForeignCity="";
		String strForeignPin="";
		String strForeignState="";
		String strForeignCountry="";
		String strPassportNo="";
		String strIssueDate="";
		String strIssuedAt="";
		String strExpiryDate="";
		String strNationality="";
		String strPurpose="";
		long lngTxnNo=0;
		long lngBatchNo=0;
		String strStatus="";
		String strUserID="";
		String strOfficerID="";
		String strFRCNo="";
		String dtFRCDate="";
		String strPurchSaleFrmTo="";
		String strAuthDCode="";
		
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		// The key names here are "strType" and "lngSrlNo", not the contract-type and
		// contract-serial keys used by addFCR. getForeignCR and deleteForeignCR read the same
		// keys, so one DHash shape serves all three methods.
		strType = dHash.getString("strType");
		srlNo = dHash.getLong("lngSrlNo");
		// The sale or purchase date is required, because formatting an absent date throws.
		strSalePurDate = df.format(dHash.getDate("strSalePurDate"));
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblSalePurAmt=dHash.getDouble("dblSalePurAmt");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		dblLCYequivalent=dHash.getDouble("dblLCYequivalent");
		strPurchSaleFrmTo=dHash.getString("strPurchSaleFrmTo");
		strAuthDCode=dHash.getString("strAuthDCode");
		
		strModule=dHash.getString("strModule");
		strScheme=dHash.getString("strScheme");
		strAccountNo=dHash.getString("strAccountNo");
		lngAcctISN=dHash.getLong("lngAcctISN");
		
		strCustomerID=dHash.getString("strCustomerID");
		strName=dHash.getString("strName");
		strLocalAdd1=dHash.getString("strLocalAdd1");
		strLocalAdd2=dHash.getString("strLocalAdd2");
		strLocalAdd3=dHash.getString("strLocalAdd3");
		strLocalCity=dHash.getString("strLocalCity");
		strLocalPin=dHash.getString("strLocalPin");
		strLocalState=dHash.getString("strLocalState");
		strLocalCountry=dHash.getString("strLocalCountry");
		strForeignAdd1=dHash.getString("strForeignAdd1");
		strForeignAdd2=dHash.getString("strForeignAdd2");
		strForeignAdd3=dHash.getString("strForeignAdd3");
		strForeignCity=dHash.getString("strForeignCity");
		strForeignPin=dHash.getString("strForeignPin");
		strForeignState=dHash.getString("strForeignState");
		strForeignCountry=dHash.getString("strForeignCountry");
		
		strPassportNo=dHash.getString("strPassportNo");
		System.out.println("Got the strPassportNo ========= "+strPassportNo);
		// When the passport number is null, empty or only spaces, the issue date, issue place and
		// expiry date are stored as empty strings and their keys are never read. With a passport
		// number, both dates must be present or formatting throws.
		if(strPassportNo!=null && !strPassportNo.trim().equals("")){
		strIssueDate=df.format(dHash.getDate("strIssueDate"));
		strIssuedAt=dHash.getString("strIssuedAt");
		System.out.println("Got the strIssueDate ========= "+strIssueDate);
		strExpiryDate=df.format(dHash.getDate("strExpiryDate"));
		System.out.println("Got the strExpiryDate ========= "+strExpiryDate);
		}else{
			strIssueDate="";	
			strIssuedAt="";
			strExpiryDate="";
		}	
		strNationality=dHash.getString("strNationality");
		strPurpose=dHash.getString("strPurpose");
		lngTxnNo=dHash.getLong("lngTxnNo");
		lngBatchNo=dHash.getLong("lngBatchNo");
		strStatus=dHash.getString("strStatus");
		strUserID=dHash.getString("strUserID");
		strOfficerID=dHash.getString("strOfficerID");
		strFRCNo=dHash.getString("strFRCNo");
		dtFRCDate="";
		// The FRC date is optional: when dHash.get finds nothing, an empty string is stored in its
		// place.
		if(dHash.get("dtFRCDate")!=null){
			dtFRCDate=df.format(dHash.getDate("dtFRCDate"));
		}

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
			
			// There are 44 types matching the 44 values below. Only the account ISN (13th) and the
			// transaction and batch numbers (36th and 37th) are long, the three amounts (5th to
			// 9th region) are double, and everything else is a String.
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			// This entry and the next pair with lngTxnNo and lngBatchNo, the 36th and 37th values.
			// Inserting a field before them means adding its type and its value at the same index.
			typeVect.addElement("long");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			valueVect.addElement(strSalePurDate);
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblSalePurAmt));
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLCYequivalent));
			valueVect.addElement(strModule);
			valueVect.addElement(strScheme);
			valueVect.addElement(strAccountNo);
			valueVect.addElement(String.valueOf(lngAcctISN));
			valueVect.addElement(strCustomerID);
			valueVect.addElement(strName);
			valueVect.addElement(strLocalAdd1);
			valueVect.addElement(strLocalAdd2);
			valueVect.addElement(strLocalAdd3);
			valueVect.addElement(strLocalCity);
			valueVect.addElement(strLocalPin);
			valueVect.addElement(strLocalState);
			valueVect.addElement(strLocalCountry);
			valueVect.addElement(strForeignAdd1);
			valueVect.addElement(strForeignAdd2);
			valueVect.addElement(strForeignAdd3);
			valueVect.addElement(strForeignCity);
			valueVect.addElement(strForeignPin);
			valueVect.addElement(strForeignState);
			valueVect.addElement(strForeignCountry);
			valueVect.addElement(strPassportNo);
			valueVect.addElement(strIssueDate);
			valueVect.addElement(strIssuedAt);
			valueVect.addElement(strExpiryDate);
			valueVect.addElement(strNationality);
			valueVect.addElement(strPurpose);
			valueVect.addElement(String.valueOf(lngTxnNo));	
			valueVect.addElement(String.valueOf(lngBatchNo));
			valueVect.addElement(strStatus);
			valueVect.addElement(strUserID);			
			valueVect.addElement(strOfficerID);			
			valueVect.addElement(strFRCNo);
			valueVect.addElement(dtFRCDate);
			valueVect.addElement(strPurchSaleFrmTo);
			valueVect.addElement(strAuthDCode);
					
				
		try{
			int tableNo = 2080;
			// As in addFCR, the zero-count exception is rethrown with its own message by the
			// surrounding catch, so callers always receive EJBException.
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException(" Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		return result;
	}//end of addForeignCR(DHash dHash)
	
	
	////////////////// end of the addForeignCR Details ///////////
	
	
	
	
	
	////////////////// start of the getForeignCR details //////////////
	
	public RowSet getForeignCR(DHash dHash)throws Exception {
		// Fetches the rows stored by addForeignCR, using the same four keys, from identifier 2117.
		// A rejected or empty RowSet becomes "No records in the Table".
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		strBankCode = dHash.getString("strBank");
		strBranch = dHash.getString("strBranch");
		strType = dHash.getString("strType");
		srlNo = dHash.getLong("lngSrlNo");
		
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("long");		
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranch);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			try{
				rs = dataCtlr.getRowSet(2117, typeVect, valueVect);
			
			} catch(Exception e){
			throw new Exception(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getForeignCR(DHash dHash)
	
	//////////////// end of the getForeignCR details /////////////
	
	
	
	
	//////////// start of the deleteForeignCR details /////////////
	
	public int deleteForeignCR(DHash diskDHash) throws Exception {
		// Deletes through identifier 2118 using the same four keys as getForeignCR. Unlike
		// deleteFCR, a count of zero is returned as is rather than raised, so callers must check
		// it themselves. Any exception becomes a generic EJBException.
		int result ;
		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long lngSrlNo = 0;

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strType");
		lngSrlNo = diskDHash.getLong("lngSrlNo");
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(lngSrlNo));
		try{
			result = dataCtlr.deleteRecord(2118, typeVect, valueVect);
		} catch (Exception e) {
			throw new EJBException ("Failed To Delete Details");
		}

		return result;

	}
	
	//////////////// End of the deleteForeignCR details ///////////
	
	
	
	
	///////////////// start of the addLCADetail details ////////////	
	
	public int addLCADetail(DHash dHash)throws Exception {
		// Inserts one amendment row and returns the new amendment number rather than the row
		// count. Every failure, including a zero insert count, surfaces as EJBException carrying
		// the original message.
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strLCrecdSrlNo = "";
		long lngLCrefNo = 0;
		int AmendNo = 0;
		String strAmendmentDate ="";
		String strLCnewexpiry="";
		String strNewLastShipment="";
		double dblLCnewAmount=0;
		String strCurrencyCode="";
		double dblExchangeRate=0;
		double dblLCYequivalent=0;
		long lngPmtBatchNo=0;
		String strModeOfPmt="";
		String strUserId="";
		String strOfficerID="";
		String strChargesFrom="";
		String strChargesRecovered="";		
     
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		strLCrecdSrlNo = dHash.getString("strLCrecdSrlNo");
		lngLCrefNo = dHash.getLong("lngLCrefNo");
		lngPmtBatchNo = dHash.getLong("lngPmtBatchNo");
		// The amendment number is one more than the value getMaxAmendNo returns for this bank,
		// branch and record serial. For example, a highest amendment of 3 gives 4. The call runs
		// before any date is formatted, so it happens even if a later required field is missing.
		AmendNo=(this.getMaxAmendNo(strBankCode,strBranchCode,strLCrecdSrlNo) + 1);
		strAmendmentDate = df.format(dHash.getDate("strAmendmentDate"));
		strLCnewexpiry = df.format(dHash.getDate("strLCnewexpiry"));
		// The amendment date, the new expiry date and the new last-shipment date are all required,
		// because formatting an absent date throws.
		strNewLastShipment = df.format(dHash.getDate("strNewLastShipment"));
		dblLCnewAmount=dHash.getDouble("dblLCnewAmount");
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		// the supplied equivalent is read but the stored one is computed below
		dHash.getDouble("dblLCYequivalent");
		
		strUserId=dHash.getString("strUserId");
		strOfficerID=dHash.getString("strOfficerID");
		strChargesFrom=dHash.getString("strChargesFrom");
		strChargesRecovered=dHash.getString("strChargesRecovered");		
		strModeOfPmt=dHash.getString("strModeOfPmt");
		// The stored equivalent is always new amount × rate. For example, 2500 × 82.5 gives
		// 206250, whatever value the caller supplied under dblLCYequivalent.
		dblLCYequivalent=(dblLCnewAmount*dblExchangeRate);		

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
			
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			// The amendment number is the only value in this class sent with the type name "int".
			typeVect.addElement("int");
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("double");		
			typeVect.addElement("String");		
			typeVect.addElement("double");		
			typeVect.addElement("double");		
			typeVect.addElement("String");		
			typeVect.addElement("long");	
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			

			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strLCrecdSrlNo);
			valueVect.addElement(String.valueOf(lngLCrefNo));
			valueVect.addElement(String.valueOf(AmendNo));
			valueVect.addElement(strAmendmentDate);
			valueVect.addElement(strLCnewexpiry);
			valueVect.addElement(strNewLastShipment);
			valueVect.addElement(String.valueOf(dblLCnewAmount));
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLCYequivalent));	
			valueVect.addElement(strUserId);
			valueVect.addElement(String.valueOf(lngPmtBatchNo));		
			// The payment mode comes before the two charges fields in the stored order, even
			// though it is read after them.
			valueVect.addElement(strModeOfPmt);
			valueVect.addElement(strChargesFrom);
			valueVect.addElement(strChargesRecovered);
			
		try{
			int tableNo = 2081;
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException(" Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		// For example, this returns 4 when the highest existing amendment was 3; the caller gets
		// the amendment number, not the count from addNewRecord.
		return AmendNo;
	}//end of addLCADetail(DHash dHash)
/////////////// end of the addLCADetail details //////////////////
    // End of FCCtlrEJB

/*
 * Serves forward-contract and foreign-currency screens by reading, deleting and posting rows
 * through numbered queries. Nearly every method builds two parallel vectors, one of type names and
 * one of string values, and hands them with a query number to dataCtlr. It then lets validatorCtlr
 * check the returned RowSet and turns any failure into an Exception that carries only a message.
 * allTransFC is the dispatcher that picks an insert, select or delete routine from an option and a
 * transaction type. fcChargesTrans walks a charge RowSet and, for each row, either posts a credit
 * and debit pair through crInsertDtl and drInsertDtl or asks accountClosingCtlr for a cash debit,
 * passing data to those helpers by rewriting keys in the caller's DHash.
 */
/*
 * The only instance state is the controller references and a constant, so each public method gets
 * all request data through its arguments.
 */

    /* Getting max. of Amend Srl no from LCrecdAmendREG Table
     */
    public int getMaxAmendNo(String strBank, String strBranch, String strLCrecdSrlNo) throws Exception {
        // Runs query 2116 with bank, branch and received serial number and returns the integer in
        // the first column of the first row. There are three outcomes: a row holding 3 gives 3, a
        // passing but empty result gives 1, and a false validator result leaves the initial 0. Any
        // failure surfaces as a plain Exception, and a validator exception is replaced by the
        // fixed "No records in the Table" text.
        int maxAmendSrlNo = 0;
        RowSet rws = null;
        String qryNo = "2116";
        Vector types = new Vector();
        Vector values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strLCrecdSrlNo);

        try {
            rws = dataCtlr.getRowSet(Integer.parseInt(qryNo), types, values);
            try{
                if(validatorCtlr.valCheckRowSet(rws)){
                    // Rewinds so the read below starts at the first row, wherever the check left
                    // the cursor.
                    rws.beforeFirst();
                    if(rws.next() != false){
                        maxAmendSrlNo = rws.getInt(1);
                    }else{
                       // An empty result yields 1 while a false check yields 0, so the two cases
                       // return different values.
                       maxAmendSrlNo = 1;
                    }
                   
                }

            }catch(Exception v){
                throw new Exception("No records in the Table");
            }
        }catch (Exception e1) {
                // Only the message survives; the original exception type and stack trace are
                // dropped.
                throw new Exception(e1.getMessage());
        }
        return maxAmendSrlNo;
    }
    /** getting LC RECEIVED AND AMENDMENT DETAILS
     */
    public RowSet getLCrecdAmendDet(DHash pobjHTparam) throws Exception {
        // Returns the rows of query 2082 for bank, branch and received serial number. The
        // validator's boolean is ignored, so an empty but valid RowSet is returned as is; the
        // Select path of allTransFC is where emptiness becomes an error.
        int qryNo = 2082;
        RowSet rwsLCrecdAmendDet = null;
        String strBank = pobjHTparam.getString("strBank");
        String strBranch = pobjHTparam.getString("strBranch");
        String strLCrecdSrlNo = pobjHTparam.getString("strLCrecdSrlNo");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
            types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
            values.addElement(strLCrecdSrlNo);

            try {
                rwsLCrecdAmendDet = dataCtlr.getRowSet(qryNo, types, values);
                try{
                    validatorCtlr.valCheckRowSet(rwsLCrecdAmendDet);
                }catch(Exception v){
                    // Any validator exception is replaced by this fixed text, which the outer
                    // catch then rethrows as a new Exception with the same message.
                    throw new Exception("No records in the Table");
                }
            }catch (Exception e1) {
                throw new Exception(e1.getMessage());
            }

        return rwsLCrecdAmendDet;

    }
    /** Deleteing data from LCrecdAmendDet Table
     */
    public int deleteLCrecdAmendDet(DHash pobjHTparam) throws Exception{

        // Deletes by bank, branch and received serial number through query 2083 and returns the
        // affected row count, which is never zero on a normal return.
        int affectedRows = 0;
        int qryNo = 2083;
        String strBank = pobjHTparam.getString("strBank");
        String strBranch = pobjHTparam.getString("strBranch");
        String strLCrecdSrlNo = pobjHTparam.getString("strLCrecdSrlNo");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
            types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
            values.addElement(strLCrecdSrlNo);

         try {
            affectedRows = dataCtlr.deleteRecord(qryNo, types, values);
            // This EJBException is caught by the catch below, so the caller always sees "Failed To
            // Delete Details", whether zero rows matched or the delete itself failed.
            if (affectedRows == 0) {
             throw new EJBException("Details not deleted");
            }
         }catch (Exception sqle){
            // EJBException is unchecked, so callers that catch only checked exceptions will not
            // intercept it.
            throw new EJBException("Failed To Delete Details");
         }
            return affectedRows;

    }
    /** getting data from TXHDR,TXLINE based on the batch no
     */
    public RowSet getTransferDtlInfo(DHash pobjHTparam,int qryNo) throws Exception {
        // Runs the caller-chosen query with the batch number as its single long parameter;
        // allTransFC uses it with 2084 and 2087 to read a row count before deleting.
        RowSet rws = null;
        long lngBatchNo = pobjHTparam.getLong("lngBatchNo");
        Vector types = new Vector();
        Vector values = new Vector();

            types.addElement("long");
            // Values travel as strings even for long types; the type vector tells dataCtlr how to
            // bind them.
            values.addElement(String.valueOf(lngBatchNo));

            try {
                rws = dataCtlr.getRowSet(qryNo, types, values);
              try{
                    validatorCtlr.valCheckRowSet(rws);
                }catch(Exception v){
                    // The EJBException thrown here is caught by the outer catch and rethrown as a
                    // checked Exception with the same message.
                    throw new EJBException("No records in the Table");
                }
            }catch (Exception e) {
                throw new Exception(e.getMessage());
            }

        return rws;
    }

    /**
     * deleting data from Transferheader,Transfer detail
     */
     public int deleteTransferHdDet(DHash pobjHTparam,int qryNo) throws Exception{
        // Deletes with a query chosen by the caller, binding the batch number and then whichever
        // of bank and branch the map contains. The parameter list is therefore one, two or three
        // long, always in that order. With only strBranch present, the branch becomes the second
        // parameter, so the query number must match the keys supplied.
        int affectedRows = 0;
        long lngBatchNo = pobjHTparam.getLong("lngBatchNo");

        Vector types = new Vector();
        Vector values = new Vector();

            types.addElement("long");
            values.addElement(String.valueOf(lngBatchNo));
		    if(pobjHTparam.containsKey("strBank")){
		    	types.addElement("String");
		    	values.addElement(pobjHTparam.getString("strBank"));
		    }
		    if(pobjHTparam.containsKey("strBranch")){
		    	types.addElement("String");
		    	values.addElement(pobjHTparam.getString("strBranch"));
		    }

            try {
                affectedRows = dataCtlr.deleteRecord(qryNo, types, values);
                // Because zero rows raises an exception, a normal return always carries a positive
                // count, and the zero checks on this method's result in allTransFC never see zero.
                if (affectedRows == 0) {
                    throw new EJBException("Details not deleted");
                }
            }catch (Exception sqle){
                throw new EJBException("Failed To Delete Details");
            }
        return affectedRows;

    }

       /** Performing transactions (Insert, Select, Delete) on Forward Contract registration
     * and related tables, based on the user option and transaction type
     */
    public Vector allTransFC(String strOption,String strTxnType,DHash pobjHTparam) throws Exception{
        // Dispatches on strOption ("Insert", "Select" or "Delete") and strTxnType. Each type test
        // is a separate if on distinct strings, so at most one block runs per option, and an
        // unknown option or type returns an empty Vector without touching data. Only Select fills
        // the result, and then with a single RowSet. A null option or type throws
        // NullPointerException from equals.
        Vector vObjReturn = new Vector();

        if (strOption.equals("Insert")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    // A zero result from the insert helper is turned into an EJBException with a
                    // type-specific message.
                    if(addFCR(pobjHTparam) == 0){
                        throw new EJBException("Contact Details not Inserted");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	if(addForeignCR(pobjHTparam) == 0){
		    		throw new EJBException(" Details not Inserted into ForeignCurrReg");
		    	}
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	if(addLCADetail(pobjHTparam) == 0){
					throw new EJBException(" Details not Inserted into LCrecdAmendDet");
		    	}
		    }
		    if(strTxnType.equals("FCChargeHist")){
		    	if(addLCADetail(pobjHTparam) == 0){
					throw new EJBException(" Details not Inserted into LCrecdAmendDet");
		    	}
		    }
        }

        if (strOption.equals("Select")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    RowSet rws = getFCR(pobjHTparam);
                    // next() moves the RowSet onto its first row before it is returned, so a
                    // caller that loops with next() without rewinding starts reading at the second
                    // row.
                    rws.beforeFirst();
                    if(rws.next() != false){
                        vObjReturn.addElement(rws);
                    }else{
                        throw new EJBException("No records in the Table ForwardContRgstr");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	RowSet rws = getForeignCR(pobjHTparam);
		        rws.beforeFirst();
		    	if(rws.next() != false){
		    		vObjReturn.addElement(rws);
		    	}else{
		    		throw new EJBException("No records in the Table ForeignCurrReg");
		        }
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	RowSet rws = getLCrecdAmendDet(pobjHTparam);
		        rws.beforeFirst();
			    if(rws.next() != false){
			    	vObjReturn.addElement(rws);
			    }else{
			    	throw new EJBException("No records in the Table LCrecdAmendDet");
			    }
		    }
		}
        if (strOption.equals("Delete")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    int qryNo = 2079;
                    if(deleteFCR(pobjHTparam,qryNo) == 0){
                        throw new EJBException("Contact Details not Deleted");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	if(deleteForeignCR(pobjHTparam) == 0){
		    		throw new EJBException("Details not Deleted into ForeignCurrReg");
		    	}
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	if(deleteLCrecdAmendDet(pobjHTparam) == 0){
		    		throw new EJBException("Details not Deleted into LCrecdAmendDet");
		    	}
		    }
		    // Reads a count from the first column of query 2084 for the batch. If the count is
		    // positive, the header is deleted with 2085 and then the detail with 2086; if it is 0,
		    // nothing is deleted and no error is raised. For example, a count of 4 gives two
		    // deletes and a count of 0 gives none.
		    if(strTxnType.equals("TransferDetail")){
		    	int qryNo = 2084;
		    	RowSet rws = null;
		    	int rwsCnt = 0;

		    	rws = getTransferDtlInfo(pobjHTparam, qryNo);
		    	rws.beforeFirst();
		    	if(rws.next() != false){
		    		rwsCnt = rws.getInt(1);
		    	}else{
		    		// A query that returns no row at all is treated as an error, unlike a count of
		    		// zero.
		    		throw new EJBException("No records available");
		    	}
		
		    	if(rwsCnt > 0){
		    		qryNo = 2085;
		    		if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    			throw new EJBException("Details not Deleted from TransferHeader");
		    		}else{
		    			qryNo = 2086;
		    			if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    				throw new EJBException("Details not Deleted from TransferDetail");
		    			}
		    		}
		    	}
       		}
		    // Follows the same count-then-two-deletes sequence as TransferDetail, using 2087 for
		    // the count, 2088 for the batch lines and 2089 for the batch header, so here the lines
		    // go before the header.
		    if(strTxnType.equals("CashTxnBatchLine")){
		    	int qryNo = 2087;
		    	RowSet rws = null;
		    	int rwsCnt = 0;

		    	rws = getTransferDtlInfo(pobjHTparam, qryNo);
		    	rws.beforeFirst();
		    	if(rws.next() != false){
					rwsCnt = rws.getInt(1);
		    	}else{
		    		throw new EJBException("No records available");
		    	}

		    	if(rwsCnt > 0){
		    		qryNo = 2088;
		    		if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    			throw new EJBException("Details not Deleted from CashTxnBatchLine");
		    		}else{
						qryNo = 2089;
						if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
							throw new EJBException("Details not Deleted from CashTxnBatchHdr");
						}
		    		}
		    	}
       		}
		    // Reuses deleteFCR with query 2090 in place of the 2079 used for ForwardContRgstr.
		    if(strTxnType.equals("FCChargeHist")){
		    	int qryNo = 2090;
					if(deleteFCR(pobjHTparam, qryNo) == 0){
						throw new EJBException("Details not Deleted from FCChargeHist");
					}
		    }
		}
        return vObjReturn;
    }

    /**
     * Getting data from chargemaster table(Rowset) based on contract type and charge code
     */
    public RowSet getFCChargesInfo(DHash pobjHTparam) throws Exception {
        // Returns the rows of query 2096 for bank, branch, contract type and charge code, binding
        // all four as strings in that order. The validator's boolean is ignored, so an empty
        // result can come back.
        int qryNo = 2096;
        RowSet rwsChargeInfo = null;
	    String strBank = pobjHTparam.getString("strBank");
        String strBranch = pobjHTparam.getString("strBranch");
		String strContractType = pobjHTparam.getString("strContractType");
		String strChargeCode = pobjHTparam.getString("strChargeCode");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
			types.addElement("String");
			types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
			values.addElement(strContractType);
			values.addElement(strChargeCode);

            try {
                rwsChargeInfo = dataCtlr.getRowSet(qryNo, types, values);
                try{
                    validatorCtlr.valCheckRowSet(rwsChargeInfo);
                }catch(Exception v){
                    throw new Exception("No records in the Table");
                }
            }catch (Exception e1) {
                throw new Exception(e1.getMessage());
            }
        return rwsChargeInfo;
    }
    /**
     * Performing the Journal and payment  in Cash Txn Line for FC Charges
     *
	 * @param pobjHTparam
     * @param pobjRwsDetail
     * @param pobjHTdebit
     * @param pobjHTcredit
     * @param pstrTxnType
     * @param blTransType
     * @exception java.lang.Exception
     */
	public void fcChargesTrans(DHash pobjHTparam,RowSet pobjRwsDetail,Hashtable pobjHTdebit,Hashtable pobjHTcredit,String pstrTxnType,boolean blTransType) throws Exception {
		// Every row of pobjRwsDetail produces postings. The row's bank, branch and GL account are
		// written into pobjHTparam before the helpers read it, so the caller's map is changed and
		// after the loop holds values from the last row. Amount, rate and batch number are not set
		// in the loop, so every row posts the same dblAmount supplied by the caller. With
		// blTransType true, two charge rows lead to credit, debit, credit, debit in that order.
		int cnt = 0;
		int crSrl = 1;

		RowSet rwsTemp = null;

		String strBank = "";
		String strBr = "";
		long lngGlISN = 0;
		String strGlMod = "";
		String strGlSch = "";
		String strGlAcctNo = "";
		double dblAmt = 0.0;
        DHash hshValues = null;
		rwsTemp = pobjRwsDetail;
		// Rewinds so that all rows are processed even if the caller had already moved the cursor.
		rwsTemp.beforeFirst();
        while(rwsTemp.next() != false){
	        ++cnt;
            strBank = rwsTemp.getString("Bank");
            strBr = rwsTemp.getString("Branch");
            lngGlISN = rwsTemp.getLong("GLaccountISN");
            strGlMod = rwsTemp.getString("GLaccountModule");
            strGlSch = rwsTemp.getString("GLaccountScheme");
            strGlAcctNo = rwsTemp.getString("GLaccountNo");

 			pobjHTparam.putString("strBank",strBank);
			pobjHTparam.putString("strBranch",strBr);
			pobjHTparam.putString("strModule",strGlMod);
			pobjHTparam.putString("strScheme",strGlSch);
			pobjHTparam.putString("strAccountNo",strGlAcctNo);
			pobjHTparam.putLong("lngAccountISN",lngGlISN);
			// The credit map must hold a String under Particulars; on the journal path it becomes
			// the credit entry's narration.
			pobjHTparam.putString("Particulars",(String) pobjHTcredit.get("Particulars"));

			// The true branch posts a credit to the row's GL account. The false branch builds a
			// second account map from the row's bank and branch plus the debit map's account
			// fields, and passes it with both maps to generateCashDebit.
			if(blTransType == true){
				crInsertDtl(pobjHTparam);
		    }else{
			    Hashtable objHT1 = new Hashtable();
			    objHT1.put("Bank",strBank);
			    objHT1.put("Branch",strBr);
			    objHT1.put("Module",pobjHTdebit.get("Module"));
			    objHT1.put("Scheme",pobjHTdebit.get("Scheme"));
			    objHT1.put("AccountNo",pobjHTdebit.get("AccountNo"));
			    objHT1.put("AccountISN",(Long) pobjHTdebit.get("AccountISN"));
			    accountClosingCtlr.generateCashDebit(pobjHTdebit,objHT1,pobjHTcredit,pstrTxnType);
		    }
		    // The account keys are overwritten with the debit map's account only after crInsertDtl
		    // has read the GL account; swapping these two steps would post both legs to the same
		    // account.
		    if(blTransType == true){
		    	pobjHTparam.putString("strModule",(String) pobjHTdebit.get("Module"));
		    	pobjHTparam.putString("strScheme", (String) pobjHTdebit.get("Scheme"));
		    	pobjHTparam.putString("strAccountNo", (String) pobjHTdebit.get("AccountNo"));
		    	// Unboxing requires a non-null Long under AccountISN; otherwise a
		    	// NullPointerException is thrown.
		    	pobjHTparam.putLong("lngAccountISN",(Long) pobjHTdebit.get("AccountISN"));
		    	// drInsertDtl does not read this key, because it writes its own fixed narration.
		    	pobjHTparam.putString("Particulars",(String) pobjHTcredit.get("Particulars"));
		    	drInsertDtl(pobjHTparam);
		    }
        }
	}

	/**
	 * Builds a credit leg for the batch and hands it to batchHdrCtlr. It first asks getRecordCount
	 * for the batch's credit serial and count on the given date. It then packs four items into a
	 * list at fixed positions 0 to 3: the entry map, a header map holding only the instrument
	 * currency, the indicator "C" and the count. That is the order in which
	 * createContraEntriesCorD receives them.
	 */
	public void crInsertDtl(DHash pobjHTparam) throws Exception {
		ArrayList vObjParam = new ArrayList();
		String strBank = pobjHTparam.getString("strBank");
		String strBranch = pobjHTparam.getString("strBranch");
		long lngBatchNo = pobjHTparam.getLong("lngBatchNo");
		// The date must be stored as a java.sql.Date under dtCurrentDate, or the cast fails with
		// ClassCastException.
		java.sql.Date dtCurrent = (java.sql.Date) pobjHTparam.getDate("dtCurrentDate");
		DHash objHT1 = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrent);
		int crSrl = objHT1.getInt("CreditSrlNo");
		int drSrl = objHT1.getInt("DebitSrlNo");
		int cnt = objHT1.getInt("Count");
		String strCrDr = "C";
		DHash objHT2 = new DHash();
		objHT2.putLong("BatchNo", lngBatchNo);
		objHT2.putInt("CrSr", crSrl);
		objHT2.putDate("CurrentDay", dtCurrent);
		objHT2.putString("Ind", "TRCR");
		objHT2.putString("TxnType", "FC");
		objHT2.putString("Bank", strBank);
		objHT2.putString("Branch", strBranch);
		objHT2.putString("Module", pobjHTparam.getString("strModule"));
		objHT2.putString("Scheme", pobjHTparam.getString("strScheme"));
		objHT2.putString("Accno", pobjHTparam.getString("strAccountNo"));
		objHT2.putLong("AccountISN", pobjHTparam.getLong("lngAccountISN"));
		objHT2.putString("BaseCurrency", pobjHTparam.getString("strBaseCurrency"));
		objHT2.putDouble("Amount", pobjHTparam.getDouble("dblAmount"));
		objHT2.putDouble("ExchRate", pobjHTparam.getDouble("dblExchRate"));
		objHT2.putString("InstrumentType", pobjHTparam.getString("strInstrumentType"));
		objHT2.putString("Particulars", pobjHTparam.getString("Particulars"));
		objHT2.putString("TransStatus", "E");
		objHT2.putString("ExceptionalTxn", "N");
		objHT2.putString("UserId", pobjHTparam.getString("strUserId"));
		DHash objHT3 = new DHash();
		objHT3.putString("InstrumentCurr", pobjHTparam.getString("strHdrInstrumentCurr"));
		vObjParam.add(0, objHT2);
		vObjParam.add(1, objHT3);
		vObjParam.add(2, strCrDr);
		// new Integer boxes the count, because the list holds only objects.
		vObjParam.add(3, new Integer(cnt));
		batchHdrCtlr.createContraEntriesCorD(vObjParam);
	}

	/**
	 * Mirrors crInsertDtl for the debit leg. The indicator is "D", both the credit and debit
	 * serials go into the entry, and the narration is fixed text rather than the Particulars value
	 * in the map.
	 */
	public void drInsertDtl(DHash pobjHTparam) throws Exception{
		ArrayList vObjParam = new ArrayList();
		String strBank = pobjHTparam.getString("strBank");
		String strBranch = pobjHTparam.getString("strBranch");
		long lngBatchNo = pobjHTparam.getLong("lngBatchNo");
		java.sql.Date dtCurrent = (java.sql.Date) pobjHTparam.getDate("dtCurrentDate");
		DHash objHT1 = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrent);
		int crSrl = objHT1.getInt("CreditSrlNo");
		int drSrl = objHT1.getInt("DebitSrlNo");
		int cnt = objHT1.getInt("Count");
		String strCrDr = "D";
		DHash objHT2 = new DHash();
		objHT2.putLong("BatchNo", lngBatchNo);
		objHT2.putInt("CrSr", crSrl);
		objHT2.putInt("DrSr", drSrl);
		objHT2.putDate("CurrentDay", dtCurrent);
		objHT2.putString("Ind", "TRDR");
		objHT2.putString("TxnType", "FC");
		objHT2.putString("Bank", strBank);
		objHT2.putString("Branch", strBranch);
		objHT2.putString("Module", pobjHTparam.getString("strModule"));
		objHT2.putString("Scheme", pobjHTparam.getString("strScheme"));
		objHT2.putString("Accno", pobjHTparam.getString("strAccountNo"));
		objHT2.putLong("AccountISN", pobjHTparam.getLong("lngAccountISN"));
		objHT2.putString("BaseCurrency", pobjHTparam.getString("strBaseCurrency"));
		objHT2.putDouble("Amount", pobjHTparam.getDouble("dblAmount"));
		objHT2.putDouble("ExchRate", pobjHTparam.getDouble("dblExchRate"));
		objHT2.putString("InstrumentType", pobjHTparam.getString("strInstrumentType"));
		// Fixed narration; the Particulars key in pobjHTparam is not read here.
		objHT2.putString("Particulars", "To FCBooking Charges");
		objHT2.putString("TransStatus", "E");
		objHT2.putString("ExceptionalTxn", "N");
		objHT2.putString("UserId", pobjHTparam.getString("strUserId"));
		DHash objHT3 = new DHash();
		objHT3.putString("InstrumentCurr", pobjHTparam.getString("strHdrInstrumentCurr"));
		vObjParam.add(0, objHT2);
		vObjParam.add(1, objHT3);
		vObjParam.add(2, strCrDr);
		vObjParam.add(3, new Integer(cnt));
		batchHdrCtlr.createContraEntriesCorD(vObjParam);
	}

    //This function gets the records from the Currency Table based on the Bank / Branch
    public RowSet getCurrency(String pstrBank,String pstrBranch) throws Exception{
        // Runs query 9163 for bank and branch. Both paths return the same RowSet, so a false check
        // and a passing check look alike to the caller; only an exception from the validator or
        // the query changes the outcome.
        RowSet       rws = null;
        Vector       types = new Vector();
        Vector              values = new Vector();

        types.addElement("String");
        types.addElement("String");

        values.addElement(pstrBank);
        values.addElement(pstrBranch);
        int qryNo=9163;

        try{
            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                if(validatorCtlr.valCheckRowSet(rws) == false){
                    return rws;
                }
            }catch (Exception v){
                // The validator's own message is appended right after this text with no separator.
                throw new Exception("Records not available in currencies"+v.getMessage());
            }
        }catch(Exception op){
            throw new Exception(op.getMessage());
            }
            return rws;
        }

//    This function gets the records from the FrgnIssueEncashList Table based on the
//    Bank Branch
public RowSet getFrgnIssueEncashList(DHash pobjParam) throws Exception{
    // Runs query 7057 with bank, branch and strType, plus the fixed value "E" as the fourth
    // parameter.
    int qryNo=7057;
    RowSet              rws = null;
    Vector              types = new Vector();
    Vector              values = new Vector();

        types.addElement("string");
        types.addElement("string");
        types.addElement("string");
        types.addElement("string");

        values.addElement(pobjParam.getString("strBank"));
        values.addElement(pobjParam.getString("strBranch"));
        values.addElement(pobjParam.getString("strType"));
        values.addElement("E");

        try{

            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                validatorCtlr.valCheckRowSet(rws);
            }catch (Exception v){
                throw new Exception("Exception in valCheck of getFrgnIssueEncashList"+v.getMessage());

            }
        }catch(Exception e1){
            // A validator failure already carries its own prefix, so the caller sees both prefixes
            // joined into one message.
            throw new Exception("Exception in RowSet of getFrgnIssueEncashList"+e1.getMessage());
        }
        return rws;
    }

//  purpose of this function to get foreigncurrreg details
//  for the entered bank, branch and type
public RowSet getFrgnDetails(DHash pobjParam) throws Exception{

    // Takes the same four parameters as getFrgnIssueEncashList but runs query 7058, and a
    // validator failure becomes a fixed message.
    int qryNo=7058;
    RowSet              rws = null;
    Vector              types = new Vector();
    Vector              values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");

        values.addElement(pobjParam.getString("strBank"));
        values.addElement(pobjParam.getString("strBranch"));
        values.addElement(pobjParam.getString("strType"));
        values.addElement("E");

        try{

            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                validatorCtlr.valCheckRowSet(rws);
            }catch (Exception v){
                throw new Exception("ForeignCurrReg details not found");
            }
        }catch(Exception e){
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null on.
            throw new Exception(""+e.getMessage());
        }
        return rws;
    }

/**
 * Returns null for every entType without running a query, so callers must handle a null RowSet.
 */
public RowSet getPurposeList(String entType) throws Exception{
    return null;
    }


    /**
     * to get address details for the account
     */
    public RowSet getAcctCorrAddress(String strBank, String strBranch, long lngAcctISN) throws Exception{
      // Runs query 7059 and binds the account ISN to both long parameters, whereas the DHash
      // overload binds the account ISN and then a customer ISN.
      int qryNo=7059;
      RowSet              rws = null;
      Vector              types = new Vector();
      Vector              values = new Vector();

      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(String.valueOf(lngAcctISN));

      try{
        rws = dataCtlr.getRowSet(qryNo,types,values);
        validatorCtlr.valCheckRowSet(rws);
        // next() moves onto the first row, so the RowSet comes back positioned there. An empty
        // result raises the not-found message, which the outer catch rethrows with the same text.
        if(rws.next() == false){
            throw new Exception("ADDRESSFORCORR details not found");
        }
      }catch(Exception e2){
        throw new Exception(e2.getMessage());
      }
      return rws;
    }

    /**
     * Runs the same query as the overload above, but with no validator call and no wrapping. Query
     * failures propagate as thrown, and an empty result raises an unchecked EJBException.
     * lngCustISN fills the second long parameter.
     */
    public RowSet getAcctCorrAddress(DHash hshTemp) throws Exception {
    int       qryNo=7059;
    RowSet    rws = null;
    String    strBank = "", strBranch = "";
    long      lngAcctISN = 0, lngCustISN = 0;
    Vector    types = null, values = null;

      types = new Vector();
      values = new Vector();
      strBank = hshTemp.getString("strBank");
      strBranch = hshTemp.getString("strBranch");
      lngAcctISN = hshTemp.getLong("lngAcctISN");
      lngCustISN = hshTemp.getLong("lngCustISN");

      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(String.valueOf(lngCustISN));

      rws = dataCtlr.getRowSet(qryNo,types,values);
      // As in the other overload, a successful return leaves the cursor on the first row.
      if(rws.next() == false) {
        throw new EJBException("No Address Available For Entered Account");
      }

      return rws;
    }

    /**
     * Runs query 7060 with the account ISN first, then bank, then the fixed text "PASSPORT", an
     * order unlike the bank-first methods above. Query errors and validator errors are reported
     * separately: the first keeps the underlying message after a fixed prefix, and the second is
     * replaced entirely by a fixed message. The validator's boolean is ignored, so an empty result
     * can still be returned.
     */
    public RowSet getPassportDetails(DHash hshTemp) throws Exception {
    int       qryNo=7060;
    RowSet    rws;
    String    strBank = "";
    long      lngAcctISN = 0;
    Vector    types;
    Vector    values;

      types = new Vector();
      values = new Vector();
      lngAcctISN = hshTemp.getLong("lngAcctISN");
      strBank = hshTemp.getString("strBank");

      types.addElement("long");
      types.addElement("String");
      types.addElement("String");

      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(strBank);
      values.addElement("PASSPORT");

      try{
        rws = dataCtlr.getRowSet(qryNo,types,values);
      }catch(Exception e){
        // This prefix names getAcctCorrAddress, so query failures from this method appear under
        // that name in messages.
        throw new Exception("Exception in valCheck of getAcctCorrAddress "+e.getMessage());
      }

      try{
        validatorCtlr.valCheckRowSet(rws);
      }catch(Exception ex){
         throw new Exception("No passport details Available for the Entered account.");
        }

      return(rws);
    }

/*
 * Records an issue or encashment of foreign currency notes for one bank branch. addNewIssueEncash
 * reads the request from a DHash and draws a fresh number from the calculate controller. It then
 * posts either a transfer pair (createCredit, then createDebit, when pay mode is T) or a single
 * cash entry through generateCashFirst or generateCashDebit. After that it can update the user's
 * denominations, reads a serial number from a rule-set row set, passes the request to allTransFC,
 * stores passport details and forwards the caller's issue/encash list to updateCashTxns. The
 * request DHash is written to along the way, so later steps read keys that earlier steps put
 * there.
 */
/*
 * Issue and encashment of foreign currency notes: builds the passport and cash-side
 * parameter sets, posts the credit and debit transactions, and hands the batch header
 * entries to the batch header controller.
 */

	/**
	 * Returns a table with lngNextNo (the batch number in transfer mode, otherwise the transaction
	 * number) and lngSrlNo (the serial read from the rule-set row set). Failures in the
	 * denomination and row-set steps surface as EJBException, and the other steps throw as they
	 * are.
	 */
	public Hashtable addNewIssueEncash(DHash hashData) throws Exception{

		String strPayMode	=	hashData.getString("strPayMode");
		String strBank		=	hashData.getString("strBank");
		String strBranch		=	hashData.getString("strBranch");

		// The caller's option: "Issue" (case ignored) selects the issue path for both the cash
		// entry and the denomination update, and any other value is treated as encashment.
		String strRemCurrCode	=	hashData.getString("strOption");
		String strCurrencyCode=	hashData.getString("strCurrencyCode");

		// Must be non-null because equals is called on it. An empty string means no passport
		// details are collected.
		String strWarning		=	hashData.getString("strPassportWarning");

		DHash hashPass = new DHash();

		// The passport set is built from the customer account fields and the passport fields of
		// the request. Its received date is the batch date.
		if(!strWarning.equals(""))
		{
			hashPass.put("Bank",			hashData.getString("strBank"));
			hashPass.put("Branch",			hashData.getString("strBranch"));
			hashPass.put("Module",			hashData.getString("strModule"));
			hashPass.put("Scheme",			hashData.getString("strScheme"));
			hashPass.put("AccountNo",		hashData.getString("strAcctNo"));
			hashPass.put("AccountISN",		new Long(hashData.getLong("lngAcctISN")));

			hashPass.putString("DocNo",		hashData.getString("strPassportNo"));
			hashPass.putDate("IssueDate",	hashData.getDate("strIssueDate"));
			hashPass.putString("PlaceOfIssue",		hashData.getString("strIssuedAt"));
			hashPass.putDate("ExpiryDate",	hashData.getDate("strExpiryDate"));
			hashPass.putDate("ReceivedDate",hashData.getDate("dtBatchDt"));
		}

		Object batchISN			=	null;
		// Rule set queried at the end with bank and branch as parameters. The first column of its
		// first row becomes the serial number.
		int ruleSetIdTCheque	=	7061;
		Vector vecClass			=	new Vector();
		Vector vecValues		=	new Vector();
		RowSet rowset;
		Hashtable hshResult		=	new Hashtable();
		String strUserId		=	hashData.getString("strUserId");
		long lngBatchNo			=	0;
		long lngTxnNo			=	0;
		// The number reported to the caller. It is also written into element 20 of the
		// issue/encash list before that list is forwarded.
		long lngNextNo=0;

		// Transfer mode: the "B" series number becomes both XfrBatchNo and lngBatchNo, and
		// lngTxnNo is 0. For example, a drawn 42 gives batch 42, transaction 0.
		if(strPayMode.equalsIgnoreCase("T"))
		{
			lngNextNo = calculateCtlr.getNextNo("B",strBank,strBranch);
			lngBatchNo = lngNextNo;
			hshResult.put("lngNextNo",new Long(lngNextNo));
			hashData.putLong("XfrBatchNo", lngNextNo);
			hashData.putLong("lngBatchNo", lngNextNo);
			hashData.putLong("lngTxnNo", 0);
			// The same hashData feeds both legs, so the entry type is C for the credit call and is
			// switched to D before the debit call.
			hashData.putString("strEntryType","C");

			// update Transaction Detail & Transfer Detail tables facilities...

			DHash hshCredit = createCredit(hashData);

			// createCredit returns the batch-header counts it looked up. Copying its serial
			// numbers into the request makes the debit leg use the same credit/debit pair instead
			// of fetching them again.
			int intCreditSr	= hshCredit.getInt("CreditSrlNo");
			int intDebitSr	= hshCredit.getInt("DebitSrlNo");

			hashData.putInt("CreditSrlNo", intCreditSr);
			hashData.putInt("DebitSrlNo", intDebitSr);
			hashData.putString("strEntryType","D");

			createDebit(hashData);
		}
		else
		{
			// Cash mode: the "C" series number is the transaction number, and lngBatchNo is 0.
			lngTxnNo = calculateCtlr.getNextNo("C",strBank,strBranch);
			lngNextNo =lngTxnNo;
			hshResult.put("lngNextNo",new Long(lngNextNo));
			hashData.putLong("lngTxnNo", lngTxnNo);
			hashData.putLong("lngBatchNo", 0);

			// Three plain tables describe the customer account side, the cash-on-hand side and the
			// transaction values for the cash posting.
			Hashtable hshAccount	=	new Hashtable();
			Hashtable hshCOH		=	new Hashtable();
			Hashtable hshTxn		=	new Hashtable();
			hshAccount.put("Bank",			hashData.getString("strBank"));
			hshAccount.put("Branch",		hashData.getString("strBranch"));
			hshAccount.put("Module",		hashData.getString("strModule"));
			hshAccount.put("Scheme",		hashData.getString("strScheme"));
			hshAccount.put("AccountNo",		hashData.getString("strAcctNo"));
			hshAccount.put("AccountISN",	new Long(hashData.getLong("lngAcctISN")));
			hshAccount.put("strInstrType",	hashData.getString("strInstrType"));
			hshAccount.put("strCurrencyCode",hashData.getString("strCurrencyCode"));

			hshCOH.put("Bank",			hashData.getString("strBank"));
			hshCOH.put("Branch",		hashData.getString("strBranch"));
			hshCOH.put("Module",		hashData.getString("strCOHModule"));
			hshCOH.put("Scheme",		hashData.getString("strCOHScheme"));
			hshCOH.put("AccountNo",		hashData.getString("strCOHAcctNo"));
			hshCOH.put("AccountISN",	new Long(hashData.getLong("lngCashOnHandISN")));


			hshTxn.put("TransBatchNo",		new Long(lngTxnNo));
			// The next put of BatchNo replaces this zero, so generateCashFirst reads the
			// transaction number as the batch number.
			hshTxn.put("BatchNo",			new Long(0));

			hshTxn.put("BatchNo",			new Long(lngTxnNo));
			hshTxn.put("dblFCYAmt",		new Double(hashData.getDouble("dblFCYAmt")));
			hshTxn.put("dblExRate",		new Double(hashData.getDouble("dblExRate")));
			hshTxn.put("dblNotnlRate",	new Double(hashData.getDouble("dblNotnlRate")));
			hshTxn.put("dblLCYAmt",		new Double(hashData.getDouble("dblLCYAmt")));
			hshTxn.put("InstrumentCode",	hashData.getString("strInstrCode"));
			// Stored as Long because generateCashFirst casts TokenNo to Long.
			hshTxn.put("TokenNo",		new Long(hashData.getLong("intTokenNo")));

			// Issue posts through generateCashFirst with the "BY ISSUE" particulars, and
			// encashment goes to generateCashDebit with the "TO ENCASHMENT" particulars.
			if(strRemCurrCode.equalsIgnoreCase("Issue"))
			{
				hshTxn.put("strParticulars",	"BY ISSUE OF FOREX NOTES");
				generateCashFirst(hshAccount,hshCOH,hshTxn,strUserId);
			}
			else
			{
				hshTxn.put("strParticulars",	"TO ENCASHMENT OF FOREX NOTES");
				generateCashDebit(hshAccount,hshCOH,hshTxn,strUserId);
			}
		}

		//Updation of user denomination

		if(hashData.getString("strDenomReqd").equalsIgnoreCase("Y"))
		{
			// The account, cash-on-hand and transaction tables passed to updateUserDenom are newly
			// created and empty. The user, the currency and the direction label are the values
			// taken from this method.
			Hashtable hshAccount	=	new Hashtable();
			Hashtable hshCOH		=	new Hashtable();
			Hashtable hshTxn		=	new Hashtable();

			if(strRemCurrCode.equalsIgnoreCase("Issue"))
			{
				// Issue uses the base currency, while encashment uses strCurrency.
				String strSellCurr	= hashData.getString("strBaseCurrency");
				String sellVar		="CashOutCustomer";
				// Two calls per path, first CashOutCustomer and then CashIn. If the first call
				// fails, an EJBException is thrown and the second call never runs.
				try
				{
					cashCtlr.updateUserDenom(strUserId,strSellCurr,hshAccount,hshCOH,hshTxn,sellVar);
					// Switched only after the first call returns, so the second call posts the
					// CashIn side for the same user and currency.
					sellVar = "CashIn";
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 430" + ex.getMessage());
				}
				try
				{
					cashCtlr.updateUserDenom(strUserId,strSellCurr,hshAccount,hshCOH,hshTxn,sellVar);
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 439" + ex.getMessage());
				}
			}
			else
			{
				// Mirrors the issue path: CashOutCustomer first, then CashIn, each failure wrapped
				// in EJBException.
				String strBuyCurr	=	hashData.getString("strCurrency");
				String buyVar		=	"CashOutCustomer";
				try
				{
					cashCtlr.updateUserDenom(strUserId,strBuyCurr,hshAccount,hshCOH,hshTxn,buyVar);
					buyVar = "CashIn";
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 457" + ex.getMessage());
				}
				try
				{
					cashCtlr.updateUserDenom(strUserId,strBuyCurr,hshAccount,hshCOH,hshTxn,buyVar);
				}
				catch(Exception ex)
				{
					throw new EJBException("Exception caught at line no 467" + ex.getMessage());
				}
			}
		}

		// The type names and values are added pairwise in the same order, so the first parameter
		// is bank and the second is branch.
		vecClass.addElement("String");
		vecClass.addElement("String");
		vecValues.addElement(strBank);
		vecValues.addElement(strBranch);
		try
		{
			// A failure in valCheckRowSet is wrapped in EJBException and then caught by the outer
			// catch, because EJBException is an Exception. It is wrapped again, so the message
			// carries both prefixes.
			rowset = dataCtlr.getRowSet(ruleSetIdTCheque,vecClass,vecValues);

			try
			{
				validatorCtlr.valCheckRowSet(rowset);
			}
			catch(Exception vex)
			{
				throw new EJBException("exception caught in valCheck at line no 428"+vex.getMessage());
			}
		}
		catch(Exception exLocal)
		{
			throw new EJBException("exception caught in valCheck at line no 434"+exLocal.getMessage());
		}

		// Reads the first column of the first row. If there are no rows, next returns false and
		// getLong throws SQLException.
		rowset.beforeFirst();
		rowset.next();
		long lngSrlNo  = rowset.getLong(1);

		String strAction	=	"Insert";
		String strScreenName=	"ForeignCurrReg";

		// The serial and the normalised account keys are written into hashData before it is handed
		// to allTransFC.
		hashData.putLong("lngSrlNo",lngSrlNo);

		hashData.put("strBank",		strBank);
		hashData.put("strBranch",	strBranch);
		// In transfer mode strAccountNo is copied from strAcctNo. In cash mode the module, scheme
		// and account are set to a single space.
		if(strPayMode.equalsIgnoreCase("T"))
		{
			hashData.put("strModule",	hashData.getString("strModule"));
			hashData.put("strScheme",	hashData.getString("strScheme"));
			hashData.put("strAccountNo",hashData.getString("strAcctNo"));
		}
		else
		{
			hashData.put("strModule"," ");
			hashData.put("strScheme"," ");
			hashData.put("strAccountNo"," ");
		}
		this.allTransFC(strAction,strScreenName, hashData);


		// Passport details are stored only when a warning was given and the pay mode is T. In cash
		// mode the set built above is not passed on.
		if(!strWarning.equals("") && strPayMode.equalsIgnoreCase("T"))
		{
			addPassportDetails(hashPass);
		}

		hshResult.put("lngSrlNo", new Long(lngSrlNo));

		// add batch header entries...

		ArrayList alstIssuEncash	=	(ArrayList) hashData.get("alstIssuEncash");
		alstIssuEncash.set(20,new Long(lngNextNo));
		this.updateCashTxns(alstIssuEncash);

		return hshResult;
	}

	/**
	 * Posts the credit leg of a transfer and returns the batch-header counts (CreditSrlNo,
	 * DebitSrlNo, Count) for the bank, branch, transfer batch and dtBatchDt. The caller reuses
	 * these counts for the debit leg.
	 */
	public DHash createCredit(DHash hashs)throws Exception{

		Object batchIsn			=	null;

		try
		{
			SimpleDateFormat sman	=	new SimpleDateFormat("dd-MMM-yyyy");
			String strBank			=	(String) hashs.get("strBank");
			String strBranch		=	(String) hashs.get("strBranch");
			// XfrBatchNo must hold a Long, which addNewIssueEncash puts there before calling this
			// method.
			long lngXfrBatchNo	=	((Long) hashs.get("XfrBatchNo")).longValue();

			Date tbatchDate			=	(Date) hashs.get("dtBatchDt");
			String batchDate			=	sman.format(tbatchDate);

			DHash hshCounts			=	batchHdrCtlr.getRecordCount(strBank, strBranch, lngXfrBatchNo, tbatchDate);
			int intCreditSr		=	hshCounts.getInt("CreditSrlNo");
			int intDebitSr		=	hshCounts.getInt("DebitSrlNo");
			int intCount		=	hshCounts.getInt("Count");
			ArrayList alstValues =	new ArrayList();
			String strEntryType	=	(String) hashs.get("strEntryType");

			DHash hshTxn		=	new DHash();

			hshTxn.putLong("BatchNo"	, hashs.getLong("lngBatchNo"));
			hshTxn.putInt	("CrSr"		, intCreditSr);
			hshTxn.putInt	("DrSr"		, intDebitSr);
			hshTxn.putDate("CurrentDay", hashs.getDate("dtBatchDate"));

			String strInd			=	"TRCR";
			hshTxn.putString("Ind",strInd);

			String strTxnType		=	"FC";
			hshTxn.putString("TxnType",strTxnType);

			hshTxn.putString("Bank"		, hashs.getString("strBank"));
			hshTxn.putString("Branch"	, hashs.getString("strBranch"));

			String strType		=	hashs.getString("strType");


			String strModule;
			String strScheme;
			String strAccount;
			long lngAccountISN;
			String strParticulars;

			strModule			=	"";
			strScheme			=	"";
			strAccount			=	"";
			lngAccountISN		=	0;
			strParticulars		=	"";

			// Type P credits the cash-on-hand account with the issue particulars, and E credits
			// the customer account with the encashment particulars. Any other type, or an empty
			// one, leaves the account fields empty with ISN 0, and a null type throws.
			if(strType.equals("P"))
			{
				strModule=hashs.getString("strCOHModule");
				strScheme=hashs.getString("strCOHScheme");
				strAccount=hashs.getString("strCOHAccountNo");
				lngAccountISN=hashs.getLong("lngCashOnHandISN");
				strParticulars	=	"TO ISSUE OF FOREIGN CURRENCY NOTES";
			}
			else if(strType.equals("E"))
			{
				strModule=hashs.getString("strModule");
				strScheme=hashs.getString("strScheme");
				strAccount=hashs.getString("strAccountNo");
				lngAccountISN=hashs.getLong("lngAccountISN");
				strParticulars	=	"TO ENCASHMENT OF FOREIGN CURRENCY NOTES";
			}

			hashs.getString("strBaseCurrency");
			// The transaction currency code, not the base currency, fills BaseCurrency here and
			// strBaseCurrency in hashTrans.
			String strCurrencyCode	=	hashs.getString("strCurrencyCode");
			hshTxn.putString("BaseCurrency"	, strCurrencyCode);

			double doubleAmount	=	hashs.getDouble("dblFCYAmt");
			hshTxn.putDouble( "Amount"	, doubleAmount);
			double doubleExchangeRate	=	hashs.getDouble("dblExRate");
			hshTxn.putDouble( "ExchRate"	, doubleExchangeRate);

			hshTxn.putString("InstrumentType", hashs.getString("strInstrType"));

			hshTxn.putString("Particulars"	, strParticulars);

			String strTransStatus		=	"E";
			hshTxn.putString("TransStatus", strTransStatus);
			String strExceptionalTxn	=	"N";
			hshTxn.putString("ExceptionalTxn", strExceptionalTxn);
			hshTxn.putString("UserId",hashs.getString("strUserId"));

			DHash hshInstr		=	new DHash();
			hshInstr.putString("InstrumentCurr", hashs.getString("str"));

			alstValues.add(0, hshTxn);
			alstValues.add(1, hshInstr);
			alstValues.add(2, strEntryType);
			alstValues.add(3, new Integer(intCount));

			// hashTrans is what reaches createTransactionCDNew. It carries the chosen account, the
			// FCY amount, the exchange rate, indicator TRCR, type FC, status E, the entry type
			// from the request and the serial numbers from the count lookup.
			DHash hashTrans		=	new DHash();

			hashTrans.putString("strBank",hashs.getString("strBank"));
			hashTrans.putString("strBranch",hashs.getString("strBranch"));
			hashTrans.putString("strModule",strModule);
			hashTrans.putString("strScheme",strScheme);
			hashTrans.putString("strAccountNo",strAccount);
			hashTrans.putLong("lngAccountISN",lngAccountISN);
			hashTrans.putString("strBaseCurrency",strCurrencyCode);
			hashTrans.putDouble("dblAmount",doubleAmount);
			hashTrans.putString("strUserId",hashs.getString("strUserId"));
			hashTrans.putLong("lngBatchNo",hashs.getLong("lngBatchNo"));
			hashTrans.putDate("dtCurrentDate",hashs.getDate("dtBatchDate"));
			hashTrans.putDouble("dblExchangeRate",doubleExchangeRate);
			hashTrans.putString("strTransStatus",strTransStatus);
			hashTrans.putString("strExceptionalTxn",strExceptionalTxn);
			hashTrans.putString("strEntryType",strEntryType);
			hashTrans.putString("strTxnType",strTxnType);
			hashTrans.putString("strParticulars",strParticulars);
			hashTrans.putString("strInd",strInd);
			hashTrans.putInt("intCreditSr",intCreditSr);
			hashTrans.putInt("intDebitSr",intDebitSr);
			hashTrans.putInt("intCount",intCount);
			createTransactionCDNew(hashTrans);

			return hshCounts;
		}
		catch(Exception ex)
		{
			// Any failure is rethrown as a plain Exception carrying only the original message.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Posts the debit leg of a transfer. Its credit and debit serial numbers come from the
	 * request, where the caller copied them from createCredit, while Count is looked up again for
	 * the same batch and date.
	 */
	public void createDebit(DHash hashd)throws Exception{

		try
		{
			SimpleDateFormat sman	=	new SimpleDateFormat("dd-MMM-yyyy");

			String strBank		=	(String) hashd.get("strBank");
			String strBranch	=	(String) hashd.get("strBranch");

			Date batchDate		=	(Date)hashd.get("dtBatchDt");
			String batchDt		=	sman.format(batchDate);

			long lngXfrBatchNo	=	((Long) hashd.get("XfrBatchNo")).longValue();

			int intCreditSr	=	hashd.getInt("CreditSrlNo");
			int intDebitSr	=	hashd.getInt("DebitSrlNo");
			DHash hshCounts		=	batchHdrCtlr.getRecordCount(strBank, strBranch, lngXfrBatchNo, batchDate);
			// Only Count is taken from this lookup, and the serial pair stays as passed in.
			int intCount		=	hshCounts.getInt("Count");
			String strEntryType	=	(String) hashd.get("strEntryType");
			ArrayList alstValues	=	new ArrayList();

			DHash hshTxn		=	new DHash();
			hshTxn.putLong("BatchNo"	, hashd.getLong("lngBatchNo"));
			hshTxn.putInt	("CrSr"		, intCreditSr);
			hshTxn.putInt	("DrSr"		, intDebitSr);
			hshTxn.putDate	("CurrentDay", hashd.getDate("dtBatchDate"));

			String strInd			=	"TRDR";
			hshTxn.putString("Ind",strInd);

			String strTxnType		=	"FC";
			hshTxn.putString("TxnType",strTxnType);

			hshTxn.putString("Bank"		, hashd.getString("strBank"));
			hshTxn.putString("Branch"	, hashd.getString("strBranch"));

			String strType		=	hashd.getString("strType");

			String strModule;
			String strScheme;
			String strAccount;
			long lngAccountISN;
			String strParticulars;

			strModule		=	"";
			strScheme		=	"";
			strAccount		=	"";
			lngAccountISN	=	0;
			strParticulars	=	"";

			// The accounts are the reverse of createCredit: P debits the customer account and E
			// debits cash on hand. So for an issue, cash on hand is credited and the customer is
			// debited. An unknown type leaves empty fields with ISN 0.
			if(strType.equals("P"))
			{
				strModule			=	hashd.getString("strModule");
				strScheme			=	hashd.getString("strScheme");
				strAccount			=	hashd.getString("strAccountNo");
				lngAccountISN		=	hashd.getLong("lngAccountISN");
				strParticulars		=	"BY ISSUE OF FOREIGN CURRENCY NOTES";
			}
			else if(strType.equals("E"))
			{
				strModule			=	hashd.getString("strCOHModule");
				strScheme			=	hashd.getString("strCOHScheme");
				strAccount			=	hashd.getString("strCOHAccountNo");
				lngAccountISN		=	hashd.getLong("lngCashOnHandISN");
				strParticulars		=	"BY ENCASHMENT OF FOREIGN CURRENCY NOTES";
			}

			String strBaseCurrency	=	hashd.getString("strBaseCurrency");
			String strCurrencyCode	=	hashd.getString("strCurrencyCode");

			// hshTxn takes the base currency, but the hashTrans sent on below carries
			// strCurrencyCode, the same as the credit leg.
			hshTxn.putString("BaseCurrency", strBaseCurrency);

			double doubleAmount	=	hashd.getDouble("dblFCYAmt");
			hshTxn.putDouble("Amount"	, doubleAmount);
			double doubleExchangeRate	=	hashd.getDouble("dblExRate");
			hshTxn.putDouble("ExchRate", doubleExchangeRate);

			hshTxn.putString("InstrumentType", hashd.getString("strInstrType"));

			hshTxn.putString("Particulars"	, strParticulars);

			String strTransStatus	=	"E";
			hshTxn.putString("TransStatus", strTransStatus);
			String strExceptionalTxn	=	"N";
			hshTxn.putString("ExceptionalTxn", strExceptionalTxn);
			hshTxn.putString("UserId",hashd.getString("strUserId"));

			DHash hshInstr		=	new DHash();
			hshInstr.putString("InstrumentCurr", hashd.getString("str"));

			alstValues.add(0, hshTxn);
			alstValues.add(1, hshInstr);
			alstValues.add(2, strEntryType);
			alstValues.add(3, new Integer(intCount));

			// As in createCredit, the indicator here is TRDR and the particulars are the "BY"
			// wording for the chosen type.
			DHash hashTrans		=	new DHash();

			hashTrans.putString("strBank",hashd.getString("strBank"));
			hashTrans.putString("strBranch",hashd.getString("strBranch"));
			hashTrans.putString("strModule",strModule);
			hashTrans.putString("strScheme",strScheme);
			hashTrans.putString("strAccountNo",strAccount);
			hashTrans.putLong("lngAccountISN",lngAccountISN);
			hashTrans.putString("strBaseCurrency",strCurrencyCode);
			hashTrans.putDouble("dblAmount",doubleAmount);
			hashTrans.putString("strUserId",hashd.getString("strUserId"));
			hashTrans.putLong("lngBatchNo",hashd.getLong("lngBatchNo"));
			hashTrans.putDate("dtCurrentDate",hashd.getDate("dtBatchDate"));
			hashTrans.putDouble("dblExchangeRate",doubleExchangeRate);
			hashTrans.putString("strTransStatus",strTransStatus);
			hashTrans.putString("strExceptionalTxn",strExceptionalTxn);
			hashTrans.putString("strEntryType",strEntryType);
			hashTrans.putString("strTxnType",strTxnType);
			hashTrans.putString("strParticulars",strParticulars);
			hashTrans.putString("strInd",strInd);
			hashTrans.putInt("intCreditSr",intCreditSr);
			hashTrans.putInt("intDebitSr",intDebitSr);
			hashTrans.putInt("intCount",intCount);
			createTransactionCDNew(hashTrans);
		}
		catch(Exception ex)
		{
			// Failures are rethrown as a plain Exception with only the original message.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Builds one positional list describing a cash credit (code CSCR) to the cash-on-hand account
	 * and passes it to performBatchHdrEntryOperations. The currency comes from the customer table,
	 * and the base currency and transaction date come from the branch row set. Every key read here
	 * must be present with the cast type, or a NullPointerException or ClassCastException is
	 * thrown and rethrown as a plain Exception.
	 */
	public void generateCashFirst(Hashtable hshAccount,Hashtable hshCOH,Hashtable hshTransactions,String strUser)
        throws Exception{
	try{
		// cash-on-hand side of the entry
		String			strBank		=	(String)hshCOH.get("Bank");
		String			strBranch	=	(String)hshCOH.get("Branch");
		String			strModule	=	(String)hshCOH.get("Module");
		String			strScheme	=	(String)hshCOH.get("Scheme");
		String			strAccNo	=	(String)hshCOH.get("AccountNo");
		long				lngISN		=	((Long)hshCOH.get("AccountISN")).longValue();
		String			strCurrency	=	(String)hshAccount.get("strCurrencyCode");

		// customer account side
		String strOfAccBank		=	(String)hshAccount.get("Bank");
		String strOfAccBranch	=	(String)hshAccount.get("Branch");
		String strOfAccModule	=	(String)hshAccount.get("Module");
		String strOfAccScheme	=	(String)hshAccount.get("Scheme");
		String strOfAccNo		=	(String)hshAccount.get("AccountNo");
		((Long)hshAccount.get("AccountISN")).longValue();

		// The branch row set is chosen by the customer account's bank and branch, not by the
		// cash-on-hand side.
		RowSet rs	=	accountClosingCtlr.getBranchRs(strOfAccBank,strOfAccBranch);

		((Long)hshTransactions.get("TransBatchNo")).longValue();
		// In the cash path this is the transaction number, because addNewIssueEncash overwrote
		// BatchNo with it.
		long lngBatchNo	=	((Long)hshTransactions.get("BatchNo")).longValue();
		double doubleFCYAmount =((Double)hshTransactions.get("dblFCYAmt")).doubleValue();
		String strInstrumentCode	=	(String) hshTransactions.get("InstrumentCode");
		double doubleExchRate	=	((Double) hshTransactions.get("dblExRate")).doubleValue();
		((Double) hshTransactions.get("dblNotnlRate")).doubleValue();
		double doubleLCYAmount	=	((Double) hshTransactions.get("dblLCYAmt")).doubleValue();
		String strParticulars	=	(String)hshTransactions.get("strParticulars");
		String strTxnCode="CSCR";
		long lngInstrSr	=	0;
		Date dt=new Date(-1900,0,1);
		String strReason	=	"N";
		String strTxnStatus	=	"E";
		String strTransType	=	"FC";

		// The first row supplies BaseCurrency and CURRENTDAY. The cursor is then put back before
		// the first row.
		rs.beforeFirst();
		rs.next();
		String basecurrency=	rs.getString("BaseCurrency");
		Date currentDate	=	rs.getDate("CURRENTDAY");
		rs.beforeFirst();

		long lngTokenNo=((Long)hshTransactions.get("TokenNo")).longValue();
		long lngAccISN=0;
		long lngTxnNo	=	0;
		long lngInstrmentISN =0;
		String strTokenNo	=	"";
		// The branch's current day, formatted with the shared dateFormat, fills both date slots (8
		// and 21) of the list.
		String strTrnsDate=	dateFormat.format(currentDate);
		String strOpertionMode=	"N";
		long username	=	0;
		String strEventCode=	"";
		String strEntryType=	"";
		String strFreq		=	"Normal";
		double amnt_Value	=	0;
		double dblOtherExchRate	=	0;
		double dblOtherNotionalRate	=	0;
		double dblOtherFCYAmount	=	0;
		double dblOtherLCYAmount	=	0;
		String strAuthorBy	=	"";
		String strInstrumentType	=	"I";

		// Entries are added at explicit indices 0 to 40, so inserting or removing one shifts every
		// later position. Branch appears at 1 and 30, currency at 9 and 34, and the LCY amount and
		// token number at 12 and 38.
		ArrayList arrLst	=	new ArrayList();
		arrLst.add	(0,strBank);
		arrLst.add	(1,strBranch);
		arrLst.add	(2,strModule);
		arrLst.add	(3,strScheme);
		arrLst.add	(4,strAccNo);
		arrLst.add	(5,new Long(lngISN));
		arrLst.add	(6,new Long(lngBatchNo));
		arrLst.add	(7,new Long(lngInstrmentISN));
		arrLst.add	(8,strTrnsDate);
		arrLst.add	(9,strCurrency);//currencycode
		arrLst.add	(10,new Double(doubleFCYAmount));
		arrLst.add	(11,new Double(doubleExchRate));
		arrLst.add	(12,new Double(doubleLCYAmount));
		arrLst.add	(13,new Long(lngInstrSr));
		arrLst.add	(14,strInstrumentCode);
		arrLst.add	(15,strTxnCode);
		arrLst.add	(16,strParticulars);
		arrLst.add	(17,strTxnStatus);
		arrLst.add	(18,strReason);
		arrLst.add	(19,strUser);
		arrLst.add	(20,strTransType);
		arrLst.add	(21,strTrnsDate);
		arrLst.add	(22,strOpertionMode);
		arrLst.add	(23,new Long(username));
		arrLst.add	(24,new Double(amnt_Value));
		arrLst.add	(25,new Double(dblOtherExchRate));
		arrLst.add	(26,new Double(dblOtherLCYAmount));
		arrLst.add	(27,new Double(dblOtherNotionalRate));
		arrLst.add	(28,new Double(dblOtherFCYAmount));
		arrLst.add	(29,strEventCode);
		arrLst.add	(30,strBranch);
		arrLst.add	(31,strEntryType);
		arrLst.add	(32,strAuthorBy);
		arrLst.add	(33,strInstrumentType);
		arrLst.add	(34,strCurrency);
		arrLst.add	(35,basecurrency);
		arrLst.add	(36,strFreq);
		arrLst.add	(37,strTokenNo);
		arrLst.add	(38,new Long(lngTokenNo));
		arrLst.add	(39,new Long(lngAccISN));
		arrLst.add	(40,new Long(lngTxnNo));
		batchHdrCtlr.performBatchHdrEntryOperations(arrLst);
	}
	catch(Exception ex)
	{
		// The original exception's message is kept, but its type is lost.
		throw new Exception(	ex.getMessage() );
	}
	}

/*
 * Builds and posts ledger batches, reads charge and LC records, and keeps LC advice, amendment and
 * order-register records up to date. generateCashDebit turns account and payment tables into a
 * positional list for the batch-header controller. generateTxnForExpLCAdv and getTxnForAdvLCAmend
 * decide whether a transfer batch is needed. They store the batch number in the caller's DHash,
 * post balanced entries through createNormalIntTrans, and write charge history. upDateLCOrderReg
 * then reads that same DHash. The lookup methods pass a numeric code with parallel type-name and
 * value vectors to dataCtlr, and replace any validation failure with a fixed message.
 */
/*
 * Delegates all work to the controller fields. Each method builds its own argument vectors, so the
 * only state shared between calls is those fields and the caller's DHash.
 */

	/**
	 * Reads typed values by fixed keys from the three tables, so a missing key or wrong type fails
	 * on the cast or unboxing. Any failure, including one from the posting call, is rethrown as a
	 * plain Exception that keeps only the message.
	 */
	public void generateCashDebit(Hashtable debitAccount, Hashtable creditAccount,Hashtable paymentInfo, String inward) throws Exception
	{
		try
		{

			String creditBank = (String) creditAccount.get("Bank");
			String creditBranch = (String) creditAccount.get("Branch");
			String creditModule = (String) creditAccount.get("Module");
			String creditScheme = (String) creditAccount.get("Scheme");
			String creditAccountNumber = (String) creditAccount.get("AccountNo");
			long ISN = ((Long) creditAccount.get("AccountISN")).longValue();
			String currencyCode1 = (String) debitAccount.get("strCurrencyCode");
			String bank = (String) debitAccount.get("Bank");
			String branch = (String) debitAccount.get("Branch");
			String module = (String) debitAccount.get("Module");
			String scheme = (String) debitAccount.get("Scheme");
			String accountNo = (String) debitAccount.get("AccountNo");
			long accountISN = ((Long) debitAccount.get("AccountISN")).longValue();

			// The debit side's bank and branch are used only to select this branch row; the posted
			// entry carries the credit side's bank and branch.
			RowSet acGeneral = accountClosingCtlr.getBranchRs(bank,branch);
			String currencyCode = currencyCode1;
			long	batchNoTransfer = ((Long) paymentInfo.get("TransBatchNo")).longValue();
			long batchNo = ((Long) paymentInfo.get("BatchNo")).longValue();
			double amount = ((Double) paymentInfo.get("dblFCYAmt")).doubleValue();
			String tokenNo = (String) paymentInfo.get("InstrumentCode");
			// Both the slot-11 value and dblExchangeRate are read from the same dblExRate key.
			double tokenAmount = ((Double) paymentInfo.get("dblExRate")).doubleValue();
			double dblExchangeRate = ((Double) paymentInfo.get("dblExRate")).doubleValue();
			double dblLocalCurrencyAmount = ((Double) paymentInfo.get("dblLCYAmt")).doubleValue();
			String description  = (String) paymentInfo.get("strParticulars");


			String	trxType = "CSDR";
			long	tokenNo1 = 0;
			java.sql.Date	tokenDate = new java.sql.Date(-1900,0,1);
			String	payee = "";
			int 	batchSource = 1;
			String	cancelF = "N";
			String	status = "E";
			String	currencyCode11 = "FC";
			String	returnedCheques = "Y";
			String	returnedChequesF = "";
			// Rewinds before reading so the first row is read even if the cursor was moved
			// earlier. If the row set is empty, next returns false and the getString call fails.
			acGeneral.beforeFirst();
			acGeneral.next();
			String baseCurrency = acGeneral.getString("BaseCurrency");
			String txnCurrency = currencyCode;
			java.sql.Date currentDay = acGeneral.getDate("CURRENTDAY");
			// Leaves the cursor before the first row again once the values are read.
			acGeneral.beforeFirst();


			bank = creditBank;
			branch = creditBranch;
			long tokenNumber = ((Long) paymentInfo.get("TokenNo")).longValue();

			long voucherNo = 0;
			long batchNo2 = 0;
			long traxType = 0;
			String crossedTransaction = "";
			// The date comes from the branch row's CURRENTDAY, not the system clock, and it fills
			// both the posting date (slot 8) and the value date (slot 21).
			String onlineS = dateFormat.format(currentDay);
			String batchCurrency = txnCurrency;
			String valueDate = onlineS;
			String exhangeRate = "N";
			long sourceBatchNo = 0;
			String remarks = "";
			String branchURA = creditBranch;
			String exceptionTx = "";
			String chargeRecovery = "Normal";
			double clearingAmount = 0.0;
			double instrumentAmount = 0.0;
			double commissionAmount = 0.0;
			double chargeAmount = 0.0;
			double marginAmount = 0.0;
			String remarks2 = "";
			String entryType = "I";

			// The index order is the contract with performBatchHdrEntryOperations; inserting or
			// removing a slot shifts every later position. Slots 0 to 5 identify the credit
			// account. Slots 10 to 12 carry the foreign amount, the rate and the local amount.
			// Slot 15 is the fixed CSDR type and slot 38 is the token number.
			ArrayList tp12 = new ArrayList();

			tp12.add(0, creditBank);
			tp12.add(1, creditBranch);
			tp12.add(2, creditModule);
			tp12.add(3, creditScheme);
			tp12.add(4, creditAccountNumber);
			tp12.add(5, new Long(ISN));
			tp12.add(6, new Long(batchNo));
			tp12.add(7, new Long(traxType));
			tp12.add(8, onlineS);
			tp12.add(9, batchCurrency);
			tp12.add(10, new Double(amount));
			tp12.add(11, new Double(tokenAmount));
			tp12.add(12, new Double(dblLocalCurrencyAmount));
			tp12.add(13, new Long(tokenNo1));
			tp12.add(14, tokenNo);
			tp12.add(15, trxType);
			tp12.add(16, description);
			tp12.add(17, status);
			tp12.add(18, cancelF);
			tp12.add(19, inward);
			tp12.add(20, currencyCode11);
			tp12.add(21, valueDate);
			tp12.add(22, exhangeRate);
			tp12.add(23, new Long(sourceBatchNo));
			tp12.add(24, new Double(clearingAmount));
			tp12.add(25, new Double(instrumentAmount));
			tp12.add(26, new Double(marginAmount));
			tp12.add(27, new Double(commissionAmount));
			tp12.add(28, new Double(chargeAmount));
			tp12.add(29, remarks);
			tp12.add(30, branchURA);
			tp12.add(31, exceptionTx);
			tp12.add(32, remarks2);
			tp12.add(33, entryType);
			tp12.add(34, currencyCode);
			tp12.add(35, baseCurrency);
			tp12.add(36, chargeRecovery);
			tp12.add(37, crossedTransaction);
			tp12.add(38, new Long(tokenNumber));
			tp12.add(39, new Long(voucherNo));
			tp12.add(40, new Long(batchNo2));
			batchHdrCtlr.performBatchHdrEntryOperations(tp12);
		}
		catch ( Exception e )
		{
			// Wrapping drops the original exception type and stack trace; a NullPointerException
			// with no message becomes an Exception with a null message.
			throw new Exception ( e.getMessage() );
		}
	}


	/**
	 * Looks up three string keys with query code 2092. Failures from getRowSet propagate
	 * unchanged, while a failed validation becomes "Invalide Charge Code".
	 */
	public RowSet getChargesMaster(String chargeCode, String param2, String donotknow) throws Exception
	{
		RowSet rs		= null;
		Vector tcs = new Vector();
		Vector tcc = new Vector();

		int trxType = 2092;

		tcs.add("String");
		tcs.add("String");
		tcs.add("String");
		tcc.add(chargeCode);
		tcc.add(param2);
		tcc.add(donotknow);

		rs = dataCtlr.getRowSet(trxType,tcs,tcc);
		tcs = null;
		tcc = null;

		try
		{
			// Any exception here, whatever its cause, is reported to the caller as the fixed
			// message below.
			validatorCtlr.valCheckRowSet(rs);
		}
		catch(Exception e)
		{
			throw new Exception ("Invalide Charge Code");
		}

		return rs;
	}


	/**
	 * Same pattern as getChargesMaster with four string keys and code 6107; validation failure
	 * becomes "FCCharges details not found".
	 */
	public RowSet getFCCharges( String param, String param2, String param3, String donotknow) throws Exception
	{

		RowSet rs		= null;
		Vector tcs = null;
		Vector tcc = null;

		tcc = new Vector();
		tcs = new Vector();

		int trxType = 6107;

		tcs.add("String");
		tcs.add("String");
		tcs.add("String");
		tcs.add("String");

		tcc.add(param);
		tcc.add(param2);
		tcc.add(param3);
		tcc.add(donotknow);

		int seqNo = 0;
		rs = dataCtlr.getRowSet(trxType,tcs,tcc);
		tcs = null;
		tcc = null;

		try
		{
			validatorCtlr.valCheckRowSet(rs);
		}
		catch(Exception e)
		{
			throw new Exception ("FCCharges details not found");
		}

		return rs;
	}

	/**
	 * Reads flags under the keys shown: strAcctHolder acts as the FCY flag and GenBatch decides
	 * whether to generate a batch. A transfer is posted only when charges come from "B" and the
	 * FCY flag is "Y", comparing without case. In every path the charge history is inserted or
	 * updated, and the order register is updated last.
	 */
	public ArrayList generateTxnForExpLCAdv( DHash hash ) throws Exception
	{

		String strCurrencyCode	= hash.getString( "strApply" );
		String bank	= hash.getString( "strBank" );
		String branch	= hash.getString( "strBranch" );
		String strTxnFCY	= hash.getString( "strAcctHolder" );
		String strPrepayRequired	= hash.getString( "strChargesRecovered" );
		String strChargesFrom	= hash.getString( "strChargesFrom" );
		String strLCNo	= hash.getString( "GenBatch" );


		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtBatchDate" );
		String date = dateFormat.format(dtAdvicedate);
		long lngOrderNo			= hash.getLong   ( "lngOrderNo" );
		double dblOurMarginAmount	= hash.getDouble ( "dblChargeAmount"       );
		double dblOurMargin= hash.getDouble ( "dblAmount"	);

		String strMarginCurrCode = hash.getString ( "ChargeCode" );

		String txnType = "B";
		String refType = "LC";
		String narration  = " ";
		String voucherType = "V";
		long batchNoToStore = 0;
		// Starts with batch 0 in both the returned list and the DHash, so later readers see 0 when
		// no transfer is made.
		ArrayList vec = new ArrayList();
		vec.add( 0, new Long( batchNoToStore )  );
		hash.putLong( "lngBatchNo", batchNoToStore );

		if( strChargesFrom.equalsIgnoreCase("B") && strTxnFCY.equalsIgnoreCase("Y") )
		{
			if( strLCNo.equalsIgnoreCase("Y") )
			{
				// A fresh number of type "B" is used when GenBatch is "Y"; otherwise the existing
				// lngPmtBatchNo is reused as the transfer batch.
				batchNoToStore = getNextTransferBatchNo( bank, branch, txnType );
				hash.putLong( "lngBatchNo", batchNoToStore );
				// Inserting at index 0 makes the chosen batch number the first element, pushing
				// the initial zero to index 1.
				vec.add( 0, new Long( batchNoToStore )  );

			}
			else
			{
				batchNoToStore = hash.getLong( "lngPmtBatchNo" );
				hash.putLong( "lngBatchNo", hash.getLong( "lngPmtBatchNo" ) );
				vec.add( 0, new Long( hash.getLong( "lngPmtBatchNo" ) )  );
			}

			String strModifyAdvice = hash.getString( "modadvise" );
			if( strModifyAdvice.equalsIgnoreCase("Y") )
			{
			   // Deletion uses lngPmtBatchNo even when a fresh batch was generated above, and it
			   // is skipped when that number is 0.
			   long pmBatchNo = hash.getLong( "lngPmtBatchNo" );
			   if( hash.getLong( "lngPmtBatchNo" ) !=0 )
			   {
				  billCtlr.delTransferHeaderInfo( pmBatchNo );//Delete TransferHeader already Present
				  billCtlr.delTransferDetailsInfo( pmBatchNo, bank, branch );//Delete TransferDetails already Present
			   }
			   updatechargehist( hash );
			}
			else
			{

				// Positional order for inertBGLCchargeHist: bank, branch, "LC", order number,
				// charge code, charge amount, amount, voucher "V", batch number and formatted
				// date.
				java.util.Vector  cmVector = new java.util.Vector();
				cmVector.addElement( bank );
				cmVector.addElement( branch );
				cmVector.addElement( refType );
				cmVector.addElement( String.valueOf( lngOrderNo ) );
				cmVector.addElement( strMarginCurrCode );
				cmVector.addElement( String.valueOf( dblOurMarginAmount ) );
				cmVector.addElement( String.valueOf( dblOurMargin ) );
				cmVector.addElement( voucherType );
				cmVector.addElement( String.valueOf( batchNoToStore ) );
				cmVector.addElement( date );
				inertBGLCchargeHist(  cmVector );
			}

			// Must come after lngBatchNo is put into the DHash above, because createNormalIntTrans
			// reads the batch number from there.
			createNormalIntTrans( hash );
		}
		else
		{
			if( hash.getString( "modadvise" ).equalsIgnoreCase("Y") )
			{
				updatechargehist( hash );
			}
			else
			{
				// Here batchNoToStore is already 0. The date is kept when exactly one condition
				// holds and blanked when neither does; for example, charges from "C" with FCY "N"
				// stores batch 0 and an empty date.
				if( strChargesFrom.equalsIgnoreCase("B") || strTxnFCY.equalsIgnoreCase("Y") );
				else
				{
					batchNoToStore = 0;
					date = "";
				}
				java.util.Vector  cmVector = new java.util.Vector();
				cmVector.addElement( bank );
				cmVector.addElement( branch );
				cmVector.addElement( refType );
				cmVector.addElement( String.valueOf( lngOrderNo ) );
				cmVector.addElement( strMarginCurrCode );
				cmVector.addElement( String.valueOf( dblOurMarginAmount ) );
				cmVector.addElement( String.valueOf( dblOurMargin ) );
				cmVector.addElement( voucherType );
				cmVector.addElement( String.valueOf( batchNoToStore ) );
				cmVector.addElement( date );
				inertBGLCchargeHist(  cmVector );
			}
		}
		// Runs on every path; it records a batch number only under the same "Y"/"B" condition that
		// posted the transfer.
		upDateLCOrderReg(hash);
		return vec;
	}

	/**
	 * Posts one balanced transfer on the batch stored under lngBatchNo: a credit, a debit and a
	 * totals record, all for dblAmount. For example, an amount of 100 gives TotalDebitAmount 100
	 * and TotalCreditAmount 100.
	 */
	public void createNormalIntTrans( DHash hash ) throws Exception
	{
		String debitScheme = hash.getString( "strDebitScheme" );
		String debitModule =	hash.getString( "strDebitModule" );
		String debitAccountNo	=	hash.getString( "strDebitAccountNo" );
		long debitAccountIsn	=	hash.getLong( "lngDebitAccountISN" );
		String creditScheme		=	hash.getString( "strCreditScheme" );
		String creditModule		=	hash.getString( "strCreditModule" );
		String creditAccno		=	hash.getString(  "strCreditAccno" );
		long creditAccountISN	=	hash.getLong( "lngCreditAccountISN" );
		String chequeReturnStatus	=	"N";
		String transactionStatus	=	"E";

		long l_batchNo      =        hash.getLong( "lngBatchNo" );
		String  strCurrencyCode=hash.getString("strCurrencyCode");
		double dblTransferAmount =  hash.getDouble( "dblAmount" );
		double dblTransferLCAmount = dblTransferAmount*hash.getDouble( "dblExchangeRate" );
		String transferBank = hash.getString( "strBank" );
		String transferBranch = hash.getString( "strBranch" );
		String transferInstrumentType = " ";
		String pledgeFlag = "F";
		String userId = hash.getString( "strUserId" );

		String billCheque = hash.getString( "strBillChequeType" );
		String billScheme = hash.getString( "strBillScheme" );
		String transferTxnType = "ELC";
		java.sql.Date l_currentDay =    ( Date ) hash.getDate( "dtBatchDate" );
		// Serial numbers and the count come from the existing batch for this bank, branch, number
		// and date, so the batch number must be final before this call.
		DHash returnDhs = batchHdrCtlr.getRecordCount( transferBank, transferBranch, l_batchNo, l_currentDay );

		int creditSrlNo = returnDhs.getInt( "CreditSrlNo" );//Getting Credit Sr.No
		int debitSrlNo = returnDhs.getInt( "DebitSrlNo" ); //Getting Debit Sr.No
		 int count = returnDhs.getInt( "Count" );//Total
		ArrayList transferTxnObject = new ArrayList();


		// Only the credit bundle carries the batch number, date, bank, branch and user; the debit
		// bundle holds just its own account fields.
		DHash creditHash = new DHash();//Object to be passed for Inserrtion of Credit Recored for Transfer
					creditHash.putLong( "BatchNo", l_batchNo );
					creditHash.putInt( "CreditSr", creditSrlNo );
					creditHash.putDate( "CurrentDay", l_currentDay );
					creditHash.putString( "CrInd", "TRCR" );//Transfer Credit
					creditHash.putString( "strTxnType", transferTxnType );
					creditHash.putString( "Bank", transferBank );
					creditHash.putString( "Branch", transferBranch );
					creditHash.putString( "CreditModule", creditModule );
					creditHash.putString( "CreditScheme", creditScheme );
					creditHash.putString( "CreditAccno", creditAccno );
					creditHash.putLong( "CreditAccountISN", creditAccountISN );
					creditHash.putString( "BaseCurrency", strCurrencyCode );
					creditHash.putDouble( "Amount", dblTransferAmount );
					creditHash.putDouble( "Amount", dblTransferAmount  );
					creditHash.putString( "InstrumentType", transferInstrumentType );
					creditHash.putString( "Particulars", "Credit" );
					creditHash.putString( "TransStatus", transactionStatus );
					creditHash.putString( "ExceptionalTxn", pledgeFlag );
					creditHash.putString( "UserId", userId );

				DHash debitHash = new DHash();//Object to be passed for Insertion Of Debit
					debitHash.putInt( "DebitSr", debitSrlNo );
					debitHash.putString( "CrInd", "TRDR");//Transfer Debit
					debitHash.putString( "strTxnType", transferTxnType );
					debitHash.putString( "DebitModule",  debitModule );
					debitHash.putString( "DebitScheme",  debitScheme );
					debitHash.putString( "DebitAccno",  debitAccountNo );
					debitHash.putLong( "DebitAccountISN",  debitAccountIsn );
					debitHash.putString( "BaseCurrency", strCurrencyCode );
					debitHash.putDouble( "Amount"  , dblTransferAmount  );
					debitHash.putString( "InstrumentType", transferInstrumentType);//Instrument Type
					debitHash.putString( "Particulars", "Debit" );//Particulars
					debitHash.putString( "TransStatus", transactionStatus );//Transfer Transaction Status Status
					debitHash.putString( "ExceptionalTxn", pledgeFlag );//Exceptional Txn Flag
				DHash totalAmountHash = new DHash();//Object to be passed for Insertion of Count & Total
					totalAmountHash.putDouble( "TotalDebitAmount", dblTransferAmount );
					totalAmountHash.putDouble( "TotalCreditAmount", dblTransferAmount );
					totalAmountHash.putInt( "DebitSrlNo", debitSrlNo );
					totalAmountHash.putInt( "CreditSrlNo", creditSrlNo );
					totalAmountHash.putString( "Status", "E" );
					totalAmountHash.putString( "InstrumentType", transferInstrumentType );
					totalAmountHash.putString( "InstrumentCurr", "" );
					totalAmountHash.putString( "TxnType", transferTxnType );
		// The list order of credit, debit, totals and count is what createContraEntriesN receives,
		// so the positions must not change.
		transferTxnObject.add( 0, creditHash );
		transferTxnObject.add( 1, debitHash );
		transferTxnObject.add( 2, totalAmountHash );
		transferTxnObject.add( 3, new Integer( count ) );
		batchHdrCtlr.createContraEntriesN( transferTxnObject );

	}

	/**
	 * Delegates to upDateLCOrderReg with the same DHash and returns its update count.
	 */
	public int updatePCDisbHistory(  DHash hash ) throws Exception
	{
		String strLCNo	= hash.getString( "strLCAdvice" );
		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtAdvicedate" );
		String strExistBank	= hash.getString( "strBank" );
		String strExistBranch	= hash.getString( "strBank" );
		long lngOrderNo	= hash.getLong( "lngOrderNo" );

		return upDateLCOrderReg( hash );
	}

	public long getNextTransferBatchNo( String bank, String branch, String transactionCode ) throws Exception
	{
		// The transaction code goes first here, ahead of bank and branch, unlike this method's own
		// parameter order.
		return calculateCtlr.getNextNo( transactionCode, bank, branch ) ;
	}

	/**
	 * Sends one of two updates: code 6083 with nine values, or code 8077 with thirteen values when
	 * strModified is "Y". The batch type "T" and the batch number are sent only when the FCY flag
	 * is "Y" and charges come from "B"; otherwise "" and 0. Failures become an EJBException
	 * carrying the message.
	 */
	public int upDateLCOrderReg( DHash hash ) throws Exception
	{
		int intUpdateCount = 0;
		String strLCNo	= hash.getString( "strLCAdvice" );
		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtAdvicedate" );
		String strBank	= hash.getString( "strBank" );
		String strBranch	= hash.getString( "strBranch" );
		long lngOrderNo			= hash.getLong   ( "lngOrderNo" );
		String userId				= hash.getString ( "strUserId"  );
		String strChargesRecovered	=	hash.getString( "strChargesRecovered" );
		String strChargesFrom		=	hash.getString( "strChargesFrom" );
		String tranFCY	=	hash.getString( "strAcctHolder" );
		String defaultYesFlag	= "Y";
		double dblLatestAmount = 0.00;
		double dblLatestCurAmount = 0.00;
		double dblLatestExchange    = 0.00;
		long lngLatestBatchNo = 0;
		String batchType = "";
		// equalsIgnoreCase means "y" and "b" also qualify; for example, FCY "y" with charges "b"
		// sets batchType to "T".
		if( tranFCY.equalsIgnoreCase("Y") && strChargesFrom.equalsIgnoreCase("B") )
		{
			lngLatestBatchNo = hash.getLong( "lngBatchNo" );
			batchType = "T";
		}
		// Uses a new formatter on each call, so the date format here does not depend on the shared
		// dateFormat field.
		SimpleDateFormat lsdfDate = new SimpleDateFormat( "dd-MMM-yyyy" );
		String dtAdvDate = lsdfDate.format( dtAdvicedate );
		int trxType = 6083;

		Vector tcs = new Vector();
		Vector tcc = new Vector();

		// Each type name must line up with the value at the same index below; all values are
		// passed as strings, even for long fields.
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement(dtAdvDate);
		tcc.addElement(batchType);
		tcc.addElement( String.valueOf( lngLatestBatchNo ) );
		tcc.addElement(userId );
		tcc.addElement(strChargesFrom );
		tcc.addElement(strChargesRecovered );
		tcc.addElement(strBank );
		tcc.addElement(strBranch );
		tcc.addElement( String.valueOf( lngOrderNo ) );

		String strModified = hash.getString( "strModified" );
		if( strModified.equalsIgnoreCase( "Y" )	)
		{
				// Replaces both vectors entirely. The modified form adds three amounts read under
				// dblamt, dblLcy and Exch, plus a fixed "Y" flag.
				trxType = 8077;
				double dblAdvantage = hash.getDouble ( "dblamt" );
				double dblChargesRecovered = hash.getDouble ( "dblLcy" );
				double dblCommission = hash.getDouble ( "Exch" );
				tcs = new Vector();
				tcc = new Vector();
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("long");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("double");
				tcs.addElement("double");
				tcs.addElement("double");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("long");

				tcc.addElement(dtAdvDate);
				tcc.addElement(batchType);
				tcc.addElement( String.valueOf( lngLatestBatchNo ) );
				tcc.addElement(userId );
				tcc.addElement(strChargesFrom );
				tcc.addElement(strChargesRecovered );
				tcc.addElement(String.valueOf( dblAdvantage ) );
				tcc.addElement(String.valueOf( dblChargesRecovered ) );
				tcc.addElement(String.valueOf( dblCommission ) );
				tcc.addElement(defaultYesFlag);
				tcc.addElement(strBank );
				tcc.addElement(strBranch );
				tcc.addElement( String.valueOf( lngOrderNo ) );
		}
		try
		{
			intUpdateCount = dataCtlr.updateRecord( trxType, tcs, tcc );
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return intUpdateCount;
	}

	/**
	 * Generates a batch number and posts a transfer only when strChqPrint is "Y" and charges come
	 * from "B". It always inserts a charge history row with voucher "A" and then adds the detail
	 * record. It returns lngBatchNo and intCount, the status from addLCADetail.
	 */
	public DHash getTxnForAdvLCAmend( DHash hash ) throws Exception
	{
		String strApply	= hash.getString( "strApply" );
		String strBank	= hash.getString( "strBank" );
		String strBranch	= hash.getString( "strBranch" );
		String strChargesFrom= hash.getString( "strChargesFrom" );
		String strPrintCharges= hash.getString( "strChqPrint" );
		String strChqPrintType= hash.getString( "strChargeCode" );
		String currentDay = hash.getString( "strCurrentDay" );
		// This LCrecdSrlNo value fills the history slot where generateTxnForExpLCAdv places the
		// order number.
		long estimatedSettlementDate        = hash.getLong ( "LCrecdSrlNo" );
		double amount  = hash.getDouble ( "dblChargeAmount" );
		double balance      = hash.getDouble   ( "dblAmount" );

		String txnType = "B";
		String refType = "LC";
		String voucherType = "A";

		long batchNoToStore = 0;
		ArrayList vec = new ArrayList();
		DHash dhLatestAmount = new DHash();
		// Both batch keys start at 0, so createNormalIntTrans and later readers see 0 unless a
		// batch is generated.
		hash.putLong( "lngBatchNo", batchNoToStore );
		hash.putLong( "lngPmtBatchNo", batchNoToStore );
		dhLatestAmount.putLong( "lngBatchNo", batchNoToStore );
		if( strPrintCharges.equalsIgnoreCase("Y") && strChargesFrom.equalsIgnoreCase("B") )
		{
			batchNoToStore = getNextTransferBatchNo( strBank, strBranch, txnType );
			hash.putLong( "lngBatchNo", batchNoToStore );
			hash.putLong( "lngPmtBatchNo", batchNoToStore );
			dhLatestAmount.putLong( "lngBatchNo", batchNoToStore );
			createNormalIntTrans( hash );
		}
		Vector cmVector = new Vector();

		cmVector.addElement( strBank );
		cmVector.addElement( strBranch );
		cmVector.addElement( refType );
		cmVector.addElement( String.valueOf( estimatedSettlementDate ) );
		cmVector.addElement( strChqPrintType );
		cmVector.addElement( String.valueOf( amount ) );
		cmVector.addElement( String.valueOf( balance ) );
		cmVector.addElement( voucherType );

		// Uses a different test from the one above. With strChqPrint "Y", charges from "C" and an
		// amount of 50, no batch is generated, so the history row gets "0" together with
		// currentDay.
		if( strPrintCharges.equalsIgnoreCase("Y") && amount > 0 )
		{
			cmVector.addElement( String.valueOf( batchNoToStore ) );
			cmVector.addElement( currentDay );
		}
		else
		{
			cmVector.addElement( String.valueOf( 0L ) );
			cmVector.addElement( "" );
		}
		inertBGLCchargeHist(  cmVector );

		int addStatus = addLCADetail( hash ); //Inserting the record in the Table
		dhLatestAmount.putInt( "intCount", addStatus );
		return dhLatestAmount;
	}

	/**
	 * Selects by bank, branch and LC number with code 8037. Every failure reaches the caller as an
	 * EJBException, including the no-record case.
	 */
	public RowSet getLCOrderReg(String bank, String branch, String lcNo ) throws Exception
	{
		RowSet rs = null;
		int trxType1=8037;
		Vector tcs = new Vector();
		Vector tcc = new Vector();
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement(lcNo);

		try
		{
			rs = dataCtlr.getRowSet(trxType1, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				// The outer catch rewraps this exception with the same message, so callers still
				// see "No Adviced LC Record For Amendment".
				throw new EJBException("No Adviced LC Record For Amendment");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Same pattern keyed by a numeric record number with code 8038; a failed validation surfaces
	 * as "No Record in the Table".
	 */
	public RowSet getLCOrderReg( String bank, String branch, long lcRecdNo ) throws Exception
	{
		RowSet rs = null;
		int trxType3 = 8038;
		Vector tcs = new Vector();
		Vector tcc = new Vector();
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );
		try
		{
			rs = dataCtlr.getRowSet(trxType3, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Record in the Table");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Sends bank, branch and record number twice, six values in all, for code 8073; the type
	 * vector repeats the same three types to match.
	 */
	public RowSet getLCRecAmend( String bank, String branch, long lcRecdNo ) throws Exception
	{
		RowSet rs = null;
		int trxType3 = 8073;

		Vector tcs = new Vector();
		Vector tcc = new Vector();

		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );

		try
		{
			rs = dataCtlr.getRowSet( trxType3, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Record in the Table");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Reports whether code 8074 finds a valid row set. Any exception from the query or the
	 * validation yields false instead of being thrown.
	 */
	public boolean getLCRecAmendNo( String strBank, String strBranch, long lngRecNo ) throws Exception
	{
		RowSet rs = null;
		boolean flag = false;
		int trxType3 = 8074;
		Vector tcs = new Vector();
		Vector tcc = new Vector();

		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement( strBank );
		tcc.addElement( strBranch );
		tcc.addElement( String.valueOf( lngRecNo ) );
		try
		{
			rs = dataCtlr.getRowSet(trxType3, tcs, tcc );
			boolean val = false;
			try
			{
			   val =  validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e){}
			flag =  val;
		}
		catch( Exception e )
		{
			flag =  false;
		}
		return flag;
	}

/*
 * Computes an ECGC premium for PC accounts and posts it to a batch as accounting entries. The
 * fetch methods share one pattern: they build parallel type and value vectors for a numbered
 * query, run it through dataCtlr.getRowSet, and check the result with
 * validatorCtlr.valCheckRowSet. getProducts and getProductsInDetails take the account rows from
 * getLastApplData and run query 276 once per account to get each account's product amount for the
 * period. generateTrans then walks the product row set twice: createTransNew posts a credit/debit
 * pair per row, then debitPCAcc posts one debit per row. Before each post,
 * batchHdrCtlr.getRecordCount supplies serial numbers, and the request's "alstProducts" list must
 * line up with the row order.
 */

	
	/**
	 * Takes ten positional parameters: bank, branch, scheme and module twice, then bank and branch
	 * a third time. The two vectors are read by position, so any change must be made to both at
	 * the same index.
	 */
	public RowSet getPCAccounts(String strBank, String strBranch, String strScheme, String strModule ) throws Exception {

		RowSet rsltPCDetlsForFC = null;
		int iQueryId = 8021;
		
		Vector vParTyp = new Vector();
		Vector vParVal = new Vector();
		
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch
		vParTyp.addElement("String");//strScheme
		vParTyp.addElement("String");//strModule
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch
		vParTyp.addElement("String");//strScheme
		vParTyp.addElement("String");//strModule
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch

		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
		vParVal.addElement(strScheme);
		vParVal.addElement(strModule);
		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
		vParVal.addElement(strScheme);		
		vParVal.addElement(strModule);
		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
			
		// A single catch covers both a query failure and a validation rejection, so either one
		// reaches the caller as the same fixed message and the original cause is lost.
		try {
			rsltPCDetlsForFC = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			validatorCtlr.valCheckRowSet(rsltPCDetlsForFC);
		} catch (Exception ve) {		
			throw new  Exception("No Valid PC Record to Calculate ECGC Premium. Please check if PC is default.");
		}
		return rsltPCDetlsForFC;
	}



	/**
	 * Reads bank, branch, scheme, module and the account range from the request and returns the
	 * matching account rows.
	 */
	public RowSet SelectedAcDetls(DHash dhRequestMessageContents ) throws Exception {

		RowSet rsltSelectedAcDetls = null;
					
		try{
			String strBank = dhRequestMessageContents.getString("strBank");
			
			String strBranch = dhRequestMessageContents.getString("strBranch");
			
			String strScheme = dhRequestMessageContents.getString("strScheme");
			String strModule = dhRequestMessageContents.getString("strModule");
			String strAcToNo = dhRequestMessageContents.getString("strAccountTo");
			String strAcFromNo = dhRequestMessageContents.getString("strAccountFrom");
			
			int iQueryId = 272;
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");//strBank
			vParTyp.addElement("String");//strBranch
			// Here module comes before scheme and the "to" account before the "from" account,
			// unlike getPCAccounts; the value vector below follows the same order.
			vParTyp.addElement("String");//strModule
			vParTyp.addElement("String");//strScheme
			vParTyp.addElement("String");//strAcToNo
			vParTyp.addElement("String");//strAcFromNo
			
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strModule);
			vParVal.addElement(strScheme);
			vParVal.addElement(strAcToNo);
			vParVal.addElement(strAcFromNo);
			
			try {
				rsltSelectedAcDetls = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			}
			catch(Exception g)
			{
			    throw new EJBException(g.getMessage());
			}
			try {
				validatorCtlr.valCheckRowSet(rsltSelectedAcDetls);
			} catch (Exception ve) {		
				throw new  EJBException("No Such Accounts Exist. Please select valid Account Nos");
			}

	   } catch (Exception e){
		 throw new EJBException(e.getMessage());
	   }

	   return rsltSelectedAcDetls;
	   

	}
	

	/**
	 * Returns the account rows for a bank, branch, module and scheme under the fixed product code.
	 * getProducts reads "accountisn" from these rows, and getProductsInDetails also reads
	 * "AccountNo" and "NameShort", so the row set must expose those columns.
	 */
	public RowSet getLastApplData(DHash dhRequestMessageContents ) throws Exception {

		int iQueryId = 273;		
			
		RowSet rsltGetLastAppData = null;
		try {
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			String strScheme = dhRequestMessageContents.getString("strScheme");
			String strModule = dhRequestMessageContents.getString("strModule");
			// The same constant is bound in getProducts and getProductsInDetails, so all three
			// queries look at the same product.
			String strFCProdCode = "020";
			
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strModule);
			vParVal.addElement(strScheme);
			vParVal.addElement(strFCProdCode);
			
			rsltGetLastAppData = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
		
			try {
				validatorCtlr.valCheckRowSet(rsltGetLastAppData);
			} catch (Exception ve) {		
				throw new EJBException("No SchemeProductLink record founf for given Account");
			}	

		} catch (Exception e) {	
			throw new EJBException(e.getMessage());
		}

		return rsltGetLastAppData;

	}

	
	// Sums the product amounts of all given accounts between the last application date and the current date
	public double getProducts(DHash dhRequestMessageContents, RowSet rsltGetLastAppData ) throws Exception {
		double dblTotalProd = 0;
		try
		{
			// Both dates are sent as text in dd-MMM-yyyy form under the type "date". A
			// SimpleDateFormat built from a pattern alone takes its month abbreviations from the
			// default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			long lAccountIsn;
					
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			dhRequestMessageContents.getString("strScheme");
			dhRequestMessageContents.getString("strModule");
			String strFCProdCode = "020";
			
			// The casts require java.sql.Date values under these keys. Any other type throws
			// ClassCastException, which the outer catch turns into an EJBException.
			Date dtCurrentDate = (Date)dhRequestMessageContents.get("dtCurrentDate");
			Date dtLastApplData = (Date)dhRequestMessageContents.get("dtLstApplDate");
			
			String strCurrentDate = sdf.format(dtCurrentDate);
			String strLastApplData = sdf.format(dtLastApplData);
			

			
		int iQueryId = 276;
		
		Vector vParTyp = new Vector();
		Vector vParVal = new Vector();
		
		// The type vector is built once. The value vector is cleared and refilled for each
		// account, so both always hold six entries in the same order.
		vParTyp.addElement("String");
		vParTyp.addElement("String");
		vParTyp.addElement("date");
		vParTyp.addElement("date");
		vParTyp.addElement("long");
		vParTyp.addElement("String");
		
		// Iteration starts from wherever the cursor currently stands, so a row set that has
		// already been read to the end yields no rows and the method returns 0.
		while(rsltGetLastAppData.next())
		{
			lAccountIsn = rsltGetLastAppData.getLong("accountisn");
			
			vParVal.removeAllElements();
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strLastApplData);
			vParVal.addElement(strCurrentDate);
			// The ISN is added as its decimal string even though its declared type is "long".
			vParVal.addElement(String.valueOf(lAccountIsn));
			vParVal.addElement(strFCProdCode);
		
			RowSet rsltQry276 = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			
			try
			{
				validatorCtlr.valCheckRowSet(rsltQry276);
			}
			catch(Exception ve)
			{
				// One account with no result aborts the whole call; no partial total is ever
				// returned.
				throw new EJBException("No Record in the Table");
			}
			

			// Only the first row of each result is read. For example, two accounts whose TotalPrd
			// values are 1500.0 and 2500.5 return 4000.5.
			rsltQry276.next();
			double prodAmt = rsltQry276.getDouble("TotalPrd");
			dblTotalProd += prodAmt;
	}
		return dblTotalProd;
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}
	}

	
	// Retrieves the product amount of each account together with its account number and short name
	public ArrayList getProductsInDetails(DHash dhRequestMessageContents, RowSet rsltGetLastAppData ) throws Exception {
		double dblTotalProd = 0;
		// Each element is a Hashtable with keys "dblProdAmt" (a Double), "strAcctNo" and
		// "strNameShort", in row order. createTransNew and debitPCAcc cast list elements to this
		// shape and read "dblProdAmt" by index.
		ArrayList vctr=new ArrayList();
		
		try
		{	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strAcctNmbr;
			long lAccountIsn;
					
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			dhRequestMessageContents.getString("strScheme");
			dhRequestMessageContents.getString("strModule");
			String strFCProdCode = "020";
			
			Date dtCurrentDate = (Date)dhRequestMessageContents.get("dtCurrentDate");
			Date dtLastApplData = (Date)dhRequestMessageContents.get("dtLstApplDate");
			
			String strCurrentDate = sdf.format(dtCurrentDate);
			String strLastApplData = sdf.format(dtLastApplData);
			
			int iQueryId = 276;
			
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("date");
			vParTyp.addElement("date");
			vParTyp.addElement("long");
			vParTyp.addElement("String");
			
			while(rsltGetLastAppData.next())
			{
				lAccountIsn = rsltGetLastAppData.getLong("accountisn");
				// These extra columns are why this method needs the row set to carry AccountNo and
				// NameShort, while getProducts needs only accountisn.
				strAcctNmbr=rsltGetLastAppData.getString("AccountNo");
				String nameShort=rsltGetLastAppData.getString("NameShort");
				
				vParVal.removeAllElements();
				vParVal.addElement(strBank);
				vParVal.addElement(strBranch);
				vParVal.addElement(strLastApplData);
				vParVal.addElement(strCurrentDate);
				vParVal.addElement(String.valueOf(lAccountIsn));
				vParVal.addElement(strFCProdCode);
			
				RowSet rsltQry276 = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
				
				try
				{
					validatorCtlr.valCheckRowSet(rsltQry276);
				}
				catch(Exception ve)
				{
					// As in getProducts, an account with no result discards every entry built so
					// far and throws.
					throw new EJBException("No Record in the Table");
				}
				
	
				rsltQry276.next();
				double prodAmt = rsltQry276.getDouble("TotalPrd");
				// A new Hashtable is made for each account, so list entries never share state.
				Hashtable hash=new Hashtable();
				hash.put("dblProdAmt",new Double(prodAmt));
				hash.put("strAcctNo",strAcctNmbr);
				hash.put("strNameShort",nameShort);
				vctr.add(hash);
				dblTotalProd += prodAmt;
		}
			return vctr;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}




/**
 * Returns the PCParameter rows for a bank and branch. The inner "No records found in PCParameter"
 * exception is caught by the outer catch, so the caller always sees "No Record in the Table",
 * whatever the failure.
 */
public RowSet getECGCHead( String strBank, String strBranch ) throws Exception {
	    RowSet rsltPCParameter=null;
		try
		{
			int queryID=8024;
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
	                
	        vParTyp.addElement("String");//strBank
	        vParTyp.addElement("String");//strBranch
	        
	        vParVal.addElement(strBank);
	        vParVal.addElement(strBranch);
	        
	        rsltPCParameter = dataCtlr.getRowSet(queryID, vParTyp, vParVal);
	        try{
				validatorCtlr.valCheckRowSet(rsltPCParameter);
				
	      	}catch(Exception ve){
	      		throw new Exception("No records found in PCParameter");
			}
		}
		catch(Exception e){
			throw new Exception("No Record in the Table");
		}
		return rsltPCParameter;		
	}


	/**
	 * Order matters: createTransNew posts a credit/debit pair for each row, then debitPCAcc posts
	 * a debit for each row. Both walk the same row set and index "alstProducts" from zero, so the
	 * row set must support beforeFirst. On success the list holds one Integer 0 at index 0; any
	 * failure becomes an EJBException.
	 */
	public ArrayList generateTrans(DHash dhRequestMessageContents, RowSet rsltGetProducts ) throws Exception {
		ArrayList vctrFinalResponseMsgCreate = new ArrayList();
		try {
				rsltGetProducts.beforeFirst();
				createTransNew( rsltGetProducts, dhRequestMessageContents);
				rsltGetProducts.beforeFirst();
				debitPCAcc(rsltGetProducts,dhRequestMessageContents);
							
				
				vctrFinalResponseMsgCreate.add(0,new Integer(0));
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return vctrFinalResponseMsgCreate;
	}



/**
 * Posts one balanced pair for the request's total product rather than one pair per account. The
 * credit goes to the credit account and the debit to the debit account, both for the same amount.
 */
public void createTrans(DHash dhRequestMessageContents ) throws Exception {

		String strStatusN = "N";
		String strStatusFalse = "F";
		
		// The request must hold these typed values under the exact keys read here, including
		// "dblToltalProd".
		long lngBatchNo = dhRequestMessageContents.getLong("lngBatchNo");
		
		double dblTotalProd = dhRequestMessageContents.getDouble("dblToltalProd");
		double dblPrem = dhRequestMessageContents.getDouble("dblPrem");
		
		
		String strBank = dhRequestMessageContents.getString("strBank");
		String strBranch = dhRequestMessageContents.getString("strBranch");
		String strUserId = dhRequestMessageContents.getString("strUserId");
		
		String strBillChqType = dhRequestMessageContents.getString("strBillChequeType");
		String strBillScheme = dhRequestMessageContents.getString("strBillScheme");
	
		
		String strTxnType = "PC";

		String strCrInd = "TRCR";
		String strCreditModule = dhRequestMessageContents.getString("strCreditModule");
		String strCreditScheme = dhRequestMessageContents.getString("strCreditScheme");
		String strCreditAccno = dhRequestMessageContents.getString("strCreditAccno");
		long lngCreditAccountISN = dhRequestMessageContents.getLong("lngCreditAccountISN");
		String strBaseCurrency = dhRequestMessageContents.getString("strBaseCurrency");
		// For example, a total of 200000 with dblPrem 1.5 gives 200000 * 1.5 / 100 = 3000.
		double dblAmount = dblTotalProd * dblPrem/ 100; // premium amount on the total product
		String strInstrumentType = "";
		String strParticulars = "BY Premium calculation ECGC";
		String strTransStatus = "E";
		String strExceptionalTxn = strStatusFalse;
		String strCrInd1 = "TRDR";
		String strDebitModule = dhRequestMessageContents.getString("strDebitModule");
		String strDebitScheme = dhRequestMessageContents.getString("strDebitScheme");
		String strDebitAccno = dhRequestMessageContents.getString("strDebitAccno");
		long lngDebitAccountISN = dhRequestMessageContents.getLong("lngDebitAccountISN");
		String strParticulars1 = "TO Premium calculation ECGC";
		double dblTotalAmount = dblAmount;
		
		// The same batch date is passed to getRecordCount and stored as "CurrentDay", so the
		// serials match the day the entries are posted under.
		Date dtCurrentDay = (Date)dhRequestMessageContents.get("dtBatchDate");	
		
		DHash dhReturnResponse;

		//get the contra serials
		dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo,dtCurrentDay);

		int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
		int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
		int iCount = dhReturnResponse.getInt("Count");

		ArrayList alstTransContents = new ArrayList();

		DHash dhTotalContContents = new DHash();
		dhTotalContContents.putLong("BatchNo", lngBatchNo);
		dhTotalContContents.putInt("CreditSr", iCreditSrlNo);
		dhTotalContContents.putDate("CurrentDay", dtCurrentDay);
		dhTotalContContents.putString("CrInd", strCrInd);
		dhTotalContContents.putString("strTxnType", strTxnType);
		dhTotalContContents.putString("Bank", strBank);
		dhTotalContContents.putString("Branch", strBranch);
		dhTotalContContents.putString("CreditModule", strCreditModule);
		dhTotalContContents.putString("CreditScheme", strCreditScheme);
		dhTotalContContents.putString("CreditAccno", strCreditAccno);
		dhTotalContContents.putLong("CreditAccountISN", lngCreditAccountISN);
		dhTotalContContents.putString("BaseCurrency", strBaseCurrency);
		dhTotalContContents.putDouble("Amount", dblAmount);
		dhTotalContContents.putString("InstrumentType", strInstrumentType);
		dhTotalContContents.putString("Particulars", strParticulars);
		dhTotalContContents.putString("TransStatus", strTransStatus);
		dhTotalContContents.putString("ExceptionalTxn", strExceptionalTxn);
		dhTotalContContents.putString("UserId", strUserId);

		DHash dhCorEntries = new DHash();
		dhCorEntries.putInt("DebitSr", iDebitSrlNo);
		dhCorEntries.putString("CrInd", strCrInd1);
		dhCorEntries.putString("strTxnType", strTxnType);
		dhCorEntries.putString("DebitModule", strDebitModule);
		dhCorEntries.putString("DebitScheme", strDebitScheme);
		dhCorEntries.putString("DebitAccno", strDebitAccno);
		dhCorEntries.putLong("DebitAccountISN", lngDebitAccountISN);
		dhCorEntries.putString("BaseCurrency", strBaseCurrency);
		dhCorEntries.putDouble("Amount", dblAmount);
		dhCorEntries.putString("InstrumentType", strInstrumentType);
		dhCorEntries.putString("Particulars", strParticulars1);
		dhCorEntries.putString("TransStatus", strTransStatus);
		dhCorEntries.putString("ExceptionalTxn", strExceptionalTxn);

		DHash dhContraSummary = new DHash();
				
		// Debit and credit totals are the same amount, so the summary balances.
		dhContraSummary.putDouble("TotalDebitAmount", dblTotalAmount);
		dhContraSummary.putDouble("TotalCreditAmount", dblTotalAmount);
		
		dhContraSummary.putInt("DebitSrlNo", iDebitSrlNo);
		dhContraSummary.putInt("CreditSrlNo", iCreditSrlNo);
		
		dhContraSummary.putString("Status", strTransStatus);
		dhContraSummary.putString("InstrumentType", strInstrumentType);
		dhContraSummary.putString("InstrumentCurr", strBaseCurrency);
		dhContraSummary.putString("TxnType", strTxnType);
		
		
		// createContraEntriesN reads this list by position: credit contents, debit contents,
		// summary, then the count as an Integer.
		alstTransContents.add(0, dhTotalContContents);  
		alstTransContents.add(1, dhCorEntries);
		alstTransContents.add(2, dhContraSummary);
		alstTransContents.add(3, new Integer(iCount));

		batchHdrCtlr.createContraEntriesN(alstTransContents);



	}



/**
 * For each product row it credits the row's Module/Scheme/AccountNo/AccountISN and debits its
 * BaseModule/BaseScheme/BaseAccountNo/BaseAccountISN. The amount is the account's product times
 * dblPrem divided by 100 times intDateDiff.
 */
public void createTransNew( RowSet rsltGetProducts, DHash dhReceiveRequestMsg) throws Exception
	{
		String strStatusN = "N";
		String strStatusFalse = "F";
		
		long lngBatchNo = dhReceiveRequestMsg.getLong("lngBatchNo");
		int iDateDiff = dhReceiveRequestMsg.getInt("intDateDiff");
		double dblTotalProd = dhReceiveRequestMsg.getDouble("dblToltalProd");
		double dblPrem = dhReceiveRequestMsg.getDouble("dblPrem");
		
		
		String strBank = dhReceiveRequestMsg.getString("strBank");
		String strBranch = dhReceiveRequestMsg.getString("strBranch");
		String strUserId = dhReceiveRequestMsg.getString("strUserId");
		
		String strBillChqType = dhReceiveRequestMsg.getString("strBillChequeType");
		String strBillScheme = dhReceiveRequestMsg.getString("strBillScheme");
		
		String strTxnType = "PC";
		
		// per-account product amounts, in the same order as the rows of rsltGetProducts
		ArrayList alstProducts = (ArrayList)dhReceiveRequestMsg.get("alstProducts");
		double dblProdAmount;
		
		String strCrInd = "TRCR";
		
		String strParticulars = "BY Premium calculation ECGC";
		String strTransStatus = "E";
		String strExceptionalTxn = strStatusFalse;
		
		String strCrInd1 = "TRDR";
		String strParticulars1 = "TO Premium calculation ECGC";
		
		Date dtCurrentDay = (Date)dhReceiveRequestMsg.get("dtBatchDate");
		

		double dblTotalAmount = 0.0;
		double dblAmount = 0.0;

		// Rewinds the cursor so every row is posted even if the caller has already iterated the
		// row set.
		rsltGetProducts.beforeFirst();
		int iPCNo = 0;
		String strCreditModule;
		String strCreditScheme;
		String strCreditAccno;
		long lngCreditAccountISN;
		String strDebitModule;
		String strDebitScheme;
		String strDebitAccno;
		long lngDebitAccountISN;

		String strBaseCurrency;
		String strInstrumentType;

		while(rsltGetProducts.next())
		{
			strCreditModule = rsltGetProducts.getString("Module");
			strCreditScheme = rsltGetProducts.getString("Scheme");
			strCreditAccno = rsltGetProducts.getString("AccountNo");	

			lngCreditAccountISN = rsltGetProducts.getLong("AccountISN");		

			strDebitModule = rsltGetProducts.getString("BaseModule");
			strDebitScheme = rsltGetProducts.getString("BaseScheme");
			strDebitAccno = rsltGetProducts.getString("BaseAccountNo");	
			lngDebitAccountISN = rsltGetProducts.getLong("BaseAccountISN");	

			// The currency comes from the request, not the row, so every pair in the batch uses
			// the same currency.
			strBaseCurrency = dhReceiveRequestMsg.getString("strBaseCurrency");		
			strInstrumentType = "";	
			// Reset for each row so that when intDateDiff is 0 or negative the pair is posted with
			// amount 0, not the previous row's amount.
			dblAmount = 0.0;
			 // The list is indexed by row position. If it has fewer elements than the row set has
			 // rows, get throws IndexOutOfBoundsException and the method stops partway.
			 Hashtable dhPrd = (Hashtable)alstProducts.get(iPCNo);
			 dblProdAmount=((Double)dhPrd.get("dblProdAmt")).doubleValue();
			 iPCNo++;
			 // premium spread over the number of days in the period
			 if(iDateDiff>0 )
			 {
			 	// For example, a product of 30000 with dblPrem 2 over 30 days gives 30000 * 2 /
			 	// (100 * 30) = 20.
			 	dblAmount = dblProdAmount * dblPrem/(100*iDateDiff);
			 }	
			 
 			// The summary total is this row's amount alone, so each summary balances only its own
 			// pair.
 			dblTotalAmount = dblAmount;
 
 			DHash dhReturnResponse;
 			//get the contra serials
			dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo,dtCurrentDay);
			
			int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
			int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
			int iCount = dhReturnResponse.getInt("Count");
			ArrayList alstTransContents = new ArrayList();
			
			DHash dhTotalContContents = new DHash();
			dhTotalContContents.putLong("BatchNo", lngBatchNo);
			dhTotalContContents.putInt("CreditSr", iCreditSrlNo);
			dhTotalContContents.putDate("CurrentDay", dtCurrentDay);
			dhTotalContContents.putString("CrInd", strCrInd);
			dhTotalContContents.putString("strTxnType", strTxnType);
			dhTotalContContents.putString("Bank", strBank);
			dhTotalContContents.putString("Branch", strBranch);
			dhTotalContContents.putString("CreditModule", strCreditModule);
			dhTotalContContents.putString("CreditScheme", strCreditScheme);
			dhTotalContContents.putString("CreditAccno", strCreditAccno);
			dhTotalContContents.putLong("CreditAccountISN", lngCreditAccountISN);
			dhTotalContContents.putString("BaseCurrency", strBaseCurrency);
			dhTotalContContents.putDouble("Amount", dblAmount);
			dhTotalContContents.putString("InstrumentType", strInstrumentType);
			dhTotalContContents.putString("Particulars", strParticulars);
			dhTotalContContents.putString("TransStatus", strTransStatus);
			dhTotalContContents.putString("ExceptionalTxn", strExceptionalTxn);
			dhTotalContContents.putString("UserId", strUserId);
			
			DHash dhCorEntries = new DHash();
			dhCorEntries.putInt("DebitSr", iDebitSrlNo);
			dhCorEntries.putString("CrInd", strCrInd1);
			dhCorEntries.putString("strTxnType", strTxnType);
			dhCorEntries.putString("DebitModule", strDebitModule);
			dhCorEntries.putString("DebitScheme", strDebitScheme);
			dhCorEntries.putString("DebitAccno", strDebitAccno);
			dhCorEntries.putLong("DebitAccountISN", lngDebitAccountISN);
			dhCorEntries.putString("BaseCurrency", strBaseCurrency);
			dhCorEntries.putDouble("Amount", dblAmount);
			dhCorEntries.putString("InstrumentType", strInstrumentType);
			dhCorEntries.putString("Particulars", strParticulars1);
			dhCorEntries.putString("TransStatus", strTransStatus);
			dhCorEntries.putString("ExceptionalTxn", strExceptionalTxn);
			
			DHash dhContraSummary = new DHash();
					
			dhContraSummary.putDouble("TotalDebitAmount", dblTotalAmount);
			dhContraSummary.putDouble("TotalCreditAmount", dblTotalAmount);
			
			dhContraSummary.putInt("DebitSrlNo", iDebitSrlNo);
			dhContraSummary.putInt("CreditSrlNo", iCreditSrlNo);
			
			dhContraSummary.putString("Status", strTransStatus);
			dhContraSummary.putString("InstrumentType", strInstrumentType);
			// InstrumentCurr is empty here, while createTrans puts the base currency there.
			dhContraSummary.putString("InstrumentCurr", "");
			dhContraSummary.putString("TxnType", strTxnType);
			
			
			alstTransContents.add(0, dhTotalContContents);  
			alstTransContents.add(1, dhCorEntries);
			alstTransContents.add(2, dhContraSummary);
			alstTransContents.add(3, new Integer(iCount));
			batchHdrCtlr.createContraEntriesN(alstTransContents);
			
		}

	}


 /**
  * For each product row it posts a single "TRDR" entry against the row's own account, using the
  * same per-day amount as createTransNew. JDBC matches column labels case-insensitively, so the
  * upper-case names read the same columns that createTransNew reads as Module, Scheme, AccountNo
  * and AccountISN.
  */
 public void debitPCAcc( RowSet rsltGetProducts, DHash dhReceiveRequestMsg) throws Exception
	{
		String strDebitModule = null;
		String strDebitScheme = null;
		String strDebitAccno = null;
		long lngDebitAccountISN=0;
		 
		double dblTotalProd =0;
		double dblAmount =0;

		rsltGetProducts.beforeFirst();
		int iPCNo = 0;

		while(rsltGetProducts.next())
		{
			strDebitScheme = rsltGetProducts.getString("SCHEME");
			strDebitModule = rsltGetProducts.getString("MODULE");
			strDebitAccno = rsltGetProducts.getString("ACCOUNTNO");	
			lngDebitAccountISN = rsltGetProducts.getLong("ACCOUNTISN");
			
			dblTotalProd = dhReceiveRequestMsg.getDouble("dblToltalProd");
			double dblPrem = dhReceiveRequestMsg.getDouble("dblPrem");
			String strDebitColon = "D";
			String strTransStatus = "E";
			long lngBatchNo = dhReceiveRequestMsg.getLong("lngBatchNo");
			// The currency comes from "strCurrencyCode" here, not from "strBaseCurrency" as in
			// createTransNew.
			String strCurrencyCode = dhReceiveRequestMsg.getString("strCurrencyCode");
			
			// per-account product amounts, in the same order as the rows of rsltGetProducts
			ArrayList alstProductsRcv = (ArrayList)dhReceiveRequestMsg.get("alstProducts");
			// Uses the same positional pairing with alstProducts as createTransNew, so both
			// methods charge each row the same product amount.
			double dblProdAmount = ((Double)((Hashtable)alstProductsRcv.get(iPCNo)).get("dblProdAmt")).doubleValue();
			iPCNo++;
			
			int iDateDiff = dhReceiveRequestMsg.getInt("intDateDiff");
			dblAmount = 0;
			// premium spread over the number of days in the period
			if(iDateDiff>0 )
			{
				// Same value as in createTransNew: for example, dblPrem 2 and a product of 30000
				// over 30 days gives 20.
				dblAmount = dblPrem * dblProdAmount/(100*iDateDiff);
			}
			// The rate is always 1.0, so the amount is posted unconverted.
			double dblExchRate = 1.0;
			
			String strBank = dhReceiveRequestMsg.getString("strBank");
			String strBranch = dhReceiveRequestMsg.getString("strBranch");
			String strInstrumentType = "";
			String strParticulars = "To ECGC Prem Calculation";
			String strExceptionalTxn = "F";
			// The key here is "strUserID", not the "strUserId" the other posting methods read, so
			// the request must carry this spelling for a user id to be recorded.
			String strUserId = dhReceiveRequestMsg.getString("strUserID");
			dhReceiveRequestMsg.getString("strBillChequeType");
			dhReceiveRequestMsg.getString("strBillScheme");
			String strTxnType = "PC";
			Date dtBatchDate = (Date)dhReceiveRequestMsg.get("dtBatchDate");
			
			//get the contra serials
			DHash dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
			int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
			int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
			int iCount = dhReturnResponse.getInt("Count");
			
			ArrayList alstTransContents = new ArrayList();
			DHash dhTransContents = new DHash();
			dhTransContents.putLong("BatchNo", lngBatchNo);
			// Both serials travel in one hash, as "CrSr" and "DrSr", instead of in separate credit
			// and debit hashes.
			dhTransContents.putInt("CrSr", iCreditSrlNo);
			dhTransContents.putInt("DrSr", iDebitSrlNo);
			dhTransContents.putDate("CurrentDay", dtBatchDate);
			dhTransContents.putString("Ind", "TRDR");
			dhTransContents.putString("TxnType", strTxnType);
			dhTransContents.putString("Bank", strBank);
			dhTransContents.putString("Branch", strBranch);
			dhTransContents.putString("Module", strDebitModule);
			dhTransContents.putString("Scheme", strDebitScheme);
			dhTransContents.putString("Accno", strDebitAccno);
			dhTransContents.putLong("AccountISN", lngDebitAccountISN);
			dhTransContents.putString("BaseCurrency", strCurrencyCode);
			dhTransContents.putDouble("Amount", dblAmount);
			dhTransContents.putDouble("ExchRate", dblExchRate);
			dhTransContents.putString("InstrumentType", strInstrumentType);
			dhTransContents.putString("Particulars", strParticulars);
			dhTransContents.putString("TransStatus", strTransStatus);
			dhTransContents.putString("ExceptionalTxn", strExceptionalTxn);
			dhTransContents.putString("UserId", strUserId);
			
			DHash dhContraSummary = new DHash();
			dhContraSummary.putString("InstrumentCurr", "");
			
			// createContraEntriesCorD reads this list by position: entry contents, summary, the
			// "D" indicator, then the count as an Integer.
			alstTransContents.add(0, dhTransContents);
			alstTransContents.add(1, dhContraSummary);
			alstTransContents.add(2, strDebitColon);
			alstTransContents.add(3, new Integer(iCount));
			batchHdrCtlr.createContraEntriesCorD(alstTransContents);
		}
	}

/*
 * Posts a computed premium bill into a batch as paired debit and credit transactions, and offers
 * data-access helpers for last-applied dates, account ranges, LC export records, amendment
 * authorisation and charge history. Each helper builds two parallel Vectors, one of type tags and
 * one of values in the same order, and passes them with a numbered query or procedure to dataCtlr.
 * Row-returning helpers then pass the RowSet to validatorCtlr before returning it. creditECGCPrem
 * chains mainCtlr and batchHdrCtlr calls: scheme lookup, batch serials, currency check,
 * transaction parameters, posting by complex type and an account master update. The four
 * controller fields are shared by all methods and are dereferenced without checks, so they must be
 * set before any call.
 */


	/**
	 * Reads the bill details and derives the bill amount. It asks batchHdrCtlr to classify the
	 * posting as Complex1, Complex2 or Complex3 and to supply mirror accounts, fills the credit
	 * and debit accounts for that class, then calls createTransCmplx1 or createTransCmplx23.
	 * Unless the product type is OT, it then updates the account master. A Complex value outside
	 * the three creates no transactions, but the account master step still runs. Exceptions from
	 * the controllers propagate unchanged.
	 */
	public void creditECGCPrem(DHash dhsnBillDetails)throws Exception
	{
		String strSchemeNo			= dhsnBillDetails.getString("strScheme");
		String strModuleNo			= dhsnBillDetails.getString("strModule");
		String strAccountNo			= dhsnBillDetails.getString("strAccountNo");
		long lngAcctISN				= dhsnBillDetails.getLong("lngAccountISN");
		double dblTotalPrem			= dhsnBillDetails.getDouble("dblTotalPrem");
		double dblTotalProds		= dhsnBillDetails.getDouble("dblTotalProds");
		String strCurStatus			= "E";
		String strTrnStatus			= "E";
		long lngBatchNo 			= dhsnBillDetails.getLong("lngBatchNo");
		String strCurrencyCode		= dhsnBillDetails.getString("strCurrencyCode");
		// The premium is taken as a percentage of the product total. A premium of 2 on a total of
		// 50000 gives 2 * 50000 / 100 = 1000.0.
		double dblBillAmt			= dblTotalPrem * dblTotalProds / 100.0;
		// With the rate fixed at 1.0, the base-currency amount equals the bill amount, and it
		// becomes LcyAmount for the currency check.
		double dblConversionRate	= 1.0;
		double dblBillAmtInBaseCurrency = dblBillAmt;
		String strBank 				= dhsnBillDetails.getString("strBank");
		String strBranch 			= dhsnBillDetails.getString("strBranch");
		String strPrnInsType		= " ";
		String strTrnDesc			= "By ECGC Prem Calculation";
		String strExceptionalTxn	= "F";
		String strUserId			= dhsnBillDetails.getString("strUserId");
		dhsnBillDetails.getString("strBillChequeType");
		dhsnBillDetails.getString("strBillScheme");
		String strTrnType			= "PC";
		// The batch date must be stored as a java.sql.Date, or this cast throws
		// ClassCastException.
		Date dtCurrentDate			= (Date)dhsnBillDetails.get("dtBatchDate");

		//Get records from SchemeMaster
		RowSet rsSchemeMaster = mainCtlr.getRsScheme(strBank, strBranch, strModuleNo, strSchemeNo);

		// Gives the batch's current credit and debit serials and its record count. The serials go
		// to the currency check, and Count is passed on only for Complex2 and Complex3 postings.
		DHash dhshBatchDetails = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrentDate);

		int intCreditSr = dhshBatchDetails.getInt("CreditSrlNo");
		int intDebitSr = dhshBatchDetails.getInt("DebitSrlNo");
		int intCount = dhshBatchDetails.getInt("Count");

		String strOtherDef1CurrencyCode = "INR";
		String strDefCurrCode = "INR";
		String strTransCurrencyCode = "INR";
		String strBillToBaseCurrencyCode = "INR";
		String strBillToOtherDef1CurrencyCode = "INR";

		String strStatus = "E";
		String strInsCurr = "INR";
		String strParticulars = "Debit";
		String strBillParticulars = "Credit";
		String strCreditParticulars = "Credit";
		String strBillDebitParticulars = "Debit";

		// The account and default currencies are INR, while BaseCurrency carries the caller's
		// currency code.
		DHash dhshCurrDtls = new DHash();
		dhshCurrDtls.putDouble("LcyAmount",dblBillAmtInBaseCurrency);
		dhshCurrDtls.putInt("CreditSr",intCreditSr);
		dhshCurrDtls.putInt("DebitSr",intDebitSr);
		dhshCurrDtls.putString("AcctCurrency",strOtherDef1CurrencyCode);
		dhshCurrDtls.putString("BaseCurrency",strCurrencyCode);
		dhshCurrDtls.putString("Currency",strDefCurrCode);

		// Returns the complex type under Complex, the local amount and new serial numbers, which
		// all headers below use. The same hash is then extended and reused as the input to
		// getTransParam. Complex must not be null, or the first comparison below throws
		// NullPointerException.
		DHash dhshNVPairs = batchHdrCtlr.checkCurrency(dhshCurrDtls);

		String strComplexNo = dhshNVPairs.getString("Complex");
		double dblLcyAmount = dhshNVPairs.getDouble("LcyAmount");
		int intNewCreditSr = dhshNVPairs.getInt("CreditSr");
		int intNewDebitSr = dhshNVPairs.getInt("DebitSr");

		dhshNVPairs.putString("Bank",strBank);
		dhshNVPairs.putString("Module",strModuleNo);
		dhshNVPairs.putString("TransCurrency",strTransCurrencyCode);
		dhshNVPairs.putString("AcctCurrency",strOtherDef1CurrencyCode);

		// Must return at least three RowSets: entries 0 and 1 hold mirror account rows, and entry
		// 2 holds the row giving ProductType. Fewer entries throw IndexOutOfBoundsException.
		ArrayList medTransParam = batchHdrCtlr.getTransParam(dhshNVPairs);
		RowSet medTransParam1 = (RowSet)medTransParam.get(0);
		RowSet medTransParam2 = (RowSet)medTransParam.get(1);
		RowSet medOtherParam =  (RowSet)medTransParam.get(2);

		// Resetting all three cursors means the next() calls below land on the first row, whatever
		// position the RowSets were left in.
		medTransParam1.beforeFirst();
		medTransParam2.beforeFirst();
		medOtherParam.beforeFirst();

		// The leg code selects the credit-account branches below, which put the scheme account on
		// the credit side. It is also passed to updateAccountMaster at the end.
		String strCreditLeg = "TRCR";

		// Account fields start empty or zero. A Complex value outside Complex1 to Complex3 leaves
		// them that way, and for Complex1 and Complex2 the mirror fields are never filled.
		String strCreditAccountModule = "";
		String strCreditAccountScheme = "";
		String strCreditAccountNo = "";
		long lngCreditAccountISN = 0L;
		String strDebitAccountModule = "";
		String strDebitAccountScheme = "";
		String strDebitAccountNo = "";
		long lngDebitAccountISN = 0L;

		String strMirrorCreditAccountModule = "";
		String strMirrorCreditAccountScheme = "";
		String strMirrorCreditAccountNo     = "";
		long   lngMirrorCreditAccountISN    = 0L;

		String strMirrorDebitAccountModule = "";
		String strMirrorDebitAccountScheme = "";
		String strMirrorDebitAccountNo     = "";
		long   lngMirrorDebitAccountISN    = 0L;

		// Moves the two mirror-parameter RowSets onto their first row; medOtherParam is positioned
		// separately with first() before ProductType is read.
		medTransParam1.next();
		medTransParam2.next();

		// Complex3 posts the scheme account against the nostro account from the scheme master and
		// fills both mirror legs. For the credit leg, mirror credit comes from the second
		// parameter RowSet and mirror debit from the first. Complex1 and Complex2 skip to the
		// branch further down.
		if(!strComplexNo.equalsIgnoreCase("Complex1") && !strComplexNo.equalsIgnoreCase("Complex2"))
		{
			if(strComplexNo.equalsIgnoreCase("Complex3"))
			{
				if(strCreditLeg.equalsIgnoreCase("TRCR"))//For Credit A/c Txn
				{
					strCreditAccountModule = strModuleNo;
					strCreditAccountScheme = strSchemeNo;
					strCreditAccountNo     = strAccountNo;
					lngCreditAccountISN    = lngAcctISN;

					strDebitAccountModule =  rsSchemeMaster.getString("NostroAcctModule");
					strDebitAccountScheme =  rsSchemeMaster.getString("NostroAcctScheme");
					strDebitAccountNo     =  rsSchemeMaster.getString("NostroAcctNo");
					lngDebitAccountISN    =  rsSchemeMaster.getLong("NostroAcctISN");

					strMirrorCreditAccountModule = medTransParam2.getString("MirrorModule");
					strMirrorCreditAccountScheme = medTransParam2.getString("MirrorScheme");
					strMirrorCreditAccountNo     = medTransParam2.getString("MirrorAccountNo");
					lngMirrorCreditAccountISN    = medTransParam2.getLong("MirrorGLisn");

					strMirrorDebitAccountModule = medTransParam1.getString("MirrorModule");
					strMirrorDebitAccountScheme = medTransParam1.getString("MirrorScheme");
					strMirrorDebitAccountNo     = medTransParam1.getString("MirrorAccountNo");
					lngMirrorDebitAccountISN    = medTransParam1.getLong("MirrorGLisn");
				}
				else	//For Debit A/c Txn
				{
					strCreditAccountModule = rsSchemeMaster.getString("NostroAcctModule");
					strCreditAccountScheme = rsSchemeMaster.getString("NostroAcctScheme");
					strCreditAccountNo     = rsSchemeMaster.getString("NostroAcctNo");
					lngCreditAccountISN    = rsSchemeMaster.getLong("NostroAcctISN");

					strDebitAccountModule = strModuleNo;
					strDebitAccountScheme = strSchemeNo;
					strDebitAccountNo     = strAccountNo;
					lngDebitAccountISN    = lngAcctISN;

					strMirrorCreditAccountModule = medTransParam1.getString("MirrorModule");
					strMirrorCreditAccountScheme = medTransParam1.getString("MirrorScheme");
					strMirrorCreditAccountNo     = medTransParam1.getString("MirrorAccountNo");
					lngMirrorCreditAccountISN    = medTransParam1.getLong("MirrorGLisn");

					strMirrorDebitAccountModule = medTransParam2.getString("MirrorModule");
					strMirrorDebitAccountScheme = medTransParam2.getString("MirrorScheme");
					strMirrorDebitAccountNo     = medTransParam2.getString("MirrorAccountNo");
					lngMirrorDebitAccountISN    = medTransParam2.getLong("MirrorGLisn");
				}
			}
		}
		else if(strCreditLeg.equalsIgnoreCase("TRCR"))//For Credit A/c Txn
		{
			// Complex1 and Complex2 land here. No nostro account is used, and the debit side is
			// the mirror GL account from the first parameter RowSet.
			strCreditAccountModule = strModuleNo;
			strCreditAccountScheme = strSchemeNo;
			strCreditAccountNo     = strAccountNo;
			lngCreditAccountISN    = lngAcctISN;

			strDebitAccountModule = medTransParam1.getString("MirrorModule");
			strDebitAccountScheme = medTransParam1.getString("MirrorScheme");
			strDebitAccountNo     = medTransParam1.getString("MirrorAccountNo");
			lngDebitAccountISN    = medTransParam1.getLong("MirrorGLisn");
		}
		else	//For Debit A/c Txn
		{
			strCreditAccountModule = medTransParam1.getString("MirrorModule");
			strCreditAccountScheme = medTransParam1.getString("MirrorScheme");
			strCreditAccountNo     = medTransParam1.getString("MirrorAccountNo");
			lngCreditAccountISN    = medTransParam1.getLong("MirrorGLisn");

			strDebitAccountModule = strModuleNo;
			strDebitAccountScheme = strSchemeNo;
			strDebitAccountNo     = strAccountNo;
			lngDebitAccountISN    = lngAcctISN;
		}

		String strReimbursingBank = "";
		// ProductType comes from the first row of the third RowSet and decides whether the account
		// master update at the end runs.
		medOtherParam.first();
		String strProductType = medOtherParam.getString("ProductType");

		// All rates are 1.0 and all currency codes INR, so every leg carries the bill amount with
		// no conversion, while LCYAmount is the figure returned by checkCurrency.
		DHash dhshCreditTrnHdr = new DHash();
		DHash dhshDebitTrnHdr = new DHash();
		double dblBillToBaseNotionalRate = 1.0;
		double dblExchangeRate = 1.0;
		double dblComplexNotionalRate = 1.0;
		double dblComplexNotionalRate2 = 1.0;

		// Posts one credit header and one debit header in a single call, each with its own new
		// serial. Both carry the same Amount and LCYAmount, so the pair balances.
		if(strComplexNo.equalsIgnoreCase("Complex1"))
		{
			dhshCreditTrnHdr.putLong("BatchNo",lngBatchNo);
			dhshCreditTrnHdr.putInt("CreditSr",intNewCreditSr);
			dhshCreditTrnHdr.putDate("CurrentDay",dtCurrentDate);
			dhshCreditTrnHdr.putString("TxnType",strTrnType);
			dhshCreditTrnHdr.putString("Bank",strBank);
			dhshCreditTrnHdr.putString("Branch",strBranch);
			dhshCreditTrnHdr.putString("CreditModule",strCreditAccountModule);
			dhshCreditTrnHdr.putString("CreditScheme",strCreditAccountScheme);
			dhshCreditTrnHdr.putString("CreditAccno",strCreditAccountNo);
			dhshCreditTrnHdr.putLong("CreditAccountISN",lngCreditAccountISN);
			dhshCreditTrnHdr.putString("CurrencyCode",strBillToBaseCurrencyCode);
			dhshCreditTrnHdr.putDouble("Amount",dblBillAmt);
			dhshCreditTrnHdr.putDouble("ExchangeRate",dblExchangeRate);
			dhshCreditTrnHdr.putDouble("LCYAmount",dblLcyAmount);
			dhshCreditTrnHdr.putString("InstrumentType",strPrnInsType);
			dhshCreditTrnHdr.putString("Particulars",strTrnDesc);
			dhshCreditTrnHdr.putString("TransStatus",strTrnStatus);
			dhshCreditTrnHdr.putString("ExceptionalTxn",strExceptionalTxn);
			dhshCreditTrnHdr.putString("UserId",strUserId);

			dhshDebitTrnHdr.putLong("BatchNo",lngBatchNo);
			dhshDebitTrnHdr.putInt("intDebitSr",intNewDebitSr);
			dhshDebitTrnHdr.putDate("CurrentDay",dtCurrentDate);
			dhshDebitTrnHdr.putString("TxnType",strTrnType);
			dhshDebitTrnHdr.putString("Bank",strBank);
			dhshDebitTrnHdr.putString("Branch",strBranch);
			dhshDebitTrnHdr.putString("DebitModule",strDebitAccountModule);
			dhshDebitTrnHdr.putString("DebitScheme",strDebitAccountScheme);
			dhshDebitTrnHdr.putString("DebitAccno",strDebitAccountNo);
			dhshDebitTrnHdr.putLong("DebitAccountISN",lngDebitAccountISN);
			dhshDebitTrnHdr.putString("CurrencyCode",strBillToBaseCurrencyCode);
			dhshDebitTrnHdr.putDouble("Amount",dblBillAmt);
			dhshDebitTrnHdr.putDouble("ExchangeRate",dblExchangeRate);
			dhshDebitTrnHdr.putDouble("LCYAmount",dblLcyAmount);
			dhshDebitTrnHdr.putString("InstrumentType",strPrnInsType);
			dhshDebitTrnHdr.putString("Particulars",strTrnDesc);
			dhshDebitTrnHdr.putString("TransStatus",strTrnStatus);
			dhshDebitTrnHdr.putString("ExceptionalTxn",strExceptionalTxn);
			dhshDebitTrnHdr.putString("UserId",strUserId);

			batchHdrCtlr.createTransCmplx1(dhshCreditTrnHdr,dhshDebitTrnHdr);
		}

		// Posts four legs, all for the bill amount: the OC pair uses the main credit and debit
		// accounts, and the BC pair uses the mirror accounts. For Complex2 the mirror accounts are
		// still the empty defaults, since only the Complex3 branch fills them.
		if((strComplexNo.equalsIgnoreCase("Complex2")) || (strComplexNo.equalsIgnoreCase("Complex3")))
		{
			ArrayList dhshOutwardBillData = new ArrayList();

			DHash dhshOutwardBill = new DHash();
			dhshOutwardBill.putString("Complex",strComplexNo);
			dhshOutwardBill.putString("Bank",strBank);
			dhshOutwardBill.putString("Branch",strBranch);
			dhshOutwardBill.putDate("CurrentDay",dtCurrentDate);
			dhshOutwardBill.putLong("BatchNo",lngBatchNo);
			dhshOutwardBill.putString("UserId",strUserId);

			DHash dhshDebitOC = new DHash();
			dhshDebitOC.putString("TxnType",strTrnType);
			dhshDebitOC.putString("DebitModule",strDebitAccountModule);
			dhshDebitOC.putString("DebitScheme",strDebitAccountScheme);
			dhshDebitOC.putString("DebitAccno",strDebitAccountNo);
			dhshDebitOC.putLong("DebitAccountISN",lngDebitAccountISN);
			dhshDebitOC.putDouble("Amount",dblBillAmt);
			dhshDebitOC.putString("InstrumentType",strPrnInsType);
			dhshDebitOC.putString("Particulars",strParticulars);
			dhshDebitOC.putString("TransStatus",strTrnStatus);
			dhshDebitOC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshCreditOC = new DHash();
			dhshCreditOC.putString("TxnType",strTrnType);
			dhshCreditOC.putString("CreditModule",strCreditAccountModule);
			dhshCreditOC.putString("CreditScheme",strCreditAccountScheme);
			dhshCreditOC.putString("CreditAccno",strCreditAccountNo);
			dhshCreditOC.putLong("CreditAccountISN",lngCreditAccountISN);
			dhshCreditOC.putDouble("Amount",dblBillAmt);
			dhshCreditOC.putString("InstrumentType",strPrnInsType);
			dhshCreditOC.putString("Particulars",strCreditParticulars);
			dhshCreditOC.putString("TransStatus",strTrnStatus);
			dhshCreditOC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshDebitBC = new DHash();
			dhshDebitBC.putString("TxnType",strTrnType);
			dhshDebitBC.putString("DebitModule",strMirrorDebitAccountModule);
			dhshDebitBC.putString("DebitScheme",strMirrorDebitAccountScheme);
			dhshDebitBC.putString("DebitAccno",strMirrorDebitAccountNo);
			dhshDebitBC.putLong("DebitAccountISN",lngMirrorDebitAccountISN);
			dhshDebitBC.putDouble("Amount",dblBillAmt);
			dhshDebitBC.putString("InstrumentType",strPrnInsType);
			dhshDebitBC.putString("Particulars",strBillDebitParticulars);
			dhshDebitBC.putString("TransStatus",strTrnStatus);
			dhshDebitBC.putString("ExceptionalTxn",strExceptionalTxn);

			DHash dhshCreditBC = new DHash();
			dhshCreditBC.putString("TxnType",strTrnType);
			dhshCreditBC.putString("CreditModule",strMirrorCreditAccountModule);
			dhshCreditBC.putString("CreditScheme",strMirrorCreditAccountScheme);
			dhshCreditBC.putString("CreditAccno",strMirrorCreditAccountNo);
			dhshCreditBC.putLong("CreditAccountISN",lngMirrorCreditAccountISN);
			// The mirror credit account is written a second time under keys ending in 1, with
			// identical values.
			dhshCreditBC.putString("CreditModule1",strMirrorCreditAccountModule);
			dhshCreditBC.putString("CreditScheme1",strMirrorCreditAccountScheme);
			dhshCreditBC.putString("CreditAccno1",strMirrorCreditAccountNo);
			dhshCreditBC.putLong("CreditAccountISN1",lngMirrorCreditAccountISN);
			dhshCreditBC.putDouble("Amount",dblBillAmt);
			dhshCreditBC.putString("InstrumentType",strPrnInsType);
			dhshCreditBC.putString("Particulars",strBillParticulars);
			dhshCreditBC.putString("TransStatus",strTrnStatus);
			dhshCreditBC.putString("ExceptionalTxn",strExceptionalTxn);

			// Complex2 tags every leg with the bill-to-base rate and code. Complex3 uses the first
			// complex rate on the OC pair and the second on the BC pair. Since every rate here is
			// 1.0 and every code INR, the two cases differ only in which variables feed the keys.
			if(strComplexNo.equalsIgnoreCase("Complex2"))
			{
				dhshDebitOC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshDebitOC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditOC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditOC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshDebitBC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshDebitBC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
				dhshCreditBC.putString("CurrencyCode",strBillToBaseCurrencyCode);
				dhshCreditBC.putDouble("BillToBaseNotionalRate",dblBillToBaseNotionalRate);
			}
			else
			{
				dhshDebitOC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate);
				dhshDebitOC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditOC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditOC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate);
				dhshDebitBC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshDebitBC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate2);
				dhshCreditBC.putString("CurrencyCode",strBillToOtherDef1CurrencyCode);
				dhshCreditBC.putDouble("BillToBaseNotionalRate",dblComplexNotionalRate2);
			}

			// The debit and credit totals are both the local amount, so the charge record
			// balances.
			DHash dhshChargeData = new DHash();
			dhshChargeData.putDouble("TotalDebitAmount",dblLcyAmount);
			dhshChargeData.putDouble("TotalCreditAmount",dblLcyAmount);
			dhshChargeData.putString("Status",strStatus);
			dhshChargeData.putString("InstrumentType",strPrnInsType);
			dhshChargeData.putString("InstrumentCurr",strInsCurr);
			dhshChargeData.putString("OperatorId",strUserId);
			dhshChargeData.putString("TxnType",strTrnType);

			DHash dhshAcctISN = new DHash();
			dhshAcctISN.putDouble("LCYAmount",dblLcyAmount);
			dhshAcctISN.putInt("DebitSrlNo",intNewDebitSr);
			dhshAcctISN.putInt("CreditSrlNo",intNewCreditSr);

			// createTransCmplx23 receives the data by position, so this index order must be kept:
			// scheme master, bill header, OC debit, OC credit, BC debit, BC credit, charges,
			// serials and batch count.
			dhshOutwardBillData.add(0,rsSchemeMaster);
			dhshOutwardBillData.add(1,dhshOutwardBill);
			dhshOutwardBillData.add(2,dhshDebitOC);
			dhshOutwardBillData.add(3,dhshCreditOC);
			dhshOutwardBillData.add(4,dhshDebitBC);
			dhshOutwardBillData.add(5,dhshCreditBC);
			dhshOutwardBillData.add(6,dhshChargeData);
			dhshOutwardBillData.add(7,dhshAcctISN);
			dhshOutwardBillData.add(8,new Integer(intCount));
			batchHdrCtlr.createTransCmplx23(dhshOutwardBillData);
		}

		//Update Account Master for Credit Leg.
		if(!strProductType.equalsIgnoreCase("OT"))
		{
			// Runs after either posting path, and also when Complex matched none; a product type
			// of OT, in any case, skips it. It applies the bill amount to the scheme account's
			// ISN, not to the nostro or mirror account.
			batchHdrCtlr.updateAccountMaster(strCreditLeg, dblBillAmt, lngAcctISN);
		}
	}
	
	
/**
  * Reads the batch authorisation arguments; no further processing is done here.
  */
  public void Authorisebatch(DHash p_dhshIPArgs)throws Exception
  {
	   String strAction ="A";
	   p_dhshIPArgs.getLong("lngTxnBatchNo");
	   p_dhshIPArgs.getString("strUserID");
	   p_dhshIPArgs.getString("strRlsTxn");
  }	
		
	/**
	 * Sets the last-applied date to the day before the given current date through update query
	 * 8027 and returns the number of rows updated. Zero rows, or any other failure, is rethrown as
	 * an EJBException carrying only the original message.
	 */
	public int UpdateLastapplDate(DHash dhshDetails) throws Exception
	{
	    int intUpdate = 0;
	 
		try
	    {
		    int intSelectQueryNo = 8027;   
		    // The stored value must be a java.sql.Date. A null here fails at getYear below and
		    // ends up as an EJBException.
		    java.util.Date dtCurrentDate1 = (java.sql.Date) dhshDetails.get("dtCurrentDate");
			String strBank = dhshDetails.getString("strBank");
			String strBranch = dhshDetails.getString("strBranch");
			String strScheme1 = dhshDetails.getString("strScheme");
			String strModule = dhshDetails.getString("strModule");
			String strActionCode = "020";
			Object obj = null;
			
			//fetch the previous day
			java.util.Date dtCurrentDate = dtCurrentDate1;
			// Builds the previous day on a fresh Date. Setting the day to 1 first keeps setMonth
			// from overflowing: starting on the 31st, moving to a 30-day month would otherwise
			// roll into the next month. Date accepts the day minus one leniently, so the 15th
			// becomes the 14th, and the 1st becomes day 0, which resolves to the last day of the
			// previous month. The time of day from now is kept, but the format drops it.
			java.util.Date dtCurrentDate2 = new java.util.Date();
	        dtCurrentDate2.setDate(1);
	        dtCurrentDate2.setYear(dtCurrentDate.getYear());
	        dtCurrentDate2.setMonth(dtCurrentDate.getMonth());
	        dtCurrentDate2.setDate(dtCurrentDate.getDate() - 1);
	        // The month abbreviation follows the default locale, and the day is always two digits,
	        // so a 5th gives 05.
	        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
	        String strCurrentDate = formatter.format(dtCurrentDate2);						
			
			//update record in schemeproductlink.
			Vector vect_Args1 = new Vector();
			Vector vect_Param1 = new Vector();
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			vect_Args1.addElement("String");
			
			vect_Param1.addElement(strCurrentDate);
			vect_Param1.addElement(strBank);
			vect_Param1.addElement(strBranch);
			vect_Param1.addElement(strModule);
			vect_Param1.addElement(strScheme1);
			vect_Param1.addElement(strActionCode);
													
		    try
		    {
		        intUpdate = dataCtlr.updateRecord(intSelectQueryNo,vect_Args1,vect_Param1);
				
		        // Zero updated rows counts as failure. The EJBException thrown here is caught just
		        // below and rethrown with the same message.
		        if(intUpdate == 0)
			    {
				    throw new EJBException("records not updated in SchemeProductLink");
				}
			   return intUpdate;
			}
			catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
			}
		}
		catch(Exception e)
	    {
	    	throw new EJBException(e.getMessage());
		}   
	}/*end of UpdateLastapplDate*/

		
	/**
	 * Passes bank, branch, module, scheme, account status and a from/to account pair to query
	 * 8022. The RowSet is returned only when validatorCtlr accepts it. Every failure reaches the
	 * caller as a plain Exception carrying only a message.
	 */
	public RowSet getPCAcctRange(DHash dhshIPArgs) throws Exception
	{
		Object obj = null;
		int intSelectQueryNo;
		RowSet medMirrorDtls = null;
		String strBank = dhshIPArgs.getString("strBank");
		String strBranch = dhshIPArgs.getString("strBranch");
		String strModule = dhshIPArgs.getString("strModule");
		String strAccStatus = dhshIPArgs.getString("strAccStatus");
		String strScheme = dhshIPArgs.getString("strScheme");
		String strFrmAcc = dhshIPArgs.getString("strFrmAcc");
		String strToAcc = dhshIPArgs.getString("strToAcc");
		
		intSelectQueryNo =8022;

		Vector vectQueryArgs = new Vector();
		Vector vectQueryParams = new Vector();
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
		vectQueryArgs.addElement("String");
	
		// Values follow the query order, not the read order above: scheme comes before account
		// status, and the from and to accounts come last.
		vectQueryParams.addElement(strBank);
		vectQueryParams.addElement(strBranch);
		vectQueryParams.addElement(strModule);
		vectQueryParams.addElement(strScheme);
		vectQueryParams.addElement(strAccStatus);	
		vectQueryParams.addElement(strFrmAcc);
		vectQueryParams.addElement(strToAcc);
	
		try
		{
			medMirrorDtls = dataCtlr.getRowSet(intSelectQueryNo,vectQueryArgs,vectQueryParams);
			try
			{
				validatorCtlr.valCheckRowSet(medMirrorDtls);
				return medMirrorDtls;
			}
			catch(Exception sqlex)
			{
				// Catches whatever validatorCtlr throws when it rejects the RowSet.
				throw new Exception("No Record in the Table");
			}
		}
		catch(Exception e)
		{
			// Also catches the Exception thrown just above, so the caller gets a new Exception
			// with the same message but without the original type or stack trace.
			throw new Exception(e.getMessage());
		}
	}/*end of getPCAcctRange*/

		
	/**Selects the LC export records of a bank and branch. */
	public RowSet getAuthLCExList(String p_strBankCode, String p_strBranchCode)
    	throws Exception
	{
        	RowSet rsLCExRecdList = null;
        	int intQueryId = 0;
        	Object objNull = null;

        	try
        	{
            		// Query 361 takes bank, then branch. Any failure, including the EJBException
            		// thrown when validation fails, reaches the outer catch, so callers get an
            		// EJBException with the generic no-record text.
            		intQueryId = 361;
            		Vector vectLCExRecdListQueryArgs = new Vector(); //Stores datatypes of arguments
            		Vector vectLCExRecdListQueryParams = new Vector(); //Stores arguments values
            		vectLCExRecdListQueryArgs.addElement("String");
            		vectLCExRecdListQueryArgs.addElement("String");
            		vectLCExRecdListQueryParams.addElement(p_strBankCode);
            		vectLCExRecdListQueryParams.addElement(p_strBranchCode);
	   		rsLCExRecdList= dataCtlr.getRowSet(intQueryId, vectLCExRecdListQueryArgs, 
	                                            	vectLCExRecdListQueryParams);
	    		try
	    		{
	       			validatorCtlr.valCheckRowSet(rsLCExRecdList);
	       			return rsLCExRecdList;
			}
	    		catch(Exception e)
	    		{
	        		throw new EJBException("No records found in LCOrdRecdRgstr ");
	    		}
		}
        	catch(Exception e)
		{
	   		throw new EJBException("No Record in the Table. ");
		}
	}
	
	/**Selects the details of one LC export record. */
	public RowSet getAuthLCExDetails(String p_strBankCode, String p_strBranchCode,long p_lngLCSrlNo)
    	throws Exception
	{
        	RowSet rsLCExRecdDetails = null;
        	int intQueryId = 0;
        	Object objNull = null;

        	try
        	{
            		// Query 8014 takes bank, branch and the serial. The serial is sent as decimal
            		// text with a long tag, so 42 goes as "42".
            		intQueryId = 8014;
            		Vector vectLCExRecdDetailsQueryArgs = new Vector(); //Stores datatypes of arguments
            		Vector vectLCExRecdDetailsQueryParams = new Vector(); //Stores arguments values
            		vectLCExRecdDetailsQueryArgs.addElement("String");
            		vectLCExRecdDetailsQueryArgs.addElement("String");
            		vectLCExRecdDetailsQueryArgs.addElement("long");
        
            		vectLCExRecdDetailsQueryParams.addElement(p_strBankCode);
            		vectLCExRecdDetailsQueryParams.addElement(p_strBranchCode);
            		vectLCExRecdDetailsQueryParams.addElement(String.valueOf(p_lngLCSrlNo));
	
	   		rsLCExRecdDetails= dataCtlr.getRowSet(intQueryId, vectLCExRecdDetailsQueryArgs, 
	                                            	vectLCExRecdDetailsQueryParams);
	    		try
	    		{
	       			validatorCtlr.valCheckRowSet(rsLCExRecdDetails);
	       			return rsLCExRecdDetails;
			}
	    		catch(Exception e)
	    		{
	        		throw new EJBException("No records found in LCOrdRecdRgstr  ");
	    		}
		}
        	catch(Exception e)
		{
	   		// The EJBException from a validation failure above is caught here too, so every
	   		// failure ends with this message.
	   		throw new EJBException("No Record in the Table. ");
		}
	}

	/**
	 * Locks the records, then passes the amendment arguments to stored procedure 9065 and returns
	 * the Hashtable it produces. largList must hold, in positions 0 to 3, the two lock hashes
	 * followed by the argument-type and value Vectors for dolockDatabase. Exceptions from the lock
	 * or the procedure call propagate unchanged.
	 */
	public Hashtable authAmendExportLCAdv(DHash dhshIPArgs, ArrayList largList) 
			throws RemoteException,Exception 
	{		
	    //locking database purpose start here....   
   		DHash dhshForLock = (DHash)largList.get(0);
		DHash dhshForMainDBLock = (DHash)largList.get(1);
		Vector vectLkArg = (Vector)largList.get(2);
		Vector vectLkVal = (Vector)largList.get(3);
		// Locking comes first, so a failure here stops the method before the procedure is called.
		mainCtlr.dolockDatabase(dhshForLock, dhshForMainDBLock, vectLkArg, vectLkVal);
		//locking database purpose end here....
		
		java.util.Date dtCurrentDate11 = (java.sql.Date) dhshIPArgs.getDate("dtCurrentDate");
	    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
	    String strCurrentDate11 = formatter.format(dtCurrentDate11);
	    String strCurrentDate = strCurrentDate11;
		
		Vector vectSelectStoredArgs = new Vector();
		Vector vectSelectStoredParams = new Vector();
  
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");
		vectSelectStoredArgs.addElement("String");

		// Eight values in the procedure's parameter order: bank, branch, date, action, user, LC
		// received serial, amendment number and exception codes. The eight String tags above must
		// stay in step with them.
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strBank"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strBranch"));
		vectSelectStoredParams.addElement(strCurrentDate);
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strAction"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strUserId"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strLCrecdSrlNo"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strAmendmentNo"));
		vectSelectStoredParams.addElement(dhshIPArgs.getString("strExceptionCodes"));

		return dataCtlr.callProcedure(9065, vectSelectStoredArgs, vectSelectStoredParams);
	}

	/**Inserts a record into FCChargeHistory. */
	public int insertFCChargeHist(Vector vectAmendAuthInsertParams)	throws Exception
	{
		// The caller's Vector must supply ten values in this tag order: eight Strings, a long,
		// then a String. Any insert failure is replaced by a fixed EJBException. The insert count
		// is returned as it is, and zero is not treated as an error.
		Vector vectAmendAuthInsertArgs = new Vector();
		int intInsertQueryNo = 6086;	       //insert query no for FCChargeHistory
		int intInsertCount = 0;
	
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
		vectAmendAuthInsertArgs.addElement("String");
	    vectAmendAuthInsertArgs.addElement("String");
	    vectAmendAuthInsertArgs.addElement("long");
	    vectAmendAuthInsertArgs.addElement("String");	

		try
		{
			return dataCtlr.addNewRecord(intInsertQueryNo, vectAmendAuthInsertArgs, vectAmendAuthInsertParams);
		}
		catch(Exception inFault)
		{
			throw new EJBException("Unable to insert record into table FCChargeHistory");
		}
	}

	/**
	 * Inserts one charge history row through query 5018 and returns true only when the insert
	 * count is non-zero. Amounts and the batch number are turned into text before being passed
	 * with double and long tags, so 1500.5 becomes "1500.5" and batch 12 becomes "12".
	 */
	public boolean createChargeHist(DHash dhshChgDetails) throws Exception
	{
		String strParentBank =    				 dhshChgDetails.getString("strParentBank");
		String strParentBranch =  			     dhshChgDetails.getString("strParentBranch");
		String strBillChequeType =    			 dhshChgDetails.getString("strBillChequeType");
		String strOptions =              		 dhshChgDetails.getString("strOptions");
		String strBillScheme =  	         	 dhshChgDetails.getString("strBillScheme");
		String strBillSrlNo =        	 		 dhshChgDetails.getString("strBillSrlNo");
		String strChargeCode =            		 dhshChgDetails.getString("strChargeCode");
		double dblCalculatedAmt =    			 dhshChgDetails.getDouble("dblCalculatedAmt");
		double dblActAmount =               	 dhshChgDetails.getDouble("dblActAmount");
 		long lngBatchNo =  					     dhshChgDetails.getLong("lngBatchNo");
		String strCurrentDay =        		     dhshChgDetails.getString("strCurrentDay");
					
	    String strBatchNo = new Long(lngBatchNo ).toString();	
	    String strCalculatedAmt = new Double(dblCalculatedAmt).toString();
	    String strActAmount = new Double(dblActAmount).toString();
	    Object obj = null;
        int intSelectQueryNo;
		int intInsert =0;
		Vector vect_Args = new Vector();     
        Vector vect_Param = new Vector();				

		intSelectQueryNo = 5018;
		vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("String");
	    vect_Args.addElement("double");
	    vect_Args.addElement("double");
	    vect_Args.addElement("String");
	    vect_Args.addElement("long");
	    vect_Args.addElement("String");
	                       
	    // The order follows the query, not the reads above: options sits after the two amounts and
	    // before the batch number, and the current day comes last.
	    vect_Param.addElement(strParentBank);
	    vect_Param.addElement(strParentBranch);
	    vect_Param.addElement(strBillChequeType);
	    vect_Param.addElement(strBillScheme);
	    vect_Param.addElement(strBillSrlNo);
	    vect_Param.addElement(strChargeCode);
	    vect_Param.addElement(strCalculatedAmt);
	    vect_Param.addElement(strActAmount);
	    vect_Param.addElement(strOptions);
	    vect_Param.addElement(strBatchNo);
	    vect_Param.addElement(strCurrentDay);
	    
	    try
	    {
	    
		    intInsert = dataCtlr.addNewRecord(intSelectQueryNo, vect_Args, vect_Param);
						
			// A zero count throws inside the try, so it lands in the catch below and gets the same
			// fixed message as a database failure.
			if(intInsert==0)
            {
				throw new EJBException();	
		    }
			return true;
		}
		catch(Exception ins)
		{
			throw new EJBException("Could not  insert record  in BillChargeHist Table");
		}
	}

/*
 * Prepares foreign-currency and transfer bookkeeping work and hands it to helper controllers. Data
 * access goes through dataCtlr, as query ids, stored-procedure ids or raw SQL. Row-set checks go
 * through validatorCtlr, row locking through mainCtlr and contra postings through batchHdrCtlr.
 * Most methods unpack a DHash or Hashtable of named inputs, build a vector of type tags and a
 * vector of values whose positions pair up one to one, and return the controller's result. The
 * authorisation methods lock rows through mainCtlr before calling their procedure, while
 * addCshTransBtchHdr builds SQL text itself and reports the serial numbers the caller should use
 * for the next lines.
 */
	private String                  strIndicator = "L";




	/**
	 * Repacks the caller's inputs under the key names the batch-header controller reads and asks
	 * it to create contra entries. Returns true when that call completes; any failure surfaces as
	 * an EJBException.
	 */
	public boolean createTransactionCDNew(DHash aInputValues) throws Exception
	{
		String strBank              = aInputValues.getString("strBank");
		String strBranch            = aInputValues.getString("strBranch");
		String strModule            = aInputValues.getString("strModule");
		String strScheme            = aInputValues.getString("strScheme");
		String strAccountNo         = aInputValues.getString("strAccountNo");
		long   lngAccountISN        = aInputValues.getLong("lngAccountISN");
		String strBaseCurrency      = aInputValues.getString("strBaseCurrency");
		double dblAmount            = aInputValues.getDouble("dblAmount");
		String strUserId            = aInputValues.getString("strUserId");
		long   lngBatchNo           = aInputValues.getLong("lngBatchNo");
		Date  dtCurrentday         = (Date) aInputValues.getDate("dtCurrentDate");
		double dblExchangeRate      = aInputValues.getDouble("dblExchangeRate");
		String strTransStatus       = aInputValues.getString("strTransStatus");
		// Some input keys differ from their target keys: strExceptionalTxn is stored as
		// ExceptionalTxn, strTxnType as TxnType and strInd as Ind.
		String strTxnType          = aInputValues.getString("strExceptionalTxn");
		String strEntryType         = aInputValues.getString("strEntryType");
		String strTransactionType   = aInputValues.getString("strTxnType");
		String strParticulars       = aInputValues.getString("strParticulars");
		String strRefno             = aInputValues.getString("strInd");
		int    intCreditSerialNo      = aInputValues.getInt("intCreditSr");
		int    intDebitSerialNo       = aInputValues.getInt("intDebitSr");

		// Contra entry

		int  intCount              = aInputValues.getInt("intCount");

		// Positions matter: index 0 holds the detail hash, 1 the conversion hash, 2 the entry type
		// and 3 the boxed count.
		ArrayList listContraEntry = new ArrayList();
		DHash dhDetails = new DHash();
		dhDetails.putLong("BatchNo",lngBatchNo);
		dhDetails.putInt("CrSr",intCreditSerialNo);
		dhDetails.putInt("DrSr",intDebitSerialNo);
		dhDetails.putDate("CurrentDay",dtCurrentday);
		dhDetails.putString("Ind",strRefno);
		dhDetails.putString("TxnType",strTransactionType);
		dhDetails.putString("Bank",strBank);
		dhDetails.putString("Branch",strBranch);
		dhDetails.putString("Module",strModule);
		dhDetails.putString("Scheme",strScheme);
		dhDetails.putString("Accno",strAccountNo);
		dhDetails.putLong("AccountISN",lngAccountISN);
		dhDetails.putString("BaseCurrency",strBaseCurrency);
		dhDetails.putDouble("Amount",dblAmount);
		dhDetails.putDouble("ExchRate",dblExchangeRate);
		// Instrument type and, below, instrument currency are filled with a single space rather
		// than left absent.
		dhDetails.putString("InstrumentType"," ");
		dhDetails.putString("Particulars",strParticulars);
		dhDetails.putString("TransStatus",strTransStatus);
		dhDetails.putString("ExceptionalTxn",strTxnType);
		dhDetails.putString("UserId",strUserId);

		DHash dhLcyCclConversionRate = new DHash();
		dhLcyCclConversionRate.putString("InstrumentCurr"," ");
		listContraEntry.add(0,dhDetails);
		listContraEntry.add(1,dhLcyCclConversionRate);
		listContraEntry.add(2,strEntryType);
		listContraEntry.add(3,new Integer(intCount));

		try
		{
			// This is the only call in the try block that changes data; the lines after it only
			// compute and print values.
			batchHdrCtlr.createContraEntriesCorD(listContraEntry);

			System.out.println("----After call to createContraEntriesCorD(ArrayList alstValues CHKIN---");
			// Local-currency equivalent is amount times rate, so 100 at a rate of 1.5 gives 150.
			double dblLCYEquivalent  = (dblAmount * dblExchangeRate) ;
			System.out.println("fcctlr dblLCYEquivalent : " +dblLCYEquivalent );

			List alstParam = new ArrayList();
			alstParam.add("FC");
			alstParam.add(new Double(dblExchangeRate));
			alstParam.add(new Double(dblLCYEquivalent));
			alstParam.add(new Long(lngBatchNo));
			alstParam.add(dtCurrentday);
			alstParam.add(strBank);
			alstParam.add(strBranch);
			System.out.println("fcctlr alstParam : " +alstParam );

			System.out.println("fcctlr: After call to update commntd Accttobaserate And Acctequivalent In TransferDetail---");

			return true;
		}
		catch(Exception e)
		{
			// Only the message is carried into the EJBException; the original exception is not
			// attached as its cause.
			throw new EJBException((e.getMessage()));
		}
	}


	/**
	 * Inserts one row through query id 399, pairing the fixed list of ten type tags with the
	 * caller's values. Returns the status from addNewRecord.
	 */
	public int inertBGLCchargeHist(Vector aVectValues) throws Exception
	{
		// The caller's vector must hold ten values in this order: five strings, two doubles, a
		// string, a long and a string.
		Vector vectHrdTypes  =new Vector();
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("double");
		vectHrdTypes .addElement("double");
		vectHrdTypes .addElement("String");
		vectHrdTypes .addElement("long");
		vectHrdTypes .addElement("String");

		int intStatus = 0;

		try
		{
			intStatus = dataCtlr.addNewRecord(399,vectHrdTypes ,aVectValues);
			return intStatus;
		}
		catch(Exception e)
		{
			// Any failure, whatever its cause, is reported with this fixed message.
			throw new EJBException("Details Could Not Be Saved In BGLCChargeHist");
		}
	}

	// ---Authorisation for FX Booking
	/***********************************************************************************************
	* Method Name        : authFCBookingAuth()
	* Entry Argument(s)  : DHash aDHashInputs
	* Return Value       : Hashtable
	* Description        : This function is used for calling OraProcedure for Operations for SpAuth.
	***********************************************************************************************/

	public Hashtable authFCBookingAuth(DHash aDHashInputs) throws Exception
	{
		Hashtable hshtblParameters        = null ;
		// Kept as a string and parsed to an int when the procedure is called.
		final String STRAUTHSPQUERYID     = "9025"; //FC Module
		// Start of - To authorise the record.
		try
		{
			// This block is to lock the table rows before any action done and unlock after the action is finished
			DHash allList = null;
			DHash allListTypes = null;

			String strLockHandleID = "";

			try
			{
				// The lock lists and the lock handle come from the caller's input under fixed
				// keys; a wrong type here fails the cast and is rethrown as an EJBException.
				allList  = (DHash)aDHashInputs.get("dhAllAuthList");
				allListTypes = (DHash)aDHashInputs.get("dhAllAuthListTypes");
				strLockHandleID = aDHashInputs.getString("strLockHandleID");
				Vector vectValues = new Vector();
				Vector vectHrdTypes = new Vector();
				// The lock call receives the handle and the literal "lockrows", each tagged as a
				// String.
				vectValues.addElement(strLockHandleID);
				vectValues.addElement("lockrows");
				vectHrdTypes.addElement("String");
				vectHrdTypes.addElement("String");
				// Rows are locked before the procedure runs, so the procedure is never reached if
				// locking fails.
				mainCtlr.dolockDatabase(allList,allListTypes,vectValues,vectHrdTypes);
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			final String STRBANKPRMTR        = "strBank";
			final String STRBRANCHPRMTR      = "strBranch";
			final String STRACTIONPRMTR      = "strAction";
			final String STRUSERCODEPRMTR    = "strUserCode";
			final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
			final String STRBATCHNOPRMTR     = "lngBatchNo";
			final String STRAUTHFORPRMTR     = "strAuthFor";
			final String STRCONTARCTTYPE     = "strContractType";
			final String STRCONTARCTSRLNO    = "lngContractsrlNo";

			String strBank              = aDHashInputs.getString(STRBANKPRMTR      );
			String strBranch            = aDHashInputs.getString(STRBRANCHPRMTR    );
			String strAction            = aDHashInputs.getString(STRACTIONPRMTR    );
			String strUserCode          = aDHashInputs.getString(STRUSERCODEPRMTR  );
			Date  dtCurrentday         = (Date) aDHashInputs.getDate(STRCURRENTDAYPRMTR);
			long   lngBatchNo        =   aDHashInputs.getLong(STRBATCHNOPRMTR  );
			aDHashInputs.getString(STRAUTHFORPRMTR  );
			String strContractType        =    aDHashInputs.getString(STRCONTARCTTYPE   );
			long   lngContractSrlNo        =    aDHashInputs.getLong(STRCONTARCTSRLNO  );
			// The date is passed to the procedure as text in day-month-name-year form, tagged as a
			// String.
			DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
			String strCurrentDay =   dfFmt.format(dtCurrentday);
			// Despite the names, vect collects the type tags and vectTypes the values. The two
			// vectors are filled in matching order: six strings followed by two longs.
			Vector vect                       = new Vector() ;//for storing reuired info for ora procedure
			Vector vectTypes                  = new Vector() ;
			vect.add        ("String");
			vectTypes.add     (strBank);
			vect.add        ("String");
			vectTypes.add     (strBranch);
			vect.add        ("String");
			vectTypes.add     (strCurrentDay);
			vect.add        ("String");
			vectTypes.add     (strAction);
			vect.add        ("String");
			vectTypes.add     (strUserCode);
			vect.add        ("String");
			vectTypes.add     (strContractType);
			// Long values travel as their decimal text, with the "long" tag telling the data
			// controller how to bind them.
			vect.add        ("long");
			vectTypes.add     (String.valueOf(lngBatchNo));
			vect.add        ("long");
			vectTypes.add     (String.valueOf(lngContractSrlNo));
			hshtblParameters     = new Hashtable();     //for storing hashtble for ora prcedure where type string value..
			try
			{
				hshtblParameters    =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

		}//end of try
		catch  (Exception e)
		{
			// The inner EJBExceptions are caught here as well and rethrown with the same message.
			throw new EJBException((e.getMessage()));
		}
		return hshtblParameters;
	}


	/**
	 * Calls authorisation procedure 9038 with nine positional parameters taken from the input hash
	 * and returns the controller's result table. Unlike authFCBookingAuth, it locks no rows first.
	 */
	public Hashtable authIssueEnhanceFCAuth(DHash aDHashInputs)throws Exception
	{
		Hashtable hshtblParameters        = null ;
		final String STRAUTHSPQUERYID     = "9038"; //FC Module

		final String STRBANKPRMTR        = "strBank";
		final String STRBRANCHPRMTR      = "strBranch";
		final String STRACTIONPRMTR      = "strAction";
		final String STRUSERCODEPRMTR    = "strUserCode";
		final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
		final String STRTYPE      = "strType";
		final String STRSRNO      = "strSrNo";
		final String STRBATCHNOPRMTR     = "lngBatchNo";
		final String STRTXNTYPENO        = "strTxnType";


		String strBank              = aDHashInputs.getString(STRBANKPRMTR      );
		String strBranch            = aDHashInputs.getString(STRBRANCHPRMTR    );
		String strAction            = aDHashInputs.getString(STRACTIONPRMTR    );
		String strUserCode          = aDHashInputs.getString(STRUSERCODEPRMTR  );
		// The date is read from the hash and cast to java.sql.Date before being formatted as text.
		Date  dtCurrentday         = (Date) aDHashInputs.getDate(STRCURRENTDAYPRMTR);
		String strType        =    aDHashInputs.getString(STRTYPE);
		String strSrNo  =  aDHashInputs.getString(STRSRNO);
		long   lngBatchNo        =   aDHashInputs.getLong(STRBATCHNOPRMTR  );
		String strTxnType        =    aDHashInputs.getString(STRTXNTYPENO);

		DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
		String strCurrentDay =   dfFmt.format(dtCurrentday);
		Vector vect                       = new Vector() ;//for storing reuired info for ora procedure
		Vector vectTypes                  = new Vector() ;
		// The parameter order differs from authFCBookingAuth: type and serial number as strings,
		// then the batch number as a long, then the transaction type as a string.
		vect.add        ("String");
		vectTypes.add     (strBank);
		vect.add        ("String");
		vectTypes.add     (strBranch);
		vect.add        ("String");
		vectTypes.add     (strCurrentDay);
		vect.add        ("String");
		vectTypes.add     (strAction);
		vect.add        ("String");
		vectTypes.add     (strUserCode);
		vect.add        ("String");
		vectTypes.add     (strType);
		vect.add        ("String");
		vectTypes.add     (strSrNo);
		vect.add        ("long");
		vectTypes.add     (String.valueOf(lngBatchNo));
		vect.add        ("String");
		vectTypes.add     (strTxnType);
		hshtblParameters     = new Hashtable();     //for storing hashtble for ora prcedure where type string value..
		try
		{
			// Any procedure failure is rethrown as an EJBException carrying only its message.
			hshtblParameters    =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return hshtblParameters;
	}





	/**
	 * Fetches contract register rows through query 6147 for a bank, branch, contract type and
	 * contract serial number. It fails when validatorCtlr rejects the result.
	 */
	public RowSet getFCRgstrInfoAuth(DHash DhashDetails) throws Exception
	{
		RowSet rsltRgstrSet           = null;
		final int    GETFCRegisterQuryId      = 6147;
		final String STRBANKPRMTR             = "strBank";
		final String STRBRANCHPRMTR           = "strBranch";
		final String STRCONTARCTTYPE    = "strContractType";
		final String STRCONTARCTSRLNO  = "lngContractsrlNo";
		String strBank       = DhashDetails.getString(STRBANKPRMTR                    );
		String strBranch     = DhashDetails.getString(STRBRANCHPRMTR                  );
		String strContractType  = DhashDetails.getString(STRCONTARCTTYPE    );
		long lngContractsrlNo = DhashDetails.getLong(STRCONTARCTSRLNO  );

		Vector vHdrTypes       = null;
		Vector vctValue       = null;

		vHdrTypes = new Vector();
		vctValue  = new Vector();

		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("long");


		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strContractType);
		// The serial number is passed as text and tagged "long" in the same position of the type
		// vector.
		vctValue.addElement(String.valueOf(lngContractsrlNo));

		try
		{
			rsltRgstrSet = dataCtlr.getRowSet(GETFCRegisterQuryId,vHdrTypes,vctValue);
			try
			{
				// An empty or rejected row set becomes an exception with a fixed message naming
				// the serial number search.
				validatorCtlr.valCheckRowSet(rsltRgstrSet);
			}
			catch(Exception e)
			{
				throw new Exception("FCContRegister details not found for entered SrlNo");
			}
		}
		catch(Exception e)
		{
			// The outer catch rethrows as a plain Exception with the same message, so callers see
			// either the data controller's message or the fixed one.
			throw new Exception(e.getMessage());
		}
		return rsltRgstrSet;
	}

	/**
	 * Looks up contract serial numbers for a bank, branch, contract type and state. The optional
	 * strOption picks which of two queries runs.
	 */
	public RowSet getFCContractSrNo(DHash DhashDetails) throws Exception
	{
		RowSet rsltRgstrSet           = null;

		final String STRBANKPRMTR             = "strBank";
		final String STRBRANCHPRMTR           = "strBranch";
		final String STRSTATEPRMTR            = "state" ;
		final String STROPTIONPRMTR            = "strOption" ;
		final String STRCONTARCTTYPE    = "strContractType";

		String strBank       = DhashDetails.getString(STRBANKPRMTR   );
		String strBranch     = DhashDetails.getString(STRBRANCHPRMTR );
		String strContractType  = DhashDetails.getString(STRCONTARCTTYPE);
		String strState     = DhashDetails.getString(STRSTATEPRMTR);
		String strOption = "";
		// A missing option is tolerated: the empty default stays in place if the read throws.
		try{
			strOption = DhashDetails.getString(STROPTIONPRMTR);
		}catch(Exception e ){}

		int   GETFCRGSTCONTRSRNOQUERYID      = 0;
		Vector vHdrTypes       = null;
		Vector vctValue       = null;

		vHdrTypes = new Vector();
		vctValue  = new Vector();
		// Only an exact "B" selects query 6097; anything else, including the empty default,
		// selects 6159.
		if(strOption.equals("B"))
		{
			GETFCRGSTCONTRSRNOQUERYID = 6097;
		}
		else
		{
			GETFCRGSTCONTRSRNOQUERYID = 6159;
		}


		// Both queries take the same four string parameters in the same order.
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");
		vHdrTypes.addElement("String");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strContractType);
		vctValue.addElement(strState);


		try
		{
			rsltRgstrSet = dataCtlr.getRowSet(GETFCRGSTCONTRSRNOQUERYID,vHdrTypes,vctValue);
			try
			{
				validatorCtlr.valCheckRowSet(rsltRgstrSet);
			}
			catch(Exception e)
			{

				throw new Exception("FCContRegister Contract Serial no. not found ");
			}
		}
		catch(Exception e)
		{
			// Every failure, including the inner fixed-message one, is replaced by this same
			// message.
			throw new Exception("FCContRegister Contract Serial no. not found");
		}

		return rsltRgstrSet;
	}





	/**
	 * Locks rows, then runs authorisation procedure 9072 and returns its result table. The lock
	 * data arrives in ListAuth and the procedure inputs in dHashAuth.
	 */
	public Hashtable Authoexportlcadvising(DHash dHashAuth ,ArrayList ListAuth) throws Exception
	{
		// ListAuth must hold the lock hash, its type hash, the value vector and the type vector at
		// indexes 0 to 3, in that order.
		DHash allList=(DHash)ListAuth.get(0);
		DHash allListTypes=(DHash)ListAuth.get(1);

		Vector vectValues=(Vector)ListAuth.get(2);
		Vector vectHrdTypes=(Vector)ListAuth.get(3);

		// This call is outside any try block, so a locking failure propagates unchanged and the
		// procedure is never called.
		mainCtlr.dolockDatabase(allList,allListTypes,vectValues,vectHrdTypes);


		final String STRAUTHSPQUERYID     = "9072"; //FC Module
		final String STRBANKPRMTR        = "strBank";
		final String STRBRANCHPRMTR      = "strBranch";
		final String STRACTIONPRMTR      = "strAction";
		final String STRCURRENTDAYPRMTR  = "dtCurrentDate";
		// The user is read from strUserId here, whereas the other authorisation methods read
		// strUserCode.
		final String STRUSERCODEPRMTR    = "strUserId";
		final String STRRECDSRLNOPRMTR   = "lngRecdSrlNo";
		final String STREXPCODEPRMTR          = "strExceptionCode";

		String strBank                   = dHashAuth.getString(STRBANKPRMTR        );
		String strBranch                 = dHashAuth.getString(STRBRANCHPRMTR      );
		String strAction                 = dHashAuth.getString(STRACTIONPRMTR      );
		String strUserCode               = dHashAuth.getString(STRUSERCODEPRMTR    );
		Date  dtCurrentday              = (Date)dHashAuth.getDate     (STRCURRENTDAYPRMTR );
		long lngRecdSrlNo                = dHashAuth.getLong     (STRRECDSRLNOPRMTR    );
		String strExceptionCode          = dHashAuth.getString (STREXPCODEPRMTR );

		DateFormat dfFmt = new SimpleDateFormat ("dd-MMM-yyyy");
		String strCurrentDay = dfFmt.format(dtCurrentday);
		Vector vect = new Vector() ;//for storing reuired info for ora procedure
		Vector vectTypes = new Vector() ;

		vect.add        ("String");
		vectTypes.add     (strBank);
		vect.add        ("String");
		vectTypes.add     (strBranch);
		vect.add        ("String");
		vectTypes.add     (strCurrentDay);
		vect.add        ("String");
		vectTypes.add     (strAction);
		vect.add        ("String");
		vectTypes.add     (strUserCode);
		vect.add        ("long");
		// The record serial number is passed as text with a "long" tag, between the user code and
		// the exception code.
		vectTypes.add     (String.valueOf(lngRecdSrlNo));
		vect.add        ("String");
		vectTypes.add     (strExceptionCode);

		Hashtable tblParameters = new Hashtable();     //for storing tblble for ora prcedure where type string value..
		try
		{
			// Procedure failures are rethrown as EJBException carrying only the message.
			tblParameters =dataCtlr.callProcedure(Integer.parseInt(STRAUTHSPQUERYID),vect ,vectTypes);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return tblParameters;
	}

	/**
	 * Either inserts a new batch header (action "I") or adds the amount to an existing one, then
	 * returns the serial numbers the caller should use for its next lines. With blnTransferCash
	 * set it works on CashTxnBatchHdr, otherwise on TransferHeader. The statement is built in the
	 * branches and executed once at the end.
	 */
	public Hashtable addCshTransBtchHdr(Hashtable hshInptVals, String strAction, boolean blnTransferCash)throws Exception
	{
		Hashtable hshRtnOpr = null;
		String strQuery  = "";
		String strAuthSql  = "";
		// Stays 0 unless the cash insert path reads dblLCYEqv from the input.
		double dblLcyEqv        = 0;
		int             intCrSrNo          = 0;
		int             intDrSrNo          = 0;
		int             intSrNo            = 0;
		// Values are read with casts, so a missing key or wrong type fails with a
		// NullPointerException or ClassCastException before any SQL runs.
		String   strAccBank     = (String)hshInptVals.get("strAccBank");
		String   strAccBranch   = (String)hshInptVals.get("strAccBranch");
		String strTxnType       = (String)hshInptVals.get("strTxnType");
		String    strTxnIndicator = (String)hshInptVals.get("strTxnIndicator");
		double dblTxnAmt        = ((Double)hshInptVals.get("dblTxnAmt")).doubleValue();

		// The cash path needs both the cash batch number and the transfer batch number; the
		// transfer batch number is used only when appending.
		if(blnTransferCash)
		{
			long   lngTrfrBatNo  = 0;
			String   strPrntBank   = "";
			String   strPrntBranch = "";
			long   lngBatNo      = ((Long)hshInptVals.get("lngBatchNo")).longValue();
			lngTrfrBatNo    = ((Long)hshInptVals.get("lngTrfrBatchNo")).longValue();
			if(strAction.equalsIgnoreCase("I"))
			{
				String   stTranStatus = (String)hshInptVals.get("strTranStatus");
				String   strUserId    = (String)hshInptVals.get("strUserID");
				String   strOffrId    = (String)hshInptVals.get("strOffrID");
				long   lngTokenNo    = ((Long)hshInptVals.get("lngTokenNo")).longValue();
				dblLcyEqv       = ((Double)hshInptVals.get("dblLCYEqv")).doubleValue();
				java.util.Date dtTxnDate            = (java.util.Date)hshInptVals.get("dtCurrentday");
				SimpleDateFormat   sdf      =  new SimpleDateFormat("dd-MMM-yyyy");
				String             strTxnDate = sdf.format(dtTxnDate);
				// Entered time is today's wall-clock time in 12-hour form with an AM/PM marker,
				// appended after the transaction date.
				java.util.Date dtCurDate            = new java.util.Date();
				SimpleDateFormat   sdf1  =  new SimpleDateFormat("hh:mm a");
				String             strCurTime = sdf1.format(dtCurDate);
				String             strCurEnteredDate  = strTxnDate+" "+strCurTime;
				// Text values are quoted through escapeSql, while numbers and the formatted date
				// are concatenated directly.
				strQuery = "insert into CashTxnBatchHdr"+
				"(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, "+
				"TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, "+
				"TOKENNO, TxnType, OPERATORID, AUTHORISERID,Reversal) "+
				" values ("+
				"'"+escapeSql(strAccBank)+"',"+
				"'"+escapeSql(strAccBranch)+"',"+
				" "+lngBatNo+","+
				" '"+strTxnDate+"',"+
				"to_Date('"+strCurEnteredDate+"','dd-mm-yyyy hh:mi am'),"+
				+dblTxnAmt+","+
				+dblLcyEqv+","+
				"'"+escapeSql(strTxnIndicator)+"',"+
				"'"+escapeSql(stTranStatus)+"',"+
				+lngTokenNo+","+
				"'"+escapeSql(strTxnType)+"',"+
				"'"+escapeSql(strUserId)+"',"+
				"'"+escapeSql(strOffrId)+"',"+
				"'N'"+
				")";
				intSrNo = 1;
				intCrSrNo   = 0;
				intDrSrNo   = 1;
			}
			else
			{
				strPrntBank   = (String)hshInptVals.get("strPrntBank");
				strPrntBranch = (String)hshInptVals.get("strPrntBranch");

				// The update targets the parent bank and branch rather than the account's own bank
				// and branch.
				strAuthSql = "update CashTxnBatchHdr set TxnAmount=TxnAmount+"+dblTxnAmt+" where BATCHNO="+lngBatNo+" AND Bank='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";

				// next serial number after the highest line of the cash batch
				String strBathDtl = "select max(serialno) from CashTxnBatchLine where batchno="+lngBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";
				// The highest existing line serial in the cash batch decides the next line number.
				RowSet rwsBatchSet =  dataCtlr.getRowSet(strBathDtl);
				int             intCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rwsBatchSet);
				}catch(Exception e)
				{

					throw new EJBException(e.getMessage());
				}
				// The cursor is reset and moved to the single aggregate row before reading it.
				rwsBatchSet.beforeFirst();
				rwsBatchSet.next();
				// getInt returns 0 for an SQL NULL, so a batch with no lines yields 0 and the next
				// line is 1.
				intCount = rwsBatchSet.getInt(1);
				intSrNo = intCount+1;

				// The highest serial in the linked transfer batch sets the credit and debit
				// serials: a maximum of 8 gives credit 8 and debit 7.
				String strSqlMaxTrftrNo="select max(serialno) from TransferDetail where batchno="+
				+lngTrfrBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";

				RowSet rsltTrftrSet =  dataCtlr.getRowSet(strSqlMaxTrftrNo);
				int             intTrftrCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rsltTrftrSet);
				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				rsltTrftrSet.beforeFirst();
				rsltTrftrSet.next();
				intTrftrCount = rsltTrftrSet.getInt(1);
				intCrSrNo = intTrftrCount;
				intDrSrNo = intTrftrCount-1;
			}
		}
		else
		{
			// The non-cash path uses a single batch number for both the header and its detail
			// lines.
			long   lngBatNo        = ((Long)hshInptVals.get("lngBatchNo")).longValue();
			if(strAction.equalsIgnoreCase("I"))
			{
				strTxnType     = (String)hshInptVals.get("strTxnType");
				String   stTranStatus = (String)hshInptVals.get("strTranStatus");
				String   strUserId    = (String)hshInptVals.get("strUserID");
				String   strOffrId    = (String)hshInptVals.get("strOffrID");
				String   strInstrType = (String)hshInptVals.get("strInstrType");
				String   strCurCode     = (String)hshInptVals.get("strCurrCode");
				Date  dtTxnDate = (Date)hshInptVals.get("dtCurrentday");
				SimpleDateFormat sdf   = new SimpleDateFormat("dd-MMM-yyyy");
				String strTxnDate      = sdf.format(dtTxnDate);
				double           dblDrAmt = 0;
				double         dblCrAmt = 0;
				// The amount goes to the debit total for TRDR and to the credit total for TRCR;
				// any other indicator leaves both totals at 0.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					dblDrAmt = dblTxnAmt;
				}
				if(strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					dblCrAmt = dblTxnAmt;
				}
				// The creation time comes from the database's sysdate, not from a formatted
				// string.
				strQuery = "insert into TransferHeader "+
				"(BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, "+
				" BatchCreateDate, BatchCreateTime, Status, InstrumentType, "+
				"InstrumentCurr,  OPERATORID, officerID, TxnType) "+
				" values ("+
				"'"+escapeSql(strAccBank)+"',"+
				"'"+escapeSql(strAccBranch)+"',"+
				" "+lngBatNo+","+
				+dblDrAmt+","+
				+dblCrAmt+","+
				" '"+strTxnDate+"',"+
				" sysdate,"+
				"'"+escapeSql(stTranStatus)+"',"+
				" '"+escapeSql(strInstrType)+"',"+
				" '"+escapeSql(strCurCode)+"',"+
				" '"+escapeSql(strUserId)+"',"+
				"'"+escapeSql(strOffrId)+"',"+
				"'"+escapeSql(strTxnType)+"')";

				// A new transfer batch starts at serial 1, with credit 0 and debit 1, the same as
				// a new cash batch.
				intCrSrNo = 0;
				intDrSrNo = 1;
				intSrNo = 1;
			}
			else
			{
				String   strPrntBank   = (String)hshInptVals.get("strPrntBank");
				String   strPrntBranch = (String)hshInptVals.get("strPrntBranch");
				// NVL treats an empty total as 0, so the first addition does not produce NULL.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					strAuthSql = "update TransferHeader set TotalDebitAmount=NVL(TotalDebitAmount,0)+"+dblTxnAmt+" Where BATCHNO="+lngBatNo+" AND BANK='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";
				}
				else if(strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					strAuthSql = "update TransferHeader set TotalCreditAmount=NVL(TotalCreditAmount,0)+"+dblTxnAmt+"   Where BATCHNO="+lngBatNo+" AND BANK='"+escapeSql(strPrntBank)+"' AND Branch='"+escapeSql(strPrntBranch)+"'";

				}
				// The next serials come from the highest detail serial of this transfer batch
				// under the parent bank and branch.
				String strBathDtl = "select max(serialno)  from TransferDetail where batchno="+lngBatNo+" and bank='"+escapeSql(strPrntBank)+"' and branch='"+escapeSql(strPrntBranch)+"'";

				RowSet rwsTrfrDtlSet =  dataCtlr.getRowSet(strBathDtl);
				int             intCount    = 0;
				try
				{
					validatorCtlr.valCheckRowSet(rwsTrfrDtlSet);
				}catch(Exception e)
				{

					throw new EJBException(e.getMessage());
				}

				rwsTrfrDtlSet.beforeFirst();
				rwsTrfrDtlSet.next();
				intCount = rwsTrfrDtlSet.getInt(1);
				// With a current maximum of 6, the count becomes 7, so the debit and line serials
				// are 7 and the credit serial is 8.
				intCount= intCount+1;
				intCrSrNo = intCount+1;
				intDrSrNo = intCount;
				intSrNo = intCount;
			}
		}
		// The statement built above runs only here, so nothing is written if an earlier read or
		// cast fails.
		if(strAction.equalsIgnoreCase("I"))
		{
			dataCtlr.addNewRecord(strQuery);
		}
		else
		{
			dataCtlr.updateRecord(strAuthSql);
		}
		// Keys are fixed: intCRSrNo, intDRSrNo and intSrNo, each holding an Integer.
		hshRtnOpr = new Hashtable();
		hshRtnOpr.put("intCRSrNo",new Integer(intCrSrNo));
		hshRtnOpr.put("intDRSrNo",new Integer(intDrSrNo));
		hshRtnOpr.put("intSrNo",new Integer(intSrNo));

		return hshRtnOpr;

	}

	// Doubles single quotes so that a value cannot end the SQL string literal it is placed in
		// Doubles single quotes so a value cannot end an SQL string literal.
	private static String escapeSql(String strValue)
	{
		// A null stays null, which then concatenates as the text null; otherwise a value such as
		// O'Neil becomes O''Neil.
		return strValue == null ? null : strValue.replace("'", "''");
	}

/*
 * Posts and records forward-contract activity for a bank session bean: cancellation-charge journal
 * entries, rebooking of a contract, reversal of a shadow-balance debit, charge-history updates and
 * passport-document inserts. Callers pass inputs as positional ArrayLists or as DHash maps keyed
 * by name, and each method unpacks them into locals before building further DHash maps or parallel
 * Vectors of type tags and values for the controllers held in fields. doForwardContractBooking
 * chains the others: for a non-"B" booking it reverses the old account's shadow debit and rebooks
 * the old contract, then obtains the contract serial and batch number, and finally writes a
 * charge-history row. Every controller failure is rethrown as an exception carrying a short
 * message.
 */


	/**
	 * Creates a debit and credit posting pair for every GL account row in the rowset at index 6,
	 * all within one transfer batch, and returns a Hashtable holding only the batch number used.
	 */
	public Hashtable performTransactionNew(ArrayList arrayList)throws Exception
	{
			Hashtable hashTxn = new Hashtable();

			// Arguments are positional and cast directly, so a wrong type or missing slot throws
			// ClassCastException or IndexOutOfBoundsException; slots 7 to 9 are not read by this
			// method.
			String strBank             	= (String)arrayList.get(0);
			String strBranch           	= (String)arrayList.get(1);
			double dblGainOnCancel    	= ((Double)arrayList.get(2)).doubleValue();
			double dblLossOnCancel    	= ((Double)arrayList.get(3)).doubleValue();
			double dblCancelAmount    	= ((Double)arrayList.get(4)).doubleValue();
			double dblOutStandingAmount = ((Double)arrayList.get(5)).doubleValue();
			RowSet rsGLAccounts		   	 = (RowSet)arrayList.get(6);
			double dblExchangeRate     	= ((Double)arrayList.get(10)).doubleValue();
			String strBaseCurrency     	= (String)arrayList.get(11);
			String strUserId           	= (String)arrayList.get(12);
			long lngContractsrlNo      	= ((Long)arrayList.get(13)).longValue();
			java.sql.Date dtCurrentDate=(java.sql.Date)arrayList.get(14);
			String strDealModule       	= (String)arrayList.get(15);
			String strDealScheme       	= (String)arrayList.get(16);
			String strDealAccount      	= (String)arrayList.get(17);
			long lngDealISN            	= ((Long)arrayList.get(18)).longValue();
		    String strGainLoss         	= (String)arrayList.get(19);
			String strContractType 		= (String)arrayList.get(20);
			long lngXfrBatchNo 		= ((Long)arrayList.get(21)).longValue();


			// A batch number of zero means the caller has none yet, so one is drawn with code "B"
			// for this bank and branch; any failure there is rethrown as an EJBException.
			if(lngXfrBatchNo == 0)
				try
				{
				    lngXfrBatchNo   = calculateCtlr.getNextNo("B",strBank,strBranch);
				}
				catch(Exception e)
				{
					throw new EJBException("\n Error while calling getNextNo\n"
											+e.getMessage());
				}
				// The if governs only the try block, so this put always runs and the caller gets
				// back either its own batch number or the newly drawn one.
				hashTxn.put("lngXfrBatchNo",new Long(lngXfrBatchNo));

			String strBatchNo		= "";
			String strFCRateCode	= "";
			String strInstrumentNo	= "";
			double dblTxnAmount		= 0.0;
			String strEntryType     = "";
			String strFCTxnStatus   = "";
			String strParticulars   = "";
			String strTxnType       = "";
			String strTxnRemarks    = "";
			String strExceptional   = "";
			long   lngExceptionalTxnCode = 0;
			String strInd           = "";

			String strGLModule;
			String strGLScheme;
			String strGLAcctNo;
			long   lngGLAcctISN;
			long   lngLink                  = 0;

			double dblTxnMarginAmt;

			int count = 1;
			// Rewinding first makes every account row get posted even if the caller has already
			// moved the cursor; with two rows the loop creates four postings in the same batch.
			rsGLAccounts.beforeFirst();
			while(rsGLAccounts.next())
			{
				strGLModule   = rsGLAccounts.getString("GLaccountModule");
				strGLScheme   = rsGLAccounts.getString("GLaccountScheme");
				strGLAcctNo   = rsGLAccounts.getString("GLaccountNo");
				lngGLAcctISN  = rsGLAccounts.getLong("GLaccountISN");

				// First leg: a debit ("D", indicator TRCR) of the gain-on-cancel amount against
				// the GL account of the current row.
				strParticulars   = "BY FC CANCELLATION CHARGES";
				strTxnType       = "FC";
				strExceptional  = "N";
				strFCTxnStatus  = "E";
				strEntryType    = "D";
				strInstrumentNo	= "";
				lngExceptionalTxnCode=0;
				strTxnRemarks    = "";
				strInd           = "TRCR";
				dblTxnAmount     = dblGainOnCancel;

				dblTxnMarginAmt = dblExchangeRate*dblTxnAmount;
				// The batch number goes through a String and back to long, so getRecordCount
				// receives the same value as lngXfrBatchNo.
				strBatchNo   = Long.toString(lngXfrBatchNo);
				int intCreditSr=0,intDebitSr=0,intCount=0;
                DHash dhashRef = new DHash();
                try {
                    dhashRef = batchHdrCtlr.getRecordCount(strBank,strBranch,Long.parseLong(strBatchNo),dtCurrentDate);
                } catch (Exception  e) {
                    throw new EJBException("\n Error in getRecordCount\n"
                    +e.getMessage());
                }
                // Current credit and debit serial numbers and the record count of the batch, read
                // fresh before each posting so new entries follow those already in it.
                intCreditSr = dhashRef.getInt("CreditSrlNo");
                intDebitSr  = dhashRef.getInt("DebitSrlNo");
                intCount    = dhashRef.getInt("Count");
				// The entry type was set to "D" just above, so this branch always runs for the
				// first leg.
				if(strEntryType.equalsIgnoreCase("C") || strEntryType.equalsIgnoreCase("D"))
				{
					ArrayList arrListL = new ArrayList();

					DHash dhashL = new DHash();
					// Every key in this map is read by createTransactionCDNew, which builds the
					// actual posting, so key names must match what that method expects.
					dhashL.putString("strBank",strBank);
					dhashL.putString("strBranch",strBranch);
					dhashL.putString("strModule",strGLModule);
					dhashL.putString("strScheme",strGLScheme);
					dhashL.putString("strAccountNo",strGLAcctNo);
					dhashL.putLong("lngAccountISN",lngGLAcctISN);
					dhashL.putString("strBaseCurrency",strBaseCurrency);
					dhashL.putDouble("dblAmount",dblTxnAmount);
					dhashL.putString("strUserId",strUserId);
					dhashL.putLong("lngBatchNo",lngXfrBatchNo);
					dhashL.putDate("dtCurrentDate",dtCurrentDate );
					dhashL.putDouble("dblExchangeRate",dblExchangeRate);
					dhashL.putString("strTransStatus",strFCTxnStatus);
					dhashL.putString("strExceptionalTxn",strExceptional);
					dhashL.putString("strEntryType",strEntryType);
					dhashL.putString("strTxnType",strTxnType);
					dhashL.putString("strParticulars",strParticulars);
					dhashL.putString("strInd",strInd);
					dhashL.putInt("intCreditSr",intCreditSr);
				    dhashL.putInt("intDebitSr",intDebitSr);
					dhashL.putInt("intCount",intCount);
					createTransactionCDNew(dhashL);

				}

				// Second leg: a credit ("C", indicator TRDR) of the same gain-on-cancel amount,
				// posted to the deal account instead of the GL account.
				strParticulars   = "TO FC CANCELLATION CHARGES";
				strTxnType       = "FC";
				strExceptional   = "N";
				strFCTxnStatus   = "E";
				strEntryType     = "C";
				strInstrumentNo	 = "";
				lngExceptionalTxnCode=0;
				strTxnRemarks    = "";
				strInd           = "TRDR";
				dblTxnAmount     = dblGainOnCancel;

				dblTxnMarginAmt = dblExchangeRate*dblTxnAmount;
                strBatchNo   = Long.toString(lngXfrBatchNo);
 				int intCount1=0;
                DHash dhashRef1 = new DHash();
                try {
                    dhashRef1 = batchHdrCtlr.getRecordCount(strBank,strBranch,Long.parseLong(strBatchNo),dtCurrentDate);
                } catch (Exception  e) {
                    throw new EJBException("\n Error in getRecordCount\n"
                    +e.getMessage());
                }
                // Only the record count is re-read for the credit leg; the credit and debit
                // serials passed below are still the ones read before the debit leg.
                intCount1    = dhashRef1.getInt("Count");

				if(strEntryType.equalsIgnoreCase("C") || strEntryType.equalsIgnoreCase("D"))
				{
					ArrayList arrListL = new ArrayList();

					DHash dhashL = new DHash();
					dhashL.putString("strBank",strBank);
					dhashL.putString("strBranch",strBranch);
					// The deal module, scheme, account and ISN come from the arguments, so every
					// row's credit lands on the same deal account.
					dhashL.putString("strModule",strDealModule);
					dhashL.putString("strScheme",strDealScheme);
					dhashL.putString("strAccountNo",strDealAccount);
					dhashL.putLong("lngAccountISN",lngDealISN);
					dhashL.putString("strBaseCurrency",strBaseCurrency);
					dhashL.putDouble("dblAmount",dblTxnAmount);
					dhashL.putString("strUserId",strUserId);
					dhashL.putLong("lngBatchNo",lngXfrBatchNo);
					dhashL.putDate("dtCurrentDate",dtCurrentDate);
					dhashL.putDouble("dblExchangeRate",dblExchangeRate);
					dhashL.putString("strTransStatus",strFCTxnStatus);
					dhashL.putString("strExceptionalTxn",strExceptional);
					dhashL.putString("strEntryType",strEntryType);
					dhashL.putString("strTxnType",strTxnType);
					dhashL.putString("strParticulars",strParticulars);
					dhashL.putString("strInd",strInd);
					dhashL.putInt("intCreditSr",intCreditSr);
				    dhashL.putInt("intDebitSr",intDebitSr);
					dhashL.putInt("intCount",intCount1);
					createTransactionCDNew(dhashL);
				}
				++count;
			}

			DHash dhashC = new DHash();
			dhashC.putLong("SrlNo",lngContractsrlNo);
			dhashC.putLong("lngXfrBatchNo",lngXfrBatchNo);
			dhashC.putString("ContractType",strContractType);
			dhashC.putDouble("OutStandingAmount",dblOutStandingAmount);
			dhashC.putDouble("CancelAmount",dblCancelAmount);
			dhashC.putString("Flag",strGainLoss);
			dhashC.putDouble("LossOnCancel",dblLossOnCancel);
			dhashC.putDouble("GainOnCancel",dblGainOnCancel);
			dhashC.putDouble("ExchangeRate",dblExchangeRate);
			dhashC.putDate("CurrentDay",dtCurrentDate);

        // Returns only the batch number entry; callers reusing a batch pass it back at index 21 to
        // keep later postings in it.
        return hashTxn;
	}

	/**
	 * For a module whose product type is not "OT", reads the charged amount for the contract and
	 * applies it to the old account through update query 6098; an "OT" module makes this method do
	 * nothing after the lookup.
	 */
	public void reverseShadowBalDebit(DHash dhashInfo) throws Exception
	{
		String strBank 				= dhashInfo.getString("strBank");
		String strOldModule 		= dhashInfo.getString("strOldModule");
		long lngContractsrlNo   	= dhashInfo.getLong("lngContractsrlNo");
		long lngOldAccountISN   	= dhashInfo.getLong("lngOldAccountISN");

		RowSet rowSetHeader 		= null;

		String strProductType 		= "";

		// single quotes are doubled so the values stay inside their SQL literals
		String strQry = "select producttype from ModuleTypes where bank='"
							+ (strBank == null ? null : strBank.replace("'", "''")) + "' and module='"
							+ (strOldModule == null ? null : strOldModule.replace("'", "''")) +"'";
		try
		{
			// A failed query or a rowset rejected by valCheckRowSet is reported as a missing
			// ModuleTypes record, and the original cause is dropped.
			rowSetHeader = dataCtlr.getRowSet(strQry);
			validatorCtlr.valCheckRowSet(rowSetHeader);
		}
		catch (Exception e)
		{
			throw new EJBException("Record not found in ModuleTypes");
		}

		// Only the first matching row is used; if the module has several rows, the others are
		// ignored.
		rowSetHeader.first();
		strProductType = rowSetHeader.getString("ProductType");

		if(!(strProductType.equalsIgnoreCase("OT")))
		{
			strQry = null;
			try
			{
				// getChargesInfo receives the whole input map, so it reads its own keys from
				// dhashInfo; any failure becomes a message naming the contract serial.
				rowSetHeader = getChargesInfo(dhashInfo);
			}
			catch(Exception ex)
			{
				throw new EJBException( "No FCChargesHist details found for COntractSrlNo='"
						+lngContractsrlNo+"'.  "  );
			}

			double dblAmount=0.0;
			// Rewinding and stepping once positions the cursor on the first charges row, whose
			// ChargedAmount is the amount applied.
			rowSetHeader.beforeFirst();
			rowSetHeader.next();
			dblAmount=rowSetHeader.getDouble("ChargedAmount");

			Vector vQryAttribs = new Vector();
	        Vector vQryValues = new Vector();

			// The type-tag and value Vectors are parallel and their order is amount, bank, old
			// account ISN; query 6098 binds parameters in that order, so the three pairs must not
			// be reordered.
			vQryAttribs.add("double");
			vQryValues.add(String.valueOf(dblAmount));

			vQryAttribs.add("String");
	        vQryValues.add(strBank);

			vQryAttribs.add("long");
	        vQryValues.add(String.valueOf(lngOldAccountISN));

			if(!(strProductType.equalsIgnoreCase("OT")))
			{
				// An update that touches no rows is treated as an error, so an old account ISN
				// that matches nothing aborts the call instead of passing silently.
				int nUpdateCnt = dataCtlr.updateRecord(6098,vQryAttribs, vQryValues);
				if (nUpdateCnt==0)
				{
					throw new EJBException("Could not update AccountMaster table");
				}
			}
		}
	}

	// adds Passport Details in DB
	private void addPassportDetails( DHash dHash) throws Exception
	{
		// Field keys here are capitalised without type prefixes (Bank, AccountISN), unlike the
		// other maps in this bean, so callers must use these exact names.
		long lngAccountISN = dHash.getLong("AccountISN");
		String strBank = dHash.getString("Bank");
		String strBranch = dHash.getString("Branch");
		String strModule = dHash.getString("Module");
		String strScheme = dHash.getString("Scheme");
		String strAccountNo = dHash.getString("AccountNo");
		java.sql.Date dtIssueDate = (java.sql.Date)dHash.getDate("IssueDate");
		String strDocNo = dHash.getString("DocNo");
		String strPlaceOfIssue = dHash.getString("PlaceOfIssue");
		java.sql.Date dtExpiryDate = (java.sql.Date)dHash.getDate("ExpiryDate");
		java.sql.Date dtReceivedDate = (java.sql.Date)dHash.getDate("ReceivedDate");

		// All three dates are sent as text in day, abbreviated month, four-digit year form,
		// matching the String tags given to the insert query.
		SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy");
		String strIssueDate = sim.format(dtIssueDate);
		String strExpiryDate = sim.format(dtExpiryDate);
		String strReceivedDate = sim.format(dtReceivedDate);
		String strDocumentCode="";
		int queryModeQryBasicDocCdSld=180;

		Vector vQryAttribs = new Vector();
		Vector vQryValues = new Vector();
		vQryAttribs.addElement("String");
		vQryValues.addElement(strBank);
		vQryAttribs.addElement("String");
		vQryValues.addElement("PASSPORT");
		RowSet rsTemp = null;

		try
		{
			// Query 180 is bound with the bank and the literal PASSPORT; an empty result is thrown
			// inside the try and caught below.
			rsTemp = dataCtlr.getRowSet(queryModeQryBasicDocCdSld, vQryAttribs, vQryValues);
			if(!rsTemp.next())
		    	throw new EJBException("No documentcode available for "
								  + "LookUpIdentifier='PASSPORT'");
		}
		catch (Exception e)
		{
			// The catch rewraps every failure, including the one thrown just above, keeping only
			// the message text.
			throw new EJBException(""
							  + e.getMessage());
		}

		// The rowset is rewound because the next() check above already advanced it; MainCode of
		// the first row becomes the document code.
		rsTemp.beforeFirst();
		if (rsTemp.next())
			strDocumentCode = rsTemp.getString("MainCode");

		// a non-empty document code is required before the details are inserted
		if(strDocumentCode.trim().equals(""))
	    	throw new EJBException("No documentcode available for "
								  + "LookUpIdentifier='PASSPORT'");

		int queryModeInsert=9140;

		// Twelve tag and value pairs are added in matching order; insert query 9140 binds them
		// positionally, so a new column needs an entry in both Vectors at the same place.
		vQryAttribs = new Vector();
		vQryValues = new Vector();
		vQryAttribs.addElement("long");//accountISN
		vQryAttribs.addElement("String");//Bank
		vQryAttribs.addElement("String");//Branch
		vQryAttribs.addElement("String"); //Module
		vQryAttribs.addElement("String");//Scheme
		vQryAttribs.addElement("String");//AccountNo
		vQryAttribs.addElement("String"); //DocumentCode
		vQryAttribs.addElement("String");//IssueDate
		vQryAttribs.addElement("String");//DocNo
		vQryAttribs.addElement("String");//PlaceOfIssue
		vQryAttribs.addElement("String"); //ExpiryDate
		vQryAttribs.addElement("String"); //ReceivedDate

		vQryValues.addElement(String.valueOf(lngAccountISN));
		vQryValues.addElement(strBank);
		vQryValues.addElement(strBranch);
		vQryValues.addElement(strModule);
		vQryValues.addElement(strScheme);
		vQryValues.addElement(strAccountNo);
		vQryValues.addElement(strDocumentCode);
		vQryValues.addElement(strIssueDate);
		vQryValues.addElement(strDocNo);
		vQryValues.addElement(strPlaceOfIssue);
		vQryValues.addElement(strExpiryDate);
		vQryValues.addElement(strReceivedDate);


		try
		{
			// Any insert failure is replaced by a fixed message and the cause is dropped.
			dataCtlr.addNewRecord(queryModeInsert, vQryAttribs, vQryValues);
		}
		catch (Exception e)
		{
			throw new EJBException( " Could not add Passport details. "  );
		}
	}

    /**
     * Updates a charge-history row for transaction type "LC" through query 8081 and returns the
     * number of rows updated, which is zero when no row matches.
     */
    public int updatechargehist(DHash dhashChargeInfo)throws Exception
    {
            int ChChargeHist=0;
		    java.sql.Date dtAdvicedate = (java.sql.Date)dhashChargeInfo.getDate("dtAdvicedate");
	        double dblChargeamt=dhashChargeInfo.getDouble("Chargeamt");
            String strBank=dhashChargeInfo.getString("strBank");
            String strBranch=dhashChargeInfo.getString("strBranch");
            long lngOrderNo=dhashChargeInfo.getLong("lngOrderNo");
            String strChargeCode=dhashChargeInfo.getString("ChargeCode");
            long lngBatchNo=dhashChargeInfo.getLong("lngBatchNo");

            // Despite its name, strlngBatchNo holds the order number; lngBatchNo is bound
            // separately as the second value.
            String strlngBatchNo=String.valueOf(lngOrderNo);
            SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy");
			String strAdvicedate = sim.format(dtAdvicedate);
            String strTxnType="LC";
            String strChargeType="V";

     int queryModeUpdate=8081;

		Vector vQryAttribs = new Vector();
        Vector vQryValues = new Vector();

        // Value order is charge amount, batch number, bank, branch, transaction type, order
        // number, charge code and formatted advice date; the tags above must stay aligned with
        // them.
        vQryAttribs.addElement("double");
        vQryAttribs.addElement("long");
		vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");
        vQryAttribs.addElement("String");

        vQryValues.addElement(String.valueOf(dblChargeamt));
        vQryValues.addElement(String.valueOf(lngBatchNo));
        vQryValues.addElement(strBank);
        vQryValues.addElement(strBranch);
        vQryValues.addElement(strTxnType);
        vQryValues.addElement(strlngBatchNo);
        vQryValues.addElement(strChargeCode);
        vQryValues.addElement(strAdvicedate);

		try
		{
		  // Any failure becomes a plain Exception with a fixed message, so the cause is not
		  // available to the caller.
		  ChChargeHist= dataCtlr.updateRecord(queryModeUpdate, vQryAttribs, vQryValues);
		}
		catch(Exception e){ throw new Exception("Failed To Update BGLCChargeHist");}

		return ChChargeHist;
    }

    /**
     * Books a forward contract from 35 positional arguments, returning the Hashtable from
     * getFCMaxSrlNo, which must hold Long values under lngMaxNo and lngXfrBatchNo.
     */
    public Hashtable doForwardContractBooking(ArrayList alInputArgs)throws Exception
    {
            String strBookingType			= (String)alInputArgs.get(0);
			String strBank 					= (String)alInputArgs.get(1);
			String strBranch 				= (String)alInputArgs.get(2);
			String strContractType          = (String)alInputArgs.get(3);
			long lngContractsrlNo 			= ((Long)alInputArgs.get(5)).longValue();
			long lngOldAccountISN    		= ((Long)alInputArgs.get(6)).longValue();
			long lngXfrBatchNo 				= ((Long)alInputArgs.get(7)).longValue();
			String strRefrenceNo            = (String)alInputArgs.get(9);
			RowSet rsGLAccounts             = (RowSet)alInputArgs.get(10);
			java.sql.Date dtCurrentDate     = (java.sql.Date)alInputArgs.get(11);
			double dblDealAmount 			= ((Double)alInputArgs.get(12)).doubleValue();
			String strGLModule  			= (String)alInputArgs.get(13);
			String strGLScheme  			= (String)alInputArgs.get(14);
			String strGLAccountNo 			= (String)alInputArgs.get(15);
			java.sql.Date dtBookingDate		=(java.sql.Date)alInputArgs.get(16);
			java.sql.Date dtMaturityDate     = (java.sql.Date)alInputArgs.get(17);
			double dblLossOnCancel			= ((Double)alInputArgs.get(18)).doubleValue();
			double dblGainOnCancel			= ((Double)alInputArgs.get(19)).doubleValue();
			long lngDealISN 				= ((Long)alInputArgs.get(20)).longValue();
			long lngISN 					= ((Long)alInputArgs.get(21)).longValue();
			String strFCRateCode			= (String)alInputArgs.get(22);
			String strCustomerCode 			= (String)alInputArgs.get(23);
			String strBaseCurrencyCode		= (String)alInputArgs.get(24);
			long lngCustomerISN             = ((Long)alInputArgs.get(25)).longValue();
			java.sql.Date dtAdviceDate      = (java.sql.Date)alInputArgs.get(26);
			String strTrenchNo          =(String)alInputArgs.get(27);
			double dblDealCurrencyUTAmount	= ((Double)alInputArgs.get(28)).doubleValue();
			String strDealCurrency      =(String)alInputArgs.get(29);
			long lngDealSrlNo           =((Long)alInputArgs.get(30)).longValue();
			String strCustomerType      =(String)alInputArgs.get(31);
			String strTxnRefNo          =(String)alInputArgs.get(32);
			double dblChargeOnFCDealAmount =((Double)alInputArgs.get(33)).doubleValue();
            double dblCharge=((Double)alInputArgs.get(34)).doubleValue();
			ArrayList alInputForCreateForwordConBook= new ArrayList();

			// Any booking type other than "B" first reverses the old module's shadow debit and
			// rebooks the old GL accounts; only this branch reads slots 4 and 8.
			if(!(strBookingType.equals("B")))
			{
				String strOldModule 			= (String)alInputArgs.get(4);
				RowSet rsOldGLAccounts          = (RowSet)alInputArgs.get(8);
				DHash dhashShadowBal = new DHash();
				dhashShadowBal.putString("strBank",strBank);
				dhashShadowBal.putString("strBranch",strBranch);
				dhashShadowBal.putString("strContractType",strContractType);
				dhashShadowBal.putString("strOldModule",strOldModule);
				dhashShadowBal.putLong("lngContractsrlNo",lngContractsrlNo);
				dhashShadowBal.putLong("lngOldAccountISN",lngOldAccountISN);
				dhashShadowBal.putString("strFromTxn","");
				// The reversal runs before performFCBooking, so a failed reversal stops the method
				// before any rebooking or new posting.
				reverseShadowBalDebit(dhashShadowBal);

				// The reference number is added twice, at positions 5 and 6, because
				// performFCBooking reads its inputs by position.
				alInputForCreateForwordConBook.add(rsOldGLAccounts);
				alInputForCreateForwordConBook.add(strBank);
				alInputForCreateForwordConBook.add(strBranch);
				alInputForCreateForwordConBook.add(strContractType);
				alInputForCreateForwordConBook.add(new Long(lngContractsrlNo));
				alInputForCreateForwordConBook.add( strRefrenceNo );
				alInputForCreateForwordConBook.add(strRefrenceNo);
				alInputForCreateForwordConBook.add(new Long(lngXfrBatchNo));
				performFCBooking(alInputForCreateForwordConBook);
			}
            ArrayList alInputForGetContractSrlNo= new ArrayList();

			alInputForGetContractSrlNo.add(rsGLAccounts);
			alInputForGetContractSrlNo.add(strBank);
			alInputForGetContractSrlNo.add(strBranch);
			alInputForGetContractSrlNo.add(strContractType);
			alInputForGetContractSrlNo.add(new Long(lngContractsrlNo));
			// String concatenation turns a null transaction reference into the text "null" instead
			// of passing null.
			alInputForGetContractSrlNo.add( "" + strTxnRefNo );
			alInputForGetContractSrlNo.add(dtCurrentDate);
			alInputForGetContractSrlNo.add(new Double(dblDealAmount));
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(strGLModule);
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(strGLScheme);
			alInputForGetContractSrlNo.add(strGLAccountNo);

			alInputForGetContractSrlNo.add(dtBookingDate);
			alInputForGetContractSrlNo.add(dtMaturityDate);
			alInputForGetContractSrlNo.add( new Double (dblLossOnCancel));
			alInputForGetContractSrlNo.add(new Double(dblGainOnCancel));
			// Position 17 carries the gain rate times the deal amount, for example 0.02 x
			// 1,000,000 = 20,000.
			alInputForGetContractSrlNo.add(new Double(dblGainOnCancel * dblDealAmount));
			alInputForGetContractSrlNo.add(new Long(lngDealISN));
			alInputForGetContractSrlNo.add(strRefrenceNo);
			alInputForGetContractSrlNo.add(new Long(lngISN));
			alInputForGetContractSrlNo.add(strFCRateCode);
			alInputForGetContractSrlNo.add(strCustomerCode);
			alInputForGetContractSrlNo.add(strBaseCurrencyCode);
			alInputForGetContractSrlNo.add( new Long(lngCustomerISN));
			alInputForGetContractSrlNo.add(new Boolean(true));
			alInputForGetContractSrlNo.add(dtAdviceDate);
			alInputForGetContractSrlNo.add(strTrenchNo);
			alInputForGetContractSrlNo.add(new Double(dblDealCurrencyUTAmount));
			alInputForGetContractSrlNo.add(strDealCurrency);
			alInputForGetContractSrlNo.add(new Long(lngDealSrlNo));
			alInputForGetContractSrlNo.add(strCustomerType);
			// getFCMaxSrlNo receives 32 positional values, so inserting or removing one shifts
			// every later position it reads.
			Hashtable htForwordContaract = getFCMaxSrlNo(alInputForGetContractSrlNo);

			// Unboxing throws NullPointerException if either key is absent from the returned
			// table.
			long lngMaxNo=((Long)htForwordContaract.get("lngMaxNo")).longValue();
			long lngNewTransBatchNo=((Long)htForwordContaract.get("lngXfrBatchNo")).longValue();

			// A serial of zero marks a new contract, which takes the serial issued by
			// getFCMaxSrlNo; an existing contract keeps its own.
			if(lngContractsrlNo==0)
				lngContractsrlNo=lngMaxNo;

            String strBatchNo =lngNewTransBatchNo+"";
			String strChargeCode="B";
            // Charge-history values in the order insertFCChargeHist reads them: bank, branch,
            // contract type, serial, GL scheme, charge on deal amount, charge, code "B", batch
            // number and advice date.
            Vector vQryValues=new Vector();
            vQryValues.addElement(strBank);
            vQryValues.addElement(strBranch);
            vQryValues.addElement(strContractType);
            vQryValues.addElement( lngContractsrlNo +"");
            vQryValues.addElement( strGLScheme );
            vQryValues.addElement(String.valueOf(dblChargeOnFCDealAmount));
            vQryValues.addElement(String.valueOf(dblCharge));
            vQryValues.addElement(strChargeCode);
            vQryValues.addElement(strBatchNo);
            // The pattern ends with a space, so the formatted advice date carries a trailing
            // blank.
            SimpleDateFormat sim = new SimpleDateFormat("dd-MMM-yyyy ");
            String strFCChargesAdviceDt=sim.format(dtAdviceDate);
            vQryValues.addElement(strFCChargesAdviceDt);
            insertFCChargeHist(vQryValues);

			// The caller receives the contract-number result, not anything from the charge-history
			// insert.
			return htForwordContaract;
	}

/*
 * Cancels forward contracts with their charge postings, posts ECGC premiums, records cash
 * denominations, and looks up contracts, bills and LC schemes through numbered queries. The
 * cancellation and premium methods take positional ArrayLists or DHash maps, unpack them, and
 * build new positional lists or maps for the posting helpers. One transfer batch number is
 * threaded through every step, so all postings and records of one operation share it. The
 * controller fields are shared by every method and must hold live controllers before any call,
 * since each method calls through them without a null check.
 */



    /**
     * Cancels a forward contract described by a positional list and returns the transfer batch
     * number used. Positions 4-18 and 20-28 are always read; 0-3 and 19 only for a benchmark
     * contract. The steps run in a fixed order: an optional gain/loss transfer, the charge
     * transfer, the contract update, then the charge history insert. That order lets the batch
     * number from the first step reach the later records.
     */
    public long doFCCancellation(ArrayList alCancel)throws Exception {

      String strBank = (String)alCancel.get(4);
      String strBranch = (String)alCancel.get(5);
      double dblGainOnCancel = ((Double)alCancel.get(6)).doubleValue();
      double dblLossOnCancel = ((Double)alCancel.get(7)).doubleValue();
      double dblEquivExRate = ((Double)alCancel.get(8)).doubleValue();
      String         strAppRefNo       = (String) alCancel.get(9);
      String         strAppUserId      =(String) alCancel.get(10);
      long                lngArrRefNo       = ((Long) alCancel.get(11)).longValue();
      java.sql.Date  dtAppCurDt        = (java.sql.Date)alCancel.get(12);
      String         strCustomerId     = (String) alCancel.get(13);
      String         strCurrencyCode   = (String) alCancel.get(14);
      String         strAcctType       = (String) alCancel.get(15);
      long                lngCustAcctIsn    = ((Long) alCancel.get(16)).longValue();
      String         strPostingType    = (String) alCancel.get(17);
      String         strContractType   = (String) alCancel.get(18);
      // Compared with equals, so a null at position 20 throws; only the exact value "Y" selects
      // the benchmark path.
      String csBenchmark = (String)alCancel.get(20);

      // Stays 0 for a non-benchmark contract, and that 0 is then passed to the charge transfer,
      // the contract update and the history row.
      long lngXfrBatchNo =0;
       if(csBenchmark.equals("Y")) {
         ArrayList alTRFRSTxn = new ArrayList();
         String strStatus = "W";
         RowSet rsChargeHead = (RowSet) alCancel.get(0);
         RowSet rsGDebitHead = (RowSet) alCancel.get(1);
         RowSet rsGCreditHead = (RowSet) alCancel.get(2);
         RowSet rsGLHead = (RowSet) alCancel.get(3);
         double dblAmtOutstanding1 = ((Double)alCancel.get(19)).doubleValue();
         // Each element's position is what performTransaction reads. The order is bank, branch,
         // gain, loss, the outstanding amount twice, the four head row sets, rate, reference,
         // user, contract serial, date, customer, currency, account type, account ISN, posting
         // type, contract type, and the batch number, still 0.
         alTRFRSTxn.add(strBank);
         alTRFRSTxn.add(strBranch);
         alTRFRSTxn.add(new Double(dblGainOnCancel));
         alTRFRSTxn.add(new Double(dblLossOnCancel));
         alTRFRSTxn.add(new Double(dblAmtOutstanding1));
         alTRFRSTxn.add(new Double(dblAmtOutstanding1));
         alTRFRSTxn.add(rsChargeHead);
         alTRFRSTxn.add(rsGDebitHead);
         alTRFRSTxn.add(rsGCreditHead);
         alTRFRSTxn.add(rsGLHead);
         alTRFRSTxn.add(new Double(dblEquivExRate));
         alTRFRSTxn.add(strAppRefNo);
         alTRFRSTxn.add(strAppUserId);
         alTRFRSTxn.add(new Long(lngArrRefNo));
         alTRFRSTxn.add(dtAppCurDt);
         alTRFRSTxn.add(strCustomerId);
         alTRFRSTxn.add(strCurrencyCode);
         alTRFRSTxn.add(strAcctType);
         alTRFRSTxn.add(new Long(lngCustAcctIsn));
         alTRFRSTxn.add(strPostingType);
         alTRFRSTxn.add(strContractType);
         alTRFRSTxn.add(new Long(lngXfrBatchNo));
         // The batch number reported by the transfer replaces the 0 and is reused by every later
         // step.
         lngXfrBatchNo = ((Long)performTransaction(alTRFRSTxn).get("lngXfrBatchNo")).longValue();
       }


       ArrayList alCharges = (ArrayList)alCancel.get(21);
       String strChgPosting = (String)alCancel.get(22);
       ArrayList alRates = (ArrayList)alCancel.get(23);
       ArrayList alRSChargeTxns = (ArrayList) alCancel.get(24);
       RowSet rsContractDetails = (RowSet) alCancel.get(25);
       double dblAmtCancel = ((Double)alCancel.get(26)).doubleValue();
       double dblContExRate = ((Double)alCancel.get(27)).doubleValue();
       String strReason = (String)alCancel.get(28);

       // Sums every charge; charges of 100.0 and 25.5 give 125.5, and an empty list gives 0.
       double dblTotalAmount = 0;
       for(int p=0; p<alCharges.size(); p++) {
         dblTotalAmount = dblTotalAmount + ((Double)alCharges.get(p)).doubleValue();
       }

       // alRates holds the charge head row set and the exchange and real rates at positions 0-2;
       // both rates go only into the history row.
       RowSet rsChargeHead = (RowSet) alRates.get(0);
       double dblExchangeRate = ((Double) alRates.get(1)).doubleValue();
       double dblRealExRate = ((Double) alRates.get(2)).doubleValue();

       // alRSChargeTxns holds the general debit, general credit, customer debit and customer
       // credit head row sets at positions 0-3.
       RowSet rsGDebitHead = (RowSet) alRSChargeTxns.get(0);
       RowSet rsGCreditHead = (RowSet) alRSChargeTxns.get(1);
       RowSet rsCDebitHead = (RowSet) alRSChargeTxns.get(2);
       RowSet rsCCreditHead = (RowSet) alRSChargeTxns.get(3);

       ArrayList alTRFRSTxn = new ArrayList();

       alTRFRSTxn.add(strBank);
       alTRFRSTxn.add(strBranch);
       // The charge total fills all four amount positions that the gain/loss list filled with
       // gain, loss and the outstanding amount.
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       // beforeFirst rewinds each row set so that whoever reads it next starts from its first row.
       rsChargeHead.beforeFirst();
       rsGCreditHead.beforeFirst();
       rsCDebitHead.beforeFirst();
       rsCCreditHead.beforeFirst();
       // Only the charge head, the general credit head and the two customer heads are passed, in
       // this order.
       alTRFRSTxn.add(rsChargeHead);
       alTRFRSTxn.add(rsGCreditHead);
       alTRFRSTxn.add(rsCDebitHead);
       alTRFRSTxn.add(rsCCreditHead);
       alTRFRSTxn.add(new Double(dblEquivExRate));
       alTRFRSTxn.add(strAppRefNo);
       alTRFRSTxn.add(strAppUserId);
       alTRFRSTxn.add(new Long(lngArrRefNo));
       alTRFRSTxn.add(dtAppCurDt);


       String strCashCode1 = "";
       String strCashCode2 = "";
       String strProductType = "";
       long lngTellerNo = 0;

       // These values take the positions that held customer id, account type and account ISN in
       // the gain/loss list, with the currency in between as before.
       String strCustModule = rsContractDetails.getString("customermodule");
       String strCustScheme = rsContractDetails.getString("customeracctno");
       long lngCustAccountISN = rsContractDetails.getLong("customeracctisn");


       alTRFRSTxn.add(strCustModule);
       alTRFRSTxn.add(strCurrencyCode);
       alTRFRSTxn.add(strCustScheme);
       alTRFRSTxn.add(new Long(lngCustAccountISN));
       alTRFRSTxn.add(strPostingType);
       alTRFRSTxn.add(strContractType);
       // Carries the gain/loss batch number, or 0 when there was no gain/loss transfer.
       alTRFRSTxn.add(new Long(lngXfrBatchNo));
       Hashtable htVector = new Hashtable();
       lngXfrBatchNo = ((Long)performTransactionNew(alTRFRSTxn).get("lngXfrBatchNo")).longValue();



       double dblAmtOutstanding = 0;

       // Rewinds so the outstanding amount comes from the first contract row; with no rows it
       // stays 0.
       rsContractDetails.beforeFirst();
       if(rsContractDetails.next()) {
         dblAmtOutstanding = rsContractDetails.getDouble("AmtOutstanding");
       }

       // Builds the named values that performUpdations receives to update the contract.
       DHash hCancelContract = new DHash();
       hCancelContract.putLong("SrlNo",lngArrRefNo);
       hCancelContract.putString("ContractType",strContractType);
       hCancelContract.putDouble("OutStandingAmount",dblAmtOutstanding);
       hCancelContract.putDouble("CancelAmount",dblAmtCancel);
       hCancelContract.putString("Flag",strPostingType);
       // A benchmark contract already passed its gain and loss to the first transfer, so zeros are
       // stored here; otherwise the caller's gain and loss go in.
       if(csBenchmark.equals("Y")) {
         hCancelContract.putDouble("LossOnCancel",0.00);
         hCancelContract.putDouble("GainOnCancel",0.00);
       }
       else {
         hCancelContract.putDouble("LossOnCancel",dblLossOnCancel);
         hCancelContract.putDouble("GainOnCancel",dblGainOnCancel);
       }
       hCancelContract.putDouble("ExchangeRate",dblContExRate);
       hCancelContract.putDate("CurrentDay",dtAppCurDt);
       hCancelContract.putString("UserID",strAppUserId);
       hCancelContract.putLong("BatchNo",lngXfrBatchNo);
       hCancelContract.putString("strCancelReason",strReason);
       hCancelContract.putString("strBank",strBank);
       hCancelContract.putString("strBranch",strBranch);
       performUpdations(hCancelContract);

       String strCurrException = "C";

       // Every history column is sent as text. Numbers are joined to an empty string, and the date
       // is formatted as two-digit day, abbreviated month and four-digit year before
       // insertFCChargeHist receives the vector.
       Vector vInsert = new Vector();
       vInsert.addElement( strBank);
       vInsert.addElement( strBranch);
       vInsert.addElement( strContractType);
       vInsert.addElement( lngArrRefNo+"");
       vInsert.addElement( strChgPosting);
       // A double becomes its Java text form, so a rate of 1 is sent as "1.0".
       vInsert.addElement( dblRealExRate+"");
       vInsert.addElement( dblExchangeRate+"");
       vInsert.addElement( strCurrException);
       vInsert.addElement( lngXfrBatchNo+"");
       vInsert.addElement((new SimpleDateFormat("dd-MMM-yyyy")).format(dtAppCurDt));

       int intStatus = insertFCChargeHist(vInsert);

       // Returns the gain/loss batch, or 0 when the contract was not benchmarked.
       return lngXfrBatchNo;
    }


    /**
     * Records cash-in and cash-out denominations and updates the cash totals of two cash codes. It
     * reads a positional list: 0-9 hold bank, branch, reference, date, cash flag, two cash codes,
     * their amounts and the cash transaction type; 10-19 hold the denomination tables; 20-22 hold
     * batch number, product type and transaction kind. Denominations are read and recorded only
     * when the cash flag is Y; the cash-out total is updated in every case.
     */
    private void updateCashTxns(ArrayList alUpdateCashTxns) throws Exception {
      String         strBank                   = (String)alUpdateCashTxns.get(0);
      String         strBranch                 = (String)alUpdateCashTxns.get(1);
      String         strAppRefNumber           = (String)alUpdateCashTxns.get(2);
      java.sql.Date  dtCurrentDay              = (java.sql.Date)alUpdateCashTxns.get(3);
      String         strCashFlag               = (String)alUpdateCashTxns.get(4);
      String         strCashCode1              = (String)alUpdateCashTxns.get(5);
      String         strCashCode2              = (String)alUpdateCashTxns.get(6);
      double         dblCashCode1Amt           = ((Double)alUpdateCashTxns.get(7)).doubleValue();
      double         dblCashCode2Amt           = ((Double)alUpdateCashTxns.get(8)).doubleValue();
      String         strChTtxnTyp              = (String)alUpdateCashTxns.get(9);
      long                lngBatchNo                = ((Long)alUpdateCashTxns.get(20)).longValue();
      String         strProductType            = (String)alUpdateCashTxns.get(21);
      String         strTxnKind                = (String)alUpdateCashTxns.get(22);
      Hashtable hProductDenomination = new Hashtable();

      Hashtable htRecordedDenom1 = null; Hashtable htRecordedDenom2 = null;Hashtable htRecordedDenom3 = null;
      Hashtable htCashInDenom1 = null; Hashtable htCashInDenom2 = null;Hashtable htCashInDenom3 = null;
      Hashtable htCashOutDenom1 = null;Hashtable htCashOutDenom2 = null;Hashtable htCashOutDenom3 = null;
      String strCshTrnTyp1 = "";
      String strCshTrnTyp2 = "";
      boolean recorded = false;

      // Without the Y flag every denomination table stays null and only the totals are updated.
      if(strCashFlag.equalsIgnoreCase("Y")) {
        htCashInDenom1 = (Hashtable) alUpdateCashTxns.get(10);
        htCashInDenom2 = (Hashtable) alUpdateCashTxns.get(11);
        htCashInDenom3 = (Hashtable) alUpdateCashTxns.get(12);
        htCashOutDenom1 = (Hashtable) alUpdateCashTxns.get(13);
        htCashOutDenom2 = (Hashtable) alUpdateCashTxns.get(14);
        htCashOutDenom3 = (Hashtable) alUpdateCashTxns.get(15);

        // A null at position 16 leaves recorded false, so tables 17-19 are not read.
        if(alUpdateCashTxns.get(16) != null) {
          recorded = (Boolean)alUpdateCashTxns.get(16);
        }
        if(recorded) {
          htRecordedDenom1 = (Hashtable) alUpdateCashTxns.get(17);
          htRecordedDenom2 = (Hashtable) alUpdateCashTxns.get(18);
          htRecordedDenom3 = (Hashtable) alUpdateCashTxns.get(19);
        }
      }

      String strId = "";
      String strPartCode = "";
      double dblAmount = 0;

      // the product type decides which cash code takes the cash in and which pays out
      String strOPCDnm1;
      String strOPCDnm2;
      double dblCashCodFinal;
      // Encashment sends cash in to cashCode1 with cashCode2's amount and cash out to cashCode2
      // with cashCode1's amount. Any other product swaps the codes. With amounts 500 and 300, a
      // non-Encashment product gives a cash-in total of 500 on cashCode2 and a cash-out total of
      // 300 on cashCode1.
      if(strProductType.equals("Encashment")) {
        strOPCDnm1 = strCashCode1;
        strOPCDnm2 = strCashCode2;
        dblCashCodFinal = dblCashCode1Amt;
      }
      else {
        strOPCDnm1 = strCashCode2;
        strOPCDnm2 = strCashCode1;
        dblCashCodFinal = dblCashCode2Amt;
        dblCashCode2Amt = dblCashCode1Amt;
      }
      int intPrevention = 0;
      int intSeizure = 0;
      // Only transaction type C records cash in; its denominations are entered with status A and
      // added to the cash code's holding.
      if(strChTtxnTyp.equalsIgnoreCase("C")) {
        String strCshTrnTyp = "CashIn";
        String strStatus = "A";
        if(strCashFlag.equalsIgnoreCase("Y")) {
          cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm1,  htCashInDenom1,htCashInDenom2,strStatus);
          cashCtlr.updateUserDenom( strBank, strOPCDnm1,  htCashInDenom1,htCashInDenom2, htCashInDenom3, strCshTrnTyp);
          // Recorded denominations, when sent, are entered against the same cash code with status
          // P as a cashier payout.
          if(recorded) {
            String strRecordedTrnTyp = "CashOutCashier";
            cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm1,  htRecordedDenom1,htRecordedDenom2,"P");
            cashCtlr.updateUserDenom(strBank, strOPCDnm1,  htRecordedDenom1,htRecordedDenom2, htRecordedDenom3, strRecordedTrnTyp);
          }
        }
        // The cash-in total is updated for type C even when no denominations were sent.
        cashCtlr.updateUserTotalDenom(strBank, strOPCDnm1, dblCashCode2Amt, "CashIn");
      }

      if(strCashFlag.equalsIgnoreCase("Y")) {
        String strCshTrnTyp = "CashOutCashier";
        String strStatus = "P";
        // A transfer encashment records its payout denominations as cash in with status A, not as
        // a cashier payout with status P. It also moves the cash-out record and total to cashCode1
        // with cashCode2's amount. This switch happens only under the Y flag; without it the total
        // stays on cashCode2 with cashCode1's amount.
        if(strTxnKind.equals("Transfer") && strProductType.equals("Encashment")) {
          strCshTrnTyp = "CashIn";
          strStatus = "A";
          String strCashCodeFinal = strCashCode2;
          strOPCDnm2 = strCashCode1;
          dblCashCodFinal = dblCashCode2Amt;
          double dblTemp = dblCashCode1Amt;
        }
        cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm2,  htCashOutDenom1,htCashOutDenom2,strStatus);
        cashCtlr.updateUserDenom( strBank, strOPCDnm2,  htCashOutDenom1,htCashOutDenom2, htCashOutDenom3, strCshTrnTyp);
      }
      // Always runs, using the code and amount chosen above.
      cashCtlr.updateUserTotalDenom(strBank, strOPCDnm2, dblCashCodFinal, "CashOutCashier");
    }


    /**
     * Computes and posts an ECGC premium under one new transfer batch and returns that batch
     * number. Position 0 holds a DHash with bank, branch, user, premium rate, base currency, batch
     * date and day count. Position 1 holds Hashtables, each with a Double under dblProdAmt.
     * Position 2 holds the transaction row set, and positions 3 and 4 hold the module and scheme
     * written back at the end. The DHash is changed in place, so the caller sees the batch number
     * and premium account keys afterwards.
     */
    public long doECGCCalculatePremium(ArrayList alECGCCal) throws Exception {
     DHash dHash = (DHash)alECGCCal.get(0);
      ArrayList alECGCPayments = (ArrayList)alECGCCal.get(1);
      String strBank = dHash.getString("strBank");
      double dblPrem = dHash.getDouble("dblPrem");
      String strBranch = dHash.getString("strBranch");
      String strUserId = dHash.getString("strUserId");
      RowSet rsECGCTxns = (RowSet)alECGCCal.get(2);
      String strCaller = "B";
      String csModule = (String)alECGCCal.get(3);
      String csBussScheme = (String)alECGCCal.get(4);
      String strBaseCurrency =  dHash.getString("strBaseCurrency");
      java.sql.Date dtBatchDate = (java.sql.Date)dHash.getDate("dtBatchDate");
      int intDateDiff = dHash.getInt("intDateDiff");

      // The batch number is fetched first and stored in the DHash before generateTrans receives
      // it, and every posting below shares it.
      long lngXfrBatchNo = getNextTransferBatchNo(strBank,strBranch,strCaller);
      dHash.putLong("lngBatchNo",lngXfrBatchNo);
      double dblTotalGoodsValue = 0;
      // Sums the goods values, so payments of 40000 and 60000 give 100000; a payment without
      // dblProdAmt throws on unboxing.
      for(int i=0; i<alECGCPayments.size(); i++) {
        dblTotalGoodsValue = dblTotalGoodsValue + ((Double)((Hashtable)alECGCPayments.get(i)).get("dblProdAmt")).doubleValue();
      }
      generateTrans(dHash,rsECGCTxns);

      RowSet rsECGCHead = getECGCHead(strBank,strBranch);
      String strPremModule = "";
      String strPremScheme = "";
      String strPremAccountNo = "";
      long lngPremAccountISN = 0;
      // Only the first head row is used; with no rows the premium account strings stay empty and
      // the ISN stays 0.
      rsECGCHead.beforeFirst();
      if(rsECGCHead.next()) {
        strPremModule = rsECGCHead.getString("ECGCpremModule");
        strPremScheme = rsECGCHead.getString("ECGCpremScheme");
        strPremAccountNo = rsECGCHead.getString("ECGCpremAccno");
        lngPremAccountISN = rsECGCHead.getLong("ECGCpremGLISN");
      }
      dHash.putString("strScheme", strPremScheme);
      dHash.putString("strModule", strPremModule);
      dHash.putString("strAccountNo", strPremAccountNo);
      dHash.putLong("lngAccountISN", lngPremAccountISN);


      dHash.putLong("XfrBatchNo",lngXfrBatchNo);
      dHash.putDate("dtBatchDt",dtBatchDate);
      dHash.putDouble("dblTotalPrem",dblPrem);
      dHash.putDouble("dblTotalProds",dblTotalGoodsValue);
      double dblAmount = 0;
      // A rate of 1 is sent with strBaseCurrency for the premium amount.
      double dblExchangeRate = 1;
      String strEntryType = "C";
      String strTxnType = "PC";
      String strTransStatus = "E";
      String strExceptionalTxn = "F"; // No Exceptions
      String strParticulars = "By ECGC Prem "+strPremModule+strPremScheme+strPremAccountNo;
      String strInd = "TRCR";
      String strInstrumentType = " ";
      // Premium is the goods value times the rate percent divided by the day count: 100000 goods,
      // rate 2 and 10 days give 100000*2/(100*10) = 200. A day count of 0 or less leaves the
      // premium 0 and avoids dividing by zero.
      if(intDateDiff > 0) {
        dblAmount = (dblTotalGoodsValue * dblPrem)/(100*intDateDiff);
      }

      // Builds the entry for bglcCtlr.createTransactionCD from the head account, the computed
      // amount and the fixed codes set above.
      DHash dCharges = new DHash();
      dCharges.putString("strBank", strBank);
      dCharges.putString("strBranch", strBranch);
      dCharges.putString("strModule", strPremModule);
      dCharges.putString("strScheme", strPremScheme);
      dCharges.putString("strAccountNo", strPremAccountNo);
      dCharges.putLong("lngAccountISN", lngPremAccountISN);
      dCharges.putString("strBaseCurrency", strBaseCurrency);
      dCharges.putDouble("dblAmount", dblAmount);
      dCharges.putString("strUserId", strUserId);
      dCharges.putLong("lngBatchNo", lngXfrBatchNo);
      dCharges.putDate("dtCurrentDate",dtBatchDate);
      dCharges.putDouble("dblExchangeRate",dblExchangeRate);
      dCharges.putString("strTransStatus", strTransStatus);
      dCharges.putString("strExceptionalTxn", strExceptionalTxn);
      dCharges.putString("strEntryType", strEntryType);
      dCharges.putString("strTxnType", strTxnType);
      dCharges.putString("strParticulars", strParticulars);
      dCharges.putString("strInd", strInd);
      dCharges.putString("strInstrumentType", strInstrumentType);
      bglcCtlr.createTransactionCD(dCharges);


      String status = "";
      // The procedure receives the date as text in the same day, month abbreviation and year form
      // used for the charge history.
      String strDay = (new SimpleDateFormat("dd-MMM-yyyy")).format(dtBatchDate);
      Vector vProceParm = new Vector();
      Vector vProcePVal = new Vector();

      // The type and value vectors are parallel: eight types, eight values, all sent as strings,
      // including the long batch number.
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProceParm.addElement("Date");
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProceParm.addElement("long");
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProcePVal.addElement(strBank);
      vProcePVal.addElement(strBranch);
      vProcePVal.addElement(strDay);
      vProcePVal.addElement("A");
      vProcePVal.addElement(strUserId);
      vProcePVal.addElement(String.valueOf(lngXfrBatchNo));
      vProcePVal.addElement("T");
      vProcePVal.addElement("y");

      // Only the Code entry of the procedure's result is read, into status.
      status = (String)mainCtlr.callProcedure(9002, vProceParm, vProcePVal).get("Code");
      dHash.putDate("dtCurrentDate", dtBatchDate);
      // Replaces the premium scheme and module keys with the business ones from positions 3 and 4
      // before UpdateLastapplDate gets the DHash.
      dHash.putString("strScheme", csBussScheme);
      dHash.putString("strModule", csModule);
      UpdateLastapplDate(dHash);
      return lngXfrBatchNo;
    }


    /**
     * Lists forward contracts for a bank, branch and status through query 9145. An empty result or
     * a failed check is reported as no outstanding forward contract.
     */
    public RowSet getFCList(DHash dhash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(dhash.getString("strBank"));
      vParameterValue.add(dhash.getString("strBranch"));
      vParameterValue.add(dhash.getString("strStatus"));

      RowSet rsfclist = dataCtlr.getRowSet(9145, vParameterType, vParameterValue);
      try {
         validatorCtlr.valCheckRowSet(rsfclist);
      } catch(Exception e) {
        throw new Exception("No Oustanding Forward Contract for Tag");
      }
      return rsfclist;
    }

   /**
    * Returns the rows of query 9147 for a contract serial and type at a status, or throws if there
    * are none. The long serial is sent as decimal text, like every value, with its type given in
    * the parallel list.
    */
   public RowSet chkFCList(DHash dhash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("long");
      vParameterType.add("String");

      vParameterValue.add(dhash.getString("strBank"));
      vParameterValue.add(dhash.getString("strBranch"));
      vParameterValue.add(dhash.getString("strStatus"));
      vParameterValue.add(String.valueOf(dhash.getLong("lngContractSrlNo")));
      vParameterValue.add(dhash.getString("strContractType"));

      RowSet rsfclist = dataCtlr.getRowSet(9147, vParameterType, vParameterValue);
      try {
         validatorCtlr.valCheckRowSet(rsfclist);
      } catch(Exception e) {
        throw new Exception("Invalid Contract Type and Contract Srl No");
      }
      return rsfclist;
    }


    /**
     * Returns the first column of the first row of query 9146 for a contract serial and number.
     * The validator's exception is swallowed, so no rows gives 0 rather than an error.
     */
    public double getOutstandingTag(DHash dHash)throws Exception {
      double dblTotalAmount = 0;
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("long");
      vParameterType.add("String");

      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(String.valueOf(dHash.getLong("lngContractSrlNo")));
      vParameterValue.add(dHash.getString("strContractNo"));

      RowSet rsOutTag = dataCtlr.getRowSet(9146, vParameterType, vParameterValue);
      try {
        validatorCtlr.valCheckRowSet(rsOutTag);
      } catch(Exception e) {
      }
      // Rewinds so the read starts at the first row, whatever position the row set was left in.
      rsOutTag.beforeFirst();
      if(rsOutTag.next()) {
        dblTotalAmount = rsOutTag.getDouble(1);
        System.out.println("   rsOutTag.getDouble(1) = "+rsOutTag.getDouble(1));
      }
      System.out.println("dblTotalAmount="+dblTotalAmount);
      return dblTotalAmount;
    }

    /**
     * Returns bill schemes for a bill/cheque type and foreign currency from query 9154, throwing
     * if there are none.
     */
    public RowSet getBillScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strBillChequeType"));
      vParameterValue.add(dHash.getString("strForeignCurr"));
      RowSet rsBScheme = dataCtlr.getRowSet(9154, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("There is no BillScheme for this BillChequeType");
      }
      return rsBScheme;
    }

    /**
     * Returns bills matching type, scheme, status, realised amount, customer and currency from
     * query 9155. The realised amount is sent as String.valueOf of the double, for example
     * "1500.0", typed double in the parallel list.
     */
    public RowSet getBillSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("double");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strBillChequeType"));
      vParameterValue.add(hash.getString("strBillScheme"));
      vParameterValue.add(hash.getString("strBillStatus"));
      vParameterValue.add(String.valueOf(hash.getDouble("dblRealisedAmount")));
      vParameterValue.add(hash.getString("strCustomerId"));
      vParameterValue.add(hash.getString("strCurrencycode"));

      RowSet rsBillSrlNo = dataCtlr.getRowSet(9155, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No Bill available for this transaction");
      }
      return rsBillSrlNo;
    }

    /**
     * Returns LC schemes for a foreign currency from query 9156, throwing if there are none.
     */
    public RowSet getLcScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strForeignCurr"));
      RowSet rsBScheme = dataCtlr.getRowSet(9156, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("There is No LCScheme available for this transaction");
      }
      return rsBScheme;
    }

    /**
     * Returns LC serials for a scheme and the two status values from query 9157, throwing if there
     * are none.
     */
    public RowSet getLcSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strLcScheme"));
      vParameterValue.add(hash.getString("strStatus1"));
      vParameterValue.add(hash.getString("strStatus2"));

      RowSet rsBillSrlNo = dataCtlr.getRowSet(9157, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No LCSerialNo available for this transaction");
      }
      return rsBillSrlNo;
    }

    /**
     * Returns LC serials keyed only by bank, branch and base currency from query 9153. It shares
     * its error message with getLcSrlNo, so the text does not tell which lookup failed.
     */
    public RowSet getLcRecdSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strBaseCurrency"));

      RowSet rsBillSrlNo = dataCtlr.getRowSet(9153, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No LCSerialNo available for this transaction");
      }
      return rsBillSrlNo;
    }



    /**
     * Validates a bill scheme against type and foreign currency through query 9148. It returns
     * true whenever it returns at all; an invalid scheme shows only as the thrown exception, so
     * callers must catch it rather than test for false.
     */
    public boolean chkBillScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");


      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strBillChequeType"));
      vParameterValue.add(dHash.getString("strBillScheme"));
      vParameterValue.add(dHash.getString("strForeignCurr"));

      RowSet rsBScheme = dataCtlr.getRowSet(9148, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("Invalid Bill Scheme");
      }
      return true;
    }

/*
 * Tags a forward contract to an import or export bill, an import or export LC, or a foreign
 * currency deposit account, and records how much of it is used. It also rewrites the FRC number
 * and date in the remittance register with audit rows, and lists contracts that can be tagged.
 * Most methods copy DHash fields into two parallel Vectors, one of type names and one of values as
 * strings, and pass them with a numeric statement id to dataCtlr. Lookups go through
 * validatorCtlr.valCheckRowSet, and any failure is replaced by a business message. doTagFCAmt
 * chooses a register from strTagFor, rejects a record that already holds a contract serial number,
 * writes the serial into that register and then inserts the utilisation row.
 */

		/*
		 * ############################################### For Tag Against
		 * Import/Export ################################################
		 */

		public boolean chkBillSrlNo(DHash ip) throws Exception {
			// Both vectors must keep the same length and order, because entry i of params gives
			// the type of entry i of paramvalues; here there are nine, and the amount is the only
			// double. The method never returns false: it either returns true or throws.
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("double");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			paramvalues.add(ip.getString("strBillStatus"));
			// Numbers travel as text, so a realised amount of 1500 is sent as "1500.0" and typed
			// by the matching "double" entry.
			paramvalues
					.add(String.valueOf(ip.getDouble("dblRealisedAmount")));
			paramvalues.add(ip.getString("strCustomerId"));
			paramvalues.add(ip.getString("strCurrencycode"));
			RowSet rs = dataCtlr.getRowSet(9149, params, paramvalues);
			// Whatever valCheckRowSet throws is discarded, and the caller sees only the fixed
			// message below.
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"Invalid Bill Serial Number");
			}
			return true;
		}

		/**
		 * Runs the same nine-value lookup as chkBillSrlNo but returns the checked rowset, so
		 * doTagFCAmt can read ContractsrlNo from its first row.
		 */
		private RowSet fetchBillSrlRowSet(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("double");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			paramvalues.add(ip.getString("strBillStatus"));
			paramvalues
					.add(String.valueOf(ip.getDouble("dblRealisedAmount")));
			paramvalues.add(ip.getString("strCustomerId"));
			paramvalues.add(ip.getString("strCurrencycode"));
			RowSet rs = dataCtlr.getRowSet(9149, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"Invalid Bill Serial Number");
			}
			return rs;
		}

		/**
		 * Checks four string keys, with the foreign currency third and the LC scheme last; it
		 * returns true or throws "Invalid LC Scheme".
		 */
		public boolean chkLcScheme(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strForeignCurr"));
			paramvalues.add(ip.getString("strLcScheme"));
			RowSet rs = dataCtlr.getRowSet(9150, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception("Invalid LC Scheme");
			}
			return true;
		}

		/**
		 * Passes both strStatus1 and strStatus2, in that order, ahead of the LC serial number, so
		 * all six DHash keys must be present.
		 */
		public boolean chkLcSrlNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strStatus1"));
			paramvalues.add(ip.getString("strStatus2"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			RowSet rs = dataCtlr.getRowSet(9151, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return true;
		}

		/**
		 * Uses the same six parameters as chkLcSrlNo but returns the checked rowset, which the two
		 * LC branches of doTagFCAmt inspect.
		 */
		private RowSet fetchLcSrlRowSet(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strStatus1"));
			paramvalues.add(ip.getString("strStatus2"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			RowSet rs = dataCtlr.getRowSet(9151, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return rs;
		}

		/**
		 * Keys on the LC order record number, sent as a long, and on the base currency; on failure
		 * it reuses the LC serial number message.
		 */
		public boolean chkLcRecdSrlNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("long");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			// The long is turned into text, so 42 becomes "42".
			paramvalues.add(String.valueOf(ip.getLong("lngLCOrdRecNo")));
			paramvalues.add(ip.getString("strBaseCurrency"));
			RowSet rs = dataCtlr.getRowSet(9152, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return true;
		}

		/**
		 * The seven values must follow the order of statement 9158: bank, branch, contract serial,
		 * contract number, tag amount, utilised amount, utilised-for.
		 */
		public boolean addTagRecord(DHash ip) throws Exception {
		
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("long");
			params.add("String");
			params.add("double");
			params.add("double");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strContractNo"));
			paramvalues.add(String.valueOf(ip.getDouble("dblTagAmount")));
			paramvalues.add(String.valueOf(ip.getDouble("dblUtilisedAmt")));
			paramvalues.add(ip.getString("strUtilisedFor"));
			// A result below 1, meaning no row was inserted, is treated as failure.
			if (this.dataCtlr.addNewRecord(9158, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in FWCUTILISATION");
			}
			return true;
		}

		/**
		 * Performs three writes in strict order: the register update, an audit row with sequence 1
		 * for FRCNo old to new, and an audit row with sequence 2 for FRCDATE old to new. Each step
		 * throws on failure, so a failed update stops before any audit row is written.
		 */
		public boolean updateRemRegister(DHash ip) throws Exception {
			
			String strBank = ip.getString("strBank");
			String strBranch = ip.getString("strBranch");
			String strUserCode = ip.getString("strUserCode");
			String fwModule = ip.getString("strModule");
			String fwScheme = ip.getString("strScheme");
			String fwAcNo = ip.getString("strAccountNo");
			long lngISN = ip.getLong("lngAccountISN");
			long lngCustISN = ip.getLong("lngCustomerISN");
			String strFRCNo = ip.getString("OriginalFRCNo");
			java.util.Date datFRCDate = ip.getDate("OriginalFRCDate");
			String eInstrCode = ip.getString("InstrumentCode");
			String eInstrSeries = ip.getString("InstrumentSeries");
			long eInstrNo = ip.getLong("InstrumentNo");
			String eRegSrlNo = ip.getString("RegisterSrNo");
			String eNewFRCNo = ip.getString("NewFRCNo");
			java.util.Date eNewFRCDate = ip.getDate("CurrentFRCDate");
			String strUserTID = ip.getString("RemoteAddr");

			java.util.Date datOldFRCDate;
			String strOldFRCDate;
			String strNewFRCDate;
			// Gives a two-digit day, a month abbreviation in the default locale and a four-digit
			// year; both dates must be non-null or format throws.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			datOldFRCDate = datFRCDate;
			strOldFRCDate = df.format(datOldFRCDate);
			strNewFRCDate = df.format(eNewFRCDate);
			/* Updation in Remittance Register */
			String qry = "Update INREMREGISTER set FRCNo = '" + escapeSql(eNewFRCNo)
					+ "', FRCDATE = '" + strNewFRCDate + "' where Bank = '"
					+ escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch)
					+ "' and InstrumentCode = '" + escapeSql(eInstrCode)
					+ "' and InstrumentSeries = '" + escapeSql(eInstrSeries)
					+ "' and InstrumentNo = '" + String.valueOf(eInstrNo)
					+ "' and RegisterSrNo = '" + escapeSql(eRegSrlNo)
					+ "' and BeneAccountISN = '" + String.valueOf(lngISN) + "'";
			// InstrumentNo and BeneAccountISN are compared as quoted text. Because escapeSql
			// passes null through, a null value enters the SQL as the literal text null. If no row
			// matches, the method throws and no audit row is written.
			if (this.dataCtlr.updateRecord(qry) < 1) {
				throw new Exception("Unable to Update FRC Number in INREMREGISTER");
			}

			// Each audit row carries sixteen values: keys, account identity, a sequence number,
			// table and column names, old and new values, user, date, remote address and a final
			// flag.
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			/* Audit Trail work for FRC Number in INREMREGISTER */
			params.add("String");
			paramvalues.add(strBank);
			params.add("String");
			paramvalues.add(strBranch);
			params.add("long");
			paramvalues.add(String.valueOf(lngISN));
			params.add("String");
			paramvalues.add(fwModule);
			params.add("String");
			paramvalues.add(fwScheme);
			params.add("String");
			paramvalues.add(fwAcNo);
			params.add("long");
			paramvalues.add(String.valueOf(lngCustISN));
			params.add("long");
			// The sequence number "1" tells this row apart from the FRCDATE row that records the
			// same change.
			paramvalues.add("1");
			params.add("String");
			paramvalues.add("INREMREGISTER");
			params.add("String");
			paramvalues.add("FRCNo");
			params.add("String");
			paramvalues.add(strFRCNo);
			params.add("String");
			paramvalues.add(eNewFRCNo);
			params.add("String");
			paramvalues.add(strUserCode);
			params.add("String");
			// The formatted new FRC date also fills this date column in both audit rows.
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserTID);
			params.add("String");
			paramvalues.add("M");

			if (this.dataCtlr.addNewRecord(424, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in AuditTrail for FRC No.");
			}

			/* Audit Trail Work for FRCIssue Date */
			params.clear();
			// Both vectors must be cleared before reuse, or the second insert would send
			// thirty-two entries.
			paramvalues.clear();
			params.add("String");
			paramvalues.add(strBank);
			params.add("String");
			paramvalues.add(strBranch);
			params.add("long");
			paramvalues.add(String.valueOf(lngISN));
			params.add("String");
			paramvalues.add(fwModule);
			params.add("String");
			paramvalues.add(fwScheme);
			params.add("String");
			paramvalues.add(fwAcNo);
			params.add("long");
			paramvalues.add(String.valueOf(lngCustISN));
			params.add("long");
			// Old and new values in this row are the formatted date strings, not Date objects.
			paramvalues.add("2");
			params.add("String");
			paramvalues.add("INREMREGISTER");
			params.add("String");
			paramvalues.add("FRCDATE");
			params.add("String");
			paramvalues.add(strOldFRCDate);
			params.add("String");
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserCode);
			params.add("String");
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserTID);
			params.add("String");
			paramvalues.add("M");

			if (this.dataCtlr.addNewRecord(424, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in AuditTrail for FRC IssueDate.");
			}
			return true;
		}

		/**
		 * The contract serial comes first, followed by the five keys that identify the bill; if no
		 * row is updated, the method throws.
		 */
		public boolean updateBillContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			if (this.dataCtlr.updateRecord(9159, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in BillsRegister");
			}
			return true;
		}

		/**
		 * The contract serial is followed by bank, branch, LC scheme and LC serial number.
		 */
		public boolean updateLCContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			if (this.dataCtlr.updateRecord(9160, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in LCRegister");
			}
			return true;
		}

		/**
		 * Keys on lngAccountISN, which doTagFCAmt fills in before calling this for deposits.
		 */
		public boolean updateAccContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("long");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngAccountISN")));
			if (this.dataCtlr.updateRecord(9161, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in AccountMaster");
			}
			return true;
		}

		/**
		 * Keys on lngLCOrdRecNo, so the export LC path needs that value in ip.
		 */
		public boolean updateLCOrdContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("long");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngLCOrdRecNo")));
			if (this.dataCtlr.updateRecord(9162, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in LCORDRECDRGSTR");
			}
			return true;
		}

		// Tags a forward contract to a bill, LC or deposit account and records
		// the utilisation.

		public DHash doTagFCAmt(DHash ip) throws Exception {
			// The branch is chosen by comparing strTagFor case-insensitively against five labels.
			// Any other label updates no register but still inserts the utilisation row. A null
			// strTagFor throws here and is wrapped by the catch below.
			try {
				RowSet rs1 = null;
				if (ip.getString("strTagFor").equalsIgnoreCase("Import Bill")) {
					rs1 = fetchBillSrlRowSet(ip);
					// Rewinds the cursor so that next() reads the first row wherever it was left.
					rs1.beforeFirst();
					if (rs1.next()) {
						// A contract serial above zero means the bill is already tagged. This
						// EJBException is caught by the outer catch, so callers see it folded into
						// the general failure message.
						if (rs1.getLong("ContractsrlNo") > 0) {
							throw new EJBException("importbill");
						}
					}
					updateBillContractNo(ip);
				}

				else if (ip.getString("strTagFor").equalsIgnoreCase(
						"Export Bill")) {
					// Only the export bill path runs chkBillScheme before the serial lookup.
					chkBillScheme(ip);
					rs1 = fetchBillSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractsrlNo") > 0) {
							throw new EJBException("importbill");
						}
					}
					updateBillContractNo(ip);
				}

				else if (ip.getString("strTagFor")
						.equalsIgnoreCase("Import LC")) {
					// Import LCs check the scheme first and then write to the LC register through
					// updateLCContractNo.
					chkLcScheme(ip);
					rs1 = fetchLcSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractSrlNo") > 0) {
							throw new EJBException("importlc");
						}
					}
					updateLCContractNo(ip);
				}

				else if (ip.getString("strTagFor")
						.equalsIgnoreCase("Export LC")) {
					// Uses the same LC serial lookup as import LCs but writes through
					// updateLCOrdContractNo.
					rs1 = fetchLcSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractSrlNo") > 0) {
							throw new EJBException("importlc");
						}
					}
					updateLCOrdContractNo(ip);
				} else if (ip.getString("strTagFor").equalsIgnoreCase(
						"Foreign Currency Deposit")) {

					// Deposits skip the already-tagged check; the account ISN is looked up, cast
					// to Long and stored in ip, so updateAccContractNo can key on it.
					ip.putLong("lngAccountISN", (Long) mainCtlr.getAccountDetails(ip
							.getString("strBank"), ip.getString("strBranch"),
							ip.getString("strAccountNo"), ip
									.getString("strModule"), ip
									.getString("strScheme"))
							.get("lngAccountISN"));
					updateAccContractNo(ip);
				}
				// Runs for every label, and only after the register update has succeeded.
				addTagRecord(ip);
			} catch (Exception e) {
				// Every failure, including the EJBExceptions above, becomes one EJBException whose
				// message is this text with the cause appended directly, giving "...Failimportlc".
				throw new EJBException("Tag Forward Contract Amount Transaction Fail"+e.getMessage());
			}
			// Returns the same DHash, which for deposits now also holds lngAccountISN.
			return ip;
		}

		/**
		 * Lists only contracts with status B and an outstanding amount above zero.
		 */
		public RowSet getTagSrlNo(String strBank, String strBranch)
				throws Exception {
			String sql = "Select * from ForwardContRgstr " + "where Bank='"
					+ escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch)
					+ "' and Status = 'B' and AmtOutstanding >0";
			RowSet rs = this.dataCtlr.getRowSet(sql);
			rs.beforeFirst();
			// An empty result throws. On success the rowset is left on its first row, so a caller
			// that loops with next() without rewinding starts at the second row.
			if (rs.next()) {
			} else
				throw new EJBException(
						" No Oustanding Forward Contract For Tag. ");
			return rs;
		}

}
