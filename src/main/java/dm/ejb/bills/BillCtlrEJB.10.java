package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.trans.ChequeLeaf;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


/**
 * Session bean that deletes, reads and updates bill, cheque, transfer and account rows through
 * dataCtlr, passing each statement a numbered request with matching lists of type names and
 * values.
 */
public class BillCtlrEJB implements SessionBean{
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlrHome mainCtlrHome;

    private String clearingModeCode="L";
    private String billTypeCode="C";
    private SimpleDateFormat dateFormat;
    public static Class chequeLeafClass;
    public static Class beanClass;


    public boolean deleteRecordFrmTable(DHash dUserInput)throws Exception
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        String strTableName = dUserInput.getString("strTableName");
        Vector vDataTypes = new Vector();
        Vector vValues    = new Vector();
        String strLngSrlNo = dUserInput.getString("lngSrlNo");
        long     lngBatchNo = dUserInput.getLong("lngBatchNo");
        // dtBatchDate is formatted before any branch is chosen, so every call needs it, even for
        // tables whose key does not include it.
        String strRlsnBatchDate = sdf.format((Date)dUserInput.getDate("dtBatchDate"));
        // 5039 is used only by the RLSNBATCHDETAIL branch; every other branch assigns its own
        // number before calling deleteRecord.
        int     iRetVal    = 5039;

        // Table names match case-insensitively; a name matching no branch deletes nothing and
        // still returns true.
        if (strTableName.equalsIgnoreCase("RLSNBATCHDETAIL")){
            // vDataTypes and vValues are parallel: the type name at each index describes the value
            // at the same index, so their order must change together.
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(dUserInput.getString("strBillChequeType"));
            vValues.addElement(dUserInput.getString("strScheme"));
            vValues.addElement(strLngSrlNo);

            try{
                // The row count from deleteRecord is not used; any exception becomes an
                // EJBException naming the table.
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from RlsnBatchDetail");
            }

            vDataTypes.clear();
            vValues.clear();

        }
        else if (strTableName.equalsIgnoreCase("RLSNBATCHHEADER")){
            vDataTypes.addElement("long");
            vDataTypes.addElement("Date");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(new Long(lngBatchNo));
            vValues.addElement((Date)dUserInput.getDate("dtBatchDate"));
            vValues.addElement(dUserInput.getString("strMode"));
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            iRetVal=5040;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from RlsnBatchHeader");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("TRANSFERDETAIL")){

            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("long");
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(strLngSrlNo);
            vValues.addElement(new Long(lngBatchNo));
            iRetVal=5041;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from TransferDetail");
            }
            vDataTypes.clear();
            vValues.clear();

        }
        else if (strTableName.equalsIgnoreCase("TRANSFERHEADER")){
            vDataTypes.addElement("long");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(new Long(lngBatchNo));
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            iRetVal=5044;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from TransferHeader");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("CASHTXNBATCHHDR")){
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("long");
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(new Long(lngBatchNo));
            iRetVal=5045;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from CashTxnBatchHdr");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("CASHTXNBATCHLINE")){
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("long");
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(new Long(lngBatchNo));
            iRetVal=5046;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from CashTxnBatchLine");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("BILLSTATUSHIST")){
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(dUserInput.getString("strBillChequeType"));
            vValues.addElement(dUserInput.getString("strScheme"));
            vValues.addElement(strLngSrlNo);
            vValues.addElement(dUserInput.getString("strAction"));
            iRetVal=5139;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from BillStatushist");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("OWPAYINSLIPS")){
            vDataTypes.addElement("String");
            vDataTypes.addElement("long");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(strLngSrlNo);
            vValues.addElement(new Long(lngBatchNo));
            vValues.addElement(dUserInput.getString("strBillChequeType"));
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            iRetVal=5048;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from OwPayinSLips");
            }
            vDataTypes.clear();
            vValues.clear();

        }
        else if (strTableName.equalsIgnoreCase("OWINSTRUMENTS")){
            vDataTypes.addElement("long");
            vDataTypes.addElement("long");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(new Long(dUserInput.getLong("lngSchNo")));
            vValues.addElement(new Long(lngBatchNo));
            vValues.addElement(dUserInput.getString("strClearingType"));
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            iRetVal=6189;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from OWINSTRUMENTS");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        else if (strTableName.equalsIgnoreCase("BILLCHARGEHIST")){
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vDataTypes.addElement("String");
            vValues.addElement(strLngSrlNo);
            vValues.addElement(dUserInput.getString("strScheme"));
            vValues.addElement(dUserInput.getString("strBillChequeType"));
            vValues.addElement(dUserInput.getString("strBank"));
            vValues.addElement(dUserInput.getString("strBranch"));
            vValues.addElement(dUserInput.getString("strOptions"));
            iRetVal=5138;
            try{
                final int eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
            }
            catch(Exception pEx){
            throw new EJBException("Unable to delete records from BillchargeHist");
            }
            vDataTypes.clear();
            vValues.clear();
        }
        return true;
    }

    /**
     * Reads the bill history rows for one bill in a realisation batch; the bill serial number is
     * passed as a String even though its key starts with "lng".
     */
    public RowSet getIBCBillHist(DHash dUserInput) throws Exception
    {
        int iRetVal=6191;
        RowSet rsIBCHist=null;
        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vDataTypes.addElement("String");

        vValues.addElement(dUserInput.getString("strBank"));
        vValues.addElement(dUserInput.getString("strBranch"));
        vValues.addElement(dUserInput.getString("strBillChequeType"));
        vValues.addElement(dUserInput.getString("strBillScheme"));
        vValues.addElement(new Long(dUserInput.getLong("lngRlsnBatchNo")));
        vValues.addElement(dUserInput.getString("lngBillSrlNo"));

        try{
            RowSet pRs = dataCtlr.getRowSet(iRetVal,vDataTypes,vValues);
            validatorCtlr.valCheckRowSet(pRs);
            rsIBCHist = pRs;
        }
        catch(Exception pEx1){
        // Any exception from the query or from valCheckRowSet is replaced by this single message,
        // so the cause is not passed on.
        throw new Exception("No Other Bank Charges Found") ;
        }
        return rsIBCHist;
    }

    /**
     * Deletes the realisation header, detail and status history, then the rows for the realisation
     * mode (TR, CH or CLG); each deletion is a separate call.
     */
    public boolean delIBCRealiseModify(DHash dUserInput)throws Exception
    {
        // dAction is the same object as dUserInput, so the caller's strTableName is overwritten
        // and is left at the last table name used.
        DHash dAction = dUserInput ;
        String strLngSrlNo = "" ;
        dAction.putString("strTableName", "RlsnBatchHeader");
        deleteRecordFrmTable(dAction);
        dAction.putString("strTableName", "RlsnBatchDetail");
        deleteRecordFrmTable(dAction);
        dAction.putString("strTableName", "BillStatushist");
        deleteRecordFrmTable(dAction);
        String alternateOpt = dAction.getString("strRealisationMode");
        // The three mode checks compare the same value, so at most one mode-specific block runs;
        // strRealisationMode must be present, since equalsIgnoreCase is called on it.
        if(alternateOpt.equalsIgnoreCase("TR"))
        {
            dAction.putString("strTableName", "TransferHeader");
            deleteRecordFrmTable(dAction);
            dAction.putString("strTableName", "TransferDetail");
            deleteRecordFrmTable(dAction);
        }
        if(alternateOpt.equalsIgnoreCase("CH"))
        {
            dAction.putString("strTableName", "CashTxnBatchHdr");
            deleteRecordFrmTable(dAction);
            dAction.putString("strTableName", "CashTxnBatchLine");
            deleteRecordFrmTable(dAction);
        }
        if(alternateOpt.equalsIgnoreCase("CLG"))
        {
            dAction.putString("strTableName", "OWpayinSlip");
            deleteRecordFrmTable(dAction);
            dAction.putString("strTableName", "BillChargesHist");
            deleteRecordFrmTable(dAction);
        }
        return true;
    }

    /**
     * Values are cast straight from the Hashtable, so lngContraLiabGLISN must be stored as a Long
     * and the other keys as Strings, or a ClassCastException is thrown.
     */
    public int delTransDetailsLiab(Hashtable htForUpdation)throws Exception
    {
        int    iRetVal     = 6060;
        int eRetVal=0;
        Vector vDataTypes = new Vector();
        Vector vValues    = new Vector();

        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vValues.addElement((String)htForUpdation.get("strBank"));
        vValues.addElement((String)htForUpdation.get("strBranch"));
        vValues.addElement((String)htForUpdation.get("strContraLiabModule"));
        vValues.addElement((String)htForUpdation.get("strContraLiabScheme"));
        vValues.addElement((String)htForUpdation.get("strContraLiabAccno"));
        vValues.addElement((Long)htForUpdation.get("lngContraLiabGLISN"));
        try{
            eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
        }
        catch(Exception pEx){
        throw new EJBException("Unable to delete records from table TransferDetail for lngContraLiabGLISN");
        }
        // Returns whatever count deleteRecord reports.
        return  eRetVal ;
    }

    /**
     * Deletes by bank, branch, batch number and batch date instead of by the contra liability
     * account.
     */
    public int delTransDetailsLiab(Hashtable htForUpdation,boolean bIsRepresent)throws Exception
    {
        int    iRetVal     = 6169;
        int eRetVal=0;
        Vector vDataTypes = new Vector();
        Vector vValues    = new Vector();

        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vDataTypes.addElement("long");
        vDataTypes.addElement("Date");


        vValues.addElement((String)htForUpdation.get("strBank"));
        vValues.addElement((String)htForUpdation.get("strBranch"));

        // deletion is keyed on the batch number and batch date
        vValues.addElement((Long)htForUpdation.get("lngBatchNo"));
        // Parsing happens before the try, so a malformed strBatchDate throws ParseException
        // unwrapped, and nothing has been deleted yet.
        vValues.addElement(DateUtil.parseSqlDate (dateFormat.parse((String)htForUpdation.get("strBatchDate"))) );

        try{
            eRetVal=dataCtlr.deleteRecord(iRetVal,vDataTypes,vValues);
        }
        catch(Exception pEx){
        throw new EJBException("Unable to delete records from table TransferDetail for lngContraLiabGLISN");
        }
        return  eRetVal ;
    }

    public boolean chkDebitAccount(DHash dUserInput) throws Exception
    {
        // Only non-"O" customers presenting a "C" instrument are checked; every other combination
        // passes without a query.
        if(!(dUserInput.getString("strCustomerOf").equalsIgnoreCase("O")))
        {
            if(dUserInput.getString("strBillCheque").equalsIgnoreCase("C"))
            {
                Vector vDataTypes = new Vector();
                Vector vValues    = new Vector();
                int iRetVal = 6170;
                vDataTypes.add("long");
                vDataTypes.add("String");
                vValues.add(new Long(dUserInput.getLong("lngAccountISN")));
                vValues.add(dUserInput.getString("strBillNo"));
                String strBillNo = dUserInput.getString("strBillNo") ;
                String accno = dUserInput.getString("AccountNo");
                String module = dUserInput.getString("Module");
                String scheme = dUserInput.getString("Scheme");

                // getRowSet sits outside the try, so its own exceptions reach the caller
                // unchanged.
                RowSet pRs = dataCtlr.getRowSet(iRetVal,vDataTypes,vValues);
                try{
                    validatorCtlr.valCheckRowSet(pRs);
                }
                catch(Exception pEx1){
                throw new Exception("Cheque No "+strBillNo+" is not Issued to Account "+module+"/"+scheme+"/"+accno+"") ;
                }
                // Only the first returned row is examined.
                pRs.beforeFirst();
                pRs.next();
                String strChqStatus = pRs.getString("CHEQUESTATUS");
                String strDbSeries = pRs.getString("SERIES") ;
                // The series is compared only when the caller supplied one, and case is ignored.
                if(dUserInput.containsKey("strSeries"))
                {
                    String strEnteredSeries = dUserInput.getString("strSeries");
                    if(!(strEnteredSeries.equalsIgnoreCase(strDbSeries)))
                    {
                        throw new Exception("Cheque No  & Cheque Series "+strBillNo+" "+strEnteredSeries+" is not Issued to Account "+""+module+"/"+scheme+"/"+accno+"") ;
                    }
                }
                // Statuses P, S, U and L are rejected; any other status is accepted.
                if(strChqStatus.equalsIgnoreCase("P"))
                {
                    throw new Exception("Cheque is Already Paid") ;
                }
                else if(strChqStatus.equalsIgnoreCase("S"))
                {
                    throw new Exception("Cheque is Already Marked for Stop") ;
                }
                else if(strChqStatus.equalsIgnoreCase("U"))
                {
                    throw new Exception("Cheque is Already Marked Surrendered/Cancelled") ;
                }
                else if(strChqStatus.equalsIgnoreCase("L"))
                {
                    throw new Exception("Cheque is Already Marked Lost") ;
                }
                // IBC entries need a cheque issue that has been authorised by an officer
                if( dUserInput.containsKey("strIbcEntry")){
                    // OFFICERID comes from the same first row; a blank or whitespace-only value
                    // counts as not yet authorised.
                    String strOfficerId = pRs.getString("OFFICERID");
                    if(strOfficerId ==  null || strOfficerId.trim().equals( "" )){
                        throw new DMEjbException(new ExCode("cheque.issued.pending.for.auth"));
                    }
                }
            }
        }
        return true;
    }

    public boolean updateChkStatus(DHash dUserInput) throws Exception
    {
        String strSeries="";
        ChequeLeaf ChkBean=null;
        strSeries = dUserInput.getString("strSeries");
        // A missing series or the literal text "null" is treated as no series.
        if(strSeries == null || strSeries.equals("null")){
            strSeries = "";
        }
        // strChqNo must parse as a long, or NumberFormatException is thrown before anything is
        // updated.
        ChkBean = findChequeLeaf(dUserInput.getLong("lngAccountISN"),Long.parseLong(dUserInput.getString("strChqNo")), strSeries);
        QueryByExample qbe = new QueryByExample();
        // The ChequeLeaf class is loaded once and cached in the static field for later calls.
        ChequeLeaf chkbean = (ChequeLeaf) qbe.makeExamplePO((null == chequeLeafClass)? chequeLeafClass=loadClass("dm.persist.trans.ChequeLeaf"): chequeLeafClass);
        chkbean.setAcctIsn(dUserInput.getLong("lngAccountISN"));
        chkbean.setChequeNo(Long.parseLong(dUserInput.getString("strChqNo")));

        // The series is added to the example only when it is non-blank, so a blank series leaves
        // it out of the match.
        if ((strSeries != null) && (strSeries.trim().length() >0) && !strSeries.equals("null"))
            chkbean.setSeries(dUserInput.getString("strSeries"));

        // ChkBean carries the new status and date, while qbe holds the example built from account
        // ISN, cheque number and series; strChqStatDate must match dateFormat's pattern.
        ChkBean.setChequeStatusDate(DateUtil.parseSqlDate (dateFormat.parse(dUserInput.getString("strChqStatDate"))));
        ChkBean.setChequeStatus(dUserInput.getString("strStatus"));
        try{
            getDataMgr().updatePO(ChkBean,qbe);
        }
        catch(SQLException dM){
        Object[] ctorArgs = {ChkBean.getTableName()};
        // The SQLException is kept as the cause, and the message names the table being updated.
        throw new DMEjbException(new ExCode("error.upd.table",ctorArgs),dM);
        }
        return true;
    }

    /**
     * Walks every row of pRs from the start; rows whose module has product type OT are skipped,
     * and every other row adds its realised amount through update 3030.
     */
    public boolean updateAccountMaster(String strBank,RowSet pRs)throws Exception
    {
        String strQry="";
        int iRetVal=0;
        String   accountNo="";
        String ProductType = "";
        String    module    ="";
        long     accountISN =0;
        double   amt=0;
        String    scheme    ="";
        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        pRs.beforeFirst();
        while(pRs.next())
        {
            module = pRs.getString("MODULE");
            accountISN = pRs.getLong("ACCOUNTISN");
            scheme = pRs.getString("SCHEME");
            amt = pRs.getDouble("REALISEDAMT");
            accountNo = pRs.getString("ACCOUNTNO");
            System.out.println("Module : Scheme : Account No :  Realised Amount : "+module+" : "+scheme+" : "+accountNo+" : "+amt);
            strQry ="";
            vDataTypes.add("String");
            vValues.add(strBank);
            vDataTypes.add("String");
            vValues.add(module);

            RowSet dRsProdType = null;
            // single quotes are doubled so the values cannot end the SQL literals
            String strBankLit = (strBank == null) ? null : strBank.replace("'", "''");
            String strModuleLit = (module == null) ? null : module.replace("'", "''");
            strQry = "select producttype from ModuleTypes where bank='"+strBankLit+"' and module='"+strModuleLit+"'";
            System.out.println(" strQry : "+strQry);
            try
            {
                dRsProdType = dataCtlr.getRowSet(strQry);
            }
            catch(Exception dp){
                throw new EJBException(dp.getMessage());
            }
            // A ModuleTypes row must exist for the bank and module; the product type is read from
            // the first one.
            dRsProdType.first();
            ProductType = dRsProdType.getString("ProductType");

            if(!ProductType.equalsIgnoreCase("OT"))
            {
                Vector vUpdDataTypes = new Vector();
                Vector vUpdValues = new Vector();
                vUpdDataTypes.add("double");
                vUpdValues.add(new Double(amt));
                vUpdDataTypes.add("String");
                vUpdValues.add(strBank);
                vUpdDataTypes.add("long");
                vUpdValues.add(new Long(accountISN));
                iRetVal = 3030;
                try{
                    int rowsUpdated = dataCtlr.updateRecord(iRetVal, vUpdDataTypes, vUpdValues);
                // Zero updated rows is treated as failure; that EJBException is caught just below
                // and rethrown with the same message.
                if(rowsUpdated==0) 
                    throw new EJBException("Could not update AccountMaster table");
                }
                catch(Exception e)
                {
                           throw new EJBException(e.getMessage());
                }
            }
        }
        return true ;
    }

    /**
     * Looks up the contra liability GL by ISN, bank and branch; at most one message prefix is
     * added by each catch level.
     */
    public RowSet getContraLiabGl(Hashtable hForLiabAcc)throws Exception
    {
        RowSet rsLiabAcc = null;
        int iRetVal = 124;

        Vector vDataTypes  = new Vector();
        Vector vValues     = new Vector();

        vDataTypes.addElement("long");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vValues.addElement((Long)hForLiabAcc.get("lngContraLiabISN"));
        vValues.addElement((String)hForLiabAcc.get("strBank"));
        vValues.addElement((String)hForLiabAcc.get("strBranch"));

        try{
            rsLiabAcc  = dataCtlr.getRowSet(iRetVal,vDataTypes,vValues);

            try
            {
                validatorCtlr.valCheckRowSet(rsLiabAcc);
            }
            catch(Exception pEx)
            {
                // Any exception here, including the EJBException thrown just above, reaches the
                // outer catch and gets prefixed again, e.g. "EJBException from Rowset :
                // EJBException from valCheckRowset : <cause>".
                throw new EJBException("EJBException from valCheckRowset : "+pEx.getMessage());
            }
        }
        catch(Exception pEx){
        throw new EJBException("EJBException from Rowset : "+pEx.getMessage());
        }
        return rsLiabAcc;
    }

    /**
     * Same lookup and error handling as getContraLiabGl, keyed by lngContraAssetISN instead.
     */
    public RowSet getContraAssetGl(Hashtable hForAssetAcc)throws Exception
    {
        RowSet rsAssetAcc =null;
        int iRetVal = 124;
        Vector vDataTypes = new Vector();
        Vector vValues = new Vector();

        vDataTypes.addElement("long");
        vDataTypes.addElement("String");
        vDataTypes.addElement("String");
        vValues.addElement((Long)hForAssetAcc.get("lngContraAssetISN"));
        vValues.addElement((String)hForAssetAcc.get("strBank"));
        vValues.addElement((String)hForAssetAcc.get("strBranch"));

        try{
            rsAssetAcc  = dataCtlr.getRowSet(iRetVal,vDataTypes,vValues);

            try
            {
                validatorCtlr.valCheckRowSet(rsAssetAcc);
            }
            catch(Exception pEx)
            {
                throw new EJBException("EJBException from valCheckRowset : "+pEx.getMessage());
            }
        }
        catch(Exception pEx){
        throw new EJBException("EJBException from Rowset : "+pEx.getMessage());
        }
        return rsAssetAcc;
    }

}
