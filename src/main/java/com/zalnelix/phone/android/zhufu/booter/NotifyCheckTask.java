/*
 * Runs one check on the service, then re-posts itself on the service's handler after the current
 * CHECK_INTERVAL, repeating until its callbacks are removed.
 */
package com.zalnelix.phone.android.zhufu.booter;

class NotifyCheckTask implements Runnable {
    
    private final ZhongliuService service;
    
    NotifyCheckTask(ZhongliuService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        service.check();
        service.mHandler.postDelayed(this, service.CHECK_INTERVAL);
    }
}
