package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DocType;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GoldType;
import dm.persist.accounts.GoldTypeRate;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Currency;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.mmaint.DemandSundryAccount;
import dm.persist.mmaint.DepartmentAddressDetail;
import dm.persist.mmaint.DocumentGroup;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.rtgs.RtgsNeftCharges;
import dm.persist.rtgs.RtgsNeftParameter;
import dm.persist.trans.RtgsNeftBankDetailMaster;
import dm.persist.trans.RtgsNeftFormatMaster;
import dm.persist.trans.UserCurrency;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean
{
	// lazily loaded persistent object classes
	public static Class cachedClassA;
	public static Class cachedClassB;
	public static Class cachedClassD;
	public static Class cachedClassE;
	public static Class auditTrailClass;
	public static Class currencyClass;
	public static Class userCurrencyClass;
	public static Class goldTypeClass;
	public static Class rtgsNeftParameterClass;
	public static Class rtgsNeftChargesClass;
	public static Class demandSundryAccountClass;
	public static Class departmentAddressDetailClass;
	public static Class documentGroupClass;
	public static Class docTypeClass;
	public static Class rtgsNeftBankDetailMasterClass;
	public static Class rtgsNeftFormatMasterClass;

	 public  String getCurrencyCodeDescription(String bank ,String currencyCode)
				throws  RemoteException
		{
			QueryByExample		objQueryByExample=null;
			Currency			objCurrency=null;
			
			objQueryByExample = new QueryByExample();
			objCurrency	= (	Currency)
							objQueryByExample.makeExamplePO(
								(currencyClass!=null)?currencyClass:( currencyClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.common.Currency")));
			
			
			objCurrency.setBank(bank);
			objCurrency.setCurrencyCode(currencyCode);
			
			
			try{
			objCurrency = (	Currency)
							getDataMgr()
							.getPO(objQueryByExample);	
							
			}catch(SQLException objException){
				throw new DMEjbException(
							new ExCode(
								"error.fetch.table",
								new Object[]{
									"CURRENCIES"
								}
							),
							objException
						);
			}	
			
			if(objCurrency == null){
				throw new DMEjbException(
							new ExCode(
								"invalid.currency.code",
								new Object[]{
									currencyCode
								}
							)
							);
			}		
			return objCurrency.getDesc();
		}

	 public void getDescForUserCurrency(UserCurrency userCurrencyParam) throws RemoteException{
		 String currencyDescription=getCurrencyCodeDescription(userCurrencyParam.getBank(),userCurrencyParam.getCurrencyCode());

		userCurrencyParam.setUserName(validateUser(userCurrencyParam.getBank(), userCurrencyParam.getBranch(), userCurrencyParam.getUserCode()).getNameLong());	 
		userCurrencyParam.setCurrencyDesc(currencyDescription);	 
	 }
	 
	 public UserCurrency[]	fetchUserCurrencySearch(String strWhere, int iStart, int iEnd)throws RemoteException	{

			MaintainablePO	objPO[]		= 	mmFetchRecords(
												(userCurrencyClass!=null)
												?
												userCurrencyClass.getName()
												:
												((userCurrencyClass = dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
														"dm.persist.trans.UserCurrency")).getName())
												,
												strWhere, 
												iStart,
												iEnd
								                );
							UserCurrency	ar_objUserCurrency[]=null;
			
				if(objPO!=null){
					ar_objUserCurrency       = new UserCurrency[objPO.length];
					for(int i=0; i<objPO.length; i++){
						ar_objUserCurrency[i]              = (UserCurrency)objPO[i];
						String		userBranch	= getBranchOfUser(ar_objUserCurrency[i].getUserCode());
						ar_objUserCurrency[i].setUserParentBranch( userBranch);
					}			
				}	
						
				return	ar_objUserCurrency;
			}

	public void addGoldTypeRates(GoldTypeRate parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		if(countGoldType(parameterValues.getGoldType())==0){
			throw new  DMEjbException(new ExCode("invalid.gold.type", new Object[]{parameterValues.getGoldType()}));
		}
		mmCreate(parameterValues,auditTrailTransID);
	}
	private int countGoldType(String goldType)throws RemoteException{
		int count = 0;
		QueryByExample	objQueryByExample = null;
		GoldType objGoldType = null;
		
		objQueryByExample = new QueryByExample();
		objGoldType		   = (	GoldType)
			objQueryByExample.makeExamplePO( (goldTypeClass!=null)?goldTypeClass:( goldTypeClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.accounts.GoldType")));
		objGoldType.setGoldType(goldType);
		try{

			count = getDataMgr().getCountRows( objQueryByExample );

		}catch( SQLException problem )	{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"GOLD_TYPE"}),problem);
		}
		return count;
	}

	public void addRtgsNeftParameter(RtgsNeftParameter parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		parameterValues = resolveRtgsAccount(parameterValues);
		parameterValues	= resolveNeftAccount(parameterValues);
	    mmCreate(parameterValues,auditTrailTransID);
	}
	public void modifyRtgsNeftParameter (RtgsNeftParameter parameterValues, RtgsNeftParameter oldParameterValues,AuditTrail auditTrail) throws RemoteException{
		parameterValues = resolveRtgsAccount(parameterValues);
		parameterValues	= resolveNeftAccount(parameterValues);
		mmUpdate(parameterValues,oldParameterValues,auditTrail);
	}
	
	public void deleteRtgsNeftParameter (RtgsNeftParameter parameterValues,AuditTrail auditTrail) throws RemoteException{
	    mmDelete(parameterValues,auditTrail);
	}

	public RtgsNeftParameter getRtgsNeftParameterDesc(RtgsNeftParameter objRtgsNeftParameter) throws RemoteException{
		String bank 	= objRtgsNeftParameter.getBank();
		String branch 	= objRtgsNeftParameter.getBranch();
		String module 	= objRtgsNeftParameter.getRtgsModule();
		String scheme 	= objRtgsNeftParameter.getRtgsScheme();
		objRtgsNeftParameter.setRtgsModuleDesc(AppParams.getModule(bank,module).getDesc());
		objRtgsNeftParameter.setRtgsSchemeDesc((AppParams.getImplementedScheme(bank,branch,module,scheme)).getName());
        AccountKey objAccountKey= null;
        objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(objRtgsNeftParameter.getRtgsAcctNo());
	    objRtgsNeftParameter.setRtgsAccountNoDesc(getAccountMgr().getGLAcctDetails(objAccountKey,true).getDesc());
	    module = objRtgsNeftParameter.getNeftModule();
		scheme = objRtgsNeftParameter.getNeftScheme();
		objRtgsNeftParameter.setNeftModuleDesc(AppParams.getModule(bank,module).getDesc());
		objRtgsNeftParameter.setNeftSchemeDesc((AppParams.getImplementedScheme(bank,branch,module,scheme)).getName());
        objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(objRtgsNeftParameter.getNeftAcctNo());
	    objRtgsNeftParameter.setNeftAccountNoDesc(getAccountMgr().getGLAcctDetails(objAccountKey,true).getDesc());
		return objRtgsNeftParameter;
	}
	public int rtgsNeftParameterRowCount(String bank,String branch)throws RemoteException{
		
		QueryByExample	objQueryByExample = null;
		RtgsNeftParameter objRtgsNeftParameter = null;
		int count = 0;
		
		objQueryByExample = new QueryByExample();
		objRtgsNeftParameter		   = (RtgsNeftParameter)
			objQueryByExample.makeExamplePO(
				(rtgsNeftParameterClass!=null)?rtgsNeftParameterClass:( rtgsNeftParameterClass=
							dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.rtgs.RtgsNeftParameter")));
			
			objRtgsNeftParameter.setBank(bank);
			objRtgsNeftParameter.setBranch(branch);
		try{

			count = getDataMgr().getCountRows( objQueryByExample );

		}catch( SQLException problem )	{
			throw new DMEjbException(new ExCode("error.fetch.table"),problem);
		}
		return count;
	}
	private RtgsNeftParameter resolveRtgsAccount(RtgsNeftParameter parameterValues)throws RemoteException{
		
		//declaration 
		String					bank		=	null;
		String					branch		=	null;
		String					module		=	null;
		String					scheme  	=	null;
		Module				rtgsModuleObject	=	null;
		GeneralLedger			generalLedgerObject  	=	null;
		AccountKey				objAccountKey		 	= 	null;
		
		//implementation
		bank		=	parameterValues.getBank();
		branch		=	parameterValues.getBranch();
		module		=	parameterValues.getRtgsModule();
		scheme		=	parameterValues.getRtgsScheme();
		
			
		rtgsModuleObject = AppParams.getModule(bank,module);
		int productType = rtgsModuleObject.getProductType();
		// product type 0 is the OT type
		if(!Module.compareProductType(productType, 0)){
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed")); 
		}
		// ensures the scheme is implemented for the branch
		AppParams.getImplementedScheme(bank,branch, module,scheme);
		
		
	    objAccountKey	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(parameterValues.getRtgsAcctNo());
	    generalLedgerObject = getAccountMgr().getGLAcctDetails(objAccountKey, true);
	    
	    parameterValues.setRtgsAcctNo(generalLedgerObject.getAcctNo());    
		
		return parameterValues;		
	}
	
	
	private RtgsNeftParameter resolveNeftAccount(RtgsNeftParameter parameterValues)throws RemoteException{
		
		//declaration 
		String					bank		=	null;
		String					branch		=	null;
		String					module		=	null;
		String					scheme  	=	null;
		Module				neftModuleObject	=	null;
		GeneralLedger			generalLedgerObject  	=	null;
		AccountKey				objAccountKey		 	= 	null;
		
		//implementation
		bank		=	parameterValues.getBank();
		branch		=	parameterValues.getBranch();
		module		=	parameterValues.getNeftModule();
		scheme		=	parameterValues.getNeftScheme();
				
		neftModuleObject = AppParams.getModule(bank,module);
		int productType = neftModuleObject.getProductType();
		// product type 0 is the OT type
		if(!Module.compareProductType(productType, 0)){
			throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed")); 
		}
		// ensures the scheme is implemented for the branch
		AppParams.getImplementedScheme(bank,branch, module,scheme);
		
		
	    objAccountKey	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objAccountKey.setModule(module);
	    objAccountKey.setScheme(scheme);
	    objAccountKey.setAcctNo(parameterValues.getNeftAcctNo());
	    generalLedgerObject = getAccountMgr().getGLAcctDetails(objAccountKey, true);
	    
	    parameterValues.setNeftAcctNo(generalLedgerObject.getAcctNo());    
		
		return parameterValues;		
	}
	
	public RtgsNeftParameter[] fetchRtgsNeftParameter(String bank, String branch, int fromIdx, int toIdx) throws RemoteException{
	
		RtgsNeftParameter[] 			rtgsNeftParameterArr = null;
		RtgsNeftParameter 				rtgsNeftParameter	 = null;		
		QueryByExample					queryByExample   	 = null;
		
		queryByExample = new QueryByExample();
		rtgsNeftParameter =	(RtgsNeftParameter)
							queryByExample.makeExamplePO(
							(rtgsNeftParameterClass!=null)?rtgsNeftParameterClass:
								(rtgsNeftParameterClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
										"dm.persist.rtgs.RtgsNeftParameter" )));
		
		rtgsNeftParameter.setBank (bank) ;  
		rtgsNeftParameter.setBranch (branch) ;   		
		try	{
			rtgsNeftParameterArr = (RtgsNeftParameter[])getDataMgr().getRowsInRange( queryByExample ,fromIdx, toIdx);
		}catch( SQLException problem ) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTGSNEFTPARAMETER"}),problem);
		}
		
		return rtgsNeftParameterArr;	
	}

	public int rtgsNeftChargesRowCount(String bank,String branch)throws RemoteException{
		
	QueryByExample	objQueryByExample = null;
	RtgsNeftCharges objRtgsNeftCharges = null;
	int count = 0;
	
	objQueryByExample = new QueryByExample();
	objRtgsNeftCharges		   = (RtgsNeftCharges)
		objQueryByExample.makeExamplePO(
			(rtgsNeftChargesClass!=null)?rtgsNeftChargesClass:( (rtgsNeftChargesClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.rtgs.RtgsNeftCharges"))));
		

		objRtgsNeftCharges.setBank(bank);
	
	
		objRtgsNeftCharges.setBranch(branch);
	
	try{

		count = getDataMgr().getCountRows( objQueryByExample );

	}catch( SQLException problem )	{
		throw new DMEjbException(new ExCode("error.fetch.table"),problem);
	}
	return count;
	}

	public RtgsNeftCharges[] fetchRtgsNeftCharges(String bank, String branch, int fromIdx, int toIdx) throws RemoteException{
	
		RtgsNeftCharges[] 			rtgsNeftChargesArr = null;
		RtgsNeftCharges 				rtgsNeftCharges	 = null;		
		QueryByExample					queryByExample   	 = null;
		
		queryByExample = new QueryByExample();
		rtgsNeftCharges =	(RtgsNeftCharges)
							queryByExample.makeExamplePO(
							(rtgsNeftChargesClass!=null)?rtgsNeftChargesClass:
								(rtgsNeftChargesClass= dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
										"dm.persist.rtgs.RtgsNeftCharges" )));
		
		String[] approvalQueueFields = new String[]{rtgsNeftCharges.getDbColumnFor("ChargeCode") };
		rtgsNeftCharges.setBank (bank) ;  
		rtgsNeftCharges.setBranch (branch) ;   
		queryByExample.setOrderByFields( approvalQueueFields) ;
		try	{
			rtgsNeftChargesArr = (RtgsNeftCharges[])getDataMgr().getRowsInRange( queryByExample ,fromIdx, toIdx);
		}catch( SQLException problem ) {
		 
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTGSNEFTCHARGES"}),problem);
		}
		
		return rtgsNeftChargesArr;	
	}

	public void addRtgsNeftCharges(RtgsNeftCharges parameterValues,AuditTrail auditTrailTransID) throws RemoteException{	
		validateChargeCode(parameterValues.getBank(),parameterValues.getBranch(),parameterValues.getChargeCode());
		mmCreate(parameterValues,auditTrailTransID);	
	}
	
	public void modifyRtgsNeftCharges (RtgsNeftCharges parameterValues, RtgsNeftCharges oldParameterValues,AuditTrail auditTrail) throws RemoteException{
		validateChargeCode(parameterValues.getBank(),parameterValues.getBranch(),parameterValues.getChargeCode());
		mmUpdate(parameterValues,oldParameterValues,auditTrail);
	}
	
	public void deleteRtgsNeftCharges (RtgsNeftCharges parameterValues,AuditTrail auditTrail) throws RemoteException{
	    mmDelete(parameterValues,auditTrail);
	}
	public RtgsNeftCharges fetchRtgsNeftChargesDesc(RtgsNeftCharges objRtgsNeftCharges) throws RemoteException{
		String bank 	= objRtgsNeftCharges.getBank();
		String branch 	= objRtgsNeftCharges.getBranch();
		AccountKey  objAccountKey		 	= 	null;
	    objAccountKey 	= new AccountKey();
	    objAccountKey.setBank(bank);
	    objAccountKey.setBranch(branch);
	    objRtgsNeftCharges.setChargeCodeDesc(getChargeCodeDescription(objRtgsNeftCharges.getBank(),objRtgsNeftCharges.getBranch(),objRtgsNeftCharges.getChargeCode()));
	    return objRtgsNeftCharges;
	}

	
	
	private void validateRemoteBranch(GroupSalaryUpload groupSalaryObj) throws RemoteException{
		if(groupSalaryObj!=null && groupSalaryObj.getRemoteBranch()!=null && !(groupSalaryObj.getRemoteBranch().trim()).equals("") && groupSalaryObj.getBranch()!=null && !(groupSalaryObj.getBranch().trim()).equals("")){
			if(!(groupSalaryObj.getRemoteBranch().trim()).equals(groupSalaryObj.getBranch())){
				String bank 	= groupSalaryObj.getBank();
				String module 	= groupSalaryObj.getModule();
				
				// OT type (product type 0) accounts are not allowed for a remote branch
				if(Module.compareProductType(AppParams.getModule(bank,module).getProductType(), 0)){
					throw new DMEjbException(new ExCode("ot.type.of.account.not.allowed.for.remote.branch"));
				}
			}
		}
	}
	
	private BranchParam fillOtherAtmGlDetails(BranchParam objBranchParam)throws RemoteException {

	if( objBranchParam.getOthAtmGlModule()!=null&&
			!objBranchParam.getOthAtmGlModule().equals("")&&
			objBranchParam.getOthAtmGlScheme()!=null&&
			!objBranchParam.getOthAtmGlScheme().equals("")&&
			objBranchParam.getOthAtmGlAccountNo()!=null&&
			!objBranchParam.getOthAtmGlAccountNo().equals("")){
				String bank 	= objBranchParam.getBank();
				String branch 	= objBranchParam.getBranch();
				objBranchParam.setOtherAtmGlModuleDesc(AppParams.getModule(bank,objBranchParam.getOthAtmGlModule()).getDesc());
				objBranchParam.setOtherAtmGlSchemeDesc((AppParams.getImplementedScheme(bank,branch,objBranchParam.getOthAtmGlModule(),objBranchParam.getOthAtmGlScheme())).getName());

				GeneralLedger generalLedger			=null;
				AccountKey	accountKey			=null;
				accountKey =	new AccountKey(bank,branch,objBranchParam.getOthAtmGlModule(),objBranchParam.getOthAtmGlScheme(),objBranchParam.getOthAtmGlAccountNo());
				generalLedger = 	getAccountMgr().getGLAcctDetails( accountKey ,true );
				objBranchParam.setOthAtmGlAccountNo( generalLedger.getAcctNo() );
				objBranchParam.setOtherAtmGlAcctNoDesc(generalLedger.getDesc());
				objBranchParam.setOthAtmGlIsn(generalLedger.getAcctIsn());

			}else {
				objBranchParam.setOthAtmGlIsn(0l);
			}
			       return objBranchParam;
		}

	
	
	//Getting SalCode Description 
    public String fetchSalCodeDescription(String bank,String branch,String accountId) throws RemoteException{ 
    
        String srtDescripnForSalCode = "";
		Object[] input = new Object[]{bank,branch,accountId};
        try{
            RowSet rows = 
                getDataMgr().getRowSet("SELECT DISTINCT A.VALUE ,B.NAMELONG ,B.CUSTOMERID FROM ADDITIONALINFOVALUES A,  ACCOUNTMASTER B, COLUMNMASTER C, CUSTOMER D WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.IDENTITYISN = B.ACCOUNTISN   AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO AND B.BANK = D.BANK AND B.CUSTOMERISN = D.CUSTOMERISN AND B.CUSTOMERID = D.CUSTOMERID AND A.BANK = ? AND A.BRANCH = ? AND A.TXNTYPE LIKE 'ACCT' AND A.VALUE =  ?  AND  C.COLUMNNAME LIKE 'SALARY CODE'",input);
            if(rows == null || !rows.first()){
                throw new DMEjbException(new ExCode("invalid.salary.code",new Object[]{accountId}));
            }
            srtDescripnForSalCode =  rows.getString("NAMELONG");
            rows.close();
        }catch(SQLException sqlEx){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ADDITIONALINFOVALUES"}));
        }
        return srtDescripnForSalCode;  
    }
	  
	  public DemandSundryAccount fetchDemandSundryAcct(AccountKey objAccountKey) throws RemoteException{
		DemandSundryAccount	demandSundryAccountObj	=	null;
		QueryByExample	queryByExample	=	null;
		queryByExample	=	new QueryByExample();
		demandSundryAccountObj	=	(DemandSundryAccount)queryByExample.makeExamplePO((demandSundryAccountClass!=null)?demandSundryAccountClass:(demandSundryAccountClass =loadClassByName("dm.persist.mmaint.DemandSundryAccount")));
		demandSundryAccountObj.setBank(objAccountKey.getBank());
		demandSundryAccountObj.setBranch(objAccountKey.getBranch());
		demandSundryAccountObj.setModule(objAccountKey.getModule());
		demandSundryAccountObj.setScheme(objAccountKey.getScheme());
		demandSundryAccountObj.setAcctNo(objAccountKey.getAcctNo());
		try {
			demandSundryAccountObj	=	(DemandSundryAccount)getDataMgr().getPO(queryByExample);
		}catch (SQLException problem) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"DMNDSNDRYAC"}),problem);
		}
		return demandSundryAccountObj;
	}
	  
	  public void checkDeptEntryExists(DepartmentAddressDetail departmentAddressDetailObj) throws RemoteException{
		DepartmentAddressDetail	deptAddressDetailObj	=	null;
		QueryByExample	queryByExample	=	null;
		queryByExample	=	new QueryByExample();
		deptAddressDetailObj	=	(DepartmentAddressDetail)queryByExample.makeExamplePO(	(departmentAddressDetailClass!=null)?departmentAddressDetailClass:
			(departmentAddressDetailClass = loadClassByName("dm.persist.mmaint.DepartmentAddressDetail")));
		deptAddressDetailObj.setBank(departmentAddressDetailObj.getBank());
		deptAddressDetailObj.setBranch(departmentAddressDetailObj.getBranch());
		deptAddressDetailObj.setDepartment(departmentAddressDetailObj.getDepartment());
		try {
			deptAddressDetailObj	=	(DepartmentAddressDetail)getDataMgr().getPO(queryByExample);
		}catch (SQLException problem) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"DEPTADRDTL"}),problem);
		}
		if(deptAddressDetailObj!=null)
			throw new DMEjbException(new ExCode("demand.dept.entry.already.done.for.this.dept", 
					new Object[]{departmentAddressDetailObj.getDepartment()}));
	}
	  public MaintainablePO[] fetchDepartmentAddressDetail(String poClassName,String strWhere, int fromIdx, int toIdx)throws RemoteException{
		return fetchPORecords(poClassName,strWhere,fromIdx,toIdx);
	}
	
	private MaintainablePO[] fetchPORecords(String poClassName,String strWhere, int fromIdx, int toIdx)throws RemoteException{
		
		MaintainablePO 					maintainablePO,maintainablePOArray[];
		StringBuffer 					orderClause,query;
		Class 							cl 						= null;
		maintainablePO	 				= null; 
		maintainablePOArray				= null;
		
		try	{
			cl = Class.forName(poClassName);
			maintainablePO=(MaintainablePO) Class.forName(poClassName).newInstance();
			cl	= maintainablePO.getClass();
		} catch( ClassNotFoundException problem ) {
			throw new DMEjbException(
				new ExCode(
					"invalid.po.class",
					new Object[]{ poClassName }
				), problem
			);
		} catch( InstantiationException problem) {
			throw new DMEjbException(
				new ExCode( 
					"po.instantiate.failed", 
					new Object[]{ cl.getName() }
				), problem
			);
		} catch( IllegalAccessException problem) {
			throw new DMEjbException(
				new ExCode(
					"po.instantiate.failed", 
					new Object[]{ cl.getName() }
				), problem
			);
		}
		
		query = new StringBuffer("SELECT * FROM ").append(maintainablePO.getTableName());
		orderClause	= new StringBuffer(" ORDER BY DEPARTMENT");
		query.append( orderClause.toString());
		if (strWhere!=null)
			query	= new StringBuffer(appendWhereClause(query.toString(),strWhere));
		Object[] queryParameters	= null;
		maintainablePOArray	= fetchPOsFromRowSet(
				maintainablePO, 
				query.toString(),queryParameters, 
				fromIdx,
				toIdx
				);
		return maintainablePOArray;
	}

	public DocumentGroup fetchDocumentGroupCode(String bank,String aDocumentGroupCode) throws RemoteException{
		DocumentGroup documentGroupObj= null;
		QueryByExample	queryByExample	= null;
		queryByExample = new QueryByExample();
		documentGroupObj	= (DocumentGroup) queryByExample.makeExamplePO( 
		(documentGroupClass!=null)?documentGroupClass:( (documentGroupClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.mmaint.DocumentGroup"))));
		documentGroupObj.setBank(bank);
		documentGroupObj.setDocumentGroupCode(aDocumentGroupCode);
		try{
			return (DocumentGroup)getDataMgr().getPO(queryByExample);
		}catch(SQLException se){
			throw new DMEjbException( new ExCode("error.fetch.table",new Object[]{"DOCGRP"}) );
		}
	}
	public DocType fetchDocumentType(String bank, String aDocumentCode) throws RemoteException{
		DocType docTypeObj= null;
		QueryByExample	queryByExample	= null;
		queryByExample = new QueryByExample();
		docTypeObj	= (DocType) queryByExample.makeExamplePO( 
		(docTypeClass!=null)?docTypeClass:( (docTypeClass=dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.accounts.DocType"))));
		docTypeObj.setBank(bank);
		docTypeObj.setDocumentCode(aDocumentCode);
		try{
			return (DocType)getDataMgr().getPO(queryByExample);
		}catch(SQLException se){
			throw new DMEjbException( new ExCode("error.fetch.table",new Object[]{"DOCUMENTTYPES"}) );
		}
	}
	public RangeConstraints[] fetchRtgsNeftRangeConstraint(String tableName, String columnName) throws RemoteException{
		
		RangeConstraints	rangeConstraintsObj;
		
		rangeConstraintsObj	= new RangeConstraints(); 
		rangeConstraintsObj.setRConsTableName(tableName);
		rangeConstraintsObj.setColumnName(columnName);		
		
		return getMainMgr().fetchRangeConstraints(rangeConstraintsObj);
	}
	public int fetchMaxSrlNo(String bank) throws RemoteException{
		
		QueryByExample 					queryByExample		= null;
		RtgsNeftBankDetailMaster rtgsNeftBankDetailMaster	= null;
		int						  maxSrlNo 	      =0;
			queryByExample = new QueryByExample();
		
			rtgsNeftBankDetailMaster	  =	(RtgsNeftBankDetailMaster)
			queryByExample.makeExamplePO(
				(rtgsNeftBankDetailMasterClass!=null)?rtgsNeftBankDetailMasterClass:
												(rtgsNeftBankDetailMasterClass=
				dm.bean.mmaint.MMaintMgrEJB.loadClassByName("dm.persist.trans.RtgsNeftBankDetailMaster")));
			queryByExample.setSelectFields(new String[]{ " MAX(SERIALNO+ 1) SERIALNO " });
			rtgsNeftBankDetailMaster.setBank(bank);
		try{
				
			rtgsNeftBankDetailMaster =	(RtgsNeftBankDetailMaster) getDataMgr().getPO(queryByExample);
			if(rtgsNeftBankDetailMaster!=null){
				maxSrlNo= rtgsNeftBankDetailMaster.getSerialNo();
			}
			if(maxSrlNo==0){
				maxSrlNo =1; // serial no start from 1
			}
			
			 
		}catch(SQLException sqlEx){
			throw new DMEjbException(new ExCode("error.fetch.serial.no"),sqlEx);
		}
		return maxSrlNo;
	}
		
	public RtgsNeftFormatMaster fetchColumnNo(String bank, String branch, int serialNo, int columnNo)throws RemoteException{

	QueryByExample 				queryByExample				= null;
	RtgsNeftFormatMaster 	rtgsNeftFormatMaster 		= null;

		queryByExample = new QueryByExample();
		rtgsNeftFormatMaster   =	(RtgsNeftFormatMaster)
										queryByExample.makeExamplePO(
											(rtgsNeftFormatMasterClass!=null)?rtgsNeftFormatMasterClass:	
							(rtgsNeftFormatMasterClass=
									 dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
							"dm.persist.trans.RtgsNeftFormatMaster")));

		rtgsNeftFormatMaster.setBank(bank);
		rtgsNeftFormatMaster.setBranch(branch);
		rtgsNeftFormatMaster.setSerialNo(serialNo);
		rtgsNeftFormatMaster.setColumnNo(columnNo);
		try	{
			rtgsNeftFormatMaster =	(RtgsNeftFormatMaster)getDataMgr().getPO(queryByExample);
		}catch(SQLException sqlEx)	{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTNEFRMTMSTR"}));
		}
		return( rtgsNeftFormatMaster );
	}
	
	
	public RtgsNeftBankDetailMaster fetchRtgsNeftBankDetailMaster(String bank, String bankCode, int serialNo, String transactionType )throws RemoteException{

		QueryByExample 				queryByExample				= null;
		RtgsNeftBankDetailMaster 	rtgsNeftBankDetailMaster 		= null;

			queryByExample = new QueryByExample();
			rtgsNeftBankDetailMaster   =	(RtgsNeftBankDetailMaster)
											queryByExample.makeExamplePO(
												(rtgsNeftBankDetailMasterClass!=null)?rtgsNeftBankDetailMasterClass:	
								(rtgsNeftBankDetailMasterClass=
										 dm.bean.mmaint.MMaintMgrEJB.loadClassByName(
								"dm.persist.trans.RtgsNeftBankDetailMaster")));

			rtgsNeftBankDetailMaster.setBank(bank);
			rtgsNeftBankDetailMaster.setBranch(bankCode);
			rtgsNeftBankDetailMaster.setSerialNo(serialNo);
			if(transactionType!=null && !transactionType.equalsIgnoreCase("")){
				rtgsNeftBankDetailMaster.setTransactionType(transactionType);
			}
			try	{
				rtgsNeftBankDetailMaster =	(RtgsNeftBankDetailMaster)getDataMgr().getPO(queryByExample);
			}catch(SQLException sqlEx)	{
				throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"RTNEBNKDTLMSTR"}));
			}
			return( rtgsNeftBankDetailMaster );
		}

}
