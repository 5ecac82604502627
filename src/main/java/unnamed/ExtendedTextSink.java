/*
 * Interface extending TextSink that declares no methods of its own.
 */
package unnamed;

public interface ExtendedTextSink extends TextSink {}
