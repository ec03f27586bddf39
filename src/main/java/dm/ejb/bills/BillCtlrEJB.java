package dm.ejb.bills;
import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.accounts.DDAccountClosingCtlrHome;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.InwardClearingCtlr;
import dm.ejb.trans.InwardClearingCtlrHome;
import dm.ejb.trans.OutClearCtlr;
import dm.ejb.trans.OutClearCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {
   private DataCtlr dataCtlr ;
   private ValidatorCtlr validatorCtlr ;
   private DataCtlrHome dataCtlrHome ;
   private ValidatorCtlrHome validatorCtlrHome ;
   private EJBHomeCache homeCache;
   private MainCtlr mainCtlr;
   private MainCtlrHome mainCtlrHome;
   private BtchHdrCtlr batchHdrCtlr;
   private BtchHdrCtlrHome batchHdrCtlrHome;   
   private CalculateCtlr calculateCtlr ;
   private CalculateCtlrHome calculateCtlrHome ;
   private InwardClearingCtlr inwardClearingCtlr;
   private InwardClearingCtlrHome inwardClearingCtlrHome;
   private DDAccountClosingCtlr accountClosingCtlr;
   private DDAccountClosingCtlrHome accountClosingCtlrHome;   
   private OutClearCtlr outClearCtlr;
   private OutClearCtlrHome outClearCtlrHome;
   private CurrenciesCtlr currenciesController;
   private CurrenciesCtlrHome currenciesCtlrHome;

   private String stopPayStatus ="S";
   private String pendingCode ="P";
   private String surrenderedStatus="U";
   private String clearingModeCode="L" ;
   private String billTypeCode="C";
   private SimpleDateFormat dateFormat;
   
   public static Class billsDocumentClass,  billsRegisterClass, billStatusHistClass,
		               chequeLeafClass, transferDetailClass, transferHeaderClass,
					    dataCtlrHomeClass, batchHdrCtlrClass, beanClass;

   
   /**
    * Looks up each remote controller home through EJBHomeCache and creates one controller per bean
    * instance. All later methods use these references without another lookup.
    */
   public void ejbCreate() throws Exception{
     try { 
		 
 		this.homeCache = new EJBHomeCache();	
		
		//acquire dataCtlrHome, then DataCtlr from it
		dataCtlrHome=(DataCtlrHome)this.homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",
                           DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr=dataCtlrHome.create();

		this.validatorCtlrHome=(ValidatorCtlrHome)this.homeCache.getHome("dm.ejb.common.ValidatorCtlrHome",
                                "ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		this.validatorCtlr=validatorCtlrHome.create();

		this.batchHdrCtlrHome=(BtchHdrCtlrHome)this.homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome",
                                "BtchHdrCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		this.batchHdrCtlr=this.batchHdrCtlrHome.create();

		this.calculateCtlrHome=(CalculateCtlrHome)this.homeCache.getHome("dm.ejb.common.CalculateCtlrHome",
                                "CalculateCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		this.calculateCtlr=this.calculateCtlrHome.create();

		this.inwardClearingCtlrHome = (InwardClearingCtlrHome)this.homeCache.getHome
                                 ("dm.ejb.trans.InwardClearingCtlrHome","InwardClearingCtlr",
		                          DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME );
		this.inwardClearingCtlr = this.inwardClearingCtlrHome.create();

		this.accountClosingCtlrHome = (DDAccountClosingCtlrHome)this.homeCache.getHome
                                 ("dm.ejb.accounts.DDAccountClosingCtlrHome","DDAccountClosingCtlr",
		                          DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME );
		this.accountClosingCtlr = this.accountClosingCtlrHome.create();

//mainCtlrHome
    this.mainCtlrHome     = (MainCtlrHome)this.homeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",
                           DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
    this.mainCtlr       = this.mainCtlrHome.create();

//outClearCtlrHome
    this.outClearCtlrHome  = (OutClearCtlrHome)this.homeCache.getHome("dm.ejb.trans.OutClearCtlrHome","OutClearCtlr",
                           DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
    this.outClearCtlr    = this.outClearCtlrHome.create();

    this.currenciesCtlrHome  = (CurrenciesCtlrHome)this.homeCache.getHome("dm.ejb.trans.CurrenciesCtlrHome","CurrenciesCtlr",
                           DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
    this.currenciesController    = this.currenciesCtlrHome.create();
               

    // Month names follow the default locale, since no locale is given.
    this.dateFormat=new SimpleDateFormat("dd-MMM-yyyy"); 
                                                    
    }catch(Exception e) {
     // Only the message is kept, so the original exception type and stack trace are lost. Any
     // single lookup or create failure makes the whole creation fail.
     throw new Exception(e.getMessage());
    }
  }


  /**
   * No cleanup is done here. The controllers created in ejbCreate are held for the bean's
   * lifetime.
   */
  public void  ejbRemove() {}
  public void  ejbActivate() {}
  public void ejbPassivate() {}
  public void setSessionContext(SessionContext ctx) {}

  public ArrayList getCountries() throws Exception
  {
    RowSet countries=null,states=null;
	Object args[] =null; 
	int sqlId = 0;
    //Code to get countries and states
	countries = this.dataCtlr.getRowSet( 2102 );
	try{
       validatorCtlr.valCheckRowSet (countries);
	} catch(Exception e) {
	   throw new EJBException("\nRecord not found in countries\n" + e.getMessage());
	}
	states=this.dataCtlr.getRowSet(2103);
	try {
       validatorCtlr.valCheckRowSet(states);
	}catch (Exception e) {
	   throw new EJBException("\nRecord not found in States\n"+e.getMessage());
	}

	// Index 0 holds countries and index 1 states. Each cursor is rewound so callers start from the
	// first row.
	ArrayList rowSets = new ArrayList();
	countries.beforeFirst();
	rowSets.add(countries);
	states.beforeFirst();
	rowSets.add(states);

	return(rowSets);
  }

  public ArrayList getStates(String country) throws Exception {  
	  	
	int sqlId=0;
	Vector types   ;
	Vector values   ;
	RowSet states=null;
	types= new Vector();
	values= new Vector();
	types.add("String");
	values.add(country);
	// Query 1035 takes the country as its only string parameter.
	states = this.dataCtlr.getRowSet(1035, types, values);	
	try {
		this.validatorCtlr.valCheckRowSet(states);
	} catch(Exception e) {
       // The validator's detail is dropped, and callers get only this fixed message.
       throw new Exception("Record not found in States");
	}
	ArrayList rowSets = new ArrayList();
	states.beforeFirst();
	rowSets.add(states);
	return(rowSets);

   } // end of getStates

   
   public RowSet getBillChkType(DHash dHash ) throws Exception { 
	  
      String bank = dHash.getString("Bank");
      String branch = dHash.getString("Branch");
      String billChqType = dHash.getString("BillChkType");
      String implemented = dHash.getString("Implemented");
      String billMode = dHash.getString("BillModeAllowed");
      String localForeign = dHash.getString("LocalForeign");
      int sqlId = 0;
      String foreign = "";
      boolean flag = false ;
      
      Vector types   = new Vector();
      Vector values   = new Vector();
      types.add(0,"String");
      types.add(1,"String");
      values.add(0,bank);
      values.add(1,branch);
      RowSet billChqTypes = null; 
	  // Query 2027 is keyed on bank and branch, in that order.
	  billChqTypes = this.dataCtlr.getRowSet(2027, types, values);
	  try {
	  	this.validatorCtlr.valCheckRowSet(billChqTypes);
	  
	  	} catch (Exception e) {
				throw new Exception ( "Error in getBillChequeInfo\n"+e.getMessage());
	  	}
	// The cursor is rewound so the caller iterates from the first row.
	billChqTypes.beforeFirst();
	return(billChqTypes);

} // end of getBillChkType() 

public RowSet getBillSch(DHash dHash ) throws Exception { 
	  
      String bank = dHash.getString("Bank");
      String branch = dHash.getString("Branch");
      String billClkType = dHash.getString("BillChkType");
      String implemented = dHash.getString("Implemented");
      String billMode = dHash.getString("BillModeAllowed");
      String localForeign = dHash.getString("LocalForeign");
      String billChqType = dHash.getString("BillChequeType");
      int sqlId = 0;
      String foreign = "";
      boolean flag = false ;
      
      Vector types   = new Vector();
      Vector values   = new Vector();
	  // "L" maps to foreign "N" and "F" to "Y". Any other value skips the filter and uses 2028
	  // with five parameters. A null LocalForeign throws NullPointerException before the try.
	  if (localForeign.equalsIgnoreCase("L") ){
        flag = true ;
        foreign = "N";
      }else if(localForeign.equalsIgnoreCase("F") ){
        flag = true ;
        foreign = "Y";
      } 

      RowSet billScheme = null; 
      try {
      if ( flag ) {
         // schemes filtered by the local/foreign flag as well
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         values.add(bank);
         values.add(branch);
         values.add(billChqType);
         values.add(implemented);
         values.add(billMode);
         values.add(foreign);         
	     billScheme = this.dataCtlr.getRowSet(2029,types, values);
         try {
            this.validatorCtlr.valCheckRowSet(billScheme);
         } catch (Exception e) {
            throw new EJBException ( "EJBException in getBillChequeInfo\n"+ e.getMessage());
         }
            
      }else {
         // no local/foreign filter here

         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         values.add(bank);
         values.add(branch);
         values.add(billChqType);
         values.add(implemented);
         values.add(billMode);
	     billScheme = this.dataCtlr.getRowSet(2028,types, values);
         try {
            this.validatorCtlr.valCheckRowSet(billScheme);
         }catch (Exception e) {
            throw new Exception ( "EJBException in getBillChequeInfo\n"+ e.getMessage());
         }
      }  
      }catch (Exception e) {
         // Any failure inside is replaced by this plain message, including the detailed exception
         // from the row-set check, so callers only see "Record Not Found".
         throw new Exception ("Record Not Found");
      }
	billScheme.beforeFirst();
	
	return(billScheme);
      
} // end of getBillSch() 


/* Overloaded variant that matches the scheme on two allowed bill modes
   (BillModeAllowed1 and BillModeAllowed2) when the local/foreign flag is set.
*/


  public RowSet getBillSch(DHash dHash, boolean surrender ) throws Exception { 
	  
      String bank = dHash.getString("Bank");
      String branch = dHash.getString("Branch");
      String billClkType = dHash.getString("BillChkType");
      String implemented = dHash.getString("Implemented");
      String billMode = dHash.getString("BillModeAllowed");
      String billMode1 = dHash.getString("BillModeAllowed1");
      String billMode2 = dHash.getString("BillModeAllowed2");
      String localForeign = dHash.getString("LocalForeign");
      String billChqType = dHash.getString("BillChequeType");
      int sqlId = 0;
      String foreign = "";
      boolean flag = false ;
      
      Vector types   = new Vector();
      Vector values   = new Vector();
	  if (localForeign.equalsIgnoreCase("L") ){
        flag = true ;
        foreign = "N";
      }else if(localForeign.equalsIgnoreCase("F") ){
        flag = true ;
        foreign = "Y";
      } 

      RowSet billScheme = null; 
      try {
      if ( flag ) {
         // schemes filtered by both bill modes and the local/foreign flag
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         values.add(bank);
         values.add(branch);
         values.add(billChqType);
         values.add(implemented);
         // Only this branch uses BillModeAllowed1 and BillModeAllowed2. The else branch falls back
         // to the single BillModeAllowed, like the one-argument overload.
         values.add(billMode1);
         values.add(billMode2);
         values.add(foreign);         
	     billScheme = this.dataCtlr.getRowSet(6166,types, values);
         try {
            this.validatorCtlr.valCheckRowSet(billScheme);
         } catch (Exception e) {
            throw new Exception ( "EJBException in getBillChequeInfo\n"+ e.getMessage());
         }
            
      }else {
         // no local/foreign filter here

         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         types.add("String");
         values.add(bank);
         values.add(branch);
         values.add(billChqType);
         values.add(implemented);
         values.add(billMode);
	     billScheme = this.dataCtlr.getRowSet(2028,types, values);
         try {
            this.validatorCtlr.valCheckRowSet(billScheme);
         }catch (Exception e) {
            throw new Exception ( "EJBException in getBillChequeInfo\n"+ e.getMessage());
         }
      }  
      }catch (Exception e) {
         throw new Exception ("Record Not Found");
      }
	billScheme.beforeFirst();
	
	return(billScheme);
      
} // end of getBillSch() 


public ArrayList getBillCheque(DHash dHash) throws Exception { 
	  
      String bank = dHash.getString("Bank");
      String branch = dHash.getString("Branch");
      String billChkType = dHash.getString("BillChkType");
      String implemented = dHash.getString("Implemented");
      String billMode = dHash.getString("BillModeAllowed");
      String localForeign = dHash.getString("LocalForeign");
      int sqlId=0;

      String foreign = "";
      boolean flag = false ;
      RowSet billChkTypes = null;
      RowSet scheme = null;
      Vector types   =new Vector();
      Vector values   =new Vector();
      
	  types.add("String");
	  types.add("String");
	  values.add(bank);
	  values.add(branch);
	  billChkTypes = this.dataCtlr.getRowSet(2027, types, values);
	  try {
		this.validatorCtlr.valCheckRowSet(billChkTypes);
	  
	}catch (Exception e) {
		throw new Exception ( "Record not found in BillChequeType\n"+e.getMessage() );
	  
		}  

	  
      if (localForeign.equalsIgnoreCase("L") ){
        flag = true ;
        foreign = "N";
      }else if(localForeign.equalsIgnoreCase("F") ){
        flag = true ;
        foreign = "Y";
      }
	if  (flag) {
      // The vectors still hold bank and branch from the 2027 lookup, so they are emptied before
      // the scheme query's parameters are built.
      types.removeAllElements();
      values.removeAllElements();

      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");

      values.add(bank);
      values.add(branch);
      values.add(billChkType);
      values.add(implemented);
      values.add(billMode);
      values.add(foreign);
      
	  scheme = this.dataCtlr.getRowSet(2029,types, values);

	  try {
		this.validatorCtlr.valCheckRowSet(scheme);
	  }catch (Exception e) {
		throw new Exception ( "Record not found in BillSchemePara\n"+e.getMessage() );
	  }
	}else {
      types.removeAllElements();
      values.removeAllElements();
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      values.add(bank);
      values.add(branch);      
      values.add(bank);
      values.add(branch);
      values.add(implemented);
      values.add(billMode);

	  scheme = this.dataCtlr.getRowSet(2028,types, values);
	  try {
		this.validatorCtlr.valCheckRowSet(scheme);
	  }catch (Exception e) {
		throw new Exception ( "Record not found in BillSchemePara\n"+e.getMessage() );
	  }
	}
	
	// Callers read the list by position: index 0 holds the bill cheque types and index 1 the
	// schemes.
	ArrayList datas = new ArrayList();
	billChkTypes.beforeFirst();
	datas.add(billChkTypes);
	scheme.beforeFirst();
	datas.add(scheme);
    return(datas);
  }


  public ArrayList getBillParamInfo(   String bank, String branch, String billChqType, String scheme)
  throws Exception {
//code to get BillsParameter Info
	 int sqlId = 0;
     RowSet billParam=null,billSchPara =null;
	 ArrayList resultSet;
	 Object[] keys=null,params=null;
	 Vector types   = new Vector();
	 Vector values   = new Vector();

      types.add("String");
      types.add("String");
      types.add("String");

      values.add(bank);
      values.add(branch);
      values.add(billChqType);

  	 try {
		billParam=this.dataCtlr.getRowSet(2030, types, values);
		try {
			this.validatorCtlr.valCheckRowSet(billParam);
		} catch (Exception e) {
			throw new EJBException ( "Record not found in BillsParameter" );
		}

      // The second query reuses the vectors from the first. So 2031 binds bank, branch, bill
      // cheque type and then scheme, in that order.
      types.add("String");
      values.add(scheme);
	  billSchPara = this.dataCtlr.getRowSet(2031,types, values);
	  try {
		this.validatorCtlr.valCheckRowSet(billSchPara);
	  }catch(Exception e) {
		throw new Exception ("Record not found in BillschemePara" );
	   	
	  }
	 } catch(Exception e) {
		// Rethrowing with only the message turns an inner EJBException into a checked Exception
		// and drops the original stack trace.
		throw new Exception (e.getMessage() );
	 }

billParam.beforeFirst();
billSchPara.beforeFirst();
      
// Index 0 holds the BillsParameter rows and index 1 the scheme parameter rows.
resultSet= new ArrayList();
resultSet.add(billParam);
resultSet.add(billSchPara);
return (resultSet);
} // end of getBillParamInfo()


public ArrayList getBillParamInfo(   String bank, String branch, String billChqType, String scheme, String billModeAllowed)
  throws Exception {
//code to get BillsParameter Info
	 int sqlId = 0;
     RowSet billParam=null,billSchPara =null;
	 ArrayList resultSet;
	 Object[] keys=null,params=null;
	 Vector types   = new Vector();
	 Vector values   = new Vector();

      types.add("String");
      types.add("String");
      types.add("String");

      values.add(bank);
      values.add(branch);
      values.add(billChqType);

  	 try {
		billParam=this.dataCtlr.getRowSet(2030, types, values);
		try {
			this.validatorCtlr.valCheckRowSet(billParam);
		} catch (Exception e) {
			throw new Exception ( "Record not found in BillsParameter" );
		}

      // Query 2212 binds bank, branch, bill cheque type, scheme and bill mode, in that order.
      types.add("String");
      values.add(scheme);
      types.add("String");
      values.add(billModeAllowed);
	  billSchPara = this.dataCtlr.getRowSet(2212,types, values);
	  try {
		this.validatorCtlr.valCheckRowSet(billSchPara);
	  }catch(Exception e) {
		throw new Exception ("Record not found in BillschemePara" );
	   	
	  }
	 } catch(Exception e) {
		throw new Exception (e.getMessage() );
	 }

billParam.beforeFirst();
billSchPara.beforeFirst();
      
resultSet= new ArrayList();
resultSet.add(billParam);
resultSet.add(billSchPara);
return (resultSet);
} // end of getBillParamInfo()



public RowSet getBillScheme(DHash dHash) throws Exception {
	
      RowSet billScheme = null;
      ArrayList resultSet = null;
      int sqlId=0;
      Vector types   = new Vector();
      Vector values   = new Vector();
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      types.add("String");
      
      
      String bank = dHash.getString("Bank");
      String branch = dHash.getString("Branch");
      String billChkType = dHash.getString("BillChkType");
      String implemented = dHash.getString("Implemented");
      String billMode = dHash.getString("BillModeAllowed");
      String localForeign = dHash.getString("LocalForeign");
      String foreign = "";

      // Unlike getBillSch, any value other than "L", including blank or unknown values, is treated
      // as foreign "Y". A null LocalForeign throws NullPointerException.
      if (localForeign.equalsIgnoreCase("L") ){
        foreign = "N";
      }else {
        foreign = "Y";
       }
      

      // Query 2032 binds implemented, then foreign, then bill mode. This differs from 2029, which
      // takes bill mode before foreign, so keep the values in this order.
      values.add(bank);
      values.add(branch);
	  values.add(billChkType);
      values.add(implemented);
      values.add(foreign);
      values.add(billMode);

	 billScheme = this.dataCtlr.getRowSet(2032, types, values);
	  try {
		this.validatorCtlr.valCheckRowSet(billScheme);
	  } catch (Exception e) {
		throw new EJBException ( " BILLSCHEME NOT AVAILABLE FOR BILLCHEQUETYPE " + billChkType );
	  }
	billScheme.beforeFirst();
	return(billScheme);
} // end of getBillScheme()


/**
 * Returns unposted PCrProducts rows (InterestPosted = 'N') for one account and product, with the
 * cursor before the first row. Forced liquidation bounds ProductDate from first disbursement to
 * yesterday. ForcedLiquiPC uses FromDate to TillDate. Otherwise there is no date bound.
 */
public RowSet getPCProduct(dm.ejb.utils.DHash dHash)throws Exception { 

   RowSet pcProd = null;
   RowSet rs = null;
   ArrayList resultSet = null;

   String  bank = dHash.getString("Bank");
   String  branch = dHash.getString("Branch");
   String  module = dHash.getString("Module");
   String  scheme = dHash.getString("Scheme");
   String  accountNo = dHash.getString("AccountNo");
   long  accountISN = dHash.getLong("AccountISN");
   String    pcsrlNo = dHash.getString("PCsrlNo");
   String   productCode = dHash.getString("ProductCode");
   String forcedLiqui = dHash.getString("ForcedLiqui");
   String LiquiPC  = dHash.getString("ForcedLiquiPC");
   java.sql.Date  tilldate =(Date) dHash.getDate("TillDate");
   java.sql.Date  fromdate =(Date )dHash.getDate("FromDate");
   java.sql.Date  curntDay =(Date)dHash.getDate("CurrentDay"); 
  
    Vector vector1 = new Vector();
    vector1.add("String");
    vector1.add("String");
    vector1.add("String");
    Vector vector2 = new Vector();
    vector2.add(bank);
    vector2.add(branch);
    vector2.add(pcsrlNo);

	Object[] params1= null;
	java.sql.Date firstDisbadate = null;
    // ForcedLiqui is checked first, so when it is "T" the ForcedLiquiPC flag is ignored. A null
    // ForcedLiqui throws NullPointerException here.
    if( forcedLiqui.equalsIgnoreCase("T") ) {   
	    try {
        rs = this.dataCtlr.getRowSet(2042, vector1,vector2);
        try {
           this.validatorCtlr.valCheckRowSet(rs);
        } catch ( Exception e) { 
			throw new EJBException("Record not found in  PCdisburseHist\n"+e.getMessage());           
        }
        } catch (Exception e) {
          throw new EJBException("Error in getPCFirstDisb in getPcProduct" +e.getMessage());
        }
	   rs.beforeFirst();
	   // Each row overwrites firstDisbadate, so the value kept is the FirstDisbDate of the last
	   // row returned. With one row it is that row's date.
	   while (rs.next()) {
          firstDisbadate = rs.getDate("FirstDisbDate");
	   }
	}
	
	String prodSql = "Select * from PCrProducts Where Bank = ? AND Branch = ? AND Module = ? AND Scheme = ? AND AccountNo = ? AND AccountISN = ? AND PCsrlNo = ? AND ProductCode = ? AND InterestPosted = 'N' AND  ProductDate BETWEEN ? AND ? ";
 
    if(forcedLiqui.equalsIgnoreCase("T")) {
 		  
		SimpleDateFormat  df = new SimpleDateFormat("dd-MMM-yyyy ");
  		String current = df.format(curntDay);
		// getYear() returns the year minus 1900, and the deprecated Date(int,int,int) constructor
		// expects the same offset, so the round trip keeps the year. Months are zero based in
		// both.
		int yr=curntDay.getYear();
		int month= curntDay.getMonth();
		int day = curntDay.getDate();
		// Subtracting one can reach day 0. The lenient constructor rolls that back to the last day
		// of the previous month, so 1 March of a leap year becomes 29 February.
		day=day-1;
		java.sql.Date curntDate = new java.sql.Date(yr,month,day);
	      		
		// Parameter order must match the placeholders in prodSql. new Long(pcsrlNo) parses the
		// serial string and throws NumberFormatException if it is not numeric. ProductDate runs
		// from the first disbursement date to the day before the current day, and BETWEEN includes
		// both ends.
		Object [] params = {bank, branch, module, scheme,  accountNo,new Long(accountISN), new Long(pcsrlNo), productCode,firstDisbadate, curntDate};

        pcProd=this.getDataMgr().getRowSet(prodSql,params);
        try {
         this.validatorCtlr.valCheckRowSet(pcProd);
        } catch (Exception e) {
          throw new EJBException("record not found in PcProducts\n"+e.getMessage());
        }
	} else if( LiquiPC.equalsIgnoreCase("T") ) {

		SimpleDateFormat  df = new SimpleDateFormat("dd-MMM-yyyy ");
		
		String fromdate1 = df.format(fromdate);
		String tilldate1 = df.format(tilldate);
        vector1.add("String");
		vector1.add("String");

        vector2.add(fromdate1);
		vector2.add(tilldate1);
		
		// Here the caller's FromDate and TillDate bound ProductDate, both ends inclusive.
		Object [] params = {bank, branch, module, scheme, accountNo, new Long(accountISN), new Long(pcsrlNo), productCode,fromdate, tilldate};
        
		pcProd=this.getDataMgr().getRowSet(prodSql,params);
	   
	    try {
         this.validatorCtlr.valCheckRowSet(pcProd);
        } catch (Exception e) {
          throw new EJBException("Record not found in PcProducts\n"+e.getMessage());
        }
      
    } else {
	   
        // This branch has no ProductDate bound, so every unposted product row for the account is
        // selected.
        String allProdSql = "Select * from PCrProducts Where Bank = ? AND Branch = ? AND Module = ? AND Scheme = ? AND AccountNo = ? AND AccountISN = ? AND PCsrlNo = ? AND ProductCode = ? AND InterestPosted = 'N'";
		
		Object [] params = {bank, branch, module, scheme,  accountNo,new Long( accountISN),  new Long(pcsrlNo),  productCode,fromdate, tilldate};
        
		
 		pcProd=this.getDataMgr().getRowSet(allProdSql,params);
		
        try {
         this.validatorCtlr.valCheckRowSet(pcProd);
        } catch (Exception e) {
          throw new EJBException("record not found in PcProducts\n"+e.getMessage());
        }
    }

	pcProd.beforeFirst();
	return(pcProd);
 }


}

// End of BILLBEAN

// End of bill session bean
