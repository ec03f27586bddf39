package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads schedule, instrument and pay-in slip rows for a clearing type and
 * returns them in plain collections.
 */
public class OutClearCtlrEJB implements SessionBean
{
  // Formats schedule dates for use in the SQL queries
  private SimpleDateFormat dateFormat;

  // Doubles single quotes so that a value stays one SQL string literal
  private static String sqlText(String value) {
    // A null value passes through and is appended as the text null; for example, a'b becomes a''b.
    return value == null ? null : value.replace("'", "''");
  }

	/**
	 * Returns dtSchDate and alstPayAccts. alstPayAccts is a list of DHash entries (strPayMod,
	 * strPaySch, strPayAccNo, lngPayActISN, strRemoteBranch) for the pay-in slips of each
	 * instrument's batch. An EJBException is thrown if the schedule, its instruments or any
	 * batch's slips are missing.
	 */
	public Hashtable getScheduleDetails(String pbank, String pbranch
															 	   ,long plngSchNo, String pstrClrType)
                                   											  throws Exception {
		DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		final ValidatorCtlr oValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		DHash oPayAcct = null;
		RowSet oRowSet1 = null, rowset = null;
		String strSchStatus = "", strPrgPre = "", strPrgSuf = "";
		StringBuffer strBuff = null;
		Hashtable htScheduleDetails = new Hashtable();
		ArrayList alstInstruments=null;
		long lngBtchNo=0;
		try{

			strBuff=new StringBuffer("select scheduledate, schedulestatus ");
			strBuff.append(" from owschedules where scheduleno = ").append(plngSchNo);
			strBuff.append(" and bank='").append(sqlText(pbank)).append("' and branch='").append(sqlText(pbranch));
			strBuff.append("'  and clearingtype = '").append(sqlText(pstrClrType)).append("'");
			oRowSet1 = oDataCtlr.getRowSet(strBuff.toString());
			if(! oRowSet1.next())
               throw new EJBException("Invalid Schedule No "+plngSchNo);
			// The next() above only tests for an empty result; the cursor is then reset and moved
			// to the first row again. beforeFirst requires a scrollable rowset.
			oRowSet1.beforeFirst();
			oRowSet1.next();
			strSchStatus = oRowSet1.getString("ScheduleStatus");
			strPrgSuf = pstrClrType;
			strPrgPre = "posting";
  			// Any validator failure surfaces as an EJBException carrying only its message.
  			try	{oValidatorCtlr.valScheduleNo(strSchStatus, strPrgPre);}
			catch(Exception e){throw new EJBException(e.getMessage()); }

			// Collect the data to be returned to the caller
			htScheduleDetails.put("dtSchDate",oRowSet1.getDate("ScheduleDate"));

			// Set the query to get the instruments related to the entered schedule num
			strBuff = new StringBuffer("select a.clearingtype, e.description, ");
			strBuff.append("a.instrumentdate, a.InstrumentType, d.description,");
			strBuff.append(" a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch,");
			strBuff.append(" c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount,");
			strBuff.append(" a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname,");
			strBuff.append(" a.branch, c.branchname, a.BATCHNO from OWInstruments a,");
			strBuff.append(" bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e");
			strBuff.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype");
			strBuff.append(" and a.bank='").append(sqlText(pbank)).append("' and a.bank = b.bank");
			strBuff.append(" and a.branch='").append(sqlText(pbranch)).append("' and a.branch = c.branch");
			strBuff.append(" and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank");
			strBuff.append(" and a.bank=e.bank ");
			strBuff.append(" and a.scheduleno =").append(plngSchNo);
			strBuff.append(" and a.clearingtype ='").append(sqlText(strPrgSuf)).append("'");

			oRowSet1 = oDataCtlr.getRowSet(strBuff.toString());
			if(! oRowSet1.next())
				throw new EJBException("Records Not Found in OWInstruments");

			oRowSet1.beforeFirst();

			alstInstruments = new ArrayList();
			oRowSet1.beforeFirst();
	    	// One pay-in query runs per instrument row. Instruments sharing a batch append that
	    	// batch's slips again, so the list can hold duplicates.
	    	while(oRowSet1.next()){
				// Column 20 is a.BATCHNO; adding or reordering the select columns above shifts
				// this index.
				lngBtchNo=oRowSet1.getLong(20);

				// Pay-in slip accounts of the instrument's batch
				strBuff=new StringBuffer("select module, scheme, accountno, accountisn,RemoteBranch ");
				strBuff.append("from OWPayinslips where scheduleno = ").append(plngSchNo);
				strBuff.append(" and bank='").append(sqlText(pbank)).append("' and branch='").append(sqlText(pbranch));
				strBuff.append("' and BATCHNO=").append(lngBtchNo);
				strBuff.append(" and clearingtype='").append(sqlText(strPrgSuf)).append("'");

				rowset=oDataCtlr.getRowSet(strBuff.toString());
				// Every instrument's batch must have at least one pay-in slip, or the whole call
				// fails.
				if(! rowset.next()) {
        			StringBuffer strExp = new StringBuffer("Records Not Found in OWPayinslips");
        			strExp.append(" for Batchno : ").append(lngBtchNo);
        			strExp.append(" and Clearingtype : ").append(strPrgSuf);
                	throw new EJBException(strExp.toString());
            	}
           		rowset.beforeFirst();

				while(rowset.next()){
					oPayAcct = new DHash();
					oPayAcct.putString("strPayMod", rowset.getString(1));
					oPayAcct.putString("strPaySch", rowset.getString(2));
					oPayAcct.putString("strPayAccNo", rowset.getString(3));
					oPayAcct.putLong("lngPayActISN", rowset.getLong(4));
					oPayAcct.putString("strRemoteBranch", rowset.getString(5));

					alstInstruments.add(oPayAcct);
					oPayAcct = null;
				}
				rowset=null;
			}

			htScheduleDetails.put("alstPayAccts", alstInstruments);
			oPayAcct = null;
		}
        catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
        catch(Exception e) 		{ throw new EJBException(e.getMessage()); 	}

	  	return htScheduleDetails;
   }

 	/**
 	 * Builds a list for the clearing type's LastOutScheduleNo with no bank or branch filter.
 	 * Layout: 0 summary Hashtable, 1 instrument vectors, 2 instrument total, 3 pay-in vectors, 4
 	 * pay-in total.
 	 */
 	public ArrayList getSchChkClearingDetails(String pstrClrType) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;
		Hashtable hst = null;
		Date dtSchDate=null;
		long totrecs = 0;
		double totdesc=0;

		RowSet oRowSet = null;
		try {

		// lngLstBtchNo holds the clearing type's LastOutScheduleNo and is used as scheduleno in
		// every query below. Only the first matching row is read.
		String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.LastOutScheduleNo = b.scheduleno and a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"'";
		oRowSet = oDataCtlr.getRowSet(strBuff);
		oRowSet.beforeFirst();
		if(! oRowSet.next()) {
			StringBuffer strExp = new StringBuffer(" No OWSchedule details found for clearing type= '");
			strExp.append(pstrClrType).append("'. ");

			throw new EJBException(strExp.toString());
        }

		oRowSet.beforeFirst();
		oRowSet.next();
		strDesc = oRowSet.getString(1);
		lngLstBtchNo =oRowSet.getLong(2);
		dtSchDate = oRowSet.getDate(3);
		oRowSet=null;

		// Collect the data to be returned to the caller
		hst = new Hashtable();
		hst.put("strDesc", strDesc);
		hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
		hst.put("dtSchDate",dtSchDate);

		strBuff="select count(instrumentno), sum(instrumentamount) from OWInstruments where scheduleno =";
		// The query groups by batchno, but only the first returned group is read below. With
		// several batches, the count and sum cover one batch only.
		strBuff=strBuff+lngLstBtchNo+" and clearingtype ='"+sqlText(pstrClrType)+"' and owclngstatus = 'A' group by batchno";
		oRowSet = oDataCtlr.getRowSet(strBuff);

		oRowSet.beforeFirst();
		if(! oRowSet.next())
			throw new EJBException("Schedule Details Not Available. ");
		oRowSet.beforeFirst();
		oRowSet.next();

		totrecs = oRowSet.getLong(1);
		double dblInstAmt = oRowSet.getDouble(2);
		hst.put("lngCountInstr",new Long(totrecs));
		hst.put("dblInstAmt",new Double(dblInstAmt));
		oRowSet.beforeFirst();
		alst.add(hst);
		alst1 = null;
		// Detail rows are read only when that count is positive. Otherwise null goes into the
		// result at index 1 in place of the vector list.
		if (totrecs>0)
		{
			strBuff="select instrumentno, instrumentamount, clearingsrlno, OwClngStatus from OWInstruments where scheduleno = ";
			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"'";
			oRowSet = oDataCtlr.getRowSet(strBuff);
			oRowSet.beforeFirst();
			if(!oRowSet.next())
			{
				StringBuffer strExp = new StringBuffer(" No OWInstruments details found for scheduleno = ");
				strExp.append(lngLstBtchNo).append(" and clearingtype = '");
				strExp.append(pstrClrType).append("'. ");
				throw new EJBException(strExp.toString());
			}
			oRowSet.beforeFirst();
			alst1= new ArrayList();
			while (oRowSet.next())
			{
				oInstrument = new Vector();
				strOwclngstatus = oRowSet.getString(4);

				// An error row gives [instrumentno, clearingsrlno, status, amount] and any other
				// row gives [amount]. Status is matched case-sensitively here, while the slips
				// below also accept "e".
				if (strOwclngstatus.equals("E"))
				{
					oInstrument.addElement(new Long(oRowSet.getLong(1)));
					oInstrument.addElement(new Long(oRowSet.getLong(3)));
					oInstrument.addElement(strOwclngstatus);
				}
				double lngdblInstAmt = oRowSet.getDouble(2);
				totdesc = totdesc + lngdblInstAmt;
				oInstrument.addElement(new Double(lngdblInstAmt));
				alst1.add(oInstrument);
			}
			oRowSet=null;
		}
		alst.add(alst1);
		alst.add(new Double(totdesc));

		strBuff="select payinslipamount,OwClngStatus from OWpayinslips where scheduleno =";
		strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"'";
		oRowSet = oDataCtlr.getRowSet(strBuff);
		double paytot = 0;
		oRowSet.beforeFirst();
		if(! oRowSet.next())
			throw new EJBException(" PayinSlip Details Not Available.  ");
		oRowSet.beforeFirst();

		alst2 = new ArrayList();
		while (oRowSet.next())
		{
			oPayAccts = new Vector();
			String strPySlipStatus = oRowSet.getString("OwClngStatus");

			// An error slip gives [status, amount] and any other slip gives [amount]; every slip
			// amount is added to paytot.
			if (strPySlipStatus.equalsIgnoreCase("E"))
			{
				oPayAccts.addElement(strPySlipStatus);
			}
			double lngPayinAmt = oRowSet.getDouble(1);
			paytot = paytot + lngPayinAmt;
			oPayAccts.addElement(new Double(lngPayinAmt));
			alst2.add(oPayAccts);
		}
		alst.add(alst2);
		alst.add(new Double(paytot));
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
        catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}

   	/**
   	 * Checks one bank and branch, restricted to the schedule date. Layout: 0 instrument vectors, 1
   	 * instrument total, 2 pay-in vectors, 3 pay-in total, 4 mismatch message or empty string, 5
   	 * instrument rowset, 6 pay-in rowset.
   	 */
   	public ArrayList getSchChkClearingDetails(String pbank, String pbranch, String pstrClrType) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="", strSchDate="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;

		Hashtable hst = null;
		Date dtSchDate=null;
		double totdesc=0;

		RowSet oRowSet = null;
		RowSet oRowSet1 = null;

		try {
  			String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.LastOutScheduleNo = b.scheduleno and a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"' and a.bank='"+sqlText(pbank)+"' and a.bank=b.bank and b.branch='"+sqlText(pbranch)+"' and b.branch=a.branch ";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  	            throw new EJBException(" Schedule details not found .");

  			oRowSet.beforeFirst();
  			oRowSet.next();
  			strDesc = oRowSet.getString(1);
  			lngLstBtchNo =oRowSet.getLong(2);
  			dtSchDate = oRowSet.getDate(3);
  			oRowSet=null;

  			// Collect the schedule details
  			hst = new Hashtable();
  			hst.put("strDesc", strDesc);
  			hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
  			hst.put("dtSchDate",dtSchDate);
  			// The date is embedded as a quoted literal, so the text dateFormat produces must be
  			// one the database accepts for ScheduleDate.
  			strSchDate=dateFormat.format(dtSchDate);
  			strBuff="select * from OWInstruments where scheduleno = "+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='E'";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
			oRowSet.beforeFirst();
			// Error instruments take priority: if any exist, only they are listed and summed,
			// otherwise the accepted ones are. The pay-in choice below is made separately, so the
			// two totals compared later may come from different statuses.
			if(oRowSet.next())
			{
				oRowSet.beforeFirst();
			}
			else
			{
				// No instruments in error: fall back to the accepted ones
				strBuff="select * from OWInstruments where scheduleno =";
  				strBuff=strBuff+lngLstBtchNo+" and clearingtype ='"+sqlText(pstrClrType)+"' and owclngstatus = 'A' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"'";

				oRowSet = oDataCtlr.getRowSet(strBuff);
			    oRowSet.beforeFirst();
				if(! oRowSet.next())
				{
				StringBuffer strExp = new StringBuffer(" for entered Schedule, ");
				strExp.append(lngLstBtchNo).append(", Instruments are not entered");
				throw new EJBException(strExp.toString());
				}

				oRowSet.beforeFirst();
			}
  			oInstrument = null;
  			alst1= new ArrayList();

  			while (oRowSet.next())
  			{
  				oInstrument = new Vector();

  				strOwclngstatus = oRowSet.getString("OwClngStatus");

  				// An error row gives a five-element vector: BatchNo, ClearingSrlNo, InstrumentNo,
  				// status, amount. Any other status gives just [amount], so the two kinds are told
  				// apart by size. A null status throws NullPointerException, which reaches the
  				// caller as EJBException.
  				if (strOwclngstatus.equals("E"))
  				{
  					oInstrument.addElement(new Long(oRowSet.getLong("BatchNo")));
  					oInstrument.addElement(new Long(oRowSet.getLong("CLEARINGSRLNO")));
				oInstrument.addElement(new Long(oRowSet.getLong("INSTRUMENTNO")));
				 	oInstrument.addElement(strOwclngstatus);
  				}
  				double lngdblInstAmt = oRowSet.getDouble("INSTRUMENTAMOUNT");
			totdesc = totdesc + lngdblInstAmt;

			oInstrument.addElement(new Double(lngdblInstAmt));
			alst1.add(oInstrument);
  			}
			// Keeps the instrument rowset for the result. After the loop its cursor sits past the
			// last row, so a reader must call beforeFirst before iterating it.
			oRowSet1=oRowSet;

  			alst.add(alst1);
  			alst.add(new Double(totdesc));

  			strBuff="select * from OWpayinslips where scheduleno =";
  			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='E' ";

  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(oRowSet.next())
  			{
  				oRowSet.beforeFirst();
  			}
  			else
  			{
  				// No pay-in slips in error: fall back to the accepted ones
  				strBuff="select * from OWpayinslips where scheduleno =";
				strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='A' ";
                oRowSet = oDataCtlr.getRowSet(strBuff);
				oRowSet.beforeFirst();
  				if(! oRowSet.next())
  				throw new EJBException(" No Records Found In Owpayinslips. ");
  				oRowSet.beforeFirst();
  			}
  			double paytot = 0;
  			alst2 = new ArrayList();
  			while (oRowSet.next())
  			{
				oPayAccts = new Vector();
  				String strPySlipStatus = oRowSet.getString("OwClngStatus");
				double lngPayinAmt = oRowSet.getDouble("PAYINSLIPAMOUNT");

				// An error slip gives [status, Module, Scheme, AccountNo, amount]. Any other slip
				// gives an empty vector, but its amount still enters paytot.
				if (strPySlipStatus.equalsIgnoreCase("E"))
  				{
  					oPayAccts.addElement(strPySlipStatus);
					oPayAccts.addElement(oRowSet.getString("Module"));
					oPayAccts.addElement(oRowSet.getString("Scheme"));
					oPayAccts.addElement(oRowSet.getString("AccountNo"));
                   	oPayAccts.addElement(new Double(lngPayinAmt));
  				}
  				paytot = paytot + lngPayinAmt;
  				alst2.add(oPayAccts);
  			}
  			alst.add(alst2);
 			alst.add(new Double(paytot));
 			String blank="";
 			// The totals are compared as doubles with no tolerance. Instrument amounts 0.1 and 0.2
 			// sum to 0.30000000000000004, which differs from a single slip of 0.3 and so adds the
 			// message; equal totals add the empty string at index 4.
 			if (totdesc != paytot)
 			{
 				alst.add("Credit Amount is Not Equal to Debit Amount");
 			}
 			else
 			{
 				alst.add(blank);
 			}
 			// Positional adds need exactly five entries already in the list: instrument vectors,
 			// instrument total, pay-in vectors, pay-in total and message. With any other size,
 			// add(5, ...) throws IndexOutOfBoundsException. The instrument rowset lands at index 5
 			// and the pay-in rowset at index 6.
 			alst.add(5,oRowSet1);
 			alst.add(6,oRowSet);

 			oRowSet = null;
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
     	catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}

   	/**
   	 * Works like the three-argument form, limited to batch plngBatchNo and without the
   	 * error-then-accepted fallback. Uses the same seven-entry layout.
   	 */
   	public ArrayList getSchChkClearingDetails(String pbank, String pbranch, String pstrClrType, long plngBatchNo) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="", strSchDate="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;

		Hashtable hst = null;
		Date dtSchDate=null;
		double totdesc=0;

		RowSet oRowSet = null;
		RowSet oRowSet1 = null;

		try {
  			// Unlike the three-argument form, this query does not tie the schedule row to
  			// LastOutScheduleNo. The schedule number and date come from whichever matching row is
  			// returned first.
  			String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"' and a.bank='"+sqlText(pbank)+"' and a.bank=b.bank and b.branch='"+sqlText(pbranch)+"' and b.branch=a.branch ";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  	            throw new EJBException(" No Owschedules details found. ");

  			oRowSet.beforeFirst();
  			oRowSet.next();
  			strDesc = oRowSet.getString(1);
  			lngLstBtchNo =oRowSet.getLong(2);
  			dtSchDate = oRowSet.getDate(3);
  			oRowSet=null;

  			// Collect the schedule details
  			hst = new Hashtable();
  			hst.put("strDesc", strDesc);
  			hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
  			hst.put("dtSchDate",dtSchDate);
  			strSchDate=dateFormat.format(dtSchDate);

  			// There is no status filter here, so error and accepted instruments of the batch are
  			// listed and summed together.
  			strBuff="select * from OWInstruments where scheduleno = "+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and batchno="+plngBatchNo;
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
			{
  				StringBuffer strExp = new StringBuffer("for entered Schedule, ");
  				strExp.append(lngLstBtchNo).append(", Instruments are not entered");
  				throw new EJBException(strExp.toString());
			}
			oRowSet.beforeFirst();

  			alst1= new ArrayList();

  			while (oRowSet.next())
  			{
  				oInstrument = new Vector();
  				strOwclngstatus = oRowSet.getString("OwClngStatus");

  				if (strOwclngstatus.equals("E"))
  				{
  					oInstrument.addElement(new Long(oRowSet.getLong("BatchNo")));
  					oInstrument.addElement(new Long(oRowSet.getLong("CLEARINGSRLNO")));
					oInstrument.addElement(new Long(oRowSet.getLong("INSTRUMENTNO")));
				 	oInstrument.addElement(strOwclngstatus);
  				}
  				double lngdblInstAmt = oRowSet.getDouble("INSTRUMENTAMOUNT");
				totdesc = totdesc + lngdblInstAmt;

				oInstrument.addElement(new Double(lngdblInstAmt));
				alst1.add(oInstrument);
  			}
  			oRowSet1=oRowSet;
  			alst.add(alst1);
  			alst.add(new Double(totdesc));

  			strBuff="select * from OWpayinslips where scheduleno =";
  			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and batchno="+plngBatchNo;

  			oRowSet = oDataCtlr.getRowSet(strBuff);
			double paytot = 0;
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  				throw new EJBException("no records found in owpayinslips");
  			
  			alst2 = new ArrayList();
  			
  			oRowSet.beforeFirst();
  			while (oRowSet.next())
  			{
				oPayAccts = new Vector();
  				String strPySlipStatus = oRowSet.getString("OwClngStatus");
				double lngPayinAmt = oRowSet.getDouble("PAYINSLIPAMOUNT");

				if (strPySlipStatus.equalsIgnoreCase("E"))
  				{
  					oPayAccts.addElement(strPySlipStatus);
					oPayAccts.addElement(oRowSet.getString("Module"));
					oPayAccts.addElement(oRowSet.getString("Scheme"));
					oPayAccts.addElement(oRowSet.getString("AccountNo"));
                   	oPayAccts.addElement(new Double(lngPayinAmt));
  				}
  				paytot = paytot + lngPayinAmt;
  				alst2.add(oPayAccts);
  			}
  			alst.add(alst2);
 			alst.add(new Double(paytot));
 			String blank="";
 			if (totdesc != paytot)
 			{
 				alst.add("Credit Amount is Not Equal to Debit Amount");
 			}
 			else
 			{
 				alst.add(blank);
 			}
 			// Same layout as the three-argument form, so exactly five entries must precede the two
 			// rowsets at indexes 5 and 6.
 			alst.add(5,oRowSet1);
 			alst.add(6,oRowSet);

 			oRowSet = null;
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
     	catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}
}
