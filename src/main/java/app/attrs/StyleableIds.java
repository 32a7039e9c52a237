/*
 * Holds one shared static table of twelve integer ids, listed in ascending order.
 */
package app.attrs;

public abstract class StyleableIds {
    public static final int[] styleableIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969275,
            2130969596,
            2130969662,
            2130969677
    };
}
