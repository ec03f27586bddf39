package dm.common;

import java.util.ArrayList;

/** A class may implement this interface to allow Observers to track DMObjects
    of the class. The Observer pattern provides a message notification set up wherein one or more
    Observers (objects of classes implementing DMObserver) may subscribe to be
    notified when any object of the implementing class updates. The implementing
    class is the "subject" (in the literature it is also sometimes known as "Observable"),
    the one that is observed by an instance of the Observer.
    @see DMObserver
*/
public interface IObservable
{
    /**
     * Interface fields are implicitly public static final. This one list is shared by every
     * implementing class, not held per class or per instance.
     */
    static ArrayList observers_ = new ArrayList();
    /** Add an Observer*/
    public void addObserver(DMObserver obs);
    /** Remove an Observer */
    public void removeObserver(DMObserver obs);
    /** Get an Observer */
    public DMObserver getObserver(int index);
    /** Return the number of Observers of objects of this class */
    public int countObserver();
}
