/*
 * Renders a message as indented text by reflection. appendMessage derives fields from getter,
 * setter and has-method names and hands each value to appendField, which formats scalars, strings,
 * lists, maps and nested messages. The two methods recurse into each other, adding two spaces of
 * indent per nested block, and toSnakeCase turns the derived camel-case names into printed names.
 * Each field line begins with a newline, so output starts with one, and the top-level call prints
 * no enclosing braces.
 */
package app.measurement;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ProtoTextPrinter {
    /**
     * Puts an underscore before every uppercase character and lowercases it, so eventParams
     * becomes event_params and Name becomes _name.
     */
    public static final String toSnakeCase(String camelCase) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char c = camelCase.charAt(i);
            if (Character.isUpperCase(c)) {
                result.append("_");
            }
            result.append(Character.toLowerCase(c));
        }
        return result.toString();
    }

    /**
     * A list repeats the field once per item under the same name, and a map prints one key/value
     * block per entry. Every other value starts a new line indented by indent spaces.
     */
    public static final void appendField(StringBuilder sb, int indent, String fieldName, Object value) {
        if (value instanceof List) {
            for (Object item : (List) value) {
                appendField(sb, indent, fieldName, item);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                appendField(sb, indent, fieldName, entry);
            }
            return;
        }
        sb.append('\n');
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        sb.append(fieldName);
        // Strings pass through t1_2.zzk and then r1_2.b, and t1_2 values go straight to r1_2.b;
        // both are wrapped in double quotes.
        if (value instanceof String) {
            String escapedString = com.google.android.gms.internal.measurement.r1_2.b(com.google.android.gms.internal.measurement.t1_2.zzk((String) value));
            sb.append(": \"");
            sb.append(escapedString);
            sb.append('\"');
        } else if (value instanceof com.google.android.gms.internal.measurement.t1_2) {
            String escapedBytes = com.google.android.gms.internal.measurement.r1_2.b((com.google.android.gms.internal.measurement.t1_2) value);
            sb.append(": \"");
            sb.append(escapedBytes);
            sb.append('\"');
        } else if (value instanceof com.google.android.gms.internal.measurement.a2_2) {
            sb.append(" {");
            appendMessage((com.google.android.gms.internal.measurement.a2_2) value, sb, indent + 2);
            sb.append("\n");
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append("}");
        } else if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) value;
            appendField(sb, indent + 2, "key", entry.getKey());
            appendField(sb, indent + 2, "value", entry.getValue());
            sb.append("\n");
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append("}");
        } else {
            // Anything else prints its toString after a colon, as in count: 3; a null value
            // reaches toString here and throws NullPointerException.
            sb.append(": ").append(value.toString());
        }
    }

    /**
     * Sees only methods declared on the message's concrete class, not inherited ones, and visits
     * getters in alphabetical order because getterNames is a TreeSet.
     */
    public static void appendMessage(com.google.android.gms.internal.measurement.d2_2 message, StringBuilder sb, int indent) {
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        Map noArgMethods = new HashMap();
        Map allMethods = new HashMap();
        Set<String> getterNames = new TreeSet();
        for (Method method : declaredMethods) {
            // allMethods keeps every declared method by name, whatever its arity, for the setter
            // lookup; when a name repeats, the last one put wins.
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String name : getterNames) {
            String propertyName;
            Method getter;
            String getterName;
            if (name.startsWith("get")) {
                propertyName = name.substring(3);
            } else {
                propertyName = name;
            }
            // For repeated fields, getEventParamsList gives the field eventParams, printed as
            // event_params; OrBuilderList getters and a bare getList are excluded.
            if (propertyName.endsWith("List") && !propertyName.endsWith("OrBuilderList") && !propertyName.equals("List")) {
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1, propertyName.length() - 4));
                String fieldName;
                if (rest.length() != 0) {
                    fieldName = firstLetter.concat(rest);
                } else {
                    fieldName = new String(firstLetter);
                }
                getter = (Method) noArgMethods.get(name);
                // Only a getter whose declared return type is exactly List is used here; any other
                // falls through to the checks below.
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(sb, indent, toSnakeCase(fieldName), com.google.android.gms.internal.measurement.a2_2.zzbA(getter, message));
                    continue;
                }
            }
            // Map fields follow the same pattern with the Map suffix, so getTagsMap prints as
            // tags.
            if (propertyName.endsWith("Map") && !propertyName.equals("Map")) {
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1, propertyName.length() - 3));
                String fieldName;
                if (rest.length() != 0) {
                    fieldName = firstLetter.concat(rest);
                } else {
                    fieldName = new String(firstLetter);
                }
                getter = (Method) noArgMethods.get(name);
                // A map getter must also be public and must not be marked Deprecated.
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    appendField(sb, indent, toSnakeCase(fieldName), com.google.android.gms.internal.measurement.a2_2.zzbA(getter, message));
                    continue;
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("set");
            stringBuilder.append(propertyName);
            Method hasMethod;
            // A singular field prints only when a method named set plus the property exists, with
            // any parameter count.
            if (((Method) allMethods.get(stringBuilder.toString())) != null) {
                // A Bytes property is skipped when its base getter exists, so getName and
                // getNameBytes print the field once, as name.
                if (propertyName.endsWith("Bytes")) {
                    String baseName = propertyName.substring(0, propertyName.length() - 5);
                    if (noArgMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                        continue;
                    }
                }
                String firstLetter = String.valueOf(propertyName.substring(0, 1).toLowerCase());
                String rest = String.valueOf(propertyName.substring(1));
                String fieldName;
                if (rest.length() != 0) {
                    fieldName = firstLetter.concat(rest);
                } else {
                    fieldName = new String(firstLetter);
                }
                if (propertyName.length() != 0) {
                    getterName = "get".concat(propertyName);
                } else {
                    getterName = new String("get");
                }
                getter = (Method) noArgMethods.get(getterName);
                hasMethod = (Method) noArgMethods.get(propertyName.length() != 0 ? "has".concat(propertyName) : new String("has"));
                if (getter != null) {
                    Object value = com.google.android.gms.internal.measurement.a2_2.zzbA(getter, message);
                    if (hasMethod == null) {
                        // Without a has-method, fields holding their default value are skipped
                        if (value instanceof Boolean) {
                            if (!((Boolean) value).booleanValue()) {
                                continue;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() == 0) {
                                continue;
                            }
                        } else if (value instanceof Float) {
                            // Because -0.0f == 0.0f, a negative-zero float is skipped as well.
                            if (((Float) value).floatValue() == 0.0f) {
                                continue;
                            }
                        } else if (value instanceof Double) {
                            if (((Double) value).doubleValue() == 0.0d) {
                                continue;
                            }
                        } else if (value instanceof String) {
                            if (value.equals("")) {
                                continue;
                            }
                        } else if (value instanceof com.google.android.gms.internal.measurement.t1_2) {
                            if (value.equals(com.google.android.gms.internal.measurement.t1_2.zzb)) {
                                continue;
                            }
                        } else if (value instanceof com.google.android.gms.internal.measurement.d2_2) {
                            // A message field is skipped only when it is the very instance its
                            // zzbL returns, compared by identity.
                            if (value == ((com.google.android.gms.internal.measurement.d2_2) value).zzbL()) {
                                continue;
                            }
                        } else if ((value instanceof Enum) && ((Enum) value).ordinal() == 0) {
                            continue;
                        }
                    } else if (!((Boolean) com.google.android.gms.internal.measurement.a2_2.zzbA(hasMethod, message)).booleanValue()) {
                        continue;
                    }
                    appendField(sb, indent, toSnakeCase(fieldName), value);
                }
            }
        }
        if (message instanceof ExtendableMessage) {
            throw null;
        }
        // After all fields, the j2_2 in zzc, when non-null, appends its own output at the same
        // indent.
        com.google.android.gms.internal.measurement.j2_2 unknownFields = ((com.google.android.gms.internal.measurement.a2_2) message).zzc;
        if (unknownFields != null) {
            unknownFields.zzg(sb, indent);
        }
    }
}
