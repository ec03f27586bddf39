package dm.ejb.remit;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.remit.AdviceEntryInfo;
import dm.persist.remit.RemAdviseHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean for remittance advices. Every query takes two parallel vectors: type names
 * ("String", "long", "Date") and values. They must stay the same length and in the order of the
 * query's placeholders. Long values are passed as their String form with the type name "long".
 */
public class RemitCtlrEJB implements SessionBean {
	
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private CalculateCtlr calculateCtlr;
	private BtchHdrCtlr batchHeaderCtlr;
	public SessionContext ctx=null;

	public RowSet getBranchInfo(String Bank, String Branch) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=2919;
		colnames.addElement("String");
		colnames.addElement("String");
		colvalues.addElement(Bank);
		colvalues.addElement(Branch);
		
		// The outer catch also catches the EJBException thrown inside it, so callers always get
		// the generic "Record Not Found" message.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "Branch Information not found in BranchMaster" );
			}
		} catch (Exception ex) {
			throw new EJBException( "Datamate:- Record Not Found" );
		}
		return rs;
	}
	
	public RowSet getAdvDet(String InstruCode, String InstruSeries) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=185;
		colnames.addElement("String");
		colnames.addElement("String");
		colvalues.addElement(InstruCode);
		colvalues.addElement(InstruSeries);
		
		// As in getBranchInfo, the outer catch replaces the specific message with the generic one.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "No record found for Instrument Code" );
			}
		} catch (Exception ex) {
			throw new EJBException( "Datamate:- Record Not Found" );
		}
		return rs;
	}
	
	public RowSet getCurrency(String currencyCode) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=2921;
		colnames.addElement("String");
		colvalues.addElement(currencyCode);
		
		// Here the outer catch rethrows unchanged, so the "Currency code" message reaches the
		// caller.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "No record found for Currency code" );
			}
		} catch (Exception ex) {
			throw ex;
		}
		return rs;
	}

	/**
	 * Looks up four GL heads for the branch with the same query. Each key comes from the first row
	 * of rsAdv. The list order is fixed: credit, debit, instrument, excess advice. Callers read
	 * the entries by position. Any missing head stops the lookup with that head's message.
	 */
	public ArrayList getGL(RowSet rsAdv, String bank, String branch) throws RemoteException, Exception
	{
	   int queryNo;
	   ArrayList arrGL = new ArrayList();
	   Object[] params = null;
	   RowSet rs = null;
	   Vector colnames = new Vector();
	   Vector colvalues = new Vector();
		
	   String CRModule,CRScheme,CRAcctNo,DRModule,DRScheme,DRAcctNo,InstrModule,
			  InstrScheme,InstrAcctNo,ExAdvModule,ExAdvScheme,ExAdvAcct;

	   rsAdv.beforeFirst();
	   rsAdv.next();
		
	   queryNo=2060;
		
	   CRModule = rsAdv.getString("CrGLModule");
	   CRScheme = rsAdv.getString("CrGLSCheme");
	   CRAcctNo = rsAdv.getString("CrGLAccountNo");
	   DRModule = rsAdv.getString("DrGLModule");
	   DRScheme = rsAdv.getString("DrGLSCheme");
	   DRAcctNo = rsAdv.getString("DrGLAccountNo");
	   InstrModule = rsAdv.getString("InstrModule");
	   InstrScheme = rsAdv.getString("InstrSCheme");
	   InstrAcctNo = rsAdv.getString("InstrAccountNo");
	   ExAdvModule = rsAdv.getString("EXADVGLMODULE");
	   ExAdvScheme = rsAdv.getString("EXADVGLSCHEME");
	   ExAdvAcct = rsAdv.getString("EXADVGLACCT");
	   
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   
	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(CRModule);
	   colvalues.addElement(CRScheme);
	   colvalues.addElement(CRAcctNo);
		
	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  } catch(Exception ex) {
			 throw new EJBException("Advice Head not defined for the Entered Instrument.");
		  }
	   } catch (Exception ex) {
			 throw ex;
	   }
	   arrGL.add(rs);
	
	   // The vectors are cleared and refilled so the next lookup does not inherit the previous key
	   // values.
	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(DRModule);
	   colvalues.addElement(DRScheme);
	   colvalues.addElement(DRAcctNo);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  } catch(Exception ex) {
			 throw new EJBException("Ex Advice Head not defined for the Entered Instrument.");
		  }
	   } catch(Exception ex) {
		  throw ex;
	   }
	   arrGL.add(rs);

	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(InstrModule);
	   colvalues.addElement(InstrScheme);
	   colvalues.addElement(InstrAcctNo);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
      try {
	 	     validatorCtlr.valCheckRowSet(rs);
	     } catch(Exception ex) {
	 	      throw new EJBException("Record not found for the given Instrument Bank.");
	     }    
	   } catch (Exception ex) {
			 throw ex;
	   }
	   arrGL.add(rs);

	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(ExAdvModule);
	   colvalues.addElement(ExAdvScheme);
	   colvalues.addElement(ExAdvAcct);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  }catch(Exception ex) {
			 throw new EJBException("Record not found for the given Excess GL Account");
		  }
	   } catch (Exception ex) {
		     throw ex;		  
	   }
       arrGL.add(rs);
	   return arrGL;
	}
	  
	/**
	 * Records one advice batch: transfer postings, the advice header, one detail row per entry in
	 * getArrParam(), and a voucher header when the flag is "A". A single DHash carries every value
	 * and is overwritten step by step, so each call sees only the keys set before it. A zero batch
	 * number means a new batch; any other value re-enters that batch.
	 */
	public long addNewAdvice(ArrayList arrAdviceDet, AdviceEntryInfo adviceEntryInfo)throws Exception {
		long lngPayBatchNo=0;
		try{
		   ArrayList arr = adviceEntryInfo.getArrParam();
		   String afterBefore = "B";
		   DHash dhash = (DHash)arrAdviceDet.get(0);	
		   Hashtable hsh = (Hashtable)arrAdviceDet.get(1);
		   String strBank = adviceEntryInfo.getHomeBank();
		   String strBranch = adviceEntryInfo.gethomeBranch();
		   String strAcctCurrCode = dhash.getString("strAcctCurrency");
		   String strBaseCurrCode = adviceEntryInfo.getBaseCurrency();
		   String strTransCurrCode = dhash.getString("strTransCurrCode");
		   String strModule = dhash.getString("strModule");
		   long lngBatchNo = adviceEntryInfo.getBatchNo();
		   Date enteredDate = (Date)dhash.getDate("CurrentDate");
		   afterBefore = dhash.getString("afterBefore");
		   Date advtDate = (Date)dhash.getDate("dtAdvice");
		   Date formDate = adviceEntryInfo.getForm4Date();
		   

		   System.out.println("-------in EJB AfterBefore flag--------:"+afterBefore);		   
		   // A null flag becomes "X" so the equalsIgnoreCase checks below cannot throw. With "X"
		   // the transfer postings are made, but neither status branch runs.
		   if(afterBefore==null){
			  afterBefore="X";
		   }

		   if (lngBatchNo == 0) {
			   lngPayBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
		   } else {
		       // Re-entry of an existing batch: clear what was posted for it before
		       lngPayBatchNo = lngBatchNo;
		       deleteTransferDetail(strBank,strBranch,lngPayBatchNo);
		       deleteTransferHeader(strBank,strBranch,lngPayBatchNo);
		       // The advice date has to be read before the header row is deleted, because the
		       // detail rows are matched on ADVBATCHDT (the advice date) while the header is
		       // matched on entereddate.
		       Date dtAdv = fetchAdvDate(strBank, strBranch, lngPayBatchNo, enteredDate);
		       deleteRemAdviseHeader(strBank, strBranch, lngPayBatchNo, enteredDate);
		       deleteRemAdviseDetail(strBank, strBranch, lngPayBatchNo, dtAdv);
		       deleteVoucherHdr(strBank, strBranch, lngPayBatchNo, enteredDate);            
		   }
		   dhash.putLong("lngXfrBatchNo",lngPayBatchNo);
		   String strInstrType = dhash.getString("instrumentOfType");  
		   String shortDesc=dhash.getString("shortDesc");
		   String advVoucherReqrd=dhash.getString("adviceVoucherRequired");
		   
			// Transfer postings happen only when the flag is not "A". For short description "DD"
			// they also require adviceVoucherRequired "Y". A null shortDesc or advVoucherReqrd
			// throws here and rolls the batch back.
			if(!afterBefore.equalsIgnoreCase("A")){
				if(shortDesc.equalsIgnoreCase("DD")) { 
					if(advVoucherReqrd.equalsIgnoreCase("Y")) {
						addNewTransferHeader(dhash);
					}
				} else {
					addNewTransferHeader(dhash);
				}
			}
		   	   
		   dhash.putString("Bank",adviceEntryInfo.getHomeBank());
		   dhash.putString("Branch",adviceEntryInfo.gethomeBranch());
		   dhash.putLong("lngBatchNo",lngPayBatchNo);
		   dhash.putString("strInstrType",adviceEntryInfo.getInstruCode());
		   dhash.putDate("dtDateOfIssue",dhash.getDate("CurrentDate"));
		   dhash.putLong("lngInstrNo",1);
		   dhash.putDate("dtCurrDay",dhash.getDate("CurrentDate"));
		   dhash.putString("strCurrCode", dhash.getString("strInstrCurrencyCode"));
		   dhash.putDouble("dblAmount", adviceEntryInfo.getAdviceAmt());
		   dhash.putDouble("dblRate", dhash.getDouble("dblExRate"));
		   dhash.putDouble("dblLCYEqv", dhash.getDouble("dblAdvEquivalAmount"));
		   //First Set of GLs for the credit entry
		   RowSet rsAdvGL = (RowSet)dhash.get("rsAdvGL");
		   // Only the first row of each GL row set is used.
		   rsAdvGL.beforeFirst();
		   rsAdvGL.next();		   
		   dhash.putString("strModule", rsAdvGL.getString("MODULE"));
		   dhash.putString("strScheme", rsAdvGL.getString("SCHEME"));
		   dhash.putString("strAcctNo", rsAdvGL.getString("ACCOUNTNO"));
		   dhash.putLong("lngAcctISN", rsAdvGL.getLong("ACCOUNTISN"));
			   dhash.putString("strLoginID", dhash.getString("strUserId"));
			   dhash.putLong("intTokenNo",0);	
			   dhash.putString("strTransCurrCode", dhash.getString("strInstrCurrencyCode"));			
			   dhash.putString("strAccCurrCode", dhash.getString("strInstrCurrencyCode"));
			   dhash.putString("strTxnInd", "TRCR");	
			   dhash.putDouble("dblNotnlRate", dhash.getDouble("dblExRate"));
			   dhash.putBoolean("blnCashBatch",false);
			   dhash.putString("strTxnType", "R");
			   if(adviceEntryInfo.getParticulars()!= null && adviceEntryInfo.getParticulars().trim().length()>0)				   
				   dhash.putString("PARTICULARS",adviceEntryInfo.getParticulars());
			   if(!afterBefore.equalsIgnoreCase("A")){
					if(shortDesc.equalsIgnoreCase("DD")) {  // Shortdesc DD: post only if a voucher is required
						if(advVoucherReqrd.equalsIgnoreCase("Y")){
							performTrfrBtchHdr(dhash);
						}
					} else {
						performTrfrBtchHdr(dhash);	
					}
			   }
			   RowSet rsMod = batchHeaderCtlr.getModuleCode(strBank, rsAdvGL.getString("MODULE"));
			   rsMod.beforeFirst();
			   rsMod.next();

			   rsMod.getString("PRODUCTTYPE");
		   //Second Set of GLs for the debit entry //
			dhash.putLong("lngInstrNo",2);
			RowSet rsInstrGL = (RowSet)dhash.get("rsInstrGL");
			rsInstrGL.beforeFirst();
			rsInstrGL.next();
			dhash.putString("strModule", rsInstrGL.getString("MODULE"));
			dhash.putString("strScheme", rsInstrGL.getString("SCHEME"));
			dhash.putString("strAcctNo", rsInstrGL.getString("ACCOUNTNO"));
			dhash.putLong("lngAcctISN", rsInstrGL.getLong("ACCOUNTISN"));			
			dhash.putDouble("dblAmount",dhash.getDouble("dblAdviceAmt"));
			dhash.putDouble("dblRate",dhash.getDouble("dblExRate1"));
			dhash.putDouble("dblLCYEqv",dhash.getDouble("dblInstrEquivalAmount"));
			dhash.putString("strLoginID",dhash.getString("strUserId"));
		    dhash.putLong("intTokenNo",0);
			dhash.putDouble("dblNotnlRate",dhash.getDouble("dblExRate1"));
			dhash.putString("strTransCurrCode", dhash.getString("strInstrCurrencyCode"));			
			dhash.putString("strAccCurrCode", dhash.getString("strInstrCurrencyCode"));
			dhash.putString("strTxnInd","TRDR");	
			dhash.putString("strFromBranch",adviceEntryInfo.getFromBranch());
			dhash.putString("strAdviceNo",adviceEntryInfo.getAdviceNo());
			dhash.putString("strNoAdvice",adviceEntryInfo.getNoAdvice());
			System.out.println("------adviceEntryInfo.getAdviceNo()-----:"+adviceEntryInfo.getAdviceNo());
			
			if(!afterBefore.equalsIgnoreCase("A")){
				   if(shortDesc.equalsIgnoreCase("DD")) {  // Shortdesc DD: post only if a voucher is required
					  if(advVoucherReqrd.equalsIgnoreCase("Y")){
					     performTrfrBtchHdr(dhash);
					  }
				   } else {
				 	  performTrfrBtchHdr(dhash);	
				   }
			}
			System.out.println("------111111111111111111-----:"+dhash);
		   
			rsMod = batchHeaderCtlr.getModuleCode(strBank,rsInstrGL.getString("MODULE"));
			rsMod.beforeFirst();
			rsMod.next();
		   if (!(rsMod.getString("PRODUCTTYPE").equals("OT"))) {
		   }
		   //second Entry Ends here//
		   System.out.println("----afterBefore-----:"+afterBefore);
		   System.out.println("----22222222222222222-------:"+dhash);
			// A new advice number is drawn only for a new batch. On re-entry the strAdviceNo taken
			// from adviceEntryInfo is kept.
			if((afterBefore.equalsIgnoreCase("A")||afterBefore.equalsIgnoreCase("B")) && lngBatchNo == 0) {
				long lngadviceno = calculateCtlr.getNextNo("A",strBank,strBranch);
				dhash.putLong("lngBatchNo",lngPayBatchNo);
				dhash.putString("strAdviceNo", String.valueOf(lngadviceno));
			}
			System.out.println("----33333333333333333-------:"+dhash);
			addNewRemAdviseHeader(dhash);
			if(afterBefore.equalsIgnoreCase("A")) {
		       updateAdviseStatus(strBank, strBranch, lngPayBatchNo, advtDate,true,"A",formDate);		
		       updateRegisterAdviceRef(strBank, strBranch,adviceEntryInfo.getInstruCode(), adviceEntryInfo.getInstruSeries(),
		    		   adviceEntryInfo.getInstrumentNo(), adviceEntryInfo.getSrlNo(),lngPayBatchNo,advtDate);
			}else if(afterBefore.equalsIgnoreCase("B")){
			    updateAdviseStatus(strBank, strBranch, lngPayBatchNo, advtDate,false,"B",formDate);
			 }
		   dhash.getInt("intCount");
		   // The loop variable replaces adviceEntryInfo. Each detail row reuses every header value
		   // still in dhash and overrides only the serial, series, instrument number, beneficiary
		   // and amount.
		   for (int k=0; k<arr.size();k++) {
			   adviceEntryInfo =(AdviceEntryInfo)arr.get(k);
			   dhash.putString("strSrlNo",adviceEntryInfo.getSrlNo());
			   dhash.putString("strInstrSeries",adviceEntryInfo.getInstruSeries());
			   dhash.putString("strInstrNo",adviceEntryInfo.getInstrumentNo());
			   dhash.putString("strBeneficiary",adviceEntryInfo.getBeneficiary());
			   dhash.putDouble("dblAmount", adviceEntryInfo.getAmount());
			   addNewRemAdviseDetail(dhash);						   
		   }
		   
		   RowSet rsData = (RowSet)dhash.get("rsInstr");
		   rsData.beforeFirst();
		   rsData.next();
		   // These credit GL values from rsInstr go only into the voucher header, which is written
		   // for flag "A" alone.
		   dhash.putString("strBank",rsData.getString("CRGLBANK"));
		   dhash.putString("strBranch",rsData.getString("CRGLBRANCH"));
		   dhash.putString("strModule",rsData.getString("CRGLMODULE"));
		   dhash.putString("strScheme",rsData.getString("CRGLSCHEME"));
		   dhash.putString("strAccountNo",rsData.getString("CRGLACCOUNTNO"));
		   dhash.putLong("lngAccountISN",rsData.getLong("CREDITGLISN"));
		   if(afterBefore.equalsIgnoreCase("A")) { 
		  addNewVoucherHeader(dhash);
		   }
		} catch(Exception e) {
				// Any failure marks the container transaction rollback-only, so the re-entry
				// deletes above are undone along with any partial postings. Only the message text
				// is kept in the rethrown exception.
				ctx.setRollbackOnly();
				throw new EJBException(e.getMessage());
		}
		return lngPayBatchNo;
	}

	/**
	 * Sets the advice reference and received date on one register row. A failure is only printed
	 * and not rethrown, so addNewAdvice carries on and the transaction is not marked for rollback
	 * by it.
	 */
	private void updateRegisterAdviceRef(String strBank, String strBranch, String strInstrCode, String strInstrSeries, String strInstrNo, String strSrlNo, long lngPayBatchNo, Date dtAdv)throws Exception{
		// Dates are sent as text with a two-digit day, the month abbreviation in the JVM's default
		// locale, and a four-digit year. The same pattern is used by every delete and update in
		// this class.
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.add("long");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colvalues.add(String.valueOf(lngPayBatchNo));
		colvalues.add(sdf.format(dtAdv));
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(strInstrCode);
		colvalues.add(strInstrSeries);
		colvalues.add(strInstrNo);
		colvalues.add(strSrlNo);
		String sql = "UPDATE INREMREGISTER set ADVREFNO=?, " +
					"ADVICERECDDATE=? " +
					"WHERE BANK=? " +
					"AND BRANCH=? " +
					"AND INSTRUMENTCODE=? " +
					"AND INSTRUMENTSERIES=? " +
					"AND INSTRUMENTNO=? " +
					"AND REGISTERSRNO=?";
		try{
			dataCtlr.addupdatedeleteRecord(sql, colnames, colvalues);
		} catch (Exception Ex){
			System.out.println("---Error updating ADVREFNO in INREMRERISTER----" +Ex.getMessage());
		}
	}
	
	/**
	 * ADVICESTATUS always becomes 'E'. When blnUncustomer is true, INSTAUTH is set to 'E' and
	 * INSTSTATUS to 'P'. When it is false, both are written as empty strings. Update failures are
	 * only printed.
	 */
	private void updateAdviseStatus(String strBank, String strBranch, long lngBatchNo, Date dtAdv, boolean blnUncustomer, String strBeforeAfterFlag, Date dtFormDate) throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
		String strInstValue="P";
		String strAuthFlag="E";
		// This formatting sits outside the try, so a failure on the form date does propagate to
		// the caller.
		String strFormDate = sdf.format(dtFormDate);
		if (!blnUncustomer) {
			strInstValue="";
			strAuthFlag="";
		}
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strAuthFlag);
		colvalues.add(strBeforeAfterFlag);
		colvalues.add(strInstValue);
		colvalues.add(strFormDate);
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		colvalues.add(sdf.format(dtAdv));
		String sql = "UPDATE REMADVISEHEADER set ADVICESTATUS='E', INSTAUTH=?, " +
			"ADVBEFOREAFTER=?, " +
			"INSTSTATUS=?, " +
			"FORM4DATE=? " +
			"WHERE BANK=? " +
			"AND BRANCH=? " +
			"AND ADVBATCHNO=?" +
			" AND ADVDATE=?";
		try{
			dataCtlr.addupdatedeleteRecord(sql, colnames, colvalues);
		} catch (Exception Ex){
			System.out.println("---Error updating instStatus----" +Ex.getMessage());
		}
		return;
	}
	
	/**
	 * Removes all transfer detail rows of the batch for the bank and branch. Deleting zero rows is
	 * not treated as an error.
	 */
	public boolean deleteTransferDetail(String Bank, String Branch, long xfrBatchNo) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo = 290;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colvalues.add(Bank);
		colvalues.add(Branch);
		colvalues.add(String.valueOf(xfrBatchNo));
		try {
			dataCtlr.deleteRecord(queryNo, colnames, colvalues);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());			
		}
		return true;
	}

public boolean deleteTransferHeader(String Bank, String Branch, long XfrBatchNo)throws Exception {
		
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=6106;


		colnames.add("String");
		colnames.add("String");
		colnames.add("long");

		colvalues.add(Bank);
		colvalues.add(Branch);
		colvalues.add(String.valueOf(XfrBatchNo));

		try {
			dataCtlr.deleteRecord(queryNo, colnames, colvalues);
		} catch (Exception ex) {
			throw new EJBException( ex.getMessage() );			
		}
		return true;
	}
	
	public boolean deleteRemAdviseDetail(String strBank, String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo = 3074;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtAdv));
		String strSql = "Delete from RemAdviseDetail where Bank=? and Branch=? " +
						"and AdvBatchNo=? and ADVBATCHDT=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql, colnames, colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * Returns the advice date of the header identified by bank, branch, batch number and entered
	 * date. An SQLException is reported as a fetch error naming REMADVISEHEADER.
	 */
	private Date fetchAdvDate(String strBank,	String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		
		QueryByExample qbe = new QueryByExample();
		RemAdviseHeader remaddhdr = null;
		remaddhdr = (RemAdviseHeader) qbe.makeExamplePO(RemAdviseHeader.class);
		remaddhdr.setBank(strBank);
		remaddhdr.setBranch(strBranch);
		remaddhdr.setAdvBatchNo(lngBatchNo);
		remaddhdr.setEnteredDate(dtAdv);
		
		try {
			remaddhdr = (RemAdviseHeader)getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			Object[] args = {"REMADVISEHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return remaddhdr.getAdvDate();
	}

	/**
	 * Rows are matched on entered date, not advice date.
	 */
	public boolean deleteRemAdviseHeader(String strBank, String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();

		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtAdv));
		String strSql="Delete from RemAdviseHeader where Bank=? and Branch=? and AdvBatchNo=? and entereddate=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql,colnames,colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * The voucher header is matched on XfrBatchNo and an effective date. addNewAdvice passes the
	 * entered date for it.
	 */
	public boolean deleteVoucherHdr(String strBank, String strBranch, long lngBatchNo, Date dtEffect) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=3076;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtEffect));
		String strSql="Delete from VoucherHeader where Bank=? and Branch=? " +
						"and XfrBatchNo=? and EFFECTIVEDATE=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql, colnames, colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * Reads strBank and strBranch from dhash. They must already be set by the caller, because
	 * addNewAdvice writes only "Bank" and "Branch" before this point. CurrentDate is stored twice:
	 * once as a date and once as a timestamp. Any insert failure is reported with a fixed message.
	 */
	public boolean addNewTransferHeader(DHash dhash) throws Exception {
		int queryNo = 2927;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("long");
		colnames.addElement("Date");
		colnames.addElement("Date");
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("String");

		colvalues.addElement(dhash.getString("strBank"));
		colvalues.addElement(dhash.getString("strBranch"));
		colvalues.addElement(String.valueOf(dhash.getLong("lngXfrBatchNo")));
		
		colvalues.addElement(dhash.getDate("CurrentDate"));
		
		colvalues.addElement(DateUtil.getTimestamp(dhash.getDate("CurrentDate")));
		
		colvalues.addElement(dhash.getString("strUserId"));
		colvalues.addElement("R");
		colvalues.addElement(dhash.getString("strInstrumentCode"));
		colvalues.addElement(dhash.getString("strInstrCurrencyCode"));


		try {
			dataCtlr.addNewRecord(queryNo,colnames,colvalues);
			return true;
		} catch (Exception ex) {
			throw new EJBException("Datamate:- Unable to Insert Record" );			
		}
	}
	
	

}
