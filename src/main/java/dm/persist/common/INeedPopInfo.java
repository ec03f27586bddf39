package dm.persist.common;

/**
 * if any application page needs any pop up to select some value for any field item and needs to set values to some
 * other field items with that pop up return then that object will be instance of INeedPopInfo. Pop up calling page
 * must first set values for code field and desc field. these fields represent popup page fields. Then when it will
 * return it will return values for code field and desc field see INeedPopInfo interface.
 *
 */
public interface INeedPopInfo
{

    /**
     * key for the code field name
     */
    public final static String CODE_FIELD_NAME_KEY = "cfname";

    /**
     * key for the desc field name
     */
    public final static String DESC_FIELD_NAME_KEY = "dfname";

    /**
     * if the object needs pop up information to be returned to some caller then this will serve as the indication of that.
     * caller name will be name of some action or controller class
     * @return name of the controller method for calling action or controller class name
     */
    public String getCallerName();

    /**
     * called by popup controller to get the field name for which popup is needed
     * @return the field name
     */
    public String getCodeFieldName();

    /**
     * called by popup controller to get the desc field name for which popup is needed
     * @return the field name
     */
    public String getDescFieldName();

    /**
     * if the object needs pop up information to be returned to some caller then this will serve as the indication of that.
     * @param callerName use the name of the controller method for calling action
     */
    public void setCallerName( String callerName );

    /**
     * if the object needs pop up information to be returned to some caller then this will serve as the indication of that.
     * set the code field name for which popup is needed
     * @param codeFieldName
     */
    public void setCodeFieldName( String codeFieldName );

    /**
     * if the object needs pop up information to be returned to some caller then this will serve as the indication of that.
     * set the desc field name for which popup is needed
     * @param descFieldName
     */
    public void setDescFieldName( String descFieldName );

    /**
     * Title for the popup page. The caller sets it along with the code and desc field names before
     * the popup opens.
     */
    public String getPopTitle();

    public void setPopTitle( String title );

    /**
     * Column headings shown on the popup. These are separate from the code and desc field names,
     * which name the fields that receive the returned values.
     */
    public String getCodeFieldHeader();

    /**
     * The argument is a header label, not a field name. It is read back through
     * getCodeFieldHeader, not getCodeFieldName.
     */
    public void setCodeFieldHeader( String codeFieldName );

    public String getDescFieldHeader();

    /**
     * The argument is a header label and is read back through getDescFieldHeader, not
     * getDescFieldName.
     */
    public void setDescFieldHeader( String descFieldName );

}
