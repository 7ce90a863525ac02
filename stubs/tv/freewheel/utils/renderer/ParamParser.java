// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): reads a renderer's or extension's
// parameters (set with IAdContext.setParameter) by name, with a default.
package tv.freewheel.utils.renderer;

import tv.freewheel.ad.AdContext;

public class ParamParser {
    private final AdContext context;
    private final String prefix;

    public ParamParser(AdContext context, String prefix) {
        this.context = context;
        this.prefix = prefix == null ? "" : prefix;
    }

    private Object raw(String name) {
        return context == null ? null : context.getParameter(prefix + name);
    }

    public String parseString(String name, String defaultValue) {
        Object value = raw(name);
        return value == null ? defaultValue : value.toString();
    }

    public int parseInt(String name, int defaultValue) {
        Object value = raw(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double parseDouble(String name, double defaultValue) {
        Object value = raw(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
