/*
 * Result holder for a stored procedure call. It keeps one return value, a return code and display
 * message that start as empty strings, and out-parameter values added in call order. The typed
 * getters cast that single return value, so the caller must ask for the type that was actually
 * stored.
 */
package dm.persist.common;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.sql.RowSet;

public class SPInfo extends DMInfo {

  private Object returnValue;
  private String returnCode = "";
  private String displayMessage = "";
  private ArrayList outParamVals;

  public SPInfo() {
    super();
  }

  public String getDisplayMessage() {
    return displayMessage;
  }

  public void setDisplayMessage(String s) {
    displayMessage = s;
  }

  public String getReturnCode() {
    return returnCode;
  }

  public void setReturnCode(String s) {
    returnCode = s;
  }

  public void setReturnValue(Object returnVal) {
    returnValue = returnVal;
  }

  public Object getReturnValue() {
    return returnValue;
  }

  public void addOutParamVal(Object param) {
    if (outParamVals == null) {
      outParamVals = new ArrayList();
    }
    outParamVals.add(param);
  }

  public Object[] getOutParamVals() {
    // Throws NullPointerException until addOutParamVal has been called at least once, because the
    // list is only created there.
    return outParamVals.toArray(new Object[0]);
  }

  public RowSet getRowSet() {
    return (RowSet) returnValue;
  }

  /**
   * Returns a java.sql.Date as it is and otherwise treats the value as a Timestamp, keeping its
   * milliseconds. Any other type throws ClassCastException, and null fails at getTime.
   */
  public Date getDate() {
    if (returnValue instanceof java.sql.Date)
      return (Date) returnValue;
    Timestamp ts = (Timestamp) returnValue;
    return new Date(ts.getTime());
  }

  public int getInt() {
    // Works for any Number subclass; a wider or fractional value is narrowed by intValue, so 3.9
    // becomes 3.
    return ((Number) returnValue).intValue();
  }

  public long getLong() {
    return ((Number) returnValue).longValue();
  }

  public double getDouble() {
    return ((Number) returnValue).doubleValue();
  }

  public String getString() {
    // Unlike the numeric getters, a null return value gives null here rather than an exception.
    if (returnValue == null){
      return null;
    }
    else {
      return returnValue.toString();
    }
  }

}
