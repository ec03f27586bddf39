package dm.ejb.accounts;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean that gathers the charges applied when an account is closed, returned as one
 * Hashtable per charge.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {

	private SessionContext sessionContext;

	public static Class remoteClass2;
	/**
	 * getChargeInfo
	 * <p><b>Returns</b><i>ArrayList</i>
	 * @param p_hashInput DHash
	 * @return ArrayList
	 * @exception Exception Extended Exception
	 */
	public ArrayList getChargeInfo(DHash p_hashInput) throws Exception {
		        String strBank = (String)p_hashInput.getString("strBank");
                        String strBranch = (String)p_hashInput.getString("strBranch");
                        String strModule = (String)p_hashInput.getString("strModule");
                        String strScheme = (String)p_hashInput.getString("strScheme");
                        long lngAcctISN = (long)p_hashInput.getLong("lngAcctISN");
                        java.util.Date dtCurrentdate = (java.util.Date) p_hashInput.getDate("dtCurrentDate");
                        ArrayList arfetchcharge   = new ArrayList();
                        SimpleDateFormat sdf    = new SimpleDateFormat("dd-MMM-yyyy");
                        DataCtlr dataCtlr       = null;
                        CalculateCtlr  calCtlr  = null;
                        String strCategory      = null;
                        long lngperiod = 0;
			
                        try {
                              	 EJBHomeCache homeCache = new EJBHomeCache();
                              	 DataCtlrHome dataHome   = (DataCtlrHome) homeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
                                dataCtlr  = (DataCtlr) dataHome.create();
                                
                              	 CalculateCtlrHome calHome   = (CalculateCtlrHome) homeCache.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
                                calCtlr  = (CalculateCtlr) calHome.create();
				
                                // This account's INTERESTONPRODUCTS rows are cleared first, so
                                // each call recomputes them from an empty state.
                                String strDeleteQuery = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN="+lngAcctISN;
                                dataCtlr.deleteRecord(strDeleteQuery);
                                
                                
                                String strAccount = "select CATEGORY,PERIOD from accountmaster where accountisn="+lngAcctISN;
                                RowSet rsAccountmaster =  dataCtlr.getRowSet(strAccount);
                                // The account must exist in accountmaster; with no row, the reads
                                // below fail and the exception propagates.
                                rsAccountmaster.first();
                                strCategory = rsAccountmaster.getString("CATEGORY");
				 lngperiod = rsAccountmaster.getLong("period");
				
				// Formatting and parsing through dd-MMM-yyyy drops the time of day, leaving
				// midnight of the same date. A null dtCurrentDate fails here.
				java.util.Date utilDate = sdf.parse(sdf.format(dtCurrentdate));
      			        java.sql.Date sqlDate1 = DateUtil.parseSqlDate(utilDate);
				
				
				/*********************************************minimum balance charge************************************************/
      				long lngserial = 0;
				 String strFormat = "A";
				 String strTempTable = "E";
                                // The eight inputs plus the two output types in intSingleInteger2
                                // fill the ten placeholders. Their order must match the
                                // procedure's parameters.
                                Object[] objSingleObject = { strBank, strBranch,strFormat,strTempTable, sqlDate1, new Long(lngAcctISN),new Long(lngperiod),new Long(lngserial)};
                                int[] intSingleInteger2 = {Types.INTEGER,Types.VARCHAR};
			   	SPInfo spinfo   =   null;
			        try {
					String  strMINBALCHARGES = "{call dmsp_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}";
					spinfo = getDataMgr().callProcedure(strMINBALCHARGES, objSingleObject, intSingleInteger2);
				        System.out.println("DMSP_MINBALCHARGES....."+spinfo.getDisplayMessage());
				} catch (SQLException sqle) {
				    // SQL failures from the procedure are rethrown as DMEjbException with this
				    // error code.
				    throw new DMEjbException(new ExCode("error.in.fetching.penal.interest"), sqle);
				}   
				
				/*************************************************Interest On Product *****************************************************/
				DHash pin_hashinput = new DHash();
				pin_hashinput.putString("strBank",strBank);
				pin_hashinput.putString("strBranch",strBranch);
				pin_hashinput.putString("strModule",strModule);
				pin_hashinput.putString("strScheme",strScheme);
				pin_hashinput.putDate("dtCurrDay",dtCurrentdate);
				pin_hashinput.putLong("lngAccountISN",lngAcctISN);
				pin_hashinput.putString("strCatagory",strCategory);
				ArrayList alIntrestData = new ArrayList();
		      		// Any exception from getIntrestAmount is swallowed, leaving the list empty, so
		      		// no interest charges are returned.
		      		try {
				      alIntrestData = calCtlr.getIntrestAmount(pin_hashinput);
				      }catch(Exception e){}
                                  for(int i = 0; i < alIntrestData.size();i++)
                                  {
                                        Hashtable ht3 = (Hashtable)alIntrestData.get(i);  
                                        String strIntProductCode   = (String)ht3.get("strProductCodeProd");
                                        // Each row must carry a Long under lngIntGLISN and a
                                        // Double under dblTotalInterestAmount; a missing value
                                        // throws NullPointerException.
                                        long    lngIntGL  	   = ((Long)(ht3.get("lngIntGLISN"))).longValue();
                                	String  strIntGLModule     = (String)ht3.get("strIntGLModule");
                                	String  strIntGLScheme     = (String)ht3.get("strIntGLScheme");
                                	String  strIntGLAccountNo  = (String)ht3.get("strIntGLAccountNo");
					double dblTotalIntrest = ((Double)ht3.get("dblTotalInterestAmount")).doubleValue();
                                        // Only product codes 010 and 011 become charges; all other
                                        // rows are skipped. A null product code throws here.
                                        if((strIntProductCode.equals("010")) || (strIntProductCode.equals("011")))
                                        {
                                                Hashtable htchargeinfo = new Hashtable();
                                                htchargeinfo.put("Bank", strBank);
                                                htchargeinfo.put("Branch", strBranch);
                                                htchargeinfo.put("chargecode", strIntProductCode);
                                                htchargeinfo.put("GLModule", strIntGLModule);
                                                htchargeinfo.put("GLScheme", strIntGLScheme);
                                                htchargeinfo.put("GLAccountNo", strIntGLAccountNo);
                                                htchargeinfo.put("GLAccountISN", new Long(lngIntGL));
                                                // Minimum and maximum are both the total interest,
                                                // so the charge is fixed at exactly that amount.
                                                htchargeinfo.put("MinimumCharges", new Double(dblTotalIntrest));
                                                htchargeinfo.put("MaximumCharges", new Double(dblTotalIntrest));
                                                arfetchcharge.add(htchargeinfo);
                                        }
                                  }


                        }
			
                        finally {
				// Only the local references are cleared; any exception still propagates to the
				// caller.
				dataCtlr  = null;
				calCtlr   = null;
                        }
                        // The list is empty when no row matched 010 or 011.
                        return arfetchcharge ;
        }
	
	
	
	
	
}
