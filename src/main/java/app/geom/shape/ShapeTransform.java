/*
 * Lets a shape yield its outline as path segments passed through a point transform.
 */
package app.geom.shape;

import app.geom.shape.path.PathSegmentIterator;
import app.geom.shape.path.PointTransform;

public interface ShapeTransform {

	public PathSegmentIterator transform(PointTransform transform);

}
