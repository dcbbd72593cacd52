// Stand-in for the game's text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        setBounds(x, y, width, height);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94144_(String value) {
        this.value = value;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public void charTyped(char c) {
        // '\b' deletes here; the game handles backspace as a key press.
        if (c == '\b') value = value.substring(0, Math.max(0, value.length() - 1));
        else if (value.length() < maxLength) value += c;
    }

    @Override
    String label() {
        return value;
    }
}
