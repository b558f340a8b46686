/*
 * Builder over a q0_2 item list. It reads items by index and appends items taken from an
 * ItemBuilder, running the zzb/zzax guard before each write.
 */
package app.measurement;

public final class ItemListBuilder
    extends com.google.android.gms.internal.measurement.z1_2<com.google.android.gms.internal.measurement.q0_2, ItemListBuilder> {

  private ItemListBuilder() {
    super(com.google.android.gms.internal.measurement.q0_2.zzd());
  }

  public final com.google.android.gms.internal.measurement.r0_2 getItem(int index) {
    // Reads without the guard because nothing is written.
    return this.zza.zzb(index);
  }

  public final ItemListBuilder addItem(ItemBuilder item) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    // The cast assumes item.zzaA() yields an r0_2; any other type throws ClassCastException.
    com.google.android.gms.internal.measurement.q0_2.zze(this.zza,
                                                         (com.google.android.gms.internal.measurement.r0_2) item.zzaA());
    return this;
  }

  /**
   * The BuilderAccess argument is not used; this behaves like the private constructor.
   */
  public ItemListBuilder(BuilderAccess item) {
    super(com.google.android.gms.internal.measurement.q0_2.zzd());
  }
}
