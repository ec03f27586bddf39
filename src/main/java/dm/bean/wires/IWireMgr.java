/*
 * Remote component interface of an EJB that a client obtains through IWireMgrHome.create(); every
 * method declares RemoteException because each call crosses RMI. Its methods add or insert, update
 * or modify, delete, and fetch or get records of the dm.persist.wires types, and many of the
 * changing methods take an AuditTrail alongside the record. WireInfo is both the argument and the
 * result of several fetch and validate methods. Some record types, such as Template, have two sets
 * of methods, one with an AuditTrail and one without, so callers must pick the set deliberately.
 */
package dm.bean.wires;

import dm.persist.common.AuditTrail;
import dm.persist.wires.Template;
import dm.persist.wires.WireInfo;
import dm.persist.wires.WireMainTemplate;
import dm.persist.wires.WireMaster;
import dm.persist.wires.WireTdClassify;
import dm.persist.wires.Wires;
import dm.persist.wires.WiresForAc;
import dm.persist.wires.WiresForAdjustment;
import dm.persist.wires.WiresForGL;
import dm.persist.wires.WiresScan;
import dm.persist.wires.WiresTdClassify;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IWireMgr extends EJBObject {

    public Template[] getTemplateIDs(String templateID,String wireCode) throws RemoteException;
    /**
     * Returns a String rather than a boolean, so the caller must interpret the text it gets back.
     */
    public String checkWireCodeExist(WireMaster wireMaster) throws RemoteException;
    /**
     * Uses WireTdClassify, a different imported class from the WiresTdClassify that
     * getWiresTdClassifyDetails and the batch methods further down take.
     */
    public WireTdClassify getExistWireTd(String wTransactionCode, String wPayeeBranchCode) throws RemoteException;
    public void insertIntoWireTdClassify(WireTdClassify oWireTdClassify) throws RemoteException;
    public void deleteFromWireTdClassify(WireTdClassify oWireTdClassify) throws RemoteException;
    public void modifyWireTdClassify(WireTdClassify oWireTdClassify) throws RemoteException;
    /**
     * Returns void even though it takes four Strings, so nothing comes back to the caller through
     * a return value.
     */
    public void getWireCodeDetails(String wireCode,String newPartTransCode,String newPartPayeeBranchCode,String invalid_wire_code) throws RemoteException;
    public WireMaster[] fetchWireMaster(String batchNo,String opr,String order) throws RemoteException;
    public void insertIntoWireMaster(WireMaster oWireMaster) throws RemoteException;
    /**
     * updateWireMaster and deleteWireMaster take arrays and no AuditTrail, while
     * insertIntoWireMaster takes a single record.
     */
    public void updateWireMaster(WireMaster oWireMaster[]) throws RemoteException;
    public void deleteWireMaster(WireMaster oWireMaster[]) throws RemoteException;
    /**
     * This set of Template methods (insert, update and delete master) takes no AuditTrail;
     * addTemplate, modifyTemplates and deleteTemplates below act on the same Template type and do
     * take one.
     */
    public void insertTemplateMaster(Template oTemplateMaster) throws RemoteException;
    /**
     * The old and the new Template arrays arrive as separate arguments.
     */
    public void updateTemplateMaster(Template oOldTemplateMaster[],Template oTemplateMaster[]) throws RemoteException;
    public void deleteTemplateMaster(Template oTemplateMaster[]) throws RemoteException;
    /**
     * Returns void despite the is prefix, so the caller gets no boolean back.
     */
    public void isBranchValid(String wireCode,String branch) throws RemoteException;
    /**
     * Returns a WireMainTemplate, while fetchWireVerticalTemplates, which has the same parameter
     * types, returns a WireInfo; tabIndex is an int here but a String in getWireInfo.
     */
    public WireMainTemplate fetchWireMainTemplates (WireMainTemplate oWireMainTemplate,int tabIndex) throws RemoteException;
    public WireInfo updateWireMainTemplate( WireMainTemplate oldWireMainTemplate,  WireMainTemplate newWireMainTemplate ) throws RemoteException;
    /**
     * Takes an AuditTrail, unlike deleteWiresMainTemplate near the end, which takes only the
     * template; the two names differ by one letter.
     */
    public void deleteWireMainTemplate( WireMainTemplate oWireMainTemplate, AuditTrail oAuditTrail) throws RemoteException;
    public void insertWireMainTemplate( WireMainTemplate oAddWireMainTemplate) throws RemoteException;
    public WireInfo getWireInfo(String branchID,String recordStatus,String tabIndex)  throws RemoteException;
    public void addWire(Wires oAddWire, AuditTrail oAuditTrail) throws RemoteException;
    public void updateWires(Wires oBeforeWires[], Wires oAfterWires[],AuditTrail oAuditTrail) throws RemoteException;
    public void deleteWires(Wires oWires[], AuditTrail oAuditTrail)throws RemoteException;
    public WireInfo getWiresForAdjustment( WireInfo oWireInfo) throws RemoteException;
    /**
     * addWireForAdjustment and addWiresForAdjustment have the same parameter types, so only the
     * exact name decides which runs; their delete counterparts differ, one taking
     * WiresForAdjustment and the other WireInfo.
     */
    public void addWireForAdjustment( WiresForAdjustment oBeforeWiresForAdjustment, AuditTrail oAuditTrail) throws RemoteException;
    public void updateWireForAdjustment( WiresForAdjustment oBeforeWireForAdjustment, WiresForAdjustment oAfterWireForAdjustment, AuditTrail oAuditTrail) throws RemoteException;
    public void deleteWireForAdjustment( WiresForAdjustment oBeforeWireForAdjustment, AuditTrail oAuditTrail)throws RemoteException;
    public void insertWireVerticalTemplate(WireMainTemplate oWireMainTemplate, AuditTrail oAuditTrail) throws RemoteException;
    public void updateWireVerticalTemplate( WireMainTemplate oldWireMainTemplate, WireMainTemplate newWireMainTemplate, AuditTrail oAuditTrail) throws RemoteException;
    public WireInfo getWireDetails (WireInfo oWireInfo) throws RemoteException;
    public void linkWireCode (Wires oWires, Wires oLinkedWires, AuditTrail oAuditTrail) throws RemoteException;
    public WireInfo validateGLWireDetails(WiresForGL oWiresForGL) throws RemoteException;
    public WireInfo getWiresForGLInfo( WireInfo oWireInfo) throws RemoteException;
    public WiresForGL addWiresForGL(WiresForGL oAddWiresForGL, AuditTrail oAuditTrail)throws RemoteException;
    public WiresForGL modifyWiresForGL(WiresForGL oOldWiresForGL, WiresForGL oModifyWiresForGL, AuditTrail oAuditTrail)throws RemoteException;
    /**
     * Returns an int, unlike the void deletes elsewhere; deleteWiresForAc has the same shape.
     */
    public int deleteWiresForGL(WiresForGL oModifyWiresForGL, AuditTrail oAuditTrail)throws RemoteException;
    public WiresScan[] fetchWiresScan(WiresScan oWiresScan)  throws RemoteException;
    /**
     * oEntryType is a plain int code; saveAcWireScanDetails has the same signature.
     */
    public void saveWireScanDetails(WireInfo oScannedWireInfo, int oEntryType) throws RemoteException;
    public WireInfo fetchWiresForAdjustment(WireInfo oWireInfo) throws RemoteException;
    public void addWiresForAdjustment(WiresForAdjustment oAddWiresForAdjustment, AuditTrail oAuditTrail) throws RemoteException;
    public void deleteWiresForAdjustment(WireInfo oWireInfo, AuditTrail oAuditTrail) throws RemoteException;
    public WireInfo getWiresTdClassifyDetails(WiresTdClassify oWiresTdClassify) throws RemoteException;
    public void addWiresTdClassify (WiresTdClassify oAddWiresTdClassify, AuditTrail oAuditTrail) throws RemoteException;
    /**
     * Takes the old and the new arrays plus a single AuditTrail for the whole batch.
     */
    public void updateWiresTdClassifyBatch(WiresTdClassify oOldWiresTdClassify[], WiresTdClassify oNewWiresTdClassify[], AuditTrail oAuditTrail) throws RemoteException;
    public void deleteWiresTdClassifyBatch(WiresTdClassify oTmpWiresTdClassify[], AuditTrail oAuditTrail) throws RemoteException;
    public WireInfo fetchTemplates (WireInfo oWireInfo ) throws RemoteException;
    public void addTemplate( Template oAddTemplate, AuditTrail oAuditTrail )throws RemoteException;
    public void modifyTemplates( Template oOldTemplates[], Template oModifyTemplates[], AuditTrail oAuditTrail) throws RemoteException;
    public void deleteTemplates( Template oTemplates[], AuditTrail oAuditTrail ) throws RemoteException;
    public WireInfo fetchWireVerticalTemplates (WireMainTemplate oWireMainTemplate,int tabIndex) throws RemoteException ;
    public void deleteWiresMainTemplate(WireMainTemplate oDelWireMainTemplate)  throws RemoteException;
    public WireInfo getWiresForAcInfo( WireInfo oWireInfo) throws RemoteException;
    public WireInfo validateAcWireDetails(WiresForAc oWiresForAc) throws RemoteException;
    public WiresForAc addWiresForAc(WiresForAc oAddWiresForAc, AuditTrail oAuditTrail)throws RemoteException;
    public WiresForAc modifyWiresForAc(WiresForAc oOldAcGLWires, WiresForAc oModifyAcGLWires, AuditTrail oAuditTrail)throws RemoteException;
    public int deleteWiresForAc(WiresForAc oModifyAcWires, AuditTrail oAuditTrail)throws RemoteException;
    public void saveAcWireScanDetails(WireInfo oScannedWireInfo, int oEntryType) throws RemoteException;
}
