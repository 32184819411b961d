package com.github.gfx.android.orma.internal;

/** Stand-in for the Orma library: table aliases used when a schema is reached via a column. */
public class Aliases {

    /** A path to a joined table; only its alias is used by the schemas. */
    public static class ColumnPath {
        private final String alias;

        public ColumnPath(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }
    }
}
