/*
 * Injects at the head of WATUT's PlayerStatusManagerClient.tickLocalPlayerClient and cancels that
 * call whenever the open screen's class name, or its package, is an exact entry in the blacklist.
 * When printScreenName is on, it first posts the screen's class name to the player with clickable
 * block and unblock buttons, once per change of screen name. These buttons run the commands that
 * ClientCommands registers. The last printed name is kept in a field added to the target instance,
 * so the message is not repeated on every call.
 */
package io.github.valtetor.watutscreenblacklist.mixin;

import com.corosus.watut.PlayerStatusManagerClient;

import io.github.valtetor.watutscreenblacklist.ClientCommands;
import io.github.valtetor.watutscreenblacklist.ClientConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerStatusManagerClient.class, remap = false)
public class PlayerStatusManagerClientMixin {

    /**
     * Updated only while printing is enabled and a screen is open, so reopening the same screen
     * does not print its name again.
     */
    @Unique
    private String watutScreenBlacklist$lastScreenName = "";

    @Inject(method = "tickLocalPlayerClient", at = @At("HEAD"), cancellable = true)
    private void onTickLocalPlayerClient(Player player, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();

        // With no screen open the method returns before any check, so the target runs normally.
        if (mc.f_91080_ == null) return;

        String screenClassName = mc.f_91080_.getClass().getName();
        List<? extends String> blacklist = ClientConfig.screensBlacklist.get();

        int idx = screenClassName.lastIndexOf('.');
        // Uses the same split as the list command: com.modid.ScreenName yields com.modid, and a
        // name without a dot yields an empty string.
        String packageName = (idx == -1) ? "" : screenClassName.substring(0, idx);

        // Print to chat if enabled and screen name changed
        if (ClientConfig.printScreenName.get() && !watutScreenBlacklist$lastScreenName.equals(screenClassName)) {
            watutScreenBlacklist$lastScreenName = screenClassName;

            boolean classBlocked = blacklist.contains(screenClassName);
            boolean packageBlocked = !packageName.isEmpty() && blacklist.contains(packageName);

            // The message is built before the block check, so a screen that is already blacklisted
            // is still reported, with buttons offering to unblock it.
            player.m_213846_(
                    Component.m_237113_("[Watut Screen Blacklist] Current screen name: ")
                            .m_7220_(Component.m_237113_(screenClassName))
                            .m_7220_(Component.m_237113_(" "))
                            .m_7220_(makeButton(
                                    classBlocked ? "[unblock]" : "[block]",
                                    classBlocked ? "/watutblacklist remove " + ClientCommands.escapeForCommand(screenClassName)
                                            : "/watutblacklist add " + ClientCommands.escapeForCommand(screenClassName),
                                    classBlocked ? ChatFormatting.GREEN : ChatFormatting.RED,
                                    classBlocked ? "Click to remove screen" : "Click to add screen"
                            ))
                            .m_7220_(Component.m_237113_(" "))
                            .m_7220_(makeButton(
                                    packageBlocked ? "[unblock package]" : "[block package]",
                                    packageBlocked ? "/watutblacklist remove " + ClientCommands.escapeForCommand(packageName)
                                            : "/watutblacklist add " + ClientCommands.escapeForCommand(packageName),
                                    packageBlocked ? ChatFormatting.GREEN : ChatFormatting.RED,
                                    packageBlocked ? "Click to remove package" : "Click to add package"
                            ))
            );
        }

        // Exact class or exact package match
        if (blacklist.contains(screenClassName) || blacklist.contains(packageName)) {
            // Matching is exact: an entry com.modid blocks com.modid.ScreenName but not
            // com.modid.sub.OtherScreen. Cancelling skips the rest of tickLocalPlayerClient for
            // this call.
            ci.cancel();
        }
    }

    @Unique
    private static Component makeButton(String text, String command, ChatFormatting color, String hover) {
        return Component.m_237113_(text).m_6270_(Style.f_131099_
                .m_131140_(color).m_131162_(true)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_(hover))));
    }

}
