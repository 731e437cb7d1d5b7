/*
 * Receives the int id that Util's click adapters bound to the clicked view.
 */
package com.tortazo.click;

public interface ClickListenerId {

    void onClick(int id);
}
