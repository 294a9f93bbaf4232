/*
 * A callback a purchase view uses to ask for buying or for closing.
 */
package app.ui.purchase;

public interface PurchaseActionListener {
    void wantDismiss();

    void wantPurchase();
}
