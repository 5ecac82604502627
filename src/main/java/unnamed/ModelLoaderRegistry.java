/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds model loaders from the entries whose classes match a request. Factories receive this
 * registry when they build, so a factory may ask for other loaders while it is being built;
 * activeEntries marks entries under construction so a nested request skips them instead of
 * recursing. append, build, getModelLoaders and getDataClasses are synchronized on the registry,
 * and since Java locks are reentrant, nested calls from a factory on the same thread do not block.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {

    public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
    /**
     * Shared instance that emptyModelLoader returns, cast to any type pair; it handles no model
     * and builds null load data.
     */
    public static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyModelLoader();

    public final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();
    public final MultiModelLoaderFactory factory;
    /**
     * Passed to every MultiModelLoader that build creates.
     */
    public final Pools.Pool<List<Throwable>> pool;
    // Entries currently being built, used to break recursive loader construction.
    public final Set<ModelLoaderEntry<?, ?>> activeEntries = new HashSet<>();

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
        this(pool, DEFAULT_FACTORY);
    }

    @VisibleForTesting
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool, @NonNull MultiModelLoaderFactory factory) {
        this.pool = pool;
        this.factory = factory;
    }

    @NonNull
    public static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

    /**
     * Adds at the end, so entries registered earlier come first in every lookup.
     */
    public synchronized <Model, Data> void append(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.insert(modelClass, dataClass, factory, true);
    }

    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (!this.activeEntries.contains(entry) && entry.handlesModel(modelClass)) {
                    // The entry is marked only for the factory call, so a nested request from that
                    // factory skips it, and it is unmarked right after.
                    this.activeEntries.add(entry);
                    loaders.add(this.<Model, Object>buildModelLoader(entry));
                    this.activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            // A throw from a nested call leaves outer entries marked, so the whole set is cleared
            // before the exception is rethrown unchanged.
            this.activeEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyFactories = false;
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (this.activeEntries.contains(entry)) {
                    // Any active entry sets the flag, even one that would not match the requested
                    // classes.
                    ignoredAnyFactories = true;
                    continue;
                }
                if (entry.handlesModelAndData(modelClass, dataClass)) {
                    this.activeEntries.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    this.activeEntries.remove(entry);
                }
            }

            // With no loader and nothing skipped, no entry serves the pair and
            // NoModelLoaderAvailableException is thrown; a skipped entry yields the empty loader
            // instead, so the outer build can go on.
            if (loaders.size() > 1) {
                return factory.build(loaders, pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (ignoredAnyFactories) {
                return ModelLoaderRegistry.<Model, Data>emptyModelLoader();
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            this.activeEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass)
                    && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull ModelLoaderEntry<?, ?> entry) {
        // The cast is not checked at run time; the factory gets this registry so it can look up
        // the loaders it builds on, and its result goes through NullChecks.checkNotNull.
        ModelLoaderFactory<Model, Data> factory = (ModelLoaderFactory<Model, Data>) entry.factory;
        return NullChecks.checkNotNull(factory.build(this));
    }

    public final <Model, Data> void insert(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        ModelLoaderEntry<Model, Data> entry = new ModelLoaderEntry<>(modelClass, dataClass, factory);
        // Index size appends, index 0 prepends; append passes true.
        entries.add(append ? entries.size() : 0, entry);
    }

    public static class MultiModelLoaderFactory {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    /**
     * Placeholder loader that handles no model and builds no load data.
     */
    public static class EmptyModelLoader implements ModelLoader<Object, Object> {

        @Nullable
        @Override
        public LoadData<Object> buildLoadData(
                @NonNull Object model, int width, int height, @NonNull Options options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object model) {
            return false;
        }
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * True when the requested class is this entry's model class or a subtype, e.g. an Object
         * entry handles String, but a String entry does not handle Object.
         */
        public boolean handlesModel(@NonNull Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handlesModelAndData(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // The data class uses the same direction: the entry's data class must be the requested
            // one or a supertype.
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
