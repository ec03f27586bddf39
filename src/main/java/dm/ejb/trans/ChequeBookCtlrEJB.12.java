package dm.ejb.trans;
import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.persist.trans.ChqStopRevokeHeader;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean {

    public final String ISSUED = "I";
    public final String STATUS_STOP = "S";
    public final String MODE_ENTRY = "E";
    public final String AUTHORISED = "A";
    private final String STATUS_SUBMITTED = "S";
    private SimpleDateFormat dateFormat;
    private DataCtlrHome dataCtlrHome;
    private DataCtlr dataCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;
    private BtchHdrCtlr btchHdrCtlr;
    private MainCtlr mainCtlr;

    /*_____________________________________________________

                    SURRENDER FUNCTIONS

      _____________________________________________________
      */
    public boolean insertSurrenderRec(DHash dhMaster, DHash dhItem,
                                      String strOfficerId) throws
        SQLException, Exception {
        int intLockHandleID = 0;
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";


        String strPayeeName = "";
        String strParticulars = "";
        String strOperatorId = "";
        long lngStartNo = 0;
        long lngEndNo = 0;
        long lngNewStartChequeNo = 0;
        double dblCharges = 0;
        String strChequeStatus = "";
        String strRecordedBranch = "";
        String strChargeCode = "";

        String surrenderStatus = "U";
        String unsurrenderAction = "Unsurrender";

	RowSet rs = getAcctRs(dhMaster);

        String strDate = "";

        boolean valCheck = true;
        String strSeries="";
    try {
            strBank = dhMaster.getString("strBank");
            strBranch = dhMaster.getString("strBranch");
            strModule = dhMaster.getString("strModule");
            strScheme = dhMaster.getString("strScheme");
            strAcctNo = dhMaster.getString("strAccountNo");
            long lngAccountISN = dhItem.getLong("lngAccountISN");
            Date dtCurrDate = dhMaster.getDate("dtCurrDate");
            lngStartNo = dhMaster.getLong("lngStartNo");
            lngEndNo = dhMaster.getLong("lngEndNo");
            dblCharges = dhMaster.getDouble("dblCharges");
            strChargeCode = dhMaster.getString("strChargeCode");
            strSeries = dhItem.getString("Series");

            rs.beforeFirst();
            while (rs.next()) {
                strPayeeName = rs.getString("NameShort");
            }

            if (dtCurrDate != null) {
                strDate = dateFormat.format(dtCurrDate);
            }
            String strSelect =
                "SELECT * FROM ChqStpRvkHdr WHERE BANK = '" + strBank +
                "' AND BRANCH = '" + strBranch +
                "' AND MODULE = '" + strModule +
                "' AND SCHEME = '" + strScheme +
                "' AND AccountNo = '" + strAcctNo +
                "' AND Action = '" + surrenderStatus + "'";
            RowSet objRSettings = dataCtlr.getRowSet(strSelect);
            try {
                validatorCtlr.valCheckRowSet(objRSettings);
            }
            catch (Exception e) {
              // no earlier unsurrender records to check against
              valCheck = false;
            }
            if (valCheck) {
                    objRSettings.beforeFirst();
                    while (objRSettings.next()) {
                        long lngStartChqNo = objRSettings.getLong("ChequeStartNo");
                        long lngEndChqNo = objRSettings.getLong("ChequeEndNo");
                        for (long i = lngStartChqNo; i <= lngEndChqNo; i++) {
                            for (long j = lngStartNo; j <= lngEndNo; j++) {
                                if (i == j)
                                {
                                     throw new javax.ejb.EJBException
                                                ("The Cheque no " + j +
                                                 " has already been surrendered.");
                                }
                            }
                        }
                    }
            }
            long lngXfrbatchno =0;
            if (dhMaster.containsKey("lngNextTransNo")) {
                lngXfrbatchno = dhMaster.getLong("lngNextTransNo");
                System.out.println("lngXfrbatchno>>>>>>>> " +
                                   lngXfrbatchno + ">>>> strlngXfrbatchno >>>>> " +
                                   lngXfrbatchno);
            }
               String strdblChgOnLoad = "";
               if (dhMaster.containsKey("dblCalculatedCharges"))
               {
                   double dblChgOnLoad = dhMaster.getDouble("dblCalculatedCharges");
                   strdblChgOnLoad = String.valueOf(dblChgOnLoad);
                   System.out.println("dblCalculatedCharges>>>>>>>> " + dblChgOnLoad + ">>>> strdblCalculatedCharges >>>>> " + strdblChgOnLoad);
               }
               String strWaiverReason = "";
               if (dhMaster.containsKey("strWaiverReason"))
               {
                  strWaiverReason = dhMaster.getString("strWaiverReason");
               }
            ChqStopRevokeHeader  objSurrender = new ChqStopRevokeHeader();

            objSurrender.setChargeCode(strChargeCode);
            objSurrender.setBank(strBank);
            objSurrender.setBranch(strBranch);
            objSurrender.setModule(strModule);
            objSurrender.setScheme(strScheme);
            objSurrender.setAcctNo(strAcctNo);
            objSurrender.setAcctIsn(lngAccountISN);
            objSurrender.setChequeStartNo(lngStartNo);
            objSurrender.setChequeEndNo(lngEndNo);

            objSurrender.setChequeDate(DateUtil.parseSqlDate(dtCurrDate));
            objSurrender.setRecordedBranch(strBranch);
            objSurrender.setParticulars(unsurrenderAction);
            objSurrender.setPayeeName(strPayeeName);
            objSurrender.setActionCharges(dblCharges);
            objSurrender.setOperatorId(strOfficerId);
            objSurrender.setStatus(MODE_ENTRY);
            objSurrender.setAction(surrenderStatus);

            objSurrender.setActionDate(DateUtil.parseSqlDate(dtCurrDate));
            objSurrender.setActionTime(DateUtil.getTimestamp(dtCurrDate));
            objSurrender.setTransferBatchNo(lngXfrbatchno);
            objSurrender.setDefaultCharges(Double.parseDouble(strdblChgOnLoad));
            objSurrender.setWaiverReason(strWaiverReason);
            objSurrender.setSeries(strSeries);
            System.out.println("strWaiverReason==========================" + strWaiverReason);
			if ( getDataMgr().insertPO(objSurrender) == 0 )
			{
               throw new javax.ejb.EJBException("Error during insertion in ChqStpRvkHdr");
            }
            return true;

        }catch(SQLException e){
            throw new SQLException(e.getMessage());	
        }
    }
    /*______________________________________________________________

        AUTHORISE THE SURRENDER
      ______________________________________________________________
     */


public boolean authSurrender (Hashtable htblAcctDet,
						 Hashtable htblChqStopInstructions,
						 Hashtable  htblCurrExchRate,
						 int serviceCharge,
						 String operId,
						 String officerId) throws SQLException, Exception
                         {



        //******************* variable declaration *******************
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAcctNo = "";
        String strPayeeName = "";
        String strMemberNo  = "";
        String strCurrCode = "";
        String strOperatorId = "";
        String strModuleCode = "";
        String strSchemeCode = "";
        String strBaseCurrency = "";

        String strParticulars = "";
        String strChequeNoFrom = "";
        long lngFromChequeNo =0;
        long lngToChequeNo =0;

        long lngAccountISN = 0;
        java.sql.Date dtCurrDate = new java.sql.Date(0,0,1);
        String strInstruCode = "";
        long  lngStartNo = 0;
        long lngEndNo = 0;
        int intLeavesPerBk = 0;
        int lngLeavesPerBk = 0;
        long lngSurrStartNo = 0;
        long lngSurrEndNo = 0;
        double dblExchRate = 0;
        double dblLCYEqui = 0;
        double dblNotRate = 0;
        long lngXfrBatchNo = 0;
        double dblTxnAmt = 0;
        String strTxnIndicator = "";
        long lngCheqNo = 0;
        java.sql.Date dtChqDate = new java.sql.Date(0,0,1);
        String strInstruType = "";
        long lngAutoExpDiaryNo = 0;
        String strPrntBank="";
        String strPrntBranch="";
        String strNarrate = "";
        String strExRate = "";
        String strRefNo = "";
        Hashtable htblTxnSet = new Hashtable();

		String strTranCode = "";
		String strTxnType = "";

		String strTxnIndi = "";

        String unsurrenderStatus = "U";
        String authStatus = "A";

		double dblActionCharges = 0.00;

        //******************* end  declaration *******************
        try {

            strBank =(String) htblAcctDet.get("Bank");
            strBranch =(String) htblAcctDet.get("Branch");
            strModule =(String) htblAcctDet.get("Module");
            strScheme =(String) htblAcctDet.get("Scheme");
            strAcctNo =(String) htblAcctDet.get("AcctNo");
            lngAccountISN =((Long) htblAcctDet.get("AcctISN")).longValue();
            dtCurrDate =(java.sql.Date) htblAcctDet.get("CurrDate");
            strInstruCode =(String)htblChqStopInstructions.get("InstruCode");
            lngStartNo =((Long)htblChqStopInstructions.get("StartNo")).longValue();
            lngEndNo =((Long)htblChqStopInstructions.get("EndNo")).longValue();
            lngLeavesPerBk =((Integer)htblChqStopInstructions.get("LeavesPerBk")).intValue();
            dblExchRate =((Double)htblCurrExchRate.get("ExchRate")).doubleValue();
            dblLCYEqui =((Double)htblCurrExchRate.get("LCYEqui")).doubleValue();
            dblNotRate =((Double)htblCurrExchRate.get("NotRate")).doubleValue();

            //******************* update inventory for surrender *******************
            for ( long i = lngStartNo; i <= lngEndNo; i++ ) {
                updateChqLeafStatus(htblAcctDet,unsurrenderStatus,officerId, i);
            }

            //******************* update surrender status *******************
              updateSurrenderStatus(htblAcctDet,lngStartNo,authStatus,unsurrenderStatus, officerId);

            //******************* perform batch transaction for surrender *******************
            if ( !((String)htblChqStopInstructions.get("ChargeCode")).trim().equals("") ) {
                lngXfrBatchNo =calculateCtlr.getNextNo("B",strBank, strBranch);

                RowSet rs = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN = "+lngAccountISN);
                    if (rs.getString("CurrencyCode") != null)
                        strCurrCode = rs.getString("CurrencyCode");
                    if (rs.getString("Bank") != null)
                        strPrntBank = rs.getString("Bank");
                    if (rs.getString("Branch") != null)
                        strPrntBranch = rs.getString("Branch");
                    if (rs.getString("Module") != null)
                        strModuleCode = rs.getString("Module");
                    if (rs.getString("Scheme") != null)
                        strSchemeCode = rs.getString("Scheme");
                    if (rs.getString("AccountNo") != null)
                        strAcctNo = rs.getString("AccountNo");
					strTranCode = strCurrCode;

				dblActionCharges = (Double)htblChqStopInstructions.get("ActionCharges");
				strTxnIndi = "TRDR";
                strInstruType = strInstruCode;
                strParticulars = "By Charges to "+strModuleCode+","+strSchemeCode+","+strAcctNo;
                if ( intLeavesPerBk > 0 )
				    strExRate = "Y";
                else
					strExRate = "N";


                String strTxnStatus = "E";


                htblTxnSet.put("Bank",strPrntBank);
                htblTxnSet.put("Branch",strPrntBranch);
                htblTxnSet.put("Module",strModuleCode);
                htblTxnSet.put("Scheme",strSchemeCode);
                htblTxnSet.put("AcctNo",strAcctNo);
                htblTxnSet.put("AcctISN",new Long(lngAccountISN));
                htblTxnSet.put("XfrBatchNo",new Long(lngXfrBatchNo));
                htblTxnSet.put("TxnCurrCode",strTranCode);
                htblTxnSet.put("TxnAmt",new Double(dblActionCharges));
                htblTxnSet.put("ExRate",new Double(dblExchRate));
                htblTxnSet.put("LCYEqv",new Double(dblLCYEqui));
                htblTxnSet.put("TxnIndicator",strTxnIndi);
                htblTxnSet.put("CheqNo",new Long(lngCheqNo));
                htblTxnSet.put("ChqDate",dtChqDate);
                htblTxnSet.put("InstruType",strInstruType);
                htblTxnSet.put("Particulars",strParticulars);
                htblTxnSet.put("ExTran",strExRate);
                htblTxnSet.put("TxnStatus",strTxnStatus);
                htblTxnSet.put("OperId",operId);
                htblTxnSet.put("OfficerID",officerId);
                htblTxnSet.put("NotnlRate",new Double(dblExchRate));
				htblTxnSet.put("TxnType",strTxnType);
				htblTxnSet.put("strPrntBank",strBank);
				htblTxnSet.put("strPrntBranch",strBranch);

                postChequeTransaction(htblTxnSet);


				long lngAcctISN = ((Long)htblChqStopInstructions.get("lngGLISN")).longValue();


                String strQryGL = "SELECT * FROM GeneralLedger WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and AccountISN="+lngAcctISN;
                RowSet rsGL = dataCtlr.getRowSet(strQryGL);
                boolean bolBal=false;
                try {
                        bolBal = validatorCtlr.valCheckRowSet(rsGL);
                } catch (Exception e) {
                        throw new javax.ejb.EJBException("No General ledger Information for this Account");
                }

                if (bolBal) {
                    rsGL.first();
                    if (rsGL.getString("Bank") != null)
                        strPrntBank = rsGL.getString("Bank");
                    if (rsGL.getString("Branch") != null)
                        strPrntBranch = rsGL.getString("Branch");
                    if (rsGL.getString("Module") != null)
                        strModuleCode = rsGL.getString("Module");
                    if (rsGL.getString("Scheme") != null)
                        strSchemeCode = rsGL.getString("Scheme");
                    if (rsGL.getString("AccountNo") != null)
                        strAcctNo = rsGL.getString("AccountNo");
                }

                String strStatement = "SELECT * FROM BranchParameters WHERE Bank='"+strBank+"' and Branch='"+strBranch+"'";
                RowSet rsBaseCurrency = fetchBranchRowSet(strStatement);

                if (rsBaseCurrency.getString("BaseCurrency") != null)
                    strBaseCurrency = rsBaseCurrency.getString("BaseCurrency");
                strTranCode = strBaseCurrency;

				strTxnIndi = "TRCR";
				strParticulars = "By Charges to "+strModuleCode+","+strSchemeCode+","+strAcctNo;

                htblTxnSet.put("Bank",strPrntBank);
                htblTxnSet.put("Branch",strPrntBranch);
                htblTxnSet.put("Module",strModuleCode);
                htblTxnSet.put("Scheme",strSchemeCode);
                htblTxnSet.put("AcctNo",strAcctNo);
                htblTxnSet.put("AcctISN",new Long(lngAcctISN));
                htblTxnSet.put("TxnCurrCode",strTranCode);
                htblTxnSet.put("TxnIndicator",strTxnIndi);
                htblTxnSet.put("Particulars",strParticulars);
                htblTxnSet.put("AcctISNCr",new Long(lngAccountISN));
				postChequeTransaction(htblTxnSet);

            	String strQryTRUpdate  = "SELECT count(*) FROM transferdetail WHERE Bank='"+strBank+"' and Branch='"+strBranch+"' and batchno="+lngXfrBatchNo;
                RowSet rsTrUpdated = dataCtlr.getRowSet(strQryTRUpdate);
                rsTrUpdated.first();
                int lngRecCount = 0;
                lngRecCount = rsTrUpdated.getInt(1);

				Hashtable htblTrnsTrNoSet= new Hashtable();

                for (int i = 1; i <= lngRecCount; i++) {
                    long xfrTrNo = calculateCtlr.getNextNo("T",strBank, strBranch);
                    htblTrnsTrNoSet.put("lngXfrTxnNo"+i,new Long(xfrTrNo));
                }

				 Hashtable Hsbtchtransfervalues =new Hashtable<String, Object>();
				String strTxnTypeADA = "A";
				Hsbtchtransfervalues.put("strOfficerId",officerId);

				Hsbtchtransfervalues.put("strTxnType",strTxnTypeADA);
				Hsbtchtransfervalues.put("dtCurrentDay",dtCurrDate);
				Hsbtchtransfervalues.put("lngTrfrBatchNo",new Long(lngXfrBatchNo));
                btchHdrCtlr.updateTrsfrBtchTrns(Hsbtchtransfervalues,htblTrnsTrNoSet);

            }
            //******************* end transaction for surrender *******************
            return true;
        }catch(SQLException e){
            throw new SQLException(e.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Sets the status of the cheque leaves of the given account and series in the given range.
     */

    public int updateChqLeafSurrender (long isn,long sno,long eno, String status,String series) throws Exception
    {
    int intRecordUpdated = 0;

     String strQryChqLeaf=   "Update ChqLeafDetails Set chequeStatus='"+status+"'"+
                              " Where AccountISN="+isn+
                              " AND series='"+series+"' and ChequeNo Between "+sno+" and "+eno;
     intRecordUpdated = dataCtlr.updateRecord(strQryChqLeaf);
     if (intRecordUpdated == 0) {
         throw new javax.ejb.EJBException("Record Not Updated in Table ChqLeafDetails");
     }
     return intRecordUpdated;
   }

    public Hashtable getChqChangeDtls(String bank,String branch,int sno,int eno,String series) throws Exception
     {
         DataCtlr dcNew = dataCtlrHome.create();
         ValidatorCtlr vcNew = validatorCtlrHome.create();
         Hashtable htblChqDet=new Hashtable();
         String strQryChqLeaf1 = null;
         String strQryChqLeaf2 = null;

         int intRuningNoFrom_1=0,intRuningNoFrom=0;
         ArrayList arr = new ArrayList();

         if(eno==-1)
            eno=findSerialNoTo(series,sno);

         strQryChqLeaf1 = "select * from ChqBookIssue where"+
                         " Bank='"+bank+"' AND Branch='"+branch+"' AND"+
                         " Series='"+series+"' AND SERIALNOFROM"+
                         " between "+sno+" AND "+eno+
                         " AND "+eno+"<=(" +
                         " Select max(EndNo) from InventoryBookWise"+
                         " WHERE SERIES='"+series+"'"+
                         " AND BANK='"+bank+"'"+
                         " AND BRANCH='"+branch+"')";

         boolean validEntry=false;
         RowSet rs=null;
         try
                {
                       rs= dcNew.getRowSet(strQryChqLeaf1);
                       validEntry = vcNew.valCheckRowSet(rs);
                }
                catch ( Exception e ) {throw new EJBException("'The entered cheque number/s do not exist.Please enter correct cheque number/s.") ;}

                strQryChqLeaf2="select XFRSTATUS from CHQCHANGEHISTORY where CHEQUENOFROM='"+sno+"' AND CHEQUENOTO='"+eno+"' AND CHEQUESERIES='"+series+"' AND BANKFROM='"+bank+"' AND BRANCHFROM='"+branch+"' AND XFRSTATUS='E'";
                RowSet rs1 = dcNew.getRowSet(strQryChqLeaf2);
                if(rs1 != null && rs1.first()){
					throw new Exception("This Cheque book is already transfered to some other account , pending for authorisation");
                }

                if(validEntry)
                        {
                          rs.beforeFirst();
                          rs.next();
                          if (!rs.getString("BookStatus").equalsIgnoreCase(AUTHORISED))
                                  throw new Exception("Cheque number/s for entered series pending for authorisation");
						  if(rs.getString("Module") != null)
						        htblChqDet.put("Module",rs.getString("Module"));
						  if(rs.getString("Scheme") != null)
						        htblChqDet.put("Scheme",rs.getString("Scheme"));
						  if(rs.getString("AccountNo") != null)
						        htblChqDet.put("AccountNo",rs.getString("AccountNo"));
						  if(new Long(rs.getLong("AccountISN")) != null)
						        htblChqDet.put("AccountISN",new Long(rs.getLong("AccountISN")));
						  htblChqDet.put("SerialNoTo",new Integer(eno));

                        }
         return htblChqDet;
}
    private int findSerialNoTo(String series,int sno)throws Exception
    {
         int serialNoTo= -1;
         RowSet rs=null;
         String strQuery1_ = "select SERIALNOTO from CHQBOOKISSUE where SERIALNOFROM='"+sno+"' AND SERIES='"+series+"'";
         rs=dataCtlr.getRowSet(strQuery1_);
         if(rs!=null&&rs.first())
            serialNoTo=rs.getInt("SERIALNOTO");
        return serialNoTo;
    }


                 //checks that every cheque leaf in the range has issued status
                 //throws an exception for cheques not in issued mode
                 public void getChqChangeStatus(String bank, String branch,
                                                int sno,int eno,
                                                long acctIsn) throws Exception {

                    RowSet rs = null;
                        int intRecordSaved = 0;
                        String strQryChqLeaf1 = "Select * from ChqLeafDetails where" +
                                                " Bank='" + bank + "' AND Branch='" + branch + "' AND" +
                                                " ACCOUNTISN=" + acctIsn + " AND" +
                                                " ChequeNo between " + sno + " AND " + eno;
                        boolean validEntry = false;
                        rs = dataCtlr.getRowSet(strQryChqLeaf1);
                        try {
                            validEntry = validatorCtlr.valCheckRowSet(rs);
                        } catch (Exception e) {
                            throw new EJBException(
                                    "'The entered cheque number/s do not exist.Please enter" +
                                    "    correct cheque number/s.");
                        }

                        if (validEntry) {
                            rs.beforeFirst();
                            while (rs.next())
                                if (!rs.getString("CHEQUESTATUS").equalsIgnoreCase(ISSUED))
                                {
                                   throw new EJBException("The status of the entered cheque " +
                                                          rs.getLong("CHEQUENO") + " is other then issued");
                                }

                        }

                 }




  public Hashtable chqIssueAuth(DHash dhParam) throws Exception
    {
    String bank     = "";
    String branch   = "";
    String userId   = "";

    String action   = "";
    String instType = "";
    long serialFrom = 0;
    long serialTo   = 0;
    double exchangeRate   = 0.0;
    double lcyEquivalent  = 0.0;
    String lockHandleId = "";

    java.sql.Date currDate;
    long accountIsn   = 0;
    String authExCode = "";
    try{
    DHash dhTable=(DHash)dhParam.get("dhAllAuthList");
    DHash dhAllAuthListTypes = (DHash)dhParam.get("dhAllAuthListTypes");
    lockHandleId=dhParam.getString("strLockHandleID");
    authExCode = dhParam.getString("strAuthExCode");
    Vector vecData=new Vector();
    Vector vecDataTypes=new Vector();
    vecData.addElement(lockHandleId);
    vecData.addElement("lockrows");
    vecDataTypes.addElement("String");
    vecDataTypes.addElement("String");
	System.out.println("chqIssueAuth, b4 :: dolockDatabase!!!");
    mainCtlr.dolockDatabase(dhTable,dhAllAuthListTypes,vecData,vecDataTypes);
    System.out.println("after chqIssueAuth, scssfl :: dolockDatabase!!!");

    bank        = dhParam.getString("strBank");
    branch      = dhParam.getString("strBranch");
    String currDateString = dhParam.getString("strCurrDate");
    userId        = dhParam.getString("strUserID");

    accountIsn  = dhParam.getLong("lngAccountISN");

    action      = dhParam.getString("strAction");
    instType      = dhParam.getString("strInstType");
    serialFrom  = dhParam.getLong("lngSerialNoFrom");
    serialTo    = dhParam.getLong("lngSerialNoTo");
    exchangeRate  = dhParam.getDouble("dblExchangeRate");
    lcyEquivalent   = dhParam.getDouble("dblLCYequivalent");

	SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
    java.util.Date date = sdf.parse(currDateString);
    currDate = DateUtil.parseSqlDate(date);
    Vector paramsZeroCount = new Vector();
    Vector paramsZeroCountTypes = new Vector();
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("Date");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("String");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("long");
    paramsZeroCountTypes.addElement("double");
    paramsZeroCountTypes.addElement("double");
    paramsZeroCountTypes.addElement("String");

    paramsZeroCount.addElement(bank);
    paramsZeroCount.addElement(branch);
    paramsZeroCount.addElement(currDate);
    paramsZeroCount.addElement(userId);
    paramsZeroCount.addElement(String.valueOf(accountIsn));
    paramsZeroCount.addElement(action);
    paramsZeroCount.addElement(instType);
    paramsZeroCount.addElement(String.valueOf(serialFrom));
    paramsZeroCount.addElement(String.valueOf(serialTo));
    paramsZeroCount.addElement(String.valueOf(exchangeRate));
    paramsZeroCount.addElement(String.valueOf(lcyEquivalent));
    paramsZeroCount.addElement("S");

    return dataCtlr.callProcedure(9001,paramsZeroCountTypes,paramsZeroCount);
    }
    catch(Exception e){
        System.out.println("Exception while authorisation");
        throw new EJBException (e.getMessage());
    }

   }

}
