package unnamed;

/**Class used to hold the elements declared in the _DOCTYPE definition._ */
public class ElementDecl
{
  /**Name of the element.*/
  public String name;
  /**Content specifictions for the element.*/
  public String content;

  /** Create an ElementDecl using the passed in name and contents.
   *  @param name The name of the element.
   *  @param content Information about the required contents of the element.
   */
  public ElementDecl(String name, String content)
  {
    this.name = name;
    this.content = content;
  }
  /**Returns the element declaration in the format to use in a DTD.*/
  @Override
  public String toString()
  {
    // Name p with content (#PCDATA) gives <!ELEMENT p (#PCDATA)>. A null field prints as "null".
    return "<!ELEMENT " + name + " " + content + ">";
  }
}
