// Stand-in for the obfuscated request-parameter class h.c.f.i of the network library the app was
// built on (not served): the URL and the form fields of one request to the app's server.
package h.c.f;

import java.util.LinkedHashMap;
import java.util.Map;

public class i {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public i(String url) {
        this.url = url;
    }

    /** Adds a form field. */
    public void a(String key, Object value) {
        params.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
