-- Report routines: the procedures that ReportMgrEJB.generateReport calls by the
-- name and argument list of the REPORTTYPES row of the report's format key (N, G or S). The arguments
-- are those named in REPORTTYPES.REPPARAMETERS, bound by name (strBank, strBranch, strRepName); then
-- come OUT title, OUT status and the SELECT text (REPREFCUR 'N') that DataMgrEJB.callReportProcedure
-- runs with the values of REPSQL.USINGPARAMETER; the S form gives three SELECT texts (main, header,
-- footer) and its status 'S' tells success. The SELECT is REPSQLTEXT followed by REPSQLTEXT1,
-- ordered by REPGROUPBY (G) and then REPORDERBY.
DELIMITER //

CREATE OR REPLACE PROCEDURE RDMSP_REPORT_SQL(strBank IN VARCHAR2, strRepName IN VARCHAR2, blnGroup IN NUMBER,
	strTitle OUT VARCHAR2, strStatus OUT VARCHAR2, strSql OUT VARCHAR2)
IS
	vGroupBy VARCHAR2(255);
	vOrderBy VARCHAR2(255);
	vCount NUMBER;
BEGIN
	SELECT COUNT(*) INTO vCount FROM REPSQL WHERE REPBANK = strBank AND UPPER(REPNAME) = UPPER(strRepName);
	IF vCount = 0 THEN
		strTitle := NULL;
		strStatus := 'F';
		strSql := NULL;
		RETURN;
	END IF;
	SELECT REPTITLE, TRIM(NVL(REPSQLTEXT, '') || ' ' || NVL(REPSQLTEXT1, '')), REPGROUPBY, REPORDERBY
	  INTO strTitle, strSql, vGroupBy, vOrderBy
	  FROM REPSQL WHERE REPBANK = strBank AND UPPER(REPNAME) = UPPER(strRepName) LIMIT 1;
	IF blnGroup = 1 AND TRIM(vGroupBy) IS NOT NULL THEN
		IF TRIM(vOrderBy) IS NOT NULL THEN
			vOrderBy := vGroupBy || ', ' || vOrderBy;
		ELSE
			vOrderBy := vGroupBy;
		END IF;
	END IF;
	IF TRIM(vOrderBy) IS NOT NULL THEN
		strSql := strSql || ' ORDER BY ' || vOrderBy;
	END IF;
	strStatus := 'S';
END;
//

CREATE OR REPLACE PROCEDURE RDMSP_REPORT_NORMAL(strBank IN VARCHAR2, strBranch IN VARCHAR2, strRepName IN VARCHAR2,
	strTitle OUT VARCHAR2, strStatus OUT VARCHAR2, strSql OUT VARCHAR2)
IS
BEGIN
	RDMSP_REPORT_SQL(strBank, strRepName, 0, strTitle, strStatus, strSql);
END;
//

CREATE OR REPLACE PROCEDURE RDMSP_REPORT_GROUP(strBank IN VARCHAR2, strBranch IN VARCHAR2, strRepName IN VARCHAR2,
	strTitle OUT VARCHAR2, strStatus OUT VARCHAR2, strSql OUT VARCHAR2)
IS
BEGIN
	RDMSP_REPORT_SQL(strBank, strRepName, 1, strTitle, strStatus, strSql);
END;
//

CREATE OR REPLACE PROCEDURE RDMSP_REPORT_SUBREPORT(strBank IN VARCHAR2, strBranch IN VARCHAR2, strRepName IN VARCHAR2,
	strTitle OUT VARCHAR2, strStatus OUT VARCHAR2, strSql OUT VARCHAR2, strHeaderSql OUT VARCHAR2, strFooterSql OUT VARCHAR2)
IS
BEGIN
	RDMSP_REPORT_SQL(strBank, strRepName, 0, strTitle, strStatus, strSql);
	strHeaderSql := NULL;
	strFooterSql := NULL;
END;
//

DELIMITER ;

-- The argument lists of the three forms, as ReportMgrEJB reads them by format key.
DELETE FROM REPORTTYPES WHERE REPTYPE IN ('N', 'G', 'S');
INSERT INTO REPORTTYPES (REPTYPE, REPPARAMETERS, PROCEDURENAME, REPREFCUR) VALUES
	('N', 'strBank,strBranch,strRepName', 'RDMSP_REPORT_NORMAL', 'N'),
	('G', 'strBank,strBranch,strRepName', 'RDMSP_REPORT_GROUP', 'N'),
	('S', 'strBank,strBranch,strRepName', 'RDMSP_REPORT_SUBREPORT', 'N');

-- The notice of an account (IReportMgr.fetchNoticeData: bank, branch, module, scheme, account number, the
-- branch's current day and the figure given, no OUT values), read back whole from REPORTDISPLAY by
-- ReportMgrEJB.fetchReportData, which refuses an empty table. RDMSP_NOTICE answers for the type NOTICE,
-- RDMSP_REGNOTICE_NEW for any other. The notice's wording and layout are the client's and not in this
-- source: both write the one row of the account, COL1..COL5 branch, module, scheme, account number, name,
-- COL6 ledger balance, COL7 the figure given, COL8 the day in BANKPARAMETERS.DATEFORMAT; none for an
-- account not found.
DELIMITER //
CREATE OR REPLACE PROCEDURE RDMSP_NOTICE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
	pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pDate IN DATE, pFigure IN NUMBER)
IS
	vFmt VARCHAR2(60);
BEGIN
	DELETE FROM REPORTDISPLAY;
	SELECT MAX(REPLACE(UPPER(DATEFORMAT), 'MMM', 'MON')) INTO vFmt FROM BANKPARAMETERS WHERE BANK = pBank;
	INSERT INTO REPORTDISPLAY (COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8)
		SELECT BRANCH, MODULE, SCHEME, ACCOUNTNO, NAMELONG, NVL(LOCALLEDGERBALANCE, 0), NVL(pFigure, 0),
			TO_CHAR(pDate, NVL(vFmt, 'DD-MON-YYYY'))
		  FROM ACCOUNTMASTER
		 WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
END;
//

CREATE OR REPLACE PROCEDURE RDMSP_REGNOTICE_NEW(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
	pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pDate IN DATE, pFigure IN NUMBER)
IS
BEGIN
	RDMSP_NOTICE(pBank, pBranch, pModule, pScheme, pAcctNo, pDate, pFigure);
END;
//

DELIMITER ;
