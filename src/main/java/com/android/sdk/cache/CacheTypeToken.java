package com.android.sdk.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the entity type of a cached value: subclass it with the type argument
 * ({@code class ConfigCache : CacheTypeToken<ConfigData>()}) and hand {@link #getType()} to the storage.
 */
public abstract class CacheTypeToken<T> {

    private final Type type;

    protected CacheTypeToken() {
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != CacheTypeToken.class) {
            clazz = clazz.getSuperclass();
        }
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("CacheTypeToken needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
