package dm.ejb.trans;

import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.FetchMainCodeCtlr;
import dm.ejb.accounts.FetchMainCodeCtlrHome;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import dm.common.DateUtil;
import dm.persist.trans.StopPaymentReg;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.AmountException;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import java.rmi.RemoteException;

public class ChequeBookCtlrEJB implements SessionBean  
{
  // Status and flag codes
  public final String ISSUED = "I";
  public final String STATUS_S = "S";
  public final String STATUS_U = "U";
  public final String STATUS_E = "E";
  public final String STATUS_A = "A";
  public final String AVAILABLE = "A";
  private final String FLAG_D = "D";
  private final String FLAG_B = "B";
  private final String FLAG_T = "T";
  private final String TRANS_DEBIT = "TRDR";
  private final String TRANS_CREDIT = "TRCR";
  private final String MODE_S = "S";
  private final String MODE_R = "R";
  private final String MODE_U = "U";
  private final String BLANK = " ";

  private SimpleDateFormat dateFormat;

  // Session Context
  public SessionContext EJB_Context = null;

  // Home interfaces of the controller beans
	/** refrence to dataCtlrHome */
  private DataCtlrHome dataCtlrHome;
	/** refrence to validatorCtlrHome */
  private ValidatorCtlrHome validatorCtlrHome;
  private CalculateCtlrHome calculateCtlrHome;
  private BtchHdrCtlrHome btchHdrCtlrHome;
  private AccValCtlrHome accValCtlrHome;
  private AmtValCtlrHome amtValCtlrHome;
  private FetchMainCodeCtlrHome fetchMainCodeCtlrHome;
  private SearchCtlrHome searchCtlrHome;
  private MainCtlrHome mainCtlrHome;

  // Remote objects on the respective EJBs
	/** refrence to dataCtlr */
  private DataCtlr dataCtlr;
	/** refrence to validatorCtlr */
  private ValidatorCtlr validatorCtlr;
  private CalculateCtlr calculateCtlr;
  private BtchHdrCtlr btchHdrCtlr;
  private AccValCtlr accValCtlr;
  private AmtValCtlr amtValCtlr;
  private FetchMainCodeCtlr fetchMainCodeCtlr;
  private MainCtlr mainCtlr;
  private SearchCtlr searchCtlr;

  public ChequeBookCtlrEJB() throws Exception 
  {
  }

  public void ejbCreate() throws CreateException, Exception 
  {
    try 
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      dataCtlrHome   = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome", 
                        "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataCtlrHome.create();                     
      validatorCtlrHome   = (ValidatorCtlrHome)homeCache.getHome("dm.ejb.common.ValidatorCtlrHome", 
                        "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      validatorCtlr = validatorCtlrHome.create();                  
      calculateCtlrHome  = (CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome", 
                        "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      calculateCtlr = calculateCtlrHome.create();
      btchHdrCtlrHome  = (BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", 
                        "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);  
      btchHdrCtlr = btchHdrCtlrHome.create();
      accValCtlrHome = (AccValCtlrHome) homeCache.getHome("dm.ejb.accounts.AccValCtlrHome","AccValCtlr",
                        DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      accValCtlr = accValCtlrHome.create();
      amtValCtlrHome = (AmtValCtlrHome) homeCache.getHome("dm.ejb.common.AmtValCtlrHome","AmtValCtlr",
                        DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      amtValCtlr = amtValCtlrHome.create();
      fetchMainCodeCtlrHome = (FetchMainCodeCtlrHome)homeCache.getHome("dm.ejb.accounts.FetchMainCodeCtlrHome", 
                          "FetchMainCodeCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      fetchMainCodeCtlr = fetchMainCodeCtlrHome.create();
      mainCtlrHome   = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome", 
                        "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      mainCtlr = mainCtlrHome.create();   
      searchCtlrHome   = (SearchCtlrHome)homeCache.getHome("dm.ejb.common.SearchCtlrHome", 
                        "SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      searchCtlr = searchCtlrHome.create();   
      dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
     }
    catch ( Exception e )  { throw new EJBException("Error occured in ejbCreate"); }
  }

  public void ejbRemove(){}
  public void setSessionContext(SessionContext context) {}
  public void ejbActivate()  {}
  public void ejbPassivate() {}

  /**
  This method returns an ArrayList with the following details
  - messages (0)
  - Account details RowSet (1)
  - Scheme chequebook details RowSet (2)
  @param hash DHash containing all the details to fetch the chequebook facility for an account
  @return An ArrayList containing following details - Messages(0), account RowSet(1) and scheme RowSet(2)
  @exception Exception is thrown carrying the message of the original exception
  */
  public ArrayList getCheqBkFacility(DHash hash) throws SQLException,Exception 
  {
    String bank  = "";
    String branch = "";
    String schemeCode = "";
    String module = "";
    String acctNo = "";
    String strQuery = "";
    long accountISN = 0L;
    RowSet acctRowSet   = null;
    RowSet schemeRowSet = null;
    String chequeBookAllowed="";
    ArrayList arrayList = new ArrayList();
    ArrayList accountRslts = new ArrayList();

    try 
    {
      bank = hash.getString("Bank");
      branch = hash.getString("Branch");
      module = hash.getString("Module");
      schemeCode = hash.getString("Scheme");
      acctNo = hash.getString("AcctNo");
      accountISN = hash.getLong("AcctISN");
      //First Chequebook for this Account
      strQuery = new StringBuffer().append("SELECT NoOfChequeBooks,Currencycode")
                    .append(" FROM AccountMaster WHERE AccountISN=").append(accountISN).toString();
      acctRowSet = dataCtlr.getRowSet( strQuery );   
      acctRowSet.first();
      if(acctRowSet.getInt("NoOfChequeBooks") == 0)
        arrayList.add(0,"First Cheque Book to  this Account");
      accountRslts.add(0,arrayList);
      accountRslts.add(1,acctRowSet);

      //Scheme Info
      strQuery = new StringBuffer().append("SELECT ChequeBookAllowed,NoOfFreeChqPrYr")
                    .append(" FROM SchemeDefinitions WHERE Bank=").append("'").append(bank ).append("'")
                    .append(" and Branch=").append("'").append(branch ).append("'")
                    .append(" and Module=").append("'").append(module ).append("'")
                    .append(" and Scheme=").append("'").append(schemeCode ).append("'").toString();
      schemeRowSet = dataCtlr.getRowSet( strQuery );   
      schemeRowSet.first();
      if(  ! validatorCtlr.valCheqBkFacility(schemeRowSet) ) 
         throw new Exception ("No Chequebook allowed for this Scheme");
      accountRslts.add(2,schemeRowSet);
    }
    catch ( Exception e )  { throw new Exception(e.getMessage()); }
    finally 
    { 
      acctRowSet=null; 
      schemeRowSet=null; 
    }
    return accountRslts;
  }

  /**
  This method returns an RowSet containing Instrument code details
  @param bank Bank  to obatain Instrument code
  @param instruCode Instrument code (not used in the lookup)
  @param schmeCode Short description of the instrument
  @return A RowSet containing all details of the InstrumentTypes table
  @exception Exception is thrown if the lookup fails or no instrument codes are found
  */
  public RowSet getInstrumentCode(String bank, String instruCode,String schmeCode) throws SQLException,Exception 
  {
    RowSet instrRowSet = null;
    try 
    {
      String strQuery = null;
      String errMessage = "No InstrumentCodes found for this Bank";
      strQuery = new StringBuffer().append("SELECT * FROM InstrumentTypes")
                      .append(" WHERE Bank=").append("'").append(bank).append("'")
                      .append(" AND ShortDescription='").append(schmeCode).append("'").toString();
 
     instrRowSet = dataCtlr.getRowSet( strQuery );
     try 
     {   
       validatorCtlr.valCheckRowSet(instrRowSet);
     }
     catch(Exception e)
     {
       throw new EJBException(errMessage);
     }
    
     instrRowSet.first();
    } catch ( Exception e )  { throw e; }
    return instrRowSet;
  }

  /**
  This method returns an instrument code's inventory flag.
  @param instrument DHash containing the bank and branch
  @return The InstrumentInventory value of the instrument type
  @exception Exception is thrown if the lookup or validation fails
  @exception EJBException is thrown if the currency of the instrument differs from the account's
  */
  public String getInstrumentDetails(DHash instrument, String instruCode, String ShdrtDesc,String strCurrencyCode,boolean firstItrn) throws SQLException,Exception 
  {
    String bank   = "";
    String branch = "";
    String instruInventory = "";
    String currencyCode = "";
    String bookSubwise = "";
    String strQuery = "";
    RowSet instrRowSet = null;
    RowSet instrRowSetCB = null;

    try 
    {
      bank   = instrument.getString("Bank");
      branch = instrument.getString("Branch");
      instrRowSet = fetchInstrumentType(bank,instruCode,ShdrtDesc,firstItrn);
      instruInventory = instrRowSet.getString("InstrumentInventory");

     //Get instrument details if entered
      if(firstItrn)
      {
        if(! validatorCtlr.valInstruInvent(instrRowSet) )
        {
          String errMessage = "Instrument Inventory not maintained.";
        }  
        else 
        {
          instruInventory = instrRowSet.getString("InstrumentInventory");
          boolean FreeLeaf = hasInventoryBooks(bank,branch,instruCode);
        }
      }
      else
        instruInventory = instrRowSet.getString("InstrumentInventory");
  
      //Validate currency code
      if(firstItrn && ! validatorCtlr.valCurrencyCode( instrRowSet , strCurrencyCode) )
      {
        String errMessage = "Currency of the instrument entered is other than the currency of the account";
       throw new EJBException(errMessage);
      }
    }
    catch ( Exception e )  { throw e; }
    return instruInventory;
  }
  
  /**
  This method returns an RowSet containing Instrument code details
  @param bank Bank  to obatain Instrument code
  @param instrType Instrument code for which details are required
  @param schmeCd Short description of the instrument
  @param fstItrn whether the row set is validated
  @return A RowSet containing all details of the InstrumentTypes table
  @exception Exception is thrown if the lookup fails or the instrument code does not exist
  */
  private RowSet fetchInstrumentType(String bank, String instrType,String schmeCd, boolean fstItrn) throws SQLException,Exception 
  {
    RowSet rsInstrType = null;
    String strQuery = null;
    String errMessage = "";
    try 
    { 
      strQuery = new StringBuffer().append("SELECT * FROM InstrumentTypes")
                      .append(" WHERE Bank=").append("'").append( bank ).append("'")
                      .append(" AND InstrumentCode='")  .append(instrType).append("'")
                      .append(" AND ShortDescription='")  .append(schmeCd).append("'").toString();
      rsInstrType = dataCtlr.getRowSet( strQuery );    

      errMessage = "Entered InstrumentCode does not exist. Please enter correct InstrumentCode";
      try 
      {   
         if ( fstItrn )
         validatorCtlr.valCheckRowSet(rsInstrType);
      }
      catch(Exception e)
      {
        throw new EJBException(errMessage);
      }
      rsInstrType.first();
    }catch ( Exception e )  { throw e; }
    return rsInstrType;
  }

  /**
  This method check the availability of Inventory Books
  @param bank Bank  to check the Inventory Books
  @param branch Branch  to check the Inventory Books
  @param instruType Instrument Type for which details are required
  @return boolean containing information about the availability of books
  @exception SQLException is thrown wrapping the original SQLException is thrown
  @exception Exception is thrown if no count row is returned
  */
  private boolean hasInventoryBooks(String bank, String branch, String instruType)  throws SQLException,Exception 
  {
    String    strQuery = "";
    RowSet rsFreeLeaves = null;
    boolean   hasFreeLeaf = false;
    int intFreeLeaves = 0;
    try 
    { 
      strQuery = new StringBuffer().append("SELECT count(1) rowCnt FROM InventoryBookWise")
                      .append(" WHERE Bank=").append("'").append( bank ).append("'")
                      .append(" AND Branch=").append("'").append( branch ).append("'")
                      .append(" AND InstrumentType=").append("'").append( instruType ).append("'").toString();
      rsFreeLeaves = dataCtlr.getRowSet( strQuery );  
      if (rsFreeLeaves != null) 
      {
        rsFreeLeaves.beforeFirst();
        if (rsFreeLeaves.next()) { intFreeLeaves = rsFreeLeaves.getInt(1); }
        else { throw new Exception("No Record");  }
      }
      if(intFreeLeaves > 0) hasFreeLeaf = true;
    }
    catch ( SQLException e )  { throw new SQLException(e.getMessage()); }
    catch ( Exception e )     { throw e; }
    finally  { rsFreeLeaves=null; }
    return hasFreeLeaf;
  }

  /**
  This method reurns various details related to cheque leaves issued.
  @param instrument DHash containing the account details
  @param chequeDetails DHash containing the details of the leaves issued
  @param strFlag whether the validations are done and their errors thrown
  @return A hash containing the Charges per book, TotalCharges and LeavesToIssued
  @exception Exception is thrown if a validation fails and strFlag is set
  */
  public DHash getChequeDetails(DHash instrument, DHash chequeDetails, boolean strFlag) throws SQLException,Exception 
  {
    String strQuery = "";
    int startNo = 0;
    int endNo = 0;
    long startLeaf = 0l;
    long endLeaf = 0l;
    int leavesPerBook = 1;
    int noOfBooks = 1;

    String singleleaf = chequeDetails.getString("strSingleLeaf");
    String finPerBook = "";
    if(chequeDetails.containsKey("strChqOtherFinance"))
    finPerBook = chequeDetails.getString("strChqOtherFinance");     

    DHash getcheckDetails = new DHash();
    double chrgsPerBook = 0.00d;
    double totalCharges = 0.00d; 
    double instrCharges = 0.00d;
    boolean chequeNoOverlap = true;

    try 
    {
      chequeDetails.getString("Series");
      String instruCode = chequeDetails.getString("InstruCode");
      startLeaf = chequeDetails.getLong("StartNo");
      endLeaf   = chequeDetails.getLong("EndNo");
      leavesPerBook = chequeDetails.getInt("LeavesPerBk");
      noOfBooks     = chequeDetails.getInt("NoOfBooks");
      String strInstruInv = chequeDetails.getString("strInstruInvent");
      if ( strFlag )
       chequeNoOverlap = checkNoOverlappingLeaves(instrument,chequeDetails);
      //Fetch Cheque Charges
      if( strFlag ) 
      chrgsPerBook = getChargesPerBook(  instrument,  instruCode,  leavesPerBook ,  finPerBook );
      
      //Get InventoryBookWise details
      if ( (strInstruInv.equalsIgnoreCase( "Y" ))  && (strFlag) && singleleaf.equals("") ) 
      checkBookInventory(instrument,chequeDetails);
      
      //Get Total Cheque Charges in LCy
      totalCharges = computeTotalCharges(chrgsPerBook,noOfBooks);
      int cnsLeavesToIssued = (noOfBooks*leavesPerBook);
      getcheckDetails.putDouble("Charges",chrgsPerBook);
      getcheckDetails.putDouble("TotalCharges",totalCharges);
      getcheckDetails.putInt("LeavesToIssued",cnsLeavesToIssued);
    }          
    catch ( Exception e )  {  if( strFlag ) throw e;}
    return getcheckDetails;
  }

  /**
  This method checks for the cheque no. overlaps of current issue with already issued cheques for the account.
  @param hash DHash containing the account details
  @param leavesDetails DHash containing the details of the leaves issued
  @return true if no issued cheques were found for the range
  @exception Exception is thrown if the lookup fails
  @exception EJBException is thrown if overlapping cheque numbers exist
  */
  private boolean  checkNoOverlappingLeaves( DHash hash, DHash leavesDetails ) throws SQLException,Exception 
  {
    String bank = "";
    String branch = "";
    String modulee = "";
    String accNo = "";
    String strQuery = "";
    String series = "";
    long intAccISN= 0;
    long startLeaf = 0l;
    long endLeaf = 0l;
    long dbStartLeaf = 0l;
    long dbEndLeaf = 0l;
    int endNo = 0;
    int leavesPerBook = 1;
    int noOfBooks = 1;
    RowSet rsChq = null;
    String errMessage = "";
    boolean flagVal = false; 
    boolean chequeNoOverlap = false;
    int cnsLeafNo;
    String schCode = "";
    String instrType = "";
    String instruInventory = "";
    try 
    {
       bank      = hash.getString("Bank");
       branch    = hash.getString("Branch");
       modulee    = hash.getString("Module");
       schCode   = hash.getString("Scheme");
       accNo     = hash.getString("AcctNo");
       intAccISN = hash.getLong("AcctISN");

       series    = leavesDetails.getString("Series");
       startLeaf = leavesDetails.getLong("StartNo");
       endLeaf   = leavesDetails.getLong("EndNo");
       
       strQuery = new StringBuffer().append("SELECT * FROM ChqBookIssue WHERE Bank=") 
                                      .append("'").append( bank ).append("'")
                                      .append(" and Branch=" ).append("'").append( branch ).append("'")
                                      .append(" and AccountISN=").append(intAccISN)
                                      .append(" and ( SerialNoFrom BETWEEN " ).append(startLeaf).append(" AND ").append(endLeaf)
                                      .append(" OR ").append(startLeaf).append(" BETWEEN")
                                      .append("   SerialNoFrom  AND SerialNoTo )").toString();
       rsChq = dataCtlr.getRowSet( strQuery );   
     
       try 
       { 
         chequeNoOverlap = validatorCtlr.valCheckRowSet(rsChq);
       }
       catch ( Exception e )   
       { 
         flagVal = true;  
         rsChq = null;  //Set to null if no rows found
       }
       if(chequeNoOverlap)
       {
         errMessage = "Similiar Cheque Numbers exists for this Account Number. Please enter another cheque leaf number";
         throw new EJBException(errMessage);
       }
    }
    catch ( Exception e )  {  throw e; }
  return flagVal;
  }

  /**
  This method fetches the charges per cheque book.
  @param hash DHash containing the account details
  @param instrType Instrument Type for which details are required
  @param leavesPerBook Number of leaves per book
  @param finPerBook "on" to use the finance cheque charges
  @return the charge per book
  @exception Exception is thrown if the lookup fails
  @exception EJBException is thrown if no matching cheque book control is found
  */
  private double getChargesPerBook( DHash hash, String instrType, int leavesPerBook, String finPerBook ) throws SQLException,Exception 
  {
    String bank = "";
    String branch = "";
    String modul = "";
    String schmeCode = "";
    String accNo = "";
    long intAccISN= 0;
    String leafRange = "";
    String strQuery = "";
    double finCharges = 0.00d;
    RowSet rsChargeLeaves = null;
   
    String errMessage = "";
    int validflg = 0; 
    int rowCount = 0;
    try 
    {
       bank       = hash.getString("Bank");
       branch     = hash.getString("Branch");
       modul     = hash.getString("Module");
       schmeCode  = hash.getString("Scheme");
       accNo      = hash.getString("AcctNo");
       intAccISN  = hash.getLong("AcctISN");

       //Check maximum number of leaves
       strQuery = new StringBuffer().append("SELECT MAX(LeavesPerBook) FROM ChequeBookControl") 
                                      .append(" WHERE Bank=") .append("'").append( bank ).append("'")
                                      .append(" and Branch=") .append("'").append( branch ).append("'")
                                      .append(" and Module=") .append("'").append( modul ).append("'")
                                      .append(" and Scheme=") .append("'").append( schmeCode ).append("'")
                                      .append(" and InstrType=")  .append("'").append( instrType).append("'").toString();
       RowSet rsDummy = dataCtlr.getRowSet( strQuery );   
       try { validatorCtlr.valCheckRowSet(rsDummy); }
       catch ( Exception e )  {  throw new EJBException("No Cheque Leaves for this Scheme in ChequeBookControl"); }
       rsDummy.first();
       if(rsDummy.getInt(1) < leavesPerBook ) throw new EJBException("Number of LeavesPerBook exceeds available for this scheme. Please enter correct values");
       
       strQuery = new StringBuffer().append("SELECT * FROM ChequeBookControl") 
                                      .append(" WHERE Bank=") .append("'").append( bank ).append("'")
                                      .append(" and Branch=") .append("'").append( branch ).append("'")
                                      .append(" and Module=") .append("'").append( modul ).append("'")
                                      .append(" and Scheme=") .append("'").append( schmeCode ).append("'")
                                      .append(" and InstrType=")  .append("'").append( instrType).append("'").toString();
       rsChargeLeaves = dataCtlr.getRowSet( strQuery );   
  
       try { validatorCtlr.valCheckRowSet(rsChargeLeaves); }
       catch ( Exception e )  {  throw new EJBException("No Cheque Leaves for this Scheme in ChequeBookControl"); }
       
       boolean validchrg = false;
       rsChargeLeaves.beforeFirst();
       while(rsChargeLeaves.next()) 
       {
         if( validatorCtlr.valChequeLeaves( rsChargeLeaves,leavesPerBook ) )
         {
           validchrg = true;
           if(finPerBook.equalsIgnoreCase("on"))
           {
             if( (new Double(rsChargeLeaves.getDouble("Finchqchgs")) != null) ) finCharges = rsChargeLeaves.getDouble("Finchqchgs");
           }
           else if( (new Double(rsChargeLeaves.getDouble("ChargePerBook")) != null) )
             finCharges = rsChargeLeaves.getDouble("ChargePerBook");
         }
       }
       if (!validchrg ) throw new EJBException(validatorCtlr.getErrDescription(1012));

    }          
    catch ( Exception e )  { throw e; }
    finally   { rsChargeLeaves =null; }
  return finCharges;
  }

  /**
  This method checks that the entered instruments are available in the book inventory.
  @param hash DHash containing the bank and branch
  @param instrument DHash containing the series, instrument code, start and end numbers
  @return true if all the books are available
  @exception Exception is thrown if the lookup fails
  @exception EJBException is thrown if the books are not found, not available or pending authorisation
  */

  private boolean checkBookInventory (DHash hash, DHash instrument) throws SQLException,Exception 
  {
    RowSet rsBookInvent = null;
    String bank = "";
    String branch = "";
    String modul = "";
    String schmeCode = "";
    String accNo = "";
    long intAccISN= 0;
    String instruCode = "";
    String bookStatus = "";
    String series = "";
    long startLeaf = 0l;
    long endLeaf = 0l;
    String strQuery = "";
    String errMessage = "";
    boolean validFlag = false; 
    int count = 0;
    try 
    {
      bank       = hash.getString("Bank");
      branch     = hash.getString("Branch");
      modul     = hash.getString("Module");
      schmeCode  = hash.getString("Scheme");
      accNo      = hash.getString("AcctNo");
      intAccISN  = hash.getLong("AcctISN");

      series = instrument.getString("Series");
      instruCode = instrument.getString("InstruCode");
      startLeaf = instrument.getLong("StartNo");
      endLeaf   = instrument.getLong("EndNo");

      strQuery = new StringBuffer().append("SELECT * FROM InventoryBookwise ")
                                     .append(" WHERE Bank=") .append("'").append( bank ).append("'")
                                     .append(" and Branch=") .append("'").append( branch ).append("'")
                                     .append(" and InstrumentType=") .append("'").append( instruCode ).append("'")
                                     .append("    and Series=") .append("'").append( series ).append("'")
                                     .append(" and StartNo BETWEEN ").append( startLeaf ).append(" AND ").append(  endLeaf  )
                                     .append("  and ").append(  endLeaf ).append( " <= ( Select max(endno) from  InventoryBookWise where series = '" )
                                     .append(  series  ).append( "' and Bank=")  .append("'").append( bank ).append("'")
                                     .append(" and Branch=")  .append("'").append( branch ).append("'")
                                     .append(" and InstrumentType=") .append("'").append( instruCode ).append("'")
                                     .append("  ) ").toString();
     
      rsBookInvent = dataCtlr.getRowSet( strQuery );   
     
      try { validatorCtlr.valCheckRowSet( rsBookInvent ); }
      catch ( Exception e )  { throw  new EJBException("No Book Details found in InventoryBookWise"); }
      rsBookInvent.beforeFirst();
      while(rsBookInvent.next())
      {
        if( validatorCtlr.valBookStatus(rsBookInvent,"A") )
        {
          if (  rsBookInvent.getString("OfficerID").equals( " " )) 
          {
             throw new EJBException("Inventory is pending for Authorisation");
          }  
        }
        else  throw new EJBException("The entered instrument numbers are not available for issue. Please enter correct numbers");
      }
      validFlag = true;
    }
    catch ( Exception e )  {  throw e; }
    finally  { rsBookInvent=null; }
  return validFlag;
  }

  
  private double computeTotalCharges(double perBookCharges,int totLeaves) throws Exception  
  {
    double totalCharges  = 0.00d;  
    totalCharges = perBookCharges*totLeaves;
    return totalCharges;
  }

  /**
  This method updates the cheque issue details and, where the instrument inventory is maintained, marks the instruments issued.
  @param hash DHash containg bank, branch, module, scheme ,and accNo
  @param instrument with Series, Instrucode, StartNo, EndNo, leavesPerBk, NoofBks, Charges & intrInvent.
  @param status Status passed on to the updates
  @return true if the cheque status check succeeded and the updates were done
  @exception SQLException is thrown if a database access fails
  @exception Exception is thrown if an update fails
  */
  public boolean updateChqIssueDet(DHash hash, DHash instrument, String status ) throws SQLException,Exception 
  {
    String series = "";
    String instruCode  = "";
    long startLeaf = 0l;
    long endLeaf   = 0l;
    int leavesPerBook = 1;
    int noOfBooks  = 1;
    double intrCharges = 0.0d;
    String instruInventory = "";

    String instruDtls = "";
    String bookStatus = "E";
    boolean updateSuccess = false; 
    try 
    {
      series = instrument.getString("Series");
      instruCode = instrument.getString("InstruCode");
      startLeaf = instrument.getLong("StartNo");
      endLeaf   = instrument.getLong("EndNo");
      leavesPerBook = instrument.getInt("LeavesPerBk");
      noOfBooks  = instrument.getInt("NoOfBooks");
      intrCharges = instrument.getDouble("Charges");   
      instruInventory = instrument.getString("InstruInvent");   

      if( insertChqBookIssue(hash, instrument, bookStatus,status) )
      { 
        if( instruInventory.equalsIgnoreCase( "Y" ) )  //Instrument Inventory Maintained
        {
          bookStatus  = "I"; 
          updateInventoryStatus(hash, instrument, bookStatus  );
        }
         insertChqLeafDetails(hash, instrument, bookStatus,  status );      
         updateSuccess = true;
      }
    }
    catch ( SQLException e )  { throw e; }
    catch ( Exception e )     { throw e; }
    return updateSuccess;
  }

	/**
	 * Leaf status written back when a stop payment request is rejected.
	 */
// Class level instance variables

	public final String	issuedStatus = "I";
    // **************Status constants***************
	public final String STATUS_SUBMITTED = "S";
	/** status of the transaction being to be authorised set to "A" */
	public final String STATUS_AUTHORISED = "A";

	private boolean insertChqBookIssue(DHash book, DHash series, String operId, String operId2) 
																throws SQLException, Exception 
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "", seriescode = "", instrucode = "";
		long acctisn = 0, serialfr = 0, serialto = 0;
		Object phyloc = null;
		String intro = "", recomm = "", ibmacid = "";
		long schemecode = 0, bccode = 0;
		int nobooks = 0, nolvs = 0;
		double charges = 0.0;
		java.util.Date issuedate = null;
		boolean blnInserted = false;
		String strLog = "", strlngXfrbatchno="0";
		
		long lngXfrbatchno=0;
		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			issuedate = book.getDate("CurrDate");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			serialfr = series.getLong("StartNo");
			serialto = series.getLong("EndNo");
			nolvs = series.getInt("LeavesPerBk");
			nobooks = series.getInt("NoOfBooks");
			charges = series.getDouble("Charges");

			if (book.containsKey("lngNextTransNo"))
			{
				lngXfrbatchno=book.getLong("lngNextTransNo");
				strlngXfrbatchno = String.valueOf(lngXfrbatchno);
				System.out.println( "lngXfrbatchno>>>>>>>> " + lngXfrbatchno + ">>>> strlngXfrbatchno >>>>> " +strlngXfrbatchno);
			}
			double dblcalculatedchrgs = 0.0;
			String	strdblcalculatedchrgs ="0";
						
			if (book.containsKey("dblCalculatedCharges"))
			{
				dblcalculatedchrgs = book.getDouble("dblCalculatedCharges");
				strdblcalculatedchrgs = String.valueOf(dblcalculatedchrgs);
				System.out.println( "dblCalculatedCharges>>>>>>>> " + dblcalculatedchrgs + ">>>> strdblCalculatedCharges >>>>> " +strdblcalculatedchrgs);
			}
			String strwaiverreason ="";
			
			if (book.containsKey("strWaiverReason"))
			{
				strwaiverreason = book.getString("strWaiverReason");
			}

			String strDefDateFormat = "";
			if(issuedate != null)
			{
				strDefDateFormat = dateFormat.format(issuedate);
			}
			Vector types = new Vector(), values = new Vector();
			types.add("String"); 	types.add("String"); types.add("String");
			types.add("String"); types.add("String"); types.add("Long");
			types.add("String"); types.add("Long"); types.add("Long");
			types.add("Date"); types.add("String");
			types.add("Double"); types.add("Integer"); types.add("Integer");
			types.add("String"); types.add("String");
			types.add("Long");
			types.add("Double");
			types.add("String");

			values.add(bank); values.add(branch); values.add(module);
			values.add(scheme); values.add(acctno);
			values.add(new Long(acctisn)); values.add(seriescode);
			values.add(new Long (serialfr)); values.add(new Long(serialto));
			values.add(issuedate); values.add(operId);
			values.add(new Double(charges)); values.add(new Integer(nobooks));
			values.add(new Integer(nolvs)); values.add(instrucode);
			values.add(operId2);
			
			values.add(new Long(lngXfrbatchno));
			values.add(new Double(dblcalculatedchrgs));
			values.add(strwaiverreason);

			System.out.println(strLog);
			// 10149 is the record query id for ChqBookIssue
			if(dataCtlr.addNewRecord(10149,types, values)==0)
				throw new EJBException("Failed to insert in ChqBookIssue");
			else
			{
				blnInserted = true;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return blnInserted;
	}


//	this updates the book status of the inventory books in the given serial range
	private boolean updateInventoryStatus(DHash book, DHash series, String status)
											throws SQLException, Exception
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "", seriescode = "", instrucode = "";
		long acctisn = 0, serialfr = 0, serialto = 0;
		String ibmacid = "";
		long schemecode = 0, bccode = 0;
		boolean blnInserted = false;
		String strLog = "";

		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			serialfr = series.getLong("StartNo");
			serialto = series.getLong("EndNo");

			StringBuffer query = new StringBuffer();
			query.append("UPDATE InventoryBookWise SET BookStatus='").append(status);
			query.append("' WHERE Bank= '").append(bank).append("' and Branch= '").append(branch);
			query.append("' and InstrumentType= '").append(instrucode).append("' and Series='").append(seriescode);
			query.append("' and StartNo>= ").append(serialfr).append(" and EndNo<=").append(serialto);

			if(dataCtlr.updateRecord(query.toString())==0)
				throw new EJBException("Failed to update InventoryBookWise");
			else
			{
				blnInserted = true;
			}
		}
		catch(SQLException e)
		{
			throw e;
		}
		return blnInserted;
	}

	private boolean insertChqLeafDetails(DHash book, DHash series, String status, String operId)
											throws SQLException, Exception
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "";
		long acctisn = 0;
		Object chqnos = null;
		String seriescode = "", instrucode = "";
		long startno = 0, endno = 0;
		int nobooks = 0, noleavesperbook = 0;
		double charges = 0.0;
		boolean blnInserted = false;
		String strLog = "", ibmacid = "";
		int intChequeStatus=0;
		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			java.util.Date issuedate = book.getDate("CurrDate");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			startno = series.getLong("StartNo");
			endno = series.getLong("EndNo");
			noleavesperbook = series.getInt("LeavesPerBk");
			nobooks = series.getInt("NoOfBooks");
			charges = series.getDouble("Charges");

			String strDefDateFormat = "";
			if(issuedate != null)
			{
				strDefDateFormat = dateFormat.format(issuedate);
			}
			// a single leaf when a count is given, else every leaf of every book
			int intTotNoOfLeaf = 0;
			if(book.containsKey("intCount"))
				intTotNoOfLeaf = 1;
			else
				intTotNoOfLeaf = nobooks * noleavesperbook;

			while ( intTotNoOfLeaf > 0 )
			{
				Vector types = new Vector(), values = new Vector();
				types.add("String"); types.add("String"); types.add("String");
				types.add("String"); types.add("String"); types.add("Long");
				types.add("Long"); types.add("String");
				types.add("Date"); types.add("String"); types.add("String");
				types.add("String");

				values.add(bank); values.add(branch); values.add(module);
				values.add(scheme); values.add(acctno); values.add(new Long(acctisn));
				values.add(new Long(startno)); values.add(status);
				values.add(issuedate); values.add(instrucode);
				values.add(operId); values.add(seriescode);

				// 10150 is the record query id for ChqLeafDetails
				if(dataCtlr.addNewRecord(10150,types,values)== 0)
				{
					throw new EJBException("Failed to insert in ChqLeafDetails");
				}
				blnInserted = true;
				intTotNoOfLeaf = intTotNoOfLeaf -1;
				startno = startno + 1;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return blnInserted;
	}

	public RowSet getBookDetails(DHash issueInfo, boolean isFetch)throws SQLException, Exception
	{
		String bank = "", branch = "", instrutype= "" , Series = "" , strSingleLeaf = "";
		long serialfr = 0, serialto = 0;
		int noOfLvs=0;
		RowSet rs = null;
		Object querygoon = null;
		int blnleaf=0 , blnleaf1= 0, i =0, m = 0;



		try
		{
			bank = issueInfo.getString("Bank");
			branch = issueInfo.getString("Branch");
			instrutype = issueInfo.getString("Instrutype");
			Series = issueInfo.getString("Series");
			serialfr = issueInfo.getLong("SerialFr");
			serialto = issueInfo.getLong("SerialTo");
			noOfLvs = issueInfo.getInt("NoOfLvs");
			StringBuffer query1 = new StringBuffer();
			query1.append("Select Distinct (EndNo-StartNo+1) as NoOfLvs from InventoryBookWise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("'");

			RowSet rs1 = dataCtlr.getRowSet(query1.toString());
			rs1.beforeFirst();

			while(rs1.next())
			{
				if(noOfLvs == rs1.getInt("NOOFLVS"))
					blnleaf1 = 1;
			}
		}
		catch(Exception e)
		{
			if(isFetch)
				throw new EJBException("No Chequebook found for entered No of Leaves. Please Check No of Leaves");
		}

//***Validate Leaf Per Book vs. Stated No Of Leaves ***

		try
		{
			bank = issueInfo.getString("Bank");
			branch = issueInfo.getString("Branch");
			instrutype = issueInfo.getString("Instrutype");
			Series = issueInfo.getString("Series");
			serialfr = issueInfo.getLong("SerialFr");
			serialto = issueInfo.getLong("SerialTo");
			noOfLvs = issueInfo.getInt("NoOfLvs");
			strSingleLeaf = issueInfo.getString("strSingleLeaf");
			StringBuffer query2 = new StringBuffer();
			query2.append("Select EndNo-StartNo+1 LEAFPERBOOK from InventoryBookWise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("' and Startno=").append(serialfr);

			RowSet rs2 = dataCtlr.getRowSet(query2.toString());
			rs2.beforeFirst();
			if(!strSingleLeaf.equals(""))
			{
			}
			else
			{
				if(rs2.next())
				{
					rs2.first();
					if(rs2.getLong("LEAFPERBOOK") == noOfLvs)
					{
					}
					else
					{
						throw new Exception("Enetered No Of Leaf Per Book Is Not Matching With Selected Records Leaf Per Book");
					}
				}
				else
				{
					throw new Exception("No Record Found In Inventory BookWise for Entered Sr No From");
				}
			}
		}
		catch(Exception e)
		{
			if(isFetch)
				throw e;
		}
		if(isFetch)
		{
			if(blnleaf1 == 0)
				throw new Exception("No Chequebook found for entered No of Leaves. Please Check No of Leaves");
		}

		if(strSingleLeaf.equals(""))
		{
			try
			{
				StringBuffer queryGetBookDetails = new StringBuffer();
				queryGetBookDetails.append("Select * from InventoryBookWise where ");
				queryGetBookDetails.append("Bank='");
				queryGetBookDetails.append(bank).append("' and Branch='").append(branch).append("' and InstrumentType='").append(instrutype).append("' and Series='").append(Series).append("' and (StartNo between '").append(serialfr).append("'  and '").append(serialto).append("') and (EndNo <=(select max(endno) from Inventorybookwise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("' and InstrumentType='").append(instrutype).append("' ))");
			
				System.out.println(" SQL@@@\n"+queryGetBookDetails.toString());
				rs = dataCtlr.getRowSet(queryGetBookDetails.toString());
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				if(isFetch)
					throw new EJBException("No record found for entered series" + Series +"in InventoryBookWise");
			}
		}
		return rs;
	}

	public Hashtable getAuthChqIssueDet(Hashtable values, String operId, String operType,
										int rowIndex) throws SQLException, Exception
	{
		Hashtable chqissue;
		double charges = 0.0, amt = 0.0;
		String entId = "", currCode = "";
		Hashtable hash = new Hashtable(), options = new Hashtable();
		try
		{
			chqissue = fetchChqIssueCharges(values);
			if(chqissue.size() > 0)
			{
				charges += ((Double)chqissue.get("Charges")).doubleValue();
				entId = (String) chqissue.get("User");
			}

			hash.put("Charges", new Double(amt));
			hash.put("User", entId);

			hash.put("TotalCharges", new Double(charges));
			hash.put("CurrCode", currCode);
		}
		catch(SQLException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw e;
		}
		return hash;
	}

	private Hashtable fetchChqIssueCharges(Hashtable index)
								throws SQLException, Exception
	{
		String bank 		="", branch = "", module = "", scheme = "";
		String acctno = "";
		long acctisn = 0;
		Object data = null;
		String key = "";
		double charges = 0.0;
		int ints = 0;
		String entId= "";
		Hashtable record = new Hashtable();
		String strBookStatus = "E";

		try
		{
			bank = (String)index.get("Bank");
			branch = (String)index.get("Branch");
			module = (String)index.get("Module");
			scheme = (String)index.get("Scheme");
			acctno = (String)index.get("AcctNo");
			acctisn = ((Long)index.get("AcctISN")).longValue();
			StringBuffer query = new StringBuffer();
			query.append("SELECT * FROM ChqBookIssue WHERE Bank='").append(bank).append("' and Branch='").append(branch).append("' and Module='").append(module).append("' and Scheme='").append(scheme);
			query.append("' and AccountNo='").append(acctno).append("'");

			RowSet rs = dataCtlr.getRowSet(query.toString());
			boolean bSuccess;
			try
			{
				bSuccess = validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Cheque Numbers for this Account Number");
			}
			if(bSuccess)
			{
				rs.first();
				boolean blnTrue = validatorCtlr.valBookStatus(rs,"E");
				if(blnTrue)
				{
					Object  data1= new Double(rs.getDouble("ChargeAmount"));
					if(data1 != null)
					{
						charges = rs.getDouble("ChargeAmount");
					}
					String data2 = rs.getString("OperatorId");
					if(data2 != null)
					{
						entId = rs.getString("OperatorId");
					}
				}
				else
				{
					throw new EJBException("No Cheque Numbers to be Authorised for this Account Number");
				}
				record.put("Charges", new Double(charges));
				record.put("User", entId);
			}
		}
		catch(SQLException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw e;
		}
		return record;
	}

/*
 * This Bean class is having operation for Cheque Book Controller.
 */

    /**
     * This method authorises a cheque book issue: it marks the book and its
     * leaves in chqbookissues and chqleafdetails, posts the issue charges
     * and updates the number of cheque books of the account.
     */
    public boolean authChqIssueDetails(Hashtable hTbl, Hashtable hTabl, Hashtable hTab, int intFlag, String strOperId, String strOfficerId) throws
            SQLException, Exception {

        String strSQL = "", strStatusDate = "", strCurrency = "", strBranchBaseCurrency = "", strParticulars = "";
        String strIType = "", strOldgl = "", strNewParticulars = "", strNewgl = "", strTxnType = "";
        String strInstruType = "", strNewParticulars1 = "";
        String strNewAcctNo = "", strNewModule = "", strNewScheme = "", strNewBank = "", strNewBranch = "", strOldDate = "";
        String strMod = "";
        int intAccountCount = 0, intLeavesPerBook = 0, intBookNo = 0;
        double dblLcyEquivalent = 0.0, dblChgsAmount = 0, dblExchRate = 0, dblNotnlRate = 0;
        boolean bln_5 = false, bln_6 = false, bln = false;
        boolean boolsuccess = false;
        String strAccountNo = "";
        String strSeries = "";
        String strsShtDesc = "";
        long lngStartNo = 0;
        long lngEndNo = 0;
        double dblCharges = 0.0;
        Object objLeaves = null;
        Object objNoofbooks = null;
        String strOldAccNo = "";
        String strOldModule = "";
        String strOldScheme = "";
        long lngStart = 0;
        long lngEnd = 0;
        int intLeavesPrBook = 0;
        int intSum = 0;
        int intNoofBooks = 0;
        double dblTotCharges = 0.0;
        int intLeafNo = 0;
        int intBookLeaves = 0;
        String strChequeSTDI = "";
        Hashtable hT = new Hashtable();
        long tx = 0;
        java.sql.Date curDate = null;
        long lngGLSeq = 0;
        int fromPayEvn = 1;
        String strOldlngLCYEqui = "";
        int intcount = 1;
        int intXtractcount = 1;
        Hashtable hj = new Hashtable();
        double dblExRate = 0.0, dblLCYEqui = 0.0, dblTcAmt = 0, dblTempExchRate = 0.0,
                dblTempLCYEqui = 0.0;
        String strChrgTxnParticulars = "";
        long lngchgNextNo = 0, lngchrgSeqNo = 0;
        final double dblSpreadPercent = 2;
        Hashtable htEmptyHashtable = new Hashtable();
        long lngchqNo = 0;
        // The deprecated Date constructor counts years from 1900 and months from zero, so this is
        // 1 January 1900. With cheque number 0 it goes on the charge postings, which are not tied
        // to a cheque.
        java.sql.Date chqDate = new java.sql.Date(0, 0, 1);
        String strScheme = "";
        String strModule = "";
        String strAcctNo = "";
        String strBank = "";
        String strBranch = "";
        long lngAcctISN = 0;
        long lngAccountIsn = 0;
        String strCurrencyChrgGl = "";
        long lngCHGTxnNo = 0;
        String dblCurrencyChrgArchiveGl = "";
        String strBDate = "";
        long chgGlIsn = 0;
        long archivechgGlIsn = 0;
        String strInstruCode = "";
        long lngchqLeafNo = 0;
        String strTxnIndicator = "";
        double dblTxnAmt = 0.0;
        long lngXfrTxnNo = 0;
        int intAccounts = 0;
        final String strStatus = "E";
        String conrtolId = "BA";
        long lngBatchNo;
        int intIndex = 0;
        int intBranch = 0;
        int intBank = 0;
        int intIsForceFlag = 0;
        String strTablename = "";
        String strDisplayNo = "";
        String strTestChrgGl = "";
        boolean bool1 = false;
        RowSet resultSet;
        String chequeBookStatus = "A";
        String strChqStatus = "A";
        int recordCount = 0;
        int intLeaf = 0;
        long lngChqNo = 0;


        /***************HASHTABLE TO CREATE/ ASSIGN LOCAL VALUES TO VARIABLES****************************/
        try {


            // hTbl carries the account keys and CurrDate, hTabl the book range and charges, and
            // hTab the rates. A missing numeric key fails on unboxing with a NullPointerException
            // before anything is written.
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");

            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            curDate = (java.sql.Date) hTbl.get("CurrDate");

            strSeries = (String) hTabl.get("Series");
            strInstruCode = (String) hTabl.get("InstruCode");
            lngStartNo = ((Long) hTabl.get("StartNo")).longValue();
            lngEndNo = ((Long) hTabl.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) hTabl.get("LeavesPerBk")).intValue();
            intNoofBooks = ((Integer) hTabl.get("NoOfBooks")).intValue();
            dblCharges = ((Double) hTabl.get("Charges")).doubleValue();
            dblExchRate = ((Double) hTab.get("ExchRate")).doubleValue();
            dblLCYEqui = ((Double) hTab.get("LCYEqui")).doubleValue();
            dblNotnlRate = ((Double) hTab.get("NotRate")).doubleValue();

            /************** LOOKIN FOR VALIDATION OF THE BASIC INSTRUMENT ITSELF***********************/

            DHash hI = new DHash();

            hI.putString("strBank", strBank);
            hI.putString("strBranch", strBranch);
            hI.putString("strModule", strModule);
            hI.putString("strScheme", strScheme);
            hI.putString("strInstruCode", strInstruCode);
            hI.putInt("intLeafPerBook", intLeavesPerBook);

            getGLDetails(hI, lngAcctISN);

            // updateChqBookIssueStatus reads the range and series under these keys, so they must
            // be in hTbl before that call. The caller's table keeps them afterwards.
            hTbl.put("lngEndNo", new Long(lngEndNo));
            hTbl.put("lngStartNo", new Long(lngStartNo));
            hTbl.put("strSeries", strSeries);

            boolsuccess = false;

            //***************updating ChqBookIssue Status to A**************************************
            boolsuccess = updateChqBookIssueStatus(hTbl, strChqStatus, strOfficerId, strStatus);

            // Only a book still in status E moves to A. If no row matches, the call throws instead
            // of returning false, so the leaves are reached only after the book row has changed.
            if (boolsuccess) {
                // Bounds are inclusive: StartNo 1001 and EndNo 1025 mark 25 leaves as issued.
                // Every leaf row must exist, or updateChqLeafStatus throws. Since hTbl holds
                // CurrDate here, each leaf also gets that day as its status date.
                for (long q = lngStartNo; q <= lngEndNo; q++) {
                    updateChqLeafStatus(hTbl, issuedStatus, strOfficerId, q);
                }
            }

            // One batch number covers both the debit and the credit below. The transfer detail
            // count later finds their rows by it.
            lngBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);

            strSQL = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN = " + lngAcctISN;

            resultSet = fetchAccountRowSet(strSQL);
            if (resultSet.getString("CurrencyCode") != null) {
                strCurrency = resultSet.getString("CurrencyCode");
            }

            if (resultSet.getString("Bank") != null) {
                strNewBank = resultSet.getString("Bank");
            }

            if (resultSet.getString("Branch") != null) {
                strNewBranch = resultSet.getString("Branch");
            }

            if (resultSet.getString("Module") != null) {
                strNewModule = resultSet.getString("Module");
            }

            if (resultSet.getString("Scheme") != null) {
                strNewScheme = resultSet.getString("Scheme");
            }

            if (resultSet.getString("AccountNo") != null) {
                strNewAcctNo = resultSet.getString("AccountNo");
            }
            // The debit is raised in the account's own currency for the full charge amount.
            strCurrencyChrgGl = strCurrency;
            dblTxnAmt = dblCharges;
            strTxnIndicator = "TRDR";
            strInstruType = strInstruCode;
            strParticulars = "By Charges to " + strNewModule + "," + strNewScheme + "," + strNewAcctNo;

            // ExTran is Y for any positive intFlag and N for zero or negative.
            if (intFlag > 0) {
                strNewParticulars1 = "Y";
            } else {
                strNewParticulars1 = "N";
            }
            String st2 = "E";
            dblLcyEquivalent = dblExchRate;

            //**********************DEBIT OF THE CHARGES TO THE ACCOUNT*******************************/

            hj.put("Bank", strNewBank);
            // hj is reused for the credit below, and only the keys put again there change. Batch
            // number, exchange and notional rates, cheque number and date, instrument type,
            // ExTran, status, operator ids and parent bank and branch carry over from this debit.
            hj.put("Branch", strNewBranch);
            hj.put("Module", strNewModule);
            hj.put("Scheme", strNewScheme);
            hj.put("AcctNo", strNewAcctNo);
            hj.put("AcctISN", new Long(lngAcctISN));

            hj.put("XfrBatchNo", new Long(lngBatchNo));
            hj.put("TxnCurrCode", strCurrencyChrgGl);
            hj.put("TxnAmt", new Double(dblTxnAmt));
            hj.put("ExRate", new Double(dblExchRate));
            hj.put("LCYEqv", new Double(dblLCYEqui));
            hj.put("TxnIndicator", strTxnIndicator);
            hj.put("CheqNo", new Long(lngchqNo));
            hj.put("ChqDate", chqDate);
            hj.put("InstruType", strInstruType);
            hj.put("Particulars", strParticulars);
            hj.put("ExTran", strNewParticulars1);
            hj.put("TxnStatus", st2);
            hj.put("OperId", strOperId);
            hj.put("OfficerID", strOfficerId);
            hj.put("NotnlRate", new Double(dblLcyEquivalent));
            hj.put("TxnType", strTxnType);
            hj.put("strPrntBank", strBank);
            hj.put("strPrntBranch", strBranch);

            // *************posts the Charges debit******************************************//
            boolsuccess = postChequeTransaction(hj);

            //***********************************credit to the charge GL of the instrument***********************************
            String sql = "SELECT * FROM ChequeBookControl WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and Module='" + escapeSql(strModule) + "' and Scheme='" +
                         escapeSql(strScheme) + "' and InstrType='" + escapeSql(strInstruCode) + "' and LeavesPerBook=" + intLeavesPerBook;

            // The control row is also matched on instrument type and leaves per book, so a book
            // size with no row of its own gives no charge GL.
            RowSet rset = dataCtlr.getRowSet(sql);
            // A failed check becomes an EJBException with a readable message, and the original
            // cause is dropped.
            try {
                bln = validatorCtlr.valCheckRowSet(rset);
            } catch (Exception e) {
                throw new EJBException("No Charge GL Information for this Instrument Type");
            }
            if (bln) {
                rset.first();
                if (new Long(rset.getLong("ChBkChrgGLiSN")) != null) {
                    chgGlIsn = rset.getLong("ChBkChrgGLiSN");
                }

            }

            // If no control row was found, chgGlIsn is still 0 here.
            sql = "SELECT * FROM GeneralLedger WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + chgGlIsn;

            rset = dataCtlr.getRowSet(sql);

            try {
                bln = validatorCtlr.valCheckRowSet(rset);
            } catch (Exception e) {
                throw new EJBException("No General ledger Information for this Account");
            }
            if (bln) {
                rset.first();
                // A null column leaves the value taken from AccountMaster in place.
                if (rset.getString("Bank") != null) {
                    strNewBank = rset.getString("Bank");
                }

                if (rset.getString("Branch") != null) {
                    strNewBranch = rset.getString("Branch");
                }

                if (rset.getString("Module") != null) {
                    strNewModule = rset.getString("Module");
                }

                if (rset.getString("Scheme") != null) {
                    strNewScheme = rset.getString("Scheme");
                }

                if (rset.getString("AccountNo") != null) {
                    strNewAcctNo = rset.getString("AccountNo");
                }

            }
            sql = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "'";
            rset = fetchBranchRowSet(sql);

            if (rset.getString("BaseCurrency") != null) {
                strBranchBaseCurrency = rset.getString("BaseCurrency");
            }
            // The credit is booked in the branch base currency for the local currency equivalent,
            // not in the account currency. A charge of 10.00 with an LCYEqui of 35.00 debits the
            // account 10.00 and credits the charge GL 35.00.
            strCurrencyChrgGl = strBranchBaseCurrency;
            dblTxnAmt = dblLCYEqui;
            strTxnIndicator = "TRCR";
            // The strNew values now hold the GL's fields, so these particulars name the charge GL
            // rather than the customer account.
            strParticulars = "By Charges to " + strNewModule + "," + strNewScheme + "," + strNewAcctNo;

            hj.put("Bank", strNewBank);
            hj.put("Branch", strNewBranch);
            hj.put("Module", strNewModule);
            hj.put("Scheme", strNewScheme);
            hj.put("AcctNo", strNewAcctNo);
            hj.put("AcctISN", new Long(chgGlIsn));
            hj.put("TxnCurrCode", strCurrencyChrgGl);
            hj.put("TxnAmt", new Double(dblTxnAmt));
            hj.put("LCYEqv", new Double(dblLCYEqui));
            hj.put("TxnIndicator", strTxnIndicator);
            hj.put("Particulars", strParticulars);
            // AcctISNCr ties the credit back to the customer account debited above.
            hj.put("AcctISNCr", new Long(lngAcctISN));
            boolsuccess = postChequeTransaction(hj);

            //******************Process to transfer details in TransferDetail
            //                   for authoriser**********************************

            Hashtable hashTrsTable = new Hashtable();
            // This counts the transfer rows written under this batch by the two postings, so it
            // must run after them.
            String strTrsfrSQL = "SELECT count(*) FROM transferdetail WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and batchno=" + lngBatchNo;
            RowSet rSet = dataCtlr.getRowSet(strTrsfrSQL);
            // count(*) always yields exactly one row.
            rSet.first();
            intAccounts = rSet.getInt(1);
            // One transaction number is drawn per row and stored as lngXfrTxnNo1 up to
            // lngXfrTxnNoN; two rows give lngXfrTxnNo1 and lngXfrTxnNo2. With no rows the table
            // stays empty.
            for (int intcnt = 1; intcnt <= intAccounts; intcnt++) {
                lngXfrTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);
                hashTrsTable.put("lngXfrTxnNo" + intcnt, new Long(lngXfrTxnNo));
            }

            Hashtable tempHash = new Hashtable();
            String txnType = "A";

            tempHash.put("strOfficerId", strOfficerId);
            tempHash.put("strTxnType", txnType);
            tempHash.put("dtCurrentDay", curDate);
            tempHash.put("lngTrfrBatchNo", new Long(lngBatchNo));

            btchHdrCtlr.updateTrsfrBtchTrns(tempHash, hashTrsTable);
            // nvl makes a null book count start from 0, so an account with none that gets 2 new
            // books ends at 2. The row is matched on AccountIsn and bank only, and no match
            // throws.
            String createSQL = "update AccountMaster set Noofchequebooks= nvl(Noofchequebooks, 0) + " + intNoofBooks + " where AccountIsn = " + lngAcctISN +
                               " and bank = '" + escapeSql(strBank) + "'";
            int ret = dataCtlr.updateRecord(createSQL);
            if (ret == 0) {
                throw new EJBException("Error during updation in Accountmaster");
            } else {
                intIndex = 1;
            }

        } catch (SQLException sqexcp) {
            // Exceptions go back to the caller unchanged. When the method completes, the return
            // value is always true.
            throw sqexcp;
        } catch (Exception excp) {
            throw excp;
        }
        boolsuccess = true;
        return boolsuccess;
    }

    /**
     * Sets the book's status only while it is still in strOneTimeAuth and the series, first and
     * last serial match exactly. Every key must be in hTbl, including those added by
     * authChqIssueDetails. Returns true or throws, never false.
     */
    private boolean updateChqBookIssueStatus(Hashtable hTbl, String strChqBookStatus,
                                             String strOfficerId, String strOneTimeAuth) throws
            SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = "", strBranch = "", strModule = "", strScheme = "";
        String strAcctNo = "";
        String strSeries = "";
        long lngAcctISN = 0, lngStartNo = 0, lngEndNo = 0;
        int ret = 0;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            strSeries = (String) hTbl.get("strSeries");
            lngStartNo = ((Long) hTbl.get("lngStartNo")).longValue();
            lngEndNo = ((Long) hTbl.get("lngEndNo")).longValue();
            String updatequery = "UPDATE ChqBookIssue SET BookStatus='" + escapeSql(strChqBookStatus) + "'," + " OfficerId='" + escapeSql(strOfficerId) +
                                 "' WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and BookStatus='" +
                                 escapeSql(strOneTimeAuth) + "' and series ='" + escapeSql(strSeries) + "' and serialnofrom = " + lngStartNo + " and serialnoto = " + lngEndNo + "";


            ret = dataCtlr.updateRecord(updatequery);

            if (ret == 0) {
                throw new EJBException("Failed to update ChqBookIssue");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * Updates one leaf of the account. With CurrDate present, the status date is set as well, and
     * a present but null CurrDate writes an empty status date. Without the key, the date column is
     * left as it is. No matching row throws.
     */
    private boolean updateChqLeafStatus(Hashtable hTbl, String strChqBookStatus, String strOfficerId, long leafno) throws SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = "", strBranch = "", strModule = "", strScheme = "";
        String strAcctNo = "";
        long lngAcctISN = 0;
        int ret = 0;
        String strPresDate = "";
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            String updatequery = "";

            if (hTbl.containsKey("CurrDate")) {
                System.out.println("INSIDE if >>>>> ");
                java.sql.Date currDate = (java.sql.Date) hTbl.get("CurrDate");
                if (currDate != null) {
                    strPresDate = dateFormat.format(currDate);
                }
                updatequery = "UPDATE ChqLeafDetails SET ChequeStatus='" + escapeSql(strChqBookStatus) + "', ChequeStatusDate='" + escapeSql(strPresDate) + "',OFFICERID='" +
                              escapeSql(strOfficerId) + "' WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                              " and ChequeNo=" + leafno;

            } else {
                updatequery = "UPDATE ChqLeafDetails SET ChequeStatus='" + escapeSql(strChqBookStatus) + "',OFFICERID='" + escapeSql(strOfficerId) + "' WHERE Bank='" + escapeSql(strBank) +
                              "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and ChequeNo=" + leafno;

            }
            ret = dataCtlr.updateRecord(updatequery);

            if (ret == 0) {
                throw new EJBException("Error during updation in ChqLeafDetails");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * This method reject the account details stored in the chqbookissues,
     * removing the leaf details from the chqleafdetails and releasing the
     * books in InventoryBookWise.
     */
    public boolean rejectChqIssueDetails(Hashtable hTbl, Hashtable haTbl, String strOperId) throws SQLException, Exception {

        // hTbl gives the bank, branch and account keys, and haTbl gives the book range, series and
        // instrument code.
        String strInstruCode = "", strSeries = "", strCharges = "", strAcctNo = "", strBank = "",
                strModule = "", strSQL = "", strBranch = "", strShtDesc = "";
        int intNoofChqBooks = 0, intToatlLeaves = 0, intLeavesPerBk = 0;
        long lngStartNo = 0, lngEndNo = 0, lngChqNo = 0, lngFnlRelSeqNo = 0, lngccNo = 0;
        double dblCheqAmt = 0, dblCharges = 0;
        boolean bln = false;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strSeries = (String) haTbl.get("Series");
            strInstruCode = (String) haTbl.get("InstruCode");
            strShtDesc = (String) haTbl.get("ShtDesc");
            lngStartNo = ((Long) haTbl.get("StartNo")).longValue();
            lngEndNo = ((Long) haTbl.get("EndNo")).longValue();
            intLeavesPerBk = ((Integer) haTbl.get("LeavesPerBk")).intValue();
            intNoofChqBooks = ((Integer) haTbl.get("NoOfBooks")).intValue();
            dblCharges = ((Double) haTbl.get("Charges")).doubleValue();
            /************deleting all entries in chqbookissues for this account************/
            boolean boolsuccess = false;

            // This deletes every ChqBookIssue row of the account still in status E with no
            // officer, whatever its series. Only after that are the leaves of this range removed.
            boolsuccess = deleteChqBookIssues(hTbl, "E");
            if (boolsuccess) {
                // The range is inclusive, and every leaf must exist or deleteChqLeaves throws.
                for (long q = lngStartNo; q <= lngEndNo; q++) {
                    deleteChqLeaves(hTbl, q);
                }
                String st2 = "A";
                String strActive = "";
                String chqBookUpdatequery = "";
                RowSet br = null;
                int ret = 0;
                String book_status = "I";
                chqBookUpdatequery = "UPDATE InventoryBookWise SET BookStatus='" + st2 + "' WHERE Bank= '" + escapeSql(strBank) + "' and Branch= '" + escapeSql(strBranch) + "' and InstrumentType= '" + escapeSql(strInstruCode) + "' and Series='" + escapeSql(strSeries) + "' and StartNo>= " + lngStartNo + " and EndNo<=" + lngEndNo + " and BookStatus='" + book_status + "'";
                ret = dataCtlr.updateRecord(chqBookUpdatequery);

                if (ret == 0) {
                    throw new EJBException("Failed to update InventoryBookWise");
                } else {
                    bln = true;
                }


                /*********************************************************/
                int inttemp = 1;
                return true;

            }

        } catch (SQLException sqexcp) {
            throw sqexcp;
        }
        return bln;
    }

    /**
     * Returns true, or throws when no row matched.
     */
    private boolean deleteChqBookIssues(Hashtable hTbl, String strChequeStatus) throws SQLException, Exception {
        boolean boolsuccess = false;
        String strBank = " ", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";
        long lngAcctISN = 0;
        int ret = 0;
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            // Concatenating null yields the text null, so the condition reads OfficerId is null
            // and keeps rows already authorised by an officer.
            String newquery = "DELETE ChqBookIssue WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                              " and BookStatus='" + escapeSql(strChequeStatus) + "' and OfficerId is " + null;
            ret = dataCtlr.deleteRecord(newquery);

            if (ret == 0) {
                throw new EJBException("Failed to delete from ChqBookIssue");
            } else {
                boolsuccess = true;
            }


            return boolsuccess;
        } catch (SQLException se) {
            throw se;

        }
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal. A null value stays
     * null and is concatenated as the text null inside the quotes. Numeric values are appended
     * without quotes and do not pass through here.
     */
	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal
	 */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes one leaf row. The SQLException is rethrown with its message only, so SQLState, error
     * code and cause are lost.
     */
    private boolean deleteChqLeaves(Hashtable hTbl, long leafno) throws SQLException, Exception {

        boolean boolsuccess = false;

        int ret = 0;

        String newquery = "", strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";

        long lngAcctISN = 0;
        try {

            strBank = (String)hTbl.get("Bank");
            strBranch = (String)hTbl.get("Branch");
            strModule = (String)hTbl.get("Module");
            strScheme = (String)hTbl.get("Scheme");
            strAcctNo = (String)hTbl.get("AcctNo");
            lngAcctISN = ((Long)hTbl.get("AcctISN")).longValue();
            newquery = "DELETE ChqLeafDetails WHERE Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN +
                       " and ChequeNo=" + leafno;
            ret = dataCtlr.deleteRecord(newquery);

            if (ret == 0) {
                throw new EJBException("Error during deletion in ChqLeafDetails");
            } else {
                boolsuccess = true;
            }
            return boolsuccess;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Registers a stop payment for each leaf from StartNo to EndNo inclusive, then marks those
     * leaves as submitted. htStp must hold both Charges and CheqAmt as Double, though only CheqAmt
     * is kept.
     */
    public boolean addStpPayDetails(Hashtable hTbl, Hashtable htStp, String strOperId) throws SQLException, Exception {

        String strAccountNo = "", strAcctNo = "", strStopPayDate = "", strStopDate = "", strTxnCurrCode = "", strBaseCurrency = "",
                strTxnIndicator = "", strParticulars = "", strTxnInstruType = "",
                strBank = "", strBranch = "", strModule = "", strScheme = "",
                strCheqDate = "", strPayeeName = "", strExTran = "", strTxnStatus = "",
                strInstructCode = "", strBnkName = "", strPrnisn = "";
        long lngStpPayAcctIsn = 0, lngSerialNo = 0, lngStopPayBatchNo = 0, lngStpPayChqNo = 0, lngStopPayTxnNo = 0;
        double dblStpPayAmt = 0, dblStpPayChgs = 0, dblStpPayTxnAmt = 0, dblStpPayLCYE = 0;
        Hashtable hRvkDet = new Hashtable();
        Hashtable hPostDet = new Hashtable();
        java.sql.Date chkFlag = null;
        String strStopStatus = "";
        boolean boolsuccess = false;
        java.sql.Date chqStpPayStatusDate = null;
        String strInstrCode = "";
        String strReason = "";
        String strInstruCode = "", strSeries = "";
        long lngStartNo = 0, lngEndNo = 0;

        double dblCharges = 0.0;
        long lngChqNo = 0;
        long lngStopPayChqLeaf = 0;
        String strTxnType = "";
        long lngStopPayChrGlIsn = 0;
        long lngStopPayIsn = 0;
        double dblchrgAmt = 0.0, dblCheqAmt = 0;
        java.sql.Date stopdate = null, cheqDate = null;
        String strStopPayment = "", strPayeeName1 = "";
        String strRemarks1 = "", strStopUser = "", particulars = "";
        try {
            lngStartNo = ((Long) htStp.get("StartNo")).longValue();
            lngEndNo = ((Long) htStp.get("EndNo")).longValue();
            dblCheqAmt = ((Double) htStp.get("Charges")).doubleValue();
            dblCheqAmt = ((Double) htStp.get("CheqAmt")).doubleValue();
            cheqDate = (java.sql.Date) htStp.get("CheqDate");
            strPayeeName1 = (String) htStp.get("PayeeName");
            particulars = (String) htStp.get("Particulars");

            String sql = "";
            boolean bool = false;

            // insertStopPayment reads CurrDate from hTbl for the stop date, so all inserts must
            // run before that key is removed below.
            for (long ln = lngStartNo; ln <= lngEndNo; ln++) {
                insertStopPayment(hTbl, ln, htStp, strOperId);
            }
            // Leaves change status only when addChqStpRvkHdr returns true. Otherwise the method
            // returns false with the stop payment rows already inserted.
            if (addChqStpRvkHdr(hTbl, htStp, "E", "S", strOperId)) {
                String strSubmittedStatus = "S";
                for (long p = lngStartNo; p <= lngEndNo; p++) {
                    // Without CurrDate, updateChqLeafStatus leaves ChequeStatusDate unchanged. The
                    // key is removed from the caller's table and stays removed after return.
                    hTbl.remove("CurrDate");
                    updateChqLeafStatus(hTbl, strSubmittedStatus, strOperId, p);
                }
                boolsuccess = true;
                System.out.println("Stop Payment Instruction completed");
            }
            return boolsuccess;
        } catch (SQLException sqe) {
            throw sqe;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Inserts one StopPaymentReg row for a single cheque, and an insert count of 0 throws.
     */
    private boolean insertStopPayment(Hashtable hTbl, long chequeno, Hashtable stpHt, String strOperId) throws SQLException, Exception {
        boolean boolsuccess = false;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlrHome.create();

        String strAcctNo = "", strPayeeName = "", strStopDate = "", strParticulars = "", strBank = "",
                strBranch = "", strModule = "", strScheme = "", strChqLfFrm = "";
        long lngAcctISN = 0, lngStopPayChqLeaf = 0;
        double dblCheqAmt = 0;
        String strCheckDate = "";
        java.sql.Date chkdate = null, stpDate = null, cheqdate = null;
        int ret = 0;
        String chequeBookStatus = "";
        String strAcctStatus = "", strPreDate = "", strChqBkSts = "";
        String strStatusDate = "";
        String strSeries = "";
        try {
            strBank = (String) hTbl.get("Bank");
            strBranch = (String) hTbl.get("Branch");
            strModule = (String) hTbl.get("Module");
            strScheme = (String) hTbl.get("Scheme");
            strAcctNo = (String) hTbl.get("AcctNo");
            lngAcctISN = ((Long) hTbl.get("AcctISN")).longValue();
            stpDate = (java.sql.Date) hTbl.get("CurrDate");
            dblCheqAmt = ((Double) stpHt.get("CheqAmt")).doubleValue();
            cheqdate = (java.sql.Date) stpHt.get("CheqDate");
            strPayeeName = (String) stpHt.get("PayeeName");
            strParticulars = (String) stpHt.get("Particulars");
            strSeries = (String) stpHt.get("Series");


            // a cheque date equal to this placeholder means that no date was given
            java.sql.Date chkFlag = new java.sql.Date(-1900, 0, 0);
            strCheckDate = dateFormat.format(cheqdate);

            // equals compares the exact millisecond value, so only a date built with the same
            // arguments counts as no date, and the row then gets a null cheque date.
            if (chkFlag.equals(cheqdate)) {
                cheqdate = null;
            }

            String date = dateFormat.format(stpDate);

            StopPaymentReg stopPaymentReg = new StopPaymentReg();
            stopPaymentReg.setBank(strBank);
            stopPaymentReg.setBranch(strBranch);
            stopPaymentReg.setModule(strModule);
            stopPaymentReg.setScheme(strScheme);
            stopPaymentReg.setAcctNo(strAcctNo);
            stopPaymentReg.setAcctIsn(lngAcctISN);
            stopPaymentReg.setChequeNo(chequeno);
            stopPaymentReg.setChequeDate(cheqdate);
            stopPaymentReg.setAmount(dblCheqAmt);
            stopPaymentReg.setStopPaymentDate(stpDate);
            // The stop time is derived from the stop date alone.
            stopPaymentReg.setStopPaymentTime(DateUtil.getTimestamp(stpDate));
            stopPaymentReg.setPayeeName(strPayeeName);
            stopPaymentReg.setParticulars(strParticulars);
            stopPaymentReg.setStopUser(strOperId);
            stopPaymentReg.setSeries(strSeries);

            int i = getDataMgr().insertPO(stopPaymentReg);

            if (i == 0) {
                throw new EJBException("Error during insertion in StopPaymentRgstr");
            } else {
                boolsuccess = true;
            }

            return boolsuccess;
        } catch (SQLException e) {
            throw e;

        }
    }


    /**
     * Inserts a cheque stop/revoke header record.
     * Input:  Hashtable htAccountRegKeys (containing Bank,Branch,Module,Scheme,AcctNo,AcctISN,CurrDate and optionally
     *         lngNextTransNo,dblCalculatedCharges,strWaiverReason),
     *         Hashtable htChequeRegKeys (containing StartNo,EndNo,Charges,ChargeCode,CheqAmt,CheqDate,PayeeName,Particulars,Series)
     *         String strStatus is the header status
     *         String strAction is the action recorded
     *         String strOperator is the entering operator
     * Output contains true on successful insertion, otherwise an exception is thrown
     */
    public boolean addChqStpRvkHdr(Hashtable htAccountRegKeys, Hashtable htChequeRegKeys, String strStatus, String strAction, String strOperator) throws SQLException, Exception {
        DataCtlrHome dataCtlrLocalHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlrLocalHome.create();
        try {
            String strBank = "";
            String strBranch = "";
            String strModule = "";
            String strScheme = "";
            String strAcctno = "";
            long lngAcctISN = 0;
            java.sql.Date dtAccountOpenDate = null;
            long lngStartNo = 0;
            long lngEndNo = 0;
            double dblActionCharges = 0;
            double dblPaymentAmt = 0;
            java.sql.Date dtChequeDate = null;
            String strPayeeName = "";
            String strParticulars = "";
            String strChargeCode = "";
            String strSeries = "";
            int intNoOfBooks = 0;
            String strOperatorID = "";
            String strBranchNo = "";
            String strBaseCurrency = "";
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctno = (String) htAccountRegKeys.get("AcctNo");
            lngAcctISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtAccountOpenDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            lngStartNo = ((Long) htChequeRegKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htChequeRegKeys.get("EndNo")).longValue();
            dblActionCharges = ((Double) htChequeRegKeys.get("Charges")).doubleValue();
            strChargeCode = (String) htChequeRegKeys.get("ChargeCode");
            dblPaymentAmt = ((Double) htChequeRegKeys.get("CheqAmt")).doubleValue();
            dtChequeDate = (java.sql.Date) htChequeRegKeys.get("CheqDate");
            strPayeeName = (String) htChequeRegKeys.get("PayeeName");
            strParticulars = (String) htChequeRegKeys.get("Particulars");
            strSeries = (String) htChequeRegKeys.get("Series");
            strOperatorID = strOperator;
            java.sql.Date zeroDate = new java.sql.Date(-1900, 0, 0);
            String strDate = dateFormat.format(dtChequeDate);
            if (zeroDate.equals(dtChequeDate)) {
                java.sql.Date dtBlankChequeDate = null;
            }
            String strCurrentTime = dateFormat.format(dtAccountOpenDate);
            long lngXfrBatchNo = 0l;
            if (htAccountRegKeys.containsKey("lngNextTransNo")) {
                lngXfrBatchNo = ((Long) htAccountRegKeys.get("lngNextTransNo")).longValue();
                System.out.println("lngXfrbatchno>>>>>>>> " + lngXfrBatchNo + ">>>> lngXfrbatchno >>>>> " + lngXfrBatchNo);
            }
            String strdblCalculatedCharges = "";
            if (htAccountRegKeys.containsKey("dblCalculatedCharges")) {
                double strdblCalculatedChargesdb = ((Double) htAccountRegKeys.get("dblCalculatedCharges")).doubleValue();
                strdblCalculatedCharges = String.valueOf(strdblCalculatedChargesdb);
                System.out.println("dblCalculatedCharges>>>>>>>> " + strdblCalculatedChargesdb + ">>>> strdblCalculatedCharges >>>>> " + strdblCalculatedCharges);
            }
            String strWaiverReason = "";
            if (htAccountRegKeys.containsKey("strWaiverReason")) {
                strWaiverReason = (String) htAccountRegKeys.get("strWaiverReason");
            }
            System.out.println("strWaiverReason==========================" + strWaiverReason);
            ChqStopRevokeHeader chqstprvk = new ChqStopRevokeHeader();
            chqstprvk.setBank(strBank);
            chqstprvk.setBranch(strBranch);
            chqstprvk.setModule(strModule);
            chqstprvk.setScheme(strScheme);
            chqstprvk.setAcctNo(strAcctno);
            chqstprvk.setAcctIsn(lngAcctISN);
            chqstprvk.setChequeStartNo(lngStartNo);
            chqstprvk.setChequeEndNo(lngEndNo);
            chqstprvk.setChequeDate(dtChequeDate);
            chqstprvk.setAmount(dblPaymentAmt);
            chqstprvk.setRecordedBranch(strBranch);
            chqstprvk.setParticulars(strParticulars);
            chqstprvk.setPayeeName(strPayeeName);
            chqstprvk.setActionCharges(dblActionCharges);
            chqstprvk.setChargeCode(strChargeCode);
            chqstprvk.setOperatorId(strOperatorID);
            chqstprvk.setStatus(strStatus);
            chqstprvk.setAction(strAction);
            chqstprvk.setActionDate(dtAccountOpenDate);
            chqstprvk.setActionTime(DateUtil.getTimestamp(dtAccountOpenDate));
            chqstprvk.setTransferBatchNo(lngXfrBatchNo);
            chqstprvk.setDefaultCharges(Double.parseDouble(strdblCalculatedCharges));
            chqstprvk.setWaiverReason(strWaiverReason);
            chqstprvk.setSeries(strSeries);
            System.out.println("strWaiverReason==========================" + strWaiverReason);
            int updateStatus = getDataMgr().insertPO(chqstprvk);
            if (updateStatus == 0)
                throw new EJBException("Error during insertion in ChqStpRvkHdr");
            else {
                return true;
            }
        } catch (SQLException excep) {
            System.out.println("strWaiverReason==========================");
            throw excep;
        }
    }

    public Hashtable getAuthStpPayDet(Hashtable htAccountRegKeys, Hashtable htTxnKeys, String strStpRvk) throws SQLException, Exception {
        long lngStartNo = 0;
        long lngEndNo = 0;
        String strInstruType = "";
        int intNoOfBooks = 0;
        int intLeavesPerBook = 0;
        Hashtable htChequeRegKeys = new Hashtable();
        Hashtable htChequeDetails = new Hashtable();
        double dblBalanceBook = 0;
        double dblIssuedBook = 0;
        long lngLastIssued = 0;
        try {
            strInstruType = (String) htTxnKeys.get("InstruCode");
            lngStartNo = ((Long) htTxnKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htTxnKeys.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) htTxnKeys.get("LeavesPerBk")).intValue();
            if (strStpRvk.equalsIgnoreCase("Y") && lngStartNo != lngEndNo) {
                throw new EJBException("End Cheque Number should be same as Start Cheque Number");
            } else {
                for (long lngTmpStartNo = lngStartNo; lngTmpStartNo <= lngEndNo; lngTmpStartNo++) {
                    htChequeRegKeys = getStopPaymentDetails(htAccountRegKeys, lngTmpStartNo);
                }
            }
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        String strInst = "S";
        return htChequeRegKeys;
    }

    /**
     * Reads the stop-payment entry of one cheque that is still pending authorisation.
     * Input  : Hashtable htAccountRegKeys containing Bank, Branch, Module, Scheme, AcctNo, AcctISN,
     *          long lngStartNo is the Cheque No.
     * Output : htChequeDetails is The Hashtable containing Stop Payment Details
     */
    private Hashtable getStopPaymentDetails(Hashtable htAccountRegKeys, long lngStartNo) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strQuery = "";
        int lngEndNo = 0;
        Hashtable htChequeDetails = new Hashtable();
        String strStopEntryUser = "";
        String strPayee = "";
        java.sql.Date dtChequeDate = null;
        double dblAmount = 0;
        RowSet resStopDet = null;
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            strQuery = "SELECT * FROM StopPaymentRgstr WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngAccISN + " and ChequeNo=" + lngStartNo + " and StopOfficer is " + null + "";
            resStopDet = dataCtlr.getRowSet(strQuery);
            boolean chkStopPayment = false;
            try {
                chkStopPayment = validatorCtlr.valCheckRowSet(resStopDet);
            } catch (Exception excep) {
                throw new EJBException("Cheque Number: " + lngStartNo + " not pending for authorisation." + "Please enter correct ChequeNo");
            }
            if (chkStopPayment == true) {
                resStopDet.first();
                if (resStopDet.getString("StopUser") != null) {
                    htChequeDetails.put("StopUser", resStopDet.getString("StopUser"));
                }
                if (resStopDet.getString("PayeeName") != null) {
                    htChequeDetails.put("PayeeName", resStopDet.getString("PayeeName"));
                }
                if (resStopDet.getDate("ChequeDate") != null) {
                    htChequeDetails.put("ChequeDate", resStopDet.getDate("ChequeDate"));
                }
                if ((new Double(resStopDet.getDouble("Amount"))) != null) {
                    dblAmount = resStopDet.getDouble("Amount");
                    htChequeDetails.put("Amount", new Double(dblAmount));
                }
            }
        } catch (SQLException excep) {
            throw new SQLException(excep.getMessage());
        } catch (Exception except) {
            throw except;
        }
        resStopDet = null;
        return htChequeDetails;
    }

    private Hashtable getRevokePendingDetails(Hashtable htAccountRegKeys, long lngStartNo, String strAction) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strQuery = "";
        int lngEndNo = 0;
        Hashtable htChequeDetails = new Hashtable();
        double dblActionCharges = 0;
        String strStopEntryUser = "";
        String strPayee = "";
        java.sql.Date dtChequeDate = null;
        double dblAmount = 0;
        RowSet resChqStpRvkHdr = null;
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            strQuery = "SELECT * FROM ChqStpRvkHdr WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngAccISN + " and ChequeStartNo=" + lngStartNo + " and Action='" + strAction + "' and OfficerId is " + null + "";
            resChqStpRvkHdr = dataCtlr.getRowSet(strQuery);
            boolean chkRevoke = false;
            try {
                chkRevoke = validatorCtlr.valCheckRowSet(resChqStpRvkHdr);
            } catch (Exception excep) {
                throw new EJBException("Entered ChequeNo. are not pending for authorisation.Please enter correct ChequeNo");
            }
            if (chkRevoke == true) {
                resChqStpRvkHdr.first();
                if ((new Double(resChqStpRvkHdr.getDouble("ActionCharges"))) != null) {
                    double dblActionCharges1 = resChqStpRvkHdr.getDouble("ActionCharges");
                    htChequeDetails.put("ActionCharges", new Double(dblActionCharges1));
                }
                if (resChqStpRvkHdr.getString("PayeeName") != null) {
                    String strPayeeName = resChqStpRvkHdr.getString("PayeeName");
                    htChequeDetails.put("PayeeName", strPayeeName);
                }
                if (resChqStpRvkHdr.getDate("ChequeDate") != null) {
                    htChequeDetails.put("ChequeDate", resChqStpRvkHdr.getDate("ChequeDate"));
                }
                if ((new Double(resChqStpRvkHdr.getDouble("Amount"))) != null) {
                    dblAmount = resChqStpRvkHdr.getDouble("Amount");
                    htChequeDetails.put("Amount", new Double(dblAmount));
                }
                if (resChqStpRvkHdr.getString("OperatorId") != null) {
                    String strOperatorId = resChqStpRvkHdr.getString("OperatorId");
                    htChequeDetails.put("OperatorId", strOperatorId);
                }
            }
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        resChqStpRvkHdr = null;
        return htChequeDetails;
    }

    /**
     * Input  : Hashtable htAccountRegKeys Contains account keys like bank,branch,account no,accountisn,module,scheme,current date
     *          Hashtable htTxnKeys Contains StartNo,EndNo,LeavesPerBk,Charges,InstruCode
     *          Hashtable htRates Contains Exchange Rate , LCY Equivalent and Notnl Rate
     *          int intNoOfBooks Contains No of ChequeBooks Currently Issued
     *          String strOperatorId Contains  OperatorId
     *          String strAuthOfficer Contains OfficerId
     * Output : Return true means the stop payment entries have been authorised
     */
    public boolean authStpPayDetails(Hashtable htAccountRegKeys, Hashtable htTxnKeys, Hashtable htRates, int intNoOfBooks, String strOperatorId, String strAuthOfficer) throws SQLException, Exception {
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        long lngAccISN = 0;
        java.sql.Date dtProcessDate = null;
        String strInstruType = "";
        long lngLastIssued = 0;
        long lngStartNo = 0;
        long lngEndNo = 0;
        int intLeavesPerBook = 0;
        double dblAmount = 0;
        int intCount = 0;
        String strQuery = "";
        String strCurrencyCode = "";
        String strBaseCurrency = "";
        String strCheckGlQuery = "";
        String strCurrencyCodeCr = "";
        String strAcctNoCr = "";
        String strTxnBank = "";
        String strTxnBranch = "";
        String strTxnModule = "";
        String strTxnScheme = "";
        String strTxnAcctNo = "";
        long lngAccISNCr = 0;
        long lngAccISNDr = 0;
        String strTxnCurrCode = "";
        double dblTxnAmt = 0;
        double dblExRate = 0;
        double dblLCYEquiv = 0;
        double dblNotnlRate = 0;
        String strTxnIndicator = "";
        String strOfficerID = "";
        String strOperatorID = "";
        String strParticulars = "";
        String strTxnStatus = "";
        long lngCheqNo = 0;
        String strInstruCode = "";
        java.sql.Date dtCheqDate = new java.sql.Date(0, 0, 1);
        double dblBalanceBook = 0;
        double dblIssuedBook = 0;
        double dblChequeLeaves = 0;
        double dblAvailableLeaves = 0;
        double dblIssuedLeaves = 0;
        double dblLastIssued = 0;
        double dblStartNo = 0;
        double dblEndNo = 0;
        double dblLeavesPerBook = 0;
        String strLeavePerBook = "";
        String strChBkChrgGLiSN = "";
        long lngGLISN = 0;
        String refChBkChrgGLiSN = "";
        String strExTran = "";
        String strTxnType = "";
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctNo = (String) htAccountRegKeys.get("AcctNo");
            lngAccISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtProcessDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            strInstruType = (String) htTxnKeys.get("InstruCode");
            lngStartNo = ((Long) htTxnKeys.get("StartNo")).longValue();
            lngEndNo = ((Long) htTxnKeys.get("EndNo")).longValue();
            intLeavesPerBook = ((Integer) htTxnKeys.get("LeavesPerBk")).intValue();
            dblAmount = ((Double) htTxnKeys.get("Charges")).doubleValue();
            dblExRate = ((Double) htRates.get("ExchRate")).doubleValue();
            dblLCYEquiv = ((Double) htRates.get("LCYEqui")).doubleValue();
            dblNotnlRate = ((Double) htRates.get("NotRate")).doubleValue();
            for (long lngTmpStartNo = lngStartNo; lngTmpStartNo <= lngEndNo; lngTmpStartNo++) {
                updateStopPayment(htAccountRegKeys, lngTmpStartNo, strAuthOfficer);
            }
            deleteChqStpRvkHdrByStatusAndAction(htAccountRegKeys, lngStartNo, "E", "S");
            long lngNextXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);
            // Transfer Transactions call for debiting Charges Amount
            RowSet resAccount = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN = " + lngAccISN);
            if (resAccount.getString("CurrencyCode") != null)
                strCurrencyCode = resAccount.getString("CurrencyCode");
            if (resAccount.getString("Bank") != null)
                strTxnBank = resAccount.getString("Bank");
            if (resAccount.getString("Branch") != null)
                strTxnBranch = resAccount.getString("Branch");
            if (resAccount.getString("Module") != null)
                strTxnModule = resAccount.getString("Module");
            if (resAccount.getString("Scheme") != null)
                strTxnScheme = resAccount.getString("Scheme");
            if (resAccount.getString("AccountNo") != null)
                strTxnAcctNo = resAccount.getString("AccountNo");
            strTxnCurrCode = strCurrencyCode;
            dblTxnAmt = dblAmount;
            strTxnIndicator = "TRDR";
            strInstruCode = strInstruType;
            strParticulars = "By Charges to " + strTxnModule + "," + strTxnScheme + "," + strTxnAcctNo + "";
            if (intNoOfBooks > 0)
                strExTran = "Y";
            else
                strExTran = "N";
            strTxnStatus = "E";
            dblNotnlRate = dblExRate;
            Hashtable htDetails = new Hashtable();
            htDetails.put("Bank", strTxnBank);
            htDetails.put("Branch", strTxnBranch);
            htDetails.put("Module", strTxnModule);
            htDetails.put("Scheme", strTxnScheme);
            htDetails.put("AcctNo", strTxnAcctNo);
            htDetails.put("AcctISN", new Long(lngAccISN));
            htDetails.put("XfrBatchNo", new Long(lngNextXfrBatchNo));
            htDetails.put("TxnCurrCode", strTxnCurrCode);
            htDetails.put("TxnAmt", new Double(dblTxnAmt));
            htDetails.put("ExRate", new Double(dblExRate));
            htDetails.put("LCYEqv", new Double(dblLCYEquiv));
            htDetails.put("TxnIndicator", strTxnIndicator);
            htDetails.put("CheqNo", new Long(lngCheqNo));
            htDetails.put("ChqDate", dtCheqDate);
            htDetails.put("InstruType", strInstruCode);
            htDetails.put("Particulars", strParticulars);
            htDetails.put("ExTran", strExTran);
            htDetails.put("TxnStatus", strTxnStatus);
            htDetails.put("OperId", strOperatorId);
            htDetails.put("OfficerID", strAuthOfficer);
            htDetails.put("NotnlRate", new Double(dblNotnlRate));
            htDetails.put("TxnType", strTxnType);
            htDetails.put("strPrntBank", strBank);
            htDetails.put("strPrntBranch", strBranch);
            boolean strTransfer = postChequeTransaction(htDetails);
            // Charges Account
            strQuery = "SELECT * FROM ChequeBookControl WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and Module='" + strModule + "' and Scheme='" + strScheme + "' and InstrType='" + strInstruType + "' and LeavesPerBook=" + intLeavesPerBook + "";
            RowSet resChequeBookControl = dataCtlr.getRowSet(strQuery);
            boolean checkChequeBookControl = false;
            try {
                checkChequeBookControl = validatorCtlr.valCheckRowSet(resChequeBookControl);
            } catch (Exception excep) {
                throw new EJBException("No Charge GL Information for this Instrument Type");
            }
            if (checkChequeBookControl == true) {
                resChequeBookControl.first();
                if ((new Long(resChequeBookControl.getLong("ChBkChrgGLiSN"))) != null) {
                    lngGLISN = resChequeBookControl.getLong("ChBkChrgGLiSN");
                }
            }
            strCheckGlQuery = "SELECT * FROM GeneralLedger WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and AccountISN=" + lngGLISN + "";
            RowSet resCheckGl = dataCtlr.getRowSet(strCheckGlQuery);
            boolean checkGl = false;
            try {
                checkGl = validatorCtlr.valCheckRowSet(resCheckGl);
            } catch (Exception excep) {
                throw new EJBException("No General ledger Information for this Account");
            }
            if (checkGl == true) {
                resCheckGl.first();
                if (resCheckGl.getString("Bank") != null)
                    strTxnBank = resCheckGl.getString("Bank");
                if (resCheckGl.getString("Branch") != null)
                    strTxnBranch = resCheckGl.getString("Branch");
                if (resCheckGl.getString("Module") != null)
                    strTxnModule = resCheckGl.getString("Module");
                if (resCheckGl.getString("Scheme") != null)
                    strTxnScheme = resCheckGl.getString("Scheme");
                if (resCheckGl.getString("AccountNo") != null)
                    strTxnAcctNo = resCheckGl.getString("AccountNo");
            }
            // Branch Parameters
            RowSet resBranchParameters = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='" + strBank + "' and Branch='" + strBranch + "'");
            if (resBranchParameters.getString("BaseCurrency") != null)
                strBaseCurrency = resBranchParameters.getString("BaseCurrency");
            strCurrencyCodeCr = strBaseCurrency;
            strTxnIndicator = "TRCR";
            strParticulars = "By Charges to " + strTxnModule + "," + strTxnScheme + "," + strTxnAcctNo + "";
            htDetails.put("Bank", strTxnBank);
            htDetails.put("Branch", strTxnBranch);
            htDetails.put("Module", strTxnModule);
            htDetails.put("Scheme", strTxnScheme);
            htDetails.put("AcctNo", strTxnAcctNo);
            htDetails.put("AcctISN", new Long(lngGLISN));
            htDetails.put("TxnCurrCode", strCurrencyCodeCr);
            htDetails.put("TxnAmt", new Double(dblTxnAmt));
            htDetails.put("LCYEqv", new Double(dblLCYEquiv));
            htDetails.put("TxnIndicator", strTxnIndicator);
            htDetails.put("Particulars", strParticulars);
            htDetails.put("AcctISNCr", new Long(lngAccISN));
            strTransfer = postChequeTransaction(htDetails);
            // To Calculate the Next Transfer Txn Numbers
            Hashtable htTxnNos = new Hashtable();
            strQuery = "SELECT count(*) FROM transferdetail WHERE Bank='" + strBank + "' and Branch='" + strBranch + "' and batchno=" + lngNextXfrBatchNo + "";
            RowSet resBatchNos = dataCtlr.getRowSet(strQuery);
            resBatchNos.first();
            long lngNextTxnNo = 0;
            int intTotalCount = resBatchNos.getInt(1);
            for (int intIncrement = 1; intIncrement <= intTotalCount; intIncrement++) {
                lngNextTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);
                htTxnNos.put("lngXfrTxnNo" + intIncrement, new Long(lngNextTxnNo));
            }
            // To Authorise the transfer batch.
            Hashtable htTransferDetail = new Hashtable();
            String strAuth = STATUS_AUTHORISED;
            htTransferDetail.put("strOfficerId", strAuthOfficer);
            htTransferDetail.put("strTxnType", strAuth);
            htTransferDetail.put("dtCurrentDay", dtProcessDate);
            htTransferDetail.put("lngTrfrBatchNo", new Long(lngNextXfrBatchNo));
            btchHdrCtlr.updateTrsfrBtchTrns(htTransferDetail, htTxnNos);
        } catch (SQLException excep) {
            throw excep;
        } catch (Exception except) {
            throw except;
        }
        return true;
    }

    private boolean updateStopPayment(Hashtable htAccountRegKeys, long lngStartNo, String strOfficerId) throws SQLException, Exception {
        DataCtlrHome dataCtlrLocalHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrLocalHome.create();
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctno = "";
        long lngAcctISN = 0;
        java.sql.Date dtAccountOpenDate = null;
        String strDate = "";
        try {
            strBank = (String) htAccountRegKeys.get("Bank");
            strBranch = (String) htAccountRegKeys.get("Branch");
            strModule = (String) htAccountRegKeys.get("Module");
            strScheme = (String) htAccountRegKeys.get("Scheme");
            strAcctno = (String) htAccountRegKeys.get("AcctNo");
            lngAcctISN = ((Long) htAccountRegKeys.get("AcctISN")).longValue();
            dtAccountOpenDate = (java.sql.Date) htAccountRegKeys.get("CurrDate");
            if (dtAccountOpenDate != null) {
                strDate = dateFormat.format(dtAccountOpenDate);
            }
            Vector vecTypes = new Vector();
            Vector vecValues = new Vector();
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("String");
            vecTypes.add("Long");
            vecTypes.add("Long");
            vecValues.add(strDate);
            vecValues.add(strOfficerId);
            vecValues.add(strBank);
            vecValues.add(strBranch);
            vecValues.add(new Long(lngAcctISN));
            vecValues.add(new Long(lngStartNo));
            int updateStatus = dataCtlr.updateRecord(10243, vecTypes, vecValues);
            if (updateStatus == 0)
                throw new EJBException("Error during updation in StopPaymentRgstr");
            return true;
        } catch (SQLException excep) {
            throw excep;
        }
    }

/*
 * Session bean that rejects stop payment requests and raises and authorises revoke requests for a
 * cheque range. Every range runs from start to end inclusive; for example, 101 to 105 covers five
 * cheques. Rows are matched on Bank, Branch and AccountISN.
 */
	public final String STATUS_UNAUTHORISED = "U";

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null value is returned unchanged.
	 */
	/** Doubles single quotes so the value can be placed inside a quoted SQL string literal */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Removes one header row for the range, matched by its start cheque, status and action. It
	 * returns true or throws, so a caller's false branch never runs.
	 */
	private boolean deleteChqStpRvkHdrByStatusAndAction(Hashtable acctDetTbl,
			long lngChequeStartNo, String strPrvStatus, String strAction)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "DELETE ChqStpRvkHdr WHERE Bank='" + sqlLiteral(strBank) + "'"
					+ " and Branch='" + sqlLiteral(strBranch) + "'" + " and AccountISN="
					+ lngAcctISN + " and ChequeStartNo=" + lngChequeStartNo
					+ " and Status='" + sqlLiteral(strPrvStatus) + "' and Action='"
					+ sqlLiteral(strAction) + "'";

			intRowsAffected = dataCtlr.deleteRecord(sqlStmt);

			// No matching row is an error, reported as an unchecked EJBException rather than an
			// SQLException.
			if (intRowsAffected == 0) { // Error during deletion
				throw new EJBException(
						"Error during deletion in ChqStpRvkHdr");
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		}
		return true;
	}

	/**
	 * This method will reject a pending Stop Payment Request. It will delete
	 * the corresponding cheque stop payment row for each cheque number between
	 * startno and endno from the <code>StopPaymentRgstr</code> table. It will
	 * then delete the corresponding pending stop payment row from the
	 * <code>ChqStpRvkHdr</code> table and, if that succeeds, set the status of
	 * each cheque leaf back to Issued.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN).
	 * @param lngStartNo
	 *            Cheque Number From.
	 * @param lngEndNo
	 *            Cheque Number To.
	 * @param strOffId
	 *            User ID rejecting the Request.
	 * @return returns true if the Reject Stop Payment was successful.
	 * @exception SQLException
	 *                Error during database access in DataCtlr.
	 */
	public boolean rejectStpPayDet(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo, String strOffId) throws SQLException, Exception {

		String sqlStmt = "";
		int intRowsAffected = 0;
		String strStatus = "";
		long lngChqNo = 0;
		String inStatus = "";

		try {
			// Every cheque in the range must have a register row; the first one missing throws
			// before the header row is touched. If start is greater than end, no register row is
			// deleted, but the header delete still runs.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
				deleteStopPayment(acctDetTbl, lngChqNo);
			}
			// Status "E" with action "S" selects the pending stop payment request. Leaves are
			// reset to Issued only after that row is gone.
			if (deleteChqStpRvkHdrByStatusAndAction(acctDetTbl, lngStartNo, "E", "S")) {
				strStatus = issuedStatus;
				for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
					updateChqLeafStatus(acctDetTbl, strStatus, strOffId,
							lngChqNo);
				}
			}
		} catch (SQLException excpSQL) {
			// Rewrapping keeps only the message; the SQL state, vendor error code and cause are
			// dropped.
			throw new SQLException(excpSQL.getMessage());
		} catch (Exception exp) {
			throw (exp);
		}
		return true;
	}

	private boolean deleteStopPayment(Hashtable acctDetTbl, long lngChequeNo)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "DELETE StopPaymentRgstr WHERE Bank='" + sqlLiteral(strBank) + "'"
					+ " and Branch='" + sqlLiteral(strBranch) + "'" + " and AccountISN="
					+ lngAcctISN + " and ChequeNo=" + lngChequeNo;

			intRowsAffected = dataCtlr.deleteRecord(sqlStmt);

			if (intRowsAffected == 0) { // Error during deletion
				throw new EJBException(
						"Error during deletion in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}

	/**
	 * This method will fetch the stop payment status of a particular account
	 * and cheque number range. It checks in the <code>ChqLeafDetails</code>
	 * table that each cheque is marked as stopped for payment, and in the
	 * <code>StopPaymentRgstr</code> table that the start cheque has not
	 * already been revoked.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            Series, AcctISN).
	 * @param lngStartNo
	 *            From Cheque No
	 * @param lngEndNo
	 *            To Cheque No
	 * @return Returns a Hashtable with the Cheque Status, Status Date and
	 *         Instrument Code of the cheques
	 * @exception SQLException
	 * @exception Exception
	 */
	public Hashtable getRvkStpPayDet(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo) throws SQLException, Exception {

		Hashtable htblReturn = new Hashtable();
		int intTemp = 0;

		try {

			// The revoke check runs only for the start cheque, and only when the status load
			// returned values.
			htblReturn = loadChequeStatus(acctDetTbl, lngStartNo, lngEndNo);
			if (htblReturn.size() > 0) {
				checkNotRevoked(acctDetTbl, lngStartNo);
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return htblReturn;
	}

	private Hashtable loadChequeStatus(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		String strSeries = "";
		RowSet rSet = null;
		String sqlStmt = "";
		int intRowCount = 0;
		Hashtable htblChqDet = new Hashtable();

		long lngChqNo = 0;

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			strSeries = (String) acctDetTbl.get("Series");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			// Every cheque must be stopped ("S") in the given series; the first one that is not
			// stops the load with an error.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo += 1) {

				sqlStmt = "SELECT * FROM ChqLeafDetails " + "WHERE Bank='"
						+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChqNo;
				sqlStmt += " and series= '" + sqlLiteral(strSeries) + "'";

				rSet = dataCtlr.getRowSet(sqlStmt);
				boolean blnResult;

				try {
					// An exception here means no leaf row exists for this cheque number.
					blnResult = validatorCtlr.valCheckRowSet(rSet);
				} catch (Exception excpBlnResult) {
					throw new EJBException(
							"No Details for Cheque Number: " + lngChqNo);
				}

				if (blnResult) { // Non-empty
					rSet.first();
					// "S": stopped for payment
					if (!validatorCtlr.valChequeStatus(rSet, "S")) {
						throw new EJBException(
								"Cheque/s not marked as 'Stopped for Payment'. Please enter correct cheque number/s");
					}
				}
			}

			// These values come from the rowset of the last cheque in the range. The returned
			// table therefore describes only the end cheque, not each leaf.
			htblChqDet.put("ChequeStatus", rSet.getString("ChequeStatus"));
			htblChqDet.put("ChequeStatusDate", rSet
					.getDate("ChequeStatusDate"));
			htblChqDet.put("InstrumentCode", rSet.getString("InstrumentCode"));

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		rSet = null;
		return htblChqDet;
	}

	private boolean checkNotRevoked(Hashtable acctDetTbl, long lngChequeNo)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		RowSet rSet = null;
		String sqlStmt = "";
		boolean blnResult = false;
		boolean blnReturn = false;

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "SELECT RevokeDate FROM StopPaymentRgstr "
					+ "WHERE Bank='" + sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch)
					+ "'" + " and AccountISN=" + lngAcctISN + " and ChequeNo="
					+ lngChequeNo;

			rSet = dataCtlr.getRowSet(sqlStmt);

			// An exception from valCheckRowSet means there is no register row for the cheque. Only
			// in that case does the method return true; otherwise it returns false or throws.
			try {
				blnResult = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception excpBlnResult) {
				blnReturn = true;
			}

			if (blnResult) { // Non-empty
				rSet.first();
				if (rSet.getDate("RevokeDate") != null) {
					throw new EJBException(
							"Stop Payment Instructions already Revoked.");
				}
			}

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		rSet = null;
		return blnReturn;
	}

	/**
	 * This method will raise a revoke request for a range of stopped cheques.
	 * It updates the <code>StopPaymentRgstr</code> row of each cheque with the
	 * given revoke reason and operator id, throwing an exception if an update
	 * is unsuccessful. Finally, a new revoke status row is added to the
	 * <code>ChqStpRvkHdr</code> table.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN).
	 * @param htblMain
	 *            Request details (StartNo, EndNo, Charges, CheqAmt, CheqDate,
	 *            PayeeName, Particulars, RvkReason).
	 * @param strOffId
	 *            Operator ID raising the Revoke Request
	 * @return Returns true if the revoke status row was added.
	 */

	public boolean addRvkStpPayDetails(Hashtable acctDetTbl, Hashtable htblMain,
			String strOffId) throws SQLException, Exception {

		boolean blnInstertSuccess = false;
		long lngStartNo = 0;
		long lngEndNo = 0;
		double dblCharges = 0;
		double dbAmount = 0;
		long lngChqNo = 0;
		String strPayeeName = "";
		String strRevokeReason = "";
		String strParticulars = "";
		java.sql.Date dtChqDate;

		try {
			// StartNo, EndNo, Charges and CheqAmt must be present with these exact types, or the
			// cast or unboxing throws before anything is updated.
			lngStartNo = ((Long) (htblMain.get("StartNo"))).longValue();
			lngEndNo = ((Long) (htblMain.get("EndNo"))).longValue();
			dblCharges = ((Double) (htblMain.get("Charges"))).doubleValue();
			dbAmount = ((Double) (htblMain.get("CheqAmt"))).doubleValue();
			dtChqDate = (java.sql.Date) htblMain.get("CheqDate");
			strPayeeName = (String) htblMain.get("PayeeName");
			strParticulars = (String) htblMain.get("Particulars");
			strRevokeReason = (String) htblMain.get("RvkReason");

			// Each register row is updated before the header row is added, so a missing cheque in
			// the range throws with no header written.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
				updateRevokeReason(acctDetTbl, lngChqNo, strRevokeReason,
						strOffId);
			}

			// The whole request table is passed on, and the new header is written with status "E"
			// and action "R". That is the pair that the authorise step deletes.
			if (addChqStpRvkHdr(acctDetTbl, htblMain, "E", "R", strOffId)) {
				blnInstertSuccess = true;
			}

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return blnInstertSuccess;
	}

	private boolean updateRevokeReason(Hashtable acctDetTbl, long lngChequeNo,
			String strStpPayReason, String strOffId) throws SQLException,
			Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			if (strStpPayReason == null) {
				// A null reason is concatenated unquoted, so the statement sets RevokeReason to
				// SQL NULL. Any other reason is quoted and escaped, which stores it as text.
				sqlStmt = "UPDATE StopPaymentRgstr "
						+ " SET RevokeReason=" + strStpPayReason
						+ ", RevokeUser='" + sqlLiteral(strOffId) + "' WHERE Bank='"
						+ sqlLiteral(strBank) + "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChequeNo;
			} else {
				sqlStmt = "UPDATE StopPaymentRgstr  SET RevokeReason='" + sqlLiteral(strStpPayReason)
						+ "', RevokeUser='" + sqlLiteral(strOffId) + "' WHERE Bank='"
						+ sqlLiteral(strBank) + "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChequeNo;
			}

			intRowsAffected = dataCtlr.updateRecord(sqlStmt);

			// Zero rows means the cheque has no StopPaymentRgstr row for this account.
			if (intRowsAffected == 0) { // Error during updation
				throw new EJBException(
						"Error during updation in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}

	/**
	 * This method will fetch the pending revoke details of a particular
	 * account and cheque number range for authorisation. It loads the stop
	 * payment status of the cheques from the <code>ChqLeafDetails</code>
	 * table and adds the action charges, payee name, cheque date, amount and
	 * operator id of the pending revoke request, where present.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            Series, AcctISN).
	 * @param lngStartNo
	 *            From Cheque No
	 * @param lngEndNo
	 *            To Cheque No
	 * @return Returns a Hashtable with the cheque status and pending revoke
	 *         details
	 * @exception SQLException
	 * @exception Exception
	 */

	public Hashtable getAuthRvkStpPayDet(Hashtable acctDetTbl,
			long lngStartNo, long lngEndNo) throws SQLException, Exception {

		Hashtable htblPostingDet = new Hashtable();
		Hashtable revokeDet;
		int intTemp = 0;

		double dblCharges = 0;
		double dbAmount = 0;
		long lnglngOperatorId = 0;
		String strOperatorId = "";

		try {
			// The pending details are looked up by the start cheque with action "R", before the
			// leaf status of the whole range is loaded.
			revokeDet = getRevokePendingDetails(acctDetTbl, lngStartNo, "R");

			htblPostingDet = loadChequeStatus(acctDetTbl, lngStartNo, lngEndNo);

			// Hashtable rejects null values, so only the pending revoke fields that are present
			// are copied into the result.
			if (revokeDet.get("ActionCharges") != null) {
				htblPostingDet.put("ActionCharges", revokeDet
						.get("ActionCharges"));
			}
			if (revokeDet.get("PayeeName") != null) {
				htblPostingDet.put("PayeeName", revokeDet.get("PayeeName"));
			}
			if (revokeDet.get("ChequeDate") != null) {
				htblPostingDet.put("ChequeDate", revokeDet.get("ChequeDate"));
			}
			if (revokeDet.get("Amount") != null) {
				htblPostingDet.put("Amount", revokeDet.get("Amount"));
			}
			if (revokeDet.get("OperatorId") != null) {
				htblPostingDet.put("OperatorId", revokeDet.get("OperatorId"));
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return htblPostingDet;
	}

	/**
	 * This method performs the function of Authorising Revoke Payment
	 * instructions of an account for a cheque range. The status of the cheques
	 * is changed to 'Issued' in the <code>ChqLeafDetails</code> table. Next,
	 * the <code>StopPaymentRgstr</code> table rows are updated with the revoke
	 * date, and the pending row in the <code>ChqStpRvkHdr</code> table is
	 * deleted. Then the charges are debited from the customer account,
	 * credited to the cheque book charge GL and the transfer batch is
	 * authorised.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN, CurrDate).
	 * @param htblMain
	 *            Request details (InstruCode, StartNo, EndNo, LeavesPerBk,
	 *            Charges).
	 * @param htblRates
	 *            Rates (ExchRate, LCYEqui, NotRate).
	 * @param intCurrencyCount
	 *            Greater than zero for an exchange transaction.
	 * @param strOperId
	 *            Operator ID.
	 * @param strOffId
	 *            User ID authorising the Revoke Pending request
	 * @return Returns true on successful authorisation.
	 * @exception SQLException
	 *                 Error during database access in DataCtlr.
	 */
	public boolean authRvkStpPayDetails(Hashtable acctDetTbl, Hashtable htblMain,
			Hashtable htblRates, int intCurrencyCount, String strOperId,
			String strOffId) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		java.sql.Date dtCurrDate;
		String strInstrCode;
		RowSet rSet;
		String sqlStmt = "";
		String strStatus = "";
		long lngStartNo = 0;
		long lngEndNo = 0;
		long lngChequeNo = 0;
		long lngCheqNo = 0;
		double dblAmount = 0;
		int intLeavesPerBk = 0;
		int intDuplicate = 0;
		double dblCharges = 0D;
		int intRowsAffected = 0;
		String strCurrencyCode = "";
		String strBaseCurrCode = "";
		String strCurrNo = null;
		Object obj = null;
		Object objParticulars = null;
		String particulars = "";
		long lngXfrBatchNo = 0;
		long lngChBkChrgGLiSN = 0;
		String strPostBank = "";
		String strPostBranch = "";
		String strPostModule = "";
		String strPostScheme = "";
		String strPostAcctNo = "";
		// Two request values are not used on this path: the notional rate read from htblRates, and
		// the copy of intCurrencyCount.
		int intTempCurrencyCount = intCurrencyCount;
		String struTran = "";
		Hashtable htblTxnDetails = new Hashtable();
		String strClientRefNo = "";
		long lngTxnNo = 0;
		long lngTxnISN = 0;
		double dblExRate = 0D;
		double dblLCYEqv = 0D;
		double dblNotnlRate = 0D;
		String strTxnStatus = "";
		java.sql.Date dtChqDate = new java.sql.Date(0, 0, 1);
		String strIsBackDatedTxn = "";
		String strBranchCode = "";
		String strTxnIndicator = "";
		double dblTxnAmt = 0D;
		String strTxnType = "";
		String strParticulars = "";

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();
			dtCurrDate = (java.sql.Date) acctDetTbl.get("CurrDate");
			strInstrCode = (String) htblMain.get("InstruCode");
			lngStartNo = ((Long) (htblMain.get("StartNo"))).longValue();
			lngEndNo = ((Long) (htblMain.get("EndNo"))).longValue();
			intLeavesPerBk = ((Integer) (htblMain.get("LeavesPerBk")))
					.intValue();
			dblCharges = ((Double) (htblMain.get("Charges"))).doubleValue();

			dblExRate = ((Double) (htblRates.get("ExchRate"))).doubleValue();
			dblLCYEqv = ((Double) (htblRates.get("LCYEqui"))).doubleValue();
			dblNotnlRate = ((Double) (htblRates.get("NotRate"))).doubleValue();

			// This is the same value as issuedStatus, which the reject path writes.
			strStatus = "I";

			// The order is fixed: leaves go back to "I", the register rows get the revoke date,
			// and then the pending revoke header ("E", "R") is removed. Charges are posted only
			// after these updates. An exception at any step stops every later step.
			for (lngChequeNo = lngStartNo; lngChequeNo <= lngEndNo; lngChequeNo++) {
				updateChqLeafStatus(acctDetTbl, strStatus, strOffId,
						lngChequeNo);
			}

			for (lngChequeNo = lngStartNo; lngChequeNo <= lngEndNo; lngChequeNo++) {
				updateRevokeDate(acctDetTbl, lngChequeNo, strOffId);
			}

			deleteChqStpRvkHdrByStatusAndAction(acctDetTbl, lngStartNo, "E", "R");

			// The batch number is drawn before posting, and both legs and the final batch update
			// share it.
			lngXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);

			sqlStmt = "SELECT * FROM AccountMaster WHERE Bank='" + sqlLiteral(strBank)
					+ "' and Branch='" + sqlLiteral(strBranch) + "' and AccountISN = "
					+ lngAcctISN;
			rSet = fetchAccountRowSet(sqlStmt);
			if (rSet.getString("CurrencyCode") != null) {
				strCurrencyCode = rSet.getString("CurrencyCode");
			}

			if (rSet.getString("Bank") != null) {
				strPostBank = rSet.getString("Bank");
			}
			if (rSet.getString("Branch") != null) {
				strPostBranch = rSet.getString("Branch");
			}
			if (rSet.getString("Module") != null) {
				strPostModule = rSet.getString("Module");
			}
			if (rSet.getString("Scheme") != null) {
				strPostScheme = rSet.getString("Scheme");
			}
			if (rSet.getString("AccountNo") != null) {
				strPostAcctNo = rSet.getString("AccountNo");
			}

			// Debiting from the Customer account
			strTxnIndicator = "TRDR";
			// A positive currency count marks the charge posting as an exchange transaction,
			// ExTran "Y".
			if (intCurrencyCount > 0) {
				struTran = "Y";
			} else {
				struTran = "N";
			}
			strTxnStatus = "E";

			htblTxnDetails.put("Bank", strPostBank);
			htblTxnDetails.put("Branch", strPostBranch);
			htblTxnDetails.put("Module", strPostModule);
			htblTxnDetails.put("Scheme", strPostScheme);
			htblTxnDetails.put("AcctNo", strPostAcctNo);
			htblTxnDetails.put("AcctISN", new Long(((Long) lngAcctISN)
					.longValue()));
			htblTxnDetails.put("XfrBatchNo", new Long(
					((Long) lngXfrBatchNo).longValue()));
			htblTxnDetails.put("TxnCurrCode", strCurrencyCode);
			htblTxnDetails.put("TxnAmt", new Double(((Double) dblCharges)
					.doubleValue()));
			htblTxnDetails.put("ExRate",
					new Double(((Double) dblExRate).doubleValue()));
			htblTxnDetails.put("LCYEqv",
					new Double(((Double) dblLCYEqv).doubleValue()));
			htblTxnDetails.put("TxnIndicator", strTxnIndicator);
			// lngCheqNo is never assigned, so the charge postings always carry cheque number 0.
			htblTxnDetails.put("CheqNo", new Long(lngCheqNo));
			htblTxnDetails.put("ChqDate", dtChqDate);
			htblTxnDetails.put("InstruType", strInstrCode);
			htblTxnDetails.put("Particulars", "By Charges to " + strPostModule
					+ "," + strPostScheme + "," + strPostAcctNo);
			htblTxnDetails.put("ExTran", struTran);
			htblTxnDetails.put("TxnStatus", strTxnStatus);
			htblTxnDetails.put("OperId", strOperId);
			htblTxnDetails.put("OfficerID", strOffId);
			// The notional rate is posted with the exchange rate
			htblTxnDetails.put("NotnlRate", new Double(
					((Double) dblExRate).doubleValue()));
			// strTxnType is still empty here. The value "A" is set later and goes only into the
			// batch header.
			htblTxnDetails.put("TxnType", strTxnType);
			htblTxnDetails.put("strPrntBank", strBank);
			htblTxnDetails.put("strPrntBranch", strBranch);

			postChequeTransaction(htblTxnDetails);

			// The charge GL is looked up by the instrument type and leaves per book of the
			// request, together with Module and Scheme.
			sqlStmt = "SELECT * FROM ChequeBookControl" + " WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'"
					+ " and Module='" + sqlLiteral(strModule) + "'" + " and Scheme='"
					+ sqlLiteral(strScheme) + "'" + " and InstrType='" + sqlLiteral(strInstrCode)
					+ "'" + " and LeavesPerBook=" + intLeavesPerBk;

			rSet = dataCtlr.getRowSet(sqlStmt);
			boolean b1;
			try {
				b1 = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception e) {
				throw new EJBException(
						"No Charge GL Information for this Instrument Type");
			}

			if (b1) { // IsValid
				rSet.first();

				if (new Long(rSet.getLong("ChBkChrgGLiSN")) != null) {
					lngChBkChrgGLiSN = rSet.getLong("ChBkChrgGLiSN");
				}
			}

			sqlStmt = "SELECT * FROM GeneralLedger WHERE Bank='" + sqlLiteral(strBank)
					+ "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
					+ " and AccountISN=" + lngChBkChrgGLiSN;

			rSet = dataCtlr.getRowSet(sqlStmt);
			try {
				b1 = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception e) {
				throw new EJBException(
						"No General ledger Information for this Account");
			}

			if (b1) { // IsValid
				rSet.first();

				if (rSet.getString("Bank") != null) {
					strPostBank = rSet.getString("Bank");
				}

				if (rSet.getString("Branch") != null) {
					strPostBranch = rSet.getString("Branch");
				}

				if (rSet.getString("Module") != null) {
					strPostModule = rSet.getString("Module");
				}

				if (rSet.getString("Scheme") != null) {
					strPostScheme = rSet.getString("Scheme");
				}

				if (rSet.getString("AccountNo") != null) {
					strPostAcctNo = rSet.getString("AccountNo");
				}
			}

			// Crediting to the General Ledger

			sqlStmt = "SELECT * FROM BranchParameters" + " WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'";

			rSet = fetchBranchRowSet(sqlStmt);

			if (rSet.getString("BaseCurrency") != null) {
				strBaseCurrCode = rSet.getString("BaseCurrency");
			}

			// The credit leg is posted in the branch base currency, while the debit leg used the
			// account's own CurrencyCode.
			strCurrencyCode = strBaseCurrCode;
			strTxnIndicator = "TRCR";
			strParticulars = "By Charges to " + strPostModule + ","
					+ strPostScheme + "," + strPostAcctNo;

			// Only these keys are replaced for the credit leg. XfrBatchNo, TxnAmt, ExRate, LCYEqv,
			// CheqNo, ChqDate, OperId, OfficerID and TxnType stay as put for the debit, so both
			// legs post the same amount into the same batch.
			htblTxnDetails.put("Bank", strPostBank);
			htblTxnDetails.put("Branch", strPostBranch);
			htblTxnDetails.put("Module", strPostModule);
			htblTxnDetails.put("Scheme", strPostScheme);
			htblTxnDetails.put("AcctNo", strPostAcctNo);
			htblTxnDetails.put("AcctISN", new Long(((Long) lngChBkChrgGLiSN)
					.longValue()));
			htblTxnDetails.put("TxnCurrCode", strCurrencyCode);
			htblTxnDetails.put("TxnIndicator", strTxnIndicator);
			htblTxnDetails.put("Particulars", strParticulars);
			htblTxnDetails.put("AcctISNCr", new Long(((Long) lngAcctISN)
					.longValue()));

			postChequeTransaction(htblTxnDetails);

			Hashtable htblXfrTxnNo = new Hashtable();
			int intXfrTxnCount = 0;

			// The count is taken after both postings, so it includes the detail rows just written
			// for this batch.
			sqlStmt = "SELECT count(*) FROM transferdetail " + "WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "' and batchno="
					+ lngXfrBatchNo;

			rSet = dataCtlr.getRowSet(sqlStmt);
			rSet.first();
			intXfrTxnCount = rSet.getInt(1);

			// One transaction number for each transfer detail of the batch
			for (int intxfrtxnno = 1; intxfrtxnno <= intXfrTxnCount; intxfrtxnno++) {
				lngTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);

				htblXfrTxnNo.put("lngXfrTxnNo" + intxfrtxnno, new Long(
						((Long) lngTxnNo).longValue()));

			}
			strTxnType = "A";
			Hashtable htblBatchHdr = new Hashtable();
			htblBatchHdr.put("strOfficerId", strOffId);
			htblBatchHdr.put("strTxnType", strTxnType);
			htblBatchHdr.put("dtCurrentDay", dtCurrDate);
			htblBatchHdr.put("lngTrfrBatchNo", new Long(
					((Long) lngXfrBatchNo).longValue()));

			btchHdrCtlr.updateTrsfrBtchTrns(htblBatchHdr, htblXfrTxnNo);

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}

		return true;
	}

	private boolean updateRevokeDate(Hashtable acctDetTbl, long lngChequeNo,
			String strOffId) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		String strDate = "";
		java.sql.Date dtCurrDate;

		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();
			dtCurrDate = (java.sql.Date) acctDetTbl.get("CurrDate");
			if (dtCurrDate != null) {
				strDate = dateFormat.format(dtCurrDate);
			}

			// Parameter types of the update
			Vector vtQueries = new Vector();
			vtQueries.add("Date");
			vtQueries.add("String");
			vtQueries.add("String");
			vtQueries.add("String");
			vtQueries.add("Long");
			vtQueries.add("Long");

			// Values for the updation are put into the vector
			Vector vtValues = new Vector();
			vtValues.add(dtCurrDate);
			vtValues.add(strOffId);
			vtValues.add(strBank);
			vtValues.add(strBranch);
			vtValues.add(new Long(lngAcctISN));
			vtValues.add(new Long(lngChequeNo));

			// The update takes a statement id and positional parameters rather than SQL text, so
			// no value needs quoting here.
			intRowsAffected = dataCtlr.updateRecord(10248, vtQueries, vtValues);

			// Zero rows means no register row matched the account and cheque.
			if (intRowsAffected == 0) { // Error during updation
				throw new EJBException(
						"Error during updation in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}



	public boolean rejectRvkStpPayDet(Hashtable accountDetails, long chequeStartNo, long chequeEndNo, String officerId) throws SQLException, Exception
	{
		String REJECT = "R",REJECTED = "E";
		int periodFrom = 0;
		long seriesFrom=0;
		String instrumentCode="";
		Object rowSet = null;
		String hostDate="",remarks="";
		try
		{
			deleteChqStpRvkHdrByStatusAndAction(accountDetails, chequeStartNo, REJECTED, REJECT);
			return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}


	// Surrender of cheque

	public Hashtable getChqDetForSurr(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String servername="";
		String fromType="", amtType="";
		long seriesNo=0, seriesTo = 0;
		double amountFrom=0.0;
		String currencyCode="";
		Hashtable details = new Hashtable();
		try
		{
			String series = (String) surrenderDetails.get("Series");
			String instrumentCode = (String) surrenderDetails.get("InstruCode");
			String shortDesc = (String) surrenderDetails.get("ShtDesc");
			long startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			long endNo = ((Long) surrenderDetails.get("EndNo")).longValue();
			double charges = ((Double) surrenderDetails.get("Charges")).doubleValue();
			currencyCode = getAccountCurrencyCode(accountDetails);
			instrumentCode = getInstrumentCurrencyCodeByShortDesc(accountDetails, instrumentCode, shortDesc);
			details.put("CurrCode", instrumentCode);
			return details;

		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	private String getAccountCurrencyCode(Hashtable accountDetails) throws SQLException, Exception
	{
		String ACCOUNT = "A", GEN = "G",CURRENCY_CODE = "";
		String sql = "", accountNumber="", gLType="";
		String bankValue="", branchValue="",moduleValue="", schemeValue="";
		String providerType = "", refType = "";
		long accountISN=0, GLISN =0;
		String acctStatus = "";
		String currencyCode="";

		RowSet rowSet = null;
		Object rowSet1 = null;
		boolean isEmpty;
		boolean isEmpty1;
		int noOfRecords = 0;
		String accountType ="";
		boolean isCurrencyEmpty;
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			sql = "SELECT * " +
					"FROM Accountmaster " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN;



			rowSet = dataCtlr.getRowSet(sql);
			accountType = ACCOUNT;

			try
			{
				isCurrencyEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered Account Details for this Account");
			}
			if(isCurrencyEmpty == true)
			{
				rowSet.first();
				if (rowSet.getString("CurrencyCode") != null)
					currencyCode = rowSet.getString("CurrencyCode");
			}
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rowSet = null;
			rowSet1 = null;
		}
		return currencyCode;

	}

	private String getInstrumentCurrencyCodeByShortDesc(Hashtable accountDetails, String instrumentCode, String shortDesc) throws SQLException, Exception
	{
		String CURRENCY_CODE = "";
		String sql = "";
		String bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String shtDesc="", bookType="";
		long accountISN=0;
		String accountCurrencyvalue = "";

		RowSet rowSet = null;
		boolean isEmpty;
		boolean isEmpty1;
		int noOfRecords = 0;
		String currencyCode = "";
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();

			String instrType = instrumentCode;
			accountCurrencyvalue = getAccountCurrencyCode(accountDetails);
			sql = "SELECT * " +
					"FROM InstrumentTypes " +
					"WHERE Bank='" + bankValue + "' " +
					"AND InstrumentCode='" + instrumentCode + "' " +
					"AND ShortDescription='" + shortDesc + "'";

			rowSet = dataCtlr.getRowSet(sql);

			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered InstrumentCode does not exist. Please enter correct InstrumentCode");

			}
			if(isEmpty == true)
			{
				rowSet.first();

				isEmpty = validatorCtlr.valCurrencyCode(rowSet, accountCurrencyvalue);
				if(isEmpty == false)
					throw new EJBException("Currency of the instrument entered is other than the currency of the account");

				if (rowSet.getString("CurrencyCode") != null)
					currencyCode = rowSet.getString("CurrencyCode");

			}
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			rowSet = null;

		}
		return currencyCode;
	}


	public boolean addSurrenderDetails(Hashtable accountDetails, Hashtable surrenderDetails, String officerId) throws SQLException, Exception
	{
		String PENDING = "U", INSERT_ACTION = "E";
		boolean flag = false;
		try
		{
			flag = insertSurrenderHeader(accountDetails, surrenderDetails, PENDING, INSERT_ACTION, officerId);
			return flag;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}



	private boolean insertSurrenderHeader(Hashtable accountDetails, Hashtable surrenderDetails, String status, String actionI, String officerId) throws SQLException, Exception
	{
		boolean flag = false;
		String sql = "";
		String bankValue="", branchValue="",moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String instrumentCode="", shitDesc="";
		long startNo =0, endNo =0,surrenderNo=0, accountISN=0;
		double charges = 0.0;
		String operId = "";
		java.sql.Date currDate=null;
		String stringDate = "";
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			startNo = ((Long)surrenderDetails.get("StartNo")).longValue();
			endNo = ((Long)surrenderDetails.get("EndNo")).longValue();
			charges = ((Double)surrenderDetails.get("Charges")).doubleValue();
			if (currDate != null)
				stringDate = dateFormat.format(currDate);

			Vector types = new Vector();
			Vector values = new Vector();


			types.add("String");
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("Long");
			types.add("Long");
			types.add("Long");
			types.add("Double");
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("Date");

			values.add(bankValue);
			values.add(branchValue);
			values.add(moduleValue);
			values.add(schemeValue);
			values.add(accountNumber);
			values.add(new Long(accountISN));
			values.add(new Long(startNo));
			values.add(new Long(endNo));
			values.add(new Double(charges));
			values.add(officerId);
			values.add(actionI);
			values.add(status);
			values.add(stringDate);

			// 10247 identifies the ChqStpRvkHdr table
			if (dataCtlr.addNewRecord(10247, types, values) == 0)
				throw new EJBException("Error during insertion in ChqStpRvkHdr");
			return true;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
	}


	public Hashtable getAuthChqDetForSurr(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String PENDING = "U";
		String servername="";
		String fromType="", amtType="";
		long seriesNo=0, seriesTo = 0;
		int totalPages=0;
		double amtEquFrom=0.0, amtDebitFrom=0.0;
		String currencyCode="";
		Hashtable details = new Hashtable();
		Hashtable surrDet = new Hashtable();
		try
		{
			String series = (String) surrenderDetails.get("Series");
			String instrumentCode = (String) surrenderDetails.get("InstruCode");
			String shortDesc = (String) surrenderDetails.get("ShtDesc");
			long startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			long endNo = ((Long) surrenderDetails.get("EndNo")).longValue();
			int leavesPerBk = ((Integer) surrenderDetails.get("LeavesPerBk")).intValue();
			surrDet = getSurrenderDetails(accountDetails, startNo, PENDING);
			details.put("ActionCharges", surrDet.get("ActionCharges"));
			details.put("SurrUser", surrDet.get("SurrUser"));
			return details;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	private Hashtable getSurrenderDetails(Hashtable accountDetails, long chequeStartNo, String status) throws SQLException, Exception
	{
		RowSet rowSet = null;
		boolean isEmpty = false;
		String sql = "", bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="";
		long accountISN=0;
		double actionCharges=0.0;
		long startNo = 0;
		String operId="";
		int count = 0;
		Hashtable details = new Hashtable();
		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			sql = "SELECT * " +
					"FROM ChqStpRvkHdr " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN + " " +
					"and ChequeStartNo=" + chequeStartNo + " " +
					"and Action='" + status + "' " +
					"and OfficerId is " + null;
			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("Entered ChequeNo. are not pending for authorisation.Please enter correct ChequeNo");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if ((new Double(rowSet.getDouble("ActionCharges"))) != null)
				{
					actionCharges = rowSet.getDouble("ActionCharges");
					details.put("ActionCharges", new Double(actionCharges));
				}
				if ((rowSet.getString("OperatorId")) != null)
				{
					operId = rowSet.getString("OperatorId");
					details.put("SurrUser", operId );
				}

			}
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			rowSet = null;
		}
		return details;
	}


	public boolean authSurrenderChq(Hashtable accountDetails, Hashtable leafDetails,Hashtable rateDetails, int noOfTrans, String operId, String officerId) throws SQLException, Exception
	{
		String PENDING = "U", AUTH_ACTION = "A";



		RowSet rowSet = null;
		Object rowSet1 = null;
		RowSet rowSet2 = null;
		boolean isEmpty;

		String bankValue="", branchValue="", moduleValue="";
		String schemeValue="", accountNumber="";
		String postBank="", postBranch="", postModule="";
		String postScheme="", postAccountNo="";
		long accountISN=0;
		java.sql.Date currDate=null;

		String instrumentCode = "";
		long startNo=0, endNo=0;
		int leavesPerBk=0;
		String debitCurrencyCode="", creditCurrencyCode="";
		double exchRateValue=0.0, netCharges=0.0, actionCharges = 0.0;
		double amtEquValue=0.0, amtInLcy=0.0;
		int transactionRate=0, txnCount=0;

		String sql = "", currRate="";
		long nextNo=0;
		String parentBank="", parentBranch="";
		String accountStatus = "", accountNumber1="";

		int serviceTax = 0;
		int noOfPages = 0;
		int rateType = 0;
		String provider = "";
		String refType = "";
		String bankName="", bodCurrCode="", debitCurrencyCode1="";
		String bodOfficer = "", accountType = null;
		long chequeNo = 0;
		java.sql.Date chequeDate = new java.sql.Date(0, 0, 1);
		String instrumentType = "", instrumentCodeType = null, instrumentCode1="";
		String txrIndicator = "";
		long accountISNNo = 0, glIsn = 0;
		int noOfRecords = 0;
		String exTran = "";
		String txnStatus = null, particulars1 = "";
		long accountNo = 0;
		double notnlRateValue = 0.0;
		String currencyCode="", baseCurrency="";
		String cumBranch1 = "";
		String rateSourceDB = " ";
		String pmtTxnType = "";
		long accountISNNo1 = 0;


		Hashtable pmtDetails = new Hashtable();
		long txnNo = 0;

		String actionValue = "U";

		RowSet chequeRowSet = null;

		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			instrumentCode = (String) leafDetails.get("InstruCode");
			startNo = ((Long) leafDetails.get("StartNo")).longValue();
			endNo = ((Long) leafDetails.get("EndNo")).longValue();
			leavesPerBk = ((Integer) leafDetails.get("LeavesPerBk")).intValue();
			exchRateValue = ((Double) rateDetails.get("ExchRate")).doubleValue();
			amtInLcy = ((Double) rateDetails.get("LCYEqui")).doubleValue();
			netCharges	= ((Double) rateDetails.get("NotRate")).doubleValue();

			// Update Chequebookleaves Table For the Surr.
			for(long leafNo = startNo; leafNo<=endNo; leafNo++)
			{
				updateChqLeafStatus(accountDetails, PENDING,officerId, leafNo);
			}
			updateSurrenderStatus(accountDetails, startNo, AUTH_ACTION, actionValue,officerId);
			nextNo = calculateCtlr.getNextNo("B", bankValue, branchValue);
			sql = "SELECT * " +
					"FROM AccountMaster " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN = " + accountISN ;
			rowSet = fetchAccountRowSet(sql);
			if (rowSet.getString("CurrencyCode") != null)
				currencyCode = rowSet.getString("CurrencyCode");

			if (rowSet.getString("Bank") != null)
				postBank = rowSet.getString("Bank");

			if (rowSet.getString("Branch") != null)
				postBranch = rowSet.getString("Branch");

			if (rowSet.getString("Module") != null)
				postModule = rowSet.getString("Module");

			if (rowSet.getString("Scheme") != null)
				postScheme = rowSet.getString("Scheme");

			if (rowSet.getString("AccountNo") != null)
				postAccountNo = rowSet.getString("AccountNo");
			// Debit leg: charges taken from the customer's account
			String txnCurrCode1 = currencyCode;
			double txnAmt = 0.0;
			String txnIndicator = "TRDR";
			String instruType1 = instrumentCode;
			String particulars = "By Charges to " + postModule + "," + postScheme + "," +postAccountNo;
			if (txnCount > 0)
				exTran = "Y";
			else
				exTran = "N";
			String txnStatus1 = "E";
			double notnlRate = exchRateValue;
			pmtDetails.put("Bank", postBank);
			pmtDetails.put("Branch", postBranch);
			pmtDetails.put("Module", postModule);
			pmtDetails.put("Scheme", postScheme);
			pmtDetails.put("AcctNo", postAccountNo);
			pmtDetails.put("AcctISN", new Long(accountISN));
			pmtDetails.put("XfrBatchNo", new Long(nextNo));
			pmtDetails.put("TxnCurrCode", txnCurrCode1);
			pmtDetails.put("TxnAmt", new Double(txnAmt));
			pmtDetails.put("ExRate", new Double(exchRateValue));
			pmtDetails.put("LCYEqv", new Double(amtInLcy));
			pmtDetails.put("TxnIndicator", txnIndicator);
			pmtDetails.put("CheqNo", new Long(chequeNo));
			pmtDetails.put("ChqDate", chequeDate);
			pmtDetails.put("InstruType", instruType1);
			pmtDetails.put("Particulars", particulars);
			pmtDetails.put("ExTran", exTran);
			pmtDetails.put("TxnStatus", txnStatus1);
			pmtDetails.put("OperId", operId);
			pmtDetails.put("OfficerID", officerId);
			pmtDetails.put("NotnlRate", new Double(notnlRate));
			pmtDetails.put("TxnType", pmtTxnType);
			pmtDetails.put("strPrntBank", bankValue);
			pmtDetails.put("strPrntBranch", branchValue);
			postChequeTransaction(pmtDetails);

			sql = "SELECT * " +
					"FROM ChequeBookControl " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and Module='" + moduleValue + "' " +
					"and Scheme='" + schemeValue + "' " +
					"and InstrType='" + instrumentCode + "' " +
					"and LeavesPerBook=" + leavesPerBk ;

			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("No Charge GL Information for this Instrument Type");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if (new Long(rowSet.getLong("ChBkChrgGLiSN")) != null)
					glIsn	= rowSet.getLong("ChBkChrgGLiSN");
			}

			sql = "SELECT * " +
					"FROM GeneralLedger " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + glIsn;
			rowSet = dataCtlr.getRowSet(sql);
			try
			{
				isEmpty = validatorCtlr.valCheckRowSet(rowSet);
			}
			catch (Exception dcex)
			{
				throw new EJBException("No General ledger Information for this Account");
			}
			if(isEmpty == true)
			{
				rowSet.first();
				if (rowSet.getString("Bank") != null)
				{
					postBank = rowSet.getString("Bank");
				}
				if (rowSet.getString("Branch") != null)
				{
					postBranch = rowSet.getString("Branch");
				}
				if (rowSet.getString("Module") != null)
				{
					postModule = rowSet.getString("Module");
				}
				if (rowSet.getString("Scheme") != null)
				{
					postScheme = rowSet.getString("Scheme");
				}
				if (rowSet.getString("AccountNo") != null)
				{
					postAccountNo = rowSet.getString("AccountNo");
				}
			}
			// Credit leg: charges posted to the charge GL in base currency
			rowSet2 = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='" + bankValue + "' and Branch='" + branchValue+ "'");
			if (rowSet2.getString("BaseCurrency") != null)
			{
				baseCurrency = rowSet2.getString("BaseCurrency");
			}
			String txnCurrCode = baseCurrency;
			txnIndicator = "TRCR";
			particulars = "By Charges to " + postModule + "," + postScheme + "," +postAccountNo;
			pmtDetails.put("Bank", postBank);
			pmtDetails.put("Branch", postBranch);
			pmtDetails.put("Module", postModule);
			pmtDetails.put("Scheme", postScheme);
			pmtDetails.put("AcctNo", postAccountNo);
			pmtDetails.put("AcctISN", new Long(glIsn));
			pmtDetails.put("TxnCurrCode", txnCurrCode);
			pmtDetails.put("TxnIndicator", txnIndicator);
			pmtDetails.put("Particulars", particulars);
			pmtDetails.put("AcctISNCr", new Long(accountISN));
			postChequeTransaction(pmtDetails);

			// update the batch details
			Hashtable transPostDet = new Hashtable();
			String ftInclude = "";
			long transPostNo=0;
			sql =   "SELECT count(*) " +
					"FROM transferdetail " +
					"WHERE Bank='" + bankValue + "' " +
				"and Branch='" + branchValue + "' " +
				"and batchno=" + nextNo ;
			rowSet2 = dataCtlr.getRowSet(sql);
			rowSet2.first();
			noOfRecords = rowSet2.getInt(1);
			for(int i=1; i<=noOfRecords; i++)
			{
				transPostNo = calculateCtlr.getNextNo("T", bankValue, branchValue);
				transPostDet.put("lngXfrTxnNo" + i, new Long(transPostNo));
			}
			Hashtable batchDetails = new Hashtable();
			String txnType = "A";

			batchDetails.put("strOfficerId", officerId);
			batchDetails.put("strTxnType", txnType);
			batchDetails.put("dtCurrentDay", currDate);
			batchDetails.put("lngTrfrBatchNo", new Long(nextNo));
			btchHdrCtlr.updateTrsfrBtchTrns(batchDetails, transPostDet);
			return true;
		}
		catch (SQLException sqe)
		{
			throw sqe;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	private boolean updateSurrenderStatus(Hashtable accountDetails, long chequeStartNo, String status, String action, String officerId) throws SQLException, Exception
	{
		String sql = "";
		String bankValue="", branchValue="",moduleValue="";
		String schemeValue="", accountNumber="", instrumentValue="";
		String instrumentCode="", shitDesc="";
		long startNo =0, endNo =0,surrenderNo=0, accountISN=0;
		double charges = 0.0;
		String operId = "";
		java.sql.Date currDate=null;
		String stringDate = "";
		int count=0;

		try
		{
			bankValue		= (String) accountDetails.get("Bank");
			branchValue		= (String) accountDetails.get("Branch");
			moduleValue		= (String) accountDetails.get("Module");
			schemeValue		= (String) accountDetails.get("Scheme");
			accountNumber	= (String) accountDetails.get("AcctNo");
			accountISN		= ((Long) accountDetails.get("AcctISN")).longValue();
			currDate = (java.sql.Date)accountDetails.get("CurrDate");
			sql = "UPDATE ChqStpRvkHdr " +
					" SET Status='" + status + "', " +
					"OfficerId='" + officerId + "' " +
					"WHERE Bank='" + bankValue + "' " +
					"and Branch='" + branchValue + "' " +
					"and AccountISN=" + accountISN + " " +
					"and ChequeStartNo=" + chequeStartNo + " " +
					"and Action='" + action + "' " +
					"and OfficerId is " + null;
			if (dataCtlr.updateRecord(sql) == 0)
				throw new EJBException("Error during updation in ChqStpRvkHdr");

			return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
	}


	public boolean rejectSurrenderChq(Hashtable accountDetails, Hashtable surrenderDetails) throws SQLException, Exception
	{
		String PENDING = "U",REJECTED = "E";
		long startNo=0, endNo=0;
		int count = 0;
		String instrumentCode="";
		String remarks="";


		try
		{
			startNo = ((Long) surrenderDetails.get("StartNo")).longValue();
			endNo = ((Long) surrenderDetails.get("EndNo")).longValue();


			if (deleteChqStpRvkHdrByStatusAndAction(accountDetails, startNo, REJECTED, PENDING))
				count = 1;

			if(count > 0)
				return true;
		}
		catch (SQLException sqe)
		{
			throw new SQLException(sqe.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return true;
	}




	public Hashtable ChqSurrAuthReject(Vector vecdtype, Vector vecValue,
			DHash dhBean) throws SQLException, Exception {
		System.out
				.println("\n\n\t\t Inside chqSurrender :::::: vecdtype:::: "
						+ vecdtype + "\n vecValue:::: " + vecValue);
		DHash dhAllAuthListVal = (DHash) dhBean.get("dhAllAuthList");
		DHash dhAllAuthListTypes = (DHash) dhBean.get("dhAllAuthListTypes");
		String strLockHandleID = dhBean.getString("strLockHandleID");
		String authRejectCode = dhBean.getString("strAuthExCode");
		Hashtable h = new Hashtable();
		Vector vecType = new Vector();
		Vector vecVal = new Vector();
		vecVal.addElement(strLockHandleID);
		vecVal.addElement("lockrows");
		vecType.addElement("String");
		vecType.addElement("String");

		System.out
				.println("\n\n\t\t Inside dhAllAuthListVal ::::::::: "
						+ dhAllAuthListVal + "\n dhAllAuthListTypes:::: "
						+ dhAllAuthListTypes);
		System.out.println("chqIssueAuth, b4 :: dolockDatabase!!!");
		mainCtlr.dolockDatabase(dhAllAuthListVal, dhAllAuthListTypes, vecVal,
				vecType);
		System.out.println("after chqIssueAuth, scssfl :: dolockDatabase!!!");
		System.out.println("Calling Procedure");
		h = dataCtlr.callProcedure(9003, vecdtype, vecValue);
		System.out.println("After authsTOPPAY   :::: h ::::");
		return h;
	}
	/**
	 * Loads the account's parameter row sets and runs account validation on
	 * them.
	 */
	public ArrayList accountValidate(DHash dhBean) throws AccountException,
			SQLException, Exception {
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String acctNo = "";
		long acctISN = 0;
		RowSet schRS = null;
		RowSet AcctMstRS = null;
		RowSet glRS = null;
		RowSet minorRS = null;
		RowSet bnkPrmRS = null;
		RowSet branchprmRS = null;
		RowSet md_TypRS = null;
		Hashtable hashTable = new Hashtable();
		Hashtable outgoingBean = new Hashtable();
		String strTxnIn = "";
		int col_no = 0;
		String hBank = "";
		String hBranch = "";
		ArrayList arrayToReturn = new ArrayList();
		int currSET_NO = 0;
		int currTXN_SEQ_NO = 0;
		int currBO_SEQ_NO = 0;
		int currETL_SEQ_NO = 0;
		int currFIRST_ETL_SEQ_NO = 0;
		int currSCR_NUM = 0;
		int totTRANS_AM_FLDS = 0;
		int totCOL_SEQNO = 0;
		int Col_cnt = 0;
		try {
			strBank = dhBean.getString("Bank");
			strBranch = dhBean.getString("Branch");
			strModule = dhBean.getString("Module");
			strScheme = dhBean.getString("Scheme");
			acctNo = dhBean.getString("AcctNo");
			acctISN = dhBean.getLong("AcctISN");

			String bnkPrmQry = "SELECT * From BankParameters WHERE Bank ='"
					+ strBank + "'";
			bnkPrmRS = dataCtlr.getRowSet(bnkPrmQry);
			String branchprmQry = "SELECT * FROM BranchParameters WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "'";
			branchprmRS = dataCtlr.getRowSet(branchprmQry);
			String md_TypQry = "SELECT * FROM ModuleTypes WHERE Bank='"
					+ strBank + "' and Module='" + strModule + "'";
			md_TypRS = dataCtlr.getRowSet(md_TypQry);
			String schQry = "SELECT * FROM SchemeDefinitions WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme + "'";
			schRS = dataCtlr.getRowSet(schQry);
			String AcctMstQry = "SELECT * FROM AccountMaster WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme
					+ "' and AccountNo='" + acctNo + "'";
			AcctMstRS = dataCtlr.getRowSet(AcctMstQry);
			String glQry = "SELECT * FROM GeneralLedger WHERE Bank='" + strBank
					+ "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme
					+ "' and AccountNo='" + acctNo + "'";
			glRS = dataCtlr.getRowSet(glQry);
			String minorQry = "SELECT * FROM AcMinors WHERE Bank='" + strBank
					+ "' and Branch='" + strBranch + "' and AccountISN="
					+ acctISN;
			minorRS = dataCtlr.getRowSet(minorQry);

			arrayToReturn = accValCtlr.performAccountValidation(bnkPrmRS,
					branchprmRS, md_TypRS, schRS, AcctMstRS, glRS, minorRS,
					"D", true);
		} catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());

		} // End of catch
		catch (Exception e) {
			throw new EJBException(e.getMessage());

		} // End of catch
		schRS = null;
		AcctMstRS = null;
		glRS = null;
		minorRS = null;
		branchprmRS = null;
		md_TypRS = null;
		outgoingBean = null;
		hashTable = null;
		col_no = 0;
		hBank = null;
		hBranch = null;
		currSET_NO = 0;
		currTXN_SEQ_NO = 0;
		currBO_SEQ_NO = 0;
		currETL_SEQ_NO = 0;
		currFIRST_ETL_SEQ_NO = 0;
		currSCR_NUM = 0;
		totTRANS_AM_FLDS = 0;
		totCOL_SEQNO = 0;
		Col_cnt = 0;

		return arrayToReturn;

	}

	/**
	 * Fetches the misc codes info of the account for the given category.
	 * 
	 * @param dhBean
	 *            DHash
	 * @param accCatgId
	 *            category id, upper-cased before the lookup
	 */
	public Hashtable getModeOfOperation(DHash dhBean, String accCatgId)
			throws Exception {
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		Hashtable misccodeHash = new Hashtable();
		Hashtable miscodesHashtable12 = new Hashtable();
		try {

			strBank = dhBean.getString("Bank");
			strBranch = dhBean.getString("Branch");
			strModule = dhBean.getString("Module");
			strScheme = dhBean.getString("Scheme");
			strAcctNo = dhBean.getString("AcctNo");

			accCatgId = accCatgId.toUpperCase();

			misccodeHash.put("Bank", strBank);
			misccodeHash.put("Branch", strBranch);
			misccodeHash.put("Module", strModule);
			misccodeHash.put("Scheme", strScheme);
			misccodeHash.put("AccountNo", strAcctNo);

			miscodesHashtable12 = fetchMainCodeCtlr.getMiscCodesInfo(accCatgId,
					strBank, misccodeHash);

		} catch (Exception e) {
			throw e;
		} // End of catch
		return miscodesHashtable12;
	}


	/**
	 * Adds or updates the transfer batch header and adds the cheque's batch
	 * line. Always returns false.
	 */
	private boolean postChequeTransaction(Hashtable hashTable)
			throws SQLException, Exception {

		String strCmplx1 = "Complex1";
		String strCmplx2 = "Complex2";
		String strCmplx3 = "Complex3";
		String strCmplx4 = "Complex4";
		Hashtable btchLn = new Hashtable();
		boolean txnTemp = false;
		boolean batch_already_exists = false;
		String accCurrCode = "";
		String strBaseCurrCode = "";
		long lngGLAccntISN = 0;
		java.sql.Date dtCurntDay = null;
		String strAddLogic = "";
		String strInUpdt = "";
		long lngTxnAcctISN = 0;
		Hashtable h2 = null;
		Hashtable h6 = null;

		try {

			String strBank = (String) hashTable.get("Bank");
			String strBranch = (String) hashTable.get("Branch");
			String strModule = (String) hashTable.get("Module");
			String strScheme = (String) hashTable.get("Scheme");
			String acctNo = (String) hashTable.get("AcctNo");
			long acctIsn = ((Long) hashTable.get("AcctISN")).longValue();
			long batchNo = ((Long) hashTable.get("XfrBatchNo")).longValue();
			String strTxnCurrCode = (String) hashTable.get("TxnCurrCode");
			double dblTxnAmt = ((Double) hashTable.get("TxnAmt"))
					.doubleValue();
			double dblExRate = ((Double) hashTable.get("ExRate"))
					.doubleValue();
			double dblLCYEqv = ((Double) hashTable.get("LCYEqv"))
					.doubleValue();
			String strTxnIndicator = (String) hashTable.get("TxnIndicator");
			long chqNo = ((Long) hashTable.get("CheqNo")).longValue();
			java.sql.Date chqDate = (java.sql.Date) hashTable.get("ChqDate");
			String strInstruType = (String) hashTable.get("InstruType");
			String strPrtls = (String) hashTable.get("Particulars");
			String strExTran = (String) hashTable.get("ExTran");
			String strTranStatus = (String) hashTable.get("TxnStatus");
			String strUserID = (String) hashTable.get("OperId");
			String strOffrID = (String) hashTable.get("OfficerID");
			double dblNotnlRateCompx = ((Double) hashTable.get("NotnlRate"))
					.doubleValue();
			String strTxnType = (String) hashTable.get("TxnType");
			String strParntBnk = (String) hashTable.get("strPrntBank");
			String strParntBrnch = (String) hashTable.get("strPrntBranch");
			int intSrNo = 0;
			int intCRSrNo = 0;
			int intDRSrNo = 0;

			if (strTxnIndicator.equals("TRDR")) {
				lngTxnAcctISN = ((Long) hashTable.get("AcctISN"))
						.longValue();
			} else if (strTxnIndicator.equals("TRCR")) {
				lngTxnAcctISN = ((Long) hashTable.get("AcctISNCr"))
						.longValue();
			}

			RowSet acctMstrRs = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"
					+ strBank
					+ "' and Branch='"
					+ strBranch
					+ "' and AccountISN = " + lngTxnAcctISN);

			if (acctMstrRs.getString("CurrencyCode") != null)
				accCurrCode = acctMstrRs.getString("CurrencyCode");

			RowSet brchPrmRS = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "'");

			if (brchPrmRS.getString("BaseCurrency") != null)
				strBaseCurrCode = brchPrmRS.getString("BaseCurrency");

			if (brchPrmRS.getDate("CurrentDay") != null)
				dtCurntDay = brchPrmRS.getDate("CurrentDay");

			RowSet schRS = fetchSchemeRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"
					+ strBank
					+ "' and Branch='"
					+ strBranch
					+ "' and Module='"
					+ strModule
					+ "' and Scheme='"
					 + strScheme + "'");

			if (new Long(schRS.getLong("GLAccountISN")) != null)
				lngGLAccntISN = schRS.getLong("GLAccountISN");

			/* Update indicator of the transfer batch header */
			h2 = btchHdrCtlr.getTrfrHdrBatchDetails(batchNo,strBank,strBranch);

			strInUpdt = (String) h2.get("strInUpdt");
			strAddLogic = btchHdrCtlr.checkBatchCurrency(accCurrCode,strBaseCurrCode, strTxnCurrCode);
			strAddLogic = strAddLogic.toUpperCase();

			// Add or update the batch header as its update indicator says
			h6 = addCshTransactionHeader(strBank, strBranch, strUserID, strOffrID,
					batchNo, dtCurntDay, strInUpdt, batch_already_exists,
					strTxnType, strTxnIndicator, strTranStatus, dblTxnAmt,
					strTxnCurrCode, strInstruType);

			intCRSrNo = ((Integer) h6.get("intCRSrNo")).intValue();
			intDRSrNo = ((Integer) h6.get("intDRSrNo")).intValue();
			intSrNo = ((Integer) h6.get("intSrNo")).intValue();

			btchLn.put("strAccBank", strBank);
			btchLn.put("strAccBranch", strBranch);
			btchLn.put("strAccModule", strModule);
			btchLn.put("strAccScheme", strScheme);
			btchLn.put("strAccAcctNo", acctNo);
			btchLn.put("lngAccAcctISN", new Long(acctIsn));
			btchLn.put("lngBatchNo", new Long(batchNo));
			btchLn.put("strCurrCode", strTxnCurrCode);
			btchLn.put("dtCurrentDay", dtCurntDay);
			btchLn.put("strInstrCurr", strTxnCurrCode);
			btchLn.put("dblTxnAmt", new Double(dblTxnAmt));
			btchLn.put("dblExRate", new Double(dblExRate));
			btchLn.put("dblLCYEqv", new Double(dblLCYEqv));
			btchLn.put("lngInstrNo", new Long(chqNo));
			btchLn.put("dtChqDate", chqDate);
			btchLn.put("strTxnIndicator", strTxnIndicator);
			btchLn.put("strPartls", strPrtls);
			btchLn.put("strTranStatus", strTranStatus);
			btchLn.put("strExTran", strExTran);
			btchLn.put("strUserID", strUserID);
			btchLn.put("strOffrID", strOffrID);
			btchLn.put("strTxnType", strTxnType);
			btchLn.put("intCRSrNo", new Integer(intCRSrNo));
			btchLn.put("intDRSrNo", new Integer(intDRSrNo));
			btchLn.put("intSrNo", new Integer(intSrNo));
			btchLn.put("strPrntBank", strParntBnk);
			btchLn.put("strPrntBranch", strParntBrnch);
			if (strAddLogic.equalsIgnoreCase(strCmplx1)) {
				btchLn.put("strInstrType", strInstruType);
			} else if (strAddLogic.equalsIgnoreCase(strCmplx2)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate", new Double(dblNotnlRateCompx));
			} else if (strAddLogic.equalsIgnoreCase(strCmplx3)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate",new Double(dblNotnlRateCompx));
			} else if (strAddLogic.equalsIgnoreCase(strCmplx4)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate", new Double(dblNotnlRateCompx));
			}

			btchHdrCtlr.addCshTransBtchLn(btchLn,
					strAddLogic, batch_already_exists, accCurrCode,
					strBaseCurrCode, strTxnCurrCode, lngGLAccntISN);

		} // End of try
		catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());
		}// End of catch
		catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}// End of catch
		return txnTemp;
	}// End of method

	private RowSet fetchAccountRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);

		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Account Details for this Account No");
		}// End of catch
		if (rshasval) {
			rowset.first();
		}

		return rowset;
	}

	private RowSet fetchBranchRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);

		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Branch Details for this Branch");

		}// End of catch
		if (rshasval) {
			rowset.first();
		}
		return rowset;
	}

	private RowSet fetchSchemeRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);
		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Scheme Details for this Scheme");

		}// End of catch
		if (rshasval) {
			rowset.first();
		}
		return rowset;
	}

private Hashtable addCshTransactionHeader(String strBank, String strBranch,
			String strUserID, String strOffrID, long batchNo,
			java.sql.Date dtCurntDay, String addInd,
			boolean batch_already_exists, String strTxnType,
			String strTxnIndicator, String strTranStatus, double dblTxnAmt,
			String strTxnCurrCode, String strInstruType) throws SQLException,
			Exception {

		String addIndValue = "I";
		String updateIndValue = "U";
		Hashtable btchHdr = new Hashtable();
		int maxSrno = 0;
		Hashtable h = new Hashtable();

		try {

			// "I" fills the whole header, "U" only the amount, indicator and
			// parent bank and branch
			if (addInd.equals(addIndValue)) {

				btchHdr.put("strAccBank", strBank);
				btchHdr.put("strAccBranch", strBranch);
				btchHdr.put("strTxnType", strTxnType);
				btchHdr.put("strTxnIndicator", strTxnIndicator);
				btchHdr.put("strTranStatus", strTranStatus);
				btchHdr.put("strUserID", strUserID);
				btchHdr.put("strOffrID", strOffrID);
				btchHdr.put("lngBatchNo", new Long(batchNo));
				btchHdr.put("dblTxnAmt", new Double(dblTxnAmt));
				btchHdr.put("strCurrCode", strTxnCurrCode);
				btchHdr.put("strInstrType", strInstruType);
				btchHdr.put("dtCurrentday", dtCurntDay);
			} else if (addInd.equals(updateIndValue)) {
				btchHdr.put("strAccBank", strBank);
				btchHdr.put("strAccBranch", strBranch);
				btchHdr.put("dblTxnAmt", new Double(dblTxnAmt));
				btchHdr.put("lngBatchNo", new Long(batchNo));
				btchHdr.put("strTxnIndicator", strTxnIndicator);
				btchHdr.put("strPrntBank", strBank);
				btchHdr.put("strPrntBranch", strBranch);
			}

			h = btchHdrCtlr.addCshTransBtchHdr(btchHdr, addInd, batch_already_exists);
		} // End of try
		catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());
		}// End of catch
		catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}// End of catch
		return h;
	}

/*
 * Session bean that validates cheque book issues and leaves and moves cheque books between
 * accounts. Text values are placed in SQL literals through escapeSql, and numeric values are
 * placed as written.
 */
	
	/**
	 * Runs the amount checks for one account named by the Bank, Branch, Module, Scheme and AcctNo
	 * entries of htScroll. Some failures are collected and returned, while the others abort with
	 * an exception.
	 */
	public ArrayList amountValidate(Hashtable htScroll, double dblAmount, String strTranType, double maxLimit) throws SQLException, Exception
	{
		String strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "",
		strTotalPostDated = "";
		long lAcctISN = 0;
		RowSet rsScroll = null, rsModuleTypes = null,
		rsDetail = null, rsAccMinor = null, rsBankParms = null, rsBranchParms = null;
		String strCurrency = "";
		Hashtable htException = new Hashtable();
		Hashtable htExceptionCode = new Hashtable();
		
		int iExceptionCount = 0;
		String strException = "", strExceptionCode = "";
		ArrayList alRecord =  new ArrayList();
		String strCurrentDate = "";
		
		int iCountTB = 0;
		int iCountFD = 0;
		int iCountTD = 0;
		int iCountLocker = 0;
		int iCountSC = 0;
		int iCountLN = 0;
		int iCountLS = 0;
		int iCountModeInvest = 0;
		int iCountSD = 0;
		int iCountOD = 0;
		int iOverDraftId = 0;
		int iCountBillDetail = 0;
		int iCountOverDraft = 0;

		try
		{
			/*------------------------------------------*/
			/*   Retrieving the input parameter values  */
			/*------------------------------------------*/
			
			strBank = escapeSql((String)htScroll.get("Bank"));
			strBranch = escapeSql((String)htScroll.get("Branch"));
			strModule = escapeSql((String)htScroll.get("Module"));
			strScheme = escapeSql((String)htScroll.get("Scheme"));
			strAcctNo = (String)htScroll.get("AcctNo");		
			// AcctISN must be a Long. A missing entry throws NullPointerException, which the catch
			// below turns into an EJBException.
			lAcctISN = ((Long)htScroll.get("AcctISN")).longValue();
			
			/*-----------------------------------------------*/
			/* Creating the rowset of BankParameters table   */
			/*-----------------------------------------------*/
			
			String strBankParms = "SELECT * From BankParameters " +
			"WHERE Bank ='" + strBank + "'";
			rsBankParms = dataCtlr.getRowSet(strBankParms);
			
			/*-------------------------------------------------*/
			/* Creating the rowset of BranchParameters table   */
			/*-------------------------------------------------*/
			
			String strBranchParms = "SELECT * FROM BranchParameters " +
			"WHERE Bank='" + strBank +
			"' and Branch='" + strBranch + "'";
			rsBranchParms = dataCtlr.getRowSet(strBranchParms);
			
			/*---------------------------------------------*/
			/* Creating the rowset of ModuleTypes table	   */
			/*---------------------------------------------*/
			
			String strModuleTypes = "SELECT * FROM ModuleTypes " +
			"WHERE Bank='" + strBank +
			"' and Module='" + strModule + "'";
			rsModuleTypes = dataCtlr.getRowSet(strModuleTypes);
			
			/*-----------------------------------------------*/
			/* Creating the rowset of SchemeDefinitions table*/
			/*-----------------------------------------------*/
			
			String strDetail = "SELECT * FROM SchemeDefinitions " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule +
			"' and Scheme='" + strScheme + "'";
			rsDetail = dataCtlr.getRowSet(strDetail);
			
			/*-----------------------------------------------*/
			/* Creating the rowset of AccountMaster table	 */
			/*-----------------------------------------------*/
			
			String strAMScroll = "SELECT * FROM AccountMaster " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + escapeSql(strAcctNo) + "'";
			rsScroll = dataCtlr.getRowSet(strAMScroll);
			
			/*------------------------------------------------ */
			/*  Calling the getCurrency() method of AmtVCtlr	*/
			/*------------------------------------------------- */
			
			strCurrency = amtValCtlr.getCurrency(rsScroll, rsBranchParms);
			
			// Each amtValCtlr check reads rsScroll from its current cursor, so the cursor is reset
			// before every call. Dropping a reset would make the next check start past the account
			// row.
			rsScroll.beforeFirst();
			
			/* Checking whether account balance is under freezed amount   */ 
			amtValCtlr.chkFreezeAmount(rsScroll, dblAmount,strCurrency, strTranType);
			rsScroll.beforeFirst();
			// Checking the shadow warning
			amtValCtlr.chkShadowWarning(rsScroll, strTranType);
			rsScroll.beforeFirst();
			
			/* Checking the balance is cleared in under TD scheme  */
			
			rsModuleTypes.beforeFirst();
			// The freeze, shadow warning and TD clear-balance checks run outside the collecting
			// blocks. An AmountException from any of them ends the validation and reaches the
			// caller as an EJBException carrying only its message.
			amtValCtlr.chkClearBalanceTD(rsScroll,rsModuleTypes, dblAmount, strTranType, strCurrency);
			
			/* The following checks do not abort the validation; their   */
			/* failures are collected with their exception codes          */
			
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkInsufficientBal(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put ("Exception" + (iExceptionCount+1),strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1),strCode);
				iExceptionCount++;
			}
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkInsufficientBalEarMarked(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			
			/* Checking the balance is cleared    */
			
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkClearBalance(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			
			/*---------------------------------------------------*/
			/* Checking whether the drawing power of the account */
			/* is decreased																		*/
			/*---------------------------------------------------*/
			try
			{
				rsScroll.beforeFirst();
				amtValCtlr.chkDrawingPower(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception" + (iExceptionCount+1),strMsg);
				htExceptionCode.put("ExceptionCode"+ (iExceptionCount+1), strCode);
				iExceptionCount++;
			}
			try
			{
				rsScroll.beforeFirst();
				/* Checking the adhoc drawing power */
				amtValCtlr.chkDrawingPowerAdhoc(rsScroll,dblAmount, strTranType, strCurrency);
			}
			catch(AmountException atomp)
			{
				String strMsg = atomp.strMessage;
				String strCode = atomp.strExceptionCodes;
				htException.put("Exception"+(iExceptionCount+1), strMsg);
				htExceptionCode.put("ExceptionCode"+(iExceptionCount+1),strCode);
				iExceptionCount++;
			}
			
			/*----------------------------------------------------------------*/
			/* Checking whether the amount ecxeeds maximum cash amount allowed*/
			/*----------------------------------------------------------------*/
			
			rsBranchParms.beforeFirst();
			// From here on the checks are not collected again, so their AmountException also
			// aborts the validation.
			amtValCtlr.chkMaxCashPayable(rsBranchParms,maxLimit, strTranType, strCurrency);
			rsBranchParms.beforeFirst();
			
			/*------------------------------------------------------------*/
			/* Checking whether TOD is allowed in the particular scheme   */
			/*------------------------------------------------------------*/
			
			rsScroll.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkTODAllowed(rsBranchParms,rsScroll,rsDetail,dblAmount, strTranType, strCurrency);
			
			/*--------------------------------------------------------*/
			/* Checking the TL close conditions                       */
			/*--------------------------------------------------------*/
			
			rsScroll.beforeFirst();
			rsModuleTypes.beforeFirst();
			amtValCtlr.chkTLClose(rsScroll,rsModuleTypes,strTranType, dblAmount, strCurrency);
			
			/* Checking whether the new account is for credit/debit transaction */
			
			rsScroll.beforeFirst();
			rsBankParms.beforeFirst();
			rsBranchParms.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkNewAccountCreditDebit(rsScroll,rsBankParms,rsBranchParms,rsDetail,dblAmount, strTranType);
			
			/* Checking whether the account is a minor account       */
			
			rsScroll.beforeFirst();
			rsAccMinor = amtValCtlr.getAccountMinorDetail(rsScroll);
			rsAccMinor.beforeFirst();
			// chkMinorMaxCreditDebit runs only when chkAccMinor reports a minor account. The minor
			// rowset is derived from the account row and is kept separate from rsScroll.
			boolean bChecked = amtValCtlr.chkAccMinor(rsAccMinor);
			
			if (bChecked)
			{
				rsScroll.beforeFirst();
				rsBankParms.beforeFirst();
				amtValCtlr.chkMinorMaxCreditDebit(bChecked,rsScroll,rsBankParms,maxLimit,strTranType);
			}

			rsScroll.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsDetail.beforeFirst();
			amtValCtlr.chkTransAmount(rsModuleTypes,rsScroll,rsDetail,dblAmount, strTranType, strCurrency);
			
			// Result layout for callers: index 0 holds the messages, index 1 the matching codes
			// and index 2 the failure count. With no collected failures both tables are empty and
			// the count is 0.
			alRecord.add(0, htException);
			alRecord.add(1, htExceptionCode);
			alRecord.add(2, new Integer(iExceptionCount));
		}//end of try
		catch(SQLException sqe)
		{
			// Only the message is carried into the new SQLException; the SQL state and vendor code
			// of the original are not kept.
			throw new SQLException(sqe.getMessage());	
		}
		catch(Exception e)
		{
			// AmountException from the non-collected checks lands here too and loses its exception
			// codes.
			throw new EJBException(e.getMessage());
		}//end of catch
		finally
		{
			// Nulling these locals does not empty the returned list, which still holds its own
			// references to both tables.
			htException = null;
			htExceptionCode = null;
			rsBankParms = null;
			rsBranchParms = null;
			rsModuleTypes = null;
			rsDetail = null;
			rsScroll = null;
		}
		return alRecord;
	}//end of amountValidate()


	/**
	 * This method checks whether the cheque book with the given series and serial numbers has been issued
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param strSeries
	 * @param serialNoFrom
	 * @param serialNoTo
	 * 
	 */
	public boolean getChequeBookIssueDet(String strBank, String strBranch,String strSeries,int serialNoFrom,int serialNoTo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll=" Select * from ChqBookIssue "+
			" where \t Bank='"+escapeSql(strBank)+"' and "+
			" Branch='"+escapeSql(strBranch)+"'  and "+
			"Series='"+escapeSql(strSeries)+"' and SerialNoFrom="+serialNoFrom+"  and  "+
			"SerialNoTo="+serialNoTo;
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// Any exception from valCheckRowSet is reported as the cheque numbers not
					// existing. The method returns true whenever nothing is thrown, so callers get
					// either true or an exception.
					boolean chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("The entered cheque number/s do not exist.. Please enter "+
				"  correct cheque number/s.");				
			}
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return true;
	}



	
	/**
	 * This method describes the details present in ChqLeafDetails table
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param chequeNo
	 * 
	 */
	  
	public String getChqLeafDetails(String strBank, String strBranch,int chequeNo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		String strChqStatus="";
		try
		{			
			// Creating the Rowset Of ChqLeafDetails table			
			String strScroll="select ChequeStatus  from ChqLeafDetails where Bank='"+escapeSql(strBank)+"' and\t"+
											"Branch='"+escapeSql(strBranch)+"'  and  "+"ChequeNo="+chequeNo;
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					boolean chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("No ChqLeafDetails  found for ChequeNo"+chequeNo);				
			}
	        rsRowDetails.beforeFirst();
		// Only the first row's status is examined. "I" is the only accepted status, and the method
		// returns it whenever it does not throw.
		rsRowDetails.next();	
		boolean chk1=validatorCtlr.valChequeStatus(rsRowDetails,"I");
		if(!chk1)
		{
			throw new EJBException("'The status of the entered cheque is other than issued  please enter correct cheque numbere.");
		}
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return "I";
	}
	
	/**
	 * This method describes whether entered chque numbers are already entered or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param serialNoFrom
	 * @param serialNoTo
	 * @param accountNo
	 * 
	 */
	public boolean checkChequeNumbers(String strBank, String strBranch,int serialNoFrom,int serialNoTo,  String accountNo) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll="select * from ChqBookIssue where Bank='"+escapeSql(strBank)+"'   and "+				
											" Branch='"+escapeSql(strBranch)+"' and "+				
											"SerialNoFrom="+serialNoFrom+"  and SerialNoTo="+serialNoTo+" and AccountNo='"+
											escapeSql(accountNo)+"'";
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// The valCheckRowSet result is read inversely here. An exception means no
					// matching issue row, and the method returns true. A true result means the
					// numbers are already issued to this account and throws. A false result
					// without an exception returns false.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("'Similar "+
											" ChequeNumber/s already exist/s for this"+
											"  account number,"+
			"  please enter another  Chequeleaf number");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}
		/**
	 * This method describes whether cheque numbers are already entered for the account or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param lAccountISN
	 * 
	 */
	public boolean checkChequeNumbersNew(String strBank, String strBranch, long lAccountISN) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		try
		{			
			// Creating the Rowset Of ChqBookIssue table			
			String strScroll="select * from ChqBookIssue where ACCOUNTISN="+  lAccountISN;		

			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// Same inverted reading as checkChequeNumbers, with the lookup made by account
					// ISN.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("'Similar "+
											" ChequeNumber/s already exist/s for this"+
											"  account number,"+
			"  please enter another  Chequeleaf number");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}

	/**
	 * This method describes whether cheque leaves with the same numbers already exist for the account or not
	 * 
	 * @param strBank
	 * @param strBranch
	 * @param chequeNoFrom
	 * @param chequeNoTo
	 * @param lAccountISN
	 * 
	 */
	public boolean getSameLeafs(String strBank, String strBranch,int chequeNoFrom,int chequeNoTo,long lAccountISN) throws Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		boolean check=false;
		boolean chk=false;
		// Leaves count as duplicates only when the whole range lies at or below the account's
		// highest existing cheque number. For example, if the highest is 150, a range of 120-130
		// with stored leaves is rejected. A range of 140-160 matches nothing because 160 > 150, so
		// it passes.
		try
		{			
			// Creating the Rowset Of ChqLeafDetails table			
			String strScroll="Select * from ChqLeafDetails where "+
			"ChequeNo between "+chequeNoFrom+" and "+chequeNoTo+" and "+chequeNoTo+
			" <= ( Select Max(ChequeNo) from ChqLeafDetails "+
			"where AccountISN="+lAccountISN+") and AccountISN="+lAccountISN;				
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			// Checking the rsRowDetails for record existance
			try
			{	
					// The valCheckRowSet result is read inversely here. An exception means no
					// matching leaves, and the method returns true. A true result means duplicates
					// exist and throws. A false result without an exception returns false.
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);									
			}
			catch(Exception ex)
			{
				check=true;
			}
			if(chk)				
				throw new EJBException("Cheque with same no already exist for this Account");	
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		return check;
	}

	/**
	 * The method will insert the Record Into ChqChangeHistory table
	  */
	public int createChqChangeHistory(Hashtable htCHCHist) throws Exception
	{		
		// With no locale given, the month abbreviation follows the JVM default locale, so the
		// stored text varies with it.
		SimpleDateFormat formatter = new SimpleDateFormat( "dd-MMM-yyyy" );
		String bankFrom = (String)htCHCHist.get("BankFrom"); 
		String branchFrom = (String)htCHCHist.get("BranchFrom"); 
		String ModuleFrom = (String)htCHCHist.get("ModuleFrom");
		String SchemeFrom = (String)htCHCHist.get("SchemeFrom"); 
		String AccountNoFrom = (String)htCHCHist.get("AccountNoFrom");
		long AccountISNfrom = ((Long)htCHCHist.get("AccountISNfrom")).longValue(); 
		String BankTo = (String)htCHCHist.get("BankTo"); 
		String BranchTO = (String)htCHCHist.get("BranchTo"); 
		String MoudleTo = (String)htCHCHist.get("ModuleTo"); 
		String SchemeTo = (String)htCHCHist.get("SchemeTo"); 
		String AccountNoTo = (String)htCHCHist.get("AccountNoTo");				
		long AccountISNto = ((Long)htCHCHist.get("AccountISNto")).longValue();						
		String ChequeSeries = (String)htCHCHist.get("ChequeSeries"); 
		int ChequeNofrom = ((Integer)htCHCHist.get("ChequeNoFrom")).intValue();
		int ChequeNoTo = ((Integer)htCHCHist.get("ChequeNoTo")).intValue();
		String strOperator = (String)htCHCHist.get("OperatorId");
		// Every new history row is written with approve id "E".
		String strApproveId = "E";
		// Currentdate must hold a java.sql.Date; any other type fails the cast before anything is
		// inserted.
		String strDate = formatter.format((java.sql.Date)htCHCHist.get("Currentdate"));
		
		DataCtlr dataCtlr = dataCtlrHome.create();
		int iOutId = 0;
		
		try
		{
			Vector vType = new Vector();
			Vector vValue = new Vector();
			
			/**
			 * Adding the ChqChangeHistory record: column types, then values
			*/
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("Long");

			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			vType.add("Long");

			vType.add("String");
			vType.add("Integer");
			vType.add("Integer");
			vType.add("String");
			vType.add("String");
			vType.add("String");
			
			vValue.add(bankFrom);
			vValue.add(branchFrom);
			vValue.add(ModuleFrom);
			vValue.add(SchemeFrom);
			vValue.add(AccountNoFrom);
			vValue.add(new Long(AccountISNfrom));

			vValue.add(BankTo);
			vValue.add(BranchTO);
			vValue.add(MoudleTo);
			vValue.add(SchemeTo);
			vValue.add(AccountNoTo);
			vValue.add(new Long(AccountISNto));

			vValue.add(ChequeSeries);
			vValue.add(new Integer(ChequeNofrom));
			vValue.add(new Integer(ChequeNoTo));
			vValue.add(strDate);
			vValue.add(strOperator);
			vValue.add(strApproveId);

			iOutId = dataCtlr.addNewRecord(10244 ,vType, vValue);
			// A return of 0 from addNewRecord is treated as a failed insert.
			if(iOutId == 0)
			{
				throw new EJBException("Error in inserting a record into ChqChangeHistory");
			}
		}
		finally
		{
			dataCtlr = null;
		}
		
		return iOutId;
	}
	
	/**
	 *This method used to get AccountIsn and bring all details
	 *
	 */
	public Hashtable getAccountDetails(Hashtable htAccount) throws Exception
	{
		Hashtable htNewDetails = new Hashtable();
		Hashtable htModule = new Hashtable();
		Hashtable htScheme = new Hashtable();
		Hashtable htAccountDetails = new Hashtable();
		String strBank = (String)htAccount.get("Bank");
		String strBranch = (String)htAccount.get("Branch");
		String strModule = (String)htAccount.get("Module");
		String strScheme = (String)htAccount.get("Scheme");
		String strAccountNo = (String)htAccount.get("AccountNo");
		
		try
		{
			htModule = mainCtlr.getModuleInfo(strModule,strBank);
			htNewDetails.put("NewModule",strModule);
			htScheme = mainCtlr.getSchemeInfo(strBank,strBranch,strModule,strScheme);
			htNewDetails.put("NewScheme",strScheme);
			// Only AccountISN comes from the lookup; NewModule, NewScheme and NewAccountNo echo
			// the inputs. Any failure, including a missing AccountISN, is reported as the same
			// single message.
			htAccountDetails = searchCtlr.getAccountDetails(strBank,strBranch,strModule,strScheme,strAccountNo);
			htNewDetails.put("NewAccountNo",strAccountNo);
			long lAccountISN = ((Long)htAccountDetails.get("AccountISN")).longValue();
			htNewDetails.put("NewAccountISN",new Long(lAccountISN));
			
			return htNewDetails;
		}
		catch(Exception e)
		{
			throw new EJBException("Account Details not available.");
		}
	}
	
	/**
	 * The method will perform account validation and return arraylist containing validations.
	 * @param htTransDetail
	 * @throws Exception
	 * @return ArrayList.
	*/ 
	public ArrayList performAccountValidation(Hashtable htTransDetail) throws Exception
	{
		AccValCtlr accValCtlr = accValCtlrHome.create();
		DataCtlr dataCtlr = dataCtlrHome.create();
		String strBank = escapeSql((String)htTransDetail.get("Bank"));
		String strBranch = escapeSql((String)htTransDetail.get("Branch"));
		String strModule = escapeSql((String)htTransDetail.get("Module"));
		String strScheme = escapeSql((String)htTransDetail.get("Scheme"));
		String strAcctNo = escapeSql((String)htTransDetail.get("AccountNo"));
		String strTransType = (String)htTransDetail.get("TRANSTYPE");
		long lAcctISN = ((Long)htTransDetail.get("AccountISN")).longValue();	
		ArrayList alRecords =  new ArrayList();
		RowSet rsBankParms = null,rsAccMinor = null,rsDetail = null,rsScroll = null;
		RowSet rsGL = null;
		RowSet rsBranchParms = null,rsModuleTypes = null;
		
		try
		{
			/* Creating the RowSet of Bank Parameters Table	*/
			
			String strBankParms = "SELECT * From BankParameters " +
			"WHERE Bank ='" + strBank + "'";
			rsBankParms = dataCtlr.getRowSet(strBankParms);

			/* Creating the RowSet of BranchParameters Table */
			
			String strBranchParms = "SELECT * FROM BranchParameters " +
			"WHERE Bank='" + strBank + "'" + " and Branch='" + strBranch +
			"'";
			rsBranchParms = dataCtlr.getRowSet(strBranchParms);

			/* Creating the RowSet of ModuleTypes Table */
			
			String strModuleTypes = "SELECT * FROM ModuleTypes " +
			"WHERE Bank='" + strBank + "' and Module='" + strModule + "'";
			rsModuleTypes = dataCtlr.getRowSet(strModuleTypes);
			
			/* Creating the rowset of SchemeDefinitions table*/
			
			String strDetail = "SELECT * FROM SchemeDefinitions " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule +
			"' and Scheme='" + strScheme + "'";
			rsDetail = dataCtlr.getRowSet(strDetail);

			/* Creating the rowset of AccountMaster table */
			
			String strScroll = "SELECT * FROM AccountMaster " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + strAcctNo + "'";
			rsScroll = dataCtlr.getRowSet(strScroll);

			/* Creating the rowset of GeneralLedger table	*/
			
			String strGL = "SELECT * FROM GeneralLedger " +
			"WHERE Bank='" + strBank + "' and Branch='" + strBranch +
			"' and Module='" + strModule + "' and Scheme='" + strScheme +
			"' and AccountNo='" + strAcctNo + "'";
			rsGL = dataCtlr.getRowSet(strGL);

			/* Creating the Rowset of AcMinors table */
			
			String strAccMinor = "SELECT * FROM AcMinors " +
			"where Bank='" + strBank + "' and Branch ='" + strBranch +
			"' and AccountISN=" + lAcctISN;
			rsAccMinor = dataCtlr.getRowSet(strAccMinor);
		
			/* Calling the performAccountValidation method of AccountValidator
			 * EJB and getting the result		*/
			
			alRecords = accValCtlr.performAccountValidation(rsBankParms,rsBranchParms,
			rsModuleTypes,rsDetail,rsScroll,rsGL,rsAccMinor,strTransType);						
		}
		catch(Exception e)
		{
			// The exception is rethrown unchanged, so callers see its original type.
			throw e;
		}		
		finally
		{
			rsBankParms = null;
			rsAccMinor = null;
			rsDetail = null;
			rsScroll = null;
			rsGL = null;
			rsBranchParms = null;
			rsModuleTypes = null;
			accValCtlr = null;
			dataCtlr = null;
		}
		return alRecords;
	}
	
	/**
	 * The method returns the Account Number to which the Chequebook
	 * is to be transferred
	  */
	public Hashtable getChqChangeHistoryDetails(Hashtable htChqHist) throws Exception
	{
		
		String bankFrom = (String)htChqHist.get("Bank"); 
		String branchFrom = (String)htChqHist.get("Branch"); 
		String strSeries = (String)htChqHist.get("ChequeSeries");
		int ChequeNoFrom = ((Integer)htChqHist.get("ChequeNoFrom")).intValue();
		int ChequeNoTo = ((Integer)htChqHist.get("ChequeNoTo")).intValue();
		Hashtable htRecord = new Hashtable();
		
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr  = validatorCtlrHome.create();
		RowSet rsRowDetails=null;
		
		// Only history rows with a null OfficerID are read. If several rows match, the first in
		// result order is used.
		try
		{			
			// Creating the Rowset Of ChqChangeHistory table			
			String strScroll="Select ModuleTo ,SchemeTo,AccountNoTo  from ChqChangeHistory where "+	
											"\tBankFrom='"+escapeSql(bankFrom)+"' and\t"+
											"BranchFrom='"+escapeSql(branchFrom)+"' and  "+
											"ChequeSeries='"+escapeSql(strSeries)+"'  and "+
											"ChequeNoFrom="+ChequeNoFrom+"  and  "+
											"ChequeNoTo="+ChequeNoTo+"  and \tOfficerID is null ";
			int iCount = 0;			
			rsRowDetails=dataCtlr.getRowSet(strScroll);			
			boolean chk;
			// Checking the rsRowDetails for record existance
			try
			{	
					chk=validatorCtlr.valCheckRowSet(rsRowDetails);					
			}
			catch(Exception ex)
			{
				throw new EJBException("No ChqChangeHistory details found for entered info");				
			}
			// If valCheckRowSet returns false without throwing, an empty table is returned.
			if(chk)
			{
				rsRowDetails.beforeFirst();
				rsRowDetails.next();
				// These key spellings are part of the contract with callers. updateChqBookIssue
				// reads SchemelTo and AccountlTo under exactly these names.
				htRecord.put("AccountlTo",rsRowDetails.getString("AccountNoTo"));
				htRecord.put("ModuelTo",rsRowDetails.getString("ModuleTo"));
				htRecord.put("SchemelTo",rsRowDetails.getString("SchemeTo"));
			}			
		}
		finally
		{
			validatorCtlr=null;
			dataCtlr=null;
			rsRowDetails=null;
		}
		
		return htRecord;
	}
	
	/**
	 * This method update ModuleTo,SchemeTo on to AccountNoTo field values with given Request info
	 * 
	 * @param htRecord : contains the attributes for updation
	 * return : int modified rows count 
	 * 
	 * 
	 */

	public int updateChqBookIssue(Hashtable htRecord) throws Exception 
	{
		DataCtlr dataCtlr =dataCtlrHome.create();
		
		String bankFrom = (String)htRecord.get("Bank"); 
		String branchFrom = (String)htRecord.get("Branch");
		String strSeries = (String)htRecord.get("Series"); 
		int serialNoFrom = ((Integer)htRecord.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer)htRecord.get("SerialNoTo")).intValue();
		String strModuleTo = (String)htRecord.get("ModuleTo");
		String strSchemeTo = (String)htRecord.get("SchemelTo"); 
		String strAccTo = (String)htRecord.get("AccountlTo");
		
		int modRecords = 0;
		
		try
		{
			String strUpdate ="update ChqBookIssue "+
			" set Module='"+escapeSql(strModuleTo)+"' ,"+
			"Scheme='"+escapeSql(strSchemeTo)+"',AccountNo ='"+escapeSql(strAccTo)+"' "+
			"   where Bank='"+escapeSql(bankFrom)+"' and Branch='"+escapeSql(branchFrom)+"' and Series ='"+escapeSql(strSeries)+"'  and "+
			"SerialNoFrom="+serialNoFrom+"  and SerialNoTo="+serialNoTo;
			// Every ChqBookIssue row matching this bank, branch, series and serial range is moved
			// to the target module, scheme and account. If no row matches, an exception is raised.
			modRecords = dataCtlr.updateRecord(strUpdate);
			if(modRecords == 0)
			{
				throw new EJBException("Failed to update ChqBookIssue table ");
			}
		}
		finally
		{
			dataCtlr = null;
		}
		
		return modRecords;
	}

/* The ChequeBookCtlrEJB is a sesson bean .This bean holds the business logic
related to ChequeBook transaction*/
	public int updateChqLeafDetails(Hashtable codesTo) throws Exception{

		// Keys are read exactly as spelled, including "SchemelTo" and "AccountlTo". A missing key
		// yields null, which sqlLiteral writes as the text null.
		String strModuleTo = (String) codesTo.get("ModuleTo");
		String strSchemeTo =(String) codesTo.get("SchemelTo");
		String strAccountNoTo = (String)codesTo.get("AccountlTo");
		String strBank = (String) codesTo.get("Bank");
		String strBranch = (String) codesTo.get("Branch");
		// SerialNoFrom must be an Integer. A missing key gives a NullPointerException and a Long
		// gives a ClassCastException, both before any update runs.
		int  intSerialNoFrm = ((Integer)codesTo.get("SerialNoFrom")).intValue();
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQuery =new StringBuffer("");
			// Changes a single leaf: only the row whose ChequeNo equals SerialNoFrom is updated,
			// even though the key reads like the start of a range.
			strQuery.append("update ChqLeafDetails set Module='" +sqlLiteral(strModuleTo) +"'  "
			+",Scheme='"+sqlLiteral(strSchemeTo)
			+"',"
			+"AccountNo   ='"+sqlLiteral(strAccountNoTo)+"'"
			+" where "
			+" Bank='"+sqlLiteral(strBank)+"' and "
			+" Branch='"+sqlLiteral(strBranch) +"' and "
			+" ChequeNo="+intSerialNoFrm);
			cnt = dataCtlr.updateRecord(strQuery.toString());
			if(cnt==0){throw new EJBException("Failed to  not update ChqLeafDetails ");}
			}finally{
					dataCtlr=null;
			}
			return cnt;
	}
	/** This method updates record of ChqLeafDetails w.r.t Account Type
	  * @return int Number of rows updated
	  * @param codesTo Hashtable contains bank,branch,module,scheme,accountNo,accountISN,serialNoFrom
	  */
	public int updateChqLeafDetailsAcctType(Hashtable codesTo) throws Exception{
	  String strModuleTo = (String) codesTo.get("ModuleTo");
	  String strSchemeTo =(String) codesTo.get("SchemelTo");
	  String strAccountNoTo = (String)codesTo.get("AccountlTo");
	  String strBank = (String) codesTo.get("Bank");
	  String strBranch = (String) codesTo.get("Branch");
	  int  intSerialNoFrm = ((Integer)codesTo.get("SerialNoFrom")).intValue();
	  // AccountISN must be a Long here, while SerialNoFrom must be an Integer.
	  long lngAcctISN = ((Long) codesTo.get("AccountISN")).longValue();
	  DataCtlr dataCtlr = dataCtlrHome.create();
	  int cnt=0;
	  try{
		StringBuffer strQuery =new StringBuffer("");
		// Same update as updateChqLeafDetails, but it also moves AccountISN so the leaf points at
		// the target account's ISN.
		strQuery.append("update ChqLeafDetails set Module='" +sqlLiteral(strModuleTo) +"'  "
		+",Scheme='"+sqlLiteral(strSchemeTo)
		+"',"
		+"AccountNo   ='"+sqlLiteral(strAccountNoTo)+"' "
		+", AccountISN = "+lngAcctISN+"  "
		+" where "
		+" Bank='"+sqlLiteral(strBank)+"' and "
		+" Branch='"+sqlLiteral(strBranch) +"' and "
		+" ChequeNo="+intSerialNoFrm);
		cnt = dataCtlr.updateRecord(strQuery.toString());
		if(cnt==0){throw new EJBException("Could not update ChqLeafDetails ");}
		}finally{
				dataCtlr=null;
		}
		return cnt;
	}
	//updating ChequeChangeHistory
	/** This Method updates record(s) of cheque change from effected status to authorised status
	  * @return int Number of rows updated
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm  String representing the branch code
	  * @param userId String representing the user id
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  */
	public int updateChqChangeHistory(String strBankFrm,
					 				  String strBranchFrm,
					 				  String userId,
					 				  int serialNoFrm,
					 				  int serialNoTo) throws Exception{
		String strStatusAuthorised = STATUS_AUTHORISED;
		final String	STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQry = new StringBuffer(""); // to hold the query sting
			// Only a pending row (status E, no officer) is moved to A and stamped with the
			// officer, so a row is authorised once; a repeat call matches nothing and throws.
			strQry.append(" update ChqChangeHistory set XfrStatus='" + strStatusAuthorised + "'"
			+" ,OfficerID='"+sqlLiteral(userId) +"' "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm) +"' and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+" ChequeNoFrom="+serialNoFrm+" and "
			+"\tChequeNoTo="+serialNoTo+" and "
			+"XfrStatus='"+ STATUS_EFFECTED + "' and OfficerID is null");
			cnt = dataCtlr.updateRecord(strQry.toString());
			// EJBException is a system exception, so under container-managed transactions the
			// container marks the current transaction for rollback. Earlier updates made in the
			// same transaction are undone as well, not just this one.
			if(cnt == 0)
							throw new EJBException("Failed to update ChqChangeHistory ");
			}finally{

			dataCtlr =null;
			}
			return cnt;
	}
	/** This Method updates record(s) of cheque change from effected status to authorised status w.r.t accounttype selected by the user
	  * @return int Number of rows updated
	  * @param codesTo Hashtable representing bankFrom,branchFrom,userId,moduleTo,schemeTo,accountNoTo,serialNoFrom,serialNoTo
	  */
	public int updateChqChangeHistoryAcctType(Hashtable codesTo) throws Exception{
		String strStatusAuthorised = STATUS_AUTHORISED;
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		String strBankFrm = (String) codesTo.get("UserID");
		String strUserIdFrm = (String) codesTo.get("Bank");
		String strBranchFrm = (String) codesTo.get("Branch");
		String strModuleTo = (String) codesTo.get("ModuleNew");
		String strSchemeTo = (String) codesTo.get("SchemeNew");
		String strAccountNoTo = (String) codesTo.get("AccountNoNew");
		int serialNoFrm = ((Integer) codesTo.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer) codesTo.get("SerialNoTo")).intValue();
		int cnt=0;
		try{
			StringBuffer strQry = new StringBuffer(""); // to hold the query sting
			// Narrows the match to the destination module, scheme and account recorded when the
			// change was created.
			strQry.append("update ChqChangeHistory  "
			+"set XfrStatus='"+ strStatusAuthorised +"', "
			+"OfficerId='"+sqlLiteral(strBankFrm)
			+"'  where BankFrom='"+sqlLiteral(strUserIdFrm)
			+"' and BranchFrom='"+ sqlLiteral(strBranchFrm)+"'"
			+"  and ModuleTo='"+sqlLiteral(strModuleTo)
			+"'   and "
			+" SchemeTo='"+sqlLiteral(strSchemeTo)+"' and AccountNoTo='"+sqlLiteral(strAccountNoTo)+"' and "
			+" ChequeNoFrom="+serialNoFrm+""
			+" and ChequeNoTo="+serialNoTo
			+"  and "
			+" XfrStatus='"+STATUS_EFFECTED+"' "
			+"  and  "
			+" OfficerId is null ");
			cnt= dataCtlr.updateRecord(strQry.toString());
			if(cnt == 0){
				throw new EJBException("Could not update ChqChangeHistory ");
			}
		}finally{
				dataCtlr =null;
		}
		return cnt;
	}
	//deleting  record fromm ChequeChangeHistory
	/** This Method deletes record(s) of cheque change in effected status when the user selects reject option
	  * @return int Number of rows deleted
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  */
	public int deleteChqChangeHistory(String strBankFrm,
									String strBranchFrm,
									int  serialNoFrm,
									int  serialNoTo) throws Exception{
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt =0;
		try {
			StringBuffer strQuery= new StringBuffer("");
			// Deletes only pending rows, so once a change is authorised (status A, OfficerID set)
			// it can no longer be rejected through this method.
			strQuery.append("delete ChqChangeHistory "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm)+"' and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+"ChequeNoFrom="+serialNoFrm+" and "
			+"\tChequeNoTo="+serialNoTo+" and "
			+"\tXfrStatus='"+STATUS_EFFECTED+"' and "
			+"\tOfficerID is null");
			cnt = dataCtlr.deleteRecord(strQuery.toString());
		if( cnt == 0){
			throw new EJBException("Could not delete record from ChqChangeHistory \t");
		}
		}finally{
				dataCtlr = null;
		}
		return cnt;
	}
	/** This Method deletes record(s) of cheque change in effected status when the user selects reject option w.r.t AccountType selected by the user
	  * @return int Number of rows deleted
	  * @param codesTo Hashtable bankFrom,branchFrom,moduleTo,schemeTo,accountNoTo,serialNo from,serialNoTo
	  */
	public int deleteChqChangeHistoryAcctType(Hashtable codesTo) throws Exception{
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt =0;
		String strBankFrm = (String) codesTo.get("Bank");
		String strBranchFrm = (String) codesTo.get("Branch");
		String strModuleTo = (String) codesTo.get("ModuelNew");
		String strSchemeTo = (String) codesTo.get("SchemeNew");
		String strAccountNoTo = (String) codesTo.get("AccountNoNew");
		int serialNoFrm = ((Integer) codesTo.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer) codesTo.get("SerialNoTo")).intValue();
		try {
			StringBuffer strQuery= new StringBuffer("");
			// Same match as deleteChqChangeHistory, but the destination module, scheme and account
			// must also agree.
			strQuery.append("delete " +" ChqChangeHistory "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm)+"' "
			+" and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+"ModuleTo='"+sqlLiteral(strModuleTo)+"'  "
			+" and SchemeTo='"+sqlLiteral(strSchemeTo)+"' "
			+" and AccountNoTo='"+sqlLiteral(strAccountNoTo)+"'"
			+"   and "
			+"\tChequeNoFrom="+serialNoFrm
			+" and"
			+"\tChequeNoTo="+serialNoTo
			+" and "
			+"\tXfrStatus='"+STATUS_EFFECTED+"' "
			+"  and "
			+" \tOfficerID is null ");
			cnt = dataCtlr.deleteRecord(strQuery.toString());
		if( cnt == 0){
			throw new EJBException("Could not delete record from ChqChangeHistory \t");
		}
		}finally{
				dataCtlr = null;
		}
		return cnt;
	}
	//get Acoount details from ChqBookIssue
	/** This Method populates a hashtable with retrieved record(s) from ChqBookIssue
	  * @return Hashtable containing moduel,scheme,accountNo and accountISN
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  * @param strSeries String representing the series
	  */
	public Hashtable getChqBookIssueDetails(String strBankFrm,
									String strBranchFrm,
									int serialNoFrm,
									int serialNoTo,
									String strSeries) throws Exception{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		Hashtable codesTo = new Hashtable();
		RowSet rowSet = null;
		boolean flgHasRows =false;
		int cntModule=0;
		int cntScheme=0;
		try {
			StringBuffer strQuery = new StringBuffer("");
			strQuery.append("select Module,Scheme,AccountNo "
							+",AccountISN "
				+"from ChqBookIssue where Bank='"+sqlLiteral(strBankFrm) +"'   and "
				+" Branch='"+sqlLiteral(strBranchFrm)+"' and "
				+"SerialNoFrom="+serialNoFrm
				+"  and "
				+"SerialNoTo="+serialNoTo
				+" and "
				+"Series='"+sqlLiteral(strSeries)+"'");
			rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
				// Any exception from the row check is replaced by a user-facing message, and its
				// cause is dropped.
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			if(flgHasRows){
				// Only the first matching row is read; further book issues with the same serial
				// numbers are ignored.
				rowSet.beforeFirst();
				rowSet.next();
				// Each field is put only when non-null because Hashtable rejects null values with
				// a NullPointerException.
				if(rowSet.getString("Module")!=null)
				codesTo.put("Module",rowSet.getString("Module"));
				if(rowSet.getString("Scheme")!=null)
				codesTo.put("Scheme",rowSet.getString("Scheme"));
				if( rowSet.getString("AccountNo") !=null)
				codesTo.put("AccountNo",rowSet.getString("AccountNo"));
				if( ( new Long(rowSet.getLong("AccountISN"))) !=null)
				codesTo.put("AccountISN", new Long(rowSet.getLong("AccountISN")));
				}

		}finally{
				rowSet = null;
				dataCtlr =null;
		}
		return codesTo;
	}
	//get Acoount details from ChqBookIssue and ChqLeafDetails
	public Hashtable getChqBookIssueDetailsNew(String strBankFrm,
									String strBranchFrm,
									int serialNoFrm,
									int serialNoTo,
									String strSeries) throws Exception{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		Hashtable codesTo = new Hashtable();
		RowSet rowSet = null;
		RowSet rs = null;
		boolean flgHasRows =false;
		int cntModule=0;
		int cntScheme=0;
		ArrayList alstMessage=new ArrayList();
		try {
			StringBuffer strQuery = new StringBuffer("");
			// Matches any book issue whose SerialNoFrom falls inside serialNoFrm..serialNoTo, and
			// only while serialNoTo does not pass the highest EndNo in InventoryBookWise for the
			// same bank, branch and series.
			strQuery.append("select * "
				+"from ChqBookIssue where Bank='"+sqlLiteral(strBankFrm) +"' AND "
				+"Branch='"+sqlLiteral(strBranchFrm)+"' AND "
				+"Series='"+sqlLiteral(strSeries)+"' AND SERIALNOFROM between "+serialNoFrm+ " AND "+serialNoTo+" AND "+serialNoTo+"<=( Select max(EndNo) from InventoryBookWise WHERE SERIES='"+sqlLiteral(strSeries)+"' AND BANK='"+sqlLiteral(strBankFrm)+"' AND BRANCH='"+sqlLiteral(strBranchFrm)+"')");
			rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			strQuery=new StringBuffer("");
			// Collects the distinct AccountISN values of all leaves in the range, and the loop
			// below counts them because the range must belong to one account. Leaves 101-110 on
			// ISN 7 and 111-125 on ISN 9 give a count of 2 and are rejected.
			strQuery.append("Select distinct(AccountISN) from ChqLeafDetails where Bank='"+sqlLiteral(strBankFrm)+"' AND Branch='"+sqlLiteral(strBranchFrm)+"' AND ChequeNo between "+serialNoFrm+"AND "+serialNoTo);
			rs=dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rs);
				}catch(Exception ex){
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			if(flgHasRows){
				rs.beforeFirst();
				int cnt=0;
				while(rs.next()){
					cnt++;
				}
				if(cnt>1){throw new EJBException("Entered cheque start number and end number belongs to different accounts");}
				strQuery=new StringBuffer("");
				strQuery.append("Select * from ChqLeafDetails where Bank='"+sqlLiteral(strBankFrm)+"' AND Branch='"+sqlLiteral(strBranchFrm)+"' AND ChequeNo between "+serialNoFrm+"AND "+serialNoTo);
				rs=dataCtlr.getRowSet(strQuery.toString());
				try{
					flgHasRows = validatorCtlr.valCheckRowSet(rs);
				}catch(Exception ex){
					throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
				}
				if(flgHasRows){
					rs.beforeFirst();
					while(rs.next()){
						if(!(rs.getString("CHEQUESTATUS").equalsIgnoreCase("I"))){
							alstMessage.add("The status of the entered cheque "+rs.getLong("CHEQUENO")+"is other then issued");
						}
					}
					codesTo.put("alstMessage",alstMessage);
					// Account fields come from the first leaf row; the single-ISN check above is
					// what lets that row stand for the whole range.
					if(flgHasRows){
						rs.beforeFirst();
						rs.next();
						if(rs.getString("Module")!=null){
							codesTo.put("Module",rs.getString("Module"));
						}
						if(rs.getString("Scheme")!=null){
							codesTo.put("Scheme",rs.getString("Scheme"));
						}
						if( rs.getString("AccountNo") !=null){
							codesTo.put("AccountNo",rs.getString("AccountNo"));
						}
						if( ( new Long(rs.getLong("AccountISN"))) !=null){
							codesTo.put("AccountISN", new Long(rs.getLong("AccountISN")));
						}
					}
				}
			}
		}finally{
				rowSet=null;
				rs=null;
				dataCtlr=null;
		}
		return codesTo;
	}
	/** This Method validates the input cheque numbers w.r.t the account type selected by the user
	  * @return boolean value represnting whether the records exist or not
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param strModule String representing the module service code
	  * @param strScheme String representing the scheme code
	  * @param strAccountNo String representing the account no
	  * @param chequeNoFrom int representing the cheque no from
	  */
	public boolean checkChqNoAcctType (   String strBankFrm,
										String strBranchFrm,
										String strModule,
										String strScheme,
										String strAccountNo,
										int chequeNoFrom
										)
								throws Exception{

		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rowSet =null;
		int cntSerialNo=0;
		boolean flgChkCnt=false;
		try {
			StringBuffer strQuery = new StringBuffer("");
			strQuery.append("select SerialNoFrom from ChqBookIssue"
				+" where Bank='"+sqlLiteral(strBankFrm) +"'   and "
				+" Branch='"+sqlLiteral(strBranchFrm)+"' and "
				+"Module ='"+ sqlLiteral(strModule) +"' and "
				+"Scheme='" +sqlLiteral(strScheme)+ "'"
				+"\tand "
				+"AccountNo ='"+sqlLiteral(strAccountNo)+"'"
				);
	 		rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
				flgChkCnt = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
					throw new EJBException("No ChqBookIssue details found ");
			}
			// Only the SerialNoFrom of the first returned book issue is compared with
			// chequeNoFrom; the account's other book issues are not checked. Returns true whenever
			// the account has a book issue and that first one does not clash.
			if(flgChkCnt){
				rowSet.beforeFirst();
				rowSet.next();
				cntSerialNo = rowSet.getInt("SerialNoFrom");
				if( cntSerialNo == chequeNoFrom){
					throw new EJBException("'Similar  ChequeNumber/s already exist/s for this  account number,  please enter another  Chequeleaf number");
				}

			}
		}finally{
				dataCtlr = null;
				rowSet = null;
		}
	return flgChkCnt;
	}

	//creating record in Chequehistory table
	public int createChqChngHstry(Hashtable codesTo) throws Exception{
		String strBankFrm = (String) codesTo.get("BankFrom");
		String strBranchFrom = (String) codesTo.get("BranchFrom");
		String strModuleFrom = (String) codesTo.get("ModuleFrom");

		String strSchemeFrom = (String) codesTo.get("SchemeFrom");
		String strAccountNoFrom = (String)codesTo.get("AccountNoFrom");
		long lngAccountISNFrom = ((Long) codesTo.get("AccountISNfrom")).longValue();

		String strModuleTo = (String) codesTo.get("ModuleTo");
		String strSchemeTo = (String) codesTo.get("SchemeTo");
		String strAccountNoTo = (String)codesTo.get("AccountNoTo");
		long lngAccountISNTo = ((Long) codesTo.get("AccountISNto")).longValue();

		String strChqSeries = (String) codesTo.get("ChequeSeries");
		int chqNoFrom = ((Integer) codesTo.get("ChequeNoFrom")).intValue();
		int chqNoTo = ((Integer) codesTo.get("ChequeNoTo")).intValue();
		String strOfficerID = (String) codesTo.get("OperatorId");
		final String STATUS_EFFECTED  = "E";

		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQuery = new StringBuffer("");
			// The row is created with XfrStatus E and without an OfficerId column, which leaves
			// OfficerID null. The update and delete methods on ChqChangeHistory match only rows in
			// exactly that state, so a new change stays pending until one of them authorises or
			// removes it.
			strQuery.append("insert into ChqChangeHistory "
			+"(BankFrom,BranchFrom,ModuleFrom,\tSchemeFrom,AccountNoFrom,AccountISNfrom,ModuleTo,\tSchemeTo,AccountNoTo,AccountISNto,ChequeSeries,ChequeNoFrom,ChequeNoTo,ChangeDate,ChangeTime,OperatorId,\tXfrStatus)"
			+"values('"+sqlLiteral(strBankFrm)+"','"+sqlLiteral(strBranchFrom)+"','"+sqlLiteral(strModuleFrom)+"','"+sqlLiteral(strSchemeFrom)+"'"
			+",'"+sqlLiteral(strAccountNoFrom)+"',"+lngAccountISNFrom+",'"+sqlLiteral(strModuleTo)+"','"+sqlLiteral(strSchemeTo)+"','"+sqlLiteral(strAccountNoTo)+"',"+lngAccountISNTo+",'"+sqlLiteral(strChqSeries)+"'"
			+","+chqNoFrom+","+chqNoTo+","
			+"sysdate"+",to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"+",'"+sqlLiteral(strOfficerID)+"','"
			+STATUS_EFFECTED+"')");
			cnt = dataCtlr.addNewRecord(strQuery.toString());
			if(cnt==0){
				throw new EJBException("problem in inserting a record into ChqChangeHistory");
			}
			}finally{
					dataCtlr =null;
			}
			return cnt;
	}

	/**
	 * Returns the stopped leaves of one account, series and instrument in ChequeNo order; an empty
	 * result throws with the cause attached.
	 */
	public RowSet  getStopLeafs(long accountISN ,
							String stopType,
							String strinstrCode,
							String series) throws Exception{

		String strQuery = "Select ChequeNo, ChequeStatusDate StopDate , InstrumentCode from ChqLeafDetails"
						  + " Where AccountISN = " + accountISN + " AND ChequeStatus = '" + sqlLiteral(stopType)  + "'"
						  +" and series='"+sqlLiteral(series)+"' and InstrumentCode='"+sqlLiteral(strinstrCode)+"' order by ChequeNo";

		// Uses the bean's dataCtlr and validatorCtlr fields rather than controllers created from
		// the homes, as the methods above do.
		RowSet retRowSet = dataCtlr.getRowSet(strQuery);
		try {
			validatorCtlr.valCheckRowSet(retRowSet);
		}catch(Exception ex) {
				throw new EJBException("'No Cheque Found For Entered AccountNo and Series ",ex);
	 		}
		return retRowSet;
	}

	/**
	 * Passes when at least one stopped cheque lies within fromNo..toNo inclusive; not every number
	 * in the range has to be stopped. With stopped cheques 105 and 120, the range 100-110 passes
	 * and 106-119 throws. It never returns false: it returns true or throws.
	 */
	public boolean valCheques (RowSet retRowSet,long fromNo,long toNo) throws Exception{
		boolean retFlag=false;
		// Rewinds first, so a rowset the caller has already read, such as one from getStopLeafs,
		// is scanned from its first row.
		retRowSet.beforeFirst();
		while(retRowSet.next())
		{
			long strChequeNo=retRowSet.getLong("ChequeNo");
			if(strChequeNo >= fromNo  && strChequeNo <= toNo ){
				retFlag=true;
				break;}
		}
		if (retFlag==false )
			throw new EJBException("Entered Cheque Nos are not in the list of Stopped Cheques");

		return retFlag;
	}

	public int addRevokehdr(Hashtable codesTo) throws Exception{
		SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strBank = (String) codesTo.get("strBank");
		String strBranch =(String) codesTo.get("strBranch");
		String strModule = (String)codesTo.get("strModule");
		String strScheme = (String)codesTo.get("strScheme");
		String strAccountNo = (String)codesTo.get("strAccountNo");
		long strAccountISN =((Long) codesTo.get("lngAccountISN")).longValue();
		// Serial numbers are Long here, while the ChqChangeHistory methods take Integer.
		long lngSerialNoFrom = ((Long) codesTo.get("lngSerialNoFrom")).longValue();
		long lngSerialNoTo = ((Long) codesTo.get("lngSerialNoTo")).longValue();
		String strChqDate =sdf.format((java.sql.Date)codesTo.get("dtChequeDate"));
		double dblAmount=((Double) codesTo.get("dblAmount")).doubleValue();
		String strParentBranch = (String) codesTo.get("strParentBranch");
		String strParticulars = (String) codesTo.get("strParticulars");
		String strPayeeName = (String) codesTo.get("strPayeeName");
		double dblChargeAmount=((Double) codesTo.get("dblChargeAmount")).doubleValue();
		String strChargeCode = (String) codesTo.get("strChargeCode");
		String strLoggedUserId = (String) codesTo.get("strLoggedUserId");
		String strStatus = (String) codesTo.get("strStatus");
		String strAction = (String) codesTo.get("strAction");
		String strCurrRptDate =sdf.format((java.sql.Date)codesTo.get("Currentdate"));
		int cntRowInserted =0;
		Vector vctValType =new Vector();
		Vector vctValue =new Vector();

		// The type list and the value list are parallel: the n-th type describes the n-th value,
		// and both follow the parameter order of statement 10245. Adding or moving an entry in one
		// list without the other shifts every later parameter.
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Long");
		vctValType.add("Long");
		vctValType.add("Long");
		vctValType.add("Date");
		vctValType.add("Double");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Double");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Date");
		vctValue.add(strBank);
		vctValue.add(strBranch);
		vctValue.add(strModule);
		vctValue.add(strScheme);
		vctValue.add(strAccountNo);
		vctValue.add(new Long(strAccountISN));
		vctValue.add(new Long(lngSerialNoFrom));
		vctValue.add(new Long(lngSerialNoTo));
		// Date slots here carry the dd-MMM-yyyy text, not a Date object, and the month
		// abbreviation follows the JVM default locale.
		vctValue.add(strChqDate);
		vctValue.add(new Double(dblAmount));
		vctValue.add(strParentBranch);
		vctValue.add(strParticulars);
		vctValue.add(strPayeeName);
		vctValue.add(new Double(dblChargeAmount));
		vctValue.add(strChargeCode);
		vctValue.add(strLoggedUserId);
		vctValue.add(strStatus);
		vctValue.add(strAction);
		vctValue.add(strCurrRptDate);

		cntRowInserted = dataCtlr.addNewRecord(10245,vctValType,vctValue);
		return cntRowInserted;

	}

	public int setRevoke(Hashtable codesTo) throws Exception{
	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	int				  cnt =0;
	java.sql.Date strCurrRptDateTmp =(java.sql.Date) codesTo.get("Currentdate");
	String strCurrRptDate =sdf.format(strCurrRptDateTmp);
	String strReason =(String) codesTo.get("strReason");
	String strUserId =(String) codesTo.get("strUserId");
	long   lngAccountISN =((Long)codesTo.get("lngAccountISN")).longValue();
	long   lngSerialNoTo =((Long)codesTo.get("lngSerialNoTo")).longValue();
	long   lngSerialNoFrom =((Long)codesTo.get("lngSerialNoFrom")).longValue();
	Vector vctValType=new Vector();
	Vector vctValue=new Vector();

	// Order must match statement 10278: date, reason, user, account ISN, serial from, serial to.
	vctValType.add("Date");
	vctValType.add("String");
	vctValType.add("String");
	vctValType.add("Long");
	vctValType.add("Long");
	vctValType.add("Long");

	// Unlike addRevokehdr, the Date slot here receives the java.sql.Date object itself.
	vctValue.add(strCurrRptDateTmp);
	vctValue.add(strReason);
	vctValue.add(strUserId);
	vctValue.add(new Long(lngAccountISN));
	vctValue.add(new Long(lngSerialNoFrom));
	vctValue.add(new Long(lngSerialNoTo));

	cnt =dataCtlr.updateRecord(10278,vctValType,vctValue);
	if (cnt==0)
			throw new EJBException("'Could not Update StopPaymentRgstr");

		return cnt;
	}

	public RowSet getRevokeCheques(long lngAccountISN,String strModule,String strSchme,
								java.sql.Date curDate) throws Exception{
	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strCurrRptDate =sdf.format(curDate);
	Vector vctValType=new Vector();
	Vector vctValue=new Vector();

	vctValType.add("Long");
	vctValType.add("String");
	vctValType.add("String");
	vctValType.add("Date");
	vctValue.add(new Long(lngAccountISN));
	vctValue.add(strModule);
	vctValue.add(strSchme);
	vctValue.add(curDate);

	// Passes curDate as a Date object; an empty result throws instead of returning an empty
	// rowset.
	RowSet retRowSet = dataCtlr.getRowSet(10279,vctValType,vctValue);
	try {
			validatorCtlr.valCheckRowSet(retRowSet);
		}catch(Exception ex) {
				throw new EJBException("'No Cheque Revoke Authorisation pending for this Account");
	 		}
		return retRowSet;
	}

	public RowSet getChargeGLHead(String strBank,String strBranch,String strChgCode)  throws Exception {
	String strQuery = "Select * from GlobalCharges Where Bank = '" + sqlLiteral(strBank) + "' AND " +
					  "Branch ='"+sqlLiteral(strBranch)+"' AND ChargeCode = '"+sqlLiteral(strChgCode)+"'";
	RowSet retRowSet = dataCtlr.getRowSet(strQuery);
	try {
		validatorCtlr.valCheckRowSet(retRowSet);
		}catch (Exception ex) {
			throw new EJBException("Record Not Found In GlobalCharges");
		}
	return retRowSet;
	}


  private static String sqlText(String value)
  {
    if(value == null) return null;
    StringBuffer sb = new StringBuffer(value.length());
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      sb.append(c);
      if(c == '\'') sb.append('\'');
    }
    return sb.toString();
  }
  
  public int setChequeStatus(String status, java.sql.Date stsDate, 
                             long accountISN, long frNo, long toNo) throws Exception
  {

    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String dateContext = sdf.format(stsDate);

    String strQry = "Update ChqLeafDetails " 
                  + "Set ChequeStatus = '" + sqlText(status) + "',"
                  + "  ChequeStatusDate = '" + dateContext + "' "
                  + "Where AccountISN = " + accountISN
                  + " AND ChequeNo Between " + frNo
                  + " AND  " +toNo;

    int result = dataCtlr.updateRecord(strQry);
    if(result == 0) throw new EJBException("Could not Update ChqLeafDetails ");
        
    return result;
  }
  
  public int setRevokeOfficer(String revokeUser, long accountIsn, long frCno,
                               long toCno, java.sql.Date revokeDate) throws Exception
  {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String dateCont = sdf.format(revokeDate);

    String strQry = "Update StopPaymentRgstr "
                  + "Set RevokeOfficer = '" + sqlText(revokeUser) + "' "
                  + "Where AccountISN = " + accountIsn
                  + " AND ChequeNo Between " + frCno
                  + "  AND " +toCno
                  + "  AND RevokeDate ='" + dateCont +"'";

    int result = dataCtlr.updateRecord(strQry);
    if(result == 0) throw new EJBException("'Could not Update  StopPaymentRgstr  ");
        
    return result;

  }
  
  public long getNextNo(String seqNo, String orgCode, String finYear) throws Exception
  {
    return calculateCtlr.getNextNo(seqNo, orgCode, finYear);
  }
  
  public int delChqStpRvkHdr(long accountISN, long StartNo, long EndNo) throws Exception 
  {
    String strQry = "delete From ChqStpRvkHdr  "
                  + "Where AccountISN = " + accountISN

                  + " AND ChequeStartNo = " +StartNo
                  + "  AND ChequeEndNo = " +EndNo;

    int result = dataCtlr.deleteRecord(strQry);
    if(result == 0) throw new EJBException("'Could not delete From ChqStpRvkHdr  ");
        
    return result;
  }
  
  public java.util.Vector checkRevokeStatus (long accountISN, long lngFrm, long lngTo) 
                                             throws Exception 
  {
  	boolean err = false;
    RowSet revSet = null;
    java.util.Vector vec = new java.util.Vector();
    String strQry = "Select * from StopPaymentRgstr "
                  + " Where AccountISN = " + accountISN
                  + " AND ChequeNo between  " + lngFrm 
      			  + "  and  " + lngTo;

    revSet = dataCtlr.getRowSet(strQry);
    try
    {
      validatorCtlr.valCheckRowSet(revSet);
    }
    catch(Exception e)
    {
      err = true;
    }
    if(!err)
    {
 
      // Check in StopPaymentRgstr
      revSet.beforeFirst();
      while(revSet.next())
      {
        vec.addElement(new Long(revSet.getLong("ChequeNo")));
        if( (revSet.getString("STOPOFFICER")).trim().equals("") )
        {
          throw new EJBException("Cheque No. " + revSet.getLong("ChequeNo") 
                                 + " is Stopped But Not Authorised");
        }
        if( !((revSet.getString("REVOKEUSER")).trim()).equals("") )
        {
          throw new EJBException("Cheque No. " + revSet.getLong("ChequeNo") 
                                 + " is Already Marked for Revoked");
        }
      }
    }
    return(vec);
  }
  

  public ArrayList getChequeLeafDetails(DHash dhChqBook, DHash dhLeaf) throws Exception
  {
    ArrayList list = new ArrayList();
    RowSet rstChequeStatus = null;
    RowSet rstInstTypes = null;
    
    try
    {
      rstChequeStatus = getChequeLeafStatus(dhLeaf);
    }
      catch(Exception ex)
    {
      throw new EJBException(ex.getMessage());
    }

    
    rstChequeStatus.first();
    if(dhLeaf.getString("InstruCode").equalsIgnoreCase(rstChequeStatus.getString("InstrumentCode")) == false)
    {
      throw new EJBException("Entered Instrumnet Code is not matching with Cheques Instrumnet Code");
    }
    list.add(0, rstChequeStatus);

    return list;
  }
    
    
  
  public RowSet getChequeLeafStatus(DHash dhLeaf) throws SQLException, Exception
  {
      long lngAccountISN = 0, lngFromChqNo = 0;
      long lngLeavesToBSur = 0, lngLeavesInBk = 0, lngToChqNo2 = 0;
      String strSeries = "";
      long lngNoOfChqs = 0, lngNoOfRecs = 0, lngi = 0;
      RowSet chqRst = null;

      lngAccountISN = dhLeaf.getLong("lngAccountISN");
      lngFromChqNo = dhLeaf.getLong("lngSrNoFrom");
      lngLeavesToBSur = dhLeaf.getInt("intNoChqLeafToBSur");
      lngLeavesInBk = dhLeaf.getInt("intLeafPerBook");
      strSeries = dhLeaf.getString("strSeries");
      lngToChqNo2 = lngFromChqNo+(lngLeavesToBSur - 1);
      
      
      
      String strQry = "select * from ChqLeafDetails "
                      + "where (SERIES='" + sqlText(strSeries) + "') AND ("
                    +" AccountISN = "+lngAccountISN+" ) AND ( "
                    +" ChequeNo between "+lngFromChqNo +" And "
                      +lngToChqNo2  +" ) And  (" +lngToChqNo2+" <= ( Select max(chequeno) from"
                      +"  ChqLeafDetails        Where AccountISN = " +lngAccountISN+"))";              
     
      chqRst = null;
    try
    {
      chqRst = dataCtlr.getRowSet(strQry);
    }
    catch(Exception ex)
    {
      throw ex;
    }
      try
      {
          validatorCtlr.valCheckRowSet(chqRst);

      }
      catch(Exception ex)
      {
          throw new EJBException("Entered Cheque numbers/Series do not belong to this account number. Please check entered details.");
      }
      
      chqRst.last();
      lngNoOfRecs = chqRst.getRow();
      System.out.println("After while lngNoOfRecs = " + lngNoOfRecs);

      for(lngi = lngFromChqNo;lngi < lngToChqNo2;lngi++)
      {
          lngNoOfChqs++;
          System.out.println("Inside for lngNoOfChqs = " + lngNoOfChqs);
      }
      System.out.println("after for lngNoOfChqs = " + lngNoOfChqs);
      if(lngNoOfRecs == lngNoOfChqs)
      {
          throw new EJBException("Entered cheque numbers not valid. Please enter correct cheque numbers.");
      }
       
      
      long lngChqNo = 0;
      chqRst.beforeFirst();
   while(chqRst.next()){
          lngChqNo = chqRst.getLong("ChequeNo");
          if(!(chqRst.getString("ChequeStatus").equalsIgnoreCase("I"))){
             throw new EJBException("Status of the entered cheque no "+ lngChqNo + " is other than 'issued', Please enter correct cheque number");
          }
            if(chqRst.getString("OFFICERID").trim() == null || chqRst.getString("OFFICERID").trim().equals("") )
            {
              throw new EJBException("Entered Cheque no "+ lngChqNo + " is Pending for Authorisation");
            }
       }
      return chqRst;
  }
  
  public RowSet getInstrumentCurrencyCode(DHash dhStruCode, RowSet chqLeafRst) 
                                                                throws SQLException, Exception
  {
    RowSet insRst = null, actRst = null;
    String strBank = "", strBranch = "";
    String strInstruCode = "";
    String strQry = "";

    strBank = dhStruCode.getString("strBank");
    strBranch = dhStruCode.getString("strBranch");
    strInstruCode = dhStruCode.getString("strInstrumentCode");
    
    strQry = "select * from InstrumentTypes"
                +" where Bank = '" +sqlText(strBank) + "' AND "
                +"InstrumentCode= '" + sqlText(strInstruCode)+"'";
                
    try
    {
      insRst = dataCtlr.getRowSet(strQry);
    }
    catch(Exception ex)
    {
        throw ex;
    }
        try
        {
                validatorCtlr.valCheckRowSet(insRst);
        }
        catch(Exception ex)
        {
                throw new EJBException("no Record in the InstrumentType table");
        }
       
        insRst.beforeFirst();
        actRst = getAcctRs(dhStruCode);
        actRst.beforeFirst();
        insRst.next();
        
        String strActCrCode = "", strInstTypeCrCyCod = "";

        while(actRst.next())
        {
                strActCrCode = actRst.getString("CurrencyCode").trim();
                strInstTypeCrCyCod = insRst.getString("CurrencyCode").trim(); 
                if(strActCrCode.equalsIgnoreCase(strInstTypeCrCyCod)==false) 
                {
                        throw new EJBException("Currency of the instrument entered is other than the currency of the account");
                }
              }
              
              chqLeafRst.beforeFirst();
              chqLeafRst.next();
              while(insRst.next())
                    if(insRst.getString("InstrumentCode").equalsIgnoreCase(chqLeafRst.getString("InstrumentCode")) == false)
                      {
                        throw new EJBException("Entered Instrumnet Code is not matching with Cheques Instrumnet Code");
                      }
   
return insRst;
  }
   
  public RowSet getAcctRs (DHash dhStruCode) throws Exception
{
RowSet actRst = null;
  String strBank= "", strBranch = "", strModule ="", strScheme = "", strAccountNo = "";

        strBank = dhStruCode.getString("strBank");
        strBranch = dhStruCode.getString("strBranch");
        strModule = dhStruCode.getString("strModule");
        strScheme = dhStruCode.getString("strScheme");
        strAccountNo = dhStruCode.getString("strAccountNo");
       
  try
  {
    String strQry = "select * from accountmaster where bank='"+ sqlText(strBank)+ 
       "' and branch='"+sqlText(strBranch)+
        "'  and module='"+sqlText(strModule)+
        "' and scheme='" +sqlText(strScheme)+
        "' and accountNo='" + sqlText(strAccountNo) +"'";

      actRst = dataCtlr.getRowSet(strQry);

    try
    {
      validatorCtlr.valCheckRowSet(actRst);
        }
      catch(Exception ex){
        throw new EJBException ("no records in accountmaster table ln 7600 chbookctlr");
        }
  }
  catch(Exception e)
  {
       throw new EJBException(e.getMessage()+ " ln 7605 chbookctlr");
  }
    return (actRst);
  }
  
  public boolean insertSurrenderDetails(DHash dhCurrDate, DHash dhStopHash,String strOperatorId ) throws SQLException, Exception
  {
    boolean bSuccess = false;
    try
    {
      if(insertChqStpRvk(dhCurrDate, dhStopHash,strOperatorId))
       bSuccess = true;
    }
    catch(SQLException e)
    {
      throw new SQLException(e.getMessage());
    }
    catch (Exception ex )
    {
      throw new EJBException(ex.getMessage());
    }
    
    return bSuccess;
    
  }
  
  public boolean  insertChqStpRvk(DHash dhCurrDate, DHash dhStopHash,String strOperatorId)throws SQLException, Exception
{
    int intNoAcct = 0, intNoChq = 0;
  String strBank = "", strBranch = "", strModule = "", strAcctName = "", strScheme = "", strAccountNo = "", strShortName = "";
  long lngChequeFrom = 0, lngChequeTo = 0, lngLateChqCr = 0, lngAccountISN = 0, lngCcyISN = 0, lngBaseCrInt = 0;
  java.util.Date dCurrDate = null;
  double dblClearBal = 0.0, dblWithDr = 0.0, intdue = 0.0, dblCharges = 0.0;
  String strChqDatefnl = "";
  String strStatus = "E";
  String strAction = "U";
  String strPartclrs = "Unsurrender";
    
  RowSet actRst = getAcctRs(dhCurrDate);
  String strChqdate = "";
  
  int intLeavesBkd = 0;
  double dblActCharges = 0.0;
  
  
  boolean bNoRec = true;
  long lngStartNo = 0, lngEndNo = 0;
  
  try
  {
    strBank = dhCurrDate.getString("strBank");
    strBranch = dhCurrDate.getString("strBranch");
    strModule = dhCurrDate.getString("strModule");
    strScheme = dhCurrDate.getString("strScheme");
    strAccountNo = dhCurrDate.getString("strAccountNo");
    lngAccountISN = dhStopHash.getLong("lngAccountISN");
    dCurrDate = dhCurrDate.getDate("dtCurrDate");
    lngChequeFrom = dhCurrDate.getLong("lngStartNo");
    lngChequeTo = dhCurrDate.getLong("lngEndNo");
    dblCharges = dhCurrDate.getDouble("dblCharges");
    
    
    actRst.beforeFirst();
    while(actRst.next())
    {
      strAcctName = actRst.getString("NameShort");
            
    }
    

      
      if(dCurrDate != null)
        strChqdate = (dateFormat.format(dCurrDate)).toString();
        


    
        String strQry = "SELECT * FROM ChqStpRvkHdr"
                          +" WHERE BANK = '"+sqlText(strBank)+"'"
                          +" AND BRANCH = '"+sqlText(strBranch)+"'"
                          +" AND MODULE = '"+sqlText(strModule)+"'"
                          +" AND SCHEME = '"+sqlText(strScheme)+"'"
                          +" AND AccountNo = '"+sqlText(strAccountNo)+"'"
                          +" AND Action = '"+sqlText(strAction)+"'";
        RowSet chkRst  = dataCtlr.getRowSet(strQry);
        try
        {
         validatorCtlr.valCheckRowSet(chkRst);
        }
        catch(Exception e)
        {
          bNoRec = false;
        }
        if(bNoRec)
        {
                                
                 chkRst.beforeFirst();
                 while(chkRst.next())
                 {
                   lngStartNo = chkRst.getLong("ChequeStartNo");
                   lngEndNo = chkRst.getLong("ChequeEndNo");

                   for(long lngi = lngStartNo; lngi<=lngEndNo;lngi++)
                   {
                      for(long lngj = lngChequeFrom;lngj <= lngChequeTo;lngj++)
                      {
                        if(lngi == lngj)
                        {
                              throw new EJBException("The Cheque no "+lngj+" has already been surrendered.");
                        }
                      }
                    }
                }
         }//bNoRec
         
   
                        String strQry1 = "INSERT INTO ChqStpRvkHdr(Bank, Branch, Module, Scheme, AccountNo, "
                        +"AccountISN, ChequeStartNo, ChequeEndNo,ChequeDate,RecordedBranch,"
                        +"Particulars,PayeeName, ActionCharges, "
                        +"OperatorId, Status, Action, ActionDate, ActionTime)"
                        +" VALUES('"+ sqlText(strBank)+"','"
                        +sqlText(strBranch)+"','"
                        +sqlText(strModule)+"','"
                        +sqlText(strScheme)+"','"
                        +sqlText(strAccountNo)+"',"
                        +lngAccountISN+","
                        +lngChequeFrom+","
                        +lngChequeTo+",'"
                        +sqlText(strChqdate)+"','"
                        +sqlText(strBranch)+"','"
                        +sqlText(strPartclrs)+"','"
                        +sqlText(strAcctName)+"',"
                        +dblCharges+",'"
                        +sqlText(strOperatorId)+"','"
                        +sqlText(strStatus)+"','"
                        +sqlText(strAction)+"','"
                        +sqlText(strChqdate)+"', sysdate)"; 
        

            if(dataCtlr.addNewRecord(strQry1) != 0)
              return (true);
           
           else
              throw new EJBException("Error during insertion in ChqStpRvkHdr");
       
                
}
catch(SQLException e)
{
      throw new SQLException(e.getMessage());
}
}
    
  public RowSet getChequeSurrendered(long lngAcctISN) throws SQLException, Exception
  {
        RowSet rstChqSurr = null;
        
        String strQry = "Select * from ChqStpRvkHdr "
                        +"Where AccountISN = " +lngAcctISN
                        +" AND Action = '" +"U" +"'"
            +" AND Status = '" +"E" +"'";
        try
        {
              rstChqSurr = dataCtlr.getRowSet(strQry);
              try
              {
                      validatorCtlr.valCheckRowSet(rstChqSurr);
              }
              catch(Exception e)
              {
                      throw new EJBException("No Checques surrendered For This account No ");
              }
        }
        catch(Exception e)
        {
                throw new EJBException(e.getMessage());
        }

        
  return (rstChqSurr);
  }
    
  public ArrayList getAuthChqSurr(DHash dhAcctDetails) throws Exception
  {
        RowSet rstInstruCodeAuth = null, rstGL = null;
        DHash dhInstruCodes = new DHash();
        long lngAcctISN = 0, lngStartNoFrm = 0, lngStartNoTo = 0, lngStartNo = 0, lngEndNo = 0;
        String strInstruCode = "", strOperatorId ="";
        java.util.Date dCurrDate = null;
        
        lngAcctISN = dhAcctDetails.getLong("lngAccountISN");
        lngStartNoFrm = dhAcctDetails.getLong("lngSrNoFrom");
        lngStartNoTo = dhAcctDetails.getLong("lngSrNoTo");
        lngStartNo = dhAcctDetails.getLong("lngStartNo");
        strOperatorId = dhAcctDetails.getString("strUserId");

        dhInstruCodes = getChqLeafs(lngAcctISN, lngStartNoFrm, lngStartNoTo, lngStartNo);
        
        rstGL = getGLDetails(dhInstruCodes, lngAcctISN);

      ArrayList list = new ArrayList();
        
        list.add(0, dhInstruCodes);
        list.add(1, rstGL);
        
      dCurrDate = new java.util.Date();
            
      dCurrDate = dhAcctDetails.getDate("dtCurrDate");
            
      updateChqLeaf(lngAcctISN, lngStartNo, lngStartNoTo, dCurrDate);
      
      updateChqStpRvk(lngAcctISN, lngStartNo, lngStartNoTo,strOperatorId);
      

        return list;
    }
    public DHash getChqLeafs(long lngAcctISN, long lngStartNoFrm, long lngStartNoTo, long lngStartNo)
                                                                     throws SQLException, Exception
  {
        RowSet tempRst = null;
        DHash dhInstruCodes = new DHash();
        int intLeavesBkd = 0;
        String strInstruCode = "";
        
        
            
        String strQry = "Select LeavesPerBook,InstrumentCode from ChqBookIssue "
                              +"Where AccountISN = " +lngAcctISN
                            +" AND "+lngStartNo+" between SerialNoFrom and serialnoto";
            try
            {
            tempRst = dataCtlr.getRowSet(strQry);
            try
            {
                    validatorCtlr.valCheckRowSet(tempRst);
            }
            catch(Exception e)
            {
                  throw new EJBException("no Record in the ChqBookIssue table for the given data");
            }
            
            
            }
            catch(Exception e)
            {
                  throw new EJBException(e.getMessage());
            }
            
            tempRst.next();
            intLeavesBkd = tempRst.getInt("LeavesPerBook");
            strInstruCode = tempRst.getString("InstrumentCode");
            dhInstruCodes.putInt("intLeafPerBook", intLeavesBkd);
            dhInstruCodes.putString("strInstrumentCode",strInstruCode);
               
        return(dhInstruCodes); 
        
    }
  
  public RowSet getGLDetails(DHash dhLeaf, long AccountISN) throws Exception
  {
        RowSet glRst = null;
    String strBank = "", strModule = "", strScheme = "", strInstruCode = "";
    int intLeavesPerBk = 0;
        
    strBank = dhLeaf.getString("strBank");
    strModule = dhLeaf.getString("strModule");
    strScheme = dhLeaf.getString("strScheme");
    strInstruCode = dhLeaf.getString("strInstruCode");
    intLeavesPerBk = dhLeaf.getInt("intLeafPerBook");
    
    String strQry = "select * from ChequeBookControl where LeavesPerBook = "
                +intLeavesPerBk
                +" and bank = '"
                +sqlText(strBank)
                +"' and module='"
                +sqlText(strModule)
                +"' and scheme = '"
                +sqlText(strScheme)
                +"' and instrtype ='"
                +sqlText(strInstruCode)
                +"'";
    
    
    
    glRst = dataCtlr.getRowSet(strQry);
    try
    {
       validatorCtlr.valCheckRowSet(glRst); 
    }
    catch(Exception ex)
    {
        throw new EJBException("No GL Head available for entered details. Please enter correct details");
    }
    
    return glRst;
  
  }
  public int updateChqLeaf(long lngAccountISN, long lngAcct1, long lngAcct2, java.util.Date dCurrDate) throws Exception
  {
        int intUpdRows = 0;
        String strDate ="";
        if(dCurrDate != null)
        strDate = (dateFormat.format(dCurrDate)).toString();
        
        String strQry = "Update ChqLeafDetails Set "
                  + "ChequeStatusDate='" +strDate +"',"
                  + "chequeStatus='U' "
                  + "Where AccountISN=" +lngAccountISN
                  + " AND ChequeNo Between "+lngAcct1
                  + " and "+lngAcct2;

        intUpdRows = dataCtlr.updateRecord(strQry);
        if(intUpdRows == 0)
                throw new EJBException("no record updated in table ChqLeafDetails");
        
        return intUpdRows;
        
    }
  
  public int updateChqStpRvk(long lngAcct, long lngStartNo, long lngEndNo, String strOfficerId )throws SQLException, Exception
  {
        String strQry = "Update ChqStpRvkHdr Set "
                      +"Status = 'A', "
                      +"OfficerID = '" + sqlText(strOfficerId) + "'"
                      +" where AccountISN = " + lngAcct
                      +" AND ChequeStartNo= " + lngStartNo
                      +" AND ChequeEndNo = " + lngEndNo
                      +" AND Action = 'U'"
                      +" AND Status = 'E'";
                        
                int intUpdRows = 0;
        try
        {
                intUpdRows = dataCtlr.updateRecord(strQry);
                if(intUpdRows == 0)
                        throw new EJBException("no record updated in table ChqLeafDetails");
        }
        catch(SQLException e)
        {
                throw new EJBException(e.getMessage());
        }
        catch(Exception ex)
        {
                throw new EJBException(ex.getMessage());
        }
        
        return intUpdRows;
  }    

  public boolean deleteChqStpRvkHdr(DHash dhAcctDetails )throws SQLException, Exception
  {
         
  String strBank = "", strBranch = "", strModule = "", strScheme = "", strAcctNo = "";
  long lngAccountISN = 0, lngStartNo = 0, lngEndNo = 0;
  String strAction = "U";
  String strStatus = "E";
  int intno = 0;
  String strStatusDate = "";
    
  try
  {
         
        
        strBank = dhAcctDetails.getString("strBank");
        strBranch = dhAcctDetails.getString("strBranch");
        strModule = dhAcctDetails.getString("strModule");
        strScheme = dhAcctDetails.getString("strScheme");
        strAcctNo = dhAcctDetails.getString("strAcctNo");
        lngAccountISN = dhAcctDetails.getLong("lngAcctISN");
        lngStartNo = dhAcctDetails.getLong("lngStartNO");
        lngEndNo = dhAcctDetails.getLong("lngEndNo");
                
        
      String strVerifyQry = "DELETE ChqStpRvkHdr "
                          +"WHERE Bank='"+sqlText(strBank)+"'"
                          +" and Branch='"+sqlText(strBranch)+"'"
                            +" and AccountISN="+lngAccountISN+""
                            +" and ChequeStartNo="+lngStartNo+""
                            +" and Status='"+strStatus+"'"
                            +" and Action='"+strAction+"'"
                            +" and Action = '"+strAction+"'"
                            +" and Status = '"+strStatus+"'"
                            +" and ChequeStartNo = "+lngStartNo+""
                            +" and ChequeendNo = "+lngEndNo;

         if(dataCtlr.deleteRecord(strVerifyQry) != 0)
         {
                  return(true);
         }
         else
                throw new EJBException("Error during deletion in ChqStpRvkHdr");
       
        
    }
    catch(SQLException e)
    {
      throw new SQLException(e.getMessage());
    }
    catch(Exception e)
    {
                throw new EJBException(e.getMessage());
    }
        
  }

  public RowSet getEnteredChequeBooks(String bank, String branch ) throws Exception
  {
          RowSet rsCheck = null;
          String bookstatus = "E";
          String strQry = "Select module, scheme , accountno, accountisn, "
                          + "series, serialnofrom,serialnoto, issuedate, operatorid, "
                          + "chargeamount, NoOfChequeBooks, leavesperbook, instrumentcode from chqbookissue "
                          + "where bank='"+sqlText(bank)+"' "
                          + "and branch = '"+sqlText(branch)+"' "
                          + "and Bookstatus =  '"+bookstatus+"' ";
            rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Chequbook Is Pending For Authorization");
          }
          
          return (rsCheck);
   }

  public RowSet getEnteredChequeBookForAccount(String bank, String branch, long accountisn ) throws Exception
  {
          RowSet rsCheck = null;
          String bookstatus = "E";
          String strQry = "Select module, scheme , accountno,  "
                          + "series, serialnofrom,serialnoto, issuedate, operatorid, "
                          + "chargeamount, NoOfCheqBooks, leavesperbook, instrumentcode, XFRBATCHNO from chqbookissue "
                          + "where bank='"+sqlText(bank)+"' "
                          + "and branch = '"+sqlText(branch)+"' and accountisn = " +accountisn+ 
                          " and Bookstatus =  '"+bookstatus+"' ";
            rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Chequbook Is Pending For Authorization For This Account");
          }
          
          return (rsCheck);
   }

  public RowSet getPendingChange(long accountisn, String chqtype, boolean tocheck ) throws Exception
  {
          RowSet rsCheck = null;
          String strQry;
          String status = "E", changedate = "";
          if (tocheck)
          {
                strQry = "Select * from ChqChangeHistory Where ACCOUNTISNTO =" +accountisn+ " AND XFRSTATUS = '" +status+ "'" 
                         + " AND CHANGEDATE ='"+sqlText(chqtype)+"'";
          }
          else
          {
                strQry = "Select * from ChqChangeHistory Where ACCOUNTISNFROM =" +accountisn+ " AND XFRSTATUS = '" +status+ "'" 
                        + " AND CHANGEDATE ='"+sqlText(chqtype)+"'";
          }
          rsCheck = dataCtlr.getRowSet(strQry);        
          try
          {
            validatorCtlr.valCheckRowSet(rsCheck);
          }
          catch(Exception e )
          {
                throw new EJBException ("No Cheque Change Pending For Entered Account");
          }
          
          return (rsCheck);
   }

/*
 * Session bean for cheque leaf checks, cheque change authorisation and stop payment and revoke
 * authorisation. Every method uses the controller fields without a null check, so they must be set
 * before any call.
 */

// Instance methods begin		

/**
 * Reads the cheque leaves of an account in the given cheque number range.
 * For an old account, issued leaves are reported in "alstMessages";
 * for a new account, any existing leaf is an error.
 */
 public Hashtable getLeafsAcct(DHash dhash) throws Exception
 {

		RowSet rs=null ;Hashtable ht = new Hashtable<>();;String sql=null;
		String strChqStatus="E"; String strBank;String strBranch;int intChqNoFrom;int intChqNoTo;
		long lngAccountISN ;

                boolean blnOld = false;
		strBank=dhash.getString("strBank");
		strBranch=dhash.getString("strBranch");
		intChqNoFrom=(dhash.getInt("intChqNoFrom"));
		intChqNoTo=(dhash.getInt("intChqNoTo"));
		lngAccountISN=(dhash.getLong("lngAccountISN"));
                blnOld=(dhash.getBoolean("blnOld"));

		boolean blnExists=false;

		// Numeric values go in unquoted; BETWEEN is inclusive, so From 101 and To 110 cover 10
		// leaves.
		sql="Select * from ChqLeafDetails where Bank='"+sqlLiteral(strBank)+"' AND Branch='"+sqlLiteral(strBranch)+"' AND ChequeNo between "+intChqNoFrom+" and "+intChqNoTo+" AND AccountISN="+lngAccountISN+"";

		ArrayList alMsg = new ArrayList();

		RowSet rset = dataCtlr.getRowSet(sql);

    		// A null row set for an old account also takes the new-account branch.
    		if (blnOld == true && rset != null)
		{
			try {
				validatorCtlr.valCheckRowSet(rset);
			}catch (Exception exception) { throw new EJBException("No Cheque Details Found "); }

      			// Rewind so the loop reads every row from the first, whatever cursor position the
      			// check left.
      			rset.beforeFirst();

			while(rset.next())
			{
				String status = rset.getString("CHEQUESTATUS");
				if (status.equalsIgnoreCase(issuedStatus))
				{ 
  					int intRcd=rset.getInt("CHEQUENO");
					alMsg.add("The status of the entered cheque "+intRcd+"" +
                                        "is other then issued");
				}
			}

    		}  else  { 

      			try {
				blnExists = validatorCtlr.valCheckRowSet(rset);
			} catch (Exception exception) { }
			if(blnExists)
			{
				throw new EJBException("same Cheque no cannot exist for the New Account");
			}
		}


		// Both keys are always present; alstMessages is empty for a new account or when no leaf
		// matched.
		ht.put("alstMessages",alMsg);ht.put("rs",rset);

		return ht;

}





/**
 * Authorises a cheque change through stored procedure 9005.
 */
public Hashtable performChqChngAuth(DHash dhash) throws Exception
{
	Hashtable	ht;

	String strBank = dhash.getString("strBank");
	String strBranch = dhash.getString("strBranch");
	String strDate = dhash.getString("strDate");
	String strAction = dhash.getString("strAction");
	String strUserID = dhash.getString("strUserID");
	long lngAccountISN = dhash.getLong("lngAccountISN");
	String strSeries = dhash.getString("strSeries");
	int intSerialNoFrom = dhash.getInt("intSerialNoFrom");
	int intSerialNoTo = dhash.getInt("intSerialNoTo");


	// The type list and the value list are matched by position, so an entry added to one must go
	// at the same index in the other. All values are passed as strings, including the numbers.
	java.util.Vector vInParams = new java.util.Vector<>();
		vInParams.addElement("String");
		vInParams.addElement("String");
		vInParams.addElement("Date");
		vInParams.addElement("String");
		vInParams.addElement("String");
		vInParams.addElement("long");
		vInParams.addElement("String");
		vInParams.addElement("int");
		vInParams.addElement("int");
	java.util.Vector vInValues = new java.util.Vector<>();
		vInValues.addElement(strBank);
		vInValues.addElement(strBranch);
		vInValues.addElement(strDate);
		vInValues.addElement(strAction);
		vInValues.addElement(strUserID);
		vInValues.addElement(String.valueOf(lngAccountISN));
		vInValues.addElement(strSeries);
		vInValues.addElement(String.valueOf(intSerialNoFrom));
		vInValues.addElement(String.valueOf(intSerialNoTo));
	ht = dataCtlr.callProcedure(9005,vInParams,vInValues);

return ht;
}



/**
 *	Returns the stop payment details pending authorisation for an account.
 */

public RowSet getAuthStpDet(DHash dhash) throws Exception
{
	final String function1 = "No Cheque Stop Payment Authorisation pending for this Account";

	RowSet	 rset = null;

	String strBank = dhash.getString("strBank");
	String strBranch = dhash.getString("strBranch");
	long lngAccountISN = dhash.getLong("lngAccountISN");
	String strStatus = dhash.getString("strStatus");
	String strAction = dhash.getString("strAction");
	// The stored value must be a java.sql.Date or this cast throws ClassCastException.
	java.sql.Date currentDate = (java.sql.Date) dhash.getDate("dtActionDate");

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = formatter.format(currentDate);

	// Keys and values are matched by position; unlike the procedure call, the values here are
	// typed objects.
	java.util.Vector vFuncKeys = new java.util.Vector<>();
	java.util.Vector vFuncValues = new java.util.Vector<>();

        vFuncKeys.add("String");
        vFuncKeys.add("String");
        vFuncKeys.add("Long");
        vFuncKeys.add("String");
        vFuncKeys.add("String");
        vFuncKeys.add("Date");
	
        vFuncValues.add(strBank);
        vFuncValues.add(strBranch);
        vFuncValues.add(new Long(lngAccountISN));
        vFuncValues.add(strStatus);
        vFuncValues.add(strAction);
        vFuncValues.add(currentDate);


	// Any failure in the fetch or the check is reported only as the "no pending authorisation"
	// message.
	try{
		rset= dataCtlr.getRowSet(10246,vFuncKeys,vFuncValues);
		validatorCtlr.valCheckRowSet(rset);
	}catch(Exception exception){ throw new EJBException(function1); }

return rset;
}




/**
 * To authorise Stop Payment Details and post the charges
 */

	public boolean authStpDetails(Hashtable acctInfo,Hashtable leafInfo,Hashtable rateInfo, int strTxnRef,String oprID,String ofcrID)
		throws java.sql.SQLException,Exception
	{

		java.sql.Date strCurrDate;
                String bankName="";
                String branchName="";
                String moduleName="";
                String schemeName="";
                String accountNo="";
                String acctNo="";
                Hashtable txnValues = new Hashtable<>();
                String acctCurrCode=null;
                String baseCcy=null;
                String particulars=null;
                String particulars2=null;
                String txnType="";
                String txnStatus="";
                long glIsn=0;
                long acctISN = 0;
                String bank="";
                String branch="";
                String module="";
                String scheme="";
                long cheqNo=0;
                long instruFrom=0;
                long instruTo=0;
                long accountIsn=0;
                String officerID=null;
                String operID=null;
                int noOfLees=0;
                String instruType="";
		String strChrgRate="";
		String currencyCode="";
		String baseCurrency="";
		double dblChrgAmt=0;;
		double dblChrgAmt1=0;;
		String exTran;
		double exchRate=0;
		double lcyEqui=0;
		String txnCurrCode="";
		String txnIndicatorDr="";

		String txnIndicatorCr="";
		double dblNotRate=0;
		int flag=0;
		// Deprecated constructor with year offset from 1900 and month from 0, so this is 1 January
		// 1900. It fills ChqDate because a charge posting has no cheque.
		java.sql.Date chequeDate = new java.sql.Date(0,0,1);
	        String chequeSeries="";
		long startNo=0;
		long endNo=0;

		double txnAmt;

  try
  {
	bank = (String)	acctInfo.get("Bank");
	branch = (String) acctInfo.get("Branch");
	module = (String) acctInfo.get("Module");
	scheme = (String) acctInfo.get("Scheme");
	acctNo =(String) acctInfo.get("AcctNo");
	accountIsn =((Long)acctInfo.get("AcctISN")).longValue();
	strCurrDate = (java.sql.Date) acctInfo.get("CurrDate");


	instruType = (String) leafInfo.get("InstruCode");


	startNo = ((Long)leafInfo.get("StartNo")).longValue();
	endNo = ((Long)leafInfo.get("EndNo")).longValue();
	noOfLees = ((Integer)leafInfo.get("LeavesPerBk")).intValue();
        dblChrgAmt1 =((Double) leafInfo.get("Charges")).doubleValue();

	exchRate = ((Double)rateInfo.get("ExchRate")).doubleValue();
	lcyEqui = ((Double)rateInfo.get("LCYEqui")).doubleValue();
	dblNotRate = ((Double)rateInfo.get("NotRate")).doubleValue();

     // Inclusive range: StartNo 1001 and EndNo 1010 give 10 leaf updates. If StartNo is above
     // EndNo, no leaf is updated, but the header update below still runs.
     for(long i=startNo;i<=endNo;i++)
    {
    	updateStopPayment(acctInfo,i,ofcrID);
    }


	String updStr="Update CHQSTPRVKHDR Set OFFICERID = '"+sqlLiteral(ofcrID)+"',Status = 'A' where Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+" and CHEQUESTARTNO="+startNo+" and CHEQUEENDNO="+endNo+"";

	// The returned count is taken as rows changed. 0 means no header has exactly this start and
	// end number, and the whole authorisation is aborted.
	int v = dataCtlr.addNewRecord(updStr);

	if(v==0)
		throw new EJBException("Error during updation in CHQSTPRVKHDR");
	 int TranCount=1;

	 long batchNo = calculateCtlr.getNextNo("B",bank,branch);

         String accStr1 = "SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+"";
	 RowSet  rs = fetchAccountRowSet(accStr1);

         if((rs.getString("CurrencyCode")) != null)
	      acctCurrCode = rs.getString("CurrencyCode");
	 else
	      acctCurrCode="";

         if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");

	 txnCurrCode = acctCurrCode;

	 txnAmt = dblChrgAmt1;
	 txnIndicatorDr="TRDR";
	 instruType=instruType;
	 particulars="By Charges to "+moduleName+","+schemeName+","+accountNo;
	 
	 // Any positive reference marks the posting as "Y"; zero or negative gives "N".
	 if (strTxnRef > 0 )	 
		exTran = "Y";
	 else 
		exTran ="N";
	 
	 txnStatus="E";
	 // The NotRate read from rateInfo is replaced here, so the notional rate posted is the
	 // exchange rate.
	 dblNotRate = exchRate;

	 // debit leg: charges from the customer account
	 txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(accountIsn));	 
	 txnValues.put("XfrBatchNo",new Long(batchNo));	
	 txnValues.put("TxnCurrCode",txnCurrCode);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("ExRate",new Double(exchRate));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorDr);
	 txnValues.put("CheqNo",new Long(cheqNo));
	 txnValues.put("ChqDate",chequeDate);	
	 txnValues.put("InstruType",instruType);
	 txnValues.put("Particulars",particulars);
	 txnValues.put("ExTran",exTran);
	 txnValues.put("TxnStatus",txnStatus);
	 txnValues.put("OperId",oprID);
	 txnValues.put("OfficerID",ofcrID);
	 txnValues.put("NotnlRate",new Double(dblNotRate));
	 txnValues.put("TxnType",txnType);

	 txnValues.put("strPrntBank",bank);
	 txnValues.put("strPrntBranch",branch);

// The returned flag does not change the flow; a posting failure stops the method only if it
// throws.
if (postChequeTransaction(txnValues))
{

}

	
System.out.println("\n");


	 glIsn = ((Long) leafInfo.get("lngGLISN")).longValue();

	 String glstr= "SELECT * FROM GeneralLedger WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN="+glIsn+"";
      	 
 	 rs = dataCtlr.getRowSet(glstr);

	 boolean flag1=false;

	 try
         {    
	  flag1 = validatorCtlr.valCheckRowSet(rs);
	 }
      	 catch(Exception exception){throw new EJBException("No General ledger Information for this Account");}

	  // If the check returns false without throwing, the credit leg keeps the names read from the
	  // customer account.
	  if(flag1)
	  {
		// Position on the first row before reading columns.
		rs.first();

         	if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 	if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 	if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 	if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 	if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");
	

	  }

	 rs = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'");

         if((rs.getString("BaseCurrency")) != null)
	        baseCurrency = rs.getString("BaseCurrency");
	 else
	        baseCurrency="";


	 baseCcy = baseCurrency;

	 // credit leg: charges to the general ledger account
	 txnIndicatorCr="TRCR";
	 particulars2="By Charges to "+moduleName+","+schemeName+","+accountNo;

         txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(glIsn));
	 txnValues.put("TxnCurrCode",baseCcy);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorCr);
	 txnValues.put("Particulars",particulars2);
	 // The credit leg reuses the debit map and overwrites only these keys, so XfrBatchNo, ExRate,
	 // CheqNo, ChqDate, InstruType, ExTran, TxnStatus, OperId, OfficerID, NotnlRate and TxnType
	 // carry over from the debit leg, and both legs share one batch.
	 txnValues.put("AcctISNCr",new Long(accountIsn));

if (postChequeTransaction(txnValues))
{

}
	
	Hashtable ht = new Hashtable<>();

	String stCount="SELECT count(*) FROM transferdetail WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and batchno="+batchNo+"";

       	RowSet rst = dataCtlr.getRowSet(stCount);

	rst.first();

	int txnCount = rst.getInt(1);

	// One transaction number is drawn per detail row in this batch and stored as lngXfrTxnNo1..N;
	// a count of 2 gives keys lngXfrTxnNo1 and lngXfrTxnNo2. Each call consumes a number.
	for(int k=1;k<=txnCount;++k)
	{
		long lngTrNo = calculateCtlr.getNextNo("T",bank,branch);
		ht.put("lngXfrTxnNo"+k,new Long(lngTrNo));
	}

        Hashtable acntInfo = new Hashtable<>();
	// Passed under the strTxnType key although named as a status.
	String txnStatus2="A";

	acntInfo.put("strOfficerId",ofcrID);
	acntInfo.put("strTxnType",txnStatus2);
	acntInfo.put("dtCurrentDay",strCurrDate);

	acntInfo.put("lngTrfrBatchNo",new Long(batchNo));

        btchHdrCtlr.updateTrsfrBtchTrns(acntInfo,ht);
        {

	}
																						
  }
  catch(java.sql.SQLException sqlEx)
  {
	// Only the message survives the rethrow; the original cause and stack trace are dropped.
	// EJBExceptions raised above are wrapped again with the same message.
	throw new java.sql.SQLException(sqlEx.getMessage());
  }
  catch(Exception ex)
  {
	throw new EJBException(ex.getMessage());
  }

  // Success always returns true; every failure is thrown.
  return true;
}

  
  
	/**
	 * To authorise Revoked Stop Payment Details
	*/
	
 public boolean authRvkStpDetails(Hashtable acctInfo,Hashtable leafInfo,Hashtable rateInfo,int strTxnRef,String oprID,String ofcrID)
		throws java.sql.SQLException,Exception
	{

		java.sql.Date strCurrDate;
                String bankName="";
                String branchName="";
                String moduleName="";
                String schemeName="";
                String accountNo="";
                String acctNo="";
                Hashtable txnValues = new Hashtable<>();
                String acctCurrCode=null;
                String baseCcy=null;
                String particulars=null;
                String particulars2=null;
                String txnType="";
                String txnStatus="";
                long glIsn=0;
                long acctISN = 0;
                String bank="";
                String branch="";
                String module="";
                String scheme="";
                long cheqNo=0;
                long instruFrom=0;
                long instruTo=0;
                long accountIsn=0;
                String officerID=null;
                String operID=null;
                int noOfLees=0;
                String instruType="";
		String strChrgRate="";
		String currencyCode="";
		String baseCurrency="";
		double dblChrgAmt=0;;
		double dblChrgAmt1=0;;
		String exTran;
		double exchRate=0;
		double lcyEqui=0;
		String txnCurrCode="";
		String txnIndicatorDr="";

		String txnIndicatorCr="";
		double dblNotRate=0;
		int flag=0;
		java.sql.Date chequeDate = new java.sql.Date(0,0,1);
	        String chequeSeries="";
		long startNo=0;
		long endNo=0;

		double txnAmt;

  try
  {
	bank = (String)	acctInfo.get("Bank");
	branch = (String) acctInfo.get("Branch");
	module = (String) acctInfo.get("Module");
	scheme = (String) acctInfo.get("Scheme");
	acctNo =(String) acctInfo.get("AcctNo");
	accountIsn =((Long)acctInfo.get("AcctISN")).longValue();
	strCurrDate = (java.sql.Date) acctInfo.get("CurrDate");


	instruType = (String) leafInfo.get("InstruCode");


	startNo = ((Long)leafInfo.get("StartNo")).longValue();
	endNo = ((Long)leafInfo.get("EndNo")).longValue();
	noOfLees = ((Integer)leafInfo.get("LeavesPerBk")).intValue();
        dblChrgAmt1 =((Double) leafInfo.get("Charges")).doubleValue();

	exchRate = ((Double)rateInfo.get("ExchRate")).doubleValue();
	lcyEqui = ((Double)rateInfo.get("LCYEqui")).doubleValue();
	dblNotRate = ((Double)rateInfo.get("NotRate")).doubleValue();

	// Same value as issuedStatus: revoked leaves go back to issued.
	String status = "I";

     // All leaves get status "I" in a first pass before any revoke date is written in the second.
     // Both passes cover startNo..endNo inclusive.
     for(long i=startNo;i<=endNo;i++)
    {
        updateChqLeafStatus(acctInfo,status,ofcrID,i);
    }

     for(long i=startNo;i<=endNo;i++)
    {
        updateRevokeDate(acctInfo,i,ofcrID);
    }

	// Same exact-range header match as for stop payment; 0 rows changed aborts.
	String updStrStatus="Update CHQSTPRVKHDR Set OFFICERID = '"+sqlLiteral(ofcrID)+"',Status = 'A' where Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+" and CHEQUESTARTNO="+startNo+" and CHEQUEENDNO="+endNo+"";

	int v = dataCtlr.addNewRecord(updStrStatus);

	if(v==0)
		throw new EJBException("Error during updation in CHQSTPRVKHDR");
	 int TranCount=1;

	 long batchNo = calculateCtlr.getNextNo("B",bank,branch);

         String accStrAcct = "SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN = "+accountIsn+"";
	 RowSet  rs = fetchAccountRowSet(accStrAcct);

         if((rs.getString("CurrencyCode")) != null)
	      acctCurrCode = rs.getString("CurrencyCode");
	 else
	      acctCurrCode="";

         if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");

	 txnCurrCode = acctCurrCode;

	 txnAmt = dblChrgAmt1;

	 txnIndicatorDr="TRDR";
	 instruType=instruType;
	 particulars="By Charges to "+moduleName+","+schemeName+","+accountNo;
	 
	 if (strTxnRef > 0 )	 
		exTran = "Y";
	 else 
		exTran ="N";
	 
	 txnStatus="E";
	 // The NotRate read from rateInfo is replaced, so the posted notional rate equals the exchange
	 // rate.
	 dblNotRate = exchRate;

	 // debit leg: charges from the customer account
	 txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(accountIsn));	 
	 txnValues.put("XfrBatchNo",new Long(batchNo));	
	 txnValues.put("TxnCurrCode",txnCurrCode);
	 txnValues.put("TxnAmt",new Double(txnAmt));
	 txnValues.put("ExRate",new Double(exchRate));
	 txnValues.put("LCYEqv",new Double(lcyEqui));
	 txnValues.put("TxnIndicator",txnIndicatorDr);
	 txnValues.put("CheqNo",new Long(cheqNo));
	 txnValues.put("ChqDate",chequeDate);	
	 txnValues.put("InstruType",instruType);
	 txnValues.put("Particulars",particulars);
	 txnValues.put("ExTran",exTran);
	 txnValues.put("TxnStatus",txnStatus);
	 txnValues.put("OperId",oprID);
	 txnValues.put("OfficerID",ofcrID);
	 txnValues.put("NotnlRate",new Double(dblNotRate));
	 txnValues.put("TxnType",txnType);

	 txnValues.put("strPrntBank",bank);
	 txnValues.put("strPrntBranch",branch);



if (postChequeTransaction(txnValues))
{

}
	

	 glIsn = ((Long) leafInfo.get("lngGLISN")).longValue();

	 String glString= "SELECT * FROM GeneralLedger WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and AccountISN="+glIsn+"";
      	 
 	 rs = dataCtlr.getRowSet(glString);

	 boolean flag1=false;

	 try
         {    
	  flag1 = validatorCtlr.valCheckRowSet(rs);
	 }
      	 catch(Exception exception){throw new EJBException("No General ledger Information for this Account");}

	  if(flag1)
	  {
		rs.first();

         	if((rs.getString("Bank")) != null)
    		  bankName = rs.getString("Bank");
	 
	 	if((rs.getString("Branch")) != null)
    		  branchName = rs.getString("Branch");
        
	 	if((rs.getString("Module")) != null)
    		  moduleName = rs.getString("Module");

	 	if((rs.getString("Scheme")) != null)
    		  schemeName = rs.getString("Scheme");

	 	if((rs.getString("AccountNo")) != null)
    		  accountNo = rs.getString("AccountNo");
	

	  }

	 rs = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'");

         if((rs.getString("BaseCurrency")) != null)
	        baseCurrency = rs.getString("BaseCurrency");
	 else
	        baseCurrency="";


	 baseCcy = baseCurrency;

	 // credit leg: charges to the general ledger account
	 txnIndicatorCr="TRCR";
	 particulars2="By Charges to "+moduleName+","+schemeName+","+accountNo;

         txnValues.put("Bank",bankName);
	 txnValues.put("Branch",branchName);
	 txnValues.put("Module",moduleName);
	 txnValues.put("Scheme",schemeName);
	 txnValues.put("AcctNo",accountNo);
	 txnValues.put("AcctISN",new Long(glIsn));
	 txnValues.put("TxnCurrCode",baseCcy);
	 // TxnAmt and LCYEqv are not set again here, so the credit leg keeps the debit leg's amount
	 // and local equivalent, which come from the same values.
	 txnValues.put("TxnIndicator",txnIndicatorCr);
	 txnValues.put("Particulars",particulars2);
	 txnValues.put("AcctISNCr",new Long(accountIsn));

if (postChequeTransaction(txnValues))
{

}
	
	Hashtable ht = new Hashtable<>();

	String stCount="SELECT count(*) FROM transferdetail WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"' and batchno="+batchNo+"";

       	RowSet rst = dataCtlr.getRowSet(stCount);

	rst.first();

	int txnCount = rst.getInt(1);

	// One transaction number is drawn per detail row in the batch, keyed lngXfrTxnNo1..N, as in
	// the stop payment authorisation.
	for(int k=1;k<=txnCount;++k)
	{
		long lngTrNo = calculateCtlr.getNextNo("T",bank,branch);
		ht.put("lngXfrTxnNo"+k,new Long(lngTrNo));
	}

        Hashtable acntInfo = new Hashtable<>();

	String txnStatus2="A";

	acntInfo.put("strOfficerId",ofcrID);
	acntInfo.put("strTxnType",txnStatus2);
	acntInfo.put("dtCurrentDay",strCurrDate);

	acntInfo.put("lngTrfrBatchNo",new Long(batchNo));

        btchHdrCtlr.updateTrsfrBtchTrns(acntInfo,ht);
        {

	}
																						
  }
  catch(java.sql.SQLException sqlEx)
  {
	// Only the message is kept on rethrow; the original cause is dropped.
	throw new java.sql.SQLException(sqlEx.getMessage());
  }
  catch(Exception ex)
  {
	throw new EJBException(ex.getMessage());
  }

  // Success always returns true; every failure is thrown.
  return true;
}

    public final String STATUS_STOP = "S";
    public final String MODE_ENTRY = "E";
    public final String AUTHORISED = "A";

    /*_____________________________________________________

                    SURRENDER FUNCTIONS

      _____________________________________________________
      */
    public boolean insertSurrenderRec(DHash dhMaster, DHash dhItem,
                                      String strOfficerId) throws
        SQLException, Exception {
        int intLockHandleID = 0;
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";


        String strPayeeName = "";
        String strParticulars = "";
        String strOperatorId = "";
        long lngStartNo = 0;
        long lngEndNo = 0;
        long lngNewStartChequeNo = 0;
        double dblCharges = 0;
        String strChequeStatus = "";
        String strRecordedBranch = "";
        String strChargeCode = "";

        String surrenderStatus = "U";
        String unsurrenderAction = "Unsurrender";

	RowSet rs = getAcctRs(dhMaster);

        String strDate = "";

        boolean valCheck = true;
        String strSeries="";
    try {
            strBank = dhMaster.getString("strBank");
            strBranch = dhMaster.getString("strBranch");
            strModule = dhMaster.getString("strModule");
            strScheme = dhMaster.getString("strScheme");
            strAcctNo = dhMaster.getString("strAccountNo");
            long lngAccountISN = dhItem.getLong("lngAccountISN");
            Date dtCurrDate = dhMaster.getDate("dtCurrDate");
            lngStartNo = dhMaster.getLong("lngStartNo");
            lngEndNo = dhMaster.getLong("lngEndNo");
            dblCharges = dhMaster.getDouble("dblCharges");
            strChargeCode = dhMaster.getString("strChargeCode");
            strSeries = dhItem.getString("Series");

            rs.beforeFirst();
            while (rs.next()) {
                strPayeeName = rs.getString("NameShort");
            }

            if (dtCurrDate != null) {
                strDate = dateFormat.format(dtCurrDate);
            }
            String strSelect =
                "SELECT * FROM ChqStpRvkHdr WHERE BANK = '" + strBank +
                "' AND BRANCH = '" + strBranch +
                "' AND MODULE = '" + strModule +
                "' AND SCHEME = '" + strScheme +
                "' AND AccountNo = '" + strAcctNo +
                "' AND Action = '" + surrenderStatus + "'";
            RowSet objRSettings = dataCtlr.getRowSet(strSelect);
            try {
                validatorCtlr.valCheckRowSet(objRSettings);
            }
            catch (Exception e) {
              // no earlier unsurrender records to check against
              valCheck = false;
            }
            if (valCheck) {
                    objRSettings.beforeFirst();
                    while (objRSettings.next()) {
                        long lngStartChqNo = objRSettings.getLong("ChequeStartNo");
                        long lngEndChqNo = objRSettings.getLong("ChequeEndNo");
                        for (long i = lngStartChqNo; i <= lngEndChqNo; i++) {
                            for (long j = lngStartNo; j <= lngEndNo; j++) {
                                if (i == j)
                                {
                                     throw new javax.ejb.EJBException
                                                ("The Cheque no " + j +
                                                 " has already been surrendered.");
                                }
                            }
                        }
                    }
            }
            long lngXfrbatchno =0;
            if (dhMaster.containsKey("lngNextTransNo")) {
                lngXfrbatchno = dhMaster.getLong("lngNextTransNo");
                System.out.println("lngXfrbatchno>>>>>>>> " +
                                   lngXfrbatchno + ">>>> strlngXfrbatchno >>>>> " +
                                   lngXfrbatchno);
            }
               String strdblChgOnLoad = "";
               if (dhMaster.containsKey("dblCalculatedCharges"))
               {
                   double dblChgOnLoad = dhMaster.getDouble("dblCalculatedCharges");
                   strdblChgOnLoad = String.valueOf(dblChgOnLoad);
                   System.out.println("dblCalculatedCharges>>>>>>>> " + dblChgOnLoad + ">>>> strdblCalculatedCharges >>>>> " + strdblChgOnLoad);
               }
               String strWaiverReason = "";
               if (dhMaster.containsKey("strWaiverReason"))
               {
                  strWaiverReason = dhMaster.getString("strWaiverReason");
               }
            ChqStopRevokeHeader  objSurrender = new ChqStopRevokeHeader();

            objSurrender.setChargeCode(strChargeCode);
            objSurrender.setBank(strBank);
            objSurrender.setBranch(strBranch);
            objSurrender.setModule(strModule);
            objSurrender.setScheme(strScheme);
            objSurrender.setAcctNo(strAcctNo);
            objSurrender.setAcctIsn(lngAccountISN);
            objSurrender.setChequeStartNo(lngStartNo);
            objSurrender.setChequeEndNo(lngEndNo);

            objSurrender.setChequeDate(DateUtil.parseSqlDate(dtCurrDate));
            objSurrender.setRecordedBranch(strBranch);
            objSurrender.setParticulars(unsurrenderAction);
            objSurrender.setPayeeName(strPayeeName);
            objSurrender.setActionCharges(dblCharges);
            objSurrender.setOperatorId(strOfficerId);
            objSurrender.setStatus(MODE_ENTRY);
            objSurrender.setAction(surrenderStatus);

            objSurrender.setActionDate(DateUtil.parseSqlDate(dtCurrDate));
            objSurrender.setActionTime(DateUtil.getTimestamp(dtCurrDate));
            objSurrender.setTransferBatchNo(lngXfrbatchno);
            objSurrender.setDefaultCharges(Double.parseDouble(strdblChgOnLoad));
            objSurrender.setWaiverReason(strWaiverReason);
            objSurrender.setSeries(strSeries);
            System.out.println("strWaiverReason==========================" + strWaiverReason);
			if ( getDataMgr().insertPO(objSurrender) == 0 )
			{
               throw new javax.ejb.EJBException("Error during insertion in ChqStpRvkHdr");
            }
            return true;

        }catch(SQLException e){
            throw new SQLException(e.getMessage());	
        }
    }
    /*______________________________________________________________

        AUTHORISE THE SURRENDER
      ______________________________________________________________
     */


public boolean authSurrender (Hashtable htblAcctDet,
						 Hashtable htblChqStopInstructions,
						 Hashtable  htblCurrExchRate,
						 int serviceCharge,
						 String operId,
						 String officerId) throws SQLException, Exception
                         {



        //******************* variable declaration *******************
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strPayeeName = "";
        String strMemberNo  = "";
        String strCurrCode = "";
        String strOperatorId = "";
        String strModuleCode = "";
        String strSchemeCode = "";
        String strBaseCurrency = "";

        String strParticulars = "";
        String strChequeNoFrom = "";
        long lngFromChequeNo =0;
        long lngToChequeNo =0;

        long lngAccountISN = 0;
        java.sql.Date dtCurrDate = new java.sql.Date(0,0,1);
        String strInstruCode = "";
        long  lngStartNo = 0;
        long lngEndNo = 0;
        int intLeavesPerBk = 0;
        int lngLeavesPerBk = 0;
        long lngSurrStartNo = 0;
        long lngSurrEndNo = 0;
        double dblExchRate = 0;
        double dblLCYEqui = 0;
        double dblNotRate = 0;
        long lngXfrBatchNo = 0;
        double dblTxnAmt = 0;
        String strTxnIndicator = "";
        long lngCheqNo = 0;
        java.sql.Date dtChqDate = new java.sql.Date(0,0,1);
        String strInstruType = "";
        long lngAutoExpDiaryNo = 0;
        String strPrntBank="";
        String strPrntBranch="";
        String strNarrate = "";
        String strExRate = "";
        String strRefNo = "";
        Hashtable htblTxnSet = new Hashtable();

		String strTranCode = "";
		String strTxnType = "";

		String strTxnIndi = "";

        String unsurrenderStatus = "U";
        String authStatus = "A";

		double dblActionCharges = 0.00;

        //******************* end  declaration *******************
        try {

            strBank =(String) htblAcctDet.get("Bank");
            strBranch =(String) htblAcctDet.get("Branch");
            strModule =(String) htblAcctDet.get("Module");
            strScheme =(String) htblAcctDet.get("Scheme");
            strAcctNo =(String) htblAcctDet.get("AcctNo");
            lngAccountISN =((Long) htblAcctDet.get("AcctISN")).longValue();
            dtCurrDate =(java.sql.Date) htblAcctDet.get("CurrDate");
            strInstruCode =(String)htblChqStopInstructions.get("InstruCode");
            lngStartNo =((Long)htblChqStopInstructions.get("StartNo")).longValue();
            lngEndNo =((Long)htblChqStopInstructions.get("EndNo")).longValue();
            lngLeavesPerBk =((Integer)htblChqStopInstructions.get("LeavesPerBk")).intValue();
            dblExchRate =((Double)htblCurrExchRate.get("ExchRate")).doubleValue();
            dblLCYEqui =((Double)htblCurrExchRate.get("LCYEqui")).doubleValue();
            dblNotRate =((Double)htblCurrExchRate.get("NotRate")).doubleValue();

            //******************* update inventory for surrender *******************
            for ( long i = lngStartNo; i <= lngEndNo; i++ ) {
                updateChqLeafStatus(htblAcctDet,unsurrenderStatus,officerId, i);
            }

            //******************* update surrender status *******************
              updateSurrenderStatus(htblAcctDet,lngStartNo,authStatus,unsurrenderStatus, officerId);

            //******************* perform batch transaction for surrender *******************
            if ( !((String)htblChqStopInstructions.get("ChargeCode")).trim().equals("") ) {
                lngXfrBatchNo =calculateCtlr.getNextNo("B",strBank, strBranch);

                RowSet rs = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN = "+lngAccountISN);
                    if (rs.getString("CurrencyCode") != null)
                        strCurrCode = rs.getString("CurrencyCode");
                    if (rs.getString("Bank") != null)
                        strPrntBank = rs.getString("Bank");
                    if (rs.getString("Branch") != null)
                        strPrntBranch = rs.getString("Branch");
                    if (rs.getString("Module") != null)
                        strModuleCode = rs.getString("Module");
                    if (rs.getString("Scheme") != null)
                        strSchemeCode = rs.getString("Scheme");
                    if (rs.getString("AccountNo") != null)
                        strAcctNo = rs.getString("AccountNo");
					strTranCode = strCurrCode;

				dblActionCharges = (Double)htblChqStopInstructions.get("ActionCharges");
				strTxnIndi = "TRDR";
                strInstruType = strInstruCode;
                strParticulars = "By Charges to "+strModuleCode+","+strSchemeCode+","+strAcctNo;
                if ( intLeavesPerBk > 0 )
				    strExRate = "Y";
                else
					strExRate = "N";


                String strTxnStatus = "E";


                htblTxnSet.put("Bank",strPrntBank);
                htblTxnSet.put("Branch",strPrntBranch);
                htblTxnSet.put("Module",strModuleCode);
                htblTxnSet.put("Scheme",strSchemeCode);
                htblTxnSet.put("AcctNo",strAcctNo);
                htblTxnSet.put("AcctISN",new Long(lngAccountISN));
                htblTxnSet.put("XfrBatchNo",new Long(lngXfrBatchNo));
                htblTxnSet.put("TxnCurrCode",strTranCode);
                htblTxnSet.put("TxnAmt",new Double(dblActionCharges));
                htblTxnSet.put("ExRate",new Double(dblExchRate));
                htblTxnSet.put("LCYEqv",new Double(dblLCYEqui));
                htblTxnSet.put("TxnIndicator",strTxnIndi);
                htblTxnSet.put("CheqNo",new Long(lngCheqNo));
                htblTxnSet.put("ChqDate",dtChqDate);
                htblTxnSet.put("InstruType",strInstruType);
                htblTxnSet.put("Particulars",strParticulars);
                htblTxnSet.put("ExTran",strExRate);
                htblTxnSet.put("TxnStatus",strTxnStatus);
                htblTxnSet.put("OperId",operId);
                htblTxnSet.put("OfficerID",officerId);
                htblTxnSet.put("NotnlRate",new Double(dblExchRate));
				htblTxnSet.put("TxnType",strTxnType);
				htblTxnSet.put("strPrntBank",strBank);
				htblTxnSet.put("strPrntBranch",strBranch);

                postChequeTransaction(htblTxnSet);


				long lngAcctISN = ((Long)htblChqStopInstructions.get("lngGLISN")).longValue();


                String strQryGL = "SELECT * FROM GeneralLedger WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN="+lngAcctISN;
                RowSet rsGL = dataCtlr.getRowSet(strQryGL);
                boolean bolBal=false;
                try {
                        bolBal = validatorCtlr.valCheckRowSet(rsGL);
                } catch (Exception e) {
                        throw new javax.ejb.EJBException("No General ledger Information for this Account");
                }

                if (bolBal) {
                    rsGL.first();
                    if (rsGL.getString("Bank") != null)
                        strPrntBank = rsGL.getString("Bank");
                    if (rsGL.getString("Branch") != null)
                        strPrntBranch = rsGL.getString("Branch");
                    if (rsGL.getString("Module") != null)
                        strModuleCode = rsGL.getString("Module");
                    if (rsGL.getString("Scheme") != null)
                        strSchemeCode = rsGL.getString("Scheme");
                    if (rsGL.getString("AccountNo") != null)
                        strAcctNo = rsGL.getString("AccountNo");
                }

                String strStatement = "SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strBranch+"'";
                RowSet rsBaseCurrency = fetchBranchRowSet(strStatement);

                if (rsBaseCurrency.getString("BaseCurrency") != null)
                    strBaseCurrency = rsBaseCurrency.getString("BaseCurrency");
                strTranCode = strBaseCurrency;

				strTxnIndi = "TRCR";
				strParticulars = "By Charges to "+strModuleCode+","+strSchemeCode+","+strAcctNo;

                htblTxnSet.put("Bank",strPrntBank);
                htblTxnSet.put("Branch",strPrntBranch);
                htblTxnSet.put("Module",strModuleCode);
                htblTxnSet.put("Scheme",strSchemeCode);
                htblTxnSet.put("AcctNo",strAcctNo);
                htblTxnSet.put("AcctISN",new Long(lngAcctISN));
                htblTxnSet.put("TxnCurrCode",strTranCode);
                htblTxnSet.put("TxnIndicator",strTxnIndi);
                htblTxnSet.put("Particulars",strParticulars);
                htblTxnSet.put("AcctISNCr",new Long(lngAccountISN));
				postChequeTransaction(htblTxnSet);

            	String strQryTRUpdate  = "SELECT count(*) FROM transferdetail WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and batchno="+lngXfrBatchNo;
                RowSet rsTrUpdated = dataCtlr.getRowSet(strQryTRUpdate);
                rsTrUpdated.first();
                int lngRecCount = 0;
                lngRecCount = rsTrUpdated.getInt(1);

				Hashtable htblTrnsTrNoSet= new Hashtable();

                for (int i = 1; i <= lngRecCount; i++) {
                    long xfrTrNo = calculateCtlr.getNextNo("T",strBank, strBranch);
                    htblTrnsTrNoSet.put("lngXfrTxnNo"+i,new Long(xfrTrNo));
                }

				 Hashtable Hsbtchtransfervalues =new Hashtable<String, Object>();
				String strTxnTypeADA = "A";
				Hsbtchtransfervalues.put("strOfficerId",officerId);

				Hsbtchtransfervalues.put("strTxnType",strTxnTypeADA);
				Hsbtchtransfervalues.put("dtCurrentDay",dtCurrDate);
				Hsbtchtransfervalues.put("lngTrfrBatchNo",new Long(lngXfrBatchNo));
                btchHdrCtlr.updateTrsfrBtchTrns(Hsbtchtransfervalues,htblTrnsTrNoSet);

            }
            //******************* end transaction for surrender *******************
            return true;
        }catch(SQLException e){
            throw new SQLException(e.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Sets the status of the cheque leaves of the given account and series in the given range.
     */

    public int updateChqLeafSurrender (long isn,long sno,long eno, String status,String series) throws Exception
    {
    int intRecordUpdated = 0;

     String strQryChqLeaf=   "Update ChqLeafDetails Set chequeStatus='"+status+"'"+
                              " Where AccountISN="+isn+
                              " AND series='"+series+"' and ChequeNo Between "+sno+" and "+eno;
     intRecordUpdated = dataCtlr.updateRecord(strQryChqLeaf);
     if (intRecordUpdated == 0) {
         throw new javax.ejb.EJBException("Record Not Updated in Table ChqLeafDetails");
     }
     return intRecordUpdated;
   }

    public Hashtable getChqChangeDtls(String bank,String branch,int sno,int eno,String series) throws Exception
     {
         DataCtlr dcNew = dataCtlrHome.create();
         ValidatorCtlr vcNew = validatorCtlrHome.create();
         Hashtable htblChqDet=new Hashtable();
         String strQryChqLeaf1 = null;
         String strQryChqLeaf2 = null;

         int intRuningNoFrom_1=0,intRuningNoFrom=0;
         ArrayList arr = new ArrayList();

         if(eno==-1)
            eno=findSerialNoTo(series,sno);

         strQryChqLeaf1 = "select * from ChqBookIssue where"+
                         " Bank='"+bank+"' AND Branch='"+branch+"' AND"+
                         " Series='"+series+"' AND SERIALNOFROM"+
                         " between "+sno+" AND "+eno+
                         " AND "+eno+"<=(" +
                         " Select max(EndNo) from InventoryBookWise"+
                         " WHERE SERIES='"+series+"'"+
                         " AND BANK='"+bank+"'"+
                         " AND BRANCH='"+branch+"')";

         boolean validEntry=false;
         RowSet rs=null;
         try
                {
                       rs= dcNew.getRowSet(strQryChqLeaf1);
                       validEntry = vcNew.valCheckRowSet(rs);
                }
                catch ( Exception e ) {throw new EJBException("'The entered cheque number/s do not exist.Please enter correct cheque number/s.") ;}

                strQryChqLeaf2="select XFRSTATUS from CHQCHANGEHISTORY where CHEQUENOFROM='"+sno+"' AND CHEQUENOTO='"+eno+"' AND CHEQUESERIES='"+series+"' AND BANKFROM='"+bank+"' AND BRANCHFROM='"+branch+"' AND XFRSTATUS='E'";
                RowSet rs1 = dcNew.getRowSet(strQryChqLeaf2);
                if(rs1 != null && rs1.first()){
					throw new Exception("This Cheque book is already transfered to some other account , pending for authorisation");
                }

                if(validEntry)
                        {
                          rs.beforeFirst();
                          rs.next();
                          if (!rs.getString("BookStatus").equalsIgnoreCase(AUTHORISED))
                                  throw new Exception("Cheque number/s for entered series pending for authorisation");
						  if(rs.getString("Module") != null)
						        htblChqDet.put("Module",rs.getString("Module"));
						  if(rs.getString("Scheme") != null)
						        htblChqDet.put("Scheme",rs.getString("Scheme"));
						  if(rs.getString("AccountNo") != null)
						        htblChqDet.put("AccountNo",rs.getString("AccountNo"));
						  if(new Long(rs.getLong("AccountISN")) != null)
						        htblChqDet.put("AccountISN",new Long(rs.getLong("AccountISN")));
						  htblChqDet.put("SerialNoTo",new Integer(eno));

                        }
         return htblChqDet;
}
    private int findSerialNoTo(String series,int sno)throws Exception
    {
         int serialNoTo= -1;
         RowSet rs=null;
         String strQuery1_ = "select SERIALNOTO from CHQBOOKISSUE where SERIALNOFROM='"+sno+"' AND SERIES='"+series+"'";
         rs=dataCtlr.getRowSet(strQuery1_);
         if(rs!=null&&rs.first())
            serialNoTo=rs.getInt("SERIALNOTO");
        return serialNoTo;
    }


                 //checks that every cheque leaf in the range has issued status
                 //throws an exception for cheques not in issued mode
                 public void getChqChangeStatus(String bank, String branch,
                                                int sno,int eno,
                                                long acctIsn) throws Exception {

                    RowSet rs = null;
                        int intRecordSaved = 0;
                        String strQryChqLeaf1 = "Select * from ChqLeafDetails where" +
                                                " Bank='" + bank + "' AND Branch='" + branch + "' AND" +
                                                " ACCOUNTISN=" + acctIsn + " AND" +
                                                " ChequeNo between " + sno + " AND " + eno;
                        boolean validEntry = false;
                        rs = dataCtlr.getRowSet(strQryChqLeaf1);
                        try {
                            validEntry = validatorCtlr.valCheckRowSet(rs);
                        } catch (Exception e) {
                            throw new EJBException(
                                    "'The entered cheque number/s do not exist.Please enter" +
                                    "    correct cheque number/s.");
                        }

                        if (validEntry) {
                            rs.beforeFirst();
                            while (rs.next())
                                if (!rs.getString("CHEQUESTATUS").equalsIgnoreCase(ISSUED))
                                {
                                   throw new EJBException("The status of the entered cheque " +
                                                          rs.getLong("CHEQUENO") + " is other then issued");
                                }

                        }

                 }




  public Hashtable chqIssueAuth(DHash dhParam) throws Exception
    {
    String bank     = "";
    String branch   = "";
    String userId   = "";

    String action   = "";
    String instType = "";
    long serialFrom = 0;
    long serialTo   = 0;
    double exchangeRate   = 0.0;
    double lcyEquivalent  = 0.0;
    String lockHandleId = "";

    java.sql.Date currDate;
    long accountIsn   = 0;
    String authExCode = "";
    try{
    DHash dhTable=(DHash)dhParam.get("dhAllAuthList");
    DHash dhAllAuthListTypes = (DHash)dhParam.get("dhAllAuthListTypes");
    lockHandleId=dhParam.getString("strLockHandleID");
    authExCode = dhParam.getString("strAuthExCode");
    Vector vecData=new Vector();
    Vector vecDataTypes=new Vector();
    vecData.addElement(lockHandleId);
    vecData.addElement("lockrows");
    vecDataTypes.addElement("String");
    vecDataTypes.addElement("String");
	System.out.println("chqIssueAuth, b4 :: dolockDatabase!!!");
    mainCtlr.dolockDatabase(dhTable,dhAllAuthListTypes,vecData,vecDataTypes);
    System.out.println("after chqIssueAuth, scssfl :: dolockDatabase!!!");

    bank        = dhParam.getString("strBank");
    branch      = dhParam.getString("strBranch");
    String currDateString = dhParam.getString("strCurrDate");
    userId        = dhParam.getString("strUserID");

    accountIsn  = dhParam.getLong("lngAccountISN");

    action      = dhParam.getString("strAction");
    instType      = dhParam.getString("strInstType");
    serialFrom  = dhParam.getLong("lngSerialNoFrom");
    serialTo    = dhParam.getLong("lngSerialNoTo");
    exchangeRate  = dhParam.getDouble("dblExchangeRate");
    lcyEquivalent   = dhParam.getDouble("dblLCYequivalent");

	SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
    java.util.Date date = sdf.parse(currDateString);
    currDate = DateUtil.parseSqlDate(date);
    Vector paramsZeroCount = new Vector();
    Vector paramsZeroCountTypes = new Vector();
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("Date");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("double");
    paramsZeroCountTypes.addElement("double");
    paramsZeroCountTypes.addElement("String");

    paramsZeroCount.addElement(bank);
    paramsZeroCount.addElement(branch);
    paramsZeroCount.addElement(currDate);
    paramsZeroCount.addElement(userId);
    paramsZeroCount.addElement(String.valueOf(accountIsn));
    paramsZeroCount.addElement(action);
    paramsZeroCount.addElement(instType);
    paramsZeroCount.addElement(String.valueOf(serialFrom));
    paramsZeroCount.addElement(String.valueOf(serialTo));
    paramsZeroCount.addElement(String.valueOf(exchangeRate));
    paramsZeroCount.addElement(String.valueOf(lcyEquivalent));
    paramsZeroCount.addElement("S");

    return dataCtlr.callProcedure(9001,paramsZeroCountTypes,paramsZeroCount);
    }
    catch(Exception e){
        System.out.println("Exception while authorisation");
        throw new EJBException (e.getMessage());
    }

   }

	
	/**
	 * Returns the cheque numbers stopped for this account, cheque and revoke number as of the
	 * given date. Any exception from valCheckRowSet is taken to mean there is nothing to check,
	 * and an empty vector is returned.
	 */
	public Vector checkRevokeStatus(long lngAccountISN, long lngChequeNo, long lngRevokeNo, java.sql.Date dtCurrentDate) throws Exception {
		int counts = 0;
		RowSet rsChkRevKStatus = null;
		Vector vectChequeNoForRevoke = new Vector();
		Vector vectParamNames = new Vector();
		Vector vectParamValues = new Vector();
		vectParamNames.add("Long");
		vectParamNames.add("Long");
		vectParamNames.add("Long");
		vectParamNames.add("Date");
		vectParamValues.add(new Long(lngAccountISN));
		vectParamValues.add(new Long(lngChequeNo));
		vectParamValues.add(new Long(lngRevokeNo));
		vectParamValues.add(dtCurrentDate);
		// Parameter names and values are parallel vectors, and their order must match the
		// placeholders of statement 10277.
		rsChkRevKStatus = dataCtlr.getRowSet(10277, vectParamNames, vectParamValues);
		try {
			validatorCtlr.valCheckRowSet(rsChkRevKStatus);
		} catch (Exception ex) {
			counts = 1;
		}
		if (counts == 0) {
			rsChkRevKStatus.beforeFirst();
			while (rsChkRevKStatus.next()) {	
				vectChequeNoForRevoke.addElement(new Long(rsChkRevKStatus.getLong("ChequeNo")));
				// A blank STOPOFFICER or a non-blank REVOKEUSER on any row aborts the whole call.
				// No partial list is returned in that case.
				if (rsChkRevKStatus.getString("STOPOFFICER").trim().equals("")) {
					throw new EJBException("Cheque No. " + rsChkRevKStatus.getLong("ChequeNo") + " is Stopped But Not Authorised");
				} else if (!rsChkRevKStatus.getString("REVOKEUSER").trim().equals("")) {
					throw new EJBException("Cheque No. " + rsChkRevKStatus.getLong("ChequeNo") + " is Already Marked for Revoked");
				}
			}
		}
		return vectChequeNoForRevoke;
	}
	
	public int getNoOfLeavesThisYr(long lngAcctISN, String strFromDate, String strToDate) throws Exception {
		// Quotes are doubled so the dates cannot break out of the SQL literals
		String strQuery = "SELECT NVL ( SUM(NVL(SERIALNOTO,0) - NVL( SERIALNOFROM,0) + 1) ,0) FROM CHQBOOKISSUE WHERE ACCOUNTISN =" + lngAcctISN + " AND Issuedate BETWEEN " + "'" + String.valueOf(strFromDate).replace("'", "''") + "'" + " AND '" + String.valueOf(strToDate).replace("'", "''") + "'";
		RowSet rs = null;
		try {
			rs = dataCtlr.getRowSet(strQuery);
			rs.first();
		} catch (Exception ex) {
			throw new Exception("Record not found in ChequebookIssue ");
		}
		return rs.getInt(1);
	}

	public int getNoUnUsedCheques(long lngAcctISN, boolean bln) throws Exception {
		// Counts leaves with ChequeStatus 'I', the same code held in issuedStatus.
		String strQuery = "select Count(ChequeNo) from ChqLeafDetails where  AccountISN=" + lngAcctISN + " AND ChequeStatus = 'I'";
		RowSet rs = null;
		try {
			rs = dataCtlr.getRowSet(strQuery);
			rs.first();
		} catch (Exception ex) {
			if (bln) {
				throw new Exception("No record found in ChequeLeafDetails");
			}
		}
		return rs.getInt(1);
	}
	
	/**
	 * Expects a positional list: 0 accounts table, 1 common details, 2 cheque numbers, 3 status, 4
	 * auth exception code, 5 authorising officer. setRevoke runs before the header is added. Any
	 * failure reaches the caller as an EJBException carrying only the message.
	 */
	public void rvkStopPayment(ArrayList alstData) throws Exception {
		try {
			System.out.println("inside rvkStopPayment >>> " + alstData);
			Hashtable htblAcctsDtls = (Hashtable) alstData.get(0);
			Hashtable htblCommonDtls = (Hashtable) alstData.get(1);
			Hashtable htblChqNoDtls = (Hashtable) alstData.get(2);
			String strStatus = (String) alstData.get(3);
			String strAuthExCode = (String) alstData.get(4);
			String strAuthOff = (String) alstData.get(5);
			int intStRVK = setRevoke(htblAcctsDtls);
			System.out.println("inside rvkStopPayment intStRVK>>> " + intStRVK);
			boolean bln1 = addChqStpRvkHdr(htblCommonDtls, htblChqNoDtls, strStatus, strAuthExCode, strAuthOff);
			System.out.println("inside rvkStopPayment bln1>>> " + bln1);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Expects a positional list: 0 common DHash, 1 cheque-number DHash, 2 authorising officer, 3
	 * account ISN, 4 first and 5 last cheque number as Long, 6 status. The surrender record is
	 * inserted before the leaves are updated with code "U".
	 */
	public void surrenderChq(ArrayList alstData) throws Exception {
		try {
			System.out.println("inside surrenderChq >>> " + alstData);
			DHash dhCommon = (DHash) alstData.get(0);
			DHash dhChqNo = (DHash) alstData.get(1);
			String strAuthOff = (String) alstData.get(2);
			long lngAccountISN = ((Long) alstData.get(3)).longValue();
			long lngChqStartNo = ((Long) alstData.get(4)).longValue();
			long lngChqEndNo = ((Long) alstData.get(5)).longValue();
			String strStatus = (String) alstData.get(6);
			boolean blnInsert = insertSurrenderRec(dhCommon, dhChqNo, strAuthOff);
			System.out.println("inside surrenderChq blnInsert>>> " + blnInsert);
			int intUpdate = updateChqLeafSurrender(lngAccountISN, lngChqStartNo, lngChqEndNo, "U", strStatus);
			System.out.println("inside surrenderChq intUpdate>>> " + intUpdate);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * The rows are locked through dolockDatabase before procedure 9041 runs, so the procedure only
	 * runs once the lock call has returned. Errors are rewrapped as EJBException.
	 */
	public Hashtable stopPaymentAuth(Vector setCols, Vector setColumnTypes, DHash dhParvalues) throws Exception {
		String strAuthExCode = null;
		try {
			DHash dhAllAuthList = (DHash) dhParvalues.get("dhAllAuthList");
			DHash dhAllAuthListTypes = (DHash) dhParvalues.get("dhAllAuthListTypes");
			String strLockHandleId = dhParvalues.getString("strLockHandleID");
			strAuthExCode = dhParvalues.getString("strAuthExCode");
			Vector vectSetCols = new Vector();
			Vector vectSetColumnTypes = new Vector(); 
			// Set the values for MainCtlr.dolockDatabase() call
			vectSetCols.addElement(strLockHandleId);
			vectSetCols.addElement("lockrows");
			vectSetColumnTypes.addElement("String");
			vectSetColumnTypes.addElement("String");
			System.out.println("stopPaymentAuth, b4 :: dolockDatabase!!!");
			mainCtlr.dolockDatabase(dhAllAuthList, dhAllAuthListTypes, vectSetCols, vectSetColumnTypes);
			System.out.println("after stopPaymentAuth, scssfl :: dolockDatabase!!!");
			return dataCtlr.callProcedure(9041, setCols, setColumnTypes);
		} catch(Exception exc) {
			System.out.println("Exception while stopPaymentAuth authorisation");
			throw new EJBException(exc.getMessage());
		}
	}
	
	/**
	 * Same lock-then-call sequence as stopPaymentAuth, using procedure 9042. Here the original
	 * exception is rethrown unchanged instead of being wrapped.
	 */
	public Hashtable rvkStopPaymentAuth(Vector setCols, Vector setColumnTypes, DHash dhParvalues) throws Exception {
		String strAuthExCode = null;
		try {
			DHash dhAllAuthList = (DHash) dhParvalues.get("dhAllAuthList");
			DHash dhAllAuthListTypes = (DHash) dhParvalues.get("dhAllAuthListTypes");
			String strLockHandleId = dhParvalues.getString("strLockHandleID");
			strAuthExCode = dhParvalues.getString("strAuthExCode");
			Vector vectSetCols = new Vector();
			Vector vectSetColumnTypes = new Vector(); 
			// Set the values for MainCtlr.dolockDatabase() call
			vectSetCols.addElement(strLockHandleId);
			vectSetCols.addElement("lockrows");
			vectSetColumnTypes.addElement("String");
			vectSetColumnTypes.addElement("String");
			System.out.println("rvkStopPaymentAuth, b4 :: dolockDatabase!!!");
			mainCtlr.dolockDatabase(dhAllAuthList, dhAllAuthListTypes, vectSetCols, vectSetColumnTypes);
			System.out.println("after rvkStopPaymentAuth, scssfl :: dolockDatabase!!!");
			return dataCtlr.callProcedure(9042, setCols, setColumnTypes);
		} catch (Exception ex) {
			System.out.println("Exception while rvkStopPaymentAuth authorisation");
			throw ex;
		}
	}
	
	/**
	 * Returns the charge batch number, or 0 when Charges is not above zero, since no batch is
	 * taken then. The issue itself is validated with status "E" whether or not charges were
	 * posted.
	 */
	public long chkBookIssueTxn(DHash dhParvalues, DHash dhCheqDetails, String strUserId, boolean blnCheckLeaves) throws Exception {
		String strAuthExCode = "";
		String strModuleCharges = "";
		long lngCurrentNoDR = 0;
		long lngCurrentNoCR = 0;
		int intCreditSr = 0;
		int intDebitSr = 0;
		double dblChqCharges = 0;
		String strModule = "";
		String strScheme = "";
		long lngNextTransNo = 0;
		RowSet rsCharges = null;
		try {
			String instrSeries = dhCheqDetails.getString("Series");
			String instrCode = dhCheqDetails.getString("InstruCode");
			long lngStartNo = dhCheqDetails.getLong("StartNo");
			long lngEndNo = dhCheqDetails.getLong("EndNo");
			int intLeavesPerBook = dhCheqDetails.getInt("LeavesPerBk");
			int intNoOfBooks = dhCheqDetails.getInt("NoOfBooks");
			double dblCharges = dhCheqDetails.getDouble("Charges");
			String isInstruInvent = dhCheqDetails.getString("InstruInvent");
			System.out.println("htblCheqDetails.getString(InstruInvent) >>>>>>>>> >>> " + dhCheqDetails.getString("InstruInvent"));
			String strStatus = "E";
			String strSingleLeaf = dhParvalues.getString("strSingleLeaf");
			System.out.println("\n\n\n\n\n Double Charges:" + dblCharges);	
			if (dblCharges > 0.0) {					
				String strBankCodeUser = dhParvalues.getString("Bank");
				String strBranchCodeUser = dhParvalues.getString("Branch");				
				java.sql.Date dtDateUser = (java.sql.Date) dhParvalues.getDate("CurrDate");
				String strModApply = dhParvalues.getString("Module");
				strScheme = dhParvalues.getString("Scheme");
				String strAccNo = dhParvalues.getString("AcctNo");				
				long lngAcctISN = dhParvalues.getLong("AcctISN");
				String strBaseCurrency = dhParvalues.getString("AcctCurrencyCd");
				double dblExchangeRateUser = dhCheqDetails.getDouble("dblExchangeRt");
				String strExceptionalTxn = dhCheqDetails.getString("strExceptionalTxn");
				String strExcpCode = dhCheqDetails.getString("strExceptionCode");	
				System.out.println("val of before getNextNo");
				// A single batch number, taken under type "B" for the user's bank and branch, is
				// shared by the debit and the credit leg. It is also stored in dhParvalues so the
				// later issue steps see it.
				lngNextTransNo = calculateCtlr.getNextNo("B", strBankCodeUser, strBranchCodeUser);
				System.out.println("lngNextTransNo >>>>>>>>> " + lngNextTransNo);
				dhParvalues.putLong("lngNextTransNo",lngNextTransNo);
				DHash dhValuesForCharges = new DHash();
				dhValuesForCharges.putString("strBank",strBankCodeUser);
				dhValuesForCharges.putString("strBranch",strBranchCodeUser);
				dhValuesForCharges.putString("strModule",strModApply);
				dhValuesForCharges.putString("strScheme",strScheme);
				dhValuesForCharges.putString("strAccountNo",strAccNo);
				dhValuesForCharges.putLong("lngAccountISN",lngAcctISN);
				dhValuesForCharges.putString("strBaseCurrency",strBaseCurrency);
				dhValuesForCharges.putDouble("dblAmount",dblCharges);
				dhValuesForCharges.putString("strUserId",strUserId);
				dhValuesForCharges.putLong("lngBatchNo",lngNextTransNo);
				dhValuesForCharges.putDate("dtCurrentDate",dtDateUser);
				dhValuesForCharges.putDouble("dblExchangeRate",dblExchangeRateUser);
				dhValuesForCharges.putString("strTransStatus","E");
				dhValuesForCharges.putString("strExceptionCode",strExcpCode);
				dhValuesForCharges.putString("strExceptionalTxn",strExceptionalTxn);
				dhValuesForCharges.putString("strEntryType","D");
				dhValuesForCharges.putString("strTxnType","CHI");
				dhValuesForCharges.putString("strParticulars","To ChequeBook Issue Charges");
				dhValuesForCharges.putString("strInd","TRDR");
				System.out.println("The dhValues for createtransaction >>>>>> " + dhValuesForCharges);
				DHash dhCounts = new DHash();
				try{
					dhCounts = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
				} 
				catch (Exception ex) {
					throw ex;
				}
				intCreditSr = dhCounts.getInt("CreditSrlNo");
				intDebitSr = dhCounts.getInt("DebitSrlNo");
				int intCount = dhCounts.getInt("Count");
				dhValuesForCharges.putInt("intCreditSr",intCreditSr);
				dhValuesForCharges.putInt("intDebitSr",intDebitSr);
				dhValuesForCharges.putInt("intCount",intCount);
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for debit++++++++" + dhValuesForCharges);
				// The customer account is debited first, using the serial numbers read just
				// before.
				boolean blnDRcall = createTransactionCDNew(dhValuesForCharges);
				// After the debit, the exception code is cleared and the flag set to "N", so only
				// the debit leg carries the exceptional-transaction marking.
				dhValuesForCharges.putString("strExceptionCode", "");
				dhValuesForCharges.putString("strExceptionalTxn","N");
				DHash dhCountsCR = new DHash();
				try{
					// Counts are read again after the debit so the credit leg gets the updated
					// Count. The credit serial is kept from the first read.
					dhCountsCR = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
				} 
				catch (Exception ex) {
					throw ex;
				}
				int intCountCR = dhCountsCR.getInt("Count");  // Getting the Serial No.
				// Quotes are doubled so the values cannot break out of the SQL literals
				String strQuery = "SELECT * FROM ChequeBookControl " +
				"WHERE Bank=" + "'" + String.valueOf(strBankCodeUser).replace("'", "''") + "'" +
				" and Branch=" + "'" + String.valueOf(strBranchCodeUser).replace("'", "''") + "'" +
				" and Module=" + "'" + String.valueOf(strModApply).replace("'", "''") + "'" +
				" and Scheme=" + "'" + String.valueOf(strScheme).replace("'", "''") + "'" +
				" and InstrType=" + "'" + String.valueOf(instrCode).replace("'", "''") + "'";
				System.out.println(strQuery);
				RowSet rs = null;
				rs = dataCtlr.getRowSet(strQuery);
				String strReportName="";
				try {
					validatorCtlr.valCheckRowSet(rs);
				} catch (Exception ex) {
					// At this point the debit has already gone through createTransactionCDNew in
					// this call.
					throw new EJBException("No Cheque Leaves for this Scheme in ChequeBookControl");
				}
				dhValuesForCharges.putInt("intCount",intCountCR);
				dhValuesForCharges.putInt("intCreditSr",intCreditSr);
				rs.first();
				// The credit leg goes to the charge GL account in the first ChequeBookControl row
				// for this bank, branch, module, scheme and instrument type.
				dhValuesForCharges.putString("strModule",rs.getString("CHBKCHRGGLMDL"));
				dhValuesForCharges.putString("strScheme",rs.getString("CHBKCHRGGLSKM"));
				dhValuesForCharges.putString("strAccountNo",rs.getString("CHBKCHRGGLACNO"));
				dhValuesForCharges.putLong("lngAccountISN",rs.getLong("CHBKCHRGGLISN"));
				dhValuesForCharges.putString("strEntryType","C");
				dhValuesForCharges.putString("strParticulars","By ChequeBook Issue Charges");
				dhValuesForCharges.putString("strInd","TRCR");
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++" + dhValuesForCharges);
				boolean blnCRcall = createTransactionCDNew(dhValuesForCharges);
			}
			if (insertChqBookIssue(dhParvalues, dhCheqDetails, strStatus, strUserId)) {
				String issuedStatus = "I";
				// Post Entry Section
				if (isInstruInvent.equalsIgnoreCase("Y") && blnCheckLeaves) {
					if (strSingleLeaf.equals("")) 
						updateInventoryStatus(dhParvalues, dhCheqDetails, issuedStatus);
				}
				// For a single leaf the leaf insert is told the count is 1.
				if (!strSingleLeaf.equals(""))
					dhParvalues.put("intCount", new Integer(1));
				insertChqLeafDetails(dhParvalues, dhCheqDetails, issuedStatus, strUserId);									
				// End of Post Entry Section
			}
			return lngNextTransNo;
		} catch (Exception ex) {
			throw ex;
		}
	}
	/**
	* It creates debit or credit trasactions
	*/
	
	public boolean createTransactionCDNew(DHash dhValues) throws Exception
	{	
		System.out.println("INSIDE createTransactionCDNew dhValues >>>>>>>>>> "+dhValues);
		
		String strBank=dhValues.getString("strBank");
		String strBranch=dhValues.getString("strBranch");
		String strModule=dhValues.getString("strModule");
		String strScheme=dhValues.getString("strScheme");
		String strAccountNo=dhValues.getString("strAccountNo");
		 
		long lngAccountISN=dhValues.getLong("lngAccountISN");
		String strBaseCurrency=dhValues.getString("strBaseCurrency");
		double dblAmount=dhValues.getDouble("dblAmount");
		String strUserId=dhValues.getString("strUserId");
		long lngBatchNo=dhValues.getLong("lngBatchNo");
		java.sql.Date dtCurrentDate=(java.sql.Date)dhValues.getDate("dtCurrentDate");
		double dblExchangeRate=dhValues.getDouble("dblExchangeRate");
		String strTransStatus=dhValues.getString("strTransStatus");
		String strExceptionalTxn=dhValues.getString("strExceptionalTxn");
		String strExceptionCode=dhValues.getString("strExceptionCode");
		String strEntryType=dhValues.getString("strEntryType");
		String strTxnType=dhValues.getString("strTxnType");
		String strParticulars=dhValues.getString("strParticulars");
		String strInd=dhValues.getString("strInd");
		
		int intCreditSr=dhValues.getInt("intCreditSr");
		int intDebitSr=dhValues.getInt("intDebitSr");
		int intCount=dhValues.getInt("intCount");
		
		System.out.println("intCreditSr: " +intCreditSr);
		System.out.println("intDebitSr: " +intDebitSr);
		System.out.println("intCount: " +intCount);
		
		ArrayList alstValues= new ArrayList();
		DHash dhCrDr = new DHash();
		dhCrDr.putLong("BatchNo",lngBatchNo);
		dhCrDr.putInt("CrSr",intCreditSr);
		dhCrDr.putInt("DrSr",intDebitSr);
		dhCrDr.putDate("CurrentDay", dtCurrentDate);
		dhCrDr.putString("Ind",strInd);
		dhCrDr.putString("TxnType",strTxnType);
		dhCrDr.putString("Bank",strBank);
		dhCrDr.putString("Branch",strBranch);
		dhCrDr.putString("Module",strModule);
		dhCrDr.putString("Scheme",strScheme);
		dhCrDr.putString("Accno",strAccountNo);
		dhCrDr.putLong("AccountISN",lngAccountISN);
		dhCrDr.putString("BaseCurrency",strBaseCurrency);
		dhCrDr.putDouble("Amount",dblAmount);
		dhCrDr.putDouble("ExchRate",dblExchangeRate);
		dhCrDr.putString("InstrumentType"," ");
		dhCrDr.putString("Particulars",strParticulars);
		dhCrDr.putString("TransStatus",strTransStatus);
		dhCrDr.putString("ExceptionalTxn",strExceptionalTxn);
		dhCrDr.putString("strExcpCode",strExceptionCode);
		dhCrDr.putString("UserId",strUserId);

		
		System.out.println("htblCrDr>>>>>>>>>>> "+dhCrDr);
		DHash dhCurr = new DHash();
		// The instrument currency is always the account's base currency.
		dhCurr.putString("InstrumentCurr",strBaseCurrency);	
		// createContraEntriesCorD reads this list by position: 0 entry details, 1 currency, 2
		// entry type "D" or "C", 3 serial count.
		alstValues.add(0,dhCrDr);
		alstValues.add(1,dhCurr);
		alstValues.add(2,strEntryType);

		alstValues.add(3,new Integer(intCount));
		System.out.println("Before call to createContraEntriesCorD(ArrayList alstValues) ");
			try {
				btchHdrCtlr.createContraEntriesCorD(alstValues);
			} catch (Exception ex){
				throw new EJBException(ex.getMessage());
			}

		  System.out.println("After call to createContraEntriesCorD(ArrayList alstValues) ");
		
		return true;		
	}

	/**
	 * Every value from StartNo to dblExchangeRt is unboxed before the charges check. These keys
	 * must therefore be present even when no charge is levied, otherwise the cast or unboxing
	 * throws.
	 */
	public long stopPayInstruTxn(Hashtable htblAcctDetails, Hashtable htblCheqDetails, String strUserId) throws Exception {
		long lngCurrentNoDR = 0;
		long lngCurrentNoCR = 0;
		double dblChqCharges = 0;
		double dblCharges = 0;
		RowSet rsCharges = null;
		String strModuleCharges = "";
		String strSchemeCharges = "";
		int intCreditSr = 0;
		String strAuthExCode = "";
		String strModApply = "";
		String strScheme = "";
		long lngNextTransNo = 0;
		long lngAcctISN = 0;
		java.sql.Statement s = null;
		try {
			long lngStartNo = ((Long) htblCheqDetails.get("StartNo")).longValue();
			long lngEndNo = ((Long) htblCheqDetails.get("EndNo")).longValue();
			dblCharges = ((Double) htblCheqDetails.get("Charges")).doubleValue();
			double dblCheqAmount = ((Double) htblCheqDetails.get("CheqAmt")).doubleValue();
			java.sql.Date dtDate = (java.sql.Date) htblCheqDetails.get("CheqDate");
			String strPayeeName = (String) htblCheqDetails.get("PayeeName");
			String strParticulars = (String) htblCheqDetails.get("Particulars");
			String strBankCodeUser = (String) htblAcctDetails.get("Bank");
			String strBranchCodeUser = (String) htblAcctDetails.get("Branch");
			java.sql.Date dtDateUser = (java.sql.Date) htblAcctDetails.get("CurrDate");
			strModApply = (String) htblAcctDetails.get("Module");
			strScheme = (String) htblAcctDetails.get("Scheme");
			String strAccNo = (String) htblAcctDetails.get("AcctNo");
			lngAcctISN = ((Long) htblAcctDetails.get("AcctISN")).longValue();
			String strBaseCurrency = (String) htblAcctDetails.get("AcctCurrencyCd");
			
			double dblExchangeRateUser=((Double) htblCheqDetails.get("dblExchangeRt")).doubleValue();
			String strExceptionalTxn=(String) htblCheqDetails.get("strExceptionalTxn");
			String strExcpCode=(String) htblCheqDetails.get("strExceptionCode");
			
			if (dblCharges > 0.0) {
			System.out.println("val of before getNextNo");
			// The debit and credit legs share one batch number, and it is written back into
			// htblAcctDetails for the caller.
			lngNextTransNo = calculateCtlr.getNextNo("B", strBankCodeUser, strBranchCodeUser);
			System.out.println("lngNextTransNo >>>>>>>>> " + lngNextTransNo);
			System.out.println("lngNextTransNo >>>>>>>>>after adding if cond. " + lngNextTransNo);
			
			htblAcctDetails.put("lngNextTransNo",new Long(lngNextTransNo));
			DHash dhValuesForCharges = new DHash();
			dhValuesForCharges.putString("strBank",strBankCodeUser);
			dhValuesForCharges.putString("strBranch",strBranchCodeUser);
			dhValuesForCharges.putString("strModule",strModApply);
			dhValuesForCharges.putString("strScheme",strScheme);
			dhValuesForCharges.putString("strAccountNo",strAccNo);
			dhValuesForCharges.putLong("lngAccountISN",lngAcctISN);
			dhValuesForCharges.putString("strBaseCurrency",strBaseCurrency);
			dhValuesForCharges.putDouble("dblAmount",dblCharges);
			dhValuesForCharges.putString("strUserId",strUserId);
			dhValuesForCharges.putLong("lngBatchNo",lngNextTransNo);
			dhValuesForCharges.putDate("dtCurrentDate",dtDateUser);
			dhValuesForCharges.putDouble("dblExchangeRate",dblExchangeRateUser);
			dhValuesForCharges.putString("strTransStatus","E");
			dhValuesForCharges.putString("strExceptionCode",strExcpCode);
			dhValuesForCharges.putString("strExceptionalTxn",strExceptionalTxn);
			dhValuesForCharges.putString("strEntryType","D");
			// Unlike cheque book charges, these entries are posted with an empty transaction type.
			dhValuesForCharges.putString("strTxnType","");
			dhValuesForCharges.putString("strParticulars","To Stop Payment Charges");
			dhValuesForCharges.putString("strInd","TRDR");
			System.out.println("The dhValues for createtransaction >>>>>> " + dhValuesForCharges);
			DHash dhCounts = new DHash();
			try{
				dhCounts = btchHdrCtlr.getRecordCount(strBankCodeUser,strBranchCodeUser,lngNextTransNo,dtDateUser);
			} catch(Exception ex){
				throw new EJBException(ex.getMessage());
			}
			intCreditSr = dhCounts.getInt("CreditSrlNo");
			int intDebitSr = dhCounts.getInt("DebitSrlNo");
			int intCount = dhCounts.getInt("Count");
			dhValuesForCharges.putInt("intCreditSr",intCreditSr);
			dhValuesForCharges.putInt("intDebitSr",intDebitSr);
			dhValuesForCharges.putInt("intCount",intCount);
			boolean blnDRcall = createTransactionCDNew(dhValuesForCharges);
			dhValuesForCharges.putString("strExceptionCode", "");
			dhValuesForCharges.putString("strExceptionalTxn","N");
			DHash dhCountsCR = new DHash();
			try{
				dhCountsCR = btchHdrCtlr.getRecordCount(strBankCodeUser, strBranchCodeUser,lngNextTransNo,dtDateUser);
			} 
			catch (Exception ex) {
				throw new EJBException(ex.getMessage());
			}
			int intCountCR = dhCountsCR.getInt("Count");  // Getting the Serial No.
			// Here the credit GL account comes from htblAcctDetails, not from ChequeBookControl,
			// and lngGLAcctISN must be present.
			strModuleCharges = (String) htblAcctDetails.get("strGLModule");
			strSchemeCharges = (String) htblAcctDetails.get("strGLScheme");
			String strAcctNoCharges = (String) htblAcctDetails.get("strGLAcctNo");
			long lngAcctISNCharges = ((Long) htblAcctDetails.get("lngGLAcctISN")).longValue();
			System.out.println("strGLModule >>> " + strModuleCharges + "strGLScheme >>> " + strSchemeCharges + "strGLAcctNo >>> " + strAcctNoCharges + "lngGLAcctISN >>> " + lngAcctISNCharges);
			dhValuesForCharges.putInt("intCount",intCountCR);
			dhValuesForCharges.putInt("intCreditSr",intCreditSr);
			dhValuesForCharges.putString("strModule",strModuleCharges);
			dhValuesForCharges.putString("strScheme",strSchemeCharges);
			dhValuesForCharges.putString("strAccountNo",strAcctNoCharges);
			dhValuesForCharges.putLong("lngAccountISN",lngAcctISNCharges);
			dhValuesForCharges.putString("strEntryType","C");
			dhValuesForCharges.putString("strParticulars","By Stop Payment Charges");
			dhValuesForCharges.putString("strInd","TRCR");
			System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++" + dhValuesForCharges);
			boolean blnCRcall = createTransactionCDNew(dhValuesForCharges);
			}
			// The range is inclusive: 1001 to 1003 inserts three stop records. When StartNo is
			// greater than EndNo no rows are inserted, but the header below is still added.
			for (long i = lngStartNo; i <= lngEndNo; i++) 
				insertStopPayment(htblAcctDetails, i, htblCheqDetails, strUserId);
			if (addChqStpRvkHdr(htblAcctDetails, htblCheqDetails, "E", "S", strUserId)) {
				String strStatus = "S";
				for (long i = lngStartNo; i <= lngEndNo; i++) {			
					// CurrDate is removed from the caller's htblAcctDetails before each leaf
					// update, so the map no longer holds it after this call.
					htblAcctDetails.remove("CurrDate");
					updateChqLeafStatus(htblAcctDetails, strStatus, strUserId, i);					
				}
				int rs = 1;
				System.out.println("Stop Payment Instruction completed");
			}
			return lngNextTransNo;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

	private final String  TYPE_TRANSFER="T";
	
	
		
	/**
	 * This method creates a transaction for revoking stop payment
	 * @param arlData
	 * @exception Exception
	 */
	
	public long rvkStopPaymentTxn (ArrayList arlData)
	throws  Exception
	{
	/**
		Values in arlData	[0] = Hashtable htStrPrimaryRvk
							[1] = Hashtable htStrRvk
							[2] = Hashtable htStrRvk1
							[3] = String strRevokeCode
							[4] = String strRevokeRemarks
							[5] = String strUserID

		Values in htStrRvk1		"Charges"            = Double
								"dblExchangeRt"      = Double
								"strExceptionalTxn"  = String
								"strExceptionCode"   = String
	*/										
		long lngNextTransNo = 0L;
		try 
		{
			System.out.println("inside rvkStopPayment >>> " +arlData );
			
			// retreiving the values
			Hashtable  htStrPrimaryRvk = (Hashtable)arlData.get(0);
			Hashtable  htStrRvk = (Hashtable)arlData.get(1);
			Hashtable  htStrRvk1 = (Hashtable)arlData.get(2);
			String              strRevokeCode = (String)arlData.get(3);
			String 				strRevokeRemarks = (String)arlData.get(4);
			String              strUserID = (String)arlData.get(5);
			String strStatus = null;
		
			int 				intStRVK = 0;
			boolean             bln1 = false;		
	
			String strBank = (String)htStrRvk.get("Bank");
			String strBranch = (String)htStrRvk.get("Branch");
			java.sql.Date currentDate = (java.sql.Date)htStrRvk.get("CurrDate");
			String strModule = (String)htStrRvk.get("Module");
			String strScheme = (String) htStrRvk.get("Scheme");
			String strAcctNo = (String) htStrRvk.get("AcctNo");
			long lngAcctISN = ((Long) htStrRvk.get("AcctISN")).longValue();			
			String strBaseCurrency = (String) htStrRvk.get("AcctCurrencyCd");
			
			// Charges and dblExchangeRt must be present; a missing value fails the unboxing and
			// ends in an EJBException.
			double dblCharges1 = ((Double) htStrRvk1.get("Charges")).doubleValue();
			double dblExcRate = ((Double) htStrRvk1.get("dblExchangeRt")).doubleValue();
			String exceptionalTxn =  (String) htStrRvk1.get("strExceptionalTxn");
			String exceptionCode = (String) htStrRvk1.get("strExceptionCode");
			
			// Charges are posted only when positive; otherwise no batch number is drawn and 0 is
			// returned, while the revoke steps below still run.
			if(dblCharges1 > 0)
			{
				System.out.println("val of before getNextNo");
				
				lngNextTransNo = calculateCtlr.getNextNo("B",strBank,strBranch);
				
				System.out.println("lngNextTransNo >>>>>>>>> "  +lngNextTransNo);
				System.out.println("lngNextTransNo >>>>>>>>> after adding cond. " + lngNextTransNo);
				// The batch number is stored in htStrRvk, which is later passed to
				// addChqStpRvkHdr.
				htStrRvk.put("lngNextTransNo", new Long(lngNextTransNo));
				
				DHash dhValues = new DHash();
				dhValues.putString("strBank",strBank);
				dhValues.putString("strBranch",strBranch);
				dhValues.putString("strModule",strModule);
				dhValues.putString("strScheme",strScheme);
				dhValues.putString("strAccountNo",strAcctNo);
				dhValues.putLong("lngAccountISN",lngAcctISN);
				dhValues.putString("strBaseCurrency",strBaseCurrency);
				dhValues.putDouble("dblAmount",dblCharges1);
				dhValues.putString("strUserId",strUserID);
				dhValues.putLong("lngBatchNo",lngNextTransNo);
				dhValues.putDate("dtCurrentDate",currentDate);
				dhValues.putDouble("dblExchangeRate",dblExcRate);
				dhValues.putString("strTransStatus","E");
				dhValues.putString("strExceptionCode",exceptionCode);
				dhValues.putString("strExceptionalTxn",exceptionalTxn);
				dhValues.putString("strEntryType","D");
				dhValues.putString("strTxnType","");
				dhValues.putString("strParticulars","To Revoke Stop Payment Charges");
				dhValues.putString("strInd","TRDR");
				
				System.out.println("The dhValues for createtransaction >>>>>> "+dhValues);
				
			    DHash dhrecordCount= new DHash();
				try
				{
					dhrecordCount= btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				int intCreditSr = dhrecordCount.getInt("CreditSrlNo");
				int intDebitSr = dhrecordCount.getInt("DebitSrlNo");
				int intCount = dhrecordCount.getInt("Count");
			
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putInt("intDebitSr",intDebitSr );
				dhValues.putInt("intCount",intCount );
				
				
				createTransactionCDNew(dhValues);
				// Only the debit leg carries the caller's exception data; the credit leg is always
				// posted as non-exceptional.
				dhValues.putString("strExceptionCode","");
				dhValues.putString("strExceptionalTxn","N");
				
				
				DHash dhrecordCount1 = new DHash();
				try
				{
					dhrecordCount1 = btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				// Count is read again after the debit so the credit leg carries the updated count,
				// while the serial numbers from the first read are reused.
				intCount = dhrecordCount1.getInt("Count");
					
			    String strGLModule = (String) htStrRvk.get("strGLModule");
			    String strGLScheme = (String) htStrRvk.get("strGLScheme");
			    String strGLAcctNo = (String) htStrRvk.get("strGLAcctNo");
			    long lngGLAcctISN = ((Long) htStrRvk.get("lngGLAcctISN")).longValue(); 
			    
			    System.out.println("strGLModule >>> "+strGLModule + "strGLScheme >>> "+ strGLScheme + 
			    				   "strGLAcctNo >>> "+  strGLAcctNo +  "lngGLAcctISN >>> "+lngGLAcctISN );
			    
				dhValues.putInt("intCount",intCount);
				dhValues.putInt("intCreditSr",intCreditSr );
				// The credit leg reuses the debit's batch number, amount and date but points at
				// the GL account held in htStrRvk.
				dhValues.putString("strModule",strGLModule);
				dhValues.putString("strScheme",strGLScheme);
				dhValues.putString("strAccountNo",strGLAcctNo);
				dhValues.putLong("lngAccountISN",lngGLAcctISN);
				dhValues.putString("strEntryType","C");
				dhValues.putString("strParticulars","By Revoke Stop Payment Charges");
				dhValues.putString("strInd","TRCR");
							
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++"+dhValues);
			
			    createTransactionCDNew(dhValues);
			}//if condition
			
			//call to set revoke...
			intStRVK = setRevoke(htStrPrimaryRvk);
			System.out.println("inside rvkStopPayment intStRVK>>> "  +intStRVK);
				
			bln1 = addChqStpRvkHdr(htStrRvk,htStrRvk1,strRevokeCode,strRevokeRemarks,strUserID);
			System.out.println("inside rvkStopPayment bln1>>> "  +bln1);

			return lngNextTransNo;
		}
		catch(Exception e)
		{
			// Every failure, including checked ones, is rethrown as an EJBException that keeps
			// only the message.
			throw (new EJBException(e.getMessage()));
		}
	} // end rvkStopPaymentTxn   
	
		
	/**
	 * This method creates a transaction for surrendering cheque
	 * @param arlData
	 * @exception Exception
	 */
	
	public long surrenderChqTxn (ArrayList arlData)
	throws  Exception
	{
		long lngNextTransNo = 0L;
		String strNarration = "";
		try
		{
			System.out.println("inside surrenderChq >>> " +arlData );
		
			// retreiving the values
			DHash dataHash = (DHash)arlData.get(0);
			DHash htStrRvk1 = (DHash)arlData.get(1);
			String strUserId = (String)arlData.get(2);
			String strStatus = null;
			boolean blnInsert;
			long lngAccISN = (Long)arlData.get(3);
			long lngStartChqNo = (Long)arlData.get(4);
			long lngEndChqNo = (Long)arlData.get(5);
			String strRefNo = (String)arlData.get(6);
			
			System.out.println("------------------Account ISN "+lngAccISN);
			System.out.println("------------------Start Cheque No "+lngStartChqNo);
			System.out.println("------------------End Cheque No "+lngEndChqNo);
			
			
			String strBank = dataHash.getString("strBank");
			String strBranch = dataHash.getString("strBranch");
			java.sql.Date currentDate = (java.sql.Date)dataHash.getDate("CurrDate");
			String strModule = dataHash.getString("strModule");
			String strScheme = dataHash.getString("strScheme");
			String strAcctNo = dataHash.getString("strAccountNo");			
			String strBaseCurrency = dataHash.getString("AcctCurrencyCd");			
			double dblCharges1 = dataHash.getDouble("dblCharges");
			double dblExcRate =  htStrRvk1.getDouble("dblExchangeRt");
			String exceptionalTxn =  (String) htStrRvk1.get("strExceptionalTxn");
			String exceptionCode = (String) htStrRvk1.get("strExceptionCode");
			String strInstrumentCd = dataHash.getString("strInstrumentCode");
			
			System.out.println("val of before getNextNo");
			
			// post the charge transactions only when the instrument charge amount is greater than 0
			if (dblCharges1 > 0) {
			    lngNextTransNo = calculateCtlr.getNextNo("B",strBank,strBranch);
			        
				System.out.println("lngNextTransNo >>>>>>>>> "  +lngNextTransNo);
			        
				// The batch number is stored in dataHash, which is later passed to
				// insertSurrenderRec.
				dataHash.put("lngNextTransNo", new Long(lngNextTransNo));
			        
				DHash dhValues = new DHash();
				dhValues.putString("strBank",strBank);
				dhValues.putString("strBranch",strBranch);
				dhValues.putString("strModule",strModule);
				dhValues.putString("strScheme",strScheme);
				dhValues.putString("strAccountNo",strAcctNo);
				dhValues.putLong("lngAccountISN",lngAccISN);
				dhValues.putString("strBaseCurrency",strBaseCurrency);
					
			    dhValues.putDouble("dblAmount",dblCharges1);
			    dhValues.putString("strUserId",strUserId);
			    dhValues.putLong("lngBatchNo",lngNextTransNo);
			    dhValues.putDate("dtCurrentDate",currentDate);
			    dhValues.putDouble("dblExchangeRate",dblExcRate);
			    dhValues.putString("strTransStatus","E");
			    dhValues.putString("strExceptionCode",exceptionCode);
			    dhValues.putString("strExceptionalTxn",exceptionalTxn);
			    dhValues.putString("strEntryType","D");
			    dhValues.putString("strTxnType","");
			    dhValues.putString("strParticulars","To Surrender Charges");
			    dhValues.putString("strInd","TRDR");
			
			    System.out.println("The dhValues for createtransaction >>>>>> "+dhValues);
			    
			    DHash dhrecordCount= new DHash();
				try
				{
					dhrecordCount= btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				int intCreditSr = dhrecordCount.getInt("CreditSrlNo");
				int intDebitSr = dhrecordCount.getInt("DebitSrlNo");
				int intCount = dhrecordCount.getInt("Count");
			
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putInt("intDebitSr",intDebitSr );
				dhValues.putInt("intCount",intCount );
				
			    
			    createTransactionCDNew(dhValues);
			    
			    // Same as the revoke flow: the exception data applies to the debit only, and the
			    // credit uses the refreshed count with the original serial numbers.
			    dhValues.putString("strExceptionCode","");
				dhValues.putString("strExceptionalTxn","N");
				
				DHash dhrecordCount1 = new DHash();
				try
				{
					dhrecordCount1 = btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				// Count is re-read after the debit so the credit leg sees the record just added.
				intCount = dhrecordCount1.getInt("Count");
				
				
			    String strGLModule = dataHash.getString("strGLModule");
			    String strGLScheme = dataHash.getString("strGLScheme");
			    String strGLAcctNo = dataHash.getString("strGLAcctNo");
			    long lngGLAcctISN = (dataHash.getLong("lngGLAcctISN"));
			    
			    System.out.println("strGLModule >>> "+strGLModule + "strGLScheme >>> "+ strGLScheme + 
			    				   "strGLAcctNo >>> "+  strGLAcctNo +  "lngGLAcctISN >>> "+lngGLAcctISN );
			    
				dhValues.putInt("intCount",intCount);
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putString("strModule",strGLModule);
				dhValues.putString("strScheme",strGLScheme);
				dhValues.putString("strAccountNo",strGLAcctNo);
				dhValues.putLong("lngAccountISN",lngGLAcctISN);
				dhValues.putString("strEntryType","C");
				dhValues.putString("strParticulars","By Surrender Charges");
				dhValues.putString("strInd","TRCR");
							
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++"+dhValues);
			
			    createTransactionCDNew(dhValues);
			
			    
			}//end if condition
			// The surrender record, the leaf status update and the book count run whether or not
			// charges were posted.
			blnInsert = insertSurrenderRec(dataHash,htStrRvk1,strUserId);
			System.out.println("inside surrenderChq blnInsert>>> "  +blnInsert);

			// change the status of the surrendered leaves
			updateChqLeafSurrender(lngAccISN,lngStartChqNo,lngEndChqNo,"U",strRefNo);
			
			int intInsNo = 0;
			Vector vecColDType   = null;
			vecColDType   					= new Vector();
			Vector vecColumnValues 			= new Vector();
			vecColumnValues.add(strRefNo);
			// The instrument code must be numeric here; otherwise the parse fails and the whole
			// surrender ends in an EJBException. Query 9872 below passes the same code as a
			// String.
			vecColumnValues.add(new Long(strInstrumentCd));
			vecColumnValues.add(new Long(lngStartChqNo));
			vecColumnValues.add(new Long(lngEndChqNo));
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
						
			RowSet rs = mainCtlr.getGenericRowSet(9871,vecColDType,vecColumnValues);
			long lngSeriesMin = 0L,lngSeriesMax = 0L;
			// If no series row is found, both bounds stay 0 and are still passed to query 9872.
			if(rs.next())
			{
				lngSeriesMin = rs.getLong("STARTNO");
				lngSeriesMax = rs.getLong("ENDNO");
			}
			
			vecColDType.clear();
			vecColumnValues.clear();
			boolean flag = true;
			RowSet rs2 = null;
			vecColumnValues.add(strRefNo);
			vecColumnValues.add(new Long(lngAccISN));
			vecColumnValues.add(strInstrumentCd);
			vecColumnValues.add("I");
			vecColumnValues.add(new Long(lngStartChqNo));
			vecColumnValues.add(new Long(lngEndChqNo));
			vecColumnValues.add(new Long(lngSeriesMin));
			vecColumnValues.add(new Long(lngSeriesMax));
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("String");
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
					
			try{							
				rs2 = mainCtlr.getGenericRowSet(9872,vecColDType,vecColumnValues);
			} catch(Exception e) {
				flag = false;
			}
							
			// The series counts as exhausted only when query 9872 runs and returns no row; a
			// failed query or any matching row keeps the cheque book count unchanged.
			if(rs2 != null && rs2.first()) 
			{
				flag = false;
			}
			else
			{
				vecColDType.clear();
				vecColumnValues.clear();
				flag = true;
			}		
					
			// no issued leaves left in the series: reduce the number of issued cheque books
			if(flag) 
			{
				Vector vecColDType2   = null;
				vecColDType2   				 	= new Vector();
				Vector vecColumnValues2 		= new Vector();
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				
				vecColumnValues2.add(strBank);
				vecColumnValues2.add(strBranch);
				vecColumnValues2.add(strModule);
				vecColumnValues2.add(strScheme);
				vecColumnValues2.add(strAcctNo);
				
				RowSet rs1 = mainCtlr.getGenericRowSet(9460,vecColDType2,vecColumnValues2);
				rs1.next();
				System.out.println("----Total Issued Cheque Bookes --" + rs1.getInt("NOOFCHEQUEBOOKS"));
				
				vecColumnValues2.clear();
				vecColDType2.clear();
				vecColDType2.add("int");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				// One book is taken off the issued count. For example, 3 issued books become 2. No
				// lower bound is applied here.
				vecColumnValues2.add(new Integer(rs1.getInt("NOOFCHEQUEBOOKS")-1));
				vecColumnValues2.add(strBank);
				vecColumnValues2.add(strBranch);
				vecColumnValues2.add(strModule);
				vecColumnValues2.add(strScheme);
				vecColumnValues2.add(strAcctNo);
				
				mainCtlr.addUpdateDeleteBalance(9759,vecColDType2,vecColumnValues2);
				rs1=null;
				vecColDType2=null;
				vecColumnValues2=null;		
			}			
					
			return lngNextTransNo;
		}
		catch(Exception e)
		{
			throw (new EJBException(e.getMessage()));
		}
	}	// surrenderChqTxn 
	
	/**
	 * Throws if the account holds the code registered for the given lookup identifier; otherwise
	 * it returns normally.
	 */
	public void chkIlliterate(DHash dhAccount,String lookupIdentifier)throws Exception
{
	String strBnk = dhAccount.getString("Bank");
	String strBr = dhAccount.getString("Branch");
	String strMod = dhAccount.getString("Module");
	String strSch = dhAccount.getString("Scheme");
	String strAcc = dhAccount.getString("AcctNo");
	long lngAccISN = dhAccount.getLong("AcctISN");
	// A null identifier fails here. Matching uses the upper-cased value.
	lookupIdentifier = lookupIdentifier.toUpperCase();

	Vector  vecDType=null;
	Vector  vecVal=null;
	RowSet rs=null;

	vecDType= new Vector();
	vecDType.addElement("String");
	vecDType.addElement("String");


	vecVal= new Vector();
	vecVal.addElement(strBnk);
	vecVal.addElement(lookupIdentifier);
	

	// Query 334 maps the bank and identifier to a MainCode/SubCode pair; no row means the
	// identifier is not set up, which is reported as such.
	rs=dataCtlr.getRowSet(334,vecDType,vecVal);
	try{
		validatorCtlr.valCheckRowSet(rs);
	}
	catch(Exception eIn){
		throw new EJBException("ILLITERATE Lookupidentifier Not Available");
	}

	rs.first();

	String strMainCode = rs.getString("MainCode");
	String strSubCode = rs.getString("SubCode");

	vecDType  = new Vector();
	vecDType.addElement("String");
	vecDType.addElement("String");
	vecDType.addElement("String");

	vecVal = new Vector();
	vecVal.addElement(String.valueOf(lngAccISN));
	vecVal.addElement(strMainCode);
	vecVal.addElement(strSubCode);

	// Any row for this account with that code pair blocks cheque book issue.
	RowSet rs1=dataCtlr.getRowSet(354,vecDType,vecVal);

	if (rs1.next())
		throw new EJBException("Cheque Book Issue is not allowed to Illiterate Account Holders");
}	
	
	/**
	 * Returns authorised entries (status A) for the account; an empty result is an error, not an
	 * empty RowSet. The long account ISN is passed as text with a "long" type tag.
	 */
	public RowSet getAuthoriseInventory(String strBank,String strBranch,String strModule,String strScheme, long strAcctISN) throws Exception
{
	String strStatus = STATUS_AUTHORISED;

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(strModule);
	vecValue.addElement(strScheme);
	vecValue.addElement(strStatus);
	vecValue.addElement(String.valueOf(strAcctISN));
	
	System.out.println("vecValue-------"+vecValue);	
	System.out.println("vecdtype-------"+vecdtype);	
	
	

	RowSet rs = dataCtlr.getRowSet(355,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);

	}
	catch(Exception eIn){
		
		throw new EJBException("No Authorised Cheques Available.");
	}

	return rs;
}


	/**
	 * A missing series is only logged: the RowSet is returned even when the check fails, so
	 * callers must handle it being empty.
	 */
	public RowSet getSeries(String strBank,String strBranch,String strModule,String strScheme, String strAcctNo) throws Exception
{

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(strModule);
	vecValue.addElement(strScheme);
	vecValue.addElement(strAcctNo);

	RowSet rs = dataCtlr.getRowSet(9243,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);

	}
	catch(Exception eIn){
		System.out.println("No Series Found For Entered Account.");
	}

	return rs;
}
	/**
	 * Returns the rows for the cheque number within the referenced series, after checking that
	 * each one is issued and authorised. An empty result is an error.
	 */
	public RowSet validateSeries(String strBank,String strBranch,long strAcctISN,String strRefNo,long lngChequeNo) throws Exception
{

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(String.valueOf(strAcctISN));
	vecValue.addElement(strRefNo);
	vecValue.addElement(String.valueOf(lngChequeNo));

	RowSet rs = dataCtlr.getRowSet(9244,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);	
	}
	catch(Exception eIn){
		throw new EJBException("No Series Found For Entered Account.");
	}
	

	long strCheque = 0;
	// Rewinds so the loop sees every row, whatever position the check left the cursor in.
	rs.beforeFirst();
	// Every returned row must be in status I (case ignored) and carry a non-blank OFFICERID; the
	// first row that fails stops the whole call.
	while(rs.next())
	{
		strCheque = rs.getLong("ChequeNo");
		String strStatus = rs.getString("ChequeStatus");
		if(!strStatus.equalsIgnoreCase(issuedStatus))
		{
			throw new EJBException("Status of the entered cheque no "+strCheque+" is other than 'issued', Please enter correct cheque number");
		}
		else if(rs.getString("OFFICERID") == null || rs.getString("OFFICERID").trim().equals(""))
		{
			throw new EJBException("Entered Cheque no "+strCheque+" is Pending for Authorisation");
		}
	}

	return rs;
}

	/**
	 * This method will check balance details for minimum balance in the account
	 * @param String,String,String,String,String
	 * @exception Exception
	 */
public boolean chkBalDetails(String strBank,String strBr,String strMod,String strSch,String strAcc)
							 throws Exception
	{
	boolean blnFreezeReturn=false;
	
	// A new DataCtlr is created for each call rather than using the dataCtlr field.
	DataCtlr queryCtlr = dataCtlrHome.create();
	String strQuery = "select a.scheme,a.accountno from accountmaster a, schemedefinitions s " +
                    "where s.bank=a.bank  and s.branch=a.branch and s.module=a.module and s.scheme=a.scheme "+
                    "and (a.localledgerbalance is null or a.lklavailbal is null "+
                    "or a.localledgerbalance < s.minbalwithchqbk "+
                    "or a.lklavailbal < s.minbalwithchqbk) " +
                    "and a.bank='"+escapeSqlLiteral(strBank)+"' and a.branch='"+escapeSqlLiteral(strBr)+"' and a.module='"+escapeSqlLiteral(strMod)+"' " +
                    "and a.scheme='"+escapeSqlLiteral(strSch)+"' and a.accountno='"+escapeSqlLiteral(strAcc)+"'";
    
    
	int intCount=0;
	try {
		
		RowSet rs = queryCtlr.getRowSet(strQuery);
		// Moving to the last row makes getRow() the row count; it is 0 when the query matched
		// nothing, leaving the result false.
		rs.last();
		// Only the assignment is conditional: the freeze check below always runs, whether or not
		// an account row fell under the minimum balance with cheque book.
		if ( rs.getRow() > 0 )
			blnFreezeReturn = true;
			
					
			DHash dhashPks = new DHash();
			dhashPks.putString("strBank",strBank);
			dhashPks.putString("strBranch",strBr);
			dhashPks.putString("strModule",strMod);
			dhashPks.putString("strScheme",strSch);
			dhashPks.putString("strAccountNo" ,strAcc);

			// an account frozen for debits may not get a cheque book
			RowSet rs1 = this.getAcctRs(dhashPks);
			String strFlag1= "";
			rs1.beforeFirst();
			while(rs1.next () ) {
				strFlag1 = rs1.getString("FREEZECODE");
				if (strFlag1.equalsIgnoreCase("D"))
					throw new DMEjbException(new ExCode("acct.freeze.for.dr"));					 
			}
	}	catch (Exception e) {
		throw new DMEjbException(new ExCode("acct.freeze.for.dr"));							
	}
        return blnFreezeReturn;
	}

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * This is the dataMgr factory method.This creates the DataMgr bean and returns it.
	 * @return IDataMgr
	 */
	private IDataMgr getDataMgr() {
		try {
			EJBHomeCache ejbHomeCache = new EJBHomeCache();
			IDataMgrHome iDataMgrHome = (IDataMgrHome) ejbHomeCache.getHome
				(
					"dm.bean.common.IDataMgrHome",
					"IDataMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME
				);
			return iDataMgrHome.create();
		} 
		catch (RemoteException localEx) {
			throw new DMEjbException(new ExCode("remote.call.failed"), localEx);
		} 
		catch (CreateException localEx) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), localEx);
		}
	}

  }
