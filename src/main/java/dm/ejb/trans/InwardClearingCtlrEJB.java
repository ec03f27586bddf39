package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.utils.DMServers;
import java.sql.SQLException;
import java.util.Vector;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.persist.accounts.AccountKey;
import java.rmi.RemoteException;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.utils.DHash;
import java.text.DecimalFormat;
import java.math.BigDecimal;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.Utils;
import dm.persist.trans.InwardBatchDetail;
import java.util.HashMap;
import java.util.List;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IDataMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.accounts.ChargeOption;
import dm.persist.common.SchemeCharge;
import javax.ejb.CreateException;

/**
 * The lifecycle callbacks below are empty, so an instance holds nothing between business calls;
 * each method obtains its own remote helpers and reads its inputs from its arguments.
 */
public class InwardClearingCtlrEJB implements SessionBean
{
	private Hashtable cache = new Hashtable();
	private ArrayList batchList = null;


	public void ejbCreate() throws Exception 
	{

	}	  
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext sc){}

	//Fetches details of the Clearing Type, with a warning if a batch already exists
    public Hashtable getClearingTypeDesc( String clg, String bnk ,String br, Date trnsnDate) throws Exception {
          // Loads the bank- and branch-scoped clearing-type row first; that call throws an
          // EJBException for an unknown type or when the clearing-house module, scheme or account
          // is blank, so the batch check below never runs for such a type.
          Hashtable resultHash = new Hashtable();
          resultHash = getClearingTypeInfo(clg,  bnk, br);
          String mltplSkdlInward =(String) resultHash.get("MltplSkdlInward");

          String warning = "";
          // valBatchExists either throws, when a batch already exists and the mltplSkdlInward
          // setting does not allow another, or returns text. With no existing batch it returns an
          // empty string, which is not null, so WARNING is then stored as an empty string.
          warning = valBatchExists (clg,mltplSkdlInward , bnk, br , trnsnDate );
          if (warning != null) {
                  resultHash.put("WARNING",warning);
          }
          return resultHash;

    }    

	/**
	 * Looks up a clearing type by its code alone, without bank or branch, and copies the first
	 * matching row into a Hashtable. The keys are the names the tally code reads back: the
	 * clearing-house head (CHH*), the receivable difference head (RDI*), the payable difference
	 * head (PDI*) and the suspense head, with their ISNs.
	 */
	public Hashtable getClearingTypeInfo(String cod) throws Exception
	{
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable clrhash = new Hashtable();
		    String query="select  XfrTxn,CHHModule,CHHScheme,CHHAccountNo,ClrngHouseISN,RDIModule,RDIScheme,RDIAccountNo,RcvblDiffInISN,PDIModule,PDIScheme,PDIAccountNo,PayableDiffInISN ,SusBank,SusBranch,SusModule,SusScheme,SusAccountNo,SuspenseHeadISN,MltplSkdlinward,Description from ClearingTypeCodes where  ClearingType=?";
		    Object[] params = {cod};
		try
		{
			RowSet clrRws = null;		
			// getRowSet takes the SQL with ? placeholders and an Object array, so the code is
			// bound as a parameter rather than joined into the SQL text.
			clrRws = getDataMgr().getRowSet(query,params); 
			if (clrRws.next())
			{
				clrhash.put("ClearingType",cod);
				clrhash.put("SusBank",clrRws.getString("SusBank"));
				clrhash.put("SusBranch",clrRws.getString("SusBranch"));
				clrhash.put("SusModule",clrRws.getString("SusModule"));
				clrhash.put("SusScheme",clrRws.getString("SusScheme"));
				clrhash.put("SusAccountNo",clrRws.getString("SusAccountNo"));
				// getLong returns 0 for a SQL NULL, so a missing ISN is stored as Long 0, not as a
				// missing key.
				clrhash.put("SuspenseHeadISN",new Long(clrRws.getLong("SuspenseHeadISN")));
				clrhash.put("MltplSkdlInward",clrRws.getString("MltplSkdlinward"));
				clrhash.put("ClearingTypeDescription",clrRws.getString("DESCRIPTION"));
				clrhash.put("XfrTxn",clrRws.getString("XfrTxn"));
				clrhash.put("CHHModule",clrRws.getString("CHHModule"));
				clrhash.put("CHHScheme",clrRws.getString("CHHScheme"));
				clrhash.put("CHHAccountNo",clrRws.getString("CHHAccountNo"));
				clrhash.put("ClrngHouseISN",new Long(clrRws.getLong("ClrngHouseISN")));
				clrhash.put("RDIModule",clrRws.getString("RDIModule"));
				clrhash.put("RDIScheme",clrRws.getString("RDIScheme"));
				clrhash.put("RDIAccountNo",clrRws.getString("RDIAccountNo"));
				clrhash.put("RcvblDiffInISN",new Long(clrRws.getLong("RcvblDiffInISN")));
				clrhash.put("PDIModule",clrRws.getString("PDIModule"));            
				clrhash.put("PDIScheme",clrRws.getString("PDIScheme"));            
				clrhash.put("PDIAccountNo",clrRws.getString("PDIAccountNo"));            
				clrhash.put("PayableDiffInISN",new Long(clrRws.getLong("PayableDiffInISN")));            
			}
			else
				throw new javax.ejb.EJBException("Clearing Type Not Found");

		}
		catch(Exception e)
		{
			// Every failure, including the not-found case thrown just above, is rewrapped as an
			// EJBException that keeps only the message text; the original exception type and stack
			// are not carried over.
			throw new javax.ejb.EJBException(e.getMessage());
		}


		return clrhash;
	}



	/**
	 * Bank- and branch-scoped form used by getClearingTypeDesc and the tally callers. Besides the
	 * fields of the single-argument form it returns Inputbnkbrnch and ModifyReqdAfterTally, and it
	 * refuses a row whose clearing-house GL is incomplete.
	 */
	public Hashtable getClearingTypeInfo(String cod, String bnk ,String br) throws Exception
	{
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable clrhash = new Hashtable();
		RowSet cbrTabRws = null;
		String userId="",time="",crdrflg = "";

		    // Binds three parameters in the order code, bank, branch, matching the three
		    // placeholders in the WHERE clause.
		    String query="select  XfrTxn,CHHModule,CHHScheme,CHHAccountNo,ClrngHouseISN,RDIModule,RDIScheme,RDIAccountNo,RcvblDiffInISN,PDIModule,PDIScheme,PDIAccountNo,PayableDiffInISN ,SusBank,SusBranch,SusModule,SusScheme,SusAccountNo,SuspenseHeadISN,MltplSkdlinward,Description,inputbnkbrnch,MODREQAFTTALY from ClearingTypeCodes where  ClearingType=? and Bank=? and Branch=?";
		    Object[] params = {cod, bnk, br};
		
		try
		{
			RowSet clrRws = null;		
			clrRws = getDataMgr().getRowSet(query,params);  
			if (clrRws.next())
			{
				clrhash.put("ClearingType",cod);
				
				clrhash.put("SusBank",clrRws.getString("SusBank"));
				clrhash.put("SusBranch",clrRws.getString("SusBranch"));
				clrhash.put("SusModule",clrRws.getString("SusModule"));
				clrhash.put("SusScheme",clrRws.getString("SusScheme"));
				clrhash.put("SusAccountNo",clrRws.getString("SusAccountNo"));
				clrhash.put("SuspenseHeadISN",new Long(clrRws.getLong("SuspenseHeadISN")));
				clrhash.put("MltplSkdlInward",clrRws.getString("MltplSkdlinward"));
				clrhash.put("ClearingTypeDescription",clrRws.getString("DESCRIPTION"));
				clrhash.put("XfrTxn",clrRws.getString("XfrTxn"));
				String chhMod = clrRws.getString("CHHModule");
				String chhSch = clrRws.getString("CHHScheme");
				String chhAcc = clrRws.getString("CHHAccountNo");
				
				
				// All three clearing-house fields must be non-blank after trimming; a CHHScheme of
				// only spaces fails here even though the column is not null. The EJBException
				// thrown here is caught below and rethrown with the same message.
				if (chhMod == null || chhMod.trim().length() == 0	|| 
						chhSch == null || chhSch.trim().length() == 0	||
						chhAcc == null || chhAcc.trim().length() == 0	)
				throw new javax.ejb.EJBException("Clearing House Head GL not define");
				
				clrhash.put("CHHModule",clrRws.getString("CHHModule"));
				clrhash.put("CHHScheme",clrRws.getString("CHHScheme"));
				clrhash.put("CHHAccountNo",clrRws.getString("CHHAccountNo"));
				clrhash.put("ClrngHouseISN",new Long(clrRws.getLong("ClrngHouseISN")));
				clrhash.put("RDIModule",clrRws.getString("RDIModule"));
				clrhash.put("RDIScheme",clrRws.getString("RDIScheme"));
				clrhash.put("RDIAccountNo",clrRws.getString("RDIAccountNo"));
				clrhash.put("RcvblDiffInISN",new Long(clrRws.getLong("RcvblDiffInISN")));
				clrhash.put("PDIModule",clrRws.getString("PDIModule"));            
				clrhash.put("PDIScheme",clrRws.getString("PDIScheme"));            
				clrhash.put("PDIAccountNo",clrRws.getString("PDIAccountNo"));            
				clrhash.put("PayableDiffInISN",new Long(clrRws.getLong("PayableDiffInISN")));        
				clrhash.put("Inputbnkbrnch",clrRws.getString("Inputbnkbrnch"));        
				// Defaults to "N" when MODREQAFTTALY is null or blank, so callers always find a
				// non-null flag under ModifyReqdAfterTally; any other stored value is passed
				// through untrimmed.
				String modReqAfterTally = "N";
				if (clrRws.getString("MODREQAFTTALY") != null && clrRws.getString("MODREQAFTTALY").trim().length() > 0)
					modReqAfterTally = clrRws.getString("MODREQAFTTALY");
				clrhash.put("ModifyReqdAfterTally",modReqAfterTally);
				
	
						
			}
			else
				throw new javax.ejb.EJBException("Clearing Type not Found ");

		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally{
			cbrTabRws = null;
		}
		return clrhash;
	}
	

	//Returns the clearing type row for the given bank and branch
	public RowSet getClearingTypeInfoRW(String cod, String bnk ,String br) throws Exception
	{
		// Same lookup as the bank- and branch-scoped Hashtable form but returns the RowSet itself,
		// with the two cheque-return interest columns CHQRETINTAMT and CHQRETINTREQ added to the
		// select list.
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String query="select  XfrTxn,CHHModule,CHHScheme,CHHAccountNo,ClrngHouseISN,RDIModule,RDIScheme,RDIAccountNo,RcvblDiffInISN,PDIModule,PDIScheme,PDIAccountNo,PayableDiffInISN ,SusBank,SusBranch,SusModule,SusScheme,SusAccountNo,SuspenseHeadISN,MltplSkdlinward,Description,CHQRETINTAMT,CHQRETINTREQ from ClearingTypeCodes where  ClearingType=? and Bank=? and Branch=?";
		Object[] params = {cod, bnk, br};
		RowSet cbrTabRws = null;
		RowSet clrRws = null;		
		try{
			clrRws = getDataMgr().getRowSet(query,params);  
			// next() has already moved the cursor onto the first row, so callers read columns
			// straight away; a caller that calls next() first lands on the second row.
			if (clrRws.next()) {
				return clrRws;
			}else throw new Exception("Clearing Type not Found ");
		}catch(Exception e){
			// Exceptions pass through unchanged here, unlike the Hashtable forms, which wrap them
			// in EJBException.
			throw e;
		}finally {
			// Clearing the local references does not touch the RowSet object already handed back
			// by the return statement.
			clrRws = null;
			cbrTabRws = null;
		}
	}

	//Checks whether a batch already exists, returns a warning if it does
   public String valBatchExists (String clearingType, String mltplSkdlInward, String bank, String branch , Date trnsnDate ) throws Exception
          { boolean batchBusiness = false;
          // Decides whether a batch may be opened for this clearing type, bank, branch and date.
          // Only the existence of a matching InwardBatchHeader row is tested; its columns are not
          // read.
          DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
          Object[] obj = new Object[4];
          ValidatorCtlr valcntlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
          SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy"); 
          RowSet batchInfo = null;
          String warning = "";
          String checkDate = formatter.format(trnsnDate);  
          
          //fetch the batch details if already exists
          String strsql = "select * from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =?";
          // The four values fill the placeholders in order; the Date object itself is bound, not
          // the formatted checkDate text.
          obj[0] = bank;
          obj[1] = branch;
          obj[2] = clearingType;
          obj[3] = trnsnDate;
          
          int batchNum = 0;
          RowSet rws = getDataMgr().getRowSet(strsql,obj);
          // One row is enough to decide. ValidatorCtlr.valBatchInfo judges the mltplSkdlInward
          // flag: a false result refuses a second batch with an EJBException, while a true result
          // lets the caller go on with a warning.
          if (rws.next() ) {
                batchBusiness = valcntlr.valBatchInfo(mltplSkdlInward);
                if (!batchBusiness)
                	{
                	throw new javax.ejb.EJBException("Batch already Created for this Clearing Type");
                	}
                else warning = ("Batch already Created for this Clearing Type");
          }
          rws = null;
          dctl = null;
          valcntlr = null;
          batchInfo = null;
          
          // Returns an empty string when no batch exists and the warning text when one exists and
          // more are allowed.
          return warning;
   }


	//Gets data from InwardBatchHeader table
	public Hashtable getInwrdHdrInfo(String bank,String branch,String clearingType,Date batchDate) throws Exception
	{
		// Reads the first InwardBatchHeader row for bank, branch, clearing type and date into a
		// Hashtable with upper-case keys; there is no batch-number filter, unlike the
		// five-argument overload below.
		Hashtable ibhash = new Hashtable();
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
        String  batchD= formatter.format(batchDate);    
      
    
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		String query="select * from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =?";
		// The batch date is bound as dd-MMM-yyyy text, not as a Date, so the comparison relies on
		// the database converting that text.
		Object[] params = {bank, branch, clearingType, batchD};
		int returnCount = 0;
		try
		{
			RowSet inwrdHdrRws = null;		
			inwrdHdrRws = getDataMgr().getRowSet(query,params);  
			// Numeric columns, BATCHNO included, are boxed as Double, so readers of this table
			// cast BATCHNO to Double, not Long.
			if (inwrdHdrRws.next())
			{	
				ibhash.put("BATCHNO",new Double(inwrdHdrRws.getDouble("BATCHNO")));
				ibhash.put("BATCHDATE",inwrdHdrRws.getDate("BATCHDATE"));
				ibhash.put("CLRNGHOUSEAMOUNT",new Double(inwrdHdrRws.getDouble("CLRNGHOUSEAMOUNT")));
				ibhash.put("TALLIEDAMOUNT",new Double(inwrdHdrRws.getDouble("TALLIEDAMOUNT")));
				ibhash.put("STATUS",inwrdHdrRws.getString("STATUS"));	
				ibhash.put("CHEQUERTNMODULE",inwrdHdrRws.getString("CHEQUERTNMODULE"));
				ibhash.put("CHEQUERTNSCHEME",inwrdHdrRws.getString("CHEQUERTNSCHEME"));
				ibhash.put("CHQRTNACNO",inwrdHdrRws.getString("CHQRTNACNO"));
				ibhash.put("CHQRTNACISN",new Double(inwrdHdrRws.getDouble("CHQRTNACISN")));
				ibhash.put("RETURNSCHEDULENO",new Double(inwrdHdrRws.getDouble("RETURNSCHEDULENO")));
				ibhash.put("TRANSFERBATCH",new Double(inwrdHdrRws.getDouble("TRANSFERBATCH")));
			}
			else throw new javax.ejb.EJBException("No InwardBatchHeader  details found");
		}
		catch(Exception e)
		{
			// A missing header and any read error both reach the caller as an EJBException
			// carrying only the message.
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
			dctl = null;
		}	


		return ibhash;



	}

	/**
	 * Fetches one InwardBatchDetail row by its full key, including the inward transaction number,
	 * and returns its columns under upper-case keys, with series stored as STRSERIES and TRANSCODE
	 * as text.
	 */
	public Hashtable getInwrdDetInfo(String bnk, String brnch, String clearingType,long batchNo,Date batchDate,double InwardTxnNo ) throws Exception
	{
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable ibdtlhash = new Hashtable();
		int returnCount = 0;
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		Object[] params = new Object[6];
        String date = formatter.format(batchDate);
		// Six placeholders, bound from params in the same order: bank, branch, clearing type,
		// batch number as Long, batch date as Date and inward transaction number as Double.
		String strselect = "Select * from InwardBatchDetail where Bank = ? and Branch = ? and ClearingType= ? and BatchNo = ? and BatchDate = ? and InwardTxnNo= ?";
		
		params[0] = bnk;
		params[1] = brnch;
		params[2] = clearingType;
		params[3] = new Long(batchNo);
		params[4] = batchDate;
		params[5] = new Double(InwardTxnNo);
		
		// The query runs before the try block, so a failure inside getRowSet reaches the caller
		// unwrapped, while a not-found result or a read error below is wrapped as EJBException.
		RowSet inwrddetRws = getDataMgr().getRowSet(strselect,params);
		
		try
		{
			if (inwrddetRws.next())
			{
						ibdtlhash.put("BATCHNO",new Long(inwrddetRws.getLong("BATCHNO")));
						ibdtlhash.put("BATCHDATE",inwrddetRws.getDate("BATCHDATE"));
						ibdtlhash.put("INWARDTXNNO",new Double(inwrddetRws.getDouble("INWARDTXNNO")));
						ibdtlhash.put("MODULE",inwrddetRws.getString("MODULE"));
						ibdtlhash.put("SCHEME",inwrddetRws.getString("SCHEME"));
						ibdtlhash.put("ACCOUNTNO",inwrddetRws.getString("ACCOUNTNO")); 
						ibdtlhash.put("ACCOUNTISN",new Long(inwrddetRws.getLong("ACCOUNTISN")));
						ibdtlhash.put("INSTRUMENTTYPE",inwrddetRws.getString("INSTRUMENTTYPE"));
						ibdtlhash.put("INSTRUMENTBANK",inwrddetRws.getString("INSTRUMENTBANK"));
						ibdtlhash.put("INSTRUMENTNO",new Long(inwrddetRws.getLong("INSTRUMENTNO")));
						ibdtlhash.put("INSTRUMENTDATE",inwrddetRws.getDate("INSTRUMENTDATE"));
						ibdtlhash.put("INSTRUMENTAMOUNT",new Double(inwrddetRws.getDouble("INSTRUMENTAMOUNT")));
						ibdtlhash.put("PARTICULARS",inwrddetRws.getString("PARTICULARS"));
						ibdtlhash.put("STATUS",inwrddetRws.getString("STATUS"));
						ibdtlhash.put("REJECTIONCODE",inwrddetRws.getString("REJECTIONCODE"));
						ibdtlhash.put("PENDING",inwrddetRws.getString("PENDING"));
						ibdtlhash.put("EXCEPTIONALINWARD",inwrddetRws.getString("EXCEPTIONALINWARD"));
						ibdtlhash.put("USERID",inwrddetRws.getString("USERID"));
						ibdtlhash.put("ENTEREDTIME",inwrddetRws.getDate("ENTEREDTIME"));
						ibdtlhash.put("OFFICERID",inwrddetRws.getString("OFFICERID"));
						ibdtlhash.put("TXNNO", new Long(inwrddetRws.getLong("TXNNO")));
						ibdtlhash.put("STRSERIES",inwrddetRws.getString("SERIES"));
						
						// Presenting bank and branch default to a single space when the columns
						// are null, so these two keys are always present; Hashtable refuses null
						// values.
						String presentBank = " " ; 
						String presentBranch = " " ;
						
						if (inwrddetRws.getString("PRESEBANK")!= null )
						{
							presentBank = inwrddetRws.getString("PRESEBANK") ;
							
						}
						if (inwrddetRws.getString("PRESEBRANCH")!= null )
						{
							
							presentBranch = inwrddetRws.getString("PRESEBRANCH") ;
							 
						}
						
						
					    ibdtlhash.put("PRESEBANK",presentBank);
					    ibdtlhash.put("PRESEBRANCH",presentBranch);
						ibdtlhash.put("TRANSCODE",inwrddetRws.getString("TRANSCODE"));
					
			}
			else throw new javax.ejb.EJBException("Invalid Transaction Number");
		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
			dctl = null;
			inwrddetRws = null;
		}
		return ibdtlhash;
	}  
	
/**
 * Reads one AccountMaster row by bank, branch, module, scheme and account number and copies names,
 * balances, limits, float amounts, term-deposit fields and base-account links into a Hashtable.
 * Date-like columns are kept as text, with null turned into an empty string.
 */
public Hashtable getAccountDetails(String bnk, String br, String md, String sch, String an) throws Exception
	{
		Hashtable acdetHash = new Hashtable();
		RowSet acdetrws = null;
		String lklavlbalBal ="";
		String bplimit ="";
		String bplvailedlimit="";
		String bdlimit="";
		String bdavailedlimit="";
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// The \t in the SQL is only whitespace between And and Scheme; five placeholders bind
		// bank, branch, module, scheme and account number in order.
		String query="Select * from AccountMaster where Bank = ? and Branch = ? and  Module = ? And \tScheme = ? and AccountNo = ?";
		Object[] params = {bnk, br, md, sch, an};
		try
		{

			acdetrws = getDataMgr().getRowSet(query,params);  
		
			if (acdetrws.next())
			{
            	
				acdetHash.put("NameShort",acdetrws.getString("NameShort"));
				acdetHash.put("NameLong",acdetrws.getString("NameLong"));
				acdetHash.put("FreezeCode",acdetrws.getString("FREEZECODE"));
				acdetHash.put("AccountISN",new Long(acdetrws.getLong("AccountISN")));		
			   	acdetHash.put("LocalLedgerBalance",new Double(acdetrws.getDouble("LocalLedgerBalance")));
           	    acdetHash.put("LklAvailBal",new Double(acdetrws.getDouble("LklAvailBal")));
				acdetHash.put("LjrBalForeign",new Double(acdetrws.getDouble("LjrBalForeign")));
				acdetHash.put("LklAvailBal",new Double(acdetrws.getDouble("LklAvailBal")));
				acdetHash.put("LjrBalForeign",new Double(acdetrws.getDouble("LjrBalForeign")));
			    acdetHash.put("AvlblBalFrgn", new Double(acdetrws.getDouble("AvlblBalFrgn")));
            	acdetHash.put("LimitSanctioned",new Double(acdetrws.getDouble("LimitSanctioned")));
				acdetHash.put("FreezeAmount",new Double( acdetrws.getDouble("FreezeAmount")));
			    acdetHash.put("ShadowBalCredit",new Double( acdetrws.getDouble("ShadowBalCredit")));
				acdetHash.put("LocalFloat",new Double( acdetrws.getDouble("LocalFloat")));
			    acdetHash.put("TotalFloat",new Double( acdetrws.getDouble("TotalFloat")));
				acdetHash.put("OUTSTATIONFLOAT",new Double( acdetrws.getDouble("OUTSTATIONFLOAT")));
				acdetHash.put("DrawingPower",new Double( acdetrws.getDouble("DrawingPower")));
				acdetHash.put("AdhocLimit",new Double( acdetrws.getDouble("AdhocLimit")));
			    acdetHash.put("AdhocLimit",new Double( acdetrws.getDouble("AdhocLimit")));
				acdetHash.put("ShadowBalDebit",new Double( acdetrws.getDouble("ShadowBalDebit")));
				acdetHash.put("BaseModule",acdetrws.getString("BaseModule")); 
			    acdetHash.put("BaseScheme",acdetrws.getString("BaseScheme")); 
		   	    acdetHash.put("BaseAccountNo",acdetrws.getString("BaseAccountNo"));
		   	    acdetHash.put("SaviFixApplicable",acdetrws.getString("SaviFixApplicable"));
		   	    acdetHash.put("TDRECEIPTNO",acdetrws.getString("TDRECEIPTNO"));
				// A null account status becomes an empty string because Hashtable cannot hold null
				// values.
				if (acdetrws.getString("ACCOUNTSTATUS")!=null)
					acdetHash.put("AccountStatus",acdetrws.getString("ACCOUNTSTATUS"));  			
				else
					acdetHash.put("AccountStatus","");   
				//TD account details
				acdetHash.put("PRNCPLAMTLOCAL", new Double( acdetrws.getDouble("PRNCPLAMTLOCAL")));
				acdetHash.put("INTPAIDLOCAL", new Double( acdetrws.getDouble("INTPAIDLOCAL")));
				acdetHash.put("MATAMTPYBLELOCAL", new Double( acdetrws.getDouble("MATAMTPYBLELOCAL")));
				acdetHash.put("INTPAYABLELOCAL", new Double( acdetrws.getDouble("INTPAYABLELOCAL")));
				acdetHash.put("INTERESTRATE", new Double( acdetrws.getDouble("INTERESTRATE")));
				acdetHash.put("PERIOD", new Integer( acdetrws.getInt("PERIOD")));

				String maturitydate = "";
				String INTPAYCHARGEDDATE = "";

				if (acdetrws.getString("MATURITYDATE") == null)
					maturitydate = "";
				else
					maturitydate = acdetrws.getString("MATURITYDATE");

				if (acdetrws.getString("INTPAYCHARGEDDATE") == null)
					INTPAYCHARGEDDATE = "";
				else
					INTPAYCHARGEDDATE = acdetrws.getString("INTPAYCHARGEDDATE");

				acdetHash.put("MATURITYDATE", maturitydate);
				acdetHash.put("INTPAYCHARGEDDATE", INTPAYCHARGEDDATE);
				String openDate = "";
				String reviewDate = "";
				String unitOfPeriod ="";

				if (acdetrws.getString("OPENDATE")  == null)
					openDate = "";
				else
					openDate = acdetrws.getString("OPENDATE");

				if (acdetrws.getString("REVIEWDATE") == null)
					reviewDate = "";
				else
					reviewDate = acdetrws.getString("REVIEWDATE");

				if (acdetrws.getString("UNITOFPERIOD") == null)
					unitOfPeriod = "";
				else
					unitOfPeriod = acdetrws.getString("UNITOFPERIOD");

				acdetHash.put("OPENDATE", openDate); 
				acdetHash.put("REVIEWDATE", reviewDate);
				acdetHash.put("UNITOFPERIOD", unitOfPeriod);
				
				acdetHash.put("BPLIMIT", new Double( acdetrws.getDouble("BPSNCTLMT")) );			
				acdetHash.put("BDLIMIT", new Double( acdetrws.getDouble("BDSNCTLMT")) );			
				acdetHash.put("BPAVAILEDLMT", new Double( acdetrws.getDouble("BPAVAILEDLMT")) );
				acdetHash.put("BDAVAILEDLMT", new Double( acdetrws.getDouble("BDAVAILEDLMT")) );
				
				acdetHash.put("CHARGEBAL", new Double( acdetrws.getDouble("CHARGEBAL")));

			}
			else throw new javax.ejb.EJBException("Invalid Parameter s");
		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
         // The RowSet is closed here on both success and failure, while most lookups in this class
         // only drop their reference to it.
         if (acdetrws != null) acdetrws.close();	   
         acdetrws  = null;
         dctl=null;	 
		}
		return acdetHash;
	
	}

	/**
	 * True only for the exact upper-case "Y"; "y", "N" or any other text gives false, and a null
	 * argument throws NullPointerException.
	 */
	public boolean valSaviFixApplicable(String saviFixApplicable)
	{
		if (saviFixApplicable.equals("Y"))
			return true;
		else
			return false;

	}

    /**
     * The result is the principal less the amount, e.g. principal 10000 and amount 2500 give 7500;
     * intPaid and mtrtyAmt do not enter the sum.
     */
    public double getAfterBalance(double prncpAmt,double intPaid,double mtrtyAmt,double amt) 
    { 
        return (prncpAmt - amt);	

    }    

	/**
	 * Inserts one InwardBatchDetail row through DataCtlr statement code 9661. newInwEntry fills
	 * the parameters from instrumentType onward, in order, with the instrument bank, instrument
	 * code, cheque number, cheque date, amount, particulars, user id, series, bank name, branch
	 * name and transaction code; what each column receives is fixed by position, not by parameter
	 * name.
	 */
	private boolean insertInwardBatchDetail(String bank, String branch, String clearingType, long 
		batchno, Date batchdate, long serialNo, String module, String scheme, String accountNo, long
		au, String instrumentType, String accountName, long arn, Date ad, double amount, String payRecv,
		String remarks, String remarks2, String natureOfInst, String month, String invoiceNo) throws Exception {

		DataCtlr dataCtlr =
			((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
		
		formatter1.format(batchdate);
		formatter1.format(ad);
		String batchProcessed = "N";
		String sCurrencyFlag = "MANUAL";
		String sAuthorised = "N";
		long lTTDeliveryDate = 0;
		long instrumentno = 0;
		long lHoldSeq = 0;
		SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
		formatter2.format(new Date());
		// data code of the InwardBatchDetail insert
		int insinbd = 9661;
		Vector elements = new Vector();
		Vector values = new Vector();

		// elements lists the declared type of each value at the same index; both vectors hold 28
		// entries, and adding a column means adding one entry to each at the same position.
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("Date");
		elements.add("long");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("Date");
		elements.add("double");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("String");
		elements.add("long");
		elements.add("String");
		elements.add("long");
		elements.add("long");
		elements.add("String");
		// Values follow the argument order, with the constants added below filling the trailing
		// slots.
		values.add(bank);
		values.add(branch);
		values.add(clearingType);
		values.add(new Long(batchno));
		values.add(batchdate);
		values.add(new Long(serialNo));
		values.add(module);
		values.add(scheme);
		values.add(accountNo);
		values.add(new Long(au));
		values.add(instrumentType);
		values.add(accountName);
		values.add(new Long(arn));
		values.add(ad);
		values.add(new Double(amount));
		values.add(payRecv);
		// A fixed "E" follows payRecv. MICR entries built by buildInwardBatchDetail get status "E"
		// too, and getInwrdTxnInfo lists detail rows with STATUS "E" as those still to be posted.
		values.add("E");
		values.add(remarks);
		values.add(remarks2);
		values.add(natureOfInst);
		values.add(month);
		values.add(invoiceNo);
		values.add(batchProcessed);
		values.add(new Long(lTTDeliveryDate));
		values.add(sAuthorised);
		values.add(new Long(instrumentno));
		values.add(new Long(lHoldSeq));
		values.add(sCurrencyFlag);

		// addNewRecord returns the count of rows inserted; anything other than exactly 1 aborts
		// with an EJBException, so a call that returns normally has written one row.
		int k = dataCtlr.addNewRecord(insinbd, elements, values);
		if (k != 1) {
			throw new EJBException("*** NO Record inserted in InwardBatchDetail *** ");
		}

		dataCtlr = null;
		dataCtlr = null;
		return true;
	}
	/**
	 * Applies an amount to an AccountMaster row through one of two registered updates, binding the
	 * amount, the account ISN and the accountNo argument in that order. Callers here pass the bank
	 * code in the accountNo position.
	 */
	public boolean updateAccountMaster(double ai, String accountNo, long accountIsn, boolean chequeAccount) throws Exception
	{
	    DataCtlr datactlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	    String remark = "";
	    
		Vector fields = new Vector();
		Vector vec1 = new Vector();

		fields.add("Double");
		fields.add("Long");
		fields.add("String");

		vec1.add(new Double(ai));
		vec1.add(new Long(accountIsn));
		vec1.add(accountNo);
		
		int code = 0;
		int ok; 
		// True selects statement 10197 and false selects 10198. modInwEntry calls with false for
		// the old amount and account, then with true for the new ones; newInwEntry calls with true
		// only.
		if(chequeAccount == true){
		    code = 10197;
		}
		else{
		    code = 10198;
		}
		// The same three-element type and value vectors serve both codes.
		ok = datactlr.updateRecord(code,fields,vec1);

		// Zero rows updated is the only failure checked; a count above one is accepted.
		if(ok == 0)
			throw new EJBException("*** table AccountMaster not updated *** ");
			
		datactlr = null;
		datactlr = null;
		return true;
	}
	/**
	 * Rewrites an InwardBatchDetail row through statement 10196 with 20 SET values followed by
	 * bank and branch. In the call from modInwEntry the values arrive, by position, as module,
	 * scheme, account number, instrument number, account ISN, instrument code, instrument date,
	 * amount, particulars, user, series, bank name, branch name, trans code, new transaction
	 * number, new branch, clearing type, batch number, batch date and old transaction number.
	 */
	private boolean updateInwardBatchDetail(String bank,
							String Branchcode,
		  					String clearingType,
		  					String isn,
		  					String installno,
		  					long batchno,
		  					String payrecv,
		  					long instrumentno,
		  					Date instrumentdate,
		  					double amount,
		  					String instrumenttype,
		  					String accountname,
		  					String Instruln,
		  					long lInstrumentAmount,
		  					Date instrValueDate,
		  					double amount2,
		  					String NatureofInst,	
		  					String sRemarks,
		  					String sRemarks2,
		  					String Month,
		  					long currencyset,
		  					String sInvoiceNo ) throws Exception
	{
		DataCtlr datactlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		sdf.format(instrumentdate);
		sdf.format(instrValueDate);
		sdf.format(instrValueDate);
		Vector table1 = new Vector();
		Vector vec1 = new Vector();

		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("long");
		table1.add("String");
		table1.add("Date");
		table1.add("Double");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("String");
		table1.add("String");
		table1.add("long");
		table1.add("Date");
		table1.add("long");
		table1.add("String");
		table1.add("String");

		// The order of vec1 differs from the parameter order, so the value placed at each index,
		// not the parameter name, decides which bound slot gets which value.
		vec1.add(clearingType);
		vec1.add(isn);
		vec1.add(installno);
		vec1.add(new Long(instrumentno));
		vec1.add(new Long(batchno));
		vec1.add(payrecv);
		vec1.add(instrumentdate);
		vec1.add(new Double(amount));

		vec1.add(instrumenttype);
		vec1.add(accountname);
		vec1.add(NatureofInst);
		vec1.add(sRemarks);
		vec1.add(sRemarks2);
		vec1.add(Month);
		// amount2 carries modInwEntry's transaction number as a double and is cut to a long, e.g.
		// 1234.0 becomes 1234.
		vec1.add(new Long((new  Double(amount2)).longValue()));
		vec1.add(sInvoiceNo);
		vec1.add(Instruln);
		vec1.add(new Long(lInstrumentAmount));
		vec1.add(instrValueDate);
		vec1.add(new Long(currencyset));

		// Bank and branch go last, after the 20 values; the 22 types in table1 must stay aligned
		// with them.
		vec1.add(bank);
		vec1.add(Branchcode);

		// Zero rows updated throws; any positive count is accepted.
		int ok = datactlr.updateRecord(10196,table1,vec1);

		if(ok == 0)
			throw new EJBException(" InwardBatchDetail not updated ");
		datactlr = null;
		datactlr = null;
		return true;
	}
	/**
	 * Inserts an InwardDifference row through statement 10221 from a Hashtable with keys Bank,
	 * Branch, ClearingType, BatchNo (Long), BatchDate (Date), EntrdBank, EntrdBranch, Amount
	 * (Double), Remark and PayableReceivable. The tally methods call it once per difference entry
	 * before posting.
	 */
	public int createInwardDifference(Hashtable htCreateInwardDiff) 
		throws SQLException, Exception {

		DataCtlr dataCtlr =
			((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Vector vec1 = new Vector();
		Vector vec2 = new Vector();
		String ldstrBank, ldstrBranch, ldstrClearingType;
		long ldlngBatchNo;
		Date ldsqlBatchDate;
		String ldstrInstrBank, ldstrInstrBranch;
		double ldStrAmount;
		String ldstrRemark, ldstrPayableReceivable;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
		int ldInsert;

		ldstrBank = (String) htCreateInwardDiff.get("Bank");
		ldstrBranch = (String) htCreateInwardDiff.get("Branch");
		ldstrClearingType =
			(String) htCreateInwardDiff.get("ClearingType");
		// A missing BatchNo or Amount key makes the unboxing throw NullPointerException before
		// anything is written.
		ldlngBatchNo =
			((Long) htCreateInwardDiff.get("BatchNo")).longValue();
		ldsqlBatchDate =
			(Date) htCreateInwardDiff.get("BatchDate");
		sdf1.format(ldsqlBatchDate);
		ldstrInstrBank =
			(String) htCreateInwardDiff.get("EntrdBank");
		ldstrInstrBranch =
			(String) htCreateInwardDiff.get("EntrdBranch");
		ldStrAmount =
			((Double) htCreateInwardDiff.get("Amount"))
				.doubleValue();
		ldstrRemark = (String) htCreateInwardDiff.get("Remark");
		ldstrPayableReceivable =
			(String) htCreateInwardDiff.get("PayableReceivable");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("Long");
		vec1.add("Date");
		vec1.add("String");
		vec1.add("String");
		vec1.add("Double");
		vec1.add("String");
		vec1.add("String");

		vec2.add(ldstrBank);
		vec2.add(ldstrBranch);
		vec2.add(ldstrClearingType);
		vec2.add(new Long(ldlngBatchNo));
		// The batch date is turned into a SQL date by DateUtil.parseSqlDate before binding.
		vec2.add(DateUtil.parseSqlDate(ldsqlBatchDate));
		vec2.add(ldstrInstrBank);
		vec2.add(ldstrInstrBranch);
		vec2.add(new Double(ldStrAmount));
		vec2.add(ldstrRemark);
		vec2.add(ldstrPayableReceivable);
		try {

			ldInsert =
				dataCtlr.addNewRecord(
					10221,
					vec1,
					vec2);

			// Only a zero count is treated as failure; the count itself is returned to the caller.
			if (ldInsert == 0) {
				throw new EJBException("Problem in Inserting a record into InwardDifference");
			}
		} finally {

			dataCtlr = null;
			vec1 = null;
			vec2 = null;

		}
		return ldInsert;

	}
	/**
	 * Sums InstrumentAmount over a batch's detail rows. For a service branch the Branch column is
	 * left out of the filter, so the total covers every branch of the bank in that batch; for any
	 * other branch only its own rows are summed.
	 */
	public double getInstrumentTotalForBatch(
			String bank,
			String branch,
			String clearingtype,
			long batchno,
			Date batchdate) throws Exception {

		RowSet instrumenttotal = null;
		ServiceBranchCtlr sbCtlr = null;
		IDataMgr dataMgr = null;
		boolean isServiceBranch = false;
		
			// ServiceBranchCtlr comes from an explicitly named home on the DMServers address
			// rather than the short EJBHomeCache name used for DataCtlr.
			sbCtlr= ((ServiceBranchCtlrHome)new EJBHomeCache().
							getHome("dm.ejb.trans.ServiceBranchCtlrHome","ServiceBranchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
		
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
			sdf1.format(batchdate);
			String sqlinstrtot = "";
		
			try {
				
				dataMgr = getDataMgr();
				
				isServiceBranch = sbCtlr.isServiceBranch(bank,branch);
				
				// The two SQL variants differ only in the Branch condition, and their parameter
				// arrays differ by that one value.
				if(isServiceBranch)
				{
					sqlinstrtot =
					"select sum( InstrumentAmount ) instrTot  from InwardBatchDetail where Bank=? and " + 
					"ClearingType=? and BatchNo=? and BatchDate=?";		
					
					instrumenttotal = 
						dataMgr.getRowSet(sqlinstrtot,
						new Object[] { 
							bank,
							clearingtype,
							new Long(batchno),
							batchdate });	
				}
				else
				{	
					sqlinstrtot =
					"select sum( InstrumentAmount ) instrTot  from InwardBatchDetail where Bank=? and Branch=? and " + 
					"ClearingType=? and BatchNo=? and BatchDate=?";		
					
					instrumenttotal = 
						dataMgr.getRowSet(sqlinstrtot,
						new Object[] { bank, branch,
							clearingtype,
							new Long(batchno),
							batchdate });	
				}
				// An aggregate without GROUP BY returns one row even when no detail matches, with
				// a NULL sum that getDouble reads as 0; an empty batch therefore returns 0.0, and
				// the else branch runs only if the row set has no row.
				if (instrumenttotal.next())
				{
					// beforeFirst followed by next returns to the same first row that the test
					// above reached.
					instrumenttotal.beforeFirst();
					instrumenttotal.next();
					return instrumenttotal.getDouble("instrTot");
				}
				else
				{
					throw new EJBException("Problem in retriving InstrumentTotal for specified BatchNo,ClearingType and BatchDate ");
				}
			} finally {
				instrumenttotal = null;
				dataMgr = null;
				sbCtlr = null;
			}
	}
	
	/**
	 * Checks a header list as built by the five-argument getInwrdHdrInfo: it must hold exactly one
	 * Hashtable, whose STATUS is present and is not "T" in any case. An empty list, several
	 * entries, a missing status and an already tallied batch each throw; otherwise true is
	 * returned.
	 */
	public boolean checkBatchInfo( ArrayList aListBatchInfo ) throws Exception
	{

	    String StatusBatch="";
	    int iArrayListLength=aListBatchInfo.size();

		// Size 0 and size above 1 fail separately, so the messages tell a missing batch from a
		// duplicate.
		if(iArrayListLength==0){	    
			throw new EJBException("Batch number not found");
		}
       	else if(iArrayListLength>1)
	    {
	    	throw new EJBException("More than one record found");
	    }
	    else
	    {
	        Hashtable htBatchStatus = (Hashtable)aListBatchInfo.get(0);

	        if(htBatchStatus.get("STATUS") != null)
	        {
	            StatusBatch=(String)htBatchStatus.get("STATUS");
				// "T" marks a tallied batch, the value updateInwrdbtchhdr writes.
				if(StatusBatch.equalsIgnoreCase("T"))
				{
				    throw new EJBException("Batch has already been tallied");

				}
				else
				{
				    return true;
				}
	        }
	        else
	        {
				throw new EJBException("Batch Status not found ");

	        }
	    }
	}
	/**
	 * Writes the Transactions entry for one tally leg through statement 10156, using the Hashtable
	 * built by inwardTally or inwardTallyTxn. For a service branch on the first leg it also writes
	 * one entry per mapped remote-branch GL through tallyServiceBranchRecords. Returns the count
	 * of those extra entries; the ordinary path returns 0.
	 */
	public int createTransaction(Hashtable htCreateTransaction)throws SQLException,Exception
 	{

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		Vector vec1 = new Vector();
		Vector vec2 = new Vector();
		Vector vecAccountISNs = new Vector();
		Vector vecAmounts = new Vector();

		IDataMgr idm = null;
		long ldNextNo;
		Date ldCurrentDay;
		String ldBank, ldBranch, ldCHHModule, ldCHHScheme, ldCHHAccountNo, ldBaseCurrency;
		long ldClearingHouseISN;
		double lddCHHLCYAmount;
		String ldjvFlag, ldUserID, ldUserID_A;
		String ldPerticulars = "";
		SimpleDateFormat formatter1;
		boolean isServiceBranchTxn = false;
		long serviceBranchTallyBatchNo = 0;
		int isServiceBranch = 0;
		int tallyCtr = 0;


		try {
			// NextNo, ClearingHouseISN and CLGHouseAmount are unboxed straight away, so a missing
			// key throws NullPointerException before any insert.
			ldNextNo = ((Long)htCreateTransaction.get("NextNo")).longValue();
			ldCurrentDay =
				(Date) htCreateTransaction.get("CurrentDay");
			formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
			formatter1.format(ldCurrentDay);
			ldBank = (String) htCreateTransaction.get("Bank");
			ldBranch = (String) htCreateTransaction.get("Branch");
			ldCHHModule =
				(String) htCreateTransaction.get("CHHModule");
			ldCHHScheme =
				(String) htCreateTransaction.get("CHHScheme");
			ldCHHAccountNo =
				(String) htCreateTransaction.get("CHHAccountNo");
			ldClearingHouseISN =
				((Long) htCreateTransaction.get("ClearingHouseISN"))
					.longValue();
			ldBaseCurrency =
				(String) htCreateTransaction.get("BaseCurrency");
			lddCHHLCYAmount =
				((Double) htCreateTransaction.get("CLGHouseAmount"))
					.doubleValue();
			ldUserID = (String) htCreateTransaction.get("UserID");
			ldjvFlag = (String) htCreateTransaction.get("Flag");
	
			String ldtxcode="";
			if(htCreateTransaction.containsKey("IsFromServiceBranchTxn"))
				isServiceBranchTxn = ((Boolean)htCreateTransaction.get("IsFromServiceBranchTxn")).booleanValue();
			if(htCreateTransaction.containsKey("ServiceBranchTallyBatchNo"))
				serviceBranchTallyBatchNo = ((Long)htCreateTransaction.get("ServiceBranchTallyBatchNo")).longValue();
			// Flag "B" gives a "BY" narration and a credit code, "T" a "TO" narration and a debit
			// code; TransferTxn "Y" picks the TR prefix and anything else CL. For example Flag "T"
			// with TransferTxn "N" gives CLDR and "TO INWARD TALLY". Any other Flag leaves both
			// empty.
			if(ldjvFlag.equals("B"))
			{
				ldPerticulars = "BY INWARD TALLY";
				// A service-branch tally puts its batch number in the narration, e.g. batch 17
				// gives "BY INW TALLY :17".
				if(isServiceBranchTxn)
					ldPerticulars = "BY INW TALLY :"+serviceBranchTallyBatchNo;
				String temp=(String)htCreateTransaction.get("TransferTxn");
				if(temp.equals("Y"))
				{
					  ldtxcode="TRCR";
				}
				 else
				{
					ldtxcode="CLCR";
				}
			}
			else if( ldjvFlag.equals("T"))
			{
				ldPerticulars = "TO INWARD TALLY";
				if(isServiceBranchTxn)
					ldPerticulars = "TO INW TALLY :"+serviceBranchTallyBatchNo;
				String temp=(String)htCreateTransaction.get("TransferTxn");
				if(temp.equals("Y"))
				{
					  ldtxcode="TRDR";
				}
				 else
				{
					ldtxcode="CLDR";
				}
			}
			// Caller text is appended after " :", e.g. a description ABC turns "BY INWARD TALLY"
			// into "BY INWARD TALLY :ABC".
			if( htCreateTransaction.containsKey("strPerticulars") )
				ldPerticulars += " :"+htCreateTransaction.get("strPerticulars");

			// The same user id fills both user slots at the end of the value vector.
			ldUserID_A = ldUserID;

			ServiceBranchCtlr SBCtlr = ((ServiceBranchCtlrHome) new EJBHomeCache()
							.getHome("dm.ejb.trans.ServiceBranchCtlrHome","ServiceBranchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
			isServiceBranch = 0;
			// isServiceBranch is kept as 0 or 1 and only compared with 0 below.
			if(SBCtlr.isServiceBranch(ldBank, ldBranch)) {
				isServiceBranch = 1;
			}
			
			boolean flagIsNormalClearingORNot = false;
			// The service-branch path needs a service branch, a strClearingType key and no
			// normalClearing key. inwardTally supplies strClearingType for the clearing-house leg
			// only and removes it afterwards, and inwardTallyTxn never supplies it, so the
			// receivable and payable legs take the ordinary path.
			if((isServiceBranch != 0) && htCreateTransaction.containsKey("strClearingType")) {

				if(htCreateTransaction.containsKey("normalClearing")) {
					flagIsNormalClearingORNot = true;
				}
			}
			
			// Both paths build the same 25 types and values; they differ only in what follows the
			// insert.
			if ((isServiceBranch != 0) && htCreateTransaction.containsKey("strClearingType") && !flagIsNormalClearingORNot) {
				// Twenty-five types, matched entry for entry by the values added to vec2 below.
				vec1.addElement("Long");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");


				vec2.addElement(new Long(ldNextNo));
				vec2.addElement(
					DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(
					DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldBank);
				vec2.addElement(ldBranch);
				vec2.addElement(ldCHHModule);
				vec2.addElement(ldCHHScheme);
				vec2.addElement(ldCHHAccountNo);
				vec2.addElement(new Long(ldClearingHouseISN));
				vec2.addElement(ldBaseCurrency);
				// The amount, a rate of 1 and the amount again are bound in that order, the same
				// pattern createTrans writes as TxnAmount, ExchangeRate and LCYequivalent; 5000.00
				// at rate 1 is stored as 5000.00 twice.
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new Double(1));
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new String(""));
				vec2.addElement(new Long(0));
				vec2.addElement(ldtxcode);
				vec2.addElement(ldPerticulars);
				vec2.addElement(new Double(0.00));
				vec2.addElement(new String("A"));
				vec2.addElement(new String("N"));
				vec2.addElement(new String("N"));
				vec2.addElement(DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldUserID);
				vec2.addElement(ldUserID_A);
				
				// On this path a failed insert is printed and rethrown, so the caller sees it; the
				// else path does the same.
				try {
					dataCtlr.addNewRecord(10156,vec1,vec2);
				} 
				catch(Exception e) {					
					System.out.println("Error"+e);
					throw(e);
				}
				
				
				String strClearingType = (String)htCreateTransaction.get("strClearingType");
				java.sql.Date strBatchDate = (java.sql.Date)htCreateTransaction.get("strBatchDate");
				long lngBatchNumber = ((Long)htCreateTransaction.get("lngBatchNumber")).longValue();
				try {
					idm = getDataMgr();
					RowSet rsAccountIsnsList = null;
					// Finds the distinct GL account ISNs that BRANCHWISEGL maps, for this service
					// branch, to the remote branches having instruments in this batch, limited to
					// branches whose BRANCHMASTER SUBMEMBER flag equals the last parameter.
					String sqlQuery = "SELECT DISTINCT ACCOUNTISN ACCTISN FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? AND " +
										"TXNNAME='SERVICEBRANCH' AND " +
										"REMOTEBRANCH IN (SELECT BRANCH INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE " +
										"BANK=? AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND " +
										"BRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND SUBMEMBER=?) GROUP BY BRANCH)";
					// First pass over branches with SUBMEMBER "N"; the entries written are counted
					// from tallyCtr.
					rsAccountIsnsList = idm.getRowSet(sqlQuery,new Object[]{ldBank,ldBranch,ldBank,strClearingType,(new Long(lngBatchNumber)),strBatchDate,ldBank,"N"});
					tallyCtr = tallyServiceBranchRecords(rsAccountIsnsList,htCreateTransaction,"N",tallyCtr);

					// Second pass for SUBMEMBER "Y" continues the count from the first pass, so
					// the return value covers both.
					rsAccountIsnsList = idm.getRowSet(sqlQuery,new Object[]{ldBank,ldBranch,ldBank,strClearingType,(new Long(lngBatchNumber)),strBatchDate,ldBank,"Y"});
					tallyCtr = tallyServiceBranchRecords(rsAccountIsnsList,htCreateTransaction,"Y",tallyCtr);
				}
				catch(Exception e) {
					System.out.println("Error"+e);
					throw(e);
				}
				finally {
					idm = null;
				}
			}
			else {
				vec1.addElement("Long");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("Long");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Double");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("String");
				vec1.addElement("Date");
				vec1.addElement("Timestamp");
				vec1.addElement("String");
				vec1.addElement("String");

				vec2.addElement(new Long(ldNextNo));
				vec2.addElement(
					DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(
					DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldBank);
				vec2.addElement(ldBranch);
				vec2.addElement(ldCHHModule);
				vec2.addElement(ldCHHScheme);
				vec2.addElement(ldCHHAccountNo);
				vec2.addElement(new Long(ldClearingHouseISN));
				vec2.addElement(ldBaseCurrency);
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new Double(1));
				vec2.addElement(new Double(lddCHHLCYAmount));
				vec2.addElement(new String(""));
				vec2.addElement(new Long(0));
				vec2.addElement(ldtxcode);
				vec2.addElement(ldPerticulars);
				vec2.addElement(new Double(0.00));
				vec2.addElement(new String("A"));
				vec2.addElement(new String("N"));
				vec2.addElement(new String("N"));
				vec2.addElement(DateUtil.parseSqlDate(ldCurrentDay));
				vec2.addElement(DateUtil.getTimestamp(ldCurrentDay));
				vec2.addElement(ldUserID);
				vec2.addElement(ldUserID_A);

				try {
					// This path checks the insert count and throws on 0, and the catch below
					// prints and rethrows that exception as well.
					int iInsertCode = dataCtlr.addNewRecord(10156,vec1,vec2);
					if(iInsertCode==0)
						throw new EJBException("Could not insert into  Transactions table");
				} 
				catch(Exception e) {
					// a failed insert is reported and rethrown, so the caller sees it
					System.out.println("Error"+e);
					throw(e);
				}
			}
		} finally {
			dataCtlr = null;
			vec1 = null;
			vec2 = null;
			vecAccountISNs = null;
			vecAmounts = null;
		}
		// On the non-service-branch path tallyCtr is never changed, so this method returns 0 there
		// after a successful insert.
		return tallyCtr;
	}


  /**
   * For each GL account ISN in rowSet, sums the batch's instrument amounts over the remote
   * branches mapped to that ISN and writes one CLDR Transactions entry for the sum through
   * statement 10156. The entry goes against the service branch's GL account with a fresh T number.
   * Returns intSerialNo plus the number of entries written.
   */
  private int tallyServiceBranchRecords(RowSet rowSet,
                                                 Hashtable tallyParams,
                                                 String strSubMember,
                                                 int intSerialNo) throws
      SQLException,
      Exception {
    CalculateCtlr CalcCtlr = ( ( (CalculateCtlrHome) EJBHomeCache.
        getHome("CalculateCtlr")).create());

    DataCtlr dataCtlrRemote = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    IDataMgr dataMgr = getDataMgr();
    int count = intSerialNo;
    if (rowSet != null) {
      // first() tests for at least one row; beforeFirst then rewinds so the while loop also sees
      // that first row. A null or empty rowSet returns intSerialNo unchanged.
      if (rowSet.first()) {
        rowSet.beforeFirst();
        String strWhereColumn = "",
            strWhere = "";
        Vector vecColNames = new Vector();
        Vector vecDataObj = new Vector();
        Date dteCurrentDay = (Date) tallyParams.get("CurrentDay");
        long NextNo1 = ((Long) tallyParams.get("NextNo")).longValue();
        String strClearingType = (String) tallyParams.get("strClearingType");
        java.sql.Date dtBatchDate = (java.sql.Date) tallyParams.get("strBatchDate");
        long intBatchNo = ((Long) tallyParams.get("lngBatchNumber")).longValue();
        String strBank = (String) tallyParams.get("Bank");
        String strBranch = (String) tallyParams.get("Branch");
        String TxnBaseCurrency = (String) tallyParams.get("BaseCurrency");
        String strUserId = (String) tallyParams.get("UserID");
        double TxnTransactionAmount = 0.00,
            TxnRateOfExchange = 0.00,
            TxnBaseEquivalent = 0.00;
        String TxnNarration = "", TxnRealValueDate = "", TxnTransactionID = "";
        long NextNo = 0;
        Date TxnValueDate = null;
        double dblSBInstrmntTtl = 0.0;
        RowSet rsetSbInfo = null;
        String strSBModule = "", strSBScheme = "", strSBAcctNo = "";
        long lngSBAcctIsn = 0;
        // All per-entry values are reset at the top of each pass so nothing carries over from the
        // previous ISN.
        while (rowSet.next()) {
          TxnTransactionAmount = 0.00;
          TxnRateOfExchange = 0.00; TxnBaseEquivalent = 0.00;
          TxnNarration = ""; TxnRealValueDate = ""; TxnTransactionID = "";
          NextNo = 0;
          TxnValueDate = null;
          dblSBInstrmntTtl = 0.0;
          rsetSbInfo = null;
          strSBModule = ""; strSBScheme = ""; strSBAcctNo = "";
          lngSBAcctIsn = 0;
          StringBuffer SB_Query = new StringBuffer();
          // The inner subquery keeps only remote branches mapped to this ISN and having the wanted
          // SUBMEMBER flag, so each sum covers one GL head.
          SB_Query.append(
              "SELECT SUM(INSTRUMENTAMOUNT) INSTRUMENTTOTAL FROM ");
          SB_Query.append("INWARDBATCHDETAIL");
          SB_Query.append(
              " WHERE BANK=? AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND");
          SB_Query.append(
              " BRANCH IN ( SELECT REMOTEBRANCH FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? AND TXNNAME='SERVICEBRANCH'");
          SB_Query.append(
              " AND ACCOUNTISN=? AND REMOTEBRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND SUBMEMBER=?))");
          Object oParam[] = {
              strBank, strClearingType, new Long(intBatchNo), dtBatchDate,
              strBank, strBranch,
              new Long(rowSet.getLong("ACCTISN")), strBank, strSubMember
          };
          rsetSbInfo = dataMgr.getRowSet(SB_Query.toString(), oParam);
          // A SUM query returns a row even when no instrument matches, with NULL read as 0 by
          // getDouble, so an entry for 0 is written in that case; the continue branches are taken
          // only when no row comes back at all.
          if (rsetSbInfo != null) {
            if (rsetSbInfo.first()) {
              dblSBInstrmntTtl = rsetSbInfo.getDouble("INSTRUMENTTOTAL");
            }
            else {
              continue;
            }
          }
          else {
            continue;
          }
          Object oTranParam[] = {
              strBank, strBranch, new Long(rowSet.getLong("ACCTISN"))
          };
          // Reads the module, scheme, account number and remote branch mapped to this ISN; a
          // missing mapping aborts the whole tally with an exception.
          String SB_QUERY1 =
              "SELECT DISTINCT MODULE MOD, SCHEME SCH, ACCOUNTNO ACCTNO, ACCOUNTISN ACCTISN, REMOTEBRANCH FROM " +
              "BRANCHWISEGL WHERE BANK=? AND BRANCH=?" +
              " AND TXNNAME='SERVICEBRANCH' AND ACCOUNTISN=?";
          RowSet rsetTranDetails = dataMgr.getRowSet(SB_QUERY1, oTranParam);
          if (rsetTranDetails != null) {
            if (rsetTranDetails.first()) {
              strSBModule = rsetTranDetails.getString("MOD");
              strSBScheme = rsetTranDetails.getString("SCH");
              strSBAcctNo = rsetTranDetails.getString("ACCTNO");
              // The ISN posted is looked up again through IAccountMgr from module, scheme and
              // account number, rather than taken from the BRANCHWISEGL row.
              lngSBAcctIsn = getGlAccountIsn(strBank, strBranch, strSBModule,
                                             strSBScheme, strSBAcctNo);
            }
            else {
              throw new Exception(
                  "Remote trasaction GL not defined in BRANCHWISEGL table");
            }
          }
          else {
            throw new Exception(
                "Remote trasaction GL not defined in BRANCHWISEGL table");
          }
          // Each entry takes its own transaction number from the T counter of the service branch.
          NextNo = CalcCtlr.getNextNo("T", strBank, strBranch);
          String remoteBranch = rsetTranDetails.getString("REMOTEBRANCH");
          // For batch 12 and remote branch 005 the narration reads "TO INW TALLY SB : 12-005".
          String TxnNarrationTO = "TO INW TALLY SB : " + intBatchNo + "-" +
              remoteBranch;
          // The code is CLDR whatever TransferTxn says, unlike the main entry written by
          // createTransaction.
          String strTxnDescCr = "CLDR";
          // The two vectors are reused across passes, so they are cleared before the 25 types and
          // values are added again.
          vecColNames.clear();
          vecDataObj.clear();
          vecColNames.addElement("Long");
          vecColNames.addElement("Date");
          vecColNames.addElement("Timestamp");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Long");
          vecColNames.addElement("String");
          vecColNames.addElement("Double");
          vecColNames.addElement("Double");
          vecColNames.addElement("Double");
          vecColNames.addElement("String");
          vecColNames.addElement("Long");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Double");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecColNames.addElement("Date");
          vecColNames.addElement("Timestamp");
          vecColNames.addElement("String");
          vecColNames.addElement("String");
          vecDataObj.addElement(new Long(NextNo));
          vecDataObj.addElement(DateUtil.parseSqlDate(dteCurrentDay));
          vecDataObj.addElement(DateUtil.getTimestamp(dteCurrentDay));
          vecDataObj.addElement(strBank);
          vecDataObj.addElement(strBranch);
          vecDataObj.addElement(strSBModule);
          vecDataObj.addElement(strSBScheme);
          vecDataObj.addElement(strSBAcctNo);
          vecDataObj.addElement(new Long(lngSBAcctIsn));
          vecDataObj.addElement(TxnBaseCurrency);
          vecDataObj.addElement(new Double(dblSBInstrmntTtl));
          vecDataObj.addElement(new Double(1.00));
          vecDataObj.addElement(new Double(dblSBInstrmntTtl));
          vecDataObj.addElement(new String(""));
          vecDataObj.addElement(new Long(0));
          vecDataObj.addElement(strTxnDescCr);
          vecDataObj.addElement(TxnNarrationTO);
          vecDataObj.addElement(new Double(0.00));
          vecDataObj.addElement(new String("A"));
          vecDataObj.addElement(new String("N"));
          vecDataObj.addElement(new String("N"));
          vecDataObj.addElement(DateUtil.parseSqlDate(dteCurrentDay));
          vecDataObj.addElement(DateUtil.getTimestamp(dteCurrentDay));
          vecDataObj.addElement(strUserId);
          vecDataObj.addElement(strUserId);
          dataCtlrRemote.addNewRecord(10156, vecColNames,
                                      vecDataObj);
          // One is counted per entry passed to addNewRecord; its returned count is not checked.
          count++;
        }
      }
    }
    // Equals intSerialNo when no ISN produced an entry.
    return count;
  }

  /**
   * Builds an AccountKey from bank, branch, module, scheme and account number and returns the ISN
   * that IAccountMgr.getGLAcctDetails reports for that GL account.
   */
  private long getGlAccountIsn(String strBank, String strBranch,
                               String strSBModule, String strSBScheme,
																String strSBAcctNo)
	throws RemoteException {
		AccountKey enqDetails = new AccountKey();
		enqDetails.setBank(strBank);
		enqDetails.setBranch(strBranch);
		enqDetails.setModule(strSBModule);
		enqDetails.setScheme(strSBScheme);
		enqDetails.setAcctNo(strSBAcctNo);
    return getAccountMgr().getGLAcctDetails(enqDetails).getAcctIsn();
  }

  /**
   * Inserts a TransferHeader row through statement 10183 from keys Bank, Branch, XfrBatchNo,
   * TotalDebitAmt, CLGHouseAmount, CurrentDay, UserID and Status. The tally methods call it only
   * when the clearing type is a transfer type ("Y").
   */
  public int createTransferHeader(Hashtable htabArgs)throws SQLException, Exception{

    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

    String strBank = (String) htabArgs.get("Bank");
    String strBranch = (String) htabArgs.get("Branch");
    long xfrseqno = ( (Long) htabArgs.get("XfrBatchNo")).longValue();
    double tottamt = ( (Double) htabArgs.get("TotalDebitAmt")).doubleValue();
    double crclrhouseamt = ( (Double) htabArgs.get("CLGHouseAmount")).
        doubleValue();
    Date dtCldate = (Date) htabArgs.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtCldate);
    String strUserId = (String) htabArgs.get("UserID");
    String strstatus = (String) htabArgs.get("Status");

    Vector vecCols = new Vector();
    Vector vecVals = new Vector();

    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("Date");
    vecCols.addElement("Timestamp");
    vecCols.addElement("Long");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");

    // Values follow the 14 types in order: bank, branch, batch number, the two amounts, date,
    // timestamp, two numeric constants, status, two "0" strings and the user twice.
    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(new Long(xfrseqno));
    vecVals.addElement(new Double(tottamt));
    vecVals.addElement(new Double(crclrhouseamt));
    vecVals.addElement(DateUtil.parseSqlDate(dtCldate));
    vecVals.addElement(DateUtil.getTimestamp(dtCldate));
    // Fixed values 0 and 1 are written for every header; their meaning is set by the registered
    // statement.
    vecVals.addElement(new Long(0));
    vecVals.addElement(new Long(1));
    vecVals.addElement(strstatus);
    vecVals.addElement(new String("0"));
    vecVals.addElement(new String("0"));
    vecVals.addElement(strUserId);
    vecVals.addElement(strUserId);

    int rtnval = 0;

    try{

      rtnval = dataCtlrRemote.addNewRecord(10183,vecCols,vecVals);
      if(rtnval == 0){
        throw new EJBException("Could not Insert record into TransferHeader ");
      }
    }
    finally{
      dataCtlrRemote = null; //Free Remote Object
    }
    return rtnval;

  }

  /**
   * Inserts one TransferDetail line through statement 10184 for batch TrnsfrBatchNo at position
   * intSerialNo, with the amount at rate 1 against the given account and ISN.
   */
  public int createTransferDetails(Hashtable htabTranDtl) throws SQLException,
      Exception {

    DataCtlr dataCtlrRemote = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    /*Retreiving the input parameters */
    long trnsbchno = ( (Long) htabTranDtl.get("TrnsfrBatchNo")).longValue();
    Date dtCldate = (Date) htabTranDtl.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtCldate);
    String strBank = (String) htabTranDtl.get("Bank");
    String strBranch = (String) htabTranDtl.get("Branch");
    String strModule = (String) htabTranDtl.get("Module");
    String strScheme = (String) htabTranDtl.get("Scheme");
    String strAccountNo = (String) htabTranDtl.get("AccountNo");
    long lngISN = ( (Long) htabTranDtl.get("ISN")).longValue();
    String strBaseCurrency = (String) htabTranDtl.get("BaseCurrency");
    double dblAmount = ( (Double) htabTranDtl.get("Amount")).doubleValue();
    String strUserId = (String) htabTranDtl.get("UserID");
    int intSerialNo = ( (Integer) htabTranDtl.get("intSerialNo")).intValue();
    String strFlag = (String) htabTranDtl.get("Flag");
    int rtnval = 0;
    String strTnType = "";
    String strTxnDescr = "";
    Date dtValueDate = null;
    double ActualValueDate = 0.00;
    double TranDateBalance = 0.00;
    String strValueDate = "";
    String strRealValueDate = "";

    Vector vecCols = new Vector();
    Vector vecVals = new Vector();
    // Flag "C" in any case gives TRCR with "BY INWARD"; every other value, including "D", gives
    // TRDR with "TO INWARD". The tally code passes "C" for the clearing-house and payable lines
    // and "D" for the receivable line.
    if (strFlag.equalsIgnoreCase("C")) {
      strTnType = "TRCR";
      strTxnDescr = "BY INWARD";
    }
    else {
      strTnType = "TRDR";
      strTxnDescr = "TO INWARD";
    }
    ActualValueDate = dblAmount;
    TranDateBalance = dblAmount;
    // Twenty-three types; the values added below, from the batch number to the second user id,
    // line up with them one to one.
    vecCols.addElement("Long");
    vecCols.addElement("Long");
    vecCols.addElement("Date");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("Double");
    vecCols.addElement("String");
    vecCols.addElement("Long");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Timestamp");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecVals.addElement(new Long(trnsbchno));

    vecVals.addElement(new Long(intSerialNo));
    vecVals.addElement(DateUtil.parseSqlDate(dtCldate));
    vecVals.addElement(strTnType);
    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(strModule);
    vecVals.addElement(strScheme);
    vecVals.addElement(strAccountNo);
    vecVals.addElement(new Long(lngISN));
    vecVals.addElement(strBaseCurrency);
    vecVals.addElement(new Double(dblAmount));
    vecVals.addElement(new Double(1.00));
    vecVals.addElement(new Double(dblAmount));
    vecVals.addElement(new String(""));
    vecVals.addElement(new Long(0));
    vecVals.addElement(strTxnDescr);
    vecVals.addElement(new String("A"));
    vecVals.addElement(new String("N"));
    vecVals.addElement(new String("N"));

    vecVals.addElement(DateUtil.getTimestamp(dtCldate));
    vecVals.addElement(strUserId);
    vecVals.addElement(strUserId);
    try {
      rtnval = dataCtlrRemote.addNewRecord(10184, vecCols, vecVals);
      if (rtnval == 0) {
        throw new EJBException("Could not insert record into TransferDetails");
      }
    }
    finally {
    }
    return rtnval;
  }

  /**
   * Marks a batch header tallied through statement 10157, binding the transfer batch number,
   * tallied amount, status "T" and tally user, then the key of bank, branch, clearing type, batch
   * date and batch number.
   */
  public int updateInwrdbtchhdr(Hashtable htabUpdInwrdHdr)throws SQLException, Exception{

    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    Vector vecCols = new Vector();
    Vector vecVals = new Vector();

    long xfrchno = ( (Long) htabUpdInwrdHdr.get("TrnsfrBatchNo")).longValue();
    String strBank = (String) htabUpdInwrdHdr.get("Bank");
    String strBranch = (String) htabUpdInwrdHdr.get("Branch");
    String strClearingType = (String) htabUpdInwrdHdr.get("ClearingType");
    Date dtBegin = (Date) htabUpdInwrdHdr.get("CurrentDay");
    String strDayFormat = "dd-MMM-yyyy";
    String strDayBegin = (new SimpleDateFormat(strDayFormat)).format(dtBegin);
    long intBatchNo = ( (Long) htabUpdInwrdHdr.get("BatchNo")).longValue();
    double dblInstrmntTtl = ( (Double) htabUpdInwrdHdr.get("dblInstrmntTtl")).
        doubleValue();

    // Nine types in the same order as the nine values below; the first four are the values written
    // and the last five the key.
    vecCols.addElement("Long");
    vecCols.addElement("Double");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("String");
    vecCols.addElement("Date");
    vecCols.addElement("Long");

    vecVals.addElement(new Long(xfrchno));
    vecVals.addElement(new Double(dblInstrmntTtl));
    // "T" is the status that checkBatchInfo, checkBatchStatus and getInwrdTxnInfo test to treat a
    // batch as tallied.
    vecVals.addElement(new String("T"));
    vecVals.addElement( (String) htabUpdInwrdHdr.get("strUserId"));
    vecVals.addElement(strBank);
    vecVals.addElement(strBranch);
    vecVals.addElement(strClearingType);
    // The CurrentDay value is bound as a Date, so the header must carry exactly the date the tally
    // ran with.
    vecVals.addElement(dtBegin);
    vecVals.addElement(new Long(intBatchNo));

    String strWhere =
        "update InwardBatchHeader set TransferBatch=? ,TALLIEDAMOUNT=? ,STATUS=? ,TALLYUSERID=? where Bank=? and Branch=? and ClearingType=? and BatchDate=? and BatchNo=?";
    int rtnval = 0;
    try{
      rtnval = dataCtlrRemote.updateRecord(10157,vecCols,vecVals);
      if(rtnval == 0){
       throw new EJBException("Problem in updating InwardBatchHeader ");
      }
    }
    finally{
      dataCtlrRemote = null; //Free Remote Object
    }
    return rtnval;

  }

  /**
   * Compares with exact double equality; passing 0.1 + 0.2 and 0.3 returns false, since the two
   * doubles differ in the last bit.
   */
  public boolean checkRvrcblAmt(double dblInputRcvbleAmnt,
                                double dblTmpRcvbleAmnt)throws SQLException, Exception{
    boolean blnRcvblAmt = false;
    if(dblInputRcvbleAmnt == dblTmpRcvbleAmnt){
      blnRcvblAmt = true;
    }
    return blnRcvblAmt;
  }
  /**
   * Requires instrument total + receivable - payable to equal the clearing-house amount, and
   * throws rather than returning false on a mismatch.
   */
  public boolean checkAmount(double dblInstrumentTtl, double dblRecievable,
                             double dblPayable, double dblCLGHouseAmount) throws SQLException,
      Exception {
    boolean blnAmt = false;
    // BigDecimal.valueOf goes through each double's shortest decimal text, so 0.1 + 0.2 compares
    // equal to 0.3. For example instruments 1000.50, receivable 20 and payable 0.50 must meet a
    // clearing-house amount of 1020; compareTo ignores scale, so 1020.0 and 1020.00 match.
    if (BigDecimal.valueOf(dblInstrumentTtl).add(BigDecimal.valueOf(dblRecievable))
        .subtract(BigDecimal.valueOf(dblPayable)).compareTo(BigDecimal.valueOf(dblCLGHouseAmount)) == 0) {
      blnAmt = true;
    }
    else{
      throw new EJBException("Instrument total + Receivable - Payable must    be equal to Clearing House amount");
    }
    return blnAmt;
  }
  /**
   * Returns one Hashtable per InwardBatchHeader row matching the full key including batch number,
   * the list form that checkBatchInfo expects. An empty result throws "Invalid Batch Number"
   * instead of returning an empty list.
   */
  public ArrayList getInwrdHdrInfo(String strBank,String strBranch,long longBatchNo,String strClearingType,Date dtBatchDate)
  throws SQLException, Exception {
    java.sql.Statement stmt = null;
    java.sql.ResultSet rset = null;

    ArrayList arrlstHashTabs = new ArrayList();
    int ArrListSub =0;
    DataCtlr dataCtlrRemote = null ;

    String strDateFormat = "dd-MMM-yyyy";
    String strDateBegin = (new SimpleDateFormat(strDateFormat)).format(dtBatchDate);
    java.lang.String strQueryStmnt = "select BATCHNO,BATCHDATE,CLRNGHOUSEAMOUNT,TALLIEDAMOUNT,STATUS,CHEQUERTNMODULE,CHEQUERTNSCHEME,CHQRTNACNO,CHQRTNACISN,RETURNSCHEDULENO,TRANSFERBATCH from InwardBatchHeader where Bank=? and Branch=? and ClearingType=? and BatchDate=? and BatchNo=?" ;
    Object oParams[] = {strBank,strBranch,strClearingType,dtBatchDate,new Long(longBatchNo)};
    RowSet rset1 = null;
    IDataMgr dataMgr = getDataMgr();
    try{
      rset1 = dataMgr.getRowSet(strQueryStmnt,oParams);
    // first() doubles as the emptiness test; beforeFirst below rewinds so the loop reads every
    // row.
    if (rset1.first() == false) {
      throw new Exception("Invalid Batch Number");
    }
    else {
      String strStatus ="";
      rset1.beforeFirst();
      while (rset1.next()) {
        strStatus = rset1.getString("STATUS");

        Hashtable htab = new Hashtable();
        htab.put("BATCHNO", new Double(rset1.getDouble("BATCHNO")));
        htab.put("BATCHDATE", rset1.getDate("BATCHDATE"));
        htab.put("CLRNGHOUSEAMOUNT", new Double(rset1.getDouble("CLRNGHOUSEAMOUNT")));
        htab.put("TALLIEDAMOUNT", new Double(rset1.getDouble("TALLIEDAMOUNT")));
        htab.put("STATUS", strStatus);
        htab.put("CHEQUERTNMODULE", rset1.getString("CHEQUERTNMODULE"));
        htab.put("CHEQUERTNSCHEME", rset1.getString("CHEQUERTNSCHEME"));
        htab.put("CHQRTNACNO", rset1.getString("CHQRTNACNO"));
        htab.put("CHQRTNACISN", new Double(rset1.getDouble("CHQRTNACISN")));
        htab.put("RETURNSCHEDULENO", new Double(rset1.getDouble("RETURNSCHEDULENO")));
        htab.put("TRANSFERBATCH", new Double(rset1.getDouble("TRANSFERBATCH")));
        // ArrListSub always equals the list size, so each Hashtable is appended at the end in row
        // order.
        arrlstHashTabs.add(ArrListSub,htab);
        ArrListSub = ArrListSub + 1;
      }
    }
   }
 catch (Exception e) {
    throw e;
  } finally{ dataCtlrRemote = null;}
  return arrlstHashTabs;
  }

  /**
   * Returns the header RowSet for the full key, rewound so that callers can loop with next(); no
   * rows throws "Invalid Batch Number".
   */
  public RowSet getInwardHeaderInfo(String strBank,String strBranch,long longBatchNo,String strClearingType,Date dtBatchDate) throws Exception{
  DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
  RowSet rset1 = null;
  String strDateFormat = "dd-MMM-yyyy";
  String strDateBegin = (new SimpleDateFormat(strDateFormat)).format(dtBatchDate);
  String strQueryStmnt = "select BATCHNO,BATCHDATE,CLRNGHOUSEAMOUNT,TALLIEDAMOUNT,STATUS,CHEQUERTNMODULE,CHEQUERTNSCHEME,CHQRTNACNO,CHQRTNACISN,RETURNSCHEDULENO,TRANSFERBATCH from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =? and BatchNo= ?";
  try{
    Object oParams[] = {strBank,strBranch,strClearingType,dtBatchDate,new Long(longBatchNo)};
    rset1 = getDataMgr().getRowSet(strQueryStmnt,oParams) ;
    if (rset1.first() == false) {
      throw new Exception("Invalid Batch Number");
    }
  }
  catch(Exception e){
    throw e;
  }finally{ dataCtlrRemote = null ;}
    // beforeFirst runs only after the emptiness test has passed, leaving the cursor before the
    // first row for the caller.
    rset1.beforeFirst();
    return(rset1);
  }

  /**
   * Only the exact upper-case "T" is refused; a lower-case "t" passes, and null throws
   * NullPointerException.
   */
  public boolean checkBatchStatus(String strBatchStatus) throws Exception{
    if(strBatchStatus.equals("T")){
      throw new EJBException("'Batch has been tallied, cannot delete    transaction' ");
    }
    else{
      return true;
    }
  }

  /**
   * Validates module, scheme and account in turn through MainCtlr and SearchCtlr, letting any
   * exception from those lookups propagate. The module and scheme results are read but not
   * returned; only the account lookup's AccountISN is.
   */
  public long getModuleSchemeAccountValidated(String strBank,String strBranch,String strModule,
                                              String strScheme,String strAccountNo) throws Exception{
    MainCtlr mainCtlrRemote = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
    SearchCtlr searchCtlrRemote = ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr")).create();
    Hashtable htabForModuleInfo = new Hashtable(); //Hashtable to hold the info for module
    Hashtable htabForSchemeInfo = new Hashtable(); //Hashtable to hold the info for Scheme.
    Hashtable htabForAccntDetails = new Hashtable(); //Hashtable to hold the info for Account Details.
    long AccountISN = 0;

    try{
      //Ensure that the input module number is a valid one or not?
      htabForModuleInfo = mainCtlrRemote.getModuleInfo(strModule,strBank);

      //Ensure that the input Scheme Code is a valid one or not? by passing
      //Bank,Branch,Module,and Scheme to the "getSchemeInfo" method
      htabForSchemeInfo = mainCtlrRemote.getSchemeInfo(strBank,strBranch,strModule,strScheme);
      //Ensure that the input Account No is a valid one or not? by passing
      //Bank,Branch,Module,Scheme, and Account to the "getAccountDetails" method
      htabForAccntDetails = searchCtlrRemote.getAccountDetails(strBank,strBranch,strModule,strScheme,strAccountNo);
      // The cast expects a Long under AccountISN, as the getAccountDetails shown in this class
      // stores it.
      AccountISN = ((Long)htabForAccntDetails.get("AccountISN")).longValue();

    }
    finally{
      mainCtlrRemote = null;
      searchCtlrRemote = null;
      htabForModuleInfo = null; //Hashtable to hold the info for module
      htabForSchemeInfo = null; //Hashtable to hold the info for Scheme.
      htabForAccntDetails = null; //Hashtable to hold the info for Account Details.
    }
  return (AccountISN);
  }

  //This method checks weather the Entered Module is of type GL or not?
  public boolean checkModuleifGL(String strModule) throws Exception{
    // True only for the exact text "GL"; doPostInwNotMrkedPend uses false to decide that cheque
    // and amount checks apply.
    boolean GLFlag = false;
    if(strModule.equals("GL")){
      GLFlag = true; //Module Type is GL
    }
    return GLFlag;
  }

  //Reduces the shadow debit balance of the given account by the amount.
  public int setShadowBalDebit(String strBank,String strBranch,
                                long longAccountISN,double dblAmount) throws Exception{
    // Subtracts the amount from ShadowBalDebit for one account ISN, treating a NULL balance as 0
    // through nvl.
    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int intCount = 0;
    try{
      StringBuffer sbQueryString = new StringBuffer();
      // The amount is appended through StringBuffer.append(double), giving Java's own text form,
      // e.g. 2500.5 is written as 2500.5.
      sbQueryString.append("update AccountMaster  set  \tShadowBalDebit = nvl(ShadowBalDebit ,0)- ");
      sbQueryString.append(dblAmount);
      sbQueryString.append("where Bank='");
      // Single quotes are doubled so the value stays inside its literal; a null value is appended
      // as the text null.
      sbQueryString.append(strBank == null ? null : strBank.replace("'", "''"));
      sbQueryString.append("' and Branch ='");
      sbQueryString.append(strBranch == null ? null : strBranch.replace("'", "''"));
      sbQueryString.append("' and AccountISN =  ");
      sbQueryString.append(longAccountISN);
      intCount = dataCtlrRemote.updateRecord(sbQueryString.toString());

      if(intCount == 0){
        throw new EJBException("Could not set ShadowBalDebit   in AccountMaster table");
      }
    }
    finally{dataCtlrRemote = null;}
    return intCount;
  }
  /**
   * Deletes one InwardBatchDetail row through statement 10181, keyed by bank, branch, clearing
   * code, batch number, sequence number and batch date in that order.
   */
  public int deleteInwardBatchDetail(String bankCode,String branchCode,String clearingCode,
                                      int batchNo,int SeqNo,Date batchDate) throws Exception{
    DataCtlr dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int intCount = 0;
    String strDayFormat = "dd-MMM-yyyy";
    String strDate = (new SimpleDateFormat(strDayFormat)).format(batchDate);
    try{
      Vector vecColDataType = new Vector();
      Vector vecColValues = new Vector();
      vecColDataType.addElement("String");
      vecColValues.addElement(bankCode);

      vecColDataType.addElement("String");
      vecColValues.addElement(branchCode);

      vecColDataType.addElement("String");
      vecColValues.addElement(clearingCode);

      vecColDataType.addElement("Long");
      vecColValues.add(new Integer(batchNo));

      vecColDataType.addElement("Long");
      vecColValues.add(new Integer(SeqNo));

      vecColDataType.addElement("Date");
      vecColValues.addElement(batchDate);
      // Zero rows deleted throws; the deleted count is returned otherwise.
      intCount = dataCtlrRemote.deleteRecord(10181,vecColDataType,vecColValues);
      if(intCount == 0){
        throw new EJBException("Could not delete  InwardBatchDetail record ");
      }
    }
    finally{
      dataCtlrRemote = null;
    }
    return intCount;
  }

 public void inwardPmtRejection(ArrayList InputList) throws Exception{
    DataCtlr dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome( "DataCtlr")).create();  
    SimpleDateFormat loc=new SimpleDateFormat("dd-MMM-yyyy");
    // InputList is positional: bank, branch, instrument code, series, instrument number, register
    // serial number, clearing type, batch number (Long), user id and rejection date
    // (java.sql.Date).
    String Bank          = (String)InputList.get(0);
    String Branch        = (String)InputList.get(1);
    String InstCode       =(String)InputList.get(2);
    String InstSeries     =(String)InputList.get(3);
    String InstNumber     =(String)InputList.get(4);
    String RegisterSrno   =(String)InputList.get(5);
    String ClearingType =(String)InputList.get(6);
    // The Long at index 7 is unboxed, so a null there throws NullPointerException before any
    // delete.
    long   BatchNo =(Long)InputList.get(7);
    String UserId =(String)InputList.get(8);
    java.sql.Date PmtRejectionDate = (java.sql.Date)InputList.get(9);
    String pmtRejetion=UserId;

    String FormattedDate =loc.format(PmtRejectionDate);
    String ServerDate =loc.format(new java.util.Date());
    String AuditKeys="Bank,Branch,Instrumentcode";
    // The audit text joins six values with commas in this order: bank, branch, instrument code,
    // instrument number, register serial number, series.
    String AuditData=Bank+","+Branch+","+InstCode+","+InstNumber+","+RegisterSrno+","+InstSeries;
    String action="DELETED";
       try{

        //Delete from InwardBatchDetail
        int result = 0;
        // Text values pass through escapeQuotes; the batch number is written as a bare number and
        // the instrument number inside quotes.
        String SQL = "Delete From Inwardbatchdetail Where "+
                "Bank='"+escapeQuotes(Bank)+
                "' And Branch='"+escapeQuotes(Branch)+
                "' And Clearingtype='"+escapeQuotes(ClearingType)+
                "' And Batchno="+BatchNo+
                " And Instrumentno='"+escapeQuotes(InstNumber)+
                "' And Instrumenttype='"+escapeQuotes(InstCode)+"'";
        
        // A zero delete count aborts before the register and audit steps run.
        if ((result = dataCtlr.deleteRecord(SQL)) == 0)
            throw new EJBException("Could not delete InwardBatchDetail record ");

        //Delete from Inremregister
        SQL = "Delete From Inremregister Where Bank='"+escapeQuotes(Bank)+
            "' And Branch='"+escapeQuotes(Branch)+"' And Instrumentcode='"+escapeQuotes(InstCode)+
              "' And Instrumentseries='"+escapeQuotes(InstSeries)+"'  And Instrumentno='"+escapeQuotes(InstNumber)+"'";
        
        if ((result = dataCtlr.deleteRecord(SQL)) == 0)
            throw new EJBException("Could not delete InRemRegister record ");
        // update outremregister
        String OutremSQl="Update Outremregister Set Instrumentstatus='I',Paiddate=Null Where "+
                "Bank='"+escapeQuotes(Bank)+"' and Branch='"+escapeQuotes(Branch)+"' and "+
                 "Registersrno='"+escapeQuotes(RegisterSrno)+"' and  "+
                 "Instrumentseries='"+escapeQuotes(InstSeries)+"' and "+
                 "Instrumentno ='"+escapeQuotes(InstNumber)+"'";
        // A failure here is printed and rethrown, but the row count is never checked. The
        // rejection goes on to the audit inserts even if no Outremregister row changed.
        try{
            dataCtlr.updateRecord(OutremSQl);
        }catch(Exception ex){
            System.out.println("could not update outremregister");
            throw ex;
        }          

        //Insert into  Audittrail for Inremregister
        int AueditActionCode = 10188;
        // The first audit row describes the InRemRegister delete, with sequence 1; the second
        // below describes the detail delete with sequence 2.
        String TxnTable ="Inremregister";
        Vector audittypes = new Vector();
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("int");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("Date");
        audittypes.add("String");
                
        Vector auditValues=new Vector();
        auditValues.add(Bank);
        auditValues.add(Branch);
        auditValues.add(new Integer(1));
        auditValues.add(TxnTable);
        auditValues.add(AuditKeys);
        auditValues.add(AuditData);
        auditValues.add(action);
        auditValues.add(pmtRejetion);
        auditValues.add(pmtRejetion);
        auditValues.add(PmtRejectionDate);
        // Both audit rows end with "D", next to the action text DELETED.
        auditValues.add("D");
        if (dataCtlr.addNewRecord(AueditActionCode,audittypes,auditValues)==0)
            throw new EJBException("Could not insert into Audittrail");

        //Insert into  Audittrail for Inwardbatchdetail
            int AueditActionCode1 = 10188;
            String TxnTable1 ="Inwardbatchdetail";
            AuditKeys="Bank,Branch,Clearingtype";
            AuditData=Bank+","+Branch+","+ClearingType+","+BatchNo;

            Vector audittypes1 = new Vector();
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("int");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("Date");
            audittypes1.add("String");

            Vector auditValues1=new Vector();
            auditValues1.add(Bank);
            auditValues1.add(Branch);
            auditValues1.add(new Integer(2));
            auditValues1.add(TxnTable1);
            auditValues1.add(AuditKeys);
            auditValues1.add(AuditData);
            auditValues1.add(action);
            auditValues1.add(pmtRejetion);
            auditValues1.add(pmtRejetion);
            auditValues1.add(PmtRejectionDate);
            auditValues1.add("D");

            if (dataCtlr.addNewRecord(AueditActionCode1,audittypes1,auditValues1)==0)
                throw new EJBException("Could not insert into Audittrail");

    }finally{
    }

 }
 /**
  * Lists every detail row of a batch, joined to ModuleTypes for PRODUCTTYPE and ordered by
  * INWARDTXNNO. markPendingBatchVal, markInwdPendingBatch and doPostInwNotMrkedPend read these
  * Hashtables, INWARDTXNNO as a Double and ACCOUNTISN and INSTRUMENTNO as Long.
  */
 public ArrayList getInwrdDetails(String bank, String Branch, String ClearingType, long batchno, Date BatchDate)throws Exception{
    ArrayList inwardclgdatails = null;
    RowSet rs = null;
    String stringQuery = null;
    try{
        inwardclgdatails = new ArrayList();
        // Only Bank is qualified with the i alias; the other columns are read from the unqualified
        // names in the WHERE clause.
        stringQuery	=	"Select i.*, m.ProductType from InwardBatchDetail i, ModuleTypes m "+
                        "where i.Bank=? and Branch=? and ClearingType=? and BatchNo=?"+
                        " and BatchDate=? and m.bank=i.bank and m.module=i.module Order By INWARDTXNNO";
        
        Object params[] ={bank,Branch,ClearingType,new Long(batchno),BatchDate};
        rs = getDataMgr().getRowSet(stringQuery,params);
        // An empty batch throws; otherwise the cursor is rewound so the loop sees every row.
        if(!rs.next())
            throw new Exception("No Record found for the Batch in Inward Batch Detail");
        rs.beforeFirst();
        int count = 0;
        while(rs.next()){
            Hashtable entry = new Hashtable();
            entry.put("INWARDTXNNO",new Double(rs.getDouble("INWARDTXNNO")));
            entry.put("MODULE",rs.getString("MODULE"));
            entry.put("PRODUCTTYPE",rs.getString("PRODUCTTYPE"));
            entry.put("SCHEME",rs.getString("SCHEME"));
            entry.put("ACCOUNTNO",rs.getString("ACCOUNTNO"));
            entry.put("ACCOUNTISN",new Long(rs.getLong("ACCOUNTISN")));
            entry.put("INSTRUMENTTYPE",rs.getString("INSTRUMENTTYPE"));
            entry.put("INSTRUMENTBANK",rs.getString("INSTRUMENTBANK"));
            entry.put("INSTRUMENTNO",new Long(rs.getLong("INSTRUMENTNO")));
            entry.put("SERIES",rs.getString("SERIES"));
            entry.put("INSTRUMENTDATE",rs.getDate("INSTRUMENTDATE"));
            entry.put("INSTRUMENTAMOUNT",new Double(rs.getDouble("INSTRUMENTAMOUNT")));
            entry.put("PARTICULARS",rs.getString("PARTICULARS"));
            entry.put("STATUS",rs.getString("STATUS"));
            entry.put("REJECTIONCODE",rs.getString("REJECTIONCODE"));
            entry.put("PENDING",rs.getString("PENDING"));
            entry.put("EXCEPTIONALINWARD",rs.getString("EXCEPTIONALINWARD"));
            entry.put("USERID",rs.getString("USERID"));
            entry.put("ENTEREDTIME",rs.getDate("ENTEREDTIME"));
            entry.put("OFFICERID",rs.getString("OFFICERID"));
            entry.put("TXNNO",new Long(rs.getLong("TXNNO")));
            inwardclgdatails.add(count,entry);
            count++;
            entry = null;
        }
    }
    finally{
        stringQuery = null;
        rs = null;
    }
    return inwardclgdatails;
}
 /**
  * Returns accommodated detail rows for one inward transaction from both InwardBatchDetail and
  * InwardBatchDetailBack; UNION drops identical rows, so an entry copied unchanged into both
  * tables appears once.
  */
 public ArrayList getInwrdBackDetails(String bank, String Branch, String ClearingType, long batchno,long InwardTxnNo)throws Exception{
    ArrayList inwardclgdatails = null;
    RowSet rs = null;
    String stringQuery = null;
    try{
        inwardclgdatails = new ArrayList();
        // Ten parameters: the five key values bound twice, once for each half of the UNION.
        stringQuery  =  "SELECT * FROM inwardbatchdetail WHERE bank = ? AND branch = ? AND clearingtype = ? AND batchno = ? AND inwardtxnno = ? AND accommodated = 'Y'"+
                        "UNION SELECT * FROM inwardbatchdetailback WHERE bank = ? AND branch = ? AND clearingtype = ? AND batchno = ? AND "+
                        "inwardtxnno = ? AND accommodated = 'Y'";
        
        Object params[] ={bank,Branch,ClearingType,new Long(batchno),new Long(InwardTxnNo),bank,Branch,ClearingType,new Long(batchno),new Long(InwardTxnNo)};
        rs = getDataMgr().getRowSet(stringQuery,params);
        if(!rs.next())
            throw new Exception("No Record found for the Batch");
        rs.beforeFirst();
        int count = 0;
        while(rs.next()){
            Hashtable entry = new Hashtable();
            entry.put("INWARDTXNNO",new Double(rs.getDouble("INWARDTXNNO")));
            entry.put("INSTRUMENTNO",new Long(rs.getLong("INSTRUMENTNO")));
            entry.put("MODULE",rs.getString("MODULE"));
            entry.put("SCHEME",rs.getString("SCHEME"));
            entry.put("ACCOUNTNO",rs.getString("ACCOUNTNO"));
            entry.put("ACCOUNTISN",new Long(rs.getLong("ACCOUNTISN")));
            entry.put("INSTRUMENTTYPE",rs.getString("INSTRUMENTTYPE"));
            entry.put("SERIES",rs.getString("SERIES"));
            entry.put("INSTRUMENTAMOUNT",new Double(rs.getDouble("INSTRUMENTAMOUNT")));
            entry.put("INSTRUMENTBANK",rs.getString("INSTRUMENTBANK"));
            entry.put("INSTRUMENTDATE",rs.getDate("INSTRUMENTDATE"));
            entry.put("PENDING",rs.getString("PENDING"));
            entry.put("PARTICULARS",rs.getString("PARTICULARS"));
            entry.put("STATUS",rs.getString("STATUS"));            
            entry.put("TXNNO",new Long(rs.getLong("TXNNO")));
            inwardclgdatails.add(count,entry);
            count++;
            entry = null;
        }
    }
    finally{
        stringQuery = null;
        rs = null;
    }
    return inwardclgdatails;
}

 /**
  * Returns the batch's detail columns as a rewound RowSet, using SQL text built here with escaped
  * values and no placeholders.
  */
 public RowSet getInwrdDetailsRW(String Bank, String Branch, String ClearingType, double BatchNo, Date BatchDate)
 throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome( "DataCtlr")).create();
    String strSql = null;
    RowSet rs = null;
    java.util.ArrayList inwrdCol = new java.util.ArrayList();
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        // BatchNo is a double, so it is written with a decimal point, e.g. batch 15 becomes 15.0
        // in the text; the date is written as dd-MMM-yyyy text.
        strSql =   "Select INSTRUMENTDATE,INSTRUMENTAMOUNT,PARTICULARS,STATUS,"+
                    "REJECTIONCODE,PENDING,EXCEPTIONALINWARD,USERID,ENTEREDTIME,"+
                    "OFFICERID,TXNNO,INWARDTXNNO,MODULE,SCHEME,ACCOUNTNO,"+
                    "ACCOUNTISN,INSTRUMENTTYPE,INSTRUMENTBANK,INSTRUMENTNO "+
                    "from InwardBatchDetail where Bank = '"+escapeQuotes(Bank)+"'"+
                    " and Branch = '"+escapeQuotes(Branch)+"'"+
                    " and ClearingType= '"+escapeQuotes(ClearingType)+"'"+
                    " and BatchNo = "+BatchNo+" and BatchDate = '"+strdate+"'";

        rs = dataCtlr.getRowSet(strSql);
        if(!rs.next())
            throw new EJBException("Invalid Batch Number");
        rs.beforeFirst();
        return rs;
    }
    catch(Exception ex){
        throw new EJBException(ex.getMessage());
    }
    finally{
        inwrdCol =null;
        strSql =null;
        strdate = null;
        dataCtlr= null;
    }
}

 /**
  * Returns all detail columns of a batch through a parameterised query, binding the batch date as
  * a Date.
  */
 public RowSet getInwardDetails(String Bank, String Branch, String ClearingType, long BatchNo, Date BatchDate)
  throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    String Query = null;
    RowSet rs = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        Query  ="SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ?";
        Object params[] = {Bank,Branch,ClearingType,new Long(BatchNo),BatchDate};
        rs = getDataMgr().getRowSet(Query,params);
        // The existence test leaves the cursor on the first row, and the RowSet is returned in
        // that position.
        if(!rs.next())
            throw new Exception("Details not found for entered ClearingType and BatchNo");
        
    }
    finally{
        sdf = null;
        strdate = null;
        Query = null;
    }
    return rs;
}

/**
 * Sets Pending to 'T' for the detail row picked by clearing type, batch number, inward transaction
 * number and batch date; bank and branch are not part of the filter.
 */
public int markPending(String ClearingType, int BatchNo, int InwardTxnNo, Date BatchDate)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String Query = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        // Numbers are written bare and the date as dd-MMM-yyyy text inside quotes.
        Query="update InwardBatchDetail"+
               "\t set Pending ='T' "+
               "\t where  ClearingType = '"+escapeQuotes(ClearingType)+"'"+
              "  and BatchNo = "+BatchNo+" and InwardTxnNo = "+InwardTxnNo+
              " and BatchDate = '"+strdate+"'";
        if ((result = dataCtlr.updateRecord(Query)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
/**
 * Same update as the four-argument form, narrowed to one bank and branch.
 */
public int markPending(String Bank,String Branch,String ClearingType, int BatchNo, int InwardTxnNo, Date BatchDate)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String Query = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        // The bank and branch conditions are appended after the date, each escaped.
        Query="update InwardBatchDetail"+
               "\t set Pending ='T' "+
               "\t where  ClearingType = '"+escapeQuotes(ClearingType)+"'"+
              "  and BatchNo = "+BatchNo+" and InwardTxnNo = "+InwardTxnNo+
              " and BatchDate = '"+strdate+"' and Bank='"+escapeQuotes(Bank)+"' and Branch='"+escapeQuotes(Branch)+"'";
        if ((result = dataCtlr.updateRecord(Query)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
 /**
  * Sets the pending flag and exception text of one detail row through a registered update: code
  * 10158 when pending, 10159 when not. RejectionCode carries the comma-joined validation messages
  * that the posting methods collect.
  */
 public int markPending(String Bank, String Branch, String ClearingType, String RejectionCode, int BatchNo, int InwardTxnNo, Date BatchDate,boolean pending)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String pendingCriteria="";
    Vector vTypes = new Vector();
    Vector vValues = new Vector();
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    String exceptionalinward = "";
    // exceptionalinward is "Y" for any non-blank RejectionCode after trimming and "N" for blank or
    // only spaces; a null RejectionCode throws NullPointerException.
    if(!(RejectionCode.trim().equals(""))){
            exceptionalinward = "Y";
        }else{
            exceptionalinward = "N";
        }
    // code of the registered update statement that DataCtlr runs with these values
    int Auditactioncode=0;
    try{
        // The pending form binds nine values: "Y", the message text, the exceptional flag, then
        // the key of clearing type, batch number, transaction number, batch date, bank and branch.
        if(pending==true){
            pendingCriteria="Y";
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");            
            vTypes.addElement("Long");
            vTypes.addElement("Long");            
            vTypes.addElement("Date");
            vTypes.addElement("String");
            vTypes.addElement("String");           
            vValues.addElement(new String(pendingCriteria));
            vValues.addElement(RejectionCode);            
            vValues.addElement(exceptionalinward);
            vValues.addElement(ClearingType);
            vValues.addElement(new Long(BatchNo));
            vValues.addElement(new Long(InwardTxnNo));
            vValues.addElement(BatchDate);
            vValues.addElement(Bank);
            vValues.addElement(Branch);
            Auditactioncode=10158;
        }
        else{
            // The non-pending form binds eight values and leaves out the message text.
            pendingCriteria="N";
           
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");            
            vTypes.addElement("Long");
            vTypes.addElement("Long");
            vTypes.addElement("Date");
            vTypes.addElement("String");
            vTypes.addElement("String");
            vValues.addElement(new String(pendingCriteria));
            vValues.addElement(exceptionalinward);
            vValues.addElement(ClearingType);
            vValues.addElement(new Long(BatchNo));
            vValues.addElement(new Long(InwardTxnNo));
            vValues.addElement(BatchDate);
            vValues.addElement(Bank);
            vValues.addElement(Branch);
            Auditactioncode=10159;
        }

        // Zero rows updated throws; the count is returned otherwise.
        if ((result = dataCtlr.updateRecord(Auditactioncode,vTypes,vValues)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        vTypes=null;
        dataCtlr = null;
        vValues=null;
    }
}

 /**
  * Inserts one Transactions row with the full INSERT text built here. Particulars are fixed as "BY
  * INWARD", the rate is 1, balance 0 and status "A", and both time columns come from the database
  * clock.
  */
 public int createTrans(Hashtable createTransData)throws Exception{
    String NULL = "";
    String Particulars = "BY INWARD";
    double zeroamount=0;
    String AuthID = "A";
    double exchangeRate = 1.0;
    DataCtlr dataCtlr = null;
    int result = 0;
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        //Insert new record in Transactions

        int NxtTxnNo                = ((Integer)createTransData.get("NextNo"));
        // NextNo and InstrumentNo must be Integer here; a Long under either key fails the cast
        // with ClassCastException, unlike createTransaction, which expects Long.
        SimpleDateFormat loc=new SimpleDateFormat("dd-MMM-yyyy");
        String currentDay           = loc.format(((java.util.Date)createTransData.get("CurrentDay")));
        String Bank                 = (String)createTransData.get("Bank");
        String Branch               = (String)createTransData.get("Branch");
        String Module               = (String)createTransData.get("Module");
        String Scheme               = (String)createTransData.get("Scheme");
        String acctno               = (String)createTransData.get("AccountNo");
        long ISN                    = ((Long)createTransData.get("AccountISN")).longValue();
        String currencycode         = (String)createTransData.get("BaseCurrency");
        double TxnAmt               = ((Double)createTransData.get("TxnAmount")).doubleValue();
        double LcyEqui              = ((Double)createTransData.get("LCYequivalent")).doubleValue();
        String InstrType            = (String)createTransData.get("InstrumentType");
        int InstrNo                 = ((Integer)createTransData.get("InstrumentNo")).intValue();
        java.util.Date instrdate    = (java.util.Date)createTransData.get("InstrumentDate");
        String strInstDate = loc.format(instrdate);
        String TransferTransaction  = (String)createTransData.get("TransferTransaction");
        String transuserid          = (String)createTransData.get("TransUserID");
        String userid               = (String)createTransData.get("UserID");
        String TxnIndicator = "";
        // TRDR when TransferTransaction is "Y" in any case, otherwise CLDR.
        if(TransferTransaction.equalsIgnoreCase("Y")){
            TxnIndicator="TRDR";
        }else{
            TxnIndicator="CLDR";
        }
        // Text values are escaped, while numbers and the two formatted dates are written as they
        // stand.
        String SQL = "insert into Transactions (TxnNo,EnteredDate, EnteredTime, Bank,"+
        "Branch,Module,Scheme,AccountNo,AccountISN,"+
        " CurrencyCode, TxnAmount,ExchangeRate, LCYequivalent,"+
        " InstrumentType, InstrumentNo, InstrumentDate, "+
        "TxnIndicator, Particulars, Balance, TxnStatus, "+
        "AUTHORISETIME, OperatorID, OfficerID) "+
        "\tvalues (" +
            NxtTxnNo+",'"+//TxnNo
            currentDay +"',"+  //EnteredDate
            "  TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')," +
             "'"+escapeQuotes(Bank)+
            "','"+escapeQuotes(Branch)  +
            "','"+escapeQuotes(Module) +
            "','"+escapeQuotes(Scheme) +
            "', '"+escapeQuotes(acctno)+
            "',"+ISN +
            ",'"+escapeQuotes(currencycode) +
            "', "+ TxnAmt +
            ","+exchangeRate +
            " ,"+LcyEqui+ "" +
            ",'"+escapeQuotes(InstrType)+
            "',"+InstrNo+
            ",'"+strInstDate +
            "','"+TxnIndicator +
            "','"+Particulars+
            "' ,"+zeroamount+
            ",'"+AuthID+"',"+
            " TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')"+
            ",'"+escapeQuotes(transuserid) +
            "','"+escapeQuotes(userid) +
            "')";
            
        if ((result = dataCtlr.addNewRecord(SQL)) == 0)
            throw new EJBException("Could not insert record into Transactions ");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
 /**
  * Marks one detail row authorised: status 'A', TXNNO set to NextNo and OfficerID set to the user.
  * BatchNo, TxnNo and NextNo must be Integer, and CurrentDay supplies the batch date in the WHERE
  * clause.
  */
 public int setStatus(Hashtable InputData)throws Exception{
    DataCtlr dataCtlr = null;
    String AuthID = "A";
    int result = 0;
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String Bank         = (String)InputData.get("Bank");
        String Branch       = (String)InputData.get("Branch");
        String UserId       = (String)InputData.get("UserID");
        String ClearingType = (String)InputData.get("ClearingType");
        // A Long under BatchNo, TxnNo or NextNo fails the Integer cast with ClassCastException.
        int BatchNo         = ((Integer)InputData.get("BatchNo")).intValue();
        int TxnNo           = ((Integer)InputData.get("TxnNo")).intValue();
        java.util.Date BatchDate     = (java.util.Date)InputData.get("CurrentDay");
        int nextNo          = ((Integer)InputData.get("NextNo")).intValue();        
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        String strdate=sdf.format(BatchDate);
        // TxnNo is matched against INWARDTXNNO; TXNNO is the column being set.
        String SQL = "update InwardBatchDetail "+
                " set  Status = '"+AuthID+"' " +
                " ,TXNNO="+nextNo+
                ",OfficerID = '"+escapeQuotes(UserId)+"'"+
                "  where Bank='"+escapeQuotes(Bank)+"' and Branch ='"+escapeQuotes(Branch)+"' and  " +
                "ClearingType ='"+escapeQuotes(ClearingType)+"' and BatchNo = "+BatchNo+
                " and "+"INWARDTXNNO = "+TxnNo+" and BatchDate = '"+strdate+"'";
        if ((result = dataCtlr.updateRecord(SQL)) == 0)
            throw new EJBException("Could not set  Status  in InwardBatchDetail   table ");
          
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
  /**
   * Returns MAX(SerialNo)+1 over the TransferDetail lines with this bank, branch, batch, creation
   * date and indicator, e.g. existing serials 1 to 3 give 4.
   */
  public int getMaxSerialNo(String Bank,String Branch,int BatchNo ,Date BatchDate,String CreateTransOrInTern)throws Exception{
    DataCtlr dataCtlr = null;
    int result = 0,MaxSerialNo=0;
    String strdate="";
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        strdate=sdf.format(BatchDate);
        // MAX over no rows is NULL and NULL+1 is still NULL; the aggregate row still comes back.
        String SQL = "select Max(SerialNo)+1  MaxSerialNo from TransferDetail where "+
                "Bank='"+escapeQuotes(Bank)+"' and Branch ='"+escapeQuotes(Branch)+"' and  " +
                "BatchNo = "+BatchNo+" and "+"BatchCreateDate = '"+strdate+"' and TxnIndicator = '"+escapeQuotes(CreateTransOrInTern)+"'";
                
        RowSet rs = dataCtlr.getRowSet(SQL);
        // getInt reads that NULL as 0, so a batch with no lines yields 0; the else branch runs
        // only when no row is returned at all.
        if(rs.next()){
            MaxSerialNo=rs.getInt("MaxSerialNo");
        }else{
            throw new EJBException("Could not get MaxSerialNo from TransferDetail table for given specifications");            
        }        
        return MaxSerialNo;
    }
    finally{
        dataCtlr = null;
    }
}

 /**
  * Doubles each single quote, e.g. AB'C becomes AB''C, so the value stays inside a quoted SQL
  * literal; null is returned as null, and string concatenation then writes the text null.
  */
 private static String escapeQuotes(String value){
    return value == null ? null : value.replace("'", "''");
}


    /* -----------------------------------------------------------------------*
     *  private variables				                                      *
     * -----------------------------------------------------------------------*/

    private Hashtable htCache = new Hashtable();

    /* -----------------------------------------------------------------------*
     *  Doubles single quotes so a value stays inside its SQL string literal  *
     * -----------------------------------------------------------------------*/
    private static String sqlText(String strValue)
    {
        // Same transformation as escapeQuotes, used by the StringBuffer-built queries from here
        // on.
        return strValue == null ? null : strValue.replace("'", "''");
    }


    /* -----------------------------------------------------------------------*
     *  Method to insert a record into Transfer Detail  			          *
     * -----------------------------------------------------------------------*/
    public int createTransferDetail(Hashtable htRowValues ) throws  Exception
    {
        // Inserts a TRDR TransferDetail line with INSERT text built here at rate 1 and status "A".
        // Its serial number comes from getMaxSerialNo for the same bank, branch, batch, date and
        // TRDR indicator, so the new line is numbered one above the current highest.
        DataCtlr        dcEJB     		       = (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult   = 0;
        String         strTransactionType          = "TRDR";
        double         dblExchangeRate             = 1.00 ;
        String         strTxnStatus                = "A";
        String         strSQLQuery                 = null;


        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        // BatchNo and InstrumentNo are cast to Integer and TxnAmount to Double; a missing key
        // throws NullPointerException on unboxing.
        int         intBatchNo 	                      = ((Integer) htRowValues.get("BatchNo")).intValue();
        Date             dtBatchCreateDate 	      = (Date) htRowValues.get("CurrentDay");
        String   strBatchCreateDate                 = simpleDateFormat.format(dtBatchCreateDate);
        String         strBank                       = (String) htRowValues.get("Bank");
        String         strBranch                     = (String) htRowValues.get("Branch");
        String         strModule                     = (String) htRowValues.get("Module");
        String         strScheme                     = (String) htRowValues.get("Scheme");
        String         strAccountNo                  = (String) htRowValues.get("AccountNo");
        long         lngAccountISN                 = ((Long) htRowValues.get("AccountISN")).longValue();
        String         strBaseCurrency               = (String) htRowValues.get("BaseCurrency");
        double         dblTxnAmount                  = (Double)  htRowValues.get("TxnAmount")  ;
        double         dblLcyEquivalent              = ((Double)htRowValues.get("LCYequivalent")).doubleValue();
        String         strInstrumentType             = (String) htRowValues.get("InstrumentType");
        int         intInstrumentNo               = (Integer) htRowValues.get("InstrumentNo");
        Date             dtInstrumentDate 	      = (Date) htRowValues.get("InstrumentDate");
        String   strInstrumentDate                    = simpleDateFormat.format(dtInstrumentDate);
        String         strParticulars                = (String) htRowValues.get("Particulars");
        String         strTransUserId                = (String) htRowValues.get("TransUserID");
        String         strUserId                     = (String) htRowValues.get("UserID");

		// The serial number is read in one statement and used in a later insert, with this bean's
		// other calls in between.
		int intMaxSerialNo   =  getMaxSerialNo( strBank,strBranch,intBatchNo,dtBatchCreateDate,strTransactionType);

		// Numbers are appended in Java text form, text values through sqlText, and AuthoriseTime
		// is taken from the database clock.
		strSQLQuery = new StringBuffer()
						.append("insert into TransferDetail (BatchNo, SerialNo, BatchCreateDate, ")
						.append("TxnIndicator,Bank, Branch, Module, Scheme, ")
						.append("AccountNo,AccountISN, CurrencyCode, TxnAmount,")
						.append("ExchangeRate, LCYequivalent,InstrumentType, InstrumentNo, InstrumentDate,  ")
						.append("Particulars, TxnStatus,  AuthoriseTime, OperatorID, OfficerID )values(")
						.append(intBatchNo).append(",")
						.append(intMaxSerialNo).append(",")
						.append("'").append(strBatchCreateDate).append("',")
						.append("'").append(strTransactionType).append("', ")
						.append("'").append(sqlText(strBank)).append("',")
						.append("'").append(sqlText(strBranch)).append("',")
						.append("'").append(sqlText(strModule)).append("',")
						.append("'").append(sqlText(strScheme)).append("',")
						.append("'").append(sqlText(strAccountNo)).append("', ")
						.append(lngAccountISN).append(", ")
						.append("'").append(sqlText(strBaseCurrency)).append("',")
						.append(dblTxnAmount).append(",")
						.append(dblExchangeRate).append(",")
						.append(dblLcyEquivalent).append(",")
						.append("'").append(sqlText(strInstrumentType)).append("', ")
						.append(intInstrumentNo).append(",")
						.append("'").append(strInstrumentDate).append("',")
						.append("'").append(sqlText(strParticulars)).append("', ")
						.append("'").append(strTxnStatus).append("', ")
						.append("TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')")
						.append(",").append("'").append(sqlText(strTransUserId)).append("',")
						.append("'").append(sqlText(strUserId)).append("')")
						
						.toString();
							

       try
       {
	        intResult                  		= dcEJB.addNewRecord(strSQLQuery);
		    if ( intResult == 0)
		    	throw new EJBException(" Problem in inserting a record in  TransferDetail table.");

       }
	   finally
	   {
		   dcEJB      = null;
	   }
          return intResult;

    }

    /*-----------------------------------------------------------------------*
     *  Method to check the instrument type is transfer or not                *
     * ----------------------------------------------------------------------*/
    public boolean checkTransferTransaction(String strInstrumentType)throws Exception
    {
        boolean blnInstrumentType	     = false;

        // True only for the exact "T"; null throws NullPointerException.
        if( strInstrumentType.equals("T") )
            blnInstrumentType                = true;
        else
            blnInstrumentType                = false;

        return blnInstrumentType;
    }

    /*-----------------------------------------------------------------------*
     *  Method to update a record to AccountMaster                     *
     * ----------------------------------------------------------------------*/
    public int updateAcctMstr(String strBank, String strBranch, long lngAccountISN,
            double dblLCYequivalent,  Date dtCurrentDay) throws Exception
    {
        // Applies a debit to one AccountMaster row. It copies the ledger and available balances
        // into LASTLEDGERBAL and LastAvailBal, subtracts the amount from ledger, available and
        // shadow debit balances, stamps LastTxnDate and adds one to NoOfTransactions.
        DataCtlr        dcEJB       				= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult                   = 0;
        StringBuffer   buffSQLQuery                = new StringBuffer();

        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String    strAsOnDate                  =  simpleDateFormat.format(dtCurrentDay);


        // SET expressions read the values from before the update, so the copies keep the old
        // balances: ledger 5000 with amount 1200 leaves LASTLEDGERBAL 5000 and LocalLedgerBalance
        // 3800. nvl turns a NULL balance into 0 first.
        buffSQLQuery.append("update AccountMaster ")
                .append("   set    LASTLEDGERBAL = nvl(LocalLedgerBalance,0), ")
                .append(" LastAvailBal= nvl(LklAvailBal,0) ,")
                .append("LocalLedgerBalance = nvl(LocalLedgerBalance ,0)-")
                .append(" "+dblLCYequivalent+"" )
                .append(",LklAvailBal =").append("nvl(LklAvailBal ,0)-")
                .append(" "+dblLCYequivalent+"")
                .append(",\t  LastTxnDate = ").append("'").append(strAsOnDate).append("',\t  ShadowBalDebit ="         )
                .append("nvl(ShadowBalDebit ,0)-")
                .append(" "+dblLCYequivalent+"")
                .append(",\t  NoOfTransactions = nvl(NoOfTransactions ,0)+ 1")
                .append("\t\t  where Bank='").append(sqlText(strBank))
                .append("' and Branch ='").append(sqlText(strBranch)).append("' and ")
                .append("\tAccountISN = ").append(lngAccountISN);


            try
            {
            intResult         = dcEJB.updateRecord(buffSQLQuery.toString());
            if ( intResult == 0)
                  throw new EJBException("Could not update AccountMaster  table "			);

            }
             finally
            {
            dcEJB      = null;
            }
            return intResult;

        }

    /*-----------------------------------------------------------------------*
     *  Method to get the next no                     *
     * ----------------------------------------------------------------------*/

    public long getNextNo(String strBank, String strBranch, String strCounterName)throws Exception
    {

        // Passes the counter request straight to a new CalculateCtlr; the counter names used in
        // this class are "T" for transactions, "B" for transfer batches and "I" for inward
        // entries.
        return ((CalculateCtlrHome)
                 (EJBHomeCache.getHome("CalculateCtlr"))).create().getNextNo(strBank, strBranch, strCounterName);
       }


    /*-----------------------------------------------------------------------*
     *  Method to perform an Amount Validation                    *
     * ----------------------------------------------------------------------*/

     public ArrayList performAmountValidation(Hashtable  htRowValues )throws Exception
     {

         // Loads the user, bank, branch, module, scheme and account rows with text queries and
         // hands the six RowSets to AmtValCtlr.performAmountValidation with the amount,
         // transaction type and local-currency equivalent; its result list is returned.
         DataCtlr dcEJB     =(((DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"))).create());
         AmtValCtlr  amtEJB   = (((AmtValCtlrHome)(EJBHomeCache.
                               getHome("AmtValCtlr"))).create());

         String         strUserCode     	  		   =  (String) htRowValues.get("strUserCode");
         String         strPassword    	  		   =  (String) htRowValues.get("strPassword");
         String         strBank  	     			   =  (String) htRowValues.get("strBank");
         String         strBranch        	  	  	   =  (String) htRowValues.get("strBranch");
         String         strModule       	  	  	   =  (String) htRowValues.get("strModule");
         String         strScheme        	  	  	   =  (String) htRowValues.get("strScheme");
         String         strAccountNoAM   	  	  	   =  (String) htRowValues.get("strAccountNoAM");
         long          lngAccountISN                  = ((Long) htRowValues.get("lngAccountISN")).longValue();
         String         strTransType    	  		   = (String) htRowValues.get("strTransType");
         double         dblTxnAmount    	  		   = ((Double) htRowValues.get("dblTxnAmount")).doubleValue();
         double         dblLCYEqv    	  	 	       = ((Double) htRowValues.get("dblLCYEqv")).doubleValue();

         ArrayList     arrParsedList             = new ArrayList();

         RowSet    rstUserMstr               = null;
         RowSet    rstBnkParameters          = null;
         RowSet    rstBrnchParameters        = null;
         RowSet    rstModuleTypes            = null;
         RowSet    rstSchemeDef              = null;
		 RowSet    rstAccountMstr            = null;
         String    strErrorMesgs             = "";




             //searching the UserMaster for the Record

           String strUserMstrQry      = new StringBuffer()
                                        .append("SELECT * From UserMaster  WHERE UserCode='")
                                        .append(sqlText(strUserCode)).append("' and Password='").append(sqlText(strPassword))
                                        .append("'").toString();

         // Each lookup failure becomes its own "No ... Details found" EJBException, naming the
         // table that failed.
         try
         {
             rstUserMstr = dcEJB.getRowSet(strUserMstrQry);
         }
         catch(Exception e)
         {
             throw new EJBException("No UserMaster Details found" );
         }

             //searching the bank Parameters
         String    strBankQry                  = new StringBuffer().append("SELECT * From BankParameters WHERE Bank ='")
                                                 .append(sqlText(strBank)).append("'").toString();

        try
           {
            rstBnkParameters                     = dcEJB.getRowSet(strBankQry);

           }
        catch(Exception e)
           {
           throw new EJBException("No BankParameters Details found" );
           }

             //searching the branch Parameters
         String    strBranchQry                  = new StringBuffer().append("SELECT * FROM BranchParameters WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Branch='").append(sqlText(strBranch)).append("'")
                                                   .toString();
         try
         {

            rstBrnchParameters                     = dcEJB.getRowSet(strBranchQry);
          }
        catch(Exception e)
		{
              throw new EJBException("No BranchParameters Details found" );
		}

             //searching the module types
         String    strModuletypesQry             = new StringBuffer().append("SELECT * FROM ModuleTypes WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Module='").append(sqlText(strModule)).append("'")
                                                   .toString();
             try
             {
            rstModuleTypes                        = dcEJB.getRowSet(strModuletypesQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No ModuleTypes Details found");
             }
             //searching the Scheme definitions
         String    strSchemeDefiQry               =  new StringBuffer()
                                                                .append("SELECT * FROM SchemeDefinitions WHERE Bank='")
                                                                .append(sqlText(strBank))
                                                                .append("' and Branch='")
                                                                .append(sqlText(strBranch))
                                                                .append("' and Module='")
                                                                .append(sqlText(strModule))
                                                                .append("' and Scheme='")
                                                                .append(sqlText(strScheme))
                                                                .append("'")
                                                                .toString();
             try
             {
            rstSchemeDef          =  dcEJB.getRowSet(strSchemeDefiQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No SchemeDefinitions Details found");
             }
             //searching Account Master details
             String             strAccountMstrQry   =  new StringBuffer()
                                                        .append("SELECT * FROM AccountMaster WHERE Bank='")
                                                        .append(sqlText(strBank))
                                                        .append("' and Branch='")
                                                        .append(sqlText(strBranch))
                                                        .append("' and Module='")
                                                        .append(sqlText(strModule))
                                                        .append("' and Scheme='")
                                                        .append(sqlText(strScheme))
                                                        .append("' and AccountNo='")
                                                        .append(sqlText(strAccountNoAM))
                                                        .append("'")
                                                        .toString();
             try
             {
            rstAccountMstr             =  dcEJB.getRowSet(strAccountMstrQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No AccountMaster Details found");
             }

        try
        {
            // Only the user row set is rewound before being passed on; the others go as getRowSet
            // returned them.
            rstUserMstr.beforeFirst();
            arrParsedList=amtEJB.performAmountValidation(rstUserMstr, rstBnkParameters, rstBrnchParameters, rstModuleTypes,
                                rstSchemeDef, rstAccountMstr, dblTxnAmount, strTransType, dblLCYEqv);
            return arrParsedList;
        }

        finally
        {
            rstUserMstr                   = null;
            rstBnkParameters              = null;
            rstBrnchParameters            = null;
            rstModuleTypes                = null;
            rstSchemeDef                  = null;
            rstAccountMstr                = null;
            dcEJB                         = null;
            amtEJB                        = null;
        }
     }
        /*-----------------------------------------------------------------------*
     *  Method to get the cheque validated                    *
     * ----------------------------------------------------------------------*/

     public Hashtable getChequeValidated(Hashtable htChqNoValues, Hashtable htChequeDetails)throws Exception
     {

         // Delegates cheque validation to ChequesCtlr.getChequeInfo. The posting methods treat any
         // exception from here as a failed cheque check and mark the entry pending, ignoring the
         // returned Hashtable.
         ChequesCtlr         chqcEJB   = null;
         chqcEJB               = (((ChequesCtlrHome)
                                 (EJBHomeCache.getHome("ChequesCtlr"))).create());

         Hashtable              htChequeResults =null;

         try
         {
             // htChqNoValues carries the account keys and htChequeDetails the cheque keys, in the
             // shape the posting methods build.
             htChequeResults       = chqcEJB.getChequeInfo( htChqNoValues, htChequeDetails);
             return htChequeResults;
         }

         finally
         {
             chqcEJB             = null;

         }
     }
    /*-----------------------------------------------------------------------*
     *  Method to perform an Account Validation                    *
     * ----------------------------------------------------------------------*/

     public ArrayList performAccountValidation(Hashtable  htRowValues )throws Exception
     {
        // Loads bank, branch, module, scheme, account, general ledger and AcMinors rows with text
        // queries and hands them to AccValCtlr.performAccountValidation with the transaction type
        // and blnFlag.
        DataCtlr        dcEJB                  = (((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create());
        AccValCtlr      avcEJB                 = ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

        String         strBank                = (String) htRowValues.get("Bank");
        String         strBranch              = (String) htRowValues.get("Branch");
        String         strModule              = (String) htRowValues.get("Module");
        String         strScheme              = (String) htRowValues.get("Scheme");
        String         strAccountNo           = (String) htRowValues.get("AccountNo");
        String         strTransactionType     = (String) htRowValues.get("TRANSTYPE");
        long         lngAccountISN          = ((Long)htRowValues.get("AccountISN")).longValue();
        boolean        blnFlag                = ((Boolean)htRowValues.get("blnFlag")).booleanValue() ;

        ArrayList     arrInfo               = new ArrayList();

        RowSet        rstBnkParameters      = null;
        RowSet        rstBrnchParameters    = null;
        RowSet        rstModuleTypes        = null;
        RowSet        rstSchemeDef          = null;
        RowSet        rstAccountMstr        = null;
        RowSet        rstGeneralLedger      = null;
        RowSet        rstActnoChangeDetail  = null;
        StringBuffer strParameterBuffer     = null;



        // A failure in any of the seven queries is rewrapped with its message, and the later
        // queries are not run.
        try
        {

             //searching the bank Parameters
             strParameterBuffer = new StringBuffer().append("SELECT * From BankParameters WHERE Bank ='")
                                                 .append(sqlText(strBank)).append("'");
                                                 rstBnkParameters  = dcEJB.getRowSet(strParameterBuffer.toString());


             //searching the branch Parameters
             strParameterBuffer                     = new StringBuffer().append("SELECT * FROM BranchParameters WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Branch='").append(sqlText(strBranch)).append("'");
             rstBrnchParameters                     = dcEJB.getRowSet(strParameterBuffer.toString());

             //searching the module types
             strParameterBuffer                     = new StringBuffer().append("SELECT * FROM ModuleTypes WHERE Bank='")
                                                      .append(sqlText(strBank)).append("' and Module='").append(sqlText(strModule)).append("'");
             rstModuleTypes                         = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching the Scheme definitions
             strParameterBuffer                     = new StringBuffer()
                                                      .append("SELECT * FROM SchemeDefinitions WHERE Bank='")
                                                      .append(sqlText(strBank))
                                                      .append("' and Branch='")
                                                      .append(sqlText(strBranch))
                                                      .append("' and Module='")
                                                      .append(sqlText(strModule))
                                                      .append("' and Scheme='")
                                                      .append(sqlText(strScheme))
                                                      .append("'");
             rstSchemeDef                           = dcEJB.getRowSet(strParameterBuffer.toString());


             //searching Account Master details
             strParameterBuffer                    = new StringBuffer()
                                                     .append("SELECT * FROM AccountMaster WHERE Bank='")
                                                     .append(sqlText(strBank))
                                                     .append("' and Branch='")
                                                     .append(sqlText(strBranch))
                                                     .append("' and Module='")
                                                     .append(sqlText(strModule))
                                                     .append("' and Scheme='")
                                                     .append(sqlText(strScheme))
                                                     .append("' and AccountNo='")
                                                     .append(sqlText(strAccountNo))
                                                     .append("'");
             rstAccountMstr                        = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching General Ledger details
            strParameterBuffer                    = new StringBuffer()
                                                     .append("SELECT * FROM GeneralLedger WHERE Bank='")
                                                     .append(sqlText(strBank))
                                                     .append("' and Branch='")
                                                     .append(sqlText(strBranch))
                                                     .append("' and Module='")
                                                     .append(sqlText(strModule))
                                                     .append("' and Scheme='")
                                                     .append(sqlText(strScheme))
                                                     .append("' and AccountNo='")
                                                     .append(sqlText(strAccountNo))
                                                     .append("'");
             rstGeneralLedger                   = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching AcMinors details
              strParameterBuffer                    = new StringBuffer()
                                                      .append("SELECT * FROM AcMinors where Bank='")
                                                      .append(sqlText(strBank))
                                                      .append("' and Branch ='") .append(sqlText(strBranch))
                                                      .append("' and  AccountISN=")
                                                      .append(lngAccountISN);
             rstActnoChangeDetail                  = dcEJB.getRowSet(strParameterBuffer.toString());

        }
        catch(Exception e)
        {
           throw new  EJBException(e.getMessage());
        }

      try
      {
        try
        {
            // A failure inside AccValCtlr is likewise rewrapped, keeping only the message.
            arrInfo                    = avcEJB.performAccountValidation(rstBnkParameters, rstBrnchParameters, rstModuleTypes, rstSchemeDef,
                                         rstAccountMstr, rstGeneralLedger, rstActnoChangeDetail,strTransactionType,blnFlag);
            return arrInfo;
        }
        catch(Exception e)
        {
            throw new   EJBException(e.getMessage());
        }
      }
      finally
      {
            rstBnkParameters             = null;
            rstBrnchParameters           = null;
            rstModuleTypes               = null;
            rstSchemeDef                 = null;
            rstAccountMstr               = null;
            rstGeneralLedger             = null;
            rstActnoChangeDetail         = null;
            dcEJB                        = null;
            avcEJB                       = null;
            strParameterBuffer           = null;

            }

    } // end of the method

          /*-----------------------------------------------------------------------*
     *  Method to update  a  record in Cheque details					      *
     * ----------------------------------------------------------------------*/

    public int setChequeStatus(String strBank        , String strBranch     ,long lngAccountISN,
                               int	     intChequeNo     , Date dtInstrumentDate)   throws Exception
    {

        // Sets ChequeStatus to 'P' and the status date to the instrument date for one cheque
        // number on one account ISN; zero rows updated throws.
        DataCtlr        dcEJB     					= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult                   = 0;
        StringBuffer   buffSQLQuery                = new StringBuffer();

        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String    strIntrumentDate             =  simpleDateFormat.format(dtInstrumentDate);

         // The date is written as dd-MMM-yyyy text inside quotes; the numbers are written bare.
         buffSQLQuery.append("update ChqLeafDetails ")
                     .append(" \tset  \tChequeStatus = 'P' ,ChequeStatusDate = ")
                     .append("'").append(strIntrumentDate)                                                          
                     .append("'  where Bank=")
                     .append("'").append(sqlText(strBank))            .append("' and Branch ='")
                     .append(sqlText(strBranch))          .append("' and  ")
                     .append("\tChequeNo = ")   .append(intChequeNo)
                     .append(" and AccountISN =")
                     .append(lngAccountISN)    ;

        try
        {
            intResult         = dcEJB.updateRecord(buffSQLQuery.toString());
            if ( intResult == 0)
                  throw new EJBException("Could not update the ChqLeafDetails table \t");
        }
        finally
        {
            dcEJB      = null;
          }
          return intResult;
    }

      /**
     * private method to execute the Query getClearingHeaderRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getClearingHeaderRowSet(DHash dhRowValues)throws Exception
    {    	
    // Runs registered query 150 with the strBank and strClearingType values from the DHash.
    DataCtlr  dcEJB= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strClearingType                 = dhRowValues.getString("strClearingType");      

     Vector vecCondDataTypes                 = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                 = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strClearingType);
     
     // The RowSet is returned as fetched, with its cursor before the first row.
     RowSet rstClearingHeader = dcEJB.getRowSet(150, vecCondDataTypes, vecCondValues);
     dcEJB       = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstClearingHeader;
    }
        /**
     * private method to execute the Query getBatchDetailRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getBatchDetailRowSet(DHash dhRowValues)throws Exception
    {
     // Runs registered query 151 for one batch, reading strBank, strBranch, strClearingType,
     // lngBatchNumber and dtCurrentDay from the DHash.
     DataCtlr  dcEJB= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strClearingType                 = dhRowValues.getString("strClearingType");
     long lngBatchNumber                    = dhRowValues.getLong("lngBatchNumber");
     Date dtCurrentDay                      = dhRowValues.getDate("dtCurrentDay");
     SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
     String strCurrentDay                   = simpleDateFormat.format(dtCurrentDay);
     
     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strClearingType);
     // The batch number is passed as its decimal text and the date as dd-MMM-yyyy text, matching
     // the string values the other DHash-driven queries pass.
     vecCondValues.addElement(String.valueOf(lngBatchNumber));
     vecCondValues.addElement(strCurrentDay);
     
     RowSet rstBatchDetail = dcEJB.getRowSet(151, vecCondDataTypes, vecCondValues);
     dcEJB       = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstBatchDetail;
    }

    public ArrayList getClrgTypeInwrdHdrInfo(DHash dhRowValues)throws Exception
    {
        ArrayList arlHeaderDetails=new ArrayList(); 
        RowSet rstClearingHeader =null; 
        RowSet rstBatchDetail =null; 
        rstClearingHeader          =getClearingHeaderRowSet(dhRowValues);
        rstBatchDetail             =getBatchDetailRowSet(dhRowValues);
        // The list holds the clearing header RowSet at index 0 and the batch detail RowSet at
        // index 1.
        arlHeaderDetails.add(0,rstClearingHeader);
        arlHeaderDetails.add(1,rstBatchDetail);
        rstClearingHeader          = null; 
        rstBatchDetail             = null; 
        return arlHeaderDetails;
    }
    
        /**
     * private method to execute the Query getTransactionRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getTransactionRowSet(DHash dhRowValues)throws Exception
    {    	
    // Runs registered query 152 for one transaction of a batch, adding lngTransactionNumber to the
    // batch key.
    DataCtlr  dcEJB= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strClearingType                 = dhRowValues.getString("strClearingType");
     long lngBatchNumber                    = dhRowValues.getLong("lngBatchNumber");
     Date dtCurrentDay                      = dhRowValues.getDate("dtCurrentDay");
     SimpleDateFormat simpleDateFormat      = new SimpleDateFormat("dd-MMM-yyyy");
     String strCurrentDay                   = simpleDateFormat.format(dtCurrentDay);
     long lngTransactionNumber              = dhRowValues.getLong("lngTransactionNumber");     

     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strClearingType);
     vecCondValues.addElement(String.valueOf(lngBatchNumber));
     vecCondValues.addElement(strCurrentDay);
     vecCondValues.addElement(String.valueOf(lngTransactionNumber));
     
     // Six bound values: bank, branch, clearing type, batch number text, date text and transaction
     // number text.
     RowSet rstTransactionDetails           = dcEJB.getRowSet(152, vecCondDataTypes, vecCondValues);
     
     dcEJB       = null;
     strCurrentDay = null;
     simpleDateFormat = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstTransactionDetails;
    }
           /**
     * private method to execute the Query getAccountRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getAccountRowSet(DHash dhRowValues)throws Exception
    {  
    // Runs registered query 153 for one account, from strBank, strBranch, strModule, strScheme and
    // strAcctNo.
    DataCtlr  dcEJB= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strModule                       = dhRowValues.getString("strModule");
     String strScheme                       = dhRowValues.getString("strScheme");
     String strAcctNo                       = dhRowValues.getString("strAcctNo");          

     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strModule);
     vecCondValues.addElement(strScheme);
     vecCondValues.addElement(strAcctNo);
     
     // The caller sets the module, scheme and account keys in the DHash before calling.
     RowSet rstAccountDetails               = dcEJB.getRowSet(153, vecCondDataTypes, vecCondValues);
     
     dcEJB                  = null;
     vecCondDataTypes       = null;
     vecCondValues          = null;
     
     return rstAccountDetails;
    }

    /**
     * Returns the transaction RowSet at index 0, the account RowSet at index 1 and, when
     * SaviFixApplicable is "Y", the base account's RowSet at index 2. The RowSets at indexes 0 and
     * 1 come back positioned on their first row.
     */
    public ArrayList getInwardDetInformation(DHash dhRowValues)throws Exception
    {
        ArrayList arlInwardDetails=new ArrayList();  
        String strModule = null;
        String strScheme = null;
        String strAcctNo = null;
        RowSet rstTransactionDetails           =null;
        RowSet rstAccountDetails               =null;
        /**
         * Get the details for Column name Module , Scheme and Account No in Transfer Details
         */
        rstTransactionDetails =getTransactionRowSet(dhRowValues);
        // The transaction RowSet is stored first and then advanced, and the list holds the same
        // object, so the caller sees it on its first row.
        arlInwardDetails.add(0,rstTransactionDetails);
        rstTransactionDetails.next();
         strModule            =rstTransactionDetails.getString("Module");
         strScheme            =rstTransactionDetails.getString("Scheme");
         strAcctNo            =rstTransactionDetails.getString("AccountNo");
         // Writes the transaction's module, scheme and account into the caller's DHash, which
         // getAccountRowSet then reads; the change stays visible to the caller afterwards.
         dhRowValues.putString("strModule",strModule);
         dhRowValues.putString("strScheme",strScheme);
         dhRowValues.putString("strAcctNo",strAcctNo);
        /**
         * Get the account Details in Account Master Table
         */
        rstAccountDetails                      =getAccountRowSet(dhRowValues);
        arlInwardDetails.add(1,rstAccountDetails);
        rstAccountDetails.next();
        /**
         * Get the account details in Saving or Fixed Deposit Table
         */
        String strSafiFix                      =rstAccountDetails.getString("SaviFixApplicable");
        // An exact "Y" is needed, and a null SaviFixApplicable throws NullPointerException.
        if(strSafiFix.equals("Y"))
        {
            /**
            *If savings Flag then get the Base Module, Scheme and AccountNo from Account Master
            */
            String strBaseModule               =rstAccountDetails.getString("BaseModule");
            String strBaseScheme               =rstAccountDetails.getString("BaseScheme");
            String strBaseAccountNo            =rstAccountDetails.getString("BaseAccountNo");
            // Overwrites the same DHash keys with the base account, so after this call they name
            // the base account.
            dhRowValues.putString("strModule",strBaseModule);
            dhRowValues.putString("strScheme",strBaseScheme);
            dhRowValues.putString("strAcctNo",strBaseAccountNo);
            rstAccountDetails                      = getAccountRowSet(dhRowValues);
            arlInwardDetails.add(2,rstAccountDetails);
        }
        rstTransactionDetails  = null;        
        return arlInwardDetails;
    }
      /**
     * method to execute the Query createTransactions
     * @param dhRowValues
     * @return int
     * @throws java.lang.Exception
     */
    public int createTransactions(DHash dhRowValues)throws Exception
    {   
    // Inserts a Transactions row through registered statement 155 from DHash keys, passing every
    // value, numbers included, as text.
    DataCtlr  dcEJB= (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     long lngNextNo                         = dhRowValues.getLong("lngNextNo");
     SimpleDateFormat simpleDateFormat      = new SimpleDateFormat("dd-MMM-yyyy");
     String strCurrentDay                   = simpleDateFormat.format(dhRowValues.getDate("dtCurrentDay"));
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strModule                       = dhRowValues.getString("strModule");
     String strScheme                       = dhRowValues.getString("strScheme");
     String strAccountNo                    = dhRowValues.getString("strAccountNo");
     long lngAcctISN                        = dhRowValues.getLong("lngAcctISN");
     String strBaseCurrency                 = dhRowValues.getString("strBaseCurrency");
     double dblInstrumentAmount             = dhRowValues.getDouble("dblInstrumentAmount");
     long lngInstrumentNo                   = dhRowValues.getLong("lngInstrumentNo");
     String strInstrumentDate               = simpleDateFormat.format(dhRowValues.getDate("dtInstrumentDate"));
     String strTxnIndicator                 = dhRowValues.getString("strTxnIndicator");
     String strParticulars                  = dhRowValues.getString("strParticulars");
     double dblLocalLedgerBalance           = dhRowValues.getDouble("dblLocalLedgerBalance");
     String strExceptionalTxn               = dhRowValues.getString("strExceptionalTxn");
     String strReversal                     = dhRowValues.getString("strReversal");
     String strOperatorID                   = dhRowValues.getString("strOperatorID");
     String strLogdUserID                   = dhRowValues.getString("strLogdUserID");

     // Twenty-two values matching the 22 types below; the instrument amount is bound twice, and
     // the operator id and account number appear again near the end.
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(String.valueOf(lngNextNo));
     vecCondValues.addElement(strCurrentDay);
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strModule);
     vecCondValues.addElement(strScheme);
     vecCondValues.addElement(strAccountNo);
     vecCondValues.addElement(String.valueOf(lngAcctISN));
     vecCondValues.addElement(strBaseCurrency);
     vecCondValues.addElement(String.valueOf(dblInstrumentAmount));
     vecCondValues.addElement(String.valueOf(dblInstrumentAmount));
     vecCondValues.addElement(String.valueOf(lngInstrumentNo));
     vecCondValues.addElement(strInstrumentDate);
     vecCondValues.addElement(strTxnIndicator);
     vecCondValues.addElement(strParticulars);
     vecCondValues.addElement(String.valueOf(dblLocalLedgerBalance));
     vecCondValues.addElement(strExceptionalTxn);
     vecCondValues.addElement(strReversal);
     vecCondValues.addElement(strOperatorID);
     vecCondValues.addElement(strAccountNo);
     vecCondValues.addElement(strOperatorID);
     vecCondValues.addElement(strLogdUserID);
     
     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     // The insert count from DataCtlr is returned without a zero check.
     return dcEJB.addNewRecord(155, vecCondDataTypes, vecCondValues);
    }

/*
 * Bean implementation class for Enterprise Bean: InwardClearingCtlr
 */

    private Hashtable hshChqValidation = new Hashtable();

    /**
     * Runs registered update 158 for one account ISN, binding the instrument amount three times,
     * the date text and the ISN; zero rows updated throws.
     */
    public int updateAccountmaster(DHash dhashTxnInputs) throws Exception {
        int intQueryCode = 158;
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double dblInstrumentAmount = dhashTxnInputs.getDouble("dblInstrumentAmount");
        String dateformat = "dd-MMM-yyyy";
        java.text.SimpleDateFormat objDateFormat = new java.text.SimpleDateFormat(dateformat);
        String dtCurrentDate = objDateFormat.format(dhashTxnInputs.getDate("dtCurrentDay"));
        long lngAccountISNo = dhashTxnInputs.getLong("lngAccountISN");
        int intStatus = 0;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("double");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparaminputs = new Vector();
        // All values are passed as text, e.g. an amount of 2500.0 becomes "2500.0".
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(dtCurrentDate);
        vparaminputs.addElement(String.valueOf(dblInstrumentAmount));
        vparaminputs.addElement(String.valueOf(lngAccountISNo));
        intStatus = dataEJB.updateRecord(intQueryCode, vparamtypes, vparaminputs);
        if (intStatus == 0) throw new EJBException("Could not update Record");
        dhashTxnInputs = null;
        dataEJB = null;
        return intStatus;
    }

    /**
     * Calls procedure 9007 through DataCtlr.callProcedure with the caller's 16 inputs, typed by
     * the fixed list here, and returns the procedure's output map. doPostInwNotMrkedPend builds
     * its 16 inputs in this order.
     */
    public Hashtable doInwardClearingAuthorisation(Vector vparaminputs) throws Exception {
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 9007;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        // Vector slots are matched by index: bank, branch, date, status, user, batch number and so
        // on, as the caller lays them out.
        Hashtable hshQryMap = dataEJB.callProcedure(intQueryCode, vparamtypes, vparaminputs);
        dataEJB = null;
        vparamtypes = null;
        vparaminputs = null;
        return hshQryMap;
    }

    /**
     * Calls procedure 10468 with 11 inputs typed by the list here; doInwardClearingRealisation
     * reaches it after locking rows.
     */
    public Hashtable InwardClearingRealisation(Vector vparams) throws Exception {
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 10468;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("long");
        vparamtypes.addElement("Date");
        vparamtypes.addElement("String");
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        // The output map is returned as DataCtlr gives it.
        Hashtable hshQryMap = dataEJB.callProcedure(intQueryCode, vparamtypes, vparams);
        dataEJB = null;
        vparamtypes = null;
        vparams = null;
        return hshQryMap;
    }

    /**
     * Looks up a rejection code through registered query 6084 for center, branch and code.
     */
    public RowSet getRejectionCodes(String strCenterCode, String strBranchCode, String strRejectionCode) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 6084;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strCenterCode);
        vparams.addElement(strBranchCode);
        vparams.addElement(strRejectionCode);
        rs = datactlr.getRowSet(intQueryCode, vparamtypes, vparams);
        // The test leaves the RowSet on its first row, and it is returned in that position.
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        vparamtypes = null;
        vparams = null;
        datactlr = null;
        return rs;
    }

    /**
     * Reads the charge options row for center, branch and option with a text query.
     */
    public RowSet getChargeOptions(String strCenterCode, String strBranchCode, String strOption) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        StringBuffer strbufQry = new StringBuffer();
        // Quotes in the values are doubled so they stay inside the SQL literals
        strbufQry.append("select * from ChargeOptions where bank='");
        // String.valueOf turns a null argument into the text null before quotes are doubled, so a
        // null never causes an exception here.
        strbufQry.append(String.valueOf(strCenterCode).replace("'", "''")).append("'  and Branch='").append(String.valueOf(strBranchCode).replace("'", "''"));
        strbufQry.append("' and Options='").append(String.valueOf(strOption).replace("'", "''")).append("'");
        rs = datactlr.getRowSet(strbufQry.toString());
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        datactlr = null;
        return rs;
    }

    /**
     * Five-key charge-option lookup through registered query 6085; like the other lookups, it
     * returns the RowSet on its first row.
     */
    public RowSet getChargeOptions(String strCenterCode, String strBranchCode, String strOption, String strModuleType, String strCharges) throws Exception {
        RowSet rs = null;
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 6085;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strCenterCode);
        vparams.addElement(strBranchCode);
        vparams.addElement(strOption);
        vparams.addElement(strModuleType);
        vparams.addElement(strCharges);
        rs = datactlr.getRowSet(intQueryCode, vparamtypes, vparams);
        if (rs.next() == false) {
            throw new EJBException("Invalid Rejection Code");
        }
        vparamtypes = null;
        vparams = null;
        datactlr = null;
        return rs;
    }

    /**
     * Works out a return charge from the first row of rsCharge. Type F takes ReturnCharges; type P
     * takes a computed part plus, only for a duplicate cheque, the fixed charge. The result is
     * then bounded by MinimumCharges and MaximumCharges and dropped to 0 for small instruments.
     */
    public double setRejectionCharges(RowSet rsCharge, double dblInstrumentAmount, double dblBaseCurrency, boolean blnDuplicateCheque) throws Exception {
        ArrayList alstLCurrency = new ArrayList();
        String strParticular = "";
        double dblParValue = 0;
        double dblCharge = 0;
        double dblLcyCharge = 0;
        double dblParBinancialCharge = 0;
        double dblLCharge = 0;
        // Rewinding first means either cursor position left by getChargeOptions works here.
        rsCharge.beforeFirst();
        rsCharge.next();
        String strChargeType = rsCharge.getString("ChargeType");
        double dblFixedCharge = rsCharge.getDouble("ReturnCharges");
        double dblMinCharge = rsCharge.getDouble("MinimumCharges");
        double dblMaxCharge = rsCharge.getDouble("MaximumCharges");
        double dblMinAmount = rsCharge.getDouble("MinInstrumentAmt");
        // Type letters are matched in any case; a type other than F or P leaves the charge at 0,
        // which the minimum bound below then raises.
        if (strChargeType.equalsIgnoreCase("F")) {
            dblLCharge = dblFixedCharge;
        }
        if (strChargeType.equalsIgnoreCase("P")) {
            // Math.round of rate times amount over 36500, e.g. rate 18 on 100000 gives 1800000 /
            // 36500 = 49.3, rounded to 49.
            dblLCharge = Math.round((dblBaseCurrency * dblInstrumentAmount) / 36500);
            // A duplicate cheque adds the fixed charge, e.g. 49 + 50 = 99; otherwise the computed
            // part is replaced by the fixed charge alone.
            if (blnDuplicateCheque) dblLCharge = dblLCharge + dblFixedCharge; else dblLCharge = dblFixedCharge;
        }
        // Keep the charge within the configured bounds; small instruments are not charged
        if (dblLCharge < dblMinCharge) dblLCharge = dblMinCharge;
        // With bounds 25 and 500 the value 99 stays 99, while 700 would be cut to 500.
        if (dblLCharge > dblMaxCharge) dblLCharge = dblMaxCharge;
        // Applied last, so it overrides the minimum: amount 400 with MinInstrumentAmt 500 gives 0
        // even when MinimumCharges is 25.
        if (dblInstrumentAmount <= dblMinAmount) dblLCharge = 0;
        return dblLCharge;
    }

    /**
     * Reads the first column of registered query 306 for a transfer batch and indicator; a NULL
     * sum reads as 0.
     */
    public double getSumDrCrAmt(DHash dhashInputs) throws Exception {
        String strBankId = dhashInputs.getString("strBank");
        String strBranchId = dhashInputs.getString("strBranch");
        long lngBatchNo = dhashInputs.getLong("lngBatchNo");
        String strBatchDate = dhashInputs.getString("strBatchDate");
        String strTxnIndicator = dhashInputs.getString("strTxnIndicator");
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 306;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(strBankId);
        vparams.addElement(strBranchId);
        vparams.addElement(String.valueOf(lngBatchNo));
        vparams.addElement(strBatchDate);
        vparams.addElement(strTxnIndicator);
        RowSet rowset = null;
        double dblSumAmount = 0;
        try {
            try {
                // first() on an empty result is followed by getDouble, which fails there; that
                // failure and every other one become "Record not found in TransferDetail".
                rowset = dataEJB.getRowSet(intQueryCode, vparamtypes, vparams);
                rowset.first();
                dblSumAmount = rowset.getDouble(1);
                return dblSumAmount;
            } catch (Exception e) {
                // The original cause is not attached to the new exception.
                throw new Exception("Record not found in TransferDetail");
            }
        } finally {
            dhashInputs = null;
            dataEJB = null;
            rowset = null;
        }
    }

    /**
     * Writes debit and credit totals to the transfer header through registered update 307.
     */
    public void updateTransHeader(DHash dhashInputs) throws Exception {
        double dblTotalDrAmt = dhashInputs.getDouble("dblTotalDrAmt");
        double dblTotalCrAmt = dhashInputs.getDouble("dblTotalCrAmt");
        String strBankId = dhashInputs.getString("strBank");
        String strBranchId = dhashInputs.getString("strBranch");
        long lngBatchNo = dhashInputs.getLong("lngBatchNo");
        String strBatchDate = dhashInputs.getString("strBatchDate");
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intQueryCode = 307;
        int intStatus = 0;
        Vector vparamtypes = new Vector();
        vparamtypes.addElement("double");
        vparamtypes.addElement("double");
        vparamtypes.addElement("String");
        vparamtypes.addElement("String");
        vparamtypes.addElement("long");
        vparamtypes.addElement("String");
        Vector vparams = new Vector();
        vparams.addElement(String.valueOf(dblTotalDrAmt));
        vparams.addElement(String.valueOf(dblTotalCrAmt));
        vparams.addElement(strBankId);
        vparams.addElement(strBranchId);
        vparams.addElement(String.valueOf(lngBatchNo));
        vparams.addElement(strBatchDate);
        try {
            try {
                intStatus = dataEJB.updateRecord(intQueryCode, vparamtypes, vparams);
            } catch (Exception e) {
                // A failure from updateRecord is replaced by a fixed message without its cause.
                throw new Exception("Record not found in updated TransferHeader");
            }
        } finally {
            dhashInputs = null;
            dataEJB = null;
        }
    }

    /**
     * Validates each entry of alstInwrDtls after locking the rows, records exception text and
     * pending flags, and then runs the authorisation procedure 9007 for the whole batch. Returns
     * one DHash per entry with its instrument details and pending flag "Y" or "N".
     */
    public Vector doPostInwNotMrkedPend(DHash dhashInputs) throws Exception {
        SimpleDateFormat objDateFrmt = new SimpleDateFormat("dd-MMM-yyyy");
        Vector vecAutorisedInw = new Vector();
        String strModule = "";
        String strScheme = "";
        String strAccountNo = "";
        String strInstrumentType = "";
        long lngInstrumentNo = 0;
        double dblInstrumentAmount = 0;
        long lngAccountISN = 0;
        long lngTxnNo = 0;
        long lngIwTxnNo = 0;
        // alstInwrDtls holds Hashtables shaped like those from getInwrdDetails.
        ArrayList alstInwrDtls = (ArrayList) dhashInputs.get("alstInwrDtls");
        Date dtBatchDate = dhashInputs.getDate("dtCurrentDate");
        String strBank = dhashInputs.getString("strBank");
        String strBranch = dhashInputs.getString("strBranch");
        String strUserID = dhashInputs.getString("strUserId");
        long lngBatchNumber = dhashInputs.getLong("lngBatchNumber");
        String strXfrTxn = dhashInputs.getString("strXfrTxn");
        String strClearingType = dhashInputs.getString("strClearingType");
        long lngTransferBatchNo = dhashInputs.getLong("lngTranferBatch");
        String strDLTxnCode = "";
        String strDLTxnNarr = "";
        String strBaseCurrency = dhashInputs.getString("strBaseCurrency");
        String strCurrentStatus = "T";
        String strValidation = "";
        MainCtlr mainEJB = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        Vector vparaminputs = null;
        try {
            DHash dhashAuthList = (DHash) dhashInputs.get("dhAllAuthList");
            DHash dhashAuthListTypes = (DHash) dhashInputs.get("dhAllAuthListTypes");
            String strHandleIDForDBLock = (String) dhashInputs.get("handleIDForDBLock");
            Vector vecParamInputs = new Vector();
            Vector vecParamTypes = new Vector();
            // The lock request carries the client's handle and the fixed action "lockrows".
            vecParamInputs.addElement(strHandleIDForDBLock);
            vecParamInputs.addElement("lockrows");
            vecParamTypes.addElement("String");
            vecParamTypes.addElement("String");
            // Lock the rows being authorised before posting them
            mainEJB.dolockDatabase(dhashAuthList, dhashAuthListTypes, vecParamInputs, vecParamTypes);
            // Each entry starts with no error, no exception text and a count of 0.
            for (int i = 0; i < alstInwrDtls.size(); i++) {
                strValidation = "N";
                DHash dhashTmp = null;
                dhashTmp = new DHash();
                Hashtable hashInw = (Hashtable) alstInwrDtls.get(i);
                strModule = (String) hashInw.get("MODULE");
                strScheme = (String) hashInw.get("SCHEME");
                strAccountNo = (String) hashInw.get("ACCOUNTNO");
                lngAccountISN = (Long) hashInw.get("ACCOUNTISN");
                strInstrumentType = (String) hashInw.get("INSTRUMENTTYPE");
                lngInstrumentNo = (Long) hashInw.get("INSTRUMENTNO");
                dblInstrumentAmount = (Double) hashInw.get("INSTRUMENTAMOUNT");
                Date dtInstrumentDate = (Date) hashInw.get("INSTRUMENTDATE");
                String strUserCode = (String) hashInw.get("USERID");
                String strParticulars = (String) hashInw.get("PARTICULARS");
                lngTxnNo = ((Long) hashInw.get("TXNNO")).longValue();
                // INWARDTXNNO is stored as a Double by getInwrdDetails, so it is cast to Double
                // and cut to a long.
                lngIwTxnNo = ((Double) hashInw.get("INWARDTXNNO")).longValue();
                String strPending = (String) hashInw.get("PENDING");
                String strExceptionCd = "";
                int intErrorCode = 0;
                String strParType = "W";
                String strParCode = "";
                ArrayList alstAcctValidation = null;
                Vector vecAcctErrCodes = null;
                Vector vecAcctErrMessages = null;
                String strOperations = "W";
                int iNewCount = 0;
                try {
                    // Each non-empty message counts as one exception and is added with a comma,
                    // e.g. messages "", "M1", "M2" give "M1,M2" and a count of 2.
                    alstAcctValidation = mainEJB.checkAccountValidation(strBank, strBranch, strModule, strScheme, strAccountNo, lngAccountISN, strOperations);
                    vecAcctErrCodes = (Vector) alstAcctValidation.get(0);
                    vecAcctErrMessages = (Vector) alstAcctValidation.get(1);
                    for (int acct = 0; acct < vecAcctErrCodes.size(); acct++) {
                        strParCode = (String) vecAcctErrCodes.elementAt(acct);
                        strParType = (String) vecAcctErrMessages.elementAt(acct);
                        if (!strParType.equals("")) {
                            iNewCount++;
                            if (strExceptionCd.equals("")) strExceptionCd = strExceptionCd + strParType; else strExceptionCd = strExceptionCd + "," + strParType;
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the account check marks the entry as errored, which later
                    // makes it pending.
                    intErrorCode = 1;
                    strValidation = "Y";
                }
                // GL-module entries skip the cheque and amount checks; only the account check
                // applies to them.
                if (!this.checkModuleifGL(strModule)) {
                    // The deprecated getters and constructor both count years from 1900, so they
                    // agree and rebuild the batch date without its time of day.
                    int iYear = dtBatchDate.getYear();
                    int iMonth = dtBatchDate.getMonth();
                    int iDate = dtBatchDate.getDate();
                    java.sql.Date dtCurrDate = new java.sql.Date(iYear, iMonth, iDate);
                    Hashtable hashAcctInfo = new Hashtable();
                    hashAcctInfo.put("Bank", strBank);
                    hashAcctInfo.put("Branch", strBranch);
                    hashAcctInfo.put("Module", strModule);
                    hashAcctInfo.put("Scheme", strScheme);
                    hashAcctInfo.put("AcctNo", strAccountNo);
                    hashAcctInfo.put("CurrentDate", dtCurrDate);
                    hashAcctInfo.put("AcctISN", Long.valueOf(lngAccountISN));
                    Hashtable hashChequeInfo = new Hashtable();
                    hashChequeInfo.put("CheqNo", Long.valueOf(lngInstrumentNo));
                    hashChequeInfo.put("InstruType", "C");
                    hashChequeInfo.put("InstruDate", dtInstrumentDate);
                    try {
                        // Only an exception matters; the returned Hashtable is not read.
                        Hashtable hashHmap = this.getChequeValidated(hashAcctInfo, hashChequeInfo);
                    }
                    catch (Exception e) {
                        intErrorCode = 1;
                        strValidation = "Y";
                    }
                    strParType = "W";
                    Hashtable hshParams = new Hashtable();
                    hshParams.put("UserCode", strUserID);
                    hshParams.put("Bank", strBank);
                    hshParams.put("Branch", strBranch);
                    hshParams.put("Module", strModule);
                    hshParams.put("Scheme", strScheme);
                    hshParams.put("AcctNo", strAccountNo);
                    hshParams.put("AcctISN", Long.valueOf(lngAccountISN));
                    ArrayList alModifiedParams = new ArrayList();
                    Vector alstExpCode = null;
                    Vector alstErrParams = null;
                    try {
                        // The instrument amount fills both amount arguments of checkAmtValidation.
                        alstAcctValidation = mainEJB.checkAmtValidation(hshParams, dblInstrumentAmount, strParType, dblInstrumentAmount);
                        alstExpCode = (Vector) alstAcctValidation.get(0);
                        alstErrParams = (Vector) alstAcctValidation.get(1);
                        for (int acct = 0; acct < alstExpCode.size(); acct++) {
                            strParCode = (String) alstExpCode.elementAt(acct);
                            strParType = (String) alstErrParams.elementAt(acct);
                            if (!strParType.equals("")) {
                                iNewCount++;
                                if (strExceptionCd.equals("")) strExceptionCd = strExceptionCd + strParType; else strExceptionCd = strExceptionCd + "," + strParType;
                            }
                        }
                    }
                    catch (Exception e) {
                        intErrorCode = 1;
                        strValidation = "Y";
                    }
                }
                DHash dhashUpdateInwRec = new DHash();
                dhashUpdateInwRec.putString("strBank", strBank);
                dhashUpdateInwRec.putString("strBranch", strBranch);
                dhashUpdateInwRec.putString("strClearingType", strClearingType);
                dhashUpdateInwRec.putLong("lngBatchNo", lngBatchNumber);
                dhashUpdateInwRec.putDate("dtBatchDate", dtBatchDate);
                dhashUpdateInwRec.putLong("lngInwardTxnNo", lngIwTxnNo);
                dhashUpdateInwRec.putString("strAllExceptionCode", strExceptionCd);
                // Exception text is stored through MainCtlr only when some message was collected.
                if (!strExceptionCd.trim().equals("")) mainEJB.updateInwBatchDetail(dhashUpdateInwRec);
                long lngMicroFilmNo = 0;
                java.text.NumberFormat nfLocalAmt = new DecimalFormat("###0.00####");
                nfLocalAmt.setMaximumFractionDigits(6);
                // An entry with a validation error or any exception code is marked pending
                if (intErrorCode == 1 || iNewCount > 0) {
                    // Reached when any check threw or any message was collected.
                    strPending = "Y";
                    // Batch and transaction numbers are cast to int, so values above
                    // Integer.MAX_VALUE would wrap before binding.
                    this.markPending(strBank, strBranch, strClearingType, strExceptionCd, (int) lngBatchNumber, (int) lngIwTxnNo, dtBatchDate, true);
                } else {
                    strPending = "N";
                }
                // Next number 0 marks that no transaction number is set for the entry at this
                // stage.
                dhashTmp.putLong("lngNextNo", 0);
                dhashTmp.putLong("lngInwardTransNo", lngIwTxnNo);
                dhashTmp.putString("strTransModule", strModule);
                dhashTmp.putString("strTransScheme", strScheme);
                dhashTmp.putString("strTransAccountNo", strAccountNo);
                dhashTmp.putLong("lngIntrumentNo", lngInstrumentNo);
                dhashTmp.putDate("dtInstrumentDate", dtInstrumentDate);
                dhashTmp.putDouble("dblInstrumentAmount", dblInstrumentAmount);
                dhashTmp.putString("strPending", strPending);
                vecAutorisedInw.add(dhashTmp);
            }
            // Sixteen inputs for procedure 9007: bank, branch, date, "A", user, batch number, "0",
            // clearing type, empty code, "0", empty narration, "0", "0" and three empty strings.
            vparaminputs = new Vector();
            vparaminputs.addElement(strBank);
            vparaminputs.addElement(strBranch);
            vparaminputs.addElement(dtBatchDate);
            vparaminputs.addElement("A");
            vparaminputs.addElement(strUserID);
            vparaminputs.addElement(String.valueOf(lngBatchNumber));
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(strClearingType);
            vparaminputs.addElement(strDLTxnCode);
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(strDLTxnNarr);
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement(String.valueOf(0));
            vparaminputs.addElement("");
            vparaminputs.addElement("");
            vparaminputs.addElement("");
            Hashtable hshQryMap = doInwardClearingAuthorisation(vparaminputs);
        } catch (Exception ex) {
            // Any failure, including those after some entries were marked pending, surfaces as an
            // EJBException with the message only.
            throw new EJBException(ex.getMessage());
        } finally {
            dhashInputs = null;
            mainEJB = null;
            vparaminputs = null;
        }
        return vecAutorisedInw;
    }

    public double newInwEntry(ArrayList alstEntry) throws Exception {
        System.out.println("in nwe entry");
        // alstEntry holds the entry DHash at index 0, the GL info DHash at index 1 and,
        // optionally, the GL row list at index 2.
        DHash dhashInwrdEntry = (DHash) alstEntry.get(0);
        DHash dhshGLHashInfo = (DHash) alstEntry.get(1);
        int intSize = alstEntry.size();
        MainCtlr mainCtlrEJB = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        CalculateCtlr CalcCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr dataEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            String strCenter = dhashInwrdEntry.getString("strBank");
            String strBranch = dhashInwrdEntry.getString("strBranch");
            String strClearingType = dhashInwrdEntry.getString("strClearingType");
            long lngBatchNo = dhashInwrdEntry.getLong("lngBatchNo");
            Date dtBatchDate = dhashInwrdEntry.getDate("dtBatchDate");
            String strModuleType = dhashInwrdEntry.getString("strTransModule");
            String strScheme = dhashInwrdEntry.getString("strTransScheme");
            String strAccountNo = dhashInwrdEntry.getString("strTransAccountNo");
            long lngAccountISN = dhashInwrdEntry.getLong("lngTransAccountISN");
            String strInstrumentType = dhashInwrdEntry.getString("strInstrumentType");
            long lngInstrumentNo = dhashInwrdEntry.getLong("lngIntrumentNo");
            String strSeries = dhashInwrdEntry.getString("strSeries");
            Date dtInstrumentDate = dhashInwrdEntry.getDate("dtInstrumentDate");
            double dblInstrumentAmount = dhashInwrdEntry.getDouble("dblInstrumentAmount");
            String strParticulars = dhashInwrdEntry.getString("strParticulars");
            String strUserId = dhashInwrdEntry.getString("strUserId");
            String strProductType = dhashInwrdEntry.getString("strProdType");
            String strBaseCurrency = dhashInwrdEntry.getString("strBaseCurrency");
            String strBankName = dhashInwrdEntry.getString("BankName");
            String strBranchName = dhashInwrdEntry.getString("BranchName");
            System.out.println("in inward entry  ------->" + strBankName + "<----->" + strBranchName);
            String strTransCode = "";
            if (dhashInwrdEntry.containsKey("TransCode")) strTransCode = dhashInwrdEntry.getString("TransCode");
            String strOrigBranch = strBranch;
            if (dhashInwrdEntry.containsKey("RealBranch")) strOrigBranch = dhashInwrdEntry.getString("RealBranch");
            String newStatus = dhashInwrdEntry.getString("strNewStatus");
            String strLoginBranch = dhashInwrdEntry.getString("loginBranch");
            long lngLocalNo = CalcCtlr.getNextNo("I", strCenter, strBranch);
            double dblApproxValue = lngLocalNo;
            int inx = 0;
            String strLocalQuery = "";
            RowSet rs = null;
            // Quotes in the values are doubled so they stay inside the SQL literals
            if (!strProductType.equalsIgnoreCase("OT")) {
                // Both queries pick the instrument code whose short description is CH in the base
                // currency; quotes are doubled inside the literals.
                strLocalQuery = "select INSTRUMENTCODE from INSTRUMENTTYPES where BANK='" + String.valueOf(strCenter).replace("'", "''") + "' and SHORTDESCRIPTION='CH' and CURRENCYCODE='" + String.valueOf(strBaseCurrency).replace("'", "''") + "'";
                try {
                    rs = dataEJB.getRowSet(strLocalQuery);
                } catch (Exception e) {
                    throw new Exception(e.getMessage());
                }
                // The first row's INSTRUMENTCODE is used; with no row the entry is refused.
                if (rs.next()) this.insertInwardBatchDetail(strCenter, strOrigBranch, strClearingType, lngBatchNo, dtBatchDate, lngLocalNo, strModuleType, strScheme, strAccountNo, lngAccountISN, strCenter, rs.getString("INSTRUMENTCODE"), lngInstrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strSeries, strBankName, strBranchName, strTransCode); else throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
            } else {
                // For OT products the codes are ordered, so the lowest INSTRUMENTCODE is the one
                // chosen.
                strLocalQuery = "select INSTRUMENTCODE from INSTRUMENTTYPES where BANK='" + String.valueOf(strCenter).replace("'", "''") + "' and SHORTDESCRIPTION='CH' and CURRENCYCODE='" + String.valueOf(strBaseCurrency).replace("'", "''") + "' " + "order by INSTRUMENTCODE";
                try {
                    rs = dataEJB.getRowSet(strLocalQuery);
                } catch (Exception e) {
                    throw new Exception(e.getMessage());
                }
                if (rs.next()) this.insertInwardBatchDetail(strCenter, strOrigBranch, strClearingType, lngBatchNo, dtBatchDate, lngLocalNo, strModuleType, strScheme, strAccountNo, lngAccountISN, strCenter, rs.getString("INSTRUMENTCODE"), lngInstrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strSeries, strBankName, strBranchName, strTransCode); else throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
            }
            // A missing third element skips the GL step. Any GL insert failure is printed and
            // rethrown, so the entry fails.
            try {
                // The GL step runs only when a third list element exists, is not null and holds at
                // least one row.
                if (intSize > 2 && alstEntry.get(2) != null) {
                    System.out.println("$$$$$$%%%%%%%%%  in if %%%%%%%$$$$$$$");
                    ArrayList alstGLVector = (ArrayList) alstEntry.get(2);
                    if (alstGLVector.size() > 0) {
                        dhshGLHashInfo.putLong("IwTxnNo", lngLocalNo);
                        mainCtlrEJB.insertGLRec(alstGLVector, dhshGLHashInfo);
                    }
                }
            } catch (Exception ex) {
                System.out.println("Exception  Is ##################==>" + ex.getMessage());
                throw ex;
            }
            // OT products skip AccountMaster, the same product rule that modInwEntry and the
            // posting checks apply.
            if (!strProductType.equalsIgnoreCase("OT")) this.updateAccountMaster(dblInstrumentAmount, strCenter, lngAccountISN, true);
            if (newStatus.equalsIgnoreCase("U")) {
                // The new status, bank, login branch and clearing type fill
                // updateInwardBatchHeader's first four positions, followed by batch number and
                // date, all bound in that order under code 10472.
                this.updateInwardBatchHeader(newStatus, strCenter, strLoginBranch, strClearingType, lngBatchNo, dtBatchDate);
            }
            return dblApproxValue;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dhashInwrdEntry = null;
            dhshGLHashInfo = null;
            mainCtlrEJB = null;
            CalcCtlr = null;
        }
    }

    
    /**
     * Changes an existing inward entry. It reverses the old amount on AccountMaster, applies the
     * new one, resolves the CH instrument code, rewrites the detail row through
     * updateInwardBatchDetail and returns the entry's transaction number, which is new when the
     * entry moves to another branch.
     */
    public long modInwEntry(DHash dHash) throws Exception {
    	
    	DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	
        String strProdType = null;
        String strProdTypeOld = null;
        boolean blnModified;
        double dblInstrumentAmount = 0.0d, dblInstrumentAmountNew = 0.0d, dblInstrumentAmountOld = 0.0d;
        long lngOldAccountISN = 0l;
        
        long lngIntrumentNo = 0l;
        String strInstrumentType = null;
        Date dtInstrumentDate = null;
        String strUserId = null;
        String strClearingType;
        long lngBatchNo = 0l;
        Date dtCurrentDate = null;
        double dblTransactionNo = 0;

        long lngOldTransactionNo = 0l;
        String tmpString = "";
        String strParticulars = "";

        String strTransModule = null;
        String strTransScheme = null;
        String strTransAccountNo = null;
        long lngTransAccountISN = 0l;

        String strBank = null;
        String strBranch = null;

        String strBaseCurrency = null;
        String strSeries = null;
        String strNewStatus = null;

        String strLoginBranch = null;

        String transactionBranch = "";

        String strTransCode = "";
        String strBankName = "";
        String strBranchName = "";

        try {
            strProdType = dHash.getString("strProdTypeNew");
            strProdTypeOld = dHash.getString("strProdTypeOld");
            blnModified = dHash.getBoolean("blnModified");
            dblInstrumentAmountNew = dHash.getDouble("dblInstrumentAmountNew");
            dblInstrumentAmountOld = dHash.getDouble("dblInstrumentAmountOld");
            lngOldAccountISN = dHash.getLong("lngAccountISNOld");
            strBank = dHash.getString("strBank");
            // oldTransactionBranch, when present, takes precedence over strBranch as the branch of
            // the existing entry.
            if (dHash.containsKey("oldTransactionBranch")) {
                strBranch = dHash.getString("oldTransactionBranch");
            } else {
                strBranch = dHash.getString("strBranch");
            }

            strTransModule = dHash.getString("strTransModule");
            strTransScheme = dHash.getString("strTransScheme");
            strTransAccountNo = dHash.getString("strTransAccountNo");
            lngTransAccountISN = dHash.getLong("lngTransAccountISN");
            strInstrumentType = dHash.getString("strInstrumentType");
            lngIntrumentNo = dHash.getLong("lngIntrumentNo");
            dtInstrumentDate = dHash.getDate("dtInstrumentDate");
            dblInstrumentAmount = dHash.getDouble("dblInstrumentAmount");
            strParticulars = dHash.getString("strParticulars");
            strUserId = dHash.getString("strUserId");
            strClearingType = dHash.getString("strClearingType");
            lngBatchNo = dHash.getLong("lngBatchNo");
            dtCurrentDate = dHash.getDate("dtCurrentDate");
            dblTransactionNo = dHash.getDouble("dblTransactionNumber");

            strBaseCurrency = dHash.getString("strBaseCurrency");
            strSeries = dHash.getString("strSeries");
            strNewStatus = dHash.getString("strNewStatus");
            strLoginBranch = dHash.getString("loginBranch");

            // A supplied oldTransactionNumber means the entry may be moving; newTransactionBranch
            // names its destination.
            if (dHash.containsKey("oldTransactionNumber")) {

                lngOldTransactionNo = dHash.getLong("oldTransactionNumber");

                tmpString = dHash.getString("newTransactionBranch");
                transactionBranch = tmpString;
                // moving the entry to another branch takes a new transaction number there
                if (!(strBranch.equalsIgnoreCase(tmpString))) {
                    dblTransactionNo = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create().getNextNo("I", strBank, tmpString);
                }
            } else {
                // With no move information, the old and new numbers are the same and the branch is
                // unchanged.
                lngOldTransactionNo = (long) dblTransactionNo;
                transactionBranch = strBranch;
            }
            if (dHash.containsKey("TransCode")) {
                strTransCode = dHash.getString("TransCode");
            }

            strBankName = dHash.getString("BankName");
            strBranchName = dHash.getString("BranchName");

            // When blnModified is true the reversal goes to the old account ISN, otherwise to the
            // current one; an old OT product skips the reversal.
            if (blnModified) {
                if (!(strProdTypeOld.equalsIgnoreCase("OT"))) {
                    updateAccountMaster(dblInstrumentAmountOld, strBank, lngOldAccountISN, false);
                }
            } else {
                if (!(strProdTypeOld.equalsIgnoreCase("OT"))) {
                    updateAccountMaster(dblInstrumentAmountOld, strBank, lngTransAccountISN, false);
                }
            }

            String instrumentCode = null;

            // A non-OT new product applies the new amount to the current account ISN before the
            // code lookup, so a failed lookup leaves that update already issued.
            if (!(strProdType.equalsIgnoreCase("OT"))) {
                updateAccountMaster(dblInstrumentAmountNew, strBank, lngTransAccountISN, true);

                StringBuffer sbQuery = new StringBuffer();
                sbQuery.append("select INSTRUMENTCODE from INSTRUMENTTYPES where BANK=? and SHORTDESCRIPTION='CH' and CURRENCYCODE=? ");
                RowSet rsRecords = null;
                try {
                    Object[] queryParams = { strBank, strBaseCurrency };
                    rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);

                } catch (Exception ex) {
                    throw ex;
                }

                // The first CH code in the base currency is used; none found aborts with the
                // currency in the message.
                if (rsRecords.next()) {
                    instrumentCode = rsRecords.getString("INSTRUMENTCODE");
                } else {
                    throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
                }
            } else {

                StringBuffer sbQuery = new StringBuffer();
                sbQuery.append("select INSTRUMENTCODE from INSTRUMENTTYPES where BANK=? and SHORTDESCRIPTION='CH' and CURRENCYCODE=? order by INSTRUMENTCODE");
                RowSet rsRecords = null;
                try {
                    Object[] queryParams = { strBank, strBaseCurrency };
                    rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);

                } catch (Exception ex) {
                    throw new Exception(ex.getMessage());
                }

                if (rsRecords.next()) {
                    instrumentCode = rsRecords.getString("INSTRUMENTCODE");
                } else {
                    throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
                }
            }

            // Arguments are positional; updateInwardBatchDetail's comment lists which value lands
            // in each slot.
            updateInwardBatchDetail(strBank, strBranch, strTransModule, strTransScheme, strTransAccountNo, lngTransAccountISN, instrumentCode, lngIntrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strClearingType, lngBatchNo, dtCurrentDate, dblTransactionNo, strSeries, strBankName, strBranchName, strTransCode, lngOldTransactionNo, transactionBranch);

            if (strNewStatus.equalsIgnoreCase("U")) {
                updateInwardBatchHeader(strNewStatus, strBank, strLoginBranch, strClearingType, lngBatchNo, dtCurrentDate);
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        // The transaction number is cut from double to long for the return value.
        return ((long) dblTransactionNo);
    }

    /**
     * Tallies an inward batch. It records the difference rows, posts the clearing-house leg (Flag
     * B) and, when their amounts are positive, the receivable leg (Flag T) and payable leg (Flag
     * B), each with its own T number. For transfer-type clearing ("Y") it also writes a transfer
     * header and matching lines, and it finally marks the header tallied.
     */
    public DHash inwardTally(DHash dHash) throws Exception {

        String strTransferTxn = null;
        CalculateCtlr calculatectlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        
        try {

            // Batch values live in the nested "dHash" entry; bank, branch, date, currency, user,
            // the payable and receivable amounts and the difference list come from the outer
            // DHash.
            DHash dHash1 = (DHash) dHash.get("dHash");
            DHash dHashReturn = new DHash();
            Hashtable hshTransaction = new Hashtable();
            String strClearingType = (String) dHash1.get("strClearingType");
            long lngBatchNumber = dHash1.getLong("lngBatchNumber");
            Hashtable htblClrngType = (Hashtable) dHash1.get("htblClrngType");
            double dblCLGAmount = dHash1.getDouble("dblCLGHouseAmount");
            double dblPRAmount = dHash1.getDouble("dblPRAmount");
            String strBank = dHash.getString("strBank");
            String strBranch = dHash.getString("strBranch");
            Date dtCurrentDay = dHash.getDate("dtCurrentDate");
            String strBaseCurrency = dHash.getString("strBaseCurrency");
            String strUserID = dHash.getString("strUserId");
            double dblPayableAmt = dHash.getDouble("dblPayableAmt");
            double dblRvrsbleAmt = dHash.getDouble("dblRvrsbleAmt");
            ArrayList alstInwBatDiffVo = (ArrayList) dHash.get("alstInwBatDiff");
            Hashtable hInwBatDiffVo;
            // Every difference entry is written before any transaction, so a later failure leaves
            // these rows issued.
            if (alstInwBatDiffVo.size() > 0) {
                for (int a = 0; a < alstInwBatDiffVo.size(); a++) {
                    hInwBatDiffVo = (Hashtable) alstInwBatDiffVo.get(a);
                    createInwardDifference(hInwBatDiffVo);
                }

            }
            long lngNextNo1 = 0;
            String strTransType = "T";
            // The first T number belongs to the clearing-house leg and is returned as
            // lngNextNoTrans1.
            lngNextNo1 = calculatectlr.getNextNo(strTransType, strBank, strBranch);
            
            long lngNextNoTrans1 = lngNextNo1;
            strTransType = "T";
            long lngNextNoTrans2 = 0;
            String strTransType1 = "T";
            long lngNextNoTrans3 = 0;
            long lngNextNoTrans4 = 0;
            String strTransType2 = "T";
            double dblInstrmntTtl = 0;
            int InsertRecordCount = 0;

            dblInstrmntTtl = dHash1.getDouble("dblInstrmntTtl");
            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("CHHModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("CHHScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("CHHAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("ClrngHouseISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblCLGAmount));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "B");

            SimpleDateFormat simpDateFormater = new SimpleDateFormat("dd-MMM-yyyy");
            hshTransaction.put("strClearingType", strClearingType);
            hshTransaction.put("lngBatchNumber", new Long(lngBatchNumber));
            hshTransaction.put("strBatchDate", dtCurrentDay);
            
            // normalClearing in the outer DHash keeps a service branch on the ordinary posting
            // path in createTransaction.
            if(dHash.containsKey("normalClearing"))
            hshTransaction.put("normalClearing","normalClearing");
            
            boolean isFromServiceBranchTxn = dHash.containsKey("ServiceBranchTxn");
            System.out.println("isFromServiceBranchTxn===================>"+isFromServiceBranchTxn);
            hshTransaction.put("IsFromServiceBranchTxn", new Boolean(isFromServiceBranchTxn));
            hshTransaction.put("ServiceBranchTallyBatchNo", new Long(lngBatchNumber));

            String strPerticulars = "";
            
            if (dHash1.containsKey("strClearingTypeDescription")) {
                strPerticulars = (String) dHash1.get("strClearingTypeDescription");
            }

            // The description is cut to 10 characters, e.g. ABCDEFGHIJKL becomes ABCDEFGHIJ.
            if (strPerticulars.length() > 10) {
                strPerticulars = strPerticulars.substring(0, 10);
            }
            
            hshTransaction.put("strPerticulars", strPerticulars);
                                    
            // The result counts the service-branch entries; the later legs overwrite it when they
            // post.
            InsertRecordCount = createTransaction(hshTransaction);
            // Removing these keys keeps the receivable and payable legs off the service-branch
            // path.
            hshTransaction.remove("strClearingType");
            hshTransaction.remove("lngBatchNumber");
            hshTransaction.remove("strBatchDate");

            strTransType1 = "B";
            strTransferTxn = dHash1.getString("strTransferTxn");
            long lngTrnsfrBatchNo = 0;
            if (strTransferTxn.equals("Y")) {
                // A B number is drawn only for transfer-type clearing; otherwise the transfer
                // batch stays 0.
                lngTrnsfrBatchNo = calculatectlr.getNextNo(strTransType1, strBank, strBranch);
            }

            lngNextNoTrans2 = lngTrnsfrBatchNo;
            int intSerialNo = 1;
            // Header totals: debit is the receivable amount and credit is clearing-house plus
            // payable, e.g. clearing-house 10000, payable 200 and receivable 150 give 150 and
            // 10200.
            double dblTotalCLGHouseAmt = dblCLGAmount + dblPayableAmt;
            Hashtable hshValue = new Hashtable();
            hshValue.put("Bank", strBank);
            hshValue.put("Branch", strBranch);
            hshValue.put("XfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshValue.put("TotalDebitAmt", new Double(dblRvrsbleAmt));
            hshValue.put("CLGHouseAmount", new Double(dblTotalCLGHouseAmt));
            hshValue.put("CurrentDay", dtCurrentDay);
            hshValue.put("UserID", strUserID);
            hshValue.put("Status", "A");
            hshValue.put("intSerialNo", new Integer(intSerialNo));
            
            if (strTransferTxn.equals("Y")) {
                createTransferHeader(hshValue);
            }


            Hashtable hshTransferDetails = new Hashtable();
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("CHHModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("CHHScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("CHHAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("ClrngHouseISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblCLGAmount));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            hshTransferDetails.put("Flag", "C");

            if (strTransferTxn.equals("Y")) {
                createTransferDetails(hshTransferDetails);
            }
            // A new T number is drawn only for a positive receivable; otherwise lngNextNo1 keeps
            // its earlier value, but that leg is not posted.
            if (dblRvrsbleAmt > 0) {
                lngNextNo1 = calculatectlr.getNextNo(strTransType2, strBank, strBranch);
                lngNextNoTrans3 = lngNextNo1;
            }

            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("RDIModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("RDIScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("RDIAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("RcvblDiffInISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblRvrsbleAmt));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "T");
            
            // The receivable narration prefixes "REC DIF " to the shortened description.
            if(dblRvrsbleAmt > 0){
                hshTransaction.put("strPerticulars", "REC DIF "+strPerticulars);
                InsertRecordCount = createTransaction(hshTransaction);
            }

            
            // Serial numbers are fixed by position: clearing house 1, receivable 2, payable 3, so
            // with no receivable the payable line is still 3.
            intSerialNo = intSerialNo + 1;
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("RDIModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("RDIScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("RDIAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("RcvblDiffInISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblRvrsbleAmt));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            hshTransferDetails.put("Flag", "D");

            // A receivable line is written only for transfer-type clearing with a positive amount.
            if (strTransferTxn.equals("Y") && dblRvrsbleAmt > 0) {
                createTransferDetails(hshTransferDetails);
            }

            // The payable leg draws its own T number only when the payable amount is positive.
            if (dblPayableAmt > 0) {
                lngNextNo1 = calculatectlr.getNextNo(strTransType, strBank, strBranch);
                lngNextNoTrans4 = lngNextNo1;
            }

            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("PDIModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("PDIScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("PDIAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("PayableDiffInISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblPayableAmt));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "B");
            
            if(dblPayableAmt > 0){
                hshTransaction.put("strPerticulars", "PAY DIF "+strPerticulars);
                InsertRecordCount = createTransaction(hshTransaction);
            }
            // Payable lines use Flag "C", so createTransferDetails writes them as TRCR.
            intSerialNo = intSerialNo + 1;
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("PDIModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("PDIScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("PDIAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("PayableDiffInISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblPayableAmt));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            hshTransferDetails.put("Flag", "C");

            if (strTransferTxn.equals("Y") && dblPayableAmt > 0) {
                createTransferDetails(hshTransferDetails);
            }

            // updateInwrdbtchhdr marks the batch "T" with the instrument total and the transfer
            // batch number.
            Hashtable hInwbtchhdr = new Hashtable();
            hInwbtchhdr.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hInwbtchhdr.put("Bank", strBank);
            hInwbtchhdr.put("Branch", strBranch);
            hInwbtchhdr.put("ClearingType", strClearingType);
            hInwbtchhdr.put("CurrentDay", dtCurrentDay);
            hInwbtchhdr.put("BatchNo", new Long(lngBatchNumber));
            hInwbtchhdr.put("dblInstrmntTtl", new Double(dblInstrmntTtl));
            hInwbtchhdr.put("strUserId", strUserID);

            updateInwrdbtchhdr(hInwbtchhdr);

            // The key names are offset: lngNextNo1 holds the transfer batch number,
            // lngNextNoTrans1 the clearing-house T number, and Trans2 and Trans3 the receivable
            // and payable numbers, each 0 when its leg was skipped.
            dHashReturn.putLong("lngNextNo1", lngNextNoTrans2);
            dHashReturn.putLong("lngNextNoTrans1", lngNextNoTrans1);
            dHashReturn.putLong("lngNextNoTrans2", lngNextNoTrans3);
            dHashReturn.putLong("lngNextNoTrans3", lngNextNoTrans4);
            dHashReturn.putDouble("dblInstrmntTtl", dblInstrmntTtl);
            dHashReturn.putInt("InsertRecordCount", InsertRecordCount);
            return dHashReturn;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }
    
	/**
	 * Locks the authorised rows through MainCtlr and then runs procedure 9007 with the caller's
	 * vecValue inputs.
	 */
	public Hashtable doInwardClearingAuthorisationNew(Hashtable hashtable)throws Exception {
		Vector vHashRecords = null;		
		DHash dhAllAuthList = null;		
		DHash dhAllAuthListTypes = null;
		
		vHashRecords = (Vector) hashtable.get("vecValue");
		
		dhAllAuthList = (DHash) hashtable.get("dhAllAuthList");
		dhAllAuthListTypes = (DHash) hashtable.get("dhAllAuthListTypes");
		String handleIDForDBLock=(String)hashtable.get("handleIDForDBLock");
		
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	   
		try {
			Vector reqFuncParam = new Vector();
			Vector reqFuncParamType = new Vector();
			
			reqFuncParam.addElement(handleIDForDBLock);
			reqFuncParam.addElement("lockrows");
			
			reqFuncParamType.addElement("String");
			reqFuncParamType.addElement("String");
	        
			// The lock comes first, so a lock failure stops the call before the procedure runs.
			mainCtlr.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,reqFuncParam,reqFuncParamType);
			
			// The procedure's output map is returned unchanged.
			return doInwardClearingAuthorisation(vHashRecords);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			mainCtlr = null;
		}
	}
	
	/**
	 * Same lock-then-run sequence as doInwardClearingAuthorisationNew, but for the realisation
	 * procedure 10468.
	 */
	public Hashtable doInwardClearingRealisation(Hashtable hashtable)  throws RemoteException,Exception {
		Vector vHashRecords = null;		
		DHash dhAllAuthList = null;		
		DHash dhAllAuthListTypes = null;
		
		vHashRecords = (Vector) hashtable.get("vecValue");
		
		dhAllAuthList = (DHash) hashtable.get("dhAllAuthList");
		dhAllAuthListTypes = (DHash) hashtable.get("dhAllAuthListTypes");
		String handleIDForDBLock=(String)hashtable.get("handleIDForDBLock");
		
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	   
		try {
			Vector reqFuncParam = new Vector();
			Vector reqFuncParamType = new Vector();
			
			reqFuncParam.addElement(handleIDForDBLock);
			reqFuncParam.addElement("lockrows");
			
			reqFuncParamType.addElement("String");
			reqFuncParamType.addElement("String");
	        
			mainCtlr.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,reqFuncParam,reqFuncParamType);
			
			// vecValue must hold the 11 inputs InwardClearingRealisation types.
			return InwardClearingRealisation(vHashRecords);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			mainCtlr = null;
		}
	}

    /**
     * Returns whether an instrument code's short description is CH in any case; an unknown code
     * throws with the code in the message.
     */
    public boolean valInwrdDetInfo(String strInwardDetailsShortDes, String strInwardDetailsBank) throws Exception {
        DataCtlr datactlr;

        datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("select SHORTDESCRIPTION from INSTRUMENTTYPES where INSTRUMENTCODE=? and bank=?");
        RowSet rsRecords = null;

        Object[] queryParams = { strInwardDetailsShortDes, strInwardDetailsBank };
        rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);
        sbQuery = null;

        if (rsRecords.next()) {
            String strShortDesc = "";
            strShortDesc = rsRecords.getString("SHORTDESCRIPTION");
            // A null SHORTDESCRIPTION throws NullPointerException here.
            if (strShortDesc.equalsIgnoreCase("CH")) {
                return true;
            } else {
                return false;
            }
        } else {
            throw new Exception("No Short Description found for instrument type" + strInwardDetailsShortDes);
        }
    }
    
	/**
	 * Returns the open ("O") outward schedules for bank, branch and clearing type dated on or
	 * after the given date, from a positional list of those four values.
	 */
	public RowSet getScheduleBatchNos(ArrayList params) throws Exception{
		((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		String query = "SELECT SCHEDULENO,SCHEDULEDATE FROM OWSCHEDULES WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULEDATE >=? AND SCHEDULESTATUS=?";

		// params supplies bank, branch, clearing type and date at indexes 0 to 3.
		Object[] obj = { params.get(0), params.get(1), params.get(2),
				params.get(3),"O" };
		RowSet rsRecords =  getDataMgr().getRowSet(query, obj);
		// The test leaves the cursor on the first row, and the RowSet is returned in that
		// position.
		if (rsRecords.next()) {	
			return rsRecords;
		} else {
			throw new Exception("No Record is available for clearing type " + params.get(2) + " and schedule date " + params.get(3));
		}

		
	}

	
    /**
     * Records one outward instrument and its pay-in slip against an open schedule. It inserts
     * OWinstruments (10211, or 10439 with a trailing TransCode when LaunchOutwardFlag is true),
     * inserts OwPayInSlips (10212), updates OWschedules (10213) and writes the return schedule
     * into InwardBatchHeader (10214); any zero count aborts.
     */
    public boolean performOutwardClrgChanges
                   (ArrayList owSchedules,ArrayList owInstruments, 
                    ArrayList owPayInslip,DHash dConf) throws Exception
    {
        int insertOwInstruments = 0;
        int insertOwPayInSlip = 0;
		long batchNo = 0;
		long txnNo = 0;
		DataCtlr dataCtlrIf = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		// FOR UPDATE locks the schedule row until the surrounding transaction ends, holding off
		// other calls that read the same counters this way.
		String strQuery = "SELECT LASTBATCHNO,CLEARINGSRLNO FROM OWSCHEDULES WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULEDATE >=? AND SCHEDULENO=? AND SCHEDULESTATUS = ? FOR UPDATE";
		String tranTyp = "O";
		Object aobjParam[] = { owSchedules.get(0),owSchedules.get(1),owSchedules.get(2),owSchedules.get(3),owSchedules.get(4),tranTyp};
		RowSet rs = null;
		try
		{			
			rs = getDataMgr().getRowSet(strQuery,aobjParam);
		}
		catch(Exception e)
		{
			throw e;
		}
		if(!rs.next())
		{
			throw new Exception("No Record is available for clearing type "+owSchedules.get(2)+" and schedule date "+owSchedules.get(3)+" with schedule no. as "+owSchedules.get(4));
		}
		else
		{
			// Both counters are read and incremented by one, e.g. LASTBATCHNO 41 and CLEARINGSRLNO
			// 118 give 42 and 119.
			batchNo = rs.getLong("LASTBATCHNO");
			txnNo = rs.getLong("CLEARINGSRLNO");
			batchNo = batchNo + 1;
			txnNo = txnNo + 1;
		}
		rs = null;
        Vector keys = new Vector();
        Vector values = new  Vector();
        keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Long");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		keys.add("String");
		keys.add("Long");
		keys.add("Date");
		keys.add("String");
		keys.add("String");
		keys.add("Double");	
		keys.add("String");
		keys.add("String");
		keys.add("String");
		// Values follow the registered statement, not the list order: owInstruments indexes 0 to
		// 2, the new batch number, 3 and 4, the new serial, 5 to 7, then 10, 11 and 8, then fixed
		// "A", "SYS", "SYS".
		values.add(owInstruments.get(0));
		values.add(owInstruments.get(1));
		values.add(owInstruments.get(2));
		values.add(new Long(batchNo));
		values.add(owInstruments.get(3));
		values.add(owInstruments.get(4));
		values.add(new Long(txnNo));
		values.add(owInstruments.get(5));
		values.add(owInstruments.get(6));
		values.add(owInstruments.get(7));
		// Indexes 10 and 11 come before 8, so the 16 types above must keep that same order.
		values.add(owInstruments.get(10));
		values.add(owInstruments.get(11));
		values.add(owInstruments.get(8));
		values.add("A");
		values.add("SYS");
		values.add("SYS"); 
		int insertType = 0;
		int insertCode = 10211;
		// containsKey guards getBoolean, so a DHash without the flag keeps statement 10211.
		if(dConf.containsKey("LaunchOutwardFlag") && dConf.getBoolean("LaunchOutwardFlag") == true)
		{
            insertType   = dConf.getInt("TransCode");
			keys.add("int");
			values.add(new Integer(insertType));
			insertCode = 10439;
        }
			insertOwInstruments = dataCtlrIf.addNewRecord(insertCode,keys,values);
			if(insertOwInstruments == 0)
			{//error
				throw new EJBException("records not inserted in OWinstruments");
			}
        // The pay-in slip takes its branch from owInstruments index 1; owPayInslip index 1 is
        // bound last instead.
        String strBranch = (String) owInstruments.get(1);
        int insrtCode = 0;
        keys.clear();
        values.clear();
        keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		keys.add("Long");
		keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Double");	
		keys.add("String");
		keys.add("String");
		keys.add("String");	
		keys.add("String");			
		// Fifteen values match the 15 types: bank, branch, slip values, the new batch number, more
		// slip values, "A", "SYS", "SYS" and owPayInslip index 1.
		values.add(owPayInslip.get(0));
		values.add(strBranch);
		values.add(owPayInslip.get(2));
		values.add(owPayInslip.get(3));
		values.add(owPayInslip.get(4));
		values.add(new Long(batchNo));
		values.add(owPayInslip.get(5));
		values.add(owPayInslip.get(6));
		values.add(owPayInslip.get(7));
		values.add(owPayInslip.get(8));
		values.add(owPayInslip.get(9));
		values.add("A");
		values.add("SYS");
		values.add("SYS");
		values.add(owPayInslip.get(1));
		insertOwPayInSlip = dataCtlrIf.addNewRecord(10212,keys,values);
		if(insertOwPayInSlip == 0)
		{//error
			throw new EJBException("records not inserted in OwPayInSlips");
		}
        int updateOwSchedules = 0;
        keys.clear();
        values.clear();		
		keys.add("Long");		
		keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		// The schedule is updated with the new batch number for the key in owSchedules indexes 0
		// to 4.
		values.add(new Long(batchNo));
		values.add(owSchedules.get(0));
		values.add(owSchedules.get(1));
		values.add(owSchedules.get(2));
		values.add(owSchedules.get(3));
		values.add(owSchedules.get(4));
		updateOwSchedules = dataCtlrIf.updateRecord(10213,keys,values);
		if(updateOwSchedules == 0)
		{//error
			throw new EJBException("No record is updated in OWschedules");
		}
        int updateInwardBatchHeader = 0;
        keys.clear();
        values.clear();
        keys.add("Long");		
		keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Date");
		// owSchedules index 4 is the schedule number written to the header, and indexes 5 and 6
		// are the batch number and batch date that pick the header row.
		values.add(owSchedules.get(4));		
		values.add(owSchedules.get(0));
		values.add(owSchedules.get(1));
		values.add(owSchedules.get(5));
		values.add(owSchedules.get(6));
        updateInwardBatchHeader = dataCtlrIf.updateRecord(10214,keys,values);
		if(updateInwardBatchHeader == 0)
		{//error
			throw new EJBException("ReturnSchedule Couldnot be updated in InwardBatchHeader");
		}		
		return true;
    }
	
	/**
	 * Turns each fixed-width upload line into a 16-value parameter list through buildInsertQuery
	 * and inserts them all in one batch under statement 10223, with operator, entry time and
	 * status taken from miscParams.
	 */
	public boolean parse(ArrayList richString, HashMap miscParams) throws Exception
	{
		String userId, txnStatus;
		Date enterTime;
		
		ArrayList parsedValues = new ArrayList();
		ArrayList keyTypeList = null;
		DataCtlr dataCtlrIf=null;;
		
		dataCtlrIf = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		try
		{
			userId      = (String)miscParams.get("OperatorId");
			enterTime   = (Date)miscParams.get("EnterTime");
			txnStatus   = (String)miscParams.get("TxnStatus");
			parsedValues = new ArrayList();
			keyTypeList = new ArrayList();		
			
			// Sixteen types in line order: six texts, a date, a double, four longs, two texts, a
			// timestamp and a text.
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			
			keyTypeList.add("Date");
			
			keyTypeList.add("Double");
			
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("Timestamp");
			keyTypeList.add("String");
				// Every line is parsed before anything is sent, so one bad line stops the upload
				// with nothing written.
				for(int i=0;i<richString.size();i++)
				{
					parsedValues.add(buildInsertQuery((String)richString.get(i),userId,enterTime,txnStatus));
				}
				// All lists go to DataCtlr in a single batch call.
				dataCtlrIf.preStmtExecuteBatch(10223,parsedValues,keyTypeList);
				parsedValues = null;
				keyTypeList = null;
				return true;
			
		}
		catch(Exception e)
		{
			// Any failure, parse or execute, is reported as a batch error with the original
			// message appended.
			throw new Exception("Error in batch exceution "+e.getMessage());
		}
		finally
		{
			userId = null;
			enterTime = null;
			txnStatus = null;
		}
	}
	
	
	/**
	 * Cuts one upload line into fields by fixed character positions and returns them as a
	 * 16-element list; any parse or length error becomes an "Invalid Format" exception.
	 */
	private ArrayList buildInsertQuery(String str,String usrId,Date dt,String flagStatus) throws Exception
	{
		System.out.println("IN buildInsertQuery str == "+str);
		StringBuffer sbuff = new StringBuffer();
		double inAmount;
		long slipNo;
		ArrayList keys = new ArrayList();
		try
		{
			// Three-character fields for bank, series, module and series number get a leading "0",
			// e.g. "123" becomes "0123"; branch and scheme are used as they are.
			String bankCode = "0"+str.substring(0,3);
			String branchCode = str.substring(3,6);
			String series = "0"+str.substring(6,9);
			String module = "0"+str.substring(9,12);
			String scheme = str.substring(12,15);
			String seriesNo = "0"+str.substring(15,18);
			keys.add(bankCode);
			keys.add(branchCode);
			keys.add(series);
			keys.add(module);
			keys.add(scheme);
			keys.add(seriesNo);
			// Characters 18 to 25 hold the clearing date as ddMMyyyy.
			String clrDate = str.substring(18,26);
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
			// Non-lenient parsing rejects impossible day or month values instead of rolling them
			// into the next month.
			sdf.setLenient(false);
			java.util.Date cDt = sdf.parse(clrDate);
			keys.add(DateUtil.parseSqlDate(cDt));
			// Characters 26 to 36 are read as a plain number, so "00000125050" becomes 125050.0;
			// no decimal places are implied.
			inAmount = Double.parseDouble(str.substring(26,37));
			keys.add(new Double(inAmount));
			// Four numeric fields follow at 37-38, 39-44, 45-54 and 55-56; characters 57 to 79 are
			// skipped.
			slipNo = Long.parseLong(str.substring(37,39));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(39,45));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(45,55));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(55,57));
			keys.add(new Long(slipNo));	
			String parName;	
			// Everything from character 80 to the end is the name, so a line of fewer than 80
			// characters fails here.
			parName = str.substring(80);
			if(parName == null)
			{
				parName = "";
			}
			keys.add(parName);			
			keys.add(usrId);
			keys.add(DateUtil.getTimestamp(dt));  
			keys.add(flagStatus);
			return keys;
			
			
		}
		catch(Exception e)
		{
			// The original cause is dropped and one fixed message is thrown for every malformed
			// line.
			throw new Exception("Invalid Format for File Upload. Please upload file with correct format");
		}
		
	}
	
	
	
	
	
	/**
	 * Loads the MICR inward records for a drawee bank and branch from TempIwClgReg and maps each
	 * TxnCode to modules through ModuleTypes.MICRCODE. Returns the cheque-leaf RowSets at index 0,
	 * a map from instrument number to details at index 1 and the TempIwClgReg RowSet, rewound, at
	 * index 2.
	 */
	public ArrayList findAndPerformMicrIwClgTxn(String strBank, String strBranch, long lngBatchNo, String strClearingType, java.sql.Date dtCurrentDate) throws Exception
	{
		RowSet rsAccInfo = null;
		ArrayList rsLeaves = null;
		HashMap hmInstrDet = null;
		HashMap hmInstrument = new HashMap();
		ArrayList instrumentNos = new ArrayList();
		ArrayList moduleNos = new ArrayList();
		ArrayList modulesOfChq = new ArrayList();
		ArrayList arrColl = new ArrayList();


		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		getDataMgr();


	// INSTAMT joins the integer and decimal columns, padding a one-digit DECIMAL_NO with 0, e.g.
	// 125 with 5 gives "125.05" and 125 with 50 gives "125.50".
	String strQry = "SELECT PRESEBANK, PRESEBRANCH, CLEARINGDT, INSTRUMENTAMT, DECIMAL_NO, INSTRUMENTNO,  " + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)")+" INSTAMT ," + "TxnCode" + " from TempIwClgReg where DraweeBank=? and DraweeBranch=?";
		
		try
		{
			Object[] accParams = {strBank, strBranch};
			rsAccInfo = getDataMgr().getRowSet(strQry, accParams);
			boolean isEmpty = true;
			// The next() call both tests for rows and moves the cursor; beforeFirst below rewinds
			// before the loop.
			isEmpty = rsAccInfo.next();
			if(isEmpty == true)
			{
				rsAccInfo.beforeFirst();
				long lngInstNo = -1;
				while(rsAccInfo.next())
				{
					
					hmInstrDet = new HashMap();
					lngInstNo = rsAccInfo.getLong("InstrumentNo");

					int iTxnCode = rsAccInfo.getInt("TxnCode");
					// The transaction code is written into the SQL text as a quoted number.
					RowSet moduleRs = dctlr.getRowSet("Select Module from ModuleTypes where MICRCODE ='"+iTxnCode+"'");
					moduleRs.beforeFirst();
					if(!moduleRs.next())
					{
						throw new DMEjbException(new ExCode("no.module.type"));
					}
					moduleRs.beforeFirst();
					// Every module row for the code is appended to modulesOfChq, while
					// instrumentNos gets one entry per record; getChequeLeafDetails pairs the two
					// lists by index.
					while(moduleRs.next())
					{
						modulesOfChq.add(moduleRs.getString("Module"));
					}
					instrumentNos.add(new Long(lngInstNo));
					hmInstrDet.put("ClearingDt", rsAccInfo.getDate("ClearingDt"));
					rsAccInfo.getDate("ClearingDt");
					hmInstrDet.put("InstrumentAmt",new Double(rsAccInfo.getDouble("InstrumentAmt")));
					hmInstrDet.put("INSTAMT",rsAccInfo.getString("INSTAMT"));
					
					// A zero decimal part is stored as the text "0", which buildInwardBatchDetail
					// leaves unpadded.
					if(rsAccInfo.getInt("Decimal_No")== 0)
					   hmInstrDet.put("Decimal","0");					
					else
					   hmInstrDet.put("Decimal" , rsAccInfo.getString("Decimal_No"));
			
					hmInstrDet.put("PreseBank",rsAccInfo.getString("PreseBank"));
					hmInstrDet.put("PreseBranch",rsAccInfo.getString("PreseBranch"));
					// Map entries are keyed by instrument number, so a repeated number keeps only
					// its last record's details.
					hmInstrument.put(new Long(lngInstNo),hmInstrDet);
				}           
			}
			else
			{
				throw new Exception("No matching records found for Bank="+strBank+" and Branch="+strBranch);
			}
			
			// A cheque with no leaf in this branch aborts the whole lookup.
			rsLeaves = getChequeLeafDetails(strBank, strBranch, instrumentNos,modulesOfChq);
			rsAccInfo.beforeFirst();
			
			// The RowSet placed at index 2 has been rewound just above.
			arrColl.add(0,rsLeaves);
			arrColl.add(1,hmInstrument);
			arrColl.add(2,rsAccInfo);

		}
		catch(Exception e)
		{
			throw (e);
		}
		finally
		{
			strQry = null;
			rsAccInfo = null;
		}
		return arrColl;
	}

	/**
	 * For each index, queries ChqLeafDetails for that cheque number and module and collects the
	 * RowSets, each already moved onto its first row. The loop runs over chequeNo's size and reads
	 * modules at the same index.
	 */
	private ArrayList getChequeLeafDetails(String bank, String branch, ArrayList chequeNo,ArrayList modules) throws Exception
	{
		RowSet rsLeaves = null;
		long lngChequeNo = 0;
		
		String strModule; 
		DataCtlr dctlr = null;
		ArrayList rsLeafCollection = new ArrayList();

		dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;

		try
		{
			// modules must have at least as many entries as chequeNo, or get(o) throws
			// IndexOutOfBoundsException.
			for(int o=0;o<chequeNo.size();o++)
			{
				lngChequeNo = ((Long) chequeNo.get(o)).longValue();
				strModule = (String)modules.get(o);
				
				Object[] leafParams = {bank, branch, new Long(lngChequeNo), strModule};
				rsLeaves = getDataMgr().getRowSet("select SERIES,MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, INSTRUMENTCODE from ChqLeafDetails where bank=? and Branch=? and ChequeNo=?"
									+ " and MODULE=?", leafParams);
				// A missing leaf stops the loop, and the message names the cheque number.
				if(rsLeaves.next() == false)
				{
					throw new Exception("No details found for Cheque no. "+lngChequeNo+" in this branch.");
				}
				rsLeafCollection.add(rsLeaves);
			}
			return rsLeafCollection;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			rsLeaves = null;
			dctlr = null;
		}
	}
	
	/**
	 * Builds one InwardBatchDetail per instrument map through buildInwardBatchDetail and inserts
	 * them together with IDataMgr.insertPOBatch.
	 */
	public void performInwardMicrTxn(ArrayList rsInstrDet, HashMap rsDetail, HashMap othParams) throws Exception
	{
		ArrayList lstDetailTable = new ArrayList();
		
		
		
		String strBank = (String) othParams.get("strBank");
		String strBranch = (String) othParams.get("strBranch");
		String strOperatorId = (String) othParams.get("strUserID");
		String strClearingType = (String) othParams.get("strClearingtype");
		long lngBatchNo = ((Long) othParams.get("lngBatchNo")).longValue();
		java.sql.Date dtCurrentDate = (java.sql.Date) othParams.get("dtCurrentDate");
	
		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		
		try
		{
			// The array is sized to the instrument list, so every slot is filled before the batch
			// insert.
			InwardBatchDetail[] ibdArr = new InwardBatchDetail[rsInstrDet.size()];
			for(int i=0;i<rsInstrDet.size();i++)
			{
				HashMap rsInstrDetail = (HashMap)rsInstrDet.get(i);
				InwardBatchDetail ibd = null;
				Long instNo  = (Long) rsInstrDetail.get("ChequeNo");
				// rsDetail is the map from findAndPerformMicrIwClgTxn, keyed by Long instrument
				// number.
				HashMap hTmpLst = (HashMap) rsDetail.get(new Long(instNo.longValue()));
				ibd = buildInwardBatchDetail(rsInstrDetail, hTmpLst, othParams);
				ibdArr[i] = ibd;			
			}
			// The shadow balance updates made while building the entries are issued before this
			// insert runs.
			getDataMgr().insertPOBatch(ibdArr);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			strOperatorId = null;
			strClearingType = null;
		}
	}
		
	/**
	 * Turns one MICR instrument and its register details into an InwardBatchDetail with status "E"
	 * and not pending, after first raising the account's shadow debit balance by the instrument
	 * amount.
	 */
	private InwardBatchDetail buildInwardBatchDetail(HashMap rsInstrDetail,HashMap hTmpLst,HashMap othParams) throws Exception
	{
		String strBank = (String) othParams.get("strBank");
		String strBranch = (String) othParams.get("strBranch");
		String strOperatorId = (String) othParams.get("strUserID");
		String strClearingType = (String) othParams.get("strClearingtype");
		Long lngBatchNo = (Long) othParams.get("lngBatchNo");
		Date dtCurrentDate = (Date) othParams.get("dtCurrentDate");
		boolean lblnIsPending = false;

		String strProcessedBank;
		String strProcessedBranch;
		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		InwardBatchDetail ibd = new InwardBatchDetail();
		try
		{
			String strModule =  (String) rsInstrDetail.get("Module");
			String strScheme =  (String) rsInstrDetail.get("Scheme");
			String strAccountNo =  (String) rsInstrDetail.get("AccountNo");
			String strInstrumentCode =  (String) rsInstrDetail.get("InstrCode");
			Long lngAccountISN =  (Long) rsInstrDetail.get("AccountISN");
			Long lngChequeNo =  (Long) rsInstrDetail.get("ChequeNo");
			String strSeries =  (String) rsInstrDetail.get("SERIES");
			String strParticulars =  (String) rsInstrDetail.get("Particular");

			Date dtInstrumentDate =  (Date) hTmpLst.get("ClearingDt");
			// The integer part is taken by longValue, which drops any fraction, e.g. 125.0 gives
			// "125".
			String strInstrumentAmt = new Long(((Double)hTmpLst.get("InstrumentAmt")).longValue()).toString();

			String strDecimal =  (String) hTmpLst.get("Decimal");
			// A one-digit decimal other than "0" gets a leading 0, e.g. "5" becomes "05"; "0" and
			// two-digit values are left as they are.
			if(strDecimal.length()==1 && !strDecimal.equalsIgnoreCase("0"))
				strDecimal = "0"+strDecimal;
			// 125 with "05" gives "125.05"; with "0" it gives "125.0".
			String strInstrumentAmount = strInstrumentAmt+"."+strDecimal;

			String strInstrumentBank =  strBank;
			strProcessedBank =  (String) hTmpLst.get("PreseBank");
			strProcessedBranch =  (String) hTmpLst.get("PreseBranch");

			
			/**
			 * Approach to update of ShadowbalDebit
			*/

			final double dblInstrumentAmt = Double.parseDouble(strInstrumentAmount);					

			// Adds the amount to SHADOWBALDEBIT for the account ISN, the reverse direction of
			// setShadowBalDebit, which subtracts.
			String updateSql = "UPDATE ACCOUNTMASTER SET " +
					"SHADOWBALDEBIT = dmsf_nvldouble(SHADOWBALDEBIT,0) + "+dblInstrumentAmt +" " +
					"WHERE ACCOUNTISN="+lngAccountISN+" ";

			dctlr.updateRecord(updateSql);
			
			/**
			 * Approach to Set the fields of the EJB
			*/

			ibd.setBank(strBank);
			ibd.setBranch(strBranch);
			ibd.setClearingType(strClearingType);//Set properties of BatchDetail
			ibd.setBatchNo(lngBatchNo);
			ibd.setBatchDate(DateUtil.parseSqlDate(dtCurrentDate));
			ibd.setInwardTransactionNo(dctlr.getNextNo("I",strBank,strBranch));
			ibd.setModule(strModule);
			ibd.setScheme(strScheme);
			ibd.setAcctNo(strAccountNo);
			ibd.setAcctIsn(lngAccountISN);
			ibd.setInstrumentType(strInstrumentCode);
			ibd.setInstrumentBank(strInstrumentBank);
			ibd.setInstrumentNo(lngChequeNo);
			ibd.setInstrumentDate(DateUtil.parseSqlDate(dtInstrumentDate));
			ibd.setInstrumentAmount(new Double(strInstrumentAmount));			
			ibd.setParticulars(strParticulars);			
			ibd.setStatus("E");
			// New MICR entries start as not pending.
			ibd.setIsPending(lblnIsPending);
			ibd.setUserId(strOperatorId);
			ibd.setEnteredTime(DateUtil.getTimestamp(dtCurrentDate));
			ibd.setProcessedBank(strProcessedBank);
			ibd.setProcessedBranch(strProcessedBranch);
			ibd.setSeries(strSeries);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			strOperatorId = null;
			strClearingType = null;
		}
		return ibd;
	}	

	public void performInwardMicrTxn(ArrayList rsInstrDet, String strBank, String strBranch, String strOperatorId, Date dtCurrentDate, long lngBatchNo) throws Exception
	{
		for(int i=0;i<rsInstrDet.size();i++)
		{
			HashMap rsInstrDetail = (HashMap)rsInstrDet.get(i);				
		}
	}	

	/**
	 * Loads the header and the entries still to post for a tallied batch. paramList holds bank,
	 * branch, batch number (Long), clearing type, batch date (java.sql.Date), view type and sort
	 * order at indexes 0 to 6.
	 */
	public List getInwrdTxnInfo(List paramList) throws Exception
	{
		RowSet rsOperator = null;
		RowSet rsInwardBatchHdr = null;
		RowSet rsInwardBatchDet = null;
		java.sql.Date dtSchedule = null;
		String strBank = null;
		String strBranch = null;
		long lngBatchNo = 0;
		String strClearingType = "";
		java.sql.Date dtBatchDate = null;
		String strAccountBank = "";
		String strAccountBranch = "";
		long lstAccountNumber = 0;
		String strTransactionType = "";
		String strPendingCancel = "";
		String strOperator = "";
		String strEnteredDate = "";
		String strEnteredTime = "";
		String strAuthID = "";
		String strAuthTime = "";
		String strAuthStatus = "";
		DataCtlr dctlr = null;
		dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		((ValidatorCtlrHome)(EJBHomeCache.getHome("ValidatorCtlr"))).create();;
		
		java.sql.Date  dtLstSchedule = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		String strBatchStatus = "";
		String strGetDetailQry = "", strGetHeaderQry ="", strQryForLimitCr = "", strQryForLimitDr = "", strAccountType ="", strAccountCategory ="";
		long lngAcctIsn = 0;
		String strLimitBreach = null;
		String strOverDraft = null;
		List  resultCol = new ArrayList();
		try
		{
			// Each index is cast to the type listed for it; a wrong type throws
			// ClassCastException.
			strBank = (String)paramList.get(0);
			strBranch = (String)paramList.get(1);
			lngBatchNo = ((Long)paramList.get(2)).longValue();
			strClearingType = (String)paramList.get(3);
			dtBatchDate = (java.sql.Date)paramList.get(4);
			String strViewType = (String)paramList.get(5);
			String strSortBy = (String)paramList.get(6);
			// Formatting and parsing again strips the time of day from the batch date before the
			// header lookup.
			java.sql.Date dtHeaderDate = DateUtil.parseSqlDate(sdf.parse(sdf.format(dtBatchDate)));
			resultCol = new ArrayList();
			// The "both" view returns the header RowSet at index 0 and the detail RowSet at index
			// 1.
			if(strViewType.equalsIgnoreCase("both"))
			{
				strGetHeaderQry = "SELECT * FROM INWARDBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHDATE =? AND BATCHNO=?";
				Object[] objArr = {strBank,strBranch,strClearingType,dtHeaderDate,
                                new Long(lngBatchNo)};
				rsInwardBatchHdr = getDataMgr().getRowSet(strGetHeaderQry,objArr);
				rsInwardBatchHdr.beforeFirst();
				if(!rsInwardBatchHdr.next())
				{
					throw new Exception("No Records Found for Clearing Type "+ strClearingType+" and Batch No "+lngBatchNo);
				}
				else
				{
					//verify the status for the T(Tally) - Post only allowed for Tally Batches
					rsInwardBatchHdr.beforeFirst();
					// Rewound and advanced again so the status is read from the first header row.
					rsInwardBatchHdr.next();
					// Only a tallied header, status "T" in any case, may be posted.
					if(!rsInwardBatchHdr.getString("Status").equalsIgnoreCase("T"))
					{
						throw new Exception("Inward Batch Not Yet Tallied for BatchNo : "+lngBatchNo);
					}
					rsInwardBatchHdr.beforeFirst();
					resultCol.add(0,rsInwardBatchHdr);
					strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ?";

					// Sort "A" orders by account ISN then amount ascending, and "D" orders the
					// amount descending; any other value leaves the order to the database.
					if(strSortBy.equalsIgnoreCase("A"))
					{
						strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ? ORDER BY ACCOUNTISN,INSTRUMENTAMOUNT ";
					}
					// Tested after "A", so "D" wins only when the sort value is D.
					if(strSortBy.equalsIgnoreCase("D"))
					{
						strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ? ORDER BY ACCOUNTISN,INSTRUMENTAMOUNT DESC ";
					}
					// Only details with status "E" are returned, the status new entries are
					// created with.
					Object[] objArr3 = {strBank,strBranch,strClearingType,new Long(lngBatchNo),dtBatchDate,("E")};
					rsInwardBatchDet = getDataMgr().getRowSet(strGetDetailQry,objArr3);
					boolean yes = rsInwardBatchDet.next();
					if(yes == false)
					{
						throw new Exception("No Pending Transaction Present For This Batch For Posting !");
					}
					else
					{
						rsInwardBatchDet.beforeFirst();
						// Both RowSets are rewound before they are returned.
						resultCol.add(1,rsInwardBatchDet);
					}
				}
			}
			else if(strViewType.equalsIgnoreCase("inwrdhdr"))
			{

			}
			else if(strViewType.equalsIgnoreCase("indetails"))
			{

			}
		}
		catch(Exception e)
		{	
			throw new Exception(e.getMessage());
		}
		finally
		{
			strGetDetailQry = null;
			rsInwardBatchHdr = null;
			rsOperator = null;
			dtSchedule = null;
			strBank = null;
			strBranch = null;
			strClearingType = "";
			strAccountBank = "";
			strAccountBranch = "";
			strTransactionType = "";
			strPendingCancel = "";
			strOperator = "";
			strEnteredDate = "";
			strEnteredTime = "";
			strAuthID = "";
			strAuthTime = "";
			strAuthStatus = "";
			dctlr = null;
			strAccountCategory = null;
		}
		return resultCol;
	}

	/**
	 * Posts a batch from its detail RowSet. It locks the rows, validates each one (OT products are
	 * always pending), queues an exception-text update (10209) and a pending update (10210) per
	 * row, applies all queued updates after the loop, then calls posting procedure 9197 with 18
	 * inputs.
	 */
	public Vector doPostInwNotMrkedPend(DHash dhControlData, RowSet rsTotRows) throws Exception
	{
		SimpleDateFormat simpleFormat = new SimpleDateFormat("dd-MMM-yyyy");
	   	Vector vecResult = new Vector();
		MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();	
	 	DataCtlr dataCtlrObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();	
		Date datCurrentDate = dhControlData.getDate("dtCurrentDate");
	  	String strBankCode = dhControlData.getString("strBank");
		String strBranchCode = dhControlData.getString("strBranch");
		String strUserId = dhControlData.getString("strUserId");
		long llBatchNo = dhControlData.getLong("lngBatchNumber");
		String strIBXFRTxn= dhControlData.getString("strXfrTxn"); 
		String strClearingType = dhControlData.getString("strClearingType");
		long llXfrBatch=dhControlData.getLong("lngTranferBatch");
		String strBaseCurrency=dhControlData.getString("strBaseCurrency");
		// one "Y"/"N" entry per row of the row set
		Vector vecPending = (Vector)dhControlData.get("vecPending");
		try
		 {	
			// The lock request has the same shape as in the other posting paths.
			DHash dhAuthList = (DHash)dhControlData.get("dhAllAuthList");
			DHash dhAuthListTypes = (DHash)dhControlData.get("dhAllAuthListTypes");
			String strObjectHandle = (String)dhControlData.get("handleIDForDBLock");
			Vector vecAuthListFields = new Vector();
			Vector vecAuthListTypes = new Vector();
			vecAuthListFields.addElement(strObjectHandle);
			vecAuthListFields.addElement("lockrows");
			vecAuthListTypes.addElement("String");
			vecAuthListTypes.addElement("String");				
			try{
				mainCtlrObj.dolockDatabase(dhAuthList, dhAuthListTypes, vecAuthListFields, vecAuthListTypes); 
			}catch(Exception e){
				throw new Exception(e.getMessage());
			}

			ArrayList arrResult = new ArrayList();
			// update query ids, their parameter types and parameter values, run after the loop
			ArrayList arrClrRecords = new ArrayList();
			ArrayList arrClrDetails = new ArrayList();
			ArrayList arrClrValues = new ArrayList();
			int iCntr = 0;
			// running cheque total per account ISN
			HashMap htChqAmt = new HashMap();			
			
			// The row set is rewound so every row is visited whatever position it was passed in.
			rsTotRows.beforeFirst();
			while(rsTotRows.next())
			{
				String strModule1 = rsTotRows.getString("MODULE");
				String strScheme = rsTotRows.getString("SCHEME");    
				String strAccountNo = rsTotRows.getString("ACCOUNTNO");   
				long atAcctIsn = rsTotRows.getLong("ACCOUNTISN");
				rsTotRows.getString("INSTRUMENTTYPE");
				long llInstrumentno = rsTotRows.getLong("INSTRUMENTNO");
				double dblInstruAmount = rsTotRows.getDouble("INSTRUMENTAMOUNT");
				java.sql.Date dtInstruDate = rsTotRows.getDate("INSTRUMENTDATE");
				rsTotRows.getString("USERID");			
				rsTotRows.getString("PARTICULARS");												
				rsTotRows.getLong("TXNNO");
				long intClgTxnNo = rsTotRows.getLong("INWARDTXNNO");								
				rsTotRows.getString("PENDING");	

				String strExceptMessages = "";
				boolean boolPending;
				// vecPending is indexed by row, so it needs an entry for each row; a null
				// vecPending starts every row as not pending.
				if(vecPending != null && ((String)vecPending.get(iCntr)).equalsIgnoreCase("Y")){
					boolPending = true;
				}else{
					boolPending = false;
				}

				// first() is not tested, so a module with no information row throws here and
				// aborts the whole posting.
				RowSet rsModuleInfo = mainCtlrObj.getModuleInformation(strModule1,strBankCode);
				rsModuleInfo.first();
				String strProductType = rsModuleInfo.getString("PRODUCTTYPE");
				boolean blnValidate = true;
				// OT products skip all validation and are always pending.
				if(strProductType.equals("OT")){
					blnValidate = false;
					boolPending = true;
				}

				if(blnValidate){
					try{
						// Only an exception counts as failure; the scheme row itself is not read.
						mainCtlrObj.getSchemeInformation(strBankCode,strBranchCode,strModule1,strScheme);
					}catch(Exception e){
						boolPending = true;
					}
					String strValidationType = "W";
					int iExceptionalCounter = 0;
					try{
						ArrayList arrAccountResult = mainCtlrObj.checkAccountValidation(strBankCode,strBranchCode,strModule1,strScheme,strAccountNo,atAcctIsn,strValidationType);
						Vector vecCodes = (Vector)arrAccountResult.get(0);
						Vector vecMessages = (Vector)arrAccountResult.get(1);

						for(int i = 0;  i < vecCodes.size(); i ++){
							String strCode = (String)vecCodes.elementAt(i);
							String strAMsg = ((String)vecMessages.elementAt(i)).trim();
							if(!strAMsg.equals("")){
								iExceptionalCounter++;
								if(strExceptMessages.equals("")){
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(strAMsg).toString();
								}else{
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
								}
							}
						}
					}catch(Exception e){
						boolPending = true;
					}

					// Rebuilds today's date without its time through the deprecated getters, whose
					// years count from 1900 on both sides.
					java.sql.Date sqlDtCurrent = new java.sql.Date(datCurrentDate.getYear(),datCurrentDate.getMonth(),datCurrentDate.getDate());
					Hashtable htAcctKeys	= new Hashtable();
					htAcctKeys.put("Bank",strBankCode);
					htAcctKeys.put("Branch",strBranchCode);
					htAcctKeys.put("Module",strModule1);
					htAcctKeys.put("Scheme",strScheme);
					htAcctKeys.put("AcctNo",strAccountNo);
					htAcctKeys.put("CurrentDate",sqlDtCurrent);
					htAcctKeys.put("AcctISN",new Long(atAcctIsn));
					Hashtable htInstKeys	= new Hashtable();
					htInstKeys.put("CheqNo",new Long(llInstrumentno));
					htInstKeys.put("InstruType","C");
					htInstKeys.put("InstruDate",dtInstruDate);
					try{
						getChequeValidated(htAcctKeys,htInstKeys);
					}catch(Exception e){
						boolPending = true;
					}

					// Amounts already accepted on the same ISN are added first, e.g. a 3000 cheque
					// accepted earlier makes a 2000 cheque on that account validate as 5000.
					Long lngAcctIsn = new Long(atAcctIsn);
					// Only accepted rows are stored in htChqAmt, so a pending cheque does not add
					// to later checks.
					if(htChqAmt.get(lngAcctIsn)!=null){
						dblInstruAmount += (Double)htChqAmt.get(lngAcctIsn);
					}
					String strAmtValidationType = "W";
					Hashtable htAmtKeys = new Hashtable();
					htAmtKeys.put("UserCode",strUserId);
					htAmtKeys.put("Bank",strBankCode);
					htAmtKeys.put("Branch",strBranchCode);
					htAmtKeys.put("Module",strModule1);
					htAmtKeys.put("Scheme",strScheme);
					htAmtKeys.put("AcctNo",strAccountNo);
					htAmtKeys.put("AcctISN",lngAcctIsn);
					try{
						ArrayList arrAmountResult = mainCtlrObj.checkAmtValidation(htAmtKeys,dblInstruAmount,strAmtValidationType,dblInstruAmount);
						Vector vecDueCodes = (Vector)arrAmountResult.get(0);
						Vector vecDueMessages = (Vector)arrAmountResult.get(1);

						for(int i = 0;  i < vecDueCodes.size(); i ++){
							String strCode = (String)vecDueCodes.elementAt(i);
							String strAMsg = ((String)vecDueMessages.elementAt(i)).trim();
							if(!strAMsg.equals("")){
								iExceptionalCounter++;
								if(strExceptMessages.equals("")){
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(strAMsg).toString();
								}else{
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
								}
							}
						}
					}catch(Exception e){
						boolPending = true;
					}
					// The stored value is the running total, not the single cheque.
					if(!boolPending){
						htChqAmt.put(lngAcctIsn,new Double(dblInstruAmount));
					}
				}

				// Non-pending rows with messages get their text and "Y" through update 10209;
				// pending rows carry the text in the 10210 update below.
				if(!strExceptMessages.trim().equals("") && !boolPending){
					Vector vTitle = new Vector();
					Vector vValues = new Vector();
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("Long");
					vTitle.add("Date");
					vTitle.add("Long");
					vValues.add(strExceptMessages);
					vValues.add("Y");
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(datCurrentDate);
					vValues.add(new Long(intClgTxnNo));
					// The code, types and values are queued in three parallel lists that the loop
					// after this one reads by index.
					arrClrRecords.add(new Integer(10209));
					arrClrDetails.add(vTitle);
					arrClrValues.add(vValues);
				}

				long intTransTxnNo = 0;
				new DecimalFormat("###0.00####").setMaximumFractionDigits(6);
				Vector vTitle = new Vector();
				Vector vValues = new Vector();
				vTitle.add("String");
				vTitle.add("String");
				vTitle.add("String");
				vTitle.add("Long");
				vTitle.add("Long");
				vTitle.add("Date");
				vTitle.add("String");
				vTitle.add("String");
				// "Y" or "N" with the text, then the key of clearing type, batch, transaction,
				// date, bank and branch, in the order of the eight types.
				if(boolPending){
					vValues.add("Y");
					vValues.add(strExceptMessages);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(new Long(intClgTxnNo));
					vValues.add(datCurrentDate);
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
				}else{
					vValues.add("N");
					vValues.add(strExceptMessages);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(new Long(intClgTxnNo));
					vValues.add(datCurrentDate);
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
				}
				// Every row gets one 10210 update, whether or not a 10209 update was queued for
				// it.
				arrClrRecords.add(new Integer(10210));
				arrClrDetails.add(vTitle);
				arrClrValues.add(vValues);
				iCntr++;
			}

			// Updates run in row order after all validation; the count returned by each is not
			// tested.
			for(int i = 0; i < arrClrRecords.size(); i++){
				dataCtlrObj.updateRecord(((Integer)arrClrRecords.get(i)).intValue(),(Vector)arrClrDetails.get(i),(Vector)arrClrValues.get(i));
			}

			// Eighteen inputs for procedure 9197: the 16 of the authorisation layout followed by
			// bank and branch again.
			Vector vecParameter = new Vector();
			vecParameter.add(strBankCode);
			vecParameter.add(strBranchCode);
			vecParameter.add(datCurrentDate);
			vecParameter.add("A");
			vecParameter.add(strUserId);
			vecParameter.add(String.valueOf(llBatchNo));
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add(strClearingType);
			vecParameter.add("");
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add("");
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add("");
			vecParameter.add("");
			vecParameter.add("");
			vecParameter.add(strBankCode);
			vecParameter.add(strBranchCode);
			// The procedure's output map is not kept; the method returns vecResult.
			doInwardPosting(vecParameter);
			return vecResult;
		}
		catch (Exception objException)
		{
			throw new EJBException(objException.getMessage());
		} 
	}

	/**
	 * Calls procedure 9197 with the caller's 18 inputs, typed by the list here, and returns its
	 * output map; a failure is rewrapped as EJBException.
	 */
	public Hashtable doInwardPosting(Vector vecParameter) throws Exception
	{
		DataCtlr dataCtlrObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int intProcedureId = 9197;
		Vector vecParamTypes = new Vector();
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("Date");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("double");
		vecParamTypes.addElement("double");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		try
		{
			// The input vector must match the 18 types by position.
			return dataCtlrObj.callProcedure(intProcedureId,vecParamTypes,vecParameter);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Marks each record pending or not, choosing the flag from vecPending at the same index and
	 * storing the same exception text on every record.
	 */
	public boolean markInwdPendingBatch(ArrayList arrRecords, Vector vecPending, String strBankCode, String strBranchCode, String strClearingType, String strExceptMessages, int intBatchNo,
			Date datCurrentDate)
	{
		boolean blnResult = true;
		try
		{
			new Hashtable();
			// Records are processed in list order; each is one separate update.
			for(int i = 0; i < arrRecords.size(); i++){
				Hashtable htRecord = (Hashtable)arrRecords.get(i);
				long lngInwardTxnNo = (long)((Double)htRecord.get("INWARDTXNNO")).doubleValue();
				String strModule = (String)htRecord.get("MODULE");
				String strScheme = (String)htRecord.get("SCHEME");
				String strAccountNo = (String)htRecord.get("ACCOUNTNO");
				boolean blnPending;
				if(((String)vecPending.elementAt(i)).equalsIgnoreCase("Y")){
					blnPending = true;
				}else{
					blnPending = false;
				}
				// Transaction and batch numbers are passed as int, so values above
				// Integer.MAX_VALUE would wrap.
				markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)lngInwardTxnNo,datCurrentDate,blnPending);
			}
			return blnResult;
		}
		catch(Exception e)
		{
			// Any exception stops the loop and returns false, leaving records already handled
			// updated.
			return false;
		}
	}

	/**
	 * Validates every record of a batch whose status is not "A" and marks it pending or not.
	 * Returns one Hashtable per processed record with the transaction number, account, instrument
	 * details and amount as strings, plus the pending flag.
	 */
	public ArrayList markPendingBatchVal(ArrayList arrRecords, String strBankCode, String strBranchCode, String strClearingType, int intBatchNo, Date datCurrentDate, String strUserCode,
			String strUserBank, String strUserBranch) throws Exception
	{
		ArrayList arrResult = new ArrayList();
		MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
		SearchCtlr searchCtlrObj = ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr")).create();
		try
		{
			// Records with status "A" produce no result entry, so the returned list can be shorter
			// than arrRecords.
			for(int iRec = 0; iRec < arrRecords.size(); iRec++){
				boolean blnErrFlag = false;
				Hashtable htResult = new Hashtable();
				Hashtable htRecord = (Hashtable)arrRecords.get(iRec);
				// records already authorised are skipped
				if(!((String)htRecord.get("STATUS")).equalsIgnoreCase("A")){
					// The record keys are those built by getInwrdDetails, including PRODUCTTYPE.
					String strModule = (String)htRecord.get("MODULE");
					String strProductType = (String)htRecord.get("PRODUCTTYPE");
					String strScheme = (String)htRecord.get("SCHEME");
					String strAccountNo = (String)htRecord.get("ACCOUNTNO");
					boolean blnMinBalOk = true;
					// Starts from this cheque's amount; the loop below adds the other pending
					// cheques on the same account.
					double dblTotalAmount = (Double)htRecord.get("INSTRUMENTAMOUNT");
					// add the amounts of the other pending cheques on the same account
					if(!strProductType.equalsIgnoreCase("OT")){
						// For a cheque of 1000 on an account that also has pending cheques of 2500
						// and 500, the total becomes 4000; GL-module and authorised records are
						// left out.
						for(int iOther = 0; iOther < arrRecords.size(); iOther++){
							Hashtable htOther = (Hashtable)arrRecords.get(iOther);
							String strOtherAccountNo = (String)htOther.get("ACCOUNTNO");
							String strOtherModule = (String)htOther.get("MODULE");
							String strOtherScheme = (String)htOther.get("SCHEME");
							String strOtherStatus = (String)htOther.get("STATUS");
							if(iRec != iOther && strAccountNo.equals(strOtherAccountNo) && strModule.equals(strOtherModule) && strScheme.equals(strOtherScheme)
									&& !strOtherStatus.equalsIgnoreCase("A") && !strOtherModule.equalsIgnoreCase("GL")){
								dblTotalAmount += (Double)htOther.get("INSTRUMENTAMOUNT");
							}
						}
					}
					boolean blnValidate;
					if(strProductType.equalsIgnoreCase("OT")){
						blnValidate = false;
					}else{
						blnValidate = true;
					}
					Hashtable htAcctDetails = null;
					if(blnValidate){
						try{
							htAcctDetails = searchCtlrObj.getAccountDetails(strBankCode,strBranchCode,strModule,strScheme,strAccountNo);
						}catch(Exception e){
							e.printStackTrace();
							blnErrFlag = true;
						}
						// Balance after equals ledger minus total, e.g. ledger 5000 and total 4000
						// give 1000. A failed account lookup gives 0 instead.
						double dblBalanceAfter = (htAcctDetails == null) ? 0 : (Double)htAcctDetails.get("LocalLedgerBalance") - dblTotalAmount;
						double dblMinBalWithChqBook = 0.0;
						try{
							RowSet rsSchemeInfo = mainCtlrObj.getSchemeInformation(strBankCode,strBranchCode,strModule,strScheme);
							rsSchemeInfo.beforeFirst();
							rsSchemeInfo.next();
							// MINBALWITHCHQBK is the floor; any failure to read it leaves 0 and
							// sets the error flag.
							dblMinBalWithChqBook = rsSchemeInfo.getDouble("MINBALWITHCHQBK");
						}catch(Exception e){
							blnErrFlag = true;
						}
						// With a floor of 1500 the balance of 1000 fails the minimum-balance test.
						if(dblBalanceAfter < dblMinBalWithChqBook){
							blnMinBalOk = false;
						}
					}
					long atAcctIsn = (Long)htRecord.get("ACCOUNTISN");
					String strInstrumentType = (String)htRecord.get("INSTRUMENTTYPE");
					long llInstrumentNo = (Long)htRecord.get("INSTRUMENTNO");
					String strChqSeries = (String)htRecord.get("SERIES");
					double dblInstruAmount = (Double)htRecord.get("INSTRUMENTAMOUNT");
					Date dtInstruDate = (Date)htRecord.get("INSTRUMENTDATE");
					String strInstruUserid = (String)htRecord.get("USERID");
					String strParticulars = (String)htRecord.get("PARTICULARS");
					double dblInwardTxnNo = (Double)htRecord.get("INWARDTXNNO");
					String strValidationType = "W";
					String strExceptMessages = "";
					int iExpCntAcct = 0;
					int intExceptionalCounterAm = 0;
					int i = 0;
					if(blnValidate){
						try{
							// Account and amount checks run in one try block, so a failure in
							// either sets the error flag.
							ArrayList arrAccountResult = mainCtlrObj.checkAccountValidation(strBankCode,strBranchCode,strModule,strScheme,strAccountNo,atAcctIsn,strValidationType);
							Vector vecCodes = (Vector)arrAccountResult.get(0);
							Vector vecMessages = (Vector)arrAccountResult.get(1);
							for(; i < vecCodes.size(); i++){
								String strCode = (String)vecCodes.elementAt(i);
								String strAMsg = (String)vecMessages.elementAt(i);
								// Because && binds tighter than ||, the test is true whenever the
								// trimmed message is non-blank, whatever blnMinBalOk is.
								if(!strAMsg.trim().equals("") && !blnMinBalOk || !strAMsg.trim().equals("")){
									iExpCntAcct++;
									// The reference test works because strExceptMessages starts as
									// that same interned literal and is only reassigned to other
									// strings.
									if(strExceptMessages == ""){
										strExceptMessages = strAMsg;
									}else{
										strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
									}
								}
							}
							Hashtable htAmtKeys = new Hashtable();
							htAmtKeys.put("UserCode",strUserCode);
							// The amount check uses the user's bank and branch, not the record's.
							htAmtKeys.put("Bank",strUserBank);
							htAmtKeys.put("Branch",strUserBranch);
							htAmtKeys.put("Module",strModule);
							htAmtKeys.put("Scheme",strScheme);
							htAmtKeys.put("AcctNo",strAccountNo);
							htAmtKeys.put("AcctISN",new Long(atAcctIsn));
							ArrayList arrAmountResult = new ArrayList();
							String strAmountMessages = "";
							try{
								arrAmountResult = mainCtlrObj.checkAmtValidation(htAmtKeys,dblInstruAmount,strValidationType,dblInstruAmount);
							}catch(Exception e){
								blnErrFlag = true;
							}
							// If checkAmtValidation threw, arrAmountResult is still empty, so
							// get(1) throws and the outer catch sets the error flag again.
							Vector vecDueMessages = (Vector)arrAmountResult.get(1);
							Vector vecDueCodes = (Vector)arrAmountResult.get(0);
							for(int j = 0; j < vecDueCodes.size(); j++){
								String strCode = (String)vecDueCodes.elementAt(j);
								String strAMsg = (String)vecDueMessages.elementAt(j);
								if(!strAMsg.trim().equals("") && !blnMinBalOk || !strAMsg.trim().equals("")){
									intExceptionalCounterAm++;
									if(strAmountMessages.equalsIgnoreCase("")){
										strAmountMessages = strAMsg;
									}else{
										strAmountMessages = new StringBuffer().append(strAmountMessages).append(",").append(strAMsg).toString();
									}
								}
							}
							// Amount messages are appended after the account messages and stored
							// together, separated by a comma.
							strExceptMessages = new StringBuffer().append(strExceptMessages).append((strExceptMessages.equals("") || strAmountMessages.equals("")) ? "" : ",").append(strAmountMessages).toString();
						}catch(Exception e){
							blnErrFlag = true;
						}
					}
					// Today's date without its time, rebuilt the same way as in
					// doPostInwNotMrkedPend.
					java.sql.Date sqlDtCurrent = new java.sql.Date(datCurrentDate.getYear(),datCurrentDate.getMonth(),datCurrentDate.getDate());
					Hashtable htAcctKeys = new Hashtable();
					htAcctKeys.put("Bank",strBankCode);
					htAcctKeys.put("Branch",strBranchCode);
					htAcctKeys.put("Module",strModule);
					htAcctKeys.put("Scheme",strScheme);
					htAcctKeys.put("AcctNo",strAccountNo);
					htAcctKeys.put("CurrentDate",sqlDtCurrent);
					htAcctKeys.put("AcctISN",new Long(atAcctIsn));
					Hashtable htInstKeys = new Hashtable();
					htInstKeys.put("CheqNo",new Long(llInstrumentNo));
					htInstKeys.put("InstruType","C");
					// The cheque series is passed to the cheque check only on this path.
					htInstKeys.put("CheqSeries",strChqSeries);
					htInstKeys.put("InstruDate",dtInstruDate);
					try{
						getChequeValidated(htAcctKeys,htInstKeys);
					}catch(Exception e){
						blnErrFlag = true;
					}
					// Debug output of the values that decide the pending flag below.
					System.out.println(new StringBuffer().append("blnErrFlag\t\t").append(blnErrFlag).toString());
					System.out.println(new StringBuffer().append("iExpCntAcct\t\t").append(iExpCntAcct).toString());
					System.out.println(new StringBuffer().append("intExceptionalCounterAm \t\t").append(intExceptionalCounterAm).toString());
					System.out.println(new StringBuffer().append("strProductType\t\t").append(strProductType).toString());
					String strPending;
					// A record goes ahead unpending only when no call failed, neither check
					// returned a message, the minimum balance holds and the product type is not
					// "OT". Unlike doPostInwNotMrkedPend, any validation message here makes the
					// record pending.
					if(!blnErrFlag && blnMinBalOk && iExpCntAcct <= 0 && intExceptionalCounterAm <= 0 && !strProductType.equalsIgnoreCase("OT")){
						// Transaction and batch numbers are cast to int for the update.
						markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)dblInwardTxnNo,datCurrentDate,false);
						strPending = "N";
					}else{
						markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)dblInwardTxnNo,datCurrentDate,true);
						strPending = "Y";
					}
					// Numbers are returned as strings, e.g. transaction 345.0 becomes "345".
					htResult.put("lngTransTxnNo",new Long((long)dblInwardTxnNo).toString());
					htResult.put("strTransModule",strModule);
					htResult.put("strTransScheme",strScheme);
					htResult.put("strTransAccountNo",strAccountNo);
					htResult.put("strInstrumentType",strInstrumentType);
					htResult.put("lngIntrumentNo",new Long(llInstrumentNo).toString());
					htResult.put("dblInstrumentAmount",new Double(dblInstruAmount).toString());
					htResult.put("strPending",strPending);
					arrResult.add(htResult);
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return arrResult;
	}

/*
 * InwardClearingCtlrEJB Bean implementation class for Enterprise Bean:
 * InwardClearingCtlr
 */

	private ArrayList dataList = null;

	/**
	 * Returns the inward transaction details
	 * 
	 */

	public Hashtable getInwrdDetInfo(String p_strBank, String p_strBranch,
			String p_strClearingType, long p_lngBatchNo, java.util.Date p_dtBatchDate, double p_dblInwardTxnNo,
			String p_strSeriesType)
			throws Exception {
		// Looks up one detail row by full key and returns its non-null columns. The empty check
		// goes to ValidatorCtlr.valCheckRowSet, and TRANSCODE is returned as an Integer, whereas
		// the six-argument form returns it as text.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		ValidatorCtlr vServiceInt = ((ValidatorCtlrHome) EJBHomeCache
				.getHome("ValidatorCtlr")).create();
		Hashtable htblInwrdDet = new Hashtable();
		String fromDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		fromDate = dateFormat.format(p_dtBatchDate);

		RowSet rs = null;
		boolean dCheck = false;
		int selectId = 0;

		String strSql = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK=? AND BRANCH=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND INWARDTXNNO=?";
		Object[] args = { p_strBank, p_strBranch, p_strClearingType,
				new Long(p_lngBatchNo), p_dtBatchDate,
				new Double(p_dblInwardTxnNo) };
		try {

			rs = getDataMgr().getRowSet(strSql, args);
			

			try {
				// Any failure of the row check is reported as "Invalid Transaction Number".
				dCheck = vServiceInt.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception("Invalid Transaction Number");
			}
			rs.beforeFirst();
			rs.next();
			// When the validator returns false, an empty Hashtable is returned.
			if (dCheck) {
				// A newly made wrapper is never null, so numeric keys are always stored, with 0
				// for SQL NULL.
				if (new Long(rs.getLong("BATCHNO")) != null) {
					htblInwrdDet.put("BATCHNO",
							new Long(rs.getLong("BATCHNO")));
				}
				if (rs.getDate("BATCHDATE") != null) {
					htblInwrdDet.put("BATCHDATE", rs.getDate("BATCHDATE"));
				}
				if (new Double(rs.getDouble("INWARDTXNNO")) != null) {
					htblInwrdDet.put("INWARDTXNNO", new Double(rs
							.getDouble("INWARDTXNNO")));
				}
				if (rs.getString("MODULE") != null) {
					htblInwrdDet.put("MODULE", rs.getString("MODULE"));
				}
				if (rs.getString("SCHEME") != null) {
					htblInwrdDet.put("SCHEME", rs.getString("SCHEME"));
				}
				if (rs.getString("ACCOUNTNO") != null) {
					htblInwrdDet.put("ACCOUNTNO", rs.getString("ACCOUNTNO"));
				}
				if (new Long(rs.getLong("ACCOUNTISN")) != null) {
					htblInwrdDet.put("ACCOUNTISN", new Long(rs
							.getLong("ACCOUNTISN")));
				}
				if (rs.getString("INSTRUMENTTYPE") != null) {
					htblInwrdDet.put("INSTRUMENTTYPE", rs
							.getString("INSTRUMENTTYPE"));
				}
				if (rs.getString("INSTRUMENTBANK") != null) {
					htblInwrdDet.put("INSTRUMENTBANK", rs
							.getString("INSTRUMENTBANK"));
				}
				if (new Long(rs.getLong("INSTRUMENTNO")) != null) {
					htblInwrdDet.put("INSTRUMENTNO", new Long(rs
							.getLong("INSTRUMENTNO")));
				}
				if (rs.getDate("INSTRUMENTDATE") != null) {
					htblInwrdDet.put("INSTRUMENTDATE", rs
							.getDate("INSTRUMENTDATE"));
				}
				if (new Double(rs.getDouble("INSTRUMENTAMOUNT")) != null) {
					htblInwrdDet.put("INSTRUMENTAMOUNT", new Double(rs
							.getDouble("INSTRUMENTAMOUNT")));
				}
				if (rs.getString("PARTICULARS") != null) {
					htblInwrdDet.put("PARTICULARS", rs
							.getString("PARTICULARS"));
				}
				if (rs.getString("STATUS") != null) {
					htblInwrdDet.put("STATUS", rs.getString("STATUS"));
				}
				if (rs.getString("REJECTIONCODE") != null) {
					htblInwrdDet.put("REJECTIONCODE", rs
							.getString("REJECTIONCODE"));
				}
				if (rs.getString("PENDING") != null) {
					htblInwrdDet.put("PENDING", rs.getString("PENDING"));
				}
				if (rs.getString("EXCEPTIONALINWARD") != null) {
					htblInwrdDet.put("EXCEPTIONALINWARD", rs
							.getString("EXCEPTIONALINWARD"));
				}
				if (rs.getString("USERID") != null) {
					htblInwrdDet.put("USERID", rs.getString("USERID"));
				}
				if (rs.getDate("ENTEREDTIME") != null) {
					htblInwrdDet.put("ENTEREDTIME", rs
							.getDate("ENTEREDTIME"));
				}
				if (rs.getString("OFFICERID") != null) {
					htblInwrdDet.put("OFFICERID", rs.getString("OFFICERID"));
				}
				if (rs.getString("SERIES") != null) {
					htblInwrdDet.put("SERIES", rs.getString("SERIES"));
				}

				if (new Long(rs.getLong("TXNNO")) != null) {
					htblInwrdDet.put("TXNNO", new Long(rs.getLong("TXNNO")));
				}

				String strPresentingBank = "";
				String strPresentingBranch = "";

				if (rs.getString("PRESEBANK") != null) {
					strPresentingBank = rs.getString("PRESEBANK");
				}
				if (rs.getString("PRESEBRANCH") != null) {
					strPresentingBranch = rs.getString("PRESEBRANCH");
				}
				htblInwrdDet.put("PRESEBANK", strPresentingBank);
				htblInwrdDet.put("PRESEBRANCH", strPresentingBranch);
				// getInt reads a NULL TRANSCODE as 0.
				int intCode = rs.getInt("TRANSCODE");
				htblInwrdDet.put("TRANSCODE", (new Integer(intCode)));
			}
		} catch (Exception e) {
			
			throw e;
		} finally {
			rs = null;
			dataCtlr = null;
			strSql = null;
			args = null;
		}
		return htblInwrdDet;

	}

	/**
	 * Process the inward transaction
	 * 
	 * @param p_dh request data holding the batch details under "dHash"
	 */
	public DHash inwardTallyTxn(DHash p_dh) throws Exception {
		// Tallies a batch with the same leg order as inwardTally. Payable and receivable amounts
		// are used only when the clearing-house amount differs from the instrument total, and no
		// service-branch keys, particulars or count are passed on.
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();

		
		try {
			// Batch values come from the nested "dHash", the rest from the outer DHash, as in
			// inwardTally.
			DHash dh = (DHash) p_dh.get("dHash");
			DHash resultDHash = new DHash();
			String strClearingType = (String) dh.get("strClearingType");
			long lngBatchNumber = dh.getLong("lngBatchNumber");
			Hashtable htblClrngTypeChHouse = (Hashtable) dh.get("htblClrngType");
			double dblCLGHouseAmount = dh.getDouble("dblCLGHouseAmount");
			double dblPRAmount = dh.getDouble("dblPRAmount");

			String strBank = p_dh.getString("strBank");
			String strBranch = p_dh.getString("strBranch");
			java.util.Date dtCurrentDay = p_dh.getDate("dtCurrentDate");
			String strBaseCurrency = p_dh.getString("strBaseCurrency");
			String strUserID = p_dh.getString("strUserId");
			double dblInstrmntTtl = dh.getDouble("dblInstrmntTtl");

			
			double dblPayAmt = 0.0;
			double dblRcvAmt = 0.0;

			// Exact double comparison: with clearing-house 10000.00 and instrument total 10000.00,
			// both difference amounts stay 0 whatever the caller supplied.
			if (dblCLGHouseAmount != dblInstrmntTtl) {
				dblPayAmt = p_dh.getDouble("dblPayableAmt");
				dblRcvAmt = p_dh.getDouble("dblRvrsbleAmt");
				
			}
			// Difference rows are written before any transaction, as in inwardTally.
			ArrayList alstInwBatDiff = (ArrayList) p_dh.get("alstInwBatDiff");

			if (alstInwBatDiff.size() > 0) {
				for (int i = 0; i < alstInwBatDiff.size(); i++) {
					createInwardDifference((Hashtable) alstInwBatDiff.get(i));
					
				}
			}
			long lngTransactionNo = 0;
			long lngErrorTrnsfrBatchNo = 0;
			long lngAccountMasterTrnNo = 0;
			long lngChargesTrnNo = 0;
			String strTransactionType = "T";

			// The clearing-house leg's T number, returned as lngNextNoTrans1.
			lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
					strBank, strBranch);

			long lngNextNoTrans1 = lngTransactionNo;

			Hashtable htblTransaction = new Hashtable();
			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("CHHModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("CHHScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("CHHAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("ClrngHouseISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(
					dblCLGHouseAmount));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "B"); // B=Batch txn , T=Transfer
			// txn

			createTransaction(htblTransaction);

			strTransactionType = "B";

			String strTransferTxn = dh.getString("strTransferTxn");

			// A B number for the transfer batch is drawn only when TransferTxn is "Y".
			if (strTransferTxn.equals("Y")) {

				lngErrorTrnsfrBatchNo = calculateCtlr.getNextNo(
						strTransactionType, strBank, strBranch);

			}

			long lngNextNo1 = lngErrorTrnsfrBatchNo;

			int intSerialNo = 1;
			// Header credit is clearing-house plus payable, e.g. 10000 + 200 gives 10200, and
			// debit is the receivable amount.
			double dblCreditAmt = dblCLGHouseAmount + dblPayAmt;

			Hashtable htblTransfer = new Hashtable();
			htblTransfer.put("Bank", strBank);
			htblTransfer.put("Branch", strBranch);
			htblTransfer.put("XfrBatchNo", new Long(lngErrorTrnsfrBatchNo));
			htblTransfer.put("TotalDebitAmt", new Double(dblRcvAmt));
			htblTransfer.put("CLGHouseAmount", new Double(dblCreditAmt));
			htblTransfer.put("CurrentDay", dtCurrentDay);
			htblTransfer.put("UserID", strUserID);
			htblTransfer.put("Status", "A");
			htblTransfer.put("intSerialNo", new Integer(intSerialNo));
			if (strTransferTxn.equals("Y"))
				createTransferHeader(htblTransfer);

			Hashtable htblTransferDetail = new Hashtable();
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("CHHModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("CHHScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("CHHAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("ClrngHouseISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblCLGHouseAmount));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "C");
			if (strTransferTxn.equals("Y"))
				createTransferDetails(htblTransferDetail);

			strTransactionType = "T";

			// The receivable leg draws a T number only for a positive amount; lngNextNoTrans2 is 0
			// otherwise.
			if (dblRcvAmt > 0) {
				lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
						strBank, strBranch);

				lngAccountMasterTrnNo = lngTransactionNo;
			}

			long lngNextNoTrans2 = lngAccountMasterTrnNo;

			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("RDIModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("RDIScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("RDIAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("RcvblDiffInISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(dblRcvAmt));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "T"); // B=Batch txn , T=Transfer
			// txn
			if (dblRcvAmt > 0)
				createTransaction(htblTransaction);

			// Serials 1, 2 and 3 are fixed by leg, whether or not the receivable line was written.
			intSerialNo = intSerialNo + 1;
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("RDIModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("RDIScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("RDIAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("RcvblDiffInISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblRcvAmt));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "D");

			if (strTransferTxn.equals("Y") && (dblRcvAmt > 0))
				createTransferDetails(htblTransferDetail);

			strTransactionType = "T"; 

			// The payable leg, with its own T number, is written only for a positive amount.
			if (dblPayAmt > 0) {
				lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
						strBank, strBranch);

				lngChargesTrnNo = lngTransactionNo;
			}

			long lngNextNoTrans3 = lngChargesTrnNo;

			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("PDIModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("PDIScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("PDIAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("PayableDiffInISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(dblPayAmt));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "B"); // B=Batch txn , T=Transfer
			// txn
			if (dblPayAmt > 0)
				createTransaction(htblTransaction);

			// The payable line is serial 3 and uses Flag "C", like inwardTally's.
			intSerialNo = intSerialNo + 1;
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("PDIModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("PDIScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("PDIAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("PayableDiffInISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblPayAmt));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "C");

			if (strTransferTxn.equals("Y") && (dblPayAmt > 0))
				createTransferDetails(htblTransferDetail);

			Hashtable htblOwinBatchHeader = new Hashtable();
			htblOwinBatchHeader.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblOwinBatchHeader.put("Bank", strBank);
			htblOwinBatchHeader.put("Branch", strBranch);
			htblOwinBatchHeader.put("ClearingType", strClearingType);
			htblOwinBatchHeader.put("CurrentDay", dtCurrentDay);
			htblOwinBatchHeader.put("BatchNo", new Long(lngBatchNumber));
			htblOwinBatchHeader.put("dblInstrmntTtl", new Double(dblInstrmntTtl));
			htblOwinBatchHeader.put("strUserId", strUserID);
			
			// Marks the header tallied with the instrument total and the transfer batch number.
			updateInwrdbtchhdr(htblOwinBatchHeader);

			// lngNextNo1 holds the transfer batch number, and Trans1 to Trans3 the leg transaction
			// numbers, 0 for skipped legs.
			resultDHash.putLong("lngNextNo1", lngNextNo1);
			resultDHash.putLong("lngNextNoTrans1", lngNextNoTrans1);

			resultDHash.putLong("lngNextNoTrans2", lngNextNoTrans2);

			resultDHash.putLong("lngNextNoTrans3", lngNextNoTrans3);

			resultDHash.putDouble("dblInstrmntTtl", dblInstrmntTtl);
			return resultDHash;

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {

		}
	}

	/**
	 * Checks whether the given parameter values represent valid outward clearing
	 * type
	 */

	public void checkOWClrStatus(String strBank, String strBranch,
			String strClearingType) throws Exception {

		// Checks through registered query 9382 that a clearing type is valid for outward clearing
		// at this bank and branch; the first column of the first row must be non-zero.
		RowSet rsetClrngHouse = null;
		try {
			// DataCtlr comes from an explicitly named home on the DMServers address here.
			DataCtlr dataCtlr = ((DataCtlrHome) new EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",  
							DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			int iSelect = 9382;

			Vector vParam = new Vector();
			Vector vValue = new Vector();
			vParam.addElement("String");
			vParam.addElement("String");
			vParam.addElement("String");
			vValue.addElement(strBank);
			vValue.addElement(strBranch);
			vValue.addElement(strClearingType);
			rsetClrngHouse = dataCtlr.getRowSet(iSelect, vParam, vValue);

			if (rsetClrngHouse != null) {
				if (rsetClrngHouse.first()) {
					// A zero first column, an empty result and a null RowSet all give the same
					// message.
					if (rsetClrngHouse.getLong(Long.valueOf(1).intValue())==0)
						throw new Exception(
								"This Clearing Type is not a Valid Outward Clearing Type");
				} else {
					throw new Exception(
							"This Clearing Type is not a Valid Outward Clearing Type");
				}
			}

			else
				throw new Exception(
						"This Clearing Type is not a Valid Outward Clearing Type");

		} catch (Exception p_e) {
			// Any failure, lookup errors included, is reported with that one message.
			throw new Exception(
					"This Clearing Type is not a Valid Outward Clearing Type");
		} finally {
			rsetClrngHouse = null;
		}
	}

	/**
	 * Creates a new IDataMgr from its home on every call, so methods that call this twice work
	 * with two instances.
	 */
	private IDataMgr getDataMgr() {
		try {
			// The home is looked up by class name and server constants, not the short EJBHomeCache
			// name.
			return ((IDataMgrHome) new EJBHomeCache().getHome(
					"dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();

		} catch (RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}

	/**
	 * Creates an IAccountMgr from its named home; a create failure becomes a DMRuntimeException
	 * with ExCode "no.main.ctrl".
	 */
	private IAccountMgr getAccountMgr() throws RemoteException {

		IAccountMgrHome iAbh = null;
		try {
			iAbh = ((IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME));
			return iAbh.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}

	}

	/**
	 * Runs registered update 10472 with six values bound in parameter order; zero rows updated
	 * throws.
	 */
	private boolean updateInwardBatchHeader(String strBank, String strBranch,
			String strClearingType, String strSeries, long lngBatchNo,
			java.util.Date dtBtchDate) throws Exception {

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();

		String frmtdtBtchDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		frmtdtBtchDate = dateFormat.format(dtBtchDate);
		int updateId = 10472;
		Vector vTypes = new Vector();
		Vector vValues = new Vector();
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("long");
		vTypes.add("Date");

		// newInwEntry and modInwEntry pass status, bank, login branch and clearing type into these
		// first four slots.
		vValues.add(strBank);
		vValues.add(strBranch);
		vValues.add(strClearingType);
		vValues.add(strSeries);
		vValues.add(new Long(lngBatchNo));
		vValues.add(dtBtchDate);

		// The formatted date text is not bound; the Date itself is.
		int i = dataCtlr.updateRecord(updateId, vTypes, vValues);
		
		if (i == 0)
			throw new EJBException(" InwardBatchHeader not updated ");
		
		dataCtlr = null;
		vTypes = null;
		vValues = null;
		return true;
	}

	/**
	 * Writes the unrecovered part of a modified or added charge either to CHANGESTXN or to
	 * INCOMESEEPAGE, depending on the user's option, unless the scheme charge is applicable for
	 * recovery.
	 */
	public void insertNonRecoverCharges(ArrayList alstUserDetList, ArrayList p_ControlParameters)
			throws RemoteException {

		AccountKey acctKey = new AccountKey();

		String strModuleCode = "INWRET";
		boolean blnChangesTxn = false;
		String strTrnType = "";

		long lngProcessNo = 0;

		java.sql.Date dtBranchCurrDate = (java.sql.Date) p_ControlParameters
				.get(3);

		// p_ControlParameters holds bank, branch, process number (Long) and branch date
		// (java.sql.Date) at indexes 0 to 3.
		String strBank = (String) p_ControlParameters.get(0);
		String strBranch = (String) p_ControlParameters.get(1);
		lngProcessNo = (Long) p_ControlParameters.get(2);

		// alstUserDetList holds type, changes option, module, scheme, account number, ISN,
		// recovered amount, charged amount, charge code and user code at indexes 0 to 9.
		String strChargeCode = (String) alstUserDetList.get(8);
		boolean blnAppForRec = false;

		acctKey.setBank(strBank);
		acctKey.setBranch(strBranch);
		acctKey.setModule((String) alstUserDetList.get(2));
		acctKey.setScheme((String) alstUserDetList.get(3));
		acctKey.setAcctNo((String) alstUserDetList.get(4));
		acctKey.setAcctISN((Long) alstUserDetList.get(5));
		acctKey.setUserCode((String) alstUserDetList.get(9));
		acctKey.setBranchCurrDate(dtBranchCurrDate);

		// A null changes option stays false, sending any difference to income seepage.
		if (alstUserDetList.get(1) != null)
			blnChangesTxn = (Boolean) alstUserDetList.get(1);
		if (alstUserDetList.get(0) != null)
			strTrnType = (String) alstUserDetList.get(0);

		// The scheme charge for the account's module and scheme and this charge code decides
		// whether anything is written.
		SchemeCharge chObj = getRemitMgr().fetchSchemeCharge(
				acctKey.getBank(), acctKey.getBranch(),
				acctKey.getModule(), acctKey.getScheme(), strChargeCode);

		// A null charge object leaves blnAppForRec false, so the difference is still handled.
		if (chObj != null)
			blnAppForRec = chObj.appForRec();

		if (!blnAppForRec) {
			double dblRecoveredAmt = (Double) alstUserDetList.get(6);
			double dblChargedAmt = (Double) alstUserDetList.get(7);
			// Difference is recovered minus charged, e.g. 150 recovered and 100 charged give 50.
			double dblDifferenceAmt = dblRecoveredAmt - dblChargedAmt;

			// Only types "M" and "A", in any case, with recovered above charged write anything.
			if ((dblRecoveredAmt > dblChargedAmt)
					&& (strTrnType.equalsIgnoreCase("M") || strTrnType
							.equalsIgnoreCase("A"))) { // Additional and Modified
				// Charges
				// Considered
				if (blnChangesTxn) { // If user option is yes

					// A failure names the CHANGESTXN table and keeps the original exception as
					// cause.
					try {
						getRemitMgr().insertIntoChangestxn(acctKey,
								lngProcessNo, strChargeCode, dblDifferenceAmt,
								strModuleCode);
					} catch (Exception e) {
						Object[] Values = { "CHANGESTXN" };
						throw new DMEjbException(new ExCode(
								"error.ins.table", Values),
								e);
					}

				} else { // Into Income Seepage
					// A failure names INCOMESEEPAGE and keeps the original exception as cause.
					try {
						getRemitMgr().insertIntoIncomeseepage(acctKey,
								dblDifferenceAmt, strChargeCode, lngProcessNo);
					} catch (Exception e) {
						Object[] Values = { "INCOMESEEPAGE" };
						throw new DMEjbException(new ExCode(
								"error.ins.table", Values),
								e);
					}
				}
			}

		}
	}

	/**
	 * Creates an IRemitMgr from its named home for each call; a create failure becomes a
	 * DMRuntimeException with the cause attached.
	 */
	private static IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgrHome iAbh = null;
		try {
			iAbh = (IRemitMgrHome) new EJBHomeCache().getHome(
					"dm.bean.remit.IRemitMgrHome", "IRemitMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME);
			return iAbh.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("home.create.failed"),
					e);
		}
	}
	
	  /**
	   * Passes the lookup straight to IRemitMgr.fetchChargeOptions and returns its result.
	   */
	  public ChargeOption fetchChargeOptions(String strBank,String strBranch,String strModuleCode,
	            String strSchemeCode,String strSequence) throws Exception, RemoteException {
	    	return getRemitMgr().fetchChargeOptions(strBank,strBranch,strModuleCode,strSchemeCode,strSequence);
	    }
}
