/*
 * Holds the five parts of one DTD attribute-list declaration as public mutable fields and renders
 * them back into declaration text in toString, where the value constraint decides whether and how
 * the default value appears.
 */
package unnamed;

public class AttlistDecl {
    public String elementName;
    public String attributeName;
    public String attributeType;
    public String defaultValue;
    public String valueConstraint;

    public AttlistDecl(String elementName, String attributeName, String attributeType, String valueConstraint, String defaultValue) {
        this.elementName = elementName;
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        this.defaultValue = defaultValue;
        this.valueConstraint = valueConstraint;
    }

    @Override
    public String toString() {
        // A null field is appended as the text null rather than failing.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<!ATTLIST ");
        buffer.append(this.elementName);
        buffer.append(" ");
        buffer.append(this.attributeName);
        buffer.append(" ");
        buffer.append(this.attributeType);
        buffer.append(" ");
        // A null constraint prints only the quoted default, e.g. element a, attribute href, type
        // CDATA and default x give <!ATTLIST a href CDATA "x">; #FIXED prints the constraint then
        // the quoted default; any other constraint prints alone and drops the default.
        if (this.valueConstraint != null) {
            buffer.append(this.valueConstraint);
            if (this.valueConstraint.equals("#FIXED")) {
                buffer.append(" \"");
                buffer.append(this.defaultValue);
                buffer.append("\"");
            }
        } else {
            buffer.append("\"");
            buffer.append(this.defaultValue);
            buffer.append("\"");
        }

        buffer.append(">");
        return buffer.toString();
    }
}
