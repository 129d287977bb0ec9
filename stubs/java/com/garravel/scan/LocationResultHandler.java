/*
 * Stand-in for the network-location SDK's reply parser, com.garravel.scan.LocationResultHandler (the
 * copy lacks it; no registry serves it): a SAX handler that fills a LocationResult from the
 * elements of the location server's XML reply (result, rdesc, cenx, ceny, radius, citycode,
 * adcode, desc).
 */
package com.garravel.scan;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class LocationResultHandler extends DefaultHandler {

    public LocationResult result = new LocationResult();
    private final StringBuilder text = new StringBuilder();

    LocationResultHandler(LocationXmlParser parser) {
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        String value = text.toString().trim();
        String element = localName.isEmpty() ? name : localName;
        switch (element) {
            case "result": result.setResult(value); break;
            case "rdesc": result.setRdesc(value); break;
            case "cenx": result.setCenterX(Double.parseDouble(value)); break;
            case "ceny": result.setCenterY(Double.parseDouble(value)); break;
            case "radius": result.setRadius(Double.parseDouble(value)); break;
            case "citycode": result.setCityCode(value); break;
            case "adcode": result.setAdCode(value); break;
            case "desc": result.setDesc(value); break;
            default: break;
        }
        text.setLength(0);
    }
}
