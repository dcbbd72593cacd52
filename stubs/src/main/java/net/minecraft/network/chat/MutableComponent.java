// Stand-in for the game's chat text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text(false);
    }

    @Override
    public String toString() {
        // Adds non-default styles in braces after their text, unlike the game's toString.
        return text(true);
    }

    private String text(boolean styled) {
        StringBuilder out = new StringBuilder(text);
        if (styled && style != Style.f_131099_) out.append(style);
        for (Component sibling : siblings) out.append(styled ? sibling : sibling.getString());
        return out.toString();
    }
}
