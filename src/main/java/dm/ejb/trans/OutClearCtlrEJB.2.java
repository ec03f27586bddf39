package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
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
	private SimpleDateFormat df;

	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	
	  public Hashtable getInstrumentDate(String bank,  java.sql.Date sysInstrDt, java.sql.Date sysSchDt,  String strInstrCode) throws Exception{
	                DataCtlrHome  dHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	                DataCtlr  dCtlr =   dHome.create();
	                RowSet rsInst = null;
	                java.sql.Date staleDt = null;
	                int instrPeriod = 0;
	                int intStalePeriod = 0;
	                try{	   	
	                	Hashtable hashtable = new Hashtable();
						rsInst = dCtlr.getRowSet("select StalePeriod,ShortDescription,Clrngdbtallowed from InstrumentTypes where InstrumentCode = '"+sqlText(strInstrCode)+"' and bank='"+sqlText(bank)+"'");	
					rsInst.beforeFirst();
		            if(rsInst.next()){
						rsInst.beforeFirst();
						rsInst.next();	
						intStalePeriod = rsInst.getInt("StalePeriod");
						instrPeriod = 0;
						int nDay = sysSchDt.getDate();
						int nMon = sysSchDt.getMonth();
						int nYear = sysSchDt.getYear();
						
						// an instrument dated before the stale period counted back from the schedule date is stale
							staleDt = new java.sql.Date(nYear,nMon - intStalePeriod,nDay);
							 if(sysInstrDt.after(sysSchDt)){
							 hashtable.put("strWarningMessage","Instrument is post dated.");
						 }else
							 if(sysInstrDt.before(staleDt))
								 throw new Exception("Instrument is Stale");

						 hashtable.put("intStalePeriod",new Integer(intStalePeriod));
						 hashtable.put("ShortDescription",rsInst.getString("ShortDescription"));
						 hashtable.put("Clrngdbtallowed",rsInst.getString("Clrngdbtallowed"));
						 return hashtable;
					}else  throw new Exception("no records found in InstrumentTypes, for the entered Instrument Code: "+strInstrCode);
	                }catch(Exception e){
                     throw new Exception(e.getMessage());
	                }finally{
	                	dHome = null;
	                	dCtlr = null;
	                	rsInst = null;
	                }
	}
	   
	  
	  
	  
	  public ArrayList getBankDetails(String bank, long scheduleNo) throws Exception {
              String bankName = "";
              DataCtlrHome dHome = null;
              DataCtlr dCtlr = null;
              ArrayList resultsArray = null;
              RowSet rsBank=null, rsBranchM=null;
	                dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
	                dCtlr = dHome.create();
	                
	                rsBank = dCtlr.getRowSet(new StringBuilder(String.valueOf("select bankname from bankmaster where bank=  '")).append( sqlText(bank)).append("'").toString());
	                rsBank.beforeFirst();
		            if(!rsBank.next()){
		            	throw new EJBException("No records for the entered Bank Code - "+bank);
		             }else{
			               rsBank.beforeFirst();
			               rsBank.next();
			               bankName = rsBank.getString("bankname");
		             }
	                rsBank=null;
	                
	                rsBranchM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select branch, branchname from branchmaster ")).append("where bank = '").append(sqlText(bank)).append("'").toString());
	                rsBranchM.beforeFirst();
		            if(!rsBranchM.next())
		            	throw new EJBException("rsBranchM invalidated...");
		            else{
			            	java.util.Vector bdCode = new java.util.Vector();
			            	java.util.Vector bdName= new java.util.Vector();
				                rsBranchM.beforeFirst();
				                while (rsBranchM.next()) {
					                   bdCode.addElement(rsBranchM.getString(1));
					                   bdName.addElement( rsBranchM.getString(2));
				                }
				                resultsArray = new ArrayList();
					               resultsArray.add(bankName);
					               resultsArray.add( bdCode);
					               resultsArray.add( bdName);
		            }
		            return resultsArray;
	}
      
	  
	  public void addNewTrans(String bank, String branch, long scheduleNo, long batchNo,
			  String clearingType, long clearingSrlNo, String instrumentCode,long instrumentNo,
			  String series,  java.sql.Date instrumentDate, String instrumentBank,String instrumentBranch,
			  String drawerName,String payeeName, double instrumentAmount, java.sql.Date schDt,
			  String operatorId) throws Exception{
		  RowSet rsSchedules = null;
		  DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		  DataCtlr dCtlr = dHome.create();
		      long maxClrngSrlNo = 0L;
		      rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("Select Max(dmsf_nvllong(clearingsrlno, 0))+1 as CLEARINGSRLNO ")).append("From OWschedules where clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' and  scheduleno = ").append(scheduleNo).toString());
		      if(rsSchedules != null && rsSchedules.first())
		    	  maxClrngSrlNo = rsSchedules.getLong("clearingsrlno");
		         if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno = ")).append(maxClrngSrlNo).append(" where scheduleno = ").append(scheduleNo).append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("'").toString()) == 0L)
		            throw new EJBException("OwSchedule Table updation fails"); 
		         rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("select Max(clearingsrlno) ")).append("from OWSchedules where scheduleno =").append(scheduleNo).append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString());
		         rsSchedules.beforeFirst();
		         if (!rsSchedules.next()) { 
		        	 throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(scheduleNo).toString());
		         }else{
	               String sInstrDt = this.df.format(instrumentDate);
	               String sSchedDt = this.df.format(schDt);
	               rsSchedules.beforeFirst();
	               if (rsSchedules.next())
	                  clearingSrlNo = rsSchedules.getLong(1);
		         }
		         java.util.Vector colDataTypes = new java.util.Vector();
		         java.util.Vector colData = new java.util.Vector();
		    	 colDataTypes.add("String");
                colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("Double");
				colDataTypes.add("String");
				colDataTypes.add("String");
			    colData.add(bank);
			    colData.add(branch);
                colData.add( new Long(scheduleNo));
                colData.add( new Long(batchNo));
                colData.add( clearingType);
                colData.add( schDt);
                colData.add( new Long(clearingSrlNo));
                colData.add( instrumentCode);
                colData.add( new Long(instrumentNo));
                colData.add( series);
                colData.add( instrumentDate);
                colData.add( instrumentBank);
                colData.add( instrumentBranch);
                colData.add( drawerName);
                colData.add( payeeName);
                colData.add( new Double(instrumentAmount));
                colData.add( "E");
                colData.add(operatorId); 
                int intFxn = 10177;
             if(dCtlr.addNewRecord(intFxn, colDataTypes, colData) == 0L){
                            throw new EJBException("records not inserted in OWinstruments");
             }
}

	  public void addNewTrans(DHash hash) throws Exception {
		  DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		  DataCtlr dCtlr = dHome.create();
		      RowSet rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("Select Max(DMSF_NVLLONG(clearingsrlno, 0)) +1 AS CLEARINGSRLNO ")).append("From OWschedules where clearingtype = '")
		    		  .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		    		  .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("' and  scheduleno = ")
		    		  .append(hash.getLong("lngScheduleNo")).toString());
		      long maxClrngSrlNo = 0L;
		      if(rsSchedules != null && rsSchedules.first())
		    	  maxClrngSrlNo = rsSchedules.getLong("CLEARINGSRLNO");
		         if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno=")).append(maxClrngSrlNo)
		        		 .append(" where scheduleno = ").append(hash.getLong("lngScheduleNo")).append(" and clearingtype = '")
		        		 .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		        		 .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("'").toString()) == 0L)
		            throw new EJBException("OwSchedule Table updation fails"); 
		         RowSet rsMaxSrlNo = dCtlr.getRowSet(new StringBuilder(String.valueOf("select Max(clearingsrlno) ")).append("from OWSchedules where scheduleno =")
		        		 .append(hash.getLong("lngScheduleNo")).append(" and clearingtype = '")
		        		 .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		        		 .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("' ").toString());
		         rsMaxSrlNo.beforeFirst();
		         if (!rsMaxSrlNo.next()) { 
		        	 throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(hash.getLong("lngScheduleNo")).toString());
		         }
	               this.df.format((Date) hash.getDate("dtInstrDate"));
	               this.df.format((Date) hash.getDate("dtSchDate"));
	               long clearingSrlNo = hash.getLong("lngClrgSrlNo");
	               rsMaxSrlNo.beforeFirst();
	               if (rsMaxSrlNo.next())
	                  clearingSrlNo = rsMaxSrlNo.getLong(1);
		         Vector colDataTypes = new Vector();
		         Vector colData = new Vector();
		    	 colDataTypes.add("String");
                colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("Double");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
			    colData.add(hash.getString("strBank"));
			    colData.add(hash.getString("strBranch"));
                colData.add( new Long(hash.getLong("lngScheduleNo")));
                colData.add( new Long(hash.getLong("lngLastBtchNo")));
                colData.add( hash.getString("strClearingType"));
                colData.add( hash.getDate("dtSchDate"));
                colData.add( new Long(clearingSrlNo));
                colData.add( hash.getString("strInstrCode"));
                colData.add( new Long(hash.getLong("lngInstrNo")));
                colData.add( hash.getString("strSeries"));
                colData.add( hash.getDate("dtInstrDate"));
                colData.add( hash.getString("strInstrBank"));
                colData.add( hash.getString("strInstrBranch"));
                colData.add( hash.getString("strDrawersName"));
                colData.add( hash.getString("strPayeeName"));
                colData.add( new Double(hash.getDouble("dblInstrAmt")));
                colData.add( "E");
                colData.add( hash.getString("strOperatorid"));
                colData.add( hash.getString("strIBCSrlNo"));
                int intFxn;
                // with "strOWinstru" present the last column is the pending date, otherwise the transaction code
                if (hash.containsKey("strOWinstru")) {
                	colDataTypes.add("Date");
                	colData.add(hash.getDate("dtPendingDate"));
                	intFxn = 10171;
                } else {
                	colDataTypes.add("int");
                	intFxn = 10170;
                	if (hash.getInt("TransCode") > 0)
                		colData.add(new Integer(hash.getInt("TransCode")));
                	else
                		colData.add(new Integer(0));
                }
             if(dCtlr.addNewRecord(intFxn, colDataTypes, colData) == 0L){
                            throw new EJBException("records not inserted in OWinstruments");
             }
	  }
      
	  public void addNewTrans(java.lang.String bank, java.lang.String branch, long scheduleNo,long batchNo,
			  java.lang.String clearingType, long clearingSrlNo,java.lang.String instrumentCode,long instrumentNo,
			  java.sql.Date instrumentDate,java.lang.String instrumentBank,java.lang.String instrumentBranch,
			  java.lang.String drawerName,java.lang.String payeeName,double instrumentAmount,java.sql.Date schDt,
			  java.lang.String operatorId,java.lang.String ibcSerialNo) throws Exception {
		   RowSet rsSchedules = null;
		   DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		   DataCtlr dCtlr = dHome.create();
                  rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("select clearingsrlno "))
						.append("from OWSchedules where scheduleno =").append(scheduleNo)
                  .append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString());
                  rsSchedules.beforeFirst();
                 if(!rsSchedules.next()){
                             throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(scheduleNo).toString());
                 }else{
                              String sInstrDt = this.df.format(instrumentDate);
                              String sSchedDt = this.df.format(schDt);
                              if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Insert Into OWinstruments (bank, branch, ")).append("ScheduleNo, BatchNo, ")
                              .append("ClearingType, ScheduleDate, clearingsrlno, InstrumentType, Instrumentno, ")
                              .append("Instrumentdate, InstrumentBank, InstrumentBranch, Drawername, Payeename, ")
                              .append("Instrumentamount, OwClngStatus,OPERATORID,IBCSERIALNO) values('")
                              .append(sqlText(bank)).append("', '")
                              .append(sqlText(branch)).append("', ")
                              .append(scheduleNo).append(",")
					      .append(batchNo).append(",'")
					      .append(sqlText(clearingType)).append("','")
					      .append(sSchedDt).append("',  ")
					      .append(clearingSrlNo).append(",'")
					      .append(sqlText(instrumentCode)).append("', ")
					      .append(instrumentNo).append(", '")
					      .append(sInstrDt).append("', '")
					      .append(sqlText(instrumentBank)).append("','")
					      .append(sqlText(instrumentBranch)).append("',  '")
					      .append(sqlText(drawerName)).append("', '")
					      .append(sqlText(payeeName)).append("', ")
					      .append(instrumentAmount).append(", '")
					      .append("E").append("','")
					      .append(sqlText(operatorId)).append("','").append(sqlText(ibcSerialNo)).append("')").toString()) == 0L){
                                            throw new EJBException("records not inserted in OWinstruments");
                              }
				    }
				    if (dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno = nvl(clearingsrlno ,0)+1 "))
				                    .append("where scheduleno = ").append(scheduleNo)
				                    .append(" and clearingtype = '").append(sqlText(clearingType))
				                    .append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString()) == 0L) {
				            throw new EJBException("OwSchedule Table updation fails"); 
				    }
	 } 
      
	  public Hashtable getAccountDetails(java.lang.String accountNo, java.lang.String module, java.lang.String scheme)throws Exception {
		   RowSet rsAccountM = null;
		   DataCtlrHome dHome=null;
		   DataCtlr dCtlr=null;
		   dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		   dCtlr = dHome.create();
           try{
                    rsAccountM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select AccountISN, NameLong,LocalLedgerBalance,")).append("LklAvailBal, LocalFloat, TotalFloat,FreezeCode, ")
                    .append("LastLedgerBal, LastAvailBal, OpenDate, DrawingPower,LimitSanctioned, AccountStatus ")
                    .append(" from accountmaster where AccountNo ='").append(sqlText(accountNo)).append("' and module = '").append(sqlText(module)).append("' and scheme = '").append(sqlText(scheme)).append("'").toString());
                    rsAccountM.beforeFirst();
                    if(!rsAccountM.next()){
                                throw new EJBException(new StringBuilder(String.valueOf("no records in accountmaster for accountno: ")).append(accountNo).toString());
                    }else{
			             rsAccountM.beforeFirst();
			             rsAccountM.next();
			             Hashtable  hashtable = new Hashtable();
			             hashtable.put("lngAccountISN",new Long(rsAccountM.getLong("AccountISN")));
			             hashtable.put("strNameLong",rsAccountM.getString("NameLong"));
			             hashtable.put("dblLclLdgrBal",new Double(rsAccountM.getDouble("LocalLedgerBalance")));
			             hashtable.put("dblLklAvailBal",new Double(rsAccountM.getDouble("LklAvailBal")));
			             hashtable.put("dblLocalFloat",new Double(rsAccountM.getDouble("LocalFloat")));
			             hashtable.put("dblTotalFloat",new Double(rsAccountM.getDouble("TotalFloat")));
			             hashtable.put("strFreezeCode",rsAccountM.getString("FreezeCode"));
			             hashtable.put("dblLastLedgerBal",new Double(rsAccountM.getDouble("LastLedgerBal")));
			             hashtable.put("dblLastAvailBal",new Double(rsAccountM.getDouble("LastAvailBal")));
			             hashtable.put("dtOpenDate",rsAccountM.getDate("OpenDate"));
			             hashtable.put("dblDrawingPower",new Double(rsAccountM.getDouble("DrawingPower")));
			             hashtable.put("dblLimitSanctioned",new Double(rsAccountM.getDouble("LimitSanctioned")));
			             hashtable.put("strAccountStatus",rsAccountM.getString("AccountStatus"));
			             return hashtable;
		            	}
           		}catch (SQLException e) {
           				throw new SQLException(e.getMessage());
				}catch (Exception e) {
                 			throw new EJBException(e.getMessage());
				}finally{	
						 dHome = null;
						 dCtlr = null;
						 rsAccountM = null;
				}
		}
      
	  public Hashtable getAccountDetails(String bank, String branch, java.lang.String accountNo, java.lang.String module, java.lang.String scheme)throws Exception {
              RowSet rsAccountM = null;
              DataCtlrHome dHome=null;
              DataCtlr dCtlr=null;
              dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
              dCtlr = dHome.create();

            try{
                 rsAccountM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select AccountISN, NameLong,LocalLedgerBalance,"))
                  .append("LklAvailBal, LocalFloat, TotalFloat,FreezeCode, ")
                  .append("LastLedgerBal, LastAvailBal, OpenDate, DrawingPower,LimitSanctioned, AccountStatus, ")
                  .append("ShadowBalDebit,ShadowBalCredit,CURRENCYCODE")
                  .append(" from accountmaster where AccountNo ='").append(sqlText(accountNo)).append("' and ")
                  .append("module = '").append(sqlText(module)).append("' and ")
                  .append("scheme = '").append(sqlText(scheme)).append("' and ")
                  .append("bank='").append(sqlText(bank)).append("' and ")
                  .append("branch='").append(sqlText(branch)).append("' ").toString());
                 rsAccountM.beforeFirst();
                 if(!rsAccountM.next()){
                   		   throw new EJBException(new StringBuilder(String.valueOf("no records in accountmaster for accountno: ")).append(accountNo).toString());
                 }else{
                            rsAccountM.beforeFirst();
                            rsAccountM.next();
                            Hashtable hashtable = new Hashtable();
                            hashtable.put("lngAccountISN",new Long(rsAccountM.getLong("AccountISN")));
                            hashtable.put("strNameLong",rsAccountM.getString("NameLong"));
                            hashtable.put("dblLclLdgrBal",new Double(rsAccountM.getDouble("LocalLedgerBalance")));
                            hashtable.put("dblLklAvailBal",new Double(rsAccountM.getDouble("LklAvailBal")));
                            hashtable.put("dblLocalFloat",new Double(rsAccountM.getDouble("LocalFloat")));
                            hashtable.put("dblTotalFloat",new Double(rsAccountM.getDouble("TotalFloat")));
                            hashtable.put("strFreezeCode",rsAccountM.getString("FreezeCode"));
                            hashtable.put("dblLastLedgerBal",new Double(rsAccountM.getDouble("LastLedgerBal")));
                            hashtable.put("dblLastAvailBal",new Double(rsAccountM.getDouble("LastAvailBal")));
                            hashtable.put("dtOpenDate",rsAccountM.getDate("OpenDate"));
                            hashtable.put("dblDrawingPower",new Double(rsAccountM.getDouble("DrawingPower")));
                            hashtable.put("dblLimitSanctioned",new Double(rsAccountM.getDouble("LimitSanctioned")));
                            hashtable.put("dblShadowBalDebit",new Double(rsAccountM.getDouble("ShadowBalDebit")));
                            hashtable.put("dblShadowBalCredit",new Double(rsAccountM.getDouble("ShadowBalCredit")));
                            hashtable.put("strAcctCurrencyCode",rsAccountM.getString("CURRENCYCODE"));
                            hashtable.put("strAccountStatus",rsAccountM.getString("AccountStatus"));
                           	return hashtable;
                 }
            }catch (SQLException e){
                           throw new SQLException(e.getMessage());
           	}catch (Exception e){
                            throw new EJBException(e.getMessage());
            }finally{
                          dHome = null;
                          dCtlr = null;
                          rsAccountM = null;
		   }
      }  
}
