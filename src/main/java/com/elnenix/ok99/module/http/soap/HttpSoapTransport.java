/*
 * Reads SOAP responses from a stream into an envelope, and writes envelopes into request bytes,
 * using kXML for both. The prefixes registered through getPrefixes and the version tag affect only
 * request writing.
 */
package com.elnenix.ok99.module.http.soap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParserException;

public class HttpSoapTransport {

    /**
     * Initial capacity of the request buffer, 262144 bytes (256 KiB). The buffer grows if an
     * envelope is larger.
     */
    private int bufferLength = 262144;
    private String xmlVersionTag = "";

    public void setXmlVersionTag(String xmlVersionTag) {
        this.xmlVersionTag = xmlVersionTag;
    }

    private HashMap prefixes = new HashMap();

    /**
     * Returns the live map, so entries put here before createRequestData are declared on the
     * serializer.
     */
    public HashMap getPrefixes() {
        return prefixes;
    }

    public void parseResponse(SoapEnvelope envelope, InputStream is) throws XmlPullParserException, IOException {
        KXmlParser parser = new KXmlParser();

        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        parser.setInput(is, null);
        envelope.parse(parser);
        // The stream is closed only when parsing succeeds. An exception from parse skips this
        // line.
        is.close();
    }

    private byte[] createRequestData(SoapEnvelope envelope, String encoding) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream(bufferLength);
        // The tag is written with the platform default charset, ahead of any XML.
        bos.write(xmlVersionTag.getBytes());
        KXmlSerializer xw = new KXmlSerializer();
        Iterator iter = prefixes.keySet().iterator();

        xw.setOutput(bos, encoding);
        while (iter.hasNext()) {
            String key = (String) iter.next();
            xw.setPrefix(key, (String) prefixes.get(key));
        }
        envelope.write(xw);
        xw.flush();
        // A CRLF is appended after the serializer is flushed, so it lands after the closing
        // Envelope tag.
        bos.write('\r');
        bos.write('\n');
        bos.flush();
        return bos.toByteArray();
    }

    public byte[] createRequestData(SoapEnvelope envelope) {
        try {
            // A null encoding is passed to the serializer. Any failure is printed and yields null
            // instead of an exception.
            return createRequestData(envelope, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

}
