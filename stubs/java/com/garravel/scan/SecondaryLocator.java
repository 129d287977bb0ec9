/*
 * Stand-in for the network-location SDK's second scanner, com.garravel.scan.SecondaryLocator (the
 * copy lacks it; no registry serves it): it reads the same radios, so it shares Locator's state.
 */
package com.garravel.scan;

public class SecondaryLocator extends Locator {

    static int getCellType() {
        return cellType;
    }
}
