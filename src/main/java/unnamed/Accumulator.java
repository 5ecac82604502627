/*
 * Contract for a running long total: add values, increment by one, read the sum.
 */
package unnamed;

public interface Accumulator {

  void add(long value);

  void increment();

  long sum();

}
