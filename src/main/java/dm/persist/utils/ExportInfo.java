/*
 * Gathers what one export run needs: the export definitions and their UI elements, and output
 * settings such as path, type, font and print layout flags. It also holds the selected parameters
 * and a set of flags and identifiers for particular download kinds. Apart from setExport, every
 * member reads or writes a single field with no checks, so unset booleans read false, numbers 0
 * and objects null. setExport is the one place where fields depend on each other, because it
 * copies the first definition's UI elements into uiElement.
 */
package dm.persist.utils;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class ExportInfo extends DMInfo
{
	private String branchName;
	private String dateFormat; 
	private Export export[];
	/**
	 * Set directly or as a side effect of setExport; whichever of the two calls runs last decides
	 * its value.
	 */
	private UIElement uiElement[];
	private String type;
	private String downloadPath;
	private boolean printable;
	/**
	 * Raw list kept apart from uiElement; neither setter updates the other, so the two can
	 * disagree.
	 */
	private ArrayList uiElementList;
	private String titleKey;
	private String printableData[];
	private boolean saveOnClient;
	private CustomerAccount custAccount; 
	private int stmtLineNo;
	/**
	 * Raw ArrayList, so element types are not enforced here and readers must cast what they take
	 * out.
	 */
	private ArrayList jointHolder;
	private String sqlFlg;
	private int fontSize;
	private String fontFace; 
	private boolean firstLinePassBookLineNo;
	/**
	 * Set independently of linkedFile; nothing here requires a file name when this flag is true.
	 */
	private boolean linked;
	private String linkedFile;
	private String inputType; 
	private boolean dispLineNo;
	private boolean pageHtml;
	/**
	 * Element types are not fixed by this class; whatever array the caller supplies is kept as
	 * given.
	 */
	private Object[] paramSelected;
	/**
	 * Each download flag is a separate field. Nothing here stops several from being true at once,
	 * and setting one does not clear another.
	 */
	private boolean rtgDownload;
	private boolean orderBy;
	private boolean otModuleAllowed;
	/**
	 * Amount kept as a String; this class neither parses nor formats it.
	 */
	private String totTxnAmount;
	private boolean procedureGeneratedFileNameReq;
	private boolean nachDownload;
	private long processNo;
	private boolean nachIWDownload;
	private boolean atmcifDownload;
	private String fileType;
	private boolean inputDownload;
	private String originatorcode;
	private String respondercode;
	private String fileStatus;

	private boolean mapperDownload;
	private String ingenFile;
	
	private boolean pmsbyDownload;
	private String insuranceId;
	private String insuranceType;
	private String utrNo;
	public String getUtrNo() {
		return utrNo;
	}
	public void setUtrNo(String utrNo) {
		this.utrNo = utrNo;
	}
	
	private String domainName;
	
	public String getDomainName() {
		return domainName;
	}
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	private String clientCode;

	public String getClientCode() {
		return clientCode;
	}
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	
	public void setCustAccount(CustomerAccount custAccount){
		this.custAccount = custAccount;
	}
	
	public CustomerAccount getCustAccount(){
		return custAccount;
	}
	
	public int getStmtLineNo(){
		return stmtLineNo;
	}
	
	public void setStmtLineNo(int stmtLineNo){
		this.stmtLineNo = stmtLineNo;
	}
	
	public boolean isSaveOnClient()
	{
		return saveOnClient;
	}
	
	/**
	 * The setter carries an Is prefix that the getter lacks, so callers must call
	 * setIsSaveOnClient, not setSaveOnClient. setIsFirstLinePassBookLineNo and setIsLinked follow
	 * the same pattern.
	 */
	public void setIsSaveOnClient(boolean saveOnClient)
	{
		this.saveOnClient = saveOnClient;
	}
	
	public void setPrintableData(String printableData[])
	{
		// The array reference itself is stored, so later changes to its elements by the caller
		// show through getPrintableData.
		this.printableData = printableData;
	}	
	
	public String[] getPrintableData()
	{
		return printableData;
	}
	
	public void setBranchName(String branchName)
	{
		this.branchName = branchName;
	}

	public String getBranchName()
	{
		return branchName;
	}

	public void setDateFormat(String dateFormat)
	{
		this.dateFormat = dateFormat;
	}

	public String getDateFormat()
	{
		return dateFormat;
	}
	
	public Export[] getExport()
	{
		return export;
	}
	
	public void setExport(Export export[])
	{
		// An empty array keeps the current uiElement, and a null array throws NullPointerException
		// at the length check before anything is stored. With two definitions, uiElement gets the
		// first one's UI elements and the second's are ignored here.
		if(export.length > 0)
		{
			setUIElement(export[0].getUIElements());
		}
		// Assigned after the UI elements are copied, so if export[0] is null or getUIElements
		// throws, export keeps its old value.
		this.export = export;
	}
	
	public UIElement[] getUIElement()
	{
		return uiElement;
	}
	
	/**
	 * Returns the stored list itself, so additions or removals by the caller change this object's
	 * state.
	 */
	public ArrayList getUIElementList()
	{
		return uiElementList;
	}
	
	public void setUIElement(UIElement[] uiElement)
	{
		this.uiElement = uiElement;
	}
	
	public void setUIElementList(ArrayList uiElementList)
	{
		this.uiElementList = uiElementList;
	}
	
	public String getType()
	{
		return type;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getDownloadPath()
	{
		return downloadPath;
	}

	public void setDownloadPath(String downloadPath)
	{
		this.downloadPath = downloadPath;
	}
		
	public void setPrintable(boolean printable){
		this.printable = printable;
	}
	
	public boolean isPrintable(){
		return printable;
	}
	public String getTitleKey(){
		return titleKey;
	}
	
	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
	}
	
	public void setJointHolder(ArrayList jointHolder){
		this.jointHolder = jointHolder;
	}
	
	public ArrayList getJointHolder(){
		return jointHolder;
	}
	public String getSqlFlg() {
		return sqlFlg;
	}
	public void setSqlFlg(String sqlFlg) {
		this.sqlFlg = sqlFlg;
	}

	public String getFontFace() {
		return fontFace;
	}

	public void setFontFace(String fontFace) {
		this.fontFace = fontFace;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setIsFirstLinePassBookLineNo(boolean firstLinePassBookLineNo){
		this.firstLinePassBookLineNo = firstLinePassBookLineNo;
	} 
	public boolean isFirstLinePassBookLineNo(){
		return firstLinePassBookLineNo;
	}

	public boolean isLinked() {
		return linked;
	}

	public void setIsLinked(boolean linked) {
		this.linked = linked;
	}

	public String getLinkedFile() {
		return linkedFile;
	}

	public void setLinkedFile(String linkedFile) {
		this.linkedFile = linkedFile;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	} 

	public boolean isDispLineNo() {
		return dispLineNo;
	}

	public void setDispLineNo(boolean dispLineNo) {
		this.dispLineNo = dispLineNo;
	}

	public boolean isPageHtml() {
		return pageHtml;
	}

	public void setPageHtml(boolean pageHtml) {
		this.pageHtml = pageHtml;
	}

	public Object[] getParamSelected() {
		return paramSelected;
	}

	public void setParamSelected(Object[] paramSelected) {
		this.paramSelected = paramSelected;
	}

	public boolean isRtgDownload() {
		return rtgDownload;
	}

	public void setRtgDownload(boolean rtgDownload) {
		this.rtgDownload = rtgDownload;
	}

	public boolean isOrderBy() {
		return orderBy;
	}

	public void setOrderBy(boolean orderBy) {
		this.orderBy = orderBy;
	}
	public boolean isOTModuleAllowed(){
		return this.otModuleAllowed;
	}	
	
	public void setOTModuleAllowed(boolean otModuleAllowed){
		this.otModuleAllowed = otModuleAllowed;
	}
	public String getTotTxnAmount() {
		return totTxnAmount;
	}

	public void setTotTxnAmount(String totTxnAmount) {
		this.totTxnAmount = totTxnAmount;
	} 
	
	public boolean isProcedureGeneratedFileNameReq() {
		return procedureGeneratedFileNameReq;
	}

	public void setProcedureGeneratedFileNameReq(boolean procedureGeneratedFileNameReq) {
		this.procedureGeneratedFileNameReq = procedureGeneratedFileNameReq;
	} 
	
	public boolean isNachDownload() {
		return nachDownload;
	}

	public void setNachDownload(boolean nachDownload) {
		this.nachDownload = nachDownload;
	} 
	public long getProcessNo() {
		return processNo;
	}

	public void setProcessNo(long processNo) {
		this.processNo = processNo;
	}

	public boolean isNachIWDownload() {
		return nachIWDownload;
	}

	public void setNachIWDownload(boolean nachIWDownload) {
		this.nachIWDownload = nachIWDownload;
	}
	public boolean isATMCIFDownload() {
		return atmcifDownload;
	}

	public void setATMCIFDownload(boolean atmcifDownload) {
		this.atmcifDownload = atmcifDownload;
	}
	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public boolean isInputDownload() {
		return inputDownload;
	}

	public void setInputDownload(boolean inputDownload) {
		this.inputDownload = inputDownload;
	}

	public String getOriginatorcode() {
		return originatorcode;
	}

	public void setOriginatorcode(String originatorcode) {
		this.originatorcode = originatorcode;
	}

	public String getRespondercode() {
		return respondercode;
	}

	public void setRespondercode(String respondercode) {
		this.respondercode = respondercode;
	}
	public String getFileStatus() {
		return fileStatus;
	}
	public void setFileStatus(String fileStatus) {
		this.fileStatus = fileStatus;
	}
	
	public boolean isMapperDownload() {
		return mapperDownload;
	}
	public void setMapperDownload(boolean mapperDownload) {
		this.mapperDownload = mapperDownload;
	}
	public String getIngenFile() {
		return ingenFile;
	}
	public void setIngenFile(String ingenFile) {
		this.ingenFile = ingenFile;
	}
	
	public boolean isPMSBYDownload() {
		return pmsbyDownload;
	}
	public void setPMSBYDownload(boolean pmsbyDownload) {
		this.pmsbyDownload = pmsbyDownload;
	}

	public String getInsuranceId() {
		return insuranceId;
	}
	public void setInsuranceId(String insuranceId) {
		this.insuranceId = insuranceId;
	}
	public String getInsuranceType() {
		return insuranceType;
	}
	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}


}
