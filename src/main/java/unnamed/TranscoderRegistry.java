/*
 * Registry mapping pairs of data class and transcode class to Transcoder instances, with every
 * method synchronized on the registry. register appends entries in order. get returns the identity
 * transcoder when the target is already a supertype of the data. Otherwise it returns the first
 * registered entry that handles the pair and throws IllegalArgumentException if none does.
 * getTranscodeClasses uses the same matching but collects each distinct output class instead of
 * stopping at the first match.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
  public final List<TranscoderEntry<?, ?>> transcoders =
      new ArrayList<TranscoderEntry<?, ?>>();

  public synchronized <Z, R> void register(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
      @NonNull Transcoder<Z, R> transcoder) {
    transcoders.add(new TranscoderEntry<Z, R>(dataClass, transcodeClass, transcoder));
  }

  @NonNull
  public synchronized <Z, R> Transcoder<Z, R> get(@NonNull Class<Z> dataClass,
      @NonNull Class<R> transcodeClass) {
    // No need to transcode to a common superclass or super type of the data since the data is already
    // of that type.
    if (transcodeClass.isAssignableFrom(dataClass)) {
      // For example, get(String.class, Object.class) returns IdentityTranscoder.get() without
      // consulting any entry.
      return (Transcoder<Z, R>) IdentityTranscoder.get();
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.handles(dataClass, transcodeClass)) {
        return (Transcoder<Z, R>) entry.transcoder;
      }
    }
    throw new IllegalArgumentException("No transcoder registered to transcode from"
        + " " + dataClass + " to " + transcodeClass);
  }

  /**
   * Returns a list of classes that data of {@code dataClass} can be transcoded to.
   */
  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> dataClass,
      @NonNull Class<R> transcodeClass) {
    List<Class<R>> result = new ArrayList<Class<R>>();
    // When no conversion is needed, only the requested class is returned and registered entries
    // are ignored.
    if (transcodeClass.isAssignableFrom(dataClass)) {
      result.add(transcodeClass);
      return result;
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The contains check skips an output class already collected when several entries produce
      // the same one.
      if (entry.handles(dataClass, transcodeClass) && !result.contains(entry.transcodeClass)) {
        result.add((Class<R>) entry.transcodeClass);
      }
    }
    return result;
  }

  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> dataClass;
    public final Class<R> transcodeClass;
    public final Transcoder<Z, R> transcoder;

    public TranscoderEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
        @NonNull Transcoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.transcodeClass = transcodeClass;
      this.transcoder = transcoder;
    }

    /**
     * The entry's dataClass must be a supertype of the requested data, and its transcodeClass a
     * subtype of the requested target. For example, an Object to String entry handles Integer to
     * CharSequence.
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
      return this.dataClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(
          this.transcodeClass);
    }
  }
}
