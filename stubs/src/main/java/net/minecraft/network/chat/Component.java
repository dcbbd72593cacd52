// Stand-in for the game's chat text.
package net.minecraft.network.chat;

import net.minecraft.client.main.Main;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        // Resolved once here, not when shown.
        return new MutableComponent(Main.LANG.getOrDefault(key, key));
    }

    String getString();
}
