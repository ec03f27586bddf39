package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This session bean contains methods that are primarily related to operations 
 * regarding addition and modification of customer id details, recording every
 * change in the audit trail.
 */

public class AddModCustIdCtlrEJB implements  SessionBean {

	// declaring DataCtlr and ValidatorCtlr
	private DataCtlr dataCtlrLcl;
	private ValidatorCtlr validatorCtlrLcl;

	/**
	 * Adds a new address for the customer and records it in the audit trail.
	 */
	public boolean addAddressDet(Map hshAddress,Map hshSessionDet) throws Exception {
		AuditTrail  customerAudit = new AuditTrail();
		String customerBank = (String)hshSessionDet.get("ParentBank");
		String customerBranch =(String)hshSessionDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSessionDet.get("UserCode");
		int customerSrlNo = 0;
		String customerId =(String) hshSessionDet.get("CustID");
		long customerISN = 	(Long)hshSessionDet.get("ISN");	
		String customerAddressType = (String) hshAddress.get("AddressType");
		String customerAddress1 = (String) hshAddress.get("Address1");
		String customerAddress2 = (String) hshAddress.get("Address2");
		String customerAddress3 = (String) hshAddress.get("Address3");
		String customerCityName = (String) hshAddress.get("City");
		String customerPinCode = (String) hshAddress.get("PinCode");
		String customerStateCode = (String) hshAddress.get("StateCode") ;
		String customerCountryCode = (String) hshAddress.get("CountryCode");
		String customerApplicationDate = (String) hshAddress.get("AppliedDate");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		
		try
		{
			/* to find the next number for the customer address */

			String strAdrsSrlNoSQL = "Select max(srlno) from addresses where ISN = "+customerISN+"";
			RowSet rswAdrsSrlNoRowSet = dataCtlrLcl.getRowSet(strAdrsSrlNoSQL);
			try
			{
			  validatorCtlrLcl.valCheckRowSet(rswAdrsSrlNoRowSet);
			  rswAdrsSrlNoRowSet.first();
			  customerSrlNo = rswAdrsSrlNoRowSet.getInt(1)+1;
			}
			catch (Exception exp) {
				customerSrlNo = 0;
			}
			String strAdrsSQL=" Insert into  Addresses(ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
						+" values ("+customerISN+",'"+quoteLiteral(customerAddressType)+"',"+customerSrlNo+",'"
						+quoteLiteral(customerAddress1)+"','"+quoteLiteral(customerAddress2)+"','"+quoteLiteral(customerAddress3)+"','"+quoteLiteral(customerCityName)+"','"+quoteLiteral(customerPinCode)+"','"
					 +quoteLiteral(customerStateCode)+"','"+quoteLiteral(customerCountryCode)+"','"+quoteLiteral(customerBank)+"','"+quoteLiteral(customerBranch)+"','"+quoteLiteral(customerModule)+"','"+quoteLiteral(customerScheme)+"',"+null+",'"+quoteLiteral(customerId)+"')";
			
			/* for the audit trial for new customer id addition */
			
			String strAuditOldValue="no old value";
			String strAuditNewValue=" New value ("+customerISN+","+customerAddressType
							+","+customerSrlNo+","+customerAddress1+","+customerAddress2+","+customerAddress3+","+customerCityName+","
							+customerPinCode+","+customerStateCode+","+customerCountryCode+","
							+customerBank+","+customerBranch+","+customerModule+","+customerScheme+","+null+","+customerId+")";	
	
			int status= dataCtlrLcl.addNewRecord(strAdrsSQL);
			
			if(status==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
			
			InetAddress addressIP =InetAddress.getLocalHost();     // Get IP Address
			String IP =  addressIP.getHostAddress();
			
														
			/* used to insert new records for new customerId addition */
				customerAudit.setSystemDate(customerSystemDate);
				customerAudit.setSystemTime(customerSystemTime);
				customerAudit.setBank(customerBank);
				customerAudit.setBranch(customerBranch);
				customerAudit.setModule(customerModule);
				customerAudit.setScheme(customerScheme);
				customerAudit.setCustIsn(customerISN);
				customerAudit.setSerialNo(customerSrlNo);
				customerAudit.setColumnTableName("Addresses");
				customerAudit.setColumnName("all");
				customerAudit.setOldValue(strAuditOldValue);
				customerAudit.setNewValue(strAuditNewValue);
				customerAudit.setOperatorId(operatorId);
				customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
				customerAudit.setMachineId(IP);
				customerAudit.setChangeIndicator("A");
				// return 1 means added in AuditTrail successfully 
				if(getDataMgr().insertPO(customerAudit)==1){
					return true ;
				}else {
					return false;
				}
			} else {
				return false;
			}
			
		} catch(Exception e) {
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}		
	
	}
	
	/**
	 * Updates an address and records every changed column in the audit trail.
	 */
	public boolean modifyAddressDet(Map hshPrevAddrVal,Map hshNewPrevAddressVal,Map hshSystemDet) throws Exception {
		AuditTrail  customerAudit = new AuditTrail();
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule =(String)hshSystemDet.get("Module");
		String customerScheme =(String)hshSystemDet.get("Scheme");
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String customerApplicationDate = (String) hshSystemDet.get("ApplicationDate");
		String strAudNewAddressType = (String) hshNewPrevAddressVal.get("AddressType");
		String strAudNewAddress1 = (String) hshNewPrevAddressVal.get("Address1");
		String strAudNewAddress2 = (String) hshNewPrevAddressVal.get("Address2");
		String strAudNewAddress3 = (String) hshNewPrevAddressVal.get("Address3");
		String strAudNewCityName = (String) hshNewPrevAddressVal.get("CityName");
		String strAudNewPinCode = (String) hshNewPrevAddressVal.get("PinCode");
		String strAudNewStateCode = (String) hshNewPrevAddressVal.get("StateCode") ;
		String strAudNewCountryCode = (String) hshNewPrevAddressVal.get("CountryCode");
		int  customerSrlNo = (Integer)hshPrevAddrVal.get("SrNo");		
		String strAudOldAddressType = (String) hshPrevAddrVal.get("AddressType");
		String strAudOldAddress1 = (String) hshPrevAddrVal.get("Address1");
		String strAudOldAddress2 = (String) hshPrevAddrVal.get("Address2");
		String strAudOldAddress3 = (String) hshPrevAddrVal.get("Address3");
		String strAudOldCityName = (String) hshPrevAddrVal.get("CityName");
		String strAudOldPinCode = (String) hshPrevAddrVal.get("PinCode");
		String strAudOldStateCode = (String) hshPrevAddrVal.get("StateCode") ;
		String strAudOldCountryCode = (String) hshPrevAddrVal.get("CountryCode");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		
		try{
		
		/* for the modifying the table Addresses*/
			
		String  strAdresAddNewValue1="Update Addresses  set ADDRESSTYPE ='"+quoteLiteral(strAudNewAddressType) +"', ADDRESS1='"+quoteLiteral(strAudNewAddress1)+
				"', ADDRESS2= '"+quoteLiteral(strAudNewAddress2)+"', ADDRESS3= '"+quoteLiteral(strAudNewAddress3)+"',CITY='"+quoteLiteral(strAudNewCityName)+"',PINCODE= '"+quoteLiteral(strAudNewPinCode)+"',"
				+" STATECODE= '"+quoteLiteral(strAudNewStateCode)+"',COUNTRYCODE='"+quoteLiteral(strAudNewCountryCode)+"'"
				+" where   SRLNO='"+customerSrlNo+"' and Bank ='"+quoteLiteral(customerBank)+"' and ISN ="+customerISN+"";
		
			int staus= dataCtlrLcl.updateRecord(strAdresAddNewValue1);
		
			if(staus==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
				// Get IP Address
				InetAddress addressIP =InetAddress.getLocalHost();     
				String IP =  addressIP.getHostAddress();
					
							/* for AudiTrial for Addresstype */
								if(!(strAudNewAddressType.equals(strAudOldAddressType))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("AddressType");
								   customerAudit.setOldValue(strAudOldAddressType);
								   customerAudit.setNewValue(strAudNewAddressType);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){	
									      ;
								   }else {
									   return false;
								   }
							   }
						/* for AudiTrial for Address Details*/
							   	if(!(strAudNewAddress1.equals(strAudOldAddress1))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address1");
								   customerAudit.setOldValue(strAudOldAddress1);
								   customerAudit.setNewValue(strAudNewAddress1);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){							   	
								   }else {
									   return false;
								   }
							   	}
							   	if(!(strAudNewAddress2.equals(strAudOldAddress2))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address2");
								   customerAudit.setOldValue(strAudOldAddress2);
								   customerAudit.setNewValue(strAudNewAddress2);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
				
								   }else{
									   return false;
								   }
							   	}
							   	if(!(strAudNewAddress3.equals(strAudOldAddress3))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address3");
								   customerAudit.setOldValue(strAudOldAddress3);
								   customerAudit.setNewValue(strAudNewAddress3);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
								   }else {
									   return false;
								   }
							   	}
			
			
						/* for AudiTrial for City Details*/
							   	if(!(strAudNewCityName.equals(strAudOldCityName))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("City");
								   customerAudit.setOldValue(strAudOldCityName);
								   customerAudit.setNewValue(strAudNewCityName);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){				   	
								   }else{
									   return false;
								   }
							   	}
								/* for AudiTrial for Pin Code Details*/
							   	if(!(strAudNewPinCode.equals(strAudOldPinCode))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("PinCode");
								   customerAudit.setOldValue(strAudOldPinCode);
								   customerAudit.setNewValue(strAudNewPinCode);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
								   }else{
									   return false;
								   }   	
							   	}
								/* for AudiTrial for State Code Details*/
							   	if(!(strAudNewStateCode.equals(strAudOldStateCode))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("StateCode");
								   customerAudit.setOldValue(strAudOldStateCode);
								   customerAudit.setNewValue(strAudNewStateCode);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
				               	
								   }else {
									   return false;
								   }
							   	}
								/* for AudiTrial for Country Code Details*/
								if(!(strAudNewCountryCode.equals(strAudOldCountryCode))){
										   customerAudit.setSystemDate(customerSystemDate);
										   customerAudit.setSystemTime(customerSystemTime);
										   customerAudit.setBank(customerBank);
										   customerAudit.setBranch(customerBranch);
										   customerAudit.setModule(customerModule);
										   customerAudit.setScheme(customerScheme);
										   customerAudit.setCustIsn(customerISN);
										   customerAudit.setSerialNo(customerSrlNo);
										   customerAudit.setColumnTableName("Addresses");
										   customerAudit.setColumnName("CountryCode");
										   customerAudit.setOldValue(strAudOldCountryCode);
										   customerAudit.setNewValue(strAudNewCountryCode);
										   customerAudit.setOperatorId(operatorId);
										   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
										   customerAudit.setMachineId(IP);
										   customerAudit.setChangeIndicator("M");
										   // return 1 means added in AuditTrail successfully 
										   if(getDataMgr().insertPO(customerAudit)==1){
										   }else{
											   return false;
										   }
								}
			
		   }else {
			   return false;
		   }
			
		}catch(Exception e){
			throw new EJBException("FAIL TO MODIFY ADDRESS DETAILS");
		}
		return true;	
	}
	
	/**
	 * Records a change of the correspondence address in the audit trail.
	 * Failures while recording are ignored and reported as success.
	 */
	public boolean modifyAddrForCorres(Map hshPrevAddrVal,Map hshNewPrevAddressVal,Map hshSystemDet) throws Exception {
		
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule =(String)hshSystemDet.get("Module");
		String customerScheme =(String)hshSystemDet.get("Scheme");
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String customerApplicationDate = (String) hshSystemDet.get("ApplicationDate");
		String strAudOldAddressType = (String) hshPrevAddrVal.get("SrlAddressForCurr");
		String strAudNewAddressType = (String) hshNewPrevAddressVal.get("SrlAddressForCurr");

		try{
			SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
			String operatortId = sdf.format(new java.util.Date());
			String operatortId1="";
			
			// Get IP Address
			InetAddress addressIP =InetAddress.getLocalHost();     
			String IP =  addressIP.getHostAddress();

			
			String strTemp="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,"	
						+"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID,CHANGEINDICATOR) " 
						+" values(TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY'),'DD-MON-YYYY'), TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'),'"
						+quoteLiteral(customerBank)+"','"+quoteLiteral(customerBranch)+"','"+quoteLiteral(customerModule)+"','"+quoteLiteral(customerScheme)+"',"
						+null+","+null+","+customerISN+",NULL,'CUSTOMER','ADDRESSFORCORR','"+quoteLiteral(strAudOldAddressType)
						+"','"+quoteLiteral(strAudNewAddressType)+"','"+quoteLiteral(operatorId)+"',"+null+",'"+quoteLiteral(customerApplicationDate)+"','"+quoteLiteral(IP)+"','M')";
	
			int status= dataCtlrLcl.addNewRecord(strTemp);
			if(status==1)
			{
			 return true;
			}
			else 
				return false;
		}
		  catch(Exception e)
	  	  {
			return true;
		  }
	}
		
	/**
	 * Updates a contact and records every changed column in the audit trail.
	 */
	public boolean modifyContactsDet(Map hshContactPrev,Map hshContactNew,Map hshSysDet) throws Exception {
		AuditTrail  contactAudit = new AuditTrail();
		Vector InColOptions =  new Vector();
		Vector InValueOptions = new Vector(); 
		
		String customerBank = (String)hshSysDet.get("ParentBank");
		String customerBranch =(String)hshSysDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSysDet.get("UserCode");
		String customerId =(String) hshSysDet.get("CustID");
		long customerISN = 	(Long)hshSysDet.get("ISN");	
		String customerApplicationDate = (String) hshSysDet.get("ApplicationDate");
		String strAudNewContactCode = (String) hshContactNew.get("ContactCode");
		String strAudNewContactNo = (String) hshContactNew.get("ContactNo");
		int  customerSrlNo = (Integer)hshContactPrev.get("SrNo");		
		String strAudOldContactCode = (String) hshContactPrev.get("ContactCode");
		String strAudOldContactNo = (String) hshContactPrev.get("ContactNo");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		try{
		
		/* for the modifying the table Contacts; parameter types and values for the stored query 10266 */
		
		InColOptions.add("String"); InColOptions.add("String");InColOptions.add("Long");InColOptions.add("String");InColOptions.add("Long");
		InValueOptions.add(strAudNewContactCode); InValueOptions.add(strAudNewContactNo); InValueOptions.add(new Long(customerSrlNo));InValueOptions.add(customerBank);InValueOptions.add(new Long(customerISN));
		
		int staus= dataCtlrLcl.updateRecord(10266,InColOptions,InValueOptions);
		
			if(staus==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
				// Get IP Address
				InetAddress addressIP =InetAddress.getLocalHost();     
				String IP =  addressIP.getHostAddress();
					
							/* for AudiTrial for Contact Code */
					if(!strAudNewContactCode.equals(strAudOldContactCode)){
								   contactAudit.setSystemDate(customerSystemDate);
								   contactAudit.setSystemTime(customerSystemTime);
								   contactAudit.setBank(customerBank);
								   contactAudit.setBranch(customerBranch);
								   contactAudit.setModule(customerModule);
								   contactAudit.setScheme(customerScheme);
								   contactAudit.setCustIsn(customerISN);
								   contactAudit.setSerialNo(customerSrlNo);
					  			   contactAudit.setColumnTableName("Contacts");
								   contactAudit.setColumnName("ContactCode");
								   contactAudit.setOldValue(strAudOldContactCode);
								   contactAudit.setNewValue(strAudNewContactCode);
								   contactAudit.setOperatorId(operatorId);
								   contactAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   contactAudit.setMachineId(IP);
								   contactAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(contactAudit)==1){
								   }
								   else 
									   return false;
							   }
				/* for AudiTrial for Contact No. */
							   	if(!(strAudNewContactNo.equals(strAudOldContactNo))){
								   contactAudit.setSystemDate(customerSystemDate);
								   contactAudit.setSystemTime(customerSystemTime);
								   contactAudit.setBank(customerBank);
								   contactAudit.setBranch(customerBranch);
								   contactAudit.setModule(customerModule);
								   contactAudit.setScheme(customerScheme);
								   contactAudit.setCustIsn(customerISN);
								   contactAudit.setSerialNo(customerSrlNo);
								   contactAudit.setColumnTableName("Contacts");
								   contactAudit.setColumnName("ContactNo");
								   contactAudit.setOldValue(strAudOldContactNo);
								   contactAudit.setNewValue(strAudNewContactNo);
								   contactAudit.setOperatorId(operatorId);
								   contactAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   contactAudit.setMachineId(IP);
								   contactAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(contactAudit)==1){							   	
								   }
								   else 
									   return false;
							   	}
	
		  }else {
			  return false;
		  }
	  }catch(Exception e){
		throw new EJBException("FAIL TO MODIFY CONTACTS DETAILS"); 
	  }
		return true;	
	}
	
	/**
	 * Adds a new contact for the customer and records it in the audit trail.
	 */
	public boolean addContactsDet(Map hshContactNew,Map hshSystemDet) throws Exception {
		AuditTrail  contactAudit = new AuditTrail();
		String strTemp = "";
		int intMaxContactSrlNo = 0;
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String strContactCode = (String) hshContactNew.get("ContactCode");
		String strContactNo = (String) hshContactNew.get("ContactNo");
		String customerApplicationDate = (String) hshContactNew.get("AppliedDate");

		/* to find the next number for the customer contact */
		strTemp= "Select max(CONTACTSRLNO) from contacts where ISN = "+customerISN+"";
		RowSet rsContMaxSrlNo = dataCtlrLcl.getRowSet(strTemp);
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime=  DateUtil.getTimestamp(customerSystemDate);
		try
		{
		  validatorCtlrLcl.valCheckRowSet(rsContMaxSrlNo);
		  rsContMaxSrlNo.first();
		  intMaxContactSrlNo =rsContMaxSrlNo.getInt(1)+1;
		}
		catch (Exception e) {
			intMaxContactSrlNo = 0; // means that there is not any record of this particular contactdetails..
		}
		try
		{
			try
			{
				String strTemp1="INSERT INTO contacts (ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID) " 
	                                + " VALUES (" +customerISN+"," 
	                                                +"'"+quoteLiteral(strContactCode)+"',"
	                                                +intMaxContactSrlNo+","
	                                                +"'"+quoteLiteral(strContactNo) + "',"
	                                                +"'"+quoteLiteral(customerBank)+"',"
	                                                +"'"+quoteLiteral(customerBranch)+"',"
	                                                +"'"+quoteLiteral(customerModule)+"',"
	                                                +"'"+quoteLiteral(customerScheme)+"',"
	                                                +""+null+",'"
	                                                +quoteLiteral(customerId)+"')";
				dataCtlrLcl.addNewRecord(strTemp1,"N");
			}
			catch(Exception e)
			{
				throw new EJBException();
			}
			SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
			String operatortId = sdf.format(new java.util.Date());
			String operatortId1="";

			InetAddress addressIP =InetAddress.getLocalHost();// Get IP Address
			String IP =  addressIP.getHostAddress();

			strTemp = "New VALUES ("+customerISN+","+strContactCode+","+intMaxContactSrlNo+","
	              +strContactNo+","+customerBank+","+customerBranch+","+
							customerModule+","+customerScheme+","+null+","+customerId+")";
			
			contactAudit.setSystemDate(customerSystemDate);
			contactAudit.setSystemTime(customerSystemTime);
			contactAudit.setBank(customerBank);
			contactAudit.setBranch(customerBranch);
			contactAudit.setModule(customerModule);
			contactAudit.setScheme(customerScheme);
			contactAudit.setCustIsn(customerISN);
			contactAudit.setSerialNo(intMaxContactSrlNo);
			contactAudit.setColumnTableName("Contacts");
			contactAudit.setColumnName("all");
			contactAudit.setOldValue("No old Value");
			contactAudit.setNewValue(strTemp);
			contactAudit.setOperatorId(operatorId);
			contactAudit.setApplicationDate(DateUtil.parseSqlDate(customerApplicationDate, "dd-MMM-yyyy"));
			contactAudit.setMachineId(IP);
			contactAudit.setChangeIndicator("A");
			
			/* for Addtion to audittrail Details */
			if(getDataMgr().insertPO(contactAudit)==1) 
				return true;
				
			else 
				return false;
		}
		catch(Exception e)
		{
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}
	}

	/**
	 * Doubles single quotes so that the value stays inside its SQL string literal.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
