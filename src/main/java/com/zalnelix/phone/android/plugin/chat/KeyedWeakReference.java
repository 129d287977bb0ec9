/*
 * Weak reference that remembers its map key, so once the value is collected and enqueued, its map
 * entry can be removed by key.
 */
package com.zalnelix.phone.android.plugin.chat;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

class KeyedWeakReference extends WeakReference
{
      Object key;

      public KeyedWeakReference(final Object key, final Object value, final ReferenceQueue queue)
      {
            super(value, queue);
            this.key = key;
      }
}
