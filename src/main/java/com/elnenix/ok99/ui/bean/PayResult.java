/*
 * Parses the raw text once in the constructor, extracting each key with valueOf and storing it in
 * a final field. A null input is treated as an empty string, which leaves all three values null.
 */
package com.elnenix.ok99.ui.bean;

/**
 * The text an Alipay payment returns, "resultStatus={9000};memo={...};result={...}", split into
 * its parts. resultStatus 9000 = paid, 8000 = being processed, 6001 = cancelled by the user.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(String rawResult) {
        String raw = rawResult == null ? "" : rawResult;
        resultStatus = valueOf(raw, "resultStatus");
        result = valueOf(raw, "result");
        memo = valueOf(raw, "memo");
    }

    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        // The key must start the text or follow a ";". Without this, "result" would also match
        // inside "resultStatus={".
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        // Moves past "key={"; the search starts at 0 or at the ";" found above, so it lands on
        // that same prefix.
        start = raw.indexOf(prefix, start) + prefix.length();
        // Ends at the first "};". The last part has no ";" after it, so the code falls back to the
        // last "}". For "...;result={x}", this yields "x".
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        // Returns null for a missing key. An empty value such as memo={} gives "".
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
