/*
 * Groups the values one invoice entry step works with: the free and levy rates, an array of
 * product stock rows, the SugarInvoiceEntry itself, and the free and levy stock totals, with a
 * getter and setter for each and no logic of its own.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

/**
 * Invoice Entry logic Helper class
 */
public class SugarInvoiceInfo extends DMInfo {

    private double freeRate;
    private double levyRate;
    /**
     * The setter keeps the array it is given, not a copy, so changes to its elements are seen
     * through this holder.
     */
    private SugarProductStock[] sugarProductStocks;
    private SugarInvoiceEntry sugarInvoiceEntry;
    /**
     * Plain doubles that start at 0.0. Nothing here derives them from sugarProductStocks, so the
     * caller keeps the two in step.
     */
    private double totalFreeStock;
    private double totalLevyStock;

    public double getFreeRate() {
        return freeRate;
    }

    public void setFreeRate(double freeRate) {
        this.freeRate = freeRate;
    }

    public double getLevyRate() {
        return levyRate;
    }

    public void setLevyRate(double levyRate) {
        this.levyRate = levyRate;
    }

    public SugarProductStock[] getSugarProductStocks() {
        return sugarProductStocks;
    }

    public void setSugarProductStocks(SugarProductStock[] sugarProductStocks) {
        this.sugarProductStocks = sugarProductStocks;
    }

    public SugarInvoiceEntry getSugarInvoiceEntry() {
        return sugarInvoiceEntry;
    }

    public void setSugarInvoiceEntry(SugarInvoiceEntry sugarInvoiceEntry) {
        this.sugarInvoiceEntry = sugarInvoiceEntry;
    }

    public double getTotalFreeStock() {
        return totalFreeStock;
    }

    public void setTotalFreeStock(double totalFreeStock) {
        this.totalFreeStock = totalFreeStock;
    }

    public double getTotalLevyStock() {
        return totalLevyStock;
    }

    public void setTotalLevyStock(double totalLevyStock) {
        this.totalLevyStock = totalLevyStock;
    }
}
