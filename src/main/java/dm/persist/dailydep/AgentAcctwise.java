/*
 * Extends the collection-detail row bean with an account name, an old account ISN and an old
 * collection date. These three public fields have no entry in the base class's column map, so they
 * travel with a row without being mapped to any column.
 */
package dm.persist.dailydep;

import java.sql.Date;

import javax.sql.RowSet;

public class AgentAcctwise extends AgentAcctwiseBase {
    
    public String accountName;
    public long oldAccountIsn;
    public Date oldCollectionDate;

    public AgentAcctwise() {
        super();
    }

    public AgentAcctwise(RowSet rs) {
        super(rs);
    }
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public long getOldAccountIsn() {
        return oldAccountIsn;
    }

    public void setOldAccountIsn(long oldAccountIsn) {
        this.oldAccountIsn = oldAccountIsn;
    }
    public Date getOldCollectionDate() {
        return oldCollectionDate;
    }

    public void setOldCollectionDate(Date oldCollectionDate) {
        this.oldCollectionDate = oldCollectionDate;
    }
}
