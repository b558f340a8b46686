/*
 * Renders a message object as indented text by reflection. printFields finds the declared getters,
 * decides which fields to show, and passes each snake_case name and value to appendField.
 * appendField writes one "name: value" line or a "name { ... }" block, recursing into nested
 * messages and map entries with two more spaces per level. Whatever the message holds in zzc is
 * appended last.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.c_2;
import com.google.android.gms.internal.firebase_auth_api.j_2;
import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.z7;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;

public final class MessageTextPrinter {

    /**
     * Lists and maps are flattened: each element or entry is written under the same name at the
     * same indent, so a list of three strings yields three separate name lines.
     */
    public static final void appendField(StringBuilder builder, int indent, String name, Object value) {
        int i;
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                appendField(builder, indent, name, it.next());
            }
        } else if (value instanceof Map) {
            Iterator it2 = ((Map) value).entrySet().iterator();
            while (it2.hasNext()) {
                appendField(builder, indent, name, (Entry) it2.next());
            }
        } else {
            builder.append('\n');
            i = 0;
            for (int i2 = 0; i2 < indent; i2++) {
                builder.append(' ');
            }
            builder.append(name);
            // Strings and m7 values are both quoted and pass through p_2.c; a String is first
            // converted with m7.zzp.
            if (value instanceof String) {
                builder.append(": \"");
                builder.append(p_2.c(m7.zzp((String) value)));
                builder.append('\"');
            } else if (value instanceof m7) {
                builder.append(": \"");
                builder.append(p_2.c((m7) value));
                builder.append('\"');
            } else if (value instanceof z7) {
                builder.append(" {");
                printFields((z7) value, builder, indent + 2);
                builder.append("\n");
                while (i < indent) {
                    builder.append(' ');
                    i++;
                }
                builder.append("}");
            } else if (value instanceof Entry) {
                builder.append(" {");
                Entry entry = (Entry) value;
                int nestedIndent = indent + 2;
                appendField(builder, nestedIndent, "key", entry.getKey());
                appendField(builder, nestedIndent, "value", entry.getValue());
                builder.append("\n");
                while (i < indent) {
                    builder.append(' ');
                    i++;
                }
                builder.append("}");
            } else {
                builder.append(": ");
                builder.append(value.toString());
            }
        }
    }

    /**
     * Prefixes each uppercase letter with an underscore and lowercases it, so "fooBarBaz" becomes
     * "foo_bar_baz". Callers lowercase the first letter beforehand, which avoids a leading
     * underscore.
     */
    public static final String toSnakeCase(String camelCase) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char c = camelCase.charAt(i);
            if (Character.isUpperCase(c)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * Fields print in alphabetical order of getter name because the TreeSet sorts them.
     * noArgMethods holds only zero-argument methods. allMethods holds every method, and an overload
     * replaces the one stored before it under the same name.
     */
    public static void printFields(c_2 message, StringBuilder stringBuilder, int indent) {
        // getDeclaredMethods sees only methods declared on the message's own class, not inherited
        // ones.
        HashMap noArgMethods = new HashMap();
        HashMap allMethods = new HashMap();
        TreeSet getterNames = new TreeSet();
        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        Iterator it = getterNames.iterator();
        while (it.hasNext()) {
            String getterName = (String) it.next();
            // Every name in getterNames starts with get, so the prefix is always stripped:
            // "getFooBar" gives "FooBar".
            String propertyName = getterName.startsWith("get") ? getterName.substring(3) : getterName;
            // Repeated fields: a getter ending in List, but not OrBuilderList or bare getList,
            // whose return type is exactly List. getTagsList prints as "tags", with each element
            // on its own line. If the checks fail, the getter falls through and is handled as an
            // ordinary field.
            if (propertyName.endsWith("List") && !propertyName.endsWith("OrBuilderList") && !propertyName.equals("List")) {
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1, propertyName.length() - 4));
                String fieldName = rest.length() != 0 ? firstLetter.concat(rest) : new String(firstLetter);
                Method method = (Method) noArgMethods.get(getterName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), z7.zzD(method, message));
                    continue;
                }
            }
            // Map fields work the same way with the Map suffix, but the getter must also be public
            // and not @Deprecated; getLabelsMap prints as "labels".
            if (propertyName.endsWith("Map") && !propertyName.equals("Map")) {
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1, propertyName.length() - 3));
                String fieldName = rest.length() != 0 ? firstLetter.concat(rest) : new String(firstLetter);
                Method mapGetter = (Method) noArgMethods.get(getterName);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), z7.zzD(mapGetter, message));
                    continue;
                }
            }
            // A remaining property prints only if a setter with the matching name appears among
            // allMethods, which include methods that take parameters; "FooBar" needs setFooBar.
            String setterName = propertyName.length() != 0 ? "set".concat(propertyName) : new String("set");
            if (((Method) allMethods.get(setterName)) != null) {
                if (propertyName.endsWith("Bytes")) {
                    // A bytes accessor is skipped when the plain getter of the same field exists
                    String baseName = String.valueOf(propertyName.substring(0, propertyName.length() - 5));
                    // For getNameBytes the lookup is getName, and length() - 5 removes the five
                    // letters of Bytes.
                    if (noArgMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                        continue;
                    }
                }
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1));
                String fieldName = rest.length() != 0 ? firstLetter.concat(rest) : new String(firstLetter);
                // If a hasFooBar method exists, it decides presence; otherwise the value is
                // compared with its type's default.
                Method getter = (Method) noArgMethods.get(propertyName.length() != 0 ? "get".concat(propertyName) : new String("get"));
                Method hasMethod = (Method) noArgMethods.get(propertyName.length() != 0 ? "has".concat(propertyName) : new String("has"));
                if (getter != null) {
                    Object value = z7.zzD(getter, message);
                    if (hasMethod == null) {
                        // Without a has-method, fields holding their default value are left out
                        boolean isDefault;
                        // Values counted as default are false, 0, 0.0, the empty string, m7.zzb, a
                        // c_2 identical to its own zzI(), and an enum with ordinal 0. Values of
                        // other types, Long included, are always printed.
                        if (value instanceof Boolean) {
                            isDefault = !((Boolean) value).booleanValue();
                        } else if (value instanceof Integer) {
                            isDefault = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            isDefault = ((Float) value).floatValue() == 0.0f;
                        } else if (value instanceof Double) {
                            isDefault = ((Double) value).doubleValue() == 0.0d;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof m7) {
                            isDefault = value.equals(m7.zzb);
                        } else if (value instanceof c_2) {
                            isDefault = value == ((c_2) value).zzI();
                        } else {
                            isDefault = (value instanceof Enum) && ((Enum) value).ordinal() == 0;
                        }
                        if (isDefault) {
                            continue;
                        }
                    } else if (!((Boolean) z7.zzD(hasMethod, message)).booleanValue()) {
                        continue;
                    }
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), value);
                }
            }
        }
        if (message instanceof ExtendableMessage) {
            ExtendableMessage extendableMessage = (ExtendableMessage) message;
            throw null;
        }
        // The cast requires the message to be a z7. Its zzc, when non-null, writes itself through
        // zzg at the current indent after all named fields.
        j_2 unknownFields = ((z7) message).zzc;
        if (unknownFields != null) {
            unknownFields.zzg(stringBuilder, indent);
        }
    }
}
