/*
 * Groups in one object the member, loan header, one loan detail row, agricultural land details and
 * a list of MemberTypeMis entries. It also holds running totals of applied, sanctioned and
 * recommended amounts, and flags for modify, delete and member-list display. Callers fill it
 * through setters and read it back through getters. Only the MIS list methods have logic: the
 * single add appends, the array setter appends, and the array add inserts at the front, so the
 * final order depends on which calls were made and in what order.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class PacsInfo extends DMInfo
{



    private PacsMember pacsMember;
    private PacsLoanHeader pacsHeader;
    /**
     * Raw list of MemberTypeMis that stays null until one of the three MIS methods first runs;
     * getMemeberTypeMis reports that state by returning null rather than an empty array.
     */
    private ArrayList memberTypeMisList;

    private String action;


    private int selectedMember;

    private boolean misCodeAttached;


    /**
     * These totals are public and also have getters and setters, so writes by either path change
     * the same value; each starts at 0, and nothing in this class sums detail rows into them.
     */
    public double totalLoanApplicationAmt=0;
    public double totalLoanSanctionAmt=0;
    public double totalRecommendationAmt=0;
    private PacsLoanDetail pacsLoanDetail;
    private AgriLoanLandDetail agriLoanLandDetail;
    private AgriLoanLandDetail[] agriLoanLandDetails;
    private boolean newMember;

    private   boolean agriModify;
    private   boolean agriDelete;
    private   boolean dispMemberList;
    private String drawlMaintenance;
    private int disburseGracePeriod;
    private String branchName;

    /**
     * Starts as an empty string, unlike the other String fields, which start null, so
     * getNabardCodeDesc returns "" until it is set.
     */
    private String nabardCodeDesc = "";

    public PacsInfo()
    {

    }




    public PacsMember getPacsMember()
    {
        return pacsMember;
    }
    public void setPacsMember(PacsMember aPacsMember)
    {
        pacsMember = aPacsMember;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }


    public PacsLoanHeader getPacsHeader()
    {
        return pacsHeader;
    }

    public void setPacsHeader(PacsLoanHeader aPacsHeader)
    {
        pacsHeader = aPacsHeader;
    }

    public int getSelectedMember(){
        return selectedMember;
    }

    public void setSelectedMember(int aselectedMember){
        this.selectedMember = aselectedMember;
    }

    public MemberTypeMis[] getMemeberTypeMis(){
        // There are three outcomes: null when no MIS method has run, an empty array when the list
        // exists but holds nothing, and otherwise a new MemberTypeMis array in list order.
        if(this.memberTypeMisList == null) return null;
        MemberTypeMis[] list = new MemberTypeMis[0];
        if((this.memberTypeMisList != null) && (this.memberTypeMisList.size()>0)){
            // toArray with a zero-length typed array allocates a fresh array of the list's size,
            // so changing the returned array leaves memberTypeMisList alone; the cast holds
            // because only MemberTypeMis values are ever added.
            list = (MemberTypeMis[])(this.memberTypeMisList.toArray(list));
        }
        return list;
    }

    /** Appends the given entries after the ones already held. */
    public void setMemberTypeMis(MemberTypeMis[] memberTypeMis){

        if(memberTypeMisList == null){
            this.memberTypeMisList = new ArrayList();
        }
        // iCount starts at the current size and rises with each add, so with [a] held and [b,c]
        // passed the list becomes [a,b,c]; a null array throws NullPointerException at
        // memberTypeMis.length after the list has been created.
        int iCount = this.memberTypeMisList.size();
        int i = 0;
        while(i<memberTypeMis.length){
            this.memberTypeMisList.add(iCount,memberTypeMis[i]);
            i++;
            iCount++;
        }
    }

    public void addMemberTypeMis(MemberTypeMis mis)    {
        // Lazily creates the list, so this may be the call that turns getMemeberTypeMis from null
        // to a non-null result.
        if(this.memberTypeMisList == null) this.memberTypeMisList = new ArrayList();
        this.memberTypeMisList.add(mis);
    }

    /** Inserts the given entries in front of the ones already held. */
    public void addMemberTypeMis(MemberTypeMis[] mis)    {
        if(this.memberTypeMisList == null) this.memberTypeMisList = new ArrayList();
        // Index i counts from 0, so mis keeps its own order at the front: with [a] held and [b,c]
        // passed, the list becomes [b,c,a].
        for(int i=0; i < mis.length; i++) {
            this.memberTypeMisList.add(i, mis[i]);
        }
    }
    public boolean isMisCodeAttached(){
        return misCodeAttached;
    }

    public void setMisCodeAttached(boolean misCodeAttached){
        this.misCodeAttached  = misCodeAttached;
    }
    public double getTotalLoanApplicationAmt(){
       return totalLoanApplicationAmt;
    }

    public void setTotalLoanApplicationAmt(double applAmt){
       this.totalLoanApplicationAmt = applAmt;
    }


    public double getTotalLoanSanctionAmt(){
       return totalLoanSanctionAmt;
    }

    public void setTotalLoanSanctionAmt(double sancAmt){
       this.totalLoanSanctionAmt= sancAmt;
    }


    public double getTotalRecommendationAmt(){
       return totalRecommendationAmt;
    }

    public void setTotalRecommendationAmt(double recommAmt){
       this.totalRecommendationAmt = recommAmt;
    }

    public void setPacsLoanDetail(PacsLoanDetail pacsLoanDetail)    {
        this.pacsLoanDetail = pacsLoanDetail;
    }

    public PacsLoanDetail getPacsLoanDetail()   {
        return pacsLoanDetail;
    }

    public void setAgriLoanLandDetail(AgriLoanLandDetail agriLoanLandDetail) {
        this.agriLoanLandDetail = agriLoanLandDetail;
    }

    public AgriLoanLandDetail getAgriLoanLandDetail()    {
        return agriLoanLandDetail;
    }

    public boolean isNewMember() {    return newMember;       }

    public void setNewMember(boolean newMember) {    this.newMember = newMember;   }

    /**
     * Stores the caller's array reference as given; it is separate from the single
     * agriLoanLandDetail field, and nothing here keeps the two in step.
     */
    public void setAgriLoanLandDetails(AgriLoanLandDetail[] agriLoanLandDetails) {
        this.agriLoanLandDetails = agriLoanLandDetails;
    }
    public AgriLoanLandDetail[] getAgriLoanLandDetails()  {
        return agriLoanLandDetails;
    }
    public boolean isAgriModify() {
        return agriModify;
    }
    public void setAgriModify(boolean agriModify) {
         this.agriModify =  agriModify;
    }
    public boolean isAgriDelete() {
        return agriDelete;
    }
    public void setAgriDelete(boolean agriDelete) {
         this.agriDelete =  agriDelete;
    }
	
    public boolean isDispMemberList() {
        return dispMemberList;
    }
    public void setDispMemberList(boolean dispMemberList) {
         this.dispMemberList =  dispMemberList;
    }

 public String getDrawlMaintenance() {
        return drawlMaintenance ;
    }
    public void setDrawlMaintenance(String drawlMaintenance) {
         this.drawlMaintenance =  drawlMaintenance;
    }

    public int getDisburseGracePeriod() {
        return disburseGracePeriod;
    }
    public void setDisburseGracePeriod(int disburseGracePeriod) {
         this.disburseGracePeriod =  disburseGracePeriod;
    }

    public String getBranchName() {
        return branchName;
    }
    public void setBranchName(String branchName) {
         this.branchName =  branchName;
    }

	public String getNabardCodeDesc() {
		 return nabardCodeDesc;
	}
	public void setNabardCodeDesc(String nabardCodeDesc) {
		this.nabardCodeDesc = nabardCodeDesc;
	}


}
