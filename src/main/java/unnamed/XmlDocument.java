package unnamed;

import org.xml.sax.EntityResolver;

/**
 * <p>Represents an XML Document - which is made up of a root XML element.</p>
 *
 * @see XmlNode
 * @see XmlElement
 */
public interface XmlDocument extends XmlNode {

  /**
   * Adds an XML comment to the document.
   *
   * @param text the value of the comment
   * @return the document
   */
  XmlDocument addComment(String text);

  /**
   * Adds a DocType to the document.
   *
   * @param elementName the element name to create the DocType for
   * @param publicId    the public id for the DocType
   * @param systemId    the system id for the DocType
   * @return the document
   */
  XmlDocument addDocType(String elementName, String publicId, String systemId);

  /**
   * Adds an XML Processing Instruction (PI for short) to the document.
   *
   * @param target the target
   * @param data   the data
   * @return the document
   */
  XmlDocument addProcessingInstruction(String target, String data);

  /**
   * Returns the DocType for this document.
   *
   * @return the DocType of this document
   */
  DocType getDocType();

  /**
   * Returns the root document element.
   *
   * @return the root document element
   */
  XmlElement getRootElement();

  /**
   * Set the EntityResolver used by the parser.
   *
   * @param entityResolver the specialized entity resolver
   */
  void setEntityResolver(EntityResolver entityResolver);

  /**
   * Set a new XmlElement as the root document element.
   *
   * @param rootElement the new root element
   */
  void setRootElement(XmlElement rootElement);
}
