// Stand-in for the game's chat style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Boolean underlined, ClickEvent click, HoverEvent hover) {
    public static final Style f_131099_ = new Style(null, null, null, null);

    public Style m_131140_(ChatFormatting color) {
        return new Style(color, underlined, click, hover);
    }

    public Style m_131162_(Boolean underlined) {
        return new Style(color, underlined, click, hover);
    }

    public Style m_131142_(ClickEvent click) {
        return new Style(color, underlined, click, hover);
    }

    public Style m_131144_(HoverEvent hover) {
        return new Style(color, underlined, click, hover);
    }

    @Override
    public String toString() {
        // Leaves out underline, so underlined and plain styles print alike.
        return "{" + color + (click == null ? "" : ", click " + click.value()) + (hover == null ? "" : ", hover " + ((Component) hover.value()).getString()) + "}";
    }
}
