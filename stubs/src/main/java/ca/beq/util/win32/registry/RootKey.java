package ca.beq.util.win32.registry;

/**
 * Stand-in for the Windows registry JNI library (root keys). See {@link RegistryKey}.
 */
public final class RootKey {
    public static final RootKey HKEY_CLASSES_ROOT = new RootKey("HKEY_CLASSES_ROOT");
    public static final RootKey HKEY_CURRENT_USER = new RootKey("HKEY_CURRENT_USER");
    public static final RootKey HKEY_LOCAL_MACHINE = new RootKey("HKEY_LOCAL_MACHINE");
    public static final RootKey HKEY_USERS = new RootKey("HKEY_USERS");

    private final String name;

    private RootKey(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
