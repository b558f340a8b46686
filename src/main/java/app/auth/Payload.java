/*
 * Marker interface with no members; T is bounded by PayloadContent.
 */
package app.auth;

public interface Payload<T extends PayloadContent> {}
