/*
 * Empty marker object; only its type carries meaning to whoever receives it.
 */
package com.lorvevel.hemu.worker.main.order.add;

public class FinishEvent {

    public FinishEvent() {
        super();
    }
}
