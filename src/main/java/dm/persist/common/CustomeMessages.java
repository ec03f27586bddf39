/*
 * A custom message row whose lookup code is its sequence number as text, so 42 gives "42".
 */
package dm.persist.common;

import javax.sql.RowSet;

public class CustomeMessages extends CustomeMessagesBase
{
   
   public CustomeMessages()
   {
      super();
   }
   
   public CustomeMessages(RowSet rs)
   {
      super(rs);
   }   
   
   public String getLookupCode()
   {
      return String.valueOf(getSeqNo());   
   }

}
