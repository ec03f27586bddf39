/*
 * Reads and writes ATM account master rows, resolves the ATM CIF parameters that decide which rows
 * a logged-in branch may page through, and loads guarantor and co-borrower details for a loan file
 * together with their addresses and contacts. Every table query follows the same pattern: it
 * builds an example object through QueryByExample from a persistence class, fills key fields and
 * restrictions, and hands it to the data manager. The persistence classes are loaded once into
 * shared static fields. Each SQLException is rethrown as a DMEjbException whose ExCode names the
 * table involved. The ATM screens page rows with fetchAtmAccountMaster, complete each row with
 * setAtmAccountMaster and mark the chosen rows with updateSelectedATMRecords.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.Utils;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.JointHolder;
import dm.persist.common.AtmAccountMaster;
import dm.persist.common.AtmCIFParam;
import dm.persist.common.DMList;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.Customer;
import dm.persist.trans.ShareMember;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * Inherits getDataMgr, getAccountManager, getCustMgr, loadClass and checkAccountStatus from
 * DMBean, and every method here depends on them.
 */
public class AccountOtherTransHelper extends DMBean{


	/**
	 * These Class objects are static, so all instances share them. Those used below are assigned
	 * on first use by the expressions of the form x != null ? x : (x = loadClass(...)), and later
	 * calls reuse the loaded class instead of loading it again.
	 */
	public static Class customerAccountClass;
	public static Class accountKeyClass;
	public static Class cachedClassC;
	public static Class tdAccountClass;
	public static Class cachedClassI;
	public static Class guarantorClass;
	public static Class contactClass;
	public static Class atmAccountMasterClass;
	public static Class atmCifParamClass;
	public static Class addressClass;
	
	/**
	 * Deletes every row that matches the given row's bank, branch, module, scheme and account
	 * number. A failure is reported as error.del.table for ATMACCOUNTMASTER.
	 */
	private void removeAtmAccountMaster (AtmAccountMaster atmAccountMaster) throws RemoteException {
        
        QueryByExample qbe = new QueryByExample();
        AtmAccountMaster atmAccountMasterExample = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
                
        atmAccountMasterExample.setBankCode(atmAccountMaster.getBankCode());
        atmAccountMasterExample.setBranchCode(atmAccountMaster.getBranchCode());
        atmAccountMasterExample.setModule(atmAccountMaster.getModule());        
        atmAccountMasterExample.setScheme(atmAccountMaster.getScheme());
        atmAccountMasterExample.setAccountNo(atmAccountMaster.getAccountNo());
        try {
            getDataMgr().deletePO(qbe);
        }catch(SQLException e) {
        	Object args[] = {"ATMACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.del.table",args),e);
        }
        
    }

	/**
	 * Overwrites four status flags on the caller's object before inserting it, so the stored row
	 * always starts with these fixed values whatever the caller set. The caller's object stays
	 * changed after the call.
	 */
	private void insertAtmAccountMaster (AtmAccountMaster atmAccountMaster) throws RemoteException{
        atmAccountMaster.setActivate("Y");
        atmAccountMaster.setCardRequestReceived("Y");
        atmAccountMaster.setApplyCharges("N");
        atmAccountMaster.setProcessed("E");
        try{
           getDataMgr().insertPO(atmAccountMaster,true);
           }catch(SQLException e) {
           	   Object args[] = {"ATMACCOUNTMASTER"};
               throw new DMEjbException(new ExCode("error.ins.table",args),e);
           }
    }
	
	/**
	 * Unlike removeAtmAccountMaster, this does not put the scheme into the example. It therefore
	 * matches on bank, branch, module and account number only, whatever the row's scheme is.
	 */
	public void deleteATMAccountMaster(AtmAccountMaster atmAccountMaster) throws RemoteException { 
		QueryByExample qbe = new QueryByExample();
		AtmAccountMaster atmAccountMasterExample = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMasterExample.setBankCode(atmAccountMaster.getBankCode());
		atmAccountMasterExample.setBranchCode(atmAccountMaster.getBranchCode());
		atmAccountMasterExample.setModule(atmAccountMaster.getModule());        
		atmAccountMasterExample.setAccountNo(atmAccountMaster.getAccountNo());
		try {
			getDataMgr().deletePO(qbe);
		}catch(SQLException e) {
			Object args[] = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.del.table",args),e);
		}
	}	
	/**
	 * Loads the CIF parameter row for the bank. When no row comes back it throws
	 * no.record.found.in.table. The loaded row is then checked against the logged-in branch before
	 * it is returned.
	 */
	public AtmCIFParam fetchAtmCIFParam(String bankCode, String loggedInBranch) throws RemoteException {
		AtmCIFParam atmCIFParam = new AtmCIFParam();
		QueryByExample qbe = new QueryByExample();
		Object args[] = {"ATMCIFPARAM"};	
		AtmCIFParam atmCIFParamExample = (AtmCIFParam) qbe.makeExamplePO(atmCifParamClass!=null?atmCifParamClass:(atmCifParamClass=loadClass("dm.persist.common.AtmCIFParam")));
		atmCIFParamExample.setBank(bankCode);
		try {
			atmCIFParam = (AtmCIFParam) getDataMgr().getPO(qbe);
			if(atmCIFParam ==  null )
				throw new DMEjbException(new ExCode("no.record.found.in.table",args));			
		}catch(SQLException e) {
			Object[] args1 = {"ATMCIFPARAM"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);
		}
		// The branch check applies only when bank-wise CIF is Y, and the comparison ignores case.
		// For example, with bankWiseCif "y", cifBranch "001" and loggedInBranch "002" the call
		// throws. With loggedInBranch "001", or with bankWiseCif "N", the row is returned.
		if(atmCIFParam.getBankWiseCif().equalsIgnoreCase("Y") && !atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
		    throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
		}

		return atmCIFParam;
	}	
	
	
	/**
	 * Counts one branch's rows under the same ProcessDate restriction that fetchMastersByBranch
	 * uses. The total stored as the record count therefore covers the same set of rows as the
	 * pages.
	 */
	public int countRowsInATMAcctMasterBrWise(String bankCode, String branchCode) throws RemoteException {
		AtmAccountMaster atmAccountMaster;
		QueryByExample qbe = new QueryByExample();
		atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMaster.setBankCode(bankCode);
		atmAccountMaster.setBranchCode(branchCode);
		qbe.addRestriction("ProcessDate",10);
		int countRows=0;
		try{
			countRows = getDataMgr().getCountRows(qbe);
		}catch(SQLException e) {
			Object args[] = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return countRows;
	}		
	
	/**
	 * Same as the branch-wise count, but filtered on bank code only, so rows from every branch of
	 * the bank are counted.
	 */
	public int countRowsInATMAcctMasterBankWise(String bankCode) throws RemoteException {        
        AtmAccountMaster atmAccountMaster;
        QueryByExample qbe = new QueryByExample();
        atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));        
        atmAccountMaster.setBankCode(bankCode);
        qbe.addRestriction("ProcessDate",10);
        int countRows=0;
        try {
        	countRows = getDataMgr().getCountRows(qbe);
        }catch(SQLException e) {
        	Object args[] = {"ATMACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table",args),e);
        }
        return countRows;
    }	
	
	
	/* It will fetch details with CIF param wise
	 * 
	 * Retrieve all eligible account from ATMAccountMaster Table
	 * fetch them in paging manner
	 */
	public AtmAccountMaster[] fetchAtmAccountMaster (String bankCode, String loggedInBranch, int startRecord, int chunkSize) throws RemoteException {
	    
		// Picks the scope from the CIF flags, all compared ignoring case. If bankWiseCif is Y, the
		// fetch is bank-wide and only the CIF branch may run it. If download and CIF are both N,
		// the fetch covers the logged-in branch only. If download is Y and CIF is N, the fetch is
		// bank-wide. Any other combination leaves the list null and the count 0. startRecord and
		// chunkSize are passed straight through to the paged fetch.
		AtmAccountMaster[] atmAccountMasterList=null;
	    int countRows =0;
	    AtmCIFParam atmCIFParam= fetchAtmCIFParam(bankCode, loggedInBranch);
	    if(atmCIFParam.getBankWiseCif().equalsIgnoreCase("Y")){
	   	 	if(atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
	   	 		countRows= countRowsInATMAcctMasterBankWise(bankCode);
		   	 	atmAccountMasterList=fetchMastersByBankParam(bankCode,loggedInBranch,startRecord,chunkSize,atmCIFParam);
	   	 	}else{
	   	 		throw new DMEjbException(new ExCode("login.branch.is.not.marked.as.cif.branch"));
	   	 	} 
	    }else if(atmCIFParam.getBankWiseDownload().equalsIgnoreCase("N") && atmCIFParam.getBankWiseCif().equalsIgnoreCase("N")){
	    	countRows =countRowsInATMAcctMasterBrWise(bankCode, loggedInBranch);
	    	atmAccountMasterList= fetchMastersByBranch(bankCode,loggedInBranch,startRecord,chunkSize);
	    
	    }else if(atmCIFParam.getBankWiseDownload().equalsIgnoreCase("Y") && atmCIFParam.getBankWiseCif().equalsIgnoreCase("N")){
	   	 	 countRows= countRowsInATMAcctMasterBankWise(bankCode);
	   	 	 atmAccountMasterList=fetchMastersByBankParam(bankCode,loggedInBranch,startRecord,chunkSize,atmCIFParam);
	    }
	    
	    // Element zero doubles as a header. It carries the total row count and the CIF settings,
	    // so the caller can read the paging and scope information from index zero of whatever page
	    // it receives.
	    if(atmAccountMasterList!=null){
	   	 atmAccountMasterList[0].setBankWiseCif(atmCIFParam.getBankWiseCif());
	   	 atmAccountMasterList[0].setBankWiseDownload(atmCIFParam.getBankWiseDownload());
	   	 atmAccountMasterList[0].setNoOfRecord(countRows);
	   	 atmAccountMasterList[0].setCifBranch(atmCIFParam.getCifBranch());
	    }else{
	   	 // When no scope matched, or the fetch returned null, a single placeholder row is built
	   	 // that holds only the header fields. The caller therefore always gets an element at index
	   	 // zero, even when there is no data.
	   	 atmAccountMasterList= new AtmAccountMaster[1];
	   	 atmAccountMasterList[0]=new AtmAccountMaster();
	   	 atmAccountMasterList[0].setBankWiseCif(atmCIFParam.getBankWiseCif());
	   	 atmAccountMasterList[0].setBankWiseDownload(atmCIFParam.getBankWiseDownload());
	   	 atmAccountMasterList[0].setNoOfRecord(countRows);
	   	 atmAccountMasterList[0].setCifBranch(atmCIFParam.getCifBranch());
	    }
	    return atmAccountMasterList;
	}
	
	/*
	 * Common method call for fetch AtmAccountMaster
	 */
	private AtmAccountMaster[] fetchMastersByBankParam(String bank, String loggedInBranch, int startRecord, int chunkSize, AtmCIFParam atmCIFParam) throws RemoteException {
	    
	    // Fetches one page of the bank's rows under the ProcessDate restriction. When the
	    // logged-in branch is the CIF branch, no branch restriction is added and rows of all
	    // branches are returned. Otherwise a further BranchCode restriction is added, built from
	    // the logged-in branch.
	    AtmAccountMaster[] atmAccountMasterList= null;
	    QueryByExample qbe;
	    AtmAccountMaster atmAccountMaster;
	    Object[] args = {"ATMACCOUNTMASTER"};
	    // The argument array for the BranchCode restriction holds the logged-in branch. The error
	    // arguments hold the table name.
	    Object[] args1 = {loggedInBranch};
	    qbe = new QueryByExample();
	    atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
	    atmAccountMaster.setBankCode(bank);
	    qbe.addRestriction("ProcessDate",10);
	    if(!atmCIFParam.getCifBranch().equalsIgnoreCase(loggedInBranch)){
	   	 qbe.addRestriction("BranchCode",0,args1);
	    }
	    try{
	   	 atmAccountMasterList= (AtmAccountMaster[])getDataMgr().getRowsInRange(qbe,startRecord,chunkSize);
	    }catch(SQLException e) {
	   	 throw new DMEjbException(new ExCode("error.fetch.table",args),e);
	    }
	    return atmAccountMasterList;    
	}
	
	/*
	 * Common method call for fetch AtmAccountMaster
	 */
	private AtmAccountMaster[] fetchMastersByBranch(String bank, String loggedInBranch, int startRecord, int chunkSize) throws RemoteException {
	    
	    // Fetches one page of the logged-in branch's rows. Bank and branch are both set on the
	    // example, alongside the ProcessDate restriction.
	    AtmAccountMaster[] atmAccountMasterList= null;
	    QueryByExample qbe;
	    AtmAccountMaster atmAccountMaster;
	    Object[] args = {"ATMACCOUNTMASTER"};
	    
	    qbe = new QueryByExample();
	    atmAccountMaster = (AtmAccountMaster) qbe.makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
	    atmAccountMaster.setBankCode(bank);
	    atmAccountMaster.setBranchCode(loggedInBranch);
	    qbe.addRestriction("ProcessDate",10);
	    try{
	   	 atmAccountMasterList= (AtmAccountMaster[])getDataMgr().getRowsInRange(qbe,startRecord,chunkSize);
	    }catch(SQLException e) {
	   	 throw new DMEjbException(new ExCode("error.fetch.table",args),e);
	    }
	    return atmAccountMasterList;    
	}
	
	/**
	 * Completes one ATM row for display. The account key is built from the row's branch, module,
	 * scheme and account number, but it uses the bankCode argument rather than the row's own bank
	 * code. The customer account is always fetched, even when the name is already present. Each
	 * description is looked up only while it is still null, so values the caller already set are
	 * kept. The same object is changed and returned.
	 */
	public AtmAccountMaster setAtmAccountMaster(AtmAccountMaster atmAccountMaster, String bankCode) throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bankCode);
		accountKey.setBranch(atmAccountMaster.getBranchCode());
		accountKey.setModule(atmAccountMaster.getModule());
		accountKey.setScheme(atmAccountMaster.getScheme());
		accountKey.setAcctNo(atmAccountMaster.getAccountNo());       
       
        CustomerAccount thisAcct=getAccountManager().getCustomerAccount(accountKey,true);
        
        if(atmAccountMaster.getBranchDesc()==null)
            atmAccountMaster.setBranchDesc(AppParams.getBranchParam(bankCode,atmAccountMaster.getBranchCode()).getBranchName());
        if(atmAccountMaster.getModuleDesc()==null)
            atmAccountMaster.setModuleDesc(AppParams.getModule(bankCode,atmAccountMaster.getModule()).getDesc());
        if(atmAccountMaster.getSchemeDesc()==null)
            atmAccountMaster.setSchemeDesc(AppParams.getImplementedScheme(bankCode,atmAccountMaster.getBranchCode(),atmAccountMaster.getModule(),atmAccountMaster.getScheme()).getName());
        if(atmAccountMaster.getCustName()==null)
            atmAccountMaster.setCustName(thisAcct.getNameLong());
        
		return atmAccountMaster;
	}


	/**
	 * Validates an account in a fixed order. The customer must exist, the module's product type
	 * must be accepted, and the customer's name and id must not be on the fraud list. Only after
	 * all three pass are the account ISN and account number copied onto the caller's key. A
	 * rejected account therefore leaves the key untouched. The status, freeze code and closing
	 * date check runs last.
	 */
	private void checkCustomerAccount(AccountKey accountPersistObj) throws RemoteException {
	     CustomerAccount customerAcct = getAccountManager().getCustomerAccount(accountPersistObj,true);
	     // Uses the bank taken from the key together with the customer id stored on the account.
	     Customer customer =  getCustMgr().getCustomer(accountPersistObj.getBank(),customerAcct.getCustId());
	     if(customer==null){
			 throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		 }
	     String productType = AppParams.getModule(accountPersistObj.getBank(), accountPersistObj.getModule()).getProductType();
	     // only DD (2) and DL (1) product types are accepted
	     if(!Module.compareProductType(productType, 2)
	    		 && !Module.compareProductType(productType, 1)){
			 throw new DMEjbException(new ExCode("only.dd.dl.modules.are.allowed"));
		 }
	     if(getCustMgr().isFraudCustomer(customer.getName(),customerAcct.getCustId())){
		     throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
	     }
	     accountPersistObj.setAcctISN(customerAcct.getAcctIsn());
	     accountPersistObj.setAcctNo(customerAcct.getAcctNo());
	     
 		checkAccountStatus(customerAcct.getBank(), customerAcct.getAcctStatus(), customerAcct.getFreezeCode(), customerAcct.getClosingDate());
	}

	/**
	 * Marks every given row as Processed "T" in one batch. The arrays are index-aligned: target i
	 * is written to the rows matched by example i, and each example is keyed on bank, branch,
	 * module, scheme and account number. An empty input passes two empty arrays to the batch call.
	 */
	public void updateSelectedATMRecords(AtmAccountMaster[] atmMasterArray) throws RemoteException {

		QueryByExample qaArr[] = new QueryByExample[atmMasterArray.length];
		AtmAccountMaster atmExampleArr[] = new AtmAccountMaster[atmMasterArray.length];
		AtmAccountMaster atmTargetArr[] = new AtmAccountMaster[atmMasterArray.length];

		for (int i=0;i<atmMasterArray.length;i++){
            qaArr[i] = new QueryByExample();
            atmExampleArr[i] = (AtmAccountMaster)qaArr[i].makeExamplePO(atmAccountMasterClass!=null?atmAccountMasterClass:(atmAccountMasterClass=loadClass("dm.persist.common.AtmAccountMaster")));
            atmExampleArr[i].setBankCode(atmMasterArray[i].getBankCode());
            atmExampleArr[i].setBranchCode(atmMasterArray[i].getBranchCode());
            atmExampleArr[i].setModule(atmMasterArray[i].getModule());
            atmExampleArr[i].setScheme(atmMasterArray[i].getScheme());
            atmExampleArr[i].setAccountNo(atmMasterArray[i].getAccountNo());
            atmTargetArr[i] = new AtmAccountMaster();
            // The target is a fresh object whose primitive fields are first set through
            // initPrimitivesAsNull. The only value then set on it is the Processed flag.
            atmTargetArr[i].initPrimitivesAsNull();
            atmTargetArr[i].setProcessed("T");            				
		}
		try{
			getDataMgr().updatePOBatch(atmTargetArr,qaArr);
		} catch (SQLException e) {
			Object[] args = {"ATMACCOUNTMASTER"};
			throw new DMEjbException(new ExCode("error.upd.table",args),e);
		}
	}

	/**
	 * Calls the stored procedure with the account key, the reason code, the request date, the leaf
	 * count and the average cleared balance. Only the first output value is used.
	 */
	private double callRequisitionCharges(AccountKey accountKey,String chequeLeafReqReasonCode,Date RequestDate,long noOfLeaves, double avgClearBal) throws RemoteException {
		double charges=0;
		
		Object[] inParams={accountKey.getBank(),accountKey.getBranch(),accountKey.getModule(),accountKey.getScheme(),
						   accountKey.getAcctNo(),chequeLeafReqReasonCode,RequestDate,new Long(noOfLeaves),new Double(avgClearBal)};
		int[] outTypes = {java.sql.Types.DOUBLE,java.sql.Types.INTEGER,java.sql.Types.VARCHAR};
		SPInfo spInfo = null;
		try {
			// The procedure's failure message is placed into proc.failed.with.reason. The
			// SQLException itself is not attached as the cause.
			spInfo  = getDataMgr().callProcedure("{ call DMSP_CALREQUISITIONCHARGES(?,?,?,?,?,?,?,?,?,?,?)}",inParams,outTypes);
		}catch (SQLException e) {
			Object args[] = { e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason",args));
		}
		
		// The charge is read from the first output slot and may arrive as a BigDecimal or a
		// Double. For example, a BigDecimal of 12.50 gives 12.5. A null or any other type leaves
		// the charge at 0.
		Object[] outParams = spInfo.getOutParamVals();

		if(outParams[0] != null){
			if(outParams[0] instanceof BigDecimal)
				charges=((BigDecimal)outParams[0]).doubleValue();
			else if(outParams[0] instanceof Double)
				charges=((Double)outParams[0]).doubleValue();
		}
		
		return charges;
	}

	
	
	/**
	 * Queries guarantors only when the file number is neither null nor empty, ignoring case.
	 * Otherwise the guarantor array stays null when it is passed to Utils.convertToArrayList.
	 */
	public ArrayList fetchGuarantorsDetails(AccountInfo accountInfo) throws RemoteException {
		ArrayList guarantorsListAll = new ArrayList();
		Guarantor[] guarantor = null;
		if(accountInfo.getStrFileNumber() != null && !accountInfo.getStrFileNumber().equalsIgnoreCase("") ){
			

			try{					
				RowSet grtrRS = null;
				Object args[] = {accountInfo.getBank(),accountInfo.getBranch(),accountInfo.getStrFileNumber()};
				grtrRS =  getDataMgr().getRowSet("SELECT * FROM vlos_guarantors WHERE bank = ? AND branch = ? and FILENUMBER=?", args);
				guarantor=toGuarantors(grtrRS);
				// Each guarantor's customer is loaded to decide the birth date flag, the share
				// holding flag and the factory fields.
				if(guarantor!=null&&guarantor.length>0){
					for(int i = 0; i<guarantor.length; i++) {      
			            Customer customer = getCustMgr().getCustomer(accountInfo.getBank(), guarantor[i].getCustId());
			    		boolean isBirthDateSet = true;
			            // For customers whose type is "O" the birth date flag stays true and no
			            // date check runs. Every other type must have a date that formats to a
			            // non-blank string.
			            if (!customer.getCustType().equals("O")) {
			            	boolean hasBirthDate = guarantor[i].getDateOfBirth() != null;
			                isBirthDateSet = isBirthDateSet(guarantor[i].getBank(),guarantor[i].getDateOfBirth());
			            }
			            guarantor[i].setIsBirthDateExist(isBirthDateSet);
			            guarantor[i].setExistInDB(true);
			            // Serial numbers are one-based and follow row order, so the third
			            // guarantor row gets 3.
			            guarantor[i].setSerialNo(i+1);
						if(getCustMgr().isCustShareHoldingDetailsExist(customer.getBank(),customer.getCustId()))
		            		guarantor[i].setShareHoldingDetailsExist(true);
						guarantor[i].setFactoryCode(customer.getFactoryCode());
						guarantor[i].setFactoryShareNo(customer.getFactoryShareNo());						
	                    // The action flag is set to 1 only when a customer id is present.
	                    if (guarantor[i] != null && guarantor[i].getCustId() != null)  //it is already fetch from db
	                        guarantor[i].setActionFlag(1);
			              
	                   }
					
				}	
				
				}catch(SQLException e) {
					Object args[] = {"VLOS_FILEDETAIL"};
					throw new DMEjbException(new ExCode("error.fetch.table",args),e);
				}
				
		
		}
		
		return Utils.convertToArrayList(guarantor);
	}
	
	/**
	 * Formats the date using the bank's own date format. A result that is blank after trimming
	 * means no birth date is recorded, so the method returns false.
	 */
	private static boolean isBirthDateSet(String bank,Date birthDate) {
	    
		//get bank specific date format
		String dateFormat = AppParams.getBankParam(bank).getDateFormat();

		if(DateUtil.formatDate(birthDate,dateFormat).trim().equalsIgnoreCase(""))
			return false;
		else
			return true;			
	}	
	
    /**
     * Sizes the array by moving to the last row and reading its row number. Under JDBC that number
     * is 0 when the rowset is empty, which gives an empty array. The rowset is then rewound and
     * read forward, so it must be scrollable. It is closed after the last row is read.
     */
    private Guarantor[] toGuarantors(RowSet drs) throws RemoteException{
    	Guarantor guar[]=null;
	    try {  
	        drs.last();
	        // For example, a rowset of three guarantor rows reports row 3 at last(), so the array
	        // gets three slots that are filled by indexes 0 to 2.
	        guar = new Guarantor[drs.getRow()];
	        drs.beforeFirst();
	        int i = 0;
	        drs.beforeFirst();
	        while(drs.next()) {                        
		        guar[i] = new Guarantor(drs);                    
		        i++;
		    }                                
				drs.close();		
	        } catch (SQLException e) {
				Object args[] = {"VLOS_GUARANTORS_DETAIL"};
				throw new DMEjbException(new ExCode("error.fetch.table",args),e);
			}
	        return guar;	        
	    }  
	
	/**
	 * Returns null, not an empty list, when the file has no co-borrower rows. The next() call only
	 * checks that at least one row exists.
	 */
	public ArrayList fetchLOSCoborrower(AccountInfo accountInfo) throws RemoteException {
		
		try{

			RowSet coborRS = null;

			Object args[] = {accountInfo.getBank(), accountInfo.getBranch(), accountInfo.getStrFileNumber()};
			coborRS =  getDataMgr().getRowSet("SELECT * FROM VLOS_COBORROWER WHERE BANK = ? AND BRANCH = ? AND FILENUMBER = ?",args);
			// The cursor already sits on the first row here. toJointHolders rewinds it, so that
			// first row is still converted.
			if(coborRS != null && coborRS.next())
				return toJointHolders(coborRS, accountInfo);
			else
				return null;
		} catch (SQLException e) {
			Object[] args1 = {"JointHolder"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);
		}
	}	
	/**
	 * Builds one JointHolder per row. Each gets its name from the JOINTHOLDERNAME column, a birth
	 * date flag, share membership for the holder and any guardian, address and contact lists, and
	 * the calling user's code with action flag 1.
	 */
	private ArrayList toJointHolders(RowSet frs, AccountInfo accountInfo) throws RemoteException{
		ArrayList jointHolders = new ArrayList();
		try {  
			// The rewind is needed because the caller has already advanced to the first row.
			// Without it, that row would be skipped.
			frs.beforeFirst();

			while(frs.next()) {             
				JointHolder jsAcctHolderDetail= new JointHolder(frs);
				
				//to get JointHolderName from the join query
		        jsAcctHolderDetail.setJointHolderName(frs.getString("JOINTHOLDERNAME"));
				
					
					boolean isBirthDateSet = false;
					
					if(jsAcctHolderDetail.getMinorDateOfBirth() != null )
					   isBirthDateSet = true;
					// The stored flag comes from the bank-format check of the minor's birth date,
					// not from a plain null test.
					jsAcctHolderDetail.setIsBirthDateExist(isBirthDateSet(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getMinorDateOfBirth()));
					
					Customer customer = getCustMgr().getCustomer(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getJointHolderCustId());
										
					//chks for share membership if exists chks for selected or not
					ShareMember shareMem = getCustMgr().fetchShareMemberMasterCust(jsAcctHolderDetail.getBank(), "", customer.getCustId(), customer.getCustIsn());
					if(shareMem != null){
						jsAcctHolderDetail.setShareHolderSelected(true);
						// A customer with a null status or status "P" (ignoring case) is also
						// marked as a new share selection.
						if(customer.getStatus() == null || customer.getStatus().equalsIgnoreCase("P"))
						 jsAcctHolderDetail.setNewCustShareSelected(true);
						jsAcctHolderDetail.setShareMember(shareMem);
					}
					
				// A guardian name that is null or blank after trimming means the holder is not a
				// minor. A name of a single space, for example, is skipped.
				if(!(jsAcctHolderDetail.getGuardianName() == null || jsAcctHolderDetail.getGuardianName().trim().equals("")))
				{
					
					jsAcctHolderDetail.setIsMinor(true);
					// The guardian's customer record is loaded only to read its status. Share
					// membership is looked up with the guardian id and ISN stored on the joint
					// holder.
					Customer guardianCustomer = getCustMgr().getCustomer(jsAcctHolderDetail.getBank(), jsAcctHolderDetail.getGuardianCustId());
					
					//chks for share membership if exists chks for selected or not
					ShareMember guardianShareMem = getCustMgr().fetchShareMemberMasterCust(jsAcctHolderDetail.getBank(), "", jsAcctHolderDetail.getGuardianCustId(), jsAcctHolderDetail.getGuardianIsn());
					if(guardianShareMem != null)
					{
						jsAcctHolderDetail.setGuardianShareHolderSelected(true);
						if(guardianCustomer.getStatus() == null || guardianCustomer.getStatus().equalsIgnoreCase("P"))  //if status of customer is null 
						{
							jsAcctHolderDetail.setGuardianNewCustShareSelected(true);
						}
						jsAcctHolderDetail.setGuardianShareMember(guardianShareMem);
					}
					
				}
				jsAcctHolderDetail.setExistInDB(true);
				//fetching address from address table
				Address []addresses = fetchAddress(jsAcctHolderDetail.getBank(),jsAcctHolderDetail.getBranch(),jsAcctHolderDetail.getJointHolderCustIsn(),jsAcctHolderDetail.getJointHolderCustId());
				DMList addrList = populateAddress(addresses);
				if(addrList != null )
					jsAcctHolderDetail.setAddressList(addrList);
				
				// The cast requires the data manager to return an array whose runtime type is
				// Contact[]. Otherwise the cast throws ClassCastException.
				Contact[] contacts = (Contact[])fetchContactDetls(jsAcctHolderDetail.getJointHolderCustIsn());
				DMList contList = populateContact(contacts); 
				if(contList != null)
				   jsAcctHolderDetail.setContactList(contList);			
				if (jsAcctHolderDetail != null)
				{
					jsAcctHolderDetail.setUserId(accountInfo.getUserCode());
					jsAcctHolderDetail.setActionFlag(1);
				}
				jointHolders.add(jsAcctHolderDetail);
				
			}     
			// The rowset is closed only after every row has been converted. An SQLException raised
			// on the way is reported against JointHolder.
			frs.close();
			return jointHolders;
		}
		catch(SQLException e) {
			Object[] args1 = {"JointHolder"};
			throw new DMEjbException(new ExCode("error.fetch.table",args1),e);            
		}        
	}
	
    /**
     * Returns the address rows that match bank, branch, the given ISN and customer id, exactly as
     * getPOList returns them.
     */
    public Address[] fetchAddress(String bank, String branch, long acctIsn,String custId) throws RemoteException {
    	Address[] anAddress=null;
    	QueryByExample qbe = new QueryByExample();
    	Address addressTemp= (Address) qbe.makeExamplePO(addressClass!=null?addressClass:(addressClass=loadClass("dm.persist.cust.Address")));
    	addressTemp.setBank(bank);
    	addressTemp.setBranch(branch);
    	addressTemp.setAcctIsn(acctIsn);
    	addressTemp.setCustId(custId);
    	try {
    		anAddress=(Address[])getDataMgr().getPOList(qbe);
    	}
    	catch(SQLException e) 
    	{
    		Object[] args = {"ADDRESSES"};
    		throw new DMEjbException(new ExCode("error.fetch.table",args),e);
    	}
    	return anAddress;
    }
	
    /**
     * Wraps the addresses in a DMList typed with the Address class. A null array gives an empty
     * list, so the result is never null.
     */
    public DMList populateAddress(Address[] address) throws RemoteException {
        DMList addresses = new DMList(addressClass!=null?addressClass:(addressClass=loadClass("dm.persist.cust.Address")));
        if(address!=null) {
            for(int i=0;i<address.length;i++)
                addresses.addToList(address[i]);
        }
        return addresses;
    }
	
    /**
     * Returns one customer's contacts, ordered by the database column that the example maps the
     * ContactSerialNo property to.
     */
    public DMPersist[] fetchContactDetls (long custIsn) throws RemoteException{
        

        DMPersist[] anObject=null;

        QueryByExample qbe = new QueryByExample();
        Contact example= (Contact) qbe.makeExamplePO(contactClass!=null?contactClass:(contactClass=loadClass("dm.persist.cust.Contact")));
        example.setCustIsn(custIsn);
        // The order field is given as a column name, so the property is translated through the
        // example before it is passed.
        qbe.setOrderByFields(new String[] {example.getDbColumnFor("ContactSerialNo")});
        try {
            anObject=getDataMgr().getPOList(qbe);
        } catch(SQLException e) {
            Object[] args = {"CONTACTS"};
            throw new DMEjbException(new ExCode("error.fetch.table",args),e);
        }
        return anObject;
    }
    
    /**
     * Same as populateAddress but for contacts. A null array gives an empty list, never null.
     */
    public DMList populateContact(Contact[] contact) throws RemoteException {
        DMList contacts = new DMList(contactClass!=null?contactClass:(contactClass=loadClass("dm.persist.cust.Contact")));
        if(contact!=null) {
            for(int i=0;i<contact.length;i++)
                contacts.addToList(contact[i]);
        }
        return contacts;
    }

	  /**
	   * Loads the account's securities and their detail lists and stores both on the same
	   * AccountInfo. The first list is already set on the object before the second fetch is made.
	   */
	  private void setAccountSecurityDetails(AccountInfo acctInfo) 
			  throws RemoteException{
		  	ArrayList securityList=fetchAccountSecurities(acctInfo);
			acctInfo.setAccountSecurity(securityList);			
			ArrayList acctSecuList=fetchAcctSecurityDetail(acctInfo);
			acctInfo.setAcctSecurityDetail(acctSecuList);
	}

}
