package dm.common;

/**
 * Holds the daily-deposit message keys as string constants. The string value is the key, and the
 * constant name is only a Java handle. Several values reword their names:
 * DD_OR_TD_TYPE_MODULE_ALLOWED ends in "modules", and ERROR_DELETING_ACCT_DETAILS reads
 * "error.in.deleting...". Search by the value when tracing where a key comes from.
 */
public class ExCode$DailyDepEx {

	/**
	 * These are compile-time constants, so Java copies each value into every class that uses it.
	 * After changing a value, recompile all callers, or they keep the old string. Renaming a
	 * constant leaves its key unchanged.
	 */
	public static final String NO_PYGMY_CTRL = "no.pygmy.ctrl";
	public static final String ERROR_FETCH_INVENTORY = "error.fetch.inventory";
	public static final String ERROR_FETCH_AGENT = "error.fetch.agent";
	public static final String INVALID_AGENT = "invalid.agent";
	public static final String DETAILS_NOT_FOUND = "details.not.found";
	public static final String AGENT_IS_PROCESSED = "agent.is.processed";
	public static final String DD_OR_TD_TYPE_MODULE_ALLOWED = "dd.or.td.type.modules.allowed";
	public static final String DAILY_DEPOSIT_SCHEME_ALLOWED = "daily.deposit.scheme.allowed";
	public static final String ERROR_INSERTING_NEW_ACCT_DETAILS = "error.inserting.new.acct.details";
	public static final String DETAILS_ALREADY_EXISTS = "details.already.exists";
	public static final String ERROR_IN_CHECKING_IF_EXISTS = "error.in.checking.if.exists";
	public static final String ERROR_IN_FETCHING_AGENT_ACCT_DETAILS = "error.in.fetching.agent.acct.details";
	public static final String ERROR_DELETING_ACCT_DETAILS = "error.in.deleting.acct.details";
	public static final String ACCT_NO_NOT_BELONGS_TO_SELECTED_AGENT = "acct.no.belongs.to.selected.agent";
	public static final String ERROR_FETCHING_BOOK_DETAILS = "error.fetching.book.details";
	public static final String INVALID_BOOKNO_OR_NOT_ISSUED = "invalid.bookNo.or.not.issued";
	public static final String BOOK_DOESNOT_CONTAIN_RECEIPTNO = "book.doesnot.contain.receiptno";
	public static final String ERROR_FETCHING_RECEIPT_DETAILS = "error.fetching.receipt.details";
	public static final String RECEIPTNO_MARKED_LOST = "receiptno.marked.lost";
	public static final String ERROR_UPDATING_EXISTING_ACCT_DETAILS = "error.updating.acct.details";
	public static final String RECEIPTNO_ALREADY_ISSUED = "receiptno.already.issued";
	public static final String ERROR_IN_FETCHING_IF_INV_ISSUED = "error.in.fetch.if.inv.issued";
	public static final String INVALID_COLL_BRANCH = "invalid.coll.branch";
	public static final String ERROR_FETCHING_BRANCH_DETAILS = "error.fetching.branch.details";
	/**
	 * This is not the same key as ERROR_IN_UPDATING_PYGMYPARAMETER further down. The values differ
	 * ("error.updating.pygmy.parameter" and "error.in.updating.pygmyparameter"), so swapping one
	 * for the other changes the key a caller reports.
	 */
	public static final String ERROR_UPDATING_PYGMY_PARAMETER = "error.updating.pygmy.parameter";
	public static final String ERROR_FETCHING_EXISTING_AGENT_DETAILS = "error.fetching.existing.agent.details";
	public static final String AGENT_NOT_FOUND_IN_AGENTSMASTER = "agent.not.found.in.agentsmaster";
	public static final String AGENT_ALREADY_TERMINATED = "agent.already.terminated";
	public static final String ERROR_CHECKING_AGENT_IS_PROCESSED_OR_NOT = "error.checking.agent.processed.or.not";
	public static final String AGENT_ALREADY_EXISTS = "agent.already.exists";
	public static final String ERROR_CHECKING_AGENT_EXISTS_OR_NOT = "error.checking.agent.exixts.or.not";
	public static final String ERROR_INSERTING_NEW_AGENT = "error.inserting.new.agent";
	public static final String RECEIPT_NO_SHOULD_BE_BETWEEN = "receipt.no.should.be.between";
	public static final String RECEIPTS_NOT_ISSUED = "receipts.not.issued";
	public static final String ERROR_FETCHING_INVENTORY_DETAILS = "error.fetching.inventory.details";
	public static final String ERROR_CHECKING_AGENT_DETAILS = "error.checking.agent.details";
	public static final String AMOUNT_NOT_SAME_AS_TXN_AMT = "amount.not.same.as.txn.amt";
	public static final String ERROR_FETCHING_TXN_DETAILS = "error.fetching.txn.details";
	public static final String RECORDS_FOUND_IN_ACCT_WISE_DETAILS = "records.found.in.acct.wise.details";
	public static final String ERROR_DELETING_RECORD = "error.deleting.record";
	public static final String AGENT_EXISTS_AND_ALREADY_PROCESSED = "agent.exists.and.already.processed";
	public static final String ERROR_UPDATING_AGENTWISECOLLECTION = "error.updating.agentwisecollection";
	public static final String NEXT_INT_SHOULD_BE_GREATER_THAN_LAST_INT = "next.int.should.be.greater.than.last.int";
	public static final String ERROR_READING_DESCRIPTION = "error.reading.description";
	public static final String ERROR_IN_INSERTING_VALUES = "error.in.inserting.values";
	public static final String ERROR_IN_UPDATING_PYGMYPARAMETER = "error.in.updating.pygmyparameter";
	/**
	 * ACCT_IS_MATURED below holds a shorter, different value. The two are separate keys, not
	 * aliases of each other.
	 */
	public static final String ACCT_IS_MATURED_CANNOT_BE_TRANSACTED = "acct.is.matured.cannot.be.transacted";
	public static final String ERROR_IN_CHECKING_DUPLICATE_TXNNO = "error.in.checking.duplicate.txnno";
	public static final String DUPLICATE_TXNNO = "duplicate.txnno";
	public static final String ACCT_IS_MATURED = "acct.is.matured";
	public static final String TOTAL_COLLECTION_CANNOT_GREATER_THAN_AGENTS_COLLECTION = "total.collection.cannot.greater.than.agents.collection";
	public static final String INVENTORY_STATUS_IS_N_CANNOT_PROCEED = "inventory.status.is.n.cannot.proceed";
	/**
	 * The 10 appears only in the key text. Nothing in this class checks or enforces it.
	 */
	public static final String RECEIPTS_PER_BOOK_SHOULD_BE_IN_MULTIPLES_OF_10 = "receipts.per.book.should.be.in.multiples.of.10";
	public static final String BOOK_NO_TO_CAN_NOT_BE_LESS_THAN_BOOK_NO_FROM = "book.no.to.can.not.be.less.than.book.no.from";
	public static final String DUPLICATE_RECORDS_FOUND = "duplicate.records.found";
	public static final String NO_AGENTS_PRESENT_FOR_PROCESS = "no.agents.present.for.process";
	public static final String THIS_AGENT_CAN_NOT_BE_PROCESS_AS_COLLECTION_AMTS_ARE_NOT_SAME = "this.agent.can.not.be.process.as.collection.amts.are.not.same";
	public static final String INVALID_RECEIPT_NO = "invalid.receipt.no";
	public static final String INVALID_BOOK_NO_TO = "invalid.book.no.to";
	public static final String THIS_BOOK_IS_NOT_AVAILABLE_OR_ALREADY_ISSUED_TO_THE_AGENT = "this.book.is.not.available.or.already.issued.to.the.agent";
	public static final String THESE_RECEIPT_NOS_ARE_ALREADY_ISSUED_TO_THE_AGENT = "these.receipt.nos.are.already.issued.to.the.agent";
	public static final String COMMISSION_ALREADY_CALCULATED_FOR_THE_AGENT = "commission.already.calculated.for.the.agent";
	public static final String AGENT_COMMISSION_IS_ALREADY_APPLIED = "agent.commission.is.already.applied";
	public static final String NO_COMMISSION_IS_CALCULATED_FOR_ANY_AGENT = "no.commission.is.calculated.for.any.agent";
	public static final String RECEIPT_FROM_TO_ISSUED_TO_AGENT = "receipt.from.to.issued.to.agent";
	public static final String RECEIPT_NO_TO_CAN_NOT_BE_LESS_THAN_RECEIPT_NO_FROM = "receipt.no.to.can.not.be.less.than.receipt.no.from";
	public static final String THESE_RECEIPTS_ARE_NOT_ISSUED_TO_THE_AGENT_OR_ALREADY_MARKED_AS_LOST = "these.receipts.are.not.issued.to.the.agent.or.already.marked.as.lost";
	public static final String THESE_RECEIPT_NOS_ARE_NOT_AVAILABLE = "these.receipt.nos.are.not.available";
	public static final String THIS_BOOK_NO_IS_NOT_AVAILABLE_OR_ALREADY_MARKED_AS_LOST = "this.book.no.is.not.available.or.already.marked.as.lost";
	public static final String RECEIPT_NO_FROM_TO_MARKED_AS_LOST = "receipt.no.from.to.marked.as.lost";
	public static final String RECEIPT_TO_SHOULD_BE_LESS_THAN_OR_EQUAL_TO = "receipt.to.should.be.less.than.or.equal.to";
	public static final String ONE_OF_THE_RECEIPTS_FROM_TO_IS_PAID_OR_PENDING_FOR_AUTH = "one.of.the.receipts.from.to.is.paid.or.pending.for.auth";
	public static final String ONE_OF_THE_RECEIPT_NO_BETWEEN_ALREADY_MARKED_AS_LOST = "one.of.the.receipt.no.between.already.marked.as.lost";
	public static final String PLEASE_SELECT_DALIY_DEPOSIT_SCHEME = "please.select.daliy.deposit.scheme";
	public static final String AGENT_CODE_IS_INVALID = "agent.code.is.invalid";
	public static final String NO_DATA_PRESENT_FOR_ENTERED_MODULE_AND_AGENTCODE = "no.data.present.for.entered.module.and.agentcode";
	public static final String SCHEME_IS_DEACTIV = "scheme.is.deactiv";
	public static final String LAST_AGENT_IN_PYGMY_PARAMETER_SHOULD_DEFINED_FOR_USERS_BANK_BRANCH = "last.agent.in.pygmy.parameter.should.defined.users.bank.branch";
	public static final String DAILY_DEPOSIT_SCHEMES_NOT_ALLOWED = "daily.deposit.schemes.not.allowed";
	public static final String RECURRING_TYPE_SCHEMES_NOT_ALLOWED = "recurring.type.schemes.not.allowed";
	public static final String DEPOSIT_AMOUNT_LESS_THAN_AGENTS_MINIMUM_DEPOSIT_AMOUNT = "deposit.amount.less.than.agents.minimum.deposit.amount";
	public static final String INVALID_DEPOSIT_ACCOUNT_BRANCH = "invalid.deposit.account.branch";
	public static final String INVALID_EXISTING_ACCOUNT_BRANCH = "invalid.existing.account.branch";
	public static final String ONLY_TD_DD_TYPE_ACCOUNTS_ALLOWED_TO_BE_ENTERED_DEPOSIT_ACCOUNT = "only.td.dd.type.accounts.allowed.to.be.entered.deposit.account";
	public static final String ONLY_DD_TYPE_ACCOUNTS_ALLOWED_ENTERED_AGENT_EXISTING_ACCOUNT = "only.dd.type.accounts.allowed.entered.agent.existing.account";
	public static final String PRINCIPLE_AMOUNT_IS_LESS_THAN_SECURITY_DEPOSIT = "principle.amount.is.less.than.security.deposit";
	public static final String MINIMUM_NUMBER_OF_GUARANTOR_REQUIRED_IS = "minimum.number.of.guarantor.required.is";
	public static final String SHARE_AFM_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "share.afm.date.cannot.greater.than.current.date";
	public static final String PYGMY_ACCOUNT_BAL_ENTRY_FOR_MODULE_AND_SCHEME = "pygmy.account.bal.entry.for.module.and.scheme";
	public static final String OT_TYPE_ACCOUNT_CANNOT_BE_OPENED_MODFIY_PLEASE_USE_MASTER_MAINTENANCE = "ot.type.account.cannot.be.please.use.master.maintenance";
	public static final String ONLY_PYGMY_ACCOUNTS_ARE_ALLOWED_TO_OPEN_MODIFY_HERE = "only.pygmy.accounts.are.allowed.to.open.modify.here";
	public static final String ACCOUNT_HOLDER_CANNOT_BE_MINOR_FOR_DL = "account.holder.cannot.be.minor.for.dl";
	public static final String INTRODUCER_ACCOUNT_CANNOT_BE_OF_TYPE_OT = "introducer.account.cannot.be.of.type.ot";
	public static final String ENTER_ATLEAST_ONE_LIEN_DETAIL_FOR_ACCOUNT = "enter.atleast.one.lien.detail.for.account";
	public static final String NOMINEE_CUSTID_NOT_SAME_AS_ACCOT_HOLDER_CUSTID = "nominee.custid.not.same.as.accot.holder.custid";
	public static final String GUARDIAN_CUSTID_SHOULD_NOT_SAME_AS_ACCT_HOLDER_CUSTID = "guardian.custid.should.not.same.as.acct.holder.custid";
	public static final String JOINTHOLDER_IS_NOT_MINOR = "jointholder.is.not.minor";
	public static final String JOINTHOLDER_CUSTID_NOT_SAME_AS_ACCT_HOLDER_CUSTID = "jointholder.custid.not.same.as.acct.holder.custid";
	public static final String JOINTHOLDER_CUSTID_AND_GUARDIAN_CUSTID_CANNOT_BE_SAME = "jointholder.custid.and.guardian.custid.cannot.be.same";
	public static final String CUST_TYPE_ORG_CANNOT_BE_MARKED_AS_MINOR = "cust.type.org.cannot.be.marked.as.minor";
	public static final String ERROR_IN_TD_ACCOUNT_OPENING = "error.in.td.account.opening";
	public static final String CUST_IS_CANVASS_TYPE_PLEASE_USE_CANVASS_CUSTOMER_OPTION = "cust.is.canvass.type.please.use.canvass.customer.option";
	public static final String INTRODUCER_ACCOUNT_NOT_LIVE = "introducer.account.not.live";
	public static final String ADD_ATLEAST_ONE_JOINTHOLDER = "add.atleast.one.jointholder";
	public static final String COURT_ORDER_DATE_CANNOT_BE_GREATER_THAN_OR_EQUAL_TO_CURRENT_DAY = "court.order.date.cannot.be.greater.than.or.equal.to.current.day";	
	
	/**
	 * INVALID_KEY shares its name with ExCode$LoggerEx.INVALID_KEY but not its value
	 * ("invalid.key" and "logger.invalid.key"). If both are static-imported, using the bare name
	 * will not compile, so qualify it with its class.
	 */
	public static final String INVALID_KEY = "invalid.key";	
	public static final String DOES_NOT_EXIST = "does.not.exist";	
	public static final String NO_BOOK_IS_ISSUED_TO_THIS_AGENT = "no.book.is.issued.to.this.agent";	
	/**
	 * These two keys carry no bound of their own. Any limit being compared against is not part of
	 * the string.
	 */
	public static final String CAN_NOT_BE_LESS_THEN = "can.not.be.less.then";	
	public static final String CAN_NOT_BE_GREATER_THEN = "can.not.be.greater.then";	
	public static final String PIGMY_COLL_FOR_THIS_ACCT_IS_YET_NOT_PROCESSED = "pigmy.coll.for.this.acct.is.yet.not.processed";	
	
	/**
	 * The constructor only stores this. None of the constants depend on it, so they can be read as
	 * ExCode$DailyDepEx.NAME without creating an instance.
	 */
	private final ExCode exCode;
	
	/**
	 * Keeps the reference exactly as passed, with no null check.
	 */
	public ExCode$DailyDepEx(ExCode exCode) {
		this.exCode = exCode;
	}

}
