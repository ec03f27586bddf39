package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean{

    private SimpleDateFormat dateFormat;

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

    public Hashtable getAccountDetails (String p_Bank, String p_Branch, String p_AccountNo, String p_Module, String p_Scheme, String p_AccountType)throws Exception{
      
       DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
       
       Hashtable hshDet = null;
       RowSet rs = null;
      
       if (p_AccountType.equalsIgnoreCase("OT")){
       
            System.out.println("\n**********Checking account Details into General Ledger*\n");
            try{
                rs = dc.getRowSet("Select Description, TxnAllowed,ACCOUNTISN,CURRENCYCODE from GeneralLedger where Bank = '"+sqlText(p_Bank)+"' and branch = '"+sqlText(p_Branch)
                                    +"' and Module = '"+sqlText(p_Module)+"' and Scheme = '"+sqlText(p_Scheme)+"' and AccountNo = '"+sqlText(p_AccountNo)+"'");
                rs.beforeFirst();
                
                if (!rs.next()){
                    throw new EJBException ("NO RECORDS IN GENERALLEDGER FOR ACCOUNTNO: -  "+ p_AccountNo);
                }else{
                    
                    //**********Chk for Txn Allowed
                    rs.beforeFirst();
                    rs.next();
                    if (rs.getString(2).equalsIgnoreCase("N")){                     
                        throw new EJBException("TRANSACTION NOT ALLOWED FOR THIS ACCOUNT - "+ p_AccountNo);
                    }else {
                        hshDet = new Hashtable();
                        hshDet.put("lngAccountISN",new Long(rs.getLong("ACCOUNTISN")));
                        hshDet.put("strNameLong",rs.getString("Description")); 
                        hshDet.put("dblLclLdgrBal",new Double(0));   
                        hshDet.put("dblLklAvailBal",new Double(0));
                        hshDet.put("dblLocalFloat",new Double(0));   
                        hshDet.put("dblTotalFloat",new Double(0));   
                        hshDet.put("strFreezeCode","");                     
                        hshDet.put("dblLastLedgerBal",new Double(0));   
                        hshDet.put("dblLastAvailBal",new Double(0));   
                        hshDet.put("dblDrawingPower",new Double(0));   
                        hshDet.put("dblLimitSanctioned",new Double(0));   
                        hshDet.put("dblShadowBalDebit",new Double(0));
                        hshDet.put("dblShadowBalCredit",new Double(0));
                        hshDet.put("strAcctCurrencyCode",rs.getString("CURRENCYCODE")); 
                        hshDet.put("strAccountStatus", "");
                        hshDet.put("dblPrnpAmtLocal", new Double(0));
                    }//end of if else of Chk for Txn Allowed
                }//end of else of Record Present In GeneralLedger Table 
            }catch(Exception e){
                throw new EJBException(e.getMessage());
            }//**********Checking Details into General Ledger
       }else{                
                try{
                    rs = dc.getRowSet("select AccountISN, NameLong,LocalLedgerBalance,LklAvailBal, LocalFloat, TotalFloat,FreezeCode, LastLedgerBal, LastAvailBal, " + 
                          "\tOpenDate, DrawingPower,LimitSanctioned, AccountStatus, ShadowBalDebit,ShadowBalCredit,CURRENCYCODE,CUSTOMERID,PRNCPLAMTLOCAL "+ 
                          "from accountmaster where Bank = '"+sqlText(p_Bank)+"' and branch = '"+sqlText(p_Branch)+"' and Module = '"+sqlText(p_Module)+"' "+ 
                          "and Scheme = '"+sqlText(p_Scheme)+"' and AccountNo = '"+sqlText(p_AccountNo)+"'");

                    rs.beforeFirst();
                    if (!rs.next()){
                        throw new EJBException ("no records in accountmaster for accountno: "+ p_AccountNo);
                    }else{
                        rs.beforeFirst();
                        rs.next();
                        hshDet = new Hashtable();
                        hshDet.put("lngAccountISN",new Long(rs.getLong("AccountISN")));
                        hshDet.put("strNameLong",rs.getString("NameLong"));
                        hshDet.put("dblLclLdgrBal",new Double(rs.getDouble("LocalLedgerBalance")));
                        hshDet.put("dblLklAvailBal",new Double(rs.getDouble("LklAvailBal")));
                        hshDet.put("dblLocalFloat",new Double(rs.getDouble("LocalFloat")));
                        hshDet.put("dblTotalFloat",new Double(rs.getDouble("TotalFloat")));
                        hshDet.put("strFreezeCode",rs.getString("FreezeCode"));
                        hshDet.put("dblLastLedgerBal",new Double(rs.getDouble("LastLedgerBal")));
                        hshDet.put("dblLastAvailBal",new Double(rs.getDouble("LastAvailBal")));
                        hshDet.put("dtOpenDate",rs.getDate("OpenDate"));
                        hshDet.put("dblDrawingPower",new Double(rs.getDouble("DrawingPower")));
                        hshDet.put("dblLimitSanctioned",new Double(rs.getDouble("LimitSanctioned")));
                        hshDet.put("dblShadowBalDebit",new Double(rs.getDouble("ShadowBalDebit")));
                        hshDet.put("dblShadowBalCredit",new Double(rs.getDouble("ShadowBalCredit")));
                        hshDet.put("strAcctCurrencyCode",rs.getString("CURRENCYCODE"));
                        hshDet.put("strAccountStatus",rs.getString("AccountStatus"));
                        hshDet.put("strCustomerID",rs.getString("CUSTOMERID"));
                        hshDet.put("dblPrnpAmtLocal",new Double(rs.getDouble("PRNCPLAMTLOCAL")));
                        rs = null;
                    }//** End Of else of Record is Not present In Accountmaster
                }
                catch(SQLException sqle){
                 throw new SQLException(sqle.getMessage());
                } 
                 catch(Exception e){
                    throw new EJBException(e.getMessage());
                } 
               
       }//end of else 
       
      
      
       dc = null;
       rs = null;
       return hshDet;
   
    }
    // Add Pay Slips Records

    public void addPayInSlipTrans(double paySlipAMt, double prnAmt,java.sql.Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId,String strRemoteBranch)throws Exception {                                   
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        try{
            double IntlAmtPaid = 0;
            
            double InAmt = paySlipAMt;
            if(strRemoteBranch==null || strRemoteBranch.trim().equals(""))
                strRemoteBranch = p_Branch;            
            Vector vecDT = new Vector();
            Vector vecData = new Vector();
            
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("Date");
            vecDT.add("Long");
            vecDT.add("Long");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("Long");
            vecDT.add("Double");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            
            vecData.add(p_Bank);
            vecData.add(p_Branch);
            vecData.add(slipno);//ClearingType
            vecData.add(dtschDate);//Schedule Date
            vecData.add(new Long( ScheduleNo));//Schedule No
            vecData.add(new Long(BatchNo));//BatchNo
            vecData.add(module);//Module
            vecData.add(scheme);//Scheme
            vecData.add(accNo);//AccountNo            
            vecData.add(new Long(accISN));//AccountIsn            
            vecData.add(new Double(InAmt));            
            vecData.add("E");//OwClngStatus
            vecData.add(OperatorId);//Operator
            vecData.add(strRemoteBranch);
            
            int i = dc.addNewRecord(10172,vecDT,vecData);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
             
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;            
        }
    }

    public void addPayInSlipTrans(double paySlipAMt, Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId)throws Exception {                                   
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        String InsertSQL = null;
        try{
            String strSchDate = this.dateFormat.format(dtschDate);
            InsertSQL = "Insert Into OwPayInSlips(Bank, Branch, ClearingType, ScheduleDate, ScheduleNo,  BatchNo, Module, "+ 
                        "Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId,remotebranch) values ('"+
                        sqlText(p_Bank)+"','"+sqlText(p_Branch)+"','"+sqlText(slipno)+"', '"+strSchDate+"', "+ 
                        ScheduleNo+","+ BatchNo+", '"+ sqlText(module)+"','"+sqlText(scheme)+"', '"+ 
                         sqlText(accNo)+"', "+ accISN+", "+paySlipAMt+",'"+ "E"+"', '"+sqlText(OperatorId)+"','"+sqlText(p_Branch)+"')";
            int i = dc.addNewRecord(InsertSQL);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            InsertSQL = null;
        }
    }
    
    public void addPayInSlipTrans(double paySlipAMt, Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId,
                                String remoteBranch,DHash dhashPrd,String masbnk,String masbrn)throws Exception {
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
        
        RowSet rsTDAcct = null;
        String strResult = "";
        new Hashtable();
        
        try{
            String strSchDate = this.dateFormat.format(dtschDate);
            System.out.println(" strRemoteBranch :"+remoteBranch);
            // Fall back to the own branch when no remote branch is given
            if(remoteBranch==null || remoteBranch.trim().equals(""))
                remoteBranch = p_Branch;
            String InsertSQL = "Insert Into OwPayInSlips(Bank, Branch, ClearingType, ScheduleDate, ScheduleNo,  BatchNo, Module, "+ 
                        "Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId,RemoteBranch,Masbank,Masbranch) values ('"+
                        sqlText(p_Bank)+"','"+sqlText(p_Branch)+"','"+sqlText(slipno)+"', '"+strSchDate
                        +"', "+ ScheduleNo+","+ BatchNo+", '"+ sqlText(module)+"','"+sqlText(scheme)+"', '"+sqlText(accNo)
                        +"', "+ accISN+", "+paySlipAMt+",'"+ "E"+"', '"+sqlText(OperatorId)+"','"+
                        sqlText(remoteBranch)+"','"+sqlText(masbnk)+"','"+sqlText(masbrn)+"')";
            int i = dc.addNewRecord(InsertSQL);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
            
            // Update the record in TDPaymentdetails for term deposit products
            String strProdType = (String) mainCtlrObj.getModuleInfo(module,p_Bank).get("ProductType");
            try{
                if(strProdType.equalsIgnoreCase("TD")){ 
                   mainCtlrObj.updateTDPayment(p_Bank,p_Branch,BatchNo,ScheduleNo,"CLEARING");
                  }
            }catch(Exception e){
                throw new Exception("Failed To Update Record In TDPAYMENTDETAILS");
            }
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            rsTDAcct  = null;
        }
        if(dhashPrd!=null && !dhashPrd.isEmpty()){
                System.out.println("Inside ValGL for addPayInSlipTrans");
                DHash dhDet = new DHash();
                    dhDet.putString("Bank" ,p_Bank);
                    dhDet.putString("Branch" ,p_Branch);
                    dhDet.putString("TxnType" ,"T");
                    dhDet.putLong("BatchNo" ,BatchNo);
                    System.out.println("Batch number inside dhDet"+BatchNo);
                    dhDet.putString("Status" , "E");          
                    dhDet.putString("action" , "I");          
                    dhDet.putLong("IwTxnNo" ,ScheduleNo);
                    ArrayList arl = new ArrayList();
                    arl.add(dhashPrd);
                    mainCtlrObj.insertGLRec(arl,dhDet);
                }
        
    }
    
    public long getBatchNo(String bnk,String bra,String slipNo, long scheduleNo)throws Exception{
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
        long lastBatchNo = 0;
        
        RowSet rs = null;
        try{
            
            rs = dc.getRowSet("select lastbatchno from OWschedules where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"' and bank='"+sqlText(bnk)+"' and branch='"+sqlText(bra)+"' ");            
            rs.beforeFirst();
            if (!rs.next()){
                throw new EJBException(" No Records In Owschedules. ");
            }else{
                rs.beforeFirst();
                rs.next();
                lastBatchNo = rs.getLong(1);
            }
            
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            rs = null;
        }//end of finally
        return lastBatchNo;
    }
    
    public void updateOwSch(String slipNo, long scheduleNo)throws Exception{
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
        RowSet rs = null;
        try{
            int i = dc.updateRecord("Update OWschedules set lastbatchno= nvl(lastbatchno,0)+1 where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"'");
            if(i==0)
                throw new EJBException("OwSchedule Table updation fails");
           
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;           
        }
    }
        public void updateOwSch(String sBank, String sBranch, String slipNo, long scheduleNo)throws Exception{
            DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
            RowSet rs = null;
            try{
                           int i = dc.updateRecord("Update OWschedules set lastbatchno= nvl(lastbatchno,0)+1 where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"' and bank='"+sqlText(sBank)+"' and branch='"+sqlText(sBranch)+"' ");
                            if(i==0)
                                throw new EJBException(" No Schedule with clearingtype = '"+slipNo+"' and scheduleno = "+scheduleNo+" present.");
            }catch(SQLException sqle){
                throw new SQLException(sqle.getMessage());
            }catch(Exception e){
                throw new EJBException(e.getMessage());
            }finally{
                dc = null;           
            }
        }
}
