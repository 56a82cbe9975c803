// Stand-in for Forge's event bus: calls each @SubscribeEvent method whose parameter takes the
// posted event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    /** Registers the static handlers of a class, or the instance handlers of an object; refuses one with none. */
    public void register(Object target) {
        int before = listeners.size();
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Object[]{target, method});
            }
        }
        if (listeners.size() == before) {
            throw new IllegalArgumentException(type + " has no @SubscribeEvent methods");
        }
    }

    /** Hands the event to every handler that takes it. */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listener[0], event);
            }
        }
    }
}
