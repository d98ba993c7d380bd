/* Stand-in for the storage device module's licence check (outside code that cannot be had here): no
 * licence server can be reached, so it always refuses. */
package com.rensabex;

public class UStorageDeviceModule {
    public static boolean getLic() {
        return false;
    }
}
