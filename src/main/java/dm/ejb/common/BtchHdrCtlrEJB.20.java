package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean {
  public String branchCode2;
  public String bankCode, branchCode, branch;
  public String glBank;

  public List performBatchHdrEntryOperations(List listObj) throws Exception {
    System.out.println("7777777777777777777777777777777 ");
    List list = new ArrayList();
    RowSet rsForCheckingBatchCurrency = null;
    RowSet rsTransferDetail = null;

    StringBuffer query = null;

    EJBHomeCache cache = new EJBHomeCache();

    String checkBatchCurrency = "";

    DataCtlrHome hdataCtlr = (DataCtlrHome) cache.getHome("DataCtlr");
    DataCtlr dataCtlr = (DataCtlr) hdataCtlr.create();

    ValidatorCtlrHome hvalidatorCtlr = (ValidatorCtlrHome)
                                       cache.getHome("ValidatorCtlr");
    ValidatorCtlr validatorCtlr = (ValidatorCtlr) hvalidatorCtlr.create();

    try {
      long batchNO = 0, tempSerialNo = 1, tempSerial = 0;
      String bankCode = (String) listObj.get(0), branchCode = (String) listObj.
          get(1);
      String Module = (String) listObj.get(2);
      String schemeName = (String) listObj.get(3);
      String txnCode = (String) listObj.get(8);
      batchNO = ( (Long) listObj.get(6)).longValue();
      double LCYEquivalentAmt = ( (Double) listObj.get(10)).doubleValue();
      double LCYAmt = ( (Double) listObj.get(11)).doubleValue();
      double FCYConvrsnRate = ( (Double) listObj.get(12)).doubleValue();
      String ledgerCardSign = (String) listObj.get(15);
      String dramount = (String) listObj.get(16);
      double txnAmount = ( (Double) listObj.get(24)).doubleValue(); //txnAmt
      ( (Double) listObj.get(25)).doubleValue();
      double batchCurrAmount = ( (Double) listObj.get(26)).doubleValue();
      ( (Double) listObj.get(27)).doubleValue();
      ( (Double) listObj.get(28)).doubleValue();

      String currCode = (String) listObj.get(9); //txnCurr

      String bTchCurrCode = (String) listObj.get(34);

      String BnkCode = (String) listObj.get(35);
      String BrnCode = (String) listObj.get(36);

      long lieNo = ( (Long) listObj.get(39)).longValue();
      checkBatchCurrency = checkBatchCurrency(bTchCurrCode, BnkCode, currCode,
          BrnCode);

      listObj.set(37, checkBatchCurrency);
      String headerStatus = "";
      Vector dt2 = new Vector();
      Vector dv2 = new Vector();

      headerStatus = (String) listObj.get(33);

      // an unconfirmed header status is resolved from the existing batch header
      if (!headerStatus.equalsIgnoreCase("U")) {
        query = new StringBuffer();
        query.append("Select count(*) from CashTxnBatchHdr where BatchNo = ").
            append(batchNO);
        query.append(" and BANK='").append(bankCode).append("' and Branch='").
            append(branchCode).append("' and TxnDate='").append(txnCode).append(
            "'");

        dt2.add("long");
        dt2.add("String");
        dt2.add("String");
        dt2.add("Date");

        dv2.add(new Long(batchNO));
        dv2.add(bankCode);
        dv2.add(branchCode);
        dv2.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));

        RowSet rsHeaderCount = dataCtlr.getRowSet(10123, dt2, dv2);

        rsHeaderCount.beforeFirst();

        rsHeaderCount.next();

        if (rsHeaderCount.getLong(1) > 0) {
          headerStatus = "U";
        } else {
          headerStatus = "I";
        }

        rsHeaderCount = null;

      }

      if (checkBatchCurrency.equalsIgnoreCase("Complex2")) {
        System.out.println("reached in Complex2" + FCYConvrsnRate);
      }

      upsertTransferDetail(listObj, headerStatus);

      if (!checkBatchCurrency.equalsIgnoreCase("Normal")) {
        query = null;
        query = new StringBuffer();
        query.append(
            "select * from currencywisegl where BANK='").append(sqlLiteral(bankCode)).
            append("' and Branch='").append(sqlLiteral(branchCode));
        query.append("' and currencycode IN ( '").append(sqlLiteral(bTchCurrCode)).append(
            "', '").append(sqlLiteral(currCode)).append("')");
        rsForCheckingBatchCurrency = dataCtlr.getRowSet(query.toString());

        if (!rsForCheckingBatchCurrency.next()) {
          throw new Exception("No records found in CurrencyWiseGL");
        } else {
          rsForCheckingBatchCurrency.beforeFirst();
        }
      }

      long serialNo = ( (Long) listObj.get(7)).longValue();
      if (serialNo != 0) {
        tempSerialNo = serialNo;
      } else {
        query = new StringBuffer();
        query.append("select max(serialno) from cashtxnbatchline where BatchNo = ").
            append(batchNO);
        query.append(" and BANK='").append(bankCode).append("' and Branch='").
            append(branchCode).append("' and TxnDate='").append(txnCode).append(
            "'");

        Vector dt = new Vector();
        Vector dv = new Vector();
        dt.add("long");
        dt.add("String");
        dt.add("String");
        dt.add("Date");
        dv.add(new Long(batchNO));
        dv.add(bankCode);
        dv.add(branchCode);
        dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
        RowSet rsSerial = dataCtlr.getRowSet(10098, dt, dv);

        if (!rsSerial.next()) {
          tempSerialNo = 1;
        } else {
          rsSerial.beforeFirst();
          rsSerial.next();
          tempSerialNo = rsSerial.getLong(1) + 1;
        }
        rsSerial = null;
      }
      listObj.set(7, new Long(tempSerialNo));

      addCashTxnBatchLine(listObj);

      if (checkBatchCurrency.equalsIgnoreCase("Complex2")) {
        System.out.println("reached in complex 2" + FCYConvrsnRate);
        listObj.set(12, new Double(FCYConvrsnRate));
      }

      String cashOnHndSch = "", cashOnHndMdl = "", cashOnHndAct = "";
      long cashOnHndSno = 0;

      // implicit cash-on-hand line in the transaction currency
      if (checkBatchCurrency.equalsIgnoreCase("Complex1") ||
          checkBatchCurrency.equalsIgnoreCase("Complex4")) {
        while (rsForCheckingBatchCurrency.next()) { //currency wise gl
          if (!rsForCheckingBatchCurrency.getString("currencycode").
              equalsIgnoreCase(currCode)) {
            continue;
          }

          cashOnHndMdl = rsForCheckingBatchCurrency.getString("COHMODULE");
          cashOnHndSch = rsForCheckingBatchCurrency.getString("COHSCHEME");
          cashOnHndAct = rsForCheckingBatchCurrency.getString("COHACCOUNTNO");
          cashOnHndSno = rsForCheckingBatchCurrency.getLong(
              "CASHONHANDGLISN");

          break;
        }

        listObj.set(2, cashOnHndMdl);
        listObj.set(3, cashOnHndSch);
        listObj.set(4, cashOnHndAct);
        listObj.set(5, new Long(cashOnHndSno));

        String txnIndicator = "";

        if (ledgerCardSign.equalsIgnoreCase("cscr")) {
          ledgerCardSign = "CSDR";
          txnIndicator = "BY CASHONHAND IMPLICIT";
        } else {
          ledgerCardSign = "CSCR";
          txnIndicator = "TO CASHONHAND IMPLICIT";
        }
        listObj.set(16, txnIndicator);
        listObj.set(24, new Double(LCYEquivalentAmt));
        tempSerialNo = tempSerialNo + 1;
        listObj.set(26, new Double(LCYAmt));
        listObj.set(7, new Long(tempSerialNo));
        listObj.set(15, ledgerCardSign);

        addCashTxnBatchLine(listObj);
      }
      listObj.set(16, dramount);
      listObj.set(24, new Double(txnAmount));
      listObj.set(26, new Double(batchCurrAmount));
      double creditTotal = 0.0;
      double debitTotal = 0.0;
      // transfer legs through the nostro account and the mirror GLs
      if (checkBatchCurrency.equalsIgnoreCase("Complex2") ||
          checkBatchCurrency.equalsIgnoreCase("Complex3")) {

        query = new StringBuffer();
        query.append(
            "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='").
            append(sqlLiteral(bankCode)).append("' and Branch='").append(sqlLiteral(branchCode)).
            append("' AND module='").append(
            sqlLiteral(Module)).append("' and scheme='").append(sqlLiteral(schemeName)).append("' ");

        RowSet rsNostro = dataCtlr.getRowSet(query.toString());

        if (!rsNostro.next()) {
          throw new Exception("No Nostro records in in schemedefinitions");
        }
        rsNostro.beforeFirst();
        rsNostro.next();

        long nostroISN = rsNostro.getLong(1);
        String nostroModule = rsNostro.getString(2);
        String nostroScheme = rsNostro.getString(3);
        String nostrosAcctNo = rsNostro.getString(4);

        rsNostro = null;

        tempSerial = ( (Long) listObj.get(40)).longValue();
        if (tempSerial == 0) {
          query = new StringBuffer();
          query.append("select max(serialno) from transferdetail where BatchNo = ").
              append(lieNo);
          query.append(" and BANK='").append(bankCode).append(
              "' and Branch='").append(branchCode).append(
              "' and BATCHCREATEDATE='").append(txnCode).append("'");

          Vector dt = new Vector();
          Vector dv = new Vector();
          dt.add("long");
          dt.add("String");
          dt.add("String");
          dt.add("Date");
          dv.add(new Long(lieNo));
          dv.add(bankCode);
          dv.add(branchCode);
          dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
          RowSet rsTransferSerial = dataCtlr.getRowSet(10099, dt, dv);
          if (!rsTransferSerial.next()) {
            tempSerial = 1;
          } else {
            rsTransferSerial.beforeFirst();
            rsTransferSerial.next();
            tempSerial = rsTransferSerial.getLong(1) + 1;
          }
          rsTransferSerial = null;
        }
        listObj.set(40, new Long(tempSerial));

        if (ledgerCardSign.equalsIgnoreCase("cscr")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        double amount1 = ( (Double) listObj.get(27)).doubleValue();
        double conversionRate = ( (Double) listObj.get(28)).doubleValue();

        listObj.set(9, bTchCurrCode);
        listObj.set(10, new Double(txnAmount));
        listObj.set(11, new Double(conversionRate));

        double LCYEqAmt = txnAmount * conversionRate;
        listObj.set(12, new Double(LCYEqAmt));

        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        listObj.set(10, new Double(txnAmount));
        listObj.set(11, new Double(conversionRate));

        LCYEqAmt = txnAmount * conversionRate;
        listObj.set(12, new Double(LCYEqAmt));

        if (ledgerCardSign.equalsIgnoreCase("trcr")) {
          ledgerCardSign = "TRDR";
        } else {
          ledgerCardSign = "TRCR";
        }
        listObj.set(15, ledgerCardSign);

        listObj.set(2, nostroModule);
        listObj.set(3, nostroScheme);
        listObj.set(4, nostrosAcctNo);
        listObj.set(5, new Long(nostroISN));

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        String mirrorMdl = "", mirrorSch = "", mirrorActno = "";
        long mirrorisnNo = 0;
        rsForCheckingBatchCurrency.beforeFirst();
        while (rsForCheckingBatchCurrency.next()) { //currency wise gl
          if (!rsForCheckingBatchCurrency.getString("currencycode").
              equalsIgnoreCase(bTchCurrCode)) {
            continue;
          }

          mirrorMdl = rsForCheckingBatchCurrency.getString("MIRRORMODULE");
          mirrorSch = rsForCheckingBatchCurrency.getString("MIRRORSCHEME");
          mirrorActno = rsForCheckingBatchCurrency.getString(
              "MIRRORACCOUNTNO");
          mirrorisnNo = rsForCheckingBatchCurrency.getLong(
              "MIRRORGLISN");

          break;
        }
        listObj.set(2, mirrorMdl);
        listObj.set(3, mirrorSch);
        listObj.set(4, mirrorActno);
        listObj.set(5, new Long(mirrorisnNo));

        if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));
        addTransferDetail(listObj);

        if (checkBatchCurrency.equalsIgnoreCase("Complex3")) {
          listObj.set(11, new Double(amount1));
          listObj.set(12, new Double(FCYConvrsnRate));

          if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
            ledgerCardSign = "TRCR";
          } else {
            ledgerCardSign = "TRDR";
          }
          listObj.set(15, ledgerCardSign);

          tempSerial = tempSerial + 1;
          listObj.set(40, new Long(tempSerial));

          addTransferDetail(listObj);

          listObj.set(9, currCode);
          listObj.set(10, new Double(LCYEquivalentAmt));
          listObj.set(11, new Double(LCYAmt));
          listObj.set(12, new Double(FCYConvrsnRate));
          listObj.set(24, new Double(LCYEquivalentAmt));

          mirrorMdl = "";
          mirrorSch = "";
          mirrorActno = "";
          mirrorisnNo = 0;
          rsForCheckingBatchCurrency.beforeFirst();
          while (rsForCheckingBatchCurrency.next()) { //currency wise gl
            if (!rsForCheckingBatchCurrency.getString("currencycode").
                equalsIgnoreCase(currCode)) {
              continue;
            }
            mirrorMdl = rsForCheckingBatchCurrency.getString("MIRRORMODULE");
            mirrorSch = rsForCheckingBatchCurrency.getString("MIRRORSCHEME");
            mirrorActno = rsForCheckingBatchCurrency.getString(
                "MIRRORACCOUNTNO");
            mirrorisnNo = rsForCheckingBatchCurrency.getLong(
                "MIRRORGLISN");

            break;
          }

          listObj.set(2, mirrorMdl);
          listObj.set(3, mirrorSch);
          listObj.set(4, mirrorActno);
          listObj.set(5, new Long(mirrorisnNo));

          if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
            ledgerCardSign = "TRCR";
          } else {
            ledgerCardSign = "TRDR";
          }
          listObj.set(15, ledgerCardSign);

          tempSerial = tempSerial + 1;
          listObj.set(40, new Long(tempSerial));
          addTransferDetail(listObj);
        }

        double golQuery1 = ( (Double) listObj.get(41)).doubleValue();
        double golQuery2 = ( (Double) listObj.get(42)).doubleValue();

        query = null;
        query = new StringBuffer();
        query.append(
            "select TXNINDICATOR, LCYEQUIVALENT from transferdetail where BatchNo= ").
            append(lieNo);
        query.append(" and BANK='").append(bankCode).append(
            "' and Branch='").append(branchCode).append(
            "' and BATCHCREATEDATE='").append(txnCode).append("'");

        Vector dt = new Vector();
        Vector dv = new Vector();
        dt.add("String");
        dt.add("String");
        dt.add("long");
        dt.add("Date");
        dv.add(bankCode);
        dv.add(branchCode);
        dv.add(new Long(lieNo));
        dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
        rsTransferDetail = dataCtlr.getRowSet(341, dt, dv);
        if (!rsTransferDetail.next()) {
          throw new Exception(
              "No Records Present in TransferDetail for BatchNo : " + lieNo);
        }
        rsTransferDetail.beforeFirst();

        // sum the LCY equivalents of the batch's debit and credit transfer lines
        while (rsTransferDetail.next()) {
          String transIndicator = rsTransferDetail.getString(1);

          if (transIndicator.equalsIgnoreCase("trdr")) {
            debitTotal = debitTotal + rsTransferDetail.getDouble(2);
          } else if (transIndicator.equalsIgnoreCase("trcr")) {
            creditTotal = creditTotal + rsTransferDetail.getDouble(2);
          }
        }

        debitTotal = debitTotal - golQuery1;
        creditTotal = creditTotal - golQuery2;

        listObj.set(41, new Double(debitTotal));
        listObj.set(42, new Double(creditTotal));

        saveBatchHeader(listObj, headerStatus);
      }

      list.add(0, headerStatus);
      list.add(1, checkBatchCurrency);

      list.add(2, new Long(tempSerialNo));
      list.add(3, new Long(tempSerial));
      list.add(4, new Double(debitTotal));
      list.add(5, new Double(creditTotal));
    } ///Try Closes

    catch (Exception e) {
      throw new EJBException(e.getMessage());
    } finally {
      if (rsForCheckingBatchCurrency != null) {
        rsForCheckingBatchCurrency = null;
      }
      if (rsTransferDetail != null) {
        rsTransferDetail = null;
      }
      query = null;
      dataCtlr = null;
      cache = null;
    }

    return list;

  }

  private static String sqlLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

}
