/*
 * Passes telephony callbacks into Locator's static fields: a cell location change goes to
 * Locator.updateCellLocation along with the neighboring cells, and a signal strength update is
 * stored in Locator.signalStrength and on the first cell of the list that matches
 * Locator.cellType.
 */
package com.garravel.scan;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class CellSignalListener extends PhoneStateListener {
	@Override
	public final void onCellLocationChanged(CellLocation location) {
		Locator.updateCellLocation(location, Locator.telephonyManager.getNeighboringCellInfo());
		super.onCellLocationChanged(location);
	}

	@Override
	public final void onServiceStateChanged(ServiceState serviceState) {
		super.onServiceStateChanged(serviceState);
	}

	@Override
	public final void onSignalStrengthsChanged(
			SignalStrength signalStrength) {
		// ASU to dBm
		Locator.signalStrength = signalStrength.getGsmSignalStrength() * 2 - 113;
		// Example: GSM strength 15 gives 15*2-113 = -83 dBm for type 1; type 2 replaces it with
		// the CDMA dBm, but if the CDMA list is empty the GSM-derived value stays in
		// Locator.signalStrength.
		if (Locator.cellType == 1 && Locator.gsmCells.size() > 0) {
			Locator.gsmCells.get(0).setSignalStrength(
					Locator.signalStrength);
		} else if (Locator.cellType == 2 && Locator.cdmaCells.size() > 0) {
			Locator.signalStrength = signalStrength.getCdmaDbm();
			Locator.cdmaCells.get(0)
					.setSignalStrength(
							Locator.signalStrength);
		}
		super.onSignalStrengthsChanged(signalStrength);
	}

}
