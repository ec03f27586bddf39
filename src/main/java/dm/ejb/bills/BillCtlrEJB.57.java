package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {
	
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;	
	private String billTypeCode = "C";
	public static Class cachedClass;
	
	/**
        * This method is used to credit or debit base account
        */
	
	public void creditdebitBaseAccount(Hashtable billsHash) throws Exception{
	String	strPrinAcctType		=	( String )billsHash.get( "strAcType" );
	String	strEntryType		=	( String )billsHash.get( "strEntryType" );
	String	strBank				=	( String )billsHash.get( "strBank" );
	String	strBranch			=	( String )billsHash.get( "strBranch" );
	// A missing XfrBatchNo, lngCreditAccountISN or dblTransAmount throws NullPointerException when
	// it is unboxed. A wrong type throws ClassCastException.
	long	lngXfrBatchNo 	    =	( ( Long )billsHash.get("XfrBatchNo")).longValue();
	Date	currentDate         =	( Date )billsHash.get("CurrentDate");

	// The credit and debit serial numbers and the count are read from the existing batch for this
	// bank, branch, batch and date. The new entries are then numbered on from them.
	DHash dhCount = batchHdrCtlr.getRecordCount( 
														strBank , strBranch , lngXfrBatchNo , currentDate );
	int iCrSr = dhCount.getInt( "CreditSrlNo" );
	int iDrSr =dhCount.getInt( "DebitSrlNo" );
	int iCount = dhCount.getInt( "Count" );

	ArrayList alstParameters =  new ArrayList();

	DHash dhBtchHdr = new DHash();

	dhBtchHdr.putLong(		"BatchNo",				lngXfrBatchNo				);
	dhBtchHdr.putInt(		"CrSr",					iCrSr						);
	dhBtchHdr.putInt(		"DrSr",					iDrSr						);
	dhBtchHdr.putDate(		"CurrentDay",			currentDate					);
	dhBtchHdr.putString(	"Ind",					(String)billsHash.get("strInd"));
	dhBtchHdr.putString(	"TxnType",				"FBP"						);
	dhBtchHdr.putString(	"Bank",					strBank						);
	dhBtchHdr.putString(	"Branch",				strBranch					);
	dhBtchHdr.putString(	"Module",				(String)billsHash.get("strCreditModule"));
	dhBtchHdr.putString(	"Scheme",				(String)billsHash.get("strCreditScheme"));
	dhBtchHdr.putString(	"Accno",				(String)billsHash.get("strCreditAccountNo"));
	dhBtchHdr.putLong(		"AccountISN",	   		( ( Long )billsHash.get( "lngCreditAccountISN" )).longValue());
	dhBtchHdr.putString(	"BaseCurrency",			(String)billsHash.get("strBaseCurrency"));
	dhBtchHdr.putDouble(	"Amount",				( (Double)billsHash.get( "dblTransAmount")).doubleValue());
	// The amount is posted with an exchange rate of 1 alongside the base currency.
	dhBtchHdr.putDouble(	"ExchRate",				1							);
	dhBtchHdr.putString(	"InstrumentType",		""							);
	// There is no separator before the serial number, so a serial of "12" gives "...IntAmt12", and
	// a missing one gives "...IntAmtnull".
	dhBtchHdr.putString(	"Particulars",			"By BP less Margin,Charges,IntAmt" + billsHash.get("strFBPNextSrlNo"));
	dhBtchHdr.putString(	"TransStatus",			"E"							);
	dhBtchHdr.putString(	"ExceptionalTxn",		"N"							);
	dhBtchHdr.putString(	"UserId",			    (String)billsHash.get("strUserId"));

	DHash dhTranExt = new DHash();
	dhTranExt.putString(	"InstrumentCurr",		(String)billsHash.get("CurrencyCode"));

	// createContraEntriesCorD reads these by position: 0 header, 1 extension, 2 entry type, 3
	// record count. Keep this order.
	alstParameters.add(		0,						dhBtchHdr					);
	alstParameters.add(		1,						dhTranExt					);
	alstParameters.add(		2,						strEntryType				);
	alstParameters.add(		3,						new Integer( iCount ) 		);

	this.batchHdrCtlr.createContraEntriesCorD( alstParameters );
	}

	
	/**
	   * This method is used to get the dhForexAgentRecord 
	 * 		
	   */
	public RowSet getForexAgents( String sBank ,String sBranch ,String sAgentCode ) 
	throws Exception
	{
		RowSet frsRecord = null;
		Vector vcRecord = new Vector();
		Vector vcValue = new Vector();
	 
		// One type entry per value, aligned by position with vcValue.
		vcRecord.addElement( "String" );
		vcRecord.addElement( "String" );
		vcRecord.addElement( "String" );
 
		vcValue.addElement( sBank );
		vcValue.addElement( sBranch );
		vcValue.addElement( sAgentCode );
	 
 		// The query is selected by its numeric id. The three bind values must keep this order, and
 		// each needs a matching entry in vcRecord.
 		frsRecord = dataCtlr.getRowSet(
 										2131, vcRecord, vcValue ); 

		// A failed check replaces the validator's exception with one that names the agent code, so
		// callers see only this message.
		try{
		this.validatorCtlr.valCheckRowSet( frsRecord );
		}catch( Exception pCustex  ){
						throw new Exception( " Record Not Found in ForexAgents For Entered AgentCode  " + sAgentCode);
		}		

	  return frsRecord;
	}
		
 /*
     * This method is to add New OBC
     * parameter dhOBC - DHash
     * retrun ArrayList
     */
    
    public ArrayList addNewOBC( DHash dhOBC , DHash dhBillTrans ) throws Exception
    {
	    // Returns two items: index 0 is the new bill serial number and index 1 is the batch number
	    // (Long).
	    ArrayList alstOBCInfo = new ArrayList( );
	    System.out.println(" 55334 :addNewOBC( \n dhOBC =" + dhOBC + " , \n  dhBillTrans="+ dhBillTrans );
        try
        {

			  //Get the SRlNo
            ArrayList alstOBCSrno = new ArrayList();
            String strBank 	 				= dhOBC.getString( "strBank" );
			String strBranch 				= dhOBC.getString( "strBranch" );
            alstOBCSrno.add( 0 , getBranchRs( strBank , strBranch ) );
            alstOBCSrno.add( 1 , dhOBC.getString( "strBillChequeType" ) );
            alstOBCSrno.add( 2 , dhOBC.getString( "strBillScheme" ) );

	    	String strModule  				= dhOBC.getString( "strModule" );
            String strScheme  				= dhOBC.getString( "strScheme" );
            String strAccountNo 			= dhOBC.getString( "strAccountNo" );
            String strAIAccountNo  			= "";
            long lngAIAccountnISN			= 0L;
            String strAIModule  			= "";
            String strAIAccountType  		= "";
            String strAICurrency  			= "";
            String strAIAccountDesc			= "";
            String strBnkFlag    			= "";
            String strAccountFrom  			= "";
            String strNextsrno				= "";
            int iExporterCode = dhOBC.getInt("intExporterCode");
            
            // The serial is trimmed before use. The same value is stored under both strSerialNo
            // and strBillSrlNo and returned at index 0.
            strNextsrno = getSrlNo( alstOBCSrno ).trim();
            dhOBC.putString( "strSerialNo" , strNextsrno );
            dhOBC.putString( "strBillSrlNo" , strNextsrno );
			alstOBCInfo.add( 0 , strNextsrno );
			// One batch number is drawn per bill and reused for lngXfrBatchNo, lngRlsnBatchNo1,
			// lngTempBatchNo, the charge entries and dhBillTrans. All of these postings must share
			// it.
			long lngBatchNo = calculateCtlr.getNextNo("B", strBank , strBranch);
			dhOBC.putLong( "lngXfrBatchNo" , lngBatchNo );
			alstOBCInfo.add( 1 , new Long( lngBatchNo ) );	

			dhOBC.putLong( "lngRlsnBatchNo1",  lngBatchNo);
			String strExporterAcctHolderOf = dhOBC.getString("strExporterAcctHolderOf");
			String strCustomerOf = null;
			
			// Case-insensitive mapping: OurBranch gives "T", OtherBranch gives "B", and any other
			// value, OtherBank included, gives "O". A missing strExporterAcctHolderOf throws
			// NullPointerException, which ends up wrapped at the outer catch.
			if(strExporterAcctHolderOf.equalsIgnoreCase("OurBranch")){
				strCustomerOf = "T";
			}else if(strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch")){
				strCustomerOf = "B";
			}else{
				strCustomerOf = "O";
			}
			
            Hashtable htIsAuthorizeHash = null;
			long lngAcctIsn =0L;	
			
			strBank 	= dhOBC.getString( "strBank" );
			strBranch 	= dhOBC.getString( "strBranch" );
			String strCustomerCurrency = dhOBC.getString("strBillsUnder");
			 if( strExporterAcctHolderOf.equalsIgnoreCase( "OurBranch" ) || strExporterAcctHolderOf.equalsIgnoreCase( "OtherBranch" ))	{
                htIsAuthorizeHash = new Hashtable();
                htIsAuthorizeHash.put( "Bank", strBank );
                htIsAuthorizeHash.put( "Branch", strBranch );
                htIsAuthorizeHash.put( "Module", dhOBC.getString( "strModule" ) );
                htIsAuthorizeHash.put( "Scheme", dhOBC.getString( "strScheme" ) );
                htIsAuthorizeHash.put( "AccountNo", dhOBC.getString( "strAccountNo" ) );
            }
			String strCustomerName;
			String strCustomerAdd1;
			String strCustomerAdd2;
			String strCustomerAdd3;
			String strCustomerPinCode;
			String strCustomerCity;
			String strCustomerState;
			String strCustomerCountry;
			// Both branches read the same customer fields. Only OtherBank also copies
			// lngCustomerAcctISN into lngCustomerISN.
			if( !(strExporterAcctHolderOf.equalsIgnoreCase( "OtherBank" ) ))
			{
				strCustomerName = dhOBC.getString( "strCustomerName" );
				strCustomerAdd1 = dhOBC.getString( "strCustomerAdd1" );
				strCustomerAdd2 = dhOBC.getString( "strCustomerAdd2" );	
				strCustomerAdd3 = dhOBC.getString( "strCustomerAdd3" );	
				strCustomerPinCode = dhOBC.getString( "strCustomerPinCode" );
				strCustomerCity = dhOBC.getString( "strCustomerCity" );
				strCustomerState = dhOBC.getString( "strCustomerState" );
				strCustomerCountry = dhOBC.getString( "strCustomerCountry" );										
			}
			else
			{ 
				long lngCustomerAcctISN = dhOBC.getLong( "lngCustomerAcctISN" );
				strCustomerName = dhOBC.getString("strCustomerName"); 
				strCustomerAdd1 = dhOBC.getString( "strCustomerAdd1" );
				strCustomerAdd2 = dhOBC.getString( "strCustomerAdd2" );	
				strCustomerAdd3 = dhOBC.getString( "strCustomerAdd3" );	
				strCustomerPinCode = dhOBC.getString( "strCustomerPinCode" );
				strCustomerCity = dhOBC.getString( "strCustomerCity" );
				strCustomerState = dhOBC.getString( "strCustomerState" );
				strCustomerCountry = dhOBC.getString( "strCustomerCountry" );										
				dhOBC.putLong("lngCustomerISN",lngCustomerAcctISN);
			}
			 
			// The customer details are written back into dhOBC before it is passed to addFIBC.
			dhOBC.putString( "strCustomerModule",strModule );
			dhOBC.putString( "strCustomerScheme",strScheme );
			dhOBC.putString( "strCustomerAcctNo",strAccountNo );
			dhOBC.putString( "strCustomerOf",strCustomerOf );
			dhOBC.putString( "strCustomerName",strCustomerName );
			dhOBC.putString( "strCustomerAdd1",strCustomerAdd1 );													
			dhOBC.putString( "strCustomerAdd2",strCustomerAdd2 );
			dhOBC.putString( "strCustomerAdd3",strCustomerAdd3 );
			dhOBC.putString( "strCustomerPinCode",strCustomerPinCode );
			dhOBC.putString( "strCustomerCity",strCustomerCity );
			dhOBC.putString( "strCustomerState",strCustomerState );
			dhOBC.putString( "strCustomerCountry",strCustomerCountry );
			

			// The drawee fields of dhOBC are copied under drawer keys with strBuyerSeller "B".
			// They are used only when a new buyer/seller record has to be created.
			DHash dhBuyerSeller = new DHash();
			dhBuyerSeller.putString( "strBank",strBank );
			dhBuyerSeller.putString( "strDrawerName",dhOBC.getString( "strOBCDraweeName" ) );
			dhBuyerSeller.putString( "strDrawerAdd1",dhOBC.getString( "strOBCDraweeAdd1" ) );
			dhBuyerSeller.putString( "strDrawerAdd2",dhOBC.getString( "strOBCDraweeAdd2" ) );
			dhBuyerSeller.putString( "strDrawerAdd3",dhOBC.getString( "strOBCDraweeAdd3" ) );
			dhBuyerSeller.putString( "strDrawerPinCode",dhOBC.getString( "strOBCDraweePincode" ) );
			dhBuyerSeller.putString( "strDrawerCity",dhOBC.getString( "strOBCDraweeCity" ) );
			dhBuyerSeller.putString( "strDrawerState",dhOBC.getString( "strOBCDraweeState" ) );
			dhBuyerSeller.putString( "strDrawerCountry",dhOBC.getString( "strOBCDraweeCountry" ) );
			dhBuyerSeller.putString( "strBuyerSeller", "B" );

			long lngBuyerSeller = 0L;
			int iIsBuyerSellerManual = 0;
			System.out.println("55497 : addNewOBC(  intExporterCode="+iExporterCode);
			// An exporter code of 0 means no existing party, so a new buyer/seller record is
			// added. Otherwise the given code is used as it is.
			if(iExporterCode == 0){
				System.out.println(" 55500 addNewOBC :  addBillCustMasterforIBC(" + dhBuyerSeller  );
				lngBuyerSeller = addBillCustMasterforIBC( dhBuyerSeller );
				// The buyer/seller id comes back as a long and is narrowed to int, so values above
				// the int range wrap. For example, 2147483648L is stored as -2147483648.
				dhOBC.putInt("intBuyerSellerCode",new Long(lngBuyerSeller).intValue());

			}
			else 
			{
				dhOBC.putInt("intBuyerSellerCode",iExporterCode);
			}

                dhOBC.putLong( "lngTempBatchNo",lngBatchNo);

                	int intInternalRef = 0;
                	try{
			               System.out.println(" 55516 addNewOBC :  addFIBC(" +  dhOBC  );
						intInternalRef = this.addFIBC(dhOBC);
                  			    	    }catch(Exception e){
                  			    	    	throw new EJBException("Error while inserting in BillsRegister"+ e.getMessage() );            			
								}
				// dhBillTrans must carry the serial and batch number before the entry transaction
				// is added.
				dhBillTrans.putString( "strBillSrlNo", strNextsrno);
				dhBillTrans.putLong( "lngBatchNo", lngBatchNo);

				try
			        {
							System.out.println("55531  addNewOBC :addOBCEntryTrans(:" +   dhBillTrans ); 
			        		this.addOBCEntryTrans( dhBillTrans);
			        }
			        catch(Exception e)
				{
					throw new EJBException("Record not Inserted For Create Txn." + e);
			        }


                // alstCharges must not be null, and only entries from index 3 onward are stamped
                // with the batch number; the first three are left as they are. For example, with
                // five entries only indexes 3 and 4 get lngRlsnBatchNo. Entries from index 3 must
                // be DHash or the cast fails.
                ArrayList alstChargeInfo = (ArrayList)dhBillTrans.get("alstCharges");
				System.out.println(" 55543 addNewOBC :alstChargeInfo (:" +  alstChargeInfo );
                int listSize = alstChargeInfo.size();
                for(int i=3;i<listSize;i++)
                {
                    DHash dhChargInfo = (DHash)alstChargeInfo.get(i);
                    dhChargInfo.putLong("lngRlsnBatchNo",lngBatchNo);
                    alstChargeInfo.set(i,dhChargInfo);
                }
                System.out.println(" 55553 addNewOBC :after for loop  alstChargeInfo(:" +  alstChargeInfo );
				// Any exception from setTotalChargesNew is ignored here, so the bill, its
				// transaction and the documents below are still recorded when the charge totals
				// fail.
				try{
               setTotalChargesNew(alstChargeInfo,strNextsrno);
               }catch(Exception e){
               	}
                System.out.println(" 55565 addNewOBC :strBillCheque=" + dhOBC.getString( "strBillCheque" ));      
               // Only when strBillCheque is "B" are documents, payment conditions and merchandise
               // recorded. A missing strBillCheque throws NullPointerException. In that case
               // alstDocuments, alstConds and alstMerchandise must all be present, even when
               // empty.
               if(dhOBC.getString( "strBillCheque" ).equals("B")){
               		ArrayList alstDocuments = (ArrayList)dhBillTrans.get("alstDocuments");
               	// dhDoc is shared by the document and payment-condition inserts and holds the
               	// serial under strBillSrNo. The merchandise insert below reads strBillChqType and
               	// strBillSrlNo instead, so the key names differ per callee.
               	DHash dhDoc = new DHash();
               	dhDoc.putString("strBank",dhOBC.getString( "strBank" ));
               	dhDoc.putString("strBranch",dhOBC.getString("strBranch"));
               	dhDoc.putString("strBillChequeType",dhOBC.getString( "strBillChequeType" ));
               	dhDoc.putString("strBillScheme",dhOBC.getString( "strBillScheme" ));
               	dhDoc.putString("strBillSrNo",strNextsrno);
               	int	iDocCode	=	0;
               	if(alstDocuments.size() > 0)
				{
					insertBillDocument(alstDocuments,dhDoc);	   
	            
				}
				ArrayList alstConds = (ArrayList)dhBillTrans.get("alstConds");
				if(alstConds.size() > 0){
				   insertPaymentDoc(alstConds,dhDoc);
				}
				
				ArrayList alstMerchandise = (ArrayList)dhBillTrans.get("alstMerchandise");
				if(alstMerchandise.size() > 0)
				{
					DHash dhMerch = new DHash();
					dhMerch.putString("strBank",dhOBC.getString( "strBank" ));
					dhMerch.putString("strBranch",dhOBC.getString("strBranch"));
					dhMerch.putString("strBillChqType",dhOBC.getString("strBillChequeType"));
					dhMerch.putString("strBillScheme",dhOBC.getString("strBillScheme"));
					dhMerch.putString("strBillSrlNo",strNextsrno);
					insertMerchandiseDet(dhMerch,alstMerchandise);
						}               	
				}
				
 				// The status history is recorded only after the register, transaction, charges and
 				// documents have been written.
 				this.getBillStatusHistry(dhOBC);    
            
        }
        catch(Exception e)
        {
			throw new EJBException(e.getMessage());
		}
		return alstOBCInfo;
	}
/*
     * This method is to add New OBN
     * parameter dhOBN - DHash
     * retrun ArrayList
     */
    
    public ArrayList addNewOBN( DHash dhOBN , DHash dhBillTrans ) throws Exception
    {
	
	    // Follows the same steps and key rules as addNewOBC. The return holds serial number at
	    // index 0 and batch number at index 1.
	    ArrayList alstOBNInfo = new ArrayList( ); 
	    System.out.println(" 55334 :addNewOBC( \n dhOBC =" + dhOBN + " , \n  dhBillTrans="+ dhBillTrans );
        
        try
        {

			  // Get the SRlNo
            ArrayList alstOBNSrno = new ArrayList();
            String strBank = dhOBN.getString( "strBank" );
			String strBranch = dhOBN.getString( "strBranch" );
            alstOBNSrno.add( 0 , getBranchRs( strBank , strBranch ) );
            alstOBNSrno.add( 1 , dhOBN.getString( "strBillChequeType" ) );
            alstOBNSrno.add( 2 , dhOBN.getString( "strBillScheme" ) );

	    	String strModule  = dhOBN.getString( "strModule" );
            String strScheme  = dhOBN.getString( "strScheme" );
            String strAccountNo = dhOBN.getString( "strAccountNo" );
			String strAIAccountNo  = "";
            long lngAIAccountnISN = 0L;
            String strAIModule  = "";
            String strAIAccountType  = "";
            String strAICurrency  = "";
            String strAIAccountDesc ="";
            String strBnkFlag    = "";
            String strAccountFrom  = "";
            String strNextsrno="";
            int iExporterCode = dhOBN.getInt("intExporterCode");
			
            strNextsrno = getSrlNo( alstOBNSrno ).trim();
            dhOBN.putString( "strSerialNo" , strNextsrno );
            dhOBN.putString( "strBillSrlNo" , strNextsrno );
			alstOBNInfo.add( 0 , strNextsrno );
			long lngBatchNo = calculateCtlr.getNextNo("B", strBank , strBranch);
			dhOBN.putLong( "lngXfrBatchNo" , lngBatchNo );
			alstOBNInfo.add( 1 , new Long( lngBatchNo ) );	

			dhOBN.putLong( "lngRlsnBatchNo1",  lngBatchNo);
			String strExporterAcctHolderOf = dhOBN.getString("strExporterAcctHolderOf");
			String strCustomerOf = null;
			
			if(strExporterAcctHolderOf.equalsIgnoreCase("OurBranch")){
				strCustomerOf = "T";
			}else if(strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch")){
				strCustomerOf = "B";
			}else{
				strCustomerOf = "O";
			}
			
                        Hashtable htIsAuthorizeHash = null;
			long lngAcctIsn =0;	
			
			strBank 	= dhOBN.getString( "strBank" );
			strBranch 	= dhOBN.getString( "strBranch" );
			 if( strExporterAcctHolderOf.equalsIgnoreCase( "OurBranch" ) || strExporterAcctHolderOf.equalsIgnoreCase( "OtherBranch" ))	{
                htIsAuthorizeHash = new Hashtable();
                htIsAuthorizeHash.put( "Bank", strBank );
                htIsAuthorizeHash.put( "Branch", strBranch );
                htIsAuthorizeHash.put( "Module", dhOBN.getString( "strModule" ) );
                htIsAuthorizeHash.put( "Scheme", dhOBN.getString( "strScheme" ) );
                htIsAuthorizeHash.put( "AccountNo", dhOBN.getString( "strAccountNo" ) );
            }
			String strCustomerName;
			String strCustomerAdd1;
			String strCustomerAdd2;
			String strCustomerAdd3;
			String strCustomerPinCode;
			String strCustomerCity;
			String strCustomerState;
			String strCustomerCountry;
			if( !(strExporterAcctHolderOf.equalsIgnoreCase( "OtherBank" ) )) 
			{
				strCustomerName = dhOBN.getString( "strCustomerName" );
				strCustomerAdd1 = dhOBN.getString( "strCustomerAdd1" );
				strCustomerAdd2 = dhOBN.getString( "strCustomerAdd2" );	
				strCustomerAdd3 = dhOBN.getString( "strCustomerAdd3" );	
				strCustomerPinCode = dhOBN.getString( "strCustomerPinCode" );
				strCustomerCity = dhOBN.getString( "strCustomerCity" );
				strCustomerState = dhOBN.getString( "strCustomerState" );
				strCustomerCountry = dhOBN.getString( "strCustomerCountry" );										
			}
			else
			{ 
						long lngCustomerAcctISN = dhOBN.getLong( "lngCustomerAcctISN" );
							strCustomerName = dhOBN.getString("strCustomerName");
							strCustomerAdd1 = dhOBN.getString( "strCustomerAdd1" );
							strCustomerAdd2 = dhOBN.getString( "strCustomerAdd2" );	
							strCustomerAdd3 = dhOBN.getString( "strCustomerAdd3" );	
							strCustomerPinCode = dhOBN.getString( "strCustomerPinCode" );
							strCustomerCity = dhOBN.getString( "strCustomerCity" );
							strCustomerState = dhOBN.getString( "strCustomerState" );
							strCustomerCountry = dhOBN.getString( "strCustomerCountry" );										
							dhOBN.putLong("lngCustomerISN",lngCustomerAcctISN);
			}
			dhOBN.putString( "strCustomerModule",strModule );
			dhOBN.putString( "strCustomerScheme",strScheme );
			dhOBN.putString( "strCustomerAcctNo",strAccountNo );
			dhOBN.putString( "strCustomerOf",strCustomerOf );
			dhOBN.putString( "strCustomerName",strCustomerName );
			dhOBN.putString( "strCustomerAdd1",strCustomerAdd1 );
													
			dhOBN.putString( "strCustomerAdd2",strCustomerAdd2 );
			dhOBN.putString( "strCustomerAdd3",strCustomerAdd3 );
			dhOBN.putString( "strCustomerPinCode",strCustomerPinCode );
			dhOBN.putString( "strCustomerCity",strCustomerCity );
			dhOBN.putString( "strCustomerState",strCustomerState );
			dhOBN.putString( "strCustomerCountry",strCustomerCountry );
			

			DHash dhDrawerBuyerSeller = new DHash();
			dhDrawerBuyerSeller.putString( "strBank",strBank );
			dhDrawerBuyerSeller.putString( "strDrawerName",dhOBN.getString( "strOBCDraweeName" ) );
			dhDrawerBuyerSeller.putString( "strDrawerAdd1",dhOBN.getString( "strOBCDraweeAdd1" ) );
			dhDrawerBuyerSeller.putString( "strDrawerAdd2",dhOBN.getString( "strOBCDraweeAdd2" ) );
			dhDrawerBuyerSeller.putString( "strDrawerAdd3",dhOBN.getString( "strOBCDraweeAdd3" ) );
			dhDrawerBuyerSeller.putString( "strDrawerPinCode",dhOBN.getString( "strOBCDraweePincode" ) );
			dhDrawerBuyerSeller.putString( "strDrawerCity",dhOBN.getString( "strOBCDraweeCity" ) );
			dhDrawerBuyerSeller.putString( "strDrawerState",dhOBN.getString( "strOBCDraweeState" ) );
			dhDrawerBuyerSeller.putString( "strDrawerCountry",dhOBN.getString( "strOBCDraweeCountry" ) );
			dhDrawerBuyerSeller.putString( "strBuyerSeller", "B" );


			long lngBuyerSeller = 0;
			int iIsBuyerSellerManual = 0;
			System.out.println("55497 : addNewOBC(  intExporterCode="+iExporterCode); 
			if(iExporterCode == 0){
					System.out.println(" 55500 addNewOBC :  addBillCustMasterforIBC(" + dhDrawerBuyerSeller  ); 
					lngBuyerSeller = addBillCustMasterforIBC( dhDrawerBuyerSeller );
					dhOBN.putInt("intBuyerSellerCode",new Long(lngBuyerSeller).intValue());
			}
			else
			{
					dhOBN.putInt("intBuyerSellerCode",iExporterCode);
			}

                dhOBN.putLong( "lngTempBatchNo",  lngBatchNo);
		int iIBCRegNo = 0;
                	try{
			               		System.out.println(" 55516 addNewOBC :  addFIBC(" +  dhOBN  );
 
						iIBCRegNo = this.addFIBC(dhOBN);
                  			    	    }catch(Exception e){
                  			    	    	throw new EJBException("Error while inserting in BillsRegister"+ e.getMessage() );            			
						} 




				dhBillTrans.putString( "strBillSrlNo", strNextsrno);
				dhBillTrans.putLong( "lngBatchNo",  lngBatchNo);

				try
			        {
			        	// This calls addObcEntryTrans, not addOBCEntryTrans as addNewOBC does.
			        	// Java names are case-sensitive, so these are two separate methods.
			        	this.addObcEntryTrans( dhBillTrans);
			        }
			        catch(Exception e)
				{
					throw new EJBException("Record not Inserted For Create Txn." + e);
			        }

			
                ArrayList alstChargeInfo = (ArrayList)dhBillTrans.get("alstCharges");
				System.out.println(" 55543 addNewOBC :alstChargeInfo (:" +  alstChargeInfo );
                int listSize = alstChargeInfo.size(); 
                // As in addNewOBC, only charge entries from index 3 onward get the batch number.
                for(int i=3;i<listSize;i++)
                {
                    DHash dhChargInfo = (DHash)alstChargeInfo.get(i);
                    dhChargInfo.putLong("lngRlsnBatchNo",lngBatchNo);
                    alstChargeInfo.set(i,dhChargInfo);
                }
                System.out.println(" 55553 addNewOBC :after for loop  alstChargeInfo(:" +  alstChargeInfo );
				// Failures in the charge totals are ignored here too.
				try{
               setTotalChargesNew(alstChargeInfo,strNextsrno);
               }catch(Exception e){
               	}
                System.out.println(" 55565 addNewOBC :strBillCheque=" + dhOBN.getString( "strBillCheque" ));      
               if(dhOBN.getString( "strBillCheque" ).equals("B")){
               		ArrayList alstDocuments = (ArrayList)dhBillTrans.get("alstDocuments");
               	DHash dhDoc = new DHash();
               	dhDoc.putString("strBank",dhOBN.getString( "strBank" ));
               	dhDoc.putString("strBranch",dhOBN.getString("strBranch"));
               	dhDoc.putString("strBillChequeType",dhOBN.getString( "strBillChequeType" ));
               	dhDoc.putString("strBillScheme",dhOBN.getString( "strBillScheme" ));
               	dhDoc.putString("strBillSrNo",strNextsrno);
               	int	iDocCode	=	0;
               	if(alstDocuments.size() > 0)
				{
					insertBillDocument(alstDocuments,dhDoc);	   
	            
				}
				ArrayList alstConds = (ArrayList)dhBillTrans.get("alstConds");
				if(alstConds.size() > 0){
				   insertPaymentDoc(alstConds,dhDoc);
				}
				
				ArrayList alstMerchandise = (ArrayList)dhBillTrans.get("alstMerchandise");
				if(alstMerchandise.size() > 0)
				{
					DHash dhMerch = new DHash();
					dhMerch.putString("strBank",dhOBN.getString( "strBank" ));
					dhMerch.putString("strBranch",dhOBN.getString("strBranch"));
					dhMerch.putString("strBillChqType",dhOBN.getString("strBillChequeType"));
					dhMerch.putString("strBillScheme",dhOBN.getString("strBillScheme"));
					dhMerch.putString("strBillSrlNo",strNextsrno);
					insertMerchandiseDet(dhMerch,alstMerchandise);
						}               	
				}
				
 				this.getBillStatusHistry(dhOBN);    
            
        }
        catch(Exception e)
        {
			throw new EJBException(e.getMessage());
		}
		return alstOBNInfo;
	}
	
	
}
