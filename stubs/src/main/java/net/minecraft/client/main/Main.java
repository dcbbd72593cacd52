// Stand-in for the game, doing Forge's and Mixin's part too.
package net.minecraft.client.main;

import com.corosus.watut.PlayerStatusManagerClient;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    public static final Map<String, String> LANG = new HashMap<>();
    private static final List<Class<?>> mixins = new ArrayList<>();
    private static final Map<List<Object>, Object> mixinObjects = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // Only a leading --gameDir pair is read; anything else falls back to the working dir.
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        LANG.clear();
        LANG.put("gui.done", "Done");
        mixins.clear();
        mixinObjects.clear();
        Minecraft minecraft = new Minecraft();
        ClassLoader loader = Main.class.getClassLoader();

        URL modsToml = loader.getResource("META-INF/mods.toml");
        // Every class under the folder two levels above mods.toml is loaded and scanned.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        ModLoadingContext context = new ModLoadingContext(modId, Files.createDirectories(gameDir.resolve("config")), new HashMap<>());
        LANG.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class));
        RegisterClientCommandsEvent event = new RegisterClientCommandsEvent(new CommandDispatcher<>());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = loader.loadClass(name.substring(0, name.length() - 6));
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
                if (!type.isAnnotationPresent(Mod.EventBusSubscriber.class)) continue;
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
                }
            }
        }

        Manifest manifest = new Manifest(Files.newInputStream(root.resolve("META-INF/MANIFEST.MF")));
        // Mixins are not woven into classes; only each config's client list is kept, and the
        // game's methods call injectHead.
        for (String config : manifest.getMainAttributes().getValue("MixinConfigs").split(",")) {
            Map<String, Object> json = new Gson().fromJson(Files.readString(root.resolve(config.trim())), Map.class);
            for (Object mixin : (List<Object>) json.get("client")) mixins.add(loader.loadClass(json.get("package") + "." + mixin));
        }

        CommandSourceStack source = new CommandSourceStack();
        Player player = new Player();
        PlayerStatusManagerClient statusManager = new PlayerStatusManagerClient();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            String arg = line.substring(words[0].length()).trim();
            Screen screen = minecraft.f_91080_;
            try {
                switch (words[0]) {
                    case "open" -> minecraft.m_91152_((Screen) loader.loadClass(arg).getDeclaredConstructor().newInstance());
                    case "config" -> minecraft.m_91152_(((ConfigScreenFactory) context.extensions().get(ConfigScreenFactory.class).get())
                            .screenFunction().apply(minecraft, screen));
                    case "close" -> minecraft.m_91152_(null);
                    // click, type, backspace and render act on the open screen, so one must be
                    // opened first.
                    case "click" -> screen.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    case "type" -> screen.type(arg);
                    case "backspace" -> screen.type("\b".repeat(arg.isEmpty() ? 1 : Integer.parseInt(arg)));
                    case "tick" -> {
                        for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) statusManager.tickLocalPlayerClient(player);
                    }
                    case "render" -> screen.m_88315_(new GuiGraphics(), 0, 0, 0);
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line);
                        // The leading slash is dropped before dispatch.
                        event.getDispatcher().execute(line.substring(1), source);
                    }
                }
            } catch (IllegalArgumentException | ReflectiveOperationException e) {
                // Errors print as [error] and the message, and reading goes on.
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    public static boolean injectHead(Object target, String method, Object... args) {
        CallbackInfo callbackInfo = new CallbackInfo(method, true);
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = callbackInfo;
        try {
            for (Class<?> mixin : mixins) {
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !List.of(inject.method()).contains(method) || !inject.at()[0].value().equals("HEAD")) continue;
                    List<Object> key = List.of(target, mixin);
                    Object self = mixinObjects.get(key);
                    if (self == null) mixinObjects.put(key, self = mixin.getDeclaredConstructor().newInstance());
                    handler.setAccessible(true);
                    handler.invoke(self, handlerArgs);
                    if (callbackInfo.isCancelled()) return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    public static void chat(Component message) {
        System.out.println("[chat] " + message);
    }
}
