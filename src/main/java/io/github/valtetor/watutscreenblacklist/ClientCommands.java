/*
 * Registers a client-side /watutblacklist command whose subcommands toggle the printScreenName
 * setting, list the blacklist, and add or remove one entry. Every change copies the config list,
 * edits the copy, sets it back and saves ClientConfig.SPEC at once, so the file follows each
 * command. The list output and the mixin's screen-name message both build clickable entries that
 * run these same add and remove commands, with arguments quoted through escapeForCommand.
 */
package io.github.valtetor.watutscreenblacklist;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientCommands {

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // The tree is registered again on each RegisterClientCommandsEvent, and every executes
        // lambda returns 1 whether or not the config actually changed.
        event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("watutblacklist")
                        .then(Commands.m_82127_("printScreen")
                                .executes(ctx -> {
                                    // Reads and inverts the current value, so repeated calls
                                    // alternate ON, OFF, ON, and the reply reports the value that
                                    // was just saved.
                                    boolean newValue = !ClientConfig.printScreenName.get();
                                    ClientConfig.printScreenName.set(newValue);
                                    ClientConfig.SPEC.save();
                                    ctx.getSource().m_288197_(() ->
                                                    Component.m_237113_("printScreen is now " + (newValue ? "ON" : "OFF")), false);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("list")
                                .executes(ctx -> {
                                    // This is a snapshot of the config list; output is a header
                                    // line followed by one line per entry, in stored order.
                                    List<? extends String> list = ClientConfig.screensBlacklist.get();
                                    if (list.isEmpty()) {
                                        ctx.getSource().m_288197_(() -> Component.m_237113_("Blacklist is empty."), false);
                                        return 1;
                                    }
                                    ctx.getSource().m_288197_(() ->
                                            Component.m_237113_("Blacklisted screens:"), false);
                                    for (String s : list) {
                                        // Every entry here came from the blacklist, so its class
                                        // button shows [unblock]. An entry that is itself a
                                        // package, such as com.modid.screens, is still split at
                                        // its last dot and gets a package button for com.modid.
                                        ctx.getSource().m_288197_(() -> buildEntryComponent(s), false);
                                    }
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("screen", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            // greedyString takes the rest of the input, spaces
                                            // included, as one name. The reply is sent even when
                                            // the entry already existed.
                                            String screen = StringArgumentType.getString(ctx, "screen");
                                            addToBlacklist(screen);
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("Added: " + screen), false);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("screen", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            // The reply is sent even when nothing matched and the
                                            // list was left unchanged.
                                            String screen = StringArgumentType.getString(ctx, "screen");
                                            removeFromBlacklist(screen);
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("Removed: " + screen), false);
                                            return 1;
                                        })
                                )
                        )
        );
    }

    private static void addToBlacklist(String screen) {
        // The config value is copied into a mutable list because the stored list may be immutable,
        // as the List.of() default is. A duplicate leaves the config untouched and skips the save.
        ArrayList<String> current = new ArrayList<>(ClientConfig.screensBlacklist.get());
        if (!current.contains(screen)) {
            current.add(screen);
            ClientConfig.screensBlacklist.set(current);
            ClientConfig.SPEC.save();
        }
    }

    private static void removeFromBlacklist(String screen) {
        ArrayList<? extends String> current = new ArrayList<>(ClientConfig.screensBlacklist.get());
        // remove(Object) drops only the first equal entry and returns false when there is none, in
        // which case nothing is set or saved.
        if (current.remove(screen)) {
            ClientConfig.screensBlacklist.set(current);
            ClientConfig.SPEC.save();
        }
    }

    private static Component buildEntryComponent(String screen) {
        // Splits full screen class name to get its package name
        // Example: "com.modid.ScreenName"
        int idx = screen.lastIndexOf('.');
        // Example: com.modid.ScreenName has its last dot at index 9, giving com.modid. A name with
        // no dot gives an empty package and no package button.
        String packageName = (idx == -1) ? "" : screen.substring(0, idx);

        // Both flags are read from the live config when the line is built, so each button offers
        // the opposite of the current state: remove with a green [unblock], or add with a red
        // [block].
        boolean classBlocked = ClientConfig.screensBlacklist.get().contains(screen);
        boolean packageBlocked = ClientConfig.screensBlacklist.get().contains(packageName);

        MutableComponent line = Component.m_237113_(screen + " ");
        line = line.m_7220_(makeToggleButton(
                classBlocked ? "[unblock]" : "[block]",
                classBlocked ? "/watutblacklist remove " + escapeForCommand(screen)
                        : "/watutblacklist add " + escapeForCommand(screen),
                classBlocked ? ChatFormatting.GREEN : ChatFormatting.RED,
                classBlocked ? "Click to remove screen" : "Click to add screen"
        ));

        if (!packageName.isEmpty()) {
            line = line.m_7220_(Component.m_237113_(" "))
                    .m_7220_(makeToggleButton(
                            packageBlocked ? "[unblock package]" : "[block package]",
                            packageBlocked ? "/watutblacklist remove " + escapeForCommand(packageName)
                                    : "/watutblacklist add " + escapeForCommand(packageName),
                            packageBlocked ? ChatFormatting.GREEN : ChatFormatting.RED,
                            packageBlocked ? "Click to remove package" : "Click to add package"
                    ));
        }

        return line;
    }

    private static Component makeToggleButton(String text, String command, ChatFormatting color, String hover) {
        // Builds the button as styled literal text with the given colour, a RUN_COMMAND click
        // event carrying the command, and a hover event showing the hint text.
        return Component.m_237113_(text).m_6270_(Style.f_131099_
                .m_131140_(color).m_131162_(true)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_(hover))));
    }

    public static String escapeForCommand(String input) {
        // Quotes only inputs that contain a space, escaping any inner double quotes: my screen
        // becomes "my screen", while com.modid.Screen is returned unchanged.
        return input.contains(" ") ? "\"" + input.replace("\"", "\\\"") + "\"" : input;
    }
}
