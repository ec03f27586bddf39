package dm.ejb.trans;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.SchemeCharge;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for outward clearing operations.
 */

public class OutClearCtlrEJB implements SessionBean
{


	private final String debitCode = "D";
	private SimpleDateFormat dateFormat;
	/**
	* @ejb.interface-method
	*/
	public boolean updatePayInSlipNewModify(DHash hshTemp, boolean booApprove) throws Exception{
		boolean booModified = true;


		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();


		// SET takes the new account values while WHERE finds the row by its old account ISN,
		// number, module and scheme, so both sets of keys must be present in the hash.
		String strQry = "update OWPayInSlips set  "+
					"Module='"+ sqlLiteral(hshTemp.getString("strModule")) +"', "+
					"Scheme='"+ sqlLiteral(hshTemp.getString("strScheme")) +"', "+
					"AccountNo='"+ sqlLiteral(hshTemp.getString("strAccountNo")) +"', "+
					"AccountISN="+ hshTemp.getLong("lngAccountIsn") +", "+
					"PayInSlipAmount="+ hshTemp.getDouble("dblPayInSlipAmt") +" , "+
					"RemoteBranch='"+ sqlLiteral(hshTemp.getString("RemoteBranch")) +"',"+
					"Masbank='"+ sqlLiteral(hshTemp.getString("Masbank")) +"',"+
					"Masbranch='"+ sqlLiteral(hshTemp.getString("Masbranch")) +"'"+
					" where "+
					"ClearingType= '"+ sqlLiteral(hshTemp.getString("strClearingType")) +"' and "+
					"ScheduleNo= "+ hshTemp.getLong("lngScheduleNo") +" and "+
					"BatchNo= "+ hshTemp.getLong("lngBatchNo") +" and "+
					"bank= '"+ sqlLiteral(hshTemp.getString("strBank")) +"' and "+
					"branch='"+ sqlLiteral(hshTemp.getString("strBranch")) +"' and AccountISN= "+ hshTemp.getLong("lngOldAccountIsn") +
					" and ACCOUNTNO='" + sqlLiteral(hshTemp.getString("strOldAcctNo"))+"' and MODULE='" + sqlLiteral(hshTemp.getString("strOldModule")) + "'"+
					" and SCHEME='" +sqlLiteral(hshTemp.getString("strOldScheme")) +"'";



		try{

			try{
				objDataCtrlHome.updateRecord(strQry);
			}
			catch(Exception ex){
				// The result is always true; failure is reported only through the EJBException,
				// which carries the message of the cause.
				throw new EJBException("Modification Of Pay In Slip Failed - "+ ex.getMessage());
			}

		}finally{
			objDataCtrlHome = null;

		}
		return booModified;
	}

	/**
	* @ejb.interface-method
	*/
	public boolean updateInstrModify(DHash hshTemp) throws Exception{
		boolean booModified = true;
		String strSeries = "";
		String strIBCSrlNo = "";
		int intTransCode = 0;



		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// Series, IBC serial number and transaction code are optional and default to an empty
		// string and 0.
		if(hshTemp.containsKey("strSeries"))
			strSeries = hshTemp.getString("strSeries");
		if(hshTemp.containsKey("strIBCSrlNo"))
			strIBCSrlNo = hshTemp.getString("strIBCSrlNo");
		if(hshTemp.containsKey("TransCode"))
			intTransCode = hshTemp.getInt("TransCode");



		Vector vtrDataTypes = new Vector();
		Vector vtrDataValues = new Vector();



		vtrDataTypes.add("String");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Date");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("Double");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("int");
		vtrDataTypes.add("String");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");


		vtrDataValues.add(hshTemp.getString("strInstrCode"));
		vtrDataValues.add(new Long(hshTemp.getLong("lngInstrNo")));
		vtrDataValues.add(hshTemp.getDate("dtInstrDate"));
		vtrDataValues.add(hshTemp.getString("strInstrBank"));
		vtrDataValues.add(hshTemp.getString("strInstrBranch"));
		vtrDataValues.add(hshTemp.getString("strDrawer"));
		vtrDataValues.add(hshTemp.getString("strPayee"));
		vtrDataValues.add(new Double(hshTemp.getDouble("dblInstrAmt")));
		vtrDataValues.add(strSeries);
		vtrDataValues.add(strIBCSrlNo);
		vtrDataValues.add(new Integer(intTransCode));
		vtrDataValues.add(hshTemp.getString("strClrgType"));
		vtrDataValues.add(new Long(hshTemp.getLong("lngSchNo")));
		vtrDataValues.add(new Long(hshTemp.getLong("lngBatchNo")));
		vtrDataValues.add(new Long(hshTemp.getLong("lngClrgSrlNo")));
		vtrDataValues.add(hshTemp.getString("strBank"));
		vtrDataValues.add(hshTemp.getString("strBranch"));


		try{

			try{

				// The type list and the value list are matched by position, 17 entries each; any
				// addition or reordering must be made in both and in the same order statement
				// 10176 expects.
				objDataCtrlHome.updateRecord(10176,vtrDataTypes,vtrDataValues);
			}
			catch(Exception ex){
				throw new EJBException("Modification Of Instrument Failed - "+ ex.getMessage());
			}

		}finally{
			objDataCtrlHome = null;

		}
		return booModified;
	}

	/**
	* @ejb.interface-method
	*/
	public RowSet isServiceBranch(String strBank,String strBranch,String strServiceBranch)throws Exception
	{
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsRowSet = null;
		try{
			try{
				String strQry = "SELECT BANK, BRANCH, SERVICEBRANCH FROM BRANCHMASTER WHERE BANK='"+sqlLiteral(strBank)+"' AND BRANCH='"+sqlLiteral(strBranch)+"' AND SERVICEBRANCH='"+sqlLiteral(strServiceBranch)+"'";
				rsRowSet = objDataCtrlHome.getRowSet(strQry);
				if(rsRowSet == null)
					throw new Exception("No Record(s) Found.");
				rsRowSet.beforeFirst();
				return rsRowSet;
			}catch(Exception ex){
					throw new EJBException(ex.getMessage());
			}
		}finally{
			// The returned rowset was already evaluated before this runs, so clearing the local
			// does not affect what the caller receives.
			rsRowSet = null;

			objDataCtrlHome = null;

		}
	}

	/**
	* @ejb.interface-method
	*/
	public ArrayList getClearingSrNoDetailForDisplay(String strClearingType, long lngScheduleNo,String strBank,String strBranch)throws Exception{

		// Arguments are quoted here once, so the queries below must not pass them through
		// sqlLiteral again.
		strClearingType = sqlLiteral(strClearingType);
		strBank = sqlLiteral(strBank);
		strBranch = sqlLiteral(strBranch);
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String strQry  = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount "+
						 "FROM owpayinslips a, moduleTypes b,  schemedefinitions c "+
						 "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE "+
						 "AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
						 "AND A.branch='"+strBranch+"' AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"'";
		RowSet rsRowSet1 = objDataCtrlHome.getRowSet(strQry);
		RowSet rsRowSet2 = null;
		ArrayList arlArrayList = new ArrayList();
		String strModule = "";
		String strDesc = "";
		String strTmpModule = "";
		int intOrdertransDone = 0;
		int intTransDone = 0;

		// When the first query finds nothing, the list comes back empty and no exception is
		// thrown.
		if(rsRowSet1!=null && rsRowSet1.first()){
			rsRowSet1.beforeFirst();
			while(rsRowSet1.next()){
				// A row is skipped only when its module equals the module of the row just before
				// it, since the first query has no ORDER BY.
				if(strTmpModule!=null  && strTmpModule.equalsIgnoreCase(rsRowSet1.getString("MODULE"))){
					System.out.println ("**********module**************" + strTmpModule );
				}else{
					strTmpModule = null;
					// Once the account-master rowset has been fetched, every later new module
					// takes the general-ledger branch whatever its product type.
					if(rsRowSet1.getString("ProductType").equalsIgnoreCase("OT") ||  intTransDone>0){
						if(intOrdertransDone==0){
							strQry  = "SELECT DISTINCT A.MODULE, B.DESCRIPTION MODDESC, A.SCHEME, C.NAME, A.ACCOUNTNO, A.PAYINSLIPAMOUNT,A.REMOTEBRANCH,D.DESCRIPTION GLDESC, B.PRODUCTTYPE,A.ACCOUNTISN,A.BATCHNO,A.MASBANK,A.MASBRANCH "+
										"FROM owpayinslips a, moduleTypes b,  schemedefinitions c ,GENERALLEDGER D "+
										"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme AND a.MODULE = c.MODULE "+
										"AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
										"AND A.SCHEME = D.SCHEME AND A.MODULE = D.MODULE  AND A.ACCOUNTNO = D.ACCOUNTNO "+
										"AND A.branch='"+strBranch+"' AND A.BANK=D.BANK AND A.BRANCH=D.BRANCH "+
										"AND A.BRANCH=C.BRANCH AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"' ORDER BY a.BATCHNO" ;
							rsRowSet2 = objDataCtrlHome.getRowSet(strQry);
							// Only the first new module with product type OT fetches the
							// general-ledger rowset, and only the first non-OT module fetches the
							// account-master rowset, so the returned list never holds more than
							// two rowsets.
							if( !(rsRowSet2 == null && !rsRowSet2.first()) ){

								rsRowSet2.beforeFirst();
								arlArrayList.add(rsRowSet2);
							}else{
								throw new EJBException("Invalid schedule Number: " + lngScheduleNo);
							}
							intOrdertransDone++;
						}
					}else{
						if(intTransDone==0){
							strQry  = "SELECT DISTINCT A.MODULE, B.DESCRIPTION, A.SCHEME, C.NAME, A.ACCOUNTNO, D.NAMELONG,A.PAYINSLIPAMOUNT, D.LOCALLEDGERBALANCE, D.LKLAVAILBAL, "+
								" D.LOCALFLOAT, D.TOTALFLOAT, D.DRAWINGPOWER, D.LIMITSANCTIONED, D.SHADOWBALCREDIT, D.SHADOWBALDEBIT,A.REMOTEBRANCH,C.CASHRECEIPTALLOWED,D.LOCALLEDGERBALANCE,B.PRODUCTTYPE,A.ACCOUNTISN,D.OPENDATE,A.BATCHNO,A.MASBANK,A.MASBRANCH "+
								"FROM owpayinslips a, moduleTypes b,  schemedefinitions c ,ACCOUNTMASTER D "+
								"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme AND a.MODULE = c.MODULE "+
								"AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
								"AND A.SCHEME = D.SCHEME AND A.MODULE = D.MODULE  AND A.ACCOUNTNO = D.ACCOUNTNO "+
								"AND A.branch='"+strBranch+"' AND A.BANK=D.BANK AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND A.BRANCH=C.BRANCH "+
								"AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"' ORDER BY a.BATCHNO" ;

							rsRowSet2 = objDataCtrlHome.getRowSet(strQry);

							if(!(rsRowSet2 == null && !rsRowSet2.first())){

								rsRowSet2.beforeFirst();
								arlArrayList.add(rsRowSet2);
							}else{
								throw new EJBException("Invalid schedule Number: " + lngScheduleNo);
							}
							intTransDone++;
						}
					}
				}
				strTmpModule = rsRowSet1.getString("MODULE");
			}
		}

		return  arlArrayList;
	}

	private static String sqlLiteral(String value) {
		return String.valueOf(value).replaceAll("'", "''");
	}

	private boolean runClearingProcedure(DHash shTemp) throws Exception{
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		Vector vec = new Vector();
		Vector vec1	= new Vector();
		try {
			vec1.addElement("String");
			vec1.addElement("String");
			vec1.addElement("String");
			vec1.addElement("long");
			vec1.addElement("Date");
			vec1.addElement("String");
			vec1.addElement("Date");
			vec1.addElement("long");
			vec1.addElement("long");

			vec.addElement(shTemp.getString("bank"));
			vec.addElement(shTemp.getString("branch"));
			vec.addElement(shTemp.getString("clgType"));
			vec.addElement(new Long(shTemp.getLong("lngSchNo")));
			vec.addElement(shTemp.getDate("schDate"));
			vec.addElement(shTemp.getString("strUserID"));
			vec.addElement( shTemp.getDate("dtCurrentDay"));
			vec.addElement(new Long(shTemp.getLong("lngClrgSrlNo")));
			vec.addElement(new Long(shTemp.getLong("batchNo")));
			int procId = 10271 ;
			System.out.println("**********before in 10271 *********");
			// Procedure 10271 takes nine parameters; vec1 holds their types and vec their values
			// in the same order.
			objDataCtrlHome.callProcedure(procId, vec1, vec);
			System.out.println("**********after in 10271 *********");
		}
		catch(Exception ex){
			// The rethrown exception keeps only the message of the original, not its type or stack
			// trace.
			throw new Exception(ex.getMessage());
		}
		finally{
			vec=null;
			vec1=null;
			objDataCtrlHome = null;
		}
		return true;
}
/** 
 * @ejb.interface-method 
 */ 
public void checkEntryOfOBCRlsnThroghClg(String bank, String branch,String clrgType,long schNo,long batchNo,Date schDate) throws RemoteException,SQLException {

		QueryByExample dmDataObject = new QueryByExample();
		// The class is looked up once and kept in the static homeClass for later calls.
		RealisationBatchHeader obj = (RealisationBatchHeader) dmDataObject.makeExamplePO(homeClass == null ? (homeClass = lookupClass("dm.persist.bills.RealisationBatchHeader")) : homeClass);
		obj.setBank(bank);
		obj.setBranch(branch);
		obj.setClearingType(clrgType);
		obj.setClgScheduleNo(schNo);
		obj.setClgScheduleDate(schDate);
		obj.setTransactionBatchNo(batchNo);
		obj.setBatchStatus("E");

		// Any realisation batch header in status E for this schedule and batch means the entry was
		// made through OBC, and authorising it here is refused.
		int count = getDataMgr().getCountRows(dmDataObject);
		if(count>0){
			throw new DMEjbException("This entry is done through OBC, to authorise this entry use OBC Realization option ");
		}

}

	private IDataMgr getDataMgr() {
		IDataMgr dataMgr = null;
		try {
			EJBHomeCache hc = new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome) hc.getHome("dm.bean.common.IDataMgrHome",
						"IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			dataMgr = dataMgrHome.create();
		} catch(RemoteException remote){
				// Remote and create failures are turned into DMEjbException with separate codes so
				// callers can tell them apart.
				throw new DMEjbException(new ExCode("remote.call.failed"));
        	}catch(CreateException e) {
				throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
		return dataMgr;
	}
	
	public static Class homeClass;
	public static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		}catch (ClassNotFoundException cnfe) {
			// The checked lookup failure becomes an error, so callers need no catch clause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	private static IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgr remitMgr = null;
		try {
			EJBHomeCache hc = new EJBHomeCache();
			IRemitMgrHome remitMgrHome = (IRemitMgrHome) hc.getHome("dm.bean.remit.IRemitMgrHome",
						"IRemitMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			remitMgr = remitMgrHome.create();
		}catch(CreateException remote){
			throw new DMRuntimeException(new ExCode("home.create.failed"), remote);
		}
		return remitMgr;
	}
	
/** 
	 * @ejb.interface-method
	 */
public void insertCharges(DHash hash, Date scrollDate)throws Exception{

		AccountKey ack = new AccountKey();
	    String flowTypeCode = "OUTRET";
	    String recoveCharge="";
	    long batchNo = 0;
	    String chargeDescription="";
	    String chargeTypeSrv = "CHQ RETURN";
	    boolean  blnCollectAllChrg= false;
	    boolean appForRec=false;
	    long trnsBatch=0;


		ack.setBank(hash.getString("strBank"));
	    ack.setBranch(hash.getString("strBranch"));
	    ack.setModule(hash.getString("strPayMod"));
	    ack.setScheme(hash.getString("strPaySch"));
	    ack.setAcctNo(hash.getString("strPayAccNo"));
	    ack.setAcctISN(hash.getLong("lngPayActISN"));
	    ack.setUserCode(hash.getString("strUser"));
	    ack.setBranchCurrDate(scrollDate);

		recoveCharge=hash.getString("recoverCharges");
		String chargeCode="";

		blnCollectAllChrg = hash.getBoolean("recoverLater");
		
		// The charge is fetched with an empty charge code; when no scheme charge comes back,
		// appForRec stays false and recovery goes ahead.
		SchemeCharge schCharge = getRemitMgr().fetchSchemeCharge(ack.getBank(),ack.getBranch(),ack.getModule(),ack.getScheme(),chargeCode);
		if(schCharge!=null)
		appForRec=schCharge.appForRec();

		// Without a recovery mode in the hash no charge is recorded.
		if(!(appForRec) && recoveCharge != null){

			double dblAmount = hash.getDouble("dblDefCharges");
		    double dblActCharge = hash.getDouble("dblActCharges");

			// Only a positive difference is recovered, e.g. a default charge of 150.0 against an
			// actual charge of 100.0 records 50.0.
			double recoveryAmount = dblAmount - dblActCharge;



			chargeDescription = this.getChargeCode(hash.getString("strBank"),hash.getString("strBranch"),hash.getString("strPayMod"),hash.getString("strPaySch"),chargeTypeSrv);
			batchNo = hash.getLong("batchNo");

			if(dblAmount> dblActCharge){
				if((recoveCharge.equalsIgnoreCase("M")) || recoveCharge.equalsIgnoreCase("A")){
					// With recoverLater set the amount goes to CHANGESTXN for later collection,
					// otherwise to INCOMESEEPAGE.
					if(blnCollectAllChrg){
						try{
							getRemitMgr().insertIntoChangestxn(ack, batchNo, chargeDescription, recoveryAmount, flowTypeCode);
						}catch (Exception  e){
							Object[] arr = {"CHANGESTXN"};
            				throw new DMEjbException(new ExCode("error.ins.table",arr),e);
						}
					}
					else{
						try{
							getRemitMgr().insertIntoIncomeseepage(ack, recoveryAmount,chargeDescription,batchNo );
						}catch (Exception e1){
							Object[] arr = {"INCOMESEEPAGE"};
            				throw new DMEjbException(new ExCode("error.ins.table",arr),e1);
						}
					}

				}
			}



	}
}
/**
	* Returns the last charge code configured in the charge options for the given charge type.
	*/
private String getChargeCode(String strBank, String strBranch, String strModule, String strScheme,String chargeDescription)throws Exception{
		InwardClearingCtlrHome dmiward = null;
		InwardClearingCtlr dmi = null;
		EJBHomeCache hc = new EJBHomeCache();
		dmiward = (InwardClearingCtlrHome) hc.getHome("dm.ejb.trans.InwardClearingCtlrHome","InwardClearingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		dmi = dmiward.create();
		try{
			RowSet rsetValidOp = dmi.getChargeOptions(strBank,strBranch,strModule,strScheme,chargeDescription);
			rsetValidOp.beforeFirst();
			long overnPenalty = 0;
			String chargeCode="";
			// Every row overwrites the previous one, so the last charge code listed wins; with no
			// rows the result is an empty string.
			while(rsetValidOp.next()){
			   chargeCode = rsetValidOp.getString("CHARGECODE");
			}
	        rsetValidOp.close();
			rsetValidOp = null;
			return chargeCode;
		}catch(Exception e){
			// Any failure while reading the options, not only a missing row, is reported as a
			// missing CHEQUE RETURN option.
			throw new Exception("Option For 'CHEQUE RETURN' In ChargeOption Table Is Not Available");
		}

	}

	
}
