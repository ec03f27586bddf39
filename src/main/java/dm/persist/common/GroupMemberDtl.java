/*
 * Extends the group member row bean with values that are not registered as columns: paging bounds,
 * a total record count, an action code, a template id, and account and display fields such as
 * module, scheme, and the supervisor, agent and area names. The base class's column registry is
 * private and filled only in its own static block. None of these fields are in the column mapping;
 * they are carried alongside the row's columns.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class GroupMemberDtl extends GroupMemberDtlBase {
	public static final String INVALID_GROUPID = "invalid.jlggroup.id";
	private int startRow;
    private int endRow;
    private String templateId;
    private int totalRecs;
    private int action;
    private String module;
    private String scheme;
    private String accountNo;
    private String moduleDesc;
    private String schemeDesc;
    private String superViserName;
    private String agentName;
    private String areaName;
    private boolean enabled=false;
    

    public GroupMemberDtl() {
        super();
    }

    public GroupMemberDtl(RowSet pRowSet) {
        super(pRowSet);
    }

    /**
     * Reads go through getStartRow_ and writes through setStartRow. JavaBeans introspection
     * therefore sees two separate properties: startRow_, which is read-only, and startRow, which
     * is write-only.
     */
    public int getStartRow_() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow=endRow;
    }

    /**
     * Bean introspection names this property templateID, not templateId.
     */
    public String getTemplateID() {
        return templateId;
    }

    public void setTemplateID(String templateId) {
        this.templateId=templateId;
    }

    public int getTotalRecs_() {
        return totalRecs;
    }

    public void setTotalRecs_(int totalRecs) {
        this.totalRecs=totalRecs;
    }

    /**
     * action is a plain int that defaults to 0; its value is not checked here.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action=action;
    }

    public String getModule() {
        return this.module;
    }

    public void setModule(String module) {
        this.module=module;
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setScheme(String scheme) {
        this.scheme=scheme;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
    	
        this.accountNo=accountNo;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc=moduleDesc;
    }

    public String getSchemeDesc() {
        return this.schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc=schemeDesc;
    }

    public String getSuperViserName() {
        return this.superViserName;
    }

    public void setSuperViserName(String superViserName) {
        this.superViserName=superViserName;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName=agentName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName=areaName;
    }
}
