/*
 * Contract for a named source that exposes a NameResolver and must be initialized.
 */
package unnamed;

public interface ContentSource {

  NameResolver getSource();

  String getName();

  void initialize();
}
