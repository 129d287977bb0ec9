package com.garravel.scan;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the text inside an sres element, matched by local or qualified name.
 */
final class ResultTextHandler extends DefaultHandler {
	public String value;
	private boolean inResultTag;

	ResultTextHandler(LocationXmlParser parser) {
		this.inResultTag = false;
		this.value = "";
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		// Each characters call appends to value, so value holds all chunks reported inside sres.
		if (this.inResultTag) {
			this.value += new String(ch, start, length);
		}
		super.characters(ch, start, length);
	}

	@Override
	public final void endElement(String uri, String localName, String name)
			throws SAXException {
		// Clearing the flag stops text after the closing tag from overwriting value.
		if (localName.equals("sres") || name.equals("sres")) {
			this.inResultTag = false;
		}
		super.endElement(uri, localName, name);
	}

	@Override
	public final void startElement(String uri, String localName, String name,
								   Attributes attributes) throws SAXException {
		if (localName.equals("sres") || name.equals("sres")) {
			this.inResultTag = true;
		}
		super.startElement(uri, localName, name, attributes);
	}
}
