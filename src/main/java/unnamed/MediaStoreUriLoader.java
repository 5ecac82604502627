/*
 * Glide model loader for MediaStore Uris, active only on Android Q and later. The factories build
 * it with File and Uri loaders taken from the registry for the requested data class. buildLoadData
 * keys the load on the Uri and returns a fetcher that picks a delegate only when loadData runs.
 * With legacy external storage the fetcher goes through the file path queried from MediaStore.
 * Otherwise it goes through the Uri loader, using the require-original Uri when
 * ACCESS_MEDIA_LOCATION is granted and the Uri is not a document Uri. The fetcher forwards cancel
 * and cleanup to the inner fetcher it built.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for loading local {@link Uri}s that represent entries in the media store.
 *
 * @param <Data> The type of data loaded by this class.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public final class MediaStoreUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Factory for loading {@link InputStream}s from Uris.
   */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static final class InputStreamFactory extends UriLoaderFactoryBase<InputStream> {

    public InputStreamFactory(Context context) {
      super(context, InputStream.class);
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Uris.
   */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static final class ParcelFileDescriptorFactory
      extends UriLoaderFactoryBase<ParcelFileDescriptor> {

    public ParcelFileDescriptorFactory(Context context) {
      super(context, ParcelFileDescriptor.class);
    }
  }

  /** Base factory for the public Uri Factories. */
  public abstract static class UriLoaderFactoryBase<DataT> implements ModelLoaderFactory<Uri, DataT> {
    public final Context context;
    public final Class<DataT> dataClass;

    public UriLoaderFactoryBase(Context context, Class<DataT> dataClass) {
      this.context = context;
      this.dataClass = dataClass;
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, DataT> build(@NonNull ModelLoaderRegistry multiFactory) {
      // Both delegates are looked up from the registry for the same dataClass on each build. For
      // example, the InputStream factory pairs a File-to-InputStream loader with a
      // Uri-to-InputStream loader.
      return new MediaStoreUriLoader<DataT>(
          context,
          multiFactory.build(File.class, dataClass),
          multiFactory.build(Uri.class, dataClass),
          dataClass);
    }
  }

  /** A {@link DataFetcher} that loads a media store entry through a file or Uri loader. */
  public static final class MediaStoreFileFetcher<DataT> implements DataFetcher<DataT> {
    /**
     * Projects only the DATA column, which holds the entry's file system path.
     */
    public static final String[] DATA_PROJECTION = { MediaStore.MediaColumns.DATA };
    public final Context appContext;
    public final ModelLoader<File, DataT> fileLoader;
    public final ModelLoader<Uri, DataT> uriLoader;
    public final Uri uri;
    public final int requestWidth;
    public final int requestHeight;
    public final Options options;
    public final Class<DataT> dataClass;
    /**
     * Volatile because cancel and cleanup read it and may run on a thread other than the one
     * running loadData.
     */
    @Nullable public volatile DataFetcher<DataT> currentFetcher;
    public volatile boolean cancelled;

    public MediaStoreFileFetcher(
        Context context,
        ModelLoader<File, DataT> fileLoader,
        ModelLoader<Uri, DataT> uriLoader,
        Uri uri,
        int requestWidth,
        int requestHeight,
        Options options,
        Class<DataT> dataClass) {
      // Only the application context is kept, so a shorter-lived context passed in is not
      // retained.
      this.appContext = context.getApplicationContext();
      this.fileLoader = fileLoader;
      this.uriLoader = uriLoader;
      this.uri = uri;
      this.requestWidth = requestWidth;
      this.requestHeight = requestHeight;
      this.options = options;
      this.dataClass = dataClass;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataCallback<? super DataT> callback) {
      try {
        // Building may run a content resolver query, so it happens on each loadData call rather
        // than in the constructor.
        DataFetcher<DataT> fetcher = buildFetcher();
        if (fetcher == null) {
          // The fetcher is null when the chosen delegate returns no LoadData for the File or Uri.
          callback.onLoadFailed(
              new IllegalArgumentException("Failed to build fetcher for: " + uri));
          return;
        }

        // The fetcher is published before cancelled is read. A cancel that runs after this write
        // sees the fetcher, and one that ran earlier has set cancelled, so either way the new
        // fetcher gets cancelled.
        currentFetcher = fetcher;

        if (cancelled) {
          // #cancel() was called while the fetcher was being built; cancel the new fetcher too.
          cancel();
        } else {
          fetcher.loadData(priority, callback);
        }
      } catch (FileNotFoundException e) {
        // Only FileNotFoundException, raised by queryFilePath, is turned into a load failure;
        // other exceptions propagate.
        callback.onLoadFailed(e);
      }
    }

    @Nullable
    public final DataFetcher<DataT> buildFetcher() throws FileNotFoundException {
      ModelLoader.LoadData<DataT> result = buildLoadData();
      return result != null ? result.fetcher : null;
    }

    @Nullable
    public final LoadData<DataT> buildLoadData() throws FileNotFoundException {
      // The checks run in order, so with legacy storage even a document Uri goes through the file
      // path query.
      if (Environment.isExternalStorageLegacy()) {
        // Build the File directly from the file-path in MediaStore.
        File file = queryFilePath(uri);
        return fileLoader.buildLoadData(file, requestWidth, requestHeight, options);
      } else if (MediaStoreUris.isDocumentUri(uri)) {
        // Document Uris are passed to the UriLoader as they are.
        return uriLoader.buildLoadData(uri, requestWidth, requestHeight, options);
      } else if (hasAccessMediaLocation()) {
        // With the "ACCESS_MEDIA_LOCATION" permission, request the original file before reading.
        Uri requireOriginalUri = MediaStore.setRequireOriginal(uri);
        return uriLoader.buildLoadData(requireOriginalUri, requestWidth, requestHeight, options);
      }

      // Otherwise load the regular MediaStore uri as it is.
      return uriLoader.buildLoadData(uri, requestWidth, requestHeight, options);
    }

    @Override
    public void cancel() {
      cancelled = true;
      DataFetcher<DataT> local = currentFetcher;
      if (local != null) {
        local.cancel();
      }
    }

    @NonNull
    @Override
    public Class<DataT> getDataClass() {
      return dataClass;
    }

    @Override
    public void cleanup() {
      DataFetcher<DataT> local = currentFetcher;
      if (local != null) {
        local.cleanup();
      }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @NonNull
    public final File queryFilePath(Uri uri) throws FileNotFoundException {
      Cursor cursor = null;
      try {
        cursor = appContext.getContentResolver().query(
            uri, DATA_PROJECTION, /* selection= */ null, /* selectionArgs= */ null, /* sortOrder= */ null);
        // A null cursor and an empty result both become FileNotFoundException, which loadData
        // reports through the callback.
        if (cursor == null || !cursor.moveToFirst()) {
          throw new FileNotFoundException("Failed to media store entry for: " + uri);
        }
        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is missing, and
        // that exception is not converted.
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        String filePath = cursor.getString(columnIndex);
        if (TextUtils.isEmpty(filePath)) {
          throw new FileNotFoundException("File path was empty in media store for: " + uri);
        }
        return new File(filePath);
      } finally {
        // Runs on success and on every throw above, so the cursor is always closed.
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    public final boolean hasAccessMediaLocation() {
      return appContext.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
          == PackageManager.PERMISSION_GRANTED;
    }
  }

  public final Context appContext;
  public final ModelLoader<File, Data> fileLoader;
  public final ModelLoader<Uri, Data> uriLoader;
  public final Class<Data> dataClass;

  public MediaStoreUriLoader(
      Context context,
      ModelLoader<File, Data> fileLoader,
      ModelLoader<Uri, Data> uriLoader,
      Class<Data> dataClass) {
    this.appContext = context.getApplicationContext();
    this.fileLoader = fileLoader;
    this.uriLoader = uriLoader;
    this.dataClass = dataClass;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // The runtime SDK check means that on earlier releases this returns false for every Uri,
    // whatever the class annotation says.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUris.isMediaStoreUri(uri);
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // The key is built from the Uri alone, so width, height and options do not change it. The
    // fetcher does no work until loadData.
    return new LoadData<>(
        new UriKey(uri),
        new MediaStoreFileFetcher<Data>(
            appContext, fileLoader, uriLoader, uri, width, height, options, dataClass));
  }
}
