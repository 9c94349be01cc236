// Stand-in for Cloth Config's field builders: Cloth Config is not rebuilt here.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class FieldBuilder<T> {
    public final Component name;
    public Object value;
    public Integer min;
    public Integer max;
    private Consumer<T> saveConsumer = value -> {};

    public FieldBuilder(Component name, T value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The default is discarded in this stub, while Cloth Config keeps it for resetting the field.
     */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(int max) {
        this.max = max;
        return this;
    }

    /**
     * The tooltip is discarded in this stub.
     */
    public FieldBuilder<T> setTooltip(Component tooltip) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> build() {
        return this;
    }

    public boolean inRange() {
        return !(value instanceof Integer number) || (min == null || number >= min) && (max == null || number <= max);
    }

    @SuppressWarnings("unchecked")
    public void save() {
        saveConsumer.accept((T) value);
    }
}
