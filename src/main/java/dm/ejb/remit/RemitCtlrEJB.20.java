package dm.ejb.remit;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Remittance controller bean: builds the cash and transfer batch entries for a cancelled
// transaction, then records the register and instrument changes.
public class RemitCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr ;
	private ValidatorCtlr validatorCtlr ;
	private CalculateCtlr calculateCtlr ;
	private BtchHdrCtlr batchHeaderCtlr ;
	public static Class classLiteral;
	public static Class otherClassLiteral;
	/**
	 * Compared with txnCode to choose the cash handling in addCancelTransactions.
	 */
	static final private String  cashConstant = "C";
	/**
	 * The Complex constants are matched against the result of checkBatchCurrency to choose which
	 * extra fields a batch line carries.
	 */
	static final private String complex1Constant= "Complex1";
	static final private String complex2Constant = "Complex2";	
	static final private String complex3Constant = "Complex3";
	static final private String complex4Constant = "Complex4";
	/**
	 * Passed as the currency arguments of addCshTransBtchLn on the cash path.
	 */
	static final private String baseCurrencyConstant = "AUD";
	static final private String intCurrencyConstant = "INR";	


	/**
	 * Records the cancellation of one transaction: checks that register rows exist, draws a batch
	 * number, writes the batch header and line entries, updates the token register and adds an
	 * instrument detail record, in that order. The returned list always has two elements: the
	 * register row set at index 0 and the batch number as a Long at index 1. Nothing after the
	 * register check is caught, so any later failure propagates after the earlier writes have been
	 * requested.
	 */
	public ArrayList addCancelTransactions(DHash transParams) throws RemoteException, Exception
	{ 
		RowSet regsRs = null;
		Hashtable hdrDetails = null;
  		ArrayList vector = new ArrayList();
		// The register lookup uses this key. The batch lines below use the separate key
		// lngAcctISN, so the two may differ.
		long accountdhash = transParams.getLong("lngAccIsn"); 
		long BatchNo,TrfrBatchNo=0; 
		String Bank = transParams.getString("strBank"); 
		String Branch = transParams.getString("strBranch"); 
		// The value vectors carry every value as text, even where the declared type is long. For
		// example, 1234 becomes "1234".
		String accountISN = new Long(accountdhash).toString();
		String cashFlag=""; 
		String inUpdt=""; 
		String inUpdt1=""; 
		String inUpdt2=""; 
		String inUpdt3=""; 
		// Besides choosing the branch below, this value becomes the status of the instrument
		// record added at the end.
		String txnCode = "C";
		int tokNo=0; 
		String TxnCurrcode = transParams.getString("strTransferCurrencyCode"); 
		String BaseCurrcode = transParams.getString("strBaseCurrency"); 
		String seqType = transParams.getString("strSeqType"); 
		long glACCISN = transParams.getLong("lngGlAccIsn");
		// Retrieve all the transactions given an account ISN 
		Vector key = new Vector();
		Vector value = new Vector();
		// Each data call takes two parallel vectors: key lists the type of each bind value and
		// value lists the values in the same order. Adding to one without the other misaligns
		// every later value.
		int idNo = 124;
		key.addElement("long");
		key.addElement("String");
		key.addElement("String");
		value.addElement(accountISN);
		value.addElement(Bank);
		value.addElement(Branch);
		regsRs = dataCtlr.getRowSet(idNo,key,value);
		try {
			// This runs before any sequence number is requested, so a missing register stops the
			// call before a batch number is drawn.
			validatorCtlr.valCheckRowSet(regsRs);
		} catch(Exception valExcp) {
			// A validation failure surfaces as an EJBException, which an EJB container treats as a
			// system exception and rolls back. The validator's message is appended directly after
			// this text.
			throw new EJBException("Record not found for given data" +valExcp.getMessage());
		}
		// The row set and the batch number are added in this order; callers read them by position.
		vector.add(regsRs);
		// The batch number comes from the sequence named by strSeqType and is kept per bank and
		// branch. Every header and line below, and the instrument record, carries this number.
		BatchNo = calculateCtlr.getNextNo(seqType, Bank, Branch);
		vector.add(new Long(BatchNo));
		// Check for transaction products either cash or transfer
		if (txnCode.equals(cashConstant))
		{
			String category ="C";		
			cashFlag = "C";    

			// A second number from sequence "B" is drawn only when the transfer currency differs
			// from the base currency. Otherwise TrfrBatchNo stays 0, and 0 is what the header and
			// the Complex2 or Complex3 lines receive. A null transfer currency code throws here.
			if(!TxnCurrcode.equals(BaseCurrcode))
			{
				TrfrBatchNo = calculateCtlr.getNextNo("B", Bank, Branch);
			} 
			String ParentBank = Bank;
			String ParentBranch = Branch;
			double dblTxnAmt = transParams.getDouble("dblTxnAmt"); 
			double ExRate = transParams.getDouble("dblExRate"); 
			double LCYEqv = transParams.getDouble("dblLCYEqv"); 
			String TxnInd = transParams.getString("strTranInd"); 
			long InstrNo=0; 
			// The deprecated Date constructor counts years from 1900, so -1900 gives year 0,
			// January 1. It is sent alongside instrument number 0.
			Date ChqDate= new Date(-1900, 0, 1);;
			String InstrCode = transParams.getString("strInstrCode"); 
			String particulars = transParams.getString("strParticulars"); 
			String ExTran = transParams.getString("strExTran"); 
			String TxnStat = transParams.getString("strTxnStatus"); 
			String userId = transParams.getString("strUserID"); 
			String officerID = transParams.getString("strOfficerID"); 
			String txnCodeType = transParams.getString("strTxnType");
			long TokenNo = transParams.getLong("intTokenNo");
			double notionalRate = transParams.getDouble("dblNotnlRate");
			long txnqueNo = transParams.getLong("lngTxnNo");
			String acc_cur_code = (String)transParams.getString("strAccCurCode"); 
			String brnch_base_currency =(String) transParams.getString("strBrnchBaseCurr"); 
			String trans_curr_code = (String)transParams.getString("strTransCurrCode"); 

			String accBank = (String) transParams.getString("strAccBank");
			String accBranch = (String) transParams.getString("strAccBranch" );
			String accModule = (String) transParams.getString("strAccModule");
			String accScheme = (String)transParams.getString("strAccScheme"); 
			String accAcctNo = (String)transParams.getString("strAccAcctNo"); 
			long   accnt_isn = transParams.getLong("lngAcctISN");
			Date currentDay = (Date)transParams.getDate("dtCurrentDay");

                   	// The details of the batch just numbered decide how the header is written.
                   	// strInUpdt must be a non-null String, or the equals test below throws.
                   	hdrDetails = batchHeaderCtlr.getBatchDetails(BatchNo,Bank,Branch);
       	           	inUpdt = ( String) hdrDetails.get("strInUpdt"); 
			// The result is matched against the Complex constants. It picks the extra fields the
			// line gets and is passed on to addCshTransBtchLn. A null result throws at the first
			// match.
			String Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
		// Add cash Batch Header transaction 
			Hashtable cashTrfrParams=null;
			String  I_U = inUpdt;
			boolean  cashOrTrf=true;
			long cashToken = TokenNo;

			if(cashOrTrf==true)
			{
				 cashTrfrParams = new Hashtable();
				 cashTrfrParams.put("strAccBank",Bank);
				 cashTrfrParams.put("strAccBranch",Branch);	
				 cashTrfrParams.put("strTxnIndicator",TxnInd);	
				 cashTrfrParams.put("lngBatchNo",new Long(BatchNo));	
				 cashTrfrParams.put("lngTrfrBatchNo",new Long(TrfrBatchNo));						
				 cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));				
				 cashTrfrParams.put("strTxnType",txnCodeType);

				 // With flag "I", the header gets the date, local equivalent, status, token and
				 // user fields. With any other value, it gets only the parent bank and branch in
				 // addition to the common fields.
				 if(I_U.equals("I"))
				 {
					// The key here is spelled dtCurrentday, while the batch line uses
					// dtCurrentDay. Each must match what its consumer reads.
					cashTrfrParams.put("dtCurrentday",currentDay);					
					cashTrfrParams.put("dblLCYEqv",new Double(LCYEqv));
   		                        	cashTrfrParams.put("strTranStatus",TxnStat);
					cashTrfrParams.put("lngTokenNo",new Long(TokenNo));		
				 	cashTrfrParams.put("strUserID",userId);	
				 	cashTrfrParams.put("strOffrID",officerID);	
											
				 }
				 else
				 {

					cashTrfrParams.put("strPrntBank",Bank);
					cashTrfrParams.put("strPrntBranch",Branch);	
				 }
			} 
		
			// The header is added before the line because the line needs the serial counters this
			// call returns.
			Hashtable counters = batchHeaderCtlr.addCshTransBtchHdr(cashTrfrParams,I_U,cashOrTrf);
		
			// The returned table must hold Integer values under all three counter keys. A missing
			// key throws NullPointerException and another type throws ClassCastException.
			int cashCRCtr = ((Integer) counters.get("intCRSrNo")).intValue(); 
			int cashDRCtr = ((Integer)counters.get("intDRSrNo")).intValue();	
			int cashSrNo = ((Integer)counters.get("intSrNo")).intValue(); 
				long  SrNo=2;
			// Add BatchLine Details ..
			Hashtable cashTrfrBatchLine = new Hashtable();
			
					// Hashtable rejects null values, so each field read from transParams for this
					// line must be present. A null throws NullPointerException here, before
					// anything is posted for the line.
					cashTrfrBatchLine.put("strAccBank",accBank);
					cashTrfrBatchLine.put("strAccBranch",accBranch);
					cashTrfrBatchLine.put("strAccModule",accModule);
					cashTrfrBatchLine.put("strAccScheme",accScheme);
					cashTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					cashTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					cashTrfrBatchLine.put("dtCurrentDay", currentDay);
					cashTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					cashTrfrBatchLine.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrBatchLine.put("dblExRate",new Double(ExRate));
					cashTrfrBatchLine.put("dblLCYEqv",new Double(LCYEqv));
					cashTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					cashTrfrBatchLine.put("dtChqDate",ChqDate);
					cashTrfrBatchLine.put("strInstrType",InstrCode);
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
					cashTrfrBatchLine.put("strPartls",particulars);
					cashTrfrBatchLine.put("strTranStatus",TxnStat);
					cashTrfrBatchLine.put("strExTran",ExTran);
					cashTrfrBatchLine.put("strUserID",userId);	
				 	cashTrfrBatchLine.put("strOffrID",officerID);	
					cashTrfrBatchLine.put("strTxnType",txnCodeType);
					
					// The three counters are copied from the header result, so the line is
					// numbered against the header just written.
					cashTrfrBatchLine.put("intCRSrNo",new Integer(cashCRCtr));
					cashTrfrBatchLine.put("intDRSrNo",new Integer(cashDRCtr));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));
					cashTrfrBatchLine.put("strPrntBank",Bank);
					cashTrfrBatchLine.put("strPrntBranch",Branch);						
				
			// If Type matches none of the four constants, the line goes out with only the common
			// fields above.
			if(Type.equals(complex1Constant))
			{	
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));	
					
			}
			
			else if (Type.equals(complex2Constant))
			{	
					// Complex2 and Complex3 add the transfer batch number and the notional rate.
					// The transfer batch number is 0 when no transfer number was drawn.
					cashTrfrBatchLine.put("lngTrfrBatchNo",new Long(TrfrBatchNo));	
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
						
			}	
			else if (Type.equals(complex3Constant))
			{	
					cashTrfrBatchLine.put("lngTrfrBatchNo",new Long(TrfrBatchNo));	
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);

							
			}
			else 	if (Type.equals(complex4Constant))			
			{	
					// Complex4 adds the notional rate but no transfer batch number.
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
						
			}	
				
			// On this path, the two currency arguments are the fixed class constants. acc_cur_code
			// is the only per-transaction currency passed.
			batchHeaderCtlr.addCshTransBtchLn(cashTrfrBatchLine,Type,cashOrTrf, acc_cur_code,  baseCurrencyConstant,   intCurrencyConstant, glACCISN);
		}
		else
		{
			String category ="T";		
			cashFlag = "T";    	
			String ParentBank = Bank;
			String ParentBranch = Branch;
			double dblTxnAmt = transParams.getDouble("dblTxnAmt"); 
			double ExRate = transParams.getDouble("dblExRate"); 
			double LCYEqv = transParams.getDouble("dblLCYEqv"); 
			String TxnInd = transParams.getString("strTranInd"); 
			long InstrNo=0; 
			Date ChqDate= new Date(-1900, 0, 1);;
			String InstrCode = transParams.getString("strInstrCode"); 
			String particulars = transParams.getString("strParticulars"); 
			String ExTran = transParams.getString("strExTran"); 
			String TxnStat = transParams.getString("strTxnStatus"); 
			String userId = transParams.getString("strUserID"); 
			String officerID = transParams.getString("strOfficerID"); 
			String txnCodeType = transParams.getString("strTxnType");
			long TokenNo = transParams.getLong("intTokenNo");
			double notionalRate = transParams.getDouble("dblNotnlRate");

			long txnqueNo = transParams.getLong("lngTxnNo");
			String acc_cur_code = (String)transParams.getString("strAccCurCode"); 
			String brnch_base_currency =(String) transParams.getString("strBrnchBaseCurr"); 
			String trans_curr_code = (String)transParams.getString("strTransCurrCode"); 

			String accBank = (String) transParams.getString("strAccBank");
			String accBranch = (String) transParams.getString("strAccBranch" );
			String accModule = (String) transParams.getString("strAccModule");
			String accScheme = (String)transParams.getString("strAccScheme"); 
			String accAcctNo = (String)transParams.getString("strAccAcctNo"); 
			long   accnt_isn = transParams.getLong("lngAcctISN");
			Date currentDay = (Date)transParams.getDate("dtCurrentDay");
			String instCurrCode = (String) transParams.getString("strInstrCurr");
			String GrpAcctBank = null;
			String GrpAcctBranch = null;
			Hashtable getDetails = null;		
			getDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);
			inUpdt = ( String) getDetails.get("strInUpdt"); 
			RowSet rstxnhdr = (RowSet)getDetails.get("rsTxnHdr");		
			String Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
			
		// Add transfer Batch Header transaction 
			Hashtable cashTrfrParams=null;
			String  I_U = inUpdt;
			boolean  cashOrTrf=false;

			if(cashOrTrf==false)
			{
				 cashTrfrParams = new Hashtable();

				 if(inUpdt.equals("I"))
				 {
					cashTrfrParams.put("strAccBank",accBank);
					cashTrfrParams.put("strAccBranch",accBranch);
					cashTrfrParams.put("strTxnType",txnCodeType);	
					cashTrfrParams.put("strTxnIndicator",TxnInd);
					cashTrfrParams.put("strTranStatus",TxnStat);
				 	cashTrfrParams.put("strUserID",userId);	
				 	cashTrfrParams.put("strOffrID",officerID);		
					cashTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));	
					cashTrfrParams.put("strInstrCurr",instCurrCode);	
					cashTrfrParams.put("strCurrCode",trans_curr_code);					
					cashTrfrParams.put("strInstrType",InstrCode);	
					cashTrfrParams.put("strTxnIndicator",TxnInd);					
					cashTrfrParams.put("dtCurrentday", currentDay);

				 }
				 else
				 {
					cashTrfrParams.put("strAccBank",accBank);
					cashTrfrParams.put("strAccBranch",accBranch);	
					cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrParams.put("lngBatchNo",new Long(BatchNo));
					cashTrfrParams.put("strTxnIndicator",TxnInd);	
					cashTrfrParams.put("strPrntBank",Bank);
					cashTrfrParams.put("strPrntBranch",Branch);	
				 }
			} 
		
			Hashtable counters = batchHeaderCtlr.addCshTransBtchHdr(cashTrfrParams,I_U,cashOrTrf);
		
			int cashCRCtr = ((Integer) counters.get("intCRSrNo")).intValue(); 
			int cashDRCtr = ((Integer)counters.get("intDRSrNo")).intValue();	
			int cashSrNo = ((Integer)counters.get("intSrNo")).intValue(); 
			// Add BatchLine Details ..
			Hashtable cashTrfrBatchLine = new Hashtable();
			

					cashTrfrBatchLine.put("strAccBank",accBank);
					cashTrfrBatchLine.put("strAccBranch",accBranch);
					cashTrfrBatchLine.put("strAccModule",accModule);
					cashTrfrBatchLine.put("strAccScheme",accScheme);
					cashTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					cashTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					cashTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					cashTrfrBatchLine.put("dtCurrentDay", currentDay);
					cashTrfrBatchLine.put("strInstrCurr",instCurrCode);
					cashTrfrBatchLine.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrBatchLine.put("dblExRate",new Double(ExRate));
					cashTrfrBatchLine.put("dblLCYEqv",new Double(LCYEqv));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));


					cashTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					cashTrfrBatchLine.put("dtChqDate",ChqDate);
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
					cashTrfrBatchLine.put("strPartls",particulars);
					cashTrfrBatchLine.put("strTranStatus",TxnStat);
					cashTrfrBatchLine.put("strExTran",ExTran);
					cashTrfrBatchLine.put("strUserID",userId);	
				 	cashTrfrBatchLine.put("strOffrID",officerID);	
					cashTrfrBatchLine.put("strTxnType",txnCodeType);

					cashTrfrBatchLine.put("intCRSrNo",new Integer(cashCRCtr));
					cashTrfrBatchLine.put("intDRSrNo",new Integer(cashDRCtr));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));
					cashTrfrBatchLine.put("strPrntBank",ParentBank);
					cashTrfrBatchLine.put("strPrntBranch",ParentBranch);
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					
				
			if(Type.equals(complex1Constant))
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
			
			else if (Type.equals(complex2Constant))
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	
			else if (Type.equals(complex3Constant))
			{	
					cashTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
			else 	if (Type.equals(complex4Constant))			
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
						
			}			
			batchHeaderCtlr.addCshTransBtchLn(cashTrfrBatchLine,Type,cashOrTrf, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);		
			double dblTxnAmtcdt1 = transParams.getDouble("dblTxnAmtcdt1"); 
			double LCYEqvcdt1 = transParams.getDouble("dblLCYEqvcdt1"); 
			String TxnIndcdt1 = transParams.getString("strTranIndcdt1"); 
			String InstrCodecdt1 = transParams.getString("strInstrCodecdt1");
			String particularsdt1 =   transParams.getString("strParticularscdt1");

			brnch_base_currency =(String) transParams.getString("strBrnchBaseCurrcdt1"); 
			hdrDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

					 InstrCode =InstrCodecdt1;

                   
          	inUpdt1 = ( String) hdrDetails.get("strInUpdtcdt1"); 
			rstxnhdr = (RowSet)hdrDetails.get("rsTxnHdr");
			Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
		// Add Group account Batch Header transaction 
			Hashtable GrpAccTrfrParams=null;
			I_U = inUpdt1;

			boolean  isCashFlag=false;
		        GrpAcctBank = Bank;
			GrpAcctBranch = Branch;
			if(isCashFlag==false)
			{
				 GrpAccTrfrParams = new Hashtable();
				 if(inUpdt1.equals("I"))
				 {
					GrpAccTrfrParams.put("strAccBank",accBank);
					GrpAccTrfrParams.put("strAccBranch",accBranch);	
					GrpAccTrfrParams.put("strTxnType",txnCodeType);	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("strTranStatus",TxnStat);		
					GrpAccTrfrParams.put("strUserID",userId);	
					GrpAccTrfrParams.put("strOffrID",officerID);
						
					GrpAccTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					GrpAccTrfrParams.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));	
					GrpAccTrfrParams.put("strInstrCurr",instCurrCode);	
					GrpAccTrfrParams.put("strCurrCode",trans_curr_code);	
	
					GrpAccTrfrParams.put("strInstrType",InstrCode);	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("dtCurrentday", currentDay);






				 }
				 else
				 {
					GrpAccTrfrParams.put("strAccBank",accBank);
					GrpAccTrfrParams.put("strAccBranch",accBranch);
					GrpAccTrfrParams.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));
					GrpAccTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("strPrntBank",ParentBank);
					GrpAccTrfrParams.put("strPrntBranch",ParentBranch);	
				 }
			} 
		
			Hashtable counters1 = batchHeaderCtlr.addCshTransBtchHdr(GrpAccTrfrParams,I_U,isCashFlag);
		
			int GrpAccCRCtr = ((Integer) counters1.get("intCRSrNo")).intValue(); 
			int GrpAccDRCtr = ((Integer)counters1.get("intDRSrNo")).intValue();	
			int GrpAccSrNo = ((Integer)counters1.get("intSrNo")).intValue();
			// Add BatchLine Details ..
			Hashtable GrpAccTrfrBatchLine = new Hashtable();

					GrpAccTrfrBatchLine.put("strAccBank",accBank);
					GrpAccTrfrBatchLine.put("strAccBranch",accBranch);
					GrpAccTrfrBatchLine.put("strAccModule",accModule);
					GrpAccTrfrBatchLine.put("strAccScheme",accScheme);
					GrpAccTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					GrpAccTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					GrpAccTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					GrpAccTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					GrpAccTrfrBatchLine.put("dtCurrentDay", currentDay);
					GrpAccTrfrBatchLine.put("strInstrCurr",instCurrCode);
					GrpAccTrfrBatchLine.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));
					GrpAccTrfrBatchLine.put("dblExRate",new Double(ExRate));
					GrpAccTrfrBatchLine.put("dblLCYEqvcdt1",new Double(LCYEqvcdt1));
					GrpAccTrfrBatchLine.put("intSrNo",new Integer(GrpAccSrNo));
					GrpAccTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					GrpAccTrfrBatchLine.put("dtChqDate",ChqDate);
					GrpAccTrfrBatchLine.put("strTxnIndicator",TxnIndcdt1);
					GrpAccTrfrBatchLine.put("strPartls",particularsdt1);
					GrpAccTrfrBatchLine.put("strTranStatus",TxnStat);
					GrpAccTrfrBatchLine.put("strExTran",ExTran);
					GrpAccTrfrBatchLine.put("strUserID",userId);	
				 	GrpAccTrfrBatchLine.put("strOffrID",officerID);	
					GrpAccTrfrBatchLine.put("strTxnType",txnCodeType);

					GrpAccTrfrBatchLine.put("intCRSrNo",new Integer(GrpAccCRCtr));
					GrpAccTrfrBatchLine.put("intDRSrNo",new Integer(GrpAccDRCtr));
					GrpAccTrfrBatchLine.put("intSrNo",new Integer(GrpAccSrNo));
					GrpAccTrfrBatchLine.put("strPrntBank",ParentBank);
					GrpAccTrfrBatchLine.put("strPrntBranch",ParentBranch);
					GrpAccTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));




		
			if(Type.equals(complex1Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
					
						
			}
		
			else if (Type.equals(complex2Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
							
			}	
			else if (Type.equals(complex3Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
						
			}
			else 	if (Type.equals(complex4Constant))
					
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
							
			}	
						
			// Add transaction For Group Account BatchLine
	
	batchHeaderCtlr.addCshTransBtchLn(GrpAccTrfrBatchLine,Type,isCashFlag, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
	// AccountBatchHeaderDetails 
		double  dblTxnAmtcdt2 = transParams.getDouble("dblTxnAmtcdt2"); 
		double LCYEqvcdt2 = transParams.getDouble("dblLCYEqvcdt2"); 
		String TxnIndcdt2 = transParams.getString("strTranIndcdt2"); 
		String InstrCodecdt2 = transParams.getString("strInstrCodecdt2");
		String particularsdt2 =   transParams.getString("strParticularscdt2");
		 brnch_base_currency =(String) transParams.getString("strBrnchBaseCurrcdt2"); 
		getDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

					 InstrCode =InstrCodecdt2 ;
		 inUpdt2 = ( String) getDetails.get("strInUpdtcdt2"); 
		rstxnhdr = (RowSet)getDetails.get("rsTxnHdr");		
		 Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
// Add Account Batch Header transaction 
	Hashtable Accountparams=null;
	Hashtable counters2=null;
	I_U = inUpdt2;
	boolean  accountCashOrTrf=false;

	if(accountCashOrTrf==false)
	{
		 Accountparams = new Hashtable();
		 if(I_U.equals("I"))
		 {
			Accountparams.put("strAccBank",accBank);
			Accountparams.put("strAccBranch",accBranch);	
			Accountparams.put("strTxnType",txnCodeType);	
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("strTranStatus",TxnStat);		
			Accountparams.put("strUserID",userId);	
		 	Accountparams.put("strOffrID",officerID);
				
			Accountparams.put("lngBatchNo",new Long(BatchNo));	
			Accountparams.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));	
			Accountparams.put("strInstrCurr",instCurrCode);	
			Accountparams.put("strCurrCode",trans_curr_code);	
	
			Accountparams.put("strInstrType",InstrCode);	
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("dtCurrentday", currentDay);


		 }
		 else
		 {
			 Accountparams.put("strAccBank",accBank);
			Accountparams.put("strAccBranch",accBranch);			
			Accountparams.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));
			Accountparams.put("lngBatchNo",new Long(BatchNo));
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("strPrntBank",ParentBank);
			Accountparams.put("strPrntBranch",ParentBranch);				
		 }
	} 

	counters2 = batchHeaderCtlr.addCshTransBtchHdr(Accountparams,I_U,accountCashOrTrf);

		int AccountCRCtr = ((Integer) counters2.get("intCRSrNo")).intValue(); 
		int AccountDRCtr = ((Integer)counters2.get("intDRSrNo")).intValue();	
		int AccountSrNo  = ((Integer)counters2.get("intSrNo")).intValue(); 	
	//	 Add BatchLine Details ..
		Hashtable AccountTrfrBatchLine = new Hashtable();
			
		AccountTrfrBatchLine.put("strAccBank",accBank);
		AccountTrfrBatchLine.put("strAccBranch",accBranch);
		AccountTrfrBatchLine.put("strAccModule",accModule);
		AccountTrfrBatchLine.put("strAccScheme",accScheme);
		AccountTrfrBatchLine.put("strAccAcctNo",accAcctNo);
		AccountTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
		AccountTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
		AccountTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
		AccountTrfrBatchLine.put("dtCurrentDay", currentDay);
		AccountTrfrBatchLine.put("strInstrCurr",instCurrCode);
		AccountTrfrBatchLine.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));
		AccountTrfrBatchLine.put("dblExRate",new Double(ExRate));
		AccountTrfrBatchLine.put("dblLCYEqvcdt2",new Double(LCYEqvcdt2));
		AccountTrfrBatchLine.put("intSrNo",new Integer(AccountSrNo));
		AccountTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
		AccountTrfrBatchLine.put("dtChqDate",ChqDate);
		AccountTrfrBatchLine.put("strTxnIndicator",TxnIndcdt2);
		AccountTrfrBatchLine.put("strPartls",particularsdt2);
		AccountTrfrBatchLine.put("strTranStatus",TxnStat);
		AccountTrfrBatchLine.put("strExTran",ExTran);
		AccountTrfrBatchLine.put("strUserID",userId);	
		AccountTrfrBatchLine.put("strOffrID",officerID);	
		AccountTrfrBatchLine.put("strTxnType",txnCodeType);

		AccountTrfrBatchLine.put("intCRSrNo",new Integer(AccountCRCtr));
		AccountTrfrBatchLine.put("intDRSrNo",new Integer(AccountDRCtr));
		AccountTrfrBatchLine.put("intSrNo",new Integer(AccountSrNo));
		AccountTrfrBatchLine.put("strPrntBank",ParentBank);
		AccountTrfrBatchLine.put("strPrntBranch",ParentBranch);
		AccountTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
	
		
				
		if(Type.equals(complex1Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
			
				
		}
		
		else if (Type.equals(complex2Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
					
		}	
		else if (Type.equals(complex3Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
			
		}
		else 	if (Type.equals(complex4Constant))
				
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
					
		}	
				
		// Add transaction For Account BatchLine
	batchHeaderCtlr.addCshTransBtchLn(AccountTrfrBatchLine,Type,accountCashOrTrf, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
			double dblTxnAmtcdt3 = transParams.getDouble("dblTxnAmtcdt3"); 
			double LCYEqvcdt3 = transParams.getDouble("dblLCYEqvcdt3"); 
			String TxnIndcdt3 = transParams.getString("strTranIndcdt3"); 
			String InstrCodecdt3 = transParams.getString("strInstrCodecdt3");
			String particularsdt3 =   transParams.getString("strParticularscdt3");
			brnch_base_currency =(String) transParams.getString("strBrnchBaseCurrcdt3"); 
			hdrDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

				 InstrCode =InstrCodecdt3 ;

                   
          	inUpdt3 = ( String) hdrDetails.get("strInUpdtcdt3"); 
			rstxnhdr = (RowSet)hdrDetails.get("rsTxnHdr");					 
			Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code, brnch_base_currency,trans_curr_code );
		// Add Group account Batch Header transaction 
			Hashtable StaffAcctTrfrParams=null;
			I_U = inUpdt3;
			boolean  isCashFlag3=false;
			if(isCashFlag3==false)
			{
				 StaffAcctTrfrParams = new Hashtable();
				 if(inUpdt3.equals("I"))
				 {
				 	
					StaffAcctTrfrParams.put("strAccBank",accBank);
					StaffAcctTrfrParams.put("strAccBranch",accBranch);
					StaffAcctTrfrParams.put("strTxnType",txnCodeType);	
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("strTranStatus",TxnStat);		
					StaffAcctTrfrParams.put("strUserID",userId);	
					StaffAcctTrfrParams.put("strOffrID",officerID);
						
					StaffAcctTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					StaffAcctTrfrParams.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));	
					StaffAcctTrfrParams.put("strInstrCurr",instCurrCode);	
					StaffAcctTrfrParams.put("strCurrCode",trans_curr_code);	
	
					StaffAcctTrfrParams.put("strInstrType",InstrCode);	
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("dtCurrentday", currentDay);

				 }
				 else
				 {
					 StaffAcctTrfrParams.put("strAccBank",accBank);
					StaffAcctTrfrParams.put("strAccBranch",accBranch);			
					StaffAcctTrfrParams.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));
					StaffAcctTrfrParams.put("lngBatchNo",new Long(BatchNo));
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("strPrntBank",ParentBank);
					StaffAcctTrfrParams.put("strPrntBranch",ParentBranch);
				}
			} 
			Hashtable counters3 = batchHeaderCtlr.addCshTransBtchHdr(StaffAcctTrfrParams,I_U,isCashFlag3);
			int StaffAcctCRCtr = ((Integer) counters3.get("intCRSrNo")).intValue(); 
			int StaffAcctDRCtr = ((Integer)counters3.get("intDRSrNo")).intValue();	
			int StaffAcctSrNo = ((Integer)counters3.get("intSrNo")).intValue();
		// Add BatchLine Details ..
			Hashtable StaffAcctTrfrBatchLine = new Hashtable();
		
					StaffAcctTrfrBatchLine.put("strAccBank",accBank);
					StaffAcctTrfrBatchLine.put("strAccBranch",accBranch);
					StaffAcctTrfrBatchLine.put("strAccModule",accModule);
					StaffAcctTrfrBatchLine.put("strAccScheme",accScheme);
					StaffAcctTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					StaffAcctTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					StaffAcctTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					StaffAcctTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					StaffAcctTrfrBatchLine.put("dtCurrentDay", currentDay);
					StaffAcctTrfrBatchLine.put("strInstrCurr",instCurrCode);
					StaffAcctTrfrBatchLine.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));
					StaffAcctTrfrBatchLine.put("dblExRate",new Double(ExRate));
					StaffAcctTrfrBatchLine.put("dblLCYEqvcdt3",new Double(LCYEqvcdt3));
					StaffAcctTrfrBatchLine.put("intSrNo",new Integer(StaffAcctSrNo));
					StaffAcctTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					StaffAcctTrfrBatchLine.put("dtChqDate",ChqDate);
					StaffAcctTrfrBatchLine.put("strTxnIndicator",TxnIndcdt3);
					StaffAcctTrfrBatchLine.put("strPartls",particularsdt3);
					StaffAcctTrfrBatchLine.put("strTranStatus",TxnStat);
					StaffAcctTrfrBatchLine.put("strExTran",ExTran);
					StaffAcctTrfrBatchLine.put("strUserID",userId);	
					StaffAcctTrfrBatchLine.put("strOffrID",officerID);	
					StaffAcctTrfrBatchLine.put("strTxnType",txnCodeType);

					StaffAcctTrfrBatchLine.put("intCRSrNo",new Integer(StaffAcctCRCtr));
					StaffAcctTrfrBatchLine.put("intDRSrNo",new Integer(StaffAcctDRCtr));
					StaffAcctTrfrBatchLine.put("intSrNo",new Integer(StaffAcctSrNo));
					StaffAcctTrfrBatchLine.put("strPrntBank",ParentBank);
					StaffAcctTrfrBatchLine.put("strPrntBranch",ParentBranch);
					StaffAcctTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					
			
			if(Type.equals(complex1Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	

			else if (Type.equals(complex2Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						

			}

			else if (Type.equals(complex3Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
		else 	if (Type.equals(complex4Constant))
				
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	
					
		// Add transaction For Group Account BatchLine


			batchHeaderCtlr.addCshTransBtchLn(StaffAcctTrfrBatchLine,Type,isCashFlag3, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
			}

			
		/*UPDATE TOKEN REGISTER*/
		long registerNo = transParams.getLong("lngRegNo");						
		// The token register is keyed by bank, branch and this number. It is read from lngRegNo,
		// which is separate from the lngRegisterNo used for the instrument record.
		String strRegNo = new Long(registerNo).toString();
					
		// The three String types match the three values added below, in order.
		idNo = 314;
		key = new Vector();
		value = new Vector();
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		value.addElement(Bank);
		value.addElement(Branch);
		value.addElement(strRegNo);

		// This runs only after every batch header and line call has returned. If it fails, those
		// calls have already been made.
		dataCtlr.updateRecord(idNo,key,value);

		/* Add a new instrument detail record */
		
		idNo = 315;
		// The instrument record is built in three groups of types and values. Each group has as
		// many types as values, 19 in total, and the groups must keep this order.
		key = new Vector();
		value = new Vector();	

		// The value is read as a Date despite the str prefix of its key. It is passed on as a Date
		// object, not as text.
		Date sanctionDt = (Date)transParams.getDate("strSanctionDt");
		String strInstrumentCode = transParams.getString("strInstrumentCode");
		String strShortDescription = transParams.getString("strShortDescription");
		String strInstrumentSeries = transParams.getString("strInstrumentSeries");
		long instrumentNo = transParams.getLong("lngInstrumentNo");
		String strInstrumentNo = new Long(instrumentNo).toString();
		long instrRegisterNo = transParams.getLong("lngRegisterNo");						
		String strRegisterNo = new Long(instrRegisterNo).toString();
				
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("long");
		key.addElement("long");
		
		value.addElement(Bank);
		value.addElement(Branch);
		value.addElement(strInstrumentCode);
		value.addElement(strShortDescription);
		value.addElement(strInstrumentSeries);
		// The instrument and register numbers are declared long but sent as decimal text.
		value.addElement(strInstrumentNo);
		value.addElement(strRegisterNo);
					
			
		String strActionReason = transParams.getString("strActionReason");
		String strSanctionBy = transParams.getString("strSanctionBy");
		String strIndemnityBond = transParams.getString("strIndemnityBond");
		String strBatchNo = String.valueOf(BatchNo );

							
		// The five types below pair with reason, sanctioning user, sanction date, indemnity bond
		// and batch number.
		key.addElement("String");
		key.addElement("String");
		key.addElement("Date");
		key.addElement("String");
		key.addElement("long");

		value.addElement(strActionReason);
		value.addElement(strSanctionBy);
		value.addElement(sanctionDt);
		value.addElement(strIndemnityBond);
		// This batch number is the one drawn at the start, which ties the instrument record to the
		// batch entries.
		value.addElement(strBatchNo);

		String strUserID = transParams.getString("strUserID");
		String strOfficerID = transParams.getString("strOfficerID");
		double actionComm = transParams.getDouble("dblActionComm");
		double actionOtherChrgs = transParams.getDouble("dblActionOtherChrgs");
		String waiverReason = transParams.getString("strWaiverReason");
		double waiverAmt = transParams.getDouble("dblwaiverAmt");
		// The status is always "C", because txnCode is never reassigned.
		String status = txnCode;
					
		key.addElement("String");
		key.addElement("String");
		key.addElement("double");
		key.addElement("double");
		key.addElement("String");
		key.addElement("double");
		key.addElement("String");

		value.addElement(strUserID);
		value.addElement(strOfficerID);
		// String.valueOf switches to exponent form from 10^7 upward. For example, 12.5 becomes
		// "12.5" but 10000000.0 becomes "1.0E7", so the consumer must parse both forms.
		value.addElement(String.valueOf(actionComm));
		value.addElement(String.valueOf(actionOtherChrgs));
		value.addElement(waiverReason);
		value.addElement( String.valueOf(waiverAmt));
		value.addElement(status);

		// This is the last write. The result list was filled before any writes and is returned
		// unchanged.
		dataCtlr.addNewRecord(idNo,key,value);
		
  		return vector ;		
	}	
}
