// Stand-in for a billing service (the payment provider behind the app's order-string pay channel),
// which the app cannot reach here. It always answers unpaid.
package com.veltanix.billing;

import java.util.HashMap;
import java.util.Map;

public class BillingService {

    /** Answers the payment of orderInfo with resultStatus "4000": not paid. */
    public static Map<String, String> pay(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
