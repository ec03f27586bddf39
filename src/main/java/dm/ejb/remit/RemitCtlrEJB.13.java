package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean that posts paired contra entries and writes status, lost-instrument and
 * batch-number records through the data controller.
 */
public class RemitCtlrEJB implements SessionBean
{
		
	private DataCtlr			dataCtlr;
    private ValidatorCtlr 		validatorCtlr;
    private CalculateCtlr		calculateCtlr;
    private BtchHdrCtlr 		batchHeaderCtlr;
    private SimpleDateFormat	dateFormat;
    public static Class			classCache;
	
	
	/**
	 * Posts two contra entries into one batch. Each entry gets serial numbers from a fresh record
	 * count taken just before it is posted.
	 */
	public void callToDebitAndCredit(DHash contraEntriesHash) throws Exception
	{
		int intCREDSR;
		int intDEBITSR;
		long intTotalEntries;
		
		String	strBank						= contraEntriesHash.getString("strBank");
		String	strBranch					= contraEntriesHash.getString("strBranch");
		String	strSeqType					= contraEntriesHash.getString("strSeqType");
		String	strEntryType				= contraEntriesHash.getString("strEntryType");
		Date	dtCurrentDate				= (Date)contraEntriesHash.get("dtCurrentDate");
		
		//Credit Contra Entries
		String	strConCTxnIndicator			= contraEntriesHash.getString("strTxnIndicator");
		String	strConCTxnType				= contraEntriesHash.getString("strTxnType");		
		// One batch number is drawn here and shared by both contra entries, so the pair lands in
		// the same batch.
		long 	lngBatchNo					= calculateCtlr.getNextNo(strSeqType,strBank,strBranch);
		String	strCConInstrModule			= contraEntriesHash.getString("strInstrModule");
		String	strCConInstrScheme			= contraEntriesHash.getString("strInstrScheme");
		String	strCConInstrAccNo			= contraEntriesHash.getString("strInstrAccountNo");
		long	lngCConInstrmntGLISN		= contraEntriesHash.getLong("lngInstrmntGLISN");
		String	strConInstrumentCode		= contraEntriesHash.getString("strInstrumentCode");
		double	dbConAmount  				= contraEntriesHash.getDouble("lngTxnAmtInstTransInfo");
		double	dbConExchangeRate			= contraEntriesHash.getDouble("dbExchangeRateIns");
		String strInstrumentCodeCCon = contraEntriesHash.getString("strInstrCode");
		String	strCConParts		= contraEntriesHash.getString("strParts");
		String	strConTransStatus	= contraEntriesHash.getString("strTxnStatus");
		String	strConExceptionalTxn = contraEntriesHash.getString("strExcpTxn");
		String	strConUserID		= contraEntriesHash.getString("strUserID");
		
		
		//Debit Contra Entries
		String	strDConInstrModule		= contraEntriesHash.getString("strInstrModule");
		String	strDConInstrScheme		= contraEntriesHash.getString("strInstrScheme");
		String	strDConInstrAccNo		= contraEntriesHash.getString("strInstrAccountNo");
		long	lngDConInstrmntGLISN	= contraEntriesHash.getLong("lngInstrmntGLISN");
		
	
		
		DHash whereHash				= new DHash();
		
		
			try
			{
					//Getting The debit and credit  serial no.
					whereHash	=	 batchHeaderCtlr.getRecordCount(strBank,strBranch,lngBatchNo,dtCurrentDate);
		
			}
			catch(Exception e)
			{
					// Only the message text of the cause is kept. The second getRecordCount call
					// below is not wrapped, so its exceptions propagate unchanged.
					throw new EJBException("\n Error in getRecordCount\n" +e.getMessage());
			}
			intCREDSR          =   whereHash.getInt("CreditSrlNo");
			intDEBITSR         =   whereHash.getInt("DebitSrlNo");		
			intTotalEntries    =	whereHash.getInt("Count");
				
			//Credit Contra Entry	
			if ((strEntryType.equalsIgnoreCase("C")) || (strEntryType.equalsIgnoreCase("D")))
			{
				ArrayList queryHashArrayList = new ArrayList();
				DHash		ccontraEntriesCTransInfoHash = new DHash();
				
				ccontraEntriesCTransInfoHash.putLong("BatchNo",lngBatchNo);
				ccontraEntriesCTransInfoHash.putInt("CrSr",intCREDSR);
				ccontraEntriesCTransInfoHash.putInt("DrSr",intDEBITSR);
				ccontraEntriesCTransInfoHash.putDate("CurrentDay",dtCurrentDate);
				ccontraEntriesCTransInfoHash.putString("Ind",strConCTxnIndicator);
				ccontraEntriesCTransInfoHash.putString("TxnType",strConCTxnType);
				ccontraEntriesCTransInfoHash.putString("Bank",strBank);
				ccontraEntriesCTransInfoHash.putString("Branch",strBranch);
				ccontraEntriesCTransInfoHash.putString("Module",strCConInstrModule);
				ccontraEntriesCTransInfoHash.putString("Scheme",strCConInstrScheme);
				ccontraEntriesCTransInfoHash.putString("Accno",strCConInstrAccNo);
				ccontraEntriesCTransInfoHash.putLong("AccountISN",lngCConInstrmntGLISN);
				ccontraEntriesCTransInfoHash.putString("BaseCurrency",strConInstrumentCode);
				ccontraEntriesCTransInfoHash.putDouble("Amount",dbConAmount);
				ccontraEntriesCTransInfoHash.putDouble("ExchRate",dbConExchangeRate);
				ccontraEntriesCTransInfoHash.putString("InstrumentType"," ");
				ccontraEntriesCTransInfoHash.putString("Particulars",strCConParts);
				ccontraEntriesCTransInfoHash.putString("TransStatus",strConTransStatus);
				ccontraEntriesCTransInfoHash.putString("ExceptionalTxn",strConExceptionalTxn);
				ccontraEntriesCTransInfoHash.putString("UserId",strConUserID);
				DHash ccontraEntriesCCurInfoHash = new DHash();
				ccontraEntriesCCurInfoHash.putString("InstrumentCurr",strConInstrumentCode);
				// The list is built in a fixed order: transaction info, currency info, entry type,
				// entry count.
				queryHashArrayList.add(0,ccontraEntriesCTransInfoHash);
				queryHashArrayList.add(1,ccontraEntriesCCurInfoHash);
				queryHashArrayList.add(2,strEntryType);
				// Count is held as a long but narrowed back to int for the list.
				queryHashArrayList.add(3,new Integer((int)intTotalEntries));
				
				batchHeaderCtlr.createContraEntriesCorD(queryHashArrayList);
	
			}
			
			//The second contra entry is always posted as a credit
			String strDebitEntryType = "C";
			
			//Getting The debit and credit  serial no.
			whereHash = batchHeaderCtlr.getRecordCount(strBank,strBranch,lngBatchNo,
														dtCurrentDate
													  );		
			
			// Serial numbers and the entry count are read again after the first posting, so the
			// second entry is numbered from the batch as it stands now. Reusing the values from
			// the first read would give both entries the same serials.
			intCREDSR	=	whereHash.getInt("CreditSrlNo");
			intDEBITSR	=	whereHash.getInt("DebitSrlNo");		
			intTotalEntries	=	whereHash.getInt("Count");
				
			//Debit Contra Entry
			if ((strDebitEntryType.equalsIgnoreCase("C")) || (strDebitEntryType.equalsIgnoreCase("D")))
			{
				ArrayList queryHashArrayList = new ArrayList();
				DHash		dcontraEntries2DebitTransactionInformationHash = new DHash();
				
				
				dcontraEntries2DebitTransactionInformationHash.putLong("BatchNo",lngBatchNo);
				dcontraEntries2DebitTransactionInformationHash.putInt("CrSr",intCREDSR);
				dcontraEntries2DebitTransactionInformationHash.putInt("DrSr",intDEBITSR);
				dcontraEntries2DebitTransactionInformationHash.putDate("CurrentDay",dtCurrentDate);
				dcontraEntries2DebitTransactionInformationHash.putString("Ind",strConCTxnIndicator);
				dcontraEntries2DebitTransactionInformationHash.putString("TxnType",strConCTxnType);
				dcontraEntries2DebitTransactionInformationHash.putString("Bank",strBank);
				dcontraEntries2DebitTransactionInformationHash.putString("Branch",strBranch);
				dcontraEntries2DebitTransactionInformationHash.putString("Module",strDConInstrModule);
				dcontraEntries2DebitTransactionInformationHash.putString("Scheme",strDConInstrScheme);
				dcontraEntries2DebitTransactionInformationHash.putString("Accno",strDConInstrAccNo);
				dcontraEntries2DebitTransactionInformationHash.putLong("AccountISN",lngDConInstrmntGLISN);
				dcontraEntries2DebitTransactionInformationHash.putString("BaseCurrency",strConInstrumentCode);
				dcontraEntries2DebitTransactionInformationHash.putDouble("Amount",dbConAmount);
				// The second entry is always sent with an exchange rate of 1.0 and the instrument
				// code as its instrument type. The first entry uses the caller's rate and a blank
				// type.
				dcontraEntries2DebitTransactionInformationHash.putDouble("ExchRate",1.0);
				dcontraEntries2DebitTransactionInformationHash.putString("InstrumentType",strInstrumentCodeCCon);
				dcontraEntries2DebitTransactionInformationHash.putString("Particulars",strCConParts);
				dcontraEntries2DebitTransactionInformationHash.putString("TransStatus",strConTransStatus);
				dcontraEntries2DebitTransactionInformationHash.putString("ExceptionalTxn",strConExceptionalTxn);
				dcontraEntries2DebitTransactionInformationHash.putString("UserId",strConUserID);
				DHash CurrTran4dDebitTransactionHash = new DHash();
				CurrTran4dDebitTransactionHash.putString("InstrumentCurr",strConInstrumentCode);
				queryHashArrayList.add(0,dcontraEntries2DebitTransactionInformationHash);
				queryHashArrayList.add(1,CurrTran4dDebitTransactionHash);
				queryHashArrayList.add(2,strDebitEntryType);
				queryHashArrayList.add(3,new Integer((int)intTotalEntries));
				
				batchHeaderCtlr.createContraEntriesCorD(queryHashArrayList);
				
				}
		}
		
		/**
		 * Updates an instrument's status, and its duplicate date when one is given. Returns the
		 * update count, or throws when it is 0.
		 */
		public int updateRemStatus(DHash updateHash) throws Exception
		{
			int 		intSuccess 						= 7038;
			int 		tableID							= 0;
			String		strInstInstitution				= "";
			String		strStatusModeDateChqFileu		= "";
			Date		dtDupDate						= null;
			
			
			if(updateHash.get("dtDupDate")!=null)
			{
				System.out.println("reached in updateRemStatus if 1");
				dtDupDate = (Date)updateHash.get("dtDupDate");
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				 
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				
		
			}
			
			String		strInstrumentStatus				= updateHash.getString("strInstrumentStatus");
			String		strBank							= updateHash.getString("strBank");
			String		strBranch						= updateHash.getString("strBranch");
			String		strRegisterSrNo					= updateHash.getString("strRegisterSrNo");
			String	 	strInstrumentCode				= updateHash.getString("strInstrumentCode");
		
			Vector tableFieldVector=new Vector();
			Vector tableValueVector=new Vector();
				
				// The field-type and value vectors must stay parallel. Date is inserted second in
				// both only when dtDupDate is present, so every later type still lines up with its
				// value.
				tableFieldVector.addElement("String");
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableFieldVector.addElement("Date");
				}
				
				
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				
				tableValueVector.addElement(strInstrumentStatus);
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableValueVector.addElement(dtDupDate);
				}
				tableValueVector.addElement(strBank);
				tableValueVector.addElement(strBranch);
				tableValueVector.addElement(strRegisterSrNo);
				tableValueVector.addElement(strInstrumentCode);
				
				// With a duplicate date the update targets table 9228. Without one, the starting
				// value of intSuccess, 7038, is passed as the table id.
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					intSuccess=dataCtlr.updateRecord(9228,tableFieldVector,tableValueVector);
				}
				else
				{
					System.out.println("reached in updateRemStatus else");
					intSuccess=dataCtlr.updateRecord(intSuccess,tableFieldVector,tableValueVector);
				}
			
			// Any nonzero count is returned unchanged. Only 0 is treated as failure.
			if(intSuccess==0)
			{
					
					throw new EJBException("Failed to Update Record in Out Rem Register");	
					
			}
			else
			{
													
				return intSuccess;
	    	}
	}
	
	
	
	/**
	 * Same as updateRemStatus, but with instrument series and number added as two trailing fields.
	 * The instrument number is passed as a Long object here.
	 */
	private int updateRemStatusWithSeries(DHash updateHash) throws Exception
		{
			
			
			int 		intSuccess 						= 7038;
			int 		tableID							= 0;
			String		strInstInstitution				= "";
			String		strStatusModeDateChqFileu		= "";
			Date		dtDupDate						= null;
			
			
			if(updateHash.get("dtDupDate")!=null)
			{
				
				System.out.println("reached in updateRemStatus if 1");
				dtDupDate = (Date)updateHash.get("dtDupDate");
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				 
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				
		
			}
			
			String		strInstrumentStatus				= updateHash.getString("strInstrumentStatus");
			String		strBank							= updateHash.getString("strBank");
			String		strBranch						= updateHash.getString("strBranch");
			String		strRegisterSrNo					= updateHash.getString("strRegisterSrNo");
			String	 	strInstrumentCode				= updateHash.getString("strInstrumentCode");
			String	 	strInstrumentSeries				= updateHash.getString("strInstrumentSeries");
			long	 	lngInstNo				= updateHash.getLong("lngInstNo");
			
			
		
			Vector tableFieldVector=new Vector();
			Vector tableValueVector=new Vector();
				
				tableFieldVector.addElement("String");
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableFieldVector.addElement("Date");
				}
				
				
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				//For series Checking 
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("long");
				
				tableValueVector.addElement(strInstrumentStatus);
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableValueVector.addElement(dtDupDate);
				}
				tableValueVector.addElement(strBank);
				tableValueVector.addElement(strBranch);
				tableValueVector.addElement(strRegisterSrNo);
				tableValueVector.addElement(strInstrumentCode);
				//For Series Checking
				tableValueVector.addElement(strInstrumentSeries);
				tableValueVector.addElement(new Long(lngInstNo));
				
				
				
				if(updateHash.get("dtDupDate")!=null)
				{
					
					intSuccess=dataCtlr.updateRecord(9228,tableFieldVector,tableValueVector);
				}
				else
				{
					System.out.println("reached in updateRemStatus else");
					intSuccess=dataCtlr.updateRecord(intSuccess,tableFieldVector,tableValueVector);
				}
			
			if(intSuccess==0)
			{
					
					throw new EJBException("Failed to Update Record in Out Rem Register");	
					
			}
			else
			{
													
				return intSuccess;
	    	}
	}
	
	public boolean  checkValRevalAllowed(DHash hashO) throws Exception
	{
		//Not Yet Implemented.
			return false;
		
	}
	
	
	/**
	 * Records a lost instrument, then updates its status in the register. History is written
	 * first, so it is already added if the insert or the status update fails.
	 */
	public int addNewLostRecs(DHash hashNewInsTransSum,DHash updateHash) throws Exception
	{
		int 		intCount 	= 0;
			addOutRemHistory(hashNewInsTransSum);
		int 		tableID		= 2977;
		String		strBank 					= hashNewInsTransSum.getString("strBank");		
		String		strBranch					= hashNewInsTransSum.getString("strBranch");	
		String		strInstrumentCode			= hashNewInsTransSum.getString("strInstrumentCode");
		
		String		strInstrumentSeries			= hashNewInsTransSum.getString("strInstrumentSeries");	
		long		lngInstrumentNo				= hashNewInsTransSum.getLong("lngInstrumentNo");		
		String		strReason					= hashNewInsTransSum.getString("strReason");	
		
		Date		dtInstDate					= (Date)hashNewInsTransSum.getDate("dtInstDate");
		Date		dtEnteredDate				= (Date)hashNewInsTransSum.get("dtEnteredDate");	
		
		// Both dates must be non-null; formatting a null date fails here, after the history call
		// but before the insert.
		String	strdtEnteredDate	= dateFormat.format(dtEnteredDate);
		String	strInstDate  		= dateFormat.format(dtInstDate);
		System.out.println("val of strdtEnteredDate         -:" + strdtEnteredDate);
		
		String		strInstrumentStatus			= hashNewInsTransSum.getString("strInstrumentStatus");	
		String		strUserId 					= hashNewInsTransSum.getString("strUserID");	
		int 	intRet 						= 0;
			
		Vector    tableFieldVector=new Vector();
		Vector    tableValueVector=new Vector();
		
			
			// Ten types for ten values, in the same order. The instrument number is declared long
			// but passed as its String form.
			tableFieldVector.addElement("String");	
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("String");			
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("long");			
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("Date");
			tableFieldVector.addElement("String");
			tableFieldVector.addElement("String");
			tableFieldVector.addElement("Date");
			
			
			tableValueVector.addElement(strBank);		
			tableValueVector.addElement(strBranch);
			tableValueVector.addElement(strInstrumentCode);
			
			tableValueVector.addElement(strInstrumentSeries);
			tableValueVector.addElement(String.valueOf(lngInstrumentNo));
			tableValueVector.addElement(strReason);
			tableValueVector.addElement(dtEnteredDate);
			tableValueVector.addElement(strInstrumentStatus);
			tableValueVector.addElement(strUserId);
			tableValueVector.addElement(dtInstDate);
			
		    intCount=dataCtlr.addNewRecord(tableID,tableFieldVector,tableValueVector);
		if(intCount==0)
		{
				
				throw new EJBException("Failed to Insert Record in Lost Instruments");	
				
		}
		else
		{
				// updateRemStatus throws on a zero count itself, so reaching the return means both
				// the insert and the status update succeeded. The insert count is returned, not
				// the update result.
				intRet=updateRemStatus(updateHash);  //For Updating Status in OUT Rem Register
		}
	    return intCount;
	}
	
	/**
	 * Updates a register row in table 7049 and returns the update count, throwing when it is 0.
	 */
	public int updateBatchNo(DHash dcRegUpdateHash)throws Exception
	{
		int 		tableID			= 7049;
		int 		intSuccess=0;
		Vector tableFieldVector=new Vector();
		Vector tableValueVector=new Vector();
		
		
		
		String	strSeqType				= dcRegUpdateHash.getString("strSeqType");
		String	strBank					= dcRegUpdateHash.getString("strBank");
		String	strBranch				= dcRegUpdateHash.getString("strBranch");
		long 	lngTxnNo				= dcRegUpdateHash.getLong("lngTxnNo");
		long	lngRegisterSrNo			= dcRegUpdateHash.getLong("lngRegisterSrNo");	
		String	strInstrumentCode		= dcRegUpdateHash.getString("strInstrumentCode");	
	    // The number drawn here is only printed. It is not added to the values written below.
	    long lngInstrGenBatchNo = calculateCtlr.getNextNo(strSeqType,strBank, strBranch);
		System.out.println("val of lngInstrGenBatchNo                 -:" + lngInstrGenBatchNo);
		
		tableFieldVector.addElement("long");
		tableFieldVector.addElement("String");
		tableFieldVector.addElement("String");
		tableFieldVector.addElement("long");
		tableFieldVector.addElement("String");
		
		
		
		// Long fields are passed as their String form, matching the "long" type entries above by
		// position.
		tableValueVector.addElement(String.valueOf(lngTxnNo));
		tableValueVector.addElement(strBank);
		tableValueVector.addElement(strBranch);
		tableValueVector.addElement(String.valueOf(lngRegisterSrNo));
		tableValueVector.addElement(strInstrumentCode);


        intSuccess = dataCtlr.updateRecord(tableID,tableFieldVector,tableValueVector);
        
        System.out.println("val of intSuccess :        " + intSuccess);
       
        if(intSuccess==0)
		{
				
				throw new EJBException(" Failed to Update Record in Out Rem Register");	
				
		}
		else
		{			
			return intSuccess;
		}
		
	}
	
}
