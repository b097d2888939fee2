/*
 * Declares read access to state flags, a price, text fields and a status, plus a visibility setter
 * and a String subscriber hook.
 */
package app.state;

import hf.u1_2;

public interface PurchaseState {
    boolean isLoaded();

    boolean isPremium();

    double getPrice();

    String getSummary();

    String getName();

    String getLabel();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isReady();

    boolean isActive();

    u1_2 getStatus();

    void subscribe(l0.a_2<String> stringA2);
}
