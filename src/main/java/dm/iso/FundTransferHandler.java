package dm.iso;

import java.io.IOException;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class FundTransferHandler extends FinMsgHandler 
{
  private ISOMsg request = null;
  
  public FundTransferHandler(ISOMsg request) throws ISOException, IOException, Exception
	{
	  this.request = request;
		//validateResponse method checks the incoming message
		//for the presence of vital fields/elements
		if(validateResponse() == false)
			throw new ISOException("Message Does Not have required feilds") ;
	}
	
	public ISOMsg generateResponse() throws ISOException
	{
		//Invokes processTransaction
		//and populates the response ISOMsg
		processTransaction();	
		return populateResponse();
	}

	public void processTransaction () throws ISOException
	{
	}
	
	public ISOMsg populateResponse ()throws ISOException
	{
		ISOMsg response = populateResponseFromRequest(request);
		response.set (new ISOField(ISOConstant.FLD_ACTION_CODE,"000"));
		response.set (new ISOField(ISOConstant.FLD_ADDI_DATA_PRIVATE,"+1000000000000000"
																+"+0000000000000000"
																+"+9000000000000000356              "
																+"+1000000000000000"
																+"+0000000000000000"
																+"+9000000000000000356              "));
		response.dump(System.out,"-->");
		return response;
	}
	
	public boolean validateResponse()
	{
		if( request.hasField(ISOConstant.FLD_PRI_ACC_NO) &&
				request.hasField(ISOConstant.FLD_PROCESSING_CODE) &&
				request.hasField(ISOConstant.FLD_AMT_TRAN) &&
				request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) &&
				request.hasField(ISOConstant.FLD_DATE_AND_TIME) &&
				request.hasField(ISOConstant.FLD_DATE) &&
				request.hasField(ISOConstant.FLD_FUN_CODE) &&
				request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) &&
				request.hasField(ISOConstant.FLD_TRACK_2_DATA) &&
				request.hasField(ISOConstant.FLD_RETRI_REF_NO) &&
				request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION) &&
				request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) &&				
				request.hasField(ISOConstant.FLD_ACC_ID_1) &&
				request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) &&
				request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
		{
			return true;
		}
		else
			return false;
	}
}
