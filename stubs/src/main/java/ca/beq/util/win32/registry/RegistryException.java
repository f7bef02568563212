package ca.beq.util.win32.registry;

/**
 * Stand-in for the Windows registry JNI library: raised when a key or value cannot be read.
 */
public class RegistryException extends RuntimeException {
    public RegistryException(String message) {
        super(message);
    }

    public RegistryException(String message, Throwable cause) {
        super(message, cause);
    }
}
