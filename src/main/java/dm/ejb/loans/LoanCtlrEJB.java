/*
 * Session bean logic for transfer and loan-miscellaneous batches. It reads and changes
 * TransferHeader and TransferDetail rows, adjusts account shadow balances and cheque leaf
 * statuses, records inter-branch links, and drives authorisation, rejection and refund through
 * stored procedures. Nearly every method looks up a remote controller home from EJBHomeCache,
 * creates a bean, and hands it a numbered statement with two parallel vectors, one of type names
 * and one of values, whose order must match. Entry and edit methods change rows and then call
 * getCreditDebitTotal to mark the batch tallied or not. Authorisation first locks the affected
 * rows, then authorises locally or, for inter-branch batches, through multiAuth.
 */
package dm.ejb.loans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.ChequesCtlr;
import dm.ejb.trans.ChequesCtlrHome;
import dm.ejb.trans.CreditTransCtlr;
import dm.ejb.trans.CreditTransCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DataRowSet;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Holds no instance fields, so each call works only from its arguments and the controllers it
 * creates during that call; no remote bean is kept between calls. Most failures are rethrown as
 * EJBException or Exception with a fixed message, so the original cause is visible only where a
 * method prints it first. The finally blocks only drop local references; none of them calls
 * remove() on the beans they created.
 */
public class LoanCtlrEJB implements SessionBean {

    /**
     * Public no-argument constructor the container needs to instantiate the bean; there is nothing
     * to set up here or in the lifecycle methods at the end.
     */
    public LoanCtlrEJB() {
    }
    
    /**
     * Marks a batch tallied or untallied after entry. It finds the highest credit and debit serial
     * numbers already stored for the batch, then passes them with the given totals to
     * getCreditDebitTotal, which writes the header status and returns whether debit equals credit.
     * The amounts are passed both as plain amounts and as local-currency equivalents, and only the
     * equivalents decide the status. Any failure inside the try, including an unreadable result,
     * is printed and rethrown as a plain Exception with a fixed message.
     */
    public boolean tallyTransferLoanMiscBatch(DHash dhParam) throws
    Exception {

	// These stay 0 when a side has no rows yet: MAX over no rows yields SQL NULL, and getInt
	// returns 0 for NULL.
	int intCrSerialNo   = 0;
	int intDrSerialNo   = 0;

            String strTxnType   = dhParam.getString( "strTxnType"  );
	    String strBank      = dhParam.getString( "strBank"      );
            String strBranch    = dhParam.getString( "strBranch"    );
	    long   lngBatchNo   = dhParam.getLong  ( "lngBatchNo"   );
            double dblCreditAmt = dhParam.getDouble( "dblCreditAmt" );
            double dblDebitAmt  = dhParam.getDouble( "dblDebitAmt"  );

            DataCtlr  dataRemote  = null;
            RowSet    rsGetSrNos  = null;    
                
        // The home lookup and create happen before the try, so a failure here escapes without the
        // fixed-message wrapping below.
        DataCtlrHome  dataHome  = (DataCtlrHome) 
            EJBHomeCache.getHome("DataCtlr");
        dataRemote = dataHome.create();

	try{
            // Two single-row selects joined with UNION ALL, both aliased SrTRCR, so one column
            // name serves both rows; the first row carries the TRCR maximum and the second the
            // TRDR maximum. UNION ALL keeps both rows even when the two maxima are equal, where a
            // plain UNION would merge them into one row and leave no second row to read.
            String strGetSrNos = 
            "SELECT MAX(SERIALNO) SrTRCR FROM TRANSFERDETAIL WHERE "
            + "BATCHNO = " + lngBatchNo + " AND TXNINDICATOR = 'TRCR' "
            + "UNION ALL "
            + "SELECT MAX(SERIALNO) SrTRCR FROM TRANSFERDETAIL WHERE "
            + "BATCHNO =" + lngBatchNo + " AND TXNINDICATOR = 'TRDR'";

	    rsGetSrNos = dataRemote.getRowSet(strGetSrNos);

            // Rewinds so the two next() calls land on the credit row and then the debit row. If
            // fewer than two rows come back, reading the second value fails and the catch below
            // reports the fixed message.
            rsGetSrNos.beforeFirst();

            rsGetSrNos.next(); 
            intCrSerialNo = rsGetSrNos.getInt("SrTRCR");

            rsGetSrNos.next(); 
            intDrSerialNo = rsGetSrNos.getInt("SrTRCR");
            
            System.out.println("\n $$$$$$$$$$ intCrSerialNo :" + intCrSerialNo);
            System.out.println("\n $$$$$$$$$$ intDrSerialNo :" + intDrSerialNo);

            // The keys are the ones getCreditDebitTotal(Hashtable) reads; CreditAmt and DebitAmt
            // ride along, while the LCYEqui pair decides the status. Example: credit 1000.0 and
            // debit 1000.0 give status T and true; debit 999.5 gives U and false.
            Hashtable htblDtl = new Hashtable();

            htblDtl.put("CreditAmt",   new Double(dblCreditAmt));
            htblDtl.put("DebitAmt",    new Double(dblDebitAmt));
            htblDtl.put("CreditLCYEqui",   new Double(dblCreditAmt));
            htblDtl.put("DebitLCYEqui",    new Double(dblDebitAmt));
            htblDtl.put("DrSerialNo",  new Integer(intDrSerialNo));
            htblDtl.put("CrSerialNo",  new Integer(intCrSerialNo));
            htblDtl.put("BatchNo",     new Long(lngBatchNo));
            htblDtl.put("Bank",        strBank);
            htblDtl.put("Branch",      strBranch);
            htblDtl.put("TxnType",     strTxnType);

            System.out.println("\n\n ^^^^^^^^^^  htblDtl :" 
            		+ htblDtl);

            return getCreditDebitTotal(htblDtl);
	    
	} catch(Exception exc){
		// The cause is only printed; the caller receives just the fixed message.
		String excMessage = "Failed Transfer/LoanMisc Modification :" 
				+ exc;
		System.out.println(excMessage);
		throw new Exception 
		("Failed Transfer/LoanMisc Modification");
	} finally{
	    rsGetSrNos = null;	    
            dataRemote = null;
	    dataHome   = null;
	}
    }
    
    /**
     * Finishes saving a transfer batch. When the batch involves other branches, it writes link
     * rows with addRemoteTxnLink and stamps the batch through updateRmTransDtl; in every case it
     * then recomputes the tallied status with getCreditDebitTotal and returns that result. Unlike
     * tallyTransferLoanMiscBatch, the serial numbers and local-currency totals come from the
     * caller rather than from a query. Failures inside the try become an EJBException with a fixed
     * message; the MainCtlr lookup and create run before the try and propagate unwrapped.
     */
    public boolean updateTransfer(DHash dhParam) throws Exception{
    	SimpleDateFormat   listFormat  	= null;
		boolean blnCrDrTotal		= false;
		 MainCtlr        mainRemote  = null;
		 MainCtlrHome    mainHome    = 
                 (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
		 
		 mainRemote = mainHome.create();
	
    	// These are read before the try. strOprtOtherBranches, strRemoteBrDebit, strRemoteBrCredit
    	// and strBranch must be non-null for the comparisons below; a null there reaches the catch
    	// as a NullPointerException.
    	String    strOprtOtherBranches = dhParam.getString("strOprtOtherBranches");
    	long		lngBatchNo			 = dhParam.getLong("lngBatchNo");
    	String 	strRemoteBrDebit	 = dhParam.getString("strRemoteBrDebit");
    	String 	strRemoteBrCredit    = dhParam.getString("strRemoteBrCredit");
    	String    strBank              = dhParam.getString("strBank");
        String    strBranch 			 = dhParam.getString("strBranch");
        String 	  strUserCode 		 = dhParam.getString("strUserCode");
        String	strTxnId          		= dhParam.getString( "strTxnId" );
        java.sql.Date dtCurrentDate  = (java.sql.Date) dhParam.get("dtCurrentDate" );
        String	strTxnType			 = dhParam.getString("strTxnType");
        double	dblCreditLCYEqui	 = dhParam.getDouble("dblCreditLCYEqui");
        double	dblDebitLCYEqui		 = dhParam.getDouble("dblDebitLCYEqui");
        int		intDrSerialNo		 = dhParam.getInt("intDrSerialNo");
        int		intCrSerialNo		 = dhParam.getInt("intCrSerialNo");
    	
        // dtCurrentDate must be non-null, because SimpleDateFormat.format throws
        // NullPointerException on null, and this line sits outside the try, so that failure
        // escapes unwrapped.
        listFormat = new SimpleDateFormat("dd-MMM-yyyy");
        listFormat.format(dtCurrentDate);
        // The source batch is set to this batch inside the multi-branch block. The destination
        // batch stays 0 in every link row written here; it is filled later, when multiAuth calls
        // updateRmTxnLnk with action A.
        long	  lngSourceBatchNo			 = 0;
        long	  lngDestBatchNo			 = 0; 
        
        System.out.println("\n %%%%%%%%%%%%5 strRemoteBrDebit:" + strRemoteBrDebit);
        System.out.println("\n %%%%%%%%%%%%5 strRemoteBrCredit:" + strRemoteBrCredit);
        System.out.println("\n %%%%%%%%%%%%5 strBranch:" + strBranch);
        
	try {
	// Only Y, in any case, enables the link rows; any other value goes straight to the tally.
	if(strOprtOtherBranches.equalsIgnoreCase("Y")){
		int intInsert = 0;
		int intUpdate = 0;
		lngSourceBatchNo			 = lngBatchNo;
		
		// First link row, owned by the debit-side remote branch, written only when that branch is
		// given and differs from the batch's own branch. All link rows written here carry the same
		// source, own and destination branches and batch numbers, and differ only in strBranch,
		// the branch that owns the row.
		if(!strRemoteBrDebit.equals("") && !strBranch.equalsIgnoreCase(strRemoteBrDebit)){
			System.out.println("\n ########### !strBranch.equalsIgnoreCase(strRemoteBrDebit) ");
			// A fresh DHash replaces the caller's map each time, so no link row picks up keys left
			// over from an earlier one; the caller's map is not read again after this point.
			dhParam = new DHash();
			dhParam.putString("strBank", strBank);
			dhParam.putString("strBranch", strRemoteBrDebit);
			dhParam.put("strTxnDate", dtCurrentDate);
			dhParam.putString("strSourceBranch", strRemoteBrDebit);
			dhParam.putString("strTransBranch", strBranch);
			dhParam.putString("strDestBranch", strRemoteBrCredit);
			dhParam.putLong("lngSourceBatchNo", lngSourceBatchNo);
			dhParam.putLong("lngTransBatchNo", lngBatchNo);
			dhParam.putLong("lngDestBatchNo", lngDestBatchNo);
			dhParam.putString("strRemoteTxnId", strTxnId);
			dhParam.putString("strParticulars", "By IBR Transfer");
			dhParam.putString("strUserCode", strUserCode);
			System.out.println("\n\n dhParam :" + dhParam);
			intInsert = addRemoteTxnLink(dhParam);
			System.out.println("\n\n intInsert:" + intInsert);
		}
		
		// Second link row, owned by the credit-side remote branch. The extra test against the
		// debit branch prevents a duplicate row when both remote sides name the same branch.
		// Example: own branch 001, debit 002, credit 002 gives only the debit-side row here plus
		// the own-branch row below.
		if(!strRemoteBrCredit.equals("") && !strBranch.equalsIgnoreCase(strRemoteBrCredit) && !strRemoteBrDebit.equalsIgnoreCase(strRemoteBrCredit)){
			System.out.println("\n ########### !strBranch.equalsIgnoreCase(strRemoteBrCredit) ");			
			dhParam = new DHash();
			
			dhParam.putString("strBank", strBank);
			dhParam.putString("strBranch", strRemoteBrCredit);
			dhParam.put("strTxnDate", dtCurrentDate);
			dhParam.putString("strSourceBranch", strRemoteBrDebit);
			dhParam.putString("strTransBranch", strBranch);
			dhParam.putString("strDestBranch", strRemoteBrCredit);
			dhParam.putLong("lngSourceBatchNo", lngSourceBatchNo);
			dhParam.putLong("lngTransBatchNo", lngBatchNo);
			dhParam.putLong("lngDestBatchNo", lngDestBatchNo);
			dhParam.putString("strRemoteTxnId", strTxnId);
			dhParam.putString("strParticulars", "By IBR Transfer");
			dhParam.putString("strUserCode", strUserCode);
			System.out.println("\n\n dhParam :" + dhParam);
			intInsert = addRemoteTxnLink(dhParam);
			System.out.println("\n\n intInsert:" + intInsert);
		}
		
		// Java binds && tighter than ||, so this reads (debit branch given and foreign) or (credit
		// branch given and foreign). The own branch gets its row whenever either remote side is
		// foreign, even if the second row above was skipped as a duplicate. Example: own 001,
		// debit 002, credit 003 writes rows owned by 002, 003 and 001.
		if (!strRemoteBrDebit.equals("") && !strBranch.equalsIgnoreCase(strRemoteBrDebit) ||                 
                !strRemoteBrCredit.equals("") && !strBranch.equalsIgnoreCase(strRemoteBrCredit))
		{
			System.out.println("\n ########### !strBranch.equalsIgnoreCase(strRemoteBrCredit) ||||||||| ");
			dhParam = new DHash();
			dhParam.putString("strBank", strBank);
			dhParam.putString("strBranch", strBranch);
			dhParam.put("strTxnDate", dtCurrentDate);
			dhParam.putString("strSourceBranch", strRemoteBrDebit);
			dhParam.putString("strTransBranch", strBranch);
			dhParam.putString("strDestBranch", strRemoteBrCredit);
			dhParam.putLong("lngSourceBatchNo", lngSourceBatchNo);
			dhParam.putLong("lngTransBatchNo", lngBatchNo);
			dhParam.putLong("lngDestBatchNo", lngDestBatchNo);
			dhParam.putString("strRemoteTxnId", strTxnId);
			dhParam.putString("strParticulars", "By IBR Transfer");
			dhParam.putString("strUserCode", strUserCode);
			System.out.println("\n\n dhParam :" + dhParam);			
			intInsert = addRemoteTxnLink(dhParam);
			System.out.println("\n\n intInsert:" + intInsert);
		}		
		// Runs whenever the Y flag is set, even when no link row was written because both remote
		// branches were blank or equal to the own branch.
		dhParam = new DHash();		
		
		dhParam.putString("strBank",        strBank);
		dhParam.putString("strPrntBank",    strBank);
		dhParam.putString("strPrntBranch",  strBranch); 
		dhParam.putString("strRemoteTxnId", strTxnId);
		dhParam.put("dtBatchCreateDate",    dtCurrentDate);
		dhParam.putLong("lngTrfrBtchNo",    lngBatchNo);
		// Stamps this batch's detail rows with the parent branch and the remote transaction id;
		// see updateRmTransDtl for the two statements it runs.
		intUpdate = updateRmTransDtl(dhParam);
		
		System.out.println("\n\n intUpdate:" + intUpdate);
		}
		
		
        // Built after the optional link work so the tally reflects the batch as it now stands;
        // getCreditDebitTotal needs only the LCYEqui amounts, serial numbers, batch, bank, branch
        // and type.
        Hashtable htblDtl = new Hashtable();
        
        htblDtl.put("CreditLCYEqui",   new Double(dblCreditLCYEqui));
        htblDtl.put("DebitLCYEqui",    new Double(dblDebitLCYEqui));
        htblDtl.put("DrSerialNo",  new Integer(intDrSerialNo));
        htblDtl.put("CrSerialNo",  new Integer(intCrSerialNo));
        htblDtl.put("BatchNo",     new Long(lngBatchNo));
        htblDtl.put("Bank",        strBank);
        htblDtl.put("Branch",      strBranch);
        htblDtl.put("TxnType",     strTxnType);
        
        System.out.println("\n\n ^^^^^^^^^^  htblDtl :" 
        		+ htblDtl);
        
        // Writes status T or U and the last serial numbers to TransferHeader and copies the
        // transaction type onto every detail row of the batch before returning whether the totals
        // matched.
        blnCrDrTotal = getCreditDebitTotal(htblDtl);
        System.out.println("blnCrDrTotal:" + blnCrDrTotal);
	 
		return blnCrDrTotal;

        }catch (Exception e){

            // Every failure after the try begins ends here, including one from addRemoteTxnLink or
            // updateRmTransDtl. This method does nothing to undo writes made before the failure;
            // whether they persist depends on the transaction the container runs the call in.
            System.out.println("\n $$$$$$$$$$ Failure in the Exceution of the Transaction :" + e);
	        throw new EJBException("Failure in the Exceution of the Transaction");

        } finally {
    	listFormat   = null;
     }
            
    }
    
    /**
     * Removes one detail line from a transfer or loan-miscellaneous batch and backs its amount out
     * of the totals. It loads the line with getTransRec, optionally deletes its
     * reconciliation-side row, reverses the shadow balance on the line's account, lowers the
     * header total on the matching side and marks the header U, releases a debit line's cheque
     * leaf back to I, and finally deletes the detail row. Returns true, or throws EJBException
     * with a fixed message for any failure inside the try.
     */
    public boolean deleteTransferLoanMiscRec(DHash dhAdd) throws Exception{
    	boolean blnPays = false;
    	
    	String strBank         = dhAdd.getString ( "strBank"          );
    	String strBranch       = dhAdd.getString ( "strBranch"        );
    	java.sql.Date dtCurrentDate  = (java.sql.Date) dhAdd.get ( "dtCurrentDate" );
        String strSrlNo        = dhAdd.getString ( "strSrlNo"         );
        long   lngBatchNo      = dhAdd.getLong   ( "lngBatchNo"       );
        String strTxnType      = dhAdd.getString ( "strTxnType"            );
            
        DataCtlr dataRemote = null;
        // The DataCtlr lookup and create run before the try, so their failures propagate
        // unwrapped.
        DataCtlrHome dataHome  = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataRemote = dataHome.create();
   
        try{
        	DHash dhParam = new DHash();
        	// strSrlNo must parse as a long after trimming; otherwise the NumberFormatException
        	// ends in the catch below.
        	dhParam.put("lngSrlNo", new Long(strSrlNo.trim()));
        	dhParam.putLong("lngBatchNo", lngBatchNo);
        	dhParam.putString("strBank", strBank);
        	dhParam.putString("strBranch", strBranch);
        	// Stored under BatchCreateDate, the key getTransRec reads. getTransRec throws
        	// EJBException when no line matches bank, branch, date, type, batch and serial number,
        	// which aborts the delete before anything is changed.
        	dhParam.putDate("BatchCreateDate", dtCurrentDate);
        	dhParam.putString("strTxnType", strTxnType);
        	
        	System.out.println("\n\n %%%%%%%%%%% dhParam :" + dhParam);
        	
          	RowSet rsDtl         = getTransRec(dhParam);
        	// getTransRec has already confirmed a row exists, so first() lands on the line to
        	// delete. RemoteTxnId must be non-null for trim() to succeed.
        	rsDtl.first();
        	
        	String strRemoteTxnId = rsDtl.getString("RemoteTxnId").trim();
        	String strTxnIndicator = rsDtl.getString("TxnIndicator");
        	long lngAcctIsn = rsDtl.getLong("AccountISN");
        	double dblAmt = rsDtl.getDouble("TxnAmount");
        	String strChqNo = rsDtl.getString("INSTRUMENTNO");
        	
        	System.out.println("****************ChqNo**************" + strChqNo + "^^^^^^^^^");
        	
        	System.out.println("****************RemTn**************" + strRemoteTxnId + "^^^^^^");
        	
            String strUpdateAccMaster  = "";
            String strUpdateTransHdr   = "";
            String strUpdateChqStatus   = "";
        	
        	// When modifying, rows for reconciliation or head office accounts are removed as well
        	if(dhAdd.containsKey("TRASFER_MODIFY"))
            {
            	// Lists the branch's reconciliation account ISNs. The line qualifies for the extra
            	// delete when its account matches any of them, or matches the branch's head office
            	// account from AppParams.
            	RowSet rsDt = dataRemote.getRowSet("select RECONACCOUNTISN from RECONGLPARAMETER where bank = '" + strBank + "' and branch = '" + strBranch + "'");
            	boolean blnRecInt = false;
                if(rsDt != null && rsDt.first())
                {
                	// first() both checks that a row exists and moves onto it, so the rewind is
                	// needed for the loop to test that first row too; the loop stops at the first
                	// match.
                	rsDt.beforeFirst();
                	while(rsDt.next())
                	{
                		if( rsDt.getLong("RECONACCOUNTISN") == lngAcctIsn)	
                		{
                			blnRecInt = true;
                			break;
                		}
                	}                	
                }
                
                // Checked independently of the loop, so a head office line qualifies even when the
                // branch has no reconciliation accounts.
                if(AppParams.getBranchParam(strBank, strBranch).getHeadOfficeAcctIsn() == lngAcctIsn)
                	blnRecInt = true;
                
                if(blnRecInt)
                {
                	// Parallel vectors for deleteRecord 10394: bank, branch, the literal T, batch
                	// number, serial number and batch date, typed String, String, String, Long,
                	// Long, Date in that order. Moving an entry in one vector without the other
                	// would misalign the bindings.
                	Vector vctFldNames = new Vector();
                	Vector vctFldTypes = new Vector();
                	
                	vctFldTypes.add("String");
                	vctFldTypes.add("String");
                	vctFldTypes.add("String");
                	vctFldTypes.add("Long");
                	vctFldTypes.add("Long");
                	vctFldTypes.add("Date");
                	
                	vctFldNames.add(strBank);
                	vctFldNames.add(strBranch);
                	vctFldNames.add("T");
                	vctFldNames.add(new Long(lngBatchNo));
                	vctFldNames.add(new Long(strSrlNo.trim()));
                	vctFldNames.add(dtCurrentDate);
                	
                	dataRemote.deleteRecord(10394, vctFldTypes, vctFldNames);
                }
            }
        	// TRDR lines reduce the debit side; every other indicator is handled as credit.
        	// Example: a TRDR line of 250.0 runs ShadowBalDebit = ShadowBalDebit-250.0 on the
        	// line's account and subtracts 250.0 from the header's TotalDebitAmount, leaving the
        	// header status U until the batch is tallied again.
        	if(strTxnIndicator.equalsIgnoreCase("TRDR")){
            	strUpdateAccMaster = "update AccountMaster set ShadowBalDebit =ShadowBalDebit-" + dblAmt + " where AccountISN = " + lngAcctIsn ;
            	strUpdateTransHdr  = "update TransferHeader set STATUS='U',TotalDebitAmount = TotalDebitAmount - " + dblAmt + " where Bank='" + strBank + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo ;
            	// A cheque leaf is released only when the instrument number is non-null and
            	// neither empty nor a single space; the leaf is matched by the line's account ISN
            	// and that number.
            	if(strChqNo != null && !strChqNo.equalsIgnoreCase("") && !strChqNo.equalsIgnoreCase(" "))
            	{
                    strUpdateChqStatus = "update ChqLeafDetails set ChequeStatus = 'I' where AccountISN =" + lngAcctIsn + " and ChequeNo='" + strChqNo + "'" ;
                    System.out.println("\n\n $$$$$$$$$$ strUpdateChqStatus :" + strUpdateChqStatus);
                    dataRemote.updateRecord(strUpdateChqStatus);
            	}
        	}else{
            	strUpdateAccMaster = "update AccountMaster set ShadowBalCredit =ShadowBalCredit-" + dblAmt + " where AccountISN = " + lngAcctIsn ;
            	strUpdateTransHdr = "update TransferHeader set STATUS='U',TotalCreditAmount = TotalCreditAmount - " + dblAmt + " where Bank='" + strBank + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo ;
        	}
        		
        	// The formatted date appears only in the logged delete text; the delete itself binds
        	// the java.sql.Date value.
        	java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        	String strBatchCreateDate = lformat.format(dtCurrentDate);
        	
        	String strUpdateTransDtl	= "delete from TransferDetail where Bank='" + strBank + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo + 	" and SerialNo=" + strSrlNo + " and BATCHCREATEDATE='" + strBatchCreateDate +"'";
        	
        	// Bound values for deleteRecord 10143: bank, branch, batch number, serial number and
        	// batch date. The serial number is parsed here without trimming, so strSrlNo must hold
        	// digits only, with no surrounding spaces.
        	Vector vctFldNames = new Vector();
        	Vector vctFldTypes = new Vector();
       	
        	vctFldTypes.add("String");
        	vctFldTypes.add("String");
        	vctFldTypes.add("long");
        	vctFldTypes.add("long");
        	vctFldTypes.add("Date");
        	
        	vctFldNames.add(strBank);
        	vctFldNames.add(strBranch);
        	vctFldNames.add(new Long(lngBatchNo));
        	vctFldNames.add(new Long(Long.parseLong(strSrlNo)));
        	vctFldNames.add(dtCurrentDate);
        	
        	System.out.println("\n\n $$$$$$$$$$ strUpdateAccountMaster :" + strUpdateAccMaster);
        	// Writes run in this order: account balance, header total, then the detail delete. A
        	// failure part way through leaves the earlier updates as far as this method is
        	// concerned.
        	dataRemote.updateRecord(strUpdateAccMaster);
        	
        	System.out.println("\n\n $$$$$$$$$$ strUpdateTransHeader :" + strUpdateTransHdr);
        	dataRemote.updateRecord(strUpdateTransHdr); 
        	
        	System.out.println("\n\n $$$$$$$$$$ strUpdateTransferDtl :" + strUpdateTransDtl);
        	dataRemote.deleteRecord(10143, vctFldTypes, vctFldNames);
        	
        	blnPays = true;
        	return blnPays;
        }catch(Exception e){
        	System.out.println("\n %%%%%%%%% Transfer Deletion failed :" + e);
        	throw new EJBException("deletion failed");
        }finally{
        	dataRemote = null;
        	dataHome = null;
        }
    }

    /**
     * Applies an edited detail line to a saved batch. The old line comes from the caller's rsDtl
     * row set and the new values from the map. The method optionally inserts GL rows through
     * MainCtlr, adjusts the shadow balance and header total by the change in amount, moves cheque
     * leaf statuses for debit lines outside multi-branch batches, and rewrites the detail row
     * through one of four numbered statements. It returns true and does not re-tally the batch;
     * any failure is printed and rethrown as a plain Exception with a fixed message.
     */
    public boolean modifyTransfer(DHash dhTxfModify)throws Exception{
    	// Both beans are created before the try, so their lookup failures escape unwrapped.
    	DataCtlrHome 	  dataHome		   = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    	DataCtlr          dataRemote = dataHome.create();
    	MainCtlr        mainRemote  = null;
        MainCtlrHome    mainHome    = 
                        (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        mainRemote      = mainHome.create();
    	
        boolean blnTxfModify = true;

        String  strUpdateAccMaster = "";
        String  strUpdateTransHdr = "";
        String  strUpdateTransDtl = "";
        
        RowSet rsTransferDtl = null;
        RowSet rsTransferHdr = null;
        
        try{
        // Sentinel built with the deprecated java.sql.Date(year minus 1900, month, day)
        // constructor; only its dd-MMM-yyyy text is used, to recognise an instrument date that
        // stands for no date.
        Date dtMin        = new Date(-1900,0,0);

        String  strBank              = dhTxfModify.getString("strBank");
        String  strBranch            = dhTxfModify.getString("strBranch");
        String  strScheme            = dhTxfModify.getString("strScheme");
        String  strModule            = dhTxfModify.getString("strModule");
        String  strAccountNo         = dhTxfModify.getString("strAccountNo");
        String  strUserCode          = dhTxfModify.getString("strUserCode");       
        long   lngAcctIsn            = dhTxfModify.getLong("lngAccountISN");
        double dblAmount			 = dhTxfModify.getDouble("dblTxnAmount");
        String  strTxnIndicator      = dhTxfModify.getString("strTxnIndicator");
        String  strTrCur             = dhTxfModify.getString("strAcctCurrencyCode");
        String	strParticular 		 = dhTxfModify.getString("strParticulars");
        String  strInstCode         = dhTxfModify.getString("strInstrCode");
        double  dblExRt              = dhTxfModify.getDouble("dblExchRate");
        long    lngInstNo            = dhTxfModify.getLong("lngChequeNo");
        double  dblEquiAmt           = dhTxfModify.getDouble("dblEquiAmount");
        // dtChequeDate must be present and non-null, because it is formatted unconditionally
        // below.
        java.sql.Date dtInstDt      = (java.sql.Date)dhTxfModify.get("dtChequeDate");
        java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        String dtInstDate = "";
        boolean blnMultiBranch		 = dhTxfModify.getBoolean("blnMultiBranch");
        String  strExcptnCd          = dhTxfModify.getString("strExceptionCode");
        String  strExcptnlTxn        = dhTxfModify.getString("strExcptnlTxn");

        String dtMinDate = lformat.format(dtMin);
        String dtInstDateCheck = lformat.format(dtInstDt);

        // an instrument date equal to the minimum date means no date was given
        if(dtMinDate.equalsIgnoreCase(dtInstDateCheck)){
            dtInstDate = "";
        }
        else{
            dtInstDate = lformat.format(dtInstDt);
        }


        java.sql.Date dtValDt = null;
        String strValDtDate = null;

        // The value-dating date is optional; its presence also picks the detail statement that
        // includes a ValueDatingDate column further down.
        if(dhTxfModify.containsKey("dtValueDatingDate")){
            dtValDt = (java.sql.Date)dhTxfModify.get("dtValueDatingDate");
            strValDtDate = lformat.format(dtValDt);
        }

            // The caller passes the old detail and header rows as row sets; only the first row of
            // each is used.
            rsTransferDtl = (RowSet)dhTxfModify.get("rsDtl");
            rsTransferHdr = (RowSet)dhTxfModify.get("rsHeader");
            
            rsTransferDtl.beforeFirst();            
            rsTransferDtl.next();
            
            rsTransferHdr.beforeFirst();
            rsTransferHdr.next();

            // Values of the line before the edit: the old account ISN and amount drive the balance
            // adjustment, the serial and batch numbers identify the row to rewrite, and the old
            // instrument number identifies the leaf to release.
            long   lngOldAccountISN  = rsTransferDtl.getLong("AccountISN");
            double dblOldAmount = rsTransferDtl.getDouble("TxnAmount");
        long   lngTxnSrlNo       = rsTransferDtl.getLong("SerialNo"); 
        long   lngBatchNo        = rsTransferDtl.getLong("BatchNo");
        long   lngOldInstrNo = rsTransferDtl.getLong("INSTRUMENTNO");
        String	strRemoteTxnId		= rsTransferDtl.getString("RemoteTxnId").trim();

            // GL rows are inserted only when valgl is Y and the GL list is non-empty. They are
            // keyed to this batch and serial number with transaction type T, status E and action
            // I, and the optional FromTransferModify and OldAdviceNo keys are passed through
            // unchanged.
            DHash dhGl = new DHash();
            ArrayList arlGlList = new ArrayList();
        	String strValgl = "";
            if(dhTxfModify.containsKey("valgl")){
                strValgl = dhTxfModify.getString("valgl");
        	}
       	if(strValgl.equals("Y")){ 
       	arlGlList = (ArrayList)dhTxfModify.get("GL");
       	}
       	if(arlGlList != null){
       		if(arlGlList.size()>0){
       System.out.println(" insert GL");
   dhGl.putString("Bank",strBank);
   dhGl.putString("Branch",strBranch);
   dhGl.putString("TxnType","T");
   dhGl.putLong("BatchNo",lngBatchNo);
   dhGl.putLong("IwTxnNo",lngTxnSrlNo);
   dhGl.putString("Status","E");
   dhGl.putString("action","I");
   if(dhTxfModify.containsKey("FromTransferModify")){
		           	dhGl.put("FromTransferModify",dhTxfModify.getString("FromTransferModify"));
		           }
		           if(dhTxfModify.containsKey("OldAdviceNo")){
		           		dhGl.putLong("OldAdviceNo",dhTxfModify.getLong("OldAdviceNo"));	
		           }
       // The rethrow keeps the failure, which the outer catch turns into the fixed Transfer Modify
       // Failed message. The GL insert runs before any balance or detail update.
       try{
       	mainRemote.insertGLRec(arlGlList,dhGl);
       	}catch(Exception e){ throw e; }
           }
       }

        System.out.println("-----lngOldAccountISN----:"+lngOldAccountISN);
        System.out.println("-----lngNewAccountISN----:"+lngAcctIsn);
        
        String strTxnName = (String)dhTxfModify.get("TransactionName");
        
    
        // When the account is unchanged, a TransactionName of Transfer removes the whole old
        // amount from the shadow balance; otherwise only the difference is removed. Example: old
        // 500.0, new 300.0 gives ShadowBalDebit-(500.0) for Transfer and ShadowBalDebit-(200.0)
        // otherwise; a new amount of 700.0 gives -(-200.0), raising the balance by 200. When the
        // account changed, strUpdateAccMaster stays empty and no balance update runs.
        if(strTxnIndicator.equalsIgnoreCase("TRDR")){
            if(lngOldAccountISN == lngAcctIsn){
            	if((strTxnName != null) && (strTxnName.equalsIgnoreCase("Transfer")))
            		strUpdateAccMaster = "update AccountMaster set ShadowBalDebit =ShadowBalDebit-(" + (dblOldAmount) + ") where AccountISN = " + lngOldAccountISN ;
            	else
	        		strUpdateAccMaster = "update AccountMaster set ShadowBalDebit =ShadowBalDebit-(" + (dblOldAmount - dblAmount) + ") where AccountISN = " + lngOldAccountISN ;
            }
            
            // The header total always moves by old minus new, whichever account the line now uses.
            // Example: old 500.0, new 300.0 lowers TotalDebitAmount by 200.0.
            strUpdateTransHdr  = "update TransferHeader set TotalDebitAmount = TotalDebitAmount - " + (dblOldAmount - dblAmount) + " where Bank='" + strBank  + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo;
            
            System.out.println("blnMultiBranch     " + blnMultiBranch);
            if(!blnMultiBranch)
            {
            	if(lngOldInstrNo > 0)
            	{
            		String strUpdateChqStatus = "update ChqLeafDetails set ChequeStatus = 'I' where AccountISN =" + lngOldAccountISN + " and CHEQUENO=" + lngOldInstrNo;
            		dataRemote.updateRecord(strUpdateChqStatus);
            	}
            	if(lngInstNo > 0)
            	{
            		String strUpdateChqStatus = "update ChqLeafDetails set ChequeStatus = 'P' where AccountISN =" + lngAcctIsn + " and CHEQUENO=" + lngInstNo;
            		dataRemote.updateRecord(strUpdateChqStatus);
            	}
            	
            } 
        }else{
            // Credit-side mirror of the debit rule, applied to ShadowBalCredit and
            // TotalCreditAmount; credit lines never change cheque leaves.
            if(lngOldAccountISN == lngAcctIsn){
            	if((strTxnName != null) && (strTxnName.equalsIgnoreCase("Transfer")))
            		strUpdateAccMaster = "update AccountMaster set ShadowBalCredit =ShadowBalCredit-(" + (dblOldAmount) + ") where AccountISN = " + lngOldAccountISN ;
            	else
	                strUpdateAccMaster = "update AccountMaster set ShadowBalCredit =ShadowBalCredit-(" + (dblOldAmount - dblAmount) + ") where AccountISN = " + lngOldAccountISN ;
            }
            strUpdateTransHdr  = "update TransferHeader set TotalCreditAmount = TotalCreditAmount - " + ( dblOldAmount - dblAmount) + " where Bank='" + strBank  + "' and Branch='" + strBranch + "' and  BatchNo=" + lngBatchNo;
        }
        
        // The series defaults to empty text when the caller omits it.
        String strChqSeries = "";
        if(dhTxfModify.containsKey("strChqSeries"))
    		   strChqSeries = dhTxfModify.getString("strChqSeries");

         // vctStrNames and vctStrTypes run in parallel: entry n of one gives the value and entry n
         // of the other its type for the chosen statement. With a value date they hold 20 entries,
         // or 18 when the instrument number is 0; without a value date, 19 or 17.
         Vector vctStrTypes = new Vector();
         Vector vctStrNames = new Vector();
        
         int intTypeStNames=0;
         if(dhTxfModify.containsKey("dtValueDatingDate")){
         
        	// This text is only logged at the end; the update itself runs as statement
        	// intTypeStNames with the bound vectors.
        	strUpdateTransDtl  = "update TransferDetail set Module='" + strModule + "', Scheme='" + strScheme + "', AccountNo='" + strAccountNo + "',AccountISN=" + lngAcctIsn + ",ValueDatingDate='" + strValDtDate + "',CurrencyCode='" + strTrCur + "',TxnAmount=" + dblAmount + ",ExchangeRate=" + dblExRt + ",LCYequivalent="  + dblEquiAmt + ",InstrumentType='" + strInstCode + "',InstrumentNo=" + lngInstNo + ",InstrumentDate='" + dtInstDate + "',Particulars='" + strParticular +  "',ExceptionalTxn='" + strExcptnlTxn + "',ExceptionCode='" + strExcptnCd + "',series='" + strChqSeries + "'  where Bank='" + strBank + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo + " and SerialNo=" + lngTxnSrlNo;
        	
        	// With a value date the statement is 10144, or 10440 when there is no instrument
        	// number, so the statement id and the vector lengths change together.
        	intTypeStNames = 10144;
        	
        	// without an instrument number the instrument number and date are not updated
        	if(lngInstNo == 0)
            	intTypeStNames =10440;
        	            
        	vctStrNames.add(strModule);
            vctStrNames.add(strScheme);
            vctStrNames.add(strAccountNo);
            vctStrNames.add(new Long(lngAcctIsn));
            vctStrNames.add(dtValDt);
            vctStrNames.add(strTrCur);
            vctStrNames.add(new Double(dblAmount));
            vctStrNames.add(new Double(dblExRt));
            vctStrNames.add(new Double(dblEquiAmt));
            vctStrNames.add(strInstCode);
            // The instrument number and date are added to the values and to the types under the
            // same test, which keeps the two vectors aligned.
            if(lngInstNo != 0)
            {
            	vctStrNames.add(new Long(lngInstNo));
            	vctStrNames.add(dtInstDt);
            }
            vctStrNames.add(strParticular);
            vctStrNames.add(strExcptnlTxn);
            vctStrNames.add(strExcptnCd);
            vctStrNames.add(strChqSeries);
            vctStrNames.add(strBank);
            vctStrNames.add(strBranch);
            vctStrNames.add(new Long(lngBatchNo));
            vctStrNames.add(new Long(lngTxnSrlNo));

            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("long");
            vctStrTypes.add("Date");
            vctStrTypes.add("String");
            vctStrTypes.add("Double");
            vctStrTypes.add("Double");
            vctStrTypes.add("Double");
            vctStrTypes.add("String");
            if(lngInstNo != 0)
            {
            	vctStrTypes.add("long");
            	vctStrTypes.add("Date");
            }
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("long");
            vctStrTypes.add("long");
        }else{
        	strUpdateTransDtl  = "update TransferDetail set Module='" + strModule + "', Scheme='" + strScheme + "', AccountNo='" + strAccountNo + "',AccountISN=" + lngAcctIsn + ",CurrencyCode='" + strTrCur + "',TxnAmount=" + dblAmount + ",ExchangeRate=" + dblExRt + ",LCYequivalent="  + dblEquiAmt + ",InstrumentType='" + strInstCode + "',InstrumentNo=" + lngInstNo + ",InstrumentDate='" + dtInstDate + "',Particulars='" + strParticular +  "',ExceptionalTxn='" + strExcptnlTxn + "',ExceptionCode='" + strExcptnCd + "',series='" + strChqSeries + "'  where Bank='" + strBank + "' and Branch='" + strBranch + "' and BatchNo=" + lngBatchNo + " and SerialNo=" + lngTxnSrlNo;
            // Without a value date the statement is 10145, or 10441 when there is no instrument
            // number.
            intTypeStNames = 10145;
            
            // without an instrument number the instrument number and date are not updated
            if(lngInstNo == 0)
            	intTypeStNames =10441;
            
            vctStrNames.add(strModule);
            vctStrNames.add(strScheme);
            vctStrNames.add(strAccountNo);
            vctStrNames.add(new Long(lngAcctIsn));
            vctStrNames.add(strTrCur);
            vctStrNames.add(new Double(dblAmount));
            vctStrNames.add(new Double(dblExRt));
            vctStrNames.add(new Double(dblEquiAmt));
            vctStrNames.add(strInstCode);
            if(lngInstNo !=0)
            {
            	vctStrNames.add(new Long(lngInstNo));
              	vctStrNames.add(dtInstDt);
            }
            vctStrNames.add(strParticular);
            vctStrNames.add(strExcptnlTxn);
            vctStrNames.add(strExcptnCd);
            vctStrNames.add(strChqSeries);
            vctStrNames.add(strBank);
            vctStrNames.add(strBranch);
            vctStrNames.add(new Long(lngBatchNo));
            vctStrNames.add(new Long(lngTxnSrlNo));

            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("long");
            vctStrTypes.add("String");
            vctStrTypes.add("Double");
            vctStrTypes.add("Double");
            vctStrTypes.add("Double");
            vctStrTypes.add("String");
            if(lngInstNo != 0)
            {
            	vctStrTypes.add("long");
            	vctStrTypes.add("Date");
            }
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("String");
            vctStrTypes.add("long");
            vctStrTypes.add("long");
        }
          // Empty when the account changed, in which case only the header and detail updates run;
          // the order is balance, header, then detail.
          if (!strUpdateAccMaster.equals(""))
              dataRemote.updateRecord(strUpdateAccMaster);
          System.out.println("\n\n $$$$$$$$$$ strUpdateTransHeader :" + strUpdateTransHdr);
          dataRemote.updateRecord(strUpdateTransHdr);
          System.out.println("\n\n $$$$$$$$$$ strUpdateTransferDtl :" + strUpdateTransDtl);
          dataRemote.updateRecord(intTypeStNames,vctStrTypes,vctStrNames);
          
          blnTxfModify = true;
          
          return blnTxfModify;
        } catch(Exception exc){
            String excMessage = "Transfer Modify Failed :" 
            		+ exc;
            System.out.println(excMessage);
            throw new Exception("Transfer Modify Failed");
        } finally{
        	dataRemote = null;
        	dataHome = null;
        	rsTransferDtl = null;
        	rsTransferHdr = null;
        }

    }
    
        
    
    /**
     * Stamps the detail rows of one batch for an inter-branch transfer with two numbered updates
     * that share one type list. Statement 10146 binds the parent branch first; statement 10147
     * binds the remote transaction id first. Each is followed by bank, parent branch, batch number
     * and batch date. Only the row count of the second update is returned.
     */
    public int updateRmTransDtl(DHash dhParam) throws Exception{
    	String        strBank			   	= dhParam.getString("strBank");
        String        strPrntBank          	= dhParam.getString("strPrntBank");
        String        strPrntBranch        	= dhParam.getString("strPrntBranch");
        String        strRemoteTxnId     	= dhParam.getString("strRemoteTxnId");
        java.sql.Date dtBatchCreateDate  	= (java.sql.Date) dhParam.get("dtBatchCreateDate" );        
        SimpleDateFormat listFormat 		= new SimpleDateFormat("dd-MMM-yyyy");
        // dtBatchCreateDate must be non-null; it is formatted before the try, so a null throws
        // NullPointerException unwrapped.
        String 		  strBatchCreateDate 	= listFormat.format(dtBatchCreateDate);
        long   		  lngTrfrBtchNo 	    = dhParam.getLong("lngTrfrBtchNo");
        
        DataCtlr      dataRemote    		= null;
        
        int			  intUpdate				= 0;
        int			  intUpdate1			= 0;
        Vector		  vctFldName			= new Vector();
        Vector		  vctFldTyp				= new Vector();
           
        DataCtlrHome  dataHome = (DataCtlrHome)
                                 EJBHomeCache.getHome("DataCtlr");           
        dataRemote = dataHome.create();
        try{
        
        // One type list serves both updates: String, String, String, long, Date.
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("long");
        vctFldTyp.addElement("Date");

        // The parent branch appears twice, as the first bound value and again as the branch in the
        // row filter.
        vctFldName.addElement(strPrntBranch);
        vctFldName.addElement(strBank);
        vctFldName.addElement(strPrntBranch);
        vctFldName.addElement(new Long(lngTrfrBtchNo));
        vctFldName.addElement(dtBatchCreateDate);
        
        intUpdate = dataRemote.updateRecord(10146, vctFldTyp, vctFldName);
        
        // clear() empties the value vector for reuse, while the type vector is reused as is, so
        // the second statement must take the same five types in the same order.
        vctFldName.clear();
        vctFldName.addElement(strRemoteTxnId);
        vctFldName.addElement(strBank);
        vctFldName.addElement(strPrntBranch);
        vctFldName.addElement(new Long(lngTrfrBtchNo));
        vctFldName.addElement(dtBatchCreateDate);
        
        intUpdate1 = dataRemote.updateRecord(10147, vctFldTyp, vctFldName);
        
        // A failure in either update becomes the same EJBException, so the caller cannot tell
        // which one failed.
        return intUpdate1;
        }catch (Exception e){
        	throw new EJBException("Problem in Updating Remote Details");
        }finally{
        	dataRemote = null;
            dataHome   = null;
        }
        
    }

	/**
	 * Fetches the batch's detail lines through statement 407, bound with bank, branch, batch
	 * number, batch date, transaction type and branch again. transferLoanMiscAuth passes the
	 * result to multiAuth as the filter row set, where each row's RemoteBranch receives one new
	 * batch number. It confirms at least one row exists, rewinds, and returns the set positioned
	 * before its first row; an empty result or any failure becomes EJBException.
	 */
	public RowSet getRemoteTransDtl(DHash dhParam)throws Exception
	{
		RowSet rsDtl = null;
    String strBank  = dhParam.getString("strBank");
    String strBranch = dhParam.getString("strBranch");
    java.sql.Date dtBatchCreateDate  = (java.sql.Date) dhParam.get("BatchCreateDate" );
	SimpleDateFormat listFormat = new SimpleDateFormat("dd-MMM-yyyy");
	String strBatchCreateDate = listFormat.format(dtBatchCreateDate);
    long   lngBatchNo = dhParam.getLong("lngBatchNo");
    String strTxnType = dhParam.getString("strTxnType");
    int query = 407;
    DataCtlr      dataRemote        = null;
   
      
    Vector vctFldTyp = new Vector();
    Vector vctFldName = new Vector();
        
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("long");
            vctFldTyp.addElement("Date");
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("String");
                
            vctFldName.addElement(strBank);
            vctFldName.addElement(strBranch);
            vctFldName.addElement(String.valueOf(lngBatchNo));
            vctFldName.addElement(dtBatchCreateDate);
            vctFldName.addElement(strTxnType);
            vctFldName.addElement(strBranch);
   DataCtlrHome  dataHome = (DataCtlrHome)
																	EJBHomeCache.getHome("DataCtlr");	      
        	dataRemote = dataHome.create();
        try
        {
        	rsDtl = dataRemote.getRowSet(query,vctFldTyp, vctFldName);
        	
        	rsDtl.beforeFirst();
            if(rsDtl.next()!=true)
            {
            	throw new Exception("Record not Found");
            }
            rsDtl.beforeFirst();

        
        }catch(Exception e){
            throw new EJBException("No record found in TransferDetail");
        } finally{
            dataRemote   = null;
            	dataHome   = null;
         }
        
        return rsDtl;
	}
	
	/**
	 * Same bindings as getRemoteTransDtl but statement 406; transferLoanMiscAuth passes this
	 * result to multiAuth as the full list of remote lines, one contra entry per row. It calls
	 * next() without rewinding first, so the emptiness check starts from wherever getRowSet leaves
	 * the cursor; it rewinds before returning.
	 */
	public RowSet getAllRemoteTransDtl(DHash dhParam)throws Exception
	{
		RowSet rsDtl = null;
		String strBank  = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		java.sql.Date dtBatchCreateDate  = (java.sql.Date) dhParam.get("BatchCreateDate" );
		SimpleDateFormat listFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strBatchCreateDate = listFormat.format(dtBatchCreateDate);
		long   lngBatchNo = dhParam.getLong("lngBatchNo");
		String strTxnType = dhParam.getString("strTxnType");
		int query = 406;
		DataCtlr      dataRemote        = null;
   
      
		Vector vctFldTyp = new Vector();
		Vector vctFldName = new Vector();
        
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("long");
            vctFldTyp.addElement("Date");
            vctFldTyp.addElement("String");
            vctFldTyp.addElement("String");
                
            vctFldName.addElement(strBank);
            vctFldName.addElement(strBranch);
            vctFldName.addElement(String.valueOf(lngBatchNo));
            vctFldName.addElement(dtBatchCreateDate);
            vctFldName.addElement(strTxnType);
            vctFldName.addElement(strBranch);
		DataCtlrHome  dataHome = (DataCtlrHome)
																	EJBHomeCache.getHome("DataCtlr");	      
        	dataRemote = dataHome.create();
        try
        {
        	rsDtl = dataRemote.getRowSet(query,vctFldTyp, vctFldName);
            if(rsDtl.next()!=true)
            {
            	throw new Exception("Record not Found");
            }
            else
            {
            	rsDtl.beforeFirst();
            }
        
        }catch(Exception e){
            throw new EJBException("No record found in TransferDetail");
        } finally{
            dataRemote   = null;
            	dataHome   = null;
         }
        
        return rsDtl;
	}
	
	/**
	 * Authorises a transfer or loan-miscellaneous batch. It first locks the rows listed in
	 * dhAllAuthList through MainCtlr using the caller's lock handle id, reporting any lock failure
	 * as rows changed by another transaction. It then reads RemoteTxnId from the first header row:
	 * a non-blank id marks an inter-branch batch, authorised through multiAuth, while a blank id
	 * calls procedure 9002 through performTransferAuthorisation. Returns multiAuth's result, or
	 * true on the local path.
	 */
	public boolean transferLoanMiscAuth(DHash hshAuth)
    throws Exception{
		String strBank  = hshAuth.getString("strBank");
    	String strBranch = hshAuth.getString("strBranch");
    	String strIBRGLModule = hshAuth.getString("strIBRGLModule");
    	String strIBRGLScheme = hshAuth.getString("strIBRGLScheme");
    	String strIBRGLAccountNo = hshAuth.getString("strIBRGLAccountNo");
    	long lngIBRGLAccountISN = hshAuth.getLong("lngIBRGLAccountISN");
        String strUserID = hshAuth.getString("strUserID");
        java.sql.Date dtCurrentDate  = (java.sql.Date) hshAuth.get("dtCurrentDate" );
        RowSet rsDtl = (RowSet) hshAuth.get("rsTransHeaderDtl");
        RowSet rstemp = null;
        long lngBatchNo = hshAuth.getLong("lngBatchNo");
        String strTxnType = hshAuth.getString("strTxnType");
        boolean blnTxfLoanMisc = true;

        MainCtlr        mainRemote  = null;
        MainCtlrHome    mainHome    = 
                        (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        mainRemote      = mainHome.create();
    
						// Locking runs in its own try so its failure is reported with its own
						// message before any authorisation work starts.
						try
						{
						DHash dhAllAuthList = (DHash)hshAuth.get("dhAllAuthList");
						DHash dhAllAuthListTypes = (DHash)hshAuth.get("dhAllAuthListTypes");
						String strLockHandleID =  hshAuth.getString("strLockHandleID");
						Vector vctLock = new Vector();
						Vector vctLockTyp = new Vector();
						vctLock.addElement(strLockHandleID);
						vctLock.addElement("lockrows");
										vctLockTyp.addElement("String");
										vctLockTyp.addElement("String");
										System.out.println("......................................................................................................................................	mainRemote.dolockDatabase("+dhAllAuthList);
										mainRemote.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,vctLock,vctLockTyp);
								}catch(Exception exc)
								{
								throw new Exception("One/More Accounts modified by some other Transaction");
								
								}
    
         try {
        rsDtl.beforeFirst();
        rsDtl.next();
 			
        // RemoteTxnId must be non-null; trim() makes an all-space id count as blank.
        if(!rsDtl.getString("RemoteTxnId").trim().equals("")){
        
        DHash dhParam = new DHash();
        dhParam.putString("strBank", strBank);
        dhParam.putString("strBranch", strBranch);
        // The keys are those read by getRemoteTransDtl and getAllRemoteTransDtl; the current date
        // passed in serves as the batch date.
        dhParam.put("BatchCreateDate", dtCurrentDate);
        dhParam.putLong("lngBatchNo", lngBatchNo);
        dhParam.putString("strTxnType", strTxnType);
        
        System.out.println("\n %%%%%%%%%%% calling getRemoteTransDtl :dhParam:" + dhParam);
        // Both fetches run before any posting, and each throws EJBException when the batch has no
        // matching rows, so a failure here leaves nothing posted.
        rstemp = getRemoteTransDtl(dhParam);
        
        System.out.println("\n %%%%%%%%%%% calling getAllRemoteTransDtl :dhParam:" + dhParam);
        rsDtl = getAllRemoteTransDtl(dhParam);
        
        rstemp.beforeFirst();
        rsDtl.beforeFirst();
        
        // Carries both row sets plus the inter-branch GL account that multiAuth places on the
        // opposite side of every remote entry.
        DHash dhMulti = new DHash();
        dhMulti.put("rsRemote", rsDtl);
        dhMulti.put("rsRemoteFilter", rstemp);
        dhMulti.putString("strBank", strBank);
        dhMulti.putString("strBranch", strBranch);
        dhMulti.putString("strIBRGLModule", strIBRGLModule);
        dhMulti.putString("strIBRGLScheme", strIBRGLScheme);
        dhMulti.putString("strIBRGLAccountNo", strIBRGLAccountNo);
        dhMulti.putLong("lngIBRGLAccountISN", lngIBRGLAccountISN);
        dhMulti.putString("strUserID", strUserID);
        dhMulti.put("dtCurrentDate", dtCurrentDate);
        dhMulti.putLong("lngBatchNo", lngBatchNo);
        dhMulti.putLong("intInstrumentNo", lngBatchNo);
        dhMulti.putLong("dtInstrustrumentDate", lngBatchNo);
	   
	    System.out.println("\n %%%%%%%%%%% calling multiAuth :dhMulti:" + dhMulti);
        blnTxfLoanMisc = multiAuth(dhMulti);
        
        }        
        
        else{
        	
        	java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        	String strBatchCreateDate = lformat.format(dtCurrentDate);
        	
        	// Values for procedure 9002 in the order of its type list: bank, branch, date, action
        	// A, user, batch number as text, T and N.
        	Vector vctFldNames = new Vector();
        	
        	vctFldNames.add(strBank);
        	vctFldNames.add(strBranch);
        	vctFldNames.add(dtCurrentDate);
        	vctFldNames.add("A");
        	vctFldNames.add(strUserID);
        	vctFldNames.add(String.valueOf(lngBatchNo));
        	vctFldNames.add("T");
        	vctFldNames.add("N");
        	
        	performTransferAuthorisation(vctFldNames);
        }
		}
		
		catch(Exception e){
			System.out.println("Failed to Authorise :" + e);
			blnTxfLoanMisc = false;			
			throw e;
			
		}finally {
    	mainHome = null;
    	mainRemote = null;
    	rstemp = null;
    	rsDtl = null;
        }
         
         return blnTxfLoanMisc;   	    
    }
	
	/**
	 * Authorises a refund batch. It locks the listed rows exactly as transferLoanMiscAuth does,
	 * then calls procedure 9462 through performRefundAuthorisation with bank, branch, date, the
	 * caller's strAction, user, batch number and transaction type. Returns true; a failure after
	 * the lock is printed and rethrown unchanged.
	 */
	public boolean refundAuth(DHash hshAuth)throws Exception{
		boolean refundAuth = true;
		
		String strBank  = hshAuth.getString("strBank");
    	String strBranch = hshAuth.getString("strBranch");
    	String strIBRGLModule = hshAuth.getString("strIBRGLModule");
    	String strIBRGLScheme = hshAuth.getString("strIBRGLScheme");
    	String strIBRGLAccountNo = hshAuth.getString("strIBRGLAccountNo");
    	long lngIBRGLAccountISN = hshAuth.getLong("lngIBRGLAccountISN");
        String strUserID = hshAuth.getString("strUserID");
        java.sql.Date dtCurrentDate  = (java.sql.Date) hshAuth.get("dtCurrentDate" );
        RowSet rsDtl = (RowSet) hshAuth.get("rsTransHeaderDtl");
        long lngBatchNo = hshAuth.getLong("lngBatchNo");
        String strTxnType = hshAuth.getString("strTxnType");

        MainCtlr        mainRemote  = null;
        MainCtlrHome    mainHome    = 
                        (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        mainRemote      = mainHome.create();

	try
	{
		// Same lock sequence as in transferLoanMiscAuth: the handle id and the literal lockrows,
		// both typed String, go with the caller's list of rows and their types.
		DHash dhAllAuthList = (DHash)hshAuth.get("dhAllAuthList");
		DHash dhAllAuthListTypes = (DHash)hshAuth.get("dhAllAuthListTypes");
		String strLockHandleID =  hshAuth.getString("strLockHandleID");
		Vector vctLock = new Vector();
		Vector vctLockTyp = new Vector();
		vctLock.addElement(strLockHandleID);
		vctLock.addElement("lockrows");
		vctLockTyp.addElement("String");
		vctLockTyp.addElement("String");
		System.out.println("......................................................................................................................................	mainRemote.dolockDatabase("+dhAllAuthList);
		mainRemote.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,vctLock,vctLockTyp);
		}catch(Exception exc){
			throw new Exception("One/More Accounts modified by some other Transaction");
		}
		
		try{
			java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String strBatchCreateDate = lformat.format(dtCurrentDate);
			Vector vctFldName = new Vector();
			vctFldName.add(strBank);
			vctFldName.add(strBranch);
			vctFldName.add(dtCurrentDate);
			vctFldName.add(hshAuth.getString("strAction"));
			vctFldName.add(strUserID);
			vctFldName.add(String.valueOf(lngBatchNo));
			vctFldName.add(strTxnType);
			Hashtable map = performRefundAuthorisation(vctFldName);
		}catch (Exception e){
			refundAuth = false;
			System.out.println("Failed to Authorise :" + e);
			throw e;
		}finally {
	    	mainHome = null;
	    	mainRemote = null;
	    	rsDtl = null;
	        }
		return refundAuth;
	}

	/**
	 * Rejects a batch after locking its rows as transferLoanMiscAuth does. A non-blank RemoteTxnId
	 * on the first header row marks an inter-branch batch: procedure 9124 runs with action R for
	 * the local batch, then updateRmTxnLnk marks the link row with action R. Otherwise procedure
	 * 9002 runs with action R. Returns true, or throws a plain Exception with a fixed message when
	 * either path fails.
	 */
	public boolean transferLoanMiscReject(DHash hshAuth)
    throws Exception
	{
        String strRemoteTxnId = "";
        
        boolean blnTxfLoanMisc = true;
		
		String strBank  = hshAuth.getString("strBank");
		String strBranch = hshAuth.getString("strBranch");
		String strUserCode = hshAuth.getString("strUserID");
		java.sql.Date dtCurrentDate  = (java.sql.Date) hshAuth.get("dtCurrentDate" );
		RowSet rsTransHeaderDtl = (RowSet)hshAuth.get("rsTransHeaderDtl");
		long lngBatchNo = hshAuth.getLong("lngBatchNo");
		SimpleDateFormat listFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String strCurrentDate = listFormat.format(dtCurrentDate);
		// Action R makes updateRmTxnLnk use statement 409, which binds no batch numbers.
		String strAction = "R";
    	Hashtable htau = null;
    	MainCtlr        mainRemote  = null;
        MainCtlrHome    mainHome    = 
                        (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
        mainRemote      = mainHome.create();
	try
	{
		DHash dhAllAuthList = (DHash)hshAuth.get("dhAllAuthList");
		DHash dhAllAuthListTypes = (DHash)hshAuth.get("dhAllAuthListTypes");
		String strLockHandleID =  hshAuth.getString("strLockHandleID");
		Vector vctLock = new Vector();
		Vector vctLockTyp = new Vector();
		vctLock.addElement(strLockHandleID);
		vctLock.addElement("lockrows");
		vctLockTyp.addElement("String");
		vctLockTyp.addElement("String");
		System.out.println("..............................................................................................................................In Reject........	mainRemote.dolockDatabase("+dhAllAuthList);
		mainRemote.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,vctLock,vctLockTyp);
		}catch(Exception exc){
			throw new Exception("One/More Accounts modified by some other Transaction");
		}
		
		try{

		rsTransHeaderDtl.beforeFirst();
		rsTransHeaderDtl.next();
		strRemoteTxnId = rsTransHeaderDtl.getString("RemoteTxnId").trim();
	    if(!strRemoteTxnId.equals("")){
	    	System.out.println("\n %%%%%%%%%%% Multi branch transaction ");
	    	Vector vctFldNames = new Vector();
	    	
	    	vctFldNames.add(strBank);
	    	vctFldNames.add(strBranch);
	    	vctFldNames.add(dtCurrentDate);
	    	vctFldNames.add("R");
	    	vctFldNames.add(strUserCode);
	    	vctFldNames.add(String.valueOf(lngBatchNo));
	    	vctFldNames.add("T");
	    	vctFldNames.add("N");
	    	
	    	remoteTransferAuthorisation(vctFldNames);
	    	
			// The keys match what updateRmTxnLnk reads; status E and the current date are bound
			// alongside bank and remote id to pick the link row.
			DHash dhRmTxnLnk = new DHash();
			dhRmTxnLnk.putString("strOfficerId", strUserCode);
			dhRmTxnLnk.putString("strAction",strAction);
			dhRmTxnLnk.putString("strBank",strBank);
			dhRmTxnLnk.putString("strRmTxnId",strRemoteTxnId);
			dhRmTxnLnk.putString("strStatus", "E");
			dhRmTxnLnk.put("dtTxnDate", dtCurrentDate);
			
			System.out.println("\n $$$$$$$$$$ Calling updateRmTxnLnk :dhRmTxnLnk:" +dhRmTxnLnk);
			
			int intUpdate = updateRmTxnLnk(dhRmTxnLnk);
	    	System.out.println("Records updated :intUpdate"+intUpdate);
	    } else {
	    	Vector vctFldNames = new Vector();
        	
        	vctFldNames.add(strBank);
        	vctFldNames.add(strBranch);
        	vctFldNames.add(dtCurrentDate);
        	vctFldNames.add("R");
        	vctFldNames.add(strUserCode);
        	vctFldNames.add(String.valueOf(lngBatchNo));
        	vctFldNames.add("T");
        	vctFldNames.add("N");
        	
        	htau=performTransferAuthorisation(vctFldNames);
	    	System.out.println("AUTHORISATION REJECTED"+htau);
	    }
		}
		catch(Exception e){
			System.out.println("Failed to Authorise :" + e);
			blnTxfLoanMisc = false;			
			throw new Exception("Authorization Failed");
			
		}finally {
    	mainRemote = null;
        }
         
         return blnTxfLoanMisc;   	    
	}
	
	/**
	 * Posts and authorises the remote side of an inter-branch batch. It allocates one new batch
	 * number per remote branch, creates a balanced contra entry in the remote branch for each
	 * remote line, marks debited cheque leaves as paid, authorises every remote batch and then the
	 * local batch through procedure 9124, and finally records the source and destination batch
	 * numbers on the link row. Returns true once a line has been posted, false if rsRemote has no
	 * rows; any failure becomes EJBException carrying the cause's message.
	 */
	public boolean multiAuth(DHash dhParam) throws Exception{
		System.out.println("Calling multiAuth : dhParam :" + dhParam);
		RowSet rsRemote = (RowSet)dhParam.get("rsRemote");
		RowSet rsRemoteFilter = (RowSet)dhParam.get("rsRemoteFilter");
		String strBank = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		String strIBRGLModule = dhParam.getString("strIBRGLModule");
		String strIBRGLScheme = dhParam.getString("strIBRGLScheme");
		String strIBRGLAccountNo = dhParam.getString("strIBRGLAccountNo");
		long lngIBRGLAccountISN = dhParam.getLong("lngIBRGLAccountISN");
        String strUserID = dhParam.getString("strUserID");
        java.sql.Date dBatchCreateDate = (java.sql.Date)dhParam.get("dtCurrentDate");
        long lngBatchNo = dhParam.getLong("lngBatchNo");
        java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        boolean blnTxfLoanMisc = false;
        
        // Both row sets are rewound because each is walked more than once below.
        rsRemoteFilter.beforeFirst();
        rsRemote.beforeFirst();
        
        DataCtlrHome  dataHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataRemote = dataHome.create();
        CalculateCtlrHome  calCtlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
        CalculateCtlr calCtlrRemote = calCtlrHome.create();
        BtchHdrCtlrHome btchHdrHome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
        BtchHdrCtlr btchHdrRemote = btchHdrHome.create();
        
        try{
        	// one new batch number per remote branch
            Hashtable htbBatch = new Hashtable();
            // Example: filter rows for branches 002 and 003 give two getNextNo calls with B, so
            // htbBatch could hold 002 to 41 and 003 to 17. A branch listed twice draws a second
            // number, which replaces the first in the table.
            while(rsRemoteFilter.next())
            {
            	String strRemoteBranch = rsRemoteFilter.getString("RemoteBranch");
            	long lngRemoteBatchNo = calCtlrRemote.getNextNo("B",strBank,strRemoteBranch);
            	
            	System.out.println("\n ########## lngRemoteBatchNo :" + lngRemoteBatchNo);
            	
            	htbBatch.put(strRemoteBranch, new Long(lngRemoteBatchNo));
            }
            
            System.out.println("\n ########## htblBatch :" + htbBatch);
            
			while(rsRemote.next()){
		        long lngInstNo = 0;
		        java.sql.Date dtInstDate = null;
				
				String strRemoteBranch = rsRemote.getString("RemoteBranch");
				System.out.println("$$$$$$$$$$$ strRemoteBranch :" + strRemoteBranch);
				String strTxnIndicator = rsRemote.getString("TxnIndicator");
				// Casting and unboxing a missing entry throws NullPointerException, so every
				// RemoteBranch in rsRemote must also appear in the filter row set; otherwise the
				// call ends in the catch below.
				long lngRemoteBatchNo = (Long)htbBatch.get(strRemoteBranch);
				
				System.out.println("$$$$$$$$$$$ lngRemoteBatchNo :" + lngRemoteBatchNo);
				
				String strDebitModule;
				String strDebitScheme;
				String strDebitAccno;
				long lngRemoteDebitAcctISN;
				String strCreditModule;
				String strCreditScheme;
				String strCreditAccno;
				long lngRemoteCreditAcctISN;
				
				// The remote account takes the side named by the indicator, and the inter-branch
				// GL account takes the other. Example: a TRDR line debits the remote account and
				// credits the GL account in the remote branch; any other line debits the GL
				// account and credits the remote account. Only TRDR lines pick up an instrument
				// number and date.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					strDebitModule = rsRemote.getString("Module");
					strDebitScheme = rsRemote.getString("Scheme");
					strDebitAccno = rsRemote.getString("AccountNo");
					lngRemoteDebitAcctISN = rsRemote.getLong("AccountISN");
					
					lngInstNo = rsRemote.getLong("INSTRUMENTNO");
					
					if(lngInstNo > 0)
					{
						dtInstDate = rsRemote.getDate("INSTRUMENTDATE");
					}
					
					strCreditModule = strIBRGLModule;
					strCreditScheme = strIBRGLScheme;
					strCreditAccno = strIBRGLAccountNo;
					lngRemoteCreditAcctISN = lngIBRGLAccountISN;
				}
				else
				{
					strDebitModule = strIBRGLModule;
					strDebitScheme = strIBRGLScheme;
					strDebitAccno = strIBRGLAccountNo;
					lngRemoteDebitAcctISN = lngIBRGLAccountISN;
					
					strCreditModule = rsRemote.getString("Module");
					strCreditScheme = rsRemote.getString("Scheme");
					strCreditAccno = rsRemote.getString("AccountNo");
					lngRemoteCreditAcctISN = rsRemote.getLong("AccountISN");
				}
				
				String strCurrentDate  = lformat.format(rsRemote.getDate("BatchCreateDate"));
				// Called for every line with the remote branch, its new batch number and the
				// line's batch date; the serial numbers and count it returns are placed in the
				// contra entry.
				DHash dhRmtBr = btchHdrRemote.getRecordCount(strBank, strRemoteBranch, lngRemoteBatchNo, rsRemote.getDate("BatchCreateDate"));
				
				int intCreditSrlNo = dhRmtBr.getInt("CreditSrlNo");
				int intDebitSrlNo = dhRmtBr.getInt("DebitSrlNo");
				int intCount = dhRmtBr.getInt("Count");
				System.out.println("\n ########### intDebitSrlNo :" + intDebitSrlNo);
				System.out.println("\n ########### intCreditSrlNo :" + intCreditSrlNo);
				System.out.println("\n ########### intCount :" + intCount);
				// RmtBrnchcreateContraEntriesN receives the list by position: credit map, debit
				// map, header map, then the count as an Integer, so this order must be kept.
				ArrayList aList = new ArrayList();
				DHash dhCurrencyAll = new DHash();
				DHash dhDebit = new DHash();
				DHash dhHeader = new DHash();
				
				// Credit-side values. The credit map also carries the entry's shared bank, remote
				// branch, batch number, date and user, while the debit map holds only debit-side
				// fields.
				dhCurrencyAll.putString("strRemoteBranch", rsRemote.getString("REMOTEBRANCH"));
				dhCurrencyAll.putString("strRemoteTxnId", rsRemote.getString("RemoteTxnId"));
		    	dhCurrencyAll.putLong("BatchNo", lngRemoteBatchNo);
		    	dhCurrencyAll.putInt("CreditSr", intCreditSrlNo);

		    	dhCurrencyAll.putDate("CurrentDay", rsRemote.getDate("BATCHCREATEDATE"));
		    	dhCurrencyAll.putString("CrInd", "TRCR");
		    	dhCurrencyAll.putString("strTxnType", rsRemote.getString("TXNTYPE"));
		    	dhCurrencyAll.putString("Bank", rsRemote.getString("BANK"));
		    	dhCurrencyAll.putString("Branch",rsRemote.getString("REMOTEBRANCH"));
		    	dhCurrencyAll.putString("CreditModule", strCreditModule);
		    	dhCurrencyAll.putString("CreditScheme", strCreditScheme);
		    	dhCurrencyAll.putString("CreditAccno", strCreditAccno);
		    	dhCurrencyAll.putLong("CreditAccountISN", lngRemoteCreditAcctISN);
		    	dhCurrencyAll.putString("BaseCurrency",rsRemote.getString("CURRENCYCODE"));
		    	dhCurrencyAll.putDouble("Amount",rsRemote.getDouble("TXNAMOUNT"));
		    	dhCurrencyAll.putString("InstrumentType", rsRemote.getString("INSTRUMENTTYPE"));
		    	dhCurrencyAll.putString("Particulars", "By IBR Transfer");
		    	dhCurrencyAll.putString("TransStatus", "E");
		    	dhCurrencyAll.putString("ExceptionalTxn", rsRemote.getString("EXCEPTIONALTXN"));
		    	dhCurrencyAll.putString("UserId", strUserID);
		    	
		    	dhDebit.putInt("DebitSr", intDebitSrlNo);
		    	dhDebit.putString("CrInd", "TRDR");
		    	dhDebit.putString("strTxnType", rsRemote.getString("TXNTYPE"));
		    	dhDebit.putString("DebitModule", strDebitModule);
		    	dhDebit.putString("DebitScheme", strDebitScheme);
		    	dhDebit.putString("DebitAccno", strDebitAccno);
		    	dhDebit.putLong("DebitAccountISN", lngRemoteDebitAcctISN);
		    	dhDebit.putString("BaseCurrency",rsRemote.getString("CURRENCYCODE"));
		    	dhDebit.putDouble("Amount",rsRemote.getDouble("TXNAMOUNT"));
		    	dhDebit.putString("InstrumentType", rsRemote.getString("INSTRUMENTTYPE"));
		    	dhDebit.putString("Particulars", "To IBR Transfer");
		    	dhDebit.putString("TransStatus", "E");
		    	dhDebit.putString("ExceptionalTxn", rsRemote.getString("EXCEPTIONALTXN"));
		    	
		    	// The instrument number and date go on the debit side only, and only for TRDR
		    	// lines that had an instrument.
		    	if(lngInstNo > 0)
		    	{
		    		dhDebit.putLong("intInstrumentNo", lngInstNo);
		    		dhDebit.putDate("dtInstrustrumentDate", dtInstDate);
		    	}
		        	
		    	// Both header totals equal the line amount, so each contra entry balances on its
		    	// own. Example: a 750.0 line gives TotalDebitAmount 750.0 and TotalCreditAmount
		    	// 750.0.
		    	dhHeader.putDouble("TotalDebitAmount", rsRemote.getDouble("TXNAMOUNT"));
		    	dhHeader.putDouble("TotalCreditAmount", rsRemote.getDouble("TXNAMOUNT"));
		    	dhHeader.putInt("DebitSrlNo", intDebitSrlNo);
		    	dhHeader.putInt("CreditSrlNo", intCreditSrlNo);
		    	dhHeader.putString("Status", "E");
		    	dhHeader.putString("InstrumentType", "");
		    	dhHeader.putString("InstrumentCurr", "");
		    	dhHeader.putString("TxnType", "T");
		    	
		    	System.out.println("\n\n %%%%%%%%%%% dhCredit :" + dhCurrencyAll);
		    	System.out.println("\n\n %%%%%%%%%%% dhDebit :" + dhDebit);
		    	System.out.println("\n\n %%%%%%%%%%% dhHeader :" + dhHeader);
		    	
		    	aList.add(dhCurrencyAll);
		    	aList.add(dhDebit);
		    	aList.add(dhHeader);
		    	aList.add(new Integer(intCount));
		    	
		    	btchHdrRemote.RmtBrnchcreateContraEntriesN(aList);		    	
				
				blnTxfLoanMisc = true;
				
				// Cheque leaf update through statement 332 with P, the batch date, the account ISN
				// and the leaf number. Zero updated rows aborts the whole call with EJBException,
				// after this line's contra entry has already been created.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					long lngChqLeafNo = rsRemote.getLong("InstrumentNo");
					if(lngChqLeafNo != 0)
					{
						java.text.SimpleDateFormat instformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
						String strInstrumentDate = instformat.format(dBatchCreateDate);
						Vector vctFldName = new Vector();
				        Vector vctFldTyp = new Vector();
				        
				        vctFldTyp.add("String");
				        vctFldTyp.add("Date");
				        vctFldTyp.add("long");
				        vctFldTyp.add("long");        	
				        vctFldName.add("P"); 
				        vctFldName.add(dBatchCreateDate);
				        vctFldName.add(new Long(rsRemote.getLong("AccountISN"))); 
				        vctFldName.add(new Long(lngChqLeafNo)); 
				        
				        int intUpdate1 = dataRemote.updateRecord(332, vctFldTyp, vctFldName);
				        
				        if( intUpdate1 == 0 )
				        	throw new EJBException("ChqLeafDetails not updated for ChequeNo: " + lngChqLeafNo);
					}
				}
		        
		    }
			
			String strInst = lformat.format(dBatchCreateDate);
			
			long lngSourceBatchNo = 0;
			long lngDestBatchNo = 0;
			long lngRemoteBatchNo = 0;
			String strRemoteTxnId = "";
			
			// Each remote batch is authorised once, in filter order, before the local batch below;
			// the last value is null, where the local-only calls pass N.
			rsRemoteFilter.beforeFirst();
			while(rsRemoteFilter.next())
			{
				String strRemoteBranch = rsRemoteFilter.getString("RemoteBranch");
				System.out.println("\n %%%%%%%%%%%%%%% strRemoteBranch :" + strRemoteBranch);
				lngRemoteBatchNo = (Long)htbBatch.get(strRemoteBranch);
				
				Vector vctFldNames = new Vector();
		    	
		    	vctFldNames.add(strBank);
		    	vctFldNames.add(strRemoteBranch);
		    	vctFldNames.add(dBatchCreateDate);
		    	vctFldNames.add("A");
		    	vctFldNames.add(strUserID);
		    	vctFldNames.add(new Long(lngRemoteBatchNo));
		    	vctFldNames.add("T");
		    	vctFldNames.add(null);
		    	
		    	Hashtable map=remoteTransferAuthorisation(vctFldNames);
		    	
		    	System.out.println(" TRANSACTION AUTHORISED SUCCESSFULLY" + map); 
			}
			
			// The local batch is authorised with the same procedure and value layout, using the
			// local branch and batch number.
			Vector vctFldNames = new Vector();
	    	
	    	vctFldNames.add(strBank);
	    	vctFldNames.add(strBranch);
	    	vctFldNames.add(dBatchCreateDate);
	    	vctFldNames.add("A");
	    	vctFldNames.add(strUserID);
	    	vctFldNames.add(new Long(lngBatchNo));
	    	vctFldNames.add("T");
	    	vctFldNames.add(null);
	    	
	    	Hashtable map=remoteTransferAuthorisation(vctFldNames);
	    	
	    	System.out.println(" TRANSACTION AUTHORISED SUCCESSFULLY" + map); 
			
			// find the source and destination batch numbers for the remote transaction link
			rsRemote.beforeFirst();
			// Later rows overwrite earlier ones: the last TRDR row with a remote branch gives the
			// source batch, the last TRCR row the destination batch, and strRemoteTxnId ends as
			// the last row's id. A side with no remote row stays 0. Example: TRDR at 002 and TRCR
			// at 003 with numbers 41 and 17 give source 41 and destination 17.
			while(rsRemote.next())
			{
				String strRemoteBranch = rsRemote.getString("RemoteBranch");
				strRemoteTxnId = rsRemote.getString("RemoteTxnId");
				String strTxnIndicator = rsRemote.getString("TxnIndicator");
				if(!strRemoteBranch.equals("") && strTxnIndicator.equalsIgnoreCase("TRDR"))
				{
					lngSourceBatchNo = (Long)htbBatch.get(strRemoteBranch);
				}
				else if(!strRemoteBranch.equals("") && strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					lngDestBatchNo = (Long)htbBatch.get(strRemoteBranch);
				}

			}
			
			System.out.println("\n $$$$$$$$$$ lngSourceBatchNo :" + lngSourceBatchNo);
			System.out.println("\n $$$$$$$$$$ lngDestBatchNo :" + lngDestBatchNo);
			System.out.println("\n $$$$$$$$$$ strTxnId :" + strRemoteTxnId);
	    	
			// Action A makes updateRmTxnLnk use statement 408, which also binds these two batch
			// numbers.
			DHash dhRmTxnLnk = new DHash();
			dhRmTxnLnk.putString("strOfficerId", strUserID);
			dhRmTxnLnk.putString("strAction", "A");
			dhRmTxnLnk.putLong("lngSourceBatchNo", lngSourceBatchNo);
			dhRmTxnLnk.putLong("lngDestBatchNo", lngDestBatchNo);
			dhRmTxnLnk.putString("strBank",strBank);
			dhRmTxnLnk.putString("strRmTxnId",strRemoteTxnId);
			dhRmTxnLnk.putString("strStatus", "E");
			dhRmTxnLnk.put("dtTxnDate", dBatchCreateDate);
			
			System.out.println("\n $$$$$$$$$$ Calling updateRmTxnLnk :dhRmTxnLnk:" +dhRmTxnLnk);
			
			int intUpdate = updateRmTxnLnk(dhRmTxnLnk);
	    	System.out.println("Records updated :intUpdate"+intUpdate);
	    	    			
		}
		catch(Exception e){
			
			System.out.println("Catching the except :" + e);
			throw new EJBException("Failed to create the transaction" + e.getMessage());
			
		}
         
         return blnTxfLoanMisc;
	}
	
	/**
	 * Updates the remote transaction link row picked by bank, remote transaction id, status and
	 * date, recording the officer and action. Action A uses statement 408 with eight values:
	 * officer, action, source batch, destination batch, bank, id, status, date. Action R uses
	 * statement 409 with six values, without batch numbers. multiAuth calls it with A and
	 * transferLoanMiscReject with R. Returns the update count; a failed update becomes
	 * EJBException.
	 */
	public int updateRmTxnLnk(DHash hshAuth)throws Exception{
		String strOfficerId = hshAuth.getString("strOfficerId");
		String strStatus = hshAuth.getString("strStatus");
		String strAction  = hshAuth.getString("strAction");
		int intUpdate = 0;
		Vector vctFldName = new Vector();
        Vector vctFldTyp = new Vector();

        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        
        vctFldName.addElement(strOfficerId);
        vctFldName.addElement(strAction);
        
        long lngSourceBatchNo = 0;
		long lngDestBatchNo = 0;
        
        DataCtlrHome  dataHome = (DataCtlrHome)
																EJBHomeCache.getHome("DataCtlr");	      
            // Created before the try, and strAction must be non-null for the comparisons below;
            // either failure propagates unwrapped.
            DataCtlr dataRemote = dataHome.create();				    
            
            if(strAction.equalsIgnoreCase("A"))
            {
            	lngSourceBatchNo = hshAuth.getLong("lngSourceBatchNo");
        		lngDestBatchNo = hshAuth.getLong("lngDestBatchNo");
        		
        		vctFldTyp.addElement("long");
                vctFldTyp.addElement("long");
                
                vctFldName.addElement(String.valueOf(lngSourceBatchNo));
                vctFldName.addElement(String.valueOf(lngDestBatchNo));
                
                intUpdate = 408;
            }
            else if(strAction.equalsIgnoreCase("R"))
            {
            	intUpdate = 409;
            }
      
      		String strBank = hshAuth.getString("strBank");
      		String strRmTxnId = hshAuth.getString("strRmTxnId");
			// dtTxnDate must be non-null, because it is formatted before the try.
			java.sql.Date dtTxnDate  = (java.sql.Date) hshAuth.get("dtTxnDate");
			java.text.SimpleDateFormat listFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String strTxnDate  = listFormat.format(dtTxnDate);
					
			vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("Date");
	        
	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strRmTxnId);
	        vctFldName.addElement(strStatus);
	        vctFldName.addElement(dtTxnDate);
            
			try
			{
				return dataRemote.updateRecord(intUpdate, vctFldTyp, vctFldName);
			}
			catch(Exception e)
			{
				System.out.println("Failed TO update RemoteTxnLink :" + e);
				throw new EJBException("Failed TO update RemoteTxnLink");
				
			}finally{
	        	dataRemote = null;
	            dataHome   = null;
	        }
	}
	
	/**
	 * Runs procedure 9124 with the caller's eight values, which must follow the type list: bank,
	 * branch, date, action, user, batch number, transaction type and a final flag. multiAuth uses
	 * it with action A for remote and local batches, and transferLoanMiscReject with action R.
	 * Returns the procedure's result map; a failure becomes EJBException carrying the cause's
	 * message.
	 */
	public Hashtable remoteTransferAuthorisation(Vector values) throws Exception
	{
		int Proc = 9124;
		Hashtable htReturn = new Hashtable();
        Vector vctFldTyp = new Vector();

        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("Date");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("Long");
        vctFldTyp.addElement("String");
        vctFldTyp.addElement("String");
        
        DataCtlrHome  dataHome = (DataCtlrHome)
																EJBHomeCache.getHome("DataCtlr");	      
            DataCtlr dataRemote = dataHome.create();
            
            try
            {
            	htReturn = dataRemote.callProcedure(Proc, vctFldTyp, values);
            }
            catch(Exception e)
            {
            	throw new EJBException("Failed TO Complete Transction "+e.getMessage());
            }
            finally
            {
            	dataRemote = null;
            	dataHome = null;
            	vctFldTyp = null;
            }
		
		return htReturn;
		
	}
	
	
	/**
	 * Looks up the branch name for a bank and branch code in BranchMaster and returns the first
	 * column of the first row. No row, or any query failure, becomes the same EJBException about
	 * the branch code, so callers cannot tell the two apart.
	 */
	public String getBranchName(String strBank, String strBranch) throws Exception
	{
		String strBranchName = "";
		String strQuery = "select BranchName from BranchMaster where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'";
		DataCtlr dataRemote = null;
		RowSet rs = null;
		int iRet=0;
		DataCtlrHome  dataHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataRemote = dataHome.create();
		try
		{
			rs = dataRemote.getRowSet(strQuery);
			rs.beforeFirst();
			// iRet is 0 when a row exists and 1 otherwise; the Exception thrown for 1 is caught
			// just below and rethrown as EJBException.
			iRet = (rs.next()?0:1);
			if(iRet!=0)
			{
				throw new Exception(" Please enter corrent branch Code");
			}
			strBranchName=rs.getString(1);
		
    	}
		catch(Exception e)
		{
			throw new EJBException(" Please enter corrent branch Code");
		}finally{
        	dataRemote = null;
            dataHome   = null;
            
        }
		
    	return strBranchName;
	}
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example A'B
	 * becomes A''B. Null comes back as null, which string concatenation then renders as the text
	 * null.
	 */
	private static String escapeSql(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}
	/**
	 * Inserts one remote transaction link row through statement 405 with fourteen values: bank,
	 * owning branch, transaction date, source, own and destination branches, their three batch
	 * numbers, remote transaction id, the literal TR, particulars, status E and user code.
	 * updateTransfer calls it once per branch involved, with the destination batch still 0.
	 * Returns the count from addNewRecord; any failure becomes EJBException with a fixed message.
	 */
	public int addRemoteTxnLink(DHash dhAdd)throws Exception
	{
		int intInsert = 405;
		DataCtlr      dataRemote  = null;
		Vector vctFldTypes = null;
		Vector vctFldNames = null;
		DataCtlrHome  dataHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		int i = 0;
		
		String strBank  = dhAdd.getString("strBank"      );
		String strBranch  = dhAdd.getString("strBranch"      );
		// The date is read from key strTxnDate even though it holds a java.sql.Date; the cast
		// fails if any other type is stored there.
		java.sql.Date dtCurrentDate  = (java.sql.Date) dhAdd.get("strTxnDate");
        String strSourceBranch  = dhAdd.getString("strSourceBranch"      );
        String strTransBranch  = dhAdd.getString("strTransBranch"      );
        String strDestBranch  = dhAdd.getString("strDestBranch"      );
        long lngSourceBatchNo  = dhAdd.getLong("lngSourceBatchNo"      );
        long lngTransBatchNo  = dhAdd.getLong("lngTransBatchNo"      );
        long lngDestBatchNo  = dhAdd.getLong("lngDestBatchNo"      );
        String strRemoteTxnId  = dhAdd.getString("strRemoteTxnId"      );
        String strParticular  = dhAdd.getString("strParticulars"      );
        String strUserCode  = dhAdd.getString("strUserCode"      );
        
        dataRemote = dataHome.create();
                       
        try {
                    vctFldTypes = new Vector();
                    
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("Date");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("long");
                    vctFldTypes.addElement("long");
                    vctFldTypes.addElement("long");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                    vctFldTypes.addElement("String");
                       
                    vctFldNames = new Vector();

                    vctFldNames.addElement(strBank                  ); // position : 1
                    vctFldNames.addElement(strBranch);
                    vctFldNames.addElement(dtCurrentDate);
                    vctFldNames.addElement(strSourceBranch);
                    vctFldNames.addElement(strTransBranch);
                    vctFldNames.addElement(strDestBranch);
                    vctFldNames.addElement(String.valueOf(lngSourceBatchNo));
                    vctFldNames.addElement(String.valueOf(lngTransBatchNo));
                    vctFldNames.addElement(String.valueOf(lngDestBatchNo));
                    vctFldNames.addElement(strRemoteTxnId);
                    vctFldNames.addElement("TR");
                    vctFldNames.addElement(strParticular);
                    vctFldNames.addElement("E");
                    vctFldNames.addElement(strUserCode);

                    i = dataRemote.addNewRecord(intInsert, vctFldTypes, vctFldNames);
                    
                    return i;
                    
        } catch (Exception e){
            
            throw new EJBException(" Failed to insert record in RemoteTxnLink");
            
        } finally{
            vctFldTypes = null;
            vctFldNames = null; 
            dataRemote  = null;
            dataHome    = null;
        }
        
    }
	 /**
	  * Fetches one detail line through statement 3018, bound with bank, branch, batch date,
	  * transaction type, batch number and serial number. Throws EJBException when nothing matches;
	  * otherwise returns the row set rewound before its first row. deleteTransferLoanMiscRec
	  * relies on this check before it calls first().
	  */
	 public RowSet getTransRec(DHash dhTransList)throws Exception{
	    	
	    	String strBank            = dhTransList.getString("strBank");
	        String strBranch      = dhTransList.getString("strBranch");
	        java.sql.Date dBatchCreateDate  = (java.sql.Date) dhTransList.get( "BatchCreateDate" );
	        java.text.SimpleDateFormat listFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
	        // BatchCreateDate must be present and non-null, because formatting runs before the
	        // try.
	        String strBatchCreateDate = listFormat.format(dBatchCreateDate);
	        long lngBatchNo       = dhTransList.getLong("lngBatchNo");
	        long lngSrlNo       = dhTransList.getLong("lngSrlNo");
	        String strTxnType     = dhTransList.getString("strTxnType");
	        int iQry =0;
	        
	        iQry = 3018;

	        Vector vctFldName = new Vector();
	        Vector vctFldTyp = new Vector();

	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("Date");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("long");
	        vctFldTyp.addElement("long");
	        
	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strBranch);
	        vctFldName.addElement(dBatchCreateDate);
	        vctFldName.addElement(strTxnType);
	        vctFldName.addElement(String.valueOf(lngBatchNo));
	        vctFldName.addElement(String.valueOf(lngSrlNo));

	        DataCtlrHome dataHome = (DataCtlrHome)
	        									EJBHomeCache.getHome("DataCtlr");	      
	        DataCtlr dataRemote    = dataHome.create();
	        RowSet rsCd         = null;
	        try{
	            rsCd   = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	            rsCd.beforeFirst();
	            if(rsCd.next()!=true)
	            {
	            	throw new Exception("No record found ");
	            }
	            
	        }catch(Exception e){
	        	throw new EJBException("No record found for selected Serial Number");
	        } finally{
	            dataRemote = null;
	            dataHome   = null;
	            vctFldName = null;
	            vctFldTyp  = null;    
	        }
	        rsCd.beforeFirst();
	        return rsCd;
	    }
	 /**
	  * Lists the branch's batches of one type and date whose status is neither A nor R, with both
	  * totals and the status renamed TxnStatus. The date is matched as dd-MMM-yyyy text. An empty
	  * result becomes EJBException saying no batch is pending; otherwise the row set comes back
	  * rewound.
	  */
	 public RowSet getPendingBatch(DHash dhAuth)throws Exception{
	    	String strBank = dhAuth.getString("strBank");
	        String strBranch =dhAuth.getString("strBranch");
	        String strTxnType = dhAuth.getString("strTxnType");
	        java.sql.Date dBatchCreateDate = (java.sql.Date)dhAuth.get("BatchCreateDate");
	        java.text.SimpleDateFormat lformat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
	        String strBatchCreateDate = lformat.format(dBatchCreateDate);
	    	
	    	RowSet rsBatch = null;
	    	
	        String strQry = "Select BatchNo,TotalDebitAmount,TotalCreditAmount,Status TxnStatus From TransferHeader "
	            +"where Bank = '"+strBank+"' "
	            +"AND Branch = '"+strBranch+"' "
	            +"AND Status not in ('A' ,'R') "
	            +"AND TxnType = '"+strTxnType+"' "
	            +"AND BatchCreateDate = '"+strBatchCreateDate+"'";

	        DataCtlrHome dataHome = (DataCtlrHome)
											EJBHomeCache.getHome("DataCtlr");  
	        DataCtlr    dataRemote = dataHome.create();
	        
	        try{
	            rsBatch = dataRemote.getRowSet(strQry);
	            // next() serves as the emptiness test and moves onto the first row, so beforeFirst
	            // restores the start for the caller.
	            if (rsBatch.next()!=true)
	            {
	            	throw new Exception("No record");
	            }
	            else
	            	rsBatch.beforeFirst();
	        
	        } catch (Exception e){
	            throw new EJBException("No batch Pending for Modification");
	        }finally{

	        	dataHome  = null;
	            dataRemote= null;
	        }
	        
	        return rsBatch;
	    }
	    /**
	     * Returns the header of one batch, fetched through statement 2996 bound with bank, branch,
	     * batch number and batch date. No row, or any failure, becomes EJBException saying the
	     * batch does not exist; the result comes back rewound.
	     */
	    public RowSet getBatchHeader(DHash dhInput ) throws Exception{
	        String        strBank            = dhInput.getString("strBank");
	        String        strBranch          = dhInput.getString("strBranch");
	        long		  lngBatchNo         = dhInput.getLong("lngBatchNo");
	        java.sql.Date dtBatchDate        = (java.sql.Date) dhInput.getDate("dtBatchDate");
	        int  iQryNo            = 0;
	        
	        java.text.SimpleDateFormat listFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
            String strCurrentDate = listFormat.format(dtBatchDate);
	        
	        DataCtlrHome dataHome = (DataCtlrHome)
											EJBHomeCache.getHome("DataCtlr");	      
	        DataCtlr dataRemote    = dataHome.create();
	        RowSet    rsBatchHeader    = null;
	        Vector vctFldTyps        = new Vector();
	        Vector    vctFldName         = new Vector();
	        try{
	            iQryNo = 2996;
	            String sql = "select TOTALDEBITAMOUNT,TOTALCREDITAMOUNT,STATUS,BatchNo,LastSrlNoDebit from TransferHeader " +
	    					 "where bank="+ strBank 		+ " "+
	    					 "and branch="+ strBranch 		+ " "+
	    					 "and batchno="+ lngBatchNo 		+ " "+
	    					 "and BatchCreateDate='"+ strCurrentDate 	+ "'";
	            
	            vctFldTyps.add("String");
	            vctFldTyps.add("String");
	            vctFldTyps.add("long");
	            vctFldTyps.add("Date");

	            vctFldName.add(strBank);
	            vctFldName.add(strBranch);
	            vctFldName.add(new Long(lngBatchNo));
	            vctFldName.add(dtBatchDate);
	            rsBatchHeader = dataRemote.getRowSet(iQryNo,vctFldTyps, vctFldName);
	            rsBatchHeader.beforeFirst();

	            if (rsBatchHeader.next()!=true)
	            {
	            	throw new Exception("No Record found");
	            }

	        } catch (Exception e){
	            throw new EJBException("No such Batch exist ");
	        }finally{
	            dataHome  = null;
	            dataRemote= null;
	            vctFldName= null;
	            vctFldTyps= null;
	        }
	        rsBatchHeader.beforeFirst();
	        return rsBatchHeader;
	    }

	    /**
	     * Checks a product type against the transaction kind and returns true or throws with a
	     * message for the user. Transfer rejects TD on either side. LoanMisc debits need TL;
	     * LoanMisc credits allow DD, DL, or OT only with a negative balance. Example: a LoanMisc
	     * credit to OT with balance -250.0 passes, with 0.0 it throws. Other transaction types and
	     * indicators pass. strProductType must be non-null for the LoanMisc credit test, which
	     * calls equalsIgnoreCase on it directly.
	     */
	    public boolean valProductType(String strProductType,String strTxnType,String strIndicator,double dblBalance
	    )throws Exception {
	        if(strTxnType!= null && strTxnType.equalsIgnoreCase("Transfer"))
	        {
	            if(strProductType!=null && strProductType.equalsIgnoreCase("TD"))
	            {
	                throw new Exception( "TD Accounts Not Allowed For Either Debit/ Credit" );

	            }
	        }

	        if(strTxnType!= null && strTxnType.equalsIgnoreCase("LoanMisc"))
	        {
	            if(  (strIndicator!= null	&& strIndicator.equalsIgnoreCase("Debit"))
	                    && (strProductType!=null			&& !strProductType.equalsIgnoreCase("TL")) )
	            {
	                throw new Exception( "For Other Than Term Loan Use Transfer Transaction" );
	            }
	            else if ((strIndicator!=null 		&& strIndicator.equalsIgnoreCase("Credit"))
	            		&& (! strProductType.equalsIgnoreCase("DD") && ! strProductType.equalsIgnoreCase("DL")
	            				&& !( strProductType.equalsIgnoreCase("OT") && ( dblBalance<0) )))
	            {
	                throw new Exception( "Only DD Or DL Or Conditional OT Type Is Allowed" );
	            }

	        }
	        return true;
	    }
	    /**
	     * Gathers debit-side facts for one account from DebitTransCtlr: whether transfer payment
	     * is allowed for the module and scheme, the branch multi-currency flag and base currency,
	     * and whether the account passes validation. Failures in the first two calls abort with
	     * EJBException naming the call, while a validation failure only sets blnAccVal to false.
	     * Returns strBrMultiCurr, strBrBaseCurr, strPayAllwd and blnAccVal.
	     */
	    public Hashtable getDebitTrans(Hashtable htblCall)throws Exception {

	        DebitTransCtlrHome	debitTransRemotehome = (DebitTransCtlrHome)
	                                          			EJBHomeCache.getHome("DebitTransCtlr");

	        DebitTransCtlr	debitTransRemote = null;  
	        Hashtable htDebitTrans  =   new Hashtable(); 

	        String  strPayAllwd     =   null;
	        String  strBrMultiCurr  =   null;
	        String  strBrBaseCurr   =   null;
	        String  strBank         =   null;
	        String  strBranch       =   null;
	        String  strModule       =   null;
	        String  strScheme       =   null;
	        String  strAccountNo    =   null;
	        String  strProdType     =   null;          
	        java.sql.Date dtCurrentDate ;
	        long  lngCustomerISN  ;      
	        long    lngAccountISN   ; 

	        Hashtable htblDebitTrans ;        
	        boolean blnAccVal = false;

	        	debitTransRemote = debitTransRemotehome.create();

		        try{
		        
		            strBank          = (String)htblCall.get("strBank");
		            strBranch        = (String)htblCall.get("strBranch");
		            strModule        = (String)htblCall.get("strModule");
		            strScheme        = (String)htblCall.get("strScheme");
		            strAccountNo     = (String)htblCall.get("strAccountNo");
		            strProdType      = (String)htblCall.get("strProductType");
		    	    dtCurrentDate    = (java.sql.Date)htblCall.get("dtCurrentDate");
		    	    // lngAccountISN and lngCustomerISN must be Long values in the input; a missing
		    	    // key throws NullPointerException here, which the outer catch rethrows with
		    	    // its message.
		    	    lngAccountISN    = ((Long)htblCall.get("lngAccountISN")).longValue();
		    	    lngCustomerISN   = ((Long)htblCall.get("lngCustomerISN")).longValue();
		    	    
		            try{
		            strPayAllwd = debitTransRemote.getTransferPmtAllwd
		            (strBank,strBranch,strModule,strScheme);     
		            } catch (Exception exc){
		                throw new EJBException ("Failed in getTransferPmtAllwd Link");           
		            }
		            
		            try{
		                htblDebitTrans = debitTransRemote.getMultipleCurrencyAll
		                (strBank,strBranch);
		                strBrMultiCurr = (String)htblDebitTrans.get("strBrMultiCurr");
		                strBrBaseCurr  = (String)htblDebitTrans.get("strBrBaseCurr");                      
		            } catch (Exception exc){
		                throw new EJBException ("Failed in getMultipleCurrencyAll Link");
		            }
		            
		            try
		            {
		               debitTransRemote.getAccountValidation(strBank,strBranch,strModule,strScheme,strAccountNo, lngAccountISN);
		               blnAccVal = true;
		            } catch(Exception exc){
		               blnAccVal = false;
		            }

		            //composing the Hashtable

		            htDebitTrans.put("strBrMultiCurr",strBrMultiCurr);
		            // Hashtable rejects null values, so this put and the one just above fail with
		            // NullPointerException if DebitTransCtlr returned a null flag or currency.
		            htDebitTrans.put("strBrBaseCurr",strBrBaseCurr);
		            htDebitTrans.put("strPayAllwd",strPayAllwd);
		            htDebitTrans.put("blnAccVal",new Boolean(blnAccVal));
			        
		            return htDebitTrans;

		        }catch (Exception exc){
		                throw new EJBException(exc.getMessage());
		        }finally{
		            debitTransRemotehome = null;
		            debitTransRemote  = null;
		            htblDebitTrans = null;
		            htDebitTrans = null;
		        }
		}
	    	        

	    /**
	     * Builds one table of currency and rate codes. The CurrCodeN entries from getCurrCodes are
	     * copied as strCurrCode1 to n, and the RateCodeN entries from getRateCodes as RateCode1 to
	     * m, with each loop bound by its table's size. A key missing from the numbering yields
	     * null, which Hashtable rejects with NullPointerException. Example: CurrCode1 to CurrCode3
	     * become strCurrCode1 to strCurrCode3.
	     */
	    public Hashtable getCurrDet(String strAction)throws Exception {

	        CurrenciesCtlrHome currenciesCtlrRemoteHome = (CurrenciesCtlrHome)
	                                     				EJBHomeCache.getHome("CurrenciesCtlr");


	        CurrenciesCtlr currenciesCtlrRemote  = null;
	        Hashtable htCurrCodes   =   null;
	        Hashtable htCurrDet     =   new Hashtable();

	        int i                   =   0;
	        int j                   =   0;
	        int ind                 =   0;

	        currenciesCtlrRemote = currenciesCtlrRemoteHome.create();

	        try{
	            
	            try{
		            htCurrCodes  =  currenciesCtlrRemote.getCurrCodes(strAction);
	            }catch (Exception exc) {
	                throw new EJBException("Failed to getCurrCodes");
	            }
	            
	            Hashtable htRateCodes = null;
	            try{
		            htRateCodes = currenciesCtlrRemote.getRateCodes();
	            } catch (Exception exc) {
	                throw new EJBException("Failed to getRateCodes");
	            }

	        //Composing Hashtable.

	        for(int r=1; r<=htCurrCodes.size(); r++)
	        {
	            // ind always equals r, so the output numbering matches the input numbering.
	            ind++;
	            htCurrDet.put("strCurrCode"+ind,htCurrCodes.get("CurrCode"+r));                
	        }

	            for(j=1; j<=htRateCodes.size();j++) {
	                htCurrDet.put("RateCode"+j,htRateCodes.get("RateCode"+j));
	            }

	        } catch (Exception exc){
	            throw new EJBException(exc.getMessage());
	        }
	        finally{
	            currenciesCtlrRemote = null;
	            currenciesCtlrRemoteHome = null;
	        }
	        return(htCurrDet);
	    }
	    

	    /**
	     * Gets exchange details for an amount on one account. It packs the account key, and the
	     * currency, rate description, transaction type and amount, into two tables for
	     * CurrenciesCtlr.getCurrExchDetails, then copies code, description, rate code, long rate
	     * description, local-currency equivalent, exchange rate and NotRate into result keys
	     * prefixed str or dbl. Any failure in the call or the copying becomes EJBException with
	     * the inner message Failed to getCurrExDet.
	     */
	    public Hashtable getCurrExDet(Hashtable htExCall)throws Exception {


	        CurrenciesCtlrHome currenciesCtlrRemoteHome = (CurrenciesCtlrHome)
                                            EJBHomeCache.getHome("CurrenciesCtlr");
	        CurrenciesCtlr currenciesCtlrRemote;

	        String strBank;
	        String strBranch;
	        String strModule;
	        String strScheme;
	        String strAccountNoAM;
	        String strCurrencyCode;
	        String strRtShtDesc;
	        String strTxnType;
	        String strUserID;

	        Hashtable htblAcctIndx  =   new Hashtable();
	        Hashtable htblCurrIndx =    new Hashtable();
	        double dblTxnAmt;
	        Hashtable htblCurrDet =     new Hashtable();
	        Hashtable htCurrExDet = new Hashtable();

	        currenciesCtlrRemote  =   currenciesCtlrRemoteHome.create();

	        try{
	            strBank     =  (String)htExCall.get("strBank");
	            strBranch        =  (String)htExCall.get("strBranch");
	            strModule        =  (String)htExCall.get("strModule");
	            strScheme        =  (String)htExCall.get("strScheme");
	            strAccountNoAM   =  (String)htExCall.get("strAccountNoAM");
	            strCurrencyCode  =  (String)htExCall.get("strCurrencyCode");
	            strRtShtDesc     =  (String)htExCall.get("strRtShtDesc");
	            strTxnType       =  (String)htExCall.get("strTxnType");
	            strUserID        =  (String)htExCall.get("strUserID");
	            dblTxnAmt        =  ((Double)htExCall.get("dblTxnAmt")).doubleValue();
	            
	            //Composing the Account index.
	            htblAcctIndx.put("Bank",strBank);
	            htblAcctIndx.put("Branch",strBranch);
	            htblAcctIndx.put("Module",strModule);
	            htblAcctIndx.put("Scheme",strScheme);
	            htblAcctIndx.put("AcctNo",strAccountNoAM);

	            //Composing the currency index.
	            htblCurrIndx.put("CurrCode",strCurrencyCode);
	            htblCurrIndx.put("RtShtDesc"     , strRtShtDesc);
	            htblCurrIndx.put("TxnType"       , strTxnType);
	            htblCurrIndx.put("TxnAmount"        , new Double(dblTxnAmt));
	            
	            try{
		            htblCurrDet = currenciesCtlrRemote.getCurrExchDetails
		            (htblAcctIndx,htblCurrIndx,strUserID);
	            
		            htCurrExDet.put("strCurrCode", htblCurrDet.get("CurrCode"));
		            htCurrExDet.put("strCurrDesc", htblCurrDet.get("CurrDesc"));
		            // Each Double is unwrapped and wrapped again, so a missing or non-Double entry
		            // fails here and is reported with the fixed message.
		            htCurrExDet.put("dblRateCode", new Double(((Double)htblCurrDet.get("RateCode")).doubleValue()));
		            htCurrExDet.put("strRtLngDesc", htblCurrDet.get("RtLngDesc"));
		            htCurrExDet.put("dblLCYEqui",  new Double(((Double)htblCurrDet.get("LCYEqui")).doubleValue()));
		            htCurrExDet.put("dblExchRate",  new Double(((Double)htblCurrDet.get("ExchRate")).doubleValue()));
		            htCurrExDet.put("dblNotRate",  new Double(((Double)htblCurrDet.get("NotRate")).doubleValue()));
	            } catch (Exception exc){
	                throw new EJBException("Failed to getCurrExDet");
	            }
	        }catch (Exception exc) {
	            throw new EJBException(exc.getMessage());
	        }
	        finally{
	            currenciesCtlrRemoteHome = null;
	            currenciesCtlrRemote = null;
	        }
	        return htCurrExDet;
	    }

	    /**
	     * Delegates to calCurrEquivalent with the two rates; the inner catch replaces any failure
	     * with a fixed message, which the outer catch rethrows unchanged as EJBException.
	     */
	    public double getCurrEquivalent(double dblFromRate, double dblToRate)
	                                                        throws Exception {

	        CurrenciesCtlrHome currenciesCtlrRemoteHome = (CurrenciesCtlrHome)
	                                         			EJBHomeCache.getHome("CurrenciesCtlr");
	        CurrenciesCtlr currenciesCtlrRemote  =   null;
	        double dblCurrEqui  =   0;

	        currenciesCtlrRemote  =   currenciesCtlrRemoteHome.create();

	        try{
	            
	            try{        
	                dblCurrEqui = currenciesCtlrRemote.calCurrEquivalent(dblFromRate,dblToRate);
	            } catch (Exception exc) {
	            	throw new EJBException("Failed to getCurrEquivalent");
	            }
	            
	        }catch (Exception exc) {
	            throw new EJBException(exc.getMessage());
	        }finally{
	            currenciesCtlrRemoteHome = null;
	            currenciesCtlrRemote = null;
	        }
	        
	        return dblCurrEqui;

	    }

	    /**
	     * Validates a transaction amount on one account through CreditTransCtlr.amountValidate.
	     * When the call succeeds, blnAmtVal is true and intAmtExCnt holds the exception count;
	     * when it fails, blnAmtVal is false and intAmtExCnt is left out. Missing or mistyped input
	     * keys still abort with EJBException, because they are read outside the inner try.
	     */
	    public Hashtable getAmountVal(Hashtable htblAcctCr)throws Exception {


	        CreditTransCtlrHome creditTransRemotehome = (CreditTransCtlrHome)
		                                    EJBHomeCache.getHome("CreditTransCtlr");
	        CreditTransCtlr creditTransRemote; 

	        String strBank;
	        String strBranch;
	        String strModule;
	        String strScheme;
	        String strAccountNoAM;
	        long lngAccountISN;
	        String strTransType;
	        double dblTxnAmount;
	        boolean blnAmtVal = true;
	        double dblLCYEqv;
	        int intAcctVal;
	        Hashtable htAcctCr = new Hashtable();

	        creditTransRemote = creditTransRemotehome.create();

	        try{

	            strBank = (String)htblAcctCr.get("strBank");
	            strBranch = (String)htblAcctCr.get("strBranch");
	            strModule = (String)htblAcctCr.get("strModule");
	            strScheme = (String)htblAcctCr.get("strScheme");
	            strAccountNoAM = (String)htblAcctCr.get("strAccountNoAM");
	            lngAccountISN  = ((Long)htblAcctCr.get("lngAccountISN")).longValue();
	            strTransType     = (String)htblAcctCr.get("strTransType");
	            dblTxnAmount     = ((Double)htblAcctCr.get("dblTxnAmount")).doubleValue();
	            dblLCYEqv = ((Double)htblAcctCr.get("dblLCYEqv")).doubleValue();

	            Hashtable htblAcctIndx  =   new Hashtable();
	            htblAcctIndx.put("Bank",strBank);
	            htblAcctIndx.put("Branch",strBranch);
	            htblAcctIndx.put("Module",strModule);
	            htblAcctIndx.put("Scheme",strScheme);
	            htblAcctIndx.put("AcctNo",strAccountNoAM);
	            htblAcctIndx.put("AcctISN",new Long(lngAccountISN));

	            try
	            {
	                // the third entry of the validation result is the exception count
	                intAcctVal = ((Integer)creditTransRemote.amountValidate
	                (htblAcctIndx, dblTxnAmount, strTransType , dblLCYEqv).get(2)).intValue();
	                htAcctCr.put("intAmtExCnt",new Integer(intAcctVal));
	                
	            }catch(Exception e){
	               blnAmtVal = false;
	            }
	            
	            htAcctCr.put("blnAmtVal",new Boolean(blnAmtVal));
	        
	        }catch(Exception exc){
	            throw new EJBException(exc.getMessage());
	        }
	        finally{
	        	creditTransRemote = null;
	        	creditTransRemotehome = null;
	        }
	        
	        return htAcctCr;

	    }

	    /**
	     * Validates a cheque through DebitTransCtlr.valChequeDetails and copies back its status,
	     * status date, short and long descriptions and stale period. Any failure in the call or in
	     * reading those values becomes EJBException with a fixed message. Hashtable rejects null
	     * values, so a null status date or description from the callee fails too, when it is
	     * copied into the result.
	     */
	    public Hashtable getChequeDet(Hashtable htblChkCall)throws Exception {


	        DebitTransCtlrHome debitTransRemotehome = (DebitTransCtlrHome)
	                                        EJBHomeCache.getHome("DebitTransCtlr");


	        DebitTransCtlr   debitTransRemote;  
	        Hashtable htChequeDet   =   new Hashtable();        

	        String strBank;           
	        String strBranch;         
	        String strModule;         
	        String strScheme;         
	        String strAccountNo;      
	        String strInstrCode;      
	        java.sql.Date dtChequeDate;  
	        java.sql.Date dtCurrentDate;
	        long lngAccountISN = 0;
	        long lngChkNum;          
	        String strCurrCode ;
	        java.sql.Date dtChqStDate= null;
	        
	        String strChqStatus = "";
	        String strChqShrtDesc = "";
	        String strChqDesc = "";
	        
	        Hashtable htblChequeDet;      
	        int intStalePeriod = 0;

	        debitTransRemote = debitTransRemotehome.create();

	        try{

	        strBank          = (String)htblChkCall.get("strBank");
	        strBranch        = (String)htblChkCall.get("strBranch");
	        strModule        = (String)htblChkCall.get("strModule");
	        strScheme        = (String)htblChkCall.get("strScheme");
	        strAccountNo     = (String)htblChkCall.get("strAccountNo");
	        strInstrCode     = (String)htblChkCall.get("strInstrCode");
	        dtChequeDate           = (java.sql.Date)htblChkCall.get("dtChequeDate");
	        dtCurrentDate         = (java.sql.Date)htblChkCall.get("dtCurrentDate");
	        lngAccountISN    = ((Long)htblChkCall.get("lngAccountISNAM")).longValue();
	        lngChkNum        = ((Long)htblChkCall.get("lngChequeNo")).longValue();
	        strCurrCode           =(String)htblChkCall.get("strCurrencyCode");
	        try{
		        htblChequeDet = debitTransRemote.valChequeDetails
		        (lngChkNum,lngAccountISN, dtChequeDate,dtCurrentDate,strCurrCode,strBank,strBranch,strModule,
		           strScheme,strAccountNo,strInstrCode);
		        strChqStatus 		= (String)htblChequeDet.get("strChqStatus");
		        dtChqStDate 		= (java.sql.Date)htblChequeDet.get("dtChqStDate");
		        strChqShrtDesc 	    = (String)htblChequeDet.get("strChqShrtDesc");
		        strChqDesc 			= (String)htblChequeDet.get("strChqDesc");
		        intStalePeriod      = ((Integer)htblChequeDet.get("intStalePeriod")).intValue();
	        } catch(Exception exc){          
	            throw new EJBException("Failed in valChequeDetails Link");
	        }
	    
	        htChequeDet.put("strChqStatus",strChqStatus);
	        htChequeDet.put("dtChqStDate",dtChqStDate);
	        htChequeDet.put("strChqShrtDesc",strChqShrtDesc);
	        htChequeDet.put("strChqDesc",strChqDesc);
	        htChequeDet.put("intStalePeriod",new Integer(intStalePeriod));

	        }catch(Exception exc){       
	            throw new EJBException (exc.getMessage());
	        }finally{
	            debitTransRemotehome = null;
	            debitTransRemote  = null;
	        }
	    
	        return(htChequeDet);

	    }

	    /**
	     * Creates or extends a transfer batch through DebitTransCtlr.addNewTransferBatch with
	     * every argument passed straight through, then returns the debit serial number, the
	     * generated batch number under the new key lngGnrtdBtchNo, and the total debit amount. Any
	     * failure becomes EJBException with a fixed message.
	     */
	    public Hashtable getNewTransferBatch(String strBank,String strBranch,
	            String strAction,long lngBatchNo,
	            Hashtable htBatchCall,double dblTotalDebitAmt,long lngTrsBatchNo,String strTrsfAct, 
	            String strSchemeLT)
	            throws Exception {

	        DebitTransCtlrHome debitTransRemotehome = (DebitTransCtlrHome)
	                                        EJBHomeCache.getHome("DebitTransCtlr");
	        DebitTransCtlr debitTransRemote; 
	        Hashtable htNewTrsfBatch  =   new Hashtable(); 

	        double dblTotalDbAmt;
	        long lngGnrtdBtchNo;
	        int intDrSerialNo;

	        debitTransRemote = debitTransRemotehome.create();

	        try{
	        
		        try{
		            Hashtable htNewTrsfBch = debitTransRemote.addNewTransferBatch
		            (strBank,strBranch,strAction,lngBatchNo,htBatchCall,dblTotalDebitAmt,
		            	lngTrsBatchNo,strTrsfAct,strSchemeLT);
		          
		        intDrSerialNo   = ((Integer)htNewTrsfBch.get("intDrSerialNo")).intValue();
		        lngGnrtdBtchNo  = ((Long)htNewTrsfBch.get("lngTrfrBtchNo")).longValue();
		        dblTotalDbAmt   = ((Double)htNewTrsfBch.get("dblTotalDebitAmt")).doubleValue();

		        } catch (Exception e){
		            throw new EJBException("Failed in addNewTransferBatch Link");
		        }

		        //composing the Hashtable.
		        htNewTrsfBatch.put("intDrSerialNo",new Integer(intDrSerialNo));
		        htNewTrsfBatch.put("lngGnrtdBtchNo",new Long(lngGnrtdBtchNo));
		        htNewTrsfBatch.put("dblTotalDebitAmt",new Double(dblTotalDbAmt));
	        
	        
	        }catch(Exception exc){
	            throw new EJBException (exc.getMessage());
	        }finally{
	        	debitTransRemotehome = null;
	        	debitTransRemote  = null;
	        	// Nulling the parameter only drops this method's reference; the caller's table is
	        	// unaffected.
	        	htBatchCall = null;
	        }
	        return(htNewTrsfBatch);
	    }

	    /**
	     * Collects credit-side facts for one account from CreditTransCtlr: whether transfer
	     * receipt is allowed, the branch base currency, the validation exception count, and the
	     * LklAvailBal, ShadowBalCredit and ShadowBalDebit balances. Each call that fails aborts
	     * with an EJBException naming it. The foreign AvlblBalFrgn and LjrBalForeign balances are
	     * copied only when getAccountDetails returns both keys; otherwise those two result keys
	     * are absent.
	     */
	    public Hashtable getCreditTrans(Hashtable htblAcctCall)throws Exception {

	        CreditTransCtlrHome creditTransRemotehome = (CreditTransCtlrHome)
                                            EJBHomeCache.getHome("CreditTransCtlr");


	        CreditTransCtlr creditTransRemote; 
	        Hashtable htAcctDet;    
	        String strXfrRecpt ;  
	        String strBrBaseCurr ;
	        Hashtable htCrTrans   =   new Hashtable();
	        
	        double dblLklAvailBal   =   0;
	        double dblShdBalCredit  =   0;    
	        double dblShdBalDebit   =   0;    
	        double dblAvlblBalFrgn  =   0.00;
	        double dblLjrBalForeign =   0.00;

	        String strBank          ;
	        String strBranch        ;
	        String strModule        ;
	        String strScheme        ;
	        String strAccountNo     ;
	        java.sql.Date dtCurrentDate;
	        long lngAccountISN      ;
	        int intAcctExCnt;

	        creditTransRemote = creditTransRemotehome.create();

	        try{
	        	
	            strBank          = (String)htblAcctCall.get("strBank");
	            strBranch        = (String)htblAcctCall.get("strBranch");
	            strModule        = (String)htblAcctCall.get("strModule");
	            strScheme        = (String)htblAcctCall.get("strScheme");
	            dtCurrentDate         = (java.sql.Date)htblAcctCall.get("dtCurrentDate");
	            strAccountNo     = (String)htblAcctCall.get("strAccountNoAM");
	            lngAccountISN    = ((Long)htblAcctCall.get("lngAccountISNAM")).longValue();
	            
	            Hashtable htblAcctIndx = new Hashtable();
	            htblAcctIndx.put("Bank",strBank);
	            htblAcctIndx.put("Branch",strBranch);
	            htblAcctIndx.put("Module",strModule);
	            htblAcctIndx.put("Scheme",strScheme);
	            htblAcctIndx.put("CurrentDate",dtCurrentDate);
	            htblAcctIndx.put("AcctNo",strAccountNo);
	            htblAcctIndx.put("AcctISN",new Long(lngAccountISN));
	            
	            try
	            {
	                strXfrRecpt = creditTransRemote.getXfrRecptAllow
	                (htblAcctIndx);
	            } catch(Exception exc){
	                throw new EJBException("Failed in getXfrRecptAllow Link");
	            }
	            
	            try
	            {
	                strBrBaseCurr = creditTransRemote.getMultiCurrAll
	                (strBank,strBranch);
	            } catch(Exception exc){
	                throw new EJBException("Failed in getMultiCurrAll Link");
	            }

	            try {
	                
	                // the third entry of the validation result is the exception count
	                intAcctExCnt = ((Integer)creditTransRemote.accountValidate
	                (htblAcctIndx).get(2)).intValue();
	                htCrTrans.put("intAcctExCnt",new Integer(intAcctExCnt));
	                
	            }catch (Exception exc) {
	            	throw new EJBException("Failed in accountValidate Link");
	            }

	            try {

		            // The base currency from getMultiCurrAll is passed in here, so that call has
		            // to succeed before the details can be read.
		            htAcctDet =   creditTransRemote.getAccountDetails(htblAcctIndx,strBrBaseCurr);
	                dblLklAvailBal = ((Double)(htAcctDet.get("LklAvailBal"))).doubleValue();
	                dblShdBalCredit =((Double)(htAcctDet.get("ShadowBalCredit"))).doubleValue();
	                dblShdBalDebit  =((Double)(htAcctDet.get("ShadowBalDebit"))).doubleValue();
	                if(htAcctDet.get("LjrBalForeign")!=null && htAcctDet.get("AvlblBalFrgn")!=null)
	                {
	                	dblAvlblBalFrgn = ((Double)(htAcctDet.get("AvlblBalFrgn"))).doubleValue();
	                	dblLjrBalForeign =((Double)(htAcctDet.get("LjrBalForeign"))).doubleValue();
	                }

	            }catch (Exception exc) {
	                throw new EJBException("Failed in getAccountDetails Link");
	            }
	           
	            htCrTrans.put("strXfrRecpt",strXfrRecpt);
	            htCrTrans.put("strBrBaseCurr",strBrBaseCurr);
	            
	            htCrTrans.put("dblLklAvailBal",new Double(dblLklAvailBal));
	            htCrTrans.put("dblShdBalCredit",new Double(dblShdBalCredit));
	            htCrTrans.put("dblShdBalDebit",new Double(dblShdBalDebit));
	            if(htAcctDet.get("AvlblBalFrgn")!=null && htAcctDet.get("LjrBalForeign")!=null)
	            {
	            	htCrTrans.put("dblAvlblBalFrgn",new Double(dblAvlblBalFrgn));
	            	htCrTrans.put("dblLjrBalForeign",new Double(dblLjrBalForeign));
	            }
	        } catch(Exception exc){
	            throw new EJBException(exc.getMessage());
	        }finally{
	            creditTransRemote = null;
	            creditTransRemotehome = null;
	        }
	        
	        return htCrTrans;
	    }

	    /**
	     * Resolves a cheque for one account in three steps. getChequeInfo gives status, status
	     * date and instrument code. That code and the cheque date go to getInstrumentInfo, whose
	     * code replaces it and which adds the descriptions and stale period. chkChqIssued then
	     * checks the cheque number against the account. Each step's failure aborts with its own
	     * EJBException message; otherwise the six collected values are returned.
	     */
	    public Hashtable getChqInstrDet(Hashtable htChqCall)throws Exception {


	        ChequesCtlrHome chkRemoteHome = (ChequesCtlrHome)
	                						EJBHomeCache.getHome("ChequesCtlr");
	        ChequesCtlr chkRemote = chkRemoteHome.create();

	        CreditTransCtlrHome creditTransCtlrRemoteHome = (CreditTransCtlrHome)
	        								EJBHomeCache.getHome("CreditTransCtlr");
	        CreditTransCtlr creditTransCtlrRemote = creditTransCtlrRemoteHome.create();

	        String strChkShrtDesc;
	        String strChkDesc;   
	        java.sql.Date dtChqStDate;   

	        String strBank;           
	        String strBranch;         
	        String strModule;         
	        String strScheme;         
	        String strAccountNo;      
	        String strInstrType;      
	        String strInstrCode;      
	        java.sql.Date dtChequeDate;  
	        java.sql.Date dtCurrentDate;  
	        long lngAccountISN;      
	        long lngChkNum;          
	        String strCurrCode;     
	        String strChqStatus;     
	        int intStalePeriod;      
	 
	        Hashtable htChqInstrDet =   new Hashtable();
	        Hashtable htblAcctCall;        
	        Hashtable htblInstrIndx;
	        Hashtable htblInstrInfo;

	        try{

	            strBank          = (String)htChqCall.get("strBank");
	            strBranch        = (String)htChqCall.get("strBranch");
	            strModule        = (String)htChqCall.get("strModule");
	            strScheme        = (String)htChqCall.get("strScheme");
	            strAccountNo     = (String)htChqCall.get("strAcctNo");
	            strInstrType     = (String)htChqCall.get("strInstrType");
	            dtChequeDate           = (java.sql.Date)htChqCall.get("dtChequeDate");
	            dtCurrentDate         = (java.sql.Date)htChqCall.get("dtCurrentDate");
	            lngAccountISN    = ((Long)htChqCall.get("lngAccountISNAM")).longValue();
	            lngChkNum        = ((Long)htChqCall.get("lngChequeNo")).longValue();
	            strCurrCode           =(String)htChqCall.get("strCurrencyCode");
	            
	            //Composing Account Index
	            htblAcctCall  = new Hashtable();
	            
	            htblAcctCall.put("Bank",strBank);
	            htblAcctCall.put("Branch",strBranch);
	            htblAcctCall.put("Module",strModule);
	            htblAcctCall.put("Scheme",strScheme);
	            htblAcctCall.put("AcctNo",strAccountNo);
	            htblAcctCall.put("AcctISN",new Long(lngAccountISN));
	            htblAcctCall.put("CurrentDate",dtCurrentDate);
	            
	            //Composing the Instrument index.
	            htblInstrIndx = new Hashtable();
	            htblInstrIndx.put("CheqNo",new Long(lngChkNum)); 
	            htblInstrIndx.put("InstruType",strInstrType);
	            htblInstrIndx.put("InstruDate",dtChequeDate);
	            
	            try
	            {
	                htblInstrInfo = chkRemote.getChequeInfo
	                (htblAcctCall,htblInstrIndx);
	                strChqStatus = (String)htblInstrInfo.get("ChequeStatus");
	                dtChqStDate  = (java.sql.Date)htblInstrInfo.get("ChequeStatusDate");
	                strInstrCode = (String)htblInstrInfo.get("InstrumentCode");
	            } catch(Exception exc) {
	                throw new EJBException("Failed in getChequeInfo Link");
	            }
	            
	            try
	            {
	                Hashtable htInstrumentInfo = chkRemote.getInstrumentInfo
	                (htblAcctCall,strInstrCode,dtChequeDate);
	                strInstrCode     = (String)htInstrumentInfo.get("InstrumentCode");
	                strChkShrtDesc   = (String)htInstrumentInfo.get("ShortDescription");
	                strChkDesc       = (String)htInstrumentInfo.get("Description");
	                intStalePeriod   = ((Integer)htInstrumentInfo.get("StalePeriod")).intValue();
	            }catch(Exception exc){
	                throw new EJBException("Failed in getInstrumentInfo Link");
	            }

	            try{
	            	creditTransCtlrRemote.chkChqIssued(htblAcctCall,lngChkNum);
	            }catch(Exception exc){
	            	throw new EJBException("cheques can not be issued");
	            }
	    
	            //composing the Hashtable.
	            htChqInstrDet.put("strChqStatus",strChqStatus);
	            htChqInstrDet.put("dtChqStDate",dtChqStDate);
	            htChqInstrDet.put("strInstrCode",strInstrCode);
	            htChqInstrDet.put("strChqShrtDesc",strChkShrtDesc);
	            htChqInstrDet.put("strChqDesc",strChkDesc);
	            htChqInstrDet.put("intStalePeriod",new Integer(intStalePeriod));

	        }catch(Exception exc){
	            throw new EJBException(exc.getMessage());
	        }finally{
	            chkRemoteHome  = null;
	            chkRemote = null;
	            creditTransCtlrRemote = null;
	            creditTransCtlrRemoteHome = null;
	        }
	        return htChqInstrDet;
	    }

	    /**
	     * Passes the three tables to CreditTransCtlr.addTxfHdrDetails and returns its credit
	     * serial number as intCRSrNo and credit amount as dblCreditAmt; any failure becomes
	     * EJBException with a fixed message.
	     */
	    public Hashtable getTxfHdrDetails(Hashtable htCrFldsCall,
	            Hashtable htCrAmt,Hashtable htChqDtls)throws Exception {

            CreditTransCtlrHome	creditTransRemotehome = (CreditTransCtlrHome)
	            									EJBHomeCache.getHome("CreditTransCtlr");
                                   

	        CreditTransCtlr creditTransRemote  =null ;  
	        int intCRSrNo;
	        double dblCreditAmt;
	        Hashtable htBatchDets = new Hashtable();        

	        creditTransRemote = creditTransRemotehome.create();

	        try{

		        try{
		            Hashtable htCrFlds = creditTransRemote.addTxfHdrDetails
		            (htCrFldsCall,htCrAmt,htChqDtls);
		            intCRSrNo     = ((Integer)htCrFlds.get("CrSrNo")).intValue();
		            dblCreditAmt  = ((Double)htCrFlds.get("CreditAmt")).doubleValue();

		        }catch (Exception e){
		            throw new EJBException("Failed to getTxfHdrDetails");  
		        }

		        htBatchDets.put("intCRSrNo",new Integer(intCRSrNo));
		        htBatchDets.put("dblCreditAmt",new Double(dblCreditAmt));
	        
	        }catch (Exception exc){
	            throw new EJBException(exc.getMessage());
	        }finally{
	        	creditTransRemotehome = null;
	        	creditTransRemote = null;
	        	htCrFldsCall = null;
	        	htCrAmt = null;
	        	htChqDtls = null;
	        }
	        return htBatchDets;
	    }

	    /**
	     * Asks ValidatorCtlr whether the credit and debit totals agree and throws EJBException
	     * with an untallied warning when they do not; that throw passes through the catch below,
	     * which keeps its message. It never returns false, and unlike the Hashtable overload it
	     * writes nothing to the database.
	     */
	    public boolean getCreditDebitTotal(double dblCrAmt,double dblDrAmt) throws Exception{
	        
	        ValidatorCtlr valCtlrRemote = null;
	        ValidatorCtlrHome	valCtlrRemotehome = (ValidatorCtlrHome)
	        										EJBHomeCache.getHome("ValidatorCtlr");
	        valCtlrRemote = valCtlrRemotehome.create();

	        try{       
	            if(!valCtlrRemote.valInstrPaySlipCrDrTotal(dblCrAmt,dblDrAmt))
	            {
	            	throw new EJBException("WARNING : Debit Total Dont Match Credit Total.Batch is Untallied");
	            }

	        }catch(Exception exc){
	        	throw new EJBException(exc.getMessage());
	        }finally{
	        	valCtlrRemote    = null;
	        	valCtlrRemotehome = null;
	        }
	        
	        return true;
	    }

	    /**
	     * Sets the batch status from its local-currency totals and returns whether they match.
	     * Exact double equality decides: 1000.0 against 1000.0 gives T and true, while 1000.0
	     * against 999.99 gives U and false. The header also receives the last debit and credit
	     * serial numbers and the transaction type, and every detail row of the batch gets the same
	     * type. Both updates filter on bank, branch and batch number only, not on the batch date.
	     */
	    public boolean getCreditDebitTotal(Hashtable htBatchCall) throws Exception {
	  
	        String strMgs ;
	        DataCtlr      remote = null;
	        DataCtlrHome  home = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        remote = home.create();
	      
	        try{
	        	boolean blnTallied = false;
	            String strQry   = "";
	            String strQry1  = "";
	            // All eight keys must be present with these exact types; a missing key or wrong
	            // type fails here and becomes EJBException.
	            double dblCrAmt = ((Double)htBatchCall.get("CreditLCYEqui")).doubleValue();
	            double dblDrAmt = ((Double)htBatchCall.get("DebitLCYEqui")).doubleValue();
	            int intDrSrNo   = ((Integer)htBatchCall.get("DrSerialNo")).intValue(); 
	            int intCrSrNo   = ((Integer)htBatchCall.get("CrSerialNo")).intValue();
	            String strBank  = (String)htBatchCall.get("Bank");
	            String strBranch= (String)htBatchCall.get("Branch");
	            long lngBatchNo = ((Long)htBatchCall.get("BatchNo")).longValue();
	            String strTxnType = (String)htBatchCall.get("TxnType");

	            if (dblDrAmt == dblCrAmt)
	            {
	                strMgs  = "T";
	                blnTallied = true;
	            }
	            else
	            {
	                strMgs  = "U";
	                blnTallied = false;
	            }

	            // batch status: T when tallied, U otherwise
	            strQry  = "Update TransferHeader  Set Status  = '"+ strMgs +"', "
	                                    +"LastSrlNoDebit="+intDrSrNo+" , "
	                                    +"LastSrlNoCredit="+intCrSrNo+
	                                    ",TxnType = '" + strTxnType + "'" +
	                                    " where bank='"+strBank+"' and branch='"+
	                                    strBranch+"' and BatchNo="+lngBatchNo+"";

	            strQry1  = "Update TransferDetail  Set TxnType = '"+ strTxnType +"'" +" where bank='"+
	                                    strBank+"' and branch='"+
	                                    strBranch+"' and BatchNo="+lngBatchNo+"";    

	            remote.updateRecord(strQry);
	            remote.updateRecord(strQry1);
		         
	            return blnTallied;
	        
	        }catch(Exception exc){
	        	throw new EJBException(exc.getMessage());
	        }finally{
	        	home = null;
	        	remote = null;
	        }
	    }



	    /**
	     * Reads date flags through statement 2940 bound with bank, branch and a date passed as
	     * text and typed String. An empty result or any failure becomes EJBException; otherwise
	     * the row set comes back rewound.
	     */
	    public RowSet getDateFlag(String strBank, String strBranch, String strDate) throws Exception {

	        RowSet rsDateFlags = null;
	        int iQry = 2940;
	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();
	        
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strBranch);
	        vctFldName.addElement(strDate);

	        DataCtlr dataRemote = null;
	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataRemote = dataHome.create();
	        
	        try{
	            rsDateFlags = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	            if (rsDateFlags.next()!=true)
	            {
	            	throw new Exception("No record");
	            }

	        }catch (Exception e){
	            throw new EJBException("Date Flags Are Not Available");
	        }finally{
	        	dataRemote = null;
	        	dataHome = null;
	        }

	        rsDateFlags.beforeFirst();
	        return rsDateFlags;

	    }
	   	   
	    /**
	     * Copies rsFilter, rewound first, into a new DataRowSet, applies whereEquals on strColumn
	     * and strValue, and throws EJBException when next() then finds no row. The returned set is
	     * left on that first row rather than before it, so a caller that loops with next() begins
	     * at the second row unless it rewinds first.
	     */
	    public RowSet filterDataRowSet(RowSet rsFilter, String strColumn, String strValue ) throws Exception {
	    DataRowSet datRsMain = new DataRowSet();
	    try{
	            rsFilter.beforeFirst();
	            datRsMain.populate( rsFilter );
	            datRsMain.whereEquals(strColumn,strValue);
	            if(!datRsMain.next())
	            {
	            	throw new Exception("Record not Found");
	            }
	        }
	            catch( Exception e) {
	            throw new EJBException("No such batch No to Authorise");
	        }

	        return datRsMain;
	    }

	    /**
	     * Picks a statement and builds its values from strTransaction and the optional strTransfer
	     * flag. Authorization alone: 2995 with bank, branch, T, type, date. Authorization with
	     * strTransfer authorize: 9752 with bank, branch, T, type, date, type. Modify alone: 3016
	     * with bank, branch, type, date. Modify with strTransfer modify: 9751 with bank, branch,
	     * A, R, type, date, type. The type list grows in step with the values on each path. No
	     * rows becomes EJBException; otherwise the set comes back rewound.
	     */
	    public RowSet getTransAuth(DHash dhParam) throws Exception{

	        String strTransaction=dhParam.getString("strTransaction");
	        
	        int iQryNo=0;
	        RowSet rsTransAuth  = null;
	        int i =0;
	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();

		        vctFldTyp.addElement("String");
		        vctFldTyp.addElement("String");
	
		        vctFldName.addElement(dhParam.getString("strBank"));
		        vctFldName.addElement(dhParam.getString("strBranch"));    	    	
		    	if( strTransaction.equalsIgnoreCase("Authorization") )
		    	{
		    		iQryNo = 2995;
		    		// Without braces, each inner if is the whole body of the containsKey test, so
		    		// getString runs only when the key exists.
		    		if(dhParam.containsKey("strTransfer"))
		    		if(dhParam.getString("strTransfer").equalsIgnoreCase("authorize"))
		    		iQryNo = 9752;
		    	    vctFldTyp.addElement("String");
			        vctFldTyp.addElement("String");
			        vctFldName.addElement("T");
			        vctFldName.addElement(dhParam.getString("strTxnType"));
		    	}else if(strTransaction.equalsIgnoreCase("Modify")){
		    		iQryNo = 3016;
		    		if(dhParam.containsKey("strTransfer"))
		    		if(dhParam.getString("strTransfer").equalsIgnoreCase("modify"))
		    		{
		    			i=1;
		    		vctFldTyp.addElement("String");
			        vctFldTyp.addElement("String");
			        vctFldName.addElement("A");
			        vctFldName.addElement("R");
			        iQryNo = 9751;
		    		}
		    	    vctFldTyp.addElement("String");
			        vctFldName.addElement(dhParam.getString("strTxnType"));
		    		
		    	}
		       
		    	vctFldTyp.addElement("Date");
				vctFldName.addElement((java.sql.Date) dhParam.getDate("dtCurrentDate"));
		    	
		    	if(dhParam.containsKey("strTransfer"))
	    		if(dhParam.getString("strTransfer").equalsIgnoreCase("authorize"))
		    	{
	    		    vctFldTyp.addElement("String");
			        vctFldName.addElement(dhParam.getString("strTxnType"));
				}
		    	// i is set only on the Modify path with strTransfer modify, where 9751 takes the
		    	// transaction type a second time after the date.
		    	if(i==1)
		    	{
		    		vctFldTyp.addElement("String");
			        vctFldName.addElement(dhParam.getString("strTxnType"));
		    	}

	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        DataCtlr dataRemote = dataHome.create();

	        try
	        {
	        rsTransAuth = dataRemote.getRowSet(iQryNo,vctFldTyp,vctFldName);
	        if (rsTransAuth.next()!=true)
            {
            	throw new Exception("Record not Found");
            }

	    	}catch( Exception e){
	            throw new EJBException("No Transfer Batch pending");
	        }finally{
	            dataHome  = null;
	            dataRemote= null;
	            vctFldName= null;
	            vctFldTyp = null;
	        }
	        rsTransAuth.beforeFirst();
	        return rsTransAuth;
	    }

	    /**
	     * Fetches pending batches through statement 2941 bound with bank, branch, the literals T
	     * and L, and the transaction type. No rows becomes EJBException; otherwise the set comes
	     * back rewound.
	     */
	    public RowSet getTransAuth(String strBank,String strBranch,String strTxnType) throws Exception{

	        RowSet rsTransAuth  = null;
	        int iQry = 2941;    
	        DataCtlr dataRemote = null;     

	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();

	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");

	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strBranch);
	        vctFldName.addElement("T");
	        vctFldName.addElement("L");
	        vctFldName.addElement(strTxnType);

	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataRemote = dataHome.create();

	        try{
	                rsTransAuth = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	                if(rsTransAuth.next()!=true)
	                {
	                	throw new Exception("No record");
	                }
	        } catch (Exception e){
	            throw new EJBException("No Transfer Batch pending");
	        }finally{
	            vctFldName= null;
	            vctFldTyp = null;
	            dataRemote= null;
	            dataHome  = null;
	        }
	        rsTransAuth.beforeFirst();
	        return rsTransAuth;
	    }

	    /**
	     * Same as the three-argument overload but statement 2942, with the batch number, bound as
	     * text, placed before the transaction type.
	     */
	    public RowSet getTransAuth(String strBank,String strBranch,long lngBatchNo,String strTxnType) 
	    throws Exception{
	        RowSet rsTransAuth  = null;
	        int iQry = 2942;    
	        DataCtlr dataRemote = null;     

	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();

	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("long");
	        vctFldTyp.addElement("String");

	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strBranch);
	        vctFldName.addElement("T");
	        vctFldName.addElement("L");
	        vctFldName.addElement(String.valueOf(lngBatchNo));
	        vctFldName.addElement(strTxnType);

	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataRemote = dataHome.create();

	        try{
	                rsTransAuth = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	                if(rsTransAuth.next()!=true)
	                {
	                	throw new Exception("No record found");
	                }
	        } catch (Exception e){
	            throw new EJBException("Transfer Header Details Are Not Available");
	        }finally{
	            vctFldName= null;
	            vctFldTyp = null;
	            dataRemote= null;
	            dataHome  = null;
	        }
	        rsTransAuth.beforeFirst();
	        return rsTransAuth;
	    }

	    /**
	     * Reads a batch's detail rows through statement 2943 bound with bank, branch, date,
	     * transaction type and batch number. The date comes from key dtCurrentdate, with a
	     * lower-case d, unlike the dtCurrentDate key other methods use.
	     */
	    public RowSet getTransDetail(DHash dhParam) throws Exception{
	        RowSet rsTransDetail  = null;
	        int iQry = 2943;    
	        DataCtlr dataRemote = null;     

	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();

	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("Date");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("long");

	        vctFldName.addElement(dhParam.getString("strBank"));
	        vctFldName.addElement(dhParam.getString("strBranch"));
	        vctFldName.addElement(dhParam.getDate("dtCurrentdate"));
	        vctFldName.addElement(dhParam.getString("strTxnType"));
	        vctFldName.addElement(String.valueOf(dhParam.getLong("lngBatchNo")));

	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataRemote = dataHome.create();

	        try{
	                rsTransDetail = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	                if(rsTransDetail.next()!=true)
	                {
	                	throw new Exception("Record not Found");
	                }
	        } catch (Exception e){
	            throw new EJBException("Transfer Batch Details Are Not Available");
	        }finally{
	            vctFldName= null;
	            vctFldTyp = null;
	            dataRemote= null;
	            dataHome  = null;
	        }
	        rsTransDetail.beforeFirst();
	        return rsTransDetail;

	    }
	    
	    /**
	     * Same statement 2943 for callers holding a dd-MMM-yyyy date string, which
	     * DateUtil.parseSqlDate turns into a date; the transaction type is fixed at L instead of
	     * coming from the caller.
	     */
	    public RowSet getTransDetail(String strBank, String strBranch, long lngBatchNo, String strDate) throws Exception{
	        RowSet rsTransDetail  = null;
	        int iQry = 2943;    
	        DataCtlr dataRemote = null;     

	        Vector vctFldTyp = new Vector();
	        Vector vctFldName = new Vector();

	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("Date");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("long");

	        vctFldName.addElement(strBank);
	        vctFldName.addElement(strBranch);
	        vctFldName.addElement(DateUtil.parseSqlDate(strDate, "dd-MMM-yyyy"));
	        vctFldName.addElement("L");
	        vctFldName.addElement(String.valueOf(lngBatchNo));

	        DataCtlrHome dataHome  = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataRemote = dataHome.create();

	        try{
	                rsTransDetail = dataRemote.getRowSet(iQry,vctFldTyp,vctFldName);
	                if(rsTransDetail.next()!=true)
	                {
	                	throw new Exception("Record not Found");
	                }
	        } catch (Exception e){
	            throw new EJBException("Transfer Batch Details Are Not Available");
	        }finally{
	            vctFldName= null;
	            vctFldTyp = null;
	            dataRemote= null;
	            dataHome  = null;
	        }
	        rsTransDetail.beforeFirst();
	        return rsTransDetail;

	    }

	    /**
	     * Calls procedure 9002 with the caller's eight values in the order of the type list: bank,
	     * branch, date, action, user, batch number, transaction type and a final flag;
	     * transferLoanMiscAuth passes action A and transferLoanMiscReject R. There is no catch, so
	     * procedure failures reach the caller as thrown, and the result map is returned unchanged.
	     */
	    public Hashtable performTransferAuthorisation(Vector storedValues)
	    throws Exception
	    {
	    	Hashtable map=new Hashtable();
	    	int iProc=9002;
	    	Vector vctFldTyp = new Vector();
	    	vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("Date");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("long");
	        vctFldTyp.addElement("String");
	        vctFldTyp.addElement("String");
	        
	        DataCtlrHome  dataHome = (DataCtlrHome)
																EJBHomeCache.getHome("DataCtlr");	      
            DataCtlr dataRemote = dataHome.create();
	    	map=dataRemote.callProcedure(iProc,vctFldTyp, storedValues);
	    	System.out.println("Inside performTransferAuthorisation");
	    	return map;
	    }

	    /**
	     * Procedure 9462 with seven values: bank, branch, date, action, user, batch number and
	     * transaction type, in the order refundAuth builds them. Failures propagate as thrown, and
	     * the log line names the transfer method although it belongs to this refund call.
	     */
	    public Hashtable performRefundAuthorisation(Vector storedValues)
		    throws Exception
		    {
		    	Hashtable map=new Hashtable();
		    	int iProc=9462;
		    	Vector vctFldTyp = new Vector();
		    	vctFldTyp.addElement("String");
		        vctFldTyp.addElement("String");
		        vctFldTyp.addElement("Date");
		        vctFldTyp.addElement("String");
		        vctFldTyp.addElement("String");
		        vctFldTyp.addElement("long");
		        vctFldTyp.addElement("String");
		        
		        DataCtlrHome  dataHome = (DataCtlrHome)
																	EJBHomeCache.getHome("DataCtlr");	      
	            DataCtlr dataRemote = dataHome.create();
		    	map=dataRemote.callProcedure(iProc,vctFldTyp, storedValues);
		    	System.out.println("Inside performTransferAuthorisation");
		    	return map;
		    }

	    
	    /**
	     * Validates every debit cheque in a row set before authorisation and returns the first
	     * failure as text, or A when all pass or none needs checking. The indicator's first two
	     * characters choose the columns: CS reads CHEQUENO and CHEQUEDATE and tags the check
	     * CashAuth; anything else reads INSTRUMENTNO and INSTRUMENTDATE and tags it XfrAuth. Only
	     * indicators ending in DR with a non-zero number are checked. Example: CSDR with cheque
	     * 1201 is checked, TRCR is skipped.
	     */
	    public String valCheques(RowSet rsCheques,java.sql.Date dtCurrentDate) throws Exception {
	    	String strTxnIndicator = "";
	    	String strCurrencyCode = "";
	    	String strBank = "";
	    	String strRemoteBranch = "";
	    	String strModule = "";
	    	String strScheme = "";
	    	String strAccountNo = "";
	    	long lngInstr = 0;
	    	long lngAccountIsn = 0;
	    	String strStaleCheck = "C";
	    	String strTxnId = "";
	    	String strErrMessage = "";
	    	String AutoCreated = "A";

	    	rsCheques.beforeFirst();

	        while(rsCheques.next())
	        {
	        	strTxnIndicator = rsCheques.getString("TxnIndicator");
	        	// TxnIndicator must be at least two characters long; whatever follows the first
	        	// two, such as DR in TRDR, is compared case-insensitively.
	        	String strTxnIn = strTxnIndicator.substring(0, 2);
	        	String strTxnInd = strTxnIndicator.substring(2, strTxnIndicator.length());

	        	System.out.println("Got the TxnIndicator");
	        	if(strTxnIn.equals("CS"))
	        	{
	        		System.out.println("In CSDR 1");
	        		lngInstr = rsCheques.getLong("CHEQUENO");
	        	}
	        	else
	        	{
	        		System.out.println("In TRDR 1");
	        		lngInstr = rsCheques.getLong("INSTRUMENTNO");
	        	}
	        	
	        	if(strTxnInd.equalsIgnoreCase("DR"))
	        	{
	        		if(lngInstr != 0)
	            	{
	            		System.out.println("B4 extract RS vals");
	        			lngAccountIsn =  rsCheques.getLong("AccountISN");
	        			strCurrencyCode = rsCheques.getString("CURRENCYCODE");
	        			strBank = rsCheques.getString("Bank").trim();
	        			strRemoteBranch = rsCheques.getString("RemoteBranch").trim();
	        			
	        			strModule = rsCheques.getString("Module");
	        			strScheme = rsCheques.getString("Scheme");
	        			strAccountNo =  rsCheques.getString("AccountNo");
	        			System.out.println("after extract RS vals");
	        			// Slots are filled by index, so this order is what valChequeDetails
	        			// receives: instrument, account ISN, instrument date, current date,
	        			// currency, bank, remote branch, module, scheme, account number, C,
	        			// transaction id, tag. Slot 2 starts as today's date and is replaced with
	        			// the row's instrument date below, and slot 11 is always empty text.
	        			ArrayList aList = new ArrayList();
	        			
	        			aList.add(0, new Long(lngInstr));
	        			aList.add(1, new Long(lngAccountIsn));
	        			aList.add(2, new java.util.Date());
	        			aList.add(3, dtCurrentDate);
	        			aList.add(4, strCurrencyCode);
	        			aList.add(5, strBank);
	        			aList.add(6, strRemoteBranch);
	        			aList.add(7, strModule);
	        			aList.add(8, strScheme);
	        			aList.add(9, strAccountNo);
	        			aList.add(10, strStaleCheck);
	        			aList.add(11, strTxnId);
	        			if(strTxnIn.equals("CS"))
	        			{
	        				System.out.println("In CSDR 2");
	        				aList.set(2, rsCheques.getDate("CHEQUEDATE"));
	        				aList.add(12, "CashAuth");
	        			}
	        			else
	        			{
	        				System.out.println("In TRDR 2");
	        				aList.set(2, rsCheques.getDate("INSTRUMENTDATE"));
	        				aList.add(12, "XfrAuth");
	        			}
	        			try
	        			{
	        				ChequesCtlr cheqsRemote = null;
	        				ChequesCtlrHome cheqsHome = (ChequesCtlrHome)
	        				EJBHomeCache.getHome("ChequesCtlr"); 
	        				cheqsRemote = cheqsHome.create();
	        				
	        				DHash  dhRet = new DHash();
	        				System.out.println("Calling   cheqsRemote.valChequeDetails>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>1"+aList.get(12));
	        				
	        				cheqsRemote.valChequeDetails(aList);
	        				
	        				cheqsRemote = null;
		        			cheqsHome = null;
			        		dhRet = null;
			        		System.out.println("Calling  Complete for cheqsRemote.valChequeDetails>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	        			}
	        			catch(Exception e)
		        		{
	        				// Validation stops at the first failing cheque; the message gets
	        				// module, scheme and account number appended with spaces so the caller
	        				// can see which account failed.
	        				strErrMessage = e.getMessage() + " " + strModule + " " + strScheme + " " + strAccountNo;
	        				return strErrMessage;
		        		}
	            		
	            	}
	        	}
	        	
	        }
	    	return AutoCreated;
	    	
	    }


	      // throws when the batch's debit and credit totals differ
	     public void isBatchTallied(String strBank,String strBranch,long lngBatchNo,String strBatchCreateDate)
	      throws Exception
	      {
	          // Reads the batch header through statement 9938 bound with bank, branch, batch
	          // number and the date parsed from dd-MMM-yyyy text. A missing header passes without
	          // error. The totals are compared with exact double equality, so 500.0 against 500.0
	          // passes and 500.0 against 499.99 throws.
	          DataCtlrHome dHome;
	          DataCtlr      dRemote;
	          Vector vctTypes = new Vector();
	          Vector vctValues = new Vector();
	          dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	          dRemote = dHome.create();
	          vctTypes.add("String");
	          vctTypes.add("String");
	          vctTypes.add("long");
	          vctTypes.add("Date");
	          vctValues.add(strBank);
	          vctValues.add(strBranch);
	          vctValues.add(new Long(lngBatchNo));
	          vctValues.add(DateUtil.parseSqlDate(strBatchCreateDate, "dd-MMM-yyyy"));
	          RowSet rsTxnHdr = dRemote.getRowSet(9938,vctTypes,vctValues);
	          if(rsTxnHdr!=null && rsTxnHdr.first())
	          {
	              if(rsTxnHdr.getDouble("TOTALDEBITAMOUNT")!=rsTxnHdr.getDouble("TOTALCREDITAMOUNT"))
	              {
	            	  throw new Exception("Batch is not tallied");
	              }
	          }
	          rsTxnHdr = null;
	          dRemote = null;
	          dHome = null;
	          vctTypes = null;
	          vctValues = null;
	      }

	    /**
	     * Lifecycle callbacks required by SessionBean; they are empty because the bean keeps no
	     * state or resources between calls.
	     */
	    public void ejbActivate() {
    }

    /**
     * No-argument create matching the home's create(); it sets nothing up.
     */
    public void ejbCreate() throws Exception {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {}

    /**
     * The context is not stored, so no method here uses it.
     */
    public void setSessionContext(SessionContext sessionContext) {}

}
