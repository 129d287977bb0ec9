/*
 * Runs one Wi-Fi scan request through SecondaryLocator's shared WifiManager on its own thread.
 */
package com.garravel.scan;

final class ScanRestartThread extends Thread {
	@Override
	public final void run() {
		SecondaryLocator.wifiManager.startScan();
	}
}
