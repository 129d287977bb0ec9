/*
 * Runs one Wi-Fi scan request through Locator's shared WifiManager on its own thread.
 */
package com.garravel.scan;

final class ScanThread extends Thread {
	@Override
	public final void run() {
		Locator.wifiManager.startScan();
	}
}
