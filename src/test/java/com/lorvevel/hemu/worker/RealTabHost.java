package com.lorvevel.hemu.worker;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's legacy TabHost and TabSpec shadows (which keeps tabs in a list of its own and adds their indicators to
 * the host, not to its TabWidget) so that TabHost's real code runs, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs likewise keep their indicator and content in the real fields. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
