/*
 * Holds two interface constants: a shared DefaultLogSink instance and BEGIN_VALUE, which is 71.
 */
package unnamed;

public interface ConstantsHolder3 {


    String toString();

    LogSink DEFAULT_FACTORY = new DefaultLogSink();

    int BEGIN_VALUE = computeBeginValue();

    static int computeBeginValue() {
        return 71;
    }
}
