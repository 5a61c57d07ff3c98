// Billing stand-in for the third-party payment that the wallet recharge (WfPayActivity) goes
// through, written from its caller only. It takes no money and always answers unpaid; `answer`
// is a hook that only test code replaces, to play a payment that was paid.
package com.thirdpay;

public class PayClient {

    /** The payment's answer for an amount: its trade number when paid, null when not paid. */
    public interface Answer {
        String pay(String amount);
    }

    public interface PayCallback {
        void onPayResult(boolean paid, String tradeNo);
    }

    public static Answer answer = amount -> null;

    public static void pay(String amount, PayCallback callback) {
        String tradeNo = answer.pay(amount);
        callback.onPayResult(tradeNo != null, tradeNo);
    }
}
