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

/**
 * Session bean that reads clearing-type setup, inward batch header and detail rows, and account
 * master rows into Hashtables keyed by column-style names. Every query uses ? placeholders bound
 * in array order, so params must match the placeholder order exactly.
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
          Hashtable resultHash = new Hashtable();
          resultHash = getClearingTypeInfo(clg,  bnk, br);
          String mltplSkdlInward =(String) resultHash.get("MltplSkdlInward");

          String warning = "";
          // valBatchExists returns an empty string, not null, when no batch exists. So the WARNING
          // key is always present, and callers must test for an empty value rather than a missing
          // key.
          warning = valBatchExists (clg,mltplSkdlInward , bnk, br , trnsnDate );
          if (warning != null) {
                  resultHash.put("WARNING",warning);
          }
          return resultHash;

    }    

	/**
	 * Looks up a clearing type by code alone, without bank or branch. Unlike the three-argument
	 * form, it does not reject a blank clearing house head GL, and it does not return
	 * Inputbnkbrnch or ModifyReqdAfterTally.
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
			// Only the first matching row is read. A missing row and any database error both end
			// as an EJBException carrying only the message text.
			clrRws = getDataMgr().getRowSet(query,params); 
			if (clrRws.next())
			{
				clrhash.put("ClearingType",cod);
				clrhash.put("SusBank",clrRws.getString("SusBank"));
				clrhash.put("SusBranch",clrRws.getString("SusBranch"));
				clrhash.put("SusModule",clrRws.getString("SusModule"));
				clrhash.put("SusScheme",clrRws.getString("SusScheme"));
				clrhash.put("SusAccountNo",clrRws.getString("SusAccountNo"));
				// JDBC getLong returns 0 for SQL NULL, so an unset ISN column comes back as Long
				// 0, not null.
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
			throw new javax.ejb.EJBException(e.getMessage());
		}


		return clrhash;
	}



	/**
	 * Bank- and branch-specific lookup. It fails if the clearing house head module, scheme or
	 * account number is null or blank.
	 */
	public Hashtable getClearingTypeInfo(String cod, String bnk ,String br) throws Exception
	{
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable clrhash = new Hashtable();
		RowSet cbrTabRws = null;
		String userId="",time="",crdrflg = "";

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
				
				
				// This check runs before any CHH value is stored. A clearing type without a usable
				// clearing house head GL therefore never yields a partial hash.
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
				// Defaults to "N" when MODREQAFTTALY is null or only whitespace, so
				// ModifyReqdAfterTally is never null or blank.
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
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String query="select  XfrTxn,CHHModule,CHHScheme,CHHAccountNo,ClrngHouseISN,RDIModule,RDIScheme,RDIAccountNo,RcvblDiffInISN,PDIModule,PDIScheme,PDIAccountNo,PayableDiffInISN ,SusBank,SusBranch,SusModule,SusScheme,SusAccountNo,SuspenseHeadISN,MltplSkdlinward,Description,CHQRETINTAMT,CHQRETINTREQ from ClearingTypeCodes where  ClearingType=? and Bank=? and Branch=?";
		Object[] params = {cod, bnk, br};
		RowSet cbrTabRws = null;
		RowSet clrRws = null;		
		try{
			clrRws = getDataMgr().getRowSet(query,params);  
			if (clrRws.next()) {
				return clrRws;
			}else throw new Exception("Clearing Type not Found ");
		}catch(Exception e){
			throw e;
		}finally {
			// Clears only the local reference; the RowSet already returned to the caller is
			// unaffected.
			clrRws = null;
			cbrTabRws = null;
		}
	}

	//Checks whether a batch already exists, returns a warning if it does
   public String valBatchExists (String clearingType, String mltplSkdlInward, String bank, String branch , Date trnsnDate ) throws Exception
          { boolean batchBusiness = false;
          DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
          Object[] obj = new Object[4];
          ValidatorCtlr valcntlr = (ValidatorCtlr)((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
          SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy"); 
          RowSet batchInfo = null;
          String warning = "";
          String checkDate = formatter.format(trnsnDate);  
          
          //fetch the batch details if already exists
          String strsql = "select * from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =?";
          obj[0] = bank;
          obj[1] = branch;
          obj[2] = clearingType;
          // The Date object itself is bound here, while getInwrdHdrInfo binds the same column as
          // formatted text.
          obj[3] = trnsnDate;
          
          int batchNum = 0;
          RowSet rws = getDataMgr().getRowSet(strsql,obj);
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
          
          return warning;
   }


	//Gets data from InwardBatchHeader table
	public Hashtable getInwrdHdrInfo(String bank,String branch,String clearingType,Date batchDate) throws Exception
	{
		Hashtable ibhash = new Hashtable();
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
        // Formats as two-digit day, month abbreviation from the default locale, and four-digit
        // year, each separated by a hyphen. This text is what gets compared with BatchDate.
        String  batchD= formatter.format(batchDate);    
      
    
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		String query="select * from InwardBatchHeader where Bank = ? and Branch = ? and ClearingType = ? and BatchDate =?";
		Object[] params = {bank, branch, clearingType, batchD};
		int returnCount = 0;
		try
		{
			RowSet inwrdHdrRws = null;		
			inwrdHdrRws = getDataMgr().getRowSet(query,params);  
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
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
			dctl = null;
		}	


		return ibhash;



	}

	/**
	 * Reads one inward batch detail row identified by the full key including InwardTxnNo. BATCHNO
	 * is returned as Long here, unlike the header lookup's Double.
	 */
	public Hashtable getInwrdDetInfo(String bnk, String brnch, String clearingType,long batchNo,Date batchDate,double InwardTxnNo ) throws Exception
	{
		DataCtlr dctl = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable ibdtlhash = new Hashtable();
		int returnCount = 0;
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		Object[] params = new Object[6];
        String date = formatter.format(batchDate);
		String strselect = "Select * from InwardBatchDetail where Bank = ? and Branch = ? and ClearingType= ? and BatchNo = ? and BatchDate = ? and InwardTxnNo= ?";
		
		params[0] = bnk;
		params[1] = brnch;
		params[2] = clearingType;
		params[3] = new Long(batchNo);
		params[4] = batchDate;
		params[5] = new Double(InwardTxnNo);
		
		// The query runs outside the try, so a failure here propagates as thrown by getRowSet
		// rather than being rewrapped as EJBException.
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
						// The SERIES column is exposed under the key STRSERIES.
						ibdtlhash.put("STRSERIES",inwrddetRws.getString("SERIES"));
						
						// A null presenting bank or branch is returned as a single space, never
						// null, so callers see " " for an unset value.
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
 * Reads one AccountMaster row for bank, branch, module, scheme and account number. Nullable text
 * columns used for status and dates are returned as "" instead of null.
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
				if (acdetrws.getString("ACCOUNTSTATUS")!=null)
					acdetHash.put("AccountStatus",(String)acdetrws.getString("ACCOUNTSTATUS"));  			
				else
					acdetHash.put("AccountStatus","");   
				//TD account details
				acdetHash.put("PRNCPLAMTLOCAL", new Double( acdetrws.getDouble("PRNCPLAMTLOCAL")));
				acdetHash.put("INTPAIDLOCAL", new Double( acdetrws.getDouble("INTPAIDLOCAL")));
				acdetHash.put("MATAMTPYBLELOCAL", new Double( acdetrws.getDouble("MATAMTPYBLELOCAL")));
				acdetHash.put("INTPAYABLELOCAL", new Double( acdetrws.getDouble("INTPAYABLELOCAL")));
				acdetHash.put("INTERESTRATE", new Double( acdetrws.getDouble("INTERESTRATE")));
				// PERIOD is the only value returned as Integer. getInt gives 0 for SQL NULL.
				acdetHash.put("PERIOD", new Integer( acdetrws.getInt("PERIOD")));

				String maturitydate = "";
				String INTPAYCHARGEDDATE = "";

				// Date columns here are read with getString, so their text form depends on the
				// driver. A null becomes "".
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
				
				// Keys are renamed from the columns: BPLIMIT holds BPSNCTLMT and BDLIMIT holds
				// BDSNCTLMT.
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
         acdetrws.close();	   
         acdetrws  = null;
         dctl=null;	 
		}
		return acdetHash;
	
	}

	/**
	 * True only for exactly "Y", case-sensitive. The argument must not be null, or equals throws
	 * NullPointerException.
	 */
	public boolean valSaviFixApplicable(String saviFixApplicable)
	{
		if (saviFixApplicable.equals("Y"))
			return true;
		else
			return false;

	}

    /**
     * Returns principal minus amount, for example 10000 - 2500 = 7500. The result is negative when
     * amt exceeds prncpAmt.
     */
    public double getAfterBalance(double prncpAmt,double intPaid,double mtrtyAmt,double amt) 
    { 
        double avl =(prncpAmt - amt);
       	return avl;	

    }    
}
