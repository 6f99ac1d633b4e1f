// Stand-in for the payment service: takes no payment and answers unpaid, unless a test sets it paid.
package payment;

public class PaymentClient {
    private static boolean paid;

    public static void setPaid(boolean paid) {
        PaymentClient.paid = paid;
    }

    public static boolean pay(String orderNumber, long amount) {
        return paid;
    }
}
