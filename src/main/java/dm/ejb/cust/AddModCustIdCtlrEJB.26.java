package dm.ejb.cust;

import dm.bean.accounts.IAccountMgrHome;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for adding and changing customer data. Values arrive in string-keyed maps. Writes
 * go through dataCtlr, either as numbered statements with parallel type and value Vectors or as
 * SQL text built with escapeQuotes.
 */
public class AddModCustIdCtlrEJB implements SessionBean
{
    private DataCtlr dataCtlr;


    /**
     * map holds the old values, map1 the new ones and map2 the caller context (bank, branch, user,
     * customer id, ISN, application date). Returns false when the update or an audit insert does
     * not report exactly one row.
     */
    public boolean modifyCustomerShareHolding(
                                              Map map, 
                                              /* here map1 stands for new */
                                              Map map1,
                                              Map map2)throws Exception{
        AuditTrail auditTrail = new AuditTrail();
        Vector vctDataType = new Vector();
        Vector vctValues = new Vector();
        String sParentBank = ((String) map2.get("ParentBank"));
        String sParentBranch = ((String) map2.get("ParentBranch"));
        String sModule = "";
        String sScheme = "";
        String sUserCode = ((String) map2.get("UserCode"));
        String sCustId = ((String) map2.get("CustID"));
        // These unboxing casts run before the try. A missing ISN, NoOfShares or ShareAmount throws
        // NullPointerException directly, not the EJBException used below.
        long sISN = ((Long) map2.get("ISN")).longValue();
        String sApplicationDate = (String) map2.get("ApplicationDate");
        /* Assinging New Value */    
        String newShareHolderType = ((String) map1.get("ShareHolderType"));
        String newShareHolderNo =  ((String) map1.get("ShareHolderNo"));
        String newAppliedDate = (String) map1.get("AppliedDate");
        int newNoOfShares = ((Integer) map1.get("NoOfShares")).intValue();
        /* Assinging Old Value */
        String oldShareHolderType = ((String) map.get("ShareHolderType"));
        String oldShareHolderNo =  ((String) map.get("ShareHolderNo"));
        String oldAppliedDate = (String) map.get("AppliedDate");
        int oldNoOfShares = ((Integer) map.get("NoOfShares")).intValue();

        double newShareAmount = ((Double) map1.get("ShareAmount")).doubleValue();
        double oldShareAmount = ((Double) map.get("ShareAmount")).doubleValue();
        // Taken once, so every audit row from this call carries the same system date and time.
        java.sql.Date sysDate= DateUtil.getSysDate();
        Timestamp timestamp = DateUtil.getTimestamp(sysDate);
       

        try {
	    // The eight types must match the eight values below one for one and in the same order.
	    vctDataType.addElement("String");
            vctDataType.addElement("String");
            vctDataType.addElement("Date");
            vctDataType.addElement("Long");
            vctDataType.addElement("Double");
            vctDataType.addElement("String");
            vctDataType.addElement("String");
            vctDataType.addElement("Long");

            vctValues.addElement(newShareHolderType);
            vctValues.addElement(newShareHolderNo);
            vctValues.addElement(DateUtil.parseSqlDate(newAppliedDate,"dd-MMM-yyyy"));
            vctValues.addElement(new Long(newNoOfShares));
            vctValues.addElement(new Double(newShareAmount));
            vctValues.addElement(sCustId);
            vctValues.addElement(sParentBank);
            vctValues.addElement(new Long(sISN));
            /* Updating share holding details */
            int retVal =  dataCtlr.updateRecord(10215,vctDataType,vctValues);
            Vector vect = new Vector();
            Vector vect2 = new Vector();
            vect.addElement("Double");
            vect.addElement("String");
            vect.addElement("String");
            vect.addElement("Long");
            vect.addElement("String");
            vect.addElement("Long");
            vect2.addElement(new Double(newShareAmount));
            vect2.addElement(newShareHolderNo);
            vect2.addElement(newShareHolderType);
            vect2.addElement(new Long(newNoOfShares));
            vect2.addElement(sParentBank);
            vect2.addElement(new Long(sISN));
            // This second update runs before retVal is checked, so it is applied even when update
            // 10215 changed no row. Its own row count is never checked.
            dataCtlr.updateRecord(10454,vect,vect2);
	    if( retVal != 1){ // Value Not Updated
                return false;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            String sysdate=sdf.format(new Date());
            String sChangeIndicator ="";
            String sMachineId = "";
	    // The machine id is the address of the host running this bean, not of the client that made
	    // the change.
	    InetAddress iAddress = InetAddress.getLocalHost();
	    String sLocalMachineIP = iAddress.getHostAddress();
	    sMachineId = sLocalMachineIP;  
	    // One AuditTrail object is reused for up to five rows. Each block sets the same fields
	    // before inserting, so no field value from an earlier block is carried into a later row.
	    if(!newShareHolderType.equals(oldShareHolderType)){ // type has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("ShareHolderType");
		auditTrail.setOldValue(oldShareHolderType);
		auditTrail.setNewValue(newShareHolderType);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                // A failed audit insert returns false, but the updates and any audit rows already
                // inserted by this call are not undone here.
                if(getDataMgr().insertPO(auditTrail) != 1) return false;
	      
	    }
            if(!newShareHolderNo.equals(oldShareHolderNo)){ //  Share Holder No has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("ShareHolderNo");
		auditTrail.setOldValue(oldShareHolderNo);
		auditTrail.setNewValue(newShareHolderNo);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }
	    // Dates are compared as raw strings. A day written with and without a leading zero is
	    // logged as a change, even though both parse to the same date.
	    if(!newAppliedDate.equals(oldAppliedDate)){ // date has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("AppliedDate");
		auditTrail.setOldValue(oldAppliedDate);
		auditTrail.setNewValue(newAppliedDate);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }

	    // This is an exact double comparison. The audit row stores Java's text form, so 1500 is
	    // recorded as "1500.0".
	    if(newShareAmount != oldShareAmount){ //  share amount has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("SHAREAMOUNT");
		auditTrail.setOldValue(oldShareAmount+"");
		auditTrail.setNewValue(newShareAmount+"");
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }

	    if(newNoOfShares != oldNoOfShares){ // values is no shares has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("NoOfShares");
		auditTrail.setOldValue(Integer.toString(oldNoOfShares));
		auditTrail.setNewValue(Integer.toString(newNoOfShares));
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }
            
	    return true;
              
        } catch (Exception e) {
            // Every failure inside the try, including audit inserts and the host lookup, surfaces
            // as this one message with the cause dropped.
            throw new EJBException("FAIL TO MODIFY CUSTOMER SHARE HOLDING DETAILS");
        }

    }

    /**
     * map holds the new row and map1 the context. Here the application date is read from map1's
     * "AppliedDate" key.
     */
    public boolean addCustOthBank(Map map,
                                              Map map1 )throws Exception{
        AuditTrail auditTrail = new AuditTrail();
        
        String sParentBank = ((String) map1.get("ParentBank"));
        String sParentBranch = ((String) map1.get("ParentBranch"));
        String sModule = "";
        String sScheme = "";
        String sUserCode = ((String) map1.get("UserCode"));
        String sCustId = ((String) map1.get("CustID"));
        long sISN = ((Long) map1.get("ISN")).longValue();
        String sApplicationDate = (String) map1.get("AppliedDate");
        /* Assinging New Value */    
        String newTypeOfBank = ((String) map.get("TYPEOFBANK"));
        String newTypeOfAc =  ((String) map.get("TYPEOFAC"));
        String newNotes = (String) map.get("OTHERNOTES");
        String newOthBank=(String) map.get("OthBank");
            System.out.println("---------- String Other Bank = "+map);

        String sSrNo=(String) map.get("SrNo");
        
        java.sql.Date sysDate= DateUtil.getSysDate();
        Timestamp timestamp = DateUtil.getTimestamp(sysDate);
        
        try {
            
            String qryString="";
            
            // A missing or non-numeric SrNo throws NumberFormatException, which the catch turns
            // into EJBException.
            long srNo = Long.parseLong(sSrNo);
	    // Text values are quoted with doubled single quotes. A null value becomes the text null
	    // inside quotes, because string concatenation prints null that way. ISN and serial number
	    // go in unquoted.
	    qryString="INSERT INTO CUSTOTHBANKAC (CUSTOMERISN, TYPEOFBANK, TYPEOFAC, BANK, CUSTOMERID, OTHERNOTES, SRLNO)"+
            " VALUES ("+sISN+",'"+escapeQuotes(newTypeOfBank)+"','"+escapeQuotes(newTypeOfAc)+"','"+escapeQuotes(newOthBank)+"','"+
            escapeQuotes(sCustId)+"','"+escapeQuotes(newNotes)+"',"+srNo+")";
            
            // This unescaped text is built only for the audit row. The serial number is stored
            // separately through setSerialNo.
            String newString="New VALUES ("+sISN+","+newTypeOfBank+","+newTypeOfAc+","+newOthBank+","+
            sCustId+","+newNotes+")";
            
            int iRetVal=dataCtlr.addNewRecord(qryString);
            
	    if( iRetVal != 1){ // Value Not updated
                return false;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            String sysdate=sdf.format(new Date());
            String sChangeIndicator ="";
            String sMachineId = "";
	    InetAddress iAddress = InetAddress.getLocalHost();
	    String sLocalMachineIP = iAddress.getHostAddress();
	    sMachineId = sLocalMachineIP;  
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
                auditTrail.setSerialNo(srNo);
		auditTrail.setColumnTableName("CUSTOTHBANKAC");
		auditTrail.setColumnName("all");
		auditTrail.setOldValue("no old value");
		auditTrail.setNewValue(newString);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("A");
                // Unlike the modify path, any nonzero count counts as success here.
                if(getDataMgr().insertPO(auditTrail) == 0) return false;
            
	    return true;
            
        } catch (Exception e) {
            throw new EJBException("FAIL TO ADD NEW CUSTOMER OTHER BANK");
        }
    } 

    /** Updates the Customer details on the Customer */
    public void updateCust(Map custMap) throws Exception
    {
        String bank = (String) custMap.get("strBank");
        String branch = (String) custMap.get("strBranch");
        String custISN = (String) custMap.get("strCustISN");
        String status = (String) custMap.get("strStatus");
        String custName = (String) custMap.get("strCustName");
        String agent = (String) custMap.get("strAgent");
	java.sql.Date custDate = (java.sql.Date)custMap.get("dtDateOfBirth");
        String iecCode = (String) custMap.get("strIecCode");
        String panGirNo = (String) custMap.get("panGirNo");
        String factoryCode = (String) custMap.get("FactoryCode");
        String shareNum = (String) custMap.get("FactoryShareNum");
        // The loan manager lookup is outside the try. If it fails, the failure propagates
        // unwrapped and nothing is updated.
        ILoanMgr loanMgr = ((ILoanMgrHome) new EJBHomeCache().getHome("dm.bean.loans.ILoanMgrHome", "ILoanMgr",
                DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

        String strVipVal =(String)custMap.get("VIPVal");
        try
        {
            Vector datatype = new Vector();
            Vector values = new Vector();

            // Eleven types are paired by position with the eleven values, with bank and customer
            // ISN last.
            datatype.add("String");
            datatype.add("String");
            datatype.add("String");
            datatype.add("Date");
            datatype.add("String");
            datatype.add("String");
            datatype.add("String");            
            datatype.add("String");
            datatype.add("String");               
            datatype.add("String");
            datatype.add("long");

            values.add(status);
            values.add(custName);
            values.add(agent);
	    values.add(custDate); 
            values.add(iecCode);
             values.add(strVipVal);
            values.add(panGirNo);
            values.add(factoryCode);
            values.add(shareNum);
            values.add(bank);
            values.add(custISN);
            
            // This call runs only for a non-blank factory code, and its result is discarded. An
            // exception from it still prevents update 3056, because it runs first.
            if ((factoryCode != null) && (!(factoryCode.trim()).equals("")))
            loanMgr.fetchFactoryName(factoryCode,true);   
            dataCtlr.updateRecord(3056, datatype, values);
        }
        catch (Exception e)
        {
            throw new EJBException("Error in updating Customer details. " + e.getMessage());
        }
        
	    // Reached only if update 3056 did not throw.
	    try{      
		Vector data = new Vector();
		Vector value = new Vector();
		data.add("String");
		data.add("String");
		data.add("String");
		data.add("long");
	
		value.add(status);
		value.add(bank);
		value.add(branch);
		value.add(custISN);
		dataCtlr.updateRecord(3057, data, value);
                
		String oldCode=null;
		String newCode=null;
		String sqlQuery=null;	
		oldCode=null;
		newCode=null;
		sqlQuery=null;		    
	    }
	    catch(Exception ex){
		// Unlike the first catch, this one does not carry the cause's message.
		throw new EJBException("Error in updating Customer details.");
	    }
    }
    public void upDateOthr(DHash custDetails) throws Exception
    {
        String bank =(String) custDetails.get("strBank");
        String custISN = (String) custDetails.get("strCustISN");
        String custName = (String) custDetails.get("strCustName");
        java.sql.Date custDate = (java.sql.Date) custDetails.getDate("dtDateOfBirth");
        String cutomerId=(String) custDetails.get("CustomerID");
        Vector datatype1=new Vector();
         Vector values1=new Vector();
           // Any exception here is swallowed. Later statements in the block are skipped silently
           // and the method still moves on to the accounts.
           try{
            datatype1.add("String");
            datatype1.add("String");
            datatype1.add("String");
            values1.add(custName);
            values1.add(bank);
            values1.add(custISN);
        
            // These four statements share the same three parameters: name, bank, ISN.
            dataCtlr.updateRecord(9388, datatype1, values1);
            dataCtlr.updateRecord(9389, datatype1, values1);
            dataCtlr.updateRecord(9390, datatype1, values1);
             
            dataCtlr.updateRecord(9581, datatype1, values1);
            Vector datatype=new Vector();
           Vector values=new Vector();
           datatype.add("Date");
            datatype.add("String");
            datatype.add("String");
            values.add(custDate);
            values.add(bank);
            values.add(custISN);
        
            dataCtlr.updateRecord(10399, datatype, values);
            dataCtlr.updateRecord(10400, datatype, values);
            dataCtlr.updateRecord(10401, datatype, values);
           
            Vector datatype2=new Vector();
            Vector values2=new Vector();
            datatype2.add("Date");
            datatype2.add("String");
            datatype2.add("String");
            datatype2.add("String");
            values2.add(custDate);
            values2.add(custName);
            values2.add(bank);
            values2.add(custISN);
            
            dataCtlr.updateRecord(10402, datatype2, values2);
           }
           catch(Exception e)
           {
               
           }
            ArrayList vs=null;
             // This lookup is outside any try, so its failure propagates to the caller.
             vs=((IAccountMgrHome) new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr",
                     DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create()
                     .getCustAccounts(bank, "",cutomerId, "Live");
            
            // A null or empty list leaves account rows untouched.
            if(vs!=null&&vs.size()>0)
               for(int k=0;k<vs.size();k++)
               {
                   // Each account has its own try, so one failing update does not stop the rest.
                   try{
                   Long accIsn=((CustomerAccount)vs.get(k)).getAcctIsn();
                   Vector values3=new Vector();
                   Vector dataTypes=new Vector();
                   dataTypes.add("Date");
                   dataTypes.add("String");
                   dataTypes.add("Long");
                   values3.add(custDate);
                   values3.add(bank);
                   values3.add(accIsn);
        
                   dataCtlr.updateRecord(10403, dataTypes, values3);
                   }
                   catch(Exception e)
                   {}
                }
    }
    
   
    
      public Hashtable getDefaults(String bank, String branch) throws Exception
     {
	/**
	 * gets the default city, state and country of the branch
	 */
	Hashtable ht = new Hashtable();
        String defaultCity = "";
	String defaultState = "";
	String defaultCountry = "";
        try {
            String qry="SELECT DefaultCity,DefaultState,DefaultCountry  FROM BRANCHPARAMETERS " +
                    "where BANK='"+escapeQuotes(bank)+"'and  BRANCH='"+escapeQuotes(branch)+"'";
	    
            RowSet rs = dataCtlr.getRowSet(qry);                
            
	    // Only the first matching row is used.
	    if(rs.next()){
		defaultCity = rs.getString("DefaultCity");
		defaultState = rs.getString("DefaultState");
		defaultCountry = rs.getString("DefaultCountry");
            }else{
                // The catch below rethrows only the message. This text reaches the caller, but the
                // original exception type and stack are lost.
                throw new Exception("No Record found for given Bank = "+bank+" and Branch = "+branch);
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
	// Hashtable rejects null values, so a NULL column in the branch row throws
	// NullPointerException here, outside the try.
	ht.put("strDefaultCity",defaultCity);
	ht.put("strDefaultState",defaultState);
	ht.put("strDefaultCountry",defaultCountry);
	return ht;
    }  
    
    public Hashtable getCategoryAcc(String bank,long acctIsn) throws Exception
    {
        // The account is found by ISN alone; bank only narrows the category lookup.
        String qry="select category from accountmaster where accountisn="+acctIsn;
        RowSet rs = dataCtlr.getRowSet(qry);
	// The result of first() is not checked. With no row, the following getString fails with the
	// RowSet's exception.
	rs.first();
        String category=rs.getString("category");
        String qry1="select DESCRIPTION from INTERESTCATEGORY where bank='"+escapeQuotes(bank)+"' and CATEGORY='"+escapeQuotes(category)+"'";
        RowSet rs1 = dataCtlr.getRowSet(qry1);
        rs1.first();
        String description= rs1.getString("DESCRIPTION");
        // Hashtable rejects null, so a null category or description throws NullPointerException on
        // put.
        Hashtable ht1=new Hashtable();
        ht1.put("strCategory",category);
        ht1.put("strDescription",description);
        qry1=null;
        qry=null;
        rs=null;
        rs1=null;
        return ht1;
    }

    
    // documents for the given scheme, mandatory ones first
    public RowSet getSchemeDocuInfoLast(String bank,String module,String scheme,long dealNo)throws Exception{
        String qry="Select a.*,b.description from DOCSFORSCHEME a,DOCUMENTTYPES b "+
            "where a.bank=b.bank and a.documentcode=b.documentcode and a.Bank= '"+escapeQuotes(bank)+"' and "+
            "a.Scheme = '"+escapeQuotes(scheme)+"' and a.Module='"+escapeQuotes(module)+"' order by a.Mandatory desc";

        RowSet rs=dataCtlr.getRowSet(qry);
        // The cursor is returned before the first row so the caller can loop with next() from the
        // start.
        rs.beforeFirst();
        return rs;
    } 
    
   
   
   
//to add the second duplicate record for contacts as well as address
   
    public void duplicateAdd(String customerId,long customerisn,long custIsn1)throws Exception
    {
          // Copies every contact and address of custIsn1 onto customerisn, stamping customerId.
          // Each copied key is deleted first so the insert replaces a matching row. Target rows
          // whose key is absent from the source stay in place.
          String srchStr1="select * from contacts where isn="+custIsn1;
          RowSet rsContact = dataCtlr.getRowSet(srchStr1);
	   rsContact.beforeFirst();
          String srchStr2="select * from addresses where isn="+custIsn1;
          RowSet rsaddress = dataCtlr.getRowSet(srchStr2);
	   rsaddress.beforeFirst();
          String delString=" ";
          /*Deleting for existing isn*/
          while(rsContact.next()){
           // A contact is keyed by code and serial number.
           String delstr="delete from contacts where ISN="+customerisn+" and  CONTACTCODE='"+escapeQuotes(rsContact.getString("contactcode"))+"'  and CONTACTSRLNO='"+rsContact.getInt("contactsrlno")+"'";
            
           dataCtlr.deleteRecord(delstr);
           // inserrting in contacts
          String insString =" ";
           // Columns are copied as read. A NULL text column becomes the text null inside quotes,
           // and a NULL number reads as 0 through getInt.
           insString="insert into contacts (isn,contactcode,contactsrlno,contactno,bank,branch,module,scheme,accountno,customerid) values("+customerisn+",'"+escapeQuotes(rsContact.getString("contactcode"))+"','"+rsContact.getInt("contactsrlno")+"','"+escapeQuotes(rsContact.getString("contactno"))+"','"+escapeQuotes(rsContact.getString("bank"))+"','"+escapeQuotes(rsContact.getString("branch"))+"','"+escapeQuotes(rsContact.getString("module"))+"','"+escapeQuotes(rsContact.getString("scheme"))+"','"+escapeQuotes(rsContact.getString("accountno"))+"','"+escapeQuotes(customerId)+"')";
           dataCtlr.addNewRecord(insString, "N");
          }
           // for address
            while(rsaddress.next()){
                System.out.println("----------------------------------- deleting addresses ------------------------------");
            // An address is keyed by serial number alone, so the target's address with that number
            // is replaced whatever its type.
            String deladdr="delete from Addresses where isn="+customerisn+" and  srlno='"+rsaddress.getInt("srlno")+"' ";
            dataCtlr.deleteRecord(deladdr);
          String insString2 =" ";
          insString2="insert into addresses (isn,ADDRESSTYPE,SRLNO,ADDRESS1,ADDRESS2,ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE,BANK,"+
              "BRANCH,MODULE,SCHEME,ACCOUNTNO,CUSTOMERID) values("+customerisn+",'"+escapeQuotes(rsaddress.getString("ADDRESSTYPE"))+"','"+rsaddress.getInt("SRLNO")+"','"+escapeQuotes(rsaddress.getString("ADDRESS1"))+"','"+escapeQuotes(rsaddress.getString("ADDRESS2"))+"','"+
              escapeQuotes(rsaddress.getString("ADDRESS3"))+"','"+escapeQuotes(rsaddress.getString("CITY"))+"','"+escapeQuotes(rsaddress.getString("PINCODE"))+"','"+
              escapeQuotes(rsaddress.getString("STATECODE"))+"','"+escapeQuotes(rsaddress.getString("COUNTRYCODE"))+"','"+escapeQuotes(rsaddress.getString("BANK"))+"','"+
              escapeQuotes(rsaddress.getString("BRANCH"))+"','"+escapeQuotes(rsaddress.getString("MODULE"))+"','"+escapeQuotes(rsaddress.getString("SCHEME"))+"','"+
              escapeQuotes(rsaddress.getString("ACCOUNTNO"))+"','"+escapeQuotes(customerId)+"')";
          dataCtlr.addNewRecord(insString2);
             
         }
          
        srchStr1=null;
        srchStr2=null;
        rsContact=null;
        rsaddress=null;
        
    }
    
    /**
     * Doubles each single quote so a value can sit inside a '...' SQL literal, e.g. D'Souza
     * becomes D''Souza. Null is returned as null.
     */
    private static String escapeQuotes(String value)
    {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public boolean checkAuth(long CustisProposal)throws Exception{
        boolean retVal=true;
        RowSet rs=null;
        String sql=" ";
            sql="select AUTHORISED from customer where CUSTOMERISN="+CustisProposal;
           rs=dataCtlr.getRowSet(sql);
           if(rs.first()){
               // A NULL AUTHORISED column throws NullPointerException on trim.
               String authValue=rs.getString("AUTHORISED").trim();
               // Blank, or N in either case, means not authorised. Every other value counts as
               // authorised.
               if(authValue.length() == 0||authValue.equalsIgnoreCase("N")){
                   retVal = false;
               }
               else{
                   retVal = true;
               }
           }
           else{
               throw new Exception("No record found in Customer for CustomerISN");
           }
        return retVal;
    }
    
    public void doAuthOfCust(ArrayList ids, String userId)throws Exception{
         RowSet rs=null;
       
         for(int iter = 0; iter<ids.size(); iter++){
          // Every element must be a Long; anything else throws ClassCastException.
          long custIsn = ((Long)ids.get(iter)).longValue();
          String sql="select BANK,CUSTOMERID from customer where CUSTOMERISN="+custIsn;
           rs=dataCtlr.getRowSet(sql);
           // first() is not checked, so an unknown ISN fails on the getString that follows.
           rs.first();
           String strBank=rs.getString("BANK");
           String strCustomerId=rs.getString("CUSTOMERID");
           DHash details=new DHash();
           details.putString("strBank",strBank);
           details.putString("strCustomerId",strCustomerId);
           details.putString("strUser",userId);
           
           // Customers are handled in list order. An exception stops the loop, and customers
           // already passed to authCustomer are not revisited.
           authCustomer(details);
       
         }     
      
     
    }
    
    
   
    
}
