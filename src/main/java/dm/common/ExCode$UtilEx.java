package dm.common;

/**
		Util error message keys
*/
public class ExCode$UtilEx
{
	/**
	 * Each value is a lookup key, not display text. Renaming a value separates it from any entry
	 * already stored under the old string.
	 */
	public static final String ERROR_OBTAINING_LOCK = "error.obtaining.lock";
	public static final String ERROR_RELEASING_LOCK = "error.releasing.lock";
	public static final String OBTAIN_LOCK_FAILED = "obtain.lock.failed";
	public static final String OBTAIN_LOCK_FAILED_1PARAM = "obtain.lock.failed.1param";
	public static final String OBTAIN_LOCK_FAILED_2PARAM = "obtain.lock.failed.2param";
	public static final String POPULATE_ROWSET_FAILED = "populate.rowset.failed";
	public static final String METHOD_INVOKE_FAILED = "method.invoke.failed";
	public static final String PO_INSTANTIATE_FAILED = "po.instantiate.failed";
	public static final String EXPECTING_1PARAM_FOR_SETTER = "expecting.1param.for.setter";
	public static final String MALFORMED_UPDATE = "malformed.update";
	public static final String MALFORMED_DELETE = "malformed.delete";
	
	public static final String PROC_CALL_EXCEPTION = "proc.call.exception";
	public static final String PROC_FAILED_W_REASON = "proc.failed.with.reason";
	public static final String FUNC_CALL_EXCEPTION = "func.call.exception";
	
    public static final String INCORRECT_TYPE_IN_DM_LIST = "incorrect.type.in.dm.list";
    public static final String NO_META_INFO_FOR = "no.meta.info.for";
    
    public static final String ERROR_READING_ENV = "error.reading.env";
    public static final String JBOSS_HOME_NOT_SET = "jboss.home.not.set";
    
    public static final String MUST_SPECIFY_TRANS_TYPE = "must.specify.trans.type";
    public static final String NOT_FOUND_XML_FILE = "not.found.xml.file";
    public static final String UNKNOWN_COMPAREWITH = "unknown.comparewith";
    public static final String ERROR_CONVERTING_DECODE = "error.converting.decode"; 

    public static final String UNABLE_TO_CREATE_ZIPFILE = "unable.to.create.zipfile";
    
    public static final String PROCEDURE_NAME_NOT_FOUND_IN_XML = "procedure.name.not.found.in.xml";
    
	public static final String DEFINE_TYPE_OF_MODE_IN_XML_FILE = "define.type.of.mode.in.xml.file";	
    
	public static final String NO_FILES_WHERE_DOWNLOADED = "no.files.where.downloaded";
	public static final String ERROR_WHILE_DELETING_FILE = "error.while.deleting.file";
	/**
	 * The key ends in "amt" although the constant name spells out AMOUNT. Anything matching on the
	 * text must use the value.
	 */
	public static final String ACTUAL_CHARGE_CANNOT_BE_GREATER_THAN_INSTRUMENT_AMOUNT = "actual.charge.cannot.be.greater.than.instrument.amt";
	
    public static final String INPUT_USER_AND_LOGIN_USER_CAN_NOT_BE_SAME = "input.user.and.login.user.can.not.be.same";
	
	private final ExCode exCode;
	/**
	 * Instances are bound to one ExCode. The keys are static constants, so callers can read them
	 * without an instance.
	 */
	public ExCode$UtilEx(ExCode exCode) {this.exCode = exCode;}	
}
