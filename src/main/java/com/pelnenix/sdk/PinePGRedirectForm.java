/*
 * Builds the HTML page that carries the session's payment parameters to the gateway. The page is a
 * POST form of hidden fields, followed by a script that submits the form as soon as the WebView
 * parses it. The activity loads this string and then watches for the return URL added here.
 */
package com.pelnenix.sdk;

import java.util.Map;

import app.common.AppConstants;

public class PinePGRedirectForm {

    /**
     * A shared static buffer that each call replaces. The returned string is a new concatenation,
     * so later calls do not change earlier results.
     */
    static StringBuilder formHtml;

    // Builds an HTML form carrying the payment parameters that posts itself on load
    public static String buildRedirectForm(boolean isProductionURL) {
        // Needs SdkSession.init to have run. The two extra entries are put into the session's own
        // map, replacing any caller values under those keys.
        Map<String, String> paymentInputParams = getParams();
        String actionUrl = "";
        if(isProductionURL) {
            actionUrl = AppConstants.Companion.getPaymentGatewayUrl() + "PaymentRedirect";
        }
        else {
            actionUrl = AppConstants.Companion.getPaymentGatewayUrl() + "PaymentRedirect";
        }

        if(isProductionURL) {
            paymentInputParams.put("ppc_MerchantReturnURL", AppConstants.Companion.getPaymentGatewayUrl() + "mobileapp/index");
        }
        else {
            paymentInputParams.put("ppc_MerchantReturnURL", AppConstants.Companion.getPaymentGatewayUrl() + "mobileapp/index");
        }
         paymentInputParams.put("ppc_request_agent_app","1");
        formHtml = new StringBuilder();
        formHtml.append(
                "<form id=\"PostForm\" " +
                        "name=\"PostForm\" " +
                        "action=\"" + actionUrl+"\" "
                        + "method=\"POST\">"
        );
        // Keys and values are escaped, so a value such as a"b becomes a&quot;b and cannot end the
        // attribute early. Field order follows the map's iteration order.
        for (Map.Entry<String, String> entry : paymentInputParams.entrySet()) {
            formHtml.append(
                    "<input type=\"hidden\" " +
                            "name=\"" + escapeAttribute(entry.getKey()) + "\" " +
                            "value=\"" + escapeAttribute(entry.getValue()) + "\">"
            );
        }
        formHtml.append("</form>");
        String jsSubmitCode = "<script language='javascript'>" +
                "var " + "v" + "PostForm" + " = document." + "PostForm" + ";" +
                "" + "v" + "PostForm" + ".submit();" +
                "</script>";
        return formHtml + jsSubmitCode;
    }

    // Escapes a value for use inside a double-quoted HTML attribute
    private static String escapeAttribute(String value) {
        // String.valueOf turns a null value into the text null. The & is replaced first so that
        // entities from later replacements are not escaped again; for example, < becomes &lt;, not
        // &amp;lt;.
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("\"", "&quot;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    private static Map<String, String> getParams() {
        return SdkSession.getInstance().getParams();
    }

}
