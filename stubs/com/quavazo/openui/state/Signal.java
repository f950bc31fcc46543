// Stand-in for OpenUI (stubs/).
package com.quavazo.openui.state;

import java.util.function.*;

public final class Signal<T> {
    private Consumer<T> listeners = v -> { };
    private T value;

    public Signal(T value) { this.value = value; }
    public T get() { return value; }
    public void set(T value) { listeners.accept(this.value = value); }
    public Signal<T> subscribe(Consumer<T> listener) { listeners = listeners.andThen(listener); return this; }
}
