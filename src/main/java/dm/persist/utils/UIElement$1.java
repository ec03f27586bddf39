package dm.persist.utils;

/**
 * Empty marker type selecting the public LookupInfo constructor; callers pass null.
 */
public class UIElement$1
{
}
