/*
 * When run, posts a Message with what set to 1002 to AroundMap's handler, taken from the pool
 * through Message.obtain.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Message;

class MapMessagePoster implements Runnable{
	final AroundMap map;
	MapMessagePoster(AroundMap map){
		this.map = map;
	}
	@Override
	public void run() {
		map.handler.sendMessage(Message.obtain(map.handler, 1002));
	}
}
