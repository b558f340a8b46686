/*
 * Holds a value either as serialized bytes or as a message. getByteString serializes the message
 * on first request, using double-checked locking on this, and caches the result. setMessage
 * installs a message only while none is set. Both fields are volatile so the unlocked first reads
 * see values published inside the lock.
 */
package app.measurement;

public class LazyField {
  private static final ExtensionLookup EXTENSION_LOOKUP = ExtensionLookup.getDefault();
  private volatile com.google.android.gms.internal.measurement.t1_2 byteString;
  public volatile com.google.android.gms.internal.measurement.d2_2 message;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyField)) {
      return false;
    }
    LazyField lazyField = (LazyField) obj;
    com.google.android.gms.internal.measurement.d2_2 message = this.message;
    com.google.android.gms.internal.measurement.d2_2 otherMessage = lazyField.message;
    if (message == null && otherMessage == null) {
      // Neither side has a message, so serialized forms are compared; each getByteString call may
      // cache a byteString on its object.
      return getByteString().equals(lazyField.getByteString());
    } else if (message != null && otherMessage != null) {
      return message.equals(otherMessage);
    } else {
      // equals can mutate either operand by installing zzbL() of the other side's message on the
      // side that lacks one.
      if (message != null) {
        lazyField.setMessage(message.zzbL());
        return message.equals(lazyField.message);
      }
      setMessage(otherMessage.zzbL());
      return this.message.equals(otherMessage);
    }
  }

  public final int getSerializedSize() {
    if (this.byteString != null) {
      // Bytes take precedence over the message; byteString must be an s1_2 here or the cast fails.
      // With neither set the size is 0.
      return ((com.google.android.gms.internal.measurement.s1_2) this.byteString).a.length;
    } else if (this.message != null) {
      return this.message.zzbw();
    } else {
      return 0;
    }
  }

  public final com.google.android.gms.internal.measurement.t1_2 getByteString() {
    if (this.byteString != null) {
      return this.byteString;
    }
    synchronized (this) {
      if (this.byteString != null) {
        return this.byteString;
      }
      // With no message the cached bytes become the t1_2.zzb constant, and later calls return it
      // without locking.
      if (this.message == null) {
        this.byteString = com.google.android.gms.internal.measurement.t1_2.zzb;
      } else {
        this.byteString = this.message.zzbo();
      }
      return this.byteString;
    }
  }

  public final void setMessage(com.google.android.gms.internal.measurement.d2_2 value) {
    // A message, once set, is never replaced. Setting one also sets byteString to t1_2.zzb, so
    // getByteString then returns that constant instead of serializing value.
    if (this.message != null) {
      return;
    }
    synchronized (this) {
      if (this.message == null) {
        try {
          if (false) {
            throw (ProtoParseException) null;
          }
          this.message = value;
          this.byteString = com.google.android.gms.internal.measurement.t1_2.zzb;
        } catch (ProtoParseException e) {
          this.message = value;
          this.byteString = com.google.android.gms.internal.measurement.t1_2.zzb;
        }
      }
    }
  }

  @Override // java.lang.Object
  public int hashCode() {
    // A constant hash stays consistent with equals, which can call a bytes-only field and a
    // message-only field equal.
    return 1;
  }
}
