package dm.ejb.trans;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class InwardClearingCtlrEJB implements SessionBean
{

    /* -----------------------------------------------------------------------*
     *  private variables				                                      *
     * -----------------------------------------------------------------------*/

    private Hashtable htCache = new Hashtable();

    /* -----------------------------------------------------------------------*
     *  Doubles single quotes so a value stays inside its SQL string literal  *
     * -----------------------------------------------------------------------*/
    private static String sqlText(String strValue)
    {
        return strValue == null ? null : strValue.replace("'", "''");
    }


    /* -----------------------------------------------------------------------*
     *  Method to insert a record into Transfer Detail  			          *
     * -----------------------------------------------------------------------*/
    public int createTransferDetail(Hashtable htRowValues ) throws  Exception
    {
        DataCtlr        dcEJB     		       = (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult   = 0;
        String         strTransactionType          = "TRDR";
        double         dblExchangeRate             = 1.00 ;
        String         strTxnStatus                = "A";
        String         strSQLQuery                 = null;


        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        int         intBatchNo 	                      = ((Integer) htRowValues.get("BatchNo")).intValue();
        Date             dtBatchCreateDate 	      = (Date) htRowValues.get("CurrentDay");
        String   strBatchCreateDate                 = simpleDateFormat.format(dtBatchCreateDate);
        String         strBank                       = (String) htRowValues.get("Bank");
        String         strBranch                     = (String) htRowValues.get("Branch");
        String         strModule                     = (String) htRowValues.get("Module");
        String         strScheme                     = (String) htRowValues.get("Scheme");
        String         strAccountNo                  = (String) htRowValues.get("AccountNo");
        long         lngAccountISN                 = ((Long) htRowValues.get("AccountISN")).longValue();
        String         strBaseCurrency               = (String) htRowValues.get("BaseCurrency");
        double         dblTxnAmount                  = (Double)  htRowValues.get("TxnAmount")  ;
        double         dblLcyEquivalent              = ((Double)htRowValues.get("LCYequivalent")).doubleValue();
        String         strInstrumentType             = (String) htRowValues.get("InstrumentType");
        int         intInstrumentNo               = (Integer) htRowValues.get("InstrumentNo");
        Date             dtInstrumentDate 	      = (Date) htRowValues.get("InstrumentDate");
        String   strInstrumentDate                    = simpleDateFormat.format(dtInstrumentDate);
        String         strParticulars                = (String) htRowValues.get("Particulars");
        String         strTransUserId                = (String) htRowValues.get("TransUserID");
        String         strUserId                     = (String) htRowValues.get("UserID");

		int intMaxSerialNo   =  getMaxSerialNo( strBank,strBranch,intBatchNo,dtBatchCreateDate,strTransactionType);

		strSQLQuery = new StringBuffer()
						.append("insert into TransferDetail (BatchNo, SerialNo, BatchCreateDate, ")
						.append("TxnIndicator,Bank, Branch, Module, Scheme, ")
						.append("AccountNo,AccountISN, CurrencyCode, TxnAmount,")
						.append("ExchangeRate, LCYequivalent,InstrumentType, InstrumentNo, InstrumentDate,  ")
						.append("Particulars, TxnStatus,  AuthoriseTime, OperatorID, OfficerID )values(")
						.append(intBatchNo).append(",")
						.append(intMaxSerialNo).append(",")
						.append("'").append(strBatchCreateDate).append("',")
						.append("'").append(strTransactionType).append("', ")
						.append("'").append(sqlText(strBank)).append("',")
						.append("'").append(sqlText(strBranch)).append("',")
						.append("'").append(sqlText(strModule)).append("',")
						.append("'").append(sqlText(strScheme)).append("',")
						.append("'").append(sqlText(strAccountNo)).append("', ")
						.append(lngAccountISN).append(", ")
						.append("'").append(sqlText(strBaseCurrency)).append("',")
						.append(dblTxnAmount).append(",")
						.append(dblExchangeRate).append(",")
						.append(dblLcyEquivalent).append(",")
						.append("'").append(sqlText(strInstrumentType)).append("', ")
						.append(intInstrumentNo).append(",")
						.append("'").append(strInstrumentDate).append("',")
						.append("'").append(sqlText(strParticulars)).append("', ")
						.append("'").append(strTxnStatus).append("', ")
						.append("TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')")
						.append(",").append("'").append(sqlText(strTransUserId)).append("',")
						.append("'").append(sqlText(strUserId)).append("')")
						
						.toString();
							

       try
       {
	        intResult                  		= dcEJB.addNewRecord(strSQLQuery);
		    if ( intResult == 0)
		    	throw new EJBException(" Problem in inserting a record in  TransferDetail table.");

       }
	   finally
	   {
		   dcEJB      = null;
	   }
          return intResult;

    }

    /*-----------------------------------------------------------------------*
     *  Method to check the instrument type is transfer or not                *
     * ----------------------------------------------------------------------*/
    public boolean checkTransferTransaction(String strInstrumentType)throws Exception
    {
        boolean blnInstrumentType	     = false;

        if( strInstrumentType.equals("T") )
            blnInstrumentType                = true;
        else
            blnInstrumentType                = false;

        return blnInstrumentType;
    }

    /*-----------------------------------------------------------------------*
     *  Method to update a record to AccountMaster                     *
     * ----------------------------------------------------------------------*/
    public int updateAcctMstr(String strBank, String strBranch, long lngAccountISN,
            double dblLCYequivalent,  Date dtCurrentDay) throws Exception
    {
        DataCtlr        dcEJB       				= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult                   = 0;
        StringBuffer   buffSQLQuery                = new StringBuffer();

        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String    strAsOnDate                  =  simpleDateFormat.format(dtCurrentDay);


        buffSQLQuery.append("update AccountMaster ")
                .append("   set    LASTLEDGERBAL = nvl(LocalLedgerBalance,0), ")
                .append(" LastAvailBal= nvl(LklAvailBal,0) ,")
                .append("LocalLedgerBalance = nvl(LocalLedgerBalance ,0)-")
                .append(" "+dblLCYequivalent+"" )
                .append(",LklAvailBal =").append("nvl(LklAvailBal ,0)-")
                .append(" "+dblLCYequivalent+"")
                .append(",\t  LastTxnDate = ").append("'").append(strAsOnDate).append("',\t  ShadowBalDebit ="         )
                .append("nvl(ShadowBalDebit ,0)-")
                .append(" "+dblLCYequivalent+"")
                .append(",\t  NoOfTransactions = nvl(NoOfTransactions ,0)+ 1")
                .append("\t\t  where Bank='").append(sqlText(strBank))
                .append("' and Branch ='").append(sqlText(strBranch)).append("' and ")
                .append("\tAccountISN = ").append(lngAccountISN);


            try
            {
            intResult         = dcEJB.updateRecord(buffSQLQuery.toString());
            if ( intResult == 0)
                  throw new EJBException("Could not update AccountMaster  table "			);

            }
             finally
            {
            dcEJB      = null;
            }
            return intResult;

        }

    /*-----------------------------------------------------------------------*
     *  Method to get the next no                     *
     * ----------------------------------------------------------------------*/

    public long getNextNo(String strBank, String strBranch, String strCounterName)throws Exception
    {

        long l=((CalculateCtlrHome)
                 (EJBHomeCache.getHome("CalculateCtlr"))).create().getNextNo(strBank, strBranch, strCounterName);
        return l;
       }


    /*-----------------------------------------------------------------------*
     *  Method to perform an Amount Validation                    *
     * ----------------------------------------------------------------------*/

     public ArrayList performAmountValidation(Hashtable  htRowValues )throws Exception
     {

         DataCtlr dcEJB     =(DataCtlr)(((DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"))).create());
         AmtValCtlr  amtEJB   = (AmtValCtlr) (((AmtValCtlrHome)(EJBHomeCache.
                               getHome("AmtValCtlr"))).create());

         String         strUserCode     	  		   =  (String) htRowValues.get("strUserCode");
         String         strPassword    	  		   =  (String) htRowValues.get("strPassword");
         String         strBank  	     			   =  (String) htRowValues.get("strBank");
         String         strBranch        	  	  	   =  (String) htRowValues.get("strBranch");
         String         strModule       	  	  	   =  (String) htRowValues.get("strModule");
         String         strScheme        	  	  	   =  (String) htRowValues.get("strScheme");
         String         strAccountNoAM   	  	  	   =  (String) htRowValues.get("strAccountNoAM");
         long          lngAccountISN                  = ((Long) htRowValues.get("lngAccountISN")).longValue();
         String         strTransType    	  		   = (String) htRowValues.get("strTransType");
         double         dblTxnAmount    	  		   = ((Double) htRowValues.get("dblTxnAmount")).doubleValue();
         double         dblLCYEqv    	  	 	       = ((Double) htRowValues.get("dblLCYEqv")).doubleValue();

         ArrayList     arrParsedList             = new ArrayList();

         RowSet    rstUserMstr               = null;
         RowSet    rstBnkParameters          = null;
         RowSet    rstBrnchParameters        = null;
         RowSet    rstModuleTypes            = null;
         RowSet    rstSchemeDef              = null;
		 RowSet    rstAccountMstr            = null;
         String    strErrorMesgs             = "";




             //searching the UserMaster for the Record

           String strUserMstrQry      = new StringBuffer()
                                        .append("SELECT * From UserMaster  WHERE UserCode='")
                                        .append(sqlText(strUserCode)).append("' and Password='").append(sqlText(strPassword))
                                        .append("'").toString();

         try
         {
             rstUserMstr = dcEJB.getRowSet(strUserMstrQry);
         }
         catch(Exception e)
         {
             throw new EJBException("No UserMaster Details found" );
         }

             //searching the bank Parameters
         String    strBankQry                  = new StringBuffer().append("SELECT * From BankParameters WHERE Bank ='")
                                                 .append(sqlText(strBank)).append("'").toString();

        try
           {
            rstBnkParameters                     = dcEJB.getRowSet(strBankQry);

           }
        catch(Exception e)
           {
           throw new EJBException("No BankParameters Details found" );
           }

             //searching the branch Parameters
         String    strBranchQry                  = new StringBuffer().append("SELECT * FROM BranchParameters WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Branch='").append(sqlText(strBranch)).append("'")
                                                   .toString();
         try
         {

            rstBrnchParameters                     = dcEJB.getRowSet(strBranchQry);
          }
        catch(Exception e)
		{
              throw new EJBException("No BranchParameters Details found" );
		}

             //searching the module types
         String    strModuletypesQry             = new StringBuffer().append("SELECT * FROM ModuleTypes WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Module='").append(sqlText(strModule)).append("'")
                                                   .toString();
             try
             {
            rstModuleTypes                        = dcEJB.getRowSet(strModuletypesQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No ModuleTypes Details found");
             }
             //searching the Scheme definitions
         String    strSchemeDefiQry               =  new StringBuffer()
                                                                .append("SELECT * FROM SchemeDefinitions WHERE Bank='")
                                                                .append(sqlText(strBank))
                                                                .append("' and Branch='")
                                                                .append(sqlText(strBranch))
                                                                .append("' and Module='")
                                                                .append(sqlText(strModule))
                                                                .append("' and Scheme='")
                                                                .append(sqlText(strScheme))
                                                                .append("'")
                                                                .toString();
             try
             {
            rstSchemeDef          =  dcEJB.getRowSet(strSchemeDefiQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No SchemeDefinitions Details found");
             }
             //searching Account Master details
             String             strAccountMstrQry   =  new StringBuffer()
                                                        .append("SELECT * FROM AccountMaster WHERE Bank='")
                                                        .append(sqlText(strBank))
                                                        .append("' and Branch='")
                                                        .append(sqlText(strBranch))
                                                        .append("' and Module='")
                                                        .append(sqlText(strModule))
                                                        .append("' and Scheme='")
                                                        .append(sqlText(strScheme))
                                                        .append("' and AccountNo='")
                                                        .append(sqlText(strAccountNoAM))
                                                        .append("'")
                                                        .toString();
             try
             {
            rstAccountMstr             =  dcEJB.getRowSet(strAccountMstrQry);
             }
             catch(Exception e)
             {
          throw new EJBException("No AccountMaster Details found");
             }

        try
        {
            rstUserMstr.beforeFirst();
            arrParsedList=amtEJB.performAmountValidation(rstUserMstr, rstBnkParameters, rstBrnchParameters, rstModuleTypes,
                                rstSchemeDef, rstAccountMstr, dblTxnAmount, strTransType, dblLCYEqv);
            return arrParsedList;
        }

        finally
        {
            rstUserMstr                   = null;
            rstBnkParameters              = null;
            rstBrnchParameters            = null;
            rstModuleTypes                = null;
            rstSchemeDef                  = null;
            rstAccountMstr                = null;
            dcEJB                         = null;
            amtEJB                        = null;
        }
     }
        /*-----------------------------------------------------------------------*
     *  Method to get the cheque validated                    *
     * ----------------------------------------------------------------------*/

     public Hashtable getChequeValidated(Hashtable htChqNoValues, Hashtable htChequeDetails)throws Exception
     {

         ChequesCtlr         chqcEJB   = null;
         chqcEJB               = (ChequesCtlr) (((ChequesCtlrHome)
                                 (EJBHomeCache.getHome("ChequesCtlr"))).create());

         Hashtable              htChequeResults =null;

         try
         {
             htChequeResults       = chqcEJB.getChequeInfo( htChqNoValues, htChequeDetails);
             return htChequeResults;
         }

         finally
         {
             chqcEJB             = null;

         }
     }
    /*-----------------------------------------------------------------------*
     *  Method to perform an Account Validation                    *
     * ----------------------------------------------------------------------*/

     public ArrayList performAccountValidation(Hashtable  htRowValues )throws Exception
     {
        DataCtlr        dcEJB                  = (DataCtlr)(((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create());
        AccValCtlr      avcEJB                 = (AccValCtlr)((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

        String         strBank                = (String) htRowValues.get("Bank");
        String         strBranch              = (String) htRowValues.get("Branch");
        String         strModule              = (String) htRowValues.get("Module");
        String         strScheme              = (String) htRowValues.get("Scheme");
        String         strAccountNo           = (String) htRowValues.get("AccountNo");
        String         strTransactionType     = (String) htRowValues.get("TRANSTYPE");
        long         lngAccountISN          = ((Long)htRowValues.get("AccountISN")).longValue();
        boolean        blnFlag                = ((Boolean)htRowValues.get("blnFlag")).booleanValue() ;

        ArrayList     arrInfo               = new ArrayList();

        RowSet        rstBnkParameters      = null;
        RowSet        rstBrnchParameters    = null;
        RowSet        rstModuleTypes        = null;
        RowSet        rstSchemeDef          = null;
        RowSet        rstAccountMstr        = null;
        RowSet        rstGeneralLedger      = null;
        RowSet        rstActnoChangeDetail  = null;
        StringBuffer strParameterBuffer     = null;



        try
        {

             //searching the bank Parameters
             strParameterBuffer = new StringBuffer().append("SELECT * From BankParameters WHERE Bank ='")
                                                 .append(sqlText(strBank)).append("'");
                                                 rstBnkParameters  = dcEJB.getRowSet(strParameterBuffer.toString());


             //searching the branch Parameters
             strParameterBuffer                     = new StringBuffer().append("SELECT * FROM BranchParameters WHERE Bank='")
                                                   .append(sqlText(strBank)).append("' and Branch='").append(sqlText(strBranch)).append("'");
             rstBrnchParameters                     = dcEJB.getRowSet(strParameterBuffer.toString());

             //searching the module types
             strParameterBuffer                     = new StringBuffer().append("SELECT * FROM ModuleTypes WHERE Bank='")
                                                      .append(sqlText(strBank)).append("' and Module='").append(sqlText(strModule)).append("'");
             rstModuleTypes                         = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching the Scheme definitions
             strParameterBuffer                     = new StringBuffer()
                                                      .append("SELECT * FROM SchemeDefinitions WHERE Bank='")
                                                      .append(sqlText(strBank))
                                                      .append("' and Branch='")
                                                      .append(sqlText(strBranch))
                                                      .append("' and Module='")
                                                      .append(sqlText(strModule))
                                                      .append("' and Scheme='")
                                                      .append(sqlText(strScheme))
                                                      .append("'");
             rstSchemeDef                           = dcEJB.getRowSet(strParameterBuffer.toString());


             //searching Account Master details
             strParameterBuffer                    = new StringBuffer()
                                                     .append("SELECT * FROM AccountMaster WHERE Bank='")
                                                     .append(sqlText(strBank))
                                                     .append("' and Branch='")
                                                     .append(sqlText(strBranch))
                                                     .append("' and Module='")
                                                     .append(sqlText(strModule))
                                                     .append("' and Scheme='")
                                                     .append(sqlText(strScheme))
                                                     .append("' and AccountNo='")
                                                     .append(sqlText(strAccountNo))
                                                     .append("'");
             rstAccountMstr                        = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching General Ledger details
            strParameterBuffer                    = new StringBuffer()
                                                     .append("SELECT * FROM GeneralLedger WHERE Bank='")
                                                     .append(sqlText(strBank))
                                                     .append("' and Branch='")
                                                     .append(sqlText(strBranch))
                                                     .append("' and Module='")
                                                     .append(sqlText(strModule))
                                                     .append("' and Scheme='")
                                                     .append(sqlText(strScheme))
                                                     .append("' and AccountNo='")
                                                     .append(sqlText(strAccountNo))
                                                     .append("'");
             rstGeneralLedger                   = dcEJB.getRowSet(strParameterBuffer.toString());

            //searching AcMinors details
              strParameterBuffer                    = new StringBuffer()
                                                      .append("SELECT * FROM AcMinors where Bank='")
                                                      .append(sqlText(strBank))
                                                      .append("' and Branch ='") .append(sqlText(strBranch))
                                                      .append("' and  AccountISN=")
                                                      .append(lngAccountISN);
             rstActnoChangeDetail                  = dcEJB.getRowSet(strParameterBuffer.toString());

        }
        catch(Exception e)
        {
           throw new  EJBException(e.getMessage());
        }

      try
      {
        try
        {
            arrInfo                    = avcEJB.performAccountValidation(rstBnkParameters, rstBrnchParameters, rstModuleTypes, rstSchemeDef,
                                         rstAccountMstr, rstGeneralLedger, rstActnoChangeDetail,strTransactionType,blnFlag);
            return arrInfo;
        }
        catch(Exception e)
        {
            throw new   EJBException(e.getMessage());
        }
      }
      finally
      {
            rstBnkParameters             = null;
            rstBrnchParameters           = null;
            rstModuleTypes               = null;
            rstSchemeDef                 = null;
            rstAccountMstr               = null;
            rstGeneralLedger             = null;
            rstActnoChangeDetail         = null;
            dcEJB                        = null;
            avcEJB                       = null;
            strParameterBuffer           = null;

            }

    } // end of the method

          /*-----------------------------------------------------------------------*
     *  Method to update  a  record in Cheque details					      *
     * ----------------------------------------------------------------------*/

    public int setChequeStatus(String strBank        , String strBranch     ,long lngAccountISN,
                               int	     intChequeNo     , Date dtInstrumentDate)   throws Exception
    {

        DataCtlr        dcEJB     					= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
        int             intResult                   = 0;
        StringBuffer   buffSQLQuery                = new StringBuffer();

        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String    strIntrumentDate             =  simpleDateFormat.format(dtInstrumentDate);

         buffSQLQuery.append("update ChqLeafDetails ")
                     .append(" \tset  \tChequeStatus = 'P' ,ChequeStatusDate = ")
                     .append("'").append(strIntrumentDate)                                                          
                     .append("'  where Bank=")
                     .append("'").append(sqlText(strBank))            .append("' and Branch ='")
                     .append(sqlText(strBranch))          .append("' and  ")
                     .append("\tChequeNo = ")   .append(intChequeNo)
                     .append(" and AccountISN =")
                     .append(lngAccountISN)    ;

        try
        {
            intResult         = dcEJB.updateRecord(buffSQLQuery.toString());
            if ( intResult == 0)
                  throw new EJBException("Could not update the ChqLeafDetails table \t");
        }
        finally
        {
            dcEJB      = null;
          }
          return intResult;
    }

      /**
     * private method to execute the Query getClearingHeaderRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getClearingHeaderRowSet(DHash dhRowValues)throws Exception
    {    	
    DataCtlr  dcEJB= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strClearingType                 = dhRowValues.getString("strClearingType");      

     Vector vecCondDataTypes                 = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                 = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strClearingType);
     
     RowSet rstClearingHeader = dcEJB.getRowSet(150, vecCondDataTypes, vecCondValues);
     dcEJB       = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstClearingHeader;
    }
        /**
     * private method to execute the Query getBatchDetailRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getBatchDetailRowSet(DHash dhRowValues)throws Exception
    {
     DataCtlr  dcEJB= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strClearingType                 = dhRowValues.getString("strClearingType");
     long lngBatchNumber                    = dhRowValues.getLong("lngBatchNumber");
     Date dtCurrentDay                      = dhRowValues.getDate("dtCurrentDay");
     SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
     String strCurrentDay                   = simpleDateFormat.format(dtCurrentDay);
     
     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strClearingType);
     vecCondValues.addElement(String.valueOf(lngBatchNumber));
     vecCondValues.addElement(strCurrentDay);
     
     RowSet rstBatchDetail = dcEJB.getRowSet(151, vecCondDataTypes, vecCondValues);
     dcEJB       = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstBatchDetail;
    }

    public ArrayList getClrgTypeInwrdHdrInfo(DHash dhRowValues)throws Exception
    {
        ArrayList arlHeaderDetails=new ArrayList(); 
        RowSet rstClearingHeader =null; 
        RowSet rstBatchDetail =null; 
        rstClearingHeader          =getClearingHeaderRowSet(dhRowValues);
        rstBatchDetail             =getBatchDetailRowSet(dhRowValues);
        arlHeaderDetails.add(0,rstClearingHeader);
        arlHeaderDetails.add(1,rstBatchDetail);
        rstClearingHeader          = null; 
        rstBatchDetail             = null; 
        return arlHeaderDetails;
    }
    
        /**
     * private method to execute the Query getTransactionRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getTransactionRowSet(DHash dhRowValues)throws Exception
    {    	
    DataCtlr  dcEJB= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strClearingType                 = dhRowValues.getString("strClearingType");
     long lngBatchNumber                    = dhRowValues.getLong("lngBatchNumber");
     Date dtCurrentDay                      = dhRowValues.getDate("dtCurrentDay");
     SimpleDateFormat simpleDateFormat      = new SimpleDateFormat("dd-MMM-yyyy");
     String strCurrentDay                   = simpleDateFormat.format(dtCurrentDay);
     long lngTransactionNumber              = dhRowValues.getLong("lngTransactionNumber");     

     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strClearingType);
     vecCondValues.addElement(String.valueOf(lngBatchNumber));
     vecCondValues.addElement(strCurrentDay);
     vecCondValues.addElement(String.valueOf(lngTransactionNumber));
     
     RowSet rstTransactionDetails           = dcEJB.getRowSet(152, vecCondDataTypes, vecCondValues);
     
     dcEJB       = null;
     strCurrentDay = null;
     simpleDateFormat = null;
     vecCondDataTypes = null;
     vecCondValues = null;
     return rstTransactionDetails;
    }
           /**
     * private method to execute the Query getAccountRowSet
     * @param dhRowValues
     * @return RowSet
     * @throws java.lang.Exception
     */
    private RowSet getAccountRowSet(DHash dhRowValues)throws Exception
    {  
    DataCtlr  dcEJB= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strModule                       = dhRowValues.getString("strModule");
     String strScheme                       = dhRowValues.getString("strScheme");
     String strAcctNo                       = dhRowValues.getString("strAcctNo");          

     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strModule);
     vecCondValues.addElement(strScheme);
     vecCondValues.addElement(strAcctNo);
     
     RowSet rstAccountDetails               = dcEJB.getRowSet(153, vecCondDataTypes, vecCondValues);
     
     dcEJB                  = null;
     vecCondDataTypes       = null;
     vecCondValues          = null;
     
     return rstAccountDetails;
    }

    public ArrayList getInwardDetInformation(DHash dhRowValues)throws Exception
    {
        ArrayList arlInwardDetails=new ArrayList();  
        String strModule = null;
        String strScheme = null;
        String strAcctNo = null;
        RowSet rstTransactionDetails           =null;
        RowSet rstAccountDetails               =null;
        /**
         * Get the details for Column name Module , Scheme and Account No in Transfer Details
         */
        rstTransactionDetails =getTransactionRowSet(dhRowValues);
        arlInwardDetails.add(0,rstTransactionDetails);
        rstTransactionDetails.next();
         strModule            =rstTransactionDetails.getString("Module");
         strScheme            =rstTransactionDetails.getString("Scheme");
         strAcctNo            =rstTransactionDetails.getString("AccountNo");
         dhRowValues.putString("strModule",strModule);
         dhRowValues.putString("strScheme",strScheme);
         dhRowValues.putString("strAcctNo",strAcctNo);
        /**
         * Get the account Details in Account Master Table
         */
        rstAccountDetails                      =getAccountRowSet(dhRowValues);
        arlInwardDetails.add(1,rstAccountDetails);
        rstAccountDetails.next();
        /**
         * Get the account details in Saving or Fixed Deposit Table
         */
        String strSafiFix                      =rstAccountDetails.getString("SaviFixApplicable");
        if(strSafiFix.equals("Y"))
        {
            /**
            *If savings Flag then get the Base Module, Scheme and AccountNo from Account Master
            */
            String strBaseModule               =rstAccountDetails.getString("BaseModule");
            String strBaseScheme               =rstAccountDetails.getString("BaseScheme");
            String strBaseAccountNo            =rstAccountDetails.getString("BaseAccountNo");
            dhRowValues.putString("strModule",strBaseModule);
            dhRowValues.putString("strScheme",strBaseScheme);
            dhRowValues.putString("strAcctNo",strBaseAccountNo);
            rstAccountDetails                      = getAccountRowSet(dhRowValues);
            arlInwardDetails.add(2,rstAccountDetails);
        }
        rstTransactionDetails  = null;        
        return arlInwardDetails;
    }
      /**
     * method to execute the Query createTransactions
     * @param dhRowValues
     * @return int
     * @throws java.lang.Exception
     */
    public int createTransactions(DHash dhRowValues)throws Exception
    {   
    DataCtlr  dcEJB= (DataCtlr) (((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create());
     long lngNextNo                         = dhRowValues.getLong("lngNextNo");
     SimpleDateFormat simpleDateFormat      = new SimpleDateFormat("dd-MMM-yyyy");
     String strCurrentDay                   = simpleDateFormat.format(dhRowValues.getDate("dtCurrentDay"));
     String strBank                         = dhRowValues.getString("strBank");
     String strBranch                       = dhRowValues.getString("strBranch");
     String strModule                       = dhRowValues.getString("strModule");
     String strScheme                       = dhRowValues.getString("strScheme");
     String strAccountNo                    = dhRowValues.getString("strAccountNo");
     long lngAcctISN                        = dhRowValues.getLong("lngAcctISN");
     String strBaseCurrency                 = dhRowValues.getString("strBaseCurrency");
     double dblInstrumentAmount             = dhRowValues.getDouble("dblInstrumentAmount");
     long lngInstrumentNo                   = dhRowValues.getLong("lngInstrumentNo");
     String strInstrumentDate               = simpleDateFormat.format(dhRowValues.getDate("dtInstrumentDate"));
     String strTxnIndicator                 = dhRowValues.getString("strTxnIndicator");
     String strParticulars                  = dhRowValues.getString("strParticulars");
     double dblLocalLedgerBalance           = dhRowValues.getDouble("dblLocalLedgerBalance");
     String strExceptionalTxn               = dhRowValues.getString("strExceptionalTxn");
     String strReversal                     = dhRowValues.getString("strReversal");
     String strOperatorID                   = dhRowValues.getString("strOperatorID");
     String strLogdUserID                   = dhRowValues.getString("strLogdUserID");

     Vector vecCondValues                   = new Vector();
     vecCondValues.addElement(String.valueOf(lngNextNo));
     vecCondValues.addElement(strCurrentDay);
     vecCondValues.addElement(strBank);
     vecCondValues.addElement(strBranch);
     vecCondValues.addElement(strModule);
     vecCondValues.addElement(strScheme);
     vecCondValues.addElement(strAccountNo);
     vecCondValues.addElement(String.valueOf(lngAcctISN));
     vecCondValues.addElement(strBaseCurrency);
     vecCondValues.addElement(String.valueOf(dblInstrumentAmount));
     vecCondValues.addElement(String.valueOf(dblInstrumentAmount));
     vecCondValues.addElement(String.valueOf(lngInstrumentNo));
     vecCondValues.addElement(strInstrumentDate);
     vecCondValues.addElement(strTxnIndicator);
     vecCondValues.addElement(strParticulars);
     vecCondValues.addElement(String.valueOf(dblLocalLedgerBalance));
     vecCondValues.addElement(strExceptionalTxn);
     vecCondValues.addElement(strReversal);
     vecCondValues.addElement(strOperatorID);
     vecCondValues.addElement(strAccountNo);
     vecCondValues.addElement(strOperatorID);
     vecCondValues.addElement(strLogdUserID);
     
     Vector vecCondDataTypes                = new Vector();
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("long");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("double");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
     vecCondDataTypes.addElement("String");
    
     return dcEJB.addNewRecord(155, vecCondDataTypes, vecCondValues);
    }
}
