package unnamed;

/** Thrown when a value holder refuses a new value. */
public class InvalidValueException extends RuntimeException {
    /**
     * Unchecked, so callers of setValue need not catch or declare it.
     */
    public InvalidValueException(String message) {
        super(message);
    }
}
