/*
 * Walks a rounded rectangle's outline in ten fixed steps. It starts on the left side, goes down
 * it, along the bottom, up the right side and back along the top, with a curve at each corner, and
 * ends on an empty closing step. Each step scales the SEGMENTS row at segmentIndex by the stored
 * geometry, optionally maps the points through the PointTransform, and returns the SEGMENT_TYPES
 * entry at the same index. Callers alternate currentSegment and next until isDone.
 */
package app.geom.shape.path;

import java.util.NoSuchElementException;

public class RoundRectIterator implements PathSegmentIterator {

	// Constants for approximating the rounded corners with curves
	final public static double ARC_GAP = 1 - Math.cos(Math.PI / 4);

	final public static double TAN_EIGHTH = Math.tan(Math.PI / 4);
	final public static double ARC_SPAN = Math.sqrt(
			TAN_EIGHTH * TAN_EIGHTH + 1) - 1 + ARC_GAP;
	final public static double CONTROL_LEN = 
			4 / 3d * ARC_GAP * TAN_EIGHTH / ARC_SPAN;
	/**
	 * Worked values: ARC_GAP ≈ 0.2929, TAN_EIGHTH = 1, ARC_SPAN ≈ 0.7071, CONTROL_LEN ≈ 0.5523, so
	 * CORNER_INSET ≈ 0.2239 of the arc size.
	 */
	final public static double CORNER_INSET = (1 - CONTROL_LEN) / 2;

	/** Segment type returned for each entry of SEGMENTS. */
	public static int[] SEGMENT_TYPES = {
		0, 1, 3, 1, 3, 1, 3, 1, 3, 4
	};

	/**
	 * Each group of four values is (width factor, arcWidth factor, 
	 * height factor, arcHeight factor) for one point, where 
	 * px = x + m0 * width + m1 * arcWidth and 
	 * py = y + m2 * height + m3 * arcHeight.
	 */
	public static double[][] SEGMENTS = {
		{   0, 0,    0,    0.5                                                                     },
		{   0, 0,    1,   -0.5                                                                     },
		{   0, 0,    1, -CORNER_INSET,  0, CORNER_INSET,         1,   0,     0,   0.5,   1,   0   },
		{   1, -0.5,    1,    0                                                                     },
		{   1, -CORNER_INSET,    1,   0,     1,   0,         1, -CORNER_INSET,   1,   0,   1, -0.5 },
		{   1,   0,         0,   0.5                                                                },
		{   1,   0,         0, CORNER_INSET,   1, -CORNER_INSET,       0,   0,   1, -0.5,   0,   0 },
		{   0, 0.5,         0,   0                                                                  },
		{   0, CORNER_INSET,      0,   0,   0,     0,         0, CORNER_INSET,   0,  0,   0,  0.5  },
		{                                                                                           }
	};

	public double x;
	public double y;
	public double width;
	public double height;
	public double arcWidth;
	public double arcHeight;
	public PointTransform transform;
	public int segmentIndex;

	public RoundRectIterator(RoundRectGeometry geometry, PointTransform transform) {
		x = geometry.getX();
		y = geometry.getY();
		width = geometry.getWidth();
		height = geometry.getHeight();
		// Arc sizes are made non-negative and capped at the side: a width of 10 with an arc width
		// of −30 gives 10.
		arcWidth = Math.min(width, Math.abs(geometry.getArcWidth()));
		arcHeight = Math.min(height, Math.abs(geometry.getArcHeight()));
		this.transform = transform;
		
		// The abs values are non-negative, so this holds only for a negative width or height, and
		// the iterator then starts out done.
		if (arcWidth < 0 || arcHeight < 0) {
			// Don't draw anything...
			segmentIndex = SEGMENTS.length;
		}
	}

	@Override
	public int getWindingRule() {
		return 1;
	}

	@Override
	public int currentSegment(double[] coords) {
		if (isDone())
			throw new NoSuchElementException("roundrect iterator out of bounds");
		double[] mults = SEGMENTS[segmentIndex];
		int count = 0;
		// Each group of four multipliers gives one point: four-value rows give one point and
		// twelve-value rows give three, so coords needs six slots. Row 1 {0, 0, 1, −0.5} with y 0,
		// height 50 and arcHeight 20 gives a y of 40.
		for (int i = 0; i < mults.length; i += 4) {
			coords[count++] = x + (mults[i + 0] * width) + 
					(mults[i + 1] * arcWidth);
			coords[count++] = y + (mults[i + 2] * height) + 
					(mults[i + 3] * arcHeight);
		}
		if (transform != null)
			transform.transformPoints(coords, 0, coords, 0, count / 2);
		return SEGMENT_TYPES[segmentIndex];
	}

	@Override
	public int currentSegment(float[] coords) {
		if (isDone())
			throw new NoSuchElementException("roundrect iterator out of bounds");
		double[] mults = SEGMENTS[segmentIndex];
		int count = 0;
		for (int i = 0; i < mults.length; i += 4) {
			// Each coordinate is computed in double and cast to float before any transform.
			coords[count++] = (float) (x + (mults[i + 0] * width) + 
				(mults[i + 1] * arcWidth));
			coords[count++] = (float) (y + (mults[i + 2] * height) + 
				(mults[i + 3] * arcHeight));
		}
		if (transform != null)
			transform.transformPoints(coords, 0, coords, 0, count / 2);
		return SEGMENT_TYPES[segmentIndex];
	}

	@Override
	public boolean isDone() {
		return segmentIndex >= SEGMENTS.length;
	}

	@Override
	public void next() {
		// Stepping past the end is allowed; isDone then reports true and currentSegment throws
		// NoSuchElementException.
		segmentIndex++;
	}

}
