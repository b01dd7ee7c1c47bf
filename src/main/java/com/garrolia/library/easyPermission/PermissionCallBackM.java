/*
 * Receives a permission request's code and the permissions granted or denied.
 */
package com.garrolia.library.easyPermission;

public interface PermissionCallBackM {
    void onPermissionGrantedM(int requestCode, String... perms);
    void onPermissionDeniedM(int requestCode, String... perms);
}
