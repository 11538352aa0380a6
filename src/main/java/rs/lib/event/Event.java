/*
 * Base event passed to listeners; it carries no data of its own.
 */
package rs.lib.event;

public class Event {
}
