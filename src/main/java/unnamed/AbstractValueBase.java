package unnamed;

/** Base of a named value: keeps the argument's name and whether its value may be set. */
public abstract class AbstractValueBase {
    private final String argumentName;
    /**
     * Despite its name, this flag alone decides whether the value may be set; false makes every
     * set attempt refuse.
     */
    private final boolean required;

    protected AbstractValueBase(String argumentName, boolean required) {
        this.argumentName = argumentName;
        this.required = required;
    }

    /** Throws when this holder was made with false, so a setter calling it first keeps its value. */
    protected void checkModifiable() throws InvalidValueException {
        if (!required) {
            throw new InvalidValueException("value of " + argumentName + " cannot be changed");
        }
    }
}
