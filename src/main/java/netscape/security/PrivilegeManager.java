package netscape.security;

/**
 * A class to manage privileges. All methods are no-ops.
 */
public final class PrivilegeManager {

    /**
     * Does nothing: the privilege name is ignored and no exception is ever thrown.
     */
    public static void enablePrivilege(String priv) {
    }

    public static void revertPrivilege(String priv) {
    }

    public static void checkPrivilegeGranted(String priv) {
    }

}
