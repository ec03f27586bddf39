package dm.bean.cache;

import java.util.EventListener;

/**
 * Listeners are registered through AppParams.addCacheListener into one static list.
 */
public interface ICacheListener extends EventListener {
    /**
     * This method will be called to notify the listener for cache changed.
     * @param event CacheChangeEvent
     */
    public void cacheChanged(CacheChangeEvent event);
}
