package dm.iso;

import java.io.IOException;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class StopPaymentReqHandler extends FinMsgHandler
{

   private ISOMsg request = null;

   public StopPaymentReqHandler(ISOMsg request) throws ISOException, IOException, Exception
   {
      this.request = request;
      if (!validateResponse()) {
         throw new ISOException("Message Does Not have required feilds");
      }
   }

   public ISOMsg generateResponse() throws ISOException
   {
      processTransaction();
      return populateResponse();
   }

   public ISOMsg populateResponse() throws ISOException
   {
      System.out.println(" before ;;;");
      ISOMsg response = populateResponseFromRequest(request);
      System.out.println(" after ;;;");
      response.set(new ISOField(39, "000")); //success
      response.dump(System.out, "-->");
      return response;
   }

   public void processTransaction() throws ISOException
   {
   }

   /**
    * Checks if the request contains all reqd fields
    *
    */
   public boolean validateResponse()
   {
      boolean status = false;

      if (request.hasField(2) && request.hasField(3) && request.hasField(4) && request.hasField(11) &&
              request.hasField(12) && request.hasField(17) && request.hasField(24) && request.hasField(32) &&
              request.hasField(35) && request.hasField(37) && request.hasField(43) && request.hasField(49) &&
              request.hasField(62) && request.hasField(102) && request.hasField(123) && request.hasField(126)) {
         status = true;
      }

      return status;
   }
}
