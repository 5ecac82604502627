/*
 * Mutable float rectangle, given by position and size, that is compared by value on all four
 * fields and hashes consistently with that comparison.
 */
package app.geom.shape;

public class RectData {

	public float x;

	public float y;

	public float width;

	public float height;

	public RectData() {
	}

	public RectData(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RectData) {
			RectData rect = (RectData) obj;
			return (x == rect.x) && (y == rect.y) && 
				   (width == rect.width) && (height == rect.height);
		} else {
			// Object identity, which is false for any non-RectData argument, null included, since
			// obj cannot be this.
			return super.equals(obj);
		}
	}

	@Override
	public int hashCode() {
		// Adding 0.0f maps -0.0f to 0.0f, matching the == comparison in equals.
		int result = Float.floatToIntBits(x + 0.0f);
		result = 31 * result + Float.floatToIntBits(y + 0.0f);
		result = 31 * result + Float.floatToIntBits(width + 0.0f);
		result = 31 * result + Float.floatToIntBits(height + 0.0f);
		return result;
	}

	@Override
	public String toString() {
		// Prefixed with the fully qualified class name.
		return (RectData.class.getName() + 
				"[x=" + x + 
				",y=" + y + 
				",width=" + width + 
				",height=" + height + "]");
	}

}
