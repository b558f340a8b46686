package app.auth;

public final class ProtoSchemaHolder {
    public static final MapSchema fullSchema;
    public static final MapSchema liteSchema;

    static {
        // Loaded reflectively; stays null when the class cannot be instantiated.
        MapSchema loaded = null;
        try {
            loaded = (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        // Callers must allow for a null fullSchema, but liteSchema is always non-null.
        fullSchema = loaded;
        liteSchema = new MapSchema();
    }
}
