package com.daltavel.inkstone;

/**
 * Data-binding property ids, normally generated. The bindings and view models compare and send
 * most ids as numeric literals; only the names the code uses are here. cell is the text-node cell
 * layout's cell (the TextNodeContract its text is bound from, 32, as the adapter binds text cells); sizeLabel is the web-view cell's
 * aspect-ratio property (27), the one ArticleDetailBinding re-lays the web view for.
 */
public class BR {
    public static final int _all = 0;
    public static final int cell = 32;
    public static final int sizeLabel = 27;
}
