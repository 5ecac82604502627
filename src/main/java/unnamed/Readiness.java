/*
 * Reports whether something is ready through a single boolean check.
 */
package unnamed;

public interface Readiness {
  boolean isReady();
}
