package dm.ejb.common;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean
{
	public String bankCode;
	public String branch;
	public String branchCode2;
	public long batchNo2;
	public Date batchCreateDate;
	public String currencyCode;
	public double txnAmount;
	public long instrumentNo;
	public Date instrumentDate;
	public String instrumentType;
	public String particulars;
	public String tranStatus;
	public String exceptionalTxn;
	public String operatorId;
	public String txnType;
	public String batchCreateDateText;
	public String instrumentDateText;
	public int altSerialNumber;
    public int drSrNo;
    public String currencyCode3;
    public SimpleDateFormat dateFormat;
    // Inserts one TransferDetail row for the current batch; the serial number advances by two
    private void insertTransferDetail(String bank, String branch, String module, String scheme, String acctNo, long accountIsn,double lcyEquivalent,double exchangeRate,String txnIndicator) throws Exception
    {
    	new dm.ejb.utils.EJBHomeCache();
        dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
        drSrNo += 2;
        String strReversal="";
        String reversal="N";
        appendTimestamp(batchCreateDateText);
        java.sql.Timestamp dateTimeSt = dm.common.DateUtil.getTimestamp(batchCreateDate);
        int intResult = 0;
        int resultId;
        Vector dataTypes= new Vector();
        Vector dataValues= new Vector();
        if (instrumentNo!=0){
        	 System.out.println("-----44------------------------------");
        	 
	        StringBuffer sbBatch = new StringBuffer();
	        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,Reversal)values(");
	        sbBatch.append(batchNo2).append(",").append(drSrNo).append(", '").append(batchCreateDateText);
	        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
	        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
	        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
	        sbBatch.append(",").append(instrumentNo).append(",'").append(instrumentDateText).append("','");
	        sbBatch.append(instrumentType).append("','").append(txnIndicator).append("', '");
	        sbBatch.append(particulars).append("','").append(tranStatus);
	        sbBatch.append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
	        sbBatch.append("'").append(reversal).append("'");
	        sbBatch.append(")");
	         resultId= 10092;
	         
	        dataValues.add(new Long(batchNo2)); 
	        dataValues.add(new Integer(drSrNo));
	        dataValues.add(batchCreateDate);
	        dataValues.add(dateTimeSt);
	        dataValues.add(bank);
	        dataValues.add(branch);
	        dataValues.add(module);
	        dataValues.add(scheme);
	        dataValues.add(acctNo);
	        dataValues.add(new Long(accountIsn)); 
	        dataValues.add(currencyCode);
	        dataValues.add(new Double(txnAmount)); 
	        dataValues.add(new Double(exchangeRate));
	        dataValues.add(new Double(lcyEquivalent));
	        dataValues.add(new Long(instrumentNo));
	        dataValues.add(instrumentDate);
	        dataValues.add(instrumentType);
	        dataValues.add(txnIndicator);
	        dataValues.add(particulars);
	        dataValues.add(tranStatus);
	        dataValues.add(exceptionalTxn);
	        dataValues.add(operatorId);
	        dataValues.add(txnType);
	        dataValues.add(batchCreateDate);
	        dataValues.add(reversal);
	       
	        dataTypes.add("long");
	        dataTypes.add("int");
	        dataTypes.add("Date");
	        dataTypes.add("Timestamp");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("long");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        dataTypes.add("String");

	        sbBatch = null;
      }
      else{
    	  System.out.println("-----46------------------------------");
    	 
		        StringBuffer sbBatch = new StringBuffer();
		        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,Reversal)values(");
		        sbBatch.append(batchNo2).append(",").append(drSrNo).append(", '").append(batchCreateDateText);
		        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
		        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
		        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
		        sbBatch.append(",'").append(instrumentType).append("','").append(txnIndicator).append("', '");
		        sbBatch.append(particulars).append("','").append(tranStatus).append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
		        sbBatch.append("'").append(reversal).append("'");
		        sbBatch.append(")");
		         resultId= 10121;
		         
		          
		         dataValues.add(new Long(batchNo2)); 
			        dataValues.add(new Integer(drSrNo));
			        dataValues.add(batchCreateDate);
			        dataValues.add(dateTimeSt);
			        dataValues.add(bank);
			        dataValues.add(branch);
			        dataValues.add(module);
			        dataValues.add(scheme);
			        dataValues.add(acctNo);
			        dataValues.add(new Long(accountIsn)); 
			        dataValues.add(currencyCode);
			        dataValues.add(new Double(txnAmount)); 
			        dataValues.add(new Double(exchangeRate));
			        dataValues.add(new Double(lcyEquivalent));
			        dataValues.add(instrumentType);
			        dataValues.add(txnIndicator);
			        dataValues.add(particulars);
			        dataValues.add(tranStatus);
			        dataValues.add(exceptionalTxn);
			        dataValues.add(operatorId);
			        dataValues.add(txnType);
			        dataValues.add(reversal);
			       
			        dataTypes.add("long");
			        dataTypes.add("int");
			        dataTypes.add("Date");
			        dataTypes.add("Timestamp");
			        dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("long");
				    dataTypes.add("String");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    sbBatch = null;
        }
      intResult = dataCtlr.addNewRecord(resultId, dataTypes, dataValues);
      StringBuffer sbRes = new StringBuffer();
      sbRes.append("Inserted in TransferDetail with ExRateDrSr = ").append(intResult);
      sbRes = null;
      dataTypes = null;
      dataValues=null;
    }
    //insertTransferDetailAlt
    private void insertTransferDetailAlt(String bank, String branch, String module, String scheme, String acctNo, long accountIsn,double lcyEquivalent,double exchangeRate,String txnIndicator) throws Exception
    {
    	new dm.ejb.utils.EJBHomeCache();
        dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
        altSerialNumber += 2;
        String strReversal="";
        appendTimestamp(batchCreateDateText);
        java.sql.Timestamp dateTimeSt = dm.common.DateUtil.getTimestamp(batchCreateDate);
        String reversal="N";
        int intResult = 0;
        int resultId;
        Vector dataTypes= new Vector();
        Vector dataValues= new Vector();
        if (instrumentNo!=0){
        	 System.out.println("-----47------------------------------");
	        StringBuffer sbBatch = new StringBuffer();
	        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,Reversal)values(");
	        sbBatch.append(batchNo2).append(",").append(altSerialNumber).append(", '").append(batchCreateDateText);
	        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
	        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
	        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
	        sbBatch.append(",").append(instrumentNo).append(",'").append(instrumentDateText).append("','");
	        sbBatch.append(instrumentType).append("','").append(txnIndicator).append("', '");
	        sbBatch.append(particulars).append("','").append(tranStatus);
	        sbBatch.append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
	        sbBatch.append("'").append(reversal).append("'");
	        sbBatch.append(")");
	         resultId= 10092;
	        
	        dataValues.add(new Long(batchNo2)); 
	        dataValues.add(new Integer(drSrNo));
	        dataValues.add(batchCreateDate);
	        dataValues.add(dateTimeSt);
	        dataValues.add(bank);
	        dataValues.add(branch);
	        dataValues.add(module);
	        dataValues.add(scheme);
	        dataValues.add(acctNo);
	        dataValues.add(new Long(accountIsn)); 
	        dataValues.add(currencyCode);
	        dataValues.add(new Double(txnAmount)); 
	        dataValues.add(new Double(exchangeRate));
	        dataValues.add(new Double(lcyEquivalent));
	        dataValues.add(new Long(instrumentNo));
	        dataValues.add(instrumentDate);
	        dataValues.add(instrumentType);
	        dataValues.add(txnIndicator);
	        dataValues.add(particulars);
	        dataValues.add(tranStatus);
	        dataValues.add(exceptionalTxn);
	        dataValues.add(operatorId);
	        dataValues.add(txnType);
	        dataValues.add(batchCreateDate);
	        dataValues.add(reversal);
	       
	        dataTypes.add("long");
	        dataTypes.add("int");
	        dataTypes.add("Date");
	        dataTypes.add("Timestamp");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("long");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	
	        sbBatch = null;
      }
      else{
    	  System.out.println("-----48------------------------------");
		        StringBuffer sbBatch = new StringBuffer();
		        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,Reversal)values(");
		        sbBatch.append(batchNo2).append(",").append(altSerialNumber).append(", '").append(batchCreateDateText);
		        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
		        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
		        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append("").append(",").append(lcyEquivalent);
		        sbBatch.append(",'").append(instrumentType).append("','").append(txnIndicator).append("', '");
		        sbBatch.append(particulars).append("','").append(tranStatus).append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
		        sbBatch.append("'").append(reversal).append("'");
		        sbBatch.append(")");
		         resultId= 10121;
		        
		          
		         dataValues.add(new Long(batchNo2)); 
			        dataValues.add(new Integer(drSrNo));
			        dataValues.add(batchCreateDate);
			        dataValues.add(dateTimeSt);
			        dataValues.add(bank);
			        dataValues.add(branch);
			        dataValues.add(module);
			        dataValues.add(scheme);
			        dataValues.add(acctNo);
			        dataValues.add(new Long(accountIsn)); 
			        dataValues.add(currencyCode);
			        dataValues.add(new Double(txnAmount)); 
			        dataValues.add(new Double(exchangeRate));
			        dataValues.add(new Double(lcyEquivalent));
			        dataValues.add(instrumentType);
			        dataValues.add(txnIndicator);
			        dataValues.add(particulars);
			        dataValues.add(tranStatus);
			        dataValues.add(exceptionalTxn);
			        dataValues.add(operatorId);
			        dataValues.add(txnType);
			        dataValues.add(reversal);
			       
			        dataTypes.add("long");
			        dataTypes.add("int");
			        dataTypes.add("Date");
			        dataTypes.add("Timestamp");
			        dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("long");
				    dataTypes.add("String");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    sbBatch = null;
      }
      intResult = dataCtlr.addNewRecord(resultId, dataTypes, dataValues);
      StringBuffer sbRes = new StringBuffer();
      sbRes.append("Inserted in TransferDetail with ExRateDrSr = ").append(intResult);
      sbRes = null;
      dataTypes = null;
      dataValues=null;
    }
    
    	
    /**
     * Select details for specified Batch No for transfer module
     * @param batchNo of type long
     * @return rowset and insert update flag
     */
	public Hashtable getTrfrHdrBatchDetails(long batchNo)throws Exception
	{
		dm.ejb.common.DataCtlr dataCtlr = null;
        dm.ejb.common.ValidatorCtlr validatorCtlr = null;
		RowSet rsTxnVwDtls = null;
        new dm.ejb.utils.EJBHomeCache();
        dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
        validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
		try
		{
		    boolean blnUpdate=false;
		    String sbHdr = "";
            sbHdr = "Select * from TransferHeader  where BatchNo = " + batchNo + "";
		    rsTxnVwDtls = dataCtlr.getRowSet(sbHdr);
        try
        {
          blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
        }
        catch(Exception inEx)
        {
          blnUpdate=false;
        }
        String strInUpdt="I";
        if(blnUpdate)
        {
          strInUpdt="U";
        }
        
        Hashtable hshPebTxnDtls = new Hashtable();
        hshPebTxnDtls.put("strInUpdt" , strInUpdt);
        hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
		return hshPebTxnDtls;
    }
    catch(SQLException inSQlEx){
        throw new SQLException(inSQlEx.getMessage());
    }
    catch(Exception inEx){
        throw new javax.ejb.EJBException(inEx.getMessage());
    }finally{
        dataCtlr = null;
        validatorCtlr = null;
	rsTxnVwDtls = null;
    }
  }
  
  public Hashtable getTrfrHdrBatchDetails(long batchNo,String bankCode,String branch)throws Exception
  {
    dm.ejb.common.DataCtlr dataCtlr = null;
        dm.ejb.common.ValidatorCtlr validatorCtlr = null;
        RowSet rsTxnVwDtls = null;
        new dm.ejb.utils.EJBHomeCache();
        dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
        validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
        try
        {
            boolean blnUpdate=false;
            String sbHdr = "";
            // quotes are doubled so the values stay inside their SQL literals
            String safeBankCode = bankCode == null ? null : bankCode.replace("'", "''");
            String safeBranch = branch == null ? null : branch.replace("'", "''");
            sbHdr = "Select * from TransferHeader  where BatchNo = " + batchNo + " and BANK='" + safeBankCode +"' and Branch='" + safeBranch + "' ";
            rsTxnVwDtls = dataCtlr.getRowSet(sbHdr);
        try
        {
          blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
        }
        catch(Exception inEx)
        {
          blnUpdate=false;
        }
        String strInUpdt="I";
        if(blnUpdate)
        {
          strInUpdt="U";
        }
        
        Hashtable hshPebTxnDtls = new Hashtable();
        hshPebTxnDtls.put("strInUpdt" , strInUpdt);
        hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
    return hshPebTxnDtls;
    }
    catch(SQLException inSQlEx){
        throw new SQLException(inSQlEx.getMessage());
    }
    catch(Exception inEx){
        throw new javax.ejb.EJBException(inEx.getMessage());
    }finally{
        dataCtlr = null;
        validatorCtlr = null;
	rsTxnVwDtls = null;
    }
   }
   
   public Hashtable getTrfrHdrBatchDetails(long batchNo,String bankCode,String branch,Date batchCreateDate)throws Exception
   {System.out.println("\n  ***11111*********Entered into the getTrfrHdrBatchDetails:"+"\n"+batchNo+"\n"+bankCode+"\n"+branch);
    dm.ejb.common.DataCtlr dataCtlr = null;
    dm.ejb.common.ValidatorCtlr validatorCtlr = null;
    RowSet rsTxnVwDtls = null;
    new dm.ejb.utils.EJBHomeCache();
    dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
    validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
    SimpleDateFormat dateFormat= new SimpleDateFormat("dd-MMM-yyyy");
    String strDate=dateFormat.format(batchCreateDate);
    try
    {
      boolean blnUpdate=false;
      String sbHdr = "";
        
	  System.out.println("**** 1111 before  *******************");
	  
	        Vector dataValues= new Vector();
	        Vector dataTypes= new Vector();
	        
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        
	        dataValues.add(new Long(batchNo));
	        dataValues.add(bankCode);
	        dataValues.add(branch);
	        dataValues.add(batchCreateDate);
	        
	        rsTxnVwDtls = dataCtlr.getRowSet(10089, dataTypes, dataValues);
      try 
      {
        blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
      }
      catch(Exception inEx) 
      {
        blnUpdate=false;
      }
      String strInUpdt="I";
      if(blnUpdate) 
      {
        strInUpdt="U";
      }
    
    Hashtable hshPebTxnDtls = new Hashtable();
    hshPebTxnDtls.put("strInUpdt" , strInUpdt);
    hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
    return hshPebTxnDtls;
  }
  catch(SQLException inSQlEx) 
  {
    throw new SQLException(inSQlEx.getMessage());
  }
  catch(Exception inEx) 
  {
    throw new javax.ejb.EJBException(inEx.getMessage());
  }
  finally 
  {
    dataCtlr = null;
    validatorCtlr = null;
    rsTxnVwDtls = null;
  }
}
  /**
     * Method Returns Modue Module Type Details
     * @param  strModuleCode Module Code
     * @param  strModuleType Module Type
     * @return RowSet
     */
    public RowSet getModuleCode(String strModuleCode,String strModuleType)throws Exception
    {
      Vector dataTypes = new Vector();
      Vector dataValues = new Vector();
        dataTypes.addElement("String");
        dataTypes.addElement("String");
        dataValues.addElement(strModuleCode);
        dataValues.addElement(strModuleType);
        if(strModuleType.equalsIgnoreCase("OT")){
            return null;
        }
        else{
            new dm.ejb.utils.EJBHomeCache();
            dm.ejb.common.DataCtlr  dataCtlr = null;
            dm.ejb.common.ValidatorCtlr  validatorCtlr = null;
            dataCtlr        = ((dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
            validatorCtlr   = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
            try
            { 
                RowSet rsModuleType = dataCtlr.getRowSet(1011, dataTypes,dataValues);
                try{
                    validatorCtlr.valCheckRowSet(rsModuleType);
                }catch(Exception x){
                    throw new javax.ejb.EJBException("Details Not Found For Given Module Type");
                }
                return rsModuleType;
            }
            catch(Exception e){
                throw new javax.ejb.EJBException("Details Not Found For Given Module Type");
            }
            finally{
                dataCtlr = null;
                validatorCtlr = null;
            }
      }
  }
  
  
  public int updateAccMaster(dm.ejb.utils.DHash dHash)throws Exception
  {
    new dm.ejb.utils.EJBHomeCache();
    dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
    dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
    java.util.Date dbPstngDt = null;
    java.sql.Date sqPstngDt = null;
    int intResult = 0,intStatus = 0,count = 0;
    int intUpdtTotal=0;
    long longIndexVal = 1;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    double newLocalLedgBalance  = dHash.getDouble("LOCALLEDGBAL");
    double newLocalAvailBal = dHash.getDouble("LOCALAVAILBAL");
    double newLedgBalance   = dHash.getDouble("LASTLEDGBAL");
    double newAvailBal      = dHash.getDouble("LASTAVAILBAL");
    double newLedgBalBaseCurr   = dHash.getDouble("LASTLEDGBALFRGN");
    double newLienBalBaseCurr    = dHash.getDouble("LASTLJRBALFRGN");
    double newLentBalance   = dHash.getDouble("LJRBALFRGN ");
    double newAvailBalFrgCurr  = dHash.getDouble("AVAILBALFRGN");
    double balanceLedgerCrB = dHash.getDouble("TRANSAMOUNT");
    double balanceLedgerFrgnCr = dHash.getDouble("LCYEQUIVALENT");
    long intAccIsn = dHash.getLong("ACCOUNTISN");
    long intInstAccIsn = dHash.getLong("INSTRUACCOUNTISN");
    dbPstngDt  = (Date) dHash.getDate("CURRDAY");
    String strBaseCurr = dHash.getString("BASECURR");
    String strTransCurr = dHash.getString("TRANSCURRCODE");
    String strPstngDt=dateFormat.format(dbPstngDt); 
    /* UpdateCreditAccountMaster */
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    
    dataValues.addElement(String.valueOf(newLocalLedgBalance));//LocalLedgBal
    dataValues.addElement(String.valueOf(newLocalAvailBal));//LocalAvailBal
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(longIndexVal));//Index
    dataValues.addElement(strPstngDt);
    dataValues.addElement(String.valueOf(intInstAccIsn));
    try
    {
      intResult =  dataCtlr.updateRecord(7064, dataTypes, dataValues);
    }
    catch(Exception excep) 
    {
      throw new javax.ejb.EJBException("Details For Credit Could Not Be Updated");
    }
    /* UpdateDebitAccountMaster */
  
    dataTypes = new Vector();
    dataValues = new Vector();
    dataTypes.addElement("double");
    dataTypes.addElement("double"); 
    dataTypes.addElement("double");
    dataTypes.addElement("double");        
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");//AccountIsn
    dataValues.addElement(String.valueOf(newLocalLedgBalance));//LocalLedgBal
    dataValues.addElement(String.valueOf(newLocalAvailBal));//LocalAvailBal
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(newLentBalance));
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(longIndexVal));          
    dataValues.addElement(strPstngDt);
    dataValues.addElement(String.valueOf(intAccIsn));
    try
    {
        intStatus =  dataCtlr.updateRecord(7065, dataTypes, dataValues);
    }
    catch(Exception excep) 
    {
      throw new javax.ejb.EJBException("Details For Debit Could Not Be Updated ");
    }
    return intResult;
  }
  
}
