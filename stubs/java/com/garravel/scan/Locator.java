/*
 * Stand-in for the network-location SDK's scanner state, com.garravel.scan.Locator (the copy lacks
 * it; no registry serves it): what the copy's listeners and receivers record, the Wi-Fi scan,
 * the serving and neighbouring cells with their signal, the GPS and network fixes. The app
 * starts none of the scanner.
 */
package com.garravel.scan;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.List;

public class Locator {

    /** 0 no cell, 1 GSM, 2 CDMA. */
    static int cellType;
    /** The serving cell's signal in dBm. */
    static int signalStrength;
    static WifiManager wifiManager;
    static TelephonyManager telephonyManager;
    static List<ScanResult> wifiScanResults = new ArrayList<ScanResult>();
    static final List<CellItem> gsmCells = new ArrayList<CellItem>();
    static final List<CellItem> cdmaCells = new ArrayList<CellItem>();
    static Location gpsLocation;
    static Location networkLocation;
    static WifiInfo connectedWifi;
    static long updateTime;

    static void setUpdateTime(long time) {
        updateTime = time;
    }

    static void setConnectedWifi(WifiInfo wifi) {
        connectedWifi = wifi;
    }

    /** The serving cell first, then the neighbours (GSM), each with its signal in dBm. */
    static void updateCellLocation(CellLocation location, List<NeighboringCellInfo> neighbours) {
        gsmCells.clear();
        cdmaCells.clear();
        if (location instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) location;
            cellType = 1;
            gsmCells.add(new CellItem(gsm.getLac(), gsm.getCid(), signalStrength));
            for (NeighboringCellInfo neighbour : neighbours == null
                    ? new ArrayList<NeighboringCellInfo>() : neighbours) {
                gsmCells.add(new CellItem(neighbour.getLac(), neighbour.getCid(),
                        neighbour.getRssi() * 2 - 113));
            }
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) location;
            cellType = 2;
            cdmaCells.add(new CellItem(cdma.getNetworkId(), cdma.getBaseStationId(), signalStrength));
        } else {
            cellType = 0;
        }
    }

    /** A cell: its area (GSM location area, CDMA network), its id and its signal in dBm. */
    static class CellItem {
        final int area;
        final int id;
        int signalStrength;

        CellItem(int area, int id, int signalStrength) {
            this.area = area;
            this.id = id;
            this.signalStrength = signalStrength;
        }

        void setSignalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
        }
    }
}
