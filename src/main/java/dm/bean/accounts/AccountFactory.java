/*
 * Builds account persistence objects by product type code. One makeInstance reads BANK and MODULE
 * from a result row, looks up that module's product type, and passes the row to the matching
 * account constructor. The other takes the product type directly and returns an unpopulated
 * account. Both test the codes in the same order, and an unmatched type throws DMEjbException.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.POFactory;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.BGAccount;
import dm.persist.accounts.BLAccount;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.LCAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;

import java.sql.SQLException;

import javax.sql.RowSet;

public class AccountFactory extends POFactory
{

  
  /**
   * Row-based variant: the row must contain BANK and MODULE columns, and the account subclass
   * constructor reads its own fields from the same row.
   */
  public DMPersist makeInstance(RowSet rs)throws SQLException
  {
      String bank = rs.getString("BANK");
      String module = rs.getString("MODULE");
      // The product type comes from the cached module parameters for the bank and module pair, not
      // from a column of the row.
      String productType =  AppParams.getModule(bank, module).getProductType();
      CustomerAccount persist = null;
	
      // Codes are tested in the order 1, 2, 3, 4, 8, 5, 6, and the first match decides the
      // subclass.
      if(Module.compareProductType(productType,1))
        persist = new DDAccount(rs);
  
      else if(Module.compareProductType(productType,2))
        persist = new DLAccount(rs);
  
      else if(Module.compareProductType(productType,3))
        persist = new TDAccount(rs);
  
      else if(Module.compareProductType(productType,4))
        persist = new TLAccount(rs);
  
      else if(Module.compareProductType(productType,8))
        persist = new BLAccount(rs);
  
      else if(Module.compareProductType(productType,5))
        persist = new BGAccount(rs);
  
      else if(Module.compareProductType(productType,6))
        persist = new LCAccount(rs);
  
      else
        throw new DMEjbException(new ExCode("module.not.handeled.yet"));
  
      return persist;
    }
   /**
    * Type-based variant: it uses no-argument constructors, so the caller must fill in every field
    * of the returned account.
    */
   public DMPersist makeInstance(String productType)
   {
     CustomerAccount persist = null;
     if(Module.compareProductType(productType,1))
        persist = new DDAccount();
  
      else if(Module.compareProductType(productType,2))
        persist = new DLAccount();
  
      else if(Module.compareProductType(productType,3))
        persist = new TDAccount();
  
      else if(Module.compareProductType(productType,4))
        persist = new TLAccount();
  
      else if(Module.compareProductType(productType,8))
        persist = new BLAccount();
  
      else if(Module.compareProductType(productType,5))
        persist = new BGAccount();
  
      else if(Module.compareProductType(productType,6))
        persist = new LCAccount();
  
      else
        throw new DMEjbException(new ExCode("module.not.handeled.yet"));
   
   
      return persist;
    }
}
