package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean handling debit transfers.
 */
public class DebitTransCtlrEJB implements  SessionBean
{
	private long accountId;
	/**
	 * Set by the caller before addNewTransferBatch; it is bean instance state shared across calls.
	 */
	public Date batchDate;
	private String description;


	/**
	 * Adds a debit entry to a transfer batch, creating the batch number when none is given.
	 * When modifying, the previous amounts and the previous transfer detail are reverted first.
	 * Returns the header values with intDrSerialNo, lngTrfrBtchNo and dblTotalDebitAmt set.
	 */
	public Hashtable addNewTransferBatch(DHash dhAcctISN,Hashtable htblHeaderDetail,DHash dhParam,DHash dhRemaining,DHash dhGL) throws Exception
      {
        Object Obj =null;
        String strBank 		= dhAcctISN.getString("strBank");
        String strBranch 	= dhAcctISN.getString("strBranch");
        String strScheme 	= dhAcctISN.getString("strScheme");
        long lngAcctISNNew	= dhAcctISN.getLong("lngAcctISN");
		String strPrntBank 	= dhAcctISN.getString("strPrntBank");
		String strPrntBranch= dhAcctISN.getString("strPrntBranch");
        double dblTxnAmount = dhParam.getDouble ("dblTxnAmount");
        long lngNewTrfrBtchNo=dhParam.getLong("lngTrfrBtchNo");
        double dblOldDrAmt	= dhParam.getDouble ("dblTotalDebitAmt");
        int intSrl			=dhParam.getInt("intDrSerialNo");
        String strException	= dhParam.getString("strException");
	    String strProductType =(String)dhParam.getString("strProductType");
	    String strCurrencyCode=(String)dhParam.getString("strAcctCurrencyCode");
	    String strKey = "acct" ;
	    
	  SimpleDateFormat sdf =  new SimpleDateFormat ("dd-MMM-yyyy") ;
	  // Defaults to "acct" unless the caller passes strKey.
	  if  (dhParam.containsKey("strKey")) strKey = dhParam.getString("strKey");

	 	  Hashtable returnValues =null;
	  // These creates run outside the try, so their failures reach the caller unwrapped.
	  DataCtlr dataCtlr			   =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	  CalculateCtlr calculateCtlr  = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
	  MainCtlr mainCtlr			   =((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
	  int statusFlag=0;

        try{

			System.out.println("addNewTransferBatch, batch number : "+ lngNewTrfrBtchNo);
			System.out.println("dhTransParam >>>>>>>>>> : "+ dhParam);


            // while modifying, revert the previous amounts and delete the previous details


            if (dhParam.containsKey("blnModify") && dhParam.getBoolean("blnModify") )
            	{
            	System.out.println("dhTransParam while modifying>>>>>>>>>> : "+ dhParam);


            	 // The reverted amount comes from key dblOldDrAmt, while the local dblOldDrAmt
            	 // holds dblTotalDebitAmt; keep the two keys apart when changing either.
            	 double dblOldTxnAmount = dhParam.getDouble ("dblOldDrAmt");
            	 Date dtOldDate=(Date)dhParam.get("dtCurrentDate") ;


            	 Vector vecType = new Vector() ;
				 Vector vecValue = new Vector() ;

				vecType.addElement("double") ;
			    vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("long") ;
			    vecType.addElement("Date") ;

			    vecValue.addElement(String.valueOf(dblOldTxnAmount)) ;

                    vecValue.addElement(strBank) ;
                    vecValue.addElement(strBranch) ;
                    // The revert uses the batch number as passed, before one is generated below,
                    // so a modify call must carry the existing batch number.
                    vecValue.addElement(String.valueOf(lngNewTrfrBtchNo)) ;
                    vecValue.addElement(dtOldDate);


                System.out.println("vecValue for updating transfer header: "+vecValue);

                dataCtlr.updateRecord(333,vecType,vecValue);

				System.out.println("After vecValue for updating transfer header: ");

				// dhRemaining must hold lngAcctISNOld when modifying; the old account, not the new
				// one, gets its amount reverted.
				long lngAcctISNOld = dhRemaining.getLong("lngAcctISNOld");

				vecType = new Vector() ;
				vecValue = new Vector() ;

					vecType.add("double") ;
					vecValue.add(String.valueOf(dblOldTxnAmount)) ;

					vecType.add("String") ;
					vecValue.add(strBank) ;

					vecType.add("long") ;
					vecValue.add(String.valueOf(lngAcctISNOld)) ;


				dataCtlr.updateRecord(3030,vecType,vecValue);

				int intSerial = dhParam.getInt("intSrlNo");

   		 		// Removes this serial's detail for the branch's current day, then the next delete
   		 		// removes it by serial alone. Both run before the entry is added again.
   		 		deleteTransferDetail(strBank, strBranch, lngNewTrfrBtchNo, intSerial );




				 Vector vecTypeDel   = new Vector() ;
			     Vector vecValueDel   = new Vector() ;
			     vecTypeDel.addElement("String") ;
			     vecTypeDel.addElement("String") ;
			     vecTypeDel.addElement("int") ;
			     vecTypeDel.addElement("long") ;

                 vecValueDel.addElement(strBank);
                 vecValueDel.addElement(strBranch);
                 vecValueDel.addElement(String.valueOf(intSerial));
                 vecValueDel.addElement(String.valueOf(lngNewTrfrBtchNo)) ;

                System.out.println("vecValueDel for deleting transfer Detail as per srl no.: "+vecValueDel);

                dataCtlr.deleteRecord(5041,vecTypeDel,vecValueDel);

				System.out.println("After vecValueDel for deleting transfer Detail as per srl no.");


					}//end of if for deletion in header,A/cMaster and transferdetail while modifying


          	// A batch number of 0 means start a new batch.
          	if (lngNewTrfrBtchNo==0)
          	{
	  			 lngNewTrfrBtchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
            }


                        System.out.println("After ---------------b4-addTransferBatchHeader---------strBank" +strBank);

            returnValues = addTransferBatchHeader(strBank,strBranch,strScheme,lngAcctISNNew,htblHeaderDetail,lngNewTrfrBtchNo,strPrntBank,strPrntBranch,strKey);

                    System.out.println("After ---------------after-addTransferBatchHeader---------strBank" +strBank);

			// The debit counter goes up by one per added entry; an incoming 3 is returned as 4.
			intSrl=intSrl+1;
			// intSrNo from the header result keys every detail row update below; it is separate
			// from the running debit counter intSrl.
			int intSrNo=(Integer)returnValues.get("intSrNo");
			returnValues.put("intDrSerialNo",new Integer(intSrl));
			returnValues.put("lngTrfrBtchNo",new Long(lngNewTrfrBtchNo));
			returnValues.put("dblTotalDebitAmt",new Double(dblTxnAmount));

			String strStatus="P";
			// lngChequeNo must be present as a Long, since unboxing a missing value throws; 0
			// means no cheque.
			long lngChqNo=(Long)htblHeaderDetail.get("lngChequeNo");
 			String strUser=(String )htblHeaderDetail.get("strUserID");

 			// batchDate must be set on the bean before this call. Formatting a null date throws,
 			// and the whole call then fails.
 			String strcurrdate = sdf.format(batchDate);

	// on modification, release the previously used cheque

			if(dhRemaining.size()>0)
        	{

				long lngActisnOld = dhRemaining.getLong("lngAcctISNOld");
				long lngChqNoOld = dhRemaining.getLong("lngChequeOld");
				String strSeriesOld = dhRemaining.getString("strCheqSerOld");


				System.out.println("dhModification="+dhRemaining);
				System.out.println("lngChqNo="+lngChqNo);

				// The old cheque goes back to status 'I' only if one existed and its number
				// differs from the new one. If the same number is reused, the step below marks it
				// 'P' again.
				if(lngChqNoOld!=0 && lngChqNoOld!=lngChqNo )
 				{
					String strChqChangeAgain="update ChqLeafDetails Set ChequeStatus ='";
						strChqChangeAgain+=""+"I"+"'  where AccountISN= "+lngActisnOld;
						strChqChangeAgain+=" AND ChequeNo = "+lngChqNoOld;
						strChqChangeAgain+=" and SERIES = '"+escapeQuotes(strSeriesOld)+"'";

					statusFlag=dataCtlr.updateRecord(strChqChangeAgain);

					if(statusFlag==0)
						throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);
				}
			}

        if(lngChqNo!=0)
 		{
			// if chequeno is present than update chqleafdetails
			String strChqChange="update ChqLeafDetails Set ChequeStatus ='";
				strChqChange+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
				strChqChange+=" AND ChequeNo = "+lngChqNo;
				strChqChange+=" and SERIES = '"+escapeQuotes((String )htblHeaderDetail.get("strChequeSeries"))+"'";

			      statusFlag=dataCtlr.updateRecord(strChqChange);


			 // Zero rows updated means the cheque leaf was not found for this account, number and
			 // series, and the call aborts.
			 if(statusFlag==0)
			 throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);


			 	Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("String") ;
			    vecType.addElement("long") ;
			    vecType.addElement("Date") ;
			    vecType.addElement("int") ;


				vecValue.addElement((String )htblHeaderDetail.get("strChequeSeries")) ;
				vecValue.addElement(strBank) ;
				vecValue.addElement(strBranch) ;
				vecValue.addElement(new Long(lngNewTrfrBtchNo)) ;
				// The cheque link is keyed on batchDate, so it must be the same batch date the
				// header was written with.
				vecValue.addElement(batchDate) ;
				vecValue.addElement(new Integer(intSrNo)) ;

			 		statusFlag=dataCtlr.updateRecord(10204,vecType,vecValue);
	        }//end of if chq # is not null

			 System.out.println("this  is increasing the ShadowBalDebit  of new account " +
			 "B4 Update AccountMaster strProductType ==== "+strProductType);

			// Shadow debit grows only for product types other than "OT"; strProductType must not
			// be null.
			if(!strProductType.equals("OT"))
 				{
 					String strQueryAcct ="Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+dblTxnAmount ;
                    strQueryAcct +=" where AccountISN="+lngAcctISNNew+"";



						System.out.println("uncomented now...strQueryAcct -    "+strQueryAcct);

                     statusFlag			=dataCtlr.updateRecord(strQueryAcct);
                     if( statusFlag ==0)
						throw new EJBException ("AccountMaster not updated");
				}


              // An empty strException means no exception code; null is not accepted.
              if(!strException.equals(""))
              {

                     String strQuery ="Update TransferDetail Set ExceptionCode = '"+escapeQuotes(strException)+"'";
                     strQuery  		+=" Where BatchNo = "+lngNewTrfrBtchNo+"";
                     strQuery       +=" and Bank = '"+escapeQuotes(strBank)+"'";
                     strQuery       +=" AND Branch = '"+escapeQuotes(strBranch)+"'";
					 strQuery       +=" and serialno=" +intSrNo+"";

                     statusFlag			=dataCtlr.updateRecord(strQuery);

                     if( statusFlag ==0)
						throw new EJBException ("TransferDetail not updated");
               }
				// insert the GL entries for multiple debit GLs
				if(!(dhGL == null || dhGL.isEmpty())){
					 DHash dhPk = new DHash();
					 dhPk.putString ("Bank",strBank);
					 dhPk.putString ("Branch",strBranch);
					 dhPk.putString ("TxnType","T");
					 dhPk.putLong("BatchNo",lngNewTrfrBtchNo);
					 dhPk.putString ("Status","E");
					 dhPk.putString ("action","I");
					 dhPk.putLong("IwTxnNo",intSrNo);
		                                ArrayList al= new ArrayList();
			                        al.add(dhGL);
			                  
			    			mainCtlr.insertGLRec(al,dhPk) ;
			  }
				 }

		  catch (Exception ex)
          {
                       throw new EJBException(ex.getMessage());
          }
		  finally

        	{
            Obj = null;
            strBank 		= null;
	        strBranch 	= null;
	        strScheme 	= null;
            lngAcctISNNew	= 0;
			strPrntBank 	= null;
			strPrntBranch= null;
	        dblTxnAmount =0;
	        lngNewTrfrBtchNo=0;
	        dblOldDrAmt	= 0;
	        intSrl			=0;
	        strException	= null;
		    strProductType =null;

		    strKey = null ;
		    sdf =  null;

	  dataCtlr=null;
	  calculateCtlr=null;
          }

       	 return returnValues;
       }

	// Deletes a transfer detail of the current day while modifying a transfer
	private void deleteTransferDetail(String strBank,String strBranch,long lngNewTrfrBtchNo,int intSrNo ) throws Exception
	{
		DataCtlr dataCtlr=null;
		String strtransfercode="T";

		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// Only detail rows dated the branch's current day are deleted, for transfer code "T".
		Date dtCurrDay = AppParams.getBranchParam(strBank,strBranch).getCurrentDay();




		Vector vecValue = new Vector();
		Vector vecType = new Vector();

				vecType.add("String");
		        vecType.add("String");
		        vecType.add("String");
				vecType.add("Long");
				vecType.add("Long");
				vecType.add("Date");

				vecValue.add(strBank);
				vecValue.add(strBranch);
				vecValue.add(strtransfercode);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				// The int serial is widened to Long to match the declared "Long" type.
				vecValue.add(new Long(intSrNo));
				vecValue.add(dtCurrDay);
		        dataCtlr.deleteRecord(10394,vecType,vecValue);

}


    /**
	 * Remote debit transfer: adds the debit entry to a transfer batch of the parent branch
	 * and links it to the remote branch transaction.
	 * Returns the header values with intDrSerialNo, lngTrfrBtchNo, strTxnId and dblTotalDebitAmt set.
	 */
	public Hashtable addRemoteTransferBatch(DHash dhAcctISN,Hashtable htblHeaderDetail,DHash dhParam) throws Exception
    {
        Object Obj =null;
        String strBank 		= dhAcctISN.getString("strBank");
        String strBranch 	= dhAcctISN.getString("strBranch");
        String strScheme 	= dhAcctISN.getString("strScheme");
        long lngAcctISNNew	= dhAcctISN.getLong("lngAcctISN");
		String strPrntBank 	= dhAcctISN.getString("strPrntBank");
		String strPrntBranch= dhAcctISN.getString("strPrntBranch");
        double dblTxnAmount = dhParam.getDouble ("dblTxnAmount");
        long lngNewTrfrBtchNo=dhParam.getLong("lngTrfrBtchNo");
        double dblOldDrAmt	= dhParam.getDouble ("dblTotalDebitAmt");
        int intSrl			=dhParam.getInt("intDrSerialNo");
        String strException	= dhParam.getString("strException");
	    String strProductType =(String)dhParam.getString("strProductType");
        String strTxnId     = (String) dhParam.getString("strTxnId");


        DHash dhGL = new DHash();
        ArrayList al=new ArrayList();
        String todo="";
        // GL rows are taken from "GL" only when valgl is "Y"; otherwise the list stays empty and
        // no GL entry is written.
        if(dhParam.containsKey("valgl")) todo = (String) dhParam.getString("valgl");
        if(todo.equals("Y"))
       	{	
       		al= (ArrayList) dhParam.get("GL");
        }

	    String strCurrencyCode=(String)dhParam.getString("strAcctCurrencyCode");
	    String strKey = "acct" ;

		DataCtlr dataCtlr			   =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr  = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		MainCtlr mainCtlr			   =((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

	  Hashtable returnValues =null;
	  int statusFlag=0;

        try{

		if  (dhParam.containsKey("strKey")) strKey = dhParam.getString("strKey");

        		if (lngNewTrfrBtchNo==0)
          		{
	  				// Remote batches are numbered and stored under the parent branch, not the
	  				// account branch.
	  				lngNewTrfrBtchNo = calculateCtlr.getNextNo("B",strBank,strPrntBranch);
            	}

            	// A remote transaction id is generated only across branches and only when none was
            	// passed. It is the branch code followed by the next "O" number, so branch "B01"
            	// with number 57 gives "B0157".
            	if (!strPrntBranch.equalsIgnoreCase(strBranch) && strTxnId.equals("") )
            	{
                	long lngNextTxnNo=0;
               		lngNextTxnNo=calculateCtlr.getNextNo("O",strBank,strBranch);
                	strTxnId = strBranch+lngNextTxnNo;
            	}

            	// CURRENTDAY of the parent branch becomes the batch create date used to match
            	// header and detail rows below. With no row, the call aborts.
            	String strQuery  = "SELECT * FROM BRANCHPARAMETERS where BANK='"+escapeQuotes(strBank)+"'and  BRANCH='"+escapeQuotes(strPrntBranch)+"'";

			    RowSet rowSet = dataCtlr.getRowSet(strQuery);

	    			rowSet.beforeFirst() ;

	    			if(!rowSet.next())
		    			throw new EJBException("no records found in branchparameters") ;

	    			// Rewinds so the next() below reads the same first row that was just checked.
	    			rowSet.beforeFirst() ;
              		rowSet.next() ;
					Date dtStrMonth=rowSet.getDate("CURRENTDAY");
              		// updateRemoteBranchTrans parses this string back with the same "dd-MMM-yyyy"
              		// pattern; both patterns must stay identical.
              		String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(dtStrMonth);


            System.out.println("Û BEFORE addTransferBatchHeader("+strBank+","+strPrntBranch+","+strScheme+","+lngAcctISNNew+"," +htblHeaderDetail+","+lngNewTrfrBtchNo+","+strPrntBank+","+strPrntBranch+","+strKey);
			returnValues = addTransferBatchHeader(strBank,strPrntBranch,strScheme,lngAcctISNNew,htblHeaderDetail,lngNewTrfrBtchNo,strPrntBank,strPrntBranch,strKey);

			intSrl=intSrl+1;
			System.out.println("\n htblReturn :"+returnValues);
		    int intSrNo=(Integer)returnValues.get("intSrNo");
			returnValues.put("intDrSerialNo",new Integer(intSrl));
			returnValues.put("lngTrfrBtchNo",new Long(lngNewTrfrBtchNo));

			// strTxnId stays empty for same-branch debits unless the caller passed one.
			returnValues.put("strTxnId",strTxnId);
			returnValues.put("dblTotalDebitAmt",new Double(dblOldDrAmt));
			returnValues.put("dblTotalDebitAmt",new Double(dblTxnAmount));

			DHash   dhParam1 = new DHash();

                    dhParam1.putString("strRemoteBranch",strBranch);
                    dhParam1.putString("strRemoteTxnId",strTxnId);
                    dhParam1.putString("strBank",strBank);
                    dhParam1.putString("strBranch",strPrntBranch);
                    dhParam1.putLong("lngBatchNo",lngNewTrfrBtchNo);
                    dhParam1.putString("strTxnDate",strDate);
				// The remote link carries the detail serial intSrNo, not the debit counter intSrl.
				dhParam1.putInt("intDrSerialNo",(int)returnValues.get("intSrNo"));

				System.out.println(" BEFORE calling updateRemoteBranchTrans :dhParam"+dhParam1);

                    updateRemoteBranchTrans(dhParam1);

			String strStatus="P";
			long lngChqNo=(Long)htblHeaderDetail.get("lngChequeNo");
               String  strUser=(String )htblHeaderDetail.get("strUserID");
 			String strChequeSeries="";
			if(htblHeaderDetail.containsKey("strChqSeries"))
				strChequeSeries=(String )htblHeaderDetail.get("strChqSeries");

			String strTrfr = "";
			if (dhParam.containsKey("strTransfer"))
			   strTrfr = (String)dhParam.getString("strTransfer");

			String   strUpdateQry="";
			String   strTransHeaderUpdate="";
			String   strTransDetUpdate="";
			int      intTransHeaderUpdate=0;


			// && binds tighter than ||, so this branch runs when the parent and account branches
			// match, or when strTransfer is "Transfer" and they differ. Any other remote debit
			// takes the else branch, which only links header and detail to strTxnId and leaves
			// cheque and shadow balance untouched.
			if(strTrfr.equalsIgnoreCase("Transfer") && !strPrntBranch.equalsIgnoreCase(strBranch)
				|| strPrntBranch.equalsIgnoreCase(strBranch))
			{
				if(lngChqNo!=0)
  				{
					strUpdateQry ="";
					// A missing strChqSeries defaults to "", and a blank series matches the cheque
					// by account and number only.
					if(strChequeSeries.trim().equals(""))
					{
						strUpdateQry="update ChqLeafDetails Set ChequeStatus ='";
						strUpdateQry+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
						strUpdateQry+=" AND ChequeNo = "+lngChqNo+"";

					} //for null series
					else
					{
						if(strChequeSeries != null)
						   {
						      strUpdateQry="update ChqLeafDetails Set ChequeStatus ='";
						      strUpdateQry+=""+strStatus+"'  where AccountISN= "+lngAcctISNNew;
						      strUpdateQry+=" AND ChequeNo = "+lngChqNo;
						      strUpdateQry+=" and SERIES = '"+escapeQuotes(strChequeSeries)+"'";
						   } //for series
					}
					System.out.println("BEFORE   updateRecord   ");
								 statusFlag=dataCtlr.updateRecord(strUpdateQry);
					System.out.println("AFTER    updateRecord   ");
					 if(statusFlag==0)
					 throw new EJBException("ChqLeafDetails not updated for ChequeNo: "+lngChqNo);

					 strTransDetUpdate ="update TRANSFERDETAIL Set SERIES ='"+strChequeSeries+"'";
					 strTransDetUpdate	+=" where Bank='"+strBank+"'";
					 strTransDetUpdate	+=" and Branch='"+strPrntBranch+"'";
					 strTransDetUpdate	+=" and BatchNo="+lngNewTrfrBtchNo;
					 strTransDetUpdate	+=" and BatchCreateDate ='"+dtStrMonth+"'";
					 strTransDetUpdate	+=" and serialno=" +intSrNo;


					 Vector vecType = new Vector() ;
					 Vector vecValue = new Vector() ;

					 vecType.add("String") ;
					 vecType.add("String") ;
					 vecType.add("String") ;
					 vecType.add("long") ;
					 vecType.add("Date") ;
					 vecType.add("long") ;


					 vecValue.add(strChequeSeries);
					 vecValue.add(strBank);
					 vecValue.add(strPrntBranch);
					 vecValue.add(new Long(lngNewTrfrBtchNo));
					 vecValue.add(dtStrMonth);
					 vecValue.add(new Long(intSrNo));

					 statusFlag=dataCtlr.updateRecord(10135,vecType,vecValue);


				  }//end of if cheque no   !=0

  				// Shadow debit grows only for product types other than "OT"; strProductType must
  				// not be null.
  				if(!strProductType.equals("OT") )
					 {
						String strQueryAcct ="Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+dblTxnAmount ;
						strQueryAcct +=" where AccountISN="+lngAcctISNNew+"";

						statusFlag			=dataCtlr.updateRecord(strQueryAcct);

					if( statusFlag ==0)
						throw new EJBException ("AccountMaster not updated");
					}
			}
			else
			{
				Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				strTransHeaderUpdate ="update TransferHeader set RemoteTXNID='"+strTxnId+"'";
				strTransHeaderUpdate +=" where Bank='"+strBank+"'";
				strTransHeaderUpdate+=" and Branch='"+strPrntBranch+"'";
				strTransHeaderUpdate+=" and BatchNo="+lngNewTrfrBtchNo;
				strTransHeaderUpdate+=" and BatchCreateDate ='"+dtStrMonth+"'";

				System.out.println("44   BEFORE    strTransHeaderUpdate :");

				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("long") ;
				vecType.add("Date") ;

				vecValue.add(strTxnId);
				vecValue.add(strBank);
				vecValue.add(strPrntBranch);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				vecValue.add(dtStrMonth);

            intTransHeaderUpdate=dataCtlr.updateRecord(10136,vecType,vecValue);

            System.out.println("44  AFTER    intTransHeaderUpdate :"+intTransHeaderUpdate);

				if(intTransHeaderUpdate==0)
					  throw new EJBException("TransferHeader not updated");



				strTransDetUpdate="update TransferDetail set RemoteBranch='"+strBranch+"', RemoteTXNID='"+strTxnId+"',SERIES ='"+strChequeSeries+"' ";
				strTransDetUpdate	+=" where Bank='"+strBank+"'";
				strTransDetUpdate	+=" and Branch='"+strPrntBranch+"'";
				strTransDetUpdate	+=" and BatchNo="+lngNewTrfrBtchNo;
				strTransDetUpdate+=" and BatchCreateDate ='"+dtStrMonth+"'";
				strTransDetUpdate+=" and serialno="+intSrNo;

				vecType = new Vector() ;
				vecValue = new Vector() ;

				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("String") ;
				vecType.add("long") ;
				vecType.add("Date") ;
				vecType.add("long") ;


				vecValue.add(strBranch);
				vecValue.add(strTxnId);
				vecValue.add(strChequeSeries);
				vecValue.add(strBank);
				vecValue.add(strPrntBranch);
				vecValue.add(new Long(lngNewTrfrBtchNo));
				vecValue.add(dtStrMonth);
				vecValue.add(new Long(intSrNo));

					// Zero rows means no detail matched this serial and batch date, and the call
					// aborts.
					if(dataCtlr.updateRecord(10137,vecType,vecValue)==0)
						throw new EJBException("TransferDetail not updated");

			}//end of if for same branch for transfer

		    	if(!strException.equals(""))
		    	{
		           strQuery ="Update TransferDetail Set ExceptionCode = '"+escapeQuotes(strException)+"'";
		           strQuery  		+=" Where BatchNo = "+lngNewTrfrBtchNo+"";
		           strQuery       +=" and Bank = '"+escapeQuotes(strBank)+"'";
				   strQuery+=" and serialno="+intSrNo;
		           System.out.println("45  BEFORE  -   "+strQuery);
		           statusFlag			=dataCtlr.updateRecord(strQuery);
		           System.out.println("45  AFTER   -   "+strQuery);

		          if( statusFlag ==0)
						throw new EJBException ("TransferDetail not updated");
		    	}


			// insert the GL entries for multiple debit GLs
					
				if (al != null && al.size() > 0) {   
		       System.out.println(" insert GL");
		  	dhGL.putString("Bank",strBank);
		        dhGL.putString("Branch",strBranch);
		 	dhGL.putString("TxnType","T");
		        dhGL.putLong("BatchNo",lngNewTrfrBtchNo);
		        dhGL.putLong("IwTxnNo",intSrNo);
		        dhGL.putString("Status","E");
		        dhGL.putString("action","I");
		  	System.out.println("dhGL@@@@@@@@@@@@@:\n"+dhGL);
		  	System.out.println("alstGL@@@@@@@@@@@@@:\n"+al);
				mainCtlr.insertGLRec(al,dhGL) ;
					}
			 }

		  catch (Exception ex)
          {
                       throw new EJBException(ex.getMessage());
          }
		  finally
        	{
            		Obj = null;
            		strBank 		= null;
	        		strBranch 	= null;
			        strScheme 	= null;
		            strPrntBank 	= null;
     			    strPrntBranch= null;
			        strException	= null;
				    strProductType =null;
                    al =null;
					dhGL=null;
					
				    strCurrencyCode=null;
					strKey = null ;
				 	dataCtlr=null;
					calculateCtlr=null;
          }

       	 return returnValues;
      }// end of remote
/*------------------------------------------------------------------------------------------------
  CALLED FROM REMOTE DEBIT TRANSFER ABOVE
------------------------------------------------------------------------------------------------*/
	public boolean updateRemoteBranchTrans(dm.ejb.utils.DHash dhParam) throws Exception {

			String strRemoteBranch = dhParam.getString("strRemoteBranch");
			String strRemoteTxnId  = dhParam.getString("strRemoteTxnId");
			String strBank 	   = dhParam.getString("strBank");
			String strBranch   = dhParam.getString("strBranch");
			long lngBatchNo    = dhParam.getLong("lngBatchNo");
			String strTxnDate  = dhParam.getString("strTxnDate");
			int intDrSerialNo  = dhParam.getInt("intDrSerialNo");

			boolean blnReturn = true;
			DataCtlr dataCtlr=null;
			String strQuery = "";

		     dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try {

				Vector vecType = new Vector() ;
				Vector vecValue = new Vector() ;

				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("String") ;
				vecType.addElement("long") ;
				vecType.addElement("Date") ;

				vecValue.addElement(strRemoteBranch);
				vecValue.addElement(strRemoteTxnId);
				vecValue.addElement(strBank);
				vecValue.addElement(strBranch);
				vecValue.addElement(String.valueOf( lngBatchNo)) ;
				vecValue.addElement(DateUtil.parseSqlDate(strTxnDate,"dd-MMM-yyyy")) ;




				dataCtlr.updateRecord(3025,vecType,vecValue);



				// the detail update uses the header values plus the serial number
				vecType.addElement("int") ;
				vecValue.addElement(String.valueOf(intDrSerialNo)) ;

				dataCtlr.updateRecord(3026,vecType,vecValue);



		} catch (Exception E) {
			// The method returns true whenever it returns; every failure throws instead.
			blnReturn = false;
			throw new EJBException (E.getMessage ());
		}
		finally{ dataCtlr = null; strQuery = null;}
		return blnReturn;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value)
	{
		// Doubles each single quote so a value stays one SQL literal, e.g. a'b becomes a''b; null
		// stays null.
		return value == null ? null : value.replace("'", "''");
	}

}
