package dm.bean.common;

public class QueryCollection$WireQC
{
/**
 * Each correlated subquery returns a null description when nothing matches and fails if more than
 * one master row matches.
 */
public static final String FETCH_LINE_NO_FOR_WIRE_MAIN_TEMPLATE_POPUP="SELECT LINENUMBER, WIRECODELIAB," +
	"(SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODELIAB) " +
	"DESCRIPTIONLIAB, " +
	"WIRECODEASST, (SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODEASST) " +
	"DESCRIPTIONASST, " +
	"INNEROUTER, INNOUTERASST FROM WIREMAINTEMPLATE A WHERE " +
	"BANK = ? AND BRANCH = ? AND TEMPLATEID = ? " +
	"ORDER BY LINENUMBER";

/**
 * The same wire code is bound twice so a row matches on either side.
 */
public static final String FETCH_WIRE_MAIN_TEMPLATE="SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? " +
										   "AND TEMPLATEID = ? AND (WIRECODELIAB = ? OR WIRECODEASST = ?) ";

/**
 * WIRESMASTER is joined twice, once per side; inner joins drop an adjustment whose asset or
 * liability code has no master row.
 */
public static final String FETCH_WIRES_FOR_ADJUSTMENT="SELECT W.BANK, W.BRANCH, W.TEMPLATEID, W.SUMMATION, W.WIRECODEFORASSET, " +
											 "WA.DESCRIPTION WIRECODEASSETDESC, W.WIRECODEFORLIAB, WL.DESCRIPTION WIRECODELIABDESC " +
											 "FROM WIRESFORADJUSTMENT W, WIRESMASTER WA, WIRESMASTER WL " +
											 "WHERE W.BANK = WA.BANK AND W.BRANCH = WA.BRANCH AND " +
											 "W.TEMPLATEID = WA.TEMPLATEID AND W.WIRECODEFORASSET = WA.WIRECODE AND " +
											 "W.BANK = WL.BANK AND W.BRANCH = WL.BRANCH AND W.TEMPLATEID = WL.TEMPLATEID " +
											 "AND W.WIRECODEFORLIAB = WL.WIRECODE AND " +
											 "W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ?";

public static final String FETCH_WIRES="SELECT WIRECODE, DESCRIPTION, WIREFORSIGN, " +
							"(SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND " +
							"BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIREFORSIGN) " +
							"WIREFORSIGNDESC FROM WIRESMASTER A " +
							"WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND GLTYPE = ? AND AGGREGRATEWIRES = ? ";

public static final String FETCH_TEMPLATES="SELECT T.*, B.BRANCHNAME  " +
								 "FROM TEMPLATEMASTER T, BRANCHMASTER B " +
								 "WHERE B.BANK = T.BANK AND B.BRANCH = T.BRANCH " +
								 "AND T.BANK = ?";

/**
 * Uses the same filter as FETCH_WIRE_CODES_FOR_ASSET; keep the two in step so the total agrees
 * with the fetched list.
 */
public static final String COUNT_WIRE_CODES_FOR_ASSET="SELECT COUNT(DISTINCT WA.WIRECODEFORASSET)  TOTAL_RECS FROM WIRESMASTER W, WIRESFORADJUSTMENT WA " +
									"WHERE WA.BANK = ? AND WA.BRANCH = ? " +
									" AND WA.TEMPLATEID = ? AND WA.BANK = W.BANK AND WA.BRANCH = W.BRANCH " +
									" AND WA.TEMPLATEID = W.TEMPLATEID AND WA.WIRECODEFORASSET = W.WIRECODE";

public static final String FETCH_WIRE_CODES_FOR_ASSET="SELECT DISTINCT WA.WIRECODEFORASSET WIRECODE, W.DESCRIPTION DESCRIPTION, W.GLTYPE GLTYPE FROM " +
							    "WIRESMASTER W, WIRESFORADJUSTMENT WA WHERE " +
							    "WA.BANK = ? AND WA.BRANCH = ? AND WA.TEMPLATEID = ? AND WA.BANK = W.BANK AND " +
							    "WA.BRANCH = W.BRANCH AND WA.TEMPLATEID = W.TEMPLATEID AND WA.WIRECODEFORASSET = W.WIRECODE";

public static final String FETCH_WIRE_CODES_FOR_LIABILITY ="SELECT DISTINCT WA.WIRECODEFORLIAB WIRECODE,  W.DESCRIPTION DESCRIPTION FROM " +
								    "WIRESMASTER W, WIRESFORADJUSTMENT WA WHERE " +
								    "WA.BANK = ?  AND WA.BRANCH = ? AND WA.TEMPLATEID = ? AND " +
								    "WA.WIRECODEFORASSET = ? " +
								    " AND WA.BANK = W.BANK " +
								    "AND WA.BRANCH = W.BRANCH AND WA.TEMPLATEID = W.TEMPLATEID AND " +
								    " WA.WIRECODEFORLIAB = W.WIRECODE";

/**
 * Takes seven binds, the last two being period values. A row is counted when either value lies
 * within its inclusive range, so an existing range of 30 to 90 is counted for the pair 10 and 60.
 */
public static final String COUNT_WIRES_TD_CLASSIFY="SELECT COUNT(1) TOTALWIRES FROM WIRESTDCLASSIFY W " +
								"WHERE W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ? " +
								"AND W.WIRECODE = ? AND W.UOP = ? AND " +
								        "(? BETWEEN W.PERIODGREATER AND W.PERIODUPTO OR " +
								        "? BETWEEN W.PERIODGREATER AND W.PERIODUPTO) ";

/**
 * Each account row must match on module, scheme, number and ISN together; results come back sorted
 * by module, scheme and account number.
 */
public static final String FETCH_WIRES_FOR_AC="SELECT  A.ACMODULE MODULE, D.DESCRIPTION ACMODULEDESC, A.ACSCHEME SCHEME, E.NAME ACSCHEMEDESC, " +
								    "A.ACCOUNTNO ACCTNO,  C.NAMELONG ACCTNODESC, A.ACCOUNTISN ACCTISN, A.SCHEMEWISEGRPING, " +
								    "A.ADJUSTWIRES, A.TOTALBAL, A.PREVTOTALBAL FROM WIRESFORAC A, WIRESMASTER B, " +
								    " ACCOUNTMASTER C, MODULETYPES D, SCHEMEDEFINITIONS E " +
								    "WHERE A.BANK = ? AND A.BRANCH = ? AND A.TEMPLATEID = ? AND A.WIRECODE = ?" +
								    "AND A.WIRECODE = B.WIRECODE AND A.BANK = B.BANK " +
								    " AND A.BRANCH = B.BRANCH " +
								    " AND A.TEMPLATEID = B.TEMPLATEID " +
								    "AND A.BANK = C.BANK " +
								    " AND A.BRANCH = C.BRANCH " +
								    " AND A.ACCOUNTISN = C.ACCOUNTISN " +
								    "AND A.ACMODULE = C.MODULE " +
								    " AND A.ACSCHEME = C.SCHEME " +
								    "AND A.ACCOUNTNO = C.ACCOUNTNO " +
								    "AND A.BANK = D.BANK " +
								    " AND A.ACMODULE = D.MODULE " +
								    "AND A.BANK = E.BANK " +
								    " AND A.BRANCH = E.BRANCH " +
								    "AND  A.ACMODULE = E.MODULE " +
								    " AND A.ACSCHEME = E.SCHEME " +
								    " ORDER BY A.ACMODULE, A.ACSCHEME, A.ACCOUNTNO";


    private final QueryCollection queryCollection;

    public QueryCollection$WireQC(QueryCollection queryCollection) {
		super();
		this.queryCollection = queryCollection;
	}

}
