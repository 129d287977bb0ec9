/*
 * Static holders for an application Context and name shared across the process, both starting as
 * null.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Context;

public class AppGlobals
{
      public static Context   appContext;
      public static String    appName;

      static {
            AppGlobals.appContext = null;
            AppGlobals.appName = null;
      }
}
