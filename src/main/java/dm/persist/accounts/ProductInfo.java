package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.SchemeProductLink;

/**
 * Holds the product details shown for an account. There is no explicit constructor, so every field
 * starts as null or 0.0 until set.
 */
public class ProductInfo extends DMInfo{

    /**
     * Name: ProductInfo
     * Description: ProductInfo is a class, where all details associated with Products will be stored.
     */


    //holds SchemeProductLink details
    private SchemeProductLink[] schProductLinks;

    //holds products interest details
    private InterestHistory[] unchargedInterestList;

    //holds products interest total amount array
    private double[] totalIntAmount;

    //holds the total Amount
    private double sumOfInterestAmt;

    private AccountProduct accountProduct;

    private TermLoansData termLoanData;


    //SchemeProductLinks getter method
    public SchemeProductLink[] getSchProductLinks(){
        return this.schProductLinks;
    }

    //setter
    public void setSchProductLinks(SchemeProductLink[] schProductLinks){
        this.schProductLinks = schProductLinks;
    }

    //totalIntAmount arry getter method
    public double[] getTotalIntAmount(){
        // The array is stored and returned by reference, not copied.
        return totalIntAmount;
    }

    //totalIntAmount arry setter method
    public void setTotalIntAmount(double[] totalArray){
        this.totalIntAmount = totalArray;
    }

    //getter method for sumOfInterestAmt variable
    public double getSumOfInterestAmt(){
        // Set independently of totalIntAmount and unchargedInterestList; nothing here keeps the
        // sum in step with either.
        return sumOfInterestAmt;
    }

    //setter method for sumOfInterestAmt variable
    public void setSumOfInterestAmt(double sumOfInterestAmt){
        this.sumOfInterestAmt = sumOfInterestAmt;
    }

    //getter method for unchargedInterestList array
    public InterestHistory[] getUnchargedInterestList(){
        return this.unchargedInterestList;
    }

    //setter method for unchargedInterestList array
    public void setUnchargedInterestList(InterestHistory[] interestList){
        this.unchargedInterestList = interestList;
    }

    public AccountProduct getAccountProduct() {
        return accountProduct;
    }

    public void setAccountProduct(AccountProduct accountProduct) {
        this.accountProduct = accountProduct;
    }
    /**
     * @return the termLoanData
     */
    public TermLoansData getTermLoanData() {
        return termLoanData;
    }



    /**
     * @param termLoanData the termLoanData to set
     */
    public void setTermLoanData(TermLoansData termLoanData) {
        this.termLoanData = termLoanData;
    }
}
