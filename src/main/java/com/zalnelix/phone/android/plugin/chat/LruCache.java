/*
 * All access goes through the synchronized get, put and clear. Reads check the strong LRU table
 * first and fall back to the weak table. Dead weak entries are purged from the reference queue at
 * the start of each get and put.
 */
package com.zalnelix.phone.android.plugin.chat;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// 两级缓存：容量有限的强引用 LRU 表，外加一份弱引用表，被挤出的值在回收前仍可取到
public class LruCache
{
      private final HashMap   weakMap;
      private final HashMap   lruMap;
      private ReferenceQueue  queue;

      public LruCache(final int size)
      {
            this.weakMap = new HashMap();
            this.queue = new ReferenceQueue();
            // With access order set to true, get moves an entry to the newest end, and once the
            // size exceeds the capacity the eldest entry is dropped. For example, with capacity 2,
            // puts of a, b and c drop a from this table, but a stays reachable through weakMap
            // until it is collected.
            this.lruMap = new LinkedHashMap(16, 0.75F, true) {
                  protected boolean removeEldestEntry(final Map.Entry eldest)
                  {
                        return this.size() > size;
                  }
            };
      }

      private void expungeStale()
      {
            // Drains every enqueued reference and removes the weak entry for its key.
            for (KeyedWeakReference ref = (KeyedWeakReference) this.queue.poll(); ref != null; ref = (KeyedWeakReference) this.queue.poll()) {
                  this.weakMap.remove(ref.key);
            }
      }

      public synchronized Object get(final Object key)
      {
            this.expungeStale();
            Object value = this.lruMap.get(key);
            if (value == null) {
                  final KeyedWeakReference weakRef = (KeyedWeakReference) this.weakMap.get(key);
                  if (weakRef == null) {
                        value = null;
                  }
                  else {
                        // A weak hit is not put back into lruMap, so the value can still be
                        // collected after this call.
                        value = weakRef.get();
                  }
            }
            return value;
      }

      public synchronized Object put(final Object key, final Object value)
      {
            this.expungeStale();
            this.lruMap.put(key, value);
            final KeyedWeakReference weakRef = (KeyedWeakReference) this.weakMap.put(key, new KeyedWeakReference(key, value, this.queue));
            // Returns the previous value only if its weak reference has not been cleared,
            // otherwise null.
            return (weakRef == null) ? null : weakRef.get();
      }

      public synchronized void clear()
      {
            this.lruMap.clear();
            this.weakMap.clear();
            // Because the queue is replaced, references registered on the old queue are never
            // polled again.
            this.queue = new ReferenceQueue();
      }
}
