/*
 * Receives whether the requested storage permission was granted.
 */
package yo.app;

public interface PermissionCallback {
    void onResult(boolean isAllowed);
}
