// Stand-in for Cloth Config's ClothConfigScreen: Cloth Config is not rebuilt here.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    public final Screen parent;
    public final List<FieldBuilder<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<FieldBuilder<?>> entries, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public void save() {
        if (!entries.stream().allMatch(FieldBuilder::inRange)) {
            return;
        }
        entries.forEach(FieldBuilder::save);
        savingRunnable.run();
        Minecraft.getInstance().setScreen(parent);
    }
}
