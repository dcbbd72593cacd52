// Stand-in for the extended mod's status manager.
package com.corosus.watut;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;

public class PlayerStatusManagerClient {
    private String sentStatus;

    public void tickLocalPlayerClient(Player player) {
        if (Main.injectHead(this, "tickLocalPlayerClient", player)) return;
        Screen screen = Minecraft.m_91087_().f_91080_;
        String status = screen == null ? "none" : screen.getClass().getSimpleName();
        if (!status.equals(sentStatus)) System.out.println("[watut] status sent: " + (sentStatus = status));
    }
}
