// Stand-in for the game's drawing context.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280137_(Font font, String text, int x, int y, int color) {
        // Prints instead of drawing.
        System.out.println("text " + x + "," + y + ": " + text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }
}
