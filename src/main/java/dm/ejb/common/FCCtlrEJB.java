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

public class FCCtlrEJB implements SessionBean {

  /**
   * Runs every numbered read (getRowSet) and write (updateRecord) in this bean, taking a vector of
   * type names and a parallel vector of string values.
   */
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private DataCtlrHome dataCtlrHome;
  private ValidatorCtlrHome validatorCtlrHome;
  private EJBHomeCache homeCache;
  private MainCtlr mainCtlr;
  private MainCtlrHome mainCtlrHome;
  private BtchHdrCtlr batchHdrCtlr;
  private BtchHdrCtlrHome batchHeaderCtlrHome;
  private CalculateCtlr calculateCtlr;
  private CalculateCtlrHome calculateCtlrHome;
  private InwardClearingCtlr inwardClearingCtlr;
  private InwardClearingCtlrHome inwardClearingCtlrHome;
  private DDAccountClosingCtlr ddAccountClosingCtlr;
  private DDAccountClosingCtlrHome ddAccountClosingCtlrHome;
  private TLAccountClosingCtlrHome tlAccountClosingCtlrHome;
  private TLAccountClosingCtlr accountClosingCtlr;
  private CashCtlrHome cashCtlrHome;
  private CashCtlr cashCtlr;
  private RemitCtlrHome remitCtlrHome;
  private RemitCtlr remitCtlr;
  private BGLCCtlrHome bglcCtlrHome;
  private BGLCCtlr bglcCtlr;
  private BillCtlrHome billCtlrHome;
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

}
