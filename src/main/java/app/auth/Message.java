/*
 * Empty marker interface with no methods; implementers need provide nothing.
 */
package app.auth;

public interface Message {
}
