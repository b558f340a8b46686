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

/**
 * Prints a message as indented text by reflecting over the getter methods its class declares.
 * Nested messages and map entries each add two spaces of indent.
 */
public final class MessageTextPrinter {

    /**
     * Lists and maps are expanded so that every element or entry is printed on its own line under
     * the same field name. value must not be null, because the last branch calls toString on it.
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
                // Each map entry comes back through the Entry branch and is printed as a block
                // holding a "key" field and a "value" field.
                appendField(builder, indent, name, (Entry) it2.next());
            }
        } else {
            builder.append('\n');
            // i counts the spaces in front of a closing brace, so the brace lines up with the
            // field name it closes.
            i = 0;
            for (int i2 = 0; i2 < indent; i2++) {
                builder.append(' ');
            }
            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                // A String is first turned into an m7 by m7.zzp, so it is escaped the same way as
                // an m7 value.
                builder.append(p_2.c(m7.zzp((String) value)));
                builder.append('\"');
            } else if (value instanceof m7) {
                builder.append(": \"");
                builder.append(p_2.c((m7) value));
                builder.append('\"');
            } else if (value instanceof z7) {
                builder.append(" {");
                // The nested message's fields are printed at indent + 2, then the closing brace
                // goes on a new line at the original indent.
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
                int i3 = indent + 2;
                appendField(builder, i3, "key", entry.getKey());
                appendField(builder, i3, "value", entry.getValue());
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
     * Puts an underscore before every uppercase letter, then lowercases it. For example,
     * "fooBarBaz" becomes "foo_bar_baz" and "URL" becomes "_u_r_l".
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }

    /**
     * Fields print in alphabetical order of getter name because the TreeSet sorts them. hashMap
     * holds only zero-argument methods. hashMap2 holds every method, and an overload replaces the
     * one stored before it under the same name.
     */
    public static void printFields(c_2 message, StringBuilder stringBuilder, int indent) {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        TreeSet treeSet = new TreeSet();
        // getDeclaredMethods skips inherited methods, so only getters declared on the message's
        // own class are considered.
        for (Method method : message.getClass().getDeclaredMethods()) {
            hashMap2.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                hashMap.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    treeSet.add(method.getName());
                }
            }
        }
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            String substring = str.startsWith("get") ? str.substring(3) : str;
            // A getter such as getTagsList gives the field "tags". OrBuilderList getters and a
            // bare getList are excluded. The getter's return type must be exactly List, otherwise
            // the name falls through to the checks below.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                String valueOf = String.valueOf(substring.substring(0, 1).toLowerCase());
                // Removing the "List" suffix: "TagsList" gives "t" plus "ags", which is "tags".
                String valueOf2 = String.valueOf(substring.substring(1, substring.length() - 4));
                String fieldName = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                Method method = (Method) hashMap.get(str);
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), z7.zzD(method, message));
                    continue;
                }
            }
            // A getter such as getLabelsMap gives the field "labels". It must be public, not
            // deprecated and return exactly Map, otherwise the name falls through to the checks
            // below.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                String valueOf = String.valueOf(substring.substring(0, 1).toLowerCase());
                String valueOf2 = String.valueOf(substring.substring(1, substring.length() - 3));
                String fieldName = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                Method method2 = (Method) hashMap.get(str);
                if (method2 != null && method2.getReturnType().equals(Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers())) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), z7.zzD(method2, message));
                    continue;
                }
            }
            // A plain field is printed only when a set method with the same suffix exists,
            // whatever its parameters.
            String str3 = substring.length() != 0 ? "set".concat(substring) : new String("set");
            if (((Method) hashMap2.get(str3)) != null) {
                if (substring.endsWith("Bytes")) {
                    // A bytes accessor is skipped when the plain getter of the same field exists
                    String baseName = String.valueOf(substring.substring(0, substring.length() - 5));
                    // For example, "NameBytes" is skipped when getName exists.
                    if (hashMap.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                        continue;
                    }
                }
                String valueOf = String.valueOf(substring.substring(0, 1).toLowerCase());
                String valueOf2 = String.valueOf(substring.substring(1));
                String fieldName = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                Method method3 = (Method) hashMap.get(substring.length() != 0 ? "get".concat(substring) : new String("get"));
                Method method4 = (Method) hashMap.get(substring.length() != 0 ? "has".concat(substring) : new String("has"));
                if (method3 != null) {
                    Object obj = z7.zzD(method3, message);
                    // When a has-method exists, the field is printed only if that method returns
                    // true.
                    if (method4 == null) {
                        // Without a has-method, fields holding their default value are left out
                        boolean isDefault;
                        if (obj instanceof Boolean) {
                            isDefault = !((Boolean) obj).booleanValue();
                        } else if (obj instanceof Integer) {
                            isDefault = ((Integer) obj).intValue() == 0;
                        } else if (obj instanceof Float) {
                            isDefault = ((Float) obj).floatValue() == 0.0f;
                        } else if (obj instanceof Double) {
                            isDefault = ((Double) obj).doubleValue() == 0.0d;
                        } else if (obj instanceof String) {
                            isDefault = obj.equals("");
                        } else if (obj instanceof m7) {
                            isDefault = obj.equals(m7.zzb);
                        } else if (obj instanceof c_2) {
                            // A nested message counts as default only when it is the same instance
                            // its own zzI() returns. Long and other types not listed below are
                            // never treated as default.
                            isDefault = obj == ((c_2) obj).zzI();
                        } else {
                            isDefault = (obj instanceof Enum) && ((Enum) obj).ordinal() == 0;
                        }
                        if (isDefault) {
                            continue;
                        }
                    } else if (!((Boolean) z7.zzD(method4, message)).booleanValue()) {
                        continue;
                    }
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), obj);
                }
            }
        }
        if (message instanceof ExtendableMessage) {
            ExtendableMessage extendableMessage = (ExtendableMessage) message;
            throw null;
        }
        // Unknown fields are appended after all known fields. They are skipped when zzc is null.
        j_2 unknownFields = ((z7) message).zzc;
        if (unknownFields != null) {
            unknownFields.zzg(stringBuilder, indent);
        }
    }
}
