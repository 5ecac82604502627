/*
 * Lazily created singleton that sends each log record to a default logger, to a file logger built
 * from LogConfig and, if set, to an external logger that receives a masked message. The first
 * loggable call after creation, once a non-empty app id is available, writes a one-time header at
 * level 32 to the default and file loggers. reset flushes and closes the file logger and drops the
 * instance, so the next call builds a new one and writes the header again.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 日志输出
 */
public class Logger3 {
    /**
     * Volatile so that the unlocked fast path in getInstance sees an instance fully built inside
     * the synchronized block.
     */
    public static volatile Logger3 instance;
    /**
     * Static, set true when an instance is created and cleared once the header has been written.
     */
    public static boolean initialized = false;
    public FileLogger logHandler;
    public AbstractPoiLogger externalLogger;

    /**
     * release the current logger and drop the instance.
     * 重置对象
     */
    public static void reset() {
        synchronized (Logger3.class) {
            // getInstance creates and initializes an instance if none exists, so a reset with no
            // instance still opens a file logger and then closes it.
            Logger3.getInstance().release();
            if (instance != null) {
                instance = null;
            }
        }
    }

    public static Logger3 getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (Logger3.class) {
            if (instance == null) {
                Logger3 logger = new Logger3();
                logger.init();
                initialized = true;
                instance = logger;
            }
        }
        return instance;
    }

    /**
     * 日志输出 并不是所有日志级别信息都会被输出
     *
     * @param level 日志级别
     * @param tag   标签
     * @param msg   消息
     * @param tr    异常
     */
    public void log(int level, String tag, String msg, Throwable tr) {
        // The header block runs only while initialized is set and the app id is non-empty. An
        // empty app id leaves the flag set, so the header is tried again on the next call.
        if (initialized) {
            String appId = AppContextHolder.getAppId();
            if (!TextUtils.isEmpty(appId)) {
                String theMsg = appId + " SDK_VERSION:3.5.17.lite";
                //log open log metadata
                if (logHandler == null) {
                    // With no file logger, which is the case after release, the method returns
                    // here, and neither the default nor the external logger receives the record.
                    return;
                }
                DefaultLogger.INSTANCE.log(32, Thread.currentThread(), System.currentTimeMillis(),
                        "openSDK_LOG", theMsg, null);
                logHandler.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG",
                        theMsg, null);
                // Cleared only after both writes, so each instance writes the header once.
                initialized = false;
            }
        }

        DefaultLogger.INSTANCE.log(level, Thread.currentThread(),
                System.currentTimeMillis(), tag, msg, tr);

        // The default logger receives every level; the file logger receives only levels that pass
        // the filter against LogConfig.level.
        if (LogHelper.LevelFilter.isLoggable(LogConfig.level, level)) {
            if (logHandler == null) {
                // A loggable record with no file logger returns here, before reaching the external
                // logger.
                return;
            }
            logHandler.log(level, Thread.currentThread(),
                    System.currentTimeMillis(), tag, msg, tr);
        }
        if (externalLogger != null) {
            try {
                externalLogger.log(level, Thread.currentThread(),
                        System.currentTimeMillis(), tag, maskSensitive(msg), tr);
            } catch (Exception unused) {
                //忽略外部日志抛出的异常
            }
        }
    }

    /**
     * mask sensitive data which should not in log 敏感数据屏蔽
     *
     * @param msg 原始消息
     * @return 处理后消息
     */
    public final String maskSensitive(String msg) {
        // A null or empty message becomes an empty string, and a sensitive message is replaced as
        // a whole rather than partly.
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        if (LogHelper.isSensitive(msg)) {
            return "xxxxxx";
        }
        return msg;
    }

    public void release() {
        if (logHandler != null) {
            // Flushed before closing so that buffered records are written; the null assignment
            // makes later log calls return early.
            logHandler.flush();
            logHandler.close();
            logHandler = null;
        }
    }

    public final void init() {
        // The LogConfig values are read when init runs.
        FileLogConfig fileLogConfig = new FileLogConfig(LogConfig.logDir,
                LogConfig.namePrefix, LogConfig.suffix, LogConfig.maxAge,
                LogConfig.maxTotalSize, 10, LogConfig.flushInterval,
                LogConfig.bufferSize);
        logHandler = new FileLogger(fileLogConfig);
    }

    /**
     * Levels are single bits: verbose 1, debug 2, info 4, warn 8, error 16; the header uses 32.
     */
    public final static void debug(String tag, String msg) {
        Logger3.getInstance().log(2, tag, msg, null);
    }

    public final static void verbose(String tag, String msg) {
        Logger3.getInstance().log(1, tag, msg, null);
    }

    public final static void error(String tag, String msg, Throwable throwable) {
        Logger3.getInstance().log(16, tag, msg, throwable);
    }

    public final static void warn(String tag, String msg) {
        Logger3.getInstance().log(8, tag, msg, null);
    }

    /**
     * Same level as error, 16, with no throwable.
     */
    public final static void errorNoThrowable(String tag, String msg) {
        Logger3.getInstance().log(16, tag, msg, null);
    }

    public final static void warnWithThrowable(String tag, String msg,
                                               Throwable throwable) {
        Logger3.getInstance().log(8, tag, msg, throwable);
    }

    public final static void verboseWithThrowable(String tag, String msg,
                                                  Throwable throwable) {
        Logger3.getInstance().log(1, tag, msg, throwable);
    }

    public final static void info(String tag, String msg) {
        Logger3.getInstance().log(4, tag, msg, null);
    }
}
