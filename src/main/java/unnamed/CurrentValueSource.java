/*
 * Single-method interface that supplies the current XmlElement on demand.
 */
package unnamed;

public interface CurrentValueSource {

    XmlElement getCurrent();

}
