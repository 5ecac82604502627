/*
 * Wraps one ShapeTransform in another, to decorate how shapes yield segments.
 */
package app.geom.shape;

public interface TransformFactory {

	public ShapeTransform wrap(ShapeTransform shapeTransform);

}
