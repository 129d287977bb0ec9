/*
 * Starts UserRegister for a result with request code 1, reaching the login activity through the
 * click listener that created this runnable.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;

class RegisterRunnable implements Runnable {
   final RegisterClickListener parent;

   RegisterRunnable(RegisterClickListener parent) {
      this.parent = parent;
   }
   public void run() {
      Intent intent = new Intent(parent.activity, UserRegister.class);
      parent.activity.startActivityForResult(intent, 1);
   }
}
