/*
 * Tracks the device's network type as an int code and tells weakly held listeners when it changes.
 * The single instance registers a connectivity broadcast receiver, and each broadcast recomputes
 * the type with detectNetworkType. On API 31 and up, a result of 5 goes through a telephony
 * display-info callback, which can raise it to 10. setNetworkTypeAndNotify stores the value under
 * lock and notifies listeners only on an actual change. A newly added listener gets the current
 * value posted to the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeObserver {

    public interface Listener {

        void onNetworkTypeChanged(int networkType);

    }

    /**
     * Created lazily by getInstance, so only the first caller's Context registers the receiver.
     */
    @Nullable public static NetworkTypeObserver instance;

    // Maps the mobile subtype of the given network to the observer's network type code.
    public static int mapSubtypeToNetworkType(NetworkInfo networkInfo) {
        // EDGE and GPRS map to 3, the listed 3G-era subtypes to 4, LTE to 5, IWLAN to 2, NR to 9
        // on SDK 29 and up but 0 below, and any other subtype to 6.
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 3;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return Util.SDK_INT >= 29 ? 9 : 0;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 2;
            default:
                return 6;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create one instance. Later Context
     * arguments are ignored.
     */
    public synchronized static NetworkTypeObserver getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTypeObserver(context);
        }
        return instance;
    }

    public final Handler mainHandler;
    /**
     * Weak references let listeners be collected without being removed, and the copy-on-write list
     * lets removal happen while the list is being iterated.
     */
    public final CopyOnWriteArrayList<WeakReference<Listener>> listeners;
    public final Object lock;

    /**
     * Reads and writes of this field go through synchronized (lock).
     */
    @GuardedBy("networkTypeLock") public int networkType;

    public NetworkTypeObserver(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
        lock = new Object();
        // The type stays 0 until the receiver first reports a value.
        networkType = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkChangeReceiver(), filter);
    }

    public void addListener(Listener listener) {
        removeClearedListeners();
        listeners.add(new WeakReference<>(listener));
        // Posting means the listener runs on the main thread and reads the type current at that
        // time, not at the time of registration.
        mainHandler.post(() -> notifyListener(listener));
    }

    public int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    public final void removeClearedListeners() {
        // Iteration runs over a snapshot of the list, so removing entries inside the loop is
        // allowed.
        for (WeakReference<Listener> mediaSourceEventListenerRef : listeners) {
            if (mediaSourceEventListenerRef.get() == null) {
                listeners.remove(mediaSourceEventListenerRef);
            }
        }
    }
    public final void setNetworkTypeAndNotify(int networkType) {
        synchronized (lock) {
            // A value equal to the stored one returns without notifying. For example, reporting 2
            // twice notifies listeners only once. Callbacks run after the lock is released.
            if (this.networkType == networkType) {
                return;
            }
            this.networkType = networkType;
        }
        // Listeners are called on the caller's thread, and dead references found on the way are
        // dropped.
        for (WeakReference<Listener> mediaSourceEventListenerRef : listeners) {
            Listener mediaSourceEventListener = mediaSourceEventListenerRef.get();
            if (mediaSourceEventListener != null) {
                mediaSourceEventListener.onNetworkTypeChanged(networkType);
            } else {
                listeners.remove(mediaSourceEventListenerRef);
            }
        }
    }

    private void notifyListener(Listener listener) {
        listener.onNetworkTypeChanged(getNetworkType());
    }


    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int networkType = detectNetworkType(context);
            // On API 31 and up, a type of 5 is not stored directly but left to the telephony
            // display-info path.
            if (Util.SDK_INT >= 31 && networkType == 5) {
                Api31.registerDisplayInfoCallback(context, NetworkTypeObserver.this);
            } else {
                setNetworkTypeAndNotify(networkType);
            }
        }
    }

    public static int detectNetworkType(Context context) {
        @Nullable
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // Returns 0 when the service is missing or access throws SecurityException, and 1 when no
        // network is connected.
        if (connectivityManager == null) {
            // Connectivity service not available.
            return 0;
        }
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Network state not available.
            return 0;
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            // No active connected network.
            return 1;
        }
        // Wi-Fi maps to 2, mobile types to their subtype code, WiMAX to 5, Ethernet to 7 and any
        // other type to 8.
        int type = networkInfo.getType();
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return mapSubtypeToNetworkType(networkInfo);
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }

    @RequiresApi(31)
    public static final class Api31 {

        public static void registerDisplayInfoCallback(Context context, NetworkTypeObserver observer) {
            try {
                TelephonyManager telephonyManager = Assertions.checkNotNull(
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                // Registers the callback on the main executor and unregisters it right away. The
                // type is set here only if onDisplayInfoChanged runs, or to 5 by the catch below
                // if registration throws.
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                // Fall back when the display info callback cannot be registered.
                observer.setNetworkTypeAndNotify(5);
            }
        }

        public static final class DisplayInfoCallback extends TelephonyCallback
                implements TelephonyCallback.DisplayInfoListener {

            public final NetworkTypeObserver monitor;

            public DisplayInfoCallback(NetworkTypeObserver monitor) {
                this.monitor = monitor;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                // NR NSA, NR NSA mmWave and NR advanced overrides give 10, and every other
                // override gives 5.
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                boolean is5GNsaState =
                        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                                || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                                || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
                monitor.setNetworkTypeAndNotify(
                        is5GNsaState ? 10 : 5);
            }
        }
    }

}
