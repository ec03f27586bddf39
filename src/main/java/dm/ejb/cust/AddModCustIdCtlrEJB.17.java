package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean  
{
    private DataCtlr dataCtlr;

    // Doubles single quotes so a value can be placed inside a quoted SQL literal
    private static String sqlText(String value)
    {
        return value == null ? null : value.replaceAll("'", "''");
    }

    // Updates the AccountMaster row, the limit renewal history and the audit trail
    public boolean updateAccountMasterDL(DHash cmpReq, RowSet rsCmp) throws Exception
    {

        String bank                =   cmpReq.getString("strBank");
        String branch              =   cmpReq.getString("strBranch");
        long acctno                =   cmpReq.getLong("lngAccountISN");
        String jointholder         =   cmpReq.getString("strJointHolder");
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        Date limitsancdt            =   cmpReq.getDate("dtLmtSncDt");
        String reviewdate           = df.format(cmpReq.getDate("dtReviewDate"));
        String curcode              = cmpReq.getString("strCurreny");
        String securednature        = cmpReq.getString("strSecNature");
        String limitcode            = cmpReq.getString("strLimitCode");
        String limitsubcode         = cmpReq.getString("strLimitSubCode");
        String accwiseintrt         = cmpReq.getString("strAccWiseIntRt");
        System.out.println("strSubLimitCode"+limitsubcode);
        int graceperiod             = cmpReq.getInt("intDocGracePeriod");
        String sanletter            = cmpReq.getString("strSanctionLetter");
        String statfreq             = cmpReq.getString("StatFreq");
        String oldstatfreq          = cmpReq.getString("OldStat");
        String limitsancdt1         = df.format(limitsancdt);
        double ourbkshr             = cmpReq.getDouble("OurBkShare");
        double ldbkshr              = cmpReq.getDouble("LdBkShare");
        String ldbank               = cmpReq.getString("LdBank");
        String consort              = cmpReq.getString("Consortium");
        double limitsnc             = cmpReq.getDouble("dblSanLmt");
        double drawpwr              = cmpReq.getDouble("dblDrawingPwr");
        String nameShort            = cmpReq.getString("NAMESHORT");
        String oldNameShort         = cmpReq.getString("OLDNAMESHORT");

// Loan against own deposit and its margin
        String newAcctOpenDt        ="";
        String accOpDt              ="";
        if ( cmpReq.containsKey("ownDepositNew") )
        {
            String ownSecurities    = cmpReq.getString("ownDepositNew");
            Double dblMarginDeposit = new Double(cmpReq.getDouble("marginApplicable"));
            newAcctOpenDt           = ", loanagainstfd='"+ sqlText(ownSecurities)+ "'";
            accOpDt                 = ", MarginPC="+dblMarginDeposit.toString()+ "";
        }

// The Date of Opening Account
        String marginRate           = ""; 
        String accOpDate            ="" ;
        if ( cmpReq.containsKey("acctOpenDate") )
        {
            String acctOpenDate     = cmpReq.getString("acctOpenDate");
            accOpDate               = ", OPENDATE='"+sqlText(acctOpenDate)+"'";
        }

  //===================================== Document Period =============================================================
        String newDocumentPeriod    ="";
        if ( cmpReq.containsKey("strDocPeriod") )
        {
            String rownum   = cmpReq.getString("strDocPeriod");
            newDocumentPeriod    = ", PERIOD='"+sqlText(rownum)+"'";
        }
      //================================== Long Account Name ===============================================================
        String newAccountName = " "; 
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            newAccountName = ", NameLong='"+sqlText(newName)+"'";
        }
        String query=
        "update AccountMaster set JointHolders='"+sqlText(jointholder)+"',LimitSanctionDate='"+
        limitsancdt1+"',REVIEWDATE='"+reviewdate+"',CURRENCYCODE='"+sqlText(curcode)+"',GracePeriodDocs="+
        graceperiod+",SECUREDNATURE='"+sqlText(securednature)+"',SUBLIMITCODE='"+sqlText(limitsubcode)+"',LIMITCODE='"+sqlText(limitcode)+"',SanctionLetter='"+sqlText(sanletter)+
        "',statementofacfreq='"+sqlText(statfreq)+"' ,Consortiumadvance='"+sqlText(consort)+"',Consortiumleadbank='"+sqlText(ldbank)+"',LimitSanctioned="+
        limitsnc+",acctwiseintrate='"+sqlText(accwiseintrt)+"',drawingpower="+drawpwr+",nameshort='"+sqlText(nameShort)+"',Leadbankshare = "+
        ldbkshr+",Ourbankshare="+ourbkshr+accOpDate+newDocumentPeriod+newAcctOpenDt+accOpDt+newAccountName+"  where Bank ='"+sqlText(bank)+"' and AccountISN ="+acctno+" and Branch ='"+sqlText(branch)+"'";

        try
        {
            dataCtlr.updateRecord(query);
        }
        catch(Exception ex)
        {
            throw new EJBException("Could not update AccountMaster");
        }

        /*Update in LimitRenewalHist*/
        double oldlmtsanc=0;
        double oldDrawing=0;
        if(cmpReq.containsKey("dblOldSanLmt"))
        {
            oldlmtsanc=cmpReq.getDouble("dblOldSanLmt");
            oldDrawing=cmpReq.getDouble("dblOldDrawingPwr");
            String oldSanctionDate="";
            String userid = cmpReq.getString("strUserCode");
            String module = cmpReq.getString("strModule");
            String scheme = cmpReq.getString("strScheme");
            String accountno = cmpReq.getString("strAccountNo");
            String entereddate = df.format(cmpReq.getDate("dtCurrentDate"));
            SimpleDateFormat tf = new SimpleDateFormat("hh:mm:ss a");
            String timedate = tf.format(new Date());
            String enteredtime = entereddate+" "+timedate;
            boolean toUpdate = false;
            String loginGroup = " ";
            
            if(oldlmtsanc!=limitsnc || oldDrawing!=drawpwr)
            {
                toUpdate=true;
            }
            if(toUpdate)
            {
                //Looks for a LimitRenewalHist row already entered today for this account
                String searchQuery = "select entereddate from LimitRenewalHist where bank='"+sqlText(bank)+"' and branch='"+sqlText(branch)+"' and accountisn="+acctno+" and entereddate='"+entereddate+"' ";
                
                RowSet rsSearchQuery=null;
                try
                {
                    rsSearchQuery = dataCtlr.getRowSet(searchQuery);
                }
                catch(Exception ex)
                {
                    System.out.println("record not found in limitrenewalhist ================> insert now");
                }
                if(rsSearchQuery!=null && rsSearchQuery.first())
                {
                    //This query for update into LimitRenewalHist
                    String updatequery = "update LimitRenewalHist set lmtsanctionedold="+oldlmtsanc+" ,newlmtsanctioned="+limitsnc+", olddrawingpower="+oldDrawing+", newdrawingpower="+drawpwr+",enteredtime=(TO_DATE('"+enteredtime+"','DD-MON-YYYY HH:MI:SS am')),sanctiondate='"+limitsancdt1+"', sanctionletterref='"+sqlText(sanletter)+"',userid='"+sqlText(userid)+"' where bank='"+sqlText(bank)+"' and branch='"+sqlText(branch)+"' and accountisn="+acctno+" and entereddate='"+entereddate+"'";
                    System.out.println("update ============================>"+updatequery);
                    try
                    {
                        dataCtlr.updateRecord(updatequery);
                    }
                    catch(Exception ex)
                    {
                        throw new EJBException("Could Not Insert Into LimitRenewalHist");
                    }
                }
                else
                {
                    //This query for insert into LimitRenewalHist
                    String insertquery = "insert into LimitRenewalHist(bank, branch, accountisn, entereddate, module, scheme, accountno, sanctionauthority, sanctiondate, sanctionletterref,enteredtime, userid,lmtsanctionedold, newlmtsanctioned, olddrawingpower, newdrawingpower) values('"+sqlText(bank)+"','"+sqlText(branch)+"',"+acctno+",'"+entereddate+"','"+sqlText(module)+"','"+sqlText(scheme)+"','"+sqlText(accountno)+"','"+sqlText(loginGroup)+"','"+limitsancdt1+"','"+sqlText(sanletter)+"',(TO_DATE('"+enteredtime+"','DD-MON-YYYY HH:MI:SS am')),'"+sqlText(userid)+"',"+oldlmtsanc+","+limitsnc+","+oldDrawing+","+drawpwr+")";
                    System.out.println("insert ============================>"+insertquery);
                    try
                    {
                        dataCtlr.addNewRecord(insertquery);
                    }
                    catch(Exception ex)
                    {
                        throw new EJBException("Could Not Update LimitRenewalHist");
                    }
                }
            }
        }
        // This If Block for Audit Trial which trace the changes into AccountMaster Table
        if( !(statfreq.equalsIgnoreCase(oldstatfreq)) )
        {
            insertAuditTrial(cmpReq,oldstatfreq, statfreq, "STATEMENTOFACFREQ","M");
        }
        if( !nameShort.equalsIgnoreCase(oldNameShort) )
        {
            insertAuditTrial(cmpReq,oldNameShort, nameShort, "NAMESHORT",       "M");
        }
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            String oldName = cmpReq.getString("OLDNAMELONG");
            if ( !(newName.equalsIgnoreCase(oldName)) )
                insertAuditTrial(cmpReq,oldName,    newName,    "NAMELONG",         "M");
        }

        // This If Block for Audit Trial which trace the changes into JointHolder Table
        if (!rsCmp.getString("JointHolders").equalsIgnoreCase(jointholder))
        {
            insertAuditTrial(cmpReq, rsCmp.getString("JointHolders"), jointholder, "JointHolders", "M");
            if (rsCmp.getString("JointHolders").equalsIgnoreCase("Y") && jointholder.equalsIgnoreCase("N"))
            {
                ArrayList jointHolderDetails = new ArrayList();
                try {
                    jointHolderDetails = getJointHolderDetails(bank, branch, acctno);
                }
                catch (Exception ex) {
                }
                deleteJointHolder(cmpReq);
                if (jointHolderDetails.size() > 0) {

                    Hashtable ht = null;
                    for (int i = 0; i < jointHolderDetails.size(); i++) {
                        ht = (Hashtable) jointHolderDetails.get(i);
                        cmpReq.putString("strTableName", "JointHolder");
                        insertAuditTrial(cmpReq, (String) ht.get("strBank"), " ", "BANK", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strBranch"), " ", "BRANCH", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strModule"), " ", "MODULE", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strScheme"), " ", "SCHEME", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strAccountNo"), " ", "ACCOUNTNO", "D");
                        insertAuditTrial(cmpReq, ((Long) ht.get("lngAccountISN")).longValue() + "", " ", "ACCOUNTISN", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strJntHldrCustId"), " ", "JOINTHLDRCUSTID", "D");
                        insertAuditTrial(cmpReq, ((Long) ht.get("lngJntHldrCUSTIsN")).longValue() + "", " ", "JOINTHLDRCUSTISN", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strOperateFlg"), " ", "OPERATEFLAG", "D");
                        insertAuditTrial(cmpReq, df.format((Date) ht.get("dtEntry")), " ", "DATEOFENTRY", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strSigCap"), " ", "SIGNATURECAPTURED", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strGrdName"), " ", "USERID", "D");
                    }
                }
            }
        }
        //=========================================== Audit Trial for AccountMaster =========================================================
        cmpReq.putString("strTableName", "AccountMaster");
        //Audit trial on Limit Sanction Date
        if(!(rsCmp.getDate("LimitSanctionDate").equals(limitsancdt)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("LimitSanctionDate")),limitsancdt1,"LimitSanctionDate","M");
        }
        if(!(rsCmp.getString("SanctionLetter").equalsIgnoreCase(sanletter)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("SanctionLetter"),sanletter,"SanctionLetter","M");
        }
        if((rsCmp.getInt("GracePeriodDocs"))!=(graceperiod))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("GracePeriodDocs")+"",graceperiod+"","GracePeriodDocs","M");
        }
        return true;
    }
    public boolean updateAccountMasterTL(DHash cmpReq,RowSet rsCmp) throws Exception
    {
        String bank                =   cmpReq.getString("strBank");
        String branch              =   cmpReq.getString("strBranch");
        long acctno                =   cmpReq.getLong("lngAccountISN");
        String jointholder         =   cmpReq.getString("strJointHolder");
        cmpReq.getString("strCategory");
        java.util.Date limitsancdt =   cmpReq.getDate("dtLmtSncDt");
        int period                 =   cmpReq.getInt("intPeriod");
        int moratoriumperiod       =   cmpReq.getInt("intMoratPeriodMths");
        java.util.Date reviewdate  =   cmpReq.getDate("dtDueDate");
        double limitsanc           =   cmpReq.getDouble("dblLmtSanc");
        String interestpayment     =   cmpReq.getString("strIntPayRepay");
        String sanctionletterref   =   cmpReq.getString("strSanctionLetter");
        String statfreq            =   cmpReq.getString("StatFreq");
        String oldstatfreq         =   cmpReq.getString("OldStat");
        String accwiseintrate      =   cmpReq.getString("strAccWiseIntRt");
        String leadbank            =   cmpReq.getString("LdBank");
        String consort             =   cmpReq.getString("Consortium");
        double ourbankshare        =   cmpReq.getDouble("OurBkShare");
        double leadbankshare       =   cmpReq.getDouble("LdBkShare");
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        String limitsancdt1        =   df.format(limitsancdt);
        String reviewdate1         =   df.format(reviewdate);
        String nameShort           =   cmpReq.getString("NAMESHORT"); 
        String oldNameShort        =   cmpReq.getString("OLDNAMESHORT");
        String newAcctOpenDt        ="";
        String accOpDt              ="";
        if ( cmpReq.containsKey("ownDepositNew") )
        {
            String ownSecurities    =   cmpReq.getString("ownDepositNew");
            Double dblMarginDeposit =   new Double(cmpReq.getDouble("marginApplicable"));
            newAcctOpenDt           =   ", loanagainstfd='"+ sqlText(ownSecurities)+ "'";
            accOpDt =", MarginPC="+dblMarginDeposit.toString()+ "";
        }
  //===================================  Date of Opening Account =========================================================
        String accOpDate         = ""; 
        if ( cmpReq.containsKey("acctOpenDate") )
        {
            String acctOpenDate =cmpReq.getString("acctOpenDate");
            accOpDate= ", OPENDATE='"+sqlText(acctOpenDate)+"'";
        }
        //================================== LONG ACCOUNT NAME ===============================================
        String newAccountName = " ";
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            newAccountName = ", NameLong='"+sqlText(newName)+"'";
        }
        String newSecure = " "; 
        if ( cmpReq.containsKey("Secure") )
        {
            newSecure = ", SECUREDNATURE = '"+sqlText(cmpReq.getString("Secure"))+"'";
        }
        String query=
        "update AccountMaster set Leadbankshare = "+leadbankshare+",Ourbankshare="+ourbankshare+",JointHolders='"+sqlText(jointholder)+"',LimitSanctionDate='"+
        limitsancdt1+"',Period="+period+",MoratoriumPeriod="+moratoriumperiod+",ReviewDate='"+reviewdate1+
        "',LimitSanctioned="+limitsanc+",IntPayRepayMode='"+sqlText(interestpayment)+"',SanctionLetter='"+sqlText(sanctionletterref)+"',"+
        "statementofacfreq='"+sqlText(statfreq)+"',Consortiumleadbank='"+sqlText(leadbank)+"',Consortiumadvance='"+sqlText(consort)+"',"+
        "acctwiseintrate='"+sqlText(accwiseintrate)+"',nameshort='"+sqlText(nameShort)+"'"+accOpDate+newAcctOpenDt+accOpDt+newAccountName+newSecure+"  where Bank ='"+sqlText(bank)+"' and AccountISN ="+acctno+" and Branch ='"+sqlText(branch)+"'";

        try
        {
            dataCtlr.updateRecord(query);
        }
        catch(Exception ex)
        {
            throw new EJBException("could not update AccountMaster");
        }
//=========================================== Audit Trial for AccountMaster =========================================================
        if( !(statfreq.equalsIgnoreCase(oldstatfreq)) )
            insertAuditTrial(cmpReq,oldstatfreq, statfreq, "STATEMENTOFACFREQ", "M");
        if( !nameShort.equalsIgnoreCase(oldNameShort) )
            insertAuditTrial(cmpReq,oldNameShort, nameShort, "NAMESHORT", "M");
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            String oldName = cmpReq.getString("OLDNAMELONG");
            if ( !(newName.equalsIgnoreCase(oldName)) )
                insertAuditTrial(cmpReq,oldName,    newName,    "NAMELONG",         "M");
        }

 //============ Audit Trial for JointHolder =================================================================================
        if(!(rsCmp.getString("JointHolders").equalsIgnoreCase(jointholder)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("JointHolders"),jointholder,"JointHolders","M");
            if((rsCmp.getString("JointHolders").equalsIgnoreCase("Y")) && (jointholder.equalsIgnoreCase("N")))
            {

                ArrayList jointHolderDetails=new ArrayList();
                try
                {
                    jointHolderDetails = getJointHolderDetails(bank,branch,acctno);
                }
                catch(Exception ex)
                {
                    System.out.println("--------Inside catch-----------");
                    throw new EJBException("--------aaaaaaa-------");
                }
                deleteJointHolder(cmpReq);
                if (jointHolderDetails.size() > 0)
                {
                    Hashtable ht = null;
                    for (int i=0;i<jointHolderDetails.size();i++)
                    {
                        ht = (Hashtable) jointHolderDetails.get(i);
                        cmpReq.putString("strTableName","JointHolder");
                        insertAuditTrial(cmpReq, (String)ht.get("strBank"),             " ", "BANK",                "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strBranch"),           " ", "BRANCH",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strModule"),           " ", "MODULE",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strScheme"),           " ", "SCHEME",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strAccountNo"),        " ", "ACCOUNTNO",           "D");
                        insertAuditTrial(cmpReq, ((Long)ht.get("lngAccountISN")).longValue()+"", " ", "ACCOUNTISN",           "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strJntHldrCustId"),  " ", "JOINTHLDRCUSTID",     "D");
                        insertAuditTrial(cmpReq, ((Long)ht.get("lngJntHldrCUSTIsN")).longValue()+"", " ", "JOINTHLDRCUSTISN",     "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strOperateFlg"),       " ", "OPERATEFLAG",         "D");
                        insertAuditTrial(cmpReq, df.format((Date)ht.get("dtEntry")),    " ", "DATEOFENTRY",         "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strSigCap"),         " ", "SIGNATURECAPTURED",   "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strGrdName"),               " ", "USERID",              "D");

                    }
                }
            }
        }
 //================================ Audit Trial for AccountMaster============================================================
        cmpReq.putString("strTableName", "AccountMaster");
        //Audit trial on Limit Sanction Date
        if(!(rsCmp.getDate("LimitSanctionDate").equals(limitsancdt)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("LimitSanctionDate")),limitsancdt1,"LimitSanctionDate","M");
        }
        //Audit trial on Review Date
        if(!(rsCmp.getDate("ReviewDate").equals(reviewdate)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("ReviewDate")),reviewdate1,"ReviewDate","M");
        }
        //Audit trial on Period
        if((rsCmp.getInt("Period"))!=(period))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("Period")+"",period+"","Period","M");
        }
        //Audit trial on MoratoriumPeriod
        if((rsCmp.getInt("MoratoriumPeriod"))!=(moratoriumperiod))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("MoratoriumPeriod")+"",moratoriumperiod+"","MoratoriumPeriod","M");
        }
        //Audit trial on LimitSanctioned
        if((rsCmp.getDouble("LimitSanctioned"))!=(limitsanc))
        {
            insertAuditTrial(cmpReq,rsCmp.getDouble("LimitSanctioned")+"",limitsanc+"","LimitSanctioned","M");
        }
        //Audit trial on IntPayRepayMode
        if(!(rsCmp.getString("IntPayRepayMode").equalsIgnoreCase(interestpayment)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("IntPayRepayMode"),interestpayment,"IntPayRepayMode","M");
        }
        //Audit trial on SanctionLetter
        if(!(rsCmp.getString("SanctionLetter").equalsIgnoreCase(sanctionletterref)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("SanctionLetter"),sanctionletterref,"SanctionLetter","M");
        }
        return true;
    }

}
