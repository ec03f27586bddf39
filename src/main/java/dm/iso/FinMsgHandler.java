/*
 * Routes a financial request to a per-transaction handler and supplies the shared helpers those
 * handlers use. The static processRequest reads the first two digits of the processing code and
 * maps them to a transaction constant, and dispatchResponse then builds the matching handler and
 * returns its generateResponse result. Subclasses inherit three things: actionCode_, which their
 * steps overwrite on failure; getRemoteComponent for EJB lookups; and populateResponseFromRequest
 * as the base of each response. Because the class extends ISOMessageHandler, every subclass
 * instance also runs that constructor. An unmapped code or a handler failure comes back as null.
 */
package dm.iso;

import dm.common.Env;

import java.util.Properties;

import javax.naming.InitialContext;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/** This public class validated incoming ISOMsg as a fiancial message 
  * request and calls appropriate handler class to process the request.
  */ 
public abstract class FinMsgHandler extends ISOMessageHandler implements IFinMsgHandler
{
	/**
	 * Response code for field 39. It starts as approved "000" and is replaced by a failure code in
	 * whichever step fails, so it reads "000" only if no step changed it.
	 */
	public String actionCode_ = "000";
	/**processRequest method takes incoming ISOMsg and invokes dispatchResponse
    * after evaluating incoming message
    */
	public static ISOMsg processRequest(ISOMsg message) throws ISOException
	{
		// key is a transaction constant derived from field 3; for example, processing code
		// "400000" gives FUND_TRANSFER.
		int key = getMti(message);
		return dispatchResponse(key, message);
	}
	
	/** This method returns userdefined constant value depending upon the
     * processing code of the incoming message, such as CASH_WITHDRAWAL,
     * FUND_TRANSFER, or 0 for any other code
     */
	private static int getMti( ISOMsg message ) throws ISOException
	{
    String mti_ = (String)message.getValue(ISOConstant.FLD_MTI);
		String s = (String) message.getValue(ISOConstant.FLD_PROCESSING_CODE);
    // Field 3 must begin with two digits, and anything else, including a missing field, is
    // rejected here before parsing.
    if (s == null || s.length() < 2
        || !Character.isDigit(s.charAt(0)) || !Character.isDigit(s.charAt(1)))
    {
      throw new ISOException("Invalid processing code");
    }
    // Only the first two digits count, so "310000" parses to 31, which matches PC_BAL_INQ.
    s = s.substring(0 ,2);
    Integer i = new Integer(Integer.parseInt(s));
    switch(i.intValue())
		{
			case ISOConstant.PC_CASH_WITH :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to CashWithdrawal");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.CASH_WITHDRAWAL;
			case ISOConstant.PC_BAL_INQ :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to Balance Inquiry");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.BALANCE_INQUIRY;
			case ISOConstant.PC_FUND_TRAN :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to FundTransfer");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.FUND_TRANSFER;
			case ISOConstant.PC_MINI_STAT :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to MiniStatement");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.MINI_STATEMENT;			
			case ISOConstant.PC_CASH_DEPO :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to Cash Deposit");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.CASH_DEPOSIT;			
			case ISOConstant.PC_CHEQUE_DEPO :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to Cheque Deposit");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.CHEQUE_DEPOSIT;		
			case ISOConstant.PC_CHEQUE_STATUS :
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to Cheque Status");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.CHEQUE_STATUS;			
			case ISOConstant.PC_STOP_PAYMENT :		
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println ( "Responding to Stop Payment");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return ISOConstant.STOP_PAYMENT;		
			// Any other two-digit code, such as 38, returns 0, which dispatchResponse treats as
			// having no handler.
			default:
			return 0;			
		}
	}
	
	private static ISOMsg dispatchResponse ( int mti_val, ISOMsg message ) throws ISOException
	{
			
		// Each case builds its handler from the request and asks it for a response. A constructor
		// or response failure is printed and turns the result into null, which
		// ISOMessageHandler.process treats as nothing to send.
		IFinMsgHandler msgHdl = null;
		switch( mti_val )
		{
			case ISOConstant.CASH_WITHDRAWAL :
			System.out.println("<<<<<<<<<< In CWD Response >>>>>>>>>");
			try
			{
				msgHdl = new CashWithdrawalHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;
			case ISOConstant.BALANCE_INQUIRY :
			System.out.println("<<<<<< In BALANCE INQUIRY Response >>>>>");
			try
			{
				msgHdl = new BalanceInqHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;
			case ISOConstant.FUND_TRANSFER :
			System.out.println("<<<< In FUND_TRANSFER Response >>>>");
			try
			{
				// FundTransferHandler's constructor rejects a request missing any required field,
				// which also lands in the catch and yields null. Its generateResponse swallows
				// processing errors, so it still returns a response carrying the failure code.
				msgHdl = new FundTransferHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;
			case ISOConstant.MINI_STATEMENT :
			System.out.println("<<<< In MINI_STATEMENT Response >>>>");
			try
			{
				msgHdl = new MiniStmtHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;			
			case ISOConstant.CHEQUE_STATUS :
			System.out.println("<<<<< In CHEQUE_STATUS Response >>>>>");
			try
			{
				msgHdl = new ChequeStatusReqHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;	
			case ISOConstant.STOP_PAYMENT :			
			System.out.println("<<<<< In STOP_PAYMENT Response >>>>>");
			try
			{
				msgHdl = new StopPaymentReqHandler(message);
				message = msgHdl.generateResponse();
			}catch(Exception e) { e.printStackTrace(); message = null; }
			break;	
			// Constants with no case here, including 0 from getMti, produce null.
			default :
			message = null;			
		}
		return message;
	}
	
	public Object getRemoteComponent(String compName) throws ISOException {
            Object obj = null;
            try
            {
                      // The shared initial-context settings are copied into a fresh Properties, so
                      // forcing the OpenEJB remote factory changes only this copy and not the Env
                      // map.
                      Properties props = new Properties();
                      props.putAll(Env.getInitialContextEnv());
                      props.setProperty("java.naming.factory.initial", "org.apache.openejb.client.RemoteInitialContextFactory");
                      System.out.println("  - Creating the initial context");
                      InitialContext ctx = new InitialContext(props);
                      try
                      {
                                obj = ctx.lookup(compName);
                      }
                      finally
                      {
                                // The context is closed in finally whether or not the lookup
                                // succeeds, and the looked-up reference is returned after closing.
                                ctx.close();
                      }
            }
            catch(Exception e)
            {
                      // Any naming or lookup failure reaches the caller as an ISOException that
                      // carries the cause.
                      throw new ISOException( "Could not get a reference to Examplecore component " + compName,e) ;
            }

            return obj;
	}
	
	public ISOMsg populateResponseFromRequest(ISOMsg request) throws ISOException 
	{
		// Builds the echo part of a response: MTI 1210 plus each listed request field that is
		// present. Absent fields are skipped rather than set empty, and fields 39 and 48 are left
		// for the subclass to add.
		ISOMsg response = new ISOMsg();
		response.set(ISOConstant.FLD_MTI,ISOConstant.MTI_FIN_MSG_RESP);
		// Values are copied through a String cast, so each copied field must hold a String value.
		if (request.hasField(ISOConstant.FLD_PRI_ACC_NO))
			response.set(ISOConstant.FLD_PRI_ACC_NO, (String)request.getValue(ISOConstant.FLD_PRI_ACC_NO));
		if (request.hasField(ISOConstant.FLD_PROCESSING_CODE))
			response.set(ISOConstant.FLD_PROCESSING_CODE, (String)request.getValue(ISOConstant.FLD_PROCESSING_CODE));
		if (request.hasField(ISOConstant.FLD_AMT_TRAN))
			response.set(ISOConstant.FLD_AMT_TRAN, (String)request.getValue(ISOConstant.FLD_AMT_TRAN));
		if (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
			response.set(ISOConstant.FLD_SYS_TRACE_AUDIT_NO, (String)request.getValue(ISOConstant.FLD_SYS_TRACE_AUDIT_NO));
		if (request.hasField(ISOConstant.FLD_DATE_AND_TIME))
			response.set(ISOConstant.FLD_DATE_AND_TIME, (String)request.getValue(ISOConstant.FLD_DATE_AND_TIME));
		if (request.hasField(ISOConstant.FLD_DATE))
			response.set(ISOConstant.FLD_DATE, (String)request.getValue(ISOConstant.FLD_DATE));
		if (request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE))
			response.set(ISOConstant.FLD_ACQ_INSTI_ID_CODE, (String)request.getValue(ISOConstant.FLD_ACQ_INSTI_ID_CODE));
		if (request.hasField(ISOConstant.FLD_RETRI_REF_NO))
			response.set(ISOConstant.FLD_RETRI_REF_NO, (String)request.getValue(ISOConstant.FLD_RETRI_REF_NO));
		if (request.hasField(ISOConstant.FLD_CARD_ACCEP_TERMI_ID))
			response.set(ISOConstant.FLD_CARD_ACCEP_TERMI_ID, (String)request.getValue(ISOConstant.FLD_CARD_ACCEP_TERMI_ID));
		if (request.hasField(ISOConstant.FLD_CARD_ACCEP_ID_CODE))
			response.set(ISOConstant.FLD_CARD_ACCEP_ID_CODE, (String)request.getValue(ISOConstant.FLD_CARD_ACCEP_ID_CODE));
		if (request.hasField(ISOConstant.FLD_AMT_FEES))
			response.set(ISOConstant.FLD_AMT_FEES, (String)request.getValue(ISOConstant.FLD_AMT_FEES));
		if (request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE))
			response.set(ISOConstant.FLD_TRAN_CURRENCY_CODE, (String)request.getValue(ISOConstant.FLD_TRAN_CURRENCY_CODE));
		if (request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID))
			response.set(ISOConstant.FLD_DELI_CHAN_CONTR_ID, (String)request.getValue(ISOConstant.FLD_DELI_CHAN_CONTR_ID));
		if (request.hasField(ISOConstant.FLD_TERMI_TYPE))
			response.set(ISOConstant.FLD_TERMI_TYPE, (String)request.getValue(ISOConstant.FLD_TERMI_TYPE));
		if (request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
			response.set(ISOConstant.FLD_ADDI_DATA_YEARS, (String)request.getValue(ISOConstant.FLD_ADDI_DATA_YEARS));
		return response;
   }
}
