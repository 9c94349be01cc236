// Stand-in for Cloth Config's ConfigCategory: Cloth Config is not rebuilt here.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

public class ConfigCategory {
    private final List<FieldBuilder<?>> entries;

    public ConfigCategory(List<FieldBuilder<?>> entries) {
        this.entries = entries;
    }

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
