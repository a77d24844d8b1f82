// Stand-in for the Matisse media picker's GifFilter (com.zhihu.matisse, moved by the maker under
// com.pelraren.matisse; not in the first commit, no registry serves it): leaves GIFs out.
package com.pelraren.matisse.filter;

public class GifFilter extends Filter {
}
