package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that authorises a cash batch and its linked transfer batch. updateCshBtchTrns
 * overwrites lngBatchNo and strTxnType on this instance on every call.
 */
public class BtchHdrCtlrEJB implements SessionBean {

    public String strBankCode;
    public String strBranchCode;
    public String strOperatorId;
    /**
     * Set from "lngBatchNo" in updateCshBtchTrns; a missing key ends the call with an exception.
     */
    public long lngBatchNo;
    /**
     * Taken from "strTxnType" and written to the header, every line and every transactions row.
     */
    public String strTxnType;
    public String strBatchStatus;

    /**
     * Authorises the cash batch and its transfer batch, stamps the given transaction numbers
     * on their lines and copies those lines into the transactions table.
     */
    public void updateCshBtchTrns(Hashtable customerValues,Hashtable cashTxnNosHash,Hashtable TransferTxnNosHash) throws Exception{
        
        EJBHomeCache homeCache = new EJBHomeCache();
        
        // The homes are looked up by name through EJBHomeCache, and create() yields a bean used
        // for every query in this call.
        DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRE = dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
        
        String strSql = "";
        int intExcptnCount = 0;
        try{
            // A missing "intExcptnCount" key unboxes null, throws NullPointerException, and counts
            // as 0. A value of any other type than Integer fails the call.
            intExcptnCount =((Integer)customerValues.get("intExcptnCount")).intValue();
        }catch(NullPointerException npe){
            intExcptnCount =0;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        
        String strOfficerId = (String)customerValues.get("strOfficerId");
        
        this.strTxnType = (String)customerValues.get("strTxnType");
        java.sql.Date dtCurrentDay = (java.sql.Date)customerValues.get("dtCurrentDay");
        
        long lngtxnNo =0L;
        try{
            // A missing "lngTxnNo" key leaves 0 rather than failing.
            lngtxnNo =((Long)customerValues.get("lngTxnNo")).longValue();
        }catch(NullPointerException npe){
            lngtxnNo =0L;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        try{
            // The batch number is the one mandatory key. Without it the call stops before anything
            // is written.
            lngBatchNo =((Long)customerValues.get("lngBatchNo")).longValue();
        }catch(NullPointerException npe){
            lngBatchNo =0L;
            throw new EJBException("batchno needs to be passed...");      
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        long lngTfrBatchNo =0L;
        try{
            // The transfer batch is optional. A missing key leaves 0, and every step below guarded
            // by lngTfrBatchNo > 0 is then skipped.
            lngTfrBatchNo =((Long)customerValues.get("lngTfrBatchNo")).longValue();
        }catch(NullPointerException npe){
            lngTfrBatchNo =0L;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        // This gives a two-digit day, the month abbreviation and a four-digit year. The month text
        // follows the default locale, because no Locale is given.
        SimpleDateFormat dtformat = new SimpleDateFormat("dd-MMM-yyyy");
        String strcurrentdate = dtformat.format(dtCurrentDay);
        
        // This uses a 12-hour clock with an AM/PM marker and reads the wall clock, unlike
        // Auth_Time.
        SimpleDateFormat dtformatr = new SimpleDateFormat("hh:mm:ss a");
        String strrandcurtime = dtformatr.format(new java.util.Date());
        
        appendTimestamp(strcurrentdate);
        
        // This is computed once, so every header, line and transactions row written by this call
        // carries the same authorisation time. It is derived from dtCurrentDay.
        Timestamp Auth_Time = DateUtil.getTimestamp(dtCurrentDay);
        
        // authorise the batch header
        strSql = "Update CashTxnBatchHdr "
                + "Set AuthoriseTime= '"+Auth_Time
                + "', TxnStatus= 'A', AuthoriserId= '"+strOfficerId
                + "', TxnType ='"+ strTxnType
                + "', TxnDate = '"+ strcurrentdate
                + "' where BatchNo = "+ lngBatchNo + "";
           
         // argType and argValue are parallel lists. Entry i of argType names the type of entry i
         // of argValue. Both must keep the same length and order, six entries here, matching query
         // 10107.
         Vector argType = new Vector();
         Vector argValue =new Vector();       
         
         argType.add("Timestamp");
         argType.add("String");
         argType.add("String");
         argType.add("String");
         argType.add("Date");
         argType.add("long");
         
         argValue.add(Auth_Time);
         argValue.add("A");
         argValue.add(strOfficerId);
         argValue.add(strTxnType);
         argValue.add(dtCurrentDay);
         argValue.add(new Long(lngBatchNo));
         
         // Only the query id and the two vectors are handed to the data controller.
         dataCtlrRE.updateRecord(10107,argType,argValue);
        
        RowSet rstCshTxnsBtchLine = null;
        int intSrNo = 1;
        
        // The header is updated before its lines are read, so if no line exists the header has
        // already been sent its update when this exception is thrown.
        if (lngBatchNo >0){
            rstCshTxnsBtchLine = dataCtlrRE.getRowSet("select * from CashTxnBatchLine where BatchNo="
            +lngBatchNo+"");
            int intRowsCheckedRE = 0;
            try{
                // valCheckRowSet throws when the rowset does not pass its check. The cause is
                // replaced by a fixed message.
                validatorCtlr.valCheckRowSet(rstCshTxnsBtchLine);
            }catch(Exception ve){
                throw new EJBException("records not present in CshTxnBtchLine ");
            }
        }
        
        // the n-th batch line takes the transaction number passed under "lngTxnNo" + n
        while (rstCshTxnsBtchLine.next()){
            
            int intSerialNo =rstCshTxnsBtchLine.getInt("SerialNo");
            long lngTxnNo =0L;
            try{
                lngTxnNo = ((Long)cashTxnNosHash.get("lngTxnNo"+intSrNo)).longValue();
            }catch(NullPointerException npe){
                throw new EJBException(npe.getMessage());
            }catch(Exception ve){
                throw new EJBException(ve.getMessage());
            }
            String strTemp;
            argType = new Vector();
            argValue = new Vector();
            
            // The exception count applies to the whole call. When it is greater than 0, every cash
            // line, and every transfer line below, is marked ExceptionalTxn 'Y'. Otherwise every
            // line is marked 'N'.
            if (intExcptnCount>0){
                strTemp = "Update CashTxnBatchLine "
                        + "Set ExceptionalTxn='Y', "
                        + " AuthoriseTime='"+Auth_Time
                        + "', TxnStatus= '"+ "A"
                        + "' , OfficerId= '"+strOfficerId
                        + "', TxnType = '"+ strTxnType
                        + "',   TxnDate = '"+ strcurrentdate
                        + "', TxnNo ="+lngTxnNo
                        + " where BatchNo ="+ lngBatchNo
                        + " and SerialNo="+ intSerialNo + "";
                
                argType.add("String");
                argType.add("Timestamp");
                argType.add("String");
                argType.add("String");
                argType.add("String");
                argType.add("Date");
                argType.add("long");
                argType.add("long");
                argType.add("int");
                
                argValue.add("Y");
                argValue.add(Auth_Time);
                argValue.add("A");
                argValue.add(strOfficerId);
                argValue.add(strTxnType);
                argValue.add(dtCurrentDay);
                argValue.add(new Long(lngTxnNo));
                argValue.add(new Long(lngBatchNo));
                argValue.add(new Integer(intSerialNo));
            }else{
                
                strTemp = "Update CashTxnBatchLine "
                + "Set ExceptionalTxn='N', "
                + " AuthoriseTime='"+Auth_Time
                + "', TxnStatus= '"+ "A"
                + "' , OfficerId= '"+strOfficerId
                + "' ,TxnType = '"+ strTxnType
                + "',   TxnDate = '"+ strcurrentdate
                + "' , TxnNo ="+lngTxnNo
                + " where BatchNo ="+ lngBatchNo
                + "and SerialNo="+ intSerialNo
                + "";
                argType.add("String");
                argType.add("Timestamp");
                argType.add("String");
                argType.add("String");
                argType.add("String");
                argType.add("Date");
                argType.add("long");
                argType.add("long");
                argType.add("int");
                
                argValue.add("N");
                argValue.add(Auth_Time);
                argValue.add("A");
                argValue.add(strOfficerId);
                argValue.add(strTxnType);
                argValue.add(dtCurrentDay);
                argValue.add(new Long(lngTxnNo));
                argValue.add(new Long(lngBatchNo));
                argValue.add(new Integer(intSerialNo));
                
            }
            
            // Each line is addressed by BatchNo plus SerialNo. The nine values follow the order of
            // the types listed above.
            dataCtlrRE.updateRecord(10108,argType,argValue);
            
            intSrNo = intSrNo +1;
        }
        RowSet rstTransDetail = null;
        
        // Transfer lines are stamped only when a transfer batch number above 0 was passed.
        if (lngTfrBatchNo >0){
            rstTransDetail = dataCtlrRE.getRowSet("select * from TransferDetail where BatchNo="+lngTfrBatchNo+"");
            int introwcount = 0;
            int intUnit;
            try{
                validatorCtlr.valCheckRowSet(rstTransDetail);
                // intUnit starts at 1 only once the rows have passed the check, so the first
                // transfer row fetched looks up "lngXfrTxnNo1".
                intUnit = 1;
            }catch(Exception ve){
                throw new EJBException("records not present in TransferDetail for batchno - "+lngTfrBatchNo+". Error Message: "+ve.getMessage());
            }
            
            // the n-th transfer line takes the transaction number passed under "lngXfrTxnNo" + n
            while (rstTransDetail.next()){
                int intSerialNo = rstTransDetail.getInt("SerialNo");
                String accountNo1 = "";
                long lngTrnfrTxnNo;
                try{
                    // Unlike the cash lines, a missing "lngXfrTxnNo" + n key does not fail here.
                    // The line is stamped with TxnNo 0, and the insert loop below rejects a zero
                    // TxnNo, so the call still fails at that later step.
                    lngTrnfrTxnNo = ((Long)TransferTxnNosHash.get("lngXfrTxnNo"+intUnit)).longValue();
                }catch(NullPointerException npe){
                    lngTrnfrTxnNo = 0;
                }catch(Exception ve){
                    throw new EJBException(ve.getMessage());
                }
                String SQL;
                argType = new Vector();
                argValue = new Vector();
                
                if (intExcptnCount>0){
                    SQL ="Update TransferDetail "
                            + "Set ExceptionalTxn='Y', "
                            + " AuthoriseTime='"+Auth_Time
                            + "', TxnStatus= 'A', "
                            + " OfficerId= '"+strOfficerId
                            + "', TxnType = '"+ strTxnType
                            + "',BatchCreateDate = '"+ strcurrentdate
                            + "', TxnNo="+lngTrnfrTxnNo
                            + " where BatchNo ="+ lngTfrBatchNo
                            + " and serialno="+intSerialNo + "";
                    
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("long");
                    argType.add("long");
                    argType.add("int");
                    
                    argValue.add("Y");
                    argValue.add(Auth_Time);
                    argValue.add("A");
                    argValue.add(strOfficerId);
                    argValue.add(strTxnType);
                    argValue.add(dtCurrentDay);
                    argValue.add(new Long(lngTrnfrTxnNo));
                    argValue.add(new Long(lngTfrBatchNo));
                    argValue.add(new Integer(intSerialNo));
                }else{
                    SQL = "Update TransferDetail Set "
                    + "ExceptionalTxn='N', "
                    + " AuthoriseTime='"+Auth_Time
                    + "', "
                    + "TxnStatus= 'A', "
                    + " OfficerId= '"+strOfficerId
                    + "', TxnType = '"+ strTxnType
                    + "',   BatchCreateDate = '"+ strcurrentdate
                    + "' , TxnNo="+lngTrnfrTxnNo
                    + " where BatchNo ="+ lngTfrBatchNo
                    + "and serialno="+intSerialNo + "";
                    
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("long");
                    argType.add("long");
                    argType.add("int");
                    
                    argValue.add("N");
                    argValue.add(Auth_Time);
                    argValue.add("A");
                    argValue.add(strOfficerId);
                    argValue.add(strTxnType);
                    argValue.add(dtCurrentDay);
                    argValue.add(new Long(lngTrnfrTxnNo));
                    argValue.add(new Long(lngTfrBatchNo));
                    argValue.add(new Integer(intSerialNo));
                    
                }
                
                // The nine values follow the order of the types listed above. The WHERE columns
                // are the transfer BatchNo and serialno.
                dataCtlrRE.updateRecord(10109,argType,argValue);
                intUnit = intUnit +1;
                
            }
        }
        
        // ..........................................................................
        // CashTxnBatchLine is now updated on the basis of BatchNo;
        // its records are inserted into transactions with the new TxnNo's
        // ..........................................................................
        
        RowSet rsCshTxnsBtchLine = null;
        long lngTransTxnNo;
        
        int intPseudoSrNo = 1;
        java.sql.Date dtTxnDate;
        java.sql.Date dtEnteredTime;
        String strBankCode4="";
        String strBranchCode4="";
        String strModuleCode3 = "";
        String strSchemeCode3 = "";
        String strAccountNo3 = "";
        long lngAccountISN =0L;
        String strCurrencyCode3 = "";
        String strInstrumentType3 = "";
        
        String strTxnIndicator3 = "";
        String strParticulars3 = "";
        String strStatus3 = "";
        String strExceptionalTxn3 ="";
        String OperatorId= "";
        String strOfficerId1 ="";
        double dblExchangeRate3;
        java.sql.Date dtValueDate;
        String strShowData;
        
        // The cash lines are read again after the updates above. The first rowset was fetched
        // before TxnNo, status and officer were written, so its values would be stale for the copy
        // into transactions.
        if (lngBatchNo >0){
            rsCshTxnsBtchLine = dataCtlrRE.getRowSet("select * from CashTxnBatchLine where BatchNo="+lngBatchNo+"");
            boolean blnRowsChecked = false;
            try{
                blnRowsChecked = validatorCtlr.valCheckRowSet(rsCshTxnsBtchLine);
            }catch(Exception ve){
                // blnRowsChecked is still false whenever valCheckRowSet throws, because the
                // assignment never completes. So any failure of the check, an empty rowset
                // included, ends in this EJBException.
                if (!blnRowsChecked){
                    throw new EJBException("records not present in CshTxnBtchLine for batchno - "+lngBatchNo);
                }
            }          
        }
        while (rsCshTxnsBtchLine.next()){
            
            // TxnNo is read back from the table, so it holds the number stamped by query 10108
            // above.
            lngTransTxnNo = rsCshTxnsBtchLine.getLong("TxnNo");
            dtTxnDate = rsCshTxnsBtchLine.getDate("TxnDate");
            dtEnteredTime = rsCshTxnsBtchLine.getDate("EnteredTime");
            strBankCode4 = rsCshTxnsBtchLine.getString("Bank");
            strBranchCode4= rsCshTxnsBtchLine.getString("Branch");
            
            strModuleCode3 = rsCshTxnsBtchLine.getString("Module");
            
            strSchemeCode3 = rsCshTxnsBtchLine.getString("Scheme");
            
            strAccountNo3 = rsCshTxnsBtchLine.getString("AccountNo");
            
            lngAccountISN = rsCshTxnsBtchLine.getLong("AccountISN");
            
            strCurrencyCode3 = rsCshTxnsBtchLine.getString("CurrencyCode");
            
            double dblTxnAmount3 = rsCshTxnsBtchLine.getDouble("TxnAmount");
            
            dblExchangeRate3 = rsCshTxnsBtchLine.getDouble("ExchangeRate");
            
            double dblLCYequivalent3 = rsCshTxnsBtchLine.getDouble("LCYequivalent");
            
            strInstrumentType3 = rsCshTxnsBtchLine.getString("InstrumentType");
            
            long lngInstruNo =rsCshTxnsBtchLine.getLong("ChequeNo");
            
            java.sql.Date dtInstruDate =rsCshTxnsBtchLine.getDate("ChequeDate");
            
            strTxnIndicator3 = rsCshTxnsBtchLine.getString("TxnIndicator");
            
            strParticulars3 = rsCshTxnsBtchLine.getString("Particulars");
            
            strStatus3 = rsCshTxnsBtchLine.getString("TxnStatus");
            
            strExceptionalTxn3 = rsCshTxnsBtchLine.getString("ExceptionalTxn");
            
            String strReversalTxn =rsCshTxnsBtchLine.getString("Reversal");
            dtValueDate = rsCshTxnsBtchLine.getDate("ValueDatingDate");
            
            java.sql.Date dtAuthorisedTime = rsCshTxnsBtchLine.getDate("AuthoriseTime");
            
            OperatorId = rsCshTxnsBtchLine.getString("OperatorId");
            
            strOfficerId1 = rsCshTxnsBtchLine.getString("OfficerId");
            
            // Two-digit year with hours and minutes, against the four-digit year of dtformat2.
            SimpleDateFormat dtformat1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
            SimpleDateFormat dtformat2 = new SimpleDateFormat("dd-MMM-yyyy");
            
            // SimpleDateFormat.format throws NullPointerException on a null date. Every cash line
            // therefore needs EnteredTime, AuthoriseTime, TxnDate, ValueDatingDate and ChequeDate,
            // or the whole call fails, even for lines that take the insert without a cheque.
            String amRevTime = dtformat2.format(dtEnteredTime);
            String AuthTime = dtformat1.format(dtAuthorisedTime);
            String txdate = dtformat.format(dtTxnDate);
            String valuedate = dtformat.format(dtValueDate);
            String strChequeDate = dtformat.format(dtInstruDate);
            
            //for insert into transaction ............
            
            String strReversal="N";                 

            String strRevseralNo = "";
            
            argType = new Vector();
            argValue =new Vector(); 
            int intquerytype =0;
            // lines with a cheque also carry the instrument number and date
            if (lngInstruNo!=0){
                System.out.println("-----25------------------------------");
                strShowData = "insert into transactions "
                        + "(TxnNo,"
                        + " EnteredDate,"
                        + "EnteredTime,"
                        + " Bank,"
                        + " Branch,"
                        + " Module,"
                        + " Scheme,"
                        + " AccountNo,"
                        + " AccountISN,"
                        + " CurrencyCode,"
                        + " TxnAmount,"
                        + " ExchangeRate,"
                        + " LCYequivalent,"
                        + " InstrumentType,"
                        + " InstrumentNo,"
                        + " InstrumentDate,"
                        + " TxnIndicator,"
                        + " Particulars,"
                        + " TxnStatus,"
                        + " ExceptionalTxn,"
                        + " AuthoriseTime,"
                        + " OperatorId,"
                        + " OfficerId,"
                        + " ValueDatingdate,"
                        + " Reversal)"
                        + "values("
                        + lngTransTxnNo
                        + ", '" + strcurrentdate
                        + "','" +Auth_Time
                        + "','" +strBankCode4
                        + "', '"+ strBranchCode4
                        + "', '"+ strModuleCode3
                        + "', '"+ strSchemeCode3
                        + "', '"+ strAccountNo3
                        + "', " + lngAccountISN
                        + ", '" + strCurrencyCode3
                        + "', " +dblTxnAmount3
                        + ", " + dblExchangeRate3
                        + ", " + dblLCYequivalent3
                        + ", '"+ strInstrumentType3
                        + "', " +lngInstruNo
                        + ", '" + strChequeDate
                        + "', '"+ strTxnIndicator3
                        + "', '"+ strParticulars3
                        + "', '"+ strStatus3
                        + "', '"+ strExceptionalTxn3
                        + "','"+ Auth_Time
                        + "' , '"+ OperatorId
                        + "', '"+ strOfficerId1
                        + "', '"+ strcurrentdate
                        + "', '"+ strReversal
                        +"')";
                intquerytype = 10110;
                
                argType.add("long");   
                argType.add("Date"); 
                argType.add("Timestamp");
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("long");  
                argType.add("String");
                argType.add("Double");
                argType.add("Double");
                argType.add("Double");
                argType.add("String");  
                argType.add("long"); 
                argType.add("String");      
                argType.add("String");         
                argType.add("String");   
                argType.add("String");
                argType.add("String");             
                argType.add("Timestamp");
                argType.add("String"); 
                argType.add("String");
                argType.add("Date");      
                argType.add("String");
                
                argValue.add(new Long(lngTransTxnNo));   
                // EnteredDate is set to the business day passed in, not to the line's own TxnDate.
                argValue.add(dtCurrentDay); 
                argValue.add(Auth_Time);
                argValue.add(strBankCode4);   
                argValue.add(strBranchCode4);   
                argValue.add(strModuleCode3);   
                argValue.add(strSchemeCode3);   
                argValue.add(strAccountNo3);  
                argValue.add(new Long(lngAccountISN));
                argValue.add(strCurrencyCode3);
                argValue.add(new Double(dblTxnAmount3));
                argValue.add(new Double(dblExchangeRate3));
                argValue.add(new Double(dblLCYequivalent3));  
                argValue.add(strInstrumentType3); 
                argValue.add(new Long(lngInstruNo));      
                argValue.add(strInstrumentType3);         
                argValue.add(dtInstruDate);   
                argValue.add(strTxnIndicator3);
                argValue.add(strParticulars3);             
                argValue.add(strStatus3);
                argValue.add(strExceptionalTxn3); 
                argValue.add(Auth_Time);
                argValue.add(OperatorId);      
                argValue.add(strOfficerId1);
                // ValueDatingdate also takes the business day passed in; the line's own
                // ValueDatingDate is not used. Reversal is always "N".
                argValue.add(dtCurrentDay);
                argValue.add(strReversal);
                
            }else{             
                System.out.println("-----26------------------------------");       
                strShowData = "insert into transactions "
                        +"(TxnNo,"
                        +"EnteredDate,"
                        + "EnteredTime, "
                        + "Bank, "
                        + "Branch,"
                        + "Module, "
                        + "Scheme, "
                        + "AccountNo, "
                        + "AccountISN, "
                        +"CurrencyCode, "
                        + "TxnAmount, "
                        + "ExchangeRate,"
                        + "LCYequivalent, "
                        +"InstrumentType, "
                        + "TxnIndicator, "
                        +"Particulars, "
                        + "TxnStatus, "
                        + "ExceptionalTxn,"
                        +"AuthoriseTime,"
                        +" OperatorId, "
                        + "OfficerId, "
                        + "ValueDatingdate, "
                        +"Reversal)"
                        +"   values("
                        + lngTransTxnNo
                        + ", '" + strcurrentdate
                        + "','" + Auth_Time
                        + "' ,'"+ strBankCode4
                        + "', '"+ strBranchCode4
                        + "', '"+ strModuleCode3
                        + "', '"+ strSchemeCode3
                        + "', '"+ strAccountNo3
                        + "', " + lngAccountISN
                        + ", '" + strCurrencyCode3
                        + "', " + dblTxnAmount3
                        + ", "  + dblExchangeRate3
                        + ", "  + dblLCYequivalent3
                        + ", '" + strInstrumentType3
                        + "', '"+ strTxnIndicator3
                        + "', '"+ strParticulars3
                        + "', '"+ strStatus3
                        + "', '"+ strExceptionalTxn3
                        + "', '"+ Auth_Time
                        + "', '"+ OperatorId
                        + "', '"+ strOfficerId1
                        + "', '"+ strcurrentdate
                        + "', '"+ strReversal
                        +"')";
                intquerytype = 10111;              
                
                argType.add("long");   
                argType.add("Date"); 
                argType.add("Timestamp");
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("long");  
                argType.add("String");
                argType.add("Double");
                argType.add("Double");
                argType.add("Double");  
                argType.add("String"); 
                argType.add("String");      
                argType.add("String");         
                argType.add("String");   
                argType.add("String");
                argType.add("Timestamp");             
                argType.add("String");
                argType.add("String"); 
                argType.add("Date");
                argType.add("String");      
                
                argValue.add(new Long(lngTransTxnNo));   
                argValue.add(dtCurrentDay); 
                argValue.add(Auth_Time);
                argValue.add(strBankCode4);   
                argValue.add(strBranchCode4);   
                argValue.add(strModuleCode3);   
                argValue.add(strSchemeCode3);   
                argValue.add(strAccountNo3);  
                argValue.add(new Long(lngAccountISN));
                argValue.add(strCurrencyCode3);
                argValue.add(new Double(dblTxnAmount3));
                argValue.add(new Double(dblExchangeRate3));
                argValue.add(new Double(dblLCYequivalent3));  
                argValue.add(strInstrumentType3); 
                argValue.add(strTxnIndicator3);      
                argValue.add(strParticulars3);         
                argValue.add(strStatus3);   
                argValue.add(strExceptionalTxn3);
                argValue.add(Auth_Time);             
                argValue.add(OperatorId);
                argValue.add(strOfficerId1); 
                argValue.add(dtCurrentDay);
                argValue.add(strReversal);   
                
            }
            // addNewRecord returning 0 means no row was added. The call stops at that line, and
            // the rows inserted before it are not removed here.
            int insCashnull = dataCtlrRE.addNewRecord(intquerytype,argType,argValue); 
            if ((insCashnull)==0)
                throw new EJBException("not inserted into transfer detail");
            intPseudoSrNo = intPseudoSrNo + 1;
            
        }

        // the transfer lines are inserted into transactions as well
        RowSet rssv = null;
        if (lngTfrBatchNo >0){
            rssv = dataCtlrRE.getRowSet("select * from TransferDetail where BatchNo="+lngTfrBatchNo+"");
            int intRowsChecked1 = 0;
            try{
                validatorCtlr.valCheckRowSet(rssv);
            }catch(Exception ve){
                throw new EJBException("records not present in TransferDetail for batchno - "+lngTfrBatchNo+". Error Message - "+ve.getMessage());
            }
            int rsint = 1;
            
            // This puts the cursor before the first row, so the loop always starts at the first
            // record, whatever the check above left the cursor on.
            rssv.beforeFirst();
            while (rssv.next()){
                
                // TxnNo holds the number stamped by query 10109 above, or 0 when no number was
                // passed for that line.
                lngTransTxnNo = rssv.getLong("TxnNo");
                dtEnteredTime = rssv.getDate("EnteredTime");
                strBankCode4 = rssv.getString("Bank");
                strBranchCode4 = rssv.getString("Branch");
                strModuleCode3 = rssv.getString("Module");
                strSchemeCode3 = rssv.getString("Scheme");
                strAccountNo3 = rssv.getString("AccountNo");
                lngAccountISN =rssv.getLong("AccountISN");
                strCurrencyCode3 = rssv.getString("CurrencyCode");
                double dblTxnAmount3 = rssv.getDouble("TxnAmount");
                dblExchangeRate3 = rssv.getDouble("ExchangeRate");
                double dblLCYequivalent3= rssv.getDouble("LCYequivalent");
                strInstrumentType3 = rssv.getString("InstrumentType");
                long lngInstruNo =rssv.getLong("InstrumentNo");
                java.sql.Date dtInstruDate =rssv.getDate("InstrumentDate");
                strTxnIndicator3 = rssv.getString("TxnIndicator");
                strParticulars3 = rssv.getString("Particulars");
                strStatus3 = rssv.getString("TxnStatus");
                strExceptionalTxn3 = rssv.getString("ExceptionalTxn");
                String strReversalTxn =rssv.getString("Reversal");
                dtValueDate = rssv.getDate("ValueDatingDate");
                
                OperatorId = rssv.getString("OperatorId");
                strOfficerId1 = rssv.getString("OfficerId");
                
                SimpleDateFormat dtfineract1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
                String amRevTime = dtfineract1.format(dtEnteredTime);
                
                // The transfer line needs a non-null InstrumentDate even when InstrumentNo is 0,
                // because this format call comes before the branch on the instrument number.
                String strChequeDate = dtformat.format(dtInstruDate);
                
                //for insert into transaction ............
                
                String strReversal="N";                             
                int intquerytype = 0;
                
                argType = new Vector();
                argValue = new Vector();
                String strRevseralNo = "";
                
                // TxnNo is the unique key of a transactions row. A transfer line still carrying 0,
                // for example one whose number was missing from TransferTxnNosHash, stops the call
                // before it reaches the insert.
                if (lngTransTxnNo ==0){
                    throw new EJBException("transaction no, a unique value cannot be zero");
                }
                
                // This uses the same rule as the cash lines: a non-zero InstrumentNo selects
                // insert 10110 with instrument columns, and 0 selects 10111 without them.
                if (lngInstruNo!=0){
                    System.out.println("-----27------------------------------");
                    strShowData = "insert into transactions" 
                            +" (TxnNo, " 
                            +" EnteredTime,"
                            +" EnteredDate,"
                            +" Bank,"
                            +" Branch,"
                            +" Module,"
                            +" Scheme,"
                            +" AccountNo,"
                            +" AccountISN,"
                            +" CurrencyCode,"
                            +" TxnAmount,"
                            +" ExchangeRate,"
                            +" LCYequivalent,"
                            +" InstrumentType,"
                            +" InstrumentNo,"
                            +" InstrumentDate,"
                            +"TxnIndicator,"
                            +" Particulars,"
                            +" TxnStatus,"
                            +" ExceptionalTxn,"
                            +" AUTHORISETIME,"
                            +" OperatorId,"
                            +" OfficerId,"
                            +" ValueDatingdate,"
                            +" Reversal)"
                            +" values("
                            + lngTransTxnNo
                            + "," 
                            + "'"+Auth_Time
                            + "', '"+ strcurrentdate
                            + "', '"+ strBankCode4
                            + "', '"+ strBranchCode4
                            + "', '"+ strModuleCode3
                            + "', '"+ strSchemeCode3
                            + "', '"+ strAccountNo3
                            + "', " + lngAccountISN 
                            + ", '" + strCurrencyCode3
                            + "', " + dblTxnAmount3
                            + ", " + dblExchangeRate3
                            + ", " + dblLCYequivalent3
                            + ", '" + strInstrumentType3 
                            + "', "+ lngInstruNo
                            + ", '" + strChequeDate
                            + "', '"+ strTxnIndicator3
                            + "', '"+ strParticulars3
                            + "', '"+ strStatus3
                            + "', '"+ strExceptionalTxn3
                            + "','"+ Auth_Time
                            + "' , '"+ OperatorId
                            + "', '"+ strOfficerId1
                            + "', '"+ strcurrentdate
                            + "', '"+ strReversal + "')";
                    
                    intquerytype = 10110;
                    argValue.add(new Long(lngTransTxnNo));
                    argValue.add(dtCurrentDay);
                    argValue.add(Auth_Time);
                    argValue.add(strBankCode4);
                    argValue.add(strBranchCode4);
                    argValue.add(strModuleCode3);
                    argValue.add(strSchemeCode3);
                    argValue.add(strAccountNo3);
                    argValue.add(new Long(lngAccountISN));
                    argValue.add(strCurrencyCode3);
                    argValue.add(new Double(dblTxnAmount3));
                    argValue.add(new Double(dblExchangeRate3));
                    argValue.add(new Double(dblLCYequivalent3));
                    argValue.add(strInstrumentType3);
                    argValue.add(new Long(lngInstruNo));
                    argValue.add(dtInstruDate);
                    argValue.add(strTxnIndicator3);
                    argValue.add(strParticulars3);
                    argValue.add(strStatus3);
                    argValue.add(strExceptionalTxn3);
                    argValue.add(Auth_Time);
                    argValue.add(OperatorId);
                    argValue.add(strOfficerId1);
                    argValue.add(dtCurrentDay);
                    argValue.add(strReversal);
                    
                    argType.add("long");
                    argType.add("Date");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("String");
                    
                }else{   
                    System.out.println("-----28------------------------------");
                    strShowData = "insert into transactions "
                    +"(TxnNo,"
                    +"EnteredTime,"
                    + " EnteredDate,"
                    + " Bank,"
                    +"Branch,"
                    + " Module,"
                    + " Scheme,"
                    + " AccountNo,"
                    +" AccountISN,"
                    +" CurrencyCode,"
                    + " TxnAmount,"
                    + " ExchangeRate,"
                    + " LCYequivalent,"
                    +" InstrumentType,"
                    + " TxnIndicator,"
                    +" Particulars,"
                    + " TxnStatus,"
                    + " ExceptionalTxn,"
                    + " AUTHORISETIME,"
                    + " OperatorId,"
                    +" OfficerId,"
                    + " ValueDatingdate,"
                    +" Reversal)"
                    +"    values"
                    +"("
                    + lngTransTxnNo
                    +  ","
                    + "'"+Auth_Time
                    + "' , '"+ strcurrentdate
                    + "', '"+ strBankCode4
                    + "', '" +strBranchCode4
                    + "', '"+ strModuleCode3
                    + "', '"+ strSchemeCode3 
                    + "', '"+ strAccountNo3
                    + "', " + lngAccountISN
                    +", '"+ strCurrencyCode3
                    + "', " + dblTxnAmount3
                    +", " + dblExchangeRate3
                    + ", " + dblLCYequivalent3
                    + ", '"+ strInstrumentType3
                    + "', '"+ strTxnIndicator3
                    + "', '"+ strParticulars3
                    + "', '"+ strStatus3
                    + "', '"+ strExceptionalTxn3
                    + "','"+ Auth_Time
                    + "' , '"+ OperatorId 
                    + "', '"+ strOfficerId1
                    + "', '"+ strcurrentdate
                    + "', '"+ strReversal +"')"; 
                    
                    intquerytype = 10111;
                    argValue.add(new Long(lngTransTxnNo));
                    argValue.add(dtCurrentDay);
                    argValue.add(Auth_Time);
                    argValue.add(strBankCode4);
                    argValue.add(strBranchCode4);
                    argValue.add(strModuleCode3);
                    argValue.add(strSchemeCode3);
                    argValue.add(strAccountNo3);
                    argValue.add(new Long(lngAccountISN));
                    argValue.add(strCurrencyCode3);
                    argValue.add(new Double(dblTxnAmount3));
                    argValue.add(new Double(dblExchangeRate3));
                    argValue.add(new Double(dblLCYequivalent3));
                    argValue.add(strInstrumentType3);
                    argValue.add(strTxnIndicator3);
                    argValue.add(strParticulars3);
                    argValue.add(strStatus3);
                    argValue.add(strExceptionalTxn3);
                    argValue.add(Auth_Time);
                    argValue.add(OperatorId);
                    argValue.add(strOfficerId1);
                    argValue.add(dtCurrentDay);
                    argValue.add(strReversal);
                    
                    argType.add("long");
                    argType.add("Date");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("String");
                    
                }
                // A result of 0 means the transfer line did not reach transactions. The whole call
                // fails at this line.
                int insCashnull = dataCtlrRE.addNewRecord(intquerytype,argType,argValue); 
                if ((insCashnull)==0)
                    throw new EJBException("not inserted into transfer detail");

                rsint = rsint + 1;
            }
        }
    }

}
