package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean {
  
    private DataCtlr dataCtlr;      
    private ValidatorCtlr validatorCtlr;
    
    public static Class beanClass;   

	public boolean insertGuardianAudit(DHash lNHash,ArrayList lGhDetails,ArrayList lOGhDetails)throws Exception {
					
		// placeholder date that stands for an empty date value
		Date date = new Date(-1900, 00, 00);
		String lStrChangeInd = "M";
		DHash lNhGhDetails = null;
		DHash lOhGhDetails = null;
			
		if(lGhDetails.size() == lOGhDetails.size()) {
			if (lGhDetails.size() > 0) {
				for (int i = 0; i < lGhDetails.size(); i++) {
					lNhGhDetails =  (DHash)lGhDetails.get(i);
					lOhGhDetails =  (DHash)lOGhDetails.get(i);
					if (!(lNhGhDetails.getString("strBank").equalsIgnoreCase(lOhGhDetails.getString("strBank")))) {
						lStrChangeInd = "M";
						if (lNhGhDetails.getString("strBank").trim().equals("")) 
							lStrChangeInd = "A";
						else if (lOhGhDetails.getString("strBank").trim().equals(""))
							lStrChangeInd = "D";
						insertAuditTrial(lNHash, lNhGhDetails.getString("strBank"),
									lOhGhDetails.getString("strBank"), "Bank", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strBranch").equalsIgnoreCase(lOhGhDetails.getString("strBranch")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strBranch").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strBranch").trim().equals("")) 
							lStrChangeInd="D";
							
							insertAuditTrial (lNHash,lNhGhDetails.getString("strBranch"), lOhGhDetails.getString("strBranch"), "Branch", lStrChangeInd );
					}
					if(!(lNhGhDetails.getString("strModule").equalsIgnoreCase(lOhGhDetails.getString("strModule")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strModule").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strModule").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial(lNHash, lNhGhDetails.getString("strModule"), lOhGhDetails.getString("strModule"), "Module", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strScheme").equalsIgnoreCase(lOhGhDetails.getString("strScheme")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strScheme").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strScheme").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strScheme"), 
								lOhGhDetails.getString("strScheme"),"Scheme",lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strAccountNo").equalsIgnoreCase(lOhGhDetails.getString("strAccountNo")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strAccountNo").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strAccountNo").trim().equals(""))
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strAccountNo"), 
								lOhGhDetails.getString("strAccountNo"),"AccountNo", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getLong("lngAccountISN") == lOhGhDetails.getLong("lngAccountISN"))){
						lStrChangeInd="M";
						if(lNhGhDetails.getLong("lngAccountISN") == 0) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getLong("lngAccountISN") == 0) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getLong("lngAccountISN")+"", 
								lOhGhDetails.getLong("lngAccountISN")+"","AccountISN", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getLong("lngCustISN") == lOhGhDetails.getLong("lngCustISN"))){
						lStrChangeInd="M";
						if(lNhGhDetails.getLong("lngCustISN") == 0) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getLong("lngCustISN") == 0) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getLong("lngCustISN")+"", 
								lOhGhDetails.getLong("lngCustISN")+"","GuardianISN", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getString("strCustomerName").equalsIgnoreCase(lOhGhDetails.getString("strCustomerName")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strCustomerName").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strCustomerName").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strCustomerName"), 
									lOhGhDetails.getString("strCustomerName"),"GuardianName", lStrChangeInd );
					}
					if(!(lNhGhDetails.getString("strNatureOfGuardian").equalsIgnoreCase(lOhGhDetails.getString("strNatureOfGuardian")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strNatureOfGuardian").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strNatureOfGuardian").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strNatureOfGuardian"), 
									lOhGhDetails.getString("strNatureOfGuardian"),"NatureOfGuardian", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strSourceOfFund").equalsIgnoreCase(lOhGhDetails.getString("strSourceOfFund")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strSourceOfFund").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strSourceOfFund").trim().equals(""))
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strSourceOfFund"), 
								lOhGhDetails.getString("strSourceOfFund"),"SourceOfFunds", lStrChangeInd );
					}
					if(!(lNhGhDetails.getDate("dtCourtOrderDate").equals(lOhGhDetails.getDate("dtCourtOrderDate")))){
						SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
						String lNnDate = formatter.format(lNhGhDetails.getDate("dtCourtOrderDate"));
						String lOnDate = formatter.format(lOhGhDetails.getDate("dtCourtOrderDate")); 
						lStrChangeInd="M";
						if(lNhGhDetails.getDate("dtCourtOrderDate").equals(date)){
							lStrChangeInd="A";
							lNnDate=" ";
						} else if (lOhGhDetails.getDate("dtCourtOrderDate").equals(date)) {
							lStrChangeInd="D";
							lOnDate = " ";
						}		
						insertAuditTrial (lNHash,lNnDate, lOnDate,"CourtOrderDt", lStrChangeInd);		 
					}
					if(!(lNhGhDetails.getDate("dtDOB").equals(lOhGhDetails.getDate("dtDOB")))){
						SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
						String lNDob = formatter.format(lNhGhDetails.getDate("dtDOB"));
						String lODob = formatter.format(lOhGhDetails.getDate("dtDOB")); 
						lStrChangeInd="M";
						if(lNhGhDetails.getDate("dtDOB").equals(date)){
							lStrChangeInd="A";
							lNDob = " ";
						} else if(lOhGhDetails.getDate("dtDOB").equals(date)) {
							lStrChangeInd="D";
							lODob = " ";
						}		
						insertAuditTrial (lNHash, lNDob, lODob, "DateOfBirth", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strRelationship").equalsIgnoreCase(lOhGhDetails.getString("strRelationship")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strRelationship").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strRelationship").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strRelationship"), 
								lOhGhDetails.getString("strRelationship"), "Relation", lStrChangeInd) ;
					}
					if(!(lNhGhDetails.getString("strTitle").equalsIgnoreCase(lOhGhDetails.getString("strTitle")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strTitle").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strTitle").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash, lNhGhDetails.getString("strTitle"), lOhGhDetails.getString("strTitle"), "Title", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strReference").equalsIgnoreCase(lOhGhDetails.getString("strReference")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strReference").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strReference").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial(	lNHash, lNhGhDetails.getString("strReference"), lOhGhDetails.getString("strReference"), "Reference", lStrChangeInd); 
					}
				}
			}
		} else {
			throw new EJBException ("Old and New Arraylist are not of equal size");
		}		
		return true;
	}
    
    public String getCustomerId(String bank, long customerIsn) {
        String query = "select CustomerId from Customer where bank='" + bank + "' and CustomerISN=" + customerIsn;
        RowSet rs = null;
        String custId = "";

        try {
            rs = dataCtlr.getRowSet(query);
            if (rs.first())
                custId = rs.getString(1);
        } catch (Exception e) { }

        return custId;
    }
    
    public String getCustomerName(String bank, String custId) throws Exception {

        String query = "select Name from Customer where bank='" + bank
                    + "' and CustomerId='" + custId + "'";
        RowSet rs = null;
        String custName = " ";

        try {
            rs = dataCtlr.getRowSet(query);
            validatorCtlr.valCheckRowSet(rs);
            rs.first();
            custName = rs.getString(1);
        } catch (Exception e) {
      }
        return custName;
    }
    
	public boolean insertAuditTrial(DHash dhash,String pAuditStrOldValue,String pAuditStrNewValue,String pColumnName,String lStrChangeInd) throws Exception 
	{
		String lstrBank = dhash.getString("strBank");
		String lstrBranch = dhash.getString("strBranch");
		String lstrModule = dhash.getString("strModule");
		String lstrScheme = dhash.getString("strScheme");
		String lstrAccountNo= dhash.getString("strAccountNo");
		long lngAccountOSN=dhash.getLong("lngAccountISN");
		long lngCustISN = dhash.getLong("lngCustomerISN");
		java.sql.Date lStrTrsDate= (java.sql.Date)dhash.getDate("dtCurrentDate");		
		String lnStrOperatorId= dhash.getString("strUserCode");
		String lStrSchemaName= dhash.getString("strTableName");
		String lnStrMachineId = dhash.getString("strMachineId");
		
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		formatter.format(lStrTrsDate); 			
		SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy hh:mm:ss a");
		formatter1.format(new Date());
		
		long lNnSNo=0;						
		RowSet rs1;	
	    String lSqlStmt = "select max(SERIALNO+1) from audittrail";
		System.out.println("qSrNo---------------------"+lSqlStmt);
		rs1 = dataCtlr.getRowSet(lSqlStmt);				
		rs1.first();
		lNnSNo= rs1.getLong(1);				
				
		java.sql.Date lSTsSysDate = DateUtil.getSysDate();
		
		Vector vecFieldType = new Vector();
		Vector vecFieldValue = new Vector();
		
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrBank);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrBranch);
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lngAccountOSN));
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrModule);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrScheme);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrAccountNo);
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lngCustISN));
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lNnSNo));
		
		vecFieldType.add("String");
		vecFieldValue.add(lStrSchemaName);
		
		vecFieldType.add("String");
		vecFieldValue.add(pColumnName);
		
		vecFieldType.add("String");
		vecFieldValue.add(pAuditStrOldValue);
		
		vecFieldType.add("String");
		vecFieldValue.add(pAuditStrNewValue);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrOperatorId);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrOperatorId);
		
		vecFieldType.add("Date");
		vecFieldValue.add(lSTsSysDate);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrMachineId);
		
		vecFieldType.add("String");
		vecFieldValue.add(lStrChangeInd);

		try {
			dataCtlr.addNewRecord(9947, vecFieldType, vecFieldValue);
		} catch (Exception er) {
			throw new EJBException("Could not insert into AuditTrial");
		}
		
		return true;
	}
	public DHash getAddressDesc(DHash addrHash) throws Exception {
		DHash lNDhash=new DHash();
		String lStrBank = addrHash.getString("strBank");
		String lStrAdderssType = addrHash.getString("strAddressType");
		String lStrStateCode = addrHash.getString("strStateCode");
		String lStrCountryCode = addrHash.getString("strCountryCode");
		int lNnQryMode=2;
		
		addrHash.putString("strTableName","AddressTypes");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","Bank");
		addrHash.putString("strColumnValue1",lStrBank );
		addrHash.putString("strColumnName2","AddressType");
		addrHash.putString("strColumnValue2",lStrAdderssType);

		String lStrAddressType= getDesc(lNnQryMode,addrHash);

		addrHash.putString("strTableName","States");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","CountryCode");
		addrHash.putString("strColumnValue1",lStrCountryCode);
		addrHash.putString("strColumnName2","StateCode");
		addrHash.putString("strColumnValue2",lStrStateCode);

		String lStrStateCd= getDesc(lNnQryMode,addrHash);
		
		addrHash.putString("strTableName","Countries");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","CountryCode");
		addrHash.putString("strColumnValue1",lStrCountryCode);
																		          
		String lStrCountryDesc  = getDesc(1,addrHash);
		
		lNDhash.putString("strAddressTypeDesc",lStrAddressType);
		lNDhash.putString("strStateCodeDesc",lStrStateCd);
		lNDhash.putString("strCountryCodeDesc",lStrCountryDesc);

   return lNDhash;

	}

	// THE STRING RETURNED BY THIS METHOD IS THE VALUE OF THE SELECTED COLUMN
	// IN THE TABLE WHOSE NAME HAS BEEN PASSED IN THE HASH

	public String getDesc(int lNnQryMode,DHash hash1) throws Exception {

		String ptable = hash1.getString("strTableName");
		String pcolumn = hash1.getString("strSelColName");
		String lStrColumnName1=" ";
		String lStrColumnValue1=" ";
		String lStrColumnName2=" ";
		String lStrColumnValue2=" ";
		String lSqlStmt= " ";
		String lStrDesc= " ";

		// qry Mode = 1 If there is only one where condition
		// qry Mode = 2 If there are two where conditions
		
		if (lNnQryMode == 1)	{
		
			lStrColumnName1 = hash1.getString("strColumnName1");
			lStrColumnValue1 = hash1.getString("strColumnValue1");
			
				lSqlStmt = "select "
					+ pcolumn + " from " + ptable + " where " 				
					+ lStrColumnName1 + "='"+ lStrColumnValue1 + "'";
		}
		else if (lNnQryMode == 2) {
			
			lStrColumnName1 = hash1.getString("strColumnName1");
			lStrColumnValue1 = hash1.getString("strColumnValue1");
			lStrColumnName2 = hash1.getString("strColumnName2");
			lStrColumnValue2 = hash1.getString("strColumnValue2");
			
			lSqlStmt = "select "
				+ pcolumn + " from " + ptable + " where " 
				+ lStrColumnName1 + "='"+ lStrColumnValue1 + "'" 
				+ " and " + lStrColumnName2 + "='"+ lStrColumnValue2 + "'";			
		}
		
			try {
				RowSet result = dataCtlr.getRowSet(lSqlStmt);
				validatorCtlr.valCheckRowSet(result);
				result.first();
				lStrDesc = result.getString(1);
				
			} catch (Exception e) {
		} 
		
		
		 
		return lStrDesc;
	
		
	}
	public boolean updateAuditTrail(long lnNAccntISN,String lStrAuthId) throws Exception {
		String lSqlStatement =
		"update AuditTrail set AuthoriserID='" +	lStrAuthId  + 
		"' where AccountISN=" + lnNAccntISN;

		try {
		    if (dataCtlr.updateRecord(lSqlStatement) == 0) {
		    	throw new EJBException("Could not update Record in AuditTrail"); 
		    	}
		} catch (Exception er) {
			throw new EJBException(er.getMessage());
		}
		return true;
	}

	public boolean insertAuditTrial(DHash dhash,DHash pAuditStrOldValue,DHash pAuditStrNewValue,DHash pColumnName) throws Exception 
	{
			String lstrBank = dhash.getString("strBank");
			String lstrBranch = dhash.getString("strBranch");
			String lstrModule = dhash.getString("strModule");
			String lstrScheme = dhash.getString("strScheme");
			String lstrAccountNo= dhash.getString("strAccountNo");
			long lngAccountOSN=dhash.getLong("lngAccountISN");
			long lngCustISN = dhash.getLong("lngCustomerISN");
			java.sql.Date lStrTrsDate= (java.sql.Date)dhash.getDate("dtCurrentDate");		
			String lnStrOperatorId= dhash.getString("strUserCode");
			String lStrSchemaName= dhash.getString("strTableName");
			String lnStrMachineId = dhash.getString("strMachineId");
			
			SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
			formatter.format(lStrTrsDate); 			
			SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy hh:mm:ss a");
			formatter1.format(new Date());
			
			InetAddress.getLocalHost();
			
		    AuditTrail auditTrail = new AuditTrail();
			
			java.sql.Date pStrSysDate =DateUtil.getSysDate();
			Timestamp pStrLastFinTime=DateUtil.getTimestamp(lStrTrsDate);

			
			if ( pAuditStrOldValue.size() == pAuditStrNewValue.size()) {
				for (int i=0;i < pAuditStrOldValue.size();i++) {
					if (!(pAuditStrOldValue.getString("value"+i).equalsIgnoreCase(pAuditStrNewValue.getString("value"+i)))) {
						String lAuditStrOldValue=pAuditStrOldValue.getString("value"+i);
						String lAuditStrNewValue=pAuditStrNewValue.getString("value"+i);
						String lColumnName = pColumnName.getString("value"+i);

						String lStrChangeInd="M";
						if(pAuditStrOldValue.getString("value"+i).trim().equalsIgnoreCase("")) 
							lStrChangeInd="A";
						else if(pAuditStrNewValue.getString("value"+i).trim().equalsIgnoreCase("")) 
							lStrChangeInd="D";					
						
						String lSqlStmt ="select max(SERIALNO+1) from audittrail";
						RowSet rs1 = dataCtlr.getRowSet(lSqlStmt);				
			            rs1.first();
			            long lNnSerialNo= rs1.getLong(1);
						
				  
					    try {
					    	auditTrail.setSystemDate(pStrSysDate);
					    	auditTrail.setSystemTime(pStrLastFinTime);
					    	auditTrail.setBank(lstrBank);
					    	auditTrail.setBranch(lstrBranch);
					    	auditTrail.setModule(lstrModule);
					    	auditTrail.setScheme(lstrScheme);
					    	auditTrail.setAcctNo(lstrAccountNo);
					    	auditTrail.setAcctIsn(lngAccountOSN);
					    	auditTrail.setCustIsn(lngCustISN);
					    	auditTrail.setSerialNo(lNnSerialNo);
					    	auditTrail.setColumnTableName(lStrSchemaName);
					    	auditTrail.setColumnName(lColumnName);
					    	auditTrail.setOldValue(lAuditStrOldValue);
					    	auditTrail.setNewValue(lAuditStrNewValue);
					    	auditTrail.setOperatorId(lnStrOperatorId);
					    	auditTrail.setAuthoriserId(lnStrOperatorId);
					    	auditTrail.setApplicationDate(lStrTrsDate);
					    	auditTrail.setMachineId(lnStrMachineId);
					    	auditTrail.setChangeIndicator(lStrChangeInd);
					    	
					    	getDataMgr().insertPO(auditTrail);
					    
							
						} catch (Exception er) {
							throw new EJBException("Could not insert into AuditTrial");
						}
					}
				}
			}
			else {
				throw new EJBException("No of Records in the Old Value does not match with New Value");
			}
			
			
			
			return true;
	}

		
	
	public boolean deleteMISCode( String lNStrBank,String lNStrBranch,long lNAccountISN) throws Exception {
		String lSqlStatement =
		 "delete from AcMISCodes where bank='" + lNStrBank + 
			"' and branch='"+lNStrBranch + 
			"' and AccountISN=" + lNAccountISN;
		try {
			dataCtlr.deleteRecord(lSqlStatement);
			} catch (Exception e) {
				throw new EJBException (e.getMessage());
			}
		return true;
		
	}
	
	public RowSet getAcctModAuth(long pAccountISN) throws Exception {
		String lStrSqlStmt="select * from AuditTrail where AccountISN="+ pAccountISN +  " and AuthoriserID is null";
   		RowSet rsres = null;
   		
   		try {
   			rsres = dataCtlr.getRowSet(lStrSqlStmt);
   			
   			validatorCtlr.valCheckRowSet (rsres);
   		} catch (Exception e) {
   			throw new EJBException("No modification pending for Authorisation for this Account");
   		}
		return rsres;
   	}
}
