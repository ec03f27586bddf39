-- Stored routines of the accounts module (issue 15), written from their callers. Re-runnable.
DELIMITER //

-- Account opening authorised (action 'A') or cancelled (other actions, with the cancel reason):
-- template 9004, AddModCustIdCtlrEJB.accountOpenAuth and the AcctOpenCtlrEJB openings. The opening
-- leaves ACCOUNTMASTER without a status and ACCOUNTSNEW unauthorised; authorising makes the
-- account live ('L') with the authoriser as officer; cancelling closes it on the date and records
-- it in ACCOUNTSCANCELLED, as AccountClosingEJBHelper.cancelAccount does.
CREATE OR REPLACE PROCEDURE DMSP_AUTHACOPEN(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pAcctIsn IN NUMBER, pReason IN VARCHAR2,
  pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
BEGIN
  SELECT COUNT(*) INTO vCount FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'ACCOUNT NOT FOUND';
    RETURN;
  END IF;
  IF pAction = 'A' THEN
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'L', OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  ELSE
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
    DELETE FROM ACCOUNTSCANCELLED WHERE ACCOUNTISN = pAcctIsn;
    INSERT INTO ACCOUNTSCANCELLED (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CANCELDATE, CANCELREASON, OPERATORID, OFFICERID)
      SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, pDate, pReason, USERID, pUser
        FROM ACCOUNTMASTER WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  UPDATE ACCOUNTSNEW SET AUTHORISED = 'Y' WHERE BANK = pBank AND ACCOUNTISN = pAcctIsn;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Freeze ('F') or revoke ('R') entry of an account authorised (IAccountMgr.authorizeFreezeRevoke,
-- AccountOtherTransHelper.callAuthFreezeRevokeProcedure): the day's unauthorised FREEZEREGISTER
-- row of the account gets the authoriser as officer and the account takes its freeze code (a
-- freeze entry sets it already at entry; a revoke entry only here). Locker entries (a locker type
-- given) get the authoriser on the locker hire's freeze row.
CREATE OR REPLACE PROCEDURE DMSP_AUTHFREEZEREVOKEACCOUNT(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pUser IN VARCHAR2, pMaker IN VARCHAR2, pAction IN VARCHAR2, pAcctIsn IN NUMBER, pLockerType IN VARCHAR2,
  pLockerNo IN NUMBER, pCustId IN VARCHAR2, pCustIsn IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vType FREEZEREGISTER.FREEZETYPE%TYPE;
  vAmount NUMBER;
BEGIN
  SELECT MAX(FREEZETYPE), MAX(AMOUNT) INTO vType, vAmount FROM FREEZEREGISTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE = pDate AND OFFICERID IS NULL;
  IF vType IS NULL THEN
    pCode := -1;
    pMsg := 'NO FREEZE ENTRY TO AUTHORISE';
    RETURN;
  END IF;
  UPDATE FREEZEREGISTER SET OFFICERID = pUser
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE = pDate AND OFFICERID IS NULL;
  IF NVL(pLockerType, ' ') = ' ' THEN
    UPDATE ACCOUNTMASTER SET FREEZECODE = vType, FREEZEAMOUNT = NVL(vAmount, 0)
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Freeze ('F') or revoke ('R') entries of an account authorised through FreezeCtlrEJB.authoriseAccount
-- (template 9101; success is code 0): the pending FREEZEREGISTER rows of the account and action
-- up to the date get the authoriser as officer and the account takes the freeze code passed.
CREATE OR REPLACE PROCEDURE DMSP_AUTHFREEZE(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pFreezeCode IN VARCHAR2, pAcctIsn IN NUMBER,
  pLockerType IN VARCHAR2, pLockerNo IN NUMBER, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vCount NUMBER;
  vAmount NUMBER;
BEGIN
  SELECT COUNT(*), MAX(AMOUNT) INTO vCount, vAmount FROM FREEZEREGISTER
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE <= pDate AND NVL(OFFICERID, ' ') = ' ';
  IF vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO FREEZE ENTRY TO AUTHORISE';
    RETURN;
  END IF;
  UPDATE FREEZEREGISTER SET OFFICERID = pUser
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn AND ACTION = pAction
      AND TXNDATE <= pDate AND NVL(OFFICERID, ' ') = ' ';
  IF NVL(pLockerType, ' ') = ' ' THEN
    UPDATE ACCOUNTMASTER SET FREEZECODE = pFreezeCode, FREEZEAMOUNT = NVL(vAmount, 0)
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = pAcctIsn;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- A TD or term loan account transferred in from another branch authorised ('A') or rejected
-- (TransferInCtlrEJB.authTransferIn through template 2991, AccountOtherTransHelper
-- .callAuthorizeTransferProcedure): the pending transfer-in (TRANSFERHISTORY 'I') gets the officer,
-- the account becomes live and its ACCOUNTSNEW row authorised, and the transfer batch that brought
-- its balance is posted (DMSP_AUTHORISETXN); a rejection drops the pending transfer-in, closes the
-- account and rejects the batch. The last IN value (authoriser id or rejection particulars) is
-- not kept.
CREATE OR REPLACE PROCEDURE DMSP_AUTHTDTLTRANSFERIN(pBank IN VARCHAR2, pBranch IN VARCHAR2, pDate IN DATE,
  pAction IN VARCHAR2, pUser IN VARCHAR2, pModule IN VARCHAR2, pScheme IN VARCHAR2, pAcctNo IN VARCHAR2,
  pType IN VARCHAR2, pBatchNo IN NUMBER, pOther IN VARCHAR2, pCode OUT INTEGER, pMsg OUT VARCHAR2)
IS
  vIsn NUMBER;
  vCount NUMBER;
  vCode NUMBER;
  vMsg VARCHAR2(4000);
BEGIN
  SELECT MAX(ACCOUNTISN) INTO vIsn FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  SELECT COUNT(*) INTO vCount FROM TRANSFERHISTORY
    WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
  IF vIsn IS NULL OR vCount = 0 THEN
    pCode := -1;
    pMsg := 'NO TRANSFER IN TO AUTHORISE';
    RETURN;
  END IF;
  IF pAction = 'R' THEN
    DELETE FROM TRANSFERHISTORY
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = pDate, OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn;
  ELSE
    UPDATE TRANSFERHISTORY SET OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn AND XFRINDICATOR = 'I' AND NVL(OFFICERID, ' ') = ' ';
    UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'L', OFFICERID = pUser
      WHERE BANK = pBank AND BRANCH = pBranch AND ACCOUNTISN = vIsn;
  END IF;
  UPDATE ACCOUNTSNEW SET AUTHORISED = 'Y' WHERE BANK = pBank AND ACCOUNTISN = vIsn;
  SELECT COUNT(*) INTO vCount FROM TRANSFERHEADER
    WHERE BANK = pBank AND BRANCH = pBranch AND BATCHNO = pBatchNo AND BATCHCREATEDATE = pDate;
  IF NVL(pBatchNo, 0) > 0 AND vCount > 0 THEN
    DMSP_AUTHORISETXN(pBank, pBranch, pDate, CASE WHEN pAction = 'R' THEN 'R' ELSE 'A' END, pUser, pBatchNo, 'T', NULL, vCode, vMsg);
    IF vCode = -1 THEN
      pCode := -1;
      pMsg := vMsg;
      RETURN;
    END IF;
  END IF;
  pCode := 0;
  pMsg := 'SUCCESS';
END;
//

-- Whether an account may take a debit ('DR') or credit ('CR') on a date
-- (AccountOtherTransHelper.runAccountValidation, TransferMgrEJB): NULL when it may, else the
-- reason: no such account, not live ('L'), totally frozen ('T'), or debit frozen ('D') for a debit.
CREATE OR REPLACE FUNCTION DMSF_CHECKACCOUNTVALIDATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pDrCr IN VARCHAR2, pDate IN DATE) RETURN VARCHAR2
IS
  vCount NUMBER;
  vStatus VARCHAR2(255);
  vFreeze VARCHAR2(255);
BEGIN
  SELECT COUNT(*), MAX(ACCOUNTSTATUS), MAX(NVL(FREEZECODE, ' ')) INTO vCount, vStatus, vFreeze FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vCount = 0 THEN
    RETURN 'ACCOUNT DOES NOT EXIST';
  ELSIF NVL(vStatus, ' ') <> 'L' THEN
    RETURN 'ACCOUNT IS NOT LIVE';
  ELSIF vFreeze = 'T' THEN
    RETURN 'ACCOUNT IS TOTALLY FROZEN';
  ELSIF vFreeze = 'D' AND pDrCr = 'DR' THEN
    RETURN 'ACCOUNT IS DEBIT FROZEN';
  END IF;
  RETURN NULL;
END;
//

-- Whether an account's balance covers a debit (AccountOtherTransHelper.runAmountValidation,
-- BillMgrEJB): NULL when it does (or for a credit), else the reason. The cover is the available
-- balance with the sanctioned and ad hoc limits, less the debits awaiting authorisation and a
-- partial freeze ('P') amount.
CREATE OR REPLACE FUNCTION DMSF_CHECKAMTVALIDATION(pBank IN VARCHAR2, pBranch IN VARCHAR2, pModule IN VARCHAR2,
  pScheme IN VARCHAR2, pAcctNo IN VARCHAR2, pAmount IN NUMBER, pDrCr IN VARCHAR2, pUser IN VARCHAR2) RETURN VARCHAR2
IS
  vCount NUMBER;
  vCover NUMBER;
BEGIN
  IF NVL(pDrCr, 'DR') <> 'DR' THEN
    RETURN NULL;
  END IF;
  SELECT COUNT(*), MAX(NVL(LKLAVAILBAL, 0) + NVL(LIMITSANCTIONED, 0) + NVL(ADHOCLIMIT, 0) - NVL(SHADOWBALDEBIT, 0)
      - CASE WHEN FREEZECODE = 'P' THEN NVL(FREEZEAMOUNT, 0) ELSE 0 END)
    INTO vCount, vCover FROM ACCOUNTMASTER
    WHERE BANK = pBank AND BRANCH = pBranch AND MODULE = pModule AND SCHEME = pScheme AND ACCOUNTNO = pAcctNo;
  IF vCount = 0 THEN
    RETURN 'ACCOUNT DOES NOT EXIST';
  ELSIF vCover < pAmount THEN
    RETURN 'INSUFFICIENT BALANCE';
  END IF;
  RETURN NULL;
END;
//

DELIMITER ;
