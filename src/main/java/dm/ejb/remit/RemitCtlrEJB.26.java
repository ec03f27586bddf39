package dm.ejb.remit;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


/**
 *  This is the Session Bean that acts as Controller for Remittance
 *  Maintenance and Transaction.
 */
public class RemitCtlrEJB implements SessionBean {

    /**
     *  reference to data controller
     */
    private DataCtlr dataCtlr = null;
      private ValidatorCtlr validatorCtlr = null ;
      private DataCtlrHome dataCtlrHome = null;
    private ValidatorCtlrHome validatorCtlrHome = null ;

    /**
     * Used to take the database locks before the authorisation procedures run.
     */
    private MainCtlr mainCtlr = null;

    /**
     * Used only by valInstrument, which needs it set before the call.
     */
    private SimpleDateFormat dateFormat = null;


    public ArrayList getLostInstrInfoAuth(DHash inputs) throws Exception {

        try{
            String strBank = inputs.getString("strBank");
            String strBranch = inputs.getString("strEntBranch");

            String strInstrumentCd = inputs.getString("strEntInstrumentCode");
            String strInstrumentSrs = inputs.getString("strEntInstrumentSeries");
            String strAllInstruments = inputs.getString("strAllInstrument");
            long lngInstrumentFrom = inputs.getLong("lngEntInstrumentFromNo");
            long lngInstrumentTo = inputs.getLong("lngEntInstrumentToNo");
            String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");
            String strAction = inputs.getString("strUserId");

            ArrayList listCountriesTypes = new ArrayList();

            RowSet rset0 = null;

            int query_COMMONSELECT = 185;


            // look up the instrument type
            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);


            // types0 and values0 are parallel: entry i of types names the type of value i, in the
            // order the query expects. This holds for every types/values pair in this class.
            types0.addElement("String");
            types0.addElement("String");

            values0.addElement(strBank);

            values0.addElement(strInstrumentCd);

            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);
            }
            catch(Exception exception0){
                throw new Exception("Entered Instrument Code is Not presnet in InstrumentTypes");
            }

            // The returned list always has the instrument type rowset at index 0 and the lost
            // instrument rowset at index 1.
            listCountriesTypes.add(rset0);  //add the rowset to arraylist
            rset0 = null;


              RowSet rset1 = null;

              int query_RECORDSELECT = 0;

              // strAllInstrument must not be null. "Y" selects every matching record without a
              // number range. Any other value adds the From and To instrument numbers as two extra
              // long parameters.
              if(strAllInstruments.equals("Y")){

                query_RECORDSELECT = 362;

                Vector types1 = new Vector();
                Vector values1 = new Vector(2, 2);

                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");

                values1.addElement(strBank);
                values1.addElement(strBranch);
                values1.addElement(strInstrumentCd);
                values1.addElement(strInstrumentSrs);
                values1.addElement(strInstrumentStatus);


                   rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                   try
                {
                      validatorCtlr.valCheckRowSet(rset1);
                }
                catch(Exception e)
                {
                    throw new Exception("Record not found in LOSTINSTRUMENTS ");
                }

                listCountriesTypes.add(rset1);  //add the rowset to arraylist
                rset1 = null;
                types1 = null; values1 = null;

              }
              else {

                  query_RECORDSELECT = 363;

                  Vector types1 = new Vector();
                  Vector values1 = new Vector(2, 2);

                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("long");
                    types1.addElement("long");

                    values1.addElement(strBank);
                    values1.addElement(strBranch);

                    values1.addElement(strInstrumentCd);
                    values1.addElement(strInstrumentSrs);
                    values1.addElement(strInstrumentStatus);

                    // Long values are passed as their decimal string, with "long" in the matching
                    // types slot.
                    values1.addElement(String.valueOf(lngInstrumentFrom));
                    values1.addElement(String.valueOf(lngInstrumentTo));

                  rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                  try
                  {
                      validatorCtlr.valCheckRowSet(rset1);
                  }
                  catch(Exception e)
                  {
                      throw new Exception("Record not found in LOSTINSTRUMENTS ");
                  }

                  listCountriesTypes.add(rset1);
                  rset1 = null;
                  types1 = null;
                  values1 = null;


              }

              return listCountriesTypes;

        }
        catch (Exception e) {
            // Every failure leaves as a plain Exception carrying only the message. Callers see the
            // texts above, not the original exception type or its cause.
            throw new Exception(e.getMessage());
        }
    }




    public ArrayList getLostInstrInfoAuthRevoke(DHash inputs) throws Exception {

        try{
            String strBank = inputs.getString("strBank");
            String strBranch = inputs.getString("strEntBranch");

            String strInstrumentCd = inputs.getString("strEntInstrumentCode");
            String strInstrumentSrs = inputs.getString("strEntInstrumentSeries");
            String strAllInstruments = inputs.getString("strAllInstrument");
            long lngInstrumentFrom = inputs.getLong("lngEntInstrumentFromNo");
            long lngInstrumentTo = inputs.getLong("lngEntInstrumentToNo");
            String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");

            String strAction = inputs.getString("strUserId");

            ArrayList listCountriesTypes = new ArrayList();

            RowSet rset0 = null;

            int query_COMMONSELECT = 185;


            // look up the instrument type
            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);


            //  add a pair of data type and corresponding value for each parameter.
            types0.addElement("String");
            types0.addElement("String");

            values0.addElement(strBank);

            values0.addElement(strInstrumentCd);

            //  pass the query id, datatypes and actual params
            //  returns a RowSet
            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);
            }
            catch(Exception exception0){
                throw new Exception("Entered Instrument Code is Not presnet in InstrumentTypes");
            }
            listCountriesTypes.add(rset0);
            rset0 = null;



              RowSet rset1 = null;

              int query_RECORDSELECT = 0;

              // Same two-rowset result as getLostInstrInfoAuth, but using the revoke queries 364
              // and 365.
              if(strAllInstruments.equals("Y")){

                query_RECORDSELECT = 364;

                Vector types1 = new Vector();
                Vector values1 = new Vector(2, 2);

                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");

                values1.addElement(strBank);
                values1.addElement(strBranch);
                values1.addElement(strInstrumentCd);
                values1.addElement(strInstrumentSrs);
                values1.addElement(strInstrumentStatus);


                   rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                   try
                {
                      validatorCtlr.valCheckRowSet(rset1);
                }
                catch(Exception e)
                {
                    throw new Exception("Record not found in LostInstruments ");
                }
                    listCountriesTypes.add(rset1);
                rset1 = null;
                types1 = null; values1 = null;

              }
              else {

                  query_RECORDSELECT = 365;


                  Vector types1 = new Vector();
                  Vector values1 = new Vector(2, 2);


                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("long");
                    types1.addElement("long");

                    values1.addElement(strBank);
                    values1.addElement(strBranch);

                    values1.addElement(strInstrumentCd);
                    values1.addElement(strInstrumentSrs);
                    values1.addElement(strInstrumentStatus);

                    values1.addElement(String.valueOf(lngInstrumentFrom));
                    values1.addElement(String.valueOf(lngInstrumentTo));


                  rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                  try
                  {
                      validatorCtlr.valCheckRowSet(rset1);
                  }
                  catch(Exception e)
                  {
                      // Unlike the other branch, this message carries the validator's own message.
                      throw new Exception("Record not found - "+e.getMessage());
                  }

                  listCountriesTypes.add(rset1);  //add the rowset to arraylist
                  rset1 = null;
                  types1 = null;
                  values1 = null;


              }


            return listCountriesTypes;

        }
        catch (Exception e) {
            // Rethrown unchanged, so the original exception type reaches the caller.
            throw e;
        }
    }




    public Hashtable authNNLostInstrMarkOrRevoke(DHash inputs) throws Exception{

        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strAction= inputs.getString("strAction");
        String strUserId = inputs.getString("strUserId");
        // The keys here are the "strEnt..." ones. authLostInstrMarkOrRevoke reads the same fields
        // from "strInstrumentCode", "strInstrumentSeries" and "strInstrumentStatus".
        String strInstrumentCode= inputs.getString("strEntInstrumentCode");
        String strInstrumentSeries = inputs.getString("strEntInstrumentSeries");
        String strInstrument= inputs.getString("strInstrNo");
        String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");

        Vector types = new  Vector();
        Vector values = new Vector();
        Hashtable result= new Hashtable();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        // The instrument number is passed as the string read from "strInstrNo", so it must hold a
        // plain number.
        types.addElement("long");
        types.addElement("String");

        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strAction);
        values.addElement(strUserId);
        values.addElement(strInstrumentCode);
        values.addElement(strInstrumentSeries);
        values.addElement(strInstrument);
        values.addElement(strInstrumentStatus);


        int id = 9061;

        try{

            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            // Any procedure failure is reported only as "Authorisation Failed"; the cause is not
            // kept.
            throw new EJBException("Authorisation Failed");
        }
    }





    public ArrayList getTCGCInfoAuth(DHash inputs) throws Exception {

        String strBank = null;
        String strBranch = null;
        long lngScheduleNumber = 0;
        long lngBatchNo = 0;
        String strStatus = null;
        String strCurrentDate = null;

        try{
            strBank = inputs.getString("strBank");
            strBranch = inputs.getString("strBranch");
            lngScheduleNumber = inputs.getLong("lngScheduleNumber");
            lngBatchNo = inputs.getLong("lngBatchNo");
            strStatus = inputs.getString("strStatus");
            strCurrentDate = inputs.getString("dtCurrentDate");

            ArrayList listCountriesTypes = new ArrayList();
            RowSet rset0 = null;

            int query_COMMONSELECT = 367;

            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);

            types0.addElement("String");
            types0.addElement("String");
            types0.addElement("long");
            types0.addElement("long");
            types0.addElement("String");

            values0.addElement(strBank);
            values0.addElement(strBranch);
            values0.addElement(String.valueOf(lngScheduleNumber));
            values0.addElement(String.valueOf(lngBatchNo));
            // The current date is passed as the raw string from the inputs, in whatever format the
            // caller supplied.
            values0.addElement(strCurrentDate);

            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);

            }
            catch(Exception exception0){
                throw new Exception("'Schedule Number Is Not Valid");
            }

            listCountriesTypes.add(rset0);
            rset0 = null;
            types0 = null; values0 = null;


            RowSet rset1 = null;

            int query_RECORDSELECT = 368;

            Vector types1 = new Vector();
            Vector values1 = new Vector(2, 2);

            // The parameter order differs from the first query: status comes before batch number
            // here. The types must stay aligned index by index with values1.
            types1.addElement("String");
            types1.addElement("String");
            types1.addElement("long");
            types1.addElement("String");
            types1.addElement("long");

            values1.addElement(strBank);
            values1.addElement(strBranch);
            values1.addElement(String.valueOf(lngScheduleNumber));
            values1.addElement(strStatus);
            values1.addElement(String.valueOf(lngBatchNo));

            rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

            try{
                validatorCtlr.valCheckRowSet(rset1);
            }
            catch(Exception exception1){
                // This query must return a row for the schedule to count as not yet authorised. An
                // empty result is reported as already authorised.
                throw new Exception("'This Schedule is already authorised");
            }
            listCountriesTypes.add(rset1);
            rset1 = null;
            types1 = null; values1 = null;

            return listCountriesTypes;

        }
        catch (Exception e) {
            throw e;

        }
    }



    public Hashtable authLostInstrMarkOrRevoke(DHash inputs) throws Exception{

        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strAction= inputs.getString("strAction");
        String strUserId = inputs.getString("strUserId");
        String strInstrumentCode= inputs.getString("strInstrumentCode");
        String strInstrumentSeries = inputs.getString("strInstrumentSeries");
        String strInstrument= inputs.getString("strInstrNo");
        String strInstrumentStatus = inputs.getString("strInstrumentStatus");

        Vector types = new  Vector();
        Vector values = new Vector();
        Hashtable result= new Hashtable();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("long");
        types.addElement("String");

        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strAction);
        values.addElement(strUserId);
        values.addElement(strInstrumentCode);
        values.addElement(strInstrumentSeries);
        values.addElement(strInstrument);
        values.addElement(strInstrumentStatus);


        int id = 9062;

        try{

            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            // Any procedure failure is reported only as "Authorisation Failed"; the cause is not
            // kept.
            throw new EJBException("Authorisation Failed");
        }
    }


    public RowSet getInstrumentTypes(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strOwRemitAllowed = inputs.getString("strOwRemitAllowed");
        int getInstrumentTypes = 393;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strOwRemitAllowed);

        try{
            rs = dataCtlr.getRowSet(getInstrumentTypes,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // EJBException is itself an Exception, so the outer catch replaces this message.
                // Callers only ever see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public RowSet getRegSrlNoInst(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strInstrumentType = inputs.getString("strInstrumentType");
        int getRegSrlNoInst = 394;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(strInstrumentType);

        try{
            rs = dataCtlr.getRowSet(getRegSrlNoInst,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // Caught again by the outer handler, so callers only see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public RowSet getRegSrlNoInstCancel(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strShortDescription = inputs.getString("strShortDescription");
        int getRegSrlNoInstCancel = 395;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(strShortDescription);

        try{
            rs = dataCtlr.getRowSet(getRegSrlNoInstCancel,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // Caught again by the outer handler, so callers only see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public String authCancelOutInst(DHash drawerBalanceParams, ArrayList balanceLock, LockHandleCtlr lockHandle)throws Exception{
        //lock records
        DHash lockParams     = (DHash)balanceLock.get(0);
        DHash recLockParams = (DHash)balanceLock.get(1);
        Vector token         = (Vector)balanceLock.get(2);
        Vector lockTokens     = (Vector)balanceLock.get(3);
        mainCtlr.dolockDatabase(lockParams,recLockParams,token,lockTokens);

        SPInfo spInfo = null;
        String returnCode = "";
        getDataMgr();

        Date strCurrDt = (Date)drawerBalanceParams.getDate("strCurrDt");
        String strBank = drawerBalanceParams.getString("strBank");
        String strBranch = drawerBalanceParams.getString("strBranch");
        String strRegSrlNo = drawerBalanceParams.getString("strAction");
        String strUserId = drawerBalanceParams.getString("strUser");

        String strRegisterNo = drawerBalanceParams.getString("strRegisterNo");
        String strExceptionCode = drawerBalanceParams.getString("strExceptionCode");
        String strDrwaeeBank = drawerBalanceParams.getString("strDrwaeeBank");
        String strDrwaeeBranch = drawerBalanceParams.getString("strDrwaeeBranch");

        String strInstrumentCode = drawerBalanceParams.getString("strInstrumentCode");
        String strInstrumentSeries = drawerBalanceParams.getString("strInstrumentSeries");
        String lngBatchNo = drawerBalanceParams.getString("lngInstrumentNo");

        Object[] procParams = {strBank, strBranch, strCurrDt, strRegSrlNo, strUserId, strRegisterNo, strExceptionCode, strDrwaeeBank, strDrwaeeBranch, strInstrumentCode, strInstrumentSeries, lngBatchNo};
        // output parameter types (java.sql.Types.INTEGER, java.sql.Types.VARCHAR)
        int[] out = {4, 12};

        try{
            // The call string has 14 placeholders: the 12 procParams plus the 2 output types in
            // out, in that order. Adding an input means changing both the array and the
            // placeholder count.
            spInfo = getDataMgr().callProcedure("{call DMSP_CancelAuthOutInst(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", procParams, out);

            // Only an action of "R" (any case) whose instrument type passes isAuthInstrumentType
            // also updates the master row. The action is read into strRegSrlNo from the
            // "strAction" key.
            if(strRegSrlNo != null && strRegSrlNo.equalsIgnoreCase("R") && isAuthInstrumentType(strBank,strInstrumentCode))
            {
                // lngBatchNo comes from the "lngInstrumentNo" key as a String and must hold a
                // plain number. Otherwise new Long throws, and the catch below reports it as a
                // failed procedure.
                updateOutRemAIMas(strBank,strBranch,strInstrumentCode,new Long(lngBatchNo).longValue(),strRegisterNo,strDrwaeeBranch);
            }

        }catch(Exception dmdme){
            // spInfo is still null when the procedure call itself throws, so the exception's own
            // message is used. If the procedure returned and a later step failed, the procedure's
            // display message is reported instead.
            Object[] dynaParams = { spInfo != null ? spInfo.getDisplayMessage() : dmdme.getMessage() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", dynaParams), dmdme);
        }
        returnCode = spInfo.getReturnCode();

        return returnCode;
    }


    public Hashtable authTravellerChq(DHash drawerBalanceParams, ArrayList balanceLock)throws Exception{
        //lock records
        DHash lockParams     = (DHash)balanceLock.get(0);
        DHash recLockParams = (DHash)balanceLock.get(1);
        Vector token         = (Vector)balanceLock.get(2);
        Vector lockTokens     = (Vector)balanceLock.get(3);
        mainCtlr.dolockDatabase(lockParams,recLockParams,token,lockTokens);
        // This local format hides the dateFormat field, so this method does not depend on whether
        // the field was set. The month name follows the default locale.
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        String strCurrDate = dateFormat.format((Date)drawerBalanceParams.getDate("dtCurrDate"));
        Vector types = new  Vector();
        Vector values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("long");
        types.addElement("String");

        values.addElement(drawerBalanceParams.getString("strBank"));
        values.addElement(drawerBalanceParams.getString("strBranch"));
        // The date goes in third, as a day, three-letter month name and four-digit year joined by
        // hyphens.
        values.addElement(strCurrDate);
        values.addElement(drawerBalanceParams.getString("strAction"));
        values.addElement(drawerBalanceParams.getString("strUserId"));
        values.addElement(drawerBalanceParams.getString("strScheduleNo"));
        values.addElement(String.valueOf(drawerBalanceParams.getLong("lngBatchNo")));
        values.addElement(drawerBalanceParams.getString("strExptnCode"));

        int id = 9069;

        try{
            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            throw new EJBException("Authorisation Failed");
        }
    }


    public RowSet getTCGCRs(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        // The batch number is read as a String but declared "long", so it must hold a plain
        // number.
        String lngBatchNo = inputs.getString("lngBatchNo");
        inputs.getString("strSchNo");
        String strInstrCode = inputs.getString("strInstrCode");

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        types.add("String");
        types.add("long");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(lngBatchNo);
        values.add(strInstrCode);
        try{
            rs = dataCtlr.getRowSet(6148,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            // Both a query failure and an empty result produce this same message.
            throw new EJBException(" No TCGC Entry is Pending for authorisation ");
        }
        return rs;
    }

    public RowSet getTransactionDetail(DHash inputs)throws Exception{
        RowSet rs = null;
        String txnType = "";
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        long accountIsn = inputs.getLong("AccountISN");
        // Only transactions of type "CSCR" are looked up.
        txnType ="CSCR";

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        types.add("String");
        types.add("long");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(String.valueOf(accountIsn));
        values.add(txnType);
        try{
            rs = dataCtlr.getRowSet(2220,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            throw new EJBException(" No  TXN NO IS PRESENT INTRANSACTION ");
        }
        return rs;
    }


    public RowSet getForexAgentAuth(DHash inputs)throws Exception{

        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strCurrencyCode = inputs.getString("strCurrencyCode");
        String strAgentCode = inputs.getString("strAgentCode");

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(strBranch);

        types.add("String");
        values.add(strCurrencyCode);

        types.add("String");
        values.add(strAgentCode);

        try{
            rs = dataCtlr.getRowSet(6149,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            throw new EJBException(" Agent Record Is not found");
        }
        return rs;
    }




        /**
     * valInstrument validates an instrument and throws
     * exceptions if necessary to the JSP error pages
     *
     * @param inputParams contains all input parameters
     * @throws Exception if a failure occurs
     */


    public void valInstrument(DHash inputParams)
            throws Exception
    {
        RowSet rowSet = null;
        RowSet issuedNotAuth = null;
        boolean validated = false;

        String strBank =  inputParams.getString("strBank") ;
        String strBranch = inputParams.getString("strBranch") ;
        String strInstrType = inputParams.getString("strInstrType");
        String strInstrSeries = inputParams.getString("strInstrSeries");
        long lngInstNo = inputParams.getLong("lngInstNo");
        Date dtCurrent = (Date)inputParams.getDate("CurrentDate");
        // Relies on the dateFormat field being non-null before this is called.
        String sCurrentDate = dateFormat.format(dtCurrent);

        int exNo = 0;
        int url = 10449;

        Vector types = new Vector();
        Vector values = new Vector(2,2);

        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(strBranch);

        types.add("String");
        values.add(strInstrType);

        types.add("String");
        values.add(strInstrSeries);

        types.add("Long");
        values.add(String.valueOf(lngInstNo));

        try{
            rowSet = dataCtlr.getRowSet(url,types,values);
            validatorCtlr.valCheckRowSet(rowSet);
        }
        catch(Exception exception){
            throw new EJBException("Enter valid Instrument");
        }
        // Only the first row's BOOKSTATUS is checked. "I" (issued) and "L" (lost) are rejected in
        // any case; every other status passes on to the next check.
        rowSet.first();
        String sBookStatus = rowSet.getString("BOOKSTATUS");
        if(sBookStatus.equalsIgnoreCase("I")){
            throw new EJBException("Instrument is already issued");
        }
        else if(sBookStatus.equalsIgnoreCase("L")){
            throw new EJBException("Instrument is marked Lost");
        }

        url = 9135;

        // The vectors are reused. The second parameter is now the formatted current date rather
        // than the branch.
        types.clear();
        values.clear();

        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(sCurrentDate);

        types.add("String");
        values.add(strInstrType);

        types.add("String");
        values.add(strInstrSeries);

        types.add("Long");
        values.add(String.valueOf(lngInstNo));

        validated = false;
        try{
            issuedNotAuth = dataCtlr.getRowSet(url,types,values);
            // The sense is inverted here. A row found by this query means an issue is still
            // awaiting authorisation, so the instrument is rejected. No row, or a query failure,
            // lets validation pass.
            validated = validatorCtlr.valCheckRowSet(issuedNotAuth);
        }
        catch(Exception exception){
            validated = false;

        }
        if(validated){

            throw new EJBException("Instrument issued yet to be authorised");
        }
    }




  public RowSet getScheduleNoDetails(Hashtable params) throws Exception {
        String strBank = (String)params.get("strBank");
        String strBranch = (String)params.get("strBranch");
        // lngScheduleNo must be stored as a Long. A missing entry throws NullPointerException and
        // another type throws ClassCastException.
        long lngScheduleNo = ((Long)params.get("lngScheduleNo")).longValue();

        Date dtScheduleDate = (Date)params.get("dtScheduleDate");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        Vector typeVect = new Vector();
        Vector valueVect = new Vector();

        int url = 9141;
        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("long");
        typeVect.addElement("String");
        valueVect.addElement(strBank);
        valueVect.addElement(strBranch);

        valueVect.addElement(String.valueOf(lngScheduleNo));
        // Only schedules still in status "O" are returned.
        valueVect.addElement("O");

        RowSet rowSet = null;
        try{
            rowSet = dataCtlr.getRowSet(url,typeVect,valueVect);
            validatorCtlr.valCheckRowSet(rowSet);
        }
        catch(Exception de){
            throw new EJBException("No Such Schedule with Open Status ");
        }
        return rowSet;
    }




    public int updateScheduleStatus(Hashtable params) throws Exception {
        String strBank = (String)params.get("strBank");
        String strBranch = (String)params.get("strBranch");
        long lngScheduleNo = ((Long)params.get("lngScheduleNo")).longValue();

        // set the open schedule's status to "C"


        int nRecord = 0;
        int  url = 9142;

        Vector typeVect = new Vector();
        Vector valueVect = new Vector();

        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("long");
        typeVect.addElement("String");


        // The new status "C" is the first parameter; bank, branch and schedule number follow as
        // the match keys.
        valueVect.addElement("C");
        valueVect.addElement(strBank);
        valueVect.addElement(strBranch);

        valueVect.addElement(String.valueOf(lngScheduleNo));
        // The trailing "O" limits the update to open schedules. A schedule that is already closed
        // or missing yields 0 updated records.
        valueVect.addElement("O");
        nRecord = dataCtlr.updateRecord(url,typeVect,valueVect);

        return nRecord ;

}




    public void newInstrumentIssue(DHash pendingIssueParams,DHash params)
            throws Exception
    {
        try{

            // The entry is added before any status update, so a failure here leaves the statuses
            // untouched.
            addOutRemInstrEntry(pendingIssueParams);
            // strInstrInventory must not be null. Only "Y" takes the inventory path; any other
            // value updates the transaction status instead.
            if(pendingIssueParams.getString("strInstrInventory").equals("Y"))
            {
                // The instrument number is copied into params first because both update calls read
                // it from there.
                params.putLong("lngInstrNo",pendingIssueParams.getLong("lngInstrNo"));
                updateInstrumentTxnStatus(params);
                updateInstrumentTxnDate(params);
            }
            else
                updateTransStatus(params);


        }
        catch(Exception exception8){
            throw exception8;
        }

    }


}
