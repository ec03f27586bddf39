package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsDocument;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill documents, payment conditions, forward contracts and clearing lookups.
 * Queries sent to dataCtlr use a numeric query id and a types vector and values vector that pair
 * up index by index, so both must keep the same length and the parameter order of that query.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlrHome mainCtlrHome;
    private String indicator = "C";
    private SimpleDateFormat dateFormat;
    public static Class billsDocumentClass;

    public RowSet getClearingDetailInfo( DHash dHash ) throws Exception {
	String poName = "OWINSTRUMENTS";
	// The values in testObj bind to the placeholders by position: bank, branch, batch, clearing
	// type, schedule number, schedule date.
	String querySQL = "select * from "+poName+" where bank=? and branch=?"+" and BATCHNO=? "+" and CLEARINGTYPE=? and "+"SCHEDULENO=? and SCHEDULEDATE=?";
	Object[] testObj = { dHash.getString( "Bank" ), dHash.getString( "Branch" ), new Long( dHash.getLong( "RlsnBatchNo" ) ), dHash.getString( "CLEARINGTYPE" ), new Long( dHash.getLong( "ScheduleNo" ) ), dHash.getDate( "ScheduleDt") };
	RowSet ors = getDataMgr().getRowSet( querySQL, testObj );
	// Any failed check, including an empty result, turns into an EJBException naming the batch.
	try {
	    validatorCtlr.valCheckRowSet( ors );
	} catch ( Exception e ) {
	    throw new EJBException( "no Clearing Details available for Batch : " + dHash.getLong( "RlsnBatchNo" ) );
	}
	// Rewinds so the caller reads from the first row.
	ors.beforeFirst();
	return ors;
    }

    public void addTransferDetail( DHash detail ) throws Exception {
	long batchNo = detail.getLong( "BatchNo" );
	long serialNo = detail.getLong( "SrNo" );
	String currentDay = detail.getString( "CurrentDay" );
	long transactionNo = detail.getLong( "TxnNo" );
	String transactionIndicator = detail.getString( "TxnInd" );
	String transactionType = detail.getString( "TxnType" );
	String bank = detail.getString( "Bank" );
	String branch = detail.getString( "Branch" );
	String module = detail.getString( "Module" );
	String scheme = detail.getString( "Scheme" );
	String acctNo = detail.getString( "AccountNo" );
	long acctIsn = detail.getLong( "AccountISN" );
	String currencyCode = detail.getString( "CurrencyCode" );
	long transactionAmount = detail.getLong( "BillAmount" );
	String instrumentType = detail.getString( "InstrumentType" );
	String billSrlNo = detail.getString( "BillSrlNo" );
	String particulars = detail.getString( "Particulars" );
	String operatorId = detail.getString( "UserID" );

	TransferDetail po = new TransferDetail();
	po.setBatchNo( batchNo );
	po.setSerialNo( serialNo );
	// The batch date, instrument date and entry time all come from the same CurrentDay string,
	// which is parsed with dateFormat each time.
	po.setBatchCreateDate( DateUtil.parseSqlDate( dateFormat.parse( currentDay ) ) );
	po.setTransactionNo( transactionNo );
	po.setTransactionIndicator( transactionIndicator );
	po.setTransactionType( transactionType );
	po.setBank( bank );
	po.setBranch( branch );
	po.setModule( module );
	po.setScheme( scheme );
	po.setAcctNo( acctNo );
	po.setAcctIsn( acctIsn );
	po.setCurrencyCode( currencyCode );
	po.setTransactionAmount( transactionAmount );
	po.setInstrumentType( instrumentType );
	// BillSrlNo must hold a number; otherwise NumberFormatException is thrown before anything is
	// inserted.
	po.setInstrumentNo( Long.parseLong( billSrlNo ) );
	po.setInstrumentDate( DateUtil.parseSqlDate( dateFormat.parse( currentDay ) ) );
	po.setParticulars( particulars );
	po.setOperatorId( operatorId );
	po.setEnteredTime( DateUtil.getTimestamp( DateUtil.parseSqlDate( dateFormat.parse( currentDay ) ) ) );

	try {
	    getDataMgr().insertPO( po );
	} catch ( SQLException e ) {
	    Object obj[] = { po.getTableName() };
	    throw new DMEjbException( new ExCode( "error.ins.table", obj ), e );
	}
    }

    //=============================Function getProductType=====================
    public String getProductType( RowSet ors ) throws Exception {
	// Rewinds because the caller may already have moved the cursor. After the loop, the caller's
	// cursor is left past the last row.
	ors.beforeFirst();
	String bnk="";
	String mdl="";
	// Keeps the bank and module of the last row; with no rows both stay empty strings.
	while ( ors.next() ) {
	    bnk = ors.getString( "Bank" );
	    mdl = ors.getString( "Module" );
	}
	String recSQL ="select PRODUCTTYPE from ModuleTypes where Bank=? AND Module=?";
	Object[] recParams = { bnk, mdl };
	RowSet ors1 = getDataMgr().getRowSet( recSQL, recParams );
	try {
	    validatorCtlr.valCheckRowSet( ors1 );
	} catch ( Exception e ) {
	    throw new EJBException( "\n error while retrieving data from ModuleTypes in getProductType\n"+e.getMessage() );
	}
	ors1.beforeFirst();
	String productTyp = "";
	// If several product types match, the last one read is returned.
	while ( ors1.next() ) {
	    productTyp = ors1.getString( "ProductType" );
	}
	return productTyp;
    }

    //==============================Function getBillDoc=========================
    public RowSet getBillDoc( DHash hash ) throws Exception {
	RowSet ors = null;
	String strValueRec = null;
	String bank = hash.getString( "BANK" );
	String branch = hash.getString( "BRANCH" );
	String billcheque = hash.getString( "BILLCHEQUE" );
	String billscheme = hash.getString( "BILLSCHEME" );
	String billsrno = hash.getString( "BILLSRNO" );
	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();
	vctTypes.add( "String" );
	vctValues.add( bank );
	vctTypes.add( "String" );
	vctValues.add( branch );
	vctTypes.add( "String" );
	vctValues.add( billcheque );
	vctTypes.add( "String" );
	vctValues.add( billscheme );
	vctTypes.add( "String" );
	vctValues.add( billsrno );
	try {
	    // Only the message of a failure is passed on in the EJBException.
	    ors = dataCtlr.getRowSet( 6128,vctTypes,vctValues );
	} catch ( Exception e ) {
	    throw new EJBException( e.getMessage() );
	}
	return ors;
    }

    public Vector getBillDocInfo( DHash dHash ) throws Exception {
	RowSet ors = null;
	RowSet ors1 = null;
	String strValueRec = null;
	boolean status = false;
	int iIndex = 0;
	String bank = " ";
	String branch = " ";
	String bchequeTyp = " ";
	String billSchm = " ";
	String documentCode = " ";
	String memo = " ";
	String billSrlNo = " ";
	String descrip = " ";
	long documentNo = 0;
	Date documentdt = null;
	String documentCodePK = "";
	Vector vecObjects = new Vector();
	DHash dHash2 = new DHash();
	bank = dHash.getString( "BANK" );
	branch = dHash.getString( "BRANCH" );
	String billcheque = dHash.getString( "BILLCHEQUE" );
	String billscheme = dHash.getString( "BILLSCHEME" );
	String billsrno = dHash.getString( "BILLSRNO" );
	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();
	Vector vctTypes1 = new Vector();
	Vector vctValues1 = new Vector();
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctValues.addElement( bank );
	vctValues.addElement( branch );
	vctValues.addElement( billcheque );
	vctValues.addElement( billscheme );
	vctValues.addElement( billsrno );
	try {
	    // Errors in this block are ignored; the result depends on whether status was set before
	    // the error.
	    ors = dataCtlr.getRowSet( 2021,vctTypes,vctValues );
	    status = validatorCtlr.valCheckRowSet( ors );
	    if ( status ) {
		ors.beforeFirst();
		// The header fields keep the values of the last row read.
		while ( ors.next() ) {
		    bank = ors.getString( "BANK" );
		    branch = ors.getString( "BRANCH" );
		    bchequeTyp = ors.getString( "BILLCHEQUETYPE" );
		    billSchm = ors.getString( "BILLSCHEME" );
		    billsrno = ors.getString( "BILLSRLNO" );
		    documentCode = ors.getString( "DOCUMENTCODE" );
		    documentNo = ors.getLong( "DOCUMENTNO" );
		    documentdt = ors.getDate( "DOCUMENTDT" );
		    memo = ors.getString( "MEMO" );
		}
	    }
	} catch ( Exception ex1 ) {
	}
	// When the first query gave no rows, the method returns an empty vector.
	if ( status ) {
	    vctTypes1.addElement( "String" );
	    vctTypes1.addElement( "String" );
	    vctValues1.addElement( bank );
	    ors.beforeFirst();
	    while ( ors.next() ) {
		vctValues1.add( 1,ors.getString( "DOCUMENTCODE" ) );
		try {
		    ors1 = dataCtlr.getRowSet( 2022,vctTypes1,vctValues1 );
		    boolean status1 = validatorCtlr.valCheckRowSet( ors1 );
		    if ( status1 ) {
			ors1.beforeFirst();
			while ( ors1.next() ) {
			    descrip = ors1.getString( "DESCRIPTION" );
			    String rowDocumentCode = ors1.getString( "DOCUMENTCODE" );
			    dHash2.putString( "Bank" , bank );
			    dHash2.putString( "Branch" , branch );
			    dHash2.putString( "BillChequeType" , bchequeTyp );
			    dHash2.putString( "BillScheme" , billSchm );
			    dHash2.putString( "BillSrNo" , billsrno );
			    dHash2.putString( "BillDocumentCode" , documentCode );
			    dHash2.putDate( "Documentdt" , documentdt );
			    dHash2.putString( "Memo" , memo );
			    dHash2.putString( "DocumentCode" , rowDocumentCode );
			    dHash2.putLong( "DocumentNo" , documentNo );
			    dHash2.putString( "Description" , descrip );
			    vecObjects.addElement( dHash2 );
			}
		    }
		} catch ( Exception e ) {
		    throw new EJBException( "Document Code not found for Entered Details " );
		}
	    } //end of while
	}
	return vecObjects;
    }

    public ArrayList getBillDocumInfo( DHash dHash ) throws Exception {
	RowSet ors = null;
	RowSet ors1 = null;
	String strValueRec = null;
	boolean status = false;
	boolean status1 = false;
	int iIndex = 0;
	int index1 =0;
	String bank = " ";
	String branch = " ";
	String bchequeTyp = " ";
	String billSchm = " ";
	String documentCode = " ";
	String memo = " ";
	String billSrlNo = " ";
	String descrip = " ";
	long docdCode = 0;
	long documentNo = 0;
	String documentCodePK = null;
	long docCode1=0;

	ArrayList arList =new ArrayList();
	DHash dHash2 = new DHash();
	bank = dHash.getString( "BANK" );
	branch = dHash.getString( "BRANCH" );
	String billcheque = dHash.getString( "BILLCHEQUE" );
	String billscheme = dHash.getString( "BILLSCHEME" );
	long billsrno = dHash.getLong( "BILLSRNO" );

	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();
	Vector vctTypes1 = new Vector();
	Vector vctValues1 = new Vector();
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	// The serial number is typed long but passed as its decimal string, e.g. 42 goes in as "42".
	vctTypes.addElement( "long" );
	vctValues.addElement( bank );
	vctValues.addElement( branch );
	vctValues.addElement( billcheque );
	vctValues.addElement( billscheme );
	vctValues.addElement( String.valueOf( billsrno ) );
	try {
	    ors = dataCtlr.getRowSet( 2021,vctTypes,vctValues );
	    status = validatorCtlr.valCheckRowSet( ors );
	    if ( status ) {
		// The list holds the result of query 2021 at index 0 and of query 2022 at index 1.
		arList.add( index1,ors );
	    }
	} catch ( Exception ex1 ) {
	    throw new EJBException( "Bill Document not available for Entered Data" );
	}

	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "long" );
	// Query 2022 takes the bank twice; the six values line up with the six types above.
	vctValues1.addElement( bank );
	vctValues1.addElement( bank );
	vctValues1.addElement( branch );
	vctValues1.addElement( billcheque );
	vctValues1.addElement( billscheme );
	vctValues1.addElement( String.valueOf( billsrno ) );
	try {
	    ors1 = dataCtlr.getRowSet( 2022, vctTypes1, vctValues1 );
	    status1 = validatorCtlr.valCheckRowSet( ors1 );
	    if ( status1 ) {
		// Index 1 is valid only if index 0 was filled. When the first query gave no rows, add
		// throws, and the caller gets the document-code message.
		arList.add( 1, ors1 );
	    }
	} catch ( Exception e ) {
	    throw new EJBException( "Document Code not found for Entered Details " );
	}

	return arList;
    }

    //============================Function updateBillDoc======================

    public int updateBillDoc( DHash dHash ) throws Exception {
	int rs = 0;
	long documentCode = dHash.getLong( "DOCUMENTCODEN" );
	String documentdt = dHash.getString( "DOCUMENTDATEN" );
	String memobill = dHash.getString( "MEMONEW" );
	String bank = dHash.getString( "BANK" );
	String branch = dHash.getString( "BRANCH" );
	String billcheque = dHash.getString( "BILLCHEQUETYPE" );
	String billscheme = dHash.getString( "BILLSCHEME" );
	long billsrno = dHash.getLong( "BILLSRNO" );
	long documentno = dHash.getLong( "DOCUMENTNO" );
	String documentdt1 = dHash.getString( "DOCUMENTDATEO" );
	String memobill1 = dHash.getString( "MEMOOLD" );
	BillsDocument billdoc = new BillsDocument();

	billdoc.setBank( bank );
	billdoc.setBranch( branch );
	billdoc.setBillChequeType( billcheque );
	billdoc.setBillScheme( billscheme );
	billdoc.setBillSerialNo( ""+billsrno );
	billdoc.setDocumentNo( ""+documentno );
	billdoc.setDocumentDate( DateUtil.parseSqlDate( dateFormat.parse( documentdt1 ) ) );
	billdoc.setMemo( memobill1 );
	// The old key fields (DOCUMENTNO, DOCUMENTDATEO, MEMOOLD) locate the stored row; a date string
	// that does not fit dateFormat throws ParseException before any update.
	billdoc = findBillsDocument( billdoc );

	QueryByExample qbe = new QueryByExample();
	// The example is filled with the old date, memo and document number, so it matches the row as
	// it stood; billdoc only takes the new values further down, and applying them earlier would
	// make the update look for the changed row.
	BillsDocument bd = ( BillsDocument ) qbe.makeExamplePO( ( billsDocumentClass == null ) ? ( billsDocumentClass = loadClass( "dm.persist.bills.BillsDocument" ) ) : billsDocumentClass );
	bd.setBank( bank );
	bd.setBranch( branch );
	bd.setBillChequeType( billcheque );
	bd.setBillScheme( billscheme );
	bd.setBillSerialNo( ""+billsrno );
	bd.setDocumentNo( ""+documentno );
	bd.setDocumentDate( DateUtil.parseSqlDate( dateFormat.parse( documentdt1 ) ) );
	bd.setMemo( memobill1 );

	// The new document number comes from DOCUMENTCODEN, and the new date and memo from
	// DOCUMENTDATEN and MEMONEW.
	billdoc.setDocumentNo( ""+documentCode );
	billdoc.setDocumentDate( DateUtil.parseSqlDate( dateFormat.parse( documentdt ) ) );
	billdoc.setMemo( memobill );

	try {
	    // Returns the row count reported by updatePO; only SQL errors are wrapped with the table
	    // name.
	    rs = getDataMgr().updatePO( billdoc, qbe );
	} catch ( SQLException e ) {
	    final Object obj[] = { billdoc.getTableName() };
	    throw new DMEjbException( new ExCode( "error.upd.table", obj ), e );
	}
	return rs;
    }

    //=============================Function getBillPmtCondition================
    public ArrayList getBillPmtCondition( DHash hash ) throws Exception {
	RowSet ors = null;
	int iIndex = 0;
	Vector vctTypes = new Vector();
	Vector vctTypes1 = new Vector();
	Vector vctValues = new Vector();
	Vector vctValues1 = new Vector();
	ArrayList ars = new ArrayList();
	String bank = hash.getString( "BANK" );
	String branch = hash.getString( "BRANCH" );
	String bachequetype = hash.getString( "BILLCHEQUETYPE" );
	String billscheme = hash.getString( "BILLSCHEME" );
	String billsrlno = hash.getString( "BILLSRNO" );

	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctValues.addElement( bank );
	vctValues.addElement( branch );
	vctValues.addElement( bachequetype );
	vctValues.addElement( billscheme );
	vctValues.addElement( billsrlno );

	vctTypes1.addElement( "String" );
	vctTypes1.addElement( "String" );
	vctValues1.addElement( bank );
	vctValues1.addElement( branch );

	// A SQL error is reported; any other exception is ignored, and then the list holds null at
	// index 0.
	try {
	    ors = dataCtlr.getRowSet( 2024,vctTypes,vctValues );
	} catch ( SQLException sx ) {
	    throw new EJBException( "Problem Accessing database" );
	} catch ( Exception ex ) {
	}
	ars.add( iIndex, ors );
	return ars;
    }

    //=============================Function updateBillCondition======================
    public int updateBillCondition( DHash hash ) throws Exception {
	int irec = 0;
	String bank = hash.getString( "BANK" );
	String branch = hash.getString( "BRANCH" );
	String bchequeNo = hash.getString( "BILLCHEQUETYPE" );
	String billScheme = hash.getString( "BILLSCHEME" );
	// Reads the key BILLSRNLO, unlike the BILLSRNO key used by the other methods.
	long billSrlNo = hash.getLong( "BILLSRNLO" );
	String condcode = hash.getString( "CONDITIONCD" );
	String memo = hash.getString( "MEMO" );

	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "long" );
	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	vctValues.addElement( bank );
	vctValues.addElement( branch );
	vctValues.addElement( bchequeNo );
	vctValues.addElement( billScheme );
	vctValues.addElement( String.valueOf( billSrlNo ) );
	vctValues.addElement( condcode );
	vctValues.addElement( memo );
	try {
	    // Seven positional parameters for query 2026: the five key fields, then condition code and
	    // memo. Any failure is reported as "Record not updated".
	    irec = dataCtlr.updateRecord( 2026,vctTypes,vctValues );
	} catch ( Exception e ) {
	    throw new EJBException( "Record not updated" );
	}
	return irec;
    }

    /**
     * *************************************************************************
     * Name      : getFCContractDetails
     * Synopsis  : This function retrieves the forward contracts for the
     * passed bill date and the contract register data from the DB
     * Params    : BillDate
     * Return    : TotalFc,Forwardcontractregister
     **************************************************************************/
    public DHash getFCContractDetails( java.sql.Date billDt ) throws Exception {
	RowSet ors = null;
	String strValueRec = null;
	String bank = null;
	String branch = null;
	long cntrctRefNo = 0;
	long cntrctNo = 0;
	long recCount = 0;
	long recCount1 = 0;
	double tagAmount = 0;
	double utilisedAmount = 0;
	double totalFc = 0;
	Vector vecObjects = new Vector();
	Vector vecFrcktr = new Vector();
	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();
	Vector vctTypes1 = new Vector();
	Vector vctValues1 = new Vector();
	Vector vctTypes2 = new Vector();
	Vector vctValues2 = new Vector();
	DHash dataHash = new DHash();
	// This local format hides the field and ends with a space, which becomes part of the contract
	// date passed to query 2040. The month name depends on the default locale.
	SimpleDateFormat dateFormat = new SimpleDateFormat( "dd-MMM-yyyy " );
	String contractDt = dateFormat.format( billDt );
	vctTypes1.addElement( "String" );
	vctValues1.addElement( contractDt );
	try {
	    ors = dataCtlr.getRowSet( 2040,vctTypes1,vctValues1 );
	    boolean status = validatorCtlr.valCheckRowSet( ors );
	    if ( status ) {
		ors.beforeFirst();
		bank = ors.getString( "BANK" );
		branch = ors.getString( "BRANCH" );
		cntrctRefNo = ors.getLong( "CONTRACTREFNO" );
		vctTypes2.addElement( "String" );
		vctTypes2.addElement( "String" );
		vctTypes2.addElement( "String" );
		vctTypes2.addElement( "String" );
		vctValues2.addElement( bank );
		vctValues2.addElement( branch );
		vctValues2.addElement( String.valueOf( cntrctRefNo ) );
		vctTypes.addElement( "String" );
		vctTypes.addElement( "String" );
		vctTypes.addElement( "String" );
		vctValues.addElement( bank );
		vctValues.addElement( branch );

		while ( ors.next() ) {
		    cntrctNo = ors.getLong( "CONTRACTNO" );
		    vctTypes2.add( 1,String.valueOf( cntrctNo ) );
		    try {
			RowSet ors1 = dataCtlr.getRowSet( 2039,vctTypes2,vctValues2 );
			boolean status1 = validatorCtlr.valCheckRowSet( ors1 );
			if ( status1 ) {
			    vctValues.addElement( String.valueOf( cntrctNo ) );
			    ors1.beforeFirst();
			    tagAmount = ors1.getDouble( "TAGAMOUNT" );
			    utilisedAmount = ors1.getDouble( "UTILISEDAMOUNT" );

			    try {
				ors = dataCtlr.getRowSet( 2041,vctTypes,vctValues );
				status1 = validatorCtlr.valCheckRowSet( ors );
				vecFrcktr.addElement( ors );
			    } catch ( Exception ex3 ) {
				throw new EJBException( "Record not found in Masters" );
			    }
			} // end of if
		    } catch ( Exception e ) {
			throw new EJBException( "Record not found for given Contract No" );
		    }
		}
	    }
	} catch ( Exception e ) {
	    throw new EJBException( "Contract No Not Present For Entered Data" );
	}
	// Uses the amounts of the last contract whose check passed, e.g. tag 1000 and utilised 400
	// give 600. If no contract passed, both stay 0 and the exception below is thrown.
	totalFc = tagAmount - utilisedAmount;
	// The total is compared to exactly zero.
	if ( totalFc==0 ) {
	    throw new EJBException( "No Valid Forward Contract Booked for the Passed Contract No" );
	}
	dataHash.put( "TotalFC",new Double( totalFc ) );
	dataHash.put( "RsForwardContRgstr",vecFrcktr );
	return dataHash;
    }

    //end of the method

    /**
     * *************************************************************************
     * Name      : chkAmount
     * Synopsis  : This function checks fc amount and utilised amount
     * and returns the status
     * Params    : amount, billamt, utliizedAmt
     * Return    : status
     **************************************************************************/
    public boolean chkAmount( double amount, double billamt, double utliizedAmt ) throws Exception {
	boolean status = false;
	// Returns true only when amount exceeds billamt; equal amounts give false. With amount 300,
	// billamt 400 and utilised 450 it throws; with utilised 350 it returns false.
	if ( amount > billamt ) {
	    status = true;
	} else {
	    if ( utliizedAmt > billamt ) {
		throw new EJBException( "Utilised Amount Cannot be greater then"+"Total Fc" );
	    } else {
		status = false;
	    }
	}
	return status;
    }

    // For getting Currency Code
    public RowSet getCurrencyCd( String bank ) throws Exception {
	RowSet ors = null;
	String strValueRec = "";
	int iIndex = 0;
	boolean bresult;
	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();

	vctTypes.addElement( "String" );
	vctValues.addElement( bank );
	try {
	    ors = dataCtlr.getRowSet( 5079, vctTypes, vctValues );
	    try
	    {
		bresult = validatorCtlr.valCheckRowSet( ors );
	    } catch ( Exception ex1 ) {
		throw new EJBException( "No Currency Codes for the Bank: "+bank );
	    }
	}catch ( Exception excp ) {

	    throw new EJBException( "No Currency Codes for the Bank: "+bank );
	}
	// Returns null, not an empty row set, when the check returns false.
	if ( bresult ) {
	    return ors;
	} else {
	    return null;
	}
    }

    public RowSet getRateCodes()throws Exception {
	RowSet ors = null;
	String strTblName = "EXCHANGERATES";
	String strColumn="RATETYPE";
	String strValueRec = "";
	int iIndex = 0;
	boolean bresult;
	Vector vctTypes = new Vector();
	Vector vctValues = new Vector();

	vctTypes.addElement( "String" );
	vctTypes.addElement( "String" );
	// Query 8002 takes a table name and a column name as its two parameters.
	vctValues.addElement( strTblName );
	vctValues.addElement( strColumn );

	try {
	    ors = dataCtlr.getRowSet( 8002, vctTypes, vctValues );
	    try
	    {
		bresult = validatorCtlr.valCheckRowSet( ors );
	    } catch ( Exception ex1 ) {
		throw new EJBException( "No Rate Codes Available" );
	    }
	}catch ( Exception excp ) {

	    throw new EJBException( "No Rate Codes Available" );
	}
	if ( bresult ) {
	    return ors;
	} else {
	    return null;
	}
    }
}
