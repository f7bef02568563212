package ca.beq.util.win32.registry;

/**
 * Stand-in for the Windows registry JNI library: a named value read from a {@link RegistryKey}.
 */
public class RegistryValue {
    private String name;
    private Object data;

    public RegistryValue() {
    }

    public RegistryValue(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
