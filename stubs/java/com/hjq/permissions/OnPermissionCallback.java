// Stand-in for the XXPermissions library's OnPermissionCallback (not served by the registries here):
// the answer to a permission request. Written for this project; not the library's code.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that are granted; allGranted is true when every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions that are refused; doNotAskAgain is true when the system will not ask for them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
