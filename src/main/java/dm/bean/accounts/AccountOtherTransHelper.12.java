/*
 * Reads slab-based interest rates and turns them into an interest amount, and also updates account
 * and insurance rows and fetches transaction, calendar and insurance data. The rate tables it
 * reads are per-account loan rates, scheme default rates, base rates and DAMDUPINTRATE rates.
 * Every rate query uses a correlated MAX(EFFECTIVEDATE) subquery, so only the rate set in force on
 * the given date comes back. The slab queries sort by ascending slab amount, which the tiered walk
 * in calculateInterest depends on. Updates are done by query-by-example: one object carries the
 * key columns and a second carries the new values. All database access goes through getDataMgr,
 * and SQLExceptions are wrapped in DMEjbException with a table-specific ExCode.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DamDuppatInterestRate;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.TLAccount;
import dm.persist.common.BaseInterestRate;
import dm.persist.common.DMPersist;
import dm.persist.common.IInterestRate;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.Customer;
import dm.persist.daily.Calendar;
import dm.persist.trans.Transaction;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean { 
	
	/**
	 * Lazily filled Class caches shared by every instance: the first caller that finds a field
	 * null stores the result of loadClass there, and later callers reuse it. Despite its name,
	 * customerAccountClass holds the class loaded for TLAccount.
	 */
	public static Class accountKeyClass,tdAccountClass,cachedClassI,freezeRegisterClass,insuranceDetailsClass;
	public static Class customerAccountClass =null;		
	public static Class customerClass = null;  
	
	
	
	/**
	 * Returns the slabs for one account and interest code that were in force on effectiveDate:
	 * rows from the latest effective date not after it, in ascending SlabAmount. The array is
	 * sized by jumping to the last row and reading its number, so 3 rows give last() on row 3 and
	 * length 3. When a non-null row set has no rows, the array stays null, the loop never runs,
	 * and null is returned.
	 */
	private LoanAcctIntRate[] getLoanAcctIntRates(long acctId,String interestCode,java.sql.Date effectiveDate) throws RemoteException{
		RowSet rowSet = null;
		LoanAcctIntRate[] interestRates = null;
		StringBuffer slabBuf = null;
		
		try{
		slabBuf = new StringBuffer();
		slabBuf.append("SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =? "); 
		slabBuf.append(" AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE "); 
		slabBuf.append("ACCOUNTISN =? AND INTERESTCODE =? ");
		slabBuf.append(" AND EFFECTIVEDATE <=?)");
		slabBuf.append(" ORDER BY SLABAMOUNT ASC");
		
		// acctId and interestCode are bound twice, first for the outer query and then for the MAX
		// subquery, followed by the cut-off date; the order must match the placeholders.
		rowSet = getDataMgr().getRowSet(slabBuf.toString(),new Object[]{new Long(acctId),interestCode,new Long(acctId),interestCode,effectiveDate});
		if(rowSet!= null && rowSet.next()){
		interestRates=  new LoanAcctIntRate[rowSet.last()?rowSet.getRow():0];
		}
		// The size check above left the cursor on the last row, so it has to be rewound before the
		// copy loop starts at row 1.
		rowSet.beforeFirst();
		int slabCounter= 0;
		while(rowSet.next()){
			interestRates[slabCounter] = new LoanAcctIntRate();
			interestRates[slabCounter].setSlabAmount(rowSet.getDouble("SlabAmount"));
			interestRates[slabCounter].setMultipleFactor(rowSet.getInt("MultipleFactor"));
			interestRates[slabCounter].setDifferential(rowSet.getDouble("Differential"));
			interestRates[slabCounter].setRatesPer(rowSet.getInt("RatesPer"));
			interestRates[slabCounter].setBaseCode(rowSet.getString("BaseCode"));
			slabCounter++;
		}
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ADVACINTRATES"}),sqlExp);
		}
		
		return interestRates;
	}
	
	/**
	 * Loads scheme default slabs for the bill interest code of the account's bank, branch, module
	 * and scheme, as of runDate. A null accountCategory matches only rows whose CATEGORY IS NULL.
	 * A non-null category matches only rows with that category, with no fallback to the
	 * null-category rows. It throws when neither query finds a row.
	 */
	private SchemeInterestRates[] getSchemeInterestRates(final AccountKey accountKey,String accountCategory,java.sql.Date runDate)throws RemoteException{
		RowSet rowSet = null;
		String bank =null;
		String branch = null;
		String module = null;
		String scheme = null;
		String interestCode =null;
		StringBuffer buff = null;
		
		try{
			bank = accountKey.getBank();
			branch = accountKey.getBranch();
			module = accountKey.getModule();
			scheme = accountKey.getScheme();
			interestCode= SchemeInterestRates.BILL_INTEREST_CODE;
			
			buff = new StringBuffer();
			IDataMgr dataMgr = getDataMgr(); 
			
			 
		buff.append("SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY IS NULL  AND ");
		buff.append("INTCODE = ? AND ");  
		buff.append("BANK = ? AND ");
		buff.append("BRANCH = ? AND ");
		buff.append("MODULE = ? AND ");
		buff.append("SCHEME = ?  AND ");
		buff.append(" EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE ");
		buff.append("CATEGORY IS NULL AND ");
		buff.append(" INTCODE = ? AND ");
		buff.append("BANK = ? AND ");
		buff.append("BRANCH = ? AND ");
		buff.append("MODULE = ? AND ");
		buff.append("SCHEME = ? AND ");
		// The subquery pins a single effective date, so the EFFECTIVEDATE DESC key ties on every
		// row and the slabs come out in SlabAmount order.
		buff.append("EFFECTIVEDATE <= ?)  ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC");
		  
		 if(accountCategory == null)
		 rowSet = dataMgr.getRowSet(buff.toString(),new Object[] {interestCode,bank,branch,module,scheme,interestCode,bank,branch,module,scheme,runDate} );
		 else{
		 // Drops the null-category SQL built above so the buffer can hold the category-specific
		 // statement.
		 buff.setLength(0);
		 buff.append("SELECT * FROM SCHDEFINTRATES WHERE  CATEGORY =?  AND ");
		 buff.append(" INTCODE =? ");
		 buff.append("AND BANK =? ");
		 buff.append("AND BRANCH =? ");
		 buff.append("AND MODULE =? ");
		 buff.append("AND SCHEME =?  AND ");
		 buff.append(" EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE ");
		 buff.append("CATEGORY =? AND ");
		 buff.append(" INTCODE =? AND ");
		 buff.append(" BANK =? AND ");
		 buff.append("BRANCH =? AND ");
		 buff.append("MODULE =? AND ");
		 buff.append("SCHEME =? AND "); 
		 buff.append("EFFECTIVEDATE <=?) ");
		 buff.append("ORDER BY SLABAMOUNT ASC");
		rowSet = dataMgr.getRowSet(buff.toString(),new Object[] {accountCategory,interestCode,bank,branch,module,scheme,accountCategory,interestCode,bank,branch,module,scheme,runDate} );
		}
		
		 // first() both tests for at least one row and leaves the cursor valid;
		 // toSchemeInterestRates repositions the cursor itself.
		 if(rowSet == null ||!rowSet.first()){
			throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
		 }	
		 
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"SCHDEFINTRATES"}),sqlExp);
		}
		
		return toSchemeInterestRates(rowSet);
	}
	
	/**
	 * Copies every row of a scrollable row set into SchemeInterestRates objects, in row order. The
	 * size comes from the last row's number, and an empty set gives a zero-length array because
	 * last() returns false.
	 */
	private SchemeInterestRates[] toSchemeInterestRates(final RowSet rowSet){
		SchemeInterestRates[] interestRates= null;
				
		try{
		 interestRates =  new SchemeInterestRates[rowSet.last()?rowSet.getRow():0];
		 rowSet.beforeFirst();
		 int slabCounter =0;
		 
		 while(rowSet.next()){
			 interestRates[slabCounter] = new SchemeInterestRates();
			 interestRates[slabCounter].setSlabAmount(rowSet.getDouble("SlabAmount"));
			 interestRates[slabCounter].setMultipleFactor(rowSet.getInt("MultipleFactor"));
			 interestRates[slabCounter].setDifferential(rowSet.getDouble("Differential"));
			 interestRates[slabCounter].setRatesPer(rowSet.getInt("RatesPer"));
			 interestRates[slabCounter].setBaseCode(rowSet.getString("BaseCode"));
			 slabCounter++;
		 }
		 
		}catch(SQLException sqlExp){
		    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"SCHDEFINTRATES"}),sqlExp);
		} 
		 
		return interestRates;
	}
	
	/**
	 * Tiered mode ("T") treats each SlabAmount as a cumulative ceiling. The part of amount between
	 * the previous ceiling and this one earns this slab's rate. Banded mode ("B") hands the whole
	 * amount to calculateBandedInterest, and any other flag returns 0. Example, tiered with blank
	 * base codes, differentials 10 and 12, ceilings 1000 and 5000, and amount 3000: the first slab
	 * gives 1000*10/36500 ≈ 0.27397, the second gives (3000-1000)*12/36500 ≈ 0.65753, and the
	 * total is ≈ 0.9315.
	 */
	private double calculateInterest(final AccountKey accountKey,SchemeProductLink schemeProdLink, 
			DMPersist[] interestRateSlabs,boolean schemeInterest,double amount)throws RemoteException{
		 String tieredOrBanded =  schemeProdLink.getTieredOrBanded();
		 
		 String bank = accountKey.getBank();
		 String branch = accountKey.getBranch();
		 
		 // The base-rate lookup date is always the branch's current business day, not a date the
		 // caller passes in.
		 Date runDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
		 
		 boolean finished = false;
	     double cumulativeExposure = 0.0;
		 double prevExpsoure = 0.0;
	     double interest = 0.0;
		 double differential = 0.0;
	     double ratesPer = 0.0;
		 double baseRate = 0.0;
	     double exposureDiff = 0.0;
		 double rate =0.0;
		 
	    int multipleFactor =0;
		int basisFactor = 365;
		BaseInterestRate baseInterestRate = null;
		
		IInterestRate[] intRateSlabs = null;
		
		// schemeInterest must match the real array type; a SchemeInterestRates array sent with
		// false, or the reverse, fails the cast with ClassCastException.
		if(schemeInterest)
			intRateSlabs =(SchemeInterestRates[])interestRateSlabs;
		else
			intRateSlabs =(LoanAcctIntRate[])interestRateSlabs;
		
		
		 if(tieredOrBanded.equalsIgnoreCase("T")){
	        for( int i = 0;i< interestRateSlabs.length ;i++ ){
	        		if(finished ==true)
	        			break;	        		 
	        	   // prevExpsoure holds the previous slab's ceiling, starting from 0 for the first
	        	   // slab, so each step measures only the width of its own band.
	        	   prevExpsoure = cumulativeExposure;
	        	   cumulativeExposure = intRateSlabs[i].getSlabAmount();
	        	   differential = intRateSlabs[i].getDifferential();
	               multipleFactor = intRateSlabs[i].getMultipleFactor();
	               ratesPer = intRateSlabs[i].getRatesPer();
	               String baseCode = intRateSlabs[i].getBaseCode().trim();
	       
	        	/* fetch the base rate when a base code is given*/	
	               if(baseCode != null && !baseCode.equalsIgnoreCase("")){
	        		baseInterestRate = fetchBaseInterestRate(baseCode,bank,runDate); 
	        		baseRate = baseInterestRate.getRate();
	        	 }
	 
	               if(baseCode != null){
	            	// A blank base code uses the flat rate: ratesPer when differential is 0, else
	            	// differential itself. A non-blank code adds differential to the fetched base
	            	// rate.
	            	if(baseCode.equalsIgnoreCase("")){
	            		if(differential == 0)
	            			rate = ratesPer;
	            		else
	            			rate =differential;
	            	} 
	            	else if((!baseCode.equalsIgnoreCase("")||differential > 0)){
	            		 rate = differential + baseRate;
	            	 }
	               }
	            	
	        		   // When amount is above this ceiling, the full band width earns interest and
	        		   // the walk goes on. Otherwise only the part of amount above the previous
	        		   // ceiling counts, and the walk stops.
	        		   if((amount-cumulativeExposure)>0){
	        			   exposureDiff =0.0;
	        			   // With a positive differential the rate is read as an annual
	        			   // percentage, and the band earns one day of it: width*rate/(365*100).
	        			   // Otherwise rate is applied per multipleFactor units of width.
	        			   if(differential >0)
	        				   exposureDiff = (cumulativeExposure-prevExpsoure)* rate/(basisFactor*100); 
	        			   else
	        				   exposureDiff = ((cumulativeExposure-prevExpsoure)/multipleFactor)*rate; 
	        		   }
	        		  else{
	        			   exposureDiff = 0.0;
	        			   if(differential >0)
	        			   exposureDiff = (amount-prevExpsoure)* rate/(basisFactor*100);
	        			   else
	        			   exposureDiff = (amount-prevExpsoure)* rate/multipleFactor;
	        			   // finished stops the loop before the next slab. If amount is above the
	        			   // highest ceiling, the loop simply runs out, and the part above that
	        			   // ceiling adds nothing.
	        			   finished = true;
	        		   }
	        		   interest += exposureDiff;
	              }
	        }
		
		 // This is a separate check rather than an else, so a "B" flag replaces whatever the
		 // tiered branch left, which is 0 since that branch ran only for "T".
		 if(tieredOrBanded.equalsIgnoreCase("B"))
			 interest = calculateBandedInterest(intRateSlabs,amount,bank,runDate);
		   
		 return interest;
	}
			
		
	
	/**
	 * Prices the whole amount at the first slab only, whatever the amount. Example: differential
	 * 8, blank base code, amount 36500 gives 8*36500/36500 = 8. With differential 0, ratesPer 2,
	 * multipleFactor 100 and amount 500, the result is 2*5 = 10.
	 */
	private double calculateBandedInterest(IInterestRate[] intRateSlabs,double amount,final String bank,Date runDate)throws RemoteException{
	 	double interest = 0.0;
	 	double differential = intRateSlabs[0].getDifferential();
	    int multipleFactor = intRateSlabs[0].getMultipleFactor();
	    double ratesPer = intRateSlabs[0].getRatesPer();
		int basisFactor = 365;
		BaseInterestRate baseInterestRate = null;
		double baseRate = 0.0;
	    
	    String baseCode = intRateSlabs[0].getBaseCode().trim();
	  
	/* fetch the base rate when a base code is given*/	
	    if(baseCode != null && !baseCode.equalsIgnoreCase("")){
		baseInterestRate = fetchBaseInterestRate(baseCode,bank,runDate); 
	    baseRate = baseInterestRate.getRate();
	    }
	    	
		   if(differential >0)
			   interest += ((differential + baseRate) *((amount)/(basisFactor*100))); 
		   else
			   interest +=  ratesPer * ((amount)/multipleFactor);
   
	    
	    return interest;
	}
	
	/**
	 * Returns the rate for the code and bank whose effective date is the latest one on or before
	 * runDate. It throws no.recs.in.table when no such row exists, and otherwise builds the result
	 * from the first row.
	 */
	private BaseInterestRate fetchBaseInterestRate(final String baseRateCode,final String bank,Date runDate)throws RemoteException{
		RowSet rowSet = null;
		 StringBuffer strBuf = null;
		 
		 try{
			 strBuf = new StringBuffer();
			 strBuf.append("SELECT RATE BASERATE FROM BASEINTERESTRATES WHERE RATECODE =? AND BANK =? "); 
			 strBuf.append("AND EFFECTIVEDATE = ( SELECT MAX(EFFECTIVEDATE) FROM BASEINTERESTRATES ");
			 strBuf.append("WHERE RATECODE =? AND BANK =? AND EFFECTIVEDATE <=?)");
			 
		     rowSet =getDataMgr().getRowSet(strBuf.toString(),new Object[]{baseRateCode,bank,baseRateCode,bank,runDate});
			 
			 if(rowSet ==null || ! rowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"BASEINTERESTRATES"})); 
			 return new BaseInterestRate(rowSet);  
		 }catch(SQLException sqlExp){
			    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"BASEINTERESTRATES"}),sqlExp);
		 }
	 }
	
	/**
	 * Writes outstationFloat into the OutstationFloat and TotalFloat columns of the account row
	 * picked by bank, branch and acctIsn. Both fields are flagged with setSelfIncrement on the
	 * update object and with handleNullFor on the example. The update object's concrete type comes
	 * from the module's product type, so it depends on AppParams knowing that bank and module.
	 */
	public void updateAccountFloat(final String bank,final String branch,final String module,final long acctIsn,final double outstationFloat)throws RemoteException{
		 QueryByExample example = new QueryByExample();
		 AccountFactory factory = new AccountFactory();
		 example.setPOFactory(factory);
		 TLAccount savedAccount =null;
		 
		 savedAccount = (TLAccount)example.makeExamplePO(customerAccountClass==null ? (customerAccountClass= loadClass("dm.persist.accounts.TLAccount")) : customerAccountClass);
		 savedAccount.setBank(bank);
		 savedAccount.setBranch(branch);
		 savedAccount.setAcctIsn(acctIsn);
		
		 
		 CustomerAccount updatePO= (CustomerAccount)factory.makeInstance(AppParams.getModule(bank, module).getProductType()); 
		 // initPrimitivesAsNull runs before the setters, so the two float fields are the only
		 // values set on the update object.
		 updatePO.initPrimitivesAsNull();
		 updatePO.setOutstationFloat(outstationFloat);
		 updatePO.setSelfIncrement("OutstationFloat");
		 example.handleNullFor("OutstationFloat");
		 
		 updatePO.setTotalFloat(outstationFloat);
      	 updatePO.setSelfIncrement("TotalFloat");
    	 example.handleNullFor("TotalFloat");
    		
			
			try{
			  getDataMgr().updatePO(updatePO,example);
			}catch(SQLException sqlExp){
				throw new DMEjbException(new ExCode("error.updating.accountmaster"),sqlExp);
			}

	}
	
	/*	 Fetches the interest rate details from DAMDUPINTRATE
	 */	
	
	public DamDuppatInterestRate fetchDamDuppatIntRateDetail(final CustomerAccount customerAccount,final String intCategory,final java.sql.Date dateValue)throws RemoteException{
		// Returns the DAMDUPINTRATE row for the account's bank, branch, module and scheme plus
		// intCategory, taken from the latest effective date whose day part is on or before
		// dateValue. When no row matches, it throws rather than returning null.
		RowSet rowSet = null;
		DamDuppatInterestRate damDuppatInterestRate  =null;
		 
		 
				 
		try{
			  // The five key values appear twice, once for the outer WHERE and once for the MAX
			  // subquery, with dateValue last.
			  Object[] objs = {customerAccount.getBank(),			 
						 customerAccount.getBranch(),       
						 customerAccount.getModule(),	 
						 customerAccount.getScheme(),      
						 intCategory,
						 customerAccount.getBank(),			 
						 customerAccount.getBranch(),       
						 customerAccount.getModule(),	 
						 customerAccount.getScheme(),      
						 intCategory,
						 dateValue};
	 			 
			 StringBuffer buff = new StringBuffer();
			 buff.append("SELECT * FROM DAMDUPINTRATE WHERE ");
			 buff.append(" BANK = ? AND BRANCH = ? AND MODULE=? AND SCHEME = ? AND INTCATEGORY = ? "); 
			 buff.append("AND ");
			 buff.append("EFFECTIVEDATE = ( ");
			 buff.append("SELECT MAX(EFFECTIVEDATE) FROM DAMDUPINTRATE WHERE  BANK = ? AND BRANCH = ? AND MODULE=? AND SCHEME = ? AND INTCATEGORY = ? "); 
			 // TRUNC drops the time part of the stored date, so a rate effective later on the same
			 // calendar day as dateValue still qualifies.
			 buff.append("AND TRUNC(EFFECTIVEDATE) <= ?)");
			 
		     rowSet =getDataMgr().getRowSet(buff.toString(),objs);
			  
			 if(rowSet ==null || ! rowSet.first())
				throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"DAMDUPINTRATE"})); 
			 
			 if(!isRowSetEmpty(rowSet)){
				 
				 rowSet.first();
				 damDuppatInterestRate = new DamDuppatInterestRate(rowSet);
				 // The row set is closed as soon as the single row has been copied into the result
				 // object.
				 rowSet.close();
			 }
		 }catch(SQLException sqlExp){
			    throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"DAMDUPINTRATE"}),sqlExp);
		 }
			
			 	 
		return damDuppatInterestRate;
		
	}
	
	
		/**
		 * Looks up the ISearchMgr home through a new EJBHomeCache using the DMServers settings and
		 * creates a fresh remote on every call. A CreateException becomes an unchecked
		 * DMRuntimeException.
		 */
		private ISearchMgr getSearchMgr()throws RemoteException{
		ISearchMgrHome home = null;
		ISearchMgr EJBObj = null;
			
			EJBHomeCache ejbCache = new EJBHomeCache();  
			home = (ISearchMgrHome)ejbCache.getHome("dm.bean.common.ISearchMgrHome","ISearchMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME); 
			
			try {
				EJBObj = home.create();
			} catch (CreateException excep) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),excep);
			}	
		  
	
		return EJBObj;
		}
	
	/**
	 * Works the same way as getSearchMgr, but for IDailyMgr: each call creates a new remote, and
	 * creation failure is wrapped in DMRuntimeException.
	 */
	private IDailyMgr getDailyMgr()throws RemoteException{
		IDailyMgr remote = null;
				
		EJBHomeCache ejbCache = new EJBHomeCache();
		Object obj = ejbCache.getHome("dm.bean.daily.IDailyMgrHome","IDailyMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		try {
			remote=((IDailyMgrHome)obj).create();
		} catch (CreateException createExe) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),createExe);
		} 
		
		return remote;
	}
	
	/**
	 * Creates and returns a new ITxnMgr remote through the cached home, wrapping a CreateException
	 * the same way as the other lookups.
	 */
	private ITxnMgr getWebLogger()throws RemoteException{
		ITxnMgr EJBObj = null;
		ITxnMgrHome home = null;

			EJBHomeCache cache = new EJBHomeCache(); 
			home= (ITxnMgrHome)cache.getHome("dm.bean.trans.ITxnMgrHome","ITxnMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		 
		try {
				EJBObj = home.create();
		} catch (CreateException createExp) {
				throw new DMRuntimeException(new ExCode("home.create.failed"),createExp);
		}
 
		return EJBObj;
	}
	
	
	
	/**
	 * Returns the credit transactions (TRCR or CSCR) entered on currentDate against the
	 * short-account-opening GL account named in the scheme definition, in TXNNO order.
	 * Transactions already listed in SHORTACOPENDTLS as TD issued for the same date are left out.
	 * An empty result gives a zero-length array, and a null row set gives null.
	 */
	public Transaction[] fetchTranactionsDetails(AccountInfo accountInfo,Date currentDate)throws RemoteException{
		RowSet rowSet = null;
		Transaction[] transactions = null;
		Object[] objects=null; 		
		 
		 
		try {
			 objects = new Object[6];
			 objects[0]=accountInfo.getBank();
			 objects[1]=accountInfo.getBranch();
			 objects[2]=accountInfo.getModule().getModule();
			 objects[3]= accountInfo.getScheme().getScheme();
			 // currentDate fills two placeholders: the transaction entry date and the CURRENTDATE
			 // filter of the exclusion subquery.
			 objects[4]=currentDate;
			 objects[5]=currentDate;
			 StringBuffer buff = new StringBuffer();
			 buff.append("SELECT * FROM TRANSACTIONS t, SCHEMEDEFINITIONS s WHERE ");
			 buff.append("s.BANK = ? AND ");
			 buff.append("s.BRANCH = ? AND ");
			 buff.append("s.MODULE = ? AND ");
			 buff.append("s.SCHEME = ? AND ");
			 buff.append("s.SHORTACCOUNTOPNBRANCH = t.BRANCH AND ");
			 buff.append("s.SHORTACCOUNTOPNGLMODULE = t.MODULE AND ");
			 buff.append("s.SHORTACCOUNTOPNGLSCHEME = t.SCHEME AND ");
			 buff.append("s.SHORTACCOUNTOPNGLACCOUNT = t.ACCOUNTNO AND ");
			 buff.append("s.SHORTACCOUNTOPNGLACCISN = t.ACCOUNTISN AND ");
			 buff.append("t.ENTEREDDATE = ? AND ");  
			 buff.append("(t.TXNINDICATOR ='TRCR'");
			 buff.append("OR ");
			 buff.append("t.TXNINDICATOR ='CSCR') ");
			 buff.append("AND (T.TXNNO) NOT IN (");
			 buff.append("SELECT TXNNO FROM SHORTACOPENDTLS WHERE TDISSUED = 'Y' AND ");
			 buff.append("CURRENTDATE = ? ");
			 buff.append(")");
			 
			 buff.append(" ORDER BY T.TXNNO");
			  
			rowSet = getDataMgr().getRowSet(buff.toString(),objects);
			
			
			if(rowSet == null || ! rowSet.first()) {
				Object[] tableNames = {"TRANSACTIONS"};
			}
		    if(rowSet!=null){
		    	// The array is sized from the last row's number, and the cursor is rewound before
		    	// Transaction objects are built row by row.
		    	transactions = new Transaction[rowSet.last()?rowSet.getRow():0];
		    	rowSet.beforeFirst();
		    	int counter = 0;
		    	while(rowSet.next()){
		    		transactions[counter] = new Transaction(rowSet);
		    		counter++;
		    	}   
		    }
		}catch (SQLException sqlExp) {
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"TRANSACTIONS"}),sqlExp);
		}
		return transactions;
	}
	
    /**
     * Returns 0 unless the calendar entry for currentDate is flagged B or N. In that case it
     * counts the W-flagged CALENDER days from the branch's processing day to currentDate, both
     * ends included. If currentDate is earlier than the processing day, the BETWEEN range is empty
     * and the count is 0.
     */
    public  int getHoliday(Scheme productScheme,Date currentDate)throws RemoteException
	{
		        String bank=productScheme.getBank();
				String branch=productScheme.getBranch();
				int holidayValue=0;
				AccountClosingEJBHelper accountClosingEJBHelper=new AccountClosingEJBHelper();
				java.sql.Date processDate=AppParams.getBranchParam(bank,branch).getCurrentDay();
				Calendar calendar=accountClosingEJBHelper.getCalendarForMaturityDate(bank,branch,currentDate);
		       if (calendar.getDateFlag().equalsIgnoreCase("B") || calendar.getDateFlag().equalsIgnoreCase("N"))
		       	   holidayValue=countCalendarDays(bank, branch,"W", currentDate, processDate);

		       return holidayValue;
		 }
     
     /**
      * COUNT(1) always yields exactly one row, so counter takes the query's count, and it stays 0
      * only when the row set is null.
      */
     private int countCalendarDays(String bank,String branch,String dateFlag, Date maturityDate,Date peocessDate)throws RemoteException {
     	
     	RowSet rs = null;
      	int counter=0;
      	Object[] objects =null;
      	objects = new Object[5];
      	objects[0] = bank;
      	objects[1] = branch;
      	objects[2] = dateFlag;
      	objects[3] = peocessDate;
      	objects[4] = maturityDate;
   
      	try {
   			rs = getDataMgr().getRowSet("SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND " +
   					" DATEFLAG = ? AND PROCESSDATE BETWEEN " +
					" ? AND " +
					" ?",objects);
   			 if (rs != null && rs.first()) {
   				rs.first();
   				counter = rs.getInt(1);
   			}
   		} catch (SQLException e) {
   			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CALENDER"}),e);
   		}
   		return counter;
	 }
     
     
     /**
      * Sets the status of the customer row matching custId to "F" when isFrozen is true and to "R"
      * otherwise. Only the status field is given a value on the update object, because
      * initPrimitivesAsNull runs first.
      */
     private void updateCustomerStatus(String custId,String bank,boolean isFrozen)throws RemoteException{ 
         
    	 	Customer customer = new Customer(); 
    	 	customer.initPrimitivesAsNull(); 
    	 	
    	 	if(isFrozen)
       		 customer.setStatus("F");
       	 	else    		
    	 		customer.setStatus("R");
    	 		 	
    		QueryByExample qbe = new QueryByExample();
    		Customer customerForQBE = null;
    		
    		customerForQBE = (Customer)qbe.makeExamplePO(customerClass== null ?(customerClass = loadClass("dm.persist.cust.Customer")):customerClass);
    		customerForQBE.setCustId(custId);
    		 
    	 		
			try{
		 
				getDataMgr().updatePO(customer, qbe);
			}catch(SQLException sqlExp){
	            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"CUSTOMER"}),sqlExp);
	 		}
      }
     
     /**
      * Returns the insurance rows for one account whose status is A, E or null, in ascending SRNO
      * order. Before querying, it overwrites the caller's AcctNo with the formatted number, so the
      * argument object is changed. Note that the key used for formatting is built from CrScheme,
      * while the query filters on Scheme.
      */
     public InsuranceDetails[] fetchInsuranceDetails(InsuranceDetails insuranceDetails)throws RemoteException {
		   RowSet rowSet = null;
		   insuranceDetails.setAcctNo(formatAcctNo(new AccountKey(insuranceDetails.getBank(), insuranceDetails.getBranch(), insuranceDetails.getModule(), insuranceDetails.getCrScheme(), insuranceDetails.getAcctNo())));
		   QueryByExample qbe = new QueryByExample();
		   InsuranceDetails[] insuranceDetails1 = null;
		   InsuranceDetails insuranceDetailsForQBE = (InsuranceDetails)qbe.makeExamplePO(insuranceDetailsClass==null? (insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
		   
		   try {		    	
		    	Object[] objs = new Object[]{insuranceDetails.getBank(),
						 insuranceDetails.getBranch(),
						 insuranceDetails.getModule(),
						 insuranceDetails.getScheme(),
						 insuranceDetails.getAcctNo()};				        
				StringBuffer buff = new StringBuffer(); 
				buff.append("SELECT * FROM INSURANCEDTLS WHERE ");
				buff.append("BANK = ? AND ");
				buff.append("BRANCH = ? AND ");
				buff.append("MODULE = ?  AND ");
				buff.append("SCHEME = ?  AND ");				
				buff.append("ACCOUNTNO = ? AND");
				buff.append("(STATUS='A' OR STATUS = 'E' OR STATUS IS NULL)");
				
				buff.append(" ORDER BY SRNO ASC");   
				int counter=0;
				rowSet =getDataMgr().getRowSet(buff.toString(),objs);	
				// Jumping to the last row gives the count, so no rows give a zero-length array.
				rowSet.last();				
				insuranceDetails1 = new InsuranceDetails[rowSet.getRow()]; 
				rowSet.beforeFirst(); 
				 while(rowSet.next()){				
					insuranceDetails1[counter] = new InsuranceDetails(rowSet);
					counter++; 
					}
				 rowSet.close();
		   }catch (SQLException e) {
		            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"INSURANCEDTLS"}),e);
		   }
			return insuranceDetails1;
		}



		/**
		 * Updates the Temp_Installment of each insurance row, one per entry in
		 * newInstallmentAmounts. The two arrays are parallel and index-matched, and
		 * insuranceDetails must be at least as long. Each row is keyed by bank, branch, module,
		 * scheme, AcctNo and SrNo. It returns the counts from a single batch call.
		 */
		public int[] UpdateInsuranceDetails(InsuranceDetails[] insuranceDetails,String[] newInstallmentAmounts) throws RemoteException {	     
		  QueryByExample[] qbes = null;  
		  InsuranceDetails[] insDetails=null;
		  InsuranceDetails[] insDetails1=null; 
		  
		  int updateRows[] = null;
		  
		  qbes = new QueryByExample[newInstallmentAmounts.length];
		  insDetails = new InsuranceDetails[newInstallmentAmounts.length];
		  insDetails1 = new InsuranceDetails[newInstallmentAmounts.length];
 
		  for (int i=0;i<newInstallmentAmounts.length;i++)
		  {
		  qbes[i] = new QueryByExample();
		  // The example object comes from qbes[i], which ties its key values to that
		  // QueryByExample; qbes[i] is then paired with insDetails1[i] in the batch.
		  insDetails[i] = (InsuranceDetails)qbes[i].makeExamplePO(insuranceDetailsClass == null? (insuranceDetailsClass=loadClass("dm.persist.accounts.InsuranceDetails")) : insuranceDetailsClass);
		  
		  insDetails[i].setBank(insuranceDetails[i].getBank());
		  insDetails[i].setBranch(insuranceDetails[i].getBranch());
		  insDetails[i].setModule(insuranceDetails[i].getModule());
		  insDetails[i].setScheme(insuranceDetails[i].getScheme());
		  insDetails[i].setAcctNo(insuranceDetails[i].getAcctNo());
		  insDetails[i].setSrNo(insuranceDetails[i].getSrNo());
		  
		  // Amounts arrive as text: "1250.50" becomes 1250.5, while null or non-numeric text
		  // throws before any update runs.
		  double installmentAmti = Double.parseDouble(newInstallmentAmounts[i]);
		  insDetails1[i] = new InsuranceDetails();		 
		  insDetails1[i].initPrimitivesAsNull();
		  insDetails1[i].setTemp_Installment(installmentAmti);
		  }
		  
	
		
		  try {		  
			  // The whole array goes in one updatePOBatch call, and a failure is reported as
			  // error.upd.table for INSURANCEDTLS.
			  updateRows = getDataMgr().updatePOBatch(insDetails1, qbes);
			  
		  } catch (SQLException e) {	       	
		        throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"INSURANCEDTLS"}),e);
		  } 
		  return updateRows;
	}
}
