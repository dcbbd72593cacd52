// Stand-in for the game's ON/OFF button, also its own builder.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    /**
     * Holds only a boolean, so T is Boolean; the game's button cycles any value list.
     */
    private boolean value;
    private Component caption;
    private BiConsumer<CycleButton<T>, T> onValueChange;

    public static CycleButton<Boolean> m_168916_(boolean initial) {
        CycleButton<Boolean> button = new CycleButton<>();
        button.value = initial;
        return button;
    }

    public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, BiConsumer<CycleButton<T>, T> onValueChange) {
        setBounds(x, y, width, height);
        this.caption = caption;
        this.onValueChange = onValueChange;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick() {
        value = !value;
        onValueChange.accept(this, (T) (Boolean) value);
    }

    @Override
    String label() {
        return caption.getString() + ": " + (value ? "ON" : "OFF");
    }
}
