// Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject as the Body's element (with
// dotNet, <method xmlns="ns"> and unprefixed children), each child typed xsi:type="xsd:string|int|
// long|..." or xsi:nil="true" for null; reads the first element of a response Body into SoapObject /
// SoapPrimitive leaves (a Fault into SoapFault) and hands it out through getResponse().
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the body element declares its namespace as the default one, children unprefixed. */
    public boolean dotNet;

    /** Kept for callers; no id/root adornments are ever written. */
    protected boolean addAdornments = true;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    /**
     * Null when nothing was read or the element has no properties, the only property's value, or a
     * Vector of all values. A Fault is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) {
            return null;
        }
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        int count = response.getPropertyCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return response.getProperty(0);
        }
        Vector<Object> values = new Vector<>();
        for (int i = 0; i < count; i++) {
            values.add(response.getProperty(i));
        }
        return values;
    }

    //-------------------------------------- write --------------------------------------------

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            writeObject(writer, (SoapObject) bodyOut);
        }
    }

    private void writeObject(XmlSerializer writer, SoapObject object) throws IOException {
        String ns = object.getNamespace() == null ? "" : object.getNamespace();
        if (dotNet) {
            writer.startTag("", object.getName());
            writer.attribute(null, "xmlns", ns);
        } else {
            writer.startTag(ns, object.getName());
        }
        writeProperties(writer, object, dotNet ? "" : ns);
        if (dotNet) {
            writer.endTag("", object.getName());
        } else {
            writer.endTag(ns, object.getName());
        }
    }

    private void writeProperties(XmlSerializer writer, SoapObject object, String ns) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            if (value instanceof SoapObject) {
                SoapObject child = (SoapObject) value;
                writer.startTag(ns, name);
                writeProperties(writer, child, ns);
                writer.endTag(ns, name);
                continue;
            }
            writer.startTag(ns, name);
            if (value == null) {
                // This always writes xsi:nil, whereas ksoap2 writes xsi:null instead for envelopes
                // older than SOAP 1.2.
                writer.attribute(xsi, "nil", "true");
            } else {
                writer.attribute(xsi, "type", writer.getPrefix(xsd, true) + ":" + xsdType(value));
                writer.text(value instanceof SoapPrimitive
                        ? String.valueOf(((SoapPrimitive) value).getValue()) : value.toString());
            }
            writer.endTag(ns, name);
        }
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return "int";
        } else if (value instanceof Long) {
            return "long";
        } else if (value instanceof Boolean) {
            return "boolean";
        } else if (value instanceof Double) {
            return "double";
        } else if (value instanceof Float) {
            return "float";
        }
        // Any other class, including a SoapPrimitive, is sent as xsd:string through its text,
        // whereas ksoap2 throws "Cannot serialize" for a class it has no mapping for.
        return "string";
    }

    //-------------------------------------- parse --------------------------------------------

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        // Only the first element becomes bodyIn and later ones are skipped, so href/id multi-ref
        // links and a root="1" marker are not followed, as ksoap2's parser follows them.
        while (parser.getEventType() == XmlPullParser.START_TAG) {
            if (bodyIn == null) {
                if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                    SoapFault fault = new SoapFault();
                    fault.parse(parser);
                    bodyIn = fault;
                } else {
                    bodyIn = readElement(parser);
                }
            } else {
                skipSubTree(parser);
            }
            parser.nextTag();
        }
    }

    /**
     * Parser on a start tag; ends on its end tag. Children make a SoapObject; xsi:nil gives null; a
     * known xsd type gives the Java value (String, Integer, ...); other text gives a SoapPrimitive;
     * an element with neither text nor children is an empty SoapObject.
     */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        // Only xsi:nil is read here; ksoap2 also takes xsi:null as marking a null element.
        String nil = parser.getAttributeValue(xsi, "nil");
        String type = parser.getAttributeValue(xsi, "type");
        StringBuilder text = new StringBuilder();
        SoapObject object = null;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        if ("true".equals(nil) || "1".equals(nil)) {
            return null;
        }
        if (object != null) {
            return object;
        }
        String value = text.toString();
        if (type != null) {
            Object typed = toJava(parser, type, value);
            if (typed != null) {
                return typed;
            }
        }
        if (value.length() == 0) {
            return new SoapObject(ns, name);
        }
        return new SoapPrimitive(ns, name, value);
    }

    /** Java value for an xsd-typed leaf, or null when the type is not an xsd primitive. */
    private Object toJava(XmlPullParser parser, String type, String value) {
        int colon = type.indexOf(':');
        String typeNs = colon < 0 ? parser.getNamespace("") : parser.getNamespace(type.substring(0, colon));
        String local = type.substring(colon + 1);
        if (!xsd.equals(typeNs)) {
            return null;
        }
        String v = value.trim();
        switch (local) {
            case "string":
                return value;
            case "int":
            case "short":
            case "byte":
                return Integer.valueOf(v);
            case "long":
                return Long.valueOf(v);
            case "boolean":
                return "true".equals(v) || "1".equals(v);
            case "double":
                return Double.valueOf(v);
            case "float":
                return Float.valueOf(v);
            default:
                return null;
        }
    }
}
