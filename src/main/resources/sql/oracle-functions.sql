-- Oracle functions that MariaDB 10.11 lacks and the code's SQL calls (loaded after schema.sql).
DELIMITER //
CREATE OR REPLACE FUNCTION TO_DATE(str VARCHAR2, fmt VARCHAR2) RETURN DATETIME DETERMINISTIC
AS
  f VARCHAR2(100) := UPPER(fmt);
BEGIN
  IF str IS NULL THEN
    RETURN NULL;
  END IF;
  -- a DD-Mon-YYYY date text reaches here as YYYY-MM-DD (stubs/dm/jdbc/OracleDialectDriver)
  IF TRIM(str) REGEXP '^[0-9]{4}-[0-9]{2}-[0-9]{2}$' THEN
    RETURN STR_TO_DATE(TRIM(str), '%Y-%m-%d');
  END IF;
  -- no format (Oracle's default DD-MON-RR, stubs/dm/jdbc/OracleDialectDriver): the date of a date and time text
  IF fmt IS NULL THEN
    RETURN STR_TO_DATE(SUBSTR(TRIM(str), 1, 10), '%Y-%m-%d');
  END IF;
  f := REPLACE(f, 'YYYY', '%Y');
  f := REPLACE(f, 'HH24', '%H');
  f := REPLACE(f, 'HH12', '%h');
  f := REPLACE(f, 'HH', '%h');
  f := REPLACE(f, 'MONTH', '%M');
  f := REPLACE(f, 'MON', '%b');
  f := REPLACE(f, 'MM', '%m');
  f := REPLACE(f, 'MI', '%i');
  f := REPLACE(f, 'SS', '%s');
  f := REPLACE(f, 'DD', '%d');
  f := REPLACE(f, 'AM', '%p');
  f := REPLACE(f, 'PM', '%p');
  f := REPLACE(f, 'YY', '%y');
  -- as Oracle's MM, which also takes a month name
  RETURN NVL(STR_TO_DATE(str, f), STR_TO_DATE(str, REPLACE(f, '%m', '%b')));
END;
//
DELIMITER ;

-- NVL(col, val) typed by the field, as DataMgrEJB.nvlFunctionFor names them for self-incrementing updates.
DELIMITER //
CREATE OR REPLACE FUNCTION DMSF_NVLDOUBLE(val DOUBLE, dflt DOUBLE) RETURN DOUBLE DETERMINISTIC
AS
BEGIN
  RETURN NVL(val, dflt);
END;
//
CREATE OR REPLACE FUNCTION DMSF_NVLINT(val INT, dflt INT) RETURN INT DETERMINISTIC
AS
BEGIN
  RETURN NVL(val, dflt);
END;
//
CREATE OR REPLACE FUNCTION DMSF_NVLLONG(val DECIMAL(38,0), dflt DECIMAL(38,0)) RETURN DECIMAL(38,0) DETERMINISTIC
AS
BEGIN
  RETURN NVL(val, dflt);
END;
//
CREATE OR REPLACE FUNCTION DMSF_NVLDATE(val DATETIME, dflt DATETIME) RETURN DATETIME DETERMINISTIC
AS
BEGIN
  RETURN NVL(val, dflt);
END;
//
-- remittances (RemitMgrEJB stale marking): Oracle's MONTHS_BETWEEN; whole months when the days of month
-- match or both dates are month ends, else the rest of the day difference in 31sts of a month
CREATE OR REPLACE FUNCTION MONTHS_BETWEEN(d1 DATETIME, d2 DATETIME) RETURN DOUBLE DETERMINISTIC
AS
  m DOUBLE;
BEGIN
  IF d1 IS NULL OR d2 IS NULL THEN
    RETURN NULL;
  END IF;
  m := (YEAR(d1) - YEAR(d2)) * 12 + MONTH(d1) - MONTH(d2);
  IF DAY(d1) = DAY(d2) OR (DATE(d1) = LAST_DAY(d1) AND DATE(d2) = LAST_DAY(d2)) THEN
    RETURN m;
  END IF;
  RETURN m + (DAY(d1) - DAY(d2) + (TIME_TO_SEC(d1) - TIME_TO_SEC(d2)) / 86400) / 31;
END;
//
DELIMITER ;
-- Oracle's TO_NUMBER of text (the serials and years the code numbers by: MAX(TO_NUMBER(CASENO))+1 of LoanMgrEJB,
-- the JLG and advocate ids of MMaintMgrEJB, TDPartWithdrawalCtlrEJB's financial year), whole numbers in all its uses
DELIMITER //
CREATE OR REPLACE FUNCTION TO_NUMBER(str VARCHAR2) RETURN DECIMAL(38,0) DETERMINISTIC
AS
BEGIN
  IF TRIM(str) NOT REGEXP '^[-+]?[0-9]*[.]?[0-9]+$' THEN
    SIGNAL SQLSTATE '22018' SET MESSAGE_TEXT = 'invalid number';
  END IF;
  RETURN CAST(TRIM(str) AS DECIMAL(38,0));
END;
//
-- Oracle's TRUNC of a date: the day without its time (InstrumentMgrEJB's cheque request errors of a day, the rate
-- slabs effective by a day of AcctOpenCtlrEJB and AccountOtherTransHelper)
CREATE OR REPLACE FUNCTION TRUNC(d DATETIME) RETURN DATE DETERMINISTIC
AS
BEGIN
  RETURN DATE(d);
END;
//
DELIMITER ;
-- Oracle's EMPTY_BLOB(): a zero-length BLOB, not NULL (the signature and photo rows of DataCtlrEJB start with it)
DELIMITER //
CREATE OR REPLACE FUNCTION EMPTY_BLOB() RETURN BLOB DETERMINISTIC
AS
BEGIN
  RETURN X'';
END;
//
DELIMITER ;
