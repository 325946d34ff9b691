/*
 * Contract for turning a request and a JSON root object into a ResultData; JSON errors propagate
 * as JSONException.
 */
package app.network.parsing;

import n2.A_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResultParser {
    ResultData parse(A_2 request, JSONObject root) throws JSONException;
}
