package com.pelraren.gmzhushou.bean;

/**
 * A scroll event of the older app's pages: how far the page's content has moved (0 at the top,
 * negative when moved up). The home page moves its title and pager by it.
 */
public class Far {
    private int juli;

    public Far(int juli) {
        this.juli = juli;
    }

    public int getJuli() {
        return juli;
    }
}
