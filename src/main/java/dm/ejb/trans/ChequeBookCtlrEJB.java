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
  private DataCtlrHome dataCtlrHome;
  private ValidatorCtlrHome validatorCtlrHome;
  private CalculateCtlrHome calculateCtlrHome;
  private BtchHdrCtlrHome btchHdrCtlrHome;
  private AccValCtlrHome accValCtlrHome;
  private AmtValCtlrHome amtValCtlrHome;
  private FetchMainCodeCtlrHome fetchMainCodeCtlrHome;
  private SearchCtlrHome searchCtlrHome;
  private MainCtlrHome mainCtlrHome;

  // Remote objects on the respective EJBs
  private DataCtlr dataCtlr;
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
      int cnsLeavesToIssued = (int) (noOfBooks*leavesPerBook);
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

      if( checkChequeStatus(hash, instrument, bookStatus,status) )
      { 
        if( instruInventory.equalsIgnoreCase( "Y" ) )  //Instrument Inventory Maintained
        {
          bookStatus  = "I"; 
          markChequeIssued(hash, instrument, bookStatus  );
        }
         updateInventoryStatus(hash, instrument, bookStatus,  status );      
         updateSuccess = true;
      }
    }
    catch ( SQLException e )  { throw e; }
    catch ( Exception e )     { throw e; }
    return updateSuccess;
  }

  }
