/*
 * Runs one Wi-Fi scan request through SecondaryLocator's shared WifiManager on its own thread.
 */
package com.garravel.scan;

final class SecondaryScanThread extends Thread {
	SecondaryScanThread(SecondaryLocator locator) {
	}

	@Override
	public final void run() {
		SecondaryLocator.wifiManager.startScan();
	}
}
