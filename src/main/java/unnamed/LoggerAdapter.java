/*
 * Pairs a LogConfig with a LevelLogger built from that config and the given SLF4J Level, keeping
 * both as public fields.
 */
package unnamed;

import org.slf4j.event.Level;

public class LoggerAdapter implements Logger2 {
    public LogConfig config;
    public LevelLogger logger;

    public LoggerAdapter(LogConfig _config, Level level) {
        config = _config;
        logger = new LevelLogger(level, config);
    }
}
