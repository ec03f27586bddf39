/*
 * Transport bean that carries wire-related data: paging bounds and record counts, arrays of wires,
 * adjustment, GL, account and classification rows, templates and range constraints, plus single
 * instances of some of those row types. Most members are plain accessors that store and return the
 * caller's arrays as given. The scan rows and the warnings differ: both live in lazily created
 * lists. Scan rows can be replaced as a whole, added, swapped or removed by index, while warnings
 * are only appended.
 */
package dm.persist.wires;

import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;

import java.util.ArrayList;

/**
 * common transport structure for Wires
 */
public class WireInfo extends DMInfo {

    /**
     * Row bounds of the requested page. The class keeps them as given and does no range checks.
     */
    private int startRow;
    private int endRow;
    private String templateID;
    /**
     * Counts such as totalRecs and totalWiresForAdj are separate fields set by callers, never
     * computed from the lengths of these arrays.
     */
    private Wires wires[];
    private int totalRecs;
    private WiresForAdjustment wiresForAdj[];
    private int totalWiresForAdj;
    private String templateIdDesc;
    private String glType;

    private boolean aggregateWires;

    private WiresForGL wiresForGL[];
    private String wireCode;
    private String wireCodeDesc;
    private WiresForGL wireForGL;

    /**
     * Held as a list so rows can be added one at a time; it is exposed as an array only through
     * getWiresScan.
     */
    private ArrayList wiresScan;

    private int action;

    private RangeConstraints rangeConstraints[];

    private int totalWireCodesForAsset;

    private String checkedWCForAsset;

    private String[] wireCodesForLiab;

    private WiresTdClassify wiresTdClassify[];
    private WiresTdClassify wireTdClassify;

    private WiresTdClassify checkedWiresTdClassify[];

    // collected warnings, appended one at a time by setWarningInfo
    private ArrayList warningInfo;


    private Template templates[];
    private String branchName;
    private Module module;

    private WireMainTemplate wireMainTemplate;

    private WiresForAc wiresForAc[];
    private WiresForAc wireForAc;

    public WireInfo() {
    }

    public int getTotalRecs() {
        return totalRecs;
    }

    public void setTotalRecs(int totalRecs) {
        this.totalRecs = totalRecs;
    }

    public Wires[] getWires() {
        return wires;
    }

    public void setWires(Wires[] wires) {
        this.wires = wires;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public WiresForAdjustment[] getWiresForAdj() {
        return wiresForAdj;
    }

    public void setWiresForAdj(WiresForAdjustment[] wiresForAdj) {
        this.wiresForAdj = wiresForAdj;
    }

    public int getTotalWiresForAdj() {
        return totalWiresForAdj;
    }

    public void setTotalWiresForAdj(int totalWiresForAdj) {
        this.totalWiresForAdj = totalWiresForAdj;
    }

    public String getTemplateIdDesc() {
        return templateIdDesc;
    }

    public void setTemplateIdDesc(String templateIdDesc) {
        this.templateIdDesc = templateIdDesc;
    }

    public String getGlType() {
        return glType;
    }

    public void setGlType(String glType) {
        this.glType = glType;
    }

    public boolean isAggregateWires() {
        return aggregateWires;
    }

    public void setIsAggregateWires(boolean aggregateWires) {
        this.aggregateWires = aggregateWires;
    }

    public WiresForGL[] getWiresForGL() {
        return wiresForGL;
    }

    public void setWiresForGL(WiresForGL[] wiresForGL) {
        this.wiresForGL = wiresForGL;
    }

    public String getWireCodeDesc() {
        return wireCodeDesc;
    }

    public void setWireCodeDesc(String wireCodeDesc) {
        this.wireCodeDesc = wireCodeDesc;
    }

    public String getWireCode() {
        return wireCode;
    }

    public void setWireCode(String wireCode) {
        this.wireCode = wireCode;
    }

    public WiresForGL getWireForGL() {
        return wireForGL;
    }

    public void setWireForGL(WiresForGL wireForGL) {
        this.wireForGL = wireForGL;
    }

    /**
     * Creates the list on first use so the result is never null. toArray returns a new array on
     * each call, so writing into it does not change the stored rows.
     */
    public WiresScan[] getWiresScan() {
        if (wiresScan == null) {
            wiresScan = new ArrayList();
        }
        return (WiresScan[]) wiresScan.toArray(new WiresScan[0]);
    }

    /**
     * Replaces rather than appends: the old list is emptied first, then each element goes through
     * addWiresScan, which also creates the list if none existed. A null argument leaves the list
     * empty, or unset if it never existed, and getWiresScan returns an empty array in both cases.
     */
    public void setWiresScan(WiresScan[] wiresScan) {
        if (this.wiresScan != null) {
            this.wiresScan.clear();
        }
        if (wiresScan != null) {
            for (int i = 0; i < wiresScan.length; i++) {
                addWiresScan(wiresScan[i]);
            }
        }
    }

    public void addWiresScan(WiresScan element) {
        if (wiresScan == null) {
            wiresScan = new ArrayList();
        }
        wiresScan.add(element);
    }

    /**
     * Needs an existing list and an index from 0 to size-1. Otherwise ArrayList throws
     * IndexOutOfBoundsException, or the null list causes a NullPointerException.
     */
    public void replaceWiresScan(int index, WiresScan element) {
        wiresScan.set(index, element);
    }

    /**
     * Shifts the later rows down by one, so an index read before the call points at the next row
     * afterwards.
     */
    public void removeWiresScan(int index) {
        wiresScan.remove(index);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public RangeConstraints[] getRangeConstraints() {
        return rangeConstraints;
    }

    public void setRangeConstraints(RangeConstraints[] rangeConstraints) {
        this.rangeConstraints = rangeConstraints;
    }

    public int getTotalWireCodesForAsset() {
        return totalWireCodesForAsset;
    }

    public void setTotalWireCodesForAsset(int totalWireCodesForAsset) {
        this.totalWireCodesForAsset = totalWireCodesForAsset;
    }

    public String getCheckedWCForAsset() {
        return checkedWCForAsset;
    }

    public void setCheckedWCForAsset(String checkedWCForAsset) {
        this.checkedWCForAsset = checkedWCForAsset;
    }

    public String[] getWireCodesForLiab() {
        return wireCodesForLiab;
    }

    public void setWireCodesForLiab(String[] wireCodesForLiab) {
        this.wireCodesForLiab = wireCodesForLiab;
    }

    public WiresTdClassify[] getWiresTdClassify() {
        return wiresTdClassify;
    }

    public void setWiresTdClassify(WiresTdClassify[] wiresTdClassify) {
        this.wiresTdClassify = wiresTdClassify;
    }

    public WiresTdClassify getWireTdClassify() {
        return wireTdClassify;
    }

    public void setWireTdClassify(WiresTdClassify wireTdClassify) {
        this.wireTdClassify = wireTdClassify;
    }

    public WiresTdClassify[] getCheckedWiresTdClassify() {
        return checkedWiresTdClassify;
    }

    public void setCheckedWiresTdClassify(WiresTdClassify[] checkedWiresTdClassify) {
        this.checkedWiresTdClassify = checkedWiresTdClassify;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Template[] getTemplates() {
        return templates;
    }

    public void setTemplates(Template[] templates) {
        this.templates = templates;
    }

    public Module getModule() {
        return this.module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public WireMainTemplate getWireMainTemplate() {
        return wireMainTemplate;
    }

    public void setWireMainTemplate(WireMainTemplate wireMainTemplate) {
        this.wireMainTemplate = wireMainTemplate;
    }

    public WiresForAc[] getWiresForAc() {
        return wiresForAc;
    }

    public void setWiresForAc(WiresForAc[] wiresForAc) {
        this.wiresForAc = wiresForAc;
    }

    public WiresForAc getWireForAc() {
        return wireForAc;
    }

    public void setWireForAc(WiresForAc wireForAc) {
        this.wireForAc = wireForAc;
    }

    /**
     * Null elements are added too, and nothing in this class removes entries, so warnings build up
     * for the life of the object.
     */
    public void setWarningInfo(WarningInfo ele) {
        if (warningInfo == null) {
            this.warningInfo = new ArrayList();
        }
        warningInfo.add(ele);
    }

    /**
     * Returns null rather than an empty array when no warning was ever added, unlike getWiresScan,
     * so callers must check for null.
     */
    public WarningInfo[] getWarningInfo() {
        if (warningInfo == null) {
            return null;
        }
        return (WarningInfo[]) warningInfo.toArray(new WarningInfo[0]);
    }
}
