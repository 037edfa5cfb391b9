/*
 * Turns lists of Factor and Sound entities into JSON array text by string building alone. Each
 * element becomes an object whose fields are all written as quoted strings, and the objects are
 * joined by commas inside square brackets.
 */
package app.media;

import app.sleep.entity.Factor;
import app.sleep.entity.Sound;

import java.util.Iterator;
import java.util.List;

public final class JsonExport {
    public static final JsonExport INSTANCE = new JsonExport();

    /**
     * Passes String.valueOf of the value to AppUtils.escapeForScript, so a null title becomes the
     * text null before escaping.
     */
    private static String escape(Object value) {
        return AppUtils.escapeForScript(String.valueOf(value));
    }

    /**
     * Every element must be a Factor or the cast throws ClassCastException; for example, one
     * selected factor titled A gives [{"title":"A","isSelected":"true"}].
     */
    public static String toJsonTitles(List list) {
        StringBuilder json = new StringBuilder("[");
        int index = 0;
        Iterator<? extends Object> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            Factor it = (Factor) item;
            int current = index++;
            String string = "\"title\":\"" + escape(it.title) + "\",";
            String string2 = "\"isSelected\":\"" + it.isSelected + "\"";
            StringBuilder stringBuilder = new StringBuilder().append("{").append(string).append(string2).append("}");
            json.append(stringBuilder.toString());
            // A comma follows every object except the last, judged by its position against
            // list.size() - 1; an empty list yields [].
            if (current >= list.size() - 1) continue;
            json.append(",");
        }
        json.append("]");
        String string = json.toString();
        return string;
    }

    public static String toJsonMedia(List list) {
        StringBuilder json = new StringBuilder("[");
        int index = 0;
        int mask = 2 & 0;
        Iterator<? extends Object> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            Sound it = (Sound) item;
            int current = index++;
            String string = "\"type\":\"" + it.type + "\",";
            // Only the title goes through escape; type, category, volume and uri are written as
            // their plain string form inside quotes.
            String string2 = "\"title\":\"" + escape(it.title) + "\",";
            String string3 = "\"category\":\"" + it.category + "\",";
            String string4 = "\"volume\":\"" + it.volume + "\",";
            String string5 = "\"uri\":\"" + it.uri + "\"";
            StringBuilder stringBuilder = new StringBuilder().append("{").append(string).append(string2).append(string3).append(string4).append(string5).append("}");
            json.append(stringBuilder.toString());
            if (current >= list.size() - 1) continue;
            json.append(",");
        }
        json.append("]");
        String string = json.toString();
        return string;
    }
}
