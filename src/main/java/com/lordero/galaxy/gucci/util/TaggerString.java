package com.lordero.galaxy.gucci.util;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills {tag} placeholders in a template, e.g. from("Founder: {founder}").with("founder", "A").format()
 * gives "Founder: A". A tag without a value stays as it is.
 */
public class TaggerString {
    private final String template;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private TaggerString(String template) {
        this.template = template;
    }

    public static TaggerString from(String template) {
        return new TaggerString(template);
    }

    public static TaggerString from(int templateResId) {
        return new TaggerString(OFashionGalaxyApplication.getInstance().getString(templateResId));
    }

    public TaggerString with(String tag, Object value) {
        values.put(tag, value);
        return this;
    }

    public String format() {
        String result = template;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            result = result.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return result;
    }
}
