package dm.bean.cache;

import dm.persist.common.BankParam;
import dm.persist.common.BranchParam;

import java.io.Serializable;
import java.util.EventObject;

/**
 * An event carries either a bank pair or a branch pair; fields of the other kind stay null, so
 * check getCauseOfChange first. EventObject keeps its source transient, so a deserialized event
 * returns null from getSource.
 */
public class CacheChangeEvent extends EventObject implements Serializable {
    public static final int BANK_PARAM_CHANGED = 0;
    public static final int BRANCH_PARAM_CHANGED = 1;
    public static final int BRANCH_PARAM_ADDED = 2;

    /**
     * Fixed by which constructor ran; there is no setter.
     */
    private int causeOfChange;

    private BankParam oldBankParam;
    private BankParam newBankParam;

    private BranchParam oldBranchParam;
    private BranchParam newBranchParam;

    /**
     * Constructor to be used for event generated due to change in bank params.
     *
     * @param source Object
     * @param oldBankParam BankParam
     * @param newBankParam BankParam
     */
    public CacheChangeEvent(Object source, BankParam oldBankParam,
                            BankParam newBankParam) {
        super(source);
        causeOfChange = BANK_PARAM_CHANGED;
        this.oldBankParam = oldBankParam;
        this.newBankParam = newBankParam;
    }

    /**
     * Constructor to be used for event generated due to change in branch params.
     * This constructor would be useful when an existing branch param has changed.
     * @param source Object
     * @param oldBranchParam BranchParam
     * @param newBranchParam BranchParam
     */
    public CacheChangeEvent(Object source, BranchParam oldBranchParam ,
                            BranchParam newBranchParam) {
        super(source);
        causeOfChange = BRANCH_PARAM_CHANGED;
        this.oldBranchParam = oldBranchParam;
        this.newBranchParam = newBranchParam;
    }

    /**
     * Constructor to be used for event generated due to an added branch param.
     * @param source Object
     * @param newBranchParam BranchParam
     */
    public CacheChangeEvent(Object source, BranchParam newBranchParam) {
        // For an added branch, getOldBranchParam returns null.
        super(source);
        causeOfChange = BRANCH_PARAM_ADDED;
        this.newBranchParam = newBranchParam;
    }


    public int getCauseOfChange() {
        return causeOfChange;
    }

    public BankParam getOldBankParam() {
        return oldBankParam;
    }

    public BankParam getNewBankParam() {
        return newBankParam;
    }

    public BranchParam getOldBranchParam(){
        return oldBranchParam;
    }

    public BranchParam getNewBranchParam(){
        return newBranchParam;
    }
}
