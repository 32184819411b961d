package com.github.gfx.android.orma;

/** Stand-in for the Orma library: one ORDER BY term, e.g. "`pubDate` DESC". */
public class OrderSpec<Model> {
    private final String term;

    public OrderSpec(ColumnDef<Model, ?> column, boolean ascending) {
        this.term = column.getEscapedName() + (ascending ? " ASC" : " DESC");
    }

    @Override
    public String toString() {
        return term;
    }
}
