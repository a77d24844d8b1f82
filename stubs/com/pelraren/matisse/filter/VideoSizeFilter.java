// Stand-in for the Matisse media picker's VideoSizeFilter (moved by the maker under
// com.pelraren.matisse; not in the first commit, no registry serves it): leaves out videos larger
// than maxSize (-1: no limit).
package com.pelraren.matisse.filter;

public class VideoSizeFilter extends Filter {
    private final int maxSize;

    public VideoSizeFilter(int maxSize) {
        this.maxSize = maxSize;
    }
}
