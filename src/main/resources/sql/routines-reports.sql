-- Report routines (issue 14, reports): the procedures that ReportMgrEJB.generateReport calls by the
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
