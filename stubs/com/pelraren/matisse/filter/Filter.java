// Stand-in for the Matisse media picker's Filter (com.zhihu.matisse, moved by the maker under
// com.pelraren.matisse; not in the first commit, no registry serves it).
package com.pelraren.matisse.filter;

public abstract class Filter {
}
