package it.mediaset.lab.sdk.internal;

import android.text.TextUtils;

import androidx.core.util.Pair;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Base class for providing the configuration parameters. Use it as the super class in your Config class.
 * Only fields declared in classes annotated with @StrictClass are checked; annotate the required ones with @Required.
 * <p>
 * Example:
 *
 *  @AutoGson
 *  @StrictClass
 *  public class AppConfigs extends RTILabBaseKitConfig {
 *      @Required
 *      public URL url = null;
 *      @Required
 *      public String key1 = null;
 *      @Required
 *      public String key2 = null;
 *
 *      public String noKey = null;
 *  }
 */
public class RTILabBaseKitConfig {

    /**
     * Both stay null until computeMissing runs, which makes the getters below compute lazily.
     */
    private String missingParamsText;
    private List<String> missingRequiredParamsList;

    /**
     * Required fields go into first and all other fields into second.
     */
    public static void classifyField(Field field, Pair<List<String>, List<String>> into) {
        if (field.isAnnotationPresent(Required.class)) {
            into.first.add(field.getName());
        } else {
            into.second.add(field.getName());
        }
    }

    /**
     * uses the input object to compute for which fields in the input the value is missing.
     *
     * if test mode is false, only the fields annotated with @Required are checked.
     *
     * missing fields are undefined (null) or empty if their type is String.
     */
    public static Pair<List<String>, List<String>> collectMissingFields(
            Object obj,
            Class<?> pType,
            HashSet<Type> done,
            boolean testMode) throws IllegalAccessException {
        Pair<List<String>, List<String>> missingFields = new Pair<>(new ArrayList<String>(), new ArrayList<String>());

        // A type is not entered again while it is still being visited, which stops endless loops
        // on self-referencing configs.
        if (done.contains(pType)) {
            return missingFields;
        }

        done.add(pType);

        ArrayList<Field> fields = new ArrayList<>();

        // Walks the superclasses too, so inherited fields are checked; only fields whose declaring
        // class is @StrictClass are counted.
        Class<?> current = obj.getClass();
        while (Object.class != current) {
            fields.addAll(Arrays.asList(current.getDeclaredFields()));
            current = current.getSuperclass();
        }

        Field[] arrayFields = fields.toArray(new Field[0]);
        for (Field field : arrayFields) {

            if (!testMode && !field.isAnnotationPresent(Required.class)) {
                continue;
            }

            if (!field.getDeclaringClass().isAnnotationPresent(StrictClass.class)) {
                continue;
            }

            // Private fields are opened just for the read and then closed again.
            field.setAccessible(true);
            Object value = field.get(obj);
            field.setAccessible(false);

            // An empty String counts as missing, the same as null.
            if (value instanceof String) {
                if (TextUtils.isEmpty((String) value)) {
                    classifyField(field, missingFields);
                }
            } else if (value != null) {
                Pair<List<String>, List<String>> subfields = collectMissingFields(
                        value,
                        field.getType(),
                        done,
                        testMode);

                if(subfields.first.size() > 0) {
                    missingFields.first.add(formatGroup(field.getType().getSimpleName(), subfields.first));
                }
                if (subfields.second.size() > 0) {
                    missingFields.second.add(formatGroup(field.getType().getSimpleName(), subfields.second));
                }
            } else {
                classifyField(field, missingFields);
            }
        }
        done.remove(pType);
        return missingFields;
    }

    public static String formatGroup(String name, List<String> fields) {
        StringBuilder builder = new StringBuilder(name.concat("{"));
        for (String field : fields) {
            builder.append(field);
            // indexOf finds the first equal entry, so a repeated name gives an extra ", " only
            // after its last position; for ["a","a"] the result is "n{a, a}".
            if(fields.indexOf(field) < fields.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.append("}").toString();
    }

    /**
     * Fully replaces both results. Its mode decides whether optional fields are reported as well.
     */
    public final void computeMissing(boolean testMode) {
        missingParamsText = "";
        missingRequiredParamsList = new ArrayList<>();

        Pair<List<String>, List<String>> missingFields = null;
        try {
            missingFields = collectMissingFields(this, this.getClass(), new HashSet<>(), testMode);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        if (missingFields != null) {
            List<String> missingOptionalList = missingFields.second;
            List<String> missingRequiredList = missingFields.first;
            if (missingRequiredList != null && missingRequiredList.size() > 0) {
                // Only the required names decide isValid.
                missingRequiredParamsList.addAll((Collection<String>) missingRequiredList);
                missingParamsText += formatGroup("Required params missing: ", missingRequiredParamsList) + "   ";
            }

            if (missingOptionalList != null && missingOptionalList.size() > 0) {
                missingParamsText += formatGroup("Optional params missing: ", missingOptionalList);
            }
        }
    }

    /**
     * returns text formatted listing the names of fields missing from this.
     * @return a string listing the missing fields
     */
    public String getMissingParamsText() {
        if (missingParamsText == null) {
            // The text is built in test mode, so it also lists optional fields. Whichever getter
            // runs first fixes both results until computeMissing is called again.
            computeMissing(true);
        }
        return missingParamsText;
    }

    /**
     * returns a boolean value for the check that no required fields are missing
     * @return a boolean
     */
    public boolean isValid() {
        if (missingRequiredParamsList == null) {
            // Checks only @Required fields. If reflection fails, the list stays empty and the
            // config counts as valid.
            computeMissing(false);
        }
        return missingRequiredParamsList.isEmpty();
    }
}
