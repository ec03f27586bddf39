package dm.common;

/**
 * Report Related Exceptions
 */
public class ExCode$ReportEx{
	/**
	 * These values are compile-time constants, so every class using one holds a copy. After
	 * editing a value, recompile all users or they keep the old text. No two values in this class
	 * are equal; keep new ones distinct so a value names one constant.
	 */
	public static final String INVALID_XML_FILE = "invalid.xml.file";
	public static final String NOT_FOUND_PASSBOOK = "not.found.passbook";
	public static final String PAGE_SETUP_ATTRIB = "page.setup.attrib";
	public static final String FILE_CREATION_FAIL = "file.creation.fail";
	public static final String NOT_FOUND_XML = "not.found.xml";
	public static final String ERROR_FETCH_JOINTHOLDER = "error.fetch.jointholder";
	public static final String ERROR_FETCH_TRANSACTION = "error.fetch.transaction";
	public static final String ERROR_FETCH_TXNHISTORY = "error.fetch.txnhistory";

	public static final String NOT_LOCATE_PRINT_SERVICE = "not.locate.print.service";
	public static final String PRINTER_NOT_SUPPORT_FORMAT = "printer.not.support.format";
	/**
	 * This key has no report segment, so its text alone does not show it belongs to this group.
	 */
	public static final String FILE_NOT_FOUND = "file.not.found";
	public static final String UNABLE_TO_PRINT_FILE = "unable.to.print.file";
	public static final String ERROR_WHILE_PRINTING = "error.while.printing";
  public static final String UNABLE_TO_READ_FILE = "unable.to.read.file";
  public static final String UNABLE_TO_CREATE_TEMP_DIR = "unable.to.create.temp.dir";
  public static final String INVALID_PAGE_RANGE = "invalid.page.range";

	public static final String NOT_MATCH_REPORTENGINE_DATE = "not.match.reportengine.date";
	public static final String NO_REPORT_BRANCH_PARAM = "no.report.branch.param";
	public static final String NO_VALID_PARAMETER = "no.valid.parameter";
	public static final String DEFINE_PROCEDURE = "define.procedure";
	public static final String DEFINE_USINGPARAM = "define.usingparam";
	public static final String REPORT_NAME_NOT_FOUND = "report.name.not.found";
	public static final String ERROR_WHILE_CREATING_TEXT_FILE = "error.while.creating.text.file";
	public static final String ERROR_WHILE_CREATING_FILE = "error.while.creating.file";
	public static final String REPORT_NOT_FOUND_IN_PROCEDURE = "report.not.found.in.procedure";
	public static final String CANNOT_GREATER_THAN_CURRENT_DATE = "cannot.greater.than.current.date";
	public static final String LABELS_OF_INPUT_PARAM_DOES_NOT_MATCHES = "labels.of.input.param.does.not.matches";
	public static final String DATE_NOT_AVAILABLE = "date.not.available";
    public static final String FROM_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="fromdate.should.be.greater.than.current.date";
    /**
     * The key text ties the from and to dates to a largest allowed gap. The gap itself is not part
     * of the key.
     */
    public static final String DIFFERENCE_BETWEEN_FROM_DATE_AND_TO_DATE_SHOULD_NOT_BE_GREATER="difference.between.fromdate.and.todate.should.not.be.greater";

    /**
     * Report name, serial number and report type each have their own uniqueness key, so a message
     * can name the field that repeated.
     */
    public static final String REPORT_NAME_MUST_BE_UNIQUE = "report.name.must.be.unique";
    public static final String SERIAL_NO_MUST_BE_UNIQUE = "serial.no.must.be.unique";
	public static final String REPORT_TYPE_MUST_BE_UNIQUE = "report.type.must.be.unique";
    public static final String REPORT_TYPE_NOT_SUPPORT = "report.type.not.support";
    public static final String REPORT_IS_UNDEFINED = "report.is.undefined";

	public static final String INTEREST_PROVISION_IS_NOT_APPLICABLE_FOR_THIS_SCHEME = "interest.provision.is.not.applicable.for.this.scheme";
	public static final String PLEASE_SET_UPDATE_TD_INTEREST_PAYABLE = "please.set.update.td.interest.payable";
	public static final String PLEASE_SET_POST_INT_TO_ACCOUNT = "please.set.post.int.to.account";
	public static final String RECORDS_NOT_FOUND_IN_THE_ENTERED_RANGE = "records.not.found.in.the.entered.range";

	public static final String EXCEPTION_IN_REPPRINTPDF_WHILE_CONVERTING_TO_PDF = "exception.in.repprintpdf.while.converting.to.pdf";
	public static final String NO_RECORD_FOUND_FOR_REPORT = "no.record.found.for.report";
	public static final String EXCEPTION_IN_REPORT_SCREEN = "exception.in.report.screen";
	/**
	 * The value is spelled fething. Code matching this key must use that exact text.
	 */
	public static final String ERROR_IN_FETCH_FILE_NAME = "error.fething.file.name";

	private final ExCode exCode;

	public ExCode$ReportEx(ExCode exCode){
		this.exCode = exCode;
	}
}
