package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private String billTypeCode = "C";
	public static Class beanClass;

	public RowSet getBillSrlNos(String bk, String br, String chqType, String blscheme) throws Exception
	{
		RowSet rsBill = null;
		// vtName and vtValue are parallel: the i-th type goes with the i-th value, in the order
		// the query binds them.
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(bk);
		vtValue.addElement(br);
		vtValue.addElement(chqType);
		vtValue.addElement(blscheme);
		try 
		{
			rsBill = dataCtlr.getRowSet(5059, vtName, vtValue);
			// The row set is rewound so callers can walk it with next(). The five-argument
			// overload instead leaves the cursor on the first row.
			rsBill.beforeFirst();
		} 
		catch(Exception e) 
		{
			// Every failure, including a null row set, is reported with the same message, and the
			// cause is dropped.
			throw new EJBException("Bill Register details not available for  " + chqType + " & " + blscheme);
		}
		return rsBill;
	}

	public RowSet getBillSrlNos(String bk, String br, String chqType, String blscheme, String srlno) throws Exception
	{
		RowSet rsBill = null;
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(bk);
		vtValue.addElement(br);
		vtValue.addElement(chqType);
		vtValue.addElement(blscheme);
		vtValue.addElement(srlno);
		try 
		{
			rsBill = dataCtlr.getRowSet(5067, vtName, vtValue);
			rsBill.first();
		} 
		catch(Exception e) 
		{
			throw new EJBException("Bill Register details not available for  " + chqType + " & " + blscheme + " & " + srlno);
		}
		return rsBill;
	}

	public Hashtable getPartAmt(DHash dhBills) throws Exception
	{
		Hashtable hTable = new Hashtable();
		RowSet rsHistory = getPartAmtInfo(dhBills);
		hTable.put("rsBillHist",rsHistory);
		RowSet rsModule = getModule(dhBills);
		hTable.put("rsModule",rsModule);
		RowSet rsScheme = getScheme(dhBills);
		hTable.put("rsScheme",rsScheme);
		String prodtyp = "";
		rsModule.beforeFirst();
		while(rsModule.next())
			prodtyp = rsModule.getString("ProductType");

		// prodtyp takes ProductType from the last row of rsModule. Product type OT looks up GL
		// rows under key rsGL, and any other type looks up account rows under rsAcct, so callers
		// must check which key is present.
		if(!prodtyp.equalsIgnoreCase("OT"))
		{
			RowSet rsACL = getAcctGL(dhBills, 154);
			hTable.put("rsAcct",rsACL);
		}
		else
		{
			RowSet rsGl = getAcctGL(dhBills, 2060);
			hTable.put("rsGL",rsGl);
		}
		return hTable;
	}

	public RowSet getPartAmtInfo(DHash dhBills) throws Exception
	{
		RowSet rsHist = null;
		String strbk = dhBills.getString("strBank");
		String strbr = dhBills.getString("strBranch");
		String chqType = dhBills.getString("strBillChequeType");
		String scheme = dhBills.getString("strBillScheme");
		String srlno = dhBills.getString("strBillSrlNo");
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(strbk);
		vtValue.addElement(strbr);
		vtValue.addElement(chqType);
		vtValue.addElement(scheme);
		vtValue.addElement(srlno);

		try 
		{
			// A failed validation of the history is ignored, so the row set is returned even when
			// valCheckRowSet rejects it. Only a failure of the query itself is raised.
			rsHist = dataCtlr.getRowSet(5060, vtName, vtValue);
			try 
			{
				validatorCtlr.valCheckRowSet(rsHist);
			} 
			catch(Exception e)	{}
		} 
		catch(Exception e) 
		{
			throw new EJBException(e.getMessage());
		}
		return rsHist;
	}

	public RowSet getModule(DHash dhBills) throws Exception
	{
		RowSet rsMod = null;
		String strbk = dhBills.getString("strBank");
		String module = dhBills.getString("strCustomerModule");
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(strbk);
		vtValue.addElement(module);

		try 
		{
			rsMod = dataCtlr.getRowSet(5061, vtName, vtValue);
			try 
			{
				validatorCtlr.valCheckRowSet(rsMod);
			} 
			catch(Exception e) 
			{
				throw new EJBException("Record Not found in Module Types");
			}
		} 
		catch(Exception e) 
		{
			throw new EJBException(e.getMessage());
		}
		return rsMod;
	}

	public RowSet getScheme(DHash dhBills) throws Exception
	{
		RowSet rsSch = null;
		String strbk = dhBills.getString("strBank");
		String strbr = dhBills.getString("strBranch");
		String module = dhBills.getString("strCustomerModule");
		String scheme = dhBills.getString("strCustomerScheme");
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(strbk);
		vtValue.addElement(strbr);
		vtValue.addElement(module);
		vtValue.addElement(scheme);
		try 
		{
			rsSch = dataCtlr.getRowSet(5062, vtName, vtValue);
			try
			{
				validatorCtlr.valCheckRowSet(rsSch);
			} 
			catch(Exception e)
			{
				throw new EJBException("Record Not found in SchemeDefinitions");
			}
		} 
		catch(Exception e) 
		{
			throw new EJBException(e.getMessage());
		}
		return rsSch;
	}

	public RowSet getAcctGL(DHash dhBills, int querId) throws Exception
	{
		RowSet rsSch = null;
		String strbk = dhBills.getString("strBank");
		String strbr = dhBills.getString("strBranch");
		String module = dhBills.getString("strCustomerModule");
		String scheme = dhBills.getString("strCustomerScheme");
		String acctNo = dhBills.getString("strCustomerAcctNo");
		Vector vtName = new Vector();
		Vector vtValue = new Vector();
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtName.addElement("String");
		vtValue.addElement(strbk);
		vtValue.addElement(strbr);
		vtValue.addElement(module);
		vtValue.addElement(scheme);
		vtValue.addElement(acctNo);
		try 
		{
			rsSch = dataCtlr.getRowSet(querId, vtName, vtValue);
			try 
			{
				validatorCtlr.valCheckRowSet(rsSch);
			} 
			catch(Exception e)	
			{ 
				throw new EJBException("Record Not found in SchemeDefinitions"); 
			}
		} 
		catch(Exception e) 
		{
			throw new EJBException(e.getMessage());
		}
		return rsSch;
	}

	/**
	 * Counts the days between the due date and the acceptance date (only when strDueDateFrom is
	 * "Acceptance", in any case) or else the bill date, and returns simple interest on a 365-day
	 * year with the rate as a percent per annum. All three dates and strDueDateFrom must be
	 * non-null for the branch taken.
	 */
	public double calcOverDueInt(DHash dhBills) throws Exception
	{
		double  oInt=0;
		double  dDays=0;
		int nDays=0;	
		String  fromDueDt=dhBills.getString("strDueDateFrom");
		java.sql.Date dueDt=(Date)dhBills.getDate("dtDueDt");
		java.sql.Date accepDt=(Date)dhBills.getDate("dtAcceptanceDt");
		java.sql.Date drwnDt=(Date)dhBills.getDate("dtBillDt");
		double billAmt=dhBills.getDouble("dblBillAmt");
		double oIntRate=dhBills.getDouble("dblOverDueIntEntered");
		int i=0;
		if(fromDueDt.equalsIgnoreCase("Acceptance"))
		{
			// The gap is in milliseconds; 86400000 is one day. Ceil for a positive gap and floor
			// for a negative one round away from zero, so any part day counts as a whole day, and
			// abs makes the date order irrelevant. Example: 10.5 days gives 11; amount 10000 at
			// 12% for 11 days gives 10000*11*12/36500, about 36.16.
			dDays=dueDt.getTime()-accepDt.getTime();
			if(dDays>0)
				dDays=(double)Math.ceil(dDays/86400000);
			else
				dDays=(double)Math.floor(dDays/86400000);
			nDays=(int)Math.abs(dDays);

		}
		else
		{
			dDays=dueDt.getTime()-drwnDt.getTime();
			if(dDays>0)
				dDays=(double)Math.ceil(dDays/86400000);
			else
				dDays=(double)Math.floor(dDays/86400000);
			nDays=(int)Math.abs(dDays);
		}
		oInt=(billAmt*nDays*oIntRate)/(100*365);
		return  oInt;
	}
	
	public RowSet getBillChargeHist(DHash dhBillCharges) throws Exception   
	{
		String bk=dhBillCharges.getString("strBank");
		String br=dhBillCharges.getString("strBranch");
		String bilscheme=dhBillCharges.getString("strBillScheme");
		String bilchkType=dhBillCharges.getString("strBillChequeType");
		String bilSrlNo=dhBillCharges.getString("strBillSrlNo");
		String status=dhBillCharges.getString("strOptions");
		RowSet res=null;
		Vector name=new Vector();
		Vector value=new Vector();
		name.add("String");
		value.add(bk);
		name.add("String");
		value.add(br);
		name.add("String");
		value.add(bilchkType);
		name.add("String");
		value.add(bilscheme);
		name.add("String");
		value.add(bilSrlNo);
		name.add("String");
		value.add(status);
		try
		{
			res=dataCtlr.getRowSet(6151,name,value);
			validatorCtlr.valCheckRowSet(res);
		}
		catch(Exception e)
		{
			throw new EJBException("No Record in BillChargeHist");
		}
		return res;
	}
	
	public ArrayList getBillChequeBoth( DHash dhRepr ) throws Exception{
		Vector name = new Vector();
		Vector value = new Vector();
		String bk =  dhRepr.getString("Bank");
		String br = dhRepr.getString( "Branch" );
		String bilChqType =  dhRepr.getString( "BillChkType" );
		String implemented = dhRepr.getString( "Implemented" );
		String modeCom =dhRepr.getString( "BillModeAllowed" );
		String intLoc = dhRepr.getString( "LocalForeign" );
		String locflag="";
		boolean schemePara = false;
		boolean billChequeType = false;
		int counter;
		RowSet rs = null;

		ArrayList al = new ArrayList();

 
		name.add("String");
		name.add("String");
		value.add(bk);
		value.add(br);
		// Unlike the second query, this call sits outside the try, so its exceptions reach the
		// caller unwrapped.
		rs = dataCtlr.getRowSet( 2027, name, value );
		try
		{
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception e){
			throw new EJBException("Record not found in " + 
					"BillChequeType\n" + e.getMessage() );
		}
		rs.beforeFirst();
		al.add( rs );
		
		// L sends locflag N and F sends Y. Any other value sends an empty string.
		if( intLoc.equalsIgnoreCase("L") ){
			billChequeType = true;
			locflag = "N";
		}
		else if( intLoc.equalsIgnoreCase("F") ){
			billChequeType = true;
			locflag = "Y";
		}
		// The vectors are cleared so they can be reused for the second query's five parameters.
		name.removeAllElements();
		value.removeAllElements();
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		value.add(bk);
		value.add(br);
		value.add(bilChqType);
		value.add(implemented);
		value.add(locflag);
		rs=null;
		try
		{
			rs = dataCtlr.getRowSet( 6134, name, value );
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception e){
			throw new EJBException("Record not found in " +
					"BillSchemePara\n" + e.getMessage() );
		}
		rs.beforeFirst();
		// The result is index 0 the cheque type rows and index 1 the scheme parameter rows, both
		// rewound.
		al.add (rs);		
		return al;
	}
	
	public RowSet chkBillScheme( DHash dhRepr ) throws Exception{
		String bk =  dhRepr.getString("Bank");
		String br = dhRepr.getString( "Branch" );
		String bilChqType =  dhRepr.getString( "BillChkType" );
		String implemented = dhRepr.getString( "Implemented" );
		String intLoc = dhRepr.getString( "LocalForeign" );
		String strBillScheme = dhRepr.getString("strBillScheme");
		String modeAll = dhRepr.getString("BillModeAllowed");
		String modeCom ="";
		boolean schemePara = false;
		boolean billChequeType = false;
		String locflag="";
		RowSet rs = null;
		Vector name = new Vector();
		Vector value = new Vector();
		if( intLoc.equalsIgnoreCase("L") )
		{
			billChequeType = true;
			locflag = "N";
		}
		else if( intLoc.equalsIgnoreCase("F") )
		{
			billChequeType = true;
			locflag = "Y";
		}
		// An empty mode defaults to C. A null mode throws here.
		if(modeAll.equals("")) 
		  modeAll="C";
 
		name.removeAllElements();
		value.removeAllElements();
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		value.add(bk);
		value.add(br);
		value.add(bilChqType);
		value.add(implemented);
		// The order matters: mode comes before locflag, and the bill scheme is bound last.
		value.add(modeAll);
		value.add(locflag);
		value.add(strBillScheme);
		try
		{
			rs = dataCtlr.getRowSet( 6140, name, value );
			validatorCtlr.valCheckRowSet(rs);
			
		} 
		catch(Exception e)
		{
			throw new EJBException("Record not found in " +
					"BillSchemePara\n" + e.getMessage() );
		}
		rs.beforeFirst();
		return rs;
	}
	
	public RowSet getBuyerSellerCode( String bk, String br, String customerCode )throws Exception
	{
		
		Vector name = new Vector();
		Vector value = new Vector();
		name.add("String");
		value.add(bk);
		name.add("String");
		value.add(br);
		name.add("String");
		value.add(customerCode);
		
		RowSet res = null;
		try
		{
			res = dataCtlr.getRowSet(6136,name,value);
			validatorCtlr.valCheckRowSet(res);
		} 
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return res;
	}
	
	public RowSet getAllBill(String bk, String br, String bilChqType, String bilScheme, String batchNo) throws Exception
	{
		RowSet rs2 = null; 		
		// Only bills with mark status E are selected.
		String markStatus="E";
		Vector name = new Vector();
		Vector value = new Vector();
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		value.add(bk);
		value.add(br);
		value.add(bilChqType);
		value.add(bilScheme);
		value.add(markStatus);
		value.add(batchNo);
		try
		{
			rs2=dataCtlr.getRowSet(5012,name,value);
			validatorCtlr.valCheckRowSet(rs2);
		}
		catch(Exception e)
		{
			// A plain Exception is thrown here rather than an EJBException, with a fixed message
			// and the cause dropped.
			throw new Exception("No Bill To Mark for Acceptance. Please Enter correct bill Scheme");
		}
		rs2.beforeFirst();
		return rs2;
	}
	
	public RowSet getSelectedBill(DHash dhBill) throws Exception
	{
		RowSet markRs=null;
		Vector name = new Vector();
		Vector value = new Vector();
		int i=1;
		int f=1;
		int queryIDofExpBill = 6001;
		String bk = dhBill.getString("Bank");
		String br = dhBill.getString("Branch");
		String bilChqType = dhBill.getString("BillChequeType");
		String bilScheme = dhBill.getString("BillScheme");
		String bilSrlNo = dhBill.getString("BillSrNo");
		String billChqIdentifier = dhBill.getString("BillCheque");
		
		name.add("String");	
		name.add("String");	
		name.add("String");	
		name.add("String");	
		name.add("String");	
		name.add("String");	
		value.add(bk);	
		value.add(br);	
		value.add(bilChqType);	
		value.add(bilScheme);	
		value.add(bilSrlNo);	
		value.add(billChqIdentifier);	
		markRs = dataCtlr.getRowSet(queryIDofExpBill,name,value);
		markRs.beforeFirst();	
		try
		{
			validatorCtlr.valCheckRowSet(markRs);
		}
		catch(Exception e)
		{
			throw new EJBException("This Bill is not a valid Bill ");
		}					
		// The row set is rewound again so valBillStatus starts before the first row, wherever
		// valCheckRowSet left the cursor.
		markRs.beforeFirst();
		try 
		{
			validatorCtlr.valBillStatus(markRs);
		} 
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		
		return markRs;	
	}
	
	/**
	 * dismndAl must hold, by index: 0 a DHash with the stored bill's keys, 1 the bill RowSet, 2
	 * documents, 3 payment conditions, 4 charges, 5 GR details, 6 the charge party list. The
	 * stored keys come from dhBills2, not from dhBills.
	 */
	public boolean modifyBills(DHash dhBills, ArrayList dismndAl, String strToken) throws Exception
	{
		boolean status = false;
		String customerAcctNatCode ="E";
		RowSet rsBill = null;
		DHash dhBills2 = (DHash)dismndAl.get(0);
		rsBill = (RowSet)dismndAl.get(1);
		String acctNatOf = dhBills.getString("strExporterAcctHolderOf");
		String oper = "";
		// "OurBranch" maps to T, "OtherBranch" to B, anything else to O. acctNatOf must not be
		// null.
		if(acctNatOf.equalsIgnoreCase("OurBranch"))
			customerAcctNatCode ="T";
		else if(acctNatOf.equalsIgnoreCase("OtherBranch"))
			customerAcctNatCode ="B";
		else
			customerAcctNatCode ="O";

		dhBills.putString("strCustomerOf", customerAcctNatCode);
		ArrayList doclAl = (ArrayList)dismndAl.get(2);
		ArrayList payCondAl = (ArrayList)dismndAl.get(3);
		ArrayList chargesAl = (ArrayList)dismndAl.get(4);
		ArrayList commDetAl = (ArrayList)dismndAl.get(5);
		ArrayList chrgPrtyAl = (ArrayList)dismndAl.get(6);
		java.sql.Date curDt = (Date)dhBills.getDate("dtCurrentDate");
		double enterBillAmt = dhBills.getDouble("dblEnteredBillAmt");
		double dtBillAmt = dhBills.getDouble("dblBillAmt");
		double dblExRt = dhBills.getDouble("dblExchangeRate");
		double dblNotionalRate = dhBills.getDouble("dblNotnlRate");
		double dblTotInterestAmt = dhBills.getDouble("dblTotalInterest");
		String expCusModule = dhBills.getString("strModule");
		String expCusScheme = dhBills.getString("strScheme");
		String expCutAcctNo = dhBills.getString("strAccountNo");
		String expCurrCd = dhBills.getString("strCurrencyID");
		long customerTmpISN = dhBills.getLong("lngCustomerISN");
		double totalCharges=0;
		double totalGST=0;
		int x=0;
		String strBankO = dhBills2.getString("bank");
		String strBranchO = dhBills2.getString("branch");
		String strBillChequeType = dhBills2.getString("BillChequeType");
		String strBillSchemeO = dhBills2.getString("BillScheme");
		String strBillSrlNoO = dhBills2.getString("BillSrlNo");
		long lngTempBatchNoH = dhBills2.getLong("TempBatchNo");
		try
		{
			//delete Old Records and Insert New
			deleteBillsRegister(dhBills);
			// The register row is replaced by delete then insert. deleteBillsRegister throws when
			// nothing is deleted, so a bill with no stored row fails here, and the insert must
			// report exactly one row.
			status = addBillsRegister(dhBills)==1;
			if(!status)
				throw new EJBException("Could not Insert into BillsRegister table");

			// A changed amount voids the postings of the temporary batch. The detail rows are
			// deleted before the header, then the asset contra head is debited and the liability
			// contra head credited again.
			if(enterBillAmt!=dtBillAmt)
			{
				DHash dhTD = new DHash();
				dhTD.putString("strBank",strBankO);
				dhTD.putString("strBranch",strBranchO);
				dhTD.putLong("lngTempBatchNo",lngTempBatchNoH);
				deleteTransferDetail(dhTD);
				deleteTransferHeader(dhTD);
				// Both GL ISNs are read from rsBill's current row. The cursor is not moved before
				// this, so the caller must leave it on the bill row.
				RowSet contraGLRs = getContrGLHead( rsBill.getLong("ContraAssetGLISN") );
				RowSet rs1 = getContrGLHead( rsBill.getLong("ContraLiabGLISN") );
				Hashtable tx = new Hashtable();
				ArrayList tv = new ArrayList();
				tv.add(0,rsBill);
				tv.add(1,contraGLRs);
				tx.put("TransBatchNo", new Long(lngTempBatchNoH) );
				tx.put("Particulars", "To Foreign Outward Bill for Collect.");
				tx.put("dblExRate",new Double(dblExRt));
				tx.put("dblNotnlRate",new Double(dblNotionalRate) );
				tx.put("InterestAmount", new Double(dblTotInterestAmt) );
				status = debitBankAssetHead( tx, tv,strToken);
				ArrayList a = new ArrayList();
				a.add(0,rsBill);
				a.add(1,rs1);
				tx.put("Particulars", "Foreign Outward Bill for Collectio");
				status = creditBankLiabHead(tx,a,strToken); 
			}

			DHash dhDoc = new DHash();
			int doclAlSize = doclAl.size();
			if(doclAlSize>0)
			{
				dhDoc.putString("strBank",strBankO);
				dhDoc.putString("strBranch",strBranchO);
				dhDoc.putString("strBillChequeType",strBillChequeType);
				dhDoc.putString("strBillScheme",strBillSchemeO);
				dhDoc.putString("strBillSrNo",strBillSrlNoO);
				try
				{
					// A failed delete of the old rows is ignored so the new rows are still
					// inserted. The same holds for payment conditions and GR details below.
					status = deleteBillDocuments(doclAl, dhDoc);
				} 
				catch(Exception e) {}
				status = insertBillDocument(doclAl, dhDoc);
			}
			//Charges Paid By Payment Condition
			DHash dhPC = new DHash();
			if(payCondAl.size()>0)
			{
				dhPC.putString("strBank",strBankO);
				dhPC.putString("strBranch",strBranchO);
				dhPC.putString("strBillChequeType",strBillChequeType);
				dhPC.putString("strBillScheme",strBillSchemeO);
				dhPC.putString("strBillSrNo",strBillSrlNoO);
				try
				{
					status = deletePayCond(payCondAl, dhPC);
				} 
				catch(Exception e) {}
				status = insertPaymentDoc(payCondAl, dhPC);
			}
			//delete GR details
			if(commDetAl.size()>0)
			{
				for(int i = 0; i < commDetAl.size(); i++) 
				{
					DHash dhCM = (DHash)commDetAl.get(i);
					dhCM.putString("strBank",strBankO);
					dhCM.putString("strBranch",strBranchO);
					dhCM.putString("strBillChequeType",strBillChequeType);
					dhCM.putString("strBillScheme",strBillSchemeO);
					try 
					{
						status = deleteGRDetails(dhCM);
					} 
					catch(Exception e) {}
				}
			}
			//insert GR details		
			status = addGRDetails(commDetAl, strBillSrlNoO)==1;
			DHash dhFO=new DHash();
			x=0;
			RowSet rsBltyP = null;
			// chargesAl layout: 0 the charge RowSet, 1 total charges as a Double, 2 total GST as a
			// Double. Entries past index 2 carry the charge lines, hence the size check.
			rsBltyP = (RowSet)chargesAl.get(x++);
			totalCharges = ((Double)chargesAl.get(x++)).doubleValue();
			totalGST = ((Double)chargesAl.get(x++)).doubleValue();
			if(chargesAl.size()>3)
			{
				status=setTotalChargesNew(chargesAl,strBillSrlNoO);
				//code to charge commission on booking to customer
				rsBill.first();
				// Only when CommUpFront is "Y" is the customer debited with totalCharges and the
				// same amount credited to the P&L heads, both in the same temporary batch.
				if(rsBill.getString("CommUpFront").equalsIgnoreCase("Y"))
				{
					Hashtable h5 = new Hashtable();
					h5.put("TransBatchNo", new Long(lngTempBatchNoH));
					h5.put("InterestAmount", new Double(totalCharges));
					h5.put("Particulars", "ToChrgsForFOBC"+strBillSrlNoO);
					h5.put("dblExRate",new Double(dblExRt));
					h5.put("dblNotnlRate",new Double(dblNotionalRate));
					//code to charge Customer A/c
					DHash dhAC = new DHash();
					dhAC.putString("Bank",strBankO);
					dhAC.putString("Branch",strBranchO);
					dhAC.putString("Module",expCusModule);
					dhAC.putString("Scheme",expCusScheme);
					dhAC.putString("AccountNo",expCutAcctNo);
					dhAC.putLong("AccountISN",customerTmpISN);
					dhAC.putString("CurrencyCode",expCurrCd);
					ArrayList  al5 = new ArrayList();
					al5.add(0,rsBill);
					al5.add(1,dhAC);
					status = debitFOBCustomerForCharges(h5,al5,strToken);
					//credit charges to P&L heads
					ArrayList  al6 = new ArrayList();
					al6.add(0,rsBill);
					al6.add(1,rsBltyP);
					al6.add(2,chrgPrtyAl);
					h5.put("Particulars","By  For FOBC"+strBillSrlNoO);
					status=creditFOBChargePLHeads( h5,al6,strToken);
				}

			}
			// The status flags from the steps above are overwritten and never checked, so true
			// means only that no step threw. Any exception reaches the caller as an EJBException
			// carrying just its message.
			return true;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}
	
	public boolean deleteBillsRegister(DHash dhRepr) throws Exception
	{
		boolean status = false; 
		Vector name = new Vector();
		Vector value = new Vector();
		String bk =  dhRepr.getString("strBank");
		String br = dhRepr.getString( "strBranch" );
		String bilChqType =  dhRepr.getString( "strBillChequeType" );
		String billScheme = dhRepr.getString( "strBillScheme" );
		String bilMode = dhRepr.getString("strBillMode");
		String lngBatchNo = dhRepr.getString("strBillNo");
		int queryId = 6100;	
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		value.add(bk);
		value.add(br);
		value.add(bilChqType);
		value.add(billScheme);
		// The bill number (from strBillNo) is bound before the bill mode, so the query's
		// placeholders must follow this order.
		value.add(lngBatchNo);
		value.add(bilMode);
		try 
		{
			int res = dataCtlr.deleteRecord(queryId, name, value);
			if(res==0)
			{
				throw new EJBException("Record Not Deleted BillsRegister Table");
			}
			status = true;
		} 
		catch(Exception e)
		{
			// The zero-rows EJBException thrown above is caught here and rethrown with the same
			// message.
			throw new EJBException(e.getMessage());
		}
		return status;
	}
}
