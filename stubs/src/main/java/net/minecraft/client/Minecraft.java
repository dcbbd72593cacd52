// Stand-in for the game client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static Minecraft instance;
    public Screen f_91080_;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        // Fixed 400x240 size, not the scaled window.
        if (screen != null) screen.init(this, 400, 240);
        f_91080_ = screen;
    }
}
