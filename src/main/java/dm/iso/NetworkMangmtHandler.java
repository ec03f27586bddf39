package dm.iso;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class NetworkMangmtHandler extends ISOMessageHandler
{

   /** Creates a new instance of NetworkMangmtHandler */
   public NetworkMangmtHandler() throws ISOException
   {
   }

   public boolean isEchoMessage(ISOMsg request) throws ISOException
   {
      boolean status = false;
      if (request.hasField(ISOConstant.FLD_FUN_CODE) && request.getValue(ISOConstant.FLD_FUN_CODE).equals("831"))
      {
         status = true;
      }
      return status;
   }

   public boolean isLoggedOn(ISOMsg request) throws ISOException
   {
      boolean status = false;
      if (request.hasField(ISOConstant.FLD_FUN_CODE) && request.hasField(ISOConstant.FLD_ACTION_CODE))
      {
         String netCode = (String) request.getValue(ISOConstant.FLD_FUN_CODE);
         String respCode = (String) request.getValue(ISOConstant.FLD_ACTION_CODE);
         if (!netCode.equals("801") || !respCode.equals("800"))
         {
            throw new ISOException("Could not Log On to the SWITCH");
         }
         status = true;
      }
      return status;
   }

   public ISOMsg getEchoResponse(ISOMsg request) throws ISOException
   {
      ISOMsg response = new ISOMsg();

      // Set the MTI
      response.set(new ISOField(ISOConstant.FLD_MTI, "1814"));

      // Set the F11(System Trace Audit Number) to the same value
      // as the value in the corresponding network management request
      if (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
      {
         String stan = (String) request.getValue(ISOConstant.FLD_SYS_TRACE_AUDIT_NO);
         response.set(new ISOField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO, stan));
      }

      // Set the F12(Date Time) to the same value
      // as the value in the corresponding network management request
      if (request.hasField(ISOConstant.FLD_DATE_AND_TIME))
      {
         String dateTime = (String) request.getValue(ISOConstant.FLD_DATE_AND_TIME);
         response.set(new ISOField(ISOConstant.FLD_DATE_AND_TIME, dateTime));
      }

      // Set the F24(Network Code) to the same value
      // as the value in the corresponding network management request
      if (request.hasField(ISOConstant.FLD_FUN_CODE))
      {
         String netCode = (String) request.getValue(ISOConstant.FLD_FUN_CODE);
         response.set(new ISOField(ISOConstant.FLD_FUN_CODE, netCode));
      }

      // Set the F39(Response action code) to 800
      response.set(new ISOField(ISOConstant.FLD_ACTION_CODE, "800"));

      // Set the F59(Data record) to the same value
      // as the value in the corresponding network management request
      if (request.hasField(59))
      {
         String dataRecord = (String) request.getValue(59);
         response.set(new ISOField(59, dataRecord));
      }

      // Set the F93(Transaction Destination Institution Identification Code) to the 
      // value in the corresponding network management request
      if (request.hasField(93))
      {
         String destInstId = (String) request.getValue(93);
         response.set(new ISOField(93, destInstId));
      }

      // Set the F94(Transaction Originator Institution Identification Code) to the 
      // value in the corresponding network management request
      if (request.hasField(94))
      {
         String origInstId = (String) request.getValue(94);
         response.set(new ISOField(94, origInstId));
      }

      // Set the F123(Receipt Free Text) to the 
      // value in the corresponding network management request
      if (request.hasField(123))
      {
         String receiptText = (String) request.getValue(123);
         response.set(new ISOField(123, receiptText));
      }

      // Set the F126(Message Authentication Code); it currently carries the current year
      String mac = "";
      SimpleDateFormat dtFmt = new SimpleDateFormat("yyyy");
      String val = dtFmt.format(new Date());
      response.set(new ISOField(ISOConstant.FLD_ADDI_DATA_YEARS, val));

      // Dump the response
      response.dump(System.out, "-->");

      return response;
   }
}
