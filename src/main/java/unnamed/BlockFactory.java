/*
 * Declares one factory call that builds a Marker4 from totalSize and frequentSize.
 */
package unnamed;

public interface BlockFactory extends ComparisonTest
{
  Marker4 create(int totalSize, int frequentSize);
}
