/*
 * Holds a static SLF4J logger for this class, obtained from LogUtils.
 */
package io.github.valtetor.watutscreenblacklist;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class DebugLogger {
    private static final Logger LOGGER = LogUtils.getLogger();
}
