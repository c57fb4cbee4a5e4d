package com.lanlatro.epark.configure.utils;

import com.lanlatro.epark.configure.Configurator;

import java.util.Map;

/**
 * Finds the flavour's subclass of a base class, as the configuration's subclass map names it.
 */
public class Subclass {

    /**
     * The registered subclass of {@code base}, or {@code base} itself.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getClass(Class<T> base) {
        Map<String, String> map = Configurator.getConfigure().getSubclass();
        String name = map != null ? map.get(base.getName()) : null;
        if (name != null) {
            try {
                Class<?> sub = Class.forName(name);
                if (base.isAssignableFrom(sub))
                    return (Class<? extends T>) sub;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return base;
    }

    /**
     * The registered subclass of {@code base}, a kind of {@code type}, or {@code base} itself.
     */
    public static <T> Class<? extends T> getClass(Class<T> type, Class<? extends T> base) {
        return getClass(base);
    }

    /**
     * A new instance of the registered subclass of {@code base}, or of {@code base} itself.
     */
    public static <T> T getObject(Class<T> base) {
        try {
            return getClass(base).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new instance of the registered subclass of {@code base}, built with the constructor that
     * takes {@code argType}; null when none is registered.
     */
    public static <T> T getObject(Class<T> base, Class<?> argType, Object arg) {
        Class<? extends T> sub = getClass(base);
        if (sub == base)
            return null;
        try {
            return sub.getConstructor(argType).newInstance(arg);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Marks a class that is meant to be replaced by a registered subclass.
     */
    public interface Mark {
    }
}
