// Stand-in for the game's widget base; its bounds are a Rectangle.
package net.minecraft.client.gui.components;

import java.awt.Rectangle;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget extends Rectangle {
    public void onClick() {
    }

    public void charTyped(char c) {
    }

    abstract String label();

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        System.out.println(getClass().getSimpleName() + " " + x + "," + y + " " + width + "x" + height + ": " + label());
    }
}
