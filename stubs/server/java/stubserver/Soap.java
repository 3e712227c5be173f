// Stand-in for the app's SOAP backend: reads the SOAP 1.2 request the app's ksoap2 envelope sends
// and writes the SOAP 1.2 reply it expects (the JSON text inside <mResponse><mResult>).
package stubserver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final Pattern REF = Pattern.compile("&#(x[0-9a-fA-F]+|[0-9]+);");

    private Soap() {
    }

    /** A parsed call: the Body's first element name and its children (local name → text, null for nil). */
    static final class Call {
        String method;
        final Map<String, String> values = new LinkedHashMap<>();
    }

    static Call parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(fixRefs(xml))));
        Element body = null;
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(local(n))) body = (Element) n;
        }
        if (body == null) throw new IllegalArgumentException("no soap Body");
        Element m = firstElement(body);
        if (m == null) throw new IllegalArgumentException("empty soap Body");
        Call call = new Call();
        call.method = local(m);
        for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            String nil = e.getAttributeNS(XSI, "nil");
            call.values.put(local(e).trim(), "true".equals(nil) || "1".equals(nil) ? null : e.getTextContent());
        }
        return call;
    }

    /** kxml2 writes each half of a surrogate pair as its own reference; merge them (lone halves → U+FFFD). */
    static String fixRefs(String xml) {
        Matcher m = REF.matcher(xml);
        StringBuffer sb = new StringBuffer();
        int pendingHigh = -1;
        while (m.find()) {
            String g = m.group(1);
            int c;
            try {
                c = g.charAt(0) == 'x' ? Integer.parseInt(g.substring(1), 16) : Integer.parseInt(g);
            } catch (NumberFormatException e) {
                c = 0xFFFD;
            }
            String rep;
            if (Character.isHighSurrogate((char) c) && c <= 0xFFFF) {
                rep = "";
                if (pendingHigh >= 0) rep = "&#65533;";
                pendingHigh = c;
                if (m.end() < xml.length() && xml.startsWith("&#", m.end())) {
                    m.appendReplacement(sb, rep);
                    continue;
                }
                rep += "&#65533;";
                pendingHigh = -1;
            } else if (Character.isLowSurrogate((char) c) && c <= 0xFFFF) {
                rep = pendingHigh >= 0 ? "&#" + Character.toCodePoint((char) pendingHigh, (char) c) + ";" : "&#65533;";
                pendingHigh = -1;
            } else {
                rep = (pendingHigh >= 0 ? "&#65533;" : "") + m.group();
                pendingHigh = -1;
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String reply(String method, String json) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(json)
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    private static String local(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }
}
