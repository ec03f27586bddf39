package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class RemitCtlrEJB implements SessionBean
{

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;

    private SimpleDateFormat dateFormat;

    public static Class cachedClass;

    public boolean valRejCode(DHash dhash) throws Exception
    {
        String str = null;
        String str1 = null;
        String str3 = null;
        Vector vector = null;
        Vector vector1 = null;
        int i = 0;
        boolean flag = false;
        RowSet st2 = null;

        str = dhash.getString("strBank");
        str1 = dhash.getString("strRejectionCode");
        str3 = dhash.getString("strInwardOutward");
        i = 6084;
        vector = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");

        vector1 = new Vector();
        vector1.addElement(str);
        vector1.addElement(str1);
        vector1.addElement(str3);

        try
        {
            st2 = dataCtlr.getRowSet(i, vector, vector1);
            if (!st2.next())
                throw new SQLException("Record not Found");
            st2.beforeFirst();
        } catch (Exception e)
        {
            throw e;
        } finally
        {
            if (vector != null)
                vector = null;
            if (vector1 != null)
                vector1 = null;
        }

        return flag;
    }

    public boolean valLostInst(DHash dhash) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        String s = "";
        long l = 0L;
        long l1 = 0L;
        String s1 = "";
        String s2 = "";
        String s3 = "";
        boolean flag = false;

        RowSet st1 = null;

        s = dhash.getString("strBank");
        s3 = dhash.getString("strBranch");
        s1 = dhash.getString("strInstCode");
        s2 = dhash.getString("strInstSeries");
        l = dhash.getLong("lngInstFrom");
        l1 = dhash.getLong("lngInstTo");

        i = 2975;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("long");
        vector1.addElement(s);
        vector1.addElement(s3);
        vector1.addElement(s1);
        vector1.addElement(s2);
        vector1.addElement(String.valueOf(l));
        vector1.addElement(String.valueOf(l1));

        try
        {
            st1 = dataCtlr.getRowSet(i, vector, vector1);
            flag = st1.first();
        } catch (Exception e)
        {
            flag = false;
        }
        return flag;
    }

    public boolean valTranNo(long lngTxnNo, DHash dhGLValParam, DHash dhTxnValParam) throws Exception
    {
        boolean flag = false;
        String s = null;
        String s2 = "";
        String s3 = "";
        RowSet st = null;

        //COLLECT VALUES
        ArrayList alChgGL = new ArrayList();
        alChgGL = getChargeGLs(dhGLValParam);
        st = (RowSet)alChgGL.get(0);
        st.beforeFirst();
        while (st.next())
        {
            s = String.valueOf(st.getLong(1));
            s3 = (new StringBuffer(String.valueOf(s3))).append(s).append(",").toString();
        }
        s3 = s3.substring(0, s3.length() - 1);

        s2 = dhTxnValParam.getString("strBank");
        s = dhTxnValParam.getString("strBranch");
        Date dtEnteredDate = (Date)dhTxnValParam.get("dtEnteredDate");
        String strEnteredDate = dateFormat.format(dtEnteredDate);
        String s1 = dhTxnValParam.getString("strTxnStatusCharTxn");
        String s4 = dhTxnValParam.getString("strTxnIndicator");
        dhTxnValParam.getString("strDenomReqI");
        String s6 = dhTxnValParam.getString("strCurrCodeI");

        String strQry1_col_8 = "Select TxnNo,t.Module,t.Scheme,t.AccountNo,t.AccountISN,Description,TxnIndicator,TxnAmount,t.CurrencyCode,t.InstrumentType,t.ExchangeRate from Transactions t,GeneralLedger g ";
        String strQry_where = (new StringBuffer("Where t.Bank = '")).append(quoteLiteral(s2)).append("' AND t.Branch = '").append(quoteLiteral(s)).append("' AND t.EnteredDate = '").append(strEnteredDate).append("' AND t.AccountISN IN (").append(s3).append(") AND  t.CurrencyCode = '").append(quoteLiteral(s6)).append("' AND t.TxnStatus in ('").append(quoteLiteral(s1)).append("'").append(") AND substr(t.TxnIndicator,3,2) = '").append(quoteLiteral(s4.substring(2, 4))).toString();
        strQry_where = (new StringBuffer(String.valueOf(String.valueOf(strQry_where)))).append("'  AND TxnNo =").append(lngTxnNo).append(" AND t.AccountISN = g.AccountISN").toString();

        strQry1_col_8 = (new StringBuffer(String.valueOf(String.valueOf(strQry1_col_8)))).append(strQry_where).toString();
        try
        {
            st = dataCtlr.getRowSet(strQry1_col_8);
            if (!st.next())
                throw new EJBException("Invalid Transaction Number");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("Invalid Transaction Number");
        }

        return flag;
    }

    private static String quoteLiteral(String value)
    {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public boolean valTranNo(long lngTxnNo) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        boolean flag = false;
        RowSet st1 = null;

        i = 2967;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("long");
        vector1.addElement(String.valueOf(lngTxnNo));

        try
        {
            st1 = dataCtlr.getRowSet(i, vector, vector1);
            if (!st1.next())
                throw new EJBException("Invalid Transaction Number");
            st1.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("Invalid Transaction Number");
        }
        return flag;
    }

    public RowSet getInstrumentList(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;

        RowSet st = null;

        i = 2978;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }

        return st;
    }

    public RowSet getInstrumentList(String bank, String branch) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        i = 2964;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        
        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }
        return st;
    }

    public RowSet getInstrumentList(String bank, String branch, String instCode) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        i = 10464;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);

        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }
        return st;
    }

    public RowSet getInRemRegister(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;

        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(320, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public RowSet getOutRemRegister(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(321, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("OutRemRegister details not found");
        }
        return st;
    }

    public RowSet getOutRemRegister(String bank, String branch, String instCode, String instSeries, String fourthKey, String fifthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);
        vector1.addElement(fourthKey);
        vector1.addElement(fifthKey);

        try
        {
            st = dataCtlr.getRowSet(9397, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("OutRemRegister details not found");
        }
        return st;
    }

    public boolean valInstrumentType(String instType, String BankCode) throws Exception
    {
        boolean flag = true;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(BankCode);
        vector1.addElement(instType);
        try
        {
            st = dataCtlr.getRowSet(125, vector, vector1);
            if (!st.next())
                flag = false;
            if (st.getString("DenomRequired") != null && st.getString("DenomRequired").equalsIgnoreCase("Y"))
                flag = false;
            if (st.getString("OwRemitAllowed") != null && !st.getString("OwRemitAllowed").equalsIgnoreCase("Y"))
                flag = false;
        } catch (Exception e)
        {
            System.out.println((new StringBuffer("Exception :")).append(e.getMessage()).toString());
            flag = false;
        }
        return flag;
    }

    public boolean valInstrumentStatus(String bank, String branch, String instType, String instNo) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);

        try
        {
            st = dataCtlr.getRowSet(321, vector, vector1);
            st.beforeFirst();
            if (!st.next())
                throw new EJBException("Record not found in OutRemRegister");
            if (st.getString("InstrumentStatus") != null && st.getString("InstrumentStatus").equalsIgnoreCase("C"))
                throw new EJBException("Instrument is marked Cancelled");
            if (st.getString("InstrumentStatus") != null && st.getString("InstrumentStatus").equalsIgnoreCase("P"))
                throw new EJBException("Instrument has been Paid");
        } catch (Exception e)
        {
            throw e;
        }

        return true;
    }

    public boolean valInstrMarked(String bank, String branch, String instType, String instNo) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        try
        {
            st = getInRemRegister(bank, branch, instType, instNo);
            st.beforeFirst();
            if (st.next())
                throw new EJBException("Instrument has bee marked for payment");
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    public boolean valInstrMarked(String bank, String branch, String instType, String instNo, String fourthKey, String fifthKey) throws Exception
    {
        RowSet st = null;
        try
        {
            st = getInRemRegister(bank, branch, instType, instNo, fourthKey, fifthKey);
            st.beforeFirst();
            if (st.next())
                throw new EJBException("Instrument has bee marked for payment");
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    public RowSet getInRemRegister(String bank, String branch, String instType, String instNo, String fourthKey, String fifthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        vector1.addElement(fourthKey);
        vector1.addElement(fifthKey);

        try
        {
            st = dataCtlr.getRowSet(9453, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public RowSet getInRemRegister(String bank, String branch, String instType, String instNo, String fourthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        vector1.addElement(fourthKey);
        try
        {
            st = dataCtlr.getRowSet(9503, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public long getScheduleNumber(String sBnk, String sBnc) throws Exception
    {
        long schedNo = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st1 = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(sBnk);
        vector1.addElement(sBnc);

        try
        {
            st1 = dataCtlr.getRowSet(2127, vector, vector1);
            if (!st1.next())
                throw new SQLException("Record not Found");
            st1.first();
            schedNo = st1.getLong(1);
        } catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }

        return schedNo;
    }

    public long createSchedules(DHash schedules) throws Exception
    {
        long schedNo = 0;
        long lastBatch = 0;
        String strSchedStatus = "O";
        Date dtSchedDate = null;
        Date dtGenDate = null;
        String agntCode = "";
        String strSchedMd = "";
        Vector vColNames = null;
        Vector vReams = null;
        DHash dhAgntValGls = null;
        String sBnk = schedules.getString("BANK");
        String sBnc = schedules.getString("BRANCH");
        dtSchedDate = (Date)schedules.getDate("SCHEDDATE");
        lastBatch = schedules.getLong("LASTBTHNO");
        dtGenDate = (Date)schedules.getDate("GENDATE");
        agntCode = schedules.getString("strAgentCode");
        strSchedMd = schedules.getString("strSchedmd");
        dateFormat.format(dtSchedDate);
        dateFormat.format(dtGenDate);

        dhAgntValGls = new DHash();
        dhAgntValGls.putString("strBank", sBnk);
        dhAgntValGls.putString("strBranch", sBnc);
        dhAgntValGls.putString("strCurrencyCode", "%");
        dhAgntValGls.putString("strAgentCode", agntCode);

        try
        {
            getForexAgentAuth(dhAgntValGls).next();
        } catch (Exception e)
        {
            throw e;
        }
        try
        {
            schedNo = getScheduleNumber(sBnk, sBnc);
        } catch (Exception e)
        {
            throw new Exception("Schedule No. not obtained");
        }

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);

        try
        {
            dataCtlr.updateRecord(3046, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Details Could Not Be Saved");
        }

        vColNames.clear();
        vReams.clear();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("Date");
        vColNames.addElement("long");
        vColNames.addElement("long");
        vColNames.addElement("String");
        vColNames.addElement("Date");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(dtSchedDate);
        vReams.addElement(String.valueOf(schedNo));
        vReams.addElement(String.valueOf(lastBatch));
        vReams.addElement(strSchedStatus);
        vReams.addElement(dtGenDate);
        vReams.addElement(agntCode);
        vReams.addElement(strSchedMd);
        try
        {
            dataCtlr.addNewRecord(2128, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Details Could Not Be Saved");
        }
        return schedNo;
    }

    public RowSet getScheduleInfo(String sBnk, String sBnc, long schedNo) throws Exception
    {
        Vector vColNames = null;
        Vector vReams = null;
        RowSet rs = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("long");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(String.valueOf(schedNo));

        try
        {
            rs = dataCtlr.getRowSet(2129, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Could Not Find Schedule Details");
            }

        } catch (Exception e)
        {
            throw new EJBException("Could Not Find Schedule Details");
        }

        return rs;
    }

    public RowSet getBatchInfo(long schedNo, long batchNo) throws Exception
    {
        Vector vColNames = null;
        Vector vReams = null;
        RowSet rs = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("long");
        vColNames.addElement("long");
        vReams.addElement(String.valueOf(schedNo));
        vReams.addElement(String.valueOf(batchNo));

        try
        {
            rs = dataCtlr.getRowSet(2130, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Batch Number is not Valid");
            }
        } catch (Exception e)
        {
            throw new EJBException("Batch Number is not Valid");
        }

        return rs;
    }

    public ArrayList getAgentInfo(String sBnk, String sBnc, String schedAgntCode) throws Exception
    {
        RowSet rs2Ret = null;
        RowSet rs = null;
        int ret = 0;
        String strSerialNo = "";

        ArrayList vRetRs = new ArrayList();
        Vector vColNames = null;
        Vector vReams = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(schedAgntCode);

        try
        {
            rs = dataCtlr.getRowSet(2131, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Agent Code not Present");
            }
        } catch (Exception e)
        {
            throw new EJBException("Agent Code not Present");
        }

        try
        {
            rs2Ret = dataCtlr.getRowSet(2154);
            try
            {
                if (!rs2Ret.next())
                    throw new SQLException("Record Not Found");
                rs2Ret.beforeFirst();
                ret = 1;
            } catch (Exception e)
            {
                throw new EJBException("Serial Number Not Present");
            }
            if (ret != 0)
            {
                rs2Ret.first();
                strSerialNo = rs2Ret.getString(1);
            }
        } catch (Exception e)
        {
            throw new EJBException("Serial Number Not Present");
        }
        vRetRs.add(0, rs);
        vRetRs.add(1, strSerialNo);
        return vRetRs;
    }

    public long updateRec(Vector vect) throws Exception
    {
        long errTyp = 1L;
        Vector vColNames = null;
        Vector vReams = null;
        boolean valRet = false;

        RowSet rs = null;
        try
        {

            vColNames = new Vector();
            vReams = new Vector();

            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vReams.addElement(vect.elementAt(0));
            vReams.addElement(vect.elementAt(1));
            vReams.addElement(vect.elementAt(2));
            vReams.addElement(vect.elementAt(3));
            vReams.addElement(vect.elementAt(4));
            try
            {
                rs = dataCtlr.getRowSet(2132, vColNames, vReams);
            } catch (Exception e)
            {
                throw new EJBException("Batch Number not Found");
            }
            try
            {
                valRet = validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e)
            {
                throw new EJBException("Batch Number not Found");
            }
            if (valRet)
            {
                vColNames.clear();
                vReams.clear();

                vColNames.addElement("long");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vReams.addElement("1");
                vReams.addElement(vect.elementAt(0));
                vReams.addElement(vect.elementAt(1));
                vReams.addElement(vect.elementAt(2));
                vReams.addElement(vect.elementAt(3));
                vReams.addElement(vect.elementAt(4));
                try
                {
                    dataCtlr.updateRecord(2133, vColNames, vReams);
                } catch (Exception e)
                {
                    throw new EJBException("Details could not be updated");
                }
            }
        } catch (Exception e)
        {
            throw e;
        }
        return errTyp;
    }

    public RowSet getExhRate(DHash dhash) throws Exception
    {
        dhash.getString("BANK");
        dhash.getString("BRANCH");
        dhash.getString("TOCURR");
        dhash.getString("FRCURR");
        dhash.getString("RATETYPE");
        dhash.getString("ACTUALNOTIONAL");
        Vector vColNames = new Vector();
        Vector vReams = new Vector();
        RowSet rs2Ret = null;

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement("strBank");
        vReams.addElement("strFrCurr");
        vReams.addElement("strToCurr");
        vReams.addElement("strRateTy");
        vReams.addElement("strActualN");
        try
        {
            rs2Ret = dataCtlr.getRowSet(2153, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Exchange Rate not found");
        }

        return rs2Ret;
    }

}
