/*
 * Final class with no members; it declares no constants and no behaviour.
 */
package unnamed;

public final class ConstantsHolderD
{
}
