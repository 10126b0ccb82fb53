package com.lorvevel.hemu.worker.widget.wheel;

/**
 * Called when the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
