/*
 * Checked exception that also keeps its message in public strMessage.
 */
package dm.ejb.common;

public class Warning extends Exception{

      public String strMessage;

      public Warning(String strMessage){    
        super(strMessage);
        this.strMessage = strMessage;
      }
}
