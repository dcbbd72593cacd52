// Stand-in for the game's command source.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    /**
     * The broadcast flag is ignored.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Main.chat(message.get());
    }
}
