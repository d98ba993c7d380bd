package com.SelvoTro.setting;

import android.content.Context;

/** Editor of the device's LAN mask; WSModifyIPAddressCV holds the logic. */
public class WSModifyMaskAddressCV extends WSModifyIPAddressCV {
    public WSModifyMaskAddressCV(Context context) {
        super(context, true);
    }
}
