/*
 * Two keys are equal when every field except arrayPool matches, and hashCode folds the same
 * fields; updateDiskCacheKey writes those fields into a digest in a fixed order, with arrayPool
 * only lending a scratch buffer. Resource class names are turned into bytes once per class through
 * a shared cache.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A cache key for a decoded resource, made from its source key, signature, size,
 * transformation, resource class and options.
 */
public final class ResourceCacheKey implements Key {
  public final ByteArrayPool arrayPool;
  public final Key sourceKey;
  public final Key signature;
  public final int width;
  public final int height;
  public final Class<?> resourceClass;
  public final Options options;

  @Nullable
  public final ResourceTransformer<?> transformation;

  public ResourceCacheKey(
      ByteArrayPool arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
      @Nullable ResourceTransformer<?> appliedResourceTransformation,
      Class<?> resourceClass,
      Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = appliedResourceTransformation;
    this.resourceClass = resourceClass;
    this.options = options;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // An 8-byte array is borrowed for the packed size and returned to the pool at the end of this
    // method.
    byte[] data = arrayPool.get(8, byte[].class);

    // ByteBuffer writes big-endian, so width 100 and height 50 become 00 00 00 64 00 00 00 32.
    ByteBuffer.wrap(data).putInt(width).putInt(height).array();
    // The digest depends on this exact sequence; reordering these updates would change every disk
    // key.
    signature.updateDiskCacheKey(messageDigest);
    sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(data);
    // A null transformation adds no bytes, matching hashCode, which also skips it.
    if (transformation != null) {
      transformation.updateDiskCacheKey(messageDigest);
    }
    options.updateDiskCacheKey(messageDigest);
    messageDigest.update(getResourceClassBytes());

    arrayPool.put(data);
  }

  /**
   * Shared across all keys and built with 50, so repeated lookups for the same class reuse its
   * encoded name.
   */
  public static final LruCache<Class<?>, byte[]> resourceClassBytes =
      new LruCache<>(50L);
  public byte[] getResourceClassBytes() {
    byte[] result = resourceClassBytes.get(resourceClass);
    if (result == null) {
      // On a miss the class name is encoded with CHARSET and cached for later keys.
      result = resourceClass.getName().getBytes(CHARSET);
      resourceClassBytes.put(resourceClass, result);
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      // Transformation goes through a null-tolerant comparison since it may be null; the other
      // fields are compared with their own equals.
      return height == other.height
          && width == other.width
          && CommonUtils.equalsNullableObjects(transformation, other.transformation)
          && resourceClass.equals(other.resourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = transformation != null ? 31 * result + transformation.hashCode() : result;
    result = 31 * result + resourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ResourceCacheKey{"
        + "sourceKey="
        + sourceKey
        + ", signature="
        + signature
        + ", width="
        + width
        + ", height="
        + height
        + ", decodedResourceClass="
        + resourceClass
        + ", transformation='"
        + transformation
        + '\''
        + ", options="
        + options
        + '}';
  }
}
