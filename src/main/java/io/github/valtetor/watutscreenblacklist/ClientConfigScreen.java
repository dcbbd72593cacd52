/*
 * Provides a settings screen that edits the whole blacklist as one comma-separated text box and
 * toggles screen-name printing. The box is filled from the config when the widgets are built. Its
 * parsed contents replace the blacklist only when Done is pressed, which also saves the spec and
 * returns to the parent screen.
 */
package io.github.valtetor.watutscreenblacklist;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClientConfigScreen extends Screen {
    private final Screen parent;
    private EditBox textArea;
    private Button doneButton;
    private CycleButton<Boolean> printNamesButton;

    private Component textAreaTooltip = Component.m_237115_("watut_screen_blacklist.config.text_area");

    public ClientConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.watut_screen_blacklist.config"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // The box starts at a quarter of f_96543_ and is half of it wide, which centres it
        // horizontally.
        textArea = new EditBox(this.f_96547_, this.f_96543_ / 4, 50, this.f_96543_ / 2, 20, textAreaTooltip);
        textArea.m_94199_(32767);
        textArea.m_94144_(String.join(",", ClientConfig.screensBlacklist.get()));
        m_7787_(textArea);

        // Print names toggle button
        this.printNamesButton = this.m_142416_(
                CycleButton.m_168916_(ClientConfig.printScreenName.get())
                        .m_168936_(this.f_96543_ / 2 - 100, this.f_96544_ - 55, 200, 20, Component.m_237115_("watut_screen_blacklist.config.print_names"), (button, value) -> {
                            // Only sets the in-memory value; it reaches disk through the SPEC.save
                            // in saveConfig when Done is pressed.
                            ClientConfig.printScreenName.set(value);
                        }));

        // Done button
        this.doneButton = this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> {
            saveConfig();
            // When parent is null, requireNonNullElse falls back to this screen itself, so the
            // screen stays open after saving.
            if (this.f_96541_ != null)
                this.f_96541_.m_91152_(Objects.requireNonNullElse(this.parent, this));
        }).m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 30, 100, 20).m_253136_());
    }

    private void saveConfig() {
        // Splits on commas or newlines, trims each piece and drops blanks: "a, b,,c" becomes [a,
        // b, c], so the comma-joined text from the box round-trips.
        List<String> entries = Arrays.stream(textArea.m_94155_().split("[,\n]"))
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
        ClientConfig.screensBlacklist.set(entries);
        ClientConfig.SPEC.save();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, 10, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, textAreaTooltip, this.f_96543_ / 2, 35, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The text box, added through m_7787_ rather than m_142416_ like the buttons, is drawn
        // here explicitly after the super call.
        textArea.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }
}
