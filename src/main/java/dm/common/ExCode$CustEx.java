package dm.common;

/**
 * Message keys for customer, signature, locker and related checks, held as string constants. The
 * key is the dotted text in quotes, and callers pass that text rather than the constant name. Each
 * field is static final and set from a literal, so Java treats it as a compile-time constant and
 * copies the text into every class that reads it. After editing a value, recompile those classes,
 * or they keep the old text.
 */
public class ExCode$CustEx {
		 private final ExCode exCode;
		    /**
		     * The ExCode passed in is stored as given, with no null check. The constants below are
		     * static, so reading them needs neither an instance of this class nor an ExCode.
		     */
		    public ExCode$CustEx(ExCode exCode) {
		        this.exCode = exCode;
		    }
		 
	    /**
	     * Renaming a constant leaves its key untouched. Editing the quoted text changes the key
	     * itself, so text kept anywhere under the old key stops matching. Several keys below do
	     * not follow their constant names, so search by the quoted value when tracing a key.
	     */
	    public static final String INVALID_CUST_ID  = "invalid.cust.id";
	    public static final String N0_CUST_DETAILS_USE_CUST_ENTRY = "no.cust.details.use.cust.entry";
	    public static final String PAN_NO_NOT_FOUND_USE_CUST_MODIFY_OPTION = "pan.no.not.found.use.cust.modify.option";
	    public static final String ERROR_IN_FETCHING_CUST_DETAILS = "error.in.fetching.cust.details";
	    public static final String CUST_STATUS_NOT_PRESENT = "cust.status.not.present";
	    public static final String CUST_IS_UNUSABLE = "cust.is.unusable";
	    public static final String CUST_IS_PENDING_FOR_AUTH = "cust.is.pending.for.auth";
	    public static final String CUST_IS_DEAD = "cust.is.dead";
	    public static final String CANNOT_CREATE_NEW_CUST_CUSTDTLENTRYNOW_FLAG_IS_N = "cannot.create.new.cust.custdtlentrynow.flag.is.n";
	    public static final String CANVASSED_CUST_NOT_AUTHORISED = "canvassed.cust.not.authorised";
	    public static final String CANVASSED_CUST_DOESNOT_EXIST = "canvassed.cust.doesnot.exist";
	    public static final String ERROR_IN_INSERTING_CUST_DETAILS = "error.in.inserting.cust.details";
	    public static final String ERROR_IN_INSERTING_CUSTOMERNEW = "error.in.inserting.customernew";
	    public static final String SIGN_UPLOAD_FAILED = "sign.upload.failed";
	    public static final String SIGN_NOT_FOUND_ON_PATH = "sign.not.found.on.path";
	    public static final String SIGNATURE_NOT_UPLOAD_FOR_OT_TYPE_MODULE = "signature.not.upload.for.ot.type.module";
	    public static final String NO_INSERT_IN_SIGNMAST = "no.insert.in.signmast";
	    public static final String NEXT_SRL_NO_NOT_GENERATED = "next.srl.no.not.generated";
	    public static final String ERROR_WHILE_UPDATING_BLOB = "error.while.updating.blob";
	    public static final String IMAGE_UPLOAD_FAILED = "image.upload.failed";
	    public static final String SERVLET_CREATION_FAILED = "servlet.creation.failed";
	    public static final String CAN_NOT_VIEW_SIGN_WITHOUT_AUTH = "can.not.view.sign.without.auth";
	    public static final String SIGNATURE_ALREADY_AUTHORISED = "signature.already.authorised";
	    public static final String SIGNATURE_NOT_AVAILABLE_FOR_THIS_ACCOUNT = "signature.not.available.for.this.account";
	    public static final String ERROR_IN_FETCHING_FRAUD_CUST = "error.in.fetching.fraud.cust";
	    public static final String ERROR_IN_INSERTING_FRAUD_CUST = "error.in.inserting.fraud.cust";
	    public static final String ERROR_IN_UPDATING_FRAUD_CUST = "error.in.updating.fraud.cust";
	    public static final String ERROR_IN_DELETE_FRAUD_CUST = "error.in.delete.fraud.cust";
	    public static final String ERROR_IN_INSERTING_CUSTOMERASSETS = "error.in.inserting.customerassets";
	    public static final String ERROR_IN_FATCH_LOCKERNUMBER = "error.in.fatch.lockernumber";
	    public static final String LOCKER_IS_RESERVE = "locker.is.reserve";
	    public static final String ERROR_IN_CUST_CONTACT_DELETE = "error.in.cust.contact.delete";
	    public static final String NEW_CUST_NOT_ALLOWED = "new.cust.not.allowed";
	    public static final String CUST_IS_NOT_ALLOWED_FOR_JOINTHOLDER = "cust.is.not.allowed.for.jointholder";
	    public static final String NO_MISCODES_DEFINED = "no.miscodes.defined";
	    public static final String NO_TDS_DETAILS = "no.tds.details";
	    public static final String MIS_NOT_APPLICABLE = "mis.not.applicable";
	    /**
	     * The key is missubcode.not.exist, which is shorter than the constant name and shaped
	     * unlike the key of MISCODE_DOES_NOT_EXIST on the next line.
	     */
	    public static final String MISSUBCODE_DOES_NOT_EXIST = "missubcode.not.exist";
	    public static final String MISCODE_DOES_NOT_EXIST = "mis.code.does.not.exist";
	    public static final String MIS_NOT_LINKED_TO_SCHEME = "mis.not.linked.to.scheme";
	    public static final String DEBIT_AC_NOT_ALLOW = "debit.ac.not.allow";
	    public static final String NO_CUST_CTRL = "no.cust.ctrl";
	    public static final String CUST_NOT_FOUND = "cust.not.found";
	    public static final String LOOKUPIDENTIFIER_NOT_AVAILABLE = "lookupidentifier.not.available";
	    public static final String CUST_ALREADY_EXIST_JOINT_HOLDER_TO_LOCKER = "cust.already.exist.joint.holder.to.locker";
	    public static final String LOCKER_HOLDER_NOT_JOINT_HOLDER = "locker.holder.not.joint.holder";
	    public static final String LOCKER_NOT_IMPLIMENTED = "locker.not.implimented";
	    public static final String NO_MORE_THAN_SPECIFIED_JOINT_HOLDER = "no.more.than.specified.joint.holder";
	    public static final String LOCKER_SYSTEM_PARAMETERS_NOT_DEFINED = "locker.system.parameters.not.defined";
	    /**
	     * Names only a birth date later than today.
	     * DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE also rejects today itself,
	     * so the two are not interchangeable. The key spells greater where the name spells GRATER.
	     */
	    public static final String DOB_NOT_GRATER_TODAY = "dob.not.greater.today";
	    public static final String SPECIFY_TYPE_OF_BUSINESS = "specify.type.of.business";
	    public static final String CUST_NAME_NOT_NUM = "cust.name.not.num";
	    public static final String MINIMUM_GUARANTORS_REQUIRED = "minimum.guarantors.required";
	    /**
	     * The key spells guaranter and uses the word details, while the name says GUARANTORS. Keep
	     * the quoted text exactly as written.
	     */
	    public static final String PLEASE_ENTER_GUARANTORS_DETAILS = "please.enter.guaranter.details";
	    /**
	     * Together with MARRIAGE_ANNIVERSARY_NOT_LESS_DOB, bounds the anniversary between the date
	     * of birth and today, with both ends allowed as the keys are worded.
	     */
	    public static final String MARRIAGE_ANNIVERSARY_NOT_GRATER_TODAY = "marriage.anniversary.not.grater.today";
	    public static final String MARRIAGE_ANNIVERSARY_NOT_LESS_DOB = "marriage.anniversary.not.less.dob";
	    public static final String NUM_OF_DEPENDANTS = "num.of.dependants";
	    public static final String FILL_PERSONAL_DETAILS_FIRST = "fill.personal.details.first";
	    public static final String DEPENDENT_NOT_ADD = "dependent.not.add";
	    public static final String NO_MORE_DEPENDENTS_ALLOW = "no.more.dependents.allow";
	    public static final String CONTINUE_WITHOUT_SAVE = "continue.without.save";
	    /**
	     * Together with LOAN_EXP_YEAR_NOT_LESS_CURR_YEAR, the current year passes both checks. A
	     * purchase year may be at most the current year, and a loan expiry year at least the
	     * current year.
	     */
	    public static final String PURCHASE_YEAR_NOT_GREATER_CURR_YEAR = "purchase.year.not.greater.curr.year";
	    public static final String DEL_CURR_VALUES = "del.curr.values";
	    public static final String LOAN_EXP_YEAR_NOT_LESS_CURR_YEAR = "loan.exp.year.not.less.curr.year";
	    public static final String APPLIED_DT_NOT_GREATER_TODAY = "applied.dt.not.greater.today";
	    public static final String FILL_DETAIL_OF_DEPENDANTS = "fill.detail.of.dependants";
	    public static final String SPOUSE_NAME_NOT_NUM = "spouse.name.not.num";
	    public static final String DEPENDANT_NAME_NOT_NUM = "dependant.name.not.num";
	    public static final String RECORD_NOT_FOUND_IN_LOCKER_RATES_MASTER = "record.not.found.in.locker.rates.master";
	    /**
	     * Names only a birth date after the current date. A birth date equal to today is covered
	     * by DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE instead.
	     */
	    public static final String CUST_BIRTHDATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE ="cust.birthdate.cannot.be.greater.than.current.date";
	    public static final String LOCKER_IS_NOT_RENTED = "locker.is.not.rented";
	    public static final String LOCKER_IS_NOT_HIRED_AND_AUTHORISED = "locker.is.not.hired.and.authorised";
	    public static final String PHONE_NUM_NOT_CONTAIN_ALPHABETS = "phone.num.not.contain.alphabets";
	    public static final String INVALID_PHONE_NUM = "invalid.phone.num";
	    public static final String INVALID_EMAIL_ENTER_VALID_EMAIL = "invalid.email.enter.valid.email";
	    public static final String FILL_ADDR = "fill.addr";
	    public static final String FILL_CORRES_ADDR = "fill.corres.addr";
	    /**
	     * The key says than where the constant name says THEN.
	     */
	    public static final String NUM_OF_DEPENDENT_NOT_LESS_THEN_ALREADY_ADD = "num.of.dependent.not.less.than.already.add";
	    public static final String FILL_TD_ACCT_DETAIL = "fill.td.acct.detail";
	    public static final String NAME_EXIST_IN_FRAUD_LIST = "name.exist.in.fraud.list";
	    public static final String SI_ACCT_CUST_IS_NOT_SAME_AS_ACCT_CUST = "si.acct.cust.is.not.same.as.acct.cust";
	    /**
	     * The parentheses and the characters @ & . - inside them are part of the key text and must
	     * be kept character for character. As worded, those four are the only special characters
	     * the key permits.
	     */
	    public static final String ONLY_THESE_CHARACTERS_ALLOWED = "except.(@&.-).other.special.chars.not.allowed";
	    public static final String FILL_CONTACT_INFO = "fill.contact.information";
	    public static final String NO_CONTACT_DETAILS_AVAILABLE = "no.contact.details.available";
	    public static final String ENTERED_BIRTH_DATE_IS_NOT_A_VALID_DATE_FOR = "entered.birth.date.is.not.a.valid.date.for";
	    public static final String CANVASSED_CUST_IS_DEAD = "canvassed.cust.is.dead";
	    public static final String CANVASSED_CUST_STATUS_NOT_PRESENT = "canvassed.cust.status.not.present";
	    public static final String CANVASSED_CUST_IS_UNUSABLE = "canvassed.cust.is.unusable";
	    /**
	     * Rejects a birth date on or after the current date, so a birth date of today fails here.
	     * CUST_BIRTHDATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE does not cover that case.
	     */
	    public static final String DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE = "date.of.birth.can.not.be.greater.than.and.equal.to.current.date";
	    public static final String LOCKER_TYPE_IS_NOT_AVAILABLE = "locker.type.is.not.available";
	    public static final String LOCKER_IS_SURRENDERED_BUT_NOT_AVAILABLE = "locker.is.surrendered.but.not.available";
	    public static final String LOCKER_NO_IS_NOT_AVAILABLE = "locker.no.is.not.available";
	    public static final String THIS_CUSTOMER_IS_PENDING_FOR_AUTHORISATION_CANNOT_BE_DELETED = "this.customer.is.pending.for.authorisation.cannot.be.deleted";
	    public static final String THIS_CUSTOMER_IS_ALREADY_DEATH_MARKED_CANNOT_BE_DELETED = "this.customer.is.already.death.marked.cannot.be.deleted";
	    public static final String THIS_CUSTOMER_IS_ALREADY_UNUSABLE_CANNOT_BE_DELETED = "this.customer.is.already.unusable.cannot.be.deleted";
	    public static final String CUSTOMER_ALREADY_AUTHORIZED = "customer.already.authorized";
	    public static final String CUSTOMER_AUTHORIZED_SUCCESSFULLY = "customer.authorized.successfully";
	    public static final String CUSTOMER_REJECTED_SUCCESSFULLY = "customer.rejected.successfully";
	    public static final String THIS_CUSTOMER_BELONGS_TO_BRANCH = "this.customer.belongs.to.branch";
	    public static final String YOU_HAVE_NOT_CHECKED_DETAIL = "you.have.not.checked.detail";
	    public static final String GENERALLEDGER_ACCTS_CAN_NOT_BE_MARKED_DEATH = "generalledger.accts.can.not.be.marked.death";
	    /**
	     * Together with the next key, a letter date must fall between the date of death and the
	     * current date, with either end included.
	     */
	    public static final String LETTER_DATE_CAN_NOT_BE_LESS_THAN_DATE_OF_DEATH = "letter.date.can.not.be.less.than.date.of.death";
	    public static final String LETTER_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "letter.date.can.not.be.greater.than.current.date";
	    public static final String NO_ACCT_INFO_SELECTED = "no.acct.info.selected";
	    public static final String NO_LOCKER_DETAILS = "no.locker.details";
	    /**
	     * This key and the next two do not follow their constant names. They read
	     * no.lockers.selected, no.joint.holders.selected, and
	     * no.partner.official.details.selected, the last with the extra word official.
	     */
	    public static final String NO_LOCKER_DETAILS_SELECTED = "no.lockers.selected";
	    public static final String NO_JOINT_HOLDER_DETAILS_SELECTED = "no.joint.holders.selected";
	    public static final String NO_PARTNER_DETAILS_SELECTED = "no.partner.official.details.selected";
	    public static final String NO_ACCT_DETAILS_FOR_CUST = "no.acct.details.for.cust";
	    public static final String NO_JOINT_HOLDER_DETAILS = "no.joint.holder.details";
	    public static final String NO_PARTNER_OFFICIAL_DETAILS = "no.partner.official.details";
	    public static final String STILL_DO_YOU_WANT_TO_PROCEED_FOR_AUTHORIZATION = "still.do.you.want.to.proceed.for.authorization";
	    public static final String DETAILS_FOR_THIS_CUSTOMER_ARE_NOT_ENTERED_PLZ_ENTER_DETAILS_IN_DAYS = "details.for.this.customer.are.not.entered.plz.enter.details.in.days";
	    public static final String INVALID_LOCKER_NUMBER = "invalid.locker.number";
	    public static final String LOCKER_KEY_DETAIL_NOT_AVAILABLE = "locker.key.details.not.available";
	    public static final String LOCKER_IS_ACTIVE_CANNOT_SWAP_KEYS = "locker.is.active.cannot.swap.keys";
	    public static final String YOU_MUST_ENTER_ATLEAST_ONE_PRIMARY_ADDRESS_FOR_THE_CUSTOMER = "you.must.enter.atleast.one.primary.address.for.the.customer";
	    public static final String MODIFIED_CUSTOMER_SUCCESSFULLY = "modified.customer.successfully";
	    public static final String YOU_HAVE_NOT_CHANGED_ANY_OF_THE_DETAILS_OF = "you.have.not.changed.any.of.the.details.of";
	    public static final String LOCKER_INFO_NOT_AVAILABLE_CHECK_ENTERED_DETAIL = "locker.info.not.available.check.entered.detail";
	    public static final String LEAVING_TIME_NOT_ENTERED_FOR_LOCKERTYPE_AND_LOCKERNO = "leaving.time.not.entered.for.lockertype.and.lockerno";
	    public static final String LOCKER_ALREADY_SURRENDERED                            = "locker.already.surrendered";
	    public static final String LOCKER_IS_SEALED_CANNOT_BE_SURRENDERED                = "locker.is.sealed.cannot.be.surrendered";
	    public static final String LOCKER_RENT_PENDING_PLEASE_PAY_RENT_BEFORE_SURRENDER  = "locker.rent.pending.pay.before.surrendering";
	    public static final String LOCKER_RENT_RECEIVED_ENTRY_IS_PENDING_FOR_AUTH_CANNOT_BE_SURRENDER = "locker.rent.received.entry.is.pending.for.auth.cannot.be.surrender";
	    public static final String LOCKER_IS_HIRED_BY_ACCOUNT                            = "locker.is.hired.by.account";
	    public static final String KEY_SWAP_FAIL                                         = "key.swap.fail";
	    public static final String DEATH_DATE_CAN_NOT_LESS_THAN_ACCT_OPEN_DATE           = "death.date.can.not.less.than.acct.open.date";
	    public static final String CUST_TYPE_IS_ORGANIZATION_CAN_NOT_BE_DEATH_MARKED     = "cust.type.is.organization.can.not.be.death.marked";
	    public static final String ACCT_OF_ENTERED_CUST_ID_PENDING_FOR_FREEZE_AUTH       = "acct.of.entered.cust.id.pending.for.freeze.auth";
	    /**
	     * The key reads cannot.same where the name says NOT_SAME.
	     */
	    public static final String FROMLOCKERNO_NOT_SAME_AS_TOLOCKERNO                   = "fromlockerno.cannot.same.as.tolockerno";
	    public static final String LOCKER_IS_ALREADY_AUTH_REJECT                         = "locker.is.already.auth.reject";
	    /**
	     * The key words run in a different order from the name
	     * (entered.custid.doesnot.match.with.locker.custid).
	     */
	    public static final String ENTERED_CUST_ID_NOT_MATCH_LOCKER_CUST_ID              = "entered.custid.doesnot.match.with.locker.custid";			
	    public static final String CHARS_NOT_ALLOWED_FOR_MEMO 							 = "chars.not.allowed.for.memo";
	    public static final String HOLDER_CUSTID_ALREADY_PRESENT_FOR_LOCKERNO            = "holder.custId.already.present.for.locker.no";
	    public static final String JOINT_HOLDER_CANNOT_SAME_AS_OWNER_LOCKER              = "joint.holder.cannot.be.same.owner.locker";
	    /**
	     * Together with LOAN_DATE_SHOULD_BE_GREATER_THAN_DATE_OF_BIRTH, a loan date must lie
	     * strictly after the birth date and strictly before the current date. Neither end is
	     * accepted as the keys are worded. By contrast,
	     * EVENT_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE accepts today.
	     */
	    public static final String LOAN_DATE_SHOULD_BE_LESS_THAN_CURRENT_DATE            = "loan.date.should.be.less.than.current.date";
	    public static final String FACTORY_CODE_SHOULD_NOT_BE_BLANK 					  = "factory.code.should.not.be.blank";
	    public static final String VALUE_PRESENT_FOR_ENTERED_COLUMN_NO 					  = "value.present.for.entered.column.no";
	    public static final String RECORD_LINKED_WITH_TRANSACTIONS 						= 	"record.linked.with.transactions";
	    public static final String NO_DETAILS_LINKED_TO_OPTION							    = "no.details.linked.to.option";
	    public static final String LOAN_DATE_SHOULD_BE_GREATER_THAN_DATE_OF_BIRTH           = "loan.date.should.be.greater.than.date.of.birth";
	    public static final String JOINT_HOLDER_NO_DELETES_ALL_JOINT_HOLDER_DO_YOU_WANT_TO_CONTINUE = "joint.holder.no.deletes.all.joint.holder.do.you.want.to.continue";
	    public static final String EVENT_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE          = "event.date.should.less.than.equal.to.current.date";
	    /**
	     * The key starts with key. rather than locker.key., unlike the locker key on the next
	     * line.
	     */
	    public static final String LOCKER_KEY_MARKED_LOST_BROKEN_WANT_TO_CONTINUE      = "key.marked.lost.broken.want.to.continue";
	    public static final String LOCKER_KEY_LOST_BROKEN_DTLS_ALREADY_ENTERED         = "locker.key.lost.broken.dtls.already.entered";
	    public static final String ENTER_LOCKER_NOMINEE_DETAILS                        = "enter.locker.nominee.details";
	    public static final String ENTER_LOCKER_JOINT_HOLDERS                          = "enter.locker.joint.holders";
	    public static final String SELECT_ONE_ADDRESS_AS_THE_ADDRESS_FOR_CORRESPONDENCE = "select.one.address.as.the.address.for.correspondence";
	    public static final String NOMINEE_NO_DELETES_ALL_NOMINEES_DO_YOU_WANT_TO_CONTINUE = "nominee.no.deletes.all.nominees.do.you.want.to.continue";
	    public static final String LOCKER_NOMINEE_CANNOT_BE_SAME_OWNER_LOCKER              = "locker.nominee.cannot.be.same.owner.locker";
	    public static final String ENTER_GUARDIAN_CUSTOMER_ID                              = "enter.guardian.customer.id";
	    public static final String BIRTHDATE_NOT_EXIST_FOR_SELECTED_CUST_PLZ_MODIFY_CUST   = "birthdate.not.exist.for.selected.cust.plz.modify.cust";
	    public static final String GUARDIAN_CUSTOMERID_SHOULD_NOT_BE_SAME_AS_NOMINEE_CUSTOMERID = "guardian.customerid.should.not.be.same.as.nominee.customerid";
	    public static final String LOCKER_RENT_PAID_TILL_DATE_IS_LESS_THAN_CURRENT_DATE_PLEASE_PAY_FULL_RENT = "locker.rent.paid.till.date.is.less.than.current.date.please.pay.full.rent";
	    public static final String NO_ACCOUNTS_PENDING_FOR_AUTH_FOR_CUSTOMER                                  = "no.accounts.pending.for.auth.for.customer";
	    public static final String CUSTOMER_MARKED_FREEZE_CANNOT_OPEN_NEW_ACCOUNT                             = "customer.marked.freeze.cannot.open.new.account";
	    public static final String KEY_SWAP_FROM_POOL_ALREADY_DONE                                            = "key.swap.from.pool.already.done";
	    public static final String KEY_SWAP_FROM_LOCKER_ALREADY_DONE                                          = "key.swap.from.locker.already.done";
	    public static final String SIGNATURE_IS_NOT_AUTHORISED                                                = "signature.is.not.authorised";
	    public static final String NO_CUSTOMER_PENDING_FOR_AUTHORIZATION                                      = "no.customer.pending.for.authorization";
	    public static final String ERROR_UPDATING_CUSTOMER                                                    = "error.updating.customer";
	    public static final String CUSTOMER_ALREADY_REVOKED                                                   = "customer.already.revoked";
	    /**
	     * The key adds the words this and as around the words of the name
	     * (this.customer.is.not.marked.as.freeze).
	     */
	    public static final String CUSTOMER_IS_NOT_MARKED_FREEZE                                              = "this.customer.is.not.marked.as.freeze";
	    /**
	     * This is not the same key as SIGNATURE_IS_NOT_AUTHORISED. The quoted text here is spelled
	     * siganture, so each constant reaches only its own key and the two cannot be swapped.
	     */
	    public static final String SIGANTURE_IS_NOT_AUTHORISED                                                = "siganture.is.not.authorised";
	    /**
	     * Both the joining and retirement checks accept a date equal to the current bank date.
	     * Joining may only be on or before it, and retirement only on or after it.
	     */
	    public static final String DATE_OF_JOINING_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_BANK_DATE         = "date.of.joining.should.be.less.than.or.equal.to.current.bank.date";
	    public static final String DATE_OF_RETIREMENT_SHOULD_BE_GREATER_THAN_OR_EQUAL_TO_CURRENT_BANK_DATE   = "date.of.retirement.should.be.greater.than.or.equal.to.current.bank.date";
	    public static final String SIGNATURE_ALREADY_REJECTED                                                 = "signature.already.rejected";
	    public static final String CUSTOMER_IS_NOT_OPERATIVE                                                  = "customer.is.not.operative";
	    /**
	     * This is the only key here that begins with an uppercase letter. Because string
	     * comparison is case-sensitive, it must be used exactly as written.
	     */
	    public static final String CUSTOMER_IS_NOT_HAVING_LIVE_ACCOUNTS                                       = "Customer.is.not.having.live.accounts";
	    public static final String PAN_DETAILS_ALREADY_ENTERED_FOR_ANOTHER_CUSTOMER                          = "pan.details.already.entered.for.another.customer";
	    public static final String CUSTOMER_CODE_UPDATION_DONE_SUCCESSFULLY                                   = "customer.code.updation.done.successfully";
	    public static final String NO_RECORD_FOUND_FOR_UPDATION                                               = "no.record.found.for.updation";
	    public static final String PLEASE_ENTER_THE_CUSTOMER_ID                                               = "please.enter.the.customer.id";
	    public static final String CUSTOMERID_OF_BOTH_ACCOUNTS_MUST_SAME                                      = "customerid.of.both.accounts.must.same";
	    public static final String CUSTOMER_DETAILS_NOT_AVAILABLE_FOR_ENTERED_CUSTOMERID                      = "customer.details.not.available.for.entered.customerid";
	    public static final String LOCKER_MODULE_IS_IMPLEMENTED                                               = "locker.module.is.implemented";
	    public static final String FEB_HAS_ONLY_29_DAYS                                                       = "feb.has.only.29.days";
	    /**
	     * Together with the next key, a hire date must lie between the branch open date and the
	     * current date, with both ends allowed.
	     */
	    public static final String DATE_OF_HIRE_SHOULD_NOT_BE_LESS_THAN_BRANCH_OPEN_DATE                      = "date.of.hire.should.not.be.less.than.branch.open.date";
	    public static final String DATE_OF_HIRE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE                       = "date.of.hire.should.not.be.greater.than.current.date";   
	    public static final String MODE_OF_OPERATION_DESCRIPTIONS_NOT_AVAILABLE_FOR_LOOKUP_IDENTIFIER        = "mode.of.operation.descriptions.not.available.for.the.lookup.identifier.please.check.and.create.records.for.the.same";
	    public static final String NO_ACCOUNT_DETAILS_FOUND_FOR_ENTERED_CUSTOMER_PLEASE_USE_NEW_CUSTOMER_ENTRY = "no.account.details.found.for.entered.customer.please.use.new.customer.entry";
	    public static final String PLEASE_SELECT_ACCOUNT_DETAILS_FROM_THE_GET_ACC_FOR_THE_CUSTOMER           = "please.select.account.details.from.the.get.acc.for.the.customer";
	    public static final String PLEASE_ENTER_ATLEAST_ONE_ADDRESS_DETAIL_FOR_THE_ACCOUNT_DETAIL             = "please.enter.atleast.one.address.detail.for.the.account.detail";	
	    public static final String CUSTOMER_ID_SHOULD_NOT_BE_SAME_AS_ACCOUNT_HOLDER_CUSTOMER_ID              = "customer.id.should.not.be.same.as.account.holder.customer.id";
	    public static final String CUSTOMER_IS_ALREADY_SELECTED                                               = "customer.is.already.selected";
	    public static final String PLEASE_SELECT_ATLEAST_ONE_CUSTOMERID_TO_DISPLAY                            = "please.select.atleast.one.customerid.to.display";
	    public static final String CUSTOMER_ALREADY_EXISTS_USE_EXISTING                                       = "customer.already.exists.use.existing";
	    public static final String ENTERED_BIRTH_DATE_DOES_NOT_MATCH_WITH_EXIST_CUST_BIRTH_DATE               = "entered.birth.date.does.not.match.with.exist.cust.birth.date";
	    public static final String ERROR_UPDATING_CUSTOMERNEW                                                 ="error.updating.customernew";
	    public static final String PLEASE_SEL_EITHER_CUSTID_OR_ACCT_DTLS_OR_NAME                             ="please.sel.either.custid.or.acct.dtls.or.name";
	    public static final String CUSTOMER_ID_DOES_NOT_EXIST                                                 ="customer.id.does.not.exist";
	    public static final String NO_RECORDS_FOUND_FOR_CUSTOMER_IN_CUSTIDFORTDS                              ="no.records.found.for.customer.in.custidfortds";
	    public static final String NO_ACCOUNT_AND_ADDRESS_DETAILS_FOR_ENTERED_CUST_ID                         ="no.account.and.address.details.for.entered.cust.id";
	    public static final String SCHEME_IS_NOT_IMPLEMENTED                                                  ="scheme.is.not.implemented";
	    public static final String CUST_DETAILS_NOT_AVAILABLE                                                 ="cust.details.not.available";
	    public static final String CUST_ADDRESS_DOES_NOT_EXIST                                                ="cust.address.does.not.exist";
	    public static final String ERROR_IN_RETRIEVING_RECORD_FROM_USERMASTER                                 ="error.in.retrieving.record.from.usermaster";
	    public static final String RENT_IS_NOT_APPLICABLE_FOR_THIS_LOCKER_TYPE                                ="rent.is.not.applicable.for.this.locker.type";
	    public static final String LOCKER_IS_SEALED                                                           ="locker.is.sealed";
	    public static final String LOCKER_IS_SURRENDERED                                                      ="locker.is.surrendered";
	    public static final String LOCKER_IS_HIRED_BUT_NOT_YET_AUTHORIZED                                     ="locker.is.hired.but.not.yet.authorized";
	    public static final String RECORD_PENDING_FOR_AUTHORISATION                                           ="record.pending.for.authorisation";
	    public static final String ENTER_VALID_CURRENCY_CODE                                                  ="enter.valid.currency.code";
	    public static final String USER_SHOULD_BE_CASHIER_OR_TELLER                                           ="user.should.be.cashier.or.teller";
	    public static final String NO_PENDING_LOCKER_RENT_FOR_BATCH                                           ="no.pending.locker.rent.for.batch";
	    public static final String USER_NOT_ALLOW_TO_AUTHORISE_REMOTE_BRANCH_TRANSACTION                      ="user.not.allow.to.authorise.remote.branch.transaction";
	    public static final String NO_DESCRIPTION_AVAILABLE                                                   ="no.description.available";
	    public static final String NO_BATCH_NUMBER_PENDING_FOR_AUTHORIZATION                                  ="no.batch.number.pending.for.authorization";
	    public static final String FOR_THIS_LOCKER_ARRIVAL_ENTRY_IS_ALREADY_DONE_BUT_DEPARTURE_ENTRY_NOT_FOUND="for.this.locker.arrival.entry.is.already.done.but.departure.entry.not.found";
	    public static final String LOCKER_DETAIL_NOT_FOUND                                                    ="locker.detail.not.found";
	    public static final String NEWLY_RENTED_LOCKER_PLEASE_PAY_RENT_FIRST                                  ="newly.rented.locker.please.pay.rent.first";
	    public static final String INVALID_PASSWORD                                                           ="invalid.password";
	    public static final String LOCKER_AUTHORIZATION_PROCESS_PENDING                                       ="locker.authorization.process.pending";
	    public static final String RENT_EXPIRED_LOCKER_CANNOT_BE_OPERATED                                     ="rent.expired.locker.cannot.be.operated";
	    /**
	     * The key embeds its own input example. The date is day, three-letter month and four-digit
	     * year, as 15 Jul 2002. The time is hour, minute and the AM/PM marker a, as 02:05 PM.
	     */
	    public static final String PLEASE_ENTER_ARRIVALDATE_ENTER_IN_DD_MMM_YYYY_FORMAT_EG_15_JUL_2002_AND_ARRIVALTIME_IN_ENTER_IN_HH_MM_A_FORMAT_EG_02_05_PM="please.enter.arrivaldate.enter.in.dd.mmm.yyyy.format.eg.15.jul.2002.and.arrivaltime.in.enter.in.hh.mm.a.format.eg.02.05.pm";
	    /**
	     * Together with the next key, departure must fall on the arrival date itself and strictly
	     * after the arrival time. For an arrival at 02:05 PM, a departure at 02:05 PM the same day
	     * fails and 02:06 PM passes.
	     */
	    public static final String DEPARTURE_TIME_CAN_NOT_BE_EARLIER_OR_EQUAL_TO_ARRIVAL_TIME                ="departure.time.can.not.be.earlier.or.equal.to.arrival.time";
	    public static final String DEPARTURE_DATE_CAN_NOT_BE_EARLIER_OR_LATER_THAN_ARRIVAL_DATE               ="departure.date.can.not.be.earlier.or.later.than.arrival.date";
	    /**
	     * This text differs from the arrival key beyond its words: Jul is capitalised, and e.g. is
	     * followed by a doubled dot. Copy it rather than retyping it from the arrival key.
	     */
	    public static final String PLEASE_ENTER_DEPARTURE_DATE_ENTER_IN_DD_MMM_YYYY_FORMAT_EG_15_JUL_2002_AND_DEPARTURE_TIME_IN_ENTER_IN_HH_MM_A_FORMAT_EG_02_05_PM  ="please.enter.departure.date.enter.in.dd.mmm.yyyy.format.eg.15.Jul.2002.and.departure.time.in.enter.in.hh.mm.a.format.e.g..02.05.pm";
	    /**
	     * Separate from the key on the next line, which drops the words for.attendance. Each
	     * constant reaches only its own key.
	     */
	    public static final String LOCKER_NUMBER_IS_NOT_AVAILABLE_FOR_ENTERED_LOCKER_TYPE_FOR_ATTENDANCE     ="locker.number.is.not.available.for.entered.locker.type.for.attendance";
	    public static final String LOCKER_NUMBER_IS_NOT_AVAILABLE_FOR_ENTERED_LOCKER_TYPE                     ="locker.number.is.not.available.for.entered.locker.type";
	    public static final String ERROR_WHILE_SETTING_RECORD_IN_BRANCHRECON_PO                               ="error.while.setting.record.in.branchrecon.po";
	    public static final String ERROR_IN_RETRIEVING_BRANCH_NAME_FROM_BRANCHPARAMETERS                      ="error.in.retrieving.branch.name.from.branchparameters";
	    public static final String ERROR_WHILE_INSERTING_TABEL                                                ="error.while.inserting.tabel";
	    public static final String PLEASE_ENTER_LOCKER_NUMBER                                                 ="please.enter.locker.number";
	    /**
	     * Separate from CUST_ALREADY_EXIST_JOINT_HOLDER_TO_LOCKER, with different text. Choosing
	     * one over the other changes which key a caller reports.
	     */
	    public static final String CUST_IS_ALREADY_PRESENT_AS_JOINT_HOLDER_TO_LOCKER                          ="cust.is.already.present.as.joint.holder.to.locker";
	    public static final String LOCKER_IS_ALREADY_AUTHORIZED                                               ="locker.is.already.authorized";
	    public static final String NOT_ALLOWED_TO_VIEW_INOPERATIVE_DORMANT_ACCOUNT_SIGNATURE                  ="not.allowed.to.view.inoperative.dormant.account.signature";
	    /**
	     * Separate from USER_MUST_BE_DBA_SUPER_DBA_FOR_THIS_TRANSACTION on the next line. The two
	     * texts differ, so they are distinct keys.
	     */
	    public static final String USER_SHOULD_BE_EITHER_DBA_OR_SUPERDBA                                      ="user.should.be.either.dba.or.superdba";
	    public static final String USER_MUST_BE_DBA_SUPER_DBA_FOR_THIS_TRANSACTION                           ="user.must.be.dba.super.dba.for.this.transaction";
	    public static final String RECORD_NOT_FOUND_IN_UPLOADRECONCILIATION                                   ="record.not.found.in.uploadreconciliation";
	    public static final String FAILED_TO_GET_THE_BANK_PARAMETERS                                          ="failed.to.get.the.bank.parameters";
	    public static final String ACCOUNT_NO_IS_TOO_LONG                                                     ="account.no.is.too.long";
	    public static final String ERROR_WHILE_FETCHING_RECORDS_FROM                                          ="error.while.fetching.records.from";
	    public static final String PLEASE_ENTER_ONLY_LIVE_ACCOUNTS                                            ="please.enter.only.live.accounts";
	    public static final String PLEASE_SELECT_RECORDS_FOR_UPDATION                                         ="please.select.records.for.updation";
	    public static final String NO_RECORDS_FOUND_FOR_ENTERED_DATE                                          ="no.records.found.for.entered.date";
	    public static final String DATA_IS_NOT_ENTERED_PROPERLY                                               ="data.is.not.entered.properly";
	    public static final String POCLASS_SPECIFIED_FOR_POPUP_MUST_BE_SUB_CLASS_OF_DM_PERSIST_COMMON_DMPERSIST_PLEASE_CONTACT_DEV_TEAM ="poclass.specified.for.popup.must.be.sub.class.of.dm.persist.common.dmpersist.please.contact.dev.team";
	    public static final String POCLASS_SPECIFIED_FOR_POPUP_MUST_IMPLEMENT_DM_PERSIST_COMMON_ISUPPORTLOOKUP_PLEASE_CONTACT_DEV_TEAM="poclass.specified.for.popup.must.implement.dm.persist.common.isupportlookup.please.contact.dev.team";
	    public static final String ERROR_WHILE_EMITTING_JS_FOR_DATE_FIELD                                     ="error.while.emitting.js.for.date.field";
	    public static final String RECORD_NOT_FOUND_FOR_MAINTENANCE                                           ="record.not.found.for.maintenance";
	    public static final String UNKNOWN_ACTION                                                             ="unknown.action";
	    public static final String UNKNOWN_UI_TYPE_UNABLE_TO_GENERATE_HTML                                    ="unknown.ui.type.unable.to.generate.html";

	    public static final String LOCKER_IS_NOT_AVAILABLE_FOR_THIS_CUSTOMER                                 ="locker.is.not.available.for.this.customer";
	    public static final String NO_LOCKER_ISSUED_FOR_THE_SELECTED_LOCKER_TYPE                             ="no.locker.issued.for.the.selected.locker.type";
	    public static final String CUSTOMER_IS_STILL_ALIVE                                                   ="customer.is.still.alive";
	    /**
	     * The key is customer.id.already.freezed, where the name reads CUSTOMER_IS.
	     */
	    public static final String CUSTOMER_IS_ALREADY_FREEZED                                ="customer.id.already.freezed";
	    public static final String POLICYDETAILS_NOT_AVAILABLE_FOR_THIS_BATCH="policydetails.not.available.for.this.batch";
	    /**
	     * The key writes joint.holder as two words where the name joins them as JOINTHOLDER.
	     */
	    public static final String ERROR_WHILE_UPDATING_NOMINEE_OR_JOINTHOLDER="error.while.updating.nominee.or.joint.holder";
	    }
