package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DDAccountClosingCtlrEJB implements SessionBean
{

	public void actualAdditionNew(Hashtable oHashNewAcctPrimKey,Hashtable oHashAccountRenewedTo,Hashtable oHashOldCustomerID,Hashtable oHashCloseDetails,Hashtable oHashRenewedDetails) throws Exception
	{	
		// Primary keys of the account being closed
		String bank 		= sqlText((String)oHashNewAcctPrimKey.get("Bank"));
		String branch 		= sqlText((String)oHashNewAcctPrimKey.get("Branch"));
		String module 		= sqlText((String)oHashNewAcctPrimKey.get("Module"));
		String scheme 		= sqlText((String)oHashNewAcctPrimKey.get("Scheme"));
		String account 		= sqlText((String)oHashNewAcctPrimKey.get("AccountNo"));
		long accountISN 	= ((Long)oHashNewAcctPrimKey.get("AccountISN")).longValue();
		
		Connection conn = null;
		Statement stmt = null;
		RowSet opRS = null;
				
		try
		{
			DataCtlr obj = ((DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			
			String renewedAcctNo 	= sqlText((String)oHashAccountRenewedTo.get("AccountNo"));
			long renewedAcctISN 	= ((Long)oHashAccountRenewedTo.get("AccountISN")).longValue();
			
			String customerID 		= sqlText((String)oHashOldCustomerID.get("CustomerID"));
			long customerISN 		= ((Long)oHashOldCustomerID.get("CustomerISN")).longValue();
			
			String closingReason	= sqlText((String)oHashCloseDetails.get("Reason"));
			String userID 			= sqlText((String)oHashCloseDetails.get("UserID"));
			
			long renewedCashBatchNo		= ((Long)oHashRenewedDetails.get("CashBatchNo")).longValue();
			long renewedTransBatchNo	= ((Long)oHashRenewedDetails.get("TransBatchNo")).longValue();
			double renewedInterest 		= ((Double)oHashRenewedDetails.get("InterestAmount")).doubleValue();
			double renewedPenalInterest = ((Double)oHashRenewedDetails.get("PenalInterest")).doubleValue();
			double renewedPayableAmount = ((Double)oHashRenewedDetails.get("PayableAmount")).doubleValue();
			double renewedRenewalAmount = ((Double)oHashRenewedDetails.get("RenewalAmount")).doubleValue();
			double renewedAdditional 	= ((Double)oHashRenewedDetails.get("Additional")).doubleValue();
			String renewedPaymentMode	= sqlText((String)oHashRenewedDetails.get("PaymentMode"));
			

			// Status before closing, kept in the closing register
			String strSQL ="select " + "accountstatus from accountmaster where accountisn=" + accountISN;
			opRS = obj.getRowSet(strSQL);
			opRS.next();
			String preStatus = sqlText(opRS.getString("accountstatus"));
			
			strSQL ="insert into AcCloseRgstr ";
			strSQL = strSQL + "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,";
			strSQL = strSQL + "CustomerISn,ClosingDate,Reason,";
			strSQL = strSQL + "PreviousStatus,";
			strSQL = strSQL + "UserID ) values ('";
			strSQL = strSQL + bank + "','";
			strSQL = strSQL + branch + "','";
			strSQL = strSQL + module + "','";
			strSQL = strSQL + scheme + "','";
			strSQL = strSQL + account + "',";
			strSQL = strSQL + accountISN + ",";
			strSQL = strSQL + customerISN + ",";
			strSQL = strSQL + "to_char(to_date(sysdate))" + ",'";
			strSQL = strSQL + closingReason + "','";
			strSQL = strSQL + preStatus +"','";
			strSQL = strSQL + userID + "')" ;

			
			int i = obj.addNewRecord(strSQL);
			if (i == 0)
			{
				throw new EJBException("couldnt insert in acclosergstr ");
			}

			strSQL ="update AccountMaster Set ";
			strSQL = strSQL + "AccountStatus='C' , ";
			strSQL = strSQL + "ClosingDate=to_char(to_date(sysdate)) ";
			strSQL = strSQL + "where Bank='";
			strSQL = strSQL + bank + "' ";
			strSQL = strSQL + "and Branch='";
			strSQL = strSQL + branch + "' ";
			strSQL = strSQL + "and AccountISN=";
			strSQL = strSQL + accountISN;
			
			i = obj.updateRecord(strSQL);
			if (i == 0)
			{
				throw new EJBException("couldnt insert in accountmaster");
			}
			
			strSQL ="Insert into VoucherHeader";
			strSQL = strSQL + "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID,";
			strSQL = strSQL + "renewalbank,RenewalBranch,RenewalModule,";
			strSQL = strSQL + "RenewalScheme,RenewalAccountNo,RenewalAccountISN,";
			strSQL = strSQL + "RenewalCustID,";
			strSQL = strSQL + "InterestAmount,PenalChrgs,TDSamt,EffectiveDate,UserID,";
			strSQL = strSQL + "CashBatchNo,XfrBatchNo,TxnType,InterestPayable,";
			strSQL = strSQL + "PayableAmt,RenewalAmt,PAYMENTMODE,ADDINT) ";
			strSQL = strSQL + "values ('";
			strSQL = strSQL + bank + "','";
			strSQL = strSQL + branch + "','";
			strSQL = strSQL + module + "','";
			strSQL = strSQL + scheme + "','";
			strSQL = strSQL + account + "',";
			strSQL = strSQL + accountISN + ",'";
			strSQL = strSQL + customerID + "','";
		
			strSQL = strSQL + bank + "','";
			strSQL = strSQL + branch + "','";
			strSQL = strSQL + module + "','";
			strSQL = strSQL + scheme + "','";
			strSQL = strSQL + renewedAcctNo + "',";
			strSQL = strSQL + renewedAcctISN + ",'";
			strSQL = strSQL + customerID + "',";
			strSQL = strSQL + renewedInterest + ",";
			strSQL = strSQL + renewedPenalInterest + ",";
			strSQL = strSQL + 0 + ",";
			strSQL = strSQL + "to_char(to_date(sysdate))" + ",'";
			strSQL = strSQL + userID + "',";
			strSQL = strSQL + renewedCashBatchNo + ",";
			strSQL = strSQL + renewedTransBatchNo + ",";
			strSQL = strSQL + "'R',";
			strSQL = strSQL + renewedPayableAmount + ",";
			strSQL = strSQL + renewedPayableAmount + ",";
			strSQL = strSQL + renewedRenewalAmount + ",'";
			strSQL = strSQL + renewedPaymentMode + "',";
			strSQL = strSQL + renewedAdditional + ")";
			
			i = obj.addNewRecord(strSQL);
			if (i == 0)
			{
				throw new EJBException("couldnt insert in voucherheader");
			}
			
		}
		finally
		{
			conn = null;
			stmt = null;
			opRS = null;
		}
		    			
	}

	public RowSet getNewAcct(Hashtable oHash) throws Exception
	{
		
		String bank = null;
		long lngAccountISN=0;
		Connection conn 	= null;
		Statement stmt = null;
		RowSet rs = null;
		String SQL="";
		
		bank 		= sqlText((String)oHash.get("Bank"));
		lngAccountISN = ((Long)oHash.get("lngAccountISN")).longValue();
		
		try
		{
			DataCtlr obj = ((DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			SQL = "Select * from AccountMaster ";
			SQL = SQL + "where Bank = '";
			SQL = SQL + bank + "' and ";
			SQL = SQL + "AccountISN=" ;
			SQL = SQL + lngAccountISN ;
			
			
			rs = obj.getRowSet(SQL);
			if (rs.next()!=true)
			{	
				throw(new Exception("No AccountMaster Record found for given Information"));
			}
		}
		finally
		{
			conn = null;
			stmt = null;
			SQL="";
		}
		return rs;
	}

	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

}
