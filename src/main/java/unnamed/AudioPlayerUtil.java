/*
 * Static front end to an AudioService: bindService starts and binds the service through a
 * ConnectionProxy, whose onServiceConnected stores the instance in the static service field. Every
 * playback helper forwards to that field and, while it is null, does nothing or returns a fallback
 * value. Each successful bind is recorded in bindings, and its ServiceBinding must later be passed
 * to unbindService. service is cleared on disconnect, or once no binding remains.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.MusicPlayTrackInfo;
import com.galdevex.poem.data.service.AudioService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class AudioPlayerUtil {
    
    public static final List<MusicPlayTrackInfo> playlist = new ArrayList<>();
    /**
     * Set by ConnectionProxy when a connection arrives, and cleared on disconnect or after the
     * last binding is released.
     */
    public static AudioService service;
    
    /**
     * Keys are the ContextWrapper instances made in bindService, compared by identity; an entry
     * lives as long as the caller holds the ServiceBinding that references its wrapper.
     */
    public static final WeakHashMap<Context, ConnectionProxy> bindings = new WeakHashMap<>();
    
    @Nullable
    public static ServiceBinding bindService(@NonNull Context context, ServiceConnection callback) {
        // The context is cast to Activity, so callers must pass one; a child activity binds
        // through its parent instead.
        Context realActivity = ((Activity) context).getParent();
        if (realActivity == null) {
            realActivity = context;
        }
        ContextWrapper contextWrapper = new ContextWrapper(realActivity);
        // The bind below uses flags 0, which does not create the service, so the service is
        // started first to make sure it exists.
        contextWrapper.startService(new Intent(contextWrapper, AudioService.class));
        final ConnectionProxy binder = new ConnectionProxy(callback);
        boolean bindSuccess = contextWrapper.bindService((new Intent()).setClass(contextWrapper, AudioService.class), binder, 0);
        if (bindSuccess) {
            bindings.put(contextWrapper, binder);
            return new ServiceBinding(contextWrapper);
        }
        // A failed bind records nothing and gives the caller no token to unbind.
        return null;
    }
    
    /**
     * @param binding 服务绑定
     */
    public static void unbindService(@Nullable ServiceBinding binding) {
        if (binding == null) return;
        ContextWrapper contextWrapper = binding.wrapper;
        // remove returns null for an unknown or already released binding, so a second unbind of
        // the same token does nothing.
        ConnectionProxy conn = bindings.remove(contextWrapper);
        if (conn != null) {
            contextWrapper.unbindService(conn);
            if (bindings.isEmpty()) {
                // 保证所有解绑后再置为null
                service = null;
            }
        }
    }

    public static boolean hasNext() {
        return service != null && service.hasNextIndex();
    }

    public static boolean hasPrevious() {
        return service != null && service.hasPreviousIndex();
    }
    
    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }
    
    public static void setPlaylist(List<MusicPlayTrackInfo> playList, int position) {
        if (service == null) return;
        service.setPlaylist(playList, position);
    }
    
    public static void playTracks(List<MusicPlayTrackInfo> source, int position) {
        // Null or empty input is ignored, and so is any call while no service is connected.
        if (source == null || source.isEmpty()) return;
        // 这里需要考虑当前的播放队列是否为同一个播放队列，避免重复放进去，还要加上是否是同一首歌的判断
        if (service != null) {
            long currentTrackId = service.getTrackId();
            int trackIndex = getTrackIndex();
            if (position != -1) {
                // Example: the service is at index 2 with the same id as source.get(2), and its
                // queue has the same size and the same elements in any order, so only play() runs
                // and the queue is kept; position -1 skips this check and always replaces the
                // queue.
                if (trackIndex == position && currentTrackId == source.get(position)._id) {
                    // 判断播放队列
                    List<MusicPlayTrackInfo> musicPlayTrackInfos = getPlaylist();
                    if (musicPlayTrackInfos.size() == source.size()) {
                        Set<MusicPlayTrackInfo> currentPlayTrackSet = new HashSet<>(musicPlayTrackInfos);
                        if (currentPlayTrackSet.containsAll(source)) {
                            service.play();
                            return;
                        }
                    }
                }
            }
            // Reached when the index, track id or queue differ, so the queue is replaced and
            // playback starts at position.
            service.setPlaylist(source, position);
            service.play();
        }
    }
    
    public static void togglePlayPause() {
        if (service != null) {
            if (service.isPlaying()) {
                service.pausePlayback();
            } else {
                service.play();
            }
        } else {
            LogUtil.w("AudioPlayerUtil", "service is null");
        }
    }
    
    public static void playNext() {
        if (service != null) service.skipToNext();
    }
    
    public static void playPrevious() {
        if (service == null) return;
        // playPrevious passes true, while skipToPrevious passes false to the same service call.
        service.skipToPrevious(true);
    }
    
    public static int getCurrentTrackId() {
        // Returns -1 when no service is connected; toggleRepeatMode and getAlbumId use the same
        // sentinel, while getTrackIndex and getPlayProgress fall back to 0.
        if (service == null) return -1;
        return service.getTrackId();
    }
    
    public static List<MusicPlayTrackInfo> getPlaylist() {
        return service != null ? service.getPlaylist() : playlist;
    }
    
    public static int getTrackIndex() {
        return service != null ? service.getTrackIndex() : 0;
    }
    
    public static int toggleRepeatMode() {
        if (service == null) return -1;
        return service.toggleRepeatMode();
    }

    public static void setPlayMode(int playMode) {
        if (service == null) return;
        service.applyRepeatMode(playMode);
    }
    
    public static int getAlbumId() {
        if (service == null) return -1;
        return service.getAlbumId();
    }
    
    public static long seekTo(long whereTo) {
        if (service != null) {
            return service.seekTo(whereTo);
        }
        return -1;
    }
    
    public static long getPlayProgress() {
        if (service != null) {
            return service.getPosition();
        }
        return 0;
    }
    
    public static void setArtworkEnabled(boolean enabled) {
        if (service != null) service.setArtworkEnabled(enabled);
    }
    
    public static void skipToPrevious() {
        if (service == null) return;
        service.skipToPrevious(false);
    }
    
    public static void stopPlayback() {
        if (service != null) service.broadcastTrackInfo();
    }
    
    public static void releasePlayer() {
        if (service != null) {
            service.pausePlayback();
            service.stopPlayback();
        }
    }
    
    /**
     * Token returned by bindService; its wrapper is the key that unbindService removes from
     * bindings.
     */
    public static final class ServiceBinding {
        public ContextWrapper wrapper;
        
        public ServiceBinding(ContextWrapper wrapper) {
            this.wrapper = wrapper;
        }
        
    }
    
    /**
     * Runs after every connection, once the delegate callback has returned.
     */
    public static void onServiceReady() {
        setArtworkEnabled(true);
    }

    /**
     * 交互服务
     */
    public static final class ConnectionProxy implements ServiceConnection {

        public final ServiceConnection delegate;
        
        public ConnectionProxy(ServiceConnection delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast requires a local AudioService.LocalBinder; service is set before the
            // delegate runs, so that callback can already use the static helpers.
            AudioPlayerUtil.service = ((AudioService.LocalBinder) binder).getService();
            if (delegate != null) {
                delegate.onServiceConnected(name, binder);
            }
            onServiceReady();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (delegate != null) {
                delegate.onServiceDisconnected(name);
            }
            // The delegate is notified while service is still set, and only then is the field
            // cleared.
            AudioPlayerUtil.service = null;
        }
    }
}
