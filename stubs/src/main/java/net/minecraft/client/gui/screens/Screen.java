// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Font f_96547_;
    protected int f_96543_, f_96544_;
    protected Minecraft f_96541_;
    protected final Component f_96539_;
    private final List<AbstractWidget> inputs = new ArrayList<>();
    private final List<AbstractWidget> drawn = new ArrayList<>();
    private AbstractWidget focused;

    public Screen(Component title) {
        f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = new Font();
        f_96543_ = width;
        f_96544_ = height;
        inputs.clear();
        drawn.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        drawn.add(widget);
        return m_7787_(widget);
    }

    protected <T extends AbstractWidget> T m_7787_(T widget) {
        inputs.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        for (AbstractWidget widget : drawn) widget.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing, unlike the game's background.
     */
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    public void click(int x, int y) {
        // Focus goes to the first added input containing the point, or to none, before its click
        // runs.
        focused = inputs.stream().filter(widget -> widget.contains(x, y)).findFirst().orElse(null);
        if (focused != null) focused.onClick();
    }

    public void type(String text) {
        if (focused != null) text.chars().forEach(c -> focused.charTyped((char) c));
    }
}
