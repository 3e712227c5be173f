/*
 * Configures a ksoap2 envelope for .NET-style services and controls how it is written. The
 * constructor sets the dotNet flag, turns off adornments and sets the outgoing body. write then
 * declares namespace prefixes and emits Envelope, Header and Body in that nesting.
 */
package com.elnenix.ok99.module.http.soap;

import java.io.IOException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * 对接soap
 *
 */
public class HttpSoapEnvelope extends SoapSerializationEnvelope {

    @SuppressWarnings("unused")
    public HttpSoapEnvelope(int version) {
        this(version, null);
    }

    @SuppressWarnings("SameParameterValue")
    public HttpSoapEnvelope(int version, SoapObject body) {
        super(version);
        this.dotNet = true;
        setAddAdornments(false);
        setOutputSoapObject(body);
    }

    @Override
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("xsi", xsi);
        writer.setPrefix("xsd", xsd);
        writer.setPrefix("enc", enc);
        // The env namespace gets the prefix soap below SOAP 1.2 and soap12 otherwise, so VER11
        // writes soap:Envelope and VER12 writes soap12:Envelope.
        if (version < VER12)
            writer.setPrefix("soap", env);
        else
            writer.setPrefix("soap12", env);

        writer.startTag(env, "Envelope");
        // A Header element is always emitted, even when writeHeader adds nothing to it.
        writer.startTag(env, "Header");
        writeHeader(writer);
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

}
