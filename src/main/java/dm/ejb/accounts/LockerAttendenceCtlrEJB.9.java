package dm.ejb.accounts;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class LockerAttendenceCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlrHome validatorCtlrHome;
    private CalculateCtlr calculateCtlr;

    /**
     * Reads the active hire record (status 'A') for one locker. The record is joined to
     * LOCKERNMBRMASTER on type, number and date of hire. Only non-null string and date columns go
     * into the map. When the validator rejects the row set, the map comes back empty.
     */
    public Hashtable getLckHireRgstrDet(String strBank, String strBranch, String strLockerType, long lngLockerNo,Date dtCurrentDate,boolean checkOnly)throws SQLException,Exception
    {   
          System.out.println("-----------in another EJB----------");  	
    	  // This local DataCtlr comes from the home on every call and shadows the field of the
    	  // same name.
    	  DataCtlr dataCtlr = (DataCtlr) dataCtlrHome.create();
    	  ValidatorCtlr validatorCtlr = (ValidatorCtlr) validatorCtlrHome.create();
        RowSet rsLckHireRegister = null;
        Hashtable hLckRentDet =null;
		hLckRentDet = new Hashtable();

        // Despite the names, iDay holds the year and iYear the day of month. The constructor below
        // therefore gets (year, month, day) in its own order, and the rebuilt date drops the time
        // of day.
        int iYear = dtCurrentDate.getDate();
        int iMonth = dtCurrentDate.getMonth();
        int iDay = dtCurrentDate.getYear();
        java.sql.Date dtCurrent = new java.sql.Date(iDay,iMonth,iYear);

        try{
            String lclsSql= "SELECT a.BANK,a.BRANCH,a.STAFFCONCESSION,a.LOCKERAGREEMENT, a.LOCKERTYPE, a.LOCKERNO,a.PRIMARYNAME,a.CUSTOMERID, a.CUSTOMERISN, a.DATEOFHIRE, a.TIMEOFHIRE, a.KEYNO, a.PASSWORD,a.RENTPAIDTILL,a.JOINTOPERATORS, a.MODEOFOPERATION, a.CATEGORY, a.REMARKS, a.LOCKERSTATUS,a.DEBITMODULE,a.DEBITSCHEME,a.DEBITACCOUNTNO,a.DEBITACCOUNTISN FROM LCKHIREREGISTER a, LOCKERNMBRMASTER b  where a.Bank='"+quoteLiteral(strBank)+"' and a.Branch='"+quoteLiteral(strBranch)+"' and  a.LockerType = '"+quoteLiteral(strLockerType)+ "' And a.LockerNo = '"+lngLockerNo+"'"
                            + "AND a.lockertype = b.lockertype AND a.lockerno = b.lockerno AND a.dateofhire = b.dateofhire and a.lockerstatus='A'";
        			rsLckHireRegister = dataCtlr.getRowSet(lclsSql);
            		boolean isRentPaidTillNull=false;
            		boolean valCheckRowSet;
    		
        	            try{
        					System.out.println("-------------validation--------------");	
        	                valCheckRowSet = validatorCtlr.valCheckRowSet(rsLckHireRegister);
        					System.out.println("-------------after validation--------------");	
        	            }
        				        catch(Exception exc)
        				        {
                                      // Any failure inside the validator surfaces only as this
                                      // message; the original exception is not chained.
                                      throw new EJBException("Locker Details Not Available");
        				        }
			
                        if (valCheckRowSet)
            			{
        		               	// The cursor is reset before reading because the validator may
        		               	// have moved it. beforeFirst then next always lands on the first
        		               	// row.
        		               	rsLckHireRegister.beforeFirst();
        		                rsLckHireRegister.next();
        		                
        		    		    		java.util.Date datToday = new java.util.Date();
                         
        						String chkRentPaidTill=rsLckHireRegister.getString("RentPaidTill");
        						if(chkRentPaidTill == null || chkRentPaidTill.trim().equalsIgnoreCase("") || chkRentPaidTill.trim().equalsIgnoreCase(null))
        						{              		
        							// no rent paid yet: fall back to the current date
        							isRentPaidTillNull = true;
        							java.sql.Date dtRentPaidTill = rsLckHireRegister.getDate("RentPaidTill");
        							if (dtRentPaidTill != null)
        							{
        								dtRentPaidTill.compareTo(datToday);
        							}
        							// The substituted value is the current date without its time
        							// part, not a value from the table.
        							hLckRentDet.put("RentPaidTill",dtCurrent);
        						}
        						else
        						{
        							hLckRentDet.put("RentPaidTill",rsLckHireRegister.getDate("RentPaidTill"));
        						}
        							// Callers tell a real paid-till date from the substituted
        							// current date by this flag. True means the column was blank.
        							hLckRentDet.put("isRentPaidTill",(new Boolean(isRentPaidTillNull)));

            				if(rsLckHireRegister.getString("Bank")!=null)
                			hLckRentDet.put("Bank",rsLckHireRegister.getString("Bank"));
                			
                			if(rsLckHireRegister.getString("Branch")!=null)
                			hLckRentDet.put("Branch",rsLckHireRegister.getString("Branch"));

                			if(rsLckHireRegister.getString("StaffConcession")!=null)
                			hLckRentDet.put("StaffConcession",rsLckHireRegister.getString("StaffConcession"));

                			if(rsLckHireRegister.getString("LockerAgreement")!=null)
                			hLckRentDet.put("LockerAgreement",rsLckHireRegister.getString("LockerAgreement"));

                			if(rsLckHireRegister.getString("LockerType")!=null)
                			hLckRentDet.put("LockerType",rsLckHireRegister.getString("LockerType"));

        			        if(((new Integer(rsLckHireRegister.getInt("LockerNo")))!=null))
                			hLckRentDet.put("LockerNo",(new Integer(rsLckHireRegister.getInt("LockerNo"))));

                			if(rsLckHireRegister.getString("PrimaryName")!=null)
                			hLckRentDet.put("PrimaryName",rsLckHireRegister.getString("PrimaryName"));

                			if(rsLckHireRegister.getString("CustomerID")!=null)
                			hLckRentDet.put("CustomerID",rsLckHireRegister.getString("CustomerID"));

                			if(((new Long(rsLckHireRegister.getLong("CustomerISN")))!=null))
						    hLckRentDet.put("CustomerISN",(new Long(rsLckHireRegister.getLong("CustomerISN"))));
                            
                            if(rsLckHireRegister.getDate("DateOfHire")!=null)
                			hLckRentDet.put("DateOfHire",rsLckHireRegister.getDate("DateOfHire"));

                			if(rsLckHireRegister.getDate("TimeOfHire")!=null)
                			hLckRentDet.put("TimeOfHire",rsLckHireRegister.getDate("TimeOfHire"));
                        
                			if(rsLckHireRegister.getString("KeyNo")!=null)
                			hLckRentDet.put("KeyNo",rsLckHireRegister.getString("KeyNo"));
                        
                            if(rsLckHireRegister.getString("Password")!=null)
                			hLckRentDet.put("Password",rsLckHireRegister.getString("Password"));
                        
                            if(rsLckHireRegister.getString("JointOperators")!=null)
                			hLckRentDet.put("JointOperators",rsLckHireRegister.getString("JointOperators"));

                			if(rsLckHireRegister.getString("ModeOfOperation")!=null)
                			hLckRentDet.put("ModeOfOperation",rsLckHireRegister.getString("ModeOfOperation"));

                			if(rsLckHireRegister.getString("Category")!=null)
                			hLckRentDet.put("Category",rsLckHireRegister.getString("Category"));

                			if(rsLckHireRegister.getString("Remarks")!=null)
                			hLckRentDet.put("Remarks",rsLckHireRegister.getString("Remarks"));

                			if(rsLckHireRegister.getString("LockerStatus")!=null)
                			hLckRentDet.put("LockerStatus",rsLckHireRegister.getString("LockerStatus"));

                            if(rsLckHireRegister.getString("DEBITMODULE")!=null)
                			hLckRentDet.put("DEBITMODULE",rsLckHireRegister.getString("DEBITMODULE"));

                            if(rsLckHireRegister.getString("DEBITSCHEME")!=null)
                			hLckRentDet.put("DEBITSCHEME",rsLckHireRegister.getString("DEBITSCHEME"));

                            if(rsLckHireRegister.getString("DEBITACCOUNTNO")!=null)
                			hLckRentDet.put("DEBITACCOUNTNO",rsLckHireRegister.getString("DEBITACCOUNTNO"));
        						
        						if(((new Long(rsLckHireRegister.getLong("DEBITACCOUNTISN")))!=null))
                			hLckRentDet.put("DEBITACCOUNTISN",(new Long(rsLckHireRegister.getLong("DEBITACCOUNTISN"))));
        				    }
             	} finally{
	                    // Only the local reference is dropped here.
	                    rsLckHireRegister = null;
        		}
        		return hLckRentDet;
          }


/**
 * Posts a locker rent receipt. It takes the register's paid-till date, then for mode C (cash) or T
 * (transfer) writes a rent history row, updates the hire register and writes one rent transaction.
 * It returns mhsh with the new batch number added. Any other mode writes nothing and returns mhsh
 * unchanged.
 */
public DHash addLockRentRecTrans(DHash mhsh,boolean chkonly)throws Exception
{
	System.out.println("***********ENTERED INTO WRAPPER METHOD FOR LOCKERRENTRECEIVED");
	try
		{
						// dtCurrentDate in mhsh must be a java.sql.Date, or the cast fails.
						// Rebuilding it from day, month and year strips the time of day.
						int iCurrentDay = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getDate();
						int iCurrentMonth = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getMonth();
						int iCurrentYear = ((java.sql.Date)mhsh.getDate("dtCurrentDate")).getYear();
						java.sql.Date dtCurrentDate = new java.sql.Date(iCurrentYear,iCurrentMonth,iCurrentDay);

					long lngTxnNo=0;
					mhsh.getDate("dtCurrentDate");

                        double intPanlAmt = mhsh.getDouble("intPanlAmt");

					// This defaults the new period start to today; it is kept when the register
					// holds no paid-till date.
					java.sql.Date dtRentPaidTill = new java.sql.Date(iCurrentYear,iCurrentMonth,iCurrentDay);
                        RowSet rsLcrRrnTesa;
                        String strBank        =  mhsh.getString("strBank");
                        String strBranch      =  mhsh.getString("strBranch");
                        String strLockerType  =  mhsh.getString("strLockerType");
                        long lngLockerNo      =  mhsh.getLong("lngLockerNo");
                        int iLockerNo        =  (int)lngLockerNo;
                        int iNoOfYears        =  mhsh.getInt("intNoOfYrs");
                        String strRentAdvModule       = mhsh.getString("RentAdvModule");
                        String strRentAdvScheme       = mhsh.getString("RentAdvScheme");
                        String strRentAdvAcctNo       = mhsh.getString("RentAdvAcctNo");
                        long RENTADVACCTISN       = mhsh.getLong("RENTADVACCTISN");
						String strOperatorID        =  mhsh.getString("strUserCode");
                        long lngChequeNo      = 0;
                        double lckrAmt        = mhsh.getDouble("lckrAmt");
						double dblTotalRentPayable        = mhsh.getDouble("dblTotalRentPayable");
                        String strRemarks     = mhsh.getString("remarks");
                        int idate,iyear;

                        try
                                {
                                        // Unlike the detail query, this one has no status filter.
                                        // If several rows match, first() below picks whichever
                                        // comes first.
                                        String lclsSql = "Select RentPaidTill from LckHireRegister where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"' and LockerType='"+quoteLiteral(strLockerType)+"'"
                                                    +"  And     LockerNo="+ iLockerNo + "";

                                        rsLcrRrnTesa = dataCtlr.getRowSet(lclsSql); 
                                }
                                catch(Exception e)
                                {
                                        throw e;
                                }

					idate = dtRentPaidTill.getDate();
                                iyear = dtRentPaidTill.getYear();
                                String strHireDate = "";

                                SimpleDateFormat aobjDateFormater = new SimpleDateFormat("dd-MMM-yyyy");

                                if (rsLcrRrnTesa != null)
                                {
                                        rsLcrRrnTesa.first();
                                }

                                String strDateOfHire = "";
				String strWaiverReason=mhsh.getString("strWaiverReason");

                                String strRentPaidTill = rsLcrRrnTesa.getString("RentPaidtill");
                                if(strRentPaidTill != null && !strRentPaidTill.trim().equalsIgnoreCase("") && !strRentPaidTill.trim().equalsIgnoreCase(null))
                                {

                                                if (rsLcrRrnTesa != null)
                                                {
                                                                rsLcrRrnTesa.first();
                                                }
                                                // the new rent period starts the day after the last paid date
                                                dtRentPaidTill = (java.sql.Date)rsLcrRrnTesa.getDate("RentPaidtill").clone();

								// The clone is shifted, not the date held by the row set. setDate
								// rolls past month end, so a paid-till of the 31st of a 31-day
								// month becomes the 1st of the next month, and the last day of the
								// year becomes the 1st of January of the next year.
								dtRentPaidTill.setDate(dtRentPaidTill.getDate() + 1);
						strDateOfHire = aobjDateFormater.format(dtRentPaidTill);
                                                // iyear follows the shifted date, so a year-end
                                                // rollover moves it on by one.
                                                iyear = dtRentPaidTill.getYear();

                                } else
                                {
                                        strDateOfHire = aobjDateFormater.format(dtRentPaidTill);
                                }

                        
                        // strMode must be present in mhsh. The match ignores case, so "c" and "t"
                        // are accepted.
                        if(mhsh.getString("strMode").equalsIgnoreCase("C")) //mode is cash then
                        {
                               // The deprecated constructor adds 1900 to the year and counts
                               // months from 0, so this is 1 January 1900. It is stored as the
                               // cheque date of a cash receipt.
                               Date dat=new Date(0,0,1);
                                // Cash reads its amount from "txnamt"; the transfer branch reads
                                // "dblTransAmt" instead.
                                double dblTransAmt = mhsh.getDouble("txnamt");
								// The batch number is drawn before any row is written. It is put
								// back into mhsh so the caller receives it as CashBatchNo.
								long lngCashBatchNo = calculateCtlr.getNextNo("C",strBank,strBranch);
								mhsh.putLong("CashBatchNo",lngCashBatchNo);
								Hashtable hLockRentHstry = new Hashtable();
								//Transaction details for Locker Rent History and Locker Rent Txns
								hLockRentHstry.put("Bank",strBank);
								hLockRentHstry.put("Branch",strBranch);
								hLockRentHstry.put("LockerType",strLockerType);
								hLockRentHstry.put("LockerNo",new Integer(iLockerNo));
								hLockRentHstry.put("NoOfYears",new Integer(iNoOfYears));
								strHireDate = mhsh.getString("strDateOfHire");     
								hLockRentHstry.put("DateOfHire",strHireDate);
								// History records today's date as RentPaidTill, while the register
								// update below gets the computed period start.
								hLockRentHstry.put("RentPaidTill",dtCurrentDate);
								// For cash, RentPaid and LockerActualRent both come from lckrAmt,
								// and ActualRent from dblTotalRentPayable.
								double dblRentPaid = mhsh.getDouble("lckrAmt");
								hLockRentHstry.put("RentPaid",new Double(dblRentPaid));
								String strMode=mhsh.getString("strMode");
							hLockRentHstry.put("ModeOfPayment",strMode);
								hLockRentHstry.put("ActualRent",(new Double(dblTotalRentPayable)));
								hLockRentHstry.put("PenalIntAmount",(new Double(intPanlAmt)));
								hLockRentHstry.put("OperatorID",strOperatorID);
								hLockRentHstry.put("LockerActualRent",(new Double(lckrAmt)));
								hLockRentHstry.put("WaiverReason",strWaiverReason);
								System.out.println("createLockerRentHistory    takes  "+hLockRentHstry);
								// The history flag is "Y" for cash and "T" for transfer.
								hLockRentHstry.put("strFlag","Y");
								createLockerRentHistory(hLockRentHstry);
								//Update LockerHireRegister for Last Rent Paid Till Date
								updateLckHireRegister(strBank,strBranch,strLockerType,iLockerNo,iNoOfYears,dtRentPaidTill);
							
							Hashtable hLockRentTxns = new Hashtable();
										hLockRentTxns.put("Bank",strBank);
										hLockRentTxns.put("Branch",strBranch);
										hLockRentTxns.put("Module",strRentAdvModule);
						 				hLockRentTxns.put("Scheme",strRentAdvScheme);
				                        hLockRentTxns.put("AccountNo",strRentAdvAcctNo);
				                        hLockRentTxns.put("AccountISN", new Long(RENTADVACCTISN));
			                            hLockRentTxns.put("TokenScroll",new Long(0));
			                            hLockRentTxns.put("ChequeNo",new Long(lngChequeNo));
							    		// The cheque number is 0 and the cheque date is the 1900
							    		// value from above, since cash has no cheque.
							    		hLockRentTxns.put("ChequeDate",dat);
										hLockRentTxns.put("Reversal","");
										hLockRentTxns.put("OperatorID",strOperatorID);
                                        hLockRentTxns.put("TranGLaccountno",""+strRentAdvAcctNo);
                                        hLockRentTxns.put("TimeEntered",dtCurrentDate);

                                        hLockRentTxns.put("LockerType",strLockerType);
                                        hLockRentTxns.put("LockerNo",new Integer(iLockerNo));

										// DateOfHire in mhsh must be a java.sql.Date. Here it is
										// rebuilt without time, whereas the transfer branch passes
										// it on as read.
										int iDay = ((java.sql.Date)mhsh.getDate("DateOfHire")).getDate();
										int iMonth = ((java.sql.Date)mhsh.getDate("DateOfHire")).getMonth();
										int iYear = ((java.sql.Date)mhsh.getDate("DateOfHire")).getYear();
										java.sql.Date dtDateofHire = new java.sql.Date(iYear,iMonth,iDay);

										hLockRentTxns.put("DateOfHire",dtDateofHire);
										hLockRentTxns.put("PaymentMode",strMode);
										hLockRentTxns.put("NoOfYears",new Integer(iNoOfYears));
										hLockRentTxns.put("PenalIntAmount",(new Double(intPanlAmt)));
                                        hLockRentTxns.put("TransactionStatus","E");
										hLockRentTxns.put("BatchNo",new Long(lngCashBatchNo));
										// Cash transactions carry serial 1 and transfer
										// transactions serial 0, both within their own batch.
										hLockRentTxns.put("SerialNo",new Long(1));
										hLockRentTxns.put("TxnNo",new Long(lngTxnNo));
										hLockRentTxns.put("TxnDate",dtCurrentDate);
										hLockRentTxns.put("AuthorisedTime",dtCurrentDate);
										hLockRentTxns.put("TxnAmount",new Double(dblTransAmt));
										hLockRentTxns.put("BranchCurrentDay",((java.sql.Date)mhsh.getDate("dtCurrentDate")));
										hLockRentTxns.put("Flag","C");
										hLockRentTxns.put("remarks",strRemarks);
								        hLockRentTxns.put("strParticulars","BY Cash Lck Rent Rec "+strLockerType+"/"+iLockerNo);
		                                createLockerRentTxns(hLockRentTxns);
										System.out.println("createLockerRentTxns   successfull********1st time  ");
                        }
                        else if(mhsh.getString("strMode").equalsIgnoreCase("T")) //mode is transfer then
                        {
							System.out.println("strMode=T");
							Date dat=new Date(0,0,1);
							// Transfer takes the cheque number and date from mhsh, unlike cash,
							// which uses 0 and the 1900 date.
							Date dat1 = mhsh.getDate("ChqDate");
							long lChqNo =  mhsh.getLong("ChqNo");
							double dblTransAmt = mhsh.getDouble("dblTransAmt");
							// Transfer draws its batch number from the "B" sequence rather than
							// "C". The number and the debit scheme and account go back into mhsh
							// for the caller.
							long batchNo = calculateCtlr.getNextNo("B",strBank,strBranch);

							mhsh.putString("DBTScheme",strRentAdvScheme);
                            mhsh.putString("DBTAcctNo",strRentAdvAcctNo);
                            mhsh.putLong("BatchNo",batchNo);
							Hashtable hLockRentHstry = new Hashtable();
							strHireDate = mhsh.getString("strDateOfHire");
							hLockRentHstry.put("Bank",strBank);
							hLockRentHstry.put("Branch",strBranch);
							hLockRentHstry.put("LockerType",strLockerType);
							hLockRentHstry.put("LockerNo",new Integer(iLockerNo));
							hLockRentHstry.put("NoOfYears",new Integer(iNoOfYears));
							hLockRentHstry.put("DateOfHire",strHireDate);
							hLockRentHstry.put("RentPaidTill",dtCurrentDate);
							// For transfer, RentPaid is the total rent payable and ActualRent
							// comes from dAnnualRent. This differs from the cash mapping.
							hLockRentHstry.put("RentPaid",(new Double(dblTotalRentPayable)));
							String strMode=mhsh.getString("strMode");
							hLockRentHstry.put("ModeOfPayment",strMode);
							double dAnnualRent=mhsh.getDouble("dAnnualRent");
							hLockRentHstry.put("ActualRent",(new Double(dAnnualRent)));
							hLockRentHstry.put("PenalIntAmount",(new Double(intPanlAmt)));
							hLockRentHstry.put("OperatorID",strOperatorID);
							hLockRentHstry.put("LockerActualRent",(new Double(lckrAmt)));
							hLockRentHstry.put("WaiverReason",strWaiverReason);
							hLockRentHstry.put("remarks",strRemarks);
							hLockRentHstry.put("strFlag","T");
							//Create transaction for locker xfr entry
							createLockerRentHistory(hLockRentHstry);
							//Update LockerHireRegister for Last Rent Paid Till Date
							updateLckHireRegister(strBank,strBranch,strLockerType,iLockerNo,iNoOfYears,dtRentPaidTill);
									int serialno=0;      
							Hashtable hLockRentTxns = new Hashtable();
										hLockRentTxns.put("Bank",strBank);
										hLockRentTxns.put("Branch",strBranch);
										hLockRentTxns.put("Module",strRentAdvModule);
						 				hLockRentTxns.put("Scheme",strRentAdvScheme);
				                        hLockRentTxns.put("AccountNo",strRentAdvAcctNo);
				                        hLockRentTxns.put("AccountISN", new Long(RENTADVACCTISN));
			                            hLockRentTxns.put("TokenScroll",new Long(0));
			                            hLockRentTxns.put("ChequeNo",new Long(lChqNo));
							    		hLockRentTxns.put("ChequeDate",dat1);
										// Transfer rows mark Reversal as "N"; cash rows leave it
										// empty.
										hLockRentTxns.put("Reversal","N");
										hLockRentTxns.put("OperatorID",strOperatorID);
                                        hLockRentTxns.put("TranGLaccountno",""+strRentAdvAcctNo);
                                        hLockRentTxns.put("TimeEntered",dtCurrentDate);

                                        hLockRentTxns.put("LockerType",strLockerType);
                                        hLockRentTxns.put("LockerNo",new Integer(iLockerNo));
										hLockRentTxns.put("DateOfHire",mhsh.getDate("DateOfHire"));
										hLockRentTxns.put("PaymentMode",strMode);
										hLockRentTxns.put("NoOfYears",new Integer(iNoOfYears));
										hLockRentTxns.put("PenalIntAmount",(new Double(intPanlAmt)));
                                        hLockRentTxns.put("TransactionStatus","E");
										hLockRentTxns.put("BatchNo",new Long(batchNo));
										hLockRentTxns.put("SerialNo",new Long(0));
										hLockRentTxns.put("TxnNo",new Long(lngTxnNo));
										hLockRentTxns.put("TxnDate",dtCurrentDate);
										hLockRentTxns.put("AuthorisedTime",dtCurrentDate);
										hLockRentTxns.put("TxnAmount",new Double(dblTransAmt));
										hLockRentTxns.put("BranchCurrentDay",((java.sql.Date)mhsh.getDate("dtCurrentDate")));
										hLockRentTxns.put("Flag","T");
										hLockRentTxns.put("strParticulars","BY Lck Penal Rec "+strLockerType+"/"+lngLockerNo);
										hLockRentTxns.put("remarks",strRemarks);
			                                	
												// serialno is 0 here, so the particulars stored are
												// the "TO Lck Rent Rec" text. The "BY Lck Penal Rec"
												// text set just above is replaced.
												if(serialno==0)
												{
												hLockRentTxns.put("strParticulars","TO Lck Rent Rec "+strLockerType+"/"+lngLockerNo);
											}
				
											if(serialno==1)
											{
												hLockRentTxns.put("strParticulars","BY Lck Rent Rec "+strLockerType+"/"+lngLockerNo);
											}	
											System.out.println("-=-=hLockerRentTxns=-=-"+hLockRentTxns);
										createLockerRentTxns(hLockRentTxns);
                        }
         return mhsh;
			}
        catch(Exception er)
        {
                // Every failure in the method, including a bad cast or a missing key, is rethrown
                // as an EJBException. It carries only the original message.
                throw new EJBException("Failure in Locker Rent Received Transaction : " + er.getMessage());
        }
}

/**
 * Loads the locker system parameters for a bank and branch. Only a value other than "Y" in
 * LockerImplemented lets the values load; "Y" in any case aborts with an EJBException. When the
 * validator rejects the row set, the map comes back empty.
 */
public Hashtable getLckSystmParameterDetails(String strBank,String strBranch,boolean chkonly) throws SQLException ,Exception
{
	RowSet rsLckSystemParameter = null;
	String lclsSql;
			 DataCtlr dataCtlr = (DataCtlr) dataCtlrHome.create();
			 ValidatorCtlr validatorCtlr = (ValidatorCtlr) validatorCtlrHome.create();
	Hashtable hLckDet=new Hashtable();
	try
	{
		lclsSql = "Select RentAdvModule,RentAdvScheme,RentAdvAccountNo,PenalIntRate,PenalIntModule,PenalIntScheme,PenalIntAcNo,LockerImplemented,PenalIntCalcBase,GracePeriodInDays"
                 + " ,RENTADVACCTISN,RENTRECDACCTISN,PENALINTACCTISN  From LckSystmParameter where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"'";

         rsLckSystemParameter = dataCtlr.getRowSet(lclsSql); 

            boolean valcheckRowSet;
            try{
                    valcheckRowSet=validatorCtlr.valCheckRowSet(rsLckSystemParameter);
        	}
        	catch(Exception exc)
        	{
			// Any validator failure turns into this single message, with no cause attached.
			throw new EJBException("LockerDetails not found");
        	}
        	    
        		if(valcheckRowSet)
        		{
        		// The reset puts the cursor on the first row no matter where validation left it.
        		rsLckSystemParameter.beforeFirst();
                        rsLckSystemParameter.next();
                        System.out.println("--------rsLckSystmParameter ---getLckSystmParameterDetails-----------------------------");
                        if(rsLckSystemParameter.getString("LockerImplemented").equalsIgnoreCase("Y")){
                            throw new EJBException("Locker Module Is Implemented");
                        }
                        else
                        {
                			if(rsLckSystemParameter.getString("RentAdvModule")!=null)
                			hLckDet.put("RentAdvModule",rsLckSystemParameter.getString("RentAdvModule"));

                			if(rsLckSystemParameter.getString("RentAdvScheme")!=null)
                			hLckDet.put("RentAdvScheme",rsLckSystemParameter.getString("RentAdvScheme"));

                			// The map key RentAdvAcctNo differs from the column name
                			// RentAdvAccountNo, and PenalIntAcctNo differs from PenalIntAcNo.
                			// Callers must use the map keys.
                			if(rsLckSystemParameter.getString("RentAdvAccountNo")!=null)
                			hLckDet.put("RentAdvAcctNo",rsLckSystemParameter.getString("RentAdvAccountNo"));

							if(((new Double(rsLckSystemParameter.getDouble("PenalIntRate")))!=null))
                			hLckDet.put("PenalIntRate",(new Double(rsLckSystemParameter.getDouble("PenalIntRate"))));

                			if(rsLckSystemParameter.getString("PenalIntModule")!=null)
                			hLckDet.put("PenalIntModule",rsLckSystemParameter.getString("PenalIntModule"));

                			if(rsLckSystemParameter.getString("PenalIntScheme")!=null)
                			hLckDet.put("PenalIntScheme",rsLckSystemParameter.getString("PenalIntScheme"));

                			if(rsLckSystemParameter.getString("PenalIntAcNo")!=null)
                			hLckDet.put("PenalIntAcctNo",rsLckSystemParameter.getString("PenalIntAcNo"));

                            if(rsLckSystemParameter.getString("PenalIntCalcBase")!=null)
                			hLckDet.put("PenalIntCalcBase",rsLckSystemParameter.getString("PenalIntCalcBase"));

        			        if(((new Integer(rsLckSystemParameter.getInt("GracePeriodInDays")))!=null))
                			hLckDet.put("GracePeriodInDays",(new Integer(rsLckSystemParameter.getInt("GracePeriodInDays"))));

						if(((new Long(rsLckSystemParameter.getLong("RENTADVACCTISN")))!=null))
						hLckDet.put("RENTADVACCTISN",(new Long(rsLckSystemParameter.getLong("RENTADVACCTISN"))));
						
						if(((new Long(rsLckSystemParameter.getLong("RENTRECDACCTISN")))!=null))
						hLckDet.put("RENTRECDACCTISN",(new Long(rsLckSystemParameter.getLong("RENTRECDACCTISN"))));
						
						if(((new Long(rsLckSystemParameter.getLong("PENALINTACCTISN")))!=null))
						hLckDet.put("PENALINTACCTISN",(new Long(rsLckSystemParameter.getLong("PENALINTACCTISN"))));
                        }

        		}

        	}finally{
		        // Only the local reference is cleared; the method returns the filled map either
		        // way.
		        rsLckSystemParameter = null;
        	}


		return hLckDet;
	}

 /**
  * Doubles each single quote so a value fits inside a quoted SQL literal; O'Neil becomes O''Neil.
  * Null passes through, and string concatenation then writes the word null between the quotes.
  */
 private static String quoteLiteral(String value) {
 	       return value == null ? null : value.replace("'", "''");
 	}

 /**
  * Looks up the IDataMgr home through EJBHomeCache on the server set in DMServers and creates a
  * bean. A remote failure maps to remote.call.failed and a create failure to no.data.ctrl, both
  * wrapped in DMEjbException.
  */
 private IDataMgr getDataMgr() {
 	       try {
 	           	IDataMgrHome iDataMgrHome = (IDataMgrHome)new EJBHomeCache().
 	           		getHome("dm.bean.common.IDataMgrHome",
 	           		"IDataMgr",
 	           		DMServers.SERVERIP,
 	           		DMServers.PORTNO,
 	           		DMServers.SERVERNAME);
 	    	    return (IDataMgr)iDataMgrHome.create();
 	       }catch(RemoteException re){
 	           throw new DMEjbException(new ExCode("remote.call.failed"), re);
 	       }catch(CreateException de){
 	           throw new DMEjbException(new ExCode("no.data.ctrl"), de);
 	       }
 	}
}
