-- Stored routines of the electronic clearing file exports (job G4), written from their callers. Re-runnable.
-- MainMgrEJB.executeNachExportQuery / executeInputDownloadQuery / executeAbpsQuery call them through
-- IDataMgr.callProcedure with the export descriptor's parameters and OUT INTEGER code, OUT VARCHAR message, then
-- run the descriptor's SELECT without binds; the file name is read back from the file log (NACHFILELOG by
-- PROCESSEDBY and the highest PROCESSNO, by PROCESSDATE and PROCESSNO, or by RETURNPROCESSNO). The descriptors
-- are not in this source, so the IN parameters are the ones these routines name below (README).
-- A file's process number is one more than the highest of its log table (the readers look numbers up
-- table-wide); its log row has status 'S' (NachFileLog.PROCESS_STATUS).
DELIMITER //

-- NACH input file for NPCI: the bank's mandate debits (NACHUSERBENEFTXN) of the branch and user number that no
-- file has carried yet (no PROCESSNO) get the new process number; the file is logged in NACHFILELOG as
-- ACH-DR-<first four of the branch's IFSC>-<user number>-<ddmmyyyy>-<process no>-INP (MainMgrEJB.getProcessNo
-- reads the sixth piece as the process number). Nothing waiting: -1.
CREATE OR REPLACE PROCEDURE DMSP_NACHINPFILEDOWNRBINPCI(pBank IN VARCHAR2, pBranch IN VARCHAR2, pProcessDate IN DATE,
  pProcessType IN VARCHAR2, pClearingType IN VARCHAR2, pUserNo IN VARCHAR2, pUser IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vProcessNo NUMBER;
  vCount NUMBER;
  vIfsc VARCHAR2(255);
BEGIN
  SELECT COUNT(*) INTO vCount FROM NACHUSERBENEFTXN
   WHERE BANK = pBank AND BRANCH = pBranch AND USERNO = pUserNo AND NVL(PROCESSNO, 0) = 0;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO NACH TRANSACTIONS TO DOWNLOAD';
    RETURN;
  END IF;
  SELECT NVL(MAX(PROCESSNO), 0) + 1 INTO vProcessNo FROM NACHFILELOG;
  SELECT MAX(SUBSTR(IFSC, 1, 4)) INTO vIfsc FROM BRANCHMASTER WHERE BANK = pBank AND BRANCH = pBranch;
  UPDATE NACHUSERBENEFTXN SET PROCESSNO = vProcessNo
   WHERE BANK = pBank AND BRANCH = pBranch AND USERNO = pUserNo AND NVL(PROCESSNO, 0) = 0;
  INSERT INTO NACHFILELOG (BANK, BRANCH, PROCESSNO, PROCESSTYPE, PROCESSDATE, PROCESSTIME, RECORDCOUNT,
      PROCESSINDICATOR, FILENAME, PROCESSSTATUS, PROCESSEDBY, CLEARINGTYPE)
    VALUES (pBank, pBranch, vProcessNo, pProcessType, pProcessDate, SYSDATE, vCount, NULL,
      'ACH-DR-' || vIfsc || '-' || pUserNo || '-' || TO_CHAR(pProcessDate, 'DDMMYYYY') || '-' || vProcessNo || '-INP',
      'S', pUser, pClearingType);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- DBTL (account mapping) downloads, by pDownloadType as MainMgrEJB.getFileNameInput tells them apart:
-- 'I' input and 'A' acknowledgement of process pProcessNo (dated pProcessDate): the file named by that process's
-- own log row, which must have account records (NACHACCOUNTMASTER of the file type); 'R' response to process
-- pProcessNo: a new log row (of that process's type) whose RETURNPROCESSNO is that process, named as the inward
-- file with RES for INP.
-- A process without its log row or records: -1.
CREATE OR REPLACE PROCEDURE DMSP_DBTLFILEDOWNLOAD(pBank IN VARCHAR2, pBranch IN VARCHAR2, pProcessDate IN DATE,
  pDownloadType IN VARCHAR2, pProcessNo IN NUMBER, pFileType IN VARCHAR2, pOriginatorCode IN VARCHAR2,
  pClearingType IN VARCHAR2, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vFile VARCHAR2(255);
  vType VARCHAR2(255);
  vProcessNo NUMBER;
BEGIN
  SELECT COUNT(*), MAX(FILENAME), MAX(PROCESSTYPE) INTO vCount, vFile, vType FROM NACHFILELOG
   WHERE BANK = pBank AND PROCESSNO = pProcessNo AND (pDownloadType = 'R' OR PROCESSDATE = pProcessDate);
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'PROCESS NOT FOUND';
    RETURN;
  END IF;
  SELECT COUNT(*) INTO vCount FROM NACHACCOUNTMASTER
   WHERE BANK = pBank AND PROCESSNO = pProcessNo AND FILETYPE = pFileType
     AND (pOriginatorCode IS NULL OR ORIGINATORCODE = pOriginatorCode);
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO RECORDS FOR THE PROCESS';
    RETURN;
  END IF;
  IF pDownloadType = 'R' THEN
    SELECT NVL(MAX(PROCESSNO), 0) + 1 INTO vProcessNo FROM NACHFILELOG;
    INSERT INTO NACHFILELOG (BANK, BRANCH, PROCESSNO, PROCESSTYPE, PROCESSDATE, PROCESSTIME, RECORDCOUNT,
        PROCESSINDICATOR, FILENAME, PROCESSSTATUS, PROCESSEDBY, RETURNPROCESSNO, CLEARINGTYPE)
      VALUES (pBank, pBranch, vProcessNo, vType, pProcessDate, SYSDATE, vCount, NULL,
        CASE WHEN INSTR(vFile, '-INP') > 0 THEN REPLACE(vFile, '-INP', '-RES') ELSE vFile || '-RES' END,
        'S', pUser, pProcessNo, pClearingType);
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Aadhaar mapper file for APBS: the Aadhaar numbers entered for the branch's accounts (ADHARDETAILS status 'I',
-- CustMgrEJB) that no file has carried get the new process number; with pRegenProcessNo the rows of that earlier
-- process are carried again and get it as PROCESSREGENNO. Logged in APBSFILELOG as
-- MAP-<first four of the branch's IFSC>-<APBSUSERCODE>-<ddmmyyyy>-<process no>-INP (the code pair that
-- MainMgrEJB.fetchReconBranchIfscCode builds). Nothing to carry: -1.
CREATE OR REPLACE PROCEDURE DMSP_ADHARMAPDOWNLOAD(pBank IN VARCHAR2, pBranch IN VARCHAR2, pProcessDate IN DATE,
  pClearingType IN VARCHAR2, pRegenProcessNo IN NUMBER, pUser IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vProcessNo NUMBER;
  vCount NUMBER;
  vCodes VARCHAR2(255);
BEGIN
  IF NVL(pRegenProcessNo, 0) = 0 THEN
    SELECT COUNT(*) INTO vCount FROM ADHARDETAILS
     WHERE BANK = pBank AND BRANCH = pBranch AND STATUS = 'I' AND NVL(PROCESSNO, 0) = 0;
  ELSE
    SELECT COUNT(*) INTO vCount FROM ADHARDETAILS
     WHERE BANK = pBank AND BRANCH = pBranch AND PROCESSNO = pRegenProcessNo;
  END IF;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO AADHAAR RECORDS TO DOWNLOAD';
    RETURN;
  END IF;
  SELECT NVL(MAX(PROCESSNO), 0) + 1 INTO vProcessNo FROM APBSFILELOG;
  SELECT MAX(SUBSTR(IFSC, 1, 4) || '-' || APBSUSERCODE) INTO vCodes FROM BRANCHMASTER WHERE BANK = pBank AND BRANCH = pBranch;
  IF NVL(pRegenProcessNo, 0) = 0 THEN
    UPDATE ADHARDETAILS SET PROCESSNO = vProcessNo
     WHERE BANK = pBank AND BRANCH = pBranch AND STATUS = 'I' AND NVL(PROCESSNO, 0) = 0;
  ELSE
    UPDATE ADHARDETAILS SET PROCESSREGENNO = vProcessNo
     WHERE BANK = pBank AND BRANCH = pBranch AND PROCESSNO = pRegenProcessNo;
  END IF;
  INSERT INTO APBSFILELOG (BANK, BRANCH, PROCESSNO, PROCESSDATE, PROCESSTIME, RECORDCOUNT, PROCESSINDICATOR,
      FILENAME, PROCESSSTATUS, PROCESSEDBY, CLEARINGTYPE)
    VALUES (pBank, pBranch, vProcessNo, pProcessDate, SYSDATE, vCount, NULL,
      'MAP-' || vCodes || '-' || TO_CHAR(pProcessDate, 'DDMMYYYY') || '-' || vProcessNo || '-INP',
      'S', pUser, pClearingType);
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

DELIMITER ;
