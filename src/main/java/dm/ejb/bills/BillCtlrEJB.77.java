package dm.ejb.bills;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
    private DataCtlr dataCtlr;
    private String pendingCode = "P";
    /**
     * Replaces a batch header. When flag is set, the existing header is deleted first, and a
     * delete that removes no rows throws EJBException before anything is added. When flag is
     * false, the header is only added.
     */
    private void clearRealisationBatchHeader(DHash col,boolean flag)throws Exception
    {
        // The batch date is sent as text in day, abbreviated-month, four-digit-year form to match
        // the "date" type tag.
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");

        col.getString("REALISATIONMODE");
        int count = 0;
        Vector vctType = new Vector();
        Vector vctValue = new Vector();

        col.getString("BILLSRLNO");
        long batchNo;
        batchNo = col.getLong("BATCHNO");
        int id=5040;
        if (flag)
        {
            {
                // Type tags and values are positional pairs: the tag at each index describes the
                // value at the same index, so both lists must be filled in the same order.
                vctType.addElement("long");
                vctType.addElement("date");
                vctType.addElement("String");
                vctType.addElement("String");
                vctType.addElement("String");


                vctValue.addElement(String.valueOf(batchNo));
                vctValue.addElement(sdf.format(col.getDate("BATCHDT")));
                vctValue.addElement(col.getString("MODE"));
                vctValue.addElement(col.getString("BANK"));
                vctValue.addElement(col.getString("BRANCH"));

                count = dataCtlr.deleteRecord(id, vctType, vctValue);

                // The lists are emptied after the delete, so nothing carries over into later use.
                vctType.removeAllElements();
                vctValue.removeAllElements();
                if (count == 0)
                {
                    throw new EJBException("Unable to delete records in RlsnBatchHeader");
                }
            }
        }
        addRealisationBatchHeader(col);

    }
    /**
     * Same replace pattern for batch details. They are keyed on bank, branch, check type, scheme
     * and bill serial number, all bound as strings.
     */
    private void clearOBCRealisationBatchDetails(DHash col, boolean flag)throws Exception
    {
        col.getString("REALISATIONMODE");
        int id;

        int count = 0;
        Vector vctType = new Vector();
        Vector vctValue = new Vector();

        if (flag)
        {
            id = 5039;
            {
                vctType.addElement("String");
                vctType.addElement("String");
                vctType.addElement("String");
                vctType.addElement("String");
                vctType.addElement("String");


                vctValue.addElement(col.getString("strBank"));
                vctValue.addElement(col.getString("strBranch"));
                vctValue.addElement(col.getString("strBillChkType"));
                vctValue.addElement(col.getString("strBillScheme"));
                vctValue.addElement(col.getString("BILLSRLNO"));
                count = dataCtlr.deleteRecord(id, vctType, vctValue);

                vctType.removeAllElements();
                vctValue.removeAllElements();

                if (count == 0)
                {
                    throw new EJBException("Unable to delete records");
                }
            }
        }
        addOBCRealisationBatchDetails(col);


    }
    /**
     * The account rate is its Differential, plus the base rate for its BaseCode when one is set.
     * For example, a differential of 1.5 and a base rate of 8.0 give 9.5. Throws when no rate row
     * matches the account.
     */
    public double calOBNInterest(DHash col) throws Exception
    {
        Vector vecType = new Vector();
        Vector vecValue = new Vector();
        RowSet resultSet = null;
        RowSet baseRateSet = null;
        double dblRate = 0.0;
        int id = 9224;
        int id1 = 9225;
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");

        vecValue.addElement(col.getString("strBank"));
        vecValue.addElement(col.getString("strBranch"));
        vecValue.addElement(col.getString("strModule"));
        vecValue.addElement(col.getString("strScheme"));
        vecValue.addElement(col.getString("strAccNo"));
        vecValue.addElement(col.getString("strEfffDate"));

        // The same six keys are bound a second time, followed by the amount, so the query takes
        // thirteen parameters in this order.
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("String");
        vecType.addElement("double");

        vecValue.addElement(col.getString("strBank"));
        vecValue.addElement(col.getString("strBranch"));
        vecValue.addElement(col.getString("strModule"));
        vecValue.addElement(col.getString("strScheme"));
        vecValue.addElement(col.getString("strAccNo"));
        vecValue.addElement(col.getString("strEfffDate"));
        vecValue.addElement(String.valueOf(col.getDouble("dblAmount")));
        System.out.println(" \tgoin for AdvAcIntRates  ");
        System.out.println(" vectype" + vecType);
        System.out.println(" vecValue" + vecValue);
        resultSet = dataCtlr.getRowSet(id, vecType, vecValue);

        boolean isRecordPresent = resultSet.next();

        if (isRecordPresent == false)
        {
            throw new Exception("No Interest Rate defined for Entered Account ");
        }
        else
        {
            // Rewinds after the existence probe so the next() below lands on the first row again.
            // Only that first row is used.
            resultSet.beforeFirst();
        }
        // Cleared so the base-rate lookup starts from empty parameter lists.
        vecType.clear();
        vecValue.clear();

        System.out.println(" b4 baseint rate method");
        if (resultSet.next())
        {
            System.out.println(" Inside record present");
            // with a base code, the rate is the account's differential plus the base rate
            if ((resultSet.getString("BaseCode") != null) && !(resultSet.getString("BaseCode").trim().equals("")))
            {
                System.out.println(" insidi else basecode != null");
                // Base rates are keyed by bank, base code and effective date.
                vecType.addElement("String");
                vecType.addElement("String");
                vecType.addElement("String");

                vecValue.addElement(col.getString("strBank"));
                vecValue.addElement(resultSet.getString("BaseCode"));
                vecValue.addElement(col.getString("strEfffDate"));

                System.out.println(" vectype" + vecType);
                System.out.println(" vecValue" + vecValue);
                try
                {
                    System.out.println(" \tgoin for BaseIntRates  ");
                    baseRateSet = dataCtlr.getRowSet(id1, vecType, vecValue);
                }
                catch (Exception e)
                {
                    System.out.println(" No record found");
                }

                // Only the first base-rate row is read.
                baseRateSet.beforeFirst();
                baseRateSet.next();
                dblRate = resultSet.getDouble("Differential") + baseRateSet.getDouble("Rate");

            }
            else
            {
                System.out.println(" insidi else basecode = null");
                dblRate = resultSet.getDouble("Differential");
            }

        }
        System.out.println("  dbl RAte " + dblRate);

        return dblRate;
    }
	public static Class beanClass = null;
}
