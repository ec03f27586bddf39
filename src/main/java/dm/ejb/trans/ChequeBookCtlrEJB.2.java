package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean 
{
	public final String	issuedStatus = "I";
	public final String STATUS_SUBMITTED = "S";
	public final String STATUS_AUTHORISED = "A";

	private SimpleDateFormat dateFormat;
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;

	private boolean insertChqBookIssue(DHash book, DHash series, String operId, String operId2) 
																throws SQLException, Exception 
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "", seriescode = "", instrucode = "";
		long acctisn = 0, serialfr = 0, serialto = 0;
		Object phyloc = null;
		String intro = "", recomm = "", ibmacid = "";
		long schemecode = 0, bccode = 0;
		int nobooks = 0, nolvs = 0;
		double charges = 0.0;
		java.util.Date issuedate = null;
		boolean blnInserted = false;
		String strLog = "", strlngXfrbatchno="0";
		
		long lngXfrbatchno=0;
		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			issuedate = book.getDate("CurrDate");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			serialfr = series.getLong("StartNo");
			serialto = series.getLong("EndNo");
			nolvs = series.getInt("LeavesPerBk");
			nobooks = series.getInt("NoOfBooks");
			charges = series.getDouble("Charges");

			if (book.containsKey("lngNextTransNo"))
			{
				lngXfrbatchno=book.getLong("lngNextTransNo");
				strlngXfrbatchno = String.valueOf(lngXfrbatchno);
				System.out.println( "lngXfrbatchno>>>>>>>> " + lngXfrbatchno + ">>>> strlngXfrbatchno >>>>> " +strlngXfrbatchno);
			}
			double dblcalculatedchrgs = 0.0;
			String	strdblcalculatedchrgs ="0";
						
			if (book.containsKey("dblCalculatedCharges"))
			{
				dblcalculatedchrgs = book.getDouble("dblCalculatedCharges");
				strdblcalculatedchrgs = String.valueOf(dblcalculatedchrgs);
				System.out.println( "dblCalculatedCharges>>>>>>>> " + dblcalculatedchrgs + ">>>> strdblCalculatedCharges >>>>> " +strdblcalculatedchrgs);
			}
			String strwaiverreason ="";
			
			if (book.containsKey("strWaiverReason"))
			{
				strwaiverreason = book.getString("strWaiverReason");
			}

			String strDefDateFormat = "";
			if(issuedate != null)
			{
				strDefDateFormat = dateFormat.format(issuedate);
			}
			Vector types = new Vector(), values = new Vector();
			types.add("String"); 	types.add("String"); types.add("String");
			types.add("String"); types.add("String"); types.add("Long");
			types.add("String"); types.add("Long"); types.add("Long");
			types.add("Date"); types.add("String");
			types.add("Double"); types.add("Integer"); types.add("Integer");
			types.add("String"); types.add("String");
			types.add("Long");
			types.add("Double");
			types.add("String");

			values.add(bank); values.add(branch); values.add(module);
			values.add(scheme); values.add(acctno);
			values.add(new Long(acctisn)); values.add(seriescode);
			values.add(new Long (serialfr)); values.add(new Long(serialto));
			values.add(issuedate); values.add(operId);
			values.add(new Double(charges)); values.add(new Integer(nobooks));
			values.add(new Integer(nolvs)); values.add(instrucode);
			values.add(operId2);
			
			values.add(new Long(lngXfrbatchno));
			values.add(new Double(dblcalculatedchrgs));
			values.add(strwaiverreason);

			System.out.println(strLog);
			// 10149 is the record query id for ChqBookIssue
			if(dataCtlr.addNewRecord(10149,types, values)==0)
				throw new EJBException("Failed to insert in ChqBookIssue");
			else
			{
				blnInserted = true;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return blnInserted;
	}


//	this updates the book status of the inventory books in the given serial range
	private boolean updateInventoryStatus(DHash book, DHash series, String status)
											throws SQLException, Exception
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "", seriescode = "", instrucode = "";
		long acctisn = 0, serialfr = 0, serialto = 0;
		String ibmacid = "";
		long schemecode = 0, bccode = 0;
		boolean blnInserted = false;
		String strLog = "";

		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			serialfr = series.getLong("StartNo");
			serialto = series.getLong("EndNo");

			StringBuffer query = new StringBuffer();
			query.append("UPDATE InventoryBookWise SET BookStatus='").append(status);
			query.append("' WHERE Bank= '").append(bank).append("' and Branch= '").append(branch);
			query.append("' and InstrumentType= '").append(instrucode).append("' and Series='").append(seriescode);
			query.append("' and StartNo>= ").append(serialfr).append(" and EndNo<=").append(serialto);

			if(dataCtlr.updateRecord(query.toString())==0)
				throw new EJBException("Failed to update InventoryBookWise");
			else
			{
				blnInserted = true;
			}
		}
		catch(SQLException e)
		{
			throw e;
		}
		return blnInserted;
	}

	private boolean insertChqLeafDetails(DHash book, DHash series, String status, String operId)
											throws SQLException, Exception
	{
		String bank = "", branch = "", module = "", scheme = "", acctno = "";
		long acctisn = 0;
		Object chqnos = null;
		String seriescode = "", instrucode = "";
		long startno = 0, endno = 0;
		int nobooks = 0, noleavesperbook = 0;
		double charges = 0.0;
		boolean blnInserted = false;
		String strLog = "", ibmacid = "";
		int intChequeStatus=0;
		try
		{
			bank = book.getString("Bank");
			branch = book.getString("Branch");
			module = book.getString("Module");
			scheme = book.getString("Scheme");
			acctno = book.getString("AcctNo");
			acctisn = book.getLong("AcctISN");
			java.util.Date issuedate = book.getDate("CurrDate");
			seriescode = series.getString("Series");
			instrucode = series.getString("InstruCode");
			startno = series.getLong("StartNo");
			endno = series.getLong("EndNo");
			noleavesperbook = series.getInt("LeavesPerBk");
			nobooks = series.getInt("NoOfBooks");
			charges = series.getDouble("Charges");

			String strDefDateFormat = "";
			if(issuedate != null)
			{
				strDefDateFormat = dateFormat.format(issuedate);
			}
			// a single leaf when a count is given, else every leaf of every book
			int intTotNoOfLeaf = 0;
			if(book.containsKey("intCount"))
				intTotNoOfLeaf = 1;
			else
				intTotNoOfLeaf = nobooks * noleavesperbook;

			while ( intTotNoOfLeaf > 0 )
			{
				Vector types = new Vector(), values = new Vector();
				types.add("String"); types.add("String"); types.add("String");
				types.add("String"); types.add("String"); types.add("Long");
				types.add("Long"); types.add("String");
				types.add("Date"); types.add("String"); types.add("String");
				types.add("String");

				values.add(bank); values.add(branch); values.add(module);
				values.add(scheme); values.add(acctno); values.add(new Long(acctisn));
				values.add(new Long(startno)); values.add(status);
				values.add(issuedate); values.add(instrucode);
				values.add(operId); values.add(seriescode);

				// 10150 is the record query id for ChqLeafDetails
				if(dataCtlr.addNewRecord(10150,types,values)== 0)
				{
					throw new EJBException("Failed to insert in ChqLeafDetails");
				}
				blnInserted = true;
				intTotNoOfLeaf = intTotNoOfLeaf -1;
				startno = startno + 1;
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return blnInserted;
	}

	public RowSet getBookDetails(DHash issueInfo, boolean isFetch)throws SQLException, Exception
	{
		String bank = "", branch = "", instrutype= "" , Series = "" , strSingleLeaf = "";
		long serialfr = 0, serialto = 0;
		int noOfLvs=0;
		RowSet rs = null;
		Object querygoon = null;
		int blnleaf=0 , blnleaf1= 0, i =0, m = 0;



		try
		{
			bank = issueInfo.getString("Bank");
			branch = issueInfo.getString("Branch");
			instrutype = issueInfo.getString("Instrutype");
			Series = issueInfo.getString("Series");
			serialfr = issueInfo.getLong("SerialFr");
			serialto = issueInfo.getLong("SerialTo");
			noOfLvs = issueInfo.getInt("NoOfLvs");
			StringBuffer query1 = new StringBuffer();
			query1.append("Select Distinct (EndNo-StartNo+1) as NoOfLvs from InventoryBookWise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("'");

			RowSet rs1 = dataCtlr.getRowSet(query1.toString());
			rs1.beforeFirst();

			while(rs1.next())
			{
				if(noOfLvs == rs1.getInt("NOOFLVS"))
					blnleaf1 = 1;
			}
		}
		catch(Exception e)
		{
			if(isFetch)
				throw new EJBException("No Chequebook found for entered No of Leaves. Please Check No of Leaves");
		}

//***Validate Leaf Per Book vs. Stated No Of Leaves ***

		try
		{
			bank = issueInfo.getString("Bank");
			branch = issueInfo.getString("Branch");
			instrutype = issueInfo.getString("Instrutype");
			Series = issueInfo.getString("Series");
			serialfr = issueInfo.getLong("SerialFr");
			serialto = issueInfo.getLong("SerialTo");
			noOfLvs = issueInfo.getInt("NoOfLvs");
			strSingleLeaf = issueInfo.getString("strSingleLeaf");
			StringBuffer query2 = new StringBuffer();
			query2.append("Select EndNo-StartNo+1 LEAFPERBOOK from InventoryBookWise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("' and Startno=").append(serialfr);

			RowSet rs2 = dataCtlr.getRowSet(query2.toString());
			rs2.beforeFirst();
			if(!strSingleLeaf.equals(""))
			{
			}
			else
			{
				if(rs2.next())
				{
					rs2.first();
					if(rs2.getLong("LEAFPERBOOK") == noOfLvs)
					{
					}
					else
					{
						throw new Exception("Enetered No Of Leaf Per Book Is Not Matching With Selected Records Leaf Per Book");
					}
				}
				else
				{
					throw new Exception("No Record Found In Inventory BookWise for Entered Sr No From");
				}
			}
		}
		catch(Exception e)
		{
			if(isFetch)
				throw e;
		}
		if(isFetch)
		{
			if(blnleaf1 == 0)
				throw new Exception("No Chequebook found for entered No of Leaves. Please Check No of Leaves");
		}

		if(strSingleLeaf.equals(""))
		{
			try
			{
				StringBuffer queryGetBookDetails = new StringBuffer();
				queryGetBookDetails.append("Select * from InventoryBookWise where ");
				queryGetBookDetails.append("Bank='");
				queryGetBookDetails.append(bank).append("' and Branch='").append(branch).append("' and InstrumentType='").append(instrutype).append("' and Series='").append(Series).append("' and (StartNo between '").append(serialfr).append("'  and '").append(serialto).append("') and (EndNo <=(select max(endno) from Inventorybookwise where Bank='").append(bank).append("' and Branch='").append(branch).append("' and Series='").append(Series).append("' and InstrumentType='").append(instrutype).append("' ))");
			
				System.out.println(" SQL@@@\n"+queryGetBookDetails.toString());
				rs = dataCtlr.getRowSet(queryGetBookDetails.toString());
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				if(isFetch)
					throw new EJBException("No record found for entered series" + Series +"in InventoryBookWise");
			}
		}
		return rs;
	}

	public Hashtable getAuthChqIssueDet(Hashtable values, String operId, String operType,
										int rowIndex) throws SQLException, Exception
	{
		Hashtable chqissue;
		double charges = 0.0, amt = 0.0;
		String entId = "", currCode = "";
		Hashtable hash = new Hashtable(), options = new Hashtable();
		try
		{
			chqissue = fetchChqIssueCharges(values);
			if(chqissue.size() > 0)
			{
				charges += ((Double)chqissue.get("Charges")).doubleValue();
				entId = (String) chqissue.get("User");
			}

			hash.put("Charges", new Double(amt));
			hash.put("User", entId);

			hash.put("TotalCharges", new Double(charges));
			hash.put("CurrCode", currCode);
		}
		catch(SQLException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw e;
		}
		return hash;
	}

	private Hashtable fetchChqIssueCharges(Hashtable index)
								throws SQLException, Exception
	{
		String bank 		="", branch = "", module = "", scheme = "";
		String acctno = "";
		long acctisn = 0;
		Object data = null;
		String key = "";
		double charges = 0.0;
		int ints = 0;
		String entId= "";
		Hashtable record = new Hashtable();
		String strBookStatus = "E";

		try
		{
			bank = (String)index.get("Bank");
			branch = (String)index.get("Branch");
			module = (String)index.get("Module");
			scheme = (String)index.get("Scheme");
			acctno = (String)index.get("AcctNo");
			acctisn = ((Long)index.get("AcctISN")).longValue();
			StringBuffer query = new StringBuffer();
			query.append("SELECT * FROM ChqBookIssue WHERE Bank='").append(bank).append("' and Branch='").append(branch).append("' and Module='").append(module).append("' and Scheme='").append(scheme);
			query.append("' and AccountNo='").append(acctno).append("'");

			RowSet rs = dataCtlr.getRowSet(query.toString());
			boolean bSuccess;
			try
			{
				bSuccess = validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Cheque Numbers for this Account Number");
			}
			if(bSuccess)
			{
				rs.first();
				boolean blnTrue = validatorCtlr.valBookStatus(rs,"E");
				if(blnTrue)
				{
					Object  data1= new Double(rs.getDouble("ChargeAmount"));
					if(data1 != null)
					{
						charges = rs.getDouble("ChargeAmount");
					}
					String data2 = rs.getString("OperatorId");
					if(data2 != null)
					{
						entId = rs.getString("OperatorId");
					}
				}
				else
				{
					throw new EJBException("No Cheque Numbers to be Authorised for this Account Number");
				}
				record.put("Charges", new Double(charges));
				record.put("User", entId);
			}
		}
		catch(SQLException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw e;
		}
		return record;
	}

}
