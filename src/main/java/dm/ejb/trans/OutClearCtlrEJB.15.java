package dm.ejb.trans;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose shown method posts a late return for one outward-clearing instrument, writing
 * return, transaction, transfer and balance rows under a single database lock.
 */
public class OutClearCtlrEJB
implements SessionBean
{
private final String debitCode = "D";
/**
 * Every date string in updateLateReturnTxn goes through this formatter, so it must be set before
 * that method runs or format throws NullPointerException.
 */
private SimpleDateFormat dateFormat;

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, for example O'Neil
	 * becomes O''Neil; null stays null and is then appended as the text null.
	 */
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * Returns the serial numbers of the rows written with table id 10200 and, when a transfer
	 * batch is authorised, that batch number last. XfrTxn from clearingTypecodes picks the path:
	 * "N" writes 10200 rows and changes ledger balances directly, "Y" builds a transfer batch and
	 * authorises it.
	 */
	public Vector updateLateReturnTxn(Date      absCurrentDay,
							String	 strClearingType,
							long	 lngScheduleNo,
							String strBank,
							String strBranch,
							long	 lngClearingSrlNo,
							String strPayinModule,
							String strPayinScheme,
							String strPayinAccNo,
							long	 lngPayinAccISN,
							double dblChgAmt,
							String strNarrative,
							long	 lngBatchNo,
							Date   datePayinSlipDate,
							String strRemarks,
							String strRemarks2,
							double OwInstrRefAmt,
							String LateRetReason,
							String strUserId,
							String  strLCYCode,
							DHash hshAuthentication,
							boolean blnWithChrg,
							String flag)
						throws Exception
	{
	String strTransferDate = "";
	Vector vecTxnSrlNos = new Vector();
	String strPostDate = "";
	
	// Held at 1.0, so every local-currency equivalent below equals its base amount, for example
	// 1200.50 stays 1200.50.
	double dblExchangeRate = 1.0;

	DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();       
	
	// A null result leaves strRejectReason null, which then shows as the text null in the charge
	// narratives.
	Hashtable returnCodeInfo = getRejectionCodeDetails(LateRetReason);
	String strRejectReason = null;
		if(returnCodeInfo != null)
			strRejectReason = (String) returnCodeInfo.get("strRejectReason");
	try{
		String strLockHandleID = hshAuthentication.getString("strLockHandleID");
		String strExceptionCode = hshAuthentication.getString("strAuthExCode");
		DHash hshLockToAllocate = (DHash)hshAuthentication.get("dhAllAuthListVal"); 
		DHash hshClassTypOfLockVals = (DHash)hshAuthentication.get("dhAllAuthListTypes");

		Vector lockKey=new Vector(); 
		Vector lockKeyType=new Vector();
		Vector vecTableColumns = new Vector();
		Vector vecColumnValues = new Vector();

					// lockKey and lockKeyType are parallel: each key needs a type at the same
					// index.
					lockKey.addElement(strLockHandleID);
					lockKey.addElement("lockrows");
					lockKeyType.addElement("String");
					lockKeyType.addElement("String");

		// The lock is taken before any row is read or written, so the checks below see rows no
		// other locked call is changing.
		mainCtlr.dolockDatabase(hshLockToAllocate, hshClassTypOfLockVals, lockKey, lockKeyType);

		String trfstrCurrentDay	= dateFormat.format(absCurrentDay);
		 
		// Twelve-hour wall-clock time with AM/PM is joined to the business day, giving the day
		// followed by something like 03:15:42 PM.
		SimpleDateFormat sdfTemp	= new SimpleDateFormat("hh:mm:ss a");
		java.util.Date dtTemp		= new java.util.Date();
		strTransferDate				= sdfTemp.format(dtTemp);
		strTransferDate				= new StringBuffer(trfstrCurrentDay).append(" ").append(strTransferDate).toString();

		// Formatted from the caller's slip date before line 121 overwrites that parameter with the
		// instrument's ScheduleDate.
		strPostDate					= dateFormat.format(datePayinSlipDate);

		Timestamp timestampTemp		= DateUtil.getTimestamp(absCurrentDay);

			String strOWInstr = "";
			Object paramsOWInstr[] = { new Long(lngScheduleNo), strClearingType, new Long(lngClearingSrlNo), strBank, strBranch };
			RowSet rowSet = getDataMgr().getRowSet("select InstrumentAmount, ScheduleDate,BATCHNO from OWInstruments where scheduleno = ? and clearingtype=? and ClearingSrlNo= ? and bank=? and branch=?", paramsOWInstr);

			// Only the first matching instrument supplies the amount and batch; no match throws
			// before anything is written.
			rowSet.beforeFirst();
			if(rowSet.next())
			{
				rowSet.beforeFirst();
				rowSet.next();
			}
			else
			{
				throw new Exception(new StringBuffer("  No Owinstruments Details Found For ").append("Scheduleno = ").append(lngScheduleNo).append(" And Clearingtype='").append(strClearingType).append("' ").append(" And Clearingsrlno= ").append(lngClearingSrlNo).toString());
			}

			double dblOwInstrAmt = rowSet.getDouble(1);
			System.out.println(new StringBuffer("DBLOWINSTRAMT=").append(dblOwInstrAmt).toString());
			datePayinSlipDate = rowSet.getDate(2);
			// The instrument's own batch number, not the lngBatchNo argument, selects the sibling
			// instruments and the pay-in slips below.
			long lngInstrBatchNo = rowSet.getLong("BATCHNO");
			strOWInstr = "select count(1) from OWInstruments where scheduleno=? and clearingtype=? and BATCHNO=? and bank=? and branch=? and ClearingSrlNo=?";
			Object paramsCount[] = { new Long(lngScheduleNo), strClearingType.trim(), new Long(lngInstrBatchNo), strBank.trim(), strBranch.trim(), new Long(lngClearingSrlNo) };
			
			int istCountIns=0 ;

			RowSet rowSetCount = getDataMgr().getRowSet(strOWInstr, paramsCount);

			rowSetCount.beforeFirst();

			if(rowSetCount != null)
			{
				 if(rowSetCount.first())
				 {
					// Counts rows with the same schedule, type, batch, bank, branch and serial;
					// zero throws, and exactly one selects the per-instrument insert at line 187.
					istCountIns = rowSetCount.getInt(1);
					if(istCountIns == 0)
					{
						throw new Exception(new StringBuffer("records not found in OWInstruments where scheduleno : ").append(lngScheduleNo).append(" and clearingtype : ").append(strClearingType).toString());
					}
				} 
			}
		String strDate			= dateFormat.format(datePayinSlipDate);

		strOWInstr = "select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO,INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ? and clearingtype=? and BATCHNO= ? and bank=? and branch=? and ClearingSrlNo=?";
		Object paramsInstr[] = { new Long(lngScheduleNo), strClearingType, new Long(lngInstrBatchNo), strBank, strBranch, new Long(lngClearingSrlNo) };
		RowSet rowSetInstr = getDataMgr().getRowSet(strOWInstr, paramsInstr);

		rowSetInstr.beforeFirst();
		if(rowSetInstr.next())
		{
			rowSetInstr.beforeFirst();
		}
		else
		{
			throw new Exception(new StringBuffer(" No Owinstruments Details Found For ").append("Scheduleno = ").append(lngScheduleNo).append(" And ").append("Clearingtype='").append(strClearingType).append("' ").append(" And Batchno= ").append(lngInstrBatchNo).append("  And ").append("Clearingsrlno=").append(lngClearingSrlNo).toString());
		}

		rowSetInstr.beforeFirst();
		Object paramsPayin[] = { new Long(lngScheduleNo), strClearingType, strBank, strBranch, new Long(lngInstrBatchNo) };
		// At least one pay-in slip must exist for the instrument's batch, or the call fails here.
		RowSet rowSetPayin = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, payinslipamount,Remotebranch from OWPayinslips where scheduleno = ? and clearingtype=? and bank=? and branch=? and branch=branch and BATCHNO=?", paramsPayin);

		rowSetPayin.beforeFirst();
		if(!rowSetPayin.next())
		{
			throw new Exception(new StringBuffer(" No Owpayinslips Detials Found For ").append("Scheduleno= ").append(lngScheduleNo).append(" And Clearingtype='").append(strClearingType).append("' And Batchno=").append(lngInstrBatchNo).toString());
		}
	
		// Types are matched to values by position: each insert below must add the same 17 values
		// in this order.
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Long");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");

		// With exactly one instrument the return row carries instrument details; otherwise one row
		// is written per pay-in slip with slip account and amount.
		if(istCountIns == 1)
		{
			rowSetInstr.beforeFirst();
			while(rowSetInstr.next())
			{
				String strInstrDate			= dateFormat.format(rowSetInstr.getDate("INSTRUMENTDATE"));
				double dblInstrumentAmount	= rowSetInstr.getDouble("InstrumentAmount");
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add(strClearingType);
				vecColumnValues.add(new Long(lngScheduleNo));
				vecColumnValues.add(new Long(rowSetInstr.getLong("CLEARINGSRLNO")));
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(strPayinModule);
				vecColumnValues.add(strPayinScheme);
				vecColumnValues.add(strPayinAccNo);
				vecColumnValues.add(new Long(lngPayinAccISN));
				vecColumnValues.add(new Double(dblChgAmt));
				vecColumnValues.add(new Long(rowSetInstr.getLong("INSTRUMENTNO")));
				vecColumnValues.add(rowSetInstr.getDate("INSTRUMENTDATE"));
				vecColumnValues.add(rowSetInstr.getString("INSTRUMENTBANK"));
				vecColumnValues.add(rowSetInstr.getString("INSTRUMENTBRANCH"));
				vecColumnValues.add(new Double(dblInstrumentAmount));
				vecColumnValues.add(LateRetReason);
				// A return of 0 from addNewRecord counts as a failed insert and aborts the whole
				// call.
				int insert=dataCtlr.addNewRecord(10191,vecTableColumns,vecColumnValues);
				if( insert ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
			}
		}
		else
		{
			rowSetPayin.beforeFirst();
			while(rowSetPayin.next())
			{
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add(strClearingType);
				vecColumnValues.add(new Long(lngScheduleNo));
				vecColumnValues.add(new Long(lngClearingSrlNo));
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(rowSetPayin.getString("module"));
				vecColumnValues.add(rowSetPayin.getString("scheme"));
				vecColumnValues.add(rowSetPayin.getString("accountno"));
				vecColumnValues.add(new Long(rowSetPayin.getLong("accountisn")));
				vecColumnValues.add(new Double(dblChgAmt));
				vecColumnValues.add(new Long(lngBatchNo));
				vecColumnValues.add(strRemarks);
				vecColumnValues.add(strRemarks2);
				vecColumnValues.add(new Double(rowSetPayin.getDouble("PAYINSLIPAMOUNT")));
				vecColumnValues.add(LateRetReason);
				int insert=dataCtlr.addNewRecord(10191,vecTableColumns,vecColumnValues);
				if( insert ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
			}
		}

		// updateRecord takes plain SQL text, so every string value is passed through quoteLiteral
		// before it is embedded.
		dataCtlr.updateRecord(new StringBuffer("update OWInstruments set OwClngStatus = 'B' where clearingsrlno =").append(lngClearingSrlNo).append(" and scheduleno = ").append(lngScheduleNo).append(" and bank='").append(quoteLiteral(strBank)).append("' and branch='").append(quoteLiteral(strBranch)).append("'  and ClearingType='").append(quoteLiteral(strClearingType)).append("'").toString());

		Object paramsClrType[] = { strClearingType, strBank, strBranch };
		// The clearing type must have a clearingTypecodes row; its XfrTxn value must be non-null
		// or the equalsIgnoreCase calls below throw.
		RowSet rowSetClrType = getDataMgr().getRowSet("select ClrngHouseISN, CHHaccountNo, CHHbank, CHHbranch, CHHmodule, CHHscheme, XfrTxn from clearingTypecodes where clearingtype=? and bank=? and branch=?", paramsClrType);

		rowSetClrType.beforeFirst();
		if(!rowSetClrType.next())
		{
			throw new Exception(new StringBuffer(" No Clearingtypecodes Details For ").append("Clearingtype='").append(strClearingType).append("'. ").toString());
		}

		rowSetClrType.beforeFirst();
		rowSetClrType.next();
		long lngClrngHouseISN	= rowSetClrType.getLong("ClrngHouseISN");
		String strCHHaccountNo	= rowSetClrType.getString("CHHaccountNo");
		String strCHHbank		= rowSetClrType.getString("CHHbank");	  
		String strCHHbranch		= rowSetClrType.getString("CHHbranch");
		String strCHHmodule		= rowSetClrType.getString("CHHmodule");
		String strCHHscheme		= rowSetClrType.getString("CHHscheme");
		String strXferTxn		= rowSetClrType.getString("XfrTxn");

		Object paramsCharge[] = { strBank, strBranch };
		// The CHQ RETURN option names the GL account credited with the collected return charges.
		RowSet rowSetCharge		= getDataMgr().getRowSet("select * from CHARGEOPTIONS where bank=? and branch=? and OPTIONS='CHQ RETURN'", paramsCharge);

		rowSetCharge.beforeFirst();
		if(!rowSetCharge.next())
		{
			throw new Exception(new StringBuffer(" No Chargeoptions Details Found For ").append("Bank='").append(strBank).append("' And Branch='").append(strBranch).append("' And Options='CHQ RETURN'").toString());
		} 

		rowSetCharge.beforeFirst();
		rowSetCharge.next();

		long lngRetChargeGLISN	= rowSetCharge.getLong("GLACCOUNTISN");
		String accountCR		= rowSetCharge.getString("GLACCOUNTNO");
		String moduleCR			= rowSetCharge.getString("GLACCOUNTMODULE");
		String schemeCR			= rowSetCharge.getString("GLACCOUNTSCHEME");
		String chargeCode		= rowSetCharge.getString("CHARGECODE");

		double dblLateRetAmount	= 0.0;
		String crIndicator		= "";
		// Case is ignored here and in the other equalsIgnoreCase checks, but lines 549 and 652
		// need an exact "Y", so a lower-case "y" picks TRCR/TRDR and the batch header yet writes
		// no transfer detail rows.
		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			crIndicator	="TRCR";
		}
		else
		{
			crIndicator	="CLCR";
		}

		String strLiabNo = "";
		// Second layout of 24 types, shared by the 10200 inserts at lines 380 and 498.
		vecTableColumns.clear();
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("Double");
		vecTableColumns.add("Timestamp");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");

		// More than one pay-in slip drops the account part from the narratives and keeps each
		// slip's own amount.
		long lngCnt=0;
		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			lngCnt=lngCnt +1;
		}

		if(strXferTxn.equalsIgnoreCase("N"))
		{
			String strByNarrative;
						if(lngCnt>1)
						{
							strByNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
						}
						else
						{
							strByNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strPayinModule).append("/").append(strPayinScheme).append("/").append(strPayinAccNo).append("-").append(lngBatchNo).toString();
						}
						
						// Narratives are cut to 44 characters; "By Late Ret " alone uses 12 of
						// them.
						if(strByNarrative.length()>44)
						{
							strByNarrative=strByNarrative.substring(0,44);
						}
			
							
		// Each 10200 row takes its own serial from the T sequence, and every serial is returned to
		// the caller.
		long lngTxnSrlNo = calculateCtlr.getNextNo("T",strBank,strBranch);
		vecTxnSrlNos.add(new Long(lngTxnSrlNo));
		System.out.println(new StringBuffer("XFR == N DBLEXRATE=").append(dblExchangeRate).toString());
		double dblLCYEqAmt = dblExchangeRate * dblOwInstrAmt;
		System.out.println(new StringBuffer("DBLLCYEQAMT").append(dblLCYEqAmt).toString());
		vecColumnValues.clear();

		vecColumnValues.add(new Long(lngTxnSrlNo));
		vecColumnValues.add(absCurrentDay);
		vecColumnValues.add(strBank);
		vecColumnValues.add(strBranch);
		vecColumnValues.add(strCHHmodule);
		vecColumnValues.add(strCHHscheme);
		vecColumnValues.add(strCHHaccountNo);
		vecColumnValues.add(new Long(lngClrngHouseISN));
		vecColumnValues.add(new Double(dblOwInstrAmt));
		vecColumnValues.add(crIndicator);
		vecColumnValues.add(strByNarrative);
		vecColumnValues.add("A");
		vecColumnValues.add(strUserId);
		vecColumnValues.add(strUserId);
		// The credit side always records a balance of 0.0 here.
		vecColumnValues.add(new Double(dblLateRetAmount));
		vecColumnValues.add(strLCYCode);
		vecColumnValues.add(new Double(dblExchangeRate));
		vecColumnValues.add(new Double(dblLCYEqAmt));
		vecColumnValues.add(timestampTemp);
		vecColumnValues.add("N");
		vecColumnValues.add("N");
		vecColumnValues.add(absCurrentDay);
		vecColumnValues.add(strBranch);
		vecColumnValues.add(strLiabNo);
		int instr=dataCtlr.addNewRecord(10200,vecTableColumns,vecColumnValues);
				if(instr ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
		}

		rowSetPayin.beforeFirst();
		rowSetPayin.next();
		rowSetPayin.getString(1);
		rowSetPayin.getString(2);
		String strToModule	= rowSetPayin.getString(3);
		String strToScheme	= rowSetPayin.getString(4);
		String strToAcctNo	= rowSetPayin.getString(5);
		rowSetPayin.getLong(6);
		String drIndicator;
		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			drIndicator	="TRDR";
		}
		else
		{
			drIndicator="CLDR";
		}

		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strModuleTmp = rowSetPayin.getString(3);
			long lngAccountISNTmp = rowSetPayin.getLong(6);
			/* fetching the product type of the pay-in module */
			String strProducttype = (String) mainCtlr.getModuleInfo(strModuleTmp, strBank).get("ProductType");
			double dblBalanceAfterPay = 0.0;
			double dblLocalLedgerBalance = 0.0;
			if(!(strProducttype.equalsIgnoreCase("OT")))
			{
				StringBuffer sfGetLocValue	= new StringBuffer("select LocalLedgerBalance  from ").append("accountmaster where accountisn = ").append(lngAccountISNTmp).append(""); 
				RowSet rowSetAcct			= dataCtlr.getRowSet(sfGetLocValue.toString());
				rowSetAcct.beforeFirst();
				if(!rowSetAcct.next())
				{
					throw new Exception(new StringBuffer(" No accountmaster detials found for accountisn = ").append(lngAccountISNTmp).toString());
				}

				rowSetAcct.beforeFirst();
				rowSetAcct.next();
				dblLocalLedgerBalance	= rowSetAcct.getDouble(1); 
			}
			else
			{
				dblBalanceAfterPay = 0.0;
			}

			String strPayinBank = rowSetPayin.getString(1);
			String strPayinBranch = rowSetPayin.getString(2);
			strToModule = rowSetPayin.getString(3);
			strToScheme = rowSetPayin.getString(4);
			strToAcctNo = rowSetPayin.getString(5);
			long lngToAccISNTmp = rowSetPayin.getLong(6);
			double dblPayAmt = rowSetPayin.getDouble(7);
			// A single slip is debited the full instrument amount; with several slips each keeps
			// its own slip amount, and the istCountIns branch only logs.
			if(lngCnt==1)
			{
				System.out.println(new StringBuffer("IF dblOwInstrAmt").append(dblOwInstrAmt).toString());
				dblPayAmt = dblOwInstrAmt;
			}
			else if(istCountIns==1)
			{
				System.out.println(new StringBuffer("ELSE dblPayAmt").append(dblPayAmt).toString());
			}
			System.out.println(new StringBuffer("DBLPAYAMT=").append(dblPayAmt).toString());


			if(!(strProducttype.equalsIgnoreCase("OT")))
			{
				System.out.println(new StringBuffer("\t\tcalculating balance dblLocalLedgerBalance :").append(dblLocalLedgerBalance).toString());
				System.out.println(new StringBuffer("\t\tcalculating balance dblPayAmt :").append(dblPayAmt).toString());
				// A projected figure from the ledger read above, taken before the update at line
				// 1013, for example 1000.00 - 250.00 = 750.00.
				dblBalanceAfterPay = dblLocalLedgerBalance-dblPayAmt;
			}

			double dblPayLCYAmt = dblExchangeRate * dblPayAmt;
			System.out.println(new StringBuffer("DBLLCYEQAMT").append(dblPayLCYAmt).toString());
				

			if(strXferTxn.equalsIgnoreCase("N"))
			{
				String strLateNarrative = new StringBuffer("To Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strCHHmodule).append("/").append(strCHHscheme).append("/").append(strCHHaccountNo).append("-").append(lngBatchNo).toString();
				if(strLateNarrative.length()>44)
				{
					strLateNarrative=strLateNarrative.substring(0,44);
				}
						
					long lngPayTxnSrlNo = calculateCtlr.getNextNo("T",strBank,strBranch);
					vecTxnSrlNos.add(new Long(lngPayTxnSrlNo));
					vecColumnValues.clear();
					vecColumnValues.add(new Long(lngPayTxnSrlNo));
					vecColumnValues.add(absCurrentDay);
					vecColumnValues.add(strPayinBank);
					vecColumnValues.add(strPayinBranch);
					vecColumnValues.add(strToModule);
					vecColumnValues.add(strToScheme);
					vecColumnValues.add(strToAcctNo);
					vecColumnValues.add(new Long(lngToAccISNTmp));
					vecColumnValues.add(new Double(dblPayAmt));
					vecColumnValues.add(drIndicator);
					vecColumnValues.add(strLateNarrative);
					vecColumnValues.add("A");
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(new Double(dblBalanceAfterPay));
					vecColumnValues.add(strLCYCode);
					vecColumnValues.add(new Double(dblExchangeRate));
					vecColumnValues.add(new Double(dblPayLCYAmt));
					vecColumnValues.add(timestampTemp);
					vecColumnValues.add("N");
					vecColumnValues.add("N");
					vecColumnValues.add(absCurrentDay);
					vecColumnValues.add(strPayinBranch);
					vecColumnValues.add(strLiabNo);
					int instr=dataCtlr.addNewRecord(10200,vecTableColumns,vecColumnValues);
					if(instr ==0)
					{
						throw new Exception("records not inserted in transactions");
					}
			}

		}


		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			crIndicator	="TRCR";
		}
		else
		{
			crIndicator	="CLCR";
		}

		// Sums the charge once per qualifying slip; the charge credit at line 861 posts this
		// total.
		double dblTotalAmt		= 0.0;
		// A fresh batch number is taken on every call, even when no transfer row ends up using it.
		long lngTmpBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
		// Serial 1 is the clearing-house credit on the "Y" path; debits and charge rows follow
		// from 2.
		long lngTnxSrlNo=1;
		vecTableColumns.clear();
		vecTableColumns.add("Long");
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("Double");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");

		

		if(strXferTxn.equals("Y") )
		{
			String strXferNarrative;
			if(lngCnt>1)
			{
				strXferNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
			}
			else
			{
				strXferNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strPayinModule).append("/").append(strPayinScheme).append("/").append(strPayinAccNo).append("-").append(lngBatchNo).toString();
			}
			if(strXferNarrative.length()>44)
			{
				strXferNarrative=strXferNarrative.substring(0,44);
			}
			double dblDRAmtPayin = dblExchangeRate * dblOwInstrAmt;
						vecColumnValues.clear();
						// Same as the list above except positions 20 and 22 are Timestamp,
						// matching the timestampTemp values added there.
						vecTableColumns.clear();
						vecTableColumns.add("Long");
						vecTableColumns.add("Long");
						vecTableColumns.add("Date");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Long");
						vecTableColumns.add("Double");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Double");
						vecTableColumns.add("Double");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecColumnValues.add(new Long(lngTmpBatchNo));
						vecColumnValues.add(new Long(1L));
						vecColumnValues.add(absCurrentDay);
						vecColumnValues.add("TRCR");
						vecColumnValues.add(strCHHbank);
						vecColumnValues.add(strCHHbranch);
						vecColumnValues.add(strCHHmodule);
						vecColumnValues.add(strCHHscheme);
						vecColumnValues.add(strCHHaccountNo);
						vecColumnValues.add(new Long(lngClrngHouseISN));
						vecColumnValues.add(new Double(dblOwInstrAmt));
						vecColumnValues.add(strNarrative);
						vecColumnValues.add(strXferNarrative);
						vecColumnValues.add("E");
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strLCYCode);
						vecColumnValues.add(new Double(dblExchangeRate));
						vecColumnValues.add(new Double(dblDRAmtPayin));
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(strCHHbranch);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
					
						if(instr ==0)
						{
							throw new Exception("records not inserted in transferdetails");
						}
			lngTnxSrlNo = lngTnxSrlNo + 1;
		}

		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strPayinBank = rowSetPayin.getString(1);
			String strPayinBranch = rowSetPayin.getString(2);
			strToModule = rowSetPayin.getString(3);
			strToScheme = rowSetPayin.getString(4);
			strToAcctNo = rowSetPayin.getString(5);
			long lngToAccISN = rowSetPayin.getLong(6);
			double dblPayAmt2 = rowSetPayin.getDouble(7);
			String strNarrative2 = new StringBuffer("To Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strCHHmodule).append("/").append(strCHHscheme).append("/").append(strCHHaccountNo).append("-").append(lngBatchNo).toString();
			if(strNarrative2.length()>44)
			{
				strNarrative2=strNarrative2.substring(0,44);
			}
			if(lngCnt == 1)
			{
				System.out.println(new StringBuffer("IF dblOwInstrAmt").append(dblOwInstrAmt).toString());
				dblPayAmt2 = dblOwInstrAmt;
			}
			else if(istCountIns==1)
			{
				System.out.println(new StringBuffer("ELSE dblPayAmt").append(dblPayAmt2).toString());
			}
			double dblPayLCYAmt2 = dblExchangeRate * dblPayAmt2;
			
			if(strXferTxn.equals("Y"))
			{
							vecColumnValues.clear();
							vecTableColumns.clear();
							vecTableColumns.add("Long");
							vecTableColumns.add("Long");
							vecTableColumns.add("Date");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("Long");
							vecTableColumns.add("Double");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("Double");
							vecTableColumns.add("Double");
							vecTableColumns.add("Timestamp");
							vecTableColumns.add("String");
							vecTableColumns.add("Timestamp");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");

						vecColumnValues.add(new Long(lngTmpBatchNo));
						vecColumnValues.add(new Long(lngTnxSrlNo));
						vecColumnValues.add(absCurrentDay);
						vecColumnValues.add("TRDR");
						vecColumnValues.add(strPayinBank);
						vecColumnValues.add(strPayinBranch);
						vecColumnValues.add(strToModule);
						vecColumnValues.add(strToScheme);
						vecColumnValues.add(strToAcctNo);
						vecColumnValues.add(new Long(lngToAccISN));
						vecColumnValues.add(new Double(dblPayAmt2));
						vecColumnValues.add(strNarrative);
						vecColumnValues.add(strNarrative2);
						vecColumnValues.add("E");
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strLCYCode);
						vecColumnValues.add(new Double(dblExchangeRate));
						vecColumnValues.add(new Double(dblPayLCYAmt2));
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add( "N");
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(strPayinBranch);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
							if(instr ==0)
							{
								throw new Exception("records not inserted in transactions");
							}

						lngTnxSrlNo = lngTnxSrlNo + 1;
			}

				String strProducttype2 = (String) mainCtlr.getModuleInfo(strToModule, strBank).get("ProductType");
				// A charge applies only when positive and the slip's product type is neither TD
				// nor OT.
				if(dblChgAmt > 0.0 && !(strProducttype2.equalsIgnoreCase("TD")) && !(strProducttype2.equalsIgnoreCase("OT")))
				{	
					dblTotalAmt		= dblTotalAmt + dblChgAmt;

					String strRetChgMsg = new StringBuffer("To ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(moduleCR).append("/").append(schemeCR).append("/").append(accountCR).append("-").append(lngBatchNo).toString();
					if(strRetChgMsg.length()>44)
					{
						strRetChgMsg=strRetChgMsg.substring(0,44);
					}
					
					double dblChgLCYAmt = dblExchangeRate * dblChgAmt;
					// dblTotalAmt grows even when blnWithChrg is false, but then no charge debit
					// is written.
					if(blnWithChrg)
					{		
								vecColumnValues.clear();
								vecTableColumns.clear();
								vecTableColumns.add("Long");
								vecTableColumns.add("Long");
								vecTableColumns.add("Date");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("Long");
								vecTableColumns.add("Double");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("Double");
								vecTableColumns.add("Double");
								vecTableColumns.add("Timestamp");
								vecTableColumns.add("String");
								vecTableColumns.add("Timestamp");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
		
								vecColumnValues.add(new Long(lngTmpBatchNo));
								vecColumnValues.add(new Long(lngTnxSrlNo));
								vecColumnValues.add(absCurrentDay);
								vecColumnValues.add("TRDR");
								vecColumnValues.add(strPayinBank);
								vecColumnValues.add(strPayinBranch);
								vecColumnValues.add(strToModule);
								vecColumnValues.add(strToScheme);
								vecColumnValues.add(strToAcctNo);
								vecColumnValues.add(new Long(lngToAccISN));
								vecColumnValues.add(new Double(dblChgAmt));
								vecColumnValues.add(strNarrative);
								vecColumnValues.add(strRetChgMsg);
								vecColumnValues.add("E");
								vecColumnValues.add(strUserId);
								vecColumnValues.add(strUserId);
								vecColumnValues.add(strLCYCode);
								vecColumnValues.add(new Double(dblExchangeRate));
								vecColumnValues.add(new Double(dblChgLCYAmt));
								vecColumnValues.add(timestampTemp);
								vecColumnValues.add("N");
								vecColumnValues.add(timestampTemp);
								vecColumnValues.add("N");
								vecColumnValues.add(strPayinBranch);
								vecColumnValues.add("T");
								int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
								if(instr ==0)
								{
									throw new Exception("records not inserted in transactions");
								}
					}
							
					// The serial advances even when no charge row was written, so numbers in the
					// batch can skip.
					lngTnxSrlNo = lngTnxSrlNo + 1;
			}
		}

		// This is the per-slip charge, not the sum: with 3 qualifying slips and a charge of 10.00
		// it is 10.00 while the credit at line 861 is 30.00.
		double dblTotalCharges;
		if(blnWithChrg)
		{
			dblTotalCharges = dblChgAmt;
		}
		else
		{
			dblTotalCharges = 0.0;
		}

		if (dblTotalCharges > 0.0)
		{
			String strChgNarrative;
			if(lngCnt>1)
			{
				strChgNarrative = new StringBuffer("By ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
			}
			else
			{
				// With one slip the account fields still hold the values read from the last slip
				// in the loop above.
				strChgNarrative = new StringBuffer("By ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strToModule).append("/").append(strToScheme).append("/").append(strToAcctNo).append("-").append(lngBatchNo).toString();
			}
			if(strChgNarrative.length()>44)
			{
				strChgNarrative=strChgNarrative.substring(0,44);
			}
			
				double totalAmtBase = dblTotalAmt;
				double totalAmtAcct = dblExchangeRate * totalAmtBase;

				vecColumnValues.clear();
				vecTableColumns.clear();
				vecTableColumns.add("Long");
				vecTableColumns.add("Long");
				vecTableColumns.add("Date");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("Long");
				vecTableColumns.add("Double");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("Double");
				vecTableColumns.add("Double");
				vecTableColumns.add("Timestamp");
				vecTableColumns.add("String");
				vecTableColumns.add("Timestamp");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");

				vecColumnValues.add(new Long(lngTmpBatchNo));
				vecColumnValues.add(new Long(lngTnxSrlNo));
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add("TRCR");
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(moduleCR);
				vecColumnValues.add(schemeCR);
				vecColumnValues.add(accountCR);
				vecColumnValues.add(new Long(lngRetChargeGLISN));
				vecColumnValues.add(new Double(totalAmtBase));
				vecColumnValues.add(strNarrative);
				vecColumnValues.add(strChgNarrative);
				vecColumnValues.add("E");
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strLCYCode);
				vecColumnValues.add(new Double(dblExchangeRate));
				vecColumnValues.add(new Double(totalAmtAcct));
				vecColumnValues.add(timestampTemp);
				vecColumnValues.add("N");
				vecColumnValues.add(timestampTemp);
				vecColumnValues.add("N");
				vecColumnValues.add(strBranch);
				vecColumnValues.add("T");
				int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
				if(instr ==0)
				{
					throw new Exception("records not inserted in transactions");
				}


		}

					// Maximums are taken over the whole transferheader table, not per bank or
					// branch.
					RowSet rowSetHeader = dataCtlr.getRowSet("select max(Lastsrlnocredit), max(LastsrlnoDebit)  from transferheader");
					rowSetHeader.beforeFirst();
					if(!(rowSetHeader.next()))
					{
						throw new Exception("no records found  in transferheader. ");
					}
					rowSetHeader.beforeFirst();
					rowSetHeader.next();
					long lngTmpCredit=rowSetHeader.getLong(1);
					long lngTmpDebit=rowSetHeader.getLong(2);
					
					 // A max of 0, which is also what getLong returns for SQL NULL on an empty
					 // table, is raised to 1.
					 if (lngTmpDebit == 0)
						 lngTmpDebit = lngTmpDebit + 1;
					 if (lngTmpCredit == 0)
						 lngTmpCredit = lngTmpCredit + 1 ;

					String strTemp = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

					// SUM over no matching rows gives NULL, read by getDouble as 0.0, so a batch
					// without debits reports 0.0.
					Object params[] = { strBank, strBranch, new Long(lngTmpBatchNo), absCurrentDay, "TRDR" };
					RowSet rowSetSumDr	= getDataMgr().getRowSet(strTemp, params);

					if (!rowSetSumDr.next())
					{
						throw new Exception("txnamount (dr) not found in transferdetail.");
					}
					rowSetSumDr.beforeFirst();
					rowSetSumDr.next();
					double dblSumDr=rowSetSumDr.getDouble(1);
					/*Calculating sum of transfer amount(cr)*/
					strTemp = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

					Object params1[] = { strBank.trim(), strBranch.trim(), new Long(lngTmpBatchNo), absCurrentDay, "TRCR"};
					RowSet rowSetSumCr = getDataMgr().getRowSet(strTemp, params1);

					rowSetSumCr.beforeFirst();
					if (!rowSetSumCr.next())
					{
						throw new Exception("txnamount (cr) not found in transferdetail.");
					}
					rowSetSumCr.beforeFirst();
					rowSetSumCr.next();
					double dblSumCr = rowSetSumCr.getDouble(1);

					// The header is written only when detail rows could exist: a positive charge
					// or XfrTxn of "Y".
					if (dblTotalCharges > 0.0 || strXferTxn.equalsIgnoreCase("Y"))
					{
						vecTableColumns.clear();
						vecColumnValues.clear();
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Long");
						vecTableColumns.add("Double");
						vecTableColumns.add("Double");
						vecTableColumns.add("Date");
						vecTableColumns.add("Long");
						vecTableColumns.add("Long");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecColumnValues.add(strBank); 
						vecColumnValues.add(strBranch); 
						vecColumnValues.add(new Long(lngTmpBatchNo)); 
						vecColumnValues.add(new Double(dblSumDr)); 
						vecColumnValues.add(new Double(dblSumCr)); 
						vecColumnValues.add(absCurrentDay); 
						vecColumnValues.add(new Long(lngTmpDebit));
						vecColumnValues.add(new Long(lngTmpCredit));
						vecColumnValues.add("E");
						vecColumnValues.add("W"); 
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10194,vecTableColumns,vecColumnValues);
						if(instr ==0)
						{
							throw new Exception("records not inserted in transactions");
						}
				}

						 
		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strAcctBank = rowSetPayin.getString(1);
			String strAcctBranch = rowSetPayin.getString(2);
			String strRemBranch2 = rowSetPayin.getString("Remotebranch");
			// A blank remote branch falls back to the slip's branch; a null value throws here.
			if(strRemBranch2.trim().equals(""))
			{
				strRemBranch2 = strAcctBranch;
			}

			String strAcctModule = rowSetPayin.getString(3);
			String strAcctScheme = rowSetPayin.getString(4);
			String strAcctNo = rowSetPayin.getString(5);
			long lngAcctISN = rowSetPayin.getLong(6);
			double dblPayAmt3 = rowSetPayin.getDouble(7);
			// As in the loops above, a single slip uses the full instrument amount.
			if(lngCnt == 1)
			{
				dblPayAmt3 = dblOwInstrAmt;
			}
		
		String strProducttype3 = (String) mainCtlr.getModuleInfo(strAcctModule, strBank).get("ProductType");
		double dblChrgAmt3 = dblTotalCharges;

		// TD accounts carry no charge in the balance update.
		if(strProducttype3.equalsIgnoreCase("TD") )
		{
			dblChrgAmt3=0.0;
		}	
		if(!(strProducttype3.equalsIgnoreCase("OT")))
		{
			String drAmtWithovrft = "W";	
			Hashtable hshAcctDet = new Hashtable();
			hshAcctDet.put("UserCode",strUserId);
			hshAcctDet.put("Bank",strAcctBank);
			hshAcctDet.put("Branch",strRemBranch2);
			hshAcctDet.put("Module",strAcctModule);
			hshAcctDet.put("Scheme",strAcctScheme);
			hshAcctDet.put("AcctNo",strAcctNo);	
			hshAcctDet.put("AcctISN",new Long(lngAcctISN));

			// Runs before this account's update, so a rejection throws before that account's
			// balance changes; accounts updated earlier in this loop were already changed.
			mainCtlr.checkAmtValidation(hshAcctDet, dblPayAmt3, drAmtWithovrft, dblPayAmt3);

			String strQry;
			// "N" lowers ledger and available balance by the payment and adds the charge to
			// ShadowBalDebit; otherwise payment plus charge go to ShadowBalDebit. For a payment of
			// 500.00 and a charge of 25.00: -500.00/+25.00 versus +525.00.
			if(strXferTxn.equalsIgnoreCase("N"))
			{
				strQry = new StringBuffer("update accountmaster ").append("set LocalLedgerBalance = dmsf_nvldouble(LocalLedgerBalance,0)- ").append(dblPayAmt3).append(", LklAvailBal = dmsf_nvldouble(LklAvailBal ,0)- ").append(dblPayAmt3).append(",ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ ").append(dblChrgAmt3).append(" ").append("where bank='").append(quoteLiteral(strAcctBank)).append("' and branch='").append(quoteLiteral(strRemBranch2)).append("' and ").append("module = '").append(quoteLiteral(strAcctModule)).append("' and scheme = '").append(quoteLiteral(strAcctScheme)).append("' and accountNo= '").append(quoteLiteral(strAcctNo)).append("'").toString();
			}
			else
			{
				strQry = new StringBuffer("update accountmaster set ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ ").append((dblChrgAmt3+dblPayAmt3)).append("  ").append("\twhere bank='").append(quoteLiteral(strAcctBank)).append("' and branch='").append(quoteLiteral(strRemBranch2)).append("' and ").append("module = '").append(quoteLiteral(strAcctModule)).append("' and scheme = '").append(quoteLiteral(strAcctScheme)).append("' and accountNo= '").append(quoteLiteral(strAcctNo)).append("'").toString();
			}
			dataCtlr.updateRecord(strQry);
		}

		}

		// Authorises the batch only under the same condition that wrote its header, then adds the
		// batch number after the transaction serials.
		if (dblTotalCharges > 0.0 || strXferTxn.equalsIgnoreCase("Y"))
		{
			DHash hshAuthorise = new DHash();
			hshAuthorise.putString("strBank", strBank);
			hshAuthorise.putString("strBranch", strBranch);
			hshAuthorise.putDate("strCurrentDay", absCurrentDay);
			hshAuthorise.putString("strUserID", strUserId);
			hshAuthorise.putLong("lngBatchNo", lngTmpBatchNo);
			hshAuthorise.putString("strAction", "A");
			System.out.println(new StringBuffer("  12345 : doAuthoriseTxn : ").append(hshAuthorise).toString());
			doAuthoriseTxn(hshAuthorise);
			System.out.println("**********AFTER doAuthoriseTxn: ");
			vecTxnSrlNos.add(new Long(lngTmpBatchNo));
		}
	}
	catch(SQLException sqle){
			// Only the message survives; the SQLState, vendor code and cause are dropped.
			throw new SQLException(sqle.getMessage());
		}
		catch (Exception e) {
			// Other failures become an EJBException, a system exception, so the container rolls
			// back a container-managed transaction and all rows written above.
			throw new EJBException(e.getMessage());
		}
	return vecTxnSrlNos;
	}
}
