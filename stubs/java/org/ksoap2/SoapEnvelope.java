// Stand-in for ksoap2's SoapEnvelope: the SOAP envelope that HttpSoapEnvelope extends. It knows the
// SOAP 1.1/1.2 namespaces, writes Envelope/Header/Body through an XmlSerializer and reads a
// response envelope from an XmlPullParser (a wrong envelope namespace is a parse error).
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** What was written into the Body (see setOutputSoapObject). */
    public Object bodyOut;
    /** What was read from the Body of a response. */
    public Object bodyIn;

    public String env;
    public String enc;
    public String xsi;
    public String xsd;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
        if (version >= VER12) {
            env = ENV2003;
            enc = ENC2003;
        } else {
            env = ENV;
            enc = ENC;
        }
        xsi = XSI;
        xsd = XSD;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG
                && env.equals(parser.getNamespace()) && "Header".equals(parser.getName())) {
            parseHeader(parser);
            parser.require(XmlPullParser.END_TAG, env, "Header");
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parseBody(parser);
        parser.require(XmlPullParser.END_TAG, env, "Body");
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, env, "Envelope");
    }

    /** Header entries are not used; the parser ends on the Header's end tag. */
    public void parseHeader(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The skipped entries are not kept anywhere, whereas ksoap2 keeps the header elements in
        // headerIn.
        skipSubTree(parser);
    }

    /** Parser is on the Body start tag and must end on the Body end tag. */
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        // This only skips the Body and leaves bodyIn untouched, whereas ksoap2's base class reads
        // it into a kdom node; SoapSerializationEnvelope overrides it.
        skipSubTree(parser);
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("c", enc);
        writer.setPrefix("v", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Header");
        writeHeader(writer);
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    /** No header entries are sent. */
    public void writeHeader(XmlSerializer writer) throws IOException {
    }

    /**
     * This writes nothing, whereas ksoap2's base class writes the kdom Element held in bodyOut;
     * SoapSerializationEnvelope overrides it.
     */
    public void writeBody(XmlSerializer writer) throws IOException {
    }

    /** From a start tag to its matching end tag. */
    protected static void skipSubTree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }
}
