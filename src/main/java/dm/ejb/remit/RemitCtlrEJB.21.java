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

/**
 * Session bean that writes the ledger batches and the records for cancelling a remittance
 * instrument, working through the data, validator, calculate and batch header controllers.
 */
public class RemitCtlrEJB implements SessionBean{
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;
    private BtchHdrCtlr batchHeaderCtlr;
    public static Class dataCtlrHomeClass;   
    public static Class outRemAIMasClass;
    public static Class validatorCtlrHomeClass;
    public static Class calculateCtlrHomeClass;
    public static Class btchHdrCtlrHomeClass;

    /**
     * Cancels one instrument. It also writes into rsCancelHash the GL details, lngBatchNo and
     * lngTransferBatchNo that the helper methods read back, so those puts must come before the
     * helper calls. Returns the GL row set first, then the main batch number, and then a transfer
     * batch number only for mode "C" with charges.
     */
    public ArrayList addCancelTransactionsNew(DHash rsCancelHash, ArrayList chargeList,ArrayList alstNewInstrChrgs,boolean blnNewInstr) 
      throws 
          RemoteException, Exception{
        RowSet rsch = null;
        
        String strModule      =null;
        String strScheme      =null;
        String strAccountNo   =null;
        ArrayList arrList     = new ArrayList();
        try{
            long lngAccIsn = rsCancelHash.getLong("lngAccIsn");
            String strBank = rsCancelHash.getString("strBank");
            String strBranch =rsCancelHash.getString("strBranch");
            String strAccIsn=(new Long(lngAccIsn)).toString();
            String strModeOfPmt = rsCancelHash.getString("strModeOfPmt");
            String strDraweeBank	= rsCancelHash.getString("strDraweeBank");
            String strDrawBranch    = rsCancelHash.getString("strDrawBranch");
            String strTransFlag = rsCancelHash.getString("strTransferCurrencyCode");
            String strBaseCur = rsCancelHash.getString("strBaseCurrency");
            String strSeqType = rsCancelHash.getString("strSeqType");
            long lngGlAcctIsn=rsCancelHash.getLong("lngGlAccIsn");
        
            String lngRegNo       =rsCancelHash.getString("lngRegNo");
            String strInstrumentSeries = rsCancelHash.getString("strInstrumentSeries");
            long lngInstrumentNo = rsCancelHash.getLong("lngInstrumentNo");
        	String strInstrumentCode = rsCancelHash.getString("strInstrumentCode");
            
              String strPrevDateInd   ="";
            if (rsCancelHash.containsKey("form4Send")){
                String form4Send=rsCancelHash.getString("form4Send");            
            	if(form4Send!=null && form4Send.length()>0){
//                    If the instrument is marked lost
		    		if (form4Send.equalsIgnoreCase("Y")){
			    		long countForForm4Send=0;
			    		countForForm4Send = rsCancelHash.getLong("countForForm4Send");
			    		boolean existInOutRemAI= false;
			    		// to check record exists in outRemAIMas or not
			    		if (countForForm4Send>0){
			    			// The second check, with "U", runs only when the first finds nothing.
			    			existInOutRemAI =  isExistInOutRemAIMas(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo);
			    			if (!existInOutRemAI)
			    				existInOutRemAI = checkExistInOutRemAIMas(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo,"U");
			    		} 
			    		// Lost-marked instruments are cancelled against debitGLIsnForm4Send in two
			    		// cases: when there is no count, or when a count exists and the
			    		// outRemAIMas check found a record. A positive count with no record stops
			    		// the whole cancellation.
			    		if ((countForForm4Send>0 && existInOutRemAI) || (countForForm4Send==0)){
			    			lngGlAcctIsn	=rsCancelHash.getLong("debitGLIsnForm4Send");
			    		}else{
		    				throw new Exception("Entry Can not be cancelled, Plz revoke Lost marking and do Form 7 entry OR Instrument is Paid");
		    			}
                    }    
                    // Runs for any non-empty form4Send value, not only "Y".
                    updateForm4Send(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo,form4Send,strDrawBranch);
            	} 
            }
          
        //getting accountisn, module, scheme and account from general ledger master
            Vector vecParams=new Vector();
            Vector vecObjects=new Vector();
        //To Get Module,Scheme,AccountNo,AccountIsn from generalLedgerMaster
            int generalledgerdata	=124;
            vecParams.addElement ("long");
            vecParams.addElement("String");
            vecParams.addElement("String");
            vecObjects.add(String.valueOf(lngGlAcctIsn));
            vecObjects.add(strBank);
            vecObjects.add(strBranch);
            // Uses lngGlAcctIsn as it stands after the lost-marking step, so it may be the Form 4
            // debit GL rather than the hash's lngGlAccIsn.
            rsch=dataCtlr.getRowSet(generalledgerdata,vecParams,vecObjects);
//            If accountisn is not found in general ledger master
            try{
                validatorCtlr.valCheckRowSet(rsch);
            }catch(Exception ex){
                throw new EJBException("Record not found for given GL "+
                lngGlAcctIsn+" in general ledger "+ex.getMessage());
            }   
                
            // Relies on valCheckRowSet having rejected an empty row set; only the first row is
            // read.
            rsch.next();
            strModule=rsch.getString("module");
            strScheme=rsch.getString("scheme");
            strAccountNo=rsch.getString("accountno");
            long lngAccountIsn=rsch.getLong("accountisn");
            // Rewinds the cursor because the same row set is returned in arrList.
            rsch.beforeFirst();
            rsCancelHash.putString("strGlModule",strModule);
            rsCancelHash.putString("strGlScheme",strScheme);
            rsCancelHash.putString("strGlActNo",strAccountNo);
            rsCancelHash.putLong("lngGlIsn",lngAccountIsn);  
            rsCancelHash.putLong("lngAcctISN",Long.parseLong(strAccIsn));
            
            arrList.add(rsch);   
            long lngBatchNo = 0;
            // Cash mode takes its batch number from the "C" series; every other mode, "T"
            // included, takes it from "B".
            if(strModeOfPmt.equals("C")){                
             //getting batchno into arrlist             
                lngBatchNo= calculateCtlr.getNextNo("C",strBank,strBranch);
            }else{
                lngBatchNo= calculateCtlr.getNextNo("B",strBank,strBranch);
            }
            arrList.add(new Long(lngBatchNo));
              
            long lngTransferBatchNo = 0;
            rsCancelHash.putLong("lngBatchNo",lngBatchNo);
              
            Hashtable htChargList  = new Hashtable(); 
            double dblTotalActCharges=0;
            // Only the first charge entry sets the charge total. Its "dblActCharges" must be a
            // Double. An empty list leaves the total at 0.
            if(chargeList.size()>0){
                htChargList = (Hashtable)chargeList.get(0);
                dblTotalActCharges = ((Double)htChargList.get("dblActCharges")).doubleValue();
            }
            if(strModeOfPmt.equals("C")){
                // A separate transfer batch from the "B" series is opened only when there are
                // charges. Both currency branches draw it the same way.
                if(dblTotalActCharges > 0){
                    System.out.println("reached in 1");
                    if(!strTransFlag.equals(strBaseCur)){
                        System.out.println("reached in 2");
                        lngTransferBatchNo =  calculateCtlr.getNextNo("B",strBank,strBranch);
                        arrList.add(new Long(lngTransferBatchNo));
                    }else{
                        System.out.println("reached in 3");
                        lngTransferBatchNo =  calculateCtlr.getNextNo("B",strBank,strBranch);
                        arrList.add(new Long(lngTransferBatchNo));
                    }
                }
                System.out.println("reached in 4");
                // Stays 0 when there are no charges; the cash batch helper reads it either way.
                rsCancelHash.putLong("lngTransferBatchNo",lngTransferBatchNo);
            //adding the cash batch for the customer amount
                addCashTransactionBatch(rsCancelHash);
                System.out.println("reached in 5");
                String strParticulars=rsCancelHash.getString("strParticulars");   
            //transfer batch lines for the charges
                if(dblTotalActCharges > 0){
                    addTransferChargeLines(rsCancelHash,chargeList);
                }
            }else{
                System.out.println("reached in 6");  
                addRemitDebitBatch(rsCancelHash,chargeList);
                System.out.println("reached in 7"); 
                double dblTransferAmt = 0.00;
             //Remit Charges
                if(strModeOfPmt.equals("T") && dblTotalActCharges !=0 ){
                    String strTransParticulars=rsCancelHash.getString("strParticulars");
                    dblTransferAmt = rsCancelHash.getDouble("dblDebitTxnAmt");
                    // The remit transfer line is skipped when the amount is zero.
                    if(dblTransferAmt!=0){
                        addRemitTransferBatch(rsCancelHash);
                    }
                    String strRemitParticulars=rsCancelHash.getString("strParticulars"); 
                    addTransferDebitBatch(rsCancelHash,chargeList);
                }else{   
                    // Without charges, or when the mode is not "T", the credit-account amount
                    // decides whether the transfer line is written.
                    dblTransferAmt = rsCancelHash.getDouble("dblCreditAcctTxnAmt");
                    if(dblTransferAmt!=0){
                    //putting second line for transfer amount
                        String strInPrtculars=rsCancelHash.getString("strParticulars");
                        addRemitTransferBatch(rsCancelHash);
                    }
                }
            }    
           System.out.println("reached in dblTotalActCharges > 0"+dblTotalActCharges);
 //Charges added in credit batch
           addChargeCreditBatches(rsCancelHash,chargeList);
           // New-instrument charges get both credit batches and actual charge entries, but only
           // when that list has entries.
           if (alstNewInstrChrgs.size()>0){
      //Charges for the new instrument
               addChargeCreditBatches(rsCancelHash,alstNewInstrChrgs);
               addActualChargeEntries(rsCancelHash,alstNewInstrChrgs,blnNewInstr);
               System.out.println("reached in alstNewInstrChrgs"+alstNewInstrChrgs);
            }     
          //mark the instrument record cancelled ('C')
          vecParams = new Vector();  
          vecObjects = new Vector();
          int criti_outins = 10436;
          String strCancelInd ="C";
          String strRemarks		= rsCancelHash.getString("strParticulars");
          
          // The nine type names pair with the nine values by position, so a field must be added to
          // both vectors at the same index.
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");

          vecObjects.add(strCancelInd);
          vecObjects.add(strRemarks);
          vecObjects.add(strBank); 
          vecObjects.add(strBranch);
          // The registration number is passed as a String even though its name begins with lng.
          vecObjects.add(lngRegNo);
          vecObjects.add(strDraweeBank);
          vecObjects.add(strDrawBranch);
          vecObjects.add(strInstrumentSeries);
          vecObjects.add(new Long(lngInstrumentNo));
                                            
          dataCtlr.updateRecord(criti_outins,vecParams,vecObjects); 
                 
          vecParams = new Vector();  
          vecObjects = new Vector();
          int addCancelCriteriaNo = 315;
          String promouActionPerformed = rsCancelHash.getString("strShortDescription");
          String strPromINo = new Long(lngInstrumentNo).toString();
          String strPromRegNo = lngRegNo; 
          Date dtTxnDate=(Date)rsCancelHash.getDate("dtCurrentDay");
          Date PromdtEndDt=(Date)rsCancelHash.getDate("strSanctionDt");
		  String strTxnType="C";
		  // Record 315 is built in three blocks of 9, 5 and 8 entries. That gives 22 types and 22
		  // values, which must stay aligned by position.
		  vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("Date");
          
          vecObjects.add(strBank);
          vecObjects.add(strBranch); 
          vecObjects.add(strInstrumentCode);
          vecObjects.add(promouActionPerformed);
          vecObjects.add(strInstrumentSeries);
          // The instrument number goes into the "long" slot as text, for example 1234 becomes
          // "1234".
          vecObjects.add(strPromINo);
          vecObjects.add(strPromRegNo);
          vecObjects.add(strTxnType);
          vecObjects.add(dtTxnDate);
                  
          String strPromAuthBy  = rsCancelHash.getString("strActionReason");
          String strPromChkdBy  = rsCancelHash.getString("strSanctionBy");
          String strBondNo    =rsCancelHash.getString("strIndemnityBond");
          // The run number recorded is the main batch number.
          long lngPromRunNo    = lngBatchNo;
          String strPromo		  = String.valueOf(lngPromRunNo);
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("Date");
          vecParams.addElement("String");
          vecParams.addElement("long");

          vecObjects.add(strPromAuthBy); 
          vecObjects.add(strPromChkdBy);
          vecObjects.add(PromdtEndDt);
          vecObjects.add(strBondNo);
          vecObjects.add(new Long(lngPromRunNo));
                  
          String strPmntAuthBy  = rsCancelHash.getString("strUserID");
          String strChkdBy  	= rsCancelHash.getString("strOfficerID");
                  
          double Int   =0.00;
          Int=rsCancelHash.getDouble("dblActionComm");
          double c   =0.00;
          c=rsCancelHash.getDouble("dblActionOtherChrgs");
          String strReason=rsCancelHash.getString("strWaiverReason");
          double dForState=0.00;
          dForState=rsCancelHash.getDouble("dblwaiverAmt");
                  
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("double");
          vecParams.addElement("double");
          vecParams.addElement("String");
          vecParams.addElement("double");
          vecParams.addElement("String");
          vecParams.addElement("String");

          vecObjects.add(strPmntAuthBy);
          vecObjects.add(strChkdBy);
          // The double slots receive text from String.valueOf, for example 12.5 becomes "12.5" and
          // 0 becomes "0.0".
          vecObjects.add(String.valueOf(Int));
          vecObjects.add(String.valueOf(c));
          vecObjects.add(strReason);
          vecObjects.add(String.valueOf(dForState));
          vecObjects.add(strModeOfPmt);
          vecObjects.add(strRemarks);
              
          dataCtlr.addNewRecord(addCancelCriteriaNo,vecParams,vecObjects);
          
          int outBit    = 9143;
          vecParams.clear();
          vecObjects.clear();
          String	strIBRCode 	= "";
          // Defaults to an empty code when no new instrument code is supplied.
          if (rsCancelHash.getString("strNewInstrumentCode")!=null){
          	strIBRCode		= rsCancelHash.getString("strNewInstrumentCode");
          }      
          // The sequence type is overwritten with "1" here and passed as text in a "long" slot.
          strSeqType				= "1";
          String strFavourCode 	= rsCancelHash.getString("strFavourCode");
          String strInstrumentCode2= rsCancelHash.getString("strIBRCode");
          
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("Date");
          vecParams.addElement("long");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("String");

          vecObjects.add(strBank);
          vecObjects.add(strBranch); 
          vecObjects.add(strIBRCode);
          vecObjects.add(new Long(lngBatchNo));
          vecObjects.add(dtTxnDate);
          vecObjects.add(strSeqType);
          vecObjects.add("T");
          // lngIbrNumeric is sent as text in a "long" slot.
          vecObjects.add(String.valueOf(rsCancelHash.getLong("lngIbrNumeric")));
          vecObjects.add(strFavourCode);
                        
          dataCtlr.addNewRecord(outBit,vecParams,vecObjects);
          
        }catch(Exception e){
            // Any failure in the block, including the GL-not-found EJBException, is rethrown as a
            // new EJBException that carries only the message text; the original exception type and
            // stack are not kept.
            throw new EJBException(e.getMessage());  
        }
        return arrList;
    }
    
    /**
     * Writes the cash batch header and one line for the customer amount, using the GL details and
     * batch numbers already put in the hash.
     */
    private void addCashTransactionBatch(DHash inputHash)
    throws
        Exception{
    
    long lngAcctISN = inputHash.getLong("lngAccIsn");
    String strBank = inputHash.getString("strBank");
    String strBranch = inputHash.getString("strBranch");
    String strAcctISN= new Long(lngAcctISN).toString();
    String strTxnIndicator ="CSDR"; 
    String strTransFlag = inputHash.getString("strTransferCurrencyCode");
    String strBaseCur = inputHash.getString("strBaseCurrency");
    String strSeqType = inputHash.getString("strSeqType");
    long lngGlIsn=inputHash.getLong("lngGlAccIsn");
    String strGlModule = inputHash.getString("strGlModule");
    String strGlScheme = inputHash.getString("strGlScheme");
    String strGlAccNo =inputHash.getString("strGlActNo");
    long lngNostroAcctISN = inputHash.getLong("lngGlAccIsn");
    String strPrntBank = strBank;
    String strPrntBranch = strBranch;

    long lngBatchNo =inputHash.getLong("lngBatchNo");  
    long lngTransferBatchNo =inputHash.getLong("lngTransferBatchNo");
   
    
    double dblRefundTxnAmt =inputHash.getDouble("dblCustomerTxnAmt");
    double dblRefundRate =inputHash.getDouble("dblCurrencyExRate");
    // Local currency equivalent equals amount times rate, for example 100 × 1.5 = 150.
    final double dblRefundLCYEqv = dblRefundTxnAmt*dblRefundRate;
    final long lngInstrNo = 0;
    // The deprecated constructor counts years from 1900, so -1900 gives year 0. This serves as the
    // cheque date for a line with no instrument (number 0).
    Date dtChqDate = new Date(-1900, 0, 1);
    String strInstrType = inputHash.getString("strRSOutInstrCode");      
    String strDrPartls =inputHash.getString("strParticulars");
    String strExTran ="N";
    String strTranStatus ="E";
    String strPmntAuthBy = inputHash.getString("strUserID");
    String strPmntOffrID = inputHash.getString("strOfficerID");
    String strTxnType ="R";
    long lngTokenNo =inputHash.getLong("intTokenNo");
    double dblNotnlRate =inputHash.getDouble("dblNotnlRate");
    long lngNewBatchNo = inputHash.getLong("lngBatchNo");
    
    String strAccCurCode = inputHash.getString("strAccCurCode");
    String strBrnchBaseCurr  = inputHash.getString("strBrnchBaseCurr");
    String strTransCurrCode = inputHash.getString("strTransCurrCode");
    String strAccBank = inputHash.getString("strAccBank");
    String strAccBranch = inputHash.getString("strAccBranch");
    String strAccModule =inputHash.getString("strAccModule");
    String strAccScheme =inputHash.getString("strAccScheme");
    String strAccAcctNo =inputHash.getString("strAccAcctNo");
    long lngAccAcctISN  =inputHash.getLong("lngAcctISN");
    
    java.sql.Date  current = (java.sql.Date)inputHash.getDate("dtCurrentDay");
      
    String batchType = ""; 
    // "Normal" only when the account, transaction and branch base currencies all match, ignoring
    // case. Because & evaluates both sides, strAccCurCode and strBrnchBaseCurr must both be
    // non-null.
    if(strAccCurCode.equalsIgnoreCase(strTransCurrCode) & strBrnchBaseCurr.equalsIgnoreCase(strAccCurCode)){
        batchType = "Normal";
    }
    boolean newDatabaseFlag = true;
    Hashtable prevHdr=null;
    long lngTrfrBatchNo=lngTransferBatchNo;
    long  lngGrtrGLIsn =lngNostroAcctISN;

//  Header insert/update indicator (I = insert)
    prevHdr = batchHeaderCtlr.getBatchDetails(lngNewBatchNo,strBank,strBranch,current);
    // Must be non-null. "I" makes the header carry status, token and user IDs; any other value
    // makes it carry the parent bank and branch instead.
    String strInUpdt = (String)prevHdr.get("strInUpdt");
    String checkBatchCurrency = batchHeaderCtlr.checkBatchCurrency(strAccCurCode,strBrnchBaseCurr, strTransCurrCode,batchType);
    Hashtable returnHashtable=null;
    Hashtable hdrAttr = null;

    if(newDatabaseFlag){
        hdrAttr = new Hashtable();
        hdrAttr.put("strAccBank",strBank);
        hdrAttr.put("strAccBranch",strBranch);
        hdrAttr.put("strTxnIndicator",strTxnIndicator);
        hdrAttr.put("lngBatchNo",new Long(lngNewBatchNo));
        hdrAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        hdrAttr.put("dblTxnAmt", new Double(dblRefundTxnAmt));
        hdrAttr.put("strTxnType",strTxnType);
        hdrAttr.put("dtCurrentday",current);
        hdrAttr.put("dblLCYEqv", new Double(dblRefundLCYEqv));
        if(strInUpdt.equals("I")){
            hdrAttr.put("strTranStatus",strTranStatus);
            hdrAttr.put("lngTokenNo",new Long(lngTokenNo));
            hdrAttr.put("strUserID",strPmntAuthBy);
            hdrAttr.put("strOffrID",strPmntOffrID);
        }else{
            hdrAttr.put("strPrntBank",strPrntBank);
            hdrAttr.put("strPrntBranch",strPrntBranch);
        }
    }
    // The header must be written first because it returns the credit, debit and line serial
    // numbers that the line below needs.
    returnHashtable = batchHeaderCtlr.addCshTransBtchHdrNew(hdrAttr,strInUpdt,newDatabaseFlag);
    int intCRSrNo = ((Integer)returnHashtable.get("intCRSrNo")).intValue();
    int intDRSrNo = ((Integer)returnHashtable.get("intDRSrNo")).intValue();
    int intSrNo = ((Integer)returnHashtable.get("intSrNo")).intValue();

    Hashtable txnAttr= new Hashtable();
    txnAttr.put("strAccBank",strAccBank);
    txnAttr.put("strAccBranch",strAccBranch);
    // The line posts to the GL account from the lookup, but takes its bank and branch from
    // strAccBank and strAccBranch.
    txnAttr.put("strAccModule",strGlModule);
    txnAttr.put("strAccScheme",strGlScheme);
    txnAttr.put("strAccAcctNo",strGlAccNo);
    txnAttr.put("lngAccAcctISN", new Long(lngNostroAcctISN));
    txnAttr.put("lngBatchNo",new Long(lngNewBatchNo));
    txnAttr.put("dtCurrentDay",current);
    txnAttr.put("strCurrCode",strTransCurrCode);
    txnAttr.put("dblTxnAmt", new Double(dblRefundTxnAmt));
    txnAttr.put("dblExRate", new Double(dblRefundRate));
    txnAttr.put("dblLCYEqv", new Double(dblRefundLCYEqv));
    txnAttr.put("lngNostroAcctISN",new Long(lngGrtrGLIsn));
    txnAttr.put("lngInstrNo", new Long(lngInstrNo));
    txnAttr.put("dtChqDate",dtChqDate);
    txnAttr.put("strInstrType",strInstrType);
    txnAttr.put("strTxnIndicator",strTxnIndicator);
    txnAttr.put("strPartls",strDrPartls);
    txnAttr.put("strTranStatus",strTranStatus);
    txnAttr.put("strExTran",strExTran);
    txnAttr.put("strUserID",strPmntAuthBy);
    txnAttr.put("strOffrID",strPmntOffrID);
    txnAttr.put("strTxnType",strTxnType);
    txnAttr.put("intCRSrNo",new Integer(intCRSrNo));
    txnAttr.put("intDRSrNo",new Integer(intDRSrNo));
    txnAttr.put("intSrNo",new Integer(intSrNo));
    txnAttr.put("strPrntBank",strPrntBank);
    txnAttr.put("strPrntBranch",strPrntBranch);
    txnAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
    txnAttr.put("dblNotnlRate",new Double(dblNotnlRate));
    txnAttr.put("strTranInd",strTxnIndicator);
        
    batchHeaderCtlr.addCshTransBtchLnNew(txnAttr,checkBatchCurrency,newDatabaseFlag,strAccCurCode,strBrnchBaseCurr,strTransCurrCode,lngGlIsn);

    }
    
    /**
     * Writes one transfer debit line per charge into the transfer batch, with newDatabaseFlag
     * false, unlike the cash batch.
     */
    private void addTransferChargeLines(DHash rsCancelHashLine,ArrayList chargeList)
    throws
        
        Exception{
    long lngAccIsn = rsCancelHashLine.getLong("lngAccIsn");
    String strBank = rsCancelHashLine.getString("strBank");
    String strBranch =rsCancelHashLine.getString("strBranch");
    String strAccIsn=new Long(lngAccIsn).toString();
    String strTxnIndicator ="TRDR";
    String strTransFlag = rsCancelHashLine.getString("strTransferCurrencyCode");
    String strBaseCur = rsCancelHashLine.getString("strBaseCurrency");
    String strSeqType = rsCancelHashLine.getString("strSeqType");
    long lngGlIsn=rsCancelHashLine.getLong("lngGlAccIsn");
    String strPrntBank =strBank;
    String strPrntBranch =strBranch;
    long lngTransferBatchNo =0;
   
    lngTransferBatchNo =rsCancelHashLine.getLong("lngTransferBatchNo");
    String strGlModule = rsCancelHashLine.getString("strGlModule");
    String strGlScheme = rsCancelHashLine.getString("strGlScheme");
    String strGlAccNo =rsCancelHashLine.getString("strGlActNo");
    long lngNostroAcctISN = rsCancelHashLine.getLong("lngGlAccIsn");
    
    double dblRefundTxnAmt =rsCancelHashLine.getDouble("dblAcutalTxnAmt");
    double dblRefundRate =rsCancelHashLine.getDouble("dblCurrencyExRate");
    final double dblRefundLCYEqv = dblRefundTxnAmt*dblRefundRate;
    final long lngInstrNo = 0;
    Date dtChqDate = new Date(-1900, 0, 1);
    String strInstrType = rsCancelHashLine.getString("strRSOutInstrCode");      
    String strExTran ="N";
    String strTranStatus ="E";
    String strPmntAuthBy = rsCancelHashLine.getString("strUserID");
    String strPmntOffrID = rsCancelHashLine.getString("strOfficerID");
    String strTxnType ="R";
    long lngTokenNo =rsCancelHashLine.getLong("intTokenNo");
    double dblNotnlRate =rsCancelHashLine.getDouble("dblNotnlRate");
    long lngNewBatchNo = rsCancelHashLine.getLong("lngBatchNo");
    
    String strAccCurCode = rsCancelHashLine.getString("strAccCurCode");
    String strBrnchBaseCurr  = rsCancelHashLine.getString("strBrnchBaseCurr");
    String strTransCurrCode = rsCancelHashLine.getString("strTransCurrCode");
    String strAccBank = rsCancelHashLine.getString("strAccBank");
    String strAccBranch = rsCancelHashLine.getString("strAccBranch");
    String strAccModule =rsCancelHashLine.getString("strAccModule");
    String strAccScheme =rsCancelHashLine.getString("strAccScheme");
    String strAccAcctNo =rsCancelHashLine.getString("strAccAcctNo");
    long lngAccAcctISN  =rsCancelHashLine.getLong("lngAcctISN");
    
    java.sql.Date  current = (java.sql.Date)rsCancelHashLine.getDate("dtCurrentDay");
     
    String batchType = ""; 
    if(strAccCurCode.equalsIgnoreCase(strTransCurrCode) & strBrnchBaseCurr.equalsIgnoreCase(strAccCurCode)){
        batchType = "Normal";
    }
    boolean newDatabaseFlag = false;
    Hashtable prevHdr=null;
    long lngTrfrBatchNo=lngTransferBatchNo;
    long  lngGrtrGLIsn =lngNostroAcctISN;

//  Header insert/update indicator (I = insert)
    prevHdr = batchHeaderCtlr.getTrfrHdrBatchDetails(lngTransferBatchNo,strBank,strBranch,current);
    String strInUpdt = (String)prevHdr.get("strInUpdt");
    
    String checkBatchCurrency = batchHeaderCtlr.checkBatchCurrency(strAccCurCode,strBrnchBaseCurr, strTransCurrCode,batchType); 
    Hashtable returnHashtable=null;
    Hashtable htChargeList = null;
    
    // An empty list writes nothing.
    for(int chargeLoop = 0;chargeLoop <= chargeList.size()-1;chargeLoop++){
        htChargeList = (Hashtable)chargeList.get(chargeLoop);
        double dblChargeTxnAmt = ((Double)htChargeList.get("dblActCharges")).doubleValue();
        // Each charge is converted at the instrument's exchange rate, for example a charge of 10
        // at rate 1.5 gives 15.
        final double dblRefundLCYEq = dblChargeTxnAmt*dblRefundRate;
        
        Hashtable hdrAttr = null;
       
        hdrAttr = new Hashtable();
        hdrAttr.put("strAccBank",strBank);
        hdrAttr.put("strAccBranch",strBranch);
        hdrAttr.put("strTxnIndicator",strTxnIndicator);
        hdrAttr.put("lngBatchNo",new Long(lngTransferBatchNo));
        hdrAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        hdrAttr.put("dblTxnAmt", new Double(dblChargeTxnAmt));
        hdrAttr.put("strTxnType",strTxnType);
        hdrAttr.put("dtCurrentday",current);
        hdrAttr.put("dblLCYEqv", new Double(dblRefundLCYEq));
        if(strInUpdt.equals("I")){
            hdrAttr.put("strTranStatus",strTranStatus);
            hdrAttr.put("lngTokenNo",new Long(lngTokenNo));
            hdrAttr.put("strUserID",strPmntAuthBy);
            hdrAttr.put("strOffrID",strPmntOffrID);
        }else{
            hdrAttr.put("strPrntBank",strPrntBank);
            hdrAttr.put("strPrntBranch",strPrntBranch);
        }
        hdrAttr.put("strInstrType",strInstrType);
        hdrAttr.put("strCurrCode",strTransCurrCode);
            
        // Particulars name the charge account, for example "To Trf:Charge Amount-M/S/A". A missing
        // key appears as "null".
        String prgm="To Trf:Charge Amount-"+((String)htChargeList.get("Module")+"/"+(String)htChargeList.get("Scheme")+"/"+(String)htChargeList.get("AccountNo"));
        // The header call happens for every charge, including zero or negative ones.
        returnHashtable = batchHeaderCtlr.addCshTransBtchHdrNew(hdrAttr,strInUpdt,newDatabaseFlag);
        int intCRSrNo = ((Integer)returnHashtable.get("intCRSrNo")).intValue();
        int intDRSrNo = ((Integer)returnHashtable.get("intDRSrNo")).intValue();
        int intSrNo = ((Integer)returnHashtable.get("intSrNo")).intValue();
        Hashtable txnAttr= new Hashtable();
            
        txnAttr.put("strAccBank",strAccBank);
        txnAttr.put("strAccBranch",strAccBranch);
        txnAttr.put("strAccModule",strGlModule);
        txnAttr.put("strAccScheme",strGlScheme);
        txnAttr.put("strAccAcctNo",strGlAccNo);
        txnAttr.put("lngAccAcctISN", new Long(lngNostroAcctISN));
        txnAttr.put("lngBatchNo",new Long(lngTransferBatchNo));
        txnAttr.put("dtCurrentDay",current);
        txnAttr.put("strCurrCode",strTransCurrCode);
        txnAttr.put("dblTxnAmt", new Double(dblChargeTxnAmt));
        txnAttr.put("dblExRate", new Double(dblRefundRate));
        txnAttr.put("dblLCYEqv", new Double(dblRefundLCYEq));
        txnAttr.put("lngNostroAcctISN",new Long(lngGrtrGLIsn));
        txnAttr.put("lngInstrNo", new Long(lngInstrNo));
        txnAttr.put("dtChqDate",dtChqDate);
        txnAttr.put("strInstrType",strInstrType);
        txnAttr.put("strTxnIndicator",strTxnIndicator);
        txnAttr.put("strPartls",prgm);
        txnAttr.put("strTranStatus",strTranStatus);
        txnAttr.put("strExTran",strExTran);
        txnAttr.put("strUserID",strPmntAuthBy);
        txnAttr.put("strOffrID",strPmntOffrID);
        txnAttr.put("strTxnType",strTxnType);
        txnAttr.put("intCRSrNo",new Integer(intCRSrNo));
        txnAttr.put("intDRSrNo",new Integer(intDRSrNo));
        txnAttr.put("intSrNo",new Integer(intSrNo));
        txnAttr.put("strPrntBank",strPrntBank);
        txnAttr.put("strPrntBranch",strPrntBranch);
        txnAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        txnAttr.put("dblNotnlRate",new Double(dblNotnlRate));
        txnAttr.put("strTranInd",strTxnIndicator);
            
        // Only positive charges get a line.
        if(dblChargeTxnAmt>0){
            
            batchHeaderCtlr.addCshTransBtchLnNew(txnAttr,checkBatchCurrency,newDatabaseFlag,strAccCurCode,strBrnchBaseCurr,strTransCurrCode,lngGlIsn);
            }
         }
    }
    
}
