package com.daltavel.inkstone;

/**
 * Data-binding property ids, normally generated. The bindings and view models compare and send
 * most ids as numeric literals; only the names the code uses are here. cell is the variable of the
 * text-node cell layout (item_text_node_cell's ArticleCallback, 2); sizeLabel is the web-view cell's
 * aspect-ratio property (27), the one ArticleDetailBinding re-lays the web view for.
 */
public class BR {
    public static final int _all = 0;
    public static final int cell = 2;
    public static final int sizeLabel = 27;
}
