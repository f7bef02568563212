package ca.beq.util.win32.registry;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Stand-in for the Windows registry JNI library, which cannot load here. Keys are kept in the
 * Java user/system preferences tree (one node per root key and key path), so values written
 * there by an installer or a test are read back the way the registry would give them.
 */
public class RegistryKey {
    private final RootKey root;
    private final String path;

    public RegistryKey() {
        this(RootKey.HKEY_CURRENT_USER, "");
    }

    public RegistryKey(RootKey root, String path) {
        this.root = root;
        this.path = path;
    }

    private String nodePath() {
        StringBuilder sb = new StringBuilder("/registry/").append(root);
        for (String part : path.split("\\\\")) {
            if (part.length() > 0) {
                sb.append('/').append(part);
            }
        }
        return sb.toString();
    }

    private Preferences base() {
        return root == RootKey.HKEY_CURRENT_USER ? Preferences.userRoot() : Preferences.systemRoot();
    }

    public boolean exists() {
        try {
            return base().nodeExists(nodePath());
        } catch (BackingStoreException e) {
            throw new RegistryException("Unable to read key " + root + "\\" + path, e);
        }
    }

    public RegistryValue getValue(String name) {
        if (!exists()) {
            throw new RegistryException("Key not found: " + root + "\\" + path);
        }
        String data = base().node(nodePath()).get(name, null);
        if (data == null) {
            throw new RegistryException("Value not found: " + name);
        }
        return new RegistryValue(name, data);
    }
}
