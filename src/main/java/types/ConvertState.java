/*
 * Names the stages a tool job's state can take.
 */
package types;

/** State of a compress, convert, resize or save job: IDEAL before it starts, WORDING while it runs. */
public enum ConvertState {
    IDEAL,
    WORDING,
    COMPLETED
}
