// Stand-in for the game's local player.
package net.minecraft.world.entity.player;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class Player {
    public void m_213846_(Component message) {
        Main.chat(message);
    }
}
