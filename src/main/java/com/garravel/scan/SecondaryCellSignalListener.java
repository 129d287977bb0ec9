/*
 * Telephony callbacks for SecondaryLocator: cell location changes are ignored, and signal strength
 * updates go to SecondaryLocator.signalStrength and to the first cell of the list chosen by
 * SecondaryLocator.getCellType().
 */
package com.garravel.scan;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class SecondaryCellSignalListener extends PhoneStateListener {
    @Override
    public final void onCellLocationChanged(CellLocation location) {
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState)
    {
        super.onServiceStateChanged(serviceState);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength)
    {
        // ASU to dBm
        SecondaryLocator.signalStrength = signalStrength
                .getGsmSignalStrength() * 2 - 113;
        // Example: GSM strength 20 gives 20*2-113 = -73 dBm for type 1. Type 2 replaces that value
        // with the CDMA dBm even when the CDMA list is empty. Any other type keeps the GSM-derived
        // value and updates no cell.
        if (SecondaryLocator.getCellType() == 1) {
            if (SecondaryLocator.gsmCells.size() > 0) {
                SecondaryLocator.gsmCells
                        .get(0).setSignalStrength(
                                SecondaryLocator.signalStrength);
            }
        } else {
            if (SecondaryLocator.getCellType() == 2) {
                SecondaryLocator.signalStrength = signalStrength.getCdmaDbm();
                if (SecondaryLocator.cdmaCells.size() > 0) {
                    SecondaryLocator.cdmaCells.get(0).setSignalStrength(
                            SecondaryLocator.signalStrength);
                }
            }
        }
        super.onSignalStrengthsChanged(signalStrength);
    }

}
