package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TermLoanCtlrEJB implements SessionBean {

	private final String termLoanCode = "TL";

	private final String demandLoanCode = "DL";

	private final String creditCode = "C";

	private final String entryTypeCode = "E";

	private DataCtlrHome dCtlrH;

	private DataCtlr dCtlr;

	private MainCtlr mCtlr;

	private AddModCustIdCtlr amCtlr;

	//========================================================================================================================
	// To get  Columns And data To Display While Modifying The L.F.S.S For Given Account .
	//========================================================================================================================
	public ArrayList getSecColumns(DHash dh) throws Exception{
		Vector values = new Vector();
		Vector dTypes = new Vector();
		DHash dOut = new DHash();
		DHash dhVal = new DHash();
		String temp1 	= null;
		String temp2 	= null;
		RowSet rs		= null;
		ArrayList alist =  new ArrayList();
		int cnt = 0;

		//----------------------------DataBase Operations------------------------------------------
		dTypes.addElement("String");
		values.addElement(dh.getString("strBank"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strBranch"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strModule"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strScheme"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strAccNo"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strSecCode"));
		try{
			System.out.println(" inside try for excution of 9284");
			rs=dCtlr.getRowSet(9284,dTypes,values);
		}
		catch(Exception e)
		{
			throw new Exception("No Security Details Found For Entered Account");
		}

		System.out.println(" after execution of 9284");
		rs.beforeFirst();
		while(rs.next()){
			if(!rs.getString("TypeOfSecurity").trim().equals(""))
		{
			values.clear();
			dTypes.clear();
			dTypes.addElement("String");
			values.addElement(dh.getString("strBank"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strBranch"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strModule"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strScheme"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strAccNo"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strSecCode"));
			dTypes.addElement("String");
			values.addElement(rs.getString("TypeOfSecurity"));

			RowSet  rs1;
			try
			{
				rs1=dCtlr.getRowSet(9285,dTypes,values);
			}
			catch(Exception e){
				throw new Exception("No Security Code Defined For Given Scheme");
			}
			int rows=0;
			DHash row =new DHash();
			rs1.beforeFirst();
			while(rs1.next())
			{
				DHash dhRow=new DHash();
				values.clear();
				dTypes.clear();
				dTypes.addElement("String");
				values.addElement(rs1.getString("Displaycol"));
				RowSet  rs2;
				try
				{
					rs2=dCtlr.getRowSet(9266,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("No Security Code Defined For Given Scheme");
				}
				row.putString("Colval"+rows,rs1.getString("Displaycolval"));
				row.put("rs"+rows++,rs2);
				row.putString("Typeofsecurity",rs.getString("TypeOfSecurity"));
			}
			System.out.println(" ########### adding column details dhash to arraylist ##############");
			alist.add(row);
		}
		}

		System.out.println("  got dhash ======111111111111111======\n"+alist);
		return alist;

	}

	public RowSet getSecurity(DHash dh) throws Exception{

		System.out.println("Inside valsecurity ");
		RowSet rs		= null;
		DHash dhVal 	= new DHash();
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------DataBase Operations------------------------------------------
		dTypes.addElement("String");
		values.addElement(dh.getString("strBank"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strBranch"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strModule"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strScheme"));
		dTypes.addElement("String");
		values.addElement(dh.getString("strAccNo"));

		try{
			System.out.println("goin to execute qry");
			rs=dCtlr.getRowSet(9283,dTypes,values);
			if(rs.next())
			{
				return rs;
			}
			else{
				throw new Exception("No Security Exists For Given Account");
			}

				}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}

	}


	//=========================================================================================================================
	// To Update L.F.S.S FOR GIVEN ACCOUNTNO .
	//=========================================================================================================================

	public void updateAccSec(DHash dh,ArrayList al)throws Exception
	{
		String trdata ="";
		Vector values = new Vector();
		Vector dTypes = new Vector();
		RowSet rs= null;
		int sz=al.size();
		ArrayList  alVal = new ArrayList();
		if(al.get(sz-1) instanceof ArrayList ){
				alVal=(ArrayList)al.get(sz-1);

		}



		DHash dhVal = new DHash();
		int t= alVal.size();
		 if(alVal.get(t-1) instanceof DHash  ){
				dhVal=(DHash)alVal.get(t-1);
				}
				alVal.remove(t-1);
				al.remove(sz-1);


		DHash dhVal2old = new DHash();
		DHash dhColValnew=new DHash();
		DHash dhColNames=new DHash();
		DHash dholdnW=new DHash();
		DHash dhfinalold=new DHash();
		DHash dhfinalnew=new DHash();
		DHash dhdelnew=new DHash();

		String	valOld =	"";
		String	valNew =	"";
		String	tableName =	"";
		String	columnName =	"";

		String Year="";
		String Month="";
		String strBank="";

			// the last DHash of the list holds the new column values
			for(int b=0;b<al.size();b++)
			{
					if(al.get(b) instanceof DHash){
					dhColValnew = (DHash)al.get(b);
					for (Iterator keyval = dhColValnew.keySet().iterator(); keyval.hasNext();)
					{
						String sKey = (String) keyval.next();
						String sVal = dhColValnew.getString(sKey);
						}
					}}

		for(int v=0;v<alVal.size();v++){
			if( alVal.get(v) instanceof DHash  ){
				dhVal2old=(DHash)alVal.get(v);

				int cnt1=0;


				// column names with their old and new values for the audit trail
			for (Iterator keyval = dhVal2old.keySet().iterator(); keyval.hasNext();)
			{
					String sKey = (String) keyval.next();
					String sVal = dhVal2old.getString(sKey);
					String sNewVal = dhColValnew.getString(sKey);
					dhColNames.putString("value"+cnt1,sKey);
					dholdnW.putString("value"+cnt1,sVal);
					dhfinalold.putString("value"+cnt1,tableName);
					dhfinalnew.putString("value"+cnt1,sNewVal);
					dhdelnew.putString("value"+cnt1,tableName);
					cnt1=cnt1+1;
				}
			}
			}

				if(dh.getString("Action").equalsIgnoreCase("Modify"))
				{
					trdata="Y";
				}
				else if(dh.getString("insAct").equalsIgnoreCase("Modify"))
				{
					trdata="N";
				}

				//----------------------------DataBase Operations------------------------------------------
			dTypes.addElement("String");
			values.addElement(dh.getString("strBank"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strBranch"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strModule"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strScheme"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strAccNo"));
			dTypes.addElement("String");
			values.addElement(dh.getString("strSecCode"));
			if(trdata.equals("Y"))
			{
				dTypes.addElement("String");
				values.addElement(dh.getString("strTypeSec"));
			}
			else{
				dTypes.addElement("String");
				values.addElement(" ");
			}

			try
			{
				rs=dCtlr.getRowSet(9285,dTypes,values);
			}
			catch(Exception e){}
			//----------------------------DataBase Operations------------------------------------------

				if(dh.getString("Action").equalsIgnoreCase("Modify"))
				{
					if(!rs.next()){
						insertOtherSecurities(dh,al,trdata);
						amCtlr.insertAuditTrial(dhVal,dhfinalold,dhfinalnew,dhColNames);
					}else{
						modifySecurity(dh,al,trdata);
						amCtlr.insertAuditTrial(dhVal,dholdnW,dhfinalnew,dhColNames);
					}
				}
				else if(dh.getString("Action").equalsIgnoreCase("Delete"))
				{
					deleteSecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhdelnew,dhColNames);

				}

					if(dh.getString("insAct").equalsIgnoreCase("Modify"))
					{
						dh.putString("strTypeSec"," ");
						if(!rs.next()){
							insertOtherSecurities(dh,al,trdata);
					amCtlr.insertAuditTrial(dhVal,dhfinalold,dhfinalnew,dhColNames);

						}else{
							modifySecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhfinalnew,dhColNames);

						}
					}
					else if(dh.getString("insAct").equalsIgnoreCase("Delete"))
					{
						dh.putString("strTypeSec"," ");
						deleteSecurity(dh,al,trdata);
				amCtlr.insertAuditTrial(dhVal,dholdnW,dhdelnew,dhColNames);


					}
	}


	//=======================================================================================================================
	//Method for modifying Security .
	//=======================================================================================================================
	private void modifySecurity(DHash dh,ArrayList al,String trdata)throws Exception
	{
		Object rs = null;
		DHash dhVal = new DHash();
		DHash colValues = new DHash();

		String strColName="";
		int nRss=0;
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------For Getting values from DHash------------------------------------------------------
		for(int r=0;r<al.size();r++){
			if(al.get(r) instanceof DHash){
				colValues=(DHash)al.get(r);
			}
			Iterator it=colValues.keySet().iterator();
			while(it.hasNext())
			{
				dTypes.clear();
				values.clear();
				String key=(String)it.next();
				dTypes.addElement("String");
				values.addElement(colValues.getString(key));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBank"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBranch"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strModule"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strScheme"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strAccNo"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strSecCode"));
				int temp;
				if(trdata.equalsIgnoreCase("Y")){
				temp=9286;
				dTypes.addElement("String");
				values.addElement(dh.getString("strTypeSec"));
				}else{
				temp=9333;
				}
				dTypes.addElement("String");
				values.addElement(key);
				try{
				dCtlr.updateRecord(temp,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("Failed To Modify Record For Entered AccountNo And SecurityCode");
				}
			}
		}
	}

	//==========================================================================================================================
	// Updates the drawing power of the account and returns the value in effect
	//===========================================================================================================================
	public double updateDP(DHash dh,DHash dhVal,String loancode)throws Exception{
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		long accountISN = dh.getLong("lngAccountISN");
		double SanLmt=dh.getDouble("SanLmt");
		DHash dhfinalnew = new DHash();
		DHash dhnewval=new DHash();
		dhVal.putString("value0",String.valueOf(SanLmt));
		int i=0;
		Vector dTypes = new Vector();	Vector values = new Vector();
		double DrwPow=0;
		RowSet rs=null;
		dTypes.addElement("String");
		values.addElement(strBank);
		dTypes.addElement("String");
		values.addElement(strBranch);
		dTypes.addElement("long");
		values.addElement(String.valueOf(accountISN));
		dTypes.addElement("String");
		values.addElement("DRAWINGPOWER");
		try {
			rs = dCtlr.getRowSet(9341, dTypes, values);
		}catch(Exception e) {
			System.out.println(" exep in delete "+e.getMessage());
		}

			rs.first();
			DrwPow =rs.getDouble("TotalDP");
			dTypes.clear();
			values.clear();
			dTypes.addElement("double");
			if(loancode.equalsIgnoreCase(demandLoanCode)){
					if(DrwPow > SanLmt){
						values.addElement(String.valueOf(SanLmt));
						dhnewval.putString("value"+i,String.valueOf(SanLmt));
					}else{
						values.addElement(String.valueOf(DrwPow));
						dhnewval.putString("value"+i,String.valueOf(DrwPow));
					}
			}else{
				values.addElement(String.valueOf(SanLmt));
				dhnewval.putString("value"+i,String.valueOf(SanLmt));
			}
			dTypes.addElement("String");
			values.addElement(strBank);
			dTypes.addElement("String");
			values.addElement(strBranch);
			dTypes.addElement("long");
			values.addElement(String.valueOf(accountISN));
			try
			{
				dCtlr.updateRecord(9340,dTypes,values);
			}catch(Exception e) {
				System.out.println(" exep in delete "+e.getMessage());
			}


		/** For AUDIT TRIAL  **/
		try{
			dhfinalnew.putString("value0","DRAWINGPOWER");
			amCtlr.insertAuditTrial(dh,dhVal,dhnewval,dhfinalnew);
		}catch(Exception e){
			System.out.println(" exep in delete "+e.getMessage());
		}



		if(DrwPow>SanLmt){
			return SanLmt;
		}else{
		return DrwPow;
		}

	}


	public void updateDocSubDate(DHash dh)throws Exception{

		String strBank=dh.getString("strBank");
		String strBranch=dh.getString("strBranch");
		String strModule=dh.getString("strModule");
		String strScheme=dh.getString("strScheme");
		String strAccountNo=dh.getString("strAccountNo");
		String strDate=dh.getString("strDate");
		String strOldDate=dh.getString("strOldDate");
		String strRemarks=dh.getString("strRemarks");		
		String strOldRemarks="";
		
		System.out.println("TESTING AREA HERE =================0000>"+dh);
		DHash dhOldVal=new DHash();
		DHash dhnewval=new DHash();
		DHash dhColumn=new DHash();
		
		String	qry= "UPDATE AccountMaster SET "+
				" DOCSUBMISSIONDATE='"+escapeSqlValue(strDate)+"'"+
				" WHERE Bank='"+escapeSqlValue(strBank)+"' and"+
				" Branch='"+escapeSqlValue(strBranch)+"' and"+
				" module='"+escapeSqlValue(strModule)+"' and"+
				" scheme='"+escapeSqlValue(strScheme)+"' and"+
				" accountno='"+escapeSqlValue(strAccountNo)+"'"  ;
		try
		{			
			int b=dCtlr.updateRecord(qry);
			if(b==0)
				throw new SQLException("Error during updation");
			
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
		
		/* Code for  Audit Trial */
		try
		{			
			System.out.println("BEFORE AUDIT TRIAL ");
			amCtlr.insertAuditTrial(dh,strOldDate,strDate,"DOCSUBMISSIONDATE","M");
			System.out.println("BEFORE AUDIT TRIAL ");
			dh.putString("strTableName"," ");
			amCtlr.insertAuditTrial(dh,strOldRemarks,strRemarks,"REMARKS","M");
		
		}
		catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}

	// doubles single quotes so that a value cannot close its SQL string literal
	private static String escapeSqlValue(String value){
		return value == null ? null : value.replace("'", "''");
	}

	private void deleteSecurity(DHash dh,ArrayList al,String trdata)throws Exception
	{
		System.out.println("checking for audit trial in delete -->"+dh+"arraylist =>"+al);

		Object rs = null;
		DHash dhVal = new DHash();

		String strColName="";
		int nRss=0;
		Vector values = new Vector();
		Vector dTypes = new Vector();

		//----------------------------For Getting values from DHash------------------------------------------------------
		String temp = "";

		for(int r=0;r<al.size();r++){

			if(al.get(r) instanceof DHash){
				dhVal=(DHash)al.get(r);

			}

			Iterator it=dhVal.keySet().iterator();
			System.out.println(" dhVal deleteAccSec$$$$$$$$$$$$$$$$"+dhVal);
			while(it.hasNext())
			{
				dTypes.clear();
				values.clear();
				String key=(String)it.next();
				System.out.println(" strname of column deleteAccSec#############"+key);
					dTypes.addElement("String");
					values.addElement(dh.getString("strBank"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strBranch"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strModule"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strScheme"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strAccNo"));
					int temp1;
					if(trdata.equalsIgnoreCase("Y")){
					temp1=9292;
					dTypes.addElement("String");
					values.addElement(dh.getString("strSecCode"));
					dTypes.addElement("String");
					values.addElement(dh.getString("strTypeSec"));
					}else{
					temp1=9334;
					dTypes.addElement("String");
					values.addElement(dh.getString("strSecCode"));
					}
					dTypes.addElement("String");
					values.addElement(key);
					try{
					System.out.println(" goin to deleterecord >>>>%%%%%%%%%%%%"+temp1);
					dCtlr.deleteRecord(temp1,dTypes,values);
					}
					catch(Exception e){
						throw new Exception("Failed To Delete Record For Entered  SecurityCode And Display Column Name");
					}
				}
		}
	}


	//========================================================================================================================
	public void insertAccCon(DHash dh, ArrayList al)throws Exception{

		Object rs=null;
		DHash dhVal = new DHash();

		Vector values = new Vector();
		Vector dTypes = new Vector();

		System.out.println(" dhVal $$$$$$$$$$$$$$$$"+al);
		int nRows =al.size();
		deleteAccCon(dh.getLong("lngAccISN"));
		int temp=9337;
	System.out.println(" inside insert <<<<<<<<<<<<<<>>>>>>>>>>>>>>>>\n"+dh);
		for(int i=0;i<nRows;i++)
		{
			DHash dhRowVal = (DHash)al.get(i);

				dTypes.clear();
				values.clear();

				/*
				 *	BANK, BRANCH, MODULE , SCHEME, ACCOUNTNO, ACCOUNTISN
				*/
				dTypes.addElement("String");
				values.addElement(dh.getString("strBank"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strBranch"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strModule"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strScheme"));
				dTypes.addElement("String");
				values.addElement(dh.getString("strAccNo"));
				dTypes.addElement("long");
				values.addElement(String.valueOf(dh.getString("lngAccISN")));
				// CONSORTIUMBANK , PERCENTAGE ,  Additional field for Consortium Aditional Rate of interest
				dTypes.addElement("String");
				values.addElement(dhRowVal.getString("strBank"));
				dTypes.addElement("double");
				values.addElement(String.valueOf(dhRowVal.getDouble("dblPerc")));
				if(dhRowVal.containsKey("ShareAmount") && dhRowVal.containsKey("RateOfInt")){
					dTypes.addElement("double");
					values.addElement(String.valueOf(dhRowVal.getDouble("ShareAmount")));
					dTypes.addElement("double");
					values.addElement(String.valueOf(dhRowVal.getDouble("RateOfInt")));
					temp=10220;
				}

				try{
					System.out.println(" goin to insert record 9337%%%%%%%%%%%%");

					dCtlr.addNewRecord(temp,dTypes,values);
				}
				catch(Exception e){
					throw new Exception("Failed To Update Consortium Details For Entered AccountNo ");
				}
			}

	}


	public ArrayList getConsBank(long accISN) throws Exception{
		System.out.println("Inside valsecurity ");
			RowSet rs = null;
			ArrayList dhres =  new ArrayList();
				DHash dhval = new DHash();
				Vector values = new Vector();
				Vector dTypes = new Vector();
				dTypes.addElement("long");
				values.addElement(String.valueOf(accISN));
				dTypes.addElement("long");
				values.addElement(String.valueOf(accISN));
				try {
					System.out.println("goin to execute qry");
					rs=dCtlr.getRowSet(9336,dTypes,values);
				}catch(Exception e){
					System.out.println("No Consortium Bank Found For Entered Account");
				}
				if(rs.next())
				{
					rs.beforeFirst();
					while(rs.next())
					{
						DHash dh =  new DHash();
						dh.putString("strBank",rs.getString("Consortiumbank"));
						dh.putDouble("dblPerc",rs.getDouble("Conbnkshrprcnt"));
						dh.putString("desc",rs.getString("Description"));
						// consortium bank share amount and rate of interest
						dh.putDouble("ShareAmount",rs.getDouble("BANKSHAREAMOUNT"));
						dh.putDouble("RateOfInt",rs.getDouble("BANKRATEOFINTEREST"));
						dhres.add(dh);

					}
				}
			return dhres;
	}

	private void deleteAccCon(long ISN)throws Exception{
		System.out.println(" inside delete <<<<<<<<<<<<<<>>>>>>>>>>>>>>>>");

		Vector values = new Vector();
		Vector dTypes = new Vector();

		dTypes.addElement("long");
		values.addElement(String.valueOf(ISN));
	try
		{
		System.out.println(" inside delete <<<<<<<<<<<<<<1111>>>>>>>>>>>>>>>>");

			dCtlr.deleteRecord(9338,dTypes,values);
		}catch(Exception e) {
			System.out.println(" exep in delete "+e.getMessage());
		}
	}
	//==========================================================================================================================
	//For Getting Additional Rate Of Interest
	//===========================================================================================================================
	public double getAdditionalRate(Hashtable hsCondVal) throws Exception{
			dCtlrH=(DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			dCtlr=dCtlrH.create();
			System.out.println(hsCondVal);

			double margin=(Double)hsCondVal.get("margin");
			String bank=(String)hsCondVal.get("bank");
			String branch=(String)hsCondVal.get("branch");
			String module=(String)hsCondVal.get("module");
			String scheme=(String)hsCondVal.get("scheme");

            double dblRate=0.0;
            String strRateCode="";

            int rsNo=9350;
			strRateCode="014";
			if(hsCondVal.containsKey("FromDL")){
				strRateCode="001";
			}
             	Vector dTypes = new Vector();
                Vector values = new Vector();

				dTypes.addElement("String"); values.addElement(bank);
				dTypes.addElement("String"); values.addElement(branch);
				dTypes.addElement("String"); values.addElement(module);
				dTypes.addElement("String"); values.addElement(scheme);
				dTypes.addElement("String"); values.addElement(strRateCode);
				dTypes.addElement("double"); values.addElement(String.valueOf(margin));
				RowSet dataOut=null;
				dataOut= dCtlr.getRowSet(rsNo,dTypes,values);

				if(!dataOut.first()){
					throw new Exception("Margin Slabs not defined in Sch Def Interest Rates  Pl define record for : Margin %");
				}
				dblRate=dataOut.getDouble("DIFFERENTIAL");

				System.out.println("dblRate"+dblRate);


			return dblRate;



	}

}
