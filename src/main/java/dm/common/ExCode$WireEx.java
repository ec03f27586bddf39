package dm.common;

/**
		 Wire error message keys
*/
public class ExCode$WireEx
{

	public static final String ERROR_UPDATING_WIRETDCLASSIFY_DETAILS = "error.updating.wiretdclassify.details"; 
	public static final String ERROR_INSERTING_WIRETDCLASSIFY_DETAILS = "error.inserting.wiretdclassify.details";
	public static final String ERROR_DELETING_WIRETDCLASSIFY_DETAILS = "error.deleting.wiretdclassify.details"; 
	/**
	 * This key, "invalid.wire.code", is different from "invalid.wirecode" further down. The two
	 * resolve separately.
	 */
	public static final String INVALID_WIRE_CODE = "invalid.wire.code"; 
	public static final String ERROR_IN_FETCHING_WIREMASTER = "error.in.fetching.wiremaster";
	public static final String ERROR_IN_FETCHING_TEMPLATEMASTER = "error.in.fetching.templatemaster";
	public static final String ERROR_IN_FETCHING_WIRETDCLASSIFY = "error.in.fetching.wiretdclassify";
	public static final String ENTERED_PERIODGREATER_AND_PERIODTO_VALUES_ALREADY_EXIST = "entered.periodgreater.and.periodto.values.already.exist";
    public static final String ERROR_UPDATING_WIREMASTER_DETAILS = "error.updating.wiremaster.details";
    public static final String ERROR_INSERTING_WIREMASTER_DETAILS = "error.inserting.wiremaster.details";
    public static final String ERROR_DELETING_WIREMASTER_DETAILS = "error.deleting.wiremaster.details";
    public static final String NO_WIRES_CTRL = "no.wires.ctrl";
    public static final String ERROR_UPDATING_TEMPLATEMASTER_DETAILS = "error.updating.templatemaster.details";
	public static final String ERROR_INSERTING_TEMPLATEMASTER_DETAILS = "error.inserting.templatemaster.details";
    public static final String ERROR_DELETING_TEMPLATEMASTER_DETAILS = "error.deleting.templatemaster.details";
    public static final String INVALID_BRANCH = "invalid.branch";
    /**
     * The name says BRANCHMASTER, but the key is "error.in.fetching.branch". Lookups go by the
     * key.
     */
    public static final String ERROR_IN_FETCHING_BRANCHMASTER = "error.in.fetching.branch";
    public static final String RECORD_NOT_FOUND_IN_TEMPLATEMASTER = "record.not.found.in.templatemaster";
    public static final String WIRE_CODE_ALREADY_LINKED_BY_ANOTHER_WIRE_CODE = "wire.code.already.linked.by.another.wire.code";
    public static final String NO_RECORD_FOUND_FOR_ENTERED_TEMPLATEID = "no.record.found.for.entered.template.id";
    public static final String INVALID_TEMPLATEID = "invalid.template.id";
    /**
     * The key shortens the name to "as.of".
     */
    public static final String WIRE_CODE_CANNOT_BE_LINKED_AS_IT_IS_OF_AGGREGATE_TYPE = "wire.code.cannot.be.linked.as.of.aggregate.type";
    /**
     * The key carries an extra suffix, "of.wire.linked.code", that is not in the name.
     */
    public static final String ASSET_LIABILITY_SHOULD_BE_DIFFERENT = "asset.liability.should.be.different.of.wire.linked.code";
    public static final String RECORD_EXISTS_FOR_ASSET_CODE_AND_LIABILITY_CODE = "record.exists.for.asset.code.and.liability.code";
    /**
     * The key is prefixed with "entered." and is different from ENTERED_WIRE_CODE_ALREADY_LINKED
     * below.
     */
    public static final String WIRE_CODE_LINKED_FOR_ASSET = "entered.wire.code.already.linked.for.asset";
    public static final String INVALID_LINKED_WIRE_CODE = "invalid.linked.wire.code";
    public static final String WIRECODE_ALREADY_EXISTS = "wirecode.already.exists"; 
    public static final String WIREFORGL_ALREADY_EXISTS = "wireforgl.already.exists";
    public static final String CODE_NOT_DEFINED_FOR_ENTERED_SCHEMEWISE_GROUP_OPTION = "code.not.defined.for.entered.schemewise.grouping.option";
    public static final String AGGR_WIRES_TRUE_NOT_ALLOWED_TO_LINK = "aggr.wires.true.not.allowed.to.link";
    public static final String MORE_THAN_THREE_WIRE_SCAN_RECS_NOT_ALLOWED = "more.than.three.wire.scan.recs.not.allowed";
    public static final String ENTER_ATLEAST_ONE_REC_FOR_GROUPING = "enter.atleast.one.rec.for.grouping";
    /**
     * The name ends in T0 (zero), while the key spells "to".
     */
    public static final String THIS_IS_THE_LAST_RECORD_DO_YOU_REALLY_WANT_T0_DELETE_IT = "this.is.the.last.record.do.you.really.want.to.delete.it";
    public static final String WIRE_CODE_AND_LINKED_WIRE_CODE_SHOULD_NOT_BE_SAME = "wire.code.and.linked.wire.code.should.not.be.same";
    /**
     * The key contains an upper-case C ("wireCode"). Property keys are case-sensitive, so the
     * stored entry must match exactly.
     */
    public static final String ONLY_AGGREGATE_WIRECODE_ALLOWED = "only.aggregate.wireCode.allowed";
    public static final String PERIOD_GREATER_CAN_NOT_BE_GREATER_OR_EQUAL_TO_PERIOD_UPTO = "period.greater.can.not.be.greater.or.equal.to.period.upto";
    public static final String INVALID_WIRECODE = "invalid.wirecode";
    public static final String LINKED_WIRE_CODE_MUST_BE_OF_TYPE ="linked.wire.code.must.be.of.type" ;
    public static final String WIREFORAC_ALREADY_EXISTS ="wireforac.already.exists" ;
	/**
	 * This key is a prefix of the one in WIRE_CODE_LINKED_FOR_ASSET but is a separate key.
	 */
	public static final String ENTERED_WIRE_CODE_ALREADY_LINKED ="entered.wire.code.already.linked" ;
	
	private final ExCode exCode;
	public ExCode$WireEx(ExCode exCode) {this.exCode = exCode;}
	
}
