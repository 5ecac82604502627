package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Translates a model into a {@link LoadData} describing how its data can be fetched.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of data that the returned fetcher will retrieve.
 */
public interface ModelLoader<Model, Data> {

  /**
   * Contains a key identifying the source of the load, a list of alternate keys,
   * and a fetcher for the data.
   *
   * @param <Data> The type of data that will be loaded.
   */
  class LoadData<Data> {
    public final LoadKey sourceKey;
    public final List<LoadKey> alternateKeys;
    public final ResourceFetcher<Data> fetcher;

    public LoadData(@NonNull LoadKey sourceKey, @NonNull ResourceFetcher<Data> fetcher) {
        // With no alternate keys, the shared immutable empty list from Collections is stored.
        this(sourceKey, Collections.<LoadKey>emptyList(), fetcher);
    }

    public LoadData(
        @NonNull LoadKey sourceKey,
        @NonNull List<LoadKey> alternateKeys,
        @NonNull ResourceFetcher<Data> fetcher) {
        // Each argument is stored as returned by Preconditions.checkNotNull, so arguments are
        // checked once at construction rather than when the load runs.
        this.sourceKey = Preconditions.checkNotNull(sourceKey);
        this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
        this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }

  /**
   * Returns a {@link LoadData} for the given model, or {@code null} if it cannot be loaded.
   *
   * @param model   The model representing the resource to load.
   * @param width   The requested width.
   * @param height  The requested height.
   * @param options The options to apply to the load.
   */
  @Nullable
  LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                               @NonNull Options options);

  /**
   * Returns {@code true} for all model objects this loader can handle.
   *
   * @param model The model the load may be asked to load.
   */
  boolean handles(@NonNull Model model);
}
