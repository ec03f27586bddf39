/*
 * Session bean behind AgriCtlr that builds SQL text and runs it through a DataCtlr remote. Each
 * business method looks up the DataCtlr home itself and creates a fresh DataCtlr for that call.
 * selectCropLandTypeNature reads three master tables into one DHash of numbered keys.
 * UpdateDelScaleOfFinance modifies or deletes scale-of-finance rows. insertAcctAgriLoanMaster adds
 * a loan master insert to a statement batch from the caller and reports whether each statement
 * touched exactly one row. The bean keeps no fields, so its calls share no state and need no
 * order.
 */
package dm.ejb.dailydep;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class AgriCtlrEJB implements SessionBean
{
	/**
	 * The lifecycle callbacks are empty because the bean has no fields to set up, save, restore or
	 * release.
	 */
	public void ejbCreate() throws CreateException, Exception
	{
	}

	public void ejbActivate()
	{
	}
	public void ejbPassivate()
	{
	}
	public void setSessionContext(SessionContext ctx)
	{
	}
	public void ejbRemove()
	{
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value)
	{
		// A null value stays null, and string concatenation then writes the letters null between
		// the quotes, so a null bank becomes 'null' in the SQL.
		return value == null ? null : value.replace("'", "''");
	}

	public DHash selectCropLandTypeNature() throws Exception
	{
		// Every call repeats this lookup and create, so no DataCtlr reference is kept between
		// calls.
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		Object obj = ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		DataCtlrHome datahome = (DataCtlrHome)obj;
		DataCtlr dataRemote = datahome.create();

		int totcrop = 0;
		int totLandType = 0;
		int totCropNatureCode;

		DHash data = new DHash();

		String cropcode_s = "";
		String cropDesc_s = "";
		String croptypecode_s = "";
		String croplandtypeCode_s = "";
		String croplandtypeDesc_s = "";
		String cropnatureCode_s	= "";
		String cropnatureDesc_s	= "";
		String typeofCrop_s	= "";

		// All three queries sort by their code column, so index 0 in each group of keys holds the
		// lowest code.
		String crop_sql         =   "select * from CROPMASTER order by CROPCODE";

		String cropLandType_sql =   "select * from LANDTYPEMASTER order by LANDTYPECODE";

		String cropNatureCode_sql =   "select * from CROPNATUREMASTER order by CROPNATURECODE";

		RowSet crop_rs     = dataRemote.getRowSet(crop_sql);
		RowSet cropLandType_rs =   dataRemote.getRowSet(cropLandType_sql);
		RowSet cropNatureCode_rs =   dataRemote.getRowSet(cropNatureCode_sql);

		// beforeFirst puts the cursor before the first row, so the loop reads every row wherever
		// the returned RowSet was positioned.
		crop_rs.beforeFirst();
		while(crop_rs.next())
		{
			cropcode_s    = crop_rs.getString("CROPCODE");
			cropDesc_s    = crop_rs.getString("Description");
			typeofCrop_s  = crop_rs.getString("CropNatureCode");

			// Rows are flattened into numbered keys. With two crop rows the hash gets CropCode0
			// and CropCode1 and so on, and TotCropRec becomes 2. An empty table leaves only a
			// count of 0. Readers must use the key CorpNatureCode exactly as written here.
			data.putString("CropCode"+String.valueOf(totcrop),cropcode_s);
			data.putString("CropDesc"+String.valueOf(totcrop),cropDesc_s);
			data.putString("CorpNatureCode"+String.valueOf(totcrop),typeofCrop_s);
			data.putString("CTotalLand"+String.valueOf(totcrop),crop_rs.getString("TotalLand"));
			data.putString("CIrrigatedLand"+String.valueOf(totcrop),crop_rs.getString("IrrigatedLand"));
			totcrop++;
		}

		// The stored count equals the number of rows and is one past the last index, so readers
		// loop from 0 to count minus 1.
		data.putInt("TotCropRec",totcrop);

		cropLandType_rs.beforeFirst();
		while(cropLandType_rs.next())
		{
			croplandtypeCode_s   =   cropLandType_rs.getString("LandTypeCode");
			croplandtypeDesc_s   =   cropLandType_rs.getString("Description");

			// The L prefix keeps land-type keys apart from crop keys; for example, both tables
			// supply a Description.
			data.putString("LLandTypeCode"+String.valueOf(totLandType),croplandtypeCode_s);
			data.putString("LDesc"+String.valueOf(totLandType),croplandtypeDesc_s);
			totLandType++;
		}
		data.putInt("TotLandTypeRec",totLandType);

		totCropNatureCode = 0;
		cropNatureCode_rs.beforeFirst();
		while(cropNatureCode_rs.next())
		{
			cropnatureCode_s   =  cropNatureCode_rs.getString("CropNatureCode");
			cropnatureDesc_s   =  cropNatureCode_rs.getString("Description");

			// The N prefix separates nature keys from crop keys that share column names, for
			// example CTotalLand0 versus NCTotalLand0.
			data.putString("NCropNatureCode"+String.valueOf(totCropNatureCode),cropnatureCode_s);
			data.putString("NCropDesc"+String.valueOf(totCropNatureCode),cropnatureDesc_s);
			data.putString("NTypeOfCrop"+String.valueOf(totCropNatureCode),cropNatureCode_rs.getString("TYPEOFCROP"));
			data.putString("NCTotalLand"+String.valueOf(totCropNatureCode),cropNatureCode_rs.getString("TotalLand"));
			data.putString("NCIrrigatedLand"+String.valueOf(totCropNatureCode),cropNatureCode_rs.getString("IrrigatedLand"));

			totCropNatureCode++;
		}
		data.putInt("TotCropNatureCode",totCropNatureCode);

		return data;
	}

	public void UpdateDelScaleOfFinance(DHash data) throws Exception
	{
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		Object obj = ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		DataCtlrHome datahome = (DataCtlrHome)obj;
		DataCtlr dataRemote = datahome.create();
		String sql = "";

		// Codes are read as doubles and concatenated directly, so a crop code of 12 appears in the
		// SQL as 12.0.
		double cropnaturecode = data.getDouble("dblCropNatureCode");
		double cropcode       = data.getDouble("dblCropCode");
		String measureText    = data.getString("strUnitM");
		double cashreq		  = data.getDouble("dblCashReq");
		double kindreq		  = data.getDouble("dblKindReq");
		String action         = data.getString("strAction");

		// A null action throws NullPointerException here. An action other than Modify or Delete,
		// in any letter case, runs no SQL.
		if(action.equalsIgnoreCase("Modify"))
		{
			// Only the unit text goes through escapeSql; the numeric values are concatenated as
			// they are.
			sql     = "update SCALEOFFINANACE set CASHREQUIRED="+cashreq+",KINDREQUIRED="+kindreq+" where CROPNATURECODE="+cropnaturecode+" AND CROPCODE="+cropcode+" AND UNITOFMEASUREMENT='"+escapeSql(measureText)+"'";
			dataRemote.updateRecord(sql);
		}else if(action.equalsIgnoreCase("Delete")){
			sql     = "delete from ScaleOfFinanace where CropNatureCode="+cropnaturecode+" and CropCode="+cropcode+" and UnitOfMeasurement='"+escapeSql(measureText)+"'";

			dataRemote.deleteRecord(sql);
		}
	}
	public boolean insertAcctAgriLoanMaster(DHash agri_data, ArrayList statements) throws Exception
	{
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		Object obj = ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		DataCtlrHome datahome = (DataCtlrHome)obj;
		DataCtlr dataRemote = datahome.create();

		String bank = agri_data.getString("strBank");
		String branch = agri_data.getString("strBranch");
		String module = agri_data.getString("strModule");
		String schemecode = agri_data.getString("strScheme");
		String accountnumber = agri_data.getString("strAccNo");
		String landdeclsubmt = agri_data.getString("strLandDec");
		String declday = agri_data.getString("strDay");
		String declmonth = agri_data.getString("strMonth");
		String declyear = agri_data.getString("strYear");
		String landdecldate = agri_data.getString("strDate");
		String rtcsubimited = agri_data.getString("strRTCSub");
		String promnotesubmit = agri_data.getString("strPromNote");
		String openingdate = agri_data.getString("openDate");

		double totcash = agri_data.getDouble("dblTotCash");
		double totkind = agri_data.getDouble("dblTotKind");
		double totloan = agri_data.getDouble("dblTotLoan");
		double monthspay = agri_data.getDouble("dblMonRepay");
		double sancincash = agri_data.getDouble("dblSanCash");
		double sancinkind = agri_data.getDouble("dblSanKind");
		double sancamount = agri_data.getDouble("dblSanAmt");
		double limitImposed = agri_data.getDouble("dblLimitSanc");
		long accountisn = agri_data.getLong("accountISN");
		long customerisn = agri_data.getLong("customerISN");
		double shareamt=agri_data.getDouble("dblShareAmt");
		boolean recordsInserted = false;
		int tableRowsUpdated[];
		int stSize = statements.size();
		tableRowsUpdated = new int[stSize];

		String temp = "insert into ACCTAGRILOANMASTER (BANK, BRANCH, MODULE, SCHEME, ";
		temp += "ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, LANDDECLSUBMT, LANDDECLDATE, ";
		temp += "RTCSUBMITTED, PROMNOTESUBMT, TOTALINCASH, TOTALINKIND, TOTALLOANREQUIRED, MONTHSREPAYMENT, ";
		temp += "SANCTIONEDINCASH, SANCTIONEDINKIND, SANCTIONEDAMOUNT, SHAREAMTRETAINED) ";
		// Every value is wrapped in quotes, including the ISNs and the amounts, so a total cash of
		// 1500 is written as '1500.0'.
		temp += "values('"+escapeSql(bank)+"','"+escapeSql(branch)+"','"+escapeSql(module)+"','"+escapeSql(schemecode)+"','"+escapeSql(accountnumber)+"', '"+accountisn+"', '"+customerisn+"',";
		temp += "'"+escapeSql(landdeclsubmt)+"','"+escapeSql(landdecldate)+"','"+escapeSql(rtcsubimited)+"','"+escapeSql(promnotesubmit)+"',";
		temp += "'"+totcash+"','"+totkind+"','"+totloan+"','"+monthspay+"','"+sancincash+"','"+sancinkind+"',";
		temp += "'"+sancamount+"','"+shareamt+"')";

		// The insert is appended to the caller's list. It therefore runs last in the batch, and
		// the list holds one more entry after the call.
		statements.add(temp);

		try {
			tableRowsUpdated = dataRemote.executeBatch(statements);

			// The caller's statements and the loan master insert are all checked
			for (int i = 0; i < tableRowsUpdated.length; i++) {
				// Success needs each count to equal exactly 1. Counts 1,1,1 give true. Counts
				// 1,0,1 stop at the second entry and give false. An empty result array leaves
				// false.
				if (tableRowsUpdated[i] == 1) {
					recordsInserted = true;
				} else {
					recordsInserted = false;
					break;
				}
			}
		} catch (Exception ex) {
			// An exception from the batch is printed and not rethrown, so recordsInserted is still
			// false and the caller sees only that false.
			System.out.println("There was an exception here............." + ex);
			ex.printStackTrace();
		}

		return recordsInserted;
	}
}
