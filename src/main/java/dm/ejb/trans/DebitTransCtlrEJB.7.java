package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Module;
import dm.persist.common.Scheme;

import java.sql.Date;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * A session bean that writes debit transfer batch headers and lines. batchDate is overwritten on
 * each call from the branch's CURRENTDAY.
 */
public class DebitTransCtlrEJB implements SessionBean {

    private  long      accountId;
    public Date        batchDate;
    public double      amount = 0.0;
    public  int        count  = 0;
    private  String   branchCode2;

   /**
    * Adds the transfer batch header and, when a header was added, the transfer batch line
    * for a debit transaction.
    * @param strBank bank of the batch
    * @param strBranch branch of the batch
    * @param strScheme scheme used to look up the nostro account
    * @param accountIsn ISN of the account
    * @param htblDetails transaction details
    * @param lngBatchNo transfer batch number
    * @param strPrntBank parent bank
    * @param strPrntBranch parent branch
    * @param strSource "acct" to read the account from AccountMaster, else it is read from htblDetails
    * @return the details returned when adding the header, or null when no header was added
    * @exception Exception Thrown if any exception occurs
    */
   public Hashtable addTransferBatchHeader(String strBank,String strBranch,String strScheme,long accountIsn,Hashtable htblDetails,long lngBatchNo,String strPrntBank,String strPrntBranch,String strSource) throws Exception
      {
         System.out.println("            in addTransferBatchHeader           :");
        Hashtable htblUpdate = null;
        DataCtlr exceptionHdr = null;
        DataCtlrHome dataCtlrHome = null;
        BtchHdrCtlrHome batchHome = null;
        BtchHdrCtlr batchRemote = null;

     EJBHomeCache homeCache=new EJBHomeCache();
     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
       exceptionHdr = dataCtlrHome.create();

     batchHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
       batchRemote = batchHome.create();

 GenerateTransferFromClosingCtlrHome generateTransferCtlrHome=null;
          generateTransferCtlrHome = (GenerateTransferFromClosingCtlrHome) homeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome","GenerateTransferFromClosingCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
generateTransferCtlrHome.create();

    try
    {
      String strAccModule=null,strAccScheme=null,strAccNo=null,strAccBank=null,strAccBranch=null;
      String strCurrCode=null;
      String strInstrType=null,strInstrCurr=null,strTxnIndicator=null ;
      String strPartls=null;
      String strTranStatus=null,strExTran=null;
      String strUserID=null,strOffrID=null,strTxnType=null;
      String strInUpdt=null;
      String strTxnCurr="";
      String strBaseCurr=null;
     String strRemoteTransBranch="";
     String strRemoteTransDL="";
     String strRemoteId="";
     String strRemoteIDCr="";
     String strRemoteTrans="";
      long  lngNostroAcctISN=0L;
      long  lngChequeNo=0;
      double dblTxnAmt=0;
      double dblLCYEqv=0, dblExRate=0;
           double dblNotnlRate=0;
      java.sql.Date dtChqDate=null;
      String strCloseProductType="";
      java.sql.Date dtValueDatingDate=null;
      RowSet rs=null;
      RowSet rs1=null;
      RowSet rsSet=null;
      Hashtable htblTrfrDetails=null;

         String tlDisbursement=null;
      String tdClosing="";
      String strCurrencyCode=null;
      if(htblDetails.containsKey("dtValueDatingDate"))
      {
     	 dtValueDatingDate = (java.sql.Date)htblDetails.get("dtValueDatingDate");
      }
      // tlDisbursement is null when the key is absent, and only "true", ignoring case, is passed
      // on.
      tlDisbursement= (String) htblDetails.get("tlDisbursement");
      
       if(htblDetails.containsKey("tlDisbursement")){
    	     tlDisbursement= (String) htblDetails.get("tlDisbursement");
    	     
         }
      
      // "acct", in any case, reads the account by ISN. Any other value takes the account fields
      // from htblDetails.
      if(strSource.equalsIgnoreCase("acct"))
      {
        try
         {
          
          StringBuffer sbQuery=new StringBuffer();     
      sbQuery.append("Select  BANK, BRANCH, MODULE, SCHEME,"+" ACCOUNTNO, ACCOUNTISN, CURRENCYCODE") ;
      sbQuery.append(" from AccountMaster where ACCOUNTISN=");
      sbQuery.append(accountIsn);
      sbQuery.append("");
      String strQuery=sbQuery.toString();
         rs1 = exceptionHdr.getRowSet(strQuery);
         
         // Check that a row exists, then rewind so the next() after the try lands on the first
         // row. Any failure here, including an empty result, is reported as "No Records found in
         // Account Master".
         rs1.beforeFirst();
         if(!(rs1.next()))
          {
            throw new EJBException("No Records found in Account Master");
          }
           rs1.beforeFirst();
         }
         catch(Exception e)
         {
          throw new EJBException("No Records found in Account Master");
         }

         rs1.next();

        strCurrencyCode=rs1.getString("CurrencyCode");
        strAccBank=rs1.getString("Bank");
        strAccBranch=rs1.getString("Branch");
         strAccModule=rs1.getString("Module");
       
            System.out.println("*****************strAccModule=*************** "+strAccModule );
        strAccScheme=rs1.getString("Scheme");
        strAccNo=rs1.getString("AccountNo");
      }
      else
      {
        strCurrencyCode=(String)htblDetails.get("strCurrencyCode");
        strAccBank=(String) htblDetails.get("Bank");
        strAccBranch=(String) htblDetails.get("Branch");
      strAccModule=(String) htblDetails.get("Module");

      System.out.println("strBank"+"--------------"+"strAccModule"+"---------:--->"+strAccModule);
      
        strAccScheme=(String) htblDetails.get("Scheme");
        strAccNo=(String)htblDetails.get("AccountNo");
      }

    try
    {

      System.out.println("strBank"+"--------------"+"debittrans"+"---------:--->"+strBank);
      System.out.println("strBranch"+"-------------"+"debittrans"+"----------:--->"+strBranch);
      
      StringBuffer sbQuery=new StringBuffer();
      sbQuery.append("SELECT * FROM BRANCHPARAMETERS where BANK='" + quoteLiteral(strBank)
                       +"'and  BRANCH='"+quoteLiteral(strBranch) +"'");
             if(htblDetails.containsKey("strCloseProductType"))
             {
               strCloseProductType=(String) htblDetails.get("strCloseProductType");
             }

      String strQuery1=sbQuery.toString();
      rs = exceptionHdr.getRowSet(strQuery1);

      try
      {
       if(rs.next())
       {

      }
      else
      {
        throw new Exception("No Record found");
      }
       rs.beforeFirst();
    }
    catch(Exception e)
    {
      throw new EJBException("no records found in branchparameters");
    }
    rs.beforeFirst();


    }
    catch(Exception e)
    {
      // The inner "no records found in branchparameters" message is kept when it is rethrown here.
      throw new EJBException(e.getMessage());
    }
     // The first BRANCHPARAMETERS row supplies the base currency and the batch date. batchDate is
     // then used for the header lookup and for the line.
     rs.next();
     strBaseCurr=rs.getString("BaseCurrency");
     batchDate=rs.getDate("CURRENTDAY");
     rs.beforeFirst();

      long trfrBatchNo=lngBatchNo;
      // This reads the same key as the non-"acct" branch above, so in that branch the account and
      // transaction currencies are always equal. Only the "acct" source can make them differ.
      strCurrCode=(String)htblDetails.get("strCurrencyCode");
      // Each of these unboxings needs its key present with the matching wrapper type. Otherwise
      // the failure surfaces as an EJBException from the outer catch.
      dblTxnAmt=((Double)htblDetails.get("dblTxnAmount")).doubleValue();
      dblExRate=((Double)htblDetails.get("dblExchRate")).doubleValue();
      dblLCYEqv=((Double)htblDetails.get("dblEquiAmount")).doubleValue();
      strTxnIndicator=(String)htblDetails.get("strTxnIndicator");
      lngChequeNo=((Long)htblDetails.get("lngChequeNo")).longValue();
      dtChqDate=(java.sql.Date)htblDetails.get("dtChequeDate");
      strInstrType=(String)htblDetails.get("strInstrCode");
      strPartls=(String)htblDetails.get("strParticulars");
      strExTran=(String)htblDetails.get("strExcptnlTxn");
      strTranStatus=(String)htblDetails.get("strTxnStatus");
      strUserID=(String)htblDetails.get("strUserID");
      strOffrID=(String)htblDetails.get("strOfficerID");
      dblNotnlRate=((Double)htblDetails.get("dblNotionalRate")).doubleValue();

      strTxnType=(String)htblDetails.get("strTxnType");
      strInstrCurr="";

       System.out.println("5404    batchRemote.getTrfrHdrBatchDetails("+trfrBatchNo+","+strBank+","+strBranch+","+batchDate);
       System.out.println("----------BEFORE---getTrfrHdrBatchDetails----------");	 
      // The header lookup must return strInUpdt and the rsTxnHdr row set. The cursor is placed on
      // its first row.
      htblTrfrDetails = batchRemote.getTrfrHdrBatchDetails(trfrBatchNo,strBank,strBranch,batchDate);
      System.out.println("----------AFTER---getTrfrHdrBatchDetails----------");	 
      strInUpdt=(String) htblTrfrDetails.get("strInUpdt");
      rsSet=(RowSet)htblTrfrDetails.get("rsTxnHdr");
                   rsSet.first();
      String strTxnCCYForTxnFloor="";       
          // The account currency, transaction currency and branch base currency must all match,
          // ignoring case, for "Normal". Both comparisons always run, so a null strCurrencyCode or
          // strBaseCurr throws and comes out as an EJBException. Example: account INR, transaction
          // INR, base INR gives "Normal"; an account in USD with base INR leaves the string empty.
          if(strCurrencyCode.equalsIgnoreCase(strCurrCode) & strBaseCurr.equalsIgnoreCase(strCurrencyCode))
          strTxnCCYForTxnFloor="Normal";

            // Only a non-normal transaction reads NOSTROACCTISN, and it reads it for the strScheme
            // argument, not for the account's own scheme. A normal transaction passes 0 as the
            // nostro ISN to the line.
            if(!strTxnCCYForTxnFloor.equalsIgnoreCase("normal"))
            {
               
                   try
      {
      StringBuffer sbQuery=new StringBuffer();
      sbQuery.append("Select  * from schemedefinitions where BANK='" + quoteLiteral(strBank)
                       +"'and BRANCH='"+quoteLiteral(strBranch) +"' and Scheme='"+quoteLiteral(strScheme)+ "'");
      String strQuery=sbQuery.toString();
      rs1 = exceptionHdr.getRowSet(strQuery);
      try
      {
       if(rs1.next())
       {

      }
      else
      {
        throw new Exception("No Record found");
      }
       rs1.beforeFirst();
    }
    catch(Exception e)
    {
      throw new EJBException("in client, no records found in blnSchDefcheck");
    }
    rs1.beforeFirst();


    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }
    rs1.next();
    lngNostroAcctISN=rs1.getLong("NOSTROACCTISN");

      }
             strTxnCurr=batchRemote.checkBatchCurrency(strCurrencyCode,strBaseCurr,strCurrCode,strTxnCCYForTxnFloor);
             Hashtable hValues=null;

         // This flag is always false here, so the block below always runs and hValues is never
         // null when the header is added.
         boolean isValueDatedTxn=false;	

            if(!isValueDatedTxn)
			{
                   hValues=new Hashtable();
               hValues.put("strAccBank",strBank);
               hValues.put("strAccBranch",strBranch);
               hValues.put("strTxnIndicator",strTxnIndicator);
               // Both batch number keys carry the same transfer batch number.
               hValues.put("lngBatchNo",new Long(trfrBatchNo));
               hValues.put("lngTrfrBatchNo",new Long(trfrBatchNo));
               hValues.put("dblTxnAmt",new Double(dblTxnAmt)); 
               hValues.put("strTxnType",strTxnType);
               hValues.put("dtCurrentday",batchDate);
               hValues.put("dblLCYEqv",new Double(dblLCYEqv));
               hValues.put("strInstrType",strInstrType);
               hValues.put("strCurrCode",strCurrCode);
               if((tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
              { 
                	hValues.put("tlDisbursement",tlDisbursement);
                }
               
        	   strRemoteTransBranch			= (String)htblDetails.get("RemoteTransBranch");
        	   if((strRemoteTransBranch != null)&&(!strRemoteTransBranch.equalsIgnoreCase("")))
        	   {
           		 	hValues.put("RemoteTransBranch",strRemoteTransBranch);
        	   }
        	   strRemoteId = (String) htblDetails.get("RemoteTxnId");
        	   if((strRemoteId != null)&&(!strRemoteId.equalsIgnoreCase("")))
        	   {
        		   hValues.put("RemoteId", strRemoteId); 
        	   }
        	   strRemoteTrans = (String) htblDetails.get("remoteTrans");            	   
        	   
        	   if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase("")))
        	   {
        		   
        		   hValues.put("remoteTrans", strRemoteTrans);
        	   }
        	   
        		// pygmyClosing is passed only as "TRUE", ignoring case. DLBLClosing also brings
        		// RemoteTransBranchDL when that value is non-blank.
        		tdClosing = (String) htblDetails.get("pygmyClosing");
        		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
        		   {
        			   if(tdClosing.equalsIgnoreCase("TRUE"))
        			   {
        				   hValues.put("pygmyClosing", tdClosing);
        			   }
        		   }
        		   
        		tdClosing = (String) htblDetails.get("DLBLClosing");
     		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
     		   {
     			   if(tdClosing.equalsIgnoreCase("TRUE"))
     			   {
     				   hValues.put("DLBLClosing", tdClosing);
     				   strRemoteTransDL			= (String)htblDetails.get("RemoteTransBranchDL");
     		        	   if((strRemoteTransDL != null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
     		        	   {
     		           		 	hValues.put("RemoteTransBranchDL",strRemoteTransDL);
     		        	   }
     			   }
     		   }        			
			   // "I" from the header lookup adds status, a zero token and the user and officer
			   // ids. Any other value sends the parent bank and branch instead. A null strInUpdt
			   // throws here.
			   if(strInUpdt.equals("I"))
               {
               hValues.put("strTranStatus",strTranStatus);
               hValues.put("lngTokenNo",new Long(0));
               hValues.put("strUserID",strUserID);
               hValues.put("strOffrID",strOffrID);
               }
               else
               {
                  hValues.put("strPrntBank",strPrntBank);
                  hValues.put("strPrntBranch",strPrntBranch);
               }

           // The remote debit keys are set only when both remoteFlag and RemoteBranch are present.
           // RemoteTxnId is forced to "" only when it is absent or blank. A non-blank id reaches
           // the header through RemoteId instead.
           if( htblDetails.containsKey("remoteFlag"))	
           {

	      if( htblDetails.containsKey("RemoteBranch"))
	      {
		      hValues.put("remoteFlag","true");
		       hValues.put("RemoteBranch",htblDetails.get("RemoteBranch"));
		      hValues.put("OtherBranch",htblDetails.get("RemoteBranch"));
		       if( htblDetails.containsKey("RemoteTxnId"))
	    	   {
	    		   strRemoteId = (String) htblDetails.get("RemoteTxnId");
	    		   if(strRemoteId.trim().length() == 0)
		   		    {
		   	    		  hValues.put("RemoteTxnId","");
		   	           
		   		    }
	    	   }
	    	   else
	   		{
	   	    		  hValues.put("RemoteTxnId","");
	   		}
	      }
           }
           
           // Same rule for the credit side. Both RemoteFlagCr and remoteBranchCr must be present.
           if(htblDetails.containsKey("RemoteFlagCr") && htblDetails.containsKey("remoteBranchCr"))
   		{
		   hValues.put("RemoteFlagCr","true");
	       hValues.put("remoteBranchCr",htblDetails.get("remoteBranchCr"));
	       hValues.put("OtherBranchCr",htblDetails.get("remoteBranchCr"));
	       if(	   htblDetails.containsKey("remoteTxnIdCr"))
	       {
	    	   strRemoteIDCr = (String)htblDetails.get("remoteTxnIdCr");
	    	   if(strRemoteIDCr.trim().length() == 0)
	    		{
	    			hValues.put("remoteTxnIdCr","");
	    		}
	       }
	       else
		{
			hValues.put("remoteTxnIdCr","");
		}
   		}
   		
   		if( htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
   		{
   			hValues.put("tlDisburseRemoteCredtAcct","");
   		}
   		
   		if(htblDetails.containsKey("tlDisburseRemoteMarginAcct"))
   		{
   			hValues.put("tlDisburseRemoteMarginAcct","");
   		}
               
                }
               if((tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
              { 
                  	hValues.put("tlDisbursement",tlDisbursement);
                }
              
                 System.out.println("***111 ********n got the htblUpdate\n"+hValues);
            // The account branch is replaced by the credit-side remote branch before the scheme
            // lookup, so the scheme is resolved at that branch.
            if(htblDetails.containsKey("remoteBranchCr"))
            if(htblDetails.get("remoteBranchCr")!=null)
                {
			strAccBranch=(String) htblDetails.get("remoteBranchCr");
                }

         Scheme scheme = AppParams.getImplementedScheme( strAccBank,strAccBranch,
		   strAccModule,strAccScheme);
	Module modle = AppParams.getModule( strAccBank, strAccModule );

System.out.println(" 5514 batchRemote.addCshTransBtchHdrNew");

        // There are three outcomes. A "true" tlDisbursement always adds the header. A term-loan
        // module with interest as-and-when adds none unless the closing product type is also TL,
        // and the method then returns null. Anything else adds the header and carries a non-empty
        // closing product type.
        if( (tlDisbursement!=null)&&(tlDisbursement.equalsIgnoreCase("true")))
         { 
        	 htblUpdate   = batchRemote.addCshTransBtchHdrNew(hValues,strInUpdt,isValueDatedTxn);	
         }
else    if((scheme.getInterestAsAndWhen().equalsIgnoreCase("A")) && (modle.getProductType().equalsIgnoreCase("TL")) &&  !(strCloseProductType.equalsIgnoreCase("TL")))
         { 
       	 // no header is added for a term loan scheme with interest as and when
        } 
        else
        { 
       	 if(strCloseProductType!=null && !strCloseProductType.equalsIgnoreCase(""))
                  hValues.put("strCloseProductType",strCloseProductType);
       	 htblUpdate   = batchRemote.addCshTransBtchHdrNew(hValues,strInUpdt,isValueDatedTxn);	
         }	

          	// The line is added only after a header was added. The header result must hold
          	// intCRSrNo, intDRSrNo and intSrNo as Integers, or the unboxing throws.
          	if(htblUpdate != null)
           	{
           		System.out.println("5514 AFTER  batchRemote.addCshTransBtchHdrNew" + htblUpdate); 
	  
	          	int intCRSrNo = ((Integer)htblUpdate.get("intCRSrNo")).intValue();
		    	int intDRSrNo = ((Integer)htblUpdate.get("intDRSrNo")).intValue();
			    int intSrNo = ((Integer)htblUpdate.get("intSrNo")).intValue();
			    
			    String tlDisbursement1=(String) htblUpdate.get("tlDisbursement");

                	System.out.println("intCRSrNo  -   " + intCRSrNo);
                	System.out.println("intDRSrNo  -   " + intDRSrNo);
                	System.out.println("intSrNo    -   " + intSrNo);

			    if((tlDisbursement1!=null) &&(tlDisbursement1.equalsIgnoreCase("true")))
			    { 
			        hValues.put("tlDisbursement",tlDisbursement1);
			    }

        Hashtable hLnValues=new Hashtable();
                hLnValues.put("strAccBank",strAccBank);
                hLnValues.put("strAccBranch",strAccBranch);
                hLnValues.put("strAccModule",strAccModule);
                hLnValues.put("strAccScheme",strAccScheme);
                hLnValues.put("strAccAcctNo",strAccNo);
                hLnValues.put("lngAccAcctISN",new Long(accountIsn));
                hLnValues.put("lngBatchNo",new Long(trfrBatchNo));
                hLnValues.put("dtCurrentDay",batchDate);
                hLnValues.put("strCurrCode",strCurrCode);
                hLnValues.put("strInstrCurr",strInstrCurr);
                hLnValues.put("dblTxnAmt",new Double(dblTxnAmt));
                hLnValues.put("dblExRate",new Double(dblExRate));
                hLnValues.put("dblLCYEqv",new Double(dblLCYEqv));
                hLnValues.put("dblNotnlRate",new Double(dblNotnlRate));
             
                hLnValues.put("intSrNo",new Integer(intSrNo));
               
                hLnValues.put("lngNostroAcctISN",new Long(lngNostroAcctISN));
                hLnValues.put("strInstrType",strInstrType);
                hLnValues.put("lngInstrNo",new Long(lngChequeNo));
                hLnValues.put("dtChqDate",dtChqDate);
                hLnValues.put("strTxnIndicator",strTxnIndicator);
                hLnValues.put("strPartls",strPartls);
                hLnValues.put("strTranStatus",strTranStatus);
                hLnValues.put("strExTran",strExTran);
                hLnValues.put("strUserID",strUserID);
                hLnValues.put("strOffrID",strOffrID);
                hLnValues.put("strTxnType",strTxnType);
                hLnValues.put("intCRSrNo",new Integer(intCRSrNo));
                hLnValues.put("intDRSrNo",new Integer(intDRSrNo));
                hLnValues.put("strPrntBank",strPrntBank);
                hLnValues.put("strPrntBranch",strPrntBranch);
                hLnValues.put("lngTrfrBatchNo",new Long(trfrBatchNo));
                hLnValues.put("strCloseProductType",strCloseProductType);
                strRemoteTransBranch			= (String)htblDetails.get("RemoteTransBranch");
                if((strRemoteTransBranch != null)&&(!strRemoteTransBranch.equalsIgnoreCase("")))
                     hLnValues.put("RemoteTransferBranch",strRemoteTransBranch);
                
                // RemoteId is read back from hValues, which only holds it when it was non-blank.
                strRemoteId = (String) hValues.get("RemoteId");
                if((strRemoteId != null)&&(!strRemoteId.equalsIgnoreCase("")))
                {
                         hLnValues.put("RemId", strRemoteId); 
                 }
               
                if(htblDetails.containsKey("dtValueDatingDate"))
                	 hLnValues.put("dtValueDatingDate",dtValueDatingDate);
                
         	    strRemoteTrans = (String) hValues.get("remoteTrans");            	   
        	   
                 if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase("")))
                 {
        		   
        		   hLnValues.put("remTrans", strRemoteTrans);
                 }
   
                 // These variables are reused for the remote account fields. The four fields are
                 // passed only when every one of them is non-null and non-empty.
                 strRemoteTrans= (String) htblDetails.get("remModule");
                 strRemoteTransDL = (String) htblDetails.get("remScheme");
                 strRemoteId = (String) htblDetails.get("remAccNo");
                     
                 String strRemoteTrans2= (String) htblDetails.get("remBranch");
                 
                 if((strRemoteTrans!= null)&&(!strRemoteTrans.equalsIgnoreCase(""))&&((strRemoteTransDL!= null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
                   &&
                   ((strRemoteId!= null)&&(!strRemoteId.equalsIgnoreCase(""))) && (strRemoteTrans2!= null)&&(!strRemoteTrans2.equalsIgnoreCase("")) )
                  
                    {
                		   
                		   hLnValues.put("remModule",strRemoteTrans);
                		   hLnValues.put("remScheme",strRemoteTransDL);
                		   hLnValues.put("remAccNo", strRemoteId);
                		   hLnValues.put("remBranch", strRemoteTrans2);
                	}
                        
           		tdClosing = (String) htblDetails.get("pygmyClosing");
             		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
            		   {
                			   if(tdClosing.equalsIgnoreCase("TRUE"))
            			   {
                				   hLnValues.put("pygmyClosing", tdClosing);
            			   }
            		   }
            		   
            		tdClosing = (String) htblDetails.get("DLBLClosing");
         		   if((tdClosing!= null)&&(!tdClosing.equalsIgnoreCase("")))
         		   {
         			   if(tdClosing.equalsIgnoreCase("TRUE"))
         			   {
         				   hLnValues.put("DLBLClosing", tdClosing);
         				   strRemoteTransDL			= (String)htblDetails.get("RemoteTransBranchDL");
             		        	   if((strRemoteTransDL != null)&&(!strRemoteTransDL.equalsIgnoreCase("")))
             		        	   {
             		           		 	hLnValues.put("RemoteTransBranchDL",strRemoteTransDL);
             		        	   }
         			   }
         		   }      		  

                 if((tlDisbursement1!=null)&&(tlDisbursement1.equalsIgnoreCase("true")))
                 { 
                   	hLnValues.put("tlDisbursement",tlDisbursement1);
                 }
                 // For a TD closing, the remote transaction id is copied from the first row of the
                 // header row set.
                 if(htblDetails.containsKey("FromTDClosing"))
                 {
                	if(rsSet != null)
                	{
                		if(rsSet.next())
                		{
                			rsSet.beforeFirst();
                   			rsSet.first();
                   			hLnValues.put("RemoteTxnID",rsSet.getString("REMOTETXNID"));
                		}
                	}
                 }
                 
                 // The order of these overrides decides which branch is later sent as
                 // RemoteBranch. remoteBranchCr, when present and non-null, wins over
                 // RemoteBranch, and RemoteBranch wins over the account branch. Example:
                 // RemoteBranch "B2" with remoteBranchCr "B3" sends "B3".
                 if(htblDetails.containsKey("RemoteBranch"))
                 {
                   	strAccBranch= (String) htblDetails.get("RemoteBranch");
                   	hLnValues.put("OtherBranch",htblDetails.get("RemoteBranch"));
                 }
                 
                if(htblDetails.containsKey("tlDisburseRemoteMarginAcct"))
                   		hLnValues.put("tlDisburseRemoteMarginAcct","");
               
                if(htblDetails.containsKey("remoteBranchCr"))
                {
                		  if(htblDetails.get("remoteBranchCr")!=null)
                		  {
                			  strAccBranch=(String) htblDetails.get("remoteBranchCr");
                		  }
					   hLnValues.put("OtherBranchCr",htblDetails.get("remoteBranchCr"));
                }
              
                if(htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
                {
                				hLnValues.put("tlDisburseRemoteCredtAcct","");
                				hLnValues.put("RemoteTxnIDCr","");
                }
   
                if(  htblDetails.containsKey("tlDisburseRemoteMarginAcct")||htblDetails.containsKey("tlDisburseRemoteCredtAcct"))
		{
		   if(htblDetails.containsKey("remoteTransID"))
			   	 hLnValues.put("remoteTransID", htblDetails.get("remoteTransID")); 
		}
                
                if( htblDetails.containsKey("remoteFlag"))	
				{
                        System.out.println("Remote Branch...."+strAccBranch);
                		 hLnValues.put("RemoteBranch", strAccBranch);
				}
     
                 // The locker remote branch is passed only when it differs, ignoring case, from
                 // the strBranch detail.
                 if( htblDetails.containsKey("LCKRemoteBranch"))	
		{
			String strLCKRemoteBranch = (String)htblDetails.get("LCKRemoteBranch");
			if(!strLCKRemoteBranch.equalsIgnoreCase((String)htblDetails.get("strBranch")) )
			 		hLnValues.put("LCKRemoteBranch", strLCKRemoteBranch);
		}
                 // ModeOfTxn is passed only as "Y".
                 if( htblDetails.containsKey("ModeOfTxn"))	
		{
			String strModeOfTxn = (String)htblDetails.get("ModeOfTxn");
			if(strModeOfTxn.equalsIgnoreCase("Y"))
		   		hLnValues.put("LCKModeOfTxn", strModeOfTxn);
		}
		if(htblDetails.containsKey("LockerBranch"))	
			hLnValues.put("LockerBranch", (String)htblDetails.get("LockerBranch"));

             System.out.println("11111111 BEFORE addCshTransBtchLnNew 7 PARAM "+ hLnValues+ ","+ strTxnCurr+ ","+ isValueDatedTxn+","+ strCurrencyCode+","+  strBaseCurr+","+ strCurrCode +"," + lngNostroAcctISN);	
       // The nostro ISN is 0 for a normal transaction. strTxnCurr comes from checkBatchCurrency.
       batchRemote.addCshTransBtchLnNew(hLnValues,strTxnCurr, isValueDatedTxn, strCurrencyCode,  strBaseCurr, 
       	 strCurrCode, lngNostroAcctISN);	                                                                 
      
             System.out.println("---AFTER --addCshTransBtchLnNew-------");	
           	}

    }

    catch(Exception e)
    {
      
      // Every failure leaves as an EJBException that carries only the original message.
      throw new EJBException(e.getMessage());
    }

    return htblUpdate;
  }

/**
 * Single quotes are doubled for use inside a quoted SQL literal, so O'Neil becomes O''Neil. Null
 * stays null and is concatenated as the text "null".
 */
private static String quoteLiteral(String value)
  {
     return value == null ? null : value.replace("'", "''");
  }

/**
 * Keeps a running total and count in the bean's fields. Example: 10.5 then 4.5 gives amount 15.0
 * and count 2.
 */
private void addToTotal(double amount) throws Exception
  {
     this.amount = this.amount + amount;
     count++;

  }

}
