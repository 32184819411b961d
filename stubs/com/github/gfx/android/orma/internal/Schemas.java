package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Orma library: registry of the schema instance of each model class. */
public class Schemas {
    private static final Map<Class<?>, Schema<?>> SCHEMAS = new ConcurrentHashMap<>();

    public static <S extends Schema<?>> S register(S schema) {
        SCHEMAS.put(schema.getModelClass(), schema);
        return schema;
    }

    @SuppressWarnings("unchecked")
    public static <Model> Schema<Model> get(Class<Model> modelClass) {
        return (Schema<Model>) SCHEMAS.get(modelClass);
    }
}
