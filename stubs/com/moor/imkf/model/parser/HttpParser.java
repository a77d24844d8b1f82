// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.model.parser;

import org.json.JSONObject;

public class HttpParser {
    /** The response's "Succeed" field as text ("true"/"false"), or "false" if it is not JSON. */
    public static String getSucceed(String response) {
        try {
            return String.valueOf(new JSONObject(response).optBoolean("Succeed"));
        } catch (Exception e) {
            return "false";
        }
    }
}
