/*
 * Holds an ordered array of attribute resource ids forming a styleable set; each id's position in
 * the array is its attribute index.
 */
package settings.sensitivity.attrs;

public abstract class StyleableAttrs {

    public static final int[] attributeIds = {
        16842948,
        16842987,
        16842993,
        2130903557,
        2130903558,
        2130903559,
        2130903560,
        2130903561,
        2130903726,
        2130904067,
        2130904137,
        2130904152
    };
}
