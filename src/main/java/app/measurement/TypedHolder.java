/*
 * Holder that records an owner, a label and an integer kind, each fixed at construction.
 */
package app.measurement;

public final class TypedHolder implements Holder {
  public final String label;
  public final Owner owner;
  public final int kind;

  public TypedHolder(Owner owner, String label, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.label = label;
  }
}
