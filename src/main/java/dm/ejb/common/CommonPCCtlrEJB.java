/*
 * Session bean behind the CommonPCCtlr calls. ejbCreate looks up the DataCtlr and ValidatorCtlr
 * homes through an EJBHomeCache and creates one remote instance of each; every business method
 * then shares these two. Each method reads its keys from a DHash and builds two parallel Vectors,
 * one holding a type name per bind value and one holding the values. It then passes a numbered
 * query or update id to DataCtlr. Each RowSet that is read goes through valCheckRowSet, and
 * getNextPCSrlNo and updateNextPCsrlNo both choose update 8005 or 8006 from column 4 of query
 * 8004.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean that reads and updates Packing Credit scheme and register data.
 */

public  class  CommonPCCtlrEJB implements SessionBean 
{
	/**
	 * Created in ejbCreate. It runs every query and update in this bean, using ids 8004 to 8009
	 * and 8075.
	 */
	private dm.ejb.common.DataCtlr dataCtlr;
	private dm.ejb.common.DataCtlrHome dataCtlrHome;
	/**
	 * Used only to call valCheckRowSet on each fetched RowSet.
	 */
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
    /**
     * A new cache is built on each ejbCreate, and it is used there only to look up the two homes.
     */
    public  dm.ejb.utils.EJBHomeCache homeCache;
	
	public void CommonPCEJB() throws Exception
	{
	}
	/**
	 * Runs before any business method on this instance. Both homes are looked up with the same
	 * DMServers address, port and server name, and a failure in any lookup or create propagates
	 * out of ejbCreate.
	 */
	public void ejbCreate()throws Exception
	{
		homeCache=new EJBHomeCache();
		dataCtlrHome=(DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();
		validatorCtlrHome=(ValidatorCtlrHome)homeCache.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
	}
	/**
	 * These lifecycle callbacks are empty, and the session context passed in is not stored.
	 */
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext sc){}
	
	/**
	 * Reads the scheme's serial number settings, advances the serial number
	 * and returns the resulting serial number.
	 * @param dhPCBase bank, branch and scheme codes.
	 * @return the serial number.
	 */
	public long getNextPCSrlNo(DHash dhPCBase) throws Exception
	{
		// rs is filled by query 8004 before update 8005 or 8006 runs, so its columns hold the values
		// from before the update.
		RowSet rs = null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		String strPCrScheme = dhPCBase.getString("strPCrScheme");
		int intAddSrNoRecords=8004;
		// vForSrlNo holds one type name for each bind value in vNewForSrlNo, in the same order:
		// bank, branch, scheme.
		Vector vForSrlNo=new Vector();
		Vector vNewForSrlNo=new Vector();
		vForSrlNo.addElement("String");
		vForSrlNo.addElement("String");
		vForSrlNo.addElement("String");
		vNewForSrlNo.addElement(strBank);
		vNewForSrlNo.addElement(strBranch);
		vNewForSrlNo.addElement(strPCrScheme);
		try
		{
			rs =dataCtlr.getRowSet(intAddSrNoRecords,vForSrlNo,vNewForSrlNo);
			// If valCheckRowSet fails, its exception is replaced by a fixed message. The outer
			// handler then catches that EJBException too and rethrows a new one built from
			// getMessage, so the fixed text is what reaches the caller.
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("Scheme Details  Not Available For Entered Data");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		// Column 4 picks the update as in updateNextPCsrlNo: "Y" runs 8005 on the scheme's serial,
		// anything else 8006 on the branch's, which binds only bank and branch.
		rs.next();
		int updateSrNo=rs.getString(4).equals("Y") ? 8005 : 8006;
		// beforeFirst rewinds the cursor so that the later rs.next() reads this same first row
		// again.
		rs.beforeFirst();
		Vector vForUpdateSrNo=new Vector();
		Vector vNewForUpdateSrNo=new Vector();
		vForUpdateSrNo.addElement("String");
		vForUpdateSrNo.addElement("String");
		// Update 8005 binds three values and 8006 only two, so the type and value Vectors must
		// grow in step under the same condition.
		if (updateSrNo==8005) vForUpdateSrNo.addElement("String");
		vNewForUpdateSrNo.addElement(strBank);
		vNewForUpdateSrNo.addElement(strBranch);
		if (updateSrNo==8005) vNewForUpdateSrNo.addElement(strPCrScheme);
		try
		{
			// The row count returned by updateRecord is not used here.
			dataCtlr.updateRecord(updateSrNo,vForUpdateSrNo,vNewForUpdateSrNo);
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		String strForSrlNo = null;
		String strForBasePortion = null;
		String strForBankBefore = null;
		String strForPrefix = null;
		String strForSuffix = null;
		long lngForSrlNo = 0;
		String strForBankAfter = null;
		String strForBranchAfter = null;
		long lngForMinInstNo = 0;
		String strError = null;
		String strErrorCode = null;
		// rs already yielded a row at the earlier next(), so after beforeFirst this call lands on
		// that same row.
		if (rs.next())  
		{
			strForSrlNo = rs.getString(4);
			strForBasePortion = rs.getString(5);
			strForBankBefore = rs.getString(6);
			lngForSrlNo = rs.getLong(7);
			// Columns 8 and 9 are read crosswise: strForPrefix takes column 9 and strForSuffix
			// takes column 8.
			strForPrefix = rs.getString(9);
			strForSuffix = rs.getString(8);
			strForBranchAfter = rs.getString(12);
			strForBankAfter = rs.getString(11);
			lngForMinInstNo = rs.getLong(10);
		}
		String strSrlNo=null;
		String strSuffix="";
		String strPrefix="";
		String strFinalLCNo="";
		// Only lngForSrlNo reaches the caller. When column 4 is "Y" it is column 7 plus one, for
		// example stored 41 gives 42. Otherwise it is column 10 plus one.
		if (strForSrlNo.equals("Y")) 
		{
			lngForSrlNo++;
			strSrlNo=String.valueOf(lngForSrlNo);
		} 
		else 
		{
			long lngTempMinNo = lngForMinInstNo + 1;
			lngForSrlNo = lngTempMinNo;
			strSrlNo=String.valueOf(lngTempMinNo);
		}
		// Column 5 chooses strSuffix: column 9 when it is "Y", otherwise column 12. Column 6
		// likewise chooses strPrefix: column 8 when it is "Y", otherwise column 11. For example,
		// with column 6 set to "Y", strPrefix is the column 8 value.
		if (strForBasePortion.equals("Y")) 
		{
			strSuffix = strForPrefix;
		} 
		else 
		{
			strSuffix = strForBranchAfter;
		}
		if (strForBankBefore.equals("Y")) 
		{
			strPrefix = strForSuffix;
		} 
		else 
		{
			strPrefix = strForBankAfter;
		}
		if (strPrefix != " ") 
		{
			strSrlNo = strPrefix + strSrlNo;
		}
		if (strSuffix != " ") 
		{
			strFinalLCNo = strSrlNo + strSuffix;
		}
		return lngForSrlNo;
	}
	/**
	 * Updates the scheme's next serial number.
	 * @param dhPCBase bank, branch and scheme codes.
	 * @return number of updated rows.
	 */
	public int updateNextPCsrlNo(DHash dhPCBase) throws Exception
	{
		int updateRows=0;
		RowSet  rs1 = null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		String strPCrScheme = dhPCBase.getString("strPCrScheme");
		// Runs the same query 8004 with the same three keys as getNextPCSrlNo, but uses only
		// column 4 of the result. getNextPCSrlNo already runs this same update itself, so calling
		// both for one number executes the update twice.
		int intAddRecords=8004;
		Vector vForAddRecords=new Vector();
		Vector vNewForAddRecords=new Vector();
		vForAddRecords.addElement("String");
		vForAddRecords.addElement("String");
		vForAddRecords.addElement("String");
		vNewForAddRecords.addElement(strBank);
		vNewForAddRecords.addElement(strBranch);
		vNewForAddRecords.addElement(strPCrScheme);
		try
		{
			rs1=dataCtlr.getRowSet(intAddRecords,vForAddRecords,vNewForAddRecords);
			try
			{
				validatorCtlr.valCheckRowSet(rs1);
			}
			catch(Exception e)
			{
				throw new EJBException("Scheme Details  Not Available For Entered Data");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		String strForSrlNo = null;
		if (rs1.next()) 
		{
			strForSrlNo = rs1.getString(4);
		}
		int updateSrNo=0;
		if (strForSrlNo.equals("Y")) 
		{
			updateSrNo=8005;
			try
			{
				// Update 8005 reuses the three-entry Vectors built for query 8004, so it binds
				// bank, branch and scheme in that order.
				updateRows=dataCtlr.updateRecord(updateSrNo,vForAddRecords,vNewForAddRecords);
			}
			catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
		} 
		else 
		{
			// Update 8006 binds only bank and branch, so it gets new two-entry Vectors.
			updateSrNo=8006;
			Vector vForNewUpdateSrNo=new Vector();
			Vector vNewForNewUpdateSrNo=new Vector();
			vForNewUpdateSrNo.addElement("String");
			vForNewUpdateSrNo.addElement("String");
			vNewForNewUpdateSrNo.addElement(strBank);
			vNewForNewUpdateSrNo.addElement(strBranch);
			try
			{
				updateRows=dataCtlr.updateRecord(updateSrNo,vForNewUpdateSrNo,vNewForNewUpdateSrNo);
			}
			catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
		}
		// Returns the count that updateRecord reported for whichever update ran.
		return updateRows;
	}
	/**
	 * This method is called for getting Schemes
	 * @param dhPCBase bank and branch codes.
	 * @return RowSet of schemes.
	 */
	public RowSet getPCSchemeName(DHash dhPCBase) throws Exception
	{
		RowSet rsSchemeCode=null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		// Both flags are fixed to "Y", so query 8007 always receives bank, branch, "Y" and "Y", in
		// that order.
		String strFlag="Y";
		String strPrintSchemeFlag="Y";
		Vector vForSchemeName = new Vector();
		Vector vNewForSchemeName = new Vector();
		int intRecordsSchemeCode=8007;
		vForSchemeName.addElement("String");
		vForSchemeName.addElement("String");
		vForSchemeName.addElement("String");
		vForSchemeName.addElement("String");
		vNewForSchemeName.addElement(strBank);
		vNewForSchemeName.addElement(strBranch);
		vNewForSchemeName.addElement(strFlag);
		vNewForSchemeName.addElement(strPrintSchemeFlag);
		try
		{
			rsSchemeCode = dataCtlr.getRowSet(intRecordsSchemeCode,vForSchemeName,vNewForSchemeName);
			try
			{
				validatorCtlr.valCheckRowSet(rsSchemeCode);
			}
			catch(Exception ex)
			{
				throw new EJBException("No Scheme  Available In PCSchemePara");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rsSchemeCode;
	}
	/**
	 * This method is called for getting SchemeType
	 * @param dhPCBase bank, branch and scheme codes.
	 * @return RowSet of the scheme.
	 */
	public RowSet getPCSheme(DHash dhPCBase) throws Exception
	{
		RowSet rsSchemeType=null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		String strPCrScheme = dhPCBase.getString("strPCrScheme");
		// Only the fourth bind value is fixed to "Y"; query 8008 receives bank, branch, scheme and
		// "Y".
		String strPrintSchemeFlag="Y";
		int intSchemeType=8008;
		Vector vForSchemeType=new Vector();
		Vector vNewForSchemeType=new Vector();
		vForSchemeType.addElement("String");
		vForSchemeType.addElement("String");
		vForSchemeType.addElement("String");
		vForSchemeType.addElement("String");
		vNewForSchemeType.addElement(strBank);
		vNewForSchemeType.addElement(strBranch);
		vNewForSchemeType.addElement(strPCrScheme);
		vNewForSchemeType.addElement(strPrintSchemeFlag);
		try
		{
			rsSchemeType = dataCtlr.getRowSet(intSchemeType,vForSchemeType,vNewForSchemeType);
			try
			{
				validatorCtlr.valCheckRowSet(rsSchemeType);
			}
			catch(Exception ex)
			{
				throw new EJBException("No Scheme  Available In PCSchemePara");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rsSchemeType;
	}
	/**
	 * This method is called for getting PCSrl_No
	 * @param dhPCBase bank, branch, scheme codes and status.
	 * @return RowSet of serial numbers.
	 */
	public RowSet getPCSrlNo(DHash dhPCBase) throws Exception
	{
		RowSet rsPCSrlNo=null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		String strPCrScheme = dhPCBase.getString("strPCrScheme");
		// Unlike in the scheme lookups, this fourth value is not fixed. It comes from the caller's
		// strStatus key.
		String strPrintSchemeFlag= dhPCBase.getString("strStatus");
		int intPcSrlNo=8009;
		Vector vForPcSrlNo=new Vector();
		Vector vNewForPcSrlNo=new Vector();
		vForPcSrlNo.addElement("String");
		vForPcSrlNo.addElement("String");
		vForPcSrlNo.addElement("String");
		vForPcSrlNo.addElement("String");
		vNewForPcSrlNo.addElement(strBank);
		vNewForPcSrlNo.addElement(strBranch);
		vNewForPcSrlNo.addElement(strPCrScheme);
		vNewForPcSrlNo.addElement(strPrintSchemeFlag);
		try
		{
			rsPCSrlNo = dataCtlr.getRowSet(intPcSrlNo,vForPcSrlNo,vNewForPcSrlNo);
			try
			{
				validatorCtlr.valCheckRowSet(rsPCSrlNo);
			}
			catch(Exception ex)
			{
				throw new EJBException("No Active Packing credit  Available In PC Register for this scheme");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rsPCSrlNo;
	}
	/**
	 * This method is called for getting PCAccount
	 * @param dhPCBase bank, branch, scheme codes and serial number.
	 * @return RowSet of accounts.
	 */
	public RowSet getPCAccount(DHash dhPCBase) throws Exception
	{
		RowSet rsPCAccNo=null;
		String strBank = dhPCBase.getString("strBank");
		String strBranch = dhPCBase.getString("strBranch");
		String strPCrScheme = dhPCBase.getString("strPCrScheme");
		long lngPCSrlNo=dhPCBase.getLong("lngPCSrlNo");
		int intPcAccNo=8075;
		Vector vForPcAccNo=new Vector();
		Vector vNewForPcAccNo=new Vector();
		vForPcAccNo.addElement("String");
		vForPcAccNo.addElement("String");
		vForPcAccNo.addElement("String");
		vForPcAccNo.addElement("String");
		vNewForPcAccNo.addElement(strBank);
		vNewForPcAccNo.addElement(strBranch);
		vNewForPcAccNo.addElement(strPCrScheme);
		// The serial number is bound as a String to match its "String" type entry; for example, 42
		// is bound as "42".
		vNewForPcAccNo.addElement(String.valueOf(lngPCSrlNo));
		try
		{
			rsPCAccNo = dataCtlr.getRowSet(intPcAccNo,vForPcAccNo,vNewForPcAccNo);
			try
			{
				validatorCtlr.valCheckRowSet(rsPCAccNo);
			}
			catch(Exception ex)
			{
				throw new EJBException("No Active Packing credit  Available In PC Register for entered scheme and serial number");
			}
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rsPCAccNo;
	}
}
