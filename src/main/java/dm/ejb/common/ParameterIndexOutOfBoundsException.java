package dm.ejb.common;

import java.sql.SQLException;

/**
 * Extends SQLException, so any catch of SQLException also catches this.
 */
public class ParameterIndexOutOfBoundsException extends SQLException{

      /**
            Constructs a ParameterIndexOutOfBoundsException with no message.
      */

      public ParameterIndexOutOfBoundsException(){
            // Message and SQL state stay null.
            super();
      }

      /**
         Constructs a ParameterIndexOutOfBoundsException with the message provided.
         @param msg is the message that describes the exception.
      */
      public ParameterIndexOutOfBoundsException(String msg){
            super(msg);
      }
}
