package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillStatusHist;
import dm.persist.trans.OWPayInSlip;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that realises bills: it posts the realisation entries, writes outward pay-in slips
 * for clearing, and records charge and status history.
 */
public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private String strCode = "C";

    /**
     @ejb.interface-method view-type = "local"
     */
    public ArrayList OBCRealiseTransBillNo(Hashtable htParam, boolean flag)
        throws Exception
    {
       // Realises one bill and modifies htParam in place. For TR and CH the result holds the
       // contra GL map and then a map with the last charge account rowset; for other modes it is
       // empty. When flag is set, earlier rows are deleted before new ones are written, and each
       // delete that removes nothing throws EJBException.
       System.out.println("OBCRealiseTransBillNo"+htParam+flag);
        ArrayList alstHt=new ArrayList();
        String strRlsnMode = (String) htParam.get("strRlsnMode");
        int nIndex = 0;
        ArrayList alstChargeParam = null;
        Hashtable htRlsnParam = null;
        Vector vtKeys = new Vector();
        Vector vtValues = new Vector();
        Hashtable htAssetInsertParam=new Hashtable();
        Hashtable DBCRBInsert1 = new Hashtable();
        Hashtable htVoucher = new Hashtable();
        String strUserId =(String) htParam.get("strUserId");

        // The key is "rsChargesGl". If either charge rowset is null, no charge postings are made.
        RowSet rsChargesGL = (RowSet)htParam.get("rsChargesGl");
        RowSet rsBillCharges = (RowSet)htParam.get("rsBillCharges");
          // Only TR and CH modes post entries. CLG writes a pay-in slip below, and any other mode
          // goes straight to the history updates.
          if (strRlsnMode.equalsIgnoreCase("TR") || strRlsnMode.equalsIgnoreCase("CH") )
          {
            String strChkType=(String)htParam.get("strBillChequeType");
            Hashtable htContraRs=new Hashtable();
            String strModule="";
            String strScheme="";
            // Only OBC bills look up contra GLs. For other types htContraRs stays empty but is
            // still added as the first element of the result.
            if(strChkType.equalsIgnoreCase("OBC")){
              //Get the contra liability and asset GL rowsets
              htContraRs= getOBCContraLiabGl(htParam);
              RowSet rsContraLiab = ((RowSet)htContraRs.get("rsContraLiab"));
              rsContraLiab.first();
              strModule = rsContraLiab.getString("Module");
              strScheme = rsContraLiab.getString("Scheme");
            }
            // These are stored back into htParam before getScheme runs, because it reads strModule
            // and strScheme, and before they are copied into the posting maps. For non-OBC types
            // both are empty strings.
            htParam.put("strModule", strModule);
            htParam.put("strScheme", strScheme);
            alstHt.add(htContraRs);

            RowSet rsScheme=null;
            if(strChkType.equalsIgnoreCase("OBC")){
              rsScheme = getScheme(htParam);
              htContraRs.put("rsContraSch",rsScheme);
              htParam.put("rsContraSch",rsScheme);
            }
            htAssetInsertParam.put("Bank", htParam.get("strBank"));
            htAssetInsertParam.put("Branch", htParam.get("strBranch"));
            htAssetInsertParam.put("Module",htParam.get("strModule"));
            htAssetInsertParam.put("Scheme",htParam.get("strScheme"));
            htAssetInsertParam.put("AccountNo", htParam.get("strAcctNo"));
            htAssetInsertParam.put("AccountISN",new Long(((Long)htParam.get("lngAcctISN")).longValue()));
           htAssetInsertParam.put("strInstrType",htParam.get("strInstrType"));
            System.out.println("reached in OBCRealiseTransBillNo***********"+htParam.get("strInstrType"));
            DBCRBInsert1.put("Bank", htParam.get("strBank"));
            DBCRBInsert1.put("Branch", htParam.get("strBranch"));
            DBCRBInsert1.put("Module",htParam.get("strModule"));
            DBCRBInsert1.put("Scheme",htParam.get("strScheme"));
            DBCRBInsert1.put("AccountNo", htParam.get("strAcctNo"));
            DBCRBInsert1.put("AccountISN",new Long(((Long)htParam.get("lngAcctISN")).longValue()));

            htVoucher.put("TransBatchNo", new Long(((Long)htParam.get("XfrBatchNo")).longValue()));
            htVoucher.put("BatchNo", new Long(((Long)htParam.get("XfrBatchNo")).longValue()));
            htVoucher.put("PayableAmount", new Double(((Double)htParam.get("dblPayableAmt")).doubleValue()));
            htVoucher.put("InstrumentCode", htParam.get("strInstrCode"));
            // intTokenNo must hold a Long despite its name. Every key read here with a cast throws
            // if it is missing or of another type.
            htVoucher.put("TokenNo", new Long(((Long) htParam.get("intTokenNo")).longValue()));
            String strSrlNo = (String) htParam.get("strSrlNo");
            String strBillScheme = (String) htParam.get("strBillScheme");
            htVoucher.put("Particulars", "To Real.");
            // This starts as the payable amount; the charge postings below replace it with
            // dblCharges.
            htVoucher.put("InterestAmount", new Double(((Double)htParam.get("dblPayableAmt")).doubleValue()));
            String strInstantCredit=(String)htParam.get("strInstantCredit");
            double dblPayableAmt=((Double)htParam.get("dblPayableAmt")).doubleValue();
            String strOBCtoBP="N";
            if(htParam.containsKey("strOBCtoBP")) strOBCtoBP=(String) htParam.get("strOBCtoBP");
            // The first leg is posted only for a non-instant-credit OBC bill with a positive
            // payable amount that is not marked strOBCtoBP "Y". The same test guards the second
            // leg below, so both legs are posted or neither.
            if(strInstantCredit.equals("N") && dblPayableAmt>0 &&  !strOBCtoBP.equalsIgnoreCase("Y") && strChkType.equalsIgnoreCase("OBC"))
            {
	      if(htParam.containsKey("strFlag")) htParam.put("strFlag", (String) htParam.get("strFlag"));
              generateTransFirst(htAssetInsertParam,htParam,htVoucher,strUserId);
            }
	    String strModuleAsset="", strSchemeN="",strAccNo="";
            long lngGlIsn=0;
           if (strChkType.equalsIgnoreCase("OBC")){
            RowSet rsContraAsset = ((RowSet)htContraRs.get("rsContraAsset"));
            rsContraAsset.first();
            strModuleAsset = rsContraAsset.getString("MODULE");
            strSchemeN = rsContraAsset.getString("SCHEME");
            strAccNo = rsContraAsset.getString("ACCOUNTNO");
            lngGlIsn = rsContraAsset.getLong("ACCOUNTISN");}

            // The generic Module, Scheme, AccountNo and AccountISN keys are rewritten before each
            // posting: the contra asset here, each charge GL inside the loop, and the
            // instant-credit GL. At any point they hold the account stored last.
            htParam.put("Module",strModuleAsset);
            htParam.put("Scheme",strSchemeN);
            htParam.put("AccountNo",strAccNo);
            htParam.put("AccountISN",new Long(lngGlIsn));
            htVoucher.put("Particulars","By Real."+strBillScheme+" / "+strSrlNo);
            if(strInstantCredit.equals("N")  && dblPayableAmt>0 && !strOBCtoBP.equalsIgnoreCase("Y") && strChkType.equalsIgnoreCase("OBC"))
            {
              // strFlag stays "Y" for every later posting in this call, including the charge
              // postings in the loop.
              htParam.put("strFlag", "Y");
             generateOBCTransSecond(htAssetInsertParam,htParam,htVoucher,strUserId);
            }

            // Rewound because both rowsets come from the caller and may already have been read.
            if (rsChargesGL!=null)
              rsChargesGL.beforeFirst();
            if(rsBillCharges!=null)
            rsBillCharges.beforeFirst();
            htVoucher.put("Particulars","By " +strBillScheme+" / "+strSrlNo);

            Hashtable htChargeAcc = new Hashtable();
            String strAcctNo="";
            long lngGlacisn=0;
            if(rsChargesGL!=null && rsBillCharges!=null)
            {
              int i=0,j=1;
              // Charge GL rows and bill charge rows are paired by position, so both rowsets must
              // list charges in the same order. The loop stops at the shorter one, and only the
              // row count of rsBillCharges is used.
              while (rsChargesGL.next()&&rsBillCharges.next())
              {
                strModule=rsChargesGL.getString("GLaccountModule");
                strScheme=rsChargesGL.getString("GlAccountScheme");
                strAcctNo=rsChargesGL.getString("GlAccountNo");
                lngGlacisn=rsChargesGL.getLong("GLaccountISN");
                htParam.put("lngGLaccountISN",new Long(lngGlacisn));
                htParam.put("Module",strModule);
                htParam.put("Scheme",strScheme);
                htParam.put("AccountNo",strAcctNo);
                htParam.put("AccountISN",new Long(lngGlacisn));
                // getChargesGl reads lngGLaccountISN, so that key must be stored first.
                // htChargeAcc keeps only the rowset of the last charge.
                RowSet rsChargeAcc=getChargesGl(htParam);
                htChargeAcc.put("rsChargeAcc", rsChargeAcc);
                 ArrayList alst =(ArrayList)htParam.get("alstChargeActual1");
                 Object temp = null;
                 int nsizeNew = 0;
                 int nSize1 = 0;

                if(!alst.isEmpty())
                { temp = alst.get(0);
                  nsizeNew = alst.size();
                }
                // With instant credit, each charge row posts a second leg to the instant-credit GL
                // taken from the first row of rsBillSchemePara. The amount is dblCharges, not the
                // payable amount.
                if(strInstantCredit.equals("Y") && dblPayableAmt>0)
                {
                    RowSet rsBillSchemePara  = (RowSet)htParam.get("rsBillSchemePara");
                    rsBillSchemePara.first();
                    String strInstCrScheme="", strInstCrModule="",strInstCrAccNo="";
                    long lngInstCrGlIsn=0;

                    strInstCrScheme = rsBillSchemePara.getString("INSTCRSCHEME");
                    strInstCrModule = rsBillSchemePara.getString("INSTCRMODULE");
                    strInstCrAccNo  = rsBillSchemePara.getString("INSTCRACCNO");
                    lngInstCrGlIsn  = rsBillSchemePara.getLong("INSTCRGLISN");
                    htParam.put("Module",strInstCrModule);
                    htParam.put("Scheme",strInstCrScheme);
                    htParam.put("AccountNo",strInstCrAccNo);
                    htParam.put("AccountISN",new Long(lngInstCrGlIsn));
                    htVoucher.put("InterestAmount",(Double)htParam.get("dblCharges"));
                    generateOBCTransSecond(htAssetInsertParam,htParam,htVoucher,strUserId);
                }
                else if(strRlsnMode.equalsIgnoreCase("CH"))
                {
                    generateOBCCashFirst(htAssetInsertParam,htParam,htVoucher,strUserId);
                }
                else
                {
                  htVoucher.put("InterestAmount",(Double)htParam.get("dblCharges"));
                  // For BP and BD types the original amount is zeroed before the charge posting.
                  if((strChkType.equalsIgnoreCase("BP"))||(strChkType.equalsIgnoreCase("BD")))
                     htParam.put("dblOrgnlAmt",new Double(0));
                  if(strChkType.equalsIgnoreCase("OBC"))
                  {
	            String strFlagForHeader="N";
                    // j starts at 1, so only the first OBC charge posting in this loop sends
                    // flagForHeader "Y"; every later one sends "N".
                    if(j==1)
		    {
		      strFlagForHeader="Y";
                      j=0;
		    }
		    htParam.put("flagForHeader",strFlagForHeader);
                  }
                  generateOBCTransSecond(htAssetInsertParam,htParam,htVoucher,strUserId);
                }

                // added in case of multiple charges
                boolean blFlagNew = false;
                // Drops the head of alstChargeActual1 only when the posting left the list
                // untouched, meaning the size is the same and the old head is still there. Since i
                // stays 0, index 0 is always the one removed. Example: [a, b] still unchanged
                // after posting becomes [b]. If posting already shrank it to [b], nothing more is
                // removed. An empty list gives a null head, so nothing is removed.
                if(alst.contains(temp))
                 blFlagNew = true;

                int nSize = alst.size();
                if(blFlagNew == true && nSize == nsizeNew)
                    alst.remove(i);
                htParam.put("alstChargeActual1",alst);
              }

            }

            alstHt.add(htChargeAcc);
          }
          // In CLG mode a flagged run first deletes the pay-in slip for this serial, batch, bill
          // type, bank and branch. Deleting nothing throws, so a flagged run needs an existing
          // slip.
          if(strRlsnMode.equalsIgnoreCase("CLG")){
             if(flag){
                 vtKeys.addElement("String");
                 vtKeys.addElement("long");
                 vtKeys.addElement("String");
                 vtKeys.addElement("String");
                 vtKeys.addElement("String");
                 vtValues.addElement((String)htParam.get("strSrlNo"));
                 vtValues.addElement(String.valueOf(htParam.get("lngBatchNo")));
                 vtValues.addElement((String)htParam.get("strBillChkType"));
                 vtValues.addElement((String)htParam.get("strBank"));
                 vtValues.addElement((String)htParam.get("strBranch"));
                 int nResult =0;
                 nResult = dataCtlr.deleteRecord(5048, vtKeys, vtValues);
                 if(nResult == 0)
                  throw new EJBException("Unable to delete records from table OwPayInSlips");

                vtKeys.clear();
                vtValues.clear();
              }
              insertOwPayInSlips(htParam);
          }

          // When flag is set, this bill's rows with action "R" are deleted through query 5138;
          // deleting nothing throws EJBException.
          if(flag){
               vtKeys.clear();vtValues.clear();
               if (rsChargesGL!=null)
                  rsChargesGL.beforeFirst();
               String strSrlNo = (String)htParam.get("strSrlNo");
               String strAction = "R";
               vtKeys.addElement("String");
               vtKeys.addElement("String");
               vtKeys.addElement("String");
               vtKeys.addElement("String");
               vtKeys.addElement("String");
               vtKeys.addElement("String");
               vtValues.addElement(strSrlNo);
               vtValues.addElement((String)htParam.get("strBillScheme"));
               vtValues.addElement((String)htParam.get("strBillChkType"));
               vtValues.addElement((String)htParam.get("strBank"));
               vtValues.addElement((String)htParam.get("strBranch"));
               vtValues.addElement(strAction);

               int nResult=0;
               nResult = dataCtlr.deleteRecord(5138, vtKeys, vtValues);
               if(nResult == 0) throw new EJBException("Unable to delete records");
               vtKeys.clear();
               vtValues.clear();
          }
          // Writes one charge history row per charge GL row. Because blFlag is set, each insert
          // takes and removes the head of alstChargeCalculated and alstChargeActual, so those
          // lists must follow the order of rsChargesGL.
          if (rsChargesGL!=null)
          {
            rsChargesGL.beforeFirst();
            while (rsChargesGL.next())
            {
              htParam.put("strChargeCode",rsChargesGL.getString("ChargeCode"));
              htParam.put("blFlag",new Boolean(true));
              System.out.println("HTBLPARAM@@@"+htParam);
              insertOBCBillChargeHist(htParam);
            }
          }
           updateBillsRegister(htParam);
           vtKeys.clear();
           vtValues.clear();
          if(flag){
              String strSrlNo = (String)htParam.get("strSrlNo");
              vtKeys.addElement("String");
              vtKeys.addElement("String");
              vtKeys.addElement("String");
              vtKeys.addElement("String");
              vtKeys.addElement("String");
              vtValues.addElement((String)htParam.get("strBank"));
              vtValues.addElement((String)htParam.get("strBranch"));
              vtValues.addElement((String)htParam.get("strBillChkType"));
              vtValues.addElement((String)htParam.get("strBillScheme"));
              vtValues.addElement(strSrlNo);
              int nResult=0;
              // The key order here is bank, branch, type, scheme, serial, unlike the deletes
              // above.
              nResult = dataCtlr.deleteRecord(5047, vtKeys, vtValues);
              if(nResult == 0) throw new EJBException("Unable to delete record from table BillStatusHist");
              vtKeys.clear();
              vtValues.clear();
          }
           insertOBCBillStatusHist(htParam);
      return alstHt;

    }

    /**
     * Looks up the contra liability and contra asset GLs for the bank and branch through query
     * 5069 and returns them under rsContraLiab and rsContraAsset. If either lookup or its
     * validation fails, the result is an EJBException.
     */
    public Hashtable getOBCContraLiabGl(Hashtable htParamScheme)
    throws Exception
  {
    Hashtable htnewParam = new Hashtable();
    int qryid=5069;
    String strModule=null;
    String strScheme=null;
    Vector vtKeys=new Vector();
    Vector vtValues=new Vector();
    vtKeys.addElement("String");
    vtKeys.addElement("String");
    vtKeys.addElement("long");  //Id
    vtValues.addElement((String)htParamScheme.get("strBank"));
    vtValues.addElement((String)htParamScheme.get("strBranch"));

    RowSet rsContraLiab=null;
    RowSet rsContraAsset=null;
    // The ISN is sent as its string form even though the key type is long; a missing key becomes
    // the text "null".
    vtValues.addElement(String.valueOf(htParamScheme.get("lngContraLiabISN")));
    try
    {
      rsContraLiab = dataCtlr.getRowSet(qryid,vtKeys,vtValues);
      try
      {
        validatorCtlr.valCheckRowSet(rsContraLiab);
      }
      catch (Exception ex)
      {
        throw new EJBException("EJBException from valCheckRowset : "+ex.getMessage());
      }
    }
    catch(Exception ex)
    {
      // This catch also catches the EJBException thrown just above, so a validation failure
      // surfaces with both message prefixes.
      throw new EJBException("EJBException from Rowset : "+ex.getMessage());
    }

    htnewParam.put("rsContraLiab",rsContraLiab);

    // Replaces the liability ISN in the third slot with the asset ISN, reusing the same key types
    // for the second run of the query.
    vtValues.remove(2);
    vtValues.addElement(String.valueOf(htParamScheme.get("lngContraAssetISN")));
    try
    {
      rsContraAsset = dataCtlr.getRowSet(qryid,vtKeys,vtValues);
      try
      {
        validatorCtlr.valCheckRowSet(rsContraAsset);
      }
      catch (Exception ex)
      {
        throw new EJBException("EJBException from valCheckRowset for rsContraAsst:"+ex.getMessage());
      }

    }
    catch(Exception ex)
    {
      throw new EJBException("EJBException from Rowset  rsContraAsst : "+ex.getMessage());
    }
    htnewParam.put("rsContraAsset",rsContraAsset);
    return htnewParam;
  }

  public RowSet getScheme(Hashtable htParam) throws Exception
  {
	  int nQuery=0;
	  Vector vctKeys=new Vector();
	  Vector vctValues=new Vector();
	  RowSet rs=null;

	  nQuery=5062;
	  vctKeys.addElement("String");
	  vctKeys.addElement("String");
	  vctKeys.addElement("String");
	  vctKeys.addElement("String");

	  vctValues.addElement((String)htParam.get("strBank"));
	  vctValues.addElement((String)htParam.get("strBranch"));
	  vctValues.addElement((String)htParam.get("strModule"));
	  vctValues.addElement((String)htParam.get("strScheme"));
	  try
	  {
		  rs = dataCtlr.getRowSet(nQuery,vctKeys,vctValues);
		  try
		  {
			  validatorCtlr.valCheckRowSet(rs);
		  }
		  catch (Exception ex)
		  {
			  throw new EJBException("EJBException from valCheckRowset for rsContraSch : "+ex.getMessage());
		  }
	  }
	  catch(Exception ex)
	  {
		  throw new EJBException("EJBException from Rowset  rsContraSch : "+ex.getMessage());
	  }
	  return rs;
  }

  /**
   * Uses the same query 5069 as the contra lookup, keyed by lngGLaccountISN, which must be a Long
   * in htParam1.
   */
  public RowSet getChargesGl(Hashtable htParam1) throws Exception
  {
	  int nQuery=0;
	  Vector vctKeys=new Vector();
	  Vector vctValues=new Vector();
	  RowSet  rsChargeAcc = null;
	  nQuery=5069;
	  vctKeys.addElement("String");
	  vctKeys.addElement("String");
	  vctKeys.addElement("long");

	  vctValues.addElement((String)htParam1.get("strBank"));
	  vctValues.addElement((String)htParam1.get("strBranch"));
	  vctValues.addElement(new Long(((Long)htParam1.get("lngGLaccountISN")).longValue()));

	  try
	  {
		  rsChargeAcc = dataCtlr.getRowSet(nQuery,vctKeys,vctValues);
		  try
		  {
			  validatorCtlr.valCheckRowSet(rsChargeAcc);
		  }
		  catch (Exception ex)
		  {
			  throw new EJBException("EJBException from valCheckRowset for rsChargeAcc : "+ex.getMessage());
		  }
	  }
	  catch(Exception ex)
	  {
		  throw new EJBException("EJBException from Rowset  rsChargeAcc : "+ex.getMessage());
	  }
	  return rsChargeAcc;
  }

  /**
   * Writes one outward pay-in slip with status "E", using the date held under strCurrentDay, which
   * must be a java.sql.Date. The remote branch is set to the bill's own branch. Only SQLException
   * is wrapped as DMEjbException; otherwise the method returns true.
   */
  public boolean insertOwPayInSlips(Hashtable htParamIn)throws Exception
  {
	  SimpleDateFormat smp  =  new SimpleDateFormat("dd-MMM-yyyy");
	  String strCurrentDay="";
	  Date  dtCurrentDate =(Date) htParamIn.get("strCurrentDay") ;
	  strCurrentDay  = smp.format(dtCurrentDate);
	  Vector vtKeys = new Vector();
	  Vector vtValues = new Vector();
	  int nQuery = 5070;
	  int nResult=0;
	  OWPayInSlip  opis  =  new OWPayInSlip();
	  opis.setBank((String)htParamIn.get("strBank"));
      opis.setBranch((String) htParamIn.get("strBranch"));
      opis.setClearingType((String)htParamIn.get("strClgType"));
      opis.setScheduleDate(dtCurrentDate);
      opis.setScheduleNo((Long)htParamIn.get("lngScheduleNo"));
      opis.setBatchNo((Long)htParamIn.get("lngClgBatchNo"));
      opis.setModule((String)htParamIn.get("strClgModule"));
      opis.setScheme((String)htParamIn.get("strClgScheme"));
      opis.setAcctNo((String)htParamIn.get("strClgAcctNo"));
      opis.setAcctIsn((Long)htParamIn.get("lngClgGLISN"));
      opis.setPayinSlipAmount((Double)htParamIn.get("dblRlsnAmt"));
      opis.setOutwardClearingStatus("E");
      opis.setOperatorId((String)htParamIn.get("strUserId"));
      opis.setRlsnBatchNo((Long)htParamIn.get("lngBatchNo"));
      opis.setRlsnBatchDate(dtCurrentDate);
      opis.setBillChequeType((String)htParamIn.get("strBillChkType"));
      opis.setBillScheme((String)htParamIn.get("strBillScheme"));
      opis.setBillSerialNo((String)htParamIn.get("strSrlNo"));
      opis.setRemoteBranch((String)htParamIn.get("strBranch"));
	  try
	  {
		  getDataMgr().insertPO(opis);
	  }
	  catch (java.sql.SQLException Ex)
	  {
		  ExCode exc=new ExCode("error.upd.table",new Object[] {(String)opis.getTableName()});
		  throw new DMEjbException(exc,Ex);
	  }
	  return true;
  }

	    /**
	     * The calculated and charged amounts default to dblCalAmt and dblActualChgAmt. Both must
	     * be present as Double even when they are overridden. When blFlag is present, whatever its
	     * value, the head of each list overrides the default and is removed. Example:
	     * alstChargeCalculated [10.0, 5.0] gives 10.0 on the first call and 5.0 on the second,
	     * then falls back to dblCalAmt.
	     */
	    @SuppressWarnings("unchecked")
		public boolean insertOBCBillChargeHist(Hashtable htParam)throws Exception
  {
        Vector vtKeys = new Vector();
        Vector vtValues = new Vector();
        int nQuery = 5071;

           double dCalAmt=((Double)htParam.get("dblCalAmt")).doubleValue();
           double dChargeAmt=((Double)htParam.get("dblActualChgAmt")).doubleValue();
           long lngBatchNo=((Long)htParam.get("lngBatchNo")).longValue();
           SimpleDateFormat smp  =  new SimpleDateFormat("dd-MMM-yyyy");
            String strCurrentDay="";
               Date  dtCurrentDate =(Date) htParam.get("strCurrentDay") ;
            strCurrentDay  = smp.format(dtCurrentDate);
           int nResult=0;
           if(htParam.containsKey("blFlag"))
           {

                ArrayList alst1  = (ArrayList)htParam.get("alstChargeCalculated");
                ArrayList alst2  = (ArrayList)htParam.get("alstChargeActual");
                System.out.println("alstChAct"+alst2);
                System.out.println("alstChCal"+alst1);
                if(alst1.size()>0)
                dCalAmt = ((Double)alst1.get(0)).doubleValue();
                if (alst2.size()>0)
                dChargeAmt = ((Double)alst2.get(0)).doubleValue();
                if(alst1.size()>0)
                alst1.remove(0);
                if (alst2.size()>0)
                alst2.remove(0);
           }
	    BillChargeHist bch = new BillChargeHist();

	    bch.setBank((String)htParam.get("strBank"));
	        bch.setBranch((String)htParam.get("strBranch"));
		bch.setBillChequeType((String)htParam.get("strBillChkType"));
		bch.setBillScheme((String)htParam.get("strBillScheme"));
		bch.setBillSerialNo((String)htParam.get("strSrlNo"));

		bch.setChargeCode((String)htParam.get("strChargeCode"));
		bch.setOptions((String)htParam.get("strChrgOption"));
		bch.setCalculatedAmount(dCalAmt);
		bch.setChargedAmount(dChargeAmt);
		bch.setRlsnBatchDate(dtCurrentDate);
		bch.setRlsnBatchNo(lngBatchNo);
	    try{
    		getDataMgr().insertPO(bch);
            }
       catch ( java.sql.SQLException Ex1 ) {
    	        ExCode exc=new ExCode("error.ins.table",new Object[] {(String)bch.getTableName()});
       		throw new DMEjbException(exc,Ex1);
         }
    	return true;
    }

	/**
	 * Records the realisation with action "R" for dblAmtToRls. dblCharges, dblDiscount,
	 * dblOverDueIntRate, dblOverDueIntAmt and lngBatchNo must all be present with the cast types,
	 * since each is unboxed.
	 */
	public boolean insertOBCBillStatusHist(Hashtable htParam)throws Exception
  {
      Vector vtKeys = new Vector();
      Vector vtValues = new Vector();
      int nQuery = 5073;
      String strSrlNo=(String)htParam.get("strSrlNo");
      double dAmtToRls=((Double) htParam.get("dblAmtToRls")).doubleValue();
      double dblAmtActionDt=dAmtToRls  + ((Double) htParam.get("dblCharges")).doubleValue() - ((Double) htParam.get("dblDiscount")).doubleValue() ;
      SimpleDateFormat smp  =  new SimpleDateFormat("dd-MMM-yyyy");
      String strCurrentDay="";
      Date  dtCurrentDate =(Date) htParam.get("strCurrentDay") ;
      strCurrentDay  = smp.format(dtCurrentDate);
      String strAction="R";

      double dblOverDueIntRate=((Double) htParam.get("dblOverDueIntRate")).doubleValue();
      double dblOverDueIntAmt=((Double) htParam.get("dblOverDueIntAmt")).doubleValue();
      long  lngBatchNo  = ((Long) htParam.get("lngBatchNo")).longValue();
      int nResult =0;
      BillStatusHist bh  =   new  BillStatusHist();
      bh.setBank((String)htParam.get("strBank"));
      bh.setBranch((String)htParam.get("strBranch"));
      bh.setBillChequeType((String)htParam.get("strBillChkType"));
      bh.setBillScheme((String)htParam.get("strBillScheme"));
      bh.setBillSerialNo(strSrlNo);
      bh.setAction(strAction);
      bh.setOverDrawnInterestRate(dblOverDueIntRate);
      bh.setOdInterestAmount(dblOverDueIntAmt);
      bh.setActionDate(dtCurrentDate);
      bh.setActionAmount(dAmtToRls);
      bh.setRlsnBatchNo(lngBatchNo);
      bh.setRlsnBatchDate(dtCurrentDate);
      bh.setActionUserId((String)htParam.get("strUserId"));
      try{
           getDataMgr().insertPO(bh);
      }
      catch ( java.sql.SQLException Ex1 )
      {
      	ExCode exc=new ExCode("error.ins.table",new Object[] {(String)bh.getTableName()});
      	throw new DMEjbException(exc,Ex1);
      }
     return true;

  }
}
