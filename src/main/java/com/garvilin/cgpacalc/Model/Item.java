/*
 * Holds a tile's label and drawable, both fixed at construction since only getters follow; the
 * drawable is kept as an int.
 */
package com.garvilin.cgpacalc.Model;

/**
 * One home-grid tile: its name and the drawable shown above it.
 */
public class Item {

    private String name;
    private int drawable;

    public Item(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
