package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean {

  public ArrayList getClearingSrNoInfo(long lngClrSrNo,String strClrType,long lngScheduleNo, String strBank,String strBranch)throws Exception {
    ArrayList vecParam = new ArrayList();
    String strMessage="";
    DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    try{
      String strSQL = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, " +
          " a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename," +
          " a.InstrumentAmount, a.owclngstatus from OWInstruments a, bankmaster b, branchmaster c" +
          " where clearingsrlno = "+lngClrSrNo+ " and scheduleno ="+lngScheduleNo+" and clearingtype= "+"'"+sqlText(strClrType)+"'"+
          " and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and " +
          " c.bank = b.bank and a.bank="+"'"+sqlText(strBank)+"'"+" and a.branch="+"'"+sqlText(strBranch)+"'"+" ";
    RowSet rowSetInstrument = null;
    RowSet rowSetPayInSlips = null;
    double dblInstTotal=0;
    double dblPayInSlipTotal=0;
    try{
      rowSetInstrument = dataCtlr.getRowSet(strSQL);
      rowSetInstrument.beforeFirst();
      if(!rowSetInstrument.next())
        throw new EJBException("Invalid Data Entered: "+ lngClrSrNo);
      rowSetInstrument.beforeFirst();
      ArrayList vecInstrInfo = new ArrayList();
      ArrayList vecPaySlipInfo = new ArrayList();
      rowSetInstrument.beforeFirst();
      long lngBatchNo=0;
      long lngRowCount=0;
      boolean blnFound = false;
      rowSetInstrument.next();
      lngBatchNo=rowSetInstrument.getLong("batchno");
      String strSecondgrid ="select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, " +
          " a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from " +
          "   OWInstruments a, bankmaster b, branchmaster c where  scheduleno =" +lngScheduleNo+
          " and clearingtype= "+"'"+sqlText(strClrType)+"'"+ " and batchno="+ lngBatchNo +
          " and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = b.bank and a.bank="+"'"+sqlText(strBank)+"'"+" and a.branch="+"'"+sqlText(strBranch)+"'"+" ";
      rowSetInstrument = dataCtlr.getRowSet(strSecondgrid);
      rowSetInstrument.beforeFirst();
      while(rowSetInstrument.next()){  blnFound=true; break;  }
      if(!blnFound)   throw new EJBException("Invalid Data Entered : "+ strClrType);
      rowSetInstrument.beforeFirst();
      if(blnFound){
        while(rowSetInstrument.next()){
          lngBatchNo= rowSetInstrument.getLong(1);
          String strInstrType=rowSetInstrument.getString(2);
          Date dtInstrDate = rowSetInstrument.getDate(3);
          long lngInstrNo= rowSetInstrument.getLong(4);
          String strIBank= rowSetInstrument.getString(5);
          String strBankName=rowSetInstrument.getString(6);
          String strIBranch = rowSetInstrument.getString(7);
          String strBranchName = rowSetInstrument.getString(8);
          String strDrwrName = rowSetInstrument.getString(9);
          String strPayeeName = rowSetInstrument.getString(10);
          double dblInstrAmt = rowSetInstrument.getDouble(11);
          String strOWClngStatus= rowSetInstrument.getString(12);
          long lngClrgSrNo = rowSetInstrument.getLong(13);
          if(strOWClngStatus.equalsIgnoreCase("A"))
            throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
          Hashtable hshRecord=new Hashtable();
          hshRecord.put("lngBatchNo", new Long(lngBatchNo));
          hshRecord.put("strInstrType", strInstrType);
          hshRecord.put("dtInstrDate", dtInstrDate);
          hshRecord.put("lngInstrNo", new Long(lngInstrNo));
          hshRecord.put("strIBank", strIBank);
          hshRecord.put("strBankName", strBankName);
          hshRecord.put("strIBranch", strIBranch);
          hshRecord.put("strBranchName", strBranchName);
          hshRecord.put("strDrwrName",strDrwrName);
          hshRecord.put("strPayeeName",strPayeeName);
          hshRecord.put("dblInstrAmt", new Double(dblInstrAmt));
          hshRecord.put("strOWClngStatus",strOWClngStatus);

          hshRecord.put("lngClrgSrNo",new Long(lngClrgSrNo));
          dblInstTotal += dblInstrAmt;
          vecInstrInfo.add(hshRecord);
        }

        blnFound = false;
        String strThirdgrid = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, "+
                " a.scheme, c.name, a.accountno, a.PayInSlipAmount"+
                " FROM owpayinslips a, moduleTypes b,  schemedefinitions c"+
                " WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE"+
                " AND A.BANK="+"'"+sqlText(strBank)+"'"+" AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH )"+
                " AND OwClngStatus= 'E' AND batchno="+lngBatchNo+" AND ScheduleNo="+lngScheduleNo+
                " AND ClearingType = '"+sqlText(strClrType)+"'";
        rowSetPayInSlips = dataCtlr.getRowSet(strThirdgrid);
        rowSetPayInSlips.beforeFirst();
        while(rowSetPayInSlips.next()){    blnFound = true;       break;
        }
        rowSetPayInSlips.beforeFirst();
        if(blnFound){
          rowSetPayInSlips.beforeFirst();
          while(rowSetPayInSlips.next()){
            if(rowSetPayInSlips.getString("ProductType").equalsIgnoreCase("OT")){
              String strOTSQL =
                  "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, "+
                  " d.DESCRIPTION, a.PayInSlipAmount,a.RemoteBranch "+
                  " FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d"+
                  " WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE"+
                  " AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno"+
                  " AND A.BANK="+"'"+sqlText(strBank)+"'"+" AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                  " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND (A.RemoteBranch=D.BRANCH or A.Branch=D.BRANCH  )"+
                  " AND (A.RemoteBranch=C.BRANCH  or A.Branch=C.BRANCH )"+
                  " AND OwClngStatus= 'E' AND batchno="+lngBatchNo+" AND ScheduleNo="+lngScheduleNo+
                  " AND ClearingType = '"+sqlText(strClrType)+"'"+
                  " AND a.accountno='"+sqlText(rowSetPayInSlips.getString("accountno"))+"'"+
                  " AND a.MODULE='"+sqlText(rowSetPayInSlips.getString("MODULE"))+"' AND a.scheme='"+
                  sqlText(rowSetPayInSlips.getString("scheme"))+"' and a.PayInSlipAmount="+
                  rowSetPayInSlips.getDouble("PayInSlipAmount");
              RowSet rowSetSlipDetails = dataCtlr.getRowSet(strOTSQL);
              rowSetSlipDetails.beforeFirst();
              boolean blnExists=false;
              if(!rowSetSlipDetails.next())
                strMessage = "Pay in Slip not available for batch no - "+lngBatchNo;
              else{
                blnExists=true;
                strMessage ="";
              }
              rowSetSlipDetails.beforeFirst();
              if(blnExists){
                rowSetSlipDetails.beforeFirst();
                while(rowSetSlipDetails.next()){
                  if(rowSetSlipDetails.getString("Module").equalsIgnoreCase(rowSetPayInSlips.getString("Module"))){
                    String strModule = rowSetSlipDetails.getString(1);
                    String strModTypDesc = rowSetSlipDetails.getString(2);
                    String strScheme = rowSetSlipDetails.getString(3);
                    String strSchName = rowSetSlipDetails.getString(4);
                    String strAccountNo = rowSetSlipDetails.getString(5);
                    String strName = rowSetSlipDetails.getString(6);
                    double dblPaySlipAmt = rowSetSlipDetails.getDouble(7);
                    String strRemoteBranch = rowSetSlipDetails.getString(8);
                    // General ledger accounts carry no balances here, so these stay zero
                    double dblLclLdgrBal = 0;
                    double dblLklAvailBal = 0;
                    double dblLocalFlt = 0;
                    double dblTotalFlt = 0;
                    double dblDrawPwr = 0;
                    double dbllmt = 0;
                    double dblShadowCredit = 0;
                    double dblShadowDebit = 0;

                    Hashtable hshPaySlipInfo=new Hashtable();
                    hshPaySlipInfo.put("strModule",strModule);
                    hshPaySlipInfo.put("strModTypDesc",strModTypDesc);
                    hshPaySlipInfo.put("strScheme",strScheme);
                    hshPaySlipInfo.put("strSchName",strSchName);
                    hshPaySlipInfo.put("strAccountNo",strAccountNo);
                    hshPaySlipInfo.put("strName",strName);
                    hshPaySlipInfo.put("dblPaySlipAmt",new Double(dblPaySlipAmt));
                    hshPaySlipInfo.put("dblLclLdgrBal",new Double(dblLclLdgrBal));
                    hshPaySlipInfo.put("dblLklAvailBal",new Double(dblLklAvailBal));
                    hshPaySlipInfo.put("dblLclFloat",new Double(dblLocalFlt));
                    hshPaySlipInfo.put("dblTotalFloat",new Double(dblTotalFlt));
                    hshPaySlipInfo.put("dblDrwngPwr",new Double(dblDrawPwr));
                    hshPaySlipInfo.put("dblLimit",new Double(dbllmt));
                    hshPaySlipInfo.put("dblShadowCredit",new Double(dblShadowCredit));
                    hshPaySlipInfo.put("dblShadowDebit",new Double(dblShadowDebit));
                    hshPaySlipInfo.put("strRemoteBranch",strRemoteBranch);
                    dblPayInSlipTotal += dblPaySlipAmt;
                    System.out.println(" 3242   OT :strAccountNo= "+strAccountNo+"  : dblPaySlipAmt="+dblPaySlipAmt);
                    vecPaySlipInfo.add(hshPaySlipInfo);
                  }
                }
              }
            }
            else {
              String strSQL1= "select   DISTINCT  a.module, b.description, a.scheme, c.name, a.accountno, "+
                  " d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, "+
                  " d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.RemoteBranch"+
                  " from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d"+
                  " where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme "+
                  " and a.module = d.module  and a.accountno = d.accountno AND A.BANK="+"'"+sqlText(strBank)+"'"+
                  " AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                  " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND ( A.RemoteBranch=D.BRANCH or A.Branch=D.BRANCH )"+
                  " AND  (A.RemoteBranch=C.BRANCH or A.Branch=C.BRANCH )"+
                  " and OwClngStatus= 'E' and batchno="+lngBatchNo+" and ScheduleNo="+lngScheduleNo+
                  " and ClearingType = '"+sqlText(strClrType)+"'"+
                  " AND a.accountno='"+sqlText(rowSetPayInSlips.getString("accountno"))+"'"+
                  " AND a.MODULE='"+sqlText(rowSetPayInSlips.getString("MODULE"))+"' AND a.scheme='"+
                  sqlText(rowSetPayInSlips.getString("scheme"))+"' and a.PayInSlipAmount="+
                  rowSetPayInSlips.getDouble("PayInSlipAmount");
              RowSet rowSetSlipDetails = dataCtlr.getRowSet(strSQL1);
              rowSetSlipDetails.beforeFirst();
              boolean blnExists=false;

              if(!rowSetSlipDetails.next())
                strMessage= "Pay in Slip not available for batch no - "+lngBatchNo;
              else{
                blnExists=true;
                strMessage ="";
              }
              rowSetSlipDetails.beforeFirst();
              if(blnExists){
                rowSetSlipDetails.beforeFirst();
                while(rowSetSlipDetails.next()){
                  String strModule = rowSetSlipDetails.getString(1);
                  String strModTypDesc = rowSetSlipDetails.getString(2);
                  String strScheme = rowSetSlipDetails.getString(3);
                  String strSchName = rowSetSlipDetails.getString(4);
                  String strAccountNo = rowSetSlipDetails.getString(5);
                  String strName = rowSetSlipDetails.getString(6);
                  double dblPaySlipAmt = rowSetSlipDetails.getDouble(7);
                  double dblLclLdgrBal = rowSetSlipDetails.getDouble(8);
                  double dblLklAvailBal = rowSetSlipDetails.getDouble(9);
                  double dblLocalFlt = rowSetSlipDetails.getDouble(10);
                  double dblTotalFlt = rowSetSlipDetails.getDouble(11);
                  double dblDrawPwr = rowSetSlipDetails.getDouble(12);
                  double dbllmt = rowSetSlipDetails.getDouble(13);
                  double dblShadowCredit = rowSetSlipDetails.getDouble(14);
                  double dblShadowDebit = rowSetSlipDetails.getDouble(15);
                  String strRemoteBranch = rowSetSlipDetails.getString(16);

                  Hashtable hshPaySlipInfo=new Hashtable();
                  hshPaySlipInfo.put("strModule",strModule);
                  hshPaySlipInfo.put("strModTypDesc",strModTypDesc);
                  hshPaySlipInfo.put("strScheme",strScheme);
                  hshPaySlipInfo.put("strSchName",strSchName);
                  hshPaySlipInfo.put("strAccountNo",strAccountNo);
                  hshPaySlipInfo.put("strName",strName);
                  hshPaySlipInfo.put("dblPaySlipAmt",new Double(dblPaySlipAmt));
                  hshPaySlipInfo.put("dblLclLdgrBal",new Double(dblLclLdgrBal));
                  hshPaySlipInfo.put("dblLklAvailBal",new Double(dblLklAvailBal));
                  hshPaySlipInfo.put("dblLclFloat",new Double(dblLocalFlt));
                  hshPaySlipInfo.put("dblTotalFloat",new Double(dblTotalFlt));
                  hshPaySlipInfo.put("dblDrwngPwr",new Double(dblDrawPwr));
                  hshPaySlipInfo.put("dblLimit",new Double(dbllmt));
                  hshPaySlipInfo.put("dblShadowCredit",new Double(dblShadowCredit));
                  hshPaySlipInfo.put("dblShadowDebit",new Double(dblShadowDebit));
                  hshPaySlipInfo.put("strRemoteBranch",strRemoteBranch);
                  dblPayInSlipTotal += dblPaySlipAmt;
                  System.out.println(" 3337 :strAccountNo= "+strAccountNo+"  : dblPaySlipAmt="+dblPaySlipAmt);
                  vecPaySlipInfo.add(hshPaySlipInfo);
                }
              }
            }
          }
        }
      }
      vecParam.add(vecInstrInfo);
      vecParam.add(vecPaySlipInfo);
      vecParam.add(strMessage);
      vecParam.add(new Double(dblInstTotal));
      vecParam.add(new Double(dblPayInSlipTotal));
    }catch(Exception e){
      rowSetInstrument = null;
      rowSetPayInSlips = null;
      throw new Exception(e.getMessage());
    }
    }
    finally{
      dataCtlr=null;
    }
    return vecParam;
  }

  private static String sqlText(String value) {
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }

}
