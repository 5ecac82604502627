package unnamed;

/**
 * The AbstractCodedValue class is the base class for any values that
 *  are defined by a string name and an integer code.
 */

public abstract class AbstractCodedValue extends NamedValue {
    public final int code;

    /**
     * This constructor accepts both the name, and the code for one given enumeration entry
     *
     * @param name The name of the enumeration
     * @param code An integer which represents the code.
     */

    public AbstractCodedValue(String name,int code) {
        super(name);
        this.code = code;
    }


    /**
     * A method to obtain the code.
     *
     * @return Returns the code as a double.
     */
    public double getCodeAsDouble() {
        // Widening an int to double is exact, so no code loses precision.
        return this.code;
    }

    public String describeWith(String type) {
        // With type "=" and code 7, the result ends in "='7']".
        return "["+super.toString()+type+"'" +code+"'" + ']';
    }
}
