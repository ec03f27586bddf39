-- Stored routines of master maintenance: whether a master row is used elsewhere, the data
-- replication of a module. Oracle mode; re-runnable.
DELIMITER //

-- Template 9104, before the delete of a master row (GroupMaster, ClearingTypeCodes, SchargemasterMast,
-- BillsSchemePara): P_WHERE is the row's key ("BANK='01' and GROUPCODE='G1'"). The row's P_COLUMN is
-- used when another table holding that column has rows under the same key; then -1 'DATAUSED'
-- (a table lacking one of the key's columns is not asked).
CREATE OR REPLACE PROCEDURE DMSP_CHECKDATAUSED(P_TABLE IN VARCHAR2, P_COLUMN IN VARCHAR2, P_WHERE IN VARCHAR2,
	P_CODE OUT INTEGER, P_MSG OUT VARCHAR2)
IS
	V_USED NUMBER := 0;
	V_FOUND VARCHAR2(64);
	CURSOR C_TABLES IS
		SELECT TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS
		 WHERE TABLE_SCHEMA = DATABASE() AND UPPER(COLUMN_NAME) = UPPER(P_COLUMN) AND UPPER(TABLE_NAME) <> UPPER(P_TABLE)
		   AND TABLE_NAME IN (SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES
		                       WHERE TABLE_SCHEMA = DATABASE() AND TABLE_TYPE = 'BASE TABLE');
BEGIN
	P_CODE := -1;
	FOR T IN C_TABLES LOOP
		BEGIN
			EXECUTE IMMEDIATE 'SELECT COUNT(*) INTO @DMSP_CHECKDATAUSED FROM ' || T.TABLE_NAME || ' WHERE ' || P_WHERE;
			IF @DMSP_CHECKDATAUSED > 0 THEN
				V_USED := V_USED + 1;
				V_FOUND := T.TABLE_NAME;
			END IF;
		EXCEPTION
			WHEN OTHERS THEN
				NULL;
		END;
		EXIT WHEN V_USED > 0;
	END LOOP;
	IF V_USED > 0 THEN
		P_MSG := 'DATAUSED';
		RETURN;
	END IF;
	P_CODE := 0;
	P_MSG := 'SUCCESS';
END;
//

-- MMaintMgrEJB.callReplicateDataProc: the replication of a module's data (P_PROC, system P_SYSID) whose
-- rule is not in this source, like the module balance update before it: refused, naming what is asked.
CREATE OR REPLACE PROCEDURE DMSP_REPLICATEDATA(P_BANK IN VARCHAR2, P_BRANCH IN VARCHAR2, P_MODULE IN VARCHAR2,
	P_SCHEME IN VARCHAR2, P_DATE IN DATE, P_PROC IN VARCHAR2, P_SYSID IN VARCHAR2, P_CODE OUT INTEGER, P_MSG OUT VARCHAR2)
IS
BEGIN
	P_CODE := -1;
	P_MSG := 'replication.not.available ' || P_PROC || ' ' || P_BANK || '/' || P_BRANCH || '/' || P_MODULE || '/' || P_SCHEME;
END;
//

DELIMITER ;
