package dm.persist.daily;

import dm.persist.common.DMInfo;

/**
 * Holds ledger totals computed elsewhere. The setters store values as given and never check that
 * totalBalance or profitLoss agree with the other totals.
 */
public class GLBalanceInfo extends DMInfo {

  private double assetTotal;       // Total of asset code general ledger amounts
  private double profitTotal;      // Total of income general ledger amounts
  private double liabilityTotal;   // Total of liability and capital code general ledger amounts
  private double lossTotal;        // Total of Expense general ledger amounts

  private double totalBalance;        // Total of assets, liability, capital general ledger amounts
  private double misAsset ;
  private double misLiability ;

  private double profitLoss;


  public double getAssetTotal(){ return assetTotal; }
  public void setAssetTotal(double val){ this.assetTotal = val; }

  public double getLiabilityTotal(){ return liabilityTotal; }
  public void setLiabilityTotal(double val){ this.liabilityTotal = val; }

  public double getProfitTotal(){ return profitTotal; }
  public void setProfitTotal(double val){ this.profitTotal = val; }
  public double getLossTotal(){ return lossTotal; }
  public void setLossTotal(double val){ this.lossTotal = val; }

  public double getProfitLoss(){ return profitLoss; }
  public void setProfitLoss(double val){ this.profitLoss = val; }

  public double getMISAsset(){ return misAsset; }
  public void setMISAsset(double val){ this.misAsset = val; }

  public double getMISLiability(){ return misLiability; }
  public void setMISLiability(double val){ this.misLiability = val; }

  public double getTotalBalance(){ return totalBalance; }
  public void setTotalBalance(double val){ this.totalBalance = val; }

}
