package dm.persist.common;

/**
 * This interface should be implemented to all those classes who has interest rate info in any form.
 * Interest rate in any POJO may has slab or may not. Also the objects which are for other purpose
 * can use this rate for some calculations, like as in charge module.
 *
 */
public interface IInterestRate
{

    /**
     * The interface has no value that means no slab, so each implementation decides what this
     * returns when it has no slab.
     */
    public double getSlabAmount();

    public int getMultipleFactor();

    public double getDifferential();

    public int getRatesPer();

    public String getBaseCode();

}
