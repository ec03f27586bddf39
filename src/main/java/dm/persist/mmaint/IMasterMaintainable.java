package dm.persist.mmaint;

import dm.common.DMException;

/**
 * IMasterMaintainable should be implemented by the class that implements a
 * Master maintenance object, which is to be maintained through the
 * Generic Master maintenance module.
 */
public interface IMasterMaintainable {

    /**
     * Sets MM fields for this master maintainable.
     * @param mmFields Array of <code>MMField</code> objects.
     */
    public void setMMFields(MMField[] mmFields);

    /**
     * Returns MM fields for this master maintainable.
     * @return Array of <code>MMField</code> objects.
     */
    public MMField[] getMMFields();

    /**
     * Validates the fields.
     * @throws DMException
     */
    public void validateFields() throws DMException;

}
