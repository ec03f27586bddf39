package dm.ejb.loans;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Loans drawing-power controller bean: insurance add/modify transaction with its
// audit-trail entries, the limit drawing-power update, and helpers that build
// timestamps and look up the main and data managers.
public class DrawingPowerCtlrEJB implements SessionBean
{

	/**
	 * Runs an insurance transaction chosen by strTrans, compared without regard to case. "Add"
	 * inserts a new policy row. "Modify" updates an existing row and then writes one AUDITTRAIL
	 * row for each field whose value differs from its old value. Any other strTrans value writes
	 * nothing and still returns true.
	 */
	public boolean doAddModifyInsurance(DHash mdtldata)throws Exception
		{
		String		sql 		= "";
		long		lngMaxSrlNo	= 0;
		long		lngSerialValues	= 1;
		RowSet	rs1 = null;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			if(mdtldata.getString("strTrans").equalsIgnoreCase("Add") )
			{
				// MAX over the bank's rows yields one row even when the bank has no policies. In
				// that case the value is SQL NULL, getLong reads it as 0, and the first serial
				// number becomes 1.
				rs1 = dataCtlr.getRowSet("Select max(SRLNO) from Insurance where bank='"+escapeQuotes(mdtldata.getString("strBank"))+"'");
				if (rs1.next())
		      		lngMaxSrlNo = (long)rs1.getLong(1);
		    	else
		      		throw new Exception("No Record found");
		    	// Serial numbers run per bank. For example, if the bank's highest SRLNO is 41, the
		    	// new row gets 42.
		    	lngSerialValues	= lngMaxSrlNo + 1;
		    	sql =	"Insert into Insurance "
					+"(CUSTOMERISN, BANK, CUSTOMERID, SRLNO, SECURITYCODE, POLICYNO, POLICYDATE, EXPIRYDATE, PREMIUMAMOUNT, "
					+"INSURANCEDETAILS, ASSIGNTOBANK,INSURANCECOCODE,INSURANCEAMOUNT) "
					+"values("+mdtldata.getLong("lngCustISN")
					+",'"+escapeQuotes(mdtldata.getString("strBank"))+"','"+escapeQuotes(mdtldata.getString("strCustomerID"))+"',"+lngSerialValues
					+",'"+escapeQuotes(mdtldata.getString("strSecurityCode"))+"','"+escapeQuotes(mdtldata.getString("strPolicyNo"))+"','"+escapeQuotes(mdtldata.getString("strPolicyDate"))+"',"
					+"'"+escapeQuotes(mdtldata.getString("strExpiryDate"))+"',"+mdtldata.getDouble("dblPremiumAmt")+",'"+escapeQuotes(mdtldata.getString("strInsuranceDtls"))+"',"
					+"'"+escapeQuotes(mdtldata.getString("strAssignToBank"))+"',"+mdtldata.getLong("lngInsuranceCode")+","+mdtldata.getDouble("insurancAmount")+")";

			  	// A zero row count from addNewRecord counts as a failed insert and aborts the
			  	// transaction.
			  	if(dataCtlr.addNewRecord(sql)==0)
					throw new Exception("Unable to Insert a record in Insurance");
			}
			else if(mdtldata.getString("strTrans").equalsIgnoreCase("Modify") )
			{
				// The row is located by customer ISN, bank, security code and policy number. Those
				// four values are never changed by this statement.
				sql =	"update Insurance set "
					+"POLICYDATE='"+escapeQuotes(mdtldata.getString("strPolicyDate"))+"', EXPIRYDATE='"+escapeQuotes(mdtldata.getString("strExpiryDate"))+"', "
					+"PREMIUMAMOUNT="+mdtldata.getDouble("dblPremiumAmt")+", INSURANCEDETAILS='"+escapeQuotes(mdtldata.getString("strInsuranceDtls"))+"', "
					+"ASSIGNTOBANK='"+escapeQuotes(mdtldata.getString("strAssignToBank"))+"',INSURANCECOCODE="+mdtldata.getLong("lngInsuranceCode")+","
					+"INSURANCEAMOUNT="+mdtldata.getDouble("insurancAmount")
					+" where  CUSTOMERISN="+mdtldata.getLong("lngCustISN")+" and BANK='"+escapeQuotes(mdtldata.getString("strBank"))+"'"
					+" and SECURITYCODE='"+escapeQuotes(mdtldata.getString("strSecurityCode"))+"' and POLICYNO='"+escapeQuotes(mdtldata.getString("strPolicyNo"))+"'";

				// If no row matches the key, the method throws before any audit row is written.
				if(dataCtlr.updateRecord(sql)==0)
					throw new Exception("Unable to Update a record in Insurance");

				java.util.Date date = new java.util.Date();
				SimpleDateFormat sf = new SimpleDateFormat("hh:mm a");
				String time = sf.format(date);
				String strCurrSysDateTime = mdtldata.getString("strCurrentDate")+" "+time;

				// Every audit row written by one call gets SERIALNO 1. Rows from the same call
				// differ only in COLUMNNAME.
				int intRecordCount = 1;
				lngSerialValues	= intRecordCount;

				String strColumnName ="";
				String strOldValue = "";
				String strNewValue = "";

				// Date fields are compared with case. INSURANCEDETAILS and ASSIGNTOBANK are
				// compared without case, so a change only in letter case to those two fields is
				// saved but not audited.
				if(!mdtldata.getString("strPolicyDate").equals(mdtldata.getString("strOldPolicyDate")))
				{

					strColumnName = "POLICYDATE";
					strOldValue = mdtldata.getString("strOldPolicyDate");
					strNewValue = mdtldata.getString("strPolicyDate");

					// SYSTEMTIME comes from the database clock, rebuilt in 12-hour form with
					// AM/PM. SYSTEMDATE and APPLICATIONDATE both take the caller's strCurrentDate.
					// Operator and authoriser are both strUserCode. CHANGEINDICATOR 'M' marks a
					// modification.
					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(!mdtldata.getString("strExpiryDate").equals(mdtldata.getString("strOldExpiryDate")))
				{

					strColumnName = "EXPIRYDATE";
					strOldValue = mdtldata.getString("strOldExpiryDate");
					strNewValue = mdtldata.getString("strExpiryDate");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				// Amounts are compared as exact doubles, so any nonzero difference produces an
				// audit row.
				if(mdtldata.getDouble("dblPremiumAmt")!= mdtldata.getDouble("dblOldPremiumAmt"))
				{

					strColumnName = "PREMIUMAMOUNT";
					// Numeric values are logged in Java's double text form, for example 1500
					// becomes "1500.0".
					strOldValue = ""+mdtldata.getDouble("dblOldPremiumAmt");
					strNewValue = ""+mdtldata.getDouble("dblPremiumAmt");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(!mdtldata.getString("strInsuranceDtls").equalsIgnoreCase(mdtldata.getString("strOldInsuranceDtls")))
				{

					strColumnName = "INSURANCEDETAILS";
					strOldValue = mdtldata.getString("strOldInsuranceDtls");
					strNewValue = mdtldata.getString("strInsuranceDtls");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				if(!mdtldata.getString("strAssignToBank").equalsIgnoreCase(mdtldata.getString("strOldAssignToBank")))
				{

					strColumnName = "ASSIGNTOBANK";
					strOldValue = mdtldata.getString("strOldAssignToBank");
					strNewValue = mdtldata.getString("strAssignToBank");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				// The company code is compared as a long and logged in decimal text form.
				if(mdtldata.getLong("lngOldInsuranceCode")!= mdtldata.getLong("lngInsuranceCode"))
				{

					strColumnName = "INSURANCECOCODE";
					strOldValue = ""+mdtldata.getLong("lngOldInsuranceCode");
					strNewValue = ""+mdtldata.getLong("lngInsuranceCode");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(mdtldata.getDouble("insurencyOldAmount")!= mdtldata.getDouble("insurancAmount"))
				{

					strColumnName = "INSURANCEAMOUNT";
					strOldValue = ""+mdtldata.getDouble("insurencyOldAmount");
					strNewValue = ""+mdtldata.getDouble("insurancAmount");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }
		    }

		}
	   	catch (Exception exception)
	    {
			// Every failure, including a failed audit insert after a successful update, surfaces
			// as an EJBException. Only the original message text is kept.
			throw new EJBException("Failure in Insurance Transaction : "+exception.getMessage());
		}
		finally
		{
			dataCtlr = null;
			rs1 = null;
		}
		    // This is reached only when no step threw.
		    return true;

		}


	/**
	 * Sets actualdp to the smaller of two amounts for one bank, customer and limit code. This is
	 * done first in CUSTCURRLIMITS and then in CUSTOMERSUBLIMITS. For example, a maximum limit of
	 * 500000 with a current DP of 420000 stores 420000.
	 */
	public void updateAlldetails(String bankcode,String customerid,String limitcode)throws Exception
	{

		String sql= "select CURRENCYMAXLIMIT,CURRENTDP from CUSTCURRLIMITS where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;

		try
		{
			 rs=dataCtlr.getRowSet(sql);
			 // Only the first row's values are read. The update that follows still applies to
			 // every row matching the same bank, customer and limit code.
			 rs.first();
			 double dblCurrentDp=0;
			 // A NULL amount is read as 0 per JDBC, which makes 0 the minimum whenever the other
			 // amount is positive.
			 double dblCurrentLimitDp=rs.getDouble("CURRENCYMAXLIMIT");
			 double dblCurrentMainDp=rs.getDouble("CURRENTDP");
			 // When the two amounts are equal, the else branch stores the same value, so ties need
			 // no special case.
			 if(dblCurrentLimitDp<dblCurrentMainDp)
				 dblCurrentDp= dblCurrentLimitDp;
			 else
				 dblCurrentDp =dblCurrentMainDp;
			 sql="update CUSTCURRLIMITS set actualdp="+dblCurrentDp+"  where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
			 // A zero updated-row count is not treated as an error here.
			 dataCtlr.updateRecord(sql);
			 sql="select CURRENTLIMITAMOUNT,CALCULATEDDP from CUSTOMERSUBLIMITS where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";

			 // The second table is read only after CUSTCURRLIMITS has been updated. Both reads use
			 // the same key values.
			 rs=dataCtlr.getRowSet(sql);
			 rs.first();
			 double dblCurrentLmt=0;
			 double dblCalCurrentLimitDp=rs.getDouble("CURRENTLIMITAMOUNT");
			 double dblCalMainDp=rs.getDouble("CALCULATEDDP");
			 // This follows the same rule as the first table: the smaller of the limit amount and
			 // the calculated DP.
			 if(dblCalCurrentLimitDp<dblCalMainDp)
				 dblCurrentLmt= dblCalCurrentLimitDp;
			 else
				 dblCurrentLmt =dblCalMainDp;
			 sql="update CUSTOMERSUBLIMITS set actualdp="+dblCurrentLmt+"  where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
			 dataCtlr.updateRecord(sql);
		}
		finally
		{
			dataCtlr = null;
			rs=null;
		}


	}

	/** Doubles single quotes so the value can be placed inside an SQL string literal.
	 * @param value text to embed
	 * @return text with each single quote doubled, or null if value is null
	 */
	private static String escapeQuotes(String value){
		// Only single quotes are doubled, for example O'Brien becomes O''Brien. A null value is
		// returned unchanged. When concatenated it then appears inside the quotes as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}
	/** Appends the current time of day to the given date string.
	 * @param strDate date text
	 * @return date text followed by the current time
	 */
	private String appendTimestamp(String strDate){
		// The time uses a 12-hour clock with seconds and AM/PM, for example "03:07:45 PM". Both
		// noon and midnight show as hour 12, distinguished only by the marker.
		return strDate + " " + new SimpleDateFormat("hh:mm:ss a").format(new Date());
	}
	/** Gets the IMainMgr object from the main manager home.
	 * @throws DMEjbException if the bean cannot be created.
	 * @throws DMRuntimeException on other exceptions.
	 * @return IMainMgr EJBObject
	 */
	private IMainMgr getMainMgr()
	{
		try
        {
			// Each call creates a new EJBHomeCache and looks up the home on the server named in
			// DMServers. A failed create is reported as a missing main controller. Every other
			// exception, including remote failures, becomes a runtime error.
			IMainMgrHome mainMgrHome = (IMainMgrHome)new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome","IMainMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return mainMgrHome.create();
		}
		catch(CreateException ce) 
		{
			throw new DMEjbException(new ExCode("no.main.ctrl"));
		}
		catch(Exception exception)
		{
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
	}

	/** Gets the IDataMgr object from the data manager home.
	 * @throws DMEjbException if the remote call fails or the bean cannot be created.
	 * @return IDataMgr EJBObject
	 */
	private IDataMgr getDataMgr()
	{
		try
		{
			// Only remote and create failures are translated here. Any other exception, such as a
			// failed cast of the home, propagates unchanged.
			IDataMgrHome dataMgrHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return dataMgrHome.create();
		}
		catch(RemoteException re)
		{
			throw new DMEjbException(new ExCode("remote.call.failed"));
		}
		catch(CreateException ce)
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}
}
