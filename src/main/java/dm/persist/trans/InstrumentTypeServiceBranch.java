/*
 * Concrete form of InstrumentTypeServiceBranchBase that adds six description strings, each a plain
 * property with a getter and setter; both constructors delegate to the base, one passing a RowSet
 * along.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class InstrumentTypeServiceBranch extends InstrumentTypeServiceBranchBase {

  //extra fields added for referencing
  private String instrumentModuleDesc;
  /**
   * Like instrumentModuleDesc above, these start null and are set only through their setters; no
   * code here fills them from the RowSet.
   */
  private String instrumentSchemeDesc;
  private String instrumentAcctNoDesc;
  private String shortDesc;
  private String instrumentCodeDesc;
  private String instrumentBranchDesc;

public InstrumentTypeServiceBranch(){
  super();
}

/**
 * Creates an instance from the given row set.
 */
public InstrumentTypeServiceBranch(RowSet resultSet){
  super(resultSet);
}

  /**
   * Each accessor stores or returns the reference it is given, with no checking or trimming.
   */
  public String getInstrumentAcctNoDesc() {
    return instrumentAcctNoDesc;
  }

  public void setInstrumentAcctNoDesc(String instrumentAcctNoDesc) {
    this.instrumentAcctNoDesc = instrumentAcctNoDesc;
  }

  public String getInstrumentBranchDesc() {
    return instrumentBranchDesc;
  }

  public void setInstrumentBranchDesc(String instrumentBranchDesc) {
    this.instrumentBranchDesc = instrumentBranchDesc;
  }

  public String getInstrumentCodeDesc() {
    return instrumentCodeDesc;
  }

  public void setInstrumentCodeDesc(String instrumentCodeDesc) {
    this.instrumentCodeDesc = instrumentCodeDesc;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public void setShortDesc(String shortDesc) {
    this.shortDesc = shortDesc;
  }

public String getInstrumentModuleDesc() {
  return instrumentModuleDesc;
}

public void setInstrumentModuleDesc(String instrumentModuleDesc) {
  this.instrumentModuleDesc = instrumentModuleDesc;
}

public String getInstrumentSchemeDesc() {
  return instrumentSchemeDesc;
}

public void setInstrumentSchemeDesc(String instrumentSchemeDesc) {
  this.instrumentSchemeDesc = instrumentSchemeDesc;
}
}
