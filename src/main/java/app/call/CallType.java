/*
 * Enum with two constants, CONTACT then VIDEO_CALL, ordinals 0 and 1.
 */
package app.call;

public enum CallType {
  CONTACT,
  VIDEO_CALL
}
