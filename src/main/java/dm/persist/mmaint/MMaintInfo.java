/*
 * Carries master maintenance data between layers: the definition, a list of records, one current
 * record with its earlier version, an earlier list, a record count and a transaction name. It has
 * no logic, and each setter simply stores its value for the matching getter.
 */
package dm.persist.mmaint;

import dm.persist.common.DMInfo;

/**
 * <p>Carries master maintenance data: the definition, the records and the record count.</p>
 * 
 */
public class MMaintInfo extends DMInfo {

    /**
     * The count is set on its own and is not derived from the length of maintPOList.
     */
    public int getRecordCount() {
        return this.recordCount;
    }
    public void setRecordCount(int newRecordCount) {
        this.recordCount = newRecordCount;
    }
    
    public String getTxnName() {
        return this.txnName;
    }
    public void setTxnName(String newTxnName) {
        this.txnName = newTxnName;
    }
    
    public MMDefinition getMMDefinition() {
        return this.mmDefinition;
    }
    public void setMMDefinition(MMDefinition newMMDefinition) {
        this.mmDefinition = newMMDefinition;
    }
    
    public MaintainablePO[] getMaintPOList() {
        return this.maintPOList;
    }
    /**
     * Keeps the caller's array itself, so later changes to that array show through getMaintPOList.
     */
    public void setMaintPOList(MaintainablePO[] newMaintPOList) {
        this.maintPOList = newMaintPOList;
    }
    
    public MaintainablePO getMaintPO() {
        return this.maintPO;
    }
    public void setMaintPO(MaintainablePO newMaintPO) {
        this.maintPO = newMaintPO;
    }
    
    public MaintainablePO getOldMaintPO() {
        return this.oldMaintPO;
    }
    public void setOldMaintPO(MaintainablePO newOldMaintPO) {
        this.oldMaintPO = newOldMaintPO;
    }
    
    public MaintainablePO[] getMaintOldPOList() {
        return this.maintOldPOList;
    }
    public void setMaintOldPOList(MaintainablePO[] newMaintOldPOList) {
        this.maintOldPOList = newMaintOldPOList;
    }
    
    private int recordCount;
    private String txnName;
    private MMDefinition mmDefinition;
    private MaintainablePO[] maintPOList;
    private MaintainablePO maintPO;
    private MaintainablePO oldMaintPO;
    private MaintainablePO[] maintOldPOList;
}
