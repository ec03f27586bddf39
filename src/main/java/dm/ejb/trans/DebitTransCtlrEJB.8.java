package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DebitTransCtlrEJB implements SessionBean{


    private String branchCode2;



    /**
     * Sums debit and credit for one batch, marks the batch master "T" if they match or "U" if not,
     * then adjusts account balances unless the product type is "OT".
     */
    public void EnteredTotalDebitCredit(DHash hshInput) throws Exception {

            long intAccountISN       = 0L;
            long intAccountOldISN    = 0L;
            double dblTransAmt       = 0d;
            double dblTransAmtOld    = 0d;
            String strTxnIndicator   = "";
             String strErrorLog   = "E";
            int qryConst=396;

            DataCtlr ctlr=null;
            RowSet rset=null;
           Vector vecValue=null;
           Vector vecType=null;
           vecType=new Vector();
           vecValue=new Vector();

          vecType.addElement("String");
          vecType.addElement("String");
          vecType.addElement("long");
          vecType.addElement("Date");

           vecValue.addElement((String)hshInput.getString("strBank"));
           vecValue.addElement((String)hshInput.getString("strBranch"));
            // The batch number is sent as a string, though its declared type is "long".
            vecValue.addElement(String.valueOf((long)hshInput.getLong("lngRlsnBatchNo")));
            vecValue.addElement((Date)hshInput.get("dtBatchCreatedDate"));

          // The home lookup and create run outside the try, so their exceptions reach the caller
          // without being rewrapped.
          DataCtlrHome obj1=(DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"));
          ctlr=obj1.create();

           try {

                     rset=ctlr.getRowSet(qryConst,vecType,vecValue);
                     System.out.println("KB1");
                    rset.beforeFirst();
                    double dblTotalDebit = 0;
                    // Only the first row is read; any further rows are ignored.
                    if(rset.next()){
                        dblTotalDebit = rset.getDouble("TotalDebit");
                    }
                    else{
                        // With no debit row this throws before the credit query, so the batch flag
                        // and accounts are left unchanged.
                        throw new EJBException("No DEBIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : "+hshInput.getLong("lngRlsnBatchNo"));
                    }

                    rset = null;

                     int qryConst2=397;
                      Vector vecValue2=null;
                      Vector vecType2=null;

                      vecType2=new Vector();
                      vecValue2=new Vector();

                      vecType2.addElement("String");
                      vecType2.addElement("String");
            vecType2.addElement("long");
            vecType2.addElement("Date");
                      vecValue2.addElement((String)hshInput.getString("strBank"));
                      vecValue2.addElement((String)hshInput.getString("strBranch"));
            vecValue2.addElement(String.valueOf((long)hshInput.getLong("lngRlsnBatchNo")));
        vecValue2.addElement(hshInput.getDate("dtBatchCreatedDate"));

                      rset = ctlr.getRowSet(qryConst2,vecType2,vecValue2);

                       rset.beforeFirst();

                      double dblTotalCredit = 0;

                      if(rset.next()){
                        dblTotalCredit = rset.getDouble("TotalCredit");
                      }
                      else{
                        // With no credit row this throws before the flag update runs, so nothing
                        // is written for the batch.
                        throw new EJBException("No CREDIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : "+hshInput.getLong("lngRlsnBatchNo"));
                      }

                      rset = null;
                      String flagUnTallied = "";
                      // This compares doubles exactly, so "T" is set only when both totals are
                      // exactly equal; any difference, however small, gives "U".
                      if(dblTotalCredit == dblTotalDebit){
                        flagUnTallied = "T";
                      }
                      else{
                        flagUnTallied = "U";
                      }

                      // Updation of Flag in Transfer Master

                   int upt=3082;
                   int ips=0;
                   Vector vecUptType = null;
                   Vector vecUptValues = null;

                   vecUptType = new Vector();
                   vecUptValues = new Vector();

                   vecUptType.addElement("String");
                   vecUptType.addElement("String");
                   vecUptType.addElement("String");
                   vecUptType.addElement("long");
                   vecUptType.addElement("Date");

                   // The flag goes first so that values line up with vecUptType: String flag,
                   // bank, branch, batch number, date.
                   vecUptValues.addElement(flagUnTallied);
                   vecUptValues.addElement((String)hshInput.getString("strBank"));
                   vecUptValues.addElement((String)hshInput.getString("strBranch"));
                   vecUptValues.addElement(String.valueOf((long)hshInput.getLong("lngRlsnBatchNo")));
                   vecUptValues.addElement(hshInput.getDate("dtBatchCreatedDate"));

                   ctlr.updateRecord(upt,vecUptType,vecUptValues);

                      String strProductType="";
                      if(hshInput.containsKey("strProductType"))
                        strProductType=hshInput.getString("strProductType");
                      // A missing product type counts as "", so the account updates run for every
                      // type except "OT".
                      if(!strProductType.equals("OT")){
                            // Missing keys keep their zero defaults. When neither ISN is given,
                            // both are 0, so the old-account steps below are skipped.
                            if(hshInput.containsKey("lngAccountISN"))
                                intAccountISN    = hshInput.getLong("lngAccountISN");
                            if(hshInput.containsKey("dblTransAmt"))
                                dblTransAmt      = hshInput.getDouble("dblTransAmt");
                            if(hshInput.containsKey("lngAccountOldISN"))
                                intAccountOldISN   = hshInput.getLong("lngAccountOldISN");
                            if(hshInput.containsKey("strTxnIndicator"))
                                strTxnIndicator  = hshInput.getString("strTxnIndicator");
                            if(hshInput.containsKey("dblTransAmtOld"))
                                dblTransAmtOld   = hshInput.getDouble("dblTransAmtOld");

                             Vector vecType3=null;
                             Vector vecValue3=null;
                             Vector vecType4=null;
                             Vector vecValue4=null;

                             vecType3=new Vector();
                             vecValue3=new Vector();
                             vecType4=new Vector();
                             vecValue4=new Vector();

                             vecType3.addElement("double");
                             vecType3.addElement("long");
                       vecValue3.addElement(String.valueOf(dblTransAmt));
                       vecValue3.addElement(String.valueOf(intAccountISN));

                       vecType4.addElement("double");
                       vecType4.addElement("String");
                       vecType4.addElement("long");
                       vecValue4.addElement(String.valueOf(dblTransAmtOld));
                       vecValue4.addElement((String)hshInput.getString("strBank"));
                       vecValue4.addElement(String.valueOf(intAccountOldISN));
                       try {
                                // Credit and debit updates are independent; if both keys are
                                // present, both run with the same amount and account.
                                if( hshInput.containsKey("strUpdateAccountCr")) {

                            int upt1=7010;

                            ctlr.updateRecord(upt1,vecType3,vecValue3);
                                    // The old account is adjusted only when the account changed
                                    // and the indicator is "TRCR", in any letter case.
                                    if((intAccountOldISN != intAccountISN) && strTxnIndicator.equalsIgnoreCase("TRCR")) {

                                int upt2 = 3029;
                                ctlr.updateRecord(upt2,vecType4,vecValue4);
                                    }
                                }
                        if( hshInput.containsKey("strUpdateAccountDr")) {

                                int upt3=7011;

                                ctlr.updateRecord(upt3,vecType3,vecValue3);
                                    // Same rule as the credit side, but for indicator "TRDR".
                                    if((intAccountOldISN != intAccountISN) && strTxnIndicator.equalsIgnoreCase("TRDR")) {

                                int upt4 =3030;
                                ctlr.updateRecord(upt4,vecType4,vecValue4);
                                    }
                        }
                        } catch(Exception e){
                            // This replaces the cause's message; the outer catch then wraps it
                            // again, so callers see only this text.
                            throw new EJBException("Details For Account Master Could Not Be Updated");
                        } finally{
                     rset=null;
                     vecType3=null;
                     vecValue3=null;
                     vecType4=null;
                     vecValue4=null;
                    }
                      }
                    } catch(Exception e){
                        // Every failure in the try, including the EJBException thrown above, is
                        // rewrapped here, keeping only its message.
                        throw new EJBException(e.getMessage() );
                    } finally {
                              rset = null;
                              vecType = null;
                              vecValue = null;
                    }



    }







}
