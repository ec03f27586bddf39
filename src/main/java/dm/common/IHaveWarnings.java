package dm.common;

import java.io.Serializable;

/**
    Provides for the inclusion of warning messages. A service may use this interface to 
    notify soft warnings. Clients may use this interface to log these.
*/
public interface IHaveWarnings extends Serializable
{
    /** Return any warnings associated with this service call. Always returns an array (even if empty).*/
    public String[] getWarnings();
    /** Add a warning message*/
    public void addWarning(String warning, String busKey);
    /** Add a warning message*/
    public void addWarning(String warning);
    /** Return true if this instance has warnings*/
    public boolean hasWarnings();
    /** Clear warnings list*/
    public void clearWarnings();
}
