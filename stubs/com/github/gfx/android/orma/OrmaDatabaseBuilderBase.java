package com.github.gfx.android.orma;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the Orma library: settings of an OrmaDatabase, read by OrmaConnection. */
public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<T>> {
    final Context context;
    String name;
    AccessThreadConstraint readOnMainThread = AccessThreadConstraint.NONE;
    AccessThreadConstraint writeOnMainThread = AccessThreadConstraint.NONE;

    public OrmaDatabaseBuilderBase(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Identifies the generated table set; kept with the builder, not used for migration here. */
    @NonNull
    protected abstract String getSchemaHash();

    /** The database file name (in the app's databases directory). */
    public T name(@NonNull String name) {
        this.name = name;
        return self();
    }

    public T readOnMainThread(@NonNull AccessThreadConstraint constraint) {
        this.readOnMainThread = constraint;
        return self();
    }

    public T writeOnMainThread(@NonNull AccessThreadConstraint constraint) {
        this.writeOnMainThread = constraint;
        return self();
    }

    /** Gives the file name "&lt;package&gt;.orma.db" when no name was set. */
    protected T fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
