/*
 * Maintains per-account interest-rate slab rows in the ADVACINTRATES table for an XML request and
 * response layer. setParameters reads the NEW element of an ADVACINTRATES request and, by its
 * OPERATION value, inserts, modifies or deletes rows. getParameters returns either an account list
 * or the branch's rate rows together with scheme, interest-code and base-rate lookup lists.
 * Inserts first resolve the account's ACCOUNTISN from ACCOUNTMASTER and reject duplicates using
 * SQL built from escaped request values. The private helpers use query-by-example objects through
 * a remote data manager bean to read, count and update rows at the fixed 999999999 slab amount,
 * and audit trail entries go through a main manager bean. Both public methods reassign the shared
 * dataCtlr and xmlProcessor fields at the start of each call.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.common.AuditTrail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Inherits insertMaster, deleteMaster and toDateString from Master; every date string taken from a
 * request passes through toDateString before it is parsed or written.
 */
public class AccountWiseInterestRates extends Master
{
    /**
     * Remote data controller used for the raw SQL reads and the MODIFY update; it is looked up and
     * created again at the start of each public call.
     */
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    /**
     * Builds the response XML; setParameters nulls it in its finally block, while getParameters
     * leaves it set.
     */
    private XMLProcessor xmlProcessor;
    
    /**
     * Processes an ADVACINTRATES request for the INSERT, MODIFY or DELETE operation
     * and returns the resulting XML.
     */

    public String setParameters(String xml)throws Exception 
    {
        // Each call gets a new processor tagged with the ADVACINTRATES transaction, so exception
        // XML can be produced even if the bean lookup below fails.
        xmlProcessor = new XMLProcessor();
        xmlProcessor.setDatamateDoc();
        xmlProcessor.setTransaction("ADVACINTRATES");
        
        try
        {
            // A failed lookup or create ends the call here with exception XML, before the request
            // is parsed.
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception ex)
        {
            return xmlProcessor.generateExceptionXML(ex);
        }
        
        xmlProcessor.setParseDoc(xml);
        HashMap hashParams = new HashMap();
        // All request values come from the NEW child of the ADVACINTRATES element. The same map is
        // later passed to insertMaster, after its non-column keys have been removed.
        HashMap processParams = (HashMap)xmlProcessor.getChildElements("ADVACINTRATES").get("NEW");
        String operation =(String)processParams.get("OPERATION");
        HashMap delParams = new HashMap();
        // TABLE names the target for insertMaster and deleteMaster; SLABFACTOR is preset to a
        // single space and is only overwritten in MODIFY.
        processParams.put("TABLE","ADVACINTRATES");
        processParams.put("SLABFACTOR"," ");
        String bank = (String)processParams.get("BANK");
        String branch = (String)processParams.get("BRANCH");
        String machineName =(String)processParams.get("MACHINE");
        Date currentDate =DateUtil.parseSqlDate(this.toDateString((String)processParams.get("CURRENTDATE")),"dd-MMM-yyyy");
        String userName = (String)processParams.get("USER");
        String moduleType = (String)processParams.get("MODULE");
        String scheme = (String)processParams.get("SCHEME");
        String accountNo = (String)processParams.get("ACCOUNTNO");
        // This parse runs outside the try below, so a missing or non-numeric CUSTISN makes the
        // method throw instead of returning exception XML.
        long cust_isn = Long.parseLong((String)processParams.get("CUSTISN"));
        String accountISN = "";

        try
        {
            // OPERATION is compared case-insensitively. Any value other than INSERT, MODIFY or
            // DELETE skips every branch, and the method returns an empty string; a missing
            // OPERATION throws a NullPointerException that the catch turns into exception XML.
            if(operation.equalsIgnoreCase("INSERT"))
            {

                RowSet rs = null;

                // Every request value passes through escapeQuotes, which doubles single quotes, so
                // it's is written as 'it''s' inside the literal.
                String sqlQuery = "Select * from ACCOUNTMASTER where bank='"+escapeQuotes(bank)+"' and branch='"+escapeQuotes(branch)+"' and MODULE='"+escapeQuotes(moduleType)+"' and scheme='"+escapeQuotes(scheme)+"' and accountno='"+escapeQuotes(accountNo)+"'";
                rs =dataCtlr.getRowSet(sqlQuery);
                // No ACCOUNTMASTER row for this bank, branch, module, scheme and account number
                // means NORECORD, and nothing is written.
                if(!rs.next())
                {
                    //not available in account master
                    String excepTag = xmlProcessor.generateExceptionXML(new Exception("NORECORD"));
                    return excepTag  ;
                }

                // Only the first matching account row supplies the ACCOUNTISN, which becomes both
                // a column of the new row and part of the duplicate check.
                accountISN = rs.getString("ACCOUNTISN");
                
                processParams.put("ACCOUNTISN",accountISN);

    
            	delParams.put("BANK",(String)processParams.get("BANK"));
            	delParams.put("BRANCH",(String)processParams.get("BRANCH"));
            	delParams.put("ACCOUNTISN",accountISN);
            	delParams.put("SLABAMOUNT",(String)processParams.get("SLABAMOUNT"));
            	delParams.put("EFFECTIVEDATE",this.toDateString((String)processParams.get("EFFECTIVEDATE")));
            	String sellistCon = "";
            	String value = " ";
            	 	// Joins the entries as key='value' with and between them. HashMap order
            	 	// decides the clause order, which does not change the result.
            	 	for( Iterator selectCursor = delParams.keySet().iterator() ; selectCursor.hasNext() ;)
					{
						String key = (String)selectCursor.next();
						value = (String)delParams.get(key);
						sellistCon = sellistCon+" "+key+"='"+escapeQuotes(value)+"'";
						if(selectCursor.hasNext())
						{
							sellistCon = sellistCon+" and ";
						}
					}
				// The condition text begins with a space from the loop, so no space is needed
				// after where.
				sqlQuery = "Select count(*) recCount from ADVACINTRATES where"+sellistCon;
				RowSet rs2 = dataCtlr.getRowSet(sqlQuery);
				rs2.first();
				// A row with the same account, slab amount and effective date already present
				// means RECORDEXIST, and nothing is inserted.
				if(rs2.getInt("recCount") >0)
				{
				    String excepTag = xmlProcessor.generateExceptionXML(new Exception("RECORDEXIST"));
				    return excepTag ;
				}
                
                // Request-only keys are dropped so they are not handed to insertMaster, and
                // EFFECTIVEDATE is replaced by its converted form.
                processParams.remove("CURRENTDATE");
                processParams.remove("USER");
                processParams.remove("CUSTISN");
                processParams.remove("MACHINE");
                processParams.remove("OPERATION");
                processParams.remove("DBA");
                processParams.put("EFFECTIVEDATE",this.toDateString((String)processParams.get("EFFECTIVEDATE")));
                
           // Inserts the requested slab row; the steps after it deal only with the row at slab
           // 999999999.
           super.insertMaster(processParams, xml); 
           /* check whether the maximum slab row already exists */
                
				delParams.remove("SLABAMOUNT");
				// Double.toString(999999999) yields 9.99999999E8, because doubles of 10^7 and
				// above print in scientific notation, so that is the text compared with SLABAMOUNT
				// here and inserted below.
				delParams.put("SLABAMOUNT",Double.toString(999999999));
      	sellistCon = "";
     	value = " ";
     	for( Iterator selectCursor = delParams.keySet().iterator() ; selectCursor.hasNext() ;)
					{
						String key = (String)selectCursor.next();
						value = (String)delParams.get(key);
						sellistCon = sellistCon+" "+key+"='"+escapeQuotes(value)+"'";
						if(selectCursor.hasNext())
						{
							sellistCon = sellistCon+" and ";
						}
					}
				sqlQuery = "Select count(*) recCount from ADVACINTRATES where"+sellistCon;
				rs2 = dataCtlr.getRowSet(sqlQuery);
				rs2.first();
				
				// recCount reduces the count to 0 or 1. It is not changed inside the recCount==0
				// branch, so exactly one of the two following branches runs.
				int recCount = 0;
				if(rs2.getInt("recCount") >0)
				{
				    recCount =1;
				}
				
		if(recCount==0)
		{
	        // Reuses the already trimmed map with only SLABAMOUNT changed, so the maximum slab row
	        // copies every other value of the row just inserted.
	        processParams.put("TABLE","ADVACINTRATES");
            processParams.put("SLABAMOUNT",Double.toString(999999999));
				super.insertMaster(processParams, xml); 
				// Reads back the maximum slab row by its date and interest code. Only that row
				// gets a creation audit trail; none is written for the requested slab row.
				LoanAcctIntRate loanAcctIntRate = getRate((String)processParams.get("BANK"),(String)processParams.get("BRANCH"),
							moduleType,scheme,accountNo, DateUtil.parseSqlDate((String)processParams.get("EFFECTIVEDATE"), "dd-MMM-yyyy"),
							(String)processParams.get("INTERESTCODE") );
              if(loanAcctIntRate != null)
              {
				AuditTrail auditTrail = createAuditTrail(userName,currentDate,machineName,cust_isn, loanAcctIntRate);
				getMainMgr().insertColumnWiseAuditTrailsForCreate(loanAcctIntRate, auditTrail); 
              }
        }

		
		if(recCount>0)
		{				String slabAmount  = (String)processParams.get("SLABAMOUNT");
            			double  sAmount = 0;
            			 	if(slabAmount != null && !slabAmount.equals(""))
            			 	{
            			 		sAmount= Double.valueOf(slabAmount).doubleValue();
            			 	}
         			// Counts rows at this date and interest code with a SlabAmount restriction of
         			// code 7 set in countRates. The differential of the maximum slab row is synced
         			// only when that count is exactly 1.
         			int slabsCount = countRates((String)processParams.get("BANK"),(String)processParams.get("BRANCH"),
							moduleType,scheme,accountNo,DateUtil.parseSqlDate((String)processParams.get("EFFECTIVEDATE"), "dd-MMM-yyyy"),sAmount,
							(String)processParams.get("INTERESTCODE") );
              
              if(slabsCount == 1)
              {
             
             		// A missing or empty DIFFERENTIAL is treated as 0, so the maximum slab row is
             		// then set to 0 as well.
             		String differential  = (String)processParams.get("DIFFERENTIAL");
            		double  diffAmount = 0;
	       				if(differential != null && !differential.equals(""))
	       				{
	       	     			diffAmount= Double.valueOf(differential).doubleValue();
	       				}
	       		LoanAcctIntRate loanAcctIntRate = getRate((String)processParams.get("BANK"),(String)processParams.get("BRANCH"),
							moduleType,scheme,accountNo, 
							DateUtil.parseSqlDate((String)processParams.get("EFFECTIVEDATE"), "dd-MMM-yyyy") ,
							(String)processParams.get("INTERESTCODE") );
				if(loanAcctIntRate != null)
              	{
					// The clone holds the new differential, while the fetched row keeps the stored
					// one. Both go to the update audit trail before updateDifferential writes the
					// change, so the stored values are read before they are replaced.
					LoanAcctIntRate loanAcctIntRateBI = (LoanAcctIntRate)loanAcctIntRate.clone();
							loanAcctIntRateBI.setDifferential(diffAmount);		
              		AuditTrail auditTrail = createAuditTrail(userName,currentDate,machineName,cust_isn,loanAcctIntRate);
            		getMainMgr().insertColumnWiseAuditTrailsForUpdate(loanAcctIntRateBI, loanAcctIntRate, auditTrail);
            	}

			// Writes the differential to every row matched by bank, branch, module, scheme,
			// account, date, interest code and slab 999999999.
			updateDifferential(bank,branch,moduleType,scheme,accountNo, 
						DateUtil.parseSqlDate((String)processParams.get("EFFECTIVEDATE"), "dd-MMM-yyyy"),
							(String)processParams.get("INTERESTCODE"),diffAmount);
              }
		}
		   // INSERT reports success as an empty string, unlike MODIFY, which returns success XML.
		   return "";   
            }
            
            
            else if(operation.equalsIgnoreCase("MODIFY"))
            {
	    
                /* the old slab amount and effective date identify the row to update */
 				String sql;
    			String values[] ;
    			int vCount = 0;
            	// The MODIFY condition identifies the row by its account fields plus the old slab
            	// amount and old effective date, so the update can change both of those values.
            	delParams.put("BANK",(String)processParams.get("BANK"));
            	delParams.put("BRANCH",(String)processParams.get("BRANCH"));
            	delParams.put("MODULE",(String)processParams.get("MODULE"));
            	delParams.put("SCHEME",(String)processParams.get("SCHEME"));
            	delParams.put("ACCOUNTNO",(String)processParams.get("ACCOUNTNO"));
            	delParams.put("SLABAMOUNT",(String)processParams.get("OLDSLABAMOUNT"));
            	delParams.put("EFFECTIVEDATE",this.toDateString((String)processParams.get("OLDEFFECTIVEDATE")));
            	String sellistCon = "";
            	String value = " ";
            	 	for( Iterator selectCursor = delParams.keySet().iterator() ; selectCursor.hasNext() ;)
					{
						String key = (String)selectCursor.next();
						value = (String)delParams.get(key);
						sellistCon = sellistCon+" "+key+"='"+escapeQuotes(value)+"'";
						if(selectCursor.hasNext())
						{
							sellistCon = sellistCon+" and ";
						}
					}
            	
            	// After these removals the map keeps the new values that are read into the SET
            	// clause below.
            	processParams.remove("OLDEFFECTIVEDATE");
            	processParams.remove("OLDSLABAMOUNT");
          		processParams.remove("DBA");
          		processParams.remove("OPERATION");
          		processParams.remove("TABLE");
                
                processParams.put("SLABFACTOR","0");
	         	String effDate  =this.toDateString((String)processParams.get("EFFECTIVEDATE"));
	         	processParams.remove("EFFECTIVEDATE");
            	processParams.put("EFFECTIVEDATE",effDate);

            		            		
            	String mulFactor  = (String)processParams.get("MULTIPLEFACTOR");
            	String diffentia  = (String)processParams.get("DIFFERENTIAL");
              	String rPer  = (String)processParams.get("RATESPER");

      	sql = "UPDATE ADVACINTRATES SET INTERESTCODE='";
                
                // values holds the interest code, effective date, base code and slab amount in
                // that order; index 3 is parsed as a number.
                values = new String[4];
                values[vCount++] = (String)processParams.get("INTERESTCODE");
                values[vCount++] = (String)processParams.get("EFFECTIVEDATE");
                values[vCount++] = (String)processParams.get("BASECODE");
                values[vCount++] = (String)processParams.get("SLABAMOUNT");
                
                double db=0;

       					// A missing or non-numeric SLABAMOUNT throws here, and the outer catch
       					// returns exception XML.
       					db = Double.parseDouble(values[3]);

             	        // SLABAMOUNT is written unquoted from the parsed double, so 5000 becomes
             	        // 5000.0 and 999999999 becomes 9.99999999E8. DIFFERENTIAL, MULTIPLEFACTOR
             	        // and RATESPER must be present, since calling trim on a missing value
             	        // throws.
             	        sql += escapeQuotes(values[0])+"' "
                			+",EFFECTIVEDATE='"+escapeQuotes(values[1])+"' "
                			+",BASECODE='"+escapeQuotes(values[2])+"' "
                			+",DIFFERENTIAL='"+escapeQuotes(diffentia.trim())+"' "
                			+",MULTIPLEFACTOR='"+escapeQuotes(mulFactor.trim())+"' "
                			+",RATESPER='"+escapeQuotes(rPer.trim())+"' "
                			+",SLABAMOUNT="+db
                			+" WHERE "+sellistCon;
                			
                			

                try
                {
                   // One updated row gives UPDATESUCCESS and zero rows give UPDATEFAIL; any other
                   // count falls through to the empty string at the end of the method. Exceptions
                   // from the update are replaced by a plain UPDATEFAIL, so their detail does not
                   // reach the response.
                   int updateRecord=dataCtlr.updateRecord(sql);
					if(updateRecord==1) {
					   return xmlProcessor.generateSuccessXML("UPDATESUCCESS");
					}
					else if(updateRecord==0) {
                        return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
					}
                }
                catch(Exception ex)
                {return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL")); }
            }
            else if(operation.equalsIgnoreCase("DELETE"))
            { 
            	// The key holds no slab amount or interest code, so every slab row of the account
            	// on that effective date is targeted; TABLE still holds ADVACINTRATES from the
            	// start of the method.
            	delParams.put("BANK",(String)processParams.get("BANK"));
            	delParams.put("TABLE",(String)processParams.get("TABLE"));
            	delParams.put("BRANCH",(String)processParams.get("BRANCH"));
            	delParams.put("MODULE",(String)processParams.get("MODULE"));
            	delParams.put("SCHEME",(String)processParams.get("SCHEME"));
            	delParams.put("ACCOUNTNO",(String)processParams.get("ACCOUNTNO"));
            	delParams.put("EFFECTIVEDATE",this.toDateString((String)processParams.get("EFFECTIVEDATE")));
            		//rows read before the delete, for the audit trail
                    LoanAcctIntRate[] loanAcctIntRate = getRates((String)processParams.get("BANK"),(String)processParams.get("BRANCH"),
							moduleType,scheme,accountNo,
									DateUtil.parseSqlDate(this.toDateString((String)processParams.get("EFFECTIVEDATE")), "dd-MMM-yyyy"));

            	// The audit loop below runs whatever deleteMaster returns, and that result is
            	// passed back unchanged.
            	String result = super.deleteMaster(delParams);
			
				
			    //calling audit trail                
            	
               
              if(loanAcctIntRate != null)
              {
					// Writes one audit trail entry per row read, and each entry gets its own main
					// manager bean from getMainMgr.
					for(int i=0;i<loanAcctIntRate.length;i++)
					{
						AuditTrail auditTrail;
	              		auditTrail = createAuditTrail(userName,currentDate,machineName,cust_isn,loanAcctIntRate[i]);
            			getMainMgr().insertColumnWiseAuditTrailsForDelete(loanAcctIntRate[i], auditTrail);
					}
              }
            	return result;
            }
        }
        catch(Exception ex)
        {
            return xmlProcessor.generateExceptionXML(ex);
        }
        finally
        {
            // Runs after any return expression has been evaluated, so the response string is
            // already built when the field is cleared.
            xmlProcessor = null;
        }
        return "";
    }
    /**
     * With ACCNO set to Y, lists account numbers and long names for a module and scheme; otherwise
     * returns the branch's rate rows plus the scheme, interest-code and base-rate lists in one
     * response.
     */
    public String getParameters(String xml)throws Exception 
    {
     
		try
        {
            // Unlike setParameters, a lookup failure is ignored here. The queries below then use
            // whatever dataCtlr holds, and any exception they raise becomes exception XML in the
            // catch at the end.
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception ex){}
        
        xmlProcessor  = new XMLProcessor();
        xmlProcessor.setDatamateDoc();
        xmlProcessor.setTransaction("ADVACINTRATES");
       
        String returnValue = null;
        RowSet rowSet = null;
        String sellist ="";
        String[] values = new String[4];
        HashMap htable = new HashMap();
        String bank = null;
        String branch = null;
        String dba = null;
        String accNo = null;
        String modType=null;
        try
        {
     		xmlProcessor.setParseDoc(xml);
      	    htable = new HashMap();
          	htable = (HashMap)xmlProcessor.getChildElements("ADVACINTRATES").get("NEW");
         	// Each key is optional in the request; an absent one leaves its variable null.
         	if(htable.containsKey("BANK"))
       		{
           		 bank = (String)htable.get("BANK");          
       		}
       		if(htable.containsKey("BRANCH"))
       		{
           		 branch = (String)htable.get("BRANCH");          
       		}
       		if(htable.containsKey("DBA"))
       		{
          		 dba = (String)htable.get("DBA");      
        	}
       		if(htable.containsKey("ACCNO"))
       		{
          		 accNo = (String)htable.get("ACCNO");
        	}    
        	
        	// The constant comes first, so a missing ACCNO simply selects the else branch.
        	if("Y".equalsIgnoreCase(accNo))
        	{
        	
        	   modType = (String)htable.get("MODULE");
        	   String scheme_m = (String)htable.get("SCHEME");
             	sellist = "SELECT accountno,namelong from accountmaster where module='"+escapeQuotes(modType)+"' and Bank='"+escapeQuotes(bank)+"' and Branch='"+escapeQuotes(branch)+"' and scheme='"+escapeQuotes(scheme_m)+"'";        
        		String resultString = null;
            	rowSet = dataCtlr.getRowSet(sellist);
            	resultString = xmlProcessor.buildResultSet(rowSet,"ACCOUNTNO");
            	returnValue = xmlProcessor.fetchXML(resultString);
        	}
        	else
        	{
           		// DBA is required in this branch, and a missing one throws a NullPointerException
           		// that becomes exception XML. DBA and SUPER run the same query; any other value
           		// leaves rowSet null when it is passed to buildResultSet.
           		if(dba.equalsIgnoreCase("DBA"))
            	{
                 	// The join on ACCOUNTISN leaves out rows of accounts with status C. LPAD to
                 	// width 4 orders short numeric codes by value, for example '   9' sorts before
                 	// '  12'.
                 	sellist = "SELECT   a.bank, a.branch, a.module, a.scheme, a.accountno, a.interestcode, " +
							" a.effectivedate, a.basecode, a.differential, a.slabamount, " + 
							" a.slabfactor, a.multiplefactor, a.ratesper " +
				"\tFROM advacintrates a, accountmaster b" +
				"\tWHERE a.bank = '"+escapeQuotes(bank)+"' "+
				" AND a.branch = '"+escapeQuotes(branch)+"' "+
				" AND a.ACCOUNTISN = b.ACCOUNTISN "+
				" AND b.accountstatus <> 'C' "+
				" ORDER BY LPAD (a.module, 4), LPAD (a.scheme, 4), a.accountno, a.effectivedate";
             	rowSet = dataCtlr.getRowSet(sellist);
             	}
             	 else if(dba.equalsIgnoreCase("SUPER"))
            	{
                 	sellist = "SELECT   a.bank, a.branch, a.module, a.scheme, a.accountno, a.interestcode, " +
							" a.effectivedate, a.basecode, a.differential, a.slabamount, " + 
							" a.slabfactor, a.multiplefactor, a.ratesper " +
				"\tFROM advacintrates a, accountmaster b" +
				"\tWHERE a.bank = '"+escapeQuotes(bank)+"' "+
				" AND a.branch = '"+escapeQuotes(branch)+"' "+
				" AND a.ACCOUNTISN = b.ACCOUNTISN "+
				" AND b.accountstatus <> 'C' "+
				" ORDER BY LPAD (a.module, 4), LPAD (a.scheme, 4), a.accountno, a.effectivedate";
             	rowSet = dataCtlr.getRowSet(sellist);
             	}
              String resultString = xmlProcessor.buildResultSet(rowSet,"ADVACINTRATES");

			// Selects distinct scheme rows for the branch with their module description, limited
			// to modules of this bank whose product type is not OT.
			sellist = "SELECT distinct a.FLTNGRATEAPLCBL,a.RATECODE,a.MODULE,a.SCHEME,a.name,b.description from SCHEMEDEFINITIONS a,moduletypes b where a.module=b.module and a.Bank='"+escapeQuotes(bank)+"' and a.Branch='"+escapeQuotes(branch) +"'"+
							" and a.bank=b.bank and a.MODULE IN (SELECT MODULE FROM MODULETYPES WHERE BANK='"+escapeQuotes(bank)+"' AND PRODUCTTYPE NOT IN ('OT'))";
            rowSet = dataCtlr.getRowSet(sellist);
            String resultString1 = xmlProcessor.buildResultSet(rowSet,"MODULETYPES");
                
            sellist = "SELECT INTERESTCODE,DESCRIPTION from INTERESTMASTER where BANK='"+escapeQuotes(bank)+"'";
            rowSet = dataCtlr.getRowSet(sellist);
            String resultString2 = xmlProcessor.buildResultSet(rowSet,"INTERESTMASTER");
                
             sellist = "SELECT BASECODE,DESCRIPTION from BASERATEMASTER where BANK='"+escapeQuotes(bank)+"'";
             rowSet = dataCtlr.getRowSet(sellist);
             String resultString3 = xmlProcessor.buildResultSet(rowSet,"BASERATEMASTER");
                
             // fetchXML receives the four result strings in this fixed order: rate rows, module
             // types, interest master, base rate master.
             values[0] = resultString;
             values[1] = resultString1;
             values[2] = resultString2;
             values[3] = resultString3;
             returnValue = xmlProcessor.fetchXML(values);
              
        	}
        	
        	
        	
        }
        catch(Exception ex)
        {
            return xmlProcessor.generateExceptionXML(ex);
        }
        return returnValue;

    }
    
    /**
     * Fetches the maximum-slab rate row of an account for the given effective date and interest code.
     * @param bankId
     * @param branchId
     * @param moduleType
     * @param schemeCode
     * @param accNo
     * @param effectivDate
     * @param interestCode
     * @return the matching rate, or null if none is found
     * @throws RemoteException
     */
    private LoanAcctIntRate getRate(String bankId, String branchId,String moduleType,String schemeCode,String accNo, Date effectivDate,String interestCode)
		throws RemoteException
    {
        QueryByExample query = new QueryByExample();
        // The class object is loaded on first use and cached in the static field; the fields set
        // on the example object below describe the row sought.
        LoanAcctIntRate acctIntRate = (LoanAcctIntRate)query.makeExamplePO(loanAcctIntRateClass == null ? (loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass);
        LoanAcctIntRate out = null;
        acctIntRate.setBank(bankId);
        acctIntRate.setBranch(branchId);
        acctIntRate.setModule(moduleType);
        acctIntRate.setScheme(schemeCode);
        acctIntRate.setAcctNo(accNo);
        acctIntRate.setEffectiveDate(effectivDate);
        // Fixing the slab amount at 999999999 selects the maximum slab row written by the INSERT
        // path.
        acctIntRate.setSlabAmount(999999999);
        acctIntRate.setInterestCode(interestCode);
        try
        {
            // SQL errors are wrapped in DMEjbException with the table name as a parameter, while
            // RemoteException passes to the caller.
            out = (LoanAcctIntRate)getDataMgr().getPO(query);
        }
        catch(SQLException sqle)
        {
            Object[] params = {"ADVACINTRATES"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), sqle);
        }
        return out;
    }
    
 /**
  * Counts rate rows for the account, date and interest code, with the slab amount compared by
  * restriction code 7; the INSERT path acts only when the result is 1.
  */
 private int countRates(String bankId, String branchId,String moduleType,String schemeCode,String accNo, Date effectivDate,double slabAmount,String interestCode)
		throws RemoteException
    {
        QueryByExample query = new QueryByExample();
        LoanAcctIntRate acctIntRate = (LoanAcctIntRate)query.makeExamplePO(loanAcctIntRateClass == null ? (loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass);

        acctIntRate.setBank(bankId);
        acctIntRate.setBranch(branchId);
        acctIntRate.setModule(moduleType);
        acctIntRate.setScheme(schemeCode);
        acctIntRate.setAcctNo(accNo);
        acctIntRate.setEffectiveDate(effectivDate);
        acctIntRate.setSlabAmount(slabAmount);
        acctIntRate.setInterestCode(interestCode);
        query.addRestriction("SlabAmount",7);
        
        int totRecords = 0;
        
        try
        {
            totRecords = getDataMgr().getCountRows(query);
        }
        catch(SQLException sqle)
        {
            Object[] params = {"ADVACINTRATES"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), sqle);
        }        
        return totRecords;
    }

    /**
     * Sets the differential on the maximum slab row of the account for the given date and interest
     * code.
     */
    private void updateDifferential(String bankId, String branchId,String moduleType,String schemeCode,String accNo, Date effectivDate,String interestCode,double differential)
		throws RemoteException
    {
        QueryByExample query = new QueryByExample();
    	LoanAcctIntRate acctIntRate = (LoanAcctIntRate)query.makeExamplePO(loanAcctIntRateClass == null ? (loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass);

        acctIntRate.setBank(bankId);
        acctIntRate.setBranch(branchId);
        acctIntRate.setModule(moduleType);
        acctIntRate.setScheme(schemeCode);
        acctIntRate.setAcctNo(accNo);
        acctIntRate.setEffectiveDate(effectivDate);
        acctIntRate.setSlabAmount(999999999);
        acctIntRate.setInterestCode(interestCode);
        
        // The value object has its primitives initialised as null, and the differential is the
        // only value then set on it before it is passed to updatePO.
        LoanAcctIntRate acctIntRateVal = new LoanAcctIntRate();
        acctIntRateVal.initPrimitivesAsNull();
        acctIntRateVal.setDifferential(differential);
        
        
        try
        {
            getDataMgr().updatePO(acctIntRateVal, query);
        }
        catch(SQLException sqle)
        {
            Object[] params = {"ADVACINTRATES"};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqle);
        }        
        return;
    }
    
	/**
	 * Shared, lazily assigned class object for LoanAcctIntRate, used by each query helper here;
	 * loadClass runs only while it is null.
	 */
	public static Class loanAcctIntRateClass;
    
   	/**
   	 * Copies the account identity from the rate row and stamps the request user as both operator
   	 * and authoriser, together with the request date and machine.
   	 */
   	private AuditTrail createAuditTrail(String userName,Date currentDate,String machineName,long custIsn,LoanAcctIntRate linterestRate)
    {
    	AuditTrail activity = new AuditTrail();
    	activity.setBank(linterestRate.getBank());
    	activity.setBranch(linterestRate.getBranch());
    	activity.setModule(linterestRate.getModule());
    	activity.setScheme(linterestRate.getScheme());
    	activity.setAcctNo(linterestRate.getAcctNo());
    	activity.setAcctIsn(linterestRate.getAcctIsn());
		activity.setCustIsn(custIsn);
    	activity.setOperatorId(userName);
    	activity.setAuthoriserId(userName);
    	activity.setApplicationDate(currentDate);
    	activity.setMachineId(machineName);
    	
    	return activity;
    }
    
    
    /**
     * Unlike getRate, sets no slab amount or interest code, so every slab row of the account on
     * that date is returned; the DELETE path uses this to audit each row it removes.
     */
    private LoanAcctIntRate[] getRates(String bankId, String branchId,String moduleType,String schemeCode,String accNo, Date effectivDate)
		throws RemoteException
    {
        QueryByExample query = new QueryByExample();
        LoanAcctIntRate acctIntRate = (LoanAcctIntRate)query.makeExamplePO(loanAcctIntRateClass == null ? (loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass);
        LoanAcctIntRate[] out = null;
        acctIntRate.setBank(bankId);
        acctIntRate.setBranch(branchId);
        acctIntRate.setModule(moduleType);
        acctIntRate.setScheme(schemeCode);
        acctIntRate.setAcctNo(accNo);
        acctIntRate.setEffectiveDate(effectivDate);
        
        try
        {
            out = (LoanAcctIntRate[])getDataMgr().getPOList(query);
        }
        catch(SQLException sqle)
        {
            Object[] params = {"ADVACINTRATES"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), sqle);
        }
        return out;
    }
    
    
    //to get the main manager bean instance.
    private IMainMgr getMainMgr()
    {
        // Each call builds a new EJBHomeCache, looks up the home at the DMServers address and
        // creates a new bean; remote and create failures become DMEjbException.
        try
        {
            IMainMgrHome mainMgrHome = (IMainMgrHome)new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome", "IMainMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return mainMgrHome.create();

        }
        catch (RemoteException re)
        { throw new DMEjbException(new ExCode("remote.call.failed"), re); }
        catch (CreateException ce)
        { throw new DMEjbException(new ExCode("home.create.failed"), ce); }
    }

    /**
     * Performs the same lookup as getMainMgr for the data manager, using no.data.ctrl as the code
     * when the bean cannot be created.
     */
    private IDataMgr getDataMgr()
    {
        try
        {
            IDataMgrHome dataMgrHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return dataMgrHome.create();

        }
        catch (RemoteException re)
        { throw new DMEjbException(new ExCode("remote.call.failed"), re); }
        catch (CreateException ce)
        { throw new DMEjbException(new ExCode("no.data.ctrl"), ce); }    
    }

    /**
     * Doubles every single quote so the value stays inside one SQL string literal, for example
     * ab'c becomes ab''c. Null is returned as null, which string concatenation writes as the text
     * null.
     */
    private static String escapeQuotes(String value)
    {
        if(value == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for(int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if(c == '\'')
            {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers need
     * no catch.
     */
    public static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cfne)
        {
            throw new NoClassDefFoundError(cfne.getMessage());
        }
    }
    
}
