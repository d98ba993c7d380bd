/*
 * Treats null and zero-length text alike as empty, like Android's TextUtils.isEmpty.
 */
package com.SelvoTro.newContactBackup.a_vcard.android.text;

public class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
