package dm.ejb.common;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean{
	
	public String bankCode;
	public String defUserId;
	public SimpleDateFormat dateFormat;

	public  boolean createTransCmplx23(ArrayList dataList)throws Exception{
		EJBHomeCache ejbCache = new EJBHomeCache();
		DataCtlr dataCtlr  = ((DataCtlrHome)ejbCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)ejbCache.getHome("ValidatorCtlr")).create();

		String txnTypeDR="TRDR";
		String txnTypeCR="TRCR";
		String bank="";
		String branch="";
		String complexType="";
		long accountISN=0;

		RowSet dataRowSet = (RowSet)dataList.get(0);
		DHash batchHash = (DHash)dataList.get(1);
		DHash dataHash1 = (DHash)dataList.get(2);
		DHash dataHash2 = (DHash)dataList.get(3);
		DHash dataHash3 = (DHash)dataList.get(4);
		DHash dataHash4 = (DHash)dataList.get(5);
		DHash headerHash = (DHash)dataList.get(6);
		DHash lineHash = (DHash)dataList.get(7);
		int operationType=((Integer)dataList.get(8)).intValue();
		
		complexType=batchHash.getString("Complex");
		bank=batchHash.getString("Bank");
		branch = batchHash.getString("Branch");
				java.util.Date currentDay=batchHash.getDate("CurrentDay");
				long batchNo = batchHash.getLong("BatchNo");
				String createdBy = batchHash.getString("UserId");

				dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
				String localDate = dateFormat.format(currentDay);
				java.util.Date currentTime = new java.util.Date();		
				SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a");
				String localTime = timeFormat.format(currentTime);
				StringBuffer localDateTime=new StringBuffer();
				localDateTime.append(localDate).append(localTime);
				localDateTime.toString();
				String actualTime = appendTimestamp(localDate);
				
				double lcyAmount = lineHash.getDouble("LCYAmount");
				int debitSrlNo = lineHash.getInt("DebitSrlNo");
				int creditSrlNo = lineHash.getInt("CreditSrlNo");
				int debitSrlNo1=0;
				int creditSrlNo1=0;
				
			
								
				Vector arraydata1 = new Vector();
				Vector insertCols = new Vector();
				Vector arraydata2 = new Vector();
				Vector arraydata3 = new Vector();
				Vector arraydata4 = new Vector();
				
				insertCols.addElement("long");//Type BatchNo
				insertCols.addElement("int");//Type SrlNo	
				insertCols.addElement("String");//Type LocalDate
				insertCols.addElement("String");//Type TxnIndicator
				insertCols.addElement("String");//Type txntype
				insertCols.addElement("String");//Bank
				insertCols.addElement("String");//Branch
				insertCols.addElement("String"); //Module
				insertCols.addElement("String"); //Scheme
				insertCols.addElement("String"); //AccountNo
				insertCols.addElement("long");//AccountISN
				insertCols.addElement("String"); //CurrencyCode
				insertCols.addElement("double"); //Amount
				insertCols.addElement("double"); //Rate
				insertCols.addElement("double"); //LCY Amount
				insertCols.addElement("String"); //InstrumentType
				insertCols.addElement("String");//Particulars
				insertCols.addElement("String"); //TransStatus
				insertCols.addElement("String"); //LocalDate
				insertCols.addElement("String"); //ExceptionalTxn
				insertCols.addElement("String"); //CreatedBy
				insertCols.addElement("String"); //ActualTime
				insertCols.addElement("String"); //Manual
				insertCols.addElement("String"); //strExcpCode
				
			double      lcyAmountDR=0;
			double      lcyAmountCR=0;
			double      lcyAmountDR1=0;
			double      lcyAmountCR1=0;
			String      debitRefNo1="";
			String      creditRefNo1="";
			long        debitisn1=0;
			long        creditisn1=0;
			long        debitisn2=0; 
			long        creditisn2=0;
			String      debitParticularsD="";
			String      creditParticularsC="";
			String      debitStatusD="";
			String      creditStatusC="";
			String      debitScheme1="";
			String      creditScheme1="";
			String      debitScheme2="";
			String      creditScheme2="";
			String      exceptionalTxnDR1="";
			String      excpCodeDR1 ="";
			String      excpCodeCR1 ="";
			String      excpCodeDR2 ="";
			String      excpCodeCR2 ="";
			String      exceptionalTxnCR1="";
			String      exceptionalTxnCR2="";
			String      exceptionalTxnDR2="";
			String      debitTxnType1="";
			String      creditTxnType1="";
			String      debitTxnType2="";
			String      creditTxnType2="";
			String      debitCurrencyCode1="";
			String      debitCurrencyCode2="";
			String      creditCurrencyCode1="";
			String      creditCurrencyCode2="";
			String		debitModuleDebitLocCr1= "";
			String		debitModuleDebitLocCr2= "";
			String		creditModuleDebitLocCr1= "";
			String		creditModuleDebitLocCr2= "";
			String		creditRefNo2="";
			String		debitRefNo2="";
			String		debitCodeDebitLocCr1="";
			String		creditCodeCreditLocCr1="";
			String		debitCodeDebitLocCr2="";
			String		creditTxnTypeCR2="";
			double debitAmountDebitLocCr1=0;
			double creditAmountCreditLocCr1=0;
			double debitAmountDebitLocCr2=0;
			double creditAmountCreditLocCr2=0;
			double notionalRateDR1=0;
			double notionalRateCR1=0;
			double notionalRateDR2=0;
			double notionalRateCR2=0;
		
			if(complexType.equalsIgnoreCase("Complex2")){
				lcyAmountCR = lcyAmount;
				lcyAmountDR = lcyAmount;
				lcyAmountDR1 = lcyAmount;
				lcyAmountCR1 = lcyAmount;
			
				dataRowSet.first();
				String nostroModuleCode=dataRowSet.getString("NostroAcctModule");
				String nostroSchemeCode=dataRowSet.getString("NostroAcctScheme");
				String nostroAccountNo=dataRowSet.getString("NostroAcctNo");
				long nostroAccountISN=dataRowSet.getLong("NostroAcctISN");
				//the credit of the first pair and the debit of the second pair go to the nostro account
				creditModuleDebitLocCr1 = dataRowSet.getString("NostroAcctModule");
				creditisn1 = dataRowSet.getLong("NostroAcctISN");
				debitModuleDebitLocCr2 = dataRowSet.getString("NostroAcctModule");
				debitisn2 = dataRowSet.getLong("NostroAcctISN");
				//dataHash1
				debitCodeDebitLocCr1 = dataHash1.getString("TxnType");
				debitModuleDebitLocCr1 = dataHash1.getString("DebitModule");
				debitScheme1 = dataHash1.getString("DebitScheme");
				debitRefNo1 = dataHash1.getString("DebitAccno");
				debitisn1 = dataHash1.getLong("DebitAccountISN");
				debitCurrencyCode1 = dataHash1.getString("CurrencyCode");
				debitAmountDebitLocCr1 = dataHash1.getDouble("Amount");
				notionalRateDR1 = dataHash1.getDouble("BillToBaseNotionalRate");
				debitTxnType1 = dataHash1.getString("InstrumentType");
				debitParticularsD = dataHash1.getString("Particulars");
				debitStatusD = dataHash1.getString("TransStatus");
				exceptionalTxnDR1 = dataHash1.getString("ExceptionalTxn");
				excpCodeDR1="";
				if(dataHash1.containsKey("strExcpCode"))
				excpCodeDR1 = (String)dataHash1.get("strExcpCode");
				
				arraydata1.addElement(String.valueOf(batchNo));
				arraydata1.addElement(String.valueOf(debitSrlNo));
				arraydata1.addElement(localDate);
				arraydata1.addElement(txnTypeDR);
				arraydata1.addElement(debitCodeDebitLocCr1);
				arraydata1.addElement(bank);
				arraydata1.addElement(branch);
				arraydata1.addElement(debitModuleDebitLocCr1);
				arraydata1.addElement(debitScheme1);
				arraydata1.addElement(debitRefNo1);
				arraydata1.addElement(String.valueOf(debitisn1));
				arraydata1.addElement(debitCurrencyCode1);
				arraydata1.addElement(String.valueOf(debitAmountDebitLocCr1));
				arraydata1.addElement(String.valueOf(notionalRateDR1));
				arraydata1.addElement(String.valueOf(lcyAmount));
				arraydata1.addElement(debitTxnType1);
				arraydata1.addElement(debitParticularsD);
				arraydata1.addElement(debitStatusD);
				arraydata1.addElement(localDate);
				arraydata1.addElement(exceptionalTxnDR1);
				arraydata1.addElement(createdBy);
				arraydata1.addElement(actualTime);
				arraydata1.addElement("N"); //Manual
				arraydata1.addElement(excpCodeDR1); //strExcpCode
				
				
				
				//dataHash2
				
				creditCodeCreditLocCr1 = dataHash2.getString("TxnType");
				creditCurrencyCode1 = dataHash2.getString("CurrencyCode");
				creditAmountCreditLocCr1= dataHash2.getDouble("Amount");
				notionalRateCR1 = dataHash2.getDouble("BillToBaseNotionalRate");
				creditTxnType1 = dataHash2.getString("InstrumentType");
				creditParticularsC = dataHash2.getString("Particulars");
				creditStatusC = dataHash2.getString("TransStatus");
				exceptionalTxnCR1 = dataHash2.getString("ExceptionalTxn");
				excpCodeCR1="";
				if(dataHash2.containsKey("strExcpCode"))
				excpCodeCR1 = (String)dataHash2.get("strExcpCode");
				
				
				arraydata2.addElement(String.valueOf(batchNo));
				arraydata2.addElement(String.valueOf(creditSrlNo));
				arraydata2.addElement(localDate);
				arraydata2.addElement(txnTypeCR);
				arraydata2.addElement(creditCodeCreditLocCr1);
				arraydata2.addElement(bank);
				arraydata2.addElement(branch);
				arraydata2.addElement(nostroModuleCode); // nostro module
				arraydata2.addElement(nostroSchemeCode);
				arraydata2.addElement(nostroAccountNo); //nostro a/c no
				arraydata2.addElement(String.valueOf(nostroAccountISN));
				arraydata2.addElement(creditCurrencyCode1);
				arraydata2.addElement(String.valueOf(creditAmountCreditLocCr1));
				arraydata2.addElement(String.valueOf(notionalRateCR1));
				arraydata2.addElement(String.valueOf(lcyAmount));
				arraydata2.addElement(creditTxnType1);
				arraydata2.addElement(creditParticularsC);
				arraydata2.addElement(creditStatusC);
				arraydata2.addElement(localDate);
				arraydata2.addElement(exceptionalTxnCR1);
				arraydata2.addElement(createdBy);
				arraydata2.addElement(actualTime);
				arraydata2.addElement("N"); //Manual	
				arraydata2.addElement(excpCodeCR1); //strExcpCode
				
				
				//dataHash3
				
				debitCodeDebitLocCr2 = dataHash3.getString("TxnType");
				debitCurrencyCode2 = dataHash3.getString("CurrencyCode");
				debitAmountDebitLocCr2 = dataHash3.getDouble("Amount");
				notionalRateDR2 = dataHash3.getDouble("BillToBaseNotionalRate");
				debitTxnType2 = dataHash3.getString("InstrumentType");
				debitParticularsD = dataHash3.getString("Particulars");
				debitStatusD = dataHash3.getString("TransStatus");
				exceptionalTxnDR2 = dataHash3.getString("ExceptionalTxn");
				excpCodeDR2="";
				if(dataHash3.containsKey("strExcpCode"))
				excpCodeDR2 = (String)dataHash3.get("strExcpCode");
				

				debitSrlNo1=debitSrlNo+2;
				arraydata3.addElement(String.valueOf(batchNo));
				arraydata3.addElement(String.valueOf(debitSrlNo1));
				arraydata3.addElement(localDate);
				arraydata3.addElement(txnTypeDR);
				arraydata3.addElement(debitCodeDebitLocCr2);
				arraydata3.addElement(bank);
				arraydata3.addElement(branch);
				arraydata3.addElement(nostroModuleCode);
				arraydata3.addElement(nostroSchemeCode);
				arraydata3.addElement(nostroAccountNo);
				arraydata3.addElement(String.valueOf(nostroAccountISN));
				arraydata3.addElement(debitCurrencyCode2);
				arraydata3.addElement(String.valueOf(debitAmountDebitLocCr2));
				arraydata3.addElement(String.valueOf(notionalRateDR2));
				arraydata3.addElement(String.valueOf(lcyAmount));
				arraydata3.addElement(debitTxnType2);
				arraydata3.addElement(debitParticularsD);
				arraydata3.addElement(debitStatusD);
				arraydata3.addElement(localDate);
				arraydata3.addElement(exceptionalTxnDR2);
				arraydata3.addElement(createdBy);
				arraydata3.addElement(actualTime);
				arraydata3.addElement("N"); 
				arraydata3.addElement(excpCodeDR2); //strExcpCode
				
				
				creditTxnTypeCR2= dataHash4.getString("TxnType");
				creditModuleDebitLocCr2 = dataHash4.getString("CreditModule");
				creditScheme2 = dataHash4.getString("CreditScheme");
				creditRefNo2 = dataHash4.getString("CreditAccno");
				creditisn2 = dataHash4.getLong("CreditAccountISN");
				creditCurrencyCode2 = dataHash4.getString("CurrencyCode");
				creditAmountCreditLocCr2 = dataHash4.getDouble("Amount");
				notionalRateCR2 = dataHash4.getDouble("BillToBaseNotionalRate");
				creditTxnType2 = dataHash4.getString("InstrumentType");
				creditParticularsC = dataHash4.getString("Particulars");
				creditStatusC = dataHash4.getString("TransStatus");
				exceptionalTxnCR2 = dataHash4.getString("ExceptionalTxn");
				excpCodeCR2="";
				if(dataHash4.containsKey("strExcpCode"))
				excpCodeCR2 = (String)dataHash4.get("strExcpCode");
				

				creditSrlNo1= creditSrlNo+2;
				
				arraydata4.addElement(String.valueOf(batchNo));
				arraydata4.addElement(String.valueOf(creditSrlNo1));
				arraydata4.addElement(localDate);
				arraydata4.addElement("TRCR");
				arraydata4.addElement(creditTxnTypeCR2);
				arraydata4.addElement(bank);
				arraydata4.addElement(branch);
				arraydata4.addElement(creditModuleDebitLocCr2);
				arraydata4.addElement(creditScheme2); 
				arraydata4.addElement(creditRefNo2);
				arraydata4.addElement(String.valueOf(creditisn2));
				arraydata4.addElement(creditCurrencyCode2);
				arraydata4.addElement(String.valueOf(creditAmountCreditLocCr2));
				arraydata4.addElement(String.valueOf(notionalRateCR2));
				arraydata4.addElement(String.valueOf(lcyAmount));
				arraydata4.addElement(creditTxnType2);
				arraydata4.addElement(creditParticularsC);
				arraydata4.addElement(creditStatusC);
				arraydata4.addElement(localDate);
				arraydata4.addElement(exceptionalTxnCR2);
				arraydata4.addElement(createdBy);
				arraydata4.addElement(actualTime);
				arraydata4.addElement("N");
				arraydata4.addElement(excpCodeCR2); //strExcpCode
				
				
			}
			else{
				debitCodeDebitLocCr1 = dataHash1.getString("TxnType");
				debitModuleDebitLocCr1 = dataHash1.getString("DebitModule");
				debitScheme1 = dataHash1.getString("DebitScheme");
				debitRefNo1 = dataHash1.getString("DebitAccno");
				debitisn1 = dataHash1.getLong("DebitAccountISN");
				debitCurrencyCode1 = dataHash1.getString("CurrencyCode");
				debitAmountDebitLocCr1 = dataHash1.getDouble("Amount");
				notionalRateDR1 = dataHash1.getDouble("AcctToBaseCyNotionalRate");
				debitTxnType1 = dataHash1.getString("InstrumentType");
				debitParticularsD = dataHash1.getString("Particulars");
				debitStatusD = dataHash1.getString("TransStatus");
				exceptionalTxnDR1 = dataHash1.getString("ExceptionalTxn");
				excpCodeDR1="";
				if(dataHash1.containsKey("strExcpCode"))
				excpCodeDR1 = (String)dataHash1.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountDR=(debitAmountDebitLocCr1)*(notionalRateDR1);

				arraydata1.addElement(String.valueOf(batchNo));
				arraydata1.addElement(String.valueOf(debitSrlNo));
				arraydata1.addElement(localDate);
				arraydata1.addElement(txnTypeDR);
				arraydata1.addElement(debitCodeDebitLocCr1);
				arraydata1.addElement(bank);
				arraydata1.addElement(branch);
				arraydata1.addElement(debitModuleDebitLocCr1);
				arraydata1.addElement(debitScheme1);
				arraydata1.addElement(debitRefNo1);
				arraydata1.addElement(String.valueOf(debitisn1));
				arraydata1.addElement(debitCurrencyCode1);
				arraydata1.addElement(String.valueOf(debitAmountDebitLocCr1));
				arraydata1.addElement(String.valueOf(notionalRateDR1));
				arraydata1.addElement(String.valueOf(lcyAmountDR));
				arraydata1.addElement(debitTxnType1);
				arraydata1.addElement(debitParticularsD);
				arraydata1.addElement(debitStatusD);
				arraydata1.addElement(localDate);
				arraydata1.addElement(exceptionalTxnDR1);
				arraydata1.addElement(createdBy);
				arraydata1.addElement(actualTime);
				arraydata1.addElement("N"); 
				arraydata1.addElement(excpCodeDR1); 
				
				
				//dataHash2
				
				creditCodeCreditLocCr1 = dataHash2.getString("TxnType");
				creditModuleDebitLocCr1 = dataHash2.getString("CreditModule");
				creditScheme1 = dataHash2.getString("CreditScheme");
				creditRefNo1 = dataHash2.getString("CreditAccno");
				creditisn1 = dataHash2.getLong("CreditAccountISN");
				creditCurrencyCode1 = dataHash2.getString("CurrencyCode");
				creditAmountCreditLocCr1= dataHash2.getDouble("Amount");
				notionalRateCR1 = dataHash2.getDouble("AcctToBaseCyNotionalRate");
				creditTxnType1 = dataHash2.getString("InstrumentType");
				creditParticularsC = dataHash2.getString("Particulars");
				creditStatusC = dataHash2.getString("TransStatus");
				exceptionalTxnCR1 = dataHash2.getString("ExceptionalTxn");
				excpCodeCR1="";
				if(dataHash2.containsKey("strExcpCode"))
				excpCodeCR1 = (String)dataHash2.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountCR=(creditAmountCreditLocCr1)*(notionalRateCR1);

				arraydata2.addElement(String.valueOf(batchNo));
				arraydata2.addElement(String.valueOf(creditSrlNo));
				arraydata2.addElement(localDate);
				arraydata2.addElement(txnTypeCR);
				arraydata2.addElement(creditCodeCreditLocCr1);
				arraydata2.addElement(bank);
				arraydata2.addElement(branch);
				arraydata2.addElement(creditModuleDebitLocCr1);
				arraydata2.addElement(creditScheme1);
				arraydata2.addElement(creditRefNo1);
				arraydata2.addElement(String.valueOf(creditisn1));
				arraydata2.addElement(creditCurrencyCode1);
				arraydata2.addElement(String.valueOf(creditAmountCreditLocCr1));
				arraydata2.addElement(String.valueOf(notionalRateCR1));
				arraydata2.addElement(String.valueOf(lcyAmountCR));
				arraydata2.addElement(creditTxnType1);
				arraydata2.addElement(creditParticularsC);
				arraydata2.addElement(creditStatusC);
				arraydata2.addElement(localDate);
				arraydata2.addElement(exceptionalTxnCR1);
				arraydata2.addElement(createdBy);
				arraydata2.addElement(actualTime);
				arraydata2.addElement("N"); //Manual
				arraydata2.addElement(excpCodeCR1); //strExcpCode
				
				
				//dataHash3
				
				debitCodeDebitLocCr2 = dataHash3.getString("TxnType");
				debitModuleDebitLocCr2 = dataHash3.getString("DebitModule");
				debitScheme2 = dataHash3.getString("DebitScheme");
				debitRefNo2 = dataHash3.getString("DebitAccno");
				debitisn2 = dataHash3.getLong("DebitAccountISN");
				debitCurrencyCode2 = dataHash3.getString("CurrencyCode");
				debitAmountDebitLocCr2 = dataHash3.getDouble("Amount");
				notionalRateDR2 = dataHash3.getDouble("AcctToBaseCyExchRate");
				debitTxnType2 = dataHash3.getString("InstrumentType");
				debitParticularsD = dataHash3.getString("Particulars");
				debitStatusD = dataHash3.getString("TransStatus");
				exceptionalTxnDR2 = dataHash3.getString("ExceptionalTxn");
				excpCodeDR2="";
				if(dataHash3.containsKey("strExcpCode"))
				excpCodeDR2 = (String)dataHash3.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountDR1=(debitAmountDebitLocCr2)*(notionalRateDR2);

				debitSrlNo1=debitSrlNo+2;
				arraydata3.addElement(String.valueOf(batchNo));
				arraydata3.addElement(String.valueOf(debitSrlNo1));
				arraydata3.addElement(localDate);
				arraydata3.addElement(txnTypeDR);
				arraydata3.addElement(debitCodeDebitLocCr2);
				arraydata3.addElement(bank);
				arraydata3.addElement(branch);
				arraydata3.addElement(debitModuleDebitLocCr2);
				arraydata3.addElement(debitScheme2);
				arraydata3.addElement(debitRefNo2);
				arraydata3.addElement(String.valueOf(debitisn2));
				arraydata3.addElement(debitCurrencyCode2);
				arraydata3.addElement(String.valueOf(debitAmountDebitLocCr2));
				arraydata3.addElement(String.valueOf(notionalRateDR2));
				arraydata3.addElement(String.valueOf(lcyAmountDR1));
				arraydata3.addElement(debitTxnType2);
				arraydata3.addElement(debitParticularsD);
				arraydata3.addElement(debitStatusD);
				arraydata3.addElement(localDate);
				arraydata3.addElement(exceptionalTxnDR2);
				arraydata3.addElement(createdBy);
				arraydata3.addElement(actualTime);
				arraydata3.addElement("N"); //Manual
				arraydata3.addElement(excpCodeDR2); //strExcpCode
				
				
				//dataHash4
				
				creditTxnTypeCR2= dataHash4.getString("TxnType");
				creditModuleDebitLocCr2 = dataHash4.getString("CreditModule1");
				creditScheme2 = dataHash4.getString("CreditScheme1");
				creditRefNo2 = dataHash4.getString("CreditAccno1");
				creditisn2 = dataHash4.getLong("CreditAccountISN1");
				creditCurrencyCode2 = dataHash4.getString("CurrencyCode");
				creditAmountCreditLocCr2 = dataHash4.getDouble("Amount");
				notionalRateCR2 = dataHash4.getDouble("AcctToBaseCyExchRate");
				creditTxnType2 = dataHash4.getString("InstrumentType");
				creditParticularsC = dataHash4.getString("Particulars");
				creditStatusC = dataHash4.getString("TransStatus");
				exceptionalTxnCR2 = dataHash4.getString("ExceptionalTxn");
				dataHash4.getString("UserId");
				excpCodeCR2="";
				if(dataHash4.containsKey("strExcpCode"))
				excpCodeCR2 = (String)dataHash4.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountCR1=(creditAmountCreditLocCr2)*(notionalRateCR2);

				creditSrlNo1= creditSrlNo+2;
				
				arraydata4.addElement(String.valueOf(batchNo));
				arraydata4.addElement(String.valueOf(creditSrlNo1));
				arraydata4.addElement(localDate);
				arraydata4.addElement("TRCR");
				arraydata4.addElement(creditTxnTypeCR2);
				arraydata4.addElement(bank);
				arraydata4.addElement(branch);
				arraydata4.addElement(creditModuleDebitLocCr2);
				arraydata4.addElement(creditScheme2); 
				arraydata4.addElement(creditRefNo2);
				arraydata4.addElement(String.valueOf(creditisn2));
				arraydata4.addElement(creditCurrencyCode2);
				arraydata4.addElement(String.valueOf(creditAmountCreditLocCr2));
				arraydata4.addElement(String.valueOf(notionalRateCR2));
				arraydata4.addElement(String.valueOf(lcyAmountCR1));
				arraydata4.addElement(creditTxnType2);
				arraydata4.addElement(creditParticularsC);
				arraydata4.addElement(creditStatusC);
				arraydata4.addElement(localDate);
				arraydata4.addElement(exceptionalTxnCR2);
				arraydata4.addElement(createdBy);
				arraydata4.addElement(actualTime);
				arraydata4.addElement("N"); //Manual
				arraydata4.addElement(excpCodeCR2); //strExcpCode
				

			}
			
			double totalDebitAmount=headerHash.getDouble("TotalDebitAmount");
			double totalCreditAmount=headerHash.getDouble("TotalCreditAmount");
			String status = headerHash.getString("Status");
			String srlNo = headerHash.getString("InstrumentType");
			String basecurr = headerHash.getString("InstrumentCurr");
			String localBranch=headerHash.getString("OperatorId");
			String txncode = headerHash.getString("TxnType");
			
			Vector hdrCreateRBcolumns=new Vector();
			Vector hdrCreateRBvalues=new Vector();
			hdrCreateRBcolumns.addElement("String");//Type Bank
			hdrCreateRBvalues.addElement(bank);
			hdrCreateRBcolumns.addElement("String");//Type Branch
			hdrCreateRBvalues.addElement(branch);
			hdrCreateRBcolumns.addElement("long");//Type BatchNo
			hdrCreateRBvalues.addElement(String.valueOf(batchNo));
			hdrCreateRBcolumns.addElement("double");//Type totalDebitAmount
			hdrCreateRBvalues.addElement(String.valueOf(totalDebitAmount));
			hdrCreateRBcolumns.addElement("double");//Type totalCreditAmount
			hdrCreateRBvalues.addElement(String.valueOf(totalCreditAmount));
			hdrCreateRBcolumns.addElement("String");//Type LocalDate
			hdrCreateRBvalues.addElement(localDate);
			hdrCreateRBcolumns.addElement("String");//Type actualTime
			hdrCreateRBvalues.addElement(actualTime);
			hdrCreateRBcolumns.addElement("int");//Type debitSrlNo1
			hdrCreateRBvalues.addElement(String.valueOf(debitSrlNo1));
			hdrCreateRBcolumns.addElement("int");//Type creditSrlNo1
			hdrCreateRBvalues.addElement(String.valueOf(creditSrlNo1));
			hdrCreateRBcolumns.addElement("String");//Type Status
			hdrCreateRBvalues.addElement(status);
			hdrCreateRBcolumns.addElement("String");//Type srlNo
			hdrCreateRBvalues.addElement(srlNo);
			hdrCreateRBcolumns.addElement("String");//Type basecurr
			hdrCreateRBvalues.addElement(basecurr);
			hdrCreateRBcolumns.addElement("String");//Type localBranch 
			hdrCreateRBvalues.addElement(localBranch);
			hdrCreateRBcolumns.addElement("String");//Type txncode 
			hdrCreateRBvalues.addElement(txncode);
			
			Vector hdrCreateUBcolumns = new Vector();
			Vector hdrCreateUBvalues = new Vector();
			hdrCreateUBcolumns.addElement("double");//Type totalDebitAmount
			hdrCreateUBvalues.addElement(String.valueOf(totalDebitAmount));
			hdrCreateUBcolumns.addElement("double");//Type totalCreditAmount
			hdrCreateUBvalues.addElement(String.valueOf(totalCreditAmount));
			hdrCreateUBcolumns.addElement("int");//Type debitSrlNo1
			hdrCreateUBvalues.addElement(String.valueOf(debitSrlNo1));
			hdrCreateUBcolumns.addElement("int");//Type creditSrlNo1
			hdrCreateUBvalues.addElement(String.valueOf(creditSrlNo1));
			hdrCreateUBcolumns.addElement("String");//Type Bank
			hdrCreateUBvalues.addElement(bank);
			hdrCreateUBcolumns.addElement("String");//Type Branch
			hdrCreateUBvalues.addElement(branch);
			hdrCreateUBcolumns.addElement("long");//Type BatchNo
			hdrCreateUBvalues.addElement(String.valueOf(batchNo));
			hdrCreateUBcolumns.addElement("String");//Type LocalDate
			hdrCreateUBvalues.addElement(String.valueOf(localDate));
			//debit 1st detailed record = 6129
			int varDebit1=6129;
			// if debit amount 1 greater than 0;
			if(debitAmountDebitLocCr1 >0){
				if(dataCtlr.addNewRecord(varDebit1,insertCols,arraydata1) ==0){
				   throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4025");
				}
			}
			
			//credit 1st detailed record = 6129
			int varDebit2=6129;
			if(creditAmountCreditLocCr1 >0){
				if(dataCtlr.addNewRecord(varDebit2,insertCols,arraydata2) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4033");
				}
			}
			
			//debit 2nd detailed record = 6129
			int varDebit3=6129;  
			if(debitAmountDebitLocCr2>0){
				if(dataCtlr.addNewRecord(varDebit3,insertCols,arraydata3) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4044");
					}
			}	
		
			//credit 2nd detailed record = 6129
			int varDebit4=6129;
			if(creditAmountCreditLocCr2>0){
				if(dataCtlr.addNewRecord(varDebit4,insertCols,arraydata4) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4053");
				}
			}
			//Header for SrlNo =6130

			if(totalCreditAmount>0 || totalDebitAmount >0){
				if(operationType==0){
				    
					if (dataCtlr.addNewRecord(6130,hdrCreateRBcolumns,hdrCreateRBvalues) ==0){
					 throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
					}
				}else{
				  //Update the existing Transfer Header record
					dataCtlr.updateRecord(7006,hdrCreateUBcolumns,hdrCreateUBvalues);
				}
			}
		//	 Update Account Master		 
	 		RowSet moduleRowSet=null;
			RowSet ratesRowSet=null;
			// quotes are doubled so the values stay inside their SQL literals
			String sqlBank = (bank == null) ? null : bank.replace("'", "''");
			String sqlModule = (debitModuleDebitLocCr1 == null) ? null : debitModuleDebitLocCr1.replace("'", "''");
			String accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
			
			try{
				moduleRowSet = dataCtlr.getRowSet(accountQuery);
				validatorCtlr.valCheckRowSet(moduleRowSet);
			}catch(Exception e){
				throw new EJBException("Record not found in ModuleTypes");
			}

			moduleRowSet.first();
						
			String modProdType=moduleRowSet.getString("ProductType");
			if(!modProdType.equalsIgnoreCase("OT")){

				String accountCurrency=null;
				String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+debitisn1;
				try{
					ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
					validatorCtlr.valCheckRowSet(ratesRowSet);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				ratesRowSet.first();
				accountCurrency=ratesRowSet.getString(1);
				if(!accountCurrency.equalsIgnoreCase(debitCurrencyCode1)){
					debitAmountDebitLocCr1 = lcyAmountDR;
				}
				DHash accountHash = new DHash();
				accountHash.putString("strBank",bank);
				accountHash.putDouble("dblAmount",debitAmountDebitLocCr1);
				accountHash.putString("Module",debitModuleDebitLocCr1);
				accountHash.putLong("AccountISN",debitisn1);
				accountHash.putString("TxnIndicator",txnTypeDR);
				updateAccountMaster(accountHash);
			}
	   //	Update Account Master		for Account2		 
	   	
		    moduleRowSet = null;
		    ratesRowSet = null;
				
			sqlModule = (creditModuleDebitLocCr1 == null) ? null : creditModuleDebitLocCr1.replace("'", "''");
			accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
			
			try{
				moduleRowSet = dataCtlr.getRowSet(accountQuery);
				validatorCtlr.valCheckRowSet(moduleRowSet);
			}catch(Exception e){
				throw new EJBException("Record not found in ModuleTypes");
			}

			moduleRowSet.first();
						
			modProdType=moduleRowSet.getString("ProductType");
			if(!modProdType.equalsIgnoreCase("OT")){

				String accountCurrency=null;
				String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+creditisn1;
				try{
					ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
					validatorCtlr.valCheckRowSet(ratesRowSet);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				ratesRowSet.first();
				accountCurrency=ratesRowSet.getString(1);
				if(!accountCurrency.equalsIgnoreCase(creditCurrencyCode1)){
					creditAmountCreditLocCr1 = lcyAmountCR;
				}
				DHash accountHash = new DHash();
				accountHash.putString("strBank",bank);
				accountHash.putString("TxnIndicator",txnTypeCR);
				accountHash.putDouble("dblAmount",creditAmountCreditLocCr1);
				accountHash.putLong("AccountISN",creditisn1);
				accountHash.putString("Module",creditModuleDebitLocCr1);
				
				updateAccountMaster(accountHash);
			}
	//Update Account Master		for Account3		 
    
     moduleRowSet = null;
     ratesRowSet = null;
	
		sqlModule = (debitModuleDebitLocCr2 == null) ? null : debitModuleDebitLocCr2.replace("'", "''");
		accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
		
		try{
			moduleRowSet = dataCtlr.getRowSet(accountQuery);
			validatorCtlr.valCheckRowSet(moduleRowSet);
		}catch(Exception e){
			throw new EJBException("Record not found in ModuleTypes");
		}

		moduleRowSet.first();
					
		modProdType=moduleRowSet.getString("ProductType");
		if(!modProdType.equalsIgnoreCase("OT")){

			String accountCurrency=null;
			String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+debitisn2;
			try{
				ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
				validatorCtlr.valCheckRowSet(ratesRowSet);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			ratesRowSet.first();
			accountCurrency=ratesRowSet.getString(1);
			if(!accountCurrency.equalsIgnoreCase(debitCurrencyCode2)){
				debitAmountDebitLocCr2 = lcyAmountDR1;
			}
			DHash accountHash = new DHash();
			accountHash.putString("strBank",bank);
			accountHash.putDouble("dblAmount",debitAmountDebitLocCr2);
			accountHash.putLong("AccountISN",debitisn2);
			accountHash.putString("Module",debitModuleDebitLocCr2);
			accountHash.putString("TxnIndicator",txnTypeDR);
			updateAccountMaster(accountHash);
		}
	//Update Account Master		for Account4		 
    
    moduleRowSet = null;
    ratesRowSet = null;
	
		sqlModule = (creditModuleDebitLocCr2 == null) ? null : creditModuleDebitLocCr2.replace("'", "''");
		accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
		
		try{
			moduleRowSet = dataCtlr.getRowSet(accountQuery);
			validatorCtlr.valCheckRowSet(moduleRowSet);
		}catch(Exception e){
			throw new EJBException("Record not found in ModuleTypes");
		}

		moduleRowSet.first();
					
		modProdType=moduleRowSet.getString("ProductType");
		if(!modProdType.equalsIgnoreCase("OT")){

			String accountCurrency=null;
			String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+creditisn2;
			try{
				ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
				validatorCtlr.valCheckRowSet(ratesRowSet);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			ratesRowSet.first();
			accountCurrency=ratesRowSet.getString(1);
			if(!accountCurrency.equalsIgnoreCase(creditCurrencyCode2)){
				creditAmountCreditLocCr2 = lcyAmountCR1;
			}
			DHash accountHash = new DHash();
			accountHash.putString("strBank",bank);
			accountHash.putString("TxnIndicator",txnTypeCR);
			accountHash.putDouble("dblAmount",creditAmountCreditLocCr2);
			accountHash.putLong("AccountISN",creditisn2);
			accountHash.putString("Module",creditModuleDebitLocCr2);
			updateAccountMaster(accountHash);
		}
	    
		    moduleRowSet = null;
		    ratesRowSet = null;		    	    
		    arraydata1 = null;
		    txnTypeDR =null;
		    modProdType =null; 
	return true;
			 }
	
}
