package dm.ejb.utils;

import java.io.Serializable;

public class ErrorCode implements Serializable
{
public int intErrorCode;
public String strErrorMsg;

public void ErrorCode()
{
}
/**
 * String Representation of the class ErrorCode
 * @return String
 */
public String toString()
{
    // Fields print as they are; a null message shows as "null".
    return ("ErrorCode  "+intErrorCode+"  ErrorMessage  "+strErrorMsg);
}
}
