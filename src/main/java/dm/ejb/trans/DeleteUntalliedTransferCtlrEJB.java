/*
 * Removes an untallied transfer batch and reverses what entering it changed. deleteBatchDtl takes
 * a DHash with bank, branch, current day, batch number, user, transaction type and the batch's
 * detail rows, then runs a fixed sequence: cheque leaf reset, branch recon delete, shadow balance
 * reversal, audit trail inserts, detail and header delete, then instrument charge links, voucher
 * headers, beneficiaries and arrears history. The read methods turn TransferHeader,
 * TransferDetail, AccountMaster and parameter rows into Hashtables, and those detail rows come
 * back into the sequence as alstTrDetail. Most database work goes through DataCtlr, either as SQL
 * text or as numbered queries with parallel type and value vectors. The rest uses query-by-example
 * deletes through IDataMgr and calls to ITxnMgr and MainCtlr. Instance state is shared between
 * calls: the date formatter set in ejbCreate, plus error counters and exception tables that
 * getAmountValidation fills instead of throwing.
 */
package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.rtgs.RtgsNeftBeneficiary;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/* 
 * Controller class for DeleteUntalliedTransferEJB 
 * This class contains interfaces to other Controller beans to perform 
 * 1.deletion of records from TransferDetail and TransferHeader tables.  
 * 2.deletion of records from BranchRecon.
 * 3.updation of shadow balances of accounts in AccountMaster table.
 * 4.Deletion of records from InstrChrgTxnLnk.
 * 5.Updation of leaf details for transactions involving instruments.
 * 6.deletion of records from VoucherHeader.
 * 7.deletion of RTGS/NEFT beneficiary records and arrears calculation history.
 */
public class DeleteUntalliedTransferCtlrEJB implements SessionBean {

    private SessionContext sessionContext;
	/**
	 * Incremented by the catch blocks of several readers. In getAmountValidation it also numbers
	 * the stored failures: the first failure goes under key suffix 1, after which the count is 1.
	 */
	private int errorCount=0;
	/**
	 * The read methods append ",message," to this text. getAmountValidation instead overwrites it
	 * with the latest validation message before storing it.
	 */
	private String errorMessages=" ";
	/**
	 * Validation messages keyed "Exception1", "Exception2" and so on, in step with the matching
	 * "ExceptionCodeN" entries in exceptionCodes. Nothing in this class clears either table, so
	 * entries pile up over calls on the same bean instance.
	 */
	public Hashtable exceptions = new Hashtable();
	public Hashtable exceptionCodes = new Hashtable();
    /**
     * Holds the code of the most recent AmountException just before it is copied into
     * exceptionCodes.
     */
    private String exceptionCode;
    /**
     * Null until ejbCreate runs. getTransferDetails, deleteDetails and addAuditTrail all format
     * through it, so calling them on an uncreated instance fails with NullPointerException.
     */
    private SimpleDateFormat dateFormat ;
    
    /**
     * Filled lazily the first time each query-by-example delete runs, then reused. Being static,
     * the cached Class objects are shared by every instance of this bean.
     */
    public static Class branchReconClass;
    public static Class voucherHeaderClass;
    public static Class rtgsNeftBeneficiaryClass;

    /**
        Create Method
    **/
    public void ejbCreate()  throws Exception {
        // The pattern is day, abbreviated month name and four-digit year separated by hyphens. Any
        // failure here becomes an EJBException carrying only the message.
        try{
			dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        }catch( Exception e){ throw new EJBException(e.getMessage()); }
    }

    public void ejbRemove(){ }
    public void ejbActivate() { }
    public void ejbPassivate() { }
    public void setSessionContext(SessionContext sessionContext) { this.sessionContext = sessionContext; }
       
    /**
       This method makes the control transfer to delete the untallied transfer batch details.
    **/
    public boolean deleteBatchDtl(DHash data) throws Exception {
        
        // The DHash must carry strBank, strBranch, dtCurrentDay, lngBatchNo, alstTrDetail,
        // strUserID, tfrDetailPresent, txnType and machineId. The steps below read these keys
        // directly or through the data object itself.
        String strBank 					= data.getString("strBank");
        String strBranch 					= data.getString("strBranch");
        Date dtCurrentDay					= (Date)data.getDate("dtCurrentDay") ;
        long   lngBatchNo                	= data.getLong("lngBatchNo");  
        // Each element is a Hashtable shaped like a row from getSelectedTransferDetailInfo, using
        // keys such as AccountISN, InstrumentNo, Branch, RemoteBranch, TxnIndicator and TxnAmount.
        // A null list makes the first step fail inside updateChqLeafDetails.
        ArrayList alstTrDetail 				= (ArrayList)data.get("alstTrDetail");
        String strUserId			= data.getString("strUserID");
        String mChqLeafStatus		= "";
        int mAcctIsn                = 0; 
        // updateChqLeafDetails takes the CurrentDay entry from this table as the date it writes
        // with each cheque leaf.
        Hashtable paramHash = new Hashtable();
        paramHash.put("CurrentDay",dtCurrentDay);
        paramHash.put("UserID",strUserId);
        // The cheque, shadow balance and audit steps read the caller's detail list, not the
        // tables, so they do not depend on deleteDetails having run. An EJBException from any step
        // is replaced by a generic one without the cause. Other exception types, such as
        // DMEjbException or NullPointerException, leave this method unchanged.
        try{    
        	// To update the leaf details if cheques are involved	
        	boolean isChqFinalUpdated = updateChqLeafDetails(alstTrDetail, paramHash);
        	//deleting from branchrecon
        	deleteBranchRecon(strBank,strBranch,lngBatchNo);
        	// To update the shadow balances
        	 boolean shadowbalUpdated = updateShadowBalances(alstTrDetail, dtCurrentDay);
        	// Records in auditTrail table created for 'D'elete operation.
        	addAuditTrail(data);
            // DELETE FROM TRANSFERDETAIL AND TRANSFERHEADER.
            boolean isDeleted    = deleteDetails(strBank,strBranch,lngBatchNo,dtCurrentDay,data.getBoolean("tfrDetailPresent") );
        	// Reads bank, branch and batch number from the DHash again and removes only links
        	// whose TxnType is 'T'.
        	deleteInstrChargeTxnLink(data);
        	// With trType null, no transaction type is put on the voucher example, so only bank,
        	// branch, effective date and batch number narrow the delete.
        	deleteVoucherHeader(strBank,strBranch,lngBatchNo,dtCurrentDay,null) ;
        	deleteBeneficiary(strBank,strBranch,lngBatchNo,dtCurrentDay) ;
        	deleteArrearsHistory(data) ;
        	// txnType must be present. deleteArrearsHistory has already called equalsIgnoreCase on
        	// it, so a missing value would already have thrown NullPointerException there.
        	String strTrType = (String)data.get("txnType");
            // AWT batches get a second voucher delete whose example also carries transaction type
            // AWT.
            if(strTrType.equalsIgnoreCase("AWT")) {
                 deleteVoucherHeader(strBank,strBranch,lngBatchNo,dtCurrentDay,strTrType) ;
            }
            return true;
        }catch( EJBException ex){
        	// The underlying message goes only to standard output; the caller receives the fixed
        	// text.
        	System.out.println("Delete Untallied Batch Transaction failed :"+ex);
            throw new EJBException("Delete Untallied Batch Transaction failed :");}
    } // End of deleteBatchDtl()

        /**
         * Maps txnType to "AWT" when it matches case-insensitively, for example "awt", and to "T"
         * for anything else, for example "TR". It then asks ITxnMgr to delete arrears calculation
         * history for each detail row's account, the day and the batch.
         */
        private void deleteArrearsHistory(DHash data) throws RemoteException {
	        String strTrType                        ="";
	        String tType = (String)data.get("txnType");
	        if(tType.equalsIgnoreCase("AWT")) {
	             strTrType = "AWT";
	        } else {
	            strTrType = "T" ;
	        }
	        long   lngBatchNo                	= data.getLong("lngBatchNo");  
	        Date dtCurrentDay                   = (Date)data.getDate("dtCurrentDay") ;
	        ArrayList alstTrDetail = (ArrayList)data.get("alstTrDetail");
	        long lACctIsn = 0L ;
	        // A null or empty detail list deletes nothing.
	        if(alstTrDetail != null && alstTrDetail.size() > 0) {
	            for(int i=0;i<alstTrDetail.size();i++) {
	                Hashtable htTemp = (Hashtable)alstTrDetail.get(i);
	                // Unboxes the Long, so a row without AccountISN throws NullPointerException
	                // and stops the loop.
	                lACctIsn = (Long)htTemp.get("AccountISN");
	                // getTxnMgr looks up the home and creates a new manager on every iteration.
	                getTxnMgr().deleteArrearsCalcHistory(lACctIsn,dtCurrentDay,lngBatchNo,strTrType);
	            }
	        }
	}
    
    /**
     * Deletes BranchRecon rows matching bank, branch, batch number, transaction type "T" and the
     * entered date, through an example object handed to IDataMgr.deletePO.
     */
    private void deleteBranchRecon(String strBank,String strBranch,long lngBatchNo) throws RemoteException {
           
		QueryByExample queryExample = new QueryByExample();
        BranchRecon brPO = (BranchRecon)queryExample.makeExamplePO(branchReconClass==null?(branchReconClass=loadClass("dm.persist.trans.BranchRecon")):branchReconClass);
        // The date comes from the cached branch parameters, not from the dtCurrentDay that
        // deleteBatchDtl holds.
        Date dtCurrentDay = (AppParams.getBranchParam(strBank,strBranch)).getCurrentDay();
        brPO.setBank(strBank);
        brPO.setBranch(strBranch) ;
        brPO.setBatchNo(lngBatchNo) ;
        brPO.setTransactionType("T");
        brPO.setEnteredDate(dtCurrentDay);
        
        try {
            getDataMgr().deletePO(queryExample);
        } catch (SQLException ex) {
        	Object[] options = {"BRANCHRECON"};
            throw new DMEjbException(new ExCode("error.del.table",options),ex);
        }

	}
    
    /**
     * Returns the number of InstrChrgTxnLnk rows removed for the batch, as reported by
     * DataCtlr.deleteRecord.
     */
    public int deleteInstrChargeTxnLink(DHash data)  throws Exception{
        String strBank                      = data.getString("strBank");
        String strBranch                    = data.getString("strBranch");
        long   lngBatchNo                   = data.getLong("lngBatchNo");  
		// Controller for Configuration Specific Reading
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			int noRecords=0;
            // sqlLiteral doubles embedded quotes, so a bank value O'Neil becomes O''Neil inside
            // the literal. The batch number is numeric and is concatenated bare.
            String strDelete = "delete from InstrChrgTxnLnk"
                         +" where bank='"+sqlLiteral(strBank)+"'"
                         +" and branch='"+sqlLiteral(strBranch)+"'"
                         +" and batchNo="+lngBatchNo
						 +" and TxnType = 'T'";
            // Prints the full delete statement to standard output on every call.
            System.out.println(strDelete);
            noRecords = ctlrData.deleteRecord(strDelete);
			  return noRecords;
        }catch(Exception e){ throw new EJBException(e.getMessage()); }
		finally{ctlrData=null; }	         
    }	// End of deleteInstrChargeTxnLink() 

    /**
     * Lists the untallied (status 'U') transfer headers for a bank, branch and batch creation
     * date. The actual read runs as numbered query 10152 with typed parameters.
     */
    public ArrayList getTransferDetails(String strBank,String strBranch
							 ,java.sql.Date dateTimeBatchCreateDate)  throws Exception{
		
        ArrayList alstTrDetail = new ArrayList();
        String strSelect ="";

          
		// Formatted through the instance dateFormat, so ejbCreate must have run first.
		String StrDate = dateFormat.format(dateTimeBatchCreateDate);
        // Controller for Configuration Specific Reading
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			Hashtable htTemp = null;
             strSelect="Select * from  TransferHeader"
                     + " where  bank='"+strBank+"'"
                     + " and  branch ='"+strBranch+"'"
                     + " and status = 'U' "
                     + " and BATCHCREATEDATE ='"+StrDate+"'";
				// vTemp1 holds parameter types and vTemp2 the values in the same positions. Both
				// have seven entries and must stay aligned: adding a value without its type, or
				// the reverse, shifts every later parameter.
				Vector vTemp1 = new Vector();
				Vector vTemp2 = new Vector();
				double mAcctIsn = 0;
				double mAcctIsn1 = 0;
				vTemp1.add("String");    // bank
				vTemp1.add("String");    // branch
				vTemp1.add("String");    // status
				vTemp1.add("double");    // tdamount
				vTemp1.add("double");    // tcamount
				vTemp1.add("String");    // status
				vTemp1.add("Date");    // CurrentDay
				vTemp2.add(strBank);
				vTemp2.add(strBranch);
				vTemp2.add("U");
				vTemp2.add(new Double(mAcctIsn));
				vTemp2.add(new Double(mAcctIsn1));
				vTemp2.add("A");
				vTemp2.add(dateTimeBatchCreateDate);
				
				// Query 10152 receives bank, branch, status "U", two zero amounts, status "A" and
				// the creation date, in that order.
				RowSet rsResultSet = ctlrData.getRowSet(10152,vTemp1,vTemp2);
           
            try{
                // An empty result is turned into the EJBException " There is no Untallied Batch to
                // delete". The outer catch rewraps it and keeps that message.
                if(rsResultSet.next()==false)
                    throw new Exception("No Record Found");
                // The probing next() moved the cursor onto the first row, so it is rewound before
                // the copy loop.
                rsResultSet.beforeFirst();
               }catch(Exception ex){throw new EJBException(" There is no Untallied Batch to delete");}
                         
            rsResultSet.beforeFirst();//cursor to the first
            
        //Now loop the resultSet and dump the content to AL and pass to EJB
            int i =0;
                // Each header becomes a Hashtable of twelve entries without Bank or Branch keys.
                // getDebitCreditValues therefore cannot take this list. Hashtable rejects null
                // values, so a NULL string or date column ends the read with an EJBException.
                while(rsResultSet.next()){
					htTemp = new Hashtable();
                    htTemp.put("BatchNo",new Long(rsResultSet.getLong("BatchNo")));
                    htTemp.put("TotalDebitAmount",new Double(rsResultSet.getDouble("TotalDebitAmount")));
                    htTemp.put("TotalCreditAmount",new Double(rsResultSet.getDouble("TotalCreditAmount")));
                    htTemp.put("BatchCreateDate",rsResultSet.getDate("BatchCreateDate"));
                    htTemp.put("BatchCreateTime",rsResultSet.getString("BatchCreateTime"));
                    htTemp.put("LastSrlNoDebit",new Long(rsResultSet.getLong("LastSrlNoDebit")));
                    htTemp.put("LastSrlNoCredit",new Long(rsResultSet.getLong("LastSrlNoCredit")));
                    htTemp.put("InstrumentType",rsResultSet.getString("InstrumentType"));
                    htTemp.put("InstrumentCurr",rsResultSet.getString("InstrumentCurr"));										
                    htTemp.put("OperatorId",rsResultSet.getString("OperatorId"));
                    htTemp.put("OfficerId",rsResultSet.getString("OfficerId"));
                    htTemp.put("TxnType",rsResultSet.getString("TxnType"));					
                    alstTrDetail.add(i,htTemp);
                    i++;
                }// while(rsResultSet.next())

            }catch( Exception e){ 
				throw new EJBException(e.getMessage()); 
			} 
			finally{
				ctlrData=null; 
			}
       
 
        return alstTrDetail;
    }
	
    /**
     * Reads the headers of one batch that are either untallied (status 'U') or have zero debit and
     * credit totals and a status other than 'A'. For example, status 'X' with both totals 0
     * qualifies, while status 'A' with both totals 0 does not.
     */
    public ArrayList getSelectedTransferInfo(String strBank,String strBranch
							 ,long lngBatchNo)  throws Exception{
		
        ArrayList alstTrDetail = new ArrayList();
        String strSelect ="";

        // Controller for Configuration Specific Reading
        
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			Hashtable htTemp = null;
            strSelect="Select * from  TransferHeader"
                             + " where  bank='"+sqlLiteral(strBank)+"'"
                             + " and  branch ='"+sqlLiteral(strBranch)+"'"
                             + " and batchno ="+lngBatchNo
							 + " and (status = 'U' or (totaldebitamount = 0 and totalcreditamount = 0 and status not in ('A'))) ";
            RowSet rsResultSet =  ctlrData.getRowSet(strSelect);
             int iNumRows=0;
            // No matching header raises "No Record Found". The catch below counts it, appends it
            // to errorMessages and rethrows it as an EJBException.
            if(rsResultSet.next()==false)
                throw new Exception("No Record Found");
            rsResultSet.beforeFirst(); 
            iNumRows=1;
            if(iNumRows==0){
                throw new EJBException(" There is no Untallied Batch to delete");
            }
                         
            rsResultSet.beforeFirst();//cursor to the first
            
        //Now loop the resultSet and dump the content to AL and pass to EJB
            int i =0;
                // Unlike getTransferDetails, each row also carries Bank and Branch.
                // getDebitCreditValues reads those keys, together with BatchNo, from the first
                // element.
                while(rsResultSet.next()){
					htTemp = new Hashtable();
					htTemp.put("Bank",rsResultSet.getString("Bank"));
					htTemp.put("Branch",rsResultSet.getString("Branch"));
					htTemp.put("BatchNo",new Long(rsResultSet.getLong("BatchNo")));
                    htTemp.put("TotalDebitAmount",new Double(rsResultSet.getDouble("TotalDebitAmount")));
                    htTemp.put("TotalCreditAmount",new Double(rsResultSet.getDouble("TotalCreditAmount")));
                    htTemp.put("BatchCreateDate",rsResultSet.getDate("BatchCreateDate"));
                    htTemp.put("BatchCreateTime",rsResultSet.getString("BatchCreateTime"));
                    htTemp.put("LastSrlNoDebit",new Long(rsResultSet.getLong("LastSrlNoDebit")));
                    htTemp.put("LastSrlNoCredit",new Long(rsResultSet.getLong("LastSrlNoCredit")));
                    htTemp.put("InstrumentType",rsResultSet.getString("InstrumentType"));
                    htTemp.put("InstrumentCurr",rsResultSet.getString("InstrumentCurr"));										
                    htTemp.put("OperatorId",rsResultSet.getString("OperatorId"));
                    htTemp.put("OfficerId",rsResultSet.getString("OfficerId"));
                    htTemp.put("TxnType",rsResultSet.getString("TxnType"));					
                    alstTrDetail.add(i,htTemp);
                    i++;
                }// while(rsResultSet.next())
              
        }catch( Exception e){
            errorCount++;
            errorMessages = errorMessages + ","+e.getMessage()+",";
            throw new EJBException(e.getMessage()); 
		} 
		finally{
			ctlrData=null;
        }
       
 
		return alstTrDetail;
	}

    /**
     * Reads every TransferDetail row of a batch into Hashtables whose keys are the ones
     * deleteBatchDtl's steps expect in alstTrDetail.
     */
    public ArrayList getSelectedTransferDetailInfo(String strBank,String strBranch
							 ,long lngBatchNo)  throws Exception{
		
        ArrayList alstTrDetail = new ArrayList();
        String strSelect ="";

        // Controller for Configuration Specific Reading
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			Hashtable htTemp = null;
            strSelect="Select * from  TransferDetail"
                     + " where batchno ="+lngBatchNo+" and bank='" + sqlLiteral(strBank) + "' and branch='" + sqlLiteral(strBranch) + "'";
            RowSet rsResultSet =  ctlrData.getRowSet(strSelect);
             int iNumRows=0;
            // No detail rows raises "No Record Found". The catch below only records it, so the
            // caller receives an empty list rather than an exception.
            if(rsResultSet.next()==false)
                throw new Exception("No Record Found");
            rsResultSet.beforeFirst(); 
            iNumRows=1;
            rsResultSet.beforeFirst();//cursor to the first
            if(iNumRows==0){
                throw new EJBException(" There is no Untallied Batch to take in transfer detail");
            }
            
        //Now loop the resultSet and dump the content to AL and pass to EJB
            int i =0;
                // Hashtable refuses null values, so a NULL string or date column in a row, such as
                // RemoteBranch or InstrumentDate, throws and ends the loop through the catch.
                while(rsResultSet.next()){
					htTemp = new Hashtable();
					
                    htTemp.put("BatchNo",new Long(rsResultSet.getLong("BatchNo")));
					htTemp.put("SerialNo",new Long(rsResultSet.getLong("SerialNo")));
                    htTemp.put("BatchCreateDate",rsResultSet.getDate("BatchCreateDate"));
                    htTemp.put("Bank",rsResultSet.getString("Bank"));
                    htTemp.put("Branch",rsResultSet.getString("Branch"));
                    htTemp.put("Module",rsResultSet.getString("Module"));
                    htTemp.put("Scheme",rsResultSet.getString("Scheme"));
                    htTemp.put("AccountNo",rsResultSet.getString("AccountNo"));
                    htTemp.put("AccountISN",new Long(rsResultSet.getLong("AccountISN")));
                    htTemp.put("TxnNo",new Long(rsResultSet.getLong("TxnNo")));
					htTemp.put("TxnIndicator",rsResultSet.getString("TxnIndicator"));	
					htTemp.put("TxnType",rsResultSet.getString("TxnType"));	
					htTemp.put("CurrencyCode",rsResultSet.getString("CurrencyCode"));	
					htTemp.put("TxnAmount",new Double(rsResultSet.getDouble("TxnAmount")));
					htTemp.put("ExchangeRate",new Double(rsResultSet.getDouble("ExchangeRate")));
					htTemp.put("LCYequivalent",new Double(rsResultSet.getDouble("LCYequivalent")));
					htTemp.put("InstrumentType",rsResultSet.getString("InstrumentType"));
                    htTemp.put("TxnStatus",rsResultSet.getString("TxnStatus"));
                    // getLong yields 0 for a NULL column. updateChqLeafDetails treats InstrumentNo
                    // 0 as "no instrument", so such rows leave cheque leaves untouched.
                    htTemp.put("InstrumentNo",new Long(rsResultSet.getLong("InstrumentNo")));
                    htTemp.put("InstrumentDate",rsResultSet.getDate("InstrumentDate"));
					htTemp.put("Particulars",rsResultSet.getString("Particulars"));
					htTemp.put("ValueDatingDate",rsResultSet.getDate("ValueDatingDate"));
                    htTemp.put("ExceptionalTxn",rsResultSet.getString("ExceptionalTxn"));
                    htTemp.put("Reversal",rsResultSet.getString("Reversal"));
                    htTemp.put("AuthoriseTime",rsResultSet.getDate("AuthoriseTime"));
					htTemp.put("OperatorId",rsResultSet.getString("OperatorId"));
                    htTemp.put("OfficerId",rsResultSet.getString("OfficerId"));
                    htTemp.put("EnteredTime",rsResultSet.getDate("EnteredTime"));
					htTemp.put("RemoteBranch",rsResultSet.getString("RemoteBranch"));
					alstTrDetail.add(i,htTemp);
                    i++;
                }// while(rsResultSet.next())
              
        }catch( Exception e){
            // errors are only recorded; whatever was read so far is returned
            errorCount++;
            errorMessages = errorMessages + ","+e.getMessage()+",";
		} 
		finally{
			ctlrData=null;
        }
		return alstTrDetail;
	}      
    /**
     * Takes bank, branch and batch number from the first row of the list and returns the batch's
     * credit total, debit total and highest serial number. An empty list fails with an index
     * error, which becomes an EJBException.
     */
    public Hashtable getDebitCreditValues(ArrayList alstTrDetail)  throws Exception{
        double debitAmt=0;
		double creditAmt=0;
		long serialNo=0;
        String strSelect ="";
        Hashtable htTemp = new Hashtable();
        RowSet rsResultSet;
        // Controller for Configuration Specific Reading
        
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			String strBank=(String)((Hashtable)alstTrDetail.get(0)).get("Bank");
			String strBranch=(String)((Hashtable)alstTrDetail.get(0)).get("Branch");
			long lngBatchNo=((Long)((Hashtable)alstTrDetail.get(0)).get("BatchNo")).longValue();

            strSelect="select sum(txnamount) from  TransferDetail"
                     + " where bank='"+sqlLiteral(strBank)+"'"
                     + " and  branch ='"+sqlLiteral(strBranch)+"'"
                     + " and batchno ="+lngBatchNo+" and TXNINDICATOR= 'TRCR'";
            rsResultSet =  ctlrData.getRowSet(strSelect);
                        
                // SUM over no matching rows is NULL, which getDouble reports as 0. For example,
                // credits of 100 and 250 give CreditAmount 350.0, and a batch with no TRCR lines
                // gives 0.0.
                while(rsResultSet.next()){
                    creditAmt=rsResultSet.getDouble(1);
                }// while(rsResultSet.next())
            
           strSelect="select sum(txnamount) from  TransferDetail"
                     + " where bank='"+sqlLiteral(strBank)+"'"
                     + " and  branch ='"+sqlLiteral(strBranch)+"'"
                     + " and batchno ="+lngBatchNo+" and TXNINDICATOR= 'TRDR'";
            rsResultSet =  ctlrData.getRowSet(strSelect);
                        
                while(rsResultSet.next()){
                    debitAmt=rsResultSet.getDouble(1);
                }// while(rsResultSet.next())

           // MAX(SerialNo) gives the highest serial number used in the batch, or 0 through getLong
           // when the batch has no lines.
           strSelect="select max(SerialNo) from  TransferDetail"
                     + " where bank='"+sqlLiteral(strBank)+"'"
                     + " and  branch ='"+sqlLiteral(strBranch)+"'"
                     + " and batchno ="+lngBatchNo;
            rsResultSet =  ctlrData.getRowSet(strSelect);
                        
                while(rsResultSet.next()){
                    serialNo=rsResultSet.getLong(1);
                }// while(rsResultSet.next())

				// Returned keys are DebitAmount, CreditAmount and SerialNo. The amounts are Double
				// and the serial number is Long.
				htTemp.put("DebitAmount",new Double(debitAmt));
				htTemp.put("CreditAmount",new Double(creditAmt));
				htTemp.put("SerialNo",new Long(serialNo));
        }catch( Exception e){
            errorCount++;
            errorMessages = errorMessages + ","+e.getMessage()+",";
            throw new EJBException(e.getMessage()); 
		} 
		finally{
			ctlrData=null;
        }
       
 
		return htTemp;
	}	      
    /**
    Returns true when the given currency code differs from the base currency of the branch.
    **/
    public boolean checkCurrencyDetails(String strBank,String strBranch,String strCurrencyCode)  throws Exception{
        boolean isReadOnly=true;
        String strSelect ="";
        String strBaseCurrency = " ";		
          
        // Controller for Configuration Specific Reading
     
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			
			  // Looks up the branch's base currency. A missing branch parameters row is counted in
			  // errorCount and rethrown as an EJBException "No Record Found".
			  strSelect="select basecurrency from branchparameters "
                     +    " where  bank='"+sqlLiteral(strBank)+"'"
                     + " and  branch ='"+sqlLiteral(strBranch)+"'";
            RowSet rsResultSet =  ctlrData.getRowSet(strSelect);
             int iNumRows=0;
            if(rsResultSet.next()==false)
                throw new Exception("No Record Found");
            iNumRows=1;
            rsResultSet.beforeFirst(); //cursor to the first
            if(iNumRows==0){
                throw new EJBException("base curr not defined in branch paraneters");
            }
                         
			
                // Should several rows match, the last one read supplies the base currency.
                while(rsResultSet.next()){
                      strBaseCurrency = rsResultSet.getString("baseCurrency");
                }// while(rsResultSet.next())
                // Here Check if the base currency is same as the currency code
                if(!strCurrencyCode.equalsIgnoreCase(strBaseCurrency))
                    isReadOnly = true;
                else
                    isReadOnly = false;
              
        }catch(Exception e){ errorCount++;
		errorMessages = errorMessages + ","+e.getMessage()+",";
		throw new EJBException(e.getMessage()); }
		finally{ctlrData=null; }
		return isReadOnly;
	}
    /**
    This method is used to capture the foreign currency description from currency table.
    **/
    public String getCurrencyDetails(String strBank,String strCurrencyCode)  throws Exception{

        String strSelect ="";
	    String strDESCRIPTION = " ";		
          
        // Controller for Configuration Specific Reading
     
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			
			  // Returns the description of a currency for a bank. A missing row raises "No Record
			  // Found" as an EJBException without touching the error counters.
			  strSelect="select description from currencies "
                     +    " where  bank='"+sqlLiteral(strBank)+"'"
                     + " and currencycode='"+sqlLiteral(strCurrencyCode)+"'";
            RowSet rsResultSet =  ctlrData.getRowSet(strSelect);
            int iNumRows=0;
            if(rsResultSet.next()==false)
                throw new Exception("No Record Found");
            iNumRows=1;
            rsResultSet.beforeFirst(); 
            if(iNumRows==0){
                throw new EJBException("description  not defined in currencies");
            }
                         
			
                // Should several rows match, the last description read is returned.
                while(rsResultSet.next()){
                      strDESCRIPTION = rsResultSet.getString("description");
                }// while(rsResultSet.next())
        }catch(Exception e){
			throw new EJBException(e.getMessage()); 
		}        
		finally{
			ctlrData=null;
		}
        return strDESCRIPTION;
	}// End of getCurrency Details
    /**
    Returns the open date, balances and name of the account with the given ISN.
    **/
    public Hashtable getAccountDetails(long lngAccountIsn)  throws Exception{
        Hashtable htTemp = new Hashtable();
        String  strSelect ="";
		
          
        // Controller for Configuration Specific Reading
        
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
            // Reads one AccountMaster row by its numeric ISN.
            strSelect="select  opendate,LocalLedgerBalance,LjrBalForeign,LklAvailBal,AvlblBalFrgn,ShadowBalCredit,ShadowBalDebit,NameLong  from accountmaster where accountisn="+lngAccountIsn;	
            RowSet rsResultSet =  ctlrData.getRowSet(strSelect);
           		
           int iNumRows=0;
            // The probe row decides whether the account exists. A missing account throws "no
            // account details found", which the catch rewraps with the same message.
            if(rsResultSet.next())
                iNumRows=1;
            rsResultSet.beforeFirst();
            if(iNumRows==0)
                throw new EJBException("no account details found");
           
                //Now loop the resultSet and dump the content to AL and pass to EJB
                while(rsResultSet.next()){
                    htTemp.put("OpenDate",rsResultSet.getDate("opendate")); 
                    htTemp.put("LocalLedgerBalance",new Double(rsResultSet.getDouble("LocalLedgerBalance")));
                    htTemp.put("ForeignLedgerBalance",new Double(rsResultSet.getDouble("LjrBalForeign")));
                    htTemp.put("LocalAvailableBalance",new Double(rsResultSet.getDouble("LklAvailBal")));
                    htTemp.put("ForeignAvaialbleBalance",new Double(rsResultSet.getDouble("AvlblBalFrgn")));
                    htTemp.put("ShadowBalanceCredit",new Double(rsResultSet.getDouble("ShadowBalCredit")));
                    htTemp.put("ShadowBalanceDebit",new Double(rsResultSet.getDouble("ShadowBalDebit")));
                    htTemp.put("Name",rsResultSet.getString("NameLong"));
                   
                }// while(rsResultSet.next())
        }catch(Exception e){
        	throw new EJBException(e.getMessage()); 
        }
		 finally{
		 	ctlrData=null;
		 }
		 return htTemp;
    }

   
	/*
		This Method reduces the shadow debit or credit balance in AccountMaster
		by the txnamount, depending upon the indicator.
	*/

	private boolean updateShadowBalances(ArrayList alstTrDetail,java.util.Date dtCurrentDay)	throws Exception {
		long lngAcctIsn=0;
		double mAmount=0;
		String mUpdateStmt = "";
		String lngIndicator="";
		String BranchCode = "";
		String mRemoteBranch ="";
        // Evaluated before the try, so a null list throws NullPointerException straight to the
        // caller.
        int iTotalSize = alstTrDetail.size();
		{
			// Controller for Configuration Specific Reading
			DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			try{
				for ( int i=0;i<iTotalSize;i++){
					Hashtable hmap = (Hashtable)alstTrDetail.get(i);
					BranchCode = (String)hmap.get("Branch");
					mRemoteBranch=(String)hmap.get("RemoteBranch");
					// A missing or blank RemoteBranch means the line belongs to its own branch.
					if(mRemoteBranch ==null || mRemoteBranch.trim().length()==0){
                        mRemoteBranch=BranchCode;
					}
					// Because && binds tighter than ||, a row qualifies when it is for its own
					// branch, or when it is for a remote branch and carries a strUpdateAccount
					// key. For example, Branch "001" with RemoteBranch "" is reversed, while
					// RemoteBranch "002" without that key is skipped.
					if(!BranchCode.equalsIgnoreCase(mRemoteBranch) && (hmap.containsKey("strUpdateAccount")) || (BranchCode.equalsIgnoreCase(mRemoteBranch))){
						lngIndicator = (String)(hmap.get("TxnIndicator"));
						// TxnAmount must be a Double and is unboxed here.
						mAmount=(Double)(hmap.get("TxnAmount"));
						// A TRDR line of 500.0 yields "ShadowBalDebit=ShadowBalDebit-500.0", and a
						// TRCR line adjusts ShadowBalCredit the same way.
						if(lngIndicator.equalsIgnoreCase("TRDR"))
							mUpdateStmt="ShadowBalDebit=ShadowBalDebit-"+mAmount;
						else if(lngIndicator.equalsIgnoreCase("TRCR"))
							mUpdateStmt="ShadowBalCredit=ShadowBalCredit-"+mAmount;
				   
						lngAcctIsn=((Long)(hmap.get("AccountISN"))).longValue();
						// With ISN 42 the statement is "update accountmaster set
						// ShadowBalDebit=ShadowBalDebit-500.0 where accountisn=42".
						String  strUpdate="update accountmaster set "+mUpdateStmt+" where accountisn="+lngAcctIsn;
						try{
							// The original cause is dropped; only the message naming the account
							// ISN reaches the caller.
							ctlrData.updateRecord(strUpdate);
						}catch(Exception e){throw new Exception("Error in updating shadowbalance of account ISN "+lngAcctIsn);
						}

						// credits whose review date is the current day also refresh the account balances
						if(lngIndicator.equalsIgnoreCase("TRCR")&& dtCurrentDay.equals((java.util.Date)hmap.get("reviewDate")))
						{
							// Creates a MainCtlr for each qualifying credit and runs numbered
							// query 10021 with two long parameters, 0 and the account ISN.
							MainCtlr tempCtrl = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
							int queryIdentifier=10021;
							Vector vParam = new Vector();
							Vector vValue = new Vector();
							vParam.add("long");
							vParam.add("long");
							vValue.add(new Long(0));
							vValue.add(new Long(lngAcctIsn));
							try{
								tempCtrl.addUpdateDeleteBalance(queryIdentifier,vParam,vValue);
							}catch(Exception e){
								throw e;}


						}
					 }
                } //end of for()                
                
            }catch(Exception e){
            	throw e; 
            }
		    finally{
		    	ctlrData=null;
            }
		}
        // Reaching here means every qualifying row was updated; any failure leaves the method as
        // an exception instead.
        return true;
	} //end of updateShadowBalances()

	
	public boolean deleteDetails(String BankCode,String BranchCode,long lngBatchNo
							 ,java.sql.Date  mtDate,boolean transferDetailExists)  throws Exception {
        String strDelete ="";
		String strDate =null;
		// Requires dateFormat from ejbCreate, so calling this before creation fails.
		strDate = dateFormat.format(mtDate);
          
        // Controller for Configuration Specific Reading
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Vector paramNames = new Vector();
		Vector paramValues = new Vector();
        try{
             strDelete="Delete  from TransferDetail"
                     + " where bank='"+BankCode+"'"
                     + " and  branch ='"+BranchCode+"'"
                     + " and batchNo ="+lngBatchNo
                     + " and BatchCreateDate ='"+strDate+"'";
			// Bank, branch, batch number and date are the typed parameters shared by both numbered
			// deletes, 10153 for details and 10154 for headers.
			paramNames.add("String");
			paramNames.add("String");
			paramNames.add("long");
			paramNames.add("Date");
			paramValues.add(BankCode);
			paramValues.add(BranchCode);
			paramValues.add(new Long(lngBatchNo));
			paramValues.add(mtDate);
			int i2 = 0;
			// When the caller reports no detail rows, only the header is removed. This covers
			// zero-total headers such as those getSelectedTransferInfo accepts.
			if(transferDetailExists){
				i2 = ctlrData.deleteRecord(10153, paramNames, paramValues);
			}
             strDelete="Delete  from TransferHeader"
                     + " where bank='"+BankCode+"'"
                     + " and  branch ='"+BranchCode+"'"
                     + " and batchNo ="+lngBatchNo
                     + " and BatchCreateDate ='"+strDate+"'";

			int i3 = ctlrData.deleteRecord(10154, paramNames, paramValues);

			// Both deletes run before any count is checked. With details expected but none
			// deleted, the detail error is raised even if a header went. Otherwise zero deleted
			// headers raise the header error.
			if(i2 ==  0 && transferDetailExists){
				throw new EJBException("error while deleting from transferdetail");
			}
			else if(i3 ==0){
				throw new EJBException("error while deleting from transferheader");
			}

        }catch( Exception e){
			// Every failure, including the two count errors above, leaves as an EJBException
			// carrying only the message.
			throw new EJBException(e.getMessage()); 
		}
		finally{
			ctlrData=null;
		}
        
          return true;
	}      
	/**
	 * For each detail row that references an instrument, runs numbered query 10155 with status
	 * "I", the current day, the account ISN and the instrument number. If no row is affected, it
	 * raises an error.
	 */
	public boolean updateChqLeafDetails(ArrayList alstTrDetail,Hashtable tmpHash) throws Exception {
		long mAcctIsn=0;
		long mInstrNo=0;
		boolean success=false;
		String mRemoteBranch ="";
		String BranchCode;
		// Taken from the CurrentDay entry that deleteBatchDtl puts into the table.
		Date dtTemp=(Date)tmpHash.get("CurrentDay");
        
          
        // Controller for Configuration Specific Reading
        DataCtlr ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try{
			 for ( int i=0;i<alstTrDetail.size();i++){
				 Hashtable htTemp = (Hashtable)alstTrDetail.get(i);
				BranchCode=(String)htTemp.get("Branch");
                mRemoteBranch=(String)htTemp.get("RemoteBranch");
				if(mRemoteBranch==null || mRemoteBranch.trim() =="" )
                    mRemoteBranch=BranchCode;


				// Both keys must hold Long values; a missing one throws NullPointerException,
				// which the catch turns into an EJBException.
				mAcctIsn=((Long)htTemp.get("AccountISN")).longValue();
				mInstrNo=((Long)htTemp.get("InstrumentNo")).longValue();
				
				// Instrument number 0 marks a line without a cheque, so no leaf is touched for it.
				if(mInstrNo!=0){ 
					// query 10155 updates the status of the cheque leaf
					Vector vParam = new Vector();
					Vector vValue = new Vector();
					vParam.add("String");	vValue.add("I");
					vParam.add("Date"); 	vValue.add(dtTemp);
					vParam.add("long");		vValue.add(new Long(mAcctIsn));
					vParam.add("long");		vValue.add(new Long(mInstrNo));

					// deleteRecord only executes the numbered statement and returns the
					// affected-row count, whatever kind of statement the id names.
					int i1 = ctlrData.deleteRecord(10155, vParam, vValue);
					if(i1 ==0){
						throw new EJBException("error while updating cheque leaf details");
					}
				}
			}
			// Set only after every row has been handled, so the method either returns true or
			// throws.
			success=true;
		}catch(Exception e){ throw new EJBException(e.getMessage());}
		finally{
			ctlrData=null;		
		}
		return success;
	}
	                                                                                                                                                                                                                      
	/**
	 * Writes one AuditTrail record per detail row through numbered insert 424. Each record carries
	 * concept TRANSFERDETAIL, operation "D" and a key string describing the deleted line.
	 */
	public void addAuditTrail(DHash data) throws Exception{
		  // 'D'elete operation
		  String strOperType = "D";	
		  String userId = data.getString("strUserID") ;
		  int decMaxCount = 0 ;
		  ArrayList trDet = new ArrayList();
		  String strConceptName = "TRANSFERDETAIL";
		  String strUserId = userId;
		  String strAccountNo="";		
		  int  iTotalSize = 0;
		  trDet = ((ArrayList)data.get("alstTrDetail")) ;
		  String strTxnTime = "";
		  // Read outside the try, so a null detail list throws NullPointerException directly.
		  iTotalSize = trDet.size();
		  Date dtCurrentDay = (Date)data.getDate("dtCurrentDay") ;
		  String strDate = dateFormat.format(dtCurrentDay);
		  String strBank = data.getString("strBank") ;
		  String strBranch = data.getString("strBranch") ;
		  String strModule ="";
		  String strScheme ="";
		  String strOldValue = "";
		  String strNewValue = "";
		  String strDynamicKey = "";	   
		  String strMachineId = data.getString("machineId");
		  java.text.SimpleDateFormat sdfText   = new java.text.SimpleDateFormat("h:mm a");
		  int iRecordType = 424; 		
		  int iMaxCount = 0;
		  String strOldAddr = "";
		  String strNewAddr = "";
		  long lngSerialNo = 0;
		  long lngAccountIsn = 0 ;
		  String strDate1 = "";
		  String strBatchCreateDate = "";
		  // Controller for Configuration Specific Reading
		  DataCtlr ctrlData  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{	  
			long temp = 0;
			for ( int i=0;i<iTotalSize;i++){
				Hashtable hmap = (Hashtable)trDet.get(i);
				temp = ((Long)hmap.get("AccountISN")).longValue();
				lngAccountIsn = ((Long)hmap.get("AccountISN")).longValue();
				strModule = (String)hmap.get("Module");
				strScheme = (String)hmap.get("Scheme");
				strAccountNo = (String)hmap.get("AccountNo");
				// The audit serial number is the position in the list plus one, not the row's
				// SerialNo column; the third row gets 3.
				lngSerialNo = i+ 1 ;
				// The batch creation date is formatted once, from the first row, and reused in
				// every key. A missing date in that row throws NullPointerException out of the
				// method.
				if( i == 0 ){
                    Date dTemp = (Date)hmap.get("BatchCreateDate");
					strBatchCreateDate = dateFormat.format(dTemp);
				}
				// For bank B1, branch BR1, batch 7, the first row and ISN 42, the key reads
				// "Bank:B1,Branch:BR1,BatchNo:7,SerialNo:1,BatchCreateDate:<formatted
				// date>,AccountISN:42".
				strDynamicKey = "Bank:"+strBank+",Branch:"+strBranch+""
                               + ",BatchNo:"+data.getLong("lngBatchNo")+""
                               + ",SerialNo:"+lngSerialNo
                               + ",BatchCreateDate:"+strBatchCreateDate
                               + ",AccountISN:"+lngAccountIsn ;
				String strOperatorId = (String)(hmap.get("OperatorId"));
				String strChktime = sdfText.format(dtCurrentDay) ;
				strTxnTime = dtCurrentDay.toString() + " "  + strChktime;
				// Both values start as empty strings and are never null, so each record stores
				// "DELETED" as old and new value.
				if(strOldValue != null){
					strOldValue = "DELETED";
				}else{
					strOldValue = " " ;
				}
				if (strNewValue != null) {
					strNewValue = "DELETED";
				}else{
					strNewValue = " " ;
				}
				try {
					// Sixteen types and sixteen values in matching positions. Values go in this
					// order: bank, branch, ISN, module, scheme, account number, 0, serial,
					// concept, old value, key, new value, user, day, machine id, operation.
					Vector paramNames = new Vector();
					Vector paramValues = new Vector();
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("long");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("long");
					paramNames.addElement("long");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("Date");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramValues.addElement(data.getString("strBank"));
					paramValues.addElement(data.getString("strBranch"));
					paramValues.addElement(new Long(lngAccountIsn));
					paramValues.addElement(strModule);
					paramValues.addElement(strScheme);
					paramValues.addElement(strAccountNo);
					paramValues.addElement(new Long(0));
					paramValues.addElement(new Long(lngSerialNo));
					paramValues.addElement(strConceptName);
					paramValues.addElement(strOldValue);
					paramValues.addElement(strDynamicKey);
					paramValues.addElement(strNewValue);
					paramValues.addElement(strUserId);
					paramValues.addElement(dtCurrentDay);
					paramValues.addElement(strMachineId);
					paramValues.addElement(strOperType);
					ctrlData.addNewRecord(iRecordType, paramNames, paramValues);

				}catch(Exception e){
					// Any insert failure stops the loop with a fixed message; the underlying cause
					// is not kept.
					throw new EJBException(" Failed to insert record in AuditTrail");
				}
			}   // End of the for Loop
		}finally{
			ctrlData=null;
		}
		System.out.println("...............................................Exiting AuditTrail");
	}   // End of addAuditTrail()

	/*
	Runs the amount validations of AmtValCtlr for the given account. Validation
	failures are collected in exceptions and exceptionCodes.
	*/
	public void getAmountValidation(String strBank,String strBranch,String strModule,String strScheme
								 ,String strAccountNo, long lAccountIsn, double dblAmount,
								 String strIndicator,double cashAmount) 
								 throws Exception{

		String strCurrencyCode = "";
		RowSet rsAcctMinor = null;
		boolean accMinor = false;
		
		
		// Controller for Configuration Specific Reading
		DataCtlr  ctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// Controller for the amount validations
		AmtValCtlr ctlrAmtVal = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
		
		try {
			// The bank, branch, module, scheme and account parameter rows are all fetched up front
			// and shared by the checks below. A failure in these reads reaches the outer catches.
			String strBankParam = "SELECT * From BankParameters WHERE Bank ='"
				+sqlLiteral(strBank)+"'";
			RowSet rsBankParam = ctlrData.getRowSet(strBankParam);
			
			String strBranchParam = "SELECT * FROM BranchParameters WHERE Bank='"
				+sqlLiteral(strBank)+"' and Branch='"+sqlLiteral(strBranch)+"'";
			RowSet rsBranchParam = ctlrData.getRowSet(strBranchParam);
			
			String strModuleParam = "SELECT * FROM ModuleTypes WHERE Bank='"+sqlLiteral(strBank)+"'"
				+" and Module='"+sqlLiteral(strModule)+"'";
			RowSet rsModuleParam  = ctlrData.getRowSet(strModuleParam);
			
			String strSchemeParam = "SELECT * FROM SchemeDefinitions WHERE Bank='"
				+sqlLiteral(strBank)+"' and Branch='"+sqlLiteral(strBranch)+"'"
				+" and Module='"+sqlLiteral(strModule)+"' and Scheme='"+sqlLiteral(strScheme)+"'";
			RowSet rsSchemeParam = ctlrData.getRowSet(strSchemeParam);
			
			
			String strAccountParam = "SELECT * FROM AccountMaster WHERE Bank='"
				+sqlLiteral(strBank)+"' and Branch='"+sqlLiteral(strBranch)+"'"
				+" and Module='"+sqlLiteral(strModule)+"' and Scheme='"+sqlLiteral(strScheme)+"'"
				+" and AccountNo='"+sqlLiteral(strAccountNo)+"'";
			RowSet rsAccountParam = ctlrData.getRowSet(strAccountParam);
			
			// get the currency code of the selected account
			try{
				// If the currency cannot be determined, strCurrencyCode stays "" for every later
				// check.
				strCurrencyCode = ctlrAmtVal.getCurrency(rsAccountParam,rsBranchParam);
			}catch(AmountException e){
				// Each AmountException overwrites errorMessages and exceptionCode, then stores
				// them under the next number. With errorCount at 2, the entries become Exception3
				// and ExceptionCode3, and the count rises to 3. Any other exception in a check is
				// ignored, and the next check still runs.
				this.errorMessages=e.strMessage;        
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			
			// 1) Check if amount is frozen or not
			try {
				// Each check gets the account rowset rewound, because an earlier check may have
				// left its cursor anywhere.
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkFreezeAmount(rsAccountParam,dblAmount,strCurrencyCode,strIndicator);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;		
			}
			catch(Exception e){}
			
			
			// 2)Check if this transaction is violating Shadow Balance
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkShadowWarning(rsAccountParam,strIndicator);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 3)Check clear balance of the term deposit account
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkClearBalanceTD(rsAccountParam,rsModuleParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 4)Check for validation on insufficient balance 
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkInsufficientBal(rsAccountParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 5)Check Insufficient Balance Earmarked Amount
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkInsufficientBalEarMarked(rsAccountParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;     
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 6)Check cleared balance
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkClearBalance(rsAccountParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;      
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 7)Check drawing power
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkDrawingPower(rsAccountParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 8)Check adhoc drawing power
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkDrawingPowerAdhoc(rsAccountParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 9)Check maximum cash payable
			try{
				// This check uses the branch row and cashAmount rather than dblAmount, and does
				// not rewind any rowset.
				ctlrAmtVal.chkMaxCashPayable(rsBranchParam,cashAmount,strIndicator,strCurrencyCode);

			}catch(AmountException e){
				this.errorMessages=e.strMessage;       
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 10)Check whether TOD is allowed
			try{
				rsAccountParam.beforeFirst();
				
				ctlrAmtVal.chkTODAllowed(rsBranchParam,rsAccountParam,rsSchemeParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;        
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			//11) Check account closing
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkTLClose(rsAccountParam,rsModuleParam,strIndicator,dblAmount,strCurrencyCode);
			}catch(AmountException e){ 
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			//12) Check For credit debit txn for new account
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkNewAccountCreditDebit(rsAccountParam,rsBankParam,rsBranchParam,rsSchemeParam,dblAmount,strIndicator);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;       
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			// 13)Check the limits for minor accounts
			try{
				rsAccountParam.beforeFirst();
				// If this lookup fails, rsAcctMinor stays null. The next block then throws
				// NullPointerException into its empty catch, and accMinor remains false.
				rsAcctMinor = ctlrAmtVal.getAccountMinorDetail(rsAccountParam);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;        
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			try{
				rsAcctMinor.beforeFirst();
				accMinor = ctlrAmtVal.chkAccMinor(rsAcctMinor);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;      
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			
			try {
				rsAccountParam.beforeFirst();
				// The minor limits are checked against cashAmount, using the accMinor result from
				// the previous block.
				ctlrAmtVal.chkMinorMaxCreditDebit(accMinor,rsAccountParam,rsBankParam,cashAmount,strIndicator);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;         
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
			
			//14) Check the transaction amount range
			try{
				rsAccountParam.beforeFirst();
				ctlrAmtVal.chkTransAmount(rsModuleParam,rsAccountParam,rsSchemeParam,dblAmount,strIndicator,strCurrencyCode);
			}catch(AmountException e){
				this.errorMessages=e.strMessage;        
				this.exceptionCode=e.strExceptionCodes;
				exceptions.put(("Exception"+(errorCount+1)),errorMessages);
				exceptionCodes.put(("ExceptionCode"+(errorCount+1)),exceptionCode);
				errorCount++;
			}
			catch(Exception e){}
			
		}catch(SQLException se){ throw new SQLException(se.getMessage());
		}catch(Exception e){ throw new EJBException(e.getMessage()); }
		finally{
			rsAcctMinor=null;
			ctlrData=null;
			ctlrAmtVal = null;
		}
	}   // End of getAmountValidation()

    private IDataMgr getDataMgr() {
        try {
            // A new EJBHomeCache is made on each call, and the home is found by interface name and
            // bean name on the server given by DMServers.
            EJBHomeCache           ejbCache = new EJBHomeCache();
            IDataMgrHome dataMgrHome = (IDataMgrHome) ejbCache.getHome("dm.bean.common.IDataMgrHome",
                                                                         "IDataMgr",
                                                                         DMServers.SERVERIP,
                                                                         DMServers.PORTNO,
                                                                         DMServers.SERVERNAME);
            // A RemoteException maps to DMEjbException code remote.call.failed, and a
            // CreateException to code no.data.ctrl.
            return dataMgrHome.create();
        } catch (RemoteException e) {
            throw new dm.common.DMEjbException(new ExCode("remote.call.failed"), e);
        } catch (CreateException e) {
            throw new dm.common.DMEjbException(new ExCode("no.data.ctrl"), e);
        }
    }
	private ITxnMgr getTxnMgr() {
			try {
				// Same lookup pattern as getDataMgr, for the transaction manager home.
				EJBHomeCache           ejbCache = new EJBHomeCache();
				ITxnMgrHome  mgrHome = (ITxnMgrHome) ejbCache.getHome("dm.bean.trans.ITxnMgrHome",
																			 "ITxnMgr",
																			 DMServers.SERVERIP,
																			 DMServers.PORTNO,
																			 DMServers.SERVERNAME);
				return mgrHome.create();
			 } catch (RemoteException e) {
				throw new dm.common.DMEjbException(new ExCode("remote.call.failed"), e);
			 } catch (CreateException e) {
				// Create failures here use code home.create.failed, unlike getDataMgr's
				// no.data.ctrl.
				throw new dm.common.DMEjbException(new ExCode("home.create.failed"), e);
			 }
		}
    /**
     * Deletes VoucherHeader rows whose example matches bank, branch, effective date and transfer
     * batch number, and also transaction type AWT when trType says AWT, in any case.
     */
    private void deleteVoucherHeader(String bank, String branch, long batchNo,Date effDate,String trType) throws RemoteException {
        QueryByExample queryExample = new QueryByExample();
        VoucherHeader voucherPO = (VoucherHeader)queryExample.makeExamplePO(voucherHeaderClass==null?(voucherHeaderClass=loadClass("dm.persist.trans.VoucherHeader")):voucherHeaderClass);
        voucherPO.setBank(bank);
        voucherPO.setBranch(branch);
        voucherPO.setEffectiveDate(effDate);
        voucherPO.setTransferBatchNo(batchNo);
        if(trType != null && trType.equalsIgnoreCase("AWT")) {
            voucherPO.setTransactionType("AWT");
        }
        try {
            getDataMgr().deletePO(queryExample);
        } catch (SQLException ex) {
            Object[] options = {"VOUCHERHEADER"};
            // Errors follow the same mapping as deleteBranchRecon, naming VOUCHERHEADER.
            throw new DMEjbException(new ExCode("error.del.table",options),ex);
        }
   
    }
    
    /**
     * Deletes RTGS/NEFT beneficiary rows for the batch, matching bank, branch, transaction date
     * and batch number.
     */
    private void deleteBeneficiary(String bank, String branch, long batchNo,Date effDate) throws RemoteException {
        QueryByExample queryExample = new QueryByExample();
        RtgsNeftBeneficiary beneficiaryPO = (RtgsNeftBeneficiary)queryExample.makeExamplePO(rtgsNeftBeneficiaryClass==null?(rtgsNeftBeneficiaryClass=loadClass("dm.persist.rtgs.RtgsNeftBeneficiary")):rtgsNeftBeneficiaryClass);
        beneficiaryPO.setBank(bank);
        beneficiaryPO.setBranch(branch);
        beneficiaryPO.setTxnDate(effDate);
        beneficiaryPO.setBatchNo(batchNo);
        try {
            getDataMgr().deletePO(queryExample);
        } catch (SQLException ex) {
            // The table label passed to the error code is RTGSNEFTBENIFAC.
            Object[] options = {"RTGSNEFTBENIFAC"};
            throw new DMEjbException(new ExCode("error.del.table",options),ex);
        }
   
    }
    
    /**
     * Doubles every single quote so a value can sit inside a quoted SQL literal. A null input
     * stays null, and concatenation then places the text null between the quotes.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static Class loadClass(String className) {
		Class cls = null;
		try {
			// A missing class becomes NoClassDefFoundError. It is an Error, so the catch blocks
			// for Exception elsewhere in this class do not intercept it.
			cls = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return cls;
	} // loadClass
}// End of Class
