// Stand-in for ksoap2's SoapFault: a SOAP Fault read from a response Body (1.1 faultcode/faultstring
// or 1.2 Code/Value and Reason/Text). getResponse() throws it.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    /** Parser is on the Fault start tag and ends on its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Only faultcode and faultstring are kept; ksoap2's SoapFault also reads faultactor and
        // detail, and reads SOAP 1.2 faults in its SoapFault12 subclass.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
                String name = parser.getName();
                if (faultcode == null && ("faultcode".equals(name) || "Value".equals(name))) {
                    faultcode = readLeafText(parser);
                    depth--;
                } else if (faultstring == null && ("faultstring".equals(name) || "Text".equals(name))) {
                    faultstring = readLeafText(parser);
                    depth--;
                }
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }

    private static String readLeafText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
        return text.toString().trim();
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
