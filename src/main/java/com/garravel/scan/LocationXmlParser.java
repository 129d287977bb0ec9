/*
 * Parses XML text with SAX, returning either the text inside its sres elements or a
 * LocationResult. Each call builds a new parser with external entities turned off where supported.
 * Parse errors are caught and ignored, so the caller gets whatever the handler had collected
 * before the failure.
 */
package com.garravel.scan;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class LocationXmlParser {
	public String parseText(String xmltext) {
		// The string is encoded with the platform default charset before it is parsed.
		InputStream inStream = new ByteArrayInputStream(xmltext.getBytes());
		SAXParserFactory spf = SAXParserFactory.newInstance();
		disableExternalEntities(spf);
		ResultTextHandler reh = new ResultTextHandler(this);
		SAXParser saxp = null;
		try {
			saxp = spf.newSAXParser();
			saxp.parse(inStream, reh);
		} catch (Exception e) {

		}
		// The result is empty when no sres text was seen, including when parsing failed before
		// reaching any.
		return reh.value;
	}

	public LocationResult parseLocationResult(String xmltext) {
		InputStream inStream = new ByteArrayInputStream(xmltext.getBytes());
		SAXParserFactory spf = SAXParserFactory.newInstance();
		disableExternalEntities(spf);
		LocationResultHandler reh = new LocationResultHandler(this);
		SAXParser saxp = null;
		try {
			saxp = spf.newSAXParser();
			saxp.parse(inStream, reh);
		} catch (Exception e) {

		}
		return reh.result;
	}

	// Turns off external entity resolution where the parser supports it
	private static void disableExternalEntities(SAXParserFactory spf) {
		try {
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
	}
}
