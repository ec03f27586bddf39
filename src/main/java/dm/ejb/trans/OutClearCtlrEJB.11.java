package dm.ejb.trans;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * A session bean that gathers outward clearing instrument details for bouncing and late return.
 * Each method creates the beans it needs from homes kept in EJBHomeCache and returns a Hashtable
 * with the keys listed in its comment.
 */
public class OutClearCtlrEJB implements SessionBean
{
	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * strPayMod -- Payable Module <BR>
	 * strPaySch -- Payable Scheme <BR>
	 * strPayAccNo -- Payable Account No. <BR>
	 * lngPayActISN -- Payable Account ISN <BR>
	 * dtSchDate -- Schedule Date <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * strProductType -- strProductType (If Single Account)
	 * The strPay... values hold the first payable account; the product type is only looked up when intPayCnt is 1
	 * @param Bank
	 * @param Branch
	 * @param intScheduleNo
	 * @param intClrgSrlNo
	 * @exception if OWInstruents details not found
	 */
	public Hashtable getBouncingInstrDetails(String Bank, String Branch, long intScheduleNo, long intClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject=null;
		DataCtlrHome spareDataCtlrHomeObject=null;
		// The homes are looked up and the beans created before the try. A failure here reaches the
		// caller as thrown, without the rewrapping below.
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject=null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject=null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		CalculateCtlrHome spareCalculateCtlrHomeObject=null;
		spareCalculateCtlrHomeObject=(CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
		spareCalculateCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject=null;
		MainCtlrHome spareMainCtlrHomeObject=null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			// Accumulate The Current Instruments details
			Hashtable h = null;

			// String arguments pass through sqlLiteral before being placed between quotes. The
			// schedule and clearing serial numbers are longs and are appended as plain digits.
			rs  = spareDataCtlrObject.getRowSet("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType,"+
			" d.description, a.instrumentNo, a.bank, b.bankname, a.branch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount,"+
			" a.OwClngStatus, a.SCHEDULEDATE from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+
			sqlLiteral(Branch)+"' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno ="+
			intScheduleNo + " and a.clearingsrlno ="+intClrgSrlNo+"");

			// Rejects an empty result with an EJBException. The general catch below rewraps it
			// with the same message.
			rs.beforeFirst();
			if (!rs.next())
			throw (new EJBException(" OWInstruents details not found. "));


			// Only the first matching instrument row is read; any further rows are ignored.
			rs.beforeFirst();
			rs.next();

			// These indexes follow the select list order. Adding a column in the middle of the
			// query shifts every index after it.
			String strClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			String strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			String strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			// For a SQL NULL, getDouble and getLong return 0 rather than failing.
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtSchDate = rs.getDate(15);

			spareString=null;
			try
			{
				// Validate the clearing serial no.
				spareValidatorCtlrObject.valClearingSerialNoForBouncing(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				// Only the message survives. The caller sees an EJBException whatever type the
				// validator threw.
				throw (new EJBException( e.getMessage()));
			}

			// Filtered only by schedule, bank and branch, not by batch or clearing type. Every
			// payin slip of the schedule counts toward intPayCnt.
			rs = spareDataCtlrObject.getRowSet("select module, scheme, accountno, accountisn from OWPayinslips where scheduleno = "+intScheduleNo+
			" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"'");
			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" Owpayinslips Details Not Found For Scheduleno = "+intScheduleNo+ " And Bank='"+Bank+"' And Branch='"+
				Branch+"'. "));
			}
			// The first pass only counts rows. For example, three payin slips give intPayCnt 3.
			rs.beforeFirst();
			int intPayCnt = 0;

			// Accumulate the count of account for the given Schedule no.
			while (rs.next())
			{
				intPayCnt++;
			}

			// Back to the first row, so the strPay values describe the first payin slip only.
			rs.beforeFirst();
			rs.next();
			String strPayMod = rs.getString(1);
			String strPaySch = rs.getString(2);
			String strPayAccNo = rs.getString(3);
			long lngPayActISN = rs.getLong(4);
			DHash dPayRec = null;
			spareHashtable=null;
			String strProductType = "";
			// The product type is looked up only for a single payable account. Otherwise the key
			// holds an empty string.
			if (intPayCnt == 1)
			{
				strProductType = (String) spareMainCtlrObject.getModuleInfo( strPayMod, Bank).get("ProductType");
			}

			// Hashtable rejects null values, so a SQL NULL in any string or date column read
			// above, or a missing ProductType, makes put throw NullPointerException. The catch
			// below then turns it into an EJBException.
			h  = new Hashtable();
			h.put("strClrgType",strClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("strPayMod",strPayMod);
			h.put("strPaySch",strPaySch);
			h.put("strPayAccNo",strPayAccNo);
			h.put("lngPayActISN",new Long(lngPayActISN));
			h.put("dtSchDate",dtSchDate);
			h.put("intPayCnt",new Integer(intPayCnt));
			h.put("strProductType",strProductType);
			dPayRec=null;
			strPayMod=null;
			strPaySch=null;
			strPayAccNo=null;
			strProductType=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException(se.getMessage()));
		}
		catch(Exception de)
		{
			spareString = de.getMessage();
			throw (new EJBException(de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}


	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * dtSchDate -- Schedule Date <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * alstPayAcct -- Array Of Accounts (Hashtable each, holding strPayMod, strPaySch, strPayAccNo,
	 * lngPayActISN, Payinslipamount, strProductType, strRemoteBranch, intMasBank, intMasBranch, lngNoOfInst) <BR>
	 * strSeries -- Series <BR>
	 * lngMicrSortCode -- MICR Sort Code <BR>
	 * intTransCode -- Transaction Code <BR>
	 * strIbcSerialNo -- IBC Serial No <BR>
	 * @param Bank
	 * @param Branch
	 * @param strClrgType
	 * @param intScheduleNo
	 * @param intClrgSrlNo
	 * @exception SQLException
	 */
	public Hashtable getBouncingInstrDetailsNew(String Bank, String Branch, String strClrgType, long intScheduleNo, long intClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject=null;
		DataCtlrHome spareDataCtlrHomeObject=null;
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject=null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject=null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject=null;
		MainCtlrHome spareMainCtlrHomeObject=null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			Hashtable h = null;

			// The select reads INSTRUMENTBANK and INSTRUMENTBRANCH, but bankmaster and
			// branchmaster are joined on a.bank and a.branch. So columns 8 and 10 name the
			// schedule's bank and branch until the lookup below replaces them.
			rs  = spareDataCtlrObject.getRowSet("SELECT "+
			" A.CLEARINGTYPE, E.DESCRIPTION, A.INSTRUMENTDATE, A.INSTRUMENTTYPE,"+
			" D.DESCRIPTION, A.INSTRUMENTNO, A.INSTRUMENTBANK, B.BANKNAME, A.INSTRUMENTBRANCH, C.BRANCHNAME,"+
			" A.DRAWERNAME, A.PAYEENAME, A.INSTRUMENTAMOUNT,"+
			" A.OWCLNGSTATUS, A.SCHEDULEDATE,A.BATCHNO, A.SERIES, A.TRANSCODE, A.IBCSERIALNO"+
			" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= '"+sqlLiteral(strClrgType)+"' and a.ClearingType= e.clearingtype and"+
			" a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+sqlLiteral(Branch)+"' and a.branch = c.branch and"+
			" a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno ="+
			intScheduleNo + " and a.clearingsrlno ="+intClrgSrlNo+"");

			rs.beforeFirst();

			if (!rs.next())
			throw (new EJBException(" Owinstruments Details Not Found For "+
			" Scheduleno =" + intScheduleNo+
			" And Clearingsrlno ="+intClrgSrlNo));

			rs.beforeFirst();
			rs.next();

			String strInstrBranchName =null;
			String strInstrBankName =null;
			// Overwrites the argument with the clearing type stored on the row.
			strClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtSchDate = rs.getDate(15);
			long lngBatchNo=rs.getLong(16);
			String strSeries = rs.getString(17);
			int intTransCode = rs.getInt(18);
			String strIbcSerialNo = rs.getString(19);

			long lngMicrSortCode=0;
			spareString=null;
			rs=null;


			// Pick the bank name and branch name from the master tables as well.
			try
			{
				// Replaces the bank and branch names with those of the instrument's own bank and
				// branch, and reads its MICR sort code. If no row matches, the names from the
				// first query stay and lngMicrSortCode stays 0. Only the first matching row is
				// used.
				String strSQL =	"SELECT BKM.BANKNAME ,BRM.BRANCHNAME, BRM.MICRSORTCODE " +
				"FROM BANKMASTER BKM,BRANCHMASTER BRM " +
				"WHERE BKM.BANK=BRM.BANK " +
				"AND BKM.BANK='"+sqlLiteral(strInstrBank)+"'" +
				" AND BRM.BRANCH='"+sqlLiteral(strInstrBranch)+"'";
				rs = spareDataCtlrObject.getRowSet(strSQL);
				if(rs != null)
				{
					if(rs.first())
					{
						strInstrBankName= rs.getString("BANKNAME");
						strInstrBranchName = rs.getString("BRANCHNAME");
						lngMicrSortCode = rs.getLong("MICRSORTCODE");
					}
				}

			}
			catch(Exception ae)
			{
				// Any failure here, an SQLException included, leaves as an EJBException. It
				// therefore does not reach the SQLException catch below.
				throw  new EJBException(ae.getMessage());
			}
			rs=null;

			spareString=null;
			try
			{
				// Validate the clearing serial no.
				spareValidatorCtlrObject.valClearingSerialNoForBouncing(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				throw (new EJBException(e.getMessage()));
			}


			// Limited to the batch of the instrument read above, so only that batch's payin slips
			// are collected.
			rs = spareDataCtlrObject.getRowSet("select MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"+
			"PAYINSLIPAMOUNT,REMOTEBRANCH, MASBANK,MASBRANCH,NOOFINST from OWPayinslips where scheduleno = "+intScheduleNo+
			" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"' and BATCHNO ="+lngBatchNo+"");
			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owpayinslips Details Found For "+
				"Scheduleno = "+intScheduleNo
				+ " And Bank='"+Bank+"' And Branch='"+Branch+"' And Batchno ="+lngBatchNo+""));
			}
			rs.beforeFirst();
			int intPayCnt = 0;


			// Collect the payable accounts for the given Schedule no. and batch.
			ArrayList arrlstPayAccts = new ArrayList();

			// Each payin slip row becomes its own Hashtable, and getModuleInfo is called once per
			// row. A NULL REMOTEBRANCH or a missing ProductType makes put throw
			// NullPointerException. List order is whatever the database returns, since the query
			// has no ORDER BY.
			while (rs.next())
			{
				String strPayMod = rs.getString(1);
				String strPaySch = rs.getString(2);
				String strPayAccNo = rs.getString(3);
				long lngPayActISN = rs.getLong(4);
				double dblPayinslipamount=rs.getDouble(5);
				String strRemoteBranch=rs.getString(6);
				int intMasBank=rs.getInt(7);
				int intMasBranch=rs.getInt(8);
				long lngNoOfInst=rs.getLong(9);
				String strProductType = (String) spareMainCtlrObject.getModuleInfo( strPayMod, Bank).get("ProductType");
				Hashtable h1  = new Hashtable();
				h1.put("strPayMod",strPayMod);
				h1.put("strPaySch",strPaySch);
				h1.put("strPayAccNo",strPayAccNo);
				h1.put("lngPayActISN",new Long(lngPayActISN));
				h1.put("Payinslipamount",new Double(dblPayinslipamount));
				h1.put("strProductType",strProductType);
				h1.put("strRemoteBranch",strRemoteBranch);
				h1.put("intMasBank",new Integer(intMasBank));
				h1.put("intMasBranch",new Integer(intMasBranch));
				h1.put("lngNoOfInst",new Long(lngNoOfInst));

				arrlstPayAccts.add(h1);
				intPayCnt++;
			}
			rs.beforeFirst();
			rs.next();
			spareHashtable=null;

			h  = new Hashtable();
			h.put("strClrgType",strClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new java.lang.Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("dtSchDate",dtSchDate);
			h.put("intPayCnt",new java.lang.Integer(intPayCnt));
			h.put("alstPayAcct",arrlstPayAccts);
			h.put("strSeries",strSeries );
			h.put("lngMicrSortCode",new java.lang.Long(lngMicrSortCode));
			h.put("intTransCode",new java.lang.Integer(intTransCode));
			h.put("strIbcSerialNo",strIbcSerialNo);

			strClrgType=null;
			strClrgDescr=null;
			dtInstrDate=null;
			strInstrType=null;
			strInstrDesc=null;
			strInstrBank=null;
			strInstrBranch=null;
			strInstrBranchName=null;
			strInstrDrwrName=null;
			strInstrPayeeName=null;
			strInstrOwClStatus=null;
			strSeries=null;
			strIbcSerialNo=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException(se.getMessage()));
		}
		catch(Exception de)
		{
			spareString = de.getMessage();
			throw (new EJBException(de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}

	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * strPayMod -- Payable Module <BR>
	 * strPaySch -- Payable Scheme <BR>
	 * strPayAccNo -- Payable Account No. <BR>
	 * lngPayActISN -- Payable Account ISN <BR>
	 * dtScheduleDate -- Schedule Date <BR>
	 * alstPayAccts -- Array Of Accounts (DHash) <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * strProductType -- strProductType (If Single Account)
	 * The strPay... values hold the last payable account read; the product type is only looked up when intPayCnt is 1
	 * lngBatchNo
	 * strOwRetCrToPO
	 * strPostOnAcc
	 * @param Bank
	 * @param Branch
	 * @param strClrgType
	 * @param lngScheduleNo
	 * @param lngClrgSrlNo
	 * @exception if  owinstruments details not found.
	 * @exception if instrument already bounce
	 * @exception if instrument is not yet regularised, pl. use Bouncing option
	 * @exception if instrument already regularised
	 */
	public Hashtable getLateInstrDetails(String Bank, String Branch, String strClrgType, long lngScheduleNo, long lngClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject = null;
		DataCtlrHome spareDataCtlrHomeObject = null;
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject = null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject = null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject = null;
		MainCtlrHome spareMainCtlrHomeObject = null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			Hashtable h = null;

			// Columns 16 to 19 are selected but never read. The batch number is read by position
			// 20, and the last two columns are read by name.
			rs  = spareDataCtlrObject.getRowSet( "select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType,"+
			" d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname,"+
			" a.DrawerName, a.PayeeName, a.InstrumentAmount,"+
			" a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO,"+
			"e.owretcredittopo,e.OWPOSTONACCOUNT"+
			" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and"+
			" a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+sqlLiteral(Branch)+"'"+
			" and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank"+
			" and a.bank=e.bank  and a.scheduleno ="+lngScheduleNo + " and a.clearingsrlno ="+lngClrgSrlNo+
			" and  a.clearingtype='"+sqlLiteral(strClrgType)+"'");

			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owinstruments Details Found For Scheduleno ="+lngScheduleNo
				+" And Clearingsrlno ="+lngClrgSrlNo+" And  Clearingtype='"+strClrgType+"'. "));
			}

			rs.beforeFirst();
			rs.next();

			// Kept apart from the strClrgType argument. The returned strClrgType is the value
			// stored on the row.
			String strInstrClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			String strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			String strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtScheduleDate = rs.getDate(15);
			long lngBatchNo = rs.getLong(20);
			String strPostOnAcc = rs.getString("OWPOSTONACCOUNT");
			String strOwRetCrToPO = rs.getString("owretcredittopo");
			spareString=null;
			rs = null;
			try
			{
				// Same name lookup as in getBouncingInstrDetailsNew, without the MICR sort code.
				// With no match, the names from the joined query above are kept.
				String strSQL =	"SELECT BKM.BANKNAME ,BRM.BRANCHNAME "+
				"FROM BANKMASTER BKM,BRANCHMASTER BRM "+
				"WHERE BKM.BANK=BRM.BANK "+
				"AND BKM.BANK='"+sqlLiteral(strInstrBank)+"'"+
				" AND BRM.BRANCH='"+sqlLiteral(strInstrBranch)+"'";
				rs = spareDataCtlrObject.getRowSet(strSQL);
				if(rs != null)
				{
					if(rs.first())
					{
						strInstrBankName = rs.getString("BANKNAME");
						strInstrBranchName = rs.getString("BRANCHNAME");
					}
				}

			}
			catch(Exception ae)
			{
				// Any failure here, an SQLException included, is wrapped as an EJBException
				// carrying only the message.
				throw  new EJBException(ae.getMessage());
			}
			rs=null;
			try
			{
				// The validator runs before the local status checks, so its message takes
				// precedence.
				spareValidatorCtlrObject.valClearingSerialNoForLateReturn(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				throw (new EJBException( e.getMessage()));
			}

			// Only status R gets past these checks, compared without regard to case: B and P get
			// their own messages, and every other value is reported as already regularised. A null
			// status throws NullPointerException at the first equalsIgnoreCase.
			if(strInstrOwClStatus.equalsIgnoreCase("B"))
			{
				throw (new EJBException( "Instrument already bonunce"));
			}
			else if(strInstrOwClStatus.equalsIgnoreCase("P"))
			{
				throw (new EJBException( "Instrument is not yet regularised, pl. use Bouncing option"));
			}
			else if(!strInstrOwClStatus.equalsIgnoreCase("R"))
			{
				throw (new EJBException( "Instrument already regularise"));
			}

			// Limited by clearing type and by the instrument's batch number taken from column 20.
			rs = spareDataCtlrObject.getRowSet("select module, scheme, accountno, accountisn, Payinslipamount ,Remotebranch"+
			" from OWPayinslips where scheduleno = "+lngScheduleNo+" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"' and clearingtype='"+sqlLiteral(strClrgType)+"' and BATCHNO="+lngBatchNo+"");

			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owpayinslips Details Found For Scheduleno = "+lngScheduleNo
				+ " And Bank='"+Bank+"' And Branch='"+Branch+"' And Clearingtype='"+strClrgType+"' And Batchno="+lngBatchNo+""));
			}
			rs.beforeFirst();

			String strProductType ="";
			String strPayMod = "";
			String strPaySch = "";
			String strPayAccNo = "";
			long lngPayActISN = 0;
			ArrayList alstPayAccts = new ArrayList();
			int intPayCnt = 0;
			String strPayBranch ="";
			DHash h1 = null;
			rs.beforeFirst();
			while (rs.next())
			{
				strPayMod = rs.getString(1);
				strPaySch = rs.getString(2);
				strPayAccNo = rs.getString(3);
				lngPayActISN = rs.getLong(4);
				// Column 6 is the remote branch.
				strPayBranch = rs.getString(6);
				// Fall back to the schedule's own branch when no remote branch is set
				if(strPayBranch==null||strPayBranch.trim().equals(""))
				strPayBranch = Branch;
				// Each row gets its own DHash, with the payin slip amount taken straight from
				// column 5.
				h1  = new DHash();
				h1.putString("strPayBranch",strPayBranch);
				h1.putString("strPayMod",strPayMod);
				h1.putString("strPaySch",strPaySch);
				h1.putString("strPayAccNo",strPayAccNo);
				h1.putLong("lngPayActISN",lngPayActISN);
				h1.putDouble("Payinslipamount",rs.getDouble(5));
				alstPayAccts.add(h1);
				intPayCnt++;
			}
			h1=null;
			strProductType = "";
			// After the loop the strPay values hold the last row read. The product type is fetched
			// only when there is exactly one row, so it always belongs to that row. With two or
			// more rows it stays empty.
			if(intPayCnt == 1)
			{
				strProductType = (String) spareMainCtlrObject.getModuleInfo(
				strPayMod, Bank).get("ProductType");
			}


			// Hashtable rejects nulls, so a NULL OWPOSTONACCOUNT, owretcredittopo, name or date,
			// or a missing ProductType, makes put throw NullPointerException. The catch below
			// rewraps it as an EJBException.
			h  = new Hashtable();
			h.put("strClrgType",strInstrClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new java.lang.Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("strPayMod",strPayMod);
			h.put("strPaySch",strPaySch);
			h.put("strPayAccNo",strPayAccNo);
			h.put("lngPayActISN",new java.lang.Long(lngPayActISN));
			h.put("dtScheduleDate",dtScheduleDate);
			h.put("alstPayAccts",alstPayAccts);
			h.put("lngBatchNo",new Long(lngBatchNo));
			h.put("intPayCnt",new Integer(intPayCnt));
			h.put("strProductType",strProductType);
			h.put("strOwRetCrToPO",strOwRetCrToPO);
			h.put("strPostOnAcc",strPostOnAcc);
			spareHashtable=null;
			strClrgType=null;
			strClrgDescr=null;
			dtInstrDate=null;
			strInstrType=null;
			strInstrDesc=null;
			strInstrBank=null;
			strInstrBankName=null;
			strInstrBranch=null;
			strInstrBranchName=null;
			strInstrDrwrName=null;
			strInstrPayeeName=null;
			strInstrOwClStatus=null;
			strPayMod=null;
			strPaySch=null;
			strPayAccNo=null;
			dtScheduleDate=null;
			alstPayAccts=null;
			strPayBranch=null;
			strProductType=null;
			strOwRetCrToPO=null;
			strPostOnAcc=null;
			strInstrBranchName=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException( se.getMessage()));
		}
		catch(Exception de)
		{
			spareString=de.getMessage();
			throw (new EJBException( de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}

	/**
	 * Doubles single quotes so that a value can stand inside a quoted SQL string literal.
	 */
	private static String sqlLiteral(String value)
	{
		// A null argument comes back as null.
		if (value == null)
			return null;
		// Every single quote is written twice, for example it's becomes it''s. The +8 is only the
		// initial capacity; the buffer grows as needed.
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

}
