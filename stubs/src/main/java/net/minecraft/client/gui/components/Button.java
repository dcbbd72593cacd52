// Stand-in for the game's button, also its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, Consumer<Button> onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    @Override
    public void onClick() {
        // Runs on every click; the game's widgets first check active and visible.
        onPress.accept(this);
    }

    @Override
    String label() {
        return message.getString();
    }
}
