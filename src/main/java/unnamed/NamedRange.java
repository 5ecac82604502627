/*
 * Declares read access to a defined name's flags, text and formula tokens.
 */
package unnamed;

public interface NamedRange {

    boolean isHidden();

    boolean isBuiltin();

    BaseFormulaToken[] getFormulaTokens2();

    boolean isFunctionName();

    String getNameText();
}
