package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import javax.ejb.SessionBean;

public class BillCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;

    private void updateShadowDebit(DHash billHash)
        throws Exception {
        String bank = billHash.getString("strBank");
        // Double single quotes so the bank code cannot break out of the SQL literal
        String safeBank = bank == null ? null : bank.replace("'", "''");
        String scmd = "Update Accountmaster Set " +
                      "Shadowbaldebit=DMSF_NVLDOUBLE(Shadowbaldebit,0)+" +
                      billHash.getDouble("dblTotalActualCharges") +
                      " Where Bank='" + safeBank +
                      "' And Accountisn=" + billHash.getLong("lngAccountISN");

        if (dataCtlr.updateRecord(scmd) == 0)
            throw new Exception("Can't Update Accountmaster");
    }

}
